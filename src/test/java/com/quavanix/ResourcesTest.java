/*
 * Robolectric test over the packaged resources. One pass walks every nested class of R by
 * reflection and checks that each id maps back to a resource with that type and name. Another pass
 * reads one resource of each kind, plus a theme attribute, and compares the values read.
 */
package com.quavanix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import android.content.res.TypedArray;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  private final Resources resources = RuntimeEnvironment.getApplication().getResources();

  @Test
  public void everyIdOfRNamesThePackagedResourceOfItsTypeAndName() throws Exception {
    int ids = 0;
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        // R fields are static, so getInt reads them with a null receiver.
        int id = field.getInt(null);
        // The field name is the assertion message, so a failure reports which id broke.
        assertEquals(field.getName(), type.getSimpleName(), resources.getResourceTypeName(id));
        // Entry names may hold dots where field names use underscores, e.g. entry
        // Theme.App.SplashScreen matches field Theme_App_SplashScreen.
        assertEquals(field.getName(), resources.getResourceEntryName(id).replace('.', '_'));
        ids++;
      }
    }
    // Counts fields across all R types, so adding or removing any resource changes this total.
    assertEquals(320, ids);
  }

  @Test
  public void eachKindOfResourceReadsItsValue() throws Exception {
    assertEquals(0xff023c69, resources.getColor(R.color.colorPrimary, null));
    // Pins the decoded intrinsic widths of two drawables of different sizes.
    assertEquals(1, resources.getDrawable(R.drawable.assets_logo, null).getIntrinsicWidth());
    assertEquals(44, resources.getDrawable(
        R.drawable.node_modules_reactnativepellricheditor_img_bold, null).getIntrinsicWidth());
    assertEquals(8081, resources.getInteger(R.integer.react_native_dev_server_port));
    try (InputStream font = resources.openRawResource(
        R.raw.node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_ionicons)) {
      // The path is relative to the test's working directory, and the packaged font must match
      // that source byte for byte.
      assertArrayEquals(Files.readAllBytes(Paths.get(
              "node_modules/@expo/vector-icons/build/vendor/react-native-vector-icons/Fonts/Ionicons.ttf")),
          font.readAllBytes());
    }
    assertEquals("Quavanix", resources.getString(R.string.app_name));

    Resources.Theme theme = resources.newTheme();
    theme.applyStyle(R.style.AppTheme, true);
    // Checks that AppTheme's colorPrimary attribute resolves to the same value as the colorPrimary
    // color resource.
    TypedArray values = theme.obtainStyledAttributes(new int[] {android.R.attr.colorPrimary});
    assertEquals(0xff023c69, values.getColor(0, 0));
    // Returns the TypedArray to the framework once its one value is read.
    values.recycle();
  }
}
