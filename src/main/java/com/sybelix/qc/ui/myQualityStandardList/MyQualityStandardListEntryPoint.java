/*
 * Interface that declares no methods, so implementers owe no behavior.
 */
package com.sybelix.qc.ui.myQualityStandardList;

public interface MyQualityStandardListEntryPoint {}
