/*
 * Fetches a boolean switch via a ConfigRequester request and caches it until the current UTC day
 * ends. checkAuth answers from the cached fields when a same-day value exists; otherwise it
 * fetches, and handleResponse fills loaded, cachedResult and lastFetchTime before calling back.
 * init clears those fields and reports device info, which forces the next checkAuth to fetch.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class ConfigSwitchManager extends BaseAppDelegate
    implements ConfigConstants2
{

    private boolean loaded;
    /**
     * Null means no successful response yet, which is kept distinct from a cached false.
     */
    private Boolean cachedResult;
    private long lastFetchTime;

    public ConfigSwitchManager()
    {
        loaded = false;
        lastFetchTime = 0L;
    }

    private boolean isSameDay(long timestamp)
    {
        long currentTimeMillis = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        long millisPerDay = 86400000L;
        // compares the start of the (UTC) day of both instants
        boolean sameDay = now - now % millisPerDay == timestamp - timestamp % millisPerDay;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705386683758L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return sameDay;
    }

    @Override
    public void checkAuth(ResponseCallback<Boolean> responseCallback)
    {
        final long currentTimeMillis = System.currentTimeMillis();
        // The callback must be non-null to take the cache path, so checkAuth(null) always fetches
        // and refreshes the cache.
        if (loaded && cachedResult != null && lastFetchTime > 0 && isSameDay(lastFetchTime) && responseCallback != null)
        {
            responseCallback.onSuccess(cachedResult);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1705386683758L)
            {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return;
        }
        ConfigRequester fetcher = new ConfigRequester(AppSdk.getApp());
        // Errors are answered with false and leave the cache fields unchanged.
        fetcher.sendTrackedAsync(response->handleResponse(responseCallback, response), error -> {
            long currentTime = System.currentTimeMillis();
            if (responseCallback != null)
            {
                responseCallback.onSuccess(Boolean.FALSE);
            }
            long errorElapsed = System.currentTimeMillis() - currentTime;
            if (errorElapsed > 1705386683758L)
            {
                System.out.println(errorElapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705386683758L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    @Override
    public void init(Context context)
    {
        long currentTimeMillis = System.currentTimeMillis();
        // Resetting all three fields makes the next checkAuth skip the cache even if today's value
        // was already fetched.
        loaded = false;
        lastFetchTime = 0L;
        cachedResult = null;
        DeviceInfoReporter2.reportFullInfo(context);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705386683758L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    private void handleResponse(ResponseCallback<Boolean> callback, JSONObject response)
    {
        long currentTimeMillis = System.currentTimeMillis();
        boolean value = false;
        // A missing key leaves value false, so an absent switch and an explicit false are cached
        // alike.
        if (response.has(StringDecoder.decode(new byte[] {  }, new byte[] {  })))
        {
            value = response.optBoolean(StringDecoder.decode(new byte[] {  }, new byte[] {  }), false);
        }
        // The cache is written before the callback runs, so a checkAuth issued from inside the
        // callback already hits the cache.
        loaded = true;
        lastFetchTime = System.currentTimeMillis();
        cachedResult = value;
        if (callback != null)
        {
            callback.onSuccess(value);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705386683758L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }
}
