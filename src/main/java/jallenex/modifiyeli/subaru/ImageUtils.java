package jallenex.modifiyeli.subaru;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Class containing some static utility methods.
 */
public final class ImageUtils {

	/**
	 * Zero means unknown, and computeSampleSize then uses 1024.
	 */
	static int maxTextureWidth = 0;
	static int maxTextureHeight = 0;

    /**
     * Compute size sample based on dimensions.
     */
    private static int computeSampleSize( BitmapFactory.Options options, 
            int width, int height ) {

        int outHeight = options.outHeight;
        int outWidth = options.outWidth;

        // Limit the requested size to the maximum texture size, if known.
        int opengl_maxw = maxTextureWidth > 0 
                ? maxTextureWidth : 1024;
        int opengl_maxh = maxTextureHeight > 0 
                ? maxTextureHeight : 1024;
        // The limit only drops below the 1024 request; a maxTextureWidth of 512 lowers width to
        // 512, while 4096 leaves it at 1024.
        if ( 1024 > opengl_maxw )
            width = opengl_maxw;
        if ( 1024 > opengl_maxh )
            height = opengl_maxh;

        // Double the sample size until the image fits within the limits.
        int inSampleSize;
        // Power-of-two steps with integer division: a 3000 x 2000 image against 1024 tries 1
        // (3000), 2 (1500), then stops at 4 (750 x 500).
        for ( inSampleSize = 1; 
                outHeight / inSampleSize > height || 
                outWidth / inSampleSize > width; 
                inSampleSize *= 2 ) {
        }

        return inSampleSize;
    }

    /**
     * Decodes a bitmap from a stream into a size sampled bitmap taking up 
     * less memory.
     * @param input the input stream pointing to the bitmap.
     * @return Bitmap object
     */
    public static Bitmap decodeSampledBitmap( InputStream input ) {

        // First, query the stream to get its dimension without loading 
        // it's pixels.
        final BitmapFactory.Options options = new BitmapFactory.Options();

        // Specify decode bounds to only retrieve its dimensions.
        options.inJustDecodeBounds = true;
        // Only the dimensions are read here, but the stream is consumed, which is why it is
        // marked here, buffered if it cannot be, and reset before the real decode.
        if ( !input.markSupported() )
            input = new BufferedInputStream( input );
        input.mark( Integer.MAX_VALUE );
        BitmapFactory.decodeStream( input, null, options );

        // Then compute sample size according to 
        // requested maximum width and height.
        options.inSampleSize = computeSampleSize( options, 1024, 1024 );

        // Now decode final bitmap by taking the input stream as its source.
        // All constraints of the size must be removed.
        options.inJustDecodeBounds = false;

        // Reset the stream so the bitmap is decoded from the start.
        try {
            input.reset();
        }
        catch ( IOException e ) {
            Log.w( 
                    "ImageUtils", 
                    "Attempt to reset image stream failed: " + e );
        }
        
        return BitmapFactory.decodeStream( input, null, options );
    }   
}
