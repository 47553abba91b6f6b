/*
 * Lets the user pick one branch from those stored for the logged-in EDCID and hands the choice
 * back to the caller. onCreate sets up the toolbar, reads the login EDCID from shared preferences
 * and starts BranchAsync, which queries MoveDBHelper on a worker thread and fills listBranches.
 * Its onPostExecute then wraps that list in a BranchAdapter. A tap on a row looks up the Branches
 * at that position, puts its name and EDCID into the launching intent and finishes with RESULT_OK,
 * so the choice only reaches a caller that started this screen for a result.
 */
package com.zalvevel.movecoordinator.survey;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.utilities.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BranchActivity extends AppCompatActivity {

    private final String TAG = BranchActivity.class.getSimpleName();

    private Toolbar tb;
    /**
     * Created in onCreate and queried later from BranchAsync's worker thread.
     */
    private MoveDBHelper dbHelper;
    private String edcid_login;
    /**
     * Rebuilt by BranchAsync.doInBackground on a worker thread and handed to the adapter in
     * onPostExecute, so it is complete only after the task finishes.
     */
    private List<Branches> listBranches;

    private SharedPreferences sharedPref;

    private RecyclerView recycleBranch;
    private RecyclerView.LayoutManager layoutManager;
    private BranchAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branch);

        tb = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        ActionBar actionBar = getSupportActionBar();
        // Only the custom view is shown, so the default title gives way to the action_bar_title
        // view from the custom layout.
        Objects.requireNonNull(actionBar).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        tb.setBackgroundColor(getResources().getColor(R.color.SurveyColorPrimary));
        //set custom title at here...
        int actionBarTitle = getResources().getIdentifier("action_bar_title", "id", getPackageName());
        // The title view is found by a resource name resolved at run time, then looked up in the
        // activity's layout.
        TextView tvTitle = (TextView) findViewById(actionBarTitle);

        // The caller's "name" extra becomes the title; with no extras the title keeps its layout
        // text.
        Bundle setTitleBundle = getIntent().getExtras();
        if (setTitleBundle != null){
            tvTitle.setText(setTitleBundle.getString("name"));
        }

        dbHelper = new MoveDBHelper(getApplicationContext());
        sharedPref = getApplicationContext().getSharedPreferences(
                getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
        // Falls back to an empty string when no login EDCID is stored; BranchAsync passes the
        // value to the query as given.
        edcid_login = sharedPref.getString("loginEDCID", "");


        Drawable backArrow = ContextCompat.getDrawable(this,R.drawable.ic_icon_backarrow);
        tb.setTitle("");
        tb.setNavigationIcon(backArrow);
        // Set again after the title is cleared and the navigation icon is set, so the action bar
        // is reattached with the back arrow.
        setSupportActionBar(tb);

        recycleBranch = (RecyclerView) findViewById(R.id.rvBranch);
        recycleBranch.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recycleBranch.setLayoutManager(layoutManager);
        recycleBranch.addOnItemTouchListener(new RecyclerItemClickListener(this,
                recycleBranch, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the adapter's list, which is the listBranches list built by
                // BranchAsync, so each row maps to one Branches entry.
                Branches brItem = mAdapter.getItem(position);

                // The launching intent is reused as the result, so any extras the caller sent,
                // such as "name", come back along with branch_name and branch_edcid.
                Intent result = getIntent();

                result.putExtra("branch_name", brItem.getName());
                result.putExtra("branch_edcid", brItem.getEdcid());
                setResult(RESULT_OK, result);
                finish();
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));

        // Started last, after the RecyclerView and its click listener exist, because onPostExecute
        // attaches the adapter to recycleBranch.
        new BranchAsync().execute();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        switch (item.getItemId()){
            //Back
            case android.R.id.home:
                finish();
        }
        // After finish() the home case falls through to the superclass call; other items go
        // straight to it.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

    }

    /**Async task*/
    private class BranchAsync extends AsyncTask<Void, Void, List<String>> {

        @Override
        protected List<String> doInBackground(Void... params) {
            List<String> selectTariff = new ArrayList<>();

            // A fresh list is assigned on each run, replacing whatever an earlier run left.
            listBranches = new ArrayList<>();
            // Rows come from getBranchesOnlyName for the login EDCID; each row is read for its
            // "EDCID" and "name" columns.
            Cursor cursor = dbHelper.getBranchesOnlyName(edcid_login);
            try {
                if (cursor != null){
                    if (cursor.getCount() > 0){
                        while (cursor.moveToNext()){
                            String EDCID = cursor.getString(cursor.getColumnIndex("EDCID"));
                            String branchName = cursor.getString(cursor.getColumnIndex("name"));
                            selectTariff.add(branchName);
                            listBranches.add(new Branches(EDCID, branchName));
                        }
                    }
                }
            }catch (SQLiteException e){
                e.printStackTrace();
            }finally {
                if (cursor != null) cursor.close();
            }

            return selectTariff;
        }

        @Override
        protected void onPostExecute(List<String> list) {
            // Runs on the main thread, where the RecyclerView may be changed; with no rows the
            // list is simply empty.
            mAdapter = new BranchAdapter(listBranches);
            recycleBranch.setAdapter(mAdapter);
        }
    }

    public class BranchAdapter extends RecyclerView.Adapter<BranchAdapter.TariffHolder>{

        private List<Branches> mDatasSet;
        /**
         * Overwritten on each bind, so it holds only the most recently bound row.
         */
        private Branches item;

        public BranchAdapter(List<Branches> mDatasSet){
            this.mDatasSet = mDatasSet;
        }

        public class TariffHolder extends RecyclerView.ViewHolder{
            public TextView txtView;
            public TariffHolder(View itemView) {
                super(itemView);

                txtView = (TextView)itemView.findViewById(R.id.txtOnlyText);
            }
        }

        @Override
        public TariffHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_only_text, parent, false);
            return new TariffHolder(view);
        }

        @Override
        public void onBindViewHolder(final TariffHolder holder, final int position) {
            item = mDatasSet.get(position);

            holder.txtView.setText(item.getName());
            // The row's EDCID is stored as the view tag alongside the visible name.
            holder.txtView.setTag(item.getEdcid());

        }

        @Override
        public int getItemCount() {
            return mDatasSet.size();
        }

        /**
         * Used by the row click handler to map a tapped position back to its Branches entry.
         */
        public Branches getItem(int position){
            return mDatasSet.get(position);
        }
    }

    /**
     * Pairs a branch's EDCID with its display name, as read from one database row.
     */
    private class Branches{
        private String edcid;
        private String name;

        public Branches(String edcid, String name) {
            this.edcid = edcid;
            this.name = name;
        }

        public String getEdcid() {
            return edcid;
        }

        public void setEdcid(String edcid) {
            this.edcid = edcid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
