/*
 * Holds shared constants; Page names the two pages MainActivity can show.
 */
package com.ixleza.whatsupsaver.core;

public class Constants {

    /**
     * The pages that MainActivity shows in its container.
     */
    public enum Page {
        Home, AboutUs
    }
}
