/*
 * Downloads an update package over HTTPS and opens the system installer for it, while a foreground
 * notification shows a progress bar. Each start with a non-null intent reads newApkPath, the URL,
 * and newApkName, goes foreground, and runs downloadApk on a ThreadPoolManager thread. That thread
 * posts DownloadApkEvent for listeners and RefreshUpgradeNotifi, which this service receives on
 * the main thread to update the notification. On completion installApk runs and stops the service;
 * failures post a DownloadApkEvent with status 2 and stop it too.
 */
package com.velnoto.android.kjzl.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import app.common.SslUtils;
import app.common.ThreadPoolManager;


import com.velnoto.android.kjzl.MyAc;
import com.velnoto.android.kjzl.R;
import com.velnoto.android.kjzl.logic.model.event.DownloadApkEvent;
import com.velnoto.android.kjzl.logic.model.event.RefreshUpgradeNotifi;
import com.velnoto.android.kjzl.ui.activity.MessageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.Objects;

import javax.net.ssl.HttpsURLConnection;

import org.apache.commons.io.FileUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpgradeService extends Service {
    private WeakReference<Handler> handlerRef;
    private String newApkPath;
    private String newApkName;
    private static String apkDir = "";
    /**
     * Set by downloadApk once the target path passes validation and read by installApk; being
     * static, it is shared by all instances.
     */
    public static String apkFilePath = "";
    private Notification notification = null;
    RemoteViews progressView;
    private final int notificationId = 3;
    /**
     * Highest percent shown in the notification; the download thread resets it to 0 at each start
     * and onEvent only raises it.
     */
    private int progress  = 0;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration delivers the RefreshUpgradeNotifi events this service posts back to its own
        // onEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
        File filesDir = getExternalFilesDir(null);
        // requireNonNull throws here when getExternalFilesDir returns null because shared storage
        // is unavailable.
        apkDir = Objects.requireNonNull(filesDir).getAbsolutePath() + "/apkDir";
        // Only a weak reference to a main-looper handler is kept; if it has been cleared,
        // downloadApk calls installApk on its own thread.
        handlerRef = new WeakReference<>(new Handler(Looper.getMainLooper()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        handlerRef.clear();
    }

    /**
     * 启动前台服务
     */
    @SuppressLint("ForegroundServiceType")
    private void startUpgradeForeground() {
        Log.e("MqttService: ","startForegroundService");
        try {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel("upgrade_service", "upgrade_service_notification", NotificationManager.IMPORTANCE_HIGH);
                channel.setSound(null, null);
                channel.enableVibration(false);
                channel.setShowBadge(false);
                // Deleting and recreating the channel lets the silent, vibration-free settings
                // take effect, since an existing channel keeps the sound and vibration it was
                // created with.
                manager.deleteNotificationChannel("upgrade_service");
                manager.createNotificationChannel(channel);
            }

            // Samsung devices get a separate layout; both are used with the ids img_logo,
            // tv_progress and progressBar set later.
            if(Build.MANUFACTURER.equals("samsung")){
                progressView = new RemoteViews(getPackageName(),
                        R.layout.foreground_upgrade_notification_sm_c5560);
            }else{
                progressView = new RemoteViews(getPackageName(),
                        R.layout.foreground_upgrade_notification);
            }

            notification = new NotificationCompat.Builder(this, "upgrade_service")
                    .setContentTitle("Run...")
                    .setContent(progressView)
                    .setSmallIcon(R.drawable.img_system_upgrade)
                    .setAutoCancel(false)
                    .setWhen(System.currentTimeMillis())
                    .setSound(null)
                    .setVibrate(null)
                    .setDefaults(0)
                    .build();

            Intent notificationIntent = new Intent(MyAc.getInstance(), MessageActivity.class);
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    MyAc.getInstance(), 0,
                    notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // Only the img_logo view opens MessageActivity; FLAG_IMMUTABLE satisfies the explicit
            // mutability Android 12 requires.
            notification.contentView.setOnClickPendingIntent(R.id.img_logo, pendingIntent);
            startForeground(notificationId, notification);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            Log.e("service","upgrade_service_notification_error");
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as on a system restart of the service, starts nothing.
        if(intent != null){
            startUpgradeForeground();
            newApkPath = intent.getStringExtra("newApkPath");
            newApkName = intent.getStringExtra("newApkName");
            ThreadPoolManager.getInstance().execute(()->{
                downloadApk();
            });
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshUpgradeNotifi event){
        int progress = event.getProgress();
        // Only increases are shown, so repeated or out-of-order percents do not re-notify: 25
        // arriving after 30 is ignored.
        if(progress > this.progress){
            this.progress = progress;
            // 更新通知显示的信息
            notification.contentView.setTextViewText(R.id.tv_progress, progress + "%");
            notification.contentView.setProgressBar(R.id.progressBar, 100, progress, false);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.notify(notificationId, notification);
        }
    }


    private void downloadApk() {
        InputStream fis = null;
        FileOutputStream fos = null;
        HttpsURLConnection connection = null;

        try {
            connection = (HttpsURLConnection) new URL(newApkPath).openConnection();
            connection.setSSLSocketFactory(SslUtils.getSslSocketFactory());
            connection.setHostnameVerifier(SslUtils.getHostnameVerifier());
            fis = connection.getInputStream();
            long fileSize = connection.getContentLength();
            File file = new File(apkDir);
            // Clears any earlier download before recreating the folder, so only the new file
            // remains.
            FileUtils.deleteDirectory(file);
            if (!file.exists()) {
                file.mkdirs();
            }
            File apkFile = new File(file, newApkName);
            // Rejects names resolving outside apkDir, such as one starting with "../", by throwing
            // into the failure path.
            if (!apkFile.getCanonicalPath().startsWith(file.getCanonicalPath() + File.separator)) {
                throw new IOException("Invalid apk name: " + newApkName);
            }
            apkFilePath = apkDir + File.separator + newApkName;
            fos = new FileOutputStream(apkFile);
            byte[] buffer = new byte[1024 * 1024];
            int lengthRead;
            long totalRead = 0;
            long start = System.currentTimeMillis();
            this.progress = 0;
            // The second condition keeps the loop going for one extra pass when the server sent no
            // length: that pass sets fileSize to the bytes read, so percent reaches 100 and the
            // completion branch runs.
            while ((lengthRead = fis.read(buffer)) != -1 || (fileSize <= 0 && totalRead > 0)) {
                if (lengthRead == -1) {
                    fileSize = totalRead;
                } else {
                    fos.write(buffer, 0, lengthRead);
                    totalRead += lengthRead;
                }
                // Percent truncates: 2.5 MB of 10 MB gives 25; with an unknown length it stays 0
                // until the final pass.
                int percent = fileSize > 0 ? (int) (((float) totalRead / fileSize) * 100) : 0;

                // As posted in this class, the last argument is 0 for progress, 1 for completion
                // and 2 for failure.
                EventBus.getDefault().post(new DownloadApkEvent(percent,"","",0));
                EventBus.getDefault().post(new RefreshUpgradeNotifi(percent));

                if (fileSize > 0 && totalRead >= fileSize) {
                    EventBus.getDefault().post(new DownloadApkEvent(0,"下载完成,开始安装...","",1));
                    try {
                        // The 3 second pause runs on the download thread before installation is
                        // handed to the main thread.
                        Thread.sleep(3000);
                        Handler handler = handlerRef.get();
                        if (handler != null) {
                            handler.post(this::installApk);
                        } else {
                            installApk();
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // The loop ends here even if the sleep was interrupted, in which case
                    // installApk is not scheduled.
                    break;
                }
            }
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            EventBus.getDefault().post(new DownloadApkEvent(0,"",e.getMessage(),2));
            stopSelf();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void installApk() {
        try {
            File apkFile = new File(apkFilePath);
            if (apkFile.exists()) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                Uri uri;
                // From Android 7.0 a file URI shared with another app fails, so a FileProvider
                // content URI with granted read permission is used; the authority must match a
                // declared provider.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(this, "com.velnoto.android.kjzl.fileProvider", apkFile);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    i.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                } else {
                    uri = Uri.fromFile(apkFile);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                i.setDataAndType(uri, "application/vnd.android.package-archive");
                // A missing file launches nothing; either way the finally block stops the service.
                startActivity(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
            EventBus.getDefault().post(new DownloadApkEvent(0,"","安裝时发生錯误!",2));
        }finally {
            stopSelf();
        }
    }
}
