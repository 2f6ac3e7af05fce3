package marketoffer;

/**
 * Component contract for MarketSellOfferDetails; it declares no injection methods.
 */
public interface MarketSellOfferDetailsEntryPoint {
}
