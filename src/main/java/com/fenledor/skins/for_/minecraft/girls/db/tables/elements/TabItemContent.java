/*
 * Content subtype that ties each element to its owning TabItem through the foreign "tab" column;
 * all other columns and getValue come from Content.
 */
package com.fenledor.skins.for_.minecraft.girls.db.tables.elements;

import com.j256.ormlite.field.DatabaseField;

public class TabItemContent extends Content {

    @DatabaseField(columnName = NAME_FIELD_ID_TAB, foreign = true)
    private TabItem tabItem;

    public TabItemContent() {

    }

    public TabItemContent(TabItem tabItem, String type, String value, String font, String color, int size, String style) {
        super(type, value, font, color, size, style);
        this.tabItem = tabItem;

    }

    public static final String NAME_FIELD_ID_TAB = "tab";
}
