package location

import com.sybelix.trading.business.domain.model.torneToList.Location
import com.sybelix.trading.datasource.network.models.torneto.BillingNetworkAddress

/** The location mapper the choose-bid source holds: a bid's billing details or location as the domain location. */
class LocationMapper {
    /** The network address carries no id, so the domain location has none. */
    fun mapLocation(address: BillingNetworkAddress) = Location(
        addressLine1 = address.addressLine1,
        district = address.district,
        addressLine2 = address.addressLine2,
        area = address.area,
        city = address.city,
        landmark = address.landmark,
        pincode = address.pincode,
        state = address.state,
        _id = null
    )
}
