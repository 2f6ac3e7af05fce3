/*
 * Event object, a subtype of RfqReceivedDetailsContent, that carries an rfq id and a quote id;
 * DialogButtonClickListener builds one and hands it to the view model's setStateEventList.
 */
package com.sybelix.listing.ui.rfqReceivedDetails

class AcceptQuote (val rfqId: String , val quoteId: String

            ): RfqReceivedDetailsContent() {

                override fun toString(): String {
                    return "AcceptItIs(rfqId=$rfqId, quoteId=$quoteId)"
                }

                override fun equals(other: Any?): Boolean {

                    if (this === other) return true

                    if (other !is AcceptQuote) return false

                    if (rfqId != other.rfqId) return false

                    if (quoteId != other.quoteId) return false

                    return true
                }

                override fun hashCode(): Int {
                    var result = rfqId.hashCode()
                    // Mixes both ids with the usual 31 multiplier, which keeps it consistent with
                    // equals comparing both fields.
                    result = 31 * result + quoteId.hashCode()
                    return result
                }

            }
