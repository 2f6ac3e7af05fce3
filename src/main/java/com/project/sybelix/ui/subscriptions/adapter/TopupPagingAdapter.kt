/*
 * Shows top-up plans from a paged source in a RecyclerView, one card per plan. onCreateViewHolder
 * inflates the card, checks that each required child view exists, and wraps them in a binding.
 * bind fills in the plan's name, its optional counts and its price. Each card's action button uses
 * isActive: when it is true, the tapped plan goes to the listener, and otherwise a subscription
 * dialog opens. DiffUtil matches plans by _id, so the list can animate changes between pages.
 */
package com.project.sybelix.ui.subscriptions.adapter

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import com.project.sybelix.R
import com.project.sybelix.business.domain.model.topupList.TopupPlan

import app.ui.binding2.CardTextBinding

class TopupPagingAdapter(
    val isActive: Boolean,
    private val listener: OnItemClickListener
) : PagingDataAdapter<TopupPlan, TopupPagingAdapter.TopUpItemViewHolder>(TOP_UP_COMPARATOR) {

    /**
     * Callback for the tapped plan; it is called only when isActive is true and the holder still
     * has a valid position.
     */
    interface OnItemClickListener {
        fun onItemClick(topuPlan: TopupPlan)
    }


    /**
     * getItem returns null for placeholders that have not loaded yet; such rows are not bound, so
     * a recycled holder keeps its earlier text until a real item arrives.
     */
    override fun onBindViewHolder(holder: TopUpItemViewHolder, position: Int) {
        val currentItem = getItem(position)
        if (currentItem != null) {
            holder.bind(currentItem)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopUpItemViewHolder {
        // attachToRoot is false because RecyclerView attaches the holder's view itself; the root
        // is later cast to MaterialCardView, so the layout root must be one.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_topup_plan, parent, false)
        // Look up every required child view; the id of the first missing one is reported
        var missingId = R.id.amount_tv
        val amountTv = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.amount_tv)
        if (amountTv != null) {
            missingId = R.id.btnAdd
            val btnAdd = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnAdd)
            if (btnAdd != null) {
                missingId = R.id.divider
                // The divider is only checked for presence and is not passed to the binding.
                if (ViewBindings.findChildViewById<View>(view, R.id.divider) != null) {
                    missingId = R.id.plans_description_list
                    val plansDescriptionList =
                        ViewBindings.findChildViewById<MaterialTextView>(view, R.id.plans_description_list)
                    if (plansDescriptionList != null) {
                        missingId = R.id.plans_description_qc
                        val plansDescriptionQc =
                            ViewBindings.findChildViewById<MaterialTextView>(view, R.id.plans_description_qc)
                        if (plansDescriptionQc != null) {
                            missingId = R.id.plans_name
                            val plansName = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.plans_name)
                            if (plansName != null) {
                                val binding = CardTextBinding(
                                    view as MaterialCardView,
                                    amountTv,
                                    btnAdd,
                                    plansDescriptionList,
                                    plansDescriptionQc,
                                    plansName
                                )
                                return TopUpItemViewHolder(binding)
                            }
                        }
                    }
                }
            }
        }
        // This is reached only after a lookup returned null. missingId is set before each lookup,
        // so it names that view: for example, if btnAdd is absent, the message reports btnAdd's
        // resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * An inner class, so the click handler can read the adapter's isActive, listener and getItem.
     */
    inner class TopUpItemViewHolder(private val binding: CardTextBinding) :
        RecyclerView.ViewHolder(binding.cardView) {
        init {
            // The listener is set once per holder, not in bind, so it reads
            // absoluteAdapterPosition at click time and picks up the plan now in that row.
            binding.actionButton.setOnClickListener {
                // NO_POSITION means the holder is being removed or is not laid out; then the
                // dialog is shown even when isActive is true.
                if (isActive && absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                    val topuPlan = getItem(absoluteAdapterPosition)
                    // The !! throws if the row at that position is still an unloaded placeholder.
                    listener.onItemClick(topuPlan!!)
                } else {
                    showUpdatedDialog()
                }
            }
        }

        private fun showUpdatedDialog() {
            val alertDialogBuilder = MaterialAlertDialogBuilder(binding.cardView.context, R.style.MaterialAlertDialog_Rounded)
            val dialogView = LayoutInflater.from(binding.cardView.context).inflate(R.layout.dialog_subscription_first, null)
            alertDialogBuilder.setView(dialogView)
            val dialog = alertDialogBuilder.create()
            dialog.show()
            // The lookup runs after show(), when the dialog's content view has been installed; if
            // the button is not found, the dialog can only be closed by the usual back or
            // outside-tap handling.
            val dialogButton: MaterialButton ?= dialog.findViewById(R.id.dialogButton)
            dialogButton?.setOnClickListener {dialog.dismiss()
            }
        }

        /**
         * Counts of zero or less hide their line. For example, qcReportsCount 3 gives "3 "
         * followed by the quality-inspection string.
         */
        fun bind(currentItem: TopupPlan) {
            binding.apply {
                footerText.text = currentItem.name
                if (currentItem.qcReportsCount > 0) {
                    detailText.isVisible = true
                    detailText.text =
                        ("${currentItem.qcReportsCount} ${binding.cardView.context.getString(R.string.text_quality_inspection)}")
                } else {
                    detailText.isVisible = false
                }

                if (currentItem.businessListingCount > 0) {
                    subtitleText.isVisible = true
                    subtitleText.text =
                        ("${currentItem.businessListingCount} ${binding.cardView.context.getString(R.string.listing)}")
                } else {
                    subtitleText.isVisible = false
                }

                // The price is a string, compared as text against "0"
                titleText.text =
                    if (currentItem.price > "0") ("₹ ${currentItem.price}") else binding.cardView.context.getString(
                        R.string.text_free
                    )
            }
        }

    }

    companion object {
        @JvmStatic
        fun dismissDialog(dialog: AlertDialog, view: View) = dialog.dismiss()

        /**
         * areItemsTheSame treats equal _id values as the same plan; areContentsTheSame relies on
         * TopupPlan's equals to decide whether the card must be rebound.
         */
        private val TOP_UP_COMPARATOR = object : DiffUtil.ItemCallback<TopupPlan>() {
            override fun areItemsTheSame(oldItem: TopupPlan, newItem: TopupPlan): Boolean {
                return oldItem._id == newItem._id
            }

            override fun areContentsTheSame(oldItem: TopupPlan, newItem: TopupPlan): Boolean {
                return oldItem == newItem
            }


        }

    }
}
