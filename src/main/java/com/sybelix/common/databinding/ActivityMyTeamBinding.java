/*
 * Gives the my-team screen typed access to its add-member button, tab strip, toolbar and pager.
 * Inflation and direct binding both end in bind, which checks the four ids in order and throws on
 * the first one not found. Fields are final, and getRoot returns the CoordinatorLayout at the top.
 */
package com.sybelix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.sybelix.common.R;

/** View binding of layout/activity_my_team.xml: team members in tabs */
public final class ActivityMyTeamBinding implements ViewBinding {
    /**
     * bind casts to this type, so the layout's top view must be a CoordinatorLayout.
     */
    private final CoordinatorLayout rootView;

    public final MaterialButton btnAddMember;
    public final TabLayout tabTeam;
    public final Toolbar toolbar;
    /**
     * The pager is bound independently of tabTeam. Nothing here links the tabs to the pager pages.
     */
    public final ViewPager2 viewPager2;

    /**
     * Public and does no checks, so null arguments are stored as given.
     */
    public ActivityMyTeamBinding(CoordinatorLayout rootView, MaterialButton btnAddMember, TabLayout tabTeam, Toolbar toolbar, ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.btnAddMember = btnAddMember;
        this.tabTeam = tabTeam;
        this.toolbar = toolbar;
        this.viewPager2 = viewPager2;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityMyTeamBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMyTeamBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes false for attachToRoot so the layout's own root is returned. Attaching is done by
        // hand below.
        View root = inflater.inflate(R.layout.activity_my_team, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The id of each view is stored before its lookup. A null result breaks out with id naming
     * that view, and later ids are not looked up.
     */
    public static ActivityMyTeamBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btn_add_member;
            MaterialButton btnAddMember = ViewBindings.findChildViewById(rootView, id);
            if (btnAddMember == null) {
                break missingId;
            }
            id = R.id.tabTeam;
            TabLayout tabTeam = ViewBindings.findChildViewById(rootView, id);
            if (tabTeam == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.viewPager2;
            ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 == null) {
                break missingId;
            }
            return new ActivityMyTeamBinding((CoordinatorLayout) rootView, btnAddMember, tabTeam, toolbar, viewPager2);
        }
        // If, say, tabTeam and the toolbar exist but viewPager2 does not, id is R.id.viewPager2
        // and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
