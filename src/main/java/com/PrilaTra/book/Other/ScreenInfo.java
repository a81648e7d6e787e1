package com.PrilaTra.book.Other;

public class ScreenInfo {
    /**
     * In pixels; set by the photo editor from the display metrics before it builds TabFilter.
     */
    public static int screenHeight;
}
