package com.dalberix.dxw.update.bean;

import com.dalberix.library.bean.NoProguard;

/**
 * Version config of the update check, copied into Config by Config.updateVersionConfig.
 * upgrade: 1 forced upgrade, 2 optional upgrade, other values none; is_market_first 1 tries the
 * app store before downloading latest_apk_url.
 */
public class VersionBean extends NoProguard {
    public int upgrade;
    public String upgrade_title;
    public String upgrade_text;
    public String latest_version;
    public String latest_apk_url;
    public int is_market_first;
}
