package app.util

import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The chat screen's media helpers: type by the file's extension, and a content URI for a fetched file. */
@RunWith(RobolectricTestRunner::class)
class MediaUtilsTest {
    // FileProvider keeps each authority's roots in a static map; each test has its own data dir.
    @Before fun freshProviderRoots() = FileProvider::class.java.getDeclaredField("sCache").run { isAccessible = true; (get(null) as MutableMap<*, *>).clear() }

    @Test
    fun mediaTypeFollowsTheExtensionsMimeType() {
        assertEquals("video", MediaUtils.getMediaType("https://cdn.example.in/chat/clip.MP4"))
        assertEquals("image", MediaUtils.getMediaType("https://cdn.example.in/chat/leaf.jpeg"))
        assertEquals("file", MediaUtils.getMediaType("https://cdn.example.in/chat/report.pdf"))
        assertEquals("file", MediaUtils.getMediaType("https://cdn.example.in/chat/noextension"))
        assertEquals("application/pdf", MediaUtils.getMimeType("https://cdn.example.in/chat/report.pdf"))
    }

    @Test
    fun contentUriServesACachedCopy_andNullWhenTheFileCannotBeFetched() {
        val ctx = RuntimeEnvironment.getApplication()
        val source = File.createTempFile("src", ".pdf").apply { writeText("report") }
        val uri = MediaUtils.getContentUri(ctx, Uri.fromFile(source))!!

        assertEquals("com.project.sybelix.fileprovider", uri.authority)
        assertEquals("report", File(ctx.cacheDir, source.name).readText())
        assertNull(MediaUtils.getContentUri(ctx, Uri.fromFile(File(source.parentFile, "missing.pdf"))))
    }
}
