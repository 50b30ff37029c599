/*
 * Builds a border bitmap for a target size from the corner and edge images of a TBorderRes.
 * createBorderResult is the entry point. It calls composeBorder, which stretches a base drawable
 * to the target size, draws each corner at a scaled size and fills each edge by tiling its piece
 * between the two corners it joins. On OutOfMemoryError it retries with a larger scaleDown. It
 * then converts the border widths from the 2048-unit canvas space into target pixels using
 * computeFitScale. Every piece bitmap is recycled as soon as it has been drawn.
 */
package prinetro.photogrid.photocollage.square.border;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.application.PhotoCollageProApplication;

public class BorderRenderer {
    /**
     * Reference size for border widths. computeFitScale subtracts the TBorderRes widths from it,
     * and composeBorder derives its default piece scale from half of it; the field is static and
     * shared by all calls.
     */
    static int canvasSize = 2048;

    /**
     * Returns the smaller of the two ratios between the canvas space inside the border and the
     * target size. Example: widths of 24 on every side and a 1024x1024 target give (2048-48)/1024
     * = 1.953 on both axes.
     */
    protected static float computeFitScale(int bitmapWidth, int bitmapHeight, TBorderRes res) {
        float scaleX = (float) (canvasSize - res.getLeftWidth() - res.getRightWidth()) / (float) bitmapWidth;
        float scaleY = (float) (canvasSize - res.getTopWidth() - res.getBottomWidth()) / (float) bitmapHeight;
        return scaleX < scaleY ? scaleX : scaleY;
    }

    /**
     * Rounds half up for positive values: 37 * 0.5 = 18.5 becomes 19, while 36 * 0.5 = 18 stays
     * 18.
     */
    private static int scaleDimension(int originalSize, float scale) {
        float scaledValue = (float) originalSize * scale;
        int scaledFloor = (int) scaledValue;
        return Math.abs(scaledValue - (float) scaledFloor) >= 0.5f ? scaledFloor + 1 : scaledFloor;
    }

    /**
     * Returns a new bitmap of bitmapWidth x bitmapHeight that the caller owns. Corners are drawn
     * first because their scaled sizes bound where each edge starts and ends.
     */
    protected static Bitmap composeBorder(Context context, int bitmapWidth, int bitmapHeight, TBorderRes res, int scaleDown) {
        float scaleChange = 0;
        // Default rate is 1024/2048 = 0.5. Under lowMemory, scaleDown 2 and 4 give 0.25 and 0.125.
        // A positive res scale instead gives scale/scale = 1, which ignores scaleDown.
        int fixedCanvasSize = canvasSize / 2;

        if(PhotoCollageProApplication.lowMemory) {
            fixedCanvasSize = canvasSize / 2 / scaleDown;
        }

        if(res.getScale() > 0){
            scaleChange = (float)res.getScale();
        }else{
            scaleChange = fixedCanvasSize;
        }

        float scaleRate = scaleChange / canvasSize;
        Bitmap databaseBitmap;
        if(res.getScale() > 0){
            scaleRate = scaleChange / res.getScale();
        }

        databaseBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.t9);
        // createScaledBitmap may return its source when the size already matches. The copy then
        // gives the Canvas a mutable bitmap and keeps the result alive when the source is recycled
        // below.
        Bitmap bmp = Bitmap.createScaledBitmap(databaseBitmap, bitmapWidth, bitmapHeight, false);
        if(bmp == databaseBitmap){
            bmp = databaseBitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        databaseBitmap.recycle();

        Canvas composedCanvas = new Canvas(bmp);

        // Used as the destination on composedCanvas for every piece. It is reused, so each step
        // sets the fields it needs.
        Rect srcRect = null;
        Paint paint = new Paint();

        Bitmap topLeftCorner = null;
        Bitmap bottomLeftCorner = null;
        Bitmap topEdge = null;
        Bitmap rightTopCorner = null;
        Bitmap rightBottomCorner = null;
        Bitmap lefttEdge = null;
        Bitmap rightEdge = null;
        Bitmap bottomEdge = null;

        try{

            int bLeft, bTop, bRight, bBottom;

            // bLeft and bTop bound the top edge on its left end and the left edge at its top.
            topLeftCorner = res.getTopLeftCornerBitmap();
            bLeft = scaleDimension(topLeftCorner.getWidth(), scaleRate);
            bTop = scaleDimension(topLeftCorner.getHeight(), scaleRate);

            srcRect = new Rect(0, 0, bLeft, bTop);
            composedCanvas.drawBitmap(topLeftCorner, null, srcRect, paint);
            topLeftCorner.recycle();

            // This corner's width bounds the bottom edge on the left, and its height bBottom
            // bounds the left edge at the bottom.
            bottomLeftCorner = res.getBottomLeftCornerBitmap();
            int bBottomLeftWidth = scaleDimension(bottomLeftCorner.getWidth(), scaleRate);
            bBottom = scaleDimension(bottomLeftCorner.getHeight(), scaleRate);
            srcRect.top = bitmapHeight - bBottom;
            srcRect.bottom = srcRect.top + bBottom;
            srcRect.left = 0;
            srcRect.right = srcRect.left + bBottomLeftWidth;
            composedCanvas.drawBitmap(bottomLeftCorner, null, srcRect, null);
            bottomLeftCorner.recycle();

            // bRight bounds the top edge on the right, and bTopRightHeight bounds the right edge
            // at the top.
            rightTopCorner = res.getTopRightCornerBitmap();
            bRight = scaleDimension(rightTopCorner.getWidth(), scaleRate);
            int bTopRightHeight = scaleDimension(rightTopCorner.getHeight(), scaleRate);
            srcRect.left = bitmapWidth - bRight;
            srcRect.right = srcRect.left + bRight;
            srcRect.top = 0;
            srcRect.bottom = srcRect.top + bTopRightHeight;
            composedCanvas.drawBitmap(rightTopCorner, null, srcRect, null);
            rightTopCorner.recycle();

            rightBottomCorner = res.getBottomRightCornerBitmap();
            int bBottomRightWidth = scaleDimension(rightBottomCorner.getWidth(), scaleRate);
            int bBottomRightHeight = scaleDimension(rightBottomCorner.getHeight(), scaleRate);
            srcRect.left = bitmapWidth - bBottomRightWidth;
            srcRect.right = srcRect.left + bBottomRightWidth;
            srcRect.top = bitmapHeight -bBottomRightHeight;
            srcRect.bottom = srcRect.top + bBottomRightHeight;
            composedCanvas.drawBitmap(rightBottomCorner, null, srcRect, null);
            rightBottomCorner.recycle();


            lefttEdge = res.getLeftEdgeBitmap();
            int bLeftWidth = scaleDimension(lefttEdge.getWidth(), scaleRate);
            int bLeftHeight = scaleDimension(lefttEdge.getHeight(), scaleRate);
            // Gap between the two left corners. For example, a height of 1000 with corners 60 and
            // 40 tall leaves 900. A length of zero or less skips the edge.
            int length = bitmapHeight - bTop - bBottom;
            if(length > 0){
                Bitmap edge = tileVertically(lefttEdge, length, bLeftWidth, bLeftHeight);
                // The tiled strip is a new bitmap, so the loaded piece is recycled here and the
                // strip is recycled after drawing.
                if(edge != lefttEdge){
                    lefttEdge.recycle();
                }
                srcRect.left = 0;
                srcRect.right = srcRect.left + bLeftWidth;
                srcRect.top = bTop;
                srcRect.bottom = srcRect.top + length;
                // The strip is scaled into exactly length pixels, which absorbs the rounding left
                // by the tile count.
                composedCanvas.drawBitmap(edge, null, srcRect, null);
                edge.recycle();
            }

            topEdge = res.getTopEdgeBitmap();
            int bTopHeight = scaleDimension(topEdge.getHeight(), scaleRate);
            int bTopWidth =  scaleDimension(topEdge.getWidth(), scaleRate);

            length = bitmapWidth - bLeft - bRight;

            if(length > 0){
                Bitmap edge = tileHorizontally(topEdge, length, bTopWidth, bTopHeight);
                if(edge != topEdge){
                    topEdge.recycle();
                }
                srcRect.left = bLeft;
                srcRect.right = srcRect.left + length;
                srcRect.top = 0;
                srcRect.bottom = srcRect.top + bTopHeight;
                composedCanvas.drawBitmap(edge, null, srcRect, null);
                edge.recycle();
            }

            rightEdge = res.getRightEdgeBitmap();
            int bRightWidth = scaleDimension(rightEdge.getWidth(), scaleRate);
            int bRightHeight = scaleDimension(rightEdge.getHeight(), scaleRate);

            // Measured between the right-hand corners' own heights, so corners of uneven size
            // still meet the edge.
            length = bitmapHeight - bTopRightHeight - bBottomRightHeight;

            srcRect.left = bitmapWidth - bRightWidth;
            srcRect.right = srcRect.left + bRightWidth;

            if(length > 0){
                Bitmap edge = tileVertically(rightEdge, length, bRightWidth, bRightHeight);
                if(edge != rightEdge){
                    rightEdge.recycle();
                }
                srcRect.top = bTopRightHeight;
                srcRect.bottom = srcRect.top + length;
                composedCanvas.drawBitmap(edge, null, srcRect, null);
                edge.recycle();
            }

            bottomEdge = res.getBottomEdgeBitmap();

            int bBottomWidth = scaleDimension(bottomEdge.getWidth(), scaleRate);
            int bBottomHeight = scaleDimension(bottomEdge.getHeight(), scaleRate);

            // Gap between the bottom-left and bottom-right corner widths.
            length = bitmapWidth - bBottomLeftWidth - bBottomRightWidth;
            srcRect.top = bitmapHeight -bBottomHeight;
            srcRect.bottom = srcRect.top + bBottomHeight;

            if(length > 0){
                Bitmap edge = tileHorizontally(bottomEdge, length, bBottomWidth, bBottomHeight);
                if(edge != bottomEdge){
                    bottomEdge.recycle();
                }
                srcRect.left = bBottomLeftWidth;
                srcRect.right = srcRect.left + length;
                composedCanvas.drawBitmap(edge, null, srcRect, null);
                edge.recycle();
            }

            return bmp;
        }catch (OutOfMemoryError e){
            if(bmp != null && !bmp.isRecycled()){
                bmp.recycle();
            }
            throw e;
        }
    }

    /**
     * Tile count is height/originHeight rounded to the nearest whole number, with ties rounding
     * down. With originHeight 30, a height of 100 gives 3 tiles (90 tall) and 110 gives 4 tiles
     * (120 tall). A zero originHeight throws ArithmeticException.
     */
    private static Bitmap tileVertically(Bitmap bitmap, int height, int width, int originHeight) {
        Bitmap tileBitmap = null;
        int tile = 0;
        tile = (int)(height / originHeight);
        if((height % originHeight) != 0){
            int t = (int)(tile + 1) * originHeight - height;
            int f = height - (int)tile * originHeight;
            if(t < f){
                tile += 1;
            }
        }

        // With zero tiles (height at most half a piece), the strip is height tall and the single
        // piece is stretched into it.
        tileBitmap = Bitmap.createBitmap(width, tile * originHeight > 0 ? tile * originHeight : height, Bitmap.Config.ARGB_8888);

        Canvas composedBackCanvas = new Canvas(tileBitmap);

        Rect srcRect = new Rect(0, 0, width, originHeight);
        Rect destRect = new Rect(0, 0, width, tile * originHeight > 0 ? tile * originHeight : height);
        if(tile == 0){
            composedBackCanvas.drawBitmap(bitmap, null, destRect, null);
        }else{
            // Each copy is drawn scaled to width x originHeight, one piece lower than the last.
            for(int i = 0; i < tile; i++){
                composedBackCanvas.drawBitmap(bitmap, null, srcRect, null);
                srcRect.top += originHeight;
                srcRect.bottom += originHeight;
            }
        }

        return tileBitmap;
    }

    /**
     * Same rounding as tileVertically along x: with width 30, a length of 100 gives 3 tiles and
     * 110 gives 4. Zero tiles stretch one piece across length.
     */
    private static Bitmap tileHorizontally(Bitmap bitmap, int length, int width, int heiht) {
        Bitmap tileBitmap = null;
        int tile = 0;
        tile = (int)(length / width);
        if((length % width) != 0){
            int t = (int)(tile + 1) * width - length;
            int f = length - (int)tile * width;
            if(t < f){
                tile += 1;
            }
        }

        tileBitmap = Bitmap.createBitmap(tile * width > 0 ? tile * width : length, heiht, Bitmap.Config.ARGB_8888);

        Canvas composedBackCanvas = new Canvas(tileBitmap);

        Rect srcRect = new Rect(0, 0, width, heiht);
        Rect destRect = new Rect(0, 0, tile * width > 0 ? tile * width : length, heiht);

        if(tile == 0){
            composedBackCanvas.drawBitmap(bitmap, null, destRect, null);
        }else{
            for(int i = 0; i < tile; i++){
                composedBackCanvas.drawBitmap(bitmap, null, srcRect, null);
                srcRect.left += width;
                srcRect.right += width;
            }
        }
        return tileBitmap;
    }

    /**
     * Tries scaleDown 1, then 2, then 4. If all three run out of memory, the result carries a null
     * bitmap, but its widths are still computed.
     */
    public static BorderResult createBorderResult(Context context, int targetWidth, int targetHeight, TBorderRes res) {
        Bitmap croppedBmp = null;
        BorderResult borderResult = null;
        try{
            // try to decode the border
            croppedBmp = composeBorder(context, targetWidth, targetHeight, res, 1);
        }catch (OutOfMemoryError e){
            try{
                // if out of memory, decode smaller size of border
                croppedBmp = composeBorder(context, targetWidth, targetHeight, res, 2);
            }catch (OutOfMemoryError ex){
                try{
                    croppedBmp = composeBorder(context, targetWidth, targetHeight, res, 4);
                }catch (OutOfMemoryError exx){
                    //do nothing
                }
            }
        }

        // Each width is divided by the fit ratio and truncated. With widths of 24 and a 1024x1024
        // target, 24 / 1.953 = 12.29 becomes 12.
        float viewFitRatio = computeFitScale(targetWidth, targetHeight, res);
        int decodedLeft = (int)((float)res.getLeftWidth()/viewFitRatio);
        int decodedTop = (int)((float)res.getTopWidth()/viewFitRatio);
        int decodedRight = (int)((float)res.getRightWidth()/viewFitRatio);
        int decodedBottom = (int)((float)res.getBottomWidth()/viewFitRatio);

        borderResult = new BorderResult(croppedBmp, decodedLeft, decodedTop, decodedRight, decodedBottom);
        return borderResult;
    }
}
