/*
 * Holds a tab's display name together with its TypeTab category; both are set at construction and
 * can be replaced later through setters.
 */
package com.fenledor.skins.for_.minecraft.girls.models.rss;

import com.fenledor.skins.for_.minecraft.girls.db.enumerations.TypeTab;

public class Tab {

    private String name;
    private TypeTab typeTab;

    public Tab(String name, TypeTab typeTab) {
        this.name = name;
        this.typeTab = typeTab;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public TypeTab getTypeTab() {
        return typeTab;
    }

    public void setTypeTab(TypeTab typeTab) {
        this.typeTab = typeTab;
    }
}
