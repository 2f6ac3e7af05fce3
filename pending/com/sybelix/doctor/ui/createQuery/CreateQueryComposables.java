/*
 * Seven Compose lambda singletons for the create-query screen, each created once when the class
 * loads. Screens then pass the same instance on every recomposition instead of allocating a new
 * lambda.
 */
package com.sybelix.doctor.ui.createQuery;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CreateQueryComposables {
    /**
     * Every field pairs a distinct integer group key with an INSTANCE body; false marks the lambda
     * untracked, since that body is fixed for the life of the process.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-1095605393, false, ComposableSingletons$CreateQueryScreenKt$lambda_1$1.INSTANCE);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-39124495, false, ComposableSingletons$CreateQueryScreenKt$lambda_2$1.INSTANCE);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-1303198754, false, ComposableSingletons$CreateQueryScreenKt$lambda_3$1.INSTANCE);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(1049723609, false, ComposableSingletons$CreateQueryScreenKt$lambda_4$1.INSTANCE);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-1753359989, false, ComposableSingletons$CreateQueryScreenKt$lambda_5$1.INSTANCE);
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(104203818, false, ComposableSingletons$CreateQueryScreenKt$lambda_6$1.INSTANCE);
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(1487659543, false, ComposableSingletons$CreateQueryScreenKt$lambda_7$1.INSTANCE);
}
