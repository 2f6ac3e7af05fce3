/*
 * Binds the report card included in the home screen: a MaterialCardView, LinearLayouts, and text
 * views for id, title, sample label, sample value, date and status. FragmentQcHomeBinding.bind
 * finds this include's root under report_view and passes it here, so any exception from this bind
 * surfaces while the home binding is being built. All nine child views are resolved eagerly before
 * the instance exists.
 */
package com.sybelix.qc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.sybelix.qc.R;

/** View binding of layout/item_qc_home_report.xml with the views QcHomeFragment's report card reads. */
public final class ItemQcHomeReportBinding implements ViewBinding {
    private final android.widget.LinearLayout rootView;

    public final com.google.android.material.card.MaterialCardView reportCard;
    public final android.widget.LinearLayout reportsLayout;
    public final android.widget.TextView idText;
    public final android.widget.TextView titleText;
    public final android.widget.LinearLayout sampleContainer;
    public final android.widget.TextView sampleLabel;
    public final android.widget.TextView sampleValue;
    public final android.widget.TextView dateText;
    public final android.widget.TextView statusText;

    /**
     * Six of the parameters are TextViews in a row, so reordering them compiles and puts, for
     * example, the date text into the status field.
     */
    public ItemQcHomeReportBinding(android.widget.LinearLayout rootView, com.google.android.material.card.MaterialCardView reportCard, android.widget.LinearLayout reportsLayout, android.widget.TextView idText, android.widget.TextView titleText, android.widget.LinearLayout sampleContainer, android.widget.TextView sampleLabel, android.widget.TextView sampleValue, android.widget.TextView dateText, android.widget.TextView statusText) {
        this.rootView = rootView;
        this.reportCard = reportCard;
        this.reportsLayout = reportsLayout;
        this.idText = idText;
        this.titleText = titleText;
        this.sampleContainer = sampleContainer;
        this.sampleLabel = sampleLabel;
        this.sampleValue = sampleValue;
        this.dateText = dateText;
        this.statusText = statusText;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static ItemQcHomeReportBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied until it is attached.
        return inflate(inflater, null, false);
    }

    public static ItemQcHomeReportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then added when attachToParent is true, which then requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_qc_home_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemQcHomeReportBinding bind(View rootView) {
        // Lookups run in field order, and the first missing id throws and skips the rest.
        com.google.android.material.card.MaterialCardView reportCard = find(rootView, R.id.report_card);
        android.widget.LinearLayout reportsLayout = find(rootView, R.id.reports_layout);
        android.widget.TextView idText = find(rootView, R.id.id_text);
        android.widget.TextView titleText = find(rootView, R.id.title_text);
        android.widget.LinearLayout sampleContainer = find(rootView, R.id.sample_container);
        android.widget.TextView sampleLabel = find(rootView, R.id.sample_label);
        android.widget.TextView sampleValue = find(rootView, R.id.sample_value);
        android.widget.TextView dateText = find(rootView, R.id.date_text);
        android.widget.TextView statusText = find(rootView, R.id.status_text);
        // The cast requires a LinearLayout root, which the home binding also relies on when it
        // passes in the include's root.
        return new ItemQcHomeReportBinding((android.widget.LinearLayout) rootView, reportCard, reportsLayout, idText, titleText, sampleContainer, sampleLabel, sampleValue, dateText, statusText);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        // Searches the root itself and its descendants, returning the first view with the id.
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The cast is unchecked; a wrong type fails with ClassCastException at the assignment in
        // bind.
        return (T) view;
    }
}
