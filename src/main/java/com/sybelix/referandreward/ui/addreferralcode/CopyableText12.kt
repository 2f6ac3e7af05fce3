/*
 * Behaves the same as CopyableText11: it puts the text on the clipboard as a plain-text clip with
 * an empty label. It then shows a short toast with the copied-to-clipboard string resource.
 */
package com.sybelix.referandreward.ui.addreferralcode

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import app.resources2.StringResources

class CopyableText12(private val clipboardManager: ClipboardManager, private val text: String, private val context: Context) : () -> Unit {
    public override fun invoke() {
        clipboardManager.setPrimaryClip(ClipData.newPlainText("", text))
        Toast.makeText(context, context.getString(StringResources.copied_to_clipboard), Toast.LENGTH_SHORT).show()
    }
}
