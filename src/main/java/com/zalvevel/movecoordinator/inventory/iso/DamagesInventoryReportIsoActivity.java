/*
 * Lets the user record damage entries for one inventory item and edit its shipper and driver
 * notes. A background task loads two catalogs, ISO damage codes and damage locations, plus the
 * item's saved entries and notes, and binds them to two grids and a list. Tapping grid cells
 * toggles them and mirrors each choice in two string lists. The add button turns each chosen
 * damage into one saved entry carrying all chosen locations, and the delete button removes the
 * highlighted saved entry; each is followed by a full reload. The save button stores the notes and
 * closes the screen with RESULT_OK.
 */
package com.zalvevel.movecoordinator.inventory.iso;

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
import android.widget.BaseAdapter;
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
import com.zalvevel.movecoordinator.utilities.inventory_functions.ISODamageItem;
import com.zalvevel.movecoordinator.utilities.inventory_functions.ISODamageLocationItem;
import com.zalvevel.movecoordinator.utilities.inventory_functions.InventoryFunctions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class DamagesInventoryReportIsoActivity extends AppCompatActivity implements View.OnClickListener {
    private GridView gvDamage, gvCondition;
    private ImageView deleteItem, addItem, addDamages;
    private ListView listCondition;
    private Toolbar tb;
    private SharedPreferences sharedPref;
    private MoveDBHelper dbHelper;
    /**
     * The three keys passed to every read and write here: edcid_login comes from shared
     * preferences, the other two from the launching intent, and they stay null if the intent has
     * no extras.
     */
    private String edcid_login, edcid, inventoryItemId;
    /**
     * Decides whether saving new entries also calls UpdateInventoryItemConditionsISO on the
     * database helper.
     */
    private Boolean isFromCompleted;
    private AdapterDamage adapterD;
    private AdapterLocation adapterC;
    private ItemDamageAdapter adapterL;
    /**
     * Selections kept as "code = name" strings: damages mirrors checked cells in gvCondition,
     * conditions mirrors checked cells in gvDamage. They must stay in step with each cell's
     * checked flag, which is why both are cleared whenever the grids are rebuilt with fresh,
     * unchecked items.
     */
    private List<String> damages,conditions;
    private EditText txtShipperNotes,txtDriverNotes;
    private final String TAG = "DamagesReportIso";
    /**
     * Filled by the background load from the notes cursor and copied into the text fields on the
     * first load only.
     */
    String shipperNotes = "", driverNotes = "";
    private InventoryFunctions inventoryFunctions;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_damages_inventory_report_iso);

        tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        ActionBar ab = getSupportActionBar();
        Objects.requireNonNull(ab);
        ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.InventoryColorPrimary));

        TextView tvTitle = (TextView)findViewById(getResources()
                .getIdentifier("action_bar_title", "id", getPackageName()));
        sharedPref = getApplicationContext().getSharedPreferences(getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
        dbHelper = new MoveDBHelper(getApplicationContext());

        Bundle extras = getIntent().getExtras();
        if (extras != null){
            inventoryItemId = extras.getString("itemId", "");
            edcid = extras.getString("edcid", "");
            isFromCompleted = extras.getBoolean("isFromCompleted", false);

        }

        // Falls back to an empty string when the preference has not been stored.
        edcid_login = sharedPref.getString("loginEDCID", "");

        gvDamage = findViewById(R.id.gvDamage);
        gvCondition = findViewById(R.id.gvCondition);
        deleteItem = findViewById(R.id.cancelItem);
        addItem = findViewById(R.id.addItem);
        addDamages = findViewById(R.id.addItemDamage);
        listCondition = findViewById(R.id.listSeletecItem);
        txtShipperNotes = findViewById(R.id.txtShipperNotes);
        txtDriverNotes = findViewById(R.id.txtDriverNotes);
        damages = new ArrayList<>();
        conditions = new ArrayList<>();


        inventoryFunctions = new InventoryFunctions(this);
        // gvDamage shows the damage location cells; a tap flips the cell's flag and adds or
        // removes its "code = name" string in conditions, then redraws so the text colour follows
        // the flag. Two cells with the same code and name produce the same string, and remove
        // drops only the first match.
        gvDamage.setOnItemClickListener((parent, view, position, id) -> {
            ItemDamage selectedItem = (ItemDamage) parent.getItemAtPosition(position);
            selectedItem.toggleChecked();
            String code = selectedItem.getDamageLocationCode();
            String name = selectedItem.getName();
            String code_name = code + " = " + name;
            if(selectedItem.isChecked())
                conditions.add(code_name);
            else
                conditions.remove(code_name);
            adapterD.notifyDataSetChanged();

        });

        // gvCondition shows the ISO damage code cells; the same toggle logic feeds the damages
        // list.
        gvCondition.setOnItemClickListener((parent, view, position, id) -> {

            itemLocation selectedItem = (itemLocation) parent.getItemAtPosition(position);
            selectedItem.toggleChecked();
            String code = selectedItem.getConditionCode();
            String name = selectedItem.getName();
            String code_name = code + " = " + name;

            if(selectedItem.isChecked())
                damages.add(code_name);
            else
                damages.remove(code_name);

            adapterC.notifyDataSetChanged();

        });

        // Only highlights a row; the delete button reads this position to choose the entry to
        // remove.
        listCondition.setOnItemClickListener((parent, view, position, id) -> {
            adapterL.setSelectedPosition(position);
            adapterL.notifyDataSetChanged();
        });


        deleteItem.setOnClickListener(this);
        addItem.setOnClickListener(this);
        addDamages.setOnClickListener(this);




        // First load; the three adapters are only created in onPostExecute, so until it finishes
        // the views have nothing to show or tap.
        new AsycnDamageList().execute();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancelItem:
                // selectedPosition is -1 until a row is tapped and goes back to -1 after every
                // reload, because onPostExecute builds a new list adapter.
                if(adapterL != null && adapterL.selectedPosition != -1){
                    ItemConditionsISO itemConditionsISO = (ItemConditionsISO) adapterL.getItem(adapterL.selectedPosition);
                    inventoryFunctions.deleteConditionsISO(edcid_login, edcid, itemConditionsISO.getId());
                    // Pending grid selections are dropped too, matching the reload that recreates
                    // every grid cell unchecked.
                    damages.clear();
                    conditions.clear();
                    new AsycnDamageList().execute();
                }else {
                    showMessage("damage location");
                }
                break;
            case R.id.addItem:
                // Both a damage and at least one location are required; the first missing one
                // decides which prompt is shown.
                if(damages.size() > 0){
                    if(conditions.size() > 0){
                        // Saves one entry per chosen damage, each with the same joined location
                        // text. Example: damages ["A = Alpha", "B = Beta"] and conditions ["1 =
                        // One", "2 = Two"] give two inserts, both with location "1 = One, 2 =
                        // Two".
                        for (int x = 0; x < damages.size(); x++) {

                            String damage = damages.get(x);
                            String location = "";
                            // The separator goes before every item except the first, so a single
                            // location yields just that string with no comma.
                            for(int y = 0; y < conditions.size(); y++){
                                if(y > 0)
                                    location += ", " + conditions.get(y);
                                else
                                    location += "" + conditions.get(y);
                            }

                            Log.d(TAG, damage + " " + location);

                            HashMap<String, String> hm = new HashMap<>();
                            hm.put("edcidLogin", edcid_login);
                            hm.put("edcid", edcid);
                            hm.put("inventoryItemId", inventoryItemId);
                            hm.put("damage", damage);
                            hm.put("location", location);

                            inventoryFunctions.insertInventoryItemConditionsISO(hm);
                        }

                        // The extra helper update for this item runs after all the inserts, and
                        // only when the screen was opened with isFromCompleted set to true.
                        if(isFromCompleted)
                            dbHelper.UpdateInventoryItemConditionsISO(edcid_login, edcid, inventoryItemId);

                        damages.clear();
                        conditions.clear();
                        new AsycnDamageList().execute();
                    }else{
                        showMessage("damage location");
                    }
                }else{
                    showMessage("damage");
                }
                break;
            case R.id.addItemDamage:
                // Saves whatever text is in the two note fields, then hands the launching intent
                // back with RESULT_OK; this is the only call to finish in the class.
                inventoryFunctions.updateInventoryIsoNotes(edcid_login,edcid,inventoryItemId,txtShipperNotes.getText().toString(),txtDriverNotes.getText().toString());
                setResult(RESULT_OK, getIntent());
                finish();
                break;
        }
    }

    /**
     * Empty override, so the back button leaves the screen open and the user has to close it
     * through the save button.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Shows a prompt ending in "Please select a " followed by the given noun; used when a required
     * selection is missing.
     */
    private void showMessage(String item){
        final AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(DamagesInventoryReportIsoActivity.this);

        alertDialog.setMessage("EDC-Movestar\u00AE"+"\n"+"Please select a "+ item);
        alertDialog.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

        final AlertDialog dialog = alertDialog.create();
        dialog.setOnShowListener( new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface arg0) {
                // The buttons can only be fetched once the dialog is shown, which is why the
                // colour is set in the show listener.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.RED);
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLUE);
            }
        });
        dialog.show();

    }


    /**
     * Grid cell for a damage location, built from ISODamageLocationItem; the loader sets both id
     * and code from the item's code and always passes "0" as the order. isChecked starts false on
     * each new instance.
     */
    private class ItemDamage{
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

        public boolean isChecked(){
            return isChecked;
        }
        public void toggleChecked(){
            isChecked = !isChecked;
        }
    }

    /**
     * Grid cell for an ISO damage code, with the same fields and toggle as ItemDamage; the loader
     * fills it from ISODamageItem.
     */
    private class itemLocation{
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

        public boolean isChecked(){
            return isChecked;
        }
        public void toggleChecked(){
            isChecked = !isChecked;
        }
    }

    /**
     * Backs gvDamage; rows reuse convertView and show "code = name", coloured by the checked flag
     * so the notifyDataSetChanged after a toggle repaints the choice.
     */
    private class AdapterDamage extends BaseAdapter{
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
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null)
                convertView = LayoutInflater.from(context).inflate(R.layout.item_damage, parent, false);

            TextView txtDamage = convertView.findViewById(R.id.txtDamageItem);
             // currentItem is overwritten on each getView call and only ever holds the last row
             // bound.
             currentItem = (ItemDamage) getItem(position);

            String code = currentItem.getDamageLocationCode();
            String name = currentItem.getName();
            String code_name = code + " = " + name;

            txtDamage.setText(code_name);
            if(currentItem.isChecked())
                txtDamage.setTextColor(getResources().getColor(R.color.colorAccent));
            else
                txtDamage.setTextColor(getResources().getColor(R.color.InventoryColorPrimaryDark));

            return convertView;
        }
    }

    /**
     * Backs gvCondition with the same row layout, text and colouring rules as AdapterDamage.
     */
    private class AdapterLocation extends BaseAdapter{
        private Context context;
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
            if (convertView == null)
                convertView = LayoutInflater.from(context).inflate(R.layout.item_damage, parent, false);

            TextView txtDamage = convertView.findViewById(R.id.txtDamageItem);
             currentLocation = (itemLocation) getItem(position);

            String code = currentLocation.getConditionCode();
            String name = currentLocation.getName();
            String code_name = code + " = " + name;

            txtDamage.setText(code_name);
            if(currentLocation.isChecked())
                txtDamage.setTextColor(getResources().getColor(R.color.colorAccent));
            else
                txtDamage.setTextColor(getResources().getColor(R.color.InventoryColorPrimaryDark));


            return convertView;
        }
    }

    /**
     * Loads everything the screen shows off the main thread and rebinds all three views when done.
     * Each run creates fresh cell objects, so every checked flag starts false; the callers in
     * onClick clear damages and conditions before starting one.
     */
    private class AsycnDamageList extends AsyncTask<Void, Void, HashMap<String,List>>{
        HashMap<String, List> map = new HashMap<>();
        List<itemLocation> itemLocations =  new ArrayList<>();
        List<ItemDamage> itemDamages =  new ArrayList<>();
        List<ItemConditionsISO> itemConditions = new ArrayList<>();


        @Override
        protected HashMap<String, List> doInBackground(Void... voids) {

            HashMap<String, String> hm = new HashMap<>();
            hm.put("edcidLogin", edcid_login);
            hm.put("edcid", edcid);
            hm.put("inventoryItemId", inventoryItemId);

            // The notes cursor is opened first and closed in the finally block below, after the
            // catalog and saved entry lookups have run.
            Cursor cursor = dbHelper.getInventoryItemISONotes(edcid_login,edcid,inventoryItemId);

            List<ISODamageItem> isoDamages = inventoryFunctions.getIsoDamages(edcid_login);
            List<ISODamageLocationItem> isoDamagesLocations = inventoryFunctions.getIsoDamagesLocations(edcid_login);

            // ISO damage codes go under the "conditions" key as itemLocation cells, which
            // onPostExecute binds to gvCondition.
            for (ISODamageItem item : isoDamages){
                String id = item.getCode();
                String name = item.getDisplayName();
                String conditionCode = item.getCode();
                String conditionOrder = "0";
                itemLocations.add(new itemLocation(id, name, conditionCode, conditionOrder));
            }
            map.put("conditions", itemLocations);

            // Damage locations go under the "damages" key as ItemDamage cells, which onPostExecute
            // binds to gvDamage.
            for (ISODamageLocationItem item : isoDamagesLocations){
                String id = item.getCode();
                String name = item.getDisplayName();
                String damageLocationCode = item.getCode();
                String damageLocarionOrder = "0";
                itemDamages.add(new ItemDamage(id, name, damageLocationCode, damageLocarionOrder));
            }

            map.put("damages", itemDamages);
            map.put("damages", itemDamages);

            // Saved entries for this item, bound to listCondition; their ids are what the delete
            // button passes back.
            itemConditions = inventoryFunctions.getInventoryItemConditionsISO(hm);
            map.put("listConditions", itemConditions);

            try {
                if(cursor != null){
                    if(cursor.getCount() > 0){
                        // Every matching row overwrites the two fields, so if several rows come
                        // back the last row's notes are the ones kept.
                        while(cursor.moveToNext()){
                            shipperNotes = cursor.getString(cursor.getColumnIndexOrThrow("shipperNotes"));
                            driverNotes = cursor.getString(cursor.getColumnIndexOrThrow("driverNotes"));

                        }
                    }
                }


            }catch (SQLiteException e){
                // An SQLite error while reading notes keeps the earlier note values and the map is
                // still returned, so the grids load anyway.
                e.printStackTrace();
            }finally {
                if (cursor != null && !cursor.isClosed())
                    cursor.close();
            }

            return map;
        }

        @Override
        protected void onPostExecute(HashMap<String, List> stringListHashMap) {
           // adapterL is null only before the first completed load, which is how the notes are
           // kept from overwriting text typed since then.
           boolean firstLoad = adapterL == null;
           // New adapters replace the old ones on every run, which also resets the list highlight
           // to none.
           adapterD = new AdapterDamage(DamagesInventoryReportIsoActivity.this, stringListHashMap.get("damages"));
           adapterC = new AdapterLocation(DamagesInventoryReportIsoActivity.this, stringListHashMap.get("conditions"));
           adapterL = new ItemDamageAdapter(DamagesInventoryReportIsoActivity.this, stringListHashMap.get("listConditions"));

            gvDamage.setAdapter(adapterD);
            gvCondition.setAdapter(adapterC);
            listCondition.setAdapter(adapterL);
            // The notes fields are written in doInBackground and read here after that has
            // finished. They are shown on the first load only, so later reloads keep typed notes.
            if (firstLoad) {
                txtShipperNotes.setText(shipperNotes);
                txtDriverNotes.setText(driverNotes);
            }


        }
    }


    /**
     * Backs listCondition with one row per saved entry, showing its damage and location text; the
     * row at selectedPosition gets a darker background, and -1 means no row is highlighted.
     */
    private class ItemDamageAdapter extends BaseAdapter {
        private Context context;
        private List<ItemConditionsISO> conditionsList;
        private ItemConditionsISO currentItem;
        private int selectedPosition = -1;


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

            if (convertView == null)
                convertView = LayoutInflater.from(context).inflate(R.layout.item_damage_condition, parent, false);

            currentItem = (ItemConditionsISO) getItem(position);

            TextView txtDamages = convertView.findViewById(R.id.txtDamageList);
            TextView txtCondition = convertView.findViewById(R.id.txtConditionList);
            RelativeLayout rl = convertView.findViewById(R.id.rl);

            String damage = currentItem.getDamage();
            String condition = currentItem.getConditions();

            txtDamages.setText(damage);
            txtCondition.setText(condition);

            // Every row is recoloured on each bind because convertView is reused and would
            // otherwise keep a previous row's highlight.
            if (position == selectedPosition)
                rl.setBackgroundColor(getResources().getColor(R.color.colorLineDark));
            else
                rl.setBackgroundColor(getResources().getColor(android.R.color.white));


            return convertView;
        }

        private void setSelectedPosition(int position){
            selectedPosition = position;
        }
    }
}
