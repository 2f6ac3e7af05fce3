/*
 * Stores the home screen's fourteen Compose lambda singletons. Each is created once, in
 * declaration order, when the class first loads. The same instance is then reused on every
 * recomposition rather than allocating a new lambda.
 */
package com.sybelix.doctor.ui.home;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class HomeScreenComposables {
    /**
     * The first argument is the group key Compose uses to identify this lambda; all fourteen keys
     * in the class are distinct. The second argument, false, leaves the lambda untracked, since
     * its body is a stateless INSTANCE that never changes.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(1201004554, false, ComposableSingletons$HomeScreenKt$lambda_1$1.INSTANCE);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(693750891, false, ComposableSingletons$HomeScreenKt$lambda_2$1.INSTANCE);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-610268244, false, ComposableSingletons$HomeScreenKt$lambda_3$1.INSTANCE);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(216207931, false, ComposableSingletons$HomeScreenKt$lambda_4$1.INSTANCE);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-248693806, false, ComposableSingletons$HomeScreenKt$lambda_5$1.INSTANCE);
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(948934885, false, ComposableSingletons$HomeScreenKt$lambda_6$1.INSTANCE);
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(679769507, false, ComposableSingletons$HomeScreenKt$lambda_7$1.INSTANCE);
    public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(1718818290, false, ComposableSingletons$HomeScreenKt$lambda_8$1.INSTANCE);
    public static final ComposableLambda lambda9 = ComposableLambdaKt.composableLambdaInstance(1584235601, false, ComposableSingletons$HomeScreenKt$lambda_9$1.INSTANCE);
    /**
     * Fields from here on use two-digit suffixes but follow the same pattern: one key, untracked,
     * one INSTANCE body. A new field needs a key unused by the others.
     */
    public static final ComposableLambda lambda10 = ComposableLambdaKt.composableLambdaInstance(992752962, false, ComposableSingletons$HomeScreenKt$lambda_10$1.INSTANCE);
    public static final ComposableLambda lambda11 = ComposableLambdaKt.composableLambdaInstance(-1044031402, false, ComposableSingletons$HomeScreenKt$lambda_11$1.INSTANCE);
    public static final ComposableLambda lambda12 = ComposableLambdaKt.composableLambdaInstance(-389049441, false, ComposableSingletons$HomeScreenKt$lambda_12$1.INSTANCE);
    public static final ComposableLambda lambda13 = ComposableLambdaKt.composableLambdaInstance(-880845809, false, ComposableSingletons$HomeScreenKt$lambda_13$1.INSTANCE);
    public static final ComposableLambda lambda14 = ComposableLambdaKt.composableLambdaInstance(1348377094, false, ComposableSingletons$HomeScreenKt$lambda_14$1.INSTANCE);
}
