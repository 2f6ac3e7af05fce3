/*
 * Keeps two shared Compose lambda objects for the large dropdown menu, each wrapping a
 * ComposableSingletons$LargeDropdownMenuKt lambda singleton, created once when the class loads.
 */
package com.sybelix.chatbot.ui.utils;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class LargeDropdownMenuComposables {
    public static final ComposableLambda largeDropdownMenuLambda1 = ComposableLambdaKt.composableLambdaInstance(806692653, false, ComposableSingletons$LargeDropdownMenuKt$lambda_1$1.INSTANCE);
    public static final ComposableLambda largeDropdownMenuLambda2 = ComposableLambdaKt.composableLambdaInstance(484113543, false, ComposableSingletons$LargeDropdownMenuKt$lambda_2$1.INSTANCE);
}
