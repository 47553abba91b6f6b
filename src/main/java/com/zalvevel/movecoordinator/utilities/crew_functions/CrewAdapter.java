/*
 * Backs a RecyclerView list of Crew_Contract_Item entries, filling each crew_item row with the
 * entry's name and type. The caller's list is used directly as the displayed data, and a copy made
 * in the constructor is the source that filter searches. filter rewrites the displayed list from
 * that copy and redraws it all; deleteItem removes a single displayed position and animates it.
 * Positions passed to getItem or deleteItem refer to the list as currently filtered.
 */
package com.zalvevel.movecoordinator.utilities.crew_functions;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.crew.Crew_Contract_Item;

import java.util.ArrayList;
import java.util.List;

public class CrewAdapter extends RecyclerView.Adapter<CrewAdapter.CrewtHolder> {

    /**
     * Shared with the caller: filtering and deleting clear, refill or shrink this same list
     * object.
     */
    private List<Crew_Contract_Item> mDataSet;
    private boolean isSelected = false;
    private int selectedPosition = -1;
    private boolean isClickable = true;
    private  Crew_Contract_Item jobItem;
    /**
     * Snapshot made in the constructor; filter reads only from it.
     */
    private ArrayList<Crew_Contract_Item> arraylist;

    public CrewAdapter(List<Crew_Contract_Item> mDataSet) {
        this.mDataSet = mDataSet;
        this.arraylist=new ArrayList<>();
        this.arraylist.addAll(mDataSet);
    }

    @NonNull
    @Override
    public CrewtHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.crew_item, parent, false);
        return new CrewtHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CrewtHolder holder, int position) {
        jobItem = mDataSet.get(holder.getAdapterPosition());
        // The name and type fill two text views, bound to ids txtCrewName and txtCrewLeader.
        holder.txtCrewName.setText(jobItem.getName());
        holder.txtCrewJob.setText(jobItem.getType());
    }

    @Override
    public int getItemCount() {
        return this.mDataSet.size();
    }

    private void setSelectedPosition(int adapterPosition, boolean isSelected) {
        this.selectedPosition = adapterPosition;
        this.isSelected = isSelected;
    }

    public void setIsClickable(boolean b) {
        this.isClickable = b;
    }

    public boolean isClickable() {
        return isClickable;
    }

    public class CrewtHolder extends RecyclerView.ViewHolder {

        public TextView txtCrewName;
        public TextView txtCrewJob;

        public CrewtHolder(@NonNull View itemView) {
            super(itemView);
           txtCrewName=itemView.findViewById(R.id.txtCrewName);
           // The field txtCrewJob is bound to the view with id txtCrewLeader and receives the
           // item's type.
           txtCrewJob =itemView.findViewById(R.id.txtCrewLeader);
        }
    }

    public Crew_Contract_Item getItem(int position) {
        return mDataSet.get(position);
    }

    /**
     * Keeps items whose lowercased name contains the lowercased query anywhere. Example: "AN"
     * becomes "an" and matches both "Dan" and "Anna"; an empty query brings back the whole
     * snapshot. A null query fails with NullPointerException.
     */
    public void filter(String query) {
        query=query.toLowerCase(Resources.getSystem().getConfiguration().locale);
        if (query.isEmpty()){
            mDataSet.clear();
            mDataSet.addAll(arraylist);
        }else{
            List<Crew_Contract_Item> list=new ArrayList<Crew_Contract_Item>();
            String filtered_Query = query.toLowerCase();
            for(Crew_Contract_Item item1:arraylist){
                // Only the name is matched, not the type shown in the second text view; a null
                // name throws here.
                if(item1.getName().toLowerCase().contains(filtered_Query) ){
                    list.add(item1);
                }
            }
            mDataSet.clear();
            mDataSet.addAll(list);
        }
        // Redraws every row, since the filtered contents can differ from before in any position.
        notifyDataSetChanged();
    }

    /**
     * Removes the entry at a displayed position and animates just that row out, then shows a short
     * Deleted toast; an out-of-range position throws IndexOutOfBoundsException from List.get.
     */
    public void deleteItem(int selectedPosition, Context context) {
        this.jobItem = mDataSet.get(selectedPosition);
        this.selectedPosition = selectedPosition;
        this.mDataSet.remove(selectedPosition);
        notifyItemRemoved(selectedPosition);
        Toast.makeText(context,"Deleted",Toast.LENGTH_SHORT).show();
    }
}
