/*
 * Binds a filterable list of FavoriteCommoditiesModel entries to RecyclerView rows that show an
 * image and a translated name. The constructor copies the given list twice. allItems keeps every
 * entry, while filteredItems is what the rows count and index, and getFilter hands this adapter to
 * a ListFilter. Each bound row loads its image through the shared RequestManager. Binding the row
 * at adapter position zero asks the activity's view model to show a tutorial anchored on that
 * row's container.
 */
package com.sybelix.common.ui.activities.favoriteCommodities

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.common.R
import com.sybelix.common.ui.activities.address.myaddress.ListFilter
import com.bumptech.glide.RequestManager
import commodities.model.FavoriteCommoditiesModel
import com.sybelix.common.databinding.ListItemFavoriteBinding

class FavoriteCommoditiesAdapter(
    list: ArrayList<FavoriteCommoditiesModel>,
    listener: FavoriteCommoditiesActivity,
    val requestManager: RequestManager
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    val activity: FavoriteCommoditiesCallback = listener
    val allItems: ArrayList<FavoriteCommoditiesModel> =
        arrayListOf<FavoriteCommoditiesModel>().apply { addAll(list) }
    /**
     * Row count and bound positions both index this list, so replacing it changes what is
     * displayed.
     */
    var filteredItems = arrayListOf<FavoriteCommoditiesModel>().apply { addAll(list) }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates FavoriteCommodityViewHolder
        // instances.
        holder as FavoriteCommodityViewHolder
        val item = filteredItems[position]
        val binding = holder.binding
        val adapter = holder.adapter

        // Position 0 is the first row, and the tutorial is requested every time that row is
        // rebound, not only once.
        val index: Int = holder.absoluteAdapterPosition
        if (index == 0) {
            val activity: FavoriteCommoditiesCallback = adapter.activity
            activity as FavoriteCommoditiesActivity
            val container = binding.container
            activity.viewModel.showTutorial(container)
        }
        binding.hiddenView.visibility = View.GONE
        // The same placeholder covers both loading and failed loads.
        adapter.requestManager.load(item.image).placeholder(R.drawable.ic_circle_image_placeholder)
            .error(R.drawable.ic_circle_image_placeholder)
            .into(binding.imageView)
        binding.nameText.text = item.nameTranslated
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ListItemFavoriteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .run {
                FavoriteCommodityViewHolder(this@FavoriteCommoditiesAdapter, this)
            }

    override fun getItemCount() = filteredItems.size
    override fun getFilter(): Filter = ListFilter(this, 1)
}
