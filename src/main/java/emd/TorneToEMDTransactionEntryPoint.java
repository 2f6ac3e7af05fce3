package emd;

/**
 * Component contract for TorneToEMDTransaction; it declares no injection methods.
 */
public interface TorneToEMDTransactionEntryPoint {
}
