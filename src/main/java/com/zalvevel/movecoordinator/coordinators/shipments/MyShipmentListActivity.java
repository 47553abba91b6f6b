/*
 * Shows a searchable list of shipments: every shipment when the coordinatorId extra is empty, or
 * only those tied to one coordinator id otherwise. onCreate reads login values from shared
 * preferences, wires the tap and search handlers, then starts ShipmentsListLoad, which builds the
 * item list off the main thread and installs ListItemAdapter2 or ShipmentItemAdapter2 to match the
 * mode. When a load finishes, a Handler runnable checks a "newChat" preference every 3 seconds and
 * reloads the list when it is set. A tap opens DetailShipmentActivity directly if the local
 * database already holds the shipment, or after DownloadShipmentBackground fetches it; both paths
 * stop the refresh loop first, and onActivityResult restarts it. The inProgress flag, set by
 * disableControl and cleared by enableControl, makes taps and searches do nothing while a task
 * runs.
 */
package com.zalvevel.movecoordinator.coordinators.shipments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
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
import android.view.ViewStub;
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
import com.zalvevel.movecoordinator.shipments.DetailShipmentActivity;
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

public class MyShipmentListActivity extends AppCompatActivity {
    private final String TAG = "ShipmentsList";
    private Toolbar tb;
    /**
     * Handler and runnable of the 3-second refresh loop; both are created in
     * ShipmentsListLoad.onPostExecute and are null until a load completes, which is why other
     * methods check handler for null.
     */
    private Handler handler;
    private Runnable refresh;
    private SharedPreferences sharedPref;
    private SharedPreferences.Editor editor;
    private Context context;
    private Bundle data;
    private MoveDBHelper dbHelper;
    /**
     * Most recently started background task, either a list load or a single-shipment download;
     * each new task overwrites the reference.
     */
    private AsyncTask loadShipment;
    private RecyclerView shipments_List;
    private EditText edtSearch;
    private ImageView imgSearch;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Only one of these two adapters is created by a load: allAdapter when coordinatorId is empty,
     * itemAdapter otherwise.
     */
    private ListItemAdapter2 allAdapter;
    private ShipmentItemAdapter2 itemAdapter;
    private ViewStub vs;
    /**
     * coordinatorId comes from the launching intent, and its emptiness selects the all-shipments
     * mode throughout the class.
     */
    private String loginId, token, username, coordinatorId;
    /**
     * CODE is the request code used to start the detail screen, so onActivityResult can recognise
     * that screen's return.
     */
    private int coordinatorType, CODE = 200;
    private ShipmentFunctions shipmentFunctions;
    /**
     * True from disableControl until enableControl; the tap and search handlers check this flag
     * before doing anything.
     */
    private boolean inProgress = false;
    private RelativeLayout rlShipmentProgress;
    private ProgressBar pbShipmentLoad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shipment_list);

        tb = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        ActionBar ab = getSupportActionBar();
        Objects.requireNonNull(ab);
        // With only DISPLAY_SHOW_CUSTOM set, the bar shows its custom view, whose title TextView
        // is found below by resource name at runtime rather than through R.
        ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

        tb.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        TextView actionBarTitle = (TextView) findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        actionBarTitle.setText("SHIPMENTS");
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_left_white);
        tb.setTitle("");
        tb.setNavigationIcon(drawable);
        setSupportActionBar(tb);

        // The application context, rather than the activity, backs the preferences and the
        // database helper.
        context = getApplicationContext();
        sharedPref = context.getSharedPreferences(getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
        dbHelper = new MoveDBHelper(getApplicationContext());

        editor = sharedPref.edit();
        // Missing keys fall back to an empty string, or 0 for coordinatorType.
        loginId = sharedPref.getString("loginId", "");
        coordinatorType = sharedPref.getInt("coordinatorType", 0);
        token = sharedPref.getString("token", "");
        username = sharedPref.getString("username", "");
        shipmentFunctions = new ShipmentFunctions(MyShipmentListActivity.this);

        // Without extras, coordinatorId is not assigned here.
        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            coordinatorId = extras.getString("coordinatorId", "");
        }

        shipments_List = (RecyclerView) findViewById(R.id.listMyShipments);
        edtSearch = (EditText) findViewById(R.id.edtSearch);
        imgSearch = (ImageView) findViewById(R.id.imgSearch);
        vs = (ViewStub) findViewById(R.id.empty);
        rlShipmentProgress = (RelativeLayout) findViewById(R.id.rlShipmentProgress);
        pbShipmentLoad = (ProgressBar) findViewById(R.id.pbShipmentLoad);

        layoutManager = new LinearLayoutManager(this);
        shipments_List.setLayoutManager(layoutManager);

        shipments_List.addOnItemTouchListener(new RecyclerItemClickListener(MyShipmentListActivity.this, shipments_List,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int i) {
                        // itemAdapter is tried first, and allAdapter only when that yields no
                        // item, so the tap resolves against whichever adapter the last load
                        // installed.
                        ShipmentItem currentItem = null;
                        if(itemAdapter != null)
                            currentItem = itemAdapter.getItem(i);
                        if(currentItem == null && allAdapter != null)
                            currentItem = allAdapter.getItem(i);

                        // Taps are ignored while a load or download is running.
                        if (inProgress == false && currentItem != null) {
                            String shipmentId = currentItem.getId();
                            // dbHelper.shipmentReceived reports whether the shipment is already
                            // stored locally; if it is, the detail screen opens now, otherwise the
                            // download task opens it in its onPostExecute.
                            boolean isDownload = dbHelper.shipmentReceived(shipmentId);
                            if(isDownload) {
                                Intent activityIntent = new Intent(MyShipmentListActivity.this, DetailShipmentActivity.class);
                                activityIntent.putExtra("isCoordinator", false);
                                activityIntent.putExtra("shipmentId", shipmentId);
                                activityIntent.putExtra("from", "shipment");
                                // The detail screen receives loginId as its coordinatorId extra,
                                // not this screen's coordinatorId field.
                                activityIntent.putExtra("coordinatorId", loginId);
                                // Stops the 3-second refresh so no reload runs while the detail
                                // screen is open; onActivityResult posts it again.
                                handler.removeCallbacks(refresh);
                                startActivityForResult(activityIntent,CODE);
                            }
                            else {
                                loadShipment = new DownloadShipmentBackground(shipmentId).execute();
                            }
                        }
                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }
                }));

        // show the cursor only while the soft keyboard covers a notable part of the screen
        edtSearch.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            edtSearch.getWindowVisibleDisplayFrame(r);
            // The keyboard's height is estimated as the root height minus the bottom of the
            // visible frame. For example, with a 2000 px root and a visible bottom of 1200,
            // heightDiff is 800, above the 300 px threshold (15%), so the cursor shows; with the
            // keyboard closed the difference is near 0 and the cursor hides.
            int heightDiff = edtSearch.getRootView().getHeight() - r.bottom;
            if (heightDiff > edtSearch.getRootView().getHeight() * 0.15) {
                edtSearch.setCursorVisible(true);
            } else {
                edtSearch.setCursorVisible(false);
            }
        });

        // SRC_ATOP tints the field's background drawable white.
        edtSearch.getBackground().setColorFilter(getResources().getColor(android.R.color.white), PorterDuff.Mode.SRC_ATOP);
        // The search filters whichever adapter matches the mode and then hides the keyboard; it
        // does nothing while a task runs.
        imgSearch.setOnClickListener(view -> {
            if(inProgress == false) {
                String filter = edtSearch.getText().toString();
                if (coordinatorId.equals(""))
                    allAdapter.filter(filter);
                else
                    itemAdapter.filter(filter);

                Util.hideSoftKeyboard(MyShipmentListActivity.this);
            }
        });

        // execute() runs onPreExecute immediately on the main thread, so the controls are disabled
        // before onCreate returns.
        loadShipment = new ShipmentsListLoad().execute();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar navigation icon arrives as android.R.id.home; it returns RESULT_OK with the
        // launching intent and stops the refresh loop before finishing, like onBackPressed.
        switch(item.getItemId()) {
            case android.R.id.home:
                if(loadShipment != null)
                    loadShipment.isCancelled();
                setResult(RESULT_OK, getIntent());
                if(handler != null)
                    handler.removeCallbacks(refresh);
                finish();
        }

        // Every item, including home, is also passed on to the superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Restores full opacity, hides the progress overlay and clears inProgress so taps and searches
     * work again.
     */
    private void enableControl() {
        shipments_List.setEnabled(true);
        edtSearch.setEnabled(true);
        imgSearch.setEnabled(true);
        shipments_List.setAlpha(1);
        edtSearch.setAlpha(1);
        imgSearch.setAlpha(1f);
        rlShipmentProgress.setVisibility(View.GONE);
        pbShipmentLoad.setVisibility(View.GONE);
        inProgress = false;
    }

    /**
     * Dims the list and the search controls to 10% opacity and shows the progress overlay while a
     * task runs.
     */
    private void disableControl() {
        shipments_List.setEnabled(false);
        edtSearch.setEnabled(false);
        imgSearch.setEnabled(false);
        shipments_List.setAlpha(.1f);
        edtSearch.setAlpha(.1f);
        imgSearch.setAlpha(.1f);
        rlShipmentProgress.setVisibility(View.VISIBLE);
        pbShipmentLoad.setVisibility(View.VISIBLE);
        inProgress = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(loadShipment != null)
            loadShipment.isCancelled();
    }

    @Override
    protected void onDestroy() {
        // cancel(true) may interrupt the running background thread, and a cancelled task calls
        // onCancelled instead of onPostExecute.
        if(loadShipment != null)
            loadShipment.cancel(true);
        // Removing the callbacks keeps the refresh runnable from firing, and starting loads, after
        // the activity is gone.
        if(handler != null)
            handler.removeCallbacks(refresh);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if(loadShipment != null)
            loadShipment.isCancelled();
        setResult(RESULT_OK, getIntent());
        if(handler != null)
            handler.removeCallbacks(refresh);
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The refresh loop stopped when the detail screen opened starts again on return.
        if(requestCode == CODE && handler != null) {
            // Removing before posting leaves a single pending copy of the runnable, so returning
            // more than once does not start parallel loops.
            handler.removeCallbacks(refresh);
            handler.postDelayed(refresh, 3000);
        }
    }

    /**
     * RecyclerView adapter for the all-shipments mode, using item_coordinator_shipment_list rows
     * with the shipper name, reference, coordinator name and chat and overdue icons. Searching
     * rewrites mDatasSet in place from the arraylist snapshot, so positions passed to getItem
     * refer to the rows currently shown.
     */
    public class ListItemAdapter2 extends RecyclerView.Adapter<ListItemAdapter2.ShipmentHolder> {

        /**
         * This is the list passed in, not a copy, and filter clears and refills it.
         */
        private List<ShipmentItem> mDatasSet;
        private boolean isSelected = false;
        private int selectedPosition = -1;
        private ShipmentItem currentItem;
        private boolean isClickable = true;
        /**
         * Copy of the full contents taken at construction; every filter starts from it, so a query
         * that matches nothing can still be undone with an empty query.
         */
        private ArrayList<ShipmentItem> arraylist;

        public ListItemAdapter2(List<ShipmentItem> list) {
            mDatasSet = list;
            this.arraylist = new ArrayList<ShipmentItem>();
            this.arraylist.addAll(list);
        }

        /**
         * Holds the row's views once per holder; R.id.imgOverdue is bound to the imgShipment
         * field.
         */
        public class ShipmentHolder extends RecyclerView.ViewHolder {
            public TextView txtName, txtReference, txtStatus, txtCoordinator;
            public ImageView imgChat, imgShipment;
            public ShipmentHolder(View v) {
                super(v);
                txtName = (TextView) v.findViewById(R.id.txtShipper);
                txtReference = (TextView) v.findViewById(R.id.txtReference);
                imgChat = (ImageView) v.findViewById(R.id.imgChat);
                imgShipment = (ImageView) v.findViewById(R.id.imgOverdue);
                txtCoordinator = (TextView) v.findViewById(R.id.txtCoordinator);
            }
        }

        @Override
        public ShipmentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_coordinator_shipment_list, parent, false);
            return new ShipmentHolder(v);
        }

        @Override
        public void onBindViewHolder(ShipmentHolder holder, int position) {
            int pos = holder.getAdapterPosition();
            currentItem = mDatasSet.get(pos);
            String fullName = currentItem.getFirstName()+" "+currentItem.getLastName();
            String reference = currentItem.getReference();
            // The status is read from the local database on every bind.
            String status = dbHelper.getStatusPerShipmentId(currentItem.getId());
            boolean hasMessage = currentItem.isMessages();
            String shipmentId = currentItem.getId();

            holder.txtName.setText(fullName);
            holder.txtReference.setText(reference);
            holder.txtCoordinator.setText(status);

            boolean hasTaskBeforeDate = currentItem.isTaskBeforeDay();
            // This replaces the status text set just above, so the row shows "C: " followed by the
            // coordinator name.
            holder.txtCoordinator.setText("C: "+currentItem.getCoordinatorName());

            // Rows with messages get a chat icon sized by Util.dpToPx(…, 20) in both dimensions;
            // setMargins takes raw pixel values.
            if(hasMessage) {
                holder.imgChat.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams overdueIconSize = new RelativeLayout.LayoutParams(Util.dpToPx(MyShipmentListActivity.this,20), Util.dpToPx(MyShipmentListActivity.this,20));
                overdueIconSize.setMargins(8, 15, 0, 0);
                RelativeLayout.LayoutParams chatIconSize = new RelativeLayout.LayoutParams(Util.dpToPx(MyShipmentListActivity.this,20), Util.dpToPx(MyShipmentListActivity.this,20));
                chatIconSize.setMargins(25, 15, 0, 0);
                chatIconSize.addRule(RelativeLayout.BELOW, R.id.imgShipmentChat);
                // The same LayoutParams instance is given to the chat icon and, when the shipment
                // is overdue, to the overdue icon.
                holder.imgChat.setLayoutParams(overdueIconSize);
                if(hasTaskBeforeDate) {
                    holder.imgShipment.setVisibility(View.VISIBLE);
                    holder.imgShipment.setLayoutParams(overdueIconSize);
                }
                else
                    holder.imgShipment.setVisibility(View.INVISIBLE);
            }
            else {
                holder.imgChat.setVisibility(View.GONE);
                if(hasTaskBeforeDate) {
                    holder.imgShipment.setVisibility(View.VISIBLE);
                }
                else
                    holder.imgShipment.setVisibility(View.INVISIBLE);
            }

        }

        @Override
        public int getItemCount() {
            return mDatasSet.size();
        }

        private void setSelectedPosition(int adapterPos, boolean isSelected) {
            selectedPosition = adapterPos;
            this.isSelected = isSelected;
        }

        public void setIsClickable(boolean isClickable) {
            this.isClickable = isClickable;
        }

        public boolean isClickable() {
            return isClickable;
        }

        public ShipmentItem getItem(int position) {
            return mDatasSet.get(position);
        }

        /**
         * The query is lowercased. An empty query restores the whole snapshot. Otherwise an item
         * is kept when its first name, last name or reference contains the query, and continue
         * stops at the first match so no item is added twice. For example, "AB1" becomes "ab1"; an
         * item named Maria Lopez with reference "XAB12" fails both name checks and is kept on its
         * reference "xab12".
         */
        public void filter(String charText) {
            String text = charText.toLowerCase(Resources.getSystem().getConfiguration().locale);
            if(text.isEmpty()) {
                mDatasSet.clear();
                mDatasSet.addAll(arraylist);
            } else {
                List<ShipmentItem> list = new ArrayList<>();
                String searchText = text.toLowerCase();

                for (ShipmentItem current: arraylist ) {
                    if(current.getFirstName().toLowerCase(Locale.getDefault()).contains(searchText)) {
                        list.add(current);
                        continue;
                    }

                    if(current.getLastName().toLowerCase(Locale.getDefault()).contains(searchText)) {
                        list.add(current);
                        continue;
                    }

                    if(current.getReference().toLowerCase(Locale.getDefault()).contains(searchText)) {
                        list.add(current);
                        continue;
                    }
                }
                // The filtered result replaces the contents of mDatasSet rather than the
                // reference, so the list keeps its identity.
                mDatasSet.clear();
                mDatasSet.addAll(list);
            }
            // Redraws every row, since rows can be removed and reordered at once.
            notifyDataSetChanged();
        }
    }

    /**
     * RecyclerView adapter for the single-coordinator mode, using item_shipment_list rows with
     * name, reference, the locally stored status, and chat and overdue icons. Its data handling
     * and filter match ListItemAdapter2.
     */
    public class ShipmentItemAdapter2 extends RecyclerView.Adapter<ShipmentItemAdapter2.ShipmentHolder> {

        private List<ShipmentItem> mDatasSet;
        private boolean isSelected = false;
        private int selectedPosition = -1;
        private ShipmentItem currentItem;
        private boolean isClickable = true;
        private ArrayList<ShipmentItem> arraylist;

        public ShipmentItemAdapter2(List<ShipmentItem> list) {
            mDatasSet = list;
            this.arraylist = new ArrayList<ShipmentItem>();
            this.arraylist.addAll(list);
        }

        public class ShipmentHolder extends RecyclerView.ViewHolder {
            public TextView txtName, txtReference, txtStatus;
            public ImageView imgChat, imgShipment;
            public ShipmentHolder(View v) {
                super(v);
                txtName = (TextView) v.findViewById(R.id.txtShipmentName);
                txtReference = (TextView) v.findViewById(R.id.txtShipmentReference);
                txtStatus = (TextView) v.findViewById(R.id.txtShipmentStatus);
                imgChat = (ImageView) v.findViewById(R.id.imgShipmentChat);
                imgShipment = (ImageView) v.findViewById(R.id.imgShipment);
            }
        }

        @Override
        public ShipmentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_shipment_list, parent, false);
            return new ShipmentHolder(v);
        }

        @Override
        public void onBindViewHolder(ShipmentHolder holder, int position) {
            int pos = holder.getAdapterPosition();
            currentItem = mDatasSet.get(pos);
            String fullName = currentItem.getFirstName()+" "+currentItem.getLastName();
            String reference = currentItem.getReference();
            // As in ListItemAdapter2, the status comes from the local database on every bind.
            String status = dbHelper.getStatusPerShipmentId(currentItem.getId());
            boolean hasMessage = currentItem.isMessages();
            String shipmentId = currentItem.getId();

            holder.txtName.setText(fullName);
            holder.txtReference.setText(reference);
            holder.txtStatus.setText(status);
            if(hasMessage) {
                holder.imgChat.setVisibility(View.VISIBLE);
                // With messages present, the chat icon is 30 dp per side with 20 px left and top
                // margins, and an overdue icon reuses those same params.
                RelativeLayout.LayoutParams overdueIconSize = new RelativeLayout.LayoutParams(Util.dpToPx(MyShipmentListActivity.this,30), Util.dpToPx(MyShipmentListActivity.this,30));
                overdueIconSize.setMargins(20, 20, 0, 0);
                RelativeLayout.LayoutParams chatIconSize = new RelativeLayout.LayoutParams(Util.dpToPx(MyShipmentListActivity.this,20), Util.dpToPx(MyShipmentListActivity.this,20));
                chatIconSize.setMargins(15, 10, 0, 0);
                chatIconSize.addRule(RelativeLayout.BELOW, R.id.imgShipmentChat);

                holder.imgChat.setLayoutParams(overdueIconSize);
                // android.database.SQLException is unchecked. Catching it around isTaskBeforeDay
                // only logs the error, and the overdue icon keeps the visibility it had from the
                // recycled view.
                try {
                    if (currentItem.isTaskBeforeDay()) {
                        holder.imgShipment.setVisibility(View.VISIBLE);
                        holder.imgShipment.setLayoutParams(overdueIconSize);
                    } else
                        holder.imgShipment.setVisibility(View.INVISIBLE);
                }
                catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            else {
                holder.imgChat.setVisibility(View.GONE);
                try {
                    if (currentItem.isTaskBeforeDay()) {
                        holder.imgShipment.setVisibility(View.VISIBLE);
                        // Without messages, an overdue icon is drawn smaller, at 20 dp, with 15 px
                        // and 10 px margins.
                        RelativeLayout.LayoutParams overdueIconSize = new RelativeLayout.LayoutParams(Util.dpToPx(MyShipmentListActivity.this,20), Util.dpToPx(MyShipmentListActivity.this,20));
                        overdueIconSize.setMargins(15, 10, 0, 0);
                        holder.imgShipment.setLayoutParams(overdueIconSize);
                    }
                    else
                        holder.imgShipment.setVisibility(View.INVISIBLE);
                }
                catch (SQLException e) {
                    e.printStackTrace();
                }
            }

        }

        @Override
        public int getItemCount() {
            return mDatasSet.size();
        }

        private void setSelectedPosition(int adapterPos, boolean isSelected) {
            selectedPosition = adapterPos;
            this.isSelected = isSelected;
        }

        public void setIsClickable(boolean isClickable) {
            this.isClickable = isClickable;
        }

        public boolean isClickable() {
            return isClickable;
        }

        public ShipmentItem getItem(int position) {
            return mDatasSet.get(position);
        }

        /**
         * Same matching rules as ListItemAdapter2.filter: an empty query restores the snapshot,
         * otherwise the name or reference must contain the lowercased query.
         */
        public void filter(String charText) {
            String text = charText.toLowerCase(Resources.getSystem().getConfiguration().locale);
            if(text.isEmpty()) {
                mDatasSet.clear();
                mDatasSet.addAll(arraylist);
            } else {
                List<ShipmentItem> list = new ArrayList<>();
                String searchText = text.toLowerCase();

                for (ShipmentItem current: arraylist ) {
                    if(current.getFirstName().toLowerCase(Locale.getDefault()).contains(searchText)) {
                        list.add(current);
                        continue;
                    }

                    if(current.getLastName().toLowerCase(Locale.getDefault()).contains(searchText)) {
                        list.add(current);
                        continue;
                    }

                    if(current.getReference().toLowerCase(Locale.getDefault()).contains(searchText)) {
                        list.add(current);
                        continue;
                    }
                }
                mDatasSet.clear();
                mDatasSet.addAll(list);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * ListView-style BaseAdapter with the same row layout as ListItemAdapter2, except that the
     * coordinator name is looked up in the local database by shipment id rather than read from the
     * item.
     */
    private class ListItemAdapter extends BaseAdapter {
        private Context context;
        private List<ShipmentItem> items;
        private ArrayList<ShipmentItem> arraylist;
        private ShipmentItem currentItem;

        /**
         * items is the caller's list and is edited by filter; arraylist is the full snapshot each
         * filter starts from.
         */
        public ListItemAdapter(Context context, List<ShipmentItem> items) {
            this.context = context;
            this.items = items;
            this.arraylist = new ArrayList<ShipmentItem>();
            this.arraylist.addAll(items);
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
            // The id is just the position, so ids change whenever filtering changes the list.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A recycled view is reused, and a row is inflated only when none is offered.
            if(view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_coordinator_shipment_list, viewGroup, false);
            }
            currentItem = (ShipmentItem) getItem(i);
            TextView txtName = (TextView) view.findViewById(R.id.txtShipper);
            TextView txtReference = (TextView) view.findViewById(R.id.txtReference);
            TextView txtCoordinator = (TextView) view.findViewById(R.id.txtCoordinator);
            ImageView imgChat = (ImageView) view.findViewById(R.id.imgChat);
            ImageView imgOverdue = (ImageView) view.findViewById(R.id.imgOverdue);

            String fullName = currentItem.getFirstName()+" "+currentItem.getLastName();
            String reference = currentItem.getReference();
            String shipmentId = currentItem.getId();
            // One database lookup per row, each time the row is drawn.
            String coordinatorName = dbHelper.getNameCoordinatorPerShipmentId(shipmentId);

            boolean hasMessage = currentItem.isMessages();
            boolean hasTaskBeforeDate = currentItem.isTaskBeforeDay();

            txtName.setText(fullName);
            txtReference.setText(reference);
            txtCoordinator.setText("C: "+coordinatorName);

            if(hasMessage) {
                imgChat.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams overdueIconSize = new RelativeLayout.LayoutParams(Util.dpToPx(MyShipmentListActivity.this,20), Util.dpToPx(MyShipmentListActivity.this,20));
                overdueIconSize.setMargins(8, 15, 0, 0);
                RelativeLayout.LayoutParams chatIconSize = new RelativeLayout.LayoutParams(Util.dpToPx(MyShipmentListActivity.this,20), Util.dpToPx(MyShipmentListActivity.this,20));
                chatIconSize.setMargins(25, 15, 0, 0);
                chatIconSize.addRule(RelativeLayout.BELOW, R.id.imgShipmentChat);
                imgChat.setLayoutParams(overdueIconSize);
                if(hasTaskBeforeDate) {
                    imgOverdue.setVisibility(View.VISIBLE);
                    imgOverdue.setLayoutParams(overdueIconSize);
                }
                else
                    imgOverdue.setVisibility(View.INVISIBLE);
            }
            else {
                imgChat.setVisibility(View.GONE);
                if(hasTaskBeforeDate) {
                    imgOverdue.setVisibility(View.VISIBLE);
                }
                else
                    imgOverdue.setVisibility(View.INVISIBLE);
            }

            return view;
        }

        /**
         * Unlike the RecyclerView adapters, this filter clears items first and then adds matches
         * straight into it; an empty query restores the snapshot.
         */
        public void filter(String charText) {
            String text = charText.toLowerCase(Locale.getDefault());
            items.clear();
            if(text.length() == 0) {
                items.addAll(arraylist);
            } else {
                for (ShipmentItem current: arraylist ) {
                    if(current.getFirstName().toLowerCase(Locale.getDefault()).contains(text)) {
                        items.add(current);
                        continue;
                    }

                    if(current.getLastName().toLowerCase(Locale.getDefault()).contains(text)) {
                        items.add(current);
                        continue;
                    }

                    if(current.getReference().toLowerCase(Locale.getDefault()).contains(text)) {
                        items.add(current);
                        continue;
                    }
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * BaseAdapter using item_my_shipments rows that show the name, reference, locally stored
     * status and only the overdue icon; the message flag is read but not displayed.
     */
    private class ShipmentItemAdapter extends BaseAdapter {
        private Context context;
        private List<ShipmentItem> list;
        private ShipmentItem currentItem;
        private ArrayList<ShipmentItem> arraylist;

        public ShipmentItemAdapter(Context context, List<ShipmentItem> list) {
            this.context = context;
            this.list = list;
            this.arraylist = new ArrayList<ShipmentItem>();
            this.arraylist.addAll(list);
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
            if(view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_my_shipments, viewGroup, false);
            }
            TextView txtName = (TextView) view.findViewById(R.id.txtShipper);
            TextView txtReference = (TextView) view.findViewById(R.id.txtReference);
            TextView txtStatus = (TextView) view.findViewById(R.id.txtStatus);
            ImageView imgOverdue = (ImageView) view.findViewById(R.id.imgOverdue);

            currentItem = list.get(i);
            String shipmentId = currentItem.getId();
            String fullName = currentItem.getFirstName()+" "+currentItem.getLastName();
            String reference = currentItem.getReference();
            String status = dbHelper.getStatusPerShipmentId(currentItem.getId());
            boolean hasMessage = currentItem.isMessages();
            boolean hasTaskBeforeDate = currentItem.isTaskBeforeDay();

            txtName.setText(fullName);
            txtReference.setText(reference);
            txtStatus.setText(status);

            if(hasTaskBeforeDate) {
                imgOverdue.setVisibility(View.VISIBLE);
            }
            else
                imgOverdue.setVisibility(View.INVISIBLE);

            return view;
        }

        /**
         * Same filtering as ListItemAdapter.filter: matches by first name, last name or reference
         * against the lowercased query.
         */
        public void filter(String charText) {
            String text = charText.toLowerCase(Locale.getDefault());
            list.clear();
            if(text.length() == 0) {
                list.addAll(arraylist);
            } else {
                for (ShipmentItem current: arraylist ) {
                    if(current.getFirstName().toLowerCase(Locale.getDefault()).contains(text)) {
                        list.add(current);
                        continue;
                    }

                    if(current.getLastName().toLowerCase(Locale.getDefault()).contains(text)) {
                        list.add(current);
                        continue;
                    }

                    if(current.getReference().toLowerCase(Locale.getDefault()).contains(text)) {
                        list.add(current);
                        continue;
                    }
                }
            }
            notifyDataSetChanged();
        }
    }

    private class ShipmentsListLoad extends AsyncTask<Void, Void, List<ShipmentItem>> {
        /**
         * A new task is created for every load, so this list starts empty each time.
         */
        List<ShipmentItem> shipmentList = new ArrayList<>();
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before the background work, so the UI is locked before any
            // query starts.
            disableControl();
        }

        @Override
        protected List<ShipmentItem> doInBackground(Void... voids) {
            // Util.jsonMoves is restored from the "jsonMoves" preference only while it is still
            // null; a parse failure is logged and leaves it null.
            if(Util.jsonMoves == null && sharedPref.contains("jsonMoves")) {
                try {
                    Util.jsonMoves = new JSONArray(sharedPref.getString("jsonMoves", null));
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // In all-shipments mode, the items are the shipments and tasks for the current date as
            // formatted by Util.getDateForServer.
            if(coordinatorId.equals("")) {
                String currentDate = Util.getDateForServer();
                shipmentList.addAll(shipmentFunctions.getAllShipmentsAndTaskToShipmentList(currentDate));
            }
            else {
                // Otherwise the call returns the coordinator's shipment ids, and each id is
                // resolved separately; ids that yield no item are skipped.
                List<String> listShipmentId = shipmentFunctions.getCountShipmentsPerCoordinatorId(coordinatorId);
                for(String shipmentId : listShipmentId) {
                    ShipmentItem item = shipmentFunctions.getShipmentPerId(shipmentId);
                    if(item != null)
                        shipmentList.add(item);
                }
            }
            return shipmentList;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            enableControl();
        }

        @Override
        protected void onPostExecute(List<ShipmentItem> shipmentList) {
            // A new adapter is built on every load, so rows appear unfiltered even if the search
            // field still holds text.
            if(coordinatorId.equals("")) {
                allAdapter = new ListItemAdapter2(shipmentList);
                shipments_List.setAdapter(allAdapter);
            }
            else {
                itemAdapter = new ShipmentItemAdapter2(shipmentList);
                shipments_List.setAdapter(itemAdapter);
            }

            // A "filter" extra from the launching intent is applied through allAdapter, the
            // all-shipments adapter, as soon as it is installed.
            data = getIntent().getExtras();
            if(data != null) {
                if(data.containsKey("filter")) {
                    String filter = data.getString("filter");
                    allAdapter.filter(filter);
                }
            }
            enableControl();
            // The previous loop is removed before the handler is replaced, so each finished load
            // leaves exactly one active refresh runnable.
            if(handler != null)
                handler.removeCallbacks(refresh);
            handler = new Handler();
            refresh = new Runnable() {
                public void run() {
                    // The runnable posts itself again before checking, so it keeps running every 3
                    // seconds whether or not it reloads. Example: the flag is false at 3 s, so
                    // nothing happens; it is set at 4 s, so at 6 s a load starts and the flag is
                    // cleared; that load's onPostExecute then replaces this runnable with a new
                    // one.
                    handler.postDelayed(this, 3000);
                    if(sharedPref.contains("newChat") && sharedPref.getBoolean("newChat", false)) {
                        loadShipment = new ShipmentsListLoad().execute();
                        // commit writes the cleared flag synchronously, so the next tick does not
                        // start a second load for the same flag.
                        editor.putBoolean("newChat", false);
                        editor.commit();
                    }
                }
            };
            handler.postDelayed(refresh, 3000);
        }
    }

    /**
     * Fetches one shipment that is not yet stored locally, through DownloadShipment, and then
     * opens its detail screen.
     */
    private class DownloadShipmentBackground extends AsyncTask<Void, Void, Void> {

        private String shipmentId;

        public DownloadShipmentBackground(String shipmentId) {
            this.shipmentId = shipmentId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Locks the UI so further taps and searches are ignored during the download.
            disableControl();
        }

        @Override
        protected Void doInBackground(Void... unused) {
            // Runs on a background thread; DownloadShipment receives the activity as its context.
            DownloadShipment download = new DownloadShipment(MyShipmentListActivity.this);
            download.DownloadLocalShipment2(shipmentId);
            return null;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // A cancelled download restores the controls without opening the detail screen.
            enableControl();
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            enableControl();
            // Uses the same extras as the direct path in the tap handler, so
            // DetailShipmentActivity gets the same input whether or not a download happened.
            Intent activityIntent = new Intent(MyShipmentListActivity.this, DetailShipmentActivity.class);
            activityIntent.putExtra("isCoordinator", false);
            activityIntent.putExtra("shipmentId", shipmentId);
            activityIntent.putExtra("from", "shipment");
            activityIntent.putExtra("coordinatorId", loginId);
            // Stops the refresh loop while the detail screen is open; onActivityResult restarts it
            // on return.
            handler.removeCallbacks(refresh);
            startActivityForResult(activityIntent,CODE);
        }
    }
}
