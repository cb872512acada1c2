package com.dalberix.dxw.h5.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.HashMap;

/**
 * A native jump carried in a web link ("/app/native/page?param=<json>", see
 * WebviewUtils.getNativeParamsFromUrl): page type, route url and its parameters.
 */
public class H5Bean extends NoProguard {
    public String type;
    public String url;
    public HashMap<String, String> param;
}
