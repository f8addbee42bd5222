/*
 * Handles rent price registration vouchers and the paged price-management query. On write
 * validation, each rent line that is still live copies its unit price, time unit and total rent
 * onto its room, and then the parent validation runs. findMoenyPriceManagerQuery turns the
 * screen's condition map into strings and hands them to findMoenyPriceManagerQueryPage. That
 * method doubles quotes, builds one SQL string with optional filters and keeps only the newest
 * line for each building, room and money name. Each returned row is numbered, and its measurement,
 * time unit and rent status codes are replaced by display text from the three code-to-text
 * methods.
 */
package org.evlaren.businessandpropertyman.rentmanager.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.businessandpropertyman.rentmanager.vo.MoenyPriceLineVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.MoenyPriceVO;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;

/**
 * The raw Collection, Map and List types used throughout are why unchecked warnings are
 * suppressed.
 */
@SuppressWarnings("unchecked")
public class MoenyPriceDomain extends PHdVoucherDomain implements
		IMoenyPriceDomain {
	// 物业租赁-价格管理查询
	public static final String FINDMOENYPRICEMANAGERQUERY = "findMoenyPriceManagerQuery";

	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		super.beforeSave(valueObject);
	}

	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		super.beforeSave(voucherVO);
	}

	@Override
	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		super.writeSubmit(valueObject);
	}

	@Override
	public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
		super.unWriteSubmit(valueObject);
	}

	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		// The cast throws ClassCastException for any other value object; a null vo skips the room
		// sync and still reaches super.writeValidate.
		MoenyPriceVO vo = (MoenyPriceVO) valueObject;
		if(vo != null){
			if(CollectionUtils.isNotEmpty(vo.getMoenyPriceLine())){
				Collection qline = vo.getMoenyPriceLine();
				for(Iterator it = qline.iterator(); it.hasNext();){
					MoenyPriceLineVO line = (MoenyPriceLineVO) it.next();// 租赁价格管理登记子表
					// 跳过已删除行、非租金款项以及已租(3)/已入住(5)的房屋
					if(line !=null && line.getOprStatus() != 3 && line.getMoneyName() != null && line.getMoneyName().getInExpenseProperty() == 20 && line.getRentStatus() != 3 && line.getRentStatus() != 5 && line.getRoom() != null){
						//单价、单价计量单位、房屋租金
						BigDecimal unitPrice = line.getUnitPrice();//单价
						// The short is autoboxed to Short when it is put in the Object[] below.
						short unitTime = line.getUnitTime();//单价计量单位
						BigDecimal totalMoney = line.getTotalMoney();//房屋租金
						// Property names and values are parallel arrays and must stay in the same
						// order; for example, unitPrice 35.00, unitTime 2 (月) and totalMoney 3500
						// set those three fields on the room with this oid, before the parent
						// validation runs.
						getBfpDao().updatePropertiesByPrimaryKey("RoomVO",new String[]{"unitPrice","unitTime","totalMoney"}, new Object[]{unitPrice,unitTime,totalMoney}, line.getRoom().getOid());//租赁价格的修改同步到房屋信息
					}
				}
			}
		}
		super.writeValidate(valueObject);
	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
	}
	
	/** 物业租赁-价格管理查询 **/
	public Map findMoenyPriceManagerQuery(Map conds, int type, int pageSize, int page) throws BfpException {
		// A missing company falls back to the logged-in user's company oid; every other missing
		// key becomes "", which the page method reads as no filter.
		String company = conds.get("company") == null ? getUser().getCompany().getOid() : conds.get("company").toString();// 获取公司
		String project = conds.get("project") == null ? "" : conds.get("project").toString();
		String begindate = conds.get("createTime_GTE") == null ? "":conds.get("createTime_GTE").toString(); //开始时间
		String enddate = conds.get("createTime_LTE") == null ? "" : conds.get("createTime_LTE").toString();//结束时间
		String building = conds.get("building") == null ? "" : conds.get("building").toString();//楼宇
		String layerCode = conds.get("layerCode") == null ? "" : conds.get("layerCode").toString();//楼层代码
		String room = conds.get("room") == null ? "" : conds.get("room").toString();//房屋
		String moneyName = conds.get("moneyName") == null ? "" : conds.get("moneyName").toString();//款名

		// The arguments are positional strings in a different order from the reads above, so
		// swapping two of them silently mixes up filters.
		return this.findMoenyPriceManagerQueryPage(moneyName, room, layerCode, building, enddate, begindate, project, company, pageSize, page, type);
	}

	/** 物业租赁-价格管理分页查询 **/
	public Map findMoenyPriceManagerQueryPage(String moneyName, String room, String layerCode, String building,
			String enddate, String begindate, String project, String company, int pageSize, int page, int type) throws BfpException {
		new MoenyPriceVO();
		new MoenyPriceLineVO();
		// 转义查询条件中的单引号
		moneyName = escapeSql(moneyName);
		room = escapeSql(room);
		layerCode = escapeSql(layerCode);
		building = escapeSql(building);
		enddate = escapeSql(enddate);
		begindate = escapeSql(begindate);
		project = escapeSql(project);
		company = escapeSql(company);

		String companycond = StringUtils.isEmpty(company) ? "" : " and org.foid = '" + company + "' ";//公司
		// A comma list becomes an IN list, so "p1,p2" turns into in ('p1','p2'); building and
		// layer code work the same way.
		String projectcond = StringUtils.isEmpty(project) ? "" : " and project.fOid in ('" + project.replace(",", "','") + "') ";//项目
		String buildingcond = StringUtils.isEmpty(building) ? "" : " and mline.fbuilding in ('" + building.replace(",", "','") + "') ";//楼宇
		String layerCodecond = StringUtils.isEmpty(layerCode) ? "" : " and r.flayerCode in ('" + layerCode.replace(",", "','") + "') ";//楼层代码

		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		// 默认开始日期为当月第一天
		Calendar c = Calendar.getInstance();
		c.add(Calendar.MONTH, 0);
		// Setting the day to 1 makes first the first day of the current month.
		c.set(Calendar.DAY_OF_MONTH, 1);
		String first = format.format(c.getTime());
		// The start bound filters on the line's creation time, but the end bound below filters on
		// the voucher date.
		String begincond = " and mline.fcreateTime>='" + first + "' ";
		if(StringUtils.isNotEmpty(begindate)){
			begincond = " and mline.fcreateTime>='" + begindate + "' ";
		}
		// 默认结束日期为当月最后一天
		Calendar c1 = Calendar.getInstance();
		// getActualMaximum gives 28 to 31 depending on the month and leap year, so last is the
		// month's final day.
		c1.set(Calendar.DAY_OF_MONTH, c1.getActualMaximum(Calendar.DAY_OF_MONTH));
		String last = format.format(c1.getTime());
		String endcond = " and m.fVoucherdate<='" + last + "' ";
		if(StringUtils.isNotEmpty(enddate)){
			endcond = " and m.fVoucherdate<='" + enddate + "' ";
		}
		String finddatecond = begincond + endcond;

		// 每个楼宇+房屋+款名只取最新登记的价格
		StringBuffer select = new StringBuffer();
		// The inner join keeps only lines whose creation time equals the latest one for their
		// building, room and money name, so lines sharing that exact time all appear; only
		// vouchers with fStatus 3 are listed.
		select.append("SELECT  mline.fOid AS moid, buil.fName AS building,   r.fName AS room,  mline.frentmeasure AS rentmeasure, money.FNAME AS moneyName,  mline.funitPrice AS unitPrice, mline.fmeasurement AS measurement, mline.funitTime AS unitTime, \tmline.ftotalMoney AS totalMoney,  mline.frentStatus AS rentStatus,  convert(char(10),m.fVoucherdate,120) AS createTime  from TMoenyPriceLine mline   LEFT JOIN TMOENYPRICE m on mline.fparent=m.fOid   LEFT JOIN TORGUNIT org ON org.FOID=m.fCompanyOid   LEFT JOIN tproject project ON project.FOID=m.fproject   LEFT JOIN TBUILDING buil on buil.fOid=mline.fbuilding  LEFT JOIN TROOM r on r.fOid=mline.froom INNER JOIN ( \tSELECT fbuilding ,froom ,fmoneyName ,MAX(fCreateTime) as MaxDateTime  \tfrom TMoenyPriceLine   \tGROUP BY fbuilding,froom,fmoneyName) mlineb ON mline.fbuilding=mlineb.fbuilding  \tAND mline.froom=mlineb.froom AND mline.fmoneyName=mlineb.fmoneyName AND mline.fCreateTime=mlineb.MaxDateTime  LEFT JOIN TMONEYNAME money on money.fOid=mline.fmoneyName  WHERE m.fStatus=3");
		// A company equal to _DefaultCompanyOId also leaves the company unfiltered.
		if(!"".equals(company) && !"_DefaultCompanyOId".equals(company)){
			select.append(companycond);
		}
		if(!"".equals(project)){
			select.append(projectcond);
		}
		// The date range is added when a begin or an end date is given; the month default built
		// above stands in for the one not given.
		if(!"".equals(begindate) || !"".equals(enddate)){
			select.append(finddatecond);
		}
		if(!"".equals(building)){
			select.append(buildingcond);
		}
		if(!"".equals(room)){
			// Room is matched as a substring of the room name, not as an IN list of oids.
			select.append(" and r.fName like '%" + room + "%'");
		}
		if(!"".equals(layerCode)){
			select.append(layerCodecond);
		}
		if(!"".equals(moneyName)){
			// Money name must equal the line's money name oid exactly.
			select.append(" and mline.fmoneyName='" + moneyName + "'");
		}
		// The ORDER BY is passed separately to the DAO and names the select's column aliases.
		String order = " building,room,moneyName ";
		int count = 0;
		System.out.println(select.toString() + "  and project.foid in (select foid from [dbo].[getProjectAuthorizeTable] ('" + getUser().getCode() + "'))");
		List rs = getBfpDao().findBySQLPage(select.toString(), order, pageSize, page);
		if(rs != null && !rs.isEmpty()){
			// The index restarts at 1 on every page, so it gives the position within the page.
			int index = 1;
			for(Iterator it = rs.iterator(); it.hasNext();){
				Map row = (Map) it.next();
				row.put("index", index);
				index++;
				// 将编码转换为显示文字
				row.put("measurement", getUnitMeasurement(Integer.valueOf(row.get("measurement").toString().replace(" ", ""))));
				row.put("unitTime", getUnit(Integer.valueOf(row.get("unitTime").toString().replace(" ", ""))));
				row.put("rentStatus", getrentStatus(Integer.valueOf(row.get("rentStatus").toString().replace(" ", ""))));
			}
			// totalNumber is the count of all matching rows, not the size of the current page.
			List countList = getBfpDao().findBySQLMap("select count(1) as cnt from (" + select.toString() + ") t", null);
			// The count wraps the whole unpaged query, but it runs only when the page has rows, so
			// an empty page reports totalNumber 0.
			count = CollectionUtils.isNotEmpty(countList) ? ((Number) ((Map) countList.get(0)).get("cnt")).intValue() : 0;
		}
		// A LinkedHashMap keeps totalNumber ahead of rows in the result.
		Map result = new LinkedHashMap();
		result.put("totalNumber", count);
		result.put("rows", rs);
		return result;
	}

	/** 单价计量单位 **/
	public String getUnitMeasurement(int measurement) {
		// Codes 1 to 9 map to a price unit; any other code gives "".
		String unitMeasurement = "";
		switch (measurement) {
		case 1:
			unitMeasurement = "元/平米";
			break;
		case 2:
			unitMeasurement = "元/间";
			break;
		case 3:
			unitMeasurement = "元/个";
			break;
		case 4:
			unitMeasurement = "元/次";
			break;
		case 5:
			unitMeasurement = "元/营业额";
			break;
		case 6:
			unitMeasurement = "元/度";
			break;
		case 7:
			unitMeasurement = "元/立方米";
			break;
		case 8:
			unitMeasurement = "元/吨";
			break;
		case 9:
			unitMeasurement = "元/小时";
			break;
		default:
			break;
		}
		return unitMeasurement;
	}

	/** 单价时间单位 **/
	public String getUnit(int unitTime) {
		// Codes 1 to 4 map to day, month, quarter or year; any other code gives "".
		String unitMeasurement = "";
		switch (unitTime) {
		case 1:
			unitMeasurement = "天";
			break;
		case 2:
			unitMeasurement = "月";
			break;
		case 3:
			unitMeasurement = "季";
			break;
		case 4:
			unitMeasurement = "年";
			break;
		default:
			break;
		}
		return unitMeasurement;
	}

	/** 租赁状态 **/
	public String getrentStatus(int rentStatus) {
		// Codes 1 to 6 map to a rent status; any other code gives "".
		String unitMeasurement = "";
		switch (rentStatus) {
		case 1:
			unitMeasurement = "未推";
			break;
		case 2:
			unitMeasurement = "未租";
			break;
		case 3:
			unitMeasurement = "已租";
			break;
		case 4:
			unitMeasurement = "已签约";
			break;
		case 5:
			unitMeasurement = "已入住";
			break;
		case 6:
			unitMeasurement = "预租";
			break;
		default:
			break;
		}
		return unitMeasurement;
	}

	/** 转义单引号，防止拼接SQL时被注入 **/
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}
}
