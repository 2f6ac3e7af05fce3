/*
 * Binds a list screen under a CoordinatorLayout: the constructor stores the floating action
 * button, RecyclerView and toolbar as given, and getRoot returns the CoordinatorLayout so the
 * whole screen can be attached or set as content.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * RecyclerView + FAB
 */
public final class FabListBinding implements ViewBinding {

    public final CoordinatorLayout rootLayout;
    public final FloatingActionButton fab;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public FabListBinding(
            CoordinatorLayout rootLayout,
            FloatingActionButton fab,
            RecyclerView recyclerView,
            Toolbar toolbar
    ) {
        this.rootLayout = rootLayout;
        this.fab = fab;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
