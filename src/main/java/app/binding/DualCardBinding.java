package app.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class DualCardBinding implements ViewBinding {
  public final MaterialCardView rootView;

  public final MaterialCardView cardView;

  /**
   * mainLayout and variant are accepted but not kept.
   */
  public DualCardBinding(MaterialCardView rootView, MaterialCardView cardView,
      LinearLayoutCompat mainLayout, int variant) {
    this.rootView = rootView;
    this.cardView = cardView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
