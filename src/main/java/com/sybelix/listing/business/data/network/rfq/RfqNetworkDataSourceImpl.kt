/*
 * Turns domain RFQ and rating requests into network request models, calls the matching
 * NetworkCallback method, and re-emits its Resource stream through a collector that reshapes each
 * state. Every method returns a cold flow, so nothing is sent until the result is collected and
 * each new collection repeats the network call. Only the form fetch also hands this data source to
 * its collector.
 */
package com.sybelix.listing.business.data.network.rfq

import com.sybelix.listing.datasource.network.NetworkCallback
import com.sybelix.listing.datasource.network.models.submitRfqForm.Attribute
import com.sybelix.listing.datasource.network.models.submitRfqForm.SubmitRatingNetworkRequest
import com.sybelix.listing.datasource.network.models.submitRfqForm.SubmitRfqFormNetworkRequest
import app.mapper3.EntityMapper
import rfq.CreateRfqRequest
import rating.SubmitRatingRequest
import state.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RfqNetworkDataSourceImpl(
    private val networkDataSource: NetworkCallback,
    val ratingMapper: EntityMapper
) : RfqDataSource {

    /**
     * Builds one Attribute holding both lists, mapping request.attributes into additionalDetails
     * and request.price into basicDetails element by element, so empty inputs give empty lists.
     * Note the id swap: request.sellerId is sent as businessId and request.businessId as
     * createdBusinessId.
     */
    override fun createRfq(token: String, request: CreateRfqRequest): Flow<Resource<*>> = flow {
        networkDataSource.createRfq(
            token = token,
            submitFormNetworkRequest = SubmitRfqFormNetworkRequest(
                attributes = listOf(
                    Attribute(
                        additionalDetails = request.attributes.map {
                            ratingMapper.toSubmitFormComponent(it)
                        },
                        basicDetails = request.price.map {
                            ratingMapper.toSubmitFormComponent(it)
                        }),

                    ),
                businessId = request.sellerId,
                createdBusinessId = request.businessId,
                bussinessListingId = request.businessListingId,
                catalogId = request.catalogId
            )
        ).collect(CreateRfqCollector(this))
    }

    /**
     * CreateRfqFormCollector receives both this flow's collector and the enclosing data source
     * instance.
     */
    override fun getCreateRFQForm(token: String, businessListingId: String, language: String): Flow<Resource<*>> =
        flow {
            networkDataSource.getCreateRfqForm(
                token = token,
                businessListingId = businessListingId,
                language = language
            ).collect(
                CreateRfqFormCollector(this, this@RfqNetworkDataSourceImpl)
            )
        }

    /**
     * Through AcceptAsItIsCollector, a successful accept reaches callers only as
     * SuccessState(true), while errors and loading pass through.
     */
    override fun acceptAsItIs(token: String, rfqId: String, quoteId: String): Flow<Resource<*>> =
        flow {
            networkDataSource.acceptAsItIs(
                token = token,
                quoteId = quoteId,
                rfqId = rfqId
            ).collect(
                AcceptAsItIsCollector(this)
            )
        }

    /**
     * Only the listing id, rating and feedback come from the request. The other ids are fixed.
     */
    override fun submitRating(token: String, request: SubmitRatingRequest): Flow<Resource<*>> = flow {
        // request.feedback is sent as the review field, and the response states are reshaped by
        // SubmitRatingCollector before reaching the caller.
        networkDataSource.submitRating(
            token = token,
            // business and quote are sent as fixed ids
            submitRatingNetworkRequest = SubmitRatingNetworkRequest(
                businessListingId = request.businessListingId,
                businessId = "62960914925f59f026582fc7",
                quoteId = "62960914925f59f026582fc7",
                rating = request.rating,
                review = request.feedback
            )
        ).collect(SubmitRatingCollector(this))
    }
}
