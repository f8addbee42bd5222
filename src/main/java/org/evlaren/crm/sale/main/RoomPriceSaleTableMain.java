/*
 * Builds a room sales grid for one room price plan. initial stores the price plan id from the
 * request in the activity context, getConditionList offers the price columns a user may show, and
 * queryDataList reads that id back to join each room to its price line. queryDataList runs a count
 * and a page of every room in the chosen project and buildings. It then runs a page of the rooms
 * that pass all filters and belong to the plan, with their prices, status and lock data. Layout
 * rows are merged with matching detail rows by oid, and unmatched rooms are flagged hidden, while
 * the type request parameter switches how status and full payment are worked out.
 */
package org.evlaren.crm.sale.main;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.web.utils.Page;

/**
 * 售楼情况管理表格
 *
 */
public class RoomPriceSaleTableMain extends SaleTableMain
{
	
	/**
	 * Runs the parent setup first, then keeps the price plan id so queryDataList can read it later
	 * in the same activity; an empty or missing parameter stores nothing.
	 */
	@Override
    public void initial() throws BfpException
    {
		super.initial();
		String priceOid = this.getParameter("roomPriceManagerOid");
		if (!StringUtils.isEmpty(priceOid))
		{
			this.getBfpActivityContext().put("priceOid", priceOid);
		}
	}
    
    
	/**
	 * Takes the parent's condition list and, for the first condition whose property is viewCol,
	 * replaces its input with a multi-select of room and price columns where code and buildArea
	 * start selected; the option values match the column aliases of the detail query, and without
	 * such a condition the list is returned unchanged.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public List<ReportCondition> getConditionList()
	{
		List<ReportCondition> conds = super.getConditionList();
		ReportCondition condition = (ReportCondition) CollectionUtils.fetchFirst(conds, "'viewCol'.equals(property)");
		if (condition != null)
		{
		condition.setComp("<select class='sel' name='viewCol' multiple='true'>" +
				"<option value='code' selected>房号</option>" +
				"<option value='buildArea' selected>建筑面积</option>" +
				"<option value='innerArea'>套内面积</option>" +
				"<option value='roomModelName'>户型</option>" +
				"<option value='lowprice'>底价单价</option>" +
				"<option value='lowamount'>底价总价</option>" +
				"<option value='price'>销售单价</option>" +
				"<option value='amount'>销售总价</option>" +
				"<option value='recordprice'>备案单价</option>" +
				"<option value='recordamount'>备案总价</option>" +
				"<option value='sideprice'>补充协议单价</option>" +
				"<option value='sideamount'>补充协议总价</option>" +
				"</select>");
		}
		return conds;
	}


	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException
	{
		// Filter values come from the report query data keyed by name, and an empty value adds no
		// condition.
		Page page = getPager();
		Map<String,String> conds = toParameterMap(queryDataList);
		String project = conds.get("project");
		String building = conds.get("building");
		String roomStatus = conds.get("roomStatus");
		String propertyType = conds.get("propertyType");
		String roomModel = conds.get("roomModel");
		String bindStatus = conds.get("bindStatus");//选择已绑定（1）时同时包含-1
		String areaGT = conds.get("areaGT");
		String areaLT = conds.get("areaLT");
		String orientation = conds.get("orientation");
		String sight = conds.get("sight");
		String fitmentStandard = conds.get("fitmentStandard");

		// Text filters are quote-escaped and wrapped as SQL literals, so a comma list such as A,B
		// becomes in ('A','B') and several values can be chosen at once.
		String projectCond = StringUtils.isEmpty(project)?"":new StringBuilder(" and r.fproject='").append(escapeSql(project)).append("' ").toString();
		String buildingCond = StringUtils.isEmpty(building)?"":new StringBuilder(" and r.fbuilding in (").append("'").append(escapeSql(building).replace(",", "','")).append("'").append(") ").toString();
		// Numeric filters pass through numericList and go in without quotes, e.g. roomStatus 1,2
		// gives in(1,2).
		String roomStatusCond = StringUtils.isEmpty(roomStatus)?"":new StringBuilder(" and r.froomStatus in(").append(numericList(roomStatus)).append(") ").toString();
		String propertyTypeCond = StringUtils.isEmpty(propertyType)?"":new StringBuilder(" and r.fpropertyType in (").append("'").append(escapeSql(propertyType).replace(",", "','")).append("'").append(") ").toString();
		String roomModelCond = StringUtils.isEmpty(roomModel)?"":new StringBuilder(" and r.froomModel in (").append("'").append(escapeSql(roomModel).replace(",", "','")).append("'").append(") ").toString();
		
		if("1".equals(bindStatus))bindStatus="1,-1";
		String bindStatusCond = StringUtils.isEmpty(bindStatus)?"":new StringBuilder(" and r.fbindStatus in(").append(numericList(bindStatus)).append(") ").toString();
		
		// areaGT and areaLT bound the build area inclusively from below and from above.
		String areaGTCond = StringUtils.isEmpty(areaGT)?"":new StringBuilder(" and r.fbuildArea >=").append(numericList(areaGT)).append(" ").toString();
		String areaLTCond = StringUtils.isEmpty(areaLT)?"":new StringBuilder(" and r.fbuildArea <=").append(numericList(areaLT)).append(" ").toString();
		String orientationCond = StringUtils.isEmpty(orientation)?"":new StringBuilder(" and r.forientation in (").append("'").append(escapeSql(orientation).replaceAll(",", "','")).append("'").append(") ").toString();
		String sightCond = StringUtils.isEmpty(sight)?"":new StringBuilder(" and r.fsight in (").append("'").append(escapeSql(sight).replaceAll(",", "','")).append("'").append(") ").toString();
		String fitmentStandardCond = StringUtils.isEmpty(fitmentStandard)?"":new StringBuilder(" and r.ffitmentStandard in ('").append(escapeSql(fitmentStandard).replaceAll(",", "','")).append("') ").toString();
		
		// rst is the SQL expression for roomStatus and allpay the full-payment flag; by default a
		// room is paid (1) when the summed surplus of status 2 or 3 collection lines for its
		// subscription covers room, attached, fitment and side agreement amounts together.
		String type = getParameter("type");
		String rst = "r.froomStatus";
		String allpay = " case when (s.fsaleRoomAmount+s.fattachedAmount+s.ffitmentTotalPrice+s.fsideAgreementAmount)<=(select SUM(l.fsurplusAmount) from TSALEFINANCECOLLECTMAKELINE_VIEW l LEFT JOIN TSALEFINANCECOLLECTMAKE p on p.foid=l.fparent where p.fsaleOpporunity=s.fsaleOpporunity and p.FROOM=s.froom and p.fStatus in (2,3)) then 1 else 0 END as allPay,";
		if("jzxfsz".equals(type))
		{
			//集中选房：有效期内的选房记录标记为9，已过期的标记为10；只取选房设置有效的楼栋
			rst="(case when (select count(foid) from TCENTRALIZEDCHOOSEHOUSE where fstatus in (2,3) and froom=r.foid and datediff(MINUTE,fcreateTime,getDate())<=FINVALIDTIME)>0 then 9 when (select count(foid) from TCENTRALIZEDCHOOSEHOUSE where fstatus in (2,3) and froom=r.foid and datediff(MINUTE,fcreateTime,getDate())>FINVALIDTIME)>0 then 10 else r.froomStatus end )";
			// The setting check compares the current time, formatted as a style 21 string, with
			// the setting's start date inclusively and its end date exclusively.
			buildingCond += " and r.fbuilding in(select fbuilding from TCHOOSEHOUSESETTING where FVALID=1 and FSTARTDATE <= CONVERT(varchar(100), getDate(), 21) and FENDDATE > CONVERT(varchar(100), getDate(), 21)) ";
			// Here payment is tested against the centralized-selection row's amount due, matching
			// collection lines by opportunity and room or by that row's number as voucher.
			allpay = " case when c.fshouldReceivedmoney <=(select SUM(l.fsurplusAmount) from TSALEFINANCECOLLECTMAKELINE_VIEW l LEFT JOIN TSALEFINANCECOLLECTMAKE p on p.foid=l.fparent where ((p.fsaleOpporunity=c.fsaleOpporunity and p.FROOM=c.froom) or p.fvoucherOid=c.frownumber) and p.fStatus in (2,3)) then 1 else 0 END as allPay,";
		}
		
		if("fwcx".equals(type) || "xsdp".equals(type))
		{
			//状态为2且存在集中选房记录时显示为4
			rst = "(case when r.froomStatus=2 and (select count(foid) from TCENTRALIZEDCHOOSEHOUSE where fstatus in (2,3) and froom=r.foid )>0 then 4 else r.froomStatus end)";
		}
		
		// selectAll takes only location columns and whereAll only the project and building
		// filters, so the first query returns every room slot of the layout whatever the other
		// filters are.
		String selectAll = "select r.foid oid,b.foid building,b.fname buildingName,b.fcode buildingCode,r.funitNo unitNo,r.flayerNo layerNo,r.flevelNo levelNo ";
		String whereAll = new StringBuilder("where 1=1 ").append(projectCond).append(buildingCond).toString();
		// The price plan id stored by initial decides which price line rp joins and limits the
		// detail query to rooms of that plan.
		String priceOid = escapeSql((String) this.getBfpActivityContext().get("priceOid"));
		// Column aliases become the keys of the merged row maps and match the viewCol option
		// values.
		String select = new StringBuilder("select r.foid oid,").append(rst).append(" roomStatus,").append(allpay)
									.append("r.fcode code,")
									.append("rp.fafterSaleAmount amount,rp.fafterSalePrice price,rp.fafterFloorAmount lowamount,rp.fafterFloorPrice lowprice,")
									.append("rp.fafterRecordAmount recordamount,rp.fafterRecordPrice recordprice,rp.fafterSideAmount sideamount,rp.fafterSidePrice sideprice,")
									.append("p.foid project,p.fname projectName,b.foid building,b.fname buildingName,b.fcode buildingCode,b.fpropertyType propertyType,")
									.append("r.funitCode unitCode,r.funitNo unitNo,r.flayerCode layerCode,r.flayerNo layerNo,r.flevelNo levelNo,rm.foid roomModel,rm.fname roomModelName,r.fbindStatus bindStatus,")
									.append("r.fbuildArea buildArea,r.finnerArea innerArea,r.forientation orientation,r.fsight sight,r.ffitmentStandard fitmentStandard,")
									.append("stuff((select isNull(rl.fremark,'') from TRoomLockLine rl where rl.fparent=r.foid and rl.fstatus=3 FOR XML PATH('')), 1, 0, '') lockRemark,")
									.append("stuff((select isNull(rm.fcode,'') from TATTACHINGROOMLINE rl LEFT JOIN TROOM rm ON rm.fOid=rl.FATTACHINGROOM where rl.fparent=r.foid and rl.fstatus=3 FOR XML PATH('')), 1, 0, '') attaRoom,")
									.append("stuff((select isNull(rl.flockType,'') from TRoomLockLine rl where rl.fparent=r.foid and rl.fstatus=3 FOR XML PATH('')), 1, 0, '') lockType ").toString();
		String from = new StringBuilder("from TRoom r left join TProject p on p.foid=r.fproject  left join TRoomPriceManagerLine rp on rp.froom=r.foid and rp.fparent='").append(priceOid).append("' ")
								.append("left join TBuilding b on b.fOid=r.fBuilding ")
								.append("left join TRoomModel rm on rm.foid=r.froomModel ").toString();
		// The subscription view s and centralized-selection table c are joined on their status 2
		// or 3 rows to feed the allPay expressions.
		from = from + "LEFT JOIN TSUBSCRIBEV s on s.froom=r.foid and s.fstatus in (2,3) LEFT JOIN TCENTRALIZEDCHOOSEHOUSE c on c.froom=r.foid and c.fstatus in (2,3) ";
		// Ordering by building, unit, floor and position gives the grid's reading order and is
		// handed to the paged service apart from the SQL.
		String orderby = "buildingCode,unitNo,layerNo,levelNo";
		String where = new StringBuilder("where 1=1 ").append(projectCond).append(buildingCond).append(roomStatusCond).append(propertyTypeCond)
													.append(roomModelCond).append(bindStatusCond).append(areaGTCond).append(areaLTCond)
													.append(orientationCond).append(sightCond).append(fitmentStandardCond)
													.append(" and r.foid in (select froom from TRoomPriceManagerLine where fparent='").append(priceOid).append("')").toString();
        int count=0;
        
        List paramList=new ArrayList();
        // The total, and so the paging, counts all rooms under whereAll, not only those passing
        // every filter.
        paramList.add(new ServiceParam(new StringBuilder("select count(*) ").append(from).append(whereAll).toString(), String.class));
        List l=(List)InvokeCtrlService("findBySQL", paramList);
        if(l!=null&&!l.isEmpty())
        {
        	// The count arrives as the first column of the first returned row.
        	count = NumberUtils.getInt(((List)l.get(0)).get(0));
        }
		List list = null;
        // With a count of zero no page query runs and null is returned once paging is set.
        if(count>0)
        {
        	//调用分页服务
            paramList=new ArrayList();
            paramList.add(new ServiceParam(new StringBuilder(selectAll).append(from).append(whereAll).toString(), String.class));
            paramList.add(new ServiceParam(orderby, String.class));
            paramList.add(new ServiceParam(page.getPageSize(), int.class));
            paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
            list=(List)InvokeCtrlService("findBySQL", paramList);
            
            
            paramList=new ArrayList();
            paramList.add(new ServiceParam(new StringBuilder(select).append(from).append(where).toString(), String.class));
            paramList.add(new ServiceParam(orderby, String.class));
            paramList.add(new ServiceParam(page.getPageSize(), int.class));
            paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
            List rs=(List)InvokeCtrlService("findBySQL", paramList);

			// Each layout room is matched by a linear scan of the detail page, so a page costs
			// layout rows times detail rows comparisons.
			for(int i=0;i<list.size();i++)
			{
				Map room =(Map)list.get(i);
				Map r = null;
				for(int j=0;j<rs.size();j++)
				{
					Map m =(Map)rs.get(j);
					if(m.get("oid").equals(room.get("oid")))
					{
						r=m;
						break;
					}
				}
				// A layout room absent from the detail page gets hidden=true; otherwise the detail
				// columns overwrite the layout columns of the same name.
				if(r==null)
					room.put("hidden", true);
				else
					room.putAll(r);
			}
        }
        // Paging totals are set from count even when it is zero.
        page.setTotalNumber(count);
        page.autoCalculate();
        return list;
	}

	//转义单引号，用于拼入SQL字符串常量
	private static String escapeSql(String value)
	{
		// Doubles each single quote so the value stays inside a SQL string literal, e.g. a'b
		// becomes a''b; null is returned as null.
		return value == null ? null : value.replace("'", "''");
	}

	//只保留数字列表中允许的字符，用于拼入SQL数值条件
	private static String numericList(String value)
	{
		// Keeps only digits, dots, commas and minus signs, e.g. 1, 2;x becomes 1,2; null is
		// returned as null.
		return value == null ? null : value.replaceAll("[^0-9.,\\-]", "");
	}
	
}
