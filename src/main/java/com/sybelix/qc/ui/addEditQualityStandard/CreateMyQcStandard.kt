/*
 * Carries a quality standard request as a state for creation.
 */
package com.sybelix.qc.ui.addEditQualityStandard

import app.quality.CreateQualityStandardRequest

data class CreateMyQcStandard(val standardRequest: CreateQualityStandardRequest) : QualityStandardState()
