/*
 * Holds typed references to the QC home layout's views, built once and then read by callers.
 * inflate creates the view tree and passes it to bind, which looks up the progress bar and the
 * view-all text directly. bind hands the two included sections to ItemQcHomeReportBinding.bind and
 * ItemQcHomePlaceholderBinding.bind, so a missing id inside either include also fails here. After
 * construction the instance holds only final references and does no further lookups.
 */
package com.sybelix.qc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.sybelix.qc.R;

/** View binding of layout/fragment_qc_home.xml with the views QcHomeFragment reads. */
public final class FragmentQcHomeBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, which returns it as a LinearLayout, so callers
     * need no cast to use LinearLayout methods.
     */
    private final android.widget.LinearLayout rootView;

    public final android.widget.ProgressBar progressBarQcHome;
    public final android.widget.TextView txtViewAll;
    public final com.sybelix.qc.databinding.ItemQcHomeReportBinding reportView;
    public final com.sybelix.qc.databinding.ItemQcHomePlaceholderBinding reportPlaceHolder;

    public FragmentQcHomeBinding(android.widget.LinearLayout rootView, android.widget.ProgressBar progressBarQcHome, android.widget.TextView txtViewAll, com.sybelix.qc.databinding.ItemQcHomeReportBinding reportView, com.sybelix.qc.databinding.ItemQcHomePlaceholderBinding reportPlaceHolder) {
        this.rootView = rootView;
        this.progressBarQcHome = progressBarQcHome;
        this.txtViewAll = txtViewAll;
        this.reportView = reportView;
        this.reportPlaceHolder = reportPlaceHolder;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentQcHomeBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater has nothing to build layout parameters against, so the
        // root's layout_ attributes from the XML are dropped until the view is added to a parent.
        return inflate(inflater, null, false);
    }

    public static FragmentQcHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false and then calling addView lets parent supply layout parameters for the root
        // while keeping the attach step explicit; when attachToParent is true, parent must be
        // non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_qc_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentQcHomeBinding bind(View rootView) {
        android.widget.ProgressBar progressBarQcHome = find(rootView, R.id.progress_bar_qc_home);
        android.widget.TextView txtViewAll = find(rootView, R.id.txt_view_all);
        // find returns the root view of the include, and the nested bind then casts that root and
        // looks up its own children, so the included layout must keep a LinearLayout root and all
        // of its ids.
        com.sybelix.qc.databinding.ItemQcHomeReportBinding reportView = com.sybelix.qc.databinding.ItemQcHomeReportBinding.bind(find(rootView, R.id.report_view));
        com.sybelix.qc.databinding.ItemQcHomePlaceholderBinding reportPlaceHolder = com.sybelix.qc.databinding.ItemQcHomePlaceholderBinding.bind(find(rootView, R.id.report_place_holder));
        // The cast throws ClassCastException if the layout's root element is not a LinearLayout;
        // it runs only after every lookup above has succeeded.
        return new FragmentQcHomeBinding((android.widget.LinearLayout) rootView, progressBarQcHome, txtViewAll, reportView, reportPlaceHolder);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        // findViewById checks rootView itself and then its descendants depth-first and returns the
        // first match, so if an id is duplicated only the first view found is bound.
        View view = rootView.findViewById(id);
        if (view == null) {
            // getResourceName turns the numeric id into its package:type/name form, so the message
            // names the missing view rather than giving a raw integer.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The cast is unchecked because of erasure, so the real type check happens at the
        // assignment in bind, and a view of the wrong widget type throws ClassCastException there.
        return (T) view;
    }
}
