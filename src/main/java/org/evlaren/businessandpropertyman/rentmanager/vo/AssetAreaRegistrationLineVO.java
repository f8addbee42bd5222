/*
 * Detail row of the asset area ledger that pairs one ProjectVO with a BigDecimal area and points
 * back to the AssetAreaRegistrationVO header that owns it; the string constants repeat the field
 * names so each property can be named as text.
 */
package org.evlaren.businessandpropertyman.rentmanager.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * 租赁期内资产总台账表体。
 * 
 */
public class AssetAreaRegistrationLineVO extends HdVoucherDetailVO {
    public static final String PROJECT = "project";
    private ProjectVO project;
    public static final String AREA = "area";
    private BigDecimal area;
    /**
     * Back reference to the owning header; being private, it changes only through setParent, so
     * code that builds rows must call it to link a row to its header.
     */
    private AssetAreaRegistrationVO parent;

    public ProjectVO getProject() {
        return project;
    }

    public void setProject(ProjectVO project) {
        this.project = project;
    }

    public BigDecimal getArea() {
        return area;
    }

    public void setArea(BigDecimal area) {
        this.area = area;
    }

    public AssetAreaRegistrationVO getParent() {
        return parent;
    }

    public void setParent(AssetAreaRegistrationVO parent) {
        this.parent = parent;
    }

}
