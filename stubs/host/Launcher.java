package host;

import java.awt.BorderLayout;
import java.awt.Graphics;
import java.awt.event.MouseWheelEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JFrame;
import javax.swing.Timer;
import net.runelite.api.MainBufferProvider;
import net.runelite.api.hooks.Callbacks;
import unnamed.client;

/**
 * Stand-in for the host program that loads the client: creates it, hands it a Callbacks that
 * prints each event, puts its canvas in a window and runs its loop until the window is closed.
 * Arguments: the game server's host and port (default 127.0.0.1 43595). Lines typed on the
 * console are handed to the client as the player's chat input.
 */
public final class Launcher implements Callbacks {
   @Override
   public void post(Object event) {
      System.out.println("event: " + event);
   }

   @Override
   public void postDeferred(Object event) {
      System.out.println("deferred event: " + event);
   }

   @Override
   public void despawnWorldView(net.runelite.api.WorldView worldView) {
      System.out.println("world view despawned: " + worldView.getId());
   }

   @Override
   public void openUrl(String url) {
      System.out.println("open url: " + url);
   }

   @Override
   public MouseWheelEvent mouseWheelMoved(MouseWheelEvent event) {
      return event;
   }

   /** Paints the client's frame image onto its canvas (the Graphics it hands over). */
   @Override
   public void draw(MainBufferProvider buffer, Graphics graphics, int x, int y) {
      if (graphics != null) {
         graphics.drawImage(buffer.getImage(), x, y, null);
      }
   }

   public static void main(String[] args) {
      // the game server: host and port from the command line
      client.serverHost = args.length > 0 ? args[0] : "127.0.0.1";
      client.serverPort = args.length > 1 ? Integer.parseInt(args[1]) : 43595;
      client game = new client(new Launcher());
      // the lines typed on the console are the player's chat input ("::name" is a chat command)
      Thread console = new Thread(() -> new java.io.BufferedReader(new java.io.InputStreamReader(System.in)).lines().forEach(client::typeCommand));
      console.setDaemon(true);
      console.start();
      game.gpu = false; // this host draws the client's software frame buffer
      JFrame frame = new JFrame("client");
      frame.getContentPane().add(game.canvas, BorderLayout.CENTER);
      frame.setSize(765, 503);
      frame.addWindowListener(new WindowAdapter() {
         @Override
         public void windowClosing(WindowEvent e) {
            game.stop();
            frame.dispose();
         }
      });
      new Timer(1000, e -> frame.setTitle("client - cycle " + client.cycle * -1149647067)).start();
      frame.setVisible(true);
      game.run();
      System.exit(0);
   }
}
