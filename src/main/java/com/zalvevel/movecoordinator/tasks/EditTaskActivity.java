/*
 * Collects a task for a shipment from user input and saves it through MoveDBHelper on a background
 * thread. onCreate reads the login id and coordinator type from shared preferences and the
 * shipment and task ids from the extras. When a task id is given, loadTask fills the form and
 * records the coordinator the task already had. The type, date and coordinator pickers each read
 * from the database and write into fields. The save menu item validates those fields and packs
 * them into one map. SaveTask then inserts or updates, depending on whether a task id exists and
 * whether the coordinator changed, and closes the screen with RESULT_OK.
 */
package com.zalvevel.movecoordinator.tasks;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.utilities.Messages;
import com.zalvevel.movecoordinator.utilities.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Creates (action "new", empty taskId) or edits a task of a shipment: type (a new type can be
 * added), text, due date and, for a manager, the coordinator. MoveDBHelper sends the task to the
 * server; RESULT_OK tells the list to reload.
 */
public class EditTaskActivity extends AppCompatActivity {

    /**
     * Parses and formats completeOn, the due date kept as fourteen digits running from year down
     * to second.
     */
    private static final SimpleDateFormat SERVER_FORMAT = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
    private MoveDBHelper dbHelper;
    /**
     * Every id defaults to empty, and an empty taskId is what marks a new task in onCreate and in
     * SaveTask.
     */
    private String shipmentId = "", taskId = "", loginId, completeOn = "";
    /**
     * coordinatorId starts as the logged-in user. originalCoordinatorId stays empty for a new task
     * and is the baseline for spotting a reassignment when editing.
     */
    private String coordinatorId, coordinatorName = "", originalCoordinatorId = "";
    private int coordinatorType;
    private TextView txtTypeTask, edtDate, txtAssingCoordinator;
    private EditText edtTask;
    /**
     * True while SaveTask runs; onOptionsItemSelected ignores every item in that time.
     */
    private boolean inProgress = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_edit_task);

        Toolbar tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        TextView title = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        tb.setTitle("");
        tb.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_left_white));
        setSupportActionBar(tb);

        SharedPreferences sharedPref = getApplicationContext().getSharedPreferences(getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
        loginId = sharedPref.getString("loginId", "");
        coordinatorType = sharedPref.getInt("coordinatorType", 0);
        coordinatorId = loginId;
        dbHelper = new MoveDBHelper(getApplicationContext());
        // For a new task the picker shows the logged-in user's name; loadTask replaces it for an
        // existing one.
        coordinatorName = dbHelper.getNameCoordinatorPerId(loginId);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            shipmentId = extras.getString("shipmentId", "");
            taskId = extras.getString("taskId", "");
        }
        ((TextView) findViewById(R.id.txtName)).setText(dbHelper.getShipperPerShimentId(shipmentId));
        txtTypeTask = findViewById(R.id.txtTypeTask);
        edtTask = findViewById(R.id.edtTask);
        edtDate = findViewById(R.id.edtDate);
        txtAssingCoordinator = findViewById(R.id.txtAssingCoordinator);
        // The progress overlay starts hidden and is shown only by SaveTask.
        findViewById(R.id.rlyListItem).setVisibility(View.GONE);
        findViewById(R.id.rlEditTaskProgress).setVisibility(View.GONE);
        findViewById(R.id.pbEditTaskLoad).setVisibility(View.GONE);

        if (taskId.equals("")) {
            title.setText("NEW TASK");
        } else {
            title.setText("EDIT TASK");
            // loadTask must run before the coordinator name is written below, since it sets
            // coordinatorName.
            loadTask();
        }
        // Only a manager assigns tasks to other coordinators.
        findViewById(R.id.rlAssingCoordinator).setVisibility(coordinatorType == 2 ? View.VISIBLE : View.GONE);
        txtAssingCoordinator.setText(coordinatorName);

        // The spinner area and its text both open the same type dialog, just as the row and its
        // text both open the coordinator picker.
        findViewById(R.id.spType).setOnClickListener(v -> showTaskTypes());
        txtTypeTask.setOnClickListener(v -> showTaskTypes());
        edtDate.setOnClickListener(v -> pickDate());
        findViewById(R.id.rlAssingCoordinator).setOnClickListener(v -> pickCoordinator());
        txtAssingCoordinator.setOnClickListener(v -> pickCoordinator());
    }

    private void loadTask() {
        Cursor c = dbHelper.getTaskPerId(taskId);
        if (c != null) {
            // Only the first row is used; with no row the form stays empty and completeOn stays
            // "".
            if (c.moveToNext()) {
                txtTypeTask.setText(c.getString(c.getColumnIndex("TaskType")));
                edtTask.setText(c.getString(c.getColumnIndex("Task")));
                completeOn = c.getString(c.getColumnIndex("CompleteOn"));
                edtDate.setText(Util.getDateFormatCoordinator(completeOn));
            }
            c.close();
        }
        String assigned = dbHelper.getCoordinatorIdPerTaskId(taskId);
        // An empty answer means no coordinator is stored for the task, so the logged-in user stays
        // the assignee.
        if (!assigned.equals("")) {
            coordinatorId = assigned;
        }
        // Kept so that SaveTask can compare it with coordinatorId when saving.
        originalCoordinatorId = coordinatorId;
        coordinatorName = dbHelper.getNameCoordinatorPerTaskId(taskId);
    }

    /**
     * Dialog with the stored task types and a field to add a new one.
     */
    private void showTaskTypes() {
        // Rebuilt from the database each time the dialog opens, so a type added earlier shows up
        // in the list.
        final List<String> types = new ArrayList<>();
        Cursor c = dbHelper.getTaskType();
        if (c != null) {
            while (c.moveToNext()) {
                types.add(c.getString(c.getColumnIndex("Name")));
            }
            c.close();
        }
        View view = LayoutInflater.from(this).inflate(R.layout.item_type_task, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        ListView list = view.findViewById(R.id.itemList);
        // Each name is bound to the txtTaskType view inside the row layout item_spinner_task.
        list.setAdapter(new ArrayAdapter<>(this, R.layout.item_spinner_task, R.id.txtTaskType, types));
        list.setOnItemClickListener((parent, v, position, id) -> {
            txtTypeTask.setText(types.get(position));
            dialog.dismiss();
        });
        final EditText edtNewTaskType = view.findViewById(R.id.edtNewTaskType);
        view.findViewById(R.id.btnAdd).setOnClickListener(v -> {
            String name = edtNewTaskType.getText().toString().trim();
            // A blank name sets an error on the field and keeps the dialog open.
            if (name.equals("")) {
                edtNewTaskType.setError("Please type a task type");
                return;
            }
            // getTaskTypeId answers "none" for an unknown name, and only then is the type stored.
            // A name already in the list is selected without a second copy being added.
            if (dbHelper.getTaskTypeId(name).equals("none")) {
                HashMap<String, String> map = new HashMap<>();
                map.put("taskType", name);
                dbHelper.insertTaskTypeDB(map);
            }
            txtTypeTask.setText(name);
            dialog.dismiss();
        });
        view.findViewById(R.id.btnCancel).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    private void pickDate() {
        // The pickers open at the stored due date, or at the current time when there is none or it
        // fails to parse.
        final Calendar calendar = Calendar.getInstance();
        try {
            if (!completeOn.equals("")) {
                calendar.setTime(SERVER_FORMAT.parse(completeOn));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The time dialog opens only after a date is chosen; cancelling either dialog leaves
        // completeOn as it was.
        new DatePickerDialog(this, (view, year, month, day) -> {
            // DatePickerDialog gives a zero-based month, the same base that Calendar.set expects.
            calendar.set(year, month, day);
            // The false flag shows a 12-hour clock, yet hour still arrives in the range 0 to 23.
            new TimePickerDialog(this, (timeView, hour, minute) -> {
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                // Seconds are zeroed, so picking 2:30 PM makes the stored string end in 143000.
                calendar.set(Calendar.SECOND, 0);
                setCompleteOn(SERVER_FORMAT.format(calendar.getTime()));
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Due date in the server form yyyyMMddHHmmss.
     */
    void setCompleteOn(String date) {
        completeOn = date;
        // The field shows only Util's display form, while completeOn keeps the server form that
        // gets saved.
        edtDate.setText(Util.getDateFormatCoordinator(date));
    }

    private void pickCoordinator() {
        // ids and names are filled in step from the same rows, so the position the user picks
        // gives both.
        final List<String> ids = new ArrayList<>();
        final List<String> names = new ArrayList<>();
        Cursor c = dbHelper.getCoordinators();
        if (c != null) {
            while (c.moveToNext()) {
                ids.add(c.getString(c.getColumnIndex("Id")));
                names.add(c.getString(c.getColumnIndex("fullname")));
            }
            c.close();
        }
        new AlertDialog.Builder(this)
                .setItems(names.toArray(new String[0]), (dialog, which) -> {
                    // which is the position in names and selects the matching id.
                    coordinatorId = ids.get(which);
                    coordinatorName = names.get(which);
                    txtAssingCoordinator.setText(coordinatorName);
                })
                .show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // While a save runs, every menu item is ignored, including the up arrow, so the screen
        // cannot close before the save ends.
        if (!inProgress) {
            switch (item.getItemId()) {
                case android.R.id.home:
                    finish();
                    break;
                case R.id.menu_save:
                    String taskType = txtTypeTask.getText().toString();
                    String task = edtTask.getText().toString();
                    // Checks run in the order type, text, date, and only the first failure is
                    // reported.
                    if (taskType.equals("")) {
                        Messages.messageError("Task", "Please choose a task type", this);
                    } else if (task.trim().equals("")) {
                        edtTask.setError("Please type a task");
                    } else if (completeOn.equals("")) {
                        Messages.messageError("Task", "Please choose a date", this);
                    } else {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("shipmentId", shipmentId);
                        // The type id is looked up by name at save time rather than when the type
                        // was picked.
                        map.put("taskTypeId", dbHelper.getTaskTypeId(taskType));
                        map.put("taskType", taskType);
                        map.put("task", task);
                        map.put("completeon", completeOn);
                        map.put("note", "");
                        // The loginId key carries the chosen coordinator, who may differ from the
                        // user who is logged in.
                        map.put("loginId", coordinatorId);
                        new SaveTask(map).execute();
                    }
                    break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private class SaveTask extends AsyncTask<Void, Void, Void> {
        private final HashMap<String, String> map;

        SaveTask(HashMap<String, String> map) {
            this.map = map;
        }

        @Override
        protected void onPreExecute() {
            // Set on the UI thread before doInBackground starts, which blocks further menu
            // actions.
            inProgress = true;
            findViewById(R.id.rlEditTaskProgress).setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // A new task is always inserted, whatever coordinator was picked.
            if (taskId.equals("")) {
                dbHelper.insertTaskDB(map);
            } else if (coordinatorId.equals(originalCoordinatorId)) {
                // Mode 1 is used when the coordinator is unchanged.
                dbHelper.updateTaskDB(taskId, map, 1);
            } else {
                // 2 moves the task's coordinator row too; the server hears of it through
                // updateCoordinatorIdInTask.
                dbHelper.updateTaskDB(taskId, map, 2);
                dbHelper.updateCoordinatorIdInTask(taskId, coordinatorId);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs once the database calls return; RESULT_OK goes back with the launching intent,
            // and the screen closes.
            inProgress = false;
            setResult(RESULT_OK, getIntent());
            finish();
        }
    }
}
