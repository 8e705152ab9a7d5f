/*
 * Fixed set of eight tab kinds; their declaration order gives each constant's ordinal.
 */
package com.fenledor.skins.for_.minecraft.girls.db.enumerations;

public enum TypeTab {

    LIST, CONTACTS, SINGLEPAGE, RSS, AUDIO, VIDEO, IMAGE, MAIL

}
