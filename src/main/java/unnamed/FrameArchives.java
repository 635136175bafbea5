package unnamed;

/** The animation frame archives by id, as the sequence builders reach them (AppBootstrap.archives). */
public class FrameArchives {
   /** The frame archive with this id (AnimationSequence.loadSkinModel), or null while it is not held. */
   IndexedArchive lookupArchive(int id) {
      // The id is passed unchanged to AnimationSequence.loadSkinModel.
      return AnimationSequence.loadSkinModel(id);
   }
}
