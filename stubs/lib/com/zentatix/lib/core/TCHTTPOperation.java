// Stand-in for the zentatix analytics SDK (no registry serves it): one hit request. It holds its URL
// and form data and is never sent.
package com.zentatix.lib.core;

import android.content.Context;

public class TCHTTPOperation {

    private final String mUrl;
    private final String mPostData;

    public TCHTTPOperation(String url, Context context, String postData) {
        mUrl = url;
        mPostData = postData;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getPostData() {
        return mPostData;
    }
}
