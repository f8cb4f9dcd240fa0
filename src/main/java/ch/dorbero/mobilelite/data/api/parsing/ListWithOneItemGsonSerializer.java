/*
 * Normalizes a preview-item value that may come as a primitive, an array or a single object into a
 * List<PreviewItemDto>. Both structured branches parse with a Gson that registers final
 * ListWithEmptyStringGsonSerializer instances for EditorialTagDto and SubjectTagDto lists, so tag
 * lists inside each item may still arrive as empty strings. Each call builds its own Gson.
 */
package ch.dorbero.mobilelite.data.api.parsing;

import ch.dorbero.mobilelite.data.api.response.EditorialTagDto;
import ch.dorbero.mobilelite.data.api.response.PreviewItemDto;
import ch.dorbero.mobilelite.data.api.response.SubjectTagDto;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Accepts either a list or a single object and always returns a list.
 */
public class ListWithOneItemGsonSerializer implements JsonDeserializer<List<PreviewItemDto>> {

    @Override
    public List<PreviewItemDto> deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {
        // A primitive such as "" or a number gives an empty list rather than a parse error.
        if (json.isJsonPrimitive()) {
            return new ArrayList<>();
        }
        if (json.isJsonArray()) {
            Type editorialTagList = new TypeToken<List<EditorialTagDto>>() {

            }.getType();
            Type subjectTagList = new TypeToken<List<SubjectTagDto>>() {

            }.getType();
            GsonBuilder builder = new GsonBuilder()
                    .registerTypeAdapter(editorialTagList, new ListWithEmptyStringGsonSerializer<EditorialTagDto>(true))
                    .registerTypeAdapter(subjectTagList, new ListWithEmptyStringGsonSerializer<SubjectTagDto>(true));
            Gson gson = builder.create();
            // typeOfT is the list type being bound, so Gson reads the array straight into the
            // result list.
            return gson.fromJson(json, typeOfT);
        } else {
            Type editorialTagList = new TypeToken<List<EditorialTagDto>>() {

            }.getType();
            Type subjectTagList = new TypeToken<List<SubjectTagDto>>() {

            }.getType();
            Type previewItemType = new TypeToken<PreviewItemDto>() {

            }.getType();
            GsonBuilder builder = new GsonBuilder()
                    .registerTypeAdapter(editorialTagList, new ListWithEmptyStringGsonSerializer<EditorialTagDto>(true))
                    .registerTypeAdapter(subjectTagList, new ListWithEmptyStringGsonSerializer<SubjectTagDto>(true));
            Gson gson = builder.create();
            // Parsed with PreviewItemDto's own type rather than typeOfT, because typeOfT names a
            // list and would not match a lone object.
            PreviewItemDto previewItem = gson.fromJson(json, previewItemType);
            List<PreviewItemDto> result = new ArrayList<>();
            result.add(previewItem);
            return result;
        }
    }
}
