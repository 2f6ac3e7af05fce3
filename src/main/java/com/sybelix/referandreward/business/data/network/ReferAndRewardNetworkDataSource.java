/*
 * Empty interface; the repository holds its data source as this type.
 */
package com.sybelix.referandreward.business.data.network;

public interface ReferAndRewardNetworkDataSource {
}
