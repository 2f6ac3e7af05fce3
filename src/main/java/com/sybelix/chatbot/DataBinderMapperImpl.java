/*
 * Maps data binding layouts, tags and ids for the app module. Both getDataBinder overloads return
 * null on every path that does not throw, and they throw only when the layout id has a positive
 * entry in LAYOUT_IDS and the view has no tag. The other methods look names and ids up in shared
 * static caches and list the base adapters mapper as the one dependency.
 */
package com.sybelix.chatbot;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.resources5.ScopeNames;
import app.resources5.CacheHolder;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(0);

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so any id not in the table returns null
    // before the tag is checked.
    if (LAYOUT_IDS.get(layoutId) <= 0) {
      return null;
    }
    if (view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    if (LAYOUT_IDS.get(layoutId) <= 0) {
      return null;
    }
    // Only the first view's tag is checked, and the remaining views are ignored.
    if (views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag and a tag missing from the cache both map to 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = (Integer) CacheHolder.cache.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Whatever the lookup returns is passed back as is, with no default.
    String tmpVal = (String) ScopeNames.scopeNames.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
