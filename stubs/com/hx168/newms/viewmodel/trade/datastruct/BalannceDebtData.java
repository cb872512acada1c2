// Stand-in for the broker trading SDK (com.hx168.newms), not in this tree and served by no registry: a trade data record handed to the trade callbacks (no trading host fills it here).
package com.hx168.newms.viewmodel.trade.datastruct;

public class BalannceDebtData {
}
