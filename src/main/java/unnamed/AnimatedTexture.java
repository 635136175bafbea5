/*
 * Holds one texture definition read from a buffer and its square pixel array, built from an
 * archived palette sprite and then shifted in place to animate it. The constructor reads the
 * definition; a load method looks up fileId in an archive, recolours the sprite's palette, and
 * copies or rescales the indexed pixels into a width-by-width array. The scroll methods shift that
 * array by rows or columns through a static scratch array shared by all instances, swapping the
 * two so no new array is needed per frame. The remaining methods expose the fields through the
 * Texture interface; scrolling does nothing until pixels has been loaded.
 */
package unnamed;

import net.runelite.api.Texture;

public class AnimatedTexture extends LinkedNode implements Texture{

    /**
     * Plain stored values for the Texture getU/getV accessors; nothing in this class reads or
     * changes them except the setters.
     */
    public float scrollU;
    public float scrollV;
    int fileId;
    int secondFileId;
    boolean repeating;
    /**
     * Row-major width*width colours, 4096 or 16384 entries for the supported sizes; null until a
     * load succeeds and again after any of the four clearing methods.
     */
    int pixels[] = null;

    static int scratchPixels[] = null;
    /**
     * One of the DIRECTION_ constants below; any value outside 1..4 makes every scroll method
     * return without changes.
     */
    int animationDirection;
    int animationSpeed;
    static final int DIRECTION_DOWN = 1;
    static final int DIRECTION_UP = 2;
    static final int DIRECTION_RIGHT = 3;
    static final int DIRECTION_LEFT = 4;

    boolean loaded = false;


    /**
     * Reads two unsigned shorts then three unsigned bytes, so the buffer must hold them in exactly
     * this order; repeating is true only when its byte is exactly 1.
     */
    AnimatedTexture(Buffer buf) {
      fileId = buf.readUnsignedShort((short)-13360);
      secondFileId = buf.readUnsignedShort((short)-12436);
      repeating = buf.readUnsignedByte(1224152384) == 1;
      animationDirection = buf.readUnsignedByte(-1097114734);
      animationSpeed = buf.readUnsignedByte(-645195052);
      pixels = null;
    }

    /**
     * After this the scroll methods do nothing and getPixels returns null until a load succeeds
     * again.
     */
    void freePixels() {
        pixels = null;
    }

    /**
     * Returns false without touching pixels when the archive has no file for fileId; otherwise
     * fills pixels and returns true, or throws when the sizes do not match a supported case.
     */
    boolean loadPixels(double brightness, int width, Archive archive) {
        if (archive.getFile(this.fileId, 233483883) == null) {
            return false;
        } else {
            // Allocated before the size check, so a RuntimeException below leaves pixels as a
            // fresh all-zero array.
            pixels = new int[width * width];
            Slot next = SpriteLoader.loadSpriteMeta(archive, this.fileId);
            Slot.prepare(next);
            int rgbs[] = next.palette;
            for (int i = 0; i < rgbs.length; i++) {
               // Every palette entry is recoloured once here, so the loops below only index
               // already adjusted colours.
               rgbs[i] = ColorUtils.adjustBrightness(rgbs[i], brightness);
            }
            byte bytes[] = next.pixelData;
            if (next.width == width) {
                for (int i = 0; i < width * width; ++i) {
                    // The & 0xFF turns the signed byte into a palette index from 0 to 255.
                    pixels[i] = rgbs[bytes[i] & 0xFF];
                }
            } else if (next.width == 64 && width == 128) {
                int k = 0;
                for (int i = 0; i < width; i++) {
                    for (int j = 0; j < width; j++) {
                        // Upscale from 64 to 128: destination row i, column j reads source row
                        // i>>1, column j>>1, so i=5, j=3 reads 1 + 2*64 = 129 and each source
                        // pixel fills a 2x2 block.
                        pixels[k++] = rgbs[bytes[(j >> 1) + ((i >> 1) << 6)] & 0xFF];
                    }
                }
            } else {
                // Only equal sizes, 64 to 128, and 128 to 64 are handled; any other pair throws.
                if (next.width != 128 || width != 64) {
                    throw new RuntimeException();
                }

                int k = 0;
                for (int i = 0; i < width; i++) {
                    for (int j = 0; j < width; j++) {
                        // Downscale from 128 to 64: row i, column j reads source row 2i, column
                        // 2j, so i=5, j=3 reads 6 + 10*128 = 1286, the top-left pixel of each 2x2
                        // block.
                        pixels[k++] = rgbs[bytes[(j << 1) + ((i << 1) << 7)] & 0xFF];
                    }
                }
            }
            return true;
        }
    }

    /**
     * Same decoding as loadPixels, applied to the given texture and writing into its pixels field.
     */
    public static boolean loadPixelsInto(AnimatedTexture texture, double brightness, int width, Archive archive) {
        if (texture == null) {
            texture.loadPixelsAlt(brightness, width, archive);
        }
        if (archive.getFile(texture.fileId, -961930638) == null) {
            return false;
        } else {
            texture.pixels = new int[width * width];
            Slot next = SpriteLoader.loadSpriteMeta(archive, texture.fileId);
            Slot.prepare(next);
            int rgbs[] = next.palette;
            for (int i = 0; i < rgbs.length; i++) {
                rgbs[i] = ColorUtils.adjustBrightness(rgbs[i], brightness);
            }

            byte bytes[] = next.pixelData;
            if (next.width == width) {
                for (int i = 0; i < width * width; ++i) {
                    texture.pixels[i] = rgbs[bytes[i] & 0xFF];
                }
            } else if (next.width == 64 && width == 128) {
                int k = 0;
                for (int i = 0; i < width; i++) {
                    for (int j = 0; j < width; j++) {
                        texture.pixels[k++] = rgbs[bytes[(j >> 1) + ((i >> 1) << 6)] & 0xFF];
                    }
                }
            } else {
                if (next.width != 128 || width != 64) {
                    throw new RuntimeException();
                }

                int k = 0;
                for (int i = 0; i < width; i++) {
                    for (int j = 0; j < width; j++) {
                        texture.pixels[k++] = rgbs[bytes[(j << 1) + ((i << 1) << 7)] & 0xFF];
                    }
                }
            }
            return true;
        }
    }
    /**
     * Same steps as loadPixels except that the palette goes through ColorUtils.shiftBrightness
     * rather than adjustBrightness.
     */
    boolean loadPixelsAlt(double brightness, int width, Archive archive) {
        if (archive.getFile(this.fileId, -961930638) == null) {
            return false;
        } else {
            pixels = new int[width * width];
            Slot next = SpriteLoader.loadSpriteMeta(archive, this.fileId);
            Slot.prepare(next);
            int rgbs[] = next.palette;
            for (int i = 0; i < rgbs.length; i++) {
               rgbs[i] = ColorUtils.shiftBrightness(rgbs[i], brightness);
            }
            byte bytes[] = next.pixelData;
            if (next.width == width) {
                for (int i = 0; i < width * width; ++i) {
                    pixels[i] = rgbs[bytes[i] & 0xFF];
                }
            } else if (next.width == 64 && width == 128) {
                int k = 0;
                for (int i = 0; i < width; i++) {
                    for (int j = 0; j < width; j++) {
                        pixels[k++] = rgbs[bytes[(j >> 1) + ((i >> 1) << 6)] & 0xFF];
                    }
                }
            } else {
                if (next.width != 128 || width != 64) {
                    throw new RuntimeException();
                }

                int k = 0;
                for (int i = 0; i < width; i++) {
                    for (int j = 0; j < width; j++) {
                        pixels[k++] = rgbs[bytes[(j << 1) + ((i << 1) << 7)] & 0xFF];
                    }
                }
            }
            return true;
        }
    }

    void resetPixels() {
        pixels = null;
    }

    void dropPixels() {
        pixels = null;
    }

    void clearPixels() {
        pixels = null;
    }


    /**
     * Same scrolling as scrollPixels, applied to the given texture and its pixels field.
     */
    public static void scrollTexturePixels(AnimatedTexture texture, int dir) {
        if (texture == null) {
            texture.scrollPixelsAlt(dir);
            return;
        }
        if( texture.pixels==null||texture.animationDirection<1||texture.animationDirection> 4){
            return;
        }
        // The scratch buffer is shared by every texture. It is reallocated whenever its length
        // differs from the texture's pixels, so a swap never hands a texture a wrongly sized array.
        if(scratchPixels==null||scratchPixels.length!=texture.pixels.length){
            scratchPixels = new int[texture.pixels.length];
        }
        int planeRange;
        // A 4096-entry array is taken as 64x64; any other length is treated as 128 pixels per row.
        if(texture.pixels.length==4096){
            planeRange=64;
        }else{
            planeRange=128;
        }
        int bufferLength = texture.pixels.length;
        if(texture.animationDirection ==1||texture.animationDirection ==2){
            //vertical scrolling
            int pixelScroll = planeRange*dir*texture.animationSpeed;
            // Masking with length-1 wraps indices only because both supported lengths are powers
            // of two; it also wraps negative offsets, e.g. with 64 columns, dir 1, speed 2 and
            // direction 1, the scroll is -128 and index 0 reads (-128)&4095 = 3968, row 62.
            int bufferMax =bufferLength-1;
            // Direction 2 keeps the offset positive so row r takes row r+speed*dir and the image
            // moves up; direction 1 negates it so the image moves down.
            if(texture.animationDirection ==1)pixelScroll=-pixelScroll;
            for(int i=0;i<bufferLength;++i){
                scratchPixels[i]=texture.pixels[(i+pixelScroll)&bufferMax];
            }
        }
        if(texture.animationDirection ==3||texture.animationDirection ==4){
            //horizontal scrolling
            int pixelScroll = dir*texture.animationSpeed;
            int bufferMax =planeRange-1;
            // Each row wraps within itself: direction 4 makes column j take column j+offset so
            // content moves left, direction 3 negates it so content moves right.
            if(texture.animationDirection ==3)pixelScroll=-pixelScroll;
            for(int i=0;i<bufferLength;i+=planeRange){
                for(int j=0;j<planeRange;++j){
                    scratchPixels[i+j]=texture.pixels[i+((j+pixelScroll)&bufferMax)];
                }
            }
        }
        // After the swap the old frame becomes the shared scratch array, so an array obtained
        // earlier from getPixels is overwritten by the next scroll of any texture with the same
        // length.
        int[] cachedBuffer = texture.pixels;
        texture.pixels = scratchPixels;
        scratchPixels=cachedBuffer;
    }

    /**
     * dir multiplies animationSpeed, so a caller can pass the number of elapsed ticks to advance
     * several steps in one call.
     */
    void scrollPixels(int dir) {
        if( pixels==null||animationDirection<1||animationDirection> 4){
            return;
        }
        if(scratchPixels==null||scratchPixels.length!=pixels.length){
            scratchPixels = new int[pixels.length];
        }
        int planeRange;
        if(pixels.length==4096){
            planeRange=64;
        }else{
            planeRange=128;
        }
        int bufferLength = pixels.length;
        if(animationDirection ==1||animationDirection ==2){
            //vertical scrolling
            int pixelScroll = planeRange*dir*animationSpeed;
            int bufferMax =bufferLength-1;
            if(animationDirection ==1)pixelScroll=-pixelScroll;
            for(int i=0;i<bufferLength;++i){
                scratchPixels[i]=pixels[(i+pixelScroll)&bufferMax];
            }
        }
        if(animationDirection ==3||animationDirection ==4){
            //horizontal scrolling
            int pixelScroll = dir*animationSpeed;
            int bufferMax =planeRange-1;
            if(animationDirection ==3)pixelScroll=-pixelScroll;
            for(int i=0;i<bufferLength;i+=planeRange){
                for(int j=0;j<planeRange;++j){
                    scratchPixels[i+j]=pixels[i+((j+pixelScroll)&bufferMax)];
                }
            }
        }
        int[] cachedBuffer = pixels;
        pixels = scratchPixels;
        scratchPixels=cachedBuffer;
    }

    /**
     * Same logic as scrollPixels; the non-short-circuit | in its direction tests gives the same
     * result here because both sides are plain comparisons.
     */
    void scrollPixelsAlt(int dir){
        if( pixels==null||animationDirection <1|| animationDirection >4){
            return;
        }
        if(scratchPixels==null||scratchPixels.length!= pixels.length){
            scratchPixels = new int[pixels.length];
        }
        int planeRange;
        if(pixels.length==4096){
            planeRange=64;
        }else{
            planeRange=128;
        }
        int bufferLength = pixels.length;
        if(animationDirection ==1| animationDirection ==2){
            //vertical scrolling
            int pixelScroll = planeRange*dir*animationSpeed;
            int bufferMax =bufferLength-1;
            if(animationDirection ==1)pixelScroll=-pixelScroll;
            for(int i=0;i<bufferLength;++i){
                scratchPixels[i]= pixels[(i+pixelScroll)&bufferMax];
            }
        }
        if(animationDirection ==3| animationDirection ==4){
            //horizontal scrolling
            int pixelScroll = dir* animationSpeed;
            int bufferMax =planeRange-1;
            if(animationDirection ==3)pixelScroll=-pixelScroll;
            for(int i=0;i<bufferLength;i+=planeRange){
                for(int j=0;j<planeRange;++j){
                    scratchPixels[i+j]= pixels[i+((j+pixelScroll)&bufferMax)];
                }
            }
        }
        int[] cachedBuffer = pixels;
        pixels = scratchPixels;
        scratchPixels=cachedBuffer;
    }

    @Override
    public float getU() {
        return this.scrollU;
    }

    @Override
    public void setU(float v) {
        this.scrollU = v;
    }

    @Override
    public float getV() {
        return this.scrollV;
    }

    @Override
    public void setV(float v) {
        this.scrollV = v;
    }

    @Override
    public int getAnimationDirection() {
        return this.animationDirection;
    }

    @Override
    public int getAnimationSpeed() {
        return this.animationSpeed;
    }

    @Override
    public boolean isLoaded() {
        return this.loaded;
    }

    /**
     * Returns the live array, which the next scroll replaces with what was the scratch array
     * rather than updating it in place.
     */
    @Override
    public int[] getPixels() {
        return this.pixels;
    }
}
