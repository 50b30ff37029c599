package prinetro.photogrid.photocollage.util;

import java.util.Random;

public class BlurUrlBuilder {
    /**
     * image is appended as is, without URL encoding.
     */
    public static String buildUrl(String image) {
        Random random = new Random();
        int num = random.nextInt(5);
        String url = "http://s1.studioapps.example/Material_library/public/V1/BlurPhotoCollage/" + image;

        return url;
    }
}
