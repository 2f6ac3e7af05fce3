/*
 * Wraps an okhttp3.v0_2. The methods b, close and d forward to the delegate, while f returns a
 * source that the constructor builds once around the delegate's f().
 */
package retrofit2;

import java.io.IOException;

public final class z_2 extends okhttp3.v0_2 {
	
	public final okhttp3.v0_2 d;
	public final okio.e0_2 f;
	
	public IOException g;

	public z_2(final okhttp3.v0_2 delegate) {
		this.d = delegate;
		this.f = com.google.gson.internal.a.j(new coil.decode.b_2(this, delegate.f()));
	}

	@Override
	public final long b() {
		return d.b();
	}

	@Override
	public final void close() {
		d.close();
	}

	@Override
	public final okhttp3.f0_2 d() {
		return d.d();
	}

	@Override
	public final okio.k_2 f() {
		return f;
	}
	
}
