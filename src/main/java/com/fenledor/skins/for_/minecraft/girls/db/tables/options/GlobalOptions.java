/*
 * Maps a table whose only column is its generated key.
 */
package com.fenledor.skins.for_.minecraft.girls.db.tables.options;

import com.j256.ormlite.field.DatabaseField;

/**
 * App-wide options row.
 */
public class GlobalOptions {

    @DatabaseField(generatedId = true)
    private int id;

    public GlobalOptions() {
    }
}
