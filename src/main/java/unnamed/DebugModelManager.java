/*
 * Keeps one process-wide list of debug models and shows them in a DebugDialog. Callers get the
 * instance through getInstance, then fill the list with addModel or with, which return this for
 * chaining, or with register, which skips duplicates. They then call show or refresh to open a
 * dialog built from a copy of the list. Clicking a model that has an action runs it; any other
 * item toggles its expansion and the dialog redraws. getModels returns the list itself, so edits
 * through it change what later dialogs show.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.ExpandItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 调试模型管理器
 */
public class DebugModelManager {
    /**
     * Insertion order is kept, and the dialog lists models in this order; addModel accepts the
     * same model twice while register does not.
     */
    private final List<DebugModel> models = new ArrayList<>();

    /**
     * Scans the list in order and returns the first model whose id equals modelId, or null when
     * none matches, which includes an empty list.
     */
    public DebugModel findModel(long modelId) {
        long startMs = System.currentTimeMillis();
        for (DebugModel m : models) {
            if (m.getId() == modelId) {
                return m;
            }
        }
        long endMs = System.currentTimeMillis();
        if ((endMs - startMs) > 1705386684264L) System.out.println((endMs - startMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Returns this so calls chain, e.g. clearModels().with(a).with(b) leaves exactly a and b.
     */
    public DebugModelManager clearModels() {
        long startMs = System.currentTimeMillis();
        models.clear();
        long endMs = System.currentTimeMillis();
        if ((endMs - startMs) > 1705386684264L) System.out.println((endMs - startMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return this;
    }


    public DebugModelManager addModel(DebugModel model) {
        long startMs = System.currentTimeMillis();
        models.add(model);
        long endMs = System.currentTimeMillis();
        if ((endMs - startMs) > 1705386684264L) System.out.println((endMs - startMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return this;
    }

    /**
     * Each call opens a new dialog from the current models; a dialog that is already open is not
     * updated.
     */
    public void refresh() {
        long startMs = System.currentTimeMillis();
        show();
        long endMs = System.currentTimeMillis();
        if ((endMs - startMs) > 1705386684264L) System.out.println((endMs - startMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * List.contains judges duplicates by DebugModel equals; a model already present keeps its
     * original position.
     */
    public void register(final DebugModel m) {
        long startMs = System.currentTimeMillis();
        if (!models.contains(m)) {
            models.add(m);
        }
        long endMs = System.currentTimeMillis();
        if ((endMs - startMs) > 1705386684264L) System.out.println((endMs - startMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the backing list rather than a copy, so changes made through it alter what the next
     * show lists.
     */
    public List<DebugModel> getModels() {
        long startMs = System.currentTimeMillis();
        List<DebugModel> r = models;
        long endMs = System.currentTimeMillis();
        if ((endMs - startMs) > 1705386684264L) System.out.println((endMs - startMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }


    public DebugModelManager with(DebugModel model) {
        return addModel(model);
    }

    /**
     * 显示调试面板：列出各调试模型，点击有动作的模型执行动作，否则展开其子项
     */
    public DebugDialog show() {
        // Prefers the top activity as host; when there is none it falls back to the application
        // context stored at construction.
        Context host = ActivityUtils.getTopActivity() != null ? ActivityUtils.getTopActivity() : context;
        // The list is copied here, so models added after this call appear only in a later show or
        // refresh.
        DebugDialog dialog = new DebugDialog(host, StringDecoder.decode(new byte[]{}, new byte[]{}), new ArrayList<ExpandItem>(models));
        dialog.setListener(item -> {
            // Only DebugModel items can carry an action; any other ExpandItem child always takes
            // the expand or collapse branch.
            Runnable action = item instanceof DebugModel ? ((DebugModel) item).getAction() : null;
            if (action != null) {
                action.run();
            } else {
                item.setExpanded(!item.isExpanded());
                // Redraw so the toggled expansion state becomes visible.
                dialog.refreshItems();
            }
        });
        dialog.show();
        return dialog;
    }

    private final Context context;

    private DebugModelManager(Context context) {
        // Keeps the application context instead of the one passed in; context must be non-null.
        this.context = context.getApplicationContext();
    }

    private static volatile DebugModelManager instance;

    /**
     * Double-checked lazy creation on the volatile field; the context argument is used only by the
     * call that creates the instance and is ignored afterwards.
     */
    public static DebugModelManager getInstance(Context context) {
        long startMs = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (DebugModelManager.class) {
                    if (instance == null) {
                        instance = new DebugModelManager(context);
                    }
                }
            } catch (Throwable e) {
                long endMs = System.currentTimeMillis();
                if ((endMs - startMs) > 1705386684264L) System.out.println((endMs - startMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A failure during creation is rethrown unchanged, and instance stays null.
                throw e;
            }
        }
        DebugModelManager r = instance;
        long endMs = System.currentTimeMillis();
        if ((endMs - startMs) > 1705386684264L) System.out.println((endMs - startMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }
}
