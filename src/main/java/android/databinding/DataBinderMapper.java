/*
 * Lets the data binding runtime turn a layout's root tag into its layout id, bind a view of that
 * layout to its binding class, and turn a variable index into its name. Only three layouts are
 * known, and unknown ids, tags or indices give null or 0 rather than an exception.
 */
package android.databinding;

class DataBinderMapper  {
    final static int TARGET_MIN_SDK = 16;
    public DataBinderMapper() {
    }
    /**
     * Binds a single root view. Any id outside the three cases falls through to null, so a new
     * bound layout needs a case here and one in getLayoutId.
     */
    public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        switch(layoutId) {
                case ch.dorbero.mobilelite.R.layout.fragment_article_details:
                    return ch.dorbero.mobilelite.databinding.FragmentArticleDetailsBinding.bind(view, bindingComponent);
                case ch.dorbero.mobilelite.R.layout.item_article_details_comment:
                    return ch.dorbero.mobilelite.databinding.ItemArticleDetailsCommentBinding.bind(view, bindingComponent);
                case ch.dorbero.mobilelite.R.layout.fragment_all_news_in_course:
                    return ch.dorbero.mobilelite.databinding.FragmentAllNewsInCourseBinding.bind(view, bindingComponent);
        }
        return null;
    }
    /**
     * There is no case here, so every id answers null for a layout with several root views.
     */
    android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
        switch(layoutId) {
        }
        return null;
    }
    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The hash only picks the case. The equals check then confirms the tag, so another string
        // with the same hash breaks out and ends at 0.
        final int code = tag.hashCode();
        switch(code) {
            case 156321600: {
                if(tag.equals("layout/fragment_article_details_0")) {
                    return ch.dorbero.mobilelite.R.layout.fragment_article_details;
                }
                break;
            }
            case 1977400035: {
                if(tag.equals("layout/item_article_details_comment_0")) {
                    return ch.dorbero.mobilelite.R.layout.item_article_details_comment;
                }
                break;
            }
            case 1798689986: {
                if(tag.equals("layout/fragment_all_news_in_course_0")) {
                    return ch.dorbero.mobilelite.R.layout.fragment_all_news_in_course;
                }
                break;
            }
        }
        return 0;
    }
    String convertBrIdToString(int id) {
        // Indices 0 to 8 are valid. For example, 1 gives "articleDetailsModel", while -1 or 9 give
        // null.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }
    private static class InnerBrLookup {
        static String[] sKeys = new String[]{
            "_all"
            ,"articleDetailsModel"
            ,"bookmarkModel"
            ,"commentDataModel"
            ,"eventListener"
            ,"isLogged"
            ,"isShareEnabled"
            ,"model"
            ,"profileModel"};
    }
}
