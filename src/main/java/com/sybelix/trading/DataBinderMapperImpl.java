/*
 * Provides a data-binding mapper whose layout table is empty in this class, so both getDataBinder
 * methods return null or throw and never return a binding. Tag-to-layout and id-to-name lookups
 * read the CacheHolder.entries and SparseLabels.keys maps. Two further mappers are returned as
 * dependencies for the binding library to consult.
 */
package com.sybelix.trading;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.CacheHolder;
import app.resources3.SparseLabels;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Created with capacity 0 and never filled in this class, so get returns 0 for any id and the
   * tag checks below are skipped unless other code adds entries.
   */
  public static final SparseIntArray layoutIdSparseArray = new SparseIntArray(0);

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIdSparseArray.get(layoutId);
    // A positive mapped id requires the view to carry a tag, and a missing tag throws; otherwise
    // the method falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdSparseArray.get(layoutId);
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
    // An unknown tag yields 0, as a null tag does above; the cast expects entries to hold Integer
    // values.
    Integer tmpVal = (Integer) CacheHolder.entries.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // The result is null for an id that is not present in SparseLabels.keys.
    String tmpVal = (String) SparseLabels.keys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sybelix.qc.DataBinderMapperImpl());
    return result;
  }
}
