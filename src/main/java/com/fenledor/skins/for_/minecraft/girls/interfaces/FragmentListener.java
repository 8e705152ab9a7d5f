package com.fenledor.skins.for_.minecraft.girls.interfaces;

/**
 * Implemented by the activity that hosts the screens. type "rss" opens the feed at url; any other
 * type opens the screen whose idScreen is screenId.
 */
public interface FragmentListener {

    void changeFragment(String screenId, boolean addToBackStack, String type, String url);
}
