package animation.content;

import androidx.annotation.Nullable;

import drawing.AnimatedDrawable;

import layers.Layer;

import shapes.ShapeContent;

/**
 * A part of an animation's model that builds the content drawn for it.
 */
public interface ContentFactory {
  @Nullable ShapeContent toContent(AnimatedDrawable drawable, Layer layer);
}
