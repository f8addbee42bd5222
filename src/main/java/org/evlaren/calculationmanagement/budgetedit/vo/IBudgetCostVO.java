/*
 * Defines what budget code reads from a budget document: department, project (which can also be
 * replaced), year, partner, subject lines and whether locking is used.
 */
package org.evlaren.calculationmanagement.budgetedit.vo;

import com.fennorex.ris.core.vo.IProjectVO;

import java.util.Collection;

import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectPartnerVO;
import org.evlaren.system.organization.vo.DepartmentVO;

public  interface IBudgetCostVO extends IBfpValueObject {

	public DepartmentVO getDepartment();
	public IProjectVO getProject();	
	public void setProject(IProjectVO project);
	public Collection<IBudgetSubjectVO> getBudgetSubjects();
	public int getYear();	
	public ProjectPartnerVO getBudgetPartA();
	public boolean isUsingLock();
	
}
