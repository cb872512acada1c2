package com.dalberix.dxw.h5.bean;

import com.dalberix.library.bean.NoProguard;

/**
 * Payload of the "notifyIndexTabChange" bridge call, posted as IndexTabChangeEvent; no present
 * subscriber reads its content.
 */
public class IndexTabChangeBean extends NoProguard {
}
