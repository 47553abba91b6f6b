/*
 * Form screen for creating a new moving job or editing a stored one, chosen by the "action" extra
 * ("new" or "edit"). onCreate binds the views and either fills defaults or starts
 * GetJobInformation, which loads the stored job from MoveDBHelper and resolves its zip codes. Zip
 * fields resolve places through applyZipCode or the dialogCities chooser into shared location
 * fields, and the branch, date and appointment fields open other activities whose results arrive
 * in onActivityResult. The confirm button checks fields in a fixed order and the estimator's time
 * off, then runs newJob or editJob. Those tasks work out the miles, build a parameter map, write
 * it to the local database and finish the screen with RESULT_OK.
 */
package com.zalvevel.movecoordinator.survey;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.survey.newmodel.ReferralItem;
import com.zalvevel.movecoordinator.utilities.ClearEditText2;
import com.zalvevel.movecoordinator.utilities.RecyclerItemClickListener;
import com.zalvevel.movecoordinator.utilities.Util;
import com.zalvevel.movecoordinator.utilities.survey_functions.EstimatorTimeOffItem;
import com.zalvevel.movecoordinator.utilities.survey_functions.SurveyFunctions;
import com.zalvevel.movecoordinator.utilities.survey_functions.TimeOffFunctions;
import com.zalvevel.movecoordinator.utilities.survey_functions.ZipCodeItem;
import com.zalvevel.movecoordinator.webservices.RestFulClient;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single onClick serves every tappable value field and the confirm button, switching on the view
 * id, so each clickable view here must be registered with setOnClickListener(this).
 */
public class NewJobActivity extends AppCompatActivity implements View.OnClickListener {

    private final String TAG = "NewJobActivity";
    /**
     * Request codes tell onActivityResult which launched activity returned: branch 100, pack 10
     * and 11, pickup 20 and 22, delivery 30 and 33, appointment 40. Each value must stay distinct,
     * or two results would land in the same case.
     */
    private final int REQUEST_CODE_BRANCH = 100;
    private final int REQUEST_CODE_PACK_START = 10;
    private final int REQUEST_CODE_PACK_END = 11;

    private final int REQUEST_CODE_PICKUP_START = 20;
    private final int REQUEST_CODE_PICKUP_END = 22;

    private final int REQUEST_CODE_DELIVERY_START = 30;
    private final int REQUEST_CODE_DELIVERY_END = 33;

    private final int REQUEST_CODE_APPOINTMENT_DAY = 40;

    /**
     * Read from the "action" extra and compared with equals in onCreate and onClick, so the
     * launching intent must supply it as "new" or "edit"; any other value skips both setup
     * branches in onCreate and sends confirm down the edit path.
     */
    private String action;
    /**
     * System service name passed to getSystemService to obtain the ConnectivityManager that feeds
     * isConnected.
     */
    private String service = Context.CONNECTIVITY_SERVICE;
    private TextView txtDiv1, txtDiv2, txtDiv3, txtDiv4;

    private TextView txtValueBranch, txtValuePackStart, txtValuePackEnd, txtValuePickupStart, txtValuePickupEnd, txtValueDeliveryStart, txtValueDeliveryEnd, txtValueAppointment;
    private TextView txtBranch, txtDatePackStart, txtDatePackEnd, txtDatePickupStart, txtDatePickupEnd, txtDateDeliveryStart, txtDateDeliveryEnd, txtDateAppointment;
    private TextView lbPickupZipCode, lbAddPickupZipCode, lbDeliveryZipCode, lbAddDeliveryZipCode;
    private ClearEditText2 edtPickUpStreet, edtPickUpZipCode, edtAdditionalPickUpStreet, edtAdditionalPickUpZipCode, edtDeliveryStreet, edtDeliveryZipCode, edtAdditionalDeliveryStreet, edtAdditionalDeliveryZipCode;
    private ClearEditText2 edtFirstName, edtLastName, edtPhone, edtCellPhone, edtEmail, edtComments;

    private LinearLayout rlMainNew;
    private ImageView imgConfirm;
    private Toolbar tb;
    private View vDates, vPickup, vDelivery, vCustomer;

    /**
     * Filled by the save tasks from the database for the current login id. When it is empty the
     * remote distance request is skipped and miles come only from the local zip table.
     */
    private String mapQuestKey = "";
    private MoveDBHelper dbHelper;
    /**
     * activeNetwork and isConnected are recomputed on every click and again when a save task is
     * built. isConnected gates the remote distance request and is passed to insertJob and
     * updateJob.
     */
    private NetworkInfo activeNetwork;
    private ConnectivityManager connectivity;
    private boolean isConnected;

    private String packStartDate = "", packEndDate = "", pickupStartDate = "", pickupEndDate = "", deliveryStartDate = "", deliveryEndDate = "";
    private SurveyFunctions surveyFunctions;
    private TimeOffFunctions timeOffFunctions;
    private ProgressBar pbNew;
    private RelativeLayout rlProgress;
    private String edcid_login;
    private String edcid;
    private SharedPreferences sharedPref;
    private Spinner spSource;
    private Spinner spSourceDetail;
    /**
     * scheduled_date doubles as the appointment flag: empty means no appointment, while any other
     * value triggers validateTimeOff on confirm and sets the "scheduled" status. The label fields
     * and reminder_minutes round-trip through EditAppointmentActivity so the next launch receives
     * the last choice.
     */
    private String branch_name = "", branch_edcid = "", scheduled_date = "", scheduled_to = "", date_label_list = "", time_label_list = "", date_label_appointment = "";
    private int reminder_minutes = 30;
    /**
     * Holds the save task started by confirm so that onPause and onDestroy can cancel it.
     */
    private AsyncTask asyncSurvey;
    /**
     * Pickup and delivery location details are filled from the local zip table when a stored job
     * is loaded or a zip code is entered. They feed both the distance lookup and the saved params.
     */
    private String pickupZipCode = "", pickupCity = "", pickupCounty = "", pickupCountry = "", pickupX = "", pickupY = "", pickupState = "";
    private String deliveryZipCode = "", deliveryCity = "", deliveryCounty = "", deliveryCountry = "", deliveryX = "", deliveryY = "", deliveryState = "";
    private String AdditionalPickupCity = "", AdditionalPickupCounty = "", AdditionalPickupState = "", AdditionalPickupZipCode = "";
    private String AdditionalDeliveryCity = "", AdditionalDeliveryCounty = "", AdditionalDeliveryState = "", AdditionalDeliveryZipCode = "";
    /**
     * False while newJob runs between disableControl and enableControl. onOptionsItemSelected
     * ignores the home button while it is false.
     */
    private boolean enableControl = true;
    /**
     * Pattern of the system locale's short date style, for example "M/d/yy" under a US locale. It
     * formats today's date as the pickup default for new jobs.
     */
    private SimpleDateFormat dateFormatter;
    /**
     * Index 0 always holds the "None" placeholder added in onCreate, followed by the database
     * referrals. Spinner positions equal indexes in this list, which GetJobInformation relies on
     * when it selects a stored referral.
     */
    private List<ReferralItem> sources = new ArrayList<>();
    private List<String> sourcesDetail = new ArrayList<>();
    /**
     * Detail text waiting for its detail list to load. The source spinner's selection callback
     * applies it and then clears it, so it affects only the first selection after a job is loaded.
     */
    private String pendingSourceDetail = "";
    /**
     * When true, new jobs start with today as the pickup start and end, and confirm refuses blank
     * or "None" pickup dates.
     */
    boolean usePickupDate = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_job);
        // The permit-all thread policy stops StrictMode from flagging disk or network work on the
        // main thread, such as the database lookups done in the zip focus listeners and in
        // GetJobInformation.onPostExecute.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        tb = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        // requireNonNull throws if the toolbar did not become the support action bar.
        // DISPLAY_SHOW_CUSTOM hides the default title, so the title view found below shows the
        // screen name instead.
        ActionBar actionBar = Objects.requireNonNull(getSupportActionBar());
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.SurveyColorPrimary));
        // The title view is looked up by resource name rather than by a compile-time id; it later
        // receives "New job" or "Edit information".
        TextView mTitleTextView = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            action = bundle.getString("action");
        }
        surveyFunctions = new SurveyFunctions(NewJobActivity.this);
        timeOffFunctions = new TimeOffFunctions(NewJobActivity.this);
        dbHelper = new MoveDBHelper(getApplicationContext());
        sharedPref = getApplicationContext().getSharedPreferences(getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
        // Login EDCID from the app preferences, or "" if none is stored. It scopes the branch,
        // referral, time-off and job queries to the signed-in account.
        edcid_login = sharedPref.getString("loginEDCID", "");

        // Whether pickup dates are required is decided per login by surveyFunctions, using the
        // setting key given here.
        usePickupDate = surveyFunctions.usePickupDate(edcid_login, "MoveStar.Leads.NoValidatePickupDate");

        connectivity = (ConnectivityManager) getSystemService(service);
        Drawable dw = ContextCompat.getDrawable(NewJobActivity.this, R.drawable.ic_icon_backarrow);

        tb.setTitle("");
        tb.setNavigationIcon(dw);
        // The action bar is set a second time, after the empty title and back-arrow icon have been
        // applied to the toolbar.
        setSupportActionBar(tb);
        Locale locale = Resources.getSystem().getConfiguration().locale;
        // The pattern comes from the locale's SHORT date instance and is rebuilt into a
        // SimpleDateFormat so it can be reused through dateFormatter.
        DateFormat dateFormat = SimpleDateFormat.getDateInstance(SimpleDateFormat.SHORT, locale);
        String mDateFormat = ((SimpleDateFormat) dateFormat).toPattern();
        dateFormatter = new SimpleDateFormat(mDateFormat, locale);

        Date dt = new Date();

        spSource = (Spinner) findViewById(R.id.spSource);
        spSourceDetail = (Spinner) findViewById(R.id.spSourceDetail);

        txtValueBranch = (TextView) findViewById(R.id.txtValueBranch);
        // The txtValue* fields are bound to the views whose ids are txtDate*, and the txtDate*
        // fields are bound to the txt* caption views. onClick's cases use the txtDate* ids, so
        // they match the txtValue* views.
        txtValuePackStart = (TextView) findViewById(R.id.txtDatePackStart);
        txtValuePackEnd = (TextView) findViewById(R.id.txtDatePackEnd);
        txtValuePickupStart = (TextView) findViewById(R.id.txtDatePickupStart);
        txtValuePickupEnd = (TextView) findViewById(R.id.txtDatePickupEnd);
        txtValueDeliveryStart = (TextView) findViewById(R.id.txtDateDeliveryStart);
        txtValueDeliveryEnd = (TextView) findViewById(R.id.txtDateDeliveryEnd);
        txtValueAppointment = (TextView) findViewById(R.id.txtDateAppointment);

        // These caption views are the ones dimmed and disabled by disableControl and restored by
        // enableControl.
        txtBranch = (TextView) findViewById(R.id.txtBranch);
        txtDatePackStart = (TextView) findViewById(R.id.txtPackStart);
        txtDatePackEnd = (TextView) findViewById(R.id.txtPackEnd);
        txtDatePickupStart = (TextView) findViewById(R.id.txtPickUpStart);
        txtDatePickupEnd = (TextView) findViewById(R.id.txtPickUpEnd);
        txtDateDeliveryStart = (TextView) findViewById(R.id.txtDeliveryStart);
        txtDateDeliveryEnd = (TextView) findViewById(R.id.txtDeliveryEnd);
        txtDateAppointment = (TextView) findViewById(R.id.txtAppointment);
        lbPickupZipCode = (TextView) findViewById(R.id.txtLabelPickUpZip);
        lbAddPickupZipCode = (TextView) findViewById(R.id.txtAdditionalLabel);
        lbDeliveryZipCode = (TextView) findViewById(R.id.txtDeliveryZipLabel);
        lbAddDeliveryZipCode = (TextView) findViewById(R.id.txtAddDeliveryLabel);

        edtPickUpStreet = (ClearEditText2) findViewById(R.id.txtPickUpStreet);
        edtPickUpZipCode = (ClearEditText2) findViewById(R.id.txtPickUpZip);
        edtAdditionalPickUpStreet = (ClearEditText2) findViewById(R.id.txtAdditionalPickup);
        edtAdditionalPickUpZipCode = (ClearEditText2) findViewById(R.id.txtAdditionalZip);
        edtDeliveryStreet = (ClearEditText2) findViewById(R.id.txtDeliveryStreet);
        edtDeliveryZipCode = (ClearEditText2) findViewById(R.id.txtDeliveryZip);
        edtAdditionalDeliveryStreet = (ClearEditText2) findViewById(R.id.txtAddDeliveryStreet);
        edtAdditionalDeliveryZipCode = (ClearEditText2) findViewById(R.id.txtAddDeliveryZip);
        edtFirstName = (ClearEditText2) findViewById(R.id.txtFirstName);
        edtLastName = (ClearEditText2) findViewById(R.id.txtLastName);
        edtPhone = (ClearEditText2) findViewById(R.id.txtPhone);
        edtCellPhone = (ClearEditText2) findViewById(R.id.txtCellphone);
        edtEmail = (ClearEditText2) findViewById(R.id.txtEmail);
        edtComments = (ClearEditText2) findViewById(R.id.txtComments);

        imgConfirm = (ImageView) findViewById(R.id.imgConfirmJob);
        pbNew = (ProgressBar) findViewById(R.id.pbNewSurvey);
        rlProgress = (RelativeLayout) findViewById(R.id.rlProgressNewSurvey);

        rlMainNew = (LinearLayout) findViewById(R.id.rlMainNew);

        txtDiv1 = (TextView) findViewById(R.id.txtDiv1);
        txtDiv2 = (TextView) findViewById(R.id.txtDiv2);
        txtDiv3 = (TextView) findViewById(R.id.txtDiv3);
        txtDiv4 = (TextView) findViewById(R.id.txtDiv4);

        vDates = findViewById(R.id.vDates);
        vPickup = findViewById(R.id.vPickup);
        vDelivery = findViewById(R.id.vDelivery);
        vCustomer = findViewById(R.id.vCustomer);

        //disable keyboard suggestions
        edtPickUpStreet.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        edtPickUpZipCode.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        edtAdditionalPickUpStreet.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        edtAdditionalPickUpZipCode.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        edtDeliveryStreet.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        edtDeliveryZipCode.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        edtAdditionalDeliveryStreet.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        edtAdditionalDeliveryZipCode.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        edtFirstName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        edtLastName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // Phone class input brings up a numeric phone keypad for both phone fields.
        edtPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        edtCellPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        edtComments.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);

        // A new job starts with placeholders: pack and delivery show "None", pickup shows today or
        // "None" depending on usePickupDate, and the branch is the login's default. For an edit,
        // the job's EDCID comes from the extras and GetJobInformation fills every field after
        // onCreate has returned.
        if (action.equals("new")){
            mTitleTextView.setText("New job");
            String dateFormatted = dateFormatter.format(dt);
            //new branch must be default
            txtValuePackStart.setText("None");
            txtValuePackEnd.setText("None");

            if (usePickupDate) {
                txtValuePickupStart.setText(dateFormatted);
                txtValuePickupEnd.setText(dateFormatted);
            } else {
                txtValuePickupStart.setText("None");
                txtValuePickupEnd.setText("None");
            }

            txtValueDeliveryStart.setText("None");
            txtValueDeliveryEnd.setText("None");
            // Only the branch name is shown here. Both save tasks later turn the displayed name
            // back into an id with getBranchesId.
            branch_name = dbHelper.getDefaultBranch(edcid_login);
            txtValueBranch.setText(branch_name);
        } else if (action.equals("edit")){
            if (bundle != null){
                edcid = bundle.getString("edcid");
            }
            mTitleTextView.setText("Edit information");
            // Runs asynchronously, so the form briefly shows empty fields until onPostExecute
            // copies the stored job into the views.
            new GetJobInformation().execute();
        }

        Util.hideFocus(edtPickUpStreet);
        Util.hideFocus(edtPickUpZipCode);
        Util.hideFocus(edtAdditionalPickUpStreet);
        Util.hideFocus(edtAdditionalPickUpZipCode);
        Util.hideFocus(edtDeliveryStreet);
        Util.hideFocus(edtDeliveryZipCode);
        Util.hideFocus(edtAdditionalDeliveryStreet);
        Util.hideFocus(edtAdditionalDeliveryZipCode);
        Util.hideFocus(edtFirstName);
        Util.hideFocus(edtLastName);
        Util.hideFocus(edtPhone);
        Util.hideFocus(edtCellPhone);
        Util.hideFocus(edtComments);
        Util.hideFocus(edtEmail);

        // Taps on the branch, date and appointment values all go to onClick, which opens the
        // matching editor activity.
        txtValueBranch.setOnClickListener(this);
        txtValuePackStart.setOnClickListener(this);
        txtValuePackEnd.setOnClickListener(this);
        txtValuePickupStart.setOnClickListener(this);
        txtValuePickupEnd.setOnClickListener(this);
        txtValueDeliveryStart.setOnClickListener(this);
        txtValueDeliveryEnd.setOnClickListener(this);
        txtValueAppointment.setOnClickListener(this);

        // On focus loss the typed zip is looked up. Exactly one match fills the label as "City
        // County, State" and the pickup city, county, state and position, several matches open a
        // chooser tagged "p", and none shows "Invalid zip code".
        edtPickUpZipCode.setOnFocusChangeListener((view, b) -> {
            if (!b) {
                String zipCode = ((EditText)view).getText().toString();
                List<ZipCodeItem> listZipCodes = surveyFunctions.getListZipCodes(zipCode);
                if (listZipCodes.size() == 1) {
                    ZipCodeItem zipCodeItem = listZipCodes.get(0);
                    applyZipCode("p", zipCodeItem);
                } else if (listZipCodes.size() > 0){
                    dialogCities(listZipCodes, "p");
                } else {
                    lbPickupZipCode.setText("Invalid zip code");
                }
            }
        });

        // Same resolution as the pickup zip but tagged "ap". applyZipCode stores only city, county
        // and state for this tag, so the additional pickup has no position and plays no part in
        // the distance.
        edtAdditionalPickUpZipCode.setOnFocusChangeListener((view, b) -> {
            if (!b) {
                String zipCode = ((EditText)view).getText().toString();
                List<ZipCodeItem> listZipCodes = surveyFunctions.getListZipCodes(zipCode);
                if (listZipCodes.size() == 1) {
                    ZipCodeItem zipCodeItem = listZipCodes.get(0);
                    applyZipCode("ap", zipCodeItem);
                } else if (listZipCodes.size() > 0){
                    dialogCities(listZipCodes, "ap");
                } else {
                    lbAddPickupZipCode.setText("Invalid zip code");
                }
            }
        });

        // Tagged "d": a single match also stores the delivery latitude and longitude, which the
        // save tasks use for the remote distance together with the pickup position.
        edtDeliveryZipCode.setOnFocusChangeListener((view, b) -> {
            if (!b) {
                String zipCode = ((EditText)view).getText().toString();
                List<ZipCodeItem> listZipCodes = surveyFunctions.getListZipCodes(zipCode);
                if (listZipCodes.size() == 1) {
                    ZipCodeItem zipCodeItem = listZipCodes.get(0);
                    applyZipCode("d", zipCodeItem);
                } else if (listZipCodes.size() > 0){
                    dialogCities(listZipCodes, "d");
                } else {
                    lbDeliveryZipCode.setText("Invalid zip code");
                }
            }
        });

        // Tagged "ad": like the additional pickup, it fills city, county and state only.
        edtAdditionalDeliveryZipCode.setOnFocusChangeListener((view, b) -> {
            if (!b) {
                String zipCode = ((EditText)view).getText().toString();
                List<ZipCodeItem> listZipCodes = surveyFunctions.getListZipCodes(zipCode);
                if (listZipCodes.size() == 1) {
                    ZipCodeItem zipCodeItem = listZipCodes.get(0);
                    applyZipCode("ad", zipCodeItem);
                } else if (listZipCodes.size() > 0){
                    dialogCities(listZipCodes, "ad");
                } else {
                    lbAddDeliveryZipCode.setText("Invalid zip code");
                }
            }
        });

        imgConfirm.setOnClickListener(this);

        // The "None"/"None" placeholder keeps index 0 free of any real referral; both save tasks
        // treat EDCID "None" as no referral and send an empty name.
        ReferralItem defValue = new ReferralItem("None", "None");
        sources.add(defValue);
        sources.addAll(dbHelper.getCatalogReferral(edcid_login));
        SourceAdapter sourceAdapter = new SourceAdapter(NewJobActivity.this, sources);
        spSource.setAdapter(sourceAdapter);
        // Each source selection replaces sourcesDetail, with the referral's detail list from the
        // database or an empty list for "None", and installs a new adapter on the detail spinner,
        // so the detail choice resets to its first entry.
        spSource.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ReferralItem referral = (ReferralItem) adapterView.getItemAtPosition(i);
                if (referral != null) {
                    if (!referral.getEDCID().equals("None")) {
                        sourcesDetail = dbHelper.getCatalogReferralDetail(edcid_login, referral.getEDCID());
                    } else {
                        sourcesDetail = new ArrayList<>();
                    }
                }

                ArrayAdapter<String> detailAdapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, sourcesDetail);
                spSourceDetail.setAdapter(detailAdapter);
                // A pending detail left by GetJobInformation is matched ignoring case. It is
                // cleared afterwards whether or not it matched, so a later manual source change
                // never reapplies it.
                for (int j = 0; j < sourcesDetail.size(); j++) {
                    if (!pendingSourceDetail.equals("") && sourcesDetail.get(j).toLowerCase().equals(pendingSourceDetail.toLowerCase())) {
                        spSourceDetail.setSelection(j);
                        break;
                    }
                }
                pendingSourceDetail = "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Shows the zip code's place on the label of the address tagged from ("p", "ap", "d", "ad")
     * and keeps its city, county, state and position for the save tasks.
     */
    private void applyZipCode(String from, ZipCodeItem item) {
        // Example: city "Springfield", county "Greene", state "MO" gives the label "Springfield
        // Greene, MO".
        String label = item.getCity() + " " + item.getCounty() + ", " + item.getState();
        switch (from) {
            case "p":
                pickupCity = item.getCity();
                pickupCounty = item.getCounty();
                pickupState = item.getState();
                // Latitude goes into the X field and longitude into the Y field. The save tasks
                // build each route point as Y then X, that is longitude first.
                pickupX = item.getLat();
                pickupY = item.getLon();
                lbPickupZipCode.setText(label);
                break;
            // The additional addresses keep no coordinates, since only the main pickup and
            // delivery feed the distance lookup. A tag outside the four cases matches no case and
            // changes nothing.
            case "ap":
                AdditionalPickupCity = item.getCity();
                AdditionalPickupCounty = item.getCounty();
                AdditionalPickupState = item.getState();
                lbAddPickupZipCode.setText(label);
                break;
            case "d":
                deliveryCity = item.getCity();
                deliveryCounty = item.getCounty();
                deliveryState = item.getState();
                deliveryX = item.getLat();
                deliveryY = item.getLon();
                lbDeliveryZipCode.setText(label);
                break;
            case "ad":
                AdditionalDeliveryCity = item.getCity();
                AdditionalDeliveryCounty = item.getCounty();
                AdditionalDeliveryState = item.getState();
                lbAddDeliveryZipCode.setText(label);
                break;
        }
    }

    /**
     * Lists several places that share a zip code so the user can pick one. The dialog cannot be
     * cancelled by tapping outside it. Picking a row applies it under the given tag and closes,
     * while the back button closes it and leaves the label and location fields as they were.
     */
    private void dialogCities(List<ZipCodeItem> records, String from) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(NewJobActivity.this);
        LayoutInflater inflater = getLayoutInflater();
        dialog.setCancelable(false);
        View dialogView = inflater.inflate(R.layout.dialog_cities, null);
        dialog.setView(dialogView);
        final AlertDialog alertDialog = dialog.create();

        ImageView btnBack = (ImageView) dialogView.findViewById(R.id.btnBackNewJob);
        RecyclerView rvCities = (RecyclerView) dialogView.findViewById(R.id.rvCities);
        rvCities.setLayoutManager(new LinearLayoutManager(NewJobActivity.this));
        rvCities.addItemDecoration(new DividerItemDecoration(NewJobActivity.this, DividerItemDecoration.VERTICAL));
        // CitiesAdapter shows only each item's city, so places with the same city name look alike
        // in the list.
        CitiesAdapter mAdapter = new CitiesAdapter(records);
        rvCities.setAdapter(mAdapter);

        rvCities.addOnItemTouchListener(new RecyclerItemClickListener(NewJobActivity.this, rvCities, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position reported by the touch listener indexes the adapter's current list,
                // so the tapped row and the applied item are the same.
                ZipCodeItem item = mAdapter.getItem(position);
                applyZipCode(from, item);
                alertDialog.dismiss();
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));

        btnBack.setOnClickListener(view -> {
            alertDialog.dismiss();
        });

        alertDialog.show();
    }

    @Override
    public void onClick(View view) {
        // Connectivity is refreshed on every click, although the save tasks take their own reading
        // again when they are built.
        activeNetwork = connectivity.getActiveNetworkInfo();
        isConnected = (activeNetwork != null && activeNetwork.isConnectedOrConnecting());

        switch (view.getId()) {
            case R.id.txtValueBranch:
                Intent intent = new Intent(NewJobActivity.this, BranchActivity.class);
                intent.putExtra("name", "Branch");
                startActivityForResult(intent, REQUEST_CODE_BRANCH);
                break;
            // Each date editor receives a title in "name" and the field's current text in "date",
            // which may be the placeholder "None". The result code picks the branch in
            // onActivityResult.
            case R.id.txtDatePackStart:
                Intent intent1 = new Intent(NewJobActivity.this, EditDateTimeActivity.class);
                String date = txtValuePackStart.getText().toString();
                intent1.putExtra("name", "Pack start");
                intent1.putExtra("date", date);
                startActivityForResult(intent1, REQUEST_CODE_PACK_START);
                break;
            case R.id.txtDatePackEnd:
                Intent intent2 = new Intent(NewJobActivity.this, EditDateTimeActivity.class);
                String date1 = txtValuePackEnd.getText().toString();
                intent2.putExtra("name", "Pack end");
                intent2.putExtra("date", date1);
                startActivityForResult(intent2, REQUEST_CODE_PACK_END);
                break;
            case R.id.txtDatePickupStart:
                Intent intent3 = new Intent(NewJobActivity.this, EditDateTimeActivity.class);
                String date2 = txtValuePickupStart.getText().toString();
                intent3.putExtra("name", "Pickup start");
                intent3.putExtra("date", date2);
                startActivityForResult(intent3, REQUEST_CODE_PICKUP_START);
                break;
            case R.id.txtDatePickupEnd:
                Intent intent4 = new Intent(NewJobActivity.this, EditDateTimeActivity.class);
                String date3 = txtValuePickupEnd.getText().toString();
                intent4.putExtra("name", "Pickup end");
                intent4.putExtra("date", date3);
                startActivityForResult(intent4, REQUEST_CODE_PICKUP_END);
                break;
            case R.id.txtDateDeliveryStart:
                Intent intent5 = new Intent(NewJobActivity.this, EditDateTimeActivity.class);
                String date4 = txtValueDeliveryStart.getText().toString();
                intent5.putExtra("name", "Delivery start");
                intent5.putExtra("date", date4);
                startActivityForResult(intent5, REQUEST_CODE_DELIVERY_START);
                break;
            case R.id.txtDateDeliveryEnd:
                Intent intent6 = new Intent(NewJobActivity.this, EditDateTimeActivity.class);
                String date5 = txtValueDeliveryEnd.getText().toString();
                intent6.putExtra("name", "Delivery end");
                intent6.putExtra("date", date5);
                startActivityForResult(intent6, REQUEST_CODE_DELIVERY_END);
                break;
            // The appointment editor receives the last returned labels and reminder minutes: empty
            // strings and 30 before the first choice, or the last picked values afterwards.
            case R.id.txtDateAppointment:
                Intent intent7 = new Intent(NewJobActivity.this, EditAppointmentActivity.class);
                intent7.putExtra("name", "Date appointment");
                intent7.putExtra("time_label_list", time_label_list);
                intent7.putExtra("date_label_appointment", date_label_appointment);
                intent7.putExtra("reminder_minutes", reminder_minutes);
                startActivityForResult(intent7, REQUEST_CODE_APPOINTMENT_DAY);
                break;
            // Checks run in a fixed order: branch not "None", pickup zip, delivery zip, first
            // name, last name, phone, mail. The first failure shows one message and stops.
            // Streets, cell phone and comments are optional, and a zip only needs to be non-empty
            // here, even if its lookup said "Invalid zip code".
            case R.id.imgConfirmJob:
                String conBranch = txtValueBranch.getText().toString();
                String conPickupDateStart = txtValuePickupStart.getText().toString();
                String conPickupDateEnd = txtValuePickupEnd.getText().toString();
                String conPickupZipCode = edtPickUpZipCode.getText().toString();
                String conDeliveryZipCode = edtDeliveryZipCode.getText().toString();

                String conFirstname = edtFirstName.getText().toString();
                String conLastname = edtLastName.getText().toString();
                String conPhone = edtPhone.getText().toString();
                String conMail = edtEmail.getText().toString();

                Log.d(TAG, "usePickupDate: " + usePickupDate);
                Log.d(TAG, "pickupDateStart: " + conPickupDateStart);
                Log.d(TAG, "pickupDateEnd: " + conPickupDateEnd);
                if (action.equals("new")){ //validate field for new survey
                    if (!conBranch.equals("None")) {
                        if (!conPickupZipCode.equals("") && conPickupZipCode.length() > 0) {
                            if (!conDeliveryZipCode.equals("") && conDeliveryZipCode.length() > 0) {
                                if (!conFirstname.equals("") && conFirstname.length() > 0) {
                                    if (!conLastname.equals("") && conLastname.length() > 0) {
                                        if (!conPhone.equals("") && conPhone.length() > 0) {
                                            if (!conMail.equals("") && conMail.length() > 0) {

                                                boolean validateDates = true;
                                                if (usePickupDate) {
                                                    // A blank value or the "None" placeholder counts as
                                                    // missing. The end date is checked only after the
                                                    // start date passes, so only one message appears.
                                                    if (conPickupDateStart.trim().equals("") || conPickupDateStart.equals("None")) {
                                                        validateDates = false;
                                                        showMessage("Please complete pickup date");
                                                    } else if (conPickupDateEnd.trim().equals("") || conPickupDateEnd.equals("None")) {
                                                        validateDates = false;
                                                        showMessage("Please complete pickup date end");
                                                    }
                                                }

                                                if (validateDates) {
                                                    boolean availableTimeOff = true;
                                                    // The time-off check runs only when an appointment
                                                    // was chosen; scheduled_date then holds a
                                                    // yyyyMMddHHmmss string that validateTimeOff parses.
                                                    if (!scheduled_date.equals("")) {
                                                        availableTimeOff = validateTimeOff(scheduled_date);
                                                    }

                                                    if (availableTimeOff) {
                                                        Log.d(TAG, "create a job");
                                                        // The task is kept in asyncSurvey so that leaving
                                                        // the screen cancels it.
                                                        asyncSurvey = new newJob().execute();
                                                    } else {
                                                        Toast toast = Toast.makeText(NewJobActivity.this, "Estimator is not available on the selected date/time.", Toast.LENGTH_LONG);
                                                        toast.show();
                                                    }
                                                }
                                            } else {
                                                showMessage("Please complete mail");
                                            }
                                        } else {
                                            showMessage("Please complete phone");
                                        }
                                    } else {
                                        showMessage("Please complete lastname");
                                    }
                                } else {
                                    showMessage("Please complete firstname");
                                }
                            } else {
                                showMessage("Please complete delivery zipcode");
                            }
                        } else {
                            showMessage("Please complete pickup zipcode");
                        }
                    } else {
                        showMessage("Please select branch");
                    }
                } else { //validate field for edit survey
                    // The edit path repeats the same checks in the same order and differs only in
                    // starting editJob, which updates the stored job instead of inserting one.
                    if (!conBranch.equals("None")) {
                        if (!conPickupZipCode.equals("") && conPickupZipCode.length() > 0) {
                            if (!conDeliveryZipCode.equals("") && conDeliveryZipCode.length() > 0) {
                                if (!conFirstname.equals("") && conFirstname.length() > 0) {
                                    if (!conLastname.equals("") && conLastname.length() > 0) {
                                        if (!conPhone.equals("") && conPhone.length() > 0) {
                                            if (!conMail.equals("") && conMail.length() > 0) {

                                                boolean validateDates = true;
                                                if (usePickupDate) {
                                                    if (conPickupDateStart.trim().equals("") || conPickupDateStart.equals("None")) {
                                                        validateDates = false;
                                                        showMessage("Please complete pickup date");
                                                    } else if (conPickupDateEnd.trim().equals("") || conPickupDateEnd.equals("None")) {
                                                        validateDates = false;
                                                        showMessage("Please complete pickup date end");
                                                    }
                                                }

                                                if (validateDates) {
                                                    boolean availableTimeOff = true;
                                                    if (!scheduled_date.equals("")) {
                                                        availableTimeOff = validateTimeOff(scheduled_date);
                                                    }

                                                    if (availableTimeOff) {
                                                        Log.d(TAG, "edit a job");
                                                        // Kept in asyncSurvey so that onPause and onDestroy
                                                        // can cancel the update.
                                                        asyncSurvey = new editJob().execute();
                                                    } else {
                                                        Toast toast = Toast.makeText(NewJobActivity.this, "Estimator is not available on the selected date/time.", Toast.LENGTH_LONG);
                                                        toast.show();
                                                    }
                                                }
                                            } else {
                                                showMessage("Please complete mail");
                                            }
                                        } else {
                                            showMessage("Please complete phone");
                                        }
                                    } else {
                                        showMessage("Please complete lastname");
                                    }
                                } else {
                                    showMessage("Please complete firstname");
                                }
                            } else {
                                showMessage("Please complete delivery zipcode");
                            }
                        } else {
                            showMessage("Please complete pickup zipcode");
                        }
                    } else {
                        showMessage("Please select branch");
                    }
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // While a save is in progress the home arrow does not finish the activity; super is still
        // called either way.
        if (enableControl) {
            switch (item.getItemId()) {
                case android.R.id.home:
                    finish();
                    break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK changes anything, so backing out of an editor keeps the old value.
        // Choosing a start date also copies it into the matching end: picking a pack start sets
        // pack end to the same value until pack end is chosen on its own. Choosing an end date
        // touches only the end.
        switch (requestCode) {
            case REQUEST_CODE_BRANCH:
                if (resultCode == Activity.RESULT_OK) {
                    String branch = data.getStringExtra("branch_name");
                    branch_edcid = data.getStringExtra("branch_edcid");
                    // Only the name is displayed; the save tasks resolve the id again from this
                    // text.
                    txtValueBranch.setText(branch);
                }
                break;
            case REQUEST_CODE_PACK_START:
                if (resultCode == Activity.RESULT_OK) {
                    String date = data.getStringExtra("date");
                    packStartDate = date;
                    packEndDate = date;
                    txtValuePackStart.setText(date);
                    txtValuePackEnd.setText(date);
                }
                break;
            case REQUEST_CODE_PACK_END:
                if (resultCode == Activity.RESULT_OK) {
                    String date = data.getStringExtra("date");
                    packEndDate = date;
                    txtValuePackEnd.setText(date);
                }
                break;
            case REQUEST_CODE_PICKUP_START:
                if (resultCode == Activity.RESULT_OK) {
                    String date = data.getStringExtra("date");
                    pickupStartDate = date;
                    pickupEndDate = date;
                    txtValuePickupStart.setText(date);
                    txtValuePickupEnd.setText(date);
                }
                break;
            case REQUEST_CODE_PICKUP_END:
                if (resultCode == Activity.RESULT_OK) {
                    String date = data.getStringExtra("date");
                    pickupEndDate = date;
                    txtValuePickupEnd.setText(date);
                }
                break;
            case REQUEST_CODE_DELIVERY_START:
                if (resultCode == Activity.RESULT_OK) {
                    String date = data.getStringExtra("date");
                    deliveryStartDate = date;
                    deliveryEndDate = date;
                    txtValueDeliveryStart.setText(date);
                    txtValueDeliveryEnd.setText(date);
                }
                break;
            case REQUEST_CODE_DELIVERY_END:
                if (resultCode == Activity.RESULT_OK) {
                    String date = data.getStringExtra("date");
                    deliveryEndDate = date;
                    txtValueDeliveryEnd.setText(date);
                }
                break;
            case REQUEST_CODE_APPOINTMENT_DAY:
                if (resultCode == Activity.RESULT_OK) {
                    scheduled_date = data.getStringExtra("scheduled_date");
                    scheduled_to = data.getStringExtra("scheduled_to");
                    date_label_list =  data.getStringExtra("date_label_list");
                    time_label_list =  data.getStringExtra("time_label_list");
                    date_label_appointment =  data.getStringExtra("date_label_appointment");
                    // Falls back to 30 minutes when the editor returns no reminder.
                    reminder_minutes =  data.getIntExtra("reminder_minutes", 30);
                    Log.d(TAG, "scheduled_date: " + scheduled_date);
                    Log.d(TAG, "scheduled_to: " + scheduled_to);
                    // The field shows the date label and time label joined by one space.
                    String label = date_label_list + " " + time_label_list;
                    txtValueAppointment.setText(label);
                }
                break;
        }
    }

    /**
     * Dims the form to 10% opacity, disables its inputs and shows the progress overlay.
     * enableControl reverses every step. newJob calls this before it starts and calls
     * enableControl when it ends or is cancelled.
     */
    public void disableControl() {
        enableControl = false;
        rlMainNew.setAlpha(0.1f);
        txtBranch.setAlpha(0.1f);
        txtDatePackStart.setAlpha(0.1f);
        txtDatePackEnd.setAlpha(0.1f);
        txtDatePickupStart.setAlpha(0.1f);
        txtDatePickupEnd.setAlpha(0.1f);
        txtDateDeliveryStart.setAlpha(0.1f);
        txtDateDeliveryEnd.setAlpha(0.1f);
        txtDateAppointment.setAlpha(0.1f);
        edtPickUpStreet.setAlpha(0.1f);
        edtPickUpZipCode.setAlpha(0.1f);
        edtAdditionalPickUpStreet.setAlpha(0.1f);
        edtAdditionalPickUpZipCode.setAlpha(0.1f);
        edtDeliveryStreet.setAlpha(0.1f);
        edtDeliveryZipCode.setAlpha(0.1f);
        edtAdditionalDeliveryStreet.setAlpha(0.1f);
        edtAdditionalDeliveryZipCode.setAlpha(0.1f);
        edtFirstName.setAlpha(0.1f);
        edtLastName.setAlpha(0.1f);
        edtAdditionalDeliveryStreet.setAlpha(0.1f);
        edtPhone.setAlpha(0.1f);
        edtCellPhone.setAlpha(0.1f);
        edtEmail.setAlpha(0.1f);
        edtComments.setAlpha(0.1f);
        imgConfirm.setAlpha(0.1f);

        txtDiv1.setAlpha(0.1f);
        txtDiv2.setAlpha(0.1f);
        txtDiv3.setAlpha(0.1f);
        txtDiv4.setAlpha(0.1f);

        vDates.setAlpha(0.1f);
        vPickup.setAlpha(0.1f);
        vDelivery.setAlpha(0.1f);
        vCustomer.setAlpha(0.1f);

        txtBranch.setEnabled(false);
        txtDatePackStart.setEnabled(false);
        txtDatePackEnd.setEnabled(false);
        txtDatePickupStart.setEnabled(false);
        txtDatePickupEnd.setEnabled(false);
        txtDateDeliveryStart.setEnabled(false);
        txtDateDeliveryEnd.setEnabled(false);
        txtDateAppointment.setEnabled(false);
        edtPickUpStreet.setEnabled(false);
        edtPickUpZipCode.setEnabled(false);
        edtAdditionalPickUpStreet.setEnabled(false);
        edtAdditionalPickUpZipCode.setEnabled(false);
        edtDeliveryStreet.setEnabled(false);
        edtDeliveryZipCode.setEnabled(false);
        edtAdditionalDeliveryStreet.setEnabled(false);
        edtAdditionalDeliveryZipCode.setEnabled(false);
        edtFirstName.setEnabled(false);
        edtLastName.setEnabled(false);
        edtAdditionalDeliveryStreet.setEnabled(false);
        edtPhone.setEnabled(false);
        edtCellPhone.setEnabled(false);
        edtEmail.setEnabled(false);
        edtComments.setEnabled(false);
        imgConfirm.setEnabled(false);
        rlProgress.setVisibility(View.VISIBLE);
        pbNew.setVisibility(View.VISIBLE);
    }

    /**
     * Restores full opacity and enabled state for every view that disableControl changed, and
     * hides the progress overlay.
     */
    public void enableControl() {
        enableControl = true;
        rlMainNew.setAlpha(1.0f);
        rlMainNew.setAlpha(1.0f);
        txtBranch.setAlpha(1.0f);
        txtDatePackStart.setAlpha(1.0f);
        txtDatePackEnd.setAlpha(1.0f);
        txtDatePickupStart.setAlpha(1.0f);
        txtDatePickupEnd.setAlpha(1.0f);
        txtDateDeliveryStart.setAlpha(1.0f);
        txtDateDeliveryEnd.setAlpha(1.0f);
        txtDateAppointment.setAlpha(1.0f);
        edtPickUpStreet.setAlpha(1.0f);
        edtPickUpZipCode.setAlpha(1.0f);
        edtAdditionalPickUpStreet.setAlpha(1.0f);
        edtAdditionalPickUpZipCode.setAlpha(1.0f);
        edtDeliveryStreet.setAlpha(1.0f);
        edtDeliveryZipCode.setAlpha(1.0f);
        edtAdditionalDeliveryStreet.setAlpha(1.0f);
        edtAdditionalDeliveryZipCode.setAlpha(1.0f);
        edtFirstName.setAlpha(1.0f);
        edtLastName.setAlpha(1.0f);
        edtAdditionalDeliveryStreet.setAlpha(1.0f);
        edtPhone.setAlpha(1.0f);
        edtCellPhone.setAlpha(1.0f);
        edtEmail.setAlpha(1.0f);
        edtComments.setAlpha(1.0f);
        imgConfirm.setAlpha(1.0f);

        txtDiv1.setAlpha(1.0f);
        txtDiv2.setAlpha(1.0f);
        txtDiv3.setAlpha(1.0f);
        txtDiv4.setAlpha(1.0f);

        vDates.setAlpha(1.0f);
        vPickup.setAlpha(1.0f);
        vDelivery.setAlpha(1.0f);
        vCustomer.setAlpha(1.0f);

        txtBranch.setEnabled(true);
        txtDatePackStart.setEnabled(true);
        txtDatePackEnd.setEnabled(true);
        txtDatePickupStart.setEnabled(true);
        txtDatePickupEnd.setEnabled(true);
        txtDateDeliveryStart.setEnabled(true);
        txtDateDeliveryEnd.setEnabled(true);
        txtDateAppointment.setEnabled(true);
        edtPickUpStreet.setEnabled(true);
        edtPickUpZipCode.setEnabled(true);
        edtAdditionalPickUpStreet.setEnabled(true);
        edtAdditionalPickUpZipCode.setEnabled(true);
        edtDeliveryStreet.setEnabled(true);
        edtDeliveryZipCode.setEnabled(true);
        edtAdditionalDeliveryStreet.setEnabled(true);
        edtAdditionalDeliveryZipCode.setEnabled(true);
        edtFirstName.setEnabled(true);
        edtLastName.setEnabled(true);
        edtAdditionalDeliveryStreet.setEnabled(true);
        edtPhone.setEnabled(true);
        edtCellPhone.setEnabled(true);
        edtEmail.setEnabled(true);
        edtComments.setEnabled(true);
        imgConfirm.setEnabled(true);
        rlProgress.setVisibility(View.GONE);
        pbNew.setVisibility(View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // cancel(true) may interrupt the worker. A cancelled task runs onCancelled instead of
        // onPostExecute, so the screen does not finish with RESULT_OK.
        if (asyncSurvey != null) {
            asyncSurvey.cancel(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (asyncSurvey != null) {
            asyncSurvey.cancel(true);
        }
    }

    /**
     * Creates a job. The constructor runs on the UI thread and copies every view value into
     * fields, because doInBackground runs on a worker thread and must not touch views. Location
     * details, scheduled_date and scheduled_to are read from the activity's fields at run time.
     */
    private class newJob extends AsyncTask<Void, Void, HashMap<String, String>> {

        String branch = "", packStart = "", packEnd = "", pickupStart = "", pickupEnd = "", deliveryStart = "", deliveryEnd = "", appointment = "";
        String pickupStreet = "", pickupZipCode = "", additionalPickupStreet = "", additionalPickupZipCode = "";
        String deliveryStreet = "", develiveryZipCode = "", additionalDeliveryStreet = "", additionalDeliveryZipCode = "";
        String firstname = "", lastname = "", phone = "", cellphone = "", mail = "", comments = "", milesServer = "";
        int miles = 0;
        String referral = "", referralDetail = "";

        public newJob() {
            branch = txtValueBranch.getText().toString();
            packStart = txtValuePackStart.getText().toString();
            packEnd = txtValuePackEnd.getText().toString();
            pickupStart = txtValuePickupStart.getText().toString();
            pickupEnd = txtValuePickupEnd.getText().toString();
            deliveryStart = txtValueDeliveryStart.getText().toString();
            deliveryEnd = txtValueDeliveryEnd.getText().toString();
            appointment = txtValueAppointment.getText().toString();

            pickupStreet = edtPickUpStreet.getText().toString();
            pickupZipCode = edtPickUpZipCode.getText().toString();
            additionalPickupStreet = edtAdditionalPickUpStreet.getText().toString();
            additionalPickupZipCode = edtAdditionalPickUpZipCode.getText().toString();
            deliveryStreet = edtDeliveryStreet.getText().toString();
            develiveryZipCode = edtDeliveryZipCode.getText().toString();
            additionalDeliveryStreet = edtAdditionalDeliveryStreet.getText().toString();
            additionalDeliveryZipCode = edtAdditionalDeliveryZipCode.getText().toString();
            firstname = edtFirstName.getText().toString();
            lastname = edtLastName.getText().toString();
            phone = edtPhone.getText().toString();
            cellphone = edtCellPhone.getText().toString();
            mail = edtEmail.getText().toString();
            comments = edtComments.getText().toString();

            ReferralItem referralItem;
            // A missing selection or the "None" placeholder leaves referral empty; otherwise the
            // referral's display name is saved, not its EDCID.
            if (spSource != null && spSource.getSelectedItem() != null) {
                referralItem = (ReferralItem) spSource.getSelectedItem();
            } else {
                referralItem = null;
            }

            if (referralItem != null) {
                if (!referralItem.getEDCID().equals("None")) {
                    referral = referralItem.getName();
                }
            }

            if (spSourceDetail != null && spSourceDetail.getSelectedItem() != null) {
                referralDetail = (spSourceDetail.getSelectedItem()).toString();
            }

            // The connection state captured here decides the remote distance lookup and is passed
            // to insertJob.
            activeNetwork = connectivity.getActiveNetworkInfo();
            isConnected = (activeNetwork != null && activeNetwork.isConnectedOrConnecting());
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            disableControl();
        }

        /**
         * A cancelled task restores the form but does not finish the screen.
         */
        @Override
        protected void onCancelled() {
            super.onCancelled();
            enableControl();
        }

        @Override
        protected HashMap<String, String> doInBackground(Void... voids) {
            // The remote distance is requested only when the pickup state is known, both ends are
            // in the same state and a network is up. For example, pickup and delivery both in "TX"
            // trigger the request, while "TX" to "OK" goes straight to the zip table.
            if (!pickupState.equals("") && pickupState.equals(deliveryState) && isConnected) {
                mapQuestKey = dbHelper.getMapQuestKeyByLogin(sharedPref.getString("loginId", ""));
                // The pattern keeps exactly six decimals, so 32.7767 becomes "32.776700" and -96.8
                // becomes "-96.800000".
                DecimalFormat df = new DecimalFormat("######.000000");
                String strPickupX = df.format(Double.parseDouble(pickupX));
                String strPickupY = df.format(Double.parseDouble(pickupY));
                String strDeliveryX = df.format(Double.parseDouble(deliveryX));
                String strDeliveryY = df.format(Double.parseDouble(deliveryY));
                String pointPickup = strPickupY + ',' + strPickupX;
                String pointDelivery = strDeliveryY + ',' + strDeliveryX;
                try {
                    if (!mapQuestKey.equals("")) {
                        // The query string carries the key, the two "Y,X" points and
                        // doReverseGeocode=false, and is handed to
                        // RestFulClient.serverRequestMapQuest. An empty response leaves miles at
                        // 0.
                        String url2 = "key=" + mapQuestKey + "&from=" + pointPickup + "&to=" + pointDelivery + "&doReverseGeocode=false";
                        String resultServer = RestFulClient.serverRequestMapQuest(getApplicationContext(), url2);
                        if (!resultServer.equals("")) {
                            Log.d(TAG, "result server: " + resultServer);
                            JSONObject jsonObject = new JSONObject(resultServer);
                            // Only the element at index 1 of the "distance" array is used. It is
                            // parsed as a float and rounded, so 12.6 becomes 13 and 12.4 becomes
                            // 12.
                            JSONArray jsonArray = jsonObject.getJSONArray("distance");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                if (i == 1) {
                                    milesServer = (jsonArray.get(i)).toString();
                                    float milesDistance =  Float.parseFloat(milesServer);
                                    miles = Math.round(milesDistance);
                                }
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Only zips longer than three characters give a prefix: "75201" becomes "752", while
            // "752" or "" gives "".
            String strPickupZipCode = "";
            if (!pickupZipCode.equals("") && pickupZipCode.length() > 3) {
                strPickupZipCode = pickupZipCode.substring(0, 3);
            }

            String strDeliveryZipCode = "";
            if (!develiveryZipCode.equals("") && develiveryZipCode.length() > 3) {
                strDeliveryZipCode = develiveryZipCode.substring(0, 3);
            }

            // Table lookup when the remote distance gave 0. The pickup-to-delivery pair is queried
            // first, and the reversed pair only when that cursor is null. A non-null but empty
            // cursor leaves miles at 0 without trying the reverse order.
            if (miles == 0) {
                Cursor curs = dbHelper.getZipMiles(strPickupZipCode, strDeliveryZipCode);
                if (curs != null) {
                    if (curs.moveToNext()) {
                        miles = Integer.parseInt(curs.getString(curs.getColumnIndexOrThrow("miles")));
                    }
                    curs.close();
                } else {
                    curs = dbHelper.getZipMiles(strDeliveryZipCode, strPickupZipCode);
                    if (curs != null) {
                        if (curs.moveToNext()) {
                            miles = Integer.parseInt(curs.getString(curs.getColumnIndexOrThrow("miles")));
                        }
                        curs.close();
                    }
                }
            }

            // All six dates pass through the same converter, including fields that still show the
            // "None" placeholder.
            String packDate = Util.getConvertGogistixDateToServer(packStart);
            String packDateTo = Util.getConvertGogistixDateToServer(packEnd);
            String pickupDate = Util.getConvertGogistixDateToServer(pickupStart);
            String pickupDateTo = Util.getConvertGogistixDateToServer(pickupEnd);
            String deliveryDate = Util.getConvertGogistixDateToServer(deliveryStart);
            String deliveryDateTo = Util.getConvertGogistixDateToServer(deliveryEnd);

            // This local branch_edcid hides the activity field of the same name and is looked up
            // from the displayed branch name.
            String branch_edcid = dbHelper.getBranchesId(edcid_login, branch);

            // The map is handed as built to insertJob, so each key's spelling, including
            // develiveryZipCode, must stay as it is.
            HashMap<String, String> params = new HashMap<>();
            params.put("additionalDeliveryCity", AdditionalDeliveryCity);
            params.put("additionalDeliveryCounty", AdditionalDeliveryCounty);
            params.put("additionalDeliveryState", AdditionalDeliveryState);
            params.put("additionalDeliveryStreet", additionalDeliveryStreet);
            params.put("additionalDeliveryZipCode", additionalDeliveryZipCode);
            params.put("additionalPickupCity", AdditionalPickupCity);
            params.put("additionalPickupCounty", AdditionalPickupCounty);
            params.put("additionalPickupState", AdditionalPickupState);
            params.put("additionalPickupStreet", additionalPickupStreet);
            params.put("additionalPickupZipCode", additionalPickupZipCode);
            params.put("branch", branch_edcid);
            params.put("cellphone", cellphone);
            params.put("comments", comments);
            params.put("mail", mail);
            params.put("firstname", firstname);
            params.put("lastname", lastname);
            params.put("miles", String.valueOf(miles));
            params.put("packDate", packDate);
            params.put("packDateTo", packDateTo);
            params.put("phone", phone);
            params.put("pickupCity", pickupCity);
            params.put("pickupCounty", pickupCounty);
            params.put("pickupDate", pickupDate);
            params.put("pickupDateTo", pickupDateTo);
            params.put("pickupState", pickupState);
            params.put("pickupStreet", pickupStreet);
            // Combined one-line address: street S, city C, state ST and zip Z give "S C, ST Z".
            // Unresolved zips leave the city and state parts empty.
            params.put("pickupStreet1", pickupStreet + " " + pickupCity + ", " + pickupState + " " + pickupZipCode);
            params.put("pickupZipCode", pickupZipCode);
            params.put("pickupX", pickupX);
            params.put("pickupY", pickupY);
            params.put("deliveryDate", deliveryDate);
            params.put("deliveryDateTo", deliveryDateTo);
            params.put("deliveryCity", deliveryCity);
            params.put("deliveryCounty", deliveryCounty);
            params.put("deliveryState", deliveryState);
            params.put("deliveryStreet", deliveryStreet);
            params.put("deliveryStreet1", deliveryStreet + " " + deliveryCity + ", " + deliveryState + " " + develiveryZipCode);
            params.put("develiveryZipCode", develiveryZipCode);
            params.put("deliveryX", deliveryX);
            params.put("deliveryY", deliveryY);
            params.put("scheduledTo", scheduled_to);
            params.put("scheduledDate", scheduled_date);
            // New jobs are always saved with source "Quick Quote". editJob does not send this key.
            params.put("source", "Quick Quote");
            params.put("Referral", referral);
            params.put("ReferralDetail", referralDetail);
            // A chosen appointment makes the job "scheduled", otherwise "unscheduled".
            if (!scheduled_date.equals("")) {
                params.put("status", "scheduled");
            } else {
                params.put("status", "unscheduled");
            }
            dbHelper.insertJob(edcid_login, params, isConnected);
            return params;
        }

        @Override
        protected void onPostExecute(HashMap<String, String> map) {
            super.onPostExecute(map);
            enableControl();
            Intent intent = getIntent();
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Updates the stored job. It snapshots the form in its constructor as newJob does, but it does
     * not dim the form, and its onPostExecute does not call enableControl.
     */
    private class editJob extends AsyncTask<Void, Void, HashMap<String, String>>{
        String branch = "", packStart = "", packEnd = "", pickupStart = "", pickupEnd = "", deliveryStart = "", deliveryEnd = "", appointment = "";
        String pickupStreet = "", pickupZipCode = "", additionalPickupStreet = "", additionalPickupZipCode = "";
        String deliveryStreet = "", develiveryZipCode = "", additionalDeliveryStreet = "", additionalDeliveryZipCode = "";
        String firstname = "", lastname = "", phone = "", cellphone = "", mail = "", comments = "", milesServer = "";
        String referral = "", referralDetail = "";
        int miles = 0;

        public editJob() {
            branch = txtValueBranch.getText().toString();
            packStart = txtValuePackStart.getText().toString();
            packEnd = txtValuePackEnd.getText().toString();
            pickupStart = txtValuePickupStart.getText().toString();
            pickupEnd = txtValuePickupEnd.getText().toString();
            deliveryStart = txtValueDeliveryStart.getText().toString();
            deliveryEnd = txtValueDeliveryEnd.getText().toString();
            appointment = txtValueAppointment.getText().toString();

            pickupStreet = edtPickUpStreet.getText().toString();
            pickupZipCode = edtPickUpZipCode.getText().toString();
            additionalPickupStreet = edtAdditionalPickUpStreet.getText().toString();
            additionalPickupZipCode = edtAdditionalPickUpZipCode.getText().toString();
            deliveryStreet = edtDeliveryStreet.getText().toString();
            develiveryZipCode = edtDeliveryZipCode.getText().toString();
            additionalDeliveryStreet = edtAdditionalDeliveryStreet.getText().toString();
            additionalDeliveryZipCode = edtAdditionalDeliveryZipCode.getText().toString();
            firstname = edtFirstName.getText().toString();
            lastname = edtLastName.getText().toString();
            phone = edtPhone.getText().toString();
            cellphone = edtCellPhone.getText().toString();
            mail = edtEmail.getText().toString();
            comments = edtComments.getText().toString();
            // The source spinner always holds at least the "None" entry, so a selection exists
            // once its adapter is set.
            ReferralItem referralItem = (ReferralItem) spSource.getSelectedItem();

            if (!referralItem.getEDCID().equals("None")) {
                referral = referralItem.getName();
            }

            // referralDetail stays empty unless the detail spinner has a selected entry.
            if (spSourceDetail != null) {
                if (spSourceDetail.getSelectedItem() != null) {
                    referralDetail = spSourceDetail.getSelectedItem().toString();
                }
            } else {
                referralDetail = "";
            }

            activeNetwork = connectivity.getActiveNetworkInfo();
            isConnected = (activeNetwork != null && activeNetwork.isConnectedOrConnecting());
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected HashMap<String, String> doInBackground(Void... voids) {
            if (!pickupState.equals("") && pickupState.equals(deliveryState) && isConnected) {
                mapQuestKey = dbHelper.getMapQuestKeyByLogin(sharedPref.getString("loginId", ""));
                DecimalFormat df = new DecimalFormat("######.000000");
                String strPickupX = df.format(Double.parseDouble(pickupX));
                String strPickupY = df.format(Double.parseDouble(pickupY));
                String strDeliveryX = df.format(Double.parseDouble(deliveryX));
                String strDeliveryY = df.format(Double.parseDouble(deliveryY));
                String pointPickup = strPickupY + ',' + strPickupX;
                String pointDelivery = strDeliveryY + ',' + strDeliveryX;
                try {
                    if (!mapQuestKey.equals("")) {
                        String url2 = "key=" + mapQuestKey + "&from=" + pointPickup + "&to=" + pointDelivery + "&doReverseGeocode=false";
                        String resultServer = RestFulClient.serverRequestMapQuest(getApplicationContext(), url2);
                        if (!resultServer.equals("")) {
                            JSONObject jsonObject = new JSONObject(resultServer);
                            JSONArray jsonArray = jsonObject.getJSONArray("distance");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                if (i == 1) {
                                    milesServer = (jsonArray.get(i)).toString();
                                    // The distance is cut toward zero here, so 12.6 miles become
                                    // 12, unlike newJob, which rounds.
                                    miles = (int) Double.parseDouble(milesServer);
                                }
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            String strPickupZipCode = "";
            if (!pickupZipCode.equals("") && pickupZipCode.length() > 3) {
                strPickupZipCode = pickupZipCode.substring(0, 3);
            }

            String strDeliveryZipCode = "";
            if (!develiveryZipCode.equals("") && develiveryZipCode.length() > 3) {
                strDeliveryZipCode = develiveryZipCode.substring(0, 3);
            }

            if (miles == 0) {
                Cursor curs = dbHelper.getZipMiles(strPickupZipCode, strDeliveryZipCode);
                if (curs != null) {
                    if (curs.moveToNext()) {
                        miles = Integer.parseInt(curs.getString(curs.getColumnIndexOrThrow("miles")));
                    }
                    curs.close();
                } else {
                    curs = dbHelper.getZipMiles(strDeliveryZipCode, strPickupZipCode);
                    if (curs != null) {
                        if (curs.moveToNext()) {
                            miles = Integer.parseInt(curs.getString(curs.getColumnIndexOrThrow("miles")));
                        }
                        curs.close();
                    }
                }
            }

            // Pack and delivery dates are converted only when they are neither empty nor "None",
            // so a placeholder is stored as it is. The pickup dates are always converted.
            if (!packStart.equals("") && !packStart.equals("None")) {
                packStart = Util.getConvertGogistixDateToServer(packStart);
            }

            if (!packEnd.equals("") && !packEnd.equals("None")) {
                packEnd = Util.getConvertGogistixDateToServer(packEnd);
            }

            if (!deliveryStart.equals("") && !deliveryStart.equals("None")) {
                deliveryStart = Util.getConvertGogistixDateToServer(deliveryStart);
            }

            if (!deliveryEnd.equals("") && !deliveryEnd.equals("None")) {
                deliveryEnd = Util.getConvertGogistixDateToServer(deliveryEnd);
            }

            // The branch id is resolved from the displayed name, as in newJob.
            String branch_edcid = dbHelper.getBranchesId(edcid_login, branch);
            HashMap<String, String> params = new HashMap<>();
            params.put("additionalDeliveryCity", AdditionalDeliveryCity);
            params.put("additionalDeliveryCounty", AdditionalDeliveryCounty);
            params.put("additionalDeliveryState", AdditionalDeliveryState);
            params.put("additionalDeliveryStreet", additionalDeliveryStreet);
            params.put("additionalDeliveryZipCode", additionalDeliveryZipCode);
            params.put("additionalPickupCity", AdditionalPickupCity);
            params.put("additionalPickupCounty", AdditionalPickupCounty);
            params.put("additionalPickupState", AdditionalPickupState);
            params.put("additionalPickupStreet", additionalPickupStreet);
            params.put("additionalPickupZipCode", additionalPickupZipCode);
            params.put("branch", branch_edcid);
            params.put("cellphone", cellphone);
            params.put("comments", comments);
            params.put("mail", mail);
            params.put("firstname", firstname);
            params.put("lastname", lastname);
            params.put("miles", String.valueOf(miles));
            params.put("packDate", packStart);
            params.put("packDateTo", packEnd);
            params.put("phone", phone);
            params.put("pickupCity", pickupCity);
            params.put("pickupCounty", pickupCounty);
            params.put("pickupDate", Util.getConvertGogistixDateToServer(pickupStart));
            params.put("pickupDateTo", Util.getConvertGogistixDateToServer(pickupEnd));
            params.put("pickupState", pickupState);
            params.put("pickupStreet", pickupStreet);
            params.put("pickupStreet1", pickupStreet + " " + pickupCity + ", " + pickupState + " " + pickupZipCode);
            params.put("pickupZipCode", pickupZipCode);
            params.put("pickupX", pickupX);
            params.put("pickupY", pickupY);
            params.put("deliveryDate", deliveryStart);
            params.put("deliveryDateTo", deliveryEnd);
            params.put("deliveryCity", deliveryCity);
            params.put("deliveryCounty", deliveryCounty);
            params.put("deliveryState", deliveryState);
            params.put("deliveryStreet", deliveryStreet);
            params.put("deliveryStreet1", deliveryStreet + " " + deliveryCity + ", " + deliveryState + " " + develiveryZipCode);
            params.put("develiveryZipCode", develiveryZipCode);
            params.put("deliveryX", deliveryX);
            params.put("deliveryY", deliveryY);
            params.put("scheduledTo", scheduled_to);
            params.put("scheduledDate", scheduled_date);
            params.put("Referral", referral);
            params.put("ReferralDetail", referralDetail);
            // Status is set only when an appointment exists; otherwise no status key is sent with
            // the update.
            if (!scheduled_date.equals("")) {
                params.put("status", "scheduled");
            }
            // The update is keyed by the EDCID from the launching extras.
            dbHelper.updateJob(edcid_login, edcid, params, isConnected);
            return params;
        }

        /**
         * Returns RESULT_OK with the launching intent and closes the screen.
         */
        @Override
        protected void onPostExecute(HashMap<String, String> map) {
            Intent intent = getIntent();
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Loads a stored job for editing. The cursor is fetched in the background, but all reading and
     * the later database lookups happen in onPostExecute on the UI thread, where the views are
     * filled. It also writes the activity's location fields and scheduled_date and scheduled_to so
     * a save without changes keeps them.
     */
    private class GetJobInformation extends AsyncTask<Void, Void, Cursor> {
        private String branch = "", packStartDate = "", packEndDate = "", pickUpStartDate = "", pickUpEndDate = "", deliveryStartDate = "", deliveryEndDate = "", AppointmentDate = "";
        private String pickupStreet = "", pickupZipCode = "", additionalPickupStreet = "", additionalPickupZipCode = "";
        private String deliveryStreet = "", deliveryZipCode = "", additionalDeliveryStreet = "", additionalDeliveryZipCode = "";
        private String firstname = "", lastname = "", phone = "", cellphone = "", email = "", comment = "";
        private String labelPickUpZipCode = "", labelAddPickUpZipCode = "", labelDeliveryUpZipCode = "", labelAddDeliveryZipCode = "";
        private String source = "", source2 = "", sourceDetail = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Cursor doInBackground(Void... voids) {
            // Returns the job cursor for the activity's edcid, or null when the helper gives none.
            Cursor curs = dbHelper.getJobForEDCID(edcid);
            if (curs != null) {
                return curs;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Cursor cursor) {
            // Only the first row is read, and the cursor is closed either way. With no row, every
            // field keeps its "" default.
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    branch = cursor.getString(cursor.getColumnIndexOrThrow("branch"));
                    pickupStreet = cursor.getString(cursor.getColumnIndexOrThrow("pickUpAddress1"));
                    packStartDate = cursor.getString(cursor.getColumnIndexOrThrow("packDate"));
                    packEndDate = cursor.getString(cursor.getColumnIndexOrThrow("packDateTo"));
                    pickUpStartDate = cursor.getString(cursor.getColumnIndexOrThrow("pickUpDate"));
                    pickUpEndDate = cursor.getString(cursor.getColumnIndexOrThrow("pickUpDateTo"));
                    deliveryStartDate = cursor.getString(cursor.getColumnIndexOrThrow("deliveryDate"));
                    deliveryEndDate = cursor.getString(cursor.getColumnIndexOrThrow("deliveryDateTo"));
                    deliveryStreet = cursor.getString(cursor.getColumnIndexOrThrow("deliveryAddress1"));
                    AppointmentDate = cursor.getString(cursor.getColumnIndexOrThrow("scheduledDate"));
                    // Restoring scheduled_date and scheduled_to into the activity means a re-save
                    // keeps the appointment and runs the time-off check against it.
                    scheduled_date = cursor.getString(cursor.getColumnIndexOrThrow("scheduledDate"));
                    scheduled_to = cursor.getString(cursor.getColumnIndexOrThrow("scheduledTo"));
                    pickupZipCode = cursor.getString(cursor.getColumnIndexOrThrow("pickUpZipCode"));
                    labelAddPickUpZipCode = cursor.getString(cursor.getColumnIndexOrThrow("additionalPickupAddress"));
                    additionalPickupZipCode = cursor.getString(cursor.getColumnIndexOrThrow("additionalPickupZip"));
                    additionalPickupStreet = cursor.getString(cursor.getColumnIndexOrThrow("additionalPickupAddress"));
                    labelDeliveryUpZipCode = cursor.getString(cursor.getColumnIndexOrThrow("deliveryAddress"));
                    deliveryZipCode = cursor.getString(cursor.getColumnIndexOrThrow("deliveryZipCode"));
                    additionalDeliveryZipCode = cursor.getString(cursor.getColumnIndexOrThrow("additionalDeliveryZip"));
                    additionalDeliveryStreet = cursor.getString(cursor.getColumnIndexOrThrow("additionalDeliveryAddress"));
                    firstname = cursor.getString(cursor.getColumnIndexOrThrow("FirstName"));
                    lastname = cursor.getString(cursor.getColumnIndexOrThrow("LastName"));
                    phone = cursor.getString(cursor.getColumnIndexOrThrow("phone"));
                    cellphone = cursor.getString(cursor.getColumnIndexOrThrow("cellphone"));
                    email = cursor.getString(cursor.getColumnIndexOrThrow("mail"));
                    comment = cursor.getString(cursor.getColumnIndexOrThrow("note"));

                    source = cursor.getString(cursor.getColumnIndexOrThrow("source"));
                    source2 = cursor.getString(cursor.getColumnIndexOrThrow("referral"));
                    sourceDetail = cursor.getString(cursor.getColumnIndexOrThrow("referralDetail"));
                }
                cursor.close();
            }

            String branch_name = "";
            // The stored branch id is turned back into its name for display. When nothing matches,
            // the branch field becomes "", which passes confirm's "None" check.
            Cursor curs = dbHelper.getBranches(edcid_login, branch);
            if (curs != null) {
                if (curs.moveToNext()) {
                    branch_name = curs.getString(curs.getColumnIndexOrThrow("name"));
                }
                curs.close();
            }

            // Each stored zip is resolved with the first matching place, filling the same fields
            // applyZipCode fills, so the save tasks have states and coordinates without the user
            // touching the zip fields. A null cursor clears the label; an empty one leaves it
            // unchanged.
            Cursor curs1 = dbHelper.getCityWithZipCode(pickupZipCode);
            if (curs1 != null) {
                if (curs1.moveToNext()) {
                    pickupCity = curs1.getString(curs1.getColumnIndexOrThrow("city"));
                    pickupCounty = curs1.getString(curs1.getColumnIndexOrThrow("county"));
                    pickupState = curs1.getString(curs1.getColumnIndexOrThrow("state"));
                    pickupX = curs1.getString(curs1.getColumnIndexOrThrow("lat"));
                    pickupY = curs1.getString(curs1.getColumnIndexOrThrow("lon"));
                    lbPickupZipCode.setText(pickupCity + " " + pickupCounty + ", " + pickupState);
                }
                curs1.close();
            } else {
                lbPickupZipCode.setText("");
            }

            // additionalPickupZipCode is the value read from the cursor above.
            Cursor curs2 = dbHelper.getCityWithZipCode(additionalPickupZipCode);
            if (curs2 != null) {
                if (curs2.moveToNext()) {
                    AdditionalPickupCity = curs2.getString(curs2.getColumnIndexOrThrow("city"));
                    AdditionalPickupCounty = curs2.getString(curs2.getColumnIndexOrThrow("county"));
                    AdditionalPickupState = curs2.getString(curs2.getColumnIndexOrThrow("state"));
                    lbAddPickupZipCode.setText(AdditionalPickupCity + " " + AdditionalPickupCounty + ", " + AdditionalPickupState);
                }
                curs2.close();
            } else {
                lbAddPickupZipCode.setText("");
            }

            Cursor curs3 = dbHelper.getCityWithZipCode(deliveryZipCode);
            if (curs3 != null) {
                if (curs3.moveToNext()) {
                    deliveryCity = curs3.getString(curs3.getColumnIndexOrThrow("city"));
                    deliveryCounty = curs3.getString(curs3.getColumnIndexOrThrow("county"));
                    deliveryState = curs3.getString(curs3.getColumnIndexOrThrow("state"));
                    deliveryX = curs3.getString(curs3.getColumnIndexOrThrow("lat"));
                    deliveryY = curs3.getString(curs3.getColumnIndexOrThrow("lon"));
                    lbDeliveryZipCode.setText(deliveryCity + " " + deliveryCounty + ", " + deliveryState);
                }
                curs3.close();
            } else {
                lbDeliveryZipCode.setText("");
            }

            Cursor curs4 = dbHelper.getCityWithZipCode(additionalDeliveryZipCode);
            if (curs4 != null) {
                if (curs4.moveToNext()) {
                    AdditionalDeliveryCity = curs4.getString(curs4.getColumnIndexOrThrow("city"));
                    AdditionalDeliveryCounty = curs4.getString(curs4.getColumnIndexOrThrow("county"));
                    AdditionalDeliveryState = curs4.getString(curs4.getColumnIndexOrThrow("state"));
                    lbAddDeliveryZipCode.setText(AdditionalDeliveryCity + " " + AdditionalDeliveryCounty + ", " + AdditionalDeliveryState);
                }
                curs4.close();
            } else {
                lbAddDeliveryZipCode.setText("");
            }

            txtValueBranch.setText(branch_name);
            // Stored dates are reformatted for display without the time, while the appointment
            // keeps its time.
            txtValuePackStart.setText(Util.getDateFormatGogistixOnlyDate(packStartDate));
            txtValuePackEnd.setText(Util.getDateFormatGogistixOnlyDate(packEndDate));
            txtValuePickupStart.setText(Util.getDateFormatGogistixOnlyDate(pickUpStartDate));
            txtValuePickupEnd.setText(Util.getDateFormatGogistixOnlyDate(pickUpEndDate));
            txtValueDeliveryStart.setText(Util.getDateFormatGogistixOnlyDate(deliveryStartDate));
            txtValueDeliveryEnd.setText(Util.getDateFormatGogistixOnlyDate(deliveryEndDate));
            txtValueAppointment.setText(Util.getDateFormatGogistix(AppointmentDate));

            edtPickUpStreet.setText(pickupStreet);
            // setText does not fire the focus listeners, so these zips are not looked up again;
            // the place data comes from the cursor lookups above.
            edtPickUpZipCode.setText(pickupZipCode);
            edtAdditionalPickUpStreet.setText(additionalPickupStreet);
            edtAdditionalPickUpZipCode.setText(additionalPickupZipCode);
            edtDeliveryStreet.setText(deliveryStreet);
            edtDeliveryZipCode.setText(deliveryZipCode);
            edtAdditionalDeliveryStreet.setText(additionalDeliveryStreet);
            edtAdditionalDeliveryZipCode.setText(additionalDeliveryZipCode);
            edtFirstName.setText(firstname);
            edtLastName.setText(lastname);
            edtPhone.setText(phone);
            edtCellPhone.setText(cellphone);
            edtEmail.setText(email);
            edtComments.setText(comment);

            // The stored referral is matched by name, compared in lower case. setSelection later
            // fires the source callback, which loads the detail list and applies
            // pendingSourceDetail. With no match the spinner stays on "None".
            if (!source2.equals("")) {
                for (int i = 0; i < sources.size(); i++) {
                    ReferralItem val = sources.get(i);
                    if (val.getName().toLowerCase().equals(source2.toLowerCase())) {
                        spSource.setSelection(i);
                        break;
                    }
                }
            }

            // Detail entries are matched by text, ignoring case, against the detail list held at
            // this moment. The value is also kept so that the source selection callback selects
            // it once the detail list for the chosen source has been loaded.
            if (!sourceDetail.equals("")) {
                pendingSourceDetail = sourceDetail;
                for (int i = 0; i < sourcesDetail.size(); i++) {
                    String val = sourcesDetail.get(i);
                    if (val.toLowerCase().equals(sourceDetail.toLowerCase())) {
                        spSourceDetail.setSelection(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Backs the place chooser in dialogCities: one row per ZipCodeItem showing its city, with a
     * copy of the items kept so filter can rebuild the list.
     */
    public class CitiesAdapter extends RecyclerView.Adapter<CitiesAdapter.CitiesHolder> {

        private boolean isSelected = false;
        private int selectedPosition = -1;
        private boolean isClickable = true;
        private List<ZipCodeItem> mDataSet;
        private ZipCodeItem jobItem;
        private ArrayList<ZipCodeItem> arraylist;

        /**
         * mDataSet is the caller's own list, while arraylist is a separate copy. filter clears and
         * refills mDataSet, so it also changes the caller's list.
         */
        public CitiesAdapter(List<ZipCodeItem> mDataSet) {
            this.mDataSet = mDataSet;
            this.arraylist = new ArrayList<>();
            this.arraylist.addAll(mDataSet);
        }

        @Override
        public CitiesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_simple_text, parent, false);
            return new CitiesHolder(view);
        }

        @Override
        public void onBindViewHolder(CitiesHolder holder, final int position) {
            // The item is taken at the holder's adapter position. Text is reset to black on every
            // bind because row views are recycled.
            jobItem = mDataSet.get(holder.getAdapterPosition());
            holder.txtSimple.setTextColor(getResources().getColor(android.R.color.black));
            holder.txtSimple.setText(jobItem.getCity());
        }

        @Override
        public int getItemCount() {
            return mDataSet.size();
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

        public class CitiesHolder extends RecyclerView.ViewHolder {
            public TextView txtSimple;

            public CitiesHolder(View v) {
                super(v);
                txtSimple = (TextView) v.findViewById(R.id.txtSimple);
            }
        }

        /**
         * Indexes the current list, which after a filter may differ from the list first given.
         */
        public ZipCodeItem getItem(int position) {
            return mDataSet.get(position);
        }

        /**
         * Keeps items whose zip code contains the query, ignoring case; an empty query restores
         * every item from the copy. For example, "752" keeps "75201" and "75252" but drops
         * "76001". The view is refreshed afterwards.
         */
        public void filter(String query) {
            String charText = query.toLowerCase(Resources.getSystem().getConfiguration().locale);
            if (charText.isEmpty()) {
                mDataSet.clear();
                mDataSet.addAll(arraylist);
            } else {
                ArrayList<ZipCodeItem> nuevalist = new ArrayList<>();
                for (ZipCodeItem wp : arraylist) {
                    if (wp.getZipCode().toLowerCase().contains(charText.toLowerCase())) {
                        nuevalist.add(wp);
                    }
                }
                mDataSet.clear();
                mDataSet.addAll(nuevalist);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Spinner adapter for referral sources showing each item's name. It has no getDropDownView, so
     * BaseAdapter uses getView for the dropdown rows too, and reused rows only have their text
     * replaced.
     */
    private class SourceAdapter extends BaseAdapter{
        List<ReferralItem> items = new ArrayList<>();
        ReferralItem currentItem;
        Context context;

        public SourceAdapter(Context context, List<ReferralItem> items) {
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

        /**
         * The position stands in as the row id.
         */
        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            if(convertView == null){
                convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_item, viewGroup, false);
            }
            currentItem = (ReferralItem) getItem(i);
            TextView txtItem = (TextView)convertView.findViewById(android.R.id.text1);
            txtItem.setText(currentItem.getName());
            return convertView;
        }
    }

    /**
     * One-button alert. The empty listener is enough because the dialog closes when its button is
     * pressed. The button exists only after show, so its red color is set in the OnShowListener.
     */
    private void showMessage(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface arg0) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED);
            }
        });
        dialog.show();
    }

    /**
     * Returns false when some time-off entry of the login's estimator covers the given
     * appointment, and true otherwise. The argument must be in yyyyMMddHHmmss form. Any
     * ParseException ends the check and returns the result reached so far, which is true unless an
     * earlier entry already blocked.
     */
    private boolean validateTimeOff(String dateValidate) {
        boolean available = true;
        // Only entries that timeOffFunctions returns for this login and date are examined.
        List<EstimatorTimeOffItem> items = timeOffFunctions.getAvailableTimeOff(edcid_login, dateValidate);

        String dateSurvey, hourSurvey;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            Date dateServer = sdf.parse(dateValidate);

            DateFormat formatDay = new SimpleDateFormat("EEEE");
            // The weekday name is only logged; the weekly rule below uses the Calendar day
            // constant.
            String day = formatDay.format(dateServer);
            Log.d(TAG, "Day: "+ day);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(dateServer);
            Log.d(TAG, "DayY: "+ calendar.get(Calendar.DAY_OF_WEEK));
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

            // The appointment's date and hour come from Util and are parsed later as "E, MMM dd
            // yyyy" and "HH:mm", so those helpers must return those shapes or the check stops at
            // the parse.
            dateSurvey = Util.getDateFromDateServer(dateValidate);
            hourSurvey = Util.getHourFromDateServer(dateValidate);

            for (EstimatorTimeOffItem item : items) {
                String ScheduleType = item.getScheduleType();
                // "Recurring" entries repeat by frequency. Every other schedule type is treated as
                // a single date range.
                if (ScheduleType.equals("Recurring")) {
                    Log.d(TAG, "Recurring");
                    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.US);
                    Util.getDateFromDateServer(item.getDateFrom());
                    Util.getDateFromDateServer(item.getDateTo());
                    String hourFromTimeOff = Util.getHourFromDateServer(item.getDateFrom());
                    String hourToTimeOff = Util.getHourFromDateServer(item.getDateTo());
                    Date hourSurveyTemp = timeFormat.parse(hourSurvey);
                    Date hourFromTimeOffTemp = timeFormat.parse(hourFromTimeOff);
                    Date hourToTimeOffTemp = timeFormat.parse(hourToTimeOff);

                    // The hour window includes its start and excludes its end. For a 09:00–12:00
                    // entry, 09:00 and 11:59 fall inside and 12:00 does not.
                    boolean availableHour = false;
                    if (hourSurveyTemp.compareTo(hourFromTimeOffTemp) == 0) {
                        availableHour = true;
                    } else if (hourSurveyTemp.compareTo(hourFromTimeOffTemp) > 0) {
                        if (hourSurveyTemp.compareTo(hourToTimeOffTemp) < 0) {
                            availableHour = true;
                        }
                    }

                    // Monthly time off does not block the appointment
                    String frequency = item.getFrequencyType();
                    // "Daily" blocks on any day when the hour is inside the window. "Weekly"
                    // blocks only when the flag for the appointment's weekday equals 1. For
                    // example, a Tuesday 10:00 appointment against a weekly 09:00–12:00 entry with
                    // the Tuesday flag set is refused.
                    switch (frequency) {
                        case "Daily":
                            if (availableHour) {
                                available = false;
                            }
                            break;
                        case "Weekly":
                            switch (dayOfWeek) {
                                case Calendar.SUNDAY:
                                    if (item.getWeeklySunday() == 1 && availableHour) {
                                        available = false;
                                    }
                                    break;
                                case Calendar.MONDAY:
                                    if (item.getWeeklyMonday() == 1 && availableHour) {
                                        available = false;
                                    }
                                    break;
                                case Calendar.TUESDAY:
                                    if (item.getWeeklyTuesday() == 1 && availableHour) {
                                        available = false;
                                    }
                                    break;
                                case Calendar.WEDNESDAY:
                                    if (item.getWeeklyWednesday() == 1 && availableHour) {
                                        available = false;
                                    }
                                    break;
                                case Calendar.THURSDAY:
                                    if (item.getWeeklyThursday() == 1 && availableHour) {
                                        available = false;
                                    }
                                    break;
                                case Calendar.FRIDAY:
                                    if (item.getWeeklyFriday() == 1 && availableHour) {
                                        available = false;
                                    }
                                    break;
                                case Calendar.SATURDAY:
                                    if (item.getWeeklySaturday() == 1 && availableHour) {
                                        available = false;
                                    }
                                    break;
                            }
                            break;
                    }
                    // The first blocking entry ends the scan.
                    if (!available) {
                        break;
                    }
                } else {
                    // Single-range entries compare dates and hours separately. Both are parsed in
                    // Locale.US so English day and month names parse on any device.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("E, MMM dd yyyy", Locale.US);
                    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.US);
                    String dateFromTimeOff = Util.getDateFromDateServer(item.getDateFrom());
                    String dateToTimeOff = Util.getDateFromDateServer(item.getDateTo());
                    String hourFromTimeOff = Util.getHourFromDateServer(item.getDateFrom());
                    String hourToTimeOff = Util.getHourFromDateServer(item.getDateTo());
                    Date dateSurveyTemp = dateFormat.parse(dateSurvey);
                    Date dateFromTimeOffTemp = dateFormat.parse(dateFromTimeOff);
                    Date dateToTimeOffTemp = dateFormat.parse(dateToTimeOff);

                    Date hourSurveyTemp = timeFormat.parse(hourSurvey);
                    Date hourFromTimeOffTemp = timeFormat.parse(hourFromTimeOff);
                    Date hourToTimeOffTemp = timeFormat.parse(hourToTimeOff);

                    // A one-off entry blocks when the survey falls on a day from its start date to
                    // its end date.
                    boolean availableDate = false;
                    if (dateSurveyTemp.compareTo(dateFromTimeOffTemp) >= 0 && dateSurveyTemp.compareTo(dateToTimeOffTemp) <= 0) {
                        availableDate = true;
                    }

                    // The hours use the same start-inclusive, end-exclusive rule, applied on each
                    // day of the range. Both tests must hold: for an entry from Monday to
                    // Wednesday, 13:00–17:00, a Tuesday 14:00 appointment is blocked, while
                    // Tuesday 18:00 or Thursday 14:00 is not.
                    boolean availableHour = false;
                    if (hourSurveyTemp.compareTo(hourFromTimeOffTemp) == 0) {
                        availableHour = true;
                    } else if (hourSurveyTemp.compareTo(hourFromTimeOffTemp) > 0) {
                        if (hourSurveyTemp.compareTo(hourToTimeOffTemp) < 0) {
                            availableHour = true;
                        }
                    }

                    if (availableDate && availableHour) {
                        available = false;
                    }
                    if (!available) {
                        break;
                    }
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Also reached after a parse failure, which the catch only logs.
        return available;
    }
}
