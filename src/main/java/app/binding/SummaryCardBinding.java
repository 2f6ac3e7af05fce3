/*
 * Holds a card and the five text views inside it so callers can fill them without looking each one
 * up; the card itself is the root that getRoot hands back.
 */
package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class SummaryCardBinding implements ViewBinding {
  /**
   * Doubles as the binding's root view, so no separate root field exists.
   */
  public final MaterialCardView cardView;

  public final MaterialTextView textView;

  public final MaterialTextView textView2;

  public final MaterialTextView textView3;

  public final MaterialTextView textView4;

  public final MaterialTextView textView5;

  public SummaryCardBinding(MaterialCardView cardView, MaterialTextView textView,
      MaterialTextView textView2, MaterialTextView textView3,
      MaterialTextView textView4, MaterialTextView textView5, int variant) {
    this.cardView = cardView;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  @Override
  public View getRoot() {
    return cardView;
  }

}
