package android.support.v4.media;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.sybelix.listing.R;

/**
 * Binding of the home screen's buy lead card (list_item_home_rfq), under the short name its
 * callers use: f is the clickable row, v the heading, r the location, x the quantity, w the price
 * and g the posting time.
 */
public final class q_2 implements ViewBinding {
  private final MaterialCardView rootView;
  public final LinearLayoutCompat f;
  public final MaterialTextView g;
  public final MaterialTextView r;
  public final MaterialTextView v;
  public final MaterialTextView w;
  public final MaterialTextView x;

  private q_2(MaterialCardView rootView, LinearLayoutCompat f, MaterialTextView g, MaterialTextView r,
      MaterialTextView v, MaterialTextView w, MaterialTextView x) {
    this.rootView = rootView;
    this.f = f;
    this.g = g;
    this.r = r;
    this.v = v;
    this.w = w;
    this.x = x;
  }

  public final MaterialCardView c() {
    return rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static q_2 d(LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(R.layout.list_item_home_rfq, parent, false);
    return new q_2((MaterialCardView) root, root.findViewById(R.id.rfq_container),
        root.findViewById(R.id.text_rfq_time), root.findViewById(R.id.text_rfq_location),
        root.findViewById(R.id.text_rfq_heading), root.findViewById(R.id.text_rfq_price),
        root.findViewById(R.id.text_rfq_quantity));
  }
}
