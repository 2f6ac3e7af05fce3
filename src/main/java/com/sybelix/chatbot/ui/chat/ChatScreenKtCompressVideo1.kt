/*
 * Compresses the video at inputPath into outputPath and sends the result to the view model. It
 * passes FFmpeg-style arguments to Config.a and compares the returned code with
 * Config.RETURN_CODE_SUCCESS. On success the output file becomes a file URI, is wrapped with
 * UriPartFactory and is sent by createQuery or replyToQuery, as isNewChat chooses, and then result
 * is cleared. refreshingState is true while this runs and reset on success, on a failing code or
 * on any exception.
 */
package com.sybelix.chatbot.ui.chat

import android.content.Context
import android.net.Uri

import androidx.compose.runtime.MutableState

import com.sybelix.chatbot.business.domain.utils.UriPartFactory
import com.arthenica.mobileffmpeg.Config

import java.io.File
import java.util.Objects

import kotlinx.coroutines.CoroutineScope

class ChatScreenKtCompressVideo1(
  private val viewModel: ChatViewModel,
  private val inputPath: String,
  private val outputPath: String,
  private val result: MutableState<Uri?>,
  private val context: Context,
  private val isNewChat: Boolean,
  private val subject: String?,
  private val msg: String,
  private val queryId: String?,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    try {
      viewModel.refreshingState.value = true
      // -y overwrites an existing file at outputPath instead of prompting.
      val command = arrayOf(
        "-y",
        "-i",
        inputPath,
        "-vcodec",
        "libx264", // H.264 codec for efficient compression
        "-crf",
        "28", // Higher value = smaller size
        "-preset",
        "ultrafast", // Faster processing
        outputPath
      )

      val rc = Config.a(command)

      when (rc) {
        Config.RETURN_CODE_SUCCESS -> {
          Objects.toString(Uri.fromFile(File(outputPath)))
          // result holds the output URI only briefly and is set to null at the end of this branch.
          result.value = Uri.fromFile(File(outputPath))
          val videoPart =  UriPartFactory.createFilePart(context.contentResolver, Uri.fromFile(File(outputPath)))
          viewModel.refreshingState.value = false
          if (isNewChat) {
            viewModel.createQuery(
              file =videoPart,
              subject = subject ?: "",
              content = msg
            )
          } else {
            viewModel.replyToQuery(
              file = videoPart,
              queryId = queryId ?: "",
              content = msg
            )
          }
          result.value = null
        }

        else -> {
          viewModel.refreshingState.value = false

          // FAILURE
          String.format(
            "Command execution failed with rc=%d and the output below.", rc
          )
          Config.b(4)
        }
      }

    } catch (e: Exception) {
      e.printStackTrace()
      viewModel.refreshingState.value = false
    }
  }
}
