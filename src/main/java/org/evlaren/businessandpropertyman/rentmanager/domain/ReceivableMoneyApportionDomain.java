package org.evlaren.businessandpropertyman.rentmanager.domain;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralVoucherDomain;
import org.evlaren.crm.sale.util.SaleReportQuery;

/**
 *Desc			: 应收分摊;
 */
public class ReceivableMoneyApportionDomain extends
		GeneralVoucherDomain implements IReceivableMoneyApportionDomain {

	/**
	 * 资产管理月报 (AssetManagementReportMain): a row per project of the company that has rooms for rent or leases: the rooms'
	 * building and rentable areas, the area its leases (of the chosen lessor, contract type and statuses) rent and the rest;
	 * receivable and received of the leases in the year, up to the month's end (累计应收) and in the month, in all and of rent
	 * (money names of property 20, 月租金). Cash basis (viewModel 1): the ledger's dues by due date, the receipts by their date;
	 * accrual basis: the receivables' monthly apportionment (应收分摊, type 1) and its paid share. The amounts come as text, which
	 * the grid formats; the committee's rent (月租金(管委会), the _GWH columns) is held by no table and left out.
	 */
	public Map findAssetManagementReport(String company, String year, String month, String viewModel, String partyUnits,
			String contractType, String rentStatus, int pageSize, int page) throws BfpException {
		Calendar now = Calendar.getInstance();
		Integer y = Integer.valueOf(StringUtils.isEmpty(year) ? now.get(Calendar.YEAR) : Integer.parseInt(year.trim()));
		Integer m = Integer.valueOf(StringUtils.isEmpty(month) ? now.get(Calendar.MONTH) + 1 : Integer.parseInt(month.trim()));
		List<Object> ps = new ArrayList<Object>();
		String rooms = "from TROOM r where r.fproject=p.foid and r.fwhetherrent=1),0)";
		StringBuilder sql = new StringBuilder("select p.foid poid,p.fname projectName,p.fcode projectCode,isnull((select sum(r.fbuildarea) ")
				.append(rooms).append(" buildArea,isnull((select sum(r.frentarea) ").append(rooms).append(" rentArea,isnull((select sum(hd.frentarea)")
				.append(" from THOUSEDETAIL hd inner join TRENTSIGNNING sign on sign.foid=hd.fparent where sign.fproject=p.foid");
		leases(sql, ps, partyUnits, contractType, rentStatus);
		sql.append("),0) rentedArea");
		String[][] columns = { { "yearShouldPay", "t.y=?", "should" }, { "sumShouldPay", "t.y*100+t.m<=?", "should" }, { "yearHavePay", "t.y=?", "have" },
				{ "monthShouldPay", "t.y=? and t.m=?", "should" }, { "monthHavePay", "t.y=? and t.m=?", "have" } };
		for (String[] c : columns) {
			for (String rent : new String[] { "", "_ZJ" }) {
				sql.append(",isnull(sum(case when ").append(c[1]).append(rent.length() == 0 ? "" : " and t.prop=20").append(" then t.")
						.append(c[2]).append(" end),0) ").append(c[0]).append(rent);
				ps.add(c[1].startsWith("t.y*100") ? Integer.valueOf(y.intValue() * 100 + m.intValue()) : y);
				if (c[1].endsWith("t.m=?")) {
					ps.add(m);
				}
			}
		}
		sql.append(" from TPROJECT p left join (");
		String books = " from TRENTSIGNNING sign inner join TRECEIVABLEMONEY ys on ys.entityoid=sign.foid and ys.fstatus=3"
				+ " inner join TSERVICECOMEGOBOOK book on book.fmclassnameoid=ys.foid";
		if ("1".equals(viewModel)) { // 收付实现制
			sql.append("select sign.fproject proj,mn.finexpenseproperty prop,year(book.fshouldpaymentdate) y,month(book.fshouldpaymentdate) m,")
					.append("book.fshouldpayment should,0 have").append(books).append(" left join TMONEYNAME mn on mn.foid=book.fmoneyname where 1=1");
			leases(sql, ps, partyUnits, contractType, rentStatus);
			sql.append(" union all select sign.fproject,mn.finexpenseproperty,year(mk.fvoucherdate),month(mk.fvoucherdate),0,l.fnowpayment").append(books)
					.append(" inner join TFINANCECOLLECTMAKELINE l on l.fbookoid=book.foid inner join TFINANCECOLLECTMAKE mk on mk.foid=l.fparent")
					.append(" left join TMONEYNAME mn on mn.foid=book.fmoneyname where mk.fstatus in (2,3)");
		} else { // 权责发生制
			sql.append("select sign.fproject proj,mn.finexpenseproperty prop,ft.fyear y,ft.fmonth m,ft.freceivableapportion should,")
					.append("ft.fpayedapportion have from TRECEIVABLEMONEYAPPORTION ft inner join TRENTSIGNNING sign on sign.foid=ft.frentsignning")
					.append(" left join TMONEYNAME mn on mn.foid=ft.fmoneyname where ft.fapportiontype=1 and ft.fstatus<>7");
		}
		leases(sql, ps, partyUnits, contractType, rentStatus);
		sql.append(") t on t.proj=p.foid where p.foid in (select foid from getProjectAuthorizeTable(?))");
		ps.add(getUser().getCode());
		SaleReportQuery.and(sql, ps, "p.fcompanyoid=?", company);
		sql.append(" and (exists (select 1 from TROOM r where r.fproject=p.foid and r.fwhetherrent=1)")
				.append(" or exists (select 1 from TRENTSIGNNING sign where sign.fproject=p.foid))")
				.append(" group by p.foid,p.fname,p.fcode order by p.fcode");
		Map result = SaleReportQuery.page(getBfpDao(), sql.toString(), ps, pageSize, page);
		for (Map<String, Object> row : (List<Map<String, Object>>) result.get("rows")) {
			row.put("unRentArea", NumberUtils.getBD(row.get("rentArea")).subtract(NumberUtils.getBD(row.get("rentedArea"))));
			for (Map.Entry<String, Object> e : row.entrySet()) {
				if (e.getValue() instanceof Number) { // the grid formats the amounts given as text
					e.setValue(NumberUtils.getBD(e.getValue()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
				}
			}
		}
		return result;
	}

	/** The leases of the lessor (签约甲方), contract type and statuses (comma list) given. */
	private static void leases(StringBuilder sql, List<Object> ps, String partyUnits, String contractType, String rentStatus) {
		SaleReportQuery.and(sql, ps, "sign.fparta=?", partyUnits);
		SaleReportQuery.and(sql, ps, "sign.fcontracttype=?", contractType);
		SaleReportQuery.in(sql, ps, "cast(sign.fstatus as varchar)", rentStatus);
	}

	/**
	 * The conditions RentApportionSummaryReportMain writes into subCondition: the statuses, and the lessor, contract type, customer,
	 * number and dates as quoted literals (their quotes doubled).
	 */
	private static final Pattern SUB_CONDITION = Pattern.compile("( and (sign\\.fStatus in\\(\\d+(,\\d+)*\\)|(sign\\.(FPARTA|FCONTRACTTYPE)="
			+ "|(cus\\.Fname|sign\\.fvoucherID) like |sign\\.(FAVAILABLEDATE|FSIGNDATE)[<>]= )'([^']|'')*+'))*");

	/**
	 * 租金分摊明细表--汇总 (RentApportionSummaryReportMain): a row per project with the leases its conditions keep (subCondition,
	 * the screen's own SQL on sign. and cus., held to SUB_CONDITION): the rooms' rentable area, the area leased and its share; of the ledger's dues
	 * (less their reductions, of the money names given) and the receipts on them by receipt date: arrears of the years before
	 * the year at its start, what of them came in during the year and what is left; paid in earlier years for the year's dues
	 * (预收); dues up to the year's end with their receipts, open amount and rate; the year's dues likewise; paid by the year's end
	 * for later years. 稽核 is the check that the open amounts agree (zero). Payables (累计应付, 已付, 未付) are held by no table of
	 * the leases and left out.
	 */
	public Map findRentApportionSummaryInfoPage(String company, String project, String subCondition, int year, String feeName,
			int pageSize, int page) throws BfpException {
		if (subCondition != null && !SUB_CONDITION.matcher(subCondition).matches()) {
			throw new IllegalArgumentException("subCondition must list the lease conditions of the summary screen");
		}
		Integer y = Integer.valueOf(year > 0 ? year : Calendar.getInstance().get(Calendar.YEAR));
		String due = "year(book.fshouldpaymentdate)";
		String net = "book.fshouldpayment-isnull(ys.freducemoney,0)";
		String[][] columns = { { "yearBeforeArrears", "<", net + "-isnull(pay.payBefore,0)" }, { "yearBeforeArrearsCollection", "<", "pay.payYear" },
				{ "prePaid", "=", "pay.payBefore" }, { "grandTotalShouldPay", "<=", net }, { "grandTotalHavePay", "<=", "pay.payToEnd" },
				{ "periodShouldPay", "=", net }, { "periodHavePay", "=", "pay.payToEnd" }, { "preCollection", ">", "pay.payToEnd" } };
		List<Object> ps = new ArrayList<Object>();
		StringBuilder select = new StringBuilder("select p.foid oid,p.fname projectName,p.fcode projectCode,isnull((select sum(r.frentarea)")
				.append(" from TROOM r where r.fproject=p.foid and r.fwhetherrent=1),0) rentArea,isnull(sum(l.rentedArea),0) rentedArea");
		StringBuilder books = new StringBuilder("select ys.entityoid lease");
		for (String[] c : columns) {
			select.append(",isnull(sum(l.").append(c[0]).append("),0) ").append(c[0]);
			books.append(",sum(case when ").append(due).append(c[1]).append("? then ").append(c[2]).append(" end) ").append(c[0]);
			ps.add(y);
		}
		books.append(" from TRECEIVABLEMONEY ys inner join TSERVICECOMEGOBOOK book on book.fmclassnameoid=ys.foid left join (select cl.fbookoid book,")
				.append("sum(case when year(mk.fvoucherdate)<? then cl.fnowpayment end) payBefore,sum(case when year(mk.fvoucherdate)=? then cl.fnowpayment end) payYear,")
				.append("sum(case when year(mk.fvoucherdate)<=? then cl.fnowpayment end) payToEnd from TFINANCECOLLECTMAKELINE cl inner join TFINANCECOLLECTMAKE mk")
				.append(" on mk.foid=cl.fparent where mk.fstatus in (2,3) group by cl.fbookoid) pay on pay.book=book.foid where ys.fstatus=3");
		ps.add(y);
		ps.add(y);
		ps.add(y);
		SaleReportQuery.in(books, ps, "book.fmoneyname", feeName);
		books.append(" group by ys.entityoid");
		StringBuilder sql = select.append(" from TPROJECT p inner join (select sign.fproject project,sign.fsumrentarea rentedArea,b.* from TRENTSIGNNING sign")
				.append(" left join TSALEOPPORUNITY sj on sj.foid=sign.fsaleopporunity left join TCUSTOMER cus on cus.foid=sj.fcustomer left join (")
				.append(books).append(") b on b.lease=sign.foid where 1=1").append(subCondition == null ? "" : subCondition)
				.append(") l on l.project=p.foid where p.foid in (select foid from getProjectAuthorizeTable(?))");
		ps.add(getUser().getCode());
		SaleReportQuery.and(sql, ps, "p.fcompanyoid=?", company);
		SaleReportQuery.and(sql, ps, "p.foid=?", project);
		sql.append(" group by p.foid,p.fname,p.fcode order by p.fcode");
		Map result = SaleReportQuery.page(getBfpDao(), sql.toString(), ps, pageSize, page);
		for (Map<String, Object> row : (List<Map<String, Object>>) result.get("rows")) {
			BigDecimal left = NumberUtils.getBD(row.get("yearBeforeArrears")).subtract(NumberUtils.getBD(row.get("yearBeforeArrearsCollection")));
			BigDecimal open = NumberUtils.getBD(row.get("grandTotalShouldPay")).subtract(NumberUtils.getBD(row.get("grandTotalHavePay")));
			BigDecimal periodOpen = NumberUtils.getBD(row.get("periodShouldPay")).subtract(NumberUtils.getBD(row.get("periodHavePay")));
			row.put("rentedRate", rate(row.get("rentedArea"), row.get("rentArea")));
			row.put("yearBeforeArrearsLeft", left);
			row.put("grandTotalUnPay", open);
			row.put("audit", open.subtract(left).subtract(periodOpen));
			row.put("paidRate", rate(row.get("grandTotalHavePay"), row.get("grandTotalShouldPay")));
			row.put("periodUnPay", periodOpen);
			row.put("periodAudit", NumberUtils.getBD(row.get("periodShouldPay")).subtract(NumberUtils.getBD(row.get("periodHavePay"))).subtract(periodOpen));
			row.put("periodRate", rate(row.get("periodHavePay"), row.get("periodShouldPay")));
			for (Map.Entry<String, Object> e : row.entrySet()) {
				if (e.getValue() instanceof BigDecimal && ((BigDecimal) e.getValue()).signum() == 0) {
					e.setValue(BigDecimal.ZERO);
				}
			}
		}
		return result;
	}

	/** part * 100 / whole to two places, 0 of nothing. */
	private static BigDecimal rate(Object part, Object whole) {
		return NumberUtils.div(NumberUtils.getBD(part).multiply(BigDecimal.valueOf(100)), NumberUtils.getBD(whole), 2);
	}
}
