/*
 * Inflates a sent request row and keeps its card root plus nine text views and one button as
 * public fields. inflate is the only way in and always uses list_item_sent_request, so the cast of
 * the inflated root to MaterialCardView depends on that layout's top element. Children are found
 * with findViewById, which leaves a field null for any id the layout lacks.
 */
package com.sybelix.trading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.sybelix.trading.R;

/** Binding of list_item_sent_request: one sent trade request row (id, company, title, price, quantity, date, status, details, values, request type). */
public final class ListItemSentRequestBinding implements ViewBinding {
    public final MaterialCardView rootView;
    public final MaterialTextView companyTv;
    public final MaterialTextView authorTv;
    public final MaterialTextView titleTv;
    public final MaterialTextView labelTv;
    public final MaterialTextView quantityDtlTv;
    public final MaterialTextView statusTv;
    public final MaterialTextView quantityTv;
    public final MaterialTextView detailTv;
    public final MaterialTextView totalPriceTv;
    public final MaterialButton viewTypeButton;

    private ListItemSentRequestBinding(View root) {
        this.rootView = (MaterialCardView) root;
        this.companyTv = root.findViewById(R.id.company_tv);
        this.authorTv = root.findViewById(R.id.author_tv);
        this.titleTv = root.findViewById(R.id.title_tv);
        this.labelTv = root.findViewById(R.id.label_tv);
        this.quantityDtlTv = root.findViewById(R.id.quantity_dtl_tv);
        this.statusTv = root.findViewById(R.id.status_tv);
        this.quantityTv = root.findViewById(R.id.quantity_tv);
        this.detailTv = root.findViewById(R.id.detail_tv);
        this.totalPriceTv = root.findViewById(R.id.total_price_tv);
        this.viewTypeButton = root.findViewById(R.id.view_type_button);
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * attachToRoot is false, so parent only supplies layout parameters and the returned card is
     * not yet added to it, which lets a container such as a RecyclerView add the card itself.
     */
    public static ListItemSentRequestBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new ListItemSentRequestBinding(inflater.inflate(R.layout.list_item_sent_request, parent, false));
    }
}
