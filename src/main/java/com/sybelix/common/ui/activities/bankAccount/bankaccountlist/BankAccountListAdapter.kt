/*
 * Shows bank accounts in a RecyclerView, with one card per account holding its bank, holder
 * details and a colored status badge. originalItems holds the full list, and visibleItems holds
 * the rows shown now. The two start as the same list, and BankAccountFilter replaces visibleItems
 * with search results. Each binding attaches a BankAccountItemClickListener to the row and to its
 * delete icon, and these read visibleItems by position. The activity passed in is also kept as
 * listener, which the filter and the click handlers cast back to BankAccountListActivity.
 */
package com.sybelix.common.ui.activities.bankAccount.bankaccountlist

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.common.datasource.network.models.bankAccount.BankAccountListResponse
import java.util.ArrayList
import com.sybelix.common.R

class BankAccountListAdapter(
    context: BankAccountListActivity,
    private val showDeleteButton: Boolean,
    val originalItems: ArrayList<BankAccountListResponse.Data>,
    onItemClickListener: BankAccountListActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * The activity is stored under its entry-point type, and the filter, the click handlers and
     * the touch listener cast it back to BankAccountListActivity.
     */
    val listener: BankAccountListEntryPoint = onItemClickListener

    /**
     * This list is replaced when a search runs, and getItemCount and onBindViewHolder both read
     * it.
     */
    var visibleItems: ArrayList<BankAccountListResponse.Data> = originalItems

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BankAccountViewHolder

        viewHolder.bankNameText.text = visibleItems[position].bankName
        // The holder name, account number and IFSC each take one line of the details text.
        viewHolder.detailsText.text =
            "${visibleItems[position].accountHolderName}\n${visibleItems[position].accountNumber} \n${visibleItems[position].ifsc} "


        // Queued, pending and processing all show as processing with the pending tint. Rejected,
        // cancelled and reversed show as failed with the reject tint. Processed shows as verified
        // with the invited tint. Any other status sets neither, so the button keeps the text and
        // tint the layout or an earlier binding gave it.
        if (visibleItems[position].status == BankAccountStatus.queued.label || visibleItems[position].status == BankAccountStatus.pending.label) {
            viewHolder.statusButton.text = viewHolder.cardView.context.getString(R.string.text_processing)
            viewHolder.statusButton.backgroundTintList =
                ColorStateList.valueOf(viewHolder.cardView.context.resources.getColor(R.color.pending))
        } else if (visibleItems[position].status == BankAccountStatus.rejected.label) {
            viewHolder.statusButton.text = viewHolder.cardView.context.getString(R.string.failed)
            viewHolder.statusButton.backgroundTintList =
                ColorStateList.valueOf(viewHolder.cardView.context.resources.getColor(R.color.reject))
        } else if (visibleItems[position].status == BankAccountStatus.processing.label) {
            viewHolder.statusButton.text = viewHolder.cardView.context.getString(R.string.text_processing)
            viewHolder.statusButton.backgroundTintList =
                ColorStateList.valueOf(viewHolder.cardView.context.resources.getColor(R.color.pending))
        } else if (visibleItems[position].status == BankAccountStatus.processed.label) {
            viewHolder.statusButton.text = viewHolder.cardView.context.getString(R.string.text_verified_)

            viewHolder.statusButton.backgroundTintList =
                ColorStateList.valueOf(viewHolder.cardView.context.resources.getColor(R.color.invited))


        } else if (visibleItems[position].status == BankAccountStatus.cancelled.label || visibleItems[position].status == BankAccountStatus.reversed.label) {
            viewHolder.statusButton.text = viewHolder.cardView.context.getString(R.string.failed)
            viewHolder.statusButton.backgroundTintList =
                ColorStateList.valueOf(viewHolder.cardView.context.resources.getColor(R.color.reject))

        }

        // showDeleteButton applies to every row the same way and is fixed for the life of the
        // adapter.
        viewHolder.deleteButton.visibility = if (showDeleteButton) View.VISIBLE else View.GONE

        // New listeners are made on each bind so they carry the row's current position; type 0
        // means delete and type 1 means row tap.
        viewHolder.deleteButton.setOnClickListener(
            BankAccountItemClickListener(
                adapter = this,
                position = position,
                type = 0
            )
        )
        viewHolder.itemView.setOnClickListener(
            BankAccountItemClickListener(
                adapter = this,
                position = position,
                type = 1
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_bank_account, parent, false)
        return BankAccountViewHolder(view)
    }

    override fun getItemCount(): Int = visibleItems.size

    /**
     * Each call returns a new filter, and its only state is the adapter reference.
     */
    override fun getFilter(): Filter {
        return BankAccountFilter(this)
    }
}
