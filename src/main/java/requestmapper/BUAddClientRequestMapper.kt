package requestmapper

import app.businessunit.BUAddClientRequest
import com.sybelix.qc.datasource.network.models.buAddClient.request.Address
import com.sybelix.qc.datasource.network.models.buAddClient.request.BUAddClientNetworkRequest

/**
 * Turns the add-client request of the QC client screen into the body the server takes: line1 is
 * sent as addressLine1 and area as addressLine2.
 */
class BUAddClientRequestMapper {

    fun domainToNetwork(request: BUAddClientRequest): BUAddClientNetworkRequest =
        BUAddClientNetworkRequest(
            address = Address(
                addressLine2 = request.address.area,
                addressLine1 = request.address.line1,
                pincode = request.address.pincode,
            ),
            businessunitId = request.businessunitId,
            name = request.name,
        )
}
