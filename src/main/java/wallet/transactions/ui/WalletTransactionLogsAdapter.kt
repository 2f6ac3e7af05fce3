/*
 * Shows paged wallet transaction logs in a RecyclerView. PagingDataAdapter diffs incoming pages
 * with one shared WalletTransactionLogsDiffCallback. onCreateViewHolder inflates a row and looks
 * up its four text views by ID to build a ReceiptItemBinding. onBindViewHolder fills that binding
 * from one log and colours the amount by its sign, using the constructor's context.
 */
package wallet.transactions.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.project.sybelix.R
import app.ui.binding.ReceiptItemBinding
import com.sybelix.common.business.domain.utils.formatRupees
import com.sybelix.common.business.domain.utils.toLocalTimeText
import com.sybelix.trading.business.domain.model.walletTransactionLogs.WalletTransactionLogsDomain
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

class WalletTransactionLogsAdapter(val context: Context) :
    PagingDataAdapter<WalletTransactionLogsDomain, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        /**
         * This sits in the companion because the superclass constructor argument cannot use
         * instance members, so every adapter shares this one callback.
         */
        val diffCallback = WalletTransactionLogsDiffCallback()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns nothing else.
        val viewHolder = holder as TransactionLogViewHolder
        // getItem gives null for a placeholder that is not loaded yet, and such a row is left
        // unbound.
        val data = getItem(position)
        if (data != null) {
            viewHolder.binding.apply {
                // Text goes by the code, not by the view names: the title gets the sign joined to
                // formatRupees(amount), the amount view gets the description, the date view gets
                // the note and the status view gets the creation time.
                titleText.text =
                    data.amountSign + formatRupees(data.amount)
                amountText.text = data.description
                dateText.text = data.note
                statusText.text = toLocalTimeText(data.createdAt)
                // Only "-" (reject colour) and "+" (accept colour) are handled, and any other sign
                // returns from the method before setTextColor runs.
                titleText.setTextColor(
                    when (data.amountSign) {
                        "-" -> ContextCompat.getColor(
                            context,
                            R.color.reject
                        )

                        "+" -> ContextCompat.getColor(
                            context,
                            R.color.accept
                        )

                        else -> return
                    }
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_transaction_logs, parent, false)
        // id always holds the last ID looked up, so the exception below names the first missing
        // view, for example reference_title_tv when that lookup returns null.
        var id = R.id.amount_tv
        val amountTv = ViewBindings.findChildViewById<MaterialTextView>(view, id)
        if (amountTv != null) {
            id = R.id.reference_description_tv
            val referenceDescriptionTv = ViewBindings.findChildViewById<MaterialTextView>(view, id)
            if (referenceDescriptionTv != null) {
                id = R.id.reference_title_tv
                val referenceTitleTv = ViewBindings.findChildViewById<MaterialTextView>(view, id)
                if (referenceTitleTv != null) {
                    id = R.id.time_tv
                    val timeTv = ViewBindings.findChildViewById<MaterialTextView>(view, id)
                    if (timeTv != null) {
                        // The layout root must be a MaterialCardView, or this cast throws
                        // ClassCastException.
                        val binding = ReceiptItemBinding(
                            view as MaterialCardView,
                            amountTv,
                            referenceDescriptionTv,
                            referenceTitleTv,
                            timeTv,
                            1
                        )
                        return TransactionLogViewHolder(this, binding)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
