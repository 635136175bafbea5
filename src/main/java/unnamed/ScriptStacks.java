package unnamed;

/**
 * The client script engine's value stacks. Their heights are kept encoded in
 * ResourceRequest.intStackSize and ChatMessage.stringStackSize.
 */
public class ScriptStacks {
   /**
    * Each stack holds at most 1000 values; an index of 1000 or more is out of bounds.
    */
   static final int[] intStack = new int[1000];
   static final String[] stringStack = new String[1000];
}
