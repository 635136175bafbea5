/*
 * Builds a set of entries from one group of a primary archive, all sharing a single seed object
 * made from a file in a secondary archive, and answers whether an entry is ready. Static helpers
 * reset the client's first slot, reset display and server settings, post a message, compare text
 * with a per-config sort order and test settings flags. Most methods wrap any runtime failure with
 * a short tag through the error reporter before rethrowing it.
 */
package unnamed;

/**
 * An archive whose entries share one table, which is read from a second
 * archive using the key held in the first two bytes of the first entry.
 */
public class IndexedArchive extends ListNode2 {
    static final int LAYER_COUNT = 2;
    static final byte DEFAULT_LAYER = 0;
    IndexedEntry[] entries;
    static byte[][][] regionData;

    /**
     * Creates the 'Indexed Archive' structure.
     *
     * @param primary The 'primary' archive.
     * @param secondary The second archive.
     * @param id The group id in the primary archive.
     */
    public IndexedArchive(Archive primary, Archive secondary, int id) {
        // The array is sized by the group's file count but filled by file id, so every id must be
        // below that count; slots for ids that are not returned stay null.
        this.entries =
            new IndexedEntry[Archive.fileCount(primary, id, (byte) -52)];

        CurveSplitter seed = null;
        int[] ids = Archive.fileIds(primary, id, 1861105261);

        for (int idx = 0; idx < ids.length; idx++) {
            byte[] data = Archive.readFile(primary, id, ids[idx], 1857053526);

            // Only the first file read supplies the key, so every entry shares one seed, and that
            // file needs at least two bytes. The key is big-endian and unsigned: bytes 0x01 and
            // 0x02 give 258.
            if (seed == null) {
                int key = ((data[0] & 0xff) << 8) | (data[1] & 0xff);
                byte[] bytes = secondary.getFileData(key, 0, -1071218973);
                seed = new CurveSplitter(key, bytes);
            }

            entries[ids[idx]] = new IndexedEntry(data, seed);
        }
    }

    public boolean isReady(int index, byte dummy) {
        try {
            // Gives the same result as isReadyAt, but a failure such as an index outside the array
            // is wrapped before being rethrown.
            return entries[index].ready;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "jn.ab(" + ')');
        }
    }

    static void resetClientSlots(int dummy) {
        try {
            ComparatorChain.reset(-704560642);
            // Resets every field of slot 0 before setting the count and calling refresh.
            client.slots.params[0] = -1;
            client.slots.values[0] = Session2.defaultValue;
            client.slots.labels[0] = "";
            client.slots.opcodes[0] = 1006;
            client.slots.flags[0] = false;
            client.slots.objects[0] = null;
            client.slots.count = -375319007;
            client.slots.refresh(-1);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "jn.lj(" + ')');
        }
    }

    public boolean isReadyAt(int index) {
        return entries[index].ready;
    }

    static void resetDisplay(int dummy) {
        try {
            ObjectEntry.setState(24, -270619667);
            GameHelper.setServerConfig(Session2.hostName, Session2.hostAlias, Session2.hostPath, (byte) -68);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "jn.al(" + ')');
        }
    }


    static final void showMessage(String string, int dummy) {
        try {
            CharFilterOne.addMessage(30, "", string, -186822531);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "jn.ab(" + ')');
        }
    }

    /**
     * Returns a negative, zero or positive number through successive passes: a case-insensitive
     * pass over normalized characters with their trailing expansions, then a case-insensitive pass
     * over raw characters, read from the end when config is the reversed one, then the length
     * difference, then an exact pass. Any dummy other than the expected value throws.
     */
    public static int compareText(CharSequence left, CharSequence right, SlotConfig config, int dummy) {
        try {
            if (dummy != 1988870365) {
                throw new IllegalStateException();
            }
            int leftLength = left.length();
            int rightLength = right.length();
            int leftIndex = 0;
            int rightIndex = 0;
            // a character may yield a second one, which is taken before the next input character
            int leftPending = 0;
            int rightPending = 0;
            // Ends once both sides run out; if one side runs out while the other still has
            // characters, the exhausted side sorts first with -1 or 1.
            while (leftIndex - leftPending < leftLength || rightIndex - rightPending < rightLength) {
                char leftChar;
                char rightChar;
                if (leftIndex - leftPending >= leftLength) {
                    return -1;
                }
                if (rightIndex - rightPending >= rightLength) {
                    return 1;
                }
                if (0 != leftPending) {
                    leftChar = (char)leftPending;
                    leftPending = 0;
                } else {
                    leftChar = left.charAt(leftIndex++);
                }
                if (0 != rightPending) {
                    rightChar = (char)rightPending;
                    rightPending = 0;
                } else {
                    rightChar = right.charAt(rightIndex++);
                }
                leftPending = (char)LocLookup.trailingChar(leftChar, 621383475);
                rightPending = (char)LocLookup.trailingChar(rightChar, 621383475);
                char leftNormal = SlotConfig.normalize(leftChar, config, -1309102883);
                char rightNormal = SlotConfig.normalize(rightChar, config, -1484183831);
                // Characters that are equal as written, in upper case or in lower case count as a
                // match; otherwise the difference of the lower-case sort keys decides, so 'c'
                // against 'D' returns sortKey('c') - sortKey('d').
                if (leftNormal == rightNormal || Character.toUpperCase(leftNormal) == Character.toUpperCase(rightNormal) || Character.toLowerCase(leftNormal) == Character.toLowerCase(rightNormal)) continue;
                return SlotConfig.sortKey(Character.toLowerCase(leftNormal), config, -955941987) - SlotConfig.sortKey(Character.toLowerCase(rightNormal), config, -45605947);
            }
            int shorter = Math.min(leftLength, rightLength);
            for (int pos = 0; pos < shorter; ++pos) {
                int leftPos;
                int rightPos;
                if (config == SlotConfig.reversed) {
                    leftPos = leftLength - 1 - pos;
                    rightPos = rightLength - 1 - pos;
                } else {
                    rightPos = pos;
                    leftPos = pos;
                }
                char leftChar = left.charAt(leftPos);
                char rightChar = right.charAt(rightPos);
                if (leftChar == rightChar || Character.toUpperCase(leftChar) == Character.toUpperCase(rightChar)) continue;
                char leftLower = Character.toLowerCase(leftChar);
                char rightLower = Character.toLowerCase(rightChar);
                if (leftLower != rightLower) {
                    return SlotConfig.sortKey(leftLower, config, 1955992814) - SlotConfig.sortKey(rightLower, config, -1525919866);
                }
            }
            // Reached only when no case-insensitive difference was found; the longer text then
            // sorts after by the length difference.
            int lengthDiff = leftLength - rightLength;
            if (0 != lengthDiff) {
                return lengthDiff;
            }
            // Lengths are equal here, so this pass breaks ties on case alone: "a" against "A"
            // returns sortKey('a') - sortKey('A').
            for (int pos = 0; pos < leftLength; ++pos) {
                char rightChar;
                char leftChar = left.charAt(pos);
                if (leftChar == (rightChar = right.charAt(pos))) continue;
                return SlotConfig.sortKey(leftChar, config, -914022637) - SlotConfig.sortKey(rightChar, config, 1972953308);
            }
            return 0;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "jn.ab(" + ')');
        }
    }

    public static boolean lacksFlag(ClientSettings settings, int flag) {
        // True when the settings' flag set does not contain the given flag.
        return !settings.flags.contains(flag);
    }
}
