/*
 * Checks the verification code a user types in and moves on to the success screen when the server
 * accepts it. The contact shown is the phone extra, or the email extra when the phone is empty.
 * `SendVerification` dims and disables the form, posts the `id` extra and the code through
 * `RestfulClientCrew.postVerifyCode`, then re-enables the form. It opens
 * `PaperworkVerifySuccessfulActivity` only when the response's "Message" is an empty string;
 * otherwise it shows an "Error" toast.
 */
package com.zalvevel.movecoordinator.crew;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.utilities.crew_functions.CrewFunctions;
import com.zalvevel.movecoordinator.webservices.RestfulClientCrew;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class PaperworkRecieveCodeActivity extends AppCompatActivity {

    private String TAG = "VerifyCodeActivity";

    private Toolbar tb;
    private TextView title;

    private CrewFunctions crewFunctions;

    private TextView txtTitleVerify, txtSencondary, txtSencondary3, txtTypeContact, txtSecondary5;
    private View vSeparatorItem;
    private EditText edtCode;
    private ConstraintLayout btnVerifyCode, btnResendCode;

    private boolean inSync = false;

    /**
     * The empty defaults keep the `equals` checks in `onCreate` from failing when an extra is
     * absent.
     */
    private String edcid_login = "", email = "", phone = "";
    /**
     * Only `id` is sent with the code; `moveId` and `moveName` are read from the extras but not
     * used further here.
     */
    private String moveId = "", moveName = "", id = "";

    private SharedPreferences sharedPref;

    private RelativeLayout rlProgressSurvey;
    private TextView txtProgressSurvey;
    private ProgressBar pbLoadSurvey;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paperwork_recieve_code);

        tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        ActionBar actionBar = Objects.requireNonNull(getSupportActionBar());
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.CrewColorPrimary));
        title = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        title.setText("PAPERWORK");

        Drawable icon = ContextCompat.getDrawable(this, R.drawable.ic_back_menu);
        tb.setTitle("");
        tb.setNavigationIcon(icon);
        setSupportActionBar(tb);

        txtTitleVerify = findViewById(R.id.txtTitleVerify);
        txtSencondary = findViewById(R.id.txtSencondary);
        txtSencondary3 = findViewById(R.id.txtSencondary3);
        txtTypeContact = findViewById(R.id.txtTypeContact);
        txtSecondary5 = findViewById(R.id.txtSecondary5);
        vSeparatorItem = findViewById(R.id.vSeparatorItem);
        edtCode = findViewById(R.id.edtCode);
        btnVerifyCode = findViewById(R.id.btnVerifyCode);
        btnResendCode = findViewById(R.id.btnResendCode);
        rlProgressSurvey = findViewById(R.id.rlProgressSurvey);
        pbLoadSurvey = findViewById(R.id.pbLoadSurvey);
        txtProgressSurvey = findViewById(R.id.txtProgressSurvey);

        sharedPref = getApplicationContext().getSharedPreferences(getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
        edcid_login = sharedPref.getString("loginEDCID", "");

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            moveId = bundle.getString("moveId", "");
            moveName = bundle.getString("moveName", "");
            phone = bundle.getString("phone", "");
            email = bundle.getString("email", "");
            id = bundle.getString("id", "");
        }

        String contact = phone;
        if (phone.equals("")) {
            contact = email;
        }
        txtTypeContact.setText(contact);

        btnVerifyCode.setOnClickListener(v -> {
            // The code is trimmed, so input made only of spaces counts as empty and sends no
            // request.
            String code = edtCode.getText().toString().trim();
            if (!code.equals("")) {
                new SendVerification(code).execute();
            }
        });

        btnResendCode.setOnClickListener(v -> {
        });
    }

    /**
     * Puts every control `disableControl` changed back to full opacity, re-enables it and hides
     * the progress overlay.
     */
    public void enableControl() {
        txtTitleVerify.setAlpha((float) 1.0);
        txtSencondary.setAlpha((float) 1.0);
        txtSencondary3.setAlpha((float) 1.0);
        txtTypeContact.setAlpha((float) 1.0);
        txtSecondary5.setAlpha((float) 1.0);
        vSeparatorItem.setAlpha((float) 1.0);
        edtCode.setAlpha((float) 1.0);
        vSeparatorItem.setAlpha((float) 1.0);
        txtSencondary.setAlpha((float) 1.0);
        btnVerifyCode.setAlpha((float) 1.0);
        btnResendCode.setAlpha((float) 1.0);

        txtTitleVerify.setEnabled(true);
        txtSencondary.setEnabled(true);
        txtSencondary3.setEnabled(true);
        txtTypeContact.setEnabled(true);
        txtSecondary5.setEnabled(true);
        vSeparatorItem.setEnabled(true);
        edtCode.setEnabled(true);
        vSeparatorItem.setEnabled(true);
        txtSencondary.setEnabled(true);
        btnVerifyCode.setEnabled(true);
        btnResendCode.setEnabled(true);
        inSync = false;

        txtProgressSurvey.setVisibility(View.GONE);
        rlProgressSurvey.setVisibility(View.GONE);
        pbLoadSurvey.setVisibility(View.GONE);
    }

    /**
     * Dims the form to 10% opacity and disables it so no second code can be submitted while a
     * request runs.
     */
    public void disableControl() {
        txtTitleVerify.setAlpha((float) 0.1);
        txtSencondary.setAlpha((float) 0.1);
        txtSencondary3.setAlpha((float) 0.1);
        txtTypeContact.setAlpha((float) 0.1);
        txtSecondary5.setAlpha((float) 0.1);
        vSeparatorItem.setAlpha((float) 0.1);
        edtCode.setAlpha((float) 0.1);
        vSeparatorItem.setAlpha((float) 0.1);
        txtSencondary.setAlpha((float) 0.1);
        btnVerifyCode.setAlpha((float) 0.1);
        btnResendCode.setAlpha((float) 0.1);

        txtTitleVerify.setEnabled(false);
        txtSencondary.setEnabled(false);
        txtSencondary3.setEnabled(false);
        txtTypeContact.setEnabled(false);
        txtSecondary5.setEnabled(false);
        vSeparatorItem.setEnabled(false);
        edtCode.setEnabled(false);
        vSeparatorItem.setEnabled(false);
        txtSencondary.setEnabled(false);
        btnVerifyCode.setEnabled(false);
        btnResendCode.setEnabled(false);
        inSync = true;

        txtProgressSurvey.setVisibility(View.VISIBLE);
        txtProgressSurvey.setText("Wait a moment please");
        rlProgressSurvey.setVisibility(View.VISIBLE);
        pbLoadSurvey.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Returns RESULT_OK with this activity's own launching intent as data, as the
            // paperwork list screen does.
            setResult(Activity.RESULT_OK, this.getIntent());
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("StaticFieldLeak")
    private class SendVerification extends AsyncTask<Void, Void, Void> {

        /**
         * Stays false on a null response, on a response without "Message", and on any non-empty
         * message.
         */
        boolean nextValidation;
        private String code;

        public SendVerification(String code) {
            this.nextValidation = false;
            this.code = code;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            disableControl();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Runs on the background thread; only `nextValidation` is handed to the UI thread.
            JSONObject result = RestfulClientCrew.postVerifyCode(PaperworkRecieveCodeActivity.this, id, code);
            if (result != null) {
                try {
                    // `getString` throws when the key is missing; the catch below logs the stack
                    // trace and leaves `nextValidation` false.
                    String message = result.getString("Message");
                    // An empty message is the only response treated as success.
                    if (message.equals("")) {
                        nextValidation = true;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The form is re-enabled in both outcomes, so after the "Error" toast the user can
            // edit the code and try again.
            enableControl();
            if (nextValidation){
                Intent intent = new Intent(PaperworkRecieveCodeActivity.this, PaperworkVerifySuccessfulActivity.class);
                // With FORWARD_RESULT, the success screen's result goes to whichever activity
                // started this one for a result, because this one finishes right after.
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                startActivity(intent);
                // Finishing removes the code entry screen, so going back from the success screen
                // skips it.
                finish();
            } else {
                Toast.makeText(PaperworkRecieveCodeActivity.this, "Error",Toast.LENGTH_SHORT).show();
            }
        }
    }
}
