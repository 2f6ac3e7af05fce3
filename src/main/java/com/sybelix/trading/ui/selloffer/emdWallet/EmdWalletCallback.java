/*
 * Final subclass of BaseCallback that adds no members of its own.
 */
package com.sybelix.trading.ui.selloffer.emdWallet;

import callbacks.BaseCallback;

public final class EmdWalletCallback extends BaseCallback {
}
