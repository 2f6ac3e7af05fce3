/*
 * Navigation directions for the action from the bid detail fragment to the shipment plan fragment.
 * It carries one possibly-null ViewReceivedTradeRequestDataDomain under the key
 * "receivedDataDomain". arguments builds a new Bundle on each read. equals and hashCode depend
 * only on that value, so two instances with equal data compare equal.
 */
package com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.detailedOffer.biddetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.sybelix.trading.business.domain.model.viewTradeRequest.ViewReceivedTradeRequestDataDomain
import com.sybelix.trading.R.id as IdResources

class ReceivedRequestDetailsBidToShipmentPlanDirections(
    val receivedDataDomain: ViewReceivedTradeRequestDataDomain?,
) : NavDirections {
    override val actionId: Int =
        IdResources.action_receivedRequestDetailsBidFragment_to_addingShipmentPlanFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The put method is chosen by checking the class at runtime, Parcelable first and then
            // Serializable. If the class is neither, the Bundle is returned empty; a null value is
            // stored as null under the key.
            if (Parcelable::class.java.isAssignableFrom(
                    ViewReceivedTradeRequestDataDomain::class.java
                )
            ) result.putParcelable(
                "receivedDataDomain", receivedDataDomain as Parcelable?
            ) else if (java.io.Serializable::class.java.isAssignableFrom(
                    ViewReceivedTradeRequestDataDomain::class.java
                )
            ) result.putSerializable(
                "receivedDataDomain", receivedDataDomain as java.io.Serializable?
            )
            return result
        }

    override fun hashCode(): Int {
        // Null data hashes to 0, consistent with equals treating two null values as equal.
        return receivedDataDomain?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so an instance of a subclass is never equal to this one.
        if (other == null || other::class.java != javaClass) return false

        other as ReceivedRequestDetailsBidToShipmentPlanDirections

        if (receivedDataDomain != other.receivedDataDomain) return false

        return true
    }

    override fun toString(): String {
        return "ActionReceivedRequestDetailsBidFragmentToAddingShipmentPlanFragment(receivedDataDomain=$receivedDataDomain)"
    }
}
