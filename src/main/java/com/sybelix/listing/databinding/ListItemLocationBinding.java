/*
 * Gives typed access to one city row. inflate builds the row from list_item_location without
 * attaching it to the parent and finds the city name view by id. getRoot returns the row layout
 * itself.
 */
package com.sybelix.listing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.sybelix.listing.R;

/**
 * Binding of list_item_location: one city the user can pick as the marketplace location.
 */
public final class ListItemLocationBinding implements ViewBinding {

    public final LinearLayout itemLayout;
    public final MaterialTextView cityName;

    private ListItemLocationBinding(LinearLayout itemLayout, MaterialTextView cityName) {
        this.itemLayout = itemLayout;
        this.cityName = cityName;
    }

    @Override
    public LinearLayout getRoot() {
        return itemLayout;
    }

    public static ListItemLocationBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.list_item_location, parent, false);
        // The top element must be a LinearLayout or the cast throws; if city_name_location is
        // absent, cityName is null.
        return new ListItemLocationBinding((LinearLayout) root, root.findViewById(R.id.city_name_location));
    }
}
