package org.evlaren.messagecenter.engine.webservice.domain;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;

public class RIMSaleDomain extends WSBaseDomain {

	/**
	 * Builds the room-status table of a building, grouped by unit, for either the sale or the rent view.
	 * @param cond
	 * @return
	 * @throws BfpException
	 */
	public Map getRoomsTableByBuilding(Map cond) throws BfpException {
		Map data = new HashMap();
		List stateResult = new ArrayList();
		String sql = null;
		String count = null;
		
		String saleType = (String)cond.get("saleType");
		String project = escapeSqlLiteral((String)cond.get("project"));
		String building = escapeSqlLiteral((String)cond.get("building"));
		String formats = (String)cond.get("format");
		if(!StringUtils.isEmpty(formats)){
			// Splits a comma list into separate quoted items, e.g. "x,y" becomes 'x','y'; quotes
			// are doubled first so a quote inside an item cannot close the literal.
			formats = escapeSqlLiteral(formats).replaceAll(",", "','");
			formats = new StringBuilder("'").append(formats).append("'").toString();
		}else{
			String defaultFormat = SystemParametersUtil.getInstance().getValue("defaultFormats");
			// The parameter value "全部" (all) means no property-type filter, the same as an empty
			// parameter.
			if(!StringUtils.isEmpty(defaultFormat) && !"全部".equals(defaultFormat)){
				formats = "";
				sql = new StringBuilder("select foid as oid,fname as name from TPROPERTYTYPE where fname in ('").append(escapeSqlLiteral(defaultFormat).replaceAll(",", "','")).append("')").toString();
				List ls = this.getBfpDao().findBySQL(sql,true);
				Iterator<Map> it = ls.iterator();
				while (it.hasNext()) {
					Map m = it.next();
					formats = new StringBuilder(formats).append(m.get("oid")).append(",").toString();
				}
				// Turns the collected "a,b," into a,b and then into 'a','b' for an IN list. If no
				// TPROPERTYTYPE row matched, formats is still empty and substring(0,-1) throws.
				formats = formats.substring(0, formats.length()-1).replaceAll(",", "','");
				formats = new StringBuilder("'").append(formats).append("'").toString();
			}else{
				formats="";
			}
			
		}
		String searchType = (String)cond.get("searchType");
		
		boolean enableChooseHouse = false;
		// cond was already dereferenced above, so this test never changes the outcome; the booking
		// window only counts when the current time is inside [FSTARTDATE, FENDDATE).
		if(cond != null){
			Date d = new Date();
			// The timestamp is compared as a string, so this pattern must sort the same way as the
			// column values.
			SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String currentTime = f.format(d);
			List lists = this.getBfpDao().findBySQL(new StringBuilder("select foid from TCHOOSEHOUSESETTING where fbuilding='").append(building).append("' and FVALID=1 and FSTARTDATE<='").append(currentTime).append("' and FENDDATE>'").append(currentTime).append("'").toString());
			enableChooseHouse = lists.size()>0 ? true : false;
		}
		
		//获取房间状态名称和颜色
		Map stateColorsMap = new HashMap();
		Map stateStrMap = new HashMap();
		// Sale type "2" is the rent view: colors and names are keyed by fRentStatus, and
		// choose-house never applies.
		if("2".equals(saleType)){
			getStateColor(stateColorsMap, stateStrMap, false, saleType);
		}else if(searchType!=null && !"1".equals(searchType)){
			if("2".equals(searchType)){
				getHouseSearchColor(stateColorsMap);
			}
		}else{
			getStateColor(stateColorsMap, stateStrMap, enableChooseHouse, saleType);
		}
		
		//头部统计
		if("2".equals(saleType)){
			sql = new StringBuilder("select distinct fRentStatus from TROOM where FBUILDING='")
			.append(building).append("' and FPROJECT='").append(project).append("' and FwhetherRent='1'")
			.append(StringUtils.isEmpty(formats) ? "" : new StringBuilder("and fPropertyType in(").append(formats).append(") ").toString())
			.toString();
			count = new StringBuilder("select count(foid) from TROOM where FBUILDING='")
			.append(building).append("' and FPROJECT='").append(project).append("' and FwhetherRent='1'")
			.append(StringUtils.isEmpty(formats) ? "" : new StringBuilder("and fPropertyType in(").append(formats).append(") ").toString())
			.toString();
		
			List roomStates = this.getBfpDao().findBySQL(sql);
			// The count query yields a single row holding a single value; its Integer cast depends
			// on the DAO returning the count as Integer.
			List countNumLine = (List) this.getBfpDao().findBySQL(count).get(0);
			int countNum = (Integer) countNumLine.get(0);
			
			// This overwrites the list fetched just above and, unlike the count, ignores project
			// and property-type filters, so states may be listed that have zero matching rooms.
			sql = new StringBuilder("select distinct fRentStatus as roomStatus from TROOM where FBUILDING='")
			.append(building).append("' and FwhetherRent='1'").toString();
			roomStates = this.getBfpDao().findBySQL(sql,true);
			
			int c;
			Iterator<Map> it = roomStates.iterator();
			while (it.hasNext()) {
				Map item = it.next();
				int state = (Integer) item.get("roomStatus");
				
				sql = new StringBuilder("select COUNT(foid) from TROOM where FBUILDING='").append(building)
					.append("' and FPROJECT='").append(project)
					.append("' and fRentStatus='").append(state).append("'")
					.append(StringUtils.isEmpty(formats) ? "" : new StringBuilder("and fPropertyType in(").append(formats).append(") ").toString())
					.toString();
				
				c = (int) ((List) this.getBfpDao().findBySQL(sql).get(0)).get(0);
				
				Map m = new HashMap();
				m.put("name", stateStrMap.get(state));
				m.put("count", c);
				m.put("color", stateColorsMap.get(state));
				int v = 0;
				if(countNum!=0){
					// Percent with two decimals via integer math: 37 of 120 rooms gives
					// 37*10000/120 = 3083, then 30.83%. The product c*10000 overflows int once c
					// passes about 214,748.
					v = c*10000/countNum;
				}
				float rent = (v*1.0f)/100.0f;
				m.put("rent", new StringBuilder().append(rent).append("%").toString());
				stateResult.add(m);
			}
			
		}else{
			count = new StringBuilder("select count(foid) from TROOM where FBUILDING='")
			.append(building).append("' and FwhetherSale='1'").append(StringUtils.isEmpty(formats) ? "" : new StringBuilder("and fPropertyType in(").append(formats).append(") ").toString())
			.toString();
			List countNumLine = (List) this.getBfpDao().findBySQL(count).get(0);
				int countNum = (Integer) countNumLine.get(0);
			int c;
			if( searchType== null || "1".equals(searchType)){
				Map m = null;
				// With choose-house active, the rows follow the configured status names in their
				// listed order, not the distinct statuses in TROOM.
				if(enableChooseHouse){//启用选房
					List status = (List) stateStrMap.get("status");
					// When "未推" has a row of its own, status 1 is left out of the catch-all
					// "other" count so those rooms are not counted twice.
					boolean enableUnPublish = status.contains("未推");
					int unSaleCount = countNum;
					Iterator it = status.iterator();
					while (it.hasNext()) {
						String st = (String) it.next();
						// stKey selects the color: 1 and 2 match room statuses, 9 and 10 are the
						// in-time and overdue choose-house states, and 8 is the catch-all.
						int stKey = 8;
						if("未推".equals(st)){
							stKey = 1;
							sql = new StringBuilder("select COUNT(foid) from TROOM where FBUILDING='")
									.append(building).append("' and FPROJECT='").append(project)
									.append("' and FROOMSTATUS=1 ")
									.append(StringUtils.isEmpty(formats) ? "" : new StringBuilder("and fPropertyType in(").append(formats).append(") ").toString())
									.toString();
						}else if("未售".equals(st)){
							stKey = 2;
							sql = new StringBuilder("select COUNT(foid) from TROOM where FBUILDING='")
									.append(building).append("' and FPROJECT='").append(project)
									.append("' and FROOMSTATUS=2 ")
									.append(StringUtils.isEmpty(formats) ? "" : new StringBuilder("and fPropertyType in(").append(formats).append(") ").toString())
									.toString();
						}else if("选房".equals(st)){
							stKey = 9;
							sql = new StringBuilder("select count(c.foid) from TCENTRALIZEDCHOOSEHOUSE c ")
									.append("left join TRoom r on c.froom=r.foid ")
									.append("where c.fstatus=3 and datediff(MINUTE,c.fcreateTime,getDate())<=c.FINVALIDTIME and r.fbuilding='").append(building).append("' and r.fproject='").append(project).append("' ")
									.append(StringUtils.isEmpty(formats) ? "" : new StringBuilder("and r.fPropertyType in(").append(formats).append(") ").toString())
									.toString();
						}else if("选房超期".equals(st)){
							stKey = 10;
							sql = new StringBuilder("select count(c.foid) from TCENTRALIZEDCHOOSEHOUSE c ")
									.append("left join TRoom r on c.froom=r.foid ")
									.append("where c.fstatus=3 and datediff(MINUTE,c.fcreateTime,getDate())>c.FINVALIDTIME and r.fbuilding='").append(building).append("' and r.fproject='").append(project).append("' ")
									.append(StringUtils.isEmpty(formats) ? "" : new StringBuilder("and r.fPropertyType in(").append(formats).append(") ").toString())
									.toString();
						}else{
							stKey = 8;
							sql = new StringBuilder("select COUNT(foid) from TROOM where FBUILDING='")
								.append(building).append("' and FPROJECT='").append(project).append("'")
								.append(" and (FROOMSTATUS>").append(2).append(enableUnPublish ? "" : " or FROOMSTATUS=1").append(")")
								.append("and foid not in (select froom from TCENTRALIZEDCHOOSEHOUSE where fstatus=3) ")
								.append(StringUtils.isEmpty(formats) ? "" : new StringBuilder("and fPropertyType in(").append(formats).append(") ").toString())
								.toString();
						}
						c = (int) ((List) this.getBfpDao().findBySQL(sql).get(0)).get(0);
						
						m = new HashMap();
						m.put("name", st);
						m.put("count", c);
						// unSaleCount is only decremented here and is not read afterwards.
						unSaleCount-=c;
						m.put("color", stateColorsMap.get(stKey));
						int v = 0;
						if(countNum!=0){
							v = c*10000/countNum;
						}
						float rent = (v*1.0f)/100.0f;
						m.put("rent", new StringBuilder().append(rent).append("%").toString());
						
						stateResult.add(m);
					}
					
				}else{
					sql = new StringBuilder("select distinct FROOMSTATUS as roomStatus from TROOM where FBUILDING='")
					.append(building).append("' and FwhetherSale='1'").toString();
					List roomStates = this.getBfpDao().findBySQL(sql,true);
	
					Iterator<Map> it = roomStates.iterator();
					while (it.hasNext()) {
						Map item = it.next();
						int state = (Integer) item.get("roomStatus");
						
						sql = new StringBuilder("select COUNT(foid) from TROOM where FBUILDING='").append(building)
							.append("' and FPROJECT='").append(project)
							.append("' and FROOMSTATUS='").append(state).append("'")
							.append(StringUtils.isEmpty(formats) ? "" : new StringBuilder("and fPropertyType in(").append(formats).append(") ").toString())
							.toString();
						
						c = (int) ((List) this.getBfpDao().findBySQL(sql).get(0)).get(0);
						
						m = new HashMap();
						m.put("name", stateStrMap.get(state));
						m.put("count", c);
						m.put("color", stateColorsMap.get(state));
						int v = 0;
						if(countNum!=0){
							v = c*10000/countNum;
						}
						float rent = (v*1.0f)/100.0f;
						m.put("rent", new StringBuilder().append(rent).append("%").toString());
						
						stateResult.add(m);
					}
				}
			}else if("2".equals(searchType)){//房源查询
				List roomStatus = new ArrayList();
				getHouseSearchState(roomStatus);
				Map m = null;
				Iterator<Map> it = roomStatus.iterator();
				while (it.hasNext()) {
					Map item = it.next();
					String state = String.valueOf(item.get("roomStatus"));
					
					// "9" is the catch-all house-search row; its item carries a "where" list of
					// statuses that it excludes.
					if(!"9".equals(state)){
						sql = new StringBuilder("select COUNT(foid) from TROOM where FBUILDING='").append(building)
								.append("' and FPROJECT='").append(project)
								.append("' and FROOMSTATUS='").append(state).append("'")
								.append(StringUtils.isEmpty(formats) ? "" : new StringBuilder("and fPropertyType in(").append(formats).append(") ").toString())
								.toString();
						if("2".equals(state)){
							// Unsold rooms held by a choose-house record in status 2 or 3 are left
							// out here and counted in the catch-all row, whose query includes
							// them.
							sql = new StringBuilder(sql).append(" and foid not in (select froom from TCENTRALIZEDCHOOSEHOUSE where fstatus in (2,3))").toString();
						}
					}else{
						sql = new StringBuilder("select COUNT(foid) from TROOM where FBUILDING='").append(building)
								.append("' and FPROJECT='").append(project).append("' ")
								.append("and (FROOMSTATUS not in (").append(item.get("where")).append(") or foid in (select froom from TCENTRALIZEDCHOOSEHOUSE where fstatus in (2,3)))")
								.append(StringUtils.isEmpty(formats) ? "" : new StringBuilder("and fPropertyType in(").append(formats).append(") ").toString())
								.toString();
					}
					
					c = (int) ((List) this.getBfpDao().findBySQL(sql).get(0)).get(0);
					
					m = new HashMap();
					m.put("name", item.get("name"));
					m.put("count", c);
					m.put("color", stateColorsMap.get(Integer.valueOf(state)));
					int v = 0;
					if(countNum!=0){
						v = c*10000/countNum;
					}
					float rent = (v*1.0f)/100.0f;
					m.put("rent", new StringBuilder().append(rent).append("%").toString());
					
					stateResult.add(m);
				}
			}
		}
		
		data.put("stateResult", stateResult);
		
		//table栋列信息
		List roomResults = new ArrayList();
		
		sql = new StringBuilder("select distinct FUNITCODE,FUNITNO from TROOM where FBUILDING='")
		.append(building).append("' and FPROJECT='").append(project).append("' order by FUNITNO asc").toString();
		
		List unions = this.getBfpDao().findBySQL(sql);
		Map map = null;
		List ls = null;
		List rooms = null;
		String roomStatus = "FROOMSTATUS";
		// Enumeration type id used to look up status names; each view uses its own id together
		// with its own status column.
		String rsE = "890806171556269201";
		if("2".equals(saleType)){
			roomStatus = "fRentStatus";
			rsE = "931303031539635601";
		}
		
		/**
		 * 是否允许浏览调整状态(预约状态)
		 */
		boolean viewAdjustInfo = false;
		String sqlAmount = " room.FAMOUNT as amount, ";
		try {
			// An authority lookup failure is only logged, and the restricted price view stays in
			// effect.
			viewAdjustInfo = this.getActionAuthority("viewAdjustInfo", "A_Room");
		} catch (BfpException e) {
			e.printStackTrace();
		}
		
		if(viewAdjustInfo&&!"2".equals(saleType)){
			// Privileged sale users see the amount followed by the building/room floor prices,
			// e.g. "1200000 (底价:9800/1150000)", whenever FroomLowPrice is non-zero.
			sqlAmount = "(Convert(varchar,room.FAMOUNT) + (Case When isnull(room.FroomLowPrice,0) <> 0 then ' (底价:' + " +
					"Convert(varchar,Convert(numeric(14,0),room.FbuildLowPrice)) + '/' + Convert(varchar,Convert(numeric(14,0),FroomLowPrice)) + ')' " +
					"else '' End))  as amount,";
		}
		if(unions != null){
			String rst = "menu.FID"; 
			String allpay = "";
			if(!"2".equals(saleType)){
				allpay = "case when (s.fsaleRoomAmount+s.fattachedAmount"
						+"+s.ffitmentTotalPrice+s.fsideAgreementAmount+s.fareaDiffAmount)"
						+"<=(select SUM(l.fsurplusAmount) from TSALEFINANCECOLLECTMAKELINE_VIEW l "
						+"LEFT JOIN TSALEFINANCECOLLECTMAKE p on p.foid=l.fparent "
						+"where p.fsaleOpporunity=s.fsaleOpporunity and p.FROOM=s.froom "
						+"and p.fStatus in (2,3)) then 1 else 0 END as allPay,";
				if(enableChooseHouse && "1".equals(searchType)){
					// Overrides the color id with 9 or 10 for rooms under a current choose-house
					// booking. This uses a fixed 30 minutes, while the header counts use each
					// booking's FINVALIDTIME, so the two can disagree.
					rst = "(case "
								+"when (select count(foid) from TCENTRALIZEDCHOOSEHOUSE "
								+"where fstatus=3 and froom=room.foid and datediff(MINUTE,fcreateTime,getDate())<=30)>0 then 9 "
								+"when (select count(foid) from TCENTRALIZEDCHOOSEHOUSE "
								+"where fstatus=3 and froom=room.foid and datediff(MINUTE,fcreateTime,getDate())>30)>0 then 10 "
								+"else menu.FID "
							+"end )";
					
					allpay = "case when c.fshouldReceivedmoney "
					+"<=(select SUM(l.fsurplusAmount) from TSALEFINANCECOLLECTMAKELINE_VIEW l "
					+"LEFT JOIN TSALEFINANCECOLLECTMAKE p on p.foid=l.fparent "
					+"where ((p.fsaleOpporunity=c.fsaleOpporunity and p.FROOM=c.froom) or p.fvoucherOid=c.frownumber) "
					+"and p.fStatus in (2,3)) then 1 else 0 END as allPay,";
				}
				//房源查询
				if("2".equals(searchType)){
					// In house search, unsold rooms held by a choose-house record get color id 4
					// instead of their menu color.
					rst = "(case "
							+"when room.froomStatus=2 and (select count(foid) from TCENTRALIZEDCHOOSEHOUSE "
							+"where fstatus in (2,3) and froom=room.foid )>0 then 4 "
							+"else menu.FID "
						+"end)";
				}
			}
			Iterator it = unions.iterator();
			while (it.hasNext()) {
				ls = (List) it.next();
				// Writes unitCode and unitNo back into the caller's cond map, so after the loop it
				// holds the last unit.
				cond.put("unitCode", ls.get(0));
				// Each unit row is [FUNITCODE, FUNITNO], and FUNITNO must come back as an Integer
				// for this cast to work.
				int unitNo = (int) ls.get(1);
				cond.put("unitNo", new StringBuilder().append(unitNo).toString());
				
				sql = new StringBuilder("select distinct room.foid as oid,room.fcode as name,FUNITCODE as unitCode,FUNITNO as unitNo,FLAYERCODE as layerCode,FLAYERNO as layerNo,FLEVELCODE as levelCode,FLEVELNO as levelNo,model.fimage as image,room.FBUILDAREA as buildArea,room.FBUILDPRICE as buildPrice,")
							.append(sqlAmount)                            
							.append("stuff((select isNull(rl.fremark,'') from TRoomLockLine rl where rl.fparent=room.foid and rl.fstatus=3 FOR XML PATH('')), 1, 0, '') lockRemark, ")
							.append(allpay)
							.append("model.fName as roomModel,menu.FNAME as roomStatus,").append(rst).append(" as color ")
							.append("from troom room left outer join TROOMMODEL model on room.FROOMMODEL=model.fOid ")
							.append("LEFT JOIN TSUBSCRIBEV s on s.froom=room.foid and s.fstatus in (2,3) ")
							.append("LEFT JOIN TCENTRALIZEDCHOOSEHOUSE c on c.froom=room.foid and c.fstatus in (2,3)")
							.append("left outer join tmenumerationliteral menu on (menu.FMENUMERATIONTYPE='").append(rsE).append("'and menu.FID=room.").append(roomStatus).append(")")
							.append("where room.FPROJECT='").append(project).append("' and FBUILDING='").append(building).append("'and FUNITNO='").append(unitNo).append("'")
							.append(StringUtils.isEmpty(formats) ? "" : new StringBuilder("and room.fPropertyType in(").append(formats).append(") ").toString())
							.toString();
				rooms = this.getBfpDao().findBySQL(sql,true);
				
				if(rooms != null){
					Iterator<Map> roomIt = rooms.iterator();
					
					while (roomIt.hasNext()) {
						Map m = roomIt.next();
						if("2".equals(saleType)){
							// 100 is a fallback id for rooms with no color; it normally has no
							// color entry, so such rooms get a null color. The color column is
							// cast as a Double here.
							double colorId = 100;
							if(m.get("color")!=null){
								colorId=(double) m.get("color");
							}
							int id = (int) colorId;
							m.put("color", stateColorsMap.get(id));
						}else if(searchType!=null && !"1".equals(searchType)){
							//房源查询
							if("2".equals(searchType)){
								double colorId = 100;
								if(m.get("color")!=null){
									colorId=(double) m.get("color");
								}
								int id = (int) colorId;
								// status without a color of its own is shown as sold
								String color = (String) stateColorsMap.get(id);
								if(color == null){
									// In house search, any status without its own color takes the
									// sold color (key 9) and is relabelled as sold.
									color = (String) stateColorsMap.get(9);
									m.put("roomStatus", "已售");
								}
								m.put("color", color);
							}
						}else{
							double colorId=100;
							if(m.get("color")!=null){
								colorId=(double) m.get("color");
							}
							int id = (int) colorId;
							m.put("color", stateColorsMap.get(id));
						}
					}
				}
				
				map = new HashMap();
				map.put("unitName", ls.get(0));
				map.put("unitNo", ls.get(1));
				map.put("rooms", rooms);
				
				roomResults.add(map);
			}
		}else{
			sql = new StringBuilder("select distinct room.foid as oid,room.fname as name,FUNITCODE as unitCode,FUNITNO as unitNo,FLAYERCODE as layerCode,FLAYERNO as layerNo,FLEVELCODE as levelCode,FLEVELNO as levelNo,model.fimage as image,room.FBUILDAREA as buildArea,FBUILDPRICE as buildPrice,")
						.append(sqlAmount)
						.append("model.fName as roomModel,menu.FNAME as roomStatus,menu.FID as color ")
						.append("from troom room left outer join TROOMMODEL model on room.FROOMMODEL=model.fOid ")
						.append("left outer join tmenumerationliteral menu on (menu.FMENUMERATIONTYPE='").append(rsE).append("'and menu.FID=room.").append(roomStatus).append(")")
						.append("where room.FPROJECT='").append(project).append("' and FBUILDING='").append(building).append("'")
						.append(StringUtils.isEmpty(formats) ? "" : new StringBuilder("and room.fPropertyType in(").append(formats).append(") ").toString())
						.toString();
			rooms = this.getBfpDao().findBySQL(sql,true);
			
			if(rooms != null){
				Iterator<Map> roomIt = rooms.iterator();
				
				while (roomIt.hasNext()) {
					Map m = roomIt.next();
					if( searchType!= null && !"1".equals(searchType)){
						//房源查询
						if("2".equals(searchType)){
							// Here the color map is looked up by the status name and the fallback
							// key is "已售", unlike the integer keys used in the unit branch.
							String color = (String) stateColorsMap.get(m.get("roomStatus"));
							if(color == null){
								color = (String) stateColorsMap.get("已售");
								m.put("roomStatus", "已售");
							}
							m.put("color", color);
						}
					}else{
						double colorId = 100;
						if(m.get("color")!=null){
							colorId=(double) m.get("color");
						}
						int id = (int) colorId;
						m.put("color", stateColorsMap.get(id));
					}
				}
			}
			map = new HashMap();
			map.put("unitName", "空单元");
			map.put("unitNo", "空单元");
			map.put("rooms", rooms);
			roomResults.add(map);
		}
		data.put("house", roomResults);
		return data;
	}

	/**
	 * Doubles single quotes so the value can sit inside a '...' SQL literal; null passes through
	 * as null, so every caller that builds SQL from it must already have a non-null value or
	 * accept the text "null" in the query.
	 */
	private static String escapeSqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
}
