/*
 * Declares, as suspend writers and Flow readers, the stored session, profile, business, filter and
 * QC values the screens share. Writers must be called from a coroutine. Readers are flows that a
 * caller collects to get the stored value and then each change. Many readers are several names for
 * one stored value, as the groups below show, so two names here do not mean two values.
 */
package com.sybelix.common.business.domain.utils.dataStore

import app.businessunit3.BusinessUnitListResponse
import com.sybelix.common.business.domain.model.address.Address
import kotlinx.coroutines.flow.Flow

/**
 * The preference store the screens get injected (PreferencesDataStore implements it).
 * Holds the members the callers read and write through this type.
 */
interface DataStoreTag {
    suspend fun saveAccessToken(accessToken: String)
    suspend fun saveRefreshToken(refreshToken: String)
    suspend fun saveRefreshTokenExpireTime(refreshTokenExpireTime: Long)
    /**
     * In PreferencesDataStore, clearSession, clearData, clearPreferences and clearUserData all do
     * the same thing.
     */
    suspend fun clearSession()
    suspend fun clearData()
    suspend fun clearPreferences()
    suspend fun clearUserData()
    suspend fun setUserType(userType: String)
    suspend fun syncBusinessProfile()
    suspend fun saveBusinessProfile(id: String, name: String, logo: String?, isActive: Boolean)

    /**
     * In PreferencesDataStore, the seven readers from here to dataFlow all return the stored
     * access token.
     */
    fun getToken(): Flow<String>
    fun getAccessToken(): Flow<String>
    fun accessTokenFlow(): Flow<String>
    fun getAuthToken(): Flow<String>
    fun getPreferenceFlow(): Flow<String>
    fun preferenceFlow(): Flow<String>
    fun dataFlow(): Flow<String>
    fun getRefreshToken(): Flow<String>

    fun getUserId(): Flow<String>
    fun userIdFlow(): Flow<String>
    fun userId(): Flow<String>

    /**
     * defaultBusinessIdFlow and getStoredBusinessId read default_business_id, which
     * saveUserDetails writes. businessIdFlow and getBusinessId read business_id, which
     * saveBusinessProfile writes. The two values can differ.
     */
    fun defaultBusinessIdFlow(): Flow<String>
    fun getStoredBusinessId(): Flow<String>
    fun businessIdFlow(): Flow<String>
    fun getBusinessId(): Flow<String>

    fun businessPreferencesFlow(): Flow<BusinessPreferences>
    fun getBusinessPreferences(): Flow<BusinessPreferences>
    fun getBusinessPreferencesFlow(): Flow<BusinessPreferences>
    fun getBusinessProfile(): Flow<BusinessPreferences>
    fun getBusiness(): Flow<BusinessPreferences>
    fun getBusinessDetail(): Flow<BusinessPreferences>
    fun getSelectedBusiness(): Flow<BusinessPreferences>

    /**
     * All of these read the is_business_user flag, except three. getLoginStatus and isLoggedIn
     * come from LanguagePreferences, and isSlcmUser is read through SlcmUserCollector.
     */
    fun isBusinessUser(): Flow<Boolean>
    fun getIsBusinessUser(): Flow<Boolean>
    fun isBusinessSelected(): Flow<Boolean>
    fun isBusinessAccount(): Flow<Boolean>
    fun isActive(): Flow<Boolean>
    fun isActiveFlow(): Flow<Boolean>
    fun getLoginStatus(): Flow<Boolean>
    fun isLoggedIn(): Flow<Boolean>
    fun isSlcmUser(): Flow<Boolean>

    /**
     * All five are one role value, which setUserType writes.
     */
    fun userRoleFlow(): Flow<String>
    fun roleFlow(): Flow<String>
    fun getRole(): Flow<String>
    fun getUserType(): Flow<String>
    fun getUserRoles(): Flow<String>

    fun userDetailsFlow(): Flow<UserPreferences>
    fun userPreferencesFlow(): Flow<UserPreferences>
    fun getUserDetails(): Flow<UserPreferences>
    /**
     * Returns CommodityPreference, the same flow as getCommodityPreferences, not the user's
     * details.
     */
    fun userDetails(): Flow<CommodityPreference>

    fun getDefaultAddress(): Flow<Address>
    fun getVariantName(): Flow<String>

    suspend fun saveUserId(userId: String)
    suspend fun setBusinessLoggedIn(isBusinessUser: Boolean)
    suspend fun setBusinessVerified(isBusinessVerified: Boolean)
    suspend fun saveMobileNumber(mobileNumber: String)
    suspend fun saveUserDetails(
        userId: String?, firstName: String, lastName: String, email: String, image: String?, mobile: String?,
        isNewUser: Boolean, isEmailVerified: Boolean, defaultBusinessId: String, isAadhaarVerified: Boolean,
        isSlcmUser: Boolean, isBusinessUser: Boolean,
    )
    /**
     * A no-op in PreferencesDataStore: the token flows already emit each save.
     */
    suspend fun notifyTokenUpdated()

    suspend fun saveAddress(address: Address)
    suspend fun setDefaultAddress(address: Address?)
    /**
     * A no-op in PreferencesDataStore; the stored default address stays.
     */
    suspend fun clearAddresses()

    fun isBusinessActive(): Flow<Boolean>
    suspend fun setHasBusinesses(hasBusinesses: Boolean)
    fun hasBusinessesFlow(): Flow<Boolean>
    fun getIsPrimaryOwner(): Flow<Boolean>
    fun getBusinessUnits(): Flow<List<BusinessUnitListResponse>?>

    fun getShowHighContrastBackgroundDialog(): Flow<Boolean>
    suspend fun setShowHighContrastBackgroundDialog(show: Boolean)
    fun getShowImageShuffleDialog(): Flow<Boolean>
    suspend fun setShowImageShuffleDialog(show: Boolean)

    fun getCommodityPreferences(): Flow<CommodityPreference>
    suspend fun saveCommodityPreference(commodityId: String, unitMes: String, companyName: String, isActive: Boolean)
    suspend fun saveCommodityStatus(isActive: Boolean)
    suspend fun savePreference(commodity: String, sortBy: String, state: String, variant: String, market: String, commodityId: String)
    fun getOfferType(): Flow<String>
    fun getCountryId(): Flow<String>
    fun getStateId(): Flow<String>
    /**
     * Values are stored by their position in the argument list.
     */
    suspend fun saveBusinessDetails(vararg details: String)
    suspend fun saveBusinessInfo(vararg info: String)

    fun getBusinessUnit(): Flow<QcBusinessUnitPreferences>
    suspend fun updateBusinessUnitPreference(id: String, name: String, latitude: String, longitude: String)
    suspend fun clearBusinessUnit()
    fun getQcPreferences(): Flow<QcCommodityAndStandardPreference>
    suspend fun saveCommodityAndStandards(
        commodityId: String, commodityVariantId: String, commodityName: String, commodityNameTranslated: String,
        variantName: String, variantNameTranslated: String, minWeight: Float, qualityStandardId: String, qualityStandardName: String,
    )
    fun staffPreferencesFlow(): Flow<StaffPreferences>
}
