package taskqueue;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import util.thread.NamedThreadFactory;

/**
 * Holds the thread pool that runs queued tasks.
 */
public final class ExecutorHolder {
	public final ThreadPoolExecutor executor;

	public ExecutorHolder(NamedThreadFactory namedThreadFactory) {
		// With zero core threads, no thread cap and a SynchronousQueue, each task either reuses an
		// idle thread or starts a new one, and the pool empties when idle.
		this.executor = new ThreadPoolExecutor(
				// Idle threads are kept for 60 seconds.
				0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS,
				// Tasks are handed directly to a thread.
				new SynchronousQueue<>(),
				namedThreadFactory
		);
	}
}
