/*
 * Shows a pick list of either branches or tariffs, chosen by the "type" extra, and hands the
 * tapped entry back to the launching screen as an activity result. onCreate reads the type and the
 * login EDCID from shared preferences, sets up the toolbar and the RecyclerView, then starts
 * LoadItem. LoadItem queries MoveDBHelper off the main thread and collects name/id pairs as Item
 * objects. Its onPostExecute gives them to TariffAdapter, which stores each id as the row
 * TextView's tag. A tap reads the name and tag back, puts them on the result Intent under
 * type-specific keys and finishes.
 */
package com.zalvevel.movecoordinator.survey;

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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.utilities.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class QuickQuoteTariffActivity extends AppCompatActivity {

    private Toolbar tb;
    private SharedPreferences sharedPref;
    private MoveDBHelper dbHelper;

    private TariffAdapter mAdapter;
    private RecyclerView.LayoutManager layoutManager;

    private RecyclerView recycleTariff;
    private ProgressBar pbLoad;

    private String token, edcid, edcid_login;

    private final String TAG = "QQTariffActivity";
    /**
     * Defaults to an empty string, so with no extras neither branch nor tariff matches: no title
     * is set, no query runs and a tap adds no extras.
     */
    private String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_quick_quote_tariff);

        tb = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        ActionBar ab = getSupportActionBar();
        Objects.requireNonNull(ab);
        // With only DISPLAY_SHOW_CUSTOM set, the visible title is the custom view's
        // action_bar_title TextView rather than the toolbar's own title.
        ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

        tb.setBackgroundColor(getResources().getColor(R.color.SurveyColorPrimary));
        // The title view is looked up by resource name at runtime instead of through a generated
        // R.id constant.
        final TextView textviewTitle = (TextView) findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getString("type");
        }

        dbHelper = new MoveDBHelper(getApplicationContext());
        sharedPref = getApplicationContext().getSharedPreferences(getString(R.string.app_preferences_filename), MODE_PRIVATE);
        token = sharedPref.getString(getString(R.string.token_key),null);
        // This login EDCID is the only filter passed to both database queries; it falls back to an
        // empty string when it was never stored.
        edcid_login = sharedPref.getString("loginEDCID","");

        Drawable back = ContextCompat.getDrawable(this, R.drawable.ic_icon_backarrow);
        tb.setTitle("");
        tb.setNavigationIcon(back);
        // The toolbar is registered again after its navigation icon and blank title are set.
        setSupportActionBar(tb);

        if (type.equals("branch")) {
            textviewTitle.setText("Branch");
        } else if (type.equals("tariff")) {
            textviewTitle.setText("Tariff");
        }

        recycleTariff = (RecyclerView) findViewById(R.id.rvTariff);
        pbLoad = (ProgressBar) findViewById(R.id.pbLoad);

        recycleTariff.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recycleTariff.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL);
        recycleTariff.addItemDecoration(dividerItemDecoration);

        recycleTariff.addOnItemTouchListener(new RecyclerItemClickListener(this, recycleTariff, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The launching Intent is reused as the result, so the caller gets its own
                // original extras back along with the two new ones.
                Intent intentResults = getIntent();

                // The row view is found through the layout manager by adapter position; the text
                // is the display name and the tag is the id set in onBindViewHolder.
                TextView txtTariff = (TextView) layoutManager.findViewByPosition(position).findViewById(R.id.txtOnlyText);
                String tariffName = txtTariff.getText().toString();
                String tariffId = txtTariff.getTag().toString();

                // The key pair depends on type, e.g. "branch" yields branchName and branchId while
                // "tariff" yields tariffName and tariffId.
                if (type.equals("branch")) {
                    intentResults.putExtra("branchName", tariffName);
                    intentResults.putExtra("branchId", tariffId);
                } else if (type.equals("tariff")) {
                    intentResults.putExtra("tariffName", tariffName);
                    intentResults.putExtra("tariffId", tariffId);
                }

                setResult(RESULT_OK, intentResults);
                finish();

            }
            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));

        // Loading starts only after the RecyclerView is set up, because onPostExecute attaches the
        // adapter to it.
        new LoadItem().execute();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The back arrow finishes without calling setResult, so the caller receives Android's
        // default RESULT_CANCELED and no new extras.
        if(item.getItemId() == android.R.id.home)
        {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private class LoadItem extends AsyncTask<Void, Void, Void> {
        /**
         * Filled in doInBackground and read only in onPostExecute, which AsyncTask runs after the
         * background work returns.
         */
        List<Item> item = new ArrayList<>();

        public LoadItem() {

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pbLoad.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... params) {
            if (type.equals("branch")) {
                // Branch rows supply their display text from the "name" column and their id from
                // the "EDCID" column.
                Cursor c = dbHelper.getBranchesOnlyName(edcid_login);
                try {
                    // A null or empty cursor leaves the list empty, so the screen shows no rows
                    // once the progress bar hides.
                    if (c != null && c.getCount() > 0) {
                        while (c.moveToNext()) {
                            String name = c.getString(c.getColumnIndex("name"));
                            String id = c.getString(c.getColumnIndex("EDCID"));

                            item.add(new Item(name,id));
                        }
                    }
                } catch (SQLiteException err) {
                    err.printStackTrace();
                } finally {
                    if (c != null)
                        c.close();
                }
            } else if (type.equals("tariff")) {
                // Tariff rows use the "TariffName" and "Id" columns instead.
                Cursor c = dbHelper.getAutomaticTariff(edcid_login);
                try {
                    if (c != null && c.getCount() > 0) {
                        while (c.moveToNext()) {
                            String name = c.getString(c.getColumnIndex("TariffName"));
                            String id = c.getString(c.getColumnIndex("Id"));

                            item.add(new Item(name,id));
                        }
                    }
                } catch (SQLiteException err) {
                    err.printStackTrace();
                } finally {
                    if (c != null)
                        c.close();
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // A new adapter is built from the finished list each time the task completes, and only
            // then is the progress bar hidden.
            mAdapter = new TariffAdapter(item);
            recycleTariff.setAdapter(mAdapter);
            pbLoad.setVisibility(View.GONE);
        }
    }

    /**
     * Holds one display name and the id string that is returned to the caller.
     */
    private class Item {
        private String name, id;

        public Item(String name, String id) {
            this.name = name;
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    public class TariffAdapter extends RecyclerView.Adapter<TariffAdapter.TariffHolder> {
        private List<Item> mDatasSet;
        /**
         * Overwritten on every bind, so it only ever refers to the most recently bound entry.
         */
        private Item item;

        public TariffAdapter(List<Item> mDatasSet) {
            this.mDatasSet = mDatasSet;
        }

        @Override
        public TariffHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_only_text, parent, false);

            return new TariffHolder(v);
        }

        @Override
        public void onBindViewHolder(TariffHolder holder, int position) {
            item = mDatasSet.get(position);

            holder.txtView.setText(item.getName());
            // The tag carries the id so the click handler can recover it from the view alone.
            holder.txtView.setTag(item.getId());
        }

        @Override
        public int getItemCount() {
            return mDatasSet.size();
        }


        /**
         * Caches the row's TextView so binding skips repeated findViewById lookups.
         */
        public class TariffHolder extends RecyclerView.ViewHolder {
            public TextView txtView;

            public TariffHolder(View itemView) {
                super(itemView);

                txtView= (TextView) itemView.findViewById(R.id.txtOnlyText);
            }
        }
    }
}
