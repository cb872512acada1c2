/*
 * Platform-neutral id and text of one loaded ad, used both for matching against filter lists and
 * for building report parameters. filter checks the id and then the text fields, and
 * toStringUrlParam turns the fields into a cached query fragment.
 */
package com.dalberix.dxw.sns.advert;

import android.text.TextUtils;

import com.dalberix.library.bean.NoProguard;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

// NOTE 不用proguard混淆
public class AdvertRelativeData extends NoProguard {
    public String       id;
    public String       title;
    public String       desc;
    public String       desc2;
    public String url;
    public String platform;
    public HashMap<String,String> mapExt = new HashMap<>();

    private String strParam;

    /**
     * Checks in a fixed order and stops at the first hit: the id against listFilters, then
     * keywords in title, desc and desc2. For example, keywords [loan, game] and the title "New
     * game" give isSuccess true with filter_keyworld "game". A null data or no hit leaves
     * isSuccess false.
     */
    public static AdvertFilterResult filter(AdvertRelativeData data, List<String> keywords, HashSet listFilters){
        AdvertFilterResult result = new AdvertFilterResult();
        result.isSuccess = false;

        if(data == null)
            return result;

        // 文档id过滤
        if(listFilters != null
                && !TextUtils.isEmpty(data.id)){
            if (listFilters.contains(data.id)){
                result.isSuccess = true;
                result.filter_id = data.id;
                return result;
            }
        }

        // 关键字过滤
        String strTmp;
        strTmp = match(data.title, keywords);
        if(!TextUtils.isEmpty(strTmp)) {
            result.isSuccess = true;
            result.filter_keyworld = strTmp;
            return result;
        }

        strTmp = match(data.desc, keywords);
        if(!TextUtils.isEmpty(strTmp)) {
            result.isSuccess = true;
            result.filter_keyworld = strTmp;
            return result;
        }

        strTmp = match(data.desc2, keywords);
        if(!TextUtils.isEmpty(strTmp)) {
            result.isSuccess = true;
            result.filter_keyworld = strTmp;
        }

        return result;
    }
    /**
     * Returns the first non-empty keyword, in list order, that occurs as a case-sensitive
     * substring of data. It returns an empty string when data or the list is empty, or when
     * nothing matches.
     */
    private static String match(String data, List<String> keywords){
        String strRet = "";
        if(TextUtils.isEmpty(data))
            return strRet;

        if(keywords == null || keywords.size() == 0)
            return strRet;

        for(int i = 0; i < keywords.size(); i++){
            String strTmp = keywords.get(i);
            if(TextUtils.isEmpty(strTmp))
                continue;

            if(data.contains(keywords.get(i))){
                strRet = strTmp;
                break;
            }
        }
        return strRet;
    }

    /**
     * Builds "id=..&title=..&desc=.." without URL-encoding and turns null fields into empty
     * strings in place. The result is never empty, so it is cached after the first call and later
     * field changes are not reflected.
     */
    public String toStringUrlParam() {
        if(!TextUtils.isEmpty(strParam))
            return strParam;

        if(id == null)
            id = "";
        if(title == null)
            title = "";
        if(desc == null)
            desc = "";
        if(url == null)
            url = "";

        return strParam = String.format("id=%s&title=%s&desc=%s", id, title, desc);
    }
}
