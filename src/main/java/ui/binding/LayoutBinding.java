/*
 * Holds direct references to the views of a screen layout so callers need no view lookups. One
 * constructor takes a LinearLayout root with a rating bar, a scroll view and an editable input.
 * The other takes a CoordinatorLayout root, where those three slots hold text views. layoutKind
 * records which constructor ran, and getRoot uses it to cast the stored root back, with every
 * field final and set once.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutBinding implements ViewBinding {
	
	public final MaterialButton actionButton;
	public final MaterialTextView
			authorText,
			dateText,
			detailText,
			footerText,
			labelText,
			noteText,
			priceText,
			ratingText,
			subtitleText,
			summaryText,
			titleText,
			valueText;
	public final CircularProgressIndicator progressIndicator;
	/**
	 * Typed as TextView so it accepts both a TextInputEditText from the first constructor and a
	 * MaterialTextView from the second.
	 */
	public final TextView inputText;
	
	/**
	 * Typed as ViewGroup so either root type fits. getRoot narrows it again using layoutKind.
	 */
	public final ViewGroup rootView;
	public final Toolbar toolbar;
	
	/**
	 * Typed as View because the first constructor stores an AppCompatRatingBar here and the second
	 * stores a MaterialTextView.
	 */
	public final View ratingBar;
	// 0 when the root is a LinearLayout, 1 when it is a CoordinatorLayout
	public final int layoutKind;

	/**
	 * Typed as View for the same reason: it holds a NestedScrollView or a MaterialTextView.
	 */
	public final View scrollView;
	
	public LayoutBinding(
				final LinearLayout rootView,
				final MaterialButton actionButton,
				final CircularProgressIndicator progressIndicator,
				final AppCompatRatingBar ratingBar,
				final NestedScrollView scrollView,

				final MaterialTextView titleText,
				final MaterialTextView subtitleText,
				final MaterialTextView priceText,
				final MaterialTextView ratingText,
				final MaterialTextView authorText,
				final MaterialTextView dateText,
				final MaterialTextView summaryText,
				final MaterialTextView detailText,
				final MaterialTextView footerText,
				final TextInputEditText inputText,
				final Toolbar toolbar,
				final MaterialTextView labelText,
				final MaterialTextView valueText,
				final MaterialTextView noteText
		) {
		
		super();
		
		this.	   rootView = rootView;
		this.	actionButton = actionButton;
		this.progressIndicator =
		progressIndicator;
		this.        ratingBar =
		ratingBar;

		this.      scrollView =

		scrollView;
		this.        titleText =
		titleText;
		this.       subtitleText =
		subtitleText;
		this.         priceText =
		priceText;
		this.        ratingText =
		ratingText;
		this.        authorText =
		authorText;
		this.          dateText =
		dateText;
		this.       summaryText =
		summaryText;
		this.        detailText =
		detailText;
		this.        footerText =
		footerText;
		this.        labelText =
		labelText;
		this.         valueText =
		valueText;
		this.          noteText =
		noteText;
		this.         inputText =
		inputText;
		this.           toolbar =
		toolbar;

		layoutKind = 0;
	}

	/**
	 * The parameter order differs from the other constructor. For example, progressIndicator comes
	 * after ratingText, and ratingBar, scrollView and inputText are all MaterialTextViews, so a
	 * call written for one constructor does not fit the other.
	 */
	public LayoutBinding(
			final CoordinatorLayout rootView, final MaterialButton actionButton, final MaterialTextView titleText, final MaterialTextView subtitleText, final MaterialTextView priceText,
			final MaterialTextView ratingText, final CircularProgressIndicator progressIndicator, final MaterialTextView authorText, final MaterialTextView dateText, final MaterialTextView summaryText, final MaterialTextView detailText, final MaterialTextView footerText, final MaterialTextView labelText, final MaterialTextView valueText, final MaterialTextView noteText,

			final MaterialTextView ratingBar,
			final MaterialTextView        scrollView,

			final MaterialTextView           inputText,

			final Toolbar toolbar
	) {

		super();

		// It is set first here, but as a final field it only needs exactly one assignment before
		// the constructor returns. The value 1 sends getRoot to its default branch.
		this.layoutKind = 1;
		this. rootView = rootView;
		this. actionButton = actionButton;
		this.        ratingBar =
				ratingBar;
		this.      scrollView =
				scrollView;
		this.        titleText =
		titleText;
		this.       subtitleText =
		subtitleText;
		this.         priceText =
		priceText;
		this.        ratingText =
		ratingText;
		this. progressIndicator =
		progressIndicator;
		this.        authorText =
		authorText;
		this.          dateText =
		dateText;
		this.       summaryText =
		summaryText;
		this.        detailText =
		detailText;
		this.        footerText =
		footerText;
		this.        labelText =
		labelText;
		this.         valueText =
		valueText;
		this.          noteText =
		noteText;
		this.         inputText =
		inputText;
		this.           toolbar =
		toolbar;
	}
	
	@Override
	public final View getRoot() {
		// Any layoutKind other than 0 falls through to the CoordinatorLayout cast. Both casts
		// succeed because each constructor pairs its layoutKind with its own root type, and either
		// way the same stored object is returned.
		switch (layoutKind) {
			case 0:
				return (LinearLayout) rootView;
			default:
				return (CoordinatorLayout) rootView;
		}
	}
	
}
