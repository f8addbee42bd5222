/*
 * Links two MActivity instances, one held as bizComponent and one as mActivity, in a single value
 * object with plain accessors.
 */
package org.evlaren.metadata.core;




public class MActivityBizCom extends MValueObject {
    private MActivity bizComponent;

    private MActivity mActivity;

    public MActivity getBizComponent() {
        return bizComponent;
    }

    public void setBizComponent(MActivity bizComponent) {
        this.bizComponent = bizComponent;
    }

    public MActivity getMActivity() {
        return mActivity;
    }

    public void setMActivity(MActivity activity) {
        mActivity = activity;
    }

}
