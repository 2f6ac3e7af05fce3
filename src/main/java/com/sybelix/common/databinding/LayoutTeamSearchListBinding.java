/*
 * Wraps the views of layout_team_search_list, which each team member binding holds as a nested
 * binding: a LinearLayout root with a TextInputEditText, an AppCompatImageView and a RecyclerView.
 * Those three are exposed as tertiary, quaternary and extra and found under the ids input_search,
 * img_filter and recycler_view. It can be inflated on its own, but the team bindings reach it
 * through bind on the included child view.
 */
package com.sybelix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.sybelix.common.R;

/** View binding of layout/layout_team_search_list.xml: the search box, filter button and list that the team member tabs share */
public final class LayoutTeamSearchListBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Holds the view with id input_search; the field names do not follow the ids, so look up the
     * id, not the field, in the layout.
     */
    public final TextInputEditText tertiary;
    public final AppCompatImageView quaternary;
    public final RecyclerView extra;

    /**
     * Private; instances come only from bind, after all three views were found.
     */
    private LayoutTeamSearchListBinding(LinearLayout rootView, TextInputEditText tertiary, AppCompatImageView quaternary, RecyclerView extra) {
        this.rootView = rootView;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.extra = extra;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutTeamSearchListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutTeamSearchListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned root is what bind searches; attaching through
        // addView requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_team_search_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutTeamSearchListBinding bind(View rootView) {
        int id;
        // The first null lookup breaks here with id set to that view's id; the order is
        // input_search, img_filter, recycler_view.
        missingId: {
            id = R.id.input_search;
            TextInputEditText tertiary = ViewBindings.findChildViewById(rootView, id);
            if (tertiary == null) {
                break missingId;
            }
            id = R.id.img_filter;
            AppCompatImageView quaternary = ViewBindings.findChildViewById(rootView, id);
            if (quaternary == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView extra = ViewBindings.findChildViewById(rootView, id);
            if (extra == null) {
                break missingId;
            }
            // The root must be a LinearLayout; when created from an include, the View passed in is
            // the included layout's root, so that element's type decides.
            return new LayoutTeamSearchListBinding((LinearLayout) rootView, tertiary, quaternary, extra);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
