/*
 * Tracks whether a data-bound card layout needs rebinding through one flag word guarded by the
 * object's own lock: invalidateAll raises it and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.project.sybelix.R;

import ui.binding.ConstraintDataBinding;

public final class CardAnimationBinding extends ConstraintDataBinding {

  /**
   * Maps four view ids to indexes 1 through 4, filled once when the class loads.
   */
  public static final SparseIntArray idToIndex;

  static {
    idToIndex = new SparseIntArray();
    idToIndex.put(R.id.cardLayout, 1);

    idToIndex.put(R.id.animation, 2);

    idToIndex.put(R.id.tvResponseMessage, 3);

    idToIndex.put(R.id.updateBtn, 4);
  }

  /**
   * Non-zero means a rebind is pending; within this class only invalidateAll sets it, always to 1.
   */
  public long pendingFlags;

  public CardAnimationBinding(Object bindingComponent, View root, ConstraintLayout rootLayout) {
    super(bindingComponent, root, rootLayout);
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.pendingFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.pendingFlags == 0L) return false;
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      pendingFlags = 1L;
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
