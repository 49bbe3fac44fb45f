/*
 * A titled row with a live list of child items and an expanded flag that starts false.
 */
package com.talratra.guang.debugtools.model.subitem;

import java.util.ArrayList;
import java.util.List;

/**
 * 调试面板列表中可展开的一项：标题及展开后的子项
 */
public class ExpandItem {

    private final String title;
    private final List<DebugModelItem> items = new ArrayList<>();
    private boolean expanded;

    public ExpandItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public List<DebugModelItem> getItems() {
        // Returns the list itself, not a copy, so callers such as appendItem add to it directly.
        return items;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
