/*
 * Gives typed access to the views of either of two form layouts, one rooted in a ConstraintLayout
 * and one in a CoordinatorLayout, through one class. Each constructor records which layout it got
 * in variant, and getRoot uses that to cast the shared root back to its layout type. Fields whose
 * widget type differs between the layouts are declared as View or Object, so callers must check
 * variant before casting them.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.databinding.ChartData;
import app.databinding.MultiLayoutBinding2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FormBinding implements ViewBinding {
  // Which layout this binding holds: 0 for the coordinator layout, 1 for the constraint layout
  public final int variant;

  public final ViewGroup rootView;

  public final View cardView;

  /**
   * An ImageView in variant 0 but a TextInputLayout in variant 1, hence View; secondImage,
   * mainLayout, scrollView and cardView differ between the layouts in the same way.
   */
  public final View firstImage;

  public final View secondImage;

  public final View mainLayout;

  /**
   * Object because it holds a TextInputEditText in variant 1 but a DualCardBinding, which is not a
   * View, in variant 0; chartData and labelText are typed this way for the same reason.
   */
  public final Object dualCardBinding;

  public final Object chartData;

  public final View scrollView;

  public final Object labelText;

  public final TextView subtitleText;

  public final CircularProgressIndicator progressBar;

  /**
   * Parameters are stored under names shared with the CoordinatorLayout constructor, so for
   * example this layout's first TextInputLayout lands in firstImage.
   */
  public FormBinding(ConstraintLayout rootView, MaterialButton cardView,
      TextInputLayout firstImage, TextInputLayout secondImage, TextInputEditText mainLayout,
      TextInputEditText dualCardBinding, MaterialTextView chartData,
      TextInputEditText scrollView, MultiLayoutBinding2 labelText, MaterialTextView subtitleText,
      CircularProgressIndicator progressBar, MaterialTextView textView) {
    variant = 1;
    this.rootView = rootView;
    this.cardView = cardView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.mainLayout = mainLayout;
    this.dualCardBinding = dualCardBinding;
    this.chartData = chartData;
    this.scrollView = scrollView;
    this.labelText = labelText;
    this.subtitleText = subtitleText;
    this.progressBar = progressBar;
  }

  @Override
  public View getRoot() {
    switch (variant) {
      case 0:
        // The cast holds because only the CoordinatorLayout constructor sets variant to 0, and
        // both fields are final.
        return (CoordinatorLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  public FormBinding(CoordinatorLayout rootView, MaterialCardView cardView,
      ImageView firstImage, ImageView secondImage, LinearLayout mainLayout,
      CircularProgressIndicator progressBar, DualCardBinding dualCardBinding,
      ChartData chartData, HorizontalScrollView scrollView, TextView labelText,
      TextView subtitleText, TextView textView) {
    variant = 0;
    this.rootView = rootView;
    this.cardView = cardView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
    this.dualCardBinding = dualCardBinding;
    this.chartData = chartData;
    this.scrollView = scrollView;
    this.labelText = labelText;
    this.subtitleText = subtitleText;
  }
}
