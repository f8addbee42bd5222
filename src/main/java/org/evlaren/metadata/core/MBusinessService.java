/*
 * Describes a business service as a named element linked to an MActionType and an MServiceEntry,
 * plus a short type code.
 */
package org.evlaren.metadata.core;




public class MBusinessService extends MNameElement {
    public MBusinessService() {
    }

    private MActionType mActionType;
    private MServiceEntry mServiceEntry;

    public MActionType getMActionType() {
        return mActionType;
    }

    public void setMActionType(MActionType mActionType) {
        this.mActionType = mActionType;
    }

    public MServiceEntry getMServiceEntry() {
        return mServiceEntry;
    }

    public void setMServiceEntry(MServiceEntry mServiceEntry) {
        this.mServiceEntry = mServiceEntry;
    }

    /**
     * Starts at -1 rather than 0, so a service whose type was never set reads -1.
     */
    private short mServiceTypeCon = -1;

    public short getMServiceTypeCon() {
        return mServiceTypeCon;
    }

    public void setMServiceTypeCon(short mServiceTypeCon) {
        this.mServiceTypeCon = mServiceTypeCon;
    }
}
