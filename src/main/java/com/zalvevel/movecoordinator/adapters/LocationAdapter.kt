/*
 * Shows a list of ISODamageLocationItem entries in a RecyclerView, one text row per location
 * holding its displayName. The owner fills dataList through setDataList and sets onItemClick. Rows
 * reuse the item_damage_location_inv_completed layout through ItemDamageBinding, and a tap reports
 * the row's adapter position back to the owner.
 */
package com.zalvevel.movecoordinator.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvevel.movecoordinator.R
import com.zalvevel.movecoordinator.databinding.ItemDamageBinding
import com.zalvevel.movecoordinator.utilities.inventory_functions.ISODamageLocationItem

class LocationAdapter : RecyclerView.Adapter<LocationAdapter.ViewHolder>() {

    var dataList : List<ISODamageLocationItem> = emptyList()
    var onItemClick: (Int) -> Unit = {}

    /**
     * Only replaces the list reference; no notify method is called here.
     */
    internal fun setDataList(dataList: List<ISODamageLocationItem>) {
        this.dataList = dataList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_damage_location_inv_completed, parent, false)
        val viewHolder = ViewHolder(itemView)
        // The position is read when the tap happens, so a recycled holder reports the row it
        // currently shows.
        itemView.setOnClickListener { onItemClick.invoke(viewHolder.adapterPosition) }
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dataList[position].displayName)
    }

    override fun getItemCount() = dataList.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding : ItemDamageBinding = ItemDamageBinding.bind(view)
        fun bind(name: String) {
            binding.apply {
                txtDamageItem.text = name
            }
        }
    }
}
