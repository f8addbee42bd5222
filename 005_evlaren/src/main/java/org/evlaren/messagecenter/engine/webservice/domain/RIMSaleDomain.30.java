package org.evlaren.messagecenter.engine.webservice.domain;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.core.exception.BfpException;

/**
 * <b>功能：</b>租售<br>
 */
public class RIMSaleDomain extends WSBaseDomain {
	/**
	 * 读取项目租售报表数据
	 * @param type 报表类别
	 * @param code 统计代码
	 * @param projectOid 项目oid
	 * @param endDate 统计截止日期
	 * @param conds 其他条件
	 */
	private String getProjectRentReportData(String type,String code,String projectOid,String endDate,Map conds) throws BfpException{
		// Every branch returns a formatted string. numberFormat gives grouped two-decimal text
		// such as "1,234.50", and intForamt gives grouped whole numbers such as "1,235". Branches
		// that call this method again must strip the "," before parsing the result back into a
		// number.
		DecimalFormat numberFormat = new DecimalFormat("###,##0.00");
		DecimalFormat intForamt = new DecimalFormat("###,##0");
		// endDate must split on "-" into at least two parts, year first and month second, or
		// reading strDate[1] throws ArrayIndexOutOfBoundsException. Only MonthLGE and MonthMoney
		// parse these parts with Integer.parseInt. Some other branches put endDate straight into
		// the SQL as a quoted date.
		String[] strDate = endDate.split("-");
		String year = strDate[0];
		String month = strDate[1];
		String sql = "";
		
		if("ResInfo".equals(type)){
			if("SUMArea".equals(code)){//租售  可招总面积
				sql = new StringBuilder("select sum(fbuildarea) sumArea ")
				.append("from troom r ")
				.append("where r.fproject='").append(escapeSql(projectOid)).append("' ")
				.append("and fwhetherRent=1 ").toString();
				
				List res = getBfpDao().findBySQL(sql,true);
				if(CollectionUtils.isNotEmpty(res)){
					BigDecimal sumArea = BigDecimal.ZERO;
					Map ma = (Map)res.get(0);
					if(ma.get("sumArea")!=null)sumArea = NumberUtils.getBD(ma.get("sumArea"));
					return numberFormat.format(sumArea);
				}
			}
			else if("RentedArea".equals(code)){//租赁合同住房面积 
				sql = new StringBuilder("select sum(fbuildarea) sumArea ")
				.append("from troom r ")
				.append("where r.fproject='").append(escapeSql(projectOid)).append("' ")
				.append("and fwhetherRent=1 and frentstatus in(3,5) ").toString();
				
				List res = getBfpDao().findBySQL(sql,true);
				BigDecimal sumArea = BigDecimal.ZERO;
				if(CollectionUtils.isNotEmpty(res)){
					Map ma = (Map)res.get(0);
					if(ma.get("sumArea")!=null)sumArea = NumberUtils.getBD(ma.get("sumArea"));
				}
				return numberFormat.format(sumArea);
			}
			else if("UnRentedArea".equals(code)){//租售   可招总面积-租赁合同住房面积
				String sumArea = getProjectRentReportData(type, "SUMArea", projectOid, endDate, conds);
				String rentArea = getProjectRentReportData(type, "RentedArea", projectOid, endDate, conds);
				
				// The two recursive results are formatted text, so commas are removed before
				// parsing. For example, "1,200.00" minus "450.50" gives 749.50.
				BigDecimal UnRentedArea = NumberUtils.getBD(sumArea.replace(",", "") ).subtract(NumberUtils.getBD(rentArea.replace(",", "")));
				return numberFormat.format(UnRentedArea);
			}
			else if("rentRate".equals(code)){//租赁率	租赁合同住房面积/可招总面积
				String sumArea = getProjectRentReportData(type, "SUMArea", projectOid, endDate, conds);
				String rentArea = getProjectRentReportData(type, "RentedArea", projectOid, endDate, conds);
				// The ratio is taken to 4 places, then scaled to a percentage with 2 decimals. For
				// example, 750 / 1000 = 0.7500, which becomes 75.00. The percent sign is not
				// added.
				BigDecimal UnRentedArea = NumberUtils.div(NumberUtils.getBD(rentArea.replace(",", "")),NumberUtils.getBD(sumArea.replace(",", "")),4).multiply(BigDecimal.valueOf(100)).setScale(2,RoundingMode.HALF_UP);
				return numberFormat.format(UnRentedArea);
			}
			else if("unRentRate".equals(code)){//未租率	100-租赁率
				String rentRate = getProjectRentReportData(type, "rentRate", projectOid, endDate, conds);
				BigDecimal rentRate2 = NumberUtils.getBD(rentRate.replace(",", ""));
				// The result is the complement of the rate from the branch above, so 100 - 75.00 =
				// 25.00.
				BigDecimal unRentRate = NumberUtils.sub(BigDecimal.valueOf(100),rentRate2 );
				return numberFormat.format(unRentRate);
			}
		}
		else if("RentByArea".equals(type)){//按面积出租 RentByArea  
			if("RentedNum".equals(code)){//已出租数量
				// The DISTINCT subquery counts a room once, even when the joins match it through
				// several contract detail or fee lines. This branch uses fmeasurement = 1, and the
				// RentByNum branch uses fmeasurement = 2.
				sql = new StringBuilder("Select Count(1) sumArea ")
				.append("From (Select distinct fw.fOid,fw.FBUILDAREA,fw.fRentArea  ")
				.append("from TROOM fw  ")
				.append("Inner Join THOUSEDETAIL zlmx On fw.foid = zlmx.fhouseID  ")
				.append("Inner Join TRentSignning zl On zlmx.fParent = zl.fOid and zl.fstatus in (3)  ")
				.append("Inner Join TFEESTANDLINE bzmx On zl.fOid = bzmx.fParent and bzmx.fmeasurement = 1  ")
				.append("Inner Join TFeeStandardDefine sfbz On bzmx.ffeeStandard = sfbz.fOid  ")
				.append("Inner Join TMONEYNAME kx On sfbz.ffeeName = kx.foid and kx.finExpenseProperty = 20  ")
				.append("Where fw.fwhetherrent = 1 and fw.frentstatus in (3,5) and fw.fproject='").append(escapeSql(projectOid)).append("') A ").toString();
				List res = getBfpDao().findBySQL(sql,true);
				if(CollectionUtils.isNotEmpty(res)){
					BigDecimal sumArea = BigDecimal.ZERO;
					Map ma = (Map)res.get(0);
					if(ma.get("sumArea")!=null)sumArea = NumberUtils.getBD(ma.get("sumArea"));
					return intForamt.format(sumArea);
				}
			}
			else if("RentedArea".equals(code)){//已出租面积
				// This uses the same DISTINCT room set as RentedNum above. Without the subquery, a
				// room's FBUILDAREA would be summed once per matching fee line.
				sql = new StringBuilder("Select Sum(FBUILDAREA)sumArea ")
				.append("From (Select distinct fw.fOid,fw.FBUILDAREA,fw.fRentArea  ")
				.append("from TROOM fw  ")
				.append("Inner Join THOUSEDETAIL zlmx On fw.foid = zlmx.fhouseID  ")
				.append("Inner Join TRentSignning zl On zlmx.fParent = zl.fOid and zl.fstatus in (3)  ")
				.append("Inner Join TFEESTANDLINE bzmx On zl.fOid = bzmx.fParent and bzmx.fmeasurement = 1  ")
				.append("Inner Join TFeeStandardDefine sfbz On bzmx.ffeeStandard = sfbz.fOid  ")
				.append("Inner Join TMONEYNAME kx On sfbz.ffeeName = kx.foid and kx.finExpenseProperty = 20  ")
				.append("Where fw.fwhetherrent = 1 and fw.frentstatus in (3,5) and fw.fproject='").append(escapeSql(projectOid)).append("') A ").toString();
				List res = getBfpDao().findBySQL(sql,true);
				
				BigDecimal sumArea = BigDecimal.ZERO;
				if(CollectionUtils.isNotEmpty(res)){
					Map ma = (Map)res.get(0);
					if(ma.get("sumArea")!=null)sumArea = NumberUtils.getBD(ma.get("sumArea"));
				}
				return numberFormat.format(sumArea);
			}
		}
		else if("RentByNum".equals(type)){//按套数出租 RentByNum
			if("RentedNum".equals(code)){//已出租数量
				sql = new StringBuilder("Select Count(1) sumArea ")
				.append("From (Select distinct fw.fOid,fw.FBUILDAREA,fw.fRentArea  ")
				.append("from TROOM fw  ")
				.append("Inner Join THOUSEDETAIL zlmx On fw.foid = zlmx.fhouseID  ")
				.append("Inner Join TRentSignning zl On zlmx.fParent = zl.fOid and zl.fstatus in (3)  ")
				.append("Inner Join TFEESTANDLINE bzmx On zl.fOid = bzmx.fParent and bzmx.fmeasurement = 2  ")
				.append("Inner Join TFeeStandardDefine sfbz On bzmx.ffeeStandard = sfbz.fOid  ")
				.append("Inner Join TMONEYNAME kx On sfbz.ffeeName = kx.foid and kx.finExpenseProperty = 20  ")
				.append("Where fw.fwhetherrent = 1 and fw.frentstatus in (3,5) and fw.fproject='").append(escapeSql(projectOid)).append("') A ").toString();
				List res = getBfpDao().findBySQL(sql,true);
				if(CollectionUtils.isNotEmpty(res)){
					BigDecimal sumArea = BigDecimal.ZERO;
					Map ma = (Map)res.get(0);
					if(ma.get("sumArea")!=null)sumArea = NumberUtils.getBD(ma.get("sumArea"));
					return intForamt.format(sumArea);
				}
			}
			else if("RentedArea".equals(code)){//已出租面积
				sql = new StringBuilder("Select Sum(FBUILDAREA)sumArea ")
				.append("From (Select distinct fw.fOid,fw.FBUILDAREA,fw.fRentArea  ")
				.append("from TROOM fw  ")
				.append("Inner Join THOUSEDETAIL zlmx On fw.foid = zlmx.fhouseID  ")
				.append("Inner Join TRentSignning zl On zlmx.fParent = zl.fOid and zl.fstatus in (3)  ")
				.append("Inner Join TFEESTANDLINE bzmx On zl.fOid = bzmx.fParent and bzmx.fmeasurement = 2  ")
				.append("Inner Join TFeeStandardDefine sfbz On bzmx.ffeeStandard = sfbz.fOid  ")
				.append("Inner Join TMONEYNAME kx On sfbz.ffeeName = kx.foid and kx.finExpenseProperty = 20  ")
				.append("Where fw.fwhetherrent = 1 and fw.frentstatus in (3,5) and fw.fproject='").append(escapeSql(projectOid)).append("') A ").toString();
				List res = getBfpDao().findBySQL(sql,true);
				
				BigDecimal sumArea = BigDecimal.ZERO;
				if(CollectionUtils.isNotEmpty(res)){
					Map ma = (Map)res.get(0);
					if(ma.get("sumArea")!=null)sumArea = NumberUtils.getBD(ma.get("sumArea"));
				}
				return numberFormat.format(sumArea);
			}
		}
		else if("ZJRentByArea".equals(type)){//自持按面积统计
			if("SumArea".equals(code)){//可招总面积
				// Rooms are selected by text in fremark rather than by a status column. isnull
				// turns a null remark into "" so the LIKE does not drop it silently.
				sql = new StringBuilder("Select Sum(FBUILDAREA) sumArea ")
				.append("From (Select distinct fw.fOid,fw.FBUILDAREA,fw.fRentArea  ")
				.append("from TROOM fw  ")
				.append("Inner Join TBUILDING lz On fw.FBUILDING = lz.foid  ")
				.append("Where fw.fwhetherrent = 1 and isnull(fw.fremark,'') like '%按面积%' and fw.fproject='").append(escapeSql(projectOid)).append("') A ").toString();
				List res = getBfpDao().findBySQL(sql,true);
				if(CollectionUtils.isNotEmpty(res)){
					BigDecimal sumArea = BigDecimal.ZERO;
					Map ma = (Map)res.get(0);
					if(ma.get("sumArea")!=null)sumArea = NumberUtils.getBD(ma.get("sumArea"));
					return intForamt.format(sumArea);
				}
			}
			else if("RentedArea".equals(code)){//合同面积
				sql = new StringBuilder("Select Sum(FBUILDAREA) sumArea ")
				.append("From (Select distinct fw.fOid,fw.FBUILDAREA,fw.fRentArea  ")
				.append("from TROOM fw  ")
				.append("Inner Join TBUILDING lz On fw.FBUILDING = lz.foid  ")
				.append("Where fw.fwhetherrent = 1 and isnull(fw.fremark,'') like '%按面积%' and fw.frentstatus in (3,5) and fw.fproject='").append(escapeSql(projectOid)).append("') A ").toString();
				
				List res = getBfpDao().findBySQL(sql,true);
				BigDecimal sumArea = BigDecimal.ZERO;
				if(CollectionUtils.isNotEmpty(res)){
					Map ma = (Map)res.get(0);
					if(ma.get("sumArea")!=null)sumArea = NumberUtils.getBD(ma.get("sumArea"));
				}
				return numberFormat.format(sumArea);
			}
			else if("UnRentedArea".equals(code)){//未租面积
				// "not in (3,5)" is the complement of RentedArea's filter within the same fremark
				// set. SumArea therefore equals RentedArea plus UnRentedArea, as long as
				// frentstatus is not null.
				sql = new StringBuilder("Select Sum(FBUILDAREA) sumArea ")
				.append("From (Select distinct fw.fOid,fw.FBUILDAREA,fw.fRentArea  ")
				.append("from TROOM fw  ")
				.append("Inner Join TBUILDING lz On fw.FBUILDING = lz.foid  ")
				.append("Where fw.fwhetherrent = 1 and isnull(fw.fremark,'') like '%按面积%' and fw.frentstatus not in (3,5) and fw.fproject='").append(escapeSql(projectOid)).append("') A ").toString();
				
				List res = getBfpDao().findBySQL(sql,true);
				
				BigDecimal sumArea = BigDecimal.ZERO;
				if(CollectionUtils.isNotEmpty(res)){
					Map ma = (Map)res.get(0);
					if(ma.get("sumArea")!=null)sumArea = NumberUtils.getBD(ma.get("sumArea"));
				}
				return numberFormat.format(sumArea);
			}
			else if("RentedRate".equals(code)){//出租率	合同面积/可招总面积
				String sumArea = getProjectRentReportData(type, "SumArea", projectOid, endDate, conds);
				String rentArea = getProjectRentReportData(type, "RentedArea", projectOid, endDate, conds);
				// This is the same percentage rule as rentRate. For example, 300 / 1200 = 0.2500,
				// which becomes 25.00.
				BigDecimal rentedArea = NumberUtils.div(NumberUtils.getBD(rentArea.replace(",", "")),NumberUtils.getBD(sumArea.replace(",", "")),4).multiply(BigDecimal.valueOf(100)).setScale(2,RoundingMode.HALF_UP);
				return numberFormat.format(rentedArea);
			}
			else if("UnRentedRate".equals(code)){//未租率	100-出租率
				String rentRate = getProjectRentReportData(type, "RentedRate", projectOid, endDate, conds);
				BigDecimal rentRate2 = NumberUtils.getBD(rentRate.replace(",", ""));
				BigDecimal unRentRate = NumberUtils.sub(BigDecimal.valueOf(100),rentRate2 );
				return numberFormat.format(unRentRate);
			}
		}
		else if("ZJRentByNum".equals(type)){//自持按套出租统计
			if("SumNum".equals(code)){//可招总套数
				sql = new StringBuilder("Select Count(1) sumNum ")
				.append("From (Select distinct fw.fOid,fw.FBUILDAREA,fw.fRentArea  ")
				.append("from TROOM fw  ")
				.append("Inner Join TBUILDING lz On fw.FBUILDING = lz.foid  ")
				.append("Where fw.fwhetherrent = 1 and isnull(fw.fremark,'') like '%按套数%' and fw.fproject='").append(escapeSql(projectOid)).append("') A ").toString();
				List res = getBfpDao().findBySQL(sql,true);
				if(CollectionUtils.isNotEmpty(res)){
					BigDecimal sumArea = BigDecimal.ZERO;
					Map ma = (Map)res.get(0);
					if(ma.get("sumNum")!=null)sumArea = NumberUtils.getBD(ma.get("sumNum"));
					return intForamt.format(sumArea);
				}
			}
			else if("RentedNum".equals(code)){//合同套数
				sql = new StringBuilder("Select Count(1) sumNum ")
				.append("From (Select distinct fw.fOid,fw.FBUILDAREA,fw.fRentArea  ")
				.append("from TROOM fw  ")
				.append("Inner Join TBUILDING lz On fw.FBUILDING = lz.foid  ")
				.append("Where fw.fwhetherrent = 1 and isnull(fw.fremark,'') like '%按套数%' and fw.frentstatus in (3,5) and fw.fproject='").append(escapeSql(projectOid)).append("') A ").toString();
				List res = getBfpDao().findBySQL(sql,true);
				BigDecimal sumArea = BigDecimal.ZERO;
				if(CollectionUtils.isNotEmpty(res)){
					Map ma = (Map)res.get(0);
					if(ma.get("sumNum")!=null)sumArea = NumberUtils.getBD(ma.get("sumNum"));
				}
				return intForamt.format(sumArea);
			}
			else if("UnRentedNum".equals(code)){//未租套数
				// This is the complement of RentedNum over the same "按套数" room set.
				sql = new StringBuilder("Select Count(1) sumNum ")
				.append("From (Select distinct fw.fOid,fw.FBUILDAREA,fw.fRentArea  ")
				.append("from TROOM fw  ")
				.append("Inner Join TBUILDING lz On fw.FBUILDING = lz.foid  ")
				.append("Where fw.fwhetherrent = 1 and isnull(fw.fremark,'') like '%按套数%' and fw.frentstatus not in (3,5) and fw.fproject='").append(escapeSql(projectOid)).append("') A ").toString();
				List res = getBfpDao().findBySQL(sql,true);
				BigDecimal sumArea = BigDecimal.ZERO;
				if(CollectionUtils.isNotEmpty(res)){
					Map ma = (Map)res.get(0);
					if(ma.get("sumNum")!=null)sumArea = NumberUtils.getBD(ma.get("sumNum"));
				}
				return intForamt.format(sumArea);
			}
			else if("RentedRate".equals(code)){//出租率	合同套数/可招总套数
				String sumArea = getProjectRentReportData(type, "SumNum", projectOid, endDate, conds);
				String rentArea = getProjectRentReportData(type, "RentedNum", projectOid, endDate, conds);
				// For example, 3 rented units out of 8 gives 0.3750, which becomes 37.50.
				BigDecimal rentedArea = NumberUtils.div(NumberUtils.getBD(rentArea.replace(",", "")),NumberUtils.getBD(sumArea.replace(",", "")),4).multiply(BigDecimal.valueOf(100)).setScale(2,RoundingMode.HALF_UP);
				return numberFormat.format(rentedArea);
			}
			else if("UnRentedRate".equals(code)){//未租率	100-出租率
				String rentRate = getProjectRentReportData(type, "RentedRate", projectOid, endDate, conds);
				BigDecimal rentRate2 = NumberUtils.getBD(rentRate.replace(",", ""));
				BigDecimal unRentRate = NumberUtils.sub(BigDecimal.valueOf(100),rentRate2 );
				return numberFormat.format(unRentRate);
			}
		}
		else if("CusInfo".equals(type)){//客户统计 CusInfo
			if("newCustomer".equals(code)){//新增客户
				int count = 0;
				sql = new StringBuilder("select COUNT (oppo.fOid) as count")
				.append(" from TSALEOPPORUNITY oppo left join TVISITTYPE vt on vt.fOid =oppo.FobtainType")
				.append(" where fopporunityType= 2 and oppo.FPROJECT ='").append(escapeSql(projectOid)).append("' ")
				.append("and '").append(escapeSql(endDate)).append("' =oppo.FfirstDate  ")
				.append("and vt.FGETOPPORTUNITYTYPE =2 ").toString();
				
				List sl = getBfpDao().findBySQL(sql,true);
				if(sl != null && sl.size()>0){
					Map ma = (Map)sl.get(0);
					// The count column is cast straight to Integer. A driver returning another
					// numeric type here would throw ClassCastException.
					count = ma.get("count") !=null ? (Integer)ma.get("count"):0;
				}
				return intForamt.format(count);
			}
			else if("TotalCus".equals(code)){//累计客户
				int count = 0;
				sql = new StringBuilder("select COUNT (oppo.fOid) as count")
				.append(" from TSALEOPPORUNITY oppo left join TVISITTYPE vt on vt.fOid =oppo.FobtainType")
				.append(" where fopporunityType= 2 and oppo.FPROJECT ='").append(escapeSql(projectOid)).append("' ")
				.append("and '").append(escapeSql(endDate)).append("' >= oppo.FfirstDate  ").toString();
				
				List sl = getBfpDao().findBySQL(sql,true);
				if(sl != null && sl.size()>0){
					Map ma = (Map)sl.get(0);
					count = ma.get("count") !=null ? (Integer)ma.get("count"):0;
				}
				return intForamt.format(count);
			}
		}
		else if("RentIntention".equals(type)){
			if("Num".equals(code)){//租赁诚意数量
				int count = 0;
				sql = new StringBuilder("select count(foid) cnt from tbookingvoucher r ")
				.append("where r.fproject='").append(escapeSql(projectOid)).append("' ")
				.append("and fstatus =3 ").toString();
				List res = getBfpDao().findBySQL(sql,true);
				if(res!= null && res .size()>0){
					Map ma = (Map)res.get(0);
					count = ma.get("cnt") != null?(Integer)ma.get("cnt"):0;
				}
				return intForamt.format(count);
			}else if("Area".equals(code)){//租赁诚意预定面积 
				sql = new StringBuilder("select sum(frentarea) sumArea from troom r ")
				.append("where r.fproject='").append(escapeSql(projectOid)).append("' ")
				.append("and fwhetherRent=1 and frentstatus =6 ").toString();
				
				List res = getBfpDao().findBySQL(sql,true);
				
				BigDecimal sumArea = BigDecimal.ZERO;
				if(CollectionUtils.isNotEmpty(res)){
					Map ma = (Map)res.get(0);
					if(ma.get("sumArea")!=null)sumArea = NumberUtils.getBD(ma.get("sumArea"));
				}
				return numberFormat.format(sumArea);
			}else if("Amount".equals(code)){//租赁诚意金额（万元）
				sql = new StringBuilder("select sum(fsubscription) Amount from tbookingvoucher r ")
				.append("where r.fproject='").append(escapeSql(projectOid)).append("' ")
				.append("and fstatus =3 ").toString();
				List res = getBfpDao().findBySQL(sql,true);
				
				BigDecimal Amount = BigDecimal.ZERO;
				if(CollectionUtils.isNotEmpty(res)){
					Map ma = (Map)res.get(0);
					// The amount is converted to units of 10,000 with 2 decimals. For example,
					// 120000 becomes 12.00.
					if(ma.get("Amount")!=null)Amount =  NumberUtils.div(NumberUtils.getBD(ma.get("Amount")), BigDecimal.valueOf(10000), 2);
				}
				return numberFormat.format(Amount);
			}
		}else if("RentContract".equals(type)){
			if("Num".equals(code)){//正式合同数量
				int count = 0;
				sql = new StringBuilder("select count(foid) cnt from trentsignning r ")
				.append("where r.fproject='").append(escapeSql(projectOid)).append("' ")
				.append("and fstatus =3 ").toString();
				List res = getBfpDao().findBySQL(sql,true);
				if(res!= null && res .size()>0){
					Map ma = (Map)res.get(0);
					count = ma.get("cnt") != null?(Integer)ma.get("cnt"):0;
				}
				return intForamt.format(count);
			}else if("Area".equals(code)){//租售合同住房面积
				// This delegates to ResInfo/RentedArea, so the output is the same two-decimal
				// formatted area.
				return getProjectRentReportData("ResInfo","RentedArea",projectOid,endDate,conds);//租售   已租合同.合同面积
			}else if("RentFee".equals(code)){
				//租金
				sql = new StringBuilder("SELECT isnull( SUM ( FShouldPayment ), 0 ) RentFee ") 
				.append(" FROM TSERVICECOMEGOBOOK wl, TRECEIVABLEMONEY ys,tmoneyName mon ") 
				.append(" WHERE wl.fmclassoid= 'ReceivableMoney' AND wl.fmoneyName= mon.foid AND mon.finExpenseProperty= 20 ") 
				.append(" AND wl.fmclassnameoid= ys.foid ") 
				.append(" AND ys.fStatus=3 ")
				.append("and ys.fproject='").append(escapeSql(projectOid)).append("' ")
				.append(" AND wl.fstatus<>7 and isnull(ys.fremark,'')<>'待删除' ").toString();
				List res = getBfpDao().findBySQL(sql,true);
				if(CollectionUtils.isNotEmpty(res)){
					BigDecimal RentFee = BigDecimal.ZERO;
					Map ma = (Map)res.get(0);
					// Fees are reported in units of 10,000. For example, 250000 becomes 25.00.
					// isnull in the SQL already turns an empty sum into 0.
					if(ma.get("RentFee")!=null)RentFee = NumberUtils.div(NumberUtils.getBD(ma.get("RentFee")),BigDecimal.valueOf(10000), 2);
					return numberFormat.format(RentFee);
				}
			}else if("PropertyFee".equals(code)){
				//物业
				sql = new StringBuilder("SELECT isnull( SUM ( FShouldPayment ), 0 ) PropertyFee ") 
				.append(" FROM TSERVICECOMEGOBOOK wl, TRECEIVABLEMONEY ys,tmoneyName mon ")
				.append(" WHERE wl.fmclassoid= 'ReceivableMoney' AND wl.fmoneyName= mon.foid AND mon.finExpenseProperty= 40 ") 
				.append(" AND wl.fmclassnameoid= ys.foid ") 
				.append(" AND ys.fStatus= 3 ")
				.append("and ys.fproject='").append(escapeSql(projectOid)).append("' ")
				.append("AND wl.fstatus<>7 and isnull(ys.fremark,'')<>'待删除' ").toString();
				List res = getBfpDao().findBySQL(sql,true);
				if(CollectionUtils.isNotEmpty(res)){
					BigDecimal PropertyFee = BigDecimal.ZERO;
					Map ma = (Map)res.get(0);
					if(ma.get("PropertyFee")!=null)PropertyFee = NumberUtils.div(NumberUtils.getBD(ma.get("PropertyFee")),BigDecimal.valueOf(10000),2);
					return numberFormat.format(PropertyFee);
				}
			}else if("MaFee".equals(code)){//能源计量费
				sql = new StringBuilder("SELECT isnull( SUM ( FShouldPayment ), 0 ) MaFee ") 
				.append(" FROM TSERVICECOMEGOBOOK wl, TRECEIVABLEMONEY ys,tmoneyName mon ") 
				.append(" WHERE wl.fmclassoid= 'ReceivableMoney' AND wl.fmoneyName= mon.foid AND mon.finExpenseProperty= 109 ") 
				.append(" AND wl.fmclassnameoid= ys.foid ") 
				.append(" AND ys.fStatus= 3 ")
				.append("and ys.fproject='").append(escapeSql(projectOid)).append("' ")
				.append("AND wl.fstatus<>7 and isnull(ys.fremark,'')<>'待删除' ").toString();
				List res = getBfpDao().findBySQL(sql,true);
				if(CollectionUtils.isNotEmpty(res)){
					BigDecimal PropertyFee = BigDecimal.ZERO;
					Map ma = (Map)res.get(0);
					if(ma.get("MaFee")!=null)PropertyFee = NumberUtils.div(NumberUtils.getBD(ma.get("MaFee")),BigDecimal.valueOf(10000), 2);
					return numberFormat.format(PropertyFee);
				}
			}else if("SumFee".equals(code)){
				//合计
				sql = new StringBuilder("SELECT isnull( SUM ( FShouldPayment ), 0 ) SumFee ") 
				.append(" FROM TSERVICECOMEGOBOOK wl, TRECEIVABLEMONEY ys,tmoneyName mon ") 
				.append(" WHERE wl.fmclassoid= 'ReceivableMoney' AND wl.fmoneyName= mon.foid AND mon.finExpenseProperty in(109,40,20) ") 
				.append(" AND wl.fmclassnameoid= ys.foid ") 
				.append(" AND ys.fStatus= 3 ")
				.append("and ys.fproject='").append(escapeSql(projectOid)).append("' ")
				.append("AND wl.fstatus<>7 and isnull(ys.fremark,'')<>'待删除'  ").toString();
				
				List res = getBfpDao().findBySQL(sql,true);
				if(CollectionUtils.isNotEmpty(res)){
					BigDecimal SumFee = BigDecimal.ZERO;
					Map ma = (Map)res.get(0);
					if(ma.get("SumFee")!=null)SumFee = NumberUtils.div(NumberUtils.getBD(ma.get("SumFee")),BigDecimal.valueOf(10000), 2);
					return numberFormat.format(SumFee);
				}
			}
			else if("SelfRate".equals(code)){//自招率
				String cnt = getProjectRentReportData(type, "Num", projectOid, endDate, conds);
				// "Num" comes back grouped, such as "1,024", so commas are removed before building
				// the BigDecimal.
				BigDecimal sumCnt = new BigDecimal(cnt.replace(",", ""));
				
				int count = 0;
				sql = new StringBuilder("select count(r.foid) cnt from trentsignning r ")
				.append("inner join TRENTCONTRACTTYPE t on r.fcontractType=t.foid  ")
				.append("where r.fproject='").append(escapeSql(projectOid)).append("' ")
				.append("and r.fstatus =3 ")
				.append("and t.fname<>'返租' ").toString();
				
				List res = getBfpDao().findBySQL(sql,true);
				if(res!= null && res .size()>0){
					Map ma = (Map)res.get(0);
					count = ma.get("cnt") != null?(Integer)ma.get("cnt"):0;
				}
				// The ratio is kept to 2 places, then turned into a whole percentage. For example,
				// 3 / 4 = 0.75, which becomes 75.
				BigDecimal selfRate = NumberUtils.div(NumberUtils.getBD(count), sumCnt, 2).multiply(BigDecimal.valueOf(100)).setScale(0,RoundingMode.HALF_UP);
				
				return intForamt.format(selfRate);
			}
			else if("LeasebackRate".equals(code)){//返租率
				String rate = getProjectRentReportData(type, "SelfRate", projectOid, endDate, conds);
				BigDecimal selfRate = new BigDecimal(rate.replace(",", ""));
				BigDecimal leasebackRate = NumberUtils.sub(BigDecimal.valueOf(100), selfRate);
				// The result is the whole-number complement of SelfRate, so 100 - 75 = 25.
				return intForamt.format(leasebackRate);
			}
			else if("MonthLGE".equals(code)){//月均货值租金
				BigDecimal RentFee = BigDecimal.ZERO;
						
				sql = new StringBuilder("SELECT isnull( SUM (FRECEIVABLEAPPORTION ), 0 ) RentFee ") 
				.append(" FROM TSERVICECOMEGOBOOK wl, TRECEIVABLEMONEY ys,tmoneyName mon,TRECEIVABLEMONEYAPPORTION ft")
				.append(" WHERE wl.fmclassoid= 'ReceivableMoney' AND wl.fmoneyName= mon.foid AND mon.finExpenseProperty= 20") 
				.append(" and ft.FRECEIVABLEMONEY=ys.foid ")
				.append(" AND wl.fmclassnameoid= ys.foid ") 
				.append(" AND ys.fStatus= 3")
				.append(" AND wl.fstatus<>7 and ft.FAPPORTIONTYPE=1")
				.append(" and isnull(ys.fremark,'')<>'待删除'")
				.append(" and ft.fstatus<>7")
				.append(" and ft.fyear=").append(Integer.parseInt(year.trim()))
				.append(" and ft.fmonth=").append(Integer.parseInt(month.trim())).toString();
				
				List res = getBfpDao().findBySQL(sql,true);
				if(CollectionUtils.isNotEmpty(res)){
					Map ma = (Map)res.get(0);
					if(ma.get("RentFee")!=null)RentFee = NumberUtils.getBD(ma.get("RentFee"));
				}
				
				//租金/总租赁面积
				String rentedArea = getProjectRentReportData("ResInfo", "RentedArea", projectOid, endDate, conds);//租售   已租合同.合同面积
				// Scale 0 means the rent per unit of rented area is a whole number. For example,
				// 90000 / 300 = 300.
				BigDecimal totalLGE = NumberUtils.div(RentFee, NumberUtils.getBD(rentedArea),0);
				
				return numberFormat.format(totalLGE);
			}
			else if("TotalLGE".equals(code)){//总货值租金
				BigDecimal RentFee = BigDecimal.ZERO;
				
				sql = "SELECT isnull( SUM ( FShouldPayment ), 0 ) RentFee "  
				+ " FROM TSERVICECOMEGOBOOK wl, TRECEIVABLEMONEY ys,tmoneyName mon "
				+ " WHERE wl.fmclassoid= 'ReceivableMoney' AND wl.fmoneyName= mon.foid AND mon.finExpenseProperty= 20 "
				+ " AND wl.fmclassnameoid= ys.foid "
				+ " AND ys.fStatus= 3"
				+ " AND wl.fstatus<>7 and isnull(ys.fremark,'')<>'待删除' ";
				List res = getBfpDao().findBySQL(sql,true);
				if(CollectionUtils.isNotEmpty(res)){
					Map ma = (Map)res.get(0);
					if(ma.get("RentFee")!=null)RentFee = NumberUtils.getBD(ma.get("RentFee"));
				}
				
				//租金/总租赁面积
				String rentedArea = getProjectRentReportData("ResInfo", "RentedArea", projectOid, endDate, conds);//租售   已租合同.合同面积
				// This is the same per-area division as MonthLGE with scale 0. The fee sum here
				// covers all matching receivables rather than one year and month.
				BigDecimal totalLGE = NumberUtils.div(RentFee, NumberUtils.getBD(rentedArea.replace(",", "")),0);
				
				return numberFormat.format(totalLGE);
			}
		}else if("FinanceCollection".equals(type)){
			if("DayMoney".equals(code)){//当日收款（万元）
				BigDecimal money = BigDecimal.ZERO;
				
				sql = new StringBuilder("SELECT sum(FnowPayment) money ")
				.append("from TFinanceCollectMakeline mx,TFinanceCollectMake sk ")
				.append(" where mx.fparent=sk.foid and sk.fstatus in(2,3) ")
				.append("and sk.fproject='").append(escapeSql(projectOid)).append("' ")
				.append("and sk.fvoucherDate='").append(escapeSql(endDate)).append("'").toString();
				List res = getBfpDao().findBySQL(sql,true);
				if(CollectionUtils.isNotEmpty(res)){
					Map ma = (Map)res.get(0);
					if(ma.get("money")!=null)money = NumberUtils.div(NumberUtils.getBD(ma.get("money")), BigDecimal.valueOf(10000), 2);
				}
				
				return numberFormat.format(money);
			}
			else if("MonthMoney".equals(code)){//当月收款（万元）
				BigDecimal money = BigDecimal.ZERO;
				
				sql = new StringBuilder("SELECT sum(FnowPayment) money ")
				.append("from TFinanceCollectMakeline mx,TFinanceCollectMake sk ")
				.append(" where mx.fparent=sk.foid and sk.fstatus in(2,3) ")
				.append("and sk.fproject='").append(escapeSql(projectOid)).append("' ")
				.append(" and year(sk.fvoucherDate)=").append(Integer.parseInt(year.trim()))
				.append(" and month(sk.fvoucherDate)=").append(Integer.parseInt(month.trim())).toString();
				
				List res = getBfpDao().findBySQL(sql,true);
				if(CollectionUtils.isNotEmpty(res)){
					Map ma = (Map)res.get(0);
					if(ma.get("money")!=null)money = NumberUtils.div(NumberUtils.getBD(ma.get("money")), BigDecimal.valueOf(10000), 2);
				}
				
				return numberFormat.format(money);
			}
			if("SUMShouldPay".equals(code)){
				//应收
				sql = new StringBuilder("SELECT isnull(SUM (FShouldPayment ), 0) RentFee ")
				.append(" FROM TSERVICECOMEGOBOOK wl, TRECEIVABLEMONEY ys,tmoneyName mon ")
				.append(" WHERE wl.fmclassoid= 'ReceivableMoney' AND wl.fmoneyName= mon.foid  ") 
				.append(" AND wl.fmclassnameoid= ys.foid ") 
				.append(" AND ys.fStatus= 3 ")
				.append("and ys.fproject='").append(escapeSql(projectOid)).append("' ")
				.append("AND wl.fstatus<>7 and isnull(ys.fremark,'')<>'待删除' ").toString();
				List res = getBfpDao().findBySQL(sql,true);
				if(CollectionUtils.isNotEmpty(res)){
					BigDecimal RentFee = BigDecimal.ZERO;
					Map ma = (Map)res.get(0);
					if(ma.get("RentFee")!=null)RentFee = NumberUtils.div(NumberUtils.getBD(ma.get("RentFee")),BigDecimal.valueOf(10000), 2);
					return numberFormat.format(RentFee);
				}
			}
			else if("SUMPayed".equals(code)){
				//实收
				BigDecimal money = BigDecimal.ZERO;
				
				sql = new StringBuilder("SELECT sum(FnowPayment) money ")
				.append("from TFinanceCollectMakeline mx,TFinanceCollectMake sk ")
				.append(" where mx.fparent=sk.foid and sk.fstatus in(2,3) ")
				.append("and sk.fproject='").append(escapeSql(projectOid)).append("' ")
				.append(" and sk.fvoucherDate<='").append(escapeSql(endDate)).append("'").toString();
				List res = getBfpDao().findBySQL(sql,true);
				if(CollectionUtils.isNotEmpty(res)){
					Map ma = (Map)res.get(0);
					if(ma.get("money")!=null)money = NumberUtils.div(NumberUtils.getBD(ma.get("money")), BigDecimal.valueOf(10000), 2);
				}
				
				return numberFormat.format(money);
			}else if("CollectionRate".equals(code)){
				//收缴率	实收/应收		
				String sumPayed = getProjectRentReportData(type, "SUMPayed", projectOid, endDate, conds);
				String sumShouldPay = getProjectRentReportData(type, "SUMShouldPay", projectOid, endDate, conds);
				// Both values are already in units of 10,000 and grouped. The ratio keeps 2 places
				// before multiplying by 100. For example, 85 / 100 = 0.85, which becomes 85.00.
				BigDecimal rate = NumberUtils.div(NumberUtils.getBD(sumPayed.replace(",", "")), NumberUtils.getBD(sumShouldPay.replace(",", "")),2).multiply(BigDecimal.valueOf(100));
				
				return numberFormat.format(rate);
			}
		}
		else if("Tips".equals(type)){//提醒
			
			int count = 0;
			// Only "totalNumber" is read from each lookup. Page 1 with size 1 and total="true" are
			// passed because the count is the only value used.
			Map parMap = new HashMap();
			parMap.put("project", projectOid);
			parMap.put("company", conds.get("company"));
			parMap.put("total", "true");
			if("toSign".equals(code)){//待签定合同
				Map res = findRentSignTipData(parMap,1,1);
				// A null totalNumber would throw NullPointerException when unboxed into count.
				count = (Integer)res.get("totalNumber");
				return intForamt.format(count);
			}else if("signExpire".equals(code)){//合同到期
				Map res = findRentExpireTipData(parMap,1,1);
				count = (Integer)res.get("totalNumber");
				return intForamt.format(count);
			}
			else if("shouldPay".equals(code)){//应收款
				Map res = findRentShouldPayTipData(parMap,1,1);
				count = (Integer)res.get("totalNumber");
				return intForamt.format(count);
			}
			else if("unPay".equals(code)){//欠款
				Map res = findRentUnPayTipData(parMap,1,1);
				count = (Integer)res.get("totalNumber");
				return intForamt.format(count);
			}
		}
		// This is reached when type or code is unknown. It is also reached when a query returns an
		// empty list in a branch that returns only inside its non-empty check, such as SUMArea,
		// RentedNum, SumNum and the fee codes. Callers then get "0.00" even for codes that are
		// normally integer-formatted.
		return "0.00";
	}
	
	/**
	 * 转义SQL字符串常量中的单引号
	 */
	private static String escapeSql(String value) {
		// Single quotes are doubled so the value stays inside its SQL literal. For example, a'b
		// becomes a''b. A null input returns null, and StringBuilder.append then writes "null"
		// into the SQL.
		return value == null ? null : value.replace("'", "''");
	}
	
}
