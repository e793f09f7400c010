// Stand-in for the older MSA device-identifier SDK (OAID) listener, which no registry serves.
package com.bun.supplier;

public interface IIdentifierListener {
    void OnSupport(boolean isSupported, IdSupplier supplier);
}
