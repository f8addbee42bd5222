/*
 * Holds one tracking record for a project: who carried it out, on what date, remark and
 * description text, and a boolean file flag. It also holds a line collection that lives in the
 * inherited store reached through getLine and setLine, under the key "implementationLine".
 * getImplementationLine, setImplementationLine and getAttachmentProperty all use that same key
 * string, so changing it in one place but not the others would split them apart. Each String
 * constant holds its field's name, so the property can be referred to by name.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 落实跟踪
 */
public class ImplementationVO extends PVoucherWithAttachmentVO {
	/**
    *  项目
    */
    public static final String PROJECT = "project";
    private ProjectVO project;
    /**
    *  执行人员
    */
    public static final String REGPERSON = "regPerson";
    private StaffVO regPerson;
    /**
    *  执行情况
    */
    public static final String REMARK = "remark";
    private String remark;
    /**
    *  执行日期
    */
    public static final String REGDATE = "regDate";
    private Date regDate;
    /**
    *  说明
    */
    public static final String DESCRIBE = "describe";
    private String describe;
    
	/**
	 * file is a primitive boolean, so it reads false until setFile is called; the field is
	 * declared below these accessors, which Java allows.
	 */
	public boolean isFile() {
		return file;
	}
	public void setFile(boolean file) {
		this.file = file;
	}
	/**
    *  附件
    */
    public static final String FILE = "file";
    private boolean file;
	public Collection getImplementationLine(){
		return super.getLine("implementationLine");
	}
	public void setImplementationLine(Collection implementationLine){
		setLine("implementationLine", implementationLine);
	}
	@Override
	public ProjectVO getProject() {
		return project ;
	}
	public void setProject(ProjectVO project) {
		this.project = project;
	}
	public StaffVO getRegPerson() {
		return regPerson ;
	}
	public void setRegPerson(StaffVO regPerson) {
		this.regPerson = regPerson;
	}
	@Override
	public String getRemark() {
		return remark ;
	}
	@Override
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public Date getRegDate() {
		return regDate ;
	}
	public void setRegDate(Date regDate) {
		this.regDate = regDate;
	}
	public String getDescribe() {
		return describe ;
	}
	public void setDescribe(String describe) {
		this.describe = describe;
	}
	public String getAttachmentProperty() {
		return "implementationLine";
	}
}
