/*
 * A single-method contract that maps any object to another object.
 */
package registry;

public interface Transformer {
    Object apply(Object obj);
}
