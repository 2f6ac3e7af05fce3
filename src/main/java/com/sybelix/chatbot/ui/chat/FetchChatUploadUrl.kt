package com.sybelix.chatbot.ui.chat

import okhttp3.MultipartBody.Part as h0_2

/**
 * UI event to fetch an upload URL for the file, the query id and the message content.
 */
data class FetchChatUploadUrl(
  val file: h0_2,
  val queryId: String,
  val content: String
) : ChatUiBase()
