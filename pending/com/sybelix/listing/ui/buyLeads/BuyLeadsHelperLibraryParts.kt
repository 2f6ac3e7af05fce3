package com.sybelix.listing.ui.buyLeads

import android.content.Intent
import com.esotericsoftware.kryo.KryoException
import com.google.android.gms.internal.measurement.g6_2
import com.google.android.libraries.places.internal.zzasx
import com.google.common.collect.o5_2
import com.project.sybelix.ui.splash.SplashScreenActivity
import state.ErrorState

// Helpers of BuyLeadsHelper.kt that reach library internals under invented names (g6_2, o5_2,
// zzasx.zzB), Kryo (not in the build) or the shell's splash screen; nothing calls them.

fun Int.addOffsets(offset1: Int, offset2: Int) = zzasx.zzB(this) + offset1 + offset2

fun Exception.toErrorState(flag: Boolean): ErrorState {
    // The string form is computed and discarded; only flag reaches the ErrorState.
    this.toString()
    return ErrorState(flag)
}

fun Intent.forwardStringExtra(
    sourceKey: String,
    target: Intent,
    targetKey: String,
    activity: SplashScreenActivity,
): Intent? {
    // A missing source extra is forwarded as null under targetKey.
    target.putExtra(targetKey, this.getStringExtra(sourceKey))
    // Returns the activity's own intent, not target.
    return activity.intent
}

fun startNewActivityAndFinish(
    sourceIntent: Intent,
    key: String,
    value: String?,
    activity: SplashScreenActivity,
    target: Intent,
) {
    // The extra goes on sourceIntent, so target is started without it.
    sourceIntent.putExtra(key, value)
    activity.startActivity(target)
    // finish follows startActivity so the splash screen leaves the back stack.
    activity.finish()
}

fun checkNoMeasurementValue(value: g6_2?) {
    if (value != null) {
        throw ClassCastException()
    }
}

// Always throws, regardless of the argument.
fun failCollectionCast(value: o5_2?) {
    // Unlike the checkNo helpers, null also throws.
    throw ClassCastException()
}

fun addKryoTrace(type: Class<*>, builder: StringBuilder, suffix: String?, exception: KryoException) {
    builder.append(type.name)
    builder.append(suffix)
    // Trace text is the class name followed by suffix, e.g. "java.lang.String" plus " (field)".
    exception.addTrace(builder.toString())
}
