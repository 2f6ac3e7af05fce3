/*
 * An OkHttp interceptor that tags outgoing requests with version and client headers. Kinds 0 to 7
 * all do the same thing: rebuild the request with three extra headers and pass it down the chain.
 * Any other kind hands the whole chain to NetworkModule.addVersionParams instead, so what those
 * instances send is decided there.
 */
package app.network.interceptor;

import com.project.sybelix.di.NetworkModule;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Request.Builder;

public final class VersionParamInterceptor implements Interceptor {
  // Selects which interceptor behaviour this instance applies.
  public final int kind;

  public VersionParamInterceptor(int kind) {
    this.kind = kind;
  }

  /**
   * Requests are immutable, so newBuilder makes a modified copy. addHeader appends rather than
   * replaces, so if the incoming request already carries versionCode, the outgoing one carries
   * both values.
   */
  @Override
  public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
    Request request = chain.request();
    switch (kind) {
      case 0:
        {
          Builder builder = request.newBuilder();
          builder.addHeader("versionCode", "1128");
          builder.addHeader("versionName", "1.1.28");
          builder.addHeader("isFromMobile", "true");
          // proceed sends the rebuilt request to the next interceptor or the network and returns
          // that response unchanged. An IOException there propagates to the caller.
          return chain.proceed(builder.build());
        }
      case 1:
        {
          Builder builder = request.newBuilder();
          builder.addHeader("versionCode", "1128");
          builder.addHeader("versionName", "1.1.28");
          builder.addHeader("isFromMobile", "true");
          return chain.proceed(builder.build());
        }
      case 2:
        {
          Builder builder = request.newBuilder();
          builder.addHeader("versionCode", "1128");
          builder.addHeader("versionName", "1.1.28");
          builder.addHeader("isFromMobile", "true");
          return chain.proceed(builder.build());
        }
      case 3:
        {
          Builder builder = request.newBuilder();
          builder.addHeader("versionCode", "1128");
          builder.addHeader("versionName", "1.1.28");
          builder.addHeader("isFromMobile", "true");
          return chain.proceed(builder.build());
        }
      case 4:
        {
          Builder builder = request.newBuilder();
          builder.addHeader("versionCode", "1128");
          builder.addHeader("versionName", "1.1.28");
          builder.addHeader("isFromMobile", "true");
          return chain.proceed(builder.build());
        }
      case 5:
        {
          Builder builder = request.newBuilder();
          builder.addHeader("versionCode", "1128");
          builder.addHeader("versionName", "1.1.28");
          builder.addHeader("isFromMobile", "true");
          return chain.proceed(builder.build());
        }
      case 6:
        {
          Builder builder = request.newBuilder();
          builder.addHeader("versionCode", "1128");
          builder.addHeader("versionName", "1.1.28");
          builder.addHeader("isFromMobile", "true");
          return chain.proceed(builder.build());
        }
      case 7:
        {
          Builder builder = request.newBuilder();
          builder.addHeader("versionCode", "1128");
          builder.addHeader("versionName", "1.1.28");
          builder.addHeader("isFromMobile", "true");
          return chain.proceed(builder.build());
        }
      // This branch is reached for any kind outside 0 to 7, for example kind 8 or a negative kind.
      default:
        return NetworkModule.addVersionParams(chain);
    }
  }
}
