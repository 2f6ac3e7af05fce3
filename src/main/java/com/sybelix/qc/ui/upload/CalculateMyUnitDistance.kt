/*
 * Upload form event that carries the user's own business unit preferences.
 */
package com.sybelix.qc.ui.upload

import com.sybelix.common.business.domain.utils.dataStore.QcBusinessUnitPreferences

internal data class CalculateMyUnitDistance(
    val myUnit: QcBusinessUnitPreferences
) : UploadFormEvent()
