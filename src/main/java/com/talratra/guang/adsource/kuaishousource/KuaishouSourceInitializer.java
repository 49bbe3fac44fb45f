/*
 * Adds a single ad-source entry to AdLoaderManager when androidx.startup runs this Initializer.
 * create forwards to initialize, which registers the entry from buildAdSourceInfo and reports
 * TRUE. Because dependencies is empty, startup does not need to run any other initializer before
 * this one. Each method also measures its own duration and prints it only above a fixed
 * millisecond threshold.
 */
package com.talratra.guang.adsource.kuaishousource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdLoaderCreator2;
import unnamed.AdLoaderManager;
import unnamed.KsAdInitializer;
import unnamed.SourceEntry;
import unnamed.StringDecoder;

public class KuaishouSourceInitializer implements Initializer {
    @NonNull
    @Override
    public Object create(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        // Returns initialize's Boolean, which is TRUE whenever registration completes without
        // throwing.
        Boolean result = initialize(context);
        long elapsed = System.currentTimeMillis() - startTime;
        // The print branch runs only when elapsed exceeds this constant and does not change the
        // return value.
        if (elapsed > 1705386683652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    @NonNull
    public Boolean initialize(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        // The entry is built fresh on each call, so calling initialize twice passes two separate
        // SourceEntry objects to registerEntry.
        AdLoaderManager.registerEntry(buildAdSourceInfo());
        Boolean result = Boolean.TRUE;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683652L) {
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
        if (elapsed > 1705386683652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return dependencies;
    }

    /**
     * Links KsAdInitializer as type with AdLoaderCreator2 as ownerClass and uses modifiers 30001,
     * a different value from the 30002 in the GDT entry.
     */
    private SourceEntry buildAdSourceInfo() {
        long startTime = System.currentTimeMillis();
        SourceEntry entry = new SourceEntry();
                entry.ownerName = StringDecoder.decode(new byte[0], new byte[0]);
                entry.type = KsAdInitializer.class;
                entry.ownerClass = AdLoaderCreator2.class;
                entry.modifiers = 30001;
                entry.fieldName = StringDecoder.decode(new byte[0], new byte[0]);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return entry;
    }
}
