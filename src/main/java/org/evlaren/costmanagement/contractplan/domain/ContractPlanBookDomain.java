/*
 * Handles the contract plan book voucher: it reads cost records and planned totals per project,
 * checks a plan before it is stored, keeps version flags and catalog ordering, writes a change log
 * onto the voucher and recalculates savings when a plan is submitted or validated. save resets new
 * lines' balance mode and then calls the inherited save. beforeSave runs the approval, uniqueness
 * and amount checks and then updateStruid, updateVersionData and modifyInfo in that order;
 * tempSave runs only those last three steps. Removing a plan that has an approval oid does not
 * delete it: cloneObj saves a copy as a delete adjustment instead. Plans marked as data-transfer
 * imports are first rebuilt by setDataTransFer, which resolves departments, subjects and products
 * by name and relinks contract, alteration and settlement lines to the new plan. No fields hold
 * state, so data passes only through the database and the VOs, and queries are built as text with
 * most values passed through escapeLiteral.
 */
package org.evlaren.costmanagement.contractplan.domain;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookProductShareLineVO;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookSubjectLineVO;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookVO;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * 合约规划
 */
public class ContractPlanBookDomain extends HdVoucherDomain implements IContractPlanBookDomain {

	/**
	 * 成本台账--获取科目级联动态成本信息
	 */
	public List findSubjectCostRecordsBookByProject(String project)
			throws BfpException {

		// The select list is read back by position below: 0 project, 1 to 4 subject oid, leaf,
		// code and name, 5 and 6 unit oid and name, 7 cost, 8 count, 9 apportion type. Adding or
		// reordering a column shifts every index that follows. The LEFT JOINs keep cost records
		// that have no subject or unit, and ISNULL turns a missing cost or count into 0.
		String sql = new StringBuilder()
				.append("SELECT record.FPROJECT,").append(
						"subject.fOid AS subjectOid,").append(
						"subject.fleaf AS subjectStruId,").append(
						"subject.FACCTCODE AS subjectCode,").append(
						"subject.FACCTNAME AS subjectName,").append(
						"unit.fOid AS unitCode,").append(
						"unit.fName AS unitName,").append(
						"ISNULL(record.FFINALCOST,0) AS targetCost,").append(
						"ISNULL(record.FINALCOSTSUM,0) AS recordCount,").append(
						"subject.FAPPORTIONTYPE AS apportiontype ").append(
						"FROM dbo.TCOSTRECORDS record ").append(
						"LEFT JOIN dbo.TPROJECTACCOUNTLINE subject ON record.FSUBJECT = subject.fOid ").append(
						"LEFT JOIN dbo.TMEASUREUNIT unit ON record.FINALCOSTUNIT = unit.fOid ").append(
						"WHERE record.FPROJECT = '").append(escapeLiteral(project)).append(
						"'").toString();
		// Each row is a list of column values in select order, with one row per cost record of the
		// project.
		List<List<Object>> rs = getBfpDao().findBySQL(sql);
		List<ContractPlanBookSubjectLineVO> targetResolves = new ArrayList<ContractPlanBookSubjectLineVO>();
		for (int i = 0; i < rs.size(); i++) {
			ContractPlanBookSubjectLineVO targetResolve = new ContractPlanBookSubjectLineVO();

			// A null subject oid means the LEFT JOIN found no account line, and the VO is then
			// left without a project account.
			if (rs.get(i).get(1) != null) {
				ProjectAccountLineVO subject = new ProjectAccountLineVO();
				// The subject oid, code and name come from the account line that the record's
				// FSUBJECT points to.
				subject.setOid((String) rs.get(i).get(1));
				// The leaf column is read as an Integer, so a null leaf on a matched subject fails
				// here.
				subject.setLeaf(((Integer) rs.get(i).get(2)).intValue() == 1);
				// Code and name are copied as stored, with no trimming or lookup.
				subject.setCode((String) rs.get(i).get(3));
				subject.setName((String) rs.get(i).get(4));
				targetResolve.setProjectAccount(subject);
			}

			// The unit is attached only when the record's unit oid matched a measure unit row.
			if (rs.get(i).get(5) != null) {
				MeasureUnitVO unit = new MeasureUnitVO();
				unit.setOid((String) rs.get(i).get(5));
				unit.setName((String) rs.get(i).get(6));
				targetResolve.setUnit(unit);
			}

			// ISNULL in the query makes the target cost 0 instead of null when the record has
			// none.
			targetResolve.setTargetCost((BigDecimal) rs.get(i).get(7));

			// The count comes from FINALCOSTSUM and is 0 when that column is empty, which the
			// price step depends on.
			targetResolve.setCount((BigDecimal) rs.get(i).get(8));

			// 计算单价
			if (targetResolve.getCount().compareTo(BigDecimal.ZERO) != 0) {
				// The price is the cost divided by the count, rounded half-up to 2 places; for
				// example, 1000 / 3 gives 333.33. A zero count skips this step, so the price stays
				// unset instead of dividing by zero.
				targetResolve.setPrice(targetResolve.getTargetCost().divide(
						targetResolve.getCount(), 2, BigDecimal.ROUND_HALF_UP));
			}

			// 分摊类型----apportionType
			targetResolve.setApportionType(rs.get(i).get(9) == null ? (short) -1 : Short
					.valueOf(rs.get(i).get(9).toString()).shortValue());

			// One VO is added per row in query order, and a project with no cost records yields an
			// empty list.
			targetResolves.add(targetResolve);

		}
		return targetResolves;
	}

	/**
	 * Builds a map from project account oid to the sum of planned amounts over every subject line
	 * of every plan book in the project. Only the project is filtered on, so lines of all statuses
	 * and versions count toward the sum.
	 */
	public Map findPlanAmountFromBookBySubjectAndProject(String projectOid)
			throws BfpException {
		Map<String, BigDecimal> map = new HashMap<String, BigDecimal>();
		List<List<Object>> list = getBfpDao()
				.findBySQL(
						new StringBuilder()
								.append("SELECT line.FPROJECTACCOUNT,")
								.append("SUM(line.FPLANAMOUNT) AS planAmount ")
								.append("FROM dbo.TCONTRACTPLANBOOKSUBJECTLINE line ")
								.append(
										"INNER  JOIN dbo.TCONTRACTPLANBOOK book ON line.fParent = book.fOid AND book.FPROJECT = '")
								.append(escapeLiteral(projectOid)).append(
										"' GROUP BY line.FPROJECTACCOUNT")
								.toString());
		// An empty or null result gives an empty map. The GROUP BY already makes each subject
		// unique, so the loop's accumulation only adds once per key.
		if (list == null || list.isEmpty())
			return map;
		for (List<Object> line : list) {
			// Lines without a project account are grouped together by the GROUP BY and end up
			// under a null key, which HashMap accepts.
			String subjectOid = (String) line.get(0);
			// Starts from zero for a subject not yet seen, so the first row for a key stores its
			// own sum.
			BigDecimal _amoune = map.get(subjectOid) == null ? BigDecimal.ZERO
					: map.get(subjectOid);
			if (_amoune != null) {
				// Adds the row's summed planned amount to the running value for the subject.
				map.put(subjectOid, _amoune.add((BigDecimal) line.get(1)));
			} else {
				map.put(subjectOid, (BigDecimal) line.get(1));
			}
		}
		// The caller receives a mutable HashMap whose iteration order is not defined.
		return map;
	}

	/**
	 * Returns the amounts of the contract and the alteration linked to this plan as one
	 * comma-joined string. A null plan, or a plan with no oid, skips both queries and yields
	 * "false,false".
	 */
	public String findContractAmountAndAlterAmount(
			ContractPlanBookVO contractPlanBook) throws BfpException {
		String datas = "";
		String contractAmount = "";
		String alterAmount = "";
		if (contractPlanBook != null && contractPlanBook.getOid() != null) {
			System.out.println(contractPlanBook.getName());
			// Contracts are matched on FCONTRACTPLAN equal to this plan's own oid, not to its
			// source voucher.
			String sqlContract = new StringBuilder()
					.append(
							"select t.FORIGINALEFFECTIVEAMOUNT from tcontract t where t.FCONTRACTPLAN='")
					.append(escapeLiteral(contractPlanBook.getOid())).append("'")
					.toString();
			// Alterations are read from the alteration table and matched on the same plan oid.
			String sqlAlter = new StringBuilder()
					.append(
							"select t.FORIGINALAMOUNT from TCONTRACTALTERATIONV t where t.FCONTRACTPLAN='")
					.append(escapeLiteral(contractPlanBook.getOid())).append("'")
					.toString();
			// Each row is a list whose first element is the amount; rows with a null first element
			// are skipped.
			List list = getBfpDao().findBySQL(sqlContract);
			if (list != null && list.size() > 0) {
				Iterator iterator = list.iterator();
				while (iterator.hasNext()) {
					List li = (List) iterator.next();
					if (li != null && li.size() > 0 && li.get(0) != null) {
						// The value is kept as text via toString, so its format follows the
						// column's numeric type.
						contractAmount = li.get(0).toString();
					}
				}
			}
			// Same scan for alterations, where a later non-null row overwrites an earlier one.
			List liAlter = getBfpDao().findBySQL(sqlAlter);
			if (liAlter != null && liAlter.size() > 0) {
				Iterator iterator = liAlter.iterator();
				while (iterator.hasNext()) {
					List liAmount = (List) iterator.next();
					if (liAmount != null && liAmount.size() > 0
							&& liAmount.get(0) != null) {
						alterAmount = liAmount.get(0).toString();
					}
				}
			}
		}
		// Either amount is reported as "false" when no row or value exists. The result is
		// "contract,alteration", for example "5000.00,false", and the last non-null row wins.
		if (contractAmount == null || contractAmount.equals("")) {
			contractAmount = "false";
		}
		if (alterAmount == null || alterAmount.equals("")) {
			alterAmount = "false";
		}
		// For example, a contract of 5000.00 and alterations of 300.00 give "5000.00,300.00".
		datas = contractAmount + "," + alterAmount;
		return datas;
	}

	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		// The cast assumes the voucher passed in is a contract plan book.
		ContractPlanBookVO vo = (ContractPlanBookVO) voucherVO;
		// The flag is turned into text before the comparison, so both a Boolean true and the
		// string "true" match, and a missing flag becomes "null" and does not match.
		if ("true".equals(vo.getAddInfo("_fromDataTransfer") + "")) {
			// Imports are rebuilt before any check below, so the checks see the resolved
			// departments, subjects and the new oid.
			setDataTransFer(vo);
		}

		// The project supplies the name for the approval message and the oid for both uniqueness
		// queries.
		ProjectVO project = (ProjectVO) vo.getProject();

		// 校验流程是否审批中，不能保存----------------------
		String sql = new StringBuilder()
				.append("select factivityName from TWfBizMail mail ")
				.append("left join TMCLASS mclass on mail.FMCLASS=mclass.FOID  ")
				.append("where FMCLASS='D91405081146137809' and mail.FSTATUS=2 ")
				.append(" AND (")
				.append("SELECT COUNT (*) ")
				.append("FROM TWfMailParticipator mailPart ")
				.append(
						"WHERE mail.foid = mailPart.fWfBizMail AND (mailPart.entityOId IN (")
				.append("'").append(getUser().getOid()).append("'").append(
						"))")
				.append(") > 0").toString();

		// Looks for workflow mails of one fixed class in status 2 in which the current user is a
		// participator; flag records whether any exist.
		List list = getBfpDao().findBySQLMap(sql, null);
		boolean flag = true;

		// No such mail clears flag, and then the approval check below cannot block the save.
		if (list == null || list.isEmpty())
			flag = false;

		// The project is looked up through the stored plan row with this oid, so a plan not yet in
		// the database matches no approval here.
		sql = new StringBuilder()
				.append(
						"select pro.fname name  from  tContractPlanApproval apr ")
				.append("left join tproject pro on pro.foid=apr.fproject  ")
				.append(
						"where apr.fproject in (select fproject from tcontractPlanbook where foid='")
				.append(escapeLiteral(vo.getOid())).append("') ").append(
						" and apr.fStatus=2 ").toString();
		// Rows are returned as maps keyed by the column aliases in the SQL.
		list = getBfpDao().findBySQLMap(sql, null);
		// Saving is blocked only when both hold: the current user takes part in a workflow mail in
		// status 2, and an approval for this plan's project is in status 2.
		if (list != null && !list.isEmpty() && flag) {
			throw new BfpException(new StringBuilder().append(
					project.getName()).append(
					"的合约规划正在审批中，请核实！").toString());
		}
		// Looks for any plan in status 2 or 3 that shares this plan's project, name and approval
		// oid. A null value is appended as the text null and matches only that literal.
		sql = new StringBuilder().append(
				"select foid oid from tContractPlanBook where fproject='")
				.append(escapeLiteral(project.getOid())).append("' and fname='").append(
						escapeLiteral(vo.getName()))
				.append("'").append(" and fapprovOid='").append(
						escapeLiteral(vo.getApprovOid())).append("' and fstatus in (2,3) ")
				.toString();
		// Any match rejects the save, whatever the matching row's oid is.
		list = getBfpDao().findBySQLMap(sql, null);
		if ((list != null) && (!list.isEmpty()))
			throw new BfpException("项目 +名称+审批单，请核实！");
		// oprStatus 2 is an edit of an existing plan. It is rejected while any approval form
		// containing the plan is still in draft (status 1).
		if (vo.getOprStatus() == 2) {
			// The approval lines are searched for this plan's oid, and then their parent approvals
			// in status 1.
			sql = new StringBuilder()
					.append(
							" select ap.fOid oid from tContractPlanApproval ap where ap.fOid in (select fparent from tcontractPlanApprovalLine where fcontractPlanbook='")
					.append(escapeLiteral(vo.getOid())).append("') and ap.fStatus=1")
					.toString();
			list = getBfpDao().findBySQLMap(sql, null);
			if (list != null && !list.isEmpty()) {
				throw new BfpException("存在暂存状态的合约规划审核单，不允许修改，请核实！");
			}
		}
		// Same check as the name check, with the plan code in place of the name.
		sql = new StringBuilder().append(
				"select foid oid from tContractPlanBook where fproject='")
				.append(escapeLiteral(project.getOid())).append("' and fcode='").append(
						escapeLiteral(vo.getCode()))
				.append("'").append(" and fapprovOid='").append(
						escapeLiteral(vo.getApprovOid())).append("' and fstatus in (2,3) ")
				.toString();
		// Any match rejects the save with the code-duplicate message.
		list = getBfpDao().findBySQLMap(sql, null);
		if ((list != null) && (!list.isEmpty()))
			throw new BfpException("项目+名称+审批单，请核实！");

		// 合约规划分成本归集不能重复
		Collection<ContractPlanBookSubjectLineVO> coll = vo
				.getContractPlanBookSubjectLine();
		// The map is used only as a set of the subject and cost project keys seen so far.
		if (coll != null && !coll.isEmpty()) {
			Map map = new HashMap();
			// Lines are checked in collection order, so the error reports the first duplicate
			// reached.
			for (ContractPlanBookSubjectLineVO line : coll) {
				// oprStatus 3 is a deleted line. Deleted lines skip the duplicate and surplus
				// checks but still go through checkCostAmount, which rejects deleting a subject
				// that is linked to a contract.
				if (line.getOprStatus() != 3) {
					// The company account takes precedence over the project account. The subject
					// plus cost project key must be unique among the lines that are kept.
					String obj = line.getCompanyAccount() == null ? line
							.getProjectAccount().getOid() : line
							.getCompanyAccount().getOid();
					// A line without a cost project adds an empty string, so subject "A1" with
					// cost project "P9" keys as "A1P9" and with none as "A1".
					String pro = line.getCostproject() == null ? ""
							: line.getCostproject().getOid();
					// A key seen for the first time passes on to the surplus and amount checks,
					// and a repeated key rejects the whole save.
					if (map.get(obj + pro) == null) {
						map.put(obj + pro, obj + pro);

						// Only a negative surplus fails: -0.01 is rejected, while 0 passes.
						if (BigDecimal.ZERO.compareTo(line.getCostSurplus()) > 0) {
							throw new BfpException(new StringBuilder()
									.append(
											line.getProjectAccount().getName())
									.append("(").append(
											line.getProjectAccount().getCode())
									.append(")").append(
											":对应的目标成本的科目余量不足，请核实！").toString());
						}

						// With flag true, checkCostAmount throws its own messages, so its returned
						// text stays empty and is ignored here.
						checkCostAmount(line, vo, true);

					} else {
						// The message names the plan by its name followed directly by its code.
						throw new BfpException(new StringBuilder().append(
								vo.getName()).append(vo.getCode()).append(
								"-成本归集：科目+成本归属项目，不能重复！").toString());
					}

				} else {
					// Deleted lines are still passed with flag true, so a deleted subject that a
					// contract uses stops the save.
					checkCostAmount(line, vo, true);
				}
			}
		}

		// 调整时，已关联合同的原科目不能删除
		if (StringUtils.isNotEmpty(vo.getSrcVoucherOid())) {
			// srcVoucherOid is set only on adjustments; this reads the source voucher's lines,
			// keyed by cost project and by the company account or else the project account.
			sql = new StringBuilder()
					.append(
							" select line.fcostproject project,ISNULL(line.fcompanyAccount,line.fprojectAccount) subjectOid,subject.FACCTNAME subjectName  ")
					.append("from tcontractPlanBookSubjectLine line ").append(
							"LEFT JOIN  TPROJECTACCOUNTLINE subject on line.fprojectAccount=subject.foid  ")
					.append("where line.fParent='").append(escapeLiteral(vo.getSrcVoucherOid()))
					.append("'").toString();
			// Each source line is checked once against the lines being saved.
			list = getBfpDao().findBySQLMap(sql, null);
			// An empty source voucher yields no rows and skips the whole check.
			if (CollectionUtils.isNotEmpty(list)) {
				for (int i = 0; i < list.size(); i++) {
					// Missing values become empty strings, so comparisons with the current lines
					// never meet a null.
					Map map = (Map) list.get(i);
					String projectOid = (String) (map.get("project") == null ? ""
							: map.get("project"));
					String subjectOid = (String) (map.get("subjectOid") == null ? ""
							: map.get("subjectOid"));
					String subjectName = (String) (map.get("subjectName") == null ? ""
							: map.get("subjectName"));

					// flag1 stays true when the source line is absent from the current lines,
					// which means the adjustment dropped it.
					boolean flag1 = true;
					if (coll != null && !coll.isEmpty()) {
						// Current lines are matched on the same key as the source, including lines
						// marked deleted; a deleted line therefore counts as present here and is
						// handled by checkCostAmount instead.
						for (ContractPlanBookSubjectLineVO line : coll) {
							String obj = line.getCompanyAccount() == null ? line
									.getProjectAccount().getOid() : line
									.getCompanyAccount().getOid();
							String pro = line.getCostproject() == null ? ""
									: line.getCostproject().getOid();
							if (projectOid.equals(pro)
									&& subjectOid.equals(obj)) {
								flag1 = false;
								break;
							}

						}
					}

					// Only dropped source lines need the contract lookup.
					if (flag1) {
						// Unions contract subject lines and alteration subject lines whose parent
						// is in status 2 or 3, with the subject taken from the project subject or
						// else the company subject.
						String subAct = " select line.FAMOUNT amount,line.fnoTaxAmount noTaxAmount ,ISNULL(line.fprojectSubject,line.fcompanySubject) subjectOid,par.fOid contractOid,line.fcostproject costProject,line.fcontractPLanoid contractPlan "
								+ "from tSubjectLine line "
								+ "left join tContract par on line.fParent=par.foid "
								+ "where par.fstatus in (2,3) "
								+ "union all  select fmoney amount,line.fnoTaxAmount noTaxAmount ,ISNULL(line.fprojectSubject,line.fcompanySubject) subjectOid ,par.fcontract  contractOid,line.fcostproject costProject,line.fcontractPLanoid contractPlan "
								+ "from tContractAlterationVSubjectLine line "
								+ "left join tContractAlterationV par on line.fParent=par.foid "
								+ "where par.fstatus in (2,3)";
						// Filters the union to the source voucher, the cost project and the
						// subject of the dropped line.
						sql = new StringBuilder()
								.append("select dd.amount amount from (")
								.append(subAct).append(") dd ").append(
										"where dd.contractPlan='").append(
										escapeLiteral(vo.getSrcVoucherOid())).append("' ")
								.append("and dd.costProject='").append(
										escapeLiteral(projectOid)).append("' ").append(
										"and dd.subjectOid='").append(
										escapeLiteral(subjectOid)).append("' ").toString();
						// Existence is all that matters, so the amounts returned are not read.
						List acts = getBfpDao().findBySQLMap(sql, null);

						// Any row means a contract or alteration still uses the dropped subject,
						// and the save is rejected with its name.
						if (CollectionUtils.isNotEmpty(acts)) {
							throw new BfpException(new StringBuilder().append(
									"合约规划(").append(vo.getName()).append(
									")科目-").append(subjectName).append(
									"已经关联合同不允许删除，请核实！<br/>").toString());
						}
					}

				}
			}
		}

		// The order matters. The struid and version are fixed before modifyInfo records the change
		// text, and the base save runs last.
		updateStruid(vo);

		// Updates the source's fversion in the database as well as the VO's version, before the
		// change log is built.
		updateVersionData(vo);

		// Runs after the struid and version steps so the log is written for the final state.
		modifyInfo(vo);

		// The inherited checks and steps run last, after every rule in this class has passed.
		super.beforeSave(voucherVO);
	}

	@Override
	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		// Only the savings are recalculated here; the rest of submission is left to the inherited
		// writeSubmit.
		ContractPlanBookVO vo = (ContractPlanBookVO) valueObject;
		Collection<ContractPlanBookSubjectLineVO> coll = vo
				.getContractPlanBookSubjectLine();
		// A plan with no subject lines goes straight to the inherited writeSubmit.
		if (coll != null && !coll.isEmpty()) {
			for (ContractPlanBookSubjectLineVO line : coll) {
				// Deleted lines are skipped, so no savings are written for them.
				if (line.getOprStatus() != 3) {
					// flag true measures the savings against this voucher's own planned amounts.
					modifyHyConOut(line, vo, true);
				}
			}
		}
		// Runs after the savings are stored, so the inherited step sees the updated line values.
		super.writeSubmit(valueObject);
	}

	/**
	 * Only delegates; the savings written at submission are not recalculated when submission is
	 * undone.
	 */
	@Override
	public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
		super.unWriteSubmit(valueObject);
	}

	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		// The same recalculation as at submission, done again at validation with flag true.
		ContractPlanBookVO vo = (ContractPlanBookVO) valueObject;

		// 变更和合同重新计算结余
		Collection<ContractPlanBookSubjectLineVO> coll = vo
				.getContractPlanBookSubjectLine();
		if (coll != null && !coll.isEmpty()) {
			for (ContractPlanBookSubjectLineVO line : coll) {
				if (line.getOprStatus() != 3) {
					modifyHyConOut(line, vo, true);
				}
			}
		}

		// Called once every kept line has had its savings written.
		super.writeValidate(valueObject);
	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject)
			throws BfpException {
		// Undoing validation recalculates with flag false, which switches the planned amounts to
		// those of the source voucher.
		ContractPlanBookVO vo = (ContractPlanBookVO) valueObject;

		// 变更和合同重新计算结余
		Collection<ContractPlanBookSubjectLineVO> coll = vo
				.getContractPlanBookSubjectLine();
		if (coll != null && !coll.isEmpty()) {
			for (ContractPlanBookSubjectLineVO line : coll) {
				if (line.getOprStatus() != 3) {
					modifyHyConOut(line, vo, false);
				}
			}
		}

		// The inherited undo runs after the savings are rewritten.
		super.unWriteValidate(valueObject);
	}

	/**
	 * Recalculates a line's savings as planned minus allocated, both with tax and without tax, and
	 * writes them to the database and the VO. Only lines with balance mode 1 are changed, so mode
	 * 2 lines, which save assigns to new lines, keep their values.
	 */
	public void modifyHyConOut(ContractPlanBookSubjectLineVO line,
			ContractPlanBookVO vo, boolean flag) throws BfpException {
		// The subject key prefers the company account over the project account, which matches how
		// the queries below choose the subject.
		String obj = line.getCompanyAccount() == null ? line
				.getProjectAccount().getOid() : line.getCompanyAccount()
				.getOid();
		String pro = line.getCostproject() == null ? "" : line.getCostproject()
				.getOid();

		// Contracts link to the first voucher of the plan lineage, so an adjustment looks up
		// amounts under its source oid.
		String contractPlanOid = StringUtils.isEmpty(vo.getSrcVoucherOid()) ? vo
				.getOid()
				: vo.getSrcVoucherOid();

		// 结余处理方式为1时，按合同、变更及预估金额计算结余
		if (line != null && line.getBalanceHandleMode() == 1) {
			BigDecimal planAmount = line.getPlanAmount();
			BigDecimal planAmountTax = line.getPlanNoAmount();

			// The third branch adds the estimate view, which counts the estimate above total
			// alterations and never a negative value: an estimate of 800 with alterations of 500
			// adds 300, and 400 with 500 adds 0.
			String subAct = " select line.FAMOUNT amount,ISNULL(line.fprojectSubject,line.fcompanySubject) subjectOid,par.fOid contractOid,line.fcostproject costProject,line.fcontractPLanoid contractPlan "
					+ "from tSubjectLine line "
					+ "left join tContract par on line.fParent=par.foid "
					+ "where par.fstatus in (2,3) "
					+ "union all  select fmoney amount,ISNULL(line.fprojectSubject,line.fcompanySubject) subjectOid ,par.fcontract  contractOid,line.fcostproject costProject,line.fcontractPLanoid contractPlan "
					+ "from tContractAlterationVSubjectLine line "
					+ "left join tContractAlterationV par on line.fParent=par.foid "
					+ "where par.fstatus in (2,3) "
					+ "union all select  case when estamite>totalAlterationAmount  then estamite-totalAlterationAmount else 0 end amount, FPROJECTSUBJECT subjectOid,foid contractOid,costproject ,contractPLanoid contractPlan from V_ContractSubjectEstimate ";
			// The sum is taken over contract, alteration and estimate amounts for this lineage,
			// cost project and subject; isnull gives 0.00 when nothing matches.
			String sql = new StringBuilder().append(
					"select isnull(sum(dd.amount),0.00) amount  from (").append(
					subAct).append(") dd ").append("where dd.contractPlan='")
					.append(escapeLiteral(contractPlanOid)).append("' ").append(
							"and dd.costProject='").append(escapeLiteral(pro)).append("' ")
					.append("and dd.subjectOid='").append(escapeLiteral(obj)).append("' ")
					.toString();

			// Both stay zero if the query returns no rows.
			BigDecimal planAssignAmount = BigDecimal.ZERO;
			BigDecimal planAssignAmountTax = BigDecimal.ZERO;

			// The aggregate without GROUP BY returns one row, so only the first row is read.
			List list = getBfpDao().findBySQLMap(sql, null);
			if (list != null && !list.isEmpty()) {
				Map map1 = (Map) list.get(0);

				planAssignAmount = (BigDecimal) (map1.get("amount") == null ? BigDecimal.ZERO
						: map1.get("amount"));
				// The allocated no-tax amount is backed out at the line rate. For example, 226 at
				// a sumRate of 13 gives 226 / 1.13 = 200.
				planAssignAmountTax = planAssignAmount.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO
						: NumberUtils.div(planAssignAmount, NumberUtils.add(
								BigDecimal.ONE, NumberUtils.div(line
										.getSumRate(), new BigDecimal("100"))));

			}

			// When validation is undone, the savings are measured against the source voucher's
			// planned amounts, not this adjustment's.
			if (!flag) {
				// The source row is matched on fprojectAccount only; if no row matches, the line's
				// own planned amounts stay in use.
				sql = new StringBuilder()
						.append(
								"select line.fplanAmount planAmount,line.fPlanNoAmount PlanNoAmount from tContractPlanBookSubjectLine line ")
						.append("where line.fparent='").append(
								escapeLiteral(vo.getSrcVoucherOid())).append("' ").append(
								"and line.fprojectAccount='").append(escapeLiteral(obj))
						.append("' ").append("and line.fcostProject='").append(
								escapeLiteral(pro)).append("'").toString();
				list = getBfpDao().findBySQLMap(sql, null);
				if (list != null && !list.isEmpty()) {
					Map map1 = (Map) list.get(0);
					planAmount = (BigDecimal) (map1.get("planAmount") == null ? BigDecimal.ZERO
							: map1.get("planAmount"));
					planAmountTax = (BigDecimal) (map1.get("PlanNoAmount") == null ? BigDecimal.ZERO
							: map1.get("PlanNoAmount"));
				}

			}

			// 规划金额-分配金额
			BigDecimal jc = planAmount.subtract(planAssignAmount);
			// Only the no-tax savings are rounded to 2 places. For example, a plan of 1130 with
			// 226 allocated gives 904, and a no-tax plan of 1000 minus 200 gives 800.00.
			BigDecimal jcTax = NumberUtils.sub(planAmountTax,
					new BigDecimal[] { planAssignAmountTax }).setScale(2,
					BigDecimal.ROUND_HALF_UP);

			// Writes straight to the row and then to the object, so the stored values and the
			// in-memory VO stay the same.
			getBfpDao().updatePropertiesByPrimaryKey(
					line.getMClassValueObjectCode(),
					new String[] { "savingsTax", "savingsNoTax" },
					new Object[] { jc, jcTax }, line.getOid());

			// The VO values are set from the same numbers that were written to the row.
			line.setSavingsTax(jc);
			line.setSavingsNoTax(jcTax);

		}

	}

	/**
	 * Checks a line's planned amounts, per product and per subject, against what contracts and
	 * alterations in this plan lineage have already allocated. It also collects the allocations of
	 * other current plans for the same subject and cost project. With flag true, problems are
	 * thrown together as one exception; with flag false they come back as text, and a deleted
	 * subject that is still linked throws either way.
	 */
	public String checkCostAmount(ContractPlanBookSubjectLineVO line,
			ContractPlanBookVO vo, boolean flag) throws BfpException {
		String obj = line.getCompanyAccount() == null ? line
				.getProjectAccount().getOid() : line.getCompanyAccount()
				.getOid();
		String pro = line.getCostproject() == null ? "" : line.getCostproject()
				.getOid();

		String sql = "";
		// sb collects the messages returned when flag is false, and sbBook those thrown when flag
		// is true.
		StringBuffer sb = new StringBuffer();
		StringBuffer sbBook = new StringBuffer();

		String subjectName = line.getSubjectName();
		// Contract amounts are looked up under the first voucher of the lineage, as in
		// modifyHyConOut.
		String contractPlanOid = StringUtils.isEmpty(vo.getSrcVoucherOid()) ? vo
				.getOid()
				: vo.getSrcVoucherOid();

		// 目标成本测算中该科目各产品的成本金额
		String adjustTax1 = " SELECT isnull(sum(prod.fcost),0.00)  "
				+ " FROM tfinalCostAdjustLineInfo prod "
				+ "  left join tFinalCostAdjustLine adjustLine  on prod.fParent=adjustLine.fOid "
				+ " LEFT JOIN TFINALCOSTADJUST adjust ON adjust.foid = adjustLine.fparent "
				+ " LEFT JOIN TCOSTMEASUREGATHER hz ON hz.fOid = adjust.FPLANPHASE "
				+ "  WHERE adjustLine.fsubject = line.FSUBJECT AND hz.fstage = p.FSTAGE and prod.fproduct=prod.fproduct ";

		String adjustTax2 = " SELECT isnull(sum(prod.fcostTax),0.00)  "
				+ " FROM tfinalCostAdjustLineInfo prod "
				+ "  left join tFinalCostAdjustLine adjustLine  on prod.fParent=adjustLine.fOid "
				+ " LEFT JOIN TFINALCOSTADJUST adjust ON adjust.foid = adjustLine.fparent "
				+ " LEFT JOIN TCOSTMEASUREGATHER hz ON hz.fOid = adjust.FPLANPHASE "
				+ "  WHERE adjustLine.fsubject = line.FSUBJECT AND hz.fstage = p.FSTAGE and prod.fproduct=prod.fproduct ";
		// The query adds each product's measured cost to the cost of adjustments for the same
		// subject and stage, taken from the latest status 2 or 3 measure of the cost project.
		sql = new StringBuilder()
				.append(
						" select prod.fproduct productOid,amount=(isnull(prod.fcost,0.00)+(")
				.append(adjustTax1).append(")),")
				.append("amountTax=(isnull(prod.fcostTax,0.00)+(")
				.append(adjustTax2).append(")) ").append(
						" from tcostSubjectProductLine prod  ")
				.append(" left join TCOSTMEASURELINE line on prod.fParent=line.fOid ")
				.append(
						" LEFT JOIN TPROJECTACCOUNTLINE acct ON acct.fOid = line.FSUBJECT ")
				.append(" LEFT JOIN TCOSTMEASURE p ON line.fParent = p.fOid ")
				.append(
						" WHERE p.FSTATUS IN (2, 3) AND acct.FLEAF = 1  ")
				.append(" and line.FSUBJECT='").append(escapeLiteral(obj)).append("'")
				.append(" and p.foid in (select top 1 foid from TCOSTMEASURE where FPROJECT = '").append(escapeLiteral(pro)).append("' and fstatus in (2,3)  order by fcreateTime desc) ").toString();

		// The result of this target-cost query is discarded, so it never takes part in the checks
		// below.
		getBfpDao().findBySQLMap(sql, null);

		// 合约规划已经存在的成本归集金额
		String hygh = new StringBuilder()
				.append(
						"select ISNULL(prod.fnoTaxAmount,0) amountTax, prod.famount amount,prod.fproduct productOid  ")
				.append("from tContractPlanBookProductShareLine prod  ").append(
						"left join tcontractPlanBookSubjectLine line on prod.fParent=line.fOid  ")
				.append("left join tContractPlanBook book on line.fParent=book.fOid  ").append(
						"where book.fStatus in (2,3) ").append(
						"and ISNULL(line.fprojectAccount,line.fcompanyAccount)='").append(
						escapeLiteral(obj)).append("'").append(" and book.foid<>'").append(
						escapeLiteral(vo.getOid())).append("' ").append("and book.fdiscCode<>'")
				.append(escapeLiteral(vo.getDiscCode())).append("' ").append(
						"and line.fcostproject='").append(escapeLiteral(pro)).append("' ")
				.append("and book.fversion=1 ").append("and book.fadjustType!=")
				.append(3).toString();
		// hys holds the product share lines of other plans in status 2 or 3 for this subject and
		// cost project. Plans of the same disc code are excluded, as are retired versions
		// (fversion 0) and delete adjustments (type 3).
		List hys = getBfpDao().findBySQLMap(hygh, null);

		// 合同存在的成本归集金额
		String act = " select prod.fnoTaxAmount amountTax,prod.fmoney amount,product.foid productOid,ISNULL(line.fprojectSubject,line.fcompanySubject) subjectOid,par.fOid contractOid,line.fcostproject costProject,line.fcontractPLanoid contractPlan "
				+ " from tcontractProductAssignLine prod "
				+ " left join tProductStructLine product on product.fOid=prod.fproduct "
				+ " left join tSubjectLine line on prod.fParent=line.fOid "
				+ " left join tContract par on line.fParent=par.foid where par.fstatus in (2,3) "
				+ " union all "
				+ "  select prod.fnoTaxAmount amountTax,prod.fmoney amount,product.foid productOid,ISNULL(line.fprojectSubject,line.fcompanySubject) subjectOid,par.fOid contractOid,line.fcostproject costProject,line.fcontractPLanoid contractPlan "
				+ " from tcontractAlterationVProductAssign prod "
				+ " left join tProductStructLine product on product.fOid=prod.fproduct "
				+ " left join tContractAlterationVSubjectLine line on prod.fParent=line.fOid "
				+ " left join tContractAlterationV par on line.fParent=par.foid where par.fstatus in (2,3) ";
		// Contract and alteration product allocations for this lineage, cost project and subject,
		// summed per product by the GROUP BY.
		sql = new StringBuilder()
				.append(
						"select isnull(sum(dd.amount),0.00) amount,isnull(sum(dd.amountTax),0.00) amountTax,dd.productOid productOid from (")
				.append(act).append(") dd ").append("where dd.contractPlan='")
				.append(escapeLiteral(contractPlanOid)).append("' ").append(
						"and dd.costProject='").append(escapeLiteral(pro)).append("' ").append(
						"and dd.subjectOid='").append(escapeLiteral(obj)).append("' ").append(
						"group by dd.productOid ").toString();
		// Each row holds one product's total amount and no-tax amount.
		List acts = getBfpDao().findBySQLMap(sql, null);

		Collection<ContractPlanBookProductShareLineVO> collP = line
				.getContractPlanBookProductShareLine();
		if (collP != null && !collP.isEmpty()) {
			// Each product line is compared with the contract totals for its own product only.
			for (ContractPlanBookProductShareLineVO prod : collP) {
				// Deleted product lines take no part in the allocation checks.
				if (prod.getOprStatus() == 3) {
					continue;
				}

				BigDecimal sumP = BigDecimal.ZERO;
				BigDecimal sumPtax = BigDecimal.ZERO;
				// The product name is used only in the messages.
				String prodName = prod.getProduct().getName();

				sumP = sumP.add(prod.getAmount());
				sumPtax = sumPtax.add(prod.getNoTaxAmount());

				if (hys != null && !hys.isEmpty()) {
					for (int i = 0; i < hys.size(); i++) {
						Map mapp = (Map) hys.get(i);
						BigDecimal pamount = (BigDecimal) (mapp.get("amount") == null ? BigDecimal.ZERO
								: mapp.get("amount"));
						BigDecimal pamountTax = (BigDecimal) (mapp.get("amountTax") == null ? BigDecimal.ZERO
								: mapp.get("amountTax"));
						String productOid = (String) (mapp.get("productOid") == null ? ""
								: mapp.get("productOid"));

						// Rows from other plans are matched on product oid; a row with no product
						// becomes "" and matches nothing.
						if (productOid.equals(prod.getProduct().getOid())) {
							sumP = sumP.add(pamount);
							sumPtax = sumPtax.add(pamountTax);
						}
					}
				}

				if (acts != null && !acts.isEmpty()) {
					for (int i = 0; i < acts.size(); i++) {
						Map mapp = (Map) acts.get(i);
						BigDecimal pamount = (BigDecimal) (mapp.get("amount") == null ? BigDecimal.ZERO
								: mapp.get("amount"));
						BigDecimal pamountTax = (BigDecimal) (mapp.get("amountTax") == null ? BigDecimal.ZERO
								: mapp.get("amountTax"));
						String productOid = (String) (mapp.get("productOid") == null ? ""
								: mapp.get("productOid"));

						// With one row per product, at most one row matches each product line.
						if (productOid.equals(prod.getProduct().getOid())) {
							sumP = sumP.add(pamount);
							sumPtax = sumPtax.add(pamountTax);

							// 判断规划金额和不含税金额是否小于合同和变更下该产品的金额和不含税金额
							if (BigDecimal.ZERO.compareTo(prod.getAmount()
									.subtract(pamount)) > 0) {
								// For example, a product planned at 500 against contracts and
								// alterations of 600 gives -100, which adds a message quoting 600.
								if (flag) {
									sbBook.append(new StringBuilder().append(
											subjectName).append("-").append(
											prodName).append(
											"的规划金额小于其对应的合同+变更的成本归集金额(").append(pamount)
											.append(")，请核实！<br/>")
											.toString());
								} else {
									sb.append(new StringBuilder().append(
											"合约规划(").append(vo.getName()).append(
											")").append(subjectName).append("-")
											.append(prodName).append(
													"的规划金额小于其对应的合同+变更的成本归集金额(")
											.append(pamount).append(")，请核实！<br/>")
											.toString());
								}

							}
							// The same comparison made with the no-tax amounts.
							if (BigDecimal.ZERO.compareTo(prod.getNoTaxAmount()
									.subtract(pamountTax)) > 0) {
								if (flag) {
									sbBook.append(new StringBuilder().append(
											subjectName).append("-").append(
											prodName).append(
											"的规划金额小于其对应的合同+变更的成本归集金额(").append(
											pamountTax).append(")，请核实！<br/>")
											.toString());
								} else {
									sb.append(new StringBuilder().append(
											"合约规划(").append(vo.getName()).append(
											")").append(subjectName).append("-")
											.append(prodName).append(
													"的规划金额小于其对应的合同+变更的成本归集金额(")
											.append(pamountTax).append(")，请核实！<br/>")
											.toString());
								}

							}

						}
					}
				}
			}
		}

		// 同时校验规划金额不能小于合同
		String subAct = " select line.FAMOUNT amount,line.fnoTaxAmount noTaxAmount ,ISNULL(line.fprojectSubject,line.fcompanySubject) subjectOid,par.fOid contractOid,line.fcostproject costProject,line.fcontractPLanoid contractPlan "
				+ "from tSubjectLine line "
				+ "left join tContract par on line.fParent=par.foid "
				+ "where par.fstatus in (2,3) "
				+ "union all  select fmoney amount,line.fnoTaxAmount noTaxAmount ,ISNULL(line.fprojectSubject,line.fcompanySubject) subjectOid ,par.fcontract  contractOid,line.fcostproject costProject,line.fcontractPLanoid contractPlan "
				+ "from tContractAlterationVSubjectLine line "
				+ "left join tContractAlterationV par on line.fParent=par.foid "
				+ "where par.fstatus in (2,3)";

		// Subject-level totals of contract and alteration amounts for this lineage; the aggregate
		// returns one row, with 0.00 when nothing matches.
		sql = new StringBuilder().append(
				"select isnull(sum(dd.amount),0.00) amount,isnull(sum(dd.noTaxAmount),0.00) noTaxAmount from (")
				.append(subAct).append(") dd ").append(
						"where dd.contractPlan='").append(escapeLiteral(contractPlanOid))
				.append("' ").append("and dd.costProject='").append(escapeLiteral(pro))
				.append("' ").append("and dd.subjectOid='").append(escapeLiteral(obj))
				.append("' ").toString();
		// Unlike the per-product query, these rows cover the whole subject, including contract
		// lines that have no product allocation.
		List subActs = getBfpDao().findBySQLMap(sql, null);

		sql = new StringBuilder().append(
				"select dd.amount amount from (").append(subAct).append(
				") dd ").append("where dd.contractPlan='").append(
				escapeLiteral(contractPlanOid)).append("' ").append("and dd.costProject='")
				.append(escapeLiteral(pro)).append("' ").append("and dd.subjectOid='").append(
						escapeLiteral(obj)).append("' ").toString();
		// checkNull fetches the raw rows so that the existence of any link can be tested, separate
		// from the summed totals.
		List checkNull = getBfpDao().findBySQLMap(sql, null);
		// 已经关联合同的科目不能删除
		if (CollectionUtils.isNotEmpty(checkNull)
				&& line.getOprStatus() == 3) {
			throw new BfpException(new StringBuilder().append("合约规划(").append(
					vo.getName()).append(")科目-").append(subjectName).append(
					"已经关联合同不允许删除，请核实！<br/>").toString());
		}

		// Always a single row, so this loop runs at most once.
		if (subActs != null && !subActs.isEmpty()) {
			for (int i = 0; i < subActs.size(); i++) {
				Map mapp = (Map) subActs.get(i);
				BigDecimal pamount = (BigDecimal) (mapp.get("amount") == null ? BigDecimal.ZERO
						: mapp.get("amount"));
				BigDecimal pamountTax = (BigDecimal) (mapp.get("noTaxAmount") == null ? BigDecimal.ZERO
						: mapp.get("noTaxAmount"));

				// 判断规划金额和不含税金额是否小于合同和变更下该科目的金额和不含税金额
				if (BigDecimal.ZERO.compareTo(line.getPlanAmount().subtract(
						pamount)) > 0) {
					if (flag) {
						sbBook.append(new StringBuilder().append(subjectName)
								.append("的规划金额小于其对应的合同+变更的成本归集金额(").append(pamount)
								.append(")，请核实！<br/>").toString());
					} else {
						sb.append(new StringBuilder().append("合约规划(").append(
								vo.getName()).append(")").append(subjectName)
								.append("的规划金额小于其对应的合同的成本归集金额(").append(pamount)
								.append(")，请核实！<br/>").toString());
					}
				}
				// The no-tax check compares the line's planned no-tax amount with the no-tax sum
				// of the contract lines.
				if (BigDecimal.ZERO.compareTo(line.getPlanNoAmount().subtract(
						pamountTax)) > 0) {
					if (flag) {
						sbBook.append(new StringBuilder().append(subjectName)
								.append("的规划金额小于其对应的合同+变更的成本归集金额(").append(pamountTax)
								.append(")，请核实！").toString());
					} else {
						sb.append(new StringBuilder().append("合约规划(").append(
								vo.getName()).append(")").append(subjectName)
								.append("的规划金额小于其对应的合同的成本归集金额(").append(pamountTax)
								.append(")，请核实！<br/>").toString());
					}

				}

			}
		}

		// With flag true the messages are raised as an exception, except for data-transfer
		// imports. With flag false they are returned to the caller as text.
		if (StringUtils.isNotEmpty(sbBook.toString())
				&& !"true".equals(vo.getAddInfo("_fromDataTransfer") + "")) {
			throw new BfpException(sbBook.toString());
		}

		return sb.toString();
	}

	@Override
	public void remove(IBfpValueObject valueObject) throws BfpException {
		// The approval oid is reloaded from the stored row, so a value stored in the database
		// counts even if the VO lacks it.
		ContractPlanBookVO vo = (ContractPlanBookVO) valueObject;
		String sql = new StringBuilder().append(
				"select fapprovOid approvOid  from tContractPlanBook ").append(
				"where foid='").append(escapeLiteral(vo.getOid())).append("'").toString();
		List list = getBfpDao().findBySQLMap(sql, null);
		// When the stored row is missing, the VO keeps whatever approval oid it already had.
		if (list != null && !list.isEmpty()) {
			Map map = (Map) list.get(0);
			String approvOid = (String) map.get("approvOid");
			vo.setApprovOid(approvOid);
		}

		// 已审批的规划删除时生成一条删除调整单
		if (!StringUtils.isEmpty(vo.getApprovOid())) {
			// The stored plan is kept, and the saved copy with adjustType 3 records the deletion.
			cloneObj(vo);
			return;
		}

		// For an adjustment this updates the source voucher's fversion before the row is removed,
		// as set out in updateVersionData.
		updateVersionData(vo);

		super.remove(valueObject);
	}

	/**
	 * Removing a list skips the approval check and the version update that single removal
	 * performs.
	 */
	@Override
	public void remove(List valueObjects) throws BfpException {
		super.remove(valueObjects);
	}

	/**
	 * Builds and saves a delete adjustment of an approved plan. The copy points back through
	 * srcVoucherOid, keeps the old amount and the disc code, and belongs to the current user. If
	 * cloning is not supported, the stack trace is printed and null is returned without saving
	 * anything.
	 */
	public ContractPlanBookVO cloneObj(ContractPlanBookVO vo)
			throws BfpException {
		ContractPlanBookVO copy = null;
		try {
			// The copy and all its child lines get new oids and oprStatus 1, so the save inserts
			// new rows instead of updating the source's rows.
			copy = (ContractPlanBookVO) vo.clone(0);
			// 赋值字段
			copy.setOid(ObjectIdGenerator.generateId(getConnection()));
			// The handler and creator become the current user and staff; the timestamps are
			// cleared for the save to fill in.
			copy.setGestor(getUser().getStaff());
			copy.setOprStatus((short) 1);
			copy.setCreateTime(null);
			copy.setLastUpdTime(null);
			copy.setCreator(getUser());
			copy.setSrcVoucherOid(vo.getOid());
			copy.setOldAmount(vo.getAmount());
			// adjustType 3 marks the copy as a deletion, which modifyInfo logs as 【删除】 and
			// checkCostAmount leaves out of other plans' totals.
			copy.setAdjustType((short) 3);
			// A cleared approval oid lets the copy go through approval on its own.
			copy.setApprovOid(null);
			copy.setDiscCode(vo.getDiscCode());
			// createType "create" makes updateStruid assign the copy the next struid in its
			// catalog.
			copy.setAddInfo("createType", "create");

			Collection<ContractPlanBookSubjectLineVO> subs = copy
					.getContractPlanBookSubjectLine();
			// The child lines of the clone are updated in place, so each line and product share
			// line points to its new parent.
			if (subs != null && !subs.isEmpty()) {
				for (ContractPlanBookSubjectLineVO line : subs) {
					line.setOid(ObjectIdGenerator
							.generateId(ServiceContext._singleton()
									.getConnection(getLoginNo())));
					line.setOprStatus((short) 1);
					line.setParent(copy);
					Collection<ContractPlanBookProductShareLineVO> pros = line
							.getContractPlanBookProductShareLine();
					if (pros != null && !pros.isEmpty()) {
						for (ContractPlanBookProductShareLineVO pro : pros) {
							pro.setOid(ObjectIdGenerator
									.generateId(getConnection()));
							pro.setOprStatus((short) 1);
							pro.setParent(line);
						}
					}
				}
			}
			// The inherited save is called directly, so this class's save, which sets new lines to
			// balance mode 2, is not applied to the copy.
			super.save(copy);
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return copy;
	}

	@Override
	public IBfpValueObject tempSave(IBfpValueObject valueObject)
			throws BfpException {
		// A temporary save gets the struid, version and log steps but none of the checks in
		// beforeSave.
		ContractPlanBookVO vo = (ContractPlanBookVO) valueObject;

		updateStruid(vo);

		updateVersionData(vo);

		modifyInfo(vo);

		// The result is whatever the inherited tempSave returns.
		return super.tempSave(valueObject);
	}

	public void updateVersionData(ContractPlanBookVO vo) throws SysException {
		// With a source voucher the previous version is retired (fversion=0) and this one becomes
		// current. Deleting the adjustment makes the source current again (fversion=1).
		if (StringUtils.isNotEmpty(vo.getSrcVoucherOid())) {
			// oprStatus 3 is a deletion, and the SQL restores the source as the current version.
			if (vo.getOprStatus() == 3) {
				String sql = new StringBuilder().append(
						"update tContractPlanBook set fversion=1 where foid='")
						.append(escapeLiteral(vo.getSrcVoucherOid())).append("'").toString();
				// The update runs at once, not through the VO, so it happens even if a later step
				// fails.
				getBfpDao().executeBySQL(sql, null);
			} else {
				String sql = new StringBuilder().append(
						"update tContractPlanBook set fversion=0 where foid='")
						.append(escapeLiteral(vo.getSrcVoucherOid())).append("'").toString();
				getBfpDao().executeBySQL(sql, null);
				// The adjustment itself is marked as version 1 in memory only; it is stored when
				// the voucher is saved.
				vo.setVersion(1);
			}
		} else {
			// A plan without a source is always the current version.
			vo.setVersion(1);
		}
	}

	public void updateStruid(ContractPlanBookVO vo) throws BfpException {
		// createType is passed in addInfo, and without it the struid is left as it is.
		String createType = (String) vo.getAddInfo("createType");
		if (StringUtils.isEmpty(createType))
			return;
		if ("create".equals(createType)) {
			// The maximum is taken over every plan in the same contract catalog, whatever its
			// status or version.
			String sql = new StringBuilder().append(
					"select max(FSTRUID) struid from tContractPlanBook ")
					.append("where fcontractCatalog='").append(
							escapeLiteral(vo.getContractCatalog().getOid())).append("'")
					.toString();
			// The aggregate returns a single row even for an empty catalog.
			List list = getBfpDao().findBySQLMap(sql, null);
			if (list != null && !list.isEmpty()) {
				Map map = (Map) list.get(0);
				// An empty catalog has a null max, so the new plan takes the value derived from
				// "1000" by a step of one.
				String struid = (String) (map.get("struid") == null ? "1000"
						: map.get("struid"));
				// StringUtils.updateStruIdValue produces the next struid from the current maximum.
				vo.setStruId(StringUtils.updateStruIdValue(struid, 1));
			}

		} else {
			// "down" inserts right after the given struid; any other non-create type takes the
			// given struid's own position.
			String struid = (String) vo.getAddInfo("struId");

			// For "down", the insert position becomes the struid that follows the given one.
			if ("down".equals(createType)) {

				struid = StringUtils.updateStruIdValue(struid, 1);
			}

			// The new struid is set only on the VO; existing rows are moved in the database below.
			vo.setStruId(struid);
			String sql = new StringBuilder().append(
					"select  FSTRUID  struid,foid oid from tContractPlanBook ")
					.append("where fcontractCatalog='").append(
							escapeLiteral(vo.getContractCatalog().getOid())).append("'")
					.toString();
			// All plans in the catalog are read, and each one at or after the position is updated
			// one by one.
			List list = getBfpDao().findBySQLMap(sql, null);

			// For example, inserting at "1003" updates the rows "1003" and "1004" but not "1002",
			// since "1002" sorts before "1003".
			if (list != null) {
				for (int i = 0; i < list.size(); i++) {
					Map map = (Map) list.get(i);
					String str = (String) map.get("struid");
					String oid = (String) map.get("oid");
					// Every existing struid at or after the insert position is shifted up by one,
					// which opens a slot for the new record. These are string comparisons, so they
					// follow lexical order and assume struids of equal length.
					if (str.compareTo(struid) >= 0) {
						sql = new StringBuilder().append(
								"update tContractPlanBook set FSTRUID='")
								.append(escapeLiteral(StringUtils.updateStruIdValue(str, 1)))
								.append("' where foid='").append(escapeLiteral(oid)).append(
										"'").toString();
						// Each shifted row gets its own UPDATE, issued in query order.
						getBfpDao().executeBySQL(sql, null);
					}
				}
			}
		}
	}

	public void modifyInfo(ContractPlanBookVO vo) throws BfpException {
		// Each entry ends with <br/>, so the text is shown as HTML lines.
		StringBuffer info = new StringBuffer();
		// The pattern groups thousands and always shows 2 decimals but no leading zero: 1234567.5
		// prints as "1,234,567.50" and 0.5 as ".50".
		DecimalFormat df = new DecimalFormat(",###,###.00");
		// modifyOpen is 1 by default and becomes 2 only for adjust type 2.
		vo.setModifyOpen((short) 1);

		// The change log depends on the state. An edit (2) is diffed against its own stored row, a
		// delete (3) is logged as deletion, and adjust types 1, 2 and 3 are logged as add, modify
		// (diffed against the source) and delete.
		if (vo.getOprStatus() == 2) {
			// The stored row with the same oid serves as the old state.
			modifyAndUpdateInfo(info, vo, vo.getOid());
		} else if (vo.getOprStatus() == 3) {
			info.append("【删除】合约规划“").append(vo.getName()).append("”，规划金额:")
					.append(df.format(vo.getAmount())).append("元<br/>");
		} else if (vo.getAdjustType() == 1) {
			info.append("【新增】合约规划“").append(vo.getName()).append("”，规划金额:")
					.append(df.format(vo.getAmount())).append("元<br/>");
		} else if (vo.getAdjustType() == 2) {
			vo.setModifyOpen((short) 2);
			// The source voucher's stored row serves as the old state for a modifying adjustment.
			modifyAndUpdateInfo(info, vo, vo.getSrcVoucherOid());
		} else if (vo.getAdjustType() == 3) {
			info.append("【删除】合约规划“").append(vo.getName()).append("”，规划金额:")
					.append(df.format(vo.getAmount())).append("元<br/>");
		}
		// An adjust type outside 1 to 3 on a new plan leaves the text empty, which overwrites any
		// earlier text.
		vo.setModifyCon(info.toString());
		// The modifier and the time are overwritten on each call.
		vo.setModifyPerson(getUser().getStaff().getName());
		vo.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
	}

	/**
	 * Appends to info the differences between the VO and the stored plan oldOid: the header name,
	 * code and amount, then the subject lines. Lines are matched on project account oid and cost
	 * project, and old lines left unmatched are logged as deleted.
	 */
	public void modifyAndUpdateInfo(StringBuffer info, ContractPlanBookVO vo,
			String oldOid) throws BfpException {
		DecimalFormat df = new DecimalFormat(",###,###.00");
		// For an in-place edit the earlier log is kept and the new changes are appended to it.
		if (vo.getOprStatus() == 2) {
			info.append(vo.getModifyCon());
		}
		// The old header is read as name, code and amount.
		String sql = new StringBuilder().append(
				"select fname name,fcode code,famount amo from tContractPlanBook ")
				.append("where foid='").append(escapeLiteral(oldOid)).append("'").toString();

		List list = getBfpDao().findBySQLMap(sql, null);
		if (list != null && !list.isEmpty()) {
			Map map = (Map) list.get(0);
			String name = (String) map.get("name");
			String code = (String) map.get("code");
			// A missing stored amount counts as zero, so changing an empty amount to 1000 logs
			// 由“.00元” to “1,000.00元”.
			BigDecimal amo = (BigDecimal) (map.get("amo") == null ? BigDecimal.ZERO
					: map.get("amo"));
			// An empty name on the VO is compared as "", so an empty name against a stored null
			// still counts as a change.
			if (!(StringUtils.isEmpty(vo.getName()) ? "" : vo.getName())
					.equals(name)) {
				info.append("【合约规划名称】调整,由“").append(name).append("”，修改为“")
						.append(vo.getName()).append("”<br/>");
			}
			if (!(StringUtils.isEmpty(vo.getCode()) ? "" : vo.getCode())
					.equals(code)) {
				info.append("【合约规划编码】调整,由“").append(code).append("”，修改为“")
						.append(vo.getCode()).append("”<br/>");
			}
			// compareTo ignores scale, so 1000.0 and 1000.00 are not logged as a change.
			if (vo.getAmount().compareTo(amo) != 0) {
				info.append("【规划金额】调整,由“").append(df.format(amo)).append(
						"元”，修改为“").append(df.format(vo.getAmount())).append(
						"元”<br/>");
			}
		}

		// The display name joins the account name and code with a colon, for example
		// "Earthwork:0101".
		sql = new StringBuilder()
				.append(" select proAcLine.foid oid,proAcLine.FACCTNAME+':'+proAcLine.FACCTCODE name,line.fcostproject proOid, line.fplanAmount planAmount,line.fsumRate sumRate ")
				.append(" from tcontractPlanBookSubjectLine line ").append(
						" left join tProjectAccountLine proAcLine on line.fprojectAccount=proAcLine.foid ")
				.append(" where line.fparent='").append(escapeLiteral(oldOid)).append("'")
				.toString();
		// The list is consumed while matching, since each matched row is removed.
		list = getBfpDao().findBySQLMap(sql, null);
		Collection<ContractPlanBookSubjectLineVO> coll = vo
				.getContractPlanBookSubjectLine();
		if (coll != null && !coll.isEmpty()) {

			for (ContractPlanBookSubjectLineVO line : coll) {
				// A line without a cost project is compared with an empty cost project.
				String subOid = line.getProjectAccount().getOid();
				String proOid = line.getCostproject() == null ? "" : line
						.getCostproject().getOid();
				BigDecimal planAmount = line.getPlanAmount();
				BigDecimal sumRate = line.getSumRate();
				// A deleted line is logged by its current subject name and is not matched against
				// the old lines.
				if (line.getOprStatus() == 3) {
					info.append("【合约规划】调整,删除成本科目“").append(line.getSubjectName())
							.append("”<br/>");
				} else {
					if (list != null && !list.isEmpty()) {
						for (Iterator it = list.iterator(); it.hasNext();) {
							Map map = (Map) it.next();
							String subOld = (String) map.get("oid");
							String proOld = (String) (map.get("proOid") == null ? ""
									: map.get("proOid"));
							String name = (String) map.get("name");
							BigDecimal planAmountOld = (BigDecimal) (map
									.get("planAmount") == null ? BigDecimal.ZERO
									: map.get("planAmount"));
							BigDecimal sumRateOld = (BigDecimal) (map
									.get("sumRate") == null ? BigDecimal.ZERO
									: map.get("sumRate"));
							// A missing old cost project becomes "", which matches a current line
							// without a cost project.
							if (subOid.equals(subOld) && proOid.equals(proOld)) {
								// For example, a planned amount changed from 500 to 650 on one
								// subject logs 由“500.00元” to “650.00元” under that subject's name.
								if (planAmountOld.compareTo(planAmount) != 0) {
									info.append("【规划金额】调整,").append(name)
											.append("-由“").append(
													df.format(planAmountOld))
											.append("元”，修改为“").append(
													df.format(planAmount))
											.append("元”<br/>");
								}
								// The rates are logged as raw decimals, with no formatting.
								if (sumRateOld.compareTo(sumRate) != 0) {
									info.append("【规划税率】调整,").append(name)
											.append("-由“").append(sumRateOld)
											.append("”，修改为“").append(sumRate)
											.append("”<br/>");
								}
								// A matched old line is removed from the list, so whatever is left
								// after the loop is logged as deleted.
								it.remove();
								break;
							}
						}
					}
				}
			}
			// 原单中未匹配的科目视为已删除
			if (list != null && !list.isEmpty()) {
				// Each old line that no current line matched is logged once as deleted.
				for (Iterator it = list.iterator(); it.hasNext();) {
					Map map = (Map) it.next();
					String name = (String) map.get("name");
					info.append("【合约规划】调整,删除成本科目“").append(name).append("”<br/>");
				}
			}

		}
	}

	public void setDataTransFer(ContractPlanBookVO vo) throws BfpException {

		Collection<ContractPlanBookSubjectLineVO> coll = vo
				.getContractPlanBookSubjectLine();
		// An imported voucher always gets a new oid, and its disc code is set to that oid, so each
		// import starts its own lineage.
		vo.setOid(ObjectIdGenerator.generateId(getConnection()));
		vo.setDiscCode(vo.getOid());
		vo.setAdjustType((short) 1);

		// coms is the struid list built from the company's struid, and it limits both department
		// lookups to those companies.
		String coms = StringUtils.stridsByPar(vo.getCompany().getStruId(), true);
		// 编制部门
		String departName = (String) vo.getAddInfo("userData.department");
		// 配合部门
		String cooperDepart = (String) vo.getAddInfo("userData.cooperDepart");
		String hql = "";
		if (!StringUtils.isEmpty(departName)) {
			// The department is matched on its exact name among departments of the companies in
			// coms.
			hql = new StringBuilder()
					.append("from DepartmentVO vo where vo.name='").append(
							escapeLiteral(departName)).append("' ").append(
							"and vo.company.struId in ").append(
							StringUtils.commaStrToSqlInValue(coms)).toString();
			List<DepartmentVO> us = getBfpDao().findByHQL(hql);

			// More than one department with this name across the group and its subsidiaries is
			// rejected rather than guessed; exactly one is required.
			if (!CollectionUtils.isEmpty(us) && us.size() > 1) {
				throw new BfpException(new StringBuilder().append("集团和子公司存在相同名称的部门(")
						.append(departName).append(")，请核实！").toString());
			}

			if (CollectionUtils.isEmpty(us)) {
				throw new BfpException(new StringBuilder().append(
						vo.getCompany().getName()).append("公司下不存在部门").append(
						departName).toString());
			}

			// Exactly one department remains after the two checks above, and it becomes the
			// authoring department.
			vo.setDepartment(us.get(0));
		}

		if (!StringUtils.isEmpty(cooperDepart)) {
			// cooperDepart is a comma-separated list of names; for example, "A,B" looks up both
			// names.
			hql = new StringBuilder("from DepartmentVO vo where vo.name in ")
					.append(StringUtils.commaStrToSqlInValue(escapeLiteral(cooperDepart)))
					.append(" and vo.company.struId in ").append(
							StringUtils.commaStrToSqlInValue(coms)).toString();
			List<DepartmentVO> us = getBfpDao().findByHQL(hql);
			// Only a result with no department at all is rejected, so names that are not found are
			// dropped as long as at least one is found.
			if (CollectionUtils.isEmpty(us)) {
				throw new BfpException(new StringBuilder().append(
						vo.getCompany().getName()).append("公司下不存在部门").append(
						cooperDepart).toString());
			}

			// A LinkedHashSet keeps the query order of the cooperating departments and drops
			// duplicates.
			Set set = new LinkedHashSet();
			set.addAll(us);

			vo.setCooperDepart(set);
		}

		if (coll != null && !coll.isEmpty()) {

			// All three totals sum every line, including lines that are not resolved below.
			BigDecimal planAmount = BigDecimal.ZERO;
			BigDecimal planNoAmount = BigDecimal.ZERO;
			BigDecimal inPutAmount = BigDecimal.ZERO;
			for (ContractPlanBookSubjectLineVO line : coll) {
				String projectOid = line.getCostproject() == null ? ""
						: line.getCostproject().getOid();
				planAmount = planAmount.add(line.getPlanAmount());
				planNoAmount = planNoAmount.add(line.getPlanNoAmount());
				inPutAmount = inPutAmount.add(line.getInputTax());
				// Only lines with both a cost project and a project account are resolved; the
				// others keep the values they were imported with.
				if (!StringUtils.isEmpty(projectOid)
						&& line.getProjectAccount() != null) {
					String subjectCode = (String) (line
							.getAddInfo("userData.subjectCode") == null ? ""
							: line.getAddInfo("userData.subjectCode"));
					// The subject is matched within the cost project's account tree by leaf flag,
					// imported name and the code from userData.subjectCode; the first match
					// replaces the imported account.
					hql = new StringBuilder()
							.append(
									"select line from ProjectAccountLineVO line left join line.parent vo where vo.project.oid='")
							.append(escapeLiteral(projectOid)).append("' ").append(
									"and line.leaf=1 ").append(
									"and line.name='").append(
									escapeLiteral(line.getProjectAccount().getName())).append(
									"'").append(" and line.code='").append(
									escapeLiteral(subjectCode)).append("'").toString();
					List<ProjectAccountLineVO> lines = getBfpDao().findByHQL(
							hql);
					if (!CollectionUtils.isEmpty(lines)) {
						ProjectAccountLineVO projectAccount = lines.get(0);
						line.setProjectAccount(projectAccount);

						// 处理合同信息
						String cons = (String) line
								.getAddInfo("userData.contracts");

						// When this line carries no contract list, the first non-empty list found
						// on any line of the voucher is used instead.
						if (StringUtils.isEmpty(cons)) {
							Iterator<ContractPlanBookSubjectLineVO> its = coll
									.iterator();
							while (its.hasNext()) {
								ContractPlanBookSubjectLineVO xline = its.next();
								String cids = (String) xline
										.getAddInfo("userData.contracts");
								if (StringUtils.isNotEmpty(cids)) {
									cons = cids;
									break;
								}
							}

						}

						if (StringUtils.isNotEmpty(cons)) {
							// For example, "C1,C2" runs the contract lookup once for each of the
							// two voucher ids.
							String[] con = cons.split(",");
							for (int i = 0; i < con.length; i++) {
								String oid = con[i];
								// Contract subject lines are found by the plan's company, the
								// contract voucher id, the line's project subject and its cost
								// project.
								String sql = new StringBuilder()
										.append(
												"select  sub.foid oid,con.foid conOid from TSUBJECTLINE sub ")
										.append(
												"  left join tcontract con on sub.fparent=con.foid ")
										.append(" where con.fcompanyOid='")
										.append(escapeLiteral(vo.getCompany().getOid()))
										.append("' ").append(
												"and con.fvoucherId='")
										.append(escapeLiteral(oid)).append("'").append(
												" and sub.FPROJECTSUBJECT='")
										.append(
												escapeLiteral(line.getProjectSubject()
														.getOid())).append("' ")
										.append(" and sub.fcostProject='")
										.append(
												escapeLiteral(line.getCostproject().getOid()))
										.append("'").toString();
								List conPlans = getBfpDao().findBySQLMap(sql,
										null);
								if (CollectionUtils.isNotEmpty(conPlans)) {
									for (int j = 0; j < conPlans.size(); j++) {
										Map map = (Map) conPlans.get(j);
										String subOid = (String) map.get("oid");
										String conOid = (String) map
												.get("conOid");

										// 更新合同信息
										sql = new StringBuilder()
												.append(
														"update TSUBJECTLINE set fcontractPLanoid='")
												.append(vo.getOid())
												.append(
														"',FREMARK='合约规划导入' where foid='")
												.append(escapeLiteral(subOid)).append("'")
												.toString();
										getBfpDao().executeBySQL(sql, null);

										// 变更的规划更新
										sql = new StringBuilder()
												.append(
														"select line.foid oid from TCONTRACTALTERATIONVSUBJECTLINE line left join TCONTRACTALTERATIONV alt on line.fparent=alt.foid ")
												.append(
														"where alt.fcontract='")
												.append(escapeLiteral(conOid)).append("' ")
												.append(
														" and line.fprojectSubject='")
												.append(
														escapeLiteral(line
																.getProjectSubject()
																.getOid()))
												.append(
														"' and line.fcostProject='")
												.append(
														escapeLiteral(line.getCostproject()
																.getOid()))
												.append("'")
												.toString();
										// Reuses the select just built as an IN subquery, so every
										// alteration line of this contract with the same subject
										// and cost project is relinked to this plan.
										sql = new StringBuilder()
												.append(
														"update TCONTRACTALTERATIONVSUBJECTLINE set fcontractPLanoid='")
												.append(vo.getOid())
												.append(
														"',FREMARK='合约规划导入' where foid in (")
												.append(sql).append(")")
												.toString();
										// The alteration update runs for every matched contract
										// subject line, so a contract with several matched lines
										// repeats it with the same effect.
										getBfpDao().executeBySQL(sql, null);

										// 结算的规划更新
										sql = new StringBuilder()
												.append(
														"select line.foid oid from TCONTRACTSETTLEMENTVSUBJECTLINE line left join TCONTRACTSETTLEMENTV alt on line.fparent=alt.foid ")
												.append(
														"where alt.fcontract='")
												.append(escapeLiteral(conOid)).append("' ")
												.append(
														" and line.fprojectSubject='")
												.append(
														escapeLiteral(line
																.getProjectSubject()
																.getOid()))
												.append(
														"' and line.fcostProject='")
												.append(
														escapeLiteral(line.getCostproject()
																.getOid()))
												.append("'")
												.toString();
										// Same relinking as for alterations, applied to the
										// settlement lines of the contract.
										sql = new StringBuilder()
												.append(
														"update TCONTRACTSETTLEMENTVSUBJECTLINE set fcontractPLanoid='")
												.append(vo.getOid())
												.append(
														"',FREMARK='合约规划导入' where foid in (")
												.append(sql).append(")")
												.toString();
										// The settlement lines are relinked the same way for the
										// contract.
										getBfpDao().executeBySQL(sql, null);

									}
								}
							}
						}

						// 处理合约规划分成本归集
						BigDecimal unAssginAmount = line.getPlanAmount();
						// Product share lines are resolved only when the line has them; otherwise
						// the whole planned amount stays unassigned.
						Collection<ContractPlanBookProductShareLineVO> nColl = line
								.getContractPlanBookProductShareLine();
						if (!CollectionUtils.isEmpty(nColl)) {
							// i counts only the product lines that are matched to a product, so
							// "last" means the last matched line. unAssginAmount below still
							// subtracts every product line's money.
							int i = 1;
							BigDecimal proSum = BigDecimal.ZERO;
							for (ContractPlanBookProductShareLineVO nLine : nColl) {
								if (!StringUtils.isEmpty(projectOid)
										&& nLine.getProduct() != null) {
									// Products are matched by name within the cost project's
									// product structure, and the first match is used.
									hql = new StringBuilder()
											.append(
													"select line from ProductStructLineVO line left join line.parent vo where vo.project.oid='")
											.append(escapeLiteral(projectOid)).append("' ")
											.append("and line.name='").append(
													escapeLiteral(nLine.getProduct().getName()))
											.append("'").toString();
									List<ProductStructLineVO> nlines = getBfpDao()
											.findByHQL(hql);
									// No match for a product name stops the whole import with a
									// message naming the cost project and the product.
									if (CollectionUtils.isEmpty(nlines)) {
										throw new BfpException(
												new StringBuilder()
														.append(
																line
																		.getCostproject()
																		.getName())
														.append(
																" 不存在产品信息(").append(
																nLine
																		.getProduct()
																		.getName())
														.append("),请核实！")
														.toString());
									}
									ProductStructLineVO product = nlines.get(0);
									nLine.setProduct(product);

									// The last product line gets the remainder, not its own rate
									// division. The earlier lines' rounded no-tax amounts are
									// subtracted from the line plan no-tax amount, so the no-tax
									// parts add up exactly to the plan no-tax amount.
									if (i == nColl.size()) {
										// For example, with a planned no-tax amount of 1800.00 and
										// earlier lines totalling 1000.00, the last line gets
										// 800.00 no-tax, and its money minus 800.00 as input tax.
										BigDecimal pNoAmount = line
												.getPlanNoAmount().subtract(
														proSum);
										nLine.setNoTaxAmount(pNoAmount);
										nLine.setInputTax(nLine.getMoney()
												.subtract(pNoAmount));
									} else {
										// Splits a product's money into no-tax and input tax at
										// the line rate, rounded to 2 places. For example, 1130 at
										// a sumRate of 13 gives 1130 / 1.13 = 1000.00 no-tax and
										// 130.00 input tax.
										BigDecimal pNoAmount = NumberUtils
												.div(
														nLine.getMoney(),
														NumberUtils
																.add(
																		BigDecimal.ONE,
																		NumberUtils
																				.div(
																						line
																								.getSumRate(),
																						new BigDecimal(
																								"100"))))
												.setScale(2,
														BigDecimal.ROUND_HALF_UP);
										nLine.setNoTaxAmount(pNoAmount);
										nLine.setInputTax(nLine.getMoney()
												.subtract(pNoAmount));

										// proSum adds up the rounded no-tax amounts of the earlier
										// lines for the last line to subtract.
										proSum = proSum.add(pNoAmount);
									}

									// The counter moves on only for lines that were resolved,
									// which keeps the last-line test in step with the matched
									// lines.
									i++;

								}
								// The unassigned amount is the line plan amount minus the money of
								// all product lines, matched or not. For example, a plan of 1000
								// with products of 300 and 500 leaves 200.
								unAssginAmount = unAssginAmount.subtract(nLine
										.getMoney());
							}
						}
						// A negative result is stored as it is when the products add up to more
						// than the plan.
						line.setUnAssignMoney(unAssginAmount);

					} else {
						throw new BfpException(new StringBuilder().append(
								line.getCostproject().getName()).append(
								" 不存在子级科目信息(").append(subjectCode).append(":")
								.append(line.getProjectAccount().getName())
								.append("),请核实！").toString());
					}
				}
			}
			// The header totals are rebuilt from the lines and replace whatever the import
			// supplied.
			vo.setAmount(planAmount);
			vo.setAmountTax(planNoAmount);
			vo.setInputTax(inPutAmount);
		}
	}

	@Override
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		// Runs before the inherited save, so the lines reach it with their balance fields already
		// set.
		ContractPlanBookVO vo = (ContractPlanBookVO) valueObject;
		Collection<ContractPlanBookSubjectLineVO> lines = vo
				.getContractPlanBookSubjectLine();
		if (CollectionUtils.isNotEmpty(lines)) {
			for (ContractPlanBookSubjectLineVO line : lines) {
				// 新增行的结余处理方式置为2，分配金额取规划金额
				if (line.getOprStatus() == 1) {
					// Mode 2 keeps a new line out of modifyHyConOut, which recalculates savings
					// only for mode 1.
					line.setBalanceHandleMode((short) 2);
					// For new lines the allocated amounts start equal to the planned amounts;
					// edited lines keep their stored values.
					line.setSubAmount(line.getPlanAmount());
					line.setSubNoAmount(line.getPlanNoAmount());
				}
			}
		}
		// The result is whatever the inherited save returns.
		return super.save(valueObject);
	}

	/**
	 * Doubles every single quote so a value can sit inside a '...' SQL or HQL literal; for example
	 * O'Neil becomes O''Neil. Null stays null, so a null argument is appended to the query as the
	 * text "null".
	 */
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

}
