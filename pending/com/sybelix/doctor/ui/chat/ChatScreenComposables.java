/*
 * Keeps the chat screen's seven Compose lambda singletons as static fields, so each is created
 * once at class load and the same instance is reused on every recomposition.
 */
package com.sybelix.doctor.ui.chat;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ChatScreenComposables {
    /**
     * The integer is the lambda's group key; the seven keys here are all distinct. The false
     * argument turns off call-site tracking, which is not needed because the body is a stateless
     * singleton.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(353823833, false, ComposableSingletons$ChatScreenKt$lambda_1$1.INSTANCE);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(18955915, false, ComposableSingletons$ChatScreenKt$lambda_2$1.INSTANCE);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(1976588899, false, ComposableSingletons$ChatScreenKt$lambda_3$1.INSTANCE);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-1942017726, false, ComposableSingletons$ChatScreenKt$lambda_4$1.INSTANCE);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(515052865, false, ComposableSingletons$ChatScreenKt$lambda_5$1.INSTANCE);
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(492432029, false, ComposableSingletons$ChatScreenKt$lambda_6$1.INSTANCE);
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(-1573312364, false, ComposableSingletons$ChatScreenKt$lambda_7$1.INSTANCE);
}
