/*
 * Validates and maintains monthly fund plan vouchers (BudgetPlanMDVO) and ties them to
 * company-level plans (BudgetPlanMCVO) and yearly financing plans. beforeSave runs a chain of
 * database checks and totals the line amounts before handing over to the base save. writeValidate
 * and unWriteValidate create or remove a linked company plan through the BudgetPlanMC domain when
 * neither month project mode nor month department mode is on. The other public methods look up
 * yearly amounts, existing company plans and review results, write review results back onto plan
 * lines, and back-fill subject allocation lines. Per-company and per-project flags from
 * ContractSettingsUtil decide which filters the queries use, and string values from plans and
 * arguments go through sqlText before they are quoted into the SQL or HQL text.
 */
package org.evlaren.contractmanagement.contractpayment.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil.ContractSettingEnum;
import org.evlaren.contractmanagement.basedata.main.CostSettingsUtil;
import org.evlaren.contractmanagement.basedata.vo.FinancingPlanTypeVO;
import org.evlaren.contractmanagement.contractpayment.vo.BudgetPlanMCLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.BudgetPlanMCVO;
import org.evlaren.contractmanagement.contractpayment.vo.BudgetPlanMDLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.BudgetPlanMDVO;
import org.evlaren.contractmanagement.contractpayment.vo.BudgetPlanSubjectLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractYearFinancingLineVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractregister.vo.SubjectLineVO;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;

/**
 * Each overridden hook below ends by calling its super implementation, so the base voucher
 * handling still runs after the logic added here.
 */
public class BudgetPlanMDDomain extends PVoucherWithAttachmentDomain implements IBudgetPlanMDDomain {

	/**
	 * Each of these five constants holds the exact name of one public method of this class as a
	 * plain string.
	 */
	public static final String FINDYEARFINANCINGBYCPBY = "findYearFinancingByCPBY";

	public static final String CHECKEXISTDEPTCOMPANYBUDGETPLAN = "checkExistDeptCompanyBudgetPlan";

	public static final String FINDBUDGETPLANMCSBYVO = "findBudgetplanMCsByVO";

	public static final String BUDGETPLANMDSAVEBYVERIFY = "budgetPlanMDSaveByVerify";

	public static final String UPDATEBUDGETMDSUBDATA = "updateBudgetMDSubData";

	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		BudgetPlanMDVO vo = (BudgetPlanMDVO) voucherVO;
		// 校验 当前生成的月度资金计划 在年度资金计划 中的“当前编制科目”是不是存在
		if (vo != null) {
			// Base query for yearly financing plans of the plan's year and company with fstatus 1
			// or 2. The company must be set because its oid is read directly, and the year is
			// appended as a bare number.
			String sql = new StringBuilder(
					" select * from tContractYearFinancing fin left join tContractYearFinancingline line on fin.foid=line.fparent     where (fin.fstatus=2 or fin.fstatus=1) and fin.fyear= ")
							.append(vo.getYear()).append(" and fin.fcompanyOid='").append(sqlText(vo.getCompany().getOid()))
							.append("'").toString();
			// The setting is unboxed from the returned Object, so the lookup must return a
			// non-null Boolean; the same holds for each setting read below.
			boolean capitalFinancingProject = (Boolean) ContractSettingsUtil.getInstance()
					.getContractSettingValue(ContractSettingEnum.capitalPlanModelProject, vo.getCompany(),
							vo.getProject());

			boolean capitalPlanModelDepart = (Boolean) ContractSettingsUtil.getInstance()
					.getContractSettingValue(ContractSettingEnum.capitalPlanModelDepart, vo.getCompany(),
							vo.getProject());
			// 资金计划编制启用项目

			if (capitalFinancingProject) {
				// With project mode on, yearly plans must belong to the same project, or to no
				// project when the plan has none. With it off, only yearly plans without a project
				// match, so a project-level yearly plan does not block here.
				if (vo.getProject() != null) {
					sql += " and fin.FPROJECT = '" + sqlText(vo.getProject().getOid()) + "'";
				} else {
					sql += " and fin.FPROJECT is null";
				}
			} else {
				sql += " and fin.FPROJECT is null ";
			}
			// 资金计划编制启用计划部门
			if (capitalPlanModelDepart) {
				if (vo.getPlanDept() != null) {
					sql += " and fin.fvoucherDepartment = '" + sqlText(vo.getPlanDept().getOid()) + "'";
				} else {
					sql += " and fin.fvoucherDepartment is null";
				}
			}
			// For every line with subject lines, joins the oids of its subject lines whose
			// oprStatus is not 3 into a comma list. It takes the project subject when the line has
			// a project and the company subject otherwise; subjects S1 and S2 give "S1,S2" once
			// the trailing comma is cut.
			if (vo.getBudgetPlanMDLine() != null && !vo.getBudgetPlanMDLine().isEmpty()) {
				List<BudgetPlanMDLineVO> lines = new ArrayList<BudgetPlanMDLineVO>(vo.getBudgetPlanMDLine());
				for (int i = 0; i < lines.size(); i++) {
					BudgetPlanMDLineVO line = lines.get(i);
					if (line != null) {
						Collection<BudgetPlanSubjectLineVO> coll = line.getBudgetPlanSubjectLine();
						if (coll != null && !coll.isEmpty()) {
							String oids = "";
							for (BudgetPlanSubjectLineVO subs : coll) {
								if (subs.getOprStatus() != 3) {
									if (line.getProject() != null) {
										oids += subs.getProjectSubject().getOid() + ",";
									} else {
										oids += subs.getCompanySubject().getOid() + ",";
									}
								}
							}
							if (!StringUtils.isEmpty(oids)) {
								oids = oids.substring(0, oids.length() - 1);
							}
							// Any yearly line of the same project whose fbudgetItem is in the list
							// rejects the save. A company line is checked only when its subjectC
							// is set, and then against fsubjectC.
							if (line.getProject() != null) {
								String lineSql = sql + " and line.fproject='" + sqlText(line.getProject().getOid())
										+ " ' and line.fbudgetItem in " + StringUtils.commaStrToSqlInValue(sqlText(oids));// 编制科目
								List list = this.getBfpDao().findBySQL(lineSql);
								if (list != null && !list.isEmpty()) {
									throw new BfpException(" 当前编制科目 所在的年度资金计划正在审核中，不允许提交，请核实 ");
								}
							} else {
								if (line.getSubjectC() != null) {
									String lineSql = sql + " and  line.fsubjectC in "
											+ StringUtils.commaStrToSqlInValue(sqlText(oids));// 编制科目
									List list = this.getBfpDao().findBySQL(lineSql);
									if (list != null && !list.isEmpty()) {
										throw new BfpException(" 当前编制科目所在的年度资金计划正在审核中，不允许提交，请核实 ");
									}
								}
							}
						}
					}
				}
			}

			// companyOid falls back to an empty string so the duplicate query still runs for a
			// plan without a company.
			String oid = vo.getOid();
			String companyOid = vo.getCompany() == null ? "" : vo.getCompany().getOid();
			boolean monthFinancingProject = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(
					ContractSettingEnum.monthFinancingProject, vo.getCompany(), vo.getProject());
			boolean monthFinancingDepartment = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(
					ContractSettingEnum.monthFinancingDepartment, vo.getCompany(), vo.getProject());
			// With month project mode off, the project is cleared, so the checks below look only
			// at plans without a project; the cleared value also stays on the plan being saved.
			if (!monthFinancingProject) {
				vo.setProject(null);
			}
			ProjectVO project = (ProjectVO) vo.getProject();
			// check 计划部门不能为空
			if (monthFinancingDepartment && vo.getPlanDept() == null) {
				throw new BfpException("计划部门不能为空，请核实！");
			}
			// 校验本月是否已经编制过月度资金计划
			int year = vo.getYear();
			// Rejects a second plan for the same company, year and month that is already in status
			// 2 or 3. The plan's own oid is excluded so saving an existing plan again does not
			// match itself.
			short month = vo.getMonth();
			sql = "select foid from tBudgetPlanMD where fstatus in(2,3) \tand fcompanyOid = '" + sqlText(companyOid)
					+ "' and fyear=" + year + " and fmonth=" + month;
			if (oid != null && !"".equals(oid)) {
				sql += " and foid<>'" + sqlText(oid) + "' ";
			}
			if (monthFinancingProject && project != null) {
				sql += " and fproject = '" + sqlText(project.getOid()) + "' ";
			} else {
				sql += " and fproject is null ";
			}
			// 编制月度资金计划启用计划部门
			if (monthFinancingDepartment && vo.getPlanDept() != null) {
				// The department filter is added only in department mode; otherwise a plan from
				// any department of the same company and month counts as a duplicate.
				sql += " and fplanDept = '" + sqlText(vo.getPlanDept().getOid()) + "' ";
			}
			List list = this.getBfpDao().findBySQL(sql);
			if (list != null && !list.isEmpty()) {
				throw new BfpException("本月已经编制月度资金计划，请核实！");
			}
			// 校验公司与部门月度资金计划不能同时编制
			String sql_com = "select foid from tBudgetPlanMC where fstatus in(2,3) \tand fcompanyOid = '" + sqlText(companyOid)
					+ "' and fyear=" + year + " and fmonth=" + month;
			// A company plan in status 2 or 3 for the same month and project blocks this plan. The
			// project filter here follows the project field alone, which was already cleared above
			// when month project mode is off.
			if (project != null) {
				sql_com += " and fproject = '" + sqlText(project.getOid()) + "' ";
			} else {
				sql_com += " and fproject is null ";
			}
			List list_com = this.getBfpDao().findBySQL(sql_com);
			if (list_com != null && !list_com.isEmpty()) {
				throw new BfpException("本月已经编制公司月度资金计划，不允许再编制部门资金计划！");
			}
			// Per-line pass: it applies the line rules and adds up the plan total. Lines with
			// oprStatus 3 skip the rules after the supplier check and are left out of the total.
			BigDecimal sum = BigDecimal.ZERO;
			if (vo.getBudgetPlanMDLine() != null && !vo.getBudgetPlanMDLine().isEmpty()) {
				List<BudgetPlanMDLineVO> lines = new ArrayList<BudgetPlanMDLineVO>(vo.getBudgetPlanMDLine());
				for (int i = 0; i < lines.size(); i++) {
					BudgetPlanMDLineVO line = lines.get(i);
					if (line.getType() != null) {
						FinancingPlanTypeVO type = line.getType();
						// For a type with largeClass 2, a supplierType of 1 requires a supplier;
						// this check runs for every line regardless of oprStatus.
						short large = type.getLargeClass();
						if (large == 2) {
							if (line.getSupplierType() == 1) {
								if (line.getSupplier() == null) {
									throw new BfpException("第" + line.getIndex() + "行的“收款单位”不能为空！");
								}
							}
						}
					}
					// 校验合同列上合同的总金额 -累计已申请资金计划之和是否 >=本次资金计划
					if (line != null && line.getOprStatus() != 3) {
						// A type with largeClass 1 marks the line as a contract line; a line
						// without a type is not one.
						boolean whetherContract = false;
						if (line.getType() != null) {
							short large = line.getType().getLargeClass();
							if (large == 1) {
								whetherContract = true;
							} else {
								whetherContract = false;
							}
						}
						// A missing money is treated as zero and so fails the zero check, which
						// means getMoney is non-null by the time it is added to the total.
						BigDecimal money = line.getMoney() == null ? BigDecimal.ZERO : line.getMoney();

						// 类别为合同时，收款单位不能为空
						if (whetherContract) {
							if (line.getSupplier() == null) {
								throw new BfpException("类别=合同时,收款单位不能为空，请核实！");
							}
						}
						// 如果不允许超额，本次申请资金之和必须 <= 合同总额 - 累计已申请金额
						if (money.compareTo(BigDecimal.ZERO) == 0) {
							throw new BfpException("第" + line.getIndex() + "行的本次申请金额不能等0，请核实！");
						}
						// allowExceed is read per line from the parent's company and the line's
						// project, so lines of one plan can differ.
						boolean allowExceed = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(
								ContractSettingEnum.allowExceed, line.getParent().getCompany(), line.getProject());
						if (!allowExceed && whetherContract) {
							if (line.getContract() == null) {
								throw new BfpException("第" + line.getIndex() + " 行的合同不能为空，请核实！");
							}
							BigDecimal contractMoney = line.getContractMoney() == null ? BigDecimal.ZERO
									: line.getContractMoney();
							BigDecimal appMoney = line.getAppMoney() == null ? BigDecimal.ZERO : line.getAppMoney();
							BigDecimal money_sum = BigDecimal.ZERO;
							String contractOid = line.getContract().getOid();
							Iterator<BudgetPlanMDLineVO> it = lines.iterator();
							while (it.hasNext()) {
								BudgetPlanMDLineVO line_v = it.next();
								if (line_v != null && line_v.getOprStatus() != 3) {
									BigDecimal money_v = line_v.getMoney() == null ? BigDecimal.ZERO
											: line_v.getMoney();
									// A line without a contract gets an empty oid and so does not
									// add to the sum.
									String contractOid_v = line_v.getContract() == null ? ""
											: line_v.getContract().getOid();
									if (!line.getOid().equals(line_v.getOid()) && contractOid.equals(contractOid_v)) {
										money_sum = money_sum.add(money_v);
									}
								}
							}
							// The check adds the other lines' money and the current line's own
							// money to the already applied amount.
							BigDecimal money_appMoney = money_sum.add(appMoney).add(money);
							// With allowExceed off, a contract line fails when all lines on the
							// same contract plus the applied amount exceed the contract money.
							// A missing contract money counts as 0.
							if (money_appMoney.compareTo(contractMoney) > 0) {
								throw new BfpException("类别=合同时，本次申请金额之和必须 <= 合同总额 - 累计已申请金额，请核实！");
							}
						}
						sum = sum.add(line.getMoney());
						// 控制行上的 “费用成本科目 简称 必须 在 其所在合同 在合同签订和发生的 费用成本科目” 范围之内
						boolean monthFinancingProject2 = (Boolean) ContractSettingsUtil.getInstance()
								.getContractSettingValue(ContractSettingEnum.monthFinancingProject,
										line.getParent().getCompany(), line.getProject());
						// With month project mode off for this line, project takes the line's
						// project and keeps it for later lines until it is replaced again. That
						// value decides whether unit price cost is enabled.
						if (!monthFinancingProject2) {
							project = line.getProject();
						}
						boolean enableSubject = CostSettingsUtil.getInstance().enableUnitpriceCost(vo.getCompany(),
								project);
						boolean monthFinancingRequiredSubject = (Boolean) ContractSettingsUtil.getInstance()
								.getContractSettingValue(ContractSettingEnum.monthFinancingRequiredSubject,
										line.getParent().getCompany(), line.getProject());
						// Only contract lines are checked, and only when both required subjects
						// and unit price cost are enabled.
						if (monthFinancingRequiredSubject && whetherContract && enableSubject) {
							if (line.getContract() != null && line.getContract().getSubjectLine() != null
									&& !line.getContract().getSubjectLine().isEmpty()) {
								// Builds a comma list of the contract's subjects, each taken from
								// the project subject or, if absent, the company subject. It then
								// appends the subjects of the contract's alterations in status 2
								// or 3.
								Collection<SubjectLineVO> subjectLines = line.getContract().getSubjectLine();
								String conSubjectOids = "";
								for (SubjectLineVO subjectLine : subjectLines) {
									if (subjectLine != null) {
										String subjectoid = subjectLine.getProjectSubject() == null ? ""
												: subjectLine.getProjectSubject().getOid();
										if ("".equals(subjectoid)) {
											subjectoid = subjectLine.getCompanySubject() == null ? ""
													: subjectLine.getCompanySubject().getOid();
										}
										conSubjectOids += subjectoid + ",";
									}
								}
								sql = " select isnull(line.fcompanySubject,line.fprojectSubject) subjectOid  from tContractAlterationVSubjectLine line left join tContractAlterationV edit on line.fParent=edit.fOid  "
										+ "where edit.fStatus in (2,3) and edit.fcontract='"
										+ sqlText(line.getContract().getOid()) + "'";
								List alts = this.getBfpDao().findBySQLMap(sql, null);
								if (alts != null && !alts.isEmpty()) {
									for (int j = 0; j < alts.size(); j++) {
										Map alt = (Map) alts.get(j);
										String subjectOid = (String) alt.get("subjectOid");
										conSubjectOids += subjectOid + ",";
									}
								}
								// Each subject line whose oprStatus is not 3 passes when its oid
								// followed by a comma occurs in that list. With "S1,S2," a line on
								// S2 passes and a line on S3 throws; an empty list skips the
								// check.
								Collection<BudgetPlanSubjectLineVO> coll = line.getBudgetPlanSubjectLine();
								if (coll != null && !coll.isEmpty()) {
									for (BudgetPlanSubjectLineVO subs : coll) {
										if (subs.getOprStatus() != 3) {
											String oids = "";
											if (line.getProject() != null) {
												oids = subs.getProjectSubject().getOid() + ",";
											} else {
												oids = subs.getCompanySubject().getOid() + ",";
											}
											if (!StringUtils.isEmpty(conSubjectOids)) {
												if (conSubjectOids.indexOf(oids) == -1) {
													throw new BfpException(
															"第" + line.getIndex() + " 行的科目在对应合同和变更的科目分摊中不存在，请核实！");
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			// The plan money is replaced by the total of the line amounts added above.
			vo.setMoney(sum);
			// When the plan requires subjects, each line whose oprStatus is not 3 needs at least
			// one subject line whose oprStatus is not 3. flag stays true, and the save fails, when
			// no such subject line exists.
			boolean monthFinancingSubject = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(
					ContractSettingEnum.monthFinancingRequiredSubject, vo.getCompany(), vo.getProject());
			Collection<BudgetPlanMDLineVO> collMd = vo.getBudgetPlanMDLine();
			if (CollectionUtils.isNotEmpty(collMd)) {
				for (BudgetPlanMDLineVO mdLine : collMd) {
					if (mdLine.getOprStatus() != 3) {
						if (monthFinancingSubject) {
							Collection<BudgetPlanSubjectLineVO> coll = mdLine.getBudgetPlanSubjectLine();
							boolean flag = true;
							if (CollectionUtils.isNotEmpty(coll)) {
								for (BudgetPlanSubjectLineVO subLine : coll) {
									if (subLine.getOprStatus() != 3) {
										flag = false;
									}
								}
							}
							if (flag) {
								throw new BfpException(mdLine.getIndex() + "--月度资金计划编制启用科目则成本归集行不能为空，请核实!");
							}
						}
					}
				}
			}
		}
		// Reached only when every check above has passed.
		super.beforeSave(voucherVO);
	}

	@Override
	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		// Submit and unsubmit add nothing to the base behaviour.
		super.writeSubmit(valueObject);
	}

	@Override
	public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
		super.unWriteSubmit(valueObject);
	}

	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		// Only when neither month project mode nor month department mode is on does the
		// BudgetPlanMC domain build a company plan from this plan, and this happens before the
		// base validation runs.
		BudgetPlanMDVO vo = (BudgetPlanMDVO) valueObject;
		boolean monthFinancingProject = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(
				ContractSettingEnum.monthFinancingProject, vo.getCompany(), vo.getProject());
		boolean monthFinancingDepartment = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(
				ContractSettingEnum.monthFinancingDepartment, vo.getCompany(), vo.getProject());
		if (!monthFinancingProject && !monthFinancingDepartment) {
			BudgetPlanMCDomain domain = (BudgetPlanMCDomain) this.getDomain("BudgetPlanMC");
			domain.createNewObjectByMD(vo);
		}
		super.writeValidate(valueObject);
	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		// Undoes writeValidate under the same settings. It finds company plans whose srcVoucherOid
		// is this plan's oid and removes only the first one. If the settings differ from when the
		// plan was validated, no company plan is removed.
		BudgetPlanMDVO vo = (BudgetPlanMDVO) valueObject;
		boolean monthFinancingProject = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(
				ContractSettingEnum.monthFinancingProject, vo.getCompany(), vo.getProject());
		boolean monthFinancingDepartment = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(
				ContractSettingEnum.monthFinancingDepartment, vo.getCompany(), vo.getProject());
		if (!monthFinancingProject && !monthFinancingDepartment) {
			String hql = "from BudgetPlanMCVO where srcVoucherOid='" + sqlText(vo.getOid()) + "'";
			List ll = this.getBfpDao().findByHQL(hql);
			if (ll != null && !ll.isEmpty()) {
				BudgetPlanMCDomain domain = (BudgetPlanMCDomain) this.getDomain("BudgetPlanMC");
				BudgetPlanMCVO mc = (BudgetPlanMCVO) ll.get(0);
				domain.remove(mc);
			}
		}
		super.unWriteValidate(valueObject);
	}

	/** Without a planning department, as BudgetPlanMCMain asks. */
	public ContractYearFinancingLineVO findYearFinancingByCPBY(CompanyVO company, ProjectVO project, int year,
			String budgetItem_subjectC) throws BfpException {
		// Passing a null depart means that, in department mode, only yearly plans with no voucher
		// department match.
		return findYearFinancingByCPBY(company, project, year, budgetItem_subjectC, null);
	}

	public ContractYearFinancingLineVO findYearFinancingByCPBY(CompanyVO company, ProjectVO project, int year,
			String budgetItem_subjectC, String depart) throws BfpException {
		// Builds two filters: projectWhere on the yearly plan header p and where on its line l.
		// Company and project oids fall back to empty strings when absent.
		String companyOid = company == null ? "" : company.getOid();
		String projectOid = project == null ? "" : project.getOid();
		// 考虑到计划部门，项目
		String projectWhere = "";
		boolean capitalPlanModelProject = (Boolean) ContractSettingsUtil.getInstance()
				.getContractSettingValue(ContractSettingEnum.capitalPlanModelProject, company, project);

		boolean capitalPlanModelDepart = (Boolean) ContractSettingsUtil.getInstance()
				.getContractSettingValue(ContractSettingEnum.capitalPlanModelDepart, company, project);
		// 启用项目
		if (capitalPlanModelProject) {
			// 项目为空时
			if (StringUtils.isEmpty(projectOid)) {
				projectWhere += " and p.fproject is null ";
			} else {
				projectWhere += " and p.fproject='" + sqlText(projectOid) + "' ";
			}
		} else {
			projectWhere += " and p.fproject is null ";
		}
		// 启用计划部门
		if (capitalPlanModelDepart) {
			// 部门为空时
			if (StringUtils.isEmpty(depart)) {
				projectWhere += " and p.fvoucherDepartment  is null ";
			} else {
				projectWhere += " and p.fvoucherDepartment ='" + sqlText(depart) + "' ";
			}
		}
		String where = "";
		// Without a project, the key is matched against l.fsubjectc on lines without a project;
		// with a project, it is matched against l.fbudgetItem on lines of that project.
		if (StringUtils.isEmpty(projectOid)) {
			// 公司
			where += " and l.fsubjectc='" + sqlText(budgetItem_subjectC) + "' and l.fproject is null ";
		} else {
			where += " and l.fbudgetItem='" + sqlText(budgetItem_subjectC) + "' and l.fproject ='" + sqlText(projectOid) + "' ";
		}
		// Only yearly plans with fstatus 3 are read here, unlike the status 1 or 2 check in
		// beforeSave.
		String sql = " select fmoney from TContractYearFinancingLine l left join TContractYearFinancing p on p.foid=l.fparent"
				+ " where p.fyear=" + year + " and p.fstatus=3 and p.fcompanyOid='" + sqlText(companyOid) + "' " + projectWhere
				+ where;
		List list = this.getBfpDao().findBySQL(sql);
		System.out.println(sql);
		// Each row comes back as a list of columns. Only the first column of the first row is
		// used, and the result is a new line object carrying just that money; when nothing
		// matches, the method returns null.
		if (list != null && !list.isEmpty()) {
			ContractYearFinancingLineVO line = new ContractYearFinancingLineVO();
			list = (List) list.get(0);
			BigDecimal money = (BigDecimal) (list == null ? BigDecimal.ZERO : list.get(0));
			line.setMoney(money);
			return line;
		}
		return null;
	}

	/**
	 * Answers whether a company plan in status 2 or 3 exists for the year and month. In project
	 * mode it checks by company and optional project, in department mode by the department's
	 * linked company plans, and otherwise by company alone. An empty company oid, or an empty
	 * department in department mode, yields false in the first two modes.
	 */
	public boolean checkExistDeptCompanyBudgetPlan(String companyOid, String projectOid, String deptOid, int year,
			short month) throws BfpException {
		boolean isExist = false;
		CompanyVO company = (CompanyVO) this.findByPrimaryKey("CompanyVO", companyOid);
		ProjectVO project = (ProjectVO) this.findByPrimaryKey("ProjectVO", projectOid);
		boolean monthFinancingProject = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(
				ContractSettingEnum.monthFinancingProject, company, project);
		if (monthFinancingProject) {
			if (companyOid != null && !"".equals(companyOid)) {
				String sql = "select foid from tbudgetplanmc where fstatus in (2,3) and  fyear = " + year
						+ " and fmonth = " + month + " " + " and fcompanyoid ='" + sqlText(companyOid) + "' ";
				if (projectOid != null && !"".equals(projectOid)) {
					sql += " and fproject ='" + sqlText(projectOid) + "' ";
				}
				List list = this.getBfpDao().findBySQL(sql);
				if (list != null && list.size() > 0) {
					isExist = true;
				}
			}
		} else {
			boolean monthFinancingDepartment = (Boolean) ContractSettingsUtil.getInstance()
					.getContractSettingValue(ContractSettingEnum.monthFinancingDepartment, company, project);
			if (monthFinancingDepartment) {
				if (companyOid != null && !"".equals(companyOid)) {
					if (deptOid != null && !"".equals(deptOid)) {
						String oids = "";
						// Finds the company plans linked to the department and turns their oids
						// into a quoted list such as 'a','b', with deleteCharAt removing the
						// trailing comma. No linked plans leaves the list empty and the answer
						// false.
						String sql_deptOids = "select fBudgetPlanMCOid from TBudgetPlanMCCollDepartmentsRel where fdepartmentOid ='"
								+ sqlText(deptOid) + "'";
						List list_deptOids = this.getBfpDao().findBySQL(sql_deptOids);
						StringBuffer ids = new StringBuffer();
						if (list_deptOids != null && list_deptOids.size() > 0) {
							Iterator iter = list_deptOids.iterator();
							while (iter.hasNext()) {
								List lin = (List) iter.next();
								ids.append("'");
								ids.append(sqlText(String.valueOf(lin.get(0))));
								ids.append("',");
							}
							ids.deleteCharAt(ids.length() - 1);
						}
						oids = ids.toString();
						if (!"".equals(oids)) {
							String sql = "select foid from tbudgetplanmc where fstatus in (2,3) and  fyear = " + year
									+ " and fmonth = " + month + " " + " and fcompanyoid ='" + sqlText(companyOid) + "' "
									+ " and foid in (" + oids + ") ";
							List list = this.getBfpDao().findBySQL(sql);
							if (list != null && list.size() > 0) {
								isExist = true;
							}
						}
					}
				}
			} else {
				// In the remaining mode, any company plan of the company for that month counts,
				// and this branch runs even with an empty company oid.
				String sql = "select foid from tbudgetplanmc where fstatus in (2,3) and  fyear = " + year
						+ " and fmonth = " + month + " " + " and fcompanyoid ='" + sqlText(companyOid) + "' ";
				List list = this.getBfpDao().findBySQL(sql);
				if (list != null && list.size() > 0) {
					isExist = true;
				}
			}
		}
		return isExist;
	}

	/**
	 * Fills review data onto the given plan lines in place and returns the same list; null or
	 * empty input comes back unchanged.
	 */
	public List findBudgetplanMCsByVO(List coll) throws BfpException {

		if (coll != null && !coll.isEmpty()) {
			for (int i = 0; i < coll.size(); i++) {
				BudgetPlanMDLineVO line = (BudgetPlanMDLineVO) coll.get(i);
				if (line != null) {
					// A missing parent, company, department or project becomes an empty string,
					// and year and month become 0, rather than causing a failure.
					String companyOid = line.getParent() == null ? ""
							: line.getParent().getCompany() == null ? "" : line.getParent().getCompany().getOid();
					String projectOid = line.getProject() == null ? "" : line.getProject().getOid();
					String planDeptOid = line.getParent() == null ? ""
							: line.getParent().getPlanDept() == null ? "" : line.getParent().getPlanDept().getOid();
					int year = line.getParent() == null ? 0 : line.getParent().getYear();
					short month = line.getParent() == null ? 0 : line.getParent().getMonth();
					// Matches lines of company plans with status 3 for the same company, year and
					// month that point back to this line by budgetPlanMDLineOid and share its plan
					// department. Project lines also match on project and budgetItem; other lines
					// match on having no project and the same subjectC.
					String hql = " select BudgetPlanMCLineVO.oid,BudgetPlanMCLineVO.reviewMoney,BudgetPlanMCLineVO.adminReview,BudgetPlanMCLineVO.financeReview from BudgetPlanMCLineVO BudgetPlanMCLineVO "
							+ "\twhere BudgetPlanMCLineVO.parent.oid in ( "
							+ "\tselect BudgetPlanMCVO.oid from BudgetPlanMCVO BudgetPlanMCVO where BudgetPlanMCVO.status = 3  and BudgetPlanMCVO.company.oid ='"
							+ sqlText(companyOid) + "' and BudgetPlanMCVO.year = " + year + " " + " and BudgetPlanMCVO.month = "
							+ month + ")" + " and BudgetPlanMCLineVO.planDepart.oid ='" + sqlText(planDeptOid) + "' "
							+ " and BudgetPlanMCLineVO.budgetPlanMDLineOid = " + "'" + sqlText(line.getOid()) + "' ";
					if (projectOid != null && !"".equals(projectOid)) {
						String subjectOid = line.getBudgetItem() == null ? "" : line.getBudgetItem().getOid();
						hql += " and BudgetPlanMCLineVO.project.oid ='" + sqlText(projectOid) + "' "
								+ " and BudgetPlanMCLineVO.budgetItem.oid ='" + sqlText(subjectOid) + "'";
					} else {
						String subjectOid = line.getSubjectC() == null ? "" : line.getSubjectC().getOid();
						hql += " and BudgetPlanMCLineVO.project is null  and BudgetPlanMCLineVO.subjectC.oid ='"
								+ sqlText(subjectOid) + "'";
					}
					List list_years = this.getBfpDao().findByHQL(hql);
					if (list_years != null && list_years.size() > 0) {
						// If several rows match, the last row's values are the ones left on the
						// line. A null review money becomes zero, and null opinions become empty
						// strings.
						for (int c = 0; c < list_years.size(); c++) {
							Object[] data = (Object[]) list_years.get(c);
							BigDecimal reviewMoney = data[1] == null ? BigDecimal.ZERO : (BigDecimal) data[1];
							line.setReviewMoney(reviewMoney);
							line.setAdminReview(data[2] == null ? "" : String.valueOf(data[2]));
							line.setFinanceReview(data[3] == null ? "" : String.valueOf(data[3]));
						}
					}
				}

			}
			return coll;
		}
		return coll;
	}

	/**
	 * 将公司月度资金计划行上的审核金额和审核意见回写到对应的部门月度资金计划行，并重算部门计划的审核金额合计
	 *
	 * @param budgetPlanMCVO
	 * @return 始终返回 null
	 * @throws BfpException
	 */
	public List budgetPlanMDSaveByVerify(BudgetPlanMCVO budgetPlanMCVO) throws BfpException {
		Collection coll = budgetPlanMCVO.getBudgetPlanMCLine();
		String hql = null;
		List result = null;
		List<String> budgetPlanMDOids = new ArrayList<String>();
		BigDecimal sum = BigDecimal.ZERO;
		if (coll != null && !coll.isEmpty()) {
			Iterator it = coll.iterator();
			while (it.hasNext()) {
				// For each company plan line, loads the plan line named by budgetPlanMDLineOid and
				// copies the review money and both opinions onto it. It then sets oprStatus 2 with
				// a fresh timestamp and updates it; a line that is not found is skipped.
				BudgetPlanMCLineVO line = (BudgetPlanMCLineVO) it.next();
				if (line != null) {
					hql = " from BudgetPlanMDLineVO BudgetPlanMDLineVO where BudgetPlanMDLineVO.oid='"
							+ sqlText(line.getBudgetPlanMDLineOid()) + "'";
					result = this.getBfpDao().findByHQL(hql);
					if (result != null && result.size() > 0) {
						BudgetPlanMDLineVO mdLine = (BudgetPlanMDLineVO) result.get(0);
						mdLine.setReviewMoney(line.getReviewMoney());
						mdLine.setAdminReview(line.getAdminReview());
						mdLine.setFinanceReview(line.getFinanceReview());
						sum.add(mdLine.getReviewMoney() == null ? BigDecimal.ZERO : mdLine.getReviewMoney());
						mdLine.setOprStatus((short) 2);
						mdLine.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
						String parentOid = mdLine.getParent().getOid();
						// Each parent plan is recorded once, so its total is recomputed once below
						// however many of its lines changed.
						if (!budgetPlanMDOids.contains(parentOid)) {
							budgetPlanMDOids.add(parentOid);
						}
						this.getBfpDao().update(mdLine);
					}
				}
			}
		}
		String sql = null;
		List sumResult = null;
		// The review total is summed in SQL over all lines of the parent, so lines not touched in
		// this call still count. A null sum, as when no line has review money, becomes zero.
		for (String oid : budgetPlanMDOids) {
			hql = " from BudgetPlanMDVO BudgetPlanMDVO where BudgetPlanMDVO.oid='" + sqlText(oid) + "'";
			result = this.getBfpDao().findByHQL(hql);
			if (result != null && result.size() > 0) {
				sql = "select sum(freviewmoney) from TBudgetPlanMDLine tl where tl.fparent='" + sqlText(oid) + "'";
				sumResult = (List) this.getBfpDao().findBySQL(sql).get(0);
				BudgetPlanMDVO vo = (BudgetPlanMDVO) result.get(0);
				vo.setReviewMoney(sumResult.get(0) == null ? BigDecimal.ZERO
						: new BigDecimal(sumResult.get(0) + ""));
				vo.setOprStatus((short) 2);
				vo.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
				this.getBfpDao().update(vo);
			}
		}
		return null;
	}

	/**
	 * Doubles single quotes so a value can sit inside a quoted SQL or HQL literal, so a'b becomes
	 * a''b. A null value is returned as null, which string concatenation writes as the text null.
	 */
	private static String sqlText(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * @throws BfpException
	 * @description 注意：仅仅用于历史已经关帐的月份数据补录 （2020年9月申请行要是有合同并且没有科目分摊的补录到科目分摊中)
	 */
	public void updateBudgetMDSubData() throws BfpException {

		// 1. 获取没有科目分摊的已审核申请行
		String sql = "select line.fOid oid from TBudgetPlanMDLine line left join TBudgetPlanMD md on line.fParent=md.fOid  where md.FYEAR='2020' and md.Fmonth='9' and md.fstatus=3"
				+" and line.fOid not in (  "
				+"\tselect fparent from TBudgetPlanSubjectLine  )";
		// Rows come back as maps keyed by column alias, here oid; the oids are joined into a comma
		// list and the lines are reloaded as objects.
		List list = this.getBfpDao().findBySQLMap(sql, null);
		if(CollectionUtils.isNotEmpty(list)) {
			String oids = "";
			for (int i = 0; i < list.size(); i++) {
				Map map = (Map)list.get(i);
				oids += map.get("oid") + ",";
			}
			if(StringUtils.isNotEmpty(oids)) {
				String hql = " from BudgetPlanMDLineVO vo where vo.oid in " + StringUtils.commaStrToSqlInValue(sqlText(oids));
				List<BudgetPlanMDLineVO> datas = this.getBfpDao().findByHQL(hql);
				if(CollectionUtils.isNotEmpty(datas)) {
					for(BudgetPlanMDLineVO lines : datas) {
						if(lines.getContract() != null) {
							ContractVO contract = lines.getContract();
							Collection<SubjectLineVO> coll = lines.getContract().getSubjectLine();
							if(coll != null && !coll.isEmpty()) {
								List lineList = new ArrayList();
								int index = 1;
								// Makes one new subject line per contract subject line, numbered
								// from 1, with a fresh oid, oprStatus 1, and the contract line's
								// subjects, tax and cost project. The tax oid is kept in addInfo
								// under "tax" so it can be matched to the grouped amounts below.
								for(SubjectLineVO line : coll) {
									BudgetPlanSubjectLineVO dLine = new BudgetPlanSubjectLineVO();
									dLine.setIndex(index++);
									dLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
									dLine.setOprStatus((short) 1);
									dLine.setCompanySubject(line.getCompanySubject());
									dLine.setProjectSubject(line.getProjectSubject());
									dLine.setTaxs(line.getTaxs());
									dLine.setParent(lines);
									dLine.setSrcVoucherLineOid("补录数据");
									dLine.setCompany(lines.getCompany());
									dLine.setCostProject(line.getCostproject());
									dLine.setAddInfo("tax",line.getTaxs() == null ? "" : line.getTaxs().getOid());
									lineList.add(dLine);
								}
								// 统计合同、变更 分摊行上的占比
								sql = "select dd.subOid,SUM(dd.amount) amount,isnull(dd.tas,'') tas  from ( "
								+" select isnull(line.FPROJECTSUBJECT,line.fcompanySubject) subOid,line.famount amount,line.ftaxs tas  from tSubjectLine line left join TCONTRACT con on line.fparent=con.foid "
								+" where con.fOid='" + sqlText(contract.getOid()) + "' and con.fStatus=3 "
								+" union all "
								+" select isnull(altLine.FPROJECTSUBJECT,altLine.fcompanySubject) subOid,altLine.fmoney amount ,altLine.ftaxs tas "
								+" from tContractAlterationVSubjectLine altLine left join  tContractAlterationV alt on altLine.fparent=alt.fOid "
								+" where alt.fcontract='"+ sqlText(contract.getOid()) +"'  and alt.fStatus=3 "
								+" ) dd group by dd.subOid ,dd.tas ";
								
								// Sums the amounts of the contract and of its alterations, both
								// with status 3, per subject and tax. The project subject is taken
								// before the company subject, the same preference used when
								// matching the new lines.
								list = this.getBfpDao().findBySQLMap(sql, null);
								
								// money must be non-null here. With no grouped amounts, or with
								// zero money, the new lines are inserted without an amount.
								BigDecimal money =  lines.getMoney();
								if(list != null && !list.isEmpty() && money.compareTo(BigDecimal.ZERO) != 0) {
									BigDecimal sum = BigDecimal.ZERO;
									for(int i =0; i < list.size(); i++) {
										Map map = (Map)list.get(i);
										BigDecimal amout = (BigDecimal)(map.get("amount") == null ? BigDecimal.ZERO : map.get("amount"));
										sum = sum.add(amout);
									}
									// Every line but the last gets money times its group's share
									// of the total, with both the share and the amount rounded
									// half up to 2 places; the last line takes what remains. For
									// money 100 and three groups of 100 each, the share is 0.33,
									// giving 33.00, 33.00 and 34.00. A line with no matching group
									// gets no amount, and its part falls to the last line.
									BigDecimal rateSum =  BigDecimal.ZERO;
									for(int j =0; j < lineList.size(); j++) {
										BudgetPlanSubjectLineVO dline = (BudgetPlanSubjectLineVO)lineList.get(j);
										String oid = dline.getProjectSubject() == null ? dline.getCompanySubject().getOid() : dline.getProjectSubject().getOid();
										String tass = (String)(dline.getAddInfo("tax") == null ? "" : dline.getAddInfo("tax"));
										if(j != lineList.size() - 1) {
											for(int i =0; i < list.size(); i++) {
												Map map = (Map)list.get(i);
												String subOid =  (String)(map.get("subOid") == null ? "" : map.get("subOid"));
												String tas = (String)(map.get("tas") == null ? "" : map.get("tas"));
												if(subOid.equals(oid) && tas.equals(tass)) {
													//比例精确到小数点后2位
													BigDecimal amout = (BigDecimal)(map.get("amount") == null ? BigDecimal.ZERO : map.get("amount"));
													//比例
													BigDecimal rate = NumberUtils.div(amout,sum).setScale(2, BigDecimal.ROUND_HALF_UP);
													dline.setAmount(NumberUtils.mul(new BigDecimal[]{money, rate}).setScale(2, BigDecimal.ROUND_HALF_UP));
													rateSum = rateSum.add(dline.getAmount());
												}
											}
										}else {
											// 最后一行取剩余金额
											dline.setAmount(money.subtract(rateSum));
										}
									}
								}
								if(CollectionUtils.isNotEmpty(lineList)) {
									// All new subject lines for one plan line are inserted in a
									// single call.
									this.getBfpDao().insert(lineList);
								}
							}
						}
					}
				}
			}
		}
	}
}
