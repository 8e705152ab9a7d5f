/*
 * Maps one image value in its own table, linked through foreign columns to a tab item and a screen
 * as given to the constructor. Only the value can be read back.
 */
package com.fenledor.skins.for_.minecraft.girls.db.tables.items;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.fenledor.skins.for_.minecraft.girls.db.tables.elements.TabItem;
import com.fenledor.skins.for_.minecraft.girls.db.tables.screens.Screen;

/**
 * An image of a tab or of a screen.
 */
public class Image {

    @DatabaseField(generatedId = true)
    private int id;
    /**
     * A foreign column stores the referenced row's id.
     */
    @DatabaseField(columnName = "TabItem", foreign = true)
    private TabItem tabItem;
    @DatabaseField(columnName = "Screen", foreign = true)
    private Screen screen;
    @DatabaseField(columnName = "value", dataType = DataType.STRING)
    private String value;

    /**
     * Needed by the ORM to build objects when reading rows.
     */
    public Image() {
    }

    public Image(TabItem tabItem, Screen screen, String value) {
        this.tabItem = tabItem;
        this.screen = screen;
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
