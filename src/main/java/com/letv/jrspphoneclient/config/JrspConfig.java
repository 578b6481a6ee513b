package com.letv.jrspphoneclient.config;

import com.letv.jrspphoneclient.database.AppSettings;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Process-wide flags. Autoplay and push flags start from AppSettings; the debug flag comes from
 * jrsp.properties on the classpath.
 */
public class JrspConfig {

    private static boolean debugMode;

    /**
     * Key of the setting that points every request at another server: a system property, or else
     * an entry in jrsp.properties. Unset, the server URLs in constants stand.
     */
    public static final String SERVER_KEY = "jrsp.server";

    private static String serverUrl;

    /**
     * Field initializers run before the static block, so AppSettings must already be usable when
     * this class is first touched.
     */
    private static boolean autoPlayEnabled = AppSettings.getInstance().isAutoPlayEnabled();

    private static boolean pushEnabled = AppSettings.getInstance().isPushEnabled();

    static {
        try {
            Properties properties = new Properties();
            InputStream in = JrspConfig.class.getClassLoader().getResourceAsStream("jrsp.properties");
            try {
                properties.load(in);
            } finally {
                in.close();
            }
            // parseBoolean yields false for a missing key or any value other than "true" in any
            // case.
            setDebugMode(Boolean.parseBoolean(properties.getProperty("jrsp.debug")));
            serverUrl = properties.getProperty(SERVER_KEY);
        } catch (IOException e) {
            // On IOException debugMode keeps its default, false.
            e.printStackTrace();
        }
    }

    public static void setDebugMode(boolean debugMode) {
        JrspConfig.debugMode = debugMode;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    /**
     * The server every request goes to instead of the built-in ones, or null for none. The system
     * property is read on each call, so it can be set after start-up.
     */
    public static String getServerUrl() {
        return System.getProperty(SERVER_KEY, serverUrl);
    }

    public static void setAutoPlayEnabled(boolean autoPlayEnabled) {
        JrspConfig.autoPlayEnabled = autoPlayEnabled;
    }

    public static boolean isAutoPlayEnabled() {
        return autoPlayEnabled;
    }

    public static void setPushEnabled(boolean pushEnabled) {
        JrspConfig.pushEnabled = pushEnabled;
        AppSettings.getInstance().setPushEnabled(pushEnabled);
    }

    public static boolean isPushEnabled() {
        return AppSettings.getInstance().isPushEnabled();
    }

}
