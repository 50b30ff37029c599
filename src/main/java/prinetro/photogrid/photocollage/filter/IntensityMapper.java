/*
 * Converts slider progress into filter parameter values. Each parameter interpolates linearly
 * between a fixed start and end, so progress 0 gives the start value and 100 gives the end value.
 */
package prinetro.photogrid.photocollage.filter;

import prinetro.photogrid.photocollage.action.ActionObserver;

public class IntensityMapper implements ActionObserver {
   public static float toExposure(int progress) {
      return interpolate(progress, 0.0F, 2.0F);
   }

   public static float interpolate(int progress, float start, float end) {
      // There is no clamping, so progress outside 0 to 100 extrapolates: 150 over 0 to 2 gives
      // 3.0. Within range, toShadows(25) = -0.2 + 25 * 0.4 / 100 = -0.1.
      return start + (float)progress * (end - start) / 100.0F;
   }

   public static float toShadows(int progress) {
      return interpolate(progress, -0.2F, 0.2F);
   }

   public static float toGamma(int progress) {
      float start;
      float end;
      // The range switches at 50. Progress 0 gives 0.8, 49 gives 0.996, 50 gives 1.0 and 100 gives
      // 1.4, so the upper half changes twice as much per step.
      if(progress < 50) {
         start = 0.8F;
         end = 1.2F;
      } else {
         start = 0.6F;
         end = 1.4F;
      }

      return interpolate(progress, start, end);
   }

   public static float toHighlights(int progress) {
      return interpolate(progress, -0.2F, 0.2F);
   }

   public static float toBrightness(int progress) {
      return interpolate(progress, 0.0F, 2.0F);
   }

   public static float toSharpness(int progress) {
      // The range runs downward, so higher progress lowers the value: 0 gives 1.2 and 100 gives
      // 0.8. Fade and warmth also run downward.
      return interpolate(progress, 1.2F, 0.8F);
   }

   public static float toFade(int progress) {
      return interpolate(progress, 1.0F, 0.0F);
   }

   public static float toHue(int progress) {
      return interpolate(progress, 0.0F, 360.0F);
   }

   public static float toSaturation(int progress) {
      return interpolate(progress, 0.0F, 2.0F);
   }

   public static float toContrast(int progress) {
      return interpolate(progress, 0.0F, 2.0F);
   }

   public static float toOpacity(int progress) {
      return interpolate(progress, 0.0F, 1.0F);
   }

   public static float toOffset(int progress) {
      return interpolate(progress, -0.5F, 0.5F);
   }

   public static float toTint(int progress) {
      return interpolate(progress, -100.0F, 100.0F);
   }

   public static float toWarmth(int progress) {
      // Progress 50 gives 0.75 + 50 * (-0.45) / 100 = 0.525.
      return interpolate(progress, 0.75F, 0.3F);
   }
}
