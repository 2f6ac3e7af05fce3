/*
 * Empty abstract base type; it declares no members.
 */
package base;

public abstract class BaseComponent {

}
