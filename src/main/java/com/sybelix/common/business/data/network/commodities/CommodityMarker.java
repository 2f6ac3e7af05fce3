/*
 * Declares the commodity, favourite and variant QC-parameter calls; each takes an auth token plus
 * any ids or flags and hands its result back as a Flow of ViewState.
 */
package com.sybelix.common.business.data.network.commodities;

import app.result.ViewState;
import java.util.ArrayList;
import kotlinx.coroutines.flow.Flow;

/**
 * Commodity and favourite calls, as CommoditiesNetworkDataSourceImpl implements them.
 */
public interface CommodityMarker {
    Flow<ViewState> getCommodities(String authToken, boolean isFromHome);

    /**
     * Takes a list of commodity ids, where deleteFavorite takes a single id.
     */
    Flow<ViewState> updateFavorite(String authToken, ArrayList<String> commodityIds);

    Flow<ViewState> deleteFavorite(String authToken, String commodityId);

    Flow<ViewState> getFavoriteCommodities(String authToken);

    Flow<ViewState> getVariantQcParamsList(String authToken, String variantId);

    Flow<ViewState> getExpectFavorite(String authToken);
}
