// A stand-in for the GDT ad SDK's entry point: init keeps the app id; the manager answers as an SDK with no
// server would (no buyer id, the download dialog not shown).
package com.qq.e.comm.managers;

import android.content.Context;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;

import java.util.Map;

public class GDTAdSdk {
    private static String appId;
    private static final GDTAdManager MANAGER = new GDTAdManager();

    public static void init(Context context, String id) { appId = id; }

    public static boolean isInitialized() { return appId != null; }

    public static GDTAdManager getGDTAdManger() { return MANAGER; }

    public static class GDTAdManager {
        public String getBuyerId(Map<String, Object> extra) { return ""; }

        /** Returns 0: no app-download dialog to show (the stand-in never downloads). */
        public int showOpenOrInstallAppDialog(GDTAppDialogClickListener listener) { return 0; }
    }
}
