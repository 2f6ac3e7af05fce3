/*
 * Holds eleven composable lambda constants, redeemScreenLambda1 to redeemScreenLambda11, each
 * wrapping the INSTANCE body of the ComposableSingletons$RedeemScreenKt holder class with the same
 * number. They are created during class initialisation and shared, so callers reuse one object per
 * body on every composition. The class is abstract and has nothing else.
 */
package com.sybelix.referandreward.ui.wallet;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class RedeemScreenLambdas {

    /**
     * The numeric suffix of each field matches its holder class, lambda_1 here through lambda_11
     * below, which is how a field maps to its body.
     */
    public static final ComposableLambda redeemScreenLambda1 = ComposableLambdaKt.composableLambdaInstance(269216425, false, ComposableSingletons$RedeemScreenKt$lambda_1$1.INSTANCE);

    public static final ComposableLambda redeemScreenLambda2 = ComposableLambdaKt.composableLambdaInstance(-1125718157, false, ComposableSingletons$RedeemScreenKt$lambda_2$1.INSTANCE);

    public static final ComposableLambda redeemScreenLambda3 = ComposableLambdaKt.composableLambdaInstance(1922541877, false, ComposableSingletons$RedeemScreenKt$lambda_3$1.INSTANCE);

    public static final ComposableLambda redeemScreenLambda4 = ComposableLambdaKt.composableLambdaInstance(-1706658491, false, ComposableSingletons$RedeemScreenKt$lambda_4$1.INSTANCE);

    public static final ComposableLambda redeemScreenLambda5 = ComposableLambdaKt.composableLambdaInstance(-855696567, false, ComposableSingletons$RedeemScreenKt$lambda_5$1.INSTANCE);

    public static final ComposableLambda redeemScreenLambda6 = ComposableLambdaKt.composableLambdaInstance(1469061173, false, ComposableSingletons$RedeemScreenKt$lambda_6$1.INSTANCE);

    public static final ComposableLambda redeemScreenLambda7 = ComposableLambdaKt.composableLambdaInstance(-1849837495, false, ComposableSingletons$RedeemScreenKt$lambda_7$1.INSTANCE);

    public static final ComposableLambda redeemScreenLambda8 = ComposableLambdaKt.composableLambdaInstance(405815489, false, ComposableSingletons$RedeemScreenKt$lambda_8$1.INSTANCE);

    public static final ComposableLambda redeemScreenLambda9 = ComposableLambdaKt.composableLambdaInstance(2063349920, false, ComposableSingletons$RedeemScreenKt$lambda_9$1.INSTANCE);

    public static final ComposableLambda redeemScreenLambda10 = ComposableLambdaKt.composableLambdaInstance(-2105154402, false, ComposableSingletons$RedeemScreenKt$lambda_10$1.INSTANCE);

    /**
     * Like the others, this constant is created during static initialisation, so the first access
     * to any field of this class builds all eleven.
     */
    public static final ComposableLambda redeemScreenLambda11 = ComposableLambdaKt.composableLambdaInstance(-406073422, false, ComposableSingletons$RedeemScreenKt$lambda_11$1.INSTANCE);

}
