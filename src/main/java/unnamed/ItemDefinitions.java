package unnamed;

/**
 * The value kind of a table column: a column's type id is its type's character, as script types
 * are written ('s' is a string); every other type is held as an int.
 */
public class ItemDefinitions {
   static ElementKind forId(int typeId, int guard) {
      // Any type id other than 's', including unknown ones, is treated as an int.
      return typeId == 's' ? ElementKind.STRING : ElementKind.INT;
   }
}
