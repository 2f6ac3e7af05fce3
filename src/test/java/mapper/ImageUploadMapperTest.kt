/*
 * Builds an upload response around one data URL and checks that ImageUploadMapper.toUploadedImage
 * hands that same URL back as the image's url.
 */
package mapper

import com.sybelix.common.datasource.network.models.uploadPicture.ImageUploadResponse
import org.junit.Assert.assertEquals
import org.junit.Test

class ImageUploadMapperTest {
    @Test
    fun keepsOnlyTheUploadedUrl() {
        val response = ImageUploadResponse(ImageUploadResponse.Data("https://cdn/x.png"), "ok", "success", 200)
        assertEquals("https://cdn/x.png", ImageUploadMapper.toUploadedImage(response).url)
    }
}
