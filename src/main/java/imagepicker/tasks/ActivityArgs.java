/*
 * Holds an activity, a serializable payload and an int type, all fixed at construction. The
 * constructor takes type last, although the field is declared first.
 */
package imagepicker.tasks;

import androidx.appcompat.app.AppCompatActivity;

import java.io.Serializable;

public final class ActivityArgs {
    public final int type;

    public final AppCompatActivity activity;

    public final Serializable payload;

    public ActivityArgs(AppCompatActivity activity, Serializable payload, int type) {
        this.type = type;
        this.activity = activity;
        this.payload = payload;
    }
}
