/*
 * Feeds the article's comment rows to a RecyclerView. Every row uses one layout and is bound with
 * the current logged-in flag, its CommentUiModel and the shared event listener. The fragment
 * pushes new state through setLogged and setModelList, and both rebind every visible row.
 */
package ch.dorbero.mobilelite.presentation.articles.details;

import android.databinding.ViewDataBinding;

import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.presentation.articles.details.model.CommentUiModel;

import com.ixlemex.android.binding.BindingAdapter;
import com.ixlemex.android.binding.BindingViewHolder;

import java.util.List;

public class ArticleDetailsCommentsAdapter extends BindingAdapter {

    private ArticleDetailsContract.EventListener mEventListener;
    private List<CommentUiModel> mModelList;
    private boolean mIsLogged;

    public ArticleDetailsCommentsAdapter(ArticleDetailsContract.EventListener eventListener) {
        super();
        mEventListener = eventListener;
    }

    public void setLogged(boolean isLogged) {
        mIsLogged = isLogged;
        // The flag is applied to every row, so a full refresh is needed rather than a per-item
        // change.
        notifyDataSetChanged();
    }

    public void setModelList(List<CommentUiModel> modelList) {
        mModelList = modelList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so bindItem is never asked for a position before
        // setModelList supplies data.
        return mModelList == null ? 0 : mModelList.size();
    }

    @Override
    protected int getLayoutId(int position) {
        return R.layout.item_article_details_comment;
    }

    @Override
    protected void bindItem(BindingViewHolder holder, int position, List payloads) {
        // Any row's binding gets the three variables again on each bind, so recycled rows never
        // keep another comment's model.
        ViewDataBinding binding = holder.getBinding();
        // data binding variable ids: logged state, comment model, listener
        binding.setVariable(5, mIsLogged);
        binding.setVariable(7, mModelList.get(position));
        binding.setVariable(4, mEventListener);
    }
}
