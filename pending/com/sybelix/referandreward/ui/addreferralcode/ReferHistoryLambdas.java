/*
 * Holds two shared composable lambda constants whose bodies are the INSTANCE singletons of the
 * ComposableSingletons$ReferHistoryScreenKt holder classes, built once at class initialisation.
 */
package com.sybelix.referandreward.ui.addreferralcode;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ReferHistoryLambdas {

    public static final ComposableLambda referHistoryLambda1 = ComposableLambdaKt.composableLambdaInstance(174278918, false, ComposableSingletons$ReferHistoryScreenKt$lambda_1$1.INSTANCE);

    public static final ComposableLambda referHistoryLambda2 = ComposableLambdaKt.composableLambdaInstance(1986145893, false, ComposableSingletons$ReferHistoryScreenKt$lambda_2$1.INSTANCE);

}
