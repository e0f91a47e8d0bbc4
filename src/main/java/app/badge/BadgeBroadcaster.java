package app.badge;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import app.connect.ServiceConnectException;

import java.util.Collections;
import java.util.List;

/**
 * Sends badge intents as one broadcast per resolved receiver entry.
 */
public class BadgeBroadcaster
{

    public static List<ResolveInfo> queryReceivers(final Context context, Intent intent) {
        final PackageManager packageManager = context.getPackageManager();
        final List<ResolveInfo> resolvePackages = packageManager.queryBroadcastReceivers(intent, 0);
        // A null result is treated as empty, so callers only check the size.
        return resolvePackages == null ? Collections.<ResolveInfo>emptyList() : resolvePackages;
    }

    /**
     * Try to broadcast the given intent to all package receivers.
     *
     * @param context The current context.
     * @param intent The intent to broadcast.
     *
     * @throws ServiceConnectException On failure.
     */
    public static void sendBadgeUpdate(final Context context,
                                                Intent intent) throws ServiceConnectException {
        // On API 26 and later the alternate action is tried first. It returns on success, and when
        // no receiver is found it falls back to the original intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On O and above, try our luck with 'me.leolin.shortcutbadger.BADGE_COUNT_UPDATE' broadcast first.
            Intent broadcastWithAction = new Intent(intent);
            broadcastWithAction.setAction("me.leolin.shortcutbadger.BADGE_COUNT_UPDATE");
            try {
                sendToReceivers(context, broadcastWithAction);
                return;
            } catch (ServiceConnectException e) {
                // If action didn't work, try the original one.
            }
        }

        sendToReceivers(context, intent);
    }

    public static void sendToReceivers(final Context context,
                                        final Intent intent)
            throws ServiceConnectException {
        final List<ResolveInfo> resolves = queryReceivers(context, intent);

        // When no receiver resolves, nothing is sent and the caller gets the exception.
        if (resolves.size() == 0) {
            throw new ServiceConnectException("unable to resolve intent: " + intent.toString());
        } else {
            for (ResolveInfo info : resolves) {
                // Each entry gets its own copy, so the package set for one is not carried into the
                // next.
                Intent newIntent = new Intent(intent);
                if (info != null) {
                    newIntent.setPackage(info.resolvePackageName);
                    context.sendBroadcast(newIntent);
                }
            }
        }
    }

}
