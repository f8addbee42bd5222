/*
 * Manages mortgage registration headers tied to sale contracts and reports bank mortgage
 * disbursement. Before a save, each detail line goes through constructValueObject and
 * setSystemProperty. When the operation status is 2, the stored lines whose parent is this header
 * are deleted first, and only then does the inherited save handling run. checkHasLoad counts
 * mortgage records for one contract. findBankMortageWeekReport builds one native SQL statement,
 * fills its placeholders in order, and hands it to SaleReportQuery for paging and totals.
 */
package org.evlaren.crm.service.domain;

import com.fennorex.ris.core.domain.PGeneralHdDomain;

import java.util.Iterator;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.sale.util.SaleReportQuery;
import org.evlaren.crm.sale.vo.SaleContractVO;
import org.evlaren.crm.service.vo.ContractMortagageInfoLineVO;
import org.evlaren.crm.service.vo.ContractMortagageInfoVO;

public class ContractMortagageInfoDomain extends PGeneralHdDomain implements IContractMortagageInfoDomain{
	
	/**
	 * Service name string whose value is exactly the name of the checkHasLoad method below.
	 */
	public static final String SERVICE_CHECHASLOAD = "checkHasLoad";
	
	@Override
	protected void beforeSave(IBfpValueObject vo) throws BfpException {
		ContractMortagageInfoVO cmi = (ContractMortagageInfoVO)vo;
		// processDetailVO returns the same header it receives, so vo and cmi still point to one
		// object after this call.
		vo = processDetailVO(cmi);
		// For operation status 2 the lines already stored under this header are deleted before the
		// inherited beforeSave receives the same header.
		if(vo.getOprStatus() == 2){
			deleteDetail(cmi);
		}
		super.beforeSave(vo);
	}

	private ContractMortagageInfoVO processDetailVO(ContractMortagageInfoVO vo)throws BfpException {
		vo = this.processCMILDetailVO(vo);
		return vo;
	}
	
	private void deleteDetail(ContractMortagageInfoVO vo)throws BfpException {
		// Deletes, by the line class's value-object code, every row whose parent property is this
		// header.
		getBfpDao().deleteByProperties(new ContractMortagageInfoLineVO().getMClassValueObjectCode(), 
				new String[] { "parent" },new Object[]{vo}, null);
	}
	
	private ContractMortagageInfoVO processCMILDetailVO(ContractMortagageInfoVO vo)throws BfpException {
		// A null header or a null line collection is returned untouched. Otherwise each line gets
		// constructValueObject, and setSystemProperty is then applied to its result; the
		// collection keeps its own element references.
		if (vo == null || vo.getContractMortagageInfoLine() == null)
			return vo;

		Iterator it = vo.getContractMortagageInfoLine().iterator();
		while (it.hasNext()) {
			ContractMortagageInfoLineVO lineVO = (ContractMortagageInfoLineVO) it.next();
			lineVO = (ContractMortagageInfoLineVO) constructValueObject(lineVO);
			setSystemProperty(lineVO);
		}

		return vo;
	}
	/**
	 * 检查合同是否已登陆抵押
	 */
	public Object[] checkHasLoad(SaleContractVO vo)throws SysException{
		List temp = null;
		StringBuffer hql = new StringBuffer("select count(foid) from ContractMortagageInfoVO vo where vo.contract=? ");
		// Counts mortgage records whose contract is the given sale contract and wraps the number
		// in a one-element array; a null or empty result gives {0}, and three matching records
		// give {3}.
		temp = getBfpDao().findByHQL(hql.toString(), new Object[]{vo});
		Object [] result = new Object[1];
		if (temp != null && temp.size() > 0){
			result[0] = ((Number) temp.get(0)).intValue();
		}
		else{
			result[0] = 0;
		}
		return result;
	}

	/**
	 * Bank mortgage loans (银行按揭放款周报, BankMortageWeekReportMain) of the valid sale vouchers of the
	 * company (projects and banks by their codes, several comma-separated), per bank and loan category
	 * (commercial or provident-fund loan, by the money names' property of the plan lines): households and
	 * loan amount; disbursed (received on the loan's money names) this week (from Monday) and in all,
	 * in households, amount and ratio (%); not disbursed; pre-mortgage done (a finished customer-service
	 * form of a 预抵押 schedule) or not; the households not disbursed by the schedule of their latest
	 * finished service form: 补资料, bank processing (银行受理, of it 初审 passed and 待放款). Totals
	 * as "sum" by the screen's sumSql.
	 */
	public Map findBankMortageWeekReport(Map conds, int pageSize, int currentPage) throws BfpException {
		Calendar monday = Calendar.getInstance();
		// Sets hour, minute and second to zero; this Calendar.set overload leaves the
		// milliseconds, which the timestamp below drops.
		monday.set(monday.get(Calendar.YEAR), monday.get(Calendar.MONTH), monday.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
		// DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so (day+5)%7 is 0 on Monday, 1 on Tuesday
		// and 6 on Sunday. A Sunday therefore steps back to the Monday six days earlier.
		monday.add(Calendar.DAY_OF_MONTH, -((monday.get(Calendar.DAY_OF_WEEK) + 5) % 7));
		// The Monday timestamp fills the only placeholder inside the SQL text, in the pd subquery,
		// so it must be the first parameter, ahead of any filter value.
		List<Object> params = new ArrayList<Object>();
		// Dividing and then multiplying by 1000 truncates to whole seconds, e.g. 1700000000123
		// becomes 1700000000000.
		params.add(new java.sql.Timestamp(monday.getTimeInMillis() / 1000 * 1000));
		// Prefix for the four stage columns, so a household counts in a stage only when nothing
		// has been collected on its loan kind.
		String unpaid = "coalesce(pd.paid, 0) = 0 and ";
		// u sums plan-line amounts per voucher, company, project code, bank and money-name
		// property, keeping vouchers of status 3 and properties 2 or 3. pd sums status-3
		// collections per voucher and property; weekPaid keeps only those dated on or after
		// Monday. st keeps each voucher's newest status-3 service form (rn = 1). yd lists vouchers
		// with any such form under a 预抵押 schedule. nullif makes ratios null on a zero loan; loan
		// 800000 with 200000 paid this week gives 25.00.
		StringBuilder sql = new StringBuilder("select u.bank as \"oid\", b.FNAME as \"bankName\", e.FNAME as \"propertyType\", count(*) as \"roomCount\",")
				.append(" sum(u.loan) as \"mAmountTotal\", sum(case when pd.weekPaid > 0 then 1 else 0 end) as \"alWeekAcount\",")
				.append(" sum(case when pd.paid > 0 then 1 else 0 end) as \"alTotalAcount\", coalesce(sum(pd.weekPaid), 0) as \"alWeekAmount\",")
				.append(" round(coalesce(sum(pd.weekPaid), 0) * 100 / nullif(sum(u.loan), 0), 2) as \"alWeekBL\", coalesce(sum(pd.paid), 0) as \"alTotalAmount\",")
				.append(" round(coalesce(sum(pd.paid), 0) * 100 / nullif(sum(u.loan), 0), 2) as \"alTotalBL\",")
				.append(" sum(case when pd.paid > 0 then 0 else 1 end) as \"roomCount_alTotalAcount\", sum(u.loan) - coalesce(sum(pd.paid), 0) as \"mAmountTotal_alTotalAmount\",")
				.append(" count(yd.voucher) as \"alYDYAcount\", count(*) - count(yd.voucher) as \"noYDYAcount\",")
				.append(" sum(case when ").append(unpaid).append("st.stage like '%补资料%' then 1 else 0 end) as \"inBZL\",")
				.append(" sum(case when ").append(unpaid).append("(st.stage like '%银行受理%' or st.stage like '%初审%' or st.stage like '%待放款%') then 1 else 0 end) as \"inBankDo\",")
				.append(" sum(case when ").append(unpaid).append("st.stage like '%初审%' then 1 else 0 end) as \"bankAudited\",")
				.append(" sum(case when ").append(unpaid).append("st.stage like '%待放款%' then 1 else 0 end) as \"waitAcount\"")
				.append(" from (select s.FOID voucher, s.FCOMPANYOID company, p.FCODE project, l.FBANK bank, m.FINEXPENSEPROPERTY kind, sum(l.FAMOUNT) loan")
				.append(" from TSALEPAYPLAN l join TSUBSCRIBEV s on s.FOID = l.FPARENT join TMONEYNAME m on m.FOID = l.FMONEYNAME join TPROJECT p on p.FOID = s.FPROJECT")
				.append(" where s.FSTATUS = 3 and m.FINEXPENSEPROPERTY in (2, 3) group by s.FOID, s.FCOMPANYOID, p.FCODE, l.FBANK, m.FINEXPENSEPROPERTY) u")
				.append(" left join TBANK b on b.FOID = u.bank left join TMENUMERATIONLITERAL e on e.FID = u.kind and e.FMENUMERATIONTYPE =")
				.append(" (select FOID from TMENUMERATIONTYPE where FCODE = 'inExpenseProperty')")
				.append(" left join (select c.FVOUCHEROID voucher, cm.FINEXPENSEPROPERTY kind, sum(cl.FAMOUNT) paid, sum(case when c.FVOUCHERDATE >= ? then cl.FAMOUNT else 0 end) weekPaid")
				.append(" from TSALEFINANCECOLLECTMAKELINE cl join TSALEFINANCECOLLECTMAKE c on c.FOID = cl.FPARENT join TMONEYNAME cm on cm.FOID = cl.FMONEYNAME")
				.append(" where c.FSTATUS = 3 group by c.FVOUCHEROID, cm.FINEXPENSEPROPERTY) pd on pd.voucher = u.voucher and pd.kind = u.kind")
				.append(" left join (select f.FSALEVOUCHER voucher, j.FNAME stage, row_number() over (partition by f.FSALEVOUCHER order by f.FVOUCHERDATE desc) rn")
				.append(" from TCUSTOMERSERVICEFORM f join TSCHEDULEMAINTAIN j on j.FOID = f.FSCHEDULE where f.FSERVICESTATUS = 3) st on st.voucher = u.voucher and st.rn = 1")
				.append(" left join (select distinct f.FSALEVOUCHER voucher from TCUSTOMERSERVICEFORM f join TSCHEDULEMAINTAIN j on j.FOID = f.FSCHEDULE")
				.append(" where f.FSERVICESTATUS = 3 and j.FNAME like '%预抵押%') yd on yd.voucher = u.voucher where 1 = 1");
		// Company, project and bank filters come from conds and go after where 1 = 1. params is
		// passed along so that their values follow the Monday timestamp in placeholder order.
		SaleReportQuery.and(sql, params, "u.company = ?", conds.get("company"));
		SaleReportQuery.in(sql, params, "u.project", (String) conds.get("project"));
		SaleReportQuery.in(sql, params, "b.FCODE", (String) conds.get("bank"));
		// Grouping by bank id plus the bank and property names makes each output row one bank and
		// loan kind, ordered by bank name and then kind.
		sql.append(" group by u.bank, b.FNAME, e.FNAME order by b.FNAME, e.FNAME");
		// The paged map from this call is handed to SaleReportQuery.sum together with the
		// identical SQL text and parameter list, and is then returned.
		Map result = SaleReportQuery.page(getBfpDao(), sql.toString(), params, pageSize, currentPage);
		SaleReportQuery.sum(getBfpDao(), result, conds, sql.toString(), params);
		return result;
	}
}
