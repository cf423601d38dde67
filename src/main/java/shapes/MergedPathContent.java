package shapes;

import animation.content.MergePaths;

/**
 * The content of a MergePaths: the paths it merges, in its mode.
 */
public final class MergedPathContent implements ShapeContent {
  public final MergePaths mergePaths;

  public MergedPathContent(MergePaths mergePaths) {
    this.mergePaths = mergePaths;
  }
}
