package org.evlaren.salemangement.marketingpromotion.domain;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.sale.util.SaleReportQuery;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

/**
 * Project advertising voucher using the base voucher behaviour; and the media effect of the
 * advertising against the opportunities that came by its media.
 */
public class ProjectAdvertisingDomain extends PHdVoucherDomain implements
		IProjectAdvertisingDomain {

	/**
	 * 媒体效果分析 (MarketEffectReportMain): per media ("media": its category, else its sub-category),
	 * the valid advertising's delivery cost (in 10,000s) put in the period, and the valid opportunities
	 * of the period that came by it: first contact by call (来电) and by visit (来访), subscribed and
	 * signed (valid sale vouchers of type 2 and 3), of the company and project if given.
	 */
	public Map findMarketEffectList(String company, String project, String begindate, String enddate, String mediaType,
			int pageSize, int currentPage) throws BfpException {
		boolean byMedia = !"mediaLine".equals(mediaType);
		String media = byMedia ? "FMEDIA" : "FMEDIALINE";
		StringBuilder ads = new StringBuilder("select a.").append(media).append(" as m, a.FDELIVERYCOST as cost, 0 as calls, 0 as visits, 0 as subs,"
				+ " 0 as signs from TPROJECTADVERTISING a where a.FSTATUS = 3");
		List<Object> params = new ArrayList<Object>();
		SaleReportQuery.and(ads, params, "a.FCOMPANYOID = ?", company);
		SaleReportQuery.and(ads, params, "a.FPROJECT = ?", project);
		SaleReportQuery.and(ads, params, "a.FPUTENDDATE >= ?", begindate);
		SaleReportQuery.and(ads, params, "a.FPUTBEGINDATE <= ?", enddate);
		StringBuilder opps = new StringBuilder(" union all select o.").append(media).append(" as m, 0 as cost,"
				+ " case when t.FGETOPPORTUNITYTYPE = 1 then 1 else 0 end as calls, case when t.FGETOPPORTUNITYTYPE = 2 then 1 else 0 end as visits,"
				+ " (select count(*) from TSUBSCRIBEV s where s.FSALEOPPORUNITY = o.FOID and s.FSALEVOUCHERTYPE = 2 and s.FSTATUS in (2, 3)) as subs,"
				+ " (select count(*) from TSUBSCRIBEV s where s.FSALEOPPORUNITY = o.FOID and s.FSALEVOUCHERTYPE = 3 and s.FSTATUS in (2, 3)) as signs"
				+ " from TSALEOPPORUNITY o left join TFOLLOWTYPE t on t.FOID = o.FOBTAINTYPE where o.FSTATUS = 3 and o.").append(media).append(" is not null");
		SaleReportQuery.and(opps, params, "o.FCOMPANYOID = ?", company);
		SaleReportQuery.and(opps, params, "o.FPROJECT = ?", project);
		SaleReportQuery.and(opps, params, "o.FVOUCHERDATE >= ?", begindate);
		SaleReportQuery.and(opps, params, "o.FVOUCHERDATE <= ?", enddate);
		String sql = "select e.m as \"oid\", " + (byMedia ? "md.FNAME" : "ml.FLINENAME") + " as \"mediaStr\", sum(e.cost) / 10000 as \"deliveryCostTotal\","
				+ " sum(e.calls) as \"incomingTotal\", sum(e.visits) as \"visitTotal\", sum(e.subs) as \"subscribeTotal\", sum(e.signs) as \"saleContractTotal\""
				+ " from (" + ads + opps + ") e left join " + (byMedia ? "TADVERTISINGMEDIA md on md.FOID = e.m" : "TADVERTISINGMEDIALINE ml on ml.FOID = e.m")
				+ " where e.m is not null group by e.m, " + (byMedia ? "md.FNAME" : "ml.FLINENAME") + " order by 2";
		return SaleReportQuery.page(getBfpDao(), sql, params, pageSize, currentPage);
	}
}
