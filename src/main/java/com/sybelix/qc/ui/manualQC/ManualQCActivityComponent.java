/*
 * Interface with no members; the activity's generated component is cast to it.
 */
package com.sybelix.qc.ui.manualQC;

public interface ManualQCActivityComponent {}
