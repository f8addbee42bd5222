/*
 * Holds one family member's details (name, study, employer, post and contact) as a detail row
 * under a PeopleResumeVO parent. It extends HdVoucherDetailVO and adds only plain String fields,
 * each with a matching name constant.
 */
package org.evlaren.hrsystem.recruitmanage.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * @功能描述:家庭成员信息
 */
public class FamilyBackgroundVO extends HdVoucherDetailVO {

    private String name;    /*姓名*/
    public static final String NAME="name";

    /**
     * Free-text field that is null until set, like every other String here.
     */
    private String selfManage;    /*学习进修*/
    public static final String SELFMANAGE="selfManage";

    private String workUnit;    /*工作单位*/
    public static final String WORKUNIT="workUnit";    

    private String position;    /*职务*/
    public static final String POSITION="position";

    private String contactWay;    /*联系方式*/
    public static final String CONTACTWAY="contactWay";

    /**
     * Link to the owning PeopleResumeVO; it has no name constant and is assigned only through
     * setParent.
     */
    private PeopleResumeVO parent;

    public FamilyBackgroundVO() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSelfManage() {
        return selfManage;
    }

    public void setSelfManage(String selfManage) {
        this.selfManage = selfManage;
    }

    public String getWorkUnit() {
        return workUnit;
    }

    public void setWorkUnit(String workUnit) {
        this.workUnit = workUnit;
    }

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public PeopleResumeVO getParent() {
		return parent;
	}

	public void setParent(PeopleResumeVO parent) {
		this.parent = parent;
	}

	public String getContactWay() {
		return contactWay;
	}

	public void setContactWay(String contactWay) {
		this.contactWay = contactWay;
	}

}
