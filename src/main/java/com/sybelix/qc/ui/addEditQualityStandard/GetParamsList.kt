/*
 * State holding only the variant id for a parameter list request.
 */
package com.sybelix.qc.ui.addEditQualityStandard

data class GetParamsList(val variantId: String) : QualityStandardState()
