/*
 * Lists inventory items in a RecyclerView, where each row shows either a group header or an item
 * with a colored sticker dot, a lot-sticker label and four check buttons. setDataList stores one
 * list as both the shown list and the search source. filter then narrows the shown list by item
 * name and refreshes every row. The owner registers five click handlers through the setters, and
 * each handler receives an index into the currently shown dataList.
 */
package com.zalvevel.movecoordinator.adapters

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvevel.movecoordinator.R
import com.zalvevel.movecoordinator.databinding.ItemInventoryCompletedInfo2Binding
import com.zalvevel.movecoordinator.inventory.completePdf.InvItem
import java.util.Locale

class InvItemAdapter :
    RecyclerView.Adapter<InvItemAdapter.ViewHolder>() {

    var dataList: List<InvItem> = emptyList()
    /**
     * filter never changes this list, so clearing the search text restores every item.
     */
    var arraylist: List<InvItem> = emptyList()
    private var onItemClick: (Int) -> Unit = {}

    private var onCheckClick: (Int) -> Unit = {}
    private var onWhseCheckClick: (Int) -> Unit = {}
    private var onDriverCheckClick: (Int) -> Unit = {}
    private var onWhseCrossCheckClick: (Int) -> Unit = {}

    fun setOnItemClick(onItemClick: (Int) -> Unit) { this.onItemClick = onItemClick }
    fun setOnCheckClick(onCheckClick: (Int) -> Unit) { this.onCheckClick = onCheckClick }
    fun setOnWhseCheckClick(onWhseCheckClick: (Int) -> Unit) { this.onWhseCheckClick = onWhseCheckClick }
    fun setOnDriverCheckClick(onDriverCheckClick: (Int) -> Unit) { this.onDriverCheckClick = onDriverCheckClick }
    fun setOnWhseCrossCheckClick(onWhseCrossCheckClick: (Int) -> Unit) { this.onWhseCrossCheckClick = onWhseCrossCheckClick }

    // Sets the shown list and the unfiltered copy that filter() searches
    internal fun setDataList(dataList: List<InvItem>) {
        this.dataList = dataList
        arraylist = dataList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_inventory_completed_info2, parent, false)
        val viewHolder = ViewHolder(itemView)
        // adapterPosition is read at tap time so the index matches the row now bound to this
        // recycled holder.
        itemView.setOnClickListener { onItemClick.invoke(viewHolder.adapterPosition) }
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dataList = dataList[position]

        // These listeners are replaced on every bind, so each button reports the position this
        // holder was last bound to.
        holder.binding.rbShipperCheck.setOnClickListener {onCheckClick.invoke(position)}
        holder.binding.rbWhseCheck.setOnClickListener { onWhseCheckClick.invoke(position) }
        holder.binding.rbDriverCheck.setOnClickListener { onDriverCheckClick.invoke(position) }
        holder.binding.rbWhseCrossCheck.setOnClickListener { onWhseCrossCheckClick.invoke(position)}

        holder.bind(dataList.itemName, dataList.wcRef, dataList.dCheck, dataList.wCheck, dataList.shipperCheck, dataList.hasDamaged,
            dataList.groupName, dataList.isGroup, dataList.stickerColor, dataList.lot, dataList.stickerNumber)
    }

    override fun getItemCount() = dataList.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding : ItemInventoryCompletedInfo2Binding = ItemInventoryCompletedInfo2Binding.bind(view)

        fun bind(itemName: String, wcRef: Boolean, dCheck: Boolean, wCheck: Boolean, shipperCheck: Boolean, hasDamaged: Boolean,
                 groupName: String, isGroup: Boolean, color: String, lot: String, sticker: String) {
            binding.apply {
                var r = 0
                var g = 0
                var b = 0

                // color is given as "r,g,b"
                if(color != "") {
                    // Example: "255,128,0" gives r=255, g=128, b=0. An empty string leaves all
                    // three at 0, so the dot is drawn black. A non-empty value with fewer than
                    // three parts or a non-integer part throws.
                    val tempColor = color.split(",")
                    r = tempColor[0].toInt()
                    g = tempColor[1].toInt()
                    b = tempColor[2].toInt()
                }

                // Group rows set only the group name; the check buttons and sticker keep their
                // last bound values but stay hidden inside clItem.
                if(isGroup) {
                    // Both containers are set in each branch because a recycled holder may still
                    // show the other layout.
                    clGroupItems.visibility = View.VISIBLE
                    clItem.visibility = View.GONE

                    txtGroupName.text = groupName

                } else {
                    // mutate() gives this row its own drawable state, so the new color does not
                    // reach dots in other rows that share the same background resource.
                    val bg = miniCircle.background.mutate() as GradientDrawable

                    bg.setColor(Color.rgb(r, g, b))

                    // Lot "B" and sticker "07" show as "B-07".
                    txtSticker.text = lot + "-" + sticker

                    clGroupItems.visibility = View.GONE
                    clItem.visibility = View.VISIBLE
                    txtInvItemName.text = itemName
                    rbShipperCheck.isChecked = shipperCheck
                    rbWhseCheck.isChecked = wCheck
                    rbDriverCheck.isChecked = dCheck
                    rbWhseCrossCheck.isChecked = wcRef
                }
            }
        }
    }

    /**
     * Matches case-insensitively using the default locale and keeps items whose name contains the
     * text anywhere, in source order. Example: "ch" keeps "Chair" and "Couch" but not "Table". An
     * empty string shows the whole source list again.
     */
    fun filter(text: String) {
        var newCharText = text
        newCharText = newCharText.lowercase(Locale.getDefault())
        if (newCharText.isEmpty()){
            dataList = emptyList()
            dataList = arraylist
        }else{
            val listWorkingName = ArrayList<InvItem>()
            for(item in arraylist){
                if(item.itemName.lowercase(Locale.getDefault()).contains(newCharText)){
                    listWorkingName.add(item)
                }
            }
            dataList = emptyList()
            dataList = listWorkingName
        }
        // Every row is rebound, because any number of rows may have appeared or disappeared.
        notifyDataSetChanged()
    }
}
