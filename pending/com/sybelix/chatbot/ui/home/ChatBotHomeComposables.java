/*
 * Holds seven shared Compose lambda objects for the chat bot home screen. Each is made once, at
 * class load, by wrapping the INSTANCE of a ComposableSingletons$ChatBotHomeScreenKt lambda class
 * with composableLambdaInstance, so callers reuse one object per lambda across compositions.
 */
package com.sybelix.chatbot.ui.home;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Abstract with only static fields, so it is never instantiated; reading any field builds all
 * seven.
 */
public abstract class ChatBotHomeComposables {
    // Compose cache object
    public static final ComposableLambda chatBotHomeLambda1 = ComposableLambdaKt.composableLambdaInstance(1430822941, false, ComposableSingletons$ChatBotHomeScreenKt$lambda_1$1.INSTANCE);
    /**
     * Like the first field, each entry pairs an integer key and tracking off with the lambda_N
     * block of the same number.
     */
    public static final ComposableLambda chatBotHomeLambda2 = ComposableLambdaKt.composableLambdaInstance(-716944204, false, ComposableSingletons$ChatBotHomeScreenKt$lambda_2$1.INSTANCE);
    public static final ComposableLambda chatBotHomeLambda3 = ComposableLambdaKt.composableLambdaInstance(-707173643, false, ComposableSingletons$ChatBotHomeScreenKt$lambda_3$1.INSTANCE);
    public static final ComposableLambda chatBotHomeLambda4 = ComposableLambdaKt.composableLambdaInstance(-1001757032, false, ComposableSingletons$ChatBotHomeScreenKt$lambda_4$1.INSTANCE);
    public static final ComposableLambda chatBotHomeLambda5 = ComposableLambdaKt.composableLambdaInstance(-497867273, false, ComposableSingletons$ChatBotHomeScreenKt$lambda_5$1.INSTANCE);
    public static final ComposableLambda chatBotHomeLambda6 = ComposableLambdaKt.composableLambdaInstance(1554559383, false, ComposableSingletons$ChatBotHomeScreenKt$lambda_6$1.INSTANCE);
    public static final ComposableLambda chatBotHomeLambda7 = ComposableLambdaKt.composableLambdaInstance(-163525634, false, ComposableSingletons$ChatBotHomeScreenKt$lambda_7$1.INSTANCE);
}
