/*
 * Holds a card-rooted list row with title, amount, date and status text views, all set once by the
 * constructor, with getRoot returning the card.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ReceiptItemBinding implements ViewBinding {
    @NonNull public final MaterialCardView root;
    @NonNull public final MaterialTextView titleText;
    @NonNull public final MaterialTextView amountText;
    @NonNull public final MaterialTextView dateText;
    @NonNull public final MaterialTextView statusText;

    /**
     * The card is the root, so the whole row serves as one item view; the caller must supply every
     * child already found.
     */
    public ReceiptItemBinding(
            @NonNull MaterialCardView root,
            @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView amountText,
            @NonNull MaterialTextView dateText,
            @NonNull MaterialTextView statusText,
            int index
    ) {
        this.root = root;
        this.titleText = titleText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
