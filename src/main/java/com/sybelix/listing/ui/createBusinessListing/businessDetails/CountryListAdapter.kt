/*
 * Shows country entries in a RecyclerView with data binding and exposes a filter over them. Each
 * row is bound to a CountryData item together with the business-details callback, which the row
 * layout uses as its view model. Rows are read from filteredList, which starts as the full
 * original list; getFilter hands this adapter to a ListFilter.
 */
package com.sybelix.listing.ui.createBusinessListing.businessDetails

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.model.country.CountryData
import com.sybelix.listing.R.layout as LayoutRes
import com.sybelix.common.ui.activities.address.myaddress.ListFilter
import ui.binding.BusinessDetailsBinding

class CountryListAdapter(internal val originalList:List<CountryData>, private val listener:BusinessDetailsCallback):
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),Filterable {
    /**
     * getItemCount and onBindViewHolder both dereference this with !!, so setting it to null makes
     * the next layout pass throw.
     */
    var filteredList:List<CountryData>? = originalList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context), LayoutRes.list_item_country_listing,
                parent, false)

        // The inflated binding is cast to BusinessDetailsBinding, so the list_item_country_listing
        // layout must produce that binding class.
        val viewHolder = BusinessDetailsViewHolder((binding as BusinessDetailsBinding).root);
        viewHolder.binding = binding;
        return viewHolder;
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as BusinessDetailsViewHolder?

        // get data from your itemsData at this position
        // replace the contents of the view with that itemsData
        itemHolder!!.binding.setViewState(filteredList!![position])
        itemHolder!!.binding.setViewModel(listener)
        // Pending bindings are applied right away so that a recycled row shows its new country in
        // this frame, not its previous one.
        itemHolder!!.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = filteredList!!.size

    override fun getFilter(): Filter {
        return ListFilter(this, 5)
    }

}
