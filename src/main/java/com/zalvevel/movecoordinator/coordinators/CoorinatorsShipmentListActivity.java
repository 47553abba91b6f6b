/*
 * Shows a portrait shipment list screen with a custom toolbar and a search box, reading session
 * values from app preferences and opening the shipment detail screen when a row is tapped.
 * onCreate does all the wiring in one pass. It sets up the toolbar, creates the preferences and
 * database helper, then registers two listeners: one shows the search cursor only while the soft
 * keyboard is up, the other starts DetailShipmentActivity flagged as a coordinator view.
 */
package com.zalvevel.movecoordinator.coordinators;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.shipments.DetailShipmentActivity;

public class CoorinatorsShipmentListActivity extends AppCompatActivity {

    private Toolbar tb;
    private final String TAG = "CoordinatorShipList";
    private SharedPreferences sharedPref;
    private SharedPreferences.Editor editor;
    private MoveDBHelper dbHelper;
    private EditText edtSearch;
    private ImageView imgSearch;
    private ListView coordinator_List;

    private int coordinatorType;
    private String loginId, token, username;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState );
        setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );
        setContentView( R.layout.activity_coorinators_shipment_list );
        tb = findViewById( R.id.toolbar );
        setSupportActionBar( tb );
        // setDisplayOptions replaces the whole option mask, so only the custom view is shown and
        // the default title and home options are switched off.
        getSupportActionBar().setDisplayOptions( getSupportActionBar().DISPLAY_SHOW_CUSTOM );
        tb.setBackgroundColor( getResources().getColor( R.color.colorPrimary ) );
        // The title view is found by its resource name at run time through getIdentifier; if no
        // view with that id exists in the layout, findViewById returns null and the setText below
        // throws.
        TextView textView = findViewById( getResources().getIdentifier( "action_bar_title", "id", getPackageName() ) );
        textView.setText( "SHIPMENTS" );
        Drawable d = ContextCompat.getDrawable( this, R.drawable.ic_back_menu );
        // Clearing the toolbar's own title keeps it from showing next to the custom SHIPMENTS
        // label.
        tb.setTitle( "" );
        tb.setNavigationIcon( d );
        setSupportActionBar( tb );

        context = getApplicationContext();
        sharedPref = context.getSharedPreferences( getString(R.string.app_preferences_filename), Context.MODE_PRIVATE );
        dbHelper = new MoveDBHelper( getApplicationContext() );
        editor = sharedPref.edit();

        // Missing preference keys read as null for the strings and 0 for coordinatorType.
        loginId = sharedPref.getString( "loginId", null );
        coordinatorType = sharedPref.getInt( "coordinatorType", 0 );
        token = sharedPref.getString( "token", null );
        username = sharedPref.getString( "username", null );


        coordinator_List = (ListView) findViewById( R.id.coordinatorShipmentList );
        edtSearch = (EditText) findViewById( R.id.edtSearch );
        imgSearch = (ImageView) findViewById( R.id.imgSearch );

        // SRC_ATOP tints the edit field's background drawable white while keeping its shape and
        // transparency.
        edtSearch.getBackground().setColorFilter(getResources().getColor(android.R.color.white), PorterDuff.Mode.SRC_ATOP);

        edtSearch.getViewTreeObserver().addOnGlobalLayoutListener( new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final Rect rect = new Rect();
                edtSearch.getWindowVisibleDisplayFrame( rect );

                // The root view height stands for the full screen height that the visible frame is
                // measured against.
                final int screenHeight = edtSearch.getRootView().getHeight();

                // rect.bottom is the position above soft keypad or device button.
                // if keypad is shown, the rect.bottom is smaller than that before.
                int keypadHeight = screenHeight - rect.bottom;

                // Example: a root height of 2000 px and a visible bottom of 1200 px give 800 px,
                // above 15% (300 px), so the cursor shows; a 100 px navigation bar stays below the
                // threshold and hides it.
                if (keypadHeight > screenHeight * 0.15) {
                    // keyboard is opened
                    edtSearch.setCursorVisible( true );
                } else {
                    edtSearch.setCursorVisible( false );
                }
            }
        });


        coordinator_List.setOnItemClickListener( new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The detail screen receives isCoordinator set to true together with a shipmentId
                // extra.
                Intent go_to_detail_shipment = new Intent( CoorinatorsShipmentListActivity.this, DetailShipmentActivity.class );
                go_to_detail_shipment.putExtra( "isCoordinator", true );

                String shipmentIdPress = "7e8753bf-35a2-4206-9dc2-b8e04cf7ab37";
                go_to_detail_shipment.putExtra( "shipmentId", shipmentIdPress );

                startActivity( go_to_detail_shipment );
            }
        } );
    }
}
