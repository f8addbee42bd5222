/*
 * Builds a per-project sales report with three groups of counts, areas and amounts: rooms not yet
 * subscribed, subscriptions not yet signed, and signed sales. It also shows the last subscription
 * date and the days since then. getConditionList declares a day threshold and a multi-select
 * amount-composition filter, whose labels come from findEnumByCode. getTableTitle declares grid
 * columns whose names, prefixed through getCodeByName, must equal the column aliases that
 * queryDataList writes into its SQL. queryDataList builds and runs the SQL, and setParentTotalSum
 * rescales the amount columns before the rows reach the grid.
 */
package org.evlaren.crm.sale.main;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.web.utils.Page;

/**
 * 楼盘超天未认购统计表
 */
public class ContinusThreeNotSubReportMain extends ReportJqMain {

    /**
     * Integer.MAX_VALUE keeps every project row on a single page; queryDataList sets the pager
     * total to the row count.
     */
    public int getPageSize() {
        return Integer.MAX_VALUE;
    }

	@SuppressWarnings("unchecked")
    public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
        ReportCondition condition = null;
		condition = new ReportCondition();
		condition.setProperty("days");
		condition.setLabel("天数");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(false);
		// With the default "21", the report first lists only projects whose days since their last
		// subscription exceed 21.
		condition.setDefalutValue("21");
		conditionList.add(condition);

        condition = new ReportCondition();
        condition.setProperty("amountType");
        condition.setLabel("金额组成");
        condition.setDataType((short) 3);
        condition.setEnumProperty("amountType");
        condition.setMulti(true);
        condition.setWidth(300);
        // The default selects all four amount components; queryDataList receives this comma string
        // and tests each digit with indexOf.
        condition.setDefalutValue("1,2,3,4");
        condition.setAdvancedConditio(false);
		conditionList.add(condition);

        return conditionList;
    }

    @Override
    protected Map findEnumByCode(String enumCode) throws BfpException {
        // The Short keys 1 to 4 are the same digits that queryDataList looks for in the amountType
        // string.
        if("amountType".equals(enumCode)) {
            Map map = new HashMap();
            map.put(Short.valueOf((short) 1), "房屋成交总价");
            map.put(Short.valueOf((short) 2), "装修总价");
            map.put(Short.valueOf((short) 3), "补充协议总价");
            map.put(Short.valueOf((short) 4), "附属总价");
            return map;
        } else {
            return super.findEnumByCode(enumCode);
        }
    }

    public List<ReportQueryTitle> getTableTitle() {
        List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
        ReportQueryTitle tt = new ReportQueryTitle();
        tt.setDisplay("primary_oid");
        tt.setName("oid");
        tt.setHidden(true);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("公司");
        tt.setName("companyName");
        tt.setWidth(150);
        list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("projectName");
        tt.setWidth(120);
		list.add(tt);

        // Each group yields Num, Area and Amount columns, for example notSubNum, notSubArea and
        // notSubAmount, matching the aliases built in queryDataList.
        String[] lens = {"未认购货值", "认购未签约", "签约"};
		for(int i = 0 ; i < lens.length; i++){
			String code = this.getCodeByName(lens[i]);
			tt = new ReportQueryTitle();
			tt.setDisplay("套数(套)");
			tt.setName(code + "Num");
			tt.setWidth(65);
			tt.setGroupNumber2(3);
			tt.setGroupText2(lens[i]);
			tt.setFormat("##,###");
			list.add(tt);

			tt = new ReportQueryTitle();
			tt.setDisplay("面积(平米)");
			tt.setName(code + "Area");
			tt.setWidth(80);
			tt.setFormat("##,###.00");
			list.add(tt);

			tt = new ReportQueryTitle();
			tt.setDisplay("金额(万元)");
			tt.setName(code + "Amount");
			tt.setWidth(88);
			tt.setFormat("##,###.00");
			list.add(tt);
   		}
        tt = new ReportQueryTitle();
        tt.setDisplay("最后认购日期");
        tt.setName("lastDate");
        tt.setFormat("yyyy-MM-dd");
        tt.setWidth(80);
  		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("持续无认购天数");
		tt.setName("dayNum");
        tt.setWidth(95);
        tt.setFormat("##,###");
  		list.add(tt);
        return list;
    }

    /**
     * Builds and runs a single SQL query with one row per project. Days is appended after ">" in
     * the WHERE clause; a null or rejected value leaves that condition out.
     */
    public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
    	String days=null;
		String amountType = null ;

		if(queryDataList!=null){
			for(Iterator<ReportQueryData> it=queryDataList.iterator();it.hasNext();){
				ReportQueryData qd=it.next();
				// Skipping null or empty values leaves the matching variable null, which later
				// selects the "no filter" branch.
				if(qd.getQueryValue() == null || "".equals(qd.getQueryValue())) {
					continue;
				}
				if("days".equals(qd.getProperty())){
					days=(String) qd.getQueryValue();
				}else if("amountType".equals(qd.getProperty())) {
                    amountType = (String) qd.getQueryValue();
                }
			}
		}
		// days is inserted into the SQL text, so only numeric values are accepted
		if(days != null && !days.trim().matches("-?\\d+(\\.\\d+)?")) {
			days = null;
		} else if(days != null) {
			days = days.trim();
		}
		Page page = this.getPager();
		String sub = "" ,amountTypeCon="" ,roomAmount="" ,subAmount="";
        // No amount filter means full totals: subscription fAmount, room amount plus side amount,
        // attachment types 0 and 1, and bind statuses 1 to 3.
        if(StringUtils.isEmpty(amountType)) {
            subAmount += "isnull(sub.fAmount,0.00)+";
            roomAmount += "isnull(room.famount,0.00)+isnull(room.froomSideAmount,0.00)+";
            sub="0,1,";
            amountTypeCon = "1,2,3,";
        } else {
            // Digits are matched anywhere in the raw string. For "1,3", subAmount becomes
            // froomAmount+fsideAmount, roomAmount becomes famount+froomSideAmount, bind statuses
            // become 1,2 and attachment becomes 0.
            if(amountType.indexOf("1")!=-1) {
                subAmount += "isnull(sub.froomAmount,0.00)+";
                roomAmount += "isnull(room.famount,0.00)+";
                amountTypeCon = "1,2,";
                sub = "0,";
            }
            if(amountType.indexOf("2")!=-1) {
                subAmount += "isnull(sub.ffitAmount,0.00)+";
                // "0+" keeps roomAmount non-empty, so selecting only "2" still gives sum(0) for
                // unsold rooms.
                roomAmount += "0+";
            }
            if(amountType.indexOf("3")!=-1) {
                subAmount += "isnull(sub.fsideAmount,0.00)+";
                roomAmount += "isnull(room.froomSideAmount,0.00)+";
            }
            // Component 4 widens the filters to bind status 3 and attachment type 1 without adding
            // any amount term.
            if(amountType.indexOf("4")!=-1) {
                amountTypeCon += "3,";
                sub +="1,";
            }
        }
        // Only "4" alone would leave both amount expressions empty and make sum() invalid. This
        // branch fills them with the full totals, and bind status stays 3.
        if("4".equals(amountType)) {
            subAmount += "isnull(sub.fAmount,0.00)+";
            roomAmount += "isnull(room.famount,0.00)+isnull(room.froomSideAmount,0.00)+";
            amountTypeCon = "3,";
        }
        // This drops the trailing separator, so "0,1," becomes " and sub.fattach in (0,1)". An
        // empty list adds no attachment filter, as when only "2" or "3" is chosen.
        if(!"".equals(sub)) {
			sub = sub.substring(0, sub.length()-1);
			sub = " and sub.fattach in ("+sub+")";
		}
		// For "1,2,3," this yields " and room.fbindStatus in(1,2,3)".
		if(!"".equals(amountTypeCon)) {
			amountTypeCon = amountTypeCon.substring(0, amountTypeCon.length()-1);
			amountTypeCon = " and room.fbindStatus in("+amountTypeCon+")";
		}
	    if(!"".equals(subAmount)) {
	    	subAmount = subAmount.substring(0, subAmount.length()-1);
		}
	    if(!"".equals(roomAmount)) {
	    	roomAmount = roomAmount.substring(0, roomAmount.length()-1);
		}
        // A user without a staff record gets no project restriction.
        String projectCond = "";
		if(this.getUser().getStaff() != null){
			String staffoid = this.getUser().getStaff().getOid();
	        // stuff with for xml path concatenates the staff's authorised project ids into one
	        // comma string, with the leading comma removed.
	        String sql2="Select FSTAFFOID," +
	        		"projectOids = stuff((Select ',' + pa.FPROJECT from TProjectAuthorizeStaffRel pasr Inner Join TProjectAuthorize pa On pasr.FPROJECTAUTHORIZEOID = pa.FOID" +
	        		" Where pasr.FSTAFFOID = '"+staffoid+"' for xml path('')),1,1,'') " +
	        		 " From TProjectAuthorizeStaffRel Where FSTAFFOID = '"+staffoid+"' Group by FSTAFFOID ";
	        List list = this.findBySQLMap(sql2);
	        if(list.size()!=0){
	        	Map map = (Map) list.get(0);
	        	String projectOids = (String) map.get("projectOids");
	        	// The comma list is turned into a quoted IN list, so "a,b" becomes in ('a','b').
	        	projectCond = " and pro.fOid in ('"+projectOids.replaceAll(",","','")+"') ";
	        } else {
	        	// A staff member with no authorisation row gets 1=0, which makes the report empty.
	        	projectCond = " and 1=0 ";
	        }
	    }
        //无认购
        String where = " and 0=isnull((select count(subb.foid) from tsubscribev  subb where subb.fsalevoucherType=3 and subb.fstatus in (2,3) and subb.froom=sale.froom),0)";

        //notSubNum 未认购货值
		String select = "notSubNum=(select count(room.foid) from troom room where room.fproject=pro.foid and room.fstatus=3 and room.froomStatus<6"
			+amountTypeCon+"),"
			+"notSubArea=(select sum(room.FBUILDAREA) from troom room where room.fproject=pro.foid and room.fstatus=3 and room.froomStatus<"
			+6+amountTypeCon+"),"
			+"notSubAmount=(select sum("+roomAmount+") from Troom room where room.fproject=pro.foid and room.fstatus=3 and room.froomStatus<"
			+6+amountTypeCon+"),"

		//认购未签约  notSale
			+"notSaleNum=(select sum(sub.fnumber) from TSaleVoucherTransactionHistory sub "
			+" left join TSUBSCRIBEV sale on sub.fSaleVoucherOid=sale.fOid left join troom subRoom on sub.froom=subRoom.fOid "
			+" where subRoom.fproject=pro.foid "+sub+" and sale.fsaleVoucherType=2 and sale.fstatus in (2,3)"+where+"),"
			+"notSaleArea=(select sum(sub.FBUILDAREA) from TSaleVoucherTransactionHistory sub "
			+" left join TSUBSCRIBEV sale on sub.fSaleVoucherOid=sale.fOid left join troom subRoom on sub.froom=subRoom.fOid "
			+" where subRoom.fproject=pro.foid "+sub+" and sale.fsaleVoucherType=2 and sale.fstatus in (2,3)"+where+"),"
			+"notSaleAmount=(select sum("+subAmount+") from TSaleVoucherTransactionHistory sub "
			+" left join TSUBSCRIBEV sale on sub.fSaleVoucherOid=sale.fOid left join troom subRoom on sub.froom=subRoom.fOid "
			+" where subRoom.fproject=pro.foid "+sub+" and sale.fsaleVoucherType=2 and sale.fstatus in (2,3)"+where+"), "

		//签约sale
			+"saleNum=(select sum(sub.fnumber) from TSaleVoucherTransactionHistory sub "
			+" left join TSUBSCRIBEV sale on sub.fSaleVoucherOid=sale.fOid left join troom subRoom on sub.froom=subRoom.fOid "
			+" where subRoom.fproject=pro.foid  "+sub+" and sale.fsaleVoucherType=3 and sale.fstatus in (2,3)),"
			+"saleArea=(select sum(sub.FBUILDAREA) from TSaleVoucherTransactionHistory sub "
			+" left join TSUBSCRIBEV sale on sub.fSaleVoucherOid=sale.fOid left join troom subRoom on sub.froom=subRoom.fOid "
			+" where subRoom.fproject=pro.foid "+sub+" and sale.fsaleVoucherType=3 and sale.fstatus in (2,3)),"
			+"saleAmount=(select sum("+subAmount+") from TSaleVoucherTransactionHistory sub "
			+" left join TSUBSCRIBEV sale on sub.fSaleVoucherOid=sale.fOid left join troom subRoom on sub.froom=subRoom.fOid "
			+" where subRoom.fproject=pro.foid "+sub+" and sale.fsaleVoucherType=3 and sale.fstatus in (2,3)),"
		//lastDate
			+"lastDate=(select Max(fvoucherDate) from TSUBSCRIBEV where fproject=pro.foid ),"
		//dayNum 认购至目前无认购天数
        	+"dayNum=(DATEDIFF(DAY,ISNULL((select Max(fvoucherDate) from TSUBSCRIBEV where fproject=pro.foid ),getDate()),getDate())),";


			// The WHERE clause repeats the dayNum expression because a select-list alias cannot be
			// referenced in WHERE. For example, days "21" keeps projects idle for 22 or more days,
			// and projects with no vouchers are excluded.
			String sql ="select "+select
			+"pro.foid oid,org.FNAME companyName,pro.fName projectName  "
			+" from tproject pro left join torgunit org on pro.fCompanyOid=org.FOID" +
			" where " + (days == null ? "1=1" : "DATEDIFF(DAY,ISNULL((select Max(fvoucherDate) from TSUBSCRIBEV where fproject=pro.foid ),getDate()),getDate())>"+days);

     	sql = sql + projectCond;
        System.out.println(sql);
        List list = this.findBySQLMap(sql);
        // The Amount columns are converted from the stored unit to ten-thousands, matching the
        // amount column headers.
        setParentTotalSum(list);//金额单位转换
        Map rs = new HashMap();
        rs.put("rows", list);
        rs.put("totalNumber", Integer.valueOf(list.size()));
        // rs is always built just above, so totalNumber equals list.size().
        int totalNumber = (rs != null) && (rs.get("totalNumber") != null) ? ((Integer) rs.get("totalNumber")).intValue() : 0;
        page.setTotalNumber(totalNumber);
        page.autoCalculate();
        return list;
    }

    /**
     * Every key ending in "Amount" is divided by 10000 and rounded half-up to 2 places, with null
     * treated as zero. For example, 1234567 becomes 123.46. Division by 10000 always terminates,
     * so divide needs no rounding mode.
     */
    public void setParentTotalSum(List datas) {
        for (Iterator its = datas.iterator(); its.hasNext();) {
            Map nmaps = (Map) its.next();
            for (Iterator it = nmaps.keySet().iterator(); it.hasNext();) {
                String key = (String) it.next();
                if (key.endsWith("Amount")) {
                    BigDecimal amount = (BigDecimal) (nmaps.get(key) == null ? BigDecimal.ZERO : nmaps.get(key));
                    nmaps.put(key, amount.divide(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP));
                }
            }
        }
    }

	/**
	 * An unknown name returns "", which would produce bare column names such as "Num".
	 */
	public String getCodeByName(String name){
		String code = "";
		if("未认购货值".equals(name)) {
			code = "notSub";
		} else if("认购未签约".equals(name)) {
			code = "notSale";
		} else if("签约".equals(name)) {
			code = "sale";
		}
		return code;
	}


	@Override
	@SuppressWarnings("unchecked")
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page) throws BfpException {
		JSONObject jsonObject = super.getJqGridJsonData(params, dataList, page);
		// The footer flag is added to the response the superclass builds.
		jsonObject.put("footer", true);
		return jsonObject;
	}
}
