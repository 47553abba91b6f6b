package com.zalvevel.movecoordinator.shortfuse;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.utilities.Util;
import com.zalvevel.movecoordinator.webservices.RestFulClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Objects;

/**
 * One offer of Shortfuse_ListsActivity (extra info, the offer's JSON). A standard offer can be
 * accepted, refused or snoozed, a shortfuse offer accepted, refused or ignored until it expires;
 * a history entry is shown read-only. The screen always returns RESULT_OK with the list's name
 * (nameList, plus fromDate, toDate and type for the history) so the list reloads.
 */
public class DetailAcceptanceActivity extends AppCompatActivity implements View.OnClickListener {

    private MoveDBHelper dbHelper;
    private JSONObject info;
    private String detail = "", offerId = "";

    private RelativeLayout rlActionButton, rlAcceptanceProgress, rlStatusShipment;
    private ProgressBar pbAcceptanceLoad;
    private TextView txtStatusShipment, txtChronometer;
    private CountDownTimer cdt;
    private AsyncTask<Void, Void, String> task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_detail_acceptance);
        Util.policy();

        Toolbar tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.shortfuse_header));
        TextView toolBarTitle = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_left_white);
        tb.setTitle("");
        tb.setNavigationIcon(drawable);
        setSupportActionBar(tb);

        dbHelper = new MoveDBHelper(getApplicationContext());

        rlActionButton = findViewById(R.id.rlActionButton);
        rlAcceptanceProgress = findViewById(R.id.rlAcceptanceProgress);
        pbAcceptanceLoad = findViewById(R.id.pbAcceptanceLoad);
        rlStatusShipment = findViewById(R.id.rlStatusShipment);
        txtStatusShipment = findViewById(R.id.txtStatusShipment);
        txtChronometer = findViewById(R.id.txtChronometer);
        RelativeLayout btnAccept = findViewById(R.id.btnAcceptOffer);
        RelativeLayout btnRefuse = findViewById(R.id.btnRefuseOffer);
        RelativeLayout btnSnooze = findViewById(R.id.btnSnooze);
        btnAccept.setOnClickListener(this);
        btnRefuse.setOnClickListener(this);
        btnSnooze.setOnClickListener(this);
        ((TextView) findViewById(R.id.txtAcceptOffer)).setText("Accept");
        ((TextView) findViewById(R.id.txtRefuseOffer)).setText("Refuse");
        ((ImageView) findViewById(R.id.imgAcceptOffer)).setImageResource(R.drawable.ic_shortfuse_accept);
        ((ImageView) findViewById(R.id.imgRefuseOffer)).setImageResource(R.drawable.ic_shortfuse_refuse);

        Bundle bundle = getIntent().getExtras();
        detail = bundle.getString("detail", "");
        try {
            info = new JSONObject(bundle.getString("info", "{}"));
        } catch (JSONException e) {
            info = new JSONObject();
        }
        offerId = info.optString("Id");
        showOffer();

        rlAcceptanceProgress.setVisibility(View.GONE);
        rlStatusShipment.setVisibility(View.GONE);
        if (detail.equals("history")) {
            toolBarTitle.setText("ACCEPTANCE HISTORY");
            rlActionButton.setVisibility(View.GONE);
            txtChronometer.setVisibility(View.GONE);
            showHistory(bundle.getString("responseSnooze", ""), bundle.getString("responseDate", ""));
        } else {
            if (detail.equals("shortfuse")) {
                toolBarTitle.setText("SHORTFUSE OFFER");
                ((TextView) findViewById(R.id.txtSnooze)).setText("Ignore");
                ((ImageView) findViewById(R.id.imgSnooze)).setImageResource(R.drawable.ic_shortfuse_ignore);
                startCountDown(bundle.getLong("miliseconds", 0));
            } else {
                toolBarTitle.setText("STANDARD OFFER");
                ((TextView) findViewById(R.id.txtSnooze)).setText("Snooze");
                ((ImageView) findViewById(R.id.imgSnooze)).setImageResource(R.drawable.ic_shortfuse_snooze);
                txtChronometer.setVisibility(View.GONE);
            }
            task = new OfferAction("status").execute();
        }
    }

    private void showOffer() {
        JSONObject pickup = info.optJSONObject("PickupLocation");
        JSONObject delivery = info.optJSONObject("DeliveryLocation");
        ((TextView) findViewById(R.id.txtShipmentDetailShipper)).setText(info.optString("CustomerName"));
        ((TextView) findViewById(R.id.txtCompanyName)).setText(info.optString("Company"));
        ((TextView) findViewById(R.id.txtShipmentType)).setText(detail.equals("history") ? "" : detail.toUpperCase());
        ((TextView) findViewById(R.id.txtDetailAwardedOrScac)).setText(info.optString("SCAC"));
        ((TextView) findViewById(R.id.txtCodeService)).setText(info.optString("CodeOfService"));
        ((TextView) findViewById(R.id.txtMarket)).setText(info.optString("Market"));
        ((TextView) findViewById(R.id.txtPickupDate)).setText(Util.getDateFormatShortfuse(info.optString("PickupDate")));
        ((TextView) findViewById(R.id.txtRDDDate)).setText(Util.getDateFormatShortfuse(info.optString("RDD")));
        ((TextView) findViewById(R.id.txtWeight)).setText(info.optString("EstimatedWeight"));
        ((TextView) findViewById(R.id.txtOriginGbloc)).setText(info.optString("OriginGBLOC"));
        ((TextView) findViewById(R.id.txtDestinationGbloc)).setText(info.optString("DestinationGBLOC"));
        ((TextView) findViewById(R.id.txtDetailPickupAddress)).setText(address(pickup));
        ((TextView) findViewById(R.id.txtDetailDeliveryAddress)).setText(address(delivery));
    }

    private static String address(JSONObject location) {
        if (location == null)
            return "";
        return location.optString("Address1") + "\n" + location.optString("City") + ", " + location.optString("Region")
                + " " + location.optString("Zipcode") + " " + location.optString("Country");
    }

    /** Response codes as the history list shows them: A, R, S and I. */
    private void showHistory(String response, String responseDate) {
        String status;
        int icon;
        switch (response) {
            case "A":
                status = "Accepted";
                icon = R.drawable.ic_shortfuse_accept;
                break;
            case "R":
                status = "Refused";
                icon = R.drawable.ic_shortfuse_refuse;
                break;
            case "S":
                status = "Snoozed";
                icon = R.drawable.ic_shortfuse_snooze;
                break;
            default:
                status = "Ignored";
                icon = R.drawable.ic_shortfuse_ignore;
                break;
        }
        showStatus(status + ": " + Util.getDateFormatShortfuseAwarded(responseDate));
        ((ImageView) findViewById(R.id.imgStatusShipment)).setImageResource(icon);
        ((TextView) findViewById(R.id.txtAcceptedBy)).setText(info.optString("user"));
    }

    private void showStatus(String text) {
        rlStatusShipment.setVisibility(View.VISIBLE);
        txtStatusShipment.setText(text);
    }

    /** The time left until the shortfuse offer expires; at zero the offer can no longer be answered. */
    private void startCountDown(long miliseconds) {
        if (miliseconds <= 0) {
            txtChronometer.setText("Expired");
            rlActionButton.setVisibility(View.GONE);
            return;
        }
        cdt = new CountDownTimer(miliseconds, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
                txtChronometer.setText(String.format("%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60));
                if (millisUntilFinished < 60 * 60 * 1000)
                    txtChronometer.setTextColor(getResources().getColor(R.color.shortfuse_offer_expiring));
            }

            @Override
            public void onFinish() {
                txtChronometer.setText("Expired");
                rlActionButton.setVisibility(View.GONE);
            }
        }.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAcceptOffer:
                confirm("Accept this offer?", "Accept", "accept");
                break;
            case R.id.btnRefuseOffer:
                confirm("Refuse this offer?", "Refuse", "refuse");
                break;
            case R.id.btnSnooze:
                if (detail.equals("shortfuse"))
                    confirm("Ignore this offer?", "Ignore", "ignore");
                else
                    snoozeDialog();
                break;
        }
    }

    private void confirm(String question, String answer, final String action) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_accept_refuse_offer, null);
        ((TextView) view.findViewById(R.id.txtQuestion)).setText(question);
        Button btnAccept = view.findViewById(R.id.btnAccept);
        Button btnCancel = view.findViewById(R.id.btnCancel);
        btnAccept.setText(answer);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (action.equals("ignore")) {
                    dbHelper.createIgnore(offerId, info.toString(), info.optString("ExpirationDatestamp"));
                    close();
                } else
                    task = new OfferAction(action).execute();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void snoozeDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_snooze, null);
        ((TextView) view.findViewById(R.id.txtTitleSnooze)).setText("Snooze offer");
        ((TextView) view.findViewById(R.id.txtSubTitleSnooze)).setText("Remind me again in");
        ((TextView) view.findViewById(R.id.txtLabel1)).setText("Hours");
        ((TextView) view.findViewById(R.id.txtLabel2)).setText("Minutes");
        final NumberPicker npHours = view.findViewById(R.id.npHours);
        final NumberPicker npMin = view.findViewById(R.id.npMin);
        npHours.setMinValue(0);
        npHours.setMaxValue(23);
        npMin.setMinValue(0);
        npMin.setMaxValue(59);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        view.findViewById(R.id.btnSaveSnooze).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (npHours.getValue() == 0 && npMin.getValue() == 0) {
                    Toast.makeText(DetailAcceptanceActivity.this, "Select the snooze time", Toast.LENGTH_LONG).show();
                    return;
                }
                dialog.dismiss();
                dbHelper.createSnooze(offerId, npHours.getValue(), npMin.getValue(), info.toString(), info.optString("OfferDatestamp"));
                close();
            }
        });
        dialog.show();
    }

    /** Back to the list, which reloads on RESULT_OK. */
    private void close() {
        if (cdt != null)
            cdt.cancel();
        Bundle bundle = getIntent().getExtras();
        Intent data = new Intent();
        data.putExtra("nameList", bundle.getString("nameList", detail));
        if ("history".equals(bundle.getString("nameList"))) {
            data.putExtra("fromDate", bundle.getString("fromDate"));
            data.putExtra("toDate", bundle.getString("toDate"));
            data.putExtra("type", bundle.getString("type"));
        }
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            close();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        close();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cdt != null)
            cdt.cancel();
        if (task != null)
            task.cancel(true);
    }

    /**
     * "status" asks whether the offer is still open (any answer but "ok" is shown as its status
     * and ends the choices); "accept" and "refuse" answer the offer on the server.
     */
    private class OfferAction extends AsyncTask<Void, Void, String> {

        private final String action;

        OfferAction(String action) {
            this.action = action;
        }

        @Override
        protected void onPreExecute() {
            rlAcceptanceProgress.setVisibility(View.VISIBLE);
            pbAcceptanceLoad.setVisibility(View.VISIBLE);
            rlActionButton.setEnabled(false);
        }

        @Override
        protected String doInBackground(Void... voids) {
            boolean standard = detail.equals("standard");
            switch (action) {
                case "accept":
                    return standard ? RestFulClient.SetAcceptedRefusal(DetailAcceptanceActivity.this, offerId)
                            : RestFulClient.SetAcceptedShortfuse(DetailAcceptanceActivity.this, offerId);
                case "refuse":
                    return standard ? RestFulClient.SetRefuseStandard(DetailAcceptanceActivity.this, offerId)
                            : RestFulClient.SetRefuseShortfuse(DetailAcceptanceActivity.this, offerId);
                default:
                    return RestFulClient.getStatusOffer(DetailAcceptanceActivity.this, offerId);
            }
        }

        @Override
        protected void onPostExecute(String result) {
            rlAcceptanceProgress.setVisibility(View.GONE);
            pbAcceptanceLoad.setVisibility(View.GONE);
            rlActionButton.setEnabled(true);
            if (action.equals("status")) {
                if (!result.trim().equalsIgnoreCase("ok")) {
                    showStatus(result.trim());
                    rlActionButton.setVisibility(View.GONE);
                    if (cdt != null)
                        cdt.cancel();
                }
            } else if (result == null || result.trim().isEmpty()) {
                Toast.makeText(DetailAcceptanceActivity.this, "The offer could not be " + action + (action.endsWith("e") ? "d" : "ed") + ", try again", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(DetailAcceptanceActivity.this, result.trim(), Toast.LENGTH_LONG).show();
                close();
            }
        }
    }
}
