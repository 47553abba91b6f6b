package com.zalvevel.movecoordinator.crew;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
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

import org.json.JSONObject;

import java.util.Objects;
import java.util.UUID;

/**
 * Verifies the signer before the first signature of a contract: a code sent to the move's
 * cellphone or e-mail (PaperworkRecieveCodeActivity, then PaperworkVerifySuccessfulActivity), or a
 * photo of the signer's id (UploadScanIdActivity). Ends with RESULT_OK once one of them succeeds.
 */
public class PaperworkVerifyActivity extends AppCompatActivity {

    private static final int REQUEST_CODE = 1000;
    private static final int REQUEST_SCAN_ID = 2000;

    private Toolbar tb;
    private TextView title;
    private CrewFunctions crewFunctions;
    private String edcid_login;
    private String moveId = "", reportId = "";
    private String phone = "", email = "", moveName = "", reference = "";

    private RadioButton rbCellphone, rbEmail, rbScanId;
    private ConstraintLayout btnFinishJobCrew;
    private RelativeLayout rlProgressSurvey;
    private ProgressBar pbLoadSurvey;
    private TextView txtProgressSurvey;
    private boolean inSync = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paperwork_verify);

        tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.CrewColorPrimary));
        title = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        title.setText("PAPERWORK");
        Drawable icon = ContextCompat.getDrawable(this, R.drawable.ic_back_menu);
        tb.setTitle("");
        tb.setNavigationIcon(icon);
        setSupportActionBar(tb);

        SharedPreferences sharedPref = getApplicationContext().getSharedPreferences(getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
        edcid_login = sharedPref.getString("loginEDCID", "");
        crewFunctions = new CrewFunctions(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            moveId = extras.getString("moveId", "");
            reportId = extras.getString("reportId", "");
        }

        rbCellphone = findViewById(R.id.rbCellphone);
        rbEmail = findViewById(R.id.rbEmail);
        rbScanId = findViewById(R.id.rbScanId);
        btnFinishJobCrew = findViewById(R.id.btnFinishJobCrew);
        rlProgressSurvey = findViewById(R.id.rlProgressSurvey);
        pbLoadSurvey = findViewById(R.id.pbLoadSurvey);
        txtProgressSurvey = findViewById(R.id.txtProgressSurvey);
        findViewById(R.id.clMain2).setVisibility(View.GONE);
        findViewById(R.id.clMain3).setVisibility(View.GONE);

        CrewJobItemList move = crewFunctions.getCrewMoveById(edcid_login, moveId);
        if (move != null) {
            moveName = move.getFirstname() + " " + move.getLastname();
            reference = move.getReference();
        }
        phone = crewFunctions.getPhoneNumber(edcid_login, moveId);
        email = crewFunctions.getEmail(edcid_login, moveId);

        rbCellphone.setText("Cellphone " + phone);
        rbEmail.setText("E-mail " + email);
        rbScanId.setText("Scan ID");
        rbCellphone.setEnabled(!phone.equals(""));
        rbEmail.setEnabled(!email.equals(""));
        if (!phone.equals("")) rbCellphone.setChecked(true);
        else if (!email.equals("")) rbEmail.setChecked(true);
        else rbScanId.setChecked(true);

        btnFinishJobCrew.setOnClickListener(v -> {
            if (inSync) return;
            if (rbScanId.isChecked()) {
                Intent intent = new Intent(this, UploadScanIdActivity.class);
                intent.putExtra("moveId", moveId);
                intent.putExtra("reportId", reportId);
                startActivityForResult(intent, REQUEST_SCAN_ID);
            } else {
                new SendVerifySignature(rbCellphone.isChecked()).execute();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The code screen also answers RESULT_OK when left with its back arrow; only the success
        // screen marks the result as verified.
        boolean verified = resultCode == RESULT_OK && (requestCode == REQUEST_SCAN_ID
                || requestCode == REQUEST_CODE && data != null && data.getBooleanExtra("verified", false));
        if (verified) {
            setResult(RESULT_OK);
            finish();
        }
    }

    private void showProgress(boolean show) {
        inSync = show;
        int visibility = show ? View.VISIBLE : View.GONE;
        rlProgressSurvey.setVisibility(visibility);
        pbLoadSurvey.setVisibility(visibility);
        txtProgressSurvey.setVisibility(visibility);
        txtProgressSurvey.setText("Wait a moment please");
    }

    /**
     * Asks the server to send a code to the chosen contact, then opens the code screen.
     */
    private class SendVerifySignature extends AsyncTask<Void, Void, JSONObject> {
        private final String id = UUID.randomUUID().toString();
        private final String sendPhone, sendEmail;

        SendVerifySignature(boolean byPhone) {
            sendPhone = byPhone ? phone : "";
            sendEmail = byPhone ? "" : email;
        }

        @Override
        protected void onPreExecute() {
            showProgress(true);
        }

        @Override
        protected JSONObject doInBackground(Void... voids) {
            VerifySignatureItem item = new VerifySignatureItem(id, moveName, sendEmail, sendPhone, reference);
            return RestfulClientCrew.postVerifySignature(PaperworkVerifyActivity.this, item);
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            showProgress(false);
            if (result == null) {
                Toast.makeText(PaperworkVerifyActivity.this, "Error", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(PaperworkVerifyActivity.this, PaperworkRecieveCodeActivity.class);
            intent.putExtra("moveId", moveId);
            intent.putExtra("moveName", moveName);
            intent.putExtra("phone", sendPhone);
            intent.putExtra("email", sendEmail);
            intent.putExtra("id", id);
            startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
