/*
 * Holds two shared composable lambda constants wrapping the INSTANCE bodies of the
 * ComposableSingletons$WalletScreenKt holder classes, created once at class initialisation.
 */
package com.sybelix.referandreward.ui.wallet;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class WalletScreenLambdas {

    public static final ComposableLambda walletScreenLambda1 = ComposableLambdaKt.composableLambdaInstance(1696826351, false, ComposableSingletons$WalletScreenKt$lambda_1$1.INSTANCE);

    public static final ComposableLambda walletScreenLambda2 = ComposableLambdaKt.composableLambdaInstance(-1913100816, false, ComposableSingletons$WalletScreenKt$lambda_2$1.INSTANCE);

}
