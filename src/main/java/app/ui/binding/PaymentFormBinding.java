/*
 * Holds the views of a payment form in fields declared with broad types (Object, View, ViewGroup)
 * so that two differently shaped layouts can share one binding class. Each constructor fills the
 * same twenty fields from a different set of widgets. The first takes cards, RecyclerViews and
 * objects of the MultiLayoutBinding2 and PaymentSummaryBinding types; the second takes buttons,
 * text inputs, a radio group and plain containers. A caller must know which constructor built an
 * instance before casting a field back to its concrete type. getRoot returns the ConstraintLayout
 * root in both cases.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.databinding.MultiLayoutBinding2;
import ui.binding.PaymentSummaryBinding;

public final class PaymentFormBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    /**
     * Typed Object because it receives a MultiLayoutBinding2 from the first constructor and a
     * TextInputEditText from the second. Casting it to the wrong one of these throws
     * ClassCastException, and the same holds for footerBinding.
     */
    @NonNull public final Object headerBinding;
    @NonNull public final Object footerBinding;
    @NonNull public final View cardOne;
    @NonNull public final View cardTwo;
    @NonNull public final View cardThree;
    @NonNull public final View cardFour;
    /**
     * Declared as ViewGroup so it can take a RecyclerView from the first constructor or a
     * ConstraintLayout from the second; only ViewGroup methods work without a cast.
     */
    @NonNull public final ViewGroup listContainer;
    @NonNull public final MaterialTextView titleText;
    @NonNull public final ViewGroup gridContainer;
    @NonNull public final MaterialTextView amountText;
    @NonNull public final View dividerView;
    @NonNull public final ViewGroup extraContainer;
    @NonNull public final View avatarView;
    @NonNull public final ViewGroup bottomContainer;
    @NonNull public final MaterialTextView labelText;
    @NonNull public final MaterialTextView valueText;
    @NonNull public final View separatorView;
    @NonNull public final View optionsView;
    @NonNull public final View footerView;

    /**
     * Card-and-list variant: four MaterialCardView cards, RecyclerViews for the list, grid, extra
     * and bottom containers, an image for avatarView, and a MaterialTextView for separatorView.
     * Java chooses it over the other constructor by argument types, for instance a
     * MaterialCardView in second position where the other expects a TextInputLayout.
     */
    public PaymentFormBinding(
            @NonNull ConstraintLayout root,
            @NonNull MaterialCardView headerCard,
            @NonNull MultiLayoutBinding2 headerBinding,
            @NonNull PaymentSummaryBinding footerBinding,
            @NonNull MaterialCardView cardOne,
            @NonNull MaterialCardView cardTwo,
            @NonNull MaterialCardView cardThree,
            @NonNull MaterialCardView cardFour,
            @NonNull RecyclerView listContainer,
            @NonNull MaterialTextView titleText,
            @NonNull RecyclerView gridContainer,
            @NonNull MaterialTextView amountText,
            @NonNull View dividerView,
            @NonNull RecyclerView extraContainer,
            @NonNull ShapeableImageView avatarView,
            @NonNull RecyclerView bottomContainer,
            @NonNull MaterialTextView labelText,
            @NonNull MaterialTextView valueText,
            @NonNull MaterialTextView separatorView,
            @NonNull View optionsView,
            @NonNull View footerView) {
        this.root = root;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.cardFour = cardFour;
        this.listContainer = listContainer;
        this.titleText = titleText;
        this.gridContainer = gridContainer;
        this.amountText = amountText;
        this.dividerView = dividerView;
        this.extraContainer = extraContainer;
        this.avatarView = avatarView;
        this.bottomContainer = bottomContainer;
        this.labelText = labelText;
        this.valueText = valueText;
        this.separatorView = separatorView;
        this.optionsView = optionsView;
        this.footerView = footerView;
    }

    /**
     * Form variant, filling the same fields with different widgets. cardOne and cardTwo get
     * buttons. cardThree, cardFour, headerBinding and footerBinding get text inputs. The
     * containers and avatarView get ConstraintLayouts, dividerView gets a progress indicator, and
     * optionsView gets a RadioGroup. A caller expecting a RecyclerView from listContainer, for
     * example, gets a ConstraintLayout here.
     */
    public PaymentFormBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextInputLayout separatorView,
            @NonNull MaterialButton cardOne,
            @NonNull MaterialButton cardTwo,
            @NonNull MaterialCardView headerCard,
            @NonNull TextInputEditText cardThree,
            @NonNull TextInputEditText cardFour,
            @NonNull TextInputEditText headerBinding,
            @NonNull TextInputEditText footerBinding,
            @NonNull ConstraintLayout listContainer,
            @NonNull ConstraintLayout gridContainer,
            @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView amountText,
            @NonNull ConstraintLayout extraContainer,
            @NonNull TextInputLayout bottomContainer,
            @NonNull CircularProgressIndicator dividerView,
            @NonNull RadioGroup optionsView,
            @NonNull ConstraintLayout footerView,
            @NonNull MaterialTextView labelText,
            @NonNull MaterialTextView valueText,
            @NonNull ConstraintLayout avatarView) {
        // The assignment order differs from the first constructor, but each final field is still
        // set exactly once, as Java requires of every constructor.
        this.root = root;
        this.separatorView = separatorView;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.cardFour = cardFour;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
        this.listContainer = listContainer;
        this.gridContainer = gridContainer;
        this.titleText = titleText;
        this.amountText = amountText;
        this.extraContainer = extraContainer;
        this.bottomContainer = bottomContainer;
        this.dividerView = dividerView;
        this.optionsView = optionsView;
        this.footerView = footerView;
        this.labelText = labelText;
        this.valueText = valueText;
        this.avatarView = avatarView;
    }

    /**
     * Returns the root from whichever constructor ran.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
