/*
 * Wraps a card and the text view inside it as a view binding. No factory method here looks the
 * views up, so the caller finds both and passes them in; getRoot returns the card.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class CardTextBinding implements ViewBinding {
    /// Card holding a single text
    public final MaterialCardView rootCard;

    public final MaterialTextView titleText;

    public CardTextBinding(MaterialCardView rootCard, MaterialTextView titleText, int layoutVariant) {
        this.rootCard = rootCard;
        this.titleText = titleText;
    }

    @Override public final View getRoot() {
        return rootCard;
    }

}
