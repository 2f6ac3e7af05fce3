package app.network.interceptor;

import app.http.exchange.AuthResponse;
import com.project.sybelix.di.NetworkModule;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Request.Builder;

/**
 * Every kind from 0 to 7 adds the same three version parameters; any other kind hands the chain to
 * NetworkModule.addVersionParams.
 */
public final class VersionParamInterceptor implements Interceptor {
  // Selects which interceptor behaviour this instance applies.
  public final int kind;

  public VersionParamInterceptor(int kind) {
    this.kind = kind;
  }

  @Override
  public final Response intercept(AuthResponse chain) {
    Request request = chain.request;
    switch (kind) {
      case 0:
        {
          // Builds a copy of the request; the original request is left unchanged.
          Builder builder = request.b();
          // The version code and version name must be changed together when the app version
          // changes, here and in every case below.
          builder.c("versionCode", "1128");
          builder.c("versionName", "1.1.28");
          builder.c("isFromMobile", "true");
          // Only the rebuilt request with the added parameters is passed on down the chain.
          return chain.proceed(builder.a());
        }
      case 1:
        {
          Builder builder = request.b();
          builder.c("versionCode", "1128");
          builder.c("versionName", "1.1.28");
          builder.c("isFromMobile", "true");
          return chain.proceed(builder.a());
        }
      case 2:
        {
          Builder builder = request.b();
          builder.c("versionCode", "1128");
          builder.c("versionName", "1.1.28");
          builder.c("isFromMobile", "true");
          return chain.proceed(builder.a());
        }
      case 3:
        {
          Builder builder = request.b();
          builder.c("versionCode", "1128");
          builder.c("versionName", "1.1.28");
          builder.c("isFromMobile", "true");
          return chain.proceed(builder.a());
        }
      case 4:
        {
          Builder builder = request.b();
          builder.c("versionCode", "1128");
          builder.c("versionName", "1.1.28");
          builder.c("isFromMobile", "true");
          return chain.proceed(builder.a());
        }
      case 5:
        {
          Builder builder = request.b();
          builder.c("versionCode", "1128");
          builder.c("versionName", "1.1.28");
          builder.c("isFromMobile", "true");
          return chain.proceed(builder.a());
        }
      case 6:
        {
          Builder builder = request.b();
          builder.c("versionCode", "1128");
          builder.c("versionName", "1.1.28");
          builder.c("isFromMobile", "true");
          return chain.proceed(builder.a());
        }
      case 7:
        {
          Builder builder = request.b();
          builder.c("versionCode", "1128");
          builder.c("versionName", "1.1.28");
          builder.c("isFromMobile", "true");
          return chain.proceed(builder.a());
        }
      default:
        // Any kind outside 0 to 7 falls through to this shared helper.
        return NetworkModule.addVersionParams(chain);
    }
  }
}
