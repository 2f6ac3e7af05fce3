/*
 * Outer adapter of a two-level FAQ list. Each row shows one Data group's id as its title and hosts
 * a nested RecyclerView whose FaqQuestionAdapter lists that group's questions. onCreateViewHolder
 * binds the row views by ID, and onBindViewHolder fills them for each position.
 */
package com.sybelix.common.ui.activities.faq

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.sybelix.common.datasource.network.models.faq.Data
import com.sybelix.common.R
import com.google.android.material.textview.MaterialTextView
import com.sybelix.common.databinding.ListItemFaqGroupBinding

/**
 * A RecyclerView adapter that displays a list of FaqItems.
 *
 * @property faqList the list of FaqItems to be displayed
 */
class FaqGroupAdapter(private val faqList: List<Data>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentItem = faqList[position]
        // The cast holds because onCreateViewHolder returns only FaqSectionViewHolder.
        val viewHolder = holder as FaqSectionViewHolder
        viewHolder.binding.faqGroupTitle.text = currentItem.id
        // A new inner adapter is created on every bind, so a recycled row shows only the current
        // group's questions.
        viewHolder.binding.recyclerViewItem.adapter = FaqQuestionAdapter(currentItem.faq)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_faq_group, parent, false)

        // missingId holds the ID being looked up, so the exception names the first absent view:
        // the title, then the inner list.
        var missingId = R.id.faqGroupTitle
        val faqGroupTitle = ViewBindings.findChildViewById<MaterialTextView>(itemView, missingId)
        if (faqGroupTitle != null) {
            missingId = R.id.recycler_view_item
            val recyclerViewItem = ViewBindings.findChildViewById<RecyclerView>(itemView, missingId)
            if (recyclerViewItem != null) {
                // The root is cast to LinearLayout, so a layout with another root type fails here
                // with a cast error.
                val binding = ListItemFaqGroupBinding(itemView as LinearLayout, faqGroupTitle, recyclerViewItem)
                return FaqSectionViewHolder(binding)
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + itemView.resources.getResourceName(missingId)
        )
    }

    /**
     * Counts groups, not questions.
     */
    override fun getItemCount() = faqList.size
}
