/*
 * Writes level-tagged lines to one print stream: error and debug hand their tag to log, which
 * fills the placeholders of format.
 */
package unnamed;

import java.io.PrintStream;

/** The client's log: each {} in a message is replaced by the next argument, in order. */
public class ClientLogger {
   final PrintStream out;

   ClientLogger(PrintStream out) {
      this.out = out;
   }

   void error(String format, Object... args) {
      this.log("ERROR ", format, args);
   }

   void debug(String format, Object... args) {
      this.log("DEBUG ", format, args);
   }

   void log(String level, String format, Object... args) {
      StringBuilder line = new StringBuilder(level);
      int from = 0;
      int next = 0;
      for (int at = format.indexOf("{}"); at >= 0; at = format.indexOf("{}", from)) {
         // Once the arguments run out, a {} stays as written, and unused arguments are dropped.
         // For example, "a {} b {}" with the single argument 1 prints "a 1 b {}".
         line.append(format, from, at).append(next < args.length ? String.valueOf(args[next++]) : "{}");
         // Skips both placeholder characters so the next search starts after them.
         from = at + 2;
      }
      this.out.println(line.append(format.substring(from)));
   }
}
