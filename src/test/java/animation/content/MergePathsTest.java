/*
 * Checks that MergePaths becomes a MergedPathContent holding itself only while the drawable's
 * mergePathsEnabled flag is set. With the flag cleared it yields null and logs a warning under the
 * "Warnings" tag.
 */
package animation.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import drawing.AnimatedDrawable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import shapes.MergedPathContent;

@RunWith(RobolectricTestRunner.class)
public class MergePathsTest {
  @Test
  public void toContentMergesOnlyWhenTheDrawableAllowsIt() {
    MergePaths mergePaths = new MergePaths("m", 2, false);
    AnimatedDrawable drawable = new AnimatedDrawable();

    drawable.mergePathsEnabled = true;
    assertSame(mergePaths, ((MergedPathContent) mergePaths.toContent(drawable, null)).mergePaths);
    // The enabled path must not log anything, so the later get(0) can only be the disabled path's
    // warning.
    assertTrue(ShadowLog.getLogsForTag("Warnings").isEmpty());

    drawable.mergePathsEnabled = false;
    assertNull(mergePaths.toContent(drawable, null));
    assertEquals("Animation contains merge paths but they are disabled.",
        ShadowLog.getLogsForTag("Warnings").get(0).msg);
    // The object built with 2 as its mode argument prints its mode as ADD.
    assertEquals("MergePaths{mode=ADD}", mergePaths.toString());
  }
}
