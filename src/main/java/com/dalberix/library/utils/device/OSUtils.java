/*
 * Classifies the device by checking the lowercased Build.BRAND for fixed substrings. It also reads
 * vendor system properties through reflection to detect HarmonyOS, the EMUI version and the EMUI
 * API level. Each brand check treats an empty brand as no match. The reflective checks swallow
 * their failures and answer false or an empty string, so callers never receive an exception from
 * this class.
 */
package com.dalberix.library.utils.device;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * OS相关判断处理
 **/
public class OSUtils {
    /**
     * Vendor tags, each exactly six characters long, one per vendor group.
     */
    public static final String PREFIX_OPPO = "OPPOOO";
    public static final String PREFIX_VIVO = "VIVOOO";
    public static final String PREFIX_XIAOMI = "XIAOMI";
    public static final String PREFIX_HONOR = "HONORR";
    public static final String PREFIX_OTHERS = "OTHERS";
    public static final String PREFIX_HUAWEI = "HUAWEI";

    //System brand
    public static final String BRAND_VIVO = "vivo";
    /**
     * Brand substrings are matched with contains against the lowercased brand, not with equality,
     * so any brand string holding the substring counts.
     */
    public static final String BRAND_OPPO = "oppo";
    public static final String BRAND_ONEPLUS = "oneplus";
    public static final String BRAND_REALME = "realme";

    public static final String BRAND_MIUI = "xiaomi";
    public static final String BRAND_MIUI_RED = "redmi";
    public static final String BRAND_HONOR = "honor";

    public static final String BRAND_EMUI3 = "tdtech";
    public static final String BRAND_EMUI1 = "huawei";

    /**
     * getOsBrand is static, so the receiver passed to invoke is ignored. Any Throwable yields
     * false, including a missing BuildEx class or a null brand.
     */
    public static boolean isHarmonyOs() {
        try {
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
            return "Harmony".equalsIgnoreCase(osBrand.toString());
        } catch (Throwable e) {
            return false;
        }
    }

    public static boolean isHuawei() {
        String brand = Build.BRAND;
        if (TextUtils.isEmpty(brand)) return false;
        // Either Huawei substring is enough; an honor brand matches neither, so Honor devices are
        // false here and are handled by isHonor.
        return brand.toLowerCase().contains(BRAND_EMUI1) || brand.toLowerCase().contains(BRAND_EMUI3);
    }

    public static boolean isHonor() {
        String brand = Build.BRAND;
        if (TextUtils.isEmpty(brand)) return false;
        return  brand.toLowerCase().contains(BRAND_HONOR);
    }

    public static boolean isOppo() {
        String brand = Build.BRAND;
        if (TextUtils.isEmpty(brand)) return false;
        // realme and oneplus are grouped with oppo, so on a OnePlus device both isOppo and
        // isOnePlus return true.
        return brand.toLowerCase().contains(BRAND_OPPO)
                || brand.toLowerCase().contains(BRAND_REALME)
                || brand.toLowerCase().contains(BRAND_ONEPLUS);
    }

    public static boolean isVivo() {
        String brand = Build.BRAND;
        if (TextUtils.isEmpty(brand)) return false;
        return brand.toLowerCase().contains(BRAND_VIVO);
    }

    public static boolean isXiaoMi() {
        String brand = Build.BRAND;
        if (TextUtils.isEmpty(brand)) return false;
        return brand.toLowerCase().contains(BRAND_MIUI) || brand.toLowerCase().contains(BRAND_MIUI_RED);
    }

    public static boolean isOnePlus() {
        String brand = Build.BRAND;
        if (TextUtils.isEmpty(brand)) return false;
        return brand.toLowerCase().contains(BRAND_ONEPLUS);
    }

    public static boolean isOthers(){
        // isOnePlus is not consulted, but OnePlus already falls under isOppo, so such a device is
        // never reported as other.
        return !isOppo() && !isVivo() && !isXiaoMi() && !isHuawei() && !isHonor();
    }

    /**
     * 获取emui版本号
     *
     * @return
     */
    public static String getEmuiVersion(){
        try {
            // Reads ro.build.version.emui through the hidden SystemProperties.get(String). An
            // empty or null value skips the early return and falls through to the final empty
            // string, as do all the caught failures.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getDeclaredMethod("get", String.class);
            String emuiVersion = (String) get.invoke(c, "ro.build.version.emui");
            StringBuilder sb =new StringBuilder();
            sb.append("get EMUI version is:");
            sb.append(emuiVersion);
            if(!TextUtils.isEmpty(emuiVersion)) {
                return emuiVersion;
            }
        }catch (ClassNotFoundException e){
            Log.e("OSUtils"," getEmuiVersion wrong, ClassNotFoundException");
        }catch (LinkageError e){
            Log.e("OSUtils"," getEmuiVersion wrong, LinkageError");
        } catch (NoSuchMethodException e) {
            Log.e("OSUtils"," getEmuiVersion wrong, NoSuchMethodException");
        }catch (NullPointerException e) {
            Log.e("OSUtils"," getEmuiVersion wrong, NullPointerException");
        } catch (Exception e){
            Log.e("OSUtils", " getEmuiVersion wrong");
        }
        return "";
    }
    public static boolean isSupportHuaweiPay() {
        try {
            Class<?> SystemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method get = SystemPropertiesClass.getDeclaredMethod("get", String.class);
            String paramsStr = (String) get.invoke(SystemPropertiesClass, "ro.build.hw_emui_api_level");
            // parseInt throws on an empty or non-numeric property, which lands in the catch and
            // yields false. Only levels strictly above 10 pass: 11 is true and 10 is false.
            int paramsInt = Integer.parseInt(paramsStr);
            return paramsInt > 10;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }
}
