/*
 * Shows each coupon as a list row with its code, a discount figure, a sentence with the amount
 * coloured green, and a "valid until" line built from its expiry timestamp. The adapter inflates a
 * row binding for each holder and passes itself in, so the holder can reach the context for
 * colours and strings. Tapping a row hands the adapter and the item to SwitchedClickListener. The
 * item count comes from filteredData, a list copied from dataSet once when the adapter is built.
 */
package com.sybelix.common.ui.activities.coupons

import android.content.Context
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.common.R
import app.coupon.CouponDataModel
import com.sybelix.common.databinding.ListItemCouponsBinding
import com.sybelix.common.ui.activities.addMember.SwitchedClickListener
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class CouponsAdapter(
    val context: Context,
    private val dataSet: List<CouponDataModel>,
    val listener: OnCouponClickListener
) : RecyclerView.Adapter<CouponsAdapter.CouponViewHolder>(), Filterable {
    /**
     * Holds the adapter so bind can resolve colours and strings through its context.
     */
    class CouponViewHolder(
        private val adapter: CouponsAdapter,
        private val binding: ListItemCouponsBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CouponDataModel) {
            binding.apply {
                textCode.text = item.couponCode

                val couponType = item.discountType
                val couponAmount = item.discount
                // Only "Cash" and "Percentage" set the amount and sentence, so any other
                // discountType leaves those views with whatever a recycled row last showed.
                if (couponType == "Cash") {
                    val rupeeSymbol = "₹ ".trim()
                    textDicountAmount.text = "$rupeeSymbol${couponAmount}"
                    val getText = SpannableStringBuilder()
                        .append("Get ")
                    // Arguments are evaluated left to right, so the start is taken before the
                    // append and the end after it. With "Get " and an amount of 50 the span runs
                    // from 4 to 7 and covers "₹50".
                    getText.setSpan(
                        ForegroundColorSpan(adapter.context.getColor(R.color.green)),
                        getText.length,
                        getText.append("$rupeeSymbol$couponAmount")
                            .length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    getText.append(" discount on your next payment  ")
                    textGetDiscount.text = getText

                } else if (couponType == "Percentage") {
                    val rupeeSymbol = " %".trim()
                    textDicountAmount.text = "$couponAmount${rupeeSymbol}"
                    val getText = SpannableStringBuilder()
                        .append("Get ")
                    // Same span trick as the cash branch: for "Get 10%" the green span runs from 4
                    // to 7 and covers "10%".
                    getText.setSpan(
                        ForegroundColorSpan(adapter.context.getColor(R.color.green)),
                        getText.length,
                        getText.append("$couponAmount${rupeeSymbol}").length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    getText.append(" discount on your next payment  ")
                    textGetDiscount.text = getText
                }

                val expireAt = item.expireAt
                val stringBuilder = StringBuilder()
                // The java.time classes need API 26, so older devices show the raw expireAt string
                // after the label.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    stringBuilder.append(adapter.context.getString(R.string.valid_until))
                    stringBuilder.append(" ")

                    // OffsetDateTime.parse needs an ISO string with an offset and throws if there
                    // is none. Nothing here catches that. The instant is moved into the device's
                    // default zone before it is formatted as "dd MMM, yyyy".
                    val odt = OffsetDateTime.parse(expireAt)
                    val zd = odt.toZonedDateTime()
                    val utc = zd.withZoneSameInstant(ZoneId.systemDefault())

                    val srcDf =
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    val df = DateTimeFormatter.ofPattern("dd MMM, yyyy")
                    try {
                        srcDf.parse(expireAt)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                    stringBuilder.append(utc.format(df))
                } else {
                    stringBuilder.append(adapter.context.getString(R.string.valid_until))
                    stringBuilder.append(" ")
                    stringBuilder.append(expireAt)
                }
                textValidDate.text = "$stringBuilder"

                // The row's click goes through SwitchedClickListener together with this adapter
                // and the bound item.
                container.setOnClickListener(SwitchedClickListener(4, adapter, item))
            }
        }
    }

    /**
     * This is a copy taken at construction, so later changes to dataSet do not show up in it.
     */
    internal val filteredData = ArrayList(dataSet)

    override fun getItemCount() = filteredData.size

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        holder.bind(dataSet[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
        val binding = ListItemCouponsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CouponViewHolder(this, binding)
    }

    override fun getFilter(): Filter {
        TODO("Not yet implemented")
    }
}
