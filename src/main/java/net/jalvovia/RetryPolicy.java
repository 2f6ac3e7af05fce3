package net.jalvovia;

/**
 * Marker for the request retry policies, such as {@link BackoffRetryPolicy}.
 */
public interface RetryPolicy {
}
