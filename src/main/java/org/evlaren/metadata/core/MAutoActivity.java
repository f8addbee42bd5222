/*
 * Extends MActivity with two MBusinessService references, one read through getExecBusinessService
 * and one through getReverseBusinessService; both start null and are stored and returned without
 * checks.
 */
package org.evlaren.metadata.core;

public class MAutoActivity extends MActivity {
    public MAutoActivity() {
    }
    private MBusinessService execBusinessService;

    private MBusinessService reverseBusinessService;

    public void setExecBusinessService(MBusinessService execBusinessService) {
        this.execBusinessService = execBusinessService;
    }

    public MBusinessService getExecBusinessService() {
        return execBusinessService;
    }

    public void setReverseBusinessService(MBusinessService reverseBusinessService) {
        this.reverseBusinessService = reverseBusinessService;
    }

    public MBusinessService getReverseBusinessService() {
        return reverseBusinessService;
    }
}
