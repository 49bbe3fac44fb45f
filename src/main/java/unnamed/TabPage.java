package unnamed;

import androidx.fragment.app.Fragment;

/**
 * 选项卡页面
 */
public interface TabPage {

    /** 标题 */
    String title();

    /** 页面视图 */
    Fragment getFragment();

}
