/*
 * Builds request signatures. Parameters are sorted by key and reduced to one value per key. They
 * are joined as key=value with no separator, suffixed with the secret and hashed with Common.md5.
 * parseFormKeyValueString turns a URL-encoded form body into the Pair list that getSignResult
 * takes.
 */
package com.dalberix.dxw.account.sign;

import android.text.TextUtils;

import com.dalberix.dxw.utils.UrlUtils;
import com.dalberix.library.utils.Common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SignUtils {
    public final static String KeySign = "dxwsign";
    public final static String KeyAppId = "dxwappid";
    public final static String ValueAppId = "YOUR_APP_ID";
    public final static String ValueSecret = "YOUR_SECRET";

    /**
     * Sorts the caller's list in place. For example, [b=2, a=1, a=3] sorts stably to [a=1, a=3,
     * b=2]. The dedup step keeps a=3 and b=2, and the hashed text is "a=3b=2" followed by the
     * secret. An empty list hashes the secret alone.
     */
    public static String getSignResult(List<Pair> pairList) {
        //按key对参数进行排序，升序
        Collections.sort(pairList, new Comparator<Pair>() {
            @Override
            public int compare(Pair o1, Pair o2) {
                return o1.key.compareTo(o2.key);
            }
        });

        //去重
        List<Pair> tmpList = new ArrayList<Pair>();
        Set<String> tmpMap = new HashSet<String>();
        // Walking backwards keeps the last pair for each key, and inserting at index 0 keeps the
        // ascending order.
        for (int i = pairList.size() - 1; i >= 0; i--) {
            Pair p = pairList.get(i);
            if (!tmpMap.contains(p.key)) {
                tmpList.add(0, p);
                tmpMap.add(p.key);
            }
        }

        //参数MD5计算之前的字符串拼接
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < tmpList.size(); i++) {
            sb.append(tmpList.get(i).key).append("=").append(tmpList.get(i).val);
        }
        sb.append(ValueSecret);
        String content = sb.toString();

        //参数内容MD5
        String md5Result = Common.md5(content);
        return md5Result;
    }


    public static List<Pair> parseFormKeyValueString(String form) throws Exception {
        List<Pair> pairList = new ArrayList<Pair>();
        if(TextUtils.isEmpty(form)){
            return pairList;
        }
        // A piece such as "=" splits to zero parts and "a=b=c" to three, and both throw. "a="
        // splits to one part and gets an empty value.
        String[] kvList = form.split("&");
        for (int i = 0; i < kvList.length; i++) {
            String[] tmp = kvList[i].split("=");
            if (tmp == null || tmp.length > 2 || tmp.length < 1) {
                throw new Exception("post body parse error!");
            }
            Pair p = new Pair();
            p.key = UrlUtils.decode(tmp[0]);
            p.val = UrlUtils.decode(tmp.length == 2 ? tmp[1] : "");
            pairList.add(p);
        }
        return pairList;
    }

    public static class Pair {
        public String key;
        public String val;

        public Pair() {

        }

        public Pair(String key, String val) {
            this.key = key;
            this.val = val;
        }
    }
}
