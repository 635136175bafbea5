package unnamed;

import java.util.Comparator;

/** Orders image sizes by area, smallest first, so ImageSize.VALUES runs from small to large. */
public class ImageSizeComparator implements Comparator<ImageSize> {
   @Override
   public int compare(ImageSize left, ImageSize right) {
      // Integer.compare avoids the overflow of subtracting areas; equal areas compare equal.
      return Integer.compare(left.getArea((byte)0), right.getArea((byte)0));
   }
}
