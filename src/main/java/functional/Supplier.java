/*
 * Single-method contract returning an untyped Object from each get call.
 */
package functional;

public interface Supplier {
    Object get();
}
