/*
 * Client details state with two shared instances, INITIAL and FINISHED; with no equals override,
 * comparison is by identity.
 */
package com.sybelix.qc.ui.addClientDetails;

public final class ClientDetailsPhase extends ClientDetailsState {

    public static final ClientDetailsPhase INITIAL = new ClientDetailsPhase();
    public static final ClientDetailsPhase FINISHED = new ClientDetailsPhase();
}
