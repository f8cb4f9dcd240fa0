// Stand-in for the zentatix analytics SDK (no registry serves it): the variables of one hit, in the
// order they were added.
package com.zentatix.lib;

import java.util.LinkedHashMap;
import java.util.Map;

public class TCAppVars {

    private final Map<String, String> mData = new LinkedHashMap<>();

    public void addData(String key, String value) {
        mData.put(key, value);
    }

    Map<String, String> getData() {
        return mData;
    }
}
