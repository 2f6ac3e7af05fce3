/*
 * Pairs a CoordinatorLayout root with a single Toolbar; the constructor stores both and getRoot
 * returns the root, leaving toolbar setup such as setSupportActionBar to the caller.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class ToolbarLayoutBinding implements ViewBinding {

    public final CoordinatorLayout rootLayout;
    public final Toolbar toolbar;

    public ToolbarLayoutBinding(
            CoordinatorLayout rootLayout,
            Toolbar toolbar
    ) {
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
