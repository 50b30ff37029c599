package c.a.b;

/**
 * Stand-in for the obfuscated ad SDK's configuration (c.a.b, not served): the keys and channel the
 * application hands to h.a().a(...), built with e.a_2.
 */
public class e {
    final String apiKey;
    final String appId;
    final String channelId;
    final String appKey;
    final int mode;

    e(a_2 builder) {
        apiKey = builder.apiKey;
        appId = builder.appId;
        channelId = builder.channelId;
        appKey = builder.appKey;
        mode = builder.mode;
    }

    /** Builder: a(String) API key, b(String) app id, c(String) channel id, d(String) app key, a(int) mode. */
    public static class a_2 {
        String apiKey;
        String appId;
        String channelId;
        String appKey;
        int mode;

        public a_2 a(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public a_2 b(String appId) {
            this.appId = appId;
            return this;
        }

        public a_2 c(String channelId) {
            this.channelId = channelId;
            return this;
        }

        public a_2 d(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public a_2 a(int mode) {
            this.mode = mode;
            return this;
        }

        public e a() {
            return new e(this);
        }
    }
}
