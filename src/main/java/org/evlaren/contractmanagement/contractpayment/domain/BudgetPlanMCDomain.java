/*
 * Validates, numbers and persists company monthly funding plan vouchers with their lines and
 * subject lines, builds such vouchers from approved department plans, and answers queries about
 * how much planned money is still open. beforeSave runs checks switched on or off by per-company
 * and per-project contract settings, then renumbers the lines and totals their money before
 * handing on to the inherited save. createNewObjectByMD copies a department plan line by line
 * through getBudgetPlanMCLineByMDLineValue and then saves the result. The query methods build SQL
 * or HQL text, using getWhereMonthValue or an inline month bound to pick the reporting period.
 * countAppBudgetY sums the rows from findUsingMoneyByCPYMB, and the two LinesByDate methods
 * subtract that sum from each subject line's yearly plan.
 */
package org.evlaren.contractmanagement.contractpayment.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.basedata.main.CostSettingsUtil;
import org.evlaren.contractmanagement.basedata.vo.FinancingPlanTypeVO;
import org.evlaren.contractmanagement.contractpayment.vo.BudgetPlanMCLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.BudgetPlanMCSubjectLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.BudgetPlanMCVO;
import org.evlaren.contractmanagement.contractpayment.vo.BudgetPlanMDLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.BudgetPlanMDVO;
import org.evlaren.contractmanagement.contractpayment.vo.BudgetPlanSubjectLineVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractregister.vo.SubjectLineVO;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.StaffApplyVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;

public class BudgetPlanMCDomain extends PVoucherWithAttachmentDomain implements IBudgetPlanMCDomain {

	/**
	 * Each of these constants equals the name of one public method in this class.
	 */
	public static final String FINDVALUEBYBUDGETPLANMC = "findValueByBudgetplanMC";
	public static final String BUDGETPLANMC_SAVE = "budgetPlanMC_save";
	public static final String FINDBUDGETPLANBYAPPDATE = "findBudgetPlanByAppDate";
	public static final String FINDBUDGETPLANLINEBYSTAFFAPP = "findBudgetPlanLineByStaffApp";
	public static final String FINDUSINGMONEYBYCPYMB = "findUsingMoneyByCPYMB";
	public static final String FINDBUDGETPLANMDLINESBYDATE = "findBudgetPlanMDLinesByDate";
	public static final String FINDBUDGETPLANMCLINESBYDATE = "findBudgetPlanMCLinesByDate";
	public static final String FINDBUDGETPLANMCSBYLIST = "findBudgetPlanMCsByList";


	/**
	 * Rejects a voucher that would duplicate another plan for the same period, or that still has a
	 * pending department plan, and checks every live line. It then sorts the lines, numbers them
	 * from 1 and stores the total money on the header. All checks throw BfpException at the first
	 * failure, so nothing reaches super.beforeSave when any rule fails.
	 */
	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		BudgetPlanMCVO vo = (BudgetPlanMCVO) voucherVO;
		if (vo != null) {
			String sql = "";
			String oid = vo.getOid();
			String companyOid = vo.getCompany() == null ? "" : vo.getCompany().getOid();
			// When the project setting is off, the project is cleared before the queries below, so
			// the voucher counts as a company-level plan and is matched against rows whose
			// fproject is null.
			boolean monthFinancingProject = ((Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.monthFinancingProject, vo.getCompany(), vo.getProject())).booleanValue();
			if (!monthFinancingProject) {
					vo.setProject(null);
			}
			ProjectVO project = (ProjectVO) vo.getProject();
			int year = vo.getYear();
			short month = vo.getMonth();
			// Any other voucher of the same company, year and month with status 2 or 3 counts as a
			// duplicate.
			sql = (new StringBuilder("select foid from tBudgetPlanMC where fstatus in(2,3) ")).append(" and fcompanyOid = '").append(companyOid).append("'").append(" and fyear=").append(year).append(" and fmonth=").append(month).toString();
			// Excluding the voucher's own oid lets an already stored voucher be saved again
			// without matching itself.
			if (oid != null && !"".equals(oid))
				sql = (new StringBuilder(String.valueOf(sql))).append(" and foid<>'").append(oid).append("' ").toString();
			// Project-level and company-level plans for the same month are kept apart: a null
			// project only matches rows whose fproject is also null.
			if (project != null)
				sql = (new StringBuilder(String.valueOf(sql))).append(" and fproject = '").append(project.getOid()).append("' ").toString();
			else
				sql = (new StringBuilder(String.valueOf(sql))).append(" and fproject is null ").toString();
			List list = getBfpDao().findBySQL(sql);
			if (list != null && !list.isEmpty())
				throw new BfpException("\u672C\u6708\u5DF2\u7ECF\u7F16\u5236\u516C\u53F8\u6708\u5EA6\u8D44\u91D1\u8BA1\u5212\uFF0C\u8BF7\u6838\u5B9E\uFF01");
			// In department mode, a department plan for the same period that is still at status 2
			// blocks this company plan. The same project rule as above decides which department
			// plans count.
			boolean monthFinancingDepartment = ((Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.monthFinancingDepartment, vo.getCompany(), vo.getProject())).booleanValue();
			if (monthFinancingDepartment) {
				String sql_com = (new StringBuilder("select foid from tBudgetPlanMD where fstatus = 2 ")).append(" and fcompanyOid = '").append(companyOid).append("'").append(" and fyear=").append(year).append(" and fmonth=").append(month).toString();
				if (project != null)
					sql_com = (new StringBuilder(String.valueOf(sql_com))).append(" and fproject = '").append(project.getOid()).append("' ").toString();
				else
					sql_com = (new StringBuilder(String.valueOf(sql_com))).append(" and fproject is null ").toString();
				List list_com = getBfpDao().findBySQL(sql_com);
				if (list_com != null && list_com.size() > 0)
					throw new BfpException("\u672C\u6708\u5C1A\u6709\u6B63\u5728\u5BA1\u6838\u4E2D\u7684\u90E8\u95E8\u6708\u5EA6\u8D44\u91D1\u8BA1\u5212\uFF0C\u4E0D\u80FD\u63D0\u4EA4\u516C\u53F8\u6708\u5EA6\u8D44\u91D1\u8BA1\u5212\uFF01");
			}
			// Sums the money of the lines that survive the checks. This sum becomes the header
			// money at the end, and stays zero when there are no lines.
			BigDecimal sum = BigDecimal.ZERO;
			if (vo.getBudgetPlanMCLine() != null && !vo.getBudgetPlanMCLine().isEmpty()) {
				// The copy gives indexed access, and the same list is scanned again further down
				// to sum sibling lines that share a contract.
				List<BudgetPlanMCLineVO> lines = new ArrayList<BudgetPlanMCLineVO>(vo.getBudgetPlanMCLine());
				for (int i = 0; i < lines.size(); i++) {
					BudgetPlanMCLineVO line = lines.get(i);
					// Status 3 marks a row for deletion, as budgetPlanMC_save deletes subject
					// lines with that status. Such lines are skipped in every check and in the
					// total.
					if (line != null && line.getOprStatus() != 3) {
						if (line.getType() != null) {
							FinancingPlanTypeVO type = line.getType();
							short large = type.getLargeClass();
							String budgetPlanMDLineOid = line.getBudgetPlanMDLineOid();
							// Only lines copied from a department line have this oid. For them the
							// supplier type is read back from that source row.
							if (!StringUtils.isEmpty(budgetPlanMDLineOid)) {
								sql = (new StringBuilder("select fSupplierType  supplierType from tBudgetPlanMDLine where foid='")).append(budgetPlanMDLineOid).append("'").toString();
								List mdlines = getBfpDao().findBySQLMap(sql, null);
								if (mdlines != null && !mdlines.isEmpty()) {
									Map map = (Map) mdlines.get(0);
									// A line whose type has large class 2 needs a supplier when
									// its source department line has supplier type 1.
									int supplierType = ((Integer) map.get("supplierType")).intValue();
									if (large == 2 && supplierType == 1 && line.getSupplier() == null)
										throw new BfpException((new StringBuilder("\u7B2C")).append(line.getIndex()).append("\u884C\u7684\u201C\u6536\u6B3E\u5355\u4F4D\u201D\u4E0D\u80FD\u4E3A\u7A7A\uFF01").toString());
								}
							}
						}
						// Large class 1 marks a contract line. Contract lines need a supplier, and
						// they may also be checked against the contract total below.
						boolean contract = false;
						if (line.getType() != null) {
							short large = line.getType().getLargeClass();
							if (large == 1)
								contract = true;
							else
								contract = false;
						}
						// A null money is treated as zero, so it is caught by the zero check below
						// instead of failing later in the total.
						BigDecimal money = line.getMoney() != null ? line.getMoney() : BigDecimal.ZERO;
						if (contract && line.getSupplier() == null)
							throw new BfpException("\u7C7B\u522B=\u5408\u540C\u65F6,\u6536\u6B3E\u5355\u4F4D\u4E0D\u80FD\u4E3A\u7A7A\uFF0C\u8BF7\u6838\u5B9E\uFF01");
						// The settings are looked up again for each line. This rule needs at least
						// one subject line on every live line.
						boolean monthFinancingRequiredSubject = ((Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.monthFinancingRequiredSubject, vo.getCompany(), vo.getProject())).booleanValue();
						if (monthFinancingRequiredSubject) {
							Collection coll = line.getBudgetPlanMCSubjectLine();
							if (coll == null || coll.isEmpty())
								throw new BfpException((new StringBuilder("\u5E8F\u53F7:")).append(line.getIndex()).append("\u7684\u660E\u7EC6\u884C\u4E2D\u79D1\u76EE\u5F52\u96C6\u4E0D\u80FD\u4E3A\u7A7A\uFF0C\u8BF7\u6838\u5B9E\uFF01").toString());
						}
						// Only an amount of exactly zero is rejected here; negative amounts are
						// not checked.
						if (money.compareTo(BigDecimal.ZERO) == 0)
							throw new BfpException((new StringBuilder("\u7B2C")).append(line.getIndex()).append("\u7684\u672C\u6B21\u7533\u8BF7\u91D1\u989D\u4E0D\u80FD\u7B490\uFF0C\u8BF7\u6838\u5B9E\uFF01").toString());
						// These two settings use the line's own project rather than the voucher's.
						// The over-request check runs only for contract lines, and only when both
						// department mode and allowExceed are off.
						boolean monthFinancingDepartment2 = ((Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.monthFinancingDepartment, vo.getCompany(), line.getProject_2())).booleanValue();
						boolean allowExceed = ((Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.allowExceed, vo.getCompany(), line.getProject_2())).booleanValue();
						if (!monthFinancingDepartment2 && !allowExceed && contract) {
							if (line.getContract() == null)
								throw new BfpException((new StringBuilder("\u7B2C")).append(line.getIndex()).append("\u7684\u5408\u540C\u4E0D\u80FD\u4E3A\u7A7A\uFF0C\u8BF7\u6838\u5B9E\uFF01").toString());
							BigDecimal contractMoney = line.getContractMoney() != null ? line.getContractMoney() : BigDecimal.ZERO;
							BigDecimal appMoney = line.getAppMoney() != null ? line.getAppMoney() : BigDecimal.ZERO;
							BigDecimal money_sum = BigDecimal.ZERO;
							// Builds a key from the oids of the line's live subject lines, joined
							// by commas, for example "A,B". It uses the project subject when the
							// line has a project and the company subject otherwise, so each live
							// subject line must carry the matching subject. The key follows the
							// collection's iteration order.
							String projectOid = line.getProject_2() != null ? line.getProject_2().getOid() : "";
							String budgetitemoid = "";
							Collection<BudgetPlanMCSubjectLineVO> coll = line.getBudgetPlanMCSubjectLine();
							if (coll != null && !coll.isEmpty()) {
								Iterator subIterator = coll.iterator();
								do {
									if (!subIterator.hasNext())
										break;
									BudgetPlanMCSubjectLineVO subs = (BudgetPlanMCSubjectLineVO) subIterator.next();
									if (subs.getOprStatus() != 3)
										if (line.getProject_2() != null)
											budgetitemoid = (new StringBuilder(String.valueOf(budgetitemoid))).append(subs.getProjectSubject().getOid()).append(",").toString();
										else
											budgetitemoid = (new StringBuilder(String.valueOf(budgetitemoid))).append(subs.getCompanySubject().getOid()).append(",").toString();
								} while (true);
								// Drops the trailing comma so the key can be compared exactly with
								// the keys built for sibling lines.
								if (!StringUtils.isEmpty(budgetitemoid))
									budgetitemoid = budgetitemoid.substring(0, budgetitemoid.length() - 1);
							}
							String contractOid = line.getContract().getOid();
							// Scans all lines, including the current one, and adds up the money of
							// live lines with the same project, the same subject key and the same
							// contract.
							Iterator lineIterator = lines.iterator();
							do {
								if (!lineIterator.hasNext())
									break;
								BudgetPlanMCLineVO line_v = (BudgetPlanMCLineVO) lineIterator.next();
								if (line_v != null) {
									BigDecimal money_v = line_v.getMoney();
									String projectOid_v = line_v.getProject_2() != null ? line_v.getProject_2().getOid() : "";
									String budgetitemoid_v = "";
									Collection<BudgetPlanMCSubjectLineVO> collv = line_v.getBudgetPlanMCSubjectLine();
									if (collv != null && !collv.isEmpty()) {
										Iterator subIteratorV = collv.iterator();
										do {
											if (!subIteratorV.hasNext())
												break;
											BudgetPlanMCSubjectLineVO subs = (BudgetPlanMCSubjectLineVO) subIteratorV.next();
											if (subs.getOprStatus() != 3)
												if (line_v.getProject_2() != null)
													budgetitemoid_v = (new StringBuilder(String.valueOf(budgetitemoid_v))).append(subs.getProjectSubject().getOid()).append(",").toString();
												else
													budgetitemoid_v = (new StringBuilder(String.valueOf(budgetitemoid_v))).append(subs.getCompanySubject().getOid()).append(",").toString();
										} while (true);
										if (!StringUtils.isEmpty(budgetitemoid_v))
											budgetitemoid_v = budgetitemoid_v.substring(0, budgetitemoid_v.length() - 1);
									}
									String contractOid_v = line_v.getContract() != null ? line_v.getContract().getOid() : "";
									if (line_v.getOprStatus() != 3 && money_v != null && projectOid.equals(projectOid_v) && budgetitemoid.equals(budgetitemoid_v) && contractOid.equals(contractOid_v))
										money_sum = money_sum.add(money_v);
								}
							} while (true);
							// For example, with contract money 1000, an already applied 600, and
							// two matching lines of 250 each, the sum is 500 + 600 = 1100. That
							// exceeds 1000, so the save is rejected.
							BigDecimal money_appMoney = money_sum.add(appMoney);
							if (money_appMoney.compareTo(contractMoney) > 0)
								throw new BfpException("\u7C7B\u522B=\u5408\u540C\u65F6\uFF0C\u672C\u6B21\u7533\u8BF7\u91D1\u989D\u4E4B\u548C\u5FC5\u987B <= \u5408\u540C\u603B\u989D - \u7D2F\u8BA1\u5DF2\u7533\u8BF7\u91D1\u989D\uFF0C\u8BF7\u6838\u5B9E\uFF01");
						}
						// Money cannot be null here, because a null money became zero and was
						// rejected above.
						sum = sum.add(line.getMoney());
						// When the project setting is off for the line's project, the local
						// project is replaced by that line's project. The change carries over to
						// the cost-setting lookups for later lines.
						boolean monthFinancingProject2 = ((Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.monthFinancingProject, vo.getCompany(), line.getProject_2())).booleanValue();
						if (!monthFinancingProject2)
							project = line.getProject_2();
						boolean enableSubject = CostSettingsUtil.getInstance().enableUnitpriceCost(vo.getCompany(), project);
						boolean monthFinancingRequiredSubject2 = ((Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.monthFinancingRequiredSubject, vo.getCompany(), line.getProject_2())).booleanValue();
						// The subject membership check runs only for contract lines whose contract
						// has subject lines, and only when both the required-subject setting and
						// unit-price costing are on.
						if (monthFinancingRequiredSubject2 && contract && enableSubject && line.getContract() != null && line.getContract().getSubjectLine() != null && !line.getContract().getSubjectLine().isEmpty()) {
							boolean flag = false;
							Collection<SubjectLineVO> subjectLines = line.getContract().getSubjectLine();
							String conSubjectOids = "";
							String subjectoid;
							Iterator subjectIterator = subjectLines.iterator();
							// Collects each contract subject oid followed by a comma. The project
							// subject is preferred, and the company subject is used when the
							// project subject is absent or empty.
							do {
								if (!subjectIterator.hasNext())
									break;
								SubjectLineVO subjectLine = (SubjectLineVO) subjectIterator.next();
								if (subjectLine != null) {
									subjectoid = subjectLine.getProjectSubject() != null ? subjectLine.getProjectSubject().getOid() : "";
									if ("".equals(subjectoid))
										subjectoid = subjectLine.getCompanySubject() != null ? subjectLine.getCompanySubject().getOid() : "";
									conSubjectOids = (new StringBuilder(String.valueOf(conSubjectOids))).append(subjectoid).append(",").toString();
								}
							} while (true);
							// Also adds the subjects from alterations of this contract whose
							// status is 2 or 3. isnull takes the company subject first and the
							// project subject when that is null.
							sql = (new StringBuilder(" select isnull(line.fcompanySubject,line.fprojectSubject) subjectOid  from tContractAlterationVSubjectLine line left join tContractAlterationV edit on line.fParent=edit.fOid ")).append(" where edit.fStatus in (2,3) and edit.fcontract='").append(line.getContract().getOid()).append("'").toString();
							List alts = getBfpDao().findBySQLMap(sql, null);
							if (alts != null && !alts.isEmpty()) {
								for (int j = 0; j < alts.size(); j++) {
									Map alt = (Map) alts.get(j);
									subjectoid = (String) alt.get("subjectOid");
									conSubjectOids = (new StringBuilder(String.valueOf(conSubjectOids))).append(subjectoid).append(",").toString();
								}

							}
							Collection<BudgetPlanMCSubjectLineVO> coll = line.getBudgetPlanMCSubjectLine();
							if (coll != null && !coll.isEmpty()) {
								Iterator subIterator = coll.iterator();
								do {
									if (!subIterator.hasNext())
										break;
									BudgetPlanMCSubjectLineVO subs = (BudgetPlanMCSubjectLineVO) subIterator.next();
									if (subs.getOprStatus() != 3) {
										subjectoid = "";
										if (line.getProject_2() != null)
											subjectoid = (new StringBuilder(String.valueOf(subs.getProjectSubject().getOid()))).append(",").toString();
										else
											subjectoid = (new StringBuilder(String.valueOf(subs.getCompanySubject().getOid()))).append(",").toString();
										// Each live subject oid is looked up with a trailing comma
										// inside the collected list. An empty collected list skips
										// the check.
										if (!StringUtils.isEmpty(conSubjectOids) && conSubjectOids.indexOf(subjectoid) == -1)
											throw new BfpException((new StringBuilder("\u7B2C")).append(line.getIndex()).append(" \u884C\u7684\u79D1\u76EE\u5728\u5BF9\u5E94\u5408\u540C\u548C\u53D8\u66F4\u7684\u79D1\u76EE\u5206\u644A\u4E2D\u4E0D\u5B58\u5728\uFF0C\u8BF7\u6838\u5B9E\uFF01").toString());
									}
								} while (true);
							}
						}
					}
				}

				// Sorting and numbering happen only after every check has passed, so the error
				// messages above use the indexes the lines had on entry.
				List<BudgetPlanMCLineVO> budgetplanMCLines = new ArrayList<BudgetPlanMCLineVO>();
				budgetplanMCLines.addAll(vo.getBudgetPlanMCLine());
				boolean monthFinancingDepartment2 = ((Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.monthFinancingDepartment, vo.getCompany(), vo.getProject())).booleanValue();
				if (monthFinancingDepartment2) {
					// In department mode the sort key is department, then type, then budget item,
					// then project. Each part is padded to 100 characters so that the parts
					// compare field by field. For example, department "7" becomes "7 ..." and
					// sorts before "70" because a space sorts below '0'; without padding, the type
					// text that follows could decide the order.
					Collections.sort(budgetplanMCLines, new Comparator() {

						public int compare(Object o1, Object o2) {
							BudgetPlanMCLineVO line1 = (BudgetPlanMCLineVO) o1;
							BudgetPlanMCLineVO line2 = (BudgetPlanMCLineVO) o2;
							if (line1 != null && line2 != null) {
								String projectOid1 = line1.getProject_2() != null ? line1.getProject_2().getOid() : "";
								String projectOid2 = line2.getProject_2() != null ? line2.getProject_2().getOid() : "";
								projectOid1 = String.format("%-100s", new Object[] {
									projectOid1
								});
								projectOid2 = String.format("%-100s", new Object[] {
									projectOid2
								});
								String budgetitemoid1 = "";
								// A line with a project is keyed by its budget item's struId, and
								// a line without one by its subjectC's struId. A missing item
								// gives an empty key part.
								if (line1.getProject_2() != null) {
									if (line1.getBudgetItem() != null)
										budgetitemoid1 = line1.getBudgetItem().getStruId();
								} else
								if (line1.getSubjectC() != null)
									budgetitemoid1 = line1.getSubjectC().getStruId();
								String budgetitemoid2 = "";
								if (line2.getProject_2() != null) {
									if (line2.getBudgetItem() != null)
										budgetitemoid2 = line2.getBudgetItem().getStruId();
								} else
								if (line2.getSubjectC() != null)
									budgetitemoid2 = line2.getSubjectC().getStruId();
								budgetitemoid1 = String.format("%-100s", new Object[] {
									budgetitemoid1
								});
								budgetitemoid2 = String.format("%-100s", new Object[] {
									budgetitemoid2
								});
								String departOid1 = line1.getPlanDepart() != null ? line1.getPlanDepart().getOid() : "";
								String departOid2 = line2.getPlanDepart() != null ? line2.getPlanDepart().getOid() : "";
								departOid1 = String.format("%-100s", new Object[] {
									departOid1
								});
								departOid2 = String.format("%-100s", new Object[] {
									departOid2
								});
								String typeOid1 = line1.getType() != null ? line1.getType().getOid() : "";
								String typeOid2 = line2.getType() != null ? line2.getType().getOid() : "";
								typeOid1 = String.format("%-100s", new Object[] {
									typeOid1
								});
								typeOid2 = String.format("%-100s", new Object[] {
									typeOid2
								});
								return ((new StringBuilder(String.valueOf(departOid1))).append(typeOid1).append(budgetitemoid1).append(projectOid1).toString()).compareTo((new StringBuilder(String.valueOf(departOid2))).append(typeOid2).append(budgetitemoid2).append(projectOid2).toString());
							} else {
								// A null line compares equal to everything, so null entries do not
								// move the other lines.
								return 0;
							}
						}



					});
				} else {
					// Outside department mode the key is the same but without the department, so
					// lines from different departments can interleave.
					Collections.sort(budgetplanMCLines, new Comparator() {

						public int compare(Object o1, Object o2) {
							BudgetPlanMCLineVO line1 = (BudgetPlanMCLineVO) o1;
							BudgetPlanMCLineVO line2 = (BudgetPlanMCLineVO) o2;
							if (line1 != null && line2 != null) {
								String projectOid1 = line1.getProject_2() != null ? line1.getProject_2().getOid() : "";
								String projectOid2 = line2.getProject_2() != null ? line2.getProject_2().getOid() : "";
								projectOid1 = String.format("%-100s", new Object[] {
									projectOid1
								});
								projectOid2 = String.format("%-100s", new Object[] {
									projectOid2
								});
								String budgetitemoid1 = "";
								if (line1.getProject_2() != null) {
									if (line1.getBudgetItem() != null)
										budgetitemoid1 = line1.getBudgetItem().getStruId();
								} else
								if (line1.getSubjectC() != null)
									budgetitemoid1 = line1.getSubjectC().getStruId();
								String budgetitemoid2 = "";
								if (line2.getProject_2() != null) {
									if (line2.getBudgetItem() != null)
										budgetitemoid2 = line2.getBudgetItem().getStruId();
								} else
								if (line2.getSubjectC() != null)
									budgetitemoid2 = line2.getSubjectC().getStruId();
								budgetitemoid1 = String.format("%-100s", new Object[] {
									budgetitemoid1
								});
								budgetitemoid2 = String.format("%-100s", new Object[] {
									budgetitemoid2
								});
								String typeOid1 = line1.getType() != null ? line1.getType().getOid() : "";
								String typeOid2 = line2.getType() != null ? line2.getType().getOid() : "";
								typeOid1 = String.format("%-100s", new Object[] {
									typeOid1
								});
								typeOid2 = String.format("%-100s", new Object[] {
									typeOid2
								});
								return ((new StringBuilder(String.valueOf(typeOid1))).append(budgetitemoid1).append(projectOid1).toString()).compareTo((new StringBuilder(String.valueOf(typeOid2))).append(budgetitemoid2).append(projectOid2).toString());
							} else {
								return 0;
							}
						}




					});
				}
				// Only live lines receive numbers, counting up from 1 in sorted order. Lines
				// marked for deletion keep whatever index they had.
				int index = 1;
				for (BudgetPlanMCLineVO line_v : budgetplanMCLines)
					if (line_v != null && line_v.getOprStatus() != 3) {
						line_v.setIndex(index);
						index++;
					}

			}
			vo.setMoney(sum);
		}
		// Runs even when the voucher is null, after every check above has passed.
		super.beforeSave(voucherVO);
	}


	@Override
	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		super.writeSubmit(valueObject);
	}


	@Override
	public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
		super.unWriteSubmit(valueObject);

	}


	/**
	 * When the project setting is off and no verifier is set, each line's review money is copied
	 * from its requested money before the inherited validation runs. Lines marked for deletion are
	 * copied too.
	 */
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		BudgetPlanMCVO vo = (BudgetPlanMCVO) valueObject;
		if (vo != null && vo.getBudgetPlanMCLine() != null && !vo.getBudgetPlanMCLine().isEmpty()) {
			boolean monthFinancingProject = ((Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.monthFinancingProject, vo.getCompany(), vo.getProject())).booleanValue();
			if (!monthFinancingProject && vo.getVerifyMan() == null) {
				List detailTableData = new ArrayList(vo.getBudgetPlanMCLine());
				for (int i = 0; i < detailTableData.size(); i++) {
					BudgetPlanMCLineVO line = (BudgetPlanMCLineVO) detailTableData.get(i);
					line.setReviewMoney(line.getMoney());
				}

			}
		}
		super.writeValidate(valueObject);
	}


	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
	}

	


	/**
	 * Returns the department plans with status 3 for the voucher's company, year and month. The
	 * project filter is added only when the project setting is on; otherwise plans of every
	 * project match.
	 */
	public List<BudgetPlanMDVO> findValueByBudgetplanMC(BudgetPlanMCVO vo)throws BfpException {
		List<BudgetPlanMDVO> list = new ArrayList<BudgetPlanMDVO>();
		String company_oid = vo.getCompany() == null ? "" : vo.getCompany().getOid();
		int year = vo.getYear();
		short month = vo.getMonth();
		String hql = (new StringBuilder(" from BudgetPlanMDVO BudgetPlanMDVO" ))
					.append("		where BudgetPlanMDVO.status = 3")
					.append("	and BudgetPlanMDVO.company.oid ='")
					.append(company_oid).append("' ")
					.append(" and BudgetPlanMDVO.year = ").append(year).append(" ")
					.append(" and BudgetPlanMDVO.month = ").append(month).append(" ").toString();
		boolean monthFinancingProject = ((Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.monthFinancingProject, vo.getCompany(), vo.getProject())).booleanValue();
		if (monthFinancingProject) {
			String project_oid = vo.getProject() == null ? "" : vo.getProject().getOid();
			// With the project setting on, a voucher without a project matches only department
			// plans whose project is null.
			if (project_oid != null && !"".equals(project_oid))
				hql = (new StringBuilder(String.valueOf(hql))).append(" and BudgetPlanMDVO.project.oid = '").append(project_oid).append("'").toString();
			else
				hql = (new StringBuilder(String.valueOf(hql))).append(" and BudgetPlanMDVO.project is null ").toString();
		}
		list = getBfpDao().findByHQL(hql);
		return list;
	}


	/**
	 * Builds and saves a new company plan from one department plan. The single plan is wrapped in
	 * a list, so the loop below handles it the same way it would handle several. A department plan
	 * whose own oprStatus is 3 yields a voucher with no lines and zero money.
	 */
	public BudgetPlanMCVO createNewObjectByMD(BudgetPlanMDVO vo)throws BfpException {
		BudgetPlanMCVO mcvo = new BudgetPlanMCVO();
		mcvo.setOprStatus((short) 1);
		mcvo.setCompany(vo.getCompany());
		mcvo.setYear(vo.getYear());
		mcvo.setMonth(vo.getMonth());
		// The current user must have a staff record; its name becomes the handler.
		mcvo.setHandler(getUser().getStaff().getName());
		mcvo.setVoucherDate(new Date(System.currentTimeMillis()));
		mcvo.setGestor(vo.getGestor());
		// The source voucher oid ties the new plan back to the department plan it was built from.
		mcvo.setSrcVoucherOid(vo.getOid());
		List<BudgetPlanMDVO> list_budgetPlanMDs = new ArrayList<BudgetPlanMDVO>();
		list_budgetPlanMDs.add(vo);
		// A HashSet keeps no insertion order, so the index set on each line is the only record of
		// the source order.
		Collection<BudgetPlanMCLineVO>    budgetPlanMCLines = new HashSet<BudgetPlanMCLineVO>();
		Set<DepartmentVO> collDepartments = new HashSet<DepartmentVO>();
		if (list_budgetPlanMDs != null && !list_budgetPlanMDs.isEmpty()) {
			int id = 1;
			BigDecimal sum = BigDecimal.ZERO;
			for (BudgetPlanMDVO budgetPlanMD : list_budgetPlanMDs) {
				if (budgetPlanMD == null || budgetPlanMD.getOprStatus() == 3)
					continue;
				// The plan's department is collected as given, which may be null, and stored on
				// the new voucher.
				collDepartments.add(budgetPlanMD.getPlanDept());
				if (budgetPlanMD.getBudgetPlanMDLine() != null && !budgetPlanMD.getBudgetPlanMDLine().isEmpty()) {
					for (Iterator mdLineIterator = budgetPlanMD.getBudgetPlanMDLine().iterator(); mdLineIterator.hasNext();) {
						BudgetPlanMDLineVO mdline = (BudgetPlanMDLineVO) mdLineIterator.next();
						if (mdline != null && mdline.getOprStatus() != 3) {
							BudgetPlanMCLineVO line = getBudgetPlanMCLineByMDLineValue(mcvo, mdline);
							line.setIndex(id);
							budgetPlanMCLines.add(line);
							id++;
							// Each department line's money must be non-null, because it is added
							// to the total directly.
							sum = sum.add(mdline.getMoney());
						}
					}

				}
			}

			mcvo.setMoney(sum);
		}
		// Lines are appended when the new voucher already provides a collection, so that
		// collection stays in use.
		if (mcvo.getBudgetPlanMCLine() != null)
			mcvo.getBudgetPlanMCLine().addAll(budgetPlanMCLines);
		else
			mcvo.setBudgetPlanMCLine(budgetPlanMCLines);
		mcvo.setCollDepartments(collDepartments);
		save(mcvo);
		return mcvo;
	}






	/**
	 * Copies one department plan line into a new company plan line with status 1 and a fresh oid.
	 * Its subject lines are copied into new subject lines in the same way.
	 */
	public BudgetPlanMCLineVO getBudgetPlanMCLineByMDLineValue(BudgetPlanMCVO vo,
			BudgetPlanMDLineVO mdline) throws BfpException {
		BudgetPlanMCLineVO mcline = new BudgetPlanMCLineVO();
		mcline.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
		mcline.setParent(vo);
		mcline.setProject(mdline.getProject());
		mcline.setBudgetItem(mdline.getBudgetItem());
		mcline.setSubjectC(mdline.getSubjectC());
		mcline.setType(mdline.getType());
		mcline.setOprStatus((short) 1);
		mcline.setSupplier(mdline.getSupplier());
		mcline.setContract(mdline.getContract());
		mcline.setContractMoney(mdline.getContractMoney());
		mcline.setSettlementMoney(mdline.getSettlementMoney());
		mcline.setAppMoney(mdline.getAppMoney());
		mcline.setAppRatio(mdline.getAppRatio());
		mcline.setNonAppMoney(mdline.getNonAppMoney());
		mcline.setBudgetY(mdline.getBudgetY());
		mcline.setAppBudgetY(mdline.getAppBudgetY());
		// The unapplied yearly budget is derived rather than copied: for example, a budget of 1000
		// with 300 applied gives 700. Both values must be non-null.
		mcline.setUnAppBudgetY(mcline.getBudgetY().subtract(mcline.getAppBudgetY()));
		mcline.setMoney(mdline.getMoney());
		mcline.setReviewMoney(mdline.getReviewMoney());
		// The planning department comes from the source line's parent plan, so it stays null for a
		// line without a parent.
		mcline.setPlanDepart(mdline.getParent() != null ? mdline.getParent().getPlanDept() : null);
		mcline.setAdminReview(mdline.getAdminReview());
		mcline.setFinanceReview(mdline.getFinanceReview());
		mcline.setRemark(mdline.getRemark());
		mcline.setAppendixNum(mdline.getAppendixNum());
		mcline.setAppendixName(mdline.getAppendixName());
		// Storing the source line's oid lets beforeSave look up its supplier type, and lets
		// findBudgetPlanMDLinesByDate find the used money.
		mcline.setBudgetPlanMDLineOid(mdline.getOid());
		mcline.setPayerUnit(mdline.getPayerUnit());
		mcline.setMoneyName(mdline.getMoneyName());
		Collection<BudgetPlanSubjectLineVO> coll = mdline.getBudgetPlanSubjectLine();
		if (coll != null && !coll.isEmpty()) {
			int index = 1;
			// A LinkedHashSet keeps the source order of the subject lines, which matches the
			// indexes 1, 2, … given to the copies.
			Set sets = new LinkedHashSet();
			for (Iterator subjectIterator = coll.iterator(); subjectIterator.hasNext();) {
				BudgetPlanSubjectLineVO line = (BudgetPlanSubjectLineVO) subjectIterator.next();
				BudgetPlanMCSubjectLineVO dLine = new BudgetPlanMCSubjectLineVO();
				dLine.setIndex(index++);
				dLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
				dLine.setOprStatus((short) 1);
				dLine.setCompanySubject(line.getCompanySubject());
				dLine.setProjectSubject(line.getProjectSubject());
				dLine.setYearMoneyPlan(line.getYearMoneyPlan());
				dLine.setYearUnAmount(line.getYearUnAmount());
				dLine.setCompany(line.getCompany());
				dLine.setAmount(line.getAmount());
				dLine.setCostProject(line.getCostProject());
				sets.add(dLine);
			}
			if(mcline.getBudgetPlanMCSubjectLine() != null) {
				mcline.getBudgetPlanMCSubjectLine().addAll(sets);
			} else {
				mcline.setBudgetPlanMCSubjectLine(sets);
			}
		}
		return mcline;
	}


	/**
	 * Writes the voucher and its lines directly through the DAO according to each object's
	 * oprStatus. Status 1 means insert, status 2 means update, and other values are not written.
	 * The line collection must be non-null for the write loop further down.
	 */
	public BudgetPlanMCVO budgetPlanMC_save(BudgetPlanMCVO bfpValueObject)throws BfpException {
		checkProperty(bfpValueObject);
		BudgetPlanMCVO vo = bfpValueObject;
		if (vo != null) {
			// Applies the same project clearing as beforeSave, so a company-level plan is stored
			// with no project.
			boolean monthFinancingProject = ((Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.monthFinancingProject, vo.getCompany(), vo.getProject())).booleanValue();
			if (!monthFinancingProject)
				vo.setProject(null);
		}
		try {
			switch (bfpValueObject.getOprStatus()){
			case 1:
                // An existing oid is kept only when it has exactly 18 characters; any other oid,
                // or none, is replaced by a generated one.
                if (bfpValueObject.getOid() == null || bfpValueObject.getOid().length() != 18) {
                    bfpValueObject.setOid(ObjectIdGenerator.generateId(getConnection()));
                }
                bfpValueObject.setCreateTime(new Timestamp(System.currentTimeMillis()));
                bfpValueObject.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
                bfpValueObject.setCreator(getUser());
                if (bfpValueObject.getCompany() == null) {
                    bfpValueObject.setCompany(getCompany());
                }
                break;
            case 2:
                bfpValueObject.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
                break;
            }
			// Stamps each line the same way as the header. A null line collection gives a null
			// iterator and skips this loop.
			for (Iterator iterator = bfpValueObject.getBudgetPlanMCLine() ==
                 null ? null : bfpValueObject.getBudgetPlanMCLine().iterator(); iterator != null &&
                 iterator.hasNext(); ) {
                IDetailValueObject detailValueObject = (IDetailValueObject) iterator.
                        next();
                switch (detailValueObject.getOprStatus()) {
                case 1:
                    if (detailValueObject.getOid() == null ||
                        detailValueObject.getOid().length() != 18) {
                        detailValueObject.setOid(
                                ObjectIdGenerator.generateId(getConnection()));
                    }
                    detailValueObject.setCreateTime(new Timestamp(System.
                            currentTimeMillis()));
                    detailValueObject.setLastUpdTime(new Timestamp(System.
                            currentTimeMillis()));
                    detailValueObject.setCreator(getUser());
                    if (detailValueObject.getCompany() == null) {
                        detailValueObject.setCompany(getCompany());
                    }
                    break;
                case 2:
                    detailValueObject.setLastUpdTime(new Timestamp(System.
                            currentTimeMillis()));
                    break;
                }

            }
			if(bfpValueObject.getOprStatus() == 1) {
				getBfpDao().insert(bfpValueObject);
			} else if(bfpValueObject.getOprStatus() == 2) {
				getBfpDao().update(bfpValueObject);
			}
			
			// A new line is inserted on its own. For an updated line, its subject lines are first
			// inserted, updated or deleted by their own status, and then the line is updated.
			// Lines with other statuses are not written here.
			Collection collection = bfpValueObject.getBudgetPlanMCLine();
			for (Iterator iter = collection.iterator(); iter.hasNext(); ) {
				BudgetPlanMCLineVO line = (BudgetPlanMCLineVO) iter.next();
				if (line.getOprStatus() == 1) {
					getBfpDao().insert(line);
				} else if (line.getOprStatus() == 2) {
					Collection<BudgetPlanMCSubjectLineVO> coll = line.getBudgetPlanMCSubjectLine();
					if (coll != null) {
						for (Iterator subIterator = coll.iterator(); subIterator.hasNext();) {
							BudgetPlanMCSubjectLineVO linen = (BudgetPlanMCSubjectLineVO) subIterator.next();
							if(linen.getOprStatus() == 1) {
								getBfpDao().insert(linen);
							} else if(linen.getOprStatus() == 2) {
								getBfpDao().update(linen);
							} else if(linen.getOprStatus() == 3) {
								getBfpDao().delete(linen);
							}
						}
					}
					getBfpDao().update(line);
				}

			}
		} catch (Exception ex) {
			ex.printStackTrace();
			if (ex instanceof BfpException)
				throw (BfpException) ex;
			throw new BfpException(ex.toString());
		}
		// Resetting the status to 0 after a successful write means that passing the same object
		// again writes nothing for the header or its lines.
		bfpValueObject.setOprStatus((short) 0);
		return bfpValueObject;

	}
	/**
	 * Turns the reporting term and a month into the comma-separated month list for an "in (...)"
	 * filter. Term 1 or any term ≤ 0 gives just the month. Term 2 gives the month's quarter, for
	 * example month 5 gives "4,5,6". Term 3 gives the month's half-year, and term 4 gives all
	 * twelve months.
	 */
	public String getWhereMonthValue(short monthFinancingTerm, int month) {
		String where_month = "";
		if (monthFinancingTerm == 1 || monthFinancingTerm <= 0)
			where_month = (new StringBuilder(String.valueOf(month))).toString();
		else
			if (monthFinancingTerm == 2) {
				if (month == 1 || month == 2 || month == 3)
					where_month = "1,2,3";
				else
					if (month == 4 || month == 5 || month == 6)
						where_month = "4,5,6";
					else
						if (month == 7 || month == 8 || month == 9)
							where_month = "7,8,9";
						else
							if (month == 10 || month == 11 || month == 12)
								where_month = "10,11,12";
			} else
				if (monthFinancingTerm == 3) {
					if (month == 1 || month == 2 || month == 3 || month == 4 || month == 5 || month == 6)
						where_month = "1,2,3,4,5,6";
					else
						if (month == 7 || month == 8 || month == 9 || month == 10 || month == 11 || month == 12)
							where_month = "7,8,9,10,11,12";
				} else
					if (monthFinancingTerm == 4)
						where_month = "1,2,3,4,5,6,7,8,9,10,11,12";
		// Terms above 4, or terms 2 and 3 with a month outside 1..12, leave the string empty.
		return where_month;
	}


	/**
	 * Loads the contract by its oid and delegates with no department and an empty map. An empty
	 * map makes the fallback query require lines without a project.
	 */
	public List<BudgetPlanMCSubjectLineVO> findBudgetPlanByAppDate(Date appDate, String contract_oid) throws BfpException {
		ContractVO contractVO =  (ContractVO) findByPrimaryKey("ContractVO",contract_oid);
		return findBudgetPlanByAppDate(appDate,contract_oid,contractVO,"",new HashMap());
	}





	/**
	 * The year and the month set come from the system clock through getWhereMonthValue. Only
	 * vouchers with status 3 in that period are searched.
	 */
	public List<BudgetPlanMCSubjectLineVO> findBudgetPlanByAppDate(Date appDate,String contract_oid,
			ContractVO contractVO,String departOid,Map map) throws BfpException {
		List<BudgetPlanMCSubjectLineVO> result = null;
		// <!-- 按月编制经费计划模式 1一月一报 2一季一报 3半年一报 4一年一报-->
		short monthFinancingTerm = ((Short) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.monthFinancingTerm, contractVO.getCompany(), contractVO.getProject())).shortValue();
		Calendar car = Calendar.getInstance();
		car.setTime(new java.util.Date());
		int year = car.get(Calendar.YEAR);
		int month = car.get(Calendar.MONTH) + 1;
		String where_month = this.getWhereMonthValue(monthFinancingTerm, month);
		//安部门合同取数据
		String departWhere = StringUtils.isEmpty(departOid)?"":(new StringBuilder(" and planDepart.oid='").append(departOid).append("' ").toString());;
		// The first query takes subject lines of plan lines that either have large class 2, party
		// B of the contract as supplier and no contract, or are linked to this contract.
		String hql = (new StringBuilder(" from BudgetPlanMCSubjectLineVO vo" ))
		.append("			where vo.parent in (")
		.append("		select BudgetPlanMCLineVO.oid  from BudgetPlanMCLineVO BudgetPlanMCLineVO ")
		.append("		where  ((BudgetPlanMCLineVO.type.largeClass=2 and BudgetPlanMCLineVO.supplier.oid='")
		.append(contractVO.getPartB().getOid())
		.append("' and BudgetPlanMCLineVO.contract is null)").append(" or ( BudgetPlanMCLineVO.contract.oid ='")
		.append(contract_oid).append("' )) ").append(departWhere).append(" and BudgetPlanMCLineVO.parent in ( ")
		.append(" select BudgetPlanMCVO.oid from BudgetPlanMCVO BudgetPlanMCVO where")
		.append(" BudgetPlanMCVO.status = ").append(3).append(" and BudgetPlanMCVO.year = ")
		.append(year).append(" ").append(" and BudgetPlanMCVO.month in (")
		.append(where_month).append(") ) ") .append(") ") .append("order by vo.costProject ").toString();
		List<BudgetPlanMCSubjectLineVO> list = getBfpDao().findByHQL(hql);
		// When nothing matches, it falls back to large-class-2 lines with neither supplier nor
		// contract. The map can narrow them further by money name and project.
		if(CollectionUtils.isEmpty(list)){
			//按单头字段安排，无费用类别
			if(map != null){
				departWhere += map.get("moneyName")==null?"":(new StringBuilder(" and moneyName.oid='").append(map.get("moneyName")).append("' ").toString());
				// Without a "project" entry the fallback requires lines whose project is null. A
				// null map skips both map filters and keeps only the department filter.
				departWhere +=map.get("project")==null?" and project is null ":(new StringBuilder(" and project.oid='").append(map.get("project")).append("' ").toString());
				String subjectOid = (String)map.get("subjectOid");
			}
			hql = (new StringBuilder(" from BudgetPlanMCSubjectLineVO vo" ))
			.append("			where vo.parent in (")
			.append("		select BudgetPlanMCLineVO.oid  from BudgetPlanMCLineVO BudgetPlanMCLineVO ")
			.append("		where  BudgetPlanMCLineVO.type.largeClass=2 and BudgetPlanMCLineVO.supplier is null and BudgetPlanMCLineVO.contract is null ").append(departWhere).append(" and BudgetPlanMCLineVO.parent in ( ")
			.append(" select BudgetPlanMCVO.oid from BudgetPlanMCVO BudgetPlanMCVO where")
			.append(" BudgetPlanMCVO.status = ").append(3).append(" and BudgetPlanMCVO.year = ")
			.append(year).append(" ").append(" and BudgetPlanMCVO.month in (")
			.append(where_month).append(") ) ") .append(") ") .append("order by vo.costProject ").toString();
			list = getBfpDao().findByHQL(hql);
		}
		// Keeps subject lines whose review money differs from usingMoneyI plus usingMoneyV,
		// counting nulls as zero. For example, review 100 with 60 + 40 used is dropped, while
		// review 100 with 30 used is kept.
		if (list != null && !list.isEmpty()) {
			result = new ArrayList<BudgetPlanMCSubjectLineVO>();
			for (BudgetPlanMCSubjectLineVO line : list) {
				if (line != null) {
					BigDecimal reviewMoney = line.getReviewMoney() != null ? line.getReviewMoney() : BigDecimal.ZERO;
					BigDecimal usingMoneyV = line.getUsingMoneyV() != null ? line.getUsingMoneyV() : BigDecimal.ZERO;
					BigDecimal usingMoneyI = line.getUsingMoneyI() != null ? line.getUsingMoneyI() : BigDecimal.ZERO;
					if (reviewMoney.compareTo(usingMoneyI.add(usingMoneyV)) != 0) {
						result.add(line);
					}
				}
			}
			return result;
		}else{
			// The result is null when no row was found, and an empty list when every row was
			// filtered out.
			return result;
		}
	}

	/**
	 * Finds approved plan subject lines for a staff application in the current reporting period.
	 * Expense type 1 limits lines to large class 4 and type 3 to large class 3; any other type
	 * adds no type filter.
	 */
	public List<BudgetPlanMCSubjectLineVO> findBudgetPlanLineByStaffApp(StaffApplyVO vo,String budgetItem_oid)throws BfpException {
		List<BudgetPlanMCSubjectLineVO> result = null;
		String companyOid = vo.getCompany() == null ? "" : vo.getCompany().getOid();
		String projectOid = vo.getProject() == null ? "" : vo.getProject().getOid();
		String whereCon = "";
		if (vo.getExpenseType() == 1)
			whereCon = " and  BudgetPlanMCLineVO.type.oid in ( 	select FinancingPlanTypeVO.oid from FinancingPlanTypeVO FinancingPlanTypeVO  where FinancingPlanTypeVO.largeClass = 4 )";
		else
			if (vo.getExpenseType() == 3)
				whereCon = " and  BudgetPlanMCLineVO.type.oid in ( 	select FinancingPlanTypeVO.oid from FinancingPlanTypeVO FinancingPlanTypeVO  where FinancingPlanTypeVO.largeClass = 3 )";
		vo.getVoucherDate();
		String applyDepartmentOid = vo.getApplyDepartment() == null ? "" : vo.getApplyDepartment().getOid();
		boolean monthFinancingDepartment = ((Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.monthFinancingDepartment, vo.getCompany(), vo.getProject())).booleanValue();
		short monthFinancingTerm = ((Short) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.monthFinancingTerm, vo.getCompany(), vo.getProject())).shortValue();
		Calendar car = Calendar.getInstance();
		car.setTime(new java.util.Date());
		int year = car.get(Calendar.YEAR);
		int month = car.get(Calendar.MONTH) + 1;
		String where_month = this.getWhereMonthValue(monthFinancingTerm, month);
		// The inner query selects line oids from vouchers with status 3 for the applicant's
		// company, the current year and the months of the current period.
		String hql = (new StringBuilder("select BudgetPlanMCLineVO.oid from BudgetPlanMCLineVO BudgetPlanMCLineVO where 1=1 ")).append(whereCon).append(" and BudgetPlanMCLineVO.parent in ( ").append(" select BudgetPlanMCVO.oid from BudgetPlanMCVO BudgetPlanMCVO where").append(" BudgetPlanMCVO.status = ").append(3).append(" and BudgetPlanMCVO.company.oid = '").append(companyOid).append("'").append(" and BudgetPlanMCVO.year = ").append(year).append(" ").append(" and BudgetPlanMCVO.month in (").append(where_month).append(")").append(")").toString();
		String otwhere = "";
		// In department mode, lines must belong to the applying department. An application without
		// a department compares against an empty oid.
		if (monthFinancingDepartment)
			otwhere = (new StringBuilder(String.valueOf(otwhere))).append(" and BudgetPlanMCLineVO.planDepart.oid = '").append(applyDepartmentOid).append("' ").toString();
		// budgetItem_oid is placed verbatim inside "in (...)", so it must already be a list
		// formatted for the query, such as quoted oids separated by commas. With a project the
		// list is matched against project subjects and the cost project; without one it is matched
		// against company subjects on lines with no cost project.
		if (projectOid != null && !"".equals(projectOid))
			hql = (new StringBuilder(" from BudgetPlanMCSubjectLineVO vo where vo.parent in (")).append(hql).append(otwhere).append(") and vo.projectSubject.oid in (").append(budgetItem_oid).append(") and vo.costProject.oid='").append(projectOid).append("'").toString();
		else
			hql = (new StringBuilder(" from BudgetPlanMCSubjectLineVO vo where vo.parent in (")).append(hql).append(otwhere).append(") and vo.companySubject.oid in (").append(budgetItem_oid).append(") and vo.costProject = null ").toString();
		List<BudgetPlanMCSubjectLineVO> list = getBfpDao().findByHQL(hql);
		if (list != null && !list.isEmpty()) {
			result = new ArrayList<BudgetPlanMCSubjectLineVO>();
			for (BudgetPlanMCSubjectLineVO line : list) {
				if (line != null) {
					BigDecimal reviewMoney = line.getReviewMoney() != null ? line.getReviewMoney() : BigDecimal.ZERO;
					BigDecimal usingMoneyV = line.getUsingMoneyV() != null ? line.getUsingMoneyV() : BigDecimal.ZERO;
					BigDecimal usingMoneyI = line.getUsingMoneyI() != null ? line.getUsingMoneyI() : BigDecimal.ZERO;
					// Unlike findBudgetPlanByAppDate, only lines with money still left are kept.
					// For example, review 100 with 80 used is kept, while review 100 with 120 used
					// is dropped.
					if (reviewMoney.compareTo(usingMoneyI.add(usingMoneyV)) > 0)
						result.add(line);
				}
			}

			return result;
		} else {
			return result;
		}
	}


	/** Without a planning department, as BudgetPlanMCMain asks. */
	public List findUsingMoneyByCPYMB(CompanyVO company, ProjectVO project, int year, short month, String budgetItem_subjectC)
			throws BfpException {
		// Passes a null department. When capitalPlanModelDepart is on, that selects only rows
		// whose plan department is null.
		return findUsingMoneyByCPYMB(company, project, year, month, budgetItem_subjectC, null);
	}

	/**
	 * Returns one map per plan subject line, in vouchers with status 2 or 3, that matches the
	 * company, the year, the optional department and the project or company subject. Each map
	 * holds parent, year, month, oid, project, money, reviewMoney, usingMoneyI, usingMoneyV and
	 * settlementMoney.
	 */
	public List findUsingMoneyByCPYMB(CompanyVO company, ProjectVO project,
			int year, short month, String budgetItem_subjectC,String depart)throws BfpException {
		String companyOid = company == null ? "" : company.getOid();
		String projectOid = project == null ? "" : project.getOid();
		// <!-- 按月编制经费计划模式 1一月一报 2一季一报 3半年一报 4一年一报-->
		short monthFinancingTerm = ((Short) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.monthFinancingTerm, company, project)).shortValue();
		String where_month = "";

		// Here the month value is an upper bound rather than a list. Term 1 or -1 keeps the month
		// itself; otherwise the bound is the last month of the quarter, of the half-year or of the
		// year. For example, month 5 with term 2 gives 6, so every month from 1 to 6 is included.
		if (monthFinancingTerm == 1 || monthFinancingTerm == -1)
			where_month = (new StringBuilder(String.valueOf(month))).toString();
		else
			if (monthFinancingTerm == 2) {
				if (month == 1 || month == 2 || month == 3)
					where_month = "3";
				else
					if (month == 4 || month == 5 || month == 6)
						where_month = "6";
					else
						if (month == 7 || month == 8 || month == 9)
							where_month = "9";
						else
							if (month == 10 || month == 11 || month == 12)
								where_month = "12";
			} else
				if (monthFinancingTerm == 3) {
					if (month == 1 || month == 2 || month == 3 || month == 4 || month == 5 || month == 6)
						where_month = "6";
					else
						if (month == 7 || month == 8 || month == 9 || month == 10 || month == 11 || month == 12)
							where_month = "12";
				} else
					if (monthFinancingTerm == 4)
						where_month = "12";
		// The department filter applies only when capitalPlanModelDepart is on. The department
		// value and the subject oid are passed through escapeLiteral before they are placed in
		// quotes.
		boolean capitalPlanModelDepart = ((Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.capitalPlanModelDepart, company, project)).booleanValue();
		String departCon = "";
		if(capitalPlanModelDepart){
			if(StringUtils.isEmpty(depart)){
				departCon = " and bpcl.fplanDepart  is null ";
			}else{
				departCon = (new StringBuilder(" and bpcl.fplanDepart ='")).append(escapeLiteral(depart)).append("' ").toString();
			}
		}
		String sql = new StringBuilder("select bpcl.fparent parent,bpc.fyear year,bpc.fmonth month,ndd.foid oid,bpcl.fproject project, ndd.famount money,ndd.freviewMoney reviewMoney ,ndd.fusingMoneyI usingMoneyI,ndd.fusingMoneyV usingMoneyV,bpcl.fsettlementMoney settlementMoney from TBudgetPlanMCSubjectLine ndd left join TBudgetPlanMCLine bpcl on ndd.fparent=bpcl.foid LEFT JOIN TBudgetPlanMC bpc on bpcl.fparent=bpc.foid where bpc.foid in ( select foid from TBudgetPlanMC  where fstatus in (2,3)  and fyear = ").append(year).append("  and fmonth <= ").append(where_month).append("  and  fcompanyOid = '").append(companyOid).append("' ").append(") ").append(departCon).toString();
		// A non-empty project filters by cost project and project subject; otherwise the row must
		// have no cost project and the company subject must match.
		if (projectOid != null && !"".equals(projectOid))
		sql = (new StringBuilder(String.valueOf(sql))).append(" and ndd.fcostproject = '").append(projectOid).append("'").append("  and ndd.fprojectSubject = '").append(escapeLiteral(budgetItem_subjectC)).append("' ").toString();

		else
			sql = (new StringBuilder(String.valueOf(sql))).append(" and ndd.fcostproject is  null ").append(" and ndd.fcompanySubject = '").append(escapeLiteral(budgetItem_subjectC)).append("' ").toString();
		List list = this.getBfpDao().findBySQLMap(sql, null);
		return list;
	}


	/**
	 * Updates the department plan lines in dataList in place and returns the same list. Each
	 * line's subject lines get their unused yearly amount, and the line itself gets the money
	 * already paid against it. The department of the enclosing plan applies to every line.
	 */
	public List findBudgetPlanMDLinesByDate(BudgetPlanMDVO mdvo,
			short monthFinancingTerm, List dataList) throws BfpException {
		if (dataList != null && !dataList.isEmpty()) {
			CompanyVO company = mdvo.getCompany();
			int year = mdvo.getYear();
			short month = mdvo.getMonth();
			String depart = mdvo.getPlanDept() == null ? "" : mdvo.getPlanDept().getOid();
			for (int i = 0; i < dataList.size(); i++) {
				BudgetPlanMDLineVO mdline = (BudgetPlanMDLineVO) dataList.get(i);
				Collection<BudgetPlanSubjectLineVO> coll = mdline.getBudgetPlanSubjectLine();
				if (coll != null && !coll.isEmpty()) {
					for (Iterator it = coll.iterator(); it.hasNext();) {
						BudgetPlanSubjectLineVO line = (BudgetPlanSubjectLineVO) it.next();
						// The project subject is preferred. When it is absent the company subject
						// is used, so a subject line must have one of the two.
						String budgetItem_subjectC = line.getProjectSubject() != null ? line.getProjectSubject().getOid() : line.getCompanySubject().getOid();
						BigDecimal tot = this.countAppBudgetY(company, line.getCostProject(), year, month, budgetItem_subjectC, monthFinancingTerm,depart);
						// The unused amount is the yearly plan minus what countAppBudgetY reports
						// as applied; for example, 1200 − 450 = 750. The yearly plan must be
						// non-null.
						line.setYearUnAmount(line.getYearMoneyPlan().subtract(tot));
					}
				}
				// Sums both used-money columns over company plan subject lines whose line was
				// copied from this department line. isnull makes the sum 0.00 when no rows match.
				String sql = (new StringBuilder(" select isnull(sum(line.fusingMoneyI),0.00)+isnull(sum(line.fusingMoneyV),0.00) payMentAmount from tbudgetPlanMCSubjectLine line  left join tBudgetPlanMCLine mcLine on line.fparent=mcLine.fOid  where fbudgetPlanMDLineOid='")).append(mdline.getOid()).append("'").toString();
    			List rs = getBfpDao().findBySQLMap(sql, null);
    			// A line is left without a paid amount only if the aggregate query returns no row
    			// at all.
    			if(rs == null || rs.size() == 0)
    				continue;
    			Map map = (Map)rs.get(0);
    			BigDecimal payMentAmount = map.get("payMentAmount") != null ? ((BigDecimal)map.get("payMentAmount")) : BigDecimal.ZERO;
    			mdline.setPayMentAmount(payMentAmount);
			}
			return dataList;
		} else {
			return dataList;
		}
	}


	/**
	 * Works like findBudgetPlanMDLinesByDate but for company plan lines. Here each line's own
	 * planning department is used, and no paid amount is set.
	 */
	public List findBudgetPlanMCLinesByDate(BudgetPlanMCVO mdvo,short monthFinancingTerm, List dataList) throws BfpException {

		if (dataList != null && !dataList.isEmpty()) {
			CompanyVO company = mdvo.getCompany();
			int year = mdvo.getYear();
			short month = mdvo.getMonth();
			for (int i = 0; i < dataList.size(); i++) {
				BudgetPlanMCLineVO mcline = (BudgetPlanMCLineVO) dataList.get(i);
				String depart = mcline.getPlanDepart() != null ? mcline.getPlanDepart().getOid() : "";
				Collection<BudgetPlanMCSubjectLineVO> coll = mcline.getBudgetPlanMCSubjectLine();
				if (coll != null && !coll.isEmpty()) {
					for (Iterator it = coll.iterator(); it.hasNext();) {
						BudgetPlanMCSubjectLineVO line = (BudgetPlanMCSubjectLineVO) it.next();
						String budgetItem_subjectC = line.getProjectSubject() != null ? line.getProjectSubject().getOid() : line.getCompanySubject().getOid();
						BigDecimal tot = this.countAppBudgetY(company, line.getCostProject(), year, month, budgetItem_subjectC, monthFinancingTerm,depart);
						line.setYearUnAmount(line.getYearMoneyPlan().subtract(tot));
					}
				}
			}
			return dataList;
		} else {
			return dataList;
		}
	}


	/**
	 * Adds up the rows from findUsingMoneyByCPYMB into one applied amount, choosing per row
	 * between used money (usingMoneyV plus usingMoneyI) and review money by comparing the row's
	 * month with the given month. Null values count as zero.
	 */
	public BigDecimal countAppBudgetY(CompanyVO company, ProjectVO project,
			int year, short month, String budgetItem_subjectC, short monthFinancingTerm,String depart) throws BfpException {
		BigDecimal usingMoney_sum = BigDecimal.ZERO;
		BigDecimal reviewMoney_sum = BigDecimal.ZERO;
		List<BudgetPlanMCLineVO> list = this.findUsingMoneyByCPYMB(company, project, year, month, budgetItem_subjectC,depart);
		Map item;
		for (Iterator it = list.iterator(); it.hasNext();) {
			item = (Map) it.next();
			BigDecimal usingmoney = (BigDecimal) (item.get("usingMoneyV") == null ? BigDecimal.ZERO : item.get("usingMoneyV"));
			BigDecimal usingmoneyI = (BigDecimal) (item.get("usingMoneyI") == null ? BigDecimal.ZERO : item.get("usingMoneyI"));
			BigDecimal reviewMoney = (BigDecimal) (item.get("reviewMoney") == null ? BigDecimal.ZERO : item.get("reviewMoney"));
			// The month is read through its text form, so any numeric type returned for the column
			// can be converted.
			int monthn = Integer.valueOf((new StringBuilder()).append(item.get("month")).toString()).intValue();
			// Term 1: a row of the same month adds its review money, and any other row adds its
			// used money. For example, month 5 with a month-3 row that used 40 + 10 and a month-5
			// row reviewed at 200 gives 250.
			if (monthFinancingTerm == 1) {
				if (month == monthn) {
					reviewMoney_sum = reviewMoney_sum.add(reviewMoney);
					continue;
				}else{
					usingMoney_sum = usingMoney_sum.add(usingmoney).add(usingmoneyI);
					continue;
				}
			}
			if (monthFinancingTerm == 2) {
				// The quarter is the month divided by 3, rounded up: month 5 gives 5 / 3 + 1 = 2
				// and month 6 gives 6 / 3 = 2, so they share a quarter. A row in the same quarter
				// adds review money, and any other row adds used money.
				int q = month % 3 != 0 ? month / 3 + 1 : month / 3;
				int q2 = monthn % 3 != 0 ? monthn / 3 + 1 : monthn / 3;
				if (q == q2){
					reviewMoney_sum = reviewMoney_sum.add(reviewMoney);
					continue;
				}
				usingMoney_sum = usingMoney_sum.add(usingmoney);
				usingMoney_sum = usingMoney_sum.add(usingmoneyI);
				continue;
			}
			if (monthFinancingTerm == 3) {
				// Term 3: when the month is in the first half-year, every row adds review money.
				// Otherwise first-half rows add used money and second-half rows add review money.
				if(month <= 6){
					reviewMoney_sum = reviewMoney_sum.add(reviewMoney);
					continue;
				}
				if(monthn <= 6){
					usingMoney_sum = usingMoney_sum.add(usingmoney);
					usingMoney_sum = usingMoney_sum.add(usingmoneyI);
				}else{
					reviewMoney_sum = reviewMoney_sum.add(reviewMoney);
				}
				continue;
			}
			// Term 4 adds every row's review money. Any term other than 1 to 4 adds nothing, so
			// the result is zero.
			if (monthFinancingTerm == 4){
				reviewMoney_sum = reviewMoney_sum.add(reviewMoney);
				continue;
			}
		}

		return usingMoney_sum.add(reviewMoney_sum);
	}



	/**
	 * For each voucher in dataList, queries its subject lines, sums usingMoneyI plus usingMoneyV
	 * with nulls as zero, and stores the result as the voucher's used money. The list is returned
	 * as given, with the vouchers updated.
	 */
	public List findBudgetPlanMCsByList(List dataList)
			throws BfpException {
		if (dataList != null && !dataList.isEmpty()) {
			for (int i = 0; i < dataList.size(); i++) {
				BudgetPlanMCVO vo = (BudgetPlanMCVO) dataList.get(i);
				BigDecimal usingMoney = BigDecimal.ZERO;
				if (vo != null) {
					String sql = (new StringBuilder(" select bpcl.FUSINGMONEYV usingMoneyV,bpcl.FUSINGMONEYI usingMoneyI  from tbudgetPlanMCSubjectLine bpcl ")).append("  left join TBudgetPlanMCLine line on line.foid=bpcl.fparent  LEFT JOIN TBudgetPlanMC bpc on bpc.foid=line.fparent 	where bpc.foid ='").append(vo.getOid()).append("' ").toString();
					List list_mclines = getBfpDao().findBySQLMap(sql, null);
					if (list_mclines != null && !list_mclines.isEmpty()) {
						for (int c = 0; c < list_mclines.size(); c++) {
							Map map = (Map) list_mclines.get(c);
							BigDecimal usingMoneyI = (BigDecimal) map.get("usingMoneyI") == null ? BigDecimal.ZERO : (BigDecimal) map.get("usingMoneyI");
							BigDecimal usingMoneyv = (BigDecimal) map.get("usingMoneyV") == null ? BigDecimal.ZERO : (BigDecimal) map.get("usingMoneyV");
							usingMoney = usingMoney.add(usingMoneyI);
							usingMoney = usingMoney.add(usingMoneyv);
						}
					}
				}
				vo.setUsingMoney(usingMoney);
			}

			return dataList;
		} else {
			return dataList;
		}
	}

	/**
	 * Doubles each single quote so the value stays inside one quoted SQL literal; for example,
	 * O'Neil becomes O''Neil. A null value is returned unchanged.
	 */
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Returns company plan lines rather than subject lines, for approved vouchers of the current
	 * period. Each line must be a large-class-2 line with party B as supplier and no contract, or
	 * a line linked to the contract.
	 */
	public List<BudgetPlanMCLineVO> findBudgetPlanByAppDate(Date appDate, String contract_oid, ContractVO contractVO,String departOid,String moneyName) throws BfpException {
		List<BudgetPlanMCLineVO> result = null;
		// An empty department or money name adds "1<>1", which matches no rows, so both values are
		// needed for any result.
		String departWhere = StringUtils.isEmpty(departOid)?" and 1<>1 ":(new StringBuilder(" and BudgetPlanMCLineVO.planDepart.oid='").append(escapeLiteral(departOid)).append("' ").toString());
		String moneyNameWhere = StringUtils.isEmpty(moneyName)?"and 1<>1 ":(new StringBuilder(" and BudgetPlanMCLineVO.moneyName.oid='").append(escapeLiteral(moneyName)).append("' ").toString());
		// <!-- 按月编制经费计划模式 1一月一报 2一季一报 3半年一报 4一年一报-->
		short monthFinancingTerm = ((Short) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.monthFinancingTerm, contractVO.getCompany(), contractVO.getProject())).shortValue();
		Calendar car = Calendar.getInstance();
		car.setTime(new java.util.Date());
		int year = car.get(Calendar.YEAR);
		int month = car.get(Calendar.MONTH) + 1;
		String where_month = this.getWhereMonthValue(monthFinancingTerm, month);

		//各部门登记的合同
		String hql = (new StringBuilder(" from BudgetPlanMCLineVO BudgetPlanMCLineVO" ))
		.append("		where  ((BudgetPlanMCLineVO.type.largeClass=2 and BudgetPlanMCLineVO.supplier.oid='")
		.append(contractVO.getPartB().getOid())
		.append("' and BudgetPlanMCLineVO.contract.oid is null)").append(" or ( BudgetPlanMCLineVO.contract.oid ='")
		.append(escapeLiteral(contract_oid)).append("' )) ").append(departWhere).append(moneyNameWhere).append(" and BudgetPlanMCLineVO.parent in ( ")
		.append(" select BudgetPlanMCVO.oid from BudgetPlanMCVO BudgetPlanMCVO where")
		.append(" BudgetPlanMCVO.status = ").append(3).append(" and BudgetPlanMCVO.year = ")
		.append(year).append(" ").append(" and BudgetPlanMCVO.month in (")
		.append(where_month).append(") ) ").toString();
		List<BudgetPlanMCLineVO> list = getBfpDao().findByHQL(hql);
		if (list != null && !list.isEmpty()) {
			result = new ArrayList<BudgetPlanMCLineVO>();
			for (BudgetPlanMCLineVO line : list) {
				if (line != null) {
					BigDecimal reviewMoney = line.getReviewMoney() != null ? line.getReviewMoney() : BigDecimal.ZERO;
					BigDecimal usingMoneyV = line.getUsingMoneyV() != null ? line.getUsingMoneyV() : BigDecimal.ZERO;
					BigDecimal usingMoneyI = line.getUsingMoneyI() != null ? line.getUsingMoneyI() : BigDecimal.ZERO;
					// Keeps lines whose review money differs from the used money, in the same way
					// as the subject-line overload. The result is null when no row was found.
					if (reviewMoney.compareTo(usingMoneyI.add(usingMoneyV)) != 0) {
						result.add(line);
					}
				}
			}
			return result;
		}else{
			return result;
		}
	}

}
