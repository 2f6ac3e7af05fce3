/*
 * Queues a file download through the system DownloadManager after showing a short toast. The
 * request allows Wi-Fi and mobile networks, keeps its notification visible after completion and
 * saves into the public Downloads directory.
 */
package com.sybelix.chatbot.ui.chat

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.URLUtil
import android.widget.Toast

private fun downloadImage(context: Context, imageUrl: String) {
    Toast.makeText(context, "Downloading...", Toast.LENGTH_SHORT).show()

    val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    val uri = Uri.parse(imageUrl)
    val request = DownloadManager.Request(uri)

    request.setAllowedNetworkTypes(
        DownloadManager.Request.NETWORK_WIFI
                or DownloadManager.Request.NETWORK_MOBILE
    )
    request.setTitle("Downloading File")
    request.setDescription("Downloading...")
    request.setNotificationVisibility(
        DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
    )
    request.setDestinationInExternalPublicDir(
        Environment.DIRECTORY_DOWNLOADS,
        "${System.currentTimeMillis()}_" + URLUtil.guessFileName(imageUrl, null, null)
    )

    downloadManager.enqueue(request)
}
