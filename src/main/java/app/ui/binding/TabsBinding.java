/*
 * Pairs a tab strip with a ViewPager under one ConstraintLayout root, built either directly
 * through a constructor or by bind looking both up by id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.sybelix.trading.R;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class TabsBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final ViewPager pager;
    @NonNull public final TabLayout tabs;

    public TabsBinding(
            @NonNull ConstraintLayout root,
            @NonNull ViewPager pager,
            @NonNull TabLayout tabs) {
        this.root = root;
        this.pager = pager;
        this.tabs = tabs;
    }

    /**
     * Same three fields with tabs before pager. TabLayout and ViewPager are unrelated types, so
     * the argument order alone selects this overload or the one above.
     */
    public TabsBinding(
            @NonNull ConstraintLayout root,
            @NonNull TabLayout tabs,
            @NonNull ViewPager pager) {
        this.root = root;
        this.tabs = tabs;
        this.pager = pager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /** Binds a layout whose root is a ConstraintLayout holding the tabs and the pager. */
    @NonNull
    public static TabsBinding bind(@NonNull View rootView) {
        // The explicit casts throw ClassCastException if the root or either view has another
        // class. An absent id gives null, which the casts let through.
        return new TabsBinding((ConstraintLayout) rootView, (ViewPager) rootView.findViewById(R.id.pager),
                (TabLayout) rootView.findViewById(R.id.tabs));
    }
}
