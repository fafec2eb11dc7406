/*
 * Static holders for two ad unit ID strings, a banner and an interstitial.
 */
package com.SylaTix.tools;

public class config {
        public static String banner_id = "ca-app-pub-";
        public static String interstitial_id = "ca-app-pub-";
}
