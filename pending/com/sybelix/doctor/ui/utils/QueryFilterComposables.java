/*
 * Holds four composable lambdas, each built once when the class loads. Each one wraps the INSTANCE
 * singleton of its matching lambda class. Because the fields are static and final, every reader
 * gets the same object rather than a new lambda each time.
 */
package com.sybelix.doctor.ui.utils;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class QueryFilterComposables
{
    public static final ComposableLambda queryFilterLambda1;
    public static final ComposableLambda queryFilterLambda2;
    public static final ComposableLambda queryFilterLambda3;
    public static final ComposableLambda queryFilterLambda4;

    static {
        // Each entry pairs a fixed integer key with false for the tracking flag. The four keys are
        // distinct, so a new entry needs its own key and must not copy one of these.
        ComposableLambda composable = ComposableLambdaKt.composableLambdaInstance(
                -1442700324, false, ComposableSingletons$QueryFilterKt$lambda_1$1.INSTANCE);
        queryFilterLambda1 = composable;
        ComposableLambda composable2 = ComposableLambdaKt.composableLambdaInstance(
                -1554608546, false, ComposableSingletons$QueryFilterKt$lambda_2$1.INSTANCE);
        queryFilterLambda2 = composable2;
        ComposableLambda composable3 = ComposableLambdaKt.composableLambdaInstance(
                -1007016696, false, ComposableSingletons$QueryFilterKt$lambda_3$1.INSTANCE);
        queryFilterLambda3 = composable3;
        ComposableLambda composable4 = ComposableLambdaKt.composableLambdaInstance(
                -2001074895, false, ComposableSingletons$QueryFilterKt$lambda_4$1.INSTANCE);
        queryFilterLambda4 = composable4;
    }
}
