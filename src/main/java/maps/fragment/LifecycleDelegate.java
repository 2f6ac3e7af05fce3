/*
 * Queued step contract: performStep runs it, and getStepId says which step it is.
 */
package maps.fragment;

public interface LifecycleDelegate {
    void performStep();

    int getStepId();
}
