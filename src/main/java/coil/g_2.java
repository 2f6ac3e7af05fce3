/*
 * An empty interface with no members.
 */
package coil;

public interface g_2 {
}
