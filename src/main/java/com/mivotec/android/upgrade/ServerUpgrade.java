/*
 * Asks the server's update slot for the first advert, treats it as an app version, and decides
 * whether to prompt the user to upgrade. The public checkUpgrade makes the request and reports
 * progress codes to a ShowUpdateTips callback. The private checkUpgrade compares version codes and
 * reads a policy JSON hidden in the deeplink field, then calls update when that policy allows a
 * prompt. update writes the shared singleton's fields and shows the dialog. The dialog's click
 * installs an APK already on disk, hands off to MarketUpgrade, or starts downloadFile with a
 * progress notification. Event reports go out on background threads, and download callbacks read
 * fields that createNotification and update set earlier.
 */
package com.mivotec.android.upgrade;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mivotec.android.upgrade.download.DownloadFactory;
import com.mivotec.android.upgrade.download.OnDownloadListener;
import com.mivotec.weather.modulesharedsource.task.TaskScheduler;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务器端版本升级类
 * 通过请求服务器判断是否需要升级
 */
public class ServerUpgrade {

    /**
     * Holder-class idiom: the JVM creates the instance once, on the first getInstance call.
     */
    private static class UpdateManagerInstance {
        private static final ServerUpgrade instance = new ServerUpgrade();
    }

    public static ServerUpgrade getInstance() {
        return UpdateManagerInstance.instance;
    }

    /**
     * Directory for downloaded APKs. showDialog and downloadFile recompute it, and it is joined
     * with fileName to find the file to install.
     */
    private String downLoadPath = "";

    /**
     * Advert that drives the dialog text, the download URL and every event report. update sets it
     * before showDialog, and the listeners dereference it without a null check.
     */
    private UpgradeRespBean.ZMWAdvertDetail advertDetail;

    /**
     * The public checkUpgrade sends GRADE_BEGIN_CHECK after the network test passes, then usually
     * one closing code. It sends no closing code when the first advert's slot id does not match.
     */
    public interface ShowUpdateTips {
        // 版本更新的几个状态
        int GRADE_NO_NETWORK = 0;
        int GRADE_BEGIN_CHECK = 1;
        /**
         * Sent whenever the server version is newer, in both check modes.
         */
        int GRADE_SHWO_RED_DOT = 2;
        int GRADE_NO_NEW_VERSION = 3;
        int GRADE_ERROR = 4;

        public void showUpdateTips(int grade);
    }

    /**
     * Only one dialog is kept: showDialog dismisses the previous one before building a new one.
     */
    private BaseDialog dialog;

    /**
     * With 1 the click always downloads directly. With any other value MarketUpgrade gets the
     * first chance, and a direct download happens only when it returns false.
     */
    private int type = 2;
    /**
     * 1 when the advert's display type is IMAGE, otherwise 0. It is passed to BaseDialog.setType.
     */
    private int showType;
    /**
     * update sets this to the clickUrl hash plus ".apk". A finished download is renamed to it, and
     * install reads downLoadPath + fileName.
     */
    private String fileName = null;
    /**
     * When true the dialog cannot be cancelled, the left button leaves it open, and the right
     * button ends the process.
     */
    private boolean isForced = false;
    /**
     * Comes from apkFile.exists() in update. When true, the left button installs without
     * downloading.
     */
    private boolean isDownload = false;   // 是否已经下载
    private String tips = "";
    /**
     * Both notification fields are created in createNotification and used by the download
     * callbacks, so createNotification must run before downloadFile.
     */
    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;
    /**
     * Makes onDownloadSuccess run its rename, report and install once per download, even if
     * success is delivered more than once. downloadFile resets it.
     */
    private boolean isDownLoadSuccess = false;

    private ServerUpgrade() {
    }

    /**
     * 根据需求适配升级方式
     *
     * @param type 1 ，弹出对话框，点击升级自己请求下载；2，弹出对话框， 点击升级跳转到商店升级，并给出提示；
     */
    public ServerUpgrade setType(int type) {
        // update calls this with the server's "upgrade" value on every prompt, so a value set by a
        // caller is replaced.
        this.type = type;
        return this;
    }

    private ServerUpgrade setTips(String tips) {
        this.tips = tips;
        return this;
    }

    /**
     * 1 表示显示创意图片。
     */
    private ServerUpgrade setShowType(int showType) {
        this.showType = showType;
        return this;
    }

    /**
     * update also overwrites this with the hash-based name before each dialog.
     */
    public ServerUpgrade setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    private ServerUpgrade setForced(boolean isForced) {
        this.isForced = isForced;
        return this;
    }

    private ServerUpgrade setIsDownload(boolean isDownload) {
        this.isDownload = isDownload;
        return this;
    }

    private ServerUpgrade setAdvertDetail(UpgradeRespBean.ZMWAdvertDetail advertDetail) {
        this.advertDetail = advertDetail;
        return this;
    }

    private static String getDownLoadPath(Context context) {
        // Plain string concatenation of the external cache dir and "apps/".
        return UpgardeUtils.getExternalCacheDir(context) + "apps/";
    }

    private void showDialog(final Context context) {
        // Dialogs must be built and shown on the UI thread. checkUpgrade reaches here from
        // whatever thread ran the request.
        TaskScheduler.Companion.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // Refreshed here so the install path in the already-downloaded branch matches the
                // current cache dir.
                downLoadPath = getDownLoadPath(context);
                if (dialog != null) {
                    dialog.dismiss();
                }
                dialog = new BaseDialog.Builder(context).
                        setTitle(advertDetail.title)
                        .setMessage(advertDetail.desc)
                        .setImgList(advertDetail.iconSrcList)
                        .setVersionName(advertDetail.pkgVersion)
                        .setType(showType)
                        .setTips(tips)
                        .setCancelable(!isForced)
                        .setLeftClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // In forced mode the dialog stays up, so the app cannot be used
                                // until the upgrade proceeds.
                                if (!isForced) {
                                    dialog.dismiss();
                                }
                                // The click report runs on its own thread so network work stays
                                // off the UI thread. Failures are only logged.
                                new Thread() {
                                    @Override
                                    public void run() {
                                        super.run();
                                        try {
                                            new UpgradeRequest().reportAdToCoolpad(context,
                                                    UpgradeRespBean.ZMW_ADVERT_SLOT.ZM_UPDATE,
                                                    UpgradeRespBean.ZMW_ADVERT_EVENT_TYPE.CLICK,
                                                    advertDetail.adId, advertDetail.origin);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }.start();
                                // 如果已经下载到了本地，则直接安装
                                if (isDownload) {
                                    // Reports the start of installation before installing the file
                                    // from an earlier download.
                                    new Thread() {
                                        @Override
                                        public void run() {
                                            super.run();
                                            try {
                                                new UpgradeRequest().reportAdToCoolpad(context,
                                                        UpgradeRespBean.ZMW_ADVERT_SLOT.ZM_UPDATE,
                                                        UpgradeRespBean.ZMW_ADVERT_EVENT_TYPE.BEGIN_INSTALL,
                                                        advertDetail.adId, advertDetail.origin);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }.start();
                                    // The same directory and name that downloadFile renames a
                                    // finished download to.
                                    UpgardeUtils.install(context, downLoadPath + fileName, context.getPackageName(), advertDetail);
                                } else {
                                    // Short-circuit: with type 1, MarketUpgrade is never asked.
                                    // Otherwise a true result from it means the store handles the
                                    // upgrade, and nothing is downloaded.
                                    if (type != 1 && MarketUpgrade.getInstance().checkUpgrade(context, isForced)) {
                                        //不自动下载
                                    } else {
                                        // Without a clickUrl there is nothing to fetch, so no
                                        // notification is created and downloadFile never parses a
                                        // null URL.
                                        if (TextUtils.isEmpty(advertDetail.clickUrl)) {
                                            return;
                                        }
                                        // Built on the UI thread before the download starts,
                                        // because the listener's callbacks use mBuilder and
                                        // mNotifyManager.
                                        createNotification(context);
                                        // The download runs on the shared background executor.
                                        TaskScheduler.Companion.execute(new Runnable() {
                                            @Override
                                            public void run() {
                                                downloadFile(context);
                                            }
                                        });
                                    }
                                }

                            }
                        })
                        .setRightClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Closing is allowed even in forced mode, but then the process
                                // exits with status 0.
                                dialog.dismiss();
                                if (isForced) {
                                    System.exit(0);
                                }
                            }
                        })
                        .create();
                dialog.show(isForced);
            }
        });
    }

    private void downloadFile(final Context context) {
        // Reset so this download's success callback is not skipped by an earlier one.
        isDownLoadSuccess = false;
        downLoadPath = getDownLoadPath(context);
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    new UpgradeRequest().reportAdToCoolpad(context,
                            UpgradeRespBean.ZMW_ADVERT_SLOT.ZM_UPDATE,
                            UpgradeRespBean.ZMW_ADVERT_EVENT_TYPE.BEGIN_DOWNLOAD,
                            advertDetail.adId, advertDetail.origin);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
        // The temporary name is the URL's last path segment: "/a/b/x.apk" gives "x.apk". A URL
        // with no "/" gives lastIndexOf -1, +1 = 0, so the whole URL is used.
        String tmpDownloadName = downLoadPath + advertDetail.clickUrl.substring(advertDetail.clickUrl.lastIndexOf("/") + 1);
        DownloadFactory.getInstance().download(context, advertDetail.clickUrl, tmpDownloadName, new OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                if (!isDownLoadSuccess) {
                    isDownLoadSuccess = true;
                    try {
                        // Recomputes the temporary name. Renaming to fileName lets a later update
                        // find the APK through apkFile.exists().
                        String downLoadFileName = advertDetail.clickUrl.substring(advertDetail.clickUrl.lastIndexOf("/") + 1);
                        // Empty when the URL ends with "/", in which case no rename is tried.
                        if (!TextUtils.isEmpty(downLoadFileName)) {
                            String downLoadFileFullName = downLoadPath + downLoadFileName;
                            if (UpgardeUtils.isFileExist(downLoadFileFullName)) {
                                UpgardeUtils.rename(downLoadFileFullName, fileName);
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            try {
                                new UpgradeRequest().reportAdToCoolpad(context,
                                        UpgradeRespBean.ZMW_ADVERT_SLOT.ZM_UPDATE,
                                        UpgradeRespBean.ZMW_ADVERT_EVENT_TYPE.DOWNLOAD_SUCCESS,
                                        advertDetail.adId, advertDetail.origin);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }.start();

                    // Switches the notification to its completed state with a full progress bar.
                    mBuilder.setContentTitle(context.getString(R.string.appupgrade_downloaded_comp));
                    mBuilder.setContentText(context.getString(R.string.appupgrade_install));
                    mBuilder.setProgress(100, 100, false);
                    //如果用户已经点击通知，则取消
                    mBuilder.setAutoCancel(true);
                    // Tapping the notification starts the installer for the renamed file.
                    Intent updateIntent = UpgardeUtils.getInstallIntent(context, downLoadPath + fileName);
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, updateIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    mBuilder.setContentIntent(pendingIntent);
                    Notification notification = mBuilder.build();
                    notification.flags = Notification.FLAG_AUTO_CANCEL; //点击后自动清除
                    // Uses the same id as createNotification and onDownloading, so this replaces
                    // the progress notification instead of adding a second one.
                    mNotifyManager.notify(10086, notification);
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            try {
                                new UpgradeRequest().reportAdToCoolpad(context,
                                        UpgradeRespBean.ZMW_ADVERT_SLOT.ZM_UPDATE,
                                        UpgradeRespBean.ZMW_ADVERT_EVENT_TYPE.BEGIN_INSTALL,
                                        advertDetail.adId, advertDetail.origin);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }.start();
                    // Installation also starts at once, not only when the notification is tapped.
                    UpgardeUtils.install(context, downLoadPath + fileName, context.getPackageName(), advertDetail);
                }
            }

            @Override
            public void onDownloading(int progress) {
                // The maximum is 100, so progress is read as a percentage.
                mBuilder.setProgress(100, progress, false);
                Notification notification = mBuilder.build();
                mNotifyManager.notify(10086, notification);
            }

            @Override
            public void onDownloadFailed(String e) {
            }
        });
    }

    /**
     * Integer.valueOf on appVersionCode can throw NumberFormatException. The only caller catches
     * it and sends GRADE_ERROR. Example: server "120" against installed 118 continues; 118 or
     * lower sends GRADE_NO_NEW_VERSION.
     */
    private static void checkUpgrade(final Context context, final UpgradeRespBean.ZMWAdvertDetail detail, final ShowUpdateTips callBack, boolean checkInfrequency) {
        int oldVersionCode = getVersionCode(context);
        if (Integer.valueOf(detail.appVersionCode) <= oldVersionCode) {
            if (callBack != null) {
                callBack.showUpdateTips(ShowUpdateTips.GRADE_NO_NEW_VERSION);
            }
            return;
        }
        //保存上一次检测版本的id
        UpgardeUtils.setStringPreference(context, "upgrade_adId", detail.adId);
        //加载创意图片
        if (detail.iconSrcList != null) {
            // Glide preloads each image on the UI thread into its disk cache (RESOURCE) ahead of
            // the dialog. Exceptions and Errors are caught per URL, so one bad image does not stop
            // the rest.
            TaskScheduler.Companion.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    for (String url : detail.iconSrcList) {
                        try {
                            Glide.with(context.getApplicationContext()).load(url)
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE).preload();
                        } catch (Exception e) {
                            e.printStackTrace();
                        } catch (Error err) {
                            err.printStackTrace();
                        }
                    }
                }
            });
        }
        // The deeplink field holds the upgrade policy: its first and last characters are dropped
        // and the rest is parsed as JSON. The defaults apply when it is absent: no minimum
        // version, type 2, a 1-hour interval, 5 pops, no popup.
        String upgradeSraticsticsParam = detail.deeplink;
        int smallversion = 0;
        int upgrade = 2;
        long popinterval = 3600 * 1000L;
        int poptimes = 5;
        int popup = 0;
        String upgradedesc = "";
        if (!TextUtils.isEmpty(upgradeSraticsticsParam) && upgradeSraticsticsParam.length() >= 2) {
            upgradeSraticsticsParam = upgradeSraticsticsParam.substring(1, upgradeSraticsticsParam.length() - 1);
            try {
                JSONObject json = new JSONObject(upgradeSraticsticsParam);
                smallversion = json.getInt("vercode");
                upgrade = json.getInt("upgrade");
                // popinterval arrives in hours: 24 becomes 3600 * 1000 * 24 = 86,400,000 ms.
                popinterval = 3600 * 1000L * json.getInt("popinterval");
                poptimes = json.getInt("poptimes");
                upgradedesc = json.getString("upgradesc");
                popup = json.getInt("popup");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // 当前版本低于最小版本时强制更新
        boolean isForced = false;
        // Example: vercode 100 with installed 95 forces the update. The default of 0 never forces
        // it.
        if (oldVersionCode < smallversion) {
            isForced = true;
        }
        //保存是否有新版本信息到preference中
        UpgardeUtils.setBooleanPreference(context, "haveNewVersion", true);
        UpgardeUtils.setStringPreference(context, "newVersionName", detail.pkgVersion);

        // When false, the dialog is shown whatever the popup flag and counters say.
        if (!checkInfrequency) {
            if (callBack != null) {
                try {
                    callBack.showUpdateTips(ShowUpdateTips.GRADE_SHWO_RED_DOT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            update(context, detail, upgradedesc, isForced, upgrade);
        } else {
            // Unlike the other reports, this one runs synchronously on the current thread.
            try {
                // 上报红点展示数据给广告服务器
                new UpgradeRequest().reportAdToCoolpad(context,
                        UpgradeRespBean.ZMW_ADVERT_SLOT.ZM_UPDATE,
                        UpgradeRespBean.ZMW_ADVERT_EVENT_TYPE.RED_DOT_SHOW,
                        detail.adId, detail.origin);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (callBack != null) {
                callBack.showUpdateTips(ShowUpdateTips.GRADE_SHWO_RED_DOT);
            }
            // A forced update skips the popup flag and the interval and count limits.
            if (isForced) {
                update(context, detail, upgradedesc, isForced, upgrade);
            } else if (popup == 1) {
                // Keys include the version code, so each new server version starts with fresh
                // counters.
                int shownTimes = UpgardeUtils.getIntegerPreference(context, "poptimes_" + detail.appVersionCode);
                long lastShownTime = UpgardeUtils.getLongPreference(context, "popinterval_" + detail.appVersionCode);
                long now = System.currentTimeMillis();
                // Example: interval 24 h, poptimes 5, shown 2 times, last shown 30 h ago gives a
                // prompt. With 5 shown, or only 10 h since the last one, no prompt.
                if (now - lastShownTime > popinterval && poptimes - shownTimes > 0) {
                    update(context, detail, upgradedesc, isForced, upgrade);
                }
            }
        }
    }

    /**
     * 请求服务器，判断是否有更新zm_update
     *
     * @param checkInfrequency true 根据升版控制策略来判断是否有更新
     */
    public static void checkUpgrade(final Context context, final ShowUpdateTips showCallBack, boolean checkInfrequency) {
        // Without a network, only GRADE_NO_NETWORK is sent and the preferences are left unchanged.
        if (!UpgardeUtils.isNetworkActive(context)) {
            if (showCallBack != null) {
                showCallBack.showUpdateTips(ShowUpdateTips.GRADE_NO_NETWORK);
            }
            return;
        }

        try {
            // Cleared first so a failed or empty check leaves it false. The private checkUpgrade
            // sets it true only for a newer version.
            UpgardeUtils.setBooleanPreference(context, "haveNewVersion", false);
            if (showCallBack != null) {
                showCallBack.showUpdateTips(ShowUpdateTips.GRADE_BEGIN_CHECK);
            }
            final UpgradeRespBean upgradeRespBean = new UpgradeRequest().reqAdvert(context, UpgradeRespBean.ZMW_ADVERT_SLOT.ZM_UPDATE);
            // A null or non-OK response counts as "no new version", not as an error.
            if (upgradeRespBean == null || upgradeRespBean.rtnCode != UpgradeRespBean.ZMW_ADVERT_ERROR_CODE.OK) {
                if (showCallBack != null) {
                    showCallBack.showUpdateTips(ShowUpdateTips.GRADE_NO_NEW_VERSION);
                }
                return;
            } else {
                if (upgradeRespBean.ads == null || upgradeRespBean.ads.size() <= 0) {
                    if (showCallBack != null) {
                        showCallBack.showUpdateTips(ShowUpdateTips.GRADE_NO_NEW_VERSION);
                    }
                    return;
                }

                // Only the first advert is used. A mismatched slot id ends the check with no
                // further callback.
                UpgradeRespBean.ZMWAdvertDetail item = upgradeRespBean.ads.get(0);
                if (item.adSlotId == UpgradeRespBean.ZMW_ADVERT_SLOT.ZM_UPDATE) {
                    checkUpgrade(context, item, showCallBack, checkInfrequency);
                }
            }
        } catch (Exception err) {
            err.printStackTrace();
            if (showCallBack != null) {
                showCallBack.showUpdateTips(ShowUpdateTips.GRADE_ERROR);
            }
            return;
        } catch (Error e) {
            if (showCallBack != null) {
                showCallBack.showUpdateTips(ShowUpdateTips.GRADE_ERROR);
            }
            e.printStackTrace();
            return;
        }
    }

    /**
     * type is the server's "upgrade" value, and upgradedesc becomes the dialog tips.
     */
    private static void update(final Context context, final UpgradeRespBean.ZMWAdvertDetail detail, String upgradedesc, boolean isForced, int type) {
        //标记弹窗
        int shownTimes = UpgardeUtils.getIntegerPreference(context, "poptimes_" + detail.appVersionCode);
        // The count and timestamp are written before the dialog appears, so each call counts as
        // one pop even if the user ignores it.
        UpgardeUtils.setLongPreference(context, "popinterval_" + detail.appVersionCode, System.currentTimeMillis());
        UpgardeUtils.setIntegerPreference(context, "poptimes_" + detail.appVersionCode, shownTimes + 1);
        // The show event is reported on the background executor.
        TaskScheduler.Companion.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    new UpgradeRequest().reportAdToCoolpad(context,
                            UpgradeRespBean.ZMW_ADVERT_SLOT.ZM_UPDATE,
                            UpgradeRespBean.ZMW_ADVERT_EVENT_TYPE.SHOW,
                            detail.adId, detail.origin);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        String downPath = getDownLoadPath(context);
        File destDir = new File(downPath);
        // mkdir creates only the last directory level and its result is ignored.
        if (!destDir.exists()) {
            destDir.mkdir();
        }

        // The name depends only on clickUrl, so the same URL finds the same cached APK. hashCode
        // can be negative, giving names like "-123.apk".
        String fileName = detail.clickUrl.hashCode() + ".apk";
        File apkFile = new File(downPath + fileName);

        int showType = 0;
        if (detail.displayType == UpgradeRespBean.ZMW_ADVERT_DISPLAY_TYPE.IMAGE) {
            showType = 1;
        }
        // Every setter replaces the singleton's previous value, so no field carries over from an
        // earlier prompt.
        getInstance().setAdvertDetail(detail)
                .setShowType(showType)
                .setType(type)
                .setTips(upgradedesc)
                .setFileName(fileName)
                .setIsDownload(apkFile.exists())
                .setForced(isForced)
                .showDialog(context);
    }

    private void createNotification(Context context) {
        mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel id is the package name plus ".ZM_DEFAULT", so it is unique per app.
        String channelId = context.getPackageName() + ".ZM_DEFAULT";
        createNotificationChannel(mNotifyManager, channelId);
        mBuilder = new NotificationCompat.Builder(context, channelId);
        mBuilder.setSmallIcon(R.drawable.logo_new);
        mBuilder.setContentTitle(context.getString(R.string.appupgrade_update_title));
        mBuilder.setContentText(context.getString(R.string.appupgrade_downloading));
        mBuilder.setTicker(context.getString(R.string.appupgrade_update_title));
        mBuilder.setOnlyAlertOnce(true);
        mBuilder.setProgress(100, 0, false);
        // 表示点击通知后不跳转
        Intent updateIntent = new Intent();
        // The PendingIntent wraps an empty Intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, updateIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(pendingIntent);
        Notification notification = mBuilder.build();
        // The fixed id is shared with the download callbacks so they update this notification in
        // place.
        mNotifyManager.notify(10086, notification);
    }

    private static void createNotificationChannel(NotificationManager notificationManager, String channelId) {
        if (notificationManager == null) {
            return;
        }
        // Notification channels exist only from API 26. Below that, NotificationCompat ignores the
        // channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "升级";
            // Low importance posts the notification without sound.
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel channel = new NotificationChannel(channelId, name, importance);
            channel.enableLights(false);
            channel.setShowBadge(false);
            notificationManager.createNotificationChannel(channel);
        }
    }

    private static int getVersionCode(Context context) {
        try {
            // On failure the method returns 0, so any positive server version counts as newer.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }
}
