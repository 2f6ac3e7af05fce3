/*
 * Binds paged subscription history records to list rows, showing either a subscription layout or a
 * top-up layout depending on each record's type. The paging adapter uses the diff callback to
 * decide which rows need rebinding. onCreateViewHolder inflates a row and wraps its binding in a
 * holder. onBindViewHolder then fills that holder from the record at the given position.
 */
package com.sybelix.common.ui.activities.subscriptionHistory

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import com.sybelix.common.R
import com.sybelix.common.databinding.ListItemSubscriptionPlanHistoryBinding
import com.sybelix.common.business.domain.utils.CommonUtils
import subscription.SubscriptionHistoryItemData

@RequiresApi(Build.VERSION_CODES.N)
class SubscriptionHistoryAdapter :
    PagingDataAdapter<SubscriptionHistoryItemData, SubscriptionViewHolder>(
        DIFF_CALLBACK
    ) {

    companion object {
        private val DIFF_CALLBACK = SubscriptionItemDiffCallback()
    }

    override fun onBindViewHolder(holder: SubscriptionViewHolder, position: Int) {
        val item = getItem(position)
        // getItem can return null while a page is not yet loaded; in that case no field of the row
        // is set.
        item?.apply {
            with(holder.binding) {
                plansNameTv.text = planName
                // This is an exact, case-sensitive match, so any other type value takes the top-up
                // branch.
                val isSubscription = type == "Subscription"
                val amount = price
                containerTopUp.isVisible = isSubscription.not()
                containerSubscription.isVisible = isSubscription
                if (isSubscription) {
                    // A price of zero or below shows the free label instead of a currency-prefixed
                    // amount.
                    amountTv.text = if (amount > 0) "\u20B9 $amount" else root.context.getString(R.string.text_free)
                    // A validity of 1 gives the singular unit, as in "1 day"; 0 or 30 give the
                    // plural, as in "30 days".
                    tvDuration.text = "$validity ${
                        if (validity > 1) root.context.getString(R.string.days) else root.context.getString(
                            R.string.day
                        )
                    }"
                } else {
                    amountTvTopup.text = if (amount > 0) "\u20B9 $amount" else root.context.getString(R.string.text_free)
                    // With qcCount 3 and listCount 0, only the QC line is shown, ending in a
                    // newline; with both counts at zero the text stays empty.
                    var text = ""
                    if (qcCount != 0) {
                        text += "for $qcCount ${root.context.getString(R.string.text_qc_reports)}" + "\n"
                    }
                    if (listCount != 0) {
                        text += "for $listCount ${root.context.getString(R.string.text_business_listing)}"
                    }
                    tvCountTopup.text = text
                }
                // Below API level O the raw subscribedDate value is shown without formatting.
                val localDate=if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.O){
                    CommonUtils.toLocalDateTimeText(subscribedDate)
                }else{
                    subscribedDate
                }
                tvDate.text =root.context.getString(R.string.subscription_on)+" "+ localDate
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(
                R.layout.list_item_subscription_plan_history,
                parent,
                false
            )
        val binding: ListItemSubscriptionPlanHistoryBinding = ListItemSubscriptionPlanHistoryBinding.bind(view)
        return SubscriptionViewHolder(
            binding
        )
    }

}
