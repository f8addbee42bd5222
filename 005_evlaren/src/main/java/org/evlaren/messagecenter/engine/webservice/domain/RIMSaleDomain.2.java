package org.evlaren.messagecenter.engine.webservice.domain;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.utils.Page;

/**
 * Builds SQL text for the mobile sale and room queries; every caller-supplied value must go
 * through literal() or number() before it is spliced into a statement.
 */
public class RIMSaleDomain extends WSBaseDomain{
	/**
	 * Doubles single quotes so the value stays inside one quoted SQL string literal, e.g. O'Neil
	 * becomes O''Neil. A null value becomes the text "null".
	 */
	private static String literal(Object value) {
		return String.valueOf(value).replace("'", "''");
	}
	/**
	 * Normalises numeric input before it is spliced in unquoted; "  1.50 " becomes 1.50, and any
	 * non-numeric text throws NumberFormatException instead of reaching the SQL. Null or empty is
	 * returned unchanged.
	 */
	private static String number(String value) {
		if (StringUtils.isEmpty(value)) {
			return value;
		}
		return new BigDecimal(value.trim()).toPlainString();
	}
	public List getReplyListByCond(Map conds)throws BfpException {
		String traceOid=(String)conds.get("opporunityTrace");
		String isThumbs=(String)conds.get("isThumbsUp");
		// Only "true", ignoring case, yields 1; null or any other text selects the non-thumbs-up
		// rows.
		Boolean b=Boolean.valueOf(isThumbs);
		int isthumb=0;
		if(b){
			isthumb=1;
		}
		String sql="select distinct foid as oid,replyPeople.TNAME as replyPeople,replyPeople.FPICTURE as replyPeoplePicture,replyPeople.TOID as replyPeopleOid,"+
		"replyTo.TNAME as replyTo,replyTo.TOid as replyToOid,FREPLYTIME as replyTime,FREPLYCONTENT as replyContent"+
		",FIMAGE as image,FVOICE as voice,FVOICETIME as voiceTime from TSALEOPPORUNITYTRACEREPLY reply "+
		"left join TSYSCORESTAFF replyPeople on replyPeople.TOID=reply.FREPLYPEOPLE left join TSYSCORESTAFF replyTo on replyTo.TOID "+
		"=reply.FREPLYTO where FOPPORUNITYTRACE='"+literal(traceOid)+"' and FISTHUMBSUP="+isthumb+" order by replyTime asc";
		List res=getBfpDao().findBySQL(sql,true);
		return res;
	}
	public List findSaleOpporunityLevelGroup(Map conds) throws BfpException{
		String company=(String)conds.get("company");
		String opporunityType=(String)conds.get("opporunityType");
		List groups=new ArrayList();
		String sql="select foid oid,fname name FROM TOPPORUNITYLEVEL where fstatus=3 and fcompanyOid "
			+"in ('_DefaultCompanyOId','"+literal(company)+"') and fopporunityType="+number(opporunityType);
		List ls=getBfpDao().findBySQL(sql,true);
		Map level=null ;
		Map c=null;
		if(ls!=null){
			for(Iterator it=ls.iterator();it.hasNext();){
				level=(Map)it.next();
				// Each level gets its own copy of conds, so keys added here never reach the
				// caller's map or the next iteration.
				c=new HashMap(conds);
				c.put("opporunityLevel", level.get("oid"));
				if(!"2".equals(opporunityType)){
					c.put("containsPublicGroup", "1");
				}
				c.put("opporunityType", opporunityType);
				// The total is counted before traceValidWarn is set; the warn count below reuses
				// the same map with that extra filter, so this order must be kept.
				int total=getCountByConds("SaleOpporunityQuery_app", c);
				c.put("traceValidWarn", "1");
				// Levels with no opportunities are removed from the query result and left out of
				// groups.
				if(total==0){
					it.remove();
					continue;
				}
				int warn=getCountByConds("SaleOpporunityQuery_app", c);
				level.put("count","&nbsp;&nbsp;<span color='#919191'>(共&nbsp;<font color='black'>"
						+ total
						+ "</font>&nbsp;条   预警&nbsp;<font color='red'>"
						+ warn
						+ "</font>&nbsp;条)</font>");
				groups.add(level);
			}
		}
		sql="select foid oid,fname name FROM TSALEGROUP where FPUBLICGROUP=1 and fStatus=3 and fopporunityType="+number(opporunityType);
		ls=getBfpDao().findBySQL(sql,true);
		if(ls!=null){
			for(Iterator it=ls.iterator();it.hasNext();){
				Map item=(Map)it.next();
				c=new HashMap(conds);
				String oid=(String)item.get("oid");
				c.put("publicGroup", oid);
				// The suffix keeps public group oids distinct from level oids in the same list.
				item.put("oid", oid+"_publicGroup");
				int total=getCountByConds("SaleOpporunityQuery_app", c);
				if(total==0){
					it.remove();
					continue;
				}
				item.put("count","&nbsp;&nbsp;<span color='#919191'>(共&nbsp;<font color='black'>"
						+total+"</font>&nbsp;条)</span>");
				if(total>0){
					groups.add(item);
				}
			}
			return groups;
		}
		return groups;
	}
	/**
	 * Returns 0 for any scheme code other than the three handled here.
	 */
	public int getCountByConds(String schemeCode,Map conds)throws BfpException {
		int cou=0;
		if("SaleOpporunityQuery_app".equals(schemeCode)){
			// This puts onlyCount into the map passed by the caller, so the caller's map is
			// changed.
			conds.put("onlyCount", true);
			Map result=findDataListByCond(schemeCode, 1, 1, conds);
			Page page=(Page)result.get("page");
			if(page!=null){
				cou=page.getTotalNumber();
			}
		}else if("SubscribeVoucherQuery".equals(schemeCode)){
	        conds.put("onlyCount",true);
	        Page page=(Page)findDataListByCond(schemeCode,1,1,conds).get("page");
	        if(page!=null){
	        	cou=page.getTotalNumber();
	          }

		}else if("Room".equals(schemeCode)){
			String project="";//项目
			String building="";//楼栋
			String roomModel="";//户型
			String orientation = "";// 朝向
			String roomStatus = "";//房态
			String buildPrice_LTE="";//最高售价
			String buildPrice_GTE="";//最低售价
			String buildArea_LTE="";//最高面积
			String buildArea_GTE="";//最低面积
			String sortType="";//排序方式
			String keyword="";//关键字			
			String rentalType="";//出售\出租
			String searchType="";//搜索类型   常规搜索、房态搜索
			String province = "";//物业省份
			String city = "";//物业城市
			String district = "";//物业区县
			String businessCircle="";//物业商圈
			String street = "";//物业街道
			project=(String)conds.get("project");
			building=(String)conds.get("building");			
			roomModel=(String)conds.get("roomModel");
			orientation=(String)conds.get("orientation");
			roomStatus=(String)conds.get("roomStatus");		
			buildPrice_LTE=(String)conds.get("buildPrice_LTE");
			buildPrice_GTE=(String)conds.get("buildPrice_GTE");
			buildArea_LTE=(String)conds.get("buildArea_LTE");
			buildArea_GTE=(String)conds.get("buildArea_GTE");
			sortType=(String)conds.get("sort");
			keyword=(String)conds.get("keyword");
			rentalType=(String)conds.get("rentalType");//出售\出租
			searchType=(String)conds.get("searchType");    
			province=(String)conds.get("province");//物业省份
			city = (String) conds.get("city");//物业城市
			district = (String) conds.get("district");//物业区县
			businessCircle= (String) conds.get("businessCircle");//物业商圈
			street = (String) conds.get("street");//物业街道
			String sql="";
			String where="";
			
			// A rentalType other than null, "1" or "2" leaves sql and where empty, and the query
			// then runs on an empty statement.
			if(rentalType==null||"1".equals(rentalType)){
				sql="select count(foid) as count from troom room ";//出售status
				where=" where room.fwhetherSale=1 and room.FPROJECT='"+literal(project)+"' ";
		    }else if("2".equals(rentalType)){
		    	sql="select count(foid) as count from troom room ";//出租status
		    	where=" where room.fwhetherRent=1 and room.FPROJECT='"+literal(project)+"' ";
		    }
			if(!StringUtils.isEmpty(building)){
				// A comma-separated list becomes an IN list; "A,B" gives 'A','B'. Quotes are
				// doubled first, so the added quotes are not escaped again.
				building=literal(building).replaceAll(",", "','");
				where+=" and room.FBUILDING in('"+building+"') ";
			}
			if(!StringUtils.isEmpty(orientation)){
				orientation=literal(orientation).replaceAll(",", "','");
				where+=" and room.Forientation in('"+orientation+"') ";
			}
			if(!StringUtils.isEmpty(roomModel)){
				roomModel=literal(roomModel).replaceAll(",", "','");
				where+=" and room.FroomModel in('"+roomModel+"') ";
			}
			if(!StringUtils.isEmpty(roomStatus)){//roomStatus 是一个用逗号拼接的String
				roomStatus=literal(roomStatus).replaceAll(",", "','");
                 // Sale and rent keep their status in different columns. The filter follows the
                 // same rentalType branches as the base query.
                 if(rentalType==null||"1".equals(rentalType)){
                	 where+=" and room.FroomStatus in('"+roomStatus+"') ";
				 }else if("2".equals(rentalType)){
                    where+=" and room.fRentStatus in('"+roomStatus+"') ";
				 }
			}
			// Both bounds are used whenever either one is given, so a missing bound turns into the
			// SQL text "null" and the BETWEEN matches no row.
			if(!StringUtils.isEmpty(buildArea_LTE)||!StringUtils.isEmpty(buildArea_GTE)){
				where += " and room.FbuildArea between " + number(buildArea_GTE) + " and " + number(buildArea_LTE)+" ";
			}
			if(!StringUtils.isEmpty(buildPrice_LTE)||!StringUtils.isEmpty(buildPrice_GTE)){
				where += " and room.FbuildPrice between " + number(buildPrice_GTE) + " and " + number(buildPrice_LTE)+" ";
			}
			
			if(!StringUtils.isEmpty(province)){
				where += " and room.fprovince ='" + literal(province)+"'";
			}
			if(!StringUtils.isEmpty(city)){
				where += " and room.fcity ='" + literal(city)+"'";
			}
			if(!StringUtils.isEmpty(district)){
				where += " and room.fdistrict ='" + literal(district)+"'";
			}
			if(!StringUtils.isEmpty(businessCircle)){
				where += " and room.fbusinessCircle ='" + literal(businessCircle)+"'";
			}
			if(!StringUtils.isEmpty(street)){
				where += " and room.fstreet ='" + literal(street)+"'";
			}
			// A count query always returns one row. The cast assumes the driver gives back an
			// Integer for count.
			Map mapCount=(Map)getBfpDao().findBySQL(sql+where,true).get(0);
			cou=((Integer)mapCount.get("count")).intValue();
			
			
		}
		return cou;
	}
	private void getStateColor(Map stateColorsMap,Map stateStrMap) throws BfpException {
		getStateColor(stateColorsMap, stateStrMap, false,"1");
	}
	public List findProjectGroup(Map conds) throws BfpException {
		List groups = new ArrayList();
		String sql = "select COUNT(pro.foid) as count,ptype.fName as name, ptype.foid as oid"
				+ " from TPROJECT pro left join TPROJECTTYPE ptype on ptype.fOid=pro.FPROJECTTYPE where (FMARKETING=1 or FTENANTRY=1) "
				+"and 1=dbo.checkProjectAuthorize('"+literal(this.getUser().getCode())+"',pro.foid) "
				+ "group by FPROJECTTYPE ,ptype.fName, ptype.foid";
		groups = getBfpDao().findBySQL(sql, true);
		String searchType=(String)conds.get("searchType");
		String formats=(String)conds.get("format");
		// The formats string ends up as a quoted IN list such as 'x','y'; an empty string means no
		// property-type filter.
		if(!StringUtils.isEmpty(formats)){
			formats=literal(formats).replaceAll(",", "','");
			formats="'"+formats+"'";
		}else{
			String defaultFormat=SystemParametersUtil.getInstance().getValue("defaultFormats");
			// "全部" (all) and an empty parameter both mean no filter.
			if(!StringUtils.isEmpty(defaultFormat)&&!"全部".equals(defaultFormat)){
				formats="";
				sql="select foid as oid,fname as name from TPROPERTYTYPE where fname in ('"+literal(defaultFormat).replaceAll(",", "','")+"')";
				List ls=getBfpDao().findBySQL(sql,true);
				for(Iterator<Map> it=ls.iterator();it.hasNext();){
					Map m=it.next();
					formats+=m.get("oid")+",";
				}
				
				// This assumes at least one matching TPROPERTYTYPE row. With none, formats is
				// empty and substring(0, -1) throws.
				formats=formats.substring(0,formats.length()-1).replaceAll(",", "','");
				formats="'"+formats+"'";
			}else{
				formats="";
			}
		}
		Map stateColorsMap = new HashMap();
		Map stateStrMap = new HashMap();
		if (searchType == null || "1".equals(searchType)) {
			getStateColor(stateColorsMap, stateStrMap);
		} else if ("2".equals(searchType)) {
			getHouseSearchColor(stateColorsMap);
		}
		// Every project-type group gets addInfo holding sale and rent status lists that add up the
		// counts of all its projects.
		for(Iterator<Map> iterator=groups.iterator();iterator.hasNext();){
			Map typeMap=iterator.next();
			Map statusAmount=new HashMap();
			typeMap.put("addInfo", statusAmount);
			List saleStatusAmount=new ArrayList();
			List rentStatusAmount=new ArrayList();
			statusAmount.put("saleStatus", saleStatusAmount);
			statusAmount.put("rentStatus", rentStatusAmount);
		String prosSql = "select fOid as oid, FMARKETING as marketing,FTENANTRY as tenantry from TPROJECT "
				+ " where FPROJECTTYPE='" + typeMap.get("oid") + "' and (FMARKETING=1 or FTENANTRY=1) "
				+"and 1=dbo.checkProjectAuthorize('"+literal(this.getUser().getCode())+"',foid)";
		List pros = getBfpDao().findBySQL(prosSql, true);
		for (Iterator<Map> it = pros.iterator(); it.hasNext();) {
			Map m = it.next();
			Map addInfo = new HashMap();
			if ("1".equals(m.get("marketing") + "")) {
				List saleStatus = null;
				if (searchType == null || "1".equals(searchType)) {
					sql = "select sta.oid as oid,sta.name as name,room.count as count " +
					"from (select fid as oid,fname as name from tmenumerationliteral where FMENUMERATIONTYPE='890806171556269201' and fname not like '%其他方%') sta " +
							"left join (select COUNT(foid) as count ,FROOMSTATUS as roomStatus from TROOM where fproject ='" + m.get(
							"oid")
							+ "' "
							+ (StringUtils.isEmpty(formats)?"":"and fPropertyType in("+formats+") ")
							+ "group by FROOMSTATUS ) room on room.roomStatus=sta.oid order by sta.oid";
					saleStatus = getBfpDao().findBySQL(sql, true);
					for (Iterator<Map> itt = saleStatus.iterator(); itt.hasNext();) {
						Map c = itt.next();
						// The enumeration id comes back as a Double. It is narrowed to int because
						// stateColorsMap is keyed by integer id.
						double colorId=(Double)c.get("oid");
						int id=(int)colorId;
						c.put("color", stateColorsMap.get(id));
					}
				} else if ("2".equals(searchType)) {
					List roomStatus=new ArrayList();
					getHouseSearchState(roomStatus);
					for (Iterator<Map> itt = roomStatus.iterator(); itt.hasNext();) {
						Map c = itt.next();
						String state=c.get("roomStatus")+"";
						String countSql=null;
						if("已售".equals(state)){
							// "已售" (sold) is counted as every status outside the list in
							// c.get("where"). The other states match their own name exactly.
							countSql="select COUNT(foid) as count from TROOM where fproject ='" + m.get(
								"oid")
								+ "' "
								+(StringUtils.isEmpty(formats)?"":"and fPropertyType in("+formats+") ")
								+ "and FROOMSTATUS not in ("+c.get("where")+")";
						}else{
							countSql="select COUNT(foid) as count from TROOM where fproject ='" + m.get(
									"oid")
									+ "' "
									+(StringUtils.isEmpty(formats)?"":"and fPropertyType in("+formats+") ")
									+ "and FROOMSTATUS = '"+state+"'";
							
						}
						List countLs=getBfpDao().findBySQL(countSql,true);
						Map cm=(Map)countLs.get(0);
						// In house-search mode the color map is keyed by the status name, not by
						// id.
						c.put("color", stateColorsMap.get(c.get("name")));
						c.put("count", cm.get("count"));
					}
					saleStatus = roomStatus;
				}
				addInfo.put("saleStatus", saleStatus);
				// The first project's list object is copied in and its row maps are then shared,
				// so later projects add their counts into those maps. Summing by index assumes
				// every project returns the same statuses in the same order; the queries keep this
				// with "order by sta.oid".
				if(saleStatusAmount.size()==0){
					saleStatusAmount.addAll(saleStatus);
				}else{
					for(int i=0;i<saleStatus.size();i++){
						Map ism=(Map)saleStatus.get(i);
						Map asm=(Map)saleStatusAmount.get(i);
						// A null count comes from the left join when a project has no rooms in
						// that status and is treated as 0.
						int icou=ism.get("count")==null?0:(Integer)ism.get("count");
						int acou=asm.get("count")==null?0:(Integer)asm.get("count");
						acou+=icou;
						asm.put("count", acou);
					}
				}
			}
			if ("1".equals(m.get("tenantry") + "")) {
				String sss = "select sta.oid as oid,sta.name as name,room.count as count " +
						"from (select fid as oid,fname as name from tmenumerationliteral where FMENUMERATIONTYPE='931303031539635601') sta " +
						"left join (select COUNT(foid) as count ,fRentStatus as roomStatus from TROOM where " +
						"fproject ='" + m.get("oid") + "' "
						+ (StringUtils.isEmpty(formats)?"":"and fPropertyType in("+formats+") ")
						+ " group by fRentStatus ) " +
						"room on room.roomStatus=sta.oid order by sta.oid";
				List rentStatus = getBfpDao().findBySQL(sss, true);
				for (Iterator<Map> itt = rentStatus.iterator(); itt.hasNext();) {
					Map c = itt.next();
					// Rent statuses always use one fixed grey color.
					c.put("color", "#9f9f9f");
				}
				addInfo.put("rentStatus", rentStatus);
				if(rentStatusAmount.size()==0){
					rentStatusAmount.addAll(rentStatus);
				}else{
				for(int i=0;i<rentStatus.size();i++){
					Map ism=(Map)rentStatus.get(i);
					Map asm=(Map)rentStatusAmount.get(i);
					int icou=ism.get("count")==null?0:(Integer)ism.get("count");
					int acou=asm.get("count")==null?0:(Integer)asm.get("count");
					acou+=icou;
					asm.put("count", acou);
					
				}
				}
			}
			m.put("addInfo", addInfo);
		}
		
					
		}
		// When exactly one group remains and its oid is empty, which happens for projects without
		// a project type, it is shown as "全部项目" (all projects). A null groups list would throw
		// here.
		if(groups==null||groups.size()==1){
			Map m=(Map)groups.get(0);
			String oid=(String)m.get("oid");
			if(StringUtils.isEmpty(oid)){
				m.put("name", "全部项目");
			}
			
		}
		return groups;
}
}
