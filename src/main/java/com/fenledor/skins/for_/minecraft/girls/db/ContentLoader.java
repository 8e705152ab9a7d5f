/*
 * Seeds the database from one JSON asset and does nothing once any screen row exists. The whole
 * asset is read into memory, then rows are written in a fixed order: texts, videos, sounds, then
 * each screen followed by its item tree, depth first. Text options are stored before the screen
 * that links to them. Each item is stored before its children so that they can refer to it.
 */
package com.fenledor.skins.for_.minecraft.girls.db;

import android.content.Context;

import com.fenledor.skins.for_.minecraft.girls.db.factory.HelperFactory;
import com.fenledor.skins.for_.minecraft.girls.db.tables.elements.TabItem;
import com.fenledor.skins.for_.minecraft.girls.db.tables.items.Sound;
import com.fenledor.skins.for_.minecraft.girls.db.tables.items.Text;
import com.fenledor.skins.for_.minecraft.girls.db.tables.items.Video;
import com.fenledor.skins.for_.minecraft.girls.db.tables.options.TextOptions;
import com.fenledor.skins.for_.minecraft.girls.db.tables.screens.Screen;
import com.inappertising.ads.utils.StreamUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.Iterator;

/**
 * Fills the empty database from the shipped asset content.json: texts by language (the
 * defaultLanguage rows are the default texts), videos and sounds by id, then the screens with
 * their items, nested items under "items".
 */
public class ContentLoader {

    public static void loadIfEmpty(Context context) throws Exception {
        DatabaseHelper helper = HelperFactory.getHelper();
        // Screens alone are the guard: if any exist, everything counts as loaded, even when the
        // other tables are empty.
        if (helper.getScreenDao().countOf() > 0) {
            return;
        }
        JSONObject content;
        // The stream is closed on leaving the block, also when reading or parsing throws.
        try (InputStream in = context.getAssets().open("content.json")) {
            content = new JSONObject(StreamUtils.streamToString(in));
        }
        // Each language object maps text keys to strings, and a row is default only when its
        // language equals defaultLanguage. Example: defaultLanguage "en" with texts
        // {"en":{"hi":"Hello"},"de":{"hi":"Hallo"}} gives two rows for key "hi", and only the "en"
        // one is default.
        String defaultLanguage = content.getString("defaultLanguage");
        JSONObject texts = content.getJSONObject("texts");
        for (Iterator<String> languages = texts.keys(); languages.hasNext(); ) {
            String language = languages.next();
            JSONObject words = texts.getJSONObject(language);
            for (Iterator<String> keys = words.keys(); keys.hasNext(); ) {
                String key = keys.next();
                helper.getTextDAO().create(new Text(key, language.equals(defaultLanguage), language, words.getString(key)));
            }
        }
        // videos and sounds are flat objects of id to link. Like texts, they are required, because
        // getJSONObject throws when a key is absent.
        JSONObject videos = content.getJSONObject("videos");
        for (Iterator<String> keys = videos.keys(); keys.hasNext(); ) {
            String key = keys.next();
            helper.getVideoDao().create(new Video(key, videos.getString(key)));
        }
        JSONObject sounds = content.getJSONObject("sounds");
        for (Iterator<String> keys = sounds.keys(); keys.hasNext(); ) {
            String key = keys.next();
            helper.getSoundDao().create(new Sound(key, sounds.getString(key)));
        }
        JSONArray screens = content.getJSONArray("screens");
        for (int i = 0; i < screens.length(); i++) {
            // Each screen needs id, type and items; description and background are optional and
            // leave their fields null when absent.
            JSONObject json = screens.getJSONObject(i);
            Screen screen = new Screen(json.getString("id"), json.getString("type"));
            // options stores the TextOptions row first, so the screen's foreign column gets its
            // generated id.
            screen.setTextDescription(options(helper, json.optJSONObject("description")));
            JSONObject background = json.optJSONObject("background");
            if (background != null) {
                screen.setBgDescription(background.getString("type"), background.getString("value"));
            }
            // Stored before its items, which refer to it.
            helper.getScreenDao().create(screen);
            // A null parent means these items hang directly on the screen.
            items(helper, json.getJSONArray("items"), screen, null);
        }
    }

    /**
     * Stores each item under the screen, or under the parent tab when one is given, then its own
     * items under it.
     */
    private static void items(DatabaseHelper helper, JSONArray items, Screen screen, TabItem parent) throws Exception {
        for (int i = 0; i < items.length(); i++) {
            JSONObject json = items.getJSONObject(i);
            // id, type and name are required; optString gives an empty string for a missing value.
            String id = json.getString("id");
            String type = json.getString("type");
            String name = json.getString("name");
            String value = json.optString("value");
            // Child items are built from their parent only, with no screen.
            TabItem item = parent == null
                    ? new TabItem(screen, id, type, name, value, null, null)
                    : new TabItem(parent, id, type, name, value, null, null);
            JSONObject background = json.optJSONObject("background");
            if (background != null) {
                item.setBg(background.getString("type"), background.getString("value"));
            }
            helper.getTabItemDao().create(item);
            JSONArray children = json.optJSONArray("items");
            if (children != null) {
                // Each level passes itself as the parent, so any nesting depth is stored with
                // every item pointing at the one above it.
                items(helper, children, null, item);
            }
        }
    }

    /**
     * A missing description returns null, so the screen keeps no link. text is required, while
     * color and font fall back to empty strings.
     */
    private static TextOptions options(DatabaseHelper helper, JSONObject json) throws Exception {
        if (json == null) {
            return null;
        }
        TextOptions options = new TextOptions(json.getString("text"), json.optString("color"), json.optString("font"));
        helper.getTextOptionsDao().create(options);
        return options;
    }
}
