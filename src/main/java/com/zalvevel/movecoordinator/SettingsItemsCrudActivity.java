/*
 * Shows one settings catalog chosen by the "name" extra (rooms, survey or inventory items,
 * cartons, bulky items, favorite contents or favorite notes), and lets the user add and delete its
 * entries for the login id kept in shared preferences. onCreate sets up the toolbar and header
 * views, then starts AsyncList, which reads the matching rows through MoveDBHelper off the UI
 * thread and hands a list of Item objects to ItemAdapter. The add header opens one of three
 * dialogs, and the Edit/Done header toggles the showBtnDelete flag that getView reads. Every
 * insert, delete or mode change reloads the list by running a new AsyncList. Each branch compares
 * the lowercased catalog name against the same fixed set of labels, so a new catalog needs a
 * matching case in onClick, dialogItems, AsyncList, deleteItem and getView.
 */
package com.zalvevel.movecoordinator;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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

import com.zalvevel.movecoordinator.model.MoveDBHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Acts as the click listener for both header views, so onClick dispatches on the clicked view's
 * id.
 */
public class SettingsItemsCrudActivity extends AppCompatActivity implements View.OnClickListener {

    private final String TAG = "SettingsItemsActivity";
    private Toolbar tb;
    private ListView list;
    private List<Item> rooms;
    /**
     * Replaced with a new adapter after each reload and never updated in place.
     */
    private ItemAdapter adapter;
    /**
     * name is the catalog label upper-cased for the title, and every comparison lowercases it
     * again; edcid_login is the stored login id, "" when absent, and it is passed to every
     * database call.
     */
    private String name, edcid_login;
    private ImageView imgAdd;
    private TextView txtEdit;
    /**
     * Edit mode flag: true while the header reads "Done", and it decides whether getView shows
     * delete buttons.
     */
    private boolean showBtnDelete = false;
    private SharedPreferences sharedPref;
    private SharedPreferences.Editor editor;

    private MoveDBHelper dbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_items_crud);

        tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        ActionBar ab = getSupportActionBar();
        // Custom display is enabled so the toolbar shows the text view looked up below instead of
        // the default title.
        Objects.requireNonNull(ab).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.colorPrimarySettings));

        // The title view is found by its resource name "action_bar_title" at runtime rather than
        // through a compile-time R.id constant.
        TextView txtToolbar = (TextView) findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        Bundle parameters = getIntent().getExtras();
        if (parameters != null) {
            // For example, the extra "Rooms" becomes "ROOMS" for display, and later branches
            // lowercase it back to "rooms" to match.
            name = parameters.getString("name", "").toUpperCase();
        }
        txtToolbar.setText(name);
        Drawable back = ContextCompat.getDrawable(this, R.drawable.ic_icon_back_arrow2);
        // The built-in title is cleared so only the custom title text shows next to the back arrow
        // icon.
        tb.setTitle("");
        tb.setNavigationIcon(back);
        setSupportActionBar(tb);

        list = findViewById(R.id.list_settings_items);
        imgAdd = findViewById(R.id.imgEditSettingItems);
        txtEdit = findViewById(R.id.txtEditSettingItems);
        dbHelper = new MoveDBHelper(getApplicationContext());

        // The login id is read from the app's private preferences file; a missing key yields "",
        // which is then used as the key for all queries.
        sharedPref = getApplicationContext().getSharedPreferences(getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
        editor = sharedPref.edit();
        edcid_login = sharedPref.getString("loginEDCID", "");

        list.setDivider(null);

        txtEdit.setOnClickListener(this);
        imgAdd.setOnClickListener(this);

        // First load of the catalog; later loads happen after each add, delete or edit-mode
        // change.
        new AsyncList(name).execute();
    }

    // Hardware back is ignored; the toolbar arrow closes the screen.
    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar navigation arrow, the only way out of this screen
        // because hardware back is ignored.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgEditSettingItems: {
                String name_form = "";
                String type = "";
                boolean is_display_desc = false;
                // The two favorite catalogs have dedicated single-field dialogs; all other labels
                // set up the shared name-plus-value dialog, and a label matching none of them
                // opens it with an empty title and no description field.
                if (name.toLowerCase().equals("favorite contents")) {
                    dialogFavoriteContents();
                }else if (name.toLowerCase().equals("favorite notes")) {
                    dialogFavoriteNotes();
                }else {
                    if (name.toLowerCase().equals("survey items")) {
                        name_form = "Add Item";
                        type = "survey";
                        is_display_desc = true;
                    } else if (name.toLowerCase().equals("survey cartons")) {
                        name_form = "Add Carton";
                        type = "survey";
                        is_display_desc = true;
                    } else if (name.toLowerCase().equals("survey bulky items")) {
                        name_form = "Add Bulky Item";
                        type = "survey";
                        is_display_desc = true;
                    } else if (name.toLowerCase().equals("inv. items")) {
                        name_form = "Add Item";
                        type = "inventory";
                        is_display_desc = true;
                    } else if (name.toLowerCase().equals("inv. cartons")) {
                        name_form = "Add Carton";
                        type = "inventory";
                        is_display_desc = true;
                    } else if (name.toLowerCase().equals("inv. bulky items")) {
                        name_form = "Add Bulky Item";
                        type = "inventory";
                        is_display_desc = true;
                    } else if (name.toLowerCase().equals("rooms")) {
                        name_form = "Add Room";
                        type = "room";
                        is_display_desc = false;
                    }

                    dialogItems(name_form, is_display_desc, type);
                }

                break;
            }
            case R.id.txtEditSettingItems: {
                Log.d(TAG, "add");
                // Both branches reload the list, so every row is rebuilt and getView applies the
                // new delete-button visibility; for example, tapping "Edit" sets the flag to true
                // and the header text to "Done", and the reloaded rows then show their delete
                // buttons.
                if (showBtnDelete) {
                    showBtnDelete = false;
                    txtEdit.setText("Edit");
                    new AsyncList(name).execute();
                } else {
                    showBtnDelete = true;
                    txtEdit.setText("Done");
                    new AsyncList(name).execute();
                }

                break;
            }
        }
    }

    /**
     * Builds the add dialog for every catalog except the favorites. It has a name field and an
     * optional numeric field, and it can only be closed through its own buttons because it is not
     * cancelable. On confirm it picks the create method from the activity's catalog name.
     */
    private void dialogItems(final String title, final boolean is_display_desc, final String type) {
        final AlertDialog.Builder dialogNewNote = new AlertDialog.Builder(SettingsItemsCrudActivity.this);
        final LayoutInflater inflater = getLayoutInflater();
        dialogNewNote.setCancelable(false);
        View dialogLayout = inflater.inflate(R.layout.dialog_add_details, null);
        dialogNewNote.setView(dialogLayout);
        final AlertDialog alertDialogNote = dialogNewNote.create();

        TextView txtTitle = dialogLayout.findViewById(R.id.txtAddDetail);
        Button btnCancel = dialogLayout.findViewById(R.id.btnCancel_Detail);
        ImageButton btnConfirm = dialogLayout.findViewById(R.id.btnConfirmDetail);
        final EditText edtName = dialogLayout.findViewById(R.id.edtNameDetail);
        final EditText edtDescription = dialogLayout.findViewById(R.id.edtDescriptionDetail);

        edtName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // The value field uses a signed decimal number keyboard; the parse check in the confirm
        // handler covers text that still fails as a number.
        edtDescription.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        txtTitle.setText(title);
        btnConfirm.setBackgroundResource(R.drawable.ic_icon_confirm_settings);
        btnCancel.setTextColor(getResources().getColor(R.color.colorPrimarySettings));
        // Rooms hide the value field, so only a name is entered for them.
        if (!is_display_desc) {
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
                // This local name shadows the activity field, which is why the catalog checks
                // below use SettingsItemsCrudActivity.this.name.
                String name = edtName.getText().toString();
                String description;
                // An empty or unparsable description becomes "0.0", so Double.parseDouble receives
                // a number for every catalog type.
                if (edtDescription.getText().toString().equals("")) {
                    description = "0.0";
                } else {
                    description = edtDescription.getText().toString();
                }
                // The trial parse replaces unparsable input: for example "-" throws
                // NumberFormatException and becomes "0.0", while "12.5" is kept. The later
                // Double.parseDouble calls therefore never throw.
                try {
                    Double.parseDouble(description);
                } catch (NumberFormatException e) {
                    description = "0.0";
                }

                if (SettingsItemsCrudActivity.this.name.toLowerCase().equals("survey cartons")) {
                    // The typed name is passed for two separate arguments, and only the survey
                    // carton insert also receives the extra "YES" argument.
                    dbHelper.createItemCatalogCartonsSurvey(edcid_login, name, name, Double.parseDouble(description), "YES");
                } else if (SettingsItemsCrudActivity.this.name.toLowerCase().equals("inv. cartons")) {
                    dbHelper.createItemCatalogCartonsInventory(edcid_login, name, name, Double.parseDouble(description));
                } else if (SettingsItemsCrudActivity.this.name.toLowerCase().equals("survey bulky items")) {
                    dbHelper.createItemCatalogItems_BulkySurvey(edcid_login, name, name, Double.parseDouble(description));
                } else if (SettingsItemsCrudActivity.this.name.toLowerCase().equals("inv. bulky items")) {
                    dbHelper.createItemCatalogItems_BulkyInventory(edcid_login, name, name, Double.parseDouble(description));
                } else if (SettingsItemsCrudActivity.this.name.toLowerCase().equals("survey items")) {
                    dbHelper.createItemCatalogItemsSurvey(edcid_login, name, name, Double.parseDouble(description));
                } else if (SettingsItemsCrudActivity.this.name.toLowerCase().equals("inv. items")) {
                    dbHelper.createItemCatalogItemsInventory(edcid_login, name, name, Double.parseDouble(description));
                } else if (SettingsItemsCrudActivity.this.name.toLowerCase().equals("rooms")) {
                    edtDescription.setVisibility(View.GONE);
                    // Rooms are created with the string "0" and no parsed number, so the
                    // description value is ignored for them.
                    dbHelper.createItemCatalogRooms(edcid_login, name, name, "0");
                }
                // The dialog is dismissed before the reload, so the refreshed list, including the
                // new entry, appears once AsyncList finishes.
                alertDialogNote.dismiss();

                new AsyncList(SettingsItemsCrudActivity.this.name).execute();
            }
        });
        alertDialogNote.show();
        // Widens the dialog window to the full screen width and lets its height wrap its content;
        // this is applied after show().
        Objects.requireNonNull(alertDialogNote.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Adds one favorite content text for the current login. The text is inserted exactly as typed,
     * with no empty check, and the list is then reloaded.
     */
    public void dialogFavoriteContents() {

        final AlertDialog.Builder dialogNewPhoto = new AlertDialog.Builder(SettingsItemsCrudActivity.this);
        final LayoutInflater inflater = getLayoutInflater();
        dialogNewPhoto.setCancelable(false);
        View dialogLayout = inflater.inflate(R.layout.dialog_add_content, null);
        dialogNewPhoto.setView(dialogLayout);
        final AlertDialog alertDialogNote = dialogNewPhoto.create();

        Button btnCancel = dialogLayout.findViewById(R.id.btnCancelContent);
        ImageButton btnConfirmName = dialogLayout.findViewById(R.id.btnConfirmeContent);
        final EditText edtContent = dialogLayout.findViewById(R.id.editAddContent);

        // Single-line text without suggestions, unlike the multi-line note field in
        // dialogFavoriteNotes.
        edtContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        btnConfirmName.setBackgroundResource(R.drawable.ic_icon_confirm_settings);
        btnCancel.setTextColor(getResources().getColor(R.color.colorPrimarySettings));
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogNote.dismiss();
            }
        });

        btnConfirmName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = edtContent.getText().toString();
                dbHelper.insertContentList(edcid_login, content);
                alertDialogNote.dismiss();
                new AsyncList(SettingsItemsCrudActivity.this.name).execute();
            }
        });
        alertDialogNote.show();
        Objects.requireNonNull(alertDialogNote.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Same flow as dialogFavoriteContents but with a multi-line field, and it stores through
     * insertNoteList instead.
     */
    public void dialogFavoriteNotes() {

        final AlertDialog.Builder dialogNewPhoto = new AlertDialog.Builder(SettingsItemsCrudActivity.this);
        final LayoutInflater inflater = getLayoutInflater();
        dialogNewPhoto.setCancelable(false);
        View dialogLayout = inflater.inflate(R.layout.dialog_add_note, null);
        dialogNewPhoto.setView(dialogLayout);
        final AlertDialog alertDialogNote = dialogNewPhoto.create();

        Button btnCancel = dialogLayout.findViewById(R.id.btnCancelNote);
        ImageButton btnConfirmName = dialogLayout.findViewById(R.id.btnConfirmeNote);
        final EditText edtContent = dialogLayout.findViewById(R.id.editAddNote);

        edtContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogNote.dismiss();
            }
        });

        btnConfirmName.setBackgroundResource(R.drawable.ic_icon_confirm_settings);
        btnCancel.setTextColor(getResources().getColor(R.color.colorPrimarySettings));
        btnConfirmName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = edtContent.getText().toString();
                dbHelper.insertNoteList(edcid_login, content);

                alertDialogNote.dismiss();
                new AsyncList(SettingsItemsCrudActivity.this.name).execute();
            }
        });
        alertDialogNote.show();
        Objects.requireNonNull(alertDialogNote.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * One instance per load, because an AsyncTask can execute only once; type_list captures the
     * catalog label at construction, and rows collect into this task's own list.
     */
    private class AsyncList extends AsyncTask<Void, Void, List<Item>> {
        private String type_list;
        private List<Item> items = new ArrayList<>();

        public AsyncList(String type_list) {
            this.type_list = type_list;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before the query, so the list shows nothing until
            // onPostExecute attaches the new adapter.
            list.setAdapter(null);
            items.clear();
        }

        @Override
        protected List<Item> doInBackground(Void... voids) {

            // from_ stays "" for the two favorite catalogs, which never read a _from column; that
            // is why getView shows their delete buttons by catalog name instead.
            int id_ = 0;
            String name_ = "";
            String nameId_ = "";
            String from_ = "";

            // A label outside these cases runs no query, and the task returns an empty list.
            switch (type_list.toLowerCase()) {
                case "favorite contents": {
                    Cursor cursor = dbHelper.getContentList(edcid_login);
                    // A null cursor is treated like an empty result; each cursor is closed after
                    // its rows are copied into Item objects.
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            id_ = cursor.getInt(cursor.getColumnIndex("_id"));
                            // For favorites, nameId holds the edcidLogin column rather than an ID
                            // column.
                            nameId_ = cursor.getString(cursor.getColumnIndex("edcidLogin"));
                            name_ = cursor.getString(cursor.getColumnIndex("content"));

                            items.add(new Item(id_, nameId_, name_, from_));
                        }
                        cursor.close();
                    }
                    break;
                }
                case "favorite notes": {
                    Cursor cursor = dbHelper.getNoteList(edcid_login);
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            id_ = cursor.getInt(cursor.getColumnIndex("_id"));
                            nameId_ = cursor.getString(cursor.getColumnIndex("edcidLogin"));
                            name_ = cursor.getString(cursor.getColumnIndex("note"));

                            items.add(new Item(id_, nameId_, name_, from_));
                        }
                        cursor.close();
                    }
                    break;
                }
                case "survey items": {
                    Cursor cursor = dbHelper.getItemsIsSurvey(edcid_login);
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            String edcid_login_ = cursor.getString(cursor.getColumnIndex("edcidLogin"));
                            id_ = cursor.getInt(cursor.getColumnIndex("_id"));
                            nameId_ = cursor.getString(cursor.getColumnIndex("ID"));
                            from_ = cursor.getString(cursor.getColumnIndex("_from"));
                            name_ = cursor.getString(cursor.getColumnIndex("name"));

                            items.add(new Item(id_, nameId_, name_, from_));
                        }
                        cursor.close();
                    }
                    break;
                }
                case "inv. items": {
                    Cursor cursor = dbHelper.getItemsIsInventory(edcid_login);
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            id_ = cursor.getInt(cursor.getColumnIndex("_id"));
                            nameId_ = cursor.getString(cursor.getColumnIndex("ID"));
                            from_ = cursor.getString(cursor.getColumnIndex("_from"));
                            name_ = cursor.getString(cursor.getColumnIndex("name"));

                            items.add(new Item(id_, nameId_, name_, from_));
                        }
                        cursor.close();
                    }
                    break;
                }
                case "survey cartons": {
                    Cursor cursor = dbHelper.getCatalogCartons(edcid_login);
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            id_ = cursor.getInt(cursor.getColumnIndex("_id"));
                            nameId_ = cursor.getString(cursor.getColumnIndex("ID"));
                            from_ = cursor.getString(cursor.getColumnIndex("_from"));
                            name_ = cursor.getString(cursor.getColumnIndex("name"));

                            items.add(new Item(id_, nameId_, name_, from_));
                        }
                        cursor.close();
                    }
                    break;
                }
                case "inv. cartons": {
                    Cursor cursor = dbHelper.getItemsIsCartons(edcid_login);
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            id_ = cursor.getInt(cursor.getColumnIndex("_id"));
                            nameId_ = cursor.getString(cursor.getColumnIndex("ID"));
                            from_ = cursor.getString(cursor.getColumnIndex("_from"));
                            name_ = cursor.getString(cursor.getColumnIndex("name"));

                            items.add(new Item(id_, nameId_, name_, from_));
                        }
                        cursor.close();
                    }
                    break;
                }
                case "survey bulky items": {
                    Cursor cursor = dbHelper.getItemsIsBulky(edcid_login);
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            id_ = cursor.getInt(cursor.getColumnIndex("_id"));
                            nameId_ = cursor.getString(cursor.getColumnIndex("ID"));
                            from_ = cursor.getString(cursor.getColumnIndex("_from"));
                            name_ = cursor.getString(cursor.getColumnIndex("name"));

                            items.add(new Item(id_, nameId_, name_, from_));
                        }
                        cursor.close();
                    }
                    break;
                }
                case "inv. bulky items": {
                    Cursor cursor = dbHelper.getItemsIsBulkyInv(edcid_login);
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            id_ = cursor.getInt(cursor.getColumnIndex("_id"));
                            nameId_ = cursor.getString(cursor.getColumnIndex("ID"));
                            from_ = cursor.getString(cursor.getColumnIndex("_from"));
                            name_ = cursor.getString(cursor.getColumnIndex("name"));

                            items.add(new Item(id_, nameId_, name_, from_));
                        }
                        cursor.close();
                    }
                    break;
                }
                case "rooms": {
                    // Rooms query with the extra "n" argument, unlike the other catalogs.
                    Cursor cursor = dbHelper.getCatalogRooms(edcid_login, "n");
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            id_ = cursor.getInt(cursor.getColumnIndex("_id"));
                            nameId_ = cursor.getString(cursor.getColumnIndex("ID"));
                            from_ = cursor.getString(cursor.getColumnIndex("_from"));
                            name_ = cursor.getString(cursor.getColumnIndex("name"));

                            items.add(new Item(id_, nameId_, name_, from_));
                        }
                        cursor.close();
                    }
                    break;
                }
            }

            return items;
        }

        @Override
        protected void onPostExecute(List<Item> items) {
            super.onPostExecute(items);
            adapter = new ItemAdapter(getBaseContext(), items);
            list.setAdapter(adapter);
        }
    }

    /**
     * Asks for confirmation, then deletes a catalog row by its database id and ID value. Survey
     * and inventory variants of the same kind share one delete method.
     */
    private void deleteItem(final int id, final String nameId) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setMessage("Are you sure, delete item?");
        alertDialogBuilder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                if (name.toLowerCase().equals("survey cartons") || name.toLowerCase().equals("inv. cartons")) {
                    dbHelper.deleteCarton(edcid_login, id, nameId);
                } else if (name.toLowerCase().equals("survey items") || name.toLowerCase().equals("inv. items")) {
                    dbHelper.deleteItem(edcid_login, id, nameId);
                } else if (name.toLowerCase().equals("survey bulky items") || name.toLowerCase().equals("inv. bulky items")) {
                    dbHelper.deleteItemBulky(edcid_login, id, nameId);
                } else if (name.toLowerCase().equals("rooms")) {
                    dbHelper.deleteRoom(edcid_login, id, nameId);
                } else {
                    // The favorite catalogs never reach this branch, because getView sends them to
                    // deleteContent or deleteNote.
                    Log.d(TAG, "No Delete : " + name);
                }

                // The list reloads only on "YES"; "NO" leaves it unchanged, and the dialog closes
                // either way.
                new AsyncList(name).execute();
            }
        });

        alertDialogBuilder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {

            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

    }

    /**
     * Confirms and deletes one favorite content by its row id for the current login, then reloads
     * the list.
     */
    private void deleteContent(final int id) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setMessage("Are you sure, delete content?");
        alertDialogBuilder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {

                dbHelper.deleteContent(edcid_login, id);

                new AsyncList(name).execute();
            }
        });

        alertDialogBuilder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {

            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Same as deleteContent but for favorite notes.
     */
    private void deleteNote(final int id) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setMessage("Are you sure, delete note?");
        alertDialogBuilder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {

                dbHelper.deleteNote(edcid_login, id);

                new AsyncList(name).execute();
            }
        });

        alertDialogBuilder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {

            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Adapts one load's Item list to rows of a name plus a delete button; getItemId returns the
     * position itself.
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
        public Object getItem(int pos) {
            return items.get(pos);
        }

        @Override
        public long getItemId(int pos) {
            return pos;
        }

        @Override
        public View getView(final int pos, View view, ViewGroup parent) {
            // Recycled row views are reused, which is why the delete-button visibility and click
            // listener are set again on every call rather than only when a row is inflated.
            if (view == null) {
                view = LayoutInflater.from(context)
                        .inflate(R.layout.item_content_list, parent, false);
            }

            TextView txtName = view.findViewById(R.id.txtContentListValue);
            ImageButton btnDelete = view.findViewById(R.id.imgDeleteItem);

            // currentItem is overwritten on every getView call and only holds the row being bound
            // at that moment.
            currentItem = (Item) getItem(pos);
            txtName.setText(currentItem.getName());
            final int id = currentItem.getId();
            final String nameId = currentItem.getNameId();
            final String from = currentItem.getFrom();

            // A delete button appears only in edit mode, for rows whose from value is "app" or for
            // any favorite row. For example, with edit mode on, a survey item with from "app"
            // shows it, while one with any other from value stays hidden.
            if (showBtnDelete && from.equals("app")) {
                btnDelete.setVisibility(View.VISIBLE);
            } else if (showBtnDelete &&
                    (name.toLowerCase().equals("favorite contents") || name.toLowerCase().equals("favorite notes"))) {
                btnDelete.setVisibility(View.VISIBLE);
            } else {
                btnDelete.setVisibility(View.GONE);
            }

            // The listener captures this row's id and nameId, so a tap deletes the row being shown
            // even when its view was recycled from another position.
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (name.toLowerCase().equals("favorite contents")) {
                        deleteContent(id);
                    } else if (name.toLowerCase().equals("favorite notes")) {
                        deleteNote(id);
                    } else {
                        Log.d(TAG, "deleteItem");
                        deleteItem(id, nameId);
                    }
                }
            });
            return view;
        }
    }

    /**
     * Holds one row of a catalog: the database _id, a secondary id (the ID column, or edcidLogin
     * for favorites), the display name, and from, which is the _from column or "" for favorites.
     */
    private class Item {
        private int id;
        private String name;
        private String nameId;
        private String from;

        Item(int id, String nameId, String name, String from) {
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
}
