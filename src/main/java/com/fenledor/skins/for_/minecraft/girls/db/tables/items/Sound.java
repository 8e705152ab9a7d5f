/*
 * Maps a table with a generated integer key, the string idSound used to find a row, and the link
 * kept in value.
 */
package com.fenledor.skins.for_.minecraft.girls.db.tables.items;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

/**
 * A sound link, found by its idSound.
 */
public class Sound {

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(columnName = "idSound", dataType = DataType.STRING)
    private String idSound;
    @DatabaseField(columnName = "value", dataType = DataType.STRING)
    private String value;

    public Sound() {
    }

    public Sound(String idSound, String value) {
        this.idSound = idSound;
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
