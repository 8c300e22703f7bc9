package com.i2.ds.install.tools.client;

import java.util.ResourceBundle;

/**
 * <p>Title: ClientCheck</p>
 *
 * <p>Description: Client Side Checker Tool</p>
 *
 * Retrieves Internationalized Strings from Resource Bundle
 */
public class ClientCheckLocale
{
    /**
     * Loaded once at class initialization for the default locale. A missing bundle fails the class
     * load.
     */
    public static ResourceBundle rb =
                            ResourceBundle.getBundle("com.i2.ds.install.tools.client.ClientCheck");

    public static String getLocaleString(String propertyName)
    {
        // Throws MissingResourceException for an unknown key.
        return rb.getString(propertyName);
    }
}
