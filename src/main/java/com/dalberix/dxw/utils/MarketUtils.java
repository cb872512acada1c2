package com.dalberix.dxw.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.library.utils.SPUtils;
import com.dalberix.library.utils.device.OSUtils;

import java.util.ArrayList;
import java.util.List;

public class MarketUtils {
    public static final String TAG = "MarketUtils";

    /**
     * 华为
     */
    public static final String MarketHuawei = "com.huawei.appmarket";
    /**
     * 小米
     */
    public static final String MarketXiaomi = "com.xiaomi.market";
    public static final String MarketOppo = "com.oppo.market";
    public static final String MarketVivo = "com.bbk.appstore";
    public static final String MarketHonor = "com.hihonor.appmarket";


    /**
     * 过滤出存在于手机上的市场包名
     *
     * @param ctx
     * @param pkgs
     * @return
     */
    public static ArrayList<String> filterInstalledPkgs(Context ctx, ArrayList<String> pkgs) {
        // The result keeps the order of pkgs; a name repeated in pkgs is added once per repeat. An
        // installed entry whose package name cannot be read is skipped.
        ArrayList<String> result = new ArrayList<>();
        if (ctx == null || pkgs == null || pkgs.size() == 0) {
            return result;
        }
        List<PackageInfo> packageInfoList = ctx.getPackageManager()
                .getInstalledPackages(0);
        int installApkCount = packageInfoList.size();
        int size = pkgs.size();
        for (int i = 0; i < size; i++) {
            for (int j = 0; j < installApkCount; j++) {
                String pkgName = pkgs.get(i);
                String targetPkgName="";

                // 本地安装的包名
                try{
                    targetPkgName= packageInfoList.get(j).applicationInfo.packageName;
                }catch (Exception e){
                    e.printStackTrace();
                }

                if (!TextUtils.isEmpty(targetPkgName) && targetPkgName.equals(pkgName)) {
                    result.add(targetPkgName);
                    break;
                }
            }
        }
        return result;
    }


    /**
     * 打开应用详情
     * @param context
     * @param pkgName
     * @return
     */
    public static boolean launchAppDetail(Context context, String pkgName) {
        try {
            Uri uri = Uri.parse("market://details?id=" + pkgName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The default "1.1" never equals the mark in shouldShow, so the first call there takes the
     * reset branch.
     */
    public static String getCurrentVersionCode() {
        return SPUtils.getString(DxwApp.instance(), "KEY_MARKET_CURRENT_VERSION_CODE", "1.1");
    }

    public static void putCurrentVersionCode(String current) {
        SPUtils.putString(DxwApp.instance(), "KEY_MARKET_CURRENT_VERSION_CODE", current);
    }

    public static boolean getInited() {
        return SPUtils.getBoolean(DxwApp.instance(), "KEY_MARKET_INITED", false);
    }

    public static void putInited(boolean inited) {
        SPUtils.putBoolean(DxwApp.instance(), "KEY_MARKET_INITED", inited);
    }

    /**
     * Defaults to the current time, so an unset install time gives a difference of about zero.
     */
    public static long getInstalledTime() {
        return SPUtils.getLong(DxwApp.instance(), "KEY_MARKET_INSTALL_TIME", System.currentTimeMillis());
    }

    public static void putInstalledTime() {
        SPUtils.putLong(DxwApp.instance(), "KEY_MARKET_INSTALL_TIME", System.currentTimeMillis());
    }

    public static int getOpenCount() {
        return SPUtils.getInt(DxwApp.instance(), "KEY_MARKET_OPEN_COUNT", 0);
    }

    public static void putOpenCount(int count) {
        SPUtils.putInt(DxwApp.instance(), "KEY_MARKET_OPEN_COUNT", count);
    }

    public static void resetCountData() {
        //安装时间重置为本版本安装时间
        putInstalledTime();
        //打开次数重置
        putOpenCount(0);
    }

    public static boolean getShowed() {
        return SPUtils.getBoolean(DxwApp.instance(), "KEY_MARKET_DIALOG_SHOWED", false);
    }

    public static void putShowed(boolean value) {
        SPUtils.putBoolean(DxwApp.instance(), "KEY_MARKET_DIALOG_SHOWED", value);
    }

    /**
     * Only the first call, while the inited flag is false, stamps the install time and zeroes the
     * open count.
     */
    public static void init() {
        //设备初始信息
        boolean init = getInited();
        if (!init) {
            resetCountData();
            putInited(true);
        }
    }


    public static boolean shouldShow() {

        init();
        boolean show = false;
        long diff = 0;
        long now = System.currentTimeMillis();
        String current = "6.1.4";
        String updateMark = getCurrentVersionCode();
        boolean showed = getShowed();
        // A stored mark differing from the hardcoded "6.1.4" means first run or a new version,
        // which resets all counters and returns false.
        if (updateMark.equals(current)) {
            //1.对比 VERSION CODE 是否一致
            //2.如果一致，检查是否已经弹出过弹窗，如果没有
            //3.检查,间隔时间
            //4.如果距离本版本安装，小于3天，不显示摊
            diff = now - getInstalledTime();
            if (!showed) {//没有显示过弹窗,，到达间隔时间后，显示弹窗
                // Nothing in this class raises the open count; it changes only through
                // putOpenCount or a reset. More than 10 opens are needed.
                if (getOpenCount() > 10) {//打开次数超过10次
                    // 3 * 24 * 60 * 60 * 1000 is 259200000 ms, within int range, so more than
                    // three days must have passed since the stored install time.
                    if (diff > 0 && diff > 3 * 24 * 60 * 60 * 1000) {//距安装时间大于三天
                        show = true;
                        //重置条件
                        putCurrentVersionCode(current);
                        resetCountData();
                        // After showing, the shown flag stays true, so the prompt does not
                        // reappear until the version mark changes.
                        putShowed(true);
                    }

                }
            }
        } else {
            putCurrentVersionCode(current);
            resetCountData();
            putShowed(false);
        }
        return show;
    }

    public static boolean launchAppDetail(Context ctx, String pkgName, String marketPkg) {
        try {
            Uri uri = Uri.parse("market://details?id=" + pkgName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // An empty marketPkg leaves the intent unpinned; otherwise only that store may handle
            // it, and startActivity throws if it is absent.
            if(!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The device checks run in order: Xiaomi, Huawei, Honor, Oppo, Vivo. If none matches, market
     * stays empty and the first attempt is unpinned.
     */
    public static boolean openMarket(BaseActivity mActivity) {
        String market = "";

        if(OSUtils.isXiaoMi()){
            market = MarketXiaomi;
        }else if(OSUtils.isHuawei()) {
            market = MarketHuawei;
        }else if(OSUtils.isHonor()){
            // Honor devices try the Honor store first and fall back to the Huawei store when that
            // launch fails.
            boolean success = launchAppDetail(mActivity, mActivity.getPackageName(), MarketHonor);
            if(success){
                return success;
            }else{
                market = MarketHuawei;
            }
        }else if(OSUtils.isOppo()){
            market = MarketOppo;
        }else if(OSUtils.isVivo()){
            market = MarketVivo;
        }

        // A failed pinned launch is retried with no store package so any installed store can
        // answer.
        boolean success = launchAppDetail(mActivity, mActivity.getPackageName(), market);
        if(!success){
            success = launchAppDetail(mActivity, mActivity.getPackageName(), "");
        }

        return success;
    }

    public static void openDefaultMarket(BaseActivity mActivity) {
        if(!launchAppDetail(mActivity, mActivity.getPackageName())){
            mActivity.showBlankToast("找不到应用市场");
        }
    }

    /**
     * 查询系统中所有具有“应用市场”功能的app的包名
     * @param context
     * @return
     */
    public static ArrayList<String> queryInstalledMarketPkgs(Context context) {
        ArrayList<String> pkgNames = new ArrayList<>();
        if (context == null) {
            return pkgNames;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN);
        // Matches activities declaring the APP_MARKET category under ACTION_MAIN. One ResolveInfo
        // comes back per matching activity, so a package can appear more than once in the result.
        intent.addCategory("android.intent.category.APP_MARKET");
        PackageManager PM = context.getPackageManager();
        List<ResolveInfo> infos = PM.queryIntentActivities(intent, 0);

        if (infos == null || infos.size() == 0) {
            return pkgNames;
        }
        int size = infos.size();
        for (int i = 0; i < size; i++) {
            String packageName="";
            try{
                packageName= infos.get(i).activityInfo.packageName;
            }catch (Exception e){
                e.printStackTrace();
            }
            if(!TextUtils.isEmpty(packageName)){
                pkgNames.add(packageName);
            }
        }

        return pkgNames;
    }
}
