package emd;

/**
 * Component contract for SellOfferEMDTransactionActivity; it declares no injection methods.
 */
public interface SellOfferEMDTransactionEntryPoint {
}
