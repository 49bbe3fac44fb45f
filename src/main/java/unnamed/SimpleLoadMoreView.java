/*
 * Configures the load-more footer of a list adapter. Three id getters name the views for the
 * loading, failed and no-more states, and convert fills in their texts before handing over to the
 * base class. Two setters let callers replace the default no-more and failure texts.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.syvetor.basis.R;

/**
 * @apiNote: 更多视图
 */
public class SimpleLoadMoreView extends LoadMoreView {

    /**
     * Optional texts; null or empty keeps the defaults written in convert.
     */
    private String failPrompt;
    private String noMoreDataText;

    @Override
    public int getLayoutId() {
        return R.layout.view_simple_load_more;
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

    public void setNoMoreDataText(String noMoreDataText) {
        this.noMoreDataText = noMoreDataText;
    }

    @Override
    public void convert(BaseViewHolder holder) {
        // Defaults are written first on every bind, so an empty override falls back to them.
        holder.setText(R.id.loading_text, StringDecoder.decode(new byte[]{}, new byte[]{}));
        holder.setText(R.id.tv_fail_prompt, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int resId = R.id.tv_no_more_data;
        holder.setText(resId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(noMoreDataText)) {
            // Setters only store values, so a changed text appears on the next convert.
            holder.setText(resId, noMoreDataText);
        }
        if (!TextUtils.isEmpty(failPrompt)) {
            // Custom failure text gets the decoded string appended rather than standing alone.
            holder.setText(R.id.tv_fail_prompt, failPrompt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Base convert runs only after all texts are set.
        super.convert(holder);
    }


    public void setFailPrompt(String failPrompt) {
        this.failPrompt = failPrompt;
    }
}
