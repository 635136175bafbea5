package unnamed;

import java.security.Principal;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * The secure session of a server connection. The connection it belongs to (outer) holds the chain
 * of certificates the peer presented, its own certificate first.
 */
public class Connection {
   Connection outer;
   Certificate[] certificates;

   /**
    * The subject of the peer's own certificate; throws when the peer presented none.
    */
   Principal getPeerPrincipal() throws SSLPeerUnverifiedException {
      // The chain is read from the outer connection, not from this session's own certificates
      // field.
      Certificate[] chain = this.outer.certificates;
      if (chain == null || chain.length == 0) {
         throw new SSLPeerUnverifiedException("peer not verified");
      }

      // Index 0 is the peer's own certificate, and the cast expects an X.509 chain.
      return ((X509Certificate) chain[0]).getSubjectX500Principal();
   }
}
