// A stand-in for the Baidu ad SDK's content-feed item (the SDK is not served).
package com.baidu.mobads.sdk.api;

import java.util.List;

public interface IBasicCPUData {
    String getType();
    List<String> getImageUrls();
    List<String> getSmallImageUrls();
    String getVUrl();
}
