/*
 * Holds a processor plus a width and height and serves two callback interfaces: as a future
 * resolver it passes all three and the completer to DefaultSurfaceProcessor.b and returns that
 * call's result, and as a value consumer it only casts and null-checks the listener.
 */
package androidx.camera.core.processing;

import analytics.AnalyticsListener;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import playerutil.ValueConsumer;

public final class c implements CallbackToFutureAdapter.Resolver, ValueConsumer {

    public final Object mProcessor;
    public final int mWidth;
    public final int mHeight;

    public c(Object processor, int width, int height) {
        mProcessor = processor;
        mWidth = width;
        mHeight = height;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return DefaultSurfaceProcessor.b((DefaultSurfaceProcessor) mProcessor, mWidth, mHeight, completer);
    }

    @Override
    public final void invoke(Object listener) {
        // Only checks the listener; no callback is made.
        ((AnalyticsListener) listener).getClass();
    }
}
