package com.sybelix.qc.ui.upload

/**
 * State sent when the owner has no name stored yet, so the profile must be completed before an upload.
 */
object NewUserRequest : UploadState()
