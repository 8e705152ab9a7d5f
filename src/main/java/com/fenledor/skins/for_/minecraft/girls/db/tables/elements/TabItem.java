/*
 * ORMLite row for a tab or nested tab entry, holding a name key, string id, value, icon, style, a
 * background type and value pair, and optional title and description TextOptions. Top-level items
 * belong to a Screen through SimpleTable, while child items point to a parent TabItem through the
 * tab_item column and are listed by getItems. getName turns the name key into a localized Text
 * with the same fallback chain Content uses. The title and description getters reload their
 * foreign objects through the TextOptions DAO.
 */
package com.fenledor.skins.for_.minecraft.girls.db.tables.elements;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.fenledor.skins.for_.minecraft.girls.db.factory.HelperFactory;
import com.fenledor.skins.for_.minecraft.girls.db.tables.items.Text;
import com.fenledor.skins.for_.minecraft.girls.db.tables.options.TextOptions;
import com.fenledor.skins.for_.minecraft.girls.db.tables.screens.Screen;
import com.fenledor.skins.for_.minecraft.girls.db.tables.simples.SimpleTable;

import java.sql.SQLException;
import java.util.List;
import java.util.Locale;

public class TabItem extends SimpleTable {

    public static final String NAME_FIELD_DESCRIPTION = "description";
    public static final String NAME_FIELD_NAME = "name";
    public static final String NAME_FIELD_TITLE = "title";
    public static final String NAME_FIELD_ID_TAB_ITEM = "idTabItem";
    public static final String NAME_FIELD_ICON = "icon";

    public static final String NAME_FIELD_VALUE = "value";
    public static final String NAME_FIELD_BACKGROUND_TYPE = "background_type";
    public static final String NAME_FIELD_BACKGROUND_VALUE = "background_value";
    public static final String NAME_FIELD_TAB_ITEM = "tab_item";
    @DatabaseField(columnName = NAME_FIELD_NAME, dataType = DataType.STRING)
    private String name;
    @DatabaseField(columnName = NAME_FIELD_ID_TAB_ITEM, dataType = DataType.STRING)
    private String idTabItem;
    @DatabaseField(columnName = NAME_FIELD_VALUE, dataType = DataType.STRING)
    private String value;
    @DatabaseField(columnName = NAME_FIELD_ICON, dataType = DataType.STRING)
    private String icon;
    @DatabaseField(columnName = "style", dataType = DataType.STRING)
    private String style;
    @DatabaseField(columnName = NAME_FIELD_BACKGROUND_TYPE, dataType = DataType.STRING)
    private String typeBg;
    @DatabaseField(columnName = NAME_FIELD_BACKGROUND_VALUE, dataType = DataType.STRING)
    private String valueBg;

    /**
     * Foreign fields: a row read from the database holds only the linked id here, which is why the
     * getters below query again.
     */
    @DatabaseField(columnName = NAME_FIELD_TITLE, foreign = true)
    private TextOptions title;
    @DatabaseField(columnName = NAME_FIELD_DESCRIPTION, foreign = true)
    private TextOptions description;

    @DatabaseField(columnName = NAME_FIELD_TAB_ITEM, foreign = true)
    private TabItem tabItem;

    public TabItem() {

    }

    /**
     * Constructor for an item owned directly by a screen; tabItem stays null.
     */
    public TabItem(Screen screen, String idTabItem, String type, String name, String value, String icon, String style) {
        super(screen, type);
        this.name = name;
        this.idTabItem = idTabItem;
        this.value = value;
        this.icon = icon;
        this.style = style;
    }

    /**
     * Constructor for a child item: it passes a null screen to SimpleTable and links the parent
     * through the tab_item column instead.
     */
    public TabItem(TabItem tab, String idTabItem, String type, String name, String value, String icon, String style) {
        super(null, type);
        this.name = name;
        this.idTabItem = idTabItem;
        this.value = value;
        this.icon = icon;
        this.style = style;
        this.tabItem = tab;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Tries the text for the default locale's language, then the default text for the name key,
     * then a placeholder wrapping name itself. A SQLException at either lookup is only printed and
     * counts as no result, so the method never returns null.
     */
    public Text getName() {
        Text text = null;
        try {

            text = HelperFactory.getHelper().getTextDAO().getTextByLanguage(name, Locale.getDefault().getLanguage());

        } catch (SQLException e) {
            e.printStackTrace();
        }

        if (text == null) {
            try {
                text = HelperFactory.getHelper().getTextDAO().getDefaultText(name);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            if (text == null)
                text = new Text("", false, "", name);
        }
        return text;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdTabItem() {
        return idTabItem;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Returns null when no title is linked; otherwise the first TextOptions row whose id matches
     * the linked one, or null if none matches.
     */
    public TextOptions getTitle() throws SQLException {
        if (title == null)
            return null;
        return HelperFactory.getHelper().getTextOptionsDao().getTextOptions(title.getID());
    }

    public void setTitle(TextOptions title) {
        this.title = title;
    }

    /**
     * Same null guard and reload as getTitle, applied to the description link.
     */
    public TextOptions getDescription() throws SQLException {
        if (description == null)
            return null;

        return HelperFactory.getHelper().getTextOptionsDao().getTextOptions(description.getID());
    }

    public void setDescription(TextOptions opt) {

        description = opt;

    }

    public String getTypeBg() {
        return typeBg;
    }

    /**
     * Sets both background columns in one call; neither has a setter of its own.
     */
    public void setBg(String typeBg, String valueBg) {
        this.typeBg = typeBg;
        this.valueBg = valueBg;
    }

    public String getValueBg() {
        return valueBg;
    }

    public String getStyle() {
        return style;
    }


    /**
     * Passes this row's id from SimpleTable to the TabItem DAO's getItemsFromTab and returns its
     * list; a SQLException is not caught here but goes to the caller.
     */
    public List<TabItem> getItems() throws SQLException {
        return HelperFactory.getHelper().getTabItemDao().getItemsFromTab(getId());
    }
}
