package com.fenledor.skins.for_.minecraft.girls.db.tables.options;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.fenledor.skins.for_.minecraft.girls.db.tables.elements.Content;
import com.fenledor.skins.for_.minecraft.girls.db.tables.items.Text;

/**
 * A text key with the colour and font it is shown in.
 */
public class TextOptions {

    @DatabaseField(generatedId = true, columnName = "id")
    private int id;
    @DatabaseField(columnName = "text", dataType = DataType.STRING)
    private String text;
    @DatabaseField(columnName = "color", dataType = DataType.STRING)
    private String color;
    @DatabaseField(columnName = "font", dataType = DataType.STRING)
    private String font;

    public TextOptions() {
    }

    public TextOptions(String text, String color, String font) {
        this.text = text;
        this.color = color;
        this.font = font;
    }

    public int getID() {
        return id;
    }

    /**
     * The key is resolved as Content resolves a "text" value: device language, then the default
     * text, then the raw key.
     */
    public Text getText() {
        return new Content("text", text, font, color, 0, null).getValue();
    }

    public String getColor() {
        return color;
    }

    public String getFont() {
        return font;
    }
}
