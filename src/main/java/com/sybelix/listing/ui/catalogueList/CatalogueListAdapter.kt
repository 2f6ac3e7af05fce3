/*
 * Supplies RecyclerView rows for catalogue entries, each showing a name and an icon loaded with
 * Glide, and exposes a Filter so the visible rows can be narrowed. The constructor copies the
 * given items into two lists. allItems keeps the full set, while filteredItems is what
 * getItemCount and onBindViewHolder read, so replacing filteredItems decides which rows appear.
 * onCreateViewHolder inflates and binds the row views once per holder, and onBindViewHolder then
 * fills them for the current position.
 */
package com.sybelix.listing.ui.catalogueList

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.sybelix.common.ui.activities.address.myaddress.ListFilter
import com.sybelix.common.ui.customviews.CircleImageView
import com.sybelix.listing.business.domain.model.catalogue.CatalogueList
import com.bumptech.glide.Glide
import com.google.android.material.textview.MaterialTextView
import app.databinding.ListItemBinding2
import app.resources6.DrawableIds
import com.sybelix.listing.R.id as IdRes
import com.sybelix.listing.R.layout as LayoutRes

class CatalogueListAdapter(
    items: ArrayList<CatalogueList.Data>,
    val listener: CatalogueListView,
    val maxSelection: Int,
    val context: Context
):
    RecyclerView.Adapter<CatalogueListViewHolder>(),
    Filterable {
    /**
     * A copy of the constructor's list, so later changes to the caller's list do not reach it; it
     * is the unfiltered source.
     */
    val allItems = ArrayList(items)
    /**
     * A var so a filter can swap in a new list; positions given to onBindViewHolder index into it,
     * so it and getItemCount must change together.
     */
    var filteredItems = ArrayList(items)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CatalogueListViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutRes.list_item_catalogue, parent, false)
        // The layout's root must be a LinearLayout; any other root type throws ClassCastException
        // here.
        val layout = view as LinearLayout
        // Bind the item's views; a missing one is a fatal layout error
        fun missingView(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id))
        val imgCatalogue = ViewBindings.findChildViewById<CircleImageView>(view, IdRes.img_catalogue)
            ?: missingView(IdRes.img_catalogue)
        val imgCommoditySelect = ViewBindings.findChildViewById<CircleImageView>(view, IdRes.imgCommoditySelect)
            ?: missingView(IdRes.imgCommoditySelect)
        val txtCatalogueName = ViewBindings.findChildViewById<MaterialTextView>(view, IdRes.txt_catalogue_name)
            ?: missingView(IdRes.txt_catalogue_name)
        return CatalogueListViewHolder(this,
            ListItemBinding2(layout, layout, imgCatalogue, imgCommoditySelect, txtCatalogueName, 1))
    }
    /**
     * Counts only the filtered rows, so an empty filter result shows no rows at all, not the full
     * list.
     */
    override fun getItemCount() = filteredItems.size

    override fun onBindViewHolder(holder: CatalogueListViewHolder, position: Int) {
        val data = filteredItems[position]
        val binding = holder.binding
        binding.nameText.text = data.name
        // The selection marker is hidden on every bind, which also clears it on recycled holders
        // that showed it before.
        binding.commoditySelectImage.visibility = View.GONE
        val placeholder = DrawableIds.ic_circle_image_placeholder
        // The same placeholder is used while loading and on failure, so a null or broken icon
        // still shows a circle.
        Glide.with(binding.layout.context).load(data.icon)
            .placeholder(placeholder)
            .error(placeholder)
            .into(binding.commodityImage)
    }

    /**
     * Each call creates a new ListFilter bound to this adapter.
     */
    override fun getFilter(): Filter = ListFilter(this, 4)

}
