/*
 * Interface with no members that the plans fragment casts its component to.
 */
package com.sybelix.qc.ui.myplans;

public interface MyPlansFragmentComponent {}
