/*
 * Backs a RecyclerView list of CrewPaperworkItem entries, showing each entry's name in a
 * contract_item row. The constructor keeps the caller's list as the displayed data and copies it
 * into a second list that filtering reads from. filter rebuilds the displayed list from that copy
 * and redraws everything, while deleteItem removes one displayed position with an animation.
 * Binding and getItem both index the displayed list, so positions refer to the current filtered
 * view.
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
import com.zalvevel.movecoordinator.crew.CrewPaperworkItem;

import java.util.ArrayList;
import java.util.List;

public class ContractAdapter extends RecyclerView.Adapter<ContractAdapter.ContractHolder> {

    /**
     * The same list object the caller passed in; filter and deleteItem change it in place, so the
     * caller sees those changes.
     */
    private List<CrewPaperworkItem> mDataSet;
    private boolean isSelected = false;
    private int selectedPosition = -1;
    private boolean isClickable = true;
    private  CrewPaperworkItem jobItem;
    /**
     * Copy taken once at construction; items added to the caller's list later never reach
     * filtering.
     */
    private ArrayList<CrewPaperworkItem> arraylist;

    public ContractAdapter(List<CrewPaperworkItem> mDataSet) {
        this.mDataSet = mDataSet;
        this.arraylist=new ArrayList<>();
        this.arraylist.addAll(mDataSet);
    }

    @NonNull
    @Override
    public ContractHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contract_item, parent, false);
        return new ContractHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ContractHolder holder, int position) {
        // The name goes into txtShipperName, which is bound to the view with id txtCrewName.
        jobItem = mDataSet.get(holder.getAdapterPosition());
        holder.txtShipperName.setText(jobItem.getName());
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

    public class ContractHolder extends RecyclerView.ViewHolder {

        public TextView txtShipperName;

        public ContractHolder(@NonNull View itemView) {
            super(itemView);
           txtShipperName=itemView.findViewById(R.id.txtCrewName);

        }
    }

    public CrewPaperworkItem getItem(int position) {
        return mDataSet.get(position);
    }

    /**
     * Case-insensitive substring match on names. Example: with Smith and Jones, the query "SM"
     * becomes "sm", only "smith" contains it, and the list shows Smith alone. A null query throws
     * NullPointerException on the first line.
     */
    public void filter(String query) {
        // Lowercases with the device's system locale.
        query=query.toLowerCase(Resources.getSystem().getConfiguration().locale);
        // An empty query restores the full copy taken at construction.
        if (query.isEmpty()){
            mDataSet.clear();
            mDataSet.addAll(arraylist);
        }else{
            List<CrewPaperworkItem> list=new ArrayList<CrewPaperworkItem>();
            String filtered_Query = query.toLowerCase();
            for(CrewPaperworkItem item1:arraylist){
                // Every item's name must be non-null, or this call throws NullPointerException.
                if(item1.getName().toLowerCase().contains(filtered_Query) ){
                    list.add(item1);
                }
            }
            mDataSet.clear();
            mDataSet.addAll(list);
        }
        // A full refresh is needed because any number of rows may have changed.
        notifyDataSetChanged();
    }

    /**
     * Index into the current displayed list; out of range makes List.get throw
     * IndexOutOfBoundsException before anything changes. notifyItemRemoved lets only that row
     * animate out, and a short Deleted toast shows in the given context.
     */
    public void deleteItem(int selectedPosition, Context context) {
        this.jobItem = mDataSet.get(selectedPosition);
        this.selectedPosition = selectedPosition;
        this.mDataSet.remove(selectedPosition);
        notifyItemRemoved(selectedPosition);
        Toast.makeText(context,"Deleted",Toast.LENGTH_SHORT).show();
    }
}
