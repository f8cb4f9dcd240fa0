// Stand-in for ExoPlayer 2.4 (no registry serves that version): the data source factory type.
package com.google.android.exoplayer2.upstream;

public interface DataSource {

    interface Factory {
    }
}
