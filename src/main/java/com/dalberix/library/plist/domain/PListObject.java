package com.dalberix.library.plist.domain;

/**
 * A value of a plist: a Dict, a PArray, a PString or a PReal.
 */
public abstract class PListObject {
}
