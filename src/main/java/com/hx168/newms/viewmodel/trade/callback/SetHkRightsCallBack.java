/*
 * Contract for the HK rights setting. The caller pushes account, assets, risk level, customer info
 * and agreement state into the UI. It reads back the selected account, risk level, customer info
 * and a set of acknowledgement booleans.
 */
package com.hx168.newms.viewmodel.trade.callback;

import com.hx168.newms.viewmodel.trade.bean.CustomerInfoBean;
import com.hx168.newms.viewmodel.trade.datastruct.AssetsData;
import com.hx168.newms.viewmodel.trade.datastruct.RiskLevelData;
import com.hx168.newms.viewmodel.trade.datastruct.WTAccountData;

import java.util.List;

/**
 * Also requires startDialog through TradeCallBackBase.
 */
public interface SetHkRightsCallBack extends TradeCallBackBase {
    WTAccountData getWTAccount();

    /**
     * Boolean condition supplied by the implementer.
     */
    boolean getThan50W();

    /**
     * Risk level as currently held by the implementer.
     */
    RiskLevelData getRiskLevel();

    /**
     * Customer info as currently held by the implementer.
     */
    CustomerInfoBean getCustomerInfo();

    /**
     * The getHasCheck methods each report one separate acknowledgement.
     */
    boolean getHasCheckHKEducation();

    boolean getHasCheckHkRiskBook();

    boolean getHasCheckOpinionConfirmation();

    boolean getHasCheckEducationConfirm();

    boolean getHasCheckOlderAgeAgreement();

    boolean getHasCheckEntrustAgreement();

    boolean getHasCheckAgreement();

    void doRefreshWTAccountUI(List<WTAccountData> wtAccountData);

    void doRefreshAssetsUI(AssetsData assetsData);

    void doRefreshRiskLevelUI(RiskLevelData riskLevelData);

    void doRefreshCustomerInfo(CustomerInfoBean customerInfoBean);

    /**
     * Pushes a single boolean agreement state, apart from the individual checks read above.
     */
    void doRefreshAgreementUI(boolean isAgree);

    /**
     * 刷新下面的委托记录列表
     */
    void doRefreshEntrustment();
}
