/*
 * Draws a Material 3 top app bar whose title is the shared refeAndEarnHomeLambda4, whose next
 * content lambda is built around the current Activity, and whose medium colours take their first
 * colour from the primary colour resource. topBarWithBackButton follows the Compose restart-group
 * pattern: it opens a group, skips the body when skipping is allowed, and registers a block that
 * runs it again with the same changed value.
 */
package com.sybelix.referandreward.ui.home;

import android.app.Activity;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.ColorResources_androidKt;

import com.sybelix.referandreward.R;

import kotlin.jvm.functions.Function2;

public abstract class RefeAndEarnHomeTopBarKt {

    public static final void topBarWithBackButton(Composer composer, int changed) {
        Composer startedComposer = composer.startRestartGroup(238703667);
        // changed == 0 means the caller reported no changed inputs; together with getSkipping,
        // this lets the whole body be skipped during recomposition.
        if (changed == 0 && startedComposer.getSkipping()) {
            startedComposer.skipToGroupEnd();
        } else {
            // Trace start and end are paired and emitted only while a trace is in progress.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(238703667, changed, -1,
                        "com.sybelix.referandreward.ui.home.TopBarWithBackButton (RefeAndEarnHome.kt:65)");
            }
            // The back button only works when the hosting context is an Activity
            Object context = startedComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Any context that is not an Activity gives null here, and that null is what the
            // captured lambda receives.
            Activity activity = context instanceof Activity ? (Activity) context : null;
            // composableLambda keeps one lambda object in this composition under its key and
            // updates its body on each call. A later recomposition with a different activity
            // therefore reuses the same wrapper. Only the first colour argument comes from
            // R.color.primary; the remaining colour arguments are 0L.
            AppBarKt.TopAppBar((Function2) RefeAndEarnHomeLambdas.refeAndEarnHomeLambda4, null,
                    (Function2) ComposableLambdaKt.composableLambda(startedComposer, 723906477, true,
                    new RefeAndEarnHomeKt$TopBarWithBackButton$1(activity)), null, null,
                    TopAppBarDefaults.INSTANCE.mediumTopAppBarColors_zjMxDiM(ColorResources_androidKt.colorResource(R.color.primary,
                    startedComposer, 0), 0L, 0L, 0L, 0L, startedComposer, TopAppBarDefaults.$stable << 15, 30), null, startedComposer,
                    390, 90);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when no recompose scope is needed; otherwise the scope gets
        // a block that calls this composable again with the same changed value.
        ScopeUpdateScope scope = startedComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RefeAndEarnHomeKt$TopBarWithBackButton$2(changed));
        }
    }
}
