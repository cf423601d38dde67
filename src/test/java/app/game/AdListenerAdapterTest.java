/*
 * Checks that AdListenerAdapter.INSTANCE builds a FirebaseInstanceId from the three objects a
 * class-keyed lookup returns. It also checks that create gives a new, empty OrderedMap on each
 * call.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import agent.UserAgent;
import com.google.firebase.iid.FirebaseInstanceId;
import core.AppCore;
import factories.OrderedMap;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import meta.AppMetadata;
import org.junit.Test;

public class AdListenerAdapterTest {
  @Test
  public void instanceIdIsBuiltFromTheContainerAndCreateGivesNewOrderedMaps() {
    // This map stands in for the container: held::get is the lookup from a class to its instance.
    Map<Class<?>, Object> held = new HashMap<>();
    held.put(AppCore.class, new AppCore());
    held.put(AppMetadata.class, new AppMetadata());
    held.put(UserAgent.class, new UserAgent());
    FirebaseInstanceId id = (FirebaseInstanceId) AdListenerAdapter.INSTANCE.createInstanceId(held::get);
    // The instance must hold the very objects the lookup returned, compared by equality in this
    // field order.
    assertEquals(Arrays.asList(held.get(AppCore.class), held.get(AppMetadata.class), held.get(UserAgent.class)),
        Arrays.asList(id.app, id.metadata, id.userAgent));
    @SuppressWarnings("unchecked")
    OrderedMap<String, Integer> map = (OrderedMap<String, Integer>) AdListenerAdapter.INSTANCE.create();
    assertEquals(0, map.size());
    assertNotSame(map, AdListenerAdapter.INSTANCE.create());
    map.put("b", 1);
    map.put("a", 2);
    // Keys come back in insertion order, "b" before "a", not in sorted order.
    assertEquals(Arrays.asList("b", "a"), Arrays.asList(map.keySet().toArray()));
  }
}
