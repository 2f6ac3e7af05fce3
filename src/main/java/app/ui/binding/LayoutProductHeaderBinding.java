/*
 * Wraps an inflated layout_product_header view. bind casts the root to LinearLayout and looks up
 * eleven MaterialTextViews by ids that match the field names, then passes them to the private
 * constructor in one fixed order. getRoot hands back that same root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import com.sybelix.trading.R;

/**
 * View binding for {@code layout/layout_product_header.xml}: the summary card at the top of the
 * trade request detail screens (id, commodity, price, quantity, status, dates).
 */
public final class LayoutProductHeaderBinding implements ViewBinding {
    /**
     * Kept private; callers reach it through getRoot, which is typed as LinearLayout, so no cast
     * is needed.
     */
    @NonNull private final LinearLayout rootView;
    @NonNull public final MaterialTextView idTv;
    @NonNull public final MaterialTextView titleText;
    @NonNull public final MaterialTextView detailText;
    @NonNull public final MaterialTextView priceText;
    @NonNull public final MaterialTextView commodityText;
    @NonNull public final MaterialTextView locationText;
    @NonNull public final MaterialTextView quantityText;
    @NonNull public final MaterialTextView statusText;
    @NonNull public final MaterialTextView hiddenText;
    @NonNull public final MaterialTextView dateText;
    @NonNull public final MaterialTextView unitText;

    /**
     * All eleven text views share one type, so swapping two arguments still compiles but binds the
     * wrong view. The order here must match the lookups in bind.
     */
    private LayoutProductHeaderBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView idTv,
            @NonNull MaterialTextView titleText, @NonNull MaterialTextView detailText,
            @NonNull MaterialTextView priceText, @NonNull MaterialTextView commodityText,
            @NonNull MaterialTextView locationText, @NonNull MaterialTextView quantityText,
            @NonNull MaterialTextView statusText, @NonNull MaterialTextView hiddenText,
            @NonNull MaterialTextView dateText, @NonNull MaterialTextView unitText) {
        this.rootView = rootView;
        this.idTv = idTv;
        this.titleText = titleText;
        this.detailText = detailText;
        this.priceText = priceText;
        this.commodityText = commodityText;
        this.locationText = locationText;
        this.quantityText = quantityText;
        this.statusText = statusText;
        this.hiddenText = hiddenText;
        this.dateText = dateText;
        this.unitText = unitText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutProductHeaderBinding bind(@NonNull View root) {
        // The @NonNull marks are not checked at run time. findViewById returns null for an id
        // absent from this layout, and that null lands in the field. A root that is not a
        // LinearLayout throws ClassCastException here.
        return new LayoutProductHeaderBinding((LinearLayout) root,
                root.findViewById(R.id.idTv), root.findViewById(R.id.titleText),
                root.findViewById(R.id.detailText), root.findViewById(R.id.priceText),
                root.findViewById(R.id.commodityText), root.findViewById(R.id.locationText),
                root.findViewById(R.id.quantityText), root.findViewById(R.id.statusText),
                root.findViewById(R.id.hiddenText), root.findViewById(R.id.dateText),
                root.findViewById(R.id.unitText));
    }
}
