package marketbid;

/**
 * Component contract for MarketTorneToDetailsActivity; it declares no injection methods.
 */
public interface MarketTorneToDetailsEntryPoint {
}
