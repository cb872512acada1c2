/*
 * Class with only an empty constructor, so an instance holds no data.
 */
package com.dalberix.dxw.base.event.push;

public class PushEvent {
    public PushEvent(){

    }
}
