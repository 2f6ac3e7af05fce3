/*
 * Shows businesses as cards and narrows them by a search query. Two lists are kept:
 * myBusinessesList, copied once from the constructor's data, is the source every search reads, and
 * myBusinessesListFiltered is what binding, item count and clicks use. The filter builds a new
 * list from the source, and publishResults swaps it in and redraws every row. It then tells the
 * listener the query and whether the search removed every item from a non-empty source.
 */
package com.project.sybelix.ui.myBusinesses

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.project.sybelix.R
import app.business2.MyBusinesses

class MyBusinessesAdapter(
    private var dataSet: ArrayList<MyBusinesses>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<MyBusinessesAdapter.BusinessViewHolder>(), Filterable {

    /**
     * Copied at construction, so later changes to the list passed in are not seen here.
     */
    var myBusinessesList: ArrayList<MyBusinesses> = ArrayList(dataSet)
    /**
     * Starts equal to the full list; only publishResults replaces it.
     */
    var myBusinessesListFiltered: ArrayList<MyBusinesses> = ArrayList(dataSet)

    inner class BusinessViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: MaterialCardView = view.findViewById(R.id.container)
        val businessLogo: AppCompatImageView = view.findViewById(R.id.business_logo)
        val businessName: MaterialTextView = view.findViewById(R.id.business_name)
        val businessLocation: MaterialTextView = view.findViewById(R.id.business_location)
        val businessactive: MaterialButton = view.findViewById(R.id.btn_status_active)
        val businessDeactive: MaterialButton = view.findViewById(R.id.btn_status_deactive)
        val btnGst: MaterialButton = view.findViewById(R.id.btn_gst)

        init {
            // Looks up the item by the holder's current position in the filtered list, so the id
            // matches the card shown after a search.
            container.setOnClickListener {
                listener.onItemClick(myBusinessesListFiltered[adapterPosition].id)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: BusinessViewHolder, position: Int) {
        val displayName = myBusinessesListFiltered[position].displayName
        viewHolder.businessName.text = displayName
        val address = myBusinessesListFiltered[position].address
        // A business in city A, state B shows as "A, B " with a trailing space.
        viewHolder.businessLocation.text = "${address.city}, ${address.state} "
        viewHolder.businessLogo.setImageResource(R.drawable.agri_reach_logo)
        // Exactly one of the active and inactive buttons is visible per row, so a recycled view
        // never shows both.
        if (myBusinessesListFiltered[position].isActive){
            viewHolder.businessactive.visibility =View.VISIBLE
            viewHolder.businessDeactive.visibility =View.GONE
        }else{
            viewHolder.businessactive.visibility =View.GONE
            viewHolder.businessDeactive.visibility =View.VISIBLE
        }
       val gstin=myBusinessesListFiltered[position].gSTIN
        // The GST button shows only for a non-null, non-empty GSTIN; null and "" both hide it.
        if (gstin != null) {
            if (gstin.isEmpty()){
                viewHolder.btnGst.visibility =View.GONE
            }else{
                viewHolder.btnGst.visibility =View.VISIBLE
            }
        } else{
            viewHolder.btnGst.visibility =View.GONE
        }
        val imageUri = myBusinessesListFiltered[position].logo
        // The same circle drawable covers both the loading period and a failed load.
        Glide.with(viewHolder.container.context)
            .load(imageUri)
            .placeholder(R.drawable.ic_circle_business)
            .error(R.drawable.ic_circle_business)
            .into(viewHolder.businessLogo);
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BusinessViewHolder =
        BusinessViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(
                R.layout.list_item_my_businesses,
                viewGroup,
                false
            )
        )

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Runs off the main thread and reads only the full list; lowercasing both sides makes
             * the match case-insensitive.
             */
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val charString = charSequence?.toString()?.lowercase() ?: ""
                // An empty or null query returns the full list object itself, not a copy.
                val resultList = if (charString.isEmpty()) {
                    myBusinessesList
                } else {
                    val filteredList = ArrayList<MyBusinesses>()
                    val filteredList2 = ArrayList<MyBusinesses>()

                    // A business matches if the query is a substring of its display name, legal
                    // name, city or state; a null legal name never matches. Example: the query
                    // "pun" keeps a business whose city is Pune.
                    for (myBusiness in myBusinessesList) {
                        val displayName = myBusiness.displayName.lowercase().contains(charString)
                        val legalName = myBusiness.leagalName?.lowercase()?.contains(charString) == true
                        val cityName = myBusiness.address.city.lowercase().contains(charString)
                        val stateName = myBusiness.address.state.lowercase().contains(charString)

                        if(displayName || legalName || cityName || stateName){
                            filteredList2.add(myBusiness)
                        }
                    }

                    for(myBusiness in filteredList2){
                        filteredList.add(myBusiness)
                    }

                    filteredList
                }

                val filterResults = FilterResults()
                filterResults.values = resultList
                return filterResults
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                // Missing results become an empty list, which hides every row.
                myBusinessesListFiltered =
                    if (filterResults?.values == null) ArrayList() else filterResults.values as ArrayList<MyBusinesses>
                notifyDataSetChanged()
                // True only when the search removed everything from a non-empty source, so an
                // empty source does not trigger the search-empty view.
                listener.searchEmptyViewVisibility(myBusinessesListFiltered.isEmpty() && myBusinessesList.isNotEmpty())
                listener.filtered(charSequence)

            }
        }
    }

    override fun getItemCount(): Int = myBusinessesListFiltered.size

    /**
     * Callbacks to the host for item clicks by business id, the search-empty state and the query
     * just applied.
     */
    interface OnItemClickListener {
        fun onItemClick(businessId: String)
        fun searchEmptyViewVisibility(isEmpty: Boolean)
        fun filtered(filteredString: CharSequence?)
    }

}
