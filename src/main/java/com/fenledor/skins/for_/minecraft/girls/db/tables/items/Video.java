/*
 * Maps a table with a generated integer key, the string idVideo used to find a row, and the link
 * kept in value.
 */
package com.fenledor.skins.for_.minecraft.girls.db.tables.items;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

/**
 * A video link, found by its idVideo.
 */
public class Video {

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(columnName = "idVideo", dataType = DataType.STRING)
    private String idVideo;
    @DatabaseField(columnName = "value", dataType = DataType.STRING)
    private String value;

    public Video() {
    }

    public Video(String idVideo, String value) {
        this.idVideo = idVideo;
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
