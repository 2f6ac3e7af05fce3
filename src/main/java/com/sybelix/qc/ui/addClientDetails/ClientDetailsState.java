/*
 * Abstract class with no members; ClientDetailsPhase extends it as a state.
 */
package com.sybelix.qc.ui.addClientDetails;

public abstract class ClientDetailsState {}
