/*
 * Two static Compose lambda singletons for the home screen's chat card, each keyed by a fixed
 * integer and created once, untracked.
 */
package com.sybelix.doctor.ui.home;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ChatScreenCardComposables {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-1651053210, false, ComposableSingletons$ChatScreenCardKt$lambda_1$1.INSTANCE);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-1973356598, false, ComposableSingletons$ChatScreenCardKt$lambda_2$1.INSTANCE);
}
