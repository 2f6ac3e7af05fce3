/*
 * Keeps the endpoint paths and the header and path names as compile-time constants, which Kotlin
 * allows as annotation arguments in the Retrofit interface. The paths have no leading slash, so
 * Retrofit resolves them relative to the base URL. Placeholders written {id} are filled by a
 * parameter annotated @Path(ID), and the two annotation classes at the end are kept at run time,
 * so code can read them off each method by reflection.
 */
package com.sybelix.common.datasource.network

/*
 * Header, path names and endpoint paths that CommonRetrofitWebService's annotations name. Where
 * CommonWebServices serves the same call, the path is the one it uses.
 */
const val AUTHORIZATION = "Authorization"
const val ID = "id"

const val LOGOUT_API = "user/logout"
const val SEND_OTP_API = "auth/otp_generate"
const val VERIFY_OTP_API = "auth/otp_verify"
/**
 * The same string as SEND_OTP_API, so resending and first sending reach one endpoint.
 */
const val RESEND_OTP_API = "auth/otp_generate"
const val APP_CONFIG_API = "auth/force_update"
const val USER_PROFILE_API = "user"
const val FAVOURITES_API = "commodity/favorite"
const val NOTIFICATIONS_API = "notification/list"
const val SET_MINIMUM_AMOUNT_API = "wallet/minimum_amount"
const val SET_NOTIFICATIONS_ENABLED_API = "notification/enable"
const val WALLET_API = "wallet"
const val WALLET_SUBSCRIBE_API = "wallet/wallet-subscribe"
/**
 * For example, getSubscriptionPlans with planId 42 requests subscription/plans/42 under the base
 * URL, with the value URL-encoded by Retrofit.
 */
const val SUBSCRIPTION_PLANS_API = "subscription/plans/{id}"
const val WALLET_SUBSCRIPTION_API = "subscription/{id}"
const val WALLET_TRANSACTION_API = "wallet/transactions"
const val DASHBOARD_API = "dashboard"
const val CATEGORIES_API = "categories"
const val PRODUCT_DETAILS_API = "product/{id}"
const val BANNERS_API = "banners"
const val ORDERS_API = "orders"
const val CATEGORY_API = "category/products"
const val CART_API = "cart"
const val REVIEW_API = "feedback/capture-feedback"
const val ORDER_STATUS_API = "orders/status/{id}"
const val FARMER_DETAILS_API = "farmer/{id}"
const val INVOICE_API = "invoice/{id}"
const val COMPANY_PROFILE_API = "business/{id}"
const val TRANSACTIONS_HISTORY_API = "transactions/history"
const val CREATE_TRANSACTION_API = "payments/create_transaction"
const val ADDRESS_API = "business/address_fetch"
const val IMAGES_API = "upload"
const val IMAGES_PRIVATE_API = "upload/private/file"
const val IMAGES_PUBLIC_API = "upload/file"
const val COMPANY_API = "business"
const val GST_VALIDATE_API = "business/fetch_business_details_gstin"
const val PAN_VALIDATE_API = "business/verify_PAN"
const val VERIFY_AADHAAR_API = "user/verify_aadhaar"
const val SAVE_VERIFIED_AADHAAR_API = "user/verified_aadhaar/submit_otp"
const val CREATED_AADHAAR_API = "user/verified_aadhaar"
const val ADD_BANK_ACCOUNT_API = "bank_account/add"
/**
 * Used by a GET, two PUTs and a DELETE in the interface, so the HTTP method and body decide which
 * operation runs.
 */
const val MEMBER_BY_ID_API = "profile/{id}"
const val ACTIVITIES_API = "user/activities"
const val MEMBERS_API = "profile"
const val BUSINESS_UNITS_API = "business_unit/all_business_units"
const val CHANGE_BUSINESS_UNIT_API = "profile/business_unit/change"
const val UPDATE_TERMS_API = "terms-and-condition/capture-user-version"
const val TERMS_API = "terms-and-condition"
const val UPDATE_MARKET_MANAGERS_API = "profile/manager/all"

/** Marks a call whose successful reply carries no body. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class EmptyResponse

/** Marks a call that needs a signed-in user. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class AuthenticationRequired
