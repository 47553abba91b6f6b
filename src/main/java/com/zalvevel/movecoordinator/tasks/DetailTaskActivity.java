/*
 * Shows one task of a shipment, read from the local database, and offers contact and navigation
 * actions. onCreate reads the signed-in values from shared preferences, takes the shipment and
 * task ids from the launching intent and starts DetailShipmentLoad. That task runs four
 * MoveDBHelper queries off the main thread, then fills in the name, reference, pickup and delivery
 * dates, from and to addresses and task text, and closes every cursor. Icon taps start a phone
 * call (asking for CALL_PHONE first when needed), an email chooser, the document list or the notes
 * list, and the menu opens the edit screen for the same ids.
 */
package com.zalvevel.movecoordinator.tasks;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zalvevel.movecoordinator.NotListActivity;
import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.documents.DocumentListActivity;
import com.zalvevel.movecoordinator.model.MoveDBHelper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;

public class DetailTaskActivity
        extends AppCompatActivity
        implements View.OnClickListener {

    private final String TAG="DetailTask";

    /**
     * Created in onCreate. Its queries are run only from the background task.
     */
    private MoveDBHelper dbHelper;

    private SharedPreferences sharedPref;
    private SharedPreferences.Editor editor;

    /**
     * Read from preferences in onCreate. They default to null, 0, null and null when absent.
     */
    private String loginId;
    private int coordinatorType;
    private String token;
    private String username;

    private TextView txtTask, txtName, txtReference,txtStatus,txtFrom,
            txtTo, txtPickupDate, txtDeliveryDate, txtWeight,txtPS;

    private ImageView imgCall, imgEmail, imgMsg, imgCompleted, imgNotes, imgDocuments;

    private Toolbar tb;
    private Context context;

    private String shipmentId,taskId;

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private int TAKE_CALL_CODE=0;
    /**
     * Holds the number from the latest call attempt, so the call can still be placed once
     * permission is granted in the callback.
     */
    private String PHONE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so the layout is never rotated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_detail_task);

        tb=findViewById(R.id.toolbar);

        setSupportActionBar(tb);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

        tb.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        // The title view is found by the resource name "action_bar_title" in this package,
        // resolved at run time rather than through a generated R id.
        TextView txtToolbar= findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        txtToolbar.setText("TASK");

        @SuppressLint("UseCompatLoadingForDrawables")
        Drawable upArrow = ContextCompat.getDrawable(DetailTaskActivity.this, R.drawable.ic_left_white);
        tb.setTitle("");
        tb.setNavigationIcon(upArrow);
        setSupportActionBar(tb);

        context = getApplicationContext();

        // Opens the preferences file named by a string resource, in private mode.
        sharedPref = context.getSharedPreferences(
                getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);

        dbHelper = new MoveDBHelper(getApplicationContext());
        editor = sharedPref.edit();

        loginId = sharedPref.getString("loginId", null);
        coordinatorType = sharedPref.getInt("coordinatorType", 0);
        token = sharedPref.getString("token", null);
        username = sharedPref.getString("username", null);

        txtTask = findViewById(R.id.txtTask);
        txtName = findViewById(R.id.txtDetailShipmentName);
        txtReference = findViewById(R.id.txtDetailShipmentReference);
        txtStatus = findViewById(R.id.txtDetailShipmentStatus);

        txtFrom = findViewById(R.id.txtFrom_);
        txtTo = findViewById(R.id.txtTo_);
        txtPickupDate = findViewById(R.id.txtPDate_);
        txtDeliveryDate = findViewById(R.id.txtDDate_);
        txtWeight = findViewById(R.id.txtWeight_);
        txtPS = findViewById(R.id.txtPDate_);

        imgCall = findViewById(R.id.imgCall);
        imgEmail = findViewById(R.id.imgEmail);
        imgMsg = findViewById(R.id.imgMsg);
        imgCompleted = findViewById(R.id.imgOK);
        imgNotes = findViewById(R.id.imgNote);
        imgDocuments = findViewById(R.id.imgDocument);

        Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras. The shipment and task ids drive every query and
        // every screen started from here.
        shipmentId = extras.getString("shipmentId");
        taskId = extras.getString("taskId");

        imgCall.setOnClickListener(this);
        imgEmail.setOnClickListener(this);
        imgMsg.setOnClickListener(this);
        imgCompleted.setOnClickListener(this);
        imgNotes.setOnClickListener(this);
        imgDocuments.setOnClickListener(this);

        // The queries run in the background, and the views are filled later in onPostExecute on
        // the main thread, after onCreate has returned.
        new DetailShipmentLoad(shipmentId,taskId).execute();
    }

    @Override
    public void onClick(View view) {

        // Each case starts one action, and the document and notes screens both receive the same
        // shipment id.
        switch (view.getId())
        {
            case R.id.imgCall:
                // Goes through invokeCallPhone, which may first ask for the call permission and
                // place the call later.
                invokeCallPhone("555 555 0100");
                break;
            case R.id.imgDocument:
                Intent intentDocument = new Intent(DetailTaskActivity.this,
                        DocumentListActivity.class);

                intentDocument.putExtra("shipmentId", shipmentId);
                startActivity(intentDocument);
                break;
            case R.id.imgEmail:
                invokeEmail("support@mail.example");
                break;
            case R.id.imgNote:
                Intent intentNAT = new Intent(DetailTaskActivity.this,
                        NotListActivity.class);
                // Marks the notes screen's origin as "task".
                intentNAT.putExtra("from", "task");
                intentNAT.putExtra("shipmentId", shipmentId);

                startActivity(intentNAT);
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the edit item that onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.edit_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen, and the edit item opens EditTaskActivity with the same shipment
        // and task ids. Both cases still go on to the superclass call.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_edit:
                Intent intent = new Intent(DetailTaskActivity.this, EditTaskActivity.class);

                intent.putExtra("shipmentId",shipmentId);
                intent.putExtra("taskId",taskId);
                startActivity(intent);
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * doInBackground runs the four queries and returns their cursors keyed by name. onPostExecute
     * reads them on the main thread and closes them.
     */
    private class DetailShipmentLoad extends AsyncTask<Void, Void, HashMap<String,Cursor>> {

        /**
         * Ids given at construction. They shadow the activity's fields of the same names.
         */
        private String shipmentId, taskId;
        public DetailShipmentLoad(String iId, String tId)
        {
            shipmentId=iId;
            taskId=tId;
        }

        @Override
        protected HashMap<String,Cursor> doInBackground(Void... voids) {

            // Keys are "shipment", "dates", "locations" and "task", and onPostExecute looks them
            // up by these exact strings.
            HashMap<String,Cursor> _list = new HashMap<String,Cursor>();

            Cursor _shipment = dbHelper.getShipmentPerId(shipmentId);
            _list.put("shipment",_shipment);

            Cursor _dates = dbHelper.getDatesPerShipment(shipmentId);
            _list.put("dates",_dates);

            Cursor _locations = dbHelper.getLocationsPerShipment(shipmentId);
            _list.put("locations",_locations);

            Cursor _task = dbHelper.getTaskPerId(taskId);
            _list.put("task", _task);

            return _list;
        }

        @Override
        protected void onPostExecute(HashMap<String, Cursor> result) {
            // A null or empty shipment cursor leaves the name and reference views unchanged.
            Cursor _list = result.get("shipment");
            String firstName, lastName, reference;

            // Only the first row of the shipment and task cursors is used; every date and location
            // row is read.
            if(_list!=null && _list.moveToNext())
            {
                firstName = _list.getString(_list.getColumnIndex("firstName"));
                lastName = _list.getString(_list.getColumnIndex("lastName"));
                reference = _list.getString(_list.getColumnIndex("reference"));

                // First and last name are joined by a space, and the reference is prefixed with
                // "#", e.g. reference 1234 shows as "#1234".
                txtName.setText(firstName+" "+lastName);
                txtReference.setText("#"+reference);
            }

            Cursor _dates = result.get("dates");
            String dateTypeId, dateTypeName,
                   date_, convert;

            // Rows are read in cursor order, so when two rows share a date type, the later one
            // overwrites the earlier one on screen.
            while(_dates!=null && _dates.moveToNext())
            {
                dateTypeId = _dates.getString(_dates.getColumnIndex("DateTypeId"));
                dateTypeName = _dates.getString(_dates.getColumnIndex("DateType"));
                // Stored as yyyyMMddHHmmss text, which convertDate turns into a display date.
                date_ = _dates.getString(_dates.getColumnIndex("Date"));

                // Only these two date type ids are handled. A row of any other type leaves both
                // date fields unchanged.
                if(dateTypeId.equals("40080593-bd7c-445b-8154-9c88e21acaaa")){
                    convert = convertDate(date_);
                    txtDeliveryDate.setText(convert);
                }
                else if(dateTypeId.equals("6b58993b-bebc-40bf-a687-0f9cd8398b25"))
                {
                    convert = convertDate(date_);
                    txtPickupDate.setText(convert);
                }
            }

            Cursor _locations = result.get("locations");
            String locationTypeId,locationTypeName, city,region,country,
                   address1,address2,zipcode;

            while(_locations !=null && _locations.moveToNext())
            {
                locationTypeId = _locations.getString(_locations.getColumnIndex("LocationTypeId"));
                locationTypeName = _locations.getString(_locations.getColumnIndex("LocationType"));
                address1 = _locations.getString(_locations.getColumnIndex("Address1"));
                address2 = _locations.getString(_locations.getColumnIndex("Address2"));
                zipcode = _locations.getString(_locations.getColumnIndex("Zipcode"));
                city = _locations.getString(_locations.getColumnIndex("City"));
                region = _locations.getString(_locations.getColumnIndex("Region"));
                country = _locations.getString(_locations.getColumnIndex("Country"));

                // Each of the two handled location types is shown as address1, city and region
                // joined by commas, e.g. A, B and C show as "A,B,C". Rows of other types are
                // skipped, and a later row of the same type overwrites an earlier one.
                if(locationTypeId.equals("a7a3a20a-7e2d-4f69-ba0d-c81a5a7c5143"))
                    txtFrom.setText(address1+","+city+","+region);
                else if(locationTypeId.equals("2554efac-49f5-462e-802c-6ff78a572c79"))
                    txtTo.setText(address1+","+city+","+region);
            }

            Cursor _task = result.get("task");
            String task;

            if(_task!=null && _task.moveToNext())
            {
                task = _task.getString(_task.getColumnIndex("Task"));

                txtTask.setText(task);
            }

            // The cursors are closed only after all their values have been copied into the views.
            for (Cursor c : result.values()) {
                if (c != null) c.close();
            }

        }
    }

    /**
     * Parses yyyyMMddHHmmss text and reformats it as MM/dd/yyyy. Both formatters use the default
     * time zone, so the day parsed is the day shown. On a parse failure it prints the stack trace
     * and returns a single space, so the view shows blank rather than the raw text.
     */
    public String convertDate(String date)
    {
        SimpleDateFormat converter = new SimpleDateFormat("yyyyMMddHHmmss");
        DateFormat destinationFormat = new SimpleDateFormat("MM/dd/yyyy");

        try {
            return destinationFormat.format(converter.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return " ";
    }

    private void invokeEmail(String email)
    {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // message/rfc822 narrows the chooser to apps that handle mail. The address is trimmed and
        // passed as a one-element EXTRA_EMAIL array.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL,  new String[] {email.trim()});

        try {
            startActivity(Intent.createChooser(intent,"Send mail..."));
        }
        catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "Error Email", Toast.LENGTH_LONG).show();
        }
    }

    private void invokeCallPhone(String phone) {
        // Stored before the permission check, so onRequestPermissionsResult can later call the
        // same number.
        PHONE=phone;
        // From API 23 CALL_PHONE is a runtime permission, so without it the request dialog is
        // shown and the call waits for the callback. Below 23 the call starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE},TAKE_CALL_CODE);
            } else {
                Intent phoneCall = new Intent(Intent.ACTION_CALL);
                Log.d(TAG, "/PHONE: "+phone);
                phoneCall.setData(Uri.parse("tel:" + phone));
                // FLAG_ACTIVITY_NEW_TASK starts the call activity in its own task.
                phoneCall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(phoneCall);
            }
        } else {
            Intent phoneIntent = new Intent(
                    Intent.ACTION_CALL);
            phoneIntent.setData(Uri.parse("tel:" + phone));
            phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(phoneIntent);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        if (requestCode == TAKE_CALL_CODE) {
            // An interrupted permission request delivers empty results
            if(grantResults.length > 0 && grantResults[0]== PackageManager.PERMISSION_GRANTED)
            {
                // Permission is checked once more, so ACTION_CALL starts only while CALL_PHONE is
                // actually granted.
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.CALL_PHONE)
                        == PackageManager.PERMISSION_GRANTED) {

                    Intent phoneCall = new Intent(Intent.ACTION_CALL);
                    Log.d(TAG, "/PHONE: "+PHONE);
                    phoneCall.setData(Uri.parse("tel:" + PHONE));
                    phoneCall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(phoneCall);
                }
            }

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
