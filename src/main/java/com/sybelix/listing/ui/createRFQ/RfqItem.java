/*
 * Abstract type with no members; only subclasses can be instantiated.
 */
package com.sybelix.listing.ui.createRFQ;

public abstract class RfqItem {}
