/*
 * Lets the user record damage entries for one inventory item by ticking entries in two grids and
 * saving combinations to the local database through MoveDBHelper. An AsycnDamageList task loads
 * the condition and damage-location catalogues plus the item's saved entries, then builds fresh
 * adapters for the two grids and the saved-entry list. Grid clicks keep the checked state of each
 * grid entry in step with the damages and conditions string lists, and the addItem button turns
 * those lists into database rows. After every save or delete, both lists are cleared and the task
 * is run again, which also clears every checkmark.
 */
package com.zalvevel.movecoordinator.inventory;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.utilities.inventory_functions.InventoryFunctions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Handles the three action icons itself through onClick; the list and grid clicks use anonymous
 * listeners set up in onCreate.
 */
public class DamagesInventoryActivity extends AppCompatActivity implements View.OnClickListener {

    private Toolbar tb;
    private SharedPreferences sharedPref;
    private MoveDBHelper dbHelper;

    /**
     * gvDamage shows ItemDamage rows from getDamageLocation, and gvCondition shows itemLocation
     * rows from getItemConditions.
     */
    private GridView gvDamage, gvCondition;
    private ListView listCondition;

    /**
     * All three adapters are replaced on each AsycnDamageList run; they stay null until the first
     * run finishes.
     */
    private AdapterDamage adapterD;
    private AdapterLocation adapterC;
    private ItemDamageAdapter adapterL;

    /**
     * damages holds the "code = name" text of each checked gvCondition entry, while conditions
     * holds the text of each checked gvDamage entry; both must match the checked flags in the
     * current adapters.
     */
    private List<String> damages;
    private List<String> conditions;

    private InventoryFunctions inventoryFunctions;

    /**
     * inventoryItemId and edcid come from the launching intent, edcid_login from shared
     * preferences; together they scope every insert, query and delete.
     */
    private String inventoryItemId, edcid, edcid_login;
    private Boolean isFromCompleted;

    // action
    private ImageView deleteItem, addItem, addDamages;

    private final String TAG = "DamagesActivity";

    /**
     * Reads the identifiers first and creates the lists before wiring the listeners and starting
     * the first load, because the listeners and the task use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_damages_inventory);

        // Setup actionbar
        tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        // requireNonNull makes a missing support action bar fail here rather than at the next
        // line.
        ActionBar actionBar = Objects.requireNonNull(getSupportActionBar());
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.InventoryColorPrimary));
        int titleId = getResources().getIdentifier("action_bar_title", "id", getPackageName());
        TextView actionBarTitle = findViewById(titleId);

        // Initialize
        sharedPref = getApplicationContext().getSharedPreferences(getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
        dbHelper = new MoveDBHelper(getApplicationContext());

        // Getting the extra intent array
        Bundle extras = getIntent().getExtras();
        // With no extras the identifiers stay null, and isFromCompleted stays null rather than
        // false.
        if (extras != null) {
            inventoryItemId = extras.getString("itemId", "");
            edcid = extras.getString("edcid", "");
            isFromCompleted = extras.getBoolean("isFromCompleted", false);
        }

        // An empty string is stored when no login value has been saved.
        edcid_login = sharedPref.getString("loginEDCID", "");

        // Initialize
        gvDamage = findViewById(R.id.gvDamage);
        gvCondition = findViewById(R.id.gvCondition);
        deleteItem = findViewById(R.id.cancelItem);
        addItem = findViewById(R.id.addItem);
        addDamages = findViewById(R.id.addItemDamage);
        listCondition = findViewById(R.id.listSeletecItem);
        inventoryFunctions = new InventoryFunctions(this);
        damages = new ArrayList<>();
        conditions = new ArrayList<>();


        // Setup
        gvDamage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Checked state lives on the model object, so toggling it here is what getView
                // later reads to choose the text colour.
                ItemDamage icd = (ItemDamage) parent.getItemAtPosition(position);
                icd.toggleChecked();

                // The string is built in the same "code = name" form the adapter displays, so add
                // and remove match the same entry; for example, a code "K" named "Kitchen" gives
                // "K = Kitchen".
                String damage = icd.getDamageLocationCode() + " = " + icd.getName();
                // remove drops only the first equal string, so if two entries give the same text,
                // each untick still removes one copy.
                if (icd.isChecked()){
                    conditions.add(damage);
                } else {
                    conditions.remove(damage);
                }

                // Redraws the grid so the toggled entry changes colour.
                adapterD.notifyDataSetChanged();
            }
        });

        gvCondition.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same pattern as the damage grid, but the text goes into damages rather than
                // conditions.
                itemLocation icd = (itemLocation) parent.getItemAtPosition(position);
                icd.toggleChecked();

                String damage = icd.getConditionCode() + " = " + icd.getName();
                if (icd.isChecked()){
                    damages.add(damage);
                } else {
                    damages.remove(damage);
                }

                adapterC.notifyDataSetChanged();
            }
        });

        // setup for list
        listCondition.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only one saved entry is marked at a time; the redraw moves the highlight to the
                // tapped row.
                adapterL.setSelectedPosition(i);
                adapterL.notifyDataSetChanged();
            }
        });



        deleteItem.setOnClickListener(this);
        addItem.setOnClickListener(this);
        addDamages.setOnClickListener(this);

        // A new task instance is needed for every load, as an AsyncTask runs once and this one
        // keeps its result lists in instance fields.
        new AsycnDamageList().execute();
    }

    /**
     * No case matches an unknown view id, so such clicks do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addItem:
                // Both lists must be non-empty; the damages check comes first, so with both empty
                // the user is asked for a damage.
                if (damages.size() > 0) {
                    if (conditions.size() > 0) {
                        // Writes one row per entry in damages, each carrying the same joined text
                        // of every entry in conditions. For example, with damages ["A = a", "B =
                        // b"] and conditions ["1 = x", "2 = y"], two rows are inserted, and both
                        // have the location "1 = x, 2 = y".
                        for (int x = 0; x < damages.size(); x++ ){
                            String damageName = damages.get(x);
                            String locationName = "";
                            for (int y = 0; y < conditions.size() ; y++) {
                                // A separator is added before every entry except the first, so no
                                // comma leads or trails.
                                if (y > 0){
                                    locationName += ", " + conditions.get(y);
                                } else {
                                    locationName += conditions.get(y);
                                }
                            }
                            Log.d(TAG, damageName + " " + locationName);
                            HashMap<String, String> map = new HashMap<>();
                            map.put("edcidLogin", edcid_login);
                            map.put("edcid", edcid);
                            map.put("inventoryItemId", inventoryItemId);
                            map.put("damage", damageName);
                            map.put("location", locationName);
                            // Keys here must match those read by insertInventoryItemConditions;
                            // the rows are only shown after the reload below.
                            dbHelper.insertInventoryItemConditions(map);
                        }
                        // The extra update runs only when the screen was opened with
                        // isFromCompleted true, after all rows are inserted.
                        if (isFromCompleted) {
                            dbHelper.UpdateInventoryItemConditions(edcid_login, edcid, inventoryItemId);
                        }
                        // Clearing the lists and reloading go together: the reload builds new
                        // model objects with nothing checked, matching the now-empty lists.
                        damages.clear();
                        conditions.clear();
                        // Update list
                        new AsycnDamageList().execute();
                    } else {
                        showMessage("damage location");
                    }
                } else {
                    showMessage("damage");
                }
                break;
            case R.id.addItemDamage:
                // Returns the launching intent unchanged with RESULT_OK; this icon is the only
                // exit, since back presses are ignored.
                setResult(RESULT_OK, getIntent());
                finish();
                break;
            // Deletes the highlighted saved entry by the id read from its row, then reloads, which
            // also resets the highlight because the new adapter starts at -1.
            case R.id.cancelItem:
                // The null check covers taps before the first load has finished, when no adapter
                // exists yet.
                if (adapterL != null && adapterL.selectedPosition != -1) {
                    String id = ((ItemConditions) adapterL.getItem(adapterL.selectedPosition)).getId();
                    dbHelper.deleteConditions(edcid_login, edcid, id);
                    damages.clear();
                    conditions.clear();
                    new AsycnDamageList().execute();
                } else {
                    showMessage("damage location");
                }
                break;
        }
    }

    /**
     * msg finishes the sentence "Please select a ...", so callers pass a noun such as "damage".
     */
    private void showMessage(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("EDC-Movestar\u00ae\nPlease select a " + msg);
        builder.setPositiveButton(
                "OK",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        final AlertDialog dialog = builder.create();
        // Button colours are set in the show listener because the dialog's button views are only
        // available once it is shown.
        dialog.setOnShowListener(
                new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialogInterface) {
                        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                                .setTextColor(Color.RED);
                        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                                .setTextColor(Color.BLUE);
                    }
                });
        dialog.show();
    }

    /**
     * Left empty so the back key does not close the screen; the addItemDamage icon is the way out.
     */
    @Override
    public void onBackPressed() {
    }

    // Model
    private class ItemDamage{
        /**
         * One damage-location catalogue row; isChecked starts false on each new instance, so every
         * reload begins with nothing ticked.
         */
        private String id, name, damageLocationCode, damageLocarionOrder;
        private boolean isChecked;

        public ItemDamage(String id, String name, String damageLocationCode, String damageLocarionOrder){
            this.id = id;
            this.name = name;
            this.damageLocationCode = damageLocationCode;
            this.damageLocarionOrder = damageLocarionOrder;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDamageLocationCode() {
            return damageLocationCode;
        }

        public void setDamageLocationCode(String damageLocationCode) {
            this.damageLocationCode = damageLocationCode;
        }

        public String getDamageLocarionOrder() {
            return damageLocarionOrder;
        }

        public void setDamageLocarionOrder(String damageLocarionOrder) {
            this.damageLocarionOrder = damageLocarionOrder;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void toggleChecked() {
            isChecked = !isChecked;
        }
    }

    /**
     * One condition catalogue row from getItemConditions, with the same toggle-based checked state
     * as ItemDamage.
     */
    private class itemLocation{
        private String id, name, conditionCode, conditionOrder;
        private boolean isChecked;

        public itemLocation(String id, String name, String conditionCode, String conditionOrder){
            this.id = id;
            this.name = name;
            this.conditionCode = conditionCode;
            this.conditionOrder = conditionOrder;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getConditionCode() {
            return conditionCode;
        }

        public void setConditionCode(String conditionCode) {
            this.conditionCode = conditionCode;
        }

        public String getConditionOrder() {
            return conditionOrder;
        }

        public void setConditionOrder(String conditionOrder) {
            this.conditionOrder = conditionOrder;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void toggleChecked() {
            isChecked = !isChecked;
        }
    }

    /**
     * One saved entry for the item: its row id, the damage text, and the joined location text
     * written by onClick.
     */
    private class ItemConditions{
        private String id, damage, conditions;

        public ItemConditions (String id, String damage, String conditions){
            this.id = id;
            this.damage = damage;
            this.conditions = conditions;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDamage() {
            return damage;
        }

        public void setDamage(String damage) {
            this.damage = damage;
        }

        public String getConditions() {
            return conditions;
        }

        public void setConditions(String conditions) {
            this.conditions = conditions;
        }
    }

    // Adapter
    private class AdapterDamage extends BaseAdapter {

        /**
         * currentItem only holds the row being bound inside getView and carries nothing between
         * calls.
         */
        private  Context context;
        private List<ItemDamage> list;
        private  ItemDamage currentItem;

        public AdapterDamage(Context context, List<ItemDamage> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled view when one is passed and inflates only when needed, so every
            // field of the view must be reset below.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_damage, parent, false);
            }

            TextView text = convertView.findViewById(R.id.txtDamageItem);
            currentItem = (ItemDamage) getItem(position);

            text.setText(currentItem.getDamageLocationCode() + " = " + currentItem.getName());
            // Both branches set a colour because a recycled view may still show the previous
            // entry's colour.
            if (currentItem.isChecked()) {
                text.setTextColor(getResources().getColor(R.color.colorAccent));
            } else {
                text.setTextColor(getResources().getColor(R.color.InventoryColorPrimaryDark));
            }

            return convertView;
        }
    }

    /**
     * Renders condition entries with the same item layout and colours as AdapterDamage.
     */
    private class AdapterLocation extends BaseAdapter {

        private  Context context;
        private List<itemLocation> list;
        private  itemLocation currentLocation;

        public AdapterLocation(Context context, List<itemLocation> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates only when there is no recycled view, using the same row layout as the
            // damage grid.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_damage, parent, false);
            }

            TextView text = convertView.findViewById(R.id.txtDamageItem);
            currentLocation = (itemLocation) getItem(position);

            text.setText(currentLocation.getConditionCode() + " = " + currentLocation.getName());
            // Both colours are set explicitly so a recycled row never keeps the wrong checked
            // colour.
            if (currentLocation.isChecked()) {
                text.setTextColor(getResources().getColor(R.color.colorAccent));
            } else {
                text.setTextColor(getResources().getColor(R.color.InventoryColorPrimaryDark));
            }
            return convertView;
        }

    }

    /**
     * Shows the saved entries in two text fields per row and highlights the row at
     * selectedPosition.
     */
    private class ItemDamageAdapter extends BaseAdapter {

        private Context context;
        private List<ItemConditions> conditionsList;
        private ItemConditions currentItem;
        /**
         * -1 means no row is selected; onClick checks for this before deleting.
         */
        private int selectedPosition = -1;

        public ItemDamageAdapter(Context context, List<ItemConditions> conditionsList) {
            this.context = context;
            this.conditionsList = conditionsList;
        }

        @Override
        public int getCount() {
            return conditionsList.size();
        }

        @Override
        public Object getItem(int position) {
            return conditionsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_damage_condition, parent, false);
            }

            currentItem = (ItemConditions) getItem(position);

            TextView damage = convertView.findViewById(R.id.txtDamageList);
            TextView condition = convertView.findViewById(R.id.txtConditionList);
            RelativeLayout r = convertView.findViewById(R.id.rl);

            String d = currentItem.getDamage();
            String c = currentItem.getConditions();

            damage.setText(d);
            condition.setText(c);

            // Every row gets a background, so recycled views lose an old highlight.
            if (position == selectedPosition){
                r.setBackgroundColor(getResources().getColor(R.color.colorLineDark));
            } else {
                r.setBackgroundColor(getResources().getColor(android.R.color.white));
            }

            return convertView;
        }

        /**
         * Only stores the index; the caller must call notifyDataSetChanged to redraw.
         */
        private void setSelectedPosition(int position) {
            selectedPosition = position;
        }
    }

    // Async Task
    private class AsycnDamageList extends AsyncTask<Void, Void, HashMap<String, List>> {

        /**
         * The result map and its lists are created once per task instance and filled in
         * doInBackground.
         */
        HashMap<String ,List> map = new HashMap<>();
        List<itemLocation> itemLocations = new ArrayList<>();
        List<ItemDamage> itemDamages = new ArrayList<>();
        List<ItemConditions> itemConditions = new ArrayList<>();

        public AsycnDamageList(){
        }

        @Override
        protected HashMap<String ,List> doInBackground(Void... voids) {
            // These keys scope the saved-entry query to this login, move and inventory item.
            HashMap<String, String> mapS = new HashMap<>();
            mapS.put("edcidLogin", edcid_login);
            mapS.put("edcid", edcid);
            mapS.put("inventoryItemId", inventoryItemId);

            // The two catalogue queries use only the login id; a null cursor leaves that list
            // empty instead of failing.
            Cursor c = dbHelper.getItemConditions(edcid_login);
            if (c != null) {
                while (c.moveToNext()) {
                    // getColumnIndexOrThrow throws if a column is missing, so these names must
                    // match the query's result columns.
                    String id = c.getString(c.getColumnIndexOrThrow("ID"));
                    String name = c.getString(c.getColumnIndexOrThrow("name"));
                    String conditionCode = c.getString(c.getColumnIndexOrThrow("conditionCode"));
                    String conditionOrder = c.getString(c.getColumnIndexOrThrow("conditionOrder"));

                    itemLocations.add(new itemLocation(id, name, conditionCode, conditionOrder));
                }
                c.close();
            }

            // The keys "conditions", "damages" and "listConditions" are the ones onPostExecute
            // reads back.
            map.put("conditions", itemLocations);

            c = dbHelper.getDamageLocation(edcid_login);
            if (c != null) {
                while (c.moveToNext()) {
                    String id = c.getString(c.getColumnIndexOrThrow("ID"));
                    String name = c.getString(c.getColumnIndexOrThrow("name"));
                    String damageLocationCode = c.getString(c.getColumnIndexOrThrow("damageLocationCode"));
                    String damageLocationOrder = c.getString(c.getColumnIndexOrThrow("damageLocationOrder"));

                    itemDamages.add(new ItemDamage(id, name, damageLocationCode, damageLocationOrder));
                }
                c.close();
            }

            map.put("damages", itemDamages);

            // Column names differ from the catalogue cursors: here the id column is lowercase
            // "id".
            c = dbHelper.getInventoryItemConditions(mapS);
            if (c != null){
                while (c.moveToNext()){
                    String id = c.getString(c.getColumnIndexOrThrow("id"));
                    String damage = c.getString(c.getColumnIndexOrThrow("damage"));
                    String location = c.getString(c.getColumnIndexOrThrow("location"));

                    itemConditions.add(new ItemConditions(id, damage, location));
                }
                c.close();
            }

            map.put("listConditions", itemConditions);

            return map;
        }

        /**
         * Runs on the UI thread, so it may replace the adapters; the new adapters carry no
         * checkmarks or selection from before.
         */
        @Override
        protected void onPostExecute(HashMap<String, List> result) {
            // Each adapter wraps its list from the map as it is, and the map holds each list as a
            // separate instance field.
            adapterD = new AdapterDamage(DamagesInventoryActivity.this, result.get("damages"));
            adapterC = new AdapterLocation(DamagesInventoryActivity.this, result.get("conditions"));
            adapterL = new ItemDamageAdapter(DamagesInventoryActivity.this, result.get("listConditions"));

            gvDamage.setAdapter(adapterD);
            gvCondition.setAdapter(adapterC);
            listCondition.setAdapter(adapterL);
        }
    }

}
