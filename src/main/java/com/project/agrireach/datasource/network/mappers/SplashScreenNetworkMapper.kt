/*
 * Converts splash screen network data into the domain SplashScreenData. The status, status code
 * and message are copied, and the nested response data goes through mapdata. Both the network-side
 * and domain-side classes used here are imported from the splashscreen domain model package.
 */
package com.project.agrireach.datasource.network.mappers

import com.project.sybelix.datasource.network.mappers.DomainMapper

import com.project.sybelix.business.domain.model.splashscreen.ResponseData
import com.project.sybelix.business.domain.model.splashscreen.ResponseDataNetwork
import com.project.sybelix.business.domain.model.splashscreen.SplashScreenData
import com.project.sybelix.business.domain.model.splashscreen.SplashScreenNetworkData

class SplashScreenNetworkMapper:
    DomainMapper<SplashScreenNetworkData,SplashScreenData> {
    override fun mapFromEntity(entity: SplashScreenNetworkData): SplashScreenData {
        return SplashScreenData(
            status = entity.status,
            statusCode=entity.statusCode,
            message=entity.message,
            data= mapdata(entity.responseData)
        )
    }

    override fun mapToEntity(domainModel: SplashScreenData): SplashScreenNetworkData {
        TODO("Not yet implemented")
    }
   /**
    * Two fields are renamed on the way: network id becomes _id and network v becomes __v, while
    * the rest keep their names. mapdata is public, so it can also be called on its own for a
    * single ResponseDataNetwork.
    */
   fun mapdata(entity:ResponseDataNetwork): ResponseData{
       return ResponseData(
           _id = entity.id,
           imageUrl = entity.imageUrl,
           description = entity.description,
           createdBy = entity.createdBy,
           isActive = entity.isActive,
           isDeleted = entity.isDeleted,
           createdAt = entity.createdAt,
           updatedAt = entity.updatedAt,
           __v = entity.v
       )
    }

}
