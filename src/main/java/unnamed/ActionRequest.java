package unnamed;

/** A script handler queued to run for a component: the component it came from and the handler. */
public class ActionRequest {
   CameraState source;
   Object[] handler;
   /** The menu option the request came from, and the cycle its animation starts (value * -1991381569). */
   int op;
   int seqCycle;

   int getOp() {
      return this.op;
   }

   /**
    * guard is not read.
    */
   void setSource(CameraState source, int guard) {
      this.source = source;
   }

   void setHandler(Object[] handler, int guard) {
      this.handler = handler;
   }
}
