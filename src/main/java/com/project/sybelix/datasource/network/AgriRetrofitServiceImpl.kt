/*
 * Wraps each backend call made through AgriWebServices in a cold Flow of DataState values, so
 * callers observe a request's progress and result as a stream rather than as a single return
 * value. Most methods share one shape: emit Loading(true), run the suspend Retrofit call, emit
 * Success with the non-null body for a 2xx status or an Error carrying the first parsed message
 * otherwise, then emit Loading(false). Exceptions other than coroutine cancellation become Error
 * emissions built from CommonUtils text, while cancellation is rethrown so the collecting scope
 * can stop. The two paged list methods instead give a Pager a factory for fresh paging sources and
 * return its PagingData flow.
 */
package com.project.sybelix.datasource.network

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.result.ErrorParser
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.datasource.network.models.uploadPicture.ImageUploadRequest
import com.project.agrireach.business.domain.state.DataState
import com.project.sybelix.datasource.network.models.AdListing.AdListingNetworkRequest
import com.project.sybelix.datasource.network.models.businessStatus.BusinessStatusNetworkRequest
import com.project.sybelix.datasource.network.models.cancelSubscription.CancelSubscriptionRequest
import com.project.sybelix.datasource.network.models.createBusiness.CreateBusinessNetworkRequest
import com.project.sybelix.datasource.network.models.subscription.SubscriptionNetworkRequest
import com.project.sybelix.datasource.network.models.subscriptionInvoice.request.SubscriptionInvoiceNetworkRequest
import com.project.sybelix.datasource.network.models.subscriptionList.UpgradePlansRequest
import com.project.sybelix.datasource.network.models.topup.TopupNetworkRequest
import com.project.sybelix.datasource.network.models.topupInvoice.request.TopupInvoiceRequest
import com.project.sybelix.datasource.network.models.topupList.TopupData
import com.project.sybelix.datasource.network.models.transaction.TransactionRecords
import com.project.sybelix.datasource.network.models.updateBusiness.UpdateBusinessNetworkRequest
import com.project.sybelix.datasource.network.models.walletSubscribe.WalletSubscribeRequest
import com.project.sybelix.datasource.network.paging.TopUpPagingSource
import com.project.sybelix.datasource.network.paging.TransactionsListPagingSource
import com.project.agrireach.datasource.network.retrofit.AgriWebServices
import com.sybelix.doctor.datasource.network.models.refreshToken.RefreshTokenRequest
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.Logger

/**
 * Has no mutable state of its own, since every method reads only the two constructor dependencies.
 * Each method returns a flow builder, so calling a suspend method here sends nothing by itself.
 * The HTTP call runs once per collection, which means collecting the same returned flow twice
 * sends the request twice.
 */
class AgriRetrofitServiceImpl(
    internal val agriWebServices: AgriWebServices,
    internal val errorUtils: ErrorParser,
) : AgriRetrofitService {


    /**
     * On a 2xx response with a body the collector sees Loading(true), Success(body),
     * Loading(false). On a non-2xx response it sees Loading(true), Error, Loading(false). In both
     * cases the last item clears the loading state.
     */
    override suspend fun getUpgradePlans(
        token: String,
        request: UpgradePlansRequest
    ): Flow<DataState<Any?>> = flow {
        emit(DataState.Loading(true))
        try {
            // The token and request object reach the service unchanged. No prefix, trimming or
            // validation is applied here, so an empty token is sent as is.
            val response = agriWebServices.getUpgradablePlans(token,request)

            // raw() exposes the underlying OkHttp response, whose isSuccessful is true only for
            // status codes 200 through 299. For example, a 201 takes this branch, while a 301 or a
            // 404 takes the error branch.
            if (response.raw().isSuccessful) {
                val data = response.body()
                // A successful status with no body, such as a 204, makes checkNotNull throw
                // IllegalStateException. The catch below then reports it, so the collector never
                // receives Success(null).
                checkNotNull(data)
                emit(DataState.Success(data))
            } else {
                // parseError receives the whole Retrofit response. Only the first entry of the
                // message it returns is forwarded, so a result holding two messages shows just the
                // first.
                val error = errorUtils.parseError(response)
                if (error.message.isNotEmpty()) {
                    // The message is wrapped in a CancellationException object, but that object is
                    // emitted, not thrown. It therefore cancels neither the flow nor the
                    // collector, and consumers read the text from the wrapped exception.
                    emit(DataState.Error(CancellationException(error.message[0])))
                } else {
                    // Fallback text for a parsed error whose message list is empty. With it, a
                    // non-2xx response still produces one Error, provided parseError itself
                    // returns.
                    emit(DataState.Error(CancellationException("Something went wrong")))
                }
            }
            // Reached after either branch, so loading is cleared only once the outcome has already
            // been emitted.
            emit(DataState.Loading(false))
        } catch (e: Exception) {
            // java.util.concurrent.CancellationException is the JVM type behind coroutine
            // cancellation. Rethrowing it lets collection stop normally instead of turning
            // cancellation into an Error item.
            if (e is CancellationException) throw e
            // An Error is emitted only when CommonUtils.getErrorMessage(e) returns a non-empty message. Otherwise the
            // collector sees just Loading(false) after the failure, with no Error.
            if (CommonUtils.getErrorMessage(e).isNotEmpty()) {
                // Worked trace: a 200 with a null body throws IllegalStateException at
                // checkNotNull and lands here. It is reported with whatever text getErrorMessage
                // derives from that exception, then followed by Loading(false).
                emit(DataState.Error(CancellationException(CommonUtils.getErrorMessage(e))))
            }
            emit(DataState.Loading(false))
        }

    }

    /**
     * Applies the same request-to-DataState shape to the top-up invoice call, with the caller's
     * token and TopupInvoiceRequest.
     */
    override suspend fun getTopupInvoice(
        token: String,
        request: TopupInvoiceRequest
    ): Flow<DataState<Any?>> =flow {
        emit(DataState.Loading(true))
        try {
            // The invoice request is forwarded as built by the caller. Any missing field surfaces
            // only as a server-side non-2xx, handled through the parsed-error branch.
            val response = agriWebServices.getTopupInvoice(
                token,request
            )
            if (response.raw().isSuccessful) {
                val data = response.body()
                checkNotNull(data)
                emit(DataState.Success(data))
            } else {
                val error = errorUtils.parseError(response)
                if (error.message.isNotEmpty()) {
                    emit(DataState.Error(CancellationException(error.message[0])))
                } else {
                    emit(DataState.Error(CancellationException("Something went wrong")))
                }
            }
            emit(DataState.Loading(false))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            if (CommonUtils.getErrorMessage(e).isNotEmpty()) {
                emit(DataState.Error(CancellationException(CommonUtils.getErrorMessage(e))))
            }
            emit(DataState.Loading(false))
        }
    }

    /**
     * Reports only the server's reply and changes no state in this class. Callers that hold
     * subscription data need to reload it themselves after a Success.
     */
    override suspend fun cancelSubscription(
        token: String,
        request: CancelSubscriptionRequest
    ): Flow<DataState<Any?>> = flow {
        emit(DataState.Loading(true))
        try {
            // The flow is cold, so each collection sends a fresh cancellation request.
            // Re-collecting after a Success issues the call again.
            val response = agriWebServices.cancelSubscription(token,request)
            if (response.raw().isSuccessful) {
                val data = response.body()
                checkNotNull(data)
                emit(DataState.Success(data))
            } else {
                val error = errorUtils.parseError(response)
                if (error.message.isNotEmpty()) {
                    emit(DataState.Error(CancellationException(error.message[0])))
                } else {
                    emit(DataState.Error(CancellationException("Something went wrong")))
                }
            }
            emit(DataState.Loading(false))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            if (CommonUtils.getErrorMessage(e).isNotEmpty()) {
                emit(DataState.Error(CancellationException(CommonUtils.getErrorMessage(e))))
            }
            emit(DataState.Loading(false))
        }
    }

    /**
     * Takes the business id as a plain string and forwards it with the auth token. An empty id is
     * not rejected here and reaches the server unchanged.
     */
    override suspend fun checkRenewStatus(
        authToken: String,
        businessId: String
    ): Flow<DataState<Any?>> = flow {
        emit(DataState.Loading(true))
        try {
            val response = agriWebServices.checkRenewStatus(authToken,businessId)
            if (response.raw().isSuccessful) {
                val data = response.body()
                checkNotNull(data)
                emit(DataState.Success(data))
            } else {
                val error = errorUtils.parseError(response)
                if (error.message.isNotEmpty()) {
                    emit(DataState.Error(CancellationException(error.message[0])))
                } else {
                    emit(DataState.Error(CancellationException("Something went wrong")))
                }
            }
            emit(DataState.Loading(false))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            if (CommonUtils.getErrorMessage(e).isNotEmpty()) {
                emit(DataState.Error(CancellationException(CommonUtils.getErrorMessage(e))))
            }
            emit(DataState.Loading(false))
        }
    }

    /**
     * The body is emitted typed as Any?, so callers must cast the Success payload to the model
     * they expect. A wrong cast fails in the caller, not inside this flow.
     */
    override suspend fun getActiveSubscriptionPlan(
        token : String,businessId:String
    ):Flow<DataState<Any?>> = flow {
        emit(DataState.Loading(true))
        try {
            // The argument order, token then businessId, matches the parameter order of this
            // method.
            val response = agriWebServices.getActiveSubscriptionPlan(token,businessId)
            if (response.raw().isSuccessful) {
                val data = response.body()
                checkNotNull(data)
                emit(DataState.Success(data))
            } else {
                val error = errorUtils.parseError(response)
                if (error.message.isNotEmpty()) {
                    emit(DataState.Error(CancellationException(error.message[0])))
                } else {
                    emit(DataState.Error(CancellationException("Something went wrong")))
                }
            }
            emit(DataState.Loading(false))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            if (CommonUtils.getErrorMessage(e).isNotEmpty()) {
                emit(DataState.Error(CancellationException(CommonUtils.getErrorMessage(e))))
            }
            emit(DataState.Loading(false))
        }
    }

    /**
     * A mutating call wrapped in a cold flow. Every new collection, for example after a screen is
     * recreated and collects again, resubscribes by sending the request once more.
     */
    override suspend fun subscribeToWallet(
        token: String,
        request: WalletSubscribeRequest
    ): Flow<DataState<Any?>> = flow {
        emit(DataState.Loading(true))
        try {
            // Any failure to reach the server, such as an IOException, is caught below and
            // reported with CommonUtils text. This branch handles only responses the server
            // actually returned.
            val response = agriWebServices.subscribeToWallet(token,request)
            if (response.raw().isSuccessful) {
                val data = response.body()
                checkNotNull(data)
                emit(DataState.Success(data))
            } else {
                val error = errorUtils.parseError(response)
                if (error.message.isNotEmpty()) {
                    emit(DataState.Error(CancellationException(error.message[0])))
                } else {
                    emit(DataState.Error(CancellationException("Something went wrong")))
                }
            }
            emit(DataState.Loading(false))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            if (CommonUtils.getErrorMessage(e).isNotEmpty()) {
                emit(DataState.Error(CancellationException(CommonUtils.getErrorMessage(e))))
            }
            emit(DataState.Loading(false))
        }
    }

    /**
     * The public name differs from the service call: it delegates to createBusiness with the
     * CreateBusinessNetworkRequest unchanged.
     */
    override suspend fun onBoardBusiness(
        token: String,
        request: CreateBusinessNetworkRequest
    ): Flow<DataState<Any?>> = flow {
        emit(DataState.Loading(true))
        try {
            // Success carries the raw reply body. Any identifier the server assigns to the new
            // business must be read from that payload by the caller.
            val response = agriWebServices.createBusiness(token,request)
            if (response.raw().isSuccessful) {
                val data = response.body()
                checkNotNull(data)
                emit(DataState.Success(data))
            } else {
                val error = errorUtils.parseError(response)
                if (error.message.isNotEmpty()) {
                    emit(DataState.Error(CancellationException(error.message[0])))
                } else {
                    emit(DataState.Error(CancellationException("Something went wrong")))
                }
            }
            emit(DataState.Loading(false))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            if (CommonUtils.getErrorMessage(e).isNotEmpty()) {
                emit(DataState.Error(CancellationException(CommonUtils.getErrorMessage(e))))
            }
            emit(DataState.Loading(false))
        }
    }

    /**
     * Unlike most methods here it takes no auth token. The city name and a fixed key string are
     * the only arguments passed to getWeather.
     */
    override suspend fun getWeatherDetails(
        city:String
    ): Flow<DataState<Any?>> = flow {
        emit(DataState.Loading(true))
        try {
            // The city is passed through untouched, so an empty or misspelled name produces
            // whatever status the weather endpoint returns. Such a status is handled by the shared
            // error branch.
            val response = agriWebServices.getWeather(city,"YOUR_WEATHER_API_KEY")
            if (response.raw().isSuccessful) {
                val data = response.body()
                checkNotNull(data)
                emit(DataState.Success(data))
            } else {
                val error = errorUtils.parseError(response)
                if (error.message.isNotEmpty()) {
                    emit(DataState.Error(CancellationException(error.message[0])))
                } else {
                    emit(DataState.Error(CancellationException("Something went wrong")))
                }
            }
            emit(DataState.Loading(false))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            if (CommonUtils.getErrorMessage(e).isNotEmpty()) {
                emit(DataState.Error(CancellationException(CommonUtils.getErrorMessage(e))))
            }
            emit(DataState.Loading(false))
        }
    }

    /**
     * Same shape as getTopupInvoice, but for subscription invoices built from a
     * SubscriptionInvoiceNetworkRequest.
     */
    override suspend fun getSubscriptionInvoice(
        token: String,
        request: SubscriptionInvoiceNetworkRequest
    ): Flow<DataState<Any?>> = flow {
        emit(DataState.Loading(true))
        try {
            val response = agriWebServices.getSubscriptionInvoice(
                token,request
            )
            if (response.raw().isSuccessful) {
                val data = response.body()
                checkNotNull(data)
                emit(DataState.Success(data))
            } else {
                val error = errorUtils.parseError(response)
                if (error.message.isNotEmpty()) {
                    emit(DataState.Error(CancellationException(error.message[0])))
                } else {
                    emit(DataState.Error(CancellationException("Something went wrong")))
                }
            }
            emit(DataState.Loading(false))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            if (CommonUtils.getErrorMessage(e).isNotEmpty()) {
                emit(DataState.Error(CancellationException(CommonUtils.getErrorMessage(e))))
            }
            emit(DataState.Loading(false))
        }
    }

    /**
     * Even this delete call requires a non-null body on success. A 2xx with an empty body fails
     * checkNotNull and is reported through the catch, not as Success.
     */
    override suspend fun delBusinessDelete(
        token: String,
        businessId: String
    ): Flow<DataState<Any?>> = flow {
        emit(DataState.Loading(true))
        try {
            // Sends the token and business id in that order. The outcome reaches the caller only
            // as DataState items, and no local record is removed here.
            val response = agriWebServices.delBusinessDelete(token,businessId)
            if (response.raw().isSuccessful) {
                val data = response.body()
                checkNotNull(data)
                emit(DataState.Success(data))
            } else {
                val error = errorUtils.parseError(response)
                if (error.message.isNotEmpty()) {
                    emit(DataState.Error(CancellationException(error.message[0])))
                } else {
                    emit(DataState.Error(CancellationException("Something went wrong")))
                }
            }
            emit(DataState.Loading(false))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            if (CommonUtils.getErrorMessage(e).isNotEmpty()) {
                emit(DataState.Error(CancellationException(CommonUtils.getErrorMessage(e))))
            }
            emit(DataState.Loading(false))
        }
    }


    /**
     * Takes a SubscriptionNetworkRequest to select the plan, unlike getAllSubscriptionPlans, which
     * sends only the token.
     */
    override suspend fun getSubscriptionPlan(
        token: String,
        request: SubscriptionNetworkRequest
    ): Flow<DataState<Any?>> = flow {
        emit(DataState.Loading(true))
        try {
            val response = agriWebServices.getSubscriptionPlan(token,request)
            if (response.raw().isSuccessful) {
                val data = response.body()
                checkNotNull(data)
                emit(DataState.Success(data))
            } else {
                val error = errorUtils.parseError(response)
                if (error.message.isNotEmpty()) {
                    emit(DataState.Error(CancellationException(error.message[0])))
                } else {
                    emit(DataState.Error(CancellationException("Something went wrong")))
                }
            }
            emit(DataState.Loading(false))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            if (CommonUtils.getErrorMessage(e).isNotEmpty()) {
                emit(DataState.Error(CancellationException(CommonUtils.getErrorMessage(e))))
            }
            emit(DataState.Loading(false))
        }
    }

    /**
     * Token-only call whose whole list arrives in one response body, without paging.
     */
    override suspend fun getAllSubscriptionPlans(
        token: String
    ): Flow<DataState<Any?>> = flow {
        emit(DataState.Loading(true))
        try {
            val response = agriWebServices.getAllSubscriptionPlans(token)
            if (response.raw().isSuccessful) {
                val data = response.body()
                checkNotNull(data)
                emit(DataState.Success(data))
            } else {
                val error = errorUtils.parseError(response)
                if (error.message.isNotEmpty()) {
                    emit(DataState.Error(CancellationException(error.message[0])))
                } else {
                    emit(DataState.Error(CancellationException("Something went wrong")))
                }
            }
            emit(DataState.Loading(false))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            if (CommonUtils.getErrorMessage(e).isNotEmpty()) {
                emit(DataState.Error(CancellationException(CommonUtils.getErrorMessage(e))))
            }
            emit(DataState.Loading(false))
        }
    }

    /**
     * Each collection sends a new top-up request. A caller that re-collects the returned flow,
     * instead of keeping the first collection's result, triggers another top-up call.
     */
    override suspend fun makeTopUp(
        token: String,
        request: TopupNetworkRequest
    ): Flow<DataState<Any?>> = flow {
        emit(DataState.Loading(true))
        try {
            // The reply body is emitted as is, and no amount or balance check happens in this
            // method.
            val response = agriWebServices.makeTopUp(token,request)
            if (response.raw().isSuccessful) {
                val data = response.body()
                checkNotNull(data)
                emit(DataState.Success(data))
            } else {
                val error = errorUtils.parseError(response)
                if (error.message.isNotEmpty()) {
                    emit(DataState.Error(CancellationException(error.message[0])))
                } else {
                    emit(DataState.Error(CancellationException("Something went wrong")))
                }
            }
            emit(DataState.Loading(false))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            if (CommonUtils.getErrorMessage(e).isNotEmpty()) {
                emit(DataState.Error(CancellationException(CommonUtils.getErrorMessage(e))))
            }
            emit(DataState.Loading(false))
        }
    }

    /**
     * Fetches a single invoice by its id, whereas getTopupInvoice and getSubscriptionInvoice send
     * full request objects.
     */
    override suspend fun getInvoice(
        authToken: String,
        invoiceId: String
    ): Flow<DataState<Any?>> = flow {
        emit(DataState.Loading(true))
        try {
            val response = agriWebServices.getInvoice(authToken,invoiceId)
            if (response.raw().isSuccessful) {
                val data = response.body()
                checkNotNull(data)
                emit(DataState.Success(data))
            } else {
                val error = errorUtils.parseError(response)
                if (error.message.isNotEmpty()) {
                    emit(DataState.Error(CancellationException(error.message[0])))
                } else {
                    emit(DataState.Error(CancellationException("Something went wrong")))
                }
            }
            emit(DataState.Loading(false))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            if (CommonUtils.getErrorMessage(e).isNotEmpty()) {
                emit(DataState.Error(CancellationException(CommonUtils.getErrorMessage(e))))
            }
            emit(DataState.Loading(false))
        }
    }

    /**
     * Returns all top-up plans in one response. getAllTopupPlansApp further down returns a paged
     * variant backed by TopUpPagingSource.
     */
    override suspend fun getAllTopupPlans(
        token: String
    ): Flow<DataState<Any?>> = flow {
        emit(DataState.Loading(true))
        try {
            val response = agriWebServices.getAllTopupPlans(token)

            if (response.raw().isSuccessful) {
                val data = response.body()
                checkNotNull(data)
                emit(DataState.Success(data))
            } else {
                val error = errorUtils.parseError(response)
                if (error.message.isNotEmpty()) {
                    emit(DataState.Error(CancellationException(error.message[0])))
                } else {
                    emit(DataState.Error(CancellationException("Something went wrong")))
                }
            }
            emit(DataState.Loading(false))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            if (CommonUtils.getErrorMessage(e).isNotEmpty()) {
                emit(DataState.Error(CancellationException(CommonUtils.getErrorMessage(e))))
            }
            emit(DataState.Loading(false))
        }


    }

    /** The banner upload itself stands in AgriRetrofitServiceImplUploadFilePublic. */
    override suspend fun uploadFilePublic(
        token: String,
        request: AdListingNetworkRequest
    ): Flow<*> = uploadFilePublic(request, token)

    /**
     * Token and business id are forwarded in the same order as they are declared.
     */
    override suspend fun getBusinessDetails(
        token: String,
        businessId: String
    ): Flow<DataState<Any?>> = flow {
        emit(DataState.Loading(true))
        try {
            // A business id unknown to the server comes back as a non-2xx response. It is shown
            // through the first parsed message or the generic fallback.
            val response = agriWebServices.getBusinessDetails(token,businessId)

            if (response.raw().isSuccessful) {
                val data = response.body()
                checkNotNull(data)
                emit(DataState.Success(data))
            } else {
                val error = errorUtils.parseError(response)
                if (error.message.isNotEmpty()) {
                    emit(DataState.Error(CancellationException(error.message[0])))
                } else {
                    emit(DataState.Error(CancellationException("Something went wrong")))
                }
            }
            emit(DataState.Loading(false))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            if (CommonUtils.getErrorMessage(e).isNotEmpty()) {
                emit(DataState.Error(CancellationException(CommonUtils.getErrorMessage(e))))
            }
            emit(DataState.Loading(false))
        }
    }

    /**
     * Takes only the token. Loading(true) is emitted before any network work, so a collector can
     * show progress immediately while the splash data is requested.
     */
    override suspend fun getSplashScreenText(
        token: String,
        ): Flow<DataState<Any?>> = flow {
        emit(DataState.Loading(true))
        try {
            val response = agriWebServices.getSplashScreenData(
                token
            )
            if (response.raw().isSuccessful) {
                val data = response.body()
                checkNotNull(data)
                emit(DataState.Success(data))
            } else {
                val error = errorUtils.parseError(response)
                if (error.message.isNotEmpty()) {
                    emit(DataState.Error(CancellationException(error.message[0])))
                } else {
                    emit(DataState.Error(CancellationException("Something went wrong")))
                }
            }
            emit(DataState.Loading(false))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            if (CommonUtils.getErrorMessage(e).isNotEmpty()) {
                emit(DataState.Error(CancellationException(CommonUtils.getErrorMessage(e))))
            }
            emit(DataState.Loading(false))
        }
    }

    /**
     * The service result is forwarded as the Success payload without any computation on it here.
     */
    override suspend fun getProfilepercentage(
        token: String
    ): Flow<DataState<Any?>>  =flow {
        emit(DataState.Loading(true))
        try {
            val response = agriWebServices.getProfilepercentage(token
            )
            if (response.raw().isSuccessful) {
                val data = response.body()
                checkNotNull(data)
                emit(DataState.Success(data))
            } else {
                val error = errorUtils.parseError(response)
                if (error.message.isNotEmpty()) {
                    emit(DataState.Error(CancellationException(error.message[0])))
                } else {
                    emit(DataState.Error(CancellationException("Something went wrong")))
                }
            }
            emit(DataState.Loading(false))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            if (CommonUtils.getErrorMessage(e).isNotEmpty()) {
                emit(DataState.Error(CancellationException(CommonUtils.getErrorMessage(e))))
            }
            emit(DataState.Loading(false))
        }
    }

    /**
     * The page arguments are fixed at page 1 and count 100. Every collection therefore requests
     * the same first page, and no later pages are fetched through this method.
     */
    override suspend fun getallfeedback(
        token: String
    ): Flow<DataState<Any?>>  =flow {
        emit(DataState.Loading(true))
        try {
            val response = agriWebServices.getAllFeedback(token,pageNumber = 1,
                count=100
            )
            if (response.raw().isSuccessful) {
                val data = response.body()
                checkNotNull(data)
                emit(DataState.Success(data))
            } else {
                val error = errorUtils.parseError(response)
                if (error.message.isNotEmpty()) {
                    emit(DataState.Error(CancellationException(error.message[0])))
                } else {
                    emit(DataState.Error(CancellationException("Something went wrong")))
                }
            }
            emit(DataState.Loading(false))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            if (CommonUtils.getErrorMessage(e).isNotEmpty()) {
                emit(DataState.Error(CancellationException(CommonUtils.getErrorMessage(e))))
            }
            emit(DataState.Loading(false))
        }
    }

    /**
     * Token-only call, with the same emission order as the other single-request methods.
     */
    override suspend fun getlatestfeedback(token: String): Flow<DataState<Any?>>  = flow{
        emit(DataState.Loading(true))
        try {
            val response = agriWebServices.getlatestfeedback(
                token
            )
            if (response.raw().isSuccessful) {
                val data = response.body()
                checkNotNull(data)
                emit(DataState.Success(data))
            } else {
                val error = errorUtils.parseError(response)
                if (error.message.isNotEmpty()) {
                    emit(DataState.Error(CancellationException(error.message[0])))
                } else {
                    emit(DataState.Error(CancellationException("Something went wrong")))
                }
            }
            emit(DataState.Loading(false))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            if (CommonUtils.getErrorMessage(e).isNotEmpty()) {
                emit(DataState.Error(CancellationException(CommonUtils.getErrorMessage(e))))
            }
            emit(DataState.Loading(false))
        }
    }

    /**
     * The Boolean is wrapped in BusinessStatusNetworkRequest here, so callers pass true or false
     * instead of building the request model. Both values go through the same call.
     */
    override suspend fun updateBusinessStatus(
        token: String,
        businessId: String,
        active: Boolean
    ): Flow<DataState<Any?>>  =flow {
        emit(DataState.Loading(true))
        try {
            // The token and business id travel as separate arguments beside the body, so the
            // service receives three values rather than one combined request.
            val response = agriWebServices.updateBusinessStatus(token, businessId, BusinessStatusNetworkRequest(active))
            if (response.raw().isSuccessful) {
                val data = response.body()
                checkNotNull(data)
                emit(DataState.Success(data))
            } else {
                val error = errorUtils.parseError(response)
                if (error.message.isNotEmpty()) {
                    emit(DataState.Error(CancellationException(error.message[0])))
                } else {
                    emit(DataState.Error(CancellationException("Something went wrong")))
                }
            }
            emit(DataState.Loading(false))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            if (CommonUtils.getErrorMessage(e).isNotEmpty()) {
                emit(DataState.Error(CancellationException(CommonUtils.getErrorMessage(e))))
            }
            emit(DataState.Loading(false))
        }

    }

    /**
     * Unlike its siblings, this method emits Loading(true) inside the try block. The order of
     * items a collector sees is the same as in the other methods.
     */
    override suspend fun onUpdateBusiness(
        authToken: String,
        businessId: String,
        request: UpdateBusinessNetworkRequest
    ): Flow<DataState<Any?>> = flow {
        try {
            emit(DataState.Loading(true))
            // The business id and the UpdateBusinessNetworkRequest go out together. Only the
            // fields present in the request object are sent, as the caller built it.
            val response = agriWebServices.updateBusiness(
                authToken,
                businessId,
                request
            )
            if (response.raw().isSuccessful) {
                val data = response.body()
                checkNotNull(data)
                emit(DataState.Success(data))
            } else {
                val error = errorUtils.parseError(response)
                if (error.message.isNotEmpty()) {
                    emit(DataState.Error(CancellationException(error.message[0])))
                } else {
                    emit(DataState.Error(CancellationException("Something went wrong")))
                }
            }
            emit(DataState.Loading(false))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            if (CommonUtils.getErrorMessage(e).isNotEmpty()) {
                emit(DataState.Error(CancellationException(CommonUtils.getErrorMessage(e))))
            }
            emit(DataState.Loading(false))
        }
    }

    /**
     * Parameters arrive as transactionId then token, but the service receives them as token then
     * transactionId. This matters when changing either signature.
     */
    override suspend fun getTransactionsDetails(
        transactionId: String,
        token: String
    ): Flow<DataState<Any?>> = flow {
        emit(DataState.Loading(true))
        try {
            val responses = agriWebServices.getTransactionDetails(
                token, transactionId
            )
            if (responses.raw().isSuccessful) {
                val res = responses.body()
                checkNotNull(res)
                emit(DataState.Success(res))
            } else {
                val error = errorUtils.parseError(responses)
                if (error.message.isNotEmpty()) {
                    emit(DataState.Error(CancellationException(error.message[0])))
                } else {
                    emit(DataState.Error(CancellationException("Something went wrong")))
                }
            }
            emit(DataState.Loading(false))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            if (CommonUtils.getErrorMessage(e).isNotEmpty()) {
                // The emptiness test uses getErrorMessage, while the emitted text comes from
                // getSilentErrorMessage. An Error is sent only when getErrorMessage yields text,
                // and it then carries getSilentErrorMessage's text.
                emit(DataState.Error(CancellationException(CommonUtils.getSilentErrorMessage(e))))
            }
            emit(DataState.Loading(false))
        }
    }

    /**
     * The request body is built from businessId alone via RefreshTokenRequest. On a 2xx the new
     * token payload is emitted as Success, and storing it is left to the collector.
     */
    override suspend fun resetToken(
        token: String,
        businessId: String
    ): Flow<DataState<Any?>> = flow {
        emit(DataState.Loading(true))
        try {
            // Because the token parameter is not part of this call, the reset request is formed
            // purely from the business id.
            val tokenResponse = agriWebServices.resetToken(RefreshTokenRequest(businessId))
            if (tokenResponse.raw().isSuccessful) {
                val res = tokenResponse.body()
                checkNotNull(res)
                emit(DataState.Success(res))
            } else {
                val error = errorUtils.parseError(tokenResponse)
                if (error.message.isNotEmpty()) {
                    emit(DataState.Error(CancellationException(error.message[0])))
                } else {
                    emit(DataState.Error(CancellationException("Something went wrong")))
                }
            }
            emit(DataState.Loading(false))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            if (CommonUtils.getErrorMessage(e).isNotEmpty()) {
                emit(DataState.Error(CancellationException(CommonUtils.getErrorMessage(e))))
            }
            emit(DataState.Loading(false))
        }
    }

    /**
     * Loading(false) is emitted after a successful upload or a non-2xx response, and in the
     * catch.
     */
    override suspend fun uploadImageFile(
        token: String,
        request: ImageUploadRequest
    ): Flow<DataState<Any?>>  =flow {
        // Failures bypass ErrorParser. A non-2xx response and any caught non-cancellation
        // exception both produce an Error with the fixed text unknown.
        emit(DataState.Loading(true))
        try {
            val response = agriWebServices.uploadImage(token,request)
            if (response.raw().isSuccessful) {
                Logger.log()
                val data = response.body()
                checkNotNull(data)
                emit(DataState.Success(data))
            } else {
                response.errorBody()?.string()
                Logger.log()
                emit(DataState.Error(CancellationException("unknown")))
            }
            emit(DataState.Loading(false))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.message
            Logger.log()
            // In this path Loading(false) is emitted before the Error, the reverse of the non-2xx
            // branch. A collector reacting to each item sees loading cleared first and the error
            // second.
            emit(DataState.Loading(false))
            emit(DataState.Error(CancellationException("unknown")))
        }
    }

    /**
     * Returns immediately without any network access, because the Pager loads pages only when its
     * flow is collected. The suspend modifier adds no waiting here.
     */
    override suspend fun getAllTopupPlansApp(
        token: String,
        businessId: String
    ): Flow<PagingData<TopupData>> {

        // A factory lambda is passed instead of one instance because Paging needs a new
        // PagingSource after each invalidation, such as a refresh. With pageSize and
        // initialLoadSize both 30, every load asks for 30 items. maxSize 500 must be at least
        // pageSize plus twice the default prefetch distance of 30, that is 90, which holds. About
        // 16 pages of 30 stay in memory before older ones are dropped, and with placeholders off
        // the list counts only loaded items.
        val pagingSource = {
            TopUpPagingSource(agriWebServices,token, errorUtils,businessId)
        }
        // Create a new instance of Pager and return it
        return Pager(
            config = PagingConfig(
                pageSize = 30, enablePlaceholders = false, initialLoadSize = 30, maxSize = 500
            ),
            pagingSourceFactory = pagingSource
        ).flow
    }

    /**
     * All filters are nullable and are forwarded unchanged, nulls included, to
     * TransactionsListPagingSource. This method applies no filtering itself.
     */
    override suspend fun getTransactionsList(
        transactionId: String?,
        product: String?,
        amount: Int?,
        startDate: String?,
        endDate: String?,
        token: String
    ): Flow<PagingData<TransactionRecords>> {

        // The lambda captures the filter values given to this call, so each refresh rebuilds a
        // source with the same filters, and changing filters needs a new call. maxSize 5000 keeps
        // up to about 166 pages of 30 transactions before older pages are dropped.
        val pagingSource = {
            TransactionsListPagingSource(agriWebServices,transactionId,product,amount,startDate,endDate,token,errorUtils)
        }
        // Create a new instance of Pager and return it
        return Pager(
            config = PagingConfig(
                pageSize = 30, enablePlaceholders = false, initialLoadSize = 30, maxSize = 5000
            ),
            pagingSourceFactory = pagingSource
        ).flow
    }


}
