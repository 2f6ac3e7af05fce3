/*
 * Groups the success screen's views behind one object whose fields are set once in the constructor
 * and never change.
 */
package com.sybelix.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of activity_success_screen: picture, title, description and a review link under a hidden
 * toolbar. SuccessScreenActivity looks the views up itself and builds it with this constructor.
 */
public final class ActivitySuccessScreenBinding implements ViewBinding {
    /**
     * Private; getRoot is the way to reach the CoordinatorLayout at the top of the tree.
     */
    @NonNull private final CoordinatorLayout rootView;
    @NonNull public final MaterialTextView descriptionTv;
    @NonNull public final MaterialTextView reviewTv;
    @NonNull public final ShapeableImageView screenIv;
    @NonNull public final MaterialTextView titleTv;
    @NonNull public final Toolbar toolbar;

    /**
     * Public so code outside this class can build it; each argument is stored as given, with no
     * lookup or check here.
     */
    public ActivitySuccessScreenBinding(@NonNull CoordinatorLayout rootView,
            @NonNull MaterialTextView descriptionTv, @NonNull MaterialTextView reviewTv,
            @NonNull ShapeableImageView screenIv, @NonNull MaterialTextView titleTv,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.descriptionTv = descriptionTv;
        this.reviewTv = reviewTv;
        this.screenIv = screenIv;
        this.titleTv = titleTv;
        this.toolbar = toolbar;
    }

    /**
     * Returns the same CoordinatorLayout passed to the constructor, as ViewBinding requires.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
