package com.sybelix.listing.business.data.network.bulletinboard;

import kotlinx.coroutines.flow.Flow;
import androidx.paging.PagingData;
import app.product.order.ProductOrderData;
import app.product.order.ProductOrderSummary;

/**
 * The calls the repositories make on this source; each returns a cold flow that runs when it is
 * collected.
 */
public interface BulletinBoardNetworkDataSource {
    Flow<PagingData<ProductOrderData>> getQuotesBulletinBoard(String token, Double latitude, Double longitude, String pageSize, String pageNo, String selectedCropType, String selectedUnitType, String pricePerUnit);
    Flow<PagingData<ProductOrderSummary>> getRFQBulletinBoard(String token, Double latitude, Double longitude, String pageSize, String pageNo, String selectedCropType, String selectedUnitType, String expectedPrice);
}
