package prinetro.photogrid.photocollage.util;

/**
 * Preference file and key of the pattern maker's exit counter.
 */
public class RolloutKeys {
    public static final String EVENT_ID = "pattern_exit";
    public static final String EVENT_LABEL = "pattern_exit_count";
}
