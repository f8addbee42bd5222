/*
 * Builds a project sales analysis report that shows, for each project and property type, the unit
 * count, area and amount under five groups: total, signed, subscribed, opened but unsold, and not
 * yet opened. queryDataList reads the single multi-select amountType condition and turns it into
 * SQL fragments. It then runs one query built from correlated subqueries and passes the rows to
 * setParentTotalSum. That method adds a subtotal row for each company and a grand-total row,
 * converts amounts to ten-thousands and sorts the rows by struId. getJqGridJsonData then adds a
 * background colour to the subtotal and total rows in the JSON output.
 */
package org.evlaren.crm.sale.main;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.web.utils.Page;

/**
 * <P>
 * 项目销售情况分析报表
 */

@SuppressWarnings("serial")
public class NowProjectSaleAnalysisReportMain extends ReportJqMain {

	public int getPageSize() {
		// Integer.MAX_VALUE means every row fits on one page, which matches queryDataList: it
		// returns every row and only records the count on the pager.
		return Integer.MAX_VALUE;
	}

	/**
	 * <p>
	 * 获得条件。
	 * </p>
	 * @return
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		condition = new ReportCondition(); 
		condition.setProperty("amountType");
		condition.setLabel("金额组成");
		condition.setDataType((short) 3);
		condition.setEnumProperty("amountType");
		condition.setMulti(true);
		// The default "1,2,3,4" selects all four amount components; these codes are the enum keys
		// in findEnumByCode and the digits that queryDataList tests with indexOf.
		condition.setDefalutValue("1,2,3,4");
		condition.setWidth(300);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		return conditionList;
	}

	@SuppressWarnings({"rawtypes"})
	@Override
	protected Map findEnumByCode(String enumCode) throws BfpException {
		// The enum keys are Short values 1 to 4, labelled house transaction total, decoration
		// total, supplementary agreement total and attached total.
		if ("amountType".equals(enumCode)) {
			Map map = new HashMap();
			map.put(Short.valueOf("1"), "房屋成交总价");
			map.put(Short.valueOf("2"), "装修总价");
			map.put(Short.valueOf("3"), "补充协议总价");
			map.put(Short.valueOf("4"), "附属总价");
			return map;
		}
		return super.findEnumByCode(enumCode);
	}

	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();

		ReportQueryTitle tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("struId");
		tt.setName("struId");
		tt.setWidth(0);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("leaf");
		tt.setName("leaf");
		tt.setWidth(0);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("projectName");
		tt.setWidth(200);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("业态");
		tt.setName("PropertyTypeName");
		tt.setWidth(80);
		list.add(tt);

		// getCodeByName turns each group label into a field prefix, giving names such as sumNum,
		// saleArea and notOpenAmount. These names must match the SQL aliases, and
		// setParentTotalSum sums any key ending in Num, Area or Amount; the letters only prefix
		// the header text, such as A1 to E3.
		String[] lens = { "总量", "签约", "认购", "已开盘未售", "未开盘" };
		String[] lenCode = { "A", "B", "C", "D", "E" };
		for (int i = 0; i < lens.length; i++) {
			String code = getCodeByName(lens[i]);
			String sta = lenCode[i];
			tt = new ReportQueryTitle();
			tt.setDisplay(sta + "1<br>" + "套数(套)");
			tt.setName(code + "Num");
			tt.setWidth(70);
			// The group number and group text are set only on the first (Num) column of each
			// three-column group.
			tt.setGroupNumber2(3);
			tt.setGroupText2(lens[i]);
			tt.setFormat("##,###");
			list.add(tt);

			tt = new ReportQueryTitle();
			tt.setDisplay(sta + "2<br>" + "面积(平米)");
			tt.setName(code + "Area");
			tt.setWidth(80);
			tt.setFormat("##,###.00");
			list.add(tt);

			tt = new ReportQueryTitle();
			tt.setDisplay(sta + "3<br>" + "金额(万元)");
			tt.setName(code + "Amount");
			tt.setWidth(90);
			tt.setFormat("##,###.00");
			list.add(tt);

		}

		return list;
	}

	@SuppressWarnings("rawtypes")
	public Map getWherereCondition() {
		// A null property parameter becomes "", so the context key is then just "queryDataList_";
		// the method returns property-to-value pairs for non-null values, or an empty map when no
		// list is stored.
		String property = getParameter("property") == null ? "" : getParameter("property");
		List<ReportQueryData> queryDataList = (List) this.getBfpActivityContext().get("queryDataList_" + property);
		Map map = new HashMap();
		if (queryDataList != null) {
			for (Iterator<ReportQueryData> it = queryDataList.iterator(); it.hasNext();) {
				ReportQueryData qd = it.next();
				if (qd.getQueryValue() != null) {
					map.put(qd.getProperty(), qd.getQueryValue());
				}
			}
			return map;
		}
		return map;

	}

	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		String amountType = null;
		if (queryDataList != null) {
			// Only amountType is read; if several non-empty entries carry it, the last one wins.
			for (Iterator<ReportQueryData> it = queryDataList.iterator(); it.hasNext();) {
				ReportQueryData qd = it.next();
				if (qd.getQueryValue() != null && !"".equals(qd.getQueryValue())) {
					if ("amountType".equals(qd.getProperty())) {
						amountType = (String) qd.getQueryValue();
					}
				}
			}
		}

		String sub = "";
		String amountTypeCon = "";
		String roomAmount = "";
		String subAmount = "";

		// With no selection, the full amounts are used: the subscription's fAmount, the room's
		// namount plus nSideAmount, fattach values 0 and 1, and bind statuses 1, 2 and 3.
		if (StringUtils.isEmpty(amountType)) {
			subAmount += "isnull(sub.fAmount,0.00)+";
			roomAmount += "isnull(room.namount,0.00)+isnull(room.nSideAmount,0.00)+";
			sub = "0,1,";
			amountTypeCon = "1,2,3,";
		} else {
			// The value is a comma list such as "1,3", tested digit by digit with indexOf. "1,3"
			// gives subAmount froomAmount+fsideAmount, roomAmount namount+nSideAmount,
			// amountTypeCon "1,2," and sub "0,". Component 1 assigns these filter strings rather
			// than appending, and it is tested first so that component 4 can append after it.
			if (amountType.indexOf("1") != -1) {
				subAmount += "isnull(sub.froomAmount,0.00)+";
				roomAmount += "isnull(room.namount,0.00)+";
				amountTypeCon = "1,2,";
				sub = "0,";
			}

			if (amountType.indexOf("2") != -1) {
				subAmount += "isnull(sub.ffitAmount,0.00)+";
				// Decoration has no room-side column here, so a literal 0 is added, which keeps
				// roomAmount a valid expression.
				roomAmount += "0+";
			}

			if (amountType.indexOf("3") != -1) {
				subAmount += "isnull(sub.fsideAmount,0.00)+";
				roomAmount += "isnull(room.nSideAmount,0.00)+";
			}

			// If neither 1 nor 4 is selected, sub and amountTypeCon stay empty, and no fattach or
			// fbindStatus filter is applied.
			if (amountType.indexOf("4") != -1) {
				amountTypeCon += "3,";
				sub += "1,";
			}
		}

		// When only "4" is selected, the branch above adds no amount terms, so full amounts are
		// used here; without this, sum() would have no argument. The trace ends with sub "1," and
		// amountTypeCon "3,".
		if ("4".equals(amountType)) {
			subAmount += "isnull(sub.fAmount,0.00)+";
			roomAmount += "isnull(room.namount,0.00)+isnull(room.nSideAmount,0.00)+";
			amountTypeCon = "3,";
		}

		// 去掉末尾的逗号或加号
		if (!"".equals(sub)) {
			// Strips the trailing separator and wraps the list; for example "0,1," becomes " and
			// sub.fattach in (0,1)".
			sub = sub.substring(0, sub.length() - 1);
			sub = " and sub.fattach in (" + sub + ")";
		}
		if (!"".equals(amountTypeCon)) {
			amountTypeCon = amountTypeCon.substring(0, amountTypeCon.length() - 1);
			amountTypeCon = " and room.fbindStatus in(" + amountTypeCon + ")";
		}
		if (!"".equals(subAmount)) {
			subAmount = subAmount.substring(0, subAmount.length() - 1);
		}
		if (!"".equals(roomAmount)) {
			roomAmount = roomAmount.substring(0, roomAmount.length() - 1);
		}
		Page page = getPager();
		// The result is appended directly after "pro.foid in", so it must be a parenthesised SQL
		// list.
		String projectids = SaleManagementUtils.getAllProjectAuthorizeOidsByStaff(getUser().getStaff());

		// Subscription subqueries use this clause to exclude rooms that already have a signed
		// voucher (type 3, status 2 or 3), so those rooms are not counted as subscribed as well.
		String where = " and 0=isnull((select count(subb.foid) from tsubscribev  subb where subb.fsalevoucherType=3 and subb.fstatus in (2,3) and subb.froom=sale.froom),0)";
		// Each alias is a correlated subquery on the outer pro and r. sale* uses voucher type 3
		// and sub* uses type 2 plus the clause above; both sum fnumber and FBUILDAREA. notSale*
		// counts rooms with fstatus 3 and froomStatus from 2 to 5, and notOpen* counts those with
		// froomStatus 1. The trailing comma joins this list to the plain columns of the inner
		// query.
		String select = "saleNum=(select sum(sub.fnumber) from TSaleVoucherTransactionHistory sub "
				+ " left join TSUBSCRIBEV sale on sub.fSaleVoucherOid=sale.fOid left join troom subRoom on sub.froom=subRoom.fOid "
				+ " where subRoom.fproject=pro.foid and subRoom.fPropertyType=r.fPropertyType " + sub + " and sale.fsaleVoucherType=3 and sale.fstatus in (2,3)),"
				+ "saleArea=(select sum(sub.FBUILDAREA) from TSaleVoucherTransactionHistory sub "
				+ " left join TSUBSCRIBEV sale on sub.fSaleVoucherOid=sale.fOid left join troom subRoom on sub.froom=subRoom.fOid "
				+ " where subRoom.fproject=pro.foid and subRoom.fPropertyType=r.fPropertyType " + sub + " and sale.fsaleVoucherType=3 and sale.fstatus in (2,3)),"
				+ "saleAmount=(select sum(" + subAmount + ") from TSaleVoucherTransactionHistory sub "
				+ " left join TSUBSCRIBEV sale on sub.fSaleVoucherOid=sale.fOid left join troom subRoom on sub.froom=subRoom.fOid "
				+ " where subRoom.fproject=pro.foid and subRoom.fPropertyType=r.fPropertyType " + sub + " and sale.fsaleVoucherType=3 and sale.fstatus in (2,3)),"
				+ "subNum=(select sum(sub.fnumber) from TSaleVoucherTransactionHistory sub " + " left join TSUBSCRIBEV sale on sub.fSaleVoucherOid=sale.fOid left join troom subRoom on sub.froom=subRoom.fOid "
				+ " where subRoom.fproject=pro.foid and subRoom.fPropertyType=r.fPropertyType " + sub + " and sale.fsaleVoucherType=2 and sale.fstatus in (2,3)" + where + "),"
				+ "subArea=(select sum(sub.FBUILDAREA) from TSaleVoucherTransactionHistory sub " + " left join TSUBSCRIBEV sale on sub.fSaleVoucherOid=sale.fOid left join troom subRoom on sub.froom=subRoom.fOid "
				+ " where subRoom.fproject=pro.foid and subRoom.fPropertyType=r.fPropertyType " + sub + " and sale.fsaleVoucherType=2 and sale.fstatus in (2,3)" + where + "),"
				+ "subAmount=(select sum(" + subAmount + ") from TSaleVoucherTransactionHistory sub " + " left join TSUBSCRIBEV sale on sub.fSaleVoucherOid=sale.fOid left join troom subRoom on sub.froom=subRoom.fOid "
				+ " where subRoom.fproject=pro.foid and subRoom.fPropertyType=r.fPropertyType " + sub + " and sale.fsaleVoucherType=2 and sale.fstatus in (2,3)" + where + ")," + "notSaleNum=(select count(room.foid) from troom room where room.fproject=pro.foid and room.fPropertyType=r.fPropertyType and room.fstatus=3 and room.froomStatus<"
				+ 6 + " and room.froomStatus>" + 1 + amountTypeCon + ")," + "notSaleArea=(select sum(room.FBUILDAREA) from troom room where room.fproject=pro.foid and room.fPropertyType=r.fPropertyType and room.fstatus=3 and room.froomStatus<"
				+ 6 + " and room.froomStatus>" + 1 + amountTypeCon + ")," + "notSaleAmount=(select sum(" + roomAmount
				+ ")  from TroomAmountByRegist room where room.fproject=pro.foid and room.fPropertyType=r.fPropertyType and room.fstatus=3 and room.froomStatus<" + 6 + " and room.froomStatus>"
				+ 1 + amountTypeCon + ")," + "notOpenNum=(select count(room.foid) from troom room where room.fproject=pro.foid and room.fPropertyType=r.fPropertyType and room.fstatus=3 and room.froomStatus=" + 1
				+ amountTypeCon + ")," + "notOpenArea=(select sum(room.FBUILDAREA) from troom room where room.fproject=pro.foid and room.fPropertyType=r.fPropertyType and room.fstatus=3 and room.froomStatus=" + 1
				+ amountTypeCon + ")," + "notOpenAmount=(select sum(" + roomAmount + ")  from TroomAmountByRegist room where room.fproject=pro.foid and room.fPropertyType=r.fPropertyType and room.fstatus=3 and room.froomStatus="
				+ 1 + amountTypeCon + "),";

		//查询所有的楼栋公司，项目，业态
		String sql = "select " + select + " org.FSTRUID parentStruId,org.foid companyOid,org.FNAME companyName,1 leaf,pro.foid oid, r.fPropertyType  PropertyTypeOid,r.fname  PropertyTypeName,pro.fName projectName" + " from tproject pro left join TORGUNIT org on pro.fcompanyOid=org.foid "
				+ " left join (SELECT distinct tr.fproject,tr.fPropertyType,tp.fname from troom tr,tPropertyType tp where tr.fPropertyType=tp.foid )  r on pro.foid=r.fproject "
				+ " where pro.foid in " + projectids;
		// The outer query adds the four groups with isnull, so a null subquery counts as 0; for
		// example, saleNum 3, subNum null, notSaleNum 5 and notOpenNum 2 give sumNum 10.
		sql = "select isnull(dd.saleNum,0.00)+isnull(dd.subNum,0.00)+isnull(dd.notSaleNum,0.00)+isnull(dd.notOpenNum,0.00) sumNum, isnull(dd.saleArea,0.00)+isnull(dd.subArea,0.00)+isnull(dd.notSaleArea,0.00)+isnull(dd.notOpenArea,0.00) sumArea, isnull(dd.saleAmount,0.00)+isnull(dd.subAmount,0.00)+isnull(dd.notSaleAmount,0.00)+isnull(dd.notOpenAmount,0.00) sumAmount,* from ("
				+ sql + ") dd";
		List list = findBySQLMap(sql);
		setParentTotalSum(list); // 生成总数和合计值
		Map rs = new HashMap();
		rs.put("rows", list);
		rs.put("totalNumber", list.size());
		// rs was just filled, so this reads back list.size().
		int totalNumber = rs != null && rs.get("totalNumber") != null ? ((Integer) rs.get("totalNumber")).intValue() : 0;
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		return list;
	}

	public String getCodeByName(String name) {
		// An unknown label returns "", which would give column names such as "Num".
		String code = "";
		if ("总量".equals(name)) {
			code = "sum";
		} else if ("签约".equals(name)) {
			code = "sale";
		} else if ("认购".equals(name)) {
			code = "sub";
		} else if ("已开盘未售".equals(name)) {
			code = "notSale";
		} else if ("未开盘".equals(name)) {
			code = "notOpen";
		}
		return code;
	}

	/**
	 * 生成总数和合计值
	 * 
	 * @param datas
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void setParentTotalSum(List datas) {
		// leaf tracks, for each companyOid, the struId suffix used last. A company's first row
		// gets parentStruId+"1001", and each later row gets a suffix derived from the previous one
		// by updateStruIdValue. companyMap is keyed by company name, so two companies with the
		// same name keep only the later parentStruId.
		Map<String, String> leaf = new HashMap<String, String>();
		Map companyMap = new HashMap();
		for (Iterator it = datas.iterator(); it.hasNext();) {
			Map nmaps = (Map) it.next();
			String companyName = (String) nmaps.get("companyName");
			String parentStruId = (String) nmaps.get("parentStruId");

			String key = (String) nmaps.get("companyOid");
			if (leaf.get(key) == null) {
				nmaps.put("struId", parentStruId + "1001");
				leaf.put(key, "1001");
			} else {
				String strutid = StringUtils.updateStruIdValue(leaf.get(key), 1);
				nmaps.put("struId", parentStruId + strutid);
				leaf.put(key, strutid);
			}
			companyMap.put(companyName, parentStruId);
		}

		// 根据公司组装父节点数据
		List leaf0 = new ArrayList();
		// Each company row uses the parentStruId as both oid and struId, which is a prefix of its
		// children's struIds, and gets leaf 0.
		for (Iterator it = companyMap.keySet().iterator(); it.hasNext();) {
			String key = (String) it.next();
			Map data = new LinkedHashMap();
			data.put("oid", companyMap.get(key));
			data.put("projectName", key);
			data.put("leaf", 0);
			data.put("struId", companyMap.get(key));

			// 计算类的金额合计
			for (Iterator its = datas.iterator(); its.hasNext();) {
				Map nmaps = (Map) its.next();
				// 当前组装组
				String struId = (String) nmaps.get("struId");
				// 父节点组
				String pars = (String) companyMap.get(key);
				// Child rows are matched by parentStruId, not by company name.
				if (Objects.equals(nmaps.get("parentStruId"), pars)) {
					for (Iterator itss = nmaps.keySet().iterator(); itss.hasNext();) {
						String key1 = (String) itss.next();
						if (key1.endsWith("Amount") || key1.endsWith("Num") || key1.endsWith("Area")) {
							// Num values may be any numeric type and go through toString into
							// BigDecimal; Area and Amount values are cast, so they must be
							// BigDecimal or null.
							if (key1.endsWith("Num")) {
								Object num = data.get(key1) == null ? 0 : data.get(key1);// 防止空指针
								Object num1 = nmaps.get(key1) == null ? 0 : nmaps.get(key1);
								data.put(key1, new BigDecimal(num.toString()).add(new BigDecimal(num1.toString())));
							} else {
								BigDecimal total = data.get(key1) == null ? BigDecimal.ZERO : (BigDecimal) data.get(key1);// 防止空指针
								BigDecimal addend = nmaps.get(key1) == null ? BigDecimal.ZERO : (BigDecimal) nmaps.get(key1);//防止空指针
								data.put(key1, total.add(addend));
							}
						}
					}
				}
			}
			leaf0.add(data);
		}

		// 合计
		Map data = new HashMap();
		data.put("projectName", "合计");
		data.put("leaf", 1);
		data.put("oid", "9999");
		data.put("struId", "9999");

		// 计算类的合计值
		for (Iterator its = datas.iterator(); its.hasNext();) {
			Map nmaps = (Map) its.next();
			for (Iterator it = nmaps.keySet().iterator(); it.hasNext();) {
				String key = (String) it.next();
				if (key.endsWith("Amount") || key.endsWith("Num") || key.endsWith("Area")) {
					if (key.endsWith("Num")) {
						Object num = data.get(key) == null ? 0 : data.get(key);// 防止空指针
						Object num1 = nmaps.get(key) == null ? 0 : nmaps.get(key);
						data.put(key, new BigDecimal(num.toString()).add(new BigDecimal(num1.toString())));
					} else {
						BigDecimal total = data.get(key) == null ? BigDecimal.ZERO : (BigDecimal) data.get(key);// 防止空指针
						BigDecimal addend = nmaps.get(key) == null ? BigDecimal.ZERO : (BigDecimal) nmaps.get(key);//防止空指针
						data.put(key, total.add(addend));
					}
				}
			}
		}
		leaf0.add(data);

		datas.addAll(leaf0);

		// 金额换算为万元
		for (Iterator its = datas.iterator(); its.hasNext();) {
			Map nmaps = (Map) its.next();
			for (Iterator it = nmaps.keySet().iterator(); it.hasNext();) {
				String key = (String) it.next();
				if (key.endsWith("Amount")) {
					BigDecimal amount = nmaps.get(key) == null ? BigDecimal.ZERO : (BigDecimal) nmaps.get(key);//防止空指针
					nmaps.put(key, amount.divide(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP));
				}
			}
		}

		// Sorting by the struId string places each company's rows next to one another.
		CollectionUtils.sort(datas, "struId");

	}

	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page) throws BfpException {
		// Each row's leaf_field is cast to a primitive boolean, so it must be present and Boolean.
		JSONObject jsonObject = super.getJqGridJsonData(params, dataList, page);
		JSONArray list = (JSONArray) jsonObject.get("rows");
		if (list != null) {
			String color = "#FFFF99";// 背景颜色
			for (int i = 0; i < list.size(); i++) {
				JSONObject sd = (JSONObject) list.get(i);
				boolean leaf = (boolean) sd.get("leaf_field");// 是否叶子节点
				String struId = (String) sd.get("struId");
				// Colours go on company rows (not leaf) and on the grand total; every existing key
				// gets a key+"Color" entry, plus PropertyTypeNameColor, which those rows lack. The
				// entries are collected in a separate map because adding them while iterating over
				// sd's keys would change the set being iterated.
				if (!leaf || "9999".equals(struId)) {
					Map map = new HashMap();
					for (Iterator it = sd.keySet().iterator(); it.hasNext();) {
						String key = (String) it.next();
						map.put(key + "Color", color);
					}
					map.put("PropertyTypeNameColor", color);
					sd.putAll(map);
				}
			}
			return jsonObject;
		}
		return jsonObject;
	}
}
