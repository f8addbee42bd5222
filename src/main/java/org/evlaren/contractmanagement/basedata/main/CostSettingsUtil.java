package org.evlaren.contractmanagement.basedata.main;

import com.fennorex.ris.core.vo.IProjectVO;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.costmanagement.basedata.domain.ProjectParamDomain;
import org.evlaren.costmanagement.basedata.vo.ProjectParamVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;

public class CostSettingsUtil {
	
	/**
	 * Same lazy singleton as ContractSettingsUtil, created under the class lock; the field shares the class name.
	 */
	private static CostSettingsUtil CostSettingsUtil=null;	
	private ProjectParamDomain projectParamDomain=null;
	private Map<String, ProjectParamVO> settingsMap=null;
	
	/**
	 * 单实例
	 * @return
	 */
	public static synchronized CostSettingsUtil getInstance(){
		if(CostSettingsUtil ==null){
			CostSettingsUtil = new CostSettingsUtil();			
		}
		return CostSettingsUtil;
	}
	
	/**
	 * 构造函数
	 */
	private CostSettingsUtil(){
		this.projectParamDomain= (ProjectParamDomain) BeanFactoryUtil._singleton().getBean("projectParamDomain");
		final String loginNo = ServiceContext._singleton().getLogInNo();
		this.projectParamDomain.setLoginNo(loginNo);
		settingsMap= new HashMap<String, ProjectParamVO>();
	}
	/**
	 * 设置登录人ID
	 * @param loginNo
	 */
	public void setLoginNo(String loginNo){
		this.projectParamDomain.setLoginNo(loginNo);
	}
	
	/**
	 * 获取成本参数，
	 * 有项目时按项目获取，否则按公司获取；公司和项目都为null时返回null
	 * @param company
	 * @param project
	 * @return
	 * @throws BfpException
	 */
	public ProjectParamVO getCostSettings(CompanyVO company,IProjectVO project)throws BfpException{
		// Unlike ContractSettingsUtil, nothing is cached here; every call queries the domain.
		// settingsMap is never filled, so clearCostSettings has no effect.
		ProjectParamVO settings = null;
		if (company !=null){
			if (project == null){
				// Company-wide parameters are stored under the key "company_" plus the company
				// oid, for example "company_42". Once a project is given it takes precedence over
				// the company.
				settings=this.projectParamDomain.findProjectParamByProject("company_"+company.getOid());
			}else{
				settings=this.projectParamDomain.findProjectParamByProject(project.getOid());
			}
		}else{
			if (project != null){
				settings=this.projectParamDomain.findProjectParamByProject(project.getOid());
			}
		}
		return settings;
	}
	
	/**
	 * 清空成本参数
	 * @param project
	 * @throws BfpException
	 */
	public void clearCostSettings(ProjectVO project)throws BfpException {
		// A null project throws NullPointerException.
		this.settingsMap.remove(project.getOid());
	}

	/**
	 * 是否启用单价成本
	 * @param company
	 * @param project
	 * @return
	 * @throws BfpException
	 */
	public boolean enableUnitpriceCost(CompanyVO company,ProjectVO project)throws BfpException {
		
		ProjectParamVO projectParamVO = this.getCostSettings(company, project);
		if(projectParamVO==null) return false;
		return projectParamVO.isEnable();
	}
	
	/**
	 * 是否科目未占用分配
	 * @param company
	 * @param project
	 * @return
	 * @throws BfpException
	 */
	public boolean enableSubjectNot(CompanyVO company,ProjectVO project)throws BfpException {
		
		ProjectParamVO projectParamVO = this.getCostSettings(company, project);
		if(projectParamVO==null) return false;
		return projectParamVO.isSubjectNot();
	}
	
	/**
	 * 是否启用单价分配
	 * @param company
	 * @param project
	 * @return
	 * @throws BfpException
	 */
	public boolean enableUnitProduct(CompanyVO company,ProjectVO project)throws BfpException {
		
		ProjectParamVO projectParamVO = this.getCostSettings(company, project);
		if(projectParamVO==null) return false;
		return projectParamVO.isProductAssign();
	}
	
	/**
	 * 是否科目未占用分配
	 * @param company
	 * @param project
	 * @return
	 * @throws BfpException
	 */
	public boolean contractEnable(CompanyVO company,ProjectVO project)throws BfpException {
		
		// Reads the same flag as enableSubjectNot, so the two methods always agree.
		ProjectParamVO projectParamVO = this.getCostSettings(company, project);
		if(projectParamVO==null) return false;
		return projectParamVO.isSubjectNot();
	}
	
	/**
	 * 是否启用合同计划
	 * @param company
	 * @param project
	 * @return
	 * @throws BfpException
	 */
	public boolean contractEnableContractPlan(CompanyVO company,IProjectVO project)throws BfpException {
		
		ProjectParamVO projectParamVO = this.getCostSettings(company, project);
		if(projectParamVO==null) return false;
		return projectParamVO.isEnableContractPlan();
	}
	
	/**
	 * 获得成本预警人员
	 * @param company
	 * @param project
	 * @return
	 * @throws BfpException
	 */
	public Set getCostWarnStaff(CompanyVO company,ProjectVO project)throws BfpException {
		
		ProjectParamVO projectParamVO = this.getCostSettings(company, project);
		// Returns null rather than an empty set when no parameters exist.
		if(projectParamVO==null) return null;
		return projectParamVO.getCostWarnStaff();
	}
	
}
