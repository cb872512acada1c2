/*
 * Carries a result string and a tag in public fields that the constructor sets.
 */
package com.dalberix.dxw.base.event.ranklist;

public class RankFilterChangeEvent {
    public String result;
    public String tag;
    public RankFilterChangeEvent(String result, String tag){
        this.result = result;
        this.tag = tag;
    }
}
