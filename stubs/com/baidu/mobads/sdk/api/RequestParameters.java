// A stand-in for the Baidu ad SDK's request parameters (the SDK is not served).
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

public class RequestParameters {
    private int width;
    private int height;
    private final Map<String, String> extras = new HashMap<>();
    private final Map<String, String> custExt = new HashMap<>();

    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public Map<String, String> getExtras() { return extras; }

    public static class Builder {
        private final RequestParameters parameters = new RequestParameters();

        public Builder setWidth(int width) { parameters.width = width; return this; }
        public Builder setHeight(int height) { parameters.height = height; return this; }
        public Builder addExtra(String key, String value) { parameters.extras.put(key, value); return this; }
        public Builder addCustExt(String key, String value) { parameters.custExt.put(key, value); return this; }
        public RequestParameters build() { return parameters; }
    }
}
