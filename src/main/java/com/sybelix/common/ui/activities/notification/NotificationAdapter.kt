/*
 * Binds a list of notification records to cards in a RecyclerView. onCreateViewHolder inflates the
 * item layout and builds the binding by hand, looking up each required child view.
 * onBindViewHolder fills the title and body, styles the card by read state, renders the creation
 * time as relative text and attaches a click listener carrying the item. The items list is a
 * public ArrayList kept by reference, so code that removes entries from it, such as the swipe
 * callback, must also notify the adapter.
 */
package com.sybelix.common.ui.activities.notification

import android.content.Context
import android.os.Build
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.sybelix.common.databinding.ListItemNotificationDataBinding
import com.sybelix.common.R.color as ColorRes
import com.sybelix.common.R.id as IdRes
import com.sybelix.common.R.layout as LayoutRes
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.ui.activities.addMember.SwitchedClickListener
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import notification.NotificationDataModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class NotificationAdapter constructor(
    val context: Context,
    val items: ArrayList<NotificationDataModel>,
    val listener: NotificationEntryPoint
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    Filterable {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val InflatedView: View = LayoutInflater.from(parent.context).inflate(
            LayoutRes.list_item_notification_data, parent, false
        )
        // missingId is updated before each lookup, so the thrown exception names the first view
        // that was not found; the lookups stop at the first null.
        var missingId = IdRes.backGround
        val backGround = ViewBindings.findChildViewById<LinearLayoutCompat>(InflatedView, missingId)
        if (backGround != null) {
            missingId = IdRes.bell_card
            val bellCard = ViewBindings.findChildViewById<CardView>(InflatedView, missingId)
            if (bellCard != null) {
                missingId = IdRes.container
                val container = ViewBindings.findChildViewById<LinearLayoutCompat>(InflatedView, missingId)
                if (container != null) {
                    missingId = IdRes.details_container
                    val detailsContainer = ViewBindings.findChildViewById<LinearLayoutCompat>(InflatedView, missingId)
                    if (detailsContainer != null) {
                        missingId = IdRes.greybell
                        val greyBell = ViewBindings.findChildViewById<CardView>(InflatedView, missingId)
                        if (greyBell != null) {
                            missingId = IdRes.textNotificationMessage
                            val messageText = ViewBindings.findChildViewById<MaterialTextView>(InflatedView, missingId)
                            if (messageText != null) {
                                missingId = IdRes.textNotificationTime
                                val timeText = ViewBindings.findChildViewById<MaterialTextView>(InflatedView, missingId)
                                if (timeText != null) {
                                    missingId = IdRes.textNotificationTitle
                                    val titleText =
                                        ViewBindings.findChildViewById<MaterialTextView>(InflatedView, missingId)
                                    if (titleText != null) {
                                        // The inflated root must be a MaterialCardView or this
                                        // cast throws.
                                        val binding = ListItemNotificationDataBinding(
                                            InflatedView as MaterialCardView, backGround, bellCard, container,
                                            detailsContainer, greyBell, messageText, timeText, titleText
                                        )
                                        return NotificationViewHolder(this, binding)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + InflatedView.resources.getResourceName(missingId)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder created above is a NotificationViewHolder, so this cast holds for views
        // made by this adapter.
        val adapter = holder as NotificationViewHolder
        val SingleItem = items[position]
        adapter.binding.apply {
            textNotificationTitle.text = SingleItem.notification?.title
            textNotificationMessage.text = SingleItem.notification?.body
            val isRead = SingleItem.isRead
            // Read items show the grey bell with a black title and an accent-coloured time; unread
            // items show the bell card with both texts grey.
            if (isRead) {
                bellCard.visibility = View.GONE
                greybell.visibility = View.VISIBLE
                textNotificationTitle.setTextColor(ContextCompat.getColor(context, ColorRes.black))
                textNotificationTime.setTextColor(ContextCompat.getColor(context, ColorRes.accent))

            } else {
                textNotificationTime.setTextColor(ContextCompat.getColor(context, ColorRes.gray))
                textNotificationTitle.setTextColor(ContextCompat.getColor(context, ColorRes.gray))
                greybell.visibility = View.GONE
                bellCard.visibility = View.VISIBLE
            }
            val sdk = Build.VERSION.SDK_INT
            // On API 26 and above the time is shown relative to now; below that the raw createdAt
            // value is shown as is.
            if (sdk >= Build.VERSION_CODES.O) {
                val inputPattern = "dd-MM-yyyy hh:mm a"
                val now: Long
                val timeInMillis = SingleItem.createdAt
                val date: Date
                // A null createdAt becomes an empty string, which SimpleDateFormat.parse rejects
                // with a ParseException, leaving milliDate at 0.
                val s = if (timeInMillis != null) {
                    CommonUtils.toLocalTimeText(timeInMillis)
                } else {
                    ""
                }
                // Parsing succeeds only if the text from CommonUtils.toLocalTimeText begins with a
                // date in this pattern, read in the default locale and time zone; otherwise the
                // exception is caught below.
                val sdf = SimpleDateFormat(inputPattern)
                var milliDate: Long = 0
                try {
                    date = sdf.parse(s)
                    milliDate = date.time
                    println("Date in milli :: $milliDate")
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                var ago: String? = null
                now = System.currentTimeMillis()
                // Only a positive time that is not in the future gets a label; a failed parse (0)
                // or a future time leaves ago null, so the time view is cleared.
                if (milliDate <= now && milliDate > 0) {
                    val diff = now - milliDate
                    // Example: a diff of 45 minutes gives "45 minutes ago", 70 minutes gives "an
                    // hour ago", 5 hours 20 minutes gives "5 hours ago" and 30 hours gives "1 days
                    // ago", because each count is truncated by integer division.
                    if (diff < DateUtils.MINUTE_IN_MILLIS) {
                        ago = "just now"
                    } else if (diff < 2 * DateUtils.MINUTE_IN_MILLIS) {
                        ago = "a minute ago"
                    } else if (diff < 50 * DateUtils.MINUTE_IN_MILLIS) {
                        ago = "" + diff / DateUtils.MINUTE_IN_MILLIS + " minutes ago"
                    } else if (diff < 90 * DateUtils.MINUTE_IN_MILLIS) {
                        ago = "an hour ago"
                    } else if (diff < 24 * DateUtils.HOUR_IN_MILLIS) {
                        ago = "" + diff / DateUtils.HOUR_IN_MILLIS + " hours ago"
                    } else {
                        ago = "" + diff / DateUtils.DAY_IN_MILLIS + " days ago"
                    }
                }
                textNotificationTime.text = ago
            } else {
                textNotificationTime.text = SingleItem.createdAt
            }
            // The listener gets the code 15, the holder's adapter and the bound item; each rebind
            // replaces the previous listener.
            root.setOnClickListener(
                SwitchedClickListener(
                    15,
                    adapter.adapter,
                    SingleItem
                )
            )

        }
    }


    override fun getItemCount(): Int {
        // Reads the shared list directly, so size changes made elsewhere show up here at once.
        return items.size
    }

    override fun getFilter(): Filter {
        TODO("Not yet implemented")
    }


}
