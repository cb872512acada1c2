package com.dalberix.dxw.base.event.tougu;

//风险测评+签署协议结束
public class WindTestAndSignFinish {
}
