package com.sybelix.qc.ui.addClientDetails;

/**
 * Component contract for AddClientDetailsActivity; it declares no injection methods.
 */
public interface AddClientDetailsEntryPoint {
}
