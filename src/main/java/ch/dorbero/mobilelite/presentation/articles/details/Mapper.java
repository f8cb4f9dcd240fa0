/*
 * Turns domain models for the article detail screen into UI models: article details, related
 * articles, tags, gallery images, the video, a profile and the comment thread. The constructor
 * measures the display once and stores two size flags, and every later image or video mapping
 * reads them to pick a URL variant. Detail tags go through the injected articles-level mapper,
 * while related-article tags use this class's own mapToUiModel. Comments are passed to the nested
 * CommentMapper, which flattens the reply tree into one ordered list.
 */
package ch.dorbero.mobilelite.presentation.articles.details;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Display;

import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.domain.account.model.ProfileModel;
import ch.dorbero.mobilelite.domain.articles.model.ArticleDetailsModel;
import ch.dorbero.mobilelite.domain.articles.model.ArticleModel;
import ch.dorbero.mobilelite.domain.articles.model.ImageModel;
import ch.dorbero.mobilelite.domain.articles.model.TagModel;
import ch.dorbero.mobilelite.domain.articles.model.VideoModel;
import ch.dorbero.mobilelite.domain.comments.model.CommentDataModel;
import ch.dorbero.mobilelite.domain.comments.model.CommentModel;
import ch.dorbero.mobilelite.presentation.articles.details.model.ArticleDetailsUiModel;
import ch.dorbero.mobilelite.presentation.articles.details.model.CommentDataUiModel;
import ch.dorbero.mobilelite.presentation.articles.details.model.CommentUiModel;
import ch.dorbero.mobilelite.presentation.articles.details.model.ImageUiModel;
import ch.dorbero.mobilelite.presentation.articles.details.model.ProfileUiModel;
import ch.dorbero.mobilelite.presentation.articles.details.model.VideoUiModel;
import ch.dorbero.mobilelite.presentation.articles.model.ArticleItemUiModel;
import ch.dorbero.mobilelite.presentation.articles.tags.EditorialTagUiModel;
import ch.dorbero.mobilelite.presentation.articles.tags.SubjectTagUiModel;
import ch.dorbero.mobilelite.presentation.articles.tags.SubjectTagUiModelWithoutCss;
import ch.dorbero.mobilelite.presentation.articles.tags.TagUiModel;
import ch.dorbero.mobilelite.utils.DateUtils;
import ch.dorbero.mobilelite.utils.StringUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class Mapper {

    /**
     * Used as the Context for date formatting and string resources, and read once in the
     * constructor for display metrics.
     */
    private Activity mActivity;
    private ch.dorbero.mobilelite.presentation.articles.Mapper mMapper;

    /**
     * Set only in the constructor; selects large rather than medium image and preview URLs.
     */
    private boolean mImageLarge;
    /**
     * Set only in the constructor; selects large rather than small video URL and MIME type.
     */
    private boolean mVideoLarge;

    @Inject
    public Mapper(Activity activity, ch.dorbero.mobilelite.presentation.articles.Mapper mapper) {
        mActivity = activity;
        mMapper = mapper;

        Display display = mActivity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        // In portrait the width is the short side and in landscape the height is, so screenWidth
        // is the short side in either orientation.
        int screenWidth = (mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)? width : height;
        // Two gallery arrow widths are subtracted to get the space left for the image. Example: a
        // 720x1280 portrait display with 48px arrows gives 720 - 96 = 624, so mImageLarge is
        // false, while mVideoLarge is true because 1280 > 640.
        int reducedWidth = screenWidth - mActivity.getResources().getDimensionPixelSize(R.dimen.gallery_arrow_width)*2;

        mImageLarge =  reducedWidth > 640;
        mVideoLarge = Math.max(width, height) > 640;
    }

    public ArticleDetailsUiModel map(ArticleDetailsModel model, Set<String> readStrings) {
        ArticleDetailsUiModel result = new ArticleDetailsUiModel();
        result.setDate(model.getDate());
        result.setTitle(model.getTitle());
        result.setAuthor(model.getAuthors());
        result.setImageUri(model.getImageUri());
        // Null tags are dropped before mapping; each remaining tag goes to the injected
        // articles-level mapper, not to this class's mapToUiModel.
        result.setTags(Stream.of(model.getTags()).filter(t -> t != null).map(mMapper::mapToUiModel).collect(Collectors.toList()));
        result.setHtml(model.getHtmlDetail());
        result.setImageDescription(model.getImageDescription());
        result.setSubTitle(model.getSurTitle());
        result.setId(model.getId());
        String commentsCountString = model.getCommentsCount();
        // An empty count counts as zero comments; otherwise the string is parsed, so "12" shows
        // comments with a count of 12. A non-numeric string makes Integer.parseInt throw
        // NumberFormatException.
        int numOfComments = StringUtils.isEmpty(commentsCountString) ? 0 : Integer.parseInt(commentsCountString);
        result.setCommentsVisible(numOfComments > 0);
        result.setNumberOfCommens(numOfComments);
        result.setCanonicalUrl(model.getCanonicalUrl());
        // Related articles get their read flag from the same set of read ids.
        result.setRelatedArticles(map(model.getRelatedArticles(), readStrings));
        result.setImageList(mapImages(model.getImageList()));
        result.setVideo(model.getVideo() != null? map(model.getVideo()) : null);
        result.setCacheData(model.isCacheData());
        boolean hasNoLocalizedDate = StringUtils.isEmpty(model.getLocalizedDate());
        boolean hasNoDate = StringUtils.isEmpty(model.getDate());
        // A ready localized date wins. Otherwise the raw date is parsed and formatted through
        // DateUtils. If both are empty, the localized date is left unset.
        if(!hasNoLocalizedDate) {
            result.setLocalizedDate(model.getLocalizedDate());
        } else if(!hasNoDate) {
            Date date = DateUtils.parseDate(model.getDate());
            result.setLocalizedDate(DateUtils.getFormattedDayAndDate(mActivity, date.getTime()));
        }
        return result;
    }

    public List<ArticleItemUiModel> map(List<ArticleModel> articleModelList, Set<String> readStrings) {
        // Keeps the input order, one UI item per article.
        return Stream.of(articleModelList).map(m -> map(m, readStrings)).collect(Collectors.toList());
    }

    public ArticleItemUiModel map(ArticleModel model, Set<String> readStrings) {
        ArticleItemUiModel uiModel = new ArticleItemUiModel();

        uiModel.setId(model.getId());
        uiModel.setImageUri(model.getImageUri());
        uiModel.setText(model.getText());
        uiModel.setTitle(model.getTitle());
        uiModel.setCommentsCount(model.getCommentsCount());
        // Editorial tags come first, then subject tags, all in one list mapped by this class's
        // mapToUiModel.
        uiModel.setTags(Stream.concat(Stream.of(model.getEditorialTags()), Stream.of(model.getSubjectTags())).map(this::mapToUiModel).collect(Collectors.toList()));
        uiModel.setSurTitle(model.getSurTitle());
        uiModel.setType(model.getType());
        uiModel.setUrl(model.getUrl());
        uiModel.setLayoutVariant(model.getLayoutVariant());
        uiModel.setCanonicalUrl(model.getCanonicalUrl());
        uiModel.setTypeVariantName(model.getTypeVariantName());
        uiModel.setLayoutVariantName(model.getLayoutVariantName());
        // An article is marked read when its id is in the given set.
        uiModel.setRead(readStrings.contains(model.getId()));
        return uiModel;
    }

    public TagUiModel mapToUiModel(TagModel tagModel) {
        TagUiModel uiModel;
        // The two subject types get their own subclasses, and every other type value becomes an
        // editorial tag.
        switch (tagModel.getType()) {
            case TagModel.TYPE_SUBJECT:
                uiModel = new SubjectTagUiModel();
                break;
            case TagModel.TYPE_SUBJECT_WITHOUT_CSS:
                uiModel = new SubjectTagUiModelWithoutCss();
                break;
            default:
                uiModel = new EditorialTagUiModel();
        }
        uiModel.setTitle(tagModel.getTitle());
        uiModel.setName(tagModel.getName());
        uiModel.setUrl(tagModel.getUrl());

        return uiModel;
    }

    private List<ImageUiModel> mapImages(List<ImageModel> images) {
        // Keeps gallery order, one UI image per domain image.
        return Stream.of(images).map(image -> map(image)).collect(Collectors.toList());
    }

    private ImageUiModel map(ImageModel imageModel) {
        ImageUiModel uiModel = new ImageUiModel();
        uiModel.setId(imageModel.getId());
        // The URL variant follows the display size measured in the constructor.
        uiModel.setUrl(mImageLarge ? imageModel.getLargeUrl() : imageModel.getMediumUrl());

        StringBuilder descriptionStringBuilder = new StringBuilder();

        if(!TextUtils.isEmpty(imageModel.getCaption())) {
            descriptionStringBuilder.append(imageModel.getCaption());
        }
        if(descriptionStringBuilder.length() > 0) {
            descriptionStringBuilder.append(" ");
        }
        if(!TextUtils.isEmpty(imageModel.getCopyright())) {
            descriptionStringBuilder.append("(");
            descriptionStringBuilder.append(imageModel.getCopyright());
            descriptionStringBuilder.append(")");
        }

        uiModel.setDescription(descriptionStringBuilder.toString());

        return uiModel;
    }

    private VideoUiModel map(VideoModel videoModel) {
        VideoUiModel uiModel = new VideoUiModel();
        uiModel.setId(videoModel.getId());
        // URL and MIME type use the same flag, so the chosen stream and its declared type always
        // match.
        uiModel.setUrl(mVideoLarge ? videoModel.getLargeUrl() : videoModel.getSmallUrl());
        uiModel.setMimeType(mVideoLarge ? videoModel.getLargeMimeType() : videoModel.getSmallMimeType());
        // The preview is a still image, so it follows the image flag, not the video flag.
        uiModel.setPreviewUrl(mImageLarge ? videoModel.getLargePreviewUrl() : videoModel.getMediumPreviewUrl());
        uiModel.setAuthor(videoModel.getAuthor());
        uiModel.setSubtitles(videoModel.getSubtitles());
        uiModel.setType(videoModel.getType());

        return uiModel;
    }

    public ProfileUiModel map(ProfileModel profileModel) {
        ProfileUiModel uiModel = new ProfileUiModel();
        uiModel.setAvatarUri(profileModel.getImageUri());
        // First name and surname are joined with one space.
        uiModel.setName(profileModel.getName() + " " + profileModel.getSurName());
        return uiModel;
    }

    public CommentDataUiModel map(String identifier, CommentDataModel dataModel) {
        CommentDataUiModel commentDataUiModel = new CommentDataUiModel();
        commentDataUiModel.setCommentAmount(dataModel.getCommentAmount());
        // Only comments reachable from the given identifier end up in the list.
        commentDataUiModel.setCommentList(CommentMapper.map(mActivity, identifier, dataModel.getCommentList()));
        commentDataUiModel.setCacheData(dataModel.isCacheData());
        return commentDataUiModel;
    }

    /**
     * Builds one instance per call, groups the comments by parent id, walks the tree from the
     * target id and is then discarded.
     */
    private static class CommentMapper {
        private Context mContext;
        private Map<String, List<CommentModel>> mModelMap;
        private String mTargetId;

        public static List<CommentUiModel> map(Context context, String targetId, List<CommentModel> list) {
            return new CommentMapper(context, targetId, list).map();
        }

        CommentMapper(Context context, String targetId, List<CommentModel> list) {
            mContext = context;
            mTargetId = targetId;
            // Sorting by date before grouping puts each parent's comments in oldest-first order.
            // The key is the id a comment hangs under: the target identifier for top-level
            // comments, a comment id for replies.
            mModelMap = Stream.of(list).sorted((o1, o2) -> o1.getCommentDate().compareTo(o2.getCommentDate()))
                    .groupBy(CommentModel::getTeasableId)
                    .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
        }

        public List<CommentUiModel> map() {
            return map(mTargetId, true);
        }

        /**
         * Walks depth-first, placing each comment right before all of its replies. Example: the
         * target has c1 then c2, and c1 has reply r1; the result is c1 (root), r1, c2 (root). Only
         * the first level is flagged root.
         */
        private List<CommentUiModel> map(String currentId, boolean isRoot) {
            List<CommentUiModel> resultList = new ArrayList<>();

            List<CommentModel> currentList = mModelMap.get(currentId);

            // An id with no comments under it yields an empty list, which ends the recursion for
            // that branch.
            if(currentList == null) {
                return resultList;
            }

            for (CommentModel model : currentList) {
                CommentUiModel uiModel = map(model, isRoot);
                resultList.add(uiModel);
                resultList.addAll(map(uiModel.getId(), false));
            }

            return resultList;
        }

        private CommentUiModel map(CommentModel model, boolean isRoot) {
            CommentUiModel uiModel = new CommentUiModel();
            uiModel.setId(model.getCommentId());
            uiModel.setAvatarUrl(model.getAuthorImageUri());
            uiModel.setName(model.getAuthorName());
            uiModel.setDate(DateUtils.getFormattedDayAndDate(mContext, model.getCommentDate().getTime()));
            uiModel.setText(model.getText());
            uiModel.setRoot(isRoot);
            // The $NAME$ placeholder in the reply hint is replaced with the author name, or
            // removed when there is no name.
            uiModel.setAnswerHint(mContext.getString(R.string.DETAIL_ARTICLE_COMMENT_REPLY_HINT).replace("$NAME$", StringUtils.isEmpty(model.getAuthorName()) ? "" : model.getAuthorName()));
            return uiModel;
        }
    }
}
