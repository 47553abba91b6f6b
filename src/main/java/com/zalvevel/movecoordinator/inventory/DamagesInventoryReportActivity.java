/*
 * Lets the user tag one inventory item with condition codes and damage-location codes, keep
 * shipper and driver notes, and delete saved tag rows. A background task reads both code catalogs,
 * the item's saved rows and its notes through MoveDBHelper, then installs three adapters: a grid
 * of damage-location entries, a grid of condition entries and a list of saved rows. Tapping a grid
 * cell flips that entry's checked flag and adds or removes a matching string in the conditions or
 * damages list. The add and delete buttons read those lists, write through MoveDBHelper, clear
 * both lists and rerun the task, which builds fresh unchecked entries. The notes button saves both
 * notes and finishes with RESULT_OK.
 */
package com.zalvevel.movecoordinator.inventory;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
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

public class DamagesInventoryReportActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * Log tag for the pair written on each insert in the add branch.
     */
    private final String TAG = "DamagesActivity";

    private Toolbar tb;
    private SharedPreferences sharedPref;
    /**
     * edcid_login comes from shared preferences, and edcid and inventoryItemId come from the
     * intent extras. All three together key the item's saved rows and notes. The two code catalogs
     * are read by edcid_login alone.
     */
    private String edcid_login, inventoryItemId, edcid;

    private GridView gvDamage, gvCondition;
    private ImageView deleteItem, addItem, addDamages;
    private ListView listCondition;
    /**
     * Checked entries kept as "code = name" strings. damages receives entries tapped in
     * gvCondition, and conditions receives entries tapped in gvDamage. Each tap that checks an
     * entry adds one string, and each tap that unchecks it removes one equal string.
     */
    private List<String> damages, conditions;
    /**
     * All three adapters are replaced on every reload. adapterL stays null until the first load
     * finishes, and onPostExecute uses that to detect the first load.
     */
    private ItemDamageAdapter adapterL;
    private AdapterDamage adapterD;
    private AdapterLocation adapterC;

    private MoveDBHelper dbHelper;

    /**
     * Written by the background task from the notes cursor. They stay empty strings when no notes
     * row is found.
     */
    String shipperNotes = "", driverNotes = "";
    private EditText txtShipperNotes, txtDriverNotes;
    private InventoryFunctions inventoryFunctions;

    /**
     * Read from the extras. When it is true, the add branch also calls
     * UpdateInventoryItemConditions after its inserts.
     */
    private Boolean isFromCompleted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_damages_inventory_report);

        tb = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        ActionBar mActionBar = Objects.requireNonNull(getSupportActionBar());
        // setDisplayOptions replaces every display flag, so only the custom-view flag stays set
        // and the default title and home affordance are not shown.
        mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.InventoryColorPrimary));
        int titleId = getResources().getIdentifier("action_bar_title", "id", getPackageName());
        TextView abTitle = (TextView) findViewById(titleId);


        sharedPref = getApplicationContext().getSharedPreferences(
                getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
        dbHelper = new MoveDBHelper(getApplicationContext());

        // Without extras, the ids and the flag stay unset. With extras, a missing key falls back
        // to an empty string or false.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            inventoryItemId = extras.getString("itemId", "");
            edcid = extras.getString("edcid", "");
            isFromCompleted = extras.getBoolean("isFromCompleted", false);
        }

        // Falls back to an empty string when no login value is stored.
        edcid_login = sharedPref.getString("loginEDCID", "");

        gvDamage = (GridView) findViewById(R.id.gvDamage);
        gvCondition = (GridView) findViewById(R.id.gvCondition);
        deleteItem = (ImageView) findViewById(R.id.cancelItem);
        addItem = (ImageView) findViewById(R.id.addItem);
        addDamages = (ImageView) findViewById(R.id.addItemDamage);
        listCondition = (ListView) findViewById(R.id.listSeletecItem);

        txtShipperNotes = (EditText) findViewById(R.id.txtShipperNotes);
        txtDriverNotes = (EditText) findViewById(R.id.txtDriverNotes);

        inventoryFunctions = new InventoryFunctions(this);

        // Both start empty, fill only through grid taps, and are cleared after every database
        // write.
        damages = new ArrayList<>();
        conditions = new ArrayList<>();

        // The listeners are attached before any adapter exists. A cell can only be tapped after
        // onPostExecute has set an adapter, so adapterD is assigned by the time this runs.
        gvDamage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                ItemDamage c = (ItemDamage) adapterView.getItemAtPosition(i);

                c.toggleChecked();

                // Built in the same form the adapter displays: code A with name Front gives "A =
                // Front". The later remove depends on String equality with the string added on the
                // earlier tap.
                String conditionCodeName = c.getDamageLocationCode() + " = " + c.getName();

                if (c.isChecked()) {
                    conditions.add(conditionCodeName);
                } else {
                    conditions.remove(conditionCodeName);
                }

                // Redraws the grid so the tapped cell's text color matches its new checked state.
                adapterD.notifyDataSetChanged();
            }
        });

        // Works like the other grid, but condition entries feed the damages list.
        gvCondition.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                itemLocation c = (itemLocation) adapterView.getItemAtPosition(i);

                c.toggleChecked();

                String conditionCodeName = c.getConditionCode() + " = " + c.getName();

                if (c.isChecked()) {
                    damages.add(conditionCodeName);
                } else {
                    damages.remove(conditionCodeName);
                }

                adapterC.notifyDataSetChanged();
            }
        });

        listCondition.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Only moves the highlight. The cancel button later deletes whatever row sits at
                // this position.
                adapterL.setSelectedPosition(i);
                adapterL.notifyDataSetChanged();
            }
        });

        deleteItem.setOnClickListener(this);
        addItem.setOnClickListener(this);
        addDamages.setOnClickListener(this);

        // First load. Because adapterL is still null, this load also fills the notes fields.
        new AsycnDamageList().execute();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancelItem:

                // selectedPosition is -1 until a saved row is tapped. Each reload creates a new
                // adapter that starts at -1 again, so a deleted row cannot stay selected.
                if (adapterL != null && adapterL.selectedPosition != -1) {

                    ItemConditions ic = (ItemConditions) adapterL.getItem(adapterL.selectedPosition);
                    String conditionId = ic.getId();

                    // Deletes by the saved row's id. Both lists are cleared because the reload
                    // builds new unchecked entries, and stale strings would otherwise go out with
                    // the next add.
                    dbHelper.deleteConditions(edcid_login, edcid, conditionId);
                    damages.clear();
                    conditions.clear();
                    new AsycnDamageList().execute();

                } else {
                    showMessage("damage location");
                }

                break;
            case R.id.addItem:
                // At least one damages string and one conditions string are required. damages is
                // tested first, so when both are empty the prompt asks for a damage.
                if (damages.size() > 0) {
                    if (conditions.size() > 0) {
                        // Inserts one row per damages string, each paired with all conditions
                        // strings joined by ", ". For example, damages ["X = a", "Y = b"] and
                        // conditions ["1 = p", "2 = q"] insert two rows, both with location "1 =
                        // p, 2 = q".
                        for (int i = 0; i < damages.size(); i++) {
                            String damageConditionCode = damages.get(i);
                            String conditionCodedNameLocation = "";
                            for (int x = 0; x < conditions.size(); x++) {
                                // The separator goes before every element except the first, so the
                                // joined text has no leading or trailing comma.
                                if (x > 0) {
                                    conditionCodedNameLocation = conditionCodedNameLocation + ", " + conditions.get(x);
                                } else {
                                    conditionCodedNameLocation = conditionCodedNameLocation + conditions.get(x);
                                }
                            }

                            Log.d(TAG, damageConditionCode + " " + conditionCodedNameLocation);


                            HashMap<String, String> map = new HashMap<>();
                            map.put("edcidLogin", edcid_login);
                            map.put("edcid", edcid);
                            map.put("inventoryItemId", inventoryItemId);
                            map.put("damage", damageConditionCode);
                            map.put("location", conditionCodedNameLocation);

                            dbHelper.insertInventoryItemConditions(map);
                        }

                        // Called once after all inserts, not once per row.
                        if (isFromCompleted) {
                            dbHelper.UpdateInventoryItemConditions(edcid_login, edcid, inventoryItemId);
                        }

                        // Reset and reload for the same reason as in the delete branch.
                        damages.clear();
                        conditions.clear();
                        new AsycnDamageList().execute();

                    } else {
                        showMessage("damage location");

                    }
                } else {
                    showMessage("damage");
                }

                break;
            case R.id.addItemDamage:

                // Saves the notes exactly as typed. Tag rows were already written by the add
                // button, so this branch stores only notes.
                inventoryFunctions.updateInventoryNotes(
                        edcid_login, edcid, inventoryItemId,
                        txtShipperNotes.getText().toString(), txtDriverNotes.getText().toString());


                // Hands back the launching intent, extras included, as the result. This is where
                // the class calls finish, since back presses do nothing.
                setResult(Activity.RESULT_OK, getIntent());
                finish();
                break;
        }

    }

    /**
     * Shows a one-button alert made of a fixed heading line, then "Please select a " plus the
     * given noun, for example "damage location".
     */
    private void showMessage(String itemMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("EDC-Movestar\u00AE\n" + "Please select a " + itemMessage);
        builder.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        final AlertDialog dialog = builder.create();
        // The buttons are looked up in the show listener because the dialog's buttons are only
        // available once it is displayed.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override public void onShow(DialogInterface dialogInterface) {

                Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                positiveButton.setTextColor(Color.RED);

                Button obutton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                obutton.setTextColor(Color.BLUE);
            }
        });
        dialog.show();
    }

    // Back navigation is disabled on this screen.
    @Override
    public void onBackPressed() {

    }

    /**
     * Binds condition entries to gvCondition cells. Each cell shows "code = name", and checked
     * entries are drawn in the accent color.
     */
    private class AdapterLocation extends BaseAdapter {

        private Context context;
        private List<itemLocation> list;
        private itemLocation currentLocation;


        public AdapterLocation(Context context, List<itemLocation> list) {
            this.context = context;
            this.list = list;
        }


        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            // Reuses a recycled cell when one is given. Both color branches below are needed
            // because a recycled cell keeps the previous entry's color.
            if (view == null)
                view = LayoutInflater.from(context).inflate(R.layout.item_damage, viewGroup, false);

            this.currentLocation = (itemLocation) getItem(i);

            TextView txt = (TextView) view.findViewById(R.id.txtDamageItem);

            String txtName = currentLocation.getConditionCode() + " = " + currentLocation.getName();

            txt.setText(txtName);

            if (this.currentLocation.isChecked()) {
                txt.setTextColor(getResources().getColor(R.color.colorAccent));
            } else {
                txt.setTextColor(getResources().getColor(R.color.InventoryColorPrimaryDark));
            }

            return view;
        }
    }

    /**
     * Same binding for damage-location entries in gvDamage, using the damage-location code in the
     * cell text.
     */
    private class AdapterDamage extends BaseAdapter {

        private Context context;
        private List<ItemDamage> list;
        private ItemDamage currentItem;


        public AdapterDamage(Context context, List<ItemDamage> list) {
            this.context = context;
            this.list = list;
        }


        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            if (view == null)
                view = LayoutInflater.from(context).inflate(R.layout.item_damage, viewGroup, false);

            this.currentItem = (ItemDamage) getItem(i);

            TextView txt = (TextView) view.findViewById(R.id.txtDamageItem);

            String txtName = currentItem.getDamageLocationCode() + " = " + currentItem.getName();

            txt.setText(txtName);

            if (this.currentItem.isChecked()) {
                txt.setTextColor(getResources().getColor(R.color.colorAccent));
            } else {
                txt.setTextColor(getResources().getColor(R.color.InventoryColorPrimaryDark));
            }

            return view;
        }
    }

    /**
     * Binds the item's saved rows to listCondition, each showing its damage and location text, and
     * highlights at most one row.
     */
    private class ItemDamageAdapter extends BaseAdapter {

        private Context context;
        private List<ItemConditions> conditionsList;
        private ItemConditions currentItem;
        /**
         * -1 means no row is selected. onClick reads this field directly before deleting.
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
        public Object getItem(int i) {
            return conditionsList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {

            if (view == null)
                view = LayoutInflater.from(context).inflate(R.layout.item_damage_condition, viewGroup, false);

            this.currentItem = (ItemConditions) getItem(i);

            TextView txtDamage = (TextView) view.findViewById(R.id.txtDamageList);
            TextView txtCondition = (TextView) view.findViewById(R.id.txtConditionList);
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.rl);

            String damage = currentItem.getDamage();
            String Condition = currentItem.getConditions();

            txtDamage.setText(damage);
            txtCondition.setText(Condition);

            // Both branches set a background so a recycled row loses any old highlight.
            if (i == this.selectedPosition) {
                relativeLayout.setBackgroundColor(getResources().getColor(R.color.colorLineDark));
            } else {
                relativeLayout.setBackgroundColor(getResources().getColor(android.R.color.white));
            }

            return view;
        }

        /**
         * Does not redraw. The caller must call notifyDataSetChanged afterwards.
         */
        private void setSelectedPosition(int i) {
            this.selectedPosition = i;
        }
    }

    /**
     * Reads the catalogs, the saved rows and the notes off the UI thread. It passes the three
     * lists to onPostExecute under the keys "conditions", "damages" and "listConditions".
     * onPostExecute reads them back by the same keys, so a mismatched key hands a null list to an
     * adapter.
     */
    private class AsycnDamageList extends AsyncTask<Void, Void, HashMap<String, List>> {

        /**
         * The result map and lists are new for each task run, so every reload creates new entry
         * objects whose checked flags start false.
         */
        HashMap<String, List> map = new HashMap<>();

        List<itemLocation> itemLocations = new ArrayList<>();
        List<ItemDamage> itemDamages = new ArrayList<>();
        List<ItemConditions> itemConditions = new ArrayList<>();


        @Override
        protected HashMap<String, List> doInBackground(Void... voids) {

            // This local map shadows the result field. It only carries the three ids to
            // getInventoryItemConditions.
            HashMap<String, String> map = new HashMap<>();
            map.put("edcidLogin", edcid_login);
            map.put("edcid", edcid);
            map.put("inventoryItemId", inventoryItemId);

            // The notes cursor is opened first but read last, inside the try so that the finally
            // block closes it.
            Cursor cursor = dbHelper.getInventoryItemNotes(edcid_login, edcid, inventoryItemId);
            Cursor curc = dbHelper.getItemConditions(edcid_login);
            // A null cursor leaves its list empty, so the grid shows no cells instead of failing.
            if (curc != null) {
                while (curc.moveToNext()) {
                    String id = curc.getString(curc.getColumnIndexOrThrow("ID"));
                    String name = curc.getString(curc.getColumnIndexOrThrow("name"));
                    String itemConditionCode = curc.getString(curc.getColumnIndexOrThrow("conditionCode"));
                    String itemConditionOrder = curc.getString(curc.getColumnIndexOrThrow("conditionOrder"));

                    // Column values are copied into new entry objects so the cursor can be closed
                    // before the UI uses them.
                    itemLocations.add(new itemLocation(id, name, itemConditionCode, itemConditionOrder));
                }
                curc.close();
            }
            this.map.put("conditions", itemLocations);

            Cursor curd = dbHelper.getDamageLocation(edcid_login);
            if (curd != null) {
                while (curd.moveToNext()) {
                    String id = curd.getString(curd.getColumnIndexOrThrow("ID"));
                    String name = curd.getString(curd.getColumnIndexOrThrow("name"));
                    String damageLocationCode = curd.getString(curd.getColumnIndexOrThrow("damageLocationCode"));
                    String damageLocationOrder = curd.getString(curd.getColumnIndexOrThrow("damageLocationOrder"));

                    itemDamages.add(new ItemDamage(id, name, damageLocationCode, damageLocationOrder));
                }
                curd.close();
            }
            this.map.put("damages", itemDamages);

            Cursor currowid = dbHelper.getInventoryItemConditions(map);
            if (currowid != null) {
                while (currowid.moveToNext()) {
                    String id = currowid.getString(currowid.getColumnIndexOrThrow("id"));
                    String damagesC = currowid.getString(currowid.getColumnIndexOrThrow("damage"));
                    String conditionsC = currowid.getString(currowid.getColumnIndexOrThrow("location"));
                    itemConditions.add(new ItemConditions(id, damagesC, conditionsC));
                }
                currowid.close();
            }
            this.map.put("listConditions", itemConditions);

            // If several notes rows come back, the loop keeps the last row's values. A
            // SQLiteException while reading is printed, and the notes keep whatever values they
            // already had.
            try {
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        while (cursor.moveToNext()) {
                            shipperNotes = cursor.getString(cursor.getColumnIndexOrThrow("shipperNotes"));
                            driverNotes = cursor.getString(cursor.getColumnIndexOrThrow("driverNotes"));
                        }
                    }
                }
            } catch (SQLiteException e) {
                e.printStackTrace();
            } finally {
                // Runs whether the reading succeeded or threw.
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }

            return this.map;
        }

        @Override
        protected void onPostExecute(HashMap<String, List> list) {

            // Must be evaluated before adapterL is reassigned below, or every load after the first
            // would also count as the first.
            boolean firstLoad = adapterL == null;
            // The adapters are replaced rather than updated, which also drops any row highlight
            // from before the write.
            adapterD = new AdapterDamage(DamagesInventoryReportActivity.this, list.get("damages"));
            adapterC = new AdapterLocation(DamagesInventoryReportActivity.this, list.get("conditions"));
            adapterL = new ItemDamageAdapter(DamagesInventoryReportActivity.this, list.get("listConditions"));

            gvDamage.setAdapter(adapterD);
            gvCondition.setAdapter(adapterC);
            listCondition.setAdapter(adapterL);

            // The notes fields are written in doInBackground and read here. AsyncTask makes those
            // writes visible on the UI thread. They are shown on the first load only, so later
            // reloads keep typed notes.
            if (firstLoad) {
                txtShipperNotes.setText(shipperNotes);
                txtDriverNotes.setText(driverNotes);
            }

        }
    }

    /**
     * One damage-location catalog row plus a checked flag. The flag starts false and is flipped by
     * taps in gvDamage.
     */
    private class ItemDamage {

        private String id, name, damageLocationCode, damageLocarionOrder;
        private boolean isChecked;


        public ItemDamage(String id, String name, String damageLocationCode, String damageLocarionOrder) {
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
            this.isChecked = !this.isChecked;
        }
    }

    /**
     * One condition catalog row with the same kind of checked flag, flipped by taps in
     * gvCondition.
     */
    private class itemLocation {
        private String id, name, conditionCode, conditionOrder;
        private boolean isChecked;


        public itemLocation(String id, String name, String conditionCode, String conditionOrder) {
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
            this.isChecked = !this.isChecked;
        }
    }

    /**
     * One saved row for the item. The id is what the cancel button passes to deleteConditions.
     * damage and conditions hold the strings the add branch wrote into the damage and location
     * columns.
     */
    private class ItemConditions {

        private String id, damage, conditions;


        public ItemConditions(String id, String damage, String conditions) {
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
}
