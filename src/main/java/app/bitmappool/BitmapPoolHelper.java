/*
 * A two-slot helper whose untyped primary and secondary fields mean different things depending on
 * which constructor built it and which methods are then called. The mode-6 constructor makes a
 * bitmap pool: returnBitmap records a bitmap in a HashSet and files it in a BucketMap keyed by
 * byte size, while takeBitmap and reclaimBitmap pull from the buckets and then drop the set entry.
 * Other shapes serialize event messages, wrap an EditText with emoji support, copy streams into
 * pooled memory, look up cues by time or add hit/miss tracking around a cache. Each method casts
 * the fields without checking, so calling a method that does not match the construction throws
 * ClassCastException.
 */
package app.bitmappool;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import api.ApiException;
import api.ResolvableApiException;

import binder.BaseProxy;

import cache.MemoryCache;
import cache.MenuOptions;

import castclient.ScanStage;
import castclient.ServiceProxy;

import client.BaseClient;

import com.facebook.imageutils.BitmapUtil;
import com.google.android.gms.cast.framework.media.MediaNotificationService;
import com.google.android.gms.common.api.Status;

import common.Checks;
import common.StreamCopier;

import emoji.EmojiEditTextHelper;
import emoji.EmojiInputConnection;
import emoji.EmojiKeyListener;
import emoji.EmojiTextWatcher;

import imaging.BitmapCallback;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.settings.Logger;

import media.PlaylistSource;

import memory.BucketMap;
import memory.MemoryChunkPool;
import memory.PooledByteBuffer;
import memory.PooledOutputStream;

import metadata.EventMessage;

import predicate.StringUtils;

import ref.CloseableImage;

import remote.RemoteCall;

import session.SessionClient;

import styles.Styleables;

import subtitle.Cue;
import subtitle.Subtitle;

import tasks.TaskCompletionSource;

import util.Assertions;
import util.Util;

public final class BitmapPoolHelper
  implements Subtitle, MemoryCache, BitmapCallback, RemoteCall
{
  /**
   * Set by a constructor or directly, since the field is public; its type is whatever the calling
   * method casts it to.
   */
  public Object primary;
  public Object secondary;

  public BitmapPoolHelper(Object primary, Object secondary) {
    this.primary = primary;
    this.secondary = secondary;
  }

  /**
   * Null is rejected without a log line; recycled or immutable bitmaps are logged and rejected,
   * because takeBitmap erases and hands out pooled bitmaps for reuse.
   */
  public static boolean isReusable(Bitmap bitmap) {
    if (bitmap == null) return false;

    if (bitmap.isRecycled()) {
      Logger.warn("BitmapPoolBackend", "Cannot reuse a recycled bitmap: %s", bitmap);
      return false;
    }

    if (!bitmap.isMutable()) {
      Logger.warn("BitmapPoolBackend", "Cannot reuse an immutable bitmap: %s", bitmap);
      return false;
    }

    return true;
  }

  @Override
  public void attachBitmap(Bitmap bitmap) {
    // The bitmap is stored on the source before the source is handed to the service and c() runs.
    PlaylistSource source = (PlaylistSource)this.primary;
    source.bitmap = bitmap;
    MediaNotificationService service = (MediaNotificationService)this.secondary;
    service.u = source;
    service.c();
  }

  @Override
  public int findIndex(long time) {
    long[] times = (long[])this.secondary;
    // An index at or past the end, such as 3 for a three-entry array, is turned into -1.
    int index = Util.binarySearchCeil(times, time, false, false);
    return index >= times.length ? -1 : index;
  }

  @Override
  public CloseableImage putTracked(Object key, CloseableImage image) {
    ((MenuOptions)this.secondary).onPut(key);
    return ((MemoryCache)this.primary).putTracked(key, image);
  }

  // Sends the value to the service and registers the task; a second pending task fails with status 2001.
  @Override
  public void dispatchRequest(Object client, Object task) {
    // The connection is checked and the value is sent with transaction code 5 before the
    // pending-task check, so a rejected second request has still been transmitted.
    SessionClient session = (SessionClient) this.primary;
    String value = (String)this.secondary;

    BaseClient baseClient = (ScanStage)client;
    TaskCompletionSource source = (TaskCompletionSource)task;
    session.checkConnected();
    BaseProxy proxy = (ServiceProxy)baseClient.getService();
    Parcel data = proxy.obtainData();
    data.writeString(value);
    proxy.transact(data, 5);
    synchronized (session.lock) {
      if (session.pendingTask != null) {
        Status status = new Status(2001, null);
        // A ResolvableApiException is used only when status.m is non-null; otherwise a plain
        // ApiException.
        source.setException(status.m != null ? new ResolvableApiException(status) : new ApiException(status));
      } else {
        session.pendingTask = source;
      }
    }
  }

  @Override
  public int countEntries(StringUtils predicate) {
    return ((MemoryCache)this.primary).countEntries(predicate);
  }

  public byte[] serializeEntry(EventMessage message) {
    ByteArrayOutputStream output = (ByteArrayOutputStream) this.primary;
    // Reset first, so the returned array holds only this message.
    output.reset();

    DataOutputStream data = (DataOutputStream) this.secondary;
    try {
      // Layout: scheme bytes, a zero byte, value bytes (empty when null), a zero byte, duration
      // and id as 8-byte longs, then the raw payload. writeBytes keeps only the low byte of each
      // char.
      data.writeBytes(message.schemeIdUri);
      data.writeByte(0);
      String value = message.value;
      data.writeBytes(value == null ? "" : value);
      data.writeByte(0);
      data.writeLong(message.durationMs);
      data.writeLong(message.id);
      data.write(message.messageData);
      data.flush();
      return output.toByteArray();

    } catch (IOException e) {
      // A ByteArrayOutputStream-backed stream does not really throw, so the checked exception is
      // wrapped.
      throw new RuntimeException(e);
    }
  }

  @Override
  public long getLongAt(int index) {
    // Index must lie in [0, length); each bound is asserted separately.
    Assertions.checkArgument(index >= 0);
    long[] times = (long[])this.secondary;
    Assertions.checkArgument(index < times.length);
    return times[index];
  }

  public Bitmap takeBitmap(int size) {
    BucketMap buckets = (BucketMap)this.secondary;
    Bitmap bitmap;
    Object value;

    synchronized (buckets) {
      // Only an exact size match is used; no larger bucket is tried.
      BucketMap.Entry entry = (BucketMap.Entry)buckets.map.get(size);
      bitmap = null;
      if (entry == null) {
        value = null;
      } else {
        // The entry stays in the map and list even if this poll empties it.
        value = entry.values.pollFirst();
        // move the used bucket to the head of the list
        if (buckets.head != entry) {
          // Moving the used bucket to the head keeps the tail as the least recently used bucket,
          // which reclaimBitmap drains first.
          buckets.unlink(entry);
          BucketMap.Entry head = buckets.head;
          if (head == null) {
            buckets.head = entry;
            buckets.tail = entry;
          } else {
            entry.next = head;
            head.prev = entry;
            buckets.head = entry;
          }
        }
      }
    }

    // Untracking happens outside the buckets lock, under this object's monitor, matching
    // returnBitmap.
    untrackBitmap(value);
    Bitmap candidate = (Bitmap)value;
    // A bitmap that is no longer reusable has already left both structures, so it is dropped and
    // null is returned.
    if (candidate != null && isReusable(candidate)) {
      // Pixels are cleared to 0 so the caller gets a blank bitmap.
      candidate.eraseColor(0);
      bitmap = candidate;
    }

    return bitmap;
  }

  @Override
  public CloseableImage get(Object key) {
    CloseableImage image = ((MemoryCache)this.primary).get(key);
    MenuOptions tracker = (MenuOptions)this.secondary;
    // Hit or miss is recorded after the lookup, based on whether it returned null.
    if (image == null)
      tracker.onMiss(key);
    else
      tracker.onHit(key);
    return image;
  }

  @Override
  public List findItems(long time) {
    int index = Util.binarySearchFloor((long[])this.secondary, time, false);
    // -1 means no time at or before the query; a null cue slot also gives an empty list.
    if (index != -1) {
      Cue cue = ((Cue[])this.primary)[index];
      if (cue != null) {
        return Collections.singletonList(cue);
      }
    }
    return Collections.emptyList();
  }

  public void applyAttributes(AttributeSet attrs, int defStyleAttr) {
    TypedArray array = ((EditText)this.primary).getContext().obtainStyledAttributes(attrs, Styleables.appCompatTextView, defStyleAttr, 0);
    boolean enabled;

    try {
      // Emoji support defaults to enabled when attribute 14 is absent; the array is recycled even
      // if reading throws.
      enabled = array.hasValue(14) ? array.getBoolean(14, true) : true;
    } finally {
      array.recycle();
    }

    setEmojiEnabled(enabled);
  }

  public void untrackBitmap(Object value) {
    // Null is ignored; the set is guarded by this object's monitor, the same one returnBitmap
    // uses.
    if (value != null) {
      synchronized (this) {
        ((HashSet)this.primary).remove(value);
      }
    }
  }

  @Override
  public int size() {
    return ((long[])this.secondary).length;
  }

  public PooledByteBuffer decodeStream(InputStream stream) throws IOException {
    var output = new PooledOutputStream((MemoryChunkPool)this.primary);
    try {
      ((StreamCopier) this.secondary).copy(stream, output);
      return output.toByteBuffer();
    } finally {
      // The stream is closed whether the copy succeeds or throws.
      output.close();
    }
  }

  public PooledByteBuffer decodeStreamSized(InputStream stream, int size) throws IOException {
    // Same as decodeStream, but the size is passed to the stream constructor.
    var output = new PooledOutputStream((MemoryChunkPool)this.primary, size);
    try {
      ((StreamCopier) this.secondary).copy(stream, output);
      return output.toByteBuffer();
    } finally {
      output.close();
    }
  }

  public PooledByteBuffer decodeBytes(byte[] bytes) {
    PooledOutputStream output;
    // The stream is created with the array's length.
    output = new PooledOutputStream((MemoryChunkPool)this.primary, bytes.length);
    try {
      output.write(bytes, 0, bytes.length);
      return output.toByteBuffer();
    } catch (IOException e) {
      Checks.propagate(e);
      throw null;
    } finally {
      output.close();
    }
  }

  public PooledOutputStream createDecodeStream() {
    // The caller receives an open stream and is responsible for closing it.
    return new PooledOutputStream((MemoryChunkPool)this.primary);
  }

  public void setEmojiEnabled(boolean enabled) {
    EmojiTextWatcher watcher = ((EmojiEditTextHelper)this.secondary).helper.textWatcher;
    // Nothing happens unless the state actually changes.
    if (watcher.enabled != enabled) {
      if (watcher.initCallback != null) {
        EmojiCompat emojiCompat = EmojiCompat.get();
        EmojiTextWatcher.InitCallback callback = watcher.initCallback;
        Checks.checkNotNull(callback, "initCallback cannot be null");
        ReentrantReadWriteLock lock = emojiCompat.mInitLock;
        // The init callback is removed from EmojiCompat under its write lock, so that list is not
        // changed while readers hold the lock.
        lock.writeLock().lock();
        try {
          emojiCompat.mInitCallbacks.remove(callback);
        } finally {
          lock.writeLock().unlock();
        }
      }
      watcher.enabled = enabled;
      if (enabled) {
        // On enabling, the current text is processed again with EmojiCompat's present load state.
        EmojiTextWatcher.processText(watcher.editText, EmojiCompat.get().getLoadState());
      }
    }
  }

  public EmojiInputConnection createInputConnection(InputConnection connection, EditorInfo info) {
    EmojiEditTextHelper helper = (EmojiEditTextHelper)this.secondary;
    // Null stays null, and an existing EmojiInputConnection is returned as is, so wrapping never
    // stacks.
    if (connection != null) {
      EmojiEditTextHelper.HelperInternal internal = helper.helper;
      if (!(connection instanceof EmojiInputConnection)) {
        connection = new EmojiInputConnection(internal.editText, connection, info);
      }
    }
    return (EmojiInputConnection)connection;
  }

  public BitmapPoolHelper(int mode) {
    // Mode 6 builds the bitmap pool; any other value builds the message serializer with a 512-byte
    // initial buffer.
    switch (mode) {
      case 6:
        this.primary = new HashSet<>();
        this.secondary = new BucketMap<>();
        return;
      default:
        {
          ByteArrayOutputStream stream = new ByteArrayOutputStream(512);
          this.primary = stream;
          this.secondary = new DataOutputStream(stream);
          return;
        }
    }
  }

  public BitmapPoolHelper(EditText editText) {
    this.primary = editText;
    this.secondary = new EmojiEditTextHelper(editText);
  }

  /**
   * Both fields stay null and must be assigned before any method is used.
   */
  public BitmapPoolHelper() {}

  public Object reclaimBitmap() {
    BucketMap buckets = (BucketMap)this.secondary;
    Object value;

    synchronized (buckets) {
      // The tail is the least recently taken-from bucket, and pollLast takes from the end opposite
      // to takeBitmap's pollFirst.
      BucketMap.Entry tail = buckets.tail;
      if (tail == null) {
        value = null;
      } else {
        value = tail.values.pollLast();
        // Emptied buckets are removed from both the list and the map; on an empty pool null is
        // returned.
        if (tail.values.isEmpty()) {
          buckets.unlink(tail);
          buckets.map.remove(tail.key);
        }
      }
    }

    untrackBitmap(value);
    return value;
  }

  public void returnBitmap(Object value) {
    Bitmap bitmap = (Bitmap)value;
    if (!isReusable(bitmap))
      return;

    boolean added;
    synchronized (this) {
      // The set rejects a second return of the same bitmap, so it is never filed into the buckets
      // twice.
      added = ((HashSet)this.primary).add(bitmap);
    }
    if (added) {
      ((BucketMap)this.secondary).release(BitmapUtil.getSizeInBytes(bitmap), bitmap);
    }
  }

  public KeyListener wrapKeyListener(KeyListener listener) {
    // Number and emoji listeners are returned unchanged, null stays null, and any other listener
    // is wrapped.
    if (!(listener instanceof NumberKeyListener)) {
      if (listener instanceof EmojiKeyListener) {
        return listener;
      } else {
        return listener == null ? null : (listener instanceof NumberKeyListener) ? listener : new EmojiKeyListener(listener);
      }
    }
    return listener;
  }
}
