package unnamed;

/** What a LayerSource hands out by position: primary, secondary, tertiary, or by index. */
public interface Layer {
}
