package com.sybelix.trading.business.data.network.wallet;

/**
 * Marker type with no members; the wallet network source implements it.
 */
public interface WalletDataSource {
}
