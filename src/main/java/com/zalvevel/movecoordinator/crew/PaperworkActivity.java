/*
 * Lists the paperwork for one move and opens the document the crew taps. `init` loads the items
 * from `CrewFunctions`, using the completed-paperwork query when the intent marks the move
 * completed. A tap opens one of three things: the PDF viewer for a contract file already marked
 * downloaded, a background `DownloadFile` that fetches the file and then opens the viewer, or the
 * signature screen when no contract file record exists. `disableControl` and `enableControl`
 * bracket the download and toggle `inSync`, which makes the tap handler ignore taps until the task
 * finishes.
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
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.crew.k_signature.SignatureContractActivity;
import com.zalvevel.movecoordinator.utilities.RecyclerItemClickListener;
import com.zalvevel.movecoordinator.utilities.crew_functions.ContractAdapter;
import com.zalvevel.movecoordinator.utilities.crew_functions.CrewFunctions;
import com.zalvevel.movecoordinator.utilities.crew_functions.SwipeToDeleteCallbackPaperWork;
import com.zalvevel.movecoordinator.webservices.RestfulClientCrew;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PaperworkActivity extends AppCompatActivity {

    private String TAG = PaperworkActivity.class.getSimpleName();

    private Toolbar tb;
    private TextView title;

    private CrewFunctions crewFunctions;

    /**
     * True from `disableControl` until `enableControl`; while set, the item tap handler does
     * nothing.
     */
    private boolean inSync = false;

    /**
     * `moveId` comes from the intent extras and `edcid_login` from shared preferences; both
     * default to "" when the key is absent.
     */
    private String moveId, edcid_login;

    private List<CrewPaperworkItem> paperswork;

    private RecyclerView rvContract;
    private ContractAdapter mAdapter;
    private RecyclerView.LayoutManager layoutManager;
    private SharedPreferences sharedPref;

    private RelativeLayout rlProgressSurvey;
    private TextView txtProgressSurvey;
    private ProgressBar pbLoadSurvey;
    /**
     * Chooses which query loads the list and whether a tap identifies the report by `getReportId`
     * or `getId`.
     */
    private boolean isCompleted;
    private String serviceId;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract);

        tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        // `requireNonNull` throws if no support action bar is set, which is why
        // `setSupportActionBar` runs first.
        ActionBar actionBar = Objects.requireNonNull(getSupportActionBar());
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.CrewColorPrimary));
        // The title view is resolved by its resource name at runtime, not through a compile-time
        // id.
        title = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        title.setText("PAPERWORK");
        crewFunctions = new CrewFunctions(this);

        Drawable icon = ContextCompat.getDrawable(this, R.drawable.ic_back_menu);
        tb.setTitle("");
        tb.setNavigationIcon(icon);
        setSupportActionBar(tb);

        rvContract = findViewById(R.id.rvContract);
        rlProgressSurvey = findViewById(R.id.rlProgressSurvey);
        pbLoadSurvey = findViewById(R.id.pbLoadSurvey);
        txtProgressSurvey = findViewById(R.id.txtProgressSurvey);

        sharedPref = getApplicationContext().getSharedPreferences(getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
        // Must be read before `init`, which passes it to every `CrewFunctions` query.
        edcid_login = sharedPref.getString("loginEDCID", "");

        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item is the toolbar navigation icon; the caller gets RESULT_OK with this
        // activity's own launching intent as data.
        if (item.getItemId() == android.R.id.home) {
            setResult(Activity.RESULT_OK, this.getIntent());
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void init() {
        paperswork = new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras, `moveId` and `serviceId` stay null and `isCompleted` stays false.
            moveId = bundle.getString("moveId", "");
            isCompleted = bundle.getBoolean("isCompleted", false);
            serviceId = bundle.getString("serviceId", "");
        }

        if (isCompleted) {
            Log.d(TAG, "isCompleted: " + isCompleted);
            paperswork = crewFunctions.getPaperworkCompleted(edcid_login, moveId);
        } else {
            paperswork = crewFunctions.getPaperwork(edcid_login, moveId);
        }

        rvContract.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        rvContract.setLayoutManager(layoutManager);
        mAdapter = new ContractAdapter(paperswork);
        rvContract.addOnItemTouchListener(new RecyclerItemClickListener(this, rvContract, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Drops taps while a download is running, so two downloads of the same file cannot
                // start together.
                if (!inSync) {
                    CrewPaperworkItem paperworkItem = mAdapter.getItem(position);
                    String reportId = paperworkItem.getId();
                    // Example: a completed item with id "7" and report id "42" is looked up as
                    // "42"; a pending item is looked up as "7".
                    if (isCompleted) {
                        reportId = paperworkItem.getReportId();
                    }
                    // A null result means no contract file is recorded for this report; a download
                    // flag of 0 means the file has not been fetched yet.
                    ContractFileItem contractFileItem = crewFunctions.getContractDownload(edcid_login, moveId, reportId);
                    if (contractFileItem != null) {
                        if (contractFileItem.getDownload() == 0) {
                            new DownloadFile(contractFileItem).execute();
                        } else {
                            Intent intent = new Intent(PaperworkActivity.this, ContractViewerPdfActivity.class);
                            intent.putExtra("moveId", moveId);
                            intent.putExtra("reportName", contractFileItem.getFileName());
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(PaperworkActivity.this, SignatureContractActivity.class);
                        intent.putExtra("moveId", moveId);
                        intent.putExtra("serviceId", serviceId);
                        // The signature screen always receives `getId`, not the `reportId` chosen
                        // above.
                        intent.putExtra("reportId", paperworkItem.getId());
                        intent.putExtra("reportName", paperworkItem.getName());
                        intent.putExtra("report", paperworkItem.getReport());
                        intent.putExtra("isCompleted", isCompleted);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));
        setUpRecyclerView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    private void setUpRecyclerView() {
        // The adapter is attached only here, after the click listener is registered in `init`.
        rvContract.setAdapter(mAdapter);
        rvContract.setLayoutManager(new LinearLayoutManager(this));
        // Swiping is handled by `SwipeToDeleteCallbackPaperWork`, which gets both the adapter and
        // this activity.
        ItemTouchHelper touchHelper = new ItemTouchHelper(new SwipeToDeleteCallbackPaperWork(mAdapter, this));
        touchHelper.attachToRecyclerView(rvContract);
    }

    /**
     * `onPreExecute` and `onPostExecute` run on the UI thread, around the network call in
     * `doInBackground`; `result` carries the outcome from one to the other.
     */
    private class DownloadFile extends AsyncTask<Void, Void, Void> {

        boolean result;
        private ContractFileItem item;
        private String type;

        public DownloadFile(ContractFileItem item) {
            this.item = item;
            this.result = false;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            disableControl();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Returns whether the file at the item's URL was saved under its file name for this
            // move.
            result = RestfulClientCrew.getContractFile(PaperworkActivity.this, item.getFileUrl(), item.getFileName(), moveId);
            if (result) {
                // Marking the item downloaded and storing it through `CrewFunctions` with
                // operation code 2 happens only on success.
                item.setDownload(1);
                crewFunctions.crudMoveContracts(item, 2);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The screen is re-enabled before the outcome check, so a failed download leaves the
            // list usable but shows no message.
            enableControl();
            if (result) {
                Intent intent = new Intent(PaperworkActivity.this, ContractViewerPdfActivity.class);
                intent.putExtra("moveId", moveId);
                intent.putExtra("reportName", item.getFileName());
                startActivity(intent);
            }

        }
    }

    /**
     * Restores full opacity, clears `inSync` and hides the progress overlay; it undoes
     * `disableControl`.
     */
    public void enableControl() {
        rvContract.setAlpha((float) 1.0);
        rvContract.setEnabled(true);
        inSync = false;
        txtProgressSurvey.setVisibility(View.GONE);
        rlProgressSurvey.setVisibility(View.GONE);
        pbLoadSurvey.setVisibility(View.GONE);
    }

    public void disableControl() {
        // Dims the list to 10% opacity and shows the progress overlay while a download runs.
        rvContract.setAlpha((float) 0.1);
        rvContract.setEnabled(false);
        inSync = true;
        txtProgressSurvey.setVisibility(View.VISIBLE);
        txtProgressSurvey.setText("Wait a moment please");
        rlProgressSurvey.setVisibility(View.VISIBLE);
        pbLoadSurvey.setVisibility(View.VISIBLE);
    }
}
