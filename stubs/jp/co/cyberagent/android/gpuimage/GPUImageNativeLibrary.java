package jp.co.cyberagent.android.gpuimage;

import android.content.Context;

/**
 * Stand-in for the forked GPUImage library's native loader (not served; the served gpuimage has no
 * initGpuNativeLibrary): the filters here run without native code, so there is nothing to load.
 */
public class GPUImageNativeLibrary {

    public static void initGpuNativeLibrary(Context context) {
    }
}
