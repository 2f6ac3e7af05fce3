/*
 * Turns the sent-RFQ pagination stream from SentRfqDataSource into listing models and emits them
 * into whatever collector it runs on. Values flow from the data source's flow, through a per-item
 * mapping on success, into this receiver's emit. Error and loading states are rebuilt with their
 * exception and loading flag kept. The function needs a FlowCollector<Any?> receiver, such as the
 * one inside a flow builder, and holds no state between calls.
 */
package com.sybelix.listing.business.repository

import state.ErrorState
import state.LoadingState
import state.SuccessState
import com.sybelix.listing.business.data.network.sentrfq.SentRfqDataSource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Price bounds are passed before the token to match the data source's parameter order. A null item
 * list gives SuccessState(null). Otherwise each null item field gets a default: strings become "",
 * boostCount becomes 0 and confidential becomes false. A missing buyer becomes a CreatedBy with
 * empty strings and an empty list, and a missing catalog product becomes an empty Product. Every
 * item carries a PaginationDTO built from the response, so a response without pagination yields
 * PaginationDTO(0, 10, 0).
 */
suspend fun FlowCollector<Any?>.collectSentRfqListPagination(api:SentRfqDataSource, token:String, businessId:String, searchValue:String, lowestPrice:Double?, highestPrice:Double?, catalogId:String, filterByStatus:String, sortBy:String) { api.getSentRfqListPagination(lowestPrice, highestPrice, token, businessId, searchValue, catalogId, filterByStatus, sortBy).collect { emit(when (it) { is SuccessState<*> -> SuccessState(it.data?.data?.map { p -> SentRfqModel(p?.id ?: "", p?.requestTitle ?: "", p?.quantity ?: "", p?.commodity ?: "", p?.status ?: "", p?.price ?: "", p?.currency ?: "", p?.unit ?: "", p?.firstQuoteDeadline ?: "", p?.lastQuoteDeadline ?: "", p?.finalQuoteDeadline ?: "", p?.bestQuote, p?.buyerRfqLocation, p?.boostCount ?: 0, p?.createdAt ?: "", p?.buyer?.let { b -> com.sybelix.listing.presentation.modelDto.CreatedBy(b?.id ?: "", b?.name ?: "", b?.cityId ?: "", b?.businessCovers?.map { c -> c ?: "" } ?: listOf(),b?.profileImages?.map { pi -> pi ?: "" }) } ?: com.sybelix.listing.presentation.modelDto.CreatedBy("", "", "", listOf()),p?.sellerNames?.map { sn -> sn ?: "" }, p?.confidential ?: false, p?.newCatalogProduct?.let { ncp -> com.sybelix.listing.presentation.modelDto.NewCatalogProduct(ncp?.id ?: "", ncp?.status ?: "", ncp?.price ?: "", ncp?.unit ?: "", ncp?.warehouseId ?: "", ncp?.cataloguedAt, ncp?.productId ?: "", ncp?.cataloguedBy ?: "", ncp?.product?.let { cp -> com.sybelix.listing.presentation.modelDto.Product(cp?.id ?: "", cp?.name ?: "", cp?.code ?: "", cp?.images?.map { i -> i ?: "" } ?: listOf(), cp?.updatedAt ?: "", cp?.createdAt, cp?.category ?: "", cp?.commoditySpecifications3IDs ?: listOf(), cp?.uid ?: "", cp?.commoditySpecification?.map { cs -> com.sybelix.listing.presentation.modelDto.CommoditySpecification(cs?.id ?: "", cs?.name ?: "", cs?.elements ?: "") } ?: listOf()) } ?: com.sybelix.listing.presentation.modelDto.Product("", "", "", listOf(), "", "", "", listOf(),"",listOf()),null,null,null) } ?: listOf(),null,null,null ?: listOf(),com.sybelix.listing.presentation.modelDto.PaginationDTO(it.data?.pagination?.skipped ?: 0, it.data?.pagination?.limit ?: 10, it.data?.pagination?.total ?: 0),null,null,null,null,null,emptyList(),null,null,null) }); is ErrorState -> ErrorState(it.exception); is LoadingState -> LoadingState(it.isLoading) }) } }
