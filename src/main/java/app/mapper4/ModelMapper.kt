/*
 * Converts network and cache records into app domain objects, and a few domain objects into
 * network shapes, by copying fields one at a time. Each instance holds an integer mode, fixed at
 * construction, and every instance method switches on it. In mapEntityList the mode chooses both
 * the input record type and the result type. In mapShipmentPlanList it chooses the element type.
 * In mapBillingAddress and mapPackagingType it changes only how null input is handled. Elsewhere
 * the branches build the same output. The list methods hand each element to the matching
 * single-item mapper, and the companion's mapTorneToLocation needs no instance.
 */
package app.mapper4

import com.sybelix.common.business.domain.model.address.Address
import com.sybelix.qc.business.domain.model.qcStandard.CommodityMasterIdModel
import com.sybelix.qc.business.domain.model.qcStandard.CommodityVariantId
import com.sybelix.qc.business.domain.model.qcStandard.QcStandard
import com.sybelix.qc.business.domain.model.qcStandard.Specification
import com.sybelix.qc.datasource.network.models.qcStandard.CommodityMasterId
import com.sybelix.trading.business.domain.model.torneToList.Location
import com.sybelix.trading.business.domain.model.torneToList.shipmentTorneToPlan
import com.sybelix.trading.business.domain.model.sellOfferList.BankAccount
import com.sybelix.trading.business.domain.model.sellOfferList.PackagingType
import com.sybelix.trading.business.domain.model.sellOfferList.QcParam
import com.sybelix.trading.business.domain.model.tradeRequest.cancel.ShipmentPlan
import com.sybelix.trading.business.domain.model.selloffer.qualityparams.QCParamType
import com.sybelix.trading.datasource.network.models.allTorneToList.ShipmentNetworkTorneToPlan
import com.sybelix.trading.datasource.network.models.torneto.BillingNetworkAddress
import com.sybelix.trading.datasource.network.models.torneto.QcNetworkParam
import com.sybelix.trading.datasource.network.models.marketFilter.district.DistrictListNetworkData
import com.sybelix.trading.datasource.network.models.marketFilter.state.StateListNetworkData
import com.sybelix.trading.datasource.network.models.sellOfferList.BankAccountDetails
import com.sybelix.trading.datasource.network.models.sellOfferList.QcParamNetworkType
import com.sybelix.trading.datasource.network.models.sellOfferList.shipmentOfferPlan
import users.Users
import users.cache.UsersCacheEntity
import qc.ManualQcFormItem
import app.quality.parameter.QualityParameterResponse
import district.DistrictListData
import states.StateRecord

/**
 * mode is public and read-only. The primary constructor accepts any Int, so a value that matches
 * no listed case goes to each method's else branch.
 */
class ModelMapper(
    val mode:Int
) {
    // Only modes 7 to 10 are taken as given; any other value selects mode 6.
    constructor(mode: Int, extra: Int) : this(
        when (mode) {
            // For example, ModelMapper(3, 0) gets mode 6, not 3. mapEntityList on that instance
            // then treats its elements as StateListNetworkData rather than QC standards.
            7, 8, 9, 10 -> mode
            else -> 6
        }
    )

    /**
     * Casts each element to the record type that the mode selects and copies it into a new domain
     * object, keeping input order. An element of another type throws ClassCastException at the
     * cast, and an empty input returns an empty list. Mode 3 yields QcStandard, 4 yields
     * QualityParameterResponse, 11 yields Users, 0 yields ManualQcFormItem, 21 yields
     * DistrictListData, and any other mode yields StateRecord.
     */
    fun mapEntityList(entities: List<Any>): ArrayList<*> {
        when(mode){
            3->{
                val qcStandardEntityList = arrayListOf<QcStandard>()
                // map is called here only to append to qcStandardEntityList. The list that map
                // returns is not used.
                entities.map { qcFormEntity->
                    qcFormEntity as com.sybelix.qc.datasource.network.models.qcStandard.Data

                    //commodityVariantId
                    val id = qcFormEntity.commodityVariantId?.id
                    val commodityVariantDescription = qcFormEntity.commodityVariantId?.description
                    val commodityVariantImage = qcFormEntity.commodityVariantId?.image
                    val commodityVariantName = qcFormEntity.commodityVariantId?.name

                    val masterIdEntity: CommodityMasterId? = qcFormEntity.commodityVariantId?.commodityMasterId
                    // A CommodityMasterIdModel is always built, even when commodityVariantId or
                    // its master is null. In that case both of its fields are null.
                    val commodityMasterId = CommodityMasterIdModel(
                        _id = masterIdEntity?._id,
                        name = masterIdEntity?.name
                    )


                    // commodityVariantId is never null in the result either. A missing variant
                    // gives an object whose id, description, image and name are null but whose
                    // commodityMasterId is still an object.
                    val commodityVariantId = CommodityVariantId(
                        _id = id,
                        description = commodityVariantDescription,
                        image = commodityVariantImage,
                        name = commodityVariantName,
                        commodityMasterId = commodityMasterId
                    )
                    val description = qcFormEntity.description
                    val name = qcFormEntity.name
                    val userId = qcFormEntity.userId
                    val itemList = arrayListOf<Specification>()
                    // Entries of specification may be null. A null entry still adds a
                    // Specification, with every field null except isRequired, which becomes false.
                    qcFormEntity.specification.map { item->
                        val specificationId = item?.id
                        val specificationDiscount = item?.discount
                        val specificationMinMax = item?.minMax
                        // name and masterId are read from the nested qcParameterMasterId, so that
                        // object is flattened into two fields of Specification.
                        val specificationMasterName = item?.qcParameterMasterId?.name
                        val specificationMasterId = item?.qcParameterMasterId?.id
                        val specificationIsRequired = item?.require
                        // Only isRequired gets a default. require is copied as it is and can stay
                        // null while isRequired is false.
                        val specificationIsRequiredBool = item?.isRequired?:false
                        val specificationTolerance = item?.tolerance

                        val newSpecificationEntity = Specification(
                            _id = specificationId,
                            discount = specificationDiscount,
                            minMax = specificationMinMax,
                            name = specificationMasterName,
                            masterId = specificationMasterId,
                            require = specificationIsRequired,
                            tolerance = specificationTolerance,
                            isRequired = specificationIsRequiredBool
                        )
                        itemList.add(newSpecificationEntity)
                    }
                    // _id comes from the outer record's id. The variant's own id already went into
                    // commodityVariantId._id.
                    val newEntity = QcStandard(
                        _id = qcFormEntity.id,
                        commodityVariantId = commodityVariantId,
                        description = description,
                        name = name,
                        specification = itemList,
                        userId = userId
                    )
                    qcStandardEntityList.add(newEntity)
                }
                return qcStandardEntityList
            }

            // Mode 4 copies six fields unchanged, with no defaults.
            4->{
                val qualityParamList = arrayListOf<QualityParameterResponse>()
                entities.map { item ->
                    item as com.sybelix.qc.datasource.network.models.qualityParameter.QualityParameterNetworkResponse.Data
                    val newEntity = QualityParameterResponse(
                        _id = item._id,
                        baseValue = item.baseValue,
                        isActive = item.isActive,
                        isDeleted = item.isDeleted,
                        name = item.name,
                        rejectionValue = item.rejectionValue
                    )
                    qualityParamList.add(newEntity)
                }
                return qualityParamList
            }
            // Mode 11 is the only branch that reads cached entities instead of network records.
            11->{
                val userList = arrayListOf<Users>()
                entities.map { itemD->
                    itemD as UsersCacheEntity
                    val email = itemD.email
                    val name = itemD.name
                    val status = itemD.status
                    val userId = itemD.id
                    val gender = itemD.gender
                    // Users is created with its no-argument constructor and then filled by
                    // assignment. The cache entity's id goes into Users.id.
                    val newUsers = Users()
                    newUsers.name = name
                    newUsers.id = userId
                    newUsers.email = email
                    newUsers.gender = gender
                    newUsers.status = status
                    userList.add(newUsers)

                }
                return userList
            }
            // Unlike mode 3, mode 0 reads the parameter's master id and name as flat fields of the
            // record, not from a nested master object.
            0->{
                val qcParamList = arrayListOf<ManualQcFormItem>()
                entities.map { item->
                    item as com.sybelix.qc.datasource.network.models.manualQcForm.Data
                    val isMandatory = item.isRequired
                    val masterId = item.qcParameterMasterId
                    val masterName = item.qcParameterName
                    val masterRequiredCount = item.requiredCount
                    val newParam = ManualQcFormItem(
                        isRequired = isMandatory,
                        qcParameterMasterId = masterId,
                        qcParameterName = masterName,
                        requiredCount = masterRequiredCount
                    )
                    qcParamList.add(newParam)
                }
                return qcParamList
            }
            21->{
                val districtRecordList: ArrayList<DistrictListData> = arrayListOf()
                entities.map { item ->
                    item as DistrictListNetworkData
                    // The network id is stored in _id.
                    val newEntity = DistrictListData(
                        _id = item.id,
                        district = item.district
                    )

                    districtRecordList.add(newEntity)
                }
                return districtRecordList
            }


            else->{
                val stateRecordList: ArrayList<StateRecord> = arrayListOf()
                entities.map { item ->
                    item as StateListNetworkData
                    // This branch also handles every unlisted mode, including mode 6, which the
                    // secondary constructor produces for any unaccepted value. The network state
                    // field becomes name.
                    val newEntity = StateRecord(
                        id = item.id,
                        name = item.state
                    )

                    stateRecordList.add(newEntity)
                }
                return stateRecordList
            }
        }
    }

    /**
     * All three branches copy the same eight address fields unchanged, so the result does not
     * depend on mode. Unlike mapTorneToLocation, no _id is passed here.
     */
    fun mapLocation(location: com.sybelix.trading.datasource.network.models.sellOfferList.Location): com.sybelix.trading.business.domain.model.sellOfferList.Location {
        return when(mode){
            18->com.sybelix.trading.business.domain.model.sellOfferList.Location(
                addressLine1 = location.addressLine1,
                area = location.area,
                state = location.state,
                pincode = location.pincode,
                addressLine2 = location.addressLine2,
                city = location.city,
                landmark = location.landmark,
                district = location.district
            )
            28->com.sybelix.trading.business.domain.model.sellOfferList.Location(
                addressLine1 = location.addressLine1,
                area = location.area,
                state = location.state,
                pincode = location.pincode,
                addressLine2 = location.addressLine2,
                city = location.city,
                landmark = location.landmark,
                district = location.district
            )
            else->com.sybelix.trading.business.domain.model.sellOfferList.Location(
                addressLine1 = location.addressLine1,
                area = location.area,
                state = location.state,
                pincode = location.pincode,
                addressLine2 = location.addressLine2,
                city = location.city,
                landmark = location.landmark,
                district = location.district
            )
        }
    }




    companion object{
        /**
         * Being static, this can be called without a mapper instance, including from Java as
         * ModelMapper.mapTorneToLocation. It ignores mode and also copies _id.
         */
        @JvmStatic
        fun mapTorneToLocation(entity: com.sybelix.trading.datasource.network.models.torneToList.Location): Location {
            return Location(
                addressLine1 = entity.addressLine1,
                addressLine2 = entity.addressLine2,
                district = entity.district,
                area = entity.area,
                city = entity.city,
                state = entity.state,
                landmark = entity.landmark,
                _id = entity._id,
                pincode = entity.pincode
            )
        }
    }

    fun mapBillingAddress(address: Address?): BillingNetworkAddress {
        // The two branches map the address differently. Mode 15 puts line1 in line1 and an empty
        // line2, and throws NullPointerException on a null address. Every other mode also
        // puts line1 in line1 and an empty line2. A null address yields all-null fields
        // there. Both set label to null.
        return when(mode){
            15->{
                BillingNetworkAddress(
                    addressLine1 = address!!.line1,
                    addressLine2 = "",
                    city = address.city,
                    area = address.area,
                    district = address.district,
                    pincode = address.pincode,
                    state = address.state,
                    landmark = address.landmark,
                    defaultFlag = null
                )
            }
            else->{
                com.sybelix.trading.datasource.network.models.torneto.BillingNetworkAddress(
                    addressLine1 = address?.line1,
                    addressLine2 = address?.let { "" },
                    city = address?.city,
                    area = address?.area,
                    district = address?.district,
                    pincode = address?.pincode,
                    state = address?.state,
                    landmark = address?.landmark,
                    defaultFlag = null
                )
            }
        }

    }

    /**
     * Passes each element through mapToQcNetworkParam in order. Both branches are the same, so
     * mode does not change the result.
     */
    fun mapQcNetworkParamList(list: List<QCParamType>): ArrayList<QcNetworkParam> {
        return when(mode){
            15->list.map { item->
                mapToQcNetworkParam(item)
            }
            else->list.map { item->
                mapToQcNetworkParam(item)
            }
        }  as ArrayList<QcNetworkParam>
    }

    /**
     * Copies five fields unchanged. The mode 15 branch and the default branch build the same
     * QcNetworkParam.
     */
    fun mapToQcNetworkParam(type: QCParamType): QcNetworkParam {
        return when(mode){
            15->{
                QcNetworkParam(
                    name = type.name,
                    baseValue = type.baseValue,
                    rejectionValue = type.rejectionValue,
                    masterId = type.masterId,
                    qcParamType = type.qcParamType
                )
            }
            else->{
                QcNetworkParam(
                    name = type.name,
                    baseValue = type.baseValue,
                    rejectionValue = type.rejectionValue,
                    masterId = type.masterId,
                    qcParamType = type.qcParamType
                )
            }


        }

    }
    /**
     * A null details argument does not throw in either branch. Every field comes out null through
     * the safe calls.
     */
    fun mapBankAccount(details: BankAccountDetails?):BankAccount{
        return when(mode){
            18->{
                BankAccount(
                    accountHolderName = details?.accountHolderName,
                    accountNumber = details?.accountNumber,
                    bankName =  details?.bankName,
                    branch = details?.branch,
                    ifsc = details?.ifsc,
                    bankAccountId1 = details?.bankAccountId1,
                    isVerified = details?.isVerified
                )
            }
            else->{
                BankAccount(
                    accountHolderName = details?.accountHolderName,
                    accountNumber = details?.accountNumber,
                    bankName =  details?.bankName,
                    branch = details?.branch,
                    ifsc = details?.ifsc,
                    bankAccountId1 = details?.bankAccountId1,
                    isVerified = details?.isVerified
                )
            }
        }

    }
    /**
     * The three branches are identical, so the mode makes no difference to the QcParam produced.
     */
    fun mapQcParam(type: QcParamNetworkType): QcParam {
        return when(mode){
            18->{
                QcParam(
                    name = type.name,
                    baseValue = type.baseValue,
                    rejectionValue = type.rejectionValue,
                    masterId = type.masterId,
                    qcParamType = type.qcParamType
                )
            }
            28->{
                QcParam(
                    name = type.name,
                    baseValue = type.baseValue,
                    rejectionValue = type.rejectionValue,
                    masterId = type.masterId,
                    qcParamType = type.qcParamType
                )
            }
            else->{
                QcParam(
                    name = type.name,
                    baseValue = type.baseValue,
                    rejectionValue = type.rejectionValue,
                    masterId = type.masterId,
                    qcParamType = type.qcParamType
                )
            }
        }

    }
    /**
     * Passes each element to mapQcParam, keeping order. An empty list gives an empty result.
     */
    fun mapQcParamList(list: List<QcParamNetworkType>): ArrayList<QcParam> {
        return when(mode){
            18->list.map { item->
                mapQcParam(item)
            }
            28->list.map { item->
                mapQcParam(item)
            }
            else->list.map { item->
                mapQcParam(item)
            }
        } as ArrayList<QcParam>
    }
    /**
     * A null list returns null. Mode 16 expects ShipmentNetworkTorneToPlan elements; every other
     * mode expects shipmentOfferPlan. An element of the wrong type throws ClassCastException.
     */
    fun mapShipmentPlanList(list: List<*>?): ArrayList<*>? {
        return when(mode){
            // Both arms of the inner when call mapShipmentOfferPlan, so each element becomes a
            // ShipmentPlan with the same days and lots.
            18->list?.map { item->
                item as shipmentOfferPlan
                when(mode){
                    18-> mapShipmentOfferPlan(item)
                    else-> mapShipmentOfferPlan(item)
                }

            }
            16 -> list?.map { item ->
                item as ShipmentNetworkTorneToPlan
                // Buy bid plans become shipmentTorneToPlan, not ShipmentPlan, so the element type
                // of the result depends on mode.
                shipmentTorneToPlan(days = item.days, lots = item.lots)
            }
            else->list?.map { item->
                item as shipmentOfferPlan
                // Any mode other than 16 and 18 reaches this branch. Giving it
                // ShipmentNetworkTorneToPlan elements therefore fails at the shipmentOfferPlan
                // cast above.
                when(mode){
                    18->mapShipmentOfferPlan(item)
                    else->mapShipmentOfferPlan(item)
                }

            }
        } as ArrayList<*>?

    }

    /**
     * Helper for mapShipmentPlanList that copies days and lots. Both branches do the same thing.
     */
    private fun mapShipmentOfferPlan(item: shipmentOfferPlan): ShipmentPlan {
        return when(mode){
            18->ShipmentPlan(
                days = item.days,
                lots = item.lots
            )

            else->ShipmentPlan(
                days = item.days,
                lots = item.lots
            )
        }

    }


    /**
     * Modes 18 and 28 need a non-null type and throw NullPointerException at type!! when it is
     * null. Every other mode accepts null and fills in defaults.
     */
    fun mapPackagingType(type: com.sybelix.trading.datasource.network.models.sellOfferList.PackagingType?): PackagingType {
        return when(mode){
            18->{
                PackagingType(
                    size = type!!.size,
                    unit = type.unit,
                    packagingType = type.packagingType,
                    weightType = type.weightType
                )
            }
            28->{
                PackagingType(
                    size = type!!.size,
                    unit = type.unit,
                    packagingType = type.packagingType,
                    weightType = type.weightType
                )
            }

            else->{
                // For example, a null type gives size 0 and empty strings for unit, packagingType
                // and weightType. A present type whose only null value is unit keeps its other
                // values and gets "" for unit.
                PackagingType(
                    size = type?.size ?: 0,
                    unit = type?.unit?:"",
                    packagingType = type?.packagingType?:"",
                    weightType = type?.weightType?:""
                )
            }
        }

    }

}
