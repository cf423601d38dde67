package shapes;

/**
 * Content built from an animation's model, to be drawn.
 */
public interface ShapeContent {
}
