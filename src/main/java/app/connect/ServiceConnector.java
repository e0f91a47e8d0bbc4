/*
 * Contract for listing names and binding a component with flags, failing with
 * ServiceConnectException.
 */
package app.connect;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public interface ServiceConnector {
    List<String> getNames();

    void bindComponent(Context context, ComponentName componentName, int flags) throws ServiceConnectException;
}
