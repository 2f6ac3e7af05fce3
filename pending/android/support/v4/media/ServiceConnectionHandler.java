/*
 * A ServiceConnection whose behaviour in both callbacks depends on kind. For kind 1 the owner is a
 * ServiceClient: each callback is logged and the real work is posted as a task to the client's
 * handler. For any kind other than 0 or 1, connecting wraps the binder in a Messenger stored on
 * the owner and hands the owner's queued messages back to it, while disconnecting clears that
 * messenger. The one-argument constructor fixes kind 1.
 */
package android.support.v4.media;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;

import com.google.firebase.sessions.f0_2;

import remote.ConnectedTask;
import remote.DisconnectedTask;
import remote.ServiceClient;

import java.util.ArrayList;

public final class ServiceConnectionHandler implements ServiceConnection {

    /**
     * Picks the branch in both callbacks, so it must match the type of owner.
     */
    public final int kind;
    public final Object owner;

    public ServiceConnectionHandler(ServiceClient serviceClient) {
        this.kind = 1;
        this.owner = serviceClient;
    }

    public final boolean checkState() {
        e_2.B(this.owner);
        throw null;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        int kind = this.kind;
        Object object = this.owner;
        switch (kind) {
            case 0:
                Thread.currentThread();
                e_2.B(object);
                throw null;
            case 1:
                {
                    // Only logs and posts; the binder goes to ConnectedTask, so the connection
                    // work runs on the client's handler thread rather than inside this callback.
                    ServiceClient serviceClient = (ServiceClient) object;
                    serviceClient.logger.log("ServiceConnectionImpl.onServiceConnected(%s)", name);
                    ConnectedTask connectedTask = new ConnectedTask(this, binder);
                    serviceClient.getHandler().post(connectedTask);
                    return;
                }
            default:
                {
                    f0_2 f0_2Var = (f0_2) object;
                    f0_2Var.c.size();
                    // The messenger is set before the queue is drained and the drained list is
                    // passed to the owner's c method.
                    f0_2Var.b = new Messenger(binder);
                    ArrayList arrayList = new ArrayList<>();
                    // Flush messages queued while the service was not bound
                    f0_2Var.c.drainTo(arrayList);
                    f0_2Var.c(arrayList);
                    return;
                }
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        int kind = this.kind;
        Object object = this.owner;
        switch (kind) {
            case 0:
                Thread.currentThread();
                e_2.B(object);
                throw null;
            case 1:
                {
                    ServiceClient serviceClient = (ServiceClient) object;
                    serviceClient.logger.log("ServiceConnectionImpl.onServiceDisconnected(%s)", name);
                    DisconnectedTask disconnectedTask = new DisconnectedTask(this, 1);
                    serviceClient.getHandler().post(disconnectedTask);
                    return;
                }
            default:
                ((f0_2) object).b = null;
                return;
        }
    }

    /**
     * General form: kind picks the branch, and owner is cast to the matching type inside the
     * callbacks.
     */
    public ServiceConnectionHandler(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
