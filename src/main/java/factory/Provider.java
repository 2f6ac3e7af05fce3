/*
 * Single-method contract yielding an untyped Object without arguments.
 */
package factory;

public interface Provider {

    Object newInstance();
}
