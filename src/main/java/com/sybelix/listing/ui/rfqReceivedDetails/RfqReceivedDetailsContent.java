/*
 * Abstract class with no members, so it only names a type.
 */
package com.sybelix.listing.ui.rfqReceivedDetails;

public abstract class RfqReceivedDetailsContent {
}
