package dynamicform;

/**
 * Component contract for DynamicFormActivity; it declares no injection methods.
 */
public interface DynamicFormEntryPoint {
}
