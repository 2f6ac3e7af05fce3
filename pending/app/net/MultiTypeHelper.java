/*
 * Bundles many unrelated adapter roles in one class: the int kind chosen at construction decides
 * what payload holds, and each method casts payload to the one type it needs. The roles include
 * URI and asset stream loaders, a group of loading sources combined by minimum position, field
 * writers that forward to an r5_2 output, crash-report event and exception hooks, a Bluetooth
 * bonded-device filter, a JSON writer, a Lottie network file cache and a response poster. Only
 * build and toString branch on kind. Most other methods assume payload already has their type, so
 * calling a method meant for another role throws ClassCastException. registerListener is the one
 * method besides the constructors that replaces payload.
 */
package app.net;

import ad.LocationTask;
import ad.ResultObserver;
import ad.TaskResult;

import analytics.AnalyticsEventReceiver;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;

import app.mapper.ConnectionCallbacks;
import app.mapper.MapperErrorHandler;
import app.mapper.MapperListener;
import app.mapper.MapperPresenter;

import audio.AudioEventDispatcher;

import breadcrumbs.BreadcrumbSource;

import com.airbnb.lottie.network.FileExtension;
import com.google.android.exoplayer2.source.dash.DashManifestStaleException;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.measurement.a6_2;
import com.google.android.gms.internal.measurement.f5_2;
import com.google.android.gms.internal.measurement.q6;
import com.google.android.gms.internal.measurement.r5_2;
import com.google.android.gms.internal.measurement.z6_2;
import com.google.android.gms.internal.measurement.zzia;
import com.google.android.gms.wallet.callback.CallbackOutput;
import com.google.firebase.crashlytics.internal.common.a0_2;
import com.google.firebase.crashlytics.internal.common.j_2;
import com.google.firebase.crashlytics.internal.common.m_2;
import com.razorpay.e1;

import dash.DashSource;

import fragment.FragmentCallback;
import fragment.HostedFragment;

import json.JsonEncoder;
import json.JsonEncoderContext;

import lifecycle.DeferredHelper;
import maps.fragment.LifecycleDelegate;

import loader.AssetDataLoader;
import loader.AssetOpener;
import loader.ByteConverter;
import loader.DataLoader;
import loader.LoaderFactory;
import loader.LoaderRegistry;
import loader.UriDataLoader;
import loader.UriOpener;

import maps.fragment.IMapFragmentDelegate;
import maps.fragment.PendingAction;

import network.Request;
import network.RequestDispatcher;
import network.Response;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

import printer.BluetoothPrinter;

import renderer.AudioEventTask;
import renderer.AudioRenderer;

import source.LoadingSource;

import topic.TopicSubscriber;

import upstream.ErrorThrower;

import util.LogUtil;

/**
 * Multi-purpose helper; {@link #kind} selects the role and the type of {@link #payload}.
 */
public final class MultiTypeHelper implements LoaderFactory, AssetOpener, ByteConverter, UriOpener, FragmentCallback,
    LoadingSource, ErrorThrower, ConnectionCallbacks, MapperListener, ResultObserver, AnalyticsEventReceiver,
    BreadcrumbSource {

  /**
   * Shared state for every role; its runtime type must match what the called method casts it to,
   * and it is null for kinds 10, 11 and 26 from the int constructor.
   */
  public Object payload;

  /**
   * Role tag set by the constructors (for example 2, 3, 7, 12, 20, 21, 23, 29); only build (kind
   * 4) and toString (kind 8) read it.
   */
  public int kind;

  @Override
  public com.bumptech.glide.load.data.e_2 openUri(Uri uri) {
    // payload is cast to ContentResolver and handed, with the URI, to the loader.
    return new com.bumptech.glide.load.data.a(uri, (ContentResolver) payload, 1);
  }

  @Override
  public com.bumptech.glide.load.data.k_2 openAsset(AssetManager assets, String assetPath) {
    return new com.bumptech.glide.load.data.k_2(assets, assetPath, 0);
  }

  @Override
  public Class getDataClass() {
    return InputStream.class;
  }

  @Override
  public Object convert(byte[] data) {
    return new ByteArrayInputStream(data);
  }

  @Override
  public DataLoader build(LoaderRegistry multiFactory) {
    // Kind 4 wraps the AssetManager held in payload; every other kind builds a URI loader, and
    // this helper serves as the opener in both cases.
    switch (kind) {
      case 4:
        return new AssetDataLoader((AssetManager) payload, this);

      default: {
        return new UriDataLoader(this);
      }
    }
  }

  @Override
  public boolean isLoading() {
    // payload is the LoadingSource[] array; returns at the first source that is loading, and false
    // for an empty array.
    for (LoadingSource renderer : (LoadingSource[]) payload) {
      if (renderer.isLoading()) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void reevaluateBuffer(long positionUs) {
    for (LoadingSource renderer : (LoadingSource[]) payload) {
      renderer.reevaluateBuffer(positionUs);
    }
  }

  @Override
  public boolean continueLoading(long positionUs) {
    // Repeats passes until one makes no progress, because a source that advances can let lagging
    // sources load in the next pass; progressedAny reports whether any pass advanced.
    boolean progressedAny = false;
    boolean progressed;
    do {
      long minPlayerPositionUs = getBufferedPositionUs();
      // Long.MIN_VALUE means every source has ended or the array is empty.
      if (minPlayerPositionUs == Long.MIN_VALUE) {
        // We're all done.
        return progressedAny;
      }
      progressed = false;
      for (LoadingSource renderer : (LoadingSource[]) payload) {
        long rendererPositionUs = renderer.getBufferedPositionUs();
        // Loads the sources furthest behind, plus any unfinished source already at or before
        // positionUs; for example, buffered positions 5000 and 8000 with positionUs 6000 load only
        // the first.
        if (rendererPositionUs == minPlayerPositionUs
                || (rendererPositionUs != Long.MIN_VALUE && rendererPositionUs <= positionUs)) {
          progressed |= renderer.continueLoading(positionUs);
        }
      }
      progressedAny |= progressed;
    } while (progressed);
    return progressedAny;
  }

  @Override
  public long getBufferedPositionUs() {
    // Takes the minimum over sources not yet ended, skipping Long.MIN_VALUE; {MIN_VALUE, 3000,
    // 7000} gives 3000, and if no source remains the result maps back to Long.MIN_VALUE.
    long minPositionUs = Long.MAX_VALUE;
    for (LoadingSource renderer : (LoadingSource[]) payload) {
      long rendererPositionUs = renderer.getBufferedPositionUs();
      if (rendererPositionUs != Long.MIN_VALUE) {
        minPositionUs = Math.min(minPositionUs, rendererPositionUs);
      }
    }
    return minPositionUs == Long.MAX_VALUE ? Long.MIN_VALUE : minPositionUs;
  }

  @Override
  public long getNextLoadPositionUs() {
    // Uses the same minimum rule as getBufferedPositionUs, applied to next-load positions.
    long minPositionUs = Long.MAX_VALUE;
    for (LoadingSource renderer : (LoadingSource[]) payload) {
      long rendererPositionUs = renderer.getNextLoadPositionUs();
      if (rendererPositionUs != Long.MIN_VALUE) {
        minPositionUs = Math.min(minPositionUs, rendererPositionUs);
      }
    }
    return minPositionUs == Long.MAX_VALUE ? Long.MIN_VALUE : minPositionUs;
  }

  @Override
  public void maybeThrowError() throws IOException {
    ((DashSource) payload).loader.maybeThrowError();
    // The loader's own error is raised first; a stored manifest error is thrown only if the loader
    // did not throw.
    if (((DashSource) payload).manifestError != null) {
      throw ((DashSource) payload).manifestError;
    }
  }

  @Override
  public void onConnected() {
    ((TopicSubscriber) payload).onConnected();
  }

  @Override
  public void onConnectionSuspended(int bandwidth) {
    ((TopicSubscriber) payload).onConnectionSuspended(bandwidth);
  }

  @Override
  public void onCanceled() {
    ((TaskResult) payload).task.cancel();
  }

  @Override
  public void onConnectionFailed(ConnectionResult connectionResult) {
    // A result whose d field is 0 retries the service request with the presenter's current scopes;
    // any other result goes to the error handler, or is dropped when none is set.
    if (connectionResult.d == 0) {
      MapperPresenter mapperPresenter = (MapperPresenter) payload;
      mapperPresenter.requestService(null, mapperPresenter.getScopes());
    } else if (((MapperPresenter) payload).errorHandler != null) {
      MapperErrorHandler errorHandler = ((MapperPresenter) payload).errorHandler;
      errorHandler.onConnectionFailed(connectionResult);
    }
  }

  @Override
  public String toString() {
    switch (kind) {
      case 8:
        String superString = super.toString();
        // Kind 8 appends the hosted fragment to the default Object form.
        return superString + "{fragment=" + ((HostedFragment) payload) + "}";

      default: {
        return super.toString();
      }
    }
  }

  public void writeBool(int fieldNumber, boolean value) {
    // Each writer below casts payload to r5_2 and forwards to it; writeBool calls u with
    // fieldNumber and 0, then b with a single byte, 1 for true and 0 for false.
    r5_2 output = (r5_2) payload;
    output.u(fieldNumber, 0);
    output.b((byte) (value ? 1 : 0));
  }

  public void writeInt32(int fieldNumber, int value) {
    ((r5_2) payload).o(fieldNumber, value);
  }

  public void writeInt64(int fieldNumber, long value) {
    ((r5_2) payload).p(fieldNumber, value);
  }

  public void writeUInt32(int fieldNumber, int value) {
    ((r5_2) payload).x(fieldNumber, value);
  }

  /**
   * Forwards to p exactly as writeInt64 does.
   */
  public void writeUInt64(int fieldNumber, long value) {
    ((r5_2) payload).p(fieldNumber, value);
  }

  /**
   * value >> 31 is 0 for non-negative and -1 for negative values, so 1 maps to 2, -1 to 1 and -2
   * to 3, keeping small magnitudes small.
   */
  public void writeSInt32(int fieldNumber, int value) {
    // Zig-zag encoding
    ((r5_2) payload).x(fieldNumber, value >> 31 ^ value << 1);
  }

  /**
   * Applies the same mapping over 64 bits with a shift of 63, then forwards through p like
   * writeInt64.
   */
  public void writeSInt64(int fieldNumber, long value) {
    // Zig-zag encoding
    ((r5_2) payload).p(fieldNumber, value >> 63 ^ value << 1);
  }

  public void writeFixed32(int fieldNumber, int value) {
    ((r5_2) payload).d(fieldNumber, value);
  }

  public void writeFixed64(int fieldNumber, long value) {
    ((r5_2) payload).e(fieldNumber, value);
  }

  /**
   * Signed fixed values go to the same d call as writeFixed32 with no conversion, and
   * writeSFixed64 likewise shares e.
   */
  public void writeSFixed32(int fieldNumber, int value) {
    ((r5_2) payload).d(fieldNumber, value);
  }

  public void writeSFixed64(int fieldNumber, long value) {
    ((r5_2) payload).e(fieldNumber, value);
  }

  /**
   * Takes the value before the field number, unlike the other writers; doubleToRawLongBits keeps
   * NaN bit patterns as they are.
   */
  public void writeDouble(double value, int id) {
    ((r5_2) payload).e(id, Double.doubleToRawLongBits(value));
  }

  /**
   * Same as writeDouble, with the 32-bit raw float bits sent through d.
   */
  public void writeFloat(float value, int id) {
    ((r5_2) payload).d(id, Float.floatToRawIntBits(value));
  }

  /**
   * Enums go through o, like writeInt32.
   */
  public void writeEnum(int fieldNumber, int value) {
    ((r5_2) payload).o(fieldNumber, value);
  }

  public void writeBytes(int fieldNumber, zzia value) {
    r5_2 output = (r5_2) payload;
    // Calls u with 2, then t with the size from zzb, and then lets the value write its own bytes.
    output.u(fieldNumber, 2);
    output.t(value.zzb());
    value.zza(output);
  }

  public void writeMessage(int fieldNumber, z6_2 schema, Object o) {
    r5_2 output = (r5_2) payload;
    q6 message = (q6) o;
    // Follows the same order as writeBytes (u with 2, then the length, then the body), with the
    // length computed by the message for this schema; schema.b receives output.a, which the r5_2
    // constructor sets to this helper.
    output.u(fieldNumber, 2);
    output.t(((f5_2) message).a(schema));
    schema.b(message, output.a);
  }

  public void writeGroup(int fieldNumber, z6_2 schema, Object o) {
    r5_2 output = (r5_2) payload;
    q6 message = (q6) o;
    // The group body sits between u calls with 3 and 4 on the same field number, matching
    // writeStartGroup and writeEndGroup, and no length is written.
    output.u(fieldNumber, 3);
    schema.b(message, output.a);
    output.u(fieldNumber, 4);
  }

  public void writeStartGroup(int fieldNumber) {
    ((r5_2) payload).u(fieldNumber, 3);
  }

  public void writeEndGroup(int fieldNumber) {
    ((r5_2) payload).u(fieldNumber, 4);
  }

  @Override
  public void registerListener(com.google.firebase.crashlytics.internal.common.n_2 analyticsListener) {
    // Replaces payload with the listener; onEvent reads it back and does nothing while it is null.
    payload = analyticsListener;
  }

  @Override
  public void onEvent(Bundle bundle, String origin) {
    com.google.firebase.crashlytics.internal.common.n_2 analyticsListener =
            (com.google.firebase.crashlytics.internal.common.n_2) payload;
    if (analyticsListener != null) {
      // A JSONException from bundleToJson drops the event without any trace.
      try {
        // A bundle {item=x} with origin app gives $A$:{"name":"app","parameters":{"item":"x"}},
        // although key order may vary.
        String name = "$A$:" + bundleToJson(bundle, origin);

        // Log the event for breadcrumb purposes.
        final com.google.firebase.crashlytics.internal.common.p_2 session = analyticsListener.a;
        // The logged time is the current time minus the session's d value; the k_2 task is handed
        // to the controller's e.v instead of running here.
        final long timeStamp = System.currentTimeMillis() - session.d;
        m_2 controller = session.g;
        com.google.firebase.crashlytics.internal.common.k_2 logTask =
                new com.google.firebase.crashlytics.internal.common.k_2(controller, timeStamp, name);
        controller.e.v(logTask);
      } catch (JSONException ignored) {
      }
    }
  }

  public void onAudioSinkError(Exception e) {
    // The error is always logged, but it is posted as an AudioEventTask only when the dispatcher
    // has a handler.
    LogUtil.error("Audio sink error", e);
    AudioEventDispatcher dispatcher = ((AudioRenderer) payload).eventDispatcher;
    Handler handler = (Handler) dispatcher.handler;
    if (handler != null) {
      handler.post(new AudioEventTask(dispatcher, e, 0));
    }
  }

  public void onDelegateCreated(LifecycleDelegate delegate) {
    DeferredHelper helper = (DeferredHelper) payload;
    // The delegate is stored before the queued actions run, in list order.
    helper.delegate = delegate;
    // An action that adds to pendingActions during this loop makes the LinkedList iterator throw
    // ConcurrentModificationException; the list is cleared and savedState dropped only after every
    // action has run.
    for (PendingAction action : (LinkedList<PendingAction>) helper.pendingActions) {
      LifecycleDelegate current = ((DeferredHelper) payload).delegate;
      action.run();
    }
    ((DeferredHelper) payload).pendingActions.clear();
    ((DeferredHelper) payload).savedState = null;
  }

  public void handleUncaughtException(com.google.firebase.crashlytics.internal.settings.c settings, Thread thread,
          Throwable e) {
    m_2 controller = (m_2) payload;
    // Locking the controller makes concurrent uncaught exceptions submit their j_2 tasks one at a
    // time; any exception from a0_2.a(task) is swallowed, so this method returns normally.
    synchronized (controller) {
      Objects.toString(e);
      thread.getName();
      long currentTimeMillis = System.currentTimeMillis();
      LocationTask task = controller.e.w(new j_2(controller, currentTimeMillis, e, thread, settings));
      try {
        a0_2.a(task);
      } catch (Exception ignored) {
      }
    }
  }

  public void postResponse(Request request, Response response, android.support.v4.media.j_2 callback) {
    // The request is marked delivered and tagged before the delivery runnable goes to the payload
    // Executor, so both marks are set whichever thread runs it.
    request.markDelivered();
    request.addMarker("post-response");
    ((Executor) payload).execute(new android.support.v4.media.i(request, response, callback, 1));
  }

  /**
   * Returns a JSON encoding of a bundle.
   */
  public static String bundleToJson(Bundle bundle, String name) throws JSONException {
    // Builds {"name": name, "parameters": {...}} with each bundle value added as-is; an empty
    // bundle gives an empty parameters object.
    final JSONObject json = new JSONObject();
    final JSONObject params = new JSONObject();

    for (String key : bundle.keySet()) {
      Object object = bundle.get(key);
      params.put(key, object);
    }
    json.put("name", name);
    json.put("parameters", params);
    return json.toString();
  }

  public MultiTypeHelper(Object payload, int kind) {
    // Base constructor: stores kind and payload with no checks, and the typed constructors below
    // pick the kind.
    this.kind = kind;
    this.payload = payload;
  }

  public MultiTypeHelper(AudioRenderer player) {
    // Kind 12 is the audio renderer role read by onAudioSinkError.
    this(player, 12);
  }

  public MultiTypeHelper(Handler callbackHandler) {
    this.kind = 2;
    this.payload = new RequestDispatcher(this, callbackHandler);
  }

  public MultiTypeHelper(coil.request.m_2 request) {
    // Kind 3 keeps a read-only copy of request.a, so later changes to the request's map are not
    // seen.
    this(Collections.unmodifiableMap(new HashMap<>(request.a)), 3);
  }

  public MultiTypeHelper(byte[] array, int limit) {
    // Kind 7 holds a big-endian view of array capped at limit, read by readShort; bytes 0x01 0x02
    // read as 258.
    this(ByteBuffer.wrap(array).order(ByteOrder.BIG_ENDIAN).limit(limit), 7);
  }

  public MultiTypeHelper(CallbackOutput out) {
    this(out, 23);
  }

  public MultiTypeHelper(r5_2 r5) {
    // Kind 20: after the base constructor, a null output is rejected with NullPointerException,
    // and this helper is stored in r5.a, which writeMessage and writeGroup pass to schema.b.
    this(r5, 20);
    Charset charset = a6_2.a;
    if (r5 == null) {
      throw new NullPointerException("output");
    }
    this.payload = r5;
    r5.a = this;
  }

  public MultiTypeHelper(IMapFragmentDelegate fragmentDelegate) {
    // Kind 21 is set before the null check, and a null delegate throws NullPointerException.
    this.kind = 21;
    if (fragmentDelegate == null) {
      throw new NullPointerException("null reference");
    }
    this.payload = fragmentDelegate;
  }

  public MultiTypeHelper(int kind) {
    this.kind = kind;
    // Kinds 10 and 26 leave payload null, 11 sets it to null, and 16 starts an empty SparseArray;
    // any other value takes the default Bluetooth adapter, which is null on a device without
    // Bluetooth.
    switch (kind) {
      case 10:
        break;

      case 11:
        payload = null;
        break;

      case 16:
        payload = new SparseArray<>();
        break;

      case 26:
        break;

      default:
        payload = BluetoothAdapter.getDefaultAdapter();
        break;
    }
  }

  public short readShort(int pos) {
    // Reads two big-endian bytes at absolute index pos, or returns -1 when fewer than two remain;
    // with limit 10, pos 8 reads bytes 8 and 9 while pos 9 gives -1.
    return (((ByteBuffer) payload).remaining() - pos) >= 2 ? ((ByteBuffer) payload).getShort(pos) : -1;
  }

  public BluetoothPrinter[] getAudioDevices() {
    BluetoothAdapter adapter = (BluetoothAdapter) payload;
    BluetoothPrinter[] bluetoothPrinterArray = null;

    // A null or disabled adapter leaves the array null, so the method returns null, whereas an
    // empty bonded set gives an empty array.
    if (adapter != null) {
      if (adapter.isEnabled()) {
        Set<BluetoothDevice> bondedDeviceSet = ((BluetoothAdapter) payload).getBondedDevices();
        int size = bondedDeviceSet.size();
        bluetoothPrinterArray = new BluetoothPrinter[size];

        if (bondedDeviceSet.size() > 0) {
          int i = 0;

          for (BluetoothDevice devices : bondedDeviceSet) {
            bluetoothPrinterArray[i] = new BluetoothPrinter(devices);
            i++;
          }
        }
      }
    }

    if (bluetoothPrinterArray == null)
      return null;

    BluetoothPrinter[] bluetoothPrinterAudioArray = new BluetoothPrinter[bluetoothPrinterArray.length];
    int pos = 0;
    int length = bluetoothPrinterArray.length;

    for (int i = 0; i < length; ++i) {

      BluetoothDevice bluetoothDevice = bluetoothPrinterArray[i].device;
      int bluetoothDeviceClass = bluetoothDevice
              .getBluetoothClass()
              .getMajorDeviceClass();

      int bluetoothDeviceSubClass = bluetoothDevice
              .getBluetoothClass()
              .getDeviceClass();

      // Keeps only devices whose major class is 1536 and whose device class is 1664 or 1536.
      if (bluetoothDeviceClass == 1536 && (bluetoothDeviceSubClass == 1664
              || bluetoothDeviceSubClass == 1536)) {
        bluetoothPrinterAudioArray[pos] = new BluetoothPrinter(bluetoothDevice);
        ++pos;
      }
    }

    // Trims the array to the pos matches; for example, three bonded devices with one match give a
    // one-element result.
    BluetoothPrinter[] bluetoothPrinterAudioTempArray = new BluetoothPrinter[pos];
    System.arraycopy(bluetoothPrinterAudioArray, 0, bluetoothPrinterAudioTempArray, 0, pos);

    return bluetoothPrinterAudioTempArray;
  }

  public String toJsonString(Object any) {
    StringWriter out = new StringWriter();
    try {
      // An IOException is swallowed, and whatever was written before it is returned.
      writeJson(any, out);
    } catch (IOException ignored) {
    }
    return out.toString();
  }

  public void writeJson(Object any, Writer out) throws IOException {
    JsonEncoder options = ((JsonEncoder) payload);
    // A new context is built from the encoder's settings on every call, so calls share no writer
    // state; it is finished and then flushed so buffered output reaches out.
    JsonEncoderContext copy = new JsonEncoderContext(out, options.objectEncoders, options.valueEncoders,
            options.fallbackEncoder, options.ignoreNullValues);
    copy.add(any);
    copy.finish();
    copy.jsonWriter.flush();
  }

  public File getNetworkCacheDir() {
    // The directory lies under the cache dir reached through payload's c field; a plain file with
    // the same name is deleted so the directory can be made.
    File cacheDir = new File(((e1) payload)
            .c.getCacheDir(), "lottie_network_cache");
    if (cacheDir.isFile()) {
      //noinspection ResultOfMethodCallIgnored
      cacheDir.delete();
    }
    // The results of delete and mkdirs are ignored, so the returned directory may not exist if
    // either fails.
    if (!cacheDir.exists()) {
      //noinspection ResultOfMethodCallIgnored
      cacheDir.mkdirs();
    }
    return cacheDir;
  }

  public File writeToCache(
          String url, InputStream stream, FileExtension extension) throws IOException {
    // The file is always written under the temporary name, because isTemp is passed as true.
    String filename = cacheFileName(url, extension, true);
    File file = new File(getNetworkCacheDir(), filename);
    try {
      // Copies 1024 bytes at a time; the inner finally closes the file and the outer one closes
      // the input even on failure, leaving any bytes already written in the file.
      OutputStream output = new FileOutputStream(file);
      try {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = stream.read(buffer)) != -1) {
          output.write(buffer, 0, read);
        }
        output.flush();
      } finally {
        output.close();
      }
    } finally {
      stream.close();
    }

    return file;
  }

  public static String cacheFileName(
          String cacheKey, FileExtension extension, boolean isTemp) {
    // Strips every non-word character, so a/b-c becomes abc, and keys that differ only in such
    // characters map to the same file.
    String cacheKeyToHash = cacheKey.replaceAll("\\W+", "");
    return "lottie_cache_" + cacheKeyToHash + (isTemp ? extension.tempExtension() :
            extension.extension);
  }

  public MultiTypeHelper(Context appContext) {
    // Kind 29 holds the shared preferences named com.google.android.gms.appid.
    this.kind = 29;
    payload = appContext.getSharedPreferences("com.google.android.gms.appid",
            Context.MODE_PRIVATE);
    File base = ContextCompat.getNoBackupFilesDir(appContext);
    File noBackupFile = new File(base, "com.google.android.gms.appid-no-backup");
    // The marker lives in the no-backup directory, which is not restored from backups; when it is
    // missing and this call creates it, any existing entries are cleared, so preferences restored
    // without the marker are wiped.
    if (!noBackupFile.exists()) {
      try {
        if (noBackupFile.createNewFile()) {
          synchronized (this) {
            // Check if the shared preferences are empty when no backup was found
            if (!((SharedPreferences) payload).getAll().isEmpty()) {
              ((SharedPreferences) payload).edit().clear().commit();
            }
          }
        }
      } catch (IOException e) {
        // A failure to create the marker leaves the preferences untouched, and the message is only
        // read when DEBUG logging is enabled for that tag.
        if (Log.isLoggable("FirebaseMessaging", 3)) {
          e.getMessage();
        }
      }
    }
  }

}
