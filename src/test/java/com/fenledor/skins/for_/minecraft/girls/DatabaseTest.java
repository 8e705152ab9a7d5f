/*
 * Checks the ORM helper's DAOs against a small set of rows stored before each test: a text-options
 * row, a screen that uses it, a top-level tab on that screen with one child tab, and two
 * translations of the key "greeting". The tests read rows back through the DAO finder methods.
 * They check that text keys resolve to translations according to the default locale, and that an
 * upgrade empties the tables and creates them again. Locale.setDefault is JVM-wide, so the locale
 * a test sets is put back afterwards.
 */
package com.fenledor.skins.for_.minecraft.girls;

import com.fenledor.skins.for_.minecraft.girls.db.DatabaseHelper;
import com.fenledor.skins.for_.minecraft.girls.db.factory.HelperFactory;
import com.fenledor.skins.for_.minecraft.girls.db.tables.elements.Content;
import com.fenledor.skins.for_.minecraft.girls.db.tables.elements.NavigationItem;
import com.fenledor.skins.for_.minecraft.girls.db.tables.elements.PageContent;
import com.fenledor.skins.for_.minecraft.girls.db.tables.elements.TabItem;
import com.fenledor.skins.for_.minecraft.girls.db.tables.elements.TabItemContent;
import com.fenledor.skins.for_.minecraft.girls.db.tables.items.Image;
import com.fenledor.skins.for_.minecraft.girls.db.tables.items.Sound;
import com.fenledor.skins.for_.minecraft.girls.db.tables.items.Text;
import com.fenledor.skins.for_.minecraft.girls.db.tables.items.Video;
import com.fenledor.skins.for_.minecraft.girls.db.tables.options.ButtonStyle;
import com.fenledor.skins.for_.minecraft.girls.db.tables.options.GlobalOptions;
import com.fenledor.skins.for_.minecraft.girls.db.tables.options.TextOptions;
import com.fenledor.skins.for_.minecraft.girls.db.tables.screens.Navigation;
import com.fenledor.skins.for_.minecraft.girls.db.tables.screens.Screen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    /**
     * Stored in setUp and shared with the tests, which use the ids of screen and tab in their
     * queries.
     */
    private DatabaseHelper db;
    private Screen screen;
    private TabItem tab;

    @Before
    public void store() throws Exception {
        db = HelperFactory.getHelper();
        TextOptions title = new TextOptions("greeting", "#FF0000", "");
        // Stored first so the screen and tab below refer to a row that already has an id.
        db.getTextOptionsDao().create(title);
        screen = new Screen("home", "list");
        screen.setTextDescription(title);
        db.getScreenDao().create(screen);
        tab = new TabItem(screen, "tab1", "list", "greeting", "v", null, null);
        tab.setTitle(title);
        db.getTabItemDao().create(tab);
        db.getTabItemDao().create(new TabItem(tab, "child1", "url", "child", "http://x", null, null));
        // Two translations: "en" unflagged and "de" flagged true; the tests expect the flagged row
        // to be the fallback when no row matches the locale's language.
        db.getTextDAO().create(new Text("greeting", false, "en", "Hello"));
        db.getTextDAO().create(new Text("greeting", true, "de", "Hallo"));
    }

    @After
    public void resetLocale() {
        // Test two switches the process-wide default to French, which would otherwise leak into
        // whichever test runs next.
        Locale.setDefault(Locale.US);
    }

    @Test
    public void everyLookupAnswersFromStoredRows() throws Exception {
        db.getVideoDao().create(new Video("v1", "http://video"));
        db.getSoundDao().create(new Sound("s1", "http://sound"));
        db.getButtonStyleDao().create(new ButtonStyle("round"));
        // Each image names either a tab or a screen and leaves the other null, so each one is
        // found only through its own owner.
        db.getImageDao().create(new Image(tab, null, "tab.png"));
        db.getImageDao().create(new Image(null, screen, "screen.png"));
        db.getPageContentDao().create(new PageContent(screen, "text", "greeting", "", "", 12, ""));
        db.getTabContentsDao().create(new TabItemContent(tab, "plain", "raw value", "", "", 12, ""));
        Navigation navigation = new Navigation();
        db.getNavigationDao().create(navigation);
        NavigationItem navigationItem = new NavigationItem(navigation, "home");
        navigationItem.setTitle(screen.getTextDescription());
        db.getNavigationItemDao().create(navigationItem);
        db.getGlobalOptionsDao().create(new GlobalOptions());

        assertEquals(screen.getId(), db.getScreenDao().getScreen("home").getId());
        assertEquals("v", db.getTabItemDao().getTab("tab1").getValue());
        // Two tab rows exist, but only tab1 has the screen as parent, so the count is 1.
        assertEquals(1, db.getTabItemDao().getTabsFromScreen(screen.getId()).size());
        assertEquals("child1", db.getTabItemDao().getTab("tab1").getItems().get(0).getIdTabItem());
        assertEquals("#FF0000", db.getTextOptionsDao().getTextOptions(tab.getTitle().getID()).getColor());
        assertEquals("http://video", db.getVideoDao().getVideo("v1").getValue());
        assertEquals("http://sound", db.getSoundDao().getSound("s1").getValue());
        assertNull(db.getSoundDao().getSound("s2"));
        assertNotNull(db.getButtonStyleDao().getButtonStyle("round"));
        assertNull(db.getButtonStyleDao().getButtonStyle("square"));
        assertEquals("tab.png", db.getImageDao().getImagesFromTab(tab.getId()).get(0).getValue());
        assertEquals("screen.png", db.getImageDao().getImagesFromScreen(screen.getId()).get(0).getValue());
        assertEquals("Hello", db.getPageContentDao().getPageContents(screen.getId()).get(0).getValue().getText());
        assertEquals("raw value", db.getTabContentsDao().getTabItemContents(tab.getId()).get(0).getValue().getText());
        assertEquals(1, db.getNavigationDao().getAllNavigations().size());
        assertEquals("Hello", db.getNavigationItemDao().getAllNavigationItems().get(0).getTitle().getText().getText());
        assertEquals(1, db.getGlobalOptionsDao().getAllGlobalOptions().size());
    }

    @Test
    public void textResolvesByLanguageThenDefaultThenRawKey() throws Exception {
        TabItem stored = db.getTabItemDao().getTab("tab1");
        assertEquals("Hello", stored.getName().getText());
        assertEquals("Hello", stored.getTitle().getText().getText());
        assertEquals("Hello", db.getScreenDao().getScreen("home").getTextDescription().getText().getText());
        Locale.setDefault(Locale.FRENCH);
        assertEquals("Hallo", stored.getName().getText());
        assertEquals("Hallo", stored.getTitle().getText().getText());
        assertEquals("child", stored.getItems().get(0).getName().getText());
        assertEquals("greeting", new Content("plain", "greeting", "", "", 0, "").getValue().getText());
    }

    @Test
    public void upgradeDropsAndRebuildsEveryTable() throws Exception {
        // Runs the upgrade from schema version 1 to 2 on the writable database.
        db.onUpgrade(db.getWritableDatabase(), db.getConnectionSource(), 1, 2);
        // setUp left one screen row and two text rows; both tables must now be empty.
        assertEquals(0, db.getScreenDao().countOf());
        assertEquals(0, db.getTextDAO().countOf());
        // This create succeeds only if the upgrade built the table again after dropping it.
        db.getScreenDao().create(new Screen("again", "list"));
        assertEquals(1, db.getScreenDao().getAllScreens().size());
    }
}
