/*
 * Holds an info card's views (the card itself, an inner constraint layout and four text views)
 * exactly as the caller passes them. Nothing is looked up here, and getRoot hands back the card.
 */
package ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class CardInfoBinding implements ViewBinding {
    public final MaterialCardView cardRoot;

    public final ConstraintLayout contentLayout;

    public final MaterialTextView titleText;

    public final MaterialTextView subtitleText;

    public final MaterialTextView valueText;

    public final MaterialTextView captionText;


    /**
     * The four text views share one type, so only argument order decides which view becomes title,
     * subtitle, value or caption.
     */
    public CardInfoBinding(MaterialCardView cardRoot, ConstraintLayout contentLayout, 
             MaterialTextView titleText, MaterialTextView subtitleText, 
             MaterialTextView valueText, MaterialTextView captionText) {
        this.cardRoot = cardRoot;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.captionText = captionText;
    }

    @Override
    public View getRoot() {
        return cardRoot;
    }

}
