/*
 * Shows one move's detail screen for the crew. The launching Intent supplies the move's ids, name,
 * addresses, phone, services and completion state, which init copies into fields and then writes
 * into the text views. Four option panels and a finish button each open another crew screen and
 * forward the move and service ids taken from those extras, so every later screen depends on what
 * is read here. The completed flag decides whether the finish button or the completed marker is
 * visible, and the phone icon starts a direct call to the stored number.
 */
package com.zalvevel.movecoordinator.crew;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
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

public class CrewJobDetailActivity extends AppCompatActivity {

    //Variable Declarations
    private Toolbar tb;
    private TextView title;

    private ConstraintLayout clContractOption, clAmendmentsOption, clCrewOption, clPunchCardOption, btnFinishJobCrew;
    private ImageView imgPhoneCrew, imgCompletedJob;

    private SharedPreferences sharedPref;
    private CrewFunctions crewFunctions;

    /**
     * The empty-string defaults keep the text views and forwarded extras non-null when the Intent
     * has no extras; moveId has no default and stays null in that case.
     */
    private String name = "", phone = "", address = "", address2 = "", services = "", moveId, serviceId = "";
    private String edcid_login;
    private boolean isCompleted;
    private TextView txtJobNameDetail;
    private TextView txtPhoneDetail, txtAddressDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crew_job_detail);

        tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.CrewColorPrimary));
        // Looks up the title view by resource name at run time, so a layout without
        // action_bar_title leaves title null and the next line throws.
        title = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        title.setText("MOVE DETAILS");
        Drawable backgroundDrawable = ContextCompat.getDrawable(this, R.drawable.ic_back_menu);
        tb.setTitle("");
        tb.setNavigationIcon(backgroundDrawable);
        setSupportActionBar(tb);

        // Reads the login id from the app's private preferences file, getting an empty string when
        // the key is absent.
        sharedPref = getApplicationContext().getSharedPreferences(getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
        edcid_login = sharedPref.getString("loginEDCID", "");

        clContractOption = findViewById(R.id.clContractOption);
        clAmendmentsOption = findViewById(R.id.clAmendmentsOption);
        clCrewOption = findViewById(R.id.clCrewOption);
        clPunchCardOption = findViewById(R.id.clPunchCardOption);
        btnFinishJobCrew = findViewById(R.id.btnFinishJobCrew);
        imgPhoneCrew = findViewById(R.id.imgPhoneCrew);

        txtJobNameDetail = findViewById(R.id.txtJobNameDetail);
        txtPhoneDetail = findViewById(R.id.txtPhoneDetail);
        txtAddressDetail = findViewById(R.id.txtAddressDetail);
        imgCompletedJob = findViewById(R.id.imgCompletedJob);

        // init must run after all the findViewById calls above, because it attaches listeners to
        // these views and writes into them.
        init();
    }

    private void init() {
        Bundle extras = getIntent().getExtras();
        // Without extras, every field keeps its initial value, so the screen shows empty text and
        // isCompleted stays false.
        if (extras != null) {
            moveId = extras.getString("moveId", "");
            name = extras.getString("name", "");
            address = extras.getString("address", "");
            address2 = extras.getString("address2", "");
            services = extras.getString("services", "");
            phone = extras.getString("phone", "");
            serviceId = extras.getString("serviceId", "");
            isCompleted = extras.getBoolean("isCompleted", false);
        }

        // Each listener reads moveId, serviceId and isCompleted at click time, so it forwards
        // whatever init stored. The finish button below omits isCompleted but adds the display
        // fields.
        clContractOption.setOnClickListener(v -> {
            Intent intent = new Intent(this, PaperworkActivity.class);
            intent.putExtra("moveId", moveId);
            intent.putExtra("serviceId", serviceId);
            intent.putExtra("isCompleted", isCompleted);
            startActivity(intent);
        });
        clAmendmentsOption.setOnClickListener(v -> {
            Intent intent = new Intent(this, CrewNotesVideosActivity.class);
            intent.putExtra("moveId", moveId);
            intent.putExtra("isCompleted", isCompleted);
            startActivity(intent);
        });
        clCrewOption.setOnClickListener(v -> {
            Intent intent = new Intent(this, CrewListActivity.class);
            intent.putExtra("moveId", moveId);
            intent.putExtra("serviceId", serviceId);
            intent.putExtra("isCompleted", isCompleted);
            startActivity(intent);
        });
        clPunchCardOption.setOnClickListener(v -> {
            Intent intent = new Intent(this, ClockInActivity.class);
            intent.putExtra("moveId", moveId);
            intent.putExtra("serviceId", serviceId);
            intent.putExtra("isCompleted", isCompleted);
            startActivity(intent);
        });
        btnFinishJobCrew.setOnClickListener(v -> {
            Intent intent = new Intent(this, FinishCrewJobActivity.class);
            intent.putExtra("moveId", moveId);
            intent.putExtra("serviceId", serviceId);
            intent.putExtra("name", name);
            intent.putExtra("address", address);
            intent.putExtra("address2", address2);
            intent.putExtra("services", services);
            startActivity(intent);
        });
        imgPhoneCrew.setOnClickListener(v -> invokeCallPhone(phone));

        // For example, isCompleted true hides the finish button and shows imgCompletedJob.
        // INVISIBLE keeps both views' space in the layout, so nothing shifts.
        if (!isCompleted) {
            btnFinishJobCrew.setVisibility(View.VISIBLE);
            imgCompletedJob.setVisibility(View.INVISIBLE);
        } else {
            btnFinishJobCrew.setVisibility(View.INVISIBLE);
            imgCompletedJob.setVisibility(View.VISIBLE);
        }

        txtJobNameDetail.setText(name);
        // Joins the two address lines with a newline, so an empty address2 still leaves a trailing
        // line break.
        String address_ = address + "\n" + address2;
        txtAddressDetail.setText(address_);
        txtPhoneDetail.setText(phone);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's navigation icon arrives as android.R.id.home; the activity returns
        // RESULT_OK with its own launching Intent before closing.
        if (id == android.R.id.home) {
            setResult(RESULT_OK, getIntent());
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void invokeCallPhone(String phone) {
        // Below API 23, CALL_PHONE is granted at install, so the call starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // requestPermissions returns before the user answers, so on a first tap the check
                // below still fails and no call is placed; a later tap, once permission is
                // granted, starts the call.
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 0);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_CALL);
                // For example, phone "5551234" becomes the URI tel:5551234, and an empty phone
                // yields just tel:.
                intent.setData(Uri.parse("tel:" + phone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + phone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }
}
