/*
 * Data binding for a card with an animation, a message text and an update button, and it binds no
 * variables. Its only state is dirtyFlags: invalidateAll sets it to 1 and requests a rebind, and
 * executeBindings clears it. hasPendingBindings therefore reports true only between those two
 * calls.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.project.sybelix.R;

public final class CardAnimationBinding extends ConstraintDataBinding {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        // This takes the same lock as invalidateAll and hasPendingBindings, so a set and a clear
        // cannot interleave.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable as accepted without storing anything.
        return true;
    }
    public CardAnimationBinding(@NonNull final Object bindingComponent, @NonNull final View root, final ConstraintLayout mboundView0) {
        super(bindingComponent, root, mboundView0);
    }

    static {
        (viewIds = new SparseIntArray()).put(R.id.cardLayout, 1);
        CardAnimationBinding.viewIds.put(R.id.animation, 2);
        CardAnimationBinding.viewIds.put(R.id.tvResponseMessage, 3);
        CardAnimationBinding.viewIds.put(R.id.updateBtn, 4);
    }
}
