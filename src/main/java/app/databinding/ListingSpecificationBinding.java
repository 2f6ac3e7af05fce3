/*
 * Holds the views of one specification row, handed in already found to the constructor; nothing
 * here inflates or looks up views. The root is stored under several field names, and variant is
 * kept as given, with no logic here depending on it.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for one specification row of a listing (list_item_listing_detail_specification). The
 * root LinearLayout is also exposed as linearLayout, linearLayout1 and secondaryView.
 */
public final class ListingSpecificationBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Same object as rootView, as is linearLayout1, so a property changed through one is seen
     * through all of them.
     */
    public final LinearLayout linearLayout;
    public final LinearLayout linearLayout1;
    /**
     * Unlike linearLayout and linearLayout1, this is its own constructor argument, not the root.
     */
    public final LinearLayout secondaryView;
    public final LinearLayout fileContainer;
    public final HorizontalScrollView horizontalScroll;
    public final LinearLayout multipleFileContainer;
    public final LinearLayout optionsContainer;
    public final MaterialTextView separator;
    public final MaterialTextView label;
    public final MaterialTextView txtValue;
    public final MaterialTextView txtValueTextArea;
    /**
     * Stored for callers to read; the constructor does not check its range.
     */
    public final int variant;

    /**
     * Takes every view already found and keeps each argument as given, nulls included.
     */
    public ListingSpecificationBinding(LinearLayout rootView, LinearLayout secondaryView,
            LinearLayout fileContainer, HorizontalScrollView horizontalScroll, LinearLayout multipleFileContainer,
            LinearLayout optionsContainer, MaterialTextView separator, MaterialTextView label,
            MaterialTextView txtValue, MaterialTextView txtValueTextArea, int variant) {
        this.rootView = rootView;
        this.linearLayout = rootView;
        this.linearLayout1 = rootView;
        this.secondaryView = secondaryView;
        this.fileContainer = fileContainer;
        this.horizontalScroll = horizontalScroll;
        this.multipleFileContainer = multipleFileContainer;
        this.optionsContainer = optionsContainer;
        this.separator = separator;
        this.label = label;
        this.txtValue = txtValue;
        this.txtValueTextArea = txtValueTextArea;
        this.variant = variant;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
