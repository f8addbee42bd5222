/*
 * Keeps a monthly budget book, one row per company, year, department, party A, project and
 * subject, and checks vouchers against it. The lifecycle hooks writeSubmit, unWriteSubmit,
 * writeValidate and unWriteValidate choose a movement type from the voucher's exact class. They
 * pass it to writeAmount, which adds or subtracts each line's amount in one column of the
 * subject's row and of the rows for its non-leaf ancestors. checkBudget builds the same scope
 * filter and, for each control-node subject, compares budget with usage over a month, quarter,
 * half-year or year window. setExceptionInfo turns that ratio into warning or overrun
 * BfpExceptions that are appended to the caller's list. Ancestors are found through struId
 * prefixes, four characters per level, and finance pay and collect vouchers take department and
 * party A from each line's '^'-separated whetherNewLine string.
 */
package org.evlaren.calculationmanagement.budgetedit.domain;

import com.fennorex.ris.core.vo.IProjectVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.HashedMap;
import org.evlaren.calculationmanagement.budgetedit.vo.AnnualBudgetBookVO;
import org.evlaren.calculationmanagement.budgetedit.vo.IBudgetCostVO;
import org.evlaren.calculationmanagement.budgetedit.vo.IBudgetSubjectVO;
import org.evlaren.calculationmanagement.calculationdata.vo.BudgetItemsVO;
import org.evlaren.calculationmanagement.utils.BudgetSettingNewUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.FinanceCollectMakeVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.FinancePayMakeLineVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.FinancePayMakeVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.StaffApplyVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectPartnerVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * 机构预算域处理
 */
public class BudgetSubjectBookDomain extends HdVoucherDomain implements
		IBudgetSubjectBookDomain {

	/**
	 * Type tag for writeAmount that moves usingBudgetAmount. writeAmount compares types with
	 * equals, so callers must pass one of these four values; any other value, or null, writes
	 * nothing.
	 */
	public static final String BUDGETLOCK = "在途预算占用";
	/**
	 * Type tag that makes writeAmount set or reduce budgetAmount on the subject's own row only,
	 * with no ancestor rows.
	 */
	public static final String BUDGET = "预算";
	/**
	 * Type tag that moves usedBudgetAmount on the subject row and its ancestor rows.
	 */
	public static final String BUDGETCOST = "预算占用";
	/**
	 * Type tag that moves budgetExecuteAmount; for FinanceCollectMake vouchers it also overwrites
	 * the ancestors' used amount.
	 */
	public static final String BUDGETEXCU = "预算执行";

	/**
	 * Adds nothing to the superclass save hook, so saving neither checks the budget nor writes to
	 * the book.
	 */
	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		super.beforeSave(voucherVO);

	}

	/**
	 * 单据保存或审核时检查预算
	 */
	public void checkBudget(IBudgetCostVO budgetCostVO, ArrayList exceptions)
			throws BfpException {
		// Has two paths. AnnualBudgetEdit vouchers treat their own line amounts as the budget and
		// compare them with book usage for every period up to the current one. Any other voucher
		// compares the book budget with book usage plus this voucher's lines. Shortfalls are added
		// to exceptions as BfpException objects and not thrown, but DAO failures still propagate.
		IBudgetCostVO originalObject = null;
		CompanyVO company = budgetCostVO.getCompany();
		DepartmentVO department = budgetCostVO.getDepartment();
		ProjectPartnerVO partA = budgetCostVO.getBudgetPartA();
		IProjectVO project = budgetCostVO.getProject();
		int year = budgetCostVO.getYear();
		// Native-SQL filter on TAnnualBudgetBook column names under the alias AnnualBudgetBookVO.
		// Each oid passes through escapeLiteral, and company must be non-null or getOid throws
		// NullPointerException.
		String where = "where AnnualBudgetBookVO.fcompanyOid='"
				+ escapeLiteral(company.getOid()) + "' and AnnualBudgetBookVO.fyear=" + year;
		boolean flag = false;
		// Finance pay and collect vouchers leave out the voucher-level department and party A
		// here. flag later makes each line add its own values through getDepartOidbyLine.
		if ("FinancePayMake".equals(budgetCostVO.getMClassCode()) || "FinanceCollectMake".equals(budgetCostVO.getMClassCode())) {
			flag = true;
		} else {
			if (department != null) {
				where += " and AnnualBudgetBookVO.fdepartment='"
						+ escapeLiteral(department.getOid()) + "'";
			} else {
				where += " and AnnualBudgetBookVO.fdepartment is null ";
			}
			if (partA != null) {
				where += " and AnnualBudgetBookVO.fpartA='" + escapeLiteral(partA.getOid())
						+ "'";
			} else {
				where += " and AnnualBudgetBookVO.fpartA is null ";
			}
		}
		// Applies to every voucher type; a null project matches only book rows whose project is
		// null.
		if (project != null) {
			where += " and AnnualBudgetBookVO.fproject='" + escapeLiteral(project.getOid())
					+ "'";
		} else {
			where += " and AnnualBudgetBookVO.fproject is null ";
		}

		if ("AnnualBudgetEdit".equals(budgetCostVO.getMClassCode())) {
			Map budgetVO = null;

			Collection<IBudgetSubjectVO> lines = budgetCostVO
					.getBudgetSubjects();
			// Builds a quoted IN list. Oids a and b become "a,b,", then trimming the last comma
			// and turning "," into "','" gives a','b, which the query wraps as ('a','b').
			String subjectOids = "";
			for (IBudgetSubjectVO line : lines) {
				String s = escapeLiteral(line.getBudgetSubject().getOid());
				if (!subjectOids.contains(s)) {
					subjectOids += s + ",";
				}
			}
			if (!StringUtils.isEmpty(subjectOids)) {
				subjectOids = subjectOids.substring(0,
						subjectOids.length() - 1).replaceAll(",", "','");
			}
			// Only the voucher's own subjects that are flagged as control nodes are checked. The
			// ordering by fstruId puts parents before their children.
			List controlNodes = getBfpDao()
					.findBySQL(
							"select foid oid,fcode code,fname name,fwarningRate warnRate,fbanRate banRate,fleaf leaf,fcontrolDate controlDate from TBudgetItems where fcontrolNode=1 "
									+ "and foid in('"
									+ subjectOids
									+ "') ORDER BY fstruId asc", true);
			// Calendar.MONTH is zero-based, so month is 1 to 12 and comes from the system clock,
			// not from the voucher date.
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(new Date());
			int month = calendar.get(Calendar.MONTH) + 1;
			if (controlNodes != null) {
				Iterator it = controlNodes.iterator();
				while (it.hasNext()) {
					System.currentTimeMillis();
					Map controlNode = (Map) it.next();

					String code = (String) controlNode.get("code");
					String name = (String) controlNode.get("name");
					Boolean isLeaf = "0".equals(controlNode.get("leaf"));
					String subjectOid = (String) controlNode.get("oid");
					String controlDate = controlNode.get("controlDate")
							+ "";

					// A null rate becomes zero, and setExceptionInfo skips any test whose rate is
					// zero.
					BigDecimal warnRate = controlNode.get("warnRate") == null ? BigDecimal.ZERO
							: new BigDecimal(controlNode.get("warnRate") + "");
					BigDecimal banRate = controlNode.get("banRate") == null ? BigDecimal.ZERO
							: new BigDecimal(controlNode.get("banRate") + "");
					String monthWhere = month + "";
					String controlTag = "月度";
					// Selects the voucher lines for this control node; a node that has no line on
					// this voucher is skipped.
					List<IBudgetSubjectVO> currentSubjects = (List<IBudgetSubjectVO>) CollectionUtils
							.fetch(lines,
									"subject.oid.equals('" + subjectOid + "')");
					if (currentSubjects == null || currentSubjects.isEmpty())
						continue;
					// controlDate "2" checks quarters, "3" half-years, "4" the whole year, and any
					// other value checks single months; every window up to the current one is
					// checked.
					if ("2".equals(controlDate)) {
						// Current quarter by integer division: month 8 gives (8-1)/3+1 = 3, so
						// quarters 1, 2 and 3 are each checked.
						int season = (month - 1) / 3 + 1;
						for (int i = 1; i <= season; i++) {
							if (i == 1)
								monthWhere = "1,2,3";
							else if (i == 2)
								monthWhere = "4,5,6";
							else if (i == 3)
								monthWhere = "7,8,9";
							else
								monthWhere = "10,11,12";
							controlTag = i + "季度";
							// Book usage is in-transit plus used amounts over the window's months.
							// SQL SUM over no rows yields null, and then no check runs for that
							// window.
							List list = getBfpDao()
									.findBySQL(
											"select sum(FusingBudgetAmount+FusedBudgetAmount) useBudgetAmount  from TAnnualBudgetBook AnnualBudgetBookVO "
													+ where
													+ " and AnnualBudgetBookVO.fsubject='"
													+ subjectOid
													+ "' and AnnualBudgetBookVO.fmonth in("
													+ monthWhere + ")", true);
							if (list != null && !list.isEmpty()) {
								budgetVO = (Map) list.get(0);
								if (budgetVO.get("useBudgetAmount") != null) {
									// The budget side sums this voucher's lines in the months of
									// quarter i. The used side comes from the book for the months
									// of quarter i only.
									Collection<IBudgetSubjectVO> currentLists = CollectionUtils
											.fetch(currentSubjects, "month>"
													+ ((i - 1) * 3) + " && month<="
													+ (i * 3));
									// For i = 2 the fetch above keeps lines with month > 3 and
									// month <= 6, so budgetAmount is the quarter-two total of this
									// voucher's lines for the subject.
									BigDecimal budgetAmount = BigDecimal.ZERO;
									if (currentLists != null) {
										for (IBudgetSubjectVO cur : currentLists)
											budgetAmount = budgetAmount.add(cur
													.getBudgetAmount());
									}
									BigDecimal useBudgetAmount = new BigDecimal(
											budgetVO.get("useBudgetAmount")
													+ "");
									BigDecimal surplus = budgetAmount
											.subtract(useBudgetAmount);
									setExceptionInfo(budgetAmount,
											useBudgetAmount, surplus, warnRate,
											banRate, code, name, controlTag,
											exceptions);
								}
							}
						}
					} else if ("3".equals(controlDate)) {
						// Month 5 checks only the first half; month 9 checks both halves, one
						// query each.
						int count = month <= 6 ? 1 : 2;
						for (int i = 1; i <= count; i++) {
							if (i == 1)
								monthWhere = "1,2,3,4,5,6";
							else
								monthWhere = "7,8,9,10,11,12";
							controlTag = (i == 1 ? "上" : "下") + "半年";
							List list = getBfpDao()
									.findBySQL(
											"select sum(FusingBudgetAmount+FusedBudgetAmount) useBudgetAmount  from TAnnualBudgetBook AnnualBudgetBookVO "
													+ where
													+ " and AnnualBudgetBookVO.fsubject='"
													+ subjectOid
													+ "' and AnnualBudgetBookVO.fmonth in("
													+ monthWhere + ")", true);
							if (list != null && !list.isEmpty()) {
								budgetVO = (Map) list.get(0);
								if (budgetVO.get("useBudgetAmount") != null) {
									// The budget side sums the lines of half i. The used side
									// covers only half i.
									Collection<IBudgetSubjectVO> currentLists = CollectionUtils
											.fetch(currentSubjects, "month>"
													+ ((i - 1) * 6) + " && month<="
													+ (i * 6));
									BigDecimal budgetAmount = BigDecimal.ZERO;
									if (currentLists != null) {
										for (IBudgetSubjectVO cur : currentLists)
											budgetAmount = budgetAmount.add(cur
													.getBudgetAmount());
									}
									BigDecimal useBudgetAmount = new BigDecimal(
											budgetVO.get("useBudgetAmount")
													+ "");
									BigDecimal surplus = budgetAmount
											.subtract(useBudgetAmount);
									setExceptionInfo(budgetAmount,
											useBudgetAmount, surplus, warnRate,
											banRate, code, name, controlTag,
											exceptions);
								}
							}
						}
					} else if ("4".equals(controlDate)) {
						// A yearly node sums every voucher line for the subject, with no month
						// filter.
						monthWhere = "1,2,3,4,5,6,7,8,9,10,11,12";
						controlTag = "年";
						List list = getBfpDao()
								.findBySQL(
										"select sum(FusingBudgetAmount+FusedBudgetAmount) useBudgetAmount  from TAnnualBudgetBook AnnualBudgetBookVO "
												+ where
												+ " and AnnualBudgetBookVO.fsubject='"
												+ subjectOid
												+ "' and AnnualBudgetBookVO.fmonth in("
												+ monthWhere + ")", true);
						if (list != null && !list.isEmpty()) {
							budgetVO = (Map) list.get(0);
							if (budgetVO.get("useBudgetAmount") != null) {
								BigDecimal budgetAmount = BigDecimal.ZERO;
								if (currentSubjects != null) {
									for (IBudgetSubjectVO cur : currentSubjects)
										budgetAmount = budgetAmount.add(cur
												.getBudgetAmount());
								}
								BigDecimal useBudgetAmount = new BigDecimal(
										budgetVO.get("useBudgetAmount") + "");
								BigDecimal surplus = budgetAmount
										.subtract(useBudgetAmount);
								setExceptionInfo(budgetAmount, useBudgetAmount,
										surplus, warnRate, banRate, code, name,
										controlTag, exceptions);
							}
						}
					} else {
						// Month-level control runs one query per month up to the current one: in
						// March it checks months 1, 2 and 3 separately.
						for (int i = 1; i <= month; i++) {
							monthWhere = i + "";
							controlTag = i + "月度";
							List list = getBfpDao()
									.findBySQL(
											"select sum(FusingBudgetAmount+FusedBudgetAmount) useBudgetAmount  from TAnnualBudgetBook AnnualBudgetBookVO "
													+ where
													+ " and AnnualBudgetBookVO.fsubject='"
													+ subjectOid
													+ "' and AnnualBudgetBookVO.fmonth in("
													+ monthWhere + ")", true);
							if (list != null && !list.isEmpty()) {
								budgetVO = (Map) list.get(0);
								if (budgetVO.get("useBudgetAmount") != null) {
									Collection<IBudgetSubjectVO> currentLists = CollectionUtils
											.fetch(currentSubjects, "month=="
													+ i);
									BigDecimal budgetAmount = BigDecimal.ZERO;
									if (currentLists != null) {
										for (IBudgetSubjectVO cur : currentLists)
											budgetAmount = budgetAmount.add(cur
													.getBudgetAmount());
									}
									BigDecimal useBudgetAmount = new BigDecimal(
											budgetVO.get("useBudgetAmount")
													+ "");
									BigDecimal surplus = budgetAmount
											.subtract(useBudgetAmount);
									setExceptionInfo(budgetAmount,
											useBudgetAmount, surplus, warnRate,
											banRate, code, name, controlTag,
											exceptions);
								}
							}
						}
					}
				}
			}
		} else {
			// lines为单据被选中的预算科目行，originalLines为保存在数据库中的预算科目行
			Collection<IBudgetSubjectVO> lines = null;
			// FinancePayMake checks only lines whose whetherNewLine starts with "true". If none
			// qualify, lines stays null and nothing is checked.
			if ("FinancePayMake".equals(budgetCostVO.getMClassCode())) {
				Collection<IBudgetSubjectVO> payLines = budgetCostVO
						.getBudgetSubjects();
				for (IBudgetSubjectVO line : payLines) {
					String str = line.getWhetherNewLine();
					if (str != null && str.startsWith("true")) {
						if (lines == null) {
							lines = new ArrayList<IBudgetSubjectVO>();
						}
						lines.add(line);
					}
				}
			} else {
				lines = budgetCostVO.getBudgetSubjects();
			}
			Map originalLines = new HashedMap(); // 原单行，按预算科目oid索引
			Map originalAmount = new HashedMap(); // 原金额
			// Statuses 2 and 3 load the stored copy of the voucher, whose amounts may already be
			// in book usage. originalLines keeps the last stored line per subject, and
			// originalAmount totals every stored line per subject: stored lines of 100 and 50 on
			// subject S give 150.
			if (budgetCostVO.getStatus() == 3 || budgetCostVO.getStatus() == 2) {
				originalObject = (IBudgetCostVO) getBfpDao()
						.findOriginalValueObject(budgetCostVO);
				if (originalObject != null
						&& originalObject.getBudgetSubjects() != null) {
					Collection<IBudgetSubjectVO> origLines = originalObject
							.getBudgetSubjects();
					for (IBudgetSubjectVO line : origLines) {
						if (line.getBudgetSubject() == null)
							continue;
						originalLines.put(line.getBudgetSubject().getOid(),
								line);

						if (originalAmount.get(line.getBudgetSubject()
								.getOid()) == null) {
							originalAmount.put(line.getBudgetSubject()
									.getOid(), line.getBudgetAmount());
						} else {
							BigDecimal oldAmount = (BigDecimal) (originalAmount
									.get(line.getBudgetSubject().getOid()) == null ? BigDecimal.ZERO
									: originalAmount
											.get(line.getBudgetSubject()
													.getOid()));
							oldAmount = oldAmount.add(line.getBudgetAmount());
							originalAmount.put(line.getBudgetSubject()
									.getOid(), oldAmount);
						}
					}
				}
			}

			if (lines != null) {
				Map budgetVO = null;
				Map lineMap = new HashMap();
				for (IBudgetSubjectVO line : lines) {
					BudgetItemsVO subject = line.getBudgetSubject();
					if (subject == null)
						continue;
					// parseInt throws NumberFormatException when the line's month string is null
					// or not numeric.
					int month = Integer.parseInt(line.getABudgetMonth());
					String parentNodeStruIds = "";
					// Returns every ancestor prefix with a trailing comma: struId 000100020003
					// gives "00010002,0001,".
					parentNodeStruIds = getParentNodeStruIds(parentNodeStruIds,
							subject.getStruid());

					// After trimming and quoting, "00010002,0001," becomes 00010002','0001 inside
					// the IN (...) quotes.
					if (!StringUtils.isEmpty(parentNodeStruIds)) {
						parentNodeStruIds = escapeLiteral(parentNodeStruIds.substring(0,
								parentNodeStruIds.length() - 1)).replaceAll(",",
								"','");
					}

					// Control nodes for this line are its flagged non-leaf ancestors plus the
					// subject itself. Each one is checked against the same line month and amount.
					List controlNodes = getBfpDao()
							.findBySQL(
									"select foid oid,fcode code,fname name,fwarningRate warnRate,fbanRate banRate,fleaf leaf,fcontrolDate controlDate from TBudgetItems where fcontrolNode=1"
											+ " and ((fstruId in ('"
											+ parentNodeStruIds
											+ "') and fleaf=0 ) or foid='"
											+ escapeLiteral(subject.getOid())
											+ "') ORDER BY fstruId asc", true);
					if (controlNodes != null) {
						Iterator it = controlNodes.iterator();
						while (it.hasNext()) {
							Map controlNode = (Map) it.next();

							String code = (String) controlNode.get("code");
							String name = (String) controlNode.get("name");
							Boolean isLeaf = "0".equals(controlNode
									.get("leaf"));
							String subjectOid = (String) controlNode.get("oid");
							String controlDate = controlNode.get("controlDate")
									+ "";

							String monthWhere = month + "";
							String controlTag = "月度";
							// The window is the one that holds the line's month: month 8 with
							// controlDate "2" selects 7,8,9.
							if ("2".equals(controlDate)) {
								int season = (month - 1) / 3 + 1;
								if (season == 1)
									monthWhere = "1,2,3";
								else if (season == 2)
									monthWhere = "4,5,6";
								else if (season == 3)
									monthWhere = "7,8,9";
								else
									monthWhere = "10,11,12";
								controlTag = "季度";
							} else if ("3".equals(controlDate)) {
								if (month <= 6)
									monthWhere = "1,2,3,4,5,6";
								else
									monthWhere = "7,8,9,10,11,12";
								controlTag = "半年";
							} else if ("4".equals(controlDate)) {
								monthWhere = "1,2,3,4,5,6,7,8,9,10,11,12";
								controlTag = "年";
							} else {
								monthWhere = month + "";
								controlTag = "月度";
							}
							BigDecimal warnRate = controlNode.get("warnRate") == null ? BigDecimal.ZERO
									: new BigDecimal(controlNode.get("warnRate")
											+ "");
							BigDecimal banRate = controlNode.get("banRate") == null ? BigDecimal.ZERO
									: new BigDecimal(controlNode
											.get("banRate") + "");

							// 财务付款/收款单按预算科目行记录的部门和甲方过滤
							String lineWhere = where;
							if (flag) {
								lineWhere = getDepartOidbyLine(line, "fdepartment",
										where);
							}
							// Same scope filter moved to the alias edit, so the subqueries filter
							// the tannualbudgetedit header by the same company, year, project and,
							// where set, department and party A.
							String whereStatus2 = lineWhere.replaceAll(
									"AnnualBudgetBookVO.", "edit.");

							// One row comes back with the book budget, book usage (in-transit plus
							// used), S2Amount (approved status-2 edit lines for this subject and
							// window) and sNum (approved status-2 edit headers in scope).
							List list = getBfpDao()
									.findBySQL(
											"select sum(FbudgetAmount) budgetAmount,sum(FusingBudgetAmount+FusedBudgetAmount) useBudgetAmount ,"
													+ "  S2Amount=(select isnull(sum(line.fbudgetAmount),0.00)  from tannualbudgeteditLine line left join tannualbudgetedit edit on line.fparent=edit.foid "
													+ whereStatus2
													+ " and edit.fstatus=2 and line.fsubject='"
													+ subjectOid
													+ "'   and  line.fmonth  in("
													+ monthWhere
													+ ") ),"
													+ " sNum=(select count(edit.foid)  from  tannualbudgetedit edit "
													+ whereStatus2 + " and edit.fstatus=2  )"
													+ " from TAnnualBudgetBook AnnualBudgetBookVO "
													+ lineWhere
													+ " and AnnualBudgetBookVO.fsubject='"
													+ subjectOid
													+ "' and AnnualBudgetBookVO.fmonth in("
													+ monthWhere + ")", true);
							if (list != null && !list.isEmpty()) {
								budgetVO = (Map) list.get(0);
								BigDecimal budgetAmount = BigDecimal.ZERO;
								// sNum is cast to Integer. Only when exactly one approved edit
								// exists is the budget capped at its line total: a book of 1000
								// with an S2Amount of 800 is checked as 800.
								Integer sNum=(Integer) budgetVO.get("sNum");
								if(sNum.intValue()==1){
									BigDecimal S2Amount = budgetVO.get("S2Amount") == null ? BigDecimal.ZERO
											: new BigDecimal(budgetVO.get("S2Amount") + "");
									budgetAmount = budgetVO.get("budgetAmount") == null ? BigDecimal.ZERO
											: new BigDecimal(budgetVO.get("budgetAmount") + "");
									if(budgetAmount.compareTo(S2Amount)>0){
										//预算金额，按已审核的预算调整单为准
										budgetAmount=S2Amount;
									}
								}else{
									budgetAmount = budgetVO.get("budgetAmount") == null ? BigDecimal.ZERO
											: new BigDecimal(budgetVO.get("budgetAmount") + "");
								}
								
								// 已用预算 = 在途预算占用 + 已占用预算
								BigDecimal useBudgetAmount = budgetVO
										.get("useBudgetAmount") == null ? BigDecimal.ZERO
										: new BigDecimal(budgetVO
												.get("useBudgetAmount") + "");
								// surplus is taken before the adjustments below. The message
								// therefore shows budget minus book usage without this voucher,
								// while the ratio uses the adjusted usage.
								BigDecimal surplus = budgetAmount
										.subtract(useBudgetAmount);

								// At status 3, and at status 2 with isUsingLock, the stored
								// amounts for this subject are taken out of book usage before the
								// current lines are added. Book usage of 500 that includes a
								// stored 150, with current lines of 200, is checked as 550.
								if (budgetCostVO.getStatus() == 3) {
									
									IBudgetSubjectVO old = (IBudgetSubjectVO) originalLines
											.get(subject.getOid());
									BigDecimal oldAmount = (BigDecimal) (originalAmount
											.get(subject.getOid()) == null ? BigDecimal.ZERO
											: originalAmount.get(subject
													.getOid()));
									// old==null 即原单里没有该科目行
									if (old != null) {
										useBudgetAmount = useBudgetAmount
												.subtract(oldAmount);
									}
								} else if (budgetCostVO.isUsingLock() &&
										budgetCostVO.getStatus() == 2) {
									IBudgetSubjectVO old = (IBudgetSubjectVO) originalLines
											.get(subject.getOid());
									BigDecimal oldAmount = (BigDecimal) (originalAmount
											.get(subject.getOid()) == null ? BigDecimal.ZERO
											: originalAmount.get(subject
													.getOid()));
									// old==null 即原单里没有该科目行
									if (old != null) {
										useBudgetAmount = useBudgetAmount
												.subtract(oldAmount);
									}
								}
								
								// 叠加本单中相同预算科目的行金额
								BigDecimal nowAmount = backSimeSubject(line, lines);
								useBudgetAmount = useBudgetAmount.add(nowAmount);
								
								setExceptionInfo(budgetAmount, useBudgetAmount,
										surplus, warnRate, banRate, code, name,
										controlTag, exceptions);
							} else {
								// Raised only when the aggregate query returns no row at all.
								exceptions
										.add(new BfpException("预算科目：[" + code + ":"
												+ name
												+ "] 没有做相应阶段的科目预算, 请核实!"));
							}
						}
					}
				}
			}
		}
	}

	/**
	 * 汇总与所给行预算科目相同且操作状态不为3的行金额
	 * @param line
	 * @param lines 预算科目行
	 * @return 汇总金额
	 */
	public BigDecimal backSimeSubject(IBudgetSubjectVO line, Collection<IBudgetSubjectVO> lines) {
		// Lines with oprStatus 3 are excluded, the same rule writeAmount uses. A null or empty
		// collection, or a null subject on the given line, gives zero.
		BigDecimal amount = BigDecimal.ZERO;
		if(lines != null && !lines.isEmpty()){
			for (IBudgetSubjectVO nline : lines){
				if(nline.getOprStatus() == 3){
					continue;
				}
				if (nline.getBudgetSubject() != null && line.getBudgetSubject() != null) {
					if (nline.getBudgetSubject().getOid().equals(line.getBudgetSubject().getOid())) {
						amount = amount.add(nline.getBudgetAmount());
					}
				}
			}
			return amount; 
		}else{
			return amount; 
		}
		
	}
	/**
	 * 显示提示信息
	 */
	public void setExceptionInfo(BigDecimal budgetAmount,
			BigDecimal useBudgetAmount, BigDecimal surplus,
			BigDecimal warnRate, BigDecimal banRate, String code, String name,
			String controlTag, List exceptions) throws BfpException {
		// Usage as a percentage with two decimals, rounded HALF_UP: budget 1000 and usage 850 give
		// 85.00. A zero budget gives rate 0, but usage above budget still triggers through the
		// second test.
		BigDecimal rate = budgetAmount.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO
				: useBudgetAmount.multiply(new BigDecimal(100))
						.divide(budgetAmount, 2, BigDecimal.ROUND_HALF_UP);
		// The ban test runs first and returns after adding its message, so each call adds at most
		// one exception. With banRate 80, a rate of 85.00 reports an overrun.
		if (banRate.compareTo(BigDecimal.ZERO) > 0) {
			if (rate.compareTo(banRate) > 0
					|| budgetAmount.compareTo(useBudgetAmount) < 0) {
				// A negative surplus is printed inside parentheses; otherwise it is printed
				// plainly.
				if (surplus.compareTo(BigDecimal.ZERO) < 0) {
					exceptions.add(new BfpException("预算科目：[" + code + ":" + name
							+ "] 的" + controlTag + "预算已超支(预算总额: "
							+ budgetAmount + " ,剩余预算:(" + surplus + ")), 请核实!"));
				} else {
					exceptions.add(new BfpException("预算科目：[" + code + ":" + name
							+ "] 的" + controlTag + "预算已超支(预算总额: "
							+ budgetAmount + " ,剩余预算: " + surplus + "), 请核实!"));
				}
				return;
			}
		}

		// Reached only when banRate is zero or the ban test did not trigger; it adds a message
		// that asks whether to continue instead of one that reports an overrun.
		if (warnRate.compareTo(BigDecimal.ZERO) > 0) {
			if (rate.compareTo(warnRate) > 0
					|| budgetAmount.compareTo(useBudgetAmount) < 0) {
				if (surplus.compareTo(BigDecimal.ZERO) < 0) {
					exceptions.add(new BfpException("预算科目：[" + code + ":" + name
							+ "] 的" + controlTag + "预算将超支(预算总额: " + budgetAmount
							+ " ,剩余预算:(" + surplus + ")), 是否继续!"));
				} else {
					exceptions.add(new BfpException("预算科目：[" + code + ":" + name
							+ "] 的" + controlTag + "预算将超支(预算总额: " + budgetAmount
							+ " ,剩余预算: " + surplus + "), 是否继续!"));
				}
				return;
			}
		}
	}

	/**
	 * 提交时占用申请金额.
	 */
	@Override
	public void writeSubmit(IBfpValueObject vo) throws BfpException {
		// The class names must match exactly, so subclasses do not count. Contract payment plans,
		// staff applications and finance pay vouchers add their lines to usingBudgetAmount. Other
		// IBudgetCostVO types get a null type and writeAmount does nothing.
		super.writeSubmit(vo);

		if (vo instanceof IBudgetCostVO) {
			String type = null;
			if (ContractPaymentPlanVVO.class.getCanonicalName().equals(
					vo.getClass().getCanonicalName())
					|| StaffApplyVO.class.getCanonicalName().equals(
							vo.getClass().getCanonicalName())
					|| FinancePayMakeVO.class.getCanonicalName().equals(
							vo.getClass().getCanonicalName())) {
				type = BUDGETLOCK;
			}// 在途预算占用
			writeAmount((IBudgetCostVO) vo, type, true);
		}
	}
	
	
	/**
	 * 撤销提交时释放在途预算占用.
	 */
	@Override
	public void unWriteSubmit(IBfpValueObject vo) throws BfpException {
		super.unWriteSubmit(vo);
		// The in-transit reversal uses the stored copy of the voucher, so the amounts subtracted
		// are the ones that were stored. The third class test reads vo's class, while the first
		// two read originalObject's class.
		IBfpValueObject originalObject = getBfpDao().findOriginalValueObject(
				vo);
		if (originalObject instanceof IBudgetCostVO) {
			String type = null;
			if (ContractPaymentPlanVVO.class.getCanonicalName().equals(
					originalObject.getClass().getCanonicalName())
					|| StaffApplyVO.class.getCanonicalName().equals(
							originalObject.getClass().getCanonicalName())
					|| FinancePayMakeVO.class.getCanonicalName().equals(
							vo.getClass().getCanonicalName())) {
				type = BUDGETLOCK;
			}// 在途预算占用

			writeAmount((IBudgetCostVO) originalObject, type, false);

		}
	}

	/**
	 * 审批时占用预算并扣减申请金额.
	 */
	@Override
	public void writeValidate(IBfpValueObject vo) throws BfpException {
		// Order for a FinancePayMake voucher: used amount added first, then executed amount added
		// in the general write, then in-transit amount released by the last block. For
		// AnnualBudgetEdit the BUDGET write sets the budget through the SQL path of writeAmount.
		super.writeValidate(vo);
		if (vo instanceof IBudgetCostVO) {
			String type = null;
			//采购付款即时生效
			if (FinancePayMakeVO.class.getCanonicalName().equals(
					vo.getClass().getCanonicalName())) {
				type = BUDGETCOST;
				writeAmount((IBudgetCostVO) vo, type, true); 
			}

			// 已占用预算
			if ("org.evlaren.calculationmanagement.budgetedit.vo.AnnualBudgetEditVO".equals(
					vo.getClass().getCanonicalName())) {
				type = BUDGET;
			} else {
				if (ContractPaymentPlanVVO.class.getCanonicalName().equals(
						vo.getClass().getCanonicalName())
						|| StaffApplyVO.class.getCanonicalName().equals(
								vo.getClass().getCanonicalName())) {
					type = BUDGETCOST;
				} else {
					if (FinancePayMakeVO.class.getCanonicalName().equals(
							vo.getClass().getCanonicalName())
							|| FinanceCollectMakeVO.class.getCanonicalName().equals(
								vo.getClass().getCanonicalName())
								) {
						type = BUDGETEXCU;
					}
				}
			}
			
			// When no class test matched, type is still null and this call writes nothing.
			writeAmount((IBudgetCostVO) vo, type, true);
			// 在审批时 合同付款计划单、财务员工借款单、财务采购付款单 释放在途占用
			if (ContractPaymentPlanVVO.class.getCanonicalName().equals(
					vo.getClass().getCanonicalName())
					|| StaffApplyVO.class.getCanonicalName().equals(
							vo.getClass().getCanonicalName())
					|| FinancePayMakeVO.class.getCanonicalName().equals(
							vo.getClass().getCanonicalName())) {
				type = BUDGETLOCK;
				writeAmount((IBudgetCostVO) vo, type, false);
			}
			
			
			
		}
	}
	
	/**
	 * 撤销审批时回退预算占用.
	 */
	@Override
	public void unWriteValidate(IBfpValueObject vo) throws BfpException {
		// Mirrors writeValidate with add=false. The first FinancePayMake used-amount reversal uses
		// the in-memory vo, while the later writes use the stored copy.
		super.unWriteValidate(vo);
		IBfpValueObject originalObject = getBfpDao().findOriginalValueObject(
				vo);
		if (originalObject instanceof IBudgetCostVO) {
			String type = null;
			//采购付款即时生效
			if (FinancePayMakeVO.class.getCanonicalName().equals(
					vo.getClass().getCanonicalName())) {
				type = BUDGETCOST;
			}

			// For vouchers other than FinancePayMake, type is null here and the call writes
			// nothing.
			writeAmount((IBudgetCostVO) vo, type, false);

			// 已占用预算
			if ("org.evlaren.calculationmanagement.budgetedit.vo.AnnualBudgetEditVO".equals(
					originalObject.getClass().getCanonicalName())) {
				type = BUDGET;
			} else {
				if (ContractPaymentPlanVVO.class.getCanonicalName().equals(
						originalObject.getClass().getCanonicalName())
						|| StaffApplyVO.class.getCanonicalName().equals(
								originalObject.getClass().getCanonicalName())) {
					type = BUDGETCOST;
				} else {
					if (FinancePayMakeVO.class.getCanonicalName().equals(
							originalObject.getClass().getCanonicalName())
							|| FinanceCollectMakeVO.class.getCanonicalName().equals(
								originalObject.getClass().getCanonicalName())
								) {
						type = BUDGETEXCU;
					}
				}
			}

			writeAmount((IBudgetCostVO) originalObject, type, false);
			// 撤销审批时 合同付款计划单、财务员工借款单、财务采购付款单 恢复在途占用
			if (ContractPaymentPlanVVO.class.getCanonicalName().equals(
					originalObject.getClass().getCanonicalName())
					|| StaffApplyVO.class.getCanonicalName().equals(
							originalObject.getClass().getCanonicalName())
					|| FinancePayMakeVO.class.getCanonicalName().equals(
							vo.getClass().getCanonicalName())) {
				type = BUDGETLOCK;
				// Puts the in-transit amount back that approval had released, so the voucher
				// returns to its submitted state.
				writeAmount((IBudgetCostVO) originalObject, type, true);
			}

		}
	}

	/**
	 * 将金额写入预算余额表
	 */
	public void writeAmount(IBudgetCostVO vo, String type, Boolean add)
			throws BfpException {
		// A null or empty type returns before any lookup or write.
		if (type == null || StringUtils.isEmpty(type))
			return;
		CompanyVO company = vo.getCompany();
		DepartmentVO department = vo.getDepartment();
		IProjectVO project = vo.getProject();
		ProjectPartnerVO partA = vo.getBudgetPartA();
		int year = vo.getYear();
		Collection<IBudgetSubjectVO> lines = null;
		boolean flag = false;
		// 区分预算来自哪个单据
		if ("FinanceCollectMake".equals(vo.getMClassCode())) {
			flag = true;
		}
		
		//对于采购付款的话就有可能没有选择预算科目的行 
		if ((BUDGETLOCK.equals(type) || BUDGETCOST.equals(type)) && "FinancePayMake".equals(vo.getMClassCode())) {
			Collection<IBudgetSubjectVO> payLines = vo.getBudgetSubjects();
			for (IBudgetSubjectVO line : payLines) {
				String str = line.getWhetherNewLine();
				if (str != null && str.startsWith("true")) {
					if (lines == null) {
						lines = new ArrayList<IBudgetSubjectVO>();
					}
					lines.add(line);
				}
			}
		} else {
			lines = vo.getBudgetSubjects();
		}

		if (lines == null) {
			return;
		}

		// Two forms of one filter: where uses AnnualBudgetBookVO property names for HQL, and
		// where1 uses table columns under the alias book for the native SQL of the
		// AnnualBudgetEdit branch. Change both together.
		String where = "where AnnualBudgetBookVO.company='" + escapeLiteral(company.getOid())
				+ "' and AnnualBudgetBookVO.year=" + year;
		String where1 = "where book.fcompanyOid='" + escapeLiteral(company.getOid())
				+ "' and book.fyear=" + year;
		boolean flagC = false;
		// Finance pay and collect vouchers set flagC, so each line supplies its own department and
		// party A further down.
		if (!"FinancePayMake".equals(vo.getMClassCode()) && !"FinanceCollectMake".equals(vo.getMClassCode())) {
			if (department != null) {
				where += " and AnnualBudgetBookVO.department='"
						+ escapeLiteral(department.getOid()) + "'";
				where1 += " and book.fdepartment='" + escapeLiteral(department.getOid()) + "'";
			} else {
				where += " and AnnualBudgetBookVO.department is null ";
				where1 += " and book.fdepartment is null ";
			}
			if (partA != null) {
				where += " and AnnualBudgetBookVO.partA='" + escapeLiteral(partA.getOid())
						+ "'";
				where1 += " and book.fpartA='" + escapeLiteral(partA.getOid()) + "'";
			} else {
				where += " and AnnualBudgetBookVO.partA is null ";
				where1 += " and book.fpartA is null ";
			}
		} else {
			flagC = true;
		}
		
		if (project != null) {
			where += " and AnnualBudgetBookVO.project='" + escapeLiteral(project.getOid())
					+ "'";
			where1 += " and book.fproject='" + escapeLiteral(project.getOid()) + "'";
		} else {
			where += " and AnnualBudgetBookVO.project is null ";
			where1 += " and book.fproject is null ";
		}

		// Only adding an AnnualBudgetEdit writes through native SQL. Removing one goes through the
		// general branch with the BUDGET type.
		if ("AnnualBudgetEdit".equals(vo.getMClassCode()) && add) {
			String sql = "";
			String values1 = "";
			if (lines != null && !lines.isEmpty()) {
				for (IBudgetSubjectVO line : lines) {
						// Zero-amount lines are skipped unless their trimmed whetherNewLine is
						// "3", so such a marked line can write a zero budget.
						if (line.getBudgetAmount().compareTo(BigDecimal.ZERO) != 0
								||"3".equals(line.getWhetherNewLine()==null?"":line.getWhetherNewLine().trim())) {
							sql = " select foid from tAnnualBudgetBook book "
									+ where1 + " and book.fsubject='"
									+ escapeLiteral(line.getBudgetSubject().getOid())
									+ "' and book.fmonth=" + Integer.parseInt(line.getABudgetMonth());
							// This findBySQL overload returns each row as a List, so
							// list.get(0).get(0) is the row's foid.
							List list = getBfpDao().findBySQL(sql);
							if (list != null && !list.isEmpty()) {
								if (list.size() == 0) {
									continue;
								}
								List nList = (List) list.get(0);
								if (nList != null && !nList.isEmpty()
										&& nList.size() != 0) {
									Object obj = nList.get(0);
									// Overwrites the budget on the first matching row instead of
									// adding to it. Other rows that match the same key are not
									// touched.
									sql = "update tAnnualBudgetBook  set fBudgetAmount='"
											+ line.getBudgetAmount()
											+ "' where foid ='" + obj.toString()
											+ "'";
									getBfpDao().executeBySQL(sql, null);
								}
							} else {
								// The VALUES order must follow this column list: subject, year,
								// month, company, department, party A, project, budget, then zero
								// for execute, using and used amounts.
								sql = " insert tAnnualBudgetBook (foid,fstatus,fcreateTime,fsubject,fyear,fmonth,fcompanyOid,fdepartment,fpartA,fproject,fBudgetAmount,FbudgetExecuteAmount,fusingBudgetAmount,fusedBudgetAmount ) values  ";
								values1 = "'"
										+ StringUtils.gennerateCode()
										+ "','3', getdate()"
										+ ",'"
										+ escapeLiteral(line.getBudgetSubject().getOid())
										+ "'"
										+ ",'"
										+ year
										+ "'"
										+ ",'"
										+ Integer.parseInt(line.getABudgetMonth())
										+ "'" + ",'" + escapeLiteral(company.getOid()) + "'";
								// Party A always follows department, so it lands in fpartA whether
								// or not the department is null.
								String partAValue = partA != null ? "'" + escapeLiteral(partA.getOid()) + "'" : "null ";
								if (department != null) {
									values1 += ",'" + escapeLiteral(department.getOid()) + "'"
											+ "," + partAValue;
								} else {
									values1 += ",null "
											+ "," + partAValue;
								}
								if (project != null) {
									values1 += ",'" + escapeLiteral(project.getOid()) + "'";
								} else {
									values1 += ",null ";
								}
								values1 += ",'" + line.getBudgetAmount() + "',0,0,0";
								sql += "(" + values1 + ")";
								getBfpDao().executeBySQL(sql, null);
							}
						}
				}
			}
		} else {
			if (lines != null && !lines.isEmpty()) {
				for (IBudgetSubjectVO line : lines) {
					List<AnnualBudgetBookVO> parentNodes = null;
					
					// Lines without a subject or with oprStatus 3 are skipped for every type,
					// matching backSimeSubject.
					if (line.getBudgetSubject() == null
							|| line.getOprStatus() == 3)
						continue;

					if ("FinancePayMake".equals(vo.getMClassCode())
							&& line instanceof FinancePayMakeLineVO) {
						FinancePayMakeLineVO finLine = (FinancePayMakeLineVO) line;
						if(finLine.getBookOid()!=null&&!"".equals(finLine.getBookOid())){
							// Reads the class of the linked record; a StaffBorrow record skips
							// this line for every type.
							String finSql="select top 1 fmclassOid from TSERVICECOMEGOBOOK where foid='"+escapeLiteral(finLine.getBookOid())+"'";
							List mons=getBfpDao().findBySQL(finSql);
							if(mons!=null&&mons.size()!=0){
								List mon=(List)mons.get(0);
								if(mon!=null&&mon.size()!=0){
									String mclassOid=(String)mon.get(0);
									if("StaffBorrow".equals(mclassOid)){
										//职工临时借款时不扣预算   
										continue;
									}
								}
							}
						}
					}
					
					// 按预算科目行记录取部门和甲方
					String strWhere = where;
					// When flagC is set, the line's department and party A replace the variables,
					// so book rows created for this line get the line's values.
					if (flagC) {
						department = backDepartLine(line);
						partA = backPartALine(line);
						strWhere = getDepartOidbyLine(line, "department", strWhere);
					}
					
					// A line maps to exactly one book row per scope, subject and month. A second
					// match throws BfpException and stops the method.
					List list = getBfpDao().findByHQL(
							" from AnnualBudgetBookVO AnnualBudgetBookVO "
									+ strWhere + " and AnnualBudgetBookVO.subject='"
									+ escapeLiteral(line.getBudgetSubject().getOid())
									+ "' and AnnualBudgetBookVO.month="
									+ Integer.parseInt(line.getABudgetMonth()));
					AnnualBudgetBookVO budgetVO = null;
					if (list != null && !list.isEmpty()) {
						if (list.size() > 1) {
							throw new BfpException("预算科目台账行存在多条相同预算科目,请核实!");
						} else {
							budgetVO = (AnnualBudgetBookVO) list.get(0);
							budgetVO.setOprStatus((short) 2);
						}
					} else {
						// An oprStatus of 1 marks the new row for insert when the writes are made
						// at the end. The project cast requires a ProjectVO, or ClassCastException
						// is thrown.
						budgetVO = new AnnualBudgetBookVO();
						budgetVO.setOid(StringUtils.gennerateCode());
						budgetVO.setOprStatus((short) 1);
						budgetVO.setStatus((short) 3);
						setSystemProperty(budgetVO);
						budgetVO.setSubject(line.getBudgetSubject());
						budgetVO.setYear(year);
						budgetVO.setMonth(Integer.parseInt(line
								.getABudgetMonth()));
						budgetVO.setCompany(company);
						budgetVO.setDepartment(department);
						budgetVO.setPartA(partA);
						budgetVO.setProject((ProjectVO) project);
					}
					BigDecimal amount = line.getBudgetAmount();

					// BUDGET writes touch only the leaf row; every other type also rolls the
					// amount into the rows of the non-leaf ancestors.
					if (!BUDGET.equals(type)) {
						String struId = budgetVO.getSubject().getStruid();
						String parentNodeStruIds = "";
						parentNodeStruIds = getParentNodeStruIds(
								parentNodeStruIds, struId);

						if (!StringUtils.isEmpty(parentNodeStruIds)) {
							parentNodeStruIds = escapeLiteral(parentNodeStruIds.substring(0,
									parentNodeStruIds.length() - 1)).replaceAll(
									",", "','");
						}
						// Ancestor items are found by struId prefix and limited to non-leaf items.
						List parentLists = getBfpDao()
								.findBySQL(
										"select foid oid from TBudgetItems where fstruId in ('"
												+ parentNodeStruIds
												+ "') and fleaf=0 ", true);
						String parentOids = "";
						if (parentLists != null && !parentLists.isEmpty()) {
							Iterator it = parentLists.iterator();
							while (it.hasNext()) {
								Map item = (Map) it.next();
								parentOids += item.get("oid") + ",";
							}
							parentOids = parentOids.substring(0,
									parentOids.length() - 1);
							parentOids = parentOids.replaceAll(",", "','");

							parentNodes = getBfpDao()
									.findByHQL(
											" from AnnualBudgetBookVO AnnualBudgetBookVO "
													+ strWhere
													+ " and AnnualBudgetBookVO.subject in('"
													+ parentOids
													+ "') and AnnualBudgetBookVO.month="
													+ Integer.parseInt(line.getABudgetMonth()));
							// Parent rows are built in memory only when the HQL result is null
							// or empty.
							if (parentNodes == null || parentNodes.isEmpty()) {
								parentNodes = new ArrayList<AnnualBudgetBookVO>();
								Iterator it2 = parentLists.iterator();
								while (it2.hasNext()) {
									Map item = (Map) it2.next();
									String psoid = (String) item.get("oid");
									// New ancestor rows copy this line's scope and month, with the
									// ancestor item loaded by its oid.
									BudgetItemsVO ps = (BudgetItemsVO) findByPrimaryKey(
											"BudgetItemsVO", psoid);
									AnnualBudgetBookVO abb = new AnnualBudgetBookVO();
									abb.setOid(StringUtils.gennerateCode());
									abb.setOprStatus((short) 1);
									abb.setStatus((short) 3);
									setSystemProperty(abb);
									abb.setSubject(ps);
									abb.setYear(year);
									abb.setMonth(Integer.parseInt(line
											.getABudgetMonth()));
									abb.setCompany(company);
									abb.setDepartment(department);
									abb.setPartA(partA);
									abb.setProject((ProjectVO) project);
									parentNodes.add(abb);
								}
							}
						}
					}

					// The same amount moves on the subject row and on every ancestor row, so
					// parents stay equal to the sum of what their children posted.
					if (BUDGETLOCK.equals(type)) {
						if (add) {
							budgetVO.setUsingBudgetAmount(budgetVO
									.getUsingBudgetAmount().add(amount));
							if (parentNodes != null) {
								for (AnnualBudgetBookVO abb : parentNodes) {
									abb.setUsingBudgetAmount(abb
											.getUsingBudgetAmount().add(amount));
								}
							}
						} else {
							// 在途预算占用
							budgetVO.setUsingBudgetAmount(budgetVO
									.getUsingBudgetAmount().subtract(amount));
							if (parentNodes != null) {
								for (AnnualBudgetBookVO abb : parentNodes) {
									abb.setUsingBudgetAmount(abb
											.getUsingBudgetAmount().subtract(
													amount));
								}
							}
						}
					} else if (BUDGETCOST.equals(type)) {
						if (add) {
							budgetVO.setUsedBudgetAmount(budgetVO
									.getUsedBudgetAmount().add(amount));
							if (parentNodes != null) {
								for (AnnualBudgetBookVO abb : parentNodes) {
									abb.setUsedBudgetAmount(abb
											.getUsedBudgetAmount().add(amount));
								}
							}
						} else {
							// 已占用预算
							budgetVO.setUsedBudgetAmount(budgetVO
									.getUsedBudgetAmount().subtract(amount));
							if (parentNodes != null) {
								for (AnnualBudgetBookVO abb : parentNodes) {
									abb.setUsedBudgetAmount(abb
											.getUsedBudgetAmount().subtract(
													amount));
								}
							}
						}
					} else if (BUDGET.equals(type)) {
						if (add) {
							// Adding replaces the budget instead of adding to it: adding 300 to a
							// budget of 500 leaves 300.
							budgetVO.setBudgetAmount(amount);
						} else {
							// 预算
							budgetVO.setBudgetAmount(budgetVO
									.getBudgetAmount().subtract(amount));
						}
					} else if (BUDGETEXCU.equals(type)){
						// For FinanceCollectMake, each ancestor's used amount is overwritten with
						// its new executed total: executed 200, used 50 and an amount of 30 give
						// 230 for both.
						if (flag) {
							if (add) {
								budgetVO.setBudgetExecuteAmount(budgetVO.getBudgetExecuteAmount().add(amount));
								if (parentNodes != null) {
									for (AnnualBudgetBookVO abb : parentNodes) {
										BigDecimal bd = abb
												.getBudgetExecuteAmount().add(amount);
										abb.setBudgetExecuteAmount(bd);
										abb.setUsedBudgetAmount(bd);
									}
								}
							} else {
								budgetVO.setBudgetExecuteAmount(budgetVO.getBudgetExecuteAmount().subtract(amount));
								if (parentNodes != null) {
									for (AnnualBudgetBookVO abb : parentNodes) {
										BigDecimal bd = abb.getBudgetExecuteAmount().subtract(amount);
										abb.setBudgetExecuteAmount(bd);
										abb.setUsedBudgetAmount(bd);
									}
								}
							}
						} else {
							if (add) {
								budgetVO.setBudgetExecuteAmount(budgetVO
										.getBudgetExecuteAmount().add(amount));
								if (parentNodes != null) {
									for (AnnualBudgetBookVO abb : parentNodes) {
										abb.setBudgetExecuteAmount(abb
												.getBudgetExecuteAmount().add(
														amount));
									}
								}
							} else {
								// 已执行预算
								budgetVO.setBudgetExecuteAmount(budgetVO
										.getBudgetExecuteAmount().subtract(amount));
								if (parentNodes != null) {
									for (AnnualBudgetBookVO abb : parentNodes) {
										abb.setBudgetExecuteAmount(abb
												.getBudgetExecuteAmount()
												.subtract(amount));
									}
								}
							}
						}
						
					} else {
						// Any type outside the four tags skips the line without saving it.
						continue;
					}

					// oprStatus 1 means the row was built in memory and must be inserted; a row
					// that came from the query is updated.
					if (budgetVO.getOprStatus() == 1) {
						getBfpDao().insert(budgetVO);
					} else {
						budgetVO.setOprStatus((short) 2);
						getBfpDao().update(budgetVO);
					}

					if (parentNodes != null) {
						for (AnnualBudgetBookVO paa : parentNodes) {
							if (paa.getOprStatus() == 1) {
								getBfpDao().insert(paa);
							} else {
								paa.setOprStatus((short) 2);
								getBfpDao().update(paa);
							}
						}
					}
				}
			}
		}
	}

	
	
	/**
	 * whetherNewLine holds '^'-separated parts in which index 1 is the department oid:
	 * "true^D1^P1" gives D1. With two or three parts the OrgUnitVO is loaded and cast to
	 * DepartmentVO. No match, any other part count, or a SysException gives null.
	 */
	private DepartmentVO backDepartLine(IBudgetSubjectVO line) {
		String str = line.getWhetherNewLine();
		if (str != null) {
			String datas[] = str.split("\\^");
			if (datas.length == 2||datas.length == 3) {
				String departOid = datas[1];
				String hql = " from OrgUnitVO where oid='" + escapeLiteral(departOid) + "'";
				try {
					List list = this.getBfpDao().findByHQL(hql);
					if (list == null || list.size() == 0) {
						return null;
					} else {
						return (DepartmentVO) list.get(0);
					}
				} catch (SysException e) {
					e.printStackTrace();
					return null;
				}
			}
		}
		return null;
	}
	
	/**
	 * Needs exactly three parts and loads the partner at index 2. A SysException is printed and
	 * null is returned.
	 */
	private ProjectPartnerVO backPartALine(IBudgetSubjectVO line) {
		String str = line.getWhetherNewLine();
		if (str != null) {
			String datas[] = str.split("\\^");
			if (datas.length == 3) {
				String partA = datas[2];
				String hql = " from ProjectPartnerVO where oid='" + escapeLiteral(partA) + "'";
				try {
					List list = this.getBfpDao().findByHQL(hql);
					if (list == null || list.size() == 0) {
						return null;
					} else {
						return (ProjectPartnerVO) list.get(0);
					}
				} catch (SysException e) {
					e.printStackTrace();
					return null;
				}
			}
		}
		return null;
	}

	/**
	 * Doubles single quotes so a value stays one SQL string literal: O'Neil becomes O''Neil. Null
	 * passes through, and string concatenation then writes null.
	 */
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Recurses by dropping four characters per level, so 000100020003 gives "00010002,0001,". A
	 * struId of four characters or fewer returns its input unchanged, and a null struId throws
	 * NullPointerException.
	 */
	public String getParentNodeStruIds(String parentNodeStruIds,
			String struId) throws BfpException {
		if (struId.length() <= 4) { // 顶级节点
			return parentNodeStruIds;
		}

		struId = struId.substring(0, struId.length() - 4);
		parentNodeStruIds += struId + ",";
		return getParentNodeStruIds(parentNodeStruIds, struId);
	}

	/**
	 * 根据预算科目行记录追加部门和甲方过滤条件
	 */
	public String getDepartOidbyLine(IBudgetSubjectVO line,String type, String where) {
		// Passing "fdepartment" produces table column names for native SQL; any other value
		// produces HQL property names with partA. Three parts add both filters, and an empty
		// department or an empty or "null" party A becomes is null: "true^D1^null" gives
		// department='D1' and partA is null. Any other part count requires both to be null. A null
		// whetherNewLine leaves where unchanged.
		String titlePart="";
		if("fdepartment".equals(type)){
			titlePart="fpartA";
		}else{
			titlePart="partA";
		}
		String str = line.getWhetherNewLine();
		if (str != null) {
			String datas[] = str.split("\\^");
			if(datas.length==3){
				String departOid=datas[1];
				if(!"".equals(departOid)&&departOid!=null){
					where += " and AnnualBudgetBookVO."+type+"='"
							+ escapeLiteral(departOid)+ "'";
				}else{
					where += " and AnnualBudgetBookVO."+type+" is null ";
				}
				String partOid=datas[2];
				if(!"".equals(partOid)&&partOid!=null&&!"null".equals(partOid)){
					where += " and AnnualBudgetBookVO."+titlePart+"='"
							+ escapeLiteral(partOid)+ "'";
				}else{
					where += " and AnnualBudgetBookVO."+titlePart+" is null ";
				}
			}else{
					where += " and AnnualBudgetBookVO."+type+" is null  and AnnualBudgetBookVO."+titlePart+" is null ";
			}
		}
		return where;
	}

	
	/**
	 * 根据预算设置中的启用日期判断单据日期是否早于该日期
	 * @param vo  合同付款计划书vo、财务采购付款单vo、财务收款单vo、职工借款单vo
	 * @return 单据日期早于预算启用日期时为true
	 */
	public boolean checkBudgetVoucherDate(IBudgetCostVO vo) throws BfpException {
			// Returns true only when the company has an enableBudgetDate setting and the voucher
			// date falls strictly before it. Other voucher classes always return false, and a null
			// voucher date throws NullPointerException.
			boolean flag=false;
			//预算做占用时间
			Date enableBudgetDate = (Date)BudgetSettingNewUtil.getInstance().getSettingValue("enableBudgetDate", vo.getCompany(),null);
			if(vo instanceof ContractPaymentPlanVVO){
				ContractPaymentPlanVVO p=(ContractPaymentPlanVVO)vo;
				if(enableBudgetDate!=null){
					Date voucherDate=p.getVoucherDate();
					if(voucherDate.before(enableBudgetDate)){
						flag=true;
					}
				}
			}else if(vo instanceof FinancePayMakeVO){
				FinancePayMakeVO p=(FinancePayMakeVO)vo;
				if(enableBudgetDate!=null){
					Date voucherDate=p.getVoucherDate();
					if(voucherDate.before(enableBudgetDate)){
						flag=true;
					}
				}
			}else if(vo instanceof FinanceCollectMakeVO){
				FinanceCollectMakeVO p=(FinanceCollectMakeVO)vo;
				if(enableBudgetDate!=null){
					Date voucherDate=p.getVoucherDate();
					if(voucherDate.before(enableBudgetDate)){
						flag=true;
					}
				}
			}else if(vo instanceof StaffApplyVO){
				StaffApplyVO p=(StaffApplyVO)vo;
				if(enableBudgetDate!=null){
					Date voucherDate=p.getVoucherDate();
					if(voucherDate.before(enableBudgetDate)){
						flag=true;
					}
				}
			}
			return flag;
	}
	
	
}
