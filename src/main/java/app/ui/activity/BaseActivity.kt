package app.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens a web page for a screen. No custom-tab library is in the build, so the page opens in the
 * phone's browser; the title and toolbar colour are not shown there.
 */
object BaseActivity {
    fun openCustomTab(context: Context, title: String, toolbarColor: Int, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
