package com.sybelix.doctor;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.resources3.SparseLabels;
import app.resources3.CacheHolder;

/**
 * Maps between R.layout resources and Data Binding's binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Empty cache, so every lookup returns 0 and both getDataBinder methods always return null here.
   */
  public static final SparseIntArray layoutIdCache = new SparseIntArray(0);

  @Override
  public  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layout missing from the cache gives 0 and falls through to null.
    if(layoutIdCache.get(layoutId) > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(layoutId) {
      }
    }
    return null;
  }

   @Override
  public  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // An empty or null view array gives null before any tag is read.
    if(views == null || views.length == 0) {
      return null;
    }
    if(layoutIdCache.get(layoutId) > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(layoutId) {
      }
    }
    return null;
  }

  /**
   * @return A new List with all base binders in data binding library so that these base binders can
   * be used to inflate views.
   */
  @Override
  public  List<DataBinderMapper> collectDependencies() {
    // Bindings from the listed modules are found through these dependent mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sybelix.chatbot.DataBinderMapperImpl());
    return result;
  }

  /**
   * @param tag The layout tag.
   * @return The layout resource ID, or 0 if the tag is null or unknown.
   */
  @Override
  public  int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = (Integer) CacheHolder.entries.get(tag);
    // Unknown tags map to 0, the same as a null tag.
    return tmpVal != null ? tmpVal.intValue() : 0;
  }

  @Override
  public  String convertBrIdToString(int localId) {
    // Returns null for an id with no registered name.
    String tmpVal = (String) SparseLabels.keys.get(localId);
    return tmpVal;
  }

}
