/*
 * Keeps references to a CoordinatorLayout root, a toolbar, a card, an action button, an image view
 * and a circular progress indicator; the constructor assigns them in its parameter order and
 * getRoot returns the CoordinatorLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Toolbar + content card
 */
public final class ToolbarCardBinding implements ViewBinding {

    public final CoordinatorLayout rootLayout;
    public final MaterialButton actionButton;
    public final ImageView imageView;
    public final CircularProgressIndicator progressIndicator;
    public final Toolbar toolbar;
    public final MaterialCardView cardView;

    /**
     * Only these six views are held, with no lookup or null check; any other view inside cardView
     * must be found by the caller, for example with findViewById on the card.
     */
    public ToolbarCardBinding(
            CoordinatorLayout rootLayout,
            MaterialButton actionButton,
            ImageView imageView,
            CircularProgressIndicator progressIndicator,
            Toolbar toolbar,
            MaterialCardView cardView
    ) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.imageView = imageView;
        this.progressIndicator = progressIndicator;
        this.toolbar = toolbar;
        this.cardView = cardView;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
