package com.fenledor.skins.for_.minecraft.girls.utils;

public class VideoUtils {

    /**
     * True for a link to a YouTube page, long or short form.
     */
    public static boolean isYoutubeLink(String link) {
        return link != null && (link.contains("youtube.com/") || link.contains("youtu.be/"));
    }
}
