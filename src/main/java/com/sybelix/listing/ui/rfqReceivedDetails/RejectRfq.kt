/*
 * Event object under RfqReceivedDetailsContent carrying the id of an rfq to reject; equality and
 * hash depend on that id alone, built the same way as LoadRfqDetail.
 */
package com.sybelix.listing.ui.rfqReceivedDetails

class RejectRfq (val id: String

    ): RfqReceivedDetailsContent() {

        override fun toString(): String {
            return "RejectRfq(id=$id)"
        }

        override fun equals(other: Any?): Boolean {

            if (this === other) return true

            if (other !is RejectRfq) return false

            if (id != other.id) return false

            return true

        }

        override fun hashCode(): Int {
            return id.hashCode()
        }

    }
