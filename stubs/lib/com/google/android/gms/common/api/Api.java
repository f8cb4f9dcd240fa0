// Stand-in for Google Play services' Api: names one API that a GoogleApiClient can be built with;
// O is the type of the options it takes.
package com.google.android.gms.common.api;

public class Api<O> {

    private final String mName;

    public Api(String name) {
        mName = name;
    }

    @Override
    public String toString() {
        return mName;
    }
}
