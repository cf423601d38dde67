/*
 * Checks the more-apps screen opened from the main menu. It must fill its list with one TextView
 * per app in stubs/confighost/apps.json, in file order, and a tap must open that app's link. A
 * failed fetch must leave the list empty and log under "AppsActivity".
 */
package com.seltatix.charactermod.menus2;

import static org.junit.Assert.*;
import static com.seltatix.charactermod.AppTest.await;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltatix.charactermod.AppTest;
import com.seltatix.charactermod.R;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

    private static AppsActivity openFromMenu() {
        // Resets the mediator and starts the config host before the menu is built.
        AppTest.host();
        MainMenuActivity menu = Robolectric.setupActivity(MainMenuActivity.class);
        menu.findViewById(R.id.moreapps).performClick();
        return AppTest.next(AppsActivity.class);
    }

    @Test
    public void listsTheServedAppsByNameAndATapOpensItsLink() throws Exception {
        AppsActivity screen = openFromMenu();
        ViewGroup list = screen.findViewById(R.id.downAppsList);
        // The list fills only after the fetch answers, so the test polls instead of checking at
        // once.
        await(() -> list.getChildCount() > 0);
        // The expected names and links are read from the same file, so both the count and the
        // order are checked against it.
        JSONArray served = new JSONArray(new String(Files.readAllBytes(Paths.get("stubs/confighost/apps.json")), "UTF-8"));
        assertEquals(served.length(), list.getChildCount());
        for (int i = 0; i < served.length(); i++) {
            assertEquals(served.getJSONObject(i).getString("name"), ((TextView) list.getChildAt(i)).getText().toString());
        }
        // The second entry is tapped, so a link taken from the wrong index would fail the check.
        list.getChildAt(1).performClick();
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(served.getJSONObject(1).getString("link"), view.getDataString());
        screen.findViewById(R.id.menu).performClick();
        AppTest.next(MainMenuActivity.class);
        // Back is consumed by the screen instead of closing it.
        assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    }

    @Test
    public void aFailedFetchLeavesTheListEmptyAndIsLogged() throws Exception {
        // A cookie handler that throws breaks every HTTP request, as a lost network would.
        CookieHandler.setDefault(new CookieHandler() {
            // Every request asks for cookies first, so throwing here fails each fetch with this
            // IOException.
            public Map<String, List<String>> get(URI u, Map<String, List<String>> h) throws IOException {
                throw new IOException("offline");
            }

            public void put(URI u, Map<String, List<String>> h) {
            }
        });
        try {
            AppsActivity screen = openFromMenu();
            // A log line under the screen's tag marks that the failed fetch was handled.
            await(() -> !ShadowLog.getLogsForTag("AppsActivity").isEmpty());
            // The failed fetch adds no apps and no list rows.
            assertTrue(screen.apps.isEmpty());
            assertEquals(0, ((ViewGroup) screen.findViewById(R.id.downAppsList)).getChildCount());
        } finally {
            // The handler is process-wide, so the default is cleared even on failure to keep later
            // tests' requests working.
            CookieHandler.setDefault(null);
        }
    }
}
