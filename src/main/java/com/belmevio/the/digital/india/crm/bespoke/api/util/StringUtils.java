package com.belmevio.the.digital.india.crm.bespoke.api.util;

public class StringUtils {
    private StringUtils() {
        throw new Error("U will not able to instantiate it");
    }

    /**
     * True for null, "" and text made only of whitespace.
     */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
