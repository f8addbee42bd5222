/*
 * Stored picture of a process: the raw image bytes, the owning process, and a generation time kept
 * as a String. The byte array is held by reference in both directions. Edits made to it after
 * setProcessImg or getProcessImg therefore change the stored image.
 */
package org.evlaren.workflow.core;

import java.io.Serializable;

import org.evlaren.metadata.core.MNameElement;

/**
 * 工作流流程外部生图
 */

public class WfProcessImg extends MNameElement implements Serializable {

    private WfProcess parent;

    public void setParent(WfProcess p) {
        this.parent = p;
    }

    public WfProcess getParent() {
        return this.parent;
    }

    /**------------------
    流程图的字节码
    ----------------------*/

    private byte processImg[];

    public void setProcessImg(byte img[]) {
        this.processImg = img;
    }

    public byte[] getProcessImg() {
        return this.processImg;
    }

    /*------------------
    生成时间
    ----------------------*/
    private String geneDate;

    public void setGenDate(String s) {
        this.geneDate = s;
    }

    public String getGenDate() {
        return this.geneDate;
    }
}
