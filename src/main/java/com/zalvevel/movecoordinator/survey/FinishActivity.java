/*
 * Final screen of a survey for one job. onCreate reads the job's name and edcid from the launching
 * intent and the login id from shared preferences, and loads the job's mail and phone. Clicks on
 * buttons, report images and a navigation dialog then move to other survey screens or open the
 * cube and summary report viewers. Finishing goes through a confirmation dialog that opens the
 * cube viewer with signing requested. The options menu depends on the job's "edit" flag and on
 * telephony hardware. Its cancel item runs AsyncEdit, which rebuilds the job's tables from copy
 * tables and marks the job completed.
 */
package com.zalvevel.movecoordinator.survey;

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
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.estimates.FinishEstimateCompletedActivity;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.utilities.ActivityAnimator;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FinishActivity extends AppCompatActivity implements View.OnClickListener {

    private final String TAG = FinishActivity.class.getSimpleName();
    private Button btn_backToDensity, btn_finish_diag, btn_jobs;
    private ImageView imgCSReport, imgReport, imgFinish;
    private WebView webView;

    private com.zalvevel.movecoordinator.model.MoveDBHelper dbHelper;
    private SharedPreferences sharedPref;

    private AlertDialog alertDialog;
    private Toolbar toolbar;

    /**
     * Request code shared by requestPermissions in invokeCallPhone and the match in
     * onRequestPermissionsResult; both sides must use this same value (0) for the call to be
     * placed after a grant.
     */
    private int TAKE_CALL_CODE = 0;

    /**
     * name and edcid come from the intent extras and edcid_login from the "loginEDCID" preference.
     * Without extras all three keep "", so later lookups run with empty ids.
     */
    private String name = "", edcid = "", edcid_login = "";
    /**
     * Filled from the first job row in onCreate; they stay "" when the job has no row or the read
     * fails, and the mail and call actions then use "".
     */
    private String jemail = "", jphone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // requireNonNull throws at once if setSupportActionBar produced no action bar.
        // DISPLAY_SHOW_CUSTOM alone turns on the custom view and clears the other display options
        // such as the default title.
        ActionBar actionBar = Objects.requireNonNull(getSupportActionBar());
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        toolbar.setBackgroundColor(getResources().getColor(R.color.SurveyColorPrimary));
        // Lets the main thread do disk and network work without StrictMode penalties; the database
        // queries in onCreate and onClick run on this thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        dbHelper = new MoveDBHelper(getApplicationContext());
        // Private preference file named by a string resource; only the "loginEDCID" key is read
        // here.
        sharedPref = getApplicationContext().getSharedPreferences(getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);

        // The title view's id is resolved by name at runtime through getIdentifier rather than
        // through a compiled R field.
        TextView title = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            name = extras.getString("name");
            edcid = extras.getString("edcid");
            // The login id is read only inside this branch, so it is tied to the presence of
            // extras, not to the preference alone.
            edcid_login = sharedPref.getString("loginEDCID", "");
        }

        title.setText(name);

        // Only the first matching row is used. An SQLiteException is printed and swallowed, and
        // the finally block closes the cursor on every path.
        Cursor cJob = dbHelper.getJobForEDCID(edcid);
        try {
            if (cJob != null) {
                if (cJob.moveToNext()) {
                    jemail = cJob.getString(cJob.getColumnIndex("mail"));
                    jphone = cJob.getString(cJob.getColumnIndex("phone"));
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (cJob != null) cJob.close();
        }

        btn_backToDensity = findViewById(R.id.btn_back_toDensity);
        btn_finish_diag = findViewById(R.id.btn_finish_diag);
        btn_jobs = findViewById(R.id.btn_jobs);
        imgCSReport = findViewById(R.id.imgCubeSheetReport);
        imgReport = findViewById(R.id.imgSummaryReport);
        imgFinish = findViewById(R.id.imgFinish);

        // The activity itself handles all six views; onClick tells them apart by view id.
        btn_backToDensity.setOnClickListener(this);
        btn_finish_diag.setOnClickListener(this);
        btn_jobs.setOnClickListener(this);
        imgCSReport.setOnClickListener(this);
        imgReport.setOnClickListener(this);
        imgFinish.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_jobs: {
                Intent toJobs = new Intent(this, SurveyActivity.class);
                // CLEAR_TOP removes any activities above an existing SurveyActivity in the task,
                // so the job list comes back instead of a new copy on top. The "mainmenu" false
                // extra goes with it.
                toJobs.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                toJobs.putExtra("mainmenu", false);

                startActivity(toJobs);
                // This screen is finished right after starting the next, and the transition helper
                // is called last, after both.
                finish();
                ActivityAnimator activityAnimator = new ActivityAnimator();
                activityAnimator.PullRightPushLeft(this);
                break;
            }

            case R.id.btn_back_toDensity: {
                // The job's name and edcid travel with the intent so the density screen reopens
                // the same job.
                Intent intent = new Intent(this, DensityActivity.class);
                intent.putExtra("name", name);
                intent.putExtra("edcid", edcid);

                startActivity(intent);
                finish();
                ActivityAnimator activityAnimator = new ActivityAnimator();
                activityAnimator.PullLeftPushRight(this);
                break;
            }

            case R.id.btn_finish_diag:
                // The activity is captured in a final local because inside the anonymous listeners
                // "this" refers to the listener, not the activity.
                final Activity activity1 = this;
                AlertDialog.Builder builder3 = new AlertDialog.Builder(this);
                LayoutInflater inflater = getLayoutInflater();
                // Not cancelable: the back key and taps outside leave the menu open, so only the
                // back arrow or a destination button closes it.
                builder3.setCancelable(false);
                View dialog = inflater.inflate(R.layout.navigation_menu_jobs, null);
                builder3.setView(dialog);

                // Kept in a field so the destination listeners and onDestroy can dismiss it.
                alertDialog = builder3.create();

                ImageView imgBackArrow = dialog.findViewById(R.id.img_back_arrow);
                Button btnMJobs = dialog.findViewById(R.id.btn_menu_jobs);
                Button btnMInformation = dialog.findViewById(R.id.btn_menu_information);
                Button btnMDetail = dialog.findViewById(R.id.btn_menu_detail);
                Button btnMAccessInfo = dialog.findViewById(R.id.btn_menu_access_info);
                Button btnMOthers = dialog.findViewById(R.id.btn_menu_others);
                Button btnMNotes = dialog.findViewById(R.id.btn_menu_notes);
                Button btnMAdditional = dialog.findViewById(R.id.btn_menu_additional);
                Button btnMDensity = dialog.findViewById(R.id.btn_menu_density);
                Button btnMFinishDiag = dialog.findViewById(R.id.btn_menu_finish);

                // The entry for the current screen is shown as selected and disabled, so the menu
                // cannot reopen this screen.
                btnMFinishDiag.setBackgroundResource(R.drawable.button_menu_navigation_selected);
                btnMFinishDiag.setEnabled(false);

                // Unlike the other entries, this one does not dismiss the dialog before finish;
                // onDestroy dismisses the stored dialog instead.
                btnMJobs.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(FinishActivity.this, SurveyActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("mainmenu", false);
                        startActivity(intent);
                        finish();
                        ActivityAnimator activityAnimator = new ActivityAnimator();
                        activityAnimator.PullRightPushLeft(activity1);
                    }
                });

                btnMInformation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(FinishActivity.this, SurveyInformationActivity.class);
                        intent.putExtra("name", name);
                        intent.putExtra("edcid", edcid);
                        // The information screen also gets status "scheduled" and editSurvey "NO",
                        // which the other destinations do not receive.
                        intent.putExtra("status", "scheduled");
                        intent.putExtra("editSurvey", "NO");
                        startActivity(intent);
                        // Dismissed before finish so the dialog window is not left attached to a
                        // finishing activity.
                        alertDialog.dismiss();
                        finish();
                    }
                });

                btnMDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent detailIntent = new Intent(FinishActivity.this, JobDetailsActivity.class);
                        detailIntent.putExtra("name", name);
                        detailIntent.putExtra("edcid", edcid);

                        startActivity(detailIntent);
                        alertDialog.dismiss();
                        finish();
                    }
                });

                btnMAccessInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(FinishActivity.this, AccessInfoActivity.class);
                        intent.putExtra("name", name);
                        intent.putExtra("edcid", edcid);
                        startActivity(intent);
                        alertDialog.dismiss();
                        finish();
                    }
                });

                btnMNotes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(FinishActivity.this, SurveyNotesActivity.class);
                        intent.putExtra("name", name);
                        intent.putExtra("edcid", edcid);
                        startActivity(intent);
                        alertDialog.dismiss();
                        finish();
                    }
                });

                btnMAdditional.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(FinishActivity.this, AdditionalActivity.class);
                        intent.putExtra("name", name);
                        intent.putExtra("edcid", edcid);
                        startActivity(intent);
                        alertDialog.dismiss();
                        finish();
                    }
                });

                btnMDensity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(FinishActivity.this, DensityActivity.class);
                        intent.putExtra("name", name);
                        intent.putExtra("edcid", edcid);
                        startActivity(intent);
                        alertDialog.dismiss();
                        finish();
                    }
                });

                btnMOthers.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(FinishActivity.this, OthersActivity.class);
                        intent.putExtra("name", name);
                        intent.putExtra("edcid", edcid);
                        startActivity(intent);
                        alertDialog.dismiss();
                        finish();
                    }
                });

                imgBackArrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes the menu only; the user stays on this screen.
                        alertDialog.dismiss();
                    }
                });

                alertDialog.show();
                break;
            case R.id.imgCubeSheetReport: {
                String cube = "";
                // Reports are looked up by the login id, not the job id. When several rows have
                // type "cube", the last one wins because each match overwrites cube. For example,
                // rows summary, cube A, cube B give B. With no match, "" is sent.
                Cursor cursor = dbHelper.getReports(edcid_login);

                if (cursor != null && cursor.getCount() > 0) {

                    while (cursor.moveToNext()) {
                        String typeReport = cursor.getString(cursor.getColumnIndex("reportType"));
                        String width = cursor.getString(cursor.getColumnIndex("width"));
                        String heigth = cursor.getString(cursor.getColumnIndex("heigth"));

                        if (typeReport.equals("cube")) {
                            cube = cursor.getString(cursor.getColumnIndex("reportFormat"));
                        }
                    }
                }
                if (cursor != null) cursor.close();

                Intent cubeIntent = new Intent(this, ViewCubeReport.class);
                cubeIntent.putExtra("name", name);
                cubeIntent.putExtra("edcid", edcid);
                cubeIntent.putExtra("report", cube);
                // The viewer gets showSign as the string "false"; finishTheJob opens the same
                // viewer with "true".
                cubeIntent.putExtra("showSign", "false");
                // This activity is not finished, so back from the viewer returns here.
                startActivity(cubeIntent);
                break;
            }

            case R.id.imgSummaryReport: {
                String summary = "";
                // Same scan as the cube report, but it keeps the last row of type "summary".
                Cursor cursor = dbHelper.getReports(edcid_login);

                if (cursor != null && cursor.getCount() > 0) {

                    while (cursor.moveToNext()) {
                        String typeReport = cursor.getString(cursor.getColumnIndex("reportType"));
                        String width = cursor.getString(cursor.getColumnIndex("width"));
                        String heigth = cursor.getString(cursor.getColumnIndex("heigth"));

                        if (typeReport.equals("summary")) {
                            summary = cursor.getString(cursor.getColumnIndex("reportFormat"));
                        }
                    }
                }
                if (cursor != null) cursor.close();

                Intent summaryIntent = new Intent(this, SummaryReportActivity.class);
                summaryIntent.putExtra("name", name);
                summaryIntent.putExtra("edcid", edcid);
                summaryIntent.putExtra("report", summary);
                startActivity(summaryIntent);
                break;
            }


            case R.id.imgFinish: {
                // This reports cursor is not closed here. It is handed to finishTheJob, whose YES
                // and NO handlers each close it.
                Cursor cursor = dbHelper.getReports(edcid_login);
                String cube = "";
                // edit starts as "NO", so a missing job row or an SQLite error takes the plain
                // finish path.
                String edit = "NO";
                Cursor cJob = dbHelper.getJobForEDCID(edcid);

                try {
                    if (cJob != null) {
                        if (cJob.moveToNext()) {
                            edit = cJob.getString(cJob.getColumnIndex("edit"));
                        }
                    }
                } catch (SQLiteException e) {
                    e.printStackTrace();
                } finally {
                    if (cJob != null) cJob.close();
                }

                // The comparison is exact and case-sensitive: only "YES" selects the edit
                // messages, while "yes" or null-free values like "Y" fall to the finish message.
                if (edit.equals("YES")) {
                    // Trimmed and lowercased first, so " Military Move " matches through contains.
                    // That shipment type adds the warning about a new customer signature.
                    String shipmentType = dbHelper.getShipmentype(edcid_login, edcid).trim().toLowerCase();

                    if ((shipmentType.equals("military")) || (shipmentType.contains("military"))) {
                        // cube goes in as ""; the dialog's YES handler fills it from the cursor.
                        finishTheJob(cursor, cube, "Are you sure wish to proceed with the changes to your survey? You will need to obtain a new signature from customer", true);
                    } else {
                        finishTheJob(cursor, cube, "Are you sure wish to proceed with the changes to your survey?", true);
                    }
                } else {
                    finishTheJob(cursor, cube, "Are you sure you want to finish the job?", false);
                }
                break;
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        String edit = "NO";

        // The edit flag is read again each time the menu is built. It and the telephony check
        // together pick one of four menu resources.
        Cursor c = dbHelper.getJobForEDCID(edcid);
        if (c != null && c.moveToNext()) {
            edit = c.getString(c.getColumnIndex("edit"));
        }
        if (c != null) c.close();

        // A device without GSM or CDMA telephony returns false here and gets the e-mail-only menus.
        boolean hasTelephony = checkingForTelephonyHardware();
        if (hasTelephony) {
            if (edit.equals("YES")) {
                getMenuInflater().inflate(R.menu.menu_job_edit, menu);
            } else {
                getMenuInflater().inflate(R.menu.menu_job, menu);
            }
        } else {
            if (edit.equals("YES")) {
                getMenuInflater().inflate(R.menu.menu_job_edit_only_mail, menu);
            } else {
                getMenuInflater().inflate(R.menu.menu_job_only_email, menu);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // submenu_e_mail and email_contact both open the mail composer addressed to jemail.
            case R.id.submenu_e_mail: {
                invokeEmail(jemail);
                break;
            }

            case R.id.submenu_call: {
                invokeCallPhone();
                break;
            }

            case R.id.ic_icon_cancel: {
                // Cancel runs AsyncEdit, which does its database work off the UI thread and then
                // navigates in onPostExecute.
                AsyncEdit asyncEdit = new AsyncEdit();
                asyncEdit.execute();
                break;
            }

            case R.id.email_contact: {
                invokeEmail(jemail);
                break;
            }
        }
        // Handled items still fall through to the superclass, and its result is returned.
        return super.onOptionsItemSelected(item);
    }

    private void invokeCallPhone() {
        // Runtime permission checks apply only from API 23; below that CALL_PHONE is granted at
        // install and the call is placed directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // requestPermissions returns at once while the system prompt is shown. On a first
                // request the check below therefore fails, and the call is placed from
                // onRequestPermissionsResult after the user grants.
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, TAKE_CALL_CODE);
            }
            if (ContextCompat.checkSelfPermission(FinishActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                Intent llamada = new Intent(Intent.ACTION_CALL);
                llamada.setData(Uri.parse("tel: " + jphone));
                // NEW_TASK lets the dialer start as a separate task.
                llamada.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                startActivity(llamada);
            }
        } else {
            Intent llamada = new Intent(Intent.ACTION_CALL);
            llamada.setData(Uri.parse("tel: " + jphone));
            llamada.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            startActivity(llamada);
        }
    }

    private void invokeEmail(String email) {
        Intent intEmail = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the chooser to apps that handle email messages.
        intEmail.setType("message/rfc822");
        // EXTRA_EMAIL takes an array of addresses; here it holds the single job address.
        intEmail.putExtra(Intent.EXTRA_EMAIL, new String[]{email});

        try {
            startActivity(Intent.createChooser(intEmail, "Send mail..."));
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(FinishActivity.this, "Error Email", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only results for TAKE_CALL_CODE are handled; any other request code is ignored.
        if (requestCode == TAKE_CALL_CODE) {

            // An empty result array, which comes back when the request is interrupted, is treated
            // like a denial and shows the error toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(FinishActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    Intent llamada = new Intent(Intent.ACTION_CALL);
                    llamada.setData(Uri.parse("tel:" + jphone));
                    llamada.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    startActivity(llamada);
                }
            } else {
                Toast.makeText(getApplicationContext(), "Error call", Toast.LENGTH_LONG).show();
            }
        }
    }

    private boolean checkingForTelephonyHardware() {

        PackageManager pm = getPackageManager();

        // check if feature is available.
        boolean telephony = pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
        boolean gsm = pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY_GSM);
        boolean cdma = pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY_CDMA);

        // True when telephony is present with gsm or cdma, so a CDMA-only phone counts.
        if (telephony && cdma) {
            return true;
        } else if (telephony && gsm) {
            return true;
        } else {
            // For example, a device that reports none of the telephony features, or
            // FEATURE_TELEPHONY without GSM or CDMA, ends here.
            return false;
        }
    }

    /**
     * Rebuilds the job from its copy tables. First, copy picture ids whose exists check returns 0
     * are collected and deleted. Then the live tables for the job are cleared, refilled by the
     * insertFrom*Copy calls, and the copy tables emptied. onPostExecute marks the job completed
     * and opens the completion screen.
     */
    private class AsyncEdit extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... v) {

            Cursor cPack = dbHelper.getPicturePackCopy(edcid_login, edcid);
            Cursor cItem = dbHelper.getPictureItemCopy(edcid_login, edcid);
            Cursor cBulky = dbHelper.getPictureBulkyCopy(edcid_login, edcid);

            // Ids are collected while the cursors are walked and deleted only afterwards, so no
            // table is changed while its cursor is still being read.
            List<String> listPack = new ArrayList<>();
            List<String> listItem = new ArrayList<>();
            List<String> listBulky = new ArrayList<>();

            try {

                if (cPack != null) {
                    while (cPack.moveToNext()) {
                        String idPack = cPack.getString(cPack.getColumnIndex("pictureId"));
                        // A result of 0 marks the id for deletion; any other count keeps it.
                        int idPackExist = dbHelper.existsPicturePackId(edcid_login, edcid, idPack);

                        if (idPackExist == 0) {
                            listPack.add(idPack);
                        }
                    }
                }

                if (cItem != null) {
                    while (cItem.moveToNext()) {
                        String idItem = cItem.getString(cItem.getColumnIndex("pictureId"));
                        int idItemExist = dbHelper.existsPictureItemId(edcid_login, edcid, idItem);

                        if (idItemExist == 0) {
                            listItem.add(idItem);
                        }
                    }
                }

                if (cBulky != null) {
                    while (cBulky.moveToNext()) {
                        String idBulky = cBulky.getString(cBulky.getColumnIndex("pictureId"));
                        int idBulkyExist = dbHelper.existsPictureBulkyId(edcid_login, edcid, idBulky);

                        if (idBulkyExist == 0) {
                            listBulky.add(idBulky);
                        }
                    }
                }

                if (listPack.size() > 0) {
                    for (String i : listPack) {
                        dbHelper.deletePicturePackCopy(edcid_login, edcid, i);
                    }
                }

                if (listItem.size() > 0) {
                    for (String t : listItem) {
                        dbHelper.deletePictureItemCopy(edcid_login, edcid, t);
                    }
                }

                if (listBulky.size() > 0) {
                    for (String q : listBulky) {
                        dbHelper.deletePictureBulkyCopy(edcid_login, edcid, q);
                    }
                }

            } catch (SQLiteException e) {
                e.printStackTrace();
            } finally {
                if (cPack != null) cPack.close();
                if (cItem != null) cItem.close();
                if (cBulky != null) cBulky.close();
            }

            // These calls sit outside the try, so an SQLiteException here is not caught by the
            // catch above. The order is needed: the live rows are cleared first so the inserts do
            // not add to them, and the copies are removed only after the inserts have read them.
            dbHelper.deleteAccessInfo(edcid_login, edcid);
            dbHelper.deleteOthers(edcid_login, edcid);
            dbHelper.deleteSurveyNotes(edcid_login, edcid);
            dbHelper.deleteAdditional(edcid_login, edcid);
            dbHelper.deleteDensity(edcid_login, edcid);
            dbHelper.deletePack(edcid_login, edcid);
            dbHelper.deleteItem(edcid_login, edcid);
            dbHelper.deleteBulky(edcid_login, edcid);
            dbHelper.deleteRoomInformation(edcid_login, edcid);
            dbHelper.deleteDetailsItemPack(edcid_login, edcid);
            dbHelper.deletePituresItemPack(edcid_login, edcid);
            dbHelper.deleteDetailsItem(edcid_login, edcid);
            dbHelper.deletePituresItem(edcid_login, edcid);
            dbHelper.deleteDetailsItemBulky(edcid_login, edcid);
            dbHelper.deletePituresItemBulky(edcid_login, edcid);

            // Each insertFrom*Copy call matches one delete above, in the same table order, so the
            // job's data is restored from the copies.
            dbHelper.insertFromAccessInfoCopy(edcid_login, edcid);
            dbHelper.insertFromOthersCopy(edcid_login, edcid);
            dbHelper.insertFromNotesCopy(edcid_login, edcid);
            dbHelper.insertFromAdditionalCopy(edcid_login, edcid);
            dbHelper.insertFromDensityCopy(edcid_login, edcid);
            dbHelper.insertFromPackCopy(edcid_login, edcid);
            dbHelper.insertFromItemCopy(edcid_login, edcid);
            dbHelper.insertFromBulkyCopy(edcid_login, edcid);
            dbHelper.insertFromRoomInformationCopy(edcid_login, edcid);
            dbHelper.insertFromDetailsItemPackCopy(edcid_login, edcid);
            dbHelper.insertFromPictureItemPackCopy(edcid_login, edcid);
            dbHelper.insertFromDetailsItemCopy(edcid_login, edcid);
            dbHelper.insertFromPictureItemCopy(edcid_login, edcid);
            dbHelper.insertFromDetailsItemBulkyCopy(edcid_login, edcid);
            dbHelper.insertFromPictureItemBulkyCopy(edcid_login, edcid);

            // The copy tables are emptied last; removing them before the inserts would leave
            // nothing to restore from.
            dbHelper.deleteAccessInfoCopy(edcid_login, edcid);
            dbHelper.deleteOthersCopy(edcid_login, edcid);
            dbHelper.deleteNotesCopy(edcid_login, edcid);
            dbHelper.deleteAdditionalCopy(edcid_login, edcid);
            dbHelper.deleteDensityCopy(edcid_login, edcid);
            dbHelper.deletePackCopy(edcid_login, edcid);
            dbHelper.deleteItemCopy(edcid_login, edcid);
            dbHelper.deleteBulkyCopy(edcid_login, edcid);
            dbHelper.deleteRoomInformationCopy(edcid_login, edcid);
            dbHelper.deleteDetailsItemPackCopy(edcid_login, edcid);
            dbHelper.deletePituresItemPackCopy(edcid_login, edcid);
            dbHelper.deleteDetailsItemCopy(edcid_login, edcid);
            dbHelper.deletePituresItemCopy(edcid_login, edcid);
            dbHelper.deleteDetailsItemBulkyCopy(edcid_login, edcid);
            dbHelper.deletePituresItemBulkyCopy(edcid_login, edcid);
            // AsyncTask with a Void result must return null.
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            super.onPostExecute(v);

            String status = "completed";
            dbHelper.updateFinish(edcid, status, "NO");

            Intent intent = new Intent(FinishActivity.this, FinishEstimateCompletedActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("name", name);
            intent.putExtra("edcid", edcid);
            intent.putExtra("from", "survey");
            startActivity(intent);
        }
    }

    /**
     * Shows a confirmation with the given message. YES scans the reports cursor for the last
     * "cube" row, closes it, and opens the cube viewer with showSign "true". NO closes the cursor
     * and the dialog. The cursor stays open while the dialog is showing.
     */
    public void finishTheJob(Cursor cursor, String cube, String message, boolean editYes) {
        // A one-element array because an anonymous listener can only capture effectively final
        // locals, while the YES handler has to replace the value.
        final String[] finalCube = {cube};
        AlertDialog.Builder builder = new AlertDialog.Builder(FinishActivity.this);
        builder.setMessage(message);
        final Cursor tempCursor = cursor;
        // The intent is built up front; its extras are added only when YES is pressed.
        final Intent intentViewCronReport = new Intent(FinishActivity.this, ViewCubeReport.class);
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                // Same rule as the cube report image: the last row of type "cube" wins, and with
                // none the passed-in value ("" from onClick) is used.
                if (tempCursor != null && tempCursor.getCount() > 0) {
                    while (tempCursor.moveToNext()) {
                        String typeReport = tempCursor.getString(tempCursor.getColumnIndex("reportType"));
                        String width = tempCursor.getString(tempCursor.getColumnIndex("width"));
                        String heigth = tempCursor.getString(tempCursor.getColumnIndex("heigth"));

                        if (typeReport.equals("cube")) {
                            finalCube[0] = tempCursor.getString(tempCursor.getColumnIndex("reportFormat"));
                        }
                    }
                }
                if (tempCursor != null) tempCursor.close();

                intentViewCronReport.putExtra("name", name);
                intentViewCronReport.putExtra("edcid", edcid);
                intentViewCronReport.putExtra("report", finalCube[0]);
                intentViewCronReport.putExtra("showSign", "true");
                startActivity(intentViewCronReport);
            }
        });

        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (tempCursor != null) tempCursor.close();
                dialog.dismiss();
            }
        });

        final AlertDialog dialog = builder.create();
        // Button colors are set in onShow because the dialog's buttons are only available once it
        // is shown; there YES is made red and NO blue.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Button yes = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                yes.setTextColor(Color.RED);

                Button no = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                no.setTextColor(Color.BLUE);
            }
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismisses the navigation dialog if it is still open, for example after the jobs entry
        // finishes the activity without dismissing it. The field is then nulled.
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }
}
