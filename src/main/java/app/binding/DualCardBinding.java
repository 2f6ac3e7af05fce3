/*
 * Holds a layout's root card and its second card for typed access, with getRoot returning the root
 * card.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class DualCardBinding implements ViewBinding {
  public final MaterialCardView rootView;

  public final MaterialCardView cardTwo;

  public DualCardBinding(MaterialCardView rootView, MaterialCardView cardTwo,
      LinearLayoutCompat mainLayout, int variant) {
    this.rootView = rootView;
    this.cardTwo = cardTwo;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
