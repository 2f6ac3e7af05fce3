/*
 * Stores the app's session, profile, business, filter and QC values in one Preferences DataStore
 * file named common_preferences and exposes them as flows. Every writer runs an edit transaction
 * that suspends until the change is on disk. Every reader maps the store's data flow, so a
 * collector gets the current value and then a new value after each later edit. Plain readers map
 * one key with a default, while others pass each Preferences snapshot to a collector class through
 * mapped. Many public names return one reader, so a value's meaning is set by its key, not by the
 * method name.
 */
package com.sybelix.common.business.domain.utils.dataStore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.businessunit3.BusinessUnitListResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sybelix.common.business.domain.model.address.Address
import com.sybelix.common.business.domain.utils.LanguagePreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/** Flags that the intro, sign-up and SLCM checks read. */
val IS_INTRO_VIEWED = booleanPreferencesKey("is_intro_viewed")
/**
 * IS_NEW_USER and IS_SLCM_USER are set by saveUserDetails; IS_INTRO_VIEWED is set by
 * updateIntroStatus.
 */
val IS_NEW_USER = booleanPreferencesKey("is_new_user")
val IS_SLCM_USER = booleanPreferencesKey("is_slcm_user")

/**
 * The delegate gives one DataStore per process for this file name, shared by every
 * PreferencesDataStore instance. A second DataStore opened on the same file in one process fails,
 * so this must stay a single top-level declaration.
 */
private val Context.commonDataStore: DataStore<Preferences> by preferencesDataStore(name = "common_preferences")

/**
 * The session and user values the screens share (the injected DataStoreTag, cast to this class).
 * Absent strings read as "", absent flags as false.
 */
class PreferencesDataStore(private val context: Context) : DataStoreTag {

    // This is a getter, not a stored flow: each read goes to the shared DataStore, so no instance
    // keeps its own copy.
    private val data: Flow<Preferences> get() = context.commonDataStore.data

    // A missing key reads as "". The flow emits again on every edit of any key, even when this
    // value did not change.
    private fun string(key: Preferences.Key<String>): Flow<String> = data.map { it[key] ?: "" }

    override suspend fun saveAccessToken(accessToken: String) {
        // edit returns after the new value is written, so a read started afterwards sees it.
        context.commonDataStore.edit { it[accessTokenKey] = accessToken }
    }

    override suspend fun saveRefreshToken(refreshToken: String) {
        context.commonDataStore.edit { it[refreshTokenKey] = refreshToken }
    }

    override suspend fun saveRefreshTokenExpireTime(refreshTokenExpireTime: Long) {
        context.commonDataStore.edit { it[refreshTokenExpiryKey] = refreshTokenExpireTime }
    }

    /** The access token that requests carry. */
    override fun getToken(): Flow<String> = string(accessTokenKey)
    // Same flow as getToken.
    override fun getAccessToken(): Flow<String> = string(accessTokenKey)
    override fun accessTokenFlow(): Flow<String> = string(accessTokenKey)

    override fun getRefreshToken(): Flow<String> = string(refreshTokenKey)
    // Not part of DataStoreTag, so callers reach it only by casting to this class.
    fun refreshTokenFlow(): Flow<String> = string(refreshTokenKey)

    override fun userIdFlow(): Flow<String> = string(userIdKey)
    override fun getUserId(): Flow<String> = string(userIdKey)

    // Reads default_business_id, set by saveUserDetails; this is not the same key as business_id
    // below.
    override fun defaultBusinessIdFlow(): Flow<String> = string(defaultBusinessIdKey)

    // A missing flag reads as false.
    fun emailVerifiedFlow(): Flow<Boolean> = data.map { it[emailVerifiedKey] ?: false }
    fun isEmailVerified(): Flow<Boolean> = emailVerifiedFlow()

    suspend fun saveCommodityId(commodityId: String) {
        // A one-key edit; commodityIdFlow reads the value through CommodityIdFlow.
        context.commonDataStore.edit { it[commodityIdKey] = commodityId }
    }
    /** The commodity of the trading home tile chosen last, as saveCommodityId stored it; the market lists read it. */
    fun commodityIdFlow(): Flow<String> = mapped(::CommodityIdFlow)

    suspend fun saveCommodityVariant(commodityVariant: String) {
        context.commonDataStore.edit { it[commodityVariantKey] = commodityVariant }
    }

    /** Logging out drops every stored value: tokens, user and business; the intro, once seen, stays seen. */
    override suspend fun clearSession() {
        // Read, clear and restore happen in one transaction, so no reader sees the store without
        // the flag. A flag that was never set stays absent. Cleared values come back at their
        // defaults: tokens as "", flags as false, and the QC tip flags as true.
        context.commonDataStore.edit { val introViewed = it[IS_INTRO_VIEWED]; it.clear(); introViewed?.let { seen -> it[IS_INTRO_VIEWED] = seen } }
    }

    // distinctUntilChanged drops repeats. data emits after an edit of any key, and without this
    // filter every unrelated save would deliver the same flag again. The string readers have no
    // such filter.
    private fun flag(key: Preferences.Key<Boolean>): Flow<Boolean> = data.map { it[key] ?: false }.distinctUntilChanged()
    // Each collection starts a new flow. The mapper class gets the downstream collector and
    // returns a collector of Preferences, so it decides what to emit for each snapshot, and
    // whether to emit at all.
    private fun <T> mapped(mapper: (FlowCollector<T>) -> FlowCollector<Preferences>): Flow<T> =
        flow { data.collect(mapper(this)) }
    // A one-key edit; T ties the value's type to the key's type.
    private suspend fun <T> put(key: Preferences.Key<T>, value: T) {
        context.commonDataStore.edit { it[key] = value }
    }

    // Several screens read one stored value under their own names; each line below is one value.
    val bearerTokenLiveData: Flow<String> get() = string(accessTokenKey)
    // Every name on this line, getLng included, reads access_token.
    fun accessToken() = string(accessTokenKey); fun getAccessTokenFlow() = string(accessTokenKey); override fun getAuthToken() = string(accessTokenKey); fun getAuthKey() = string(accessTokenKey); override fun preferenceFlow() = string(accessTokenKey); override fun getPreferenceFlow() = string(accessTokenKey); fun preferencesFlow() = string(accessTokenKey); fun getSavedValue() = string(accessTokenKey); fun getLng() = string(accessTokenKey)
    // Both write the access token through saveAccessToken.
    suspend fun setAccessToken(accessToken: String) = saveAccessToken(accessToken); suspend fun updateAccessToken(accessToken: String) = saveAccessToken(accessToken)
    // All three read user_id.
    override fun userId() = string(userIdKey); fun getUserIdFlow() = string(userIdKey); fun getVendorId() = string(userIdKey)
    // All five read default_business_id.
    fun selectedBusinessIdFlow() = string(defaultBusinessIdKey); fun inactiveBusinessFlow() = string(defaultBusinessIdKey); fun lastBusinessIdFlow() = string(defaultBusinessIdKey); fun getSamithiId() = string(defaultBusinessIdKey); fun getOwnerBusinessId() = string(defaultBusinessIdKey)

    /** The business the user acts for, stored by setBusinessPreferences/setBusinessProfile. */
    override fun businessPreferencesFlow(): Flow<BusinessPreferences> = data.map {
        // A missing id, name or logo reads as "", and a missing active flag as false.
        BusinessPreferences(it[businessIdKey] ?: "", it[businessNameKey] ?: "", it[businessLogoKey] ?: "", it[businessActiveKey] ?: false)
    }
    // Its getter would compile to getBusinessPreferencesFlow(), the same JVM method as the
    // override on the next line; the JvmName gives the getter another name.
    val businessPreferencesFlow: Flow<BusinessPreferences> @JvmName("businessPreferencesValue") get() = businessPreferencesFlow()
    fun activeBusinessFlow() = businessPreferencesFlow(); override fun getBusiness() = businessPreferencesFlow(); fun getBusinessData() = businessPreferencesFlow(); override fun getBusinessPreferences() = businessPreferencesFlow(); override fun getBusinessPreferencesFlow() = businessPreferencesFlow(); override fun getBusinessProfile() = businessPreferencesFlow(); override fun getSelectedBusiness() = businessPreferencesFlow(); override fun getBusinessDetail() = businessPreferencesFlow(); fun getActiveBusiness() = businessPreferencesFlow(); fun getCompanyPreferences() = businessPreferencesFlow()
    // There is no clash here: the getter compiles to getBusinessIdFlow, and the function on the
    // next line to businessIdFlow.
    val businessIdFlow: Flow<String> get() = string(businessIdKey)
    // All six read business_id.
    override fun businessIdFlow() = string(businessIdKey); override fun getBusinessId() = string(businessIdKey); fun getBusinessIdValue() = string(businessIdKey); fun businessIdValue() = string(businessIdKey); fun getListingBusinessId() = string(businessIdKey); fun getOrganizationId() = string(businessIdKey)
    suspend fun setBusinessPreferences(id: String, name: String, logo: String?, isActive: Boolean) {
        // All four keys change in one transaction; a null logo is stored as "".
        context.commonDataStore.edit { it[businessIdKey] = id; it[businessNameKey] = name; it[businessLogoKey] = logo ?: ""; it[businessActiveKey] = isActive }
    }
    suspend fun setBusinessProfile(id: String, name: String, logo: String?, isActive: Boolean) = setBusinessPreferences(id, name, logo, isActive)
    // Changes only business_active; the id and the name stay.
    suspend fun setBusinessActive(isActive: Boolean) = put(businessActiveKey, isActive)

    /** Whether the user acts for a business rather than for themselves. */
    override fun isBusinessUser() = flag(PreferenceKeys.IS_BUSINESS_USER)
    // Every name on this line reads is_business_user.
    override fun isBusinessSelected() = isBusinessUser(); fun businessSelectedFlow() = isBusinessUser(); fun activeFlow() = isBusinessUser(); override fun isActiveFlow() = isBusinessUser(); override fun isActive() = isBusinessUser(); fun getBusinessActiveFlow() = isBusinessUser(); fun isBusinessMode() = isBusinessUser(); fun isBusinessProfile() = isBusinessUser(); override fun isBusinessAccount() = isBusinessUser(); fun isBusiness() = isBusinessUser(); fun hasBusinessDetail() = isBusinessUser(); fun hasBusinessPreferences() = isBusinessUser(); fun hasActiveBusiness() = isBusinessUser(); fun isMember() = isBusinessUser(); fun isUserAdmin() = isBusinessUser(); fun isCompanyUser() = isBusinessUser(); fun isAgentLogin() = isBusinessUser(); fun isBusinessUserSetting() = isBusinessUser(); fun hasPermissionFlow() = isBusinessUser()
    override suspend fun setBusinessLoggedIn(isBusinessUser: Boolean) = put(PreferenceKeys.IS_BUSINESS_USER, isBusinessUser)
    /** After a business profile is stored, the user acts for it when it has an id. */
    override suspend fun syncBusinessProfile() {
        // Reads the business id inside the same transaction, so the flag follows the id stored
        // last. An absent or "" id gives false; "b1" gives true. Calling this before
        // setBusinessPreferences would use the previous id.
        context.commonDataStore.edit { it[PreferenceKeys.IS_BUSINESS_USER] = !it[businessIdKey].isNullOrEmpty() }
    }

    /** Sign-in and sign-out store the flag through LanguagePreferences.setLoginStatus; it is read from there. */
    override fun getLoginStatus(): Flow<Boolean> = flow { emit(LanguagePreferences(context).getLoginStatus()) }
    // Emits one value per collection. The flag lives in LanguagePreferences, not in this store, so
    // later sign-in or sign-out changes are not emitted to a collector that is already running.
    override fun isLoggedIn() = getLoginStatus()
    override fun userRoleFlow(): Flow<String> = mapped(::UserRoleMapper)
    override fun roleFlow() = userRoleFlow(); override fun getRole() = userRoleFlow(); override fun getUserType() = userRoleFlow()
    // Stored under USER_ROLE.
    override suspend fun setUserType(userType: String) = put(PreferenceKeys.USER_ROLE, userType)
    override fun userDetailsFlow(): Flow<UserPreferences> = mapped(::UserPreferenceMapper)
    override fun userPreferencesFlow() = userDetailsFlow(); fun getUserPreferences() = userDetailsFlow(); fun getUserRolePreferences() = userDetailsFlow()
    override fun getCommodityPreferences(): Flow<CommodityPreference> = mapped(::CommodityPreferenceFlow)
    // Under this name it returns the commodity preference flow, the same as
    // getCommodityPreferences.
    override fun userDetails() = getCommodityPreferences()
    fun isEmailVerifiedFlow() = emailVerifiedFlow(); fun getEmailVerified() = emailVerifiedFlow()
    fun aadhaarVerifiedFlow(): Flow<Boolean> = mapped(::AadhaarVerifiedMapper)
    // Writes IS_AADHAAR_VERIFIED, as saveUserDetails also does.
    suspend fun saveAadhaarStatus(status: Boolean) = put(PreferenceKeys.IS_AADHAAR_VERIFIED, status)
    // saveUserDetails writes its isBusinessUser argument to this key; setBusinessVerified writes
    // it directly.
    fun businessVerifiedFlow() = flag(businessVerifiedKey)
    // All three read device_token.
    fun getDeviceToken() = string(deviceTokenKey); fun getDeviceTokenFlow() = string(deviceTokenKey); fun getDeviceId() = string(deviceTokenKey)
    fun getLanguageFlow() = string(languageKey)
    // Sets IS_INTRO_VIEWED, which clearSession keeps.
    suspend fun updateIntroStatus() = put(IS_INTRO_VIEWED, true)
    override fun isSlcmUser(): Flow<Boolean> = mapped(::SlcmUserCollector)
    fun isAddRestricted() = isSlcmUser()
    fun isTutorialShown(): Flow<Boolean> = mapped(::CommodityFavoritesTutorialFlow)
    // clearSession removes this flag again.
    suspend fun setTutorialShown() = put(commodityFavoritesTutorialKey, true)

    /** The market filter the buy/sell screen keeps between visits. */
    fun getFilterPreferences(): Flow<MarketFilterOption> = mapped(::FilterOptionMapper)
    // Each reads one filter key, "" when it is missing.
    fun getSortBy() = string(PreferenceKeys.FILTER_SORT_BY); fun getState() = string(PreferenceKeys.FILTER_STATE); override fun getVariantName() = string(PreferenceKeys.FILTER_VARIANT)
    suspend fun saveFilterPreferences(sortBy: String, state: String, variant: String, variantId: String, marketNearBy: String) {
        context.commonDataStore.edit {
            // Writes FILTER_MARKET_ID from marketNearBy. Unlike savePreference, this leaves
            // FILTER_ID and FILTER_COMMODITY_ID with their old values.
            it[PreferenceKeys.FILTER_SORT_BY] = sortBy; it[PreferenceKeys.FILTER_STATE] = state; it[PreferenceKeys.FILTER_VARIANT] = variant
            it[PreferenceKeys.FILTER_VARIANT_ID] = variantId; it[PreferenceKeys.FILTER_MARKET_ID] = marketNearBy
        }
    }

    override fun getBusinessUnit(): Flow<QcBusinessUnitPreferences> = mapped(::QcBusinessUnitMapper)
    fun observeBusinessUnit() = getBusinessUnit()
    override suspend fun clearBusinessUnit() {
        context.commonDataStore.edit {
            // Removes the four unit keys; the commodity and standard QC keys stay.
            it.remove(PreferenceKeys.QC_BUSINESS_UNIT_ID); it.remove(PreferenceKeys.QC_BUSINESS_UNIT_NAME)
            it.remove(PreferenceKeys.QC_BUSINESS_UNIT_LATITUDE); it.remove(PreferenceKeys.QC_BUSINESS_UNIT_LONGITUDE)
        }
    }
    /** The business unit QC uploads are made at; read back by getBusinessUnit. */
    override suspend fun updateBusinessUnitPreference(id: String, name: String, latitude: String, longitude: String) {
        context.commonDataStore.edit {
            // Latitude and longitude are kept as the strings given.
            it[PreferenceKeys.QC_BUSINESS_UNIT_ID] = id; it[PreferenceKeys.QC_BUSINESS_UNIT_NAME] = name
            it[PreferenceKeys.QC_BUSINESS_UNIT_LATITUDE] = latitude; it[PreferenceKeys.QC_BUSINESS_UNIT_LONGITUDE] = longitude
        }
    }
    override fun getQcPreferences(): Flow<QcCommodityAndStandardPreference> = mapped(::QcCommodityAndStandardMapper)
    /** The commodity, variant and quality standard last chosen on the QC upload form; read back by getQcPreferences. */
    override suspend fun saveCommodityAndStandards(
        commodityId: String, commodityVariantId: String, commodityName: String, commodityNameTranslated: String,
        variantName: String, variantNameTranslated: String, minWeight: Float, qualityStandardId: String, qualityStandardName: String,
    ) {
        context.commonDataStore.edit {
            // All nine QC values change in one transaction, so a reader never sees one commodity
            // paired with another commodity's variant.
            it[PreferenceKeys.QC_COMMODITY_ID] = commodityId; it[PreferenceKeys.QC_COMMODITY_VARIANT_ID] = commodityVariantId
            it[PreferenceKeys.QC_COMMODITY_NAME] = commodityName; it[PreferenceKeys.QC_COMMODITY_NAME_TRANSLATED] = commodityNameTranslated
            it[PreferenceKeys.QC_VARIANT] = variantName; it[PreferenceKeys.QC_VARIANT_TRANSLATED] = variantNameTranslated
            // A Float key; clearQcPreferences removes it separately from the String keys.
            it[PreferenceKeys.QC_MIN_WEIGHT] = minWeight
            it[PreferenceKeys.QC_QUALITY_STANDARD_ID] = qualityStandardId; it[PreferenceKeys.QC_QUALITY_STANDARD_TEXT] = qualityStandardName
        }
    }
    /** A staff member's own name parts, as saveUserDetails stored them. */
    override fun staffPreferencesFlow(): Flow<StaffPreferences> =
        data.map { StaffPreferences(it[PreferenceKeys.FIRST_NAME] ?: "", it[PreferenceKeys.LAST_NAME] ?: "") }
    fun getStoredData() = getQcPreferences()
    // Removes the commodity, variant and standard keys; the business unit keys are left for
    // clearBusinessUnit.
    suspend fun clearQcPreferences() = context.commonDataStore.edit { prefs ->
        PreferenceKeys.run { listOf(QC_COMMODITY_VARIANT_ID, QC_COMMODITY_ID, QC_COMMODITY_NAME, QC_COMMODITY_NAME_TRANSLATED, QC_VARIANT, QC_VARIANT_TRANSLATED, QC_QUALITY_STANDARD_ID, QC_QUALITY_STANDARD_TEXT) }.forEach { prefs.remove(it) }
        prefs.remove(PreferenceKeys.QC_MIN_WEIGHT)
    }
    override fun getDefaultAddress(): Flow<Address> = mapped(::UserAddressMapper)

    /** The commodity chosen for a sell offer or bid; read back by getCommodityPreferences. */
    override suspend fun saveCommodityPreference(commodityId: String, unitMes: String, companyName: String, isActive: Boolean) {
        context.commonDataStore.edit {
            // All four values are written in one transaction.
            it[commodityPreferenceIdKey] = commodityId; it[commodityUnitMeasureKey] = unitMes
            it[commodityCompanyNameKey] = companyName; it[commodityIsActiveKey] = isActive
        }
    }
    // Changes only the active flag of the commodity preference.
    override suspend fun saveCommodityStatus(isActive: Boolean) = put(commodityIsActiveKey, isActive)
    /** The My Activity filter; read back by getFilterPreferences (commodity under FILTER_ID). */
    override suspend fun savePreference(commodity: String, sortBy: String, state: String, variant: String, market: String, commodityId: String) {
        context.commonDataStore.edit {
            // The commodity goes under FILTER_ID and its id under FILTER_COMMODITY_ID. The market
            // goes under FILTER_MARKET_ID, the same key saveFilterPreferences fills from
            // marketNearBy.
            it[PreferenceKeys.FILTER_ID] = commodity; it[PreferenceKeys.FILTER_SORT_BY] = sortBy; it[PreferenceKeys.FILTER_STATE] = state
            it[PreferenceKeys.FILTER_VARIANT] = variant; it[PreferenceKeys.FILTER_MARKET_ID] = market; it[PreferenceKeys.FILTER_COMMODITY_ID] = commodityId
        }
    }
    override fun getOfferType() = string(offerTypeKey)
    override fun getCountryId() = string(countryIdKey); override fun getStateId() = string(stateIdKey)
    /** The trade form's business details and info, kept by position; the trading home overwrites them with "". */
    override suspend fun saveBusinessDetails(vararg details: String) {
        // Each value goes to business_details_<position>. A shorter list leaves the higher
        // positions untouched: saving "a", "b", "c" and then "x" leaves "x", "b", "c".
        context.commonDataStore.edit { prefs -> details.forEachIndexed { i, v -> prefs[stringPreferencesKey("business_details_$i")] = v } }
    }
    override suspend fun saveBusinessInfo(vararg info: String) {
        // Uses the same scheme under business_info_<position>.
        context.commonDataStore.edit { prefs -> info.forEachIndexed { i, v -> prefs[stringPreferencesKey("business_info_$i")] = v } }
    }

    // All four clear the whole store except the intro flag.
    override suspend fun clearPreferences() = clearSession(); override suspend fun clearUserData() = clearSession(); suspend fun clearUserSession() = clearSession(); override suspend fun clearData() = clearSession()

    // Read under these names through DataStoreTag; each is one of the values above.
    override fun dataFlow() = string(accessTokenKey); override fun getStoredBusinessId() = string(defaultBusinessIdKey)
    // Same flows as isBusinessUser, userRoleFlow and userDetailsFlow.
    override fun getIsBusinessUser() = isBusinessUser(); override fun getUserRoles() = userRoleFlow(); override fun getUserDetails() = userDetailsFlow()
    // Same as setBusinessPreferences. It does not set is_business_user; syncBusinessProfile does
    // that.
    override suspend fun saveBusinessProfile(id: String, name: String, logo: String?, isActive: Boolean) = setBusinessPreferences(id, name, logo, isActive)
    /** Whether the intro screens were seen (stored by updateIntroStatus). */
    fun isIntroViewed(): Flow<Boolean> = mapped(::IntroViewedCollector)

    // Changes only user_id; the rest of the profile stays.
    override suspend fun saveUserId(userId: String) = put(userIdKey, userId)
    override suspend fun setBusinessVerified(isBusinessVerified: Boolean) = put(businessVerifiedKey, isBusinessVerified)
    // Writes MOBILE, the same key saveUserDetails fills.
    override suspend fun saveMobileNumber(mobileNumber: String) = put(PreferenceKeys.MOBILE, mobileNumber)
    /** The country dial code chosen at sign-in; read back as UserPreferences.dialCode. */
    suspend fun saveDialCode(dialCode: String) = put(PreferenceKeys.DIAL_CODE, dialCode)

    /** The signed-in user's profile and flags, as the OTP and profile screens store them; nulls are kept as "". */
    override suspend fun saveUserDetails(
        userId: String?, firstName: String, lastName: String, email: String, image: String?, mobile: String?,
        isNewUser: Boolean, isEmailVerified: Boolean, defaultBusinessId: String, isAadhaarVerified: Boolean,
        isSlcmUser: Boolean, isBusinessUser: Boolean,
    ) {
        context.commonDataStore.edit {
            // All twelve values go in one transaction. A null userId, image or mobile is stored as
            // "", so readers cannot tell it from an empty value.
            it[userIdKey] = userId ?: ""; it[PreferenceKeys.FIRST_NAME] = firstName; it[PreferenceKeys.LAST_NAME] = lastName
            it[PreferenceKeys.EMAIL] = email; it[PreferenceKeys.PROFILE_PIC] = image ?: ""; it[PreferenceKeys.MOBILE] = mobile ?: ""
            it[IS_NEW_USER] = isNewUser; it[emailVerifiedKey] = isEmailVerified; it[defaultBusinessIdKey] = defaultBusinessId
            // is_business_user is not touched here.
            it[PreferenceKeys.IS_AADHAAR_VERIFIED] = isAadhaarVerified; it[IS_SLCM_USER] = isSlcmUser; it[businessVerifiedKey] = isBusinessUser
        }
    }

    /** DataStore's flows emit the saved tokens to every collector by themselves; nothing more is stored. */
    override suspend fun notifyTokenUpdated() {}

    /** The user's default address, read back by getDefaultAddress (UserAddressMapper). */
    override suspend fun saveAddress(address: Address) {
        // Nulls are stored as "" and a null pin code as 0, so after a reload, blank fields and a 0
        // pin code stand for missing ones.
        context.commonDataStore.edit {
            it[PreferenceKeys.ADDRESS_LABEL] = address.label ?: ""; it[PreferenceKeys.ADDRESS_DISTRICT] = address.district ?: ""
            it[PreferenceKeys.ADDRESS_STATE] = address.state ?: ""; it[PreferenceKeys.ADDRESS_LINE_1] = address.line1 ?: ""
            it[PreferenceKeys.ADDRESS_AREA] = address.area ?: ""; it[PreferenceKeys.ADDRESS_CITY] = address.city ?: ""
            it[PreferenceKeys.ADDRESS_PIN_CODE] = address.pincode ?: 0; it[PreferenceKeys.ADDRESS_LANDMARK] = address.landmark ?: ""
            it[PreferenceKeys.ADDRESS_USER_ID] = address._id ?: ""
        }
    }

    /** A null address drops the stored default. */
    override suspend fun setDefaultAddress(address: Address?) = if (address == null) clearDefaultAddress() else saveAddress(address)

    /** Sign-in calls this after saving the user's default address, which stays: no other addresses are kept here. */
    override suspend fun clearAddresses() {}

    private suspend fun clearDefaultAddress() {
        // The eight String keys are removed from one list; the Int pin code key is removed on its
        // own.
        context.commonDataStore.edit { prefs ->
            PreferenceKeys.run { listOf(ADDRESS_LABEL, ADDRESS_DISTRICT, ADDRESS_STATE, ADDRESS_LINE_1, ADDRESS_AREA, ADDRESS_CITY, ADDRESS_LANDMARK, ADDRESS_USER_ID) }.forEach { prefs.remove(it) }
            prefs.remove(PreferenceKeys.ADDRESS_PIN_CODE)
        }
    }

    // Reads business_active, false when missing; setBusinessPreferences and setBusinessActive
    // write it.
    override fun isBusinessActive() = flag(businessActiveKey)
    /** Whether the user owns or belongs to any business (stored from the My Businesses list). */
    override suspend fun setHasBusinesses(hasBusinesses: Boolean) = put(hasBusinessesKey, hasBusinesses)
    override fun hasBusinessesFlow() = flag(hasBusinessesKey)
    // Reads is_primary_owner, false when missing.
    override fun getIsPrimaryOwner() = flag(isPrimaryOwnerKey)

    /** The business units kept as JSON; null while none are stored. */
    override fun getBusinessUnits(): Flow<List<BusinessUnitListResponse>?> = data.map { prefs ->
        prefs[businessUnitsKey]?.let { Gson().fromJson<List<BusinessUnitListResponse>>(it, object : TypeToken<List<BusinessUnitListResponse>>() {}.type) }
    }

    /** The QC image tips show until the user turns them off. */
    override fun getShowHighContrastBackgroundDialog(): Flow<Boolean> = data.map { it[showHighContrastDialogKey] ?: true }
    // Storing false keeps the tip hidden; clearSession removes the value, and the tip shows again.
    override suspend fun setShowHighContrastBackgroundDialog(show: Boolean) = put(showHighContrastDialogKey, show)
    override fun getShowImageShuffleDialog(): Flow<Boolean> = data.map { it[showImageShuffleDialogKey] ?: true }
    // Works the same way for the image shuffle tip.
    override suspend fun setShowImageShuffleDialog(show: Boolean) = put(showImageShuffleDialogKey, show)

    // PreferenceKeys reuses the token and user id keys from here, so each is one entry under two
    // names.
    companion object {
        // The key names are what is stored on disk.
        val accessTokenKey = stringPreferencesKey("access_token")
        val refreshTokenKey = stringPreferencesKey("refresh_token")
        // A Long key; a value written under this name with another type would not read back
        // through it.
        val refreshTokenExpiryKey = longPreferencesKey("refresh_token_expiry")
        val userIdKey = stringPreferencesKey("user_id")
        // default_business_id comes from the user profile; business_id below is the business the
        // user acts for.
        val defaultBusinessIdKey = stringPreferencesKey("default_business_id")
        val emailVerifiedKey = booleanPreferencesKey("email_verified")
        val commodityIdKey = stringPreferencesKey("commodity_id")
        val commodityVariantKey = stringPreferencesKey("commodity_variant")
        val commodityPreferenceIdKey = stringPreferencesKey("commodity_preference_id")
        val commodityUnitMeasureKey = stringPreferencesKey("commodity_unit_measure")
        val commodityCompanyNameKey = stringPreferencesKey("commodity_company_name")
        val commodityIsActiveKey = booleanPreferencesKey("commodity_is_active")
        val commodityFavoritesTutorialKey = booleanPreferencesKey("commodity_favorites_tutorial")
        val businessIdKey = stringPreferencesKey("business_id")
        val businessNameKey = stringPreferencesKey("business_name")
        val businessLogoKey = stringPreferencesKey("business_logo")
        val businessActiveKey = booleanPreferencesKey("business_active")
        val businessVerifiedKey = booleanPreferencesKey("business_verified")
        val deviceTokenKey = stringPreferencesKey("device_token")
        val languageKey = stringPreferencesKey("language")
        val hasBusinessesKey = booleanPreferencesKey("has_businesses")
        val isPrimaryOwnerKey = booleanPreferencesKey("is_primary_owner")
        // Holds a JSON list, which getBusinessUnits parses with Gson on every emission.
        val businessUnitsKey = stringPreferencesKey("business_units")
        // Both tip flags read true when missing.
        val showHighContrastDialogKey = booleanPreferencesKey("show_high_contrast_background_dialog")
        val showImageShuffleDialogKey = booleanPreferencesKey("show_image_shuffle_dialog")
        val offerTypeKey = stringPreferencesKey("offer_type")
        val countryIdKey = stringPreferencesKey("country_id")
        val stateIdKey = stringPreferencesKey("state_id")
    }
}
