/*
 * Runs under Robolectric to check the app's manifest and generated resources against the build. It
 * compares package metadata with BuildConfig and checks that every R entry round-trips through
 * Resources lookups. It also checks two fixed values and that unknown ids or names are not found.
 * All tests share the application and Resources held in the instance fields.
 */
package com.renvetra.basketball2025;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppResourcesTest {
  /**
   * JUnit creates a fresh instance per test, so these fields are read again from the Robolectric
   * environment for each test method.
   */
  private final Application app = RuntimeEnvironment.getApplication();
  private final Resources res = app.getResources();

  @Test
  public void hostCreatesTheAppFromItsManifest() throws Exception {
    PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
    assertEquals(BuildConfig.APPLICATION_ID, info.packageName);
    assertEquals(BuildConfig.VERSION_CODE, info.versionCode);
    assertEquals(BuildConfig.VERSION_NAME, info.versionName);
    ApplicationInfo appInfo = app.getApplicationInfo();
    assertEquals(app.getString(R.string.app_name), appInfo.loadLabel(app.getPackageManager()).toString());
    assertEquals(R.style.AppTheme, appInfo.theme);
    assertEquals(R.mipmap.ic_launcher, appInfo.icon);
  }

  @Test
  public void everyIdInRResolvesToItsTypeAndName() throws Exception {
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        // R's nested classes hold static int fields, so the null receiver works; a non-int field
        // would make getInt throw.
        int id = field.getInt(null);
        String where = type.getSimpleName() + "/" + field.getName();
        assertEquals(where, type.getSimpleName(), res.getResourceTypeName(id));
        assertEquals(where, field.getName(), res.getResourceEntryName(id));
        // Name-to-id lookup must return the same id, so two entries sharing one name and type
        // would fail here.
        assertEquals(where, id, res.getIdentifier(field.getName(), type.getSimpleName(), app.getPackageName()));
        // Only drawable and mipmap ids are loaded as images; other types are checked by name
        // alone.
        if (type == R.drawable.class || type == R.mipmap.class) {
          assertNotNull(where, app.getDrawable(id));
        }
      }
    }
  }

  @Test
  public void valuesHoldWhatTheAppExpects() {
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    // The literal 0xFFFFFFFF is the int -1, which is how getColor returns this ARGB value.
    assertEquals(0xFFFFFFFF, app.getColor(R.color.ic_launcher_background));
  }

  @Test
  public void unknownResourcesAreNotFound() {
    // Expects the id one above app_name not to resolve to a string.
    assertThrows(Resources.NotFoundException.class, () -> res.getString(R.string.app_name + 1));
    assertEquals(0, res.getIdentifier("no_such_image", "drawable", app.getPackageName()));
  }
}
