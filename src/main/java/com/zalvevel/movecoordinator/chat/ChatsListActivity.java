/*
 * Lists the shipments that have chat history, each with its chat count, and opens a shipment's
 * chat when its row is tapped. ChatsLoad reads shippers from the local database on a background
 * thread and keeps those with a JID that has stored chats. It then installs a new
 * ChatsItemAdapter. A Handler runs the refresh Runnable every three seconds, reloading when the
 * newChat preference flag is set and getReadChat exceeds cChat. The refresh is stopped before
 * leaving for another screen and rescheduled in onActivityResult. The search button opens
 * ShipmentsList with the typed text instead of filtering this list.
 */
package com.zalvevel.movecoordinator.chat;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.shipments.ShipmentsList;
import com.zalvevel.movecoordinator.utilities.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ChatsListActivity extends AppCompatActivity {

    private final String TAG = "ChatList";
    private ListView chat_List;
    private Context context;
    private Toolbar tb;
    private EditText edtSearch;
    private ImageView imgSearch;
    /**
     * CODE is the request code for both the ChatActivity and the ShipmentsList launches; cChat is
     * the count the refresh loop compares against.
     */
    private int coordinatorType, CODE = 100, cChat;
    private String loginId, token, username;
    private MoveDBHelper dbHelper;
    private SharedPreferences sharedPref;
    private SharedPreferences.Editor editor;
    private ChatsItemAdapter itemAdapter;
    private Handler handler;
    private Runnable refresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_chats_list);
        tb = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        // The title view is looked up by the resource name action_bar_title, resolved in this
        // app's package at runtime.
        int id = getResources().getIdentifier("action_bar_title", "id", getPackageName());
        TextView toolbarTitle = findViewById(id);
        toolbarTitle.setText("CHATS");
        Drawable icon = ContextCompat.getDrawable(ChatsListActivity.this, R.drawable.ic_left_white);
        tb.setTitle("");
        tb.setNavigationIcon(icon);
        setSupportActionBar(tb);

        context = getApplicationContext();
        sharedPref = context.getSharedPreferences(
                getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
        dbHelper = new MoveDBHelper(getApplicationContext());
        editor = sharedPref.edit();
        // Missing values default to null here, unlike the empty-string defaults that
        // SplashActivity uses.
        loginId = sharedPref.getString("loginId", null);
        coordinatorType = sharedPref.getInt("coordinatorType", 0);
        token = sharedPref.getString("token", null);
        username = sharedPref.getString("username", null);
        chat_List = (ListView) findViewById(R.id.chatList);
        edtSearch = (EditText) findViewById(R.id.edtSearch);
        imgSearch = (ImageView) findViewById(R.id.imgSearch);

        chat_List.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the tapped row's shipment id and reference to ChatActivity. The refresh
                // is stopped first so the list is not reloaded while the chat screen is open;
                // onActivityResult restarts it.
                Item item = (Item) (parent.getItemAtPosition(position));
                String shipmentId = item.getId();
                String ref = item.getReference();

                Intent intent = new Intent(ChatsListActivity.this, ChatActivity.class);
                intent.putExtra("shipmentId", shipmentId);
                intent.putExtra("reference", ref);
                handler.removeCallbacks(refresh);
                startActivityForResult(intent, CODE);
            }
        });

        Drawable search = edtSearch.getBackground();
        // Tints the search field's background white.
        search.setColorFilter(getResources().getColor(android.R.color.white), PorterDuff.Mode.SRC_ATOP);

        // Treats the keyboard as open when the part of the root view below the visible frame is
        // more than 15% of its height. For example, on a 2000 px root a visible bottom of 1200
        // leaves 800, which exceeds 300, so the cursor is shown. A bottom of 1950 leaves 50, so
        // the cursor is hidden.
        edtSearch.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                edtSearch.getWindowVisibleDisplayFrame(r);
                int screenHeight = edtSearch.getRootView().getHeight();
                double keypadHeight = screenHeight - r.bottom;
                if ((keypadHeight > screenHeight * 0.15)) {
                    edtSearch.setCursorVisible(true);
                } else {
                    edtSearch.setCursorVisible(false);
                }
            }
        });

        // The typed text goes to ShipmentsList as the filter extra, and that screen's result comes
        // back under CODE.
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String filter = edtSearch.getText().toString();
                Intent intent = new Intent(ChatsListActivity.this, ShipmentsList.class);
                intent.putExtra("filter", filter);
                startActivityForResult(intent, CODE);
                Util.hideSoftKeyboard(ChatsListActivity.this);
            }
        });

        handler = new Handler();
        refresh = new Runnable() {
            public void run() {
                // Posted before the check, so the loop keeps running every three seconds whether
                // or not a reload happens.
                handler.postDelayed(this, 3000);
                if (sharedPref.contains("newChat") && sharedPref.getBoolean("newChat", false)) {
                    Log.d(TAG, "exists new chat: "+sharedPref.getBoolean("newChat", false));
                    // Reloads only when getReadChat returns more than cChat. The flag is cleared
                    // either way, so a set flag is consumed even when no reload runs.
                    int chats = dbHelper.getReadChat();
                    if(chats > cChat)
                        new ChatsLoad().execute();
                    editor.putBoolean("newChat", false);
                    editor.commit();
                }
            }
        };
        // The first tick comes three seconds after creation, while the initial load starts at
        // once.
        handler.postDelayed(refresh, 3000);
        new ChatsLoad().execute();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Returns RESULT_OK with the launching intent to the caller and stops the loop, so the
            // callbacks do not keep running after finish.
            this.setResult(RESULT_OK, getIntent());
            handler.removeCallbacks(refresh);
            Util.hideSoftKeyboard(ChatsListActivity.this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any return from a launched screen restarts the loop, and removing first leaves only one
        // pending callback. Only RESULT_OK also reloads the list.
        if (requestCode == CODE) {
            handler.removeCallbacks(refresh);
            handler.postDelayed(refresh, 3000);
        }
        if (requestCode == CODE && resultCode == RESULT_OK) {
            new ChatsLoad().execute();
        }
    }

    @Override
    public void onBackPressed() {
        // update before leaving screen
        this.setResult(RESULT_OK, getIntent());
        super.onBackPressed();
        Util.hideSoftKeyboard(ChatsListActivity.this);
        // A posted Runnable stays queued until removed, so the loop is stopped explicitly when
        // leaving.
        handler.removeCallbacks(refresh);
        finish();
    }

    /**
     * items is the list being shown and is the caller's own list object. arraylist is a copy of
     * the full set taken at construction, and filter rebuilds items from it. Because filter clears
     * items, it also empties the list that was passed in.
     */
    private class ChatsItemAdapter extends BaseAdapter {
        private Context context;
        private List<Item> items = new ArrayList<>();
        private ArrayList<Item> arraylist;
        private Item currentItem;

        public ChatsItemAdapter(Context contexts, List<Item> items) {
            this.context = contexts;
            this.items = items;
            this.arraylist = new ArrayList<Item>();
            arraylist.addAll(items);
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
        public View getView(int pos, View convertView, ViewGroup viewGroup) {
            View view = convertView;
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                view = inflater.inflate(R.layout.item_chat_list, viewGroup, false);
            }
            // currentItem is overwritten on every getView call and only holds the row currently
            // being bound.
            currentItem = (Item) getItem(pos);
            TextView txtShipper = (TextView) view.findViewById(R.id.txtShipper);
            TextView txtReference = (TextView) view.findViewById(R.id.txtReference);
            String name = currentItem.getNameChats();
            String reference = currentItem.getReference();
            int chats = currentItem.getCountChats();

            // A nonzero count is appended to the name; for example, a count of 3 shows the name
            // followed by (3). A count of zero shows the name alone.
            if (chats != 0)
                txtShipper.setText(name + " (" + chats + ")");
            else
                txtShipper.setText(name);

            txtReference.setText(reference);

            return view;
        }

        // Filters items by name or reference
        public void filter(String charText) {
            // Matching is a case-insensitive substring test in the default locale. Empty text
            // restores every item. Each item is added at most once, because the reference is
            // checked only when the name does not match.
            charText = charText.toLowerCase(Locale.getDefault());
            items.clear();
            if (charText.length() == 0) {
                items.addAll(arraylist);
            } else {
                for (Item wp : arraylist) {
                    if (wp.getNameChats().toLowerCase(Locale.getDefault()).contains(charText)) {
                        items.add(wp);
                    } else if (wp.getReference().toLowerCase(Locale.getDefault()).contains(charText)) {
                        items.add(wp);
                    }
                }
            }
            notifyDataSetChanged();
        }
    }

    private class ChatsLoad extends AsyncTask<Void, Void, List<Item>> {
        public ChatsLoad() {
        }

        protected List<Item> doInBackground(Void... params) {
            List<Item> items = new ArrayList<>();
            String shipmentId = "", reference = "", shipperName = "", jidTemp = "";

            // A shipper row is kept only when getJIDPerShipmentId gives a non-empty JID and
            // existsChatPerShipper finds chats for it. The count is then looked up with that JID
            // in lower case.
            Cursor c = dbHelper.getShippers();
            if(c != null) {
                while (c.moveToNext()) {
                    shipmentId = c.getString(c.getColumnIndex("id"));
                    reference = c.getString(c.getColumnIndex("reference"));
                    String fn = c.getString(c.getColumnIndex("firstName"));
                    String ln = c.getString(c.getColumnIndex("lastName"));
                    shipperName = fn + " " + ln;
                    jidTemp = dbHelper.getJIDPerShipmentId(shipmentId);
                    if(!jidTemp.equals(""))
                        if(dbHelper.existsChatPerShipper(jidTemp)) {
                        int chats = dbHelper.getReadChatPerShipper(jidTemp.toLowerCase());
                        items.add(new Item(shipmentId, shipperName, reference, chats));
                    }
                }
                c.close();
            }
            return items;
        }

        /**
         * Each load installs a new adapter, so its full-list copy is rebuilt from the freshly read
         * rows.
         */
        protected void onPostExecute(final List<Item> items){
            itemAdapter = new ChatsItemAdapter(getApplicationContext(), items);
            chat_List.setAdapter(itemAdapter);
        }
    }

    /**
     * Row model holding the shipment id, the shipper's full name, the reference and the chat count
     * shown next to the name.
     */
    private class Item {
        private String id;
        private String nameChats;
        private String reference;
        private int countChats;

        public Item(String idShipmentId, String nameShipmentId, String referenceId, int countShipmentId) {
            this.id = idShipmentId;
            this.nameChats = nameShipmentId;
            this.reference = referenceId;
            this.countChats = countShipmentId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNameChats() {
            return nameChats;
        }

        public void setNameChats(String nameChats) {
            this.nameChats = nameChats;
        }

        public String getReference() {
            return reference;
        }

        public void setReference(String reference) {
            this.reference = reference;
        }

        public int getCountChats() {
            return countChats;
        }

        public void setCountChats(int countChats) {
            this.countChats = countChats;
        }
    }
}
