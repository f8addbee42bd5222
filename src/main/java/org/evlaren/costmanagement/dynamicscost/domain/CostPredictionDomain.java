/*
 * Builds, checks and reports project cost forecasts. Approving a forecast posts its amounts
 * through the subjectHdVoucher domain, and un-approving posts the project's previous approved
 * forecast instead, if one exists. The query methods sum approved contracts, alterations, payment
 * plans, staff claims and payments as of a date, per product or per cost subject, and roll leaf
 * subjects up to their ancestors through 4-character struId segments. Building a forecast asks the
 * rimOperations domain for cost-dynamics rows, turns each row into a line, sums the leaf lines
 * into the header and stores the result when it is a snapshot. The two *_CostPrediction methods
 * read a stored forecast back as cost-dynamics rows under the same short keys.
 */
package org.evlaren.costmanagement.dynamicscost.domain;

import com.fennorex.ris.core.vo.IProjectVO;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.costmanagement.costobject.vo.CostMeasureGatherVO;
import org.evlaren.costmanagement.dynamicscost.vo.CostPredictionLineVO;
import org.evlaren.costmanagement.dynamicscost.vo.CostPredictionVO;
import org.evlaren.messagecenter.engine.webservice.domain.RIMOperationsDomain;
import org.evlaren.metadata.core.MClass;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountVO;
import org.evlaren.subjectbase.domain.ISubjectHdVoucherDomain;
import org.evlaren.system.user.vo.UserVO;

/**
 * 动态成本分析单-领域模型类
 *
 */
public class CostPredictionDomain extends HdVoucherDomain implements ICostPredictionDomain
{
	public static final String FINDPRODUCTINFOBYPROJECTSUBJECT = "findProductInfoByProjectSubject"; // 根据成本科目，项目，日期，查询分产品科目成本信息
	public static final String FINDCOSTRECORDINFOBYPROJECT = "findCostRecordInfoByProject"; // 查询动态成本信息

	/**
	 * Posts the forecast's amounts with writeAmount (code 5, flag true) before running the base
	 * approval checks, so a failure in either step stops the approval.
	 */
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException
	{
		// valueObject属于 CostPredictionVO
		ISubjectHdVoucherDomain subjectHdVoucherDomain = (ISubjectHdVoucherDomain) this.getDomain("subjectHdVoucher");
		subjectHdVoucherDomain.writeAmount(valueObject, (short) 5, true);

		super.writeValidate(valueObject);
	}

	/**
	 * Un-approval decides which amounts to post by looking for another approved forecast of the
	 * same project. If there is none, this forecast is passed to writeAmount with the flag false.
	 * Otherwise the newest other forecast's amounts are written with the flag true. The project
	 * must be set, because its oid is a query parameter.
	 */
	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException
	{
		ISubjectHdVoucherDomain subjectHdVoucherDomain = (ISubjectHdVoucherDomain) this.getDomain("subjectHdVoucher");
		CostPredictionVO vo = (CostPredictionVO) valueObject;

		CostPredictionVO oldVO = null;
		// "Newest" means the latest flastUpdTime among approved (fstatus=3) forecasts of the
		// project, excluding this one; top 1 keeps the single best row.
		String sql = "select top 1 foid from TCostPrediction where foid<>? and fstatus=3 and fproject=? order by flastUpdTime desc";

		List ls = this.getBfpDao().findBySQL(sql, new Object[] { valueObject.getOid(), vo.getProject().getOid() });
		if (CollectionUtils.isNotEmpty(ls))
		{
			// Each raw SQL row is a List of column values, so the first column of the first row is
			// the other forecast's oid.
			String oid = (String) ((List) ls.get(0)).get(0);
			// The forecast is reloaded through HQL to get a mapped CostPredictionVO that
			// writeAmount can read; this expects the oid to still resolve to a row.
			List list = this.getBfpDao().findByHQL("from CostPredictionVO where oid=? ", new Object[] { oid });
			oldVO = (CostPredictionVO) list.get(0);
		}

		// No earlier approved forecast: the flag-false call is made with the forecast being
		// un-approved.
		if (oldVO == null)
		{
			subjectHdVoucherDomain.writeAmount(valueObject, (short) 5, false);
		}
		else
		{
			// An earlier approved forecast exists: its amounts are written again with the flag
			// true, in place of the flag-false call on this one.
			subjectHdVoucherDomain.writeAmount(oldVO, (short) 5, true);

		}

		// The base un-approval runs only after the amounts have been posted.
		super.unWriteValidate(valueObject);
	}

	/**
	 * Adds nothing to the inherited save; it is kept as an override point.
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException
	{
		return super.save(valueObject);
	}

	/**
	 * Returns one row per product of one cost subject, summed over the product lines of the
	 * project's cost measure. The measure used is the approved one at the stage of the newest
	 * measure dated on or before the given date. For each product line, correlated subqueries add
	 * up: happenCost from contract plus alteration product assignments; paymentCost from
	 * payment-plan plus staff-claim product assignments; paymentedCost from payment product lines.
	 * All these sources are limited to status 3 and to dates on or before the given date, and are
	 * matched on the same product.
	 */
	public List findProductInfoByProjectSubject(String project, String subject, String date) throws BfpException
	{
		// The three values are pasted into SQL literals, so each has its quotes doubled first;
		// this keeps a quote in a value inside its literal.
		project = escapeSql(project);
		subject = escapeSql(subject);
		date = escapeSql(date);

		// unHappenCost is the plain sum of finalCost - happenCost and can go negative.
		// calProjectCostDynamics clamps the same figure at zero. dynamicCost here is simply the
		// finalCost sum.
		String sql = "SELECT subject,product,SUM(finalCost) as finalCost,SUM(happenCost) as happenCost,SUM(paymentCost) as paymentCost,"
				+ "SUM(paymentedCost)as paymentedCost,SUM(finalCost-happenCost) as unHappenCost,SUM(finalCost) as dynamicCost from (SELECT costml.fsubject as subject,costspl.fproduct as product, costspl.fcost as finalCost,";

		// 已发生：合同分产品金额
		sql = sql
				+ "((SELECT ISNULL(SUM(cspl.fmoney), 0) from TCONTRACTPRODUCTASSIGNLINE cspl LEFT JOIN TSUBJECTLINE csl ON cspl.fparent=csl.fOid "
				+ "LEFT JOIN TCONTRACT contract on contract.foid=csl.fparent "
				+ "where csl.FPROJECTSUBJECT='"
				+ subject
				+ "' and contract.fproject='"
				+ project
				+ "' and contract.FGESTDATE<='"
				+ date
				+ "' "
				+ "and contract.fStatus=3 and cspl.fproduct=costspl.fproduct)";
		// 增加合同变更
		sql = sql
				+ "+(SELECT ISNULL(SUM(capl.FMONEY), 0) FROM TCONTRACTALTERATIONVPRODUCTASSIGN capl "
				+ "LEFT JOIN TCONTRACTALTERATIONVSUBJECTLINE casl on capl.fparent=casl.foid " + "LEFT JOIN TCONTRACTALTERATIONV ca on ca.foid=casl.fparent "
				+ "where casl.FPROJECTSUBJECT='" + subject + "' and ca.fproject='" + project + "' and ca.FAPPLYDATE<='" + date + "' "
				+ "and ca.fStatus=3 and capl.fproduct=costspl.fproduct)) as happenCost,";

		// 合同付款计划
		sql = sql
				+ "((select ISNULL(SUM(fmoney), 0) from TCONTRACTPAYPRODUCTASSIGNLINE cpdl "
				+ "LEFT JOIN TCONTRACTPAYMENTPLANVSUBJECTLINE cpsl on cpsl.foid=cpdl.fparent "
				+ "LEFT JOIN TCONTRACTPAYMENTPLANV cp on cp.foid=cpsl.fparent "
				+ "where cpsl.FPROJECTSUBJECT='"
				+ subject
				+ "' and cp.FAPPLYDATE<='"
				+ date
				+ "' "
				+ "and cp.fproject='"
				+ project
				+ "' and cp.fStatus=3 and cpdl.fproduct=costspl.fproduct)";
		// 员工报销
		sql = sql
				+ "+(SELECT ISNULL(SUM(spl.FMONEY),0) FROM TSTAFFAPPLYPRODUCTASSIGNLINE spl "
				+ "LEFT JOIN tStaffApplyLine ssl on ssl.foid=spl.fparent "
				+ "LEFT JOIN TSTAFFAPPLY sa ON sa.foid=ssl.fparent "
				+ "where sa.fstatus=3 and sa.fproject='"
				+ project
				+ "' and sa.fVoucherDate<='"
				+ date
				+ "' "
				+ "and ssl.FSUBJECTP='" + subject + "' and spl.FPRODUCT=costspl.fproduct)) as paymentCost,";

		// 已付款：收付款单
		sql = sql + "(SELECT ISNULL(SUM(fpmpl.fmoney), 0) from TFINANCEPAYMAKEPRODUCTASSIGNLINE fpmpl "
				+ "LEFT JOIN TFINANCEPAYMAKECOSTASSIGNLINE fpmcl ON fpmcl.foid=fpmpl.fparent "
				+ "LEFT JOIN TFINANCEPAYMAKE fpm on fpm.foid=fpmcl.fparent " + "where fpmcl.fcostproject='" + subject + "' and fpm.fproject='" + project
				+ "' and fpm.FHANDLEDATE<='" + date + "' " + "and fpm.fstatus=3 and fpmpl.fproduct=costspl.fproduct ) as paymentedCost ";

		// Select 子句结束，开始From子句 查找分产品科目成本TCostSubjectProductLine
		sql = sql
				+ "from tCostSubjectProductLine costspl "
				+ "LEFT JOIN TCostMeasureLine costml ON costspl.fparent=costml.foid "
				+ "LEFT JOIN TCOSTMEASURE costm ON costm.foid=costml.fparent "
				+ "WHERE costml.fsubject='"
				+ subject
				+ "' and costm.fproject='"
				+ project
				+ "' "
				+ "and costm.fstatus=3 and costm.fstage in (SELECT TOP(1) fstage from TCOSTMEASURE cm where cm.fproject='"
				+ project
				+ "' and fVoucherDate<='"
				+ date + "' ORDER BY cm.fvoucherDate desc)) tb_ " + "GROUP BY tb_.product,tb_.subject";

		// The outer query groups by product and subject, so each returned row carries the summed
		// columns in select-list order.
		return this.getBfpDao().findBySQL(sql, true);
	}

	/**
	 * Returns one row per subject line of the project's current account whose classification has
	 * FFUNDFLOW=2, ordered by struId. Each subject gets its own sums as of the date, and every
	 * leaf's figures are then added into all its ancestors. When the company's enditIncomeTax
	 * setting is on, the tax-exclusive column (FNOTAXAMOUNT) replaces the gross amount in each
	 * sum. origFinalCost is filled only for leaves, from cost-measure lines at the latest stage
	 * dated on or before the date.
	 */
	public List findCostRecordInfoByProject(String project, String date) throws BfpException
	{
		// 取项目对象,获得公司
		IProjectVO projectVO = (IProjectVO) this.findByPrimaryKey("ProjectVO", project);
		// 查询合同参数 enditIncomeTax 是否启用，启用时取不含税金额
		boolean inputEnable = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enditIncomeTax, projectVO.getCompany(),
				projectVO);

		// Escaping happens after the project lookup, because findByPrimaryKey needs the raw oid.
		project = escapeSql(project);
		date = escapeSql(date);

		// 各子查询依次为：实时成本、变更成本、合同成本、非合同成本、付款申请、已付款
		String sql = "select acct.fOid oid,acct.FSTRUID struId,"
				+ "acct.FACCTCODE code,"
				+ "acct.FPROJECT project,"
				+ "acct.FACCTNAME name,"
				+ "acct.FLEAF isleaf ,"
				+ "(select ISNULL(sum(l.FCOST),0) from TCOSTMEASURELINE l "
				+ "left join TCOSTMEASURE p on l.fParent=p.fOid where acct.FLEAF=1 and acct.fOid=l.FSUBJECT and p.fstage "
				+ "in(SELECT top(1) fstage from TCOSTMEASURE cm where cm.fproject='" + project
				+ "' and cm.fvoucherDate<='" + date + "' ORDER BY cm.fvoucherDate desc ) ) origFinalCost ," + 
				"(select ISNULL(sum(l.fadjustMentCost),0) from TFINALCOSTADJUSTLINE l "
				+ "left join TFINALCOSTADJUST p on l.fParent=p.fOid where acct.fOid=l.FSUBJECT and p.FSTATUS=3 and p.FPROJECT='" + project
				+ "' and p.fvoucherDate<='" + date + "') changeCost,"
				+ "((select ISNULL(sum(" + (inputEnable ? "l.FNOTAXAMOUNT" : "l.FAMOUNT") + "),0) from TSUBJECTLINE l "
				+ "left join TCONTRACT p on l.FPARENT=p.FOID where acct.fOid=l.FPROJECTSUBJECT and p.FSTATUS=3 and p.FPROJECT='" + project
				+ "' and p.FGESTDATE<='" + date + "')"
				+ "+(select ISNULL(sum(" + (inputEnable ? "l.FNOTAXAMOUNT" : "l.Fmoney") + "),0) "
				+ "from TCONTRACTALTERATIONVSUBJECTLINE l left join TCONTRACTALTERATIONV p on l.FPARENT=p.FOID where acct.fOid=l.FPROJECTSUBJECT and p.FSTATUS=3 and p.FPROJECT='"
				+ project + "' and p.FAPPLYDATE<='" + date + "')) contractCost,"
				+ "((select ISNULL(sum(" + (inputEnable ? "l.FNOTAXAMOUNT" : "l.fapplyAmount") + "),0) from TStaffApplyLine l "
				+ "left join TSTAFFAPPLY p on l.FPARENT=p.FOID where acct.fOid=l.fsubjectP and p.FSTATUS=3 and p.FPROJECT='" + project
				+ "' and p.FHANDLEDATE<='" + date
				+ "')"
				+ "+(select ISNULL(sum(" + (inputEnable ? "l.FNOTAXAMOUNT" : "l.FMONEY") + "),0) "
				+ "from TFINANCEPAYMAKECOSTASSIGNLINE l left join TFinancePayMake p on l.FPARENT=p.FOID where acct.fOid=l.FCOSTPROJECT and (l.FCOMEGOBOOKOID is null or l.FCOMEGOBOOKOID='')"
				+ "and p.FSTATUS=3 and p.FPROJECT='" + project + "' and p.FHANDLEDATE<='" + date
				+ "')) nonContractCost,"
				+ "(select ISNULL(sum(" + (inputEnable ? "l.FNOTAXAMOUNT" : "l.FAPPLYAMOUNT") + "),0) "
				+ "from TCONTRACTPAYMENTPLANVSUBJECTLINE l left join TCONTRACTPAYMENTPLANV p on l.FPARENT=p.FOID where acct.fOid=l.FPROJECTSUBJECT and p.FSTATUS=3 and p.FPROJECT='"
				+ project + "'  and p.FAPPLYDATE<='" + date + "') applyCost,"
				+ "(select ISNULL(sum(" + (inputEnable ? "l.FNOTAXAMOUNT" : "l.FMONEY") + "),0) "
				+ "from TFINANCEPAYMAKECOSTASSIGNLINE l left join TFinancePayMake p on l.FPARENT=p.FOID where acct.fOid=l.FCOSTPROJECT and p.FSTATUS=3 and p.FPROJECT='"
				+ project + "' and p.FHANDLEDATE<='" + date + "') paymentedCost ";
		// The account is reached through its classification, and only classifications whose
		// fund-flow code is 2 are kept.
		String from = "from TPROJECTACCOUNTLINE acct left join TPROJECTACCOUNT ac on acct.fParent=ac.fOid left join TACCOUNTCLASSIFY acf on acf.fOid=acct.FACCOUNTCLASSIFY ";
		// Sorting by FSTRUID ascending is needed by the roll-up. A parent's struId is a prefix of
		// its children's, so it sorts first and is already in the map when a leaf under it looks
		// it up. If a parent were met later, its leaves would stop at the gap.
		String where = "where acct.FPROJECT='" + project + "' and ac.FNEWVER=1 and acf.FFUNDFLOW=2 ORDER BY acct.FSTRUID ASC";
		sql = sql + from + where;

		// The rows come back as Maps keyed by the SQL aliases, which calProjectCostDynamics reads
		// by name.
		List list = this.getBfpDao().findBySQL(sql, true);

		// Keyed by struId, and its values are the same row Maps as in list. The totals added to
		// ancestors therefore show up when list is read again below.
		Map map = new LinkedHashMap();
		Map row = null;
		// 汇总
		for (Iterator it = list.iterator(); it.hasNext();)
		{
			row = (Map) it.next();
			// The empty key means the plain alias names are read, and ancestor totals are written
			// under those same names.
			calProjectCostDynamics(row, map, "");
		}
		


		// Every row becomes a positional list of twelve values: oid, code, name, finalCost, a
		// zero, contractCost, nonContractCost, paymentCost, dynamicCost, paymentedCost,
		// origFinalCost, changeCost. Readers of the result rely on this order.
		List result = new ArrayList();
		List line = null;
		
		for (Iterator it = list.iterator(); it.hasNext();)
		{
			// This second pass reads rows that already hold their rolled-up totals, so a parent's
			// line shows the sum over its leaves plus its own postings.
			row = (Map) it.next();
			line = new ArrayList();
			line.add(row.get("oid"));
			line.add(row.get("code"));
			line.add(row.get("name"));
			line.add(row.get("finalCost"));
			line.add(BigDecimal.ZERO);
			line.add(row.get("contractCost"));
			line.add(row.get("nonContractCost"));
			line.add(row.get("paymentCost"));
			line.add(row.get("dynamicCost"));
			line.add(row.get("paymentedCost"));

			line.add(row.get("origFinalCost"));
			line.add(row.get("changeCost"));

			result.add(line);
		}
		return result;
	}
	
	
	/**
	 * Derives one row's figures and adds a leaf's figures to every ancestor found in map. Inputs
	 * are read under name+key. The row's own derived values are stored under the plain names.
	 * Ancestors are updated under name+key and their derived values are recomputed from their new
	 * totals. Missing inputs count as zero, except applyCost, which is read as is. The row must
	 * carry isleaf as an Integer and a non-null struId.
	 */
	private void calProjectCostDynamics(Map row, Map map, String key)
	{
		// 实时成本
		BigDecimal origFinalCost = row.get("origFinalCost" + key) == null ? BigDecimal.ZERO : (BigDecimal) row.get("origFinalCost" + key);
		// Writing the defaulted value back means a null column becomes an explicit zero that later
		// additions into this row can use.
		row.put("origFinalCost", origFinalCost);
		// 变更成本
		BigDecimal changeCost = row.get("changeCost" + key) == null ? BigDecimal.ZERO : (BigDecimal) row.get("changeCost" + key);
		row.put("changeCost", changeCost);
		// 最终成本 = 实时 + 变更
		BigDecimal finalCost = NumberUtils.add(origFinalCost, changeCost);
		row.put("finalCost", finalCost);
		// 已发生：合同成本
		BigDecimal contractCost = row.get("contractCost" + key) == null ? BigDecimal.ZERO : (BigDecimal) row.get("contractCost" + key);
		row.put("contractCost", contractCost);
		// 已发生：非合同成本
		BigDecimal nonContractCost = row.get("nonContractCost" + key) == null ? BigDecimal.ZERO : (BigDecimal) row.get("nonContractCost" + key);
		row.put("nonContractCost", nonContractCost);
		// 已发生
		BigDecimal happenCost = NumberUtils.add(contractCost, nonContractCost);
		row.put("happenCost", happenCost);
		// 未发生 = 最终成本 - 已发生
		BigDecimal unHappenCost = BigDecimal.ZERO;
		// Unhappened cost is never negative. With final 100 and happened 30 it is 70, and dynamic
		// is 100. With final 100 and happened 120 it is 0, and dynamic is 120. So dynamic works
		// out to the larger of final and happened.
		if (happenCost.compareTo(finalCost) < 0)
		{
			unHappenCost = NumberUtils.sub(finalCost, happenCost);
		}
		row.put("unHappenCost", unHappenCost);
		// 应付款 = 付款申请 + 非合同成本
		BigDecimal applyCost = (BigDecimal) row.get("applyCost" + key);
		BigDecimal paymentCost = NumberUtils.add(applyCost, nonContractCost);
		row.put("paymentCost", paymentCost);
		// 已付款
		BigDecimal paymentedCost = row.get("paymentedCost" + key) == null ? BigDecimal.ZERO : (BigDecimal) row.get("paymentedCost" + key);

		// 动态成本 = 已发生 + 未发生
		BigDecimal dynamicCost = NumberUtils.add(happenCost, unHappenCost);
		row.put("dynamicCost", dynamicCost);

		// FLEAF arrives as an Integer, and 1 marks a leaf; only leaves push their amounts upward.
		boolean leaf = ((Integer) row.get("isleaf")).intValue() == 1;
		row.put("leaf", leaf);
		// 汇总到父节点
		String st = (String) row.get("struId");
		// Registering the row before the walk lets the rows that follow, its children, find it.
		map.put(st, row);
		// struIds are built from 4-character segments, so a 4-character leaf is top level and has
		// nothing to roll into.
		if (leaf && st.length() > 4)
		{
			// Drops the last segment to get the parent: leaf 000100020003 adds its amounts to
			// 00010002, then to 0001, then stops when the prefix becomes empty.
			String st1 = st.substring(0, st.length() - 4);

			while (!StringUtils.isEmpty(st1))
			{
				// A missing ancestor, for example one filtered out of the query, ends the walk, so
				// the levels above it get nothing from this leaf.
				Map r = (Map) map.get(st1);
				if (r == null)
					break;

				st1 = (String) r.get("struId");
				// The next prefix is taken from the ancestor's own struId, which climbs one
				// segment per step.
				st1 = st1.substring(0, st1.length() - 4);

				// 实时成本汇总
				r.put("origFinalCost" + key, NumberUtils.add((BigDecimal) r.get("origFinalCost" + key), origFinalCost));
				// 变更成本汇总
				r.put("changeCost" + key, NumberUtils.add((BigDecimal) r.get("changeCost" + key), changeCost));
				// 最终成本汇总
				BigDecimal pf = NumberUtils.add((BigDecimal) r.get("origFinalCost" + key), (BigDecimal) r.get("changeCost" + key));
				// The ancestor's final cost is recomputed from its updated totals rather than by
				// adding the leaf's finalCost, so it stays equal to orig + change.
				r.put("finalCost" + key, pf);
				// 合同成本汇总
				r.put("contractCost" + key, NumberUtils.add((BigDecimal) r.get("contractCost" + key), contractCost));
				// 非合同成本汇总
				BigDecimal pnon = NumberUtils.add((BigDecimal) r.get("nonContractCost" + key), nonContractCost);
				r.put("nonContractCost" + key, pnon);
				// 已发生汇总
				BigDecimal ph = NumberUtils.add((BigDecimal) r.get("nonContractCost" + key), (BigDecimal) r.get("contractCost" + key));
				r.put("happenCost" + key, ph);
				// 未发生 = 最终成本 - 已发生
				BigDecimal puh = BigDecimal.ZERO;
				// Same clamp as for the leaf, applied to the ancestor's new totals after each leaf
				// is added.
				if (ph.compareTo(pf) < 0)
				{
					puh = NumberUtils.sub(pf, ph);
				}
				r.put("unHappenCost" + key, puh);
				// 应付款汇总
				BigDecimal ppay = NumberUtils.add((BigDecimal) r.get("paymentCost" + key), paymentCost);
				r.put("paymentCost" + key, ppay);
				// 已付款
				BigDecimal ppayed = NumberUtils.add((BigDecimal) r.get("paymentedCost" + key), paymentedCost);
				r.put("paymentedCost" + key, ppayed);
				// 动态成本 = 已发生 + 未发生
				BigDecimal pdyn = NumberUtils.add(puh, ph);
				r.put("dynamicCost" + key, pdyn);

			}
		}
	}
	/**
	 * Public and mutable name string, kept alongside the other operation-name constants.
	 */
	public static String CREATECOSTPREDICTION = "CreateCostPrediction";
	/**
	 * Fills a forecast from the rimOperations cost-dynamics rows for the forecast's month. It sets
	 * the snapshot flag and status 3 first. It replaces or marks the existing lines, maps each row
	 * to a line, and sums leaf lines into header totals and percentage rates. The header and its
	 * lines are inserted only when snapshot is true; otherwise the filled VO is just returned.
	 * Without a project, or without an approved current account, the header totals and rates are
	 * set to zero.
	 */
	public CostPredictionVO createCostPrediction(CostPredictionVO vo, boolean snapshot) throws BfpException {
		vo.setSnapshot(snapshot);
		vo.setStatus((short) 3);
		BigDecimal finalCostSum = BigDecimal.ZERO;
		BigDecimal finalCostSum_noTax = BigDecimal.ZERO;
		BigDecimal happenCostSum = BigDecimal.ZERO;
		BigDecimal happenCostSum_noTax = BigDecimal.ZERO;
		BigDecimal paymentedCostSum = BigDecimal.ZERO;
		BigDecimal paymentedCostSum_noTax = BigDecimal.ZERO;
		BigDecimal paymentCostSum = BigDecimal.ZERO;
		BigDecimal paymentCostSum_noTax = BigDecimal.ZERO;
		BigDecimal dynamicCostSum = BigDecimal.ZERO;
		BigDecimal dynamicCostSum_noTax = BigDecimal.ZERO;
		BigDecimal diffSum = BigDecimal.ZERO;
		BigDecimal diffSum_noTax = BigDecimal.ZERO;
		BigDecimal totalSum = BigDecimal.ZERO;
		BigDecimal totalSum_noTax = BigDecimal.ZERO;
		BigDecimal finalbalanceSum = BigDecimal.ZERO;
		BigDecimal finalbalanceSum_noTax = BigDecimal.ZERO;
		BigDecimal thisFinalUpDiffSum = BigDecimal.ZERO;
		BigDecimal thisFinalUpDiffSum_noTax = BigDecimal.ZERO;
		BigDecimal upDynamicFinalSum = BigDecimal.ZERO;
		BigDecimal upDynamicFinalSum_noTax = BigDecimal.ZERO;
		// Everything that needs the project is inside this block; the totals and rates below are
		// still written when it is skipped.
		if (vo != null && vo.getProject() != null)
		{
			// Read from the project parameters; it chooses where mapToCostPredictionLine takes the
			// intended cost from.
			boolean plan  = false; 
			String sql_ = "SELECT top 1 fenableContractPlan enble from TPROJECTPARAM where fproject=?";
			List cs = this.getBfpDao().findBySQL(sql_, new Object[] { vo.getProject().getOid() });
			if(cs!=null&&cs.size()!=0){
				List enable = (List)cs.get(0);
				// Appending to a StringBuilder turns a numeric 1, the text "1" or null ("null")
				// into text, so only a 1 enables the plan.
				plan = (new StringBuilder()).append(enable.get(0)).toString().equals("1");
			}
			
			// Only the first approved current account of the project is used; its lines form the
			// subject lookup.
			List accts = this.getBfpDao().findByHQL(" from ProjectAccountVO where project='" + escapeSql(vo.getProject().getOid()) + "' and status=3 and newVer=1");
			if (accts != null && accts.size() != 0)
			{
				// The start of the period is the previous non-snapshot forecast's time, or the
				// fixed fallback when there is none.
				Timestamp lastDate = getUpPredictionDate(vo.getProject().getOid(), vo.getPredictionTime());
				ProjectAccountVO acct = (ProjectAccountVO) accts.get(0);
				Map subjects = new HashMap();

				Collection c_ = acct.getProjectAccountLine();

				BfpValueObject bvo;
				// The update clause stores each subject by oid after the body has fetched it, so
				// the map has every account line before any row is mapped.
				for (Iterator it = c_.iterator(); it.hasNext(); subjects.put(bvo.getOid(), bvo))
					bvo = (BfpValueObject) it.next();

				Calendar c = Calendar.getInstance();
				c.setTime(vo.getPredictionTime());
				int year = c.get(Calendar.YEAR);
				// Calendar.MONTH counts from 0, so a March date gives 2 and is sent as 3.
				int month = c.get(Calendar.MONTH) + 1;
				Map map = new HashMap();
				// Both bounds go out as yyyy-MM-dd HH:mm:ss text, together with the in-transit
				// flag as "0" or "1".
				map.put("startDate", (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(lastDate));
				map.put("date", (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(vo.getPredictionTime()));
				String inIntransit = "0";
				if (vo.isInIntransit())
					inIntransit = "1";
				map.put("inIntransit", inIntransit);

				RIMOperationsDomain rimOperationsDomain = (RIMOperationsDomain) this.getDomain("rimOperations");
				// The arguments are the project oid, the text "1", no node, and the year and month
				// as text; the rows come back under "rows".
				Map rs = rimOperationsDomain.findProjectCostDynamics(vo.getProject().getOid(), (new StringBuilder(String.valueOf(1))).toString(), null,
						(new StringBuilder(String.valueOf(year))).toString(), (new StringBuilder(String.valueOf(month))).toString(), map);

				List datas = (List) rs.get("rows");
				Collection lines = vo.getCostPredictionLine();
				// The first else belongs to the oprStatus test and the second to the null test. A
				// header marked 1 drops all its old lines. Otherwise, lines marked 1 are dropped
				// and the rest, with their nested details, are marked 3 and kept. A missing
				// collection is replaced by a new set on the VO.
				if (lines != null)
					if (vo.getOprStatus() == 1)
					{
						IDetailValueObject detailVO;
						for (Iterator it = lines.iterator(); it.hasNext(); it.remove())
							detailVO = (IDetailValueObject) it.next();

					}
					else
					{
						IDetailValueObject detailVO;
						for (Iterator it = lines.iterator(); it.hasNext();)
						{
							detailVO = (IDetailValueObject) it.next();
							if (detailVO.getOprStatus() == 1)
								it.remove();
							else
								deleteOprStatus(detailVO);
						}

					}
				else
				{
					lines = new HashSet();
					vo.setCostPredictionLine(lines);
				}
				// New lines go into the same collection as any kept lines that were marked 3.
				if (datas != null)
				{
					for (Iterator it = datas.iterator(); it.hasNext();)
					{
						Map item = (Map) it.next();
						CostPredictionLineVO line = mapToCostPredictionLine(item, subjects, vo,plan);

						// 只汇总末级科目
						if (line.isLeaf())
						{
							finalCostSum = finalCostSum.add(line.getFinalCost());
							finalCostSum_noTax = finalCostSum_noTax.add(line.getFinalCost_noTax());
							happenCostSum = happenCostSum.add(line.getHappenCost());
							happenCostSum_noTax = happenCostSum_noTax.add(line.getHappenCost_noTax());
							paymentedCostSum = paymentedCostSum.add(line.getPaymentedCost());
							paymentedCostSum_noTax = paymentedCostSum_noTax.add(line.getPaymentedCost_noTax());
							paymentCostSum = paymentCostSum.add(line.getPaymentCost());
							paymentCostSum_noTax = paymentCostSum_noTax.add(line.getPaymentCost_noTax());
							dynamicCostSum = dynamicCostSum.add(line.getDynamicCost());
							dynamicCostSum_noTax = dynamicCostSum_noTax.add(line.getDynamicCost_noTax());
							diffSum = diffSum.add(line.getDiff());
							totalSum = totalSum.add(line.getChageCost());
							totalSum_noTax = totalSum_noTax.add(line.getChageCost_noTax());
							finalbalanceSum = finalbalanceSum.add(line.getExpectOutBalance());
							finalbalanceSum_noTax = finalbalanceSum_noTax.add(line.getExpectOutBalance_noTax());
							thisFinalUpDiffSum = thisFinalUpDiffSum.add(line.getThisFinalUpDiff());
							upDynamicFinalSum = upDynamicFinalSum.add(line.getUpDynamicFinal());
						}
						lines.add(line);
					}

				}
			}
		}

		// Header totals are set even when no rows were read, which resets them to zero.
		vo.setTotal(totalSum);
		vo.setFinalCost(finalCostSum);
		vo.setHappenCost(happenCostSum);
		vo.setPaymentCost(paymentCostSum);
		vo.setPaymentedCost(paymentedCostSum);
		vo.setDynamicCost(dynamicCostSum);
		vo.setDiff(diffSum);
		vo.setFinalbalance(finalbalanceSum);
		vo.setThisFinalUpDiff(thisFinalUpDiffSum);
		vo.setTotal_noTax(totalSum_noTax);
		vo.setFinalCost_noTax(finalCostSum_noTax);
		vo.setHappenCost_noTax(happenCostSum_noTax);
		vo.setPaymentCost_noTax(paymentCostSum_noTax);
		vo.setPaymentedCost_noTax(paymentedCostSum_noTax);
		vo.setDynamicCost_noTax(dynamicCostSum_noTax);
		BigDecimal finalbalanceRateSum = BigDecimal.ZERO;
		BigDecimal diffRateSum = BigDecimal.ZERO;
		// A zero final cost gives zero rates instead of a division error. Example: balance 25 over
		// final 200 is 0.1250, times 100 gives 12.5000; the diff rate is also rounded to 2 places,
		// so diff 25 gives 12.50.
		if (finalCostSum != null && finalCostSum.compareTo(BigDecimal.ZERO) != 0)
		{
			finalbalanceRateSum = finalbalanceSum.divide(finalCostSum, 4, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal("100"));
			diffRateSum = diffSum.divide(finalCostSum, 4, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal("100")).setScale(2, RoundingMode.HALF_UP);
		}
		vo.setFinalbalanceRate(finalbalanceRateSum);
		vo.setDiffRate(diffRateSum);

		BigDecimal thisFinalUpDiffRateSum = BigDecimal.ZERO;
		// The rate against the previous dynamic final is guarded and rounded the same way as the
		// diff rate.
		if (upDynamicFinalSum != null && upDynamicFinalSum.compareTo(BigDecimal.ZERO) != 0)
		{
			thisFinalUpDiffRateSum = (thisFinalUpDiffSum.divide(upDynamicFinalSum, 4, BigDecimal.ROUND_HALF_UP)).multiply(new BigDecimal("100")).setScale(2, RoundingMode.HALF_UP);
		}
		vo.setThisFinalUpDiffRate(thisFinalUpDiffRateSum);
		// A snapshot is inserted as a new header, and then its lines are saved with saveLine.
		if (snapshot)
		{
			this.getBfpDao().insert(vo);
			saveLine(vo);
		}
		return vo;
	}

	/**
	 * Makes one snapshot forecast for each approved cost-measure gather record; with no such
	 * records nothing happens.
	 */
	public void createCostPrediction() throws BfpException{
		UserVO user = new UserVO();
		user.setOid("_DefaultUserOID001");
		String hql = "from CostMeasureGatherVO c where c.status=3 ";
		List list = this.getBfpDao().findByHQL(hql);
		if (list == null || list.isEmpty())
	    {
			return;
	    }
		for(int i = 0 ; i < list.size() ; i++){
		  CostMeasureGatherVO costMeasureGather = (CostMeasureGatherVO)list.get(i);
		  createCostPrediction(costMeasureGather);
		}
	}
	/**
	 * Builds a new approved header dated now from the gather record's company, project, people and
	 * department, then builds and stores it as a snapshot. oprStatus 1 makes createCostPrediction
	 * drop any lines already on it. Because the prediction time is now, the period starts at the
	 * last non-snapshot forecast made before now.
	 */
	public void createCostPrediction(CostMeasureGatherVO costMeasureGather) throws BfpException{
	  CostPredictionVO vo = new CostPredictionVO();
      vo.setOid(ObjectIdGenerator.generateId(this.getConnection()));
	  vo.setStatus((short) 3);
	  vo.setCreateTime(new Timestamp(System.currentTimeMillis()));
	  vo.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
	  vo.setPredictionTime(new Timestamp(System.currentTimeMillis()));
	  vo.setOprStatus((short) 1);
	  MClass mClass = getMClass("CostPrediction");
	  vo.setMClass(mClass);
	  vo.setCompany(costMeasureGather.getCompany());
	  vo.setProject(costMeasureGather.getProject());
	  vo.setVoucherDate(new java.sql.Date(System.currentTimeMillis()));
	  vo.setCreator(costMeasureGather.getCreator());
	  vo.setGestor(costMeasureGather.getGestor());
	  vo.setPredictDep(costMeasureGather.getDepart());
	  vo.setRemark("动态成本快照"); 
	  createCostPrediction(vo, true);
	}
	/**
	 * Turns one cost-dynamics row into a new approved line under vo. The subject is taken from the
	 * preloaded map, or loaded by key when it is not there. Most figures are copied from the row
	 * under its short keys, and each tax part is stored as extra info. Values read through new
	 * BigDecimal(String.valueOf(...)) become zero when absent and must otherwise be numeric text.
	 */
	public CostPredictionLineVO mapToCostPredictionLine(Map map, Map subjects, CostPredictionVO vo,boolean plan) throws BfpException
	{
		CostPredictionLineVO line = new CostPredictionLineVO();
		line.setOid(ObjectIdGenerator.generateId(this.getConnection()));
		line.setParent(vo);
		line.setStatus((short) 3);
		line.setOprStatus((short) 1);
		line.setCreateTime(new Timestamp(System.currentTimeMillis()));
		line.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
		line.setIndex(line.getIndex());
		line.setCompany(line.getCompany());
		line.setOid(ObjectIdGenerator.generateId(this.getConnection()));
		String subject = (String) map.get("oid");
		ProjectAccountLineVO s = (ProjectAccountLineVO) subjects.get(subject);
		// Falls back to a database lookup for subjects missing from the current account's lines;
		// the result is used without a null check.
		if (s == null)
			s = (ProjectAccountLineVO) findByPrimaryKey("ProjectAccountLineVO", subject);
		line.setSubject(s);
		line.setAddInfo("subjectId", s.getOid());
		line.setAddInfo("isPlan", Boolean.valueOf(false));
		line.setAddInfo("subjectLeaf", Boolean.valueOf(true));
		line.setAddInfo("planAmount", map.get("planAmount"));
		line.setAddInfo("planAmountNoTax", map.get("planAmountNoTax"));
		line.setAddInfo("sumRate", map.get("sumRate"));
		line.setSubjectCode(s.getCode());
		line.setShareType(s.getApportionType());
		line.setOrigFinalCost(map.get("a1") == null ? BigDecimal.ZERO : new BigDecimal((new StringBuilder(String.valueOf(map.get("a1")))).toString()));
		line.setAddInfo("origFinalCost_tax", NumberUtils.getBD(map.get("a1_tax")));
		line.setOrigFinalCost_noTax(NumberUtils.getBD(map.get("a1_noTax")));
		line.setChageCost(map.get("a2") == null ? BigDecimal.ZERO : new BigDecimal((new StringBuilder(String.valueOf(map.get("a2")))).toString()));
		line.setAddInfo("chageCost_tax", NumberUtils.getBD(map.get("a2_tax")));
		line.setChageCost_noTax(NumberUtils.getBD(map.get("a2_noTax")));
		line.setFinalCost(map.get("a") == null ? BigDecimal.ZERO : new BigDecimal((new StringBuilder(String.valueOf(map.get("a")))).toString()));
		line.setAddInfo("finalCost_tax", NumberUtils.getBD(map.get("a_tax")));
		line.setFinalCost_noTax(NumberUtils.getBD(map.get("a_noTax")));
		line.setDynamicCost(map.get("b") == null ? BigDecimal.ZERO : new BigDecimal((new StringBuilder(String.valueOf(map.get("b")))).toString()));
		line.setAddInfo("dynamicCost_tax", NumberUtils.getBD(map.get("b_tax")));
		line.setDynamicCost_noTax(NumberUtils.getBD(map.get("b_noTax")));
		// Example: dynamic 1200 and final 1000 give diff 200 and a rate of 0.2 times 100, that is
		// 20; a zero final cost leaves the rate at zero.
		BigDecimal b1 = NumberUtils.sub(line.getDynamicCost(), line.getFinalCost());
		line.setDiff(b1);
		BigDecimal b2 = BigDecimal.ZERO;
		if (line.getFinalCost().compareTo(BigDecimal.ZERO) != 0)
			b2 = NumberUtils.div(b1, line.getFinalCost(), 4).multiply(new BigDecimal(100));
		line.setDiffRate(b2);
		line.setAddInfo("diff", map.get("b1_"));
		NumberUtils.getBD(map.get("c11"));
		NumberUtils.getBD(map.get("c11_noTax"));
		line.setContractChangeCost(NumberUtils.getBD(map.get("c12")));
		line.setAddInfo("contractChangeCost_tax", NumberUtils.getBD(map.get("c12_tax")));
		line.setContractChangeCost_noTax(NumberUtils.getBD(map.get("c12_noTax")));
		NumberUtils.getBD(map.get("c13"));
		NumberUtils.getBD(map.get("c13_noTax"));
		line.setContractCost(NumberUtils.getBD(map.get("c1")));
		line.setAddInfo("contractCost_tax", NumberUtils.getBD(map.get("c1_tax")));
		line.setContractCost_noTax(NumberUtils.getBD(map.get("c1_noTax")));
		line.setNoContractCost(NumberUtils.getBD(map.get("c2")));
		line.setAddInfo("noContractCost_tax", NumberUtils.getBD(map.get("c2_tax")));
		line.setNoContractCost_noTax(NumberUtils.getBD(map.get("c2_noTax")));
		line.setPaymentCost(NumberUtils.getBD(map.get("r1")));
		line.setAddInfo("paymentCost_tax", NumberUtils.getBD(map.get("r1_tax")));
		line.setPaymentCost_noTax(NumberUtils.getBD(map.get("r1_noTax")));
		line.setPaymentedCost(NumberUtils.getBD(map.get("r1")));
		line.setAddInfo("paymentedCost_tax", NumberUtils.getBD(map.get("r1_tax")));
		line.setPaymentedCost_noTax(NumberUtils.getBD(map.get("r1_noTax")));
		line.setHappenCost(NumberUtils.getBD(map.get("c")));
		line.setAddInfo("happenCost_tax", NumberUtils.getBD(map.get("c_tax")));
		line.setHappenCost_noTax(NumberUtils.getBD(map.get("c_noTax")));
		line.setCostBuildUnit(map.get("aBuild") == null ? BigDecimal.ZERO : new BigDecimal((new StringBuilder(String.valueOf(map.get("aBuild")))).toString()));
		line.setCostSaleUnit(map.get("aSale") == null ? BigDecimal.ZERO : new BigDecimal((new StringBuilder(String.valueOf(map.get("aSale")))).toString()));
		line.setDCostBuildUnit(map.get("bBuild") == null ? BigDecimal.ZERO : new BigDecimal((new StringBuilder(String.valueOf(map.get("bBuild")))).toString()));
		line.setDCostSaleUnit(map.get("bSale") == null ? BigDecimal.ZERO : new BigDecimal((new StringBuilder(String.valueOf(map.get("bSale")))).toString()));
		
		// Starts at zero so that a plan lookup that finds nothing still leaves a number.
		line.setIntendCost(BigDecimal.ZERO);
		// Without the contract plan, the intended cost comes straight from the row; with it, the
		// cost comes from the database.
		if (!plan)
		{
			line.setIntendCost(NumberUtils.getBD(map.get("tf")));
			line.setIntendCost_noTax(NumberUtils.getBD(map.get("tf_noTax")));
	    }
		else
		{
			// Adds the adjustment amounts of approved material adjustment registrations dated on
			// or before the prediction time, over the leaf subjects whose struId begins with this
			// line's struId.
			String sql = "select ISNULL(SUM(fadjustAmount),0.00)" +
					" from TMeaterAdjustRegist mar" +
					" left join TprojectAccountLine s on s.foid=mar.fcostSubject where mar.fvoucherDate" +
					"<='"+new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(vo.getPredictionTime())+"'" +
					" and mar.fStatus=3 and s.fstruId like ? and s.fleaf=1 ";
		   List list = this.getBfpDao().findBySQL(sql, new Object[] { line.getStruId() + "%" });
		   // When that query gives no row, the intended cost is taken from the newest other
		   // approved forecast of the project for the same subject, predicted up to now.
		   if(list == null || list.isEmpty() || list.size() == 0)
		   {
			  sql = "select top 1 isnull(fintendCost,0.00),isnull(fintendCost_noTax,0.00) from tCostPredictionLine line left join tCostPrediction cost on line.fParent=cost.fOid  where cost.fStatus=3 and cost.FPROJECT=?  and cost.fOid!=?" +
					" and line.FSUBJECT=? and cost.FPREDICTIONTIME<='"
					+new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date())+"' " +
							"order by cost.FPREDICTIONTIME desc ";
			 List lists = this.getBfpDao().findBySQL(sql, new Object[] { vo.getProject().getOid(), vo.getOid(), line.getSubject().getOid() });
			 if(lists != null && !lists.isEmpty() && lists.size() != 0)
			 {
				List li = (List)lists.get(0);
				if(li != null && !li.isEmpty() && li.size() != 0)
				{
				   Object obj = li.get(0);
				   Object obj2 = li.get(1);
				   line.setIntendCost(new BigDecimal(obj.toString()));
				   line.setIntendCost_noTax(new BigDecimal(obj2.toString()));
				}
			 }
		   }
		   else
		   {
			  // Both the gross and the tax-exclusive intended cost take the same adjustment sum,
			  // so in this case the tax part computed below is zero.
			  List li = (List)list.get(0);
			  if(li != null && !li.isEmpty() && li.size() != 0)
			  {
				Object obj = li.get(0);
				line.setIntendCost(obj == null ?BigDecimal.ZERO:new BigDecimal(obj.toString()));
				line.setIntendCost_noTax(obj == null ?BigDecimal.ZERO:new BigDecimal(obj.toString()));
			  }
		   }
		  }
		// The tax part of the intended cost is gross minus tax-exclusive, whichever branch set
		// them.
		line.setAddInfo("intendCost_tax", NumberUtils.sub(line.getIntendCost(),line.getIntendCost_noTax()));
		DecimalFormat df = new DecimalFormat(",###,##0.00");
		
		// The expected balance, its rate and its remark come from the row; missing values become
		// zero or empty text.
		BigDecimal ba = map.get("je") == null ? BigDecimal.ZERO : new BigDecimal((new StringBuilder(String.valueOf(map.get("je")))).toString());
	    BigDecimal bar = map.get("jea") == null ? BigDecimal.ZERO : new BigDecimal((new StringBuilder(String.valueOf(map.get("jea")))).toString());
	    String baremark = map.get("jer") == null ? "" : map.get("jer").toString();
		line.setExpectOutBalance(ba);
		line.setExpectOutBalance_noTax(NumberUtils.getBD(map.get("je_noTax")));
		line.setExpectOutBalanceRate(bar);
		line.setExpectFinalDiffRemark(baremark);
		// The raw balance values are attached as extra info only when the balance is non-zero.
		if (ba.compareTo(BigDecimal.ZERO) != 0)
			line.setAddInfo("expectOutBalance", map.get("je_"));
		if (ba.compareTo(BigDecimal.ZERO) != 0)
			line.setAddInfo("expectOutBalance_noTax", map.get("je_noTax_"));
		// The comparison with the previous dynamic final also comes from the row; missing values
		// become zero or empty text.
		BigDecimal ffc = map.get("upg1") == null ? BigDecimal.ZERO : new BigDecimal((new StringBuilder(String.valueOf(map.get("upg1")))).toString());
		BigDecimal tfud = map.get("upg2") == null ? BigDecimal.ZERO : new BigDecimal((new StringBuilder(String.valueOf(map.get("upg2")))).toString());
		BigDecimal tfudr = map.get("upg3") == null ? BigDecimal.ZERO : new BigDecimal((new StringBuilder(String.valueOf(map.get("upg3")))).toString());
		String tfudRemark = map.get("upgr") == null ? "" : map.get("upgr").toString();
		line.setUpDynamicFinal(ffc);
		line.setThisFinalUpDiff(tfud);
		line.setThisFinalUpDiffRate(tfudr);
		line.setThisFinalUpDiffRemark(tfudRemark);
		// The unhappened cost and its tax part come from the row as delivered; no clamp is applied
		// here.
		BigDecimal unHappenCost = NumberUtils.getBD(map.get("d"));
		line.setUnHappenCost(unHappenCost);
		BigDecimal unHappenCost_noTax = NumberUtils.getBD(map.get("d_noTax"));
		line.setUnHappenCost_noTax(unHappenCost_noTax);
		line.setAddInfo("unHappenCost_tax", NumberUtils.sub(unHappenCost, unHappenCost_noTax));
		return line;
	}

	/** A stored forecast line's columns under the cost dynamics table's names; those of the first 12 have a tax-exclusive twin. */
	private static final String[][] PREDICTION_COLUMNS = { { "a1", "FORIGFINALCOST" }, { "a2", "FCHAGECOST" }, { "a", "FFINALCOST" },
			{ "b", "FDYNAMICCOST" }, { "c", "FHAPPENCOST" }, { "c1", "FCONTRACTCOST" }, { "c12", "FCONTRACTCHANGECOST" }, { "c2", "FNOCONTRACTCOST" },
			{ "r1", "FPAYMENTCOST" }, { "tf", "FINTENDCOST" }, { "d", "FUNHAPPENCOST" }, { "je", "FEXPECTOUTBALANCE" }, { "jea", "FEXPECTOUTBALANCERATE" },
			{ "jer", "FEXPECTFINALDIFFREMARK" }, { "aBuild", "FCOSTBUILDUNIT" }, { "aSale", "FCOSTSALEUNIT" }, { "bBuild", "FDCOSTBUILDUNIT" },
			{ "bSale", "FDCOSTSALEUNIT" }, { "upg1", "FUPDYNAMICFINAL" }, { "upg2", "FTHISFINALUPDIFF" }, { "upg3", "FTHISFINALUPDIFFRATE" },
			{ "upgr", "FTHISFINALUPDIFFREMARK" } };

	/**
	 * 项目动态成本, a period already passed (ProjectCostDynamicsMain, subject views 1 and 3): the lines of the project's
	 * latest valid cost forecast made by the end of that month (as the business analysis reads a month's forecast), a
	 * subject a row under the names the forecast took them from (mapToCostPredictionLine read backwards), B1 = A - B as
	 * findProjectCostDynamics; struId: only the subjects under it.
	 */
	public Map findProjectCostDynamicsSubject_CostPrediction(String project, String struId, String year, String month, Map conds) throws BfpException
	{
		// clear() zeroes the time fields, and the month text is used as a 0-based Calendar month.
		// Month "6" therefore gives the first day of July at midnight, and the strict < below
		// covers all of June. Month "12" rolls over to January of the next year.
		Calendar end = Calendar.getInstance();
		end.clear();
		end.set(Integer.parseInt(year), Integer.parseInt(month), 1);
		StringBuilder sql = new StringBuilder("select acct.FOID oid, acct.FOID subjectID, acct.FACCTCODE code, acct.FACCTNAME name, acct.FSTRUID struId,"
				+ " acct.FLEAF leaf");
		// Each stored column is aliased to its short key. Only the first 12 entries, by position,
		// also select a _NOTAX column under key_noTax.
		for (int i = 0; i < PREDICTION_COLUMNS.length; i++)
		{
			sql.append(", line.").append(PREDICTION_COLUMNS[i][1]).append(" ").append(PREDICTION_COLUMNS[i][0]);
			if (i < 12)
				sql.append(", line.").append(PREDICTION_COLUMNS[i][1]).append("_NOTAX ").append(PREDICTION_COLUMNS[i][0]).append("_noTax");
		}
		// Only the newest approved forecast before the end of the month is read; when none exists
		// the subquery yields null and no rows match.
		sql.append(" from TCOSTPREDICTIONLINE line join TPROJECTACCOUNTLINE acct on acct.FOID = line.FSUBJECT where line.FPARENT = (select top 1 p.FOID"
				+ " from TCOSTPREDICTION p where p.FPROJECT = ? and p.FSTATUS = 3 and p.FPREDICTIONTIME < ? order by p.FPREDICTIONTIME desc)");
		List params = new ArrayList();
		params.add(project);
		params.add(new Timestamp(end.getTimeInMillis()));
		// The prefix match finds the subjects under struId, and the inequality leaves out the node
		// itself.
		if (StringUtils.isNotEmpty(struId))
		{
			sql.append(" and acct.FSTRUID like ? and acct.FSTRUID <> ?");
			params.add(struId + "%");
			params.add(struId);
		}
		List<LinkedHashMap<String, Object>> rows = this.getBfpDao().findBySQLMap(sql.append(" order by acct.FSTRUID").toString(), params.toArray());
		for (Map row : rows)
		{
			for (String[] c : PREDICTION_COLUMNS)
			{
				// The tax part is added only for columns that have a _noTax alias, as gross minus
				// tax-exclusive.
				if (row.containsKey(c[0] + "_noTax"))
					row.put(c[0] + "_tax", NumberUtils.sub(NumberUtils.getBD(row.get(c[0])), NumberUtils.getBD(row.get(c[0] + "_noTax"))));
			}
			// b1_ is a minus b on each row.
			row.put("b1_", NumberUtils.sub(NumberUtils.getBD(row.get("a")), NumberUtils.getBD(row.get("b"))));
		}
		Map result = new HashMap();
		result.put("rows", rows);
		// totalNumber is the row count, because no paging is applied.
		result.put("totalNumber", Integer.valueOf(rows.size()));
		return result;
	}

	/** A stored forecast product line's columns under the cost dynamics table's names (the product lines hold no tax split). */
	private static final String[][] PRODUCT_COLUMNS = { { "a", "FFINALCOST" }, { "b", "FDYNAMICCOST" }, { "c", "FHAPPENCOST" }, { "d", "FUNHAPPENCOST" },
			{ "r1", "FPAYMENTCOST" }, { "g", "FPAYMENTEDCOST" }, { "tf", "FINTENDCOST" } };

	/**
	 * 项目动态成本, a period already passed, product view (ProjectCostDynamicsMain, dimension type 2): the product lines of the
	 * forecast that findProjectCostDynamicsSubject_CostPrediction reads (the project's latest valid one made by the end of that
	 * month), a product a row summed over the forecast's leaf subjects, B1 = A - B, aBuild and bBuild per square metre of the
	 * product's area. The product lines hold no tax split, contract, alteration or target adjustment: those columns are left
	 * out. struId: only the products under it.
	 */
	public Map findProjectCostDynamicsProduct_CostPrediction(String project, String struId, String year, String month, Map conds) throws BfpException
	{
		// Same month-end bound as the subject view: a row counts when its forecast was made before
		// the first day of the following month.
		Calendar end = Calendar.getInstance();
		end.clear();
		end.set(Integer.parseInt(year), Integer.parseInt(month), 1);
		// max takes a single area per group, since area is not part of the grouping.
		StringBuilder sql = new StringBuilder("select pl.FPRODUCT oid, pl.FPRODUCT acct, ps.FNAME name, pl.FSTRUID struId, pl.FLEAF leaf, max(pl.FAREA) area");
		for (String[] c : PRODUCT_COLUMNS)
			sql.append(", sum(pl.").append(c[1]).append(") ").append(c[0]);
		// Only product lines under leaf subjects are summed, so a product's totals are not counted
		// twice through parent subjects.
		sql.append(" from TCOSTPREDICTIONPRODUCTLINE pl join TCOSTPREDICTIONLINE line on line.FOID = pl.FPARENT join TPROJECTACCOUNTLINE acct"
				+ " on acct.FOID = line.FSUBJECT left join TPRODUCTSTRUCTLINE ps on ps.FOID = pl.FPRODUCT where acct.FLEAF = 1 and line.FPARENT = (select top 1"
				+ " p.FOID from TCOSTPREDICTION p where p.FPROJECT = ? and p.FSTATUS = 3 and p.FPREDICTIONTIME < ? order by p.FPREDICTIONTIME desc)");
		List params = new ArrayList();
		params.add(project);
		params.add(new Timestamp(end.getTimeInMillis()));
		if (StringUtils.isNotEmpty(struId))
		{
			sql.append(" and pl.FSTRUID like ? and pl.FSTRUID <> ?");
			params.add(struId + "%");
			params.add(struId);
		}
		sql.append(" group by pl.FPRODUCT, ps.FNAME, pl.FSTRUID, pl.FLEAF order by pl.FSTRUID");
		List<LinkedHashMap<String, Object>> rows = this.getBfpDao().findBySQLMap(sql.toString(), params.toArray());
		for (Map row : rows)
		{
			// The area is removed from the row, so it is used only for the per-area figures and is
			// not returned.
			BigDecimal area = NumberUtils.getBD(row.remove("area"));
			row.put("b1_", NumberUtils.sub(NumberUtils.getBD(row.get("a")), NumberUtils.getBD(row.get("b"))));
			// Per-area costs are filled only for a non-zero area and are rounded to 2 places: a =
			// 5000 over area 40 gives aBuild 125.00.
			if (area.signum() != 0)
			{
				row.put("aBuild", NumberUtils.getBD(row.get("a")).divide(area, 2, BigDecimal.ROUND_HALF_UP));
				row.put("bBuild", NumberUtils.getBD(row.get("b")).divide(area, 2, BigDecimal.ROUND_HALF_UP));
			}
		}
		Map result = new HashMap();
		result.put("rows", rows);
		result.put("totalNumber", Integer.valueOf(rows.size()));
		return result;
	}

	/**
	 * Marks a detail and, recursively, every detail in each of its line collections with oprStatus
	 * 3; empty or missing collections are skipped.
	 */
	private void deleteOprStatus(IDetailValueObject valueObject)
	{
		valueObject.setOprStatus((short) 3);
		Map lines = valueObject.getLines();
		if (lines == null || lines.isEmpty())
			return;

		Collection detail;
		for (Iterator it = lines.keySet().iterator(); it.hasNext();)
		{
			String linePropertyCode = (String) it.next();
			detail = valueObject.getLine(linePropertyCode);
			if (detail == null || detail.isEmpty())
				continue;
			IDetailValueObject detailVO;
			for (Iterator iter = detail.iterator(); iter.hasNext();)
			{
				detailVO = (IDetailValueObject) iter.next();
				deleteOprStatus(detailVO);
			}

		}

	}

	/**
	 * Returns the time of the project's newest approved non-snapshot forecast before the given
	 * time. Style 120 formats it as yyyy-mm-dd hh:mi:ss, which Timestamp.valueOf parses back.
	 */
	public Timestamp getUpPredictionDate(String projectoid, Timestamp voucherDate) throws BfpException
	{
		String date = "1900-01-01 00:00:00";
		String sql = "select convert(varchar(20),max(FPREDICTIONTIME),120) from TCostPrediction where fproject=? " + "and fstatus=3 "
				+ "and FPREDICTIONTIME<? and fsnapshot=0 ";
		List listD = this.getBfpDao().findBySQL(sql, new Object[] { projectoid, voucherDate });
		// max over no matching rows still gives one row with null, hence the null check that keeps
		// the fallback.
		if (listD != null && !listD.isEmpty())
		{
			List l = (List) listD.get(0);
			if (l.get(0) != null)
				date = l.get(0).toString();
		}
		Timestamp ts = Timestamp.valueOf(date);
		return ts;
	}

	// 转义 SQL 字符串常量中的单引号
	private static String escapeSql(String value)
	{
		// Doubles each single quote, so a'b becomes a''b; null is returned unchanged.
		return value == null ? null : value.replace("'", "''");
	}
}
