/*
 * Abstract class with no members, so it only names a type.
 */
package com.sybelix.listing.ui.rfqSentDetails;

public abstract class RfqSentDetailsState {
}
