/*
 * A RecyclingPagerAdapter that hands the DataSource to its superclass constructor and also keeps
 * it in a public field, alongside the ImagesAdapter it was given.
 */
package app.viewer;

import app.gallery.DataSource;
import com.stfalcon.imageviewer.common.pager.RecyclingPagerAdapter;

public final class ViewerPagerAdapter extends RecyclingPagerAdapter {
  public final ImagesAdapter adapter;
  public final DataSource source;

  public ViewerPagerAdapter(ImagesAdapter adapter, DataSource source) {
    super(source);
    this.adapter = adapter;
    this.source = source;
  }
}
