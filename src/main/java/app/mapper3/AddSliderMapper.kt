package app.mapper3

import com.sybelix.listing.datasource.network.models.addSlider.AddSliderNetworkResponse

/**
 * The home slider reads the banners as the reply carries them, so the reply is its own domain model.
 */
class AddSliderMapper {
    fun mapToDomainModel(model: AddSliderNetworkResponse): AddSliderNetworkResponse = model
}
