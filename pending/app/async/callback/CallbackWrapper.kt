/*
 * Routes a success or failure to one stored target according to kind: kind 0 turns success into
 * onCanceled and passes a failure to the target's close, while any other kind resumes the target
 * with Result.success or Result.failure.
 */
package app.async.callback

class CallbackWrapper : SuccessCallback, FailureCallback {
    val kind: Int
    val target: Any

    constructor(callback: CancelCallback) {
        this.kind = 0
        this.target = callback
    }

    constructor(target: Any, kind: Int) {
        this.kind = kind
        this.target = target
    }

    override fun onFailure(e: Exception) {
        when (this.kind) {
            0 -> (this.target as kotlinx.coroutines.channels.h<*>).close(e)
            else -> (this.target as kotlinx.coroutines.g_2<Any?>).resumeWith(Result.failure(e))
        }
    }

    override fun onSuccess(o: Any?) {
        when (this.kind) {
            0 -> {
                val callback = this.target as CancelCallback
                callback.onCanceled()
            }
            else -> (this.target as kotlinx.coroutines.g_2<Any?>).resumeWith(Result.success(o))
        }
    }
}
