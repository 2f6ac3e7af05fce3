/*
 * Runs one queued unit of work, named at construction. Kind 0 invokes a Function0. Any other kind
 * sends 2, 0, false on a BaseStateEvent's writer and passes an IOException to fail. runOnce
 * returns -1 in every case.
 */
package taskqueue;

import java.io.IOException;

import kotlin.jvm.functions.Function0;

import events.BaseStateEvent;

public final class TaskRunnable extends NamedTask {
	public final int kind;
	public final Object target;

	public TaskRunnable(Object target, String name, int kind) {
		super(name, true);
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final long runOnce() {
		int i = this.kind;
		Object obj = this.target;
		switch (i) {
			case 0:
				((Function0) obj).invoke();
				return -1L;
			default:
				BaseStateEvent baseStateEvent = (BaseStateEvent) obj;
				baseStateEvent.getClass();
				try {
					baseStateEvent.writer.send(2, 0, false);
					return -1L;
				} catch (IOException e) {
					baseStateEvent.fail(e);
					return -1L;
				}
		}
	}
}
