/*
 * Shows a fixed list of top-up plans in the same card layout, without paging. Each row shows the
 * plan's name and the price with a rupee prefix. Tapping the row's button opens a subscription
 * dialog when isActive is false.
 */
package com.project.sybelix.ui.subscriptions.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.project.sybelix.R
import com.project.sybelix.business.domain.model.topupList.TopupPlan

import java.util.ArrayList

/**
 * The list is held by reference, and getItemCount reads its current size, so changes to it appear
 * only after the matching notify call.
 */
class TopupPlanAdapter(
    private var dataset: ArrayList<TopupPlan>,
    val context: Context,
    val isActive: Boolean
) :
    RecyclerView.Adapter<TopupPlanAdapter.PlanViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(plan: TopupPlan)
    }

    inner class PlanViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val topupName: TextView = view.findViewById(R.id.plans_description_qc)
        val amount: TextView = view.findViewById(R.id.amount_tv)
        val addButton: Button = view.findViewById(R.id.btnAdd)
    }


    /**
     * The price is printed as given with a "₹ " prefix, with no free-plan wording for "0".
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {

        val currentItem = dataset[position]
        holder.topupName.text = currentItem.name
        holder.amount.text = "₹ " + currentItem.price

        // The click handler is set again on each bind, so a recycled holder never keeps a stale
        // one.
        holder.addButton.setOnClickListener { onAddClicked(it) }
    }

    fun onAddClicked(view: View?) {
        // Only the inactive case leads to any action, which is opening the dialog.
        if (!isActive) {
            showUpdatedDialog()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder {

        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_topup_plan, parent, false)
        return PlanViewHolder(view)
    }

    override fun getItemCount() = dataset.size

    /**
     * The dialog is built from the adapter's context, so that context must be able to host a
     * window, such as an Activity.
     */
    private fun showUpdatedDialog() {
        val alertDialogBuilder = MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog_Rounded)
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_subscription_first, null)
        alertDialogBuilder.setView(dialogView)
        val dialog = alertDialogBuilder.create()
        dialog.show()
        val dialogButton: MaterialButton?= dialog.findViewById(R.id.dialogButton)
        dialogButton?.setOnClickListener {dialog.dismiss()

        }
    }


}
