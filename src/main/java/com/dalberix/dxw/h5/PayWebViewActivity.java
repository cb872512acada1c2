/*
 * Loads an inline HTML page whose script sets window.location.href to a fixed encoded address, so
 * the web view moves straight on to that address.
 */
package com.dalberix.dxw.h5;

public class PayWebViewActivity extends QcgWebViewActivity {

  @Override
  protected void loadPage(String url) {
    mWebView.loadHtmlData("<script language='javascript'>"
            + "window.location.href='https://pay.example/api/common/payUrl/aHR0cHM6Ly93eC50ZW5wYXkuY29tL2NnaS1iaW4vbW1wYXl3ZWItYmluL2NoZWNrbXdlYj9wcmVwYXlfaWQ9d3gxMDA5Mjk1MzkzNjA4OWZjNTdkM2M2ZDhmYjc5ZTgwMDAwJnBhY2thZ2U9NzUwMjIxNzQyJnJlZGlyZWN0X3VybD1odHRwczovL2ppbmNoYW4tcGF5LmhvbWV3YXkuY29tLmNuL2FwaS9wYXkvcmV0dXJuL3d4cGF5L09OTFlKVU1QX1AyMDIzMTExMDA5Mjk1Mzc2NzI3OTI='"
            + "</script>");
  }
}
