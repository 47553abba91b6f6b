/*
 * Shows the signed-in user's shipments in a searchable RecyclerView and opens a detail screen for
 * the one tapped. ShipmentsListLoad reads the shipments off the UI thread, builds
 * ShipmentItemAdapter2, applies any "filter" extra from the launching intent and starts a Handler
 * poller. Every 3 seconds the poller reloads the list when the shared preference "newChat" is
 * true. A tapped shipment opens at once if the local database already has it; otherwise
 * DownloadShipmentBackground fetches it first. Both tasks dim the screen through disableControl
 * and restore it through enableControl, and that pair drives the inProgress flag that click and
 * search handlers check.
 */
package com.zalvevel.movecoordinator.shipments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.utilities.DownloadShipment;
import com.zalvevel.movecoordinator.utilities.RecyclerItemClickListener;
import com.zalvevel.movecoordinator.utilities.Util;
import com.zalvevel.movecoordinator.utilities.shipment_functions.ShipmentFunctions;
import com.zalvevel.movecoordinator.utilities.shipment_functions.ShipmentItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;

import static com.zalvevel.movecoordinator.utilities.Util.dpToPx;
import static com.zalvevel.movecoordinator.utilities.Util.getDateForServer;
import static com.zalvevel.movecoordinator.utilities.Util.hideSoftKeyboard;

public class ShipmentsList extends AppCompatActivity {

    private Context context;
    private Toolbar tb;
    private final String TAG = "ShipmentsList";

    private MoveDBHelper dbHelper;

    private RecyclerView shipments_List;
    private RecyclerView.LayoutManager layoutManager;
    private ShipmentItemAdapter2 itemAdapter;
    private ShipmentFunctions shipmentFunctions;

    private EditText edtSearch;
    private ImageView imgSearch;

    private RelativeLayout rlShipmentProgress;
    private ProgressBar pbShipmentLoad;

    private SharedPreferences sharedPref;
    private SharedPreferences.Editor editor;

    private String username, loginId, token;
    /**
     * CODE is the request code for DetailShipmentActivity and is matched again in
     * onActivityResult.
     */
    private int coordinatorType, CODE = 100, cChat;

    /**
     * Holds whichever task was started last, a list load or a single-shipment download, so that
     * back navigation and onDestroy can cancel it.
     */
    private AsyncTask loadShipment;

    private Bundle data;
    private Handler handler;
    /**
     * refresh is the polling runnable. It is created and posted by
     * ShipmentsListLoad.onPostExecute, and removed before the detail screen opens and when the
     * activity closes.
     */
    private Runnable refresh;

    /**
     * True from disableControl until enableControl. While it is set, row taps and the search
     * button do nothing.
     */
    private boolean inProgress = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipments_list);
        tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        // requireNonNull throws right away if the theme supplies no action bar, rather than
        // failing later at the first call.
        ActionBar mActionBar = Objects.requireNonNull(getSupportActionBar());
        // Only the custom view is shown, so the default title is hidden and the title text is
        // written into the view looked up on the next line.
        mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        // The id is resolved by its resource name at runtime, so the layout must contain a view
        // called action_bar_title. Otherwise the lookup gives no view and setText fails.
        TextView mText = (TextView) findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        mText.setText("SHIPMENTS");

        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_left_white);

        tb.setTitle("");
        tb.setNavigationIcon(drawable);
        setSupportActionBar(tb);
        context = getApplicationContext();
        // The same preferences file holds the login values read below, the cached "jsonMoves"
        // array and the "newChat" flag the poller watches.
        sharedPref = context.getSharedPreferences(getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
        dbHelper = new MoveDBHelper(getApplicationContext());
        editor = sharedPref.edit();

        // Missing keys fall back to an empty string or 0. No check is made that a user is actually
        // signed in.
        loginId = sharedPref.getString("loginId", "");
        coordinatorType = sharedPref.getInt("coordinatorType", 0);
        token = sharedPref.getString("token", "");
        username = sharedPref.getString("username", "");

        shipments_List = (RecyclerView) findViewById(R.id.shipmentsList);
        edtSearch = (EditText) findViewById(R.id.edtSearch);
        imgSearch = (ImageView) findViewById(R.id.imgSearch);
        rlShipmentProgress = (RelativeLayout) findViewById(R.id.rlShipmentProgress);
        pbShipmentLoad = (ProgressBar) findViewById(R.id.pbShipmentLoad);


        shipmentFunctions = new ShipmentFunctions(this);
        layoutManager = new LinearLayoutManager(this);
        shipments_List.setLayoutManager(layoutManager);

        // If the shipment is already stored locally, the detail screen opens at once. If not,
        // DownloadShipmentBackground fetches it and opens the same screen when it finishes. On
        // both paths the poller is removed first so it can't reload the list while the detail
        // screen is in front.
        shipments_List.addOnItemTouchListener(new RecyclerItemClickListener(this, shipments_List, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the adapter's current, possibly filtered list, so it
                // matches the row the user sees.
                ShipmentItem item = itemAdapter.getItem(position);
                if (!inProgress) {
                    String shipmentId = item.getId();
                    boolean shipmentReceived = dbHelper.shipmentReceived(shipmentId);
                    if (shipmentReceived) {
                        Intent intent = new Intent(ShipmentsList.this, DetailShipmentActivity.class);
                        intent.putExtra("isCoordinator", false);
                        intent.putExtra("shipmentId", shipmentId);
                        intent.putExtra("from", "shipment");
                        handler.removeCallbacks(refresh);
                        startActivityForResult(intent, CODE);
                    } else {
                        // Keeping the download in loadShipment lets back navigation and onDestroy
                        // cancel it.
                        loadShipment = new DownloadShipmentBackground(shipmentId).execute();
                    }
                }
            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));

        edtSearch.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            edtSearch.getWindowVisibleDisplayFrame(r);
            int screenHeight = edtSearch.getRootView().getHeight();

            // r.bottom is the position above soft keypad or device button.
            // if keypad is shown, the r.bottom is smaller than that before.
            int keypadHeight = screenHeight - r.bottom;

            // Example: root height 2000 px and r.bottom 1200 give a keypad height of 800, which is
            // above 300 (15%), so the cursor shows. A 100 px navigation bar alone gives 100, which
            // is below 300, so the cursor hides.
            if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
                // keyboard is opened
                edtSearch.setCursorVisible(true);

            } else {
                // keyboard is closed
                edtSearch.setCursorVisible(false);
            }
        });

        // SRC_ATOP keeps the shape and alpha of the field's background drawable and paints it
        // white.
        edtSearch.getBackground().setColorFilter(getResources().getColor(android.R.color.white), PorterDuff.Mode.SRC_ATOP);

        // Filtering runs only when the search icon is tapped, not on each keystroke. The keyboard
        // is hidden afterwards so the results are visible.
        imgSearch.setOnClickListener(v -> {
            if (!inProgress) {
                String text = edtSearch.getText().toString();
                itemAdapter.filter(text);
                hideSoftKeyboard(this);
            }
        });

        // The first load starts here. handler stays null until that load's onPostExecute creates
        // it.
        loadShipment = new ShipmentsListLoad().execute();


    }

    /**
     * Undoes disableControl. It runs at the end of onPostExecute and in onCancelled of both tasks,
     * so a cancelled task doesn't leave the screen dimmed and locked.
     */
    private void enableControl() {
        this.shipments_List.setEnabled(true);
        this.edtSearch.setEnabled(true);
        this.imgSearch.setEnabled(true);
        this.shipments_List.setAlpha(1f);
        this.edtSearch.setAlpha(1f);
        this.imgSearch.setAlpha(1f);
        rlShipmentProgress.setVisibility(View.GONE);
        pbShipmentLoad.setVisibility(View.GONE);
        inProgress = false;
    }

    /**
     * Called from onPreExecute of both tasks, on the UI thread, before any background work starts.
     * An alpha of 0.1 leaves the list barely visible behind the progress overlay.
     */
    private void disableControl() {
        this.shipments_List.setEnabled(false);
        this.edtSearch.setEnabled(false);
        this.imgSearch.setEnabled(false);
        this.shipments_List.setAlpha(.1f);
        this.edtSearch.setAlpha(.1f);
        this.imgSearch.setAlpha(.1f);
        rlShipmentProgress.setVisibility(View.VISIBLE);
        pbShipmentLoad.setVisibility(View.VISIBLE);
        inProgress = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancel(false) doesn't interrupt doInBackground. It only makes AsyncTask call onCancelled
        // instead of onPostExecute, so no adapter or poller is installed on a destroyed activity.
        if (loadShipment != null) {
            loadShipment.cancel(false);
        }
        // handler is null if the first load never completed.
        if (handler != null) {
            handler.removeCallbacks(refresh);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The toolbar's navigation icon arrives as android.R.id.home. The caller gets
            // RESULT_OK with this activity's own launching intent as the result data.
            case android.R.id.home:
                if (loadShipment != null) {
                    loadShipment.cancel(false);
                }
                setResult(Activity.RESULT_OK, getIntent());
                if (handler != null) {
                    handler.removeCallbacks(refresh);
                }
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the detail screen reloads the list. That reload's onPostExecute also
        // creates a fresh poller. On any other result the list is not reloaded and the poller
        // removed before launch is not restarted.
        if (requestCode == CODE) {
            if (resultCode == Activity.RESULT_OK) {
                loadShipment = new ShipmentsListLoad().execute();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Mirrors the home button: the pending task is cancelled and RESULT_OK is returned before
        // the activity closes.
        if (loadShipment != null) {
            loadShipment.cancel(false);
        }
        setResult(Activity.RESULT_OK, getIntent());
        super.onBackPressed();
        // the handler only exists once the first load has finished
        if (handler != null) {
            handler.removeCallbacks(refresh);
        }
        finish();
    }

    /**
     * Adapter behind the RecyclerView. mDatasSet is the list shown on screen and is the same list
     * object the load task returned, so filter changes it in place. arraylist is a full copy taken
     * at construction and is never changed, so filtering can always start again from every
     * shipment.
     */
    public class ShipmentItemAdapter2 extends RecyclerView.Adapter<ShipmentItemAdapter2.ShipmentHolder> {

        private List<ShipmentItem> mDatasSet;
        private boolean isSelected = false;
        private int selectedPosition = -1;
        private boolean isClickable = true;

        private ShipmentItem currentItem;

        private ArrayList<ShipmentItem> arraylist;

        public ShipmentItemAdapter2(List<ShipmentItem> myDatasSet) {
            this.mDatasSet = myDatasSet;
            this.arraylist = new ArrayList<ShipmentItem>();
            this.arraylist.addAll(myDatasSet);
        }

        @Override
        public ShipmentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // create a new view
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shipment_list, parent, false);

            return new ShipmentHolder(v);
        }

        @Override
        public void onBindViewHolder(final ShipmentHolder holder, int position) {
            // currentItem is overwritten on every bind and only holds the row being bound at that
            // moment.
            this.currentItem = this.mDatasSet.get(holder.getAdapterPosition());

            String name = currentItem.getFirstName() + " " + currentItem.getLastName();
            String reference = currentItem.getReference();
            // The status text comes from the local database on each bind, on the UI thread, so it
            // reflects the latest stored state without rebuilding the list.
            String shipmentStatus = dbHelper.getStatusPerShipmentId(currentItem.getId());
            boolean messages = currentItem.isMessages();
            String shipmentId = currentItem.getId();

            holder.txtName.setText(name);
            holder.txtReference.setText(reference);
            holder.txtStatus.setText(shipmentStatus);

            // Sizes go through dpToPx but setMargins takes raw pixels, so the margins don't scale
            // with screen density. When the chat icon shows, the overdue icon reuses the chat
            // icon's 30 dp params.
            if (messages) {
                holder.imgChat.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams mLP = new RelativeLayout.LayoutParams(dpToPx(ShipmentsList.this, 30), dpToPx(ShipmentsList.this, 30));
                mLP.setMargins(20, 20, 0, 0);


                RelativeLayout.LayoutParams imgLP = new RelativeLayout.LayoutParams(dpToPx(ShipmentsList.this, 20), dpToPx(ShipmentsList.this, 20));
                imgLP.setMargins(15, 10, 0, 0);
                imgLP.addRule(RelativeLayout.BELOW, R.id.imgShipmentChat);

                holder.imgChat.setLayoutParams(mLP);
                try {
                    // If this throws a SQLException, the icon's visibility is left as the recycled
                    // holder last had it.
                    boolean isShipmentBeforeToday = currentItem.isTaskBeforeDay();
                    if (isShipmentBeforeToday) {
                        holder.imgShipment.setVisibility(View.VISIBLE);
                        holder.imgShipment.setLayoutParams(mLP);
                    } else {
                        // INVISIBLE keeps the icon's space in the row, whereas the chat icon below
                        // uses GONE and gives its space up.
                        holder.imgShipment.setVisibility(View.INVISIBLE);
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                }

            } else {
                holder.imgChat.setVisibility(View.GONE);
                try {
                    boolean isShipmentBeforeToday = currentItem.isTaskBeforeDay();
                    if (isShipmentBeforeToday) {
                        holder.imgShipment.setVisibility(View.VISIBLE);
                        RelativeLayout.LayoutParams imgLP = new RelativeLayout.LayoutParams(dpToPx(ShipmentsList.this, 20), dpToPx(ShipmentsList.this, 20));
                        imgLP.setMargins(15, 10, 0, 0);
                        holder.imgShipment.setLayoutParams(imgLP);
                    } else {
                        holder.imgShipment.setVisibility(View.INVISIBLE);
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }


        }

        @Override
        public int getItemCount() {
            return mDatasSet.size();
        }


        private void setSelectedPosition(int position, boolean isSelected) {
            this.selectedPosition = position;
            this.isSelected = isSelected;
        }

        public void setIsClickable(boolean isClickable) {
            this.isClickable = isClickable;
        }

        public boolean isClickable() {
            return isClickable;
        }

        /**
         * Reads the filtered list, so positions coming from the touch listener map to visible
         * rows.
         */
        public ShipmentItem getItem(int position) {
            return mDatasSet.get(position);
        }

        /**
         * Empty text restores the whole list. Otherwise an item is kept if its first name, last
         * name or reference contains the text, ignoring case. The else-if chain adds each item at
         * most once and keeps the original order. Example: "an" keeps both first name "Ana" and
         * reference "PAN-12", and keeps an item matching on both fields once.
         */
        public void filter(String charText) {
            // The text is lowercased with the system locale here and with the default locale on
            // the next line, while the fields are lowercased with the default locale.
            charText = charText.toLowerCase(Resources.getSystem().getConfiguration().locale);
            if (charText.isEmpty()) {
                mDatasSet.clear();
                mDatasSet.addAll(arraylist);
            } else {
                ArrayList<ShipmentItem> list = new ArrayList<>();
                String pattern = charText.toLowerCase();
                for (ShipmentItem item : arraylist) {
                    if ((item.getFirstName().toLowerCase(Locale.getDefault())).contains(pattern)) {
                        list.add(item);
                    } else if (item.getLastName().toLowerCase(Locale.getDefault()).contains(pattern)) {
                        list.add(item);
                    } else if (item.getReference().toLowerCase(Locale.getDefault()).contains(pattern)) {
                        list.add(item);
                    }
                }
                mDatasSet.clear();
                mDatasSet.addAll(list);
            }
            // Rebinds every row, since any number of items may have been removed or restored.
            notifyDataSetChanged();
        }


        /**
         * Looks up the row's views once per inflated row so binding doesn't search the view tree
         * again.
         */
        public class ShipmentHolder extends RecyclerView.ViewHolder {

            public TextView txtName;
            public TextView txtReference;
            public TextView txtStatus;
            public ImageView imgChat;
            public ImageView imgShipment;

            public ShipmentHolder(View view) {
                super(view);
                txtName = (TextView) view.findViewById(R.id.txtShipmentName);
                txtReference = (TextView) view.findViewById(R.id.txtShipmentReference);
                txtStatus = (TextView) view.findViewById(R.id.txtShipmentStatus);
                imgChat = (ImageView) view.findViewById(R.id.imgShipmentChat);
                imgShipment = (ImageView) view.findViewById(R.id.imgShipment);

            }

        }


    }

    /**
     * ListView-style adapter over the same item layout and the same filter rules. Here the overdue
     * icon comes from a task query made in getView instead of from the item.
     */
    private class ShipmentItemAdapter extends BaseAdapter {

        private Context context;
        private List<ShipmentItem> list = new ArrayList<>();
        private ShipmentItem currentItem;
        private ArrayList<ShipmentItem> arraylist;

        public ShipmentItemAdapter(Context context, List<ShipmentItem> items) {
            this.context = context;
            this.list = items;
            arraylist = new ArrayList<ShipmentItem>();
            arraylist.addAll(items);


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
            // The row id is simply the position, so ids change whenever filtering changes the
            // list.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {


            // A recycled row is reused when supplied. With no holder, its child views are looked
            // up again on every call.
            View row = convertView;
            if (row == null) {
                // create inflation for a custom view
                LayoutInflater li = LayoutInflater.from(context);
                row = li.inflate(R.layout.item_shipment_list, parent, false);

            }

            TextView txtName = (TextView) row.findViewById(R.id.txtShipmentName);
            TextView txtReference = (TextView) row.findViewById(R.id.txtShipmentReference);
            TextView txtStatus = (TextView) row.findViewById(R.id.txtShipmentStatus);
            ImageView imgChat = (ImageView) row.findViewById(R.id.imgShipmentChat);
            ImageView imgShipment = (ImageView) row.findViewById(R.id.imgShipment);

            currentItem = list.get(position);

            String name = currentItem.getFirstName() + " " + currentItem.getLastName();
            String reference = currentItem.getReference();
            String shipmentStatus = dbHelper.getStatusPerShipmentId(currentItem.getId());
            boolean messages = currentItem.isMessages();
            String shipmentId = currentItem.getId();

            txtName.setText(name);
            txtReference.setText(reference);
            txtStatus.setText(shipmentStatus);

            // Looks up the shipment's tasks dated before today's server-format date. The icon is
            // shown whenever the query returns a cursor at all.
            Cursor cursor = dbHelper.getTaskPerShipmentIdBeforeToday(shipmentId, getDateForServer());

            if (messages) {
                imgChat.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams mLP = new RelativeLayout.LayoutParams(dpToPx(ShipmentsList.this, 30), dpToPx(ShipmentsList.this, 30));
                mLP.setMargins(20, 20, 0, 0);


                RelativeLayout.LayoutParams imgLP = new RelativeLayout.LayoutParams(dpToPx(ShipmentsList.this, 20), dpToPx(ShipmentsList.this, 20));
                imgLP.setMargins(15, 10, 0, 0);
                imgLP.addRule(RelativeLayout.BELOW, R.id.imgShipmentChat);

                imgChat.setLayoutParams(mLP);
                try {
                    if (cursor != null) {
                        imgShipment.setVisibility(View.VISIBLE);
                        imgShipment.setLayoutParams(mLP);
                    } else {
                        imgShipment.setVisibility(View.INVISIBLE);
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                } finally {
                    // The cursor is closed in finally on both branches, after it has decided the
                    // icon's visibility.
                    if (cursor != null && !cursor.isClosed()) {
                        cursor.close();
                    }
                }

            } else {
                imgChat.setVisibility(View.GONE);
                try {
                    if (cursor != null) {
                        imgShipment.setVisibility(View.VISIBLE);
                        RelativeLayout.LayoutParams imgLP = new RelativeLayout.LayoutParams(dpToPx(ShipmentsList.this, 20), dpToPx(ShipmentsList.this, 20));
                        imgLP.setMargins(15, 10, 0, 0);
                        imgShipment.setLayoutParams(imgLP);
                    } else {
                        imgShipment.setVisibility(View.INVISIBLE);
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                } finally {
                    if (cursor != null && !cursor.isClosed()) {
                        cursor.close();
                    }
                }
            }


            return row;
        }

        /**
         * The shown list is cleared first and then refilled from the untouched copy in arraylist.
         * An empty pattern brings back every item.
         */
        public void filter(String pattern) {
            pattern = pattern.toLowerCase(Locale.getDefault());
            list.clear();
            if (pattern.length() == 0) {

                list.addAll(arraylist);
            } else {

                for (ShipmentItem wp : arraylist) {
                    if (wp.getFirstName().toLowerCase(Locale.getDefault()).contains(pattern)) {
                        list.add(wp);
                    } else if (wp.getLastName().toLowerCase(Locale.getDefault()).contains(pattern)) {
                        list.add(wp);
                    } else if (wp.getReference().toLowerCase(Locale.getDefault()).contains(pattern)) {
                        list.add(wp);
                    }
                }


            }
            notifyDataSetChanged();
        }
    }

    /**
     * Loads all shipments in the background and then rebuilds the adapter and the poller on the UI
     * thread. Each run, including reloads started by the poller or by onActivityResult, replaces
     * the previous adapter.
     */
    private class ShipmentsListLoad extends AsyncTask<Void, Void, List<ShipmentItem>> {
        /**
         * A new list for each task instance. It becomes the adapter's mDatasSet, so later
         * filtering changes this list.
         */
        List<ShipmentItem> shipmentList = new ArrayList<>();

        public ShipmentsListLoad() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            disableControl();
        }

        @Override
        protected List<ShipmentItem> doInBackground(Void... urls) {
            // Util.jsonMoves is static and shared across the app. It is restored from the cached
            // "jsonMoves" preference before getAllShipments is called. If the cache doesn't parse,
            // it stays null and the load still goes on.
            if (Util.jsonMoves == null) {
                if (sharedPref.contains("jsonMoves")) {
                    try {
                        Util.jsonMoves = new JSONArray(sharedPref.getString("jsonMoves", null));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            shipmentList.addAll(shipmentFunctions.getAllShipments());

            return shipmentList;
        }

        /**
         * The previous adapter, if there is one, stays in place. Only the controls are unlocked.
         */
        @Override
        protected void onCancelled() {
            super.onCancelled();
            enableControl();
        }

        @Override
        protected void onPostExecute(List<ShipmentItem> s) {
            // A new adapter drops any filter typed into the search box, even though the box keeps
            // its text. Only the intent's "filter" extra is reapplied below.
            itemAdapter = new ShipmentItemAdapter2(s);
            shipments_List.setAdapter(itemAdapter);
            data = getIntent().getExtras();
            // The "filter" extra from the launching intent is applied after every load, so reloads
            // keep that initial filter.
            if (data != null && data.containsKey("filter")) {
                String filtro = data.getString("filter");
                itemAdapter.filter(filtro);
            }
            // The no-argument Handler binds to the looper of the calling thread. onPostExecute
            // runs on the UI thread, so refresh and the reloads it starts also begin there. The
            // runnable of an earlier load stops first, so one poller runs at a time.
            if (handler != null) {
                handler.removeCallbacks(refresh);
            }
            handler = new Handler();
            // The runnable reposts itself before checking the flag, so polling goes on even while
            // a reload it started is running. Clearing the flag with commit writes it
            // synchronously, so one flag setting triggers one reload. Example: the flag is set 4 s
            // after the load; the tick at 6 s reloads, and that reload's onPostExecute replaces
            // this runnable.
            refresh = new Runnable() {
                @Override
                public void run() {
                    handler.postDelayed(this, 3000);
                    if (sharedPref.contains("newChat")) {
                        boolean newChat = sharedPref.getBoolean("newChat", false);
                        if (newChat) {
                            loadShipment = new ShipmentsListLoad().execute();
                            editor.putBoolean("newChat", false);
                            editor.commit();
                        }
                    }

                }
            };

            // The first check comes 3000 ms after the list appears, not immediately.
            handler.postDelayed(refresh, 3000);
            // The controls unlock only after the adapter and poller are in place.
            enableControl();
        }
    }

    /**
     * Runs DownloadLocalShipment2 for one shipment id off the UI thread, then opens the detail
     * screen with the same extras as the direct path in onItemClick.
     */
    private class DownloadShipmentBackground extends AsyncTask<Void, Void, Void> {

        private String shipmentId;

        public DownloadShipmentBackground(String shipmentId) {
            this.shipmentId = shipmentId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            disableControl();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            new DownloadShipment(ShipmentsList.this).DownloadLocalShipment2(shipmentId);
            return null;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            enableControl();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            enableControl();
            Intent intent = new Intent(ShipmentsList.this, DetailShipmentActivity.class);
            intent.putExtra("isCoordinator", false);
            intent.putExtra("shipmentId", shipmentId);
            intent.putExtra("from", "shipment");
            // The poller stops before the detail screen opens. It resumes only through the reload
            // in onActivityResult.
            handler.removeCallbacks(refresh);
            startActivityForResult(intent, CODE);
        }
    }
}
