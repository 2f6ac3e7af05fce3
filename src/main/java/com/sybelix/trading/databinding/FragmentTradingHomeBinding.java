/*
 * Binds the trading home layout. bind casts the root to LinearLayout, finds the commodity list and
 * the five option views by id, and passes them to the private constructor, which stores them.
 */
package com.sybelix.trading.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sybelix.trading.R;

/** Binding of fragment_trading_home: the commodity row and the five option views (add, buy, sell, details, prices). */
public final class FragmentTradingHomeBinding implements ViewBinding {
    private final LinearLayout root;
    public final RecyclerView listView;
    /**
     * The five option views are typed as plain View, so any widget class in the layout fits
     * without a cast.
     */
    public final View progressView;
    public final View contentView;
    public final View footerView;
    public final View detailView;
    public final View priceView;

    private FragmentTradingHomeBinding(LinearLayout root, RecyclerView listView, View progressView, View contentView,
            View footerView, View detailView, View priceView) {
        this.root = root;
        this.listView = listView;
        this.progressView = progressView;
        this.contentView = contentView;
        this.footerView = footerView;
        this.detailView = detailView;
        this.priceView = priceView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentTradingHomeBinding bind(View root) {
        // Argument order maps ids to fields. btn_home_add_commodity goes to progressView,
        // btn_home_buy to contentView and btn_home_sell to footerView. btn_home_commodity_details
        // goes to detailView and btn_home_commodity_prices to priceView.
        return new FragmentTradingHomeBinding((LinearLayout) root, root.findViewById(R.id.rv_home_commodities),
                root.findViewById(R.id.btn_home_add_commodity), root.findViewById(R.id.btn_home_buy),
                root.findViewById(R.id.btn_home_sell), root.findViewById(R.id.btn_home_commodity_details),
                root.findViewById(R.id.btn_home_commodity_prices));
    }
}
