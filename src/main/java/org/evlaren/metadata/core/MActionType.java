/*
 * Adds a single short code, mActionTypeCon, to MNameElement; it reads 0 until set.
 */
package org.evlaren.metadata.core;




public class MActionType extends MNameElement {
    public MActionType() {
    }

    private short mActionTypeCon;

    public short getMActionTypeCon() {
        return mActionTypeCon;
    }

    public void setMActionTypeCon(short mActionTypeCon) {
        this.mActionTypeCon = mActionTypeCon;
    }
}
