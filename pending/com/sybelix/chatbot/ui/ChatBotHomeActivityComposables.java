/*
 * Holds two composable lambdas as static constants. Each is built once, when the class is
 * initialized, from a singleton block instance with a fixed key and tracking turned off, so every
 * use shares the same instances.
 */
package com.sybelix.chatbot.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Composable lambdas used by ChatBotHomeActivity.
 **/
public abstract class ChatBotHomeActivityComposables {

    public static final ComposableLambda composableLambda1 = ComposableLambdaKt.composableLambdaInstance(
            /* key  =      */   -1915419041,
            /* tracked =   */   false,
            /* block =     */   ComposableSingletons$ChatBotHomeActivityKt$lambda_1$1.INSTANCE
    );

    public static final ComposableLambda composableLambda2 = ComposableLambdaKt.composableLambdaInstance(
            /* key    =    */   -771487100,
            /* tracked =   */   false,
            /* block  =    */   ComposableSingletons$ChatBotHomeActivityKt$lambda_2$1.INSTANCE
    );

}
