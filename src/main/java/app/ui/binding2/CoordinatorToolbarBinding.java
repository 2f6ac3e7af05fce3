/*
 * Holds typed references to a coordinator screen's header card, content frame, progress bar,
 * toolbar and ten text views, so screen code can set each one directly; getRoot returns the
 * coordinator. No lookup happens here: whoever builds it must find every view first and pass them
 * in constructor order.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class CoordinatorToolbarBinding implements ViewBinding {

  public final CoordinatorLayout rootLayout;

  public final MaterialCardView headerCard;

  public final FrameLayout contentContainer;

  public final ProgressBar progressBar;

  public final Toolbar toolbar;

  public final MaterialTextView firstText;

  public final MaterialTextView secondText;

  public final MaterialTextView thirdText;

  public final MaterialTextView fourthText;

  public final MaterialTextView fifthText;

  public final MaterialTextView sixthText;

  public final MaterialTextView seventhText;

  public final MaterialTextView eighthText;

  public final MaterialTextView ninthText;

  public final MaterialTextView tenthText;

  /**
   * Ten parameters in a row are MaterialTextView, so the compiler cannot catch two swapped text
   * arguments; keep the call order equal to firstText through tenthText. References are stored as
   * given, nulls included.
   */
  public CoordinatorToolbarBinding(CoordinatorLayout rootLayout, MaterialCardView headerCard,
      FrameLayout contentContainer, ProgressBar progressBar, Toolbar toolbar,
      MaterialTextView firstText, MaterialTextView secondText, MaterialTextView thirdText,
      MaterialTextView fourthText, MaterialTextView fifthText, MaterialTextView sixthText,
      MaterialTextView seventhText, MaterialTextView eighthText, MaterialTextView ninthText,
      MaterialTextView tenthText) {
    this.rootLayout = rootLayout;
    this.headerCard = headerCard;
    this.contentContainer = contentContainer;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
    this.tenthText = tenthText;
  }

  @Override
  public final View getRoot() {
    // Returns the coordinator passed as rootLayout, so it is the view to attach to a parent or
    // window.
    return this.rootLayout;
  }
}
