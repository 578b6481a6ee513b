// Replacement of the maker's request library: takes the app's configuration at start-up.
package com.letv.core;

public class ConfigInitializer {

    private static Object config;

    /**
     * Keeps the app's configuration object for the library. Calling it again replaces it.
     */
    public static void init(Object appConfig) {
        config = appConfig;
    }
}
