/*
 * Robolectric tests that check the manifest points at the expected label, icon, banner and network
 * security config, and that every name in R resolves, by reflection, to a resource that loads.
 * Both tests share a helper that looks up ids by type and name in the app's package.
 */
package com.me.popov.yanko.KOTENBUNPOqaNEW;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private final Context app = RuntimeEnvironment.getApplication();
  private final Resources res = app.getResources();

  /**
   * getIdentifier returns 0 when nothing matches, which the second test asserts against.
   */
  private int id(String type, String name) {
    return res.getIdentifier(name, type, app.getPackageName());
  }

  @Test
  public void appStartsWithItsLabelIconBannerAndNetworkSecurityConfig() {
    ApplicationInfo info = app.getApplicationInfo();
    assertEquals(res.getString(id("string", "app_name")), info.loadLabel(app.getPackageManager()));
    assertEquals(id("mipmap", "ic_launcher"), info.icon);
    assertEquals(id("drawable", "banner"), info.banner);
    assertEquals(id("xml", "network_security_config"), info.networkSecurityConfigRes);
  }

  @Test
  public void everyNameInRIsAResourceThatLoads() throws Exception {
    // Each nested class of R is named after a resource type, so R.string gives the lookup type
    // "string".
    for (Class<?> type : R.class.getDeclaredClasses()) {
      String kind = type.getSimpleName();
      for (Field field : type.getDeclaredFields()) {
        int id = id(kind, field.getName());
        assertNotEquals(kind + "/" + field.getName(), 0, id);
        switch (kind) {
          case "string": assertNotEquals("", res.getString(id)); break;
          // Opening and closing the stream is enough to prove the raw file exists.
          case "raw": res.openRawResource(id).close(); break;
          case "xml":
            XmlPullParser xml = res.getXml(id);
            xml.next(); // START_DOCUMENT
            // nextTag fails unless the next event is a tag, so this checks the file has a root
            // element.
            assertEquals(XmlPullParser.START_TAG, xml.nextTag());
            break;
          // Any other type, such as drawable or mipmap, must decode to a non-null bitmap.
          default: assertNotNull(BitmapFactory.decodeResource(res, id));
        }
      }
    }
  }
}
