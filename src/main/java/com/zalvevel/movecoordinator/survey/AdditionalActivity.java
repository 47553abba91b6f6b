/*
 * Screen for one move job's survey step that edits two free-text notes, extra pickup and extra
 * delivery, for the job named by the edcid extra under the login id kept in shared preferences.
 * onCreate reads the job's email and phone from MoveDBHelper, then starts AdditionalAsync, which
 * loads any stored notes off the UI thread and puts them into the two fields. Each button that
 * leaves the screen (back to notes, density, and each target in the jump dialog) first calls
 * saveComments, so typed text reaches the database before the activity finishes. The action bar
 * menu mails the job contact, or calls them when telephony hardware is reported, with the call
 * going through a CALL_PHONE runtime permission request on API 23 and up.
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
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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

public class AdditionalActivity extends AppCompatActivity implements View.OnClickListener  {

    private final String TAG = com.zalvevel.movecoordinator.survey.AdditionalActivity.class.getSimpleName();
    private Toolbar tb;
    private AlertDialog alertDialog;

    private SharedPreferences sharedPref;
    /**
     * name and edcid come from the launching intent, edcid_login from preferences, and jemail and
     * jphone from the job row; all stay null if their source gives nothing.
     */
    private String edcid_login, edcid,token,name,jemail,jphone;
    private MoveDBHelper dbHelper;

    private Button btn_backToNotes,btn_additional,btn_density;
    private EditText edtExtraPickUp,edtExtraDelivery;

    private LinearLayout llMain;

    /**
     * Request code sent with the CALL_PHONE permission request and matched again in
     * onRequestPermissionsResult.
     */
    private int TAKE_CALL_CODE = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_additional);
        tb = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        ActionBar ab = Objects.requireNonNull(getSupportActionBar());
        ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.SurveyColorPrimary));

        // The title view is looked up by resource name at run time through getIdentifier, not
        // through a generated R.id constant.
        TextView title = (TextView)findViewById(getResources().getIdentifier("action_bar_title","id", getPackageName()));

        sharedPref = getApplicationContext().getSharedPreferences(getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
        dbHelper = new MoveDBHelper(getApplicationContext());

        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            name = extras.getString("name","");
            edcid = extras.getString("edcid","");
        }
        edcid_login = sharedPref.getString("loginEDCID","");

        // Only the first row of the job cursor is read; the finally block closes the cursor on
        // every path, and a SQLiteException is only printed, which leaves jemail and jphone null.
        Cursor mail = dbHelper.getJobForEDCID(edcid);
        try
        {
            if(mail != null)
            {
                if (mail.moveToNext())
                {
                    jemail = mail.getString(mail.getColumnIndex("mail"));
                    jphone = mail.getString(mail.getColumnIndex("phone"));
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if(mail!=null) {
                mail.close();
            }
        }

        title.setText(name);

        btn_backToNotes = findViewById(R.id.btn_back_toNotes);
        btn_additional = findViewById(R.id.btn_additional_diag);
        btn_density = findViewById(R.id.btn_density);

        llMain = findViewById(R.id.lnync);
        // Making the container focusable in touch mode lets it hold focus itself, so neither
        // EditText has to.
        llMain.setFocusable(true);
        llMain.setFocusableInTouchMode(true);

        edtExtraPickUp = findViewById(R.id.edtExtraPickUp);
        edtExtraDelivery = findViewById(R.id.edtExtraDelivery);
        edtExtraPickUp.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        edtExtraDelivery.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        Util.hideFocus(edtExtraDelivery);
        Util.hideFocus(edtExtraPickUp);

        btn_backToNotes.setOnClickListener(this);
        btn_additional.setOnClickListener(this);
        btn_density.setOnClickListener(this);

        // Runs with the ids read above; its onPostExecute fills the fields later on the UI thread,
        // so text typed before it finishes is overwritten.
        new AdditionalAsync(edcid_login,edcid).execute();

    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()){
            case R.id.btn_back_toNotes:
                // Saving before startActivity and finish keeps the typed notes; the same
                // save-then-leave order is repeated in every navigation handler below.
                saveComments();
                intent = new Intent(AdditionalActivity.this,SurveyNotesActivity.class);
                intent.putExtra("name",name);
                intent.putExtra("edcid",edcid);
                startActivity(intent);
                finish();
                new ActivityAnimator().PullLeftPushRight(AdditionalActivity.this);
                break;
            case R.id.btn_additional_diag:
                AlertDialog.Builder builder = new AlertDialog.Builder(AdditionalActivity.this);

                LayoutInflater inflater = getLayoutInflater();
                // Not cancelable, so the back key or an outside touch does not close it; only the
                // back arrow or a navigation button does.
                builder.setCancelable(false);
                final int layout = R.layout.navigation_menu_jobs;
                View dialogView = inflater.inflate(layout, null);

                builder.setView(dialogView);
                alertDialog = builder.create();

                ImageView back = dialogView.findViewById(R.id.img_back_arrow);
                Button btnJobs = dialogView.findViewById(R.id.btn_menu_jobs),
                        btnInformation = dialogView.findViewById(R.id.btn_menu_information),
                        btnDetail = dialogView.findViewById(R.id.btn_menu_detail),
                        btnAccessInfo = dialogView.findViewById(R.id.btn_menu_access_info),
                        btnOthers = dialogView.findViewById(R.id.btn_menu_others),
                        btnNotes = dialogView.findViewById(R.id.btn_menu_notes),
                        btnAdditional = dialogView.findViewById(R.id.btn_menu_additional),
                        btnDensity = dialogView.findViewById(R.id.btn_menu_density),
                        btnFinish = dialogView.findViewById(R.id.btn_menu_finish);

                // The entry for this screen is shown as selected and disabled, so the dialog
                // cannot reopen the current screen.
                btnAdditional.setBackgroundResource(R.drawable.button_menu_navigation_selected);
                btnAdditional.setEnabled(false);

                final Activity activity = this;

                btnJobs.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        saveComments();
                        Intent intentApps = new Intent(AdditionalActivity.this, SurveyActivity.class);
                        // With CLEAR_TOP, a SurveyActivity already in the task is brought forward
                        // and the activities above it are removed. This handler does not dismiss
                        // the dialog itself; onDestroy does that.
                        intentApps.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intentApps.putExtra("mainmenu", false);
                        startActivity(intentApps);
                        finish();

                        new ActivityAnimator().PullRightPushLeft(activity);
                    }
                });

                btnInformation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        saveComments();
                        Intent intent = new Intent(AdditionalActivity.this, SurveyInformationActivity.class);
                        intent.putExtra("name",name);
                        intent.putExtra("edcid",edcid);
                        // The information screen is always opened with status scheduled and
                        // editSurvey NO from here.
                        intent.putExtra("status","scheduled");
                        intent.putExtra("editSurvey","NO");
                        startActivity(intent);
                        alertDialog.dismiss();
                        finish();
                    }
                });

                btnDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        saveComments();
                        Intent intent = new Intent(AdditionalActivity.this, JobDetailsActivity.class);
                        intent.putExtra("name",name);
                        intent.putExtra("edcid",edcid);
                        intent.putExtra("token", token);
                        startActivity(intent);
                        alertDialog.dismiss();
                        finish();
                    }
                });

                btnAccessInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        saveComments();
                        Intent intent = new Intent(AdditionalActivity.this, AccessInfoActivity.class);
                        intent.putExtra("name",name);
                        intent.putExtra("edcid",edcid);
                        startActivity(intent);
                        alertDialog.dismiss();
                        finish();
                    }
                });

                btnFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        saveComments();
                        Intent intent = new Intent(AdditionalActivity.this, FinishActivity.class);
                        intent.putExtra("name",name);
                        intent.putExtra("edcid",edcid);
                        startActivity(intent);
                        alertDialog.dismiss();
                        finish();
                    }
                });

                btnNotes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        saveComments();
                        Intent notes = new Intent(AdditionalActivity.this, SurveyNotesActivity.class);
                        notes.putExtra("name",name);
                        notes.putExtra("edcid",edcid);
                        startActivity(notes);
                        alertDialog.dismiss();
                        finish();
                    }
                });

                btnDensity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        saveComments();
                        Intent additional = new Intent(AdditionalActivity.this, DensityActivity.class);
                        additional.putExtra("name",name);
                        additional.putExtra("edcid",edcid);
                        startActivity(additional);
                        alertDialog.dismiss();
                        finish();
                    }
                });

                btnOthers.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        saveComments();
                        Intent others = new Intent(AdditionalActivity.this, OthersActivity.class);
                        others.putExtra("name",name);
                        others.putExtra("edcid",edcid);
                        startActivity(others);
                        alertDialog.dismiss();
                        finish();
                    }
                });

                back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });


                alertDialog.show();
                break;


            case R.id.btn_density:
                saveComments();
                intent = new Intent(AdditionalActivity.this,DensityActivity.class);
                intent.putExtra("name",name);
                intent.putExtra("edcid",edcid);
                startActivity(intent);
                finish();
                new ActivityAnimator().PullRightPushLeft(AdditionalActivity.this);
                break;
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The call menu is used only when checkingForTelephonyHardware reports a phone radio;
        // otherwise the email-only menu is used.
        if(checkingForTelephonyHardware()) {
            // Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.menu_job, menu);
        } else {
            // Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.menu_job_only_email, menu);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.submenu_call:
                invokeCallPhone();
                break;
            // Both email ids go to the same chooser with the job's stored address.
            case R.id.email_contact:
                invokeEmail(jemail);
                break;
            case R.id.submenu_e_mail:
                invokeEmail(jemail);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Make sure it's our original CALL_PHONE request
        if (requestCode == TAKE_CALL_CODE) {
            // Only the first result is checked because invokeCallPhone asks for exactly one
            // permission; an empty array, as when the request is cancelled, falls to the error
            // toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission is checked again before ACTION_CALL, which needs CALL_PHONE to start.
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {

                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:"+jphone));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            } else {
                Toast.makeText(getApplicationContext(), "Error call", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Loads the saved extra pickup and delivery text for the login id and job id captured at
     * construction.
     */
    private class AdditionalAsync extends AsyncTask<Void, Void, Cursor> {
        private String _edcid_login,_edcid;
        public AdditionalAsync(String edcidLogin, String edcid){
            _edcid_login = edcidLogin;
            _edcid = edcid;
        }
        @Override
        protected Cursor doInBackground(Void... params) {
            // Runs on a worker thread, so the database query does not block the UI.
            return dbHelper.getAdditionalInformation(_edcid_login,_edcid);
        }
        @Override
        protected void onPostExecute(Cursor cursor) {
            if(cursor != null) {
                cursor.moveToNext();
                String pickUp = cursor.getString(cursor.getColumnIndex("extraPickUp"));
                String delivery = cursor.getString(cursor.getColumnIndex("extraDelivery"));
                cursor.close();

                edtExtraPickUp.setText(pickUp);
                edtExtraDelivery.setText(delivery);
            } else {
                edtExtraPickUp.setText("");
                edtExtraDelivery.setText("");
            }

        }
    }

    /**
     * Writes both notes for the current job and uses iv_edit as the flag passed to
     * saveAdditionalComments: 1 when getAdditionalInformation returned a cursor, otherwise 0.
     * Empty fields are sent as empty strings; for example, pickup "Stairs" with empty delivery
     * sends ("Stairs", ""). When both are empty, a write happens only if iv_edit is 1, which sends
     * two empty strings; with iv_edit 0 nothing is written. Runs synchronously on the UI thread
     * and is called before each navigation.
     */
    public void saveComments() {
        String pickUp = edtExtraPickUp.getText().toString();
        String delivery = edtExtraDelivery.getText().toString();
        int iv_edit = 0;

        Cursor cursor = dbHelper.getAdditionalInformation(edcid_login,edcid);

        if(cursor != null) {
            iv_edit = 1;
            cursor.close();
        }

        if (pickUp.length() > 0 && delivery.length() > 0) {
            dbHelper.saveAdditionalComments(edcid_login,edcid, pickUp, delivery, iv_edit);
        }
        else if (pickUp.length() > 0) {
            dbHelper.saveAdditionalComments(edcid_login,edcid,pickUp,"",iv_edit);
        } else if(delivery.length()>0){
            dbHelper.saveAdditionalComments(edcid_login,edcid,"",delivery,iv_edit);
        } else if(iv_edit == 1) {
            dbHelper.saveAdditionalComments(edcid_login,edcid,pickUp,delivery,iv_edit);
        }
    }

    /**
     * True when general telephony is reported with GSM or CDMA, so a device reporting TELEPHONY
     * and CDMA without GSM gets the call entry too.
     */
    private boolean checkingForTelephonyHardware() {
        // Each hasSystemFeature call asks the package manager which hardware features the device
        // declares.
        PackageManager pm = getPackageManager();
        boolean hardware1 = pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
        boolean hardware2 = pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY_GSM);
        boolean hardware3 = pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY_CDMA);
        if(hardware1 && hardware3)
            return true;
        else return hardware1 && hardware2;
    }

    /**
     * Below API 23 the permission is granted at install time, so the call starts at once. From API
     * 23, a missing grant starts a request whose answer arrives later in
     * onRequestPermissionsResult, which then places the call; if the grant is already present, the
     * call starts here.
     */
    private void invokeCallPhone() {
        //make a phone call to the job's phone number
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                String[] PERMISSIONS_STORAGE = {
                        Manifest.permission.CALL_PHONE,
                };
                requestPermissions(PERMISSIONS_STORAGE, TAKE_CALL_CODE);
            }

            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {

                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:"+jphone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:"+jphone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }
    private void invokeEmail(String cemail){
        //invoke a email to the client
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the chooser to apps that handle mail messages, and
        // EXTRA_EMAIL takes an array of recipient addresses.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] { cemail });
        try {
            // When no app can take the intent, ActivityNotFoundException is caught and a toast is
            // shown instead.
            startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "Error Email", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Dismissing the dialog here stops it from outliving its window, including the path where the
     * jobs button finishes the activity without dismissing it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }
}
