/*
 * Persisted display element described by type, value, font, color, size and style, mapped to
 * columns through ORMLite annotations. The stored value is not handed out raw: getValue turns it
 * into a Text, looking up a localized string through the helper's text DAO when the type is "text"
 * and otherwise wrapping the value itself. Subclasses share these columns and add a foreign key to
 * the record that owns them.
 */
package com.fenledor.skins.for_.minecraft.girls.db.tables.elements;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.fenledor.skins.for_.minecraft.girls.db.factory.HelperFactory;
import com.fenledor.skins.for_.minecraft.girls.db.tables.items.Text;

import java.sql.SQLException;
import java.util.Locale;

public class Content {

    public static final String NAME_FIELD_TYPE = "type";
    public static final String NAME_FIELD_VALUE = "value";
    public static final String NAME_FIELD_COLOR = "color";
    public static final String NAME_FIELD_SIZE = "size";
    public static final String NAME_FIELD_FONT = "font";
    /**
     * The database fills this in on insert, so an instance made with the constructor keeps the int
     * default 0 until it is saved.
     */
    @DatabaseField(generatedId = true)
    private int Id;
    @DatabaseField(columnName = NAME_FIELD_TYPE, dataType = DataType.STRING)
    private String type;
    @DatabaseField(columnName = NAME_FIELD_VALUE, dataType = DataType.STRING)
    private String value;
    @DatabaseField(columnName = NAME_FIELD_COLOR, dataType = DataType.STRING)
    private String color;
    @DatabaseField(columnName = NAME_FIELD_SIZE, dataType = DataType.INTEGER)
    private int size;
    @DatabaseField(columnName = NAME_FIELD_FONT, dataType = DataType.STRING)
    private String font;
    @DatabaseField(columnName = "style", dataType = DataType.STRING)
    private String style;

    /**
     * No-argument constructor that ORMLite needs to build objects from rows it reads.
     */
    public Content() {

    }

    public Content(String type, String value, String font, String color, int size, String style) {
        this.type = type;

        this.value = value;
        this.color = color;
        this.size = size;
        this.font = font;

        this.style = style;
    }

    public int getId() {
        return Id;
    }

    /**
     * For type "text", value is a lookup key: first the text for the default locale's language,
     * then the default text for that key, then a placeholder Text wrapping the key. A SQLException
     * at either lookup is only printed and counts as no result. Any other type skips the database
     * and wraps value directly.
     */
    public Text getValue() {
        Text text = null;
        if (type.equals("text")) {
            try {

                text = HelperFactory.getHelper().getTextDAO().getTextByLanguage(value, Locale.getDefault().getLanguage());

            } catch (SQLException e) {
                e.printStackTrace();
            }

            if (text == null) {
                try {
                    text = HelperFactory.getHelper().getTextDAO().getDefaultText(value);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                // This last fallback means the method never returns null.
                if (text == null)
                    text = new Text("", false, "", value);
            }
        } else {

            text = new Text("", false, "", value);
        }
        return text;
    }

    public String getColor() {
        return color;
    }

    public int getSize() {
        return size;
    }

    public String getFont() {
        return font;
    }

    public String getType() {
        return type;
    }

    public String getStyle() {
        return style;
    }
}
