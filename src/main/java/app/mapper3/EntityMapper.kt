/*
 * Converts between network DTOs and app models, with behaviour chosen by the type code given at
 * construction. toSubmitFormComponent builds submit payloads from form models, and
 * mapFormComponentPlain hands work to ListingMapper with the same type. mapEntities turns an
 * untyped list into business-unit responses for type 26, or into cid numbers for any other type.
 * The companion's toNetworkRequest builds a quality-standard network request and does not use
 * type.
 */
package app.mapper3

import app.businessunit2.BusinessUnitListResponse
import app.businessunit2.LocationBUL
import app.form.model.FormComponentModel
import app.form.model.NameTranslationModel
import app.listing.mapper.ListingMapper
import com.sybelix.listing.datasource.network.models.form.FormComponent
import app.quality.CreateQualityStandardRequest
import com.sybelix.common.datasource.network.models.businessUnitList.Data
import com.sybelix.listing.datasource.network.models.form.NameTranslation
import com.sybelix.listing.datasource.network.models.form.submit.SubmitFormComponent
import com.sybelix.qc.datasource.network.models.createQcStansard.request.CreateQcStandardNetworkRequest
import com.sybelix.qc.datasource.network.models.createQcStansard.request.Specification
import com.sybelix.qc.datasource.network.models.slcm.cidList.Data as CidData

class EntityMapper(val type: Int) {

    /**
     * Both branches build the same SubmitFormComponent, with valueBoolean always false and each
     * translation copied to a NameTranslation.
     */
    fun toSubmitFormComponent(model: FormComponentModel):SubmitFormComponent{
        return when(type){
            8->{
                // A null valueArray becomes an empty list, each element is turned into a string
                // with toString, and a null valueString becomes an empty string. Every
                // nameTranslation element is cast to NameTranslationModel, so an element of
                // another class throws ClassCastException.
                SubmitFormComponent(model.fieldKey, model.fieldType, model.id, model.fieldLabel, model.valueArray.orEmpty().map { it.toString() }, false, model.valueString ?: "", model.fieldDependendent, model.nameTranslation.map {
                    it as NameTranslationModel
                    when(type){
                        8-> NameTranslation(it.language,it.value)
                        else-> NameTranslation(it.language,it.value)
                    }
                })
            } else->{
                SubmitFormComponent(model.fieldKey, model.fieldType, model.id, model.fieldLabel, model.valueArray.orEmpty().map { it.toString() }, false, model.valueString ?: "", model.fieldDependendent, model.nameTranslation.map {
                    it as NameTranslationModel
                    when(type){
                        8-> NameTranslation(it.language,it.value)
                        else-> NameTranslation(it.language,it.value)
                    }
                })
            }
        }
    }

    // Maps a network form component to the plain form model, the same way for every type.
    fun mapFormComponentPlain(component: FormComponent): FormComponentModel = ListingMapper(type).toFormComponentModel(component)

   /**
    * Every element must be of the DTO class for the chosen type, because the casts throw
    * otherwise. The result keeps the input's order and length.
    */
   fun mapEntities(entities:List<*>):ArrayList<Any?>{
       return when (type) {
          26->{
              entities.mapTo(ArrayList<Any?>()) {  entity ->
                  val dto = entity as Data
                  BusinessUnitListResponse(
                      locationBUL = dto.location?.map {
                          LocationBUL(
                              lat = it.lat ?: "0.0",
                              long = it.long ?: "0.0"
                          )
                      } ?: listOf(LocationBUL(lat = "", long = "")),
                      id = dto.id,
                      businessUnitCode = dto.businessUnitCode ?: "",
                      businessId = dto.businessId,
                      name = dto.name
                  )
              }
          } else->{
              entities.mapTo(ArrayList<Any?>()) { (it as CidData).cidno }
          }
       }
    }

    companion object{
        /**
         * Null specifications are dropped. Each remaining one becomes a Specification whose
         * discount joins its two discount parts with a colon, so 5 and 10 give "5:10". createdBy
         * is always the literal "User".
         */
        fun toNetworkRequest(domainModel: CreateQualityStandardRequest): CreateQcStandardNetworkRequest {
            return CreateQcStandardNetworkRequest(
                businessId = domainModel.businessId,
                commodityVariantId = domainModel.commodityVariantId,
                createdBy = "User",
                description = domainModel.description,
                name = domainModel.name,
                specification = domainModel.specification.filterNotNull().map { domainSpec ->
                    Specification(
                        discount = "${domainSpec.discount1}:${domainSpec.discount2}",
                        minMax = domainSpec.minMax,
                        qcParameterMasterId = domainSpec.qcParameterMasterId,
                        require = domainSpec.require,
                        tolerance = domainSpec.tolerance,
                        isRequired = domainSpec.isRequired
                    )
                },
                userId = domainModel.userId
            )
        }
    }
}
