// Stand-in for the MSA OAID SDK (com.bun.miitmdid), shipped only as a local AAR: receives the device ids.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);
}
