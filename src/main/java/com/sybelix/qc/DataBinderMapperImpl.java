/*
 * Maps layout resource ids to data-binding classes for this module. A static SparseIntArray turns
 * R.layout.force_update_layout into an internal constant, and getDataBinder checks the root view's
 * tag before building a CardDataBinding for it. getLayoutId and convertBrIdToString read lookup
 * tables kept in other classes. collectDependencies lists the base adapters mapper as its one
 * dependency.
 */
package com.sybelix.qc;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.CardDataBinding;
import app.resources3.SparseLabels;
import app.resources.InnerLayoutIdLookup;
import com.sybelix.qc.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FORCEUPDATELAYOUT = 1;

  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.force_update_layout, LAYOUT_FORCEUPDATELAYOUT);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unmapped id, so any layout other than
    // force_update_layout skips the switch and gets null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FORCEUPDATELAYOUT: {
          // Only the exact tag layout/force_update_layout_0 is accepted; any other tag throws
          // instead of binding the view as the wrong layout.
          if ("layout/force_update_layout_0".equals(tag)) {
            return new CardDataBinding(component, view, (androidx.constraintlayout.widget.ConstraintLayout) view);
          }
          throw new IllegalArgumentException("The tag for force_update_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null; for a known layout only the first view's tag is checked,
    // and the method still returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A null tag and an unknown tag both give 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = (String) SparseLabels.keys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
