/*
 * Empty marker interface with no members, for model types.
 */
package com.dalberix.dxw.base;

public interface BaseModel {
}
