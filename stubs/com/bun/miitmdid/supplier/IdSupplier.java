// Stand-in for the MSA device-identifier SDK (OAID) id supplier, which no registry serves.
package com.bun.miitmdid.supplier;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();

    String getVAID();

    String getAAID();

    void shutDown();
}
