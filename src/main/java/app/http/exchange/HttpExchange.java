/*
 * Operations on one HTTP exchange using OkHttp types: writing request headers and a body sink,
 * flushing and finishing the request, reading response headers, length and body, reaching the
 * connection, or cancelling.
 */
package app.http.exchange;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Response.Builder;
import okhttp3.internal.connection.RealConnection;
import okio.Sink;
import okio.Source;

public interface HttpExchange {
  void flushRequest();

  void writeRequestHeaders(Request request);

  Source openResponseBodySource(Response response);

  void cancel();

  Builder readResponseHeaders(boolean expectContinue);

  RealConnection getConnection();

  void finishRequest();

  long reportedContentLength(Response response);

  Sink createRequestBody(Request request, long contentLength);
}
