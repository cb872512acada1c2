/*
 * Picks text colors from short string codes, hex strings or the sign of a numeric string, and
 * applies them to TextViews or to spans appended to them. Code lookups resolve color resource ids
 * through ContextCompat or Resources; the sign rules paint a leading "+" with a red resource and a
 * leading "-" with a green one, though the methods treat edge cases such as "--" or a trailing "%"
 * differently. Most setters return early on empty input, leaving the view's current color
 * untouched.
 */
package com.dalberix.library.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dalberix.library.R;

/**
 * <p>Filename:       TxtUtils.java</p>
 */
public class TxtUtils {

  public static int findColorById(Context context, String atrr) {
    // A null atrr throws from the string switch, so callers must pass a non-null code; codes
    // outside "0" to "5" fall back to black.
    switch (atrr) {
      case "0": {
        return ContextCompat.getColor(context, R.color.black);
      }
      case "1": {
        return ContextCompat.getColor(context, R.color.txt_red_f2233b);
      }
      case "2": {
        return ContextCompat.getColor(context, R.color.txt_green_4ba872);
      }
      case "3": {
        return ContextCompat.getColor(context, R.color.txt_gray_949daa);
      }
      case "4": {
        return ContextCompat.getColor(context, R.color.color_ff9800);
      }
      case "5": {
        return ContextCompat.getColor(context, R.color.color_f4a11e);
      }
      default: {
        return ContextCompat.getColor(context, R.color.black);
      }
    }
  }

  /**
   * @param context
   * @param color
   * @param value
   * @return 颜色
   */
  public static int getColor(Context context, String color, String value) {

    // Checks run in order: empty picks font_main_1, a "#" prefix is parsed as hex by
    // Color.parseColor, which throws IllegalArgumentException on bad input, "-1" chooses by the
    // sign of value, and any other code goes to findColorById.
    if (TextUtils.isEmpty(color)) {
      return context.getResources().getColor(R.color.font_main_1);
    } else if (color.startsWith("#")) {
      return Color.parseColor(color);
    } else if ("-1".equals(color)) {
      // value must be non-null in this branch. A lone "-" or "--" ends with "-" and is not green;
      // e.g. "-1.2%" is green, "3.5%" gets font_main_1 and "--" gets font_assist_1.
      if (value.startsWith("+")) {
        return context.getResources().getColor(R.color.stock_red);
      } else if (value.startsWith("-") && !value.endsWith("-")) {
        return context.getResources().getColor(R.color.stock_green);
      } else if (value.endsWith("%")) {
        return context.getResources().getColor(R.color.font_main_1);
      } else {
        return context.getResources().getColor(R.color.font_assist_1);
      }
    }

    return findColorById(context, color);
  }

  /*
   * 根据类型设置文字颜色
   * @param context
   * @param txt
   * @param type
   * @param value
   */
  public static void setTextColorByType(Context context, TextView txt, String type, String value) {
    if (context == null || txt == null || TextUtils.isEmpty(type)) {
      return;
    }
    switch (type) {
      case "0": {//黑色
        txt.setTextColor(ContextCompat.getColor(context, R.color.black));
        break;
      }

      case "1": {  //红
        txt.setTextColor(ContextCompat.getColor(context, R.color.stock_red));
        break;
      }
      case "2": {  //绿
        txt.setTextColor(ContextCompat.getColor(context, R.color.stock_green));
        break;
      }
      case "3": {  //灰
        txt.setTextColor(ContextCompat.getColor(context, R.color.txt_gray_949daa));
        break;
      }
      case "4": {  //橙   ff9800
        txt.setTextColor(ContextCompat.getColor(context, R.color.color_ff9800));
        break;
      }
      case "5": {  //橙   f4a11e
        txt.setTextColor(ContextCompat.getColor(context, R.color.color_f4a11e));
        break;
      }
      case "6": {  //c417b0
        txt.setTextColor(ContextCompat.getColor(context, R.color.color_c417b0));
        break;
      }
      case "7": {  //蓝
        txt.setTextColor(ContextCompat.getColor(context, R.color.blue_2371e9));
        break;
      }
      case "8": {
        txt.setTextColor(ContextCompat.getColor(context, R.color.font_assist_2));
        break;
      }
      case "-1": {
        // 根据正负
        if ( TextUtils.isEmpty(value) ) {
          return ;
        }

        if (value.startsWith("+")) {
          txt.setTextColor(ContextCompat.getColor(context, R.color.stock_red));
        } else if (value.startsWith("-") ) {
          txt.setTextColor(ContextCompat.getColor(context, R.color.stock_green));
        } else {
          txt.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
        break;
      }
      // Codes outside "0" to "8" and "-1" fall back to black.
      default: {  // 其他类型都没有给
        txt.setTextColor(ContextCompat.getColor(context, R.color.black));
        break;
      }
    }
  }

  public static void setTextColorByColorValue(TextView txt, String value) {
    if (txt == null || TextUtils.isEmpty(value) ) {
      return;
    }
    try{
      // Color.parseColor throws on an unknown or malformed string; the exception is printed and
      // the view keeps its color.
      txt.setTextColor(Color.parseColor(value));
    }catch (Exception ex){
      ex.printStackTrace();
    }
  }


  /**
   * 根据正负号设置 txt 颜色
   * @param context
   * @param txt
   * @param value
   */
  public static void setTxtColor(Context context, TextView txt, String value) {

    // Same sign rules as the "-1" branch of getColor; txt is not null-checked, so it must be
    // supplied.
    if (TextUtils.isEmpty(value)) {
      return;
    }

    if (value.startsWith("+")) {
      txt.setTextColor(context.getResources().getColor(R.color.stock_red));
    } else if (value.startsWith("-") && !value.endsWith("-")) {
      txt.setTextColor(context.getResources().getColor(R.color.stock_green));
    } else if (value.endsWith("%")) {
      txt.setTextColor(context.getResources().getColor(R.color.font_main_1));
    } else {
      txt.setTextColor(context.getResources().getColor(R.color.font_assist_1));
    }
  }

  /**
   * 根据类型设置 txt 颜色
   * @param context
   * @param txt
   * @param type
   */
  public static void setTxtColorByType(Context context, TextView txt, String type) {
    // Only "0" to "2" have their own colors; any other non-empty code uses font_assist_1, and an
    // empty code leaves the color unchanged.
    if (TextUtils.isEmpty(type)) {
      return;
    }
    switch (type) {
      case "0": {
        txt.setTextColor(context.getResources().getColor(R.color.font_main_1));
        break;
      }
      case "1": {  //红
        txt.setTextColor(context.getResources().getColor(R.color.font_red));
        break;
      }
      case "2": {  //绿
        txt.setTextColor(context.getResources().getColor(R.color.font_green));
        break;
      }
      default: {
        txt.setTextColor(context.getResources().getColor(R.color.font_assist_1));
        break;
      }
    }
  }

  /**
   * 涨跌颜色：正数红，负数绿（"--" 除外），其它为常规色
   * @param context
   * @param txt
   * @param value
   */
  public static void setTxtStockValueWithAdd(Context context, TextView txt, String value) {
    if(txt == null){
      return;
    }
    // The text is set before coloring so it shows whichever branch runs; value must be non-null
    // because startsWith is called on it.
    txt.setText(value);
    if (value.startsWith("+")) {
      txt.setTextColor(ContextCompat.getColor(context, R.color.txt_red_f2233b));
      txt.setText(value);
    } else if (value.startsWith("-") && !value.startsWith("--")) {
      txt.setTextColor(ContextCompat.getColor(context, R.color.font_green));
      txt.setText(value);
    } else {
      txt.setTextColor(ContextCompat.getColor(context, R.color.txt_normal_566677));
    }
  }

  public static void txtAppendSsbWithColor(Context context, TextView txt, String value, int color) {
    if (value == null) {
      // A null value becomes an empty span rather than throwing.
      value = "" ;
    }
    SpannableString spAdd = new SpannableString(value);
    // color is a resource id resolved through ContextCompat and the span covers the whole string;
    // the result is appended, so existing text in txt stays.
    CharacterStyle cs = new ForegroundColorSpan(ContextCompat.getColor(context, color));
    spAdd.setSpan(cs, 0, value.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    txt.append(spAdd);
  }

  public static void txtAppendSsbWithColorSizeStyle(Context context, TextView txt, String value, int color, int size, boolean isBold) {
    if (value == null) {
      value = "" ;
    }
    SpannableString spAdd = new SpannableString(value);
    CharacterStyle cs = new ForegroundColorSpan(ContextCompat.getColor(context, color));
    spAdd.setSpan(cs, 0, value.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    // The true flag makes size a dip value rather than pixels.
    AbsoluteSizeSpan ass = new AbsoluteSizeSpan(size,true);
    spAdd.setSpan(ass, 0, value.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    if(isBold){
      StyleSpan ss = new StyleSpan(Typeface.BOLD);
      spAdd.setSpan(ss, 0, value.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    txt.append(spAdd);
  }


  public static void setTxtStockValueWithAdd(Context context, TextView txt, String value, @NonNull int normalColor) {
    if (context == null) {
      return;
    }
    if (txt == null) {
      return;
    }
    if (value == null) {
      return;
    }
    // normalColor is used directly as a color int, not a resource id. Unlike the three-argument
    // overload, any leading "-", "--" included, is green, and a null context, view or value
    // returns without touching the view.
    txt.setText(value);
    if (value.startsWith("+")) {
      txt.setTextColor(ContextCompat.getColor(context, R.color.stock_red));
      txt.setText(value);
    } else if (value.startsWith("-") ) {
      txt.setTextColor(ContextCompat.getColor(context, R.color.stock_green));
      txt.setText(value);
    } else {
      try{
        txt.setTextColor(normalColor);
      }catch (Exception ex){
        ex.printStackTrace();
      }
    }
  }

}
