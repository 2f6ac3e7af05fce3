/*
 * A coroutine context element keyed by x_2.c that acts as an exception handler holding an i.
 * handleException only calls getClass on that i and does nothing with the throwable.
 */
package coil;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.x_2;

public final class h extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final i c;

    public h(i imageLoader) {
        super(x_2.c);
        this.c = imageLoader;
    }

    @Override // kotlinx.coroutines.CoroutineExceptionHandler
    public final void handleException(CoroutineContext coroutineContext, Throwable throwable) {
        this.c.getClass();
    }
}
