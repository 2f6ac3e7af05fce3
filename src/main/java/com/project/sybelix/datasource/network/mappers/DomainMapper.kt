package com.project.sybelix.datasource.network.mappers

/**
 * Two-way mapping between a network entity and its domain model; every network mapper of the app
 * implements it.
 */
interface DomainMapper<Entity, DomainModel> {
    fun mapFromEntity(entity: Entity): DomainModel

    fun mapToEntity(domainModel: DomainModel): Entity
}
