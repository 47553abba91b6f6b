/*
 * Lets the user tag one inventory item with ISO damage codes and damage-location codes, and add or
 * remove the condition records that result. onCreate reads the item and move ids from the
 * launching intent and the login id from shared preferences, wires the click handlers, and starts
 * AsycnDamageList. That task loads both code lists and the item's saved conditions off the main
 * thread, then installs three adapters. Tapping a grid cell flips its checked flag and adds or
 * removes its "code = name" text in one of two pending lists. Each save or delete clears those
 * lists and reloads, which replaces every adapter and resets all checks and the list selection.
 */
package com.zalvevel.movecoordinator.inventory.iso;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.utilities.inventory_functions.ISODamageItem;
import com.zalvevel.movecoordinator.utilities.inventory_functions.ISODamageLocationItem;
import com.zalvevel.movecoordinator.utilities.inventory_functions.InventoryFunctions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class InventoryDamagesWithIsoActivity extends AppCompatActivity implements View.OnClickListener{
    private final String TAG = "DamagesActivity";
    private Toolbar tb;

    private SharedPreferences sharedPref;
    private MoveDBHelper dbHelper;

    private ImageView deleteItem;
    private ImageView addItem;
    private ImageView addDamages;
    private GridView gvDamage;
    private GridView gvCondition;
    private ListView listCondition;
    /**
     * Pending texts from gvDamage cells, whose items are built from the ISO damage-location list;
     * all of them are joined into the "location" value of every saved record.
     */
    private List<String> conditions;
    /**
     * Pending texts from gvCondition cells, whose items are built from the ISO damage list; each
     * entry becomes one saved record.
     */
    private List<String> damages;

    private AdapterDamage adapterD;
    private AdapterLocation adapterC;
    private ItemDamageAdapter adapterL;

    /**
     * The three fields below are set only when the intent has extras; otherwise they stay null.
     */
    private String inventoryItemId;
    private String edcid;
    private String edcid_login;
    private Boolean isFromCompleted;

    private InventoryFunctions inventoryFunctions;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory_damages_with_iso);

        tb= findViewById(R.id.toolbar);

        setSupportActionBar(tb);

        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

        tb.setBackgroundColor(getResources().getColor(R.color.InventoryColorPrimary));

        int actionbarTitle = getResources().getIdentifier("action_bar_title", "id", getPackageName());
        TextView title = (TextView) findViewById(actionbarTitle);

        sharedPref = getApplicationContext().getSharedPreferences(getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
        dbHelper= new MoveDBHelper(getApplicationContext());

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing key yields an empty string rather than null.
            this.inventoryItemId = extras.getString("itemId", "");
            this.edcid = extras.getString("edcid", "");
            this.isFromCompleted = extras.getBoolean("isFromCompleted", false);
        }

        // Empty when no login id has been stored.
        this.edcid_login = sharedPref.getString("loginEDCID", "");

        gvDamage= findViewById(R.id.gvDamage);
        gvCondition= findViewById(R.id.gvCondition);
        deleteItem =findViewById(R.id.cancelItem);
        addItem= findViewById(R.id.addItem);
        addDamages= findViewById(R.id.addItemDamage);
        listCondition= findViewById(R.id.listSeletecItem);

        damages= new ArrayList<>();
        conditions= new ArrayList<>();

        inventoryFunctions= new InventoryFunctions(this);

        // The text is built exactly as AdapterDamage.getView builds it, so remove finds the same
        // string that add stored; code "F" with name "Front" gives "F = Front". If two entries
        // have the same code and name, their strings are equal and remove drops whichever was
        // added first.
        gvDamage.setOnItemClickListener((parent, view, position, id) -> {
            ItemDamage item = (ItemDamage) parent.getItemAtPosition(position);
            item.toggleChecked();

            String items= item.getDamageLocationCode() + " = " + item.getName();

            if (item.isChecked()) {
                conditions.add(items);
            } else {
                conditions.remove(items);
            }

            // Redraws the grid so the toggled cell changes colour.
            adapterD.notifyDataSetChanged();
        });

        gvCondition.setOnItemClickListener((parent, view, position, id) -> {
            itemLocation item= (itemLocation) parent.getItemAtPosition(position);
            item.toggleChecked();

            String items= item.getConditionCode() + " = " + item.getName();

            if (item.isChecked()) {
                damages.add(items);
            } else {
                damages.remove(items);
            }
            adapterC.notifyDataSetChanged();
        });

        // Only marks a row for the delete button; nothing is written until cancelItem is pressed.
        listCondition.setOnItemClickListener((parent, view, position, id) -> {
            adapterL.setSelectedPosition(position);
            adapterL.notifyDataSetChanged();
        });

        deleteItem.setOnClickListener(this);
        addItem.setOnClickListener(this);
        addDamages.setOnClickListener(this);

        // Until this task finishes, the adapters are null and the grids are empty.
        new AsycnDamageList().execute();
    }

    @Override
    public void onBackPressed() {
        // disable back press
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addItem:
                // The damage list is checked first, so when both lists are empty the message asks
                // for a damage.
                if (damages.size() > 0) {
                    if (conditions.size() > 0) {
                        // Writes one record per pending damage, each carrying the same joined
                        // location text. For damages ["A = x", "B = y"] and conditions ["1 = p",
                        // "2 = q"], this makes two inserts, each with location "1 = p, 2 = q".
                        for (int i = 0; i < damages.size(); i++) {
                            String damage= damages.get(i);
                            String values= "";
                            for (int j = 0; j < conditions.size(); j++) {
                                String elements;

                                // A separator goes before every element except the first, so the
                                // joined text has no leading comma.
                                if (j > 0) elements = ", " + conditions.get(j);
                                else elements = conditions.get(j);

                                values += elements;
                            }

                            Log.d(TAG, damage + " " + values);
                            HashMap<String, String> param= new HashMap<>();
                            param.put("edcidLogin", edcid_login);
                            param.put("edcid", edcid);
                            param.put("inventoryItemId", inventoryItemId);
                            param.put("damage", damage);
                            param.put("location", values);
                            inventoryFunctions.insertInventoryItemConditionsISO(param);
                        }

                        // Runs after all inserts, and only when the caller passed isFromCompleted
                        // as true.
                        if (isFromCompleted) dbHelper.UpdateInventoryItemConditionsISO(edcid_login, edcid, inventoryItemId);

                        // Clearing comes before the reload: the reload builds fresh items that
                        // start unchecked, so the empty lists match the uncoloured grids.
                        damages.clear();
                        conditions.clear();
                        new AsycnDamageList().execute();
                    } else showMessage("damage location");
                } else showMessage("damage");
                break;
            case R.id.addItemDamage:
                // Hands the launching intent back unchanged, with RESULT_OK.
                setResult(RESULT_OK, getIntent());
                finish();
                break;
            case R.id.cancelItem:
                // adapterL is null until the first load ends, and selectedPosition stays -1 until
                // a row is tapped; in either case only the prompt is shown.
                if (adapterL != null && adapterL.selectedPosition != -1) {
                    // The id of the highlighted saved row decides which record is deleted.
                    ItemConditionsISO item = (ItemConditionsISO) adapterL.getItem(adapterL.selectedPosition);
                    String ids= item.getId();
                    inventoryFunctions.deleteConditionsISO(edcid_login, edcid, ids);
                    damages.clear();
                    conditions.clear();
                    new AsycnDamageList().execute();
                } else showMessage("damage location");
                break;
        }
    }

    /**
     * Builds a map with three keys: "conditions" holds itemLocation entries made from ISO damages,
     * "damages" holds ItemDamage entries made from ISO damage locations, and "listConditions"
     * holds the item's saved records.
     */
    private class AsycnDamageList extends AsyncTask<Void, Void, HashMap<String, List>> {

        HashMap<String, List> map= new HashMap<>();
        List<itemLocation> itemLocations= new ArrayList<>();
        List<ItemDamage> itemDamages= new ArrayList<>();
        List<ItemConditionsISO> itemConditions= new ArrayList<>();

        @Override
        protected HashMap<String, List> doInBackground(Void... voids) {

            // These three ids identify the item whose saved conditions are fetched.
            HashMap<String, String> param= new HashMap<>();
            param.put("edcidLogin", edcid_login);
            param.put("edcid", edcid);
            param.put("inventoryItemId", inventoryItemId);

            List<ISODamageItem> damage= inventoryFunctions.getIsoDamages(edcid_login);
            List<ISODamageLocationItem> location= inventoryFunctions.getIsoDamagesLocations(edcid_login);

            for (ISODamageItem i: damage
            ) {
                // The code fills both the id and the code field, and the order is always "0".
                itemLocations.add(new itemLocation(i.getCode(), i.getDisplayName(), i.getCode(),"0"));
            }

            map.put("conditions", itemLocations);

            for (ISODamageLocationItem j: location
            ) {
                itemDamages.add(new ItemDamage(j.getCode(), j.getDisplayName(), j.getCode(), "0"));
            }

            map.put("damages", itemDamages);
            map.put("damages", itemDamages);

            // Replaces the empty list created with the field.
            itemConditions= inventoryFunctions.getInventoryItemConditionsISO(param);

            map.put("listConditions", itemConditions);

            return map;
        }

        @Override
        protected void onPostExecute(HashMap<String, List> map) {
            // Runs on the main thread. New adapters replace any old ones, so checked flags and the
            // list selection (back to -1) start over after every load.
            adapterD= new AdapterDamage(InventoryDamagesWithIsoActivity.this, map.get("damages"));
            adapterC= new AdapterLocation(InventoryDamagesWithIsoActivity.this, map.get("conditions"));
            adapterL= new ItemDamageAdapter(InventoryDamagesWithIsoActivity.this, map.get("listConditions"));

            gvDamage.setAdapter(adapterD);
            gvCondition.setAdapter(adapterC);
            listCondition.setAdapter(adapterL);
        }
    }

    /**
     * One selectable entry in gvDamage; isChecked starts false and changes only through
     * toggleChecked.
     */
    private class ItemDamage {
        private String id;
        private String name;
        private String damageLocationCode;
        private String damageLocarionOrder;

        private boolean isChecked;

        public ItemDamage(String id, String name, String damageLocationCode, String damageLocarionOrder) {
            this.id= id;
            this.name= name;
            this.damageLocationCode= damageLocationCode;
            this.damageLocarionOrder= damageLocarionOrder;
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
     * Shows ItemDamage entries in gvDamage and colours checked ones with the accent colour.
     */
    private class AdapterDamage extends BaseAdapter {

        private ItemDamage item;
        private Context context;
        private List<ItemDamage> list;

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
            // Inflates a row only when no recycled view is offered; a reused view is fully
            // re-filled below.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_damage, parent, false);
            }

            TextView txtDamageItem= convertView.findViewById(R.id.txtDamageItem);

            item= (ItemDamage) getItem(position);
            // Must match the text built in the gvDamage click listener, or unchecking would not
            // remove the pending entry.
            String items= item.getDamageLocationCode() + " = " + item.getName();
            txtDamageItem.setText(items);
            if (item.isChecked()) {
                txtDamageItem.setTextColor(getResources().getColor(R.color.colorAccent));
            } else {
                txtDamageItem.setTextColor(getResources().getColor(R.color.InventoryColorPrimaryDark));
            }
            return convertView;
        }
    }

    /**
     * One selectable entry in gvCondition; its checked flag works the same way as in ItemDamage.
     */
    private class itemLocation {
        private String id;
        private String name;
        private String conditionCode;
        private String conditionOrder;

        private boolean isChecked;

        public itemLocation(String id, String name, String conditionCode, String conditionOrder) {
            this.id= id;
            this.name= name;
            this.conditionCode= conditionCode;
            this.conditionOrder= conditionOrder;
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
     * Shows itemLocation entries in gvCondition, using the same row layout and colours as
     * AdapterDamage.
     */
    private class AdapterLocation extends BaseAdapter {

        private itemLocation item;
        private Context context;
        private List<itemLocation> list;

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
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_damage, parent, false);
            }

            TextView txtDamageItem= convertView.findViewById(R.id.txtDamageItem);

            item= (itemLocation) getItem(position);
            // Must match the text built in the gvCondition click listener.
            String items= item.getConditionCode() + " = " + item.getName();
            txtDamageItem.setText(items);
            if (item.isChecked()) {
                txtDamageItem.setTextColor(getResources().getColor(R.color.colorAccent));
            } else {
                txtDamageItem.setTextColor(getResources().getColor(R.color.InventoryColorPrimaryDark));
            }
            return convertView;
        }
    }

    /**
     * Lists the saved condition records and highlights at most one row, the one at
     * selectedPosition; -1 means none.
     */
    private class ItemDamageAdapter extends BaseAdapter {

        private int selectedPosition = -1;
        private Context context;
        private List<ItemConditionsISO> conditionsList;
        private ItemConditionsISO currentItem;

        public ItemDamageAdapter(Context context, List<ItemConditionsISO> conditionsList) {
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
            // Kept in a field but overwritten on every call, so it only holds the row drawn last.
            currentItem = (ItemConditionsISO) getItem(position);
            TextView txtDamageList = convertView.findViewById(R.id.txtDamageList);
            TextView txtConditionList = convertView.findViewById(R.id.txtConditionList);
            RelativeLayout relativeLayout = convertView.findViewById(R.id.rl);

            String damages = currentItem.getDamage();
            String conditions = currentItem.getConditions();
            txtDamageList.setText(damages);
            txtConditionList.setText(conditions);

            // Sets both colours explicitly so a recycled row does not keep an old highlight.
            if (position == selectedPosition) {
                relativeLayout.setBackgroundColor(getResources().getColor(R.color.colorLineDark));
            } else {
                relativeLayout.setBackgroundColor(getResources().getColor(android.R.color.white));
            }
            return convertView;
        }

        private void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }
    }

    /**
     * Shows a one-button prompt that ends with "Please select a " followed by the given noun.
     */
    private void showMessage(String message) {
        AlertDialog.Builder builder= new AlertDialog.Builder(InventoryDamagesWithIsoActivity.this);
        String messages= "Acme-Mover®\n" +
                "Please select a " + message;

        builder.setMessage(messages);
        builder.setPositiveButton(
                "OK",
                new DialogInterface.OnClickListener()
                {
                    // Empty handler; the dialog still closes when the button is pressed.
                    public void onClick(DialogInterface dialog, int which){
                    }
                });

        AlertDialog alert = builder.create();
        // Button colours are set in onShow, because getButton can only find the buttons once the
        // dialog is shown.
        alert.setOnShowListener( new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface arg0) {
                alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.RED);
                alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLUE);
            }
        });

        alert.show();
    }
}
