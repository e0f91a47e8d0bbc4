/*
 * Reads the client API key from AppGallery Connect options once, when the class loads.
 */
package app.common;

import com.huawei.agconnect.AGConnectInstance;

public class AgConfig {
    public static final String apiKey = AGConnectInstance.getInstance().getOptions().getString("client/api_key");
}
