/*
 * Manages budget-setting documents for departments and companies on top of the voucher domain base
 * class. Each document is a header with one line per account, holding a yearly figure and twelve
 * monthly figures. A header with no duty department is a company budget. versionNum 10 marks the
 * first version and higher numbers mark adjustments; validate gives an adjustment the next number
 * and voids the current effective document. In the checks below, status 2 is submitted, 3
 * effective and 7 voided, and checkExistBud and validateAdjustVO enforce ordering between periods,
 * levels and pending adjustments. Effective figures are pushed through the budgetSaveCommon bean,
 * and other methods read prior-version, original and actual figures into flat maps keyed by
 * account oid plus a suffix.
 */
package org.evlaren.budgetmanagement.companybudgetset.domain;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.log4j.Logger;
import org.evlaren.budgetmanagement.common.util.DeptNodeCommon;
import org.evlaren.budgetmanagement.common.util.IBudgetSaveCommon;
import org.evlaren.budgetmanagement.companybudgetset.vo.CmpBudgetCollectVO;
import org.evlaren.budgetmanagement.companybudgetset.vo.DeptBudgetSetLineVO;
import org.evlaren.budgetmanagement.companybudgetset.vo.DeptBudgetSetVO;
import org.evlaren.budgetmanagement.groupbudget.vo.GroupBudgetCollectVO;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.groupmanagement.subject.vo.GroupAccountLineVO;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MRelation;
import org.evlaren.metadata.domain.MActivityDomain;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.PartTimeInformationVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.main.MntMain;
import org.evlaren.workflow.domain.IWfBizDomain;

public class DeptBudgetSetDomain extends HdVoucherDomain implements IDeptBudgetSetDomain{

	/**
	 * Log entries go under the MntMain class's logger name rather than this class's; validate uses
	 * it for timing output.
	 */
	private Logger logger = Logger.getLogger(MntMain.class);
	
	/**
	 * Getter suffixes read by reflection: index 0 is the yearly figure and indices 1 to 12 are the
	 * months One to Dec, so saveBudData starts at 1 and uses the index as the month key.
	 */
	private final String MODIFYMETHODS = "ThisBudget,OneMonthBud,TwoMonthBud,ThreeMonthBud,FourMonthBud,FiveMonthBud,SixMonthBud,SevenMonthBud,EightMonthBud,NineMonthBud,TenMonthBud,ElevenMonthBud,DecMonthBud";
	/**
	 * Twelve monthly getter suffixes that writeSubmit reads by reflection; a nonzero value in any
	 * of them flags the line's account.
	 */
	private final String ADJOVERMETHODS = "OneMonthAdjOver,TwoMonthAdjOver,ThreeMonthAdjOver,FourMonthAdjOver,FiveMonthAdjOver,SixMonthAdjOver,SevenMonthAdjOver,EightMonthAdjOver,NineMonthAdjOver,TenMonthAdjOver,ElevenMonthAdjOver,DecMonthAdjOver";
	
	/**
	 * Holds the name of the findManagerByDept methods as a string constant.
	 */
	public static final String FINDMANAGERBYDEPT = "findManagerByDept";
	
	/**
	 * 查找该公司及其父级会计科目的编码
	 * @throws BfpException 
	 */
	@Override
	public List<CmpAndProAccountLineVO> findAccountByDeptID(String cmpOid) throws BfpException{

		//查询公司会计科目卷最新版本
		String sql = new StringBuilder("select foid from tCompanyAccount " +
				"where fnewVer=1 and fcompanyoid='").append(cmpOid == null ? null : cmpOid.replace("'", "''"))
				.append("' order by fversionNum desc").toString();
		// Takes the newest current version of the company's account volume: rows are filtered on
		// fnewVer=1 and sorted by fversionNum descending, so row 0, column 0 is the volume oid.
		// Quotes in cmpOid are doubled before the value is placed in the literal.
		List list = getBfpDao().findBySQL(sql);
		List<CmpAndProAccountLineVO> accountList = new ArrayList<CmpAndProAccountLineVO>();
		if (list != null && list.size() > 0) {
			// If no volume exists, the method returns an empty list without querying lines.
			String parentOid = ((List)list.get(0)).get(0).toString();
			//查询该公司的会计科目
			Object[] param = null;
			StringBuffer hsql = new StringBuffer("select line from CmpAndProAccountLineVO line ");
			hsql.append(" where line.leaf=1 and line.parent.oid=? and line.parent.newVer=1 ");
			param = new Object[]{parentOid};
			hsql.append("order by line.struId desc");
			// Only leaf lines of that volume are loaded, highest struId first. Their ancestors are
			// appended afterwards by getParentAccouunt, so the result holds the leaves followed by
			// parent lines.
			accountList = getBfpDao().findByHQL(hsql.toString(), param);
			//查找上级公司会计科目
			getParentAccouunt(accountList);
		}
		
		return accountList;
	}

	/**
	 * 查找上级公司会计科目
	 * @param accountList
	 * @throws SysException 
	 */
	private void getParentAccouunt(List<CmpAndProAccountLineVO> accountList) throws SysException {
		// Appends to the given list every line whose struId is an ancestor of a line already in
		// it. Only the volume of the first line's parent is searched, and empty or null lists are
		// left as they are.
		if (accountList != null && accountList.size() > 0) {
			StringBuffer hql = new StringBuffer("from CmpAndProAccountLineVO line where line.parent.oid=? and line.struId in(");
			String parentid = accountList.get(0).getParent().getOid();
			
			StringBuffer parentStruids = new StringBuffer();
			// Each struId contributes all its shorter prefixes in 4-character steps; e.g.
			// "000100020003" adds '00010002' and '0001'.
			for (CmpAndProAccountLineVO line : accountList) {
				parentStruids = getStruids(parentStruids,line.getStruId());
			}
			// Strips the trailing comma. When no line has a struId longer than 4 characters, the
			// IN list becomes '' so that the clause still has an operand.
			if (parentStruids.length()>0 && parentStruids.substring(parentStruids.length()-1).equals(",")) {
				parentStruids.deleteCharAt(parentStruids.length()-1);
				hql.append(parentStruids);
			}else {
				hql.append("''");
			}
			hql.append(")");
			
			List list = getBfpDao().findByHQL(hql.toString(), new Object[]{parentid});
			// Matched ancestors are added without removing duplicates against lines already
			// present.
			if (list != null && list.size() > 0) {
				accountList.addAll(list);
			}
		}
	}
	
	

	/**
	 * 得到父级struid
	 * @param parentStruid
	 * @param struid
	 */
	private StringBuffer getStruids(StringBuffer parentStruid, String struid) {
		// Recursive: while the id is longer than 4 characters, it drops the last 4, appends the
		// result quoted and followed by a comma, and recurses on it. Ids of 4 characters or fewer
		// add nothing, and the same buffer is returned so callers can keep appending.
		if ((struid.length()-4)>0) {
			struid = struid.substring(0, struid.length()-4);
			parentStruid.append("'");
			parentStruid.append(struid).append("',");
			getStruids(parentStruid,struid);
		}
		return parentStruid;
	}


	
	/**
	 * 检查此月是否有预算存在
	 * @throws BfpException 
	 */
	@Override
	public String checkExistBud(DeptBudgetSetVO deptSetVo) throws BfpException{
		
		// Runs a chain of checks and returns the first failing message; an empty string means the
		// document may be drafted.
		List list = new ArrayList();
		String msg = "";
		Object[] param = null;
		
		// Base query shared by the same-level checks: documents of this company and year that are
		// submitted or effective.
		String hql = "from DeptBudgetSetVO where company=? and budgetYear=? and status in(2,3)";
		DepartmentVO dutyDeptVo = deptSetVo.getDutyDept();
		CompanyVO cmp = deptSetVo.getCompany();
		int budgetYear = deptSetVo.getBudgetYear();
		int budgetPeriod = deptSetVo.getBudgetPeriod();
		short status = deptSetVo.getStatus();
		String oid = deptSetVo.getOid();
		
		// Budget parameters of the company's group (see findBudSetInfo). Index 1 is the
		// company-collect audit flag and index 2 the group-control flag; a null result skips both
		// collect checks.
		List budSet = findBudSetInfo(cmp);
		// A null duty department means a company-level budget; the else branch handles a
		// department budget.
		if (dutyDeptVo == null) {
			String cmpHql = hql + " and budgetPeriod=? and dutyDept is null";
			param = new Object[]{cmp,budgetYear,budgetPeriod};
			// For statuses other than 0 and 1, the document itself is excluded by oid so that
			// re-checking a stored document does not find itself.
			if (status!=0&&status!=1) {//编辑、修改状态
				cmpHql += " and oid<>?";
				param = new Object[]{cmp,budgetYear,budgetPeriod,oid};
			}
			list = getBfpDao().findByHQL(cmpHql, param);
			if (list != null && list.size() > 0) {
				msg = budgetYear + "年第" + budgetPeriod + "期该公司预算已经存在，请核实。";
				return msg;
			}else {
				//判断此公司下是否已经有预算编制了
				cmpHql = hql +" and dutyDept is not null";
				param = new Object[]{cmp,budgetYear};
				if (status!=0&&status!=1) {//编辑、修改状态
					cmpHql += " and oid<>?";
					param = new Object[]{cmp,budgetYear,oid};
				}
				list = getBfpDao().findByHQL(cmpHql, param);
				if (list!=null&&list.size()>0) {
					msg = budgetYear + "年该公司下已经编制部门预算，不能直接编制公司预算，请核实。";
					return msg;
				}
				
				if (budSet!=null) {
					// When the company-collect flag is 1, a company collect for the same period
					// blocks drafting if it is effective, or if it is submitted without a workflow
					// mail (see isExistMail).
					if (((Integer)budSet.get(1)).intValue()==1) {//公司预算汇总节点
						 //公司预算汇总
						cmpHql = "from CmpBudgetCollectVO where company=? " +
								"and budgetYear=? and budgetPeriod=? and status in(2,3)";
						param = new Object[]{cmp,budgetYear,budgetPeriod};
						list = getBfpDao().findByHQL(cmpHql, param);
						if (list != null && list.size() > 0) {
							// Only the first collect row returned is examined.
							CmpBudgetCollectVO vo = (CmpBudgetCollectVO)list.get(0);
							if ((vo.getStatus()==2&&!isExistMail("CmpBudgetCollect", vo.getOid()))
									||vo.getStatus()==3) {
								msg = budgetYear + "年第" + budgetPeriod + "期的该公司预算汇总已存在，不能编制公司预算，请核实。";
								return msg;
							}
						}
						//上级公司预算汇总
						param = new Object[]{new DeptNodeCommon().getParentCmpNode(cmp),budgetYear,budgetPeriod};
						list = getBfpDao().findByHQL(cmpHql, param);
						if (list != null && list.size() > 0) {
							msg = budgetYear + "年第" + budgetPeriod + "期的该上级公司预算汇总已存在，不能编制公司预算，请核实。";
							return msg;
						}
						
					}else {
						// Otherwise, when the group-control flag is 1, the group collect is
						// checked the same way. It belongs to the company itself if it is a group,
						// or else to its parent group.
						if (((Integer)budSet.get(2)).intValue()==1) {//集团预算汇总节点
							CompanyVO groupCmp = null;
							if (cmp.isGroup()) {
								groupCmp = cmp;
							}else {
								groupCmp = new DeptNodeCommon().getParentGroupNode(cmp);
							}
							 //集团预算汇总
							cmpHql = "from GroupBudgetCollectVO where company=? " +
									"and budgetYear=? and budgetPeriod=? and status in(2,3)";
							param = new Object[]{groupCmp,budgetYear,budgetPeriod};
							list = getBfpDao().findByHQL(cmpHql, param);
							if (list != null && list.size() > 0) {
								GroupBudgetCollectVO vo = (GroupBudgetCollectVO)list.get(0);
								if ((vo.getStatus()==2&&!isExistMail("GroupBudgetCollect", vo.getOid()))
										||vo.getStatus()==3) {
									msg = budgetYear + "年第" + budgetPeriod + "期的该集团预算汇总已存在，不能编制公司预算，请核实。";
									return msg;
								}
							}
						}
					}
				}
				//判断前期公司预算是否生效
				cmpHql = "from DeptBudgetSetVO where company=? and ((budgetYear=? and budgetPeriod<?) or (budgetYear<?)) and status=2 " +
						"and dutyDept is null and versionNum=10";
				param = new Object[]{cmp,budgetYear,budgetPeriod,budgetYear};
				list = getBfpDao().findByHQL(cmpHql, param);
				if (list != null && list.size() > 0) {
					msg = "小于"+budgetYear + "年第" + budgetPeriod + "期的该公司预算未生效，不能编制后期的公司预算，请核实。";
					return msg;
				}
				//判断后期期公司预算是否存在
				cmpHql = "from DeptBudgetSetVO where company=? and ((budgetYear=? and budgetPeriod>?) or (budgetYear>?)) and status in(2,3) " +
						"and dutyDept is null and versionNum=10";
				// Reuses the four parameters from the previous query, which has the same
				// placeholders in the same order.
				list = getBfpDao().findByHQL(cmpHql, param);
				if (list != null && list.size() > 0) {
					msg = "大于"+budgetYear + "年第" + budgetPeriod + "期的该公司预算已存在，不能编制之前期的公司预算，请核实。";
					return msg;
				}
				//判断公司调整单是否存在提交状态的
				String sql = "select foid from tdeptbudgetset where fstatus=2 " +
						"and fversionnum>10 and fdutydept is null  " +
						"and fcompanyoid='"+cmp.getOid()+"' ";
				list = getBfpDao().findBySQL(sql);
				if (list != null && list.size() >0) {
					msg = "该公司存在提交状态的公司预算调整单，不能编制公司预算，请核实。";
					return msg;
				}
			}
		}else {
			
			// Department branch: the same pattern, keyed additionally by the duty department.
			String deptHql = hql + " and budgetPeriod=? and dutyDept=?";
			param = new Object[]{cmp,budgetYear,budgetPeriod,dutyDeptVo};
			if (status!=0&&status!=1) {//编辑、修改状态
				deptHql += " and oid<>?";
				param = new Object[]{cmp,budgetYear,budgetPeriod,dutyDeptVo,oid};
			}
			list = getBfpDao().findByHQL(deptHql, param);
			if (list != null && list.size() > 0) {
				msg = budgetYear + "年第" + budgetPeriod + "期该部门预算已经存在，请核实。";
				return msg;
			}else {
				//判断此公司下是否已经编制公司预算
				deptHql = hql + " and dutyDept is null";
				param = new Object[]{cmp,budgetYear};
				if (status!=0&&status!=1) {//编辑、修改状态
					deptHql += " and oid<>?";
					param = new Object[]{cmp,budgetYear,oid};
				}
				list = getBfpDao().findByHQL(deptHql, param);
				if (list!=null&&list.size()>0) {
					msg = budgetYear + "年已经编制公司预算，不能编制部门预算，请核实。";
					return msg;
				}
				//判断此公司下是否已经编制下级部门预算
				if (!dutyDeptVo.isLeaf()) {
					deptHql = hql + " and dutyDept in ("+new DeptNodeCommon().getSubDeptNode(cmp, dutyDeptVo.getStruId())+")";
					param = new Object[]{cmp,budgetYear};
					if (status!=0&&status!=1) {//编辑、修改状态
						deptHql += " and oid<>?";
						param = new Object[]{cmp,budgetYear,oid};
					}
					list = getBfpDao().findByHQL(deptHql, param);
					if (list!=null&&list.size()>0) {
						msg = budgetYear + "年已经编制下级部门预算，不能编制部门预算，请核实。";
						return msg;
					}
				}
				//判断此公司下是否已经编制上级部门预算
				deptHql = hql + " and dutyDept in ("+new DeptNodeCommon().getParentDeptNode(cmp, dutyDeptVo.getStruId())+")";
				param = new Object[]{cmp,budgetYear};
				if (status!=0&&status!=1) {//编辑、修改状态
					deptHql += " and oid<>?";
					param = new Object[]{cmp,budgetYear,oid};
				}
				list = getBfpDao().findByHQL(deptHql, param);
				if (list!=null&&list.size()>0) {
					msg = budgetYear + "年已经编制上级部门预算，不能编制部门预算，请核实。";
					return msg;
				}
				
				// Collect checks identical to those in the company branch.
				if (budSet!=null) {
					if (((Integer)budSet.get(1)).intValue()==1) {//公司预算汇总节点
						 //公司预算汇总
						deptHql = "from CmpBudgetCollectVO where company=? " +
								"and budgetYear=? and budgetPeriod=? and status in(2,3)";
						param = new Object[]{cmp,budgetYear,budgetPeriod};
						list = getBfpDao().findByHQL(deptHql, param);
						if (list != null && list.size() > 0) {
							CmpBudgetCollectVO vo = (CmpBudgetCollectVO)list.get(0);
							if ((vo.getStatus()==2&&!isExistMail("CmpBudgetCollect", vo.getOid()))
									||vo.getStatus()==3) {
								msg = budgetYear + "年第" + budgetPeriod + "期的该公司预算汇总已存在，不能编制部门预算，请核实。";
								return msg;
							}
						}
						//上级公司预算汇总
						param = new Object[]{new DeptNodeCommon().getParentCmpNode(cmp),budgetYear,budgetPeriod};
						list = getBfpDao().findByHQL(deptHql, param);
						if (list != null && list.size() > 0) {
							msg = budgetYear + "年第" + budgetPeriod + "期的该上级公司预算汇总已存在，不能编制部门预算，请核实。";
							return msg;
						}
						
					}else {
						if (((Integer)budSet.get(2)).intValue()==1) {//集团预算汇总节点
							CompanyVO groupCmp = null;
							if (cmp.isGroup()) {
								groupCmp = cmp;
							}else {
								groupCmp = new DeptNodeCommon().getParentGroupNode(cmp);
							}
							 //集团预算汇总
							deptHql = "from GroupBudgetCollectVO where company=? " +
									"and budgetYear=? and budgetPeriod=? and status in(2,3)";
							param = new Object[]{groupCmp,budgetYear,budgetPeriod};
							list = getBfpDao().findByHQL(deptHql, param);
							if (list != null && list.size() > 0) {
								GroupBudgetCollectVO vo = (GroupBudgetCollectVO)list.get(0);
								if ((vo.getStatus()==2&&!isExistMail("GroupBudgetCollect", vo.getOid()))
										||vo.getStatus()==3) {
									msg = budgetYear + "年第" + budgetPeriod + "期的该集团预算汇总已存在，不能编制部门预算，请核实。";
									return msg;
								}
							}
						}
					}
				}
				//判断前期的部门预算是否生效
				deptHql = "from DeptBudgetSetVO where company=? and ((budgetYear=? and budgetPeriod<?) or (budgetYear<?)) " +
				"and status=2 and dutyDept=? and versionNum=10";
				param = new Object[]{cmp,budgetYear,budgetPeriod,budgetYear,dutyDeptVo};
				list = getBfpDao().findByHQL(deptHql, param);
				if (list != null && list.size() > 0) {
					msg = "小于"+budgetYear + "年第" + budgetPeriod + "期的该部门预算未生效，不能编制后期的部门预算，请核实。";
					return msg;
				}
				//判断后期期部门预算是否存在
				deptHql = "from DeptBudgetSetVO where company=? and ((budgetYear=? and budgetPeriod>?) or (budgetYear>?)) " +
				"and status in(2,3) and dutyDept=? and versionNum=10";
				// Reuses the five parameters built just above, which match this query's
				// placeholders.
				list = getBfpDao().findByHQL(deptHql, param);
				if (list != null && list.size() > 0) {
					msg = "大于"+budgetYear + "年第" + budgetPeriod + "期的该部门预算已存在，不能编制之前期的部门预算，请核实。";
					return msg;
				}
				//判断部门调整单是否存在提交状态的
				String sql = "select foid from tdeptbudgetset where fstatus=2 " +
				"and fversionnum>10 and fdutydept is not null  " +
				"and fcompanyoid='"+cmp.getOid()+"' and fdutydept='"+dutyDeptVo.getOid()+"'";
				list = getBfpDao().findBySQL(sql);
				if (list != null && list.size() >0) {
					msg = "该部门存在提交状态的部门预算调整单，不能编制部门预算，请核实。";
					return msg;
				}
			}
		}
		// Reached only when every check passed, so msg is still "".
		return msg;
	}
	
	/**
	 * 校验单据：调整单设置版本号并作废旧版本，满足条件时直接生效并保存预算数据
	 * @return IVoucherVO：校验后的VO
	 * @exception BfpException
	 */
	public IVoucherVO validate(IVoucherVO voucherVO) throws BfpException {
		long startTime = System.currentTimeMillis();
		
		if (voucherVO == null){
			throw new IllegalArgumentException("the voucher value objcet must not be null!");
		}
		checkStatus(voucherVO);
		if (voucherVO == null){
			throw new IllegalArgumentException("the basicData value objcet must not be null!");
		}
		DeptBudgetSetVO vo = (DeptBudgetSetVO)voucherVO;
		//编制调整单时验证
		if(vo.getVersionNum()>10){
			// For an adjustment, finds the currently effective document of the same company, year,
			// period and duty department, excluding this one when it is already submitted or
			// effective.
			DeptBudgetSetVO oldVo = findDeptSetVOInfo(vo, (short) 3);
			//设置调整单的版本号
			if (oldVo != null) {
				// The version label is the number with dots between its digits: 11 becomes ".1.1."
				// after replaceAll("", "."), "1.1" after trimming both ends, then "v 1.1".
				int version = oldVo.getVersionNum()+1;
				String versionStr = new StringBuilder().append(version).toString();
				versionStr = versionStr.replaceAll("", ".");
				versionStr = versionStr.substring(1, versionStr.length()-1); 
				versionStr = new StringBuilder().append("v ").append(versionStr).toString();
				vo.setVersionNum(version);
				vo.setVersion(versionStr);
			}
			//将当前版本的的单子状态更新为作废状态
			if (oldVo != null) {
				updateStatus(oldVo, (short) 7);
			}
		}
		
		
		// Without a parameter row for the company's group, nothing is made effective here.
		List budSetVo = findBudSetInfo(voucherVO.getCompany());
		if (budSetVo != null) {
			int isCollectAudit = ((Integer)budSetVo.get(1)).intValue(); //是否公司预算审核控制公司预算汇总
			int isGroupCtrlC = ((Integer)budSetVo.get(2)).intValue(); //是否集团控制公司预算汇总
			// The document is made effective at once when any of these holds: it is a first
			// version and both collect flags are 0; it is an adjustment; the deptBudgetSet
			// activity reports being in process; or isVaLidate is set. A document with status 1 is
			// never made effective here.
			if (((vo.getVersionNum() == 10 && budSetVo != null && 
					isCollectAudit == 0 && isGroupCtrlC == 0)//v1.0保存的时候，系统参数2和3都不需要审核
					||(vo.getVersionNum() > 10)//更改之后的预算单，不用审核直接保存
					||isInProcess("deptBudgetSet")||vo.isVaLidate())
					&& voucherVO.getStatus()!= 1
				) 
			{
				// Both the stored status and the in-memory VO are set to 3 before saveBudData, so
				// later code sees the effective state.
				updateStatus(voucherVO, (short) 3);
				voucherVO.setStatus((short) 3);
				saveBudData(voucherVO);
			}
		}
		
		// The timing log is written only when INFO is enabled.
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info(new StringBuilder().append("Param(VoucherVO=")
					.append(voucherVO.toString()).append(") started at ")
					.append(startTime).append(" ended at ").append(endTime)
					.append(" total process ").append(endTime - startTime)
					.append("ms.").toString());
		}
		return voucherVO;
	}

	public void saveBudData(IBfpValueObject valueObject) throws BfpException{
		
		// Pushes each line's yearly figure and twelve monthly figures to the budgetSaveCommon
		// bean. They are keyed by company, duty department (empty string for a company budget),
		// account and year, with project passed as null.
		DeptBudgetSetVO parent = (DeptBudgetSetVO)valueObject;
		String company = parent.getCompany().getOid();
		String project = null;
		int year = parent.getBudgetYear();
		String dept = "";
		if (parent.getDutyDept()!=null)
			dept = parent.getDutyDept().getOid();
		
		Collection<DeptBudgetSetLineVO> lineVOs = parent.getDeptBudgetSetLine();
		if (lineVOs != null && lineVOs.size()>0) {
			for (DeptBudgetSetLineVO line:lineVOs) {
				String acctId = line.getAcctOid().getOid();
				GroupAccountLineVO groupVo = line.getAcctOid().getShareTypeID();
				// Lines whose account has no share type send an empty string.
				String shareTypeID = groupVo == null?"":groupVo.getOid();
				BigDecimal thisBudget = line.getThisBudget();
				Map<Integer,BigDecimal> dataMap = new HashMap<Integer,BigDecimal>();
				String[] method = MODIFYMETHODS.split(",");
				// Starts at 1 to skip ThisBudget, which is passed separately; e.g. method[3],
				// "ThreeMonthBud", is read through getThreeMonthBud and stored under key 3.
				for (int i=1;i<method.length;i++) {
					StringBuilder methodName = new StringBuilder();
					methodName.append("get");
					methodName.append(method[i]);
					try {
						Method methodInvoke = line.getClass().getMethod(methodName.toString(), null);
						Object value = methodInvoke.invoke(line);
						// A null value counts as zero. A failing getter is printed and its month
						// is left out of the map.
						dataMap.put(i, value==null?new BigDecimal(0):new BigDecimal(value.toString()));
					} catch (Exception e1) {
                    	e1.printStackTrace();
                    }
				}
				// The bean is looked up from the bean factory once per line.
				IBudgetSaveCommon budSave = (IBudgetSaveCommon)BeanFactoryUtil._singleton().getBean("budgetSaveCommon");
				budSave.updateBudData(company, project, dept, acctId, year, dataMap, thisBudget, shareTypeID);
			}
		}
	}
	
	/**
	 * 根据公司查找部门预算表头,当前有效公司预算
	 * @throws SysException 
	 */
	@Override
	public DeptBudgetSetVO findDeptSetVOByCmp(CompanyVO cmpVo) throws SysException {
		
		List<DeptBudgetSetVO> voList = new ArrayList<DeptBudgetSetVO>();
		DeptBudgetSetVO deptSetVo = null;
		
		// Returns the effective company-level document with the latest year, then the latest
		// period, or null when there is none.
		String hql = "from DeptBudgetSetVO vo where vo.dutyDept is null and vo.company=? and vo.status=3 order by " +
				"vo.budgetYear desc,vo.budgetPeriod desc";
		voList = getBfpDao().findByHQL(hql, new Object[]{cmpVo});
		if (voList != null && voList.size() > 0) {
			deptSetVo = voList.get(0);
		}
		
		return deptSetVo;
	}
	
	/**
	 * 根据公司和部门查找部门预算表头 ,当前有效部门预算 
	 * @throws SysException 
	 */
	@Override
	public DeptBudgetSetVO findDeptSetVOByDept(CompanyVO cmpVo, DepartmentVO deptVo) throws SysException {
		
		List<DeptBudgetSetVO> voList = new ArrayList<DeptBudgetSetVO>();
		DeptBudgetSetVO deptSetVo = null;
		
		// Same as findDeptSetVOByCmp, but for a company and department pair.
		String hql = "from DeptBudgetSetVO vo where vo.company=? and vo.dutyDept=? and vo.status=3 order by " +
				"vo.budgetYear desc,vo.budgetPeriod desc";
		voList = getBfpDao().findByHQL(hql, new Object[]{cmpVo,deptVo});
		if (voList != null && voList.size() > 0) {
			deptSetVo = voList.get(0);
		}
		
		return deptSetVo;
	}

	/**
	 * 查找部门预算表头
	 */
	@Override
	public DeptBudgetSetVO findDeptSetVOInfo(DeptBudgetSetVO vo,short status) throws SysException {
		// Finds a document with the given status for the same company, year, period and duty
		// department as vo, and returns the first match or null.
		List<DeptBudgetSetVO> voList = new ArrayList<DeptBudgetSetVO>();
		short state = vo.getStatus();
		DeptBudgetSetVO deptSetVo = null;
		Object[] param = null;
		
		String hql = "from DeptBudgetSetVO vo where vo.company=? and vo.budgetYear=? " +
				"and vo.budgetPeriod=? and vo.status=?";
		if (vo.getDutyDept() == null) {
			hql += " and vo.dutyDept is null";
			param = new Object[]{vo.getCompany(),vo.getBudgetYear(),vo.getBudgetPeriod(),status};
			// When vo itself is submitted or effective, it is excluded by oid so it cannot match
			// itself; in other states it is queried without that exclusion.
			if (state == 2 || state == 3) {
				hql += " and vo.oid<>?";
				param = new Object[]{vo.getCompany(),vo.getBudgetYear(),vo.getBudgetPeriod(),status,vo.getOid()};
			}
		}else {
			hql += " and vo.dutyDept=?";
			param = new Object[]{vo.getCompany(),vo.getBudgetYear(),vo.getBudgetPeriod(),status,vo.getDutyDept()};
			if (state == 2 || state == 3) {
				hql += " and vo.oid<>?";
				param = new Object[]{vo.getCompany(),vo.getBudgetYear(),vo.getBudgetPeriod(),status,vo.getDutyDept(),vo.getOid()};
			}
		}
		voList = getBfpDao().findByHQL(hql, param);
		if (voList != null && voList.size() > 0) {
			deptSetVo = voList.get(0);
		}
		return deptSetVo;
	}

	/**
	 * 根据oid查找公司科目
	 * @throws SysException 
	 */
	@Override
	public List<CmpAndProAccountLineVO> findCmpAccountByOids(String oids) throws SysException {
		
		List<CmpAndProAccountLineVO> voList = new ArrayList<CmpAndProAccountLineVO>();
		// The input is a comma-separated oid string whose items may be quoted; one ? placeholder
		// is built per oid so the values are bound as parameters.
		List<String> oidList = splitOids(oids);
		StringBuilder placeholders = new StringBuilder();
		for (int i = 0; i < oidList.size(); i++) {
			if (i > 0) {
				placeholders.append(",");
			}
			placeholders.append("?");
		}
		// An empty list yields IN ('') with no parameters, so the HQL stays well formed.
		if (placeholders.length() == 0) {
			placeholders.append("''");
		}
		String hql = "from CmpAndProAccountLineVO vo where vo.oid in ("+placeholders+") and vo.leaf=1";
		voList = getBfpDao().findByHQL(hql, oidList.isEmpty() ? null : oidList.toArray());
		// Ancestors of the found leaf lines are appended as in findAccountByDeptID.
		getParentAccouunt(voList);
		return voList;
	}

	/**
	 * 将逗号分隔的oid字符串拆分为oid列表
	 * @param oids
	 */
	private List<String> splitOids(String oids) {
		List<String> result = new ArrayList<String>();
		if (oids == null) {
			return result;
		}
		// Each item is trimmed, and a single-quoted item loses its quotes and has doubled quotes
		// undone; e.g. " 'ab''c' , d" gives ab'c and d. Empty items are dropped, and null input
		// gives an empty list.
		for (String token : oids.split(",")) {
			String oid = token.trim();
			if (oid.length() >= 2 && oid.startsWith("'") && oid.endsWith("'")) {
				oid = oid.substring(1, oid.length() - 1).replace("''", "'");
			}
			if (oid.length() > 0) {
				result.add(oid);
			}
		}
		return result;
	}

	/**
	 * 根据oid查找上一版本公司科目
	 * @param lineVo
	 * @throws BfpException
	 */
	@Override
	public List findDeptSetLineVoByVerion(DeptBudgetSetLineVO lineVo) throws BfpException {

		// Reads the same account's line from the previous version (versionNum minus 1) for the
		// same year and period, where that version is effective or voided.
		DeptBudgetSetVO parent = lineVo.getParent();
		int versionNum = parent.getVersionNum()-1;
		String sql = "select line.fthisBudget,line.foneMonthBud,line.ftwoMonthBud,line.fthreeMonthBud," +
						"line.ffourMonthBud,line.ffiveMonthBud,line.fsixMonthBud,line.fsevenMonthBud," +
						"line.feightMonthBud,line.fnineMonthBud,line.ftenMonthBud,line.felevenMonthBud,line.fdecMonthBud " +
						" from tDeptBudgetSetLine line " +
						" left join tDeptBudgetSet parent on line.fparent=parent.foid " +
						" where parent.fbudgetyear="+parent.getBudgetYear()+" and parent.fbudgetperiod="+parent.getBudgetPeriod()+" " +
						"and " + (parent.getDutyDept() != null ? "parent.fdutydept='"+parent.getDutyDept().getOid()+"'"
								: "parent.fdutydept is null and parent.fcompanyoid='"+parent.getCompany().getOid()+"'") +
						" and parent.fversionnum="+versionNum+" " +
						"and line.facctoid='"+lineVo.getAcctOid().getOid()+"' and (parent.fstatus=3 or parent.fstatus=7)";
		// Returns the first row's 13 values (the yearly figure, then One to Dec), or an empty
		// list.
		List<List> list = getBfpDao().findBySQL(sql);
		if (list != null && list.size() > 0) {
			return list.get(0);
		}
		return new ArrayList();
	}

	@Override
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		
		// Delegates unchanged to the base class.
		return super.save(valueObject);
		
	}
	
	/**
	 * 预算数据查询
	 * @param cmpVo
	 * @throws BfpException 
	 */
	@Override
	public List findBudSetInfo(CompanyVO cmpVo) throws BfpException{
		
		// Parameters are read from the group company: a non-group company is replaced by its
		// nearest group ancestor.
		if (cmpVo!=null && !cmpVo.isGroup()) {//如果不是集团公司，自动转为其上一集团公司数据
			cmpVo = findGroupCompanyVo(cmpVo);
		}
		if (cmpVo != null) {
			// The column order fixes the indices callers use: 0 fisEnableBud, 1 fisCollectAudit, 2
			// fisGroupCtrlC, and so on. Returns the first row, or null when the company or its row
			// is missing.
			String sql = "select fisEnableBud,fisCollectAudit,fisGroupCtrlC," +
					   		"fisBigYearBud,fbudPeriodC,fbudYearC,fenabledPeriodC,fisGroupCtrlP,fbudPeriodP " +
					"from tbudgetset where fcompanyoid='"+cmpVo.getOid()+"' ";
			List<List> list = getBfpDao().findBySQL(sql);
			if (list != null && list.size()>0) {
				return list.get(0);
			}
		}
		return null;
	}

	/*
	 * 根据Excel导入的数据构造VO列表，返回提示信息和数据
	 */
	public Map getExcelAcctDataByClassAndMap(MClass mClass,Map map){
		// Returns "message" with all accumulated error text and "data" with the objects that were
		// built.
		Map<String,Object> resultMap = new HashMap<String,Object>();
		StringBuffer sb = new StringBuffer();
		List valueObjectList = constructMValueObjectRelation(mClass,map,sb);
		resultMap.put("message", sb.toString());
		resultMap.put("data", valueObjectList);
		return resultMap;
	}

	/*
	 * 通过Map 获取对象值 
	 */
	private List constructMValueObjectRelation(MClass mClass,Map map,StringBuffer sb){
		List valueObjectList = new ArrayList();
		MProperty mProperty = null;
		// The row count is taken from the list under the first key the map iterates; every column
		// list must be at least this long.
		int count = ((List)map.get(map.keySet().iterator().next())).size();
		for(int i = 0;i< count; i++){
			try{
				// Builds one value object per row, instantiating the class named by the metadata
				// package plus ".vo." plus the code plus "VO".
				Class mClassVO = Class.forName(new StringBuilder(String.valueOf(mClass.getPackageName())).append(".vo.").append(mClass.getCode()).append("VO").toString());
				IBfpValueObject bfpValueObject =(IBfpValueObject) mClassVO.newInstance();
				Iterator iter = mClass.getMPropertyList().iterator();
				while(iter.hasNext()){
					mProperty = (MProperty)iter.next();
					List propertyValue = (List)map.get(mProperty.getCode()); 
					try{
						// Derived properties and company are not set from the import.
						if(mProperty.isDerived() || mProperty.getCode().trim().equals("company")){
						}else{
							//如果是关联属性，则查找相关的VO
							if(mProperty.getMRelation()!=null){
								MRelation mRelation = mProperty.getMRelation();
								Object valueObject = null;
								try {
									// Relation columns hold a lookup value; a failed lookup
									// records a message and sets the property to null.
									valueObject = getRelationValue(mRelation,(String)propertyValue.get(i));
								} catch (BfpException e) {
									e.printStackTrace();
									sb.append("属性").append(mProperty.getName())
												.append("是关联属性，在得其关连类时出错！原因：").append(e.getMessage());
								}
								BeanUtils.setProperty(bfpValueObject,mProperty.getCode(),valueObject);
							}else{//目前只考虑基本数据类型和枚举类型
								//如果是枚举类型，需要找到相应id值
								if (mProperty.getMDataType().getMEnumerationType() != null){
									//枚举类型List
									List enumList = mProperty.getMDataType().getMEnumerationType().getMEnumerationLiteralList();
									Iterator iter1 = enumList.iterator();
									while(iter1.hasNext()){
										MEnumerationLiteral literal = (MEnumerationLiteral)iter1.next();
										if(literal.getName().equals((String)propertyValue.get(i))){
											BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), new Short(literal.getId()));
											break;
										}
									}
								}else{
									//如果是基本类型(这里只考虑Integer,Boolean,String,TimeStamp,Date)
									switch(mProperty.getMDataType().getMPrimitiveTypeCon()){
									case 1:
										String sValue = (String)propertyValue.get(i);
										if(sValue != null && !sValue.trim().equals(""))
											BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), Integer.valueOf(sValue.trim())); 
										break;
									case 2:
										BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), (String)propertyValue.get(i));
										break;
									case 3:
										// Only the text 是 after trimming gives true; any other
										// text gives false.
										Boolean aBoolean = "是".equals(((String)propertyValue.get(i)).trim())?new Boolean(true):new Boolean(false);
										BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), aBoolean);
										break;
									case 4:
										String dValue = (String)propertyValue.get(i);
										if(dValue != null && !dValue.trim().equals(""))
											BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), Date.valueOf(dValue.trim()));
										break;
									case 5:
										String dtValue = (String)propertyValue.get(i);
										if(dtValue != null && !dtValue.trim().equals(""))
											BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), Timestamp.valueOf(dtValue.trim()));
										break;
									case 6:
										BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), (String)propertyValue.get(i));
										break;		
									case 7:
										String dbValue = (String)propertyValue.get(i);
										if(dbValue != null && !dbValue.trim().equals("")){
											// The value is set before the sign check. A negative
											// number then throws, and the outer catch turns it
											// into a message and drops the row.
											BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), Double.valueOf(dbValue.trim()));
											if(Double.valueOf(dbValue.trim())<0){
												throw new Exception("数值不能小于0");
											}
										}
										break;
									case 8:
										String ltValue = (String)propertyValue.get(i);
										if(ltValue != null && !ltValue.trim().equals(""))
											BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), ltValue);
										break;
									default:
										BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), (String)propertyValue.get(i));
									}
								}
							}
						}
					}catch (IllegalAccessException e) {
						e.printStackTrace();
						sb.append("在设置属性").append(mProperty.getName()).append("值时出错,请检查Excel该文件的值,原因:").append(e.getMessage());
					} catch (InvocationTargetException e) {
						e.printStackTrace();
						sb.append("在设置属性").append(mProperty.getName()).append("值时出错,请检查Excel该文件的值,原因:").append(e.getMessage());
					}
					
					if("beforeTask".equals(mProperty.getCode())){
					}
				}
				// Imported objects are marked with operation status 1 before being collected.
				bfpValueObject.setOprStatus((short) 1);
				valueObjectList.add(bfpValueObject);
			}catch (ClassNotFoundException e) {
				e.printStackTrace();
				sb.append("在实例化数据类").append(mClass.getName()).append("时出错，原因：").append("没有找到类,").append(e.getMessage());
			}catch (IllegalAccessException e) {
				e.printStackTrace();
				sb.append("在实例化数据类").append(mClass.getName()).append("时出错，原因：").append(e.getMessage())
					.append(mProperty==null?"":(",当前属性:"+mProperty.getName()));
			} catch (InstantiationException e) {
				e.printStackTrace();
				sb.append("在实例化数据类").append(mClass.getName()).append("时出错，原因：").append(e.getMessage())
					.append(mProperty==null?"":(",当前属性:"+mProperty.getName()));
			}catch(Exception e){
				 e.printStackTrace();
				 sb.append("在实例化数据类").append(mClass.getName()).append("时出错，原因：").append(StringUtils.convertSpecialChar(e.getMessage()))
					.append(mProperty==null?"":(",当前属性:"+mProperty.getName()));
			}
		}
		return valueObjectList;
	}

	/*
	 * 根据关联关系获取对象值
	 */
	private Object getRelationValue(MRelation mRelation,String value) throws BfpException{
		// Blank values and relations without a target property give null.
		if(value == null || "".equals(value.trim()))
			return null;
		
		if(mRelation.getMProperty() == null)
			return null;
		String [] properties  = {mRelation.getMProperty().getCode()}; 
		Object [] obj = {value};
		
		String mClassCode = mRelation.getMClass().getCode();
		// Metadata class codes of the form M followed by an uppercase letter are used as entity
		// names directly; other codes get "VO" appended, e.g. Department becomes DepartmentVO.
		if(!mClassCode.startsWith("M") ||  (mClassCode.charAt(1)< 'A' || mClassCode.charAt(1)>'Z'))
			mClassCode = new StringBuilder(mClassCode).append("VO").toString();
		
		// Returns the first object whose target property equals the text, or null.
		List objList =  getBfpDao().findByProperties(mClassCode, properties, obj, null, null, null);
		
		if(objList != null && objList.size() > 0)
			return objList.get(0);
		else
			return null;
	}
	
	/**
	 * 删除前判断VO中的状态
	 */
	@Override
	protected void beforeRemove(IBfpValueObject valueObject) throws BfpException {
		
		// Effective (3) and voided (7) documents cannot be deleted; all others go on to the base
		// checks.
		if (valueObject.getStatus() == 3) {
			throw new BfpException("已生效单据不允许删除！");
		}else if (valueObject.getStatus() == 7) {
			throw new BfpException("已作废单据不允许删除！");
		}
		super.beforeRemove(valueObject);
	}
	
	/**
	 * 启用，公司预算汇总，触发参数
	 */
	public boolean checkCmpCollect(IBfpValueObject bfpValueObject, MActivity activity)
			throws SysException {
		
		// These trigger checks each resolve the document's company to its group first. This one is
		// true when the group's parameters have the collect-audit flag set.
		CompanyVO cmpVo = bfpValueObject.getCompany();
		if (!cmpVo.isGroup()) {
			cmpVo = findGroupCompanyVo(cmpVo);
		}
		
		String hql = "from BudgetSetVO where isCollectAudit=? and company=?";
		List list = getBfpDao().findByHQL(hql, new Object[]{true,cmpVo});
		if (list != null && list.size() >0) {
			return true;
		}
		return false;
	}
	/**
	 * 启用，公司或集团预算汇总，触发参数
	 */
	public boolean checkCmpGroupCollect(IBfpValueObject bfpValueObject,
			MActivity activity) throws SysException {
		
		CompanyVO cmpVo = bfpValueObject.getCompany();
		if (!cmpVo.isGroup()) {
			cmpVo = findGroupCompanyVo(cmpVo);
		}
		
		// True when either the collect-audit flag or the group-control flag is set.
		String hql = "from BudgetSetVO where (isCollectAudit=? or isGroupCtrlC=?) and company=?";
		List list = getBfpDao().findByHQL(hql, new Object[]{true,true,cmpVo});
		if (list != null && list.size() >0) {
			return true;
		}
		return false;
	}
	/**
	 * 禁用，公司或集团预算汇总，触发参数
	 */
	public boolean uncheckCmpGroupCollect(IBfpValueObject bfpValueObject,
			MActivity activity) throws SysException {
		
		CompanyVO cmpVo = bfpValueObject.getCompany();
		if (!cmpVo.isGroup()) {
			cmpVo = findGroupCompanyVo(cmpVo);
		}
		
		// True only when both flags are off, which for a single parameter row is the opposite of
		// checkCmpGroupCollect.
		String hql = "from BudgetSetVO where isCollectAudit=? and isGroupCtrlC=? and company=?";
		List list = getBfpDao().findByHQL(hql, new Object[]{false,false,cmpVo});
		if (list != null && list.size() >0) {
			return true;
		}
		return false;
	}
	/**
	 * 启用，集团预算汇总，触发参数
	 */
	public boolean checkGroupCollect(IBfpValueObject bfpValueObject,
			MActivity activity) throws SysException {
		
		CompanyVO cmpVo = bfpValueObject.getCompany();
		if (!cmpVo.isGroup()) {
			cmpVo = findGroupCompanyVo(cmpVo);
		}
		
		// True when the group-control flag is set.
		String hql = "from BudgetSetVO where isGroupCtrlC=? and company=?";
		List list = getBfpDao().findByHQL(hql, new Object[]{true,cmpVo});
		if (list != null && list.size() >0) {
			return true;
		}
		return false;
	}
	/**
	 * 禁用，集团预算汇总，触发参数
	 */
	public boolean uncheckGroupCollect(IBfpValueObject bfpValueObject,
			MActivity activity) throws SysException{
		
		CompanyVO cmpVo = bfpValueObject.getCompany();
		if (!cmpVo.isGroup()) {
			cmpVo = findGroupCompanyVo(cmpVo);
		}
		
		// Same query as checkGroupCollect with the result inverted: true when no row has the flag
		// set.
		String hql = "from BudgetSetVO where isGroupCtrlC=? and company=?";
		List list = getBfpDao().findByHQL(hql, new Object[]{true,cmpVo});
		if (list != null && list.size() >0) {
			return false;
		}
		return true;
	}
	/**
	 * 查找上一层集团公司
	 * @param cmp
	 * @throws SysException 
	 */
	private CompanyVO findGroupCompanyVo(CompanyVO cmp) throws SysException{
		
		CompanyVO vo = null;
		// Walks up the company tree by cutting 4 characters off struId. E.g. "000100020003" looks
		// up "00010002", then "0001" if that one is not a group. Returns null when a parent is
		// missing; struId must have at least 4 characters.
		String struId = cmp.getStruId();
		String hql = "from CompanyVO where struId=?";
		List<CompanyVO> list = getBfpDao().findByHQL(hql, new Object[]{struId.substring(0, struId.length()-4)});
		if (list != null && list.size() > 0) {
			vo = list.get(0);
			if (vo.isGroup()) {
				return vo;
			}else {
				vo = findGroupCompanyVo(vo);
			}
		}
		return vo;
	}
	
    /**
     * 判断当前节点是否在流程中
     * @param code
     * @throws BfpException
     */
    private boolean isInProcess(String code) throws  BfpException {
		
		// Looks up the workflow activity by code for the logged-in user and reports its in-process
		// flag.
		MActivityDomain mActivityDomain = (MActivityDomain)BeanFactoryUtil._singleton().getBean("mActivityDomain");
		MActivity mactivity = (MActivity)(Object)mActivityDomain.findAllByCode(getLoginNo(),code);
		return mactivity.isInProcess();
	}
    /**
     * 判断该单据在流程中是否存在审核邮件
     */
    private boolean isExistMail(String code, String srcOid) throws BfpException{
    	// True only when the activity is in process and a workflow mail exists for the source
    	// document; the lookup uses a new activity carrying the found oid, name and code.
    	boolean isMail = false;
		MActivityDomain activitydomain = (MActivityDomain)BeanFactoryUtil._singleton().getBean("mActivityDomain");
		MActivity mactivity = (MActivity)(Object)activitydomain.findAllByCode(getLoginNo(),code);
		if(mactivity.isInProcess()){
			MActivity activity = new MActivity();
			activity.setOid(mactivity.getOid());
			activity.setName(mactivity.getName());
			activity.setCode(mactivity.getCode());
			Object mail = ((IWfBizDomain)getDomain("wfBizMail")).findWfBizMailBySrcOIDAndActivity(srcOid,activity);
			if (mail != null) {
				isMail = true;
			}
		}
		return isMail;
	}
    /**
     * 检查该部门该年度是否已存在其他预算单
     */
	@Override
	public boolean checkIsExistBud(DeptBudgetSetVO vo) throws SysException {
		
		String oid = vo.getOid();
		Object[] param = null;
		// True when another submitted or effective document exists for the same company, duty
		// department and year; the oid filter is added only when vo already has an oid.
		String hql = "from DeptBudgetSetVO where company=? and dutyDept=? and budgetYear=? and status in(2,3)";
		if (oid != null && !"".equals(oid)) {
			hql += " and oid<>?";
			param = new Object[]{vo.getCompany(),vo.getDutyDept(),vo.getBudgetYear(),oid};
		}else {
			param = new Object[]{vo.getCompany(),vo.getDutyDept(),vo.getBudgetYear()};
		}
		List list = getBfpDao().findByHQL(hql, param);
		if (list != null && list.size() > 0) {
			return true;
		}
		return false;
	}
	/*
	 * 查找部门负责人
	 */
	public StaffVO findManagerByDept(String deptOid) throws SysException{
		  // Selects staff of the department whose position is flagged as manager and whose quit
		  // field is 1. Only the first match is returned, as a new StaffVO holding just oid, code
		  // and name.
		  String hql = " select StaffVO.oid,StaffVO.code,StaffVO.name from StaffVO StaffVO "
				  + " where StaffVO.department.oid=?"
				  + " and StaffVO.firmPosition.oid in ("
				  + " select FirmPositionVO.oid from FirmPositionVO FirmPositionVO where " +
				   	"FirmPositionVO.manager="+true+")"
				  + " and StaffVO.quit="+1+" ";
		  List<Object[]> list = getBfpDao().findByHQL(hql, new Object[]{deptOid});
		if(list != null && list.size() > 0){
			StaffVO staffVo = new StaffVO();
			Object[] staff = list.get(0);
			staffVo.setOid(staff[0].toString());
			staffVo.setCode(staff[1].toString());
			staffVo.setName(staff[2].toString());
			return staffVo;
		}else{
			return null;
		}
	
	}
	/*
	 * 查找负责部门、审核人员及协作部门的负责人
	 */
	@SuppressWarnings("unchecked")
	public List findManagerByDept(DepartmentVO responseDepart, Set<StaffVO> checkstaffs, Set<DepartmentVO> coopDepts) throws SysException{
		// Keyed by staff oid, so a person who is both a checker and a manager appears once.
		// Nothing is collected unless the responsible department has a non-empty oid.
		Map map = new HashMap();
		if(responseDepart != null && !StringUtils.isEmpty(responseDepart.getOid())){
			StaffVO staff = this.findManagerByDept(responseDepart.getOid());
			if(staff != null)
				map.put(staff.getOid(), staff);
			if(checkstaffs != null && !checkstaffs.isEmpty()){
				for(StaffVO checkstaff : checkstaffs){
					if(checkstaff != null){
						 // Checkers are added directly, without a lookup.
						 map.put(checkstaff.getOid(), checkstaff);
					}
				}
			}
			if(coopDepts != null && !coopDepts.isEmpty()){
				for(DepartmentVO depart : coopDepts){
					if(depart != null && !"".equals(depart.getOid())){
						StaffVO staff1 = this.findManagerByDept(depart.getOid());
						if(staff1 != null && staff1 != null)
							map.put(staff1.getOid(), staff1);
					}
				}
			}
		}
		// The order comes from the HashMap, not from insertion, and an empty result gives null
		// rather than an empty list.
		if(map != null && !map.isEmpty()){
			List<StaffVO> list = new ArrayList<StaffVO>();
			for(Iterator it = map.keySet().iterator();it.hasNext();){
				String key = (String)it.next();
				list.add((StaffVO)map.get(key));
			}
			return list;
		}else{
			return null;
		}
	}
	
	/**
	 * 根据员工,返回所在部门 
	 * @param staff 员工对象
	 * @return  List<DepartmentVO>
	 * @throws BfpException 
	 */
	public List findAllDeptByStaff(StaffVO staff) throws BfpException{
		
		// Includes the main department.
		return findAllDeptByStaff(staff, false);
	}
	
	/**
	 * 根据员工,返回所在部门,部门默认所属部门为员工所属的第一个部门 
	 * @param staff 员工对象
	 * @param onlyPart 是否屏蔽员工主要所在部门
	 * @return  List<DepartmentVO>
	 * @throws BfpException 
	 */
	public List findAllDeptByStaff(StaffVO staff,boolean onlyPart) throws BfpException{
		List deptList = new ArrayList();
		String hql = "";
		Object[] param = null;
		
		DepartmentVO dept = staff.getDepartment();
		if (dept != null) {
			// The main department, when present, is listed first unless onlyPart is true. It is
			// excluded from the part-time query so it is not repeated.
			if (!onlyPart) {//存在部门
				deptList.add(dept);
			}
			hql = "from PartTimeInformationVO vo where vo.parent=? and vo.partTimeDepartment <>?";
			param = new Object[]{staff,dept};
		}else{
			hql = "from PartTimeInformationVO vo where vo.parent=?";
			param = new Object[]{staff};
		}
		// Part-time departments follow in query order, and the same list is returned whether or
		// not any were found.
		List<PartTimeInformationVO> list = getBfpDao().findByHQL(hql, param);
		if (list != null && !list.isEmpty()) {
			for (PartTimeInformationVO vo : list) {
				deptList.add(vo.getPartTimeDepartment());
			}
			return deptList;
		}
		
		return deptList;
	}
	
	public DepartmentVO findDeptByOid(String dutyDept) throws SysException {
		// Primary-key lookup of a department by oid.
		DepartmentVO dept = (DepartmentVO)getBfpDao().findByPrimaryKey("DepartmentVO", dutyDept);
		return dept;
	}
	/**
	 * 查找本期数的值
	 */
	public int findBudPeriodC(CompanyVO cmpVo) throws BfpException {
		// Returns 0 when the company is null, has no group ancestor or has no parameter row; the
		// column is cast to Integer.
		int budPeriodC = 0;
		if (cmpVo!=null && !cmpVo.isGroup()) {//如果不是集团公司，自动转为其上一集团公司数据
			cmpVo = findGroupCompanyVo(cmpVo);
		}
		if (cmpVo != null) {
			String sql = "select fBudPeriodC from tBudgetSet where fcompanyoid = '"+cmpVo.getOid()+"'";
			List list = getBfpDao().findBySQL(sql);
			if (list != null && list.size() > 0) {
				budPeriodC = ((Integer)((List)list.get(0)).get(0)).intValue();
			}
		}
		return budPeriodC;
	}
	
	/**
	 * 根据上一版本生成当前有效单据
	 */
	public Map<String,BigDecimal> findDeptSetLineVoByVerion(DeptBudgetSetVO parent) throws BfpException {

		// Builds a flat map for an adjustment from three sources: previous-version figures, this
		// year's monthly actuals and last year's totals. Each is keyed by account oid plus a
		// suffix such as "adjustBudget" or "threeMonthActual".
		int versionNum = parent.getVersionNum()-1;
		String sql = "select line.facctoid,line.fthisBudget,line.foneMonthBud,line.ftwoMonthBud,line.fthreeMonthBud," +
						"line.ffourMonthBud,line.ffiveMonthBud,line.fsixMonthBud,line.fsevenMonthBud," +
						"line.feightMonthBud,line.fnineMonthBud,line.ftenMonthBud,line.felevenMonthBud,line.fdecMonthBud " +
						" from tDeptBudgetSetLine line " +
						" left join tDeptBudgetSet parent on line.fparent=parent.foid " +
						" left join TCMPANDPROACCOUNTLINE acct on line.facctoid=acct.foid " +
						" where parent.fbudgetyear="+parent.getBudgetYear()+" and parent.fbudgetperiod="+parent.getBudgetPeriod()+" " +
						"and parent.fversionnum="+versionNum+" and acct.fleaf=1 and (parent.fstatus=3 or parent.fstatus=7)";
		// With a duty department, only that department is matched; otherwise all documents of the
		// company match, not only company-level ones.
		if (parent.getDutyDept() != null) {
			sql += " and parent.fdutydept='"+parent.getDutyDept().getOid()+"' ";
		}else {
			sql += " and parent.fcompanyoid='"+parent.getCompany().getOid()+"' ";
		}
		List<List> list = getBfpDao().findBySQL(sql);
		Map<String,BigDecimal> dataMap = getAllBudgetDataMap(list);
		// This year's actuals are added first, then last year's totals, into the same map.
		getDeptThisActual(parent.getBudgetYear(),parent.getDutyDept(),parent.getCompany().getOid(),dataMap);
		getDeptLastActual(parent.getBudgetYear()-1,parent.getDutyDept(),parent.getCompany().getOid(),dataMap);
		return dataMap;
	}
	//公司科目+id，取对应值
	private Map<String,BigDecimal> getAllBudgetDataMap(List<List> list){
		
		Map<String,BigDecimal> dataMap = new HashMap<String,BigDecimal>();
		if (list != null && list.size()>0) {
			for (List dataList : list) {
				// Column 0 is the account oid and columns 1 to 13 are the yearly and monthly
				// figures; a later row for the same account overwrites an earlier one.
				String acctOid = dataList.get(0).toString();
		        //调整预算（本年计划、月预算）
		        dataMap.put(new StringBuilder(acctOid).append("adjustBudget").toString(), new BigDecimal(dataList.get(1).toString()));
				dataMap.put(new StringBuilder(acctOid).append("oneMonthAdjBud").toString(), new BigDecimal(dataList.get(2).toString()));
		        dataMap.put(new StringBuilder(acctOid).append("twoMonthAdjBud").toString(), new BigDecimal(dataList.get(3).toString()));
		        dataMap.put(new StringBuilder(acctOid).append("threeMonthAdjBud").toString(), new BigDecimal(dataList.get(4).toString()));
		        dataMap.put(new StringBuilder(acctOid).append("fourMonthAdjBud").toString(), new BigDecimal(dataList.get(5).toString()));
		        dataMap.put(new StringBuilder(acctOid).append("fiveMonthAdjBud").toString(), new BigDecimal(dataList.get(6).toString()));
		        dataMap.put(new StringBuilder(acctOid).append("sixMonthAdjBud").toString(), new BigDecimal(dataList.get(7).toString()));
		        dataMap.put(new StringBuilder(acctOid).append("sevenMonthAdjBud").toString(), new BigDecimal(dataList.get(8).toString()));
		        dataMap.put(new StringBuilder(acctOid).append("eightMonthAdjBud").toString(), new BigDecimal(dataList.get(9).toString()));
		        dataMap.put(new StringBuilder(acctOid).append("nineMonthAdjBud").toString(), new BigDecimal(dataList.get(10).toString()));
		        dataMap.put(new StringBuilder(acctOid).append("tenMonthAdjBud").toString(), new BigDecimal(dataList.get(11).toString()));
		        dataMap.put(new StringBuilder(acctOid).append("elevenMonthAdjBud").toString(), new BigDecimal(dataList.get(12).toString()));
		        dataMap.put(new StringBuilder(acctOid).append("decMonthAdjBud").toString(), new BigDecimal(dataList.get(13).toString()));
			}
			return dataMap;
		}else {
			return dataMap;
		}
	}

	/**
	 * 查找该部门去年同期实际的值
	 * @param year
	 * @param deptVo
	 * @param company 
	 * @param dataMap
	 * @throws BfpException 
	 */
	private Map<String, BigDecimal> getDeptLastActual(int year,
			DepartmentVO deptVo,String company, Map<String, BigDecimal> dataMap) throws BfpException {
		// Sums in-progress and posted actuals per leaf account for the year, excluding project
		// rows; ISNULL turns a missing sum into 0.
		String sql = "select isNull(sum(common.FActualing),0)+isNull(sum(common.FActual),0) lastActual,common.facctoid " +
					" from TBUDGETCOMMON common " +
					" left join TCMPANDPROACCOUNTLINE acct on common.facctoid=acct.foid " +
					" where common.FYEAR="+year+" and acct.fleaf=1 and common.fproject is null ";
		if (deptVo != null) {
			sql += " and common.fDutyDept='"+deptVo.getOid()+"' ";
		}else {
			// A company-level query takes rows whose duty department is null or empty.
			sql += " and (common.fdutydept is null or common.fdutydept='') and common.fcompanyoid='"+company+"' ";
		}
		sql += " group by common.facctoid";
		List<List> list = getBfpDao().findBySQL(sql);
		String lastActualStr = "lastActual";
		if (list != null && list.size()>0) {
			for (List dataList : list) {
				String acctOid = dataList.get(1).toString();
				Object value = dataList.get(0);
				BigDecimal lastActual = value==null?BigDecimal.ZERO:new BigDecimal(value.toString());
				// Stored under the account oid plus "lastActual"; e.g. a total of 120 for account
				// A is stored as "AlastActual" → 120.
				dataMap.put(new StringBuilder(acctOid).append(lastActualStr).toString(), lastActual);
			}
			return dataMap;
		}else {
			return dataMap;
		}
	}
	/**
	 * 查找该部门去期间实际的值
	 * @param year
	 * @param deptVo
	 * @param company 
	 * @param dataMap
	 * @throws BfpException 
	 */
	private Map<String, BigDecimal> getDeptThisActual(int year,
			DepartmentVO deptVo, String company, Map<String, BigDecimal> dataMap) throws BfpException {
		
		// Without grouping, each row is one month's figure; when several rows share an account and
		// month, the last one read wins.
		String sql = "select common.FMonth,isNull(common.FActualing,0)+isNull(common.FActual,0),common.facctoid " +
		" from TBUDGETCOMMON common " +
		" left join TCMPANDPROACCOUNTLINE acct on common.facctoid=acct.foid " +
		" where common.FYEAR="+year+" and acct.fleaf=1 and common.fproject is null ";
		if (deptVo != null) {
			sql += " and common.fDutyDept='"+deptVo.getOid()+"' ";
		}else {
			sql += " and (common.fdutydept is null or common.fdutydept='') and common.fcompanyoid='"+company+"' ";
		}

		List<List> list = getBfpDao().findBySQL(sql);
		if (list != null && list.size()>0) {
			for (List dataList : list) {
				String acctOid = dataList.get(2).toString();
				// A month from 1 to 12 selects the key suffix; other month values are ignored.
				int month = Integer.parseInt(dataList.get(0).toString());
				if (month == 1) {
					dataMap.put(new StringBuilder(acctOid).append("oneMonthActual").toString(), new BigDecimal(dataList.get(1).toString()));
				}else if (month == 2) {
					dataMap.put(new StringBuilder(acctOid).append("twoMonthActual").toString(),  new BigDecimal(dataList.get(1).toString()));
				}else if (month == 3) {
					dataMap.put(new StringBuilder(acctOid).append("threeMonthActual").toString(),  new BigDecimal(dataList.get(1).toString()));
				}else if (month == 4) {
					dataMap.put(new StringBuilder(acctOid).append("fourMonthActual").toString(),  new BigDecimal(dataList.get(1).toString()));
				}else if (month == 5) {
					dataMap.put(new StringBuilder(acctOid).append("fiveMonthActual").toString(),  new BigDecimal(dataList.get(1).toString()));
				}else if (month == 6) {
					dataMap.put(new StringBuilder(acctOid).append("sixMonthActual").toString(),  new BigDecimal(dataList.get(1).toString()));
				}else if (month == 7) {
					dataMap.put(new StringBuilder(acctOid).append("sevenMonthActual").toString(),  new BigDecimal(dataList.get(1).toString()));
				}else if (month == 8) {
					dataMap.put(new StringBuilder(acctOid).append("eightMonthActual").toString(),  new BigDecimal(dataList.get(1).toString()));
				}else if (month == 9) {
					dataMap.put(new StringBuilder(acctOid).append("nineMonthActual").toString(),  new BigDecimal(dataList.get(1).toString()));
				}else if (month == 10) {
					dataMap.put(new StringBuilder(acctOid).append("tenMonthActual").toString(),  new BigDecimal(dataList.get(1).toString()));
				}else if (month == 11) {
					dataMap.put(new StringBuilder(acctOid).append("elevenMonthActual").toString(),  new BigDecimal(dataList.get(1).toString()));
				}else if (month == 12) {
					dataMap.put(new StringBuilder(acctOid).append("decMonthActual").toString(),  new BigDecimal(dataList.get(1).toString()));
				}
			}
			return dataMap;
		}else {
			return dataMap;
		}
	}

	/**
	 * 参与预算年度计量递增
	 * @throws BfpException 
	 */
	@Override
	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		DeptBudgetSetVO parent = (DeptBudgetSetVO)valueObject;
		// Only adjustments mark accounts; first versions go straight to the base class.
		if (parent.getVersionNum()>10) {
			String company = parent.getCompany().getOid();
			String project = null;
			int year = parent.getBudgetYear();
			int parentBudPeriod = parent.getBudgetPeriod();
			String dept = "";
			if (parent.getDutyDept()!=null)
				dept = parent.getDutyDept().getOid();
			//递增状态，acctOid in(...) ,status==1
			Collection<DeptBudgetSetLineVO> lineVOs = parent.getDeptBudgetSetLine();
			if (lineVOs != null && lineVOs.size()>0) {
				// The list starts with '' so it is never empty. Each nonzero month-adjusted value
				// adds the line's account again, e.g. two nonzero months on account A give
				// '','A','A'.
				String acctIds = "'',";
				for (DeptBudgetSetLineVO line:lineVOs) {
					String[] method = ADJOVERMETHODS.split(",");
					for (int i=0;i<method.length;i++) {
						StringBuilder methodName = new StringBuilder();
						methodName.append("get");
						methodName.append(method[i]);
						try {
							Method methodInvoke = line.getClass().getMethod(methodName.toString(), null);
							Object value = methodInvoke.invoke(line);
							if (value != null && new BigDecimal(value.toString()).compareTo(BigDecimal.ZERO)!=0) {
								String acctId = line.getAcctOid().getOid();
								acctIds += new StringBuilder("'").append(acctId).append("',").toString();
							}
						} catch (Exception e1) {
							e1.printStackTrace();
						}
					}
				}
				IBudgetSaveCommon budSave = (IBudgetSaveCommon)BeanFactoryUtil._singleton().getBean("budgetSaveCommon");
				// The trailing comma is cut, and state 1 is set for these accounts in this year
				// and period.
				budSave.updateBudState(company, project, dept, acctIds.substring(0, acctIds.length()-1), 1,
						year, parentBudPeriod);
			}
		}
		super.writeSubmit(valueObject);
	}
	/**
	 * 参与预算年度计量递减
	 */
	@Override
	public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
		// Reads the stored form of the document, so the accounts reset are those of the persisted
		// lines rather than of the incoming object.
		DeptBudgetSetVO oldVo = (DeptBudgetSetVO)getBfpDao().findOriginalValueObject(valueObject);
		if (oldVo.getVersionNum()>10) {
			Collection<DeptBudgetSetLineVO> lineVOs = oldVo.getDeptBudgetSetLine();
			if (lineVOs != null && lineVOs.size()>0) {
				String company = oldVo.getCompany().getOid();
				String project = null;
				int year = oldVo.getBudgetYear();
				//递减状态，状态==0
				int parentBudPeriod = oldVo.getBudgetPeriod();
				String dept = "";
				if (oldVo.getDutyDept()!=null)
					dept = oldVo.getDutyDept().getOid();
				
				// Every line's account is reset to state 0, regardless of its values.
				String acctIds = "'',";
				for (DeptBudgetSetLineVO line:lineVOs) {
					String acctId = line.getAcctOid().getOid();
					acctIds += new StringBuilder("'").append(acctId).append("',").toString();
				}
				IBudgetSaveCommon budSave = (IBudgetSaveCommon)BeanFactoryUtil._singleton().getBean("budgetSaveCommon");
				budSave.updateBudState(company, project, dept, acctIds.substring(0, acctIds.length()-1), 0,
						year, parentBudPeriod);
			}
		}
		// The base unsubmit runs after the account states are reset.
		super.unWriteSubmit(valueObject);
	}

	/**
	 * 得到开始月份的值
	 */
	public Map<String, BigDecimal> findBeginDeptSetLineVo(DeptBudgetSetVO parent)
			throws BfpException {
		
		// Reads the first version (versionNum 10) for the same year and period, whether effective
		// or voided, as original figures.
		String sql = "select line.facctoid,line.fthisBudget,line.foneMonthBud,line.ftwoMonthBud,line.fthreeMonthBud," +
						"line.ffourMonthBud,line.ffiveMonthBud,line.fsixMonthBud,line.fsevenMonthBud," +
						"line.feightMonthBud,line.fnineMonthBud,line.ftenMonthBud,line.felevenMonthBud,line.fdecMonthBud " +
						" from tDeptBudgetSetLine line " +
						" left join tDeptBudgetSet parent on line.fparent=parent.foid " +
						" left join TCMPANDPROACCOUNTLINE acct on line.facctoid=acct.foid " +
						" where parent.fbudgetyear="+parent.getBudgetYear()+" and parent.fbudgetperiod="+parent.getBudgetPeriod()+" " +
						"and parent.fversionnum=10 and acct.fleaf=1 and (parent.fstatus=3 or parent.fstatus=7)";
		// With a duty department, only that department is matched; otherwise any document of the
		// company.
		if (parent.getDutyDept() != null) {
			sql += " and parent.fdutydept='"+parent.getDutyDept().getOid()+"' ";
		}else {
			sql += " and parent.fcompanyoid='"+parent.getCompany().getOid()+"' ";
		}
		List<List> list = getBfpDao().findBySQL(sql);
		Map<String,BigDecimal> dataMap = getBeginBudDataMap(list);
		return dataMap;
	}
	//公司科目+id，取对应值
	private Map<String,BigDecimal> getBeginBudDataMap(List<List> list){
		
		Map<String,BigDecimal> dataMap = new HashMap<String,BigDecimal>();
		if (list != null && list.size()>0) {
			for (List dataList : list) {
				// Same layout as getAllBudgetDataMap, with the suffixes oldThisBudget and
				// oneMonthOldBud to decMonthOldBud.
				String acctOid = dataList.get(0).toString();
		        //原始预算（本年计划、月预算）
		        dataMap.put(new StringBuilder(acctOid).append("oldThisBudget").toString(), new BigDecimal(dataList.get(1).toString()));
				dataMap.put(new StringBuilder(acctOid).append("oneMonthOldBud").toString(), new BigDecimal(dataList.get(2).toString()));
		        dataMap.put(new StringBuilder(acctOid).append("twoMonthOldBud").toString(), new BigDecimal(dataList.get(3).toString()));
		        dataMap.put(new StringBuilder(acctOid).append("threeMonthOldBud").toString(), new BigDecimal(dataList.get(4).toString()));
		        dataMap.put(new StringBuilder(acctOid).append("fourMonthOldBud").toString(), new BigDecimal(dataList.get(5).toString()));
		        dataMap.put(new StringBuilder(acctOid).append("fiveMonthOldBud").toString(), new BigDecimal(dataList.get(6).toString()));
		        dataMap.put(new StringBuilder(acctOid).append("sixMonthOldBud").toString(), new BigDecimal(dataList.get(7).toString()));
		        dataMap.put(new StringBuilder(acctOid).append("sevenMonthOldBud").toString(), new BigDecimal(dataList.get(8).toString()));
		        dataMap.put(new StringBuilder(acctOid).append("eightMonthOldBud").toString(), new BigDecimal(dataList.get(9).toString()));
		        dataMap.put(new StringBuilder(acctOid).append("nineMonthOldBud").toString(), new BigDecimal(dataList.get(10).toString()));
		        dataMap.put(new StringBuilder(acctOid).append("tenMonthOldBud").toString(), new BigDecimal(dataList.get(11).toString()));
		        dataMap.put(new StringBuilder(acctOid).append("elevenMonthOldBud").toString(), new BigDecimal(dataList.get(12).toString()));
		        dataMap.put(new StringBuilder(acctOid).append("decMonthOldBud").toString(), new BigDecimal(dataList.get(13).toString()));
			}
			return dataMap;
		}else {
			return dataMap;
		}
	}
	
	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException{
		DeptBudgetSetVO vo = (DeptBudgetSetVO)voucherVO;
		//编制调整单时验证
		if(vo.getVersionNum()>10){
			validateAdjustVO(vo);
		}
		super.beforeSave(voucherVO);
	}
	
	public void validateAdjustVO(DeptBudgetSetVO vo) throws BfpException{
		//验证公司或部门调整单是否有已经提交状态的
		DeptBudgetSetVO oldVo = findDeptSetVOInfo(vo, (short) 2);
		if (oldVo != null && oldVo.getVersionNum() > 10) {
			throw new BfpException(new StringBuilder().append(oldVo.getBudgetYear()).append("年第").append(oldVo.getBudgetPeriod())
					.append("期该部门预算已经存在提交状态的调整，请核实。").toString());
		}
		//公司或部门存在提交状态的预算编制单，则不能编制相应的预算调整
		String sql = "select foid from tdeptbudgetset where fstatus="+2+" " +
				"and fversionnum=10 and fcompanyoid='"+vo.getCompany().getOid()+"' ";
		if (vo.getDutyDept() != null) {
			sql += " and fdutydept='"+vo.getDutyDept().getOid()+"' ";
		}else {
			sql += " and fdutydept is null ";
		}
		List list = getBfpDao().findBySQL(sql);
		if (list != null && list.size() >0) {
			if (vo.getDutyDept() == null) {
				throw new BfpException("该公司存在提交状态的公司预算编制单，不能编制公司预算调整，请核实。");
			}else {
				throw new BfpException("该部门存在提交状态的部门预算编制单，不能编制部门预算调整，请核实。");
			}
		}
		
		//公司或部门存在生效的单据，则不能编制之前的预算调整
		int budgetYear = vo.getBudgetYear();
		int budgetPeriod = vo.getBudgetPeriod();
		// An effective first version in a later period blocks adjusting an earlier one. For a
		// company-level adjustment no department filter is added, so the company's department
		// documents count too.
		sql = "select foid from tdeptbudgetset where fstatus="+3+" " +
				"and fversionnum=10 and fcompanyoid='"+vo.getCompany().getOid()+"' " +
				" and ((fbudgetyear > "+budgetYear+") or (fbudgetyear="+budgetYear+" and fbudgetperiod>"+budgetPeriod+")) ";
		if (vo.getDutyDept() != null) {
			sql += " and fdutydept='"+vo.getDutyDept().getOid()+"' ";
		}
		list = getBfpDao().findBySQL(sql);
		if (list != null && list.size() >0) {
			if (vo.getDutyDept() == null) {
				throw new BfpException("大于"+budgetYear+"年第"+budgetPeriod+"期的该公司预算编制单已生效，不能编制前期的公司预算调整，请核实。");
			}else {
				throw new BfpException("大于"+budgetYear+"年第"+budgetPeriod+"期的该部门预算编制单已生效，不能编制前期的部门预算调整，请核实。");
			}
		}
	}
}
