package adkit.core.api;

/**
 * Stand-in for the ad kit's loaded-ad session (adkit.core.api, not served): no ad is ever loaded,
 * so no session is ever handed out.
 */
public class AdSession {
}
