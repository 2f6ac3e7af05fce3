/*
 * Turns the image picked into result into a JPEG at quality 50 and sends it to the view model. It
 * resolves the URI to a file path, decodes it to a bitmap, writes the compressed bytes to a fixed
 * file under the app's external files directory, exposes that file through FileProvider and wraps
 * it with UriPartFactory. isNewChat picks createQuery with subject or replyToQuery with queryId,
 * and a null value becomes an empty string. refreshingState is true while this runs and reset on
 * success or on any exception, but result is cleared only on success.
 */
package com.sybelix.chatbot.ui.chat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build

import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider

import com.sybelix.chatbot.business.domain.utils.UriPartFactory

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.CoroutineScope

class ChatScreenKtCompressImage1(
  private val viewModel: ChatViewModel,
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

      // Both branches must yield a path BitmapFactory can open; the !! turns a null URI or a
      // failed copy into an exception that the catch below handles.
      val filePath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // On Android 11+, copy the content to a file
        copyUriToFile(context, result.value!!)!!
      } else {
        getRealPath(
          context, result.value!!
        ) // Use real path for older versions
      }
      val compressedDir = File(context.getExternalFilesDir(null), "CompressedImages")
      if (!compressedDir.exists()) compressedDir.mkdirs()

      val outputPath = File(compressedDir, "compressed_image.jpg").absolutePath

      val options = BitmapFactory.Options().apply {
        inJustDecodeBounds = true  // Get original dimensions
      }
      BitmapFactory.decodeFile(filePath, options)

      options.inJustDecodeBounds = false
      val bitmap = BitmapFactory.decodeFile(filePath, options)

      val byteArrayOutputStream = ByteArrayOutputStream()
      // Quality 50 is on the 0 to 100 JPEG scale; a null bitmap from an undecodable file fails
      // here and lands in the catch.
      bitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream)

      val newFile = File(outputPath)
      newFile.createNewFile()

      FileOutputStream(newFile).use {
        it.write(byteArrayOutputStream.toByteArray())
      }

      val uri = FileProvider.getUriForFile(
        context,
        context.applicationContext.packageName + ".provider",
        newFile
      )
      val imagePart = UriPartFactory.createFilePart(context.contentResolver, uri)


      viewModel.refreshingState.value = false
      if (isNewChat) {
        viewModel.createQuery(
          file = imagePart,
          subject = subject ?: "",
          content = msg
        )
      } else {
        viewModel.replyToQuery(
          file = imagePart,
          queryId = queryId ?: "",
          content = msg
        )
      }
      result.value = null

    } catch (e: Exception) {
      e.printStackTrace()
      viewModel.refreshingState.value = false
    }
  }
}
