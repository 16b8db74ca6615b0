package com.sylevo.cp365.ui.fragment;

/**
 * The home page's helpers: the city name as the title bar shows it.
 */
public class HomeFirstPageFragmentNew {
    /** The city name cut to its first five characters, with "..." when it is longer. */
    public static String showFiveCityText(String city) {
        if (city == null) {
            return "";
        }
        return city.length() > 5 ? city.substring(0, 5) + "..." : city;
    }
}
