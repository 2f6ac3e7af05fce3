package bidrequest;

/**
 * Component contract for BidRecieveRequestDetailedActivity; it declares no injection methods.
 */
public interface BidRecieveRequestDetailedEntryPoint {
}
