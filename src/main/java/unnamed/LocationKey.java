package unnamed;

import net.runelite.api.clan.ClanChannelMember;

/**
 * One member of a clan channel as ClanChannelData reads it: its name (absent when the channel
 * sends no display names), its rank and its world (kept encoded by the readers).
 */
public class LocationKey implements ClanChannelMember {
   Label label;
   byte rank;
   int world;

   public Label getLabel() {
      return this.label;
   }

   @Override
   public String getName() {
      return this.label == null ? null : this.label.getName();
   }
}
