package com.zalvevel.movecoordinator.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvevel.movecoordinator.R
import com.zalvevel.movecoordinator.databinding.ItemRoomSpecialistBinding
import com.zalvevel.movecoordinator.inventory.completePdf.RoomInventoryItem

/**
 * One card per room with its item count. A tap reports that row's index through onItemClick.
 */
class RoomInventoryAdapter : RecyclerView.Adapter<RoomInventoryAdapter.ViewHolder>() {

    var dataList: List<RoomInventoryItem> = emptyList()
    private var onItemClick: (Int) -> Unit = {}

    internal fun setDataList(dataList: List<RoomInventoryItem>) {
        this.dataList = dataList
    }

    fun setOnItemClick(onItemClick: (Int) -> Unit) { this.onItemClick = onItemClick }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_room_specialist, parent, false)
        val viewHolder = ViewHolder(itemView)
        itemView.setOnClickListener { onItemClick.invoke(viewHolder.adapterPosition) }
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dataList[position].roomName, dataList[position].countItems)
    }

    override fun getItemCount() = dataList.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding: ItemRoomSpecialistBinding = ItemRoomSpecialistBinding.bind(view)
        fun bind(roomName: String, countItems: Int) {
            binding.txtTitleRoomItem.text = roomName
            binding.txtTitleItem.text = countItems.toString()
        }
    }
}
