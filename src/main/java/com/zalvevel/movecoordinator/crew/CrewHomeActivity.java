/*
 * Shows the crew's jobs for one day from the local crew tables and refreshes those tables from the
 * crew server. onCreate wires the date controls and the list, and starts a sync when no sync time
 * is stored yet. onResume and every date change run LoadJobs, which reads the day's rows off the
 * main thread and swaps the jobs list that JobAdapter draws. SyncCrew pages through the changed
 * moves, writes each move and its child records, then schedule types, paperwork templates and the
 * logo, stores the new sync time only when every step got through, and then reloads the list. The
 * inSync flag, set only through showProgress, stops the menu from starting a second sync and stops
 * onResume from reloading while a sync runs.
 */
package com.zalvevel.movecoordinator.crew;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.utilities.Util;
import com.zalvevel.movecoordinator.utilities.crew_functions.CrewFunctions;
import com.zalvevel.movecoordinator.webservices.RestfulClientCrew;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * The crew's jobs of one day. The date moves a day at a time with the arrows or is picked from a
 * calendar. The crew tables are filled from the crew server by the sync, which runs on the first
 * visit and from the menu; the last sync time is kept under "synchronizeCrew".
 */
public class CrewHomeActivity extends AppCompatActivity {

    /**
     * Page size for getCrewMoves; a page shorter than this ends the paging loop. For example, 120
     * changed moves come as 50, 50 and 20, which is three requests, while exactly 100 come as 50,
     * 50 and an empty third page.
     */
    private static final int RECORDS_PER_PAGE = 50;

    private Toolbar tb;
    private TextView title;
    private SharedPreferences sharedPref;
    private CrewFunctions crewFunctions;
    /**
     * Login id read from the preferences, or "" when none is stored; it is passed to the
     * CrewFunctions lookups and stored in the rows the sync builds.
     */
    private String edcid_login;

    private ConstraintLayout clSelectDate;
    private ImageView imgPreviousDate, imgNextDate;
    private TextView txtSelectedDate;
    private RecyclerView rvCrewJobs;
    private RelativeLayout rlProgressSurvey;
    private ProgressBar pbLoadSurvey;
    private TextView txtProgressSurvey;

    /**
     * The day shown, as yyyyMMdd.
     */
    private String selectedDate;
    /**
     * Replaced as a whole by LoadJobs on the main thread; the adapter and the row click listeners
     * read it by position.
     */
    private List<CrewJobItemList> jobs = new ArrayList<>();
    /**
     * True only from SyncCrew.onPreExecute until its onPostExecute, because showProgress is the
     * only writer.
     */
    private boolean inSync = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crew_home);

        tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        // requireNonNull throws if no support action bar was set; the custom display option shows
        // the custom title view that is looked up next.
        Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.CrewColorPrimary));
        // The title view is found by its resource name at runtime instead of through a generated
        // R.id constant.
        title = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        title.setText("CREW");
        Drawable backgroundDrawable = ContextCompat.getDrawable(this, R.drawable.ic_back_menu);
        tb.setTitle("");
        tb.setNavigationIcon(backgroundDrawable);
        setSupportActionBar(tb);

        sharedPref = getApplicationContext().getSharedPreferences(getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
        edcid_login = sharedPref.getString("loginEDCID", "");
        crewFunctions = new CrewFunctions(this);

        clSelectDate = findViewById(R.id.clSelectDate);
        imgPreviousDate = findViewById(R.id.imgPreviousDate);
        imgNextDate = findViewById(R.id.imgNextDate);
        txtSelectedDate = findViewById(R.id.txtSelectedDate);
        rvCrewJobs = findViewById(R.id.rvCrewJobs);
        rlProgressSurvey = findViewById(R.id.rlProgressSurvey);
        pbLoadSurvey = findViewById(R.id.pbLoadSurvey);
        txtProgressSurvey = findViewById(R.id.txtProgressSurvey);

        rvCrewJobs.setLayoutManager(new LinearLayoutManager(this));
        rvCrewJobs.setAdapter(new JobAdapter());

        // Starts on the day Util.getActualDateServer returns; each arrow shifts it one day through
        // Util.setNewDate with -1 or +1.
        selectedDate = Util.getActualDateServer();
        imgPreviousDate.setOnClickListener(v -> changeDate(Util.setNewDate(selectedDate, -1)));
        imgNextDate.setOnClickListener(v -> changeDate(Util.setNewDate(selectedDate, 1)));
        clSelectDate.setOnClickListener(v -> {
            Calendar c = Calendar.getInstance();
            // The calendar is preset to the shown day so that the picker opens on it;
            // requireNonNull throws if the stored string cannot be parsed.
            c.setTime(Objects.requireNonNull(Util.getDateFromStringDate(selectedDate)));
            // DatePickerDialog months count from zero, hence month + 1; month 0 with day 7 becomes
            // "01" and "07", zero padded so the result keeps the eight yyyyMMdd digits that
            // LoadJobs needs.
            new DatePickerDialog(this, (view, year, month, day) ->
                    changeDate(String.format(Locale.US, "%04d%02d%02d", year, month + 1, day)),
                    c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
        });
        txtSelectedDate.setText(Util.getDateConvertToCrewFilter(selectedDate));

        // An empty stored time means no sync has finished yet; the first page request then sends
        // "" as its since value.
        if (sharedPref.getString("synchronizeCrew", "").equals("")) {
            // execute runs onPreExecute at once on this thread, so inSync is already true when
            // onResume follows, and the first LoadJobs comes from the sync's onPostExecute
            // instead.
            new SyncCrew().execute();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starting or finishing a job changes its row, so the list is read again on return.
        if (!inSync) new LoadJobs().execute();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_crew_home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // home is the navigation icon set in onCreate, and it closes the screen.
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.m_sync_crew && !inSync) {
            new SyncCrew().execute();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shared by the arrows and the picker; date must be yyyyMMdd, since LoadJobs appends
     * time-of-day digits to it.
     */
    private void changeDate(String date) {
        selectedDate = date;
        txtSelectedDate.setText(Util.getDateConvertToCrewFilter(selectedDate));
        new LoadJobs().execute();
    }

    /**
     * Jobs whose service has started open CrewJobDetailActivity with the extra phone and
     * isCompleted values; all other jobs open JobInitialActivity with only the common extras.
     */
    private void openJob(CrewJobItemList job) {
        String name = job.getFirstname() + " " + job.getLastname();
        // The parts are joined with spaces and then trimmed, so an empty address2 gives "city
        // region zip" with no leading space, while an empty middle part leaves a double space
        // inside.
        String address2 = job.getAddress2() + " " + job.getCity() + " " + job.getRegion() + " " + job.getZipcode();
        Intent intent = new Intent(this, job.isStartService() ? CrewJobDetailActivity.class : JobInitialActivity.class);
        intent.putExtra("moveId", job.getId());
        intent.putExtra("serviceId", job.getServiceId());
        intent.putExtra("name", name);
        intent.putExtra("address", job.getAddress1());
        intent.putExtra("address2", address2.trim());
        intent.putExtra("services", job.getService());
        if (job.isStartService()) {
            // The phone number is read from the local tables by move id at the moment of the
            // click.
            intent.putExtra("phone", crewFunctions.getPhoneNumber(edcid_login, job.getId()));
            intent.putExtra("isCompleted", job.isCompleted());
        }
        startActivity(intent);
    }

    /**
     * Sets inSync as well as the overlay, and dims the list to 10% opacity instead of hiding it.
     */
    private void showProgress(boolean show) {
        inSync = show;
        int visibility = show ? View.VISIBLE : View.GONE;
        rlProgressSurvey.setVisibility(visibility);
        pbLoadSurvey.setVisibility(visibility);
        txtProgressSurvey.setVisibility(visibility);
        txtProgressSurvey.setText("Wait a moment please");
        rvCrewJobs.setAlpha(show ? 0.1f : 1f);
    }

    /**
     * selectedDate is read when doInBackground runs, so a date change made before the task starts
     * is used; if two loads overlap, the one that finishes last sets the list.
     */
    private class LoadJobs extends AsyncTask<Void, Void, List<CrewJobItemList>> {
        @Override
        protected List<CrewJobItemList> doInBackground(Void... voids) {
            // A day d becomes the range d000000 to d235959 in yyyyMMddHHmmss form, which covers
            // every second of that day.
            String start = selectedDate + "000000", end = selectedDate + "235959";
            List<CrewJobItemList> list = crewFunctions.getCrewMoveToHome(edcid_login, start, end);
            // Jobs with a location come first and the ones without a location follow, each group
            // in the order CrewFunctions returns it.
            list.addAll(crewFunctions.getCrewMoveToHomeWithoutLocation(edcid_login, start, end));
            return list;
        }

        @Override
        protected void onPostExecute(List<CrewJobItemList> list) {
            jobs = list;
            // The whole list is redrawn because it was replaced, not edited in place.
            Objects.requireNonNull(rvCrewJobs.getAdapter()).notifyDataSetChanged();
        }
    }

    /**
     * Downloads the moves changed since the last sync with their dates, locations, services, crew,
     * work logs, adjusted times, contacts, files, notes and signed contracts, then the schedule
     * types, the contract templates of each move and the company logo. Each row is created when
     * its exists check fails and updated otherwise.
     */
    private class SyncCrew extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected void onPreExecute() {
            // inSync turns true here, before any background work starts.
            showProgress(true);
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                // Taken before the first download, so the next sync asks from the moment this one
                // began, not from when it ended.
                String syncDate = Util.getUTCLocalDate();
                List<String> moveIds = new ArrayList<>();
                int page = 1;
                JSONArray moves;
                // The loop repeats until a page comes back shorter than RECORDS_PER_PAGE; page++
                // sends 1 first. A null page ends the whole sync with false and leaves the stored
                // time unchanged, but the rows already written stay.
                do {
                    // Every page sends the same since value, because the preference is only
                    // updated once the whole sync has finished.
                    moves = RestfulClientCrew.getCrewMoves(CrewHomeActivity.this, sharedPref.getString("synchronizeCrew", ""), page++, RECORDS_PER_PAGE);
                    if (moves == null) return false;
                    for (int i = 0; i < moves.length(); i++) {
                        // Ids are kept in download order for the paperwork pass below.
                        moveIds.add(syncMove(moves.getJSONObject(i)));
                    }
                } while (moves.length() == RECORDS_PER_PAGE);

                // Schedule types are not tied to a move; a null reply just skips them.
                JSONArray types = RestfulClientCrew.getScheduleType(CrewHomeActivity.this);
                for (int i = 0; types != null && i < types.length(); i++) {
                    JSONObject o = types.getJSONObject(i);
                    CrewScheduleTypeItem type = new CrewScheduleTypeItem(o.getString("id"), edcid_login, o.optString("timestamp"),
                            o.optString("modifiedOn"), o.optString("name"), o.optBoolean("isPaidTime"), o.optBoolean("deleted"));
                    // The same write pattern is used for most tables: an existing row gets
                    // operation 1 and then operation 2, while a new row gets only operation 0.
                    boolean exists = crewFunctions.existsScheduleType(edcid_login, type.getId());
                    crewFunctions.crudCrewScheduleType(type, exists ? 1 : 0);
                    if (exists) crewFunctions.crudCrewScheduleType(type, 2);
                }

                // Templates are fetched once and applied to every synced move, so 3 moves and 4
                // templates make 12 syncPaperwork calls; a null reply skips them all.
                JSONArray templates = RestfulClientCrew.getPaperwork(CrewHomeActivity.this);
                for (String moveId : moveIds) {
                    for (int i = 0; templates != null && i < templates.length(); i++) {
                        syncPaperwork(moveId, templates.getJSONObject(i));
                    }
                }
                // The logo request's return value is not used.
                RestfulClientCrew.getLogo(CrewHomeActivity.this, edcid_login);
                // Reached only after every earlier step succeeded; apply writes the value in the
                // background.
                sharedPref.edit().putString("synchronizeCrew", syncDate).apply();
                return true;
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
        }

        /**
         * Writes one move, then fetches and writes each of its child lists by move id, and returns
         * the id for the paperwork pass. Only "id" is required: missing optional fields become "",
         * false or 0 through optString, optBoolean and optInt.
         */
        private String syncMove(JSONObject o) throws JSONException {
            CrewMoveData move = new CrewMoveData();
            move.setId(o.getString("id"));
            move.setTimestamp(o.optString("timestamp"));
            move.setModifiedOn(o.optString("modifiedOn"));
            move.setReference(o.optString("reference"));
            move.setFirstName(o.optString("firstName"));
            move.setLastName(o.optString("lastName"));
            move.setDeleted(o.optBoolean("deleted"));
            String moveId = move.getId();
            boolean exists = crewFunctions.existsMove(edcid_login, moveId);
            crewFunctions.crudCrewMove(edcid_login, move, exists ? 1 : 0);
            if (exists) crewFunctions.crudCrewMove(edcid_login, move, 2);

            // Dates and locations are requested with "" as the third argument.
            JSONArray list = RestfulClientCrew.getCrewMoveDates(CrewHomeActivity.this, moveId, "");
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject d = list.getJSONObject(i);
                CrewDatesData date = new CrewDatesData(d.getString("id"), moveId, d.optString("timestamp"), d.optString("modifiedOn"),
                        d.optString("dateType"), d.optInt("order"), d.optString("date"), d.optBoolean("deleted"));
                exists = crewFunctions.existsMoveDates(edcid_login, moveId, date.getId());
                crewFunctions.crudCrewMoveDate(edcid_login, date, exists ? 1 : 0);
                if (exists) crewFunctions.crudCrewMoveDate(edcid_login, date, 2);
            }

            list = RestfulClientCrew.getCrewMoveLocations(CrewHomeActivity.this, moveId, "");
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject l = list.getJSONObject(i);
                CrewLocationsData location = new CrewLocationsData();
                location.setId(l.getString("id"));
                location.setMoveId(moveId);
                location.setTimestamp(l.optString("timestamp"));
                location.setModifiedOn(l.optString("modifiedOn"));
                location.setLocationType(l.optString("locationType"));
                location.setOrder(l.optString("order"));
                location.setAddress1(l.optString("address1"));
                location.setAddress2(l.optString("address2"));
                location.setZipcode(l.optString("zipcode"));
                location.setCity(l.optString("city"));
                location.setRegion(l.optString("region"));
                location.setCountry(l.optString("country"));
                location.setCoordinate_x(l.optString("coordinateX"));
                location.setCoordinate_y(l.optString("coordinateY"));
                location.setDeleted(l.optBoolean("deleted"));
                exists = crewFunctions.existsMoveLocations(edcid_login, moveId, location.getId());
                crewFunctions.crudCrewMoveLocation(edcid_login, location, exists ? 1 : 0);
                if (exists) crewFunctions.crudCrewMoveLocation(edcid_login, location, 2);
            }

            list = RestfulClientCrew.getCrewMoveServices(CrewHomeActivity.this, moveId);
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject s = list.getJSONObject(i);
                CrewServiceData service = new CrewServiceData();
                service.setId(s.getString("id"));
                service.setMoveId(moveId);
                service.setTimestamp(s.optString("timestamp"));
                service.setModifiedOn(s.optString("modifiedOn"));
                service.setServiceDate(s.optString("serviceDate"));
                service.setService(s.optString("service"));
                service.setLocationType(s.optString("locationType"));
                service.setCompleted(s.optBoolean("completed"));
                service.setDeleted(s.optBoolean("deleted"));
                exists = crewFunctions.existsMoveService(edcid_login, moveId, service.getId());
                crewFunctions.crudCrewMoveServices(edcid_login, service, exists ? 1 : 0);
                if (exists) crewFunctions.crudCrewMoveServices(edcid_login, service, 2);
                // Personnel are synced per service, after that service's own row has been written.
                syncPersonnel(moveId, service.getId());
            }

            list = RestfulClientCrew.getCrewMoveContacts(CrewHomeActivity.this, moveId);
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject c = list.getJSONObject(i);
                CrewContactsData contact = new CrewContactsData(c.getString("id"), moveId, c.optString("timestamp"), c.optString("modifiedOn"),
                        c.optString("contactType"), c.optString("contactInformation"), c.optBoolean("deleted"));
                exists = crewFunctions.existsMoveContact(edcid_login, moveId, contact.getId());
                crewFunctions.crudCrewMoveContacts(edcid_login, contact, exists ? 1 : 0);
                if (exists) crewFunctions.crudCrewMoveContacts(edcid_login, contact, 2);
            }

            list = RestfulClientCrew.getCrewMoveFiles(CrewHomeActivity.this, moveId);
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject f = list.getJSONObject(i);
                // Files and notes both go into the move files table through syncMoveFile; the last
                // constructor argument is 0 for a file and 1 for a note, and deleted is stored as
                // 1 or 0.
                syncMoveFile(new CrewMoveFileItem(f.getString("id"), edcid_login, moveId, f.optString("timestamp"), f.optString("modifiedOn"),
                        f.optString("fileName"), f.optString("file"), f.optString("fileDescription"), "", "", 1, f.optBoolean("deleted") ? 1 : 0, 0));
            }
            list = RestfulClientCrew.getCrewMoveNotes(CrewHomeActivity.this, moveId);
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject n = list.getJSONObject(i);
                // Notes have no timestamp fields, so their "date" fills both timestamp and
                // modifiedOn, and the file name and file stay empty.
                syncMoveFile(new CrewMoveFileItem(n.getString("id"), edcid_login, moveId, n.optString("date"), n.optString("date"),
                        "", "", n.optString("note"), "", "", 1, n.optBoolean("deleted") ? 1 : 0, 1));
            }

            list = RestfulClientCrew.getCrewContractFiles(CrewHomeActivity.this, moveId);
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject f = list.getJSONObject(i);
                ContractFileItem contract = new ContractFileItem();
                contract.setId(f.getString("id"));
                contract.setEdcid_login(edcid_login);
                contract.setMoveId(moveId);
                contract.setTimestamp(f.optString("timestamp"));
                contract.setModifiedOn(f.optString("modifiedOn"));
                contract.setFileName(f.optString("fileName"));
                contract.setFileUrl(f.optString("file"));
                contract.setContractTemplateId(f.optString("contractTemplateId"));
                contract.setFileDescription(f.optString("fileDescription"));
                contract.setDeleted(f.optBoolean("deleted") ? 1 : 0);
                // Unlike the other tables, an existing contract gets operation 1 only, with no
                // second call.
                if (crewFunctions.existsContract(edcid_login, moveId, contract.getId())) {
                    crewFunctions.crudMoveContracts(contract, 1);
                } else {
                    crewFunctions.crudMoveContracts(contract, 0);
                }
            }
            return moveId;
        }

        /**
         * Writes each person on one service of a move, then that person's work logs, adjusted
         * times and files, all fetched by personnel id. Work logs and adjusted times get a single
         * call with 1 when the row exists and 0 when it does not.
         */
        private void syncPersonnel(String moveId, String serviceId) throws JSONException {
            JSONArray list = RestfulClientCrew.getCrewMovePersonnels(CrewHomeActivity.this, moveId, serviceId);
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject p = list.getJSONObject(i);
                CrewPersonnelData personnel = new CrewPersonnelData();
                personnel.setId(p.getString("id"));
                personnel.setMoveId(moveId);
                personnel.setServiceId(serviceId);
                personnel.setName(p.optString("name"));
                personnel.setPersonnelType(p.optString("personnelType"));
                personnel.setDescription(p.optString("description"));
                personnel.setDeleted(p.optBoolean("deleted"));
                String personnelId = personnel.getId();
                boolean exists = crewFunctions.existsMovePersonnel(edcid_login, moveId, serviceId, personnelId);
                crewFunctions.crudCrewMovePersonnel(edcid_login, personnel, exists ? 1 : 0);
                if (exists) crewFunctions.crudCrewMovePersonnel(edcid_login, personnel, 2);

                JSONArray logs = RestfulClientCrew.getCrewWorkLogs(CrewHomeActivity.this, personnelId);
                for (int j = 0; logs != null && j < logs.length(); j++) {
                    JSONObject w = logs.getJSONObject(j);
                    CrewWorkLogData log = new CrewWorkLogData();
                    log.setId(w.getString("id"));
                    log.setEdcid(edcid_login);
                    log.setTimestamps(w.optString("timestamp"));
                    log.setModifiedOn(w.optString("modifiedOn"));
                    log.setMoveId(moveId);
                    log.setServiceId(serviceId);
                    log.setPersonnelId(personnelId);
                    log.setStartDate(w.optString("checkInDate"));
                    log.setEndDate(w.optString("checkOutDate"));
                    // Total hours are computed here from check-in and check-out, not downloaded;
                    // they stay empty when either time is missing.
                    log.setTotalHours(hours(log.getStartDate(), log.getEndDate()));
                    log.setDeleted(w.optBoolean("deleted"));
                    crewFunctions.crudCrewWorkLog(log, crewFunctions.existsWorkLog(edcid_login, moveId, log.getId(), serviceId, personnelId) ? 1 : 0);
                }

                JSONArray adjusts = RestfulClientCrew.getCrewAdjustime(CrewHomeActivity.this, personnelId);
                for (int j = 0; adjusts != null && j < adjusts.length(); j++) {
                    JSONObject a = adjusts.getJSONObject(j);
                    String start = a.optString("checkInDate"), end = a.optString("checkOutDate");
                    CrewAdjustTimeItem adjust = new CrewAdjustTimeItem(a.getString("id"), a.optString("timestamp"), a.optString("modifiedOn"),
                            edcid_login, moveId, serviceId, personnelId, start, end, hours(start, end), a.optString("scheduleTypeId"), a.optBoolean("deleted"));
                    crewFunctions.crudCrewAdjustTime(adjust, crewFunctions.existsAdjustTime(edcid_login, moveId, adjust.getId(), serviceId, personnelId) ? 1 : 0);
                }

                JSONArray files = RestfulClientCrew.getCrewMovePersonnelFile(CrewHomeActivity.this, moveId, serviceId, personnelId);
                for (int j = 0; files != null && j < files.length(); j++) {
                    JSONObject f = files.getJSONObject(j);
                    CrewPersonnelFile file = new CrewPersonnelFile(f.getString("id"), moveId, serviceId, personnelId, edcid_login,
                            f.optString("timestamp"), f.optString("modifiedOn"), f.optString("fileName"), f.optString("file"),
                            f.optString("fileDescription"), "", "", f.optInt("correlative"), 1, f.optBoolean("deleted") ? 1 : 0, 0);
                    // Existence is found by scanning the person's stored files for the same id, so
                    // n downloaded files trigger n reads of that list; a match gets operation 2
                    // and a new file gets 0.
                    boolean fileExists = false;
                    for (CrewPersonnelFile stored : crewFunctions.getPersonnelFiles(edcid_login, moveId, serviceId, personnelId)) {
                        if (stored.getId().equals(file.getId())) fileExists = true;
                    }
                    crewFunctions.crudCrewPersonnelFile(file, fileExists ? 2 : 0);
                }
            }
        }

        /**
         * Both files and notes are checked with existsNote; an existing row gets operation 2 and a
         * new one gets 0.
         */
        private void syncMoveFile(CrewMoveFileItem item) {
            if (crewFunctions.existsNote(edcid_login, item.getMoveId(), item.getId())) {
                crewFunctions.crudCrewMoveFiles(item, 2);
            } else {
                crewFunctions.crudCrewMoveFiles(item, 0);
            }
        }

        /**
         * A template becomes a paperwork row of the move, with an empty slot for each of its
         * signatures and notes and its logos pointing at the company logo.
         */
        private void syncPaperwork(String moveId, JSONObject t) throws JSONException {
            String reportId = t.getString("id");
            CrewPaperworkItem paperwork = new CrewPaperworkItem(reportId, edcid_login, moveId, t.optString("timestamp"),
                    t.optString("modifiedOn"), t.optString("name"), t.optString("report"), t.optBoolean("deleted"), false);
            boolean exists = crewFunctions.existsPaperwork(edcid_login, reportId, moveId);
            crewFunctions.crudCrewReport(paperwork, exists ? 1 : 0);
            if (exists) crewFunctions.crudCrewReport(paperwork, 2);

            // Signature slots are created only while the paperwork has none, and then all at once,
            // so a later sync does not add them again; logos and notes are checked one by one.
            if (!crewFunctions.existsPaperworkSignature(edcid_login, reportId, moveId)) {
                JSONArray signatures = t.optJSONArray("signatures");
                for (int i = 0; signatures != null && i < signatures.length(); i++) {
                    crewFunctions.crudCrewSignature(new CrewSignatureItem(edcid_login, moveId, reportId, signatures.getString(i), "", ""), 0);
                }
            }
            JSONArray logos = t.optJSONArray("logos");
            for (int i = 0; logos != null && i < logos.length(); i++) {
                if (!crewFunctions.existsLogo(edcid_login, moveId, reportId, logos.getString(i)))
                    crewFunctions.crudCrewLogo(new CrewLogoItem(edcid_login, moveId, reportId, logos.getString(i), "reportLogo.jpg"), 0);
            }
            JSONArray notes = t.optJSONArray("notes");
            for (int i = 0; notes != null && i < notes.length(); i++) {
                if (!crewFunctions.existsReportNote(edcid_login, moveId, reportId, notes.getString(i)))
                    crewFunctions.crudCrewNote(new CrewNoteItem(edcid_login, moveId, reportId, notes.getString(i), "", ""), 0);
            }
        }

        /**
         * Returns "" if either time is empty; otherwise the span from
         * Util.calculateHoursBetweenDates formatted by Util.getConvertTime.
         */
        private String hours(String start, String end) {
            if (start.equals("") || end.equals("")) return "";
            return Util.getConvertTime(Util.calculateHoursBetweenDates(start, end));
        }

        @Override
        protected void onPostExecute(Boolean ok) {
            // Clears the overlay and inSync, shows a message on failure, and reloads in both cases
            // so that rows written before a failure still appear.
            showProgress(false);
            if (!ok) Toast.makeText(CrewHomeActivity.this, "The crew data could not be synchronized", Toast.LENGTH_SHORT).show();
            new LoadJobs().execute();
        }
    }

    /**
     * Draws the jobs field; holders read it again at click time instead of keeping the job they
     * were bound to.
     */
    private class JobAdapter extends RecyclerView.Adapter<JobAdapter.JobHolder> {

        class JobHolder extends RecyclerView.ViewHolder {
            TextView txtJobNameCrew, txtPickupAddressCrew, txtPickupDateCrew, txtServicesJob;
            ImageView imgcompletedJob, imgMap;

            JobHolder(View v) {
                super(v);
                txtJobNameCrew = v.findViewById(R.id.txtJobNameCrew);
                txtPickupAddressCrew = v.findViewById(R.id.txtPickupAddressCrew);
                txtPickupDateCrew = v.findViewById(R.id.txtPickupDateCrew);
                txtServicesJob = v.findViewById(R.id.txtServicesJob);
                imgcompletedJob = v.findViewById(R.id.imgcompletedJob);
                imgMap = v.findViewById(R.id.imgMap);
                // The position is taken at click time, so after LoadJobs swaps the list a row
                // opens the job it currently shows.
                v.setOnClickListener(view -> openJob(jobs.get(getAdapterPosition())));
                imgMap.setOnClickListener(view -> {
                    CrewJobItemList job = jobs.get(getAdapterPosition());
                    String coordinates = job.getCoordinate_x() + "," + job.getCoordinate_y();
                    // The coordinates serve as both the centre and the query; x "12.3" and y
                    // "45.6" give geo:12.3,45.6?q=12.3,45.6, with x in the latitude place.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + coordinates + "?q=" + coordinates)));
                });
            }
        }

        @Override
        public JobHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new JobHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_job_crew, parent, false));
        }

        @Override
        public void onBindViewHolder(JobHolder holder, int position) {
            CrewJobItemList job = jobs.get(position);
            holder.txtJobNameCrew.setText(job.getReference() + " " + job.getFirstname() + " " + job.getLastname());
            holder.txtPickupAddressCrew.setText(job.getAddress1() + " " + job.getAddress2() + " " + job.getCity());
            holder.txtPickupDateCrew.setText(Util.getDateConvertToCrewDetail(job.getServiceDate()));
            holder.txtServicesJob.setText(job.getService());
            // INVISIBLE keeps the icon's space, so rows line up whether or not the job is
            // completed.
            holder.imgcompletedJob.setVisibility(job.isCompleted() ? View.VISIBLE : View.INVISIBLE);
            // Only coordinate_x is tested; a null or empty value hides the map icon.
            boolean hasMap = job.getCoordinate_x() != null && !job.getCoordinate_x().equals("");
            holder.imgMap.setVisibility(hasMap ? View.VISIBLE : View.INVISIBLE);
        }

        @Override
        public int getItemCount() {
            return jobs.size();
        }
    }
}
