/*
 * Caches, for each member, whether its name is a key in SocialState.current.primaryList (held in
 * state) and in SocialState.current.secondaryList (held in mode), each as UNSET, ON or OFF.
 * Readers such as isPrimaryActive and isModeSet look the name up through
 * EntryTable2.containsKeyStatic only while the cache is UNSET. The reset methods put a cache back
 * to UNSET, so the next read looks the name up again. The rank for RuneLite's FriendsChatMember
 * comes from getIndex through FriendsChatRank.valueOf. Methods that take a check argument rethrow
 * any RuntimeException wrapped by ExceptionWrapper.wrap.
 */
package unnamed;

import net.runelite.api.FriendsChatMember;
import net.runelite.api.FriendsChatRank;

public class ChatMember extends PlayerRecord implements FriendsChatMember {
    /**
     * Cached lookup of this member's name in SocialState.current.primaryList: UNSET until looked
     * up, then ON for a hit or OFF for a miss.
     */
    Modes state;
    /**
     * The same three-way cache, kept for SocialState.current.secondaryList.
     */
    Modes mode;
    static long lastUpdate;

    /**
     * Sets state to UNSET so the next isPrimaryActive, isPrimaryEnabled or isStateActive call
     * repeats the lookup; the check argument is not read.
     */
    void resetState(int check) {
        try {
            this.state = Modes.UNSET;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "tp.ab(" + ')');
        }
    }

    void clearState() {
        this.state = Modes.UNSET;
    }

    /**
     * The name is cast to CacheKey for the lookup, so a name of another type fails with
     * ClassCastException, which comes back wrapped.
     */
    void updateState(byte check) {
        try {
            this.state = EntryTable2.containsKeyStatic(SocialState.current.primaryList, (CacheKey) this.name, -1121066169) ? Modes.ON : Modes.OFF;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "tp.aq(" + ')');
        }
    }

    void resetMode(byte check) {
        try {
            this.mode = Modes.UNSET;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "tp.ac(" + ')');
        }
    }

    /**
     * Looks mode up first if it is UNSET. With check equal to 579049158 it throws
     * IllegalStateException at the point where it would look up or return true, so only an OFF
     * mode still returns false.
     */
    public final boolean isModeActive(int check) {
        try {
            if (Modes.UNSET == this.mode) {
                if (check == 579049158) {
                    throw new IllegalStateException();
                }

                this.refreshMode(-1158404330);
            }

            boolean active;
            if (this.mode == Modes.ON) {
                if (check == 579049158) {
                    throw new IllegalStateException();
                }

                active = true;
            } else {
                active = false;
            }

            return active;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "tp.aa(" + ')');
        }
    }

    void refreshMode(int check) {
        try {
            this.mode = EntryTable2.containsKeyStatic(SocialState.current.secondaryList, (CacheKey) this.name, -1140252351) ? Modes.ON : Modes.OFF;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "tp.ap(" + ')');
        }
    }

    /**
     * Returns the source's maxY multiplied by 1830304655; int multiplication wraps on overflow.
     */
    public static int getIndex(AmbientSoundSource source) {
        return source.maxY * 1830304655;
    }

    void clearPrimary() {
        this.state = Modes.UNSET;
    }

    void clearMode() {
        this.mode = Modes.UNSET;
    }

    void resetPrimary() {
        this.state = Modes.UNSET;
    }

    /**
     * Both caches start UNSET, so the first read of either one triggers its lookup.
     */
    ChatMember() {
        this.state = Modes.UNSET;
        this.mode = Modes.UNSET;
    }

    /**
     * Gives the same result as isModeSet: a lookup on the first read, then true only for ON.
     */
    public final boolean isModeVisible() {
        if (Modes.UNSET == this.mode) {
            this.refreshMode(1829591827);
        }

        return this.mode == Modes.ON;
    }

    public final boolean isPrimaryEnabled() {
        if (this.state == Modes.UNSET) {
            this.updateState((byte) -36);
        }

        return this.state == Modes.ON;
    }

    void updatePrimary() {
        this.state = EntryTable2.containsKeyStatic(SocialState.current.primaryList, (CacheKey) this.name, -2133615207) ? Modes.ON : Modes.OFF;
    }

    void resetPrimaryFlag() {
        this.state = Modes.UNSET;
    }

    public final boolean isPrimaryActive() {
        if (this.state == Modes.UNSET) {
            this.updateState((byte) 53);
        }

        return this.state == Modes.ON;
    }

    void clearModeFlag() {
        this.mode = Modes.UNSET;
    }

    void resetMode2() {
        this.mode = Modes.UNSET;
    }

    /**
     * The member's channel rank as the server sent it.
     */
    int getRankValue() {
        return this.getIndex();
    }

    @Override
    public FriendsChatRank getRank() {
        // Hands the int rank to FriendsChatRank.valueOf, which maps it to the RuneLite enum.
        return FriendsChatRank.valueOf(getRankValue());
    }

    public static void resetPrimaryOf(ChatMember member) {
        if (member == null) {
            member.updateMode();
        }

        // Clears only state; mode keeps whatever it has cached.
        member.state = Modes.UNSET;
    }

    public final boolean isModeSet() {
        if (Modes.UNSET == this.mode) {
            this.refreshMode(-132871969);
        }

        return this.mode == Modes.ON;
    }

    /**
     * With check 244238243 this behaves like isPrimaryActive. Any other value makes it throw
     * IllegalStateException whenever state is UNSET or ON, so only an OFF state returns false
     * without an error.
     */
    public final boolean isStateActive(int check) {
        try {
            if (this.state == Modes.UNSET) {
                if (check != 244238243) {
                    throw new IllegalStateException();
                }

                this.updateState((byte) -22);
            }

            boolean active;
            if (this.state == Modes.ON) {
                if (check == 244238243) {
                    active = true;
                } else {
                    active = false;
                }

                if (!active) {
                    throw new IllegalStateException();
                }

                active = true;
            } else {
                active = false;
            }

            return active;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "tp.ag(" + ')');
        }
    }

    /**
     * Writes mode straight away, so it refreshes even a value that is already set, unlike the lazy
     * readers.
     */
    void updateMode() {
        this.mode = EntryTable2.containsKeyStatic(SocialState.current.secondaryList, (CacheKey) this.name, -1779675144) ? Modes.ON : Modes.OFF;
    }
}
