/*
 * Holds a FAQ group row: a LinearLayout root, a MaterialTextView title and a RecyclerView for the
 * group's questions. It has no inflate or bind, only a public constructor, so whoever builds it
 * supplies each view and getRoot returns the root it was given.
 */
package com.sybelix.common.databinding;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;

/** View binding of layout/list_item_faq_group.xml: a group title over its nested question list. */
public final class ListItemFaqGroupBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialTextView faqGroupTitle;

    public final RecyclerView recyclerViewItem;

    public ListItemFaqGroupBinding(LinearLayout rootView, MaterialTextView faqGroupTitle,
            RecyclerView recyclerViewItem) {
        this.rootView = rootView;
        this.faqGroupTitle = faqGroupTitle;
        this.recyclerViewItem = recyclerViewItem;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
