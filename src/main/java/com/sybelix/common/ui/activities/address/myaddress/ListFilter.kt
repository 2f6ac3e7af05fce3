/*
 * Filters the rows of several list adapters by a search string, with the integer list type
 * choosing the adapter, the fields to match and how the result is shown. performFiltering casts
 * the Filterable to the adapter class its type expects, reads that adapter's full list and returns
 * the matches. publishResults casts the same adapter again, stores the results as its visible
 * list, redraws it and, for most types, tells a listener or activity whether to show a
 * search-empty view. Android's Filter passes the FilterResults from performFiltering into
 * publishResults, so both methods must agree on the type code and on the list class held in
 * FilterResults.values. A type code paired with the wrong adapter fails with a ClassCastException
 * at the first cast.
 */
package com.sybelix.common.ui.activities.address.myaddress

import android.widget.Filter
import android.widget.Filterable
import app.commodity.AllModel
import app.model.country.CountryData
import client.ClientListModel
import commodities.model.FavoriteCommoditiesModel
import com.sybelix.common.business.domain.model.address.Address
import com.sybelix.common.ui.activities.favoriteCommodities.FavoriteCommoditiesActivity
import com.sybelix.common.ui.activities.favoriteCommodities.FavoriteCommoditiesAdapter
import com.sybelix.common.ui.activities.favoriteCommodities.favoritePicker.FavoritePickerActivity
import com.sybelix.common.ui.activities.favoriteCommodities.favoritePicker.FavoritePickerAdapter
import com.sybelix.common.ui.activities.selectCommodity.SelectCommodityActivity
import com.sybelix.common.ui.activities.selectCommodity.SelectCommodityAdapter
import com.sybelix.listing.business.domain.model.catalogue.CatalogueList
import location.LocationDataModel
import com.sybelix.listing.ui.catalogueList.CatalogueListAdapter
import com.sybelix.listing.ui.createBusinessListing.businessDetails.CountryListAdapter
import com.sybelix.qc.business.domain.model.qcStandard.QcStandard
import com.sybelix.qc.ui.addClientDetails.ClientListAdapter
import com.sybelix.qc.ui.myQualityStandardList.StandardListAdapter
import com.sybelix.qc.ui.qualityStandardList.QualityStandardAdapter
import com.sybelix.qc.ui.qualityStandardList.QualityStandardListActivity
import com.sybelix.common.business.domain.model.favoritePicker.FavoriteCommodityModel
import java.util.Locale

/**
 * filterType picks the branch in all three overrides: 0 addresses, 1 favorite commodities, 2
 * favorite picker, 3 select commodity, 4 catalogue, 5 countries, 6 locations, 7 clients, 8 my
 * quality standards, and any other value the quality standard list.
 */
class ListFilter(
    private val filterable: Filterable,
    private val filterType: Int
) : Filter() {

    /**
     * Only type 7 turns a chosen result into text itself, using the client's name; every other
     * type uses Filter's default, which gives the result's toString, or an empty string for null.
     */
    override fun convertResultToString(resultValue: Any?): CharSequence {
        return when (filterType) {
            7 -> (resultValue as ClientListModel).name
            else -> super.convertResultToString(resultValue)
        }
    }

    /**
     * Most branches lowercase the constraint, treat null as an empty query and keep rows whose
     * text contains the query, in their original order. Types 5 and 7 handle null and matching in
     * their own way. Only type 7 sets FilterResults.count.
     */
    override fun performFiltering(constraint: CharSequence?): FilterResults {
        when (filterType) {
            //Address List
            0 -> {
                // Kotlin's lowercase() without an argument uses the root locale, while types 5 and
                // 7 lowercase with the device's default locale.
                var charString = constraint?.toString()?.lowercase() ?: ""
                var filteredResult: Any? = null
                // An empty query passes allAddresses itself as the result, so publishResults shows
                // the full list.
                if (charString.isEmpty()) {
                    (filterable as AddressListAdapter).apply {
                        filteredResult = allAddresses
                    }
                } else {
                    val filterData = ArrayList<Address>()
                    (filterable as AddressListAdapter).apply {
                        // An address matches when any of label, line1, area, city, state, landmark
                        // or pincode contains the query; a null text field never matches. For
                        // example, the query "nag" matches city "Nagpur" because "nagpur" contains
                        // "nag", and "4400" matches pincode 440010 through its string form.
                        val filteredAddresses = allAddresses.filter {
                            it.label?.lowercase()?.contains(charString) == true ||
                                    it.line1?.lowercase()?.contains(charString) == true ||
                                    it.area?.lowercase()?.contains(charString) == true ||
                                    it.city?.lowercase()?.contains(charString) == true ||
                                    it.state?.lowercase()?.contains(charString) == true ||
                                    it.landmark?.lowercase()?.contains(charString) == true ||
                                    it.pincode.toString().lowercase().contains(charString)
                        }
                        // Matches are copied into an ArrayList because publishResults casts values
                        // to ArrayList<Address>.
                        filteredAddresses.forEach {
                            filterData.add(it)
                        }
                        // Unlike the other branches, type 0 only builds the result here and leaves
                        // the adapter's visible list to publishResults.
                        filteredResult = filterData
                    }
                }

                return FilterResults().apply {
                    values = filteredResult
                }
            }

            //Favorite Commodity List
            1 -> {
                val charString = constraint?.toString()?.lowercase() ?: ""
                // Types 1 to 4, 8 and the last branch write the matches straight into the
                // adapter's filtered field and then return that same field as values, so
                // publishResults writes it back again.
                if (charString.isEmpty()) {
                    (filterable as FavoriteCommoditiesAdapter).apply {
                        filteredItems = allItems
                    }
                } else {
                    val filterData = ArrayList<FavoriteCommoditiesModel>()
                    (filterable as FavoriteCommoditiesAdapter).apply {
                        val filteredCommodity = allItems.filter {
                            // Only the name is tested, so the query "rice" keeps "Basmati Rice"
                            // and drops every row whose name lacks that text.
                            it.name.lowercase().contains(charString)
                        }
                        filteredCommodity.forEach {
                            filterData.add(it)
                        }
                        filteredItems = filterData
                    }
                }

                return FilterResults().apply {
                    values = filterable.filteredItems
                }
            }

            //Select Favorite Commodity List
            2 -> {
                val charString = constraint?.toString()?.lowercase() ?: ""
                if (charString.isEmpty()) {
                    (filterable as FavoritePickerAdapter).apply {
                        // The picker's source list is originalItems, not allItems, and it is
                        // matched on name in the same way.
                        filteredItems = originalItems
                    }
                } else {
                    val filterData = ArrayList<FavoriteCommodityModel>()
                    (filterable as FavoritePickerAdapter).apply {
                        val filteredCommodity = originalItems.filter {
                            it.name.lowercase().contains(charString)
                        }
                        filteredCommodity.forEach {
                            filterData.add(it)
                        }
                        filteredItems = filterData
                    }
                }

                return FilterResults().apply {
                    values = filterable.filteredItems
                }
            }

            //Select Commodity List
            3 -> {
                val charString = constraint?.toString()?.lowercase() ?: ""
                if (charString.isEmpty()) {
                    (filterable as SelectCommodityAdapter).apply {
                        filteredItems = allItems
                    }
                } else {
                    val filterData = ArrayList<AllModel>()
                    (filterable as SelectCommodityAdapter).apply {
                        val filteredCommodity = allItems.filter {
                            // The commodity name is the only field tested; the result is an
                            // ArrayList<AllModel>, the class that publishResults casts to.
                            it.name.lowercase().contains(charString)
                        }
                        filteredCommodity.forEach {
                            filterData.add(it)
                        }
                        filteredItems = filterData
                    }
                }

                return FilterResults().apply {
                    values = filterable.filteredItems
                }
            }

            //Catalogue List
            4 -> {
                // The query and catalogue names are both lowercased before the test.
                val charString = constraint?.toString()?.lowercase() ?: ""
                if (charString.isEmpty()) {
                    (filterable as CatalogueListAdapter).apply {
                        filteredItems = allItems
                    }
                } else {
                    val filterData = ArrayList<CatalogueList.Data>()
                    (filterable as CatalogueListAdapter).apply {
                        val filteredCatalogue = allItems.filter {
                            it.name.lowercase().contains(charString)
                        }
                        filteredCatalogue.forEach {
                            filterData.add(it)
                        }
                        filteredItems = filterData
                    }
                }

                return FilterResults().apply {
                    values = filterable.filteredItems
                }
            }

            //Country List
            5 -> {
                // There is no empty-string fallback here: a null constraint skips the block, so
                // filteredList keeps whatever it held before and that is returned.
                val charString = constraint?.toString()?.lowercase(Locale.getDefault())
                if (charString != null) {
                    (filterable as CountryListAdapter).apply {
                        filteredList = if (charString.isEmpty()) {
                            originalList
                        } else {
                            val resultList = ArrayList<CountryData>()
                            for (row in originalList) {
                                // A country matches on its name or its dial code, so "ind" keeps a
                                // country named India and "44" keeps dial code "+44".
                                if (row.name!!.lowercase(Locale.getDefault()).contains(charString)
                                    || row.dial_code!!.lowercase(Locale.getDefault()).contains(charString)
                                ) {
                                    resultList.add(row)
                                }
                            }
                            filteredList = resultList
                            resultList
                        }
                    }
                }
                return FilterResults().apply {
                    // values is read from the adapter after the block, so it reflects either the
                    // new matches or the unchanged list.
                    values = (filterable as CountryListAdapter).filteredList
                }
            }

            //Location List
            6 -> {
                // This list type always ends in a NullPointerException
                val charString = constraint?.toString() ?: ""
                if (charString.isEmpty()) {
                    java.util.Objects.requireNonNull(filterable)
                    throw NullPointerException()
                }
                ArrayList<Any>()
                java.util.Objects.requireNonNull(filterable)
                throw NullPointerException()
            }

            //ClientList
            7 -> {
                // Clients match by prefix, not substring: "ra" keeps "Ravi" but not "Kiran".
                val results = FilterResults()
                val filteredClientList = ArrayList<ClientListModel>()
                (filterable as ClientListAdapter).apply {
                    // For a null constraint, results stays empty with values null and count 0,
                    // which publishResults reads as the signal to restore the full list.
                    if (constraint != null) {
                        allClients.forEach {
                            if (it.name.lowercase(Locale.getDefault())
                                    .startsWith(constraint.toString().lowercase(Locale.getDefault()))
                            ) {
                                filteredClientList.add(it)
                            }
                        }
                        results.values = filteredClientList
                        // count is set because publishResults checks it before reading values.
                        results.count = filteredClientList.size
                    }
                }
                return results
            }

            //MyQualityStandardList
            8 -> {
                // Standards come from originalStandards and land in filteredStandards on the
                // adapter.
                val charString = constraint?.toString()?.lowercase() ?: ""
                if (charString.isEmpty()) {
                    (filterable as StandardListAdapter).apply {
                        filteredStandards = originalStandards
                    }
                } else {
                    val filterData = ArrayList<QcStandard>()
                    (filterable as StandardListAdapter).apply {
                        val matchingStandards = originalStandards.filter {
                            // A standard matches on its own name or on its commodity variant's
                            // name; the infix or evaluates both sides, so both names are always
                            // lowercased and tested.
                            it.name!!.lowercase().contains(charString) or
                                    it.commodityVariantId.name!!.lowercase().contains(charString)
                        }
                        matchingStandards.forEach {
                            filterData.add(it)
                        }
                        filteredStandards = filterData
                    }
                }

                return FilterResults().apply {
                    values = filterable.filteredStandards
                }
            }

            //QualityStandardList
            else -> {
                // This branch serves every filterType not listed above and matches on the
                // standard's name only.
                val charString = constraint?.toString()?.lowercase() ?: ""
                if (charString.isEmpty()) {
                    (filterable as QualityStandardAdapter).apply {
                        filteredStandards = allStandards
                    }
                } else {
                    val filterData = ArrayList<QcStandard>()
                    (filterable as QualityStandardAdapter).apply {
                        val matchingStandards = allStandards.filter {
                            it.name!!.lowercase().contains(charString)
                        }
                        matchingStandards.forEach {
                            filterData.add(it)
                        }
                        filteredStandards = filterData
                    }
                }

                return FilterResults().apply {
                    values = filterable.filteredStandards
                }
            }
        }
    }

    /**
     * Android's Filter runs this method on the main thread, so the adapter updates and redraws
     * here.
     */
    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        when (filterType) {
            //Address List
            0 -> {
                (filterable as AddressListAdapter).apply {
                    // A null values becomes an empty list, so the isEmpty checks below never see
                    // null.
                    visibleAddresses =
                        if (results?.values == null) ArrayList() else results.values as ArrayList<Address>
                    notifyDataSetChanged()

                    // The empty view shows only when a search hides every row of a non-empty list;
                    // if there are no addresses at all, it stays hidden. For example, with three
                    // addresses and no match, visibleAddresses is empty and allAddresses is not,
                    // so true is passed.
                    if (visibleAddresses.isEmpty() && allAddresses.isNotEmpty())
                        onItemClickListener.searchEmptyViewVisibility(true)
                    else
                        onItemClickListener.searchEmptyViewVisibility(false)
                }
            }

            //Favorite Commodity List
            1 -> {
                // The query is read again here because the empty-view rule depends on whether a
                // query was typed.
                val charString = constraint?.toString()?.lowercase() ?: ""
                (filterable as FavoriteCommoditiesAdapter).apply {
                    filteredItems = if (results?.values == null) ArrayList()
                    else results.values as ArrayList<FavoriteCommoditiesModel>
                    notifyDataSetChanged()

                    // The empty view is hidden only when something is visible, or when both the
                    // full list and the query are empty. With allItems empty and the query "ab",
                    // the condition is !(true && false), which is true, so the view shows; with
                    // the query "" it is hidden.
                    if (filteredItems.isEmpty() && !(allItems.isEmpty() && charString.isEmpty())) {
                        (activity as FavoriteCommoditiesActivity).searchEmptyViewVisibility(true)
                    } else {
                        (activity as FavoriteCommoditiesActivity).searchEmptyViewVisibility(false)
                    }
                }
            }

            //Select Favorite Commodity List
            2 -> {
                val charString = constraint?.toString()?.lowercase() ?: ""
                (filterable as FavoritePickerAdapter).apply {
                    filteredItems = if (results?.values == null) ArrayList()
                    else results.values as ArrayList<FavoriteCommodityModel>
                    notifyDataSetChanged()

                    // Same rule as the favorite list, using originalItems and the picker activity.
                    if (filteredItems.isEmpty() && !(originalItems.isEmpty() && charString.isEmpty())) {
                        (listener as FavoritePickerActivity).searchEmptyViewVisibility(true)
                    } else {
                        (listener as FavoritePickerActivity).searchEmptyViewVisibility(false)
                    }
                }
            }

            //Select Commodity List
            3 -> {
                val charString = constraint?.toString()?.lowercase() ?: ""
                (filterable as SelectCommodityAdapter).apply {
                    filteredItems = if (results?.values == null) ArrayList()
                    else results.values as ArrayList<AllModel>
                    notifyDataSetChanged()

                    // Same rule again, using allItems and the select-commodity activity.
                    if (filteredItems.isEmpty() && !(allItems.isEmpty() && charString.isEmpty())) {
                        (listener as SelectCommodityActivity).searchEmptyViewVisibility(true)
                    } else {
                        (listener as SelectCommodityActivity).searchEmptyViewVisibility(false)
                    }
                }
            }

            //Catalogue List
            4 -> {
                (filterable as CatalogueListAdapter).apply {
                    filteredItems = if (results?.values == null) ArrayList()
                    else results.values as ArrayList<CatalogueList.Data>
                    notifyDataSetChanged()

                    // Catalogue uses the address rule: the view shows only when matches are empty
                    // and the full list is not.
                    if (filteredItems.isEmpty() && allItems.isNotEmpty()) {
                        listener.searchEmptyViewVisibility(true)
                    } else {
                        listener.searchEmptyViewVisibility(false)
                    }
                }
            }

            //Country List
            5 -> {
                (filterable as CountryListAdapter).apply {
                    filteredList = results?.values as List<CountryData>
                    // The country list has no search-empty view; it only replaces the list and
                    // redraws.
                    notifyDataSetChanged()
                }
            }

            //Location List
            6 -> {
                // This list type always ends in a NullPointerException
                java.util.Objects.requireNonNull(filterable)
                if (results?.values == null) ArrayList<LocationDataModel>()
                else results.values as ArrayList<LocationDataModel>
                throw NullPointerException()
            }

            //ClientList
            7 -> {
                val clientResults = results!!
                (filterable as ClientListAdapter).apply {
                    // Clearing first makes the new matches replace the old ones rather than add to
                    // them.
                    filteredClients.clear()
                    // Now we have to inform the adapter about the new list filter
                    if (clientResults.count > 0) {
                        // values holds a raw list, so only ClientListModel entries are copied
                        // across.
                        for (`object` in clientResults.values as List<*>) {
                            if (`object` is ClientListModel) filteredClients.add(`object`)
                        }
                        notifyDataSetChanged()
                    } else if (constraint == null) {
                        // no filter, add entire original list back in
                        filteredClients.addAll(allClients)
                        // A null constraint puts every client back and calls
                        // notifyDataSetInvalidated instead of notifyDataSetChanged.
                        notifyDataSetInvalidated()
                    }
                }
            }

            //MyQualityStandardList
            8 -> {
                val charString = constraint?.toString()?.lowercase() ?: ""
                (filterable as StandardListAdapter).apply {
                    filteredStandards = if (results?.values == null) ArrayList()
                    else results.values as ArrayList<QcStandard>
                    notifyDataSetChanged()

                    // Same rule as type 1: nothing visible shows the view, unless both
                    // originalStandards and the query are empty.
                    if (filteredStandards.isEmpty() && !(originalStandards.isEmpty() && charString.isEmpty()))
                        listener.searchEmptyViewVisibility(true)
                    else
                        listener.searchEmptyViewVisibility(false)
                }
            }

            //QualityStandardList
            else -> {
                val charString = constraint?.toString()?.lowercase() ?: ""
                (filterable as QualityStandardAdapter).apply {
                    filteredStandards = if (results?.values == null) ArrayList()
                    else results.values as ArrayList<QcStandard>
                    notifyDataSetChanged()

                    if (filteredStandards.isEmpty() && allStandards.isNotEmpty())
                        (listener as QualityStandardListActivity).searchEmptyViewVisibility(true)
                    else
                        (listener as QualityStandardListActivity).searchEmptyViewVisibility(false)

                    if (filteredStandards.isEmpty() && !(allStandards.isEmpty() && charString.isEmpty()))
                        listener.searchEmptyViewVisibility(true)
                    else
                        listener.searchEmptyViewVisibility(false)
                }
            }
        }
    }
}
