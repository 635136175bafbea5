/*
 * Holds one tile's paint data behind SceneTilePaint. The four corner colours, texture and rgb are
 * stored multiplied by per-field constants and multiplied again in their getters. Buffer length
 * and offsets are stored exactly as given.
 */
package unnamed;

import net.runelite.api.SceneTilePaint;

public final class ScenePaintTile implements SceneTilePaint {
   public int bufferLen;
   public int bufferOffset;
   int neColor;
   int swColor;
   public int uvBufferOffset;
   int texture;
   int nwColor;
   int seColor;
   /**
    * Starts true but the constructor always overwrites it.
    */
   boolean flat = true;
   int rgb;
   static final int MAX_SHADE = 83;
   public static final int TILE_SHIFT = 16;
   static final int EDGE_LIMIT = 46;
   public static final int DEFAULT_SHADE = 67;
   public static final int FULL_SCALE = 65536;


   /**
    * rgb has no setter, so only the constructor sets this value.
    */
   @Override
   public int getRBG() {
      return 162588445 * this.rgb;
   }

   @Override
   public void setBufferLen(int bufferLen) {
      this.bufferLen = bufferLen;
   }

   @Override
   public int getBufferLen() {
      return this.bufferLen;
   }

   @Override
   public void setSwColor(int color) {
      this.swColor = color * -1477648009;
   }

   @Override
   public int getUvBufferOffset() {
      return this.uvBufferOffset;
   }

   @Override
   public int getNeColor() {
      return this.neColor * 1226403731;
   }

   @Override
   public int getBufferOffset() {
      return this.bufferOffset;
   }

   @Override
   public int getSeColor() {
      return 1343097663 * this.seColor;
   }

   @Override
   public void setNwColor(int color) {
      this.nwColor = color * -501116427;
   }

   @Override
   public int getTexture() {
      return 950732569 * this.texture;
   }

   @Override
   public int getSwColor() {
      return 977029191 * this.swColor;
   }

   @Override
   public void setSeColor(int color) {
      this.seColor = color * -207657793;
   }

   @Override
   public void setNeColor(int color) {
      this.neColor = color * 1284769435;
   }

   @Override
   public void setUvBufferOffset(int uvBufferOffset) {
      this.uvBufferOffset = uvBufferOffset;
   }

   @Override
   public void setTexture(int texture) {
      this.texture = texture * 237462825;
   }

   @Override
   public int getNwColor() {
      return this.nwColor * -1394093475;
   }

   @Override
   public void setBufferOffset(int bufferOffset) {
      this.bufferOffset = bufferOffset;
   }

   @Override
   public boolean isFlat() {
      return this.flat;
   }

   /**
    * Applies the same per-field multipliers as the setters, so a field stored here and one stored
    * through its setter are encoded the same way.
    */
   ScenePaintTile(int swColor, int seColor, int neColor, int nwColor, int texture, int rgb, boolean flat) {
      this.swColor = swColor * -1477648009;
      this.seColor = seColor * -207657793;
      this.neColor = neColor * 1284769435;
      this.nwColor = nwColor * -501116427;
      this.texture = 237462825 * texture;
      this.rgb = rgb * 130880309;
      this.flat = flat;
   }
}
