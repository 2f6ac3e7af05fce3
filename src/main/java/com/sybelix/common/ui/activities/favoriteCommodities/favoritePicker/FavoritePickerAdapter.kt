/*
 * Shows the favorite commodity choices in a RecyclerView list that can be filtered. Rows come from
 * filteredItems, while originalItems keeps the complete list, and both start as separate copies of
 * the constructor list. Each row's holder asks the activity's selectedCommodityIds whether to show
 * the selection indicator. It loads the row image through the shared Glide RequestManager.
 */
package com.sybelix.common.ui.activities.favoriteCommodities.favoritePicker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.common.ui.activities.address.myaddress.ListFilter
import com.bumptech.glide.RequestManager
import com.sybelix.common.databinding.FavoritePickerItemBinding
import com.sybelix.common.ui.activities.addMember.DispatchingClickListener
import com.sybelix.common.business.domain.model.favoritePicker.FavoriteCommodityModel
import app.res2.DrawableResources

class FavoritePickerAdapter(
    list: ArrayList<FavoriteCommodityModel>,
    listener: FavoritePickerActivity,
    private val requestManager: RequestManager,
) : RecyclerView.Adapter<FavoritePickerAdapter.FavoritePickerViewHolder>(), Filterable {
    /**
     * This is held under the callback type, but bind casts it back to FavoritePickerActivity,
     * which the constructor parameter type guarantees.
     */
    internal val listener: FavoritePickerCallback = listener
    /**
     * Copying with ArrayList(list) means later changes to the caller's list do not reach either
     * list held here.
     */
    val originalItems = ArrayList<FavoriteCommodityModel>(list)
    var filteredItems = ArrayList<FavoriteCommodityModel>(list)

    class FavoritePickerViewHolder(
        internal val listener: FavoritePickerAdapter,
        private val binding: FavoritePickerItemBinding,
    ) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Case 6 of the shared click listener toggles this row in the picker's selection.
            binding.root.setOnClickListener(DispatchingClickListener(binding, 6, listener, this))
        }

        fun bind(data: FavoriteCommodityModel) {
            // The indicator follows the selection on every bind, so a recycled row never keeps it visible from
            // its previous item.
            binding.indicator.visibility = if ((listener.listener as FavoritePickerActivity).selectedCommodityIds.contains(data.id)) View.VISIBLE else View.GONE
            // The same placeholder drawable shows while the image is loading and stays if the load
            // fails.
            listener.requestManager
                .load(data.imageUrl)
                .placeholder(DrawableResources.ic_circle_image_placeholder)
                .error(DrawableResources.ic_circle_image_placeholder)
                .into(binding.image)
            binding.nameText.text = data.name
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoritePickerViewHolder {
        return FavoritePickerViewHolder(
            this, FavoritePickerItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    /**
     * Both this lookup and getItemCount read filteredItems, so the count always matches the list
     * being indexed.
     */
    override fun onBindViewHolder(holder: FavoritePickerViewHolder, position: Int) {
        holder.bind(filteredItems[position])
    }

    override fun getItemCount(): Int {
        return filteredItems.size
    }


    /**
     * Each call builds a new ListFilter over this adapter.
     */
    override fun getFilter(): Filter {
        return ListFilter(this, 2)
    }
}
