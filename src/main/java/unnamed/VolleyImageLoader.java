/*
 * Loads bitmaps through a Volley RequestQueue, with an in-memory cache in front, and merges
 * concurrent requests for the same cache key. getFull answers cache hits at once. On a miss it
 * attaches the caller's ImageContainer to a BatchedRequest that is in flight or awaiting dispatch,
 * or it queues a new ImageRequest. deliverBitmap or onError moves a finished batch from
 * inFlightBatches to pendingBatches, and one delayed main-thread runnable then notifies the
 * listeners. cancelRequest detaches a caller and cancels the network request once no callers
 * remain.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VolleyImageLoader {
  /**
   * The value is read when postDelayed is called, so setDelayMillis only affects dispatches posted
   * after the change.
   */
  private int delayMillis = 100;
  private Runnable pendingRunnable;
  /**
   * Batches whose network request has not finished. A key leaves this map on success, on error, or
   * when its last container cancels.
   */
  private final HashMap<String, BatchedRequest> inFlightBatches = new HashMap<>();
  private final HashMap<String, BatchedRequest> pendingBatches = new HashMap<>();
  private final ImageCache imageCache;
  private final RequestQueue requestQueue;
  /**
   * Both maps and pendingRunnable are plain fields with no locking. getFull, isCached and
   * cancelRequest check for the main thread, and the dispatch runs on this main-looper handler.
   */
  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  public interface ImageCache {
    void putBitmap(String key, Bitmap bitmap);
    @Nullable
    Bitmap getBitmap(String key);
  }

  public interface ImageListener extends Callbacks.ErrorListener {
    void onResponse(ImageContainer imageContainer, boolean isCacheHit);
  }

  public VolleyImageLoader(RequestQueue queue, ImageCache imageCache) {
    requestQueue = queue;
    this.imageCache = imageCache;
  }

  /** 将完成的请求记录延迟投递。 */
  private void enqueueBatchDispatch(String key, BatchedRequest completeRequest) {
    pendingBatches.put(key, completeRequest);

    // Results that finish within one delay window share a single post. For example, two keys
    // completing 30 ms apart with the default 100 ms delay are both delivered by the first
    // runnable.
    if (pendingRunnable == null) {
      pendingRunnable = new Runnable() {

        @Override
        public void run() {
          for (BatchedRequest br : pendingBatches.values()) {
            for (ImageContainer container : br.containers) {
              if (container.listener == null) {
                continue;
              }

              // Error takes precedence. On success the bitmap is copied into each container before
              // its listener runs with false as the second argument.
              if (br.getError() == null) {
                container.bitmap = br.bitmap;
                container.listener.onResponse(container, false);
              } else {
                container.listener.onError(br.getError());
              }
            }
          }
          pendingBatches.clear();
          pendingRunnable = null;
        }
      };
      mainHandler.postDelayed(pendingRunnable, delayMillis);
    }
  }

  private static String buildCacheKey(String url, int width, int height, ImageView.ScaleType scaleType) {
    // The key is width, height and scale-type ordinal written in front of the URL: width 100,
    // height 50, ordinal 3 and url "u" give "100503u". isCached and getFull must use the same
    // sizes and scale type to reach the same entry.
    return (new StringBuilder(url.length() + 12)).append("").append(width).append("").append(height).append("").append(scaleType.ordinal()).append(url).toString();

  }

  public boolean isCached(String requestUrl, int maxWidth, int maxHeight) {
    return isCached(requestUrl, maxWidth, maxHeight, ImageView.ScaleType.CENTER_INSIDE);
  }

  @MainThread
  public boolean isCached(String requestUrl, int maxWidth, int maxHeight, ImageView.ScaleType scaleType) {
    ThreadChecker.ensureMainThread();
    String cacheKey = buildCacheKey(requestUrl, maxWidth, maxHeight, scaleType);
    return imageCache.getBitmap(cacheKey) != null;
  }

  public ImageContainer get2(String requestUrl, ImageListener imageListener, int maxWidth, int maxHeight) {
    return getFull(requestUrl, imageListener, maxWidth, maxHeight, ImageView.ScaleType.CENTER_INSIDE);
  }

  public ImageContainer get3(String requestUrl, ImageListener imageListener) {
    return get2(requestUrl, imageListener, 0, 0);
  }

  /**
   * 设置批量投递响应前的延迟
   * */
  public void setDelayMillis(int delayMillis) {
    this.delayMillis = delayMillis;
  }

  @MainThread
  public ImageContainer getFull(String requestUrl, ImageListener imageListener,
                                int maxWidth, int maxHeight, ImageView.ScaleType scaleType) {
    ThreadChecker.ensureMainThread();
    String cacheKey = buildCacheKey(requestUrl, maxWidth, maxHeight, scaleType);

    Bitmap bitmap = imageCache.getBitmap(cacheKey);
    if (bitmap != null) {
      ImageContainer container = new ImageContainer(bitmap, requestUrl, null, null);
      imageListener.onResponse(container, true);
      return container;
    }

    ImageContainer imageContainer =
        new ImageContainer(null, requestUrl, cacheKey, imageListener);

    // On a miss, the listener is called synchronously with an empty container so it can show a
    // placeholder. The second argument is true for both synchronous calls and false only for the
    // batched delivery.
    imageListener.onResponse(imageContainer, true);

    // Checking pendingBatches lets a caller join a result that is already back but not yet
    // dispatched.
    BatchedRequest request = inFlightBatches.get(cacheKey);
    if (request == null) {
      request = pendingBatches.get(cacheKey);
    }

    if (request != null) {
      request.addContainer(imageContainer);
      return imageContainer;
    }

    Request<Bitmap> newRequest =
        newRequest(requestUrl, maxWidth, maxHeight, scaleType, cacheKey);

    requestQueue.add(newRequest);
    inFlightBatches.put(cacheKey, new BatchedRequest(newRequest, imageContainer));
    return imageContainer;
  }

  public Request<Bitmap> newRequest(String requestUrl, int maxWidth, int maxHeight,
                                    ImageView.ScaleType scaleType, final String cacheKey) {
    return new ImageRequest(requestUrl, new Callbacks.SuccessListener<Bitmap>() {
      @Override
      public void onSuccess(Bitmap response) {
        deliverBitmap(cacheKey, response);
      }
    }, maxWidth, maxHeight, scaleType, Bitmap.Config.RGB_565, new Callbacks.ErrorListener() {
      @Override
      public void onError(VolleyError error) {
        VolleyImageLoader.this.onError(cacheKey, error);
      }
    });
  }

  public void onError(String cacheKey, VolleyError error) {
    BatchedRequest request = inFlightBatches.remove(cacheKey);

    // A null batch means every container cancelled first, and the error is then dropped.
    if (request != null) {
      request.setError(error);
      enqueueBatchDispatch(cacheKey, request);
    }
  }

  public void deliverBitmap(String cacheKey, Bitmap response) {
    // The bitmap is cached before the batch lookup, so it is stored even when every caller has
    // cancelled.
    imageCache.putBitmap(cacheKey, response);

    BatchedRequest request = inFlightBatches.remove(cacheKey);
    if (request != null) {
      request.bitmap = response;
      enqueueBatchDispatch(cacheKey, request);
    }
  }

  public static ImageListener newImageListener(final ImageView view,
                                               final int defaultImageResId, final int errorImageResId) {
    return new ImageListener() {
      @Override
      public void onResponse(ImageContainer response, boolean isImmediate) {
        // On a miss this runs first with no bitmap, showing the default image if one is set (0
        // means none). It runs again from the dispatch with the loaded bitmap.
        if (response.getBitmap() != null) {
          view.setImageBitmap(response.getBitmap());
        } else if (defaultImageResId != 0) {
          view.setImageResource(defaultImageResId);
        }
      }

      @Override
      public void onError(VolleyError error) {
        if (errorImageResId != 0) {
          view.setImageResource(errorImageResId);
        }
      }
    };
  }

  public class ImageContainer {
    private final String requestUrl;
    private final String cacheKey;
    private final ImageListener listener;
    private Bitmap bitmap;

    public ImageContainer(Bitmap bitmap, String requestUrl,
                          String cacheKey, ImageListener listener) {
      this.bitmap = bitmap;
      this.requestUrl = requestUrl;
      this.cacheKey = cacheKey;
      this.listener = listener;
    }

    @MainThread
    public void cancelRequest() {
      ThreadChecker.ensureMainThread();
      // Only containers made on a cache miss carry a listener and key, so a null listener leaves
      // nothing to detach.
      if (listener == null) {
        return;
      }

      BatchedRequest request = inFlightBatches.get(cacheKey);
      if (request != null) {
        // True means this was the last container and the Volley request has been cancelled, so the
        // batch is dropped.
        boolean canceled = request.removeContainer(this);
        if (canceled) {
          inFlightBatches.remove(cacheKey);
        }
      } else {
        request = pendingBatches.get(cacheKey);
        if (request != null) {
          request.removeContainer(this);
          // Removing the container stops the dispatch from calling its listener, and an empty
          // pending batch is dropped entirely.
          if (request.containers.size() == 0) {
            pendingBatches.remove(cacheKey);
          }
        }
      }
    }

    public Bitmap getBitmap() {
      return bitmap;
    }

    public String getRequestUrl() {
      return requestUrl;
    }
  }

  public static class BatchedRequest {
    private final Request<?> request;
    private final List<ImageContainer> containers = new ArrayList<>();
    private Bitmap bitmap;
    private VolleyError error;

    public BatchedRequest(Request<?> request, ImageContainer container) {
      this.request = request;
      containers.add(container);
    }

    public void addContainer(ImageContainer container) {
      containers.add(container);
    }

    public VolleyError getError() {
      return error;
    }

    public void setError(VolleyError error) {
      this.error = error;
    }

    public boolean removeContainer(ImageContainer container) {
      containers.remove(container);
      if (containers.size() == 0) {
        request.cancel();
        return true;
      }
      return false;
    }
  }

}
