/*
 * Static helpers for the client's scene and viewport: repainting a canvas, turning mouse input
 * over the viewport into zoom, camera-target or orbit changes, building and caching lit models
 * from config nodes, and decoding scene-update messages. handleSceneOp reads one message's fields
 * from client.packetWriter.inputBuffer in a fixed order and picks a branch by PanelType. A branch
 * usually turns a packed local tile offset plus the MapRegionX/MapRegionY base into a tile,
 * bounds-checks it and passes it to a scene method. Most branches use client.plane when it is not
 * -1 and otherwise MapState.scene.plane. handleViewportClick reads MouseState and changes client
 * camera fields, and buildModel caches results in ConfigCache.models keyed by node id.
 */
package unnamed;

import com.google.common.primitives.Doubles;

import java.awt.Graphics;

import net.runelite.api.Perspective;

public class ActionUtil {
    public static final int DEFAULT_VALUE = 1;

    /**
     * Drawing is handed entirely to the canvas's renderer, which gets the caller's Graphics
     * unchanged.
     */
    public static void paintCanvas(GameCanvas canvas, Graphics graphics) {
        canvas.renderer.update(graphics);
    }

    /**
     * Handles one frame of mouse input over a viewport whose top-left corner is at (deltaX,
     * deltaY) in canvas space. pendingAction 0 means wheel zoom only, 1 or 4 a click that
     * retargets or orbits the camera, and 2 a zoom reset.
     */
    static final void handleViewportClick(CameraState camera, int deltaX, int deltaY, short deltaZ) {
        // Input is processed only in action modes 0 and 3; any other mode leaves camera state
        // untouched.
        if (!(client.actionMode * 1502231355 == 0 || client.actionMode * 1502231355 == 3)) {
            return;
        }
        // An open menu takes the mouse, so neither clicks nor wheel movement may also move the
        // camera.
        if (MapState.menu.isMenuOpen()) {
            return;
        }
        int action = MouseState.pendingAction * 2037611401;
        // With no pending click only the wheel is considered, and the method returns after this
        // block whether or not it zoomed.
        if (action == 0) {
            int scroll = client.mouseWheelRotation * 1370924433;
            // The mouse must lie in the half-open rectangle [deltaX, deltaX+width) by [deltaY,
            // deltaY+height), so a pointer exactly on the right or bottom edge does not zoom.
            boolean canZoom = client.mouseWheelEnabled
                    && scroll != 0
                    && MouseState.x * 495142011 >= deltaX
                    && MouseState.y * -1644381073 >= deltaY
                    && MouseState.x * 495142011 < deltaX + camera.getWidth()
                    && MouseState.y * -1644381073 < deltaY + camera.getHeight();
            if (canZoom) {
                // Each wheel notch moves zoom by 0.25, negative rotation increases it, and the
                // result is clamped to 2.0..8.0. Example: zoom 4.0 with scroll -2 gives 4.5, while
                // scroll 30 gives -3.5, clamped to 2.0.
                client.cameraZoom = Doubles.constrainToRange(client.cameraZoom + -scroll * 0.25, 2.0, 8.0);
            }
            return;
        }
        // Clicks count only inside the viewport widget's hitbox; with no hitbox there is nothing
        // to map the click onto.
        Hitbox viewport = camera.getHitbox(WidgetIds.viewport, true);
        if (viewport == null) {
            return;
        }
        // Scene mouse coordinates are shifted into viewport-relative space here, and these x and y
        // feed the LOW-tier projection below.
        final int x = MouseState.sceneX * 1009522985 - deltaX;
        final int y = MouseState.sceneY * 1840042617 - deltaY;
        if (!viewport.contains(x, y)) {
            return;
        }
        // Action 4 is handled like action 1 only while ClientSettings2.inputBlocked is false; a
        // blocked action 4 falls through and does nothing.
        if (action == 1 || (!ClientSettings2.inputBlocked && action == 4)) {
            Tier quality = client.overlayState.getTier(-1);

            // The LOW tier maps the click to a world tile and makes it the camera target; the HIGH
            // tier instead picks one of 16 orbit sectors.
            if (quality == Tier.LOW) {
                // project the mouse offset back into world space
                int dx = x - viewport.getWidth() / 2;
                int dy = y - viewport.getHeight() / 2;

                // Yaw is masked into 0..2047 because the Perspective sine and cosine tables have
                // 2048 entries.
                int yaw = (client.cameraYaw * -2134462057) & 2047;
                int sin = Perspective.SINE[yaw];
                int cos = Perspective.COSINE[yaw];

                // Rotating (dx, dy) by the camera yaw undoes the view rotation; the table values
                // are fixed point scaled by 65536, which the >> 16 removes. Example: yaw 0 gives
                // sin 0 and cos 65536, so lx = dx and ly = dy.
                int lx = (dx * cos + dy * sin) >> 16;
                int ly = (dy * cos - dx * sin) >> 16;

                // Dividing by zoom/128 is multiplying by 128/zoom, so at zoom 4.0 a 100-pixel
                // offset becomes 3200 units; a higher zoom gives fewer units per pixel.
                float scale = (float) client.cameraZoom / 128.0f;
                // The shift binds after the addition, so camera position plus offset is divided by
                // 128 as a whole; in the example, 3200 units add 25 to the tile.
                int worldX = (int) (lx / scale) + client.cameraX * -986859555 >> 7;
                // Screen y grows downward, so the offset is subtracted from the camera's y before
                // the same >> 7 conversion.
                int worldY = 1951668287 * client.cameraY - (int) (ly / scale) >> 7;
                // The raw pixel offsets from the viewport center are passed alongside the computed
                // tile.
                client.setCameraTarget(
                        worldX,
                        worldY,
                        dx,
                        dy
                );
            } else if (quality == Tier.HIGH) {
                // The HIGH tier measures from the viewport center in canvas space, using
                // MouseState.x/y rather than the scene coordinates used by the LOW tier.
                int midX = deltaX + viewport.getWidth() / 2;
                int midY = deltaY + viewport.getHeight() / 2;
                int dx = MouseState.x * 495142011 - midX;
                int dy = MouseState.y * -1644381073 - midY;
                // atan2 takes y first, and since screen y grows downward, increasing angles run
                // clockwise on screen.
                double angle = Math.atan2(dy, dx);
                int yaw = client.angleToYaw(angle);

                int off = (client.cameraYaw * -2134462057);
                // Subtracting 512 and the camera yaw, then adding 64 (half of a 128-unit sector),
                // centers each sector on its direction before masking to 0..2047.
                yaw = (yaw - 512 - off + 64) & 2047;
                // Division by 128 yields a sector from 0 to 15. Example: a value of -64 before the
                // +64 becomes 0 and sector 0, while -65 wraps to 2047 and sector 15.
                yaw /= 128;

                // The sector is stored, a click timer is started, and the orbit is applied, in
                // that order.
                client.selectedIndex = yaw * 810459237;
                client.clickTimer = 1811235961 * 30;
                client.applyOrbit(yaw);
            }
        } else if (action == 2) {
            // Action 2 resets zoom to 4.0 and clears pendingAction to zero; the click actions
            // above leave pendingAction as it was.
            client.cameraZoom = 4.0;
            MouseState.pendingAction = -1258460487 * 0;
        }
    }


    /**
     * Returns the model for a config node, building it once and then serving it from
     * ConfigCache.models; on a miss it loads the base model, applies colour and texture
     * substitutions, lights it and caches the result.
     */
    public static Cursor3 buildModel(ConfigCache node) {
        Cursor3 result = (Cursor3) ConfigCache.models.get(node.id * -710148471);
        if (null == result) {
            ModelBuilder models = ModelBuilder.load(ArchiveSlots.secondaryArchive, node.modelId);
            // A model that cannot be loaded yields null and nothing is cached, so a later call
            // tries the load again.
            if (models == null) {
                return null;
            }
            // Substitutions are paired by index: recolorTo must be at least as long as recolorFrom
            // or the loop throws ArrayIndexOutOfBoundsException, and a null from-array skips the
            // step.
            if (node.recolorFrom != null) {
                for (int i = 0; i < node.recolorFrom.length; ++i) {
                    models.replaceColor(node.recolorFrom[i], node.recolorTo[i]);
                }
            }
            // Textures follow the same index-paired rule as colours and are applied after
            // recolouring.
            if (node.textureFrom != null) {
                for (int i = 0; i < node.textureFrom.length; ++i) {
                    models.retexture(node.textureFrom[i], node.textureTo[i]);
                }
            }
            // Ambient and contrast are offsets from 64 and 850, so a node with ambient 0 and
            // contrast 0 is lit at 64 and 850.
            result = models.build(
                    64 + node.ambient,
                    850 + node.contrast,
                    -30,
                    -1850866642,
                    383144674
            );
            // The key is the same id expression used for the lookup; the two must stay in step or
            // every call would rebuild the model.
            ConfigCache.models.put(result, node.id * -710148471);
        }
        return result;
    }

    /**
     * Throwing from the constructor blocks instances, reflective ones included; every member of
     * the class is static.
     */
    ActionUtil() throws Throwable {
        throw new Error();
    }


    // "is" values from -161437364 upwards abort the handler, either silently or with an exception
    static final void handleSceneOp(PanelType op, int is) {
        // Decodes one scene update of kind op from the incoming buffer. Each branch reads its
        // fields in a fixed order with specific read variants, and that order must match the
        // sender byte for byte; reading a field out of turn misaligns every field after it.
        try {
            // All branches advance this one buffer's read position.
            Input buffer = client.packetWriter.inputBuffer;

            // A colour-slot update carries a 32-bit value, a packed tile offset and a slot number.
            if (PanelType.COLOR_SLOT == op) {
                if (is >= -161437364) {
                    return;
                }

                int value = buffer.readInt((short) 20482);
                int packed = buffer.readByte(-344495892);
                // The packed byte holds x in bits 4-6 and y in bits 0-2, each 0..7 within the
                // current 8x8 block. Example: packed 53 (0x35) gives localX 3 and localY 5.
                int localX = packed >> 4 & 7;
                int localY = packed & 7;
                int slot = buffer.readUnsignedShort((short) -860);
                // Adding the region base turns the block offset into a scene tile; with base
                // values 48 and 48 the example becomes tile (51, 53).
                int x = localX + MapRegionX.baseX * 75800003;
                int y = -1104630569 * MapRegionY.baseY + localY;

                if (x < 0) {
                    return;
                }

                if (is >= -161437364) {
                    return;
                }

                if (y < 0) {
                    return;
                }

                if (is >= -161437364) {
                    throw new IllegalStateException();
                }

                // This branch bounds tiles by a fixed 104, not by the scene's width and height as
                // most other branches do.
                if (x >= 104) {
                    return;
                }

                if (is >= -161437364) {
                    throw new IllegalStateException();
                }

                if (y >= 104) {
                    return;
                }

                if (is >= -161437364) {
                    throw new IllegalStateException();
                }

                int plane;

                // A client.plane of -1 means no override, so the scene's own plane is used; any
                // other value is used as it is. Later branches resolve the plane the same way.
                if (client.plane * 559710253 == -1) {
                    if (is >= -161437364) {
                        throw new IllegalStateException();
                    }
                    plane = 1633830575 * MapState.scene.plane;
                } else {
                    plane = client.plane * 559710253;
                }

                ColorSlots.setSlot(plane, x, y, slot, value, 48907788);

                return;
            }

            // A shade update reads all its fields before any bounds check, so the whole message is
            // consumed even when the tile is rejected.
            if (PanelType.SHADE == op) {
                int shadeId = buffer.readUnsignedShortAlt((short) 256);
                int startOffset = Buffer.readSmallValue(buffer, -1070955612);
                int colorId = buffer.readUnsignedShort((short) -9113);
                int size = buffer.readUnsignedByte(912037749);
                int duration = buffer.readUnsignedByteAlt(-1993885676);
                int packed = Buffer.readPackedPosition(buffer, 1791504956);
                int localX = packed >> 4 & 7;
                int localY = packed & 7;
                // The shared flag is true only when the byte read equals exactly 1; any other
                // value, 2 included, counts as false.
                boolean shared = Buffer.readPackedPosition(buffer, -353952980) == 1;
                if (shared && is >= -161437364) {
                    throw new IllegalStateException();
                }
                int endOffset = Buffer.readSmallValue(buffer, 1321188223);


                int x = MapRegionX.baseX * 75800003 + localX;
                int y = -1104630569 * MapRegionY.baseY + localY;

                if (x < 0) {
                    return;
                }

                if (is >= -161437364) {
                    throw new IllegalStateException();
                }

                if (y < 0) {
                    return;
                }

                if (is >= -161437364) {
                    return;
                }

                // Here, as in most later branches, the upper bound comes from the scene's width
                // and height rather than a fixed 104.
                if (x >= MapState.scene.width * 1095188513) {
                    return;
                }

                if (is >= -161437364) {
                    throw new IllegalStateException();
                }

                if (y >= -1077011335 * MapState.scene.height) {
                    return;
                }

                if (is >= -161437364) {
                    throw new IllegalStateException();
                }

                int plane;

                if (-1 == client.plane * 559710253) {
                    if (is >= -161437364) {
                        throw new IllegalStateException();
                    }
                    plane = 1633830575 * MapState.scene.plane;
                } else {
                    plane = 559710253 * client.plane;
                }

                PaletteUtil.applyShade(plane, x, y, startOffset, shadeId, duration, endOffset, colorId, size, shared, 569734226);

                return;
            }

            // Finds or adds a tile entry with id -1, kind 31 and no option strings.
            if (op == PanelType.ACTOR_PLACEHOLDER) {
                if (is >= -161437364) {
                    throw new IllegalStateException();
                }

                int packed = Buffer.readPackedPosition(buffer, 1341474168);
                int localX = packed >> 4 & 7;
                int localY = packed & 7;
                int shapeInfo = buffer.readUnsignedByte(2037511047);
                // The shape byte holds the shape in its upper six bits and the rotation in the low
                // two, and the shape picks the layer through client.shapeToLayer. Example: 43
                // gives shape 10 and rotation 3.
                int shape = shapeInfo >> 2;
                int rotation = shapeInfo & 3;
                int layer = client.shapeToLayer[shape];

                int x = localX + MapRegionX.baseX * 75800003;
                int y = localY + -1104630569 * MapRegionY.baseY;

                if (x < 0) {
                    return;
                }

                if (is >= -161437364) {
                    return;
                }

                if (y < 0) {
                    return;
                }

                if (is >= -161437364) {
                    throw new IllegalStateException();
                }

                if (x >= 1095188513 * MapState.scene.width) {
                    return;
                }

                if (is >= -161437364) {
                    throw new IllegalStateException();
                }

                if (y >= -1077011335 * MapState.scene.height) {
                    return;
                }

                if (is >= -161437364) {
                    throw new IllegalStateException();
                }

                int plane;

                if (client.plane * 559710253 == -1) {
                    if (is >= -161437364) {
                        throw new IllegalStateException();
                    }
                    plane = MapState.scene.plane * 1633830575;
                } else {
                    plane = client.plane * 559710253;
                }

                MovingEntity.findOrAddEntry(MapState.scene, plane, x, y, layer, -1, shape, rotation, 31, null, 0, -1, 391973894);

                return;
            }

            // Adds a loc only when the local player is near it, passing the scene id rather than a
            // plane.
            if (PanelType.ADD_LOC == op) {
                if (is >= -161437364) {
                    throw new IllegalStateException();
                }

                int id = buffer.readUnsignedShortLE(-520151099);
                int count = buffer.readUnsignedByte(747905091);
                // Only the low five bits of this byte are kept, so range is 0..31 and reach 1..32.
                int range = Buffer.readPackedPosition(buffer, -1318210030) & 31;
                int packed = Buffer.readPackedPosition(buffer, -548492813);
                int localX = packed >> 4 & 7;
                int localY = packed & 7;
                int delay = buffer.readUnsignedByte(816550994);
                int offset = buffer.readByte(-319657585);
                int reach = range + 1;


                int x = localX + 75800003 * MapRegionX.baseX;
                int y = localY + MapRegionY.baseY * -1104630569;

                if (x < 0) {
                    return;
                }

                if (y < 0) {
                    return;
                }

                if (is >= -161437364) {
                    throw new IllegalStateException();
                }

                if (x >= 1095188513 * MapState.scene.width) {
                    return;
                }

                if (is >= -161437364) {
                    throw new IllegalStateException();
                }

                if (y >= -1077011335 * MapState.scene.height) {
                    return;
                }

                if (is >= -161437364) {
                    throw new IllegalStateException();
                }

                // The loc is added only when the local player's first path tile lies within reach
                // on both axes, a square around the tile. Example: x 50 with range 4 gives reach
                // 5, accepting a player x from 45 to 55.
                if (Game.localPlayer.pathX[0] < x - reach) {
                    return;
                }

                if (is >= -161437364) {
                    return;
                }

                if (Game.localPlayer.pathX[0] > x + reach) {
                    return;
                }

                if (Game.localPlayer.pathY[0] < y - reach) {
                    return;
                }

                if (is >= -161437364) {
                    throw new IllegalStateException();
                }

                if (Game.localPlayer.pathY[0] > y + reach) {
                    return;
                }

                if (is >= -161437364) {
                    throw new IllegalStateException();
                }

                // range, not reach, is passed, so the callee gets the unadjusted five-bit value.
                MapState.addLoc(MapState.scene.id * 342219453, id, x, y, range, offset, delay, count, -677180369);

                return;
            }

            // Updates the flags of a ground item on a tile, then makes a render call for the same
            // tile.
            if (op == PanelType.ITEM_FLAGS) {
                if (is >= -161437364) {
                    throw new IllegalStateException();
                }

                int itemId = buffer.readUnsignedShortLEAlt(908949555);
                int flags = buffer.readUnsignedByte(-1913297486);
                int packed = buffer.readUnsignedByteAlt(-2089400340);
                int localX = packed >> 4 & 7;
                int localY = packed & 7;
                int x = localX + 75800003 * MapRegionX.baseX;
                int y = localY + -1104630569 * MapRegionY.baseY;
                // The ground-item list is looked up on the scene's plane, whatever plane override
                // is later applied to the render call.
                int scenePlane = MapState.scene.plane * 1633830575;

                if (x < 0) {
                    return;
                }

                if (is >= -161437364) {
                    return;
                }

                if (y < 0) {
                    return;
                }

                if (x >= 1095188513 * MapState.scene.width) {
                    return;
                }

                if (is >= -161437364) {
                    throw new IllegalStateException();
                }

                if (y >= -1077011335 * MapState.scene.height) {
                    return;
                }

                if (is >= -161437364) {
                    throw new IllegalStateException();
                }

                // A tile with no items holds null; then no flags change, but the render call below
                // still runs.
                final LinkList items = MapState.scene.linkTiles[scenePlane][x][y];

                if (items != null) {
                    if (is >= -161437364) {
                        throw new IllegalStateException();
                    }
                    for (GroundItem item = (GroundItem) items.first(); item != null; item = (GroundItem) items.next()) {
                        // Only the low 15 bits of the received id are compared, and only the first
                        // matching item on the tile is updated.
                        if ((itemId & 32767) == item.itemId * -902100307) {
                            item.updateFlags(flags, -891792479);
                            break;
                        }
                    }
                }

                // Bounds are checked again before the render call, which uses the plane resolved
                // in the usual way.
                if (x < 0) {
                    return;
                }

                if (is >= -161437364) {
                    throw new IllegalStateException();
                }

                if (y < 0) {
                    return;
                }

                if (is >= -161437364) {
                    throw new IllegalStateException();
                }

                if (x >= 1095188513 * MapState.scene.width) {
                    return;
                }

                if (is >= -161437364) {
                    return;
                }

                if (y >= -1077011335 * MapState.scene.height) {
                    return;
                }

                int plane;


                if (client.plane * 559710253 == -1) {
                    if (is >= -161437364) {
                        return;
                    }
                    plane = 1633830575 * MapState.scene.plane;
                } else {
                    plane = client.plane * 559710253;
                }

                ResourceLoader2.renderFrame(plane, x, y, itemId, flags, 559880157);

                return;
            }

            // Creates a graphics object on a tile and queues it on the scene.
            if (PanelType.LOC_ENTITY == op) {
                if (is >= -161437364) {
                    throw new IllegalStateException();
                }

                int delay = buffer.readUnsignedShort((short) 7497);
                int entityId = buffer.readUnsignedShort((short) 12286);
                int heightOffset = buffer.readUnsignedByteAlt(-2092989405);
                int packed = buffer.readUnsignedByte(-1999422243);
                int localX = packed >> 4 & 7;
                int localY = packed & 7;
                int x = localX + MapRegionX.baseX * 75800003;
                int y = -1104630569 * MapRegionY.baseY + localY;

                if (x < 0) {
                    return;
                }

                if (is >= -161437364) {
                    return;
                }

                if (y < 0) {
                    return;
                }

                if (is >= -161437364) {
                    throw new IllegalStateException();
                }

                if (x >= MapState.scene.width * 1095188513) {
                    return;
                }

                if (is >= -161437364) {
                    throw new IllegalStateException();
                }

                if (y >= MapState.scene.height * -1077011335) {
                    return;
                }

                if (is >= -161437364) {
                    throw new IllegalStateException();
                }

                // Tile coordinates go through CoordPacker.unpackA, and the converted values feed
                // both the object's position and the height lookup.
                int sceneX = CoordPacker.unpackA(x, -298353472);
                int sceneY = CoordPacker.unpackA(y, -617328020);
                int plane;

                if (-1 == client.plane * 559710253) {
                    if (is >= -161437364) {
                        return;
                    }
                    plane = MapState.scene.plane * 1633830575;
                } else {
                    plane = client.plane * 559710253;
                }

                // heightOffset is subtracted from the terrain height at the converted position,
                // and the object records the current game cycle while the delay is passed
                // separately.
                GraphicsObjectImpl loc = new GraphicsObjectImpl(
                        MapState.scene,
                        entityId,
                        plane,
                        sceneX,
                        sceneY,
                        Effects.heightAt(MapState.scene, sceneX, sceneY, plane, -983664452) - heightOffset,
                        delay,
                        -1149647067 * client.gameCycle
                );
                MapState.scene.spawnQueue.add(loc);

                return;
            }

            // Unlike the tile branches, this one makes no bounds check, adds the scene's offsets
            // to x and y, and always uses the scene's plane.
            if (op == PanelType.PENDING_SPAWN) {
                if (is >= -161437364) {
                    throw new IllegalStateException();
                }

                int arc = buffer.readUnsignedByte(1552267833);
                int targetIndex = buffer.readUnsignedShortLEAlt(-788002489);
                int startHeight = buffer.readSignedShort((byte) -69);
                int endTime = buffer.readUnsignedShortLE(728260155);
                int packedCoord = buffer.readIntLE(1335486259);
                // Three values are taken from one little-endian int by CoordPacker.packA, packB
                // and packC and passed on as coordA to coordC.
                int coordA = CoordPacker.packA(packedCoord, 707927339);
                int coordB = CoordPacker.packB(packedCoord, 1207807198);
                int coordC = CoordPacker.packC(packedCoord, (byte) 2);
                int angle = Buffer.readSmallValue(buffer, -453807892);
                int sourceIndex = Buffer.readSmallValue(buffer, 1563732160);
                int endHeight = buffer.readSignedShort((byte) -51);
                int packed = buffer.readUnsignedByte(-721002135);
                int plane = 1633830575 * MapState.scene.plane;
                int x = 1409092661 * MapState.scene.offsetX + (MapRegionX.baseX * 75800003 + (packed >> 4 & 7));
                int y = 267347979 * MapState.scene.offsetY + (-1104630569 * MapRegionY.baseY + (packed & 7));
                int startTime = buffer.readUnsignedShortLEAlt(27757776);
                int graphicId = buffer.readUnsignedShort((short) 11039);
                // A graphic id of 65535 skips the spawn; the check comes after every field is
                // read, so the message is still fully consumed.
                if (65535 == graphicId) {
                    return;
                }
                if (is >= -161437364) {
                    throw new IllegalStateException();
                }
                // Start and end times arrive relative to the current cycle and are stored as
                // absolute game cycles. Example: at cycle 1000, startTime 30 and endTime 60 become
                // 1030 and 1060.
                PendingSpawn spawn = new PendingSpawn(
                        plane,
                        x,
                        y,
                        sourceIndex,
                        endHeight,
                        coordA,
                        coordB,
                        coordC,
                        targetIndex,
                        startHeight,
                        graphicId,
                        startTime + client.gameCycle * -1149647067,
                        endTime + client.gameCycle * -1149647067,
                        arc,
                        angle
                );
                // These spawns go to the client's queue, not to the scene's spawnQueue used by the
                // LOC_ENTITY branch.
                client.spawnQueue.add(spawn);

                return;
            }


            // Uses fixed 104 bounds and, when client.plane is -1, the scene plane read before the
            // checks.
            if (op == PanelType.GLOBAL_OVERLAY) {
                int value = buffer.readUnsignedShortAlt((short) 256);
                int packed = Buffer.readPackedPosition(buffer, 146705094);
                int localX = packed >> 4 & 7;
                int localY = packed & 7;
                int id = buffer.readUnsignedShortLE(105420788);
                int scenePlane = MapState.scene.plane * 1633830575;

                int x = localX + MapRegionX.baseX * 75800003;
                int y = localY + MapRegionY.baseY * -1104630569;

                if (0 > x) {
                    return;
                }

                if (is >= -161437364) {
                    throw new IllegalStateException();
                }

                if (x >= 104) {
                    return;
                }

                if (is >= -161437364) {
                    return;
                }

                if (0 > y) {
                    return;
                }

                if (is >= -161437364) {
                    throw new IllegalStateException();
                }

                if (y >= 104) {
                    return;
                }

                if (is >= -161437364) {
                    throw new IllegalStateException();
                }

                int plane;


                if (client.plane * 559710253 == -1) {
                    if (is >= -161437364) {
                        return;
                    }
                    plane = scenePlane;
                } else {
                    plane = client.plane * 559710253;
                }

                ActorList.sendGlobalOverlay(plane, x, y, id, value, (byte) 31);

                return;
            }

            // Like ACTOR_PLACEHOLDER, but with a kind byte, an id and up to five option strings.
            if (op == PanelType.ACTOR_PLACEHOLDER_OPTIONS) {
                int kind = buffer.readUnsignedByte(764040998);
                int id = buffer.readUnsignedShort((short) 8812);
                int optionCount = buffer.readUnsignedByte(1912381240);

                // main stays null when the option count is zero and otherwise always has five
                // slots, whatever the count.
                String[] main = null;
                if (optionCount > 0) {
                    main = new String[5];
                    for (int i = 0; i < optionCount; ++i) {
                        if (is >= -161437364) {
                            return;
                        }
                        // Each option is an index byte and a string. The string is read even when
                        // the index falls outside 0..4, keeping the buffer aligned, and such
                        // options are dropped; a repeated index overwrites the earlier string.
                        int idx = buffer.readByte(-1233233397);
                        String s = buffer.readString(1597563499);
                        if (idx >= 0) {
                            if (is >= -161437364) {
                                return;
                            }
                            if (idx < 5) {
                                if (is >= -161437364) {
                                    throw new IllegalStateException();
                                }
                                main[idx] = s;
                            }
                        }
                    }
                }

                int shapeInfo = buffer.readUnsignedByteAlt(-2114436644);
                int shape = shapeInfo >> 2;
                int rotation = shapeInfo & 3;
                int layer = client.shapeToLayer[shape];
                int packed = Buffer.readPackedPosition(buffer, -88925318);
                int localX = packed >> 4 & 7;
                int localY = packed & 7;
                int x = MapRegionX.baseX * 75800003 + localX;
                int y = localY + MapRegionY.baseY * -1104630569;

                if (x < 0) {
                    return;
                }

                if (is >= -161437364) {
                    throw new IllegalStateException();
                }

                if (y < 0) {
                    return;
                }

                if (is >= -161437364) {
                    return;
                }

                if (x >= MapState.scene.width * 1095188513) {
                    return;
                }

                if (is >= -161437364) {
                    throw new IllegalStateException();
                }

                if (y >= MapState.scene.height * -1077011335) {
                    return;
                }

                if (is >= -161437364) {
                    throw new IllegalStateException();
                }

                int plane;


                if (-1 == client.plane * 559710253) {
                    if (is >= -161437364) {
                        throw new IllegalStateException();
                    }
                    plane = 1633830575 * MapState.scene.plane;
                } else {
                    plane = 559710253 * client.plane;
                }

                MovingEntity.findOrAddEntry(MapState.scene, plane, x, y, layer, id, shape, rotation, kind, main, 0, -1, 2052775360);

                return;
            }

            // Reads colour, tag, value and the packed tile, then bounds the tile by the scene
            // size.
            if (op == PanelType.TILE_OVERLAY) {
                int color = buffer.readUnsignedShort((short) 7308);

                int tag = buffer.readInt((short) -5820);
                int value = buffer.readUnsignedShortAlt((short) 256);
                int packed = buffer.readUnsignedByte(-1602399948);
                int x = MapRegionX.baseX * 75800003 + (packed >> 4 & 7);
                int y = MapRegionY.baseY * -1104630569 + (packed & 7);

                if (x < 0) {
                    return;
                }

                if (is >= -161437364) {
                    throw new IllegalStateException();
                }

                if (y < 0) {
                    return;
                }

                if (is >= -161437364) {
                    return;
                }

                if (x >= 1095188513 * MapState.scene.width) {
                    return;
                }

                if (is >= -161437364) {
                    throw new IllegalStateException();
                }

                if (y >= -1077011335 * MapState.scene.height) {
                    return;
                }

                int plane;

                if (559710253 * client.plane == -1) {
                    if (is >= -161437364) {
                        throw new IllegalStateException();
                    }
                    plane = MapState.scene.plane * 1633830575;
                } else {
                    plane = client.plane * 559710253;
                }

                TileOverlayBuilder.build(plane, x, y, color, value, tag, 1131026898);

                return;
            }

            if (op == PanelType.KEY_MAP_ENTRY) {
                if (is >= -161437364) {
                    throw new IllegalStateException();
                }

                int base = Buffer.readSmallValue(buffer, 124811405);
                int entryId = buffer.readUnsignedShortLE(200601494);
                int packed = buffer.readUnsignedByteAlt(-2068150484);
                int localX = packed >> 4 & 7;
                int localY = packed & 7;
                int x = MapRegionX.baseX * 75800003 + localX;
                int y = MapRegionY.baseY * -1104630569 + localY;

                // These fields follow the packed tile in the message and are read before the
                // bounds checks, so the whole message is consumed; the bounds here are the fixed
                // 104.
                short shift = (short) buffer.readShort((byte) -55);
                int mask = Buffer.readMediumValue(buffer, -509798741);
                int code = buffer.readIntMiddle((byte) 3);
                short modifier = (short) Buffer.readByteFlag(buffer, (byte) 127);
                int mapping = Buffer.readMediumValue(buffer, -55414448);

                if (x < 0) {
                    return;
                }

                if (is >= -161437364) {
                    throw new IllegalStateException();
                }

                if (y < 0) {
                    return;
                }

                if (is >= -161437364) {
                    throw new IllegalStateException();
                }

                if (x >= 104) {
                    return;
                }

                if (is >= -161437364) {
                    return;
                }

                if (y >= 104) {
                    return;
                }

                if (is >= -161437364) {
                    return;
                }

                int plane;

                if (-1 == client.plane * 559710253) {
                    if (is >= -161437364) {
                        throw new IllegalStateException();
                    }
                    plane = 1633830575 * MapState.scene.plane;
                } else {
                    plane = 559710253 * client.plane;
                }

                KeyMap.applyEntry(plane, x, y, base, code, modifier, mask, shift, mapping, entryId, 120681303);

                return;
            }

            // Queues a timed tile change tied to an actor, with signed byte extents read in the
            // order the message holds them.
            if (op == PanelType.QUEUE_NODE) {
                int startCycle = Buffer.readSmallValue(buffer, 997605503);
                byte maxY = buffer.readByteAlt((byte) 11);
                byte minY = buffer.readByteNeg(1303508511);
                int packed = buffer.readUnsignedByteAlt(-2022808876);
                int localX = packed >> 4 & 7;
                int localY = packed & 7;
                int x = MapRegionX.baseX * 75800003 + localX;
                int y = -1104630569 * MapRegionY.baseY + localY;
                int playerIndex = buffer.readUnsignedShortLEAlt(146361363);
                int id = buffer.readUnsignedShortLE(-2018985795);
                byte minX = buffer.readByteSub(-2021703084);
                int shapeInfo = Buffer.readPackedPosition(buffer, 321943901);
                int shape = shapeInfo >> 2;
                int rotation = shapeInfo & 3;
                int layer = client.shapeToLayer[shape];
                int endCycle = Buffer.readSmallValue(buffer, -792345270);
                byte maxX = Buffer.readFlagByte(buffer, (byte) 77);

                Component2 player;

                // The actor is the local player when the index matches client.localPlayerIndex,
                // otherwise it comes from the scene's actorNodes; an unknown index leaves player
                // null and nothing is queued.
                if (playerIndex == 695919107 * client.localPlayerIndex) {
                    player = (Component2) Game.localPlayer;
                } else {
                    player = (Component2) MapState.scene.actorNodes.get(playerIndex);
                }

                if (null != player) {
                    if (is >= -161437364) {
                        throw new IllegalStateException();
                    }

                    int plane;

                    if (client.plane * 559710253 == -1) {
                        if (is >= -161437364) {
                            throw new IllegalStateException();
                        }
                        plane = 1633830575 * MapState.scene.plane;
                    } else {
                        plane = client.plane * 559710253;
                    }

                    // This branch makes no tile bounds check; the actor, tile, shape data, cycle
                    // window and the four byte extents all go to QueueNode.enqueue.
                    QueueNode.enqueue(plane, x, y, shape, rotation, layer, id, startCycle, endCycle, minX, minY, maxX, maxY, player, -771064881);
                }
            }

            if (PanelType.PLACE_OVERLAY == op) {
                if (is >= -161437364) {
                    throw new IllegalStateException();
                }

                int id = buffer.readUnsignedShortLE(199149072);
                int shapeInfo = Buffer.readPackedPosition(buffer, -1231327405);
                int shape = shapeInfo >> 2;
                int rotation = shapeInfo & 3;
                int layer = client.shapeToLayer[shape];
                int packed = buffer.readUnsignedByte(403549086);
                int localX = packed >> 4 & 7;
                int localY = packed & 7;
                int x = MapRegionX.baseX * 75800003 + localX;
                int y = -1104630569 * MapRegionY.baseY + localY;

                // Bounds here stop at 103 rather than 104, so the last row and column of a
                // 104-tile area are rejected.
                if (0 > x) {
                    return;
                }

                if (is >= -161437364) {
                    throw new IllegalStateException();
                }

                if (x >= 103) {
                    return;
                }

                if (is >= -161437364) {
                    throw new IllegalStateException();
                }

                if (0 > y) {
                    return;
                }

                if (is >= -161437364) {
                    throw new IllegalStateException();
                }

                if (y >= 103) {
                    return;
                }

                if (is >= -161437364) {
                    throw new IllegalStateException();
                }

                int plane;

                if (-1 == 559710253 * client.plane) {
                    if (is >= -161437364) {
                        return;
                    }
                    plane = 1633830575 * MapState.scene.plane;
                } else {
                    plane = client.plane * 559710253;
                }

                // Any existing loc on this tile and layer is fetched so its state can record the
                // placed id.
                PageCache tile = LocLookup.lookup(MapState.scene, plane, x, y, layer, (byte) -95);

                if (null != tile) {
                    if (is >= -161437364) {
                        throw new IllegalStateException();
                    }
                    // When the existing loc's definition is hidden, the overlay is placed and the
                    // state updated whatever placeOverlay returns.
                    if (GroundItem.lookupCached(tile.id * 1545330595, (byte) 1).hidden) {
                        if (is >= -161437364) {
                            throw new IllegalStateException();
                        }
                        NodeComparator.placeOverlay(plane, x, y, shape, rotation, layer, id, -177478253);
                        tile.state = id * -1410481771;
                        return;
                    }
                }

                // Otherwise a true result from placeOverlay ends the branch with the state left as
                // it was, and a false result stores id on the existing loc if there is one.
                boolean error = NodeComparator.placeOverlay(plane, x, y, shape, rotation, layer, id, -177478253);
                if (error) {
                    return;
                }

                if (tile == null) {
                    return;
                }

                if (is >= -161437364) {
                    return;
                }

                tile.state = id * -1410481771;
            }
        } catch (RuntimeException e) {
            // Any RuntimeException from reading or applying the update is rethrown, wrapped with a
            // tag naming this method.
            throw ExceptionWrapper.wrap(e, "pt.kz(" + ')');
        }
    }
}
