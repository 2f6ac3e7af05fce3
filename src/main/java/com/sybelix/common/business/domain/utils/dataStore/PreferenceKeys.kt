/*
 * Names the DataStore keys for the profile, the default address, the market filter and the QC
 * choices, so the mappers and PreferencesDataStore read and write the same entries. A key is
 * matched by its name string and its value type. Renaming a string makes existing values
 * unreadable under the new key. The types here (an Int pin code, a Float minimum weight, latitude
 * and longitude as strings) must match on every write and every read.
 */
package com.sybelix.common.business.domain.utils.dataStore

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/** The keys the dataStore mappers read; tokens and user id are the ones PreferencesDataStore writes. */
object PreferenceKeys {
    /**
     * These three are the very key objects of PreferencesDataStore's companion, so both names
     * address one stored entry.
     */
    val REFRESH_TOKEN = PreferencesDataStore.refreshTokenKey
    val REFRESH_TOKEN_EXPIRY = PreferencesDataStore.refreshTokenExpiryKey
    val USER_ID = PreferencesDataStore.userIdKey
    val FIRST_NAME = stringPreferencesKey("first_name")
    val LAST_NAME = stringPreferencesKey("last_name")
    val EMAIL = stringPreferencesKey("email")
    val MOBILE = stringPreferencesKey("mobile")
    val DIAL_CODE = stringPreferencesKey("dial_code")
    val PROFILE_PIC = stringPreferencesKey("profile_pic")
    /**
     * Written by setUserType.
     */
    val USER_ROLE = stringPreferencesKey("user_role")
    /**
     * Written by setBusinessLoggedIn and syncBusinessProfile, not by saveUserDetails.
     */
    val IS_BUSINESS_USER = booleanPreferencesKey("is_business_user")
    val IS_AADHAAR_VERIFIED = booleanPreferencesKey("is_aadhaar_verified")

    val ADDRESS_LABEL = stringPreferencesKey("address_label")
    val ADDRESS_DISTRICT = stringPreferencesKey("address_district")
    val ADDRESS_STATE = stringPreferencesKey("address_state")
    val ADDRESS_LINE_1 = stringPreferencesKey("address_line_1")
    val ADDRESS_AREA = stringPreferencesKey("address_area")
    val ADDRESS_CITY = stringPreferencesKey("address_city")
    /**
     * Stored as an Int; saveAddress writes 0 when the address has no pin code.
     */
    val ADDRESS_PIN_CODE = intPreferencesKey("address_pin_code")
    val ADDRESS_LANDMARK = stringPreferencesKey("address_landmark")
    val ADDRESS_USER_ID = stringPreferencesKey("address_user_id")

    /**
     * savePreference writes this key and FILTER_COMMODITY_ID; saveFilterPreferences leaves both as
     * they were.
     */
    val FILTER_ID = stringPreferencesKey("filter_id")
    val FILTER_COMMODITY_ID = stringPreferencesKey("filter_commodity_id")
    val FILTER_SORT_BY = stringPreferencesKey("filter_sort_by")
    val FILTER_STATE = stringPreferencesKey("filter_state")
    val FILTER_VARIANT = stringPreferencesKey("filter_variant")
    val FILTER_VARIANT_ID = stringPreferencesKey("filter_variant_id")
    val FILTER_MARKET_ID = stringPreferencesKey("filter_market_id")

    val QC_BUSINESS_UNIT_ID = stringPreferencesKey("qc_business_unit_id")
    val QC_BUSINESS_UNIT_NAME = stringPreferencesKey("qc_business_unit_name")
    val QC_BUSINESS_UNIT_LATITUDE = stringPreferencesKey("qc_business_unit_latitude")
    val QC_BUSINESS_UNIT_LONGITUDE = stringPreferencesKey("qc_business_unit_longitude")

    val QC_COMMODITY_VARIANT_ID = stringPreferencesKey("qc_commodity_variant_id")
    val QC_COMMODITY_ID = stringPreferencesKey("qc_commodity_id")
    val QC_COMMODITY_NAME = stringPreferencesKey("qc_commodity_name")
    val QC_COMMODITY_NAME_TRANSLATED = stringPreferencesKey("qc_commodity_name_translated")
    val QC_VARIANT = stringPreferencesKey("qc_variant")
    val QC_VARIANT_TRANSLATED = stringPreferencesKey("qc_variant_translated")
    /**
     * The only Float key here; clearQcPreferences removes it apart from the String keys.
     */
    val QC_MIN_WEIGHT = floatPreferencesKey("qc_min_weight")
    val QC_QUALITY_STANDARD_ID = stringPreferencesKey("qc_quality_standard_id")
    val QC_QUALITY_STANDARD_TEXT = stringPreferencesKey("qc_quality_standard_text")
}
