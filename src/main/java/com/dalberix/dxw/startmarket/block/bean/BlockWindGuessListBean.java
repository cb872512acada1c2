/*
 * One wind-guess row as read by BlockWindGuessAdapter; plain getters and setters, with tag as a
 * public field read directly.
 */
package com.dalberix.dxw.startmarket.block.bean;

import com.dalberix.dxw.stock.bean.HomeFListBean;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.TagBean;

import java.util.List;

public class BlockWindGuessListBean extends NoProguard {
    /**
     * Entries for the row's nested grid; exactly one entry switches that grid to a single column.
     */
    private List<HomeFListBean> f_list;
    private String name;
    /**
     * The adapter reads getParam().getParam() as a map, taking its "code" and "name" keys and the
     * whole map into a StockBase; a row whose map lacks a non-empty code opens nothing when
     * tapped.
     */
    private IntroBean param;
    private String percent;
    /**
     * Color value strings handed to TxtUtils.setTextColorByColorValue; score_color colors both the
     * score and its unit.
     */
    private String percent_color;
    private String score;
    private String score_color;
    private String score_unit;
    /**
     * Parsed with Html.fromHtml before display.
     */
    private String text;
    /**
     * type_color and type_text are not read by the adapter.
     */
    private String type_color;
    private String type_text;

    /**
     * The image is shown only when both w and h are positive; otherwise it is hidden.
     */
    public TagBean tag;

    public List<HomeFListBean> getF_list() {
        return f_list;
    }

    public String getName() {
        return name;
    }

    public IntroBean getParam() {
        return param;
    }

    public String getPercent() {
        return percent;
    }

    public String getPercent_color() {
        return percent_color;
    }

    public String getScore() {
        return score;
    }

    public String getScore_color() {
        return score_color;
    }

    public String getScore_unit() {
        return score_unit;
    }

    public String getText() {
        return text;
    }

    public String getType_color() {
        return type_color;
    }

    public String getType_text() {
        return type_text;
    }

    public void setF_list(List<HomeFListBean> f_list) {
        this.f_list = f_list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParam(IntroBean param) {
        this.param = param;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public void setPercent_color(String percent_color) {
        this.percent_color = percent_color;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setScore_color(String score_color) {
        this.score_color = score_color;
    }

    public void setScore_unit(String score_unit) {
        this.score_unit = score_unit;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType_color(String type_color) {
        this.type_color = type_color;
    }

    public void setType_text(String type_text) {
        this.type_text = type_text;
    }
}
