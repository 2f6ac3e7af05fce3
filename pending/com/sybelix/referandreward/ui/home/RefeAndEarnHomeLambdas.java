/*
 * Holds five composable lambda constants for the home package, each wrapping the INSTANCE body of
 * a ComposableSingletons$RefeAndEarnHomeKt holder class. They are created together when the class
 * is first used and then shared by every caller.
 */
package com.sybelix.referandreward.ui.home;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class RefeAndEarnHomeLambdas {

    public static final ComposableLambda refeAndEarnHomeLambda1 = ComposableLambdaKt.composableLambdaInstance(-1811968630, false, ComposableSingletons$RefeAndEarnHomeKt$lambda_1$1.INSTANCE);

    public static final ComposableLambda refeAndEarnHomeLambda2 = ComposableLambdaKt.composableLambdaInstance(-770558662, false, ComposableSingletons$RefeAndEarnHomeKt$lambda_2$1.INSTANCE);

    public static final ComposableLambda refeAndEarnHomeLambda3 = ComposableLambdaKt.composableLambdaInstance(892651935, false, ComposableSingletons$RefeAndEarnHomeKt$lambda_3$1.INSTANCE);

    /**
     * topBarWithBackButton passes this constant as the first argument of TopAppBar, its title
     * slot.
     */
    public static final ComposableLambda refeAndEarnHomeLambda4 = ComposableLambdaKt.composableLambdaInstance(252550127, false, ComposableSingletons$RefeAndEarnHomeKt$lambda_4$1.INSTANCE);

    public static final ComposableLambda refeAndEarnHomeLambda5 = ComposableLambdaKt.composableLambdaInstance(96509936, false, ComposableSingletons$RefeAndEarnHomeKt$lambda_5$1.INSTANCE);

}
