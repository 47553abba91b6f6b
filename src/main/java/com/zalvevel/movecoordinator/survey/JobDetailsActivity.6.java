package com.zalvevel.movecoordinator.survey;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.utilities.Util;
import com.zalvevel.movecoordinator.utilities.survey_functions.Rooms;
import com.zalvevel.movecoordinator.utilities.survey_functions.SurveyFunctions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Shows job survey details: rooms with item counts for the selected option, a category filter,
 * content and note pickers, picture lists, and calling or mailing the contact.
 */
public class JobDetailsActivity extends AppCompatActivity implements View.OnClickListener, NumberPicker.OnValueChangeListener {

    private String edcid_login, jphone, edcid;
    private int TAKE_CALL_CODE;
    private TextView txtCategoryName;
    private String selectedOption, roomIdSelected;
    private int itemCategoryId;
    private boolean isItemCategory;
    private MoveDBHelper dbHelper;

    private SurveyFunctions surveyFunc;

    private List<String> contents, notes;
    private ListView noteList, listContent;
    private EditText edtContentList, edtNoteList;
    private Dialog dcontent, dnote;
    private ImageButton btnBack, btnNew, btnBackN, btnNewN;
    private List<Rooms> rooms;

    private String itemIdForPicture, roomIdForPicture;
    private AlertDialog alertDialog;

    /**
     * Category row for the filter dialog; id 0 is used for the synthetic "All items" entry.
     */
    private class ItemCategory {
        private int id;
        private String categoryName, _default;

        public ItemCategory(int id, String categoryName, String _default) {
            this.id = id;
            this.categoryName = categoryName;
            this._default = _default;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String get_default() {
            return _default;
        }

        public void set_default(String _default) {
            this._default = _default;
        }
    }

    /**
     * Picker changes are ignored.
     */
    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

    }

    public class Item {
        private String edcid_login, edcid, roomId, itemId, detailId, typePackage;
        private double cubicFeet;
        private String noGo, contentList, noteList;

        public Item(String edcid_login, String edcid, String roomId, String itemId, String detailId, String typePackage, double cubicFeet, String noGo, String contentList, String noteList) {
            this.edcid_login = edcid_login;
            this.edcid = edcid;
            this.roomId = roomId;
            this.itemId = itemId;
            this.detailId = detailId;
            this.typePackage = typePackage;
            this.cubicFeet = cubicFeet;
            this.noGo = noGo;
            this.contentList = contentList;
            this.noteList = noteList;
        }

        public String getContentList() {
            return contentList;
        }

        public void setContentList(String contentList) {
            this.contentList = contentList;
        }

        public double getCubicFeet() {
            return cubicFeet;
        }

        public void setCubicFeet(double cubicFeet) {
            this.cubicFeet = cubicFeet;
        }

        public String getDetailId() {
            return detailId;
        }

        public void setDetailId(String detailId) {
            this.detailId = detailId;
        }

        public String getEdcid() {
            return edcid;
        }

        public void setEdcid(String edcid) {
            this.edcid = edcid;
        }

        public String getEdcid_login() {
            return edcid_login;
        }

        public void setEdcid_login(String edcid_login) {
            this.edcid_login = edcid_login;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getNoGo() {
            return noGo;
        }

        public void setNoGo(String noGo) {
            this.noGo = noGo;
        }

        public String getNoteList() {
            return noteList;
        }

        public void setNoteList(String noteList) {
            this.noteList = noteList;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getTypePackage() {
            return typePackage;
        }

        public void setTypePackage(String typePackage) {
            this.typePackage = typePackage;
        }
    }

    private class ItemAdapter extends BaseAdapter {

        private Context context;
        private List<ItemCategory> items;
        private ItemCategory currentItem;

        public ItemAdapter(Context context, List<ItemCategory> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Position doubles as the row id, so ids are not stable across list changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View view = convertView;

            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_simple_text_list, parent, false);
            }

            TextView txtText = view.findViewById(R.id.txtSimpleText);
            RelativeLayout relativeLayout = view.findViewById(R.id.rlText);
            // The background is reset on every bind because rows are recycled through convertView.
            relativeLayout.setBackgroundColor(getResources().getColor(android.R.color.white));
            currentItem = items.get(position);

            txtText.setText(currentItem.getCategoryName());

            return view;
        }
    }

    public void ContentListDialog() {
        Cursor cListContent = dbHelper.getContentList(edcid_login);
        // Cleared before reloading so repeated opens do not duplicate entries; the list adapter is
        // backed by this same list.
        contents.clear();

        if (cListContent != null) {
            if (cListContent.getCount() > 0) {
                while (cListContent.moveToNext()) {
                    String content = cListContent.getString(cListContent.getColumnIndex("content"));
                    contents.add(content);
                }
            }
        }

        ArrayAdapter<String> adapterContent = new ArrayAdapter<>(getBaseContext(), android.R.layout.simple_list_item_1, contents);
        listContent.setAdapter(adapterContent);
        listContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
                // The picked entry is appended after a space, so several picks accumulate in the
                // field rather than replacing it.
                edtContentList.append(" " + adapter.getItemAtPosition(position).toString());
                dcontent.dismiss();
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dcontent.dismiss();
            }
        });

        btnNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent itCList = new Intent(JobDetailsActivity.this, ContentListActivity.class);
                // Request code 10 identifies the ContentListActivity result; the dialog is closed
                // before that activity returns.
                startActivityForResult(itCList, 10);
                dcontent.dismiss();
            }
        });

        dcontent.show();
        // The full-screen size is set after show(), since the dialog window takes its default size
        // when shown.
        Objects.requireNonNull(dcontent.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    public void NoteListDialog() {
        Cursor cNoteList = dbHelper.getNoteList(edcid_login);
        // Cleared before reloading so repeated opens do not duplicate notes.
        notes.clear();
        if (cNoteList != null) {
            if (cNoteList.getCount() > 0) {
                while (cNoteList.moveToNext()) {
                    String _note = cNoteList.getString(cNoteList.getColumnIndex("note"));
                    notes.add(_note);
                }
            }
        }

        ArrayAdapter<String> adapterNote = new ArrayAdapter<>(getBaseContext(), android.R.layout.simple_list_item_1, notes);
        noteList.setAdapter(adapterNote);
        noteList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View v, int position, long arg3) {
                edtNoteList.append(" " + adapter.getItemAtPosition(position).toString());
                dnote.dismiss();
            }
        });


        btnBackN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dnote.dismiss();
            }
        });

        btnNewN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent itNoteList = new Intent(JobDetailsActivity.this, NoteListActivity.class);
                // Request code 20 identifies the NoteListActivity result; the dialog is closed
                // before that activity returns.
                startActivityForResult(itNoteList, 20);
                dnote.dismiss();
            }
        });


        dnote.show();
        Objects.requireNonNull(dnote.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

    }

    public void dialogCategory() {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = this.getLayoutInflater();
        // Not cancelable, so the dialog closes only through a pick or the back arrow, both of
        // which reload the items.
        dialogBuilder.setCancelable(false);
        View pickDialogView = inflater.inflate(R.layout.item_category_list, null);
        dialogBuilder.setView(pickDialogView);

        AlertDialog alertDialog = dialogBuilder.create();

        ImageView imgBackArrow = pickDialogView.findViewById(R.id.img_back_arrow);
        ListView itemList = pickDialogView.findViewById(R.id.itemList);

        List<ItemCategory> itemCategoryList = new ArrayList<>();
        Cursor cursor = dbHelper.getItemCategory(edcid_login);

        // Synthetic first entry with id 0 always sits at position 0, ahead of the stored
        // categories.
        ItemCategory categoryDefault = new ItemCategory(0, "All items", "NO");
        itemCategoryList.add(categoryDefault);

        if (cursor != null) {
            while (cursor.moveToNext()) {
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                String categoryName = cursor.getString(cursor.getColumnIndex("categoryName"));
                String _default = cursor.getString(cursor.getColumnIndex("_default"));
                ItemCategory items = new ItemCategory(id, categoryName, _default);
                itemCategoryList.add(items);
            }
        }

        ItemAdapter itemAdapter = new ItemAdapter(this, itemCategoryList);
        itemList.setAdapter(itemAdapter);
        itemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View v, int position, long arg3) {
                ItemCategory item = (ItemCategory) adapter.getItemAtPosition(position);
                String categoryName = item.getCategoryName();
                int id = item.getId();
                String _default = item.get_default();

                txtCategoryName.setText(categoryName);
                itemCategoryId = id;

                // The chosen id is also kept in Util.categoryIdSelected, which is shared outside
                // this activity.
                Util.categoryIdSelected = id;
                new DetailItemsAsync(selectedOption, roomIdSelected, isItemCategory, id, false, 0, false).execute();
                alertDialog.dismiss();
            }
        });

        imgBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow reloads with the previously chosen category id, leaving the
                // filter unchanged.
                new DetailItemsAsync(selectedOption, roomIdSelected, isItemCategory, itemCategoryId, false, 0, false).execute();
                alertDialog.dismiss();
            }
        });


        alertDialog.show();
        Objects.requireNonNull(alertDialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    private void invokeCallPhone() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, TAKE_CALL_CODE);
            }

            // The permission request is asynchronous, so this check still sees the old state; on
            // first use no call is placed and the user has to trigger it again after granting.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + jphone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        } else {
            // Below API 23 CALL_PHONE is granted at install time, so the call is started without a
            // runtime check.
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + jphone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    private void invokeEmail(String email){
        Intent mEmail = new Intent(Intent.ACTION_SEND);
        // message/rfc822 limits the chooser to apps that handle mail; if starting it throws
        // ActivityNotFoundException a toast is shown instead.
        mEmail.setType("message/rfc822");
        mEmail.putExtra(Intent.EXTRA_EMAIL, new String[]{ email });
        try {
            startActivity(Intent.createChooser(mEmail, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(JobDetailsActivity.this, "Error Email", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns an empty list when the query gives no cursor or no rows.
     */
    private List<PictureItem> listPicturesItem(int isPackage) {

        Cursor cursor = dbHelper.getPictureItem(edcid_login, edcid, roomIdForPicture, itemIdForPicture, isPackage);
        List<PictureItem> pictures = new ArrayList<>();

        if (cursor != null) {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String pictureId = cursor.getString(cursor.getColumnIndex("pictureId"));
                    String pictureName = cursor.getString(cursor.getColumnIndex("pictureName"));
                    String status = cursor.getString(cursor.getColumnIndex("status"));

                    PictureItem picture = new PictureItem(edcid_login, edcid, roomIdForPicture, itemIdForPicture, isPackage, pictureId, pictureName, status);
                    pictures.add(picture);
                }
                cursor.close();
            }
        }

        return pictures;
    }

    private List<PictureItem> listPicturesBulky(int isPackage) {

        Cursor cursor = dbHelper.getPictureBulky(edcid_login, edcid, roomIdForPicture, itemIdForPicture, isPackage);
        List<PictureItem> pictures = new ArrayList<>();

        if (cursor != null) {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String pictureId = cursor.getString(cursor.getColumnIndex("pictureId"));
                    String pictureName = cursor.getString(cursor.getColumnIndex("pictureName"));
                    String status = cursor.getString(cursor.getColumnIndex("status"));

                    PictureItem picture = new PictureItem(edcid_login, edcid, roomIdForPicture, itemIdForPicture, isPackage, pictureId, pictureName, status);
                    pictures.add(picture);
                }
                cursor.close();
            }
        }

        return pictures;
    }


    private List<PictureItem> listPictures(int isPackage) {
        Cursor cursor = dbHelper.getPicturePack(edcid_login, edcid, roomIdForPicture, itemIdForPicture, selectedOption, isPackage);
        List<PictureItem> pictures = new ArrayList<>();

        // An SQLiteException while reading is only logged; the pictures read up to that point are
        // returned and the cursor is closed either way.
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        String pictureId = cursor.getString(cursor.getColumnIndex("pictureId"));
                        String pictureName = cursor.getString(cursor.getColumnIndex("pictureName"));
                        String status = cursor.getString(cursor.getColumnIndex("status"));

                        PictureItem picture = new PictureItem(edcid_login, edcid, roomIdForPicture, itemIdForPicture, isPackage, pictureId, pictureName, status);
                        pictures.add(picture);
                    }
                }
            }
        } catch (SQLiteException ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return pictures;
    }

    private void gridPicture(GridView gridPictures) {
        int totalSize = rooms.size();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        // One 85 dp column per entry of rooms, so the grid is a single row; for 4 rooms at density
        // 2.0 the width is 4 * 85 * 2.0 = 680 px and each column 170 px.
        int gridViewWidth = (int) (totalSize * 85 * density);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridViewWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        gridPictures.setLayoutParams(params);
        gridPictures.setColumnWidth((int)(85*density));
        gridPictures.setHorizontalSpacing(2);
        gridPictures.setStretchMode(GridView.STRETCH_SPACING);
        gridPictures.setNumColumns(totalSize);
    }

    public void dialogRoom(String roomName, String roomID, int roomPos){

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        AlertDialog.Builder dialogChangeAlias = new AlertDialog.Builder(JobDetailsActivity.this);
        dialogChangeAlias.setCancelable(false);
        inflater = Objects.requireNonNull(inflater);
        View dialogView = inflater.inflate(R.layout.dialog_change_room_name, null);
        dialogChangeAlias.setView(dialogView);
        final AlertDialog alertDialogNote = dialogChangeAlias.create();

        Button btnCancel = dialogView.findViewById(R.id.btnCancelAlias);
        ImageButton btnConfirm = dialogView.findViewById(R.id.btnConfirmeAlias);
        EditText editAlias = dialogView.findViewById(R.id.editChangeAlias);
        editAlias.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        TextView txtAlias = dialogView.findViewById(R.id.txtChangeAlias);
        txtAlias.setText("Alias for room: " + roomName);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogNote.dismiss();
            }
        });

        btnConfirm.setOnClickListener(v -> {
            String strAlias = editAlias.getText().toString();
            String aliasRoom = surveyFunc.getAliasRoom(edcid_login, edcid, roomID);

            // An empty alias is taken to mean none is stored yet, so the last argument is 0;
            // otherwise 1 for an existing alias.
            if(aliasRoom.equals("")){
                surveyFunc.saveAliasPerRoom(edcid_login, edcid, roomID, strAlias, roomName, 0);
            } else {
                surveyFunc.saveAliasPerRoom(edcid_login, edcid, roomID, strAlias, roomName, 1);
            }

            // Reloads the room list so the new alias shows, keeping roomPos selected.
            new RoomAsync(roomPos).execute();
            alertDialogNote.dismiss();
        });

        alertDialogNote.show();
        Objects.requireNonNull(alertDialogNote.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

    }

    private class RoomAsync extends AsyncTask<Void, Void, Void> {

        private int roomPosition;

        public RoomAsync(int roomPosition){
            this.roomPosition = roomPosition;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Building the data set queries the database once or more per room, so it runs off the
            // UI thread; only the adapter is created here.
            roomsAdapter2 = new RoomsAdapter2(getDataSet());
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Views may only be touched on the main thread, so selection and setAdapter happen
            // here.
            roomsAdapter2.setSelectedPosition(roomPosition, true);
            rvRooms.setAdapter(roomsAdapter2);
        }
    }

    // Gridview
    private void gridViewSetting(GridView gridRooms) {
        int totalSize = rooms.size();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        // Width spans one 177 dp column per room so all rooms sit in a single scrolling row; for 3
        // rooms at density 1.5 that is 3 * 177 * 1.5 = 796.5, truncated to 796 px, with each
        // column (int)(177 * 1.5) = 265 px.
        int gridViewWidth = (int) (totalSize * 177 * density);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridViewWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        gridRooms.setLayoutParams(params);
        gridRooms.setColumnWidth((int)(177*density));
        gridRooms.setHorizontalSpacing(2);
        gridRooms.setStretchMode(GridView.STRETCH_SPACING);
        gridRooms.setNumColumns(totalSize);
    }

    private List<Rooms> getDataSet() {

        // rooms is replaced, not cleared, on each call; gridPicture and gridViewSetting size
        // themselves from whichever list was built last. This runs from RoomAsync's background
        // thread.
        rooms = new ArrayList<>();
        List<Rooms> getRooms = surveyFunc.getCatalogRooms(edcid_login, "rn");

        for (Rooms room : getRooms) {

            String roomAlias = surveyFunc.getAliasRoom(edcid_login, edcid, room.getRoomId());
            // Despite its name, roomId holds the item count for the room and is passed to Rooms as
            // its third argument.
            int roomId = 0;

            // selectedOption must be non-null, since a switch on a null String throws
            // NullPointerException; any value other than "I", "B", "CP" or "PBO" leaves the count
            // at 0.
            switch (selectedOption) {

                case "I":

                    roomId = surveyFunc.getFullCountItemsPerRoom(edcid_login, edcid, room.getRoomId());

                    break;

                case "B":

                    roomId = surveyFunc.getFullCountBulkyItemsPerRoom(edcid_login, edcid, room.getRoomId());

                    break;

                case "CP":
                case "PBO":

                    roomId = surveyFunc.getCountItemsPack(edcid_login, edcid, room.getRoomId(), selectedOption);

                    break;
            }

            // A stored alias replaces the catalog name; an empty string means no alias exists.
            if (roomAlias.equals("")) {
                Rooms roomsModel = new Rooms(room.getRoomName(), room.getRoomId(), roomId);
                rooms.add(roomsModel);
            } else {
                Rooms roomsModel = new Rooms(roomAlias, room.getRoomId(), roomId);
                rooms.add(roomsModel);
            }

        }

        return rooms;
    }

    public void deletePicture(String fileName){
        // fileName is resolved inside the app's internal files directory; a missing file is only
        // logged, and the result of delete() is not checked.
        File picture = new File(getApplicationContext().getFilesDir(), fileName);
        if(picture.exists()){
            Log.d("JobDetailActivity", "Delete picture: " + fileName);
            picture.delete();
        } else {
            Log.d("JobDetailActivity", "No exists Delete picture: " + fileName);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismissed here so the activity does not leak a window that is still showing; cleared so
        // it is not dismissed twice.
        if(alertDialog != null){
            alertDialog.dismiss();
            alertDialog = null;
        }
    }
}
