/*
 * Gives the member-details screen typed access to its views: a toolbar, a profile picture, several
 * text fields, three containers, a business-unit list area and a progress indicator. The inflate
 * methods inflate the layout and delegate to bind. bind resolves seventeen child views in a fixed
 * sequence and throws as soon as one is missing. The private constructor receives them in that
 * same sequence, so bind is the only way to obtain an instance. getRoot returns the
 * CoordinatorLayout at the top.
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
import com.google.android.material.textview.MaterialTextView;
import com.sybelix.common.R;
import com.sybelix.common.ui.customviews.CircleImageView;

/** View binding of layout/activity_member_details.xml. */
public final class ActivityMemberDetailsBinding implements ViewBinding {
    /**
     * bind casts the root it receives to this type, so a different top-level view type makes bind
     * throw ClassCastException after every lookup has succeeded.
     */
    private final CoordinatorLayout rootView;

    public final Toolbar toolbar;
    /**
     * Typed as the app's CircleImageView. The layout must use that class for profile_pic, or the
     * assignment in bind fails with ClassCastException.
     */
    public final CircleImageView profilePic;
    public final MaterialTextView textName;
    public final MaterialTextView textNumber;
    public final MaterialTextView textEmail;
    public final MaterialButton btnStatusActive;
    public final MaterialTextView textBusinessName;
    public final MaterialTextView textRole;
    /**
     * invitedByContainer, dateJoinedContainer and businessUnitContainer are required by bind just
     * like the text views. Removing any of them from the layout makes every bind call throw.
     */
    public final LinearLayout invitedByContainer;
    public final MaterialTextView textInvitedBy;
    public final MaterialTextView textInvitedDate;
    public final LinearLayout dateJoinedContainer;
    public final MaterialTextView textJoinedDate;
    public final LinearLayout businessUnitContainer;
    /**
     * A separate LinearLayout from businessUnitContainer with its own id, layout_business_units.
     * The two fields are not interchangeable.
     */
    public final LinearLayout layoutBusinessUnits;
    /**
     * A MaterialTextView, not a button, despite holding the change-business-unit entry.
     */
    public final MaterialTextView changeBusinessUnit;
    public final CircularProgressIndicator progressBar;

    /**
     * Takes eighteen arguments. Their order must match the bind call below exactly, since several
     * adjacent parameters share a type and a swap would still compile.
     */
    private ActivityMemberDetailsBinding(CoordinatorLayout rootView, Toolbar toolbar, CircleImageView profilePic, MaterialTextView textName, MaterialTextView textNumber, MaterialTextView textEmail, MaterialButton btnStatusActive, MaterialTextView textBusinessName, MaterialTextView textRole, LinearLayout invitedByContainer, MaterialTextView textInvitedBy, MaterialTextView textInvitedDate, LinearLayout dateJoinedContainer, MaterialTextView textJoinedDate, LinearLayout businessUnitContainer, LinearLayout layoutBusinessUnits, MaterialTextView changeBusinessUnit, CircularProgressIndicator progressBar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.profilePic = profilePic;
        this.textName = textName;
        this.textNumber = textNumber;
        this.textEmail = textEmail;
        this.btnStatusActive = btnStatusActive;
        this.textBusinessName = textBusinessName;
        this.textRole = textRole;
        this.invitedByContainer = invitedByContainer;
        this.textInvitedBy = textInvitedBy;
        this.textInvitedDate = textInvitedDate;
        this.dateJoinedContainer = dateJoinedContainer;
        this.textJoinedDate = textJoinedDate;
        this.businessUnitContainer = businessUnitContainer;
        this.layoutBusinessUnits = layoutBusinessUnits;
        this.changeBusinessUnit = changeBusinessUnit;
        this.progressBar = progressBar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityMemberDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the method always gets the layout's own root back.
     * parent only contributes layout params.
     */
    public static ActivityMemberDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_member_details, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true, otherwise addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs seventeen lookups in the order written, assigning id before each one. The first null
     * result breaks out with id naming that view. Views after it are never looked up, so only the
     * first absent view is reported.
     */
    public static ActivityMemberDetailsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.profile_pic;
            // findChildViewById is generic, so the cast to CircleImageView happens at this
            // assignment. A view of another class under this id throws ClassCastException here
            // instead of being treated as missing.
            CircleImageView profilePic = ViewBindings.findChildViewById(rootView, id);
            if (profilePic == null) {
                break missingId;
            }
            id = R.id.text_name;
            MaterialTextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }
            id = R.id.text_number;
            MaterialTextView textNumber = ViewBindings.findChildViewById(rootView, id);
            if (textNumber == null) {
                break missingId;
            }
            id = R.id.text_email;
            MaterialTextView textEmail = ViewBindings.findChildViewById(rootView, id);
            if (textEmail == null) {
                break missingId;
            }
            id = R.id.btn_status_active;
            MaterialButton btnStatusActive = ViewBindings.findChildViewById(rootView, id);
            if (btnStatusActive == null) {
                break missingId;
            }
            id = R.id.text_business_name;
            MaterialTextView textBusinessName = ViewBindings.findChildViewById(rootView, id);
            if (textBusinessName == null) {
                break missingId;
            }
            id = R.id.text_role;
            MaterialTextView textRole = ViewBindings.findChildViewById(rootView, id);
            if (textRole == null) {
                break missingId;
            }
            id = R.id.invited_by_container;
            LinearLayout invitedByContainer = ViewBindings.findChildViewById(rootView, id);
            if (invitedByContainer == null) {
                break missingId;
            }
            id = R.id.text_invited_by;
            MaterialTextView textInvitedBy = ViewBindings.findChildViewById(rootView, id);
            if (textInvitedBy == null) {
                break missingId;
            }
            id = R.id.text_invited_date;
            MaterialTextView textInvitedDate = ViewBindings.findChildViewById(rootView, id);
            if (textInvitedDate == null) {
                break missingId;
            }
            id = R.id.date_joined_container;
            LinearLayout dateJoinedContainer = ViewBindings.findChildViewById(rootView, id);
            if (dateJoinedContainer == null) {
                break missingId;
            }
            id = R.id.text_joined_date;
            MaterialTextView textJoinedDate = ViewBindings.findChildViewById(rootView, id);
            if (textJoinedDate == null) {
                break missingId;
            }
            id = R.id.business_unit_container;
            LinearLayout businessUnitContainer = ViewBindings.findChildViewById(rootView, id);
            if (businessUnitContainer == null) {
                break missingId;
            }
            id = R.id.layout_business_units;
            LinearLayout layoutBusinessUnits = ViewBindings.findChildViewById(rootView, id);
            if (layoutBusinessUnits == null) {
                break missingId;
            }
            id = R.id.change_business_unit;
            MaterialTextView changeBusinessUnit = ViewBindings.findChildViewById(rootView, id);
            if (changeBusinessUnit == null) {
                break missingId;
            }
            id = R.id.progressBar;
            CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // Reached only when all seventeen lookups returned non-null views.
            return new ActivityMemberDetailsBinding((CoordinatorLayout) rootView, toolbar, profilePic, textName, textNumber, textEmail, btnStatusActive, textBusinessName, textRole, invitedByContainer, textInvitedBy, textInvitedDate, dateJoinedContainer, textJoinedDate, businessUnitContainer, layoutBusinessUnits, changeBusinessUnit, progressBar);
        }
        // For example, if everything through text_joined_date is found but business_unit_container
        // is not, id holds R.id.business_unit_container. That name, in package:id/name form, ends
        // the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
