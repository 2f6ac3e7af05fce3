package offerrequest;

/**
 * Component contract for RecieveRequestDetailedActivity; it declares no injection methods.
 */
public interface RecieveRequestDetailedEntryPoint {
}
