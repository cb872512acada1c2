/*
 * Filter lists for ads: a list of text keywords and separate id sets for the csj and gdt
 * platforms.
 */
package com.dalberix.dxw.sns.advert;

import com.dalberix.library.bean.NoProguard;

import java.util.HashSet;
import java.util.List;

public class AdvertFilterInfo extends NoProguard {
    public List<String>                 text_type;
    public HashSet<String>       ids_csj;

    public HashSet<String>       ids_gdt;
}
