/*
 * Gathers the parts of an f1_2 in untyped Object fields and assembles a new f1_2 from them in
 * toMediaItem. The no-argument constructor sets defaults. The f1_2 constructor starts from those
 * defaults and then takes values from an existing item, so that item can be rebuilt or changed.
 * toMediaItem casts each field back to its type, so a field set to another type throws
 * ClassCastException there.
 */
package ui.binding;

import android.net.Uri;
import androidx.annotation.NonNull;
import com.google.android.exoplayer2.a1_2;
import com.google.android.exoplayer2.b1_2;
import com.google.android.exoplayer2.f1_2;
import com.google.android.exoplayer2.h1;
import com.google.android.exoplayer2.s0_2;
import com.google.android.exoplayer2.t0_2;
import com.google.android.exoplayer2.u0_2;
import com.google.android.exoplayer2.v0_2;
import com.google.android.exoplayer2.w0_2;
import com.google.android.exoplayer2.x0_2;
import com.google.android.exoplayer2.y0_2;
import com.google.android.exoplayer2.z0_2;
import com.google.common.collect.ImmutableList;
import util.Checks;
import java.util.Collections;
import java.util.List;

/**
 * The media item builder: the library part that stood merged in PaymentSummaryBinding as its variant 7
 * (split off so the binding stands alone; nothing calls it).
 */
public final class MediaItemBuilder {
  public int variant;
  public Object imageUri;
  public Object settings;
  public Object rootView;
  public Object mediaMetadata;
  public Object timing;
  public Object title;
  public Object drmConfig;
  public Object items;
  public Object key;
  public Object tags;
  public Object extra;
  public Object description;
  public Object playbackState;

  /**
   * imageUri starts null, so toMediaItem builds no local part until a URI is set.
   */
  public MediaItemBuilder() {
    this.variant = 7;
    this.settings = new t0_2();
    this.drmConfig = new w0_2();
    this.items = Collections.emptyList();
    this.tags = ImmutableList.of();
    this.timing = new y0_2();
    this.playbackState = b1_2.f;
  }

  /**
   * Runs this() first, so any field not assigned here keeps its default.
   */
  public MediaItemBuilder(f1_2 mediaItem) {
    this();
    u0_2 liveConfiguration = mediaItem.p;
    // Copies the five values of mediaItem.p into a new t0_2 instead of keeping p itself.
    t0_2 clippingBuilder = new t0_2(0);
    clippingBuilder.a = liveConfiguration.c;
    clippingBuilder.b = liveConfiguration.d;
    clippingBuilder.c = liveConfiguration.f;
    clippingBuilder.d = liveConfiguration.g;
    clippingBuilder.e = liveConfiguration.p;
    this.settings = clippingBuilder;
    this.rootView = mediaItem.c;
    this.mediaMetadata = mediaItem.g;
    this.timing = mediaItem.f.a();
    this.playbackState = mediaItem.r;
    a1_2 localConfiguration = mediaItem.d;
    // If d is null, imageUri stays null and the rebuilt item again has no local part.
    if (localConfiguration != null) {
      this.description = localConfiguration.r;
      this.title = localConfiguration.d;
      this.imageUri = localConfiguration.c;
      this.items = localConfiguration.p;
      this.tags = localConfiguration.v;
      this.extra = localConfiguration.w;
      x0_2 drmConfiguration = localConfiguration.f;
      // Without an f, a fresh w0_2 is used, so drmConfig stays non-null.
      w0_2 drmBuilder = drmConfiguration != null ? drmConfiguration.a() : new w0_2();
      this.drmConfig = drmBuilder
          ;
      this.key = localConfiguration.g;
    }
  }

  public MediaItemBuilder(f1_2 mediaItem, int ignored) {
    // The int is not used; this is the same as the one-argument constructor.
    this(mediaItem);
  }

  @NonNull
  public f1_2 toMediaItem() {
    w0_2 drmBuilder = (w0_2) drmConfig;
    // the DRM builder's second value may only be set together with its first
    Checks.checkState(drmBuilder.b == null || drmBuilder.a != null);
    a1_2 localConfiguration = null;
    Uri imageUri = (Uri) this.imageUri;
    // Without a URI, title, key, items, description, tags, extra and the DRM part are all dropped.
    if (imageUri != null) {
      localConfiguration =
          new a1_2(
              imageUri, (String) title,
              ((w0_2) drmConfig).a != null ? new x0_2((w0_2) drmConfig) : null,
              (s0_2) key,
              (List) items,
              (String) description,
              (ImmutableList) tags,
              extra);
    }

    String mediaId = (String) rootView;
    // A null id is replaced by an empty string, so f1_2 always receives a non-null id.
    if (mediaId == null) {
      mediaId = "";
    }

    y0_2 liveBuilder = (y0_2) timing;
    // A null mediaMetadata falls back to h1.f0. The five values of timing go into a new z0_2, and
    // settings goes into a new v0_2.
    return new f1_2(
        mediaId,
        new v0_2((t0_2) settings),
        localConfiguration,
        new z0_2(liveBuilder.a, liveBuilder.b, liveBuilder.c, liveBuilder.d, liveBuilder.e),
        mediaMetadata == null ? h1.f0 : (h1) mediaMetadata,
        (b1_2) playbackState);
  }
}
