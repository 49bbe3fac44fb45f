// A stand-in for the MSA OAID SDK's id supplier.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    /**
     * Only getOAID is declared here, while the SDK's supplier also gives VAID and AAID and whether
     * ids are supported.
     */
    String getOAID();
}
