/*
 * Class with only an empty constructor, so instances hold no data.
 */
package com.dalberix.dxw.base.event.message;

public class UpdateConsultMsgTime {
    public UpdateConsultMsgTime() {
    }
}
