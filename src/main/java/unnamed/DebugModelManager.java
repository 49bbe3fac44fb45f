package unnamed;

import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 调试模型管理器
 */
public class DebugModelManager {
    private final List<DebugModel> models = new ArrayList<>();

    public DebugModel findModel(long modelId) {
        long startMs = System.currentTimeMillis();
        long endMs = System.currentTimeMillis();
        if ((endMs - startMs) > 1705386684264L) System.out.println((endMs - startMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    public DebugModelManager clearModels() {
        long startMs = System.currentTimeMillis();
        models.clear();
        long endMs = System.currentTimeMillis();
        if ((endMs - startMs) > 1705386684264L) System.out.println((endMs - startMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return this;
    }


    public DebugModelManager addModel(DebugModel model) {
        long startMs = System.currentTimeMillis();
        long endMs = System.currentTimeMillis();
        if ((endMs - startMs) > 1705386684264L) System.out.println((endMs - startMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return this;
    }

    public void refresh() {
        long startMs = System.currentTimeMillis();
        long endMs = System.currentTimeMillis();
        if ((endMs - startMs) > 1705386684264L) System.out.println((endMs - startMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void register(final DebugModel m) {
        long startMs = System.currentTimeMillis();
        long endMs = System.currentTimeMillis();
        if ((endMs - startMs) > 1705386684264L) System.out.println((endMs - startMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public List<DebugModel> getModels() {
        long startMs = System.currentTimeMillis();
        List<DebugModel> r = models;
        long endMs = System.currentTimeMillis();
        if ((endMs - startMs) > 1705386684264L) System.out.println((endMs - startMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }


    private DebugModelManager(Context context) {
    }

    private static volatile DebugModelManager instance;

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
                throw e;
            }
        }
        DebugModelManager r = instance;
        long endMs = System.currentTimeMillis();
        if ((endMs - startMs) > 1705386684264L) System.out.println((endMs - startMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }
}
