/*
 * Consumer that only checks its argument is a non-null EventObserver, whatever the mode: a wrong
 * type throws ClassCastException and null throws NullPointerException.
 */
package app.media3;

import source.LoadData;
import source.LoadInfo;

import util.ValueConsumer;

public final class ModeListener implements ValueConsumer {
	public final int mode;

	public ModeListener(EventSource source, LoadInfo loadInfo, LoadData loadData, int mode) {
		this.mode = mode;
	}

	@Override
	public final void invoke(Object obj) {
		switch (this.mode) {
			case 0:
				((EventObserver) obj).getClass();
				break;
			case 1:
				((EventObserver) obj).getClass();
				break;
			default:
				((EventObserver) obj).getClass();
				break;
		}
	}
}
