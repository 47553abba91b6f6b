/*
 * Lists the login's survey jobs and acts on them. SurveyAsync reads the scheduled, unscheduled and
 * completed cursors, or only the archived one, through readJobs, which builds SurveyItems and
 * applies the date and number filters. It then replaces the jobs list that the adapter and the
 * click listeners index into. A long tap stores selectedPosition, and the archive, restore and
 * copy buttons act on that job through ArchiveAsync or CopyAsync. Each of these writes locally,
 * then either calls the server or queues a Synchronize row when offline, and finally reloads the
 * list. Every reload clears the selection, because positions may have moved.
 */
package com.zalvevel.movecoordinator.survey;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.utilities.ActivityAnimator;
import com.zalvevel.movecoordinator.utilities.ClearEditText2;
import com.zalvevel.movecoordinator.utilities.RecyclerItemClickListener;
import com.zalvevel.movecoordinator.utilities.Util;
import com.zalvevel.movecoordinator.webservices.RestFulClient;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Survey job list: the scheduled, unscheduled and completed survey jobs of the login (or the
 * archived ones), searched by appointment date or by number. A tap opens the job (its information,
 * or the completed survey); a long tap selects it for archive, restore or copy. The options menu
 * creates a job and opens the estimator's time off.
 */
public class SurveyActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Request code for NewJobActivity; a RESULT_OK coming back under it reloads the list.
     */
    private static final int REQUEST_NEW_JOB = 100;
    private Toolbar tb;
    private RecyclerView rvSurveys;
    private EditText edtFindDateSurvey;
    private ClearEditText2 edtGBLSurvey;
    private ImageView imgFindCalendarSurvey, imgFindGBLSurvey, imgArchive, imgRestore, imgRestoreAll, imgCopy;
    private ProgressBar pbLoadSurvey;
    private RelativeLayout rlProgressSurvey;
    private TextView txtProgressSurvey;
    private SharedPreferences sharedPref;
    private MoveDBHelper dbHelper;
    private String edcid_login;
    /**
     * Replaced as a whole by each SurveyAsync, and read by the adapter and by the click listeners
     * by position.
     */
    private List<SurveyItem> jobs = new ArrayList<>();
    private SurveyAdapter adapter;
    /**
     * Archived jobs are listed instead of the active ones.
     */
    private boolean showArchive = false;
    /**
     * Filters: appointment day as yyyyMMdd, and the number (reference or job id).
     */
    private String findDate = "", findNumber = "";
    /**
     * The index in jobs of the job held for archive, restore or copy, or -1 when none is selected.
     */
    private int selectedPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey);

        tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        ActionBar bar = Objects.requireNonNull(getSupportActionBar());
        bar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.SurveyColorPrimary));
        TextView tv = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        tv.setText("Survey");
        Drawable back = ContextCompat.getDrawable(this, R.drawable.ic_icon_backarrow);
        tb.setTitle("");
        tb.setNavigationIcon(back);
        setSupportActionBar(tb);

        sharedPref = getApplicationContext().getSharedPreferences(getString(R.string.app_preferences_filename), MODE_PRIVATE);
        edcid_login = sharedPref.getString("loginEDCID", "");
        dbHelper = new MoveDBHelper(getApplicationContext());

        rvSurveys = findViewById(R.id.rvSurveys);
        edtFindDateSurvey = findViewById(R.id.edtFindDateSurvey);
        edtGBLSurvey = findViewById(R.id.edtGBLSurvey);
        imgFindCalendarSurvey = findViewById(R.id.imgFindCalendarSurvey);
        imgFindGBLSurvey = findViewById(R.id.imgFindGBLSurvey);
        imgArchive = findViewById(R.id.imgArchive);
        imgRestore = findViewById(R.id.imgRestore);
        imgRestoreAll = findViewById(R.id.imgRestoreAll);
        imgCopy = findViewById(R.id.imgCopy);
        pbLoadSurvey = findViewById(R.id.pbLoadSurvey);
        rlProgressSurvey = findViewById(R.id.rlProgressSurvey);
        txtProgressSurvey = findViewById(R.id.txtProgressSurvey);

        // The date field cannot be typed into. A tap on it either clears the search or opens the
        // picker.
        edtFindDateSurvey.setFocusable(false);
        edtFindDateSurvey.setOnClickListener(this);
        imgFindCalendarSurvey.setOnClickListener(this);
        imgFindGBLSurvey.setOnClickListener(this);
        imgArchive.setOnClickListener(this);
        imgRestore.setOnClickListener(this);
        imgRestoreAll.setOnClickListener(this);
        imgCopy.setOnClickListener(this);

        adapter = new SurveyAdapter();
        rvSurveys.setLayoutManager(new LinearLayoutManager(this));
        rvSurveys.setAdapter(adapter);
        rvSurveys.addOnItemTouchListener(new RecyclerItemClickListener(this, rvSurveys,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The position comes from the current jobs list, which the adapter is
                        // showing.
                        openJob(jobs.get(position));
                    }

                    @Override
                    public void onLongItemClick(View view, int position) {
                        // Holding the selected row again clears the selection; holding another row
                        // moves it. The redraw updates the highlight.
                        selectedPosition = (selectedPosition == position) ? -1 : position;
                        adapter.notifyDataSetChanged();
                    }
                }));

        // Buttons are set for the active view before the first load runs.
        showButtons();
        new SurveyAsync().execute();
    }

    private void showButtons() {
        // The active view shows archive and copy; the archived view shows restore and restore all.
        imgArchive.setVisibility(showArchive ? View.GONE : View.VISIBLE);
        imgCopy.setVisibility(showArchive ? View.GONE : View.VISIBLE);
        imgRestore.setVisibility(showArchive ? View.VISIBLE : View.GONE);
        imgRestoreAll.setVisibility(showArchive ? View.VISIBLE : View.GONE);
    }

    /**
     * Each task calls this once, when it is created on the main thread, and keeps the result.
     */
    private boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    private SurveyItem selectedJob() {
        // Also catches a position left over from a longer list, so a stale index never reaches
        // jobs.get.
        if (selectedPosition < 0 || selectedPosition >= jobs.size()) {
            Toast.makeText(this, "Hold a job to select it first", Toast.LENGTH_SHORT).show();
            return null;
        }
        return jobs.get(selectedPosition);
    }

    @Override
    public void onClick(View view) {
        SurveyItem job;
        switch (view.getId()) {
            case R.id.edtFindDateSurvey:
                // A tap on the date shown clears the date search.
                if (!findDate.equals("")) {
                    findDate = "";
                    edtFindDateSurvey.setText("");
                    new SurveyAsync().execute();
                    break;
                }
            case R.id.imgFindCalendarSurvey:
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // The picker's month starts at 0, so 1 is added. Picker month 2 with day 5
                        // becomes "…0305" for the search and "03/05/…" on screen.
                        findDate = String.format(Locale.US, "%04d%02d%02d", year, month + 1, day);
                        edtFindDateSurvey.setText(String.format(Locale.US, "%02d/%02d/%04d", month + 1, day, year));
                        new SurveyAsync().execute();
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.imgFindGBLSurvey:
                // An empty search box clears the number filter.
                findNumber = edtGBLSurvey.getText().toString().trim();
                new SurveyAsync().execute();
                break;
            case R.id.imgArchive:
                job = selectedJob();
                if (job != null) {
                    new ArchiveAsync(job.edcid, false).execute();
                }
                break;
            case R.id.imgRestore:
                job = selectedJob();
                if (job != null) {
                    new ArchiveAsync(job.edcid, true).execute();
                }
                break;
            case R.id.imgRestoreAll:
                // Only visible in the archived view, so it restores each job listed there. Each
                // task reloads the list when it ends.
                for (SurveyItem archived : jobs) {
                    new ArchiveAsync(archived.edcid, true).execute();
                }
                break;
            case R.id.imgCopy:
                job = selectedJob();
                if (job != null) {
                    new CopyAsync(job.edcid).execute();
                }
                break;
        }
    }

    /**
     * Completed jobs open the completed survey (fetching its answers from the server the first
     * time, when online); the others open the job information.
     */
    private void openJob(SurveyItem job) {
        // Completed jobs go through CompletedAsync, which may download their answers first. Every
        // other status opens SurveyInformationActivity directly.
        if (job.status.equals("completed")) {
            new CompletedAsync(job).execute();
        } else {
            Intent intent = new Intent(this, SurveyInformationActivity.class);
            intent.putExtra("name", job.name);
            intent.putExtra("edcid", job.edcid);
            intent.putExtra("status", job.status);
            intent.putExtra("editSurvey", "NO");
            startActivity(intent);
            new ActivityAnimator().PullRightPushLeft(this);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_survey, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                new ActivityAnimator().PullLeftPushRight(this);
                break;
            case R.id.m_new_job:
                // Opened for a result so that a job saved there reloads this list.
                Intent newJob = new Intent(this, NewJobActivity.class);
                newJob.putExtra("action", "new");
                startActivityForResult(newJob, REQUEST_NEW_JOB);
                break;
            case R.id.m_archived_jobs:
                // Switching views clears the selection, since its position belonged to the other
                // list.
                showArchive = !showArchive;
                item.setChecked(showArchive);
                selectedPosition = -1;
                showButtons();
                new SurveyAsync().execute();
                break;
            case R.id.m_time_off:
                startActivity(new Intent(this, TimeOffActivity.class));
                break;
            case R.id.m_quick_quote:
                startActivity(new Intent(this, com.zalvevel.movecoordinator.estimates.QuickQuoteActivity.class));
                break;
            case R.id.m_settings:
                startActivity(new Intent(this, com.zalvevel.movecoordinator.SettingsActivity.class).putExtra("app", "survey"));
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_NEW_JOB && resultCode == Activity.RESULT_OK) {
            new SurveyAsync().execute();
        }
    }

    private void showProgress(boolean show, String text) {
        pbLoadSurvey.setVisibility(show ? View.VISIBLE : View.GONE);
        rlProgressSurvey.setVisibility(show ? View.VISIBLE : View.GONE);
        txtProgressSurvey.setVisibility(show ? View.VISIBLE : View.GONE);
        txtProgressSurvey.setText(text);
    }

    /**
     * A survey job as the list shows it.
     */
    private static class SurveyItem {
        /**
         * Every field holds "" instead of null, because readJobs fills each one through value.
         */
        String edcid, name, number, address, scheduledDate, status, phone;
    }

    /**
     * Appends to `into` only the rows that pass both filters and returns the same list, so several
     * cursors can feed one list in order. A null cursor adds nothing, and the finally block closes
     * the cursor even if a read throws.
     */
    private List<SurveyItem> readJobs(Cursor cursor, List<SurveyItem> into) {
        if (cursor == null) {
            return into;
        }
        try {
            while (cursor.moveToNext()) {
                SurveyItem item = new SurveyItem();
                item.edcid = value(cursor, "EDCID");
                item.name = value(cursor, "name");
                item.number = value(cursor, "reference");
                // A job made on this device (MoveDBHelper.insertJob) holds the whole line in
                // pickUpAddress, edited and downloaded jobs the street alone.
                String street = value(cursor, "pickUpAddress").trim();
                String place = value(cursor, "pickUpCity") + ", " + value(cursor, "pickUpState") + " "
                        + value(cursor, "pickUpZipCode");
                // With pickUpAddress "12 Oak St Austin, TX 78701", city "Austin", state "TX" and
                // zip "78701", place is "Austin, TX 78701". The street is cut to "12 Oak St", and
                // address becomes "12 Oak St Austin TX 78701", the same result a street-only row
                // gives.
                if (street.endsWith(place)) {
                    street = street.substring(0, street.length() - place.length()).trim();
                }
                item.address = (street + " " + value(cursor, "pickUpCity") + " "
                        + value(cursor, "pickUpState") + " " + value(cursor, "pickUpZipCode")).trim();
                item.scheduledDate = value(cursor, "scheduledDate").trim();
                item.status = value(cursor, "status");
                item.phone = value(cursor, "phone");
                // The date filter matches only when scheduledDate begins with the same yyyyMMdd
                // digits. A job with no scheduled date passes only when no date is searched.
                boolean byDate = findDate.equals("") || item.scheduledDate.startsWith(findDate);
                String number = findNumber.toLowerCase(Locale.US);
                // The number filter is a case-insensitive substring match against either the
                // reference or the EDCID.
                boolean byNumber = number.equals("") || item.number.toLowerCase(Locale.US).contains(number)
                        || item.edcid.toLowerCase(Locale.US).contains(number);
                if (byDate && byNumber) {
                    into.add(item);
                }
            }
        } finally {
            cursor.close();
        }
        return into;
    }

    private static String value(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        // A missing column and an SQL NULL both come back as "".
        String value = index < 0 ? null : cursor.getString(index);
        return value == null ? "" : value;
    }

    private class SurveyAsync extends AsyncTask<Void, Void, List<SurveyItem>> {

        @Override
        protected void onPreExecute() {
            showProgress(true, "Loading jobs...");
        }

        @Override
        protected List<SurveyItem> doInBackground(Void... voids) {
            // Scheduled jobs come first, then unscheduled, then completed, and the list keeps that
            // order.
            List<SurveyItem> list = new ArrayList<>();
            if (showArchive) {
                readJobs(dbHelper.getJobsArchive(edcid_login), list);
            } else {
                readJobs(dbHelper.getJobsScheduled(edcid_login), list);
                readJobs(dbHelper.getJobsUnscheduled(edcid_login), list);
                readJobs(dbHelper.getJobsCompleted(edcid_login), list);
            }
            return list;
        }

        @Override
        protected void onPostExecute(List<SurveyItem> list) {
            jobs = list;
            // Positions may have changed, so the old selection is dropped.
            selectedPosition = -1;
            adapter.notifyDataSetChanged();
            if (list.isEmpty()) {
                showProgress(false, "");
                // After the overlay is hidden, the text view alone is shown again as the
                // empty-list message.
                txtProgressSurvey.setVisibility(View.VISIBLE);
                txtProgressSurvey.setText(showArchive ? "No archived jobs" : "No jobs");
            } else {
                showProgress(false, "");
            }
        }
    }

    /**
     * Archives the job locally and queues it; the queue entry is dropped once the server took it.
     * A restore (the job back on the list) is told to the server the same way. With no network,
     * either is queued for the main menu's sync.
     */
    private class ArchiveAsync extends AsyncTask<Void, Void, Void> {
        private final String edcid;
        private final boolean connected, restore;

        ArchiveAsync(String edcid, boolean restore) {
            this.edcid = edcid;
            this.connected = isConnected();
            this.restore = restore;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // A restore takes the job out of the archive queue locally. An archive marks the job
            // and adds a queue entry of type "survey".
            if (restore) {
                dbHelper.restoreArchiveQueue(edcid_login, edcid);
                dbHelper.deleteArchiveQueue(edcid_login, edcid);
            } else {
                dbHelper.setArchiveJob(edcid_login, edcid);
                dbHelper.insertArchiveQueue(edcid_login, edcid, "survey");
            }
            if (connected) {
                // The last argument is true for an archive and false for a restore. Only an
                // archive removes its queue entry, and only after the server answers with status
                // "ok".
                JSONObject result = RestFulClient.setArchiveQueue(getApplicationContext(), edcid_login, edcid, !restore);
                if (!restore && result != null && result.optString("status").equals("ok")) {
                    dbHelper.deleteArchiveQueue(edcid_login, edcid);
                }
            } else {
                // Offline, the action is queued as "archive" or "restore" for a later sync. Each
                // call inserts a new row.
                HashMap<String, String> ma = new HashMap<String, String>();
                ma.put("edcidLogin", edcid_login);
                ma.put("edcid", edcid);
                ma.put("estimateId", "");
                ma.put("type", "survey");
                ma.put("action", restore ? "restore" : "archive");
                ma.put("status", "synchronize");
                dbHelper.insertSynchronize(ma);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            new SurveyAsync().execute();
        }
    }

    private class CopyAsync extends AsyncTask<Void, Void, String> {
        private final String edcid;
        private final boolean connected;

        CopyAsync(String edcid) {
            this.edcid = edcid;
            this.connected = isConnected();
        }

        @Override
        protected String doInBackground(Void... voids) {
            // copyJob returns the new job's id, or "" when nothing was copied. In that case the
            // server is not called and nothing is queued.
            String newEdcid = dbHelper.copyJob(edcid_login, edcid);
            if (!newEdcid.equals("") && connected) {
                RestFulClient.jobsFileCopyJob(getApplicationContext(), newEdcid, Util.getDateForServer());
            } else if (!newEdcid.equals("")) {
                HashMap<String, String> ma = new HashMap<String, String>();
                ma.put("edcidLogin", edcid_login);
                ma.put("edcid", newEdcid);
                ma.put("estimateId", "");
                ma.put("type", "survey");
                // Offline, the copy is queued as a "new" job under its new id.
                ma.put("action", "new");
                ma.put("status", "synchronize");
                dbHelper.insertSynchronize(ma);
            }
            return newEdcid;
        }

        @Override
        protected void onPostExecute(String newEdcid) {
            Toast.makeText(SurveyActivity.this, newEdcid.equals("") ? "The job could not be copied" : "Job copied",
                    Toast.LENGTH_SHORT).show();
            new SurveyAsync().execute();
        }
    }

    private class CompletedAsync extends AsyncTask<Void, Void, Void> {
        private final SurveyItem job;
        private final boolean connected;

        CompletedAsync(SurveyItem job) {
            this.job = job;
            this.connected = isConnected();
        }

        @Override
        protected void onPreExecute() {
            showProgress(true, "Loading survey...");
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The server is asked for the completed survey only when online and when
            // getDownloadJobInformacion returns true for this job. In every other case the stored
            // answers are shown as they are.
            if (connected && dbHelper.getDownloadJobInformacion(edcid_login, job.edcid)) {
                JSONObject response = RestFulClient.completedSurveyInformation(getApplicationContext(), job.edcid);
                dbHelper.insertInformationCompletedSurvey(response, edcid_login, job.edcid);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            showProgress(false, "");
            // The completed screen opens whether or not a download happened.
            Intent intent = new Intent(SurveyActivity.this, FinishSurveyCompletedActivity.class);
            intent.putExtra("name", job.name);
            intent.putExtra("edcid", job.edcid);
            startActivity(intent);
        }
    }

    private class SurveyAdapter extends RecyclerView.Adapter<SurveyAdapter.SurveyHolder> {

        @Override
        public SurveyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_survey, parent, false);
            return new SurveyHolder(view);
        }

        @Override
        public void onBindViewHolder(SurveyHolder holder, int position) {
            final SurveyItem job = jobs.get(position);
            holder.txtNameJob.setText(job.name);
            // When the reference is empty, the EDCID is shown as the number.
            holder.txtNumberJob.setText(job.number.equals("") ? job.edcid : job.number);
            holder.txtAddressJob.setText(job.address);
            // With no scheduled date only the status is shown; otherwise the date passes through
            // Util.convertDate after the status.
            holder.txtScheduledJob.setText(job.scheduledDate.equals("")
                    ? job.status : job.status + " " + Util.convertDate(job.scheduledDate));
            // Only the selected row is highlighted, and every other row's background is reset,
            // because holders are reused.
            holder.itemView.setBackgroundResource(position == selectedPosition
                    ? R.color.SurveyColorHighlight : android.R.color.transparent);
            holder.imgMapJob.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The geo:0,0?q= form asks a map app to search for the encoded address text
                    // instead of fixed coordinates.
                    Intent map = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(job.address)));
                    // If no installed app handles the intent, the tap does nothing instead of
                    // throwing ActivityNotFoundException.
                    if (map.resolveActivity(getPackageManager()) != null) {
                        startActivity(map);
                    }
                }
            });
            holder.imgContactJob.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the dialer with the number filled in but does not place the call; an
                    // empty phone gives an empty number.
                    Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + job.phone));
                    if (dial.resolveActivity(getPackageManager()) != null) {
                        startActivity(dial);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return jobs.size();
        }

        class SurveyHolder extends RecyclerView.ViewHolder {
            TextView txtNameJob, txtNumberJob, txtAddressJob, txtScheduledJob;
            ImageView imgMapJob, imgContactJob;

            SurveyHolder(View view) {
                super(view);
                txtNameJob = view.findViewById(R.id.txtNameJob);
                txtNumberJob = view.findViewById(R.id.txtNumberJob);
                txtAddressJob = view.findViewById(R.id.txtAddressJob);
                txtScheduledJob = view.findViewById(R.id.txtScheduledJob);
                imgMapJob = view.findViewById(R.id.imgMapJob);
                imgContactJob = view.findViewById(R.id.imgContactJob);
            }
        }
    }
}
