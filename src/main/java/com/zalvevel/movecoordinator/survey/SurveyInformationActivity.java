/*
 * Shows one survey job read from the local database by its edcid and routes the user to the other
 * survey screens. onCreate binds the views and listeners using the launching intent's extras.
 * loadJob then fills every field from the job row, replacing the name and status taken from the
 * extras. Each outgoing intent is built by screen, which carries name and edcid. Edit and
 * reschedule are started for a result, and a RESULT_OK from either rereads the row. Leaving for
 * the jobs list or another survey screen finishes this activity, and the navigation dialog is kept
 * in a field so onDestroy can dismiss it.
 */
package com.zalvevel.movecoordinator.survey;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.utilities.ActivityAnimator;
import com.zalvevel.movecoordinator.utilities.Util;

import java.util.Objects;

/**
 * Information of one survey job (addresses, appointment, miles, source, note and contact). From
 * here the job is edited, its appointment rescheduled, and the survey screens are opened.
 */
public class SurveyInformationActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Request codes that onActivityResult matches to decide whether the job must be reread; both
     * lead to the same reload.
     */
    private static final int REQUEST_EDIT = 100;
    private static final int REQUEST_RESCHEDULE = 200;
    private Toolbar tb;
    private TextView tv;
    private TextView txtFromInformation, txtToInformation, txtDateInformation, txtJobInfoMiles, txtJobInfoSource,
            txtJobInfoNote, txtphoneInte, txtnphoneInte, txtemailInte, txtRescheduleInfo;
    /**
     * name and edcid are passed on to every screen opened from here, while status goes only to the
     * reschedule screen. All three start from the intent extras, and loadJob overwrites name and
     * status from the database.
     */
    private String name, edcid, status;
    private MoveDBHelper dbHelper;
    /**
     * Held in a field so the dialog can be closed from its own button listeners and from
     * onDestroy.
     */
    private AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_information);

        tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        // requireNonNull makes a missing action bar fail here rather than at the calls that
        // follow.
        ActionBar bar = Objects.requireNonNull(getSupportActionBar());
        bar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.SurveyColorPrimary));
        // The title view is looked up by resource name at run time, so the inflated layout must
        // contain a view with the id action_bar_title.
        tv = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            name = extras.getString("name", "");
            edcid = extras.getString("edcid", "");
            // status defaults to scheduled when its extra is absent; with no extras at all, all
            // three stay null until loadJob runs.
            status = extras.getString("status", "scheduled");
        }
        // The title shows the passed name at once; loadJob replaces it with the stored name.
        tv.setText(name);
        Drawable back = ContextCompat.getDrawable(this, R.drawable.ic_icon_backarrow);
        tb.setTitle("");
        tb.setNavigationIcon(back);
        setSupportActionBar(tb);

        dbHelper = new MoveDBHelper(getApplicationContext());

        txtFromInformation = findViewById(R.id.txtFromInformation);
        txtToInformation = findViewById(R.id.txtToInformation);
        txtDateInformation = findViewById(R.id.txtDateInformation);
        txtJobInfoMiles = findViewById(R.id.txtJobInfo_Miles);
        txtJobInfoSource = findViewById(R.id.txtJobInfo_Source);
        txtJobInfoNote = findViewById(R.id.txtJobInfo_Note);
        txtphoneInte = findViewById(R.id.txtphoneInte);
        txtnphoneInte = findViewById(R.id.txtnphoneInte);
        txtemailInte = findViewById(R.id.txtemailInte);
        txtRescheduleInfo = findViewById(R.id.txtRescheduleInfo);

        txtRescheduleInfo.setOnClickListener(this);
        findViewById(R.id.imgCalendarJobInfo).setOnClickListener(this);
        findViewById(R.id.btn_back_toJobs).setOnClickListener(this);
        findViewById(R.id.btn_job_details).setOnClickListener(this);
        findViewById(R.id.btn_job_information).setOnClickListener(this);

        // Must run after the views are bound, because loadJob writes into them.
        loadJob();
    }

    /**
     * Returns the trimmed text of a column, or an empty string when the cursor lacks the column or
     * the value is SQL NULL, so callers can compare with "" and concatenate without null checks.
     */
    private static String value(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        String value = index < 0 ? null : cursor.getString(index);
        return value == null ? "" : value.trim();
    }

    /**
     * The street, then city, state and zip. A job made on this device (MoveDBHelper.insertJob) holds
     * the whole line in pickUpAddress / deliveryAddress, edited and downloaded jobs the street alone.
     */
    private static String address(Cursor job, String side) {
        // Example: pickUpAddress "12 Oak St Austin, TX 78701" with city Austin, state TX and zip
        // 78701 gives the place "Austin, TX 78701". The street ends with it, so the tail is cut
        // and trimmed to "12 Oak St", and the place appears only once.
        String street = value(job, side + "Address");
        String place = value(job, side + "City") + ", " + value(job, side + "State") + " " + value(job, side + "ZipCode");
        // A street stored on its own does not end with place and is kept whole.
        if (street.endsWith(place)) {
            street = street.substring(0, street.length() - place.length()).trim();
        }
        return street + "\n" + place;
    }

    private void loadJob() {
        Cursor job = dbHelper.getJobForEDCID(edcid);
        // With no cursor, the views keep whatever they showed before, so a failed reload clears
        // nothing.
        if (job == null) {
            return;
        }
        try {
            // Only the first matching row is read; if there is none, the views are left unchanged.
            if (job.moveToNext()) {
                name = value(job, "name");
                tv.setText(name);
                txtFromInformation.setText(address(job, "pickUp"));
                txtToInformation.setText(address(job, "delivery"));
                String scheduled = value(job, "scheduledDate");
                // An empty scheduledDate counts as unscheduled, and the link then reads Schedule,
                // so the same reschedule screen also sets the first appointment.
                txtDateInformation.setText(scheduled.equals("") ? "Unscheduled" : Util.convertDate(scheduled));
                txtRescheduleInfo.setText(scheduled.equals("") ? "Schedule" : "Reschedule");
                txtJobInfoMiles.setText(value(job, "miles") + " miles");
                txtJobInfoSource.setText(value(job, "source"));
                txtJobInfoNote.setText(value(job, "note"));
                txtphoneInte.setText(value(job, "phone"));
                txtnphoneInte.setText(value(job, "cellphone"));
                txtemailInte.setText(value(job, "mail"));
                // The stored status replaces the one from the extras and is what the reschedule
                // screen receives next time.
                status = value(job, "status");
            }
        } finally {
            // finally closes the cursor even if a view update throws.
            job.close();
        }
    }

    /**
     * Every screen opened from here gets the job's current name and edcid under the same keys this
     * activity reads.
     */
    private Intent screen(Class<?> activity) {
        Intent intent = new Intent(SurveyInformationActivity.this, activity);
        intent.putExtra("name", name);
        intent.putExtra("edcid", edcid);
        return intent;
    }

    private void backToJobs() {
        Intent jobsIntent = new Intent(this, SurveyActivity.class);
        // CLEAR_TOP returns to an existing jobs list and removes the activities above it, instead
        // of stacking a new list on top.
        jobsIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        jobsIntent.putExtra("mainmenu", false);
        startActivity(jobsIntent);
        finish();
        new ActivityAnimator().PullLeftPushRight(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtRescheduleInfo:
            case R.id.imgCalendarJobInfo:
                // The text link and the calendar icon both open the reschedule screen, whose
                // result comes back to onActivityResult.
                Intent reschedule = screen(RescheduledActivity.class);
                reschedule.putExtra("status", status);
                startActivityForResult(reschedule, REQUEST_RESCHEDULE);
                break;
            case R.id.btn_back_toJobs:
                backToJobs();
                break;
            case R.id.btn_job_details:
                startActivity(screen(JobDetailsActivity.class));
                // This screen finishes when moving forward, so survey screens do not pile up on
                // the back stack.
                finish();
                new ActivityAnimator().PullRightPushLeft(this);
                break;
            case R.id.btn_job_information:
                showNavigation();
                break;
        }
    }

    /**
     * The survey screens' navigation dialog; this screen's entry is shown selected and disabled.
     */
    private void showNavigation() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so neither a touch outside nor the back key closes it; only the back
        // arrow or a choice does.
        builder.setCancelable(false);
        View menu = LayoutInflater.from(this).inflate(R.layout.navigation_menu_jobs, null);
        builder.setView(menu);
        alertDialog = builder.create();

        Button menu_information = menu.findViewById(R.id.btn_menu_information);
        menu_information.setBackgroundResource(R.drawable.button_menu_navigation_selected);
        // Disabling this screen's own entry keeps it from reopening itself.
        menu_information.setEnabled(false);

        menu.findViewById(R.id.btn_menu_jobs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                backToJobs();
            }
        });
        // buttons and screens are parallel arrays: the button at index i opens the screen at index
        // i, so both must keep the same length and order.
        int[] buttons = {R.id.btn_menu_detail, R.id.btn_menu_access_info, R.id.btn_menu_others, R.id.btn_menu_notes,
                R.id.btn_menu_additional, R.id.btn_menu_density, R.id.btn_menu_finish};
        final Class<?>[] screens = {JobDetailsActivity.class, AccessInfoActivity.class, OthersActivity.class,
                SurveyNotesActivity.class, AdditionalActivity.class, DensityActivity.class, FinishActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // Copied into a final local on each pass, so every listener keeps its own target.
            final Class<?> target = screens[i];
            menu.findViewById(buttons[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(screen(target));
                    // The dialog is dismissed before the activity finishes.
                    alertDialog.dismiss();
                    finish();
                }
            });
        }
        ImageView backarrow = menu.findViewById(R.id.img_back_arrow);
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_survey_information, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's navigation arrow goes to the jobs list, like the back button.
            case android.R.id.home:
                backToJobs();
                break;
            case R.id.m_edit_job:
                Intent edit = screen(NewJobActivity.class);
                edit.putExtra("action", "edit");
                // Started for a result so that a saved edit triggers a reload here.
                startActivityForResult(edit, REQUEST_EDIT);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other outcome, such as a cancel, leaves the shown data as it is.
        if ((requestCode == REQUEST_EDIT || requestCode == REQUEST_RESCHEDULE) && resultCode == Activity.RESULT_OK) {
            loadJob();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a navigation dialog that is still open when the activity is destroyed.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }
}
