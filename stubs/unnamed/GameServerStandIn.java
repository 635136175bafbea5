package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the game server, which can't be had here. It listens on a loopback port, accepts
 * one client, answers its connect step (the four-int key, answered with 0, then both ends seed
 * their ciphers from it), sends the server packets listed in a text file, and prints each packet
 * the client sends: its name, opcode and body bytes. Opcodes and sizes come from the client's
 * packet table (ServerPacket, PacketType).
 *
 * The packet file has one packet a line: the ServerPacket name, then the body's fields: b:N (a
 * byte), s:N (two bytes), i:N (four bytes, all high byte first), "text" (the text, then a zero
 * byte) and uW:N (N in W bits, high bit first, packed on from the bits before it; a byte field or
 * the line's end after bits starts on the next whole byte). A field ending in *K is written K
 * times. A line PAUSE N waits N milliseconds before the packets after it are sent (so they reach
 * the client in a later cycle). Blank lines and lines starting with # are skipped.
 *
 * Usage: GameServerStandIn PACKETFILE [PORT]   (PORT defaults to 43595)
 */
public final class GameServerStandIn implements Runnable {
   static final Pattern FIELD = Pattern.compile("\"[^\"]*\"|\\S+");

   final ServerSocket server;
   final List<Object[]> packets;
   final PrintStream out;

   public GameServerStandIn(int port, List<String> lines, PrintStream out) throws IOException {
      this.server = new ServerSocket(port, 1, InetAddress.getLoopbackAddress());
      this.packets = parse(lines);
      this.out = out;
   }

   public int port() {
      return this.server.getLocalPort();
   }

   /** Each line as {ServerPacket, body bytes}; a pause as {null, its milliseconds}. */
   static List<Object[]> parse(List<String> lines) {
      List<Object[]> result = new ArrayList<>();
      for (String line : lines) {
         line = line.trim();
         if (line.isEmpty() || line.startsWith("#")) {
            continue;
         }
         Matcher m = FIELD.matcher(line);
         m.find();
         if (m.group().equals("PAUSE")) {
            m.find();
            result.add(new Object[] {null, Long.parseLong(m.group())});
            continue;
         }
         ServerPacket packet = ServerPacket.forName(m.group());
         if (packet == null) {
            throw new IllegalArgumentException("no server packet " + m.group());
         }
         ByteArrayOutputStream body = new ByteArrayOutputStream();
         // bits not yet written: bitCount of them, the last at the bottom of bits
         long bits = 0;
         int bitCount = 0;
         while (m.find()) {
            String field = m.group();
            int times = 1;
            int star = field.lastIndexOf('*');
            if (star > 0 && !field.startsWith("\"")) {
               times = Integer.parseInt(field.substring(star + 1));
               field = field.substring(0, star);
            }
            if (field.startsWith("u")) {
               int width = Integer.parseInt(field.substring(1, field.indexOf(':')));
               long value = Long.parseLong(field.substring(field.indexOf(':') + 1)) & (1L << width) - 1;
               for (int i = 0; i < times; ++i) {
                  bits = bits << width | value;
                  for (bitCount += width; bitCount >= 8; bitCount -= 8) {
                     body.write((int) (bits >> bitCount - 8));
                  }
               }
               continue;
            }
            if (bitCount > 0) {
               body.write((int) (bits << 8 - bitCount));
               bitCount = 0;
            }
            for (int time = 0; time < times; ++time) {
               if (field.startsWith("\"")) {
                  body.writeBytes(field.substring(1, field.length() - 1).getBytes(StandardCharsets.ISO_8859_1));
                  body.write(0);
               } else {
                  int value = Integer.parseInt(field.substring(2));
                  int bytes = field.startsWith("b:") ? 1 : field.startsWith("s:") ? 2 : field.startsWith("i:") ? 4 : 0;
                  if (bytes == 0) {
                     throw new IllegalArgumentException("bad field " + field);
                  }
                  for (int i = bytes - 1; i >= 0; --i) {
                     body.write(value >> i * 8);
                  }
               }
            }
         }
         if (bitCount > 0) {
            body.write((int) (bits << 8 - bitCount));
         }
         result.add(new Object[] {packet, body.toByteArray()});
      }
      return result;
   }

   /** Serves one client until it disconnects. */
   @Override
   public void run() {
      try (ServerSocket listening = this.server; Socket socket = listening.accept()) {
         DataInputStream in = new DataInputStream(socket.getInputStream());
         OutputStream output = socket.getOutputStream();
         int[] key = new int[4];
         int[] outKey = new int[4];
         for (int i = 0; i < 4; ++i) {
            key[i] = in.readInt();
            outKey[i] = key[i] + 50;
         }
         output.write(0);
         StreamCipher inCipher = new StreamCipher(key);
         StreamCipher outCipher = new StreamCipher(outKey);
         this.out.println("client connected from " + socket.getRemoteSocketAddress());
         for (Object[] entry : this.packets) {
            if (entry[0] == null) {
               this.out.println("paused " + entry[1] + " ms");
               Thread.sleep((Long) entry[1]);
               continue;
            }
            ServerPacket packet = (ServerPacket) entry[0];
            byte[] body = (byte[]) entry[1];
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bytes.write(packet.opcode + outCipher.nextInt(0));
            if (packet.size == -2) {
               bytes.write(body.length >> 8);
            }
            if (packet.size < 0) {
               bytes.write(body.length);
            } else if (packet.size != body.length) {
               throw new IllegalArgumentException(packet.name + " takes " + packet.size + " bytes, not " + body.length);
            }
            bytes.writeBytes(body);
            output.write(bytes.toByteArray());
            this.out.println("sent " + packet.name + " (opcode " + packet.opcode + "): " + hex(body, Math.min(body.length, 48)) + (body.length > 48 ? " ... (" + body.length + " bytes)" : ""));
         }
         output.flush();
         while (true) {
            int first = in.read();
            if (first < 0) {
               break;
            }
            int opcode = first - inCipher.nextInt(0) & 255;
            Object[] type = clientPacket(opcode);
            if (type == null) {
               this.out.println("unknown client packet, opcode " + opcode);
               break;
            }
            int size = (Integer) type[1];
            if (size < 0) {
               size = in.readUnsignedByte();
            }
            byte[] body = new byte[size];
            in.readFully(body);
            this.out.println("client packet " + type[0] + " (opcode " + opcode + "): " + hex(body, size));
         }
         this.out.println("client disconnected");
      } catch (IOException | InterruptedException e) {
         this.out.println("connection ended: " + e);
      }
   }

   /** {name, size} of the client packet with this opcode in PacketType, or null. */
   static Object[] clientPacket(int opcode) {
      for (Field field : PacketType.class.getDeclaredFields()) {
         if (Modifier.isStatic(field.getModifiers()) && field.getType() == PacketType.class) {
            try {
               PacketType type = (PacketType) field.get(null);
               if (type.opcode == opcode) {
                  return new Object[] {field.getName(), type.size};
               }
            } catch (IllegalAccessException e) {
               throw new IllegalStateException(e);
            }
         }
      }
      return null;
   }

   static String hex(byte[] bytes, int length) {
      StringBuilder text = new StringBuilder();
      for (int i = 0; i < length; ++i) {
         text.append(i == 0 ? "" : " ").append(String.format("%02x", bytes[i] & 255));
      }
      return text.toString();
   }

   public static void main(String[] args) throws IOException {
      if (args.length < 1) {
         System.err.println("usage: GameServerStandIn PACKETFILE [PORT]");
         System.exit(2);
      }
      int port = args.length > 1 ? Integer.parseInt(args[1]) : 43595;
      GameServerStandIn server = new GameServerStandIn(port, Files.readAllLines(Paths.get(args[0])), System.out);
      System.out.println("game server stand-in listening on " + server.server.getLocalSocketAddress());
      server.run();
   }
}
