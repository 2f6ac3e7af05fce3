package myorders;

/**
 * Component contract for MyOrdersActivity; it declares no injection methods.
 */
public interface MyOrdersEntryPoint {
}
