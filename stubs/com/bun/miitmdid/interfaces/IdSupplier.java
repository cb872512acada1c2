// Stand-in for the MSA OAID SDK (com.bun.miitmdid), shipped only as a local AAR: the device ids it found.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();

    String getVAID();
}
