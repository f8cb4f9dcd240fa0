/*
 * Data-binding adapters used by the article details layouts. They load images with Picasso, render
 * article HTML in a WebView against the app's base URL, and build clickable tag views. They also
 * wire the comment field's keyboard action to the EventListener, format the author/date line, and
 * turn booleans into view visibility. Each adapter runs when the bound layout variables change,
 * and the click and editor callbacks forward to ArticleDetailsContract.EventListener, which is the
 * presenter in the fragment.
 */
package ch.dorbero.mobilelite.presentation.articles.details;

import android.databinding.BindingAdapter;
import android.databinding.BindingConversion;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import ch.dorbero.mobilelite.App;
import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.presentation.articles.tags.TagUiModel;
import ch.dorbero.mobilelite.utils.StringUtils;

import com.ixlemex.android.utils.KeyboardHelper;
import com.ixlemex.android.widget.taglike.TaglikeListView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ArticleDetailsBinding {

    @BindingAdapter("bind:imageUrl")
    public static void loadImage(final ImageView imageView, String url) {
        Picasso.with(imageView.getContext()).load(url).into(imageView);
    }

    @BindingAdapter({"bind:imageUrl", "bind:placeholder"})
    public static void loadImage(final ImageView imageView, String url, Drawable placeholder) {
        if (url == null) {
            imageView.setImageDrawable(placeholder);
        } else {
            Picasso.with(imageView.getContext()).load(url).error(placeholder).into(imageView);
        }
    }

    @BindingAdapter("bind:htmlData")
    public static void loadHtml(final WebView webView, String data) {
        // Empty or null data leaves whatever the WebView already shows. Loading with the
        // configured base URL lets relative links and resources in the HTML resolve against that
        // host.
        if (!StringUtils.isEmpty(data)) {
            App app = (App) webView.getContext().getApplicationContext();
            String baseUrl = app.getComponent().uRLConfig().getBaseUrl();
            webView.loadDataWithBaseURL(baseUrl, data, "text/html", "UTF-8", null);
        }
    }

    @BindingAdapter({"bind:tags", "bind:tagsListener"})
    public static void setTags(TaglikeListView taglikeListView, List<TagUiModel> tags,
                               final ArticleDetailsContract.EventListener listener) {
        // Null tags return before touching the list, so earlier views stay. A non-empty list
        // replaces all static items at once.
        if (tags == null) {
            return;
        }
        List<View> views = new ArrayList<>();
        for (final TagUiModel tag : tags) {
            View v = tag.getView(taglikeListView.getContext(), taglikeListView);
            // Each click listener captures its own tag, so the presenter learns which tag was
            // tapped. The listener must be non-null by the time a tag is clicked.
            v.setOnClickListener(view -> listener.onTagClicked(tag));
            views.add(v);
        }
        taglikeListView.setStaticItems(views);
    }

    @BindingAdapter("bind:listener")
    public static void bindAnswerEt(EditText et, ArticleDetailsContract.EventListener listener) {
        // Binds without a reply id, so submitted comments reach onAddCommentClicked with a null
        // parentId.
        bindAnswerEt(et, listener, null);
    }

    @BindingAdapter({"bind:listener", "bind:replyId"})
    public static void bindAnswerEt(final EditText et, final ArticleDetailsContract.EventListener listener, final String replyId) {
        et.setOnEditorActionListener((v, actionId, event) -> {
            // only the done and send keyboard actions submit the comment
            if (actionId != EditorInfo.IME_ACTION_DONE && actionId != EditorInfo.IME_ACTION_SEND) {
                // Returning false for other actions leaves the default editor handling in place.
                return false;
            } else {
                String editBody = v.getText().toString();
                if (!TextUtils.isEmpty(editBody)) {
                    listener.onAddCommentClicked(replyId, editBody, et);
                    KeyboardHelper.hideKeyboard(et.getContext(), et.getWindowToken());
                }
                // The Done and Send actions are consumed even when the text is empty. In that case
                // nothing is sent and the keyboard stays open.
                return true;
            }
        });
    }

    @BindingAdapter({"bind:author", "bind:date"})
    public static void bindAuthorAndDate(TextView tv, String name, String date) {
        // Without a name the text is the date alone. With one, the localized template has $AUTHOR$
        // replaced, so a template "by $AUTHOR$" with name "N" and date "D" gives "by N - D".
        String text = date;
        if (!StringUtils.isEmpty(name)) {
            String preposition = tv.getContext().getString(R.string.DETAIL_ARTICLE_AUTHOR_PREPOSITION);
            preposition = preposition.replace("$AUTHOR$", name);
            text = preposition + " - " + date;
        }
        tv.setText(text);
    }

    @BindingConversion
    public static int convertBooleanToVisibility(boolean visible) {
        // False maps to GONE rather than INVISIBLE, so a hidden view takes no layout space.
        return visible ? View.VISIBLE : View.GONE;
    }

}
