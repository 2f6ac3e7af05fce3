/*
 * Data binding mapper for this module that binds none of its own layouts. Both getDataBinder
 * methods return null unless the tag check throws. collectDependencies names the four other
 * mappers to search. Binding ids are turned into names through SparseLabels.keys, and layout tags
 * are mapped to ids through CacheHolder.entries.
 */
package com.sybelix.referandreward;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.SparseLabels;
import app.resources3.CacheHolder;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Starts empty, so while empty get returns 0 for every layout id and neither getDataBinder
     * ever throws.
     */
    public static final SparseIntArray tagRequiredLayouts = new SparseIntArray(0);

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        if (tagRequiredLayouts.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // Checking null and length first means views[0] is only read when the array has an
        // element.
        if (views == null || views.length == 0 || tagRequiredLayouts.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final List collectDependencies() {
        ArrayList arrayList = new ArrayList(4);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.sybelix.chatbot.DataBinderMapperImpl());
        arrayList.add(new com.sybelix.doctor.DataBinderMapperImpl());
        arrayList.add(new com.sybelix.qc.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        return (String) SparseLabels.keys.get(localId);
    }

    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer num = (Integer) CacheHolder.entries.get(tag);
        // A tag missing from the map yields 0, the same value as a null tag.
        return num != null ? num.intValue() : 0;
    }
}
