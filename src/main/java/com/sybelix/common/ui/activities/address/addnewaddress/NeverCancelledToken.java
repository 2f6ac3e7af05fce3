/*
 * A CancellationToken that always reports no cancellation request. onCanceledRequested never
 * registers the given listener; it returns the token of a fresh CancellationTokenSource that
 * nothing keeps, so the listener is never called.
 */
package com.sybelix.common.ui.activities.address.addnewaddress;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.OnTokenCanceledListener;

public final class NeverCancelledToken extends CancellationToken {
  public final int kind;

  public NeverCancelledToken(int i) {
    this.kind = i;
  }

  @Override // CancellationToken
  public final boolean isCancellationRequested() {
    return false;
  }

  @Override // CancellationToken
  public final CancellationToken onCanceledRequested(OnTokenCanceledListener listener) {
    // Every case, default included, builds the same thing, so kind does not change the result.
    switch (this.kind) {
      case 0:
        return new CancellationTokenSource().getToken();
      case 1:
        return new CancellationTokenSource().getToken();
      case 2:
        return new CancellationTokenSource().getToken();
      case 3:
        return new CancellationTokenSource().getToken();
      case 4:
        return new CancellationTokenSource().getToken();
      default:
        return new CancellationTokenSource().getToken();
    }
  }
}
