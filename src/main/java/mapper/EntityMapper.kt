package mapper

import app.mapper.EntityMapper.Companion.toClientListModel
import businessunit.AddressBUC
import businessunit.BUAddClientResponse
import client.ClientListResponse
import com.sybelix.qc.datasource.network.models.buAddClient.response.BUAddClientNetworkResponse
import com.sybelix.qc.datasource.network.models.buGetClientList.Data

/**
 * Maps the QC business unit client answers to the models the client screen reads: the client just
 * added, and the client list with the default (self) client.
 */
class EntityMapper {

    fun networkToDomain(response: BUAddClientNetworkResponse): BUAddClientResponse =
        with(response.data) {
            BUAddClientResponse(
                _id = id,
                addressBUC = AddressBUC(area = address.addressLine2, line1 = address.addressLine1, pincode = address.pincode),
                businessunitId = businessunitId,
                name = name,
            )
        }

    fun networkToDomain(data: Data): ClientListResponse =
        ClientListResponse(
            clientList = data.clientList.map { toClientListModel(it) },
            default = toClientListModel(data.default),
        )
}
