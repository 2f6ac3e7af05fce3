/*
 * Event that asks the view model to delete the standard with standardId.
 */
package com.sybelix.qc.ui.qualityStandardDetails

data class DeleteMyStandard(val standardId:String) :QualityStandardDetailsBase()
