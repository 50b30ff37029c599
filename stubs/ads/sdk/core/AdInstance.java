package ads.sdk.core;

/**
 * Stand-in for the ad SDK's loaded-ad handle (ads.sdk.core, not served): no ad is ever loaded, so
 * no instance is ever handed out.
 */
public class AdInstance {
}
