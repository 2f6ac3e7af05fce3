package app.ui.traderequests;

/**
 * Component contract for TradeRequestsActivity; it declares no injection methods.
 */
public interface TradeRequestsComponent {
}
