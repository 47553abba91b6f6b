/*
 * Lists the crew members for one move and service. init reads the ids from the launching Intent,
 * sets up the list and its click handling, then starts LoadCrew. LoadCrew fetches the list through
 * CrewFunctions off the main thread, using the login id from shared preferences, and on completion
 * builds the adapter and the swipe handling. Tapping a row opens CrewDetailActivity with that
 * member's details plus the move, service and completion values, so the list must be loaded before
 * rows can be opened.
 */
package com.zalvevel.movecoordinator.crew;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.utilities.RecyclerItemClickListener;
import com.zalvevel.movecoordinator.utilities.crew_functions.CrewAdapter;
import com.zalvevel.movecoordinator.utilities.crew_functions.CrewFunctions;
import com.zalvevel.movecoordinator.utilities.crew_functions.SwipeToDeleteCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CrewListActivity extends AppCompatActivity {

    //Variable Declarations
    private Toolbar tb;
    private TextView title;

    private SharedPreferences sharedPref;
    private CrewFunctions crewFunctions;

    private RecyclerView rvCrew;
    /**
     * The background load replaces this list wholesale; the empty list built in init is only the
     * starting value.
     */
    private List<Crew_Contract_Item> contracts;
    private String moveId = "", serviceId = "";
    private String edcid_login;
    private boolean isCompleted;
    /**
     * Created only in setUpRecyclerView, once loading finishes, so it is null before then.
     */
    private CrewAdapter mAdapter;
    private RecyclerView.LayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amendments);

        tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.CrewColorPrimary));
        title = findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
        title.setText("CREW");

        sharedPref = getApplicationContext().getSharedPreferences(getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
        // edcid_login must be read here, before init starts LoadCrew, because doInBackground
        // passes it to getCrewList.
        edcid_login = sharedPref.getString("loginEDCID", "");
        Drawable backgroundDrawable = ContextCompat.getDrawable(this, R.drawable.ic_back_menu);
        tb.setTitle("");
        tb.setNavigationIcon(backgroundDrawable);
        setSupportActionBar(tb);

        rvCrew = findViewById(R.id.rvCrew);
        init();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                setResult(RESULT_OK, getIntent());
                finish();
                break;
            // The method then returns the superclass result for this item as well, just as it does
            // for every other id.
            case R.id.m_add_time_off:
                Intent intent = new Intent(this, CrewsActivity.class);
                startActivity(intent);

        }
        return super.onOptionsItemSelected(item);
    }

    private void init() {
        contracts = new ArrayList<>();
        // Created before LoadCrew runs, since doInBackground calls it.
        crewFunctions = new CrewFunctions(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            moveId = extras.getString("moveId", "");
            serviceId = extras.getString("serviceId", "");
            isCompleted = extras.getBoolean("isCompleted", false);
        }

        // Declares that the list's own size does not change with its contents, which lets the
        // RecyclerView skip some layout passes.
        rvCrew.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(CrewListActivity.this);
        rvCrew.setLayoutManager(layoutManager);
        rvCrew.addOnItemTouchListener(new RecyclerItemClickListener(this, rvCrew, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the adapter built from the loaded contracts.
                Crew_Contract_Item item = mAdapter.getItem(position);

                Intent intent = new Intent(CrewListActivity.this, CrewDetailActivity.class);
                intent.putExtra("moveId", moveId);
                intent.putExtra("serviceId", serviceId);
                intent.putExtra("id", item.getId());
                intent.putExtra("name", item.getName());
                intent.putExtra("personnelType", item.getType());
                intent.putExtra("description", item.getDescription());
                intent.putExtra("isCompleted", isCompleted);
                startActivity(intent);
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
        // The fetch runs on a background thread, so init returns before the list is filled.
        new LoadCrew().execute();
    }

    private void setUpRecyclerView() {
        mAdapter = new CrewAdapter(contracts);
        rvCrew.setAdapter(mAdapter);
        rvCrew.setLayoutManager(new LinearLayoutManager(this));
        // Attaches swipe handling that receives both the adapter and this activity.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new SwipeToDeleteCallback(mAdapter, this));
        itemTouchHelper.attachToRecyclerView(rvCrew);
    }

    private class LoadCrew extends AsyncTask<Void, Void, Void> {
        public LoadCrew() {

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Runs off the main thread, so it only assigns the field and touches no views.
            contracts = crewFunctions.getCrewList(edcid_login, moveId, serviceId);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // onPostExecute runs on the main thread, where building and attaching the adapter to
            // the view is allowed.
            setUpRecyclerView();
        }
    }
}
