// Stand-in for the zentatix analytics SDK (no registry serves it): marker of the SDK's event
// receivers.
package com.zentatix.lib.core;

public interface ITCEventListener {
}
