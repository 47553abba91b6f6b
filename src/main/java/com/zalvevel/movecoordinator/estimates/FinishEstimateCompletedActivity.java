package com.zalvevel.movecoordinator.estimates;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.document_template.DocumentTemplateActivity;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.survey.SummaryReportActivity;
import com.zalvevel.movecoordinator.survey.SurveyActivity;
import com.zalvevel.movecoordinator.survey.ViewCubeReport;
import com.zalvevel.movecoordinator.utilities.ActivityAnimator;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * The job's estimates once its survey is finished: the list of estimates (tap one to select it),
 * add a new one, open or copy the selected one, and the cube-sheet and summary reports.
 */
public class FinishEstimateCompletedActivity extends AppCompatActivity implements View.OnClickListener {

    private String edcid;
    private String name;
    private String edcid_login;
    private String jemail;
    private MoveDBHelper dbHelper;
    private ListView listEstimated;
    private final List<String[]> estimates = new ArrayList<>();
    private int selected = -1;
    private DecimalFormat df;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish_estimate_completed);
        Toolbar tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        ActionBar actionBar = Objects.requireNonNull(getSupportActionBar());
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.SurveyColorPrimary));

        dbHelper = new MoveDBHelper(getApplicationContext());
        SharedPreferences sharedPref = getApplicationContext().getSharedPreferences(getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
        edcid_login = sharedPref.getString("loginEDCID", "");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            name = extras.getString("name", "");
            edcid = extras.getString("edcid", "");
        }
        TextView title = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        title.setText(name);
        tb.setTitle("");
        tb.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_icon_backarrow));
        setSupportActionBar(tb);

        Cursor getJobs = dbHelper.getJobForEDCID(edcid);
        if (getJobs != null) {
            if (getJobs.moveToNext()) {
                jemail = getJobs.getString(getJobs.getColumnIndex("mail"));
            }
            getJobs.close();
        }

        df = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
        df.applyPattern("###,##0.00");

        listEstimated = findViewById(R.id.listEstimated);
        listEstimated.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selected = position;
                ((ArrayAdapter) listEstimated.getAdapter()).notifyDataSetChanged();
            }
        });
        findViewById(R.id.imgAddEstimate).setOnClickListener(this);
        findViewById(R.id.imgCopyEstimate).setOnClickListener(this);
        findViewById(R.id.imgEstimate).setOnClickListener(this);
        findViewById(R.id.imgCubeSheetReportEC).setOnClickListener(this);
        findViewById(R.id.imgSummaryReportEC).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadEstimates();
    }

    /**
     * Rows: idEstimate, label ("Estimate #n - type / tariff"), total, sent ("YES" when sent).
     */
    private void loadEstimates() {
        estimates.clear();
        selected = -1;
        Cursor c = dbHelper.getEstimatedPerEDCID(edcid_login, edcid);
        if (c != null) {
            while (c.moveToNext()) {
                String id = c.getString(c.getColumnIndex("idEstimate"));
                String label = getString(R.string.estimate_number, c.getInt(c.getColumnIndex("correlative")))
                        + " - " + dbHelper.getEstimateTypeName(edcid_login, c.getString(c.getColumnIndex("estimateType")))
                        + " / " + dbHelper.getTypeTariffName(edcid_login, c.getString(c.getColumnIndex("tariffType")));
                String total = df.format(c.getDouble(c.getColumnIndex("total")));
                String sent = dbHelper.getEstimatedSent(edcid_login, edcid, id) > 0 ? "YES" : "NO";
                estimates.add(new String[]{id, label, total, sent});
            }
            c.close();
        }
        ((TextView) findViewById(R.id.txtEstimates)).setText(getString(R.string.estimates_count, estimates.size()));
        listEstimated.setAdapter(new ArrayAdapter<String[]>(this, R.layout.item_estimated, estimates) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                View v = convertView != null ? convertView
                        : LayoutInflater.from(getContext()).inflate(R.layout.item_estimated, parent, false);
                String[] row = estimates.get(position);
                ((TextView) v.findViewById(R.id.txtEstimate)).setText(row[1]);
                ((TextView) v.findViewById(R.id.txtTotalEstimate)).setText("$ " + row[2]);
                ImageView check = v.findViewById(R.id.imgCheckEstimated);
                check.setImageResource(row[3].equals("YES") ? R.drawable.ic_estimate_sent : R.drawable.ic_estimate_not_sent);
                v.setBackgroundColor(position == selected ? getResources().getColor(R.color.SurveyColorHighlight) : Color.TRANSPARENT);
                return v;
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imgAddEstimate) {
            openEstimate(null);
        } else if (id == R.id.imgEstimate || id == R.id.imgCopyEstimate) {
            if (selected < 0) {
                Toast.makeText(this, R.string.select_estimate, Toast.LENGTH_SHORT).show();
                return;
            }
            String estimateId = estimates.get(selected)[0];
            if (id == R.id.imgCopyEstimate) {
                dbHelper.copyEstimate(edcid_login, estimateId, dbHelper.getNextCorrelativeEstimate(edcid_login, edcid));
                loadEstimates();
            } else {
                openEstimate(estimateId);
            }
        } else if (id == R.id.imgCubeSheetReportEC || id == R.id.imgSummaryReportEC) {
            boolean cube = id == R.id.imgCubeSheetReportEC;
            String report = "";
            Cursor c = dbHelper.getReports(edcid_login);
            if (c != null) {
                while (c.moveToNext()) {
                    if (c.getString(c.getColumnIndex("reportType")).equals(cube ? "cube" : "summary")) {
                        report = c.getString(c.getColumnIndex("reportFormat"));
                    }
                }
                c.close();
            }
            Intent intent = new Intent(this, cube ? ViewCubeReport.class : SummaryReportActivity.class);
            intent.putExtra("name", name);
            intent.putExtra("edcid", edcid);
            intent.putExtra("report", report);
            if (cube) {
                intent.putExtra("showSign", "false");
            }
            startActivity(intent);
        }
    }

    private void openEstimate(String estimateId) {
        Intent intent = new Intent(this, EstimateActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("edcid", edcid);
        intent.putExtra("estimateId", estimateId);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_finish_estimate, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (id == R.id.documents) {
            Intent toDocTem = new Intent(this, DocumentTemplateActivity.class);
            toDocTem.putExtra("from", "survey");
            toDocTem.putExtra("edcid", edcid);
            toDocTem.putExtra("name", name);
            startActivityForResult(toDocTem, 200);
        } else if (id == R.id.email_contact) {
            Intent email = new Intent(Intent.ACTION_SEND);
            email.setType("message/rfc822");
            email.putExtra(Intent.EXTRA_EMAIL, new String[]{jemail});
            try {
                startActivity(Intent.createChooser(email, "Send mail..."));
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(this, "Error Email", Toast.LENGTH_LONG).show();
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onBackPressed() {
        Intent i = new Intent(this, SurveyActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("mainmenu", false);
        startActivity(i);
        finish();
        new ActivityAnimator().PullRightPushLeft(this);
    }
}
