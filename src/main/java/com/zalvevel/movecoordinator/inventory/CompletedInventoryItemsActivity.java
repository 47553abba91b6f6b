/*
 * Lists the completed inventory items of one job, opens a damage report for a tapped item, and
 * sends the ids of ticked items to the PDF screen. onCreate reads name, edcid and document name
 * from the intent, picks ISO or non-ISO mode from getIsISOByJob, wires the listeners and starts
 * AsyncListItem2, which loads the items off the UI thread and then installs a fresh InvItem
 * adapter. Tapping a room in the horizontal grid highlights it and runs AsyncInitial, which in
 * turn starts AsyncListItem2 again. Row selection lives in each InventoryItem's selected flag,
 * which select-all writes and the adapter copies into the row checkboxes. An OK result under
 * CONDITIONS from either child screen reloads the list.
 */
package com.zalvevel.movecoordinator.inventory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.inventory.completePdf.PdfInventoryCompletedActivity;
import com.zalvevel.movecoordinator.inventory.iso.DamagesInventoryReportIsoActivity;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.utilities.Util;
import com.zalvevel.movecoordinator.utilities.inventory_functions.InventoryFunctions;
import com.zalvevel.movecoordinator.utilities.inventory_functions.InventoryItem;
import com.zalvevel.movecoordinator.utilities.inventory_functions.InventoryItemList;
import com.zalvevel.movecoordinator.utilities.inventory_functions.RoomsInventory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CompletedInventoryItemsActivity extends AppCompatActivity implements View.OnClickListener {
    private final String TAG = "CompletedInventoryItems";
    private static final int ITEMS = 200;
    /**
     * Request code shared by the damage report and PDF screens; onActivityResult reacts only to
     * this code.
     */
    private static final int CONDITIONS = 200;
    private Button btn_backInformation, btn_finish;
    private MoveDBHelper dbHelper;
    private SharedPreferences sharedPref;
    /**
     * edcid comes from the intent and edcid_login from the "loginEDCID" preference; together they
     * key every inventory query made here.
     */
    private String token, edcid, edcid_login, name, report_name;
    /**
     * Replaced by a new instance each time AsyncListItem2 finishes; select-all refreshes whichever
     * instance is current.
     */
    private InvItem InventoryAdapter;
    private ListView listItems;
    private GridView horizontalGridView;
    private Toolbar tb;
    private TextView txtTitleItem;
    private RoomsInventory currentRoomItem;
    private RoomsAdapter roomsAdapter;
    private CheckBox chkSelectAll, chkSelectItem;
    /**
     * Filled with InventoryItem.getId() values of the ticked rows and handed to the PDF screen.
     */
    ArrayList<String> jobsId;
    private List<RoomsInventory> rooms;
    /**
     * isISOStandard is "yes" or "no", fixed once in onCreate; it chooses both the report activity
     * and the list query.
     */
    private String isISOStandard, roomId;
    private InventoryFunctions inventoryFunctions;
    /**
     * Starts empty so an adapter can be built even when the catalog check stops the query;
     * AsyncListItem2 reassigns it on its background thread.
     */
    List<InventoryItem> items;
    /**
     * Set to true by AsyncInitial when more than one specialist record exists for the job.
     */
    private boolean showInventorySpecialistScreen = false;
    /**
     * Grid position last tapped by the user.
     */
    private int roomIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_completed_inventory_items);

        tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        // requireNonNull throws at once if setSupportActionBar did not install an action bar.
        ActionBar theActionBar = Objects.requireNonNull(getSupportActionBar());
        // Only the custom view is shown, which is why the title TextView is looked up by its
        // identifier name instead of using setTitle.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

        tb.setBackgroundColor(getResources().getColor(R.color.InventoryColorPrimary));

        //poner titulo
        TextView title = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        // Without extras, name, edcid and report_name stay null.
        Bundle objetoPasado = getIntent().getExtras();

        items = new ArrayList<>();
        sharedPref = getApplicationContext().getSharedPreferences(getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
        if (objetoPasado != null) {
            name = objetoPasado.getString("name", "");
            edcid = objetoPasado.getString("edcid", "");
            report_name = objetoPasado.getString("documentName", "");
        }

        inventoryFunctions = new InventoryFunctions(this);

        // Any count above zero marks the job as ISO; zero or less gives "no".
        if (inventoryFunctions.getIsISOByJob(edcid)>0) {
            isISOStandard = "yes";
        } else {
            isISOStandard = "no";
        }

        edcid_login = sharedPref.getString("loginEDCID", "");

        title.setText(name);
        dbHelper = new MoveDBHelper(getApplicationContext());
        btn_backInformation = findViewById(R.id.btn_back_toInventoryInformation);
        btn_finish = findViewById(R.id.btn_finish);
        horizontalGridView = findViewById(R.id.horizontal_dv_rooms);
        txtTitleItem = findViewById(R.id.txtApartmentName);
        listItems = findViewById(R.id.listInventory);

        chkSelectAll = findViewById(R.id.chkSelectAll);
        btn_backInformation.setOnClickListener(this);
        // A room tap records the position, moves the highlight, renames the heading to the room
        // name in capitals plus " ITEMS", and reloads through AsyncInitial.
        horizontalGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                roomIndex = position;
                RoomsInventory selectedItem = (RoomsInventory) adapterView.getItemAtPosition(position);
                roomId = selectedItem.getRoomId();
                // The new position must be stored before notifyDataSetChanged so the redraw paints
                // the highlight on the right cell.
                roomsAdapter.setSelectedPosition(position);
                roomsAdapter.notifyDataSetChanged();
                txtTitleItem.setText(selectedItem.getRoomName().toUpperCase() + " ITEMS");
                new AsyncInitial().execute();
            }
        });

        listItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InventoryItem itemSelected = (InventoryItem) parent.getItemAtPosition(position);
                String itemId = itemSelected.getId();
                Intent intent;
                // Both branches send the same extras, including isFromCompleted = true, and differ
                // only in the target activity; toLowerCase lets "YES" match as well.
                if (isISOStandard.toLowerCase().equals("yes")) {
                    intent = new Intent(CompletedInventoryItemsActivity.this, DamagesInventoryReportIsoActivity.class);
                    intent.putExtra("itemId", itemId);
                    intent.putExtra("edcid", edcid);
                    intent.putExtra("isFromCompleted", true);
                    startActivityForResult(intent, CONDITIONS);
                } else {
                    intent = new Intent(CompletedInventoryItemsActivity.this, DamagesInventoryReportActivity.class);
                    intent.putExtra("itemId", itemId);
                    intent.putExtra("edcid", edcid);
                    intent.putExtra("isFromCompleted", true);
                    startActivityForResult(intent, CONDITIONS);
                }
            }
        });

        jobsId = new ArrayList<>();

        btn_finish.setOnClickListener((v) -> {
            try {
                InventoryItem itemSelected;
                // getCount covers every adapter row, not only the rows currently laid out.
                int count = listItems.getCount();
                jobsId.clear();
                // Every adapter position is inspected. Rows laid out on screen use their CheckBox;
                // rows scrolled out of view use InventoryItem.isSelected().
                for (int j = 0; j < count; j++) {
                    itemSelected = (InventoryItem) listItems.getItemAtPosition(j);
                    // child views are indexed from the first visible row
                    View row = listItems.getChildAt(j - listItems.getFirstVisiblePosition());
                    boolean checked;
                    // For example, with first visible position 5, j = 7 maps to child 2, while j =
                    // 3 gives -2, for which getChildAt returns null, so the item's flag decides.
                    if (row != null) {
                        chkSelectItem = row.findViewById(R.id.chkSelectItem);
                        // For a row on screen, the CheckBox state wins over the item's stored
                        // flag.
                        checked = chkSelectItem.isChecked();
                    } else {
                        checked = itemSelected.isSelected();
                    }
                    if (checked) {
                        String jobId = itemSelected.getId();
                        // Ids are appended to jobsId, which is cleared at the start of each press.
                        jobsId.add(jobId);
                    }
                }

                // With nothing ticked only a toast is shown and no screen is opened.
                if (jobsId.size() == 0) {
                    Toast.makeText(CompletedInventoryItemsActivity.this, "Please select at least one item.", Toast.LENGTH_SHORT).show();
                } else {
                    Intent in = new Intent(CompletedInventoryItemsActivity.this, PdfInventoryCompletedActivity.class);
                    in.putExtra("name", name);
                    in.putExtra("documentName", report_name);
                    in.putExtra("edcid", edcid);
                    in.putStringArrayListExtra("jobsId", jobsId);
                    // The result comes back under CONDITIONS, so an OK answer with extras reloads
                    // the list.
                    startActivityForResult(in, CONDITIONS);
                }

            } catch (Exception ex) {
                Log.d(TAG, ex.toString());
            }
        });

        //Check All
        chkSelectAll.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                for (InventoryItem item : items) {
                    item.setSelected(true);
                }
            } else {
                for (InventoryItem item : items) {
                    item.setSelected(false);
                }
            }

            InventoryAdapter.notifyDataSetChanged();
        });

        // First load of the list; rooms take no part in it.
        new AsyncListItem2().execute();
    }

    /**
     * Lays the grid out as a single horizontal row with one 177 dp column per room. For example, 3
     * rooms at density 2.0 give 354 px columns and a 1062 px wide grid with 2 px spacing. rooms
     * must be set before this is called.
     */
    private void gridViewSetting(GridView gv) {
        int numberColumns = rooms.size();

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float columnPadding = metrics.density;
        // columnPadding is the display density, so this converts 177 dp to pixels.
        int columnWidth = (int) (177 * columnPadding);
        float gridPadding = 2;
        int gridViewWidth = (int) (numberColumns * 177 * columnPadding);

        // Set item layout parameters
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridViewWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        gv.setLayoutParams(params);
        gv.setColumnWidth(columnWidth);
        gv.setHorizontalSpacing((int)gridPadding);
        // STRETCH_SPACING puts any spare width into the gaps, not into the columns.
        gv.setStretchMode(GridView.STRETCH_SPACING);
        gv.setNumColumns(numberColumns);
    }

    /**
     * Copies each room that has items into a new RoomsInventory with the same id and item count,
     * in the same order. The name becomes the room alias when getRoomAlias returns a non-empty
     * string, and the stored room name otherwise.
     */
    private List<RoomsInventory> getDataSet() {
        List<RoomsInventory> resultados = new ArrayList<>();
        RoomsInventory roomI;
        List<RoomsInventory> selectedRooms = new ArrayList<>();
        List<RoomsInventory> allRooms = inventoryFunctions.getRoomWithItems(edcid_login, edcid);

        int index = 0;
        while (index < allRooms.size()) {
            RoomsInventory objRoom = allRooms.get(index);
            roomI = new RoomsInventory();
            roomI.setRoomId(objRoom.getRoomId());

            String roomAlias = inventoryFunctions.getRoomAlias(edcid_login, edcid, objRoom.getRoomId());
            // A null alias would throw here, since equals is called on it.
            if (roomAlias.equals("")) {
                roomI.setRoomName(objRoom.getRoomName());
            } else {
                roomI.setRoomName(roomAlias);
            }
            roomI.setItemCount(objRoom.getItemCount());
            resultados.add(index, roomI);
            index++;
        }

        return resultados;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_back_toInventoryInformation:
                // finish() only schedules the teardown, so the keyboard can still be hidden
                // through this activity afterwards.
                finish();
                Util.hideSoftKeyboard(this);
                break;
            case R.id.btn_finish:
                Intent i = new Intent(this, PdfInventoryCompletedActivity.class);
                i.putExtra("documentName", report_name);
                startActivity(i);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CONDITIONS && resultCode == Activity.RESULT_OK && data.getExtras() != null) {
            jobsId = new ArrayList<>();
            roomId = data.getExtras().getString("roomId");
            new AsyncListItem2().execute();
        }
    }

    /**
     * Adapter for the room cells in the horizontal grid; selectedPosition -1 means no cell is
     * highlighted.
     */
    private class RoomsAdapter extends BaseAdapter {
        private Context context;
        private List<RoomsInventory> roomList;
        private int selectedPosition = -1;

        public RoomsAdapter(Context context, List<RoomsInventory> roomList) {
            this.context = context;
            this.roomList = roomList;
        }

        @Override
        public int getCount() {
            return roomList.size();
        }

        @Override
        public Object getItem(int i) {
            return roomList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {

            View v = view;
            final TextView tvName;
            final ImageView imgEditRoom;
            RelativeLayout layoutItemRoom;
            if (v == null) {
                LayoutInflater layoutInflater = LayoutInflater.from(context);
                v = layoutInflater.inflate(R.layout.item_per_room_inventory, viewGroup, false);
            }
            tvName = v.findViewById(R.id.room_name);
            imgEditRoom = v.findViewById(R.id.imgEditRoom);
            layoutItemRoom = v.findViewById(R.id.lyItemRoom);

            // Writes the activity-level currentRoomItem field on every cell bind, so it holds
            // whichever room was drawn last.
            currentRoomItem = (RoomsInventory) getItem(i);
            String nameRoom = currentRoomItem.getRoomName();
            String roomIdItem = currentRoomItem.getRoomId();

            imgEditRoom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

            // The selected cell gets the accent background and the selected icon. Other cells get
            // the unselected icon and end with the dark background, because the second check
            // overwrites the light one.
            if (i == selectedPosition) {
                layoutItemRoom.setBackgroundResource(R.color.SurveyColorAccent);
                imgEditRoom.setImageResource(R.drawable.ic_icon_alias_blue_selected);
            } else {
                layoutItemRoom.setBackgroundResource(R.color.InventoryColorPrimaryLight);
                imgEditRoom.setImageResource(R.drawable.ic_icon_alias_blue_unselected);
            }

            if (i != selectedPosition) {
                layoutItemRoom.setBackgroundResource(R.color.InventoryColorPrimaryDark);
            }

            // The item count is appended only when it is positive, e.g. "Kitchen (4)"; zero shows
            // the bare name.
            if (currentRoomItem.getItemCount() > 0) {
                tvName.setText(nameRoom + " (" + currentRoomItem.getItemCount() + ")");
            } else {
                tvName.setText(nameRoom);
            }

            return v;
        }

        private void setSelectedPosition(int pos) {
            selectedPosition = pos;
        }

    }

    /**
     * Adapter for the completed-item rows: sticker, name, a coloured circle, a checkbox that
     * mirrors the selected flag, and one icon per flag.
     */
    private class InvItem extends BaseAdapter {
        private Context context;
        private List<InventoryItem> list;
        private InventoryItem currentItem;

        public InvItem(Context context, List<InventoryItem> lista) {
            this.context = context;
            list = lista;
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
        public View getView(final int i, View view, ViewGroup viewGroup) {
            View v = view;
            RelativeLayout miniCircle;
            TextView txtSticker;
            TextView txtItem;
            ImageView imgCP_PBO;
            ImageView imgHV;
            ImageView imgFA;
            ImageView imgNGO;
            ImageView imgDamage;
            ImageButton btnDelete;
            ImageView imgBW;
            ImageView imgC;
            ImageView imgCD;
            ImageView imgDBO;
            ImageView imgMCU;
            ImageView imgPB;
            ImageView imgPE;
            ImageView imgPP;
            ImageView imgLocked;
            ImageView imgOther;
            ImageView imgPTP;
            ImageView imgOD;
            ImageView imgCO;
            ImageView imgCW;
            GradientDrawable bgShape;
            CheckBox itemChk;
            if (v == null) {
                LayoutInflater layoutInflater = LayoutInflater.from(context);
                v = layoutInflater.inflate(R.layout.item_list_completed_inventory, viewGroup, false);
            }

            miniCircle = v.findViewById(R.id.miniCircle);
            txtSticker = v.findViewById(R.id.txtSticker);
            txtItem = v.findViewById(R.id.txtItem);
            imgDamage = v.findViewById(R.id.imgDamage);
            imgCP_PBO = v.findViewById(R.id.imgCP_PBO);
            imgHV = v.findViewById(R.id.imgHV);
            imgFA = v.findViewById(R.id.imgFA);
            imgNGO = v.findViewById(R.id.imgNGO);
            btnDelete = v.findViewById(R.id.imgDeleteInventory);

            imgBW = v.findViewById(R.id.imgBW);
            imgC = v.findViewById(R.id.imgC);
            imgCD = v.findViewById(R.id.imgCD);
            imgDBO = v.findViewById(R.id.imgDBO);
            imgMCU = v.findViewById(R.id.imgMCU);
            imgPB = v.findViewById(R.id.imgPB);
            imgPE = v.findViewById(R.id.imgPE);
            imgPP = v.findViewById(R.id.imgPP);
            imgLocked = v.findViewById(R.id.imgLocked);
            imgOther = v.findViewById(R.id.imgOther);
            imgPTP = v.findViewById(R.id.imgPTP);
            imgOD = v.findViewById(R.id.imgOD);
            imgCO = v.findViewById(R.id.imgCO);
            imgCW = v.findViewById(R.id.imgCW);
            // mutate() gives this row its own drawable, so the stroke and colour set below leave
            // other views that share the background unchanged.
            bgShape = (GradientDrawable) miniCircle.getBackground().mutate();
            itemChk = v.findViewById(R.id.chkSelectItem);

            // Every icon is hidden first because recycled rows keep the visibility left by the
            // item they showed before.
            imgDamage.setVisibility(View.GONE);
            imgCP_PBO.setVisibility(View.GONE);
            imgHV.setVisibility(View.GONE);
            imgFA.setVisibility(View.GONE);
            imgNGO.setVisibility(View.GONE);

            imgBW.setVisibility(View.GONE);
            imgC.setVisibility(View.GONE);
            imgCD.setVisibility(View.GONE);
            imgDBO.setVisibility(View.GONE);
            imgMCU.setVisibility(View.GONE);
            imgPB.setVisibility(View.GONE);
            imgPE.setVisibility(View.GONE);
            imgPP.setVisibility(View.GONE);
            imgLocked.setVisibility(View.GONE);
            imgOther.setVisibility(View.GONE);
            imgPTP.setVisibility(View.GONE);
            imgOD.setVisibility(View.GONE);
            imgCO.setVisibility(View.GONE);
            imgCW.setVisibility(View.GONE);

            currentItem = (InventoryItem) getItem(i);
            String conditions = currentItem.getConditions();
            String hv = currentItem.getHv();
            String fa = currentItem.getFa();
            String ngo = currentItem.getNgo();
            String cp = currentItem.getCp();
            String pbo = currentItem.getPbo();
            String typeItem = currentItem.getTypeItem();

            int red = 0;
            int green = 0;
            int blue = 0;
            String color = currentItem.getColor();
            String sticker = currentItem.getSticker();
            currentItem.getItemId();
            String id = currentItem.getId();
            // The checkbox is rebuilt from the item's flag on each bind, which is what lets
            // select-all and scrolling show the stored state.
            if (currentItem.isSelected()) {
                itemChk.setChecked(true);
            } else {
                itemChk.setChecked(false);
            }

            // The colour code is "r,g,b", e.g. "255,0,0" paints the circle red; an empty code
            // leaves 0,0,0, which is black. Fewer than three parts or a non-numeric part throws.
            String c = currentItem.getColorCode();
            if (!c.equals("")) {
                String split[] = c.split(",");

                red = Integer.parseInt(split[0]);
                green = Integer.parseInt(split[1]);
                blue = Integer.parseInt(split[2]);
            }

            // The masked value is the screen size bucket; sizes other than the four listed keep
            // the drawable's existing stroke.
            int size = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
            switch (size) {
                case Configuration.SCREENLAYOUT_SIZE_SMALL:
                case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                    // Small and normal screens get a 2 px grey ring, large screens a 4 px one.
                    bgShape.setStroke(2, Color.rgb(128, 128, 128));
                    break;
                case Configuration.SCREENLAYOUT_SIZE_LARGE:
                case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                    bgShape.setStroke(4, Color.rgb(128, 128, 128));
                    break;
            }
            bgShape.setColor(Color.rgb(red, green, blue));

            // Each icon appears only when its value is exactly "YES"; the comparison is
            // case-sensitive.
            if (conditions.equals("YES")) {
                imgDamage.setVisibility(View.VISIBLE);
            }

            if (hv.equals("YES")) {
                imgHV.setVisibility(View.VISIBLE);
            }

            if (fa.equals("YES")) {
                imgFA.setVisibility(View.VISIBLE);
            }

            if (ngo.equals("YES")) {
                imgNGO.setVisibility(View.VISIBLE);
            }

            if (currentItem.getBw().equals("YES")) {
                imgBW.setVisibility(View.VISIBLE);
            }

            if (currentItem.getC().equals("YES")) {
                imgC.setVisibility(View.VISIBLE);
            }

            if (currentItem.getCd().equals("YES")) {
                imgCD.setVisibility(View.VISIBLE);
            }

            if (currentItem.getDbo().equals("YES")) {
                imgDBO.setVisibility(View.VISIBLE);
            }

            if (currentItem.getMcu().equals("YES")) {
                imgMCU.setVisibility(View.VISIBLE);
            }

            if (currentItem.getPb().equals("YES")) {
                imgPB.setVisibility(View.VISIBLE);
            }

            if (currentItem.getPe().equals("YES")) {
                imgPE.setVisibility(View.VISIBLE);
            }

            if (currentItem.getPp().equals("YES")) {
                imgPP.setVisibility(View.VISIBLE);
            }

            if (currentItem.getCo().equals("YES")) {
                imgCO.setVisibility(View.VISIBLE);
            }

            if (currentItem.getCw().equals("YES")) {
                imgCW.setVisibility(View.VISIBLE);
            }

            // "pack" and "progear" items use the same rule: cp "YES" or pbo "NO" picks the cp
            // icon, e.g. cp "NO" with pbo "NO" still gives cp. Otherwise the pbo icon is set only
            // when cp is "NO" or pbo is "YES", and in every remaining case no image is set, so the
            // view keeps its current drawable.
            if (typeItem.equals("pack")) {
                imgCP_PBO.setVisibility(View.VISIBLE);

                if ((!cp.equals("YES")) && (!pbo.equals("NO"))) {
                    if (cp.equals("NO") || pbo.equals("YES")) {
                        imgCP_PBO.setImageResource(R.drawable.ic_icon_bullet_pbo);
                    }
                } else {
                    imgCP_PBO.setImageResource(R.drawable.ic_icon_bullet_cp);
                }
            } else if (typeItem.equals("progear")) {
                imgCP_PBO.setVisibility(View.VISIBLE);

                if ((!cp.equals("YES")) && (!pbo.equals("NO"))) {
                    if (cp.equals("NO") || pbo.equals("YES")) {
                        imgCP_PBO.setImageResource(R.drawable.ic_icon_bullet_pbo);
                    }
                } else {
                    imgCP_PBO.setImageResource(R.drawable.ic_icon_bullet_cp);
                }
            }

            // The sticker is followed by " -" so it reads as a prefix to the item name.
            txtSticker.setText(sticker + " -");
            txtItem.setText(currentItem.getItemName());

            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

            return v;
        }
    }

    /**
     * Rebuilds the room grid from getDataSet and selects the given index, then sets roomId and the
     * heading from that room. An empty room list changes nothing. A non-empty list needs index
     * within its range, or the lookup throws.
     */
    public void BuildListHorizontal(int index) {
        rooms = getDataSet();
        if (rooms.size() > 0) {
            gridViewSetting(horizontalGridView);
            roomsAdapter = new RoomsAdapter(this, rooms);
            roomsAdapter.setSelectedPosition(index);
            horizontalGridView.setAdapter(roomsAdapter);

            RoomsInventory currRoom = roomsAdapter.roomList.get(roomsAdapter.selectedPosition);
            roomId = currRoom.getRoomId();
            txtTitleItem.setText(currRoom.getRoomName().toUpperCase() + " ITEMS");
        }
    }

    /**
     * Reads the inventory preference cursor and the specialist count off the UI thread. Then, on
     * the UI thread, it reloads the item list only when the cursor is non-null, and closes the
     * cursor in finally whatever happens.
     */
    private class AsyncInitial extends AsyncTask<Void, Void, Cursor> {

        @Override
        protected Cursor doInBackground(Void... voids) {
            Cursor data = dbHelper.getInventoryPreference(edcid_login, edcid);
            // More than one specialist record is needed for the flag; it is never reset to false
            // here.
            if (inventoryFunctions.getSpecialistInventory(edcid_login, edcid).size() > 1) {
                showInventorySpecialistScreen = true;
            }
            return data;
        }

        @Override
        protected void onPostExecute(Cursor cursor) {
            super.onPostExecute(cursor);
            try {
                if (cursor != null) {
                    int size = getResources().getConfiguration().screenLayout;
                    new AsyncListItem2().execute();
                }
            } catch (SQLiteException e) {
                e.printStackTrace();
            } finally {
                if (cursor != null)
                    cursor.close();
            }
        }
    }

    /**
     * Checks that the carton, item and colour catalogs exist for the logged-in id. If any is
     * missing, items is left as it was and a warning toast follows. Otherwise it loads the ISO or
     * non-ISO completed list for the job.
     */
    private class AsyncListItem2 extends AsyncTask<Void, Void, Void> {
        boolean showWarning = false;

        @Override
        protected Void doInBackground(Void... voids) {
            InventoryItemList itemList = new InventoryItemList(CompletedInventoryItemsActivity.this);
            boolean hasCartonInfo = itemList.existCatalogCartonsInfo(edcid_login);
            boolean hasItemInfo = itemList.existCatalogItemInfo(edcid_login);
            boolean hasColorInfo = itemList.existCatalogColorInfo(edcid_login);

            if (!hasCartonInfo || !hasItemInfo || !hasColorInfo) {
                showWarning = true;
            } else {
                if (isISOStandard.toLowerCase().equals("yes")) {
                    items = itemList.getListISOCompleted(edcid_login, edcid);
                } else {
                    items = itemList.getListCompleted(edcid_login, edcid);
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // A new adapter is always installed, even after the warning, so the list then shows
            // whatever items held before, such as the initial empty list.
            InventoryAdapter = new InvItem(CompletedInventoryItemsActivity.this, items);
            listItems.setAdapter(InventoryAdapter);
            int totalItems = items.size();
            if (showWarning)
                Toast.makeText(CompletedInventoryItemsActivity.this, "Download inventory catalogs from synchronize option", Toast.LENGTH_LONG).show();
        }
    }
}
