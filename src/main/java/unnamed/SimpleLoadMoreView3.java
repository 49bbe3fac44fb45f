/*
 * Supplies the layout and view ids for the load-more footer and lets callers replace the
 * no-more-data and failure texts. The setters only store the texts; convert writes any non-empty
 * ones into the holder, then delegates to the base convert.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syvetor.syhsdk.R;

/**
 * <pre>
 *     desc   : 加载更多视图
 * </pre>
 */
public class SimpleLoadMoreView3 extends SimpleLoadMoreView{

    private String endPrompt;
    private String failPrompt2;

    @Override
    public int getLayoutId() {
        return R.layout.syh_content_cpu_view_simple_load_more2;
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
    public void convert(BaseViewHolder holder) {
        // An empty or null prompt leaves the view's existing text untouched.
        if (!TextUtils.isEmpty(endPrompt)) {
            holder.setText(R.id.tv_no_more_data, endPrompt);
        }
        // The failure text is kept apart from the base class field and gets a suffix from
        // StringDecoder appended.
        if (!TextUtils.isEmpty(failPrompt2))
            holder.setText(R.id.tv_fail_prompt, failPrompt2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        super.convert(holder);
    }

    @Override
    public void setFailPrompt(String failPrompt) {
        // Only the local field is set; the base implementation is not called.
        this.failPrompt2 = failPrompt;
    }

    @Override
    public void setNoMoreDataText(String noMoreDataText){
        this.endPrompt = noMoreDataText;
    }
}
