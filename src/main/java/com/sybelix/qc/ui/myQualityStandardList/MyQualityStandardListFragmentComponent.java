/*
 * Interface with no members; the fragment's generated component is cast to it on attach.
 */
package com.sybelix.qc.ui.myQualityStandardList;

public interface MyQualityStandardListFragmentComponent {}
