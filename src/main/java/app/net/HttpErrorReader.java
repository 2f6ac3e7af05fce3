/*
 * Wraps an HttpURLConnection to turn a non-2xx response into a readable message and to disconnect
 * it on close. getErrorMessage returns null for any 2xx code. Otherwise it combines the URL, the
 * status code and the error body from readErrorStream, which collects the lines and ends each with
 * a newline.
 */
package app.net;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import logging.Logger;

public final class HttpErrorReader implements Closeable {

  public final HttpURLConnection connection;

  public HttpErrorReader(HttpURLConnection connection) {
    this.connection = connection;
  }

  public static String readErrorStream(HttpURLConnection connection) throws IOException {
    InputStream errorStream = connection.getErrorStream();
    // A missing error body yields an empty string rather than null.
    if (errorStream == null) {
      return "";
    }
    // Decodes with the platform default charset; errors while closing are ignored, but a read
    // failure still propagates.
    BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream));
    StringBuilder builder = new StringBuilder();
    try {
      String line;
      while ((line = reader.readLine()) != null) {
        builder.append(line);
        builder.append('\n');
      }
    } finally {
      try {
        reader.close();
      } catch (Exception ignored) {
      }
    }

    return builder.toString();
  }

  public String getErrorMessage() {
    try {
      // Integer division groups the codes, so 200 through 299 count as success.
      if (connection.getResponseCode() / 100 == 2) {
        //no error
        return null;
      }
    } catch (IOException e) {
      // Couldn't read the connection so let's print the error message so far.
    }
    // If reading the code failed above, it is requested again here; a second IOException returns
    // its message instead.
    try {
      return "Unable to fetch " + connection.getURL() + ". Failed with " + connection.getResponseCode() + "\n"
          + readErrorStream(connection);
    } catch (IOException e) {
      Logger.warning("get error failed ", e);
      return e.getMessage();
    }
  }

  @Override
  public void close() {
    connection.disconnect();
  }
}
