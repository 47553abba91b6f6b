/*
 * Shows the selected warehouse's shipments from the local database, either for a date range
 * (preset or custom) or, for the storages list, without any date range, and lets the user narrow
 * the list by name or reference text. onCreate reads session values from preferences and the
 * "transaction" and "type" intent extras, wires the listeners and starts a LoadShipment task for
 * "Today". Choosing an entry in the filter bar starts a new LoadShipment task. "Other" instead
 * opens showDatePicker, which stores SDate and EDate in activity fields that the task later reads
 * on its background thread. Each finished task replaces shipmentAdapter, and tapping a row opens
 * ReceiveActivity for that shipment.
 */
package com.zalvevel.movecoordinator.warehouse;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.utilities.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Implements View.OnClickListener so that onClick handles taps on the filter bar; rl1 and rl2 both
 * use this listener, but only rl_rs_1 has a branch in onClick.
 */
public class ReceiveShipmentsActivity extends AppCompatActivity implements View.OnClickListener{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the orientation locked, rotating the device does not recreate the activity, so a
        // running LoadShipment task and the chosen filter are kept.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_receive_shipments);
        tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        // Only custom display is enabled, so the action bar does not draw its own title; the
        // visible title is the TextView found below, which is filled in once typeList is known.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.WarehouseBar));
        // Looks the title view up by resource name at runtime; its text is set after the extras
        // are read, to "IN STORAGE" or to typeList in upper case.
        TextView tv = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        Drawable dImage = ContextCompat.getDrawable(ReceiveShipmentsActivity.this, R.drawable.ic_left_white);
        tb.setTitle("");
        tb.setNavigationIcon(dImage);
        // setSupportActionBar is called again after the empty title and the back icon have been
        // applied to the toolbar.
        setSupportActionBar(tb);

        // The application context is used for preferences and the DB helper, so neither holds a
        // reference to this activity.
        context = getApplicationContext();
        sharedPref = context.getSharedPreferences(getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
        dbHelper = new MoveDBHelper(getApplicationContext());
        editor = sharedPref.edit();

        edt = (EditText) findViewById(R.id.edtSearch);
        imgSearch = (ImageView) findViewById(R.id.imgSearch);
        imgSelected = (ImageView) findViewById(R.id.imgSelected);
        txtFilter = (TextView) findViewById(R.id.txtFilterSelected);
        listFilter = (ListView) findViewById(R.id.listFilters);
        listShipments = (ListView) findViewById(R.id.listShipments);
        rl1 = (RelativeLayout) findViewById(R.id.rl_rs_1);
        rl2 = (RelativeLayout) findViewById(R.id.rl_rs_2);

        // Missing preference keys give null for the strings and 0 for coordinatorType.
        loginId = sharedPref.getString("loginId", null);
        coordinatorType = sharedPref.getInt("coordinatorType", 0);
        token = sharedPref.getString("token", null);
        username = sharedPref.getString("username", null);
        selectedFilter = false;

        // When extras exist, missing "transaction" or "type" keys default to an empty string; when
        // there are no extras at all, both fields stay null.
        intentExtras = getIntent().getExtras();
        if(intentExtras != null){
            transactionType = intentExtras.getString("transaction", "");
            typeList = intentExtras.getString("type", "");
        }

        // Runs on every layout pass and estimates the soft keyboard height, so the cursor in the
        // search box is shown only while the keyboard is opening.
        edt.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                Rect r = new Rect();

                edt.getWindowVisibleDisplayFrame(r);

                int screenHeight = edt.getRootView().getHeight();

                // r.bottom is the position above soft keypad or device button.
                // if keypad is shown, the r.bottom is smaller than that before.
                int keypadHeight = screenHeight - r.bottom;

                // keypadOpen starts at 0 and keeps the height from the previous pass. Example:
                // root height 1920 and r.bottom 1200 give 720, which is more than 0, so the cursor
                // shows. A later pass with r.bottom back at 1920 gives 0 and hides it, and so does
                // any pass where the height has not grown.
                if (keypadHeight > keypadOpen) {
                    keypadOpen = keypadHeight;
                    edt.setCursorVisible(true);
                }
                else {
                    keypadOpen = keypadHeight;
                    edt.setCursorVisible(false);
                }
            }
        });

        // Handles a tap on one entry of the filter list, whose rows are Field objects built from
        // options.
        listFilter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Field f = (Field) adapterView.getItemAtPosition(i);

                // The comparison is done in lower case, so the "Other" entry of options matches
                // here and opens the date dialog instead of reloading.
                if(f.getValue().toLowerCase().equals("other")){
                    showDatePicker();
                }
                else {
                    // Preset entries close the list and reload at once; the option text itself
                    // becomes the task's filter string.
                    txtFilter.setText("Dates: "+f.getValue());
                    selectedFilter = false;
                    listFilter.setVisibility(View.GONE);
                    imgSelected.setImageResource(R.drawable.ic_arrow_drop_down_white);
                    new LoadShipment(f.getValue(), transactionType, typeList).execute();
                }


            }
        });

        // Opens the receive screen for the tapped shipment.
        listShipments.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //Start Receive
                Intent j = new Intent(ReceiveShipmentsActivity.this, ReceiveActivity.class);
                ItemShipment is = (ItemShipment) adapterView.getItemAtPosition(i);
                String catalogServiceId = is.getCatalogServiceId();
                String shipmentId = is.getShipmentId();

                // "id" carries the Id column of the first query (catalogServiceId); "shipmentId"
                // may be an empty string when no shipment row was found for it.
                j.putExtra("id", catalogServiceId);
                j.putExtra("shipmentId", shipmentId);

                startActivity(j);
            }
        });

        // Searches the rows already loaded, in memory and without a new query; before the first
        // load finishes shipmentAdapter is null and the tap only hides the keyboard.
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = edt.getText().toString();

                if (shipmentAdapter != null) {
                    shipmentAdapter.filter(text);
                }

                //Hide softkeyboard
                Util.hideSoftKeyboard(ReceiveShipmentsActivity.this);
            }
        });


        rl1.setOnClickListener(this);
        rl2.setOnClickListener(this);

        // The storages query in doInBackground ignores the date filter, so the filter bar is
        // hidden for that list.
        if(typeList.toLowerCase().equals("storages")){
            rl1.setVisibility(View.GONE);
            tv.setText("IN STORAGE");
        }
        else {
            rl1.setVisibility(View.VISIBLE);
            tv.setText(typeList.toUpperCase());
        }

        //Load today's shipments as default
        new LoadShipment("Today", transactionType, typeList).execute();

    }

    /**
     * The toolbar back arrow returns RESULT_OK with the intent this activity was started with
     * before it finishes.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            setResult(RESULT_OK, getIntent());
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Toggles the date filter list open or closed when the filter bar is tapped; selectedFilter
     * tracks which state is shown.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.rl_rs_1){
            // New layout parameters are built on each tap, but they are only applied in the branch
            // that opens the list.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            if(selectedFilter){
                selectedFilter = false;
                listFilter.setVisibility(View.GONE);
                imgSelected.setImageResource(R.drawable.ic_arrow_drop_down_white);
            }
            else{
                selectedFilter = true;
                listFilter.setVisibility(View.VISIBLE);
                imgSelected.setImageResource(R.drawable.ic_arrow_drop_up_white);
                // The list is rebuilt on each open; Field ids are 1-based positions as strings, so
                // "Today" gets "1" and "Other" gets "7".
                List<Field> fields = new ArrayList<Field>();
                int i = 0;
                for (String s: options) {
                    i++;
                    fields.add(new Field(""+i, s));
                }
                fieldAdapter adapter = new fieldAdapter(fields, ReceiveShipmentsActivity.this);
                listFilter.setAdapter(adapter);

                //Place the filter list below the filter bar
                params.addRule(RelativeLayout.BELOW, R.id.rl_rs_1);
                listFilter.setLayoutParams(params);

                // Moves the shipment section below the open filter list so the two do not overlap.
                RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params2.addRule(RelativeLayout.BELOW, R.id.listFilters);
                rl2.setLayoutParams(params2);
            }
        }
    }

    /**
     * Loads the rows off the UI thread. The filter, transaction type and list type are fixed when
     * the task is built, while SDate, EDate and dbHelper are read from the activity when it runs.
     * Each finished task replaces the adapter, so when several run, the one that finishes last
     * decides what is shown.
     */
    private class LoadShipment extends AsyncTask<Void, Void, List<ItemShipment>>{

        /**
         * startDate and endDate are set in doInBackground by adding the suffix "000000" to the
         * start day and "235959" to the end day, so the range covers whole days.
         */
        private String filter, startDate, endDate;
        private String transactionType;
        private String typeList;

        public LoadShipment(String filter, String transactionType, String typeList){
            this.filter = filter;
            this.transactionType = transactionType;
            this.typeList = typeList;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected List<ItemShipment> doInBackground(Void... voids) {
            Cursor c = null;

            // The storages list is queried only by warehouse and transaction type; the filter
            // string plays no part.
            if(typeList.toLowerCase().equals("storages")){
                c = dbHelper.getAllWarehouseStoragePerTransactionType(Util.WAREHOUSE_ID_SELECTED, transactionType);
            }
            else {
                // Three filter names have their own handling; every other preset name is handed to
                // Util.getDates, whose map must hold "startDate" and "endDate".
                if(filter.toLowerCase().equals("other") || filter.toLowerCase().equals("incoming shipments") || filter.toLowerCase().equals("overdue shipments")){
                    if(filter.toLowerCase().equals("incoming shipments")){
                        // Upcoming and overdue queries both take the current day at midnight as
                        // their only date bound.
                        startDate = Util.getDateForServerOnlyDate() + "000000";
                        c = dbHelper.getAllWarehouseStorageUpcoming(Util.WAREHOUSE_ID_SELECTED, startDate, transactionType);
                    }else if(filter.toLowerCase().equals("overdue shipments")){
                        startDate = Util.getDateForServerOnlyDate() + "000000";
                        c = dbHelper.getAllWarehouseStorageOverdue(Util.WAREHOUSE_ID_SELECTED, startDate, transactionType);
                    }
                    else {
                        // "other" is only issued by the date dialog after SDate and EDate have
                        // been set. Those fields start as "", which would leave only the time
                        // suffixes here.
                        startDate = SDate + "000000";
                        endDate = EDate + "235959";
                        c = dbHelper.getAllWarehouseStoragePerDate(Util.WAREHOUSE_ID_SELECTED, startDate, endDate, transactionType);
                    }
                }else {
                    HashMap<String, String> dates = Util.getDates(filter);
                    startDate = dates.get("startDate") + "000000";
                    endDate = dates.get("endDate") + "235959";
                    c = dbHelper.getAllWarehouseStoragePerDate(Util.WAREHOUSE_ID_SELECTED, startDate, endDate, transactionType);
                }
            }

            String shipmentId, fullName, reference, date, catalogServiceId;
            int isTypeShipment;

            List<ReceiveShipmentsActivity.ItemShipment> items = new ArrayList<>();

            if (c != null) {
                try {
                    while (c.moveToNext()) {
                        // Each row of the first cursor gives the Id and Date columns. For every
                        // row a second query fetches the shipment details, so the cost is one
                        // extra query per row.
                        catalogServiceId = c.getString(c.getColumnIndex("Id"));
                        date = c.getString(c.getColumnIndex("Date"));
                        shipmentId = "";
                        fullName = "";
                        reference = "";
                        // Defaults are reset for each row, so a row with no shipment record shows
                        // empty texts and the international icon.
                        isTypeShipment = 0;

                        Cursor cursor = dbHelper.getShipmentFromWS(catalogServiceId);

                        // Only "storages", "receives" and "releases" add rows; any other type
                        // returns an empty list.
                        if(typeList.toLowerCase().equals("storages")){
                            Cursor cursor2 = dbHelper.getDetailWarehouseStoragePerId(catalogServiceId);

                            // In the storages list a row is added only when the detail query
                            // returned a cursor.
                            if(cursor2 != null){
                                try {
                                    try{
                                        if(cursor != null) {
                                            if (cursor.moveToNext()) {
                                                shipmentId = cursor.getString(cursor.getColumnIndex("Id"));
                                                fullName = cursor.getString(cursor.getColumnIndex("FullName"));
                                                reference = cursor.getString(cursor.getColumnIndex("Reference"));
                                                isTypeShipment = cursor.getInt(cursor.getColumnIndex("IsDomestic"));
                                            }
                                        }
                                    }
                                    catch (SQLiteException ex){
                                        ex.printStackTrace();
                                    }
                                    finally {
                                        if(cursor != null && !cursor.isClosed()){
                                            cursor.close();
                                        }
                                    }

                                    // A date that parses is formatted back with the same 14-digit
                                    // pattern; one that fails to parse keeps its raw string, and
                                    // the row is still added.
                                    String stringDate = date;
                                    try {
                                        SimpleDateFormat origFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
                                        Calendar calendar = GregorianCalendar.getInstance(Locale.US);
                                        calendar.setTime(origFormat.parse(date));
                                        SimpleDateFormat destFormat = origFormat;
                                        stringDate = destFormat.format(calendar.getTime());
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }

                                    //list only if a storage detail exists
                                    items.add(new ItemShipment(shipmentId, catalogServiceId, fullName, reference, "Date out: " + Util.getShortDateFormatCoordinator2(stringDate), isTypeShipment));
                                }
                                catch (SQLiteException ex){
                                    ex.printStackTrace();
                                }

                            }

                            if (cursor2 != null && !cursor2.isClosed()) {
                                cursor2.close();
                            }
                        }
                        else if(typeList.toLowerCase().equals("receives")){
                            Cursor cursor2 = dbHelper.getDetailWarehouseStoragePerId(catalogServiceId);

                            // In the receives list a row is added only when the detail query
                            // returned no cursor at all; a non-null cursor skips the row.
                            if(cursor2 == null){
                                try{
                                    if(cursor != null){
                                        if(cursor.moveToNext()) {
                                            shipmentId = cursor.getString(cursor.getColumnIndex("Id"));
                                            fullName = cursor.getString(cursor.getColumnIndex("FullName"));
                                            reference = cursor.getString(cursor.getColumnIndex("Reference"));
                                            isTypeShipment = cursor.getInt(cursor.getColumnIndex("IsDomestic"));
                                        }
                                    }

                                    //list whether a shipment row was found or not
                                    items.add(new ItemShipment(shipmentId, catalogServiceId, fullName, reference, "Date in: " + Util.getShortDateFormatCoordinator2(date), isTypeShipment));
                                }
                                catch (SQLiteException ex){
                                    ex.printStackTrace();
                                }
                                finally {
                                    if(cursor != null && !cursor.isClosed()){
                                        cursor.close();
                                    }
                                }

                            }

                            if (cursor2 != null && !cursor2.isClosed()) {
                                cursor2.close();
                            }
                        }
                        else if(typeList.toLowerCase().equals("releases")){
                            try {
                                if(cursor != null){
                                    if(cursor.moveToNext()){
                                        shipmentId = cursor.getString(cursor.getColumnIndex("Id"));
                                        fullName = cursor.getString(cursor.getColumnIndex("FullName"));
                                        reference = cursor.getString(cursor.getColumnIndex("Reference"));
                                        isTypeShipment = cursor.getInt(cursor.getColumnIndex("IsDomestic"));
                                    }
                                }

                                //list whether a shipment row was found or not
                                items.add(new ItemShipment(shipmentId, catalogServiceId, fullName, reference, "Date out: "+ Util.getShortDateFormatCoordinator2(date), isTypeShipment));
                            } catch (SQLiteException ex){
                                ex.printStackTrace();
                            }
                            finally {
                                if(cursor != null && !cursor.isClosed()){
                                    cursor.close();
                                }
                            }
                        }

                        // Closes the shipment cursor on the paths where no inner finally ran, such
                        // as a storages row whose detail query returned null.
                        if(cursor != null && !cursor.isClosed()){
                            cursor.close();
                        }
                    }
                } catch (SQLiteException ex) {
                    ex.printStackTrace();
                } finally {
                    c.close();
                }
            }
            return items;
        }

        /**
         * Runs on the UI thread. A new adapter is built for every load, so text typed into the
         * search box is not applied again; only a "filter" intent extra is applied each time.
         */
        @Override
        protected void onPostExecute(List<ItemShipment> list) {
            super.onPostExecute(list);

            shipmentAdapter = new ShipmentAdapter(list, ReceiveShipmentsActivity.this);

            if(intentExtras != null){
                if(intentExtras.containsKey("filter")) {
                    String value = intentExtras.getString("filter");

                    shipmentAdapter.filter(value);
                }
            }

            listShipments.setAdapter(shipmentAdapter);
        }
    }

    /**
     * Backs the shipment list. items is the list handed in and is changed in place by filter,
     * while arraylist keeps a full copy to restore from.
     */
    private class ShipmentAdapter extends BaseAdapter{

        private List<ItemShipment> items;
        private Context context;
        private ReceiveShipmentsActivity.ItemShipment currentItem;

        private ArrayList<ItemShipment> arraylist;


        public ShipmentAdapter(List<ItemShipment> items, Context context){
            this.items = items;
            this.context = context;

            //Copy of all items, used when filtering
            arraylist = new ArrayList<ItemShipment>();
            arraylist.addAll(items);
        }

        @Override
        public int getCount() {
            // Counts only the rows left after the last filter call.
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row id is just the position.
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup parent) {
            ImageView imgTypeShipment, imgPartial;
            TextView txtName, txtRef, txtDate;
            String fullName, reference, date;
            int isTypeShipment;

            // Reuses a recycled row view when one is given and inflates a new one otherwise; the
            // child views are looked up on each call.
            if(view == null){
                LayoutInflater inflater = LayoutInflater.from(context);
                view = inflater.inflate(R.layout.item_receive_shipment, parent, false);
            }

            imgTypeShipment = (ImageView) view.findViewById(R.id.imgTypeShipment);
            imgPartial = (ImageView) view.findViewById(R.id.imgPartial);
            txtName = (TextView) view.findViewById(R.id.txtName);
            txtRef = (TextView) view.findViewById(R.id.txtReference);
            txtDate = (TextView) view.findViewById(R.id.txtDate);

            // currentItem is overwritten on each getView call and only holds the row being bound.
            this.currentItem = (ReceiveShipmentsActivity.ItemShipment) getItem(i);
            fullName = currentItem.getFullName();
            reference = currentItem.getReference();
            date = currentItem.getDate();
            isTypeShipment = currentItem.getIsTypeShipment();

            // The partial marker is hidden for every row.
            imgPartial.setVisibility(View.INVISIBLE);

            // IsDomestic 1 shows the domestic icon; 0 (also the default when no shipment row was
            // found) or any other value shows the international one.
            if(isTypeShipment == 1){
                imgTypeShipment.setImageResource(R.drawable.ic_domestic);
            }
            else{
                imgTypeShipment.setImageResource(R.drawable.ic_international);
            }

            txtName.setText(fullName);
            txtRef.setText(reference);
            txtDate.setText(date);

            return view;
        }

        // Filter by name or reference
        public void filter(String charText) {
            charText = charText.toLowerCase(Locale.getDefault());
            items.clear();
            if (charText.length() == 0) {
                items.addAll(arraylist);
            }
            else
            {
                for (ReceiveShipmentsActivity.ItemShipment is : arraylist)
                {
                    if (is.getFullName().toLowerCase(Locale.getDefault()).contains(charText))
                    {
                        items.add(is);
                    }
                    else if(is.getReference().toLowerCase(Locale.getDefault()).contains(charText)){
                        items.add(is);
                    }
                }
            }
            notifyDataSetChanged();
        }

    }

    /**
     * One list row. date already holds the display text with its "Date in: " or "Date out: "
     * label, and isTypeShipment holds the IsDomestic column value.
     */
    private class ItemShipment{
        private String shipmentId, catalogServiceId, fullName, reference, date;
        private int isTypeShipment;

        public ItemShipment(String shipmentId, String catalogServiceId, String fullName, String reference, String date, int isTypeShipment){
            this.shipmentId = shipmentId;
            this.catalogServiceId = catalogServiceId;
            this.fullName = fullName;
            this.reference = reference;
            this.date = date;
            this.isTypeShipment = isTypeShipment;
        }

        public String getShipmentId() {
            return shipmentId;
        }

        public void setShipmentId(String shipmentId) {
            this.shipmentId = shipmentId;
        }

        public String getCatalogServiceId() {
            return catalogServiceId;
        }

        public void setCatalogServiceId(String catalogServiceId) {
            this.catalogServiceId = catalogServiceId;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public String getReference() {
            return reference;
        }

        public void setReference(String reference) {
            this.reference = reference;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getIsTypeShipment() {
            return isTypeShipment;
        }

        public void setIsTypeShipment(int isTypeShipment) {
            this.isTypeShipment = isTypeShipment;
        }
    }

    /**
     * Renders the filter choices built in onClick; each row hides its own selection mark and uses
     * the warehouse search background.
     */
    private class fieldAdapter extends BaseAdapter{

        private List<Field> items;
        private Context context;
        private Field currentItem;

        public fieldAdapter(List<Field> items, Context context){
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup parent) {
            LayoutInflater inflater;
            TextView txtTitle;
            ImageView imgSelected;
            RelativeLayout rl;

            if(view==null) {
                inflater = LayoutInflater.from(context);
                view = inflater.inflate(R.layout.item_child_filter, parent, false);

            }

            txtTitle = (TextView) view.findViewById(R.id.txtTitleChild);
            rl = (RelativeLayout) view.findViewById(R.id.rlFilter);
            imgSelected = (ImageView) view.findViewById(R.id.imgSelected);

            rl.setBackgroundResource(R.color.WarehouseSearch);
            imgSelected.setVisibility(View.INVISIBLE);

            // currentItem only holds the row being bound by the latest getView call.
            this.currentItem = (Field) getItem(i);
            txtTitle.setText(currentItem.getValue());

            return view;
        }
    }

    /**
     * One filter choice: id is its 1-based position as a string and value is the label from
     * options that the load task matches on.
     */
    private class Field{
        private String id, value;

        public Field(String id, String value){
            this.id = id;
            this.value = value;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * The system back key returns the same RESULT_OK and starting intent as the toolbar arrow.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK, getIntent());
        super.onBackPressed();
        finish();
    }

    /**
     * Shows a dialog with start and end pickers. The choice is kept in the Sstart and Send fields
     * so that the next opening shows it again, and on confirm the dialog builds SDate and EDate
     * and reloads with the "other" filter.
     */
    public void showDatePicker(){
        View dialogLayout = getLayoutInflater().inflate(R.layout.dialog_get_date_dashboard, null, false);
        DatePicker dpStartDate, dpEndDate;
        ImageView imgDone;
        dpStartDate = (DatePicker) dialogLayout.findViewById(R.id.dpStartDate);
        dpEndDate = (DatePicker) dialogLayout.findViewById(R.id.dpEndDate);
        imgDone = (ImageView) dialogLayout.findViewById(R.id.imgConfirm);
        dialogLayout.setBackgroundResource(R.color.WarehouseSearch);

        // -1 means no range has been confirmed yet, so the pickers keep their own default date.
        if(SstartYear != -1 || SstartMonth != -1 || SstartYear != -1){
            dpStartDate.updateDate(SstartYear, SstartMonth, SstartDay);
        }

        if(SendYear != -1 || SendMonth != -1 || SendDay != -1){
            dpEndDate.updateDate(SendYear, SendMonth, SendDay);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogLayout);
        final AlertDialog dialog = builder.create();
        dialog.show();
        // The window size can only be set after show(), because the dialog window is set up when
        // it is shown.
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        imgDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SstartYear = dpStartDate.getYear();
                SstartMonth = dpStartDate.getMonth();
                SstartDay = dpStartDate.getDayOfMonth();

                SendYear = dpEndDate.getYear();
                SendMonth = dpEndDate.getMonth();
                SendDay = dpEndDate.getDayOfMonth();

                // DatePicker months are zero-based, hence the +1; for example, month index 2 and
                // day 5 become "3" and "5" before padding.
                startYear = String.valueOf(dpStartDate.getYear());
                startMonth = String.valueOf(dpStartDate.getMonth()+1);
                startDay = String.valueOf(dpStartDate.getDayOfMonth());

                // Pads to two digits so the string fits yyyyMMdd; "3" becomes "03".
                if(startMonth.length() == 1){
                    startMonth =  "0"+startMonth;
                }

                if(startDay.length() == 1){
                    startDay =  "0"+startDay;
                }

                endYear = String.valueOf(dpEndDate.getYear());
                endMonth = String.valueOf(dpEndDate.getMonth()+1);
                endDay = String.valueOf(dpEndDate.getDayOfMonth());

                if(endMonth.length() == 1){
                    endMonth =  "0"+endMonth;
                }

                if(endDay.length() == 1){
                    endDay =  "0"+endDay;
                }

                // These yyyyMMdd strings are read by LoadShipment's "other" branch, which adds the
                // time suffixes to them.
                SDate =startYear+startMonth+startDay;
                EDate = endYear+endMonth+endDay;
                txtFilter.setText("Dates: "+ Util.convertDateforCharts(SDate) +" - "+ Util.convertDateforCharts(EDate));
                selectedFilter = false;
                listFilter.setVisibility(View.GONE);
                imgSelected.setImageResource(R.drawable.ic_down);

                // The literal "other" is what selects the custom range branch in doInBackground.
                new LoadShipment("other", transactionType, typeList).execute();

                dialog.dismiss();
            }
        });
    }

    /**
     * Application context, set in onCreate and used for preferences and the DB helper.
     */
    private Context context;
    private SharedPreferences sharedPref;
    private SharedPreferences.Editor editor;
    private String token, username, loginId, typeList, transactionType;
    private Bundle intentExtras;
    private MoveDBHelper dbHelper;
    /**
     * keypadOpen holds the keyboard height measured on the previous layout pass, starting at 0.
     */
    private int coordinatorType, keypadOpen;

    private final String TAG = "ReceiveShipments";

    private TextView txtFilter;
    private ImageView imgSelected, imgSearch;
    private RelativeLayout rl1, rl2;
    private Toolbar tb;
    private ListView listShipments, listFilter;
    private ReceiveShipmentsActivity.ShipmentAdapter shipmentAdapter;
    private EditText edt;
    /**
     * True while the filter list is open; it is also reset whenever a filter is picked.
     */
    private boolean selectedFilter;
    /**
     * The order sets the Field ids 1 to 7. "Other" opens the date dialog, the two shipment entries
     * have their own queries, and the rest go through Util.getDates.
     */
    private String[] options = {"Today", "Overdue shipments", "Incoming shipments", "Yesterday", "This week", "Last week", "Other"};
    private String startYear, endYear, startMonth, endMonth, startDay, endDay;
    /**
     * Empty until the date dialog is confirmed once.
     */
    private String SDate = "", EDate = "";
    /**
     * Raw picker values with zero-based months, kept so the dialog can reopen on the last
     * confirmed range; -1 until the first confirm.
     */
    private int SstartYear = -1, SstartMonth = -1, SstartDay = -1, SendYear = -1, SendMonth = -1, SendDay = -1;
}
