/*
 * Hands each runnable either to an Android Handler's queue or to a wrapped Executor, and the
 * constructor used to build the instance fixes which one.
 */
package net.jalvovia;

import android.os.Handler;

import app.net.MultiTypeHelper;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * Executor that either posts to a Handler (mode 0) or delegates to another executor,
 * passing a rejection of the inner executor on to the rejection handler (mode 1).
 */
public final class DelegatingExecutor implements Executor {

    public final Object delegate;
    public final Object rejectionHandler;
    public final int mode;

    public DelegatingExecutor(Executor delegate, com.google.common.util.concurrent.m_2 handler) {
        this.mode = 1;
        this.delegate = delegate;
        this.rejectionHandler = handler;
    }

    /**
     * The argument order is the reverse of the other constructor: the rejection handler comes
     * first and the Handler second, and mode 0 never reads the stored rejection handler.
     */
    public DelegatingExecutor(MultiTypeHelper rejectionHandler, Handler delegate) {
        this.mode = 0;
        this.rejectionHandler = rejectionHandler;
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable runnable) {
        switch (this.mode) {
            case 0: {
                ((Handler)this.delegate).post(runnable);
                return;
            }
            default: {
                try {
                    ((Executor)this.delegate).execute(runnable);
                    return;
                }
                catch (RejectedExecutionException rejectedExecutionException) {
                    ((com.google.common.util.concurrent.l)this.rejectionHandler).k(rejectedExecutionException);
                    return;
                }
            }
        }
    }
}
