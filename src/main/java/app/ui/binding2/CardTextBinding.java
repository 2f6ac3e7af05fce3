/*
 * Holds direct references to the views of one card so callers reach them without lookups: the
 * constructor stores the card, a title, an action button and three further text views, and getRoot
 * hands back the card itself as the top view.
 */
package app.ui.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Structured info card
 * Multiple text levels
 */
public final class CardTextBinding implements ViewBinding {

    public final MaterialCardView cardView;
    public final MaterialTextView titleText;
    public final MaterialButton actionButton;
    public final MaterialTextView subtitleText;
    public final MaterialTextView detailText;
    public final MaterialTextView footerText;

    /**
     * Stores each view exactly as passed, with no lookup or null check, so the caller must already
     * have found all six views inside the same card.
     */
    public CardTextBinding(
            MaterialCardView cardView,
            MaterialTextView titleText,
            MaterialButton actionButton,
            MaterialTextView subtitleText,
            MaterialTextView detailText,
            MaterialTextView footerText
    ) {
        this.cardView = cardView;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.footerText = footerText;
    }

    @Override
    public View getRoot() {
        return cardView;
    }
}
