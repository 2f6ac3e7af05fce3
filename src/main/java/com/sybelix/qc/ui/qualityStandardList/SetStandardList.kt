/*
 * List state carrying the items to display, typed only as Any.
 */
package com.sybelix.qc.ui.qualityStandardList

data class SetStandardList(
    val list:List<Any>
):QualityStandardListState()
