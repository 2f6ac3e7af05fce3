package com.sybelix.common.business.data.network.commodities;

/**
 * Marker type with no members; it adds no behaviour to an implementing class.
 */
public interface CommodityMarker {
}
