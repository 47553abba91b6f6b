/*
 * Shows and saves the density step of a job survey: one of five weight-per-cubic-foot levels, the
 * survey method, additional weight, two progear amounts and a reason, keyed by the login key from
 * shared preferences and the job key from the intent. onCreate binds the form, reads the job's
 * email and phone for the call and email menu, and starts DensityAsync, whose onPostExecute fills
 * the form from any saved row. Taps on the weight buttons and method icons change the density and
 * methodSurvey fields, which saveDensity reads together with the text fields. Every button that
 * leaves the screen calls saveDensity first, which updates or inserts the density row and copies
 * the progear values onto the job, then opens the next screen and finishes this one.
 */
package com.zalvevel.movecoordinator.survey;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.utilities.ActivityAnimator;
import com.zalvevel.movecoordinator.utilities.Util;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Objects;

/**
 * One click listener serves every button and icon on the form; onClick dispatches on the view id,
 * so any control registered with setOnClickListener(this) needs its own case there or its taps are
 * ignored.
 */
public class DensityActivity extends AppCompatActivity implements OnClickListener {

    private static final String TAG = DensityActivity.class.getSimpleName();
    private Toolbar tb;
    private LinearLayout rlMain;
    /**
     * Display name and job key taken from the launching intent; both are passed on in the extras
     * of each survey screen opened from here except the job list, and edcid also selects the job
     * and density rows read and written below.
     */
    private String name, edcid;
    private Button btn_backToAdditional, btn_finish, btn_density_diag, btn_weight_1, btn_weight_2, btn_weight_3, btn_weight_4, btn_weight_5;
    private ImageView imgInPerson, imgPhone, imgByEmail;
    private EditText edtAdditionalWeight, edtProgear, edtReason, edtSProgear;

    private SharedPreferences sharedPref;
    /**
     * Login key read from shared preferences; paired with edcid it identifies the density row that
     * is loaded and saved. It is null when no login key was stored.
     */
    private String edcid_login;
    private MoveDBHelper dbHelper;

    /**
     * Contact data of the job, read once in onCreate and used by the call and email menu actions;
     * both stay null when no job row is found.
     */
    private String jemail, jphone;
    /**
     * Request code for the CALL_PHONE permission request, matched in onRequestPermissionsResult so
     * the call can be placed once the user grants it.
     */
    private int TAKE_CALL_CODE = 0;

    /**
     * Navigation dialog, rebuilt on each tap of the menu button; kept in a field so its entry
     * handlers and onDestroy can dismiss it.
     */
    private AlertDialog alertDialog;

    /**
     * Chosen survey method; the three strings set in onClick are the values stored by saveDensity
     * and compared in onPostExecute to restore the icons.
     */
    private String methodSurvey = "inPerson";
    /**
     * Selected density level, 1 to 5. The starting value 3 is what gets saved when no stored row
     * overrides it and no weight button is tapped, which saveDensity turns into 7.0 cubic feet.
     */
    private int density = 3;
    /**
     * Pattern with an optional integer part and exactly one fractional digit, so 6.0 formats as
     * 6.0 and 7.5 as 7.5 in the weight button labels.
     */
    private String patternDecimal = "#.0";
    /**
     * dfd is nf cast to DecimalFormat, the same object under two names, so applying the pattern to
     * dfd also changes how nf formats.
     */
    private DecimalFormat dfd;
    private NumberFormat nf;

    /**
     * Builds the screen in order: reads the intent and login keys, binds views and input types,
     * reads the job contact on the main thread, registers listeners, prepares the number format
     * and finally starts the background load that fills the form.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_density);

        tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        // Fails at once with a NullPointerException if no action bar was installed, rather than
        // failing later on the display options.
        ActionBar ab = Objects.requireNonNull(getSupportActionBar());
        // Only the custom view is displayed, so the default title is hidden and the title text
        // goes into the view looked up below.
        ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.SurveyColorPrimary));

        sharedPref = getApplicationContext().getSharedPreferences(getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);

        // Resolves the toolbar title view by its resource name at runtime instead of through a
        // generated id constant.
        int titleId = getResources().getIdentifier("action_bar_title", "id", getPackageName()); //Get ID for title in ToolBar
        TextView tvToolBarTitle = findViewById(titleId);

        Bundle extras = getIntent().getExtras();
        // Without extras, name and edcid stay null; with extras, a missing key gives an empty
        // string.
        if(extras != null){
            name = extras.getString("name", "");
            edcid = extras.getString("edcid", "");
        }

        //Get login_edcid for db
        edcid_login = sharedPref.getString("loginEDCID",null);

        tvToolBarTitle.setText(name);

        btn_backToAdditional = findViewById(R.id.btn_back_toAdditional);
        btn_finish = findViewById(R.id.btn_finish);
        btn_density_diag = findViewById(R.id.btn_density_diag);
        btn_weight_1 = findViewById(R.id.btn_weight_1);
        btn_weight_2 = findViewById(R.id.btn_weight_2);
        btn_weight_3 = findViewById(R.id.btn_weight_3);
        btn_weight_4 = findViewById(R.id.btn_weight_4);
        btn_weight_5 = findViewById(R.id.btn_weight_5);

        // The container is made focusable in touch mode so it can hold focus instead of one of the
        // edit texts.
        rlMain = findViewById(R.id.lnync);
        rlMain.setFocusable(true);
        rlMain.setFocusableInTouchMode(true);

        edtAdditionalWeight = findViewById(R.id.edtAdditionWeight);
        edtProgear = findViewById(R.id.edtProgear);
        edtSProgear = findViewById(R.id.edtSpousePG);
        edtReason = findViewById(R.id.edtReason);

        // Additional weight accepts a minus sign, so a negative value can be typed and is saved as
        // parsed; the two progear fields take unsigned digits only.
        edtAdditionalWeight.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        edtProgear.setInputType(InputType.TYPE_CLASS_NUMBER);
        edtSProgear.setInputType(InputType.TYPE_CLASS_NUMBER);
        edtReason.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        imgInPerson = findViewById(R.id.imgInPerson);
        imgPhone = findViewById(R.id.imgByPhone);
        imgByEmail = findViewById(R.id.imgByEmail);

        //Get email and phone in db
        dbHelper = new MoveDBHelper(getApplicationContext());
        Cursor cjob = null;
        // Only the first row is read, and the cursor is closed whether or not a row was found,
        // leaving jemail and jphone null in the empty case.
        cjob = dbHelper.getJobForEDCID(edcid);
        if (cjob != null && cjob.moveToNext()) {
            jemail = cjob.getString(cjob.getColumnIndex("mail"));
            jphone = cjob.getString(cjob.getColumnIndex("phone"));
        }
        if (cjob != null) {
            cjob.close();
        }

        btn_backToAdditional.setOnClickListener(this);
        btn_density_diag.setOnClickListener(this);
        btn_finish.setOnClickListener(this);
        btn_weight_1.setOnClickListener(this);
        btn_weight_2.setOnClickListener(this);
        btn_weight_3.setOnClickListener(this);
        btn_weight_4.setOnClickListener(this);
        btn_weight_5.setOnClickListener(this);
        imgInPerson.setOnClickListener(this);
        imgPhone.setOnClickListener(this);
        imgByEmail.setOnClickListener(this);

        Util.hideFocus(edtAdditionalWeight);
        Util.hideFocus(edtReason);
        Util.hideFocus(edtProgear);
        Util.hideFocus(edtSProgear);

        // nf is set up here, before the task starts, because onPostExecute formats the weight
        // labels with it.
        nf = Util.getNumberFormatLocal();
        dfd = (DecimalFormat) nf;
        dfd.applyPattern(patternDecimal);

        // Looks up the saved density row for this login and job key pair off the main thread;
        // onPostExecute then applies it to the form.
        DensityAsync densityAsync = new DensityAsync(edcid_login, edcid);
        densityAsync.execute();
    } // onCreate

    /**
     * Dispatches on the view id: the menu button opens the navigation dialog, the back and finish
     * buttons save and move on, the five weight buttons pick a density, and the three icons pick
     * the survey method.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_density_diag:
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(DensityActivity.this);
                LayoutInflater inflater = getLayoutInflater();
                // Not cancelable, so the dialog closes only through its back arrow or by leaving
                // through one of its entries.
                alertDialogBuilder.setCancelable(false);
                View dialogView = inflater.inflate(R.layout.navigation_menu_jobs, null);
                alertDialogBuilder.setView(dialogView);
                alertDialog = alertDialogBuilder.create();

                ImageView imgBackArrow = dialogView.findViewById(R.id.img_back_arrow);
                Button btnMenuJobs = dialogView.findViewById(R.id.btn_menu_jobs);
                Button btnMenuInformation = dialogView.findViewById(R.id.btn_menu_information);
                Button btnMenuDetail = dialogView.findViewById(R.id.btn_menu_detail);
                Button btnMenuAccessInfo = dialogView.findViewById(R.id.btn_menu_access_info);
                Button btnMenuOthers = dialogView.findViewById(R.id.btn_menu_others);
                Button btnMenuNotes = dialogView.findViewById(R.id.btn_menu_notes);
                Button btnMenuAdditional = dialogView.findViewById(R.id.btn_menu_additional);
                Button btnMenuDensity = dialogView.findViewById(R.id.btn_menu_density);
                Button btnMenuFinish = dialogView.findViewById(R.id.btn_menu_finish);

                // The entry for this screen is shown selected and disabled, so it cannot be
                // tapped.
                btnMenuDensity.setBackgroundResource(R.drawable.button_menu_navigation_selected); //Changing background resource
                btnMenuDensity.setEnabled(false);

                // Kept for the Jobs handler, where this inside the anonymous listener would refer
                // to the listener, not the activity.
                final Activity activity = this;

                //Go to Jobs Activity
                btnMenuJobs.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each entry saves the form before leaving, so edits are written before
                        // this activity finishes.
                        saveDensity();

                        Intent intentJobs = new Intent(DensityActivity.this, SurveyActivity.class);
                        // CLEAR_TOP brings an existing instance of the job list back and removes
                        // the activities above it; mainmenu false is passed to that screen.
                        intentJobs.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intentJobs.putExtra("mainmenu", false);
                        startActivity(intentJobs);
                        // This entry does not dismiss the dialog itself; onDestroy dismisses it
                        // once the activity is torn down.
                        finish();
                        ActivityAnimator activityAnimator = new ActivityAnimator();
                        activityAnimator.PullRightPushLeft(activity);
                    }
                });

                //Go to Information Activity
                btnMenuInformation.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        saveDensity();

                        // Unlike the other entries, the information screen also receives a fixed
                        // status and edit flag alongside the name and job key.
                        Intent intentInformation = new Intent(DensityActivity.this, SurveyInformationActivity.class);
                        intentInformation.putExtra("name", name);
                        intentInformation.putExtra("edcid", edcid);
                        intentInformation.putExtra("status","scheduled");
                        intentInformation.putExtra("editSurvey", "NO");
                        startActivity(intentInformation);
                        // Dismissed before finishing so the dialog window does not outlive the
                        // activity it belongs to.
                        alertDialog.dismiss();
                        finish();
                    } // onClick
                });

                //Go to Detail Activity
                btnMenuDetail.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        saveDensity();

                        Intent intentDetail = new Intent(DensityActivity.this, JobDetailsActivity.class);
                        intentDetail.putExtra("name", name);
                        intentDetail.putExtra("edcid", edcid);
                        startActivity(intentDetail);
                        alertDialog.dismiss();
                        finish();
                    }
                });

                //Go to Access Info Activity
                btnMenuAccessInfo.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        saveDensity();

                        Intent intentAccessInfo = new Intent(DensityActivity.this, AccessInfoActivity.class);
                        intentAccessInfo.putExtra("name", name);
                        intentAccessInfo.putExtra("edcid", edcid);
                        startActivity(intentAccessInfo);
                        alertDialog.dismiss();
                        finish();
                    }
                });

                //Go to Finish Activity
                btnMenuFinish.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        saveDensity();

                        Intent intentFinish = new Intent(DensityActivity.this, FinishActivity.class);
                        intentFinish.putExtra("name", name);
                        intentFinish.putExtra("edcid", edcid);
                        startActivity(intentFinish);
                        alertDialog.dismiss();
                        finish();
                    }
                });

                //Go to Notes Activity
                btnMenuNotes.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        saveDensity();

                        Intent intentNotes = new Intent(DensityActivity.this, SurveyNotesActivity.class);
                        intentNotes.putExtra("name", name);
                        intentNotes.putExtra("edcid", edcid);
                        startActivity(intentNotes);
                        alertDialog.dismiss();
                        finish();
                    }
                });

                //Go to Additional Activity
                btnMenuAdditional.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        saveDensity();

                        Intent intentAdditional = new Intent(DensityActivity.this, AdditionalActivity.class);
                        intentAdditional.putExtra("name", name);
                        intentAdditional.putExtra("edcid", edcid);
                        startActivity(intentAdditional);
                        alertDialog.dismiss();
                        finish();
                    }
                });

                //Go to Others Activity
                btnMenuOthers.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        saveDensity();

                        Intent intentOthers = new Intent(DensityActivity.this, OthersActivity.class);
                        intentOthers.putExtra("name", name);
                        intentOthers.putExtra("edcid", edcid);
                        startActivity(intentOthers);
                        alertDialog.dismiss();
                        finish();
                    }
                });

                //Hide Dialog
                imgBackArrow.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Closes only the dialog; nothing is saved and the activity stays on
                        // screen.
                        alertDialog.dismiss();
                    }
                });
                alertDialog.show();
                break;
            case R.id.btn_back_toAdditional:
                // The back button saves as well, then reopens the previous step with the same name
                // and job key.
                saveDensity();
                Intent intentDensity = new Intent(DensityActivity.this, AdditionalActivity.class);
                intentDensity.putExtra("name", name);
                intentDensity.putExtra("edcid",edcid);
                startActivity(intentDensity);
                finish();
                // The back direction plays the opposite animation to the finish button.
                new ActivityAnimator().PullLeftPushRight(DensityActivity.this);
                break;
            case R.id.btn_finish:
                saveDensity();
                Intent intentFinish = new Intent(DensityActivity.this, FinishActivity.class);
                intentFinish.putExtra("name", name);
                intentFinish.putExtra("edcid",edcid);
                startActivity(intentFinish);
                finish();
                new ActivityAnimator().PullRightPushLeft(DensityActivity.this);
                break;
            // Each weight case highlights its own button, resets the other four to the unselected
            // style and records its level; only density is saved, so the highlighted button and
            // this field must be changed together.
            case R.id.btn_weight_1:
                btn_weight_1.setBackgroundResource(R.drawable.button_select_density);
                btn_weight_1.setTextColor(getResources().getColor(android.R.color.black));

                btn_weight_2.setBackgroundResource(R.drawable.button_unselected_density);
                btn_weight_2.setTextColor(getResources().getColor(android.R.color.white));

                btn_weight_3.setBackgroundResource(R.drawable.button_unselected_density);
                btn_weight_3.setTextColor(getResources().getColor(android.R.color.white));

                btn_weight_4.setBackgroundResource(R.drawable.button_unselected_density);
                btn_weight_4.setTextColor(getResources().getColor(android.R.color.white));

                btn_weight_5.setBackgroundResource(R.drawable.button_unselected_density);
                btn_weight_5.setTextColor(getResources().getColor(android.R.color.white));

                density = 1;
                break;
            case R.id.btn_weight_2:
                btn_weight_2.setBackgroundResource(R.drawable.button_select_density);
                btn_weight_2.setTextColor(getResources().getColor(android.R.color.black));

                btn_weight_1.setBackgroundResource(R.drawable.button_unselected_density);
                btn_weight_1.setTextColor(getResources().getColor(android.R.color.white));

                btn_weight_3.setBackgroundResource(R.drawable.button_unselected_density);
                btn_weight_3.setTextColor(getResources().getColor(android.R.color.white));

                btn_weight_4.setBackgroundResource(R.drawable.button_unselected_density);
                btn_weight_4.setTextColor(getResources().getColor(android.R.color.white));

                btn_weight_5.setBackgroundResource(R.drawable.button_unselected_density);
                btn_weight_5.setTextColor(getResources().getColor(android.R.color.white));

                density = 2;
                break;
            case R.id.btn_weight_3:
                btn_weight_3.setBackgroundResource(R.drawable.button_select_density);
                btn_weight_3.setTextColor(getResources().getColor(android.R.color.black));

                btn_weight_2.setBackgroundResource(R.drawable.button_unselected_density);
                btn_weight_2.setTextColor(getResources().getColor(android.R.color.white));

                btn_weight_1.setBackgroundResource(R.drawable.button_unselected_density);
                btn_weight_1.setTextColor(getResources().getColor(android.R.color.white));

                btn_weight_4.setBackgroundResource(R.drawable.button_unselected_density);
                btn_weight_4.setTextColor(getResources().getColor(android.R.color.white));

                btn_weight_5.setBackgroundResource(R.drawable.button_unselected_density);
                btn_weight_5.setTextColor(getResources().getColor(android.R.color.white));

                density = 3;
                break;
            case R.id.btn_weight_4:
                btn_weight_4.setBackgroundResource(R.drawable.button_select_density);
                btn_weight_4.setTextColor(getResources().getColor(android.R.color.black));

                btn_weight_2.setBackgroundResource(R.drawable.button_unselected_density);
                btn_weight_2.setTextColor(getResources().getColor(android.R.color.white));

                btn_weight_3.setBackgroundResource(R.drawable.button_unselected_density);
                btn_weight_3.setTextColor(getResources().getColor(android.R.color.white));

                btn_weight_1.setBackgroundResource(R.drawable.button_unselected_density);
                btn_weight_1.setTextColor(getResources().getColor(android.R.color.white));

                btn_weight_5.setBackgroundResource(R.drawable.button_unselected_density);
                btn_weight_5.setTextColor(getResources().getColor(android.R.color.white));

                density = 4;
                break;
            case R.id.btn_weight_5:
                btn_weight_5.setBackgroundResource(R.drawable.button_select_density);
                btn_weight_5.setTextColor(getResources().getColor(android.R.color.black));

                btn_weight_2.setBackgroundResource(R.drawable.button_unselected_density);
                btn_weight_2.setTextColor(getResources().getColor(android.R.color.white));

                btn_weight_3.setBackgroundResource(R.drawable.button_unselected_density);
                btn_weight_3.setTextColor(getResources().getColor(android.R.color.white));

                btn_weight_4.setBackgroundResource(R.drawable.button_unselected_density);
                btn_weight_4.setTextColor(getResources().getColor(android.R.color.white));

                btn_weight_1.setBackgroundResource(R.drawable.button_unselected_density);
                btn_weight_1.setTextColor(getResources().getColor(android.R.color.white));

                density = 5;
                break;
            // The icon cases work the same way for the survey method: one image is swapped to its
            // selected form, the other two to unselected, and the matching method string is
            // stored.
            case R.id.imgInPerson:
                imgInPerson.setImageResource(R.drawable.ic_icon_inperson_selected);
                imgPhone.setImageResource(R.drawable.ic_icon_byphone_unselected);
                imgByEmail.setImageResource(R.drawable.ic_by_email_unselected);
                methodSurvey = "inPerson";
                break;
            case R.id.imgByPhone:
                imgInPerson.setImageResource(R.drawable.ic_icon_inperson_unselected);
                imgPhone.setImageResource(R.drawable.ic_icon_byphone_selected);
                imgByEmail.setImageResource(R.drawable.ic_by_email_unselected);
                methodSurvey = "byPhone";
                break;
            case R.id.imgByEmail:
                imgInPerson.setImageResource(R.drawable.ic_icon_inperson_unselected);
                imgPhone.setImageResource(R.drawable.ic_icon_byphone_unselected);
                imgByEmail.setImageResource(R.drawable.ic_by_email_selected);
                methodSurvey = "byEmail";
                break;
        } // switch case
    } // onClick

    // Menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Check phone is phone or tablet
        if(checkingForTelephonyHardware()){
            // A device that passes the telephony check gets menu_job; any other device gets
            // menu_job_only_email.
            getMenuInflater().inflate(R.menu.menu_job, menu);
        }else {
            getMenuInflater().inflate(R.menu.menu_job_only_email, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    // Handle item selection
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both email entries send to the job's address; the result of the super call is returned
        // for every item, handled or not.
        switch (item.getItemId()) {
            case R.id.submenu_call:
                invokeCallPhone();
                break;
            case R.id.submenu_e_mail:
                invokeEmail(jemail);
                break;
            case R.id.email_contact:
                invokeEmail(jemail);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * From API level M on, the permission is checked at runtime: if it is missing it is requested,
     * and the recheck below still fails because the request answers asynchronously, so the call is
     * placed later in onRequestPermissionsResult. Older levels place the call directly.
     */
    private void invokeCallPhone(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if(this.checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                this.requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, TAKE_CALL_CODE);
            }

            //Check permission in device
            if(ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + jphone));
                callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(callIntent);
            }
        }else{
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:" + jphone));
            callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(callIntent);
        }
    }

    /**
     * Opens a chooser over apps that handle message/rfc822 sends, with the address prefilled; if
     * no activity can take it, the exception is caught and a toast is shown instead.
     */
    private void invokeEmail(String mailTo) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{mailTo});
        try {
            // the user can choose the email client
            startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "Error Email", Toast.LENGTH_LONG).show();
        }
    }

    //Request phone permission for call intent
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Make sure it's our original CALL_PHONE request
        if (requestCode == TAKE_CALL_CODE) {
            // An empty result array counts as a denial, as does a refusal; both show the error
            // toast and no call is made.
            if (grantResults.length > 0 &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Rechecks the permission and then builds the same call intent as invokeCallPhone.
                if(ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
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

    //return true if the handset is a telephone or false if the handset is a tablet
    private boolean checkingForTelephonyHardware(){
        // Returns true only when the device reports telephony together with CDMA or GSM; telephony
        // without either, or no telephony at all, yields false.
        final PackageManager pm = getPackageManager();
        // A device reporting telephony with GSM or CDMA returns true.
        if (pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY) &&
                pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY_CDMA)){
            return true;
        }else if(pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY) &&
                pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY_GSM)){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Collects the form into one density record for the current login and job key and writes it:
     * the text fields are parsed to numbers, the level is mapped to a cubic-feet value, and the
     * row is updated or inserted. Called before each navigation button leaves this screen.
     */
    public void saveDensity(){
        // Queried only to choose between update and insert; its rows are never read.
        Cursor cDensity = dbHelper.getDensity(edcid_login, edcid);
        int progear, sProgear;
        double addWeight, cubicFeet;
        String reason = edtReason.getText().toString();
        // Empty text and text that fails to parse both become 0, so an empty field and a value
        // such as 12a both store 0 progear.
        if (edtProgear.getText().toString().length() > 0) {
            try {
                progear = Integer.parseInt(edtProgear.getText().toString());
            } catch (NumberFormatException e) {
                progear = 0;
            }
        } else {
            progear = 0;
        }

        if (edtSProgear.getText().toString().length() > 0) {
            try {
                sProgear = Integer.parseInt(edtSProgear.getText().toString());
            } catch (NumberFormatException e) {
                sProgear = 0;
            }
        } else {
            sProgear = 0;
        }

        // Parsed as a double, so -200 yields -200.0 and 150.5 yields 150.5; anything unparseable
        // becomes 0.
        if (edtAdditionalWeight.getText().toString().length() > 0) {
            try {
                addWeight = Double.parseDouble(edtAdditionalWeight.getText().toString());
            } catch (NumberFormatException e) {
                addWeight = 0;
            }
        } else {
            addWeight = 0;
        }

        // Each level adds half a unit to 6.0: level 4 gives 6.0 + 3 × 0.5 = 7.5. A level outside 1
        // to 5, such as one read back from the database, gives 0.
        switch (density) {
            case 1:
                cubicFeet = 6.0;
                break;
            case 2:
                cubicFeet = 6.5;
                break;
            case 3:
                cubicFeet = 7.0;
                break;
            case 4:
                cubicFeet = 7.5;
                break;
            case 5:
                cubicFeet = 8.0;
                break;
            default:
                cubicFeet = 0;
                break;
        }

        // A non-null cursor is taken to mean a row already exists, so it is updated; null leads to
        // an insert. Either way both progear values are then copied onto the job record through
        // updSProgear_Job.
        if(cDensity != null){
            dbHelper.updateDensity(edcid_login, edcid, density, cubicFeet, methodSurvey, addWeight,
                    reason, progear, sProgear);
        }else{
            dbHelper.saveDensity(edcid_login, edcid, density, cubicFeet, methodSurvey, addWeight,
                    reason, progear, sProgear);
        }
        // Runs after either branch, so the job record receives the same progear values as the
        // density row just written.
        dbHelper.updSProgear_Job(edcid_login, edcid, progear, sProgear);
        if (cDensity != null) {
            // The cursor is closed only after the writes, since its null check decided which write
            // to use.
            cDensity.close();
        }

    }

    /**
     * Loads the saved density row off the main thread and applies it on the main thread; it writes
     * the activity's fields and views directly, so it relies on the views bound in onCreate.
     */
    public class DensityAsync extends AsyncTask<Void, Void, Cursor> {
        private String _edcid, _edcid_login;

        public DensityAsync(String edcid_login, String edcid) {
            _edcid_login = edcid_login;
            _edcid = edcid;
        }

        @Override
        protected Cursor doInBackground(Void... voids) {
            // A null cursor is passed through unchanged; onPostExecute handles both cases and is
            // responsible for closing the cursor.
            Cursor cDensity = dbHelper.getDensity(_edcid_login, _edcid);
            if(cDensity != null){
                return cDensity;
            }else{
                return null;
            }
        }

        @Override
        protected void onPostExecute(Cursor cursor) {
            // Only the first row is applied; with no row the form keeps its layout state, density
            // stays 3 and methodSurvey stays inPerson.
            if (cursor != null && cursor.moveToNext()) {
                // Overwrites the density field, so a later saveDensity keeps the stored level
                // unless the user picks another.
                density = cursor.getInt(cursor.getColumnIndex("typeDensity"));
                cursor.getDouble(cursor.getColumnIndex("cubicFeet"));
                Double addWeight = cursor.getDouble(cursor.getColumnIndex("addWeight"));
                String method = cursor.getString(cursor.getColumnIndex("surveyMethod"));
                String reason = cursor.getString(cursor.getColumnIndex("reason"));
                int progear = cursor.getInt(cursor.getColumnIndex("progear"));
                int sProgear = cursor.getInt(cursor.getColumnIndex("sprogear"));

                methodSurvey = method;
                // Zero values leave their fields empty instead of showing 0; a stored weight of
                // 150.0 appears as 150.0 through Double's string form.
                if(addWeight != 0){
                    edtAdditionalWeight.setText(addWeight + "");
                }
                if(progear != 0){
                    edtProgear.setText(progear + "");
                }
                if(sProgear != 0){
                    edtSProgear.setText(sProgear + "");
                }
                edtReason.setText(reason);

                // With the #.0 pattern applied through dfd, 6.0 is labeled 6.0 and 6.5 is labeled
                // 6.5, using nf's decimal separator. These labels are written only in this branch.
                btn_weight_1.setText(nf.format(6.0) + " lbs per Cu. Feet");
                btn_weight_2.setText(nf.format(6.5) + " lbs per Cu. Feet");
                btn_weight_3.setText(nf.format(7.0) + " lbs per Cu. Feet");
                btn_weight_4.setText(nf.format(7.5) + " lbs per Cu. Feet");
                btn_weight_5.setText(nf.format(8.0) + " lbs per Cu. Feet");

                //set background
                if(density == 1){
                    btn_weight_1.setBackgroundResource(R.drawable.button_select_density);
                    btn_weight_1.setTextColor(getResources().getColor(android.R.color.black));
                }else if(density == 2){
                    btn_weight_2.setBackgroundResource(R.drawable.button_select_density);
                    btn_weight_2.setTextColor(getResources().getColor(android.R.color.black));
                }else if(density == 3){
                    btn_weight_3.setBackgroundResource(R.drawable.button_select_density);
                    btn_weight_3.setTextColor(getResources().getColor(android.R.color.black));
                }else if(density == 4){
                    btn_weight_4.setBackgroundResource(R.drawable.button_select_density);
                    btn_weight_4.setTextColor(getResources().getColor(android.R.color.black));
                }else if(density == 5){
                    btn_weight_5.setBackgroundResource(R.drawable.button_select_density);
                    btn_weight_5.setTextColor(getResources().getColor(android.R.color.black));
                }

                //set method
                if(method.equals("inPerson")){
                    imgInPerson.setImageResource(R.drawable.ic_icon_inperson_selected);
                    imgPhone.setImageResource(R.drawable.ic_icon_byphone_unselected);
                    imgByEmail.setImageResource(R.drawable.ic_by_email_unselected);
                }else if(method.equals("byPhone")){
                    imgInPerson.setImageResource(R.drawable.ic_icon_inperson_unselected);
                    imgPhone.setImageResource(R.drawable.ic_icon_byphone_selected);
                    imgByEmail.setImageResource(R.drawable.ic_by_email_unselected);
                }else if(method.equals("byEmail")){
                    imgInPerson.setImageResource(R.drawable.ic_icon_inperson_unselected);
                    imgPhone.setImageResource(R.drawable.ic_icon_byphone_unselected);
                    imgByEmail.setImageResource(R.drawable.ic_by_email_selected);
                }
            }
            // Closed here because doInBackground hands the cursor over without closing it.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Dismisses a dialog that is still showing when the activity is destroyed, such as after the
     * Jobs entry finishes it, and drops the reference.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(alertDialog != null){
            alertDialog.dismiss();
            alertDialog = null;
        }
    }
}
