/*
 * Shows the finished-survey screen for one job and sends the user on to its reports, an edit of
 * the survey, the job's documents, or an email or phone call to the job's contact. onCreate reads
 * the job id and name from the intent, the logged-in user's id from shared preferences, and the
 * contact email and phone from the job's row; the click and menu handlers later use these fields.
 * Both report images look up the user's report formats and pass the matching one to a viewer
 * screen. Calls need CALL_PHONE, so invokeCallPhone and onRequestPermissionsResult share the
 * dialing step.
 */
package com.zalvevel.movecoordinator.survey;

import android.Manifest;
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
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.document_template.DocumentTemplateActivity;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.utilities.ActivityAnimator;

import java.util.Objects;

public class FinishSurveyCompletedActivity extends AppCompatActivity implements View.OnClickListener{

    private final String TAG = "FinishSCActivity";

    private Toolbar tb;
    private ImageView imgCSReport;
    private ImageView imgReport;
    /**
     * Job id from the launching intent's extras; it keys the job lookup, both report intents, the
     * documents intent and the status update in editJob.
     */
    private String edcid;
    private String name;
    private String token;
    /**
     * Logged-in user's id from shared preferences, empty when unset; it selects the report formats
     * and is the first argument of every insertFrom call.
     */
    private String edcid_login;
    /**
     * Both set from the job row in onCreate; they stay null when no row matches edcid and are then
     * used as they are in the email and tel: intents.
     */
    private String jemail;
    private String jphone;
    /**
     * Request code sent with the CALL_PHONE request and matched in onRequestPermissionsResult to
     * resume the call.
     */
    private int TAKE_CALL_CODE = 0;

    private MoveDBHelper dbHelper;
    private SharedPreferences sharedPref;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish_survey_completed);
        //Toolbar
        tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        ActionBar actionBar = Objects.requireNonNull(getSupportActionBar());
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.SurveyColorPrimary));
        // Lifts every StrictMode thread check for this thread, so disk or network work on the main
        // thread, such as the database reads below, is not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        dbHelper = new MoveDBHelper(getApplicationContext());
        sharedPref = getApplicationContext().getSharedPreferences(getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);

        // The title view is found by resource name in the custom action bar layout, because
        // DISPLAY_SHOW_CUSTOM hides the standard toolbar title.
        TextView title = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        Bundle extrasSC = getIntent().getExtras();
        if (extrasSC != null) {
            name = extrasSC.getString("name", "");
            edcid = extrasSC.getString("edcid", "");
        }

        edcid_login = sharedPref.getString("loginEDCID", "");
        title.setText(name);
        Drawable icon = ContextCompat.getDrawable(this, R.drawable.ic_icon_backarrow);
        tb.setTitle("");
        tb.setNavigationIcon(icon);
        setSupportActionBar(tb);

        // Only the first matching job row is read; when the cursor is null or empty, jemail and
        // jphone keep their null values.
        Cursor getJobs = dbHelper.getJobForEDCID(edcid);
        try {
            if (getJobs != null && getJobs.moveToNext()) {
                jemail = getJobs.getString(getJobs.getColumnIndex("mail"));
                jphone = getJobs.getString(getJobs.getColumnIndex("phone"));
                getJobs.close();
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (getJobs != null) {
                getJobs.close();
            }
        }

        imgCSReport = findViewById(R.id.imgCubeSheetReportSC);
        imgReport = findViewById(R.id.imgSummaryReportSC);

        imgCSReport.setOnClickListener(this);
        imgReport.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgCubeSheetReportSC:
                String cube = "";
                String reportCube;
                String widthCube;
                String heigthCube;
                // Scans every report row for this user and keeps the reportFormat of the last row
                // whose reportType is "cube"; e.g. rows summary, cube(A), cube(B) give B, and no
                // cube row leaves the empty string.
                Cursor getQueryCube = dbHelper.getReports(edcid_login);
                if (getQueryCube != null && getQueryCube.getCount() > 0){
                    while (getQueryCube.moveToNext()){
                        reportCube =  getQueryCube.getString(getQueryCube.getColumnIndex("reportType"));
                        widthCube  =  getQueryCube.getString(getQueryCube.getColumnIndex("width"));
                        heigthCube =  getQueryCube.getString(getQueryCube.getColumnIndex("heigth"));
                        if (reportCube.equals("cube"))
                            cube = getQueryCube.getString(getQueryCube.getColumnIndex("reportFormat"));
                    }
                }
                if (getQueryCube != null) {
                    getQueryCube.close();
                }

                // The viewer receives the format string even when it is empty; showSign "false" is
                // passed as text, not as a boolean.
                Intent intentCube = new Intent(this, ViewCubeReport.class);
                intentCube.putExtra("name", name);
                intentCube.putExtra("edcid", edcid);
                intentCube.putExtra("report", cube);
                intentCube.putExtra("showSign","false");
                startActivity(intentCube);
                break;
            case R.id.imgSummaryReportSC:
                String summary = "";
                String reportSummary;
                String widthSummary;
                String heigthSummary;
                // Same scan as the cube case, but it keeps the last row whose reportType is
                // "summary".
                Cursor getQuerySummary = dbHelper.getReports(edcid_login);
                if (getQuerySummary != null && getQuerySummary.getCount() > 0){
                    while (getQuerySummary.moveToNext()){
                        reportSummary =  getQuerySummary.getString(getQuerySummary.getColumnIndex("reportType"));
                        widthSummary  =  getQuerySummary.getString(getQuerySummary.getColumnIndex("width"));
                        heigthSummary =  getQuerySummary.getString(getQuerySummary.getColumnIndex("heigth"));
                        if (reportSummary.equals("summary")) {
                            summary = getQuerySummary.getString(getQuerySummary.getColumnIndex("reportFormat"));
                        }
                    }
                }
                if (getQuerySummary != null) {
                    getQuerySummary.close();
                }
                Intent intentSummary = new Intent(this, SummaryReportActivity.class);
                intentSummary.putExtra("name", name);
                intentSummary.putExtra("edcid", edcid);
                intentSummary.putExtra("report", summary);
                startActivity(intentSummary);
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Devices with telephony and GSM or CDMA support get the menu with calling; all others get
        // the email-only menu.
        if (checkingForTelephonyHardware()) {
            getMenuInflater().inflate(R.menu.menu_estimated, menu);
        } else {
            getMenuInflater().inflate(R.menu.menu_estimated_only_email,menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch(menuItem.getItemId())
        {
            case android.R.id.home:
                // CLEAR_TOP brings back an existing SurveyActivity and drops the screens above it;
                // mainmenu false is passed to it, then this screen finishes and plays the slide
                // animation.
                Intent i = new Intent(this, SurveyActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("mainmenu", false);
                startActivity(i);
                finish();
                new ActivityAnimator().PullRightPushLeft(this);
                break;
            case R.id.edit_estimated:
                editJob();
                break;
            case R.id.email_contact:
                invokeEmail(jemail);
                break;
            case R.id.submenu_call:
                invokeCallPhone();
                break;
            case R.id.submenu_e_mail:
                invokeEmail(jemail);
                break;
            case R.id.documents:
                Intent toDocTem = new Intent(this, DocumentTemplateActivity.class);
                toDocTem.putExtra("from","survey");
                toDocTem.putExtra("edcid", edcid);
                toDocTem.putExtra("name", name);
                // Opened for a result with request code 200, and tagged with from "survey" plus
                // the job id and name.
                startActivityForResult(toDocTem, 200);
                break;
            default: break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    private void invokeCallPhone(){
        // From Android M on, CALL_PHONE is granted at run time: if it is missing, a request is
        // started and the call waits for onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, TAKE_CALL_CODE);
            }
            // Checked again because requestPermissions only starts the request; this branch dials
            // at once only when the permission was already held.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + jphone));
                callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(callIntent);
            }
        } else {
            // Below M the permission is granted at install time, so the call is placed directly.
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:" + jphone));
            callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(callIntent);
        }

    }

    private void invokeEmail(String to){
        Intent email = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type restricts the chooser to apps that handle email; EXTRA_EMAIL
        // needs an array, even for one address.
        email.setType("message/rfc822");
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
        try {
            startActivity(Intent.createChooser(email, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "Error Email", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResult){
        // Only the call request is handled: on grant the same tel: intent is built and started,
        // and on denial or an empty result an error toast is shown.
        if (requestCode == TAKE_CALL_CODE) {
            if (grantResult.length > 0 && grantResult[0] == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    callIntent.setData(Uri.parse("tel:" + jphone));
                    callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(callIntent);
                }
            } else {
                Toast.makeText(getApplicationContext(), "Error call", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * True when the device has telephony with GSM or CDMA support. Example: TELEPHONY true, GSM
     * false, CDMA true gives true.
     */
    private boolean checkingForTelephonyHardware() {
        PackageManager pm = this.getPackageManager();
        return pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY) &&
                (pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY_GSM) ||
                pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY_CDMA));
    }

    public void editJob() {
        final Intent intent = new Intent(this, SurveyInformationActivity.class);
        // The edit starts only after confirmation; NO just closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure want to edit the survey?");
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // On YES each insertFrom call receives the login id and job id, one per survey
                // section, and all of them run on the UI thread before the status change and
                // navigation.
                dbHelper.insertFromAccessInfo(edcid_login, edcid);
                dbHelper.insertFromOthers(edcid_login, edcid);
                dbHelper.insertFromNotes(edcid_login, edcid);
                dbHelper.insertFromAdditional(edcid_login, edcid);
                dbHelper.insertFromDensity(edcid_login, edcid);
                dbHelper.insertFromPack(edcid_login, edcid);
                dbHelper.insertFromItem(edcid_login, edcid);
                dbHelper.insertFromBulky(edcid_login, edcid);
                dbHelper.insertFromRoomInformation(edcid_login, edcid);
                dbHelper.insertFromDetailsItemPack(edcid_login, edcid);
                dbHelper.insertFromPictureItemPack(edcid_login, edcid);
                dbHelper.insertFromDetailsItem(edcid_login, edcid);
                dbHelper.insertFromPictureItem(edcid_login, edcid);
                dbHelper.insertFromDetailsItemBulky(edcid_login, edcid);
                dbHelper.insertFromPictureItemBulky(edcid_login, edcid);
                // The job is marked scheduled with the YES flag before the information screen
                // opens in edit mode with the same status and id.
                dbHelper.updateFinish(edcid,"scheduled","YES");
                intent.putExtra("name", name);
                intent.putExtra("status", "scheduled");
                intent.putExtra("edcid", edcid);
                intent.putExtra("editSurvey","YES");
                startActivity(intent);
            }
        });
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        final AlertDialog dialog = builder.create();
        // Buttons exist only once the dialog is shown, so their colours are set in the show
        // listener: red for YES, blue for NO.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface arg0) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.RED);
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLUE);
            }
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, SurveyActivity is opened with the same extras and flags
        // as the toolbar home button, and the same animation runs.
        super.onBackPressed(); {
            Intent i = new Intent(this, SurveyActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.putExtra("mainmenu", false);
            startActivity(i);
            finish();
            new ActivityAnimator().PullRightPushLeft(this);
        }
    }
}
