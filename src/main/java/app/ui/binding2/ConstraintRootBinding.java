/*
 * Wraps a lone ConstraintLayout as a ViewBinding whose getRoot returns that same layout; no child
 * views are held.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintRootBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public ConstraintRootBinding(ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
