package com.zalvevel.movecoordinator.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvevel.movecoordinator.R
import com.zalvevel.movecoordinator.databinding.ItemRoomSpecialistInventoryBinding
import com.zalvevel.movecoordinator.inventory.completePdf.SpecialistNameItem

/**
 * One row per specialist name. A tap reports that row's index through onItemClick.
 */
class SpecialistNameAdapter : RecyclerView.Adapter<SpecialistNameAdapter.ViewHolder>() {

    var dataList: List<SpecialistNameItem> = emptyList()
    private var onItemClick: (Int) -> Unit = {}

    internal fun setDataList(dataList: List<SpecialistNameItem>) {
        this.dataList = dataList
    }

    fun setOnItemClick(onItemClick: (Int) -> Unit) { this.onItemClick = onItemClick }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_room_specialist_inventory, parent, false)
        val viewHolder = ViewHolder(itemView)
        itemView.setOnClickListener { onItemClick.invoke(viewHolder.adapterPosition) }
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dataList[position].specialistName)
    }

    override fun getItemCount() = dataList.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding: ItemRoomSpecialistInventoryBinding = ItemRoomSpecialistInventoryBinding.bind(view)
        fun bind(name: String) {
            binding.txtSimple.text = name
        }
    }
}
