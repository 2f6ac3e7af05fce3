/*
 * Wraps seven layouts that share one set of field names, and records in variant which of the seven
 * constructors built the object. The constructors set variant to 0 through 6 and fill the same
 * fields with widgets of unrelated types, which is why most fields are declared as plain View. The
 * root comes in three kinds: CoordinatorLayout for variants 0, 1 and 5, MaterialCardView for 2, 3
 * and 6, and ConstraintLayout for 4. getRoot maps variant to the matching cast through
 * coordinatorRoot, cardRoot or a direct cast. Callers must branch on variant before casting any
 * field.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/** Binding shared by several layouts; {@code variant} tells which constructor filled the fields. */
public final class FormScreenBinding2 implements ViewBinding {
    /**
     * Set once per constructor. Each value from 0 to 6 belongs to exactly one constructor, so this
     * field identifies the layout without ambiguity.
     */
    public final int variant;
    /**
     * ViewGroup is the narrowest type that covers all three root kinds the constructors pass.
     */
    public final ViewGroup rootView;
    public final MaterialTextView titleText;
    /**
     * Holds a ShapeableImageView in variants 0, 2, 3, 4 and 6, a MaterialCheckBox in 1 and a
     * MaterialCardView in 5, so casting it to an image view needs a variant check.
     */
    public final View imageView;
    /**
     * Holds a MaterialButton in variants 1 to 4, but a FrameLayout in 0, a
     * MaterialAutoCompleteTextView in 5 and a ConstraintLayout in 6.
     */
    public final View primaryButton;
    public final View secondaryButton;
    public final MaterialTextView subtitleText;
    public final View inputLayout;
    public final View countView;
    public final View fieldLayout;
    public final View secondInput;
    /**
     * Holds a CircularProgressIndicator only in variants 0, 1 and 4. Variant 2 puts a
     * LinearLayoutCompat here, variants 3 and 6 a MaterialButton, and variant 5 a TextInputLayout.
     */
    public final View progressIndicator;
    public final MaterialTextView footnoteText;
    public final View recyclerView;
    public final View toolbarView;
    /**
     * TextView covers both the MaterialTextView that six variants pass and the TextInputEditText
     * that variant 5 passes.
     */
    public final TextView hintText;

    /**
     * Builds variant 4, the only layout with a ConstraintLayout root. getRoot handles it with the
     * direct cast in case 4.
     */
    public FormScreenBinding2(ConstraintLayout rootView, MaterialTextView titleText, ShapeableImageView imageView,
            MaterialButton primaryButton, MaterialButton secondaryButton, MaterialTextView subtitleText,
            TextInputEditText inputLayout, TextInputLayout countView, TextInputLayout fieldLayout,
            TextInputEditText secondInput, CircularProgressIndicator progressIndicator,
            MaterialTextView footnoteText, RecyclerView recyclerView, Toolbar toolbarView,
            MaterialTextView hintText) {
        variant = 4;
        this.rootView = rootView;
        this.titleText = titleText;
        this.imageView = imageView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.subtitleText = subtitleText;
        this.inputLayout = inputLayout;
        this.countView = countView;
        this.fieldLayout = fieldLayout;
        this.secondInput = secondInput;
        this.progressIndicator = progressIndicator;
        this.footnoteText = footnoteText;
        this.recyclerView = recyclerView;
        this.toolbarView = toolbarView;
        this.hintText = hintText;
    }

    /**
     * Every branch applies the same cast. It holds only for variants 0, 1 and 5, which are exactly
     * the cases getRoot sends here.
     */
    public final CoordinatorLayout coordinatorRoot() {
        int variant = this.variant;
        ViewGroup rootView = this.rootView;
        switch (variant) {
            case 0:
                return (CoordinatorLayout) rootView;
            case 1:
                return (CoordinatorLayout) rootView;
            default:
                return (CoordinatorLayout) rootView;
        }
    }

    /**
     * Follows the same pattern for card roots. The cast holds for variants 2, 3 and 6; getRoot
     * reaches this method for 2 and 3 explicitly and for 6 through its default branch.
     */
    public final MaterialCardView cardRoot() {
        int variant = this.variant;
        ViewGroup rootView = this.rootView;
        switch (variant) {
            case 2:
                return (MaterialCardView) rootView;
            case 3:
                return (MaterialCardView) rootView;
            default:
                return (MaterialCardView) rootView;
        }
    }

    @Override
    public final View getRoot() {
        // For example, the constructor whose second argument is a MaterialAutoCompleteTextView
        // sets variant 5, so case 5 returns coordinatorRoot(). A binding with variant 6 matches no
        // case, and default returns cardRoot(), which fits its MaterialCardView root.
        switch (variant) {
            case 0:
                return coordinatorRoot();
            case 1:
                return coordinatorRoot();
            case 2:
                return cardRoot();
            case 3:
                return cardRoot();
            case 4:
                return (ConstraintLayout) rootView;
            case 5:
                return coordinatorRoot();
            default:
                return cardRoot();
        }
    }

    /**
     * Builds variant 0. secondaryButton and inputLayout both receive RatingBar views, and
     * countView, fieldLayout and secondInput receive MaterialTextViews.
     */
    public FormScreenBinding2(CoordinatorLayout rootView, FrameLayout primaryButton, ShapeableImageView imageView,
            CircularProgressIndicator progressIndicator, RatingBar secondaryButton, RatingBar inputLayout,
            RecyclerView recyclerView, Toolbar toolbarView, MaterialTextView titleText,
            MaterialTextView subtitleText, MaterialTextView footnoteText, MaterialTextView hintText,
            MaterialTextView countView, MaterialTextView fieldLayout, MaterialTextView secondInput) {
        variant = 0;
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.imageView = imageView;
        this.progressIndicator = progressIndicator;
        this.secondaryButton = secondaryButton;
        this.inputLayout = inputLayout;
        this.recyclerView = recyclerView;
        this.toolbarView = toolbarView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footnoteText = footnoteText;
        this.hintText = hintText;
        this.countView = countView;
        this.fieldLayout = fieldLayout;
        this.secondInput = secondInput;
    }

    /**
     * Builds variant 1. Here toolbarView holds a TextInputEditText, secondInput a NestedScrollView
     * and fieldLayout a MaterialButton, so the field names do not describe these widgets.
     */
    public FormScreenBinding2(CoordinatorLayout rootView, MaterialButton primaryButton, MaterialCheckBox imageView,
            LinearLayout secondaryButton, TextInputLayout inputLayout, LinearLayout recyclerView,
            TextInputEditText toolbarView, MaterialButton fieldLayout, CircularProgressIndicator progressIndicator,
            NestedScrollView secondInput, MaterialTextView titleText, MaterialTextView subtitleText,
            MaterialTextView footnoteText, MaterialTextView hintText, MaterialTextView countView) {
        variant = 1;
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.imageView = imageView;
        this.secondaryButton = secondaryButton;
        this.inputLayout = inputLayout;
        this.recyclerView = recyclerView;
        this.toolbarView = toolbarView;
        this.fieldLayout = fieldLayout;
        this.progressIndicator = progressIndicator;
        this.secondInput = secondInput;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footnoteText = footnoteText;
        this.hintText = hintText;
        this.countView = countView;
    }

    /**
     * Builds variant 5. progressIndicator, secondaryButton, inputLayout, recyclerView and
     * toolbarView hold TextInputLayout containers, while hintText, countView and secondInput hold
     * TextInputEditText inputs.
     */
    public FormScreenBinding2(CoordinatorLayout rootView, MaterialAutoCompleteTextView primaryButton,
            MaterialCardView imageView, TextInputLayout progressIndicator, TextInputLayout secondaryButton,
            TextInputLayout inputLayout, TextInputLayout recyclerView, TextInputLayout toolbarView,
            TextInputEditText hintText, TextInputEditText countView, MaterialAutoCompleteTextView fieldLayout,
            TextInputEditText secondInput, MaterialTextView titleText, MaterialTextView subtitleText,
            MaterialTextView footnoteText) {
        variant = 5;
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.imageView = imageView;
        this.progressIndicator = progressIndicator;
        this.secondaryButton = secondaryButton;
        this.inputLayout = inputLayout;
        this.recyclerView = recyclerView;
        this.toolbarView = toolbarView;
        this.hintText = hintText;
        this.countView = countView;
        this.fieldLayout = fieldLayout;
        this.secondInput = secondInput;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footnoteText = footnoteText;
    }

    /**
     * Builds variant 3. Its parameters match variant 2 except for the order of progressIndicator
     * and imageView, and the types of progressIndicator, secondaryButton and recyclerView. Java
     * picks the constructor from the argument types, so swapping two arguments can select a
     * different variant or fail to compile.
     */
    public FormScreenBinding2(MaterialCardView rootView, MaterialButton primaryButton,
            MaterialButton progressIndicator, ShapeableImageView imageView, LinearLayoutCompat secondaryButton,
            LinearLayout inputLayout, LinearLayout recyclerView, MaterialTextView titleText,
            MaterialTextView subtitleText, MaterialTextView footnoteText, MaterialTextView hintText,
            MaterialTextView countView, MaterialTextView fieldLayout, MaterialTextView secondInput,
            ShapeableImageView toolbarView) {
        variant = 3;
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.progressIndicator = progressIndicator;
        this.imageView = imageView;
        this.secondaryButton = secondaryButton;
        this.inputLayout = inputLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footnoteText = footnoteText;
        this.hintText = hintText;
        this.countView = countView;
        this.fieldLayout = fieldLayout;
        this.secondInput = secondInput;
        this.toolbarView = toolbarView;
    }

    /**
     * Builds variant 2, which has a card root like variants 3 and 6. progressIndicator and
     * recyclerView receive LinearLayoutCompat containers here.
     */
    public FormScreenBinding2(MaterialCardView rootView, MaterialButton primaryButton, ShapeableImageView imageView,
            LinearLayoutCompat progressIndicator, LinearLayout secondaryButton, LinearLayout inputLayout,
            LinearLayoutCompat recyclerView, MaterialTextView titleText, MaterialTextView subtitleText,
            MaterialTextView footnoteText, MaterialTextView hintText, MaterialTextView countView,
            MaterialTextView fieldLayout, MaterialTextView secondInput, ShapeableImageView toolbarView) {
        variant = 2;
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.imageView = imageView;
        this.progressIndicator = progressIndicator;
        this.secondaryButton = secondaryButton;
        this.inputLayout = inputLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footnoteText = footnoteText;
        this.hintText = hintText;
        this.countView = countView;
        this.fieldLayout = fieldLayout;
        this.secondInput = secondInput;
        this.toolbarView = toolbarView;
    }

    /**
     * Builds variant 6, the only one that takes a plain View for toolbarView and a
     * ConstraintLayout for primaryButton. Several fields with non-text names, such as
     * secondaryButton and recyclerView, hold MaterialTextViews here.
     */
    public FormScreenBinding2(MaterialCardView rootView, MaterialTextView titleText, MaterialTextView subtitleText,
            MaterialTextView footnoteText, ShapeableImageView imageView, MaterialTextView hintText,
            ConstraintLayout primaryButton, MaterialTextView countView, MaterialTextView fieldLayout,
            MaterialButton progressIndicator, MaterialTextView secondInput, MaterialTextView secondaryButton,
            MaterialTextView inputLayout, MaterialTextView recyclerView, View toolbarView) {
        variant = 6;
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footnoteText = footnoteText;
        this.imageView = imageView;
        this.hintText = hintText;
        this.primaryButton = primaryButton;
        this.countView = countView;
        this.fieldLayout = fieldLayout;
        this.progressIndicator = progressIndicator;
        this.secondInput = secondInput;
        this.secondaryButton = secondaryButton;
        this.inputLayout = inputLayout;
        this.recyclerView = recyclerView;
        this.toolbarView = toolbarView;
    }
}
