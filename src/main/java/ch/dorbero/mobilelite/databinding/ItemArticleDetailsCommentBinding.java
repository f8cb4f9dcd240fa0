/*
 * Binds a comment row to a CommentUiModel, a login flag and an event listener. Each setter stores
 * its value, sets one dirty bit (isLogged 0x1, model 0x2, eventListener 0x4) and requests a
 * rebind. executeBindings later takes and clears the bits under the lock and updates only the
 * views whose inputs changed. Model fields fill the avatar image, name, text, date, answer hint
 * and start padding. The login flag drives the answer field's visibility, and the listener is
 * handed with the comment id to bindAnswerEt. Before construction, bind checks the root view's
 * layout tag.
 */
package ch.dorbero.mobilelite.databinding;

import android.view.View;

import ch.dorbero.mobilelite.R;

public class ItemArticleDetailsCommentBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null: there are no included layouts and no views looked up by id alone, so all
        // six views are reached through their tag index in mapBindings.
        sViewsWithIds = null;
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.ImageView articleDetailsCommentItemIcn;
    @android.support.annotation.NonNull
    public final android.widget.TextView articleDetailsCommentItemName;
    @android.support.annotation.NonNull
    public final android.widget.TextView articleDetailsCommentItemText;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView3;
    @android.support.annotation.NonNull
    private final ch.dorbero.mobilelite.presentation.articles.details.ActionEditText mboundView5;
    @android.support.annotation.Nullable
    private boolean isLogged;
    @android.support.annotation.Nullable
    private ch.dorbero.mobilelite.presentation.articles.details.model.CommentUiModel mModel;
    @android.support.annotation.Nullable
    private ch.dorbero.mobilelite.presentation.articles.details.ArticleDetailsContract.EventListener mEventListener;

    public ItemArticleDetailsCommentBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // The six slots are the RelativeLayout at 0, then the icon (1), name (2), date (3),
        // comment text (4) and answer field (5).
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.articleDetailsCommentItemIcn = (android.widget.ImageView) bindings[1];
        this.articleDetailsCommentItemIcn.setTag(null);
        this.articleDetailsCommentItemName = (android.widget.TextView) bindings[2];
        this.articleDetailsCommentItemName.setTag(null);
        this.articleDetailsCommentItemText = (android.widget.TextView) bindings[4];
        this.articleDetailsCommentItemText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (ch.dorbero.mobilelite.presentation.articles.details.ActionEditText) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x8, and because that bit lies inside every mask that executeBindings
        // tests, the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of 0xe, 0xa and 0x9, so a full invalidation runs each branch of
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 5, 7 and 4 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false. A null passed for id 5 throws NullPointerException when it is unboxed.
        if (5 == variableId) {
            setIsLogged((boolean) variable);
        }
        else if (7 == variableId) {
            setModel((ch.dorbero.mobilelite.presentation.articles.details.model.CommentUiModel) variable);
        }
        else if (4 == variableId) {
            setEventListener((ch.dorbero.mobilelite.presentation.articles.details.ArticleDetailsContract.EventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsLogged(boolean isLogged) {
        this.isLogged = isLogged;
        synchronized(this) {
            // The bit is set under the lock before requestRebind, so the pass that gets scheduled
            // sees it.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told the property changed before the rebind is requested.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public boolean getIsLogged() {
        return this.isLogged;
    }
    public void setModel(@android.support.annotation.Nullable ch.dorbero.mobilelite.presentation.articles.details.model.CommentUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public ch.dorbero.mobilelite.presentation.articles.details.model.CommentUiModel getModel() {
        return this.mModel;
    }
    public void setEventListener(@android.support.annotation.Nullable ch.dorbero.mobilelite.presentation.articles.details.ArticleDetailsContract.EventListener EventListener) {
        this.mEventListener = EventListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public ch.dorbero.mobilelite.presentation.articles.details.ArticleDetailsContract.EventListener getEventListener() {
        return this.mEventListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during the pass sets
            // fresh bits and requests another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so the whole pass uses one value for each input.
        boolean isLogged = this.isLogged;
        java.lang.String modelAvatarUrl = null;
        float mboundView0MboundView0Dimension = 0f;
        java.lang.String modelText = null;
        java.lang.String modelId = null;
        ch.dorbero.mobilelite.presentation.articles.details.model.CommentUiModel model = mModel;
        ch.dorbero.mobilelite.presentation.articles.details.ArticleDetailsContract.EventListener eventListener = mEventListener;
        java.lang.String modelAnswerHint = null;
        boolean modelIsRoot = false;
        java.lang.String modelDate = null;
        java.lang.String modelName = null;

        // 0xe combines model (0x2), eventListener (0x4) and full refresh (0x8); these are the
        // inputs to the model reads and the answer-field binding.
        if ((dirtyFlags & 0xeL) != 0) {
            // 0xa combines model (0x2) and full refresh (0x8); the values read here feed the view
            // updates that run under the same mask below.
            if ((dirtyFlags & 0xaL) != 0) {

                // With a null model, every string stays null and modelIsRoot stays false, so the
                // padding falls to the big comment offset.
                if (model != null) {
                    // read model.avatarUrl
                    modelAvatarUrl = model.getAvatarUrl();
                    // read model.answerHint
                    modelAnswerHint = model.getAnswerHint();
                    // read model.date
                    modelDate = model.getDate();
                    // read model.text
                    modelText = model.getText();
                    // read model.name
                    modelName = model.getName();
                    // read model.isRoot
                    modelIsRoot = model.isRoot();
                }
            // This records which dimension branch was chosen: 0x20 for a root comment and 0x10
            // otherwise. A root comment then gets article_details_offset_h as start padding, and a
            // reply gets article_details_comment_item_big_offset_h.
            if ((dirtyFlags & 0xaL) != 0) {
                if(modelIsRoot) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read model.isRoot ? @dimen/article_details_offset_h : @dimen/article_details_comment_item_big_offset_h
                mboundView0MboundView0Dimension = modelIsRoot ? mboundView0.getResources().getDimension(R.dimen.article_details_offset_h) : mboundView0.getResources().getDimension(R.dimen.article_details_comment_item_big_offset_h);
            }


                // The id is read whenever the model or the listener changes, because bindAnswerEt
                // needs both. For example, setEventListener alone sets 0x4, which passes 0xe but
                // not 0xa, so only the id is re-read and only the answer field is rebound.
                if (model != null) {
                    // read model.id
                    modelId = model.getId();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The avatar URL is passed together with the no-avatar placeholder drawable.
            ch.dorbero.mobilelite.presentation.articles.details.ArticleDetailsBinding.loadImage(this.articleDetailsCommentItemIcn, modelAvatarUrl, getDrawableFromResource(articleDetailsCommentItemIcn, R.drawable.placeholder_no_avatar));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.articleDetailsCommentItemName, modelName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.articleDetailsCommentItemText, modelText);
            // getDimension returns pixels, so the start padding is applied as a pixel value.
            android.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.mboundView0, mboundView0MboundView0Dimension);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelDate);
            this.mboundView5.setHint(modelAnswerHint);
        }
        // 0x9 combines isLogged (0x1) and full refresh (0x8). For example, setIsLogged(true) sets
        // only 0x1, which misses both 0xe and 0xa, so this is the only branch that runs.
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView5.setVisibility(ch.dorbero.mobilelite.presentation.articles.details.ArticleDetailsBinding.convertBooleanToVisibility(isLogged));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Runs on model, listener or full-refresh changes, passing the possibly null listener
            // and id.
            ch.dorbero.mobilelite.presentation.articles.details.ArticleDetailsBinding.bindAnswerEt(this.mboundView5, eventListener, modelId);
        }
    }
    @android.support.annotation.NonNull
    public static ItemArticleDetailsCommentBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemArticleDetailsCommentBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent, and bind then checks its tag before
        // constructing.
        return bind(inflater.inflate(R.layout.item_article_details_comment, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ItemArticleDetailsCommentBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemArticleDetailsCommentBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemArticleDetailsCommentBinding>inflate(inflater, R.layout.item_article_details_comment, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ItemArticleDetailsCommentBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemArticleDetailsCommentBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        Object tagObj = view.getTag();
        // The "_0" tag identifies this layout; a view from any other layout throws here instead of
        // being cast wrongly in the constructor.
        if (!"layout/item_article_details_comment_0".equals(tagObj)) {
            throw new RuntimeException("view tag isn't correct on view:" + tagObj);
        }
        return new ItemArticleDetailsCommentBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isLogged
        flag 1 (0x2L): model
        flag 2 (0x4L): eventListener
        flag 3 (0x8L): null
        flag 4 (0x10L): model.isRoot ? @dimen/article_details_offset_h : @dimen/article_details_comment_item_big_offset_h
        flag 5 (0x20L): model.isRoot ? @dimen/article_details_offset_h : @dimen/article_details_comment_item_big_offset_h
    flag mapping end*/
}
