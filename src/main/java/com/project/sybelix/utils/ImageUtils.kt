/*
 * A data-binding adapter for the imageUrl attribute: a non-null url is appended to a fixed media
 * base URL and loaded, and the background is made transparent either way.
 */
package com.project.sybelix.utils

import android.webkit.WebView
import androidx.databinding.BindingAdapter

class ImageUtils {
    companion object {
        @JvmStatic
        @BindingAdapter("imageUrl")
        fun WebView.loadImageFromUrl(url: String?) {
            url?.let {
                loadUrl("https://media.example/" + it)
            }
            setBackgroundColor(0x00000000)
        }
    }
}
