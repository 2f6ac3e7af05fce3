/*
 * Event object under RfqReceivedDetailsContent carrying a single rfq id; equals and hashCode use
 * only that id, so two instances with the same id compare equal.
 */
package com.sybelix.listing.ui.rfqReceivedDetails

class LoadRfqDetail (val id: String

    ): RfqReceivedDetailsContent() {

        override fun toString(): String {
            return "ReceivedRfqDetail(id=$id)"
        }

        override fun equals(other: Any?): Boolean {

            if (this === other) return true

            if (other !is LoadRfqDetail) return false

            if (id != other.id) return false

            return true
        }

        override fun hashCode(): Int {
            return id.hashCode()
        }

    }
