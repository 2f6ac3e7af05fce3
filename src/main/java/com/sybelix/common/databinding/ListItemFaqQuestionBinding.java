/*
 * Holds one FAQ question row's views: a LinearLayout root, a plain View divider and two
 * MaterialTextViews for answer and question. It is built only through the public constructor,
 * which stores the views as passed with no lookup or null check.
 */
package com.sybelix.common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;

/** View binding of layout/list_item_faq_question.xml: a question, its answer and a divider. */
public final class ListItemFaqQuestionBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final View divider;

    public final MaterialTextView faqAnswer;

    public final MaterialTextView faqQuestion;

    public ListItemFaqQuestionBinding(LinearLayout rootView, View divider, MaterialTextView faqAnswer,
            MaterialTextView faqQuestion) {
        this.rootView = rootView;
        this.divider = divider;
        this.faqAnswer = faqAnswer;
        this.faqQuestion = faqQuestion;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
