/*
 * Queues one of six static calls on DefaultSurfaceProcessor, SurfaceOutputImpl or
 * SurfaceProcessorWithExecutor as a Runnable, chosen by the stored selector. The two stored
 * objects become that call's arguments after casting, so they must match the types of the branch
 * the selector names.
 */
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;

import java.util.concurrent.atomic.AtomicReference;

public final class d_2 implements Runnable {

    public final int mHouse;
    public final Object mFirst;
    public final Object mLater;

    /**
     * The selector comes first here, unlike class a, where it is the last constructor argument.
     */
    public d_2(int housing, Object first, Object later) {
        mHouse = housing;
        mFirst = first;
        mLater = later;
    }

    @Override
    public final void run() {
        // Values 0 to 4 match their cases; any other value, including negatives, runs the
        // SurfaceProcessorWithExecutor.b branch.
        switch (mHouse) {
            case 0:
                DefaultSurfaceProcessor.h((DefaultSurfaceProcessor) mFirst,
                        (DefaultSurfaceProcessor.PendingSnapshot) mLater);
                break;
            case 1:
                SurfaceOutputImpl.b((SurfaceOutputImpl) mFirst, (AtomicReference) mLater);
                break;
            case 2:
                DefaultSurfaceProcessor.c((DefaultSurfaceProcessor) mFirst, (SurfaceOutput) mLater);
                break;
            case 3:
                DefaultSurfaceProcessor.d((DefaultSurfaceProcessor) mFirst, (SurfaceRequest) mLater);
                break;
            case 4:
                SurfaceProcessorWithExecutor.a((SurfaceProcessorWithExecutor) mFirst, (SurfaceRequest) mLater);
                break;
            default:
                SurfaceProcessorWithExecutor.b((SurfaceProcessorWithExecutor) mFirst, (SurfaceOutput) mLater);
                break;
        }
    }
}
