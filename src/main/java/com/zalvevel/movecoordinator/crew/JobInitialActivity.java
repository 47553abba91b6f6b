/*
 * Shows a move service's details before work begins and starts the job. onCreate wires the toolbar
 * and views and reads the login id from shared preferences. LoadDetail copies the launch extras
 * into fields in its constructor, fetches the phone number in the background and then fills the
 * text views. The start button records the start locally through CrewFunctions, closes this screen
 * and opens CrewJobDetailActivity with the same details. The phone icon places a direct call to
 * the loaded number.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.utilities.crew_functions.CrewFunctions;

import java.util.Objects;

public class JobInitialActivity extends AppCompatActivity {

    private Toolbar tb;
    private TextView title;

    private ConstraintLayout clStartJob;

    private TextView txtJobNameDetail;
    private TextView txtAddressDetail;
    private TextView txtJobServices;
    private TextView txtPhoneDetail;
    private ImageView imgPhoneCrew;

    private String edcid_login;

    /**
     * Has no initializer, so it stays null when the activity is started without extras; the other
     * strings default to "".
     */
    private String moveId;
    private String name = "";
    /**
     * Stays "" until LoadDetail's background lookup finishes.
     */
    private String phone = "";
    private String address = "";
    private String address2 = "";
    private String services = "";
    private String serviceId = "";

    private SharedPreferences sharedPref;
    private CrewFunctions crewFunctions;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_initial);

        tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);

        ActionBar actionbar = getSupportActionBar();
        Objects.requireNonNull(actionbar);
        actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

        tb.setBackgroundColor(getResources().getColor(R.color.CrewColorPrimary));
        int titleId = getResources().getIdentifier("action_bar_title", "id", getPackageName());
        title = findViewById(titleId);
        title.setText("MOVE DETAILS");

        final Drawable upArrow = ContextCompat.getDrawable(JobInitialActivity.this, R.drawable.ic_back_menu);

        tb.setTitle("");
        tb.setNavigationIcon(upArrow);
        setSupportActionBar(tb);

        clStartJob = findViewById(R.id.btnStartJobCrew);

        txtJobNameDetail =  findViewById(R.id.txtJobNameDetail);
        txtPhoneDetail =  findViewById(R.id.txtPhoneDetail);
        txtAddressDetail =  findViewById(R.id.txtAddressDetail);
        txtJobServices =  findViewById(R.id.txtJobServices);
        imgPhoneCrew =  findViewById(R.id.imgPhoneCrew);


        crewFunctions = new CrewFunctions(this);
        sharedPref = getApplicationContext().getSharedPreferences(getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
        edcid_login = sharedPref.getString("loginEDCID", "");

        // Runs synchronously on the UI thread. It records startJob for this move and service with
        // operation code 4 before leaving the screen.
        clStartJob.setOnClickListener(s ->{

            CrewServiceData dat = new CrewServiceData();
            dat.setMoveId(moveId);
            dat.setId(serviceId);
            dat.setStartJob(true);
            crewFunctions.crudCrewMoveServices(edcid_login, dat, 4);

            //start new
            Intent newJobDetail = new Intent(JobInitialActivity.this, CrewJobDetailActivity.class);
            newJobDetail.putExtra("name", name);
            newJobDetail.putExtra("address", address);
            newJobDetail.putExtra("address2", address2);
            newJobDetail.putExtra("services", services);
            // Passes whatever phone holds at tap time; this is "" if LoadDetail has not finished
            // yet.
            newJobDetail.putExtra("phone", phone);
            newJobDetail.putExtra("moveId", moveId);
            newJobDetail.putExtra("serviceId", serviceId);
            // Finishing first removes this screen from the back stack, so Back from the detail
            // screen skips it. startActivity still works afterwards because finish only schedules
            // destruction.
            finish();
            startActivity(newJobDetail);

        });

        imgPhoneCrew.setOnClickListener(s ->{
            invokeCallPhone(phone);
        });

        // The constructor copies the extras here on the UI thread, before the background lookup
        // starts.
        new LoadDetail().execute();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // Returns the launching intent unchanged as the result, with RESULT_OK.
            Intent ret = getIntent();
            setResult(RESULT_OK,ret);
            finish();
        }


        return super.onOptionsItemSelected(item);
    }

    /**
     * Places a direct call that needs CALL_PHONE. On API 23 and later, a missing permission is
     * requested, but the answer arrives after this method returns, so that tap places no call.
     * Older versions grant the permission at install and dial straight away.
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

    private class LoadDetail extends AsyncTask<Void, Void, Void> {


        public LoadDetail(){

            // Missing keys become "". With no extras at all the fields keep their initial values.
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

                // Runs on a background thread; onPostExecute then reads the result on the UI
                // thread.
                phone= crewFunctions.getPhoneNumber(edcid_login, moveId);


            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            txtJobNameDetail.setText(name);
            // Address lines are joined with a newline, so a missing address2 leaves an empty
            // second line.
            txtAddressDetail.setText(address+"\n"+address2);
            txtJobServices.setText(services);
            txtPhoneDetail.setText(phone);
        }
    }
}
