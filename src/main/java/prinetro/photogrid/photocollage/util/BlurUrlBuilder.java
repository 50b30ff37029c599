package prinetro.photogrid.photocollage.util;

import java.util.Random;

public class BlurUrlBuilder {
    /**
     * image is appended as is, without URL encoding.
     */
    public static String buildUrl(String image) {
        Random random = new Random();
        int num = random.nextInt(5);
        String url = serverUrl() + "/Material_library/public/V1/BlurPhotoCollage/" + image;

        return url;
    }

    /**
     * The material server's address: the system property "material.server", by default this
     * machine (the stand-in server, stubs/materialserver).
     */
    public static String serverUrl() {
        return System.getProperty("material.server", "http://127.0.0.1:8765");
    }
}
