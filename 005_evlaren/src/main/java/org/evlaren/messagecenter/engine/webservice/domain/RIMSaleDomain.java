package org.evlaren.messagecenter.engine.webservice.domain;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.membermanager.memberdata.util.MemberManageUtil;
import org.evlaren.membermanager.memberdata.vo.MemberManageParamVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.utils.Page;

@SuppressWarnings({"rawtypes"})
public class RIMSaleDomain extends WSBaseDomain {
	@SuppressWarnings("unchecked")
	@Override
	public Map findDataListByCond(String schemeCode,int currentPage,int pageSize, Map conds)
			throws BfpException {
		Map result = new HashMap();
		Page page = new Page();
		if("ProjectQuery_app".equals(schemeCode)){//项目基本信息查询(销售)-app使用
			String sql = null,where = null,pageSql = null;
			String searchType = (String)conds.get("searchType");//查询类型 1:楼盘表 2:销售 searchType 默认值为：1
			String saleType = (String)conds.get("saleType");//1:售楼代表 2:租赁代表 默认值为 1
			String formats = (String)conds.get("format");//格式
			String projectOids = (String)conds.get("projectOids");//项目id  (如销售代表查销售项目 租售代表查租赁项目) 多个项目id用 ,隔开
			String projectStagesOids = (String)conds.get("projectStagesOids");//期id  多个期数id用 ,隔开
			if(!StringUtils.isEmpty(formats)){
				formats = sqlText(formats).replaceAll(",", "','");
				formats = "'"+formats+"'";
			}else{
				String defaultFormat = SystemParametersUtil.getInstance().getValue("defaultFormats");
				if(StringUtils.isEmpty(defaultFormat) || "全部".equals(defaultFormat)){
					formats = "";
				}else{
					formats = "";
					sql = "select foid as oid,fname as name from TPROPERTYTYPE where fname in ('"+sqlText(defaultFormat).replaceAll(",", "','")+"')";
					List ls = this.getBfpDao().findBySQL(sql,true);
					Map m = null;
					for(Iterator<Map> it=ls.iterator();it.hasNext();){
						m = it.next();
						formats += m.get("oid")+",";
					}
					formats = formats.substring(0,formats.length()-1).replaceAll(",", "','");
					formats = "'"+formats+"'";
				}
			}
			String saleTypeWhere = " and FMARKETING=1";
			if("2".equals(saleType)){
				saleTypeWhere = " and FTENANTRY=1";
			}
			String projectOidsWhere = "";
			if(StringUtils.isNotEmpty(projectOids)){
				projectOidsWhere = " and fOid in "+StringUtils.commaStrToSqlInValue(projectOids);
			}
			String projectStagesOidsWhere = "";
			if(StringUtils.isNotEmpty(projectStagesOids)){
				projectStagesOidsWhere = " and fprojectstages in "+StringUtils.commaStrToSqlInValue(projectStagesOids);
			}
			if(conds.get("keyword")!=null){
				sql = "select distinct fcode code, fOid as oid,fName as name,fCompanyOid as company"
					+ ",FPROJECTTYPE as projectType,FHEADER as atlasPoject,(fprovince+'  '+fcity+'  '+fdistrict) as address"
					+ ", FMARKETING as marketing,FTENANTRY as tenantry from TPROJECT ";
				where = " where fname like '%"+sqlText(conds.get("keyword"))+"%' and 1=dbo.checkProjectAuthorize('"+this.getUser().getCode()+"',foid)"+saleTypeWhere+projectOidsWhere;
				pageSql = "select COUNT(foid) as count  from TPROJECT "+where;
			}else if(conds.get("projectType")!=null){
				sql = "select fcode code, fOid as oid,fName as name,fCompanyOid as company"
					+ ",FPROJECTTYPE as projectType,FHEADER as atlasPoject,(fprovince+'  '+fcity+'  '+fdistrict) as address"
					+ ",FMARKETING as marketing,FTENANTRY as tenantry  from TPROJECT ";
				where = " where FPROJECTTYPE='"+sqlText(conds.get("projectType"))+"' and 1=dbo.checkProjectAuthorize('"+this.getUser().getCode()+"',foid)"+saleTypeWhere+projectOidsWhere;
				pageSql = "select COUNT(foid) as count  from TPROJECT "+where;
			}else{
				sql = "select fcode code,fOid as oid,fName as name,fCompanyOid as company"
					+ ",FPROJECTTYPE as projectType,FHEADER as atlasPoject,(fprovince+'  '+fcity+'  '+fdistrict) as address"
					+ ",FMARKETING as marketing,FTENANTRY as tenantry  from TPROJECT ";
				where = " where  1=dbo.checkProjectAuthorize('"+this.getUser().getCode()+"',foid)"+saleTypeWhere+projectOidsWhere;
				pageSql = "select COUNT(foid) as count  from TPROJECT "+where;
			}
			result.put("page", getPage(pageSql, currentPage, pageSize));			
			sql += where;
			List ls = getBfpDao().findBySQLPage(sql, "code asc", pageSize, currentPage);
			result.put("dataList", ls);
			
			Map stateColorsMap = new HashMap();//颜色,房源id 字段名称
			Map stateStrMap = new HashMap();
			if("2".equals(saleType)){
				getStateColor(stateColorsMap,stateStrMap,false,saleType);
			}else if(searchType==null || "1".equals(searchType)){
				getStateColor(stateColorsMap,stateStrMap);
			}else if("2".equals(searchType)){
				getHouseSearchColor(stateColorsMap);
			}
			for(Iterator<Map> it = ls.iterator();it.hasNext();){
				Map m = it.next();
				Map addInfo = new HashMap();
				if("2".equals(saleType)){//租赁代表
					m.put("marketing", 0);
					m.put("tenantry", 1);//是否租赁代表
					List rentStatus = getBfpDao().findBySQL("select sta.oid as oid,sta.name as name,room.count as count"
						+",ISNULL(room.buildArea,0)+ '㎡' buildArea"
						+" from (select fid as oid,fname as name from tmenumerationliteral where FMENUMERATIONTYPE='931303031539635601')" 
						+ " sta left join (select COUNT(foid) as count ,"
						+ "cast(cast(SUM(fRentArea) as decimal(10,2)) as varchar(100)) buildArea,fRentStatus as roomStatus from TROOM where fproject ='"+m.get("oid")+"' "+projectStagesOidsWhere
						+(StringUtils.isEmpty(formats)?"":"and fPropertyType in("+formats+") ")//格式
						+"group by fRentStatus ) room on room.roomStatus=sta.oid order by sta.oid"
						,true);
					List newRentStatus = new ArrayList();
					//统计已签合同的
					List rented = getBfpDao().findBySQL("SELECT cast(cast((ISNULL(sum(rec.frecivingMoney),0)/10000)  as decimal(10,2)) as VARCHAR(100))+'万' moneyValue FROM TRECEIVABLEMONEY rec " 
							+ "LEFT JOIN TFEESTANDARDDEFINE st ON rec.ffeeStandard = st.fOid " 
							+ "LEFT JOIN TMoneyName money ON money.foid = st.ffeeName "
							+ "WHERE st.fstatus=3 and money.finExpenseProperty=20 and st.fProject='"+m.get("oid")+"' "
							+ "and rec.entityOId in (select rs.foid from THOUSEDETAIL hl "  
							+ "LEFT JOIN TRENTSIGNNING rs on rs.foid=hl.fparent "
							+ "LEFT JOIN TROOM r on r.foid=hl.fhouseID "
							+ "where rs.fstatus=3 and r.fRentStatus="+3+projectStagesOidsWhere+")",true);
					Map rentMap = (Map)rented.get(0);
					List livings = getBfpDao().findBySQL("SELECT cast(cast((ISNULL(sum(rec.frecivingMoney),0)/10000)  as decimal(10,2)) as VARCHAR(100))+'万' moneyValue FROM TRECEIVABLEMONEY rec "  
							+ "LEFT JOIN TFEESTANDARDDEFINE st ON rec.ffeeStandard = st.fOid " 
							+ "LEFT JOIN TMoneyName money ON money.foid = st.ffeeName "
							+ "WHERE st.fstatus=3 and money.finExpenseProperty=20 and st.fProject='"+m.get("oid")+"' "
							+ "and rec.entityOId in (select rs.foid from THOUSEDETAIL hl "  
							+ "LEFT JOIN TRENTSIGNNING rs on rs.foid=hl.fparent "
							+ "LEFT JOIN TROOM r on r.foid=hl.fhouseID "
							+ "where rs.fstatus=3 and r.fRentStatus="+5+projectStagesOidsWhere+")",true);
					Map livingMap = (Map)livings.get(0);
					List yzs = getBfpDao().findBySQL("SELECT cast(cast((ISNULL(sum(b.FSUBSCRIPTION),0)/10000)  as decimal(10,2)) as VARCHAR(100))+'万' moneyValue "
							+"FROM TBOOKINGVOUCHER b LEFT JOIN TROOM r on b.froom=r.foid where b.fproject='"+m.get("oid")+"' and b.fstatus=3 and r.frentStatus="+6+projectStagesOidsWhere
							, true);
					Map yzMap = (Map)yzs.get(0);
					List wzs = getBfpDao().findBySQL("SELECT cast(cast((ISNULL(sum(r.ftotalMoney),0)/10000)  as decimal(10,2)) as VARCHAR(100))+'万' moneyValue "
							+"FROM TRoom r where r.fproject='"+m.get("oid")+"' and r.frentStatus="+2+projectStagesOidsWhere
							, true);
					Map wzMap = (Map)wzs.get(0);
					//echart 租赁分布图
					for(Iterator<Map> itt=rentStatus.iterator();itt.hasNext();){
						Map c = itt.next();
						c.put("moneyValue", "0.00万");
						double colorId = (Double)c.get("oid");
						int id = (int)colorId; 
						if(id == 3){
							c.putAll(rentMap);
						}
						if(id == 5){
							c.putAll(livingMap);
						}
						if(id == 2){
							c.putAll(wzMap);
						}
						c.put("color", stateColorsMap.get(id));
						if(id == 6){
							c.putAll(yzMap);
							newRentStatus.add(2, c);//补上租意向房源
						}else{
							newRentStatus.add(c);
						}
					}
					addInfo.put("rentStatus", newRentStatus);
				} else {
					m.put("marketing", 1);
					m.put("tenantry", 0);
					List saleStatus = null;
					if(searchType==null||"1".equals(searchType)){
						String areaField = this.getAreaFieldNameByProject((String)m.get("oid")); 
						sql="select sta.oid as oid,sta.name as name,ISNULL(room.count,0) count, ISNULL(room.buildArea,0)+ '㎡' buildArea,ISNULL(room.moneyValue,0)+ '万' moneyValue from "
							+ "(select fid as oid,fname as name from tmenumerationliteral where FMENUMERATIONTYPE='890806171556269201' and fname not like '%选房%') sta "
							+ "left join (select COUNT(foid) as count ,cast(cast(SUM("+areaField+") as decimal(10,2)) as varchar(100)) buildArea,FROOMSTATUS as roomStatus,"
							+ "moneyValue=(case when FROOMSTATUS >5 "
							+ "then (cast(cast(SUM(r.fcontractAmount)/10000 as decimal(10,2)) as varchar(100))) "
							+ "else (cast(cast(SUM(r.FAMOUNT)/10000 as decimal(10,2)) as varchar(100))) end) "
							+ "from TROOM r "
							+ "where fproject ='"+m.get("oid")+"' "+projectStagesOidsWhere
							+(StringUtils.isEmpty(formats)?"":"and fPropertyType in("+formats+") ")//格式
							+ "group by FROOMSTATUS ) room on room.roomStatus=sta.oid order by sta.oid";
						saleStatus = this.getBfpDao().findBySQL(sql,true);
						/**
						 * 判断项目是不是启用了网签
						 */
						List cs = this.getBfpDao().findBySQL("select fenableNetSign enableNetSign from TPROJECTSALEPARAMETER where fproject is null"
							+" and fcompanyOid in (select fcompanyOid from TProject where foid='"+m.get("oid")+"') and fenableNetSign=1",true);
						boolean enableNetSign = cs!=null&&cs.size()>0;
						//echart 销售分布图
						for(Iterator<Map> itt=saleStatus.iterator();itt.hasNext();){
							Map c = itt.next();
							double colorId = (Double)c.get("oid");
							int id = (int)colorId;
							c.put("color", stateColorsMap.get(id));
							int count = (Integer)c.get("count");
							//如果启用了网签，则删除待网签
							if(id==7 && enableNetSign && count==0){
								itt.remove();
							}
						}
					}else if("2".equals(searchType)){
						List roomStatus = new ArrayList();
						this.getHouseSearchState(roomStatus);
						String countSql = null;
						for(Iterator<Map> itt=roomStatus.iterator();itt.hasNext();){
							Map c = itt.next();
							String state = ""+c.get("roomStatus");
							if("9".equals(state)){//查空
								countSql="select COUNT(foid) as count from TROOM where fproject ='"+m.get("oid")+"' "+projectStagesOidsWhere
									+(StringUtils.isEmpty(formats)?"":"and fPropertyType in("+formats+") ")//格式
									+"and FROOMSTATUS not in ("+c.get("where")+")";
							}else{
								countSql="select COUNT(foid) as count from TROOM where fproject ='"+m.get("oid")+"' "+projectStagesOidsWhere
									+(StringUtils.isEmpty(formats)?"":"and fPropertyType in("+formats+") ")//格式
									+"and FROOMSTATUS = '"+state+"'";
							}
							List countLs = this.getBfpDao().findBySQL(countSql ,true);
							Map cm = (Map)countLs.get(0);
							
							c.put("color", stateColorsMap.get(Integer.valueOf(state)));
							c.put("count", cm.get("count"));
						}
						saleStatus = roomStatus;
					}
					addInfo.put("saleStatus", saleStatus);
				}
				//判断是否零星销售
				sql = "SELECT COUNT(foid) as count FROM TMENUMERATIONLITERAL where fMENUMERATIONTYPE='691705171325621002' and fname like '%零星%' "
					+ "and fid=(select FPROJECTNATURE from TPROJECTTYPE where foid=(SELECT fprojecttype from tproject where foid='"+m.get("oid")+"'))";
				List resLs = this.getBfpDao().findBySQL(sql,true);
				Map line = (Map)resLs.get(0);
				int count = (Integer) line.get("count");
				m.put("isSporadic", count>0);
				m.put("addInfo", addInfo);
			}
			return result;
		}else if("BuildingQuery_app".equals(schemeCode)){//楼栋基本信息查询(销售,根据项目oid)-app使用
			String project = sqlText((String)conds.get("project")),pageSql;
			pageSql = "select COUNT(foid) as count  from TBUILDING";
			result.put("page", getPage(pageSql, currentPage, pageSize));
			List m = getBfpDao().findBySQLPage("select foid oid,fName name, fcode code from TBUILDING where FPROJECT='"+project+"'"
				," code asc ",pageSize,currentPage);
			result.put("dataList", m);
			return result;
		}else if("RoomQuery_app".equals(schemeCode)){//房源信息查询(销售,根据项目和楼栋)-app使用
			String project = sqlText((String)conds.get("project")),saleType = (String)conds.get("saleType"),sql=null;
			List sl = null;
			boolean isBuildArea = true;
			if(sl!=null&&sl.size()>0){
				Map r = (Map)sl.get(0);
				String at = (String)r.get("name");
				if(at!=null&&at.contains("套内")){
					isBuildArea = false;
				}
			}
			String building = sqlText((String)conds.get("building"));
			String roomModel = sqlText((String)conds.get("roomModel"));
			String orientation = sqlText((String)conds.get("orientation"));
			String roomStatus = sqlText((String)conds.get("roomStatus"));
			String buildPrice_LTE = (String)conds.get("buildPrice_LTE");
			String buildPrice_GTE = (String)conds.get("buildPrice_GTE");
			String buildArea_LTE = (String)conds.get("buildArea_LTE");
			String buildArea_GTE = (String)conds.get("buildArea_GTE");
			String sortType = (String)conds.get("sort");
			String keyword = sqlText((String)conds.get("keyword"));
			String searchType = (String)conds.get("searchType");//查询类型 1:楼盘表 2:销售 searchType 默认值为：1
			String minLongitude = (String)conds.get("minLongitude");//经度
			String maxLongitude = (String)conds.get("maxLongitude");
			String minLatitude = (String)conds.get("minLatitude");//纬度
			String maxLatitude = (String)conds.get("maxLatitude");
			String province = sqlText((String)conds.get("province"));
			String city = sqlText((String)conds.get("city"));
			String district = sqlText((String)conds.get("district"));
			String businessCircle = sqlText((String)conds.get("businessCircle"));
			String street = sqlText((String)conds.get("street"));
			String formats = (String)conds.get("format");//格式
			if(!StringUtils.isEmpty(formats)){
				formats = sqlText(formats).replaceAll(",", "','");
				formats = "'"+formats+"'";
			}else{
				String defaultFormat = SystemParametersUtil.getInstance().getValue("defaultFormats");
				if(StringUtils.isEmpty(defaultFormat) || "全部".equals(defaultFormat)){
					formats = "";
				}else{
					formats = "";
					sql = "select foid as oid,fname as name from TPROPERTYTYPE where fname in ('"+sqlText(defaultFormat).replaceAll(",", "','")+"')";
					List ls = this.getBfpDao().findBySQL(sql,true);
					Map m = null;
					for(Iterator<Map> it=ls.iterator();it.hasNext();){
						m = it.next();
						formats += m.get("oid")+",";
					}
					formats = formats.substring(0,formats.length()-1).replaceAll(",", "','");
					formats = "'"+formats+"'";
				}
			}

			sql="";			
			String where = "";
			if("2".equals(saleType)){
				sql = "select distinct room.foid as oid,(building.fname+'    '+room.fcode) as name,room.FBuilding as building,FUNITCODE as unitCode,FUNITNO as unitNo,FLAYERCODE as layerCode," 
					+ "FLAYERNO as layerNo,FLEVELCODE as levelCode,FLEVELNO as levelNo,room.fimage as image,Convert(int, room.FRENTAREA) as buildArea," 
					+ "Convert(int, FBUILDPRICE) as buildPrice,Convert(int, FAMOUNT) as amount,model.fName as roomModel,orientation.fName as orientation,menu.FNAME as roomStatus," 
					+ "menu.FID as color,room.fwhetherRent as tenantry, (fcity+'   '+fdistrict+'   '+fbusinessCircle) as position, room.flongitude as longitude," 
					+ "room.flatitude as latitude "
					+ "from troom room left outer join TBUILDING building on room.fBuilding=building.fOid left outer join TROOMMODEL model on room.FROOMMODEL=model.fOid "
					+ "left outer join TORIENTATION orientation on room.FORIENTATION=orientation.fOid "
					+ "left outer join tmenumerationliteral menu on (menu.FMENUMERATIONTYPE='931303031539635601'"
					+ "and menu.FID=room.fRentStatus)";
				where = " where room.fwhetherRent=1 and room.FPROJECT='"+project+"' "
					+(StringUtils.isEmpty(formats)?"":"and room.fPropertyType in("+formats+") ");//格式
			}else{
				sql = "select distinct room.foid as oid,(building.fname+'    '+room.fcode) as name,room.FBuilding as building,FUNITCODE as unitCode"
					+ ",FUNITNO as unitNo,FLAYERCODE as layerCode,FLAYERNO as layerNo,FLEVELCODE as levelCode,FLEVELNO as levelNo,(model.fimage) as image"
					+ ",Convert(int, room." + (isBuildArea?"fbuildArea":"FINNERAREA") + ") as buildArea,Convert(int, room."+(isBuildArea?"FBUILDPRICE":"FINNERPRICE")+") as buildPrice"
					+ ",Convert(int, FAMOUNT) as amount,model.fName as roomModel,orientation.fName as orientation,menu.FNAME as roomStatus,menu.FID as color, (fcity+'   '+fdistrict+'   '+fbusinessCircle) as position, room.flongitude as longitude,room.flatitude as latitude from troom room "
					+ "left outer join TBUILDING building on room.fBuilding=building.fOid left outer join TROOMMODEL model on room.FROOMMODEL=model.fOid "
					+ "left outer join TORIENTATION orientation on room.FORIENTATION=orientation.fOid "
					+ "left outer join tmenumerationliteral menu on (menu.FMENUMERATIONTYPE='890806171556269201'and menu.FID=room.FROOMSTATUS)";
				where = " where room.fwhetherSale=1 and room.FPROJECT='"+project+"' "+(StringUtils.isEmpty(formats)?"":"and room.fPropertyType in("+formats+") ");//格式
			}
			String orderby = "unitCode asc";
			if(!StringUtils.isEmpty(keyword)){
				where+="and (room.fname like '%"+keyword+"%'"
					+" or room.flayerCode like '%"+keyword+"%' or room.funitCode like '%"+keyword+"%'"
					+"or room.flevelCode like '%"+keyword+"%')";
			}else{
				if(!StringUtils.isEmpty(building)){
					building = building.replaceAll(",", "','");
					where+=" and room.FBUILDING in('"+building+"') ";
				}
				if(!StringUtils.isEmpty(orientation)){
					orientation = orientation.replaceAll(",", "','");
					where+=" and room.Forientation in('"+orientation+"') ";
				}
				if(!StringUtils.isEmpty(roomModel)){
					roomModel = roomModel.replaceAll(",", "','");
					where+=" and room.FroomModel in('"+roomModel+"') ";
				}
				if(!StringUtils.isEmpty(roomStatus)){
					roomStatus = roomStatus.replaceAll(",", "','");
					if("2".equals(saleType)){
						where+=" and room.fRentStatus in('"+roomStatus+"') ";
					}else{
						where+=" and room.FroomStatus in('"+roomStatus+"') ";
					}
				}
				if(!StringUtils.isEmpty(buildArea_LTE) || !StringUtils.isEmpty(buildArea_GTE)){
					where+=" and room.FbuildArea between "+sqlNumber(buildArea_GTE)+" and "+sqlNumber(buildArea_LTE)+" ";
				}
				if(!StringUtils.isEmpty(buildPrice_LTE) || !StringUtils.isEmpty(buildPrice_GTE)){
					where+=" and room.FbuildPrice between "+sqlNumber(buildPrice_GTE)+" and "+sqlNumber(buildPrice_LTE)+" ";
				}
				if(!StringUtils.isEmpty(minLatitude) && !StringUtils.isEmpty(maxLatitude) && !StringUtils.isEmpty(minLongitude) && !StringUtils.isEmpty(maxLongitude)){
					where+=" and "+sqlNumber(minLatitude)+"<=room.FLATITUDE and room.FLATITUDE <="+sqlNumber(maxLatitude)+" " + "and "+sqlNumber(minLongitude)+"<=room.FLONGITUDE and room.FLONGITUDE <="+sqlNumber(maxLongitude)+" ";
				}
				//地点
				if(!StringUtils.isEmpty(province)){
					where+=" and room.fprovince ='"+province+"'";
				}
				if(!StringUtils.isEmpty(city)){
					where+=" and room.fcity ='"+city+"'";
				}
				if(!StringUtils.isEmpty(district)){
					where+=" and room.fdistrict ='"+district+"'";
				}
				if(!StringUtils.isEmpty(businessCircle)){
					where+=" and room.fbusinessCircle ='"+businessCircle+"'";
				}
				if(!StringUtils.isEmpty(street)){
					where+=" and room.fstreet ='"+street+"'";
				}
			}
			if("building".equals(sortType)){
				orderby = "building desc";
			}else if("unitNo".equals(sortType)){
				orderby = "unitNo asc";
			}else if("layerNo".equals(sortType)){
				orderby = "layerNo asc";
			}else if("roomNum".equals(sortType)){
				orderby = "name asc";
			}else if("model".equals(sortType)){
				orderby = "roomModel asc";
			}else if("priceToHeight".equals(sortType)){
				orderby = "buildPrice asc";
			}else if("priceToLow".equals(sortType)){
				orderby = "buildPrice desc";
			}else if("areaToHeight".equals(sortType)){
				orderby = "buildArea asc";
			}else if("areaToLow".equals(sortType)){
				orderby = "buildArea desc";
			}
			String pageSql = "select COUNT(foid) as count from TROOM room "+where;
			result.put("page", getPage(pageSql, currentPage, pageSize));
			sql += where;
			List rooms = getBfpDao().findBySQLPage(sql,orderby,pageSize,currentPage);
			Map stateColorsMap = new HashMap();//颜色,房源id 字段名称
			Map stateStrMap = new HashMap();
			if(searchType==null||"1".equals(searchType)){
				getStateColor(stateColorsMap,stateStrMap);
			}else if("2".equals(searchType)){
				getHouseSearchColor(stateColorsMap);
			}
			if(rooms!=null){
				Map m = null;
				double colorId = 0;
				int id = 0;
				for(Iterator<Map> itt=rooms.iterator();itt.hasNext();){
					m = itt.next();
					if("2".equals(saleType)){
						m.put("color", "#9f9f9f");						
					}else{
						if(searchType==null||"1".equals(searchType)){
							colorId = (Double)m.get("color");
							id = (int)colorId;
							m.put("color", stateColorsMap.get(id));
						}else if("2".equals(searchType)){
							String color = (String)stateColorsMap.get(m.get("roomStatus"));
							if(color==null){
								color = (String)stateColorsMap.get("已售");
								m.put("roomStatus", "已售");
							}
							m.put("color", color);
						}
					}
				}
			}
			result.put("dataList", rooms);
			return result;
		}else if("OrientationQuery_app".equals(schemeCode)){//朝向信息查询(销售,根据项目)-app使用
			String project = (String)conds.get("project");
			String sql="select foid as oid,fName as name from TORIENTATION where FPROJECT='"+sqlText(project)+"'",pageSql;
			pageSql = "select COUNT(foid) as count from TROOMMODEL room "; 
			result.put("page", getPage(pageSql, currentPage, pageSize));
			List res = getBfpDao().findBySQLPage(sql, "oid", pageSize, currentPage);
			result.put("dataList", res);
			return result;
		}else if("RoomModelQuery_app".equals(schemeCode)){//房屋类型查询(销售,根据项目)-app使用 RoomModelQuery
			String project = (String)conds.get("project");
			String sql="select foid as oid,fName as name,fimage as image from TROOMMODEL where FPROJECT='"+sqlText(project)+"'",pageSql;
			pageSql = "select COUNT(foid) as count from TROOMMODEL room "; 
			result.put("page", getPage(pageSql, currentPage, pageSize));
			List res = getBfpDao().findBySQLPage(sql, "oid", pageSize, currentPage);
			result.put("dataList", res);
			return result;
		}else if("SaleOpporunityTraceQuery_app".equals(schemeCode)){//机会跟进信息查询
			String saleOppoOid = sqlText((String)conds.get("saleOpporunityOid"));
			String sql = "select trace.fOid as oid,oppo.FREQUIREMENT as saleOpporunity,visit.fName as traceType,tp.TNAME as tracePeople,tp.FPICTURE as tracePeoplePicture"
				+ ",tp.TOid as tracePeopleOid,trace.FTRACEDATE as traceDate, "
				+ "trace.FIMAGES as images ,FVOICE as voice,FVOICETIME as voiceTime,FNEXTTRACECONTENT as nextTraceContent,"
				+ "FTRACECONTENT as traceContent,trace.FLOCATION as location,FNEXTTRACEDATE as nextTraceDate,"
				+ "msg.count as msgCount,thumbs.count as thumbCount,isThumbs.count as isThumbs "
				+ "from TSALEOPPORUNITYTRACE trace left join TSALEOPPORUNITY oppo on oppo.fOid=trace.FSALEOPPORUNITY left join TFOLLOWTYPE visit "
				+ "on visit.fOid=trace.FTRACETYPENEW left join TSYSCORESTAFF tp on tp.TOID=trace.FTRACEPEOPLE left join "
				+ "(select COUNT(foid) as count,FOPPORUNITYTRACE as traceId from TSALEOPPORUNITYTRACEREPLY where FISTHUMBSUP=0 group by FOPPORUNITYTRACE) msg "
				+ "on msg.traceId=trace.fOid left join (select COUNT(foid) as count,FOPPORUNITYTRACE as traceId from TSALEOPPORUNITYTRACEREPLY where "
				+ " FISTHUMBSUP=1 group by FOPPORUNITYTRACE) thumbs on thumbs.traceId=trace.fOid left join "
				+ "(select COUNT(foid) as count,FOPPORUNITYTRACE as traceId from TSALEOPPORUNITYTRACEREPLY where"
				+ " FISTHUMBSUP=1 and FREPLYPEOPLE='"+this.getUser().getStaff().getOid()+"'group by FOPPORUNITYTRACE) isThumbs on isThumbs.traceId=trace.fOid "
				+ " where FSALEOPPORUNITY='"+saleOppoOid+"'";
			String pageSql = "select COUNT(foid) as count from TSALEOPPORUNITYTRACE where FSALEOPPORUNITY='"+saleOppoOid+"'";
			result.put("page", getPage(pageSql, currentPage, pageSize));
			List res = getBfpDao().findBySQLPage(sql, "traceDate desc", pageSize, currentPage);
			if(res!=null){
				Map map=null,addInfo=null;
				for(Iterator<Map> it=res.iterator();it.hasNext();){
					map = it.next();addInfo = new HashMap();
					Map cd = new HashMap();
					//让评论变成部分属性（查全部跟进时）
					cd.put("opporunityTrace", map.get("oid"));
					cd.put("isThumbsUp", "false");
					addInfo.put("replys", this.getReplyListByCond(cd));
					cd.put("isThumbsUp", "true");
					addInfo.put("thumbs", this.getReplyListByCond(cd));
					map.put("addInfo", addInfo);
					String traceContent = (String)map.get("traceContent");
					Timestamp traceDate = (Timestamp)map.get("traceDate");
					map.put("traceContent", traceContent+"\n\n"+new SimpleDateFormat("yyyy-MM-dd HH:mm").format(traceDate));
				}
			}
			result.put("dataList", res);
			return result;
		}else if("SaleOpporunityTraceReplyQuery_app".equals(schemeCode)){//机会评论查询
			result.put("dataList", getReplyListByCond(conds));
			return result;
		}else if("SaleOpporunityQuery_app".equals(schemeCode)){
			//销售机会查询
			conds.put("_NoDetail", "true");
			String type = (String)conds.get("type");
			boolean viewPhone = this.getViewPhoneAuthority();
			String notAllowViewPhoneFormat=SystemParametersUtil.getInstance().getValue("notAllowViewPhoneFormat");//可查看号码格式
			Map resultMap = super.findDataListByCond(schemeCode, currentPage, pageSize,conds,false,true,true);
			MemberManageParamVO para = MemberManageUtil.getMemberManageParam(this.getCompany()!=null?this.getCompany().getOid():this.getUser().getCompany().getOid());
			if(para!=null&&para.isEnableSale()){
				//有效积分
				List<LinkedHashMap> dataList = (List<LinkedHashMap>)resultMap.get("dataList");
				if(dataList!=null&&!dataList.isEmpty()){
					String customer,requirement;
					List lists;
					Map item;
					for(LinkedHashMap data:dataList){
						System.out.println(data);
						customer=(String)getProperty("customer.oid", data);
						if(StringUtils.isEmpty(customer))customer=(String)getProperty("customer$$oid", data);
						requirement=(String)getProperty("requirement", data);
						lists=this.getBfpDao().findBySQL("select top 1 fmenberNo memberNo,feffectivePoints effectivePoints from TMembership where fcustomer='"+sqlText(customer)+"'", true);
						if(lists.size()>0){
							item=(Map)lists.get(0);
							if(StringUtils.isNotEmpty(requirement)){
								requirement="会员信息:"+item.get("memberNo")+"  积分:"+item.get("effectivePoints")+"\n"+requirement;
								SaleOpporunityVO c=(SaleOpporunityVO)getProperty("addInfo.valueObject", data);
								if(c!=null){
									c.setRequirement(requirement);
									data.put("requirement", requirement);
								}
							}else{
								SaleOpporunityVO c=(SaleOpporunityVO)getProperty("addInfo.valueObject", data);
								if(c!=null){
									c.setRequirement("会员信息:"+item.get("memberNo")+"  积分:"+item.get("effectivePoints"));
									data.put("requirement", c.getRequirement());
								}
							}
						}					
					}
				}
			}
			if(!viewPhone){//电话变成一半 电话隐藏中间四位
				List<LinkedHashMap> dataList = (List<LinkedHashMap>)resultMap.get("dataList");
				if(dataList!=null&&!dataList.isEmpty()){
					for(LinkedHashMap item:dataList){
						if(StringUtils.isNotEmpty(notAllowViewPhoneFormat) && notAllowViewPhoneFormat.equals("1")){
							String officeTel=(String)item.get("customer$$officeTel");
							String mobile=(String)item.get("customer$$mobile");
							String homeTel=(String)item.get("customer$$homeTel");
							String linkTel=(String)item.get("customer$$linkTel");
							if(StringUtils.isNotEmpty(officeTel) && officeTel.length()==11){
								String tempofficeTel=officeTel.substring(0,3)+"****"+officeTel.substring(7,11);
								item.put("customer$$officeTel", tempofficeTel);
							}else{
								item.put("customer$$officeTel", "**********");
							}
							if(StringUtils.isNotEmpty(mobile) && mobile.length()==11){
								String tempmobile=mobile.substring(0,3)+"****"+mobile.substring(7,11);
								item.put("customer$$mobile", tempmobile);
							}else{
								item.put("customer$$mobile", "**********");
							}
							if(StringUtils.isNotEmpty(homeTel) && homeTel.length()==11){
								String temphomeTel=homeTel.substring(0,3)+"****"+homeTel.substring(7,11);
								item.put("customer$$homeTel", temphomeTel);
							}else{
								item.put("customer$$homeTel", "**********");
							}
							if(StringUtils.isNotEmpty(linkTel) && linkTel.length()==11){
								String templinkTel=linkTel.substring(0,3)+"****"+linkTel.substring(7,11);
								item.put("customer$$linkTel", templinkTel);
							}else{
								item.put("customer$$linkTel", "**********");
							}
						}else{
							item.put("customer$$officeTel", "**********");
							item.put("customer$$mobile", "**********");
							item.put("customer$$homeTel", "**********");
							item.put("customer$$linkTel", "**********");
						}
						if(!StringUtils.isEmpty(type)){
							item.put("firstDate", item.get("lastcontactDate"));
						}				
					}
					return resultMap;
				}
			}else{
				List<LinkedHashMap> dataList = (List<LinkedHashMap>)resultMap.get("dataList");
				if(dataList!=null&&!dataList.isEmpty()){
					for(LinkedHashMap item:dataList){
						if(!StringUtils.isEmpty(type)){
							item.put("firstDate", item.get("lastcontactDate"));
						}				
					}
					return resultMap;
				}
			}
			return resultMap;
		}else{
			return super.findDataListByCond(schemeCode, currentPage, pageSize,conds);
		}
	}

	private static String sqlText(Object value){
		return value==null?null:value.toString().replace("'", "''");
	}

	private static String sqlNumber(String value){
		if(value==null||value.trim().length()==0){
			return value;
		}
		return new BigDecimal(value.trim()).toPlainString();
	}
}
