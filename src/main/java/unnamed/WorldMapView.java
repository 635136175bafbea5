/*
 * Loads a world map from archive data into a grid of LinkTable regions and draws it as region
 * tiles and images, icons filtered by category, and an overview sprite with flashing markers; it
 * also lists the elements found at a screen point. A load method decodes the header and label
 * files into a WorldMapData, builds one LinkTable for each region cell from that data's minimum to
 * its maximum region, and then sets loaded. The drawing and query methods read that grid, the
 * origin fields and mapData. Each of them first turns a rectangle of local coordinates into a
 * clamped RegionBounds block of grid indices, then walks the block and places each region at 64
 * units per region, scaled by the client's world map zoom. Shown icons are also kept in an index
 * by category, built lazily, which the marker methods use; a few static helpers handle zoom
 * clamping, triangle interpolation, detail level and camera easing.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import net.runelite.api.worldmap.WorldMapRegion;
import net.runelite.api.worldmap.WorldMapRenderer;

/**
 * Gives the RuneLite WorldMapRenderer interface its loaded state through isLoaded and its region
 * grid through getMapRegions.
 */
public final class WorldMapView implements WorldMapRenderer {
    /**
     * Set by each load to the number of region rows times a constant; the marker methods read it
     * back with another constant and divide the vertical icon offset by it.
     */
    int regionsTall;
    /**
     * Each tile-drawing method writes the rounded-up zoom here, times a constant; it stays zero
     * until the first such draw.
     */
    public int zoomLevel = 0;
    public static final int SPRITE_SIZE = 76;
    static int savedState;
    static int savedOffset;
    /**
     * Handed unchanged, together with mapArchive and tileSources, to every LinkTable.drawTiles
     * call.
     */
    final Archive spriteArchive;
    /**
     * The map given to the constructor; each load passes this same instance to every LinkTable it
     * builds, so all regions share it.
     */
    final HashMap regionCache;
    /**
     * Overview sprite decoded from the SPRITE group during a load; null when no map has supplied
     * one, in which case the marker methods return before drawing anything.
     */
    CachedSprite viewport;
    /**
     * True only after a load has finished; each load clears it first, so readers never see a grid
     * being rebuilt as loaded.
     */
    boolean loaded = false;
    /**
     * Set at the start of a load; while it is true, any further load call returns (or, in loadMap,
     * throws) without doing work.
     */
    boolean loading = false;
    /**
     * Decoded map data: the source of region extents, background colour, terrain lists, shared
     * definitions and the level value. Null until the first load.
     */
    WorldMapData mapData;
    static MapLoader pendingLoader;
    /**
     * Category mapped to a LinkedList of shown WorldMapElement objects, filled in grid order; null
     * until first built and again after clearIconIndex.
     */
    HashMap iconIndex;
    /**
     * Indexed as [regionX minus the minimum region X][regionY minus the minimum region Y]. After a
     * load each cell holds a LinkTable, and the draw and query loops rely on that because they
     * dereference cells without null checks.
     */
    LinkTable[][] regions;
    /**
     * One ShapeMasks per rounded-up zoom value, built the first time that zoom is drawn and reused
     * afterwards.
     */
    HashMap zoomCache = new HashMap();
    /**
     * Tile sources handed to every drawTiles call.
     */
    Slot[] tileSources;
    final Archive mapArchive;
    /**
     * Set from the map's minimum region X times a constant; read back through getOriginX's
     * multiplier and added to local x values to make them absolute before they are divided by 64.
     */
    int originX;
    /**
     * Counterpart of originX for the y axis, set from the minimum region Y and read back through
     * getOriginY's multiplier.
     */
    int originY;
    /**
     * Number of region columns times a constant; the marker methods divide the horizontal icon
     * offset by its read-back value.
     */
    int regionsWide;

    /**
     * Rebuilds iconIndex from scratch. It clears the map, walks regions column by column and
     * appends every shown element to the list for its category. It needs a grid from a completed
     * load, because a null grid fails and the failure is wrapped. Every call in this class passes
     * 12; any other value throws IllegalStateException at the first guard reached.
     */
    void buildIconIndex(byte check) {
        try {
            if (this.iconIndex == null) {
                if (check != 12) {
                    throw new IllegalStateException();
                }
                this.iconIndex = new HashMap();
            }
            // The map is cleared and refilled rather than replaced, so a reference returned
            // earlier by getIconIndex sees the new contents.
            this.iconIndex.clear();
            for (int x = 0; x < this.regions.length; ++x) {
                if (check != 12) {
                    throw new IllegalStateException();
                }
                for (int y = 0; y < this.regions[x].length; ++y) {
                    // Reads each cell's icons with no null check, so every cell must hold a
                    // LinkTable, as a completed load ensures.
                    List<WorldMapElement> icons = this.regions[x][y].getIcons((short) -3396);
                    for (WorldMapElement icon : icons) {
                        if (check != 12) {
                            throw new IllegalStateException();
                        }
                        // Elements whose isShown is false stay out of the index, so markers are
                        // drawn only for shown ones.
                        if (!icon.isShown(135174420)) {
                            continue;
                        }
                        // The category value is the map key; it is autoboxed to Integer, which the
                        // marker methods look up with the Integer values of their enabled set.
                        int iconType = icon.getCategory(-2125008421);
                        // The first element of a category creates its list and later ones append
                        // to it. Lists keep grid order: x outer, y inner, then each region's own
                        // icon order.
                        if (!this.iconIndex.containsKey(iconType)) {
                            if (check != 12) {
                                throw new IllegalStateException();
                            }
                            LinkedList<WorldMapElement> list = new LinkedList<WorldMapElement>();
                            list.add(icon);
                            this.iconIndex.put(iconType, list);
                            continue;
                        }
                        ((List)this.iconIndex.get(iconType)).add(icon);
                    }
                }
            }
        } catch (RuntimeException e) {
            // Any runtime failure, including one from a null grid or from an icon call, is
            // rethrown wrapped with this method's tag.
            throw ErrorReporter.wrap(e, new StringBuilder().append("lm.ap(").append(')').toString());
        }
    }

    /**
     * Loads the named map from loader into this view. In order, it refuses to start while a load
     * is running, marks the view as not loaded and loading, reads the header and label files,
     * decodes them into a new WorldMapData, sizes and fills the region grid, decodes the optional
     * overview sprite, releases the loader's groups and files, and sets loaded. check must be
     * positive; otherwise the first guard reached throws.
     */
    public void loadMap(Archive loader, String mapName, boolean isMembers, byte check) {
        try {
            if (this.loading) {
                // If a load is already running, a positive check returns quietly, while zero or a
                // negative value throws instead.
                if (check <= 0) {
                    throw new IllegalStateException();
                }
                return;
            }
            // Cleared before any work, so isLoaded and the query methods report not loaded while
            // the grid is being replaced.
            this.loaded = false;
            this.loading = true;
            System.nanoTime();
            // File id of this map inside the HEADER group, passed to decode along with the two
            // buffers.
            int terrainFileId = loader.getFileId(loader.getGroupId(MapArchiveGroup.HEADER.name, -768569011), mapName, 1893028872);
            // Header and label files are fetched by the map's name; both buffers are needed by
            // decode.
            Buffer mapHeader = new Buffer(Archive.takeFileByName(loader, MapArchiveGroup.HEADER.name, mapName, -1294841271));
            Buffer labelData = new Buffer(Archive.takeFileByName(loader, MapArchiveGroup.LABELS.name, mapName, -1294841271));
            System.nanoTime();
            System.nanoTime();
            // mapData is replaced before decoding, so a failed decode leaves the new, partly
            // decoded object in the field.
            this.mapData = new WorldMapData();
            try {
                this.mapData.decode(mapHeader, labelData, terrainFileId, isMembers, 154569671);
            }
            catch (IllegalStateException e) {
                // If decode fails, the load ends with loaded false and loading still true;
                // regions, origins and viewport keep the values from the previous map.
                return;
            }
            // initialize, the ConfigEntry call and finishLoading run on the decoded data in this
            // order, before any extents are read from it.
            this.mapData.initialize(1568994739);
            ConfigEntry.getOriginZStatic(this.mapData, -783603837);
            this.mapData.finishLoading((byte)9);
            // The origins come from the minimum region coordinates; every later conversion from
            // local to absolute coordinates adds them back.
            this.originX = 402955584 * this.mapData.getMinRegionX((byte) 7);
            this.originY = 903043520 * this.mapData.getMinRegionY(-1164762422);
            // Both extents count both end regions, so a minimum of 10 and a maximum of 14 give 5
            // columns.
            this.regionsWide = 722130240 * (this.mapData.getMaxRegionX(1069480630) - this.mapData.getMinRegionX((byte) 7) + 1);
            this.regionsTall = 1743479744 * (this.mapData.getMaxRegionY((byte) 8) - this.mapData.getMinRegionY(-210067939) + 1);
            // The same extents, without a multiplier, size the grid allocated below.
            int lmx = this.mapData.getMaxRegionX(1069480630) - this.mapData.getMinRegionX((byte) 7) + 1;
            int lmy = this.mapData.getMaxRegionY((byte) 8) - this.mapData.getMinRegionY(-772025851) + 1;
            System.nanoTime();
            System.nanoTime();
            // This static cache is shared by all LinkTable instances, and it is emptied before any
            // region of the new map is built.
            LinkTable.cache.clear();
            // A new grid replaces the old one. Its cells start null until the two loops below fill
            // them.
            this.regions = new LinkTable[lmx][lmy];
            // Each terrain entry goes to its region coordinate minus the minimum, so region X 52
            // with a minimum of 50 lands in column 2. A coordinate outside the extents throws
            // ArrayIndexOutOfBoundsException, which is wrapped.
            for (Object linkAreaTerrainData : this.mapData.areaTerrain) {
                if (check <= 0) {
                    throw new IllegalStateException();
                }
                AreaTerrain Terrain = (AreaTerrain)linkAreaTerrainData;
                int folderX = -891259371 * Terrain.regionX;
                int folderY = 1577320271 * Terrain.regionY;
                int regionIndexX = folderX - this.mapData.getMinRegionX((byte)7);
                int regionIndexY = folderY - this.mapData.getMinRegionY(1672403679);
                // Each region gets the map's background colour and the shared regionCache, and its
                // terrain and shared definitions are loaded right after.
                this.regions[regionIndexX][regionIndexY] = new LinkTable(folderX, folderY, this.mapData.getBackgroundColor((byte) 0), this.regionCache);
                this.regions[regionIndexX][regionIndexY].loadTerrain(Terrain, this.mapData.sharedDefinitions, -1061403461);
            }
            // Cells that no terrain entry covered get the map's default terrain at their absolute
            // region coordinates, so after this loop every cell is non-null.
            for (int x = 0; x < lmx; ++x) {
                if (check <= 0) {
                    throw new IllegalStateException();
                }
                for (int y = 0; y < lmy; ++y) {
                    if (check <= 0) {
                        throw new IllegalStateException();
                    }
                    if (null == this.regions[x][y]) {
                        if (check <= 0) {
                            return;
                        }
                        this.regions[x][y] = new LinkTable(this.mapData.getMinRegionX((byte)7) + x, this.mapData.getMinRegionY(-1488777629) + y, this.mapData.getBackgroundColor((byte) -45), this.regionCache);
                        this.regions[x][y].loadEmpty(this.mapData.defaultTerrain, this.mapData.sharedDefinitions, -1615182661);
                    }
                }
            }
            System.nanoTime();
            System.nanoTime();
            // The overview sprite is optional. When the SPRITE group lacks this map, viewport
            // keeps whatever value it already had.
            if (Archive.hasFile(loader, MapArchiveGroup.SPRITE.name, mapName, (short)23303)) {
                if (check <= 0) {
                    throw new IllegalStateException();
                }
                this.viewport = SpriteDecoder.decode(Archive.takeFileByName(loader, MapArchiveGroup.SPRITE.name, mapName, -1294841271), (byte) -77);
            }
            System.nanoTime();
            // Runs only after every file this load needs has been taken from loader.
            loader.clearGroups(-92465191);
            loader.clearFiles(803738496);
            // Set last, so a failure anywhere above leaves the view reported as not loaded.
            this.loaded = true;
        } catch (RuntimeException e) {
            // Failures are rethrown wrapped with this method's tag; loading stays true when that
            // happens.
            throw ErrorReporter.wrap(e, new StringBuilder().append("lm.ab(").append(')').toString());
        }
    }

    /**
     * Draws region tiles and then region images for the map area from local (originX, originY) to
     * (mapX2, mapY2) into the screen box from drawX to drawX2 and drawY to drawY2. The originX and
     * originY parameters hide the fields, so this.originX is the map origin. check must equal
     * -1726513482; otherwise the method returns or throws at the first guard reached.
     */
    public final void drawRegions(int originX, int originY, int mapX2, int mapY2, int drawX, int drawY, int drawX2, int drawY2, int check) {
        try {
            // Graphics2's target buffer, its size and its depth buffer are captured before
            // drawTiles runs and handed to blit after it, so the image pass draws onto this
            // captured target.
            int[] savedPixels = Graphics2.pixels;
            int savedWidth = Graphics2.width;
            int savedHeight = Graphics2.height;
            float[] savedDepth = Graphics2.depthBuffer;
            int[] clip = new int[4];
            // The clip is saved into a four-int array and restored only once the tile pass is
            // over.
            Graphics2.saveClip(clip);
            RegionBounds rb = this.getRegionBounds(originX, originY, mapX2, mapY2, (byte) 46);
            // The zoom comes from the client's world map; the width and height passed here do not
            // change it.
            float worldIconSize = WorldMapView.queryWorldZoom(this, drawX2 - drawX, mapY2 - originY, (byte) 53);
            // Rounded up to choose the ShapeMasks: zoom 2.3 uses the masks for 3, and zoom 3.0
            // also uses 3.
            int iconZoom = (int)Math.ceil(worldIconSize);
            this.zoomLevel = -35453609 * iconZoom;
            // The masks for a zoom are built and filled once, then reused from zoomCache on every
            // later draw at that zoom.
            if (!this.zoomCache.containsKey(iconZoom)) {
                if (check != -1726513482) {
                    return;
                }
                ShapeMasks maskStore = new ShapeMasks(iconZoom);
                maskStore.fillShapeTables((byte) 74);
                this.zoomCache.put(iconZoom, maskStore);
            }
            // Inclusive last column and last row of the clamped block. The tile loop runs with <=,
            // and the image loop below runs with < against start plus size, so both passes visit
            // the same cells.
            int maxX = -2127076021 * rb.x + 344526015 * rb.width - 1;
            int maxY = -841957029 * rb.y + 1523531445 * rb.height - 1;
            for (int x = -2127076021 * rb.x; x <= maxX; ++x) {
                if (check != -1726513482) {
                    return;
                }
                for (int y = -841957029 * rb.y; y <= maxY; ++y) {
                    if (check != -1726513482) {
                        throw new IllegalStateException();
                    }
                    // Each cell in the block is drawn with the same masks, tile sources and both
                    // archives.
                    LinkTable.drawTiles(this.regions[x][y], iconZoom, (ShapeMasks)this.zoomCache.get(iconZoom), this.tileSources, this.mapArchive, this.spriteArchive, 0.725);
                }
            }
            Graphics2.blit(savedPixels, savedWidth, savedHeight, savedDepth);
            Graphics2.restoreClip(clip);
            // Pixels taken by one region on screen: 64 times the zoom, truncated, so zoom 1.5
            // gives 96.
            int drawnIconSize = (int)(64.0f * worldIconSize);
            // Absolute coordinates of the view's lower-left corner: the local start plus the map
            // origin.
            int offX = originX + -1923371555 * this.originX;
            int offY = originY + 300187223 * this.originY;
            for (int x = -2127076021 * rb.x; x < -2127076021 * rb.x + 344526015 * rb.width; ++x) {
                if (check != -1726513482) {
                    throw new IllegalStateException();
                }
                for (int y = -841957029 * rb.y; y < 1523531445 * rb.height + -841957029 * rb.y; ++y) {
                    if (check != -1726513482) {
                        throw new IllegalStateException();
                    }
                    // Screen x grows with the region's offset from offX, scaled by size/64. Screen
                    // y is measured upward from drawY2, with 64 added so the position is the
                    // region's top edge. With size 128, a region whose base lies 64 units right of
                    // offX and level with offY lands at drawX+128 and drawY2-128.
                    LinkTable.drawImage(this.regions[x][y], drawX + (768309440 * this.regions[x][y].regionX - offX) * drawnIconSize / 64, drawY2 - (64 + (-42283584 * this.regions[x][y].regionY - offY)) * drawnIconSize / 64, drawnIconSize, -665463588);
                }
            }
        } catch (RuntimeException e) {
            // Failures are rethrown wrapped with this method's tag.
            throw ErrorReporter.wrap(e, new StringBuilder().append("lm.ag(").append(')').toString());
        }
    }

    /**
     * Static form of drawRegionsHighlighted, working on view. It draws each visible region's icons
     * filtered by iconTypes, resetting them first if asked, and then draws flashing icons for
     * highlightTypes when highlightType is positive. check must be greater than 953278986, or the
     * first guard reached throws.
     */
    public static void drawRegionsStatic(WorldMapView view, int x1, int y1, int x2, int y2, int drawX, int drawY, int drawX2, int drawY2, HashSet iconTypes, HashSet highlightTypes, int highlightType, int highlightScale, boolean resetIcons, int check) {
        if (view == null) {
            view.drawRegionsHighlighted(x1, x1, x1, x1, x1, x1, x1, x1, iconTypes, iconTypes, x1, x1, resetIcons, x1);
        }
        try {
            // The bounds use view's origin and grid, so view must have completed a load.
            RegionBounds rb = view.getRegionBounds(x1, y1, x2, y2, (byte)48);
            float worldIconSize = WorldMapView.queryWorldZoom(view, drawX2 - drawX, y2 - y1, (byte) 68);
            int drawnIconSize = (int)(64.0f * worldIconSize);
            int offX = x1 + -1923371555 * view.originX;
            int offY = y1 + 300187223 * view.originY;
            for (int x = -2127076021 * rb.x; x < -2127076021 * rb.x + 344526015 * rb.width; ++x) {
                if (check <= 953278986) {
                    throw new IllegalStateException();
                }
                for (int y = -841957029 * rb.y; y < 1523531445 * rb.height + -841957029 * rb.y; ++y) {
                    if (check <= 953278986) {
                        throw new IllegalStateException();
                    }
                    // A region is reset just before its own icons are drawn, not in a separate
                    // pass over the whole block.
                    if (resetIcons) {
                        if (check <= 953278986) {
                            throw new IllegalStateException();
                        }
                        view.regions[x][y].resetIcons(1824755973);
                    }
                    // Placement matches the image pass in drawRegions, so icons line up with the
                    // region images drawn there.
                    view.regions[x][y].drawIcons(drawX + (768309440 * view.regions[x][y].regionX - offX) * drawnIconSize / 64, drawY2 - (64 + (-42283584 * view.regions[x][y].regionY - offY)) * drawnIconSize / 64, drawnIconSize, iconTypes, 354120257);
                }
            }
            // The flashing pass runs after every region's icons, and only when the set is non-null
            // and the type is positive; a null set or type 0 skips it.
            if (highlightTypes != null && check > 953278986 && highlightType > 0) {
                if (check <= 953278986) {
                    throw new IllegalStateException();
                }
                for (int x = -2127076021 * rb.x; x < 344526015 * rb.width + -2127076021 * rb.x; ++x) {
                    for (int y = -841957029 * rb.y; y < 1523531445 * rb.height + -841957029 * rb.y; ++y) {
                        if (check <= 953278986) {
                            throw new IllegalStateException();
                        }
                        // Each region gets the whole highlight set, type and scale, and decides
                        // for itself which of its icons flash.
                        view.regions[x][y].drawFlashingIcons(highlightTypes, highlightType, highlightScale, (byte) -49);
                    }
                }
            }
        } catch (RuntimeException e) {
            // Failures are rethrown wrapped with this method's tag.
            throw ErrorReporter.wrap(e, new StringBuilder().append("lm.aj(").append(')').toString());
        }
    }

    /**
     * Rebuilds iconIndex the same way buildIconIndex does, without the guard parameter and without
     * wrapping, so any failure, such as a null grid before the first load, propagates as it is.
     */
    void refreshIconIndex() {
        if (this.iconIndex == null) {
            this.iconIndex = new HashMap();
        }
        // The existing map object is reused, so references held elsewhere see the rebuilt
        // contents.
        this.iconIndex.clear();
        for (int x = 0; x < this.regions.length; ++x) {
            for (int y = 0; y < this.regions[x].length; ++y) {
                LinkTable area = this.regions[x][y];
                List<WorldMapElement> icons = area.getIcons((short) -14252);
                for (WorldMapElement icon : icons) {
                    if (!icon.isShown(-207608194)) {
                        continue;
                    }
                    int iconType = icon.getCategory(-2074959392);
                    // A new category starts a one-element LinkedList; a repeated category appends
                    // to the existing list.
                    if (!this.iconIndex.containsKey(iconType)) {
                        LinkedList<WorldMapElement> list = new LinkedList<WorldMapElement>();
                        list.add(icon);
                        this.iconIndex.put(iconType, list);
                        continue;
                    }
                    ((List)this.iconIndex.get(iconType)).add(icon);
                }
            }
        }
    }

    /**
     * Turns a local rectangle into a block of grid indices. It adds the origin, divides by 64 to
     * get region coordinates, subtracts the map's minimum region and clamps the result to the
     * grid. For example, absolute x from 3200 to 3327 gives regions 50 and 51 and a width of 2;
     * with a minimum of 48 the block starts at column 2.
     */
    RegionBounds computeRegionBounds(int startX, int startY, int endX, int endY) {
        RegionBounds rb = new RegionBounds(this);
        int x1 = -1923371555 * this.originX + startX;
        int y1 = startY + 300187223 * this.originY;
        int x2 = -1923371555 * this.originX + endX;
        int y2 = this.originY * 300187223 + endY;
        // Integer division truncates toward zero, so an absolute coordinate of -10 maps to region
        // 0, not -1.
        int startArea = x1 / 64;
        int startRegion = y1 / 64;
        int endArea = x2 / 64;
        int endRegion = y2 / 64;
        // Width and height count both end regions, so a rectangle that starts and ends in the same
        // region has size 1.
        rb.width = -1415027905 * (1 + (endArea - startArea));
        rb.height = -1483194467 * (1 + (endRegion - startRegion));
        rb.x = (startArea - this.mapData.getMinRegionX((byte) 7)) * -86311837;
        rb.y = (startRegion - this.mapData.getMinRegionY(1478127102)) * 1898022611;
        // A block that starts left of the grid is cut at column 0 and shortened by the overhang:
        // start -2 with width 5 becomes start 0 with width 3.
        if (rb.x * -2127076021 < 0) {
            rb.width += rb.x * -888803723;
            rb.x = 0;
        }
        // A block that runs past the last column is trimmed to end there: with a grid of 10
        // columns, start 8 and width 4 becomes width 2.
        if (rb.x * -2127076021 > this.regions.length - 344526015 * rb.width) {
            rb.width = -1415027905 * (this.regions.length - -2127076021 * rb.x);
        }
        // Rows are clamped the same way as columns, using the length of the first column as the
        // row count.
        if (rb.y * -841957029 < 0) {
            rb.height += -1012663857 * rb.y;
            rb.y = 0;
        }
        // regions[0] is read here, so a grid with no columns throws
        // ArrayIndexOutOfBoundsException.
        if (-841957029 * rb.y > this.regions[0].length - rb.height * 1523531445) {
            rb.height = -1483194467 * (this.regions[0].length - -841957029 * rb.y);
        }
        // The final cap keeps the width and height no larger than the grid itself.
        rb.width = -1415027905 * Math.min(344526015 * rb.width, this.regions.length);
        rb.height = -1483194467 * Math.min(1523531445 * rb.height, this.regions[0].length);
        return rb;
    }

    /**
     * Returns the zoom of the client's world map through ClientHolder.instance; view, width,
     * height and check do not affect the value.
     */
    public static float queryWorldZoom(WorldMapView view, int width, int height, byte check) {
        if (view == null) {
            view.getWorldZoom(width, width, check);
        }
        return ClientHolder.instance.getWorldMap().getWorldMapZoom();
    }

    /**
     * Same computation as computeRegionBounds, and the one every draw and query method here uses.
     * check equal to 1 throws whenever a left, top or bottom clamp is needed; none of the callers
     * here pass 1. Other failures are wrapped.
     */
    RegionBounds getRegionBounds(int startX, int startY, int endX, int endY, byte check) {
        try {
            RegionBounds rb = new RegionBounds(this);
            int x1 = -1923371555 * this.originX + startX;
            int y1 = startY + 300187223 * this.originY;
            int x2 = -1923371555 * this.originX + endX;
            int y2 = this.originY * 300187223 + endY;
            int startArea = x1 / 64;
            int startRegion = y1 / 64;
            int endArea = x2 / 64;
            int endRegion = y2 / 64;
            rb.width = -1415027905 * (1 + (endArea - startArea));
            rb.height = -1483194467 * (1 + (endRegion - startRegion));
            rb.x = (startArea - this.mapData.getMinRegionX((byte) 7)) * -86311837;
            rb.y = (startRegion - this.mapData.getMinRegionY(-1318443580)) * 1898022611;
            if (rb.x * -2127076021 < 0) {
                if (check == 1) {
                    throw new IllegalStateException();
                }
                rb.width += rb.x * -888803723;
                rb.x = 0;
            }
            // The right-edge trim has no guard, so it applies for every check value.
            if (rb.x * -2127076021 > this.regions.length - 344526015 * rb.width) {
                rb.width = -1415027905 * (this.regions.length - -2127076021 * rb.x);
            }
            if (rb.y * -841957029 < 0) {
                if (check == 1) {
                    throw new IllegalStateException();
                }
                rb.height += -1012663857 * rb.y;
                rb.y = 0;
            }
            if (-841957029 * rb.y > this.regions[0].length - rb.height * 1523531445) {
                if (check == 1) {
                    throw new IllegalStateException();
                }
                rb.height = -1483194467 * (this.regions[0].length - -841957029 * rb.y);
            }
            rb.width = -1415027905 * Math.min(344526015 * rb.width, this.regions.length);
            rb.height = -1483194467 * Math.min(1523531445 * rb.height, this.regions[0].length);
            return rb;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("lm.ae(").append(')').toString());
        }
    }

    /**
     * Returns mapData's level value. mapData is null before the first load, so calling this
     * earlier fails, and the failure is wrapped.
     */
    public int getMapPlane(int check) {
        try {
            return this.mapData.getLevel(-459246024);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("lm.ac(").append(')').toString());
        }
    }

    /**
     * Returns a/b clamped to the range 1 to 8 and snapped to the nearest whole number when within
     * 0.05 of it: 300/100 gives 3, 298/100 gives 3, 310/100 gives 3.1, 1000/100 gives 8, and
     * 50/100 gives 1.
     */
    public static float clampZoom(WorldMapView view, int a, int b) {
        if (view == null) {
            view.getObjectsInRect(a, a, a, a, a, a, a, a, a, a);
        }
        // This is float division. A b of 0 gives infinity for a positive a, which clamps to 8, or
        // negative infinity, which clamps to 1. A and b both 0 give NaN, which fails every test
        // and is returned as NaN.
        float zoom = (float)a / (float)b;
        if (zoom > 8.0f) {
            return 8.0f;
        }
        if (zoom < 1.0f) {
            return 1.0f;
        }
        // The snap compares the ratio against its rounded value, so 2.96 becomes 3 but 2.94 stays
        // as it is.
        int round = Math.round(zoom);
        if (Math.abs((float)round - zoom) < 0.05f) {
            return round;
        }
        return zoom;
    }

    /**
     * Barycentric interpolation of the three vertex values at the given point.
     */
    public static float interpolateTriangle(int pointX, int pointY, int x1, int x2, int x3, int y1, int y2, int y3, float value1, float value2, float value3, int check) {
        try {
            // Twice the signed area of the triangle. If the vertices lie on one line it is 0, and
            // the weights become infinite or NaN. Note the parameter order: x1, x2, x3, then y1,
            // y2, y3. The coordinates are combined as int before conversion to float, so very
            // large values can overflow first.
            float denominator = (x1 - x3) * (y2 - y3) + (y1 - y3) * (x3 - x2);
            // With vertices (0,0), (10,0) and (0,10) the denominator is 100. Point (0,0) gives
            // weight1 1 and weight2 0, so value1 is returned; point (10,0) gives weight1 0 and
            // weight2 1, so value2 is returned.
            float weight1 = ((pointY - y3) * (x3 - x2) + (y2 - y3) * (pointX - x3)) / denominator;
            float weight2 = ((pointY - y3) * (x1 - x3) + (pointX - x3) * (y3 - y1)) / denominator;
            // The third weight is whatever the first two leave, so the three always sum to 1;
            // points outside the triangle extrapolate through negative weights.
            return (1.0f - weight1 - weight2) * value3 + (value1 * weight1 + weight2 * value2);
        } catch (RuntimeException e) {
            // Failures are rethrown wrapped with this method's tag.
            throw ErrorReporter.wrap(e, new StringBuilder().append("lm.ad(").append(')').toString());
        }
    }

    /**
     * True when the client's detail level, as read here, is 2 or more; on that path a check equal
     * to -1761882740 throws instead.
     */
    public static boolean isHighDetail(int check) {
        try {
            boolean isHighDetail = false;
            if (-164453967 * client.detailLevel >= 2) {
                if (check == -1761882740) {
                    throw new IllegalStateException();
                }
                isHighDetail = true;
            }
            return isHighDetail;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("lm.ph(").append(')').toString());
        }
    }

    /**
     * Runs the same load sequence as loadMap, but takes no guard parameter and does not wrap
     * failures. A runtime failure propagates as it is and leaves loading true and loaded false.
     */
    public void loadMapQuiet(Archive loader, String mapName, boolean isMembers) {
        if (this.loading) {
            return;
        }
        this.loaded = false;
        this.loading = true;
        System.nanoTime();
        int terrainFileId = loader.getFileId(loader.getGroupId(MapArchiveGroup.HEADER.name, -768569011), mapName, -1568504085);
        Buffer mapHeader = new Buffer(Archive.takeFileByName(loader, MapArchiveGroup.HEADER.name, mapName, -1294841271));
        Buffer labelData = new Buffer(Archive.takeFileByName(loader, MapArchiveGroup.LABELS.name, mapName, -1294841271));
        System.nanoTime();
        System.nanoTime();
        this.mapData = new WorldMapData();
        try {
            this.mapData.decode(mapHeader, labelData, terrainFileId, isMembers, 1671592210);
        }
        catch (IllegalStateException e) {
            // A decode failure returns with loading still set, so later calls on this view return
            // at the loading test.
            return;
        }
        this.mapData.initialize(684286787);
        ConfigEntry.getOriginZStatic(this.mapData, 1911263364);
        this.mapData.finishLoading((byte)9);
        this.originX = 402955584 * this.mapData.getMinRegionX((byte) 7);
        this.originY = 903043520 * this.mapData.getMinRegionY(1715497794);
        this.regionsWide = 722130240 * (this.mapData.getMaxRegionX(1069480630) - this.mapData.getMinRegionX((byte) 7) + 1);
        this.regionsTall = 1743479744 * (this.mapData.getMaxRegionY((byte) 8) - this.mapData.getMinRegionY(-642986912) + 1);
        int lmx = this.mapData.getMaxRegionX(1069480630) - this.mapData.getMinRegionX((byte) 7) + 1;
        int lmy = this.mapData.getMaxRegionY((byte) 8) - this.mapData.getMinRegionY(-657842462) + 1;
        System.nanoTime();
        System.nanoTime();
        // The shared LinkTable cache is cleared before the new regions are created, as in every
        // load method here.
        LinkTable.cache.clear();
        this.regions = new LinkTable[lmx][lmy];
        // Regions that have terrain entries are placed first; the loop after this one fills only
        // the cells still null.
        for (Object linkAreaTerrainData : this.mapData.areaTerrain) {
            AreaTerrain Terrain = (AreaTerrain)linkAreaTerrainData;
            int folderX = -891259371 * Terrain.regionX;
            int folderY = 1577320271 * Terrain.regionY;
            int regionIndexX = folderX - this.mapData.getMinRegionX((byte)7);
            int regionIndexY = folderY - this.mapData.getMinRegionY(855353383);
            this.regions[regionIndexX][regionIndexY] = new LinkTable(folderX, folderY, this.mapData.getBackgroundColor((byte) -88), this.regionCache);
            this.regions[regionIndexX][regionIndexY].loadTerrain(Terrain, this.mapData.sharedDefinitions, 542576033);
        }
        for (int x = 0; x < lmx; ++x) {
            for (int y = 0; y < lmy; ++y) {
                // A cell left null gets a region built from the default terrain at its absolute
                // coordinates.
                if (null == this.regions[x][y]) {
                    this.regions[x][y] = new LinkTable(this.mapData.getMinRegionX((byte)7) + x, this.mapData.getMinRegionY(319644211) + y, this.mapData.getBackgroundColor((byte) 37), this.regionCache);
                    this.regions[x][y].loadEmpty(this.mapData.defaultTerrain, this.mapData.sharedDefinitions, 910884674);
                }
            }
        }
        System.nanoTime();
        System.nanoTime();
        // The sprite is decoded only when the map supplies one; otherwise the earlier viewport
        // stays.
        if (Archive.hasFile(loader, MapArchiveGroup.SPRITE.name, mapName, (short)21483)) {
            this.viewport = SpriteDecoder.decode(Archive.takeFileByName(loader, MapArchiveGroup.SPRITE.name, mapName, -1294841271), (byte) -43);
        }
        System.nanoTime();
        loader.clearGroups(-1424269341);
        loader.clearFiles(-1701308975);
        // Marked loaded only after the grid, the origins and the sprite are all in place.
        this.loaded = true;
    }

    /**
     * Another copy of the load sequence with no guard parameter or wrapping; the order of steps,
     * and the rule that loaded is set only at the end, are the same as in loadMap.
     */
    public void loadMapSimple(Archive loader, String mapName, boolean isMembers) {
        if (this.loading) {
            return;
        }
        this.loaded = false;
        this.loading = true;
        System.nanoTime();
        int terrainFileId = loader.getFileId(loader.getGroupId(MapArchiveGroup.HEADER.name, -768569011), mapName, -1046996985);
        Buffer mapHeader = new Buffer(Archive.takeFileByName(loader, MapArchiveGroup.HEADER.name, mapName, -1294841271));
        Buffer labelData = new Buffer(Archive.takeFileByName(loader, MapArchiveGroup.LABELS.name, mapName, -1294841271));
        System.nanoTime();
        System.nanoTime();
        // The new WorldMapData is assigned before decoding, so even a failed decode replaces the
        // previous map's data.
        this.mapData = new WorldMapData();
        try {
            this.mapData.decode(mapHeader, labelData, terrainFileId, isMembers, 1103480234);
        }
        catch (IllegalStateException e) {
            return;
        }
        this.mapData.initialize(915043445);
        ConfigEntry.getOriginZStatic(this.mapData, 1496613594);
        // finishLoading must run before the extents are read below, as in every load method here.
        this.mapData.finishLoading((byte)9);
        this.originX = 402955584 * this.mapData.getMinRegionX((byte) 7);
        this.originY = 903043520 * this.mapData.getMinRegionY(-600251624);
        this.regionsWide = 722130240 * (this.mapData.getMaxRegionX(1069480630) - this.mapData.getMinRegionX((byte) 7) + 1);
        this.regionsTall = 1743479744 * (this.mapData.getMaxRegionY((byte) 8) - this.mapData.getMinRegionY(-774443235) + 1);
        int lmx = this.mapData.getMaxRegionX(1069480630) - this.mapData.getMinRegionX((byte) 7) + 1;
        int lmy = this.mapData.getMaxRegionY((byte) 8) - this.mapData.getMinRegionY(-17237472) + 1;
        System.nanoTime();
        System.nanoTime();
        LinkTable.cache.clear();
        this.regions = new LinkTable[lmx][lmy];
        // A terrain entry whose region lies outside the decoded extents throws
        // ArrayIndexOutOfBoundsException, which propagates without wrapping.
        for (Object linkAreaTerrainData : this.mapData.areaTerrain) {
            AreaTerrain Terrain = (AreaTerrain)linkAreaTerrainData;
            int folderX = -891259371 * Terrain.regionX;
            int folderY = 1577320271 * Terrain.regionY;
            int regionIndexX = folderX - this.mapData.getMinRegionX((byte)7);
            int regionIndexY = folderY - this.mapData.getMinRegionY(1463908490);
            this.regions[regionIndexX][regionIndexY] = new LinkTable(folderX, folderY, this.mapData.getBackgroundColor((byte) 39), this.regionCache);
            this.regions[regionIndexX][regionIndexY].loadTerrain(Terrain, this.mapData.sharedDefinitions, 1752856018);
        }
        for (int x = 0; x < lmx; ++x) {
            for (int y = 0; y < lmy; ++y) {
                if (null == this.regions[x][y]) {
                    this.regions[x][y] = new LinkTable(this.mapData.getMinRegionX((byte)7) + x, this.mapData.getMinRegionY(1021435138) + y, this.mapData.getBackgroundColor((byte) 68), this.regionCache);
                    this.regions[x][y].loadEmpty(this.mapData.defaultTerrain, this.mapData.sharedDefinitions, -551960349);
                }
            }
        }
        System.nanoTime();
        System.nanoTime();
        // Checks the SPRITE group for this map name before taking the file, so a missing sprite is
        // skipped rather than read.
        if (Archive.hasFile(loader, MapArchiveGroup.SPRITE.name, mapName, (short)16915)) {
            this.viewport = SpriteDecoder.decode(Archive.takeFileByName(loader, MapArchiveGroup.SPRITE.name, mapName, -1294841271), (byte) -66);
        }
        System.nanoTime();
        loader.clearGroups(-919019916);
        loader.clearFiles(1048773499);
        this.loaded = true;
    }

    /**
     * Stores the four collaborators by reference. No map is loaded until a load method runs, so
     * regions and mapData stay null until then.
     */
    public WorldMapView(Slot[] tiles, HashMap tileCache, Archive mapArchive, Archive spriteArchive) {
        this.tileSources = tiles;
        this.regionCache = tileCache;
        this.mapArchive = mapArchive;
        this.spriteArchive = spriteArchive;
    }

    /**
     * Same two passes as drawRegions (tiles at the rounded-up zoom, then images at the exact zoom)
     * without the guard parameter or failure wrapping.
     */
    public final void drawRegionsAt(int originX, int originY, int mapX2, int mapY2, int drawX, int drawY, int drawX2, int drawY2) {
        int[] savedPixels = Graphics2.pixels;
        int savedWidth = Graphics2.width;
        int savedHeight = Graphics2.height;
        float[] savedDepth = Graphics2.depthBuffer;
        int[] clip = new int[4];
        Graphics2.saveClip(clip);
        // The whole drawing area is reduced to the clamped block of cells before any drawing
        // starts.
        RegionBounds rb = this.getRegionBounds(originX, originY, mapX2, mapY2, (byte) -17);
        float worldIconSize = WorldMapView.queryWorldZoom(this, drawX2 - drawX, mapY2 - originY, (byte) 101);
        int iconZoom = (int)Math.ceil(worldIconSize);
        this.zoomLevel = -35453609 * iconZoom;
        // A zoom seen for the first time builds and caches its masks before the tile loop, which
        // then reads them back from the map.
        if (!this.zoomCache.containsKey(iconZoom)) {
            ShapeMasks maskStore = new ShapeMasks(iconZoom);
            maskStore.fillShapeTables((byte) 93);
            this.zoomCache.put(iconZoom, maskStore);
        }
        int maxX = -2127076021 * rb.x + 344526015 * rb.width - 1;
        int maxY = -841957029 * rb.y + 1523531445 * rb.height - 1;
        for (int x = -2127076021 * rb.x; x <= maxX; ++x) {
            for (int y = -841957029 * rb.y; y <= maxY; ++y) {
                LinkTable.drawTiles(this.regions[x][y], iconZoom, (ShapeMasks)this.zoomCache.get(iconZoom), this.tileSources, this.mapArchive, this.spriteArchive, 0.725);
            }
        }
        // The target captured at the start is passed back to blit and the clip is restored before
        // the image pass.
        Graphics2.blit(savedPixels, savedWidth, savedHeight, savedDepth);
        Graphics2.restoreClip(clip);
        int drawnIconSize = (int)(64.0f * worldIconSize);
        int offX = originX + -1923371555 * this.originX;
        int offY = originY + 300187223 * this.originY;
        for (int x = -2127076021 * rb.x; x < -2127076021 * rb.x + 344526015 * rb.width; ++x) {
            for (int y = -841957029 * rb.y; y < 1523531445 * rb.height + -841957029 * rb.y; ++y) {
                // Images are placed at 64 units per region, scaled by drawnIconSize/64, and
                // measured upward from drawY2.
                LinkTable.drawImage(this.regions[x][y], drawX + (768309440 * this.regions[x][y].regionX - offX) * drawnIconSize / 64, drawY2 - (64 + (-42283584 * this.regions[x][y].regionY - offY)) * drawnIconSize / 64, drawnIconSize, -2104505106);
            }
        }
    }

    /**
     * Also draws tiles and then images for the visible block, with no guard parameter or wrapping;
     * the placement of each region matches drawRegions.
     */
    public final void drawRegionsScaled(int originX, int originY, int mapX2, int mapY2, int drawX, int drawY, int drawX2, int drawY2) {
        int[] savedPixels = Graphics2.pixels;
        int savedWidth = Graphics2.width;
        int savedHeight = Graphics2.height;
        float[] savedDepth = Graphics2.depthBuffer;
        int[] clip = new int[4];
        Graphics2.saveClip(clip);
        RegionBounds rb = this.getRegionBounds(originX, originY, mapX2, mapY2, (byte) 94);
        float worldIconSize = WorldMapView.queryWorldZoom(this, drawX2 - drawX, mapY2 - originY, (byte) 52);
        // Zoom 1.2 selects the masks for 2 while images are still sized from 1.2, which gives 76
        // pixels per region.
        int iconZoom = (int)Math.ceil(worldIconSize);
        this.zoomLevel = -35453609 * iconZoom;
        if (!this.zoomCache.containsKey(iconZoom)) {
            ShapeMasks maskStore = new ShapeMasks(iconZoom);
            maskStore.fillShapeTables((byte) 89);
            this.zoomCache.put(iconZoom, maskStore);
        }
        int maxX = -2127076021 * rb.x + 344526015 * rb.width - 1;
        int maxY = -841957029 * rb.y + 1523531445 * rb.height - 1;
        for (int x = -2127076021 * rb.x; x <= maxX; ++x) {
            for (int y = -841957029 * rb.y; y <= maxY; ++y) {
                LinkTable.drawTiles(this.regions[x][y], iconZoom, (ShapeMasks)this.zoomCache.get(iconZoom), this.tileSources, this.mapArchive, this.spriteArchive, 0.725);
            }
        }
        // Restoring the captured target and the clip here is what lets the following drawImage
        // calls land on the caller's buffer.
        Graphics2.blit(savedPixels, savedWidth, savedHeight, savedDepth);
        Graphics2.restoreClip(clip);
        int drawnIconSize = (int)(64.0f * worldIconSize);
        int offX = originX + -1923371555 * this.originX;
        int offY = originY + 300187223 * this.originY;
        for (int x = -2127076021 * rb.x; x < -2127076021 * rb.x + 344526015 * rb.width; ++x) {
            for (int y = -841957029 * rb.y; y < 1523531445 * rb.height + -841957029 * rb.y; ++y) {
                LinkTable.drawImage(this.regions[x][y], drawX + (768309440 * this.regions[x][y].regionX - offX) * drawnIconSize / 64, drawY2 - (64 + (-42283584 * this.regions[x][y].regionY - offY)) * drawnIconSize / 64, drawnIconSize, -434521126);
            }
        }
    }

    /**
     * Reads the origin field back through its multiplier; this same expression is added to local x
     * in every bounds and placement calculation.
     */
    public int getOriginX() {
        return originX * -1923371555;
    }

    /**
     * Returns loaded for the given view; a null view throws NullPointerException.
     */
    public static boolean isReadyStatic(WorldMapView view) {
        return view.loaded;
    }

    /**
     * A further copy of the tile-then-image drawing with no guard parameter or wrapping; it sets
     * zoomLevel and fills zoomCache in the same way.
     */
    public final void drawRegionsOffset(int originX, int originY, int mapX2, int mapY2, int drawX, int drawY, int drawX2, int drawY2) {
        int[] savedPixels = Graphics2.pixels;
        int savedWidth = Graphics2.width;
        int savedHeight = Graphics2.height;
        float[] savedDepth = Graphics2.depthBuffer;
        int[] clip = new int[4];
        Graphics2.saveClip(clip);
        // Clamping to the grid keeps the loops below within regions, even when the drawing area
        // extends past the map's edges.
        RegionBounds rb = this.getRegionBounds(originX, originY, mapX2, mapY2, (byte) 44);
        float worldIconSize = WorldMapView.queryWorldZoom(this, drawX2 - drawX, mapY2 - originY, (byte) 62);
        int iconZoom = (int)Math.ceil(worldIconSize);
        this.zoomLevel = -35453609 * iconZoom;
        if (!this.zoomCache.containsKey(iconZoom)) {
            ShapeMasks maskStore = new ShapeMasks(iconZoom);
            maskStore.fillShapeTables((byte) 7);
            this.zoomCache.put(iconZoom, maskStore);
        }
        int maxX = -2127076021 * rb.x + 344526015 * rb.width - 1;
        int maxY = -841957029 * rb.y + 1523531445 * rb.height - 1;
        for (int x = -2127076021 * rb.x; x <= maxX; ++x) {
            for (int y = -841957029 * rb.y; y <= maxY; ++y) {
                LinkTable.drawTiles(this.regions[x][y], iconZoom, (ShapeMasks)this.zoomCache.get(iconZoom), this.tileSources, this.mapArchive, this.spriteArchive, 0.725);
            }
        }
        // The tile pass is finished before the target is restored, so images are drawn on top of
        // nothing that drawTiles left in the restored buffer.
        Graphics2.blit(savedPixels, savedWidth, savedHeight, savedDepth);
        Graphics2.restoreClip(clip);
        int drawnIconSize = (int)(64.0f * worldIconSize);
        int offX = originX + -1923371555 * this.originX;
        int offY = originY + 300187223 * this.originY;
        for (int x = -2127076021 * rb.x; x < -2127076021 * rb.x + 344526015 * rb.width; ++x) {
            for (int y = -841957029 * rb.y; y < 1523531445 * rb.height + -841957029 * rb.y; ++y) {
                LinkTable.drawImage(this.regions[x][y], drawX + (768309440 * this.regions[x][y].regionX - offX) * drawnIconSize / 64, drawY2 - (64 + (-42283584 * this.regions[x][y].regionY - offY)) * drawnIconSize / 64, drawnIconSize, -685797098);
            }
        }
    }

    /**
     * Static form of computeRegionBounds for the given view, without wrapping. The view must have
     * completed a load, because its origin, mapData and grid are all read.
     */
    public static RegionBounds getRegionBoundsOf(WorldMapView view, int x1, int y1, int x2, int y2) {
        if (view == null) {
            return view.computeRegionBoundsSwapped(x1, x1, x1, x1);
        }
        RegionBounds rb = new RegionBounds(view);
        int x1y = -1923371555 * view.originX + x1;
        int y1y = y1 + 300187223 * view.originY;
        int x2y = -1923371555 * view.originX + x2;
        int y2y = view.originY * 300187223 + y2;
        // Each absolute coordinate is divided by 64 to give a region coordinate; for example 3263
        // gives 50 and 3264 gives 51.
        int startArea = x1y / 64;
        int startRegion = y1y / 64;
        int endArea = x2y / 64;
        int endRegion = y2y / 64;
        rb.width = -1415027905 * (1 + (endArea - startArea));
        rb.height = -1483194467 * (1 + (endRegion - startRegion));
        rb.x = (startArea - view.mapData.getMinRegionX((byte) 7)) * -86311837;
        rb.y = (startRegion - view.mapData.getMinRegionY(-746114175)) * 1898022611;
        // The same four clamps as the instance methods keep the block inside view's grid.
        if (rb.x * -2127076021 < 0) {
            rb.width += rb.x * -888803723;
            rb.x = 0;
        }
        if (rb.x * -2127076021 > view.regions.length - 344526015 * rb.width) {
            rb.width = -1415027905 * (view.regions.length - -2127076021 * rb.x);
        }
        if (rb.y * -841957029 < 0) {
            rb.height += -1012663857 * rb.y;
            rb.y = 0;
        }
        if (-841957029 * rb.y > view.regions[0].length - rb.height * 1523531445) {
            rb.height = -1483194467 * (view.regions[0].length - -841957029 * rb.y);
        }
        rb.width = -1415027905 * Math.min(344526015 * rb.width, view.regions.length);
        rb.height = -1483194467 * Math.min(1523531445 * rb.height, view.regions[0].length);
        return rb;
    }

    /**
     * Draws the icons of the regions in view and, when a positive type is given,
     * the flashing icons of the second set.
     */
    public final void drawFilteredRegions(int startX, int startY, int x2, int y2, int drawX, int drawY, int drawX2, int drawY2, HashSet iconTypes, HashSet highlightTypes, int highlightType, int highlightScale, boolean resetIcons) {
        // Bounds are computed first so that the icon loops visit only cells inside the grid.
        RegionBounds rb = this.getRegionBounds(startX, startY, x2, y2, (byte)-5);
        // Pixels per region: 64 times the client's world map zoom, truncated.
        int drawnIconSize = (int)(64.0f * WorldMapView.queryWorldZoom(this, drawX2 - drawX, y2 - startY, (byte) 17));
        int offX = startX + -1923371555 * this.originX;
        int offY = startY + 300187223 * this.originY;
        for (int x = -2127076021 * rb.x; x < -2127076021 * rb.x + 344526015 * rb.width; ++x) {
            for (int y = -841957029 * rb.y; y < 1523531445 * rb.height + -841957029 * rb.y; ++y) {
                // Reset happens cell by cell, just before that cell's icons are drawn.
                if (resetIcons) {
                    this.regions[x][y].resetIcons(518799158);
                }
                // Same placement as the image pass of the draw methods, measured upward from
                // drawY2 with 64 added for the region's top edge.
                this.regions[x][y].drawIcons(drawX + (768309440 * this.regions[x][y].regionX - offX) * drawnIconSize / 64, drawY2 - (-42283584 * this.regions[x][y].regionY - offY + 64) * drawnIconSize / 64, drawnIconSize, iconTypes, -1772613054);
            }
        }
        // Flashing icons come only after every region's regular icons, and only for a non-null set
        // with a positive type.
        if (highlightTypes != null && highlightType > 0) {
            for (int x = -2127076021 * rb.x; x < 344526015 * rb.width + -2127076021 * rb.x; ++x) {
                for (int y = -841957029 * rb.y; y < 1523531445 * rb.height + -841957029 * rb.y; ++y) {
                    this.regions[x][y].drawFlashingIcons(highlightTypes, highlightType, highlightScale, (byte) -122);
                }
            }
        }
    }

    /**
     * Draws the icons of the regions in view and, when a positive type is given,
     * the flashing icons of the second set.
     */
    public final void drawFilteredRegionsAlt(int startX, int startY, int x2, int y2, int drawX, int drawY, int drawX2, int drawY2, HashSet iconTypes, HashSet highlightTypes, int highlightType, int highlightScale, boolean resetIcons) {
        // Starts from the same clamped block as the other icon-drawing methods.
        RegionBounds rb = this.getRegionBounds(startX, startY, x2, y2, (byte) -45);
        int drawnIconSize = (int)(64.0f * WorldMapView.queryWorldZoom(this, drawX2 - drawX, y2 - startY, (byte) 25));
        int offX = startX + -1923371555 * this.originX;
        int offY = startY + 300187223 * this.originY;
        for (int x = -2127076021 * rb.x; x < -2127076021 * rb.x + 344526015 * rb.width; ++x) {
            for (int y = -841957029 * rb.y; y < 1523531445 * rb.height + -841957029 * rb.y; ++y) {
                // With resetIcons false, each region's icons are drawn on top of whatever state
                // they already had.
                if (resetIcons) {
                    this.regions[x][y].resetIcons(-868359064);
                }
                this.regions[x][y].drawIcons(drawX + (768309440 * this.regions[x][y].regionX - offX) * drawnIconSize / 64, drawY2 - (-42283584 * this.regions[x][y].regionY - offY + 64) * drawnIconSize / 64, drawnIconSize, iconTypes, -1335831638);
            }
        }
        // A null highlight set or a type of 0 or less skips the flashing pass entirely.
        if (highlightTypes != null && highlightType > 0) {
            for (int x = -2127076021 * rb.x; x < 344526015 * rb.width + -2127076021 * rb.x; ++x) {
                for (int y = -841957029 * rb.y; y < 1523531445 * rb.height + -841957029 * rb.y; ++y) {
                    this.regions[x][y].drawFlashingIcons(highlightTypes, highlightType, highlightScale, (byte) -70);
                }
            }
        }
    }

    /**
     * Draws the icons of the regions in view and, when a positive type is given,
     * the flashing icons of the second set.
     */
    public final void drawFilteredRegionsB(int startX, int startY, int x2, int y2, int drawX, int drawY, int drawX2, int drawY2, HashSet iconTypes, HashSet highlightTypes, int type, int highlightScale, boolean resetIcons) {
        // Its bounds and placement match drawFilteredRegions; only the name of the highlight type
        // parameter differs.
        RegionBounds rb = this.getRegionBounds(startX, startY, x2, y2, (byte) 13);
        int drawnIconSize = (int)(64.0f * WorldMapView.queryWorldZoom(this, drawX2 - drawX, y2 - startY, (byte) 117));
        int offX = startX + -1923371555 * this.originX;
        int offY = startY + 300187223 * this.originY;
        for (int x = -2127076021 * rb.x; x < -2127076021 * rb.x + 344526015 * rb.width; ++x) {
            for (int y = -841957029 * rb.y; y < 1523531445 * rb.height + -841957029 * rb.y; ++y) {
                if (resetIcons) {
                    this.regions[x][y].resetIcons(276998559);
                }
                // iconTypes is passed to each region unchanged, and each region filters its own
                // icons by it.
                this.regions[x][y].drawIcons(drawX + (768309440 * this.regions[x][y].regionX - offX) * drawnIconSize / 64, drawY2 - (-42283584 * this.regions[x][y].regionY - offY + 64) * drawnIconSize / 64, drawnIconSize, iconTypes, -1389031452);
            }
        }
        // The flashing pass runs only after the icon pass has covered every cell in the block.
        if (highlightTypes != null && type > 0) {
            for (int x = -2127076021 * rb.x; x < 344526015 * rb.width + -2127076021 * rb.x; ++x) {
                for (int y = -841957029 * rb.y; y < 1523531445 * rb.height + -841957029 * rb.y; ++y) {
                    this.regions[x][y].drawFlashingIcons(highlightTypes, type, highlightScale, (byte) -87);
                }
            }
        }
    }

    /**
     * Draws the overview sprite in the box at (startX, startY), where x2 and y2 serve as the box's
     * width and height in the marker formula. Then, in the first half of each flash period, it
     * draws a small circle for every indexed icon of each enabled category. It returns before
     * drawing anything when no sprite was loaded.
     */
    public void drawMarkers(int startX, int startY, int x2, int y2, HashSet enabledTypes, int tick, int period) {
        if (null == this.viewport) {
            return;
        }
        this.viewport.drawAt(startX, startY, x2, y2);
        // Flash timing: with period 30, ticks 1 to 14 draw markers, 15 to 29 do not, and 30 draws
        // again. A tick of 0 or less never draws, and a period of 1 never draws. A period of 0
        // with a positive tick throws ArithmeticException from the %.
        if (tick <= 0 || tick % period >= period / 2) return;
        // The index is built on the first marker draw and reused until clearIconIndex, so later
        // changes in whether an element is shown are not picked up.
        if (this.iconIndex == null) {
            this.buildIconIndex((byte) 12);
        }
        // Categories not found in the index are skipped; a set element that is not an Integer
        // throws ClassCastException.
        for (Integer iconType : (HashSet<Integer>) enabledTypes) {
            int type = iconType;
            List icons = (List)this.iconIndex.get(type);
            if (null == icons) continue;
            for (WorldMapElement icon : (List<WorldMapElement>) icons) {
                // Markers are placed proportionally: the icon's offset from the origin, times the
                // box width, divided by the map-width field, and mirrored vertically so that
                // larger y sits higher. With a box width of 200, a divisor of 1000 and an offset
                // of 500, x is startX+100.
                Graphics2.fillCircleAlpha(startX + x2 * (-560139499 * icon.location.x - -1923371555 * this.originX) / (-1813612035 * this.regionsWide), y2 - (icon.location.y * 119460563 - 300187223 * this.originY) * y2 / (this.regionsTall * -1429286545) + startY, 2, 16776960, 256);
            }
        }
    }

    /**
     * Same sprite and marker drawing as drawMarkers, with the same flash timing and proportional
     * placement.
     */
    public void drawMarkersAlt(int startX, int startY, int x2, int y2, HashSet enabledTypes, int tick, int period) {
        if (null == this.viewport) {
            return;
        }
        this.viewport.drawAt(startX, startY, x2, y2);
        // Markers show only while tick modulo period is below half the period, which makes them
        // blink as tick advances.
        if (tick <= 0 || tick % period >= period / 2) return;
        if (this.iconIndex == null) {
            this.buildIconIndex((byte) 12);
        }
        for (Integer iconType : (HashSet<Integer>) enabledTypes) {
            int type = iconType;
            // Looks up the list for each enabled category; a category with no shown elements has
            // no entry and is skipped.
            List icons = (List)this.iconIndex.get(type);
            if (null == icons) continue;
            for (WorldMapElement icon : (List<WorldMapElement>) icons) {
                // The vertical position is mirrored inside the box, so an icon at the origin's y
                // sits at the box's bottom edge, startY plus y2.
                Graphics2.fillCircleAlpha(startX + x2 * (-560139499 * icon.location.x - -1923371555 * this.originX) / (-1813612035 * this.regionsWide), y2 - (icon.location.y * 119460563 - 300187223 * this.originY) * y2 / (this.regionsTall * -1429286545) + startY, 2, 16776960, 256);
            }
        }
    }

    /**
     * Returns the flag set at the end of a successful load; it is false during a load and after a
     * failed decode.
     */
    @Override
    public boolean isLoaded() {
        return this.loaded;
    }

    /**
     * Rebuilds the index on every call and returns the map itself, which later rebuilds clear and
     * refill in place.
     */
    public static HashMap getIconIndexStatic(WorldMapView view) {
        if (view == null) {
            view.getOriginX();
        }
        // Requires a loaded grid; rebuilding walks every cell.
        view.buildIconIndex((byte) 12);
        return view.iconIndex;
    }

    /**
     * Gathers the elements that the regions in view report for the given position.
     */
    public List getObjectsInRect(int startX, int startY, int x2, int y2, int offX, int offY, int scale, int width, int height, int type) {
        // A new list is returned on every call, so callers may keep or change it.
        LinkedList objList = new LinkedList();
        // An unloaded view answers with an empty list without touching regions, which is null
        // before the first load.
        if (!this.loaded) {
            return objList;
        }
        RegionBounds rb = this.getRegionBounds(startX, startY, x2, y2, (byte)-13);
        // The scale argument takes the width slot in the zoom query, which reads only the client's
        // world map zoom.
        int drawnIconSize = (int)(WorldMapView.queryWorldZoom(this, scale, y2 - startY, (byte) 111) * 64.0f);
        int startXY = -1923371555 * this.originX + startX;
        int startYX = startY + this.originY * 300187223;
        for (int x = -2127076021 * rb.x; x < -2127076021 * rb.x + rb.width * 344526015; ++x) {
            for (int y = rb.y * -841957029; y < rb.height * 1523531445 + rb.y * -841957029; ++y) {
                // offY plus width serves as the bottom edge for the y placement, just as drawY2
                // does in the drawing methods. drawnIconSize, height and type are passed on for
                // each region to match its own elements.
                List results = this.regions[x][y].findElements(offX + drawnIconSize * (768309440 * this.regions[x][y].regionX - startXY) / 64, offY + width + -drawnIconSize * (64 + (-42283584 * this.regions[x][y].regionY - startYX)) / 64, drawnIconSize, height, type, 617235211);
                if (results.isEmpty()) continue;
                // Results are appended in grid order (x outer, y inner), so elements from columns
                // further left come first.
                objList.addAll(results);
            }
        }
        return objList;
    }

    /**
     * Returns mapData's level value, like getMapPlane but without wrapping; it needs a completed
     * decode.
     */
    public int getMapLevelCount() {
        return this.mapData.getLevel(1928258888);
    }

    /**
     * Static form of the load sequence, working on view. Like loadMapQuiet, it has no guard
     * parameter and lets runtime failures propagate unwrapped.
     */
    public static void loadMapInto(WorldMapView view, Archive loader, String mapName, boolean isMembers) {
        if (view.loading) {
            return;
        }
        // Clearing loaded before setting loading means that, from here until the end, the view
        // reports not loaded.
        view.loaded = false;
        view.loading = true;
        System.nanoTime();
        int terrainFileId = loader.getFileId(loader.getGroupId(MapArchiveGroup.HEADER.name, -768569011), mapName, 288586658);
        Buffer mapHeader = new Buffer(Archive.takeFileByName(loader, MapArchiveGroup.HEADER.name, mapName, -1294841271));
        Buffer labelData = new Buffer(Archive.takeFileByName(loader, MapArchiveGroup.LABELS.name, mapName, -1294841271));
        System.nanoTime();
        System.nanoTime();
        view.mapData = new WorldMapData();
        try {
            view.mapData.decode(mapHeader, labelData, terrainFileId, isMembers, 1814868871);
        }
        catch (IllegalStateException e) {
            // A decode failure leaves view with loading set and loaded false.
            return;
        }
        view.mapData.initialize(1122358860);
        ConfigEntry.getOriginZStatic(view.mapData, 1741082148);
        view.mapData.finishLoading((byte)9);
        view.originX = 402955584 * view.mapData.getMinRegionX((byte) 7);
        view.originY = 903043520 * view.mapData.getMinRegionY(626678814);
        view.regionsWide = 722130240 * (view.mapData.getMaxRegionX(1069480630) - view.mapData.getMinRegionX((byte) 7) + 1);
        view.regionsTall = 1743479744 * (view.mapData.getMaxRegionY((byte) 8) - view.mapData.getMinRegionY(1540942521) + 1);
        int lmx = view.mapData.getMaxRegionX(1069480630) - view.mapData.getMinRegionX((byte) 7) + 1;
        int lmy = view.mapData.getMaxRegionY((byte) 8) - view.mapData.getMinRegionY(-1795236420) + 1;
        System.nanoTime();
        System.nanoTime();
        // The shared LinkTable cache is emptied before building regions for the new map.
        LinkTable.cache.clear();
        view.regions = new LinkTable[lmx][lmy];
        for (Object linkAreaTerrainData : view.mapData.areaTerrain) {
            AreaTerrain Terrain = (AreaTerrain)linkAreaTerrainData;
            int folderX = -891259371 * Terrain.regionX;
            int folderY = 1577320271 * Terrain.regionY;
            int regionIndexX = folderX - view.mapData.getMinRegionX((byte)7);
            int regionIndexY = folderY - view.mapData.getMinRegionY(1744425331);
            view.regions[regionIndexX][regionIndexY] = new LinkTable(folderX, folderY, view.mapData.getBackgroundColor((byte) -102), view.regionCache);
            view.regions[regionIndexX][regionIndexY].loadTerrain(Terrain, view.mapData.sharedDefinitions, -1047285427);
        }
        // Cells that no terrain entry covered are given default terrain, so every cell of view's
        // grid ends non-null.
        for (int x = 0; x < lmx; ++x) {
            for (int y = 0; y < lmy; ++y) {
                if (null == view.regions[x][y]) {
                    view.regions[x][y] = new LinkTable(view.mapData.getMinRegionX((byte)7) + x, view.mapData.getMinRegionY(-2135458127) + y, view.mapData.getBackgroundColor((byte) -51), view.regionCache);
                    view.regions[x][y].loadEmpty(view.mapData.defaultTerrain, view.mapData.sharedDefinitions, 979874405);
                }
            }
        }
        System.nanoTime();
        System.nanoTime();
        if (Archive.hasFile(loader, MapArchiveGroup.SPRITE.name, mapName, (short)25882)) {
            view.viewport = SpriteDecoder.decode(Archive.takeFileByName(loader, MapArchiveGroup.SPRITE.name, mapName, -1294841271), (byte) -115);
        }
        System.nanoTime();
        loader.clearGroups(-1219501573);
        loader.clearFiles(-824548886);
        // Set only after the sprite step, so the marker methods never see a loaded view whose grid
        // is still being filled.
        view.loaded = true;
    }

    /**
     * Gathers the elements that the regions in view report for the given position.
     */
    public List getObjectsInRectChecked(int startX, int startY, int x2, int y2, int offX, int offY, int scale, int width, int height, int type, int check) {
        // Same element search as getObjectsInRect, with failures wrapped; check must be greater
        // than -1814288812 or the first loop guard throws.
        try {
            LinkedList objList = new LinkedList();
            if (!this.loaded) {
                return objList;
            }
            RegionBounds rb = this.getRegionBounds(startX, startY, x2, y2, (byte)-88);
            int drawnIconSize = (int)(WorldMapView.queryWorldZoom(this, scale, y2 - startY, (byte) 104) * 64.0f);
            int startXY = -1923371555 * this.originX + startX;
            int startYX = startY + this.originY * 300187223;
            for (int x = -2127076021 * rb.x; x < -2127076021 * rb.x + rb.width * 344526015; ++x) {
                if (check <= -1814288812) {
                    throw new IllegalStateException();
                }
                for (int y = rb.y * -841957029; y < rb.height * 1523531445 + rb.y * -841957029; ++y) {
                    if (check <= -1814288812) {
                        throw new IllegalStateException();
                    }
                    // The position arithmetic matches getObjectsInRect, so both methods return the
                    // same elements for the same arguments.
                    List results = this.regions[x][y].findElements(offX + drawnIconSize * (768309440 * this.regions[x][y].regionX - startXY) / 64, offY + width + -drawnIconSize * (64 + (-42283584 * this.regions[x][y].regionY - startYX)) / 64, drawnIconSize, height, type, -58700346);
                    if (results.isEmpty()) continue;
                    // Empty per-region results are skipped, and the rest are appended in grid
                    // order.
                    objList.addAll(results);
                }
            }
            return objList;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("lm.af(").append(')').toString());
        }
    }

    /**
     * Rebuilds the index on each call and returns the live map; the check argument is not read.
     */
    public HashMap getIconIndex(byte check) {
        try {
            this.buildIconIndex((byte) 12);
            return this.iconIndex;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("lm.aa(").append(')').toString());
        }
    }

    /**
     * Another rebuild of the index without the guard parameter or wrapping; it clears and refills
     * the existing map object.
     */
    void rebuildIconIndex() {
        if (this.iconIndex == null) {
            this.iconIndex = new HashMap();
        }
        this.iconIndex.clear();
        for (int x = 0; x < this.regions.length; ++x) {
            for (int y = 0; y < this.regions[x].length; ++y) {
                List<WorldMapElement> icons = this.regions[x][y].getIcons((short) -4949);
                for (WorldMapElement icon : icons) {
                    // Hidden elements are left out, so a category whose elements are all hidden
                    // gets no entry.
                    if (!icon.isShown(-1525057027)) {
                        continue;
                    }
                    int iconType = icon.getCategory(-2082391001);
                    if (!this.iconIndex.containsKey(iconType)) {
                        LinkedList<WorldMapElement> list = new LinkedList<WorldMapElement>();
                        list.add(icon);
                        this.iconIndex.put(iconType, list);
                        continue;
                    }
                    ((List)this.iconIndex.get(iconType)).add(icon);
                }
            }
        }
    }

    /**
     * Reads the y origin back through its multiplier; the bounds and placement calculations add
     * this same expression to local y.
     */
    public int getOriginY() {
        return originY * 300187223;
    }

    /**
     * Rebuilds the index in the same way as refreshIconIndex; it needs a non-null grid, so it must
     * follow a completed load.
     */
    void resetIconIndex() {
        if (this.iconIndex == null) {
            this.iconIndex = new HashMap();
        }
        this.iconIndex.clear();
        for (int x = 0; x < this.regions.length; ++x) {
            for (int y = 0; y < this.regions[x].length; ++y) {
                LinkTable area = this.regions[x][y];
                List<WorldMapElement> icons = area.getIcons((short) -4934);
                for (WorldMapElement icon : icons) {
                    if (!icon.isShown(-1157827431)) {
                        continue;
                    }
                    int iconType = icon.getCategory(-2093812942);
                    // Lists are created lazily for each category, so the map never holds an empty
                    // list.
                    if (!this.iconIndex.containsKey(iconType)) {
                        LinkedList<WorldMapElement> list = new LinkedList<WorldMapElement>();
                        list.add(icon);
                        this.iconIndex.put(iconType, list);
                        continue;
                    }
                    ((List)this.iconIndex.get(iconType)).add(icon);
                }
            }
        }
    }

    /**
     * Returns 2 when the client is not in low-detail mode and 1 when it is; on the high-detail
     * path, a check of 1 or less throws.
     */
    static int getDetailLevel(byte check) {
        try {
            int detail;
            if (!client.lowDetail) {
                if (check <= 1) {
                    throw new IllegalStateException();
                }
                detail = 2;
            } else {
                detail = 1;
            }
            return detail;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("lm.il(").append(')').toString());
        }
    }

    /**
     * Returns loaded for view, with failures wrapped; a null view fails before the try block is
     * reached.
     */
    public static boolean isLoadedOf(WorldMapView view, byte check) {
        if (view == null) {
            view.checkLoaded(check);
        }
        try {
            return view.loaded;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("lm.aq(").append(')').toString());
        }
    }

    /**
     * Returns mapData's level value, like getMapLevelCount.
     */
    public int getMapLevels() {
        return this.mapData.getLevel(-181828057);
    }

    /**
     * Same clamp to the range 1 to 8 and snap within 0.05 as clampZoom, so 410/100 gives 4.1 and
     * 402/100 gives 4.
     */
    public static float clampZoomAlt(WorldMapView view, int a, int b) {
        if (view == null) {
            view.getObjectsInRectChecked(a, a, a, a, a, a, a, a, a, a, a);
        }
        // Float division, so a zero b gives infinity or NaN rather than throwing.
        float zoom = (float)a / (float)b;
        if (zoom > 8.0f) {
            return 8.0f;
        }
        if (zoom < 1.0f) {
            return 1.0f;
        }
        int round = Math.round(zoom);
        if (Math.abs((float)round - zoom) < 0.05f) {
            return round;
        }
        return zoom;
    }

    /**
     * Moves the three tracked values toward the given targets by a step scaled with the move rate.
     */
    static final void smoothCamera(int targetPosition, int targetCounter, int targetValue, byte check) {
        // check must be below -1; otherwise this throws, or returns early at some clamp points,
        // which leaves the later values unmoved.
        try {
            // Upward step: the gap times the move rate divided by 1000, plus the pending count. A
            // gap of 100 with rate 500 and count 0 steps by 50, then by 25 on the next call.
            // Integer division makes the proportional part 0 once the gap times the rate is below
            // 1000, so only the pending count keeps closing the gap.
            if (WorldCamera.cameraX * 2116644007 < targetPosition) {
                if (check >= -1) {
                    throw new IllegalStateException();
                }
                WorldCamera.cameraX += -1481278697 * ((targetPosition - WorldCamera.cameraX * 2116644007) * (PacketType.moveRate * -1644948075) / 1000 + AnimatedElement.pendingCount * 2061765167);
                // An overshoot is clamped to the target: at 195 heading for 200, with rate 500 and
                // count 10, the step is 12 and reaches 207, which is set back to 200.
                if (WorldCamera.cameraX * 2116644007 > targetPosition) {
                    if (check >= -1) {
                        return;
                    }
                    WorldCamera.cameraX = -1481278697 * targetPosition;
                }
            }
            // The downward branch mirrors the upward one. An upward move either stays below the
            // target or is clamped to it, so at most one branch moves the value in a call.
            if (2116644007 * WorldCamera.cameraX > targetPosition) {
                if (check >= -1) {
                    throw new IllegalStateException();
                }
                WorldCamera.cameraX -= -1481278697 * (PacketType.moveRate * -1644948075 * (WorldCamera.cameraX * 2116644007 - targetPosition) / 1000 + 2061765167 * AnimatedElement.pendingCount);
                if (WorldCamera.cameraX * 2116644007 < targetPosition) {
                    if (check >= -1) {
                        throw new IllegalStateException();
                    }
                    WorldCamera.cameraX = targetPosition * -1481278697;
                }
            }
            // The counter field eases toward targetCounter with the same step and clamp rule.
            if (-159980405 * FlagSet.counter < targetCounter) {
                if (check >= -1) {
                    throw new IllegalStateException();
                }
                FlagSet.counter += 1555522339 * ((targetCounter - FlagSet.counter * -159980405) * (-1644948075 * PacketType.moveRate) / 1000 + 2061765167 * AnimatedElement.pendingCount);
                if (-159980405 * FlagSet.counter > targetCounter) {
                    if (check >= -1) {
                        throw new IllegalStateException();
                    }
                    FlagSet.counter = targetCounter * 1555522339;
                }
            }
            if (-159980405 * FlagSet.counter > targetCounter) {
                if (check >= -1) {
                    return;
                }
                // Downward counter step: the pending count plus the proportional part, subtracted
                // and then clamped so the value never drops below targetCounter.
                FlagSet.counter -= (2061765167 * AnimatedElement.pendingCount + (-159980405 * FlagSet.counter - targetCounter) * (PacketType.moveRate * -1644948075) / 1000) * 1555522339;
                if (-159980405 * FlagSet.counter < targetCounter) {
                    FlagSet.counter = targetCounter * 1555522339;
                }
            }
            // The depth value eases toward targetValue in the same way, as the third value handled
            // in each call.
            if (WorldDepth.cameraZ * 1327006193 < targetValue) {
                if (check >= -1) {
                    throw new IllegalStateException();
                }
                WorldDepth.cameraZ += ((targetValue - WorldDepth.cameraZ * 1327006193) * (-1644948075 * PacketType.moveRate) / 1000 + 2061765167 * AnimatedElement.pendingCount) * -1113174255;
                if (WorldDepth.cameraZ * 1327006193 > targetValue) {
                    if (check >= -1) {
                        throw new IllegalStateException();
                    }
                    WorldDepth.cameraZ = targetValue * -1113174255;
                }
            }
            if (1327006193 * WorldDepth.cameraZ > targetValue) {
                if (check >= -1) {
                    throw new IllegalStateException();
                }
                // Downward depth step, clamped at targetValue; a large pending count can cover the
                // whole gap in one call.
                WorldDepth.cameraZ -= -1113174255 * (2061765167 * AnimatedElement.pendingCount + (1327006193 * WorldDepth.cameraZ - targetValue) * (-1644948075 * PacketType.moveRate) / 1000);
                if (WorldDepth.cameraZ * 1327006193 < targetValue) {
                    if (check >= -1) {
                        return;
                    }
                    WorldDepth.cameraZ = targetValue * -1113174255;
                }
            }
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("lm.id(").append(')').toString());
        }
    }

    /**
     * Draws each visible region's icons filtered by iconTypes, resetting them first when
     * resetIcons is set, and then draws flashing icons for highlightTypes when type is positive.
     * check must be greater than 953278986, or the first guard reached throws; failures are
     * wrapped.
     */
    public final void drawRegionsHighlighted(int startX, int startY, int x2, int y2, int drawX, int drawY, int drawX2, int drawY2, HashSet iconTypes, HashSet highlightTypes, int type, int highlightScale, boolean resetIcons, int check) {
        try {
            RegionBounds rb = this.getRegionBounds(startX, startY, x2, y2, (byte) 48);
            int drawnIconSize = (int)(64.0f * WorldMapView.queryWorldZoom(this, drawX2 - drawX, y2 - startY, (byte) 68));
            int offX = startX + -1923371555 * this.originX;
            int offY = startY + 300187223 * this.originY;
            for (int x = -2127076021 * rb.x; x < -2127076021 * rb.x + 344526015 * rb.width; ++x) {
                if (check <= 953278986) {
                    throw new IllegalStateException();
                }
                for (int y = -841957029 * rb.y; y < 1523531445 * rb.height + -841957029 * rb.y; ++y) {
                    if (check <= 953278986) {
                        throw new IllegalStateException();
                    }
                    // The reset comes just before that region's draw, so each region is reset and
                    // drawn before the next one.
                    if (resetIcons) {
                        if (check <= 953278986) {
                            throw new IllegalStateException();
                        }
                        this.regions[x][y].resetIcons(1824755973);
                    }
                    this.regions[x][y].drawIcons(drawX + (768309440 * this.regions[x][y].regionX - offX) * drawnIconSize / 64, drawY2 - (-42283584 * this.regions[x][y].regionY - offY + 64) * drawnIconSize / 64, drawnIconSize, iconTypes, 354120257);
                }
            }
            // With a valid check, the flashing pass depends only on a non-null set and a positive
            // type.
            if (highlightTypes != null && check > 953278986 && type > 0) {
                if (check <= 953278986) {
                    throw new IllegalStateException();
                }
                for (int x = -2127076021 * rb.x; x < 344526015 * rb.width + -2127076021 * rb.x; ++x) {
                    for (int y = -841957029 * rb.y; y < 1523531445 * rb.height + -841957029 * rb.y; ++y) {
                        if (check <= 953278986) {
                            throw new IllegalStateException();
                        }
                        // Each region receives the same highlight set, type and scale, after all
                        // icons have been drawn.
                        this.regions[x][y].drawFlashingIcons(highlightTypes, type, highlightScale, (byte) -49);
                    }
                }
            }
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("lm.aj(").append(')').toString());
        }
    }

    /**
     * Returns loaded; the check argument is not read.
     */
    public boolean checkLoaded(byte check) {
        try {
            return this.loaded;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("lm.aq(").append(')').toString());
        }
    }

    /**
     * Differs from computeRegionBounds only in taking the row minimum from getBaseRegionY instead
     * of getMinRegionY. The origin added to y is still the one set from getMinRegionY.
     */
    RegionBounds computeRegionBoundsSwapped(int startX, int startY, int endX, int endY) {
        RegionBounds rb = new RegionBounds(this);
        int x1 = -1923371555 * this.originX + startX;
        int y1 = startY + 300187223 * this.originY;
        int x2 = -1923371555 * this.originX + endX;
        int y2 = this.originY * 300187223 + endY;
        int startArea = x1 / 64;
        int startRegion = y1 / 64;
        int endArea = x2 / 64;
        int endRegion = y2 / 64;
        rb.width = -1415027905 * (1 + (endArea - startArea));
        rb.height = -1483194467 * (1 + (endRegion - startRegion));
        rb.x = (startArea - this.mapData.getMinRegionX((byte) 7)) * -86311837;
        // If getBaseRegionY returns a different value from the minimum region Y, the block shifts
        // by that difference in rows before it is clamped.
        rb.y = (startRegion - this.mapData.getBaseRegionY(-746114175)) * 1898022611;
        if (rb.x * -2127076021 < 0) {
            rb.width += rb.x * -888803723;
            rb.x = 0;
        }
        if (rb.x * -2127076021 > this.regions.length - 344526015 * rb.width) {
            rb.width = -1415027905 * (this.regions.length - -2127076021 * rb.x);
        }
        if (rb.y * -841957029 < 0) {
            rb.height += -1012663857 * rb.y;
            rb.y = 0;
        }
        if (-841957029 * rb.y > this.regions[0].length - rb.height * 1523531445) {
            rb.height = -1483194467 * (this.regions[0].length - -841957029 * rb.y);
        }
        rb.width = -1415027905 * Math.min(344526015 * rb.width, this.regions.length);
        rb.height = -1483194467 * Math.min(1523531445 * rb.height, this.regions[0].length);
        return rb;
    }

    /**
     * Returns the grid itself, typed as the interface array, so writes through it change this
     * view, and storing an element that is not a LinkTable throws ArrayStoreException. It is null
     * before the first load.
     */
    @Override
    public WorldMapRegion[][] getMapRegions() {
        return regions;
    }

    /**
     * Drops every cached ShapeMasks by setting the field to null; the check argument is not read.
     */
    public final void clearZoomCache(int check) {
        try {
            this.zoomCache = null;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("lm.at(").append(')').toString());
        }
    }

    /**
     * Static form of drawIcons that uses drawAt and fillCircleAlpha, as drawMarkers does. check
     * must equal 1982256014: with a missing sprite, any other value throws, and with a sprite
     * present, any other value returns right after the sprite is drawn.
     */
    public static void drawMarkersStatic(WorldMapView view, int x1, int y1, int x2, int y2, HashSet iconTypes, int tick, int period, int check) {
        if (view == null) {
            view.drawIcons(x1, x1, x1, x1, iconTypes, x1, x1, x1);
        }
        try {
            if (null == view.viewport) {
                if (check != 1982256014) {
                    throw new IllegalStateException();
                }
                return;
            }
            view.viewport.drawAt(x1, y1, x2, y2);
            // A tick of 0 or less, or a wrong check, ends the call once the sprite has been drawn.
            if (tick <= 0 || check != 1982256014) return;
            if (tick % period >= period / 2) {
                if (check != 1982256014) {
                    throw new IllegalStateException();
                }
                return;
            }
            if (view.iconIndex == null) {
                if (check != 1982256014) {
                    throw new IllegalStateException();
                }
                // Builds the index on first use and keeps it for later calls.
                view.buildIconIndex((byte) 12);
            }
            Iterator iter = iconTypes.iterator();
            while (iter.hasNext()) {
                if (check != 1982256014) {
                    throw new IllegalStateException();
                }
                int iconType = (Integer)iter.next();
                List icons = (List)view.iconIndex.get(iconType);
                if (null == icons) {
                    if (check != 1982256014) {
                        throw new IllegalStateException();
                    }
                    continue;
                }
                for (WorldMapElement icon : (List<WorldMapElement>) icons) {
                    // Uses the same proportional, vertically mirrored placement as drawMarkers,
                    // with x2 and y2 as the box size.
                    Graphics2.fillCircleAlpha(x1 + x2 * (-560139499 * icon.location.x - -1923371555 * view.originX) / (-1813612035 * view.regionsWide), y2 - (icon.location.y * 119460563 - 300187223 * view.originY) * y2 / (view.regionsTall * -1429286545) + y1, 2, 16776960, 256);
                }
            }
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("lm.ah(").append(')').toString());
        }
    }

    /**
     * Returns the client's world map zoom; width and height do not change the result.
     */
    public float getZoomFor(int width, int height) {
        return WorldMapView.queryWorldZoom(this, width, height, (byte) 104);
    }

    /**
     * Sets the index to null so that the next marker draw rebuilds it from the current regions;
     * the check argument is not read.
     */
    public static void clearIconIndex(WorldMapView view, int check) {
        if (view == null) {
            view.clearZoomCache(check);
        }
        try {
            view.iconIndex = null;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("lm.at(").append(')').toString());
        }
    }

    /**
     * Draws the overview sprite and, during the first half of each flash period,
     * markers for the icons of the enabled types.
     */
    public void drawIcons(int x1, int y1, int x2, int y2, HashSet enabledTypes, int tick, int period, int check) {
        try {
            // With no sprite loaded, a valid check returns before drawing anything, and any other
            // value throws.
            if (null == this.viewport) {
                if (check != 1982256014) {
                    throw new IllegalStateException();
                }
                return;
            }
            // Uses drawFitted here and drawCircleAlpha for markers, where drawMarkers uses drawAt
            // and fillCircleAlpha; the flash timing and placement are the same.
            this.viewport.drawFitted(x1, y1, x2, y2);
            // A check other than 1982256014 returns here, after the sprite has been drawn.
            if (tick <= 0 || check != 1982256014) return;
            // Markers are drawn only while tick modulo period is below half the period; a period
            // of 0 throws ArithmeticException.
            if (tick % period >= period / 2) {
                if (check != 1982256014) {
                    throw new IllegalStateException();
                }
                return;
            }
            if (this.iconIndex == null) {
                if (check != 1982256014) {
                    throw new IllegalStateException();
                }
                this.buildIconIndex((byte) 12);
            }
            Iterator iter = enabledTypes.iterator();
            while (iter.hasNext()) {
                if (check != 1982256014) {
                    throw new IllegalStateException();
                }
                int iconType = (Integer)iter.next();
                List icons = (List)this.iconIndex.get(iconType);
                if (null == icons) {
                    if (check != 1982256014) {
                        throw new IllegalStateException();
                    }
                    continue;
                }
                for (WorldMapElement icon : (List<WorldMapElement>) icons) {
                    // The x offset from the origin is scaled by the box width x2 over the
                    // map-width field, and the y offset is scaled by y2 over the map-height field
                    // and subtracted from y2 to put larger y higher.
                    Graphics2.drawCircleAlpha(x1 + x2 * (-560139499 * icon.location.x - -1923371555 * this.originX) / (-1813612035 * this.regionsWide), y2 - (icon.location.y * 119460563 - 300187223 * this.originY) * y2 / (this.regionsTall * -1429286545) + y1, 2, 16776960, 256);
                }
            }
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("lm.ah(").append(')').toString());
        }
    }

    /**
     * Returns the client's world map zoom; the arguments are not read.
     */
    float getWorldZoom(int width, int height, byte check) {
        return ClientHolder.instance.getWorldMap().getWorldMapZoom();
    }
}
