/*
 * Builds and runs two contract finance reports as hand-assembled T-SQL strings (isnull, TOP,
 * charindex) through the inherited getBfpDao access object, and returns a map holding totalNumber
 * and rows. findContractAccountsPayable reads a condition map into strings and turns each
 * non-empty filter into an " and ..." fragment. It computes per-contract alteration, settlement
 * and payment totals in correlated subqueries, then adds a paid ratio and an unpaid balance to
 * every row. findContractPayBillAccount unions five payment and invoice detail queries for one
 * project and groups them by subject and party B. It can append the detail rows, and it also
 * returns a total count and grand totals. Text values go inside quoted literals only after sqlText
 * doubles their single quotes, while numeric filters are parsed in Java and appended unquoted.
 */
package org.evlaren.messagecenter.engine.webservice.domain;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.constant.StatusCon;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;

public class RIMContractDomain extends  WSBaseDomain
{
	/**
	 * Each constant holds the exact name of one of the two public report methods below.
	 */
	public static final String FINDCONTRACTPAYBILLACCOUNT = "findContractPayBillAccount";
	public static final String FINDCONTRACTACCOUNTSPAYABLE = "findContractAccountsPayable";
	/**
	 * 计算合同信息
	 * 
	 * @param conds
	 *            查询条件
	 * @param pageSize
	 *            每页行数
	 * @param page
	 *            当前页
	 * @return 带分页信息的结果集
	 * @throws BfpException
	 * @throws ParseException
	 */
	public Map findContractAccountsPayable(Map conds, int pageSize, int page)
			throws BfpException, ParseException
	{
		// Every key is optional: a missing or null entry becomes "", which the overload treats as
		// no filter, and non-null values go through toString, so non-String objects arrive in
		// their string form. The values are passed in the overload's parameter order, with partB
		// before partA.
		String company = conds.get("company") == null ? "" : conds.get(
				"company").toString();
		String project = conds.get("project") == null ? "" : conds.get(
				"project").toString();
		String partB = conds.get("partB") == null ? "" : conds.get("partB")
				.toString();
		String contractName = conds.get("contractName") == null ? "" : conds
				.get("contractName").toString();
		String contractID = conds.get("contractID") == null ? "" : conds.get(
				"contractID").toString();
		String partA = conds.get("partA") == null ? "" : conds.get("partA")
				.toString();
		String voucherDate_s = conds.get("voucherDate_s") == null ? "" : conds
				.get("voucherDate_s").toString();
		String voucherDate_e = conds.get("voucherDate_e") == null ? "" : conds
				.get("voucherDate_e").toString();
		String originalEffectiveAmount_s = conds
				.get("originalEffectiveAmount_s") == null ? "" : conds.get(
				"originalEffectiveAmount_s").toString();
		String originalEffectiveAmount_e = conds
				.get("originalEffectiveAmount_e") == null ? "" : conds.get(
				"originalEffectiveAmount_e").toString();
		String isSettlement = conds.get("isSettlement") == null ? "" : conds
				.get("isSettlement").toString();
		String contractType = conds.get("contractType") == null ? "" : conds
				.get("contractType").toString();
		String gestor = conds.get("gestor") == null ? "" : conds.get("gestor")
				.toString();
		String dutyDepartment = conds.get("dutyDepartment") == null ? "" : conds
				.get("dutyDepartment").toString();
		String validDate_s = conds.get("validDate_s") == null ? "" : conds.get(
				"validDate_s").toString();
		String validDate_e = conds.get("validDate_e") == null ? "" : conds.get(
				"validDate_e").toString();
		String disableDate_s = conds.get("disableDate_s") == null ? "" : conds
				.get("disableDate_s").toString();
		String disableDate_e = conds.get("disableDate_e") == null ? "" : conds
				.get("disableDate_e").toString();
		String status = conds.get("status") == null ? "" : conds.get("status")
				.toString();
		String reviewDate_s = conds.get("reviewDate_s") == null ? "" : conds
				.get("reviewDate_s").toString();
		String reviewDate_e = conds.get("reviewDate_e") == null ? "" : conds
				.get("reviewDate_e").toString();
		return findContractAccountsPayable(company, project, contractName,
				contractID, partB, partA, voucherDate_s, voucherDate_e,
				originalEffectiveAmount_s, originalEffectiveAmount_e,
				isSettlement, contractType, gestor, dutyDepartment,
				validDate_s, validDate_e, disableDate_s, disableDate_e,
				status, reviewDate_s, reviewDate_e, pageSize, page, conds);
	}
	
	/**
	 * Each non-empty argument yields a WHERE fragment starting with " and ", so fragments can be
	 * joined in any order after "where 1=1". pageSize, page and conds are not used by the query:
	 * all matching rows are fetched in one page, and totalNumber is the size of that list. A
	 * non-numeric amount bound or status throws NumberFormatException before any query runs.
	 */
	public Map findContractAccountsPayable(String company, String project, String contractName, String contractID,
			String partB, String partA, String voucherDate_s, String voucherDate_e, String originalEffectiveAmount_s,
			String originalEffectiveAmount_e, String isSettlement, String contractType, String gestor,
			String dutyDepartment, String validDate_s, String validDate_e, String disableDate_s, String disableDate_e,
			String status, String reviewDate_s, String reviewDate_e, int pageSize, int page, Map conds)
			throws BfpException
	{
		
		// Company and project are matched exactly on their id columns; sqlText doubles quotes so
		// the value stays inside the literal.
		String companyWhere = StringUtils.isEmpty(company) ? ""
				: new StringBuilder(" and contract.FCOMPANYOID ='")
						.append(sqlText(company)).append("' ").toString();
		
		
		String projectWhere = StringUtils.isEmpty(project) ? ""
				: new StringBuilder(" and contract.FPROJECT = '")
						.append(sqlText(project)).append("' ").toString();
		// Party A and party B are matched by a substring of their name, resolved to ids through a
		// subquery on the partner or provider table; for example partA "abc" keeps contracts whose
		// FPARTA is any partner named like %abc%.
		String partAWhere = StringUtils.isEmpty(partA) ? ""
				: new StringBuilder(
						" and contract.FPARTA in ( select foid from tProjectPartner where fname like '%").append(sqlText(partA))
						.append("%')").toString();
		String partBWhere = StringUtils.isEmpty(partB) ? ""
				: new StringBuilder(
						" and contract.FPARTB in ( select foid from tProviderDirectory where fname like '%").append(sqlText(partB))
						.append("%' ) ").toString();
		// Substring matches: sqlText only doubles quotes, so a % or _ in the input still acts as a
		// LIKE wildcard.
		String contractNameWhere = StringUtils.isEmpty(contractName) ? ""
				: new StringBuilder(" and contract.FTITLE like '%")
				.append(sqlText(contractName)).append("%' ").toString();
		String contractIDWhere = StringUtils.isEmpty(contractID) ? ""
				: new StringBuilder(" and contract.fVoucherId like '%")
						.append(sqlText(contractID)).append("%' ").toString();
		// Date bounds are inclusive and sent as quoted text, leaving conversion and comparison to
		// the database.
		String voucherDate_sWhere = StringUtils.isEmpty(voucherDate_s) ? ""
				: new StringBuilder(" and contract.fVoucherDate >='")
						.append(sqlText(voucherDate_s)).append("'").toString();
		String voucherDate_eWhere = StringUtils.isEmpty(voucherDate_e) ? ""
				: new StringBuilder(" and contract.fVoucherDate <='")
						.append(sqlText(voucherDate_e)).append("'").toString();
		
		// Amount bounds are parsed as BigDecimal instead of being escaped, so only a number can
		// reach the SQL; toPlainString keeps the literal free of exponent notation, e.g. input
		// "1E+3" is appended as 1000.
		String originalEffectiveAmount_sWhere = StringUtils
				.isEmpty(originalEffectiveAmount_s) ? ""
				: new StringBuilder(
						" and contract.foriginalEffectiveAmount >=")
						.append(new BigDecimal(originalEffectiveAmount_s.trim()).toPlainString())
						.toString();
		String originalEffectiveAmount_eWhere = StringUtils
				.isEmpty(originalEffectiveAmount_e) ? ""
				: new StringBuilder(
						" and contract.foriginalEffectiveAmount <=")
						.append(new BigDecimal(originalEffectiveAmount_e.trim()).toPlainString())
						.toString();
		String contractTypeWhere = StringUtils.isEmpty(contractType) ? ""
				: new StringBuilder(" and contract.FCONTRACTTYPE = '")
						.append(sqlText(contractType)).append("'").toString();
		String gestorWhere = StringUtils.isEmpty(gestor) ? "" : new StringBuilder(
				" and contract.fgestor = '").append(sqlText(gestor))
				.append("'").toString();
		String dutyDepartmentWhere = StringUtils.isEmpty(dutyDepartment) ? ""
				: new StringBuilder(" and contract.FDUTYDEPARTMENT = '")
						.append(sqlText(dutyDepartment)).append("'").toString();
		String validDate_sWhere = StringUtils.isEmpty(validDate_s) ? ""
				: new StringBuilder(" and contract.FVALIDDATE >='")
						.append(sqlText(validDate_s)).append("'").toString();
		String validDate_eWhere = StringUtils.isEmpty(validDate_e) ? ""
				: new StringBuilder(" and contract.FVALIDDATE <='")
						.append(sqlText(validDate_e)).append("'").toString();
		String disableDate_sWhere = StringUtils.isEmpty(disableDate_s) ? ""
				: new StringBuilder(" and contract.FDISABLEDATE >='")
						.append(sqlText(disableDate_s)).append("'").toString();
		String disableDate_eWhere = StringUtils.isEmpty(disableDate_e) ? ""
				: new StringBuilder(" and contract.FDISABLEDATE <='")
						.append(sqlText(disableDate_e)).append("'").toString();
		// "-1" means any status; otherwise the trimmed value must parse as an int and is appended
		// unquoted, e.g. " 3 " gives " and contract.fStatus = 3".
		String statusWhere = StringUtils.isEmpty(status) || status.equals("-1") ? "" : new StringBuilder(
				" and contract.fStatus = ").append(Integer.parseInt(status.trim())).toString();
		
		// Scalar expression for a contract's settlement date: the voucher date of its approved
		// (status 3) settlement of type 2 or 3, or, when that is null, the latest voucher date
		// among its approved progress settlements. The settlement subquery has no TOP, so a
		// contract may have at most one matching settlement row, or the database raises an error.
		// The same text serves as a filter and as the settlementDate column, so both agree.
		String settlemntInfo=" ( CASE WHEN ( SELECT cset.fVoucherDate"
				+"	FROM TCONTRACTSETTLEMENTV cset "
				+" WHERE cset.fStatus = 3 AND cset.fcontractSettlementType IN (2, 3) AND cset.FCONTRACT = contract.FOID ) "
                +" IS NULL THEN"
                +"	(select TOP(1)settlement.fVoucherDate "
                +" from TContractProgressSettlement settlement "
                + "where settlement.FCONTRACT = contract.fOid and settlement.fStatus =3 "
                + "order by settlement.fVoucherDate desc)"
                +"	ELSE"
                +" ( SELECT cset.fVoucherDate"
                +"	FROM TCONTRACTSETTLEMENTV cset "
                +" WHERE cset.fStatus = 3 AND cset.fcontractSettlementType IN (2, 3) AND cset.FCONTRACT = contract.FOID )"
                +"	END"
                +"	)";
		
		// isSettlement "0" keeps contracts with no settlement date from either source; any other
		// non-empty value keeps contracts that have one.
		String isSettlementWhere = StringUtils.isEmpty(isSettlement) ? ""
				: isSettlement.equals("0") ? new StringBuilder(" and ").append(settlemntInfo).append(" is null").toString()
						: new StringBuilder(" and ").append(settlemntInfo).append(" is not null").toString();
		
		// The review bounds refer to the audit alias, which exists only inside the TWFAUDIT
		// subquery built below, so they are never appended to the outer WHERE directly.
		String reviewDate_sWhere = StringUtils.isEmpty(reviewDate_s) ? ""
				: new StringBuilder(" and audit.VoucherDate >='")
						.append(sqlText(reviewDate_s)).append("'").toString();
		String reviewDate_eWhere = StringUtils.isEmpty(reviewDate_e) ? ""
				: new StringBuilder(" and audit.VoucherDate <='")
						.append(sqlText(reviewDate_e)).append("'").toString();
		String reviewDate_Where = "";
		// The subquery is added only when at least one bound is set; it keeps contracts with an
		// audit record (by FSRCOID) whose VoucherDate is in range, and a contract with several
		// audits passes if any one of them does.
		if (StringUtils.isNotEmpty(reviewDate_sWhere)
				|| StringUtils.isNotEmpty(reviewDate_eWhere))
		{
			reviewDate_Where = new StringBuilder(
					" and contract.foid in ( select audit.FSRCOID from TWFAUDIT audit where 1=1 ")
					.append(reviewDate_sWhere)
					.append(reviewDate_eWhere).append(" )").toString();
		}
		
		
		
		// Money columns come from correlated subqueries over approved (fStatus 3) records.
		// alterationAmount sums approved alterations, or 0 when there are none;
		// originalEffectiveAmountSum adds them to the original amount, e.g. original 1000 with
		// alterations 200 and -50 gives 150 and 1150. applyMoney and payMoney take the final
		// settlement (types 2, 3) total when present, else the progress settlement
		// FSETTLEMENTMONEY and fpressContractMoney totals. Every money column is wrapped in
		// isnull(...,0), which the row loop relies on when it parses them.
		String select = new StringBuilder(" select contract.fOid as oid , contract.fStatus as status, org.FOID as coid,org.FNAME as companyName, project.foid as poid ,project.fName as pname,"
				+ "project.FSIMPLENAME as projectName, contract.fVoucherId as contractID ,"
				+ " contract.FTITLE as contractName, contract.fVoucherDate as voucherDate,"
				+ " (select fname from tProjectPartner where foid =contract.FPARTA ) AS partA,"
				+ " (select fname from tProviderDirectory where foid =contract.FPARTB ) AS partB,"
				+ " isnull(contract.foriginalEffectiveAmount,0) as originalEffectiveAmount,"
				+ " isnull(( case when ("
				+ "	select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and alt.FCONTRACT = contract.FOID) "
				+ " IS null then 0 "
				+ " else ( select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and alt.FCONTRACT = contract.FOID)"
				+ " end ),0) as alterationAmount, "
				+ " isnull((case when ("
				+ "	select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and alt.FCONTRACT = contract.FOID) "
				+ "	IS null then contract.foriginalEffectiveAmount "
				+ " else ( select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and alt.FCONTRACT = contract.FOID) + contract.foriginalEffectiveAmount "
				+ " end ),0) as originalEffectiveAmountSum ,"
				+ "  isnull((case when ("
				+ " select SUM(cset.FSETTLEMENTMONEY) from TCONTRACTSETTLEMENTV cset "
				+ " where cset.fStatus =3 and cset.fcontractSettlementType in (2,3) and  cset.FCONTRACT = contract.FOID ) IS null then"
				+ " ( select SUM(cpset.FSETTLEMENTMONEY) from TCONTRACTPROGRESSSETTLEMENT cpset where cpset.fStatus =3 and cpset.FCONTRACT = contract.FOID )"
				+ " else (  select SUM(cset.FSETTLEMENTMONEY) from TCONTRACTSETTLEMENTV cset "
				+ " where cset.fStatus =3 and cset.fcontractSettlementType in (2,3) and  cset.FCONTRACT = contract.FOID) "
				+ " end),0) as applyMoney, "
				+ " isnull((case when ("
				+ " select SUM(cset.FSETTLEMENTMONEY) from TCONTRACTSETTLEMENTV cset "
				+ " where cset.fStatus =3 and cset.fcontractSettlementType in (2,3) and  cset.FCONTRACT = contract.FOID ) IS null"
				+ " then"
				+ " (  select SUM(settlement.fpressContractMoney) from TContractProgressSettlement settlement "
				+ " where settlement.FCONTRACT = contract.fOid and settlement.fStatus =3 "
				+ " ) "
				+ "else "
				+ "(  select SUM(cset.FSETTLEMENTMONEY) from TCONTRACTSETTLEMENTV cset "
				+ " where cset.fStatus =3 and cset.fcontractSettlementType in (2,3) and  cset.FCONTRACT = contract.FOID) "
				+ " end),0) as payMoney, ")
				.append(settlemntInfo+" as settlementDate , ")
				.append( " isnull((case when ("
				+ "	select SUM(payline.FnowPayment) from tFinancePayMakeLine payline "
				+ " where payline.fParent in ( select pay.fOid from TFINANCEPAYMAKE pay where pay.fStatus =3 and fcurrentAccountType=2 and pay.entityOId=ProviderDirectory.fOid )"
				+ " and payline.fBookOid in ("
				+ " select book.FOID from tserviceComeGoBook book where book.fmclassOid='A_ContractPaymentPlan' and book.fmclassNameOid in ("
				+ " select pay_plan.fOid from TCONTRACTPAYMENTPLANV pay_plan where pay_plan.fStatus =3 and  pay_plan.FCONTRACT = contract.fOid )"
				+ ")"
				+ ")"
				+ "	IS null then ( "
				+ " select CASE WHEN SUM(payline.FnowPayment) IS NULL THEN 0 ELSE SUM(payline.FnowPayment) END from tFinancePayMakeLine payline "
				+ " where payline.fParent in ( select pay.fOid from TFINANCEPAYMAKE pay where pay.fStatus =3 and fcurrentAccountType=2 and pay.entityOId=ProviderDirectory.fOid )"
				+ "	and payline.fBookOid in ( "
				+ " select book.FOID from tserviceComeGoBook book where book.fmclassOid='A_ContractPaymentPlan' and book.fmclassNameOid in ("
				+ " select paymentPlanV.foid FROM TCONTRACTPAYMENTPLANV paymentPlanV where paymentPlanV.fStatus =3 "
				+ " and paymentPlanV.FCONTRACT = contract.fOid and paymentPlanV.fProgressSettlement is not null "
				+ ")"
				+ ")"
				+ ")"
				+ " else "
				+ "	(select SUM(payline.FnowPayment) from tFinancePayMakeLine payline where payline.fParent in "
				+ "	(select pay.fOid from TFINANCEPAYMAKE pay where pay.fStatus =3 and fcurrentAccountType=2 and pay.entityOId=ProviderDirectory.fOid )"
				+ " and payline.fBookOid in "
				+ "	(select book.FOID from tserviceComeGoBook book where book.fmclassOid='A_ContractPaymentPlan' "
				+ " and book.fmclassNameOid in ( select pay_plan.fOid from TCONTRACTPAYMENTPLANV pay_plan "
				+ "	where pay_plan.fStatus =3 and  pay_plan.FCONTRACT = contract.fOid )) )  "
				+ "end ),0) as payedMoney, "
				+ " book.atax_34_3 as payApply")
				.toString();
		// All joins are left joins, so a contract is listed even when its company, project, party
		// or book row is missing, with those columns null. The ProviderDirectory alias feeds
		// payedMoney: the sum of payment lines on approved payments with fcurrentAccountType 2 to
		// this party B, booked against the contract's approved payment plans. When that sum is
		// null, the fallback branch finds no lines either and yields 0.
		String from =  " from TCONTRACT contract "
				+" left join v_contractbook book on book.contract=contract.foid "
				+ " left join TORGUNIT org on org.fOid = contract.fCompanyOid"
				+ " left join TPROJECT project on project.fOid = contract.FPROJECT "
				+ " left join TProjectPartner ProjectPartner on ProjectPartner.fOid = contract.FPARTA "
				+ " left join TProviderDirectory ProviderDirectory on ProviderDirectory.fOid = contract.FPARTB "
				+ " left join TORGUNIT department on department.fOid = contract.fdutyDepartment"
				+ " left join TSYSCORESTAFF gestor on gestor.TOID = contract.fgestor" ;
		// where 1=1 lets every optional fragment begin with " and "; with no filters set, the
		// query lists all contracts.
		String where =new StringBuilder(" where 1=1 ")
				.append(companyWhere)
				.append(projectWhere)
				.append(partAWhere)
				.append(partBWhere)
				.append(contractNameWhere)
				.append(contractIDWhere)
				.append(voucherDate_sWhere)
				.append(voucherDate_eWhere)
				.append(originalEffectiveAmount_sWhere)
				.append(originalEffectiveAmount_eWhere)
				.append(contractTypeWhere)
				.append(gestorWhere)
				.append(dutyDepartmentWhere)
				.append(validDate_sWhere)
				.append(validDate_eWhere)
				.append(disableDate_sWhere)
				.append(disableDate_eWhere)
				.append(statusWhere)
				.append(isSettlementWhere)
				.append(reviewDate_Where)
				.toString();
		String sqlA=select+from+where;
		// Writes the complete SQL to standard output on every call.
		System.out.println(sqlA);
		// Passes voucherDate as the order argument and Integer.MAX_VALUE rows for page 1, so the
		// whole result comes back in one list.
		List acctList = this.getBfpDao().findBySQLPage(sqlA, "voucherDate", Integer.MAX_VALUE, 1);	
		// A null list is reported as 0 rows, and the loop below is skipped.
		int count = acctList == null ? 0 : acctList.size();
		Map result = new HashMap();
		result.put("totalNumber", Integer.valueOf(count));
		result.put("rows", acctList);
		if (acctList != null && acctList.size() > 0) {
			Map info = new HashMap();
			Iterator it = acctList.iterator();
			while (it.hasNext()) {
				Map row = (Map) it.next();
				// The numeric status is replaced in place by its name from StatusCon, so callers
				// receive text in the status column; a null status becomes "".
				String statusStr = row.get("status") == null ? "" : StatusCon.getName(
						Short.valueOf(row.get("status").toString()).shortValue());
				row.put("status", statusStr);
				// These three columns are never null because the SELECT wraps them in
				// isnull(...,0), so the parse never sees the text "null".
				BigDecimal applyMoney=new BigDecimal(row.get("applyMoney").toString());
				BigDecimal payMoney=new BigDecimal(row.get("payMoney").toString());
				BigDecimal payedMoney=new BigDecimal(row.get("payedMoney").toString());
				BigDecimal payMoneyR=BigDecimal.ZERO;
				if(applyMoney.compareTo(BigDecimal.ZERO)!=0){
					// Paid ratio as a percentage with two decimals: payedMoney/applyMoney rounded
					// half-up to 4 places, then times 100. E.g. 30 of 120 gives 0.2500, then
					// 25.0000, then 25.00. setScale(2) needs no rounding mode because a 4-place
					// value times 100 always ends in two zero places. A zero applyMoney leaves the
					// ratio at 0 and avoids division by zero.
					payMoneyR=payedMoney.divide(applyMoney, 4, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal("100")).setScale(2);
				}
				row.put("payMoneyR", payMoneyR);
				// Unpaid balance is payMoney minus payedMoney, floored at zero: payMoney 100 with
				// payedMoney 130 gives -30, which is stored as 0.
				BigDecimal unpayMoney=payMoney.subtract(payedMoney);				
				row.put("unpayMoney", unpayMoney.compareTo(BigDecimal.ZERO)<0?BigDecimal.ZERO:unpayMoney);
			}
		}
		return result;
	}
	
	/**
	 * Unlike the first report, this one passes pageSize and page to the page query and runs three
	 * queries: the page, a count of all rows, and grand totals. The conds values for project,
	 * partB, contractName, contractID, begindate and enddate must be Strings or null because of
	 * the casts; notShowContract is read through NumberUtils.getInt.
	 */
	public Map findContractPayBillAccount(Map conds, int pageSize, int page) throws BfpException, ParseException {
		// A missing project passes through sqlText as null and is then concatenated as the text
		// null inside the quotes of every branch.
		String project=sqlText((String)conds.get("project"));
		int notShowContract=NumberUtils.getInt(conds.get("notShowContract"));//1-不显示合同 0-显示合同
		String whereA = "";
		String whereB = "";
		String whereC = "";

		// whereA filters the contract-based branches (alias ht), whereB the expense-application
		// branches (alias sq), and whereC the branch for invoices tied to neither. This block must
		// run first, because it copies whereA into whereB and whereC and would overwrite any
		// condition added earlier.
		String partB = sqlText((String) conds.get("partB"));
		if (StringUtils.isNotEmpty(partB)) {
			whereA = whereA + " and part.fname like '%" + partB + "%'";
			// The party filter works unchanged in every branch because each branch joins the
			// provider table under the alias part.
			whereB = whereA;
			whereC = whereA;
		}
		String contractName = sqlText((String) conds.get("contractName"));
		if (StringUtils.isNotEmpty(contractName)) {
			whereA = whereA + " and ht.ftitle like '%" +contractName + "%'";
			whereB = whereB + " and sq.ftitleName like '%" +contractName + "%' ";
			// Unattached invoices have no title or contract number to match, so 1=0 drops that
			// whole branch once either filter is given.
			whereC = whereC + " and 1=0";
		}
		String voucherId = sqlText((String) conds.get("contractID"));
		if (StringUtils.isNotEmpty(voucherId)) {
			whereA = whereA + " and ht.fvoucherid like '%" +voucherId + "%'";
			whereB = whereB + " and sq.fvoucherid like '%" +voucherId + "%'";
			whereC = whereC + " and 1=0";
		}
		// Date bounds are inclusive; dateCondA tests the payment voucher date (fk) for the payment
		// branches, and dateCondB tests the invoice voucher date (fp) for the invoice branches.
		String begindate = sqlText((String) conds.get("begindate"));
		String enddate = sqlText((String) conds.get("enddate"));
		String dateCondA = "";
		String dateCondB = "";
		if (StringUtils.isNotEmpty(begindate)) {
			dateCondA = dateCondA + " and fk.fvoucherdate >= '"+begindate+"'";
			dateCondB = dateCondB + " and fp.fvoucherdate >= '"+begindate+"'";
		}
		if (StringUtils.isNotEmpty(enddate)) {
			dateCondA = dateCondA + " and fk.fvoucherdate <= '"+enddate+"'";
			dateCondB = dateCondB + " and fp.fvoucherdate <= '"+enddate+"'";
		}	
		
		// Five UNION ALL branches: payments on contract payment plans, payments on expense
		// applications, invoices on contracts, invoices on expense applications, and invoices with
		// neither a voucher link nor a contract. All list the same columns in the same order, as
		// UNION ALL requires; payment rows leave the bill columns null, and invoice rows leave
		// payAmount null. Each keeps payments or invoices with status 2 or 3, approved contracts
		// or applications, and lines of an approved project account with FNEWVER=1.
		String sqlDetail="SELECT 1 as parent,'合同付款'  type,mx.foid oid,fk.foid faoid,ht.foid htoid,null fpoid,accl.fstruid struid, part.fname partB,accl.facctCode+':'+accl.facctname subjectName,fk.fvoucherdate voucherDate,mx.FnowPayment payAmount,"
				+ " null as billAmount,null as taxs,null as billTax,null as billNoTax,null as billDiff,"
				+ "ht.fvoucherid voucherID ,isnull(fk.fcertificateVoucher,'') vouchers,credOid=(select top 1 foid from tCertificateEdit where fvoucherId=fk.fcertificateVoucher) "
				+ " from TFinancePayMakeLine mx "
				+ " INNER JOIN TFinancePayMake fk on fk.foid=mx.fparent and fk.fstatus in(2,3)"
				+ " INNER JOIN TSERVICECOMEGOBOOK book on book.foid=mx.fbookoid and book.fstatus<>7"
				+ " INNER JOIN  TCONTRACTPAYMENTPLANVSUBJECTLINE line  on line.foid=book.fmclassLineOid"
				+ " INNER JOIN  TCONTRACTPAYMENTPLANV sq on sq.foid=line.fparent and sq.fstatus =3"
				+ " INNER JOIN TCONTRACT ht on ht.foid=sq.FCONTRACT and ht.fStatus=3"
				+ " INNER JOIN TPROVIDERDIRECTORY part on part.foid=ht.FPARTB"
				+ " INNER JOIN TPROJECTACCOUNTLINE accl on accl.foid=line.FPROJECTSUBJECT"
				+ " INNER JOIN TPROJECTACCOUNT acct on acct.foid=accl.fparent and acct.fstatus=3 and acct.FNEWVER=1"
				+ " where ht.FPROJECT='"+project+"' "+whereA+dateCondA
				+ " UNION ALL"
				+ " SELECT 1 as parent,'费用付款' type, mx.foid oid,fk.foid faoid,sq.foid htoid,null fpoid,accl.fstruid struid,"
				+ " part.fname partB,accl.facctCode+':'+accl.facctname subjectName,fk.fvoucherdate voucherDate,mx.FnowPayment payAmount,"
				+ " null as billAmount,null as taxs,null as billTax,null as billNoTax,null as billDiff,"
				+ "sq.fvoucherid voucherID ,isnull(fk.fcertificateVoucher,'') vouchers,credOid=(select top 1 foid from tCertificateEdit where fvoucherId=fk.fcertificateVoucher) "
				+ " from TFinancePayMakeLine mx "
				+ " INNER JOIN TFinancePayMake fk on fk.foid=mx.fparent and fk.fstatus in(2,3)"
				+ " INNER JOIN TSERVICECOMEGOBOOK book on book.foid=mx.fbookoid and book.fstatus<>7"
				+ " INNER JOIN  TStaffApplyLine line  on line.foid=book.fmclassLineOid"
				+ " INNER JOIN  TStaffApply sq on sq.foid=line.fparent and sq.fstatus =3"
				+ " INNER JOIN TPROVIDERDIRECTORY part on part.foid=sq.FPROVIDERDIRECTORY"
				+ " INNER JOIN TPROJECTACCOUNTLINE accl on accl.foid=line.fsubjectP"
				+ " INNER JOIN TPROJECTACCOUNT acct on acct.foid=accl.fparent and acct.fstatus=3 and acct.FNEWVER=1"
				+" where sq.FPROJECT='"+project+"' "+whereB+dateCondA					
		+" UNION ALL"
		+ " SELECT 1 as parent,'合同发票'  type,mx.foid oid,null faoid,ht.foid htoid,fp.foid fpoid,accl.fstruid struid,"
		+ " part.fname partB,accl.facctCode+':'+accl.facctname subjectName,fp.fvoucherdate voucherDate,null payAmount,"
		+ " mx.famount as billAmount,tax.fincomeRates as taxs,mx.finputTax as billTax,mx.fnoTaxAmount as billNoTax,null as billDiff,"
		+ "ht.fvoucherid voucherID ,vouchers=(select top 1 fvoucherid from tCertificateEdit pz where charindex(fp.foid,pz.fvoucherOIds)>0) , credOid=(select top 1 foid from tCertificateEdit pz where  charindex(fp.foid,pz.fvoucherOIds)>0 ) "
		+ " from TBillVoucherManagerSharelLine mx "
		+ " INNER JOIN TBillVoucherManager fp on fp.foid=mx.fparent and fp.fstatus in(2,3)"
		+ " left JOIN TTaxs tax on tax.foid=mx.ftaxs"		
		+ " INNER JOIN TCONTRACT ht on ht.foid=fp.FCONTRACT and ht.fStatus=3"
		+ " INNER JOIN TPROVIDERDIRECTORY part on part.foid=ht.FPARTB"
		+ " INNER JOIN TPROJECTACCOUNTLINE accl on accl.foid=mx.FPROJECTSUBJECT"
		+ " INNER JOIN TPROJECTACCOUNT acct on acct.foid=accl.fparent and acct.fstatus=3 and acct.FNEWVER=1"
		+ " where ht.FPROJECT='"+project+"' "+whereA+dateCondB		
		+" UNION ALL"
		+ " SELECT 1 as parent,'费用发票'  type,mx.foid oid,null faoid,sq.foid htoid,fp.foid fpoid,accl.fstruid struid,"
		+ " part.fname partB,accl.facctCode+':'+accl.facctname subjectName,fp.fvoucherdate voucherDate,null payAmount,"
		+ " mx.famount as billAmount,tax.fincomeRates as taxs,mx.finputTax as billTax,mx.fnoTaxAmount as billNoTax,null as billDiff,"
		+ "sq.fvoucherid voucherID  ,vouchers=(select top 1 fvoucherid from tCertificateEdit pz where charindex(fp.foid,pz.fvoucherOIds)>0) , credOid=(select top 1 foid from tCertificateEdit pz where  charindex(fp.foid,pz.fvoucherOIds)>0 ) "
		+ " from TBillVoucherManagerSharelLine mx"
		+ " INNER JOIN TBillVoucherManager fp on fp.foid=mx.fparent and fp.fstatus in(2,3)"
		+ " left JOIN TTaxs tax on tax.foid=mx.ftaxs"		
		+ " INNER JOIN TSTAFFAPPLY sq on sq.foid=fp.fVoucherOId and sq.fStatus=3"
		+ " INNER JOIN TPROVIDERDIRECTORY part on part.foid=sq.FPROVIDERDIRECTORY"
		+ " INNER JOIN TPROJECTACCOUNTLINE accl on accl.foid=mx.FPROJECTSUBJECT"
		+ " INNER JOIN TPROJECTACCOUNT acct on acct.foid=accl.fparent and acct.fstatus=3 and acct.FNEWVER=1 "
		+ " where sq.FPROJECT='"+project+"' "+whereB+dateCondB
		+" UNION ALL"
		+ " SELECT 1 as parent,'空发票'  type,mx.foid oid,null faoid,null htoid,fp.foid fpoid,accl.fstruid struid,"
		+ " part.fname partB,accl.facctCode+':'+accl.facctname subjectName,fp.fvoucherdate voucherDate,null payAmount,"
		+ " mx.famount as billAmount,tax.fincomeRates as taxs,mx.finputTax as billTax,mx.fnoTaxAmount as billNoTax,null as billDiff,"
		+ "fp.fvoucherid voucherID  ,vouchers=(select top 1 fvoucherid from tCertificateEdit pz where charindex(fp.foid,pz.fvoucherOIds)>0) , credOid=(select top 1 foid from tCertificateEdit pz where  charindex(fp.foid,pz.fvoucherOIds)>0 ) "
		+ " from TBillVoucherManagerSharelLine mx"
		+ " INNER JOIN TBillVoucherManager fp on fp.foid=mx.fparent and fp.fstatus in(2,3)"
		+ " left JOIN TTaxs tax on tax.foid=mx.ftaxs"			
		+ " INNER JOIN TPROVIDERDIRECTORY part on part.foid=fp.fpartB "
		+ " INNER JOIN TPROJECTACCOUNTLINE accl on accl.foid=mx.FPROJECTSUBJECT"
		+ " INNER JOIN TPROJECTACCOUNT acct on acct.foid=accl.fparent and acct.fstatus=3 and acct.FNEWVER=1 "
		+ " where fp.FPROJECT='"+project+"' and isnull(fp.fVoucherOId,'')='' and isnull(fp.fcontract,'')='' "+whereC+dateCondB;
				
		
		// Summary rows (parent 0, type '') group the details by subject and party B, with oid
		// formed as struid joined to partB. SUM skips nulls, so a group holding only payments has
		// a null billAmount.
		String sqlSUM="select 0 as parent,'' as type,struid+partB oid,null faoid,null htoid,null fpoid,struid, partB,"
				+ "subjectName,null voucherDate,sum(payAmount) payAmount,sum(billAmount) billAmount, null taxs,sum(billTax) billTax,"
				+ "sum(billNoTax) billNoTax,null as billDiff,null voucherID ,null vouchers,null credOid "+
				" from ("+sqlDetail+") v "+
				" group by struid,subjectName,partB ";
		String sql=sqlSUM;
		String order="struid,partB,type,voucherDate";
		// When contracts are shown, the detail rows are appended and ordered by struid, partB and
		// voucherDate together with the summary rows, so details sort among the rows of the same
		// subject and party; summary rows carry a null voucherDate.
		if(notShowContract==0){//显示合同
			sql=sql+" union all "+ sqlDetail;
			order = "struid,partB,voucherDate";
		}
		// The page query uses the order list chosen above; its rows are read below as maps that
		// include a rowindex column.
		List acctlist = this.getBfpDao().findBySQLPage(sql, order, pageSize, page);
		if (acctlist != null && acctlist.size() > 0) {
			for (int i = 0; i < acctlist.size(); i++) {
				Map row = (Map) acctlist.get(i);
				row.put("index", row.get("rowindex"));
				// A non-empty type marks a detail row, whose partB is blanked so that the party
				// name appears only on summary rows. Summary rows get billDiff = billAmount -
				// payAmount, e.g. billed 500 and paid 300 gives 200.
				String part=(String)row.get("type");
				if(StringUtils.isNotEmpty(part)){
					row.put("partB", "");
				}else{
					BigDecimal payAmount=NumberUtils.getBD(row.get("payAmount"));
					BigDecimal billAmount=NumberUtils.getBD(row.get("billAmount"));
					row.put("billDiff", NumberUtils.sub(billAmount, payAmount));	
				}				
			}
		}
		int count=0;
		// The count runs over the whole unioned query, independent of paging, and reads the first
		// row as a list whose first element is the count; with no result it stays 0. count(oid)
		// skips rows whose oid is null.
		List counts=this.getBfpDao().findBySQL("select count(oid)  from ("+sql+") vAll ");
		if(counts!=null&& counts.size()>0){
			count= ((Number)((List)counts.get(0)).get(0)).intValue();
		}
				
		Map result = new HashMap();
		result.put("totalNumber", count);
		result.put("rows", acctlist);
		
		// Grand totals come from sqlSUM only, so they are the same whether or not detail rows are
		// shown, and details are not counted twice. Rows of this call are read as maps. Each total
		// passes through NumberUtils.getBD, billDiff is derived as on summary rows, and the map is
		// returned under "sum".
		List sumMap=this.getBfpDao().findBySQL(
				"select sum(payAmount) payAmount,sum(billAmount) billAmount,sum(billTax) billTax ,sum(billNoTax) billNoTax from ("+sqlSUM+") vsum ",true);
		if(sumMap!=null&& sumMap.size()>0){
			Map mSUM=(Map)sumMap.get(0);
			BigDecimal payAmount=NumberUtils.getBD(mSUM.get("payAmount"));
			BigDecimal billAmount=NumberUtils.getBD(mSUM.get("billAmount"));
			BigDecimal billTax=NumberUtils.getBD(mSUM.get("billTax"));
			BigDecimal billNoTax=NumberUtils.getBD(mSUM.get("billNoTax"));
			BigDecimal billDiff=NumberUtils.sub(billAmount, payAmount);
			mSUM.put("payAmount", payAmount);
			mSUM.put("billAmount", billAmount);
			mSUM.put("billTax", billTax);
			mSUM.put("billNoTax", billNoTax);
			mSUM.put("billDiff", billDiff);
			result.put("sum", mSUM);
		}
		return result;
	}

	/**
	 * Doubles every single quote so the value can sit inside a quoted SQL literal, e.g. a'b
	 * becomes a''b; null is returned unchanged, and no other character is altered.
	 */
	private static String sqlText(String value) {
		return value == null ? null : value.replace("'", "''");
	}
}
