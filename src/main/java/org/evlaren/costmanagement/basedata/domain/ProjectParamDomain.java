/*
 * Lookups for project and company parameter records. Lookups by project read the first
 * ProjectParamVO row of that project and turn a parameter code into a flag or a value.
 * Company-level parameters are rows with no project, chosen by company oid. Raw SQL counts report
 * how many contracts and purchase plans with a status other than 1 reference a project, each code
 * value being spliced into the query after its single quotes are doubled.
 */
package org.evlaren.costmanagement.basedata.domain;

import com.fennorex.ris.core.vo.IProjectVO;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.GeneralDataDomain;
import org.evlaren.costmanagement.basedata.vo.ProjectParamVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;

public class ProjectParamDomain extends GeneralDataDomain implements
		IProjectParamDomain {
	public static final String FINDPARAMBYCOMANDPRO = "findParamByComAndPro";

	public static final String FINDPROJECTPARAMBYPROJECT = "findProjectParamByProject";

	/**
	 * 按参数编码取得当前项目参数的布尔值，无项目参数时为false
	 */
	public boolean findByParamAndProject(String paramCode, IProjectVO project)
			throws BfpException {
		// Matches on project oid only, with no status filter. The first returned row is used.
		List list = getBfpDao().findByHQL(
				"from ProjectParamVO param where param.project.oid=?",
				new Object[] { project.getOid() });

		if (list.size() > 0) {
			ProjectParamVO param = (ProjectParamVO) list.get(0);
			// Only the two codes below map to a value. Any other code, or a project without
			// parameters, yields false.
			if (paramCode.equals("contractPlan")) {
				return param.isContractShare();
			} else if (paramCode.equals("contractShare")) {
				return param.isContractShare();
			} else {
				return false;
			}
		}
		return false;
	}

	/**
	 * 按参数编码取得当前项目参数的值，无项目参数时为null
	 */
	public Object findParamByProject(String paramCode, IProjectVO project)
			throws BfpException {
		List list = getBfpDao().findByHQL(
				"from ProjectParamVO param where param.project.oid=?",
				new Object[] { project.getOid() });

		if (list.size() > 0) {
			ProjectParamVO param = (ProjectParamVO) list.get(0);
			// The two flag codes come back boxed as Boolean, and contractCountRightType comes back
			// as stored. Unknown codes give null.
			if (paramCode.equals("contractPlan")) {
				return Boolean.valueOf(param.isContractShare());
			} else if (paramCode.equals("contractShare")) {
				return Boolean.valueOf(param.isContractShare());
			} else if (paramCode.equals("contractCountRightType")) {
				return param.getContractCountRightType();
			} else {
				return null;
			}
		}
		return null;
	}

	/**
	 * 查询公司下状态为3的参数
	 */
	public List findByCompany(String mclassCode, CompanyVO company)
			throws BfpException {
		// mclassCode names the value-object class searched, and only rows with status 3 for the
		// given company are returned.
		return getBfpDao().findByProperties(
				mclassCode,
				new String[] { "company",
						"status" },
				new Object[] { company, new Short((short) 3) }, null, null,
				null);
	}

	// 统计项目在合同和采购计划中状态不为1的单据数
	public List findProjectFromContractAndPurchase(String project)
			throws BfpException {
		// The escaped oid is computed once and used in both subqueries. The result is one row
		// holding the sum of the two counts.
		String escapedProject = project == null ? null : project.replace("'", "''");
		String sql = "select (select count(*) from tcontract where fproject='"
				+ escapedProject
				+ "' and fstatus<>1)+(select count(*) from tpurchaseplan where fproject='"
				+ escapedProject + "' and fstatus<>1)";
		List list = getBfpDao().findBySQL(sql);
		return list;
	}

	public List findProjectFromPurchase(String project) throws BfpException {
		// Counts only purchase plans, using the same quote doubling and status filter as the
		// combined count above.
		String sql = "select count(*) from tpurchaseplan where fproject='"
				+ (project == null ? null : project.replace("'", "''")) + "' and fstatus<>1";
		List list = getBfpDao().findBySQL(sql);
		return list;
	}

	public ProjectParamVO findParamByComAndPro(CompanyVO company,
			ProjectVO project) throws SysException {
		ProjectParamVO projectParamVO = null;
		// Company oid, project oid and status 3 must all match. Otherwise the method returns null.
		List list = getBfpDao().findByHQL(
				"from ProjectParamVO param where param.company.oid=? and param.project.oid=? and param.status=3",
				new Object[] { company.getOid(), project.getOid() });
		if (list != null && list.size() > 0) {
			projectParamVO = (ProjectParamVO) list.get(0);
		}
		return projectParamVO;
	}

	@Override
	public ProjectParamVO findProjectParamByProject(String project)
			throws BfpException {
		List list = null;
		// An empty value or a "company_" prefix selects a company-level parameter with no project.
		// The newest createTime is taken first, and an empty value uses the literal
		// "_DefaultCompanyOId". For example, "company_abc" becomes "abc".
		if (StringUtils.isEmpty(project) || project.startsWith("company_")) {
			String com = StringUtils.isEmpty(project) ? "_DefaultCompanyOId"
					: project.replaceAll("company_", "");
			list = getBfpDao().findByHQL(
					"from ProjectParamVO param where param.project is null and  param.company.oid=? order by param.createTime desc",
					new Object[] { com });
		} else {
			// Any other value is treated as a project oid.
			list = getBfpDao()
					.findByHQL(
							"from ProjectParamVO param where param.project.oid=?",
							new Object[] { project });
		}
		ProjectParamVO param = null;
		if (list != null && list.size() > 0) {
			param = (ProjectParamVO) list.get(0);
		}

		return param;
	}

}
