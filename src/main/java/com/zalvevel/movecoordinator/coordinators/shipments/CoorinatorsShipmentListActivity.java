/*
 * Lists the shipments of one coordinator, whose id, name and origin arrive as intent extras, and
 * lets the user filter them or open one. onCreate starts CoordinatorsLoad, which reads rows,
 * statuses and overdue tasks from MoveDBHelper in the background and hands them to
 * CoordinatorItemAdapter. A tapped shipment opens at once when stored locally; otherwise
 * DownloadShipmentBackground fetches it first and then opens the same detail screen. Both tasks go
 * through disableControl and enableControl, whose inProgress flag blocks taps and searches while a
 * task runs.
 */
package com.zalvevel.movecoordinator.coordinators.shipments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.shipments.DetailShipmentActivity;
import com.zalvevel.movecoordinator.utilities.DownloadShipment;
import com.zalvevel.movecoordinator.utilities.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;

public class CoorinatorsShipmentListActivity extends AppCompatActivity {

    private Toolbar tb;
    private final String TAG = "CoordinatorList";
    private SharedPreferences sharedPref;
    private SharedPreferences.Editor editor;
    private MoveDBHelper dbHelper;
    private EditText edtSearch;
    private ImageView imgSearch;
    private TextView txtTitle;
    private ViewStub vs;

    private int coordinatorType;
    /**
     * Set by disableControl and cleared by enableControl; the row click and search handlers do
     * nothing while it is true.
     */
    private boolean inProgress = false;
    private ProgressBar pbCoordinatorShipmentLoad;
    private RelativeLayout rlCoordinatorShipmentProgress;
    /**
     * coordinatorId, coordinatorName and from come from the launching intent; loginId, token and
     * username come from preferences.
     */
    private String loginId, token, username, coordinatorId, from, coordinatorName;
    private Context context;
    /**
     * Holds whichever background task was started last, so the cancel calls in
     * onOptionsItemSelected and onDestroy reach only that one.
     */
    private AsyncTask loadCoordinator;
    private ListView coordinator_List;
    /**
     * Created only in CoordinatorsLoad.onPostExecute, so it stays null until the first load
     * completes.
     */
    private CoordinatorItemAdapter itemAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );
        setContentView( R.layout.activity_coorinators_shipment_list );
        tb = findViewById( R.id.toolbar );
        setSupportActionBar( tb );
        ActionBar bar = getSupportActionBar();
        // requireNonNull throws here if the theme gives no action bar, rather than on the calls
        // that follow.
        Objects.requireNonNull( bar );
        // setDisplayOptions replaces the whole option mask, leaving only the custom view visible.
        bar.setDisplayOptions( bar.DISPLAY_SHOW_CUSTOM );
        tb.setBackgroundColor( getResources().getColor( R.color.colorPrimary ) );
        TextView textView = findViewById( getResources().getIdentifier( "action_bar_title", "id", getPackageName() ) );
        textView.setText( "SHIPMENTS" );
        Drawable d = ContextCompat.getDrawable( this, R.drawable.ic_left_white );
        tb.setTitle( "" );
        tb.setNavigationIcon( d );
        setSupportActionBar( tb );

        context = getApplicationContext();
        sharedPref = context.getSharedPreferences( getString(R.string.app_preferences_filename), Context.MODE_PRIVATE );
        dbHelper = new MoveDBHelper( getApplicationContext() );
        editor = sharedPref.edit();

        // Missing preference keys read as empty strings, and coordinatorType as 0.
        loginId = sharedPref.getString( "loginId", "" );
        coordinatorType = sharedPref.getInt( "coordinatorType", 0 );
        token = sharedPref.getString( "token", "" );
        username = sharedPref.getString( "username", "" );

        Bundle extras = getIntent().getExtras();

        // Without extras, coordinatorId, coordinatorName and from all stay null.
        if (extras != null){
            coordinatorId = extras.getString( "coordinatorId" );
            coordinatorName = extras.getString( "name" );
            from = extras.getString( "from" );
        }

        coordinator_List = (ListView) findViewById( R.id.coordinatorShipmentList );
        edtSearch = (EditText) findViewById( R.id.edtSearch );
        imgSearch = (ImageView) findViewById( R.id.imgSearch );
        txtTitle = (TextView) findViewById( R.id.titleNameCoordinator );
        vs = (ViewStub) findViewById( R.id.empty );
        pbCoordinatorShipmentLoad = (ProgressBar) findViewById( R.id.pbCoordinatorShipmentLoad );
        rlCoordinatorShipmentProgress = (RelativeLayout) findViewById( R.id.rlCoordinatorShipmentProgress );

        edtSearch.getBackground().setColorFilter(getResources().getColor(android.R.color.white), PorterDuff.Mode.SRC_ATOP);


        coordinator_List.setOnItemClickListener( new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Taps are ignored while a load or a download is running.
                if(!inProgress){
                    Intent intent = new Intent( CoorinatorsShipmentListActivity.this, DetailShipmentActivity.class );

                    ItemShipment itemShipment = (ItemShipment) adapterView.getItemAtPosition( i );
                    String id = itemShipment.getShipmentId();
                    // Whether the shipment is already in the local database decides between
                    // opening it now and downloading it first.
                    boolean existShipment = dbHelper.shipmentReceived( id );

                    if(existShipment){
                        // The coordinator id passed on is read from the stored shipment, not taken
                        // from the coordinatorId extra this screen received.
                        String coordinatorID = dbHelper.getCoordinatorIdPerShipmentId( id );
                        intent.putExtra( "shipmentId", id );
                        intent.putExtra( "isCoordinator", true );
                        intent.putExtra( "coordinatorName", coordinatorName );
                        intent.putExtra( "coordinatorId", coordinatorID );
                        startActivity( intent );
                    }else{
                        // shipment not stored locally yet: download it first
                        loadCoordinator = new DownloadShipmentBackground( id ).execute();
                    }
                }
            }
        } );

        // The outer layout callback fires once: it removes itself and registers the
        // keyboard-visibility listener below.
        edtSearch.getViewTreeObserver().addOnGlobalLayoutListener( new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                edtSearch.getViewTreeObserver().removeOnGlobalLayoutListener( this );
                edtSearch.getViewTreeObserver().addOnGlobalLayoutListener( new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        final Rect rect = new Rect();
                        edtSearch.getWindowVisibleDisplayFrame( rect );

                        final int screenHeight = edtSearch.getRootView().getHeight();

                        // rect.bottom is the position above soft keypad or device button.
                        // if keypad is shown, the rect.bottom is smaller than that before.
                        int keypadHeight = screenHeight - rect.bottom;

                        // Example: a root height of 2000 px and a visible bottom of 1200 px give
                        // 800 px, above 15% (300 px), so the cursor shows; a 100 px navigation bar
                        // stays below and hides it.
                        if (keypadHeight > screenHeight * 0.15) {
                            // keyboard is opened
                            edtSearch.setCursorVisible( true );
                        } else {
                            edtSearch.setCursorVisible( false );
                        }
                    }
                } );
            }
        } );

        imgSearch.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!inProgress){
                    String text = edtSearch.getText().toString();
                    // The query is applied exactly as typed, and an empty box restores the full
                    // list; the keyboard is hidden afterwards.
                    itemAdapter.filter(text);
                    Util.hideSoftKeyboard(CoorinatorsShipmentListActivity.this);
                }
            }
        } );

        txtTitle.setText( coordinatorName );
        // The coordinator name header shows only when from equals "coordinator"; INVISIBLE still
        // keeps its space in the layout.
        if(from.equals( "coordinator" ))
            txtTitle.setVisibility( View.VISIBLE );
        else
            txtTitle.setVisibility( View.INVISIBLE );

        // The load starts last, after every view its callbacks touch has been looked up.
        loadCoordinator = new CoordinatorsLoad( coordinatorId ).execute();
    }

    /**
     * Backs the ListView with two lists. items is the list object passed in and is what the view
     * shows. arraylist is a full copy taken at construction, from which filter rebuilds items.
     */
    private class CoordinatorItemAdapter extends BaseAdapter {
        private List<ItemShipment> items;
        private Context context;
        private ItemShipment currentItem;
        private ArrayList<ItemShipment> arraylist;

        public CoordinatorItemAdapter(Context context, List<ItemShipment> users) {
            this.context = context;
            this.items = users;
            this.arraylist = new ArrayList<ItemShipment>();
            arraylist.addAll( users );
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get( position );
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the id, so ids shift after filtering.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled: a convertView handed in by the ListView is reused, and a row is
            // inflated only when none is given.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from( context );
                convertView = inflater.inflate( R.layout.item_my_shipments, parent, false );
            }

            // currentItem is shared adapter state, overwritten on every getView call.
            currentItem = (ItemShipment) getItem( position );
            TextView txtShipper = (TextView) convertView.findViewById( R.id.txtShipper );
            TextView txtReference = (TextView) convertView.findViewById( R.id.txtReference );
            TextView txtStatus = (TextView) convertView.findViewById( R.id.txtStatus );
            ImageView imgOverdue = (ImageView) convertView.findViewById( R.id.imgOverdue );
            ImageView imgChat = (ImageView) convertView.findViewById( R.id.imgChat );

            String shipmentName = currentItem.getShipmentName();
            String reference = currentItem.getReference();
            String status = currentItem.getStatus();
            String shipmentId = currentItem.getShipmentId();
            boolean tbd = currentItem.isTbd();

            txtShipper.setText( shipmentName );
            txtReference.setText( reference );
            txtStatus.setText( status );

            // This visibility from the tbd flag is set again by the cursor check below, so the
            // final state follows whether that query returns a cursor.
            if(tbd)
                imgOverdue.setVisibility( View.VISIBLE );
            else
                imgOverdue.setVisibility( View.INVISIBLE );

            // A non-null cursor counts as an overdue task; null means there is none.
            Cursor taskBeforeToday = dbHelper.getTaskPerShipmentIdBeforeToday(shipmentId, Util.getDateForServer());

            try {
                if(taskBeforeToday != null){
                    imgOverdue.setVisibility( View.VISIBLE );
                }else{
                    imgOverdue.setVisibility( View.INVISIBLE );
                }
            }catch (SQLException e){
                e.printStackTrace();
            }finally {
                // Closing in finally releases the cursor even when the SQLException branch runs.
                if(taskBeforeToday != null)
                    taskBeforeToday.close();
            }

            return convertView;
        }

        public void filter(String charText) {
            // The query and both fields are lowercased with the default locale, so matching
            // ignores case. Example: "SMI" becomes "smi" and keeps a row named "Ann Smith". The
            // else-if adds a row at most once, even when both reference and name match.
            charText = charText.toLowerCase( Locale.getDefault() );

            // items is cleared in place, which also empties the list object the adapter was built
            // from; arraylist keeps every row.
            items.clear();
            if (charText.length() == 0) {
                items.addAll( arraylist );
            } else {
                for (ItemShipment itemShipment : arraylist) {
                    if (itemShipment.getReference().toLowerCase( Locale.getDefault()).contains( charText )) {
                        items.add( itemShipment );
                    }else if(itemShipment.getShipmentName().toLowerCase( Locale.getDefault()).contains( charText )) {
                        items.add( itemShipment );
                    }
                }
            }
            // notifyDataSetChanged makes the ListView redraw from the rebuilt items.
            notifyDataSetChanged();
        }
    }

    /**
     * Holds one row's data; tbd is true when the shipment had an overdue task at load time.
     */
    private class ItemShipment {

        private String ShipmentId, shipmentName, reference, status;
        private boolean tbd;

        public ItemShipment(String shipmentId, String shipmentName, String reference, String status, boolean tbd) {
            this.ShipmentId = shipmentId;
            this.shipmentName = shipmentName;
            this.reference = reference;
            this.status = status;
            this.tbd = tbd;
        }

        public boolean isTbd() {
            return tbd;
        }

        public void setTbd(boolean tbd) {
            this.tbd = tbd;
        }

        public String getShipmentId() {
            return ShipmentId;
        }

        public void setShipmentId(String shipmentId) {
            ShipmentId = shipmentId;
        }

        public String getShipmentName() {
            return shipmentName;
        }

        public void setShipmentName(String shipmentName) {
            this.shipmentName = shipmentName;
        }

        public String getReference() {
            return reference;
        }

        public void setReference(String reference) {
            this.reference = reference;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * Holds an id, a coordinator name and a reference for ListItemAdapter rows.
     */
    private class Item {
        private String id, nameCoordinator, reference;

        public Item(String id, String nameCoordinator, String reference) {
            this.id = id;
            this.nameCoordinator = nameCoordinator;
            this.reference = reference;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNameCoordinator() {
            return nameCoordinator;
        }

        public void setNameCoordinator(String nameCoordinator) {
            this.nameCoordinator = nameCoordinator;
        }

        public String getReference() {
            return reference;
        }

        public void setReference(String reference) {
            this.reference = reference;
        }
    }


    /**
     * Fills item_coordinator_shipment_list rows with the coordinator name and the reference
     * prefixed with #, for example reference 1042 shows as #1042.
     */
    private class ListItemAdapter extends BaseAdapter {
        private List<Item> items;
        private Context context;
        private Item currentItem;

        public ListItemAdapter(Context context, List<Item> users) {
            this.context = context;
            this.items = users;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get( position );
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from( context );
                convertView = inflater.inflate( R.layout.item_coordinator_shipment_list, parent, false );
            }

            currentItem = (Item) getItem( position );
            TextView txtShipper = (TextView) convertView.findViewById( R.id.txtShipper );
            TextView txtReference = (TextView) convertView.findViewById( R.id.txtReference );


            String nameCoordinator = currentItem.getNameCoordinator();
            String reference = currentItem.getReference();

            txtShipper.setText( nameCoordinator );
            txtReference.setText( "#"+reference );

            return convertView;
        }
    }


    /**
     * Runs the local database reads for one coordinator in the background, then installs a fresh
     * adapter with the result on the UI thread.
     */
    private class CoordinatorsLoad extends AsyncTask<Void, Void, List<ItemShipment>>{

        private String coordinatorId;

        public CoordinatorsLoad(String coordinatorId) {
            this.coordinatorId = coordinatorId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the UI thread before doInBackground, so the controls are locked
            // before any work starts.
            disableControl();
        }

        @Override
        protected List<ItemShipment> doInBackground(Void... voids) {

            // Util.jsonMoves is held statically and restored from preferences when empty and stored
            // there. On a parse error the trace is printed and it stays null.
            if(Util.jsonMoves == null && sharedPref.contains( "jsonMoves" )){
                try {
                    Util.jsonMoves = new JSONArray( sharedPref.getString( "jsonMoves", null ) );
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            List<ItemShipment> items = new ArrayList<>();
            // A null cursor leaves the list empty, so the screen shows no rows rather than
            // failing.
            Cursor cursor = dbHelper.getShipmentsPerCoodinatorId( coordinatorId );
            if(cursor != null){
                // Each cursor row becomes one ItemShipment, with the shipper name built as
                // firstName, a space, then lastName; for example "Ann" and "Lee" give "Ann Lee".
                while (cursor.moveToNext()){
                    String shipmentId = cursor.getString( cursor.getColumnIndex( "id" ) );
                    String shipper = cursor.getString( cursor.getColumnIndex( "firstName" ) );
                    String lastName = cursor.getString( cursor.getColumnIndex( "lastName" ) );
                    String reference = cursor.getString( cursor.getColumnIndex( "reference" ) );

                    // Status and the overdue flag each cost one extra query per shipment.
                    String cargoStatus = dbHelper.getStatusPerShipmentId( shipmentId );

                    Cursor taskBeforeToday = dbHelper.getTaskPerShipmentIdBeforeToday( shipmentId, Util.getDateForServer() );
                    boolean tbd = false;
                    if(taskBeforeToday != null)
                        tbd = true;

                    // Only whether the cursor exists matters, so it is closed straight away.
                    if(taskBeforeToday != null)
                        taskBeforeToday.close();

                    items.add( new ItemShipment( shipmentId, shipper+" "+lastName, reference, cargoStatus, tbd ) );
                }
            }

            return items;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            enableControl();
        }

        @Override
        protected void onPostExecute(List<ItemShipment> itemShipments) {
            // A new adapter replaces any earlier one and takes its full copy from this result.
            itemAdapter = new CoordinatorItemAdapter( getApplicationContext(), itemShipments );
            coordinator_List.setAdapter( itemAdapter );
            enableControl();
        }
    }

    /**
     * Downloads one shipment that is not yet stored locally in the background, then opens its
     * detail screen.
     */
    private class DownloadShipmentBackground extends AsyncTask<Void, Void, Void>{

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
            DownloadShipment downloadShipment = new DownloadShipment( CoorinatorsShipmentListActivity.this );
            // The shared Util.jsonMoves, restored from preferences by CoordinatorsLoad when it was
            // empty, is passed in together with the shipment id.
            downloadShipment.DownloadLocalShipment( Util.jsonMoves, shipmentId );
            return null;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            enableControl();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute( aVoid );
            enableControl();
            // The detail screen opens only when the download ends without being cancelled, and the
            // coordinator id is read from the database after the download.
            Intent intent = new Intent( CoorinatorsShipmentListActivity.this, DetailShipmentActivity.class );
            String coordinatorID = dbHelper.getCoordinatorIdPerShipmentId( shipmentId );
            intent.putExtra( "shipmentId", shipmentId );
            intent.putExtra( "isCoordinator", true );
            intent.putExtra( "coordinatorName", coordinatorName );
            intent.putExtra( "coordinatorId", coordinatorID );
            startActivity( intent );
        }
    }

    /**
     * Undoes disableControl: restores full opacity, hides the progress overlay and clears
     * inProgress so taps and searches are accepted again.
     */
    private void enableControl(){

        coordinator_List.setEnabled( true );
        edtSearch.setEnabled( true );
        imgSearch.setEnabled( true );

        coordinator_List.setAlpha( 1 );
        edtSearch.setAlpha( 1 );
        imgSearch.setAlpha( 1f );

        rlCoordinatorShipmentProgress.setVisibility( View.GONE );
        pbCoordinatorShipmentLoad.setVisibility( View.GONE );

        inProgress = false;
    }

    /**
     * Dims the list and search controls to 10% opacity, shows the progress overlay and sets
     * inProgress, which the click handlers check in addition to setEnabled.
     */
    private void disableControl(){

        coordinator_List.setEnabled( false );
        edtSearch.setEnabled( false );
        imgSearch.setEnabled( false );

        coordinator_List.setAlpha( (float) .1 );
        edtSearch.setAlpha( (float) .1 );
        imgSearch.setAlpha( (float) .1 );

        rlCoordinatorShipmentProgress.setVisibility( View.VISIBLE );
        pbCoordinatorShipmentLoad.setVisibility( View.VISIBLE );

        inProgress = true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // On the home arrow, cancel(false) lets a running doInBackground finish but skips
        // onPostExecute, so no detail screen opens after leaving; the launching intent is returned
        // as the result.
        switch (item.getItemId()){
            case android.R.id.home:
                if(loadCoordinator != null){
                    loadCoordinator.cancel( false );
                }
                setResult( RESULT_OK, getIntent());
                finish();
                break;
        }
        return super.onOptionsItemSelected( item );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps onPostExecute from touching views or starting an activity after
        // this screen is destroyed.
        if(loadCoordinator != null)
            loadCoordinator.cancel( false );
    }
}
