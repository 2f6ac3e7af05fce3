/*
 * Binds the my-bid-details layout. It builds a ListItemTradeRequestBinding by hand from the views
 * inside the bid card and looks up the page's other views directly. bind forwards to the private
 * constructor, which casts the root to LinearLayout. Every lookup is a plain findViewById, so a
 * missing id leaves that field null.
 */
package com.sybelix.trading.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.ListItemTradeRequestBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.sybelix.trading.R;

/**
 * Binding of fragment_my_bid_details: the bid card (headerBinding), the quality parameter list,
 * the delivery and billing addresses, the nearby market card and the proceed button.
 */
public final class FragmentMyBidDetailsBinding implements ViewBinding {
    private final LinearLayout root;
    public final ListItemTradeRequestBinding headerBinding;
    public final RecyclerView itemList;
    public final MaterialTextView subtitleText;
    public final MaterialTextView countText;
    public final MaterialCardView footerCard;
    public final MaterialTextView emptyText;
    public final MaterialButton actionButton;

    private FragmentMyBidDetailsBinding(View root) {
        this.root = (LinearLayout) root;
        // The card's children below are searched from the card, not the root. Ids that also occur
        // elsewhere on the page therefore resolve to the copies inside the card.
        View card = root.findViewById(R.id.bid_card);
        // Arguments follow the order of that binding's constructor. Only the card and quantity_tv
        // carry explicit casts; the rest get their type from the parameter types.
        this.headerBinding = new ListItemTradeRequestBinding((MaterialCardView) card,
                card.findViewById(R.id.author_tv), card.findViewById(R.id.company_tv), card.findViewById(R.id.id_tv),
                card.findViewById(R.id.label_tv), card.findViewById(R.id.location_name_tv),
                card.findViewById(R.id.quantity_dtl_tv), (MaterialTextView) card.findViewById(R.id.quantity_tv),
                card.findViewById(R.id.right_arrow_iv), card.findViewById(R.id.status_tv),
                card.findViewById(R.id.time_stamp_tv), card.findViewById(R.id.total_price_tv),
                card.findViewById(R.id.view_type_button));
        this.itemList = root.findViewById(R.id.rv_quality_params);
        // Field names do not match the ids. subtitleText holds the delivery address and countText
        // the billing address. footerCard and emptyText are the nearby-market card and its text,
        // and actionButton is the proceed button.
        this.subtitleText = root.findViewById(R.id.txt_delivery_address);
        this.countText = root.findViewById(R.id.txt_billing_address);
        this.footerCard = root.findViewById(R.id.card_near_market);
        this.emptyText = root.findViewById(R.id.txt_near_market);
        this.actionButton = root.findViewById(R.id.btn_proceed);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentMyBidDetailsBinding bind(View root) {
        return new FragmentMyBidDetailsBinding(root);
    }
}
