/*
 * Tracks whether a card layout's bindings are stale with one dirty flag guarded by the object's
 * lock: invalidateAll raises it and asks for a rebind, executeBindings clears it without touching
 * any view, and hasPendingBindings reports it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.project.sybelix.R;
import ui.binding.ConstraintDataBinding;

public final class CardDataBinding extends ConstraintDataBinding {

  /**
   * Maps four view resource ids to the indexes 1 to 4, filled once when the class loads.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cardLayout, 1);
    sViewsWithIds.put(R.id.animation, 2);
    sViewsWithIds.put(R.id.tvResponseMessage, 3);
    sViewsWithIds.put(R.id.updateBtn, 4);
  }

  public long mDirtyFlags;

  public CardDataBinding(Object mBindingComponent, View root, ConstraintLayout parent) {
    super(mBindingComponent, root, parent);
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    // The flag is set before requestRebind so any hasPendingBindings call made during or after
    // that request already sees work pending.
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
