package unnamed;

/**
 * The text input of a component: the component that holds the keyboard focus while its editor is
 * in use, and the script handlers run when the input is submitted, when the focus changes and when
 * the component is activated (each null when none is set).
 */
public class HostState {
   /**
    * Final and created with the state, so the focus holder object is never replaced; only what it
    * holds changes.
    */
   final FocusState component = new FocusState();
   Object[] onSubmit;
   Object[] onFocusChange;
   Object[] onActivate;
   /** The fourth text-input handler a script sets (script op 1439, beside the three above). */
   Object[] onChange;
}
