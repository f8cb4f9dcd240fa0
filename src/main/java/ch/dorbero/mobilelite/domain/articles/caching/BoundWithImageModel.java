/*
 * Parses one bound entry of an image's data-src value into a comparison sign, a size and a full
 * image URI, used when collecting images to cache.
 */
package ch.dorbero.mobilelite.domain.articles.caching;

import ch.dorbero.mobilelite.utils.StringUtils;

class BoundWithImageModel {

    private boolean mIsLessThan;
    private int mSize;
    private String mImageUri;

    /**
     * Expects "<sign><size>:<path>". For example, "<480:/a.jpg" with base "base" gives less-than
     * true, size 480 and URI "base/a.jpg". Returns null on empty input, on anything other than
     * exactly two colon parts (so a path with its own colon fails), or on a first part shorter
     * than two chars. Any sign other than '<' means false, and a non-numeric size throws
     * NumberFormatException.
     */
    static BoundWithImageModel fromString(String s, String baseUrl) {
        if (StringUtils.isEmpty(s)) {
            return null;
        }
        String[] split = s.split(":");
        if (split.length != 2) {
            return null;
        }
        if (split[0].length() < 2) {
            return null;
        }
        char signChar = split[0].charAt(0);
        int size = Integer.parseInt(split[0].substring(1));
        boolean isLessThan = signChar == '<';
        BoundWithImageModel boundWithImageModel = new BoundWithImageModel();
        boundWithImageModel.setLessThan(isLessThan);
        boundWithImageModel.setSize(size);
        boundWithImageModel.setImageUri(baseUrl + split[1]);
        return boundWithImageModel;
    }

    public boolean isLessThan() {
        return mIsLessThan;
    }

    public void setLessThan(boolean lessThan) {
        mIsLessThan = lessThan;
    }

    public int getSize() {
        return mSize;
    }

    public void setSize(int size) {
        mSize = size;
    }

    public String getImageUri() {
        return mImageUri;
    }

    public void setImageUri(String imageUri) {
        mImageUri = imageUri;
    }
}
