// Stand-in for OPPO/HeyTap push (com.heytap.msp.push), not served by any registry: a pass-through push message (never received here).
package com.heytap.msp.push.mode;

public class DataMessage {
}
