/*
 * Maps data-binding layout ids to binding classes for this module's two layouts. A layout id is
 * first translated through a lookup table into a local code. The view's tag is then checked
 * against the expected tag before a binding is created, and unknown layouts return null. Tag-to-id
 * and id-to-name lookups go to shared registries, and the base-adapters mapper is reported as a
 * dependency.
 */
package com.sybelix.listing;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.resources6.LayoutIdRegistry;
import com.sybelix.listing.R;
import app.resources6.ViewIdRegistry;

import ui.binding.BusinessDetailsBindingImpl;
import ui.binding.CardAnimationBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_FORCEUPDATELAYOUT = 1;

  private static final int LAYOUT_LISTITEMCOUNTRYLISTING = 2;

  /**
   * Sized for the two entries below. SparseIntArray.get returns 0 for a missing key, so the local
   * codes start at 1 to keep 0 meaning unhandled.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.force_update_layout, LAYOUT_FORCEUPDATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_country_listing, LAYOUT_LISTITEMCOUNTRYLISTING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means this mapper does not handle the layout. For example, any id other than the two
    // registered falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A handled layout with a null tag is an error, not a miss, so this throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FORCEUPDATELAYOUT: {
          // Only this exact tag string is accepted. Any other non-null tag throws
          // IllegalArgumentException, and the message includes the tag received.
          if ("layout/force_update_layout_0".equals(tag)) {
            return new CardAnimationBinding(component, view, (androidx.constraintlayout.widget.ConstraintLayout) view);
          }
          throw new IllegalArgumentException("The tag for force_update_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCOUNTRYLISTING: {
          // Same check as above: the tag must match exactly, or the call throws.
          if ("layout/list_item_country_listing_0".equals(tag)) {
            return new BusinessDetailsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for list_item_country_listing is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a handled layout, only the first view's tag is checked, and a missing tag throws.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag the registry does not know.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdRegistry.layoutIdByTag.get(tag);
    // The registry value is unboxed, and a missing entry becomes 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Whatever the registry returns for an id is passed back as is.
    String tmpVal = ViewIdRegistry.idToName.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of one matches the single dependency added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
