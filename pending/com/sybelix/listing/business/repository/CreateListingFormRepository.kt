package com.sybelix.listing.business.repository

import app.listing.SubmitListingRequest
import com.sybelix.listing.business.data.network.createListingForm.CreateListingFormNetworkDataSource
import state.ErrorState
import state.LoadingState
import state.SuccessState
import javax.inject.Inject
import kotlinx.coroutines.flow.flow

class CreateListingFormRepository @Inject constructor(
    private val api: CreateListingFormNetworkDataSource
) {
    /**
     * Each of these flows emits LoadingState(true) first and LoadingState(false) last, with
     * exactly one Success or Error between them.
     */
    fun generateOtp(mobileNumber: String?) =  flow {
        emit(LoadingState(true))
        try {
            val response = api.generateOtp(mobileNumber)
            if (response.isSuccessful) {
                // The body may be null even on success, and it is wrapped as is.
                emit(SuccessState(response.body()))
            } else {
                emit(ErrorState(response.message()))
            }
        } catch (exception: Exception) {
            emit(ErrorState(exception.message))
        } finally {
            // Runs after both the success and the failure path, so observers can always clear
            // their loading indicator.
            emit(LoadingState(false))
        }
    }

    /**
     * Unlike the other calls, this emits no LoadingState at all: only a single Success or Error.
     */
    fun checkMobileNumber(mobilePrefix: String?, mobileNumber: String?) = flow {
        try {
            val response = api.checkMobileNumber(mobilePrefix,mobileNumber)
            if(response.isSuccessful) {
                emit(SuccessState(response.body()))
            } else {
                emit(ErrorState(response.message()))
            }
        } catch (ex: Exception) {
            // The exception message may be null, in which case ErrorState carries null.
            emit(ErrorState(ex.message))
        }
    }

    fun createBusinessListing(token:String,request: SubmitListingRequest) = flow {
        emit(LoadingState(true))
        try {
            val response = api.createBusinessListing(token,request)
            if(response.isSuccessful) {
                emit(SuccessState(response.body()))
            } else {
                emit(ErrorState(response.message()))
            }
        } catch (ex:Exception) {
            emit(ErrorState(ex.message))
        } finally {
            emit(LoadingState(false))
        }
    }

    fun getMyListingUpdateForm(businessId: String?, businessListingId: String?) = flow {
        emit(LoadingState(true))
        try {
            // The data source's parameter is spelled buisnessId; the named argument must match it.
            val response = api.getMyListingUpdateForm(buisnessId = businessId,listingId = businessListingId)
            if (response.isSuccessful) {
                emit(SuccessState(response.body()))
            } else {
                emit(ErrorState(response.message()))
            }
        } catch (exception: Exception) {
            emit(ErrorState(exception.message))
        } finally {
            emit(LoadingState(false))
        }
    }

    /**
     * Null arguments are passed straight to the data source without checks.
     */
    fun getCatalogForm(businessId: String?, businessCategory: String?, categories: List<String>?) = flow {
        emit(LoadingState(true))
        try {
            val response = api.getCatalogForm(buisnessId = businessId,categories = categories,businessCategory = businessCategory)
            if(response.isSuccessful) {
                emit(SuccessState(response.body()))
            } else {
                emit(ErrorState(response.message()))
            }
        } catch (exception: Exception) {
            emit(ErrorState(exception.message))
        } finally {
            emit(LoadingState(false))
        }
    }

    /**
     * contactPersonId may be null while the other ids are required.
     */
    fun getContactPerson (token: String, businessId: String, businessListingId: String, contactPersonId: String?) = flow {
        emit(LoadingState(true))
        try {
            val response  = api.getContactPerson(token, businessId, businessListingId, contactPersonId)
            if (response.isSuccessful) {
                emit(SuccessState(response.body()))
            } else {
                emit(ErrorState(response.message()))
            }
        } catch (ex: Exception) {
            emit(ErrorState(ex.message))
        } finally {
            emit(LoadingState(false))
        }
    }
}
