package ch.dorbero.mobilelite.presentation.navigation;

/**
 * List of all possible screens ids
 */

public class ScreenKeys {
    /**
     * Screen id for the data usage screen; every key value here must stay unique.
     */
    public static final String SCREEN_KEY_DATA_USAGE = "screen_key_data_usage";
}
