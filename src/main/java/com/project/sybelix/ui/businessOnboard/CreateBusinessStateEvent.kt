/*
 * Each subclass carries the payload of one request, so a single when over the sealed type can
 * dispatch creation, logo upload or update. Only the update names its target business by id.
 */
package com.project.sybelix.ui.businessOnboard

import com.project.sybelix.business.domain.model.createBusiness.CreateBusinessRequest
import com.project.sybelix.business.domain.model.updateBusiness.UpdateBusinessRequest
import okhttp3.MultipartBody

/**
 * Requests BusinessOnboardViewModel sends to its repositories: create, update and logo upload.
 */
sealed class CreateBusinessStateEvent {
    data class OnBoardBusiness(val createBusinessRequest: CreateBusinessRequest) : CreateBusinessStateEvent()
    data class FetchUploadUrlPublic(val file: MultipartBody.Part) : CreateBusinessStateEvent()
    data class OnUpdateBusiness(
        val businessId: String,
        val updateBusinessRequest: UpdateBusinessRequest
    ) : CreateBusinessStateEvent()
}
