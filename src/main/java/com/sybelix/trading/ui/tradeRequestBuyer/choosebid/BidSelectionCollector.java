/*
 * Flow collector that writes each emitted Boolean into one of two properties of
 * BuyRequestChooseBidViewModel through postValue, with the target chosen by the kind fixed at
 * construction.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.choosebid;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class BidSelectionCollector implements FlowCollector {
  public final BuyRequestChooseBidViewModel viewModel;
  public final int kind;

  public BidSelectionCollector(BuyRequestChooseBidViewModel viewModel,
      int kind) {
    this.kind = kind;
    this.viewModel = viewModel;
  }

  // Kind 0 posts to isKycVerified, every other kind to hasBusiness.
  @Override
  public final java.lang.Object emit(final java.lang.Object item,
      final Continuation continuation) {
    final BuyRequestChooseBidViewModel viewModel = this.viewModel;
    switch (kind) {
      case 0:{
        // A null item fails on unboxing and a non-Boolean fails on the cast; Unit.INSTANCE is
        // returned so emit finishes without suspending.
        final boolean value = ((Boolean) item).booleanValue();
        viewModel.isKycVerified().postValue(value);
        return Unit.INSTANCE;
      }
      default:{
        final boolean value = ((Boolean) item).booleanValue();
        viewModel.getHasBusiness().postValue(value);
        return Unit.INSTANCE;
      }
    }
  }
}
