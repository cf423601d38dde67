/*
 * Checks AdSignalsProvider.INSTANCE's three roles. apply returns the same JSONObject after logging
 * a header and the object indented by two under "Ads". convert streams the compact JSON as UTF-8
 * bytes. create returns a new TreeSet each call.
 */
package app.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.TreeSet;
import java.util.stream.Collectors;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdSignalsProviderTest {
  @Test
  public void applyLogsSignalsConvertStreamsUtf8JsonCreateGivesNewTreeSets() throws Exception {
    // "é" takes two bytes in UTF-8, so the byte comparison below fails under a one-byte charset.
    JSONObject signals = new JSONObject().put("name", "é");
    assertSame(signals, AdSignalsProvider.INSTANCE.apply(signals));
    // Exactly these two lines must be logged: the header, then the JSON indented by two spaces.
    assertEquals(Arrays.asList("Ad request signals:", signals.toString(2)),
        ShadowLog.getLogsForTag("Ads").stream().map(l -> l.msg).collect(Collectors.toList()));
    InputStream stream = (InputStream) AdSignalsProvider.INSTANCE.convert(signals);
    assertArrayEquals(signals.toString().getBytes(StandardCharsets.UTF_8), stream.readAllBytes());
    Object set = AdSignalsProvider.INSTANCE.create();
    assertEquals(new TreeSet<>(), set);
    // Equality alone would accept any empty Set, so the exact class is checked as well.
    assertSame(TreeSet.class, set.getClass());
    assertNotSame(set, AdSignalsProvider.INSTANCE.create());
  }
}
