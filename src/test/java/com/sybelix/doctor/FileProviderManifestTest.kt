package com.sybelix.doctor

import androidx.core.content.FileProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The pickers' camera targets in cache/images and the chatbot's compressed files resolve through the declared providers. */
@RunWith(RobolectricTestRunner::class)
class FileProviderManifestTest {
    // FileProvider keeps each authority's roots in a static map; each test has its own data dir.
    @Before fun freshProviderRoots() = FileProvider::class.java.getDeclaredField("sCache").run { isAccessible = true; (get(null) as MutableMap<*, *>).clear() }
    @Test
    fun pickerAndChatbotAuthoritiesShareCacheAndFiles() {
        val ctx = RuntimeEnvironment.getApplication()
        val image = File(File(ctx.cacheDir, "images").apply { mkdirs() }, "JPEG_1_.jpg").apply { writeText("x") }
        val uri = FileProvider.getUriForFile(ctx, "com.project.sybelix.fileprovider", image)
        assertEquals("content", uri.scheme)
        assertEquals("com.project.sybelix.fileprovider", uri.authority)
        val file = File(ctx.filesDir, "c.jpg").apply { writeText("x") }
        assertEquals("com.project.sybelix.provider", FileProvider.getUriForFile(ctx, ctx.packageName + ".provider", file).authority)
    }
}
