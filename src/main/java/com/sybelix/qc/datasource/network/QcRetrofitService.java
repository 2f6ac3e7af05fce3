package com.sybelix.qc.datasource.network;

/**
 * Declares no endpoints, so a Retrofit proxy of it exposes no calls.
 */
public interface QcRetrofitService {
}
