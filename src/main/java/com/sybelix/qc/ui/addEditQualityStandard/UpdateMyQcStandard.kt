/*
 * Carries the id of an existing standard along with its update request.
 */
package com.sybelix.qc.ui.addEditQualityStandard

import app.quality.CreateQualityStandardRequest

data class UpdateMyQcStandard(
    val updateStandardId: String,
    val standardRequest: CreateQualityStandardRequest
) : QualityStandardState()
