/*
 * Content subtype that adds a foreign key to the Screen it belongs to, stored in the "screen"
 * column; the shared columns are filled by the parent constructor.
 */
package com.fenledor.skins.for_.minecraft.girls.db.tables.elements;

import com.j256.ormlite.field.DatabaseField;
import com.fenledor.skins.for_.minecraft.girls.db.tables.screens.Screen;

public class PageContent extends Content{

    @DatabaseField(columnName = NAME_FIELD_ID, foreign = true)
    private Screen screen;

    public PageContent() {

    }

    public PageContent(Screen screen, String type, String value, String font, String color, int size, String style) {
        super(type, value, font, color, size, style);
        this.screen = screen;

    }

    public static final String NAME_FIELD_ID = "screen";
}
