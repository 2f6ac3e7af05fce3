/*
 * Click listener that starts one fixed intent from its stored context.
 */
package maps.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;

public final class StartActivityOnClickListener implements View.OnClickListener {
    public final Context context;
    public final Intent intent;

    public StartActivityOnClickListener(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final void onClick(View view) {
        // If no activity handles the intent, the exception is swallowed and the click does
        // nothing.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }
}
