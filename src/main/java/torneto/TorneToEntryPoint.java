package torneto;

/**
 * Component contract for TorneToActivity; it declares no injection methods.
 */
public interface TorneToEntryPoint {
}
