package app.http.exchange;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.r0_2;
import okhttp3.internal.connection.j_2;
import okio.h0_2;
import okio.j0_2;

/**
 * One request/response exchange over a connection, split into separate header and body steps.
 */
public interface HttpExchange {
  void flushRequest();

  void writeRequestHeaders(Request request);

  j0_2 openResponseBodySource(Response response);

  void cancel();

  /**
   * expectContinue is true when the request waits for a 100-continue reply before sending its
   * body.
   */
  r0_2 readResponseHeaders(boolean expectContinue);

  j_2 getConnection();

  void finishRequest();

  long reportedContentLength(Response response);

  h0_2 createRequestBody(Request request, long contentLength);
}
