/*
 * Abstract base extended by NonContractShareVO and NonContractShareSelectVO. It requires share
 * date, department and principal accessors, so code can handle either header through one type, and
 * it stores no fields itself.
 */
package org.evlaren.costmanagement.dynamicscost.vo;

import com.fennorex.ris.core.vo.IPDataVO;

import java.sql.Date;

import org.evlaren.core.template.vo.HdBasicDataVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectStaffVO;
import org.evlaren.system.organization.vo.DepartmentVO;

public abstract class ShareSuperVO extends HdBasicDataVO implements IPDataVO {

	
	public abstract Date getShareDate();

	
	public abstract void setShareDate(Date date);

	
	
	public abstract DepartmentVO getDepartment();

	
	public abstract void setDepartment(DepartmentVO vo);

	
	
	public abstract ProjectStaffVO getPrincipal();

	
	public abstract void setPrincipal(ProjectStaffVO vo);
	
}
