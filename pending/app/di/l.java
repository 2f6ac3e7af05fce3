/*
 * Stores the app object in a_2 and the settings in b. When the app's context is an Application, it
 * registers the lifecycle callbacks held in j0_2.c and starts a coroutine that gets this object,
 * the dispatcher and the session initiator. The coroutine's scope is built over
 * backgroundDispatcher.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import kotlin.coroutines.CoroutineContext;

public final class l {

    public final com.google.firebase.g_2 a_2;
    public final com.google.firebase.sessions.settings.g_2 b;

    public l(com.google.firebase.g_2 firebaseApp,
             com.google.firebase.sessions.settings.g_2 settings,
             CoroutineContext backgroundDispatcher,
             h0_2 sessionInitiator) {
        this.a_2 = firebaseApp;
        this.b = settings;

        // a() is called on the app before its a_2 field is read for the context.
        firebaseApp.a();
        Context context = firebaseApp.a_2.getApplicationContext();
        // Registration and the launch happen only in this branch, so any other context starts
        // nothing.
        if(context instanceof Application){
            Application application = (Application) context;
            application.registerActivityLifecycleCallbacks(j0_2.c);

            // Launches a coroutine in a scope over the given coroutine context.
            com.google.gson.internal.a.H(kotlinx.coroutines.f0_2.a(backgroundDispatcher), null, null,
                    new FirebaseSessions$1(this, backgroundDispatcher, sessionInitiator, null), 3);
        } else {
            context.getClass().toString();
        }
    }

}
