// Stand-in for the older MSA device-identifier SDK (OAID) id supplier, which no registry serves.
package com.bun.supplier;

public interface IdSupplier {
    String getOAID();

    String getVAID();

    String getAAID();
}
