package com.sybelix.qc.ui.upload

/**
 * State sent when a staff member's first or last name is missing; carries the stored phone details
 * so the staff setup can be prefilled.
 */
data class NewStaffRequest(
    val dialCode: String,
    val phoneNumber: String
) : UploadState()
