/*
 * Holds the doctor home activity's two Compose lambda singletons, each built once at class load
 * from a fixed key, untracked because its body never changes.
 */
package com.sybelix.doctor.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DoctorHomeActivityComposables {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-295561099, false, ComposableSingletons$DoctorHomeActivityKt$lambda_1$1.INSTANCE);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-1497035152, false, ComposableSingletons$DoctorHomeActivityKt$lambda_2$1.INSTANCE);
}
