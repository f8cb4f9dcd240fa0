/*
 * Deserializes JSON lists that may arrive as a bare primitive, such as an empty string, and turns
 * that case into an empty list. Other values are parsed normally, with nested EditorialTagDto and
 * SubjectTagDto lists handled by final copies of this deserializer, so the same tolerance applies
 * one level down.
 */
package ch.dorbero.mobilelite.data.api.parsing;

import ch.dorbero.mobilelite.data.api.response.EditorialTagDto;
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

public class ListWithEmptyStringGsonSerializer<T> implements JsonDeserializer<List<T>> {

    /**
     * When true, parsing uses a plain Gson with no adapters. A non-final copy registered for its
     * own list type would call itself forever.
     */
    private boolean mIsFinal;

    public ListWithEmptyStringGsonSerializer(final boolean isFinal) {
        mIsFinal = isFinal;
    }

    public ListWithEmptyStringGsonSerializer() {
        mIsFinal = false;
    }

    @Override
    public List<T> deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {
        // Checked before the flag, so nested final copies also map primitives to empty lists.
        if (json.isJsonPrimitive()) {
            return new ArrayList<>();
        }
        if (mIsFinal) {
            return new Gson().fromJson(json, typeOfT);
        }
        Type editorialTagList = new TypeToken<List<EditorialTagDto>>() {

        }.getType();
        Type subjectTagList = new TypeToken<List<SubjectTagDto>>() {

        }.getType();
        GsonBuilder builder = new GsonBuilder()
                .registerTypeAdapter(editorialTagList, new ListWithEmptyStringGsonSerializer<EditorialTagDto>(true))
                .registerTypeAdapter(subjectTagList, new ListWithEmptyStringGsonSerializer<SubjectTagDto>(true));
        Gson gson = builder.create();
        return gson.fromJson(json, typeOfT);
    }
}
