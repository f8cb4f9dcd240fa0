// Stand-in for the Lokalise SDK (remote string overrides), which no registry serves. It holds no
// remote strings, so every lookup answers null and the packaged string resource wins.
package co.lokalise.android.sdk;

import android.content.Context;

public class LokaliseResources {

    public LokaliseResources(Context context) {
    }

    public String getString(int id) {
        return null;
    }
}
