/*
 * Wraps a DataSource in a public field so it can be passed wherever a SourceProvider is expected.
 */
package app.viewer;

import app.gallery.DataSource;
import app.gallery.SourceProvider;

public final class PagerSource implements SourceProvider {
  public final DataSource source;

  public PagerSource(DataSource source) {
    this.source = source;
  }
}
