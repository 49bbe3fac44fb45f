// A stand-in for the CSJ (Pangle) ad SDK's download listener: the stand-in never downloads, so nothing is called.
package com.bytedance.sdk.openadsdk;

/**
 * No methods are declared here, while the SDK's listener has callbacks for download progress and
 * install.
 */
public interface TTAppDownloadListener {
}
