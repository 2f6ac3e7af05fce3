/*
 * Interface with no members that the orders fragment casts its component to.
 */
package com.sybelix.qc.ui.orders;

public interface QcOrdersFragmentComponent {}
