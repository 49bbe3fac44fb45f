// A stand-in for the Kuaishou ad SDK's video play config implementation (the SDK is not served).
package com.kwad.components.core.internal.api;

import com.kwad.sdk.api.KsVideoPlayConfig;

public class KSAdVideoPlayConfigImpl extends KsVideoPlayConfig {
}
