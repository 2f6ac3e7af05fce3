package com.sybelix.listing.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding of activity_choose_location_list, built by the screen from the views it looks up. The
 * short names are the ones the screen reads: f the empty view, g the no-search-result view, p the
 * search field, r the no-network view, v the progress indicator, w the location list and x the
 * toolbar.
 */
public final class ActivityChooseLocationListBinding implements ViewBinding {

    private final CoordinatorLayout root;
    public final FrameLayout f;
    public final FrameLayout g;
    public final TextInputEditText p;
    public final FrameLayout r;
    public final CircularProgressIndicator v;
    public final RecyclerView w;
    public final Toolbar x;
    public final int variant;

    public ActivityChooseLocationListBinding(CoordinatorLayout root, FrameLayout f, FrameLayout g, TextInputEditText p,
                                             FrameLayout r, CircularProgressIndicator v, RecyclerView w, Toolbar x,
                                             int variant) {
        this.root = root;
        this.f = f;
        this.g = g;
        this.p = p;
        this.r = r;
        this.v = v;
        this.w = w;
        this.x = x;
        this.variant = variant;
    }

    public View b() {
        return root;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
