/*
 * Holds seven composable lambda constants, each wrapping the INSTANCE body of a matching
 * ComposableSingletons$AddReferralCodeSreenTabViewKt holder class. All are built once when the
 * class is initialised, so callers can pass the same object on every composition instead of
 * creating a new lambda. The class is abstract and has no other members.
 */
package com.sybelix.referandreward.ui.addreferralcode;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class AddReferralCodeLambdas {

    /**
     * composableLambdaInstance takes an integer key, a tracking flag and the body; false marks the
     * lambda untracked, which suits a body that is a shared singleton.
     */
    public static final ComposableLambda addReferralCodeLambda1 = ComposableLambdaKt.composableLambdaInstance(805108152, false, ComposableSingletons$AddReferralCodeSreenTabViewKt$lambda_1$1.INSTANCE);

    public static final ComposableLambda addReferralCodeLambda2 = ComposableLambdaKt.composableLambdaInstance(-1706199227, false, ComposableSingletons$AddReferralCodeSreenTabViewKt$lambda_2$1.INSTANCE);

    public static final ComposableLambda addReferralCodeLambda3 = ComposableLambdaKt.composableLambdaInstance(502339221, false, ComposableSingletons$AddReferralCodeSreenTabViewKt$lambda_3$1.INSTANCE);

    public static final ComposableLambda addReferralCodeLambda4 = ComposableLambdaKt.composableLambdaInstance(-624905218, false, ComposableSingletons$AddReferralCodeSreenTabViewKt$lambda_4$1.INSTANCE);

    public static final ComposableLambda addReferralCodeLambda5 = ComposableLambdaKt.composableLambdaInstance(-1436691422, false, ComposableSingletons$AddReferralCodeSreenTabViewKt$lambda_5$1.INSTANCE);

    public static final ComposableLambda addReferralCodeLambda6 = ComposableLambdaKt.composableLambdaInstance(-791694372, false, ComposableSingletons$AddReferralCodeSreenTabViewKt$lambda_6$1.INSTANCE);

    public static final ComposableLambda addReferralCodeLambda7 = ComposableLambdaKt.composableLambdaInstance(-1272293531, false, ComposableSingletons$AddReferralCodeSreenTabViewKt$lambda_7$1.INSTANCE);

}
