package net.jalvovia;

/**
 * Retry policy holding a timeout, a retry limit and a backoff multiplier.
 */
public final class BackoffRetryPolicy implements RetryPolicy {
    /**
     * The retry count starts at 0. timeoutMs can change, while the limit and multiplier stay
     * fixed.
     */
    public int currentRetryCount;
    public int timeoutMs;
    public final int maxRetries;
    public final float backoffMultiplier;


    public BackoffRetryPolicy(int initialTimeoutMs, int maxRetries, float backoffMultiplier) {
        this.timeoutMs = initialTimeoutMs;
        this.maxRetries = maxRetries;
        this.backoffMultiplier = backoffMultiplier;
    }
}
