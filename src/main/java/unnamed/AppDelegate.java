package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * app配置类
 */
public interface AppDelegate {
    /**
     * 设置app对象
     */
    void setApplication(Application app);

    /**
     * 获取app对象
     */
    Application getApplication();

    /**
     * 获取上下文
     */
    Context getContext();
}
