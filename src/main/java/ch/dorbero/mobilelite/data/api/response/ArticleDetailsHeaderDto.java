/*
 * Gson-mapped header of an article details response. It carries the display metadata (titles,
 * dates, authors, language), three image sizes plus an image gallery list, editorial and subject
 * tags, and optional video data. Every field is public and filled only by name matching, so any
 * key missing from the JSON leaves its field null.
 */
package ch.dorbero.mobilelite.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ArticleDetailsHeaderDto {

    @SerializedName("smallImage")
    public String smallImage;

    @SerializedName("mediumImage")
    public String mediumImage;

    @SerializedName("largeImage")
    public String largeImage;

    /**
     * The JSON key is "items", while the feed classes use "item" for their lists.
     */
    @SerializedName("items")
    public List<ImageDto> imageList;

    @SerializedName("source")
    public String source;

    @SerializedName("date")
    public String date;

    @SerializedName("dateLoc")
    public String dateLoc;

    @SerializedName("validTo")
    public String validTo;

    @SerializedName("authors")
    public String authors;

    @SerializedName("id")
    public String id;

    @SerializedName("type")
    public String type;

    @SerializedName("surTitle")
    public String surTitle;

    @SerializedName("title")
    public String title;

    @SerializedName("language")
    public String language;

    /**
     * Both "canonical" and "canonicalURL" are read into separate fields, so callers must check
     * both for a canonical address.
     */
    @SerializedName("canonical")
    public String canonicalUrl1;

    @SerializedName("canonicalURL")
    public String canonicalUrl2;

    @SerializedName("editorialTags")
    public List<EditorialTagDto> editorialTags;

    @SerializedName("subjectTags")
    public List<SubjectTagDto> subjectTags;

    /**
     * The video payload arrives under the "files" key.
     */
    @SerializedName("files")
    public VideoDataDto videoData;
}
