/*
 * Assembles a daily sales log for one project and date, either loading the stored log or preparing
 * a new one, then fills its statistics with one count query each. The counts cover saleable rooms,
 * rooms with status other than 1, and sold rooms. They also cover days since opening, first calls
 * and visits, queue and back numbers, new and cumulative subscriptions and contracts, and
 * cancellation transactions. A few figures are derived from these by subtraction. save only defers
 * to the parent domain.
 */
package org.evlaren.salemangement.marketingpromotion.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.salemangement.marketingpromotion.vo.SalesLogsVO;

/**
 * 营销日志
 */
public class SalesLogsDomain extends PHdVoucherDomain implements
		ISalesLogsDomain {
	/**
	 * Adds no checks of its own; all saving is done by the parent.
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject valueObject)
			throws BfpException {
		return super.save(valueObject);
	}

	public SalesLogsVO countRoomByDate(String project, String date)
			throws BfpException {
		// Both inputs are escaped once here, so every later query uses the escaped text.
		project = escapeLiteral(project);
		date = escapeLiteral(date);
		SalesLogsVO vo = new SalesLogsVO();
		// 判断是否存在营销日志
		String hql = null;
		hql = new StringBuilder("from SalesLogsVO vo where vo.project.oid='")
				.append(project).append("' and vo.voucherDate='").append(date)
				.append("'").toString();
		List list = this.getBfpDao().findByHQL(hql);
		// An existing log for this project and date is reused with operation status 2 and the
		// project's open date copied onto it.
		if (list.size() > 0) {
			vo = (SalesLogsVO) list.get(0);

			vo.setOpenDate(((ProjectVO) vo.getProject()).getOpenDate());
			vo.setOprStatus((short) 2);
		} else {
			// With no stored log, the new one gets operation status 1, the current user's name as
			// handler, and the project looked up by id when it exists.
			vo.setOprStatus((short) 1);
			vo.setHandler(this.getUser().getName());
			hql = new StringBuilder("from ProjectVO vo where vo.oid='").append(
					project).append("'").toString();
			List lstP = this.getBfpDao().findByHQL(hql);
			if (lstP != null && lstP.size() > 0) {
				vo.setProject((ProjectVO) lstP.get(0));
			}

		}

		// 是否是指定项目
		String projectWhere = StringUtils.isEmpty(project) ? "" : new StringBuilder(
				" and s.fproject='").append(project).append("'").toString();

		// 项目可销售房间数

		String sql = new StringBuilder("select  count(*) from troom  where fproject='")
				.append(project).append("' and  FWHETHERSALE=1").toString();
		// count(*) returns one row, so the first row's first column holds the count, cast to
		// Integer.
		List rs = this.getBfpDao().findBySQL(sql);
		vo.setTotalAvailableRoom((Integer) (((List) rs.get(0)).get(0)));

		// 砍占房间数
		String sql1 = new StringBuilder("select  count(*) from troom  where fproject='")
				.append(project)
				.append("' and  FWHETHERSALE=1 and FROOMSTATUS<> 1").toString();
		// Rooms marked for sale whose status is anything but 1.
		List rs1 = this.getBfpDao().findBySQL(sql1);
		vo.setAlreadyLaunched((Integer) (((List) rs1.get(0)).get(0)));

		// 累计已售
		sql1 = new StringBuilder("select  count(*) from troom  where fproject='")
				.append(project)
				.append("' and  FWHETHERSALE=1 and FROOMSTATUS in (5,6,7)")
				.toString();
		// Rooms for sale with status 5, 6 or 7 count as sold, and the surplus below is saleable
		// minus these, e.g. 200 saleable and 150 sold leave 50.
		rs1 = this.getBfpDao().findBySQL(sql1);
		vo.setTotalAlreadySaled((Integer) (((List) rs1.get(0)).get(0)));

		// 实售剩余
		vo.setTotalProjectSurplus(vo.getTotalAvailableRoom()
				- vo.getTotalAlreadySaled());

		// 开盘天数
		String sql2 = new StringBuilder("select DateDiff (d,fopenDate,'")
				.append(date)
				.append("' )  from tproject where  fmarketing=1  and foid='")
				.append(project).append("'    ").toString();
		// DateDiff counts days from the project's open date to the given date, and only for a
		// project whose marketing flag is 1; with no row or a null value the opening days stay
		// unset.
		List rs2 = this.getBfpDao().findBySQL(sql2);
		if (rs2.size() > 0) {
			if (((List) rs2.get(0)).get(0) != null) {
				vo.setOpeningDays((Integer) (((List) rs2.get(0)).get(0)));
			}
		}

		// 今日来电
		String sql3 = new StringBuilder(
				"select  count(*) from TSALEOPPORUNITY s  join TVISITTYPE  v on  s.FOBTAINTYPE=v.foid where  v.fgetOpportunityType=1 and FFIRSTDATE ='")
				.append(date).append("' ").append(projectWhere).toString();
		// Calls are opportunities whose obtain type has opportunity type 1, and visits below use
		// type 2. The daily query matches the first date exactly, while the cumulative one takes
		// every date up to it. An empty project adds no project filter, so these counts span every
		// project.
		List rs3 = this.getBfpDao().findBySQL(sql3);
		vo.setTodayCall((Integer) (((List) rs3.get(0)).get(0)));

		// 累计来电
		String sql4 = new StringBuilder(
				"select  count(*) from TSALEOPPORUNITY s  join TVISITTYPE  v on  s.FOBTAINTYPE=v.foid where  v.fgetOpportunityType=1 and FFIRSTDATE <='")
				.append(date).append("' ").append(projectWhere).toString();
		List rs4 = this.getBfpDao().findBySQL(sql4);
		vo.setCumulativeCall((Integer) (((List) rs4.get(0)).get(0)));

		// 今日来访
		String sql5 = new StringBuilder(
				"select  count(*) from TSALEOPPORUNITY s  join TVISITTYPE  v on  s.FOBTAINTYPE=v.foid where  v.fgetOpportunityType=2 and FFIRSTDATE ='")
				.append(date).append("' ").append(projectWhere).toString();
		List rs5 = this.getBfpDao().findBySQL(sql5);
		vo.setTodayVisit((Integer) (((List) rs5.get(0)).get(0)));

		// 累计来访
		String sql6 = new StringBuilder(
				"select  count(*) from TSALEOPPORUNITY s  join TVISITTYPE  v on  s.FOBTAINTYPE=v.foid where  v.fgetOpportunityType=2 and FFIRSTDATE <='")
				.append(date).append("' ").append(projectWhere).toString();
		List rs6 = this.getBfpDao().findBySQL(sql6);
		vo.setCumulativeVisit((Integer) (((List) rs6.get(0)).get(0)));

		// --------------------------------------------------------------------------------------------------------------

		// 今日排號
		String sql7 = new StringBuilder(
				"select count(*) from TROWNUMBER s where fstatus in ('2','3') and s.frowNumberDate='")
				.append(date).append("'").append(projectWhere).toString();
		// Counts queue numbers with status 2 or 3 on this date; the back-number query below
		// filters by project directly rather than through projectWhere.
		List rs7 = this.getBfpDao().findBySQL(sql7);
		vo.setTodayRowNum((Integer) (((List) rs7.get(0)).get(0)));

		// 今日退號

		String sql9 = new StringBuilder(
				"select count(*) from TBACKNUMBER s where fstatus in ('2','3') and s.fproject='")
				.append(project).append("' and s.fcountermandDate='")
				.append(date).append("'").toString();
		List rs9 = this.getBfpDao().findBySQL(sql9);
		vo.setTodayBack((Integer) (((List) rs9.get(0)).get(0)));

		// ----------------------------------------------------------------------------------------------------------
		// 新增认筹
		String sql11 = new StringBuilder(
				"select count(*) from  TSUBSCRIBEV where fstatus in ('2','3') and  fvoucherDate='")
				.append(date).append("' and fproject='").append(project)
				.append("'").toString();
		// Subscriptions and contracts below are counted with status 2 or 3, on the date for new
		// ones and up to it for cumulative ones.
		List rs11 = this.getBfpDao().findBySQL(sql11);
		vo.setSubscribeNew((Integer) (((List) rs11.get(0)).get(0)));

		// 新增签约

		String sql10 = new StringBuilder(
				"select count(*) from  TSALECONTRACT where fstatus in ('2','3') and fvoucherDate='")
				.append(date).append("' and fproject='").append(project)
				.append("'").toString();
		List rs10 = this.getBfpDao().findBySQL(sql10);
		vo.setSaleContractNew((Integer) (((List) rs10.get(0)).get(0)));

		// 退
		String sql12 = new StringBuilder(
				"select count(*) from  tSaleTransaction  where fstatus in ('2','3') and FTRANSACTIONTYPE=1 and  fvoucherDate='")
				.append(date).append("' and fproject='").append(project)
				.append("'").toString();
		// Counts transactions of type 1 with status 2 or 3 on this date; this one count fills
		// contract backs and, on the next set, subscription backs.
		List rs12 = this.getBfpDao().findBySQL(sql12);
		vo.setSaleContractBack((Integer) (((List) rs12.get(0)).get(0)));

		// 退
		vo.setSubscribeBack((Integer) (((List) rs12.get(0)).get(0)));

		// Net figures subtract the shared back count, e.g. 5 new subscriptions and 2 backs give 3;
		// contract net uses the same back value.
		vo.setSubscribeNetSales(vo.getSubscribeNew() - vo.getSubscribeBack());

		vo.setSaleContractNetSales(vo.getSaleContractNew()
				- vo.getSubscribeBack());

		// 认筹变更取消
		String sql13 = new StringBuilder(
				"select count(*) from  tSaleTransaction  where fstatus in ('2','3') and FTRANSACTIONTYPE=1 and  fvoucherDate<='")
				.append(date).append("' and fproject='").append(project)
				.append("'").toString();
		// Type-1 transactions up to the date fill both the subscription and the contract
		// cancellation totals.
		List rs13 = this.getBfpDao().findBySQL(sql13);
		vo.setSubCountBack((Integer) (((List) rs13.get(0)).get(0)));
		// 签约变更取消
		vo.setSaleCountBack((Integer) (((List) rs13.get(0)).get(0)));

		// 认筹累计统计
		String sql14 = new StringBuilder(
				"select count(*) from  TSUBSCRIBEV where fstatus in ('2','3') and fvoucherDate<='")
				.append(date).append("' and fproject='").append(project)
				.append("'").toString();
		List rs14 = this.getBfpDao().findBySQL(sql14);
		vo.setSubCumulativeSales((Integer) (((List) rs14.get(0)).get(0)));

		// 签约累计统计

		String sql15 = new StringBuilder(
				"select count(*) from  TSALECONTRACT where fstatus in ('2','3') and fvoucherDate<='")
				.append(date).append("' and fproject='").append(project)
				.append("'").toString();
		List rs15 = this.getBfpDao().findBySQL(sql15);
		vo.setSaleCumulativeSales((Integer) (((List) rs15.get(0)).get(0)));

		// Returns either the loaded log or the new one, with every count filled.
		return vo;
	}

	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
}
