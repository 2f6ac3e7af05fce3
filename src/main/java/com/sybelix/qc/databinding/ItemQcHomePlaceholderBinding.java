/*
 * Binds the home screen's placeholder include: a LinearLayout root with a MaterialCardView and an
 * inner LinearLayout. FragmentQcHomeBinding.bind finds this include's root under
 * report_place_holder and passes it to bind here. As a result, changing this layout's root type or
 * ids also breaks building the home binding.
 */
package com.sybelix.qc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.sybelix.qc.R;

/** View binding of layout/item_qc_home_placeholder.xml with the views QcHomeFragment's empty-state card reads. */
public final class ItemQcHomePlaceholderBinding implements ViewBinding {
    private final android.widget.LinearLayout rootView;

    public final com.google.android.material.card.MaterialCardView cardTwo;
    public final android.widget.LinearLayout container;

    public ItemQcHomePlaceholderBinding(android.widget.LinearLayout rootView, com.google.android.material.card.MaterialCardView cardTwo, android.widget.LinearLayout container) {
        this.rootView = rootView;
        this.cardTwo = cardTwo;
        this.container = container;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static ItemQcHomePlaceholderBinding inflate(LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are ignored until it is attached.
        return inflate(inflater, null, false);
    }

    public static ItemQcHomePlaceholderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added only when asked; attachToParent true with a null parent
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.item_qc_home_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemQcHomePlaceholderBinding bind(View rootView) {
        com.google.android.material.card.MaterialCardView cardTwo = find(rootView, R.id.card_two);
        // findViewById starts at the root, so if the root itself carried the container id, this
        // field would get the root instead of the inner layout.
        android.widget.LinearLayout container = find(rootView, R.id.container);
        // The cast requires a LinearLayout root; the home binding depends on the same requirement
        // when it binds the include.
        return new ItemQcHomePlaceholderBinding((android.widget.LinearLayout) rootView, cardTwo, container);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        // Searches the root and then its descendants depth-first.
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The cast is unchecked; a type mismatch throws ClassCastException at the assignment in
        // bind.
        return (T) view;
    }
}
