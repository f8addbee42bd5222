/*
 * Reads cost-control, dynamic-cost and operations-report figures through parameterised SQL and
 * returns them as BigDecimals or row maps. Helpers carry the read queries: and(), period() and
 * projects() append optional filters and push their parameters in placeholder order, query() and
 * sum() run the SQL through the DAO, toBD() turns driver values into BigDecimal, and result() or
 * page() wrap rows as {rows, totalNumber}. Report methods then add derived columns in memory,
 * mostly percentages to two places that are null or zero on a zero base. The sale-ledger reports
 * read TSaleVoucherAccountReport, which syncSaleManagementReport rebuilds at most daily unless
 * forced.
 */
package org.evlaren.messagecenter.engine.webservice.domain;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.core.exception.BfpException;

/**
 * 运营分析域（rimOperations）：成本控制取数（目标成本、合约规划、合同/变更/非合同已分摊、预留、节余），
 * 动态成本各分析报表，以及营销台账同步与售楼分析分页查询。
 * 科目：TPROJECTACCOUNTLINE（项目科目）/TCMPANDPROACCOUNTLINE（公司科目）；目标与动态成本：TCOSTRECORDS；
 * 合约规划：TCONTRACTPLANBOOK/TCONTRACTPLANBOOKSUBJECTLINE；合同及变更分摊：V_contractAlterSubject；
 * 合同预留：V_ContractSubjectEstimate；非合同分摊：TNonContractPaymentShareLine。
 */
public class RIMOperationsDomain extends WSBaseDomain {

	public final static String FINDOUTROOMSITUATIONPAGE = "findOutRoomSituationPage";
	public final static String FINDSUBUNCONTRACTTOTALANALYSISPAGE = "findSubUnContractTotalAnalysisPage";
	/**
	 * Also the ftype value under which each ledger sync is logged and looked up.
	 */
	public final static String SYNCSALEMANAGEMENTREPORT = "syncSaleManagementReport";

	/*=====================================================================
	 * 取数工具
	 *=====================================================================*/
	private List<LinkedHashMap<String, Object>> query(String sql, List<Object> params) throws BfpException {
		// A null DAO result becomes an empty list, so callers can test isEmpty or iterate without
		// a null check.
		List<LinkedHashMap<String, Object>> rs = getBfpDao().findBySQLMap(sql, params.toArray());
		return rs == null ? new ArrayList<LinkedHashMap<String, Object>>() : rs;
	}

	private BigDecimal sum(String sql, List<Object> params) throws BfpException {
		List<LinkedHashMap<String, Object>> rs = query(sql, params);
		if (rs.isEmpty())
			return BigDecimal.ZERO;
		// Takes the first column of the first row, so the SQL must select the aggregate first; an
		// empty result gives zero.
		Object v = rs.get(0).values().iterator().next();
		return toBD(v);
	}

	private static BigDecimal toBD(Object v) {
		if (v == null)
			return BigDecimal.ZERO;
		if (v instanceof BigDecimal)
			return (BigDecimal) v;
		if (v instanceof Number)
			return new BigDecimal(v.toString());
		String s = v.toString().trim();
		return s.length() == 0 ? BigDecimal.ZERO : new BigDecimal(s);
	}

	private static boolean empty(String s) {
		return s == null || s.trim().length() == 0;
	}

	private static List<Object> params(Object... values) {
		List<Object> l = new ArrayList<Object>();
		for (Object v : values)
			l.add(v);
		return l;
	}

	/** 以同一组条件追加可选过滤 */
	private static String and(StringBuilder sql, List<Object> ps, String column, Object value) {
		// Null and empty-string values add nothing, which makes each filter optional; the
		// parameter is appended at the same point as its placeholder, keeping the binding order.
		if (value != null && !"".equals(value)) {
			sql.append(" and ").append(column).append("=?");
			ps.add(value);
		}
		return sql.toString();
	}

	/*=====================================================================
	 * 科目目标成本、合约规划
	 *=====================================================================*/
	/** 科目目标成本（目标成本台账 TCOSTRECORDS.ffinalCost） */
	public BigDecimal findCostBySubject(String project, String stage, String subject) throws BfpException {
		List<Object> ps = params(subject);
		// isnull(...,0) makes the sum zero rather than null when no record matches.
		StringBuilder sql = new StringBuilder("select isnull(sum(ct.ffinalCost),0) from TCOSTRECORDS ct where ct.fsubject=?");
		and(sql, ps, "ct.fproject", project);
		return sum(sql.toString(), ps);
	}

	private BigDecimal planSum(String column, String project, String subject, String contractPlan) throws BfpException {
		// subject is bound twice because a plan line may carry it as either its project account or
		// its company account; only plan books in status 3 count.
		List<Object> ps = params(subject, subject);
		StringBuilder sql = new StringBuilder("select isnull(sum(line.").append(column)
				.append("),0) from TCONTRACTPLANBOOKSUBJECTLINE line inner join TCONTRACTPLANBOOK book on line.fparent=book.foid")
				.append(" where (line.FPROJECTACCOUNT=? or line.FCOMPANYACCOUNT=?) and book.fstatus=3");
		and(sql, ps, "line.FCOSTPROJECT", project);
		and(sql, ps, "book.foid", contractPlan);
		return sum(sql.toString(), ps);
	}

	/** 合约规划金额（含税） */
	public BigDecimal findPlanAmountFromBookGroup(String project, String subject, String contractPlan) throws BfpException {
		return planSum("FPLANAMOUNT", project, subject, contractPlan);
	}

	/** 合约规划金额（不含税） */
	public BigDecimal findPlanAmountNoTaxFromBookGroup(String project, String subject, String contractPlan) throws BfpException {
		return planSum("FPLANNOAMOUNT", project, subject, contractPlan);
	}

	/** 合约规划累计税率 */
	public BigDecimal findPlanAmountRateFromBookGroup(String project, String subject, String contractPlan) throws BfpException {
		return planSum("FSUMRATE", project, subject, contractPlan);
	}

	/** 合约规划节余（含税） */
	public BigDecimal getSavingsTax(String subject, String contractPlan) throws BfpException {
		// Passing a null project drops the cost-project filter, so savings are summed over every
		// project.
		return planSum("FSAVINGSTAX", null, subject, contractPlan);
	}

	/** 合约规划节余（不含税） */
	public BigDecimal getSavingsNoTax(String subject, String contractPlan) throws BfpException {
		return planSum("FSAVINGSNOTAX", null, subject, contractPlan);
	}

	/** 合约规划科目行的余额处理方式 */
	public Short getBalanceHandleMode(String subject, String contractPlan) throws BfpException {
		List<Object> ps = params(subject, subject);
		StringBuilder sql = new StringBuilder("select top 1 line.FBALANCEHANDLEMODE from TCONTRACTPLANBOOKSUBJECTLINE line")
				.append(" where (line.FPROJECTACCOUNT=? or line.FCOMPANYACCOUNT=?)");
		and(sql, ps, "line.fparent", contractPlan);
		List<LinkedHashMap<String, Object>> rs = query(sql.toString(), ps);
		// -1 stands for no matching line or a null mode.
		if (rs.isEmpty() || rs.get(0).values().iterator().next() == null)
			return Short.valueOf((short) -1);
		return Short.valueOf(toBD(rs.get(0).values().iterator().next()).shortValue());
	}

	/** 合约规划是否已被其他合同使用（规划外合同） */
	public Boolean isPlanOutContract(String subject, String contractPlan, String contract) throws BfpException {
		// Without a contract plan there is nothing to be outside of, so the answer is false
		// without a query.
		if (empty(contractPlan))
			return Boolean.FALSE;
		List<Object> ps = params(contractPlan, subject);
		StringBuilder sql = new StringBuilder("select count(*) from V_ContractSubjectEstimate v where v.contractPLanoid=? and v.FPROJECTSUBJECT=?");
		// The current contract is excluded, so the answer is whether some other contract already
		// uses this plan for the subject.
		if (!empty(contract)) {
			sql.append(" and v.foid<>?");
			ps.add(contract);
		}
		// sum returns count(*) as a BigDecimal, and any positive count gives true.
		return Boolean.valueOf(sum(sql.toString(), ps).signum() > 0);
	}

	/*=====================================================================
	 * 已分摊金额
	 *=====================================================================*/
	private BigDecimal assigned(String column, String subject, String contractPlan, String contract, String alter,
			String confirm, String settle, String apply) throws BfpException {
		List<Object> ps = params(subject, subject);
		StringBuilder sql = new StringBuilder("select isnull(sum(v.").append(column)
				.append("),0) from V_contractAlterSubject v where isnull(v.FPROJECTSUBJECT,v.FCOMPANYSUBJECT) in (?,?)");
		if (!empty(contractPlan)) {
			// With a contract plan, only contracts estimated under that plan are summed.
			sql.append(" and v.fcontract in (select e.foid from V_ContractSubjectEstimate e where e.contractPLanoid=?)");
			ps.add(contractPlan);
		}
		// 当前单据自身的分摊不计入已分摊
		for (String oid : new String[] { contract, alter, confirm, settle }) {
			if (!empty(oid)) {
				// Each non-empty id removes rows whose contract or own oid equals it.
				// isnull(v.foid,'') keeps rows with a null oid, which a plain <> comparison would
				// drop.
				sql.append(" and v.fcontract<>? and isnull(v.foid,'')<>?");
				ps.add(oid);
				ps.add(oid);
			}
		}
		BigDecimal amount = sum(sql.toString(), ps);
		// Non-contract payments are added only when no plan is given, and apply is excluded from
		// that part; so with a plan, apply has no effect.
		if (empty(contractPlan))
			amount = amount.add(findNonContractCostAssignAmount(subject, apply));
		return amount;
	}

	/** 科目已分摊金额（含税）：合同、变更、非合同付款；传入的单据本身不计 */
	public BigDecimal findCostAssignAmount(String subject, String contractPlan, String contract, String alter,
			String confirm, String settle, String apply) throws BfpException {
		return assigned("FAMOUNT", subject, contractPlan, contract, alter, confirm, settle, apply);
	}

	/** 科目已分摊金额（不含税） */
	public BigDecimal findCostAssignAmountNoTax(String subject, String contractPlan, String contract, String alter,
			String confirm, String settle, String apply) throws BfpException {
		return assigned("FNOTAXAMOUNT", subject, contractPlan, contract, alter, confirm, settle, apply);
	}

	/** 科目非合同付款已分摊金额；传入的申请单本身不计 */
	public BigDecimal findNonContractCostAssignAmount(String subject, String apply) throws BfpException {
		List<Object> ps = params(subject);
		StringBuilder sql = new StringBuilder("select isnull(sum(c.famount),0) from TNonContractPaymentShareLine c")
				.append(" inner join TNONCONTRACTPAYMENTSHARE s on s.foid=c.fparent")
				.append(" inner join TNONCONTRACTPAYMENT p on p.foid=s.FUNCONTRACTPAYMENT")
				.append(" where c.FCOSTSUBJECT=? and p.fstatus in (2,3)");
		if (!empty(apply)) {
			sql.append(" and p.foid<>?");
			ps.add(apply);
		}
		return sum(sql.toString(), ps);
	}

	/** 合同在科目上的预留（预估大于累计变更的部分） */
	public BigDecimal findEstamiteRest(String subject, String contractPlan, String contract) throws BfpException {
		List<Object> ps = params(subject);
		// Each contract adds its estimate minus accumulated alterations when the estimate is
		// positive and larger, else zero; e.g. estimate 500 with alterations 200 adds 300, and
		// with alterations 600 adds 0.
		StringBuilder sql = new StringBuilder(
				"select isnull(sum(case when (v.estamite>0 and v.estamite>v.totalAlterationAmount) then v.estamite-v.totalAlterationAmount else 0 end),0)")
				.append(" from V_ContractSubjectEstimate v where v.FPROJECTSUBJECT=?");
		and(sql, ps, "v.contractPLanoid", contractPlan);
		if (!empty(contract)) {
			sql.append(" and v.foid<>?");
			ps.add(contract);
		}
		return sum(sql.toString(), ps);
	}

	/** 剩余预留：own=true 取该合同自身，否则取其他合同 */
	public BigDecimal getEstimateRest(String project, String subject, String contractPlan, String contract, boolean own)
			throws BfpException {
		List<Object> ps = params(subject);
		StringBuilder sql = new StringBuilder(
				"select isnull(sum(case when (v.estamite>0 and v.estamite>v.totalAlterationAmount) then v.estamite-v.totalAlterationAmount else 0 end),0)")
				.append(" from V_ContractSubjectEstimate v where v.FPROJECTSUBJECT=?");
		and(sql, ps, "v.costproject", project);
		and(sql, ps, "v.contractPLanoid", contractPlan);
		if (!empty(contract)) {
			// own=true sums only this contract's remaining estimate, own=false every other
			// contract's; an empty contract sums all of them.
			sql.append(own ? " and v.foid=?" : " and v.foid<>?");
			ps.add(contract);
		}
		return sum(sql.toString(), ps);
	}

	/** 合同在科目上的概算变更金额 */
	public BigDecimal getEstimateAlterAmount(String contract, String subject, String contractPlan) throws BfpException {
		List<Object> ps = params(subject, subject);
		StringBuilder sql = new StringBuilder("select isnull(sum(isnull(v.festimateAlterAmount,0)),0) from V_contractAlterSubject v")
				.append(" where isnull(v.FPROJECTSUBJECT,v.FCOMPANYSUBJECT) in (?,?)");
		and(sql, ps, "v.fcontract", contract);
		return sum(sql.toString(), ps);
	}

	private BigDecimal alterAmount(String column, String contract, String subject, String type, String voucher,
			boolean exceptSelf) throws BfpException {
		List<Object> ps = params(subject);
		StringBuilder sql = new StringBuilder("select isnull(sum(mx.").append(column)
				.append("),0) from TCONTRACTALTERATIONVSUBJECTLINE mx inner join TCONTRACTALTERATIONV bg on mx.fparent=bg.foid")
				.append(" where mx.FPROJECTSUBJECT=? and bg.fstatus in (2,3)");
		and(sql, ps, "bg.fcontract", contract);
		if (!empty(voucher)) {
			// exceptSelf=true excludes the voucher, false restricts to it. The public callers pass
			// their include flag here, so include=true leaves out the current voucher. Only
			// alterations in status 2 or 3 count.
			sql.append(exceptSelf ? " and bg.foid<>?" : " and bg.foid=?");
			ps.add(voucher);
		}
		return sum(sql.toString(), ps);
	}

	/** 合同变更已分摊金额（含税）；include=true 时不计当前单据 */
	public BigDecimal getContractAlterAmount(String contract, String subject, String contractPlan, String type,
			String voucher, boolean include) throws BfpException {
		return alterAmount("fmoney", contract, subject, type, voucher, include);
	}

	/** 合同变更已分摊金额（不含税） */
	public BigDecimal getContractAlterAmountNoTax(String contract, String subject, String contractPlan, String type,
			String voucher, boolean include) throws BfpException {
		return alterAmount("fnoTaxAmount", contract, subject, type, voucher, include);
	}

	/** 合约规划下合同已分摊（含税），不计当前合同 */
	public BigDecimal getContractAssignAmount(String subject, String contractPlan, String contract) throws BfpException {
		return assigned("FAMOUNT", subject, contractPlan, contract, null, null, null, null);
	}

	/** 合约规划下合同已分摊（不含税），不计当前合同 */
	public BigDecimal getContractAssignAmountNoTax(String subject, String contractPlan, String contract) throws BfpException {
		return assigned("FNOTAXAMOUNT", subject, contractPlan, contract, null, null, null, null);
	}

	/** 合同在科目、税率上的分摊：amount 含税、amountNotax 不含税 */
	public Map<String, BigDecimal> getContractAssignAmount(String contract, String subject, String contractPlan, String taxs)
			throws BfpException {
		// One query returns both sums; an empty result gives zero for each key.
		List<Object> ps = params(subject, subject);
		StringBuilder sql = new StringBuilder("select isnull(sum(v.FAMOUNT),0) amount,isnull(sum(v.FNOTAXAMOUNT),0) amountNotax")
				.append(" from V_contractAlterSubject v where isnull(v.FPROJECTSUBJECT,v.FCOMPANYSUBJECT) in (?,?)");
		and(sql, ps, "v.fcontract", contract);
		and(sql, ps, "v.FTAXS", taxs);
		List<LinkedHashMap<String, Object>> rs = query(sql.toString(), ps);
		Map<String, BigDecimal> m = new HashMap<String, BigDecimal>();
		m.put("amount", rs.isEmpty() ? BigDecimal.ZERO : toBD(rs.get(0).get("amount")));
		m.put("amountNotax", rs.isEmpty() ? BigDecimal.ZERO : toBD(rs.get(0).get("amountNotax")));
		return m;
	}

	/*=====================================================================
	 * 科目树
	 *=====================================================================*/
	/** 公司科目树（company 非空）或项目科目树（project 非空） */
	public List findSubjectTree(String company, String project) throws BfpException {
		StringBuilder sql = new StringBuilder();
		List<Object> ps = new ArrayList<Object>();
		// A non-empty company takes precedence; otherwise the project tree is read. The code and
		// name columns differ between the two tables but share the same aliases.
		if (!empty(company)) {
			sql.append("select acct.foid oid,acct.fcode code,acct.fname name,acct.fstruid struId,acct.fleaf leaf")
					.append(" from TCMPANDPROACCOUNTLINE acct where acct.FCOMPANYOID=?");
			ps.add(company);
		} else {
			sql.append("select acct.foid oid,acct.facctcode code,acct.facctname name,acct.fstruid struId,acct.fleaf leaf")
					.append(" from TPROJECTACCOUNTLINE acct where acct.fproject=?");
			ps.add(project);
		}
		// Ordering by structure code places each parent before its descendants.
		sql.append(" order by acct.fstruid");
		return query(sql.toString(), ps);
	}

	/** 项目成本科目树，带目标成本、动态成本与成本余量（目标成本减已分摊金额与合同预留，同费用申请、成本分摊的科目余量） */
	public List findCostTree(String project, String stage) throws BfpException {
		String sql = "select acct.foid oid,acct.facctcode code,acct.facctname name,acct.fstruid struId,acct.fleaf leaf,"
				+ "ct.ffinalCost costAmount,ct.fdynamicCost dynamicCost from TPROJECTACCOUNTLINE acct"
				+ " left join TCOSTRECORDS ct on ct.fsubject=acct.foid and ct.fproject=acct.fproject where acct.fproject=? order by acct.fstruid";
		List<LinkedHashMap<String, Object>> rows = query(sql, params(project));
		for (LinkedHashMap<String, Object> r : rows) {
			String subject = (String) r.get("oid");
			// Surplus = target cost − everything assigned to the subject (contracts, alterations,
			// non-contract payments) − remaining contract estimates. For example, target 1000,
			// assigned 600 and reserve 150 give 250. Each row runs three more queries.
			r.put("costSurplus", toBD(r.get("costAmount")).subtract(findCostAssignAmount(subject, null, null, null, null, null, null))
					.subtract(findEstamiteRest(subject, null, null)));
		}
		return rows;
	}

	/*=====================================================================
	 * 动态成本分析
	 *=====================================================================*/
	private static final String COST_COLUMNS = "acct.foid subjectID,acct.facctcode code,acct.facctname name,acct.fstruid struId,acct.fleaf leaf,"
			+ "isnull(ct.ffinalCost,0) targetCost,isnull(ct.fdynamicCost,0) dynamicCost,isnull(ct.fcontractCost,0) contractCost,"
			+ "isnull(ct.fnonContractCost,0) nonContractCost,isnull(ct.fintendCost,0) intendCost,isnull(ct.fpaymentCost,0) paymentCost,"
			+ "isnull(ct.ffinalCost,0)-isnull(ct.fdynamicCost,0) difference";

	/** 项目科目的目标成本与动态成本行；struID 为上级科目结构码，keyWord 过滤科目名称 */
	private List<LinkedHashMap<String, Object>> costRows(String project, String company, String keyWord, String struID,
			boolean leafOnly) throws BfpException {
		// where 1=1 lets every optional filter below start with " and ".
		List<Object> ps = new ArrayList<Object>();
		StringBuilder sql = new StringBuilder("select ").append(COST_COLUMNS)
				.append(" from TPROJECTACCOUNTLINE acct left join TCOSTRECORDS ct on ct.fsubject=acct.foid and ct.fproject=acct.fproject where 1=1");
		and(sql, ps, "acct.fproject", project);
		// A company selects the subject lines of every project belonging to it. Rows stay per
		// project subject line, and nothing is aggregated across projects.
		if (!empty(company)) {
			sql.append(" and acct.fproject in (select p.foid from TPROJECT p where p.fcompanyOid=?)");
			ps.add(company);
		}
		if (!empty(keyWord)) {
			sql.append(" and acct.facctname like ?");
			ps.add("%" + keyWord + "%");
		}
		// Keeps only descendants of struID: codes that start with it, excluding the node itself.
		if (!empty(struID)) {
			sql.append(" and acct.fstruid like ? and acct.fstruid<>?");
			ps.add(struID + "%");
			ps.add(struID);
		}
		// leafOnly keeps only lines flagged fleaf=1.
		if (leafOnly)
			sql.append(" and acct.fleaf=1");
		sql.append(" order by acct.fstruid");
		return query(sql.toString(), ps);
	}

	private static Map result(List rows) {
		Map rs = new HashMap();
		rs.put("rows", rows);
		// totalNumber is simply the row count; this wrapper does no paging.
		rs.put("totalNumber", Integer.valueOf(rows.size()));
		return rs;
	}

	/** 按视图类型换算金额：type 为 "1" 时以万元显示 */
	private static List<LinkedHashMap<String, Object>> scale(List<LinkedHashMap<String, Object>> rows, String type) {
		// Only type "1" converts; any other value returns the rows untouched. Every BigDecimal
		// cell is divided in place by 10000 to two places, HALF_UP, e.g. 1234567.89 becomes
		// 123.46, while other cells such as codes stay.
		if (!"1".equals(type))
			return rows;
		BigDecimal wan = new BigDecimal(10000);
		for (Map<String, Object> row : rows)
			for (Map.Entry<String, Object> e : row.entrySet())
				if (e.getValue() instanceof BigDecimal)
					e.setValue(((BigDecimal) e.getValue()).divide(wan, 2, BigDecimal.ROUND_HALF_UP));
		return rows;
	}

	/** 上级为空时只取第一级科目 */
	private static List<LinkedHashMap<String, Object>> children(List<LinkedHashMap<String, Object>> rows, String struID) {
		// Keeps rows whose struId length equals the shortest present. After costRows has dropped
		// the parent itself, these are its direct children: under "0001", "00010001" stays and
		// "000100010001" goes. With no struID the top-level subjects remain. Rows without a struId
		// are ignored, and empty input gives empty output.
		int min = Integer.MAX_VALUE;
		for (Map<String, Object> r : rows) {
			Object s = r.get("struId");
			if (s != null)
				min = Math.min(min, s.toString().length());
		}
		List<LinkedHashMap<String, Object>> rs = new ArrayList<LinkedHashMap<String, Object>>();
		for (LinkedHashMap<String, Object> r : rows) {
			Object s = r.get("struId");
			if (s != null && s.toString().length() == min)
				rs.add(r);
		}
		return rs;
	}

	/**
	 * 项目动态成本：按科目的目标、合同、非合同、待发生、动态成本；the callers (cost forecast, dynamic cost
	 * screens) read each row by the dynamic cost table's column names: oid, A target, B dynamic, C = C1 + C2
	 * occurred (C1 contract, C2 non-contract), R1 paid, F forecast adjustment, B1 = A - B.
	 */
	public Map findProjectCostDynamics(String project, String type, String struID, String year, String month, Map conds)
			throws BfpException {
		// The keyword comes from conds, and struID limits the rows to descendants of that subject.
		List<LinkedHashMap<String, Object>> rows = costRows(project, null, conds == null ? null : (String) conds.get("keyWord"), struID, false);
		// 成本预测读取：oid, a, b, c1, c2, c, r1, tf, b1_；动态成本监控表格读取：aCode, aName, isleaf, a 目标成本，b 动态成本，c 已发生（合同+非合同），d 未发生，e 预测调整，b1 偏差，b2 偏差率%
		for (LinkedHashMap<String, Object> r : rows) {
			// a is target, b dynamic, d intended (still to occur), and c occurred = contract +
			// non-contract.
			BigDecimal a = toBD(r.get("targetCost")), b = toBD(r.get("dynamicCost")), d = toBD(r.get("intendCost"));
			BigDecimal c = toBD(r.get("contractCost")).add(toBD(r.get("nonContractCost")));
			r.put("oid", r.get("subjectID"));
			r.put("aCode", r.get("code"));
			r.put("aName", r.get("name"));
			r.put("isleaf", r.get("leaf"));
			r.put("a", a);
			r.put("b", b);
			r.put("c1", toBD(r.get("contractCost")));
			r.put("c2", toBD(r.get("nonContractCost")));
			r.put("c", c);
			r.put("d", d);
			// e = b − c − d, the part of the dynamic cost not covered by occurred or intended
			// cost; e.g. b 1200, c 700 and d 300 give 200.
			r.put("e", b.subtract(c).subtract(d));
			r.put("r1", toBD(r.get("paymentCost")));
			r.put("tf", d);
			r.put("b1", a.subtract(b));
			r.put("b1_", toBD(r.get("difference")));
			// b2 = (a − b)×100/a to two places: a 1000 and b 1200 give b1 −200 and b2 −20.00. A
			// zero target gives null.
			r.put("b2", a.signum() == 0 ? null : a.subtract(b).multiply(new BigDecimal(100)).divide(a, 2, BigDecimal.ROUND_HALF_UP));
		}
		return result(rows);
	}

	/** 动态成本监控：一级科目汇总 */
	public Map getDynamicCostMonitoring(String project, String year, String month, String type) throws BfpException {
		// Only top-level subjects are returned, scaled to ten-thousands when type is "1".
		return result(scale(children(costRows(project, null, null, null, false), null), type));
	}

	/** 动态成本明细：struID 科目的下级科目 */
	public Map getDynamicCostDetail(String project, String year, String month, String keyWord, String struID, String type)
			throws BfpException {
		List<LinkedHashMap<String, Object>> rows = costRows(project, null, keyWord, struID, false);
		// Without a keyword, only the direct children of struID are shown. With one, every
		// matching descendant is listed, since a match can sit at any depth.
		return result(scale(empty(keyWord) ? children(rows, struID) : rows, type));
	}

	/** 动态成本预测：一级科目的目标成本与动态成本（预测） */
	public Map getDynamicCostPrediction(String project, String year, String type) throws BfpException {
		return result(scale(children(costRows(project, null, null, null, false), null), type));
	}

	/** 目标成本调整：目标成本调整单的科目调整额 */
	public Map getFinalCostAdjust(String project, String year, String month, String keyWord) throws BfpException {
		List<Object> ps = new ArrayList<Object>();
		StringBuilder sql = new StringBuilder("select km.foid subjectID,km.facctcode code,km.facctname name,km.fstruid struId,")
				.append("isnull(sum(adjustLine.fadjustMentCost),0) adjustCost from tFinalCostAdjustLine adjustLine")
				.append(" inner join TFINALCOSTADJUST adjust on adjust.foid=adjustLine.fparent")
				.append(" inner join TPROJECTACCOUNTLINE km on km.foid=adjustLine.fsubject where adjust.fstatus=3");
		and(sql, ps, "km.fproject", project);
		// Limits adjustments to the given year and, cumulatively, to months up to the given one.
		period(sql, ps, "adjust.fvoucherDate", year, month);
		if (!empty(keyWord)) {
			sql.append(" and km.facctname like ?");
			ps.add("%" + keyWord + "%");
		}
		sql.append(" group by km.foid,km.facctcode,km.facctname,km.fstruid order by km.fstruid");
		return result(query(sql.toString(), ps));
	}

	/** 目标成本调整明细：科目的各调整单 */
	public Map getFinalCostAdjustDetail(String subjectID) throws BfpException {
		String sql = "select adjust.foid oid,adjust.fvoucherId voucherID,adjust.fvoucherDate voucherDate,adjustLine.fadjustMentCost adjustCost"
				+ " from tFinalCostAdjustLine adjustLine inner join TFINALCOSTADJUST adjust on adjust.foid=adjustLine.fparent"
				+ " where adjust.fstatus=3 and adjustLine.fsubject=? order by adjust.fvoucherDate";
		return result(query(sql, params(subjectID)));
	}

	/**
	 * year must match exactly, and month is an upper bound, so month 6 covers January to June of
	 * that year. month is ignored without a year, and non-numeric input throws
	 * NumberFormatException.
	 */
	private static void period(StringBuilder sql, List<Object> ps, String column, String year, String month) {
		if (!empty(year)) {
			sql.append(" and year(").append(column).append(")=?");
			ps.add(Integer.valueOf(year.trim()));
			if (!empty(month)) {
				sql.append(" and month(").append(column).append(")<=?");
				ps.add(Integer.valueOf(month.trim()));
			}
		}
	}

	/** 待发生成本：末级科目的待发生成本 */
	public Map getDynamicIntendCost(String project, String year, String month, String keyWord) throws BfpException {
		List<LinkedHashMap<String, Object>> rows = costRows(project, null, keyWord, null, true);
		List<LinkedHashMap<String, Object>> rs = new ArrayList<LinkedHashMap<String, Object>>();
		// Only leaf subjects with a non-zero intended cost are listed.
		for (LinkedHashMap<String, Object> r : rows)
			if (toBD(r.get("intendCost")).signum() != 0)
				rs.add(r);
		return result(rs);
	}

	/** 待发生成本明细：科目上合同的剩余预留 */
	public Map getDynamicIntendCostDetail(String subjectID) throws BfpException {
		// intendCost per contract uses the same rule as findEstamiteRest: the positive excess of
		// the estimate over accumulated alterations.
		String sql = "select v.foid contractOid,v.estamite estimate,v.totalAlterationAmount alterationAmount,"
				+ "(case when (v.estamite>0 and v.estamite>v.totalAlterationAmount) then v.estamite-v.totalAlterationAmount else 0 end) intendCost"
				+ " from V_ContractSubjectEstimate v where v.FPROJECTSUBJECT=?";
		return result(query(sql, params(subjectID)));
	}

	/** 动态成本差异：目标成本与动态成本的差额；viewType 为 "1" 时只列超支科目 */
	public Map getDynamicDifference(String project, String year, String month, String keyWord, String viewType)
			throws BfpException {
		List<LinkedHashMap<String, Object>> rows = costRows(project, null, keyWord, null, true);
		List<LinkedHashMap<String, Object>> rs = new ArrayList<LinkedHashMap<String, Object>>();
		for (LinkedHashMap<String, Object> r : rows)
			if (!"1".equals(viewType) || toBD(r.get("difference")).signum() < 0)
				rs.add(r);
		return result(rs);
	}

	/** 动态成本差异明细：科目上各合同及变更的分摊 */
	public Map getDynamicDifferenceDetail(String subjectID) throws BfpException {
		String sql = "select v.fcontract contractOid,v.FSUBJECTNAME subjectName,v.FAMOUNT amount,isnull(v.festimateAlterAmount,0) estimateAlterAmount"
				+ " from V_contractAlterSubject v where isnull(v.FPROJECTSUBJECT,v.FCOMPANYSUBJECT)=?";
		return result(query(sql, params(subjectID)));
	}

	/** 目标成本节余：合约规划节余 */
	public Map getCostTargetSavings(String project, String year, String month, String keyWord) throws BfpException {
		List<Object> ps = new ArrayList<Object>();
		// Grouped per project subject; max picks one name for each group.
		StringBuilder sql = new StringBuilder("select line.FPROJECTACCOUNT subjectID,max(line.fsubjectName) name,")
				.append("isnull(sum(line.FPLANAMOUNT),0) planAmount,isnull(sum(line.FSAVINGSTAX),0) savingsTax,isnull(sum(line.FSAVINGSNOTAX),0) savingsNoTax")
				.append(" from TCONTRACTPLANBOOKSUBJECTLINE line inner join TCONTRACTPLANBOOK book on line.fparent=book.foid where book.fstatus=3");
		and(sql, ps, "line.FCOSTPROJECT", project);
		if (!empty(keyWord)) {
			sql.append(" and line.fsubjectName like ?");
			ps.add("%" + keyWord + "%");
		}
		sql.append(" group by line.FPROJECTACCOUNT");
		return result(query(sql.toString(), ps));
	}

	/** 目标成本节余明细：科目在各合约规划上的节余 */
	public Map getCostTargetSavingsDetail(String subjectID) throws BfpException {
		String sql = "select book.foid planOid,book.fcode code,book.fname planName,line.FPLANAMOUNT planAmount,line.FSAVINGSTAX savingsTax,line.FSAVINGSNOTAX savingsNoTax"
				+ " from TCONTRACTPLANBOOKSUBJECTLINE line inner join TCONTRACTPLANBOOK book on line.fparent=book.foid"
				+ " where book.fstatus=3 and line.FPROJECTACCOUNT=?";
		return result(query(sql, params(subjectID)));
	}

	/** 超支预警：动态成本超过目标成本的科目；onlyLeaf 为真时只看末级 */
	public Map getOutBalanceWarn(String project, String year, String month, String keyWord, String struID, boolean onlyLeaf)
			throws BfpException {
		List<LinkedHashMap<String, Object>> rows = costRows(project, null, keyWord, struID, onlyLeaf);
		List<LinkedHashMap<String, Object>> rs = new ArrayList<LinkedHashMap<String, Object>>();
		for (LinkedHashMap<String, Object> r : rows) {
			BigDecimal target = toBD(r.get("targetCost"));
			BigDecimal dynamic = toBD(r.get("dynamicCost"));
			// Only dynamic cost strictly above target is reported. For example, target 800 and
			// dynamic 1000 give outAmount 200 and outRate 25.00; a zero target gives a null rate.
			if (dynamic.compareTo(target) > 0) {
				r.put("outAmount", dynamic.subtract(target));
				r.put("outRate", target.signum() == 0 ? null
						: dynamic.subtract(target).multiply(new BigDecimal(100)).divide(target, 2, BigDecimal.ROUND_HALF_UP));
				rs.add(r);
			}
		}
		return result(rs);
	}

	/** 项目科目成本分析 */
	public Map findProjectSubjectCostAnalysis(String project, String struID, boolean leaf, Map conds) throws BfpException {
		return result(costRows(project, null, conds == null ? null : (String) conds.get("keyWord"), struID, false));
	}

	/** 公司（多项目）科目成本分析 */
	public Map findCompanySubjectCostAnalysis(String company, String struID, boolean leaf, Map conds) throws BfpException {
		// Same rows as the project analysis, but spread over every project of the company.
		return result(costRows(null, company, conds == null ? null : (String) conds.get("keyWord"), struID, false));
	}

	/** 项目实际成本分析：科目成本列表 */
	public Map getProjectActualCostAnalysisSubjectCostList(String project, String struID, boolean leaf, Map conds)
			throws BfpException {
		// Returns exactly what findProjectSubjectCostAnalysis returns.
		return findProjectSubjectCostAnalysis(project, struID, leaf, conds);
	}

	/** 投管分析钻取：各项目的目标成本与动态成本，分页 */
	public Map findDynamicValues(Map conds, int pageSize, int page) throws BfpException, ParseException {
		List<Object> ps = new ArrayList<Object>();
		// Only leaf-subject cost records are summed. The null branch keeps projects without a cost
		// record, or with no matching subject line, with zero sums.
		StringBuilder sql = new StringBuilder("select p.foid project,p.fname projectName,isnull(sum(ct.ffinalCost),0) targetCost,")
				.append("isnull(sum(ct.fdynamicCost),0) dynamicCost,isnull(sum(ct.fcontractCost),0) contractCost")
				.append(" from TPROJECT p left join TCOSTRECORDS ct on ct.fproject=p.foid")
				.append(" left join TPROJECTACCOUNTLINE acct on acct.foid=ct.fsubject where (acct.fleaf=1 or acct.foid is null)");
		if (conds != null) {
			and(sql, ps, "p.foid", conds.get("project"));
			and(sql, ps, "p.fcompanyOid", conds.get("company"));
		}
		sql.append(" group by p.foid,p.fname");
		List<LinkedHashMap<String, Object>> all = query(sql.toString(), ps);
		// Every project row is read, then paged in memory.
		return page(all, pageSize, page);
	}

	private static Map page(List rows, int pageSize, int page) {
		Map rs = new HashMap();
		// Pages are 1-based: 25 rows with pageSize 10 and page 3 give rows 20 to 24, and page 0 or
		// below is treated as page 1. A pageSize of 0 or less, or Integer.MAX_VALUE, returns all
		// rows, which also keeps from + pageSize from overflowing.
		int from = pageSize <= 0 ? 0 : Math.max(0, (page - 1) * pageSize);
		int to = pageSize <= 0 || pageSize == Integer.MAX_VALUE ? rows.size() : Math.min(rows.size(), from + pageSize);
		// A start beyond the end gives an empty page. The slice is copied out of subList, and
		// totalNumber is always the full count.
		rs.put("rows", from >= rows.size() ? new ArrayList() : new ArrayList(rows.subList(from, to)));
		rs.put("totalNumber", Integer.valueOf(rows.size()));
		return rs;
	}

	/*=====================================================================
	 * 营销台账
	 *=====================================================================*/
	/**
	 * 同步营销台账 TSaleVoucherAccountReport：每天首次调用或参数 updateEnable=true 时重建，
	 * 以接口日志 TINTERFACE_REQUEST_RESULT_LOG(ftype=syncSaleManagementReport) 记录同步时间
	 */
	public void syncSaleManagementReport(Map params) throws BfpException {
		// Only Boolean.TRUE forces a rebuild; a string "true" does not.
		boolean force = params != null && Boolean.TRUE.equals(params.get("updateEnable"));
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		if (!force) {
			// convert(...,23) renders the log time as yyyy-MM-dd for comparison with today's
			// string. Any log row from today means the ledger was already rebuilt.
			BigDecimal n = sum("select count(*) from TINTERFACE_REQUEST_RESULT_LOG where ftype=? and convert(varchar(10),fcreateTime,23)=?",
					params(SYNCSALEMANAGEMENTREPORT, today));
			if (n.signum() > 0)
				return;
		}
		// Rebuild order: empty the table, refill it from VIEW_SALEVOUCHERACCOUNT, then replace the
		// log row. The log row is written last, so if an earlier step throws, today has no row and
		// the next call rebuilds again.
		getBfpDao().executeBySQL("delete from TSaleVoucherAccountReport", new Object[0]);
		getBfpDao().executeBySQL("insert into TSaleVoucherAccountReport select * from VIEW_SALEVOUCHERACCOUNT", new Object[0]);
		// Earlier sync rows are removed, so the log keeps only the latest sync.
		getBfpDao().executeBySQL("delete from TINTERFACE_REQUEST_RESULT_LOG where ftype=?", new Object[] { SYNCSALEMANAGEMENTREPORT });
		getBfpDao().executeBySQL(
				"INSERT INTO TINTERFACE_REQUEST_RESULT_LOG ([FOID], [FREQUEST], [FRESULT],[FTYPE], [fcreateTime], [fvoucherOid]) VALUES (?, ?, ?,?, ?,?)",
				new Object[] { org.evlaren.common.util.StringUtils.gennerateCode(), force ? "updateEnable" : "daily", "success",
						SYNCSALEMANAGEMENTREPORT, new java.sql.Timestamp(System.currentTimeMillis()), null });
	}

	/** 微信营销周报：先同步营销台账，再取项目销售报表（未给条件时为当前用户的公司） */
	public Map getWxProjectSaleReport(Map conds) throws BfpException {
		// The same conds go to the sync, so conds carrying updateEnable forces a rebuild, and null
		// conds means only the daily check.
		syncSaleManagementReport(conds);
		RIMSaleDomain sale = (RIMSaleDomain) getDomain("rimSale");
		// Without conds, the report is for the current user's company.
		if (conds == null) {
			conds = new HashMap<String, String>();
			conds.put("company", getUser().getCompany().getOid());
		}
		return sale.getProjectSaleReport(conds);
	}

	/** 外销房源情况：已售房间，按金额下限与日期区间，分页 */
	public Map findOutRoomSituationPage(String money, String beginDate, String endDate, int pageSize, int currentPage)
			throws BfpException {
		List<Object> ps = new ArrayList<Object>();
		StringBuilder sql = new StringBuilder("select * from TSaleVoucherAccountReport sa where sa.fstatus in (2,3)");
		if (!empty(money)) {
			// money is a lower bound on the sale amount, or on the subscription amount when there
			// is no sale; a non-numeric value throws NumberFormatException.
			sql.append(" and isnull(sa.saleAmount,sa.subAmount)>=?");
			ps.add(new BigDecimal(money.trim()));
		}
		if (!empty(beginDate)) {
			sql.append(" and isnull(sa.saleVoucherDate,sa.subVoucherDate)>=?");
			ps.add(beginDate);
		}
		if (!empty(endDate)) {
			sql.append(" and isnull(sa.saleVoucherDate,sa.subVoucherDate)<=?");
			// The end date gets 23:59:59 appended so the whole end day is included; both dates are
			// bound as strings.
			ps.add(endDate + " 23:59:59");
		}
		sql.append(" order by sa.fproject,sa.roomName");
		return page(query(sql.toString(), ps), pageSize, currentPage);
	}

	/** 认购未签约汇总分析：按项目统计已认购未签约的套数与金额，分页 */
	public Map findSubUnContractTotalAnalysisPage(String scheme, int pageSize, int currentPage) throws BfpException {
		String sql = "select sa.fproject project,max(p.fname) projectName,count(*) roomCount,isnull(sum(sa.subAmount),0) subAmount"
				+ " from TSaleVoucherAccountReport sa left join TPROJECT p on p.foid=sa.fproject"
				+ " where sa.rgOid is not null and sa.qyOid is null and sa.fstatus in (2,3) group by sa.fproject order by max(p.fname)";
		List<LinkedHashMap<String, Object>> rows = query(sql, new ArrayList<Object>());
		for (Iterator<LinkedHashMap<String, Object>> it = rows.iterator(); it.hasNext();)
			it.next().put("scheme", scheme);
		return page(rows, pageSize, currentPage);
	}

	/** 项目条件：调用方传入的 'oid1','oid2' 列表，逐个作为参数 */
	private static void projects(StringBuilder sql, List<Object> ps, String column, String projects) {
		if (!empty(projects)) {
			// The list opens with '' so the SQL stays valid. Each comma-separated item becomes its
			// own parameter after stripping one leading and one trailing quote and undoubling
			// inner quotes, e.g. "'a','b'" gives in ('',?,?) bound to a and b.
			sql.append(" and ").append(column).append(" in (''");
			for (String p : projects.split(",")) {
				sql.append(",?");
				ps.add(p.trim().replaceAll("^'|'$", "").replace("''", "'"));
			}
			sql.append(")");
		}
	}

	/** 项目的次数与合格次数：count 列、pass 列与合格率%（两位小数） */
	private static Map passRates(List<LinkedHashMap<String, Object>> rows, String count, String pass, int pageSize, int page) {
		for (LinkedHashMap<String, Object> r : rows) {
			BigDecimal n = toBD(r.get(count));
			// passRate = pass×100/count, so 20 checks with 17 passes give 85.00; zero checks give
			// 0 rather than null.
			r.put("passRate", n.signum() == 0 ? BigDecimal.ZERO
					: toBD(r.get(pass)).multiply(new BigDecimal(100)).divide(n, 2, BigDecimal.ROUND_HALF_UP));
		}
		return page(rows, pageSize, page);
	}

	/** 质量巡检合格率：各项目有效的质量检查次数与结果合格（checkResult=1）的次数 */
	public Map findQualityInspectionPassRate(String project, int pageSize, int page) throws BfpException {
		List<Object> ps = new ArrayList<Object>();
		StringBuilder sql = new StringBuilder("select p.foid project,max(p.fname) projectName,count(qc.foid) inspectNumber,")
				.append("sum(case when qc.fcheckresult=1 then 1 else 0 end) passNumber")
				.append(" from TPROJECTQUALITYCHECK qc inner join TPROJECT p on p.foid=qc.fproject where qc.fstatus=3");
		projects(sql, ps, "p.foid", project);
		sql.append(" group by p.foid order by max(p.fcode)");
		return passRates(query(sql.toString(), ps), "inspectNumber", "passNumber", pageSize, page);
	}

	/** 交付验收一次通过率：各项目有效的验收次数，与首次（非复查）即合格（checkResult=1）的次数 */
	public Map findProjectVerifyOneRoom(String project, int pageSize, int page) throws BfpException {
		List<Object> ps = new ArrayList<Object>();
		StringBuilder sql = new StringBuilder("select p.foid project,max(p.fname) projectName,count(ce.foid) verifyNum,")
				.append("sum(case when ce.fcheckresult=1 and isnull(ce.frecheck,0)=0 then 1 else 0 end) passVerifyNum")
				.append(" from TPROJECTCHECKEXAMINE ce inner join TPROJECT p on p.foid=ce.fproject where ce.fstatus=3");
		projects(sql, ps, "p.foid", project);
		sql.append(" group by p.foid order by max(p.fcode)");
		return passRates(query(sql.toString(), ps), "verifyNum", "passVerifyNum", pageSize, page);
	}

	/**
	 * 运营指标分析：各指标的标准值与计算结果（整盘累计、当年、当月），偏差=实际-标准，偏差率%=偏差/标准
	 */
	public Map findOperationTargetAnalysis(String company, String project, String year, String month, String targetClassify,
			int pageSize, int page) throws BfpException {
		List<Object> ps = new ArrayList<Object>();
		StringBuilder sql = new StringBuilder("select td.foid oid,td.fcode code,td.fname name,max(td.fstandvalues) standard,")
				.append("sum(case when r.ftimedimension=3 then r.fvalue end) allActual,")
				.append("sum(case when r.ftimedimension=1 and r.fyear=? then r.fvalue end) yearActual,")
				.append("sum(case when r.ftimedimension=2 and r.fyear=? and r.fmonth=? then r.fvalue end) monthActual")
				.append(" from TOPERATIONTARGETDEFINITION td left join TOPERATIONTARGETRESULT r on r.ftargetdefinition=td.foid");
		Calendar now = Calendar.getInstance();
		// An empty year or month means the current one; Calendar months are 0-based, hence the +1.
		Integer y = Integer.valueOf(empty(year) ? String.valueOf(now.get(Calendar.YEAR)) : year.trim());
		ps.add(y);
		ps.add(y);
		ps.add(Integer.valueOf(empty(month) ? String.valueOf(now.get(Calendar.MONTH) + 1) : month.trim()));
		if (!empty(project)) {
			sql.append(" and r.fproject=?");
			ps.add(project);
		} else if (!empty(company)) {
			sql.append(" and (r.fcompanyoid=? or r.fproject in (select p.foid from TPROJECT p where p.fcompanyOid=?))");
			ps.add(company);
			ps.add(company);
		}
		sql.append(" where td.fstatus=3");
		projects(sql, ps, "td.ftargetclassify", targetClassify);
		sql.append(" group by td.foid,td.fcode,td.fname order by td.fcode");
		List<LinkedHashMap<String, Object>> rows = query(sql.toString(), ps);
		for (LinkedHashMap<String, Object> r : rows) {
			// The one standard value is removed and copied to allStandard, yearStandard and
			// monthStandard; the casts expect the driver to return BigDecimal.
			BigDecimal standard = (BigDecimal) r.remove("standard");
			for (String period : new String[] { "all", "year", "month" }) {
				BigDecimal actual = (BigDecimal) r.get(period + "Actual");
				r.put(period + "Standard", standard);
				// Deviation and rate are set only when both values exist: actual 120 and standard
				// 100 give Basi 20 and Rate 20.00. A zero standard gives a null rate.
				if (actual != null && standard != null) {
					r.put(period + "Basi", actual.subtract(standard));
					r.put(period + "Rate", standard.signum() == 0 ? null
							: actual.subtract(standard).multiply(new BigDecimal(100)).divide(standard, 2, BigDecimal.ROUND_HALF_UP));
				}
			}
		}
		return page(rows, pageSize, page);
	}

	/**
	 * 公司预算执行率：预算台账 TBUDGETCOMMON 的预算与实际，按公司（statiscalDimension 2 再按部门）与科目级别
	 * （subjectLevel 2 一级、3 二级、4 明细科目；空或 1 不分科目）汇总；timeDimension 2 只取当月，否则全年
	 */
	public Map findCompanyBudgetExecutionRate(String year, String month, String company, String department, String subject,
			String statiscalDimension, String timeDimension, String subjectLevel, int pageSize, int page) throws BfpException {
		// Any statiscalDimension other than "1", including none, also groups by department.
		boolean byDept = !"1".equals(statiscalDimension);
		int level = empty(subjectLevel) ? 1 : Integer.parseInt(subjectLevel.trim());
		// The month filter applies only when timeDimension is "2" and a month is given.
		boolean byMonth = "2".equals(timeDimension) && !empty(month);
		List<Object> ps = new ArrayList<Object>();
		// Level 4 groups by the detail account; levels 2 and 3 group by its ancestor, found
		// through the join below.
		String subjectOf = level == 4 ? "acct.foid" : "sa.foid";
		StringBuilder sql = new StringBuilder("select max(org.fname) companyName,")
				.append(byDept ? "max(dept.fname)" : "null").append(" departmentName,")
				.append(level > 1 ? "max(" + (level == 4 ? "acct" : "sa") + ".fname)" : "null").append(" subjectName,")
				.append("isnull(sum(b.fbudget),0) budgetAmount,isnull(sum(b.factual),0) executedAmount,isnull(sum(b.fbudget),0)-isnull(sum(b.factual),0) unexecutedAmount")
				.append(" from TBUDGETCOMMON b left join TORGUNIT org on org.foid=b.fcompanyoid left join TORGUNIT dept on dept.foid=b.fdutydept")
				.append(" left join TCMPANDPROACCOUNTLINE acct on acct.foid=b.facctoid");
		if (level == 2 || level == 3) {
			sql.append(" left join TCMPANDPROACCOUNTLINE sa on sa.fcompanyoid=acct.fcompanyoid and sa.fstruid=left(acct.fstruid,?)");
			// The ancestor's structure code is the first 4×(level−1) characters, so level 2 takes
			// 4 and level 3 takes 8. This placeholder comes before the where clause, so its
			// parameter is added first.
			ps.add(Integer.valueOf(4 * (level - 1)));
		}
		Integer y = Integer.valueOf(empty(year) ? String.valueOf(Calendar.getInstance().get(Calendar.YEAR)) : year.trim());
		sql.append(" where b.fyear=?");
		ps.add(y);
		if (byMonth) {
			sql.append(" and b.fmonth=?");
			ps.add(Integer.valueOf(month.trim()));
		}
		and(sql, ps, "b.fcompanyoid", company);
		if (!empty(department)) {
			// department and subject each accept either an oid or a code, so the value is bound
			// twice.
			sql.append(" and (dept.foid=? or dept.fcode=?)");
			ps.add(department);
			ps.add(department);
		}
		if (!empty(subject)) {
			sql.append(" and (acct.foid=? or acct.fcode=?)");
			ps.add(subject);
			ps.add(subject);
		}
		sql.append(" group by b.fcompanyoid").append(byDept ? ",b.fdutydept" : "").append(level > 1 ? "," + subjectOf : "")
				.append(" order by b.fcompanyoid").append(byDept ? ",b.fdutydept" : "").append(level > 1 ? "," + subjectOf : "");
		List<LinkedHashMap<String, Object>> rows = query(sql.toString(), ps);
		for (LinkedHashMap<String, Object> r : rows) {
			BigDecimal budget = toBD(r.get("budgetAmount"));
			r.put("yearValue", y);
			r.put("monthValue", byMonth ? month.trim() : null);
			// executedRate = actual×100/budget, so budget 200 with actual 150 gives 75.00; a zero
			// budget gives null.
			r.put("executedRate", budget.signum() == 0 ? null
					: toBD(r.get("executedAmount")).multiply(new BigDecimal(100)).divide(budget, 2, BigDecimal.ROUND_HALF_UP));
		}
		return page(rows, pageSize, page);
	}

	/**
	 * 年度经营目标监控：各公司年度经营目标（竣工面积、销售、回款、费用预算）与当年实际（楼栋竣工登记的建筑面积、
	 * 房屋销售台账（认购）的合同金额、回款台账的收款、预算台账的实际费用）
	 */
	public Map findYearTargetMonitor(String company, String year, String group, int pageSize, int page) throws BfpException {
		Integer y = Integer.valueOf(empty(year) ? String.valueOf(Calendar.getInstance().get(Calendar.YEAR)) : year.trim());
		// Each actual is a correlated subquery over the projects of the objective's company,
		// limited to the objective's year.
		String projectsOf = " in (select p.foid from TPROJECT p where p.fcompanyOid=o.fcompanyoid)";
		StringBuilder sql = new StringBuilder("select o.foid oid,org.fname companyName,o.fyear year,")
				.append("o.fplancomplearea complePlan,(select isnull(sum(bp.fbuildingarea),0) from TBUILDPROGRESSREGISTER bp where bp.fproject")
				.append(projectsOf).append(" and year(bp.fcompletiondate)=o.fyear) compleActual,")
				.append("o.fplansale salePlan,(select isnull(sum(hs.fcontractamount),0) from TSUBSCRIBEV hs where hs.fstatus=3 and hs.fproject")
				.append(projectsOf).append(" and year(hs.fvoucherdate)=o.fyear) saleActual,")
				.append("o.fplanback recePlan,(select isnull(sum(rp.freceivemoney),0) from TRECEIVEDPAYMENTACCOUNT rp where rp.fproject")
				.append(projectsOf).append(" and year(rp.freceivedate)=o.fyear) receActual,")
				.append("o.fcostbudgettotal costAnnual,(select isnull(sum(b.factual),0) from TBUDGETCOMMON b where b.fcompanyoid=o.fcompanyoid")
				.append(" and b.fyear=o.fyear) costExec")
				.append(" from TYEARBUSINESSOBJECTIVE o left join TORGUNIT org on org.foid=o.fcompanyoid where o.fstatus=3 and o.fyear=?");
		List<Object> ps = params(y);
		// The company filter applies only when group is empty or "0"; any other group value lists
		// every company for the year.
		if (!empty(company) && (empty(group) || "0".equals(group))) { // 集团汇总：所有公司
			sql.append(" and o.fcompanyoid=?");
			ps.add(company);
		}
		sql.append(" order by org.fcode");
		List<LinkedHashMap<String, Object>> rows = query(sql.toString(), ps);
		// Each triple names the result key, the actual key and the plan key; rate =
		// actual×100/plan, null on a zero plan.
		String[][] rates = { { "compleRate", "compleActual", "complePlan" }, { "saleRate", "saleActual", "salePlan" },
				{ "receRate", "receActual", "recePlan" }, { "costRate", "costExec", "costAnnual" } };
		for (LinkedHashMap<String, Object> r : rows)
			for (String[] rate : rates) {
				BigDecimal plan = toBD(r.get(rate[2]));
				r.put(rate[0], plan.signum() == 0 ? null
						: toBD(r.get(rate[1])).multiply(new BigDecimal(100)).divide(plan, 2, BigDecimal.ROUND_HALF_UP));
			}
		return page(rows, pageSize, page);
	}

	/** 计划与实际的完成率%（两位小数），计划为 0 时为空 */
	private static void rates(List<LinkedHashMap<String, Object>> rows, String[][] rates) {
		for (LinkedHashMap<String, Object> r : rows)
			for (String[] rate : rates) {
				// Each triple names the rate key, the numerator key and the base key. The rate is
				// numerator×100/base to two places, HALF_UP, or null on a zero base; {saleRate,
				// saleActual, salePlan} with 80 and 200 gives 40.00.
				BigDecimal plan = toBD(r.get(rate[2]));
				r.put(rate[0], plan.signum() == 0 ? null
						: toBD(r.get(rate[1])).multiply(new BigDecimal(100)).divide(plan, 2, BigDecimal.ROUND_HALF_UP));
			}
	}

	/**
	 * 项目销售完成率：各项目有效的月度销售计划（签约、回款）与当月实际（有效认购的合同金额、回款台账的收款），
	 * 及当月的项目预算（预算台账 TBUDGETCOMMON 的预算与实际）；month 为空时取全年各月
	 */
	public Map findProjectSaleComplateRate(String project, String year, String month, int pageSize, int page) throws BfpException {
		// Every placeholder sits inside the plans subquery (year, optional month, project list),
		// so the parameters are added in that order; the outer subqueries take none.
		List<Object> ps = params(Integer.valueOf(empty(year) ? String.valueOf(Calendar.getInstance().get(Calendar.YEAR)) : year.trim()));
		StringBuilder plans = new StringBuilder("select fproject,fyear,fmonth,sum(fplancontractamount) salePlan,sum(fplangathering) recePlan")
				.append(" from TSALEPLAN where fstatus=3 and fyear=?");
		if (!empty(month)) {
			plans.append(" and fmonth=?");
			ps.add(Integer.valueOf(month.trim()));
		}
		projects(plans, ps, "fproject", project);
		plans.append(" group by fproject,fyear,fmonth");
		// %1$s lets one date column fill both year() and month(), matching each plan row's
		// project, year and month.
		String inMonth = "=sp.fproject and year(%1$s)=sp.fyear and month(%1$s)=sp.fmonth";
		String sql = "select p.fname project,sp.fyear fyear,sp.fmonth fmonth,sp.salePlan,"
				+ "(select isnull(sum(hs.fcontractamount),0) from TSUBSCRIBEV hs where hs.fstatus=3 and hs.fproject"
				+ String.format(inMonth, "hs.fvoucherdate") + ") saleActual,"
				+ "(select isnull(sum(b.fbudget),0) from TBUDGETCOMMON b where b.fproject=sp.fproject and b.fyear=sp.fyear and b.fmonth=sp.fmonth) costAnnual,"
				+ "(select isnull(sum(b.factual),0) from TBUDGETCOMMON b where b.fproject=sp.fproject and b.fyear=sp.fyear and b.fmonth=sp.fmonth) costExec,"
				+ "sp.recePlan,(select isnull(sum(rp.freceivemoney),0) from TRECEIVEDPAYMENTACCOUNT rp where rp.fproject"
				+ String.format(inMonth, "rp.freceivedate") + ") receActual"
				+ " from (" + plans + ") sp inner join TPROJECT p on p.foid=sp.fproject order by p.fcode,sp.fmonth";
		List<LinkedHashMap<String, Object>> rows = query(sql, ps);
		rates(rows, new String[][] { { "saleRate", "saleActual", "salePlan" }, { "costRate", "costExec", "costAnnual" },
				{ "receRate", "receActual", "recePlan" } });
		return page(rows, pageSize, page);
	}

	/**
	 * 项目产值（货值）分析：楼栋进度登记的建筑面积，按期末（所选月末，否则年末）所处阶段分为储备（未开工）、
	 * 已开工未达预售、已达预售未竣工、已竣工；statiscalDimension 1/2 按公司，3/4 按项目汇总
	 */
	public Map findProjectOutputAnalysis(String company, String year, String month, String project, String projectPhase,
			String projectType, String statiscalDimension, int pageSize, int page) throws BfpException {
		// Dimension "3" or "4" groups by project as well as company; any other value groups by
		// company only.
		boolean byProject = "3".equals(statiscalDimension) || "4".equals(statiscalDimension);
		Calendar end = Calendar.getInstance();
		end.clear();
		end.set(Calendar.YEAR, empty(year) ? Calendar.getInstance().get(Calendar.YEAR) : Integer.parseInt(year.trim()));
		// The period ends on the last day of the chosen month, or of December when month is empty.
		// clear() removes the time part, and month "2" becomes Calendar month 1 with its actual
		// last day.
		end.set(Calendar.MONTH, empty(month) ? 11 : Integer.parseInt(month.trim()) - 1);
		end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));
		java.sql.Date e = new java.sql.Date(end.getTimeInMillis());
		// The stage tests read the same end date. They use started once, then started and presale,
		// then presale and finished, then finished, hence six copies of e below.
		String started = "bp.fstartsdate<=?", presale = "bp.fachievesaledate<=?", finished = "bp.fcompletiondate<=?";
		StringBuilder sql = new StringBuilder("select max(org.fname) companyName,").append(byProject ? "max(p.fname)" : "null")
				.append(" projectName,isnull(sum(bp.fbuildingarea),0) totalValue,")
				.append("isnull(sum(case when not (").append(started).append(") or bp.fstartsdate is null then bp.fbuildingarea end),0) backupValue,")
				.append("isnull(sum(case when ").append(started).append(" and (bp.fachievesaledate is null or not (").append(presale)
				.append(")) then bp.fbuildingarea end),0) startedNotPresale,")
				.append("isnull(sum(case when ").append(presale).append(" and (bp.fcompletiondate is null or not (").append(finished)
				.append(")) then bp.fbuildingarea end),0) presaleNotFinish,")
				.append("isnull(sum(case when ").append(finished).append(" then bp.fbuildingarea end),0) finish")
				.append(" from TBUILDPROGRESSREGISTER bp inner join TPROJECT p on p.foid=bp.fproject left join TORGUNIT org on org.foid=p.fcompanyOid")
				.append(" where bp.fstatus=3");
		List<Object> ps = params(e, e, e, e, e, e);
		and(sql, ps, "p.fcompanyOid", company);
		projects(sql, ps, "p.foid", project);
		projects(sql, ps, "p.fprojectphase", projectPhase);
		projects(sql, ps, "p.fprojecttype", projectType);
		sql.append(" group by p.fcompanyOid").append(byProject ? ",p.foid" : "").append(" order by max(org.fcode)")
				.append(byProject ? ",max(p.fcode)" : "");
		List<LinkedHashMap<String, Object>> rows = query(sql.toString(), ps);
		for (LinkedHashMap<String, Object> r : rows) {
			// Each row echoes the year used and the month, or null when only a year was given.
			r.put("yearValue", end.get(Calendar.YEAR));
			r.put("monthValue", empty(month) ? null : month.trim());
		}
		return page(rows, pageSize, page);
	}

	/**
	 * 合同变更率：公司各项目有效合同的合同总额，与其有效变更（按变更类型：设计变更、现场签证、其他）的金额及有效变更结算的
	 * 差额（结算变更），变更率%=变更/合同总额；conds：company、project、gcContract（1 是 / 0 否工程核查合同，2 所有）、
	 * contractType（合同分类，逗号分隔）
	 */
	public Map findContractChangeRate(Map conds) throws BfpException {
		// %s receives the type condition. Design takes types flagged as design change, site takes
		// site visas not flagged as design, and other takes neither, including alterations without
		// a type. A type flagged as both counts only as design.
		String alter = "(select isnull(sum(a.foriginalamount),0) from TCONTRACTALTERATIONV a left join TALTERATIONTYPE t on t.foid=a.ftype"
				+ " where a.fstatus=3 and a.fcontract=c.foid and %s)";
		StringBuilder contracts = new StringBuilder("select c.fproject,c.foriginaleffectiveamount amount,")
				.append(String.format(alter, "t.fdesignchange=1")).append(" design,")
				.append(String.format(alter, "t.fsitevisa=1 and isnull(t.fdesignchange,0)=0")).append(" site,")
				.append(String.format(alter, "isnull(t.fdesignchange,0)=0 and isnull(t.fsitevisa,0)=0")).append(" other,")
				.append("(select isnull(sum(s.fdifferencevalue),0) from TCONTRACTALTERATIONSETTLEMENT s where s.fstatus=3 and s.fcontract=c.foid) settle")
				.append(" from TCONTRACT c where c.fstatus=3");
		List<Object> ps = new ArrayList<Object>();
		// conds must not be null.
		and(contracts, ps, "c.fcompanyoid", conds.get("company"));
		and(contracts, ps, "c.fproject", conds.get("project"));
		String gc = (String) conds.get("gcContract");
		// gcContract "1" keeps engineering-check contracts and "0" the others; any other value,
		// such as "2", applies no filter.
		if ("1".equals(gc) || "0".equals(gc))
			contracts.append("1".equals(gc) ? " and c.fengineeringcheck=1" : " and isnull(c.fengineeringcheck,0)=0");
		projects(contracts, ps, "c.fcontracttype", (String) conds.get("contractType"));
		// alterMoney adds the three alteration groups and the settlement differences; every rate
		// below divides by sumMoney.
		String sql = "select p.foid project,max(p.fname) projectName,isnull(sum(x.amount),0) sumMoney,sum(x.design+x.site+x.other+x.settle) alterMoney,"
				+ "sum(x.design) designAlter,sum(x.site) siteVisa,sum(x.other) otherAlter,sum(x.settle) settlementAlter from (" + contracts
				+ ") x inner join TPROJECT p on p.foid=x.fproject group by p.foid order by max(p.fcode)";
		List<LinkedHashMap<String, Object>> rows = query(sql, ps);
		rates(rows, new String[][] { { "alterRate", "alterMoney", "sumMoney" }, { "designRate", "designAlter", "sumMoney" },
				{ "siteRate", "siteVisa", "sumMoney" }, { "otherRate", "otherAlter", "sumMoney" }, { "settlementRate", "settlementAlter", "sumMoney" } });
		Map rs = new HashMap();
		rs.put("sumInfo", rows);
		return rs;
	}

	/**
	 * 结算审核调整率（取数同 RIMOMDomain.om_CostMonitoringSettlementAuditRate）：各项目有效合同结算的送审金额、结算金额、
	 * 审减=送审-结算，其合同的合同总额（原币有效金额加有效变更），审减率%=审减/送审；conds：company、project（结算的），
	 * gcContract（1 是 / 0 否工程合同，即合同分类的 projectContract，同 om_EnginSettlementRate；2 所有）、contractType（合同分类）
	 */
	public Map findContractSettlementRate(Map conds) throws BfpException {
		// Per settlement, the contract amount is its original effective amount plus its effective
		// alterations.
		StringBuilder settlements = new StringBuilder("select c.fproject,isnull(c.foriginaleffectiveamount,0)+(select isnull(sum(a.foriginalamount),0)")
				.append(" from TCONTRACTALTERATIONV a where a.fstatus=3 and a.fcontract=c.foid) amount,isnull(s.freportamount,0) report,")
				.append("isnull(s.fsettlementmoney,0) settlement from TCONTRACTSETTLEMENTV s inner join TCONTRACT c on c.foid=s.fcontract")
				.append(" left join TCONTRACTCATALOG cata on cata.foid=c.fcontracttype where s.fstatus=3");
		List<Object> ps = new ArrayList<Object>();
		and(settlements, ps, "s.fcompanyoid", conds.get("company"));
		and(settlements, ps, "s.fproject", conds.get("project"));
		String gc = (String) conds.get("gcContract");
		if ("1".equals(gc) || "0".equals(gc))
			settlements.append("1".equals(gc) ? " and cata.fprojectcontract=1" : " and isnull(cata.fprojectcontract,0)=0");
		projects(settlements, ps, "c.fcontracttype", (String) conds.get("contractType"));
		String sql = "select p.foid project,max(p.fname) projectName,sum(x.amount) sumMoney,sum(x.report) reportMoney,sum(x.settlement) settlementMoney,"
				+ "sum(x.report-x.settlement) adjustMoney from (" + settlements + ") x inner join TPROJECT p on p.foid=x.fproject group by p.foid order by max(p.fcode)";
		List<LinkedHashMap<String, Object>> rows = query(sql, ps);
		// adjustRate = (report − settlement)×100/report, so 1000 and 920 give 8.00.
		rates(rows, new String[][] { { "adjustRate", "adjustMoney", "reportMoney" } });
		Map rs = new HashMap();
		rs.put("sumInfo", rows);
		return rs;
	}

	/**
	 * 项目签约溢价率（取数同 RIMOMDomain.om_ProjectSalePremiumRate）：各项目有效房间的总可售面积与标准均价（房间总价/面积），
	 * 所选年（月）实际签约、房间已签约（roomStatus=6）的有效认购的签约面积与签约金额（房间金额），签约均价=金额/面积（元/m2，
	 * om_ 中写成面积/金额），溢价率%=(签约均价-标准均价)/标准均价；project 为项目编码（条件的 hidden 取 code）
	 */
	public Map findProjectSalePremiumRate(String project, String year, String month, int pageSize, int page) throws BfpException {
		StringBuilder signed = new StringBuilder(" from TSUBSCRIBEV s left join TROOM sr on sr.foid=s.froom where s.fstatus=3 and sr.froomstatus=6 and s.fproject=p.foid");
		List<Object> ps = new ArrayList<Object>();
		// The year and month filters go into the signed fragment. That fragment is pasted into two
		// subqueries, so the parameters collected so far are duplicated next.
		and(signed, ps, "year(s.factualcontractdate)", empty(year) ? null : Integer.valueOf(year.trim()));
		and(signed, ps, "month(s.factualcontractdate)", empty(month) ? null : Integer.valueOf(month.trim()));
		// A second copy of the parameters serves the second subquery; the project-code list is
		// added after it because it sits in the outer where clause.
		ps.addAll(new ArrayList<Object>(ps));
		StringBuilder sql = new StringBuilder("select p.foid oid,max(p.fname) project,isnull(sum(r.fbuildarea),0) totalArea,isnull(sum(r.famount),0) roomAmount,")
				.append("(select isnull(sum(s.fbuildarea),0)").append(signed).append(") saleArea,(select isnull(sum(s.froomamount),0)").append(signed)
				.append(") saleAmount from TROOM r inner join TPROJECT p on p.foid=r.fproject where r.fstatus=3");
		projects(sql, ps, "p.fcode", project);
		sql.append(" group by p.foid order by max(p.fcode)");
		List<LinkedHashMap<String, Object>> rows = query(sql.toString(), ps);
		for (LinkedHashMap<String, Object> r : rows) {
			BigDecimal area = toBD(r.get("totalArea")), saleArea = toBD(r.get("saleArea")), saleAmount = toBD(r.get("saleAmount"));
			BigDecimal rooms = toBD(r.remove("roomAmount"));
			// The standard price is room total ÷ area to two places. The signed average is kept to
			// ten places for the rate and shown at two. Example: area 1000 with 10,000,000 gives
			// 10000.00; 100 m² signed for 1,100,000 gives 11000.00 and preRate 10.00. No signed
			// amount gives null; a zero standard gives 0.
			BigDecimal stand = area.signum() == 0 ? BigDecimal.ZERO : rooms.divide(area, 2, BigDecimal.ROUND_HALF_UP);
			BigDecimal average = saleArea.signum() == 0 ? BigDecimal.ZERO : saleAmount.divide(saleArea, 10, BigDecimal.ROUND_HALF_UP);
			r.put("saleAveAmount", average.setScale(2, BigDecimal.ROUND_HALF_UP));
			r.put("standAveAmount", stand);
			r.put("preRate", saleAmount.signum() <= 0 ? null : stand.signum() <= 0 ? BigDecimal.ZERO
					: average.subtract(stand).multiply(new BigDecimal(100)).divide(stand, 2, BigDecimal.ROUND_HALF_UP));
		}
		return page(rows, pageSize, page);
	}

	/**
	 * 销售费控率（取数同 RIMOMDomain.om_SaleMonitorTa）：各项目房间已签约（roomStatus=6）的有效认购的合同金额（saleArea，签约金额），
	 * 有效年度预算台账中预算科目类型 10 的执行金额（saleAmount，销售费用），费控率%=销售费用/签约金额；conds：company、project
	 */
	public Map findSaleMonitorTa(Map conds, int pageSize, int page) throws BfpException {
		StringBuilder sql = new StringBuilder("select p.foid oid,max(p.fname) project,isnull(sum(x.sale),0) saleArea,isnull(sum(x.fee),0) saleAmount from (")
				.append("select s.fproject,s.fcontractamount sale,0 fee from TSUBSCRIBEV s left join TROOM r on r.foid=s.froom where s.fstatus=3 and r.froomstatus=6");
		List<Object> ps = new ArrayList<Object>();
		and(sql, ps, "s.fcompanyoid", conds.get("company"));
		and(sql, ps, "s.fproject", conds.get("project"));
		sql.append(" union all select b.fproject,0,b.fbudgetexecuteamount from TANNUALBUDGETBOOK b left join TBUDGETITEMS i on i.foid=b.fsubject")
				.append(" where b.fstatus=3 and i.fbudgetsubjecttype=10");
		and(sql, ps, "b.fcompanyoid", conds.get("company"));
		and(sql, ps, "b.fproject", conds.get("project"));
		sql.append(") x inner join TPROJECT p on p.foid=x.fproject group by p.foid order by max(p.fcode)");
		List<LinkedHashMap<String, Object>> rows = query(sql.toString(), ps);
		// fkRate = fee×100/signed amount, i.e. saleAmount over saleArea.
		rates(rows, new String[][] { { "fkRate", "saleAmount", "saleArea" } });
		return page(rows, pageSize, page);
	}

	/**
	 * 工程施工合同分析（取数同 RIMOMDomain.constructionContractAnalysis）：各项目有效合同的金额（原币有效金额），其中采购形式类型
	 * 1、2（招标）的合同金额与铁杆供应商（乙方的供应商等级 hardcore）的合同金额，招标占比%、铁杆比例%=各金额/合同金额；
	 * project、cataLog 为项目、合同分类的编码，engin：1 所有，2 是 / 3 否工程合同（合同分类的 projectContract，同 om_EnginContractNum）
	 */
	public Map findConstructionContractAnalysis(String company, String project, String engin, String cataLog, int pageSize, int page)
			throws BfpException {
		StringBuilder sql = new StringBuilder("select p.foid oid,max(p.fname) project,isnull(sum(c.foriginaleffectiveamount),0) conAmount,")
				.append("isnull(sum(case when pf.ftype in (1,2) then c.foriginaleffectiveamount end),0) zConAmount,")
				.append("isnull(sum(case when lv.fhardcore=1 then c.foriginaleffectiveamount end),0) tpAmount from TCONTRACT c")
				.append(" inner join TPROJECT p on p.foid=c.fproject left join TCONTRACTCATALOG cata on cata.foid=c.fcontracttype")
				.append(" left join TPURCHASEFORM pf on pf.foid=c.fpurchaseform left join TPROVIDERDIRECTORY pd on pd.foid=c.fpartb")
				.append(" left join TSUPPLIERSLEVEL lv on lv.foid=pd.fsupplierslevel where c.fstatus=3");
		List<Object> ps = new ArrayList<Object>();
		and(sql, ps, "c.fcompanyoid", company);
		projects(sql, ps, "p.fcode", project);
		projects(sql, ps, "cata.fcode", cataLog);
		// engin "2" keeps engineering contracts and "3" the others; any other value applies no
		// filter.
		if ("2".equals(engin) || "3".equals(engin))
			sql.append("2".equals(engin) ? " and cata.fprojectcontract=1" : " and isnull(cata.fprojectcontract,0)=0");
		sql.append(" group by p.foid order by max(p.fcode)");
		List<LinkedHashMap<String, Object>> rows = query(sql.toString(), ps);
		rates(rows, new String[][] { { "zRate", "zConAmount", "conAmount" }, { "tRate", "tpAmount", "conAmount" } });
		return page(rows, pageSize, page);
	}

	/**
	 * 投资数据提报监控：各公司各年度有效的项目收集（投资项目，按首次日期）与内部立项（按立项日期）数量，计划新增土地储备
	 * （有效投资计划的建筑面积）与实际新增土地储备（公司及下级单位有效项目按拿地日期的项目面积），完成率%=实际/计划；
	 * 取数同 RIMOMDomain.om_InvestMonitorReport。conds：year（空：各公司收集、立项的最小至最大年度）、company、
	 * companyOids（('oid1','oid2')）
	 */
	public Map findInvestMonitorReport(Map conds, int pageSize, int page) throws BfpException {
		StringBuilder sql = new StringBuilder("select foid,fname from TORGUNIT where ftype=1");
		List<Object> ps = new ArrayList<Object>();
		and(sql, ps, "foid", conds.get("company"));
		String oids = (String) conds.get("companyOids");
		// companyOids arrives as "('a','b')"; the outer parentheses are stripped so projects() can
		// split the items.
		projects(sql, ps, "foid", oids == null ? null : oids.replaceAll("^\\(|\\)$", ""));
		String year = (String) conds.get("year");
		String row = "select (select count(*) from TINVESTMENTPROJECT tz where tz.fcompanyoid=gs.foid and tz.fstatus=3 and year(tz.ffirstdate)=?) collectionCount,"
				+ "(select count(*) from TINTERNALPROJECTSETUP lx where lx.fcompanyoid=gs.foid and lx.fstatus=3 and year(lx.fsetupdate)=?) setupCount,"
				+ "(select sum(p.fconstructionarea) from TINVESTMENTPLAN p where p.fcompanyoid=gs.foid and p.fstatus=3 and p.fyear=?) planLandArea,"
				+ "(select sum(xm.fprojectarea) from TPROJECT xm,TORGUNIT org where xm.fcompanyoid=org.foid and left(org.fstruid,datalength(gs.fstruid))=gs.fstruid"
				+ " and year(xm.flanddate)=? and xm.fstatus=3) actualLandArea from TORGUNIT gs where gs.foid=?";
		List<LinkedHashMap<String, Object>> rows = new ArrayList<LinkedHashMap<String, Object>>();
		for (LinkedHashMap<String, Object> c : query(sql.append(" order by fcode").toString(), ps)) {
			Object oid = c.get("foid");
			int from, to;
			// A given year yields one row per company. Without one, each company covers every year
			// from its earliest to its latest collection or setup year, and a company with neither
			// is skipped.
			if (!empty(year)) {
				from = to = Integer.parseInt(year.trim());
			} else {
				LinkedHashMap<String, Object> span = query("select min(y) minYear,max(y) maxYear from (select year(ffirstdate) y from TINVESTMENTPROJECT"
						+ " where fcompanyoid=? and fstatus=3 union all select year(fsetupdate) from TINTERNALPROJECTSETUP where fcompanyoid=? and fstatus=3) t",
						params(oid, oid)).get(0);
				if (span.get("minYear") == null)
					continue;
				from = toBD(span.get("minYear")).intValue();
				to = toBD(span.get("maxYear")).intValue();
			}
			for (int y = from; y <= to; y++) {
				LinkedHashMap<String, Object> r = new LinkedHashMap<String, Object>();
				r.put("yearA", y);
				r.put("company", c.get("fname"));
				// The row query binds the year four times and the company last, matching its
				// placeholders. Actual land includes projects of the company and of every unit
				// whose structure code starts with the company's.
				r.putAll(query(row, params(y, y, y, y, oid)).get(0));
				BigDecimal plan = toBD(r.get("planLandArea"));
				// rate = actual/plan at four places then ×100, so 1500 of 2000 gives 75.0000; a
				// null or zero plan gives 0.
				r.put("rate", plan.signum() > 0 ? toBD(r.get("actualLandArea")).divide(plan, 4, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100))
						: BigDecimal.ZERO);
				rows.add(r);
			}
		}
		return page(rows, pageSize, page);
	}

	/** 材料进场验收合格率：各项目有效的材料设备进场验收次数与验收结果合格（checkResult=1）的次数（取数同 RIMOMDomain.om_MaterialEntryAcceptancePassRate） */
	public Map findMaterialEntryAcceptancePassRate(String project, int pageSize, int page) throws BfpException {
		List<Object> ps = new ArrayList<Object>();
		StringBuilder sql = new StringBuilder("select p.foid project,max(p.fname) projectName,count(che.foid) entryNumber,")
				.append("sum(case when che.fcheckresult=1 then 1 else 0 end) passNumber")
				.append(" from TSTUFFDEVICECHECK che inner join TPROJECT p on p.foid=che.fproject where che.fstatus=3");
		projects(sql, ps, "p.foid", project);
		sql.append(" group by p.foid order by max(p.fcode)");
		return passRates(query(sql.toString(), ps), "entryNumber", "passNumber", pageSize, page);
	}

	/**
	 * 供应商合格名录年度审查合格率：各年度各公司有效的供应商评估数，与评估得分不低于 60 的合格数，合格率%=合格数/评估数
	 * （取数同 RIMOMDomain.om_SupplierYearQualified）
	 */
	public Map findSupplierYearQualified(String company, String year, int pageSize, int page) throws BfpException {
		List<Object> ps = new ArrayList<Object>();
		// An assessment scoring 60 or more counts as qualified.
		StringBuilder sql = new StringBuilder("select a.fyear \"year\",max(gs.fname) companyName,count(a.foid) assessTotal,")
				.append("sum(case when a.fassessscore>=60 then 1 else 0 end) assessNum")
				.append(" from TPROVIDERASSESSBOOK a inner join TORGUNIT gs on gs.foid=a.fcompanyoid where a.fstatus=3");
		and(sql, ps, "a.fcompanyoid", company);
		and(sql, ps, "a.fyear", empty(year) ? null : Integer.valueOf(year.trim()));
		sql.append(" group by a.fyear,gs.foid order by a.fyear,max(gs.fcode)");
		List<LinkedHashMap<String, Object>> rows = query(sql.toString(), ps);
		rates(rows, new String[][] { { "assessRate", "assessNum", "assessTotal" } });
		return page(rows, pageSize, page);
	}

	/**
	 * 采购预算偏差率：各项目有效的招标采购方案（采购方式 1、2）的个数、采购预算、中标金额，偏差=预算-中标，偏差率%=偏差/预算
	 * （取数同 RIMOMDomain.om_AcquisitionBudgetRate；purchObject 无条件传入，方案中也无此字段，不参与过滤）
	 */
	public Map findAcquisitionBudgetRate(String company, String project, String purchObject, int pageSize, int page) throws BfpException {
		List<Object> ps = new ArrayList<Object>();
		// bias = budget − awarded amount, and biasRate = bias×100/budget.
		StringBuilder sql = new StringBuilder("select p.foid oid,max(p.fname) project,count(e.foid) purchNum,isnull(sum(e.fpurcureamount),0) annual,")
				.append("isnull(sum(e.famount),0) checkPrice,isnull(sum(e.fpurcureamount),0)-isnull(sum(e.famount),0) bias")
				.append(" from TPURCHASEPROGRAMME e inner join TPROJECT p on p.foid=e.fproject where e.fstatus=3 and e.fpurchasepattern in (1,2)");
		and(sql, ps, "e.fcompanyoid", company);
		projects(sql, ps, "p.foid", project);
		sql.append(" group by p.foid order by max(p.fcode)");
		List<LinkedHashMap<String, Object>> rows = query(sql.toString(), ps);
		rates(rows, new String[][] { { "biasRate", "bias", "annual" } });
		return page(rows, pageSize, page);
	}

	/**
	 * 设计缺陷明细表：设计缺陷台账各条（状态、项目、设计专业、阶段、单位、缺陷编码即单据号、缺陷内容、整改说明即备注、
	 * 登记人即提出人、登记日期即提出日期）；designProfess、designPhase 为专业、阶段的编码
	 */
	public Map findProjectDesignDefectAccount(String project, String designProfess, String designPhase, int pageSize, int page)
			throws BfpException {
		List<Object> ps = new ArrayList<Object>();
		// No status filter is applied: every defect record is listed.
		StringBuilder sql = new StringBuilder("select d.foid oid,d.fstatus fstatus,p.fname project,zy.fname sjzy,jd.fname sjjd,dw.fname sjdw,")
				.append("d.fvoucherid code,d.fdefectcontent context,d.fremark remark,st.tname register,d.fproposedate registerDate")
				.append(" from TDESIGNDEFECTACCOUNT d left join TPROJECT p on p.foid=d.fproject left join TDESIGNPROFESS zy on zy.foid=d.fdesignspecialty")
				.append(" left join TDESIGNPHASE jd on jd.foid=d.fdesignphase left join TPROVIDERDIRECTORY dw on dw.foid=d.fdesignunit")
				.append(" left join TSYSCORESTAFF st on st.toid=d.fproposepeople where 1=1");
		projects(sql, ps, "d.fproject", project);
		and(sql, ps, "zy.fcode", designProfess);
		and(sql, ps, "jd.fcode", designPhase);
		sql.append(" order by p.fcode,d.fproposedate,d.fvoucherid");
		return page(query(sql.toString(), ps), pageSize, page);
	}

	/**
	 * 项目动销率达成率（取数同 RIMOMDomain.om_ProjectToRate）：各项目有效房间的可售面积；有效认购中房间已签约（roomStatus=6）的
	 * 去化面积，其中实际签约日不晚于开盘后首开天数（运营设置的 firstEarlyCalculate，无设置 7）、30 天、90 天的面积；
	 * 各去化率%=面积/可售面积；月均去化=开盘后 monthAreaCalculate 个月（无设置 3）内的去化面积/月数，存销比=(可售-30 天去化)/月均去化。
	 * 运营设置取所选公司的，未选公司取项目所属公司的
	 */
	public Map findProjectToRate(String company, String project, int pageSize, int page) throws BfpException {
		List<Object> ps = new ArrayList<Object>();
		StringBuilder sql = new StringBuilder("select p.foid oid,max(p.fname) project,max(p.fcompanyoid) company,isnull(sum(r.fbuildarea),0) saleArea")
				.append(" from TROOM r inner join TPROJECT p on p.foid=r.fproject where r.fstatus=3");
		and(sql, ps, "r.fcompanyoid", company);
		projects(sql, ps, "p.foid", project);
		sql.append(" group by p.foid order by max(p.fcode)");
		// Each %s receives a date unit. The placeholders are bound in order: the first-sale day
		// count, 30, 90 and the month count, then the project and, when given, the company.
		String sold = "isnull(sum(case when s.factualcontractdate<=dateadd(%s,?,r.fopeningdate) then s.fbuildarea end),0)";
		String areas = "select isnull(sum(s.fbuildarea),0) toArea," + String.format(sold, "day") + " firToArea," + String.format(sold, "day")
				+ " threeFirToArea," + String.format(sold, "day") + " nineFirToArea," + String.format(sold, "month") + " monthToArea"
				+ " from TSUBSCRIBEV s left join TROOM r on r.foid=s.froom where r.froomstatus=6 and s.fstatus=3 and s.fproject=?";
		List<LinkedHashMap<String, Object>> rows = query(sql.toString(), ps);
		for (LinkedHashMap<String, Object> r : rows) {
			// The owning company is used only to choose the operation settings and is then removed
			// from the row.
			Object owner = r.remove("company");
			List<LinkedHashMap<String, Object>> set = query("select ffirstearlycalculate firstEarly,fmonthareacalculate monthArea from TOPERATIONSETTING where fcompanyoid=?",
					params(empty(company) ? owner : company));
			// Missing settings fall back to 7 days and 3 months.
			int first = set.isEmpty() || set.get(0).get("firstEarly") == null ? 7 : toBD(set.get(0).get("firstEarly")).intValue();
			int months = set.isEmpty() || set.get(0).get("monthArea") == null ? 3 : toBD(set.get(0).get("monthArea")).intValue();
			List<Object> ap = params(first, 30, 90, months, r.get("oid"));
			if (!empty(company))
				ap.add(company);
			r.putAll(query(empty(company) ? areas : areas + " and s.fcompanyoid=?", ap).get(0));
			BigDecimal monthSold = toBD(r.remove("monthToArea"));
			// monthly = area sold within the month window ÷ months. saveRate = (saleArea − 30-day
			// sold)/monthly, so 10000, 4000 and 3000 over 3 months give 1000 and 6.00. Zero months
			// or no sales give 0.
			BigDecimal monthly = months == 0 ? BigDecimal.ZERO : monthSold.divide(new BigDecimal(months), 10, BigDecimal.ROUND_HALF_UP);
			r.put("saveRate", monthly.signum() == 0 ? BigDecimal.ZERO
					: toBD(r.get("saleArea")).subtract(toBD(r.get("threeFirToArea"))).divide(monthly, 2, BigDecimal.ROUND_HALF_UP));
		}
		rates(rows, new String[][] { { "toRate", "toArea", "saleArea" }, { "firstToRate", "firToArea", "saleArea" },
				{ "threeToRate", "threeFirToArea", "saleArea" }, { "nineToRate", "nineFirToArea", "saleArea" } });
		return page(rows, pageSize, page);
	}

	/**
	 * 问题调查单查询（满意度调查分析）：所选公司、问卷类型（问卷的 questionnairType）或问卷填参（question）的有效问卷填参，
	 * 逐题逐项列出填参时录入的选中数与占比，行式同 QuestionnaireEditorMain 的明细表：题目、内容与选项类型（单选/多选）只在题的
	 * 首行，各题一个分组标识 struid（自 1001 起按 36 进制递增，跨问卷填参连续编号），题后一行"合计"（struid 加 M，选中数与占比之和）
	 */
	public Map findSatisfactionSurveyAnalysis(String company, String selectType, String question, int pageSize, int page) throws BfpException {
		List<Object> ps = new ArrayList<Object>();
		StringBuilder sql = new StringBuilder("select l.foid line,l.fquestiontitle questionTitle,l.fquestioncontent questionContent,l.fselecttype selectType,")
				.append("a.foid oid,a.fcheckname checkName,a.fchecknum checkNum,a.fcheckrate checkRate from TQUESTIONNAIREEDITOR e")
				.append(" left join TQUESTIONNAIRE q on q.foid=e.fquestionnaire inner join TQUESTIONNAIREEDITORLINE l on l.fparent=e.foid")
				.append(" inner join TQUESTIONNAIREANSWERLINE a on a.fparent=l.foid where e.fstatus=3");
		and(sql, ps, "e.fcompanyoid", company);
		and(sql, ps, "q.fquestionnairtype", selectType);
		and(sql, ps, "e.foid", question);
		sql.append(" order by e.fvoucherdate,e.fvoucherid,e.foid,l.findex,a.findex");
		List<LinkedHashMap<String, Object>> rows = new ArrayList<LinkedHashMap<String, Object>>();
		LinkedHashMap<String, Object> total = null;
		// group starts at "1000" in base 36 and is incremented before each question, so the first
		// question gets "1001", then "1002" through "100z" and "1010".
		int group = Integer.parseInt("1000", 36);
		for (LinkedHashMap<String, Object> r : query(sql.toString(), ps)) {
			Object line = r.remove("line");
			// Rows are ordered by questionnaire and line, so a line's options are consecutive. A
			// new line oid closes the previous total, which is appended after that question's
			// options.
			if (total == null || !line.equals(total.get("oid"))) {
				if (total != null)
					rows.add(total);
				total = new LinkedHashMap<String, Object>();
				total.put("oid", line);
				total.put("checkName", "合计");
				total.put("checkNum", Integer.valueOf(0));
				total.put("checkRate", BigDecimal.ZERO);
				total.put("struid", Integer.toString(++group, 36) + "M");
				// Only the first option row keeps title, content and select type, shown as 单选 for
				// 1 and 多选 otherwise; later rows blank them.
				r.put("selectType", toBD(r.get("selectType")).intValue() == 1 ? "单选" : "多选");
			} else {
				r.put("questionTitle", null);
				r.put("questionContent", null);
				r.put("selectType", null);
			}
			r.put("struid", Integer.toString(group, 36));
			// The total accumulates option counts and rates; its checkNum starts as an Integer, so
			// the cast holds.
			total.put("checkNum", Integer.valueOf((Integer) total.get("checkNum") + toBD(r.get("checkNum")).intValue()));
			total.put("checkRate", toBD(total.get("checkRate")).add(toBD(r.get("checkRate"))));
			rows.add(r);
		}
		if (total != null)
			rows.add(total);
		// index numbers every row, totals included, before paging, so numbering continues across
		// pages.
		for (int i = 0; i < rows.size(); i++)
			rows.get(i).put("index", Integer.valueOf(i + 1));
		return page(rows, pageSize, page);
	}
}
