/*
 * Shows a searchable list of coordinators with their shipment and task counts, read through
 * MoveDBHelper. loadCoordinators fills `coordinators`, and filter copies the rows whose name
 * matches the search text into `shown`. The adapter and the tap handler both index `shown`, so a
 * row's position refers to the filtered list. While an AssignShipment task runs, `inProgress`
 * blocks row taps and the toolbar Up button. When a coordinator's shipment list returns, the
 * counts are reloaded.
 */
package com.zalvevel.movecoordinator.coordinators;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.coordinators.shipments.CoorinatorsShipmentListActivity;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.utilities.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * The company's coordinators with their open shipments and tasks. With from "assign" (extras
 * oldC, shipmentId) a tap reassigns the shipment and its tasks and returns RESULT_OK with the new
 * coordinator's "name" and "id"; otherwise a tap opens that coordinator's shipments. Back returns
 * RESULT_OK, so the home recounts, but RESULT_CANCELED when assigning.
 */
public class CoordinatorsListActivity extends AppCompatActivity {

    /**
     * Request code for the shipment list; onActivityResult reloads only when the returning request
     * carries it.
     */
    private final int CODE = 100;
    private MoveDBHelper dbHelper;
    /**
     * The empty defaults keep the equals calls from throwing when the intent has no extras; any
     * `from` other than "assign" selects browse mode.
     */
    private String from = "", oldC = "", shipmentId = "";
    private ListView coordinatorList;
    private EditText edtSearch;
    /**
     * Every loaded row, each a map with keys id, name, shipments and tasks, with the counts stored
     * as strings.
     */
    private final List<HashMap<String, String>> coordinators = new ArrayList<>();
    /**
     * The subset of `coordinators` matching the search text; this is what the list displays.
     */
    private final List<HashMap<String, String>> shown = new ArrayList<>();
    private BaseAdapter adapter;
    /**
     * True from onPreExecute to onPostExecute of AssignShipment.
     */
    private boolean inProgress = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_coordinators_list);

        Toolbar tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        // The title view is found by its resource name, so the layout must provide a view with the
        // id action_bar_title.
        TextView title = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        tb.setTitle("");
        tb.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_left_white));
        setSupportActionBar(tb);

        dbHelper = new MoveDBHelper(getApplicationContext());
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            from = extras.getString("from", "");
            oldC = extras.getString("oldC", "");
            shipmentId = extras.getString("shipmentId", "");
        }
        title.setText(from.equals("assign") ? "ASSIGN COORDINATOR" : "COORDINATORS");

        coordinatorList = findViewById(R.id.coordinatorList);
        coordinatorList.setEmptyView(findViewById(R.id.empty));
        edtSearch = findViewById(R.id.edtSearch);
        // Filtering runs only when the search icon is tapped, not while the user types.
        findViewById(R.id.imgSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filter(edtSearch.getText().toString());
                Util.hideSoftKeyboard(CoordinatorsListActivity.this);
            }
        });

        adapter = new CoordinatorAdapter();
        coordinatorList.setAdapter(adapter);
        coordinatorList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores taps while an assignment is running, so a second confirm cannot start
                // another reassignment.
                if (inProgress) {
                    return;
                }
                // Indexes `shown`, not `coordinators`, because the list displays the filtered
                // subset.
                final HashMap<String, String> coordinator = shown.get(position);
                if (from.equals("assign")) {
                    new AlertDialog.Builder(CoordinatorsListActivity.this)
                            .setMessage("Assign the shipment to " + coordinator.get("name") + "?")
                            .setPositiveButton("Assign", (dialog, which) -> new AssignShipment(coordinator).execute())
                            .setNegativeButton("Cancel", null)
                            .show();
                } else {
                    Intent intent = new Intent(CoordinatorsListActivity.this, CoorinatorsShipmentListActivity.class);
                    intent.putExtra("coordinatorId", coordinator.get("id"));
                    intent.putExtra("name", coordinator.get("name"));
                    intent.putExtra("from", "coordinator");
                    // Started for a result so that onActivityResult reloads the counts, which may
                    // have changed on that screen.
                    startActivityForResult(intent, CODE);
                }
            }
        });
        loadCoordinators();
    }

    /**
     * Reads the coordinators with their counts; when assigning, the current one is left out.
     */
    private void loadCoordinators() {
        coordinators.clear();
        Cursor c = from.equals("assign") ? dbHelper.getCoordinators(oldC) : dbHelper.getCoordinators();
        if (c != null) {
            while (c.moveToNext()) {
                HashMap<String, String> coordinator = new HashMap<>();
                String id = c.getString(c.getColumnIndex("Id"));
                coordinator.put("id", id);
                coordinator.put("name", c.getString(c.getColumnIndex("fullname")));
                // Each row costs two more queries, one for the shipment count and one for the task
                // count.
                coordinator.put("shipments", String.valueOf(dbHelper.getAllShipmentPerCoordinatorId(id)));
                coordinator.put("tasks", String.valueOf(dbHelper.getAllTasksPerCoordinatorId(id)));
                coordinators.add(coordinator);
            }
            c.close();
        }
        // Reapplies the current search text, so a reload keeps the filter; with "an" typed, only
        // names containing "an" reappear.
        filter(edtSearch.getText().toString());
    }

    private void filter(String pattern) {
        // The match is a case-insensitive substring test: "ANA" becomes "ana" and matches "Ana
        // Ruiz". An empty pattern matches every name, since contains("") is true.
        pattern = pattern.toLowerCase(Locale.getDefault());
        shown.clear();
        for (HashMap<String, String> coordinator : coordinators) {
            // String.valueOf turns a missing name into "null" instead of throwing.
            if (String.valueOf(coordinator.get("name")).toLowerCase(Locale.getDefault()).contains(pattern)) {
                shown.add(coordinator);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CODE) {
            loadCoordinators();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up is ignored while assigning, so the screen cannot close before onPostExecute sets the
        // result.
        if (item.getItemId() == android.R.id.home && !inProgress) {
            setResult(from.equals("assign") ? RESULT_CANCELED : RESULT_OK);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        setResult(from.equals("assign") ? RESULT_CANCELED : RESULT_OK);
        super.onBackPressed();
    }

    /**
     * Moves the shipment and each of its tasks to the chosen coordinator; the shipment move is sent
     * to the server by MoveDBHelper.updateCoordinatorIdInShipment.
     */
    private class AssignShipment extends AsyncTask<Void, Void, Void> {
        private final HashMap<String, String> coordinator;

        AssignShipment(HashMap<String, String> coordinator) {
            this.coordinator = coordinator;
        }

        @Override
        protected void onPreExecute() {
            inProgress = true;
            // Dims the list as the only busy indicator during the update.
            coordinatorList.setAlpha(0.1f);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            String id = coordinator.get("id");
            String name = coordinator.get("name");
            // The shipment is updated first; then its tasks are read by shipmentId and each is
            // updated by its own Id.
            dbHelper.updateCoordinatorIdInShipment(shipmentId, id, id, name);
            Cursor tasks = dbHelper.getTaskPerShipmentId(shipmentId);
            if (tasks != null) {
                while (tasks.moveToNext()) {
                    dbHelper.updateCoordinatorInTaskByShipment(tasks.getString(tasks.getColumnIndex("Id")), id, name);
                }
                tasks.close();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            inProgress = false;
            coordinatorList.setAlpha(1f);
            // Reuses the launching intent as the result, so its original extras go back along with
            // name and id.
            Intent result = getIntent();
            result.putExtra("name", coordinator.get("name"));
            result.putExtra("id", coordinator.get("id"));
            setResult(RESULT_OK, result);
            finish();
        }
    }

    private class CoordinatorAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return shown.size();
        }

        @Override
        public Object getItem(int position) {
            return shown.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id; the adapter has no stable ids.
            return position;
        }

        @Override
        public View getView(int position, View row, ViewGroup parent) {
            if (row == null) {
                // Inflates only when no recycled row is passed in.
                row = LayoutInflater.from(CoordinatorsListActivity.this).inflate(R.layout.item_coordinator_list, parent, false);
            }
            HashMap<String, String> coordinator = shown.get(position);
            ((TextView) row.findViewById(R.id.txtCoordinator)).setText(coordinator.get("name"));
            ((TextView) row.findViewById(R.id.txtShipments)).setText("Shipments: " + coordinator.get("shipments"));
            ((TextView) row.findViewById(R.id.txtTasks)).setText("Tasks: " + coordinator.get("tasks"));
            // The selection mark is hidden in every row on this screen.
            row.findViewById(R.id.imgSelected).setVisibility(View.GONE);
            return row;
        }
    }
}
