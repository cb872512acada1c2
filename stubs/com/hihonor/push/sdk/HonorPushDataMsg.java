// Stand-in for Honor push (com.hihonor.push.sdk), not served by any registry: a pushed data message (never received here).
package com.hihonor.push.sdk;

public class HonorPushDataMsg {
}
