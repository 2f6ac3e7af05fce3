/*
 * Builds data bindings for two app-module layouts. A layout id is first turned into a local number
 * through LAYOUT_IDS, then the root view's tag is checked against the expected tag before the
 * matching binding is built. Layout tags and BR ids are looked up in the LayoutIds and BrIds
 * tables, and collectDependencies lists seven further mappers.
 */
package com.project.sybelix;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;

import di.BrIds;
import di.LayoutIds;

import app.ui.binding2.WebViewBindingImpl;
import app.ui.binding2.CardAnimationBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Initial capacity 2 matches the two entries added below. SparseIntArray.get returns 0 for a
   * missing key, and both getDataBinder methods treat 0 as not handled.
   */
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(2);

  static {
    LAYOUT_IDS.put(R.layout.force_update_layout, 1);
    LAYOUT_IDS.put(R.layout.list_item_country, 2);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.force_update_layout gives 1, R.layout.list_item_country gives 2, and
    // any other id gives 0, which skips to return null.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag cannot be matched to a layout variant, so this throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only the tag ending in _0 is accepted; any other tag on this layout throws
          // IllegalArgumentException below.
          if ("layout/force_update_layout_0".equals(tag)) {
              // The root is the layout (index 0 of the 5 mapped views: layout, card, animation,
              // text, button); the binding keeps only the root.
              CardAnimationBinding binding = new CardAnimationBinding(component, view, (ConstraintLayout) view);
              // -1L sets every bit of pendingFlags.
              binding.pendingFlags = -1L;
              binding.itemConstraintLayout.setTag(null);
              binding.invalidateAll();
              return binding;
          }
          throw new IllegalArgumentException("The tag for force_update_layout is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/list_item_country_0".equals(tag)) {
              // The binding for list_item_country gets the view before the component, the reverse
              // of the order used in case 1.
              return new WebViewBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for list_item_country is invalid. Received: " + tag);
        }
      }
    }
    // A null result means this mapper has no binding for the given layout id.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty or null array has no root to inspect, so null comes back before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and no binding is ever built from a view array, so
      // every path here ends in null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag missing from LayoutIds.keys.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.keys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = BrIds.keys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 7 matches the seven mappers added: the base adapters mapper and one for each of six
    // sybelix packages.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sybelix.chatbot.DataBinderMapperImpl());
    result.add(new com.sybelix.doctor.DataBinderMapperImpl());
    result.add(new com.sybelix.listing.DataBinderMapperImpl());
    result.add(new com.sybelix.qc.DataBinderMapperImpl());
    result.add(new com.sybelix.referandreward.DataBinderMapperImpl());
    result.add(new com.sybelix.trading.DataBinderMapperImpl());
    return result;
  }
}
