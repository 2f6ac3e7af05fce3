/*
 * Binds one report row. inflate builds the row layout unattached, adds it to the parent if asked,
 * and bind collects the seven children by id into the fields. The root LinearLayoutCompat is
 * reachable three ways, as getRoot(), rootView() and itemLayout, and all three are the same
 * object. A missing id fails in find with a NullPointerException naming the resource.
 */
package com.sybelix.qc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.sybelix.qc.R;

/** View binding of layout/list_item_qc_report.xml: one QC report row of the report lists (QcReportAdapter, PagedReportAdapter). */
public final class ListItemQcReportBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;

    public final LinearLayoutCompat itemLayout;
    public final TextView reportIdText;
    public final TextView statusText;
    public final TextView commodityText;
    public final LinearLayoutCompat sampleContainer;
    public final TextView sampleLabel;
    public final TextView sampleValue;
    public final TextView createdAtText;

    /**
     * The constructor is private, so instances come only from bind, where find has already
     * rejected any missing child.
     */
    private ListItemQcReportBinding(LinearLayoutCompat rootView, TextView reportIdText, TextView statusText, TextView commodityText, LinearLayoutCompat sampleContainer, TextView sampleLabel, TextView sampleValue, TextView createdAtText) {
        this.rootView = rootView;
        // itemLayout is the root itself, not a separate child, so a listener or style set on it
        // applies to the whole row.
        this.itemLayout = rootView;
        this.reportIdText = reportIdText;
        this.statusText = statusText;
        this.commodityText = commodityText;
        this.sampleContainer = sampleContainer;
        this.sampleLabel = sampleLabel;
        this.sampleValue = sampleValue;
        this.createdAtText = createdAtText;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /** The row's root view, as the report holders read it. */
    public LinearLayoutCompat rootView() {
        return rootView;
    }

    public static ListItemQcReportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_qc_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListItemQcReportBinding bind(View rootView) {
        // Views are found in the constructor's parameter order: report id, status, commodity,
        // sample layout, sample label, sample value, created date. If two ids of the same view
        // type were swapped here, the views would land in the wrong fields with no error.
        return new ListItemQcReportBinding((LinearLayoutCompat) rootView, find(rootView, R.id.text_report_id),
                find(rootView, R.id.text_status), find(rootView, R.id.text_commodity), find(rootView, R.id.layout_sample),
                find(rootView, R.id.text_sample_label), find(rootView, R.id.text_sample_value), find(rootView, R.id.text_created_at));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        // A missing id throws with the resource name instead of leaving a null field.
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
