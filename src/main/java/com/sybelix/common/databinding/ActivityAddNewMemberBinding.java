/*
 * Holds typed references to the add-member screen's views so callers need no lookups of their own.
 * Both inflate overloads end in bind, which resolves all twelve child views once and passes them
 * with the root to the private constructor. The fields are final, so the set never changes
 * afterwards. getRoot returns the CoordinatorLayout to install as the screen's content, and the
 * references stay tied to the tree they were bound from.
 */
package com.sybelix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.sybelix.common.R;

/**
 * Binding of activity_add_new_member: the business name and mobile inputs, the category, role,
 * business-unit and manager pickers with their containers, the chosen-units list, the add button,
 * the toolbar and the progress indicator.
 */
public final class ActivityAddNewMemberBinding implements ViewBinding {
    /**
     * Private, so callers take the root through getRoot, typed as the layout's CoordinatorLayout.
     */
    private final CoordinatorLayout rootView;
    public final MaterialButton btnAddMember;
    public final MaterialButton btnBusinessUnit;
    public final MaterialButton btnCategory;
    public final MaterialButton btnManager;
    public final MaterialButton btnRole;
    /**
     * businessContainer, businessUnitContainer and chooseManagerContainer are plain LinearLayouts;
     * the binding holds them and changes nothing about them.
     */
    public final LinearLayout businessContainer;
    public final TextInputEditText businessNameInput;
    public final LinearLayout businessUnitContainer;
    public final LinearLayout chooseManagerContainer;
    public final TextInputEditText mobileNumberInput;
    public final CircularProgressIndicator progressBar;
    public final Toolbar toolbar;

    /**
     * Called only from bind after every lookup succeeded, so none of these fields is null.
     */
    private ActivityAddNewMemberBinding(CoordinatorLayout rootView, MaterialButton btnAddMember, MaterialButton btnBusinessUnit, MaterialButton btnCategory, MaterialButton btnManager, MaterialButton btnRole, LinearLayout businessContainer, TextInputEditText businessNameInput, LinearLayout businessUnitContainer, LinearLayout chooseManagerContainer, TextInputEditText mobileNumberInput, CircularProgressIndicator progressBar, Toolbar toolbar) {
        this.rootView = rootView;
        this.btnAddMember = btnAddMember;
        this.btnBusinessUnit = btnBusinessUnit;
        this.btnCategory = btnCategory;
        this.btnManager = btnManager;
        this.btnRole = btnRole;
        this.businessContainer = businessContainer;
        this.businessNameInput = businessNameInput;
        this.businessUnitContainer = businessUnitContainer;
        this.chooseManagerContainer = chooseManagerContainer;
        this.mobileNumberInput = mobileNumberInput;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    /**
     * Returns the same root on every call.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes have no container to apply to, and the view is
     * left unattached.
     */
    public static ActivityAddNewMemberBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_add_new_member, null, false));
    }

    /**
     * Inflating against parent with attachToParent false builds the root's layout params for
     * parent yet returns the root itself, which bind needs; it is then added by hand when asked.
     * attachToParent true with a null parent fails at addView.
     */
    public static ActivityAddNewMemberBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_add_new_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks each view up by id; a missing one throws with its resource name. */
    public static ActivityAddNewMemberBinding bind(View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the missing view.
        int id;
        // Any failed lookup breaks out of this labeled block; running to its end means all views
        // were found.
        missingId: {
            // Lookups go in field order, so with btn_add_member and toolbar both missing, the
            // error names btn_add_member.
            id = R.id.btn_add_member;
            MaterialButton btnAddMember = ViewBindings.findChildViewById(rootView, id);
            if (btnAddMember == null) {
                break missingId;
            }
            id = R.id.btn_business_unit;
            MaterialButton btnBusinessUnit = ViewBindings.findChildViewById(rootView, id);
            if (btnBusinessUnit == null) {
                break missingId;
            }
            id = R.id.btn_category;
            MaterialButton btnCategory = ViewBindings.findChildViewById(rootView, id);
            if (btnCategory == null) {
                break missingId;
            }
            id = R.id.btn_manager;
            MaterialButton btnManager = ViewBindings.findChildViewById(rootView, id);
            if (btnManager == null) {
                break missingId;
            }
            id = R.id.btn_role;
            MaterialButton btnRole = ViewBindings.findChildViewById(rootView, id);
            if (btnRole == null) {
                break missingId;
            }
            id = R.id.business_container;
            LinearLayout businessContainer = ViewBindings.findChildViewById(rootView, id);
            if (businessContainer == null) {
                break missingId;
            }
            id = R.id.business_name_input;
            TextInputEditText businessNameInput = ViewBindings.findChildViewById(rootView, id);
            if (businessNameInput == null) {
                break missingId;
            }
            id = R.id.business_unit_container;
            LinearLayout businessUnitContainer = ViewBindings.findChildViewById(rootView, id);
            if (businessUnitContainer == null) {
                break missingId;
            }
            id = R.id.choose_manager_container;
            LinearLayout chooseManagerContainer = ViewBindings.findChildViewById(rootView, id);
            if (chooseManagerContainer == null) {
                break missingId;
            }
            id = R.id.mobile_number_input;
            TextInputEditText mobileNumberInput = ViewBindings.findChildViewById(rootView, id);
            if (mobileNumberInput == null) {
                break missingId;
            }
            id = R.id.progressBar;
            CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The cast expects the layout root to be a CoordinatorLayout; any other root type
            // throws ClassCastException here.
            return new ActivityAddNewMemberBinding((CoordinatorLayout) rootView, btnAddMember, btnBusinessUnit, btnCategory, btnManager, btnRole, businessContainer, businessNameInput, businessUnitContainer, chooseManagerContainer, mobileNumberInput, progressBar, toolbar);
        }
        // Reached only through a break; getResourceName turns the numeric id into its readable
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException carries the missing id in its message; no null was
        // dereferenced.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
