/*
 * Shows the details of one shipment and acts as a hub for contacting its customer and opening
 * related screens. The shipment id arrives as an intent extra. onCreate wires the views and starts
 * DetailShipmentLoad, whose background step opens database cursors and whose UI-thread step fills
 * the header, builds itemDetail rows for dates, locations and weights shown through DetailAdapter,
 * and refills the shared phones and emails lists. The click handler reads those lists to place
 * calls or compose mail, and opens chat, task, note, document and template screens. An OK result
 * from chat, tasks or coordinator reassignment triggers a fresh load, and leaving by the up button
 * or back key reports RESULT_OK to the caller.
 */
package com.zalvevel.movecoordinator.shipments;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zalvevel.movecoordinator.NotListActivity;
import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.chat.ChatActivity;
import com.zalvevel.movecoordinator.coordinators.CoordinatorsListActivity;
import com.zalvevel.movecoordinator.document_template.DocumentTemplateActivity;
import com.zalvevel.movecoordinator.documents.DocumentListActivity;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.tasks.TaskListActivity;
import com.zalvevel.movecoordinator.utilities.Util;
import com.zalvevel.movecoordinator.utilities.shipment_functions.ShipmentFunctions;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class DetailShipmentActivity extends AppCompatActivity implements View.OnClickListener {
    private final String TAG = "DetailShipment";
    private Toolbar tb;
    private Context context;
    private SharedPreferences sharedPref;
    private MoveDBHelper dbHelper;
    private TextView txtName, txtReference, txtStatus, txtCoordinatorName, txtMilitaryRank;
    private ImageView imgCompleted, imgNotes, imgDocuments, imgCall, imgEmail, imgMsg, imgTemplate;
    private ListView dataList;
    /**
     * PHONE carries the chosen number from invokeCallPhone to onRequestPermissionsResult, because
     * the permission callback reports only request codes and grant results, not the number.
     */
    private String shipmentId, company, coordinatorName, PHONE, from;
    private String loginId, username, coordinatorId, reference,token;
    private View view;
    /**
     * TAKE_CALL_CODE tags the CALL_PHONE permission request. CODE is used for chat and task
     * screens, whose OK result reloads the details. CODE_ASSIGN is used for coordinator
     * reassignment, whose result also carries the new coordinator's name and id.
     */
    private int coordinatorType, TAKE_CALL_CODE = 0, CODE = 100, CODE_ASSIGN = 200;
    private SharedPreferences.Editor editor;
    private ShipmentFunctions shipmentFunctions;
    private  NumberFormat nf;
    private DetailAdapter adapter;
    private DecimalFormat df;
    /**
     * Groups thousands and drops decimals. For example, a weight of 12500 becomes "12,500" in a
     * locale that groups with commas, and the grouping symbol follows the locale of the format
     * from Util.getNumberFormatLocal.
     */
    private String pattern = "###,##0";
    /**
     * phones and emails are cleared and refilled by every load and read by onClick, so they stay
     * empty until the first load has finished.
     */
    private List<String> phones;
    private  String primaryPhone ="" ;
    private  String secondaryPhone = "";
    private List<String> emails;
    private  String primaryEmail ="" ;
    private  String secondaryEmail = "";


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_shipment);
        tb = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        // With DISPLAY_SHOW_CUSTOM the heading comes from the custom view found by the identifier
        // "action_bar_title" in this package, and the toolbar's own title is blanked so only that
        // text shows.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        TextView txt = (TextView) findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        txt.setText("SHIPMENTS");
        Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.ic_left_white);
        tb.setTitle("");
        tb.setNavigationIcon(upArrow);
        setSupportActionBar(tb);
        context = getApplicationContext();
        // Stored preferences supply the logged-in user's id, coordinator type, token and username,
        // defaulting to "" or 0 when a key is absent.
        sharedPref = context.getSharedPreferences(getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
        dbHelper = new MoveDBHelper(getApplicationContext());
        editor =sharedPref.edit();
        loginId = sharedPref.getString("loginId", "");
        coordinatorType = sharedPref.getInt("coordinatorType", 0);
        token = sharedPref.getString("token","");
        username = sharedPref.getString("username","");
        shipmentFunctions = new ShipmentFunctions(this);
        nf = Util.getNumberFormatLocal();
        // The cast needs Util.getNumberFormatLocal to return a DecimalFormat, and applyPattern
        // changes that same instance, which the weight rows later format with.
        df = (DecimalFormat) nf;
        df.applyPattern(pattern);
        txtCoordinatorName = (TextView) findViewById(R.id.txtCoordinatorName);
        txtName = (TextView) findViewById(R.id.txtDetailShipmentName);
        txtReference = (TextView) findViewById(R.id.txtDetailShipmentReference);
        txtStatus = (TextView) findViewById(R.id.txtDetailShipmentStatus);
        txtMilitaryRank =(TextView) findViewById(R.id.txtMilitaryRank);
        imgCall = (ImageView) findViewById(R.id.imgCall);
        imgEmail = (ImageView) findViewById(R.id.imgEmail);
        imgMsg = (ImageView) findViewById(R.id.imgMsg);
        imgCompleted = (ImageView) findViewById(R.id.imgOK);
        imgNotes = (ImageView) findViewById(R.id.imgNote);
        imgDocuments = (ImageView) findViewById(R.id.imgDocument);
        view =findViewById(R.id.view5);
        dataList = (ListView) findViewById(R.id.listDetails);
        imgTemplate = (ImageView)findViewById(R.id.imgDocumentTemplate);

        // When Util.checkingForTelephonyHardware returns false, the call icon is dimmed to alpha
        // 50 of 255 and disabled, so taps never reach invokeCallPhone.
        if(!Util.checkingForTelephonyHardware(this)){
            imgCall.setImageAlpha(50);
            imgCall.setEnabled(false);
        }
        // Without extras, shipmentId stays null and is passed as null to every lookup below.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            shipmentId = bundle.getString("shipmentId");
            from = bundle.getString("from");
            Log.d(TAG, "shipmentId: " + shipmentId);
        }
        // coordinatorId is compared with loginId in onCreateOptionsMenu and after each load to
        // decide whether the reassignment menu and the coordinator name are shown.
        coordinatorId = shipmentFunctions.getCoordinatorIdPerShipmentId(shipmentId);
        imgCall.setOnClickListener(this);
        imgEmail.setOnClickListener(this);
        imgMsg.setOnClickListener(this);
        imgCompleted.setOnClickListener(this);
        imgNotes.setOnClickListener(this);
        imgDocuments.setOnClickListener(this);
        imgTemplate.setOnClickListener(this);
        phones = new ArrayList<String>();
        emails = new ArrayList<String>();
        Log.d(TAG, "ShipmentId: " + shipmentId);
        Log.d(TAG, "coordinatorId: " + coordinatorId);
        Log.d(TAG, "LoginID: " + loginId);
        // An AsyncTask instance can execute only once, so every load, including those after
        // activity results, creates a new DetailShipmentLoad.
        DetailShipmentLoad load = new DetailShipmentLoad(shipmentId);
        load.execute();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The assign menu is offered only to coordinatorType 2 users, and only when the shipment's
        // coordinator differs from the logged-in user. It is inflated when the menu is built, so a
        // later change of coordinatorId does not alter it unless the menu is built again.
        if (coordinatorType == 2) {
            if (!coordinatorId.equals(loginId)) {
                MenuInflater inflater = getMenuInflater();
                inflater.inflate(R.menu.menu_assign, menu);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Returns the launching intent with RESULT_OK, as onBackPressed does, so the
                // caller can tell this screen closed normally.
                Intent intent1 = getIntent();
                setResult(Activity.RESULT_OK, intent1);
                finish();
                break;
            case R.id.menu_assign:
                // The current coordinator id is read straight from the database and sent as "oldC"
                // with the shipment id. The picked coordinator comes back through onActivityResult
                // under CODE_ASSIGN.
                String oldC = dbHelper.getCoordinatorIdPerShipmentId(shipmentId);
                Intent intent = new Intent(this, CoordinatorsListActivity.class);
                intent.putExtra("from", "assign");
                intent.putExtra("oldC", oldC);
                intent.putExtra("shipmentId", shipmentId);
                this.startActivityForResult(intent, CODE_ASSIGN);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgCall:
                // With exactly one number it dials directly, with several it opens a picker, and
                // with none it only logs.
                if(phones.size() == 1){
                    invokeCallPhone(phones.get(0));
                }else if(phones.size() > 1){
                    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    final ArrayAdapter<String> phoneAdapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_item, phones);
                    builder.setAdapter(phoneAdapter, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            // arg1 is the tapped position in the adapter backed by phones, so the
                            // picked string is the number to dial.
                            String strName = phoneAdapter.getItem(arg1);
                            invokeCallPhone(strName);
                        }
                    });
                    builder.show();
                }else{
                    Log.d(TAG,"phones = 0");
                }

                break;
            case R.id.imgEmail:

                // Follows the same one, several or none rule as phones, except that no addresses
                // shows a non-cancelable dialog the user must dismiss with OK.
                if(emails.size() == 1){
                    invokeEmail(emails.get(0));
                }else if(emails.size() > 1){
                    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    final ArrayAdapter<String> emailAdapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_item, emails);
                    builder.setAdapter(emailAdapter, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            String strName = emailAdapter.getItem(arg1);
                            invokeEmail(strName);
                        }
                    });
                    builder.show();
                }else{
                    Log.d(TAG,"email = 0");
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setCancelable(false);
                    builder.setMessage("no email address provided");
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    final AlertDialog alert = builder.create();
                    // The dialog's positive button exists only once the dialog is shown, so its
                    // text is recoloured gray inside the show listener.
                    alert.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialogInterface) {
                            alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.GRAY);
                        }
                    });
                    alert.show();
                }

                break;
            case R.id.imgMsg:
                // Chat and the task list are started for result with CODE, so an OK return reloads
                // the details. Notes, documents and templates are started without a result and
                // cause no reload.
                Intent i = new Intent(this, ChatActivity.class);
                i.putExtra("shipmentId", shipmentId);
                i.putExtra("reference", reference);
                // reference stays null until a load has read the shipment row.
                startActivityForResult(i, CODE);
                break;
            case R.id.imgOK:
                i = new Intent(this, TaskListActivity.class);
                i.putExtra("from", "shipment");
                i.putExtra("shipmentId", shipmentId);
                i.putExtra("filter", "none");
                this.startActivityForResult(i, CODE);
                break;
            case R.id.imgNote:
                i = new Intent(this, NotListActivity.class);
                i.putExtra("from", "shipment");
                i.putExtra("shipmentId", shipmentId);
                startActivity(i);
                break;
            case R.id.imgDocument:
                i = new Intent(this, DocumentListActivity.class);
                i.putExtra("shipmentId", shipmentId);
                startActivity(i);
                break;
            case R.id.imgDocumentTemplate:
                i = new Intent(this, DocumentTemplateActivity.class);
                i.putExtra("shipmentId",shipmentId);
                i.putExtra("from","move");
                startActivity(i);
                break;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        // Dials only when the call-permission request from invokeCallPhone comes back granted. It
        // uses the number stored in PHONE. A denial or an empty result array does nothing.
        if (requestCode == TAKE_CALL_CODE && results.length > 0 && results[0] == PackageManager.PERMISSION_GRANTED) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_CALL);
                Log.d(TAG, "/PHONE: " + PHONE);
                intent.setData(Uri.parse("tel:" + PHONE));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }
    /**
     * Builds a send intent addressed to the trimmed address, with subject company followed by
     * reference in brackets. For example, company "X" and reference "R1" give "X[R1]", and both
     * null give "null[null]". The chooser lets the user pick a handler, and if none exists a toast
     * reports the error.
     */
    private void invokeEmail(String strName) {
        Intent email = new Intent(Intent.ACTION_SEND);
        email.setType("message/rfc822");
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{strName.trim()});
        email.putExtra(Intent.EXTRA_SUBJECT, company + "[" + reference + "]");
        try {
            startActivity(Intent.createChooser(email, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "Error Email", Toast.LENGTH_LONG).show();
        }
    }

    private void invokeCallPhone(String strName){
        // The number is stored before the permission check so that the grant callback can dial the
        // same number later.
        PHONE = strName;
        // From Android M on, CALL_PHONE must be granted at runtime. On older versions it is
        // granted at install, so the call intent is fired directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // runtime permission check from Android M on
            if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, TAKE_CALL_CODE);
            } else {
                Intent intent = new Intent(Intent.ACTION_CALL);
                Log.d(TAG, "/PHONE: " + PHONE);
                intent.setData(Uri.parse("tel:" + PHONE));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + PHONE));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }


    /**
     * Parses a 14-digit yyyyMMddHHmmss string and reformats it as MM/dd/yyyy, both in the US
     * locale. If parsing fails, the stack trace is printed and a single space is returned instead
     * of throwing.
     */
    public String convertDate(String date) {
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        SimpleDateFormat defDate = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        String d = " ";
        Date dateC;
        try {
            dateC = df.parse(date);
            d = defDate.format(dateC);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result from chat or tasks only reloads. An OK result from reassignment first
        // stores the returned name and id, which the load may then replace with values read from
        // the database.
        if (requestCode == CODE && resultCode == Activity.RESULT_OK) {
            DetailShipmentLoad load = new DetailShipmentLoad(shipmentId);
            load.execute();
        } else if (requestCode == CODE_ASSIGN && resultCode == Activity.RESULT_OK) {
            // Requires the result intent to carry extras "name" and "id".
            coordinatorName = data.getExtras().getString("name");
            coordinatorId = data.getExtras().getString("id");
            DetailShipmentLoad load = new DetailShipmentLoad(shipmentId);
            load.execute();
        }
    }


    /**
     * List adapter over the itemDetail rows built by DetailShipmentLoad, showing each row's label
     * and value side by side in item_details.
     */
    private class DetailAdapter extends BaseAdapter {

        private List<itemDetail> items;
        private Context context;
        private itemDetail item;

        public DetailAdapter(List<itemDetail> items, Context context) {
            super();
            this.items = items;
            this.context = context;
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
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Reuses a recycled row view when one is given. Both branches below reset the layout
            // params of the two texts, so a view recycled from the other kind of row is laid out
            // correctly.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_details, viewGroup, false);
            }
            TextView txtTitle1 = (TextView) view.findViewById(R.id.txtTitle1);
            TextView txtTitle2 = (TextView) view.findViewById(R.id.txtTitle2);
            View view1 = view.findViewById(R.id.view);
            item = (itemDetail) getItem(i);
            String d1 = item.getTitle1();
            String d2 = item.getTitle2();
            // Location rows hide the divider and place the value directly after the label with a
            // 75-pixel start margin, leaving room for the multi-line address. Other rows anchor
            // the label before the divider and the value after it with a 35-pixel margin.
            // setMargins takes pixels, while the label width of 100 is passed through Util.dpToPx.
            if(item.isLocation()){
                view1.setVisibility(View.GONE);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(Util.dpToPx(DetailShipmentActivity.this,100), RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_START);
                params.setMargins(0, 0, 5, 0);
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                txtTitle1.setLayoutParams(params);
                RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params2.addRule(RelativeLayout.END_OF, R.id.txtTitle1);
                params2.addRule(RelativeLayout.CENTER_VERTICAL);
                params2.setMargins(75, 0, 0,0);
                txtTitle2.setLayoutParams(params2);
            }else{
                view1.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(Util.dpToPx(DetailShipmentActivity.this,100), RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.START_OF, R.id.view);
                params.addRule(RelativeLayout.ALIGN_PARENT_START);
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                params.setMargins(0, 0, 5, 0);
                txtTitle1.setLayoutParams(params);
                RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params2.addRule(RelativeLayout.END_OF, R.id.view);
                params2.addRule(RelativeLayout.CENTER_VERTICAL);
                params2.setMargins(35, 0, 0,0);
                txtTitle2.setLayoutParams(params2);
            }
            txtTitle1.setText(d1);
            txtTitle2.setText(d2);
            return view;
        }
    }

    /**
     * One detail row: title1 is the label, title2 the value, and the location flag selects the
     * address layout in DetailAdapter.getView.
     */
    private class itemDetail {
        private String title1;
        private String title2;
        private boolean location;

        public itemDetail(String title1, String title2, boolean loc) {
            this.title1 = title1;
            this.title2 = title2;
            this.location = loc;
        }

        public String getTitle1() {
            return title1;
        }

        public void setTitle1(String title1) {
            this.title1 = title1;
        }

        public String getTitle2() {
            return title2;
        }

        public void setTitle2(String title2) {
            this.title2 = title2;
        }

        public boolean isLocation() {
            return location;
        }

        public void setLocation(boolean location) {
            this.location = location;
        }

    }

    /**
     * Loads a shipment's details in two steps: cursors are opened off the UI thread, then read,
     * turned into rows and closed on the UI thread. Each instance keeps its own row list, so a
     * reload never appends to earlier rows.
     */
    private class DetailShipmentLoad extends AsyncTask<Void, Void, HashMap<String, Cursor>> {
        private List<itemDetail> items;
        private String shipmentId;

        public DetailShipmentLoad(String shipmentId) {
            this.shipmentId = shipmentId;
            items = new ArrayList<>();
        }

        @Override
        protected HashMap<String, Cursor> doInBackground(Void... params) {
            HashMap<String, Cursor> cursors = new HashMap<>();
            Cursor cursor = dbHelper.getShipmentPerId(shipmentId);
            Cursor cursorDates = dbHelper.getDatesPerShipment(shipmentId);
            Cursor cursorLocations = dbHelper.getLocationsPerShipment(shipmentId);
            Cursor cursorStatuses = dbHelper.getStatusesPerShipmentId(shipmentId);
            Cursor cursorWeights = dbHelper.getWeightsPerShipmentId(shipmentId);
            Cursor cursorMyInfo = dbHelper.getMyInfoPerShipmentId(shipmentId);
            cursors.put("shipment", cursor);
            cursors.put("dates", cursorDates);
            cursors.put("locations",cursorLocations);
            cursors.put("statuses", cursorStatuses);
            cursors.put("weights", cursorWeights);
            cursors.put("myinfo", cursorMyInfo);
            return cursors;
        }

        @Override
        protected void onPostExecute(HashMap<String, Cursor> cursors) {
            Cursor cursor = cursors.get("shipment");
            Cursor cursorD = cursors.get("dates");
            Cursor cursorLocations = cursors.get("locations");
            Cursor cursorW = cursors.get("weights");
            Cursor cursorMyInfo = cursors.get("myinfo");
            try {
                // Only the first shipment row is used. It sets the name, reference, rank and the
                // company field used in the email subject.
                if (cursor != null && cursor.moveToNext()) {
                    String firstName = cursor.getString(cursor.getColumnIndex("firstName"));
                    String lastName = cursor.getString(cursor.getColumnIndex("lastName"));
                    // This local shadows the field, so the value is copied to the activity's field
                    // explicitly for later use by chat and email.
                    String reference = cursor.getString(cursor.getColumnIndex("reference"));
                    String militaryRank = cursor.getString(cursor.getColumnIndex("militaryRank"));
                    company = cursor.getString(cursor.getColumnIndex("company"));
                    txtName.setText(firstName + " " + lastName);
                    txtReference.setText(reference);
                    txtMilitaryRank.setText(militaryRank);
                    DetailShipmentActivity.this.reference = reference;
                }
                if (cursorD != null) {
                    while (cursorD.moveToNext()) {
                        String dateType = cursorD.getString(cursorD.getColumnIndex("DateTypeId"));
                        String nameDateType = cursorD.getString(cursorD.getColumnIndex("DateType"));
                        String date = cursorD.getString(cursorD.getColumnIndex("Date"));
                        // A date type named "booked date", matched case-insensitively, is
                        // formatted with Util.getDateFormatCoordinator, and every other type with
                        // Util.getShortDateFormatCoordinator2. The rows keep cursor order: dates
                        // first, then locations, then weights.
                        if(nameDateType.toLowerCase().equals("booked date")){
                            items.add(new itemDetail(nameDateType, Util.getDateFormatCoordinator(date), false));
                        }else{
                            items.add(new itemDetail(nameDateType, Util.getShortDateFormatCoordinator2(date), false));
                        }
                    }
                }
                if (cursorLocations != null) {
                    while (cursorLocations.moveToNext()) {
                        String IdL = cursorLocations.getString(cursorLocations.getColumnIndex("LocationTypeId"));
                        String nameL = cursorLocations.getString(cursorLocations.getColumnIndex("LocationType"));
                        String address1 = cursorLocations.getString(cursorLocations.getColumnIndex("Address1"));
                        String address2 = cursorLocations.getString(cursorLocations.getColumnIndex("Address2"));
                        String zipCode = cursorLocations.getString(cursorLocations.getColumnIndex("Zipcode"));
                        String city = cursorLocations.getString(cursorLocations.getColumnIndex("City"));
                        String region = cursorLocations.getString(cursorLocations.getColumnIndex("Region"));
                        String country = cursorLocations.getString(cursorLocations.getColumnIndex("Country"));
                        // Only Address1, City and Region are shown, joined by a comma and a line
                        // break into three lines. This is why location rows use the wider layout.
                        String fullAddress = address1 + ",\n" + city + ",\n" + region;
                        items.add(new itemDetail(nameL, fullAddress, true));
                    }
                }
                if (cursorW != null) {
                    while (cursorW.moveToNext()) {
                        String nameW = cursorW.getString(cursorW.getColumnIndex("WeightType"));
                        int weight = cursorW.getInt(cursorW.getColumnIndex("Weight"));
                        // Weight is read as an int and formatted with df plus " lbs". For example,
                        // 12500 shows as "12,500 lbs" in a comma-grouping locale.
                        items.add(new itemDetail(nameW, df.format(weight) + " lbs", false));
                    }
                }
                // The status line comes from a separate lookup run here on the UI thread, not from
                // the statuses cursor.
                txtStatus.setText("Status: " + dbHelper.getStatusPerShipmentId(shipmentId));
                // Clearing first makes each load replace the contacts instead of appending to
                // them. Entries are added in cursor row order, so the first row is what the
                // single-entry path dials or mails.
                phones.clear();
                emails.clear();
                if (cursorMyInfo != null) {
                    while (cursorMyInfo.moveToNext()) {
                        String idC = cursorMyInfo.getString(cursorMyInfo.getColumnIndex("ContactTypeId"));
                        String name = cursorMyInfo.getString(cursorMyInfo.getColumnIndex("ContactType"));
                        String info = cursorMyInfo.getString(cursorMyInfo.getColumnIndex("ContactInformation"));
                        String  JID = cursorMyInfo.getString(cursorMyInfo.getColumnIndex("JID"));
                        // Contact types are matched case-insensitively, and any type other than
                        // the four below is ignored. Blank or whitespace-only values are skipped,
                        // so they never reach the picker or the dial and mail paths.
                        switch (name.toLowerCase()) {
                            case "primary email":
                                if(!info.trim().equals("")){
                                    emails.add(info);
                                }
                                break;
                            case "primary phone":
                                if(!info.trim().equals("")){
                                    phones.add(info);
                                }
                                break;
                            case "secondary email":
                                if(!info.trim().equals("")){
                                    emails.add(info);
                                }
                                break;
                            case "secondary phone":
                                if(!info.trim().equals("")){
                                    phones.add(info);
                                }
                                break;
                        }
                    }
                }

            } catch (SQLiteException ex) {
                ex.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (cursorD != null) {
                    cursorD.close();
                }
                if (cursorW != null) {
                    cursorW.close();
                }
                if (cursorMyInfo != null) {
                    cursorMyInfo.close();
                }
                if (cursorLocations != null) {
                    cursorLocations.close();
                }
                // The statuses cursor is closed here too, so no cursor from doInBackground is left
                // open.
                Cursor cursorStatuses = cursors.get("statuses");
                if (cursorStatuses != null) {
                    cursorStatuses.close();
                }
            }

            // Shows the coordinator name and the view5 divider only to coordinatorType 2 users
            // viewing another coordinator's shipment. It refreshes coordinatorName and
            // coordinatorId from the database, replacing any values set in onActivityResult.
            if (coordinatorType == 2) {
                if (!coordinatorId.equals(loginId)) {
                    txtCoordinatorName.setVisibility(View.VISIBLE);
                    coordinatorName = dbHelper.getNameCoordinatorPerShipmentId(shipmentId);
                    coordinatorId = dbHelper.getCoordinatorIdPerShipmentId(shipmentId);
                    txtCoordinatorName.setText("Coordinator: " + coordinatorName);
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                    txtCoordinatorName.setVisibility(View.GONE);
                }

            } else {
                view.setVisibility(View.GONE);
                txtCoordinatorName.setVisibility(View.GONE);
            }
            // A new adapter over this task's own row list replaces the previous one on every load.
            adapter = new DetailAdapter(items, getApplicationContext());
            dataList.setAdapter(adapter);

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed(){
        // The back key also returns the launching intent with RESULT_OK, so both ways of leaving
        // report the same result to the caller.
        Intent i = getIntent();
        setResult(Activity.RESULT_OK, i);
        super.onBackPressed();
        finish();

    }
}
