/*
 * Gives the dynamic form screen typed references to its toolbar, its field container and its next
 * button, resolved once when inflate builds the layout with no parent.
 */
package com.sybelix.listing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.sybelix.listing.R;

/**
 * Binding of activity_dynamic_form: the toolbar, the container the form's fields are added to and
 * the next button.
 */
public final class ActivityDynamicFormBinding implements ViewBinding {

    private final CoordinatorLayout root;
    public final Toolbar toolbar;
    /**
     * Only the container itself is bound; views added to it later are not fields here and have to
     * be found through the container.
     */
    public final LinearLayout viewContainer;
    public final MaterialButton btnNext;

    private ActivityDynamicFormBinding(CoordinatorLayout root, Toolbar toolbar, LinearLayout viewContainer,
                                       MaterialButton btnNext) {
        this.root = root;
        this.toolbar = toolbar;
        this.viewContainer = viewContainer;
        this.btnNext = btnNext;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    public static ActivityDynamicFormBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_dynamic_form, null, false);
        // The root cast throws ClassCastException if the layout root is not a CoordinatorLayout,
        // and an id missing from the layout leaves its field null.
        return new ActivityDynamicFormBinding((CoordinatorLayout) root, root.findViewById(R.id.toolbar_dynamic_form),
                root.findViewById(R.id.view_container_dynamic_form), root.findViewById(R.id.btn_next_dynamic_form));
    }
}
