package unnamed;

/**
 * What a world entity (MovingEntity) tells about its place and its world view: position, size and
 * the scene it covers.
 */
interface Movable {
   int getSizeX();

   int getSizeY();

   int getLayerDepth();

   int getWidthTiles();

   int getWidthTilesAlt();

   float getSpeedX();

   float getSpeedY();

   int getPositionX();

   int getPositionY();

   int getPositionYAlt();

   int getOffsetX(int check);

   int getFlagsCount(int check);

   int getSceneStartX();

   int getSceneStartY();

   int getSceneStartZ();

   int getWorldViewSizeX(int check);

   int getWorldViewWidth();

   int getWorldViewHeight();

   int getWorldViewDepth();
}
