/*
 * ORMLite row for one entry of a Navigation, linking a title TextOptions and a target screen name,
 * with optional image, color and position strings. Title and navigation are foreign fields, so a
 * loaded row holds only their ids; getTitle therefore queries the TextOptions DAO again to return
 * a fully loaded object.
 */
package com.fenledor.skins.for_.minecraft.girls.db.tables.elements;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.fenledor.skins.for_.minecraft.girls.db.factory.HelperFactory;
import com.fenledor.skins.for_.minecraft.girls.db.tables.options.TextOptions;
import com.fenledor.skins.for_.minecraft.girls.db.tables.screens.Navigation;

import java.sql.SQLException;

public class NavigationItem {

    public static final String NAME_FIELD_TITLE = "title";
    public static final String NAME_FIELD_SCREEN = "screen";
    public static final String NAME_FIELD_ID = "navigation";

    @DatabaseField(generatedId = true)
    private int Id;
    @DatabaseField(columnName = NAME_FIELD_TITLE, foreign = true)
    private TextOptions title;
    @DatabaseField(columnName = NAME_FIELD_SCREEN, dataType = DataType.STRING)
    private String screen;

    @DatabaseField(columnName = "image", dataType = DataType.STRING)
    private String image;

    @DatabaseField(columnName = "color", dataType = DataType.STRING)
    private String color;
    @DatabaseField(columnName = "position", dataType = DataType.STRING)
    private String position;

    @DatabaseField(columnName = NAME_FIELD_ID, foreign = true)
    private Navigation navigation;

    public NavigationItem() {
    }

    /**
     * Title, image, color and position stay null here; set them through the setters before saving
     * if they are needed.
     */
    public NavigationItem(Navigation navigation, String screen) {

        this.screen = screen;
        this.navigation = navigation;
    }

    public void setTitle(TextOptions title) {
        this.title = title;
    }

    /**
     * Requires title to be set, because its id is read before the query runs; returns the first
     * TextOptions whose id matches, or null if none does.
     */
    public TextOptions getTitle() throws SQLException {

        return HelperFactory.getHelper().getTextOptionsDao().getTextOptions(title.getID());
    }

    public String getScreen() {
        return screen;
    }

    public String getImage() {
        return image;

    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

}
