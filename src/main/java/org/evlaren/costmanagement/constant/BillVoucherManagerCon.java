/*
 * Builds T-SQL text (isnull, CONVERT) over the bill voucher table tBillVoucherManager and
 * describes the grid columns for its rows. getListSql with a type reads the company's contract
 * settings to pick an invoice list query, and getTitleList lays out the same aliases as columns.
 * The other getListSql overloads and getListSqlNew sum supply-check line amounts for bills in
 * status 2 or 3. getListSqlByBookOid finds the records behind book entries. Every method only
 * returns text; the caller runs it.
 */
package org.evlaren.costmanagement.constant;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.basedata.vo.ContractSettingsVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.taglib.data.TableTitle;

public class BillVoucherManagerCon {
	/**
	 * Returns an empty string when type is neither a contract type nor StaffApply. The settings
	 * decide two things: whether bills in status 1 to 3 raised under the caller's type are
	 * included, or only status 3 bills raised in BillVoucherManager.
	 */
	public static String getListSql(String type, String voucherOid, String oids, CompanyVO companyVO)
			throws BfpException {
		String sql = "";

		ContractSettingsVO conSet = ContractSettingsUtil.getInstance().getContractSettings(companyVO, null);
		String where = " and fvoucherOid in " + StringUtils.commaStrToSqlInValue(StringUtils.isEmpty(voucherOid)
				? "" : voucherOid);

		// Both contract types filter bill.fcontract against the comma-separated oids.
		if (("A_ContractPaymentPlan".equals(type)) || ("Contract".equals(type))) {
			where = " and bill.fcontract in " + StringUtils.commaStrToSqlInValue(StringUtils.isEmpty(oids) ? ""
					: oids);
			// With the setting on, the OR clause also lists this type's own bills in statuses
			// 1 to 3; both alternatives are grouped so the contract filter limits each of them.
			if (conSet.isContractPayPlanBill()) {
				// The aliases oid, billDate, billType, amount and the rest match the names in
				// getTitleList. fbillType 1 and 2 get the first two labels, and any other value
				// gets the third.
				sql = new StringBuilder(
						"select bill.foid oid,bill.fvoucherDate billDate,case fbillType when 1 then '普通发票' when 2 then '收据' else '专用发票' end billType , fcodeType codeType,fVoucherId  billVoucherId ,fnoTaxAmount noTaxAmount,finputTax inputTax,famount amount ,prov.fName partA,bill.fsrcVoucherID source, bill.fstatus status,bill.fcreateTime createT from tBillVoucherManager bill left join TPROJECTPARTNER part on bill.fpartA=part.fOid  left join tProviderDirectory prov on prov.foid=bill.fpartB where ((bill.fsrcVoucherID='BillVoucherManager' and bill.fstatus in (1,2,3)) ")
						.append(" or (bill.fsrcVoucherID='").append(type)
						.append("' and bill.fstatus in(1,2,3))) ").append(where).toString();
			} else {
				// With the setting off, only status 3 bills raised in BillVoucherManager are
				// listed, still limited to the given contracts.
				sql = new StringBuilder(
						"select bill.foid oid,bill.fvoucherDate billDate,case fbillType when 1 then '普通发票' when 2 then '收据' else '专用发票' end billType , fcodeType codeType,fVoucherId  billVoucherId ,fnoTaxAmount noTaxAmount,finputTax inputTax,famount amount ,prov.fName partA,bill.fsrcVoucherID source, bill.fstatus status,bill.fcreateTime createT from tBillVoucherManager bill left join TPROJECTPARTNER part on bill.fpartA=part.fOid  left join tProviderDirectory prov on prov.foid=bill.fpartB where bill.fsrcVoucherID='BillVoucherManager' and bill.fstatus =3 ")
						.append(where).toString();
			}
		} else if ("StaffApply".equals(type)) {
			where = " and bill.fcontract is null ";
			// StaffApply bills must have no contract. With the non-contract setting on, the
			// appended OR clause adds StaffApply-sourced bills in statuses 1 to 3.
			if (conSet.isNoContractPayPlanBill())
				sql = new StringBuilder(
						"select bill.foid oid,bill.fvoucherDate billDate,case fbillType when 1 then '普通发票' when 2 then '收据' else '专用发票' end billType , fcodeType codeType,fVoucherId  billVoucherId ,fnoTaxAmount noTaxAmount,finputTax inputTax,famount amount ,prov.fName partA,bill.fsrcVoucherID source, bill.fstatus status,bill.fcreateTime createT from tBillVoucherManager bill left join TPROJECTPARTNER part on bill.fpartA=part.fOid  left join tProviderDirectory prov on prov.foid=bill.fpartB where bill.fsrcVoucherID='BillVoucherManager' and bill.fstatus in (1,2,3) ")
						.append(where).append(" or (bill.fsrcVoucherID='").append(type)
						.append("' and bill.fstatus in(1,2,3)) ").toString();
			else {
				// With the setting off, only status 3 BillVoucherManager bills without a contract
				// are listed.
				sql = new StringBuilder(
						"select bill.foid oid,bill.fvoucherDate billDate,case fbillType when 1 then '普通发票' when 2 then '收据' else '专用发票' end billType , fcodeType codeType,fVoucherId  billVoucherId ,fnoTaxAmount noTaxAmount,finputTax inputTax,famount amount ,prov.fName partA,bill.fsrcVoucherID source, bill.fstatus status,bill.fcreateTime createT from tBillVoucherManager bill left join TPROJECTPARTNER part on bill.fpartA=part.fOid  left join tProviderDirectory prov on prov.foid=bill.fpartB where bill.fsrcVoucherID='BillVoucherManager' and bill.fstatus =3 ")
						.append(where).toString();
			}
		}
		return sql;
	}

	/**
	 * Takes a comma-separated list of TSERVICECOMEGOBOOK oids and returns, in one oid column, the
	 * staff application and contract oids their fmclassNameOid points to. UNION ALL keeps
	 * duplicates.
	 */
	public static String getListSqlByBookOid(String type, String oid) {
		String sql = null;

		sql = new StringBuilder(" select foid oid from TSTAFFAPPLY where foid in (select fmclassNameOid from TSERVICECOMEGOBOOK where foid in ")
				.append(StringUtils.commaStrToSqlInValue(oid)).append(")")
				.append(" union all ")
				.append(" select FCONTRACT oid from TCONTRACTPAYMENTPLANV  where foid in (select fmclassNameOid from TSERVICECOMEGOBOOK where foid in ")
				.append(StringUtils.commaStrToSqlInValue(oid)).append(")").toString();
		return sql;
	}

	/**
	 * Sums TsupplyCheckLine.famount for one project and company over bills in status 2 or 3 with
	 * fcheckSupply=1. It leaves out voucherOid itself and bills created at or after time; isnull
	 * yields 0 when nothing matches.
	 */
	public static String getListSql(String coid, String poid, String partAoid, String partBoid, String contract,
			String voucherOid, String time) {
		// CONVERT style 20 renders fCreateTime as yyyy-mm-dd hh:mi:ss, a text comparison. So time
		// must use the same layout, or the ordering breaks.
		String sql = "select isnull(sum(line.famount),0) amount from tBillVoucherManager bill  left join TsupplyCheckLine line on bill.foid = line.fparent  where bill.fcheckSupply=1 and bill.fstatus in (2,3)  and bill.fproject='"
				+ escapeLiteral(poid) + "' and  bill.fCompanyOid='" + escapeLiteral(coid) + "' " + " and bill.foid<>'"
				+ escapeLiteral(voucherOid) + "' and CONVERT(varchar(100),bill.fCreateTime, 20)<'"
				+ escapeLiteral(time) + "'";
		// With a contract, bills with fbillBelong 1 or 3 (BillBelongCon con, conPay) on that
		// contract count. Without one, both parties must match and the bill must be noCon (2) with
		// no contract.
		if (StringUtils.isNotEmpty(contract)) {
			sql = new StringBuilder(String.valueOf(sql)).append(" and bill.fbillBelong in(1,3) and bill.fcontract ='")
					.append(escapeLiteral(contract)).append("' ").toString();
		} else {
			sql = new StringBuilder(String.valueOf(sql)).append(" and bill.fpartA='").append(escapeLiteral(partAoid))
					.append("' and  bill.fpartB='").append(escapeLiteral(partBoid))
					.append("'  and bill.fbillBelong =2 and bill.fcontract is null ").toString();
		}
		return sql;
	}

	/**
	 * Same sum as the seven-argument overload, but no voucher is excluded and there is no
	 * creation-time limit.
	 */
	public static String getListSql(String coid, String poid, String partAoid, String partBoid, String contract,
			String voucherOid) {
		String sql = "select isnull(sum(line.famount),0) amount from tBillVoucherManager bill  left join TsupplyCheckLine line on bill.foid = line.fparent  where bill.fcheckSupply=1 and bill.fstatus in (2,3)  and bill.fproject='"
				+ escapeLiteral(poid) + "' and  bill.fCompanyOid='" + escapeLiteral(coid) + "' ";
		if (StringUtils.isNotEmpty(contract)) {
			sql = new StringBuilder(String.valueOf(sql)).append(" and bill.fbillBelong in(1,3) and bill.fcontract ='")
					.append(escapeLiteral(contract)).append("' ").toString();
		} else {
			sql = new StringBuilder(String.valueOf(sql)).append("and bill.fpartA='").append(escapeLiteral(partAoid))
					.append("' and  bill.fpartB='").append(escapeLiteral(partBoid))
					.append("'  and bill.fbillBelong =2 and bill.fcontract is null ").toString();
		}
		return sql;
	}

	/**
	 * Every call returns the same twelve columns, whatever type is passed.
	 */
	public static List getTitleList(String type) {
		List titleList = new ArrayList();

		TableTitle tt = new TableTitle();

		tt = new TableTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("status");
		tt.setDisplay("状态");
		tt.setWidth(40);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("billDate");
		tt.setDisplay("开票日期");
		tt.setWidth(90);
		tt.setFormat("yyyy-MM-dd");
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("billType");
		tt.setDisplay("开票类型");
		tt.setWidth(90);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("codeType");
		tt.setDisplay("发票类别代码");
		tt.setWidth(150);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("billVoucherId");
		tt.setDisplay("发票编号");
		tt.setWidth(150);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("noTaxAmount");
		tt.setFormat("##,###.00");
		tt.setDisplay("不含税价");
		tt.setWidth(100);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("inputTax");
		tt.setFormat("##,###.00");
		tt.setDisplay("进项税额");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("amount");
		tt.setFormat("##,###.00");
		tt.setDisplay("税价合计");
		tt.setWidth(100);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("partA");
		tt.setDisplay("开票单位");
		tt.setWidth(240);
		titleList.add(tt);

		// Two columns share the source heading: sourceStr gets width 80, and source, the query's
		// own column, gets width 0.
		tt = new TableTitle();
		tt.setName("sourceStr");
		tt.setDisplay("来源");
		tt.setWidth(80);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("source");
		tt.setDisplay("来源");
		tt.setWidth(0);
		titleList.add(tt);

		return titleList;
	}

	/**
	 * 获取 物资供货考核单本次累计供货金额
	 * 
	 * @param coid
	 * @param poid
	 * @param supplyMaterialsCheckId
	 * @return String
	 */
	public static String getListSqlNew(String coid, String poid, String supplyMaterialsCheckId) {
		// Filters on the line's fsupplyMaterialsCheck instead of on contract or parties.
		String sql = new StringBuilder(
				"select isnull(sum(line.famount),0) amount from tBillVoucherManager bill left join TsupplyCheckLine line on bill.foid = line.fparent where bill.fcheckSupply=1 and bill.fstatus in (2,3) and bill.fproject='")
					.append(escapeLiteral(poid)).append("' and  bill.fCompanyOid='").append(escapeLiteral(coid)).append("' ")
					.append("and line.fsupplyMaterialsCheck = '").append(escapeLiteral(supplyMaterialsCheckId)).append("' ")
					.toString();
		return sql;
	}

	/**
	 * Doubles each single quote so a value stays inside its quoted literal, e.g. a'b becomes a''b.
	 * A null is returned as null, which concatenation writes as the text null.
	 */
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
}
