/*
 * Declares a class whose only method, start, has an empty body.
 */
package com.dalberix.dxw.community.author.wrap;

public class TeamRecommendWrap {

    public void start() {
    }
}
