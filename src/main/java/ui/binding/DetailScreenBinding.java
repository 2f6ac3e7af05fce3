/*
 * Gives one typed handle to four screen layouts that share field names, and records in variant
 * which of the four constructors built it. Each constructor sets variant to a fixed number (0, 1,
 * 2 or 3) and places its own widgets into the shared fields. As a result, the same field can hold
 * a button in one variant and a text input in another. getRoot reads variant to decide how to cast
 * the stored root: variants 0 to 2 go through coordinatorRoot, and variant 3 is returned as a
 * ConstraintLayout. Callers must check variant before casting any loosely typed field.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.databinding.MultiLayoutBinding2;

import com.sybelix.common.utils.SeeMore;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

/** Binding shared by several layouts; {@code variant} tells which constructor filled the fields. */
public final class DetailScreenBinding implements ViewBinding {
    /**
     * Fixed per constructor: 3 for the ConstraintLayout one, 2 for the SeeMore one, 0 for the one
     * whose headerView is a MaterialButton, and 1 for the one whose headerView is a
     * TextInputEditText. No other value is ever assigned.
     */
    public final int variant;
    /**
     * Declared as ViewGroup because variant 3 passes a ConstraintLayout and variants 0 to 2 pass a
     * CoordinatorLayout.
     */
    public final ViewGroup rootView;
    public final MaterialTextView titleText;
    public final MaterialButton actionButton;
    /**
     * Typed as View because each variant passes something different: a MaterialCardView in variant
     * 3, a SeeMore in 2, a MaterialButton in 0 and a TextInputEditText in 1.
     */
    public final View headerView;
    public final View secondaryView;
    public final TextView subtitleView;
    public final LinearLayout contentLayout;
    public final MaterialTextView captionText;
    public final View progressView;
    /**
     * Declared as Object, which is wide enough to take the MultiLayoutBinding2 stored by variant
     * 3. The other variants store views here: a MaterialTextView in 1 and 2, and a
     * ShapeableImageView in 0.
     */
    public final Object extraView;
    public final MaterialTextView valueText;
    /**
     * Holds a RecyclerView only in variant 3. Variants 0 to 2 put a CircularProgressIndicator
     * here, so cast according to variant, not according to the field name.
     */
    public final View listView;
    public final NestedScrollView scrollView;
    /**
     * Declared as ViewGroup because variant 3 passes a ConstraintLayout and the others pass a
     * Toolbar.
     */
    public final ViewGroup toolbarView;
    public final MaterialTextView detailText;
    public final MaterialTextView footerText;
    public final MaterialTextView infoText;
    public final MaterialTextView statusText;

    /**
     * Builds variant 3, the only layout with a ConstraintLayout root. subtitleView receives a
     * MaterialCheckBox, which fits the TextView field as a CheckBox subclass.
     */
    public DetailScreenBinding(ConstraintLayout rootView, MaterialTextView titleText, MaterialButton actionButton,
            MaterialCardView headerView, MaterialCardView secondaryView, MaterialCheckBox subtitleView,
            LinearLayout contentLayout, MaterialTextView captionText, ProgressBar progressView,
            MultiLayoutBinding2 extraView, MaterialTextView valueText, RecyclerView listView,
            NestedScrollView scrollView, ConstraintLayout toolbarView, MaterialTextView detailText,
            MaterialTextView footerText, MaterialTextView infoText, MaterialTextView statusText) {
        variant = 3;
        this.rootView = rootView;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.headerView = headerView;
        this.secondaryView = secondaryView;
        this.subtitleView = subtitleView;
        this.contentLayout = contentLayout;
        this.captionText = captionText;
        this.progressView = progressView;
        this.extraView = extraView;
        this.valueText = valueText;
        this.listView = listView;
        this.scrollView = scrollView;
        this.toolbarView = toolbarView;
        this.detailText = detailText;
        this.footerText = footerText;
        this.infoText = infoText;
        this.statusText = statusText;
    }

    /**
     * Every branch performs the same cast, so variant does not change the result. The cast
     * succeeds only when the root is a CoordinatorLayout, as in variants 0, 1 and 2, and getRoot
     * calls this method only for those variants.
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

    @Override
    public final View getRoot() {
        // For example, a binding from the SeeMore constructor has variant 2, takes case 2 and
        // returns the root through coordinatorRoot. A binding from the ConstraintLayout
        // constructor has variant 3, falls to default and is cast to ConstraintLayout.
        switch (variant) {
            case 0:
                return coordinatorRoot();
            case 1:
                return coordinatorRoot();
            case 2:
                return coordinatorRoot();
            default:
                return (ConstraintLayout) rootView;
        }
    }

    /**
     * Builds variant 2. Here secondaryView, progressView and extraView all receive
     * MaterialTextViews, and listView receives a CircularProgressIndicator.
     */
    public DetailScreenBinding(CoordinatorLayout rootView, SeeMore headerView, MaterialButton actionButton,
            LinearLayout contentLayout, TextInputEditText subtitleView, CircularProgressIndicator listView,
            NestedScrollView scrollView, MaterialTextView titleText, MaterialTextView captionText,
            MaterialTextView valueText, MaterialTextView detailText, MaterialTextView footerText,
            MaterialTextView infoText, MaterialTextView statusText, MaterialTextView secondaryView,
            MaterialTextView progressView, MaterialTextView extraView, Toolbar toolbarView) {
        variant = 2;
        this.rootView = rootView;
        this.headerView = headerView;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.subtitleView = subtitleView;
        this.listView = listView;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.captionText = captionText;
        this.valueText = valueText;
        this.detailText = detailText;
        this.footerText = footerText;
        this.infoText = infoText;
        this.statusText = statusText;
        this.secondaryView = secondaryView;
        this.progressView = progressView;
        this.extraView = extraView;
        this.toolbarView = toolbarView;
    }

    /**
     * Builds variant 0, the one where secondaryView and progressView are LinearLayoutCompat
     * containers and extraView is a ShapeableImageView.
     */
    public DetailScreenBinding(CoordinatorLayout rootView, MaterialButton actionButton, MaterialButton headerView,
            MaterialCheckBox subtitleView, LinearLayoutCompat secondaryView, LinearLayout contentLayout,
            ShapeableImageView extraView, CircularProgressIndicator listView, LinearLayoutCompat progressView,
            NestedScrollView scrollView, MaterialTextView titleText, MaterialTextView captionText,
            MaterialTextView valueText, MaterialTextView detailText, MaterialTextView footerText,
            MaterialTextView infoText, Toolbar toolbarView, MaterialTextView statusText) {
        variant = 0;
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.headerView = headerView;
        this.subtitleView = subtitleView;
        this.secondaryView = secondaryView;
        this.contentLayout = contentLayout;
        this.extraView = extraView;
        this.listView = listView;
        this.progressView = progressView;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.captionText = captionText;
        this.valueText = valueText;
        this.detailText = detailText;
        this.footerText = footerText;
        this.infoText = infoText;
        this.toolbarView = toolbarView;
        this.statusText = statusText;
    }

    /**
     * Builds variant 1. It differs from variant 2 in that headerView receives a TextInputEditText
     * and subtitleView a MaterialTextView, with no SeeMore at all.
     */
    public DetailScreenBinding(CoordinatorLayout rootView, MaterialTextView titleText, MaterialButton actionButton,
            LinearLayout contentLayout, TextInputEditText headerView, CircularProgressIndicator listView,
            NestedScrollView scrollView, MaterialTextView captionText, MaterialTextView valueText,
            MaterialTextView detailText, MaterialTextView footerText, MaterialTextView infoText,
            MaterialTextView statusText, MaterialTextView subtitleView, MaterialTextView secondaryView,
            MaterialTextView progressView, MaterialTextView extraView, Toolbar toolbarView) {
        variant = 1;
        this.rootView = rootView;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.headerView = headerView;
        this.listView = listView;
        this.scrollView = scrollView;
        this.captionText = captionText;
        this.valueText = valueText;
        this.detailText = detailText;
        this.footerText = footerText;
        this.infoText = infoText;
        this.statusText = statusText;
        this.subtitleView = subtitleView;
        this.secondaryView = secondaryView;
        this.progressView = progressView;
        this.extraView = extraView;
        this.toolbarView = toolbarView;
    }
}
