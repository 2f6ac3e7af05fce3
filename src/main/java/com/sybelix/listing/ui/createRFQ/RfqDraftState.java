/*
 * RfqState subtype that exposes one shared INSTANCE and adds no other members.
 */
package com.sybelix.listing.ui.createRFQ;

public final class RfqDraftState extends RfqState {
    public static final RfqDraftState INSTANCE = new RfqDraftState();
}
