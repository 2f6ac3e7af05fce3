/*
 * Binds the my-plans fragment layout to a FrameLayout root and one TextView, checking that view
 * inline in bind instead of through a shared find helper.
 */
package com.sybelix.qc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.sybelix.qc.R;

/** View binding of layout/fragment_my_plans.xml. */
public final class FragmentMyPlansBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final TextView textGallery;

    /**
     * Private, so bind is the only way to create an instance, and bind checks textGallery for null
     * first.
     */
    private FragmentMyPlansBinding(FrameLayout rootView, TextView textGallery) {
        this.rootView = rootView;
        this.textGallery = textGallery;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * There is no one-argument overload, so callers must give a parent and an attach flag;
     * attachToParent true with a null parent throws at addView.
     */
    public static FragmentMyPlansBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_my_plans, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMyPlansBinding bind(View rootView) {
        TextView textGallery = rootView.findViewById(R.id.text_gallery);
        if (textGallery == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.text_gallery));
        }
        // The root must be a FrameLayout, or this cast throws ClassCastException.
        return new FragmentMyPlansBinding((FrameLayout) rootView, textGallery);
    }
}
