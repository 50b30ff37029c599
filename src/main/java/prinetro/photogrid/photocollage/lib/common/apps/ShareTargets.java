package prinetro.photogrid.photocollage.lib.common.apps;

/**
 * Package names of the apps a picture can be shared to.
 */
public final class ShareTargets {
    public static final String QQ = "com.tencent.mobileqq";
    public static final String TWITTER = "com.twitter.android";
    public static final String WHATSAPP = "com.whatsapp";
    public static final String INSTAGRAM = "com.instagram.android";
    public static final String FACEBOOK = "com.facebook.katana";
    public static final String WEIBO = "com.sina.weibo";

    private ShareTargets() {
    }
}
