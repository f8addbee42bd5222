/*
 * Pairs a RelatedProcessRelKey, which names the source oid and the process, with an int status.
 * There is no logic here, and equals is not overridden, so whole records compare by identity.
 */
package org.evlaren.constructionreport.navigation.vo;

import java.io.Serializable;

/**
 * 施工报批管理->前置工作（流程）
 */
public class RelatedProcessRelVO implements Cloneable, Serializable {
    private static final long serialVersionUID = -4299854730478261954L;

    private RelatedProcessRelKey key;
    /**
     * 前置状态
     */
    private int relatedProcessStatus;

    public RelatedProcessRelKey getKey() {
        return this.key;
    }
    
    public void setKey(RelatedProcessRelKey key) {
        this.key = key;
    }

    public int getRelatedProcessStatus() {
        return this.relatedProcessStatus;
    }

    public void setRelatedProcessStatus(int relatedProcessStatus) {
        this.relatedProcessStatus = relatedProcessStatus;
    }
}
