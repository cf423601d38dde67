/*
 * Turns a merge-paths shape description into drawable content, but only when the drawable has
 * merge paths turned on. Otherwise it logs a warning and returns null, so callers must handle a
 * missing content object.
 */
package animation.content;

import androidx.annotation.Nullable;

import com.ironsource.mediationsdk.c0_2;

import diagnostics.Warnings;

import drawing.AnimatedDrawable;

import layers.Layer;

import shapes.MergedPathContent;
import shapes.ShapeContent;

public final class MergePaths implements ContentFactory {
  public final String name;
  public final int mode;
  public final boolean hidden;

  public MergePaths(String name, int mode, boolean hidden) {
    this.name = name;
    this.mode = mode;
    this.hidden = hidden;
  }

  @Override
  @Nullable public final ShapeContent toContent(AnimatedDrawable drawable, Layer layer) {
    // The check reads the drawable's flag on every call, so the same MergePaths can yield content
    // for one drawable and null for another.
    if (!drawable.mergePathsEnabled) {
      Warnings.warn("Animation contains merge paths but they are disabled.");
      return null;
    }
    return new MergedPathContent(this);
  }

  @Override
  public final String toString() {
    // Only the mode goes into the string; name and hidden are left out.
    return "MergePaths{" +
        "mode=" + c0_2.b(mode) +
        '}';
  }
}
