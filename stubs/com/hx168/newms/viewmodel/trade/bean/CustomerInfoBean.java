// Stand-in for the broker trading SDK (com.hx168.newms), not in this tree and served by no registry: a trade bean handed to the trade callbacks (no trading host fills it here).
package com.hx168.newms.viewmodel.trade.bean;

public class CustomerInfoBean {
}
