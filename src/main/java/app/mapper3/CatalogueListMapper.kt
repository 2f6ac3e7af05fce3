package app.mapper3

import com.sybelix.listing.datasource.network.models.catalogue.CatalogueListNetworkResponse

/**
 * The catalogue screens read the catalogues as the reply carries them, so the reply is its own domain model.
 */
class CatalogueListMapper {
    fun mapToDomainModel(model: CatalogueListNetworkResponse): CatalogueListNetworkResponse = model
}
