/*
 * Tests AssetPackManager's component graph, its static helpers for hashing, little-endian reads
 * and status rules, the metadata lookup for the local testing dir, and NotificationBundle's
 * accessors. Robolectric supplies the Application and a package manager shadow whose metadata the
 * tests edit directly.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.os.Bundle;
import inject.Source;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AssetPackTest {
  /**
   * Gives each test fresh files, which are removed when the test ends.
   */
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void getInstanceBuildsOneGraphWhoseBindingsResolveOnceAndWhoseCyclesCloseThroughDelegates()
      throws Exception {
    // Clears the static singleton, so getInstance must build a new graph instead of returning one
    // left by an earlier test.
    AssetPackManager.instance = null;
    AppComponent c = AssetPackManager.getInstance(new ContextWrapper(app));
    // The component keeps the application behind the wrapper, not the ContextWrapper it was given.
    assertSame(app, c.contextModule.context);
    // Once built, the graph comes back without a context, so a null argument still returns the
    // same component.
    assertSame(c, AssetPackManager.getInstance(null));
    for (Field f : AppComponent.class.getFields()) {
      if (!Source.class.isAssignableFrom(f.getType())) continue;
      // Every public Source field must return the same object on two calls. All except
      // packageNameProvider must also give a non-null value.
      Source<?> s = (Source<?>) f.get(c);
      Object v = s.get();
      assertSame(f.getName(), v, s.get());
      if (!f.getName().equals("packageNameProvider")) assertNotNull(f.getName(), v);
    }
    // The worker and the dispatcher are reached through delegates that close cycles. Each provider
    // that refers to them must hold these exact instances, not new copies.
    Receiver worker = (Receiver) c.workerDelegate.get();
    Dispatcher dispatcher = (Dispatcher) c.dispatcherDelegate.get();
    assertSame(worker, c.taskProvider.get().worker.get());
    assertSame(worker, dispatcher.dispatch.worker.get());
    assertSame(dispatcher, c.storageProvider.get().dispatcher.get());
    assertSame(dispatcher, c.reportProvider.get().dispatcher.get());
    assertSame(dispatcher, c.receiverProvider.get().input.dispatcher);
    assertSame(c.receiverProvider.get(), worker.receiver);
    assertSame(c.bannerProvider.get(), dispatcher.banner);
    assertSame(app, c.extractorProvider.get().context);
  }

  @Test
  public void helpersHashInOrderReadLittleEndianAndJudgeStatuses() throws Exception {
    File a = tmp.newFile(), b = tmp.newFile();
    Files.write(a.toPath(), "ab".getBytes());
    Files.write(b.toPath(), "cd".getBytes());
    // The hash covers the files' contents in list order, so swapping the two files must change it.
    String hash = AssetPackManager.computeSha256(Arrays.asList(a, b));
    assertEquals("iNQmb9TmM40TuEX88olXnSCciXgjuSF9o-Fhk28DFYk", hash);
    assertNotEquals(hash, AssetPackManager.computeSha256(Arrays.asList(b, a)));
    // Reads four bytes from offset 1 in little-endian order: 01 02 03 04 becomes 0x04030201, and
    // the leading 9 is skipped.
    assertEquals(0x04030201L, AssetPackManager.readUint32(new byte[] {9, 1, 2, 3, 4}, 1));
    // Four -1 bytes must read as 0xFFFFFFFF in a long, so the sign bits are masked off and the
    // value stays unsigned.
    assertEquals(0xFFFFFFFFL, AssetPackManager.readUint32(new byte[] {-1, -1, -1, -1}, 0));
    assertEquals(0x1234, AssetPackManager.readUint16(new byte[] {0x34, 0x12}, 0));
    assertEquals(0xFFFF, AssetPackManager.readUint16(new byte[] {-1, -1}, 0));
    // validTo[from] lists the target statuses allowed from each status. For example, 2 may go only
    // to 1 or 8, and 0, 1, 7, 8 and 9 may go nowhere.
    String[] validTo = {"", "", "18", "1278", "012356789", "012346789", "01234789", "", "", ""};
    for (int from = 0; from < 10; from++) {
      // Statuses 4, 5 and 6 count as failures, and 2, 3 and 7 as pending.
      assertEquals("456".contains("" + from), AssetPackManager.isFailureStatus(from));
      assertEquals("237".contains("" + from), AssetPackManager.isPendingStatus(from));
      for (int to = 0; to < 10; to++) {
        assertEquals(from + ">" + to, validTo[from].contains("" + to),
            AssetPackManager.isValidTransition(from, to));
      }
    }
  }

  @Test
  public void localTestingDirIsTheApplicationMetaDataOrNull() {
    // The provider chain reads the application's metadata on each get, so later edits to the
    // bundle show up without rebuilding it.
    MetadataProvider dir = new MetadataProvider(new ContextProvider(new LocalTestingDirReader(app)));
    assertNull(dir.get());
    Bundle meta = new Bundle();
    // The bundle is installed directly into the shadowed package info. The putString below reaches
    // the same object.
    shadowOf(app.getPackageManager())
        .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
    // A metadata bundle without the local_testing_dir key still gives null.
    assertNull(dir.get());
    meta.putString("local_testing_dir", "/data/local/tmp/packs");
    assertEquals("/data/local/tmp/packs", dir.get());
    // A package name the package manager does not know yields null instead of an exception.
    assertNull(LocalTestingDirReader.getLocalTestingDir(new ContextWrapper(app) {
      @Override
      public String getPackageName() {
        return "no.such.package";
      }
    }));
  }

  @Test
  public void notificationBundleKeepsPayloadTimestampAndTellsAStoredZeroIdFromNone() {
    NotificationBundle n = new NotificationBundle();
    assertEquals(Long.valueOf(0), n.c());
    assertEquals(Integer.valueOf(0), n.f());
    assertFalse(n.b());
    n.h("{\"id\":1}");
    n.g(42L);
    ((Bundle) n.e()).putInt("android_notif_id", 0);
    assertEquals("{\"id\":1}", n.a());
    assertEquals(Long.valueOf(42), n.c());
    assertEquals(Integer.valueOf(0), n.f());
    assertTrue(n.b());
    ((Bundle) n.e()).putInt("android_notif_id", 7);
    assertEquals(Integer.valueOf(7), n.f());
  }
}
