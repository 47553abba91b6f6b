/*
 * Lets the user attach ISO damage entries to one inventory item, review the saved entries and then
 * save shipper notes before closing. AsycnDamageList loads the two ISO catalogues, the item's
 * saved condition rows and the stored notes off the main thread, then rebuilds three adapters.
 * Taps in the two grids toggle entries in the shared selection lists damages and conditions, which
 * onClick turns into inserted rows. After each insert or delete both lists are cleared and the
 * loader runs again, so fresh unchecked grid rows match the emptied selections. The addItemDamage
 * button writes notes and a YES/NO flag, returns RESULT_OK and finishes.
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
import com.zalvevel.movecoordinator.inventory.iso.ItemConditionsISO;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.utilities.inventory_functions.ISODamageItem;
import com.zalvevel.movecoordinator.utilities.inventory_functions.ISODamageLocationItem;
import com.zalvevel.movecoordinator.utilities.inventory_functions.InventoryFunctions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Serves as the click listener for the three toolbar icons, and onClick dispatches on the view id.
 */
public class DamagesInventoryReviewIsoActivity extends AppCompatActivity implements View.OnClickListener {
    private final String TAG = "DamagesReviewIsoAct";
    private Toolbar tb;
    private SharedPreferences sharedPref;
    private MoveDBHelper dbHelper;

    private String inventoryItemId;
    private String edcid;
    private String edcid_login;

    private GridView gvDamage;
    private GridView gvCondition;
    private ListView listCondition;
    private EditText txtShipperNotes;

    private ImageView deleteItem;
    private ImageView addItem;
    private ImageView addDamages;
    private AdapterDamage adapterD;
    private AdapterLocation adapterC;
    private InventoryFunctions inventoryFunctions;

    /**
     * Holds "code = name" strings for the rows checked in gvCondition, which shows the entries
     * built from getIsoDamages.
     */
    private List<String> damages;
    /**
     * Holds "code = name" strings for the rows checked in gvDamage, which shows the entries built
     * from getIsoDamagesLocations.
     */
    private List<String> conditions;
    private ItemDamageAdapter adapterL;
    /**
     * Filled by the background loader with the last stored notes value and shown only on the first
     * load.
     */
    String shipperNotes = "";
    /**
     * Recomputed on each save as "YES" when the item has at least one stored condition row,
     * otherwise "NO".
     */
    String itemCondition = "NO";




    /**
     * Reads the item keys, wires the grids, list and buttons, and starts the first background
     * load; the adapters are still null until that load finishes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_damages_inventory_review_iso);


        tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);

        ActionBar actionBar = getSupportActionBar();
        // Throws at once if the theme supplies no action bar, rather than failing later on
        // setDisplayOptions.
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.InventoryColorPrimary));


        TextView toolHeader = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));


        sharedPref = getApplicationContext().getSharedPreferences(getString(R.string.app_preferences_filename), MODE_PRIVATE);
        dbHelper = new MoveDBHelper(getApplicationContext());

        Bundle bundle = getIntent().getExtras();
        // Without extras, inventoryItemId and edcid stay null and are passed as null to every
        // query and insert below.
        if (bundle != null) {
            inventoryItemId = bundle.getString("itemId", "");
            edcid = bundle.getString("edcid", "");
        }


        // Falls back to an empty string when no login id has been stored.
        edcid_login = sharedPref.getString("loginEDCID", "");


        gvDamage = findViewById(R.id.gvDamage);
        gvCondition = findViewById(R.id.gvCondition);

        deleteItem = findViewById(R.id.cancelItem);
        addItem = findViewById(R.id.addItem);
        addDamages = findViewById(R.id.addItemDamage);

        listCondition = findViewById(R.id.listSeletecItem);

        txtShipperNotes = findViewById(R.id.txtShipperNotes);


        inventoryFunctions = new InventoryFunctions(DamagesInventoryReviewIsoActivity.this);

        damages = new ArrayList<>();
        conditions = new ArrayList<>();


        // A tap flips the row's checked flag and keeps conditions in step with it: "code = name"
        // is appended on check and its first equal copy removed on uncheck.
        gvDamage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                ItemDamage damage = (ItemDamage) adapterView.getItemAtPosition(position);
                damage.toggleChecked();
                String location = damage.getDamageLocationCode() + " = " + damage.getName();
                if (damage.isChecked()) {
                    conditions.add(location);

                } else {
                    conditions.remove(location);
                }


                // Redraws the grid so the checked row switches to the accent colour.
                adapterD.notifyDataSetChanged();

            }
        });


        // Mirrors the gvDamage handler, but here the toggled strings go into damages.
        gvCondition.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                itemLocation damage = (itemLocation) adapterView.getItemAtPosition(position);
                damage.toggleChecked();
                String item = damage.getConditionCode() + " = " + damage.getName();
                if (damage.isChecked()) {
                    damages.add(item);
                } else {
                    damages.remove(item);
                }


                adapterC.notifyDataSetChanged();


            }
        });


        // A tap only marks the row for the delete button; nothing is removed until cancelItem is
        // pressed.
        listCondition.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                adapterL.setSelectedPosition(i);
                adapterL.notifyDataSetChanged();
            }
        });


        deleteItem.setOnClickListener(this);
        addItem.setOnClickListener(this);
        addDamages.setOnClickListener(this);


        // Runs the first load; notes are copied into the text box only on this run.
        new AsycnDamageList().execute();


    }

    /**
     * Only the three registered ids reach this switch; any other view falls through with no
     * effect.
     */
    @Override
    public void onClick(View v) {

        HashMap<String, String> map;
        switch (v.getId()) {
            case R.id.addItem:
                // Requires at least one entry in damages and one in conditions, otherwise a dialog
                // names the missing choice.
                if (damages.size() > 0) {
                    if (conditions.size() > 0) {
                        // One row is inserted per entry in damages, and every row gets the same
                        // comma-joined conditions string. For example damages ["A = a", "B = b"]
                        // and conditions ["1 = x", "2 = y"] give two rows, both with location "1 =
                        // x, 2 = y".
                        for (int i = 0; i < damages.size(); i++) {
                            String damage = damages.get(i);
                            String cond = "";
                            // The join is rebuilt on each outer pass although it never changes, so
                            // a separator is added only before the second and later entries.
                            for (int j = 0; j < conditions.size(); j++) {
                                if (j > 0) {
                                    cond = cond + ", " + conditions.get(j);
                                } else {
                                    cond = cond + conditions.get(j);
                                }
                            }

                            Log.d(TAG, damage + " " + cond);

                            map = new HashMap<>();

                            map.put("edcidLogin", edcid_login);
                            map.put("edcid", edcid);
                            map.put("inventoryItemId", inventoryItemId);
                            map.put("damage", damage);
                            map.put("location", cond);


                            inventoryFunctions.insertInventoryItemConditionsISO(map);


                        }

                        // Runs once after all inserts for this item, not once per row.
                        dbHelper.UpdateInventoryItemConditionsISO(edcid_login, edcid, inventoryItemId);

                        // Clearing before the reload matters: the reload builds new unchecked grid
                        // rows, so stale strings left here would be saved with the next add.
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
            // Deletes the one row highlighted in the saved list, looked up by the id of its
            // ItemConditionsISO.
            case R.id.cancelItem:
                // selectedPosition is -1 until a row is tapped and goes back to -1 whenever a
                // reload makes a new adapter, so a second press without a new tap shows the
                // dialog.
                if (adapterL != null && adapterL.selectedPosition != -1) {
                    ItemConditionsISO itemConditionsISO = (ItemConditionsISO) adapterL.getItem(adapterL.selectedPosition);
                    String itemId = itemConditionsISO.getId();
                    inventoryFunctions.deleteConditionsISO(edcid_login, edcid, itemId);

                    damages.clear();
                    conditions.clear();

                    // Reloads so the deleted row disappears and the selection resets.
                    new AsycnDamageList().execute();

                } else {
                    showMessage("damage location");
                }
                break;
            // Saves and closes the screen; this is the only path in this class that calls finish.
            case R.id.addItemDamage:
                itemCondition = "NO";

                map = new HashMap<>();
                map.put("edcidLogin", edcid_login);
                map.put("edcid", edcid);
                map.put("inventoryItemId", inventoryItemId);
                // Only the count of stored condition rows is used, to choose the flag.
                Cursor itemConditions = dbHelper.getInventoryItemConditionsISO(map);
                try {

                    if (itemConditions != null && itemConditions.getCount() > 0) {
                        itemCondition = "YES";
                    }
                } catch (SQLiteException e) {
                    e.printStackTrace();
                } finally {
                    // The cursor is closed in finally so it is released even when the query
                    // throws.
                    if (itemConditions != null && !itemConditions.isClosed())
                        itemConditions.close();
                }
                // Notes are written from whatever is in the text box now, including edits made
                // since the first load.
                inventoryFunctions.updateInventoryOriginIsoNotes(edcid_login, edcid, inventoryItemId, txtShipperNotes.getText().toString());
                inventoryFunctions.updateInventoryIsoDamages(edcid_login, edcid, inventoryItemId, itemCondition);


                // Returns the incoming intent unchanged as the result data.
                setResult(RESULT_OK, getIntent());

                finish();

                break;
        }
    }


    /**
     * Shows a one-button alert that says "Please select a " followed by the given title.
     */
    private void showMessage(String title) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage("EDC-Movestar®" + '\n' + "Please select a " + title);


        dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });


        final AlertDialog dialogFinal = dialog.create();
        // Button colours are set in onShow because AlertDialog creates its buttons only once the
        // dialog is shown.
        dialogFinal.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                dialogFinal.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.RED);
                dialogFinal.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLUE);
            }
        });

        dialogFinal.show();


    }


    /**
     * Lists the item's saved condition rows and highlights the one picked for deletion.
     */
    private class ItemDamageAdapter extends BaseAdapter {

        private Context context;
        private List<ItemConditionsISO> conditionsList;
        private ItemConditionsISO currentItem;
        /**
         * -1 means no row is chosen; any other value is the index into conditionsList.
         */
        private int selectedPosition = -1;

        public ItemDamageAdapter(Context ctx, List<ItemConditionsISO> list) {
            context = ctx;
            conditionsList = list;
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
        public View getView(int i, View view, ViewGroup viewGroup) {


            // Recycled rows are reused, so every branch below resets both texts and the background
            // to avoid leftovers from an earlier row.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_damage_condition, viewGroup, false);
            }


            currentItem = (ItemConditionsISO) getItem(i);

            TextView txtDamage = view.findViewById(R.id.txtDamageList);
            TextView txtConditions = view.findViewById(R.id.txtConditionList);
            RelativeLayout rl = view.findViewById(R.id.rl);

            String damage = currentItem.getDamage();
            String conditions = currentItem.getConditions();

            txtDamage.setText(damage);
            txtConditions.setText(conditions);


            // Only the chosen row gets the dark background; all others are explicitly set back to
            // white.
            if (i == selectedPosition) {
                rl.setBackgroundColor(getResources().getColor(R.color.colorLineDark));
            } else {
                rl.setBackgroundColor(getResources().getColor(android.R.color.white));

            }


            return view;
        }

        private void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }
    }


    /**
     * Renders the entries built from getIsoDamagesLocations as "code = name", tinted by checked
     * state.
     */
    private class AdapterDamage extends BaseAdapter {

        private Context context;
        private List<ItemDamage> list;
        private ItemDamage currentItem;

        public AdapterDamage(Context ctx, List<ItemDamage> lst) {
            context = ctx;
            list = lst;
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

            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_damage, viewGroup, false);
            }
            TextView name = view.findViewById(R.id.txtDamageItem);
            currentItem = (ItemDamage) getItem(i);

            String item = currentItem.getDamageLocationCode() + " = " + currentItem.getName();
            name.setText(item);


            // Both colours are set each time because recycled views keep the previous row's
            // colour.
            if (currentItem.isChecked()) {
                name.setTextColor(getResources().getColor(R.color.colorAccent));
            } else {
                name.setTextColor(getResources().getColor(R.color.InventoryColorPrimaryDark));
            }


            return view;
        }
    }


    /**
     * Same rendering as AdapterDamage, but for the entries built from getIsoDamages, and it reuses
     * the same row layout.
     */
    private class AdapterLocation extends BaseAdapter {

        private Context context;
        private List<itemLocation> list;
        private itemLocation currentLocation;

        public AdapterLocation(Context ctx, List<itemLocation> lst) {
            context = ctx;
            list = lst;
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

            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_damage, viewGroup, false);
            }
            TextView name = view.findViewById(R.id.txtDamageItem);
            currentLocation = (itemLocation) getItem(i);

            String item = currentLocation.getConditionCode() + " = " + currentLocation.getName();
            name.setText(item);


            if (currentLocation.isChecked()) {
                name.setTextColor(getResources().getColor(R.color.colorAccent));
            } else {
                name.setTextColor(getResources().getColor(R.color.InventoryColorPrimaryDark));
            }


            return view;
        }
    }


    /**
     * Grid row for the gvDamage grid; its checked flag lives only as long as this object, so a
     * reload that builds new instances resets it.
     */
    private class ItemDamage {
        private String id;
        private String name;
        private String damageLocationCode;
        private String damageLocarionOrder;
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

        /**
         * Flipped by the grid click handler, which then adds or removes the matching string in
         * conditions.
         */
        public void toggleChecked() {
            isChecked = !isChecked;
        }
    }



    /**
     * Grid row for the gvCondition grid, with the same toggle behaviour as ItemDamage but feeding
     * damages.
     */
    private class itemLocation {
        private String id;
        private String name;
        private String conditionCode;
        private String conditionOrder;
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
            isChecked = !isChecked;
        }
    }


    /**
     * Does all database reads off the main thread and hands three lists back through a map keyed
     * "damages", "conditions" and "listConditions", which onPostExecute reads.
     */
    private class AsycnDamageList extends AsyncTask<Void, Void, HashMap<String, List>> {
        /**
         * Each run is a new task instance, so these lists start empty every time.
         */
        HashMap<String, List> map = new HashMap<>();

        List<itemLocation> itemLocations = new ArrayList<>();
        List<ItemDamage> itemDamages = new ArrayList<>();
        List<ItemConditionsISO> itemConditions = new ArrayList<>();

        @Override
        protected HashMap<String, List> doInBackground(Void... voids) {


            HashMap<String, String> itemMap = new HashMap<>();
            itemMap.put("edcidLogin", edcid_login);
            itemMap.put("edcid", edcid);
            itemMap.put("inventoryItemId", inventoryItemId);
            // Notes are read through a separate cursor that is consumed and closed after the
            // catalogues are built.
            Cursor shipper_origin_notes_iso = dbHelper.getShipperOriginNotesIso(edcid_login, edcid, inventoryItemId);

            List<ISODamageItem> list1 = inventoryFunctions.getIsoDamages(edcid_login);
            List<ISODamageLocationItem> list2 = inventoryFunctions.getIsoDamagesLocations(edcid_login);


            // Each ISO damage yields an itemLocation whose id and code are both the catalogue
            // code, with order fixed at "0".
            for (ISODamageItem damageItem : list1) {
                String id = damageItem.getCode();
                String section = damageItem.getDisplayName();
                String location = damageItem.getCode();


                itemLocations.add(new itemLocation(id, section, location, "0"));
            }

            map.put("conditions", itemLocations);


            // Each ISO damage location yields an ItemDamage built the same way.
            for (ISODamageLocationItem locationItem : list2) {
                String id = locationItem.getCode();
                String section = locationItem.getDisplayName();
                String location = locationItem.getCode();


                itemDamages.add(new ItemDamage(id, section, location, "0"));
            }

            map.put("damages", itemDamages);

            map.put("damages", itemDamages);


            // The item's stored condition rows are looked up with the same three keys used when
            // they were inserted.
            itemConditions = inventoryFunctions.getInventoryItemConditionsISO(itemMap);

            map.put("listConditions", itemConditions);


            try {

                if (shipper_origin_notes_iso != null && shipper_origin_notes_iso.getCount() > 0) {
                    // When several rows match, the last row's notes overwrite the earlier ones.
                    while (shipper_origin_notes_iso.moveToNext()) {
                        shipperNotes = shipper_origin_notes_iso.getString(shipper_origin_notes_iso.getColumnIndexOrThrow("shipperNotesOrigin"));
                    }
                }
            } catch (SQLiteException e) {
                e.printStackTrace();
            } finally {
                if (shipper_origin_notes_iso != null && !shipper_origin_notes_iso.isClosed())
                    shipper_origin_notes_iso.close();
            }


            return map;
        }

        @Override
        protected void onPostExecute(HashMap<String, List> map) {


            // Must be read before adapterL is replaced below, because a non-null adapter marks a
            // reload.
            boolean firstLoad = adapterL == null;
            adapterD = new AdapterDamage(DamagesInventoryReviewIsoActivity.this, map.get("damages"));
            adapterC = new AdapterLocation(DamagesInventoryReviewIsoActivity.this, map.get("conditions"));
            // New adapters are created on each run, which drops every checkmark and the list
            // selection.
            adapterL = new ItemDamageAdapter(DamagesInventoryReviewIsoActivity.this, map.get("listConditions"));


            gvDamage.setAdapter(adapterD);
            gvCondition.setAdapter(adapterC);
            listCondition.setAdapter(adapterL);


            // On reloads the text box keeps whatever the user typed, so an add or delete does not
            // undo unsaved edits.
            if (firstLoad) {
                txtShipperNotes.setText(shipperNotes);
            }

        }
    }


    /**
     * Back is ignored, so the screen can only be left through the save button, which writes notes
     * and the damage flag first.
     */
    @Override
    public void onBackPressed() {
        //Do nothing
    }
}
