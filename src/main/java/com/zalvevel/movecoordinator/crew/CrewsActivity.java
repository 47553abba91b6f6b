/*
 * Shows crew entries in a one-column RecyclerView under a crew-coloured toolbar whose back arrow
 * closes the screen. onCreate builds the toolbar and then calls init. init creates the list, hands
 * that same list object to ClockInAdapter and attaches a row touch listener. The adapter draws
 * rows straight from the list it was given. It also keeps its own copy, taken in its constructor,
 * which filter searches by lower-cased name. Tapping any row opens AddNewCrewMemberActivity.
 */
package com.zalvevel.movecoordinator.crew;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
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
import com.zalvevel.movecoordinator.utilities.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CrewsActivity extends AppCompatActivity {

    private Toolbar tb;

    private TextView title;

    private RecyclerView rvCrews;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * This is the same list object the adapter holds as mDataSet, so a change made through either
     * is seen by both. The view only redraws after a notify call such as the one in filter.
     */
    private List<Crew_Contract_Item> clockins;
    private CrewsActivity.ClockInAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crews);

        tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);

        ActionBar actionbar = getSupportActionBar();
        Objects.requireNonNull(actionbar);
        actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);


        tb.setBackgroundColor(getResources().getColor(R.color.CrewColorPrimary));
        // Looks the title view id up by resource name at run time. If the layout has no view named
        // action_bar_title, title is null and the setText call below throws NullPointerException.
        int titleId = getResources().getIdentifier("action_bar_title", "id", getPackageName());
        title = findViewById(titleId);
        title.setText("CREW");

        final Drawable upArrow = ContextCompat.getDrawable(CrewsActivity.this, R.drawable.ic_back_menu);

        tb.setTitle("");
        // Because the toolbar is the support action bar, a tap on this navigation icon reaches
        // onOptionsItemSelected as android.R.id.home.
        tb.setNavigationIcon(upArrow);
        setSupportActionBar(tb);
        rvCrews = findViewById(R.id.rvCrews);

        init();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The back arrow finishes this screen; the item is still passed on to the superclass
        // afterwards.
        if (id == android.R.id.home) {
            getIntent();
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    private void init(){
        clockins = new ArrayList<>();
        // Lets RecyclerView skip re-measuring itself when the adapter contents change. This holds
        // only while the view's own size does not depend on how many rows there are.
        rvCrews.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(this);
        rvCrews.setLayoutManager(layoutManager);

        mAdapter = new CrewsActivity.ClockInAdapter(clockins);
        rvCrews.setAdapter(mAdapter);


        rvCrews.addOnItemTouchListener(new RecyclerItemClickListener(this, rvCrews,  new RecyclerItemClickListener.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                Crew_Contract_Item arr = mAdapter.getItem(position);

                // Every tap opens the add-member screen with no extras, whichever row was tapped.
                Intent callAddNewCrewMemberActivity = new Intent(CrewsActivity.this, AddNewCrewMemberActivity.class);
                startActivity(callAddNewCrewMemberActivity);
            }

            // Long presses do nothing.
            @Override public void onLongItemClick(View view, int position) {
            }
        }));

    }


    /**
     * Binds each Crew_Contract_Item's name into one inflated item_crews row. Positions index
     * mDataSet, which filter may have narrowed.
     */
    public class ClockInAdapter extends RecyclerView.Adapter<ClockInAdapter.ClockInHolder> {



        public class ClockInHolder extends RecyclerView.ViewHolder {

            public TextView txtCrewName;

            public ClockInHolder(View v) {
                super(v);
                txtCrewName = v.findViewById(R.id.txtCrewName);
            }



        }

        private boolean isSelected = false;
        private boolean isClickable = true;
        /**
         * Overwritten on every bind, so it only holds the most recently bound item.
         */
        private Crew_Contract_Item jobItem;
        private int selectedPosition = -1;
        private List<Crew_Contract_Item> mDataSet;

        public ClockInAdapter(List<Crew_Contract_Item> myDataSet) {
            this.mDataSet = myDataSet;
            // Snapshot of the list's contents at construction time. filter rebuilds the shown list
            // from this snapshot, so only items present when the adapter was built can appear in
            // filter results.
            this.arraylist = new ArrayList<Crew_Contract_Item>();
            this.arraylist.addAll(mDataSet);
        }
        private ArrayList<Crew_Contract_Item> arraylist;



        @Override
        public CrewsActivity.ClockInAdapter.ClockInHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // create a new view
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View v = inflater.inflate(R.layout.item_crews, parent, false);
            return new CrewsActivity.ClockInAdapter.ClockInHolder(v);
        }

        @Override
        public void onBindViewHolder(CrewsActivity.ClockInAdapter.ClockInHolder holder, final int position) {
            // - get element from your dataset at this position
            // - replace the contents of the view with that element

            final int p = holder.getAdapterPosition();
            // Reads the holder's adapter position rather than the position argument; the two agree
            // during a normal bind.
            jobItem = mDataSet.get(p);



            holder.txtCrewName.setText(jobItem.getName());


        }

        @Override
        public int getItemCount() {
            return mDataSet.size();
        }

        private void setSelectedPosition(int selectedPosition, boolean isSelected) {
            this.selectedPosition = selectedPosition;
            this.isSelected = isSelected;
        }



        public void setIsClickable(boolean clickable) {
            isClickable = clickable;
        }

        public boolean isClickable() {
            return isClickable;
        }

        /**
         * The position refers to the current, possibly filtered, list and not the snapshot. An
         * out-of-range position throws IndexOutOfBoundsException.
         */
        public Crew_Contract_Item getItem(int position){
            return mDataSet.get(position);
        }

        /**
         * An empty query restores the whole snapshot. Otherwise it keeps the snapshot items whose
         * lower-cased name contains the lower-cased query. For example, "AN" becomes "an" and
         * matches "Dana" and "Ann" but not "Bob". A null query, or a null name in the snapshot,
         * throws NullPointerException.
         */
        public void filter(String charText) {
            charText = charText.toLowerCase(Resources.getSystem().getConfiguration().locale);
            if (charText.isEmpty()) {
                mDataSet.clear();
                mDataSet.addAll(arraylist);
            } else {
                List<Crew_Contract_Item> mDataCrewItems = new ArrayList<Crew_Contract_Item>();
                String query = charText.toLowerCase();
                for (Crew_Contract_Item mDataSet : arraylist) {
                    final String text = mDataSet.getName().toLowerCase();
                    if (text.contains(query)) {
                        mDataCrewItems.add(mDataSet);
                    }

                }
                mDataSet.clear();
                mDataSet.addAll(mDataCrewItems);
            }

            // A full refresh, because any number of rows may have been added or removed.
            notifyDataSetChanged();

        }



    }


}
