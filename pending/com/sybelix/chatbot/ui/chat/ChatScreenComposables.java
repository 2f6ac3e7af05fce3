/*
 * Holds fourteen shared Compose lambda objects for the chat screen. Each is built once, when this
 * class is first loaded, by wrapping the INSTANCE singleton of the matching
 * ComposableSingletons$ChatScreenKt lambda class with ComposableLambdaKt.composableLambdaInstance.
 * Callers read these public static final fields instead of making a new lambda on each
 * composition, so every use of a chatScreenLambdaN field shares one object.
 */
package com.sybelix.chatbot.ui.chat;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Abstract and made only of static fields, so it is used only through those fields; reading any
 * one field runs the static initialiser and creates all fourteen.
 */
public abstract class ChatScreenComposables {
    /**
     * Each field passes an integer key, false as the tracked flag, and the singleton block to
     * composableLambdaInstance. The field adds nothing beyond that wrapping, so what it draws
     * comes from the lambda_N class it names.
     */
    public static final ComposableLambda chatScreenLambda1 = ComposableLambdaKt.composableLambdaInstance(1133921340, false, ComposableSingletons$ChatScreenKt$lambda_1$1.INSTANCE);
    public static final ComposableLambda chatScreenLambda2 = ComposableLambdaKt.composableLambdaInstance(1397092489, false, ComposableSingletons$ChatScreenKt$lambda_2$1.INSTANCE);
    public static final ComposableLambda chatScreenLambda3 = ComposableLambdaKt.composableLambdaInstance(207976270, false, ComposableSingletons$ChatScreenKt$lambda_3$1.INSTANCE);
    public static final ComposableLambda chatScreenLambda4 = ComposableLambdaKt.composableLambdaInstance(1943035372, false, ComposableSingletons$ChatScreenKt$lambda_4$1.INSTANCE);
    public static final ComposableLambda chatScreenLambda5 = ComposableLambdaKt.composableLambdaInstance(-2067745842, false, ComposableSingletons$ChatScreenKt$lambda_5$1.INSTANCE);
    public static final ComposableLambda chatScreenLambda6 = ComposableLambdaKt.composableLambdaInstance(138301397, false, ComposableSingletons$ChatScreenKt$lambda_6$1.INSTANCE);
    public static final ComposableLambda chatScreenLambda7 = ComposableLambdaKt.composableLambdaInstance(634700566, false, ComposableSingletons$ChatScreenKt$lambda_7$1.INSTANCE);
    public static final ComposableLambda chatScreenLambda8 = ComposableLambdaKt.composableLambdaInstance(-1636780745, false, ComposableSingletons$ChatScreenKt$lambda_8$1.INSTANCE);
    public static final ComposableLambda chatScreenLambda9 = ComposableLambdaKt.composableLambdaInstance(-1764964893, false, ComposableSingletons$ChatScreenKt$lambda_9$1.INSTANCE);
    public static final ComposableLambda chatScreenLambda10 = ComposableLambdaKt.composableLambdaInstance(-1475618012, false, ComposableSingletons$ChatScreenKt$lambda_10$1.INSTANCE);
    public static final ComposableLambda chatScreenLambda11 = ComposableLambdaKt.composableLambdaInstance(2045390661, false, ComposableSingletons$ChatScreenKt$lambda_11$1.INSTANCE);
    public static final ComposableLambda chatScreenLambda12 = ComposableLambdaKt.composableLambdaInstance(-947292081, false, ComposableSingletons$ChatScreenKt$lambda_12$1.INSTANCE);
    public static final ComposableLambda chatScreenLambda13 = ComposableLambdaKt.composableLambdaInstance(1075604358, false, ComposableSingletons$ChatScreenKt$lambda_13$1.INSTANCE);
    public static final ComposableLambda chatScreenLambda14 = ComposableLambdaKt.composableLambdaInstance(286793623, false, ComposableSingletons$ChatScreenKt$lambda_14$1.INSTANCE);
}
