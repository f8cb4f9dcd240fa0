/*
 * Base class for all request parameter builders. Subclasses fill one sorted map through the
 * addPostParam overloads, storing every value as a string: booleans as "true" or "false", longs in
 * decimal. build() then computes a signature from that map and wraps both in Params.
 */
package ch.dorbero.mobilelite.data.api.builder;

import ch.dorbero.mobilelite.data.api.Utils;

import java.util.Map;
import java.util.TreeMap;

public abstract class ParamsBuilder {
    /**
     * A TreeMap iterates in key order, so the signature sees the same order whatever order the
     * setters ran in; a repeated key overwrites the earlier value.
     */
    private Map<String, String> mPostParams = new TreeMap<>();

    public ParamsBuilder addPostParam(String key, boolean value) {
        mPostParams.put(key, Boolean.toString(value));
        return this;
    }

    public ParamsBuilder addPostParam(String key, long value) {
        mPostParams.put(key, Long.toString(value));
        return this;
    }

    public ParamsBuilder addPostParam(String key, String value) {
        mPostParams.put(key, value);
        return this;
    }

    public Params build() {
        String signature = Utils.createSignatureCookie(mPostParams);
        // Params holds this same map instance, not a copy.
        return new Params(signature, mPostParams);
    }

    public static class Params {
        private String mSignature;
        private Map<String, String> mParams;

        public Params(String signature, Map<String, String> params) {
            this.mSignature = signature;
            this.mParams = params;
        }

        public String getSignature() {
            return mSignature;
        }

        public Map<String, String> getParams() {
            return mParams;
        }
    }
}
