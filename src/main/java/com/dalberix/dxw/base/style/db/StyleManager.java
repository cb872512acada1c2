/*
 * Copies screen style settings between SharedPreferences and the static Style*Config holders. Save
 * methods write bean fields, or just the style argument for the dragon home and market screens,
 * under fixed keys with apply. Load methods read those keys into the matching config class and use
 * that class's starting values as fallbacks. Saving leaves the config classes untouched, so new
 * values show only after the matching load. Key names such as style, cellBgColor and sepColor
 * recur across screens, so each screen needs its own SharedPreferences instance or it overwrites
 * another screen's values.
 */
package com.dalberix.dxw.base.style.db;

import android.content.SharedPreferences;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.style.bean.DragonHomeStyle;
import com.dalberix.dxw.base.style.bean.HomeMarketStyle;
import com.dalberix.dxw.base.style.bean.HomePageStyle;
import com.dalberix.dxw.base.style.bean.HomeStockToolsStyle;
import com.dalberix.dxw.base.style.bean.ReadingsStyle;
import com.dalberix.dxw.utils.ResUtils;

public class StyleManager {
    /**
     * Stores only the style argument under key style, which loadDragonHomeStyleConfig reads back.
     */
    public static void saveDragonHomeStyleConfig(SharedPreferences preferences, DragonHomeStyle dragonHomeStyle, String style) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a load right after this sees the new value even before the write finishes.
        preferences.edit()
                .putString("style", style)
                .apply();
    }

    public static void loadHomeMarketStyleConfig(SharedPreferences preferences) {
        // A missing style key gives white, so a fresh preferences file sets
        // StyleHomeMarketConfig.style to white.
        StyleHomeMarketConfig.style = preferences.getString("style", "white");
    }

    /**
     * Writes the style argument under key style for loadHomeMarketStyleConfig to read.
     */
    public static void saveHomeMarketStyleConfig(SharedPreferences preferences,
                                                 HomeMarketStyle marketStyle, String style) {
        preferences.edit()
                .putString("style", style)
                .apply();
    }

    public static void loadDragonHomeStyleConfig(SharedPreferences preferences) {
        // Falls back to white when key style is absent, which replaces the empty starting value of
        // StyleDragonHomeConfig.style.
        StyleDragonHomeConfig.style = preferences.getString("style", "white");
    }

    /**
     * Reads every StyleHomeStockToolsConfig field from the keys that saveHomeStocktoolsStyleConfig
     * writes. Each missing key gives the class's starting value, so an empty file yields
     * cellTitleFont 16 and cellTextFont 12.
     */
    public static void loadHomeStocktoolsStyleConfig(SharedPreferences preferences) {
        // The ResUtils fallback is looked up on every load, even when the key exists, because Java
        // evaluates the argument before getString runs.
        StyleHomeStockToolsConfig.cellBgColor = preferences.getString("cellBgColor", ResUtils.getStringResource(R.string.color_white_string));
        StyleHomeStockToolsConfig.cellTitleColor = preferences.getString("cellTitleColor", ResUtils.getStringResource(R.string.color_font_main_1_string));
        // getInt throws ClassCastException if cellTitleFont was stored as another type, so this
        // key must only ever be written with putInt.
        StyleHomeStockToolsConfig.cellTitleFont = preferences.getInt("cellTitleFont", 16);
        StyleHomeStockToolsConfig.cellTextColor = preferences.getString("cellTextColor", ResUtils.getStringResource(R.string.color_font_main_2_string));
        StyleHomeStockToolsConfig.cellTextFont = preferences.getInt("cellTextFont", 12);
        StyleHomeStockToolsConfig.sepColor = preferences.getString("sepColor", "#dddddd");
        StyleHomeStockToolsConfig.style = preferences.getString("style", "white");
    }

    /**
     * Writes the bean's fields and the separate style argument in one editor, so they land
     * together; a null bean throws NullPointerException before apply is reached, and nothing is
     * written.
     */
    public static void saveHomeStocktoolsStyleConfig(SharedPreferences preferences,
                                                     HomeStockToolsStyle stockToolsStyle, String style) {
        preferences.edit()
                .putString("cellBgColor", stockToolsStyle.cellBgColor)
                .putString("cellTitleColor", stockToolsStyle.cellTitleColor)
                .putInt("cellTitleFont", stockToolsStyle.cellTitleFont)
                .putString("cellTextColor", stockToolsStyle.cellTextColor)
                .putInt("cellTextFont", stockToolsStyle.cellTextFont)
                .putString("sepColor", stockToolsStyle.sepColor)
                .putString("style", style)
                .apply();
    }

    /**
     * Fills all twelve StyleHomepageConfig fields, and absent keys fall back to the class's own
     * starting values, for example headTextFont 14 and headBgColor #f9f9f9.
     */
    public static void loadHomepageStyleConfig(SharedPreferences preferences) {
        StyleHomepageConfig.headBgColor = preferences.getString("headBgColor", "#f9f9f9");
        StyleHomepageConfig.headTextColor = preferences.getString("headTextColor", "#949daa");
        StyleHomepageConfig.headTextFont = preferences.getInt("headTextFont", 14);
        StyleHomepageConfig.cellBgColor = preferences.getString("cellBgColor", ResUtils.getStringResource(R.string.color_white_string));
        StyleHomepageConfig.cellTitleFont = preferences.getInt("cellTitleFont", 16);
        StyleHomepageConfig.cellTitleColor = preferences.getString("cellTitleColor", ResUtils.getStringResource(R.string.color_font_main_1_string));
        StyleHomepageConfig.cellSubTitleFont = preferences.getInt("cellSubTitleFont", 14);
        // cellSubTitleColor falls back to the same main-1 resource as cellTitleColor, not to the
        // main-2 resource used for cellTextColor.
        StyleHomepageConfig.cellSubTitleColor = preferences.getString("cellSubTitleColor", ResUtils.getStringResource(R.string.color_font_main_1_string));
        StyleHomepageConfig.cellTextColor = preferences.getString("cellTextColor", ResUtils.getStringResource(R.string.color_font_main_2_string));
        StyleHomepageConfig.cellTextFont = preferences.getInt("cellTextFont", 12);
        StyleHomepageConfig.sepColor = preferences.getString("sepColor", "#dddddd");
        StyleHomepageConfig.style = preferences.getString("style", "white");
    }

    /**
     * Writes the bean's eleven fields plus the style argument in one edit. Values go in as given,
     * so a bean left at its defaults stores empty colours and zero fonts, and the loader returns
     * those instead of its fallbacks.
     */
    public static void saveHomepageStyleConfig(SharedPreferences preferences,
                                               HomePageStyle homePageStyle, String style) {
        preferences.edit()
                .putString("headBgColor", homePageStyle.headBgColor)
                .putString("headTextColor", homePageStyle.headTextColor)
                .putInt("headTextFont", homePageStyle.headTextFont)
                .putString("cellBgColor", homePageStyle.cellBgColor)
                .putInt("cellTitleFont", homePageStyle.cellTitleFont)
                .putString("cellTitleColor", homePageStyle.cellTitleColor)
                .putInt("cellSubTitleFont", homePageStyle.cellSubTitleFont)
                .putString("cellSubTitleColor", homePageStyle.cellSubTitleColor)
                .putString("cellTextColor", homePageStyle.cellTextColor)
                .putInt("cellTextFont", homePageStyle.cellTextFont)
                .putString("sepColor", homePageStyle.sepColor)
                .putString("style", style)
                .apply();
    }

    /**
     * Readings 样式   读取
     * @param preferences
     */
    public static void loadReadingStyleConfig(SharedPreferences preferences) {
        // Every key falls back to the value StyleReadingsConfig starts with, so an empty
        // preferences file sets each field to those same defaults.
        StyleReadingsConfig.titleBgColor = preferences.getString("titleBgColor", "#f5f5f5");
        StyleReadingsConfig.titleTextColor = preferences.getString("titleTextColor", ResUtils.getStringResource(R.string.color_font_assist_2_string));
        StyleReadingsConfig.cellBgColor = preferences.getString("cellBgColor", ResUtils.getStringResource(R.string.color_white_string));
        StyleReadingsConfig.cellTitleFont = preferences.getInt("cellTitleFont", 16);
        StyleReadingsConfig.cellTitleColor = preferences.getString("cellTitleColor", ResUtils.getStringResource(R.string.color_font_main_1_string));
        StyleReadingsConfig.redColor = preferences.getString("redColor", "#ef5350");
        StyleReadingsConfig.cellTitleReadColor = preferences.getString("cellTitleReadColor", ResUtils.getStringResource(R.string.color_font_main_2_string));
        StyleReadingsConfig.cellTextColor = preferences.getString("cellTextColor", ResUtils.getStringResource(R.string.color_font_main_2_string));
        StyleReadingsConfig.normalFont = preferences.getInt("normalFont", 12);
        StyleReadingsConfig.sepColor = preferences.getString("sepColor", "#dddddd");
        StyleReadingsConfig.cellRedReadColor = preferences.getString("cellRedReadColor", "#ffa5a4");
        StyleReadingsConfig.style = preferences.getString("style", "white");
    }

    /**
     * Readings 样式   写入
     * @param preferences
     * @param readingsStyle
     * @param style
     */
    public static void saveReadingStyleConfig(SharedPreferences preferences, ReadingsStyle readingsStyle, String style) {
        // Writes ten bean fields and the style argument in one edit; their order in the chain does
        // not matter, because apply commits them together.
        preferences.edit()
                .putString("cellBgColor", readingsStyle.cellBgColor)
                .putString("cellTextColor", readingsStyle.cellTextColor)
                .putString("cellTitleColor", readingsStyle.cellTitleColor)
                .putString("cellTitleReadColor", readingsStyle.cellTitleReadColor)
                .putString("redColor", readingsStyle.redColor)
                .putString("sepColor", readingsStyle.sepColor)
                .putString("titleBgColor", readingsStyle.titleBgColor)
                .putString("titleTextColor", readingsStyle.titleTextColor)
                .putInt("cellTitleFont", readingsStyle.cellTitleFont)
                .putInt("normalFont", readingsStyle.normalFont)
                .putString("style", style)
                .apply();
    }
}
