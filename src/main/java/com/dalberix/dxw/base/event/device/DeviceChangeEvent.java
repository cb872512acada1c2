/*
 * Class with only an empty constructor; instances carry no data.
 */
package com.dalberix.dxw.base.event.device;

public class DeviceChangeEvent {
    public DeviceChangeEvent(){

    }
}
