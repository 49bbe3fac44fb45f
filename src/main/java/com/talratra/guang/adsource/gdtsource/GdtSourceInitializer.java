/*
 * Registers one ad-source entry with AdLoaderManager during app startup, using the
 * androidx.startup Initializer contract. create delegates to initialize. initialize builds a
 * SourceEntry through newAdSourceInfo, passes it to AdLoaderManager.registerEntry and then returns
 * TRUE. dependencies returns an empty list, so no other initializer has to run first. Every method
 * times its own body and prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package com.talratra.guang.adsource.gdtsource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdLoaderManager;
import unnamed.GdtSdkInitializer;
import unnamed.GdtSourceLoader;
import unnamed.SourceEntry;
import unnamed.StringDecoder;

public class GdtSourceInitializer implements Initializer {
    @NonNull
    @Override
    public Object create(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        // The result is whatever initialize returns, which is always TRUE here.
        Boolean result = initialize(context);
        long elapsed = System.currentTimeMillis() - startTime;
        // Output happens only when elapsed milliseconds exceed this constant; the returned value
        // is the same either way.
        if (elapsed > 1705386683684L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    @NonNull
    public Boolean initialize(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        // If registerEntry throws, TRUE is never reached and the exception propagates to the
        // startup caller.
        AdLoaderManager.registerEntry(newAdSourceInfo());
        Boolean result = Boolean.TRUE;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683684L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        long startTime = System.currentTimeMillis();
        List<Class<? extends Initializer<?>>> dependencies = Collections.emptyList();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683684L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return dependencies;
    }

    /**
     * Pairs GdtSdkInitializer as type with GdtSourceLoader as ownerClass, with modifiers set to
     * 30002 instead of the 30001 that the Kuaishou entry uses.
     */
    private SourceEntry newAdSourceInfo() {
        long startTime = System.currentTimeMillis();
        SourceEntry instance = new SourceEntry();
                instance.ownerName = StringDecoder.decode(new byte[0], new byte[0]);
                instance.type = GdtSdkInitializer.class;
                instance.ownerClass = GdtSourceLoader.class;
                instance.modifiers = 30002;
                instance.fieldName = StringDecoder.decode(new byte[0], new byte[0]);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683684L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return instance;
    }
}
