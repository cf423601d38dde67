package layers;

/**
 * A layer of an animation.
 */
public class Layer {
}
