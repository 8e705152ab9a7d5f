/*
 * Maps a table with a generated integer key and a string styleID. With no accessors, its fields
 * are set only by the constructor or the ORM.
 */
package com.fenledor.skins.for_.minecraft.girls.db.tables.options;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

/**
 * A named button style, found by its styleID.
 */
public class ButtonStyle {

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(columnName = "styleID", dataType = DataType.STRING)
    private String styleID;

    public ButtonStyle() {
    }

    public ButtonStyle(String styleID) {
        this.styleID = styleID;
    }
}
