/*
 * Maps a screen row, which MainActivity reads to choose between a pager and a list. A screen is
 * built from its string id and type, and may get a description and background before it is stored.
 * Items refer back to it. The description is held as a foreign TextOptions and read again by id on
 * access.
 */
package com.fenledor.skins.for_.minecraft.girls.db.tables.screens;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.fenledor.skins.for_.minecraft.girls.db.factory.HelperFactory;
import com.fenledor.skins.for_.minecraft.girls.db.tables.options.TextOptions;

import java.sql.SQLException;

/**
 * A screen of the app, found by its string idScreen. Its type is "pager" for a screen of tabs, any
 * other value shows a list.
 */
public class Screen {

    public static final String TYPE_PAGER = "pager";

    /**
     * Pager screens are built from this generated id, while navigation uses the string screenId.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(columnName = "idScreen", dataType = DataType.STRING)
    private String screenId;
    @DatabaseField(columnName = "type", dataType = DataType.STRING)
    private String type;
    /**
     * A row read from the database holds only the TextOptions id here, which is why
     * getTextDescription queries again.
     */
    @DatabaseField(columnName = "description", foreign = true)
    private TextOptions textDescription;
    /**
     * Background type and value are set together by setBgDescription; both stay null when the
     * content gives no background.
     */
    @DatabaseField(columnName = "background_type", dataType = DataType.STRING)
    private String typeBgDescription;
    @DatabaseField(columnName = "background_value", dataType = DataType.STRING)
    private String valueBgDescription;

    public Screen() {
    }

    public Screen(String screenId, String type) {
        this.screenId = screenId;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public String getScreenId() {
        return screenId;
    }

    public String getType() {
        return type;
    }

    /**
     * Null when no description is linked, otherwise the full row read again by id.
     */
    public TextOptions getTextDescription() throws SQLException {
        if (textDescription == null)
            return null;
        return HelperFactory.getHelper().getTextOptionsDao().getTextOptions(textDescription.getID());
    }

    public void setTextDescription(TextOptions textDescription) {
        this.textDescription = textDescription;
    }

    public String getTypeBgDescription() {
        return typeBgDescription;
    }

    public String getValueBgDescription() {
        return valueBgDescription;
    }

    public void setBgDescription(String typeBg, String valueBg) {
        this.typeBgDescription = typeBg;
        this.valueBgDescription = valueBg;
    }
}
