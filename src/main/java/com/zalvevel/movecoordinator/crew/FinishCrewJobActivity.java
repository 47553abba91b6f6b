/*
 * Shows one move service's details, lets the user phone the number loaded for the move, and marks
 * the service finished. onCreate wires the views and reads the login id from shared preferences.
 * LoadDetail then copies the launch extras into fields and fetches the phone number in the
 * background. The end-job button runs SendFinish, which dims the details with disableControl,
 * posts completion off the UI thread and re-enables the views with enableControl. It then records
 * completion locally through CrewFunctions and returns to CrewHomeActivity. The inSync flag, set
 * by disableControl and cleared by enableControl, blocks a second SendFinish while one is running.
 */
package com.zalvevel.movecoordinator.crew;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.utilities.crew_functions.CrewFunctions;
import com.zalvevel.movecoordinator.webservices.RestfulClientCrew;

import java.util.Objects;

public class FinishCrewJobActivity extends AppCompatActivity {

    private Toolbar tb;
    private TextView title;

    private ConstraintLayout clEndJob;

    private TextView txtJobNameDetail;
    private TextView txtAddressDetail;
    private TextView txtJobServices;
    private TextView txtPhoneDetail;
    private ImageView imgPhoneCrew;
    private View vSeparatorItem;
    private View vSeparatorItem2;

    /**
     * Read once in onCreate. It is empty when no "loginEDCID" preference has been stored.
     */
    private String edcid_login;

    /**
     * Has no initializer, so it stays null if the activity starts with no extras. The string
     * fields below start as empty strings instead.
     */
    private String moveId;
    private String name = "";
    /**
     * Filled by LoadDetail on a background thread. Until that finishes it stays empty, so an early
     * tap on the phone icon dials "tel:" with no number.
     */
    private String phone = "";
    private String address = "";
    private String address2 = "";
    private String services = "";
    private String serviceId = "";

    private TextView txtProgressSurvey;
    private RelativeLayout rlProgressSurvey;
    private ProgressBar pbLoadSurvey;

    private SharedPreferences sharedPref;
    private CrewFunctions crewFunctions;

/**
 * True from disableControl until enableControl; the end-job click handler returns early while it
 * is set.
 */
private boolean inSync = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish_crew_job);

        tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);

        ActionBar actionbar = getSupportActionBar();
        Objects.requireNonNull(actionbar);
        actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

        tb.setBackgroundColor(getResources().getColor(R.color.CrewColorPrimary));
        int titleId = getResources().getIdentifier("action_bar_title", "id", getPackageName());
        title = findViewById(titleId);
        title.setText("MOVE DETAILS");

        final Drawable upArrow = ContextCompat.getDrawable(FinishCrewJobActivity.this, R.drawable.ic_back_menu);

        tb.setTitle("");
        tb.setNavigationIcon(upArrow);
        setSupportActionBar(tb);


        // The end-job button is this layout rather than a Button. disableControl does not disable
        // it, so the inSync check is what stops repeated submissions.
        clEndJob = findViewById(R.id.btnSaveJobCrew);

        txtJobNameDetail =  findViewById(R.id.txtJobNameDetail);
        txtPhoneDetail =  findViewById(R.id.txtPhoneDetail);
        txtAddressDetail =  findViewById(R.id.txtAddressDetail);
        txtJobServices =  findViewById(R.id.txtJobServices);
        imgPhoneCrew =  findViewById(R.id.imgPhoneCrew);
        vSeparatorItem = findViewById(R.id.vSeparatorItem);
        vSeparatorItem2 = findViewById(R.id.vSeparatorItem2);
        rlProgressSurvey = (RelativeLayout) findViewById(R.id.rlProgressSurvey);
        pbLoadSurvey = (ProgressBar) findViewById(R.id.pbLoadSurvey);
        txtProgressSurvey = (TextView) findViewById(R.id.txtProgressSurvey);

        crewFunctions = new CrewFunctions(this);
        sharedPref = getApplicationContext().getSharedPreferences(getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
        edcid_login = sharedPref.getString("loginEDCID", "");

        clEndJob.setOnClickListener(s ->{
            if (inSync) return;
            // Each tap creates a fresh AsyncTask, since an AsyncTask instance can only be executed
            // once.
            new SendFinish().execute();
        });

        imgPhoneCrew.setOnClickListener(s ->{
            invokeCallPhone(phone);
        });

        // The LoadDetail constructor runs here on the UI thread, so the extras are copied into
        // fields before execute starts the background phone lookup.
        new LoadDetail().execute();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // Hands the launching intent back unchanged as the result, with RESULT_OK.
            Intent ret = getIntent();
            setResult(RESULT_OK,ret);
            finish();
        }


        return super.onOptionsItemSelected(item);
    }

    /**
     * Starts a direct call through ACTION_CALL, which needs the CALL_PHONE permission. On API 23
     * and later the permission is requested when missing. requestPermissions returns before the
     * user answers, so the check that follows fails on that tap and no call starts; a later tap
     * after granting does dial. Below API 23 the permission is granted at install, so the call
     * starts at once.
     */
    private void invokeCallPhone(String phone) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 0);
            }
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {

                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:"+ phone));
                callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(callIntent);


            }
        }
        else{
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:"+ phone));
            callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(callIntent);

        }

    }

    /**
     * Reverses disableControl: restores full opacity, enables the detail views, clears inSync and
     * hides the progress views.
     */
    public void enableControl(){
        txtJobNameDetail.setAlpha(1f);
        txtPhoneDetail.setAlpha(1f);
        txtAddressDetail.setAlpha(1f);
        txtJobServices.setAlpha(1f);
        imgPhoneCrew.setAlpha(1f);
        vSeparatorItem.setAlpha(1f);
        vSeparatorItem2.setAlpha(1f);

        txtJobNameDetail.setEnabled(true);
        txtPhoneDetail.setEnabled(true);
        txtAddressDetail.setEnabled(true);
        txtJobServices.setEnabled(true);
        imgPhoneCrew.setEnabled(true);
        vSeparatorItem.setEnabled(true);
        vSeparatorItem2.setEnabled(true);

        inSync = false;

        txtProgressSurvey.setVisibility(View.GONE);
        rlProgressSurvey.setVisibility(View.GONE);
        pbLoadSurvey.setVisibility(View.GONE);
    }

    /**
     * Dims the detail views to 10% opacity and disables them. It also sets inSync and shows the
     * progress overlay with a waiting message. It touches views, so it must run on the UI thread,
     * as onPreExecute does.
     */
    public void disableControl(){
        txtJobNameDetail.setAlpha(0.1f);
        txtPhoneDetail.setAlpha(0.1f);
        txtAddressDetail.setAlpha(0.1f);
        txtJobServices.setAlpha(0.1f);
        imgPhoneCrew.setAlpha(0.1f);
        vSeparatorItem.setAlpha(0.1f);
        vSeparatorItem2.setAlpha(0.1f);

        txtJobNameDetail.setEnabled(false);
        txtPhoneDetail.setEnabled(false);
        txtAddressDetail.setEnabled(false);
        txtJobServices.setEnabled(false);
        imgPhoneCrew.setEnabled(false);
        vSeparatorItem.setEnabled(false);
        vSeparatorItem2.setEnabled(false);

        inSync = true;

        txtProgressSurvey.setVisibility(View.VISIBLE);
        txtProgressSurvey.setText("Wait a moment please");
        rlProgressSurvey.setVisibility(View.VISIBLE);
        pbLoadSurvey.setVisibility(View.VISIBLE);
    }

    private class SendFinish extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the UI thread before doInBackground, so inSync is already set
            // when the post begins.
            disableControl();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // A blocking network call, kept off the UI thread; nothing it returns is read.
            RestfulClientCrew.postCompletedJob(FinishCrewJobActivity.this, serviceId);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            enableControl();

            // Runs after the post returns, without checking its outcome. It marks the local record
            // for this move and service as completed, using operation code 3 of
            // crudCrewMoveServices.
            CrewServiceData dat = new CrewServiceData();
            dat.setMoveId(moveId);
            dat.setId(serviceId);
            dat.setCompleted(true);
            crewFunctions.crudCrewMoveServices(edcid_login, dat, 3);

            Intent callBackIntent = new Intent(FinishCrewJobActivity.this, CrewHomeActivity.class);
            // With CLEAR_TOP, if CrewHomeActivity is already in the task, every activity above it,
            // this one included, is finished and that instance comes to the front.
            callBackIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(callBackIntent);
        }
    }

    private class LoadDetail extends AsyncTask<Void, Void, Void> {


        public LoadDetail(){

                // Missing keys fall back to "". A null bundle leaves every field at its initial
                // value.
                Bundle data = getIntent().getExtras();

                if(data != null) {
                    moveId = data.getString("moveId", "");
                    name = data.getString("name", "");
                    address = data.getString("address", "");
                    address2 = data.getString("address2", "");
                    services = data.getString("services", "");
                    serviceId = data.getString("serviceId", "");
                }

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... voids) {

                // Runs off the UI thread and relies on moveId having been set by the constructor.
                phone= crewFunctions.getPhoneNumber(edcid_login, moveId);


            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            txtJobNameDetail.setText(name);
            // The two address lines are joined by a newline; the second line is empty when
            // address2 was missing.
            txtAddressDetail.setText(address+"\n"+address2);
            txtJobServices.setText(services);
            txtPhoneDetail.setText(phone);
        }
    }
}
