/*
 * Holds references to a set of views laid out in one of two layouts, told apart by variant:
 * constructor 0 takes a CoordinatorLayout root and constructor 1 a ScrollView root. Both
 * constructors fill the same final fields, so any field whose widget class differs between them is
 * declared as View, ViewGroup or TextView, and callers must check variant before casting it to a
 * concrete widget. getRoot reads variant to return rootView under the matching cast. No inflation
 * or lookup happens here; every view arrives already found.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Implements ViewBinding, so getRoot is its one required method.
 */
public final class TextInputFormBinding implements ViewBinding {
    // Which layout this binding holds: 0 has a CoordinatorLayout root, 1 a ScrollView root
    public final int variant;
    /**
     * Holds either a CoordinatorLayout or a ScrollView, so only ViewGroup fits both.
     */
    public final ViewGroup rootView;

    /**
     * A Guideline in variant 0 and a MaterialButton in variant 1; secondaryButton is an ImageView
     * in variant 0 and a MaterialButton in variant 1.
     */
    public final View primaryButton;
    public final View secondaryButton;
    /**
     * titleText, subtitleText, footerText and progressIndicator receive the same class in both
     * constructors, so they need no cast.
     */
    public final MaterialTextView titleText;
    public final CircularProgressIndicator progressIndicator;
    public final MaterialTextView subtitleText;
    public final MaterialTextView footerText;

    /**
     * The four card fields and avatarImage receive MaterialTextView in variant 0, while variant 1
     * passes MaterialCardView for the cards and ShapeableImageView for avatarImage.
     */
    public final View cardOne;
    public final View cardTwo;
    public final View cardThree;
    public final View cardFour;
    public final View avatarImage;
    /**
     * ViewGroup because it is a Toolbar in variant 0 and a TextInputLayout in variant 1.
     * inputLayoutOne to inputLayoutFour are only View, since variant 0 passes text views for them.
     */
    public final ViewGroup inputLayoutFive;
    public final View inputLayoutOne;

    public final View inputLayoutTwo;
    /**
     * Typed TextView because MaterialTextView and MaterialAutoCompleteTextView both extend it, so
     * setText and getText work on these five fields in either variant without a cast.
     */
    public final TextView autoCompleteOne;
    public final TextView autoCompleteTwo;
    public final TextView autoCompleteThree;
    public final TextView autoCompleteFour;
    public final TextView autoCompleteFive;
    public final View inputLayoutThree;
    public final View inputLayoutFour;
    /**
     * A LinearLayoutCompat in variant 0 and a TextInputLayout in variant 1.
     */
    public final ViewGroup inputLayoutSix;

    /**
     * Builds variant 0. The class of the first argument selects the overload: CoordinatorLayout
     * picks this one and ScrollView picks the other. Seventeen of the parameters are
     * MaterialTextView, so the compiler cannot catch two swapped arguments.
     */
    public TextInputFormBinding(CoordinatorLayout rootView,
                                Guideline primaryButton,
                                ImageView secondaryButton,
                                MaterialTextView titleText,
                                CircularProgressIndicator progressIndicator,
                                MaterialTextView subtitleText,
                                MaterialTextView footerText,
                                MaterialTextView cardOne,
                                MaterialTextView cardTwo,
                                MaterialTextView cardThree,
                                MaterialTextView cardFour,
                                MaterialTextView avatarImage,
                                Toolbar inputLayoutFive,
                                MaterialTextView inputLayoutOne,
                                MaterialTextView inputLayoutTwo,
                                MaterialTextView autoCompleteOne,
                                MaterialTextView autoCompleteTwo,
                                MaterialTextView autoCompleteThree,
                                MaterialTextView autoCompleteFour,
                                MaterialTextView autoCompleteFive,
                                MaterialTextView inputLayoutThree,
                                MaterialTextView inputLayoutFour,
                                LinearLayoutCompat inputLayoutSix) {
        this.variant = 0;
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.progressIndicator = progressIndicator;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.cardFour = cardFour;
        this.avatarImage = avatarImage;
        this.inputLayoutFive = inputLayoutFive;
        this.inputLayoutOne = inputLayoutOne;
        this.inputLayoutTwo = inputLayoutTwo;
        this.autoCompleteOne = autoCompleteOne;
        this.autoCompleteTwo = autoCompleteTwo;
        this.autoCompleteThree = autoCompleteThree;
        this.autoCompleteFour = autoCompleteFour;
        this.autoCompleteFive = autoCompleteFive;
        this.inputLayoutThree = inputLayoutThree;
        this.inputLayoutFour = inputLayoutFour;
        this.inputLayoutSix = inputLayoutSix;
    }

    /**
     * Variant 0 casts to CoordinatorLayout and any other value casts to ScrollView. Since the
     * constructors set variant only to 0 or 1, the default branch covers variant 1.
     */
    @Override
    @NonNull
    public View getRoot() {
        switch (variant) {
            case 0:
                return (CoordinatorLayout) rootView;
            default:
                return (ScrollView) rootView;
        }
    }

    /**
     * Builds variant 1. Its argument order differs from constructor 0: progressIndicator is the
     * seventeenth parameter here but the fifth there. Several classes repeat here (four
     * MaterialCardView, five MaterialAutoCompleteTextView, six TextInputLayout), so arguments must
     * be matched by position with care.
     */
    public TextInputFormBinding(ScrollView rootView,
                                MaterialButton primaryButton,
                                MaterialButton secondaryButton,
                                MaterialCardView cardOne,
                                MaterialCardView cardTwo,
                                MaterialCardView cardThree,
                                MaterialCardView cardFour,
                                ShapeableImageView avatarImage,
                                TextInputLayout inputLayoutOne,
                                TextInputLayout inputLayoutTwo,
                                MaterialAutoCompleteTextView autoCompleteOne,
                                MaterialAutoCompleteTextView autoCompleteTwo,
                                MaterialAutoCompleteTextView autoCompleteThree,
                                MaterialAutoCompleteTextView autoCompleteFour,
                                MaterialAutoCompleteTextView autoCompleteFive,
                                TextInputLayout inputLayoutThree,
                                CircularProgressIndicator progressIndicator,
                                TextInputLayout inputLayoutFour,
                                TextInputLayout inputLayoutFive,
                                MaterialTextView titleText,
                                MaterialTextView subtitleText,
                                TextInputLayout inputLayoutSix,
                                MaterialTextView footerText) {
        this.variant = 1;
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.cardFour = cardFour;
        this.avatarImage = avatarImage;
        this.inputLayoutOne = inputLayoutOne;
        this.inputLayoutTwo = inputLayoutTwo;
        this.autoCompleteOne = autoCompleteOne;
        this.autoCompleteTwo = autoCompleteTwo;
        this.autoCompleteThree = autoCompleteThree;
        this.autoCompleteFour = autoCompleteFour;
        this.autoCompleteFive = autoCompleteFive;
        this.inputLayoutThree = inputLayoutThree;
        this.progressIndicator = progressIndicator;
        this.inputLayoutFour = inputLayoutFour;
        this.inputLayoutFive = inputLayoutFive;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.inputLayoutSix = inputLayoutSix;
        this.footerText = footerText;
    }
}
