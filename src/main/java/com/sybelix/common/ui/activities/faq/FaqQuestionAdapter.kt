/*
 * Inner adapter that lists one group's questions with collapsible answers. Binding sets the
 * question and answer texts, hides the answer and the divider, and makes a tap on the question
 * toggle both. onCreateViewHolder binds the row's three views by ID and throws, naming the first
 * one that is absent.
 */
package com.sybelix.common.ui.activities.faq

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.sybelix.common.datasource.network.models.faq.Faq
import com.sybelix.common.R
import com.google.android.material.textview.MaterialTextView
import com.sybelix.common.databinding.ListItemFaqQuestionBinding

/**
 * Adapter class for displaying a list of FAQ questions and answers in a RecyclerView.
 *
 */
class FaqQuestionAdapter(private val faqList: List<Faq>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentItem = faqList[position]
        // The cast holds because onCreateViewHolder returns only FaqItemViewHolder.
        val viewHolder = holder as FaqItemViewHolder

        // Flips each view's visibility separately. Because bind hides both first, they stay
        // matched: both are shown after one tap and both are hidden after two.
        fun expand(layout: ListItemFaqQuestionBinding) {
            layout.faqAnswer.isVisible = !layout.faqAnswer.isVisible
            layout.divider.isVisible = !layout.divider.isVisible
        }

        viewHolder.binding.apply {
            faqQuestion.text = currentItem.question
            faqAnswer.text = currentItem.answer
            // The whole question text acts as the expand toggle. The answer and divider are
            // collapsed on bind, so a reused row starts closed.
            faqAnswer.isVisible = false
            divider.isVisible = false
            // Expanded state is not stored per position, so a row that is scrolled away and bound
            // again comes back collapsed.
            faqQuestion.setOnClickListener { expand(this) }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_faq_question, parent, false)

        // Lookups run in the order divider, answer, question. missingId holds the current ID, so
        // if only faqQuestion is missing, the exception names faqQuestion.
        var missingId = R.id.divider
        val divider = ViewBindings.findChildViewById<View>(itemView, missingId)
        if (divider != null) {
            missingId = R.id.faqAnswer
            val faqAnswer = ViewBindings.findChildViewById<MaterialTextView>(itemView, missingId)
            if (faqAnswer != null) {
                missingId = R.id.faqQuestion
                val faqQuestion = ViewBindings.findChildViewById<MaterialTextView>(itemView, missingId)
                if (faqQuestion != null) {
                    // The root is cast to LinearLayout, so a layout with another root type fails
                    // here with a cast error.
                    val binding =
                        ListItemFaqQuestionBinding(itemView as LinearLayout, divider, faqAnswer, faqQuestion)
                    return FaqItemViewHolder(binding)
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + itemView.resources.getResourceName(missingId)
        )
    }

    /**
     * One row per question in this group.
     */
    override fun getItemCount() = faqList.size
}
