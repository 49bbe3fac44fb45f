/*
 * Pairs a fragment with a tab title for use as a TabPage. Title and fragment are fixed at
 * construction, while position stays changeable through setPosition.
 */
package unnamed;

import com.syvetor.basis.base.fragment.BaseFragment;

/**
 * @Desc: 带标题的 fragment item
 */

public class FragmentItem<T extends BaseFragment> implements TabPage {
    private final String pageTitle;
    private final T fragment;
    /**
     * Defaults to 0 when the two-argument constructor is used, until setPosition is called.
     */
    private int position;

    public FragmentItem(String pageTitle, T fragment) {
        this.pageTitle = pageTitle;
        this.fragment = fragment;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return this.position;
    }

    @Override
    public T getFragment() {
        return fragment;
    }

    @Override
    public String title() {
        return pageTitle;
    }

    public FragmentItem(String pageTitle, T fragment, int position) {
        this.pageTitle = pageTitle;
        this.fragment = fragment;
        this.position = position;
    }

}
