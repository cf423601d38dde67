package drawing;

/**
 * The drawable that plays an animation.
 */
public class AnimatedDrawable {
  // Whether merge paths in the animation are drawn.
  public boolean mergePathsEnabled;
}
