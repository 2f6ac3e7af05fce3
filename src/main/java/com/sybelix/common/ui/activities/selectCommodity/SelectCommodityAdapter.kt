/*
 * Shows commodities as rows with a round image and a translated name, and supports search through
 * ListFilter. The constructor's list is copied twice: allItems keeps the full set and
 * filteredItems holds the rows on screen. Counting and binding read only filteredItems, so
 * whatever the filter writes there is what is displayed. Images load through the injected Glide
 * RequestManager, and the entry-point listener is exposed so that dialog handlers can reach the
 * activity.
 */
package com.sybelix.common.ui.activities.selectCommodity

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.sybelix.common.databinding.ListItemCommodityBinding
import com.sybelix.common.ui.activities.address.myaddress.ListFilter
import com.sybelix.common.ui.customviews.CircleImageView
import com.bumptech.glide.RequestManager
import com.google.android.material.textview.MaterialTextView
import app.commodity.AllModel
import app.res2.DrawableResources
import com.sybelix.common.R.id as IdRes
import com.sybelix.common.R.layout as LayoutRes

class SelectCommodityAdapter constructor(
    context: SelectCommodityActivity,
    list: ArrayList<AllModel>,
    listener: SelectCommodityActivity,
    requestManager: RequestManager,
    isFavoriteMode: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Binds the row by hand rather than through the generated inflate call, checking each required
     * child view in turn.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutRes.list_item_commodity, parent, false)
        val layout = view as LinearLayout
        // missingId records the lookup that was attempted last, so if either view is absent the
        // exception names that exact view.
        var missingId = IdRes.img_Commodity
        val imgCommodity = ViewBindings.findChildViewById<CircleImageView>(view, missingId)
        if (imgCommodity != null) {
            missingId = IdRes.txt_name
            val txtName = ViewBindings.findChildViewById<MaterialTextView>(view, missingId)
            if (txtName != null) {
                // The inflated LinearLayout serves as both the binding root and its layout field.
                val binding = ListItemCommodityBinding(layout, layout, imgCommodity, txtName)
                return CommodityViewHolder(this, binding)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // position indexes the filtered list, not allItems, so it stays in step with getItemCount.
        val commodity = filteredItems[position]
        (holder as CommodityViewHolder)
            .let { viewHolder ->
                viewHolder.callback.requestManager
                    .load(commodity.image)
                    .placeholder(DrawableResources.ic_circle_image_placeholder)
                    .error(DrawableResources.ic_circle_image_placeholder)
                    .into(viewHolder.binding.imgCommodity)
                // Rows show the translated name; the plain name is not displayed.
                viewHolder.binding.txtName.text = commodity.nameTranslated
            }
    }

    override fun getItemCount(): Int {
        return filteredItems.size
    }

    override fun getFilter(): Filter {
        // A new filter that refers to this adapter is built on every call.
        return ListFilter(this, 3)
    }

    /**
     * Held as SelectCommodityEntryPoint; CommodityVariantClickListener casts it back to
     * SelectCommodityActivity.
     */
    val listener: SelectCommodityEntryPoint = listener
    val requestManager: RequestManager = requestManager
    val isFavoriteMode: Boolean = isFavoriteMode
    /**
     * Separate copies mean later changes to the caller's list do not reach the adapter.
     */
    val allItems: ArrayList<AllModel> = ArrayList(list)
    /**
     * This is a var so that it can be swapped for a filtered result.
     */
    var filteredItems: ArrayList<AllModel> = ArrayList(list)

}
