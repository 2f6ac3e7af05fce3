package com.sybelix.common.ui.activities.address.addnewaddress;

import tasks.CancellationToken;
import tasks.CancellationTokenImpl;
import tasks.OnTokenCanceledListener;

/**
 * Token whose isCancellationRequested always returns false; the kind field changes nothing in what
 * it returns.
 */
public final class NeverCancelledToken extends CancellationToken {
  public final int kind;

  public NeverCancelledToken(int i) {
    this.kind = i;
  }

  @Override // tasks.CancellationToken
  public final boolean isCancellationRequested() {
    return false;
  }

  @Override // tasks.CancellationToken
  public final CancellationToken onCanceledRequested(OnTokenCanceledListener listener) {
    // Every branch, default included, returns a fresh CancellationTokenImpl, so the listener is
    // never registered or invoked.
    switch (this.kind) {
      case 0:
        return new CancellationTokenImpl();
      case 1:
        return new CancellationTokenImpl();
      case 2:
        return new CancellationTokenImpl();
      case 3:
        return new CancellationTokenImpl();
      case 4:
        return new CancellationTokenImpl();
      default:
        return new CancellationTokenImpl();
    }
  }
}
