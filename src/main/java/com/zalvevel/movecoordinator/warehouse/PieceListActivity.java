/*
 * Lists the pieces of one shipment so a warehouse user can either receive them into locations or
 * release them, depending on the "from" extra. onCreate picks one of two background loaders:
 * LoadLocateList for "receive", LoadReleases otherwise. Each reads the pieces and their bay, row
 * and tier from MoveDBHelper into Item objects and hands them to a new PiecesAdapter. Taps toggle
 * an item's selection flag and mirror it in the id lists the current mode uses; the save action
 * then runs sendReceives or sendData, which update the local database, post through RestFulClient
 * and finish with RESULT_OK. The inProgress flag, set by disableControl and cleared by
 * enableControl, blocks taps and saves while a send runs, and onPause and onResume cancel and
 * restart an unfinished load.
 */
package com.zalvevel.movecoordinator.warehouse;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.utilities.Util;
import com.zalvevel.movecoordinator.webservices.RestFulClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class PieceListActivity extends AppCompatActivity {
    private final String TAG = "PieceList";
    /**
     * Request code for the LocationActivity launch; onActivityResult compares against this same
     * field, so the request and the result branch stay matched as long as both use it.
     */
    private final int CODE_LOCATION = 100;

    /**
     * Holds the application context, not the activity; it is used for preferences, while dialogs
     * and adapters here are built with PieceListActivity.this, which a dialog needs for its
     * window.
     */
    private Context context;
    /**
     * One helper instance is shared by the UI thread handlers and every background task in this
     * class, so all reads and writes go through the same object.
     */
    private MoveDBHelper dbHelper;
    /**
     * Preferences file whose name comes from a string resource, opened in MODE_PRIVATE in
     * onCreate; the editor below is taken from it there.
     */
    private SharedPreferences sharedPref;
    private SharedPreferences.Editor editor;

    //region Controles
    private Toolbar tb;
    /**
     * The list gets a fresh adapter after every completed load, so it has no rows and no clickable
     * items until the first onPostExecute runs.
     */
    private ListView listLocate;
    /**
     * Null until a loader's onPostExecute assigns it; the item click handler dereferences it,
     * which works because clicks can only come from rows that this adapter produced.
     */
    private PiecesAdapter piecesAdapter;

    private TextView txtSelection;
    private RelativeLayout rlWarehouseProgress;
    private ProgressBar pbWarehouseLoad;
    //endregion

    private String loginId, token, username, from;
    /**
     * Handle to whichever loader ran last, typed as a raw AsyncTask so both LoadLocateList and
     * LoadReleases fit; onPause cancels it if unfinished and onResume restarts it if it was
     * cancelled.
     */
    private AsyncTask loadWarehouse;
    private int coordinatorType;

    /**
     * Read from the launch extras. sendReceives updates and posts the storageId storage, and
     * sendData copies warehouse, storage type and shipment data from it when the shipment has no
     * "wo" storage yet.
     */
    private String shipmentId, storageId;

    /**
     * Both loaders append the detail id of every piece they read, including empty ones, and no
     * code here clears it, so each reload appends the ids again.
     */
    private List<String> detailIds = new ArrayList<String>();
    /**
     * Detail ids of the rows selected in receive mode, kept in step with selectedItemsReceive by
     * the click handler; the save action hands this list to sendReceives.
     */
    private List<String> detailIdSelected = new ArrayList<String>();

    /**
     * Piece ids of the rows selected in release mode; sendData reads this list directly from the
     * background thread.
     */
    private List<String> selectedItems = new ArrayList<String>();
    /**
     * Piece ids of rows selected in receive mode. It is declared as ArrayList because
     * putStringArrayListExtra only accepts that type when passing it to LocationActivity.
     */
    private ArrayList<String> selectedItemsReceive = new ArrayList<String>();

    /**
     * True only between disableControl and enableControl; the selection button, the list click
     * handler and the save action all return without acting while it is set.
     */
    private boolean inProgress = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locking the orientation means a rotation does not recreate the activity, which would run
        // onCreate again and start another load with empty selection lists.
        this.setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_piece_list);
        // Installs a thread policy that permits every operation, so StrictMode raises no violation
        // for disk or network work done on this thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        // requireNonNull throws NullPointerException at once if setSupportActionBar left no action
        // bar, instead of failing later at setDisplayOptions.
        ActionBar actionBar = Objects.requireNonNull(getSupportActionBar());
        // With only DISPLAY_SHOW_CUSTOM set, the default title is not shown, so the visible title
        // comes from the custom view found below.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.WarehouseBar));

        // getIdentifier resolves the id by name at runtime and returns 0 when no such id exists;
        // the cast assumes the found view is a TextView, which is what the lint suppression
        // covers.
        @SuppressLint("WrongViewCast")
        TextView mTitle = (TextView) findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));

        Drawable unwrappedDrawable  = ContextCompat.getDrawable(PieceListActivity.this, R.drawable.ic_left_white);

        // An empty toolbar title keeps the custom title view as the only title text on the bar.
        tb.setTitle("");
        tb.setNavigationIcon(unwrappedDrawable);

        setSupportActionBar(tb);

        context = getApplicationContext();
        sharedPref = context.getSharedPreferences(getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);

        dbHelper = new MoveDBHelper(getApplicationContext());
        editor = sharedPref.edit();

        // These extras are required: with no bundle, shipmentId, storageId and from all stay null
        // and the mode check below cannot run. A bundle lacking a key gives the "" default
        // instead.
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();


        if (bundle != null) {
            shipmentId = bundle.getString("shipmentId", "");
            storageId = bundle.getString("storageId", "");
            from = bundle.getString("from", "");
        }

        txtSelection = (TextView) findViewById(R.id.txtSelection);
        listLocate = (ListView) findViewById(R.id.listPieces);

        rlWarehouseProgress = (RelativeLayout) findViewById(R.id.rlWarehouseProgress);
        pbWarehouseLoad = (ProgressBar) findViewById(R.id.pbWarehouseLoad);

        // Only the exact, case-sensitive text "receive" selects receive mode; any other value,
        // including the "" default, selects release mode. For example "Receive" loads releases.
        if (from.equals("receive")) {
            mTitle.setText("RECEIVE");

            loadWarehouse = new LoadLocateList().execute();
        } else {
            mTitle.setText("RELEASE");

            // INVISIBLE rather than GONE keeps the button's layout space, and an invisible view
            // does not receive taps, so only receive mode can open LocationActivity.
            txtSelection.setVisibility(View.INVISIBLE);

            loadWarehouse = new LoadReleases().execute();
        }

        // Opens LocationActivity with the selected piece ids, or shows a prompt when nothing is
        // selected; the result comes back through onActivityResult with CODE_LOCATION.
        txtSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                if (!inProgress) {
                    // With an empty selection no activity starts; the user sees a one-button
                    // dialog instead.
                    if (selectedItemsReceive.size() > 0) {
                        Intent intent = new Intent(PieceListActivity.this, LocationActivity.class);

                        intent.putExtra("shipmentId", shipmentId);
                        intent.putExtra("storageId", storageId);
                        intent.putStringArrayListExtra("ids", selectedItemsReceive);

                        startActivityForResult(intent, CODE_LOCATION);
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(PieceListActivity.this);
                        builder.setMessage("Select an item");

                        // The listener is empty because an AlertDialog button dismisses the dialog
                        // by itself after its listener returns.
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        final AlertDialog dialog = builder.create();

                        // The button colour is set in onShow because AlertDialog creates its
                        // buttons only when it is shown; getButton returns null before that.
                        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                            @Override
                            public void onShow(DialogInterface arg0) {
                                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.GRAY);
                            }
                        });

                        dialog.show();
                    }
                }
            }
        });

        // Toggles the tapped row: the Item's selected flag decides whether its ids are added to or
        // removed from the selection lists, so the lists follow the flag rather than the other way
        // round.
        listLocate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (!inProgress) {
                    String item;

                    if (from.equals("receive")) {

                        // getItemAtPosition returns the adapter's own Item object, the same one
                        // piecesAdapter.getItem returns for this position, so flipping its flag
                        // changes what the list draws.
                        Item itemTemp = (Item) adapterView.getItemAtPosition(position);
                        item = itemTemp.getId();
                        String detailId = itemTemp.getDetailId();
                        boolean isSelected = itemTemp.isSelected();

                        if (isSelected) {
                            // The contains checks are not needed for correctness, since remove on
                            // a missing value just returns false; because the argument is a
                            // String, remove resolves to remove(Object) and deletes the first
                            // equal entry, not an index.
                            if (detailIdSelected.contains(detailId)) {
                                detailIdSelected.remove(detailId);
                            }

                            if (selectedItemsReceive.contains(item)) {
                                selectedItemsReceive.remove(item);
                            }
                            // currentItem is only briefly the tapped row: getView overwrites it
                            // for every row it draws, starting with the notifyDataSetChanged
                            // redraw below.
                            piecesAdapter.currentItem = (Item) piecesAdapter.getItem(position);
                            piecesAdapter.currentItem.setSelected(false);
                            // notifyDataSetChanged makes the list call getView again, which is
                            // what shows or clears the highlight for the new flag value.
                            piecesAdapter.notifyDataSetChanged();
                        } else {
                            detailIdSelected.add(detailId);
                            selectedItemsReceive.add(item);
                            piecesAdapter.currentItem = (Item) piecesAdapter.getItem(position);
                            piecesAdapter.currentItem.setSelected(true);
                            piecesAdapter.notifyDataSetChanged();
                        }
                    } else {

                        // Release mode tracks only piece ids; sendData looks up each piece's
                        // detail itself.
                        Item itemTemp = (Item) adapterView.getItemAtPosition(position);
                        item = itemTemp.getId();
                        boolean isSelected = itemTemp.isSelected();

                        if (isSelected) {
                            if (selectedItems.contains(item)) {
                                selectedItems.remove(item);
                            }
                            piecesAdapter.currentItem = (Item) piecesAdapter.getItem(position);
                            piecesAdapter.currentItem.setSelected(false);
                            piecesAdapter.notifyDataSetChanged();
                        } else {
                            selectedItems.add(item);
                            piecesAdapter.currentItem = (Item) piecesAdapter.getItem(position);
                            piecesAdapter.currentItem.setSelected(true);
                            piecesAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == CODE_LOCATION) {
            if (resultCode == RESULT_OK) {
                // Fresh lists are created rather than cleared; the reload builds new Items that
                // all start unselected, so the empty lists match the rows it shows.
                selectedItemsReceive = new ArrayList<String>();
                detailIdSelected = new ArrayList<String>();

                // Always the receive loader, because only receive mode can launch
                // LocationActivity.
                loadWarehouse = new LoadLocateList().execute();
            }
        }
    }

    /**
     * Undoes disableControl. Every task's onCancelled calls it, and the two send tasks call it in
     * onPostExecute; the loaders' onPostExecute do not.
     */
    private void enableControl() {
        txtSelection.setEnabled(true);
        listLocate.setEnabled(true);

        txtSelection.setAlpha(1);
        listLocate.setAlpha(1);

        rlWarehouseProgress.setVisibility(View.GONE);
        pbWarehouseLoad.setVisibility(View.GONE);

        inProgress = false;
    }

    /**
     * Dims the button and list to 10% opacity, shows the progress overlay and sets inProgress; the
     * send tasks call it from onPreExecute, on the UI thread, before their background work starts.
     */
    private void disableControl() {
        txtSelection.setEnabled(false);
        listLocate.setEnabled(false);

        txtSelection.setAlpha(0.1f);
        listLocate.setAlpha(0.1f);

        rlWarehouseProgress.setVisibility(View.VISIBLE);
        pbWarehouseLoad.setVisibility(View.VISIBLE);

        inProgress = true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                // The toolbar back arrow clears the detail tier, row, bay, warehouse and shipment
                // piece tables before leaving; onBackPressed clears the same tables except the
                // warehouse one.
                dbHelper.deleteDetailTier();
                dbHelper.deleteDetailRow();
                dbHelper.deleteDetailBay();
                dbHelper.deleteDetailWarehouse();

                dbHelper.deleteDetailShipmentPiece();

                // The launching intent is returned unchanged as result data, so the caller
                // receives its own extras back with RESULT_OK.
                setResult(RESULT_OK, getIntent());
                finish();

                break;
            case R.id.menu_save:

                // While a send is running the save action does nothing, which stops a second
                // confirmation and a second send from starting.
                if (!inProgress) {
                    if (from.equals("receive")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage("Are you sure want to receive shipments?");

                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The emptiness check runs only after the user confirms, so with
                                // nothing selected they see the toast after pressing OK and no
                                // task starts.
                                if (detailIdSelected.size() > 0) {
                                    new sendReceives(detailIdSelected).execute();
                                } else {
                                    Toast.makeText(PieceListActivity.this, "Selected Item", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        final AlertDialog dialog = builder.create();

                        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                            @Override
                            public void onShow(DialogInterface arg0) {
                                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.GRAY);
                                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
                            }
                        });

                        dialog.show();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage("Are you sure want to release shipments?");

                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Release starts without checking the selection here; with nothing
                                // selected sendData skips all its work but still finishes the
                                // activity with RESULT_OK.
                                new sendData().execute();
                            }
                        });
                        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        final AlertDialog dialog = builder.create();

                        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                            @Override
                            public void onShow(DialogInterface arg0) {
                                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.GRAY);
                                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
                            }
                        });

                        dialog.show();
                    }
                }
                break;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onPause() {
        super.onPause();

        // A cancelled load runs onCancelled (enableControl) instead of onPostExecute, so no
        // adapter is set by it. The list keeps its previous adapter, or none, until onResume
        // or onActivityResult reloads. A finished load is left alone, so resume keeps its list.
        if (loadWarehouse != null && loadWarehouse.getStatus() != AsyncTask.Status.FINISHED) {
            loadWarehouse.cancel(true);
        }
    }

    @Override
    protected void onResume() {
        // Restarts a load only if onPause cancelled it. On the first resume after onCreate the
        // load is running or finished, not cancelled, so no second load starts.
        super.onResume();

        if (loadWarehouse != null && loadWarehouse.isCancelled()) {
            // The same mode test as onCreate decides which loader to restart, so a resumed screen
            // reloads the list it was showing.
            if (from.equals("receive")) {
                loadWarehouse = new LoadLocateList().execute();
            } else {
                loadWarehouse = new LoadReleases().execute();
            }
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = getIntent();

        dbHelper.deleteDetailTier();
        dbHelper.deleteDetailRow();
        dbHelper.deleteDetailBay();

        dbHelper.deleteDetailShipmentPiece();

        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Background loader for release mode: reads each piece of the shipment and keeps those that
     * have a detail record and whose storage transaction type is not "wo", along with the names
     * from the OnlyStored bay, row and tier lookups.
     */
    private class LoadReleases extends AsyncTask<Void, Void, List<Item>> {
        /**
         * Each execute uses a new task object, so this list starts empty on every reload.
         */
        private List<Item> items = new ArrayList<>();

        public LoadReleases() {
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();

            enableControl();
        }

        @Override
        protected List<Item> doInBackground(Void... voids) {
            // For each piece, three chained helper lookups go from piece id to detail id, from
            // detail id to storage id, and from storage id to that storage's transaction type.
            Cursor pieceCursor = dbHelper.getPiecesPershipmentId(shipmentId);

            if (pieceCursor != null) {
                while (pieceCursor.moveToNext()) {
                    String id = pieceCursor.getString(pieceCursor.getColumnIndex("Id"));

                    // ItemNum is read as text and parsed, so a non-numeric value throws
                    // NumberFormatException inside doInBackground and the task ends with that
                    // exception.
                    int num = Integer.valueOf(pieceCursor.getString(pieceCursor.getColumnIndex("ItemNum")));

                    String detailPiece = dbHelper.getDetailIdPerPieceId(id);
                    String warehouseServiceId = dbHelper.getStorageIdPerDetailId(detailPiece);
                    String transactionType = dbHelper.getTransactionTypePerStorageId(warehouseServiceId);

                    detailIds.add(detailPiece);

                    String bayName = "";
                    String rowName = "";
                    String rowId = "";
                    String tierName = "";

                    // Pieces whose detail id is empty are left out of the release list entirely;
                    // only pieces with a detail record can appear.
                    if (!detailPiece.equals("")) {
                        // Each location cursor contributes only its first row; later rows for the
                        // same detail are ignored, and a missing or empty cursor leaves the name
                        // as "".
                        Cursor bayCursor = dbHelper.getBayPerDetailIdOnlyStored(detailPiece);

                        if (bayCursor != null) {
                            if (bayCursor.moveToNext()) {
                                bayName = bayCursor.getString(bayCursor.getColumnIndex("name"));
                                String bayId = bayCursor.getString(bayCursor.getColumnIndex("parent"));
                            }
                            bayCursor.close();
                        }

                        Cursor rowCursor = dbHelper.getRowPerDetailIdOnlyStored(detailPiece);

                        if (rowCursor != null) {
                            if (rowCursor.moveToNext()) {
                                rowName = rowCursor.getString(rowCursor.getColumnIndex("name"));
                                rowId = rowCursor.getString(rowCursor.getColumnIndex("Id"));
                            }
                            rowCursor.close();
                        }

                        Cursor tierCursor = dbHelper.getTierPerDetailIdOnlyStored(detailPiece);

                        if (tierCursor != null) {
                            if (tierCursor.moveToNext()) {
                                tierName = tierCursor.getString(tierCursor.getColumnIndex("name"));
                                String tierId = tierCursor.getString(tierCursor.getColumnIndex("parent"));
                            }
                            tierCursor.close();
                        }

                        // The type is lower-cased before the comparison, so "WO", "Wo" and "wo"
                        // are all excluded.
                        if (!transactionType.toLowerCase().equals("wo")) {
                            items.add(new Item(id, num, rowId, bayName, rowName, tierName, detailPiece, transactionType, false, false));
                        }
                    }
                }
                pieceCursor.close();
            }

            return items;
        }

        @Override
        protected void onPostExecute(List<Item> items) {
            super.onPostExecute(items);

            piecesAdapter = new PiecesAdapter(PieceListActivity.this, items);
            listLocate.setAdapter(piecesAdapter);
        }
    }

    /**
     * Background loader for receive mode. It differs from LoadReleases in three ways: it uses the
     * OnlySave bay, row and tier lookups, it skips pieces that existsPieceInDetailForReceive
     * reports for their detail, and it also lists pieces with no detail record, with blank
     * location fields.
     */
    private class LoadLocateList extends AsyncTask<Void, Void, List<Item>> {
        private List<Item> items = new ArrayList<>();

        public LoadLocateList() {
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();

            enableControl();
        }

        @Override
        protected List<Item> doInBackground(Void... voids) {
            Cursor pieceCursor = dbHelper.getPiecesPershipmentId(shipmentId);

            if (pieceCursor != null) {
                while (pieceCursor.moveToNext()) {
                    String id = pieceCursor.getString(pieceCursor.getColumnIndex("Id"));

                    // Same parsing rule as the release loader: ItemNum text must be a valid int or
                    // the load ends with NumberFormatException.
                    int num = Integer.valueOf(pieceCursor.getString(pieceCursor.getColumnIndex("ItemNum")));

                    String detailPiece = dbHelper.getDetailIdPerPieceId(id);
                    String warehouseServiceId = dbHelper.getStorageIdPerDetailId(detailPiece);
                    String transactionType = dbHelper.getTransactionTypePerStorageId(warehouseServiceId);

                    detailIds.add(detailPiece);

                    String bayName = "";
                    String rowName = "";
                    String rowId = "";
                    String tierName = "";

                    if (!detailPiece.equals("")) {
                        // Only the first row of each OnlySave cursor is used; names stay "" when a
                        // cursor is null or empty.
                        Cursor bayCursor = dbHelper.getBayPerDetailIdOnlySave(detailPiece);

                        if (bayCursor != null) {
                            if (bayCursor.moveToNext()) {
                                bayName = bayCursor.getString(bayCursor.getColumnIndex("name"));
                                String bayId = bayCursor.getString(bayCursor.getColumnIndex("parent"));
                                Log.d(TAG, "bayName: " + bayName);
                            }
                            bayCursor.close();
                        }

                        Cursor rowCursor = dbHelper.getRowPerDetailIdOnlySave(detailPiece);

                        if (rowCursor != null) {
                            if (rowCursor.moveToNext()) {
                                rowName = rowCursor.getString(rowCursor.getColumnIndex("name"));
                                rowId = rowCursor.getString(rowCursor.getColumnIndex("Id"));
                                Log.d(TAG, "rowName: " + rowName);
                            }
                            rowCursor.close();
                        }

                        Cursor tierCursor = dbHelper.getTierPerDetailIdOnlySave(detailPiece);

                        if (tierCursor != null) {
                            if (tierCursor.moveToNext()) {
                                tierName = tierCursor.getString(tierCursor.getColumnIndex("name"));
                                String tierId = tierCursor.getString(tierCursor.getColumnIndex("parent"));
                                Log.d(TAG, "tierName: " + tierName);
                            }
                            tierCursor.close();
                        }

                        // Case-insensitive exclusion of "wo" storages, the same as in the release
                        // loader.
                        if (!transactionType.toLowerCase().equals("wo")) {
                            Log.d(TAG, "num is not null: " + num);
                            Log.d(TAG, "detailPiece: " + detailPiece);
                            // A piece that the helper reports as already present in its detail for
                            // receiving is left out, so it is not offered for receiving again.
                            if (!dbHelper.existsPieceInDetailForReceive(detailPiece, id)) {
                                items.add(new Item(id, num, rowId, bayName, rowName, tierName, detailPiece, transactionType, false, false));
                            }
                        }
                    } else {
                        // This branch handles pieces with an empty detail id; they are listed with
                        // blank location fields as long as the type is not "wo".
                        if (!transactionType.toLowerCase().equals("wo")) {
                            // This test always holds here, because the enclosing else is only
                            // reached when the detail id is empty.
                            if (detailPiece.equals("")) {
                                Log.d(TAG, "detailPiece: " + detailPiece);
                                items.add(new Item(id, num, "", "", "", "", detailPiece, transactionType, false, false));
                            }
                        }
                    }
                }
                pieceCursor.close();
            }

            return items;
        }

        @Override
        protected void onPostExecute(List<Item> items) {
            super.onPostExecute(items);

            piecesAdapter = new PiecesAdapter(PieceListActivity.this, items);
            listLocate.setAdapter(piecesAdapter);
        }
    }

    /**
     * Wraps the loader's list without copying it, so the selection flags the click handler sets on
     * Items are what getView reads when it redraws.
     */
    private class PiecesAdapter extends BaseAdapter {
        private Context context;
        private List<Item> items = new ArrayList<>();
        /**
         * Starts at -1 and changes only through setSelectedItem; getView does not read it, since
         * highlighting comes from each Item's own flag.
         */
        private int selectedItem = -1;
        /**
         * Written by getView for every row it draws and by the click handler for the tapped row,
         * so its value depends on which call ran last.
         */
        private Item currentItem;

        public PiecesAdapter(Context context, List<Item> items) {
            this.items = items;
            this.context = context;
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
            // The position doubles as the id, so ids are not stable across reloads that change the
            // order or count of items.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A recycled row view is reused when the ListView supplies one; inflating with
            // attachToRoot false leaves attaching the new row to the ListView.
            if (convertView == null)
                convertView = LayoutInflater.from(context).inflate(R.layout.item_piece, parent, false);

            TextView txtPieceChild = (TextView) convertView.findViewById(R.id.txtPieceChild),
                    txtTierChild = (TextView) convertView.findViewById(R.id.txtTierChild),
                    txtBayChild = (TextView) convertView.findViewById(R.id.txtBayChild),
                    txtRackChild = (TextView) convertView.findViewById(R.id.txtRackChild);
            ImageView imgSelected = (ImageView) convertView.findViewById(R.id.imgSelected);
            RelativeLayout rlFilter = (RelativeLayout) convertView.findViewById(R.id.rlFilter);
            View v1 = convertView.findViewById(R.id.v1);

            currentItem = (Item) getItem(position);

            // Both loaders build every Item with isFirstRow false, so this branch draws each row
            // those loaders produce.
            if (!currentItem.isFirstRow()) {
                int piece = currentItem.getPiece();
                String tier = currentItem.getTier();
                String rack = currentItem.getRack();
                String bay = currentItem.getBay();

                // Every visual attribute is reset before the highlight is applied because
                // convertView may be a recycled row that was last drawn as selected.
                imgSelected.setVisibility(View.INVISIBLE);
                rlFilter.setBackgroundResource(android.R.color.transparent);

                txtRackChild.setTextColor(getResources().getColor(R.color.textLight));
                txtTierChild.setTextColor(getResources().getColor(R.color.textLight));
                txtBayChild.setTextColor(getResources().getColor(R.color.textLight));
                txtPieceChild.setTextColor(getResources().getColor(R.color.textLight));

                txtRackChild.setTypeface(txtPieceChild.getTypeface(), Typeface.NORMAL);
                txtTierChild.setTypeface(txtPieceChild.getTypeface(), Typeface.NORMAL);
                txtBayChild.setTypeface(txtPieceChild.getTypeface(), Typeface.NORMAL);
                txtPieceChild.setTypeface(txtPieceChild.getTypeface(), Typeface.NORMAL);

                // Concatenating with "" turns the int into text; setText with a bare int would
                // treat it as a string resource id and look that up instead.
                txtPieceChild.setText("" + piece);
                txtTierChild.setText("" + tier);
                txtRackChild.setText("" + rack);
                txtBayChild.setText("" + bay);

                v1.setVisibility(View.INVISIBLE);

                // The highlight is applied after the reset, so a row shows the light line colour
                // exactly when its Item is selected.
                if(currentItem.isSelected()) {
                    rlFilter.setBackgroundResource(R.color.colorLineLight);
                }
            } else {
                v1.setVisibility(View.INVISIBLE);
            }

            return convertView;
        }

        public void setSelectedItem(int selectedItem) {
            this.selectedItem = selectedItem;
        }
    }

    /**
     * Row model for one piece: the constructor fills every field, and only the selected flag is
     * changed after construction by the code in this class.
     */
    private class Item {
        private String id;
        private int piece;
        private String tier;
        private String bay;
        private String rack;
        private String rowid;
        private String detailId;
        private boolean isFirstRow;
        private boolean isSelected;
        private String type;

        /**
         * The parameter order is not the field declaration order: after piece come rowid, tier,
         * bay and rack, so any new call must follow this sequence rather than the field list.
         */
        public Item(String id, int piece, String rowid, String tier, String bay, String rack, String detailId, String type, boolean isFirstRow, boolean isSelected) {
            this.id = id;
            this.piece = piece;
            this.rowid = rowid;
            this.tier = tier;
            this.bay = bay;
            this.rack = rack;
            this.detailId = detailId;
            this.isFirstRow = isFirstRow;
            this.isSelected = isSelected;
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getPiece() {
            return piece;
        }

        public void setPiece(int piece) {
            this.piece = piece;
        }

        public String getTier() {
            return tier;
        }

        public void setTier(String tier) {
            this.tier = tier;
        }

        public String getBay() {
            return bay;
        }

        public void setBay(String bay) {
            this.bay = bay;
        }

        public String getRack() {
            return rack;
        }

        public void setRack(String rack) {
            this.rack = rack;
        }

        public boolean isFirstRow() {
            return isFirstRow;
        }

        public void setFirstRow(boolean firstRow) {
            this.isFirstRow = firstRow;
        }

        public String getRowid() {
            return rowid;
        }

        public void setRowid(String rowid) {
            this.rowid = rowid;
        }

        public String getDetailId() {
            return detailId;
        }

        public void setDetailId(String detailId) {
            this.detailId = detailId;
        }
    }

    /**
     * Background save for receive mode: for each selected detail it reads location and piece data,
     * updates the storage totals and stored flags, posts the detail, then posts the storage with
     * totals read back from its row.
     */
    private class sendReceives extends AsyncTask<Void, Void, Void> {
        /**
         * The save path passes detailIdSelected itself, not a copy. Taps are blocked by inProgress
         * while this task runs, so the list does not change during the loop.
         */
        List<String> items;

        public sendReceives(List<String> items) {
            super();

            this.items = items;
            Log.d(TAG, "items received: " + items.size());
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            disableControl();
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();

            enableControl();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // These totals keep running across all details in the loop and are not reset for each
            // detail.
            int totalPieces = 0, grossTotal = 0, tareTotal = 0, netTotal = 0;

            for (String detailId : items) {
                Log.d(TAG, "detailId save: " + detailId);

                String warehouseBay = "", warehouseRow = "", warehouseTier = "", warehouseId = "", piecesId = "";

                // Values
                Cursor warehouseCursor = dbHelper.getWarehousePerDetailId(detailId);
                Cursor bayCursor = dbHelper.getBayPerDetailId(detailId);
                Cursor rowCursor = dbHelper.getRowPerDetailId(detailId);
                Cursor tierCursor = dbHelper.getTierPerDetailId(detailId);
                Cursor pieceCursor = dbHelper.getPiecePerDetailId(detailId);

                try {
                    if (warehouseCursor != null) {
                        if (warehouseCursor.moveToNext()) {
                            warehouseId = warehouseCursor.getString(warehouseCursor.getColumnIndex("Id"));
                        }
                    }

                    if (bayCursor != null) {
                        if (bayCursor.moveToNext()) {
                            warehouseBay = bayCursor.getString(bayCursor.getColumnIndex("Id"));
                        }
                    }

                    if (rowCursor != null) {
                        if (rowCursor.moveToNext()) {
                            warehouseRow = rowCursor.getString(rowCursor.getColumnIndex("Id"));
                        }
                    }

                    if (tierCursor != null) {
                        if (tierCursor.moveToNext()) {
                            warehouseTier = tierCursor.getString(tierCursor.getColumnIndex("Id"));
                        }
                    }

                    if (pieceCursor != null) {
                        if (pieceCursor.moveToNext()) {
                            piecesId = pieceCursor.getString(pieceCursor.getColumnIndex("Id"));
                            int itemNum = pieceCursor.getInt(pieceCursor.getColumnIndex("itemNum"));
                            String itemDescription = pieceCursor.getString(pieceCursor.getColumnIndex("itemDescription"));
                            String itemCondition = pieceCursor.getString(pieceCursor.getColumnIndex("itemCondition"));
                            int sealNum = pieceCursor.getInt(pieceCursor.getColumnIndex("sealNum"));
                            int vaultNum = pieceCursor.getInt(pieceCursor.getColumnIndex("vaultNum"));
                            int gross = pieceCursor.getInt(pieceCursor.getColumnIndex("grossWt"));
                            int tare = pieceCursor.getInt(pieceCursor.getColumnIndex("tareWt"));
                            int net = pieceCursor.getInt(pieceCursor.getColumnIndex("netWt"));
                            String dimensions = pieceCursor.getString(pieceCursor.getColumnIndex("dimensions"));
                            double cube = pieceCursor.getDouble(pieceCursor.getColumnIndex("cube"));

                            // Each detail adds the weights of its first piece row, and totalPieces
                            // counts details that have a piece row; for example, two details with
                            // gross 100 and 50 give grossTotal 150 and totalPieces 2.
                            tareTotal = tareTotal + tare;
                            netTotal = netTotal + net;
                            grossTotal = grossTotal + gross;
                            totalPieces = totalPieces + 1;
                        }
                    }
                } catch (SQLiteException e) {
                    e.printStackTrace();
                } finally {
                    if (warehouseCursor != null) {
                        warehouseCursor.close();
                    }

                    if (bayCursor != null) {
                        bayCursor.close();
                    }

                    if (rowCursor != null) {
                        rowCursor.close();
                    }

                    if (tierCursor != null) {
                        tierCursor.close();
                    }

                    if (pieceCursor != null) {
                        pieceCursor.close();
                    }
                }

                // This call receives the running totals so far, not those of this detail alone:
                // with gross 100 then 50 it is called first with 1 piece and 100, then with 2
                // pieces and 150.
                dbHelper.updateStorage(storageId, totalPieces, grossTotal, tareTotal, netTotal);


                // Marks this detail's warehouse, bay, row, tier, piece and detail records through
                // the helper's update calls, in that order, before the detail is posted.
                dbHelper.updateStoredDetailWarehouse(detailId);
                dbHelper.updateStoredDetailBay(detailId);
                dbHelper.updateStoredDetailRow(detailId);
                dbHelper.updateStoredDetailTier(detailId);
                dbHelper.updateDetailPiece(detailId);
                dbHelper.updateDetail(detailId);

                // One post per detail, sent even when some location ids stayed "" because their
                // cursors were empty.
                RestFulClient.sendStorageDetail(PieceListActivity.this, shipmentId, storageId, detailId,
                        warehouseId, warehouseBay, warehouseRow, warehouseTier, piecesId);
            }

            // After the loop the storage row is read again, and its stored totals replace the
            // local ones, so the posted values are what the database holds for this storage.
            Cursor storageCursor = dbHelper.getStoragePerId(storageId);
            Cursor warehouseCursor = null;
            Cursor typeCursor = null;

            try {
                if (storageCursor != null) {
                    if (storageCursor.moveToNext()) {
                        grossTotal = storageCursor.getInt(storageCursor.getColumnIndex("Grosswt"));
                        tareTotal = storageCursor.getInt(storageCursor.getColumnIndex("TareWt"));
                        netTotal = storageCursor.getInt(storageCursor.getColumnIndex("NetWt"));
                        totalPieces = storageCursor.getInt(storageCursor.getColumnIndex("PiecesQty"));
                        String transactionType = storageCursor.getString(storageCursor.getColumnIndex("TransactionType"));
                        String date = storageCursor.getString(storageCursor.getColumnIndex("Date"));

                        String warehouseId = "", storageType = "";

                        warehouseCursor = dbHelper.getWarehouseStoragePerStorageId(storageId);

                        if (warehouseCursor != null) {
                            if (warehouseCursor.moveToNext()) {
                                warehouseId = warehouseCursor.getString(warehouseCursor.getColumnIndex("Id"));
                            }
                        }

                        typeCursor = dbHelper.getStorageTypePerStorageId(storageId);

                        if (typeCursor != null) {
                            if (typeCursor.moveToNext()) {
                                storageType = typeCursor.getString(typeCursor.getColumnIndex("Id"));
                            }
                        }

                        // The storage is posted only when its row exists; otherwise the task just
                        // continues to onPostExecute and finishes the activity.
                        RestFulClient.sendStorage(PieceListActivity.this, shipmentId, storageId, grossTotal, tareTotal, netTotal, totalPieces, transactionType, date, warehouseId, storageType);
                    }
                }
            } catch (SQLiteException ex) {
                ex.printStackTrace();
            } finally {
                if (storageCursor != null) {
                    storageCursor.close();
                }

                if (warehouseCursor != null) {
                    warehouseCursor.close();
                }

                if (typeCursor != null) {
                    typeCursor.close();
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            enableControl();

            Intent intent = getIntent();
            setResult(RESULT_OK, intent);

            finish();
        }
    }

    /**
     * Background save for release mode: finds or creates the shipment's "wo" storage, moves each
     * selected piece to a new detail under it, posts each detail and then posts the storage with
     * type "WO".
     */
    private class sendData extends AsyncTask<Void, Void, Void> {
        HashMap<String, Object> map = new HashMap<>();

        public sendData() {
            super();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            disableControl();
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();

            enableControl();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            boolean existsStorage = false;
            String storageIdWO = "", storageIdWI = "", storageType = "";

            int grossTotal = 0, tareTotal = 0, netTotal = 0, totalPieces = 0;


            // With no selected pieces the whole body is skipped, yet onPostExecute still finishes
            // the activity with RESULT_OK.
            if (selectedItems.size() > 0) {
                Cursor cursor = dbHelper.getStoragePerShipmentId(shipmentId);

                if (cursor != null) {
                    // Every storage of the shipment is checked and a later match overwrites an
                    // earlier one; for types "WI", "wo", "WO" in that order, storageIdWO ends as
                    // the third storage.
                    while (cursor.moveToNext()) {
                        String storageId = cursor.getString(cursor.getColumnIndex("warehouseServiceId"));
                        String transactionType = dbHelper.getTransactionTypePerStorageId(storageId);

                        // The comparison is case-insensitive for both "wo" and "wi".
                        if (transactionType.toLowerCase().equals("wo")) {
                            existsStorage = true;
                            storageIdWO = storageId;
                        } else if (transactionType.toLowerCase().equals("wi")) {
                            storageIdWI = storageId;
                        }
                    }
                    cursor.close();
                }

                // An existing "wo" storage is reused and totals are computed; without one, a new
                // storage is built and the totals stay 0.
                if (existsStorage) {
                    Log.d(TAG, "existsStorage: " + existsStorage);

                    // storageType stays "" if the type cursor is null or has no row; only the
                    // first row's Id is used.
                    cursor = dbHelper.getStorageTypePerStorageId(storageIdWO);

                    if (cursor != null) {
                        String storageIdType = "";

                        if (cursor.moveToNext()) {
                            storageIdType = cursor.getString(cursor.getColumnIndex("Id"));
                            String name = cursor.getString(cursor.getColumnIndex("name"));
                        }
                        cursor.close();

                        storageType = storageIdType;
                    }

                    //region Totals over the shipment's pieces
                    Cursor dataCursor = dbHelper.getPiecesPershipmentId(shipmentId);

                    // The totals cover every piece of the shipment, not only the selected ones;
                    // three pieces of gross 10, 20 and 30 give grossTotal 60 and totalPieces 3.
                    if (dataCursor != null) {
                        while (dataCursor.moveToNext()) {
                            String id = dataCursor.getString(dataCursor.getColumnIndex("Id"));
                            int itemNum = dataCursor.getInt(dataCursor.getColumnIndex("ItemNum"));
                            String itemDescription = dataCursor.getString(dataCursor.getColumnIndex("ItemDescription"));
                            String itemCondition = dataCursor.getString(dataCursor.getColumnIndex("ItemCondition"));
                            int sealNum = dataCursor.getInt(dataCursor.getColumnIndex("SealNum"));
                            int vaultNum = dataCursor.getInt(dataCursor.getColumnIndex("VaultNum"));
                            int gross = dataCursor.getInt(dataCursor.getColumnIndex("GrossWt"));
                            int tare = dataCursor.getInt(dataCursor.getColumnIndex("TareWt"));
                            int net = dataCursor.getInt(dataCursor.getColumnIndex("NetWt"));
                            String dimensions = dataCursor.getString(dataCursor.getColumnIndex("Dimensions"));
                            double cube = dataCursor.getDouble(dataCursor.getColumnIndex("Cube"));

                            HashMap<String, Object> map = new HashMap<>();

                            map.put("itemNum", itemNum);
                            map.put("itemDescription", itemDescription);
                            map.put("itemCondition", itemCondition);
                            map.put("sealNum", sealNum);
                            map.put("vaultNum", vaultNum);
                            map.put("gross", gross);
                            map.put("tare", tare);
                            map.put("net", net);
                            map.put("dimensions", dimensions);
                            map.put("cube", cube);

                            // Each piece adds its TareWt, NetWt and GrossWt, and the count grows
                            // by one per piece row.
                            tareTotal = tareTotal + tare;
                            netTotal = netTotal + net;
                            grossTotal = grossTotal + gross;
                            totalPieces = totalPieces + 1;
                        }
                        dataCursor.close();
                    }
                    //endregion
                } else {
                    Log.d(TAG, "not existsStorage: " + existsStorage);

                    //region Storage WO

                    // Insert storage
                    storageIdWO = dbHelper.insertStorage();

                    // Insert warehouse
                    cursor = dbHelper.getWarehouseStoragePerStorageId(storageId);

                    if (cursor != null) {
                        if (cursor.moveToNext()) {
                            String warehouseId = cursor.getString(cursor.getColumnIndex("Id"));
                            String name = cursor.getString(cursor.getColumnIndex("name"));

                            dbHelper.insertWSWarehouses(storageIdWO, warehouseId, name);
                        }
                        cursor.close();
                    }

                    // Insert storage type
                    cursor = dbHelper.getStorageTypePerStorageId(storageId);

                    if (cursor != null) {
                        String storageIdType = "";

                        if (cursor.moveToNext()) {
                            storageIdType = cursor.getString(cursor.getColumnIndex("Id"));
                            String name = cursor.getString(cursor.getColumnIndex("name"));

                            dbHelper.insertWSStorageType(storageIdWO, storageIdType, name);
                        }
                        cursor.close();

                        // storageType is updated only when the type cursor is non-null; with an
                        // empty cursor it becomes "".
                        storageType = storageIdType;
                    }

                    // Insert shipment
                    cursor = dbHelper.getShipmentPerStorageId(storageId);

                    if (cursor != null) {
                        if (cursor.moveToNext()) {
                            String fullName = cursor.getString(cursor.getColumnIndex("FullName"));
                            String reference = cursor.getString(cursor.getColumnIndex("Reference"));
                            int weight = cursor.getInt(cursor.getColumnIndex("BookedWeight"));
                            String pickupAddress1 = cursor.getString(cursor.getColumnIndex("PickupAddress1"));
                            String pickupAddress2 = cursor.getString(cursor.getColumnIndex("PickupAddress2"));
                            String deliveryAddress1 = cursor.getString(cursor.getColumnIndex("DeliveryAddress1"));
                            String deliveryAddress2 = cursor.getString(cursor.getColumnIndex("DeliveryAddress2"));
                            String pickupCity = cursor.getString(cursor.getColumnIndex("PickupCity"));
                            String deliveryCity = cursor.getString(cursor.getColumnIndex("DeliveryCity"));
                            String pickupCounty = cursor.getString(cursor.getColumnIndex("PickupCounty"));
                            String deliveryCounty = cursor.getString(cursor.getColumnIndex("DeliveryCounty"));
                            String pickupCountry = cursor.getString(cursor.getColumnIndex("PickupCountry"));
                            String deliveryCountry = cursor.getString(cursor.getColumnIndex("DeliveryCountry"));
                            String pickupZip = cursor.getString(cursor.getColumnIndex("pickupZip"));
                            String pickupState = cursor.getString(cursor.getColumnIndex("pickupState"));
                            String deliveryZip = cursor.getString(cursor.getColumnIndex("deliveryZip"));
                            String deliveryState = cursor.getString(cursor.getColumnIndex("deliveryState"));
                            String codeOfService = cursor.getString(cursor.getColumnIndex("codeOfService"));
                            int isDomestic = cursor.getInt(cursor.getColumnIndex("IsDomestic"));

                            // The keys written here are what insertShipmentStorage receives, so
                            // renaming a key changes the data passed to that call.
                            HashMap<String, Object> map = new HashMap<>();

                            map.put("fullname", fullName);
                            map.put("reference", reference);
                            map.put("weight", weight);
                            map.put("pickupAddress1", pickupAddress1);
                            map.put("pickupAddress2", pickupAddress2);
                            map.put("deliveryAddress1", deliveryAddress1);
                            map.put("deliveryAddress2", deliveryAddress2);
                            map.put("pickupCity", pickupCity);
                            map.put("deliveryCity", deliveryCity);
                            map.put("pickupCounty", pickupCounty);
                            map.put("deliveryCounty", deliveryCounty);
                            map.put("pickupCountry", pickupCountry);
                            map.put("deliveryCountry", deliveryCountry);
                            map.put("pickupZip", pickupZip);
                            map.put("pickupState", pickupState);
                            map.put("deliveryZip", deliveryZip);
                            map.put("deliveryState", deliveryState);
                            map.put("codeOfService", codeOfService);
                            map.put("isDomestic", isDomestic);

                            dbHelper.insertShipmentStorage(storageIdWO, shipmentId, map);
                        }
                        cursor.close();
                    }
                    //endregion
                }

                //region Shipment Detail WO
                for (String id : selectedItems) {
                    String detailId = dbHelper.insertShipmentDetail(storageIdWO);

                    // The piece's current detail id is passed, together with the new detail id, to
                    // each of the update calls that follow.
                    String detailPiece = dbHelper.getDetailIdPerPieceId(id);

                    dbHelper.updateDetailWarehouse(detailPiece, detailId);
                    dbHelper.updaterDetailBay(detailPiece, detailId);
                    dbHelper.updaterDetailRow(detailPiece, detailId);
                    dbHelper.updaterDetailTier(detailPiece, detailId);
                    dbHelper.updaterDetailShipmentPiece(detailPiece, detailId);

                    String warehouseId = "", warehouseBay = "", warehouseRow = "", warehouseTier = "", pieceId = "";

                    // Values
                    Cursor warehouseCursor = dbHelper.getWarehousePerDetailId(detailId);
                    // The new detail's location ids come from the OnlyStored lookups; only the
                    // first row of each cursor is read, and missing rows leave "".
                    Cursor bayCursor = dbHelper.getBayPerDetailIdOnlyStored(detailId);
                    Cursor rowCursor = dbHelper.getRowPerDetailIdOnlyStored(detailId);
                    Cursor tierCursor = dbHelper.getTierPerDetailIdOnlyStored(detailId);
                    Cursor pieceCursor = dbHelper.getPiecePerDetailId(detailId);

                    if (warehouseCursor != null) {
                        if (warehouseCursor.moveToNext()) {
                            warehouseId = warehouseCursor.getString(warehouseCursor.getColumnIndex("Id"));
                        }
                        warehouseCursor.close();
                    }

                    if (bayCursor != null) {
                        if (bayCursor.moveToNext()) {
                            warehouseBay = bayCursor.getString(bayCursor.getColumnIndex("Id"));
                        }
                        bayCursor.close();
                    }

                    if (rowCursor != null) {
                        if (rowCursor.moveToNext()) {
                            warehouseRow = rowCursor.getString(rowCursor.getColumnIndex("Id"));
                        }
                        rowCursor.close();
                    }

                    if (tierCursor != null) {
                        if (tierCursor.moveToNext()) {
                            warehouseTier = tierCursor.getString(tierCursor.getColumnIndex("Id"));
                        }
                        tierCursor.close();
                    }

                    if (pieceCursor != null) {
                        if (pieceCursor.moveToNext()) {
                            pieceId = pieceCursor.getString(pieceCursor.getColumnIndex("Id"));
                        }
                        pieceCursor.close();
                    }

                    // Send
                    RestFulClient.sendStorageDetail(PieceListActivity.this, shipmentId, storageIdWO, detailId,
                            warehouseId, warehouseBay, warehouseRow, warehouseTier, id);
                }
                //endregion

                Log.d(TAG, "Release storage");

                Log.d(TAG, "shipmentId: " + shipmentId);
                Log.d(TAG, "storageIdWO: " + storageIdWO);
                Log.d(TAG, "storageIdWI: " + storageIdWI);
                Log.d(TAG, "grossTotal: " + grossTotal);
                Log.d(TAG, "tareTotal: " + tareTotal);
                Log.d(TAG, "netTotal: " + netTotal);
                Log.d(TAG, "totalPieces: " + totalPieces);
                Log.d(TAG, "Util.WAREHOUSE_ID_SELECTED: " + Util.WAREHOUSE_ID_SELECTED);
                Log.d(TAG, "storageType: " + storageType);

                // The storage is posted as "WO" with the date from Util.getDate and the warehouse
                // id in Util.WAREHOUSE_ID_SELECTED. When a new storage was created, the weights
                // and piece count sent are all 0.
                RestFulClient.sendStorage(PieceListActivity.this, shipmentId, storageIdWO, grossTotal, tareTotal, netTotal, totalPieces, "WO", Util.getDate(), Util.WAREHOUSE_ID_SELECTED, storageType);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            enableControl();

            Intent intent = getIntent();
            setResult(RESULT_OK, intent);

            finish();
        }
    }
}
