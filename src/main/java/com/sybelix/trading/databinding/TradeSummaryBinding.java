/*
 * Wraps an already inflated trade summary card and exposes its views under the field names the
 * status screens use, which differ from the layout ids: for example, sellerPhone reads buyer_tv
 * and sellerAvatar reads status. The constructor looks up all thirteen views in order through
 * find, so the first missing id throws and no binding with a null field is ever built.
 */
package com.sybelix.trading.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sybelix.trading.R;

/**
 * Binding of the trade summary card (layout_order_detail_summary) under the names the buyer and
 * seller trade status screens read.
 */
public final class TradeSummaryBinding implements ViewBinding {
    private final View root;
    /**
     * Typed as View, so emd_tv may be any view class. Each of the other twelve fields needs a
     * TextView or a subclass, and a view of another class there throws ClassCastException on
     * assignment.
     */
    public final View emdSection;
    public final TextView buyerName;
    public final TextView quantityLabel;
    public final TextView verticalLine;
    public final TextView emdLayout;
    public final TextView sellerTitle;
    public final TextView sellerPhone;
    public final TextView statusLabel;
    public final TextView sellerLine;
    public final TextView sellerSubtitle;
    public final TextView rightArrow;
    public final TextView sellerAvatar;
    public final TextView totalValue;

    private TradeSummaryBinding(View root) {
        this.root = root;
        emdSection = find(root, R.id.emd_tv);
        buyerName = find(root, R.id.id_tv3);
        quantityLabel = find(root, R.id.label_tv2);
        verticalLine = find(root, R.id.company_tv2);
        emdLayout = find(root, R.id.quantity_dtl_tv2);
        sellerTitle = find(root, R.id.seller_tv2);
        sellerPhone = find(root, R.id.buyer_tv);
        statusLabel = find(root, R.id.company_tv3);
        sellerLine = find(root, R.id.company_tv4);
        sellerSubtitle = find(root, R.id.company_tv5);
        rightArrow = find(root, R.id.emd_tv2);
        sellerAvatar = find(root, R.id.status);
        totalValue = find(root, R.id.total_commodity_price);
    }

    /**
     * Turns a null lookup into a NullPointerException that names the missing id's resource. It
     * searches only the views below root.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    public static TradeSummaryBinding bind(View root) {
        return new TradeSummaryBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
