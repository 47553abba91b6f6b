package com.zalvevel.movecoordinator.estimates;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.survey.QuickQuoteTariffActivity;
import com.zalvevel.movecoordinator.utilities.estimate_functions.EstimateFunctionReport;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

/**
 * Prices a move without a survey: the linehaul of the automatic tariff for the weight and the
 * miles between the two zips, the full pack / full unpack of the tariff when switched on, the
 * packing amount, less the discount percent.
 */
public class QuickQuoteActivity extends AppCompatActivity implements View.OnClickListener {

    private static final int BRANCH = 1, TARIFF = 2;

    private MoveDBHelper dbHelper;
    private String edcid_login;
    private String branchId = "", tariffId = "";
    private EditText edtPickupZip, edtDeliveryZip, edtWeight, edtPacking, edtDiscount;
    private Switch swPacking, swUnpacking;
    private TextView txtTotal, txtPickupDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_quote);
        Toolbar tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.SurveyColorPrimary));
        tb.setTitle("");
        tb.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_icon_backarrow));
        tb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.action_bar_title)).setText(R.string.quick_quote_title);
        dbHelper = new MoveDBHelper(getApplicationContext());
        edcid_login = getApplicationContext().getSharedPreferences(getString(R.string.app_preferences_filename),
                Context.MODE_PRIVATE).getString("loginEDCID", "");

        edtPickupZip = findViewById(R.id.edtQQPickupZip);
        edtDeliveryZip = findViewById(R.id.edtQQDeliveryZip);
        edtWeight = findViewById(R.id.edtQQWeight);
        edtPacking = findViewById(R.id.edtQQPacking);
        edtDiscount = findViewById(R.id.edtQQDiscount);
        swPacking = findViewById(R.id.swPackingYesOrNo);
        swUnpacking = findViewById(R.id.swUnpackingYesOrNo);
        txtTotal = findViewById(R.id.txtQQTotal);
        txtPickupDate = findViewById(R.id.txtQQPickupDate);
        findViewById(R.id.rlQQBranch).setOnClickListener(this);
        findViewById(R.id.rlQQTariff).setOnClickListener(this);
        findViewById(R.id.rlQQPickupDate).setOnClickListener(this);
        findViewById(R.id.rlQQPackingDate).setOnClickListener(this);
        findViewById(R.id.btnCalculate).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rlQQBranch || id == R.id.rlQQTariff) {
            Intent intent = new Intent(this, QuickQuoteTariffActivity.class);
            intent.putExtra("type", id == R.id.rlQQBranch ? "branch" : "tariff");
            startActivityForResult(intent, id == R.id.rlQQBranch ? BRANCH : TARIFF);
        } else if (id == R.id.rlQQPickupDate || id == R.id.rlQQPackingDate) {
            final TextView txtDate = id == R.id.rlQQPickupDate ? txtPickupDate : (TextView) findViewById(R.id.txtQQPackingDate);
            Calendar c = Calendar.getInstance();
            new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    txtDate.setText(String.format(Locale.US, "%02d-%02d-%d", month + 1, dayOfMonth, year));
                }
            }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
        } else if (id == R.id.btnCalculate) {
            DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
            df.applyPattern("###,##0.00");
            txtTotal.setText("$ " + df.format(calculate()));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == BRANCH) {
            branchId = data.getStringExtra("branchId");
            ((TextView) findViewById(R.id.txtQQBranch)).setText(data.getStringExtra("branchName"));
        } else if (requestCode == TARIFF) {
            tariffId = data.getStringExtra("tariffId");
            ((TextView) findViewById(R.id.txtQQTariff)).setText(data.getStringExtra("tariffName"));
        }
    }

    private double number(EditText edt) {
        try {
            return Double.parseDouble(edt.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Linehaul: Tariff of the Automatic_TariffsLinehaul row holding the weight and the miles,
     * per hundredweight.
     */
    private double calculate() {
        String pickupZip = edtPickupZip.getText().toString().trim();
        String deliveryZip = edtDeliveryZip.getText().toString().trim();
        int weight = (int) number(edtWeight);
        // The miles table holds 3-digit zip pairs, tried both ways (as NewJobActivity does).
        String fromZip = pickupZip.length() > 3 ? pickupZip.substring(0, 3) : "";
        String toZip = deliveryZip.length() > 3 ? deliveryZip.substring(0, 3) : "";
        int miles = dbHelper.getMilesByZips(fromZip, toZip);
        if (miles == 0) {
            miles = dbHelper.getMilesByZips(toZip, fromZip);
        }
        double linehaul = 0;
        Cursor c = dbHelper.getTariffLinehauls(edcid_login, tariffId, weight, miles);
        if (c != null) {
            if (c.moveToNext()) {
                linehaul = c.getDouble(c.getColumnIndex("Tariff")) * weight / 100;
            }
            c.close();
        }
        EstimateFunctionReport functions = new EstimateFunctionReport(getApplicationContext());
        double fullPack = 0, fullUnpack = 0;
        if (swPacking.isChecked()) {
            fullPack = functions.calculateServiceSPName(getApplicationContext(), "FULLPACK", "FULLPACK", 0, edcid_login,
                    branchId, tariffId, 1, 0, 0, 0, weight, 0, fromZip, deliveryZip, 0, 0);
        }
        if (swUnpacking.isChecked()) {
            fullUnpack = functions.calculateServiceSPName(getApplicationContext(), "FULLUNPACK", "FULLUNPACK", 0, edcid_login,
                    branchId, tariffId, 0, 0, 0, 0, weight, 0, pickupZip, deliveryZip, 0, 0);
        }
        double subtotal = linehaul + fullPack + fullUnpack + number(edtPacking);
        return subtotal * (1 - number(edtDiscount) / 100);
    }
}
