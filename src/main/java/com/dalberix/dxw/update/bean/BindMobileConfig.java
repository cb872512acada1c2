package com.dalberix.dxw.update.bean;

import com.dalberix.library.bean.NoProguard;

/**
 * Mobile-binding prompt config. is_force_bind 1 makes the binding mandatory; interval is the
 * minimum number of seconds between two optional prompts.
 */
public class BindMobileConfig extends NoProguard {
    public int is_force_bind;
    public int interval;
    public String bind_tips;
}
