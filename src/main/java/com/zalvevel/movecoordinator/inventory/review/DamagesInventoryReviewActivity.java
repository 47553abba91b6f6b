/*
 * Lets a user review and edit the damage records of one inventory item. Two grids of code tiles
 * are loaded from the database, and tapping tiles fills two string lists. The add button stores
 * one record for each tile selected in the condition grid, each carrying every tile selected in
 * the damage-location grid, joined by commas. Loading runs in an AsyncTask that reads both tile
 * sets, the item's saved records and its origin shipper notes, then installs fresh adapters on the
 * UI thread; every add or delete clears the selections and reloads. The save button writes the
 * notes and a YES/NO damage flag, returns a result and closes the screen.
 */
package com.zalvevel.movecoordinator.inventory.review;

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

/**
 * Handles clicks for the delete, add and save image buttons through the single onClick switch
 * below.
 */
public class DamagesInventoryReviewActivity extends AppCompatActivity implements View.OnClickListener {
    private SharedPreferences sharedPref;
    private InventoryFunctions inventoryFunctions;
    private MoveDBHelper dbHelper;
    private Toolbar tb;
    private GridView gvDamage, gvCondition;
    private AdapterDamage adapterDamage;
    private AdapterLocation adapterLocation;
    private ItemDamageAdapter adapterItemDamage;
    private ImageView deleteItem, addItem, addDamages;
    private ListView listCondition;
    private EditText txtShipperNotes;
    /**
     * Selection strings in the same "code = name" form the tiles display. damages is filled from
     * gvCondition taps and conditions from gvDamage taps. Each string is added when its tile
     * becomes checked and removed when it becomes unchecked, so the lists mirror the check marks
     * until a reload replaces the tiles.
     */
    private List<String> damages, conditions;
    private final String TAG = "DamagesReviewActivity";

    private String edcid, edcid_login, inventoryItemId;
    /**
     * shipperNotes is assigned by the loader on its background thread and read in onPostExecute;
     * itemCondition is the YES/NO flag recomputed on each save.
     */
    String shipperNotes = "", itemCondition = "NO";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_damages_inventory_review);

        tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        ActionBar ab = getSupportActionBar();
        // Throws NullPointerException if no support action bar was installed, rather than failing
        // later at setDisplayOptions.
        Objects.requireNonNull(ab);
        // setDisplayOptions(int) replaces every display flag, so only the custom view is shown.
        ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.InventoryColorPrimary));
        int resId = getResources().getIdentifier("action_bar_title", "id", getPackageName());
        TextView actionBarTitle = (TextView) findViewById(resId);

        //preferences
        sharedPref = getApplicationContext().getSharedPreferences(
                getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);

        dbHelper = new MoveDBHelper(getApplicationContext());

        // Without extras, inventoryItemId and edcid stay null and are passed as null to every
        // query and update below.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            inventoryItemId = bundle.getString("itemId", "");
            edcid = bundle.getString("edcid", "");
        }

        // The login id defaults to an empty string; the two tile sets are looked up by this value
        // alone.
        edcid_login = sharedPref.getString("loginEDCID", "");

        gvDamage = findViewById(R.id.gvDamage);
        gvCondition = findViewById(R.id.gvCondition);
        deleteItem = findViewById(R.id.cancelItem);
        addItem = findViewById(R.id.addItem);
        addDamages = findViewById(R.id.addItemDamage);
        listCondition = findViewById(R.id.listSeletecItem);
        txtShipperNotes = findViewById(R.id.txtShipperNotes);

        inventoryFunctions = new InventoryFunctions(this);
        damages = new ArrayList<>();
        conditions = new ArrayList<>();

        // The check flag lives on the tile object held in the adapter's list, so it survives view
        // recycling, and notifyDataSetChanged redraws the colors. Example: tapping a tile with
        // code "A" and name "Dent" adds "A = Dent" to conditions; a second tap removes that equal
        // string.
        gvDamage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ItemDamage itemD = (ItemDamage)parent.getItemAtPosition(position);
                itemD.toggleChecked();

                String name = itemD.getDamageLocationCode() + " = " + itemD.getName();

                if(itemD.isChecked){
                    conditions.add(name);
                }else{
                    conditions.remove(name);
                }
                adapterDamage.notifyDataSetChanged();
            }
        });

        // Same toggle as above, but these tiles feed the damages list, which the add button turns
        // into one record per entry.
        gvCondition.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                itemLocation location = (itemLocation)parent.getItemAtPosition(position);
                location.toggleChecked();

                String name = location.getConditionCode() + " = " + location.getName();

                if(location.isChecked){
                    damages.add(name);
                }else{
                    damages.remove(name);
                }
                adapterLocation.notifyDataSetChanged();
            }
        });

        // Only marks and highlights the row; nothing is removed until the delete button reads the
        // stored position.
        listCondition.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapterItemDamage.setSelectedPosition(position);
                adapterItemDamage.notifyDataSetChanged();
            }
        });


        deleteItem.setOnClickListener(this);
        addItem.setOnClickListener(this);
        addDamages.setOnClickListener(this);

        // First load; later loads are started from onClick after each add or delete.
        new AsycnDamageList().execute();
    }

    /**
     * A new task instance is created for each load, so its lists start empty each time. The map
     * keys "conditions", "damages" and "listConditions" must match the keys read in onPostExecute.
     */
    private class AsycnDamageList extends AsyncTask<Void, Void, HashMap<String, List>> {
        HashMap<String, List> map = new HashMap<>();
        List<itemLocation> itemLocations = new ArrayList<>();
        List<ItemDamage> itemDamages = new ArrayList<>();
        List<ItemConditions> itemConditions = new ArrayList<>();
        @Override
        protected HashMap<String, List> doInBackground(Void... voids) {
            // These three keys are what getInventoryItemConditions receives; the save path builds
            // the same key set again.
            HashMap<String, String> map2 = new HashMap<>();
            map2.put("edcidLogin", edcid_login);
            map2.put("edcid", edcid);
            map2.put("inventoryItemId", inventoryItemId);
            // This cursor is opened first but read last, after the other three lists are built. It
            // is closed in the finally block below.
            Cursor cursorItem = dbHelper.getShipperOriginNotes(edcid_login, edcid, inventoryItemId);

            // A null cursor leaves the list empty and the grid blank. getColumnIndexOrThrow throws
            // IllegalArgumentException for a missing column, which nothing here catches.
            Cursor cursor = dbHelper.getItemConditions(edcid_login);
            if(cursor != null){
                while(cursor.moveToNext()){
                    String id = cursor.getString(cursor.getColumnIndexOrThrow("ID"));
                    String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    String conditionCode = cursor.getString(cursor.getColumnIndexOrThrow("conditionCode"));
                    String conditionOrder = cursor.getString(cursor.getColumnIndexOrThrow("conditionOrder"));
                    itemLocations.add(new itemLocation(id, name, conditionCode, conditionOrder));
                }
                cursor.close();
            }
            map.put("conditions", itemLocations);

            //get damage locations
            Cursor cursor2 = dbHelper.getDamageLocation(edcid_login);
            if(cursor2 != null){
                while(cursor2.moveToNext()){
                    String id = cursor2.getString(cursor2.getColumnIndexOrThrow("ID"));
                    String name = cursor2.getString(cursor2.getColumnIndexOrThrow("name"));
                    String damageLocationCode = cursor2.getString(cursor2.getColumnIndexOrThrow("damageLocationCode"));
                    String damageLocationOrder = cursor2.getString(cursor2.getColumnIndexOrThrow("damageLocationOrder"));
                    itemDamages.add(new ItemDamage(id, name, damageLocationCode, damageLocationOrder));
                }
                cursor2.close();
            }
            map.put("damages", itemDamages);

            //get saved damages and locations
            Cursor cursor3 = dbHelper.getInventoryItemConditions(map2);
            if(cursor3 != null){
                while(cursor3.moveToNext()){
                    String id = cursor3.getString(cursor3.getColumnIndexOrThrow("id"));
                    String damage = cursor3.getString(cursor3.getColumnIndexOrThrow("damage"));
                    String location = cursor3.getString(cursor3.getColumnIndexOrThrow("location"));
                    itemConditions.add(new ItemConditions(id, damage, location));
                }
                cursor3.close();
            }
            map.put("listConditions", itemConditions);
            try{
                // The loop keeps the last row's value. With zero rows shipperNotes keeps whatever
                // it held before, initially an empty string. Only SQLiteException is caught here.
                if(cursorItem != null && cursorItem.getCount()>0){
                    while(cursorItem.moveToNext()){
                        shipperNotes = cursorItem.getString(cursorItem.getColumnIndexOrThrow("shipperNotesOrigin"));
                    }
                }
            }catch(SQLiteException e){
                e.printStackTrace();
            }finally{
                if(cursorItem != null && !cursorItem.isClosed()){
                    cursorItem.close();
                }
            }
            return map;
        }

        @Override
        protected void onPostExecute(HashMap<String, List> result) {
            // adapterItemDamage is null only until the first onPostExecute assigns it, so the
            // notes box is filled once. On later reloads the text the user has typed is kept
            // instead of being overwritten by the stored notes.
            boolean firstLoad = adapterItemDamage == null;
            // New adapters wrap new tile objects whose check flags start false, and the record
            // list's selected position starts at -1 again. This is why both selection lists are
            // cleared before every reload.
            adapterDamage = new AdapterDamage(DamagesInventoryReviewActivity.this, result.get("damages"));
            adapterLocation = new AdapterLocation(DamagesInventoryReviewActivity.this, result.get("conditions"));
            adapterItemDamage = new ItemDamageAdapter(DamagesInventoryReviewActivity.this, result.get("listConditions"));
            gvDamage.setAdapter(adapterDamage);
            gvCondition.setAdapter(adapterLocation);
            listCondition.setAdapter(adapterItemDamage);
            if (firstLoad) {
                txtShipperNotes.setText(shipperNotes);
            }

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.cancelItem:
                // adapterItemDamage is null before the first load finishes, and selectedPosition
                // is -1 until a row is tapped; either case only shows the prompt.
                if(adapterItemDamage != null && adapterItemDamage.selectedPosition != -1){
                    ItemConditions itemDamage = (ItemConditions)adapterItemDamage.getItem(adapterItemDamage.selectedPosition);
                    String id = itemDamage.getId();
                    //delete selected item damage
                    dbHelper.deleteConditions(edcid_login, edcid, id);
                    // Clearing here keeps the lists consistent with the unchecked tiles the reload
                    // will build.
                    damages.clear();
                    conditions.clear();
                    //refresh list
                    new AsycnDamageList().execute();
                }else{
                    showMessage("damage location");
                }
                break;

            case R.id.addItem:
                // damages is checked first, so with nothing selected at all the prompt asks for a
                // damage; with only damages selected it asks for a damage location.
                if(damages.size() > 0){
                    if(conditions.size() > 0){
                        // Example: damages ["A = x", "B = y"] and conditions ["1 = p", "2 = q"]
                        // insert two rows, damage "A = x" and damage "B = y", each with location
                        // "1 = p, 2 = q". The joined string is rebuilt identically on every pass.
                        for(int i = 0; i < damages.size(); i++){
                            String damage = damages.get(i);
                            String locations = "";

                            for(int quote = 0; quote < conditions.size(); quote++){
                                if(quote > 0){
                                    locations += ", " + conditions.get(quote);
                                }else{
                                    locations += conditions.get(quote);
                                }
                            }

                            Log.d(TAG, damage + " " + locations);

                            HashMap<String, String> map = new HashMap<>();
                            map.put("edcidLogin", edcid_login);
                            map.put("edcid", edcid);
                            map.put("inventoryItemId", inventoryItemId);
                            map.put("damage", damage);
                            map.put("location", locations);
                            dbHelper.insertInventoryItemConditions(map);
                        }

                        // Runs once after all inserts, and only when at least one row was
                        // inserted.
                        dbHelper.UpdateInventoryItemConditions(edcid_login, edcid, inventoryItemId);
                        // The selections are cleared here and after a delete. The reload that follows builds new
                        // tile objects, so every check mark starts off again.
                        damages.clear();
                        conditions.clear();
                        //refresh list
                        new AsycnDamageList().execute();
                    }else{
                        showMessage("damage location");
                    }
                }else{
                    showMessage("damage");
                }
                break;

            case R.id.addItemDamage:
                // The flag resets to NO and becomes YES whenever the helper returns a non-null
                // cursor; the cursor's rows are not read before it is closed.
                itemCondition = "NO";

                HashMap<String, String> map3 = new HashMap<>();
                map3.put("edcidLogin", edcid_login);
                map3.put("edcid", edcid);
                map3.put("inventoryItemId", inventoryItemId);

                Cursor cursor3 = dbHelper.getInventoryItemConditions(map3);
                if(cursor3 != null){
                    itemCondition = "YES";
                    cursor3.close();
                }

                // Notes are written from the current text box on every save, whether edited or
                // not, before the damage flag update.
                inventoryFunctions.updateInventoryOriginNotes(
                        edcid_login,
                        edcid,
                        inventoryItemId,
                        txtShipperNotes.getText().toString()
                );

                inventoryFunctions.updateInventoryDamages(
                        edcid_login,
                        edcid,
                        inventoryItemId,
                        itemCondition
                );

                // The launching intent, extras included, is handed back with RESULT_OK before the
                // activity finishes.
                setResult(RESULT_OK, getIntent());
                finish();

                break;
        }
    }

    private void showMessage(String msg){
        // msg completes the sentence "Please select a ...", e.g. "damage" or "damage location".
        // The OK handler is empty because pressing a dialog button already dismisses it.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Relocator\u00AE" + "\n" + "Please select a " + msg);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        final AlertDialog dialog = builder.create();

        // Button colors are set in the show listener because the dialog's buttons are only
        // available once it has been shown.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED);
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLUE);
            }
        });
        dialog.show();
    }

    /**
     * Not calling super means a back press never finishes the activity, so the save button's
     * finish() is what returns a result to the caller.
     */
    @Override
    public void onBackPressed() {
        // back navigation is disabled on this screen
    }

    /**
     * Renders the damage-location tiles of gvDamage. The label uses the same "code = name" form
     * that the tap handler stores, which lets remove() find the entry again.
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
            return this.list.size();
        }

        @Override
        public Object getItem(int position) {
            return this.list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled views are reused, so text and color are set on every call rather than only
            // after inflation.
            if(convertView == null){
                convertView = LayoutInflater.from(this.context).inflate(R.layout.item_damage, parent, false);
            }

            TextView txt = convertView.findViewById(R.id.txtDamageItem);
            this.currentItem = (ItemDamage) this.getItem(position);
            String code = currentItem.getDamageLocationCode();
            String name = currentItem.getName();


            txt.setText(code + " = " + name);
            // Checked tiles use the accent color and unchecked tiles the dark inventory color;
            // this color is the only sign of selection.
            if(currentItem.isChecked()){
                txt.setTextColor(getResources().getColor(R.color.colorAccent));
            }else{
                txt.setTextColor(getResources().getColor(R.color.InventoryColorPrimaryDark));
            }
            return convertView;
        }
    }

    /**
     * Renders the condition tiles of gvCondition with the same tile layout and coloring as
     * AdapterDamage.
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
            return this.list.size();
        }

        @Override
        public Object getItem(int position) {
            return this.list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if(convertView == null){
                convertView = LayoutInflater.from(this.context).inflate(R.layout.item_damage, parent, false);
            }

            TextView txt = convertView.findViewById(R.id.txtDamageItem);
            this.currentLocation = (itemLocation) this.getItem(position);
            String code = currentLocation.getConditionCode();
            String name = currentLocation.getName();


            txt.setText(code + " = " + name);
            if(currentLocation.isChecked()){
                txt.setTextColor(getResources().getColor(R.color.colorAccent));
            }else{
                txt.setTextColor(getResources().getColor(R.color.InventoryColorPrimaryDark));
            }
            return convertView;
        }
    }

    /**
     * Backs the list of saved records. selectedPosition is -1 for no selection and is written from
     * the activity's row click.
     */
    private class ItemDamageAdapter extends BaseAdapter {
        private Context context;
        private List<ItemConditions> conditionsList;
        private ItemConditions currentItem;
        private int selectedPosition = -1;

        public ItemDamageAdapter(Context context, List<ItemConditions> conditionsList) {
            this.context = context;
            this.conditionsList = conditionsList;
        }

        @Override
        public int getCount() {
            return this.conditionsList.size();
        }

        @Override
        public Object getItem(int position) {
            return this.conditionsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if(convertView == null){
                convertView = LayoutInflater.from(this.context).inflate(R.layout.item_damage_condition, parent, false);
            }
            this.currentItem = (ItemConditions) this.getItem(position);
            TextView txtDamage = convertView.findViewById(R.id.txtDamageList);
            TextView txtLocations = convertView.findViewById(R.id.txtConditionList);

            RelativeLayout rl = convertView.findViewById(R.id.rl);

            String damage = this.currentItem.getDamage();
            String location = this.currentItem.getConditions();

            txtDamage.setText(damage);
            txtLocations.setText(location);

            // Exactly one row, the selected one, gets the dark background; every other row is
            // reset to white, since recycled views may carry an old highlight.
            if (position == this.selectedPosition) {
                rl.setBackgroundColor(getResources().getColor(R.color.colorLineDark));
            } else {
                rl.setBackgroundColor(getResources().getColor(android.R.color.white));
            }

            return convertView;
        }

        private void setSelectedPosition(int pos){
            this.selectedPosition = pos;
        }

    }

    /**
     * One damage-location tile; isChecked starts false and changes only through toggleChecked.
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

        public boolean isChecked(){
            return this.isChecked;
        }

        public void toggleChecked(){
            this.isChecked = !this.isChecked;
        }
    }

    /**
     * One condition tile, with the same toggle behavior as ItemDamage.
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

        public boolean isChecked(){
            return this.isChecked;
        }

        public void toggleChecked(){
            this.isChecked = !this.isChecked;
        }
    }

    /**
     * One saved record; conditions holds the stored location string, which may list several tiles
     * joined by ", ", and id is what the delete button passes to deleteConditions.
     */
    private class ItemConditions{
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
