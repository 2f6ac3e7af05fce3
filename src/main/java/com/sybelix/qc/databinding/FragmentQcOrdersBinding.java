/*
 * Binds the orders screen layout, whose FrameLayout root holds a single text view. Unlike the
 * sibling bindings, it has a private constructor and only the three-argument inflate, and it
 * checks its one view inline instead of through a find helper.
 */
package com.sybelix.qc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.sybelix.qc.R;

/** View binding of layout/fragment_qc_orders.xml. */
public final class FragmentQcOrdersBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final TextView textOrders;

    private FragmentQcOrdersBinding(FrameLayout rootView, TextView textOrders) {
        this.rootView = rootView;
        this.textOrders = textOrders;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentQcOrdersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The same attach rule applies as in the other bindings: parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_qc_orders, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentQcOrdersBinding bind(View rootView) {
        // findViewById is generic, so the TextView type is taken from the assignment target, and a
        // view of another type under this id throws ClassCastException on this line.
        TextView textOrders = rootView.findViewById(R.id.text_orders);
        if (textOrders == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.text_orders));
        }
        // The root must be a FrameLayout, or the cast throws ClassCastException.
        return new FragmentQcOrdersBinding((FrameLayout) rootView, textOrders);
    }
}
