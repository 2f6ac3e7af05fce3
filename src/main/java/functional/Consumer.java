/*
 * Single-method contract that takes a Supplier rather than a plain value.
 */
package functional;

public interface Consumer {
    void accept(Supplier supplier);
}
