package net.runelite.api.events;

import net.runelite.api.TileItem;

/**
 * Stand-in for the host's event: the quantity of an item stack on a tile changed from
 * oldQuantity to newQuantity (tile: the scene tile it lies on).
 */
public final class ItemQuantityChanged {
   private final TileItem item;
   private final Object tile;
   private final int oldQuantity;
   private final int newQuantity;

   public ItemQuantityChanged(TileItem item, Object tile, int oldQuantity, int newQuantity) {
      this.item = item;
      this.tile = tile;
      this.oldQuantity = oldQuantity;
      this.newQuantity = newQuantity;
   }

   public TileItem getItem() {
      return this.item;
   }

   public Object getTile() {
      return this.tile;
   }

   public int getOldQuantity() {
      return this.oldQuantity;
   }

   public int getNewQuantity() {
      return this.newQuantity;
   }

   @Override
   public String toString() {
      return "ItemQuantityChanged(" + this.item.getId() + ", " + this.oldQuantity + " -> " + this.newQuantity + ')';
   }
}
