package com.fenledor.skins.for_.minecraft.girls.db.tables.screens;

import com.j256.ormlite.field.DatabaseField;

/**
 * A navigation menu; its entries are NavigationItem rows that point at it.
 */
public class Navigation {

    @DatabaseField(generatedId = true)
    private int id;

    public Navigation() {
    }
}
