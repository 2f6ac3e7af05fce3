package com.sybelix.referandreward.datasource.network;

public interface ReferAndRewardRetrofitService {
}
