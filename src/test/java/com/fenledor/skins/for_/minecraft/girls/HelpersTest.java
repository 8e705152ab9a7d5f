/*
 * Covers two helpers: the RSS parser, read over a feed fixture on the classpath, and the maps of
 * ad and analytics parameters built from the app's string resources.
 */
package com.fenledor.skins.for_.minecraft.girls;

import android.content.Context;

import com.fenledor.skins.for_.minecraft.girls.analytics.AnalyticsHelper;
import com.fenledor.skins.for_.minecraft.girls.models.rss.RSSEntry;
import com.fenledor.skins.for_.minecraft.girls.utils.DeviceUtils;
import com.fenledor.skins.for_.minecraft.girls.utils.RSSParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xml.sax.InputSource;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void rssParserReadsEachItem() throws Exception {
        // The leading slash resolves from the classpath root; NetworkTest serves the same fixture
        // over HTTP.
        List<RSSEntry> entries = new RSSParser().parse(new InputSource(getClass().getResourceAsStream("/feed.xml")));
        assertEquals(2, entries.size());
        assertEquals("First post", entries.get(0).getTitle());
        assertEquals("http://feed.test/first", entries.get(0).getLink());
        assertEquals("Mon, 14 Dec 2026 10:00:00 GMT", entries.get(0).getDate());
        // The parser is expected to give an empty string, not null, for the second entry's date.
        assertEquals("", entries.get(1).getDate());
    }

    @Test
    public void adAndAnalyticsParametersComeFromResources() {
        Context context = RuntimeEnvironment.getApplication();
        // Each value is compared with its string resource, so changing a resource's text keeps
        // this test passing, but renaming a map key breaks it.
        Map<String, String> banner = AnalyticsHelper.constructParams(context, DeviceUtils.getAdParams(context));
        assertEquals("r_game", banner.get("placement"));
        assertEquals(context.getString(R.string.aff_id), banner.get("aff"));
        assertEquals(context.getString(R.string.user_id), banner.get("pub"));
        assertEquals(context.getString(R.string.app_key), banner.get("app"));
        assertEquals(context.getString(R.string.market), banner.get("market"));
        assertEquals(context.getString(R.string.created_date), banner.get("created_date"));
        // The fullscreen placement key differs from the banner's "r_game".
        assertEquals("ir_game", DeviceUtils.getAdFullscreenParams(context).getPlacementKey());

        Map<String, String> appWall = AnalyticsHelper.constructParamsAppWall(context);
        banner.remove("placement");
        assertEquals("appwall", appWall.remove("request_type"));
        assertEquals(banner, appWall);
    }
}
