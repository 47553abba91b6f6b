/*
 * Runs the room-by-room inventory screen of one job, with records scoped by the login id and the
 * job's edcid. Until an inventory preference row exists it shows a setup panel for lot, sticker
 * and colour; after that it shows the job's rooms along the top and the items of the selected room
 * below. The shared field roomId carries the selection, and loadRooms is the single refresh path:
 * room taps, deletions, alias saves and returns from child screens all end there. The layout,
 * child screens and data reads come from protected methods, so a subclass can override them.
 */
package com.zalvevel.movecoordinator.inventory;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.inventory.review.ReviewInventoryItemsActivity;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.utilities.inventory_functions.InventoryFunctions;
import com.zalvevel.movecoordinator.utilities.inventory_functions.InventoryItem;
import com.zalvevel.movecoordinator.utilities.inventory_functions.InventoryItemList;
import com.zalvevel.movecoordinator.utilities.inventory_functions.RoomsInventory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

/**
 * Rooms of a standard (non-ISO) inventory job. The job's first lot, sticker and colour are set
 * up once (InventoryJobPreferences); then each room lists its items, which open the item screen
 * (a new one with the add button) or, held, the damage screen. A room's name can be replaced by
 * an alias. The details button goes on to the specialists (more than one) or the review.
 */
public class InventoryDetailsActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * ITEM is the request code for both the item screen and the damage screen, NEXT for the
     * specialist or review screen; onActivityResult does not check requestCode, so every return
     * triggers the same refresh.
     */
    static final int ITEM = 100;
    static final int NEXT = 200;

    private GridView gvRooms, gvCircles;
    private ListView listInventory;
    private TextView txtApartmentName, txtSticker;
    private EditText edtLot, edtSticker;
    private View lyLot, rlContainerCircles, rlContainerList;

    protected MoveDBHelper dbHelper;
    protected InventoryFunctions inventoryFunctions;
    /**
     * An empty roomId means no room is selected; loadRooms replaces it with the first room's id,
     * or leaves it empty when the job has no rooms.
     */
    protected String name, edcid, edcid_login, roomId = "";
    private List<RoomsInventory> rooms = new ArrayList<>();
    protected List<InventoryItem> items = new ArrayList<>();
    /**
     * Each entry is {name, colorCode} read from the colour table; the name is what gets stored as
     * the selection.
     */
    private List<String[]> colors = new ArrayList<>();
    /**
     * Holds a colour name, not a code; it stays empty until a circle is tapped, and saveSetup
     * refuses to save while it is empty.
     */
    private String selectedColor = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout());

        Toolbar tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        // requireNonNull throws here if the toolbar did not become the support action bar.
        ActionBar actionBar = Objects.requireNonNull(getSupportActionBar());
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.InventoryColorPrimary));
        // The title view is resolved by resource name at run time, so the layout must contain a
        // view with the id action_bar_title.
        TextView actionBarTitle = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));

        // Each extra defaults to "" when its key is absent; a passed roomId preselects that room,
        // and loadRooms falls back to the first room if it is not found.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            name = extras.getString("name", "");
            edcid = extras.getString("edcid", "");
            roomId = extras.getString("roomId", "");
        }
        actionBarTitle.setText(name);

        SharedPreferences sharedPref = getApplicationContext().getSharedPreferences(getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
        // The login id stored at sign-in is paired with edcid in every database read and write
        // below.
        edcid_login = sharedPref.getString("loginEDCID", "");
        dbHelper = new MoveDBHelper(getApplicationContext());
        inventoryFunctions = new InventoryFunctions(this);

        gvRooms = findViewById(R.id.horizontal_dv_rooms);
        gvCircles = findViewById(R.id.gvCircles);
        listInventory = findViewById(R.id.listInventory);
        txtApartmentName = findViewById(R.id.txtApartmentName);
        txtSticker = findViewById(R.id.txtSticker);
        edtLot = findViewById(R.id.edtLot);
        edtSticker = findViewById(R.id.edtSticker);
        lyLot = findViewById(R.id.lyLot);
        rlContainerCircles = findViewById(R.id.rl_container_circles);
        rlContainerList = findViewById(R.id.rl_container_list);

        findViewById(R.id.btn_back_toInventoryInformation).setOnClickListener(this);
        findViewById(R.id.btn_job_InventoryDetails).setOnClickListener(this);
        findViewById(R.id.btnEditInventory).setOnClickListener(this);
        findViewById(R.id.imgConfirmLot).setOnClickListener(this);
        findViewById(R.id.imgAddItemInventory).setOnClickListener(this);
        findViewById(R.id.btnJobAtdestination).setVisibility(View.GONE);

        // A room tap only changes roomId; loadRooms then rebuilds both the room strip and the item
        // list around it.
        gvRooms.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                roomId = rooms.get(position).getRoomId();
                loadRooms();
            }
        });
        listInventory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // "NO" makes the item screen open the existing item with this id instead of
                // creating one.
                openItem("NO", items.get(position).getId());
            }
        });
        listInventory.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // A long press opens the damage screen for the item instead of the item screen.
                Intent intent = new Intent(InventoryDetailsActivity.this, damagesScreen());
                intent.putExtra("itemId", items.get(position).getId());
                intent.putExtra("edcid", edcid);
                intent.putExtra("isFromCompleted", false);
                startActivityForResult(intent, ITEM);
                // Returning true consumes the long press, so the plain click listener does not
                // also open the item screen.
                return true;
            }
        });
        gvCircles.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter is told to redraw so the bracket marker moves to the tapped colour.
                selectedColor = colors.get(position)[0];
                ((BaseAdapter) gvCircles.getAdapter()).notifyDataSetChanged();
            }
        });

        // Colours load first so the setup grid is filled if it is shown; hasPreference also writes
        // the last lot and sticker into txtSticker when a preference row exists.
        loadColors();
        showSetup(!hasPreference());
        loadRooms();
    }

    protected int layout() {
        return R.layout.activity_inventory_details;
    }

    protected Class<?> itemScreen() {
        return Inventory_ItemActivity.class;
    }

    protected Class<?> damagesScreen() {
        return DamagesInventoryActivity.class;
    }

    protected List<RoomsInventory> readRooms() {
        return inventoryFunctions.getRoomWithItems(edcid_login, edcid);
    }

    protected List<InventoryItem> readItems() {
        return new InventoryItemList(this).getList(edcid_login, edcid, roomId);
    }

    /**
     * Deletes an item with its pictures and damages.
     */
    protected void deleteItem(InventoryItem item) {
        // Pictures and conditions are deleted before the item row itself, and the reload updates
        // the room counts and the list.
        dbHelper.deleteInventoryItemPicturePerId(edcid_login, edcid, item.getId());
        dbHelper.deleteInventoryItemConditionsPerId(edcid_login, edcid, item.getId());
        dbHelper.deleteInventoryItemPerId(edcid_login, edcid, item.getId());
        loadRooms();
    }

    private boolean hasPreference() {
        // Only the first preference row is read; as a side effect it sets the label, e.g. lastLot
        // "A" and lastSticker "17" give "A - 17", which is why it is called again after saving and
        // on every return.
        Cursor c = dbHelper.getInventoryPreference(edcid_login, edcid);
        if (c == null) return false;
        try {
            if (c.moveToNext()) {
                txtSticker.setText(c.getString(c.getColumnIndexOrThrow("lastLot")) + " - "
                        + c.getString(c.getColumnIndexOrThrow("lastSticker")));
                return true;
            }
            return false;
        } finally {
            c.close();
        }
    }

    /**
     * Setup mode and list mode exclude each other: the lot panel and colour circles show only
     * while the item list is hidden.
     */
    private void showSetup(boolean show) {
        lyLot.setVisibility(show ? View.VISIBLE : View.GONE);
        rlContainerCircles.setVisibility(show ? View.VISIBLE : View.GONE);
        rlContainerList.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    private void loadColors() {
        // Cleared first so a repeated call does not append the same colours twice.
        colors.clear();
        Cursor c = dbHelper.getColors(edcid_login);
        if (c != null) {
            try {
                while (c.moveToNext()) {
                    colors.add(new String[]{c.getString(c.getColumnIndexOrThrow("name")), c.getString(c.getColumnIndexOrThrow("colorCode"))});
                }
            } finally {
                c.close();
            }
        }
        gvCircles.setAdapter(new ColorsAdapter());
    }

    /**
     * Rooms with their item counts (an alias replaces the name), and the items of the selected
     * room; the first room is selected when none is.
     */
    protected void loadRooms() {
        // Rooms are read again on each call and aliases are applied to that list; an empty alias
        // keeps the room's own name.
        rooms = readRooms();
        RoomsInventory selected = null;
        for (RoomsInventory room : rooms) {
            String alias = inventoryFunctions.getRoomAlias(edcid_login, edcid, room.getRoomId());
            if (!alias.equals("")) room.setRoomName(alias);
            if (room.getRoomId().equals(roomId)) selected = room;
        }
        // If the remembered roomId matches no room, the first room becomes selected; with no rooms
        // at all the selection becomes "".
        if (selected == null && rooms.size() > 0) selected = rooms.get(0);
        roomId = selected != null ? selected.getRoomId() : "";
        txtApartmentName.setText(selected != null ? selected.getRoomName().toUpperCase() + " ITEMS" : "");
        // Each room column is 120 dp in pixels, and the grid is made exactly as wide as all
        // columns, so rooms form one row; e.g. 4 rooms at density 2.0 give 240 px columns and a
        // 960 px grid.
        int columnWidth = (int) (120 * getResources().getDisplayMetrics().density);
        // Math.max keeps one column of width even when the job has no rooms.
        gvRooms.getLayoutParams().width = columnWidth * Math.max(rooms.size(), 1);
        gvRooms.setColumnWidth(columnWidth);
        gvRooms.setNumColumns(Math.max(rooms.size(), 1));
        gvRooms.setAdapter(new RoomsAdapter());
        // With no room selected the item list is emptied without querying the database.
        items = roomId.equals("") ? new ArrayList<InventoryItem>() : readItems();
        listInventory.setAdapter(new ItemsAdapter());
    }

    /**
     * isNew is "YES" for a new item or "NO" for an existing one; the item screen always receives
     * the current roomId and an empty parent id.
     */
    private void openItem(String isNew, String inventoryItemId) {
        Intent intent = new Intent(this, itemScreen());
        intent.putExtra("edcid", edcid);
        intent.putExtra("roomId", roomId);
        intent.putExtra("isNew", isNew);
        intent.putExtra("inventoryItemId", inventoryItemId);
        intent.putExtra("parentItemId", "");
        startActivityForResult(intent, ITEM);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgConfirmLot:
                saveSetup();
                break;
            case R.id.btnEditInventory:
                // Toggles the mode: if the lot panel is visible the list comes back, otherwise the
                // setup opens.
                showSetup(lyLot.getVisibility() != View.VISIBLE);
                break;
            case R.id.imgAddItemInventory:
                // Adding needs a preference row and a selected room, checked in that order; the
                // random UUID becomes the new item's id on the item screen.
                if (!hasPreference()) {
                    Toast.makeText(this, "Set up lot, sticker and color first", Toast.LENGTH_SHORT).show();
                } else if (roomId.equals("")) {
                    Toast.makeText(this, "Select a room first", Toast.LENGTH_SHORT).show();
                } else {
                    openItem("YES", UUID.randomUUID().toString());
                }
                break;
            case R.id.btn_job_InventoryDetails:
                Intent next;
                // More than one specialist leads to the specialist screen; zero or one goes
                // straight to the review with isFromOneSpecialist set.
                if (inventoryFunctions.getSpecialistInventory(edcid_login, edcid).size() > 1) {
                    next = new Intent(this, SpecialistInventoryActivity.class);
                } else {
                    next = new Intent(this, ReviewInventoryItemsActivity.class);
                    next.putExtra("isFromOneSpecialist", true);
                }
                next.putExtra("name", name);
                next.putExtra("edcid", edcid);
                next.putExtra("roomId", roomId);
                startActivityForResult(next, NEXT);
                break;
            case R.id.btn_back_toInventoryInformation:
                // FLAG_ACTIVITY_CLEAR_TOP brings back an existing InventoryActivity and removes
                // the activities above it, and finish closes this one too.
                Intent back = new Intent(this, InventoryActivity.class);
                back.putExtra("mainmenu", false);
                back.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(back);
                finish();
                break;
        }
    }

    /**
     * The lot, first sticker and colour of the job; they start its sticker sequence.
     */
    private void saveSetup() {
        // The lot may be any non-empty trimmed text, but the sticker must be digits only, so "12a"
        // or "" is rejected.
        String lot = edtLot.getText().toString().trim();
        String sticker = edtSticker.getText().toString().trim();
        if (lot.equals("") || !sticker.matches("\\d+") || selectedColor.equals("")) {
            Toast.makeText(this, "Lot, sticker number and color are required", Toast.LENGTH_SHORT).show();
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("edcidLogin", edcid_login);
        map.put("edcid", edcid);
        // The chosen colour is saved as both the initial and the last colour of the job.
        map.put("initialColor", selectedColor);
        map.put("lastLot", lot);
        map.put("lastSticker", sticker);
        map.put("lastColor", selectedColor);
        // Updates an existing preference row or inserts the first one; the following hasPreference
        // call refreshes the lot and sticker label.
        if (hasPreference()) dbHelper.updateInventoryPreference(map);
        else dbHelper.insertInventoryPreference(map);
        hasPreference();
        showSetup(false);
    }

    /**
     * The dialog is prefilled with the name currently shown, which may already be an alias.
     */
    private void showAliasDialog(final RoomsInventory room) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_change_room_alias_inv);
        final EditText editAlias = dialog.findViewById(R.id.editChangeAlias);
        ((TextView) dialog.findViewById(R.id.txtChangeAlias)).setText(room.getRoomName());
        editAlias.setText(room.getRoomName());
        dialog.findViewById(R.id.btnConfirmeAlias).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The trimmed text is saved even when empty, and the rooms are reloaded after
                // dismissing so loadRooms reads the alias again.
                saveAlias(room.getRoomId(), editAlias.getText().toString().trim());
                dialog.dismiss();
                loadRooms();
            }
        });
        dialog.findViewById(R.id.btnCancelAlias).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The alias is stored under both the "alias" and "name" keys; an existing row for the room is
     * updated, otherwise one is inserted.
     */
    void saveAlias(String roomId, String alias) {
        HashMap<String, String> map = new HashMap<>();
        map.put("edcidLogin", edcid_login);
        map.put("edcid", edcid);
        map.put("roomId", roomId);
        map.put("alias", alias);
        map.put("name", alias);
        Cursor c = dbHelper.getAliasRoomInventory(map);
        // The cursor is only used to count matching rows and is closed before the write.
        boolean exists = c != null && c.getCount() > 0;
        if (c != null) c.close();
        if (exists) dbHelper.updateAliasPerRoomInventory(map);
        else dbHelper.insertAliasPerRoomInventory(map);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A roomId returned by a child screen reselects that room; any other result, including a
        // cancel, still refreshes with the current selection.
        if (resultCode == Activity.RESULT_OK && data != null && data.getStringExtra("roomId") != null) {
            roomId = data.getStringExtra("roomId");
        }
        hasPreference();
        loadRooms();
    }

    private class RoomsAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return rooms.size();
        }

        @Override
        public Object getItem(int position) {
            return rooms.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View v, ViewGroup parent) {
            if (v == null) v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_per_room_inventory, parent, false);
            final RoomsInventory room = rooms.get(position);
            // The selected room gets the light background and the selected alias icon; a room with
            // items shows its count, e.g. "Kitchen (3)".
            boolean selected = room.getRoomId().equals(roomId);
            ((TextView) v.findViewById(R.id.room_name)).setText(room.getItemCount() > 0
                    ? room.getRoomName() + " (" + room.getItemCount() + ")" : room.getRoomName());
            v.findViewById(R.id.lyItemRoom).setBackgroundResource(selected ? R.color.InventoryColorPrimaryLight : R.color.InventoryColorPrimaryDark);
            ImageView imgEditRoom = v.findViewById(R.id.imgEditRoom);
            imgEditRoom.setImageResource(selected ? R.drawable.ic_icon_alias_blue_selected : R.drawable.ic_icon_alias_blue_unselected);
            // Each room's edit icon opens the alias dialog for that room, whether or not it is
            // selected.
            imgEditRoom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showAliasDialog(room);
                }
            });
            return v;
        }
    }

    private class ItemsAdapter extends BaseAdapter {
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
            return position;
        }

        @Override
        public View getView(int position, View v, ViewGroup parent) {
            // Recycled rows are safe to reuse because every listener, text and visibility below is
            // set again for the current item.
            if (v == null) v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_inventory, parent, false);
            final InventoryItem item = items.get(position);
            // Tapping the bin deletes the item at once, with no confirmation, and reloads the
            // rooms and list.
            v.findViewById(R.id.imgDeleteInventory).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deleteItem(item);
                }
            });
            ((TextView) v.findViewById(R.id.txtSticker)).setText(item.getLot() + " " + item.getSticker() + " -");
            ((TextView) v.findViewById(R.id.txtItem)).setText(item.getItemName());
            // Each flag icon shows only when its field is exactly "YES"; null or any other value
            // hides it.
            v.findViewById(R.id.imgDamage).setVisibility("YES".equals(item.getConditions()) ? View.VISIBLE : View.GONE);
            v.findViewById(R.id.imgHV).setVisibility("YES".equals(item.getHv()) ? View.VISIBLE : View.GONE);
            v.findViewById(R.id.imgFA).setVisibility("YES".equals(item.getFa()) ? View.VISIBLE : View.GONE);
            v.findViewById(R.id.imgNGO).setVisibility("YES".equals(item.getNgo()) ? View.VISIBLE : View.GONE);
            // The small circle takes the item's own colour code, in the same "r,g,b" form as the
            // colour table.
            v.findViewById(R.id.miniCircle).setBackgroundColor(rgb(item.getColorCode()));
            return v;
        }
    }

    private class ColorsAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return colors.size();
        }

        @Override
        public Object getItem(int position) {
            return colors.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View v, ViewGroup parent) {
            if (v == null) v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_circle_color_setup, parent, false);
            String[] color = colors.get(position);
            TextView txtColor = v.findViewById(R.id.textColor);
            // The selected colour's name is wrapped in brackets, e.g. "Red" becomes "[Red]".
            txtColor.setText(color[0].equals(selectedColor) ? "[" + color[0] + "]" : color[0]);
            txtColor.setBackgroundColor(rgb(color[1]));
            return v;
        }
    }

    /** colorCode is "r,g,b". */
    static int rgb(String colorCode) {
        // A null code or one with fewer than three parts gives gray; "255, 0, 0" is split and
        // trimmed into red, any parts after the third are ignored, and a non-numeric part falls to
        // the gray in the catch.
        String[] parts = colorCode == null ? new String[0] : colorCode.split(",");
        if (parts.length < 3) return Color.GRAY;
        try {
            return Color.rgb(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()), Integer.parseInt(parts[2].trim()));
        } catch (NumberFormatException e) {
            return Color.GRAY;
        }
    }
}
