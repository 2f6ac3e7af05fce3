package com.sybelix.common.ui.activities.selectCommodity;

/**
 * Method-free interface that the commodity activity casts its component to before it reads Glide.
 */
public interface SelectCommodityAdapterCallback {
}
