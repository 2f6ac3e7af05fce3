/*
 * A ChatUiBase event carrying a multipart file part, a queryId and message content.
 */
package com.sybelix.chatbot.ui.chat

import okhttp3.MultipartBody

data class FetchChatUploadUrl(
  val file: MultipartBody.Part,
  val queryId: String,
  val content: String
) : ChatUiBase()
