/*
 * Holds a list screen's message, buttons, header binding, cards, count and empty texts, progress
 * indicator and RecyclerView for three layouts that differ in root type. Each of the three
 * constructors fixes layoutVariant to match its root parameter's type, and getRoot casts the
 * shared rootView field back to that type. bind only builds the frame layout variant, nesting a
 * header binding bound from headerLayout.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.databinding.MultiLayoutBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class ProductListBinding implements ViewBinding {
    /// Root type of the bound layout: 0 scroll view, 1 frame layout, 2 constraint layout
    public final int layoutVariant;

    /**
     * Typed ViewGroup because it holds a NestedScrollView, FrameLayout or ConstraintLayout.
     * layoutVariant records which one, and getRoot depends on the two staying in step.
     */
    public final ViewGroup rootView;

    public final MaterialTextView messageText;

    public final MaterialButton actionButton;

    /**
     * Typed TextView so variants 0 and 2 can store a MaterialButton here, while variant 1 stores a
     * MaterialTextView.
     */
    public final TextView subtitleText;

    public final MaterialCardView cardView;

    /**
     * Typed as ViewBinding because variant 2 stores a MultiLayoutBinding and variants 0 and 1 a
     * LayoutProductHeaderBinding.
     */
    public final ViewBinding headerBinding;

    public final MaterialCardView footerCard;

    public final MaterialTextView countText;

    /**
     * The RecyclerView, passed last in variants 0 and 2 and second to last in variant 1.
     */
    public final RecyclerView itemList;

    public final MaterialTextView emptyText;

    public final CircularProgressIndicator progressBar;

    /**
     * Parameter names follow the constraint layout: productTitle becomes messageText,
     * refreshButton actionButton, shareButton subtitleText, historyCount countText and noItemsTv
     * emptyText.
     */
    public ProductListBinding(ConstraintLayout rootView, MaterialTextView productTitle, MaterialButton refreshButton,
            MaterialButton shareButton, MaterialCardView cardView2,
            MultiLayoutBinding toolbarLayout, MaterialCardView footerCard,
            MaterialTextView historyCount, MaterialTextView noItemsTv,
            CircularProgressIndicator progressBar, RecyclerView recyclerView) {
        this.layoutVariant = 2;
        this.rootView = rootView;
        this.messageText = productTitle;
        this.actionButton = refreshButton;
        this.subtitleText = shareButton;
        this.cardView = cardView2;
        this.headerBinding = toolbarLayout;
        this.footerCard = footerCard;
        this.countText = historyCount;
        this.emptyText = noItemsTv;
        this.progressBar = progressBar;
        this.itemList = recyclerView;
    }

    @Override public final View getRoot() {
        // Each cast matches the root type that the constructor fixing that variant accepts; for
        // example, variant 0 returns the NestedScrollView. Any value other than 0 or 1 lands on
        // the ConstraintLayout cast.
        switch (layoutVariant) {
            case 0:
                return (NestedScrollView) rootView;
            case 1:
                return (FrameLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    /**
     * Takes no second button: its trailing MaterialTextView fills subtitleText, and headerBinding
     * gets a LayoutProductHeaderBinding.
     */
    public ProductListBinding(FrameLayout rootView,
            MaterialTextView messageText, MaterialButton actionButton,
            MaterialCardView cardView, LayoutProductHeaderBinding headerBinding,
            MaterialCardView footerCard, MaterialTextView countText,
            MaterialTextView emptyText, CircularProgressIndicator progressBar,
            RecyclerView itemList, MaterialTextView messageText2) {
        this.layoutVariant = 1;
        this.rootView = rootView;
        this.messageText = messageText;
        this.actionButton = actionButton;
        this.cardView = cardView;
        this.headerBinding = headerBinding;
        this.footerCard = footerCard;
        this.countText = countText;
        this.emptyText = emptyText;
        this.progressBar = progressBar;
        this.itemList = itemList;
        this.subtitleText = messageText2;
    }

    /**
     * Takes the scroll view root and a second MaterialButton, which it stores in subtitleText.
     */
    public ProductListBinding(NestedScrollView rootView,
            MaterialTextView messageText, MaterialButton actionButton,
            MaterialButton secondaryButton, MaterialCardView cardView,
            LayoutProductHeaderBinding headerBinding, MaterialCardView footerCard,
            MaterialTextView countText, MaterialTextView emptyText,
            CircularProgressIndicator progressBar, RecyclerView itemList) {
        this.layoutVariant = 0;
        this.rootView = rootView;
        this.messageText = messageText;
        this.actionButton = actionButton;
        this.subtitleText = secondaryButton;
        this.cardView = cardView;
        this.headerBinding = headerBinding;
        this.footerCard = footerCard;
        this.countText = countText;
        this.emptyText = emptyText;
        this.progressBar = progressBar;
        this.itemList = itemList;
    }

    /**
     * Binds {@code layout/fragment_received_request_details_bid.xml} (variant 1: frame layout root,
     * subtitleText a text), as the trade request detail fragments do.
     */
    public static ProductListBinding bind(View root) {
        // Arguments follow the frame layout constructor's order, with subtitleText passed last.
        // The views come from plain findViewById, so missing ids leave null fields, and
        // LayoutProductHeaderBinding.bind receives whatever the headerLayout lookup returns.
        return new ProductListBinding((FrameLayout) root,
                root.findViewById(com.sybelix.trading.R.id.messageText),
                root.findViewById(com.sybelix.trading.R.id.actionButton),
                root.findViewById(com.sybelix.trading.R.id.cardView),
                LayoutProductHeaderBinding.bind(root.findViewById(com.sybelix.trading.R.id.headerLayout)),
                root.findViewById(com.sybelix.trading.R.id.footerCard),
                root.findViewById(com.sybelix.trading.R.id.countText),
                root.findViewById(com.sybelix.trading.R.id.emptyText),
                root.findViewById(com.sybelix.trading.R.id.progressBar),
                root.findViewById(com.sybelix.trading.R.id.itemList),
                root.findViewById(com.sybelix.trading.R.id.subtitleText));
    }

}
