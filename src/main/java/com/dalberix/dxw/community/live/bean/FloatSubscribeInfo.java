/*
 * Subscribe tips plus a configured link url.
 */
package com.dalberix.dxw.community.live.bean;

    public class FloatSubscribeInfo extends SubscribeTips {
        public String url; // 配置链接
    }
