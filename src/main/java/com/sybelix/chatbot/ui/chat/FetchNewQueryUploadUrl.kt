/*
 * Bundles a multipart file part with a CreateTicketRequestModel into one chat UI event.
 */
package com.sybelix.chatbot.ui.chat

import app.ticket.CreateTicketRequestModel
import okhttp3.MultipartBody

data class FetchNewQueryUploadUrl(
    val file: MultipartBody.Part,
    val requestModel: CreateTicketRequestModel
) : ChatUiBase()
