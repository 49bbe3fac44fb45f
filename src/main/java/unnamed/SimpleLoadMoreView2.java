/*
 * Load-more footer for a list adapter that supplies its own layout and view ids. Callers can
 * override the "no more data" text and the failure prompt. convert first runs the base binding,
 * then writes the default texts, then replaces each one with the caller's text when that text is
 * non-empty.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syvetor.basis.R;

public class SimpleLoadMoreView2 extends SimpleLoadMoreView {

    private String noMoreText;
    private String failPrefix;

    @Override
    public int getLayoutId() {
        return R.layout.view_simple_load_more2;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }

    @Override
    public void setNoMoreDataText(String text) {
        this.noMoreText = text;
    }

    @Override
    public void setFailPrompt(String prefix) {
        this.failPrefix = prefix;
    }

    @Override
    public void convert(BaseViewHolder helper) {
        super.convert(helper);
        // The default is written on every bind. Setting the custom text to null or empty therefore
        // brings the default back.
        helper.setText(R.id.tv_no_more_data, StringUtils.decode(new byte[]{}, new byte[]{}));

        if (!TextUtils.isEmpty(noMoreText)) {
            helper.setText(R.id.tv_no_more_data, noMoreText);
        }
        helper.setText(R.id.tv_fail_prompt, StringUtils.decode(new byte[]{}, new byte[]{}));

        if (!TextUtils.isEmpty(failPrefix)) {
            // The failure prompt is the caller's prefix followed by a fixed suffix.
            helper.setText(R.id.tv_fail_prompt, failPrefix + StringUtils.decode(new byte[]{}, new byte[]{}));
        }

        helper.setText(R.id.loading_text, StringUtils.decode(new byte[]{}, new byte[]{}));
    }
}
