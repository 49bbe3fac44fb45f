/*
 * Builds one group of the debug panel: newDebugModel makes it, with or without an action, and
 * appendItem chains child items into the list it gets from ExpandItem. Each instance takes a
 * unique id from a counter shared by the whole process.
 */
package com.talratra.guang.debugtools.model;

import android.content.Context;

import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.ExpandItem;

import java.util.concurrent.atomic.AtomicLong;

/**
 * 调试面板中的一组调试项；点击时展开其子项，或执行给定的动作
 */
public class DebugModel extends ExpandItem {

    /**
     * getAndIncrement hands out 1, 2, 3 and so on with no duplicates even across threads, starting
     * again at 1 in a new process.
     */
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    private final long id;
    private final Context context;
    private final Runnable action;

    private DebugModel(Context context, String title, Runnable action) {
        super(title);
        this.id = NEXT_ID.getAndIncrement();
        this.context = context;
        this.action = action;
    }

    public static DebugModel newDebugModel(Context context, String title) {
        // Without an action, the group only holds its child items.
        return new DebugModel(context, title, null);
    }

    public static DebugModel newDebugModel(Context context, String title, Runnable action) {
        return new DebugModel(context, title, action);
    }

    /**
     * Returns this so that calls chain, for example newDebugModel(ctx,
     * "t").appendItem(a).appendItem(b).
     */
    public DebugModel appendItem(DebugModelItem item) {
        getItems().add(item);
        return this;
    }

    public long getId() {
        return id;
    }

    public Context getContext() {
        return context;
    }

    public Runnable getAction() {
        return action;
    }
}
