package unnamed;

import java.awt.Component;
import java.io.File;

/**
 * What the client joins to its canvas and reads when it starts: the key table filled for this
 * platform, the keyboard handed to the text-input controller, the mouse position kept in
 * MouseState and sampled by MouseRecorder on its own thread, the wheel gathered by
 * WheelScrollListener, and the settings read from their file.
 */
public class ClientInput {
   /** The text-input controller the keyboard is handed to. */
   static final KeyInputController keyboard = new KeyInputController();
   static WheelScrollListener mouseWheel;
   static MouseRecorder mouseRecorder;

   /**
    * Reads the settings into ByteOption.cache. Their directory is the setting client.settings.dir
    * (a system property) when given; else SplineExtrapolator's own. random.dat is kept there too:
    * it is the cache directory and the one place searched (label and directory name), and the
    * file is opened (made when missing).
    */
   static void loadPreferences() {
      // A given property replaces the directory before anything below reads it.
      String dir = System.getProperty("client.settings.dir");
      if (dir != null) {
         SplineExtrapolator.directory = new File(dir);
      }

      // Made absolute so that getParent is not null for a relative directory such as "cache".
      File settings = SplineExtrapolator.directory.getAbsoluteFile();
      TextureTable.cacheDir = settings;
      // For example, /data/cache gives labels {"/data/"} and dirNames {"cache"}.
      Priority.labels = new String[] {settings.getParent() + File.separator};
      DataPaths.dirNames = new String[] {settings.getName()};
      // Opened only after the label and directory name above are set, since that is where it is
      // searched for.
      PlatformType.openRandomDat(1232877034);
      // Settings are read last, once every path above is in place.
      ByteOption.cache = ClientPreferences.loadDefault();
   }

   /** Fills the key table and registers the keyboard, mouse and wheel listeners on the canvas. */
   static void attach(Component canvas) {
      // The table is filled before the key listener is added, so the first key event finds it
      // ready.
      ObfuscatedPanel.initTable((byte)1);
      KeyTables keys = new KeyTables(keyboard);
      canvas.addKeyListener(keys);
      canvas.addFocusListener(keys);
      // One MouseState takes both click and motion events, so both update the same position.
      MouseState mouse = new MouseState();
      canvas.addMouseListener(mouse);
      canvas.addMouseMotionListener(mouse);
      mouseWheel = new WheelScrollListener();
      ScrollRegion.addMouseWheelHandler(mouseWheel, canvas);
      mouseRecorder = new MouseRecorder();
      Thread recorder = new Thread(mouseRecorder, "mouse-recorder");
      // As a daemon, the recorder thread never keeps the JVM running at exit.
      recorder.setDaemon(true);
      recorder.start();
   }

   /** Each cycle: the wheel rotation gathered since the last cycle becomes the cycle's rotation. */
   static void poll() {
      // Call only after attach, since until then mouseWheel is null.
      client.mouseWheelRotation = mouseWheel.takeWheelRotation(0) * -730809487;
   }

   /** Stops the mouse recorder after its current sample. */
   static void stop() {
      if (mouseRecorder != null) {
         // This only clears the flag, so the thread ends after its current sample. Before attach
         // it does nothing.
         mouseRecorder.running = false;
      }
   }
}
