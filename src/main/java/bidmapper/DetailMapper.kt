package bidmapper

import app.mapper4.ModelMapper
import com.sybelix.trading.business.domain.model.torneToList.Location
import com.sybelix.trading.business.domain.model.torneToList.QcParam
import com.sybelix.trading.business.domain.model.torneToList.shipmentTorneToPlan
import com.sybelix.trading.datasource.network.models.allTorneToList.QCParam
import com.sybelix.trading.datasource.network.models.allTorneToList.ShipmentNetworkTorneToPlan
import com.sybelix.trading.datasource.network.models.torneToList.Location as NetworkLocation

/**
 * Maps the nested parts of one buy bid's details (the bid details source's TorneToDetailsCollector):
 * an address (billing details or location), the quality parameters, the shipment plan.
 */
class DetailMapper {
    fun mapLocation(location: NetworkLocation): Location = ModelMapper.mapTorneToLocation(location)

    fun mapQcParams(params: List<QCParam>): List<QcParam> =
        params.map { QcParam(it.baseValue, it.masterId, it.name, it.qcParamType, it.rejectionValue) }

    fun mapShipmentPlan(plan: List<ShipmentNetworkTorneToPlan>?): List<shipmentTorneToPlan>? =
        plan?.map { shipmentTorneToPlan(days = it.days, lots = it.lots) }
}
