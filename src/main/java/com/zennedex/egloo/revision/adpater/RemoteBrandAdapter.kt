/*
 * Lists brand names as rows and reports a tapped brand through ItemClick. setItems swaps the list
 * and the listener together and then redraws. bind puts the name into the row and gives both the
 * row and its text view the same callback.
 */
package com.zennedex.egloo.revision.adpater

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zennedex.egloo.databinding.ItemBrandListBinding

/** 브랜드 목록 어댑터 **/
class RemoteBrandAdapter() :
    RecyclerView.Adapter<RemoteBrandAdapter.ViewHolder>() {
    private var items = listOf<String>()
    /**
     * Public and nullable. A tap while it is null throws, because bind uses !!.
     */
    var itemClick:ItemClick? = null

    interface ItemClick{
        fun onItemClick(brand:String)
    }

    fun setItems(brandList: List<String>, itemClick: ItemClick){
        items = brandList
        this.itemClick = itemClick
        notifyDataSetChanged()
    }

    // getRoot() is the row's own top view; the field root is the LinearLayout inside it.
    inner class ViewHolder(private val binding: ItemBrandListBinding):RecyclerView.ViewHolder(binding.getRoot()){
        fun bind(item:String){
            binding.tvRemoteBrand.text = item
            // The row and the text view both forward the brand, so a tap on the name or elsewhere
            // in the row reports the same brand.
            binding.root.setOnClickListener {
                itemClick!!.onItemClick(item)
            }
            binding.tvRemoteBrand.setOnClickListener {
                itemClick!!.onItemClick(item)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = ItemBrandListBinding.inflate(LayoutInflater.from(parent.context),parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getOrNull skips binding an out-of-range position, which leaves that row's earlier
        // content in place.
        items.getOrNull(position)?.let { holder.bind(it) }
    }

    fun initView() {
    }
}
