package app.ui.injection;

/**
 * Component contract for SellOfferActivity; it declares no injection methods.
 */
public interface SellOfferComponent {
}
