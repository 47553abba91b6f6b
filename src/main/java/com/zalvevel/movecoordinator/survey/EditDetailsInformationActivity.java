/*
 * Lets the user list, add and delete entries in one of four local catalogs (survey cartons, survey
 * items, survey bulky items, rooms), picked by the "name" intent extra compared in lower case.
 * onCreate reads that extra and the stored login ID, wires the add icon and the Edit/Done text,
 * and starts an AsyncList that loads matching rows through MoveDBHelper into an ItemAdapter. A
 * confirmed add or delete calls the matching MoveDBHelper method and then runs a fresh AsyncList,
 * so the list is rebuilt from the database rather than patched in place. The Edit toggle switches
 * delete mode and reloads, and Up navigation hands the load flag back to the caller.
 */
package com.zalvevel.movecoordinator.survey;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.MoveDBHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

// EDIT ADD DELETE DETAILS
public class EditDetailsInformationActivity extends AppCompatActivity implements View.OnClickListener {

    private final String TAG = "EditDetail";
    private Toolbar tb;
    /**
     * Result flag sent back on Up navigation; starts as "DoNotLoad" and is set to "DoLoad" only
     * after a confirmed add, never back.
     */
    private String load = "DoNotLoad";

    private SharedPreferences sharedPref;
    /**
     * Login ID read from app preferences in onCreate and passed to every MoveDBHelper query,
     * insert and delete; null if the preference is absent.
     */
    private String edcid_login;

    /**
     * Catalog name from the intent, upper-cased for the title; every branch compares it
     * lower-cased, so "Rooms" and "ROOMS" both select the rooms catalog.
     */
    private String name;

    /**
     * When true, the adapter shows a delete button on rows whose source is "app"; flipped by the
     * Edit/Done text.
     */
    private boolean showBtnDelete = false;
    private TextView txtEdit;
    private ImageView imgAdd;

    private List<Item> rooms;

    private ListView list;
    private ItemAdapter adapter;

    private MoveDBHelper dbHelper;

    /**
     * Sets up the toolbar with a custom title view, reads the catalog name and login ID, then
     * starts the first list load; the name must be set before AsyncList runs because it chooses
     * the query.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_details_information);

        //toolbar
        tb  = findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        ActionBar ab = getSupportActionBar();
        // Fails fast with a NullPointerException if the theme gives no action bar, before ab is
        // used.
        Objects.requireNonNull(ab);
        ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.colorPrimarySettings));
        // The title view is looked up by resource name at runtime, so the layout must contain a
        // view with the id action_bar_title.
        TextView textView = (TextView)findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        Bundle extras = getIntent().getExtras();
        if(extras != null){
            name = extras.getString("name", "");
            name = name.toUpperCase();
        }
        textView.setText(name);
        Drawable back = ContextCompat.getDrawable(EditDetailsInformationActivity.this, R.drawable.ic_icon_back_arrow2);
        tb.setTitle("");
        tb.setNavigationIcon(back);
        setSupportActionBar(tb);

        sharedPref = getApplicationContext().getSharedPreferences(getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
        edcid_login = sharedPref.getString("loginEDCID", null);

        list = findViewById(R.id.list_room_items); imgAdd = findViewById(R.id.imgEditDetails); txtEdit = findViewById(R.id.txtEditDetails);
        dbHelper = new MoveDBHelper(getApplicationContext());

        list.setDivider(null);

        txtEdit.setOnClickListener(this);
        imgAdd.setOnClickListener(this);

        // First load; it runs after dbHelper and list are assigned because AsyncList uses both.
        new AsyncList(name).execute();
    }

    /**
     * The Up arrow puts the load flag into the activity's own launch intent and returns it with
     * RESULT_OK, letting the caller decide whether to refresh.
     */
    public boolean onOptionsItemSelected(MenuItem item){

        switch (item.getItemId()){
            case (android.R.id.home):
                Intent intent = getIntent();
                intent.putExtra("load", load);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Dispatches the two header controls: the add icon opens an add dialog, and the Edit text
     * toggles delete mode.
     */
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.imgEditDetails:
                // Alert Dialog - Add
                final AlertDialog.Builder myBuilder = new AlertDialog.Builder(this);
                LayoutInflater myInflater = getLayoutInflater();
                final View myView = myInflater.inflate(R.layout.dialog_add_details, null);

                // Not cancelable, so the dialog closes only through Cancel or a Confirm that gets
                // past validation.
                myBuilder.setCancelable(false);
                myBuilder.setView(myView);
                final AlertDialog alertDialogNote = myBuilder.create();

                final TextView txtTitle = myView.findViewById(R.id.txtAddDetail);
                final Button btnCancel = myView.findViewById(R.id.btnCancel_Detail);
                final ImageButton btnConfirm = myView.findViewById(R.id.btnConfirmDetail);
                final EditText edtName = myView.findViewById(R.id.edtNameDetail);
                final EditText edtDescription = myView.findViewById(R.id.edtDescriptionDetail);

                edtName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                // Signed decimal input, because the value is later parsed as a double.
                edtDescription.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);

                btnConfirm.setBackgroundResource(R.drawable.ic_icon_confirm_settings);
                btnCancel.setTextColor(getResources().getColor(R.color.InventoryColorPrimaryDark));

                //UPDATE TITLE
                if(name.toLowerCase().equals("survey cartons")){
                    txtTitle.setText("Add carton");

                }else if(name.toLowerCase().equals("survey items")){
                    txtTitle.setText("Add item");

                }else if(name.toLowerCase().equals("survey bulky items")){
                    txtTitle.setText("Add bulky item");

                }else if(name.toLowerCase().equals("rooms")){
                    txtTitle.setText("Add "+name.toLowerCase());
                    // Rooms hide the description field, so Confirm sees it empty and takes the 0.0
                    // default.
                    edtDescription.setVisibility(View.GONE);
                }

                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialogNote.dismiss();
                    }
                });

                btnConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This local name shadows the activity's catalog name, which is reached
                        // below as EditDetailsInformationActivity.this.name.
                        String name = edtName.getText().toString();
                        String description;

                        // An empty description defaults to "0.0". A non-empty one must parse as a
                        // double: "12.5" gives 12.5, while "-" or "1.2.3" throws, and the return
                        // leaves the dialog open with nothing written.
                        if(edtDescription.getText().toString().equals("")){
                            description = "0.0";

                        }else{
                            description = edtDescription.getText().toString();
                            try {
                                Double.parseDouble(description);
                            } catch (NumberFormatException e) {
                                return;
                            }
                        }

                        if(EditDetailsInformationActivity.this.name.toLowerCase().equals("survey cartons")){
                            // The entered text is passed as both the second and the third argument
                            // of each create method.
                            dbHelper.createItemCatalogCartonsSurvey(edcid_login, name, name, Double.parseDouble(description), "YES");

                        }else if(EditDetailsInformationActivity.this.name.toLowerCase().equals("survey bulky items")){
                            dbHelper.createItemCatalogItems_BulkySurvey(edcid_login,name,name,Double.parseDouble(description));

                        }else if(EditDetailsInformationActivity.this.name.toLowerCase().equals("survey items")){
                            dbHelper.createItemCatalogItemsSurvey(edcid_login,name,name,Double.parseDouble(description));

                        }else if(EditDetailsInformationActivity.this.name.toLowerCase().equals("rooms")){
                            edtDescription.setVisibility(View.GONE);
                            // Rooms do not use the parsed description.
                            dbHelper.createItemCatalogRooms(edcid_login, name, name, "9999");
                        }

                        alertDialogNote.dismiss();
                        // Marks that data changed so Up navigation tells the caller to reload,
                        // then rebuilds the list from the database to show the new row.
                        load = "DoLoad";
                        new AsyncList(EditDetailsInformationActivity.this.name).execute();
                    }
                });
                alertDialogNote.show();
                // The window size can be set only after show(), once the window exists; this makes
                // the dialog span the screen width.
                alertDialogNote.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                break;

            case R.id.txtEditDetails:
                // Both branches reload the list so every visible row is re-rendered with the new
                // delete-button state.
                if(!showBtnDelete){
                    showBtnDelete = true;
                    txtEdit.setText("Done");
                    new AsyncList(name).execute();

                }else{
                    showBtnDelete = false;
                    txtEdit.setText("Edit");
                    new AsyncList(name).execute();
                }
                break;
        }
    }

    /**
     * Asks for confirmation, then deletes through the helper matching the catalog and reloads. The
     * position argument is the row's _id column value read by AsyncList, not its index in the
     * list, and travels with the row's ID string.
     */
    private void deleteItem(final int position, final String nameId){
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage("Are you sure, delete item?");

        dialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(name.toLowerCase().equals("survey cartons")){
                    dbHelper.deleteCarton(edcid_login, position, nameId);

                }else if(name.toLowerCase().equals("survey items")){
                    dbHelper.deleteItem(edcid_login, position, nameId);

                }else if(name.toLowerCase().equals("survey bulky items")){
                    dbHelper.deleteItemBulky(edcid_login, position, nameId);

                }else if(name.toLowerCase().equals("rooms")){
                    dbHelper.deleteRoom(edcid_login, position, nameId);
                }
                // The reload runs only after YES, once the delete call has returned.
                new AsyncList(name).execute();
            }
        });
        // No-op listener; the dialog dismisses itself and nothing is deleted.
        dialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        final AlertDialog alertDialog = dialog.create();
        alertDialog.show();
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * One catalog row: id holds the _id column, nameId the ID column, name the display text, and
     * from the _from column, which decides whether the row can be deleted.
     */
    private class Item {

        private int id;
        private String nameId;
        private String name;
        private String from;

        Item(int id, String nameId, String name, String from){
            this.id = id;
            this.nameId = nameId;
            this.name = name;
            this.from = from;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNameId() {
            return nameId;
        }

        public void setNameId(String nameId) {
            this.nameId = nameId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }
    }

    /**
     * Binds Item rows to item_content_list views and reads the activity's showBtnDelete at render
     * time, so rows reflect a toggle only once they are re-rendered, which AsyncList does by
     * setting a new adapter.
     */
    private class ItemAdapter extends BaseAdapter {
        private Context context;
        private List<Item> items;
        private Item currentItem;

        public ItemAdapter(Context context, List<Item> items) {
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
            // The row position doubles as the item id; the database id is kept in Item.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Reuses the recycled row view when one is given, otherwise inflates a new one.
            view = view == null ? LayoutInflater.from(context).inflate(R.layout.item_content_list, viewGroup, false) : view;

            TextView txtValue = view.findViewById(R.id.txtContentListValue);
            ImageButton imgButton = view.findViewById(R.id.imgDeleteItem);

            // Get current item from method "getItem". Update the current object to the one in method "getItem".
            currentItem = (Item) getItem(i);
            txtValue.setText(currentItem.getName());
            final int id = currentItem.getId();
            final String nameId = currentItem.getNameId();
            final String from = currentItem.getFrom();

            // Only rows whose from equals "app" get a visible delete button, and only in delete
            // mode; every other row hides it.
            if(showBtnDelete){
                if(from.equals("app")){
                    imgButton.setVisibility(View.VISIBLE);
                }else{
                    imgButton.setVisibility(View.GONE);
                }
            }else{
                imgButton.setVisibility(View.GONE);
            }

            // The listener is reset on every bind so a recycled view deletes the row it now shows,
            // using the final copies captured above rather than currentItem, which changes with
            // each bind.
            imgButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteItem(id, nameId);
                }
            });

            return view;
        }
    }

    /**
     * Loads one catalog off the UI thread. Each instance keeps its own list and AsyncTask runs
     * once, so every reload creates a new AsyncList with the current catalog name.
     */
    private class AsyncList extends AsyncTask<Void, Void, List<Item>> {

        private String type_list;
        private List<Item> items = new ArrayList<>();

        public AsyncList(String string){
            this.type_list = string;
        }
        @Override
        protected void onPreExecute(){
            // Detaches the old adapter on the UI thread before the background query, so the list
            // shows empty while loading.
            list.setAdapter(null);
            items.clear();
        }

        @Override
        protected List<Item> doInBackground(Void[] params) {
            int id = 0;
            String from = "";
            String name = "";
            String nameId = "";

            // Each case runs its catalog's query, copies the _id, ID, _from and name columns of
            // each row into an Item and closes the cursor; a null cursor gives an empty list, and
            // so does an unmatched name through the final return.
            switch (type_list.toLowerCase()){

                case "survey cartons":
                    Cursor catalog_cartons = dbHelper.getCatalogCartons(edcid_login);
                    if(catalog_cartons != null){

                        while (catalog_cartons.moveToNext()) {

                            id = catalog_cartons.getInt(catalog_cartons.getColumnIndex("_id"));
                            nameId = catalog_cartons.getString(catalog_cartons.getColumnIndex("ID"));
                            from = catalog_cartons.getString(catalog_cartons.getColumnIndex("_from"));
                            name = catalog_cartons.getString(catalog_cartons.getColumnIndex("name"));

                            items.add(new Item(id, nameId, name, from));
                        }
                        catalog_cartons.close();
                    }
                    return items;

                case "survey items":
                    Cursor items_survey = dbHelper.getItemsIsSurvey(edcid_login);
                    if(items_survey != null){

                        while (items_survey.moveToNext()) {

                            id = items_survey.getInt(items_survey.getColumnIndex("_id"));
                            nameId = items_survey.getString(items_survey.getColumnIndex("ID"));
                            from = items_survey.getString(items_survey.getColumnIndex("_from"));
                            name = items_survey.getString(items_survey.getColumnIndex("name"));

                            items.add(new Item(id, nameId, name, from));
                        }
                        items_survey.close();
                    }
                    return items;

                case "survey bulky items":
                    Cursor items_survey_bulky = dbHelper.getItemsIsBulky(edcid_login);
                    if(items_survey_bulky != null){

                        while(items_survey_bulky.moveToNext()) {

                            id = items_survey_bulky.getInt(items_survey_bulky.getColumnIndex("_id"));
                            nameId = items_survey_bulky.getString(items_survey_bulky.getColumnIndex("ID"));
                            from = items_survey_bulky.getString(items_survey_bulky.getColumnIndex("_from"));
                            name = items_survey_bulky.getString(items_survey_bulky.getColumnIndex("name"));

                            items.add(new Item(id, nameId, name, from));
                        }
                        items_survey_bulky.close();
                    }
                    return items;

                case "rooms":
                    Cursor catalog_rooms = dbHelper.getCatalogRooms(edcid_login, "rn");
                    if(catalog_rooms != null){

                        while(catalog_rooms.moveToNext()) {

                            id = catalog_rooms.getInt(catalog_rooms.getColumnIndex("_id"));
                            nameId = catalog_rooms.getString(catalog_rooms.getColumnIndex("ID"));
                            from = catalog_rooms.getString(catalog_rooms.getColumnIndex("_from"));
                            name = catalog_rooms.getString(catalog_rooms.getColumnIndex("name"));

                            items.add(new Item(id, nameId, name, from));
                        }
                        catalog_rooms.close();
                    }
                    return items;
            }
            return items;
        }

        @Override
        protected void onPostExecute(List<Item> editItems) {
            super.onPostExecute(editItems);
            // items is the same list that doInBackground returned, so the new adapter shows
            // exactly the rows just read.
            adapter = new ItemAdapter(getBaseContext(), items);
            list.setAdapter(adapter);
        }
    }
}
