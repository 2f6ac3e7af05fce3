package mapper

import com.sybelix.qc.datasource.network.models.slcm.cidDetails.Data as CidDetailsData
import com.sybelix.qc.datasource.network.models.slcm.cidList.Data as CidListData

/**
 * Maps the SLCM CID responses: the list becomes the CID numbers the upload screen offers; the
 * details are passed on as the service sends them.
 */
class CidMapper {
    fun mapFromEntity(entity: CidDetailsData): CidDetailsData = entity

    // Entries without a CID number cannot be chosen, so they are left out.
    fun mapFromEntityList(entities: List<CidListData>): List<String> = entities.mapNotNull { it.cidno }
}
