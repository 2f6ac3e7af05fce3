/*
 * Converts an image upload response into an UploadPicture that carries only its nested data url.
 */
package mapper

import com.sybelix.common.datasource.network.models.uploadPicture.ImageUploadResponse
import com.project.sybelix.business.domain.model.uploadPicture.UploadPicture

object ImageUploadMapper {
    fun toUploadedImage(entity: ImageUploadResponse): UploadPicture = UploadPicture(url = entity.data.url)
}
