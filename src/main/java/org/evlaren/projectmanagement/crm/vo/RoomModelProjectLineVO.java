/*
 * Links a room model to one project and shows that project's name, code and its development, sale,
 * rent and property flags. Those six getters read straight from the linked ProjectVO instead of
 * their own fields. They therefore throw NullPointerException until setProject has been called.
 * Their setters still write the local fields, which none of the getters read, so only remark and
 * parent round-trip through this line's own storage.
 */
package org.evlaren.projectmanagement.crm.vo;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * 房间模型项目明细VO
 */
public class RoomModelProjectLineVO extends HdBasicDataDetailVO {

	/**
	 * 项目
	 */
    public static final String PROJECT = "project";
	private ProjectVO project;
	
	/**
	 * 名称，取自所选项目
	 */
    public static final String NAME = "name";
    private String name;
    
	/**
	 * 编码，取自所选项目
	 */
    public static final String CODE = "code";
    private String code;
    
	/**
	 * 开发，取自所选项目
	 */
    public static final String DEVLOP = "devlop";
	private boolean devlop;
	
	/**
	 * 销售，取自所选项目
	 */
    public static final String SALE = "sale";
	private boolean sale;
	
	/**
	 * 租赁，取自所选项目
	 */
    public static final String RENT = "rent";
	private boolean rent;
	
	/**
	 * 物业，取自所选项目
	 */
    public static final String PROPERTY = "property";
	private boolean property;
	
	/**
	 * 说明
	 */
    public static final String REMARK = "remark";
    private String remark;
    
	/**
	 * 所属房间模型
	 */
    private RoomModelVO parent;

	public ProjectVO getProject() {
		return project;
	}
	public void setProject(ProjectVO project) {
		this.project = project;
	}
	/**
	 * Reads the name from the current project each time, so it follows the project and ignores any
	 * value given to setName. getCode works the same way.
	 */
	public String getName() {
		return project.getName();
	}
	/**
	 * Stores into the name field, but getName never reads that field.
	 */
	public void setName(String name) {
		this.name = name;
	}
	public String getCode() {
		return project.getCode();
	}
	public void setCode(String code) {
		this.code = code;
	}
	/**
	 * The flags map onto differently named project getters: devlop comes from isDevelop, sale from
	 * isMarketing, rent from isTenantry and property from isTenement. Each of these calls needs a
	 * non-null project.
	 */
	public boolean isDevlop() {
		return project.isDevelop();
	}
	public void setDevlop(boolean devlop) {
		this.devlop = devlop;
	}
	public boolean isSale() {
		return project.isMarketing();
	}
	public void setSale(boolean sale) {
		this.sale = sale;
	}
	public boolean isRent() {
		return project.isTenantry();
	}
	public void setRent(boolean rent) {
		this.rent = rent;
	}
	public boolean isProperty() {
		return project.isTenement();
	}
	public void setProperty(boolean property) {
		this.property = property;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public RoomModelVO getParent() {
		return parent;
	}
	public void setParent(RoomModelVO parent) {
		this.parent = parent;
	}
}
