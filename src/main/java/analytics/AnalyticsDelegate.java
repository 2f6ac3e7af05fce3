/*
 * Empty marker interface; the analytics proxy implements it and stores its delegate as one.
 */
package analytics;

public interface AnalyticsDelegate {
}
