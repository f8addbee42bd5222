/*
 * Extends MActivity with two flags, append and canSee, both false until set, plus one MProperty
 * reference; it inherits the clone behavior, including the VirtualMain check.
 */
package org.evlaren.metadata.core;




public class MAuditActivity extends MActivity {

    private boolean append;
    private boolean canSee;
    
    private MProperty  mProperty;

    public boolean isAppend() {
        return append;
    }

    public void setAppend(boolean append) {
        this.append = append;
    }

    public boolean isCanSee() {
        return canSee;
    }
    public MProperty getMProperty() {
        return mProperty;
    }
    public void setCanSee(boolean canSee) {
        this.canSee = canSee;
    }
    public void setMProperty(MProperty property) {
        mProperty = property;
    }
}
