package org.evlaren.salemangement.marketmanager.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.salemangement.marketmanager.vo.CompleteProductMarketLineVO;
import org.evlaren.salemangement.marketmanager.vo.CompleteProductMarketVO;

/**
 * Saves market vouchers, requiring a competitor product and unique property types across lines.
 */
public class CompleteProductMarketDomain extends PHdVoucherDomain
		implements ICompleteProductMarketDomain {

	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		super.beforeSave(voucherVO);
		CompleteProductMarketVO vo = (CompleteProductMarketVO)voucherVO;
		if (vo != null && vo.getCompleteProduct() != null) {
			Collection lines = vo.getCompleteProductMarketLine();
			if (lines != null) {
				Iterator it = lines.iterator();
				while (it.hasNext()) {
					CompleteProductMarketLineVO line = (CompleteProductMarketLineVO)it.next();
					// A null property type would fail the lookup below, so it is rejected first.
					if (line.getPropertyType() == null) {
						throw new BfpException("明细行业态不能为空,请核实!");
					}
					// Collect all lines sharing this line's property type
					List temps = CollectionUtils.fetch(lines, new StringBuffer("'").
							append(line.getPropertyType().getOid()).append("'.equals(propertyType.oid)").toString());
					// The fetch includes the current line itself, so more than one match means a
					// real duplicate.
					if (temps.size() > 1) {
						throw new BfpException(new StringBuffer("明细行中【").
								append(line.getPropertyType()).
								append("】业态不能相同,请核实!").toString());
					}
				}
			}
		} else {
			// A voucher that is null or has no competitor product is never saved.
			throw new BfpException("竞品信息不能为空,请核实!");
		}
	}

	/**
	 * 竞品分析 (CompleteProductAnalysisMain, its four charts): for the year (this one when none), month by month, the
	 * project's (code) deals of the property type (code) against the competing products chosen (comma-separated codes,
	 * numbered from 1 in that order). The project's: its subscriptions in force or signed (认购; closed by 转签约) and its
	 * contracts made without one, by voucher date, of rooms of the type: average price (their sale amount per build square
	 * metre), lowest and highest sale price per square metre, and 去化率 (their build area over that of the project's valid
	 * rooms of the type, %). A product's: the line of the type of its last market survey in force of the month (the latest
	 * market date). A month with no deal or survey has no price (null). One row: anerage, salesRate, lowerPrice and
	 * highPrice, each a map of "project" and the products' keys (anerageCompProduct, salesRatecompProduct,
	 * lowerPricecompProduct, highPriceCompProduct and the number, as the charts read them) to the name and twelve values.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public Map findCompleteProductAnalysis(String company, String project, String completeProduct, String propertyType, String year, int pageSize,
			int currentPage) throws BfpException {
		int y = StringUtils.isEmpty(year) ? java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) : Integer.parseInt(year.trim().substring(0, 4));
		java.sql.Date start = java.sql.Date.valueOf(y + "-01-01"), end = java.sql.Date.valueOf((y + 1) + "-01-01");
		String[] series = { "anerage", "salesRate", "lowerPrice", "highPrice" };
		String[] productKeys = { "anerageCompProduct", "salesRatecompProduct", "lowerPricecompProduct", "highPriceCompProduct" };
		Map<String, Object> row = new HashMap<String, Object>();
		List<Map<String, Object>> names = rows("select p.FOID as \"oid\", p.FNAME as \"name\", (select sum(coalesce(r.FBUILDAREA, 0)) from TROOM r join TPROPERTYTYPE t on t.FOID = r.FPROPERTYTYPE"
				+ " where r.FPROJECT = p.FOID and r.FSTATUS = 3 and t.FCODE = ?) as \"area\" from TPROJECT p where p.FCODE = ?", propertyType, project);
		Map<String, Object> own = names.isEmpty() ? new HashMap<String, Object>() : names.get(0);
		List<Map<String, Object>> deals = rows("select month(s.FVOUCHERDATE) as \"month\", sum(coalesce(s.FSALEROOMAMOUNT, 0)) as \"amount\","
				+ " sum(coalesce(s.FBUILDAREA, 0)) as \"area\", min(s.FSALEBUILDPRICE) as \"lowerPrice\", max(s.FSALEBUILDPRICE) as \"highPrice\""
				+ " from TSUBSCRIBEV s join TROOM r on r.FOID = s.FROOM join TPROPERTYTYPE t on t.FOID = r.FPROPERTYTYPE"
				+ " where s.FPROJECT = ? and t.FCODE = ? and s.FVOUCHERDATE >= ? and s.FVOUCHERDATE < ? and ((s.FSALEVOUCHERTYPE = 2 and (s.FSTATUS in (2, 3)"
				+ " or (s.FSTATUS = 8 and s.FCLOSETYPE = 4))) or (s.FSALEVOUCHERTYPE = 3 and s.FSTATUS in (2, 3) and not exists (select 1 from TSUBSCRIBEV v"
				+ " where v.FOID = s.FSRCVOUCHEROID and v.FSALEVOUCHERTYPE = 2))) group by month(s.FVOUCHERDATE)", own.get("oid"), propertyType, start, end);
		Object[][] projectValues = new Object[4][12];
		for (Map<String, Object> deal : deals) {
			int m = ((Number) deal.get("month")).intValue() - 1;
			BigDecimal area = new BigDecimal(String.valueOf(deal.get("area")));
			projectValues[0][m] = area.signum() == 0 ? null : new BigDecimal(String.valueOf(deal.get("amount"))).divide(area, 2, BigDecimal.ROUND_HALF_UP);
			projectValues[2][m] = deal.get("lowerPrice");
			projectValues[3][m] = deal.get("highPrice");
			projectValues[1][m] = own.get("area") == null || new BigDecimal(String.valueOf(own.get("area"))).signum() == 0 ? null
					: area.multiply(new BigDecimal(100)).divide(new BigDecimal(String.valueOf(own.get("area"))), 2, BigDecimal.ROUND_HALF_UP);
		}
		for (int k = 0; k < series.length; k++) {
			Map<String, Object> chart = new HashMap<String, Object>();
			chart.put("project", line(own.get("name"), projectValues[k], k == 1 ? BigDecimal.ZERO : null));
			row.put(series[k], chart);
		}
		String[] products = StringUtils.isEmpty(completeProduct) ? new String[0] : completeProduct.split(",");
		for (int n = 0; n < products.length; n++) {
			Object[][] values = new Object[4][12];
			List<Map<String, Object>> surveys = rows("select c.FNAME as \"name\", l.FOID as \"line\", month(m.FMARKETDATE) as \"month\", l.FANERAGEPRICE as \"anerage\","
					+ " l.FSALESRATE as \"salesRate\", l.FLOWERPRICE as \"lowerPrice\", l.FHIGHPRICE as \"highPrice\" from TCOMPLETEPRODUCT c"
					+ " left join TCOMPLETEPRODUCTMARKET m on m.FCOMPLETEPRODUCT = c.FOID and m.FSTATUS = 3 and m.FMARKETDATE >= ? and m.FMARKETDATE < ?"
					+ " left join TCOMPLETEPRODUCTMARKETLINE l on l.FPARENT = m.FOID and l.FPROPERTYTYPE in (select t.FOID from TPROPERTYTYPE t where t.FCODE = ?)"
					+ " where c.FCODE = ? order by m.FMARKETDATE, m.FVOUCHERID", start, end, propertyType, products[n].trim());
			for (Map<String, Object> survey : surveys) {
				for (int k = 0; survey.get("line") != null && k < series.length; k++) {
					values[k][((Number) survey.get("month")).intValue() - 1] = survey.get(series[k]);
				}
			}
			for (int k = 0; !surveys.isEmpty() && k < series.length; k++) {
				((Map) row.get(series[k])).put(productKeys[k] + (n + 1), line(surveys.get(0).get("name"), values[k], null));
			}
		}
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		rows.add(row);
		Map result = new HashMap();
		result.put("totalNumber", Integer.valueOf(1));
		result.put("rows", rows);
		return result;
	}

	/** The rows of sql with its parameters, as maps of the columns' aliases. */
	private List<Map<String, Object>> rows(String sql, Object... params) throws BfpException {
		return org.evlaren.crm.sale.util.SaleReportQuery.rows(getBfpDao(), sql, java.util.Arrays.asList(params));
	}

	/** A chart's line: its name, then the twelve months' values (none as empty). */
	private static List<Object> line(Object name, Object[] values, Object empty) {
		List<Object> line = new ArrayList<Object>();
		line.add(name);
		for (Object value : values) {
			line.add(value == null ? empty : value);
		}
		return line;
	}
}
