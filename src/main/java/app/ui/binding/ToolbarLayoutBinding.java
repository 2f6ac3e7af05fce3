/*
 * Pairs a constraint layout root with its toolbar and a caller-given layout variant number.
 * Nothing here looks the views up, so callers build it from views they already hold.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ToolbarLayoutBinding implements ViewBinding {
   // Layout with a toolbar
    public final int layoutVariant;

    public final ConstraintLayout rootLayout;

    public final Toolbar toolbar;

    public ToolbarLayoutBinding(ConstraintLayout rootLayout, Toolbar toolbar, int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
    }

    @Override public final View getRoot() {
        return rootLayout;
    }

}
