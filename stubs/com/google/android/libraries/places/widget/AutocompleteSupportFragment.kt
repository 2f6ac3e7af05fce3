// Stand-in for the Places SDK's autocomplete search fragment, which the served Places release (6.x)
// no longer holds and whose older releases no registry here serves: keeps the filter, the place
// fields and the listener the caller sets; shows no search box.
package com.google.android.libraries.places.widget

import androidx.fragment.app.Fragment
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener

class AutocompleteSupportFragment : Fragment() {
    var typeFilter: TypeFilter? = null
    var placeFields: List<Place.Field> = emptyList()
    var placeSelectionListener: PlaceSelectionListener? = null

    fun setTypeFilter(filter: TypeFilter?): AutocompleteSupportFragment {
        typeFilter = filter
        return this
    }

    fun setPlaceFields(fields: List<Place.Field>): AutocompleteSupportFragment {
        placeFields = fields
        return this
    }

    fun setOnPlaceSelectedListener(listener: PlaceSelectionListener?) {
        placeSelectionListener = listener
    }
}
