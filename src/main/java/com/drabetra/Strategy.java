package com.drabetra;

/**
 * One product: its title, the short text shown in lists, an image index, the full text shown on
 * its detail screen and its image URL.
 */
public class Strategy {
    private String title;
    private String context;
    private int image;
    private String str;
    private String path;

    public Strategy(String title, String context, int image, String str, String path) {
        this.title = title;
        this.context = context;
        this.image = image;
        this.str = str;
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public String getContext() {
        return context;
    }

    public String getStr() {
        return str;
    }

    public String getPath() {
        return path;
    }
}
