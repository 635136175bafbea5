/*
 * Adapts the client's static drawing routines to the RuneLite Rasterizer interface. Width, height
 * and pixels come from the shared Graphics2 buffer, and drawing calls forward to Graphics2,
 * TimeSource and Timer. layoutEntities places every actor in a world relative to the world's base
 * position.
 */
package unnamed;

import net.runelite.api.Rasterizer;

class ClientRasterizer implements Rasterizer {
    @Override
    public int getWidth() {
        return Graphics2.width;
    }

    @Override
    public int getHeight() {
        return Graphics2.height;
    }

    @Override
    public int[] getPixels() {
        return Graphics2.pixels;
    }

    @Override
    public void setDrawRegion(final int x, final int y, final int width, final int height) {
        Graphics2.setDrawRegion(x, y, width, height);
    }

    @Override
    public void fillRectangle(final int x, final int y, final int width, final int height, final int color) {
        Graphics2.fillRectangle(x, y, width, height, color);
    }

    @Override
    public void rasterGouraud(final int x1, final int x2, final int x3, final int y1, final int y2, final int y3, final int color1, final int color2, final int color3) {
        // Passes 0 for each of the three float arguments that TimeSource.drawGouraud takes between
        // the coordinates and the colours.
        TimeSource.drawGouraud(x1, x2, x3, y1, y2, y3, 0.0f, 0.0f, 0.0f, color1, color2, color3);
    }

    @Override
    public void rasterFlat(final int x1, final int x2, final int x3, final int y1, final int y2, final int y3, final int color) {
        TimeSource.drawFlat(x1, x2, x3, y1, y2, y3, 0.f, 0.f, 0.f, color);
    }

    @Override
    public void resetRasterClipping() {
        Timer.reset();
    }

    @Override
    public void setRasterGouraudLowRes(final boolean lowResGouraud) {
        Timer.lowRes.setLowRes(lowResGouraud);
    }

    /**
     * For each actor, works out how far the world base lies from the actor's own view offset and
     * adds that shift to the given offset and screen positions. It then assigns size and rotation,
     * clears the flags, recomputes the bounds and copies the world's layer.
     */
    public static void layoutEntities(ActorList world, int offsetX, int offsetY, int screenX, int screenY, int width, int height, int rotation) {
        if (world != null) {
            for (int i = 0; i < world.actors.size(); ++i) {
                Component2 entity = (Component2) world.actors.get(i);
                WorldView view = EntityLocation.locate(entity, 1940809575);
                // For example, a decoded world base X of 3200 and a view offset X of 3136 give dx
                // 64, which is added to both offsetX and screenX.
                int dx = -340777611 * world.world.worldBaseX - view.offsetX * 1409092661;
                int dy = -869759047 * world.world.worldBaseY - view.offsetY * -1369867803;
                entity.offsetX = (offsetX + dx) * 1358744067;
                entity.offsetY = (offsetY + dy) * 907117571;
                entity.screenX = (screenX + dx) * 211011150;
                entity.screenY = -560104638 * (screenY + dy);
                entity.width = width * -1815915785;
                entity.height = height * -711340789;
                entity.rotation = -432270937 * rotation;
                // Flags are cleared before updateBounds so that no earlier flag carries into the
                // new bounds.
                entity.flags = 0;
                entity.updateBounds(entity.screenX * 1663407599, entity.screenY * -833386614, -1364841375);
                entity.layer = 359995403 * world.world.worldLayer;
            }
        } else {
            world.refreshActorPositions(offsetX, offsetX);
        }
    }

    public ClientRasterizer() {}
}
