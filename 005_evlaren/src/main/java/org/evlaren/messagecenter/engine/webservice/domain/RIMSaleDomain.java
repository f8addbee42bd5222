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
import net.sf.json.JSONObject;
import java.util.Date;
import java.text.DecimalFormat;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.customer.domain.SaleOpporunityDomain;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryScheme;
import java.util.Calendar;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.salemangement.constant.OpporunitySalePhaseCon;
import java.util.Collection;
import ognl.Ognl;
import ognl.OgnlException;
import org.evlaren.businessandpropertyman.basedata.vo.RentPropertyConfigVO;
import org.evlaren.businessandpropertyman.help.RentPropertyConfigUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.system.organization.vo.StaffVO;
import cn.hutool.json.JSONUtil;
import java.util.Set;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.membermanager.surveyactivitymanager.vo.QuestionnaireResultVO;
import java.util.Collections;
import java.text.NumberFormat;
import org.evlaren.common.util.KeyValue;
import org.evlaren.projectmanagement.crm.domain.SaleGroupDomain;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.permission.domain.IPermissionDomain;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.membermanager.surveyactivitymanager.domain.QuestionnaireDomain;
import org.evlaren.membermanager.surveyactivitymanager.vo.QuestionnaireVO;
import org.evlaren.web.utils.fileupload.BeanControler;
import org.evlaren.web.utils.fileupload.FileUploadStatus;
import org.evlaren.crm.sale.domain.SubscribeVDomain;
import org.evlaren.crm.sale.vo.AddDiscountLineVO;
import org.evlaren.crm.sale.vo.SubscribeVLineVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.crm.customer.vo.RowNumberVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.messagecenter.MessageCenter;
import java.awt.Color;
import cn.hutool.json.JSONArray;
import java.io.File;
import org.evlaren.common.util.HttpUtils;
import org.evlaren.common.util.QRCodeUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.messagecenter.engine.qudao.QuDaoEngine;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.office.utils.PrintPdfUtil;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.salemangement.channelmanagement.vo.ReportCustomerTakeLineVO;
import org.evlaren.salemangement.channelmanagement.vo.ReportCustomerTakeVO;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.weixin4j.util.MD5;
import org.evlaren.common.util.DateUtils;
import org.evlaren.financemanagement.constant.InExpensePropertyCon;
import org.evlaren.salemangement.marketingpromotion.domain.ProjectSalePlanDomain;
import org.evlaren.core.domain.QueryHelper;
import org.evlaren.projectmanagement.crm.domain.RoomDomain;
import java.util.UUID;
import org.apache.commons.codec.digest.DigestUtils;
import java.math.RoundingMode;
import org.apache.commons.lang.text.StrBuilder;
import org.evlaren.salemangement.constant.CustomerTypeCon;
import org.evlaren.salemangement.constant.rentSaleTypeCon;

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

	/**
	 * Fills both maps keyed by state id. saleType "2" takes the rental branch and returns early;
	 * any other value uses the sale parameters. The caller owns both maps, and this method only
	 * adds entries.
	 */
	private void getStateColor(Map stateColorsMap,Map stateStrMap, boolean enableChooseHouse, String saleType) throws BfpException {
		String sql=null;
		//租赁
		if("2".equals(saleType))
		{
			//状态文本处理
			sql = "select CAST(fid as INTEGER) as id,fname as name from tmenumerationliteral where FMENUMERATIONTYPE='931303031539635601' order by FID";
			List stateLs = getBfpDao().findBySQL(sql, true);
			if (stateLs != null) {
				Iterator<Map> it = stateLs.iterator();
				while (it.hasNext()) {
					Map m = it.next();
					stateStrMap.put(m.get("id"), m.get("name"));
					int id= (Integer) m.get("id");
					// Placeholder colour derived from the id, e.g. id 2 gives "#316388". Ids 1 to
					// 6 are overwritten below when the rental config row exists.
					stateColorsMap.put(m.get("id"),"#"+158194*id);
				}
			}
			
			sql="select frentControlColor colors from TRENTPROPERTYCONFIG where fCompanyOid='_DefaultCompanyOId'and FPROJECT is null";
			List ls=getBfpDao().findBySQL(sql, true);
			if(ls!=null&&ls.size()!=0){
				Map map=(Map)ls.get(0);
				String colors=(String)map.get("colors");
				
					JSONObject sc = JSONObject.fromObject(colors);
					// The array position defines the state id (index + 1), so reordering these
					// keys remaps the colours.
					String[] rss={"xkbUnPush","xkbUnRent","xkbRent","xkbSigned","xkbLiving","xkbExpecte"};
					for(int i=0;i<rss.length;i++){
						stateColorsMap.put((i+1),"#"+sc.get(rss[i]));
					}
			}
			return;
		}
		sql="select fsaleControlColor saleControlColor,fconChooseRoomColor chooseHouseColor,fchooseHouseView unPublish from TPROJECTSALEPARAMETER where fCompanyOid='_DefaultCompanyOId'and FPROJECT is null";
		List ls=getBfpDao().findBySQL(sql, true);
		if(ls!=null&&ls.size()!=0){
			Map map=(Map)ls.get(0);
			if(enableChooseHouse)
			{
				//状态颜色处理
				int unPublish=(int)map.get("unPublish");
				String chooseHouseColor=(String)map.get("chooseHouseColor");
				JSONObject sc = JSONObject.fromObject(chooseHouseColor);
				String ws=(String)sc.get("jzxfszws");
				String wt=(String)sc.get("jzxfszwt");
				String xf=(String)sc.get("jzxfszxf");
				String cq=(String)sc.get("jzxfszcq");
				String ys=(String)sc.get("jzxfszys");
				List  status=new ArrayList();
				if(unPublish==1){
					stateColorsMap.put(1,"#"+wt);
					stateStrMap.put(1,"未推");
					status.add("未推");
				}
				else{
					stateColorsMap.put(1, "#"+ys);
					stateStrMap.put(1, "已售");
				}
				stateColorsMap.put(2,"#"+ws);
				stateStrMap.put(2, "未售");
				status.add("未售");
				stateColorsMap.put(9, "#"+xf);//选房
				stateStrMap.put(9, "选房");
				status.add("选房");
				stateColorsMap.put(10, "#"+cq);//选房超期
				stateStrMap.put(10, "选房超期");
				status.add("选房超期");
				// Ids 3 to 8 all share the sold colour and label in the choose-house view.
				for(int i=3;i<=8;i++){
					stateColorsMap.put(i, "#"+ys);
					stateStrMap.put(i, "已售");
				}
				status.add("已售");
				// The "status" key holds the ordered list of labels to display, next to the
				// integer id keys.
				stateStrMap.put("status", status);
				return;
			}
			
			JSONObject sc = JSONObject.fromObject((String)map.get("saleControlColor"));
			// The array position gives state id i + 1. A key missing from the JSON stores an empty
			// colour rather than null.
			String[] status = { "xkbwt", "xkbws", "xkbbl", "","xkbxd","xkbrg","xkbcq","xkbwq"};
			for (int i = 0; i < status.length; i++) {
				int id = Integer.valueOf(i + 1);
				String color=(String) sc.get(status[i]);
				if(color!=null){
					if (!color.startsWith("#"))
						color = "#"+color;
				}else{
					color="";
				}
				stateColorsMap.put(id, color);
			}
			sql = "select CAST(fid as INTEGER) as id,fname as name from tmenumerationliteral where FMENUMERATIONTYPE='890806171556269201' and fid<>4 order by FID";
			List stateLs = getBfpDao().findBySQL(sql, true);
			if (stateLs != null) {
				Iterator<Map> it = stateLs.iterator();
				while (it.hasNext()) {
					Map m = it.next();
					stateStrMap.put(m.get("id"), m.get("name"));
				}
			}
		}
		
	
	}
	private void getHouseSearchColor(Map stateColorsMap) throws BfpException {

		String sql=null;
		 sql = "select fsaleQueryColor saleQueryColor,FunPubView unpub ,FholdView hold from TPROJECTSALEPARAMETER where fCompanyOid='_DefaultCompanyOId'and FPROJECT is null";
		List ls =getBfpDao().findBySQL(sql, true);
		// The map is cleared before the row check, so no entries from earlier use survive, even
		// when no config row is found.
		stateColorsMap.clear();
		if(ls!=null&&ls.size()>0){
			Map map=(Map)ls.get(0);
			int unPublish=(int)map.get("unpub");
			int hold=(int)map.get("hold");
			String chooseHouseColor=(String)map.get("saleQueryColor");
			JSONObject sc = JSONObject.fromObject(chooseHouseColor);
			String ws=(String)sc.get("fwcxws");
			String wt=(String)sc.get("fwcxwt");
			String bl=(String)sc.get("fwcxbl");
			String ys=(String)sc.get("fwcxys");
			List  status=new ArrayList();
			if(unPublish==1){
				stateColorsMap.put(1,"#"+wt);
				status.add("未推");
			}
			else{
				stateColorsMap.put(1, "#"+ys);
			}
			stateColorsMap.put(2,"#"+ws);
			status.add("未售");
			if(hold==1){
				stateColorsMap.put(3, "#"+wt);
				status.add("保留");
			}
			else{
				stateColorsMap.put(3, "#"+ys);
			}
			for(int i=4;i<=9;i++){
				stateColorsMap.put(i, "#"+ys);
			}
			// The sold colour is stored under its label as well as under ids 4 to 9.
			stateColorsMap.put("已售", "#"+ys);
			status.add("已售");
		}
		sql = "select CAST(fid as INTEGER) as id,fname as name from tmenumerationliteral where FMENUMERATIONTYPE='890806171556269201' and fid<>4 order by FID";
		List stateLs = getBfpDao().findBySQL(sql, true);
		if (stateLs != null) {
			Iterator<Map> it = stateLs.iterator();
			while (it.hasNext()) {
				Map m = it.next();
				// This adds name-to-colour entries on top of the id keys, so it must run after the
				// id colours are filled. Without the config row, these values are null.
				stateColorsMap.put(m.get("name"), stateColorsMap.get(m.get("id")));
			}
		}
	
	}
	public void getHouseSearchState(List roomStatus) throws BfpException {
		String sql;
		StringBuilder saliedwhere=new StringBuilder();
		sql = "select FunPubView as unpub ,FholdView as hold from TPROJECTSALEPARAMETER where FPROJECT is null and fCompanyOid='_DefaultCompanyOId'";
		List setLs = getBfpDao().findBySQL(sql, true);
		// A parameter row must exist; otherwise get(0) throws.
		Map setting=(Map)setLs.get(0);
		sql = "select CAST(fid as int) as roomStatus,fname as name from tmenumerationliteral where FMENUMERATIONTYPE='890806171556269201' and fname='未售'";
		List ls = getBfpDao().findBySQL(sql, true);
		if(ls!=null&&ls.size()>0){
			Map it=(Map)ls.get(0);
			roomStatus.add(it);
			// This builds a quoted, comma-separated id list, e.g. "'2','1','3'". Later entries are
			// prefixed with a comma.
			saliedwhere.append("'"+it.get("roomStatus")+"'");
		}
		if("1".equals(setting.get("unpub")+"")){
			sql = "select CAST(fid as int) as roomStatus,fname as name from tmenumerationliteral where FMENUMERATIONTYPE='890806171556269201' and fname='未推'";
			ls = getBfpDao().findBySQL(sql, true);
			if(ls!=null&&ls.size()>0){
				Map it=(Map)ls.get(0);
				roomStatus.add(it);
				saliedwhere.append(",'"+it.get("roomStatus")+"'");
			}
		}
		if("1".equals(setting.get("hold")+"")){
			sql = "select CAST(fid as int) as roomStatus,fname as name from tmenumerationliteral where FMENUMERATIONTYPE='890806171556269201' and fname='保留'";
			ls = getBfpDao().findBySQL(sql, true);
			if(ls!=null&&ls.size()>0){
				Map it=(Map)ls.get(0);
				roomStatus.add(it);
				saliedwhere.append(",'"+it.get("roomStatus")+"'");
			}
		}
		Map sailed=new HashMap();
		// The sold group uses the fixed status "9" and carries the collected id list under
		// "where".
		sailed.put("roomStatus", "9");
		sailed.put("where", saliedwhere.toString());
		sailed.put("name","已售");
		roomStatus.add(sailed);
	}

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

	/**
	 * Single quotes are doubled so the value can sit inside a quoted SQL literal. A null value
	 * becomes the text "null" rather than an empty string.
	 */
	private static String escapeLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}

	public Map initHouseFilter(Map conds) throws BfpException {
		Map map = new HashMap();
		// The project value is escaped once and then reused in all four lookups below, each of
		// which is filtered by project.
		String project = escapeLiteral(conds.get("project"));
		String rentalType = (String) conds.get("rentalType");
		map.put("building", getBfpDao().findBySQL("select foid as oid,fName as name,fcode code from TBUILDING where FPROJECT='"
				+ project + "' order by fcode asc", true));
		map.put("roomModel", getBfpDao().findBySQL("select foid as oid,fName as name from TROOMMODEL where FPROJECT='"
				+ project + "'", true));
		map.put("orientation", getBfpDao().findBySQL("select foid as oid,fName as name from TORIENTATION where FPROJECT='"
				+ project + "'", true));
		map.put("payment", getBfpDao().findBySQL("select foid as oid,fName as name from TPAYMENTMODE where FPROJECT='"
				+ project + "'", true));
		// 房间状态枚举：默认/出售取一种，出租取另一种
		String sql = "";
		// A null or "1" rentalType and a "2" rentalType each pick their own enumeration type. Any
		// other value leaves sql empty, and that empty string is passed to findBySQL as is.
		if (rentalType == null || "1".equals(rentalType)) {
			sql = "select cast(fid as int) as oid,fname as name from tmenumerationliteral where FMENUMERATIONTYPE='890806171556269201' order by FID";
		} else if ("2".equals(rentalType)) {
			sql = "select cast(fid as int) as oid,fname as name from tmenumerationliteral where FMENUMERATIONTYPE='931303031539635601' order by FID";
		}
		map.put("state", getBfpDao().findBySQL(sql, true));
		return map;
	}

	private void roomQuery(MQueryData queryData, MQueryScheme qs, Map conds)
			throws BfpException {
	
		// The scheme is cloned before being edited, so that clearing its order list or removing
		// conditions stays within this query. After the clone, queryData points at the copy and
		// the qs argument no longer refers to the caller's scheme.
		qs = (MQueryScheme) getClone(qs);
		
		queryData.setMQueryScheme(qs);
		
		String saleType = (String) conds.get("saleType");
		String saleTypeWhere = null;
		
		// A saleType of "2" restricts results to rooms offered for rent. Any other value,
		// including a missing one, restricts them to rooms offered for sale.
		if (!StringUtils.isEmpty(saleType) && "2".equals(saleType)) {
			saleTypeWhere = " and RoomVO.whetherRent=1 ";
		} else {
			saleTypeWhere = " and RoomVO.whetherSale=1 ";
		}
		
		String keyword = (String) conds.get("keyword");
		//排序查询
		String sortType=(String) conds.get("sort");
		// Only one mode applies per call, with keyword taking priority over sort, and sort over
		// the list filters. When a keyword is given, the building, model, orientation and status
		// filters in conds are ignored.
		if (!StringUtils.isEmpty(keyword)) {
			keyword = keyword.replace("'", "''");
			queryData.getMQueryScheme().setValue("customWhere",saleTypeWhere
					+ "and (" + "RoomVO.name like '%"+keyword+"%')");
		} else if(!StringUtils.isEmpty(sortType)){

			// The scheme's default ordering is dropped so that only the customOrderBy chosen below
			// takes effect. An unrecognised sort value therefore leaves no explicit order, just
			// the sale or rent restriction.
			qs.getMOrderByList().clear();
			
			queryData.getMQueryScheme().setValue("customWhere", saleTypeWhere);
			
			if("building".equals(sortType))
			{
				queryData.getMQueryScheme().setValue("customResult", " RoomVO.building.code");
				String orderby=" RoomVO.building.code asc";
				queryData.getMQueryScheme().setValue("customOrderBy", orderby);
			}else if ("unitNo".equals(sortType)) {
				String orderby=" RoomVO.unitNo asc";
				queryData.getMQueryScheme().setValue("customOrderBy", orderby);
			}else if ("layerNo".equals(sortType)) {
				String orderby=" RoomVO.layerNo asc";
				queryData.getMQueryScheme().setValue("customOrderBy", orderby);
			}else if ("roomNum".equals(sortType)) {
				String orderby=" RoomVO.name asc";
				queryData.getMQueryScheme().setValue("customOrderBy", orderby);
			}else if ("model".equals(sortType)) {
				String orderby=" RoomVO.roomModel.code asc";
				queryData.getMQueryScheme().setValue("customOrderBy", orderby);
			}else if ("priceToHeight".equals(sortType)) {
				String orderby=" RoomVO.buildPrice asc";
				queryData.getMQueryScheme().setValue("customOrderBy", orderby);
			}else if ("priceToLow".equals(sortType)) {
				String orderby=" RoomVO.buildPrice desc";
				queryData.getMQueryScheme().setValue("customOrderBy", orderby);
			}else if ("areaToHeight".equals(sortType)) {
				String orderby=" RoomVO.buildArea asc";
				queryData.getMQueryScheme().setValue("customOrderBy", orderby);
			}else if ("areaToLow".equals(sortType)) {
				String orderby=" RoomVO.buildArea desc";
				queryData.getMQueryScheme().setValue("customOrderBy", orderby);
			}
			
			

		}else{
		
		// These filter codes are stripped from both the scheme conditions and the submitted
		// params, because the clauses built below from conds replace them. If either list kept
		// them, the same filter would be applied twice.
		Iterator<MQueryCondition> it = qs.getMQueryConditionList().iterator();
		while (it.hasNext()) {
			MQueryCondition c = it.next();
			String code = c.getMProperty().getCode();

			if ("building".equals(code) || "roomModel".equals(code)
					|| "roomStatus".equals(code) || "orientation".equals(code)) {
				it.remove();
			}
		}
		Iterator<MQueryDataParam> it1 = queryData.getMQueryDataParams()
				.iterator();
		while (it1.hasNext()) {
			MQueryDataParam param = it1.next();
			String code = param.getMQueryCondition().getMProperty().getCode();
			if ("building".equals(code) || "roomModel".equals(code)
					|| "roomStatus".equals(code) || "orientation".equals(code)) {
				it1.remove();
			}

		}

		String buildingWhere = "";
		String buildings = (String) conds.get("building");
		if (!StringUtils.isEmpty(buildings)) {
			String[] splits = buildings.split(",");
			for (String oid : splits) {
				buildingWhere += "RoomVO.building.oid= '" + escapeLiteral(oid) + "' or ";
			}
			// The loop leaves a trailing "or " after the last term, so the text is cut at its last
			// "or". With "a,b" this yields " and (RoomVO.building.oid= 'a' or RoomVO.building.oid=
			// 'b' )".
			buildingWhere = " and ("
					+ buildingWhere.substring(0, buildingWhere.lastIndexOf("or"))
					+ ")";

		}

		String modelWhere = "";
		String models = (String) conds.get("roomModel");
		if (!StringUtils.isEmpty(models)) {
			String[] splits = models.split(",");
			for (String oid : splits) {
				modelWhere += "RoomVO.roomModel.oid= '" + escapeLiteral(oid) + "' or ";
			}
			modelWhere = " and ("
					+ modelWhere.substring(0, modelWhere.lastIndexOf("or"))
					+ ")";

		}

		String orieWhere = "";
		String ories = (String) conds.get("orientation");
		if (!StringUtils.isEmpty(ories)) {
			String[] splits = ories.split(",");
			for (String oid : splits) {
				orieWhere += "RoomVO.orientation.oid= '" + escapeLiteral(oid) + "' or ";
			}

			orieWhere = " and ("
					+ orieWhere.substring(0, orieWhere.lastIndexOf("or")) + ")";

		}

		String stateWhere = "";
		String states = (String) conds.get("roomStatus");
		if (!StringUtils.isEmpty(states)) {
			String[] splits = states.split(",");
			for (String oid : splits) {
				stateWhere += "RoomVO.roomStatus= '" + escapeLiteral(oid) + "' or ";
			}

			stateWhere = " and ("
					+ stateWhere.substring(0, stateWhere.lastIndexOf("or")) + ")";

		}

		// saleTypeWhere is always appended, so even with no list filters the query is still
		// limited to sale or rent rooms.
		String where = buildingWhere + modelWhere + orieWhere + stateWhere
				+ saleTypeWhere;

		queryData.getMQueryScheme().setValue("customWhere", where);
		}
	}

	@Override
	protected void setCustomParams(MQueryData queryData, Map conds)
			throws BfpException {
		super.setCustomParams(queryData, conds);
		MQueryScheme qs=queryData.getMQueryScheme();
		String schemeCode = queryData.getMQueryScheme().getCode();
		if ("RoomQuery_app".equals(schemeCode)) {
			roomQuery(queryData, qs, conds);
		}
		
		if ("ProjectQuery_app".equals(schemeCode)) {
			
			// Only the first present key is used, keyword before projectType. Every branch keeps
			// the ProjectVO.marketing=1 restriction.
			if(conds.get("keyword") !=null) // 关键字查询
			{
				queryData.getMQueryScheme().setValue("customWhere"," and ProjectVO.marketing=1 and ProjectVO.name like '%"+String.valueOf(conds.get("keyword")).replace("'", "''")+"%'");
			}
			else if(conds.get("projectType") !=null) // 项目类别查询
			{
				queryData.getMQueryScheme().setValue("customWhere"," and ProjectVO.marketing=1 and ProjectVO.projectType='"+escapeLiteral(conds.get("projectType"))+"'");
			}
			else
				queryData.getMQueryScheme().setValue("customWhere"," and ProjectVO.marketing=1 ");
		}
		//获得客户联系人
		if("CustomerContactQuery_app".equals(schemeCode))
		{
			
			queryData.getMQueryScheme().setValue("customWhere"," and CustomerContactLineVO.parent='"+escapeLiteral(conds.get("customerOid"))+"' ");
		}
		//获得上门登记
		if("SaleOpporunityTraceQuery_app".equals(schemeCode))
		{
			queryData.getMQueryScheme().setValue("customWhere"," and SaleOpporunityTraceVO.saleOpporunity.oid='"+escapeLiteral(conds.get("saleOpporunityOid"))+"' ");
		}
		
		"SaleOpporunityDistributionQuery_app".equals(schemeCode);
		if("SaleOpporunityQuery_app".equals(schemeCode)){
			//是否只查询返回条数
			if(conds.get("onlyCount")!=null){
				queryData.setAddInfo("onlyCount", conds.get("onlyCount"));
			}
			saleOpporunityQuery(queryData, qs, conds);
		}
		
		// onlyCount is copied into queryData's add-info before the shared saleOpporunity query
		// logic runs, so that the same hand-off applies here as in the branch above.
		if("SubscribeVoucherQuery".equals(schemeCode)){
			//是否只查询返回条数
			if(conds.get("onlyCount")!=null){
				queryData.setAddInfo("onlyCount", conds.get("onlyCount"));
			}		
			saleOpporunityQuery(queryData, qs,  conds);
		}
		
		if("RowNumberQuery".equals(schemeCode)){
			
			String keyword=(String)conds.get("keyword");
			if(!StringUtils.isEmpty(keyword)){
				keyword = keyword.replace("'", "''");
				queryData.getMQueryScheme().setValue("customFrom", " left  outer join RowNumberVO.customer.customer cus ");
				queryData.getMQueryScheme().setValue("customWhere", "and (cus.name like '%"+keyword+"%' or cus.linkTel like '"+"%"+keyword+"%' )");
			}
			
		}
		if("CentralizedChooseHouseQuery".equals(schemeCode)){
			
			String keyword=(String)conds.get("keyword");
			if(!StringUtils.isEmpty(keyword)){
				keyword = keyword.replace("'", "''");
				queryData.getMQueryScheme().setValue("customFrom", " left  outer join CentralizedChooseHouseVO.saleOpporunity.customer cus left outer join CentralizedChooseHouseVO.room crm");
				queryData.getMQueryScheme().setValue("customWhere", "and ( cus.name like '%"+keyword+"%' "
						+"or cus.linkTel like '"+"%"+keyword+"%' "+"or crm.code like '"+"%"+keyword+"%' "+"or crm.name like '"+"%"+keyword+"%')");
			}
			
		}
		// This scheme is also handled in the earlier SubscribeVoucherQuery block. When a keyword
		// is present, the customWhere set here replaces any customWhere written there.
		if("SubscribeVoucherQuery".equals(schemeCode)){
			
			String keyword=(String)conds.get("keyword");
			if(!StringUtils.isEmpty(keyword)){
				keyword = keyword.replace("'", "''");
				queryData.getMQueryScheme().setValue("customFrom", " left  outer join SubscribeVVO.saleOpporunity.customer cus left outer join SubscribeVVO.room crm");
				queryData.getMQueryScheme().setValue("customWhere", "and (cus.name like '%"+keyword+"%' "
						+"or SubscribeVVO.salesDesc like '"+"%"+keyword+"%' "+"or crm.name like '"+"%"+keyword+"%' "+"or crm.code like '"+"%"+keyword+"%' "
						+"or SubscribeVVO.saleOpporunityDesc like '"+"%"+keyword+"%' "+"or SubscribeVVO.saleGroupDesc like '"+"%"+keyword+"%')");
			}
			
		}
		if("RoomReserveQuery".equals(schemeCode)){
			
			String keyword=(String)conds.get("keyword");
			if(!StringUtils.isEmpty(keyword)){
				keyword = keyword.replace("'", "''");
				queryData.getMQueryScheme().setValue("customWhere", "and (RoomReserveVO.reserveMan.name like '%"+keyword+"%' "
						+"or RoomReserveVO.room.name like '"+"%"+keyword+"%')");
			}
			
		}
	}
	
	@Override
	protected Map getPageViewData(IBfpValueObject valueObject,
			MQueryScheme queryScheme) throws BfpException {
		
		Map m = super.getPageViewData(valueObject, queryScheme);
		if ("SubscribeVoucherQuery".equals(queryScheme.getCode())) {
			
			Map vo = (Map) m.get("valueObject");

			BigDecimal agreementAmount = (BigDecimal) getProperty("agreementAmount", valueObject);
		
			// The amount is formatted with grouping commas and two decimals, so 1234567.5 becomes
			// "1,234,567.50".
			vo.put("agreementAmount", new DecimalFormat(",###,##0.00").format(agreementAmount));
			// These keys, with "$$" in place of the dots, are filled from the description and room
			// name, so that the page view gets them under flattened names.
			vo.put("saleOpporunity$$customer$$name",
					getProperty("saleOpporunityDesc", valueObject));
			vo.put("room$$name",
					getProperty("room.name", valueObject));
		}
		return m;
	}
	
	public List getMsgCountBycond(String classCode, Map conds)
			throws BfpException {
		List result = new ArrayList();
		if ("saleOppoMsgCount".equals(classCode)) {
			Map res=new HashMap();
			String[] str=new String[]
					{"newCustomer",//七天新增客户
				 	"todayVisit",//当日来访客户
				 	"customerBirthday",//客户生日
				 	"overDueFollowUp",//超次数未跟踪的客户
				 	"signReminder"					
				};
			// Each type is counted by writing it into the caller's conds map, which changes that
			// map. signReminder is counted through the subscription scheme, and all the other
			// types through the sale opportunity scheme.
			for(int i=0;i<str.length;i++)
			{
				conds.put("type", str[i]);
				int cou=getCountByConds("signReminder".equals(str[i])?"SubscribeVoucherQuery":"SaleOpporunityQuery_app", conds);
				res.put(str[i], cou);
			}
			result.add(res);
			return result;
		} else {
			return result;
		}
	}
	
	
	public int getMsgCount(Map conds) throws BfpException {
		String code = (String) conds.get("code");
		if("UnCommentCount".equals(code)){
			
			String sql="select count(*) count from TPROJECTPLANEXECUTEFEEDBACK feedback " +//计划反馈
					" LEFT JOIN TSYSCORESTAFF stf on stf.toid=feedback.FGESTOR " +//反馈提交人
					"WHERE feedback.foid in(SELECT fprojectplanexecutefeedbackoid from TProjectPlanExecuteFeedBackCommentPeopleRel where fstaffoid ='"+(getUser().getStaff()!=null?getUser().getStaff().getOid():getUser().getOid())+"') "  +//评论人ID
							"and feedback.foid not in (SELECT fprojectfeedbackoid from TREVIEW where fstatus<>7 and fcommentpeople='"+(getUser().getStaff()!=null?getUser().getStaff().getOid():getUser().getOid())+"') "+//评论人ID
							"and (select count(*) from TProjectPlanExecuteFeedBackAlreadyPersonRel reader where reader.fProjectPlanExecuteFeedBackOid=feedback.foid and reader.fstaffoid='"+(getUser().getStaff()!=null?getUser().getStaff().getOid():getUser().getOid())+"')=0";//当前人尚未阅读
			
			List res=getBfpDao().findBySQL(sql, true);
			
			int count=0;
			
			if(res!=null &&res.size()>0)
			{
				// The count column is read back through its text form, so the numeric type
				// returned by the driver does not matter.
				count=Integer.valueOf(getProperty("count", res.get(0))+"");
			}
			
			return count;
		}
		if ("MessageCenter".equals(code) || conds.get("lockNumber") != null) {
			
			List paramList = new ArrayList();
			
			// The arguments are passed in the order expected by findMessageByType: an int of 10, a
			// null String and a true boolean, each tagged with its primitive or class type.
			paramList.add(new ServiceParam(Integer.valueOf(10), Integer.TYPE));
			paramList.add(new ServiceParam(null, String.class));
			paramList.add(new ServiceParam(Boolean.valueOf(true), Boolean.TYPE));
	
			Map map = (Map) InvokeCtrlService("findMessageByType", paramList);
	
			int count = 0;
			if (conds.get("lockNumber") != null) {
	
				// A missing counter in the result map is treated as 0.
				count = (Integer) (map.get("lockNumber") == null ? 0 : map
						.get("lockNumber"));
			} else {
	
				count = (Integer) (map.get("unReadNumber") == null ? 0 : map
						.get("unReadNumber"));
			}
			return count;
		}else if (("JobRemind").equals(code)) {
		
			// The incoming conds are replaced entirely, so nothing the caller passed reaches
			// getRemindJobs.
			conds = new HashMap<String, Object>();
				conds.put("taskClass","m,7,3");
			conds.put("dateModel", "1");
			conds.put("warnJob", "1,2"); // 未开始和进行中
			// If the system parameter is unset, the default permission list "1,3,5" is used.
			conds.put("feedbackQueryPermission", (SystemParametersUtil.getInstance().getValue(
					"messageCenterPlanQueryPermission") == null ? "1,3,5" : SystemParametersUtil.getInstance().getValue(
					"messageCenterPlanQueryPermission")));
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(conds, Map.class));
			List list = (List) InvokeCtrlService("getRemindJobs", paramList);
				int unReadNumber = 0;
			if (list != null) {
					unReadNumber += list.size();
			}
			return unReadNumber;
		}else if ("traceWarn".equals(code) || "newCustomer".equals(code)
				|| "todayVisit".equals(code) || "customerBirthday".equals(code)
				|| "overDueFollowUp".equals(code)|| "signReminder".equals(code)) {
			SaleOpporunityDomain saleOpporunityDomain = (SaleOpporunityDomain) getDomain("SaleOpporunity");
			// Without a logged-in user linked to a staff record there is no owner to count for, so
			// 0 is returned.
			if (getUser() != null && getUser().getStaff() != null) {
			
		return saleOpporunityDomain.getSaleOpporunityNumber(code, getUser()
					.getStaff().getOid());
			} else {
				return 0;
			}
		}
		else
		{
			// An unknown code returns the sum of all five reminder counts, each type counted as in
			// getMsgCountBycond.
			String[] str=new String[]{
					"newCustomer",//七天新增客户
				 	"todayVisit",//当日来访客户
				 	"customerBirthday",//客户生日
				 	"overDueFollowUp",//超次数未跟踪的客户
				 	"signReminder"					
				};
			
			if(conds==null)
			{
				conds=new HashMap();
			}
			int count=0;
			for(int i=0;i<str.length;i++)
			{
				conds.put("type", str[i]);
				int cou=getCountByConds("signReminder".equals(str[i])?"SubscribeVoucherQuery":"SaleOpporunityQuery_app", conds);
				count+=cou;
			}
			return count;
		}
	}

    private static String escapeQuotes(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    private void saleOpporunityQuery(MQueryData queryData, MQueryScheme qs, Map conds)
            throws BfpException {
        String pros = "";
        qs = (MQueryScheme)getClone(qs);
        queryData.setMQueryScheme(qs);
        String keyword = (String)conds.get("keyword");
        String sort = (String)conds.get("sort");
        String type = (String)conds.get("type");
        String com = (String)conds.get("company");
        String pro = (String)conds.get("project");

        String firstDate_GTE = (String)conds.get("firstDate_GTE");
        String firstDate_LTE = (String)conds.get("firstDate_LTE");
        String customer = (String)conds.get("customer");

        // 首次接洽日期没有精确定位内容则去除该查询条件
        boolean isRemoveFirstDateCon = false;
        if(StringUtils.isEmpty(firstDate_LTE) || StringUtils.isEmpty(firstDate_GTE) ||
                ("1900-01-01".equals(firstDate_GTE) && ("2100-01-01".equals(firstDate_LTE) || "2100-12-31".equals(firstDate_LTE)))) {
            isRemoveFirstDateCon = true;
            conds.remove("firstDate_LTE");
            conds.remove("firstDate_GTE");
        }
        boolean isRemoveCompany = false;
        String companyWhere = new StringBuilder(" and SaleOpporunityVO.company.oid= '").append(escapeQuotes(com)).append("' ").toString();
        if(StringUtils.isEmpty(com)) {
            companyWhere = "";
        }
        // 有客户查询条件则去除项目和公司的查询条件
        if(!StringUtils.isEmpty(customer)) {
            pro = "";
            companyWhere = " ";
            isRemoveCompany = true;
        }

        // 有项目查询条件则去除公司的查询条件
        if(!StringUtils.isEmpty(pro)) {
            isRemoveCompany = true;
            conds.remove("company");
            pros = pro;
        }

        // 配置在经营权限分配表的公司，在查询时也加上项目权限过滤
        if(!StringUtils.isEmpty(com) && StringUtils.isEmpty(pro) && SaleManagementUtils.findProjectSaleParameter(com)>0) {
            isRemoveCompany = true;
            conds.remove("company");
            if(StringUtils.isEmpty(pros)) {
                pros = "";
            } else {
                pros = pros.substring(0, pros.length() - 1);
            }
        }
        Iterator<MQueryCondition> it = qs.getMQueryConditionList().iterator();
        while(it.hasNext()) {
            MQueryCondition c = it.next();
            String code = c.getMProperty().getCode();
            if(isRemoveCompany && "company".equals(code)) {
                it.remove();
            }
            if(isRemoveFirstDateCon && "firstDate".equals(code)) {
                it.remove();
            }
            if("obtainType".equals(code) || "project".equals(code) ||
                    "sales".equals(code) || "saleGroup".equals(code) || "opporunityLevel".equals(code)
                    || "opporunitySalePhase".equals(code)) {
                it.remove();
            }
        }
        Iterator<MQueryDataParam> it1 = queryData.getMQueryDataParams().iterator();
        while(it1.hasNext()) {
            MQueryDataParam param = it1.next();
            String code = param.getMQueryCondition().getMProperty().getCode();
            if(isRemoveCompany && "company".equals(code)) {
                it1.remove();
            }
            if(isRemoveFirstDateCon && "firstDate".equals(code)) {
                it1.remove();
            }
            if("obtainType".equals(code) || "project".equals(code) ||
                    "sales".equals(code) || "saleGroup".equals(code) || "opporunityLevel".equals(code)
                    || "opporunitySalePhase".equals(code)) {
                it1.remove();
            }
        }

        //经营管理-权限控制方式以项目控制，当查询项目没有选择时，增加项目的过滤条件。
        String projectWhere = "";
        String projects = pros;
        if(StringUtils.isEmpty(projects)) {
            String sql = new StringBuilder("select fOid oid,fName name from TPROJECT where 1=dbo.checkProjectAuthorize('").append(getUser().getCode()).append("',foid)").toString();
            List perssionProjects = this.getBfpDao().findBySQL(sql, true);
            Map o = null;
            String p = "";
            String pprojectOids = "";
            Iterator<Map> it2 = perssionProjects.iterator();
            while(it2.hasNext()) {
                o = it2.next();
                p = (String)o.get("oid");
                if(!StringUtils.isEmpty(p)) {
                    pprojectOids = new StringBuilder(pprojectOids).append("'").append(p).append("',").toString();
                }
            }
            if(!StringUtils.isEmpty(pprojectOids)) {
                pprojectOids = pprojectOids.substring(0, pprojectOids.length() - 1);
            }
            if(!StringUtils.isEmpty(pprojectOids)) {
                projectWhere = new StringBuilder(projectWhere).append(" and (")
                       .append("SaleOpporunityVO.project.oid=null or ").append("SaleOpporunityVO.project.oid in (").append(pprojectOids).append("))").toString();
            } else {
                projectWhere = new StringBuilder(projectWhere).append(" and (").append("SaleOpporunityVO.project.oid=null)").toString();
            }
        } else {
            projectWhere = new StringBuilder(" and SaleOpporunityVO.project.oid in ")
                .append("('").append(escapeQuotes(projects).replaceAll(",","','")).append("') ").append(isRemoveCompany?companyWhere:"").toString();
        }

        if(!StringUtils.isEmpty(type)) {
            getSaleOpporunityListByType(getUser(),queryData,type, conds);
            if("overDueFollowUp".equals(type) || "traceWarn".equals(type)) {//已到期回访 或 客户信任预警
                sort = "endDateAsc";
            }
        } else if(!StringUtils.isEmpty(keyword)) {
            // 转义单引号，防止关键字破坏查询语句
            keyword = keyword.replace("'", "''");
            queryData.getMQueryScheme().setValue("customFrom",
                    " left join SaleOpporunityVO.customer sale_customer");
            queryData.getMQueryScheme().setValue("customWhere",
                    new StringBuilder(projectWhere).append(" and (")
                    .append("sale_customer.name like '%").append(keyword).append("%' ")
                    .append("or sale_customer.linkTel like '%").append(keyword).append("%' ")
                    .append("or sale_customer.homeTel like '%").append(keyword).append("%' ")
                    .append("or sale_customer.mobile like '%").append(keyword).append("%' ")
                    .append("or (select count(CustomerContactLineVO.oid) from CustomerContactLineVO CustomerContactLineVO ")
                    .append("where CustomerContactLineVO.parent=sale_customer.oid ")
                    .append("and (CustomerContactLineVO.name like '%").append(keyword).append("%' ")
                    .append("or CustomerContactLineVO.mobile like '%").append(keyword).append("%' ")
                    .append("or CustomerContactLineVO.linkTel like '%").append(keyword).append("%' ")
                    .append("or CustomerContactLineVO.certificate like '%").append(keyword).append("%')")
                    .append(")>0 ")
                    .append("or SaleOpporunityVO.requirement like '%").append(keyword).append("%')").toString());
        } else {
            String disType = (String)conds.get("disType");
            String disTypeWhere = "";
            if(!StringUtils.isEmpty(disType)) {
                queryData.getMQueryScheme().setValue("customFrom",
                        " , SaleOpporunityDistributeVO oppo_distri ");
                if("1".equals(disType)) {
                    disTypeWhere = new StringBuilder(" and oppo_distri.saleOpporunity.oid=SaleOpporunityVO.oid and oppo_distri.newSaleMan.oid=")
                    .append("'").append(getUser().getStaff().getOid()).append("'").toString();
                } else if("2".equals(disType)) {
                    disTypeWhere = new StringBuilder(" and oppo_distri.saleOpporunity.oid=SaleOpporunityVO.oid and oppo_distri.distributePeople.oid=")
                    .append("'").append(getUser().getStaff().getOid()).append("'").toString();
                }
            }
            String traceType = (String)conds.get("traceType");
            String traceTypeWhere = "";
            if(!StringUtils.isEmpty(traceType) && !"0".equals(traceType)) {
                StringBuilder w = new StringBuilder();
                if("1".equals(traceType)) {
                    if(getUser().getStaff()==null)
                        w.append(" 1<>1 ");
                    else{
                        String staff = getUser().getStaff().getOid();
                        w.append(" (").append(" select count(distr.oid) from SaleOpporunityDistributeVO distr left join distr.unionSales us where ")
                        .append(" distr.saleOpporunity=SaleOpporunityVO.oid ")
                        .append(new StringBuilder(" and (distr.newSaleMan.oid=")
                        .append("'").append(staff).append("'")
                        .append(" or us.oid=")
                        .append("'").append(staff).append("')").toString()
                        ).append(")>0 ")
                       .append(" and (").append(" select count(trace.oid) from SaleOpporunityTraceVO trace where ")
                       .append(" trace.saleOpporunity=SaleOpporunityVO.oid ")
                       .append(new StringBuilder(" and trace.tracePeople.oid=")
                       .append("'").append(staff).append("'").toString()
                       ).append(")=0 ");
                    }

                    traceTypeWhere = new StringBuilder(" and ").append(w).toString();
                } else if("2".equals(traceType)) { //今日计划回访
                    traceTypeWhere = new StringBuilder(" and SaleOpporunityVO.planTraceDate=")
                    .append("'").append(new SimpleDateFormat("yyyy-MM-dd").format(
                            new Date(System.currentTimeMillis()))).append("'").append(" ").toString();
                } else if("3".equals(traceType)){//到期回访
                    String day = (String)conds.get("day");

                    Date date = new Date();
                    Calendar cl = Calendar.getInstance();
                    cl.setTime(date);
                    cl.add(Calendar.DAY_OF_MONTH, 0 - Integer.valueOf((day==null?"1":day)));
                    String dt = new SimpleDateFormat("yyyy-MM-dd").format(cl.getTime());
                    traceTypeWhere = new StringBuilder(traceTypeWhere).append(" and SaleOpporunityVO.planTraceDate is not null and SaleOpporunityVO.planTraceDate < '")
                        .append(dt).append("'").toString();
                } else if("4".equals(traceType)){//客户信任预警
                    List params = new ArrayList();
                    String oids = "";
                    try {
                        oids = (String)InvokeCtrlService("getWarnSaleOpporunityOids", params);
                    } catch (BfpException e) {
                        e.printStackTrace();
                    }
                    traceTypeWhere = new StringBuilder(" and SaleOpporunityVO.oid in ('")
                        .append(oids.replaceAll(",","','")).append("') ").toString();
                }
            }
            //来源
            String obtainTypeWhere = "";
            String obtainTypes = (String)conds.get("obtainType");
            if(!StringUtils.isEmpty(obtainTypes)) {
                obtainTypeWhere = new StringBuilder(" and SaleOpporunityVO.obtainType.oid in ('")
                   .append(escapeQuotes(obtainTypes).replaceAll(",","','")).append("') ").toString();
            }
            //级别
            String levelWhere = "";
            String levels = (String)conds.get("opporunityLevel");
            if(!StringUtils.isEmpty(levels)) {
                if(levels.contains("_")) {
                    String[] cs = levels.split("_");
                    conds.put(cs[1], cs[0]);
                } else {
                    levelWhere = new StringBuilder(" and SaleOpporunityVO.opporunityLevel.oid in ('")
                    .append(escapeQuotes(levels).replaceAll(",","','")).append("') ").toString();
                }
            }
            //阶段
            String phaseWhere = "";
            String phases = (String)conds.get("opporunitySalePhase");
            if(!StringUtils.isEmpty(phases)) {
                phaseWhere = new StringBuilder(" and SaleOpporunityVO.opporunitySalePhase in ('")
                    .append(escapeQuotes(phases).replaceAll(",","','")).append("') ").toString();
            }
            //营销组
            String ywzWhere = "";
            String ywz = (String)conds.get("saleGroup");
            if(!StringUtils.isEmpty(ywz)) {
                ywzWhere = new StringBuilder(" and SaleOpporunityVO.saleGroup.oid in ('")
                .append(escapeQuotes(ywz).replaceAll(",","','")).append("') ").toString();
            }
            //营销员
            String ywyWhere = "";
            String ywy = (String)conds.get("sales");
            if(!StringUtils.isEmpty(ywy)) {
                ywyWhere = new StringBuilder(" and SaleOpporunityVO.sales.oid in ('")
                .append(escapeQuotes(ywy).replaceAll(",","','")).append("') ").toString();
            }


            //增加过滤：机会信息中配置统领销售组的销售机会（包含自己组的机会) 或 机会主要负责销售组对应营销组的机会
            String publicGroup = (String)conds.get("publicGroup");
            String containsPublicGroup = (String)conds.get("containsPublicGroup");
            String publicWhere = "";
            if(!StringUtils.isEmpty(publicGroup)) { //统领销售组
                publicWhere = new StringBuilder(" and SaleOpporunityVO.saleGroup.oid = '")
                	.append(escapeQuotes(publicGroup)).append("' ").toString();
            }else{ //是否选中包含统领销售组
                publicWhere = StringUtils.isEmpty(containsPublicGroup)?"":" and SaleOpporunityVO.saleGroup.publicGroup = 0 ";
            }

            // 客户信任预警
            String traceValidWarn = (String)conds.get("traceValidWarn");
            String traceValidWarnWhere = "";
            if(!StringUtils.isEmpty(traceValidWarn)) {
            	SaleOpporunityDomain saleOpporunityDomain = (SaleOpporunityDomain)getDomain("saleOpporunity");
            	String traceValidWarnOid = saleOpporunityDomain.getWarnSaleOpporunityOids();
                traceValidWarnWhere = new StringBuilder(" and SaleOpporunityVO.oid in ('")
                    .append(traceValidWarnOid.replaceAll(",","','")).append("')").toString();
            }

            String where = new StringBuilder(projectWhere)
            		.append(levelWhere).append(ywzWhere).append(ywyWhere).append(traceTypeWhere)
            		.append(obtainTypeWhere).append(disTypeWhere).append(phaseWhere)
            		.append(companyWhere).append(publicWhere).append(traceValidWarnWhere)
            		.toString();
            queryData.getMQueryScheme().setValue("customWhere",	where);
            if("firstDate".equals(sort)) { // 日期 降序
                String orderby = " SaleOpporunityVO.firstDate desc";
                queryData.getMQueryScheme().setValue("customOrderBy", orderby);
            } else if("firstDateAsc".equals(sort)) { // 日期 升序
                String orderby = " SaleOpporunityVO.firstDate asc";
                queryData.getMQueryScheme().setValue("customOrderBy", orderby);
            } else if("customerName".equals(sort)) { // 客户
                String orderby = " sale_customer.name asc";
                queryData.getMQueryScheme().setValue("customResult",
                        " sale_customer.name");
                queryData.getMQueryScheme().setValue("customFrom",
                        " left join SaleOpporunityVO.customer sale_customer");
                queryData.getMQueryScheme().setValue("customOrderBy",
                        orderby);
            } else if("salesCode".equals(sort)) { // 营销组或营销员 降序
                String orderby = " cus_saleGroup.code desc,cus_sales.code desc";
                queryData.getMQueryScheme().setValue("customResult",
                        "cus_saleGroup.code,cus_sales.code");
                queryData.getMQueryScheme().setValue("customFrom",
                        " left join SaleOpporunityVO.saleGroup cus_saleGroup " +
                        "left join SaleOpporunityVO.sales cus_sales");
                queryData.getMQueryScheme().setValue("customOrderBy",
                        orderby);
            } else if("endDate".equals(sort)) { // 最近回访时间 降序
                String orderby = " SaleOpporunityVO.lastcontactDate desc";
                queryData.getMQueryScheme().setValue("customResult",
                        " SaleOpporunityVO.lastcontactDate");
                queryData.getMQueryScheme().setValue("customOrderBy",
                        orderby);
            } else if("endDateAsc".equals(sort)) { // 最近回访时间 升序
                String orderby = " SaleOpporunityVO.lastcontactDate asc";
                queryData.getMQueryScheme().setValue("customResult",
                        " SaleOpporunityVO.lastcontactDate");
                queryData.getMQueryScheme().setValue("customOrderBy",
                        orderby);
            } else if("SaleOpporunityQuery_app".equals(qs.getCode())) { // 默认按日期降序
                String orderby = " SaleOpporunityVO.firstDate desc";
                queryData.getMQueryScheme().setValue("customOrderBy", orderby);
            }
        }
    }
    private void getSaleOpporunityListBySort(MQueryData queryData,String sort)
            throws BfpException{

         if("firstDate".equals(sort)) { // 日期 降序
            String orderby = " SaleOpporunityVO.firstDate desc";
            queryData.getMQueryScheme().setValue("customOrderBy", orderby);
        } else if("customerName".equals(sort)) { // 客户
            String orderby = " sale_customer.name asc";
            queryData.getMQueryScheme().setValue("customResult",
                    " sale_customer.name");
            queryData.getMQueryScheme().setValue("customFrom",
                    " left join SaleOpporunityVO.customer sale_customer");
            queryData.getMQueryScheme().setValue("customOrderBy",
                    orderby);
        } else if("salesCode".equals(sort)) { // 营销组或营销员 降序
            String orderby = " cus_saleGroup.code desc,cus_sales.code desc";
            queryData.getMQueryScheme().setValue("customResult",
                    "cus_saleGroup.code,cus_sales.code");
            queryData.getMQueryScheme().setValue("customFrom",
                    " left join SaleOpporunityVO.saleGroup cus_saleGroup " +
                    "left join SaleOpporunityVO.sales cus_sales");
            queryData.getMQueryScheme().setValue("customOrderBy",
                    orderby);
        } else if("endDate".equals(sort)) { // 最近回访时间
            String orderby = " SaleOpporunityVO.lastcontactDate desc";
            queryData.getMQueryScheme().setValue("customResult",
                    " SaleOpporunityVO.lastcontactDate");
            queryData.getMQueryScheme().setValue("customOrderBy",
                    orderby);

        }
    }
    private void getSaleOpporunityListByType(UserVO user, MQueryData queryData, String type, Map conds)
            throws BfpException {

        String staff = null;
        if (user != null && user.getStaff() != null) {
            staff = user.getStaff().getOid();
            SaleOpporunityDomain saleOpporunityDomain = (SaleOpporunityDomain)getDomain("saleOpporunity");
            String oids = saleOpporunityDomain.getSaleOpporunityOids(type, staff);
            String customerWhere = new StringBuilder(" and SaleOpporunityVO.oid in ('")
                .append(oids.replaceAll(",","','")).append("')").toString();
            if("signReminder".equals(type)) {//签约提醒
            	customerWhere = new StringBuilder(customerWhere)
            		.append(" and SubscribeVVO.status=3 and SubscribeVVO.saleVoucherType=2").toString();
            }
            queryData.getMQueryScheme().setValue("customWhere",	customerWhere);
        }
    }
    public List findSeeLists(Map m) throws BfpException {
        List data = new ArrayList();
        Map m2 = null;
        if(m.get("saleOpporunityOid")!=null){
            String sql = new StringBuilder("select ")
                .append("CONVERT(varchar(100), saleOppoTrace.FTRACEDATE, 23) as traceDate,")
                .append("staff.TNAME as tracePeople,room.fOid as roomOid,room.fName as room,room.FBUILDPRICE as price,room.FBUILDAREA as area,room.FAMOUNT as total ")
                .append("from TSALEOPPORUNITY saleOppo ")
                .append("left join TSALEOPPORUNITYTRACE saleOppoTrace on saleOppo.fOid=saleOppoTrace.FSALEOPPORUNITY ")
                .append("left join TSaleOpporunityTraceRoomRel traceRoom on traceRoom.fSaleOpporunityTraceOid=saleOppoTrace.fOid ")
                .append("left join TROOM room on room.fOid=traceRoom.fRoomOid ")
                .append("left join TSYSCORESTAFF staff on staff.TOID=saleOppoTrace.FTRACEPEOPLE ")
                .append("where saleOppo.fOid='")
                .append(String.valueOf(m.get("saleOpporunityOid")).replace("'", "''"))
                .append("' and traceRoom.fRoomOid is not null ")
                .append("order by saleOppoTrace.FTRACEDATE desc")
                .toString();
            data = getBfpDao().findBySQL(sql, true);
        }else{
            String sql = new StringBuilder("select ")
                .append("saleOppo.foid as saleOppoOid,saleOppo.FREQUIREMENT as saleOppoName,")
                .append("customer.foid as cusOid,customer.fName as cusName,")
                .append("CONVERT(varchar(100), saleOppoTrace.FTRACEDATE, 23) as traceDate,")
                .append("staff.TNAME as tracePeople ")
                .append("from TSALEOPPORUNITY saleOppo ")
                .append("left join TSALEOPPORUNITYTRACE saleOppoTrace on saleOppo.fOid=saleOppoTrace.FSALEOPPORUNITY ")
                .append("left join TSaleOpporunityTraceRoomRel traceRoom on traceRoom.fSaleOpporunityTraceOid=saleOppoTrace.fOid ")
                .append("left join TROOM room on room.fOid=traceRoom.fRoomOid ")
                .append("left join TSYSCORESTAFF staff on staff.TOID=saleOppoTrace.FTRACEPEOPLE ")
                .append("left join TCUSTOMER customer on customer.fOid=saleOppo.FCUSTOMER ")
                .append("where room.fOid='")
                .append(String.valueOf(m.get("roomOid")).replace("'", "''"))
                .append("' and customer.fOid is not null ")
                .append("order by saleOppoTrace.FTRACEDATE desc")
                .toString();
            data = getBfpDao().findBySQL(sql, true);
        }
        return data;
    }

    public List getSalePhase(Map conds) throws BfpException {
        List result = new ArrayList();

        String s = new StringBuilder().append("select fopporunityType opporunityType from TSaleOpporunity where foid='")
                .append(conds.get("saleOpporunity")).append("'").toString();

        List lists = getBfpDao().findBySQL(s, true);
        String where = OpporunitySalePhaseCon.getSalePhaseWhere();
        if (lists.size() > 0) {
            Map it = (Map) lists.get(0);
            String opporunityType = new StringBuilder().append(it.get("opporunityType")).toString();
            if ("2".equals(opporunityType)) {
                where = OpporunitySalePhaseCon.getRentPhaseWhere();
            }
        }

        String sql = new StringBuilder()
                .append("select fid as id,fname as name from tmenumerationliteral where ")
                .append("FMENUMERATIONTYPE='AD1702271708592701' and fid in (").append(where).append(") order by FID")
                .toString();
        List ls = getBfpDao().findBySQL(sql, true);

        Map map = null;
        int i = 0;
        for (Iterator iterator = ls.iterator(); iterator.hasNext();) {
            Map line = (Map) iterator.next();
            String id = new StringBuilder().append((int) ((Double) line.get("id")).doubleValue()).toString();
            String name = (String) line.get("name");

            map = new HashMap();
            map.put("key", id);
            map.put("name", name);

            sql = null;
            if (Short.valueOf(id).shortValue() == 2)
                sql = new StringBuilder().append("select count(trace.foid) as count from ")
                        .append("TSaleOpporunityTraceRoomRel rel left join TSALEOPPORUNITYTRACE  ")
                        .append("trace on rel.fSaleOpporunityTraceOid=trace.fOid where trace.FSALEOPPORUNITY='")
                        .append(conds.get("saleOpporunity")).append("'").toString();
            else if (Short.valueOf(id).shortValue() == 3)
                sql = new StringBuilder().append("select count(foid) as count from TROWNUMBER where FCUSTOMER ='")
                        .append(conds.get("saleOpporunity")).append("' and fstatus=3 ").toString();
            else if (Short.valueOf(id).shortValue() == 4)
                sql = new StringBuilder()
                        .append("select count(foid) as count from TSUBSCRIBEV where FSALEOPPORUNITY ='")
                        .append(conds.get("saleOpporunity")).append("'").append(" and fstatus=3 and fsaleVoucherType=")
                        .append(1).toString();
            else if (Short.valueOf(id).shortValue() == 5)
                sql = new StringBuilder()
                        .append("select count(foid) as count from TSUBSCRIBEV where FSALEOPPORUNITY ='")
                        .append(conds.get("saleOpporunity")).append("'").append(" and fstatus=3 and fsaleVoucherType=")
                        .append(2).toString();
            else if (Short.valueOf(id).shortValue() == 6)
                sql = new StringBuilder()
                        .append("select count(foid) as count from TSUBSCRIBEV where FSALEOPPORUNITY ='")
                        .append(conds.get("saleOpporunity")).append("'").append(" and fstatus=3 and fsaleVoucherType=")
                        .append(3).toString();
            else if (Short.valueOf(id).shortValue() == 1)
                sql = new StringBuilder()
                        .append("select count(foid) as count from TSALEOPPORUNITYTRACE where FSALEOPPORUNITY ='")
                        .append(conds.get("saleOpporunity")).append("'").toString();
            else if (Short.valueOf(id).shortValue() == 8)
                sql = new StringBuilder().append("select COUNT(foid) as count from TBOOKINGVOUCHER where FSALEOPPORUNITY='")
                        .append(conds.get("saleOpporunity")).append("' and fstatus=3 ").toString();
            else if (Short.valueOf(id).shortValue() == 9)
                sql = new StringBuilder()
                        .append("select COUNT(foid) as count from TRENTSIGNNING where fstatus=3 and FSALEOPPORUNITY='")
                        .append(conds.get("saleOpporunity")).append("' ").toString();
            else if (Short.valueOf(id).shortValue() == 10)
                sql = new StringBuilder().append("select COUNT(l.foid) as count from TCUSTOMERLIVING l ")
                        .append("left join TRENTSIGNNING r on r.foid=l.entityoId ")
                        .append("where r.FSALEOPPORUNITY='").append(conds.get("saleOpporunity"))
                        .append("' ").append("and l.fstatus=3 ").toString();
            int cou = 0;
            if (Short.valueOf(id).shortValue() == 7) {
                sql = new StringBuilder().append("select FOPPORUNITYSALEPHASE as id from ")
                        .append("TSALEOPPORUNITY where foid='")
                        .append(conds.get("saleOpporunity")).append("'").toString();
                List rl = getBfpDao().findBySQL(sql, true);
                Map m = (Map) rl.get(0);
                String phase = String.valueOf(m.get("id"));
                map.put("state", Boolean.valueOf(phase.equals(new StringBuilder().append(id).toString())));
            } else {
                if (StringUtils.isNotEmpty(sql)) {
                    List rl = getBfpDao().findBySQL(sql, true);
                    Map m = (Map) rl.get(0);
                    cou = ((Integer) m.get("count")).intValue();
                }
                map.put("state", Boolean.valueOf(cou > 0));
            }
            i++;
            result.add(map);
        }
        return result;
    }

    public List getRoomPhase(Map conds) throws BfpException {
        List result = new ArrayList();
        String roomOid = (String) conds.get("room");
        String rentalType = (String) conds.get("rentalType");

        if (!"2".equals(rentalType)) {
            String sql = new StringBuilder()
                    .append("select FROOMSTATUS from TROOM where foid='")
                    .append(roomOid).append("'").toString();
            List ls = getBfpDao().findBySQL(sql);
            int id = 1;
            if ((ls == null) || (ls.size() == 0)) {
                id = 1;
            } else {
                List line = (List) ls.get(0);
                id = ((Integer) line.get(0)).intValue();
            }

            Map map = new HashMap();
            map.put("name", "待开盘");
            map.put("state", Boolean.valueOf(true));
            result.add(map);

            map = new HashMap();
            map.put("name", "待售");
            map.put("state", Boolean.valueOf(id > 1));
            result.add(map);
            String[] states = { "保留", "选房", "小订", "认购", "签约" };
            String[] tables = { "TRoomReserve", "TCENTRALIZEDCHOOSEHOUSE",
                    "TSUBSCRIBEV", "TSUBSCRIBEV", "TSUBSCRIBEV" };
            for (int i = 0; i < states.length; i++) {
                map = new HashMap();
                map.put("name", states[i]);
                if (StringUtils.isEmpty(tables[i])) {
                    map.put("state", Boolean.valueOf(false));
                } else if (("小订".equals(states[i])) || ("认购".equals(states[i])) ||
                        ("签约".equals(states[i]))) {
                    short type = 2;
                    if ("小订".equals(states[i]))
                        type = 1;
                    else if ("签约".equals(states[i])) {
                        type = 3;
                    }
                    sql = new StringBuilder()
                            .append("select COUNT(foid) as count from ")
                            .append("TSUBSCRIBEV where FROOM='").append(roomOid)
                            .append("' and fstatus in (2,3) and fsaleVoucherType=")
                            .append(type).toString();
                    List rl = getBfpDao().findBySQL(sql);
                    List rlline = (List) rl.get(0);
                    int cou = ((Integer) rlline.get(0)).intValue();
                    sql = new StringBuilder()
                            .append("select COUNT(l.foid) as count from ")
                            .append("TSUBSCRIBEATTACHINGROOM  l left join TSUBSCRIBEV p on l.fparent=p.foid ")
                            .append("where l.FROOM='").append(roomOid)
                            .append("' and p.fstatus in (2,3) and p.fsaleVoucherType=")
                            .append(type).toString();
                    rl = getBfpDao().findBySQL(sql);
                    rlline = (List) rl.get(0);
                    cou += ((Integer) rlline.get(0)).intValue();
                    map.put("state", Boolean.valueOf(cou > 0));
                } else if ("保留".equals(states[i])) {
                    sql = new StringBuilder().append("select COUNT(rr.foid) as count from ")
                            .append("TRoomReserve rr Inner Join TRoomReserveRoom rrr On ")
                            .append("rr.fOid = rrr.fRoomReserveOid Inner Join TROOM fw On ")
                            .append("rrr.froomOid = fw.fOid where rrr.froomOid='")
                            .append(roomOid).append("'").append(" and rr.fstatus in (2,3)")
                            .append(" and fw.FROOMSTATUS = 3 ").toString();

                    List rl = getBfpDao().findBySQL(sql);
                    List rlline = (List) rl.get(0);
                    int cou = ((Integer) rlline.get(0)).intValue();
                    map.put("state", Boolean.valueOf(cou > 0));
                } else {
                    sql = new StringBuilder().append("select COUNT(foid) as count from ")
                            .append(tables[i]).append(" where FROOM='").append(roomOid)
                            .append("' and fstatus in (2,3) ").toString();
                    List rl = getBfpDao().findBySQL(sql);
                    List rlline = (List) rl.get(0);
                    int cou = ((Integer) rlline.get(0)).intValue();
                    map.put("state", Boolean.valueOf(cou > 0));
                }
                result.add(map);
            }

            map = new HashMap();
            map.put("name", "备案");

            sql = new StringBuilder()
                    .append("SELECT COUNT(cs.fOid) from TCustomerServiceForm cs LEFT JOIN TScheduleMaintain s ")
                    .append("on s.foid=fschedule where cs.fserviceStatus=1 ")
                    .append("and s.fchildType=3 and cs.fstatus in (2,3) and cs.froom='").append(roomOid)
                    .append("'")
                    .toString();
            List rl = getBfpDao().findBySQL(sql);
            List rlline = (List) rl.get(0);
            map.put("state", Boolean.valueOf(((Integer) rlline.get(0)).intValue() > 0));
            result.add(map);

            map = new HashMap();
            map.put("name", "入住");

            sql = new StringBuilder()
                    .append("SELECT COUNT(cs.fOid) from TCustomerServiceForm cs LEFT JOIN TScheduleMaintain s ")
                    .append("on s.foid=fschedule where cs.fserviceStatus=5 ")
                    .append("and s.fchildType=3 and cs.fstatus in (2,3) and cs.froom='").append(roomOid)
                    .append("'")
                    .toString();
            rl = getBfpDao().findBySQL(sql);
            rlline = (List) rl.get(0);
            map.put("state", Boolean.valueOf(((Integer) rlline.get(0)).intValue() > 0));
            result.add(map);

            map = new HashMap();
            map.put("name", "产权办理");

            sql = new StringBuilder()
                    .append("SELECT COUNT(cs.fOid) from TCustomerServiceForm cs LEFT JOIN TScheduleMaintain s ")
                    .append("on s.foid=fschedule where cs.fserviceStatus=6 ")
                    .append("and s.fchildType=3 and cs.fstatus in (2,3) and cs.froom='").append(roomOid)
                    .append("'").toString();
            rl = getBfpDao().findBySQL(sql);
            rlline = (List) rl.get(0);
            map.put("state", Boolean.valueOf(((Integer) rlline.get(0)).intValue() > 0));
            result.add(map);
        } else {
            String sql = new StringBuilder()
                    .append("select frentstatus as id from troom where foid='")
                    .append(roomOid).append("'").toString();
            List ls = getBfpDao().findBySQL(sql, true);
            Map m = (Map) ls.get(0);
            int id = ((Integer) m.get("id")).intValue();
            short[] status = { 1, 2, 6, 3, 5 };
            Map map = new HashMap();
            map.put("name", "未推");
            map.put("state", Boolean.valueOf(true));
            result.add(map);

            map = new HashMap();
            map.put("name", "未租");
            map.put("state", Boolean.valueOf(id > 1));
            result.add(map);

            sql = new StringBuilder()
                    .append("select COUNT(foid) as count from TBOOKINGVOUCHER")
                    .append(" where FROOM='").append(roomOid).append("' and fstatus=3 ")
                    .toString();
            List rl = getBfpDao().findBySQL(sql);
            List rlline = (List) rl.get(0);
            int cou = ((Integer) rlline.get(0)).intValue();
            map = new HashMap();
            map.put("name", "预租");
            map.put("state", Boolean.valueOf(cou > 0));
            result.add(map);

            sql = new StringBuilder()
                    .append("select COUNT(d.foid) as count from ")
                    .append("THOUSEDETAIL d LEFT JOIN TRENTSIGNNING s ")
                    .append("on s.foid=d.fparent where s.fstatus=3 and ")
                    .append("d.fhouseID='").append(roomOid).append("' ")
                    .toString();
            rl = getBfpDao().findBySQL(sql);
            rlline = (List) rl.get(0);
            cou = ((Integer) rlline.get(0)).intValue();
            map = new HashMap();
            map.put("name", "已租");
            map.put("state", Boolean.valueOf(cou > 0));
            result.add(map);

            sql = new StringBuilder()
                    .append("select COUNT(foid) as count from TCUSTOMERLIVING ")
                    .append("where FHOUSINGID='").append(roomOid)
                    .append("' and fstatus=3 ")
                    .toString();
            rl = getBfpDao().findBySQL(sql);
            rlline = (List) rl.get(0);
            cou = ((Integer) rlline.get(0)).intValue();
            map = new HashMap();
            map.put("name", "已入住");
            map.put("state", Boolean.valueOf(cou > 0));
            result.add(map);
        }

        return result;
    }

    public List getMoneyRows(Map conds) throws BfpException {
        List result = new ArrayList();
        String startDate = (String) conds.get("startDate");
        String endDate = (String) conds.get("endDate");
        if (StringUtils.isEmpty(startDate))
            startDate = "1900-01-01";
        if (StringUtils.isEmpty(endDate)) {
            endDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        }
        String sql = null;

        if ("1".equals(conds.get("moneyType"))) {
            sql = new StringBuilder()
                    .append("select cast(sum(subLine.fmoney)/10000 as decimal(10,   2)) ")
                    .append("as money,staff.FPROJECTSTAFF as oid,staff.FstaffName as name ")
                    .append("from TSALEGROUPMEMBERLINE staff left join TSALEGROUP grou on ")
                    .append("staff.fParent=grou.fOid left join (select salesLine.fsale as fsale,")
                    .append("(sub.fsubscribeamount*salesLine.frate)/100 as fmoney ")
                    .append("from TSUBSCRIBESALESLINE salesLine left join TSUBSCRIBEV  sub  on ")
                    .append("salesLine.fparent =sub.foid ")
                    .append("where sub.fproject='").append(conds.get("project")).append("' ")
                    .append("and ('").append(startDate).append("'<sub.fhandleDate and ")
                    .append("sub.fhandleDate<'").append(endDate).append("')) subLine ")
                    .append("on subLine.fsale=staff.FPROJECTSTAFF ")
                    .append("where grou.FPROJECT='").append(conds.get("project")).append("' ")
                    .append("group by staff.FPROJECTSTAFF,staff.FstaffName ")
                    .append("order by sum(subLine.fmoney) desc")
                    .toString();
        } else if ("2".equals(conds.get("moneyType"))) {
            sql = new StringBuilder()
                    .append("select cast(sum(subLine.fmoney)/10000 as decimal(10,   2)) ")
                    .append("as money,staff.FPROJECTSTAFF as oid,staff.FstaffName as name ")
                    .append("from TSALEGROUPMEMBERLINE staff left join TSALEGROUP grou on ")
                    .append("staff.fParent=grou.fOid left join (select salesLine.fsale as fsale,")
                    .append("(sub.FCONTRACTAMOUNT*salesLine.frate)/100 as fmoney ")
                    .append("from TSALECONTRACTSALESLINE salesLine left join TSALECONTRACT  sub  on ")
                    .append("salesLine.fparent =sub.foid ")
                    .append("where sub.fproject='").append(conds.get("project")).append("'")
                    .append("and ('").append(startDate).append("'<sub.fhandleDate and ")
                    .append("sub.fhandleDate<'").append(endDate).append("')) subLine ")
                    .append("on subLine.fsale=staff.FPROJECTSTAFF ")
                    .append("where grou.FPROJECT='").append(conds.get("project")).append("' ")
                    .append("group by staff.FPROJECTSTAFF,staff.FstaffName ")
                    .append("order by sum(subLine.fmoney) desc")
                    .toString();
        } else if ("3".equals(conds.get("moneyType"))) {
            sql = new StringBuilder()
                    .append("select cast(sum(mon.money)/10000 as decimal(10,   2)) ")
                    .append("as money,sales.FPROJECTSTAFF as oid,staff.TNAME as name ")
                    .append("from TSALEGROUPMEMBERLINE sales left join TSALEGROUP grou on ")
                    .append("grou.fOid=sales.fParent left join TSYSCORESTAFF staff on ")
                    .append("staff.TOID=sales.FPROJECTSTAFF ")
                    .append("left join (select FSALES as oid, sum(FNOWPAYMENT) as money ")
                    .append(",ht.fproject as project ")
                    .append("from TFINANCECOLLECTMAKELine wl inner JOIN TSERVICECOMEGOBOOK book ")
                    .append("ON book.foid=wl.FBOOKOID ")
                    .append("left join TFinanceCollectMake sk on sk.fOid=wl.Fparent ")
                    .append("LEFT JOIN TSUBSCRIBEV ht ON book.fmclassnameoid=ht.foid ")
                    .append("where ht.fproject='")
                    .append(conds.get("project")).append("' ")
                    .append("and ('").append(startDate).append("'< sk.fVoucherDate and")
                    .append(" sk.fvoucherDate<'").append(endDate).append("') ")
                    .append("group by ht.FSALES,ht.FPROJECT")
                    .append(") mon on (mon.oid=sales.FPROJECTSTAFF) ")
                    .append("where grou.FPROJECT='").append(conds.get("project")).append("' ")
                    .append("group by sales.FPROJECTSTAFF, mon.money,staff.TNAME ")
                    .append("order by mon.money desc")
                    .toString();
        }
        result = getBfpDao().findBySQL(sql, true);
        if (result != null) {
            for (int i = 0; i < result.size(); i++) {
                Map m = (Map) result.get(i);
                m.put("position", Integer.valueOf(i + 1));
            }
        }
        return result;
    }

    public Map initStatisticsFilter(String classCode, Map conds)
            throws BfpException {
        Map result = new HashMap();
        if ("NewCustomerSaleOpporunity".equals(classCode)) {
            String project = (String) conds.get("project");
            List groups = getSalesByPermission(project, conds);

            result.put("sales", groups);

            String sql = "select foid as oid,fname as name from TOPPORUNITYLEVEL";
            List levels = getBfpDao().findBySQL(sql, true);

            result.put("level", levels);
        }

        return result;
    }

    public List findStatisticsDataByCond(String classCode, Map conds)
            throws BfpException {
        List sales = null;
        if ("NewCustomerSaleOpporunity".equals(classCode)) {
            String project = (String) conds.get("project");
            String sale = (String) conds.get("sale");
            String saleGroup = (String) conds.get("saleGroup");

            if (sale == null) {
                sale = "";
                List groups = getSalesByPermission(project, conds);
                sales = new ArrayList();
                List salesOid = new ArrayList();
                for (Iterator it = groups.iterator(); it.hasNext();) {
                    Map item = (Map) it.next();
                    List s = (List) item.get("sales");
                    for (Iterator itt = s.iterator(); itt.hasNext();) {
                        Map ss = (Map) itt.next();
                        String sOid = (String) ss.get("oid");
                        if (!salesOid.contains(sOid)) {
                            salesOid.add(sOid);
                            sales.add(ss);
                            if (StringUtils.isEmpty(sale))
                                sale = new StringBuilder().append(sOid).append(",").toString();
                            else {
                                sale = new StringBuilder().append(sale).append(sOid)
                                        .append(",").toString();
                            }
                        }
                    }
                }
                if (sale.endsWith(",")) {
                    sale = sale.substring(0, sale.length() - 1);
                }
                sale = sale.replaceAll(",", "','");
            } else {
                sale = sale.replaceAll(",", "','");
                String sql = new StringBuilder()
                        .append("select toid as oid ,tname as name ,fpicture as picture from TSYSCORESTAFF where toid in('")
                        .append(sale).append("')").toString();
                sales = getBfpDao().findBySQL(sql, true);
            }

            for (Iterator it = sales.iterator(); it.hasNext();) {
                Map item = (Map) it.next();
                String oid = (String) item.get("oid");
                List rs = getNewCustomerCountBySales(oid, conds);
                item.put("info", rs);
            }
            conds.put("type", "合计");
            Map total = new HashMap();
            total.put("name", "合计");
            total.put("oid", "合计");
            total.put("picture", "");
            total.put("info", getNewCustomerCountBySales(sale, conds));
            sales.add(0, total);
            return sales;
        }
        return sales;
    }

    public List getNewCustomerCountBySales(String sale, Map conds)
            throws BfpException {
        List result = null;
        String project = (String) conds.get("project");
        String level = (String) conds.get("level");
        String startData = (String) conds.get("startDate");
        String endData = (String) conds.get("endDate");
        String saleGroup = (String) conds.get("saleGroup");
        String type = (String) conds.get("type");
        startData = startData == null ? "1900-01-01" : startData;
        endData = endData == null ? new SimpleDateFormat("yyyy-MM-dd").format(new Date())
                : endData;
        if (level != null) {
            level = level.replaceAll(",", "','");
        }
        String sql = null;
        if ("合计".equals(type)) {
            sql = new StringBuilder()
                    .append("select oppo.count as count,lev.foid as oid,lev.fname as name ")
                    .append("from TOPPORUNITYLEVEL lev LEFT JOIN (select count(foid) as count, ")
                    .append("FOPPORUNITYLEVEL from TSALEOPPORUNITY ")
                    .append("where ('")
                    .append(startData).append("'<=FFIRSTDATE and ")
                    .append("FFIRSTDATE<='").append(endData).append("') ")
                    .append("and FPROJECT='").append(project).append("' ")
                    .append("and fsales in('").append(sale).append("') ")
                    .append(saleGroup != null ? new StringBuilder().append(" and fsaleGroup='")
                    .append(saleGroup).append("' ").toString() : "")
                    .append("GROUP BY FOPPORUNITYLEVEL) oppo on oppo.fopporunitylevel=lev.foid ")
                    .toString();
        } else {
            sql = new StringBuilder()
                    .append("select oppo.count as count,lev.foid as oid,lev.fname as name ")
                    .append("from TOPPORUNITYLEVEL lev LEFT JOIN (select count(foid) as count, ")
                    .append("FOPPORUNITYLEVEL from TSALEOPPORUNITY ")
                    .append("where ('")
                    .append(startData).append("'<=FFIRSTDATE and ")
                    .append("FFIRSTDATE<='").append(endData).append("') ")
                    .append("and FPROJECT='").append(project).append("' ")
                    .append("and fsales='").append(sale).append("' ")
                    .append(saleGroup != null ? new StringBuilder().append(" and fsaleGroup='")
                    .append(saleGroup).append("' ").toString() : "")
                    .append("GROUP BY FOPPORUNITYLEVEL) oppo on oppo.fopporunitylevel=lev.foid ")
                    .toString();
        }
        if (level != null) {
            sql = new StringBuilder().append(sql).append("where lev.foid in('")
                    .append(level).append("')").toString();
        }
        result = getBfpDao().findBySQL(sql, true);
        return result;
    }

    @Override
    public Map createVO(String mClassCode) throws BfpException {
        return createVO(mClassCode, null);
    }

    @Override
    public Map createVO(String mClassCode,Map initData) throws BfpException {
		if("CustomerSaleOpporunity".equals(mClassCode)){
			MActivity saleOpporunityActivity = getMActivity("SaleOpporunity");
			List actionList=getActionListByAuthorize(saleOpporunityActivity);//销售商机管理权限列表
			if(actionList!=null && actionList.size()>0 &&
					!CollectionUtils.contains(actionList, "code.equals('create')")){
						throw new BfpException("你没有授权新增客户商机权限,请核实!");
			}
			
			Map map=new LinkedHashMap();
			// A non-empty initData without a "SaleOpporunity" entry gives null here and fails on
			// the next line.
			Map socond=initData!=null && initData.size()!=0?(Map)initData.get("SaleOpporunity"):new LinkedHashMap();
			String opporunityType=socond.get("opporunityType")+"";
			// Type "2" marks a rent opportunity; only the returned mClassCode changes, the VOs are
			// still built as SaleOpporunity.
			if("2".equals(opporunityType)){
				 mClassCode="RentCustomerSaleOpporunity";
			} 
			// initData must be non-null here, unlike the guard above.
			Map SaleOpporunityM=(Map)initData.get("SaleOpporunity");
			boolean isSales=false;
			//设置默认销售组和销售人员
			String p=(String)SaleOpporunityM.get("project");
			// Default sale group and salesman come from the current staff's in-group membership in
			// the project; only the first row is used. The values go into the same map passed to
			// createVO below when initData carried the entry.
			if(getUser().getStaff()!=null && !StringUtils.isEmpty(p)){
				List lists=getBfpDao().findBySQL(""
						+ "select p.foid saleGroup,l.FPROJECTSTAFF sales from TSALEGROUPMEMBERLINE l LEFT JOIN TSALEGROUP p on p.foid=l.fparent"
						+ " where l.FINGROUP=1 and p.FPROJECT='"+escapeSqlLiteral(p)+"' and l.FPROJECTSTAFF='"+escapeSqlLiteral(getUser().getStaff().getOid())+"'", true);
				if(lists.size()>0){
					Map m=(Map)lists.get(0);
					SaleOpporunityM.putAll(m);
				}
			}
			Map saleOpporunity=super.createVO("SaleOpporunity", socond);
			Map customer=null;
			String cusOid=(String)saleOpporunity.get("customer");
			if(!StringUtils.isEmpty(cusOid)){
				//验证是否为重复客户商机
				String companyOid=(String)saleOpporunity.get("company");
				String project=(String)saleOpporunity.get("project");
				// The type is re-read from the created VO, so defaults set by createVO override
				// the raw input.
				opporunityType=(String)saleOpporunity.get("opporunityType");
				String pwhere=StringUtils.isEmpty(project)?"":"and FProject='"+escapeSqlLiteral(project)+"' ";
				if("2".equals(opporunityType)){
					RentPropertyConfigVO rc=RentPropertyConfigUtil.getInstance().getRentPropertyConfig(companyOid, project);
					List ss=getBfpDao().findBySQL("select foid oid from TSaleOpporunity where fcustomer='"+escapeSqlLiteral(cusOid)+"' and fOpporunityType=2"+(pwhere),true);
					
					// Rent projects without a rent config forbid a second opportunity for the same
					// customer.
					if((rc==null || !rc.isAllowAddOpporunityWhenCustomerIsRepeat()) && ss.size()>0){//不允许
						throw new BfpException("项目存在客户商机不允许再次新建商机,请核实!");
					}
				}else{
					ProjectSaleParameterVO ps= SaleManagementUtils.getParameterSetting(companyOid, project);
					List ss=getBfpDao().findBySQL("select foid oid from TSaleOpporunity where fcustomer='"+escapeSqlLiteral(cusOid)+"' and fOpporunityType=1"+(pwhere),true);
					
					// A null parameter setting here throws, unlike the null check used for new
					// customers.
					if(!ps.isAllowAddOpporunityWhenCustomerIsRepeat() && ss.size()>0){//不允许
						throw new BfpException("项目存在客户商机不允许再次新建商机,请核实!");
					}
				}
				
				// An existing customer is opened for editing instead of creating a new one.
				customer=super.modifyVO("Customer", cusOid); 
			}else{
				 Map initCustomer=initData==null?new LinkedHashMap():(Map)initData.get("Customer");
				 try{
					String companyOid=(String)saleOpporunity.get("company");
					String project=(String)saleOpporunity.get("project");
					if(initCustomer==null)  initCustomer=new LinkedHashMap();
					ProjectSaleParameterVO ps= SaleManagementUtils.getParameterSetting(companyOid, project);
					// Default customer type is 1 for sale and 2 for rent when no config exists;
					// any failure here is only printed and the customer is created without the
					// default.
					initCustomer.put("customerType", ps==null?(short)1:ps.getDefaultCustomerType());
					if("2".equals(opporunityType)){
						RentPropertyConfigVO rc=RentPropertyConfigUtil.getInstance().getRentPropertyConfig(companyOid, project);
						initCustomer.put("customerType", rc==null?(short)2:rc.getRentOpporunity());
					}
				}catch(Exception e){e.printStackTrace();};
				
				customer=super.createVO("Customer", initCustomer);
			}
			 
			Map saleOpporunityTrace=super.createVO("SaleOpporunityTrace",initData==null?new LinkedHashMap():(Map)initData.get("SaleOpporunityTrace"));
			
			Map addInfo = (Map) saleOpporunity.get("addInfo");
			if (addInfo == null) {
				addInfo = new LinkedHashMap();
				saleOpporunity.put("addInfo", addInfo);
			}
			// isSales is always false on create, so sales fields are never made read-only for a
			// new opportunity.
			addInfo.put("isSales", isSales);
			
			// Must run before loadCustomerUISetting, which sorts and prunes the same initData
			// list.
			filteOpporunitySalePhase(addInfo);
			
			map.put("SaleOpporunity",saleOpporunity );
			map.put("Customer", customer);
			map.put("SaleOpporunityTrace", saleOpporunityTrace);
			
			// loadCustomerUISetting reads this key to pick its layout file.
			map.put("mClassCode", mClassCode);
			//设置问题隐藏和显示
			loadCustomerUISetting(map);
			return map; 
		}else if("RentRoom".equals(mClassCode)){//房屋信息 
			return super.createVO("Room",initData,"RentHouse");
		}else if("SaleOpporunityAdjustLevel".equals(mClassCode)){
			String saleOpporunity=(String)initData.get("saleOpporunity");//商机
			if(!StringUtils.isEmpty(saleOpporunity)){
				SaleOpporunityVO saleOpporunityVO=(SaleOpporunityVO)findByPrimaryKey(SaleOpporunityVO.class.getSimpleName(), saleOpporunity);
				// An unknown opportunity oid gives null here and throws.
				initData.put("company", saleOpporunityVO.getCompany().getOid());
				if(saleOpporunityVO.getProject()!=null)
					initData.put("project", saleOpporunityVO.getProject().getOid());		 
				initData.put("oldLevel", getProperty("opporunityLevel.oid", saleOpporunityVO));
				initData.put("adjustDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
				initData.put("adjustPeople", getUser().getStaff()!=null?getUser().getStaff().getOid():"");
			}
			
			return super.createVO(mClassCode, initData);
		}else if("RoomReserve".equals(mClassCode)){
			boolean enable=getActionAuthority("create", "RoomReserve");
			if(!enable) throw new BfpException("您没有权限，不可操作！");
			StaffVO stf=getUser().getStaff();
			initData.put("reserveMan", stf!=null?stf.getOid():"");
			initData.put("followReserveMan", stf!=null?stf.getOid():"");
			initData.put("reserveDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
		}else if("CentralizedChooseHouse".equals(mClassCode)){
			//auto load config
			String room=(String)initData.get("room");
			if(!StringUtils.isEmpty(room)){
				String currentTime=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
				initData.put("createTime", currentTime);
				initData.put("voucherDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
				// Throws when the user has no staff record.
				initData.put("gestor", getUser().getStaff().getOid());
				List lists=getBfpDao().findBySQL("select "
						+ "FINVALIDTIME invalidTime, famountReceived shouldReceivedMoney"
						+ " from TCHOOSEHOUSESETTING where fbuilding in (select fbuilding from TRoom where foid='"+escapeSqlLiteral(room)+"')"+
						" and FVALID=1 and FSTARTDATE<='"+currentTime+"' and FENDDATE>'"+currentTime+"'", true);
				if(lists.size()<=0){
					throw new BfpException("该房屋楼座未启用集中选房设置,不可选房操作,请核实!");
				}
				// Only the first valid setting of the building is applied.
				Map item=(Map)lists.get(0);
				initData.putAll(item);
			}
		} 
		return super.createVO(mClassCode,initData);
	}

    /**
     * 商机阶段枚举只保留 id 为 1 和 2 的选项
     * @param addInfo
     */
    private void filteOpporunitySalePhase(Map addInfo) {
        // Nothing to filter when the opportunity form has no field metadata.
        List saleInitData = (List) addInfo.get("initData");
        if (saleInitData == null
                || saleInitData.isEmpty()) {
            return;
        }

        for (int i = 0; i < saleInitData.size(); i++) {
            Map item = (Map) saleInitData.get(i);
            String propertyPath = (String) item.get("propertyPath");
            if ("opporunitySalePhase".equals(propertyPath)) {
                Map mproperty = (Map) item.get("mproperty");
                Map mdataType = (Map) mproperty.get("mdataType");
                Map menumerationType = (Map) mdataType.get("menumerationType");
                List menumerationLiteralList = (List) menumerationType.get("menumerationLiteralList");
                for (Iterator iterator = menumerationLiteralList.iterator();
                        iterator.hasNext();) {
                    Map enumItem = (Map) iterator.next();
                    Integer enumId = (Integer) enumItem.get("id");
                    // Unboxing compares values, so ids other than 1 and 2 are removed; a null id
                    // throws.
                    if (enumId != 1 && enumId != 2) {
                        iterator.remove();
                    }
                }
                // Only the first opportunitySalePhase field is filtered.
                break;
            }
        }
    }

    @Override
    public Map modifyVO(String mClassCode,String oid, Map initData) throws BfpException {
		if("CustomerSaleOpporunity".equals(mClassCode)){
			 Map map=new LinkedHashMap();
			 
			 Map socond=initData==null?new LinkedHashMap():(Map)initData.get("SaleOpporunity");
			 Map saleOpporunity=super.modifyVO("SaleOpporunity",oid,socond);
			 //modify customer
			 String customerOid=(String)saleOpporunity.get("customer");
			 
			 // Only the newest trace (latest createTime, page of one) is edited; null when the
			 // opportunity has none.
			 String traceOid=this.getLastSaleOpporunityTrace((String)saleOpporunity.get("oid"));
			 Map customer=super.modifyVO("Customer",customerOid,initData==null?new LinkedHashMap():(Map)initData.get("Customer"));
			 Map saleOpporunityTrace=super.modifyVO("SaleOpporunityTrace",traceOid,initData==null?new LinkedHashMap():(Map)initData.get("SaleOpporunityTrace"));
			 
			 
			 map.put("SaleOpporunity",saleOpporunity );
			 map.put("Customer", customer);
			 map.put("SaleOpporunityTrace", saleOpporunityTrace);
			 
			 boolean isSales = false;
			 if (getUser().getStaff() != null) {
				 String project = socond == null ? "" : (String) socond.get("project");
				 // Salesman status is checked against the project from the input, or across all
				 // projects when none was sent; group leaders never count.
				 isSales = isSaleGroupMember(project, getUser().getStaff().getOid());
			 }
			 Map addInfo = (Map) saleOpporunity.get("addInfo");
			 if (addInfo == null) {
				 addInfo = new LinkedHashMap();
				 saleOpporunity.put("addInfo", addInfo);
			 }
			 addInfo.put("isSales", isSales);
			 loadCustomerUISetting(map);
			 return map; 
		}else if(mClassCode.equals("SaleOpporunity")){//销售商机
			Map result=super.modifyVO(mClassCode, oid, initData);
			
			
			//{company:"",project:"",saleOpporunity:"",obtainType:"",customerCategory:""}
			Map c=new HashMap();
			Map saleOpporunity=(Map)result;
			c.put("company", saleOpporunity.get("company"));
			c.put("project", saleOpporunity.get("project"));
			c.put("saleOpporunity", saleOpporunity.get("oid"));
			c.put("obtainType", saleOpporunity.get("obtainType"));
			c.put("customerCategory", saleOpporunity.get("customerCategory"));
			List questionNaires=getQuestionNaire(c);
			// A String first element is treated as a message instead of a questionnaire list and
			// is not returned.
			if(questionNaires!=null && questionNaires.size()>0 &&
					!(questionNaires.get(0) instanceof String) ){
				result.put("questionNaires", questionNaires);
			}
			return result;
		}else if(mClassCode.equals("Customer")){
			String soid = (String) (initData == null ? null : initData.get("saleOpporunity"));
			
			
			Map map=super.modifyVO(mClassCode, oid, initData);
			SaleOpporunityVO saleOpporunity = null;
			if(StringUtils.isNotEmpty(soid)){
				saleOpporunity = (SaleOpporunityVO) findByPrimaryKey(SaleOpporunityVO.class.getSimpleName(), soid);
				if (saleOpporunity != null) {
					Map c = new HashMap();
					c.put("company", saleOpporunity.getCompany().getOid());
					// Assumes the opportunity has a project and obtain type; either missing
					// throws.
					c.put("project", saleOpporunity.getProject().getOid());
					c.put("saleOpporunity", saleOpporunity.getOid());
					c.put("obtainType", saleOpporunity.getObtainType().getOid());
					c.put("customerCategory", saleOpporunity.getCustomer().getCustomerCategory() != null ? saleOpporunity.getCustomer().getCustomerCategory().getOid() : "");
					List questionNaires=getQuestionNaire(c);
					if(questionNaires!=null && questionNaires.size()>0 &&
							!(questionNaires.get(0) instanceof String) ){
						map.put("questionNaires", questionNaires);
					}
				}
			}
			
			// This assumes the parent modifyVO always returns an addInfo map; a missing one throws
			// here.
			Map addInfo = (Map) map.get("addInfo");
			List initDataInfo = (List) addInfo.get("initData");
			if (initDataInfo == null
					|| initDataInfo.isEmpty()) {
				return map;
			}
			for (Iterator iterator = initDataInfo.iterator();
					iterator.hasNext();) {
				Map initItem = (Map) iterator.next();
				Map initAddInfo = (Map) initItem.get("addInfo");
				String propertyPath = (String) initItem.get("propertyPath");
				// Unboxing throws if muicomponentTypeCon is absent for any initData item.
				int muicomponentTypeCon = (Integer) initItem.get("muicomponentTypeCon");
				
				//成交阶段商机按租售参数设置姓名、手机号是否可编辑
				if(propertyPath.equals("name") || propertyPath.equals("officeTel")){
					// Only deal-phase opportunities of this customer are checked; without one,
					// name and officeTel keep their configured component type.
					String sql = "select fproject project,fcompanyOid company,fopporunityType opporunityType from tsaleOpporunity where fcustomer='" + escapeSqlLiteral(oid) + "' "
							+ "and fopporunitySalePhase in("+OpporunitySalePhaseCon.getDealPhaseWhere()+")";
					List lists = getBfpDao().findBySQL(sql, true);
					if (lists.size() > 0) {
						for(Iterator it = lists.iterator();it.hasNext();){
							Map item = (Map) it.next();
							String opporunityType = item.get("opporunityType") + "";
							
							String project = (String) item.get("project");
							String company = (String) item.get("company");
							if ("2".equals(opporunityType)) {
								RentPropertyConfigVO rentParam = RentPropertyConfigUtil.getInstance().getRentPropertyConfig(company, project);
								
								
								// For rent deals the name field is locked (-1) when
								// isCanNotModifyCustomer is false, which is the opposite of the
								// sale branch's mobile rule pattern; the check is kept as written.
								if(!rentParam.isCanNotModifyCustomer() && propertyPath.equals("name")){
									initItem.put("muicomponentTypeCon", -1);
								}
								if(rentParam.isEnableMobileNotModify() && propertyPath.equals("officeTel")){
									initItem.put("muicomponentTypeCon", -1);
								}
							}else{
								ProjectSaleParameterVO ps= SaleManagementUtils.getParameterSetting(null, project);
								if(!ps.isCanNotModifyCustomer() && propertyPath.equals("name")){
									initItem.put("muicomponentTypeCon", -1);
								}
								if(ps.isEnableMobileNotModify() && propertyPath.equals("officeTel")){
									initItem.put("muicomponentTypeCon", -1);
								}
							}
						}
					}
					
					
				}
				
				// Customer category is locked once it has a value and the linked opportunity
				// carries a yunkeId.
				if("customerCategory".equals(propertyPath)
						&& initAddInfo.get("value") != null
								&& saleOpporunity != null && StringUtils.isNotEmpty(saleOpporunity.getYunkeId())){
					initItem.put("muicomponentTypeCon", -1);
				}
				
			}
			return map;
		}else{
			return super.modifyVO(mClassCode, oid, initData); 
		}
	}
    private boolean isSaleGroupMember(String project, String staff) throws BfpException {
		String hql="select count(m.oid) from SaleGroupMemberLineVO m where m.projectStaff.oid=? and m.leader=false";
		List list=new ArrayList();
		list.add(staff);
		if(!StringUtils.isEmpty(project)){
			hql+=" and m.parent.project.oid=?";
			list.add(project);
		}
		List paramList=new ArrayList();
		paramList.add(new ServiceParam(hql,String.class));
		paramList.add(new ServiceParam(list.toArray(),Object[].class));
		List rs = (List) InvokeCtrlService("findByHQL",paramList);
		int count = 0;
		if(rs!=null && rs.size()>0){
			 count=((Number)rs.get(0)).intValue();
		}
		// True when the staff is a non-leader member of at least one matching sale group.
		if(count>0)
			return true;
		return false;
	}
	private String getLastSaleOpporunityTrace(String saleOpporunityOid) throws BfpException {
		String hql="select vo.oid from SaleOpporunityTraceVO vo where vo.saleOpporunity.oid=? order by vo.createTime desc";
		List paramList=new ArrayList();
		paramList.add(new ServiceParam(hql,String.class));
		paramList.add(new ServiceParam(new Object[]{saleOpporunityOid},Object[].class));
		paramList.add(new ServiceParam(0,int.class));
		paramList.add(new ServiceParam(1,int.class));
		List rs = (List) InvokeCtrlService("findByHQLPage",paramList);
		if(rs!=null && rs.size()>0){
			return (String)rs.get(0);
		}
		return null;
	}
	@Override
	public Map modifyVO(String mClassCode, String oid) throws BfpException {
		return modifyVO(mClassCode, oid,null);
	}
	protected void loadCustomerUISetting(Map map) {
		String mClassCode = (String) map.get("mClassCode");
		// The UI layout file is chosen by the mClassCode stored in the map, so a rent opportunity
		// (type "2") loads the RentCustomerSaleOpporunity layout instead of the
		// CustomerSaleOpporunity one.
		Map config = (Map) Jacksons.FileToObj("ui_app/**/" + mClassCode + ".json", Map.class);
		if (config != null) {
			Collection items = (Collection) config.get("items");
			int index = 0;
			if (items != null) {
				for (Iterator it = items.iterator(); it.hasNext();) {
					Map item = (Map) it.next();
					String mc = (String) item.get("mc");
					String p = (String) item.get("p");
					Object muicomponentTypeCon=item.get("muicomponentTypeCon");
					if(muicomponentTypeCon instanceof String){
						try {
							muicomponentTypeCon=Ognl.getValue((String)muicomponentTypeCon, map.get("SaleOpporunity"));
						} catch (OgnlException e) {
							// Ognl failures are only printed; the raw string then stays in
							// muicomponentTypeCon and is copied onto every matching field below.
							e.printStackTrace();
						}
					}
					Map vo = (Map) map.get(mc);
					boolean has = false;
					Map info = (Map) vo.get("addInfo");
					if (info == null) {
						info = new LinkedHashMap();
						vo.put("addInfo", info);
					}
					if (info.get("initData") != null) {
						Collection data = (Collection) info.get("initData");
						for (Iterator it1 = data.iterator(); it1.hasNext();) {
							Map m = (Map) it1.next();
							String propertypath = (String) m.get("propertyPath");
							if (StringUtils.isEmpty(propertypath)) {
								propertypath = (String) ((Map) m.get("mproperty")).get("code");
							}
							if (propertypath.equals(p)) {
								if(muicomponentTypeCon!=null)
									m.put("muicomponentTypeCon", muicomponentTypeCon);
								Map addInfo=(Map)m.get("addInfo");
								Map conf=new HashMap(item);
								conf.remove("mc");
								conf.remove("p");
								addInfo.putAll(conf);
								// index is shared by initData fields and lines, so positions
								// follow the order of items in the config file, e.g. the third
								// matched item gets index 2.
								addInfo.put("index", index++);
								addInfo.put("hidden", false);
								has = true;
								addInfo.put("_use", true);
								// isSales is read from the VO map itself, not from addInfo, and
								// removed after the first matched field; later fields of the same
								// VO no longer see it.
								if (vo.get("isSales") != null) {
									if ((Boolean) vo.get("isSales") && ("sales".equals(propertypath) || "saleGroup".equals(propertypath))) {
										addInfo.put("readOnly", true);
									}
									vo.remove("isSales");
								}
								break;
							}
						}
					}

					List lines = (List) info.get("lines");
					// Lines are searched only when no initData field matched this item.
					if (!has && lines != null) {
						for (Iterator it1 = lines.iterator(); it1.hasNext();) {
							Map m = (Map) it1.next();
							if (p.equals(m.get("property"))) {
								Map conf=new HashMap(item);
								conf.remove("mc");
								conf.remove("p");
								m.putAll(conf);
								m.put("index", index++);
								break;
							}
						}
					}
				}
				// Every field of the three forms that no config item marked with _use is hidden
				// and removed, and the remaining fields are sorted by the index given in config
				// order, so the config file decides both visibility and order.
				String[] names = { "SaleOpporunity", "Customer", "SaleOpporunityTrace" };
				for (int i = 0; i < names.length; i++) {
					Map vo = (Map) map.get(names[i]);
					Map info = (Map) vo.get("addInfo");
					if (info == null) {
						info = new LinkedHashMap();
						vo.put("addInfo", info);
					}
					List data = (List) info.get("initData");
					for (Iterator it1 = data.iterator(); it1.hasNext();) {
						Map m = (Map) it1.next();
						Map addInfo=(Map)m.get("addInfo");
						// A field counts as used only when _use is exactly true; the marker is
						// removed afterwards so it never reaches the client.
						if(addInfo.get("_use")==null ||
								!(Boolean)addInfo.get("_use")){
							addInfo.put("hidden",true);
							it1.remove();
						}
						addInfo.remove("_use");
					}
					CollectionUtils.sort(data, "addInfo.index");
				}
			}
		}
	}
   
   @Override
   protected void setInitData(IBfpValueObject valueObject,
			MActivity activity, Map initData) throws BfpException {
		if (valueObject instanceof QuestionnaireResultVO) {
			if(initData!=null) {
			QuestionnaireResultVO item = (QuestionnaireResultVO) valueObject;
			
			
			item.setYunkeCustomerId(initData.get("yunkeCustomerId") == null ? null : initData.get("yunkeCustomerId").toString());
			
			}
		}
		super.setInitData(valueObject, activity, initData);
	}
	
    
    @Override
    public Map saveVO(String mClassCode, Map data) throws BfpException {
        if ("CustomerSaleOpporunity".equals(mClassCode)) {
            Map customer = (Map) data.get("Customer");
            Map saleOpporunity = (Map) data.get("SaleOpporunity");
            if (!saleOpporunity.containsKey("company")) {
                saleOpporunity.put("company", customer.get("company"));
            }
            Map saleOpporunityTrace = (Map) data.get("SaleOpporunityTrace");
            List questionNaire = (List) data.get("SaleOpporunityQuestionNaire");
            
            Object oldopr1 = customer.get("oprStatus");
            Object oldopr2 = saleOpporunity.get("oprStatus");
            Object oldopr3 = saleOpporunityTrace.get("oprStatus");
            
            try {
                customer = super.saveVO("Customer", customer);
                saleOpporunity.put("customer", customer.get("oid"));
                saleOpporunity = super.saveVO("SaleOpporunity", saleOpporunity);
                saleOpporunityTrace.put("saleOpporunity", saleOpporunity.get("oid"));
                String traceContent = (String) saleOpporunityTrace.get("traceContent");
                //跟进内容没有值时不保存跟进信息
                if (!StringUtils.isEmpty(traceContent)) {
                    saleOpporunityTrace.put("company", saleOpporunity.get("company"));//公司
                    saleOpporunityTrace.put("project", saleOpporunity.get("project"));//项目
                    //跟进方式
        			saleOpporunityTrace.put("traceType",saleOpporunity.get("obtainType"));
        			saleOpporunityTrace.put("traceTypeNew",saleOpporunity.get("obtainType"));
        			//联系时间
        			String traceDate = (String)saleOpporunity.get("firstDate");
        			saleOpporunityTrace.put("traceDate",traceDate+" "+new SimpleDateFormat("HH:mm:ss").format(new Date()));
        			//名称/编号后台默认生成
        			saleOpporunityTrace.put("name", "RIMSaleDomain商机保存反写");
        			saleOpporunityTrace.put("code", "RIMSaleDomain商机保存反写");
        			//跟进人
        			String staffOid = (String)saleOpporunity.get("sales");
        			saleOpporunityTrace.put("tracePeople",staffOid);
        			saleOpporunityTrace = super.saveVO("SaleOpporunityTrace", saleOpporunityTrace);
                }
                if (questionNaire != null && questionNaire.size() > 0) {
                    Iterator it = questionNaire.iterator();
                    while (it.hasNext()) {
                        Map question = (Map) it.next();
                        question.put("project", saleOpporunity.get("project"));
                        this.saveVO("QuestionnaireResult", question);
                    }
                }
            }
            catch (Exception e) {
            	//异常时还原已经处理的数据的状态
            	oldopr1 = Short.valueOf(oldopr1.toString());
            	if(Short.valueOf(customer.get("oprStatus").toString())!=(Short)oldopr1) {
            		IBfpValueObject vo = this.getCurrentValueObject((String)customer.get("oid"));
            		if(vo!=null) {
            			vo.setOprStatus((Short)oldopr1);
            		}
            	}
            	
            	oldopr2 = Short.valueOf(oldopr2.toString());
            	if(Short.valueOf(saleOpporunity.get("oprStatus").toString())!=(Short)oldopr2) {
            		IBfpValueObject vo = this.getCurrentValueObject((String)saleOpporunity.get("oid"));
            		if(vo!=null) {
            			vo.setOprStatus((Short)oldopr2);
            		}
            	}
            	
            	oldopr3 = Short.valueOf(oldopr3.toString());
            	if(Short.valueOf(saleOpporunityTrace.get("oprStatus").toString())!=(Short)oldopr3) {
            		IBfpValueObject vo = this.getCurrentValueObject((String)saleOpporunityTrace.get("oid"));
            		if(vo!=null) {
            			vo.setOprStatus((Short)oldopr3);
            		}
            	}
            	
                throw new BfpException(e);
            }

            Map map = new HashMap();
            map.put("SaleOpporunity", saleOpporunity);
            map.put("Customer", customer);
            map.put("SaleOpporunityTrace", saleOpporunityTrace);
            Map c = new HashMap();
            c.put("company", saleOpporunity.get("company"));
            c.put("project", saleOpporunity.get("project"));
            c.put("saleOpporunity", saleOpporunity.get("oid"));
            c.put("obtainType", saleOpporunity.get("obtainType"));
            c.put("customerCategory", customer.get("customerCategory"));
            c.put("opporunityType", saleOpporunity.get("opporunityType"));
            if (questionNaire == null || questionNaire.size() == 0) {
                List questionNaires = this.getQuestionNaire(c);
                if (questionNaires != null && questionNaires.size() > 0) {
                    if (!(questionNaires.get(0) instanceof String)) {
                        map.put("questionNaires", questionNaires);
                    }
                }
            }
            return map;
        } else if (mClassCode.equals("SaleOpporunity")) {
            Map result = super.saveVO(mClassCode, data);
            List questionNaire = (List) data.get("SaleOpporunityQuestionNaire");
            if (questionNaire != null && questionNaire.size() > 0) {
                Iterator it = questionNaire.iterator();
                while (it.hasNext()) {
                    Map question = (Map) it.next();
                    question.put("project", data.get("project"));
                    this.saveVO("QuestionnaireResult", question);
                }
            }
            return result;
        } else if (mClassCode.equals("Customer")) {
            //客户保存
            Map result = super.saveVO(mClassCode, data);
            List questionNaire = (List) data.get("SaleOpporunityQuestionNaire");
            if (questionNaire != null && questionNaire.size() > 0) {
                Iterator it = questionNaire.iterator();
                while (it.hasNext()) {
                    Map question = (Map) it.next();
                    question.put("project", data.get("project"));
                    this.saveVO("QuestionnaireResult", question);
                }
            }
            return result;
        } else if ("SaleOpporunityDistribute".equals(mClassCode)) {
            //移动端分配批量
        	Map result = new HashMap();
            String saleOpporunitys = (String)data.get("saleOpporunitys");//被分配商机数组
        	String[] oids = null;
        	if(!StringUtils.isEmpty(saleOpporunitys)){
        		oids = saleOpporunitys.split(",");
        	}
            String oid = null;
        	if(oids!=null && oids.length>0){
        		oid = (String)data.get("oid");
                IBfpValueObject bfpValueObject = getCurrentValueObject(oid);
                IBfpValueObject vo = null;
                List<String> cloneOids = new ArrayList<String>();
                for(int i=0;i<oids.length;i++){
					//每个被分配商机生成新的oid
                    vo = null;
                	oid = ObjectIdGenerator.generateId(this.getConnection());
                	if(getCurrentValueObject(oid)==null){
                		//获取一份商机分配的克隆的vo
                        try {
							vo = (IBfpValueObject)bfpValueObject.clone();
						} catch (CloneNotSupportedException e) {
							e.printStackTrace();
						}
                	}
                	vo.setOid(oid);
                	//状态变为新增
        			vo.setOprStatus((short)1);
                    cloneOids.add(oid);
        			updateValueObjectItem(vo);
        		}
                //清空必要参数
        		data.remove("SaleOpporunitys");
                for (int i = 0; i < oids.length; i++) {
                	String saleOppoOid = oids[i];
                	oid = cloneOids.get(i);
					//查询商机信息反写
					String sql = "select FPROJECT,FSALEGROUP,FSALES from TSALEOPPORUNITY where foid='"+String.valueOf(saleOppoOid).replace("'", "''")+"'";
					List ls = getBfpDao().findBySQL(sql);
					if(ls!=null&&!ls.isEmpty()){
						List line = (List)ls.get(0);
	                   	data.put("oid", oid);
	                   	data.put("code", "手机端分配批量-"+oid);
	                    data.put("name", "手机端分配批量-"+oid);
	                    data.put("saleOpporunity", saleOppoOid);
	                    data.put("oldProject", line.get(0));
	                    data.put("oldSaleGroup", line.get(1));
	                    data.put("oldSalesMan", line.get(2));
	       				Map res = super.saveVO("SaleOpporunityDistribute", data);
	       				if(res==null){
		       				result.put("state", false);
		           			result.put("saveResult", "分配失败!");
		       				return result;
	       				}
					}
	            }
	   			result.put("state", true);
	       			result.put("saveResult", "分配成功!");
		   			return result;
        	}else{
        		return super.saveVO(mClassCode, data);
        	}
        } else if("QuestionnaireResult".equals(mClassCode)){
        	String s = JSONUtil.toJsonStr(data);
        	System.out.println(s);
        	int oprStatus = (int)data.get("oprStatus");
        	String questionNaire = (String)data.get("questionnaire");
        	String questResult = (String)data.get("questResult");
        	//主键字段为空时取备用字段
        	if(StringUtils.isEmpty(questionNaire)){
        		questionNaire = (String)data.get("questionNaireOid");
        	}
        	if(StringUtils.isEmpty(questResult)){
        		questResult = (String)data.get("oid");
        	}
        	String sql = "select foid as oid,fname as name from TQUESTIONNAIRE where foid='"+String.valueOf(questionNaire).replace("'", "''")+"'";
        	List questions = getBfpDao().findBySQL(sql,true);
        	if(questions!=null&&!questions.isEmpty()){
        		Map qm = (Map)questions.get(0);
        		data.put("activityName", qm.get("name"));
        		data.put("questionnaireObjectType", 6);
        		data.put("gestor", getUser().getStaff() != null ? getUser().getStaff().getOid() : null);
        		data.put("handler", getUser().getName());
        		data.put("releaseDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
				data.put("voucherDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        		if(oprStatus==1){
            		/*
            		 * 新增流程 begin
            		 */
            		Map newVO = new HashMap();
            		newVO.remove("addInfo");
    		        Set keys = data.keySet();
    		        Iterator<String> it = keys.iterator();
    		        while(it.hasNext()){
    		        	String key = it.next();
    		        	newVO.put(key,data.get(key));
    		        }
        		    newVO.put("questionnaire",questionNaire);
        		    newVO.put("oprStatus", 1);
        		    Map isSuccess = new HashMap();
        			Map state = super.saveVO("QuestionnaireResult", newVO);
        			if("0".equals(state.get("oprStatus")+"")){
        				isSuccess.put("success", true);
        				isSuccess.put("msg", "保存成功!");
        			}else{
        				isSuccess.put("success", false);
        				isSuccess.put("msg", "保存失败!");
        			}
            		return isSuccess;
            		/*
            		 * 新增流程 end
            		 */
        		}else if(oprStatus==2){
        			/*
            		 * 修改流程 begin
            		 */
            		Map newVO = new HashMap();
            		
            		Set keys = data.keySet();
    		        Iterator<String> it = keys.iterator();
    		        while(it.hasNext()){
    		        	String key = it.next();
    		        	newVO.put(key,data.get(key));
    		        }
    		        newVO.remove("addInfo");
        		    Collection valueLs = (Collection)data.get("questionnaireResultLine");
    		        List<Map> deleteLs = new ArrayList<Map>();
        		    /*
        		     * 原有的问卷结果明细全部置为删除状态，与传入的明细一并保存
        		     * tQuestionnaireResultLine表中：fparent是父id、fquestion是对应的问题项，fanswer是选的答案项、fanswerText是答案对应文本
        		     */
    		        sql = "select distinct fquestion as question from tQuestionnaireResultLine where fparent='"+String.valueOf(questResult).replace("'", "''")+"'";
    		        List qLs = getBfpDao().findBySQL(sql,true);
    		        Iterator<Map> qIt = qLs.iterator();
    		        while(qIt.hasNext()){
    		        	Map item = qIt.next();
    		        	sql = "select foid as oid,fanswer as answer,fanswerText as answerText,fquestion as question from TQUESTIONNAIRERESULTLine where fparent='"+String.valueOf(questResult).replace("'", "''")+"' and fquestion='"+String.valueOf(item.get("question")).replace("'", "''")+"'";//查出该问题项的所有选择项
    		        	List dxRes = getBfpDao().findBySQL(sql,true);
    		        	if(dxRes!=null){
	    		        	Iterator<Map> dxIt = dxRes.iterator();
	    		        	while(dxIt.hasNext()){
	    		        		Map temp = dxIt.next();
	    		        		temp.put("oprStatus", 3);
	    		        		deleteLs.add(temp);
	    		        	}
    		        	}
    		        }
    		        valueLs.addAll(deleteLs);
    		        newVO.put("questionnaireResultLine", valueLs);
        		    newVO.put("oprStatus", 2);
        		    Map isSuccess = new HashMap();
        			Map state = super.saveVO("QuestionnaireResult", newVO);
        			if("0".equals(state.get("oprStatus")+"")){
        				isSuccess.put("success", true);
        				isSuccess.put("msg", "保存成功!");
        			}else{
        				isSuccess.put("success", false);
        				isSuccess.put("msg", "保存失败!");
        			}
            		return isSuccess;
            		/*
            		 * 修改流程 end
            		 */
        		}
        	}else{
        		throw new BfpException("调查问卷未找到，请核实!");
        	}
            return super.saveVO("QuestionnaireResult", data);
        } else if("SaleOpporunityTrace".equals(mClassCode)){
        	String tt = (String) data.get("traceTypeNew");
        	if("BFPID000000M4400QZ".equals(tt)){
        		//新增短信跟进方式
        		String visitTypeSql = " from FollowTypeVO vo where vo.oid='"
        				+ "BFPID000000M4400QZ" + "'";
        		List visitTypeList = this.getBfpDao().findByHQL(visitTypeSql, new Object[0]);
        		if (visitTypeList == null || visitTypeList.size() == 0) {
        			getBfpDao()
        			.executeBySQL(
        					"INSERT INTO TFOLLOWTYPE ([fOid], [fCode], [fName], [fRemark], [fCreateTime], [fLastUpdTime], "
        							+ "[fCreator], [fStatus], [fCompanyOid], [FGETOPPORTUNITYTYPE]) "
        							+ "VALUES ('BFPID000000M4400QZ', 'gjfs_0009',"
        							+ " '短信', null, '2020-02-07 15:32:19.733', '2020-03-23 20:44:58.097'"
        							+ ", '_DefaultUserOID001', '3', '_DefaultCompanyOId'"
        							+ ", '3');", null);
        		}
        	}
        	Map m = super.saveVO(mClassCode, data);
        	//取出附带的调查问卷
			BfpValueObject bfp = (BfpValueObject) getCurrentValueObject(data.get("oid")+"");
			if(bfp!=null && bfp.getAddInfo("questionNaires")!=null){
				m.put("questionNaires", bfp.getAddInfo("questionNaires"));
			}
        	return m;
        }
        return super.saveVO(mClassCode, data);
    }


	/**
	 * Loads, per project, the detail rows of the given type, filtered by project, sales,
	 * sale group, format and date range. Each project map gets "dataList" and "count".
	 */
	public List getHomeDetailInfoByTypeFilter(String classCode,Map conds) throws BfpException{
		List result=new ArrayList();
		String pros=(String) conds.get("project");
		String sales=(String) conds.get("sales");
		String saleGroups=(String) conds.get("saleGroup");
		String formats=(String) conds.get("format");
		String startDate=(String) conds.get("startDate");
		String endDate=(String) conds.get("endDate");
		if(StringUtils.isEmpty(startDate)){
			startDate ="2000-01-01";
		}
		if(StringUtils.isEmpty(endDate)){
			endDate ="2500-01-01";
		}
		// Single quotes in the filter values are doubled so they stay inside the SQL literals
		pros=pros==null?null:pros.replace("'", "''");
		sales=sales==null?null:sales.replace("'", "''");
		saleGroups=saleGroups==null?null:saleGroups.replace("'", "''");
		formats=formats==null?null:formats.replace("'", "''");
		startDate=startDate.replace("'", "''");
		endDate=endDate.replace("'", "''");
		List<String> ps=new ArrayList<String>();
		String sql=null;
		String type=null;
		if(StringUtils.isEmpty(pros)){
			pros="";
			sql = new StringBuilder().append("select distinct  fOid as oid,fName as name from TPROJECT ").append(" where (FMARKETING=1 or FTENANTRY=1) and 1=dbo.checkProjectAuthorize('").append(escapeLiteral(getUser().getCode())).append("',foid)").toString();
			List projects = getBfpDao().findBySQL(sql,true);
			Map o=null;
			for(Iterator<Map> it=projects.iterator();it.hasNext();){
				o=it.next();
				String pro=(String) o.get("oid");
				if(!StringUtils.isEmpty(pro)){
					pros +="'"+escapeLiteral(pro)+"',";
					ps.add(pro);
				}
			}
			int pl = pros.length();
			pros=pros.substring(0,pl>0?pros.length()-1:0);
					
		}else{
			String[] pss = pros.split(",");
			Collections.addAll(ps, pss);
			
			pros=pros.replaceAll(",", "','");
			pros="'"+pros+"'";
		}
		if(!StringUtils.isEmpty(saleGroups)){
			saleGroups=saleGroups.replaceAll(",", "','");
			saleGroups="'"+saleGroups+"'";
			sales =null;
		}
		if(!StringUtils.isEmpty(formats)){
			formats=formats.replaceAll(",", "','");
			formats="'"+formats+"'";
		}else{
			String defaultFormat = SystemParametersUtil.getInstance().getValue("defaultFormats");
			if(!StringUtils.isEmpty(defaultFormat)&&!"全部".equals(defaultFormat)){
				formats="";
				sql = new StringBuilder()
						.append("select foid as oid,fname as name from TPROPERTYTYPE where fname in ('")
						.append(escapeLiteral(defaultFormat).replaceAll(",", "','")).append("')")
						.toString();
				List ls = getBfpDao().findBySQL(sql, true);
				Map m;
				for (Iterator<Map> it = ls.iterator();it.hasNext();) {
					m = it.next();
					formats += (escapeLiteral(String.valueOf(m.get("oid")))+",");
				}
				formats = formats.substring(0,formats.length()-1).replaceAll(",", "','");
				formats="'"+formats+"'";
			}else{
				formats="";
			}
		}
		if(StringUtils.isEmpty(sales)||"".equals(sales)){
			if(StringUtils.isEmpty(saleGroups)){
				saleGroups="";
				Map staffType = getStaffType();
				 type=(String) staffType.get("type");
				if("业务组".equals(type)&&staffType.get("saleGroup")!=null){
					saleGroups="";
					List<String> sgs = (List<String>) staffType.get("saleGroup");
					for (String it : sgs) {
						if(it!=null){
							saleGroups=saleGroups+"'"+escapeLiteral(it)+"',";
						}
					}
					int sgl=saleGroups.length();
					saleGroups=saleGroups.substring(0,sgl>0?sgl-1:0);
				}else if("个人".equals(type)){
					sales="'"+escapeLiteral(String.valueOf(getUser().getStaff().getOid()))+"'";
				}
			}
		}else{
			sales=sales.replaceAll(",", "','");
			sales="'"+sales+"'";
		}
		String rentalType=(String) conds.get("rentalType");
		sql = new StringBuilder()
		.append("select distinct  fOid as oid,fName as name from TPROJECT where foid in (")
		.append(pros).append(")")
		.toString();
		result = getBfpDao().findBySQL(sql,true);
		Map m=null;
		List ds=null;
		for(Iterator<Map> it = result.iterator();it.hasNext();){
			m=it.next();
			String pro=escapeLiteral(m.get("oid").toString());
			if("subscribeV".equals(classCode)){
				sql = new StringBuilder()
				.append("select sub.foid as oid,cus.fname as name,salesLine.fsale as sale,stf.tname as saleName,(sub.fsubscribeamount*salesLine.frate)/100 as money,")
				.append("(sub.FBUILDAREA*salesLine.frate)/100 as area,room.fName as room,room.foid as roomOid,CONVERT(varchar(100), sub.fvoucherdate, 23) as signDate from ")
				.append("TSUBSCRIBESALESLINE salesLine left join TSUBSCRIBEV  sub  on salesLine.fparent =sub.foid ")
				.append("left join TROOM  room  on room.foid =sub.froom ")
				.append("left join TSALEOPPORUNITY  oppo  on oppo.foid =sub.fsaleOpporunity ")
				.append("left join TVISITTYPE  firstvt on firstvt.fOid =oppo.FOBTAINTYPE ")
				.append("left join TCUSTOMER  cus  on cus.foid =oppo.fcustomer ")
				.append("LEFT JOIN TSYSCORESTAFF stf on stf.toid=salesLine.FSALE ")
				.append("where ")
				.append("sub.FPROJECT ='").append(pro).append("' ")
				.append("and sub.fstatus=3 ")
				.append("and firstvt.FGETOPPORTUNITYTYPE <> 5 ")
				.append(StringUtils.isEmpty(saleGroups)?"":"and salesLine.FSALEGROUP in("+saleGroups+") ")
				.append(StringUtils.isEmpty(sales)?"":"and salesLine.fsale in("+sales+") ")
				.append(StringUtils.isEmpty(formats)?"":"and room.fPROPERTYTYPE " + "in("+formats+") ")
				.append("and ('").append(startDate).append("'<=sub.fvoucherdate and sub.fvoucherdate<='").append(endDate).append("') ")
				.append("ORDER BY sub.fvoucherdate DESC")
				.toString();
			}else if("saleContract".equals(classCode)){
					sql = new StringBuilder()
					.append("select sub.foid as oid,cus.fname as name,salesLine.fsale as sale,stf.tname as saleName,(sub.FCONTRACTAMOUNT*salesLine.frate)/100 as money,")
					.append("(sub.FBUILDAREA*salesLine.frate)/100 as area,room.fName as room,room.foid as roomOid,CONVERT(varchar(100), sub.fvoucherdate, 23) as signDate from ")
					.append("TSALECONTRACTSALESLINE salesLine left join TSALECONTRACT  sub  on salesLine.fparent =sub.foid ")
					.append("left join TROOM  room  on room.foid =sub.froom ")
					.append("left join TSALEOPPORUNITY  oppo  on oppo.foid =sub.fsaleOpporunity ")
					.append("left join TVISITTYPE  firstvt on firstvt.fOid =oppo.FOBTAINTYPE ")
					.append("left join TCUSTOMER  cus  on cus.foid =oppo.fcustomer ")
					.append("LEFT JOIN TSYSCORESTAFF stf on stf.toid=salesLine.FSALE ")
					.append("where ")
					.append("sub.FPROJECT ='").append(pro).append("' ")
					.append("and sub.fstatus=3 ")
					.append("and firstvt.FGETOPPORTUNITYTYPE <> 5 ")
					.append(StringUtils.isEmpty(saleGroups)?"":"and salesLine.FSALEGROUP in("+saleGroups+") ")
					.append(StringUtils.isEmpty(sales)?"":"and salesLine.fsale in("+sales+") ")
					.append(StringUtils.isEmpty(formats)?"":"and room.fPROPERTYTYPE " + "in("+formats+") ")
					.append("and ('").append(startDate).append("'<=sub.fvoucherdate and sub.fvoucherdate<='").append(endDate).append("') ")
					.append("ORDER BY sub.fvoucherdate DESC")
					.toString();
			}else if("bookingVoucher".equals(classCode)){
				sql = new StringBuilder()
				.append("select book.foid as oid,cus.fname as name,book.fsales as sale,stf.tname as saleName,(book.FSUBSCRIPTION) as money,")
				.append("room.fName as room,room.foid as roomOid,CONVERT(varchar(100), book.fvoucherdate, 23) as signDate from ")
				.append("TBOOKINGVOUCHER book left join TROOM  room  on room.foid =book.froom ")
				.append("left join TSALEOPPORUNITY  oppo  on oppo.foid =book.fsaleOpporunity ")
				.append("left join TVISITTYPE  firstvt on firstvt.fOid =oppo.FOBTAINTYPE ")
				.append("left join TCUSTOMER  cus  on cus.foid =oppo.fcustomer ")
				.append("LEFT JOIN TSYSCORESTAFF stf on stf.toid=book.FSALES ")
				.append("where ")
				.append("book.FPROJECT ='").append(pro).append("' ")
				.append("and book.fstatus=3 ")
				.append("and book.FBOOKINGSTATUS<>4 ")
				.append("and book.FBOOKINGSTATUS<>5 ")
				.append("and firstvt.FGETOPPORTUNITYTYPE <> 5 ")
				.append(StringUtils.isEmpty(saleGroups)?"":"and book.FSALEGROUP in("+saleGroups+") ")
				.append(StringUtils.isEmpty(sales)?"":"and book.fsales in("+sales+") ")
				.append(StringUtils.isEmpty(formats)?"":"and room.fPROPERTYTYPE " + "in("+formats+") ")
				.append("and ('").append(startDate).append("'<=book.fvoucherdate and book.fvoucherdate<='").append(endDate).append("') ")
				.append("ORDER BY book.fvoucherdate DESC")
				.toString();
			}else if("rentSignning".equals(classCode)){
					sql = new StringBuilder()
					.append("select rentSign.foid as oid, customer.fname as name, stf.toid as sale,stf.tname as saleName,")
					.append("cast(line.rentArea as DECIMAL(10,0)) as signArea,CONVERT(varchar(100), rentSign.FAVAILABLEDATE, 23) as startDate ,CONVERT(varchar(100), rentSign.FINAVAILABLEDATE, 23) as endDate ,")
					.append("CONVERT(varchar(100), rentSign.fsigndate, 23) as signDate ,")
					.append("cast(rentSign.FCONTRACTMONEY as DECIMAL(10,0)) as money from ")
					.append("TRENTSIGNNING rentSign LEFT JOIN (SELECT sum(FCURRENTRENTAREA) as rentArea,fparent as parent from THOUSEDETAIL GROUP BY fparent) line on rentSign.foid=line.parent ")
					.append("LEFT JOIN TCUSTOMER customer ON customer.foid=rentSign.fpartB ")
					.append("LEFT JOIN TSYSCORESTAFF stf ON stf.toid =rentSign.fsaleMan ")
					.append("where rentSign.fproject ='").append(pro).append("' ")
					.append("and (rentSign.fsignDate BETWEEN '").append(startDate).append("' and '").append(endDate).append("') ")
					.append(StringUtils.isEmpty(sales)?"":"and rentSign.fsaleMan in ("+sales+")")
					.toString();
			}else if("expireContact".equals(classCode)){
					sql = new StringBuilder()
					.append("select rentSign.foid as oid, customer.fname as name, stf.toid as sale,stf.tname as saleName,")
					.append("cast(line.rentArea as DECIMAL(10,0)) as signArea,CONVERT(varchar(100), rentSign.FAVAILABLEDATE, 23) as startDate ,CONVERT(varchar(100), rentSign.FINAVAILABLEDATE, 23) as endDate ,")
					.append("CONVERT(varchar(100), rentSign.fsigndate, 23) as signDate ,")
					.append("cast(rentSign.FCONTRACTMONEY as DECIMAL(10,0)) as money from ")
					.append("(select foid as foid,fproject as fproject ")
					.append(",fsaleman as fsaleman,DATEADD(DAY, (select max(FCONTRACTEXPIRATIONDAYS) from TRENTPROPERTYCONFIG) , FINAVAILABLEDATE) as enddate ,FINAVAILABLEDATE as FINAVAILABLEDATE,")
					.append("FAVAILABLEDATE as FAVAILABLEDATE,fsigndate as fsigndate,fpartB as fpartB,FCONTRACTMONEY as FCONTRACTMONEY from TRENTSIGNNING ) rentSign LEFT JOIN ")
					.append("(SELECT sum(FCURRENTRENTAREA) as rentArea,fparent as parent from THOUSEDETAIL GROUP BY fparent) line on rentSign.foid=line.parent ")
					.append("LEFT JOIN TCUSTOMER customer ON customer.foid=rentSign.fpartB ")
					.append("LEFT JOIN TSYSCORESTAFF stf ON stf.toid =rentSign.fsaleMan ")
					.append("where ")
					.append("rentSign.fproject ='").append(pro).append("' ")
					.append("and (rentSign.enddate BETWEEN '").append(startDate).append("' and '").append(endDate).append("') ")
					.append(StringUtils.isEmpty(sales)?"":"and rentSign.fsaleMan in ("+sales+")")
					.toString();
			}else if("newCustomer".equals(classCode)){
				sql = new StringBuilder()
				.append("select oppo.foid as oid ,oppo.FREQUIREMENT as requirement,cus.foid as customer$$oid,cus.fName as customer,cus.FCUSTOMERPHOTO as customer$$customerPhoto,cus.FOFFICETEL as customer$$officeTel ,oppo.FONLYOID as onlyOid, ")
				.append("stf.toid as sales$$oid,stf.tname as sales,CONVERT(varchar(100), oppo.FFIRSTDATE, 23) as firstDate,lev.fOid as opporunityLevel$$oid,lev.fName as opporunityLevel " )
				.append("from TSALEOPPORUNITY oppo ")
				.append("LEFT JOIN TSYSCORESTAFF stf on stf.toid=oppo.fsales ")
				.append("LEFT JOIN TOPPORUNITYLEVEL lev on lev.foid=oppo.FOPPORUNITYLEVEL  ")
				.append("LEFT JOIN TSALEGROUP grou ON grou.foid=oppo.FSALEGROUP ")
				.append("LEFT JOIN TCUSTOMER cus on cus.foid=oppo.FCUSTOMER ")
				.append("where oppo.fproject ='").append(pro).append("' ")
				.append("and (oppo.ffirstdate BETWEEN '").append(startDate).append("' and '").append(endDate).append("')")
				.append(StringUtils.isEmpty(sales)?"":" and oppo.fsales in("+sales+")")
				.append("ORDER BY firstDate desc")
				.toString();
			}else if("newDistributeCustomer".equals(classCode)){
				sql = new StringBuilder()
				.append("select Distinct distribute.foid as disOid,distribute.fdistributeDate as disDate, oppo.foid as oid ,oppo.FREQUIREMENT as requirement,cus.foid as customer$$oid,cus.fName as customer,cus.FCUSTOMERPHOTO as customer$$customerPhoto,cus.FOFFICETEL as customer$$officeTel ,oppo.FONLYOID as onlyOid, ")
				.append("stf.toid as sales$$oid,stf.tname as sales,CONVERT(varchar(100), oppo.FFIRSTDATE, 23) as firstDate,lev.fOid as opporunityLevel$$oid,lev.fName as opporunityLevel " )
				.append("from TSALEOPPORUNITYDISTRIBUTE distribute LEFT JOIN TSALEOPPORUNITY oppo ON oppo.foid=distribute.fsaleopporunity ")
				.append("LEFT JOIN TSYSCORESTAFF stf on stf.toid=oppo.fsales ")
				.append("LEFT JOIN TOPPORUNITYLEVEL lev on lev.foid=oppo.FOPPORUNITYLEVEL  ")
				.append("LEFT JOIN TSALEGROUP grou ON grou.foid=oppo.FSALEGROUP ")
				.append("LEFT JOIN TCUSTOMER cus on cus.foid=oppo.FCUSTOMER ")
				.append("where ")
				.append("distribute.FNEWPROJECT ='").append(pro).append("' ")
				.append(StringUtils.isEmpty(sales)?"":"and distribute.FNEWSALEMAN in ("+sales+") ")
				.append(StringUtils.isEmpty(sales)?"":"and oppo.fsales in("+sales+") ")
				.append("and (distribute.FDISTRIBUTEDATE BETWEEN '").append(startDate).append("' and '").append(endDate).append("') ")
				.append("ORDER BY disDate desc")
				.toString();
			}else if("newRoom".equals(classCode)){
				sql = new StringBuilder()
				.append("select distinct room.foid as oid,(building.fname+'    '+room.fcode) as name,room.FBuilding as building,FUNITCODE as unitCode,FUNITNO as unitNo,FLAYERCODE as layerCode,FLAYERNO as layerNo,FLEVELCODE as levelCode,FLEVELNO as levelNo,room.fimage as image,Convert(int, room.FRENTAREA) as buildArea,Convert(int, FBUILDPRICE) as buildPrice,Convert(int, FAMOUNT) as amount,model.fName as roomModel,orientation.fName as orientation,menu.FNAME as roomStatus,menu.FID as color,")
				.append("room.fwhetherRent as tenantry, (room.fcity+'   '+room.fdistrict+'   '+room.fbusinessCircle) as position, room.flongitude as longitude,room.flatitude as latitude from troom room left outer join TPROJECT pro on room.fproject=pro.fOid ")
				.append("left outer join TBUILDING building on room.fBuilding=building.fOid left outer join TROOMMODEL model on room.FROOMMODEL=model.fOid ")
				.append("left outer join TORIENTATION orientation on room.FORIENTATION=orientation.fOid ")
				.append("left outer join tmenumerationliteral menu on (menu.FMENUMERATIONTYPE='931303031539635601'and menu.FID=room.fRentStatus)")//限定只查招商所有状态
				.append("where room.fproject ='").append(pro).append("' ")
				.append("and pro.FTENANTRY = 1 ")//限定招商项目
				.append("and (room.fcreatetime BETWEEN '").append(startDate).append("' and '").append(endDate).append("')")
				.toString();
			}
			ds = getBfpDao().findBySQL(sql,true);
			m.put("dataList", ds);
			m.put("count", ds!=null?ds.size():0);
		}
		return result;
	}

	private static String escapeLiteral(String value) {
		return value==null?null:value.replace("'", "''");
	}

	private List<String> saleHomeLists = null;

	/**
	 * 获取销售预览信息
	 * @param conds project 项目oid 多个用","分割,为空表示 参看项目权限,包括市场项目和分销项目
	 * sales 销售人oid 多个用","分割,为null 或者 为"" 表示 参看群组权限,包括 个人和业务组
	 * saleGroup 销售组oid 多个用","分割,为null 或者 为"" 表示 参看个人权限
	 *  业务类型 0(默认)|为空 代表 商办,1 代表 别墅公寓,2 代表 出租 Valid Values: 0|1|2 name: rentalType required:
	 * false
	 * @return 销售首页统计数据
	 * @throws BfpException
	 */
	@SuppressWarnings("rawtypes")
	public Map getSaleHome(Map conds) throws BfpException {

		Map result = new HashMap();

		List lsResult = new ArrayList();

		String pros = (String) conds.get("project");// 项目
		String sales = (String) conds.get("sales");// 销售员
		String saleGroups = (String) conds.get("saleGroup");// 销售组
		String formats = (String) conds.get("format");// 物业形式
		String startDate = (String) conds.get("startDate");// 开始日期
		String endDate = (String) conds.get("endDate");// 结束日期

		// 单引号转义，避免拼接 SQL 时被注入
		pros = pros == null ? null : pros.replace("'", "''");
		sales = sales == null ? null : sales.replace("'", "''");
		saleGroups = saleGroups == null ? null : saleGroups.replace("'", "''");
		formats = formats == null ? null : formats.replace("'", "''");
		startDate = startDate == null ? null : startDate.replace("'", "''");
		endDate = endDate == null ? null : endDate.replace("'", "''");

		if (StringUtils.isEmpty(startDate)) {
			startDate = "1900-01-01";
		}
		Calendar date = Calendar.getInstance();
		String year = String.valueOf(date.get(Calendar.YEAR));// 获取当前年

		String nowDate = year + "-12-31";// 获取当前12/31日期

		if (nowDate.equals(endDate) || StringUtils.isEmpty(endDate)) {
			endDate = "2500-01-01";
		}
		List<String> ps = new ArrayList<String>();
		String sql = null;
		String type = null;
		if (StringUtils.isEmpty(pros)) {

			pros = "";
			sql = "select distinct  fOid as oid,fName as name from TPROJECT  "
					+ "where (FMARKETING=1 or FTENANTRY=1) and 1=dbo.checkProjectAuthorize('" + getUser().getCode()
					+ "',foid)";
			List<Map> projects = (List) getBfpDao().findBySQL(sql, true);
			Map o = null;
			for (Iterator it = projects.iterator(); it.hasNext();) {
				o = (Map) it.next();
				String pro = (String) o.get("oid");
				if (!StringUtils.isEmpty(pro)) {
					pros += "'" + pro + "',";
					ps.add(pro);
				}
			}
			if (pros.length() > 0) {// 去掉最后一个 ","
				pros = pros.substring(0, pros.length() - 1);
			}
		} else {
			String[] pss = pros.split(",");
			Collections.addAll(ps, pss);
			pros = pros.replaceAll(",", "','");
			pros = "'" + pros + "'";
		}
		if (StringUtils.isEmpty(pros)) {
			pros = "''";
		}
		if (!StringUtils.isEmpty(saleGroups)) {
			saleGroups = saleGroups.replaceAll(",", "','");
			saleGroups = "'" + saleGroups + "'";
		}
		if (!StringUtils.isEmpty(formats)) {
			formats = formats.replaceAll(",", "','");
			formats = "'" + formats + "'";
		} else {
			String defaultFormat = SystemParametersUtil.getInstance().getValue("defaultFormats");
			if (StringUtils.isEmpty(defaultFormat) || "全部".equals(defaultFormat)) {
				formats = "";
			} else {
				formats = "";
				sql = "select foid as oid,fname as name from TPROPERTYTYPE where fname in ('"
						+ defaultFormat.replaceAll(",", "','") + "')";
				List<Map> ls = (List) getBfpDao().findBySQL(sql, true);
				Map m = null;
				for (Iterator it = ls.iterator(); it.hasNext();) {
					m = (Map) it.next();
					formats += m.get("oid") + ",";
				}
				formats = formats.substring(0, formats.length() - 1).replaceAll(",", "','");
				formats = "'" + formats + "'";
			}
		}

		if (!StringUtils.isEmpty(sales) && !"".equals(sales)) {
			sales = sales.replaceAll(",", "','");
			sales = "'" + sales + "'";
		} else if (StringUtils.isEmpty(saleGroups)) {
			saleGroups = "";
			Map staffType = getStaffType();
			type = (String) staffType.get("type");
			if ("业务组".equals(type) && staffType.get("saleGroup") != null) {
				saleGroups = "";
				List<String> sgs = (List<String>) staffType.get("saleGroup");
				for (String it : sgs) {
					if (it != null) {
						saleGroups += "'" + it + "',";
					}
				}
				saleGroups = saleGroups.substring(0, saleGroups.length() - 1);
				saleGroups = "'" + saleGroups + "'";
			} else if ("个人".equals(type)) {
				sales = "'" + getUser().getStaff().getOid() + "'";
			}
		}

		String rentalType = (String) conds.get("rentalType");
		if (!"2".equals(rentalType)) {
			boolean isStaff = false;
			// 1人员 0项目
			String salePlanMode = SystemParametersUtil.getInstance().getValue("salePlanMode");
			if ("1".equals(salePlanMode)) {
				isStaff = true;
			}
			if (isStaff) {
				sql = "select cast(SUM(line.FSALESAMOUNT)/10000 as decimal(10,   2)) as money from tProjectSalesBudgetLine line "
						+ "left join (select foid as oid,CONVERT(datetime,CAST(FMONTH AS VARCHAR(10))+'-01-'+CAST(FYEAR AS VARCHAR(10)),101) as date, fproject as project from TPROJECTSALESBUDGET where FYEAR is not null and FMONTH is not null) parent "
						+ "on line.fParent=parent.Oid where parent.PROJECT in(" + pros + ")"
						+ (StringUtils.isEmpty(sales) ? "" : "and line.FSTAFF in(" + sales + ") ")
						+ " and ( '" + startDate + "'<= parent.date and parent.date <='" + endDate + "') ";
			} else {
				sql = "select cast(SUM(parent.FSALESAMOUNT)/10000 as decimal(10,   2)) as money from (select FSALESAMOUNT as FSALESAMOUNT,CONVERT(datetime,CAST(FMONTH AS VARCHAR(10))+'-01-'+CAST(FYEAR AS VARCHAR(10)),101) as date, fproject as project from TPROJECTSALESBUDGET where FYEAR is not null and FMONTH is not null ) parent where parent.PROJECT in("
						+ pros + ")" + " and ( '" + startDate + "'<= parent.date and parent.date <='" + endDate + "')";
			}

			List res = getBfpDao().findBySQL(sql, true);
			Map ma = (Map) res.get(0);

			BigDecimal planFinshMoney = null;
			double planMoney = 0;
			// 销售计划完成
			if (ma.get("money") != null) {
				planFinshMoney = (BigDecimal) ma.get("money");
				planMoney = Double.valueOf(planFinshMoney.toString());
			}

			if (isStaff) {
				sql = "select cast(SUM(line.FBACKAMOUNT)/10000 as decimal(10,   2)) as money from tProjectSalesBudgetLine line "
						+ "left join (select foid as oid,CONVERT(datetime,CAST(FMONTH AS VARCHAR(10))+'-01-'+CAST(FYEAR AS VARCHAR(10)),101) as date, fproject as project from TPROJECTSALESBUDGET where FYEAR is not null and FMONTH is not null) parent "
						+ "on line.fParent=parent.Oid where parent.PROJECT in(" + pros + ")"
						+ (StringUtils.isEmpty(sales) ? "" : "and line.FSTAFF in(" + sales + ") ")
						+ " and ( '" + startDate + "'<= parent.date and parent.date <='" + endDate + "') ";
			} else {
				sql = "select cast(SUM(parent.FBACKAMOUNT)/10000 as decimal(10,   2)) as money from (select FBACKAMOUNT as FBACKAMOUNT,CONVERT(datetime,CAST(FMONTH AS VARCHAR(10))+'-01-'+CAST(FYEAR AS VARCHAR(10)),101) as date, fproject as project from TPROJECTSALESBUDGET where FYEAR is not null and FMONTH is not null ) parent where parent.PROJECT in("
						+ pros + ")" + " and ( '" + startDate + "'<= parent.date and parent.date <='" + endDate + "')";
			}
			res = getBfpDao().findBySQL(sql, true);
			ma = (Map) res.get(0);

			BigDecimal planPaymentMoney = null;
			double planPayment = 0;
			// 回款额计划完成
			if (ma.get("money") != null) {
				planPaymentMoney = (BigDecimal) ma.get("money");
				planPayment = Double.valueOf(planPaymentMoney.toString());
			}
			// 获客
			List line = null;
			Map obj = null;
			String count = "0";
			String num1 = "0";
			String num2 = "0";
			// ---- 来电
			sql = "select COUNT (oppo.fOid) as count from TSALEOPPORUNITY oppo "
					+ "left join TVISITTYPE vt on vt.fOid =oppo.FobtainType "
					+ "where vt.FGETOPPORTUNITYTYPE= 1 and oppo.FPROJECT in(" + pros + ") "
					+ (StringUtils.isEmpty(saleGroups) ? "" : "and oppo.FSALEGROUP in(" + saleGroups + ") ")
					+ (StringUtils.isEmpty(sales) ? "" : "and oppo.FSALES in(" + sales + ") ") + "and ('" + startDate
					+ " 00:00:00'<=oppo.FfirstDate and oppo.FfirstDate<='" + endDate + " 23:59:59') "
					+ "and vt.FGETOPPORTUNITYTYPE <> 5 ";

			List<Map> sl = (List) getBfpDao().findBySQL(sql, true);
			if (sl != null && sl.size() > 0) {
				ma = sl.get(0);
				num1 = ma.get("count") != null ? ma.get("count") + "" : "0";
			}
			// ---去电
			sql = "select COUNT (trace.fOid) as count from TSALEOPPORUNITYTRACE trace "
					+ "left join TSALEOPPORUNITY oppo on oppo.fOid=trace.FSALEOPPORUNITY "
					+ "left join TFOLLOWTYPE vt on vt.fOid =trace.FTRACETYPENEW "
					+ "where vt.FGETOPPORTUNITYTYPE= 1 and oppo.FPROJECT in(" + pros + ") "
					+ (StringUtils.isEmpty(saleGroups) ? "" : "and oppo.FSALEGROUP in(" + saleGroups + ") ")
					+ (StringUtils.isEmpty(sales) ? "" : "and oppo.FSALES in(" + sales + ") ") + "and ('" + startDate
					+ " 00:00:00'<=trace.FTRACEDATE and trace.FTRACEDATE<='" + endDate + " 23:59:59') "
					+ "and trace.FISNORMALTRACE=1";

			sl = (List) getBfpDao().findBySQL(sql, true);
			if (sl != null && sl.size() > 0) {
				ma = sl.get(0);
				num2 = ma.get("count") != null ? ma.get("count") + "" : "0";
			}

			obj = new HashMap();
			obj.put("key", "来电/去电");
			obj.put("value", NumberFormat.getNumberInstance().format(Integer.valueOf(num1) + Integer.valueOf(num2)) + "  ( "
					+ NumberFormat.getNumberInstance().format(Integer.valueOf(num1)) + " / "
					+ NumberFormat.getNumberInstance().format(Integer.valueOf(num2)) + " ) 个");
			lsResult.add(obj);
			// ---来访----------------------
			sql = "select COUNT (oppo.fOid) as count from TSALEOPPORUNITY oppo "
					+ "left join TVISITTYPE vt on vt.fOid =oppo.FobtainType "
					+ "where vt.FGETOPPORTUNITYTYPE= 2 and oppo.FPROJECT in(" + pros + ") "
					+ (StringUtils.isEmpty(saleGroups) ? "" : "and oppo.FSALEGROUP in(" + saleGroups + ") ")
					+ (StringUtils.isEmpty(sales) ? "" : "and oppo.FSALES in(" + sales + ") ") + "and ('" + startDate
					+ " 00:00:00'<=oppo.FfirstDate and oppo.FfirstDate<='" + endDate + " 23:59:59') "
					+ "and vt.FGETOPPORTUNITYTYPE <> 5 ";
			sl = (List) getBfpDao().findBySQL(sql, true);
			if (sl != null && sl.size() > 0) {
				ma = (Map) sl.get(0);
				num1 = ma.get("count") != null ? ma.get("count") + "" : "0";
			}
			// ---去访----------------------
			sql = "select COUNT (trace.fOid) as count from TSALEOPPORUNITYTRACE trace "
					+ "left join TSALEOPPORUNITY oppo on oppo.fOid=trace.FSALEOPPORUNITY "
					+ "left join TFOLLOWTYPE vt on vt.fOid =trace.FTRACETYPENEW "
					+ "where vt.FGETOPPORTUNITYTYPE= 2 and oppo.FPROJECT in(" + pros + ") "
					+ (StringUtils.isEmpty(saleGroups) ? "" : "and oppo.FSALEGROUP in(" + saleGroups + ") ")
					+ (StringUtils.isEmpty(sales) ? "" : "and oppo.FSALES in(" + sales + ") ") + "and ('" + startDate
					+ " 00:00:00'<=trace.FTRACEDATE and trace.FTRACEDATE<='" + endDate + " 23:59:59') "
					+ "and trace.FISNORMALTRACE=1";
			sl = (List) getBfpDao().findBySQL(sql, true);
			if (sl != null && sl.size() > 0) {
				ma = (Map) sl.get(0);
				num2 = ma.get("count") != null ? ma.get("count") + "" : "0";
			}

			obj = new HashMap();
			obj.put("key", "来访/去访");
			obj.put("value",
					NumberFormat.getNumberInstance().format(Integer.valueOf(num1) + Integer.valueOf(num2)) + "  ( "
							+ NumberFormat.getNumberInstance().format(Integer.valueOf(num1)) + " / "
							+ NumberFormat.getNumberInstance().format(Integer.valueOf(num2)) + " ) 个");
			lsResult.add(obj);

			// 小订
			sql = "select count(booking.foid) as count,cast(sum(room.fbuildArea) as decimal(10,   2)) as buildArea,"
					+ "cast(sum(booking.FSUBSCRIPTION)/10000 as decimal(10,   2)) as money from TBOOKINGVOUCHER booking "
					+ "LEFT JOIN TROOM room on booking.FROOM=room.fOid "
					+ "left join TSALEOPPORUNITY  oppo on oppo.fOid =booking.fsaleOpporunity "
					+ "left join TVISITTYPE  firstvt on firstvt.fOid =oppo.FOBTAINTYPE "
					+ "where booking.FPROJECT in(" + pros + ") and booking.fstatus=3 "
					+ "and booking.FBOOKINGSTATUS<>4 and booking.FBOOKINGSTATUS<>5 "
					+ "and firstvt.FGETOPPORTUNITYTYPE <> 5 "
					+ (StringUtils.isEmpty(saleGroups) ? "" : "and booking.FSALEGROUP in(" + saleGroups + ") ")
					+ (StringUtils.isEmpty(sales) ? " " : " and booking.fsales in(" + sales + ") ")
					+ (StringUtils.isEmpty(formats) ? "" : "and room.fPropertyType in(" + formats + ") ")
					+ "and  ('" + startDate + "'<=booking.fvoucherdate and booking.fvoucherdate<='" + endDate + "')";

			sl = getBfpDao().findBySQL(sql);
			for (Iterator it = sl.iterator(); it.hasNext();) {
				line = (List) it.next();
				obj = new HashMap();
				obj.put("key", "小订套数");
				obj.put("value", NumberFormat.getNumberInstance().format(line.get(0) != null ? line.get(0) : 0) + " 套");
				lsResult.add(obj);
				obj = new HashMap();
				obj.put("key", "小订面积");
				obj.put("value", NumberFormat.getNumberInstance().format(line.get(1) != null ? line.get(1) : 0) + " 平");
				lsResult.add(obj);
				obj = new HashMap();
				obj.put("key", "小订金额");
				obj.put("value", NumberFormat.getNumberInstance().format(line.get(2) != null ? line.get(2) : 0) + " 万");
				lsResult.add(obj);
			}

			BigDecimal finishMoney = null;
			String saleFinishMode = SystemParametersUtil.getInstance().getValue("saleFinishMode");
			// 认购信息
			sql = "select cast(sum(fcount) as decimal(10,   2)) as count,cast(sum(fbuildArea) as decimal(10,   2)) as buildArea,"
					+ "cast(sum(fmoney)/10000 as decimal(10,   2)) as money from "
					+ "(select salesLine.fsale as fsale,(sub.fsaleRoomAmount*salesLine.frate)/100 as fmoney,(sub.FBUILDAREA*salesLine.frate)/100 as fbuildArea,"
					+ "(1*salesLine.frate)/100 as fcount from TSUBSCRIBESALESLINE salesLine "
					+ "left join TSUBSCRIBEV  sub  on salesLine.fparent =sub.foid "
					+ "left join TROOM  room  on room.foid =sub.froom "
					+ "left join TSALEOPPORUNITY  oppo on oppo.fOid =sub.fsaleOpporunity "
					+ "left join TVISITTYPE  firstvt on firstvt.fOid =oppo.FOBTAINTYPE "
					+ "where sub.FPROJECT in(" + pros + ") and sub.fstatus=3 "
					+ "and firstvt.FGETOPPORTUNITYTYPE <> 5 "
					+ (StringUtils.isEmpty(saleGroups) ? "" : "and salesLine.FSALEGROUP in(" + saleGroups + ") ")
					+ (StringUtils.isEmpty(sales) ? " " : " and salesLine.fsale in(" + sales + ") ")
					+ (StringUtils.isEmpty(formats) ? "" : "and room.fPropertyType in(" + formats + ") ")
					+ "and  ('" + startDate + "'<=sub.fvoucherdate and sub.fvoucherdate<='" + endDate + "')) sum";

			sl = getBfpDao().findBySQL(sql);
			for (Iterator it = sl.iterator(); it.hasNext();) {
				line = (List) it.next();
				obj = new HashMap();
				obj.put("key", "认购套数");
				obj.put("value", NumberFormat.getNumberInstance().format(line.get(0) != null ? line.get(0) : 0) + " 套");
				lsResult.add(obj);
				obj = new HashMap();
				obj.put("key", "认购面积");
				obj.put("value", NumberFormat.getNumberInstance().format(line.get(1) != null ? line.get(1) : 0) + " 平");
				lsResult.add(obj);
				obj = new HashMap();
				obj.put("key", "认购金额");
				if ("1".equals(saleFinishMode)) {
					finishMoney = (BigDecimal) line.get(2);
				}
				obj.put("value", NumberFormat.getNumberInstance().format(line.get(2) != null ? line.get(2) : 0) + " 万");
				lsResult.add(obj);
			}

			// 签约信息
			String where = "";
			if (!"1900-01-01".equals(startDate)) {
				where = "and  ('" + startDate + "'<=sub.fvoucherdate and sub.fvoucherdate<='" + endDate + "')";
			}
			sql = "select cast(sum(fcount) as decimal(10,   2)) as count,cast(sum(fbuildArea) as decimal(10,   2)) as buildArea,"
					+ "cast(sum(fmoney)/10000 as decimal(10,   2)) as money from "
					+ "(select salesLine.fsale as fsale,(sub.FCONTRACTAMOUNT*salesLine.frate)/100 as fmoney,(sub.FBUILDAREA*salesLine.frate)/100 as fbuildArea,"
					+ "(1*salesLine.frate)/100 as fcount from TSALECONTRACTSALESLINE salesLine "
					+ "left join TSALECONTRACT  sub  on salesLine.fparent =sub.foid "
					+ "left join TROOM  room  on room.foid =sub.froom "
					+ "left join TSALEOPPORUNITY  oppo on oppo.fOid =sub.fsaleOpporunity "
					+ "left join TVISITTYPE  firstvt on firstvt.fOid =oppo.FOBTAINTYPE "
					+ "where sub.FPROJECT in(" + pros + ") and sub.fstatus=3 "
					+ "and firstvt.FGETOPPORTUNITYTYPE <> 5 "
					+ (StringUtils.isEmpty(saleGroups) ? "" : "and salesLine.FSALEGROUP in(" + saleGroups + ") ")
					+ (StringUtils.isEmpty(sales) ? "" : "and salesLine.fsale in(" + sales + ") ")
					+ (StringUtils.isEmpty(formats) ? "" : "and room.fPropertyType in(" + formats + ") ") + where
					+ ") sum";

			sl = getBfpDao().findBySQL(sql);
			for (Iterator it = sl.iterator(); it.hasNext();) {
				line = (List) it.next();
				obj = new HashMap();
				obj.put("key", "签约套数");
				obj.put("value", NumberFormat.getNumberInstance().format(line.get(0) != null ? line.get(0) : 0) + " 套");
				lsResult.add(obj);
				obj = new HashMap();
				obj.put("key", "签约面积");
				obj.put("value", NumberFormat.getNumberInstance().format(line.get(1) != null ? line.get(1) : 0) + " 平");
				lsResult.add(obj);
				obj = new HashMap();
				obj.put("key", "签约金额");
				if (!"1".equals(saleFinishMode) && isStaff) {
					finishMoney = (BigDecimal) line.get(2);
				}
				obj.put("value", NumberFormat.getNumberInstance().format(line.get(2) != null ? line.get(2) : 0) + " 万");
				lsResult.add(obj);
			}

			// 按揭贷款（已送审/已面签）
			sql = "SELECT maintain.FCHILDTYPE type,cast(ISNULL(SUM(ISNULL(FBUSINESSMONEY,0) +"
					+ "ISNULL(FPUBLICFUNDMONEY,0)),0)/10000 as decimal(10,2)) money "
					+ "FROM THOUSEMORTGAGELOAN a,"
					+ "(SELECT FCONTRACT, MAX (loan.fCreateTime) createTime FROM "
					+ "THOUSEMORTGAGELOAN loan WHERE loan.fStatus = 3 and loan.fCreateTime <= '"
					+ endDate + "' and loan.fCreateTime >= '" + startDate + "' GROUP BY FCONTRACT) b,"
					+ "TSCHEDULEMAINTAIN maintain " + "WHERE a.fCreateTime = b.createTime "
					+ "AND a.FCONTRACT = b.FCONTRACT and a.FSERVICEFLOW = maintain.fOid group by maintain.FCHILDTYPE";
			sl = (List) getBfpDao().findBySQLMap(sql, null);
			if (sl != null && !sl.isEmpty()) {
				for (int i = 0; i < sl.size(); i++) {
					Map item = sl.get(i);
					obj = new HashMap();
					Integer childType = (Integer) item.get("type");
					if (childType == 2) {
						obj.put("key", "已送审");
					} else if (childType == 3) {
						obj.put("key", "已面签");
					}
					obj.put("value", NumberFormat.getNumberInstance()
							.format(item.get("money") != null ? item.get("money") : 0) + " 万");
					lsResult.add(obj);
				}
			} else {
				obj = new HashMap();
				obj.put("key", "已送审");
				obj.put("value", "0 万");
				lsResult.add(obj);
				obj = new HashMap();
				obj.put("key", "已面签");
				obj.put("value", "0 万");
				lsResult.add(obj);
			}
			// 定价
			sql = "select cast(SUM(FAMOUNT)/sum(FBUILDAREA) as DECIMAL(10,0)) as price from TROOM "
					+ "where FPROJECT in (" + pros + ") "
					+ (StringUtils.isEmpty(formats) ? "" : "and fPropertyType in(" + formats + ") ")
					+ "and (FAMOUNT>0 and FAMOUNT is not null)";
			sl = (List) getBfpDao().findBySQL(sql, true);
			Map r = sl.get(0);
			count = r.get("price") != null ? r.get("price") + "" : "0";
			// 未售
			sql = "select cast(SUM(FAMOUNT)/sum(FBUILDAREA) as DECIMAL(10,0)) as price from TROOM "
					+ "where FPROJECT in (" + pros + ") "
					+ (StringUtils.isEmpty(formats) ? "" : "and fPropertyType in(" + formats + ") ")
					+ "and froomstatus in(1,2) and (FAMOUNT>0 and FAMOUNT is not null)";
			sl = (List) getBfpDao().findBySQL(sql, true);
			r = sl.get(0);
			num1 = r.get("price") != null ? r.get("price") + "" : "0";

			obj = new HashMap();
			obj.put("key", "定价均价(累计/未售)");
			obj.put("value", "( " + NumberFormat.getNumberInstance().format(Double.valueOf(count)) + " / "
					+ NumberFormat.getNumberInstance().format(Double.valueOf(num1)) + " ) 元/㎡");
			lsResult.add(obj);
			// 销售
			String areaType = "FBUILDAREA";
			if (!pros.contains(",")) {// 单个项目的时候需要判断是否按套内面积计算
				sql = "select fname as name from TMENUMERATIONLITERAL where fMENUMERATIONTYPE='89080617183070210B' "
						+ "and fid=(select top(1) FCOMPLEMENTTYPE from TPROJECTSALEPARAMETER where FPROJECT=" + pros
						+ ")";
				sl = (List) getBfpDao().findBySQL(sql, true);
				if (sl != null && sl.size() > 0) {
					r = sl.get(0);
					String at = (String) r.get("name");
					if (at != null && at.contains("套内")) {
						areaType = "FINNERAREA";
					}
				}
			}
			sql = "select cast(SUM(sub.FsaleRoomAmount)/sum(sub." + areaType + ") as DECIMAL(10,0)) as price "
					+ "from TSUBSCRIBEV sub "
					+ "left join TROOM  room  on room.foid =sub.froom "
					+ "left join TSALEOPPORUNITY  oppo on oppo.fOid =sub.fsaleOpporunity "
					+ "left join TVISITTYPE  firstvt on firstvt.fOid =oppo.FOBTAINTYPE "
					+ "where sub.FPROJECT in (" + pros + ") and sub.fstatus=3 "
					+ (StringUtils.isEmpty(formats) ? "" : "and room.fPropertyType in(" + formats + ") ")
					+ "and firstvt.FGETOPPORTUNITYTYPE <> 5 "
					+ "and (sub.FsaleRoomAmount>0 and sub.FsaleRoomAmount is not null)";

			sl = (List) getBfpDao().findBySQL(sql, true);
			r = sl.get(0);
			count = r.get("price") != null ? r.get("price") + "" : "0";

			sql = "select cast(SUM(sub.FsaleRoomAmount)/sum(sub." + areaType + ") as DECIMAL(10,0)) as price "
					+ "from TSUBSCRIBEV sub "
					+ "left join TROOM  room  on room.foid =sub.froom "
					+ "left join TSALEOPPORUNITY  oppo on oppo.fOid =sub.fsaleOpporunity "
					+ "left join TVISITTYPE  firstvt on firstvt.fOid =oppo.FOBTAINTYPE "
					+ "where sub.FPROJECT in (" + pros + ") and sub.fstatus=3 "
					+ "and firstvt.FGETOPPORTUNITYTYPE <> 5 "
					+ (StringUtils.isEmpty(formats) ? "" : "and room.fPropertyType in(" + formats + ") ")
					+ "and  ('" + startDate + "'<=sub.fvoucherdate and sub.fvoucherdate<='" + endDate + "')"
					+ "and (sub.FsaleRoomAmount>0 and sub.FsaleRoomAmount is not null)";
			sl = (List) getBfpDao().findBySQL(sql, true);
			r = sl.get(0);
			num1 = r.get("price") != null ? r.get("price") + "" : "0";
			obj = new HashMap();
			obj.put("key", "销售均价(累计/本期)");
			obj.put("value", "( " + NumberFormat.getNumberInstance().format(Double.valueOf(count)) + " / "
					+ NumberFormat.getNumberInstance().format(Double.valueOf(num1)) + " ) 元/㎡");
			lsResult.add(obj);
			// 应收款
			sql = "SELECT CAST(sum(wl.FShouldPayment)/10000 as DECIMAL(10,2)) as money  "
					+ "FROM TSERVICECOMEGOBOOK wl "
					+ " LEFT JOIN TSUBSCRIBEV h ON wl.fmclassnameoid = h.foid "
					+ "AND h.fstatus <> 7 "
					+ " LEFT JOIN TCUSTOMER cus ON wl.entityoid = cus.foid"
					+ " LEFT JOIN TORGUNIT g ON g.fOid = wl.fCompanyOid "
					+ " LEFT JOIN TPROJECT p ON p.fOid = wl.FPROJECT"
					+ " LEFT JOIN TROOM room ON room.foid = wl.FROOM "
					+ " LEFT JOIN TBUILDING bui ON room.fBUILDING = bui.foid "
					+ "LEFT JOIN TMONEYNAME mone ON mone.foid = wl.FmoneyName "
					+ " LEFT JOIN TSALEOPPORUNITY tsaleopporunity_ ON tsaleopporunity_.fOid = h.fsaleopporunity "

					+ " WHERE 1 = 1 " + "AND wl.fstatus <> 7 " + " AND p.foid in (" + pros + ")"

					+ " AND wl.fshouldpaymentdate >= '" + startDate + "'" + " AND wl.fshouldpaymentdate "
					+ " <='" + endDate + "'"

					+ (StringUtils.isEmpty(formats) ? "" : "and room.fPropertyType in(" + formats + ") ")
					+ (StringUtils.isEmpty(sales) ? ""
							: "and tsaleopporunity_.fsales in (" + sales + ") ")
					+ (StringUtils.isEmpty(saleGroups) ? ""
							: "and tsaleopporunity_.FSALEGROUP in(" + saleGroups + ") ");
			sl = (List) getBfpDao().findBySQL(sql, true);
			r = sl.get(0);
			obj = new HashMap();
			obj.put("key", "应收款");
			obj.put("value", NumberFormat.getNumberInstance().format(r.get("money") != null ? r.get("money") : 0) + " 万");
			lsResult.add(obj);

			// 实收款
			sql = "select CAST(sum(famount)/10000 as DECIMAL(10,2)) as money from TSALEFINANCECOLLECTMAKELINE ";
			obj = new HashMap();
			sl = (List) getBfpDao().findBySQL(sql, true);
			r = sl.get(0);
			BigDecimal finishPayment = new BigDecimal(r.get("money") != null ? r.get("money") + "" : "0");
			obj.put("key", "实收款");
			obj.put("value", NumberFormat.getNumberInstance().format(finishPayment) + " 万");
			lsResult.add(obj);

			// 总收款
			sql = "SELECT CAST(sum(wl.FShouldPayment)/10000 as DECIMAL(10,2)) as money  "
					+ "FROM TSERVICECOMEGOBOOK wl "
					+ " LEFT JOIN TSUBSCRIBEV h ON wl.fmclassnameoid = h.foid "
					+ "AND h.fstatus <> 7 "
					+ " LEFT JOIN TCUSTOMER cus ON wl.entityoid = cus.foid"
					+ " LEFT JOIN TORGUNIT g ON g.fOid = wl.fCompanyOid "
					+ " LEFT JOIN TPROJECT p ON p.fOid = wl.FPROJECT"
					+ " LEFT JOIN TROOM room ON room.foid = wl.FROOM "
					+ " LEFT JOIN TBUILDING bui ON room.fBUILDING = bui.foid "
					+ "LEFT JOIN TMONEYNAME mone ON mone.foid = wl.FmoneyName "
					+ " LEFT JOIN TSALEOPPORUNITY tsaleopporunity_ ON tsaleopporunity_.fOid = h.fsaleopporunity "

					+ " WHERE 1 = 1 " + "AND wl.fstatus <> 7 " + " AND p.foid in (" + pros + ")" + ""

					+ (StringUtils.isEmpty(formats) ? "" : "and room.fPropertyType in(" + formats + ") ")
					+ (StringUtils.isEmpty(sales) ? ""
							: "and tsaleopporunity_.fsales in (" + sales + ") ")
					+ (StringUtils.isEmpty(saleGroups) ? ""
							: "and tsaleopporunity_.FSALEGROUP in(" + saleGroups + ") ");

			sl = (List) getBfpDao().findBySQL(sql, true);
			r = sl.get(0);
			obj = new HashMap();
			obj.put("key", "总收款");
			obj.put("value", NumberFormat.getNumberInstance().format(r.get("money") != null ? r.get("money") : 0) + " 万");
			lsResult.add(obj);

			if (!isStaff) {// 按项目计划时，需要重新获取认购或签约总额
				if ("1".equals(saleFinishMode)) {// 认筹
					sql = "select cast(sum(fcount) as decimal(10,   2)) as count,"
							+ "cast(sum(fbuildArea) as decimal(10,   2)) as buildArea,"
							+ "cast(sum(fmoney)/10000 as decimal(10,   2)) as money from "
							+ "(select salesLine.fsale as fsale,(sub.fsubscribeamount*salesLine.frate)/100 as fmoney,"
							+ "(sub.FBUILDAREA*salesLine.frate)/100 as fbuildArea,"
							+ "(1*salesLine.frate)/100 as fcount from TSUBSCRIBESALESLINE salesLine "
							+ "left join TSUBSCRIBEV  sub  on salesLine.fparent =sub.foid "
							+ "left join TROOM  room  on room.foid =sub.froom "
							+ "left join TSALEOPPORUNITY  oppo on oppo.fOid =sub.fsaleOpporunity "
							+ "left join TVISITTYPE  firstvt on firstvt.fOid =oppo.FOBTAINTYPE "
							+ "where sub.FPROJECT in(" + pros + ") and sub.fstatus=3 "
							+ (StringUtils.isEmpty(formats) ? "" : "and room.fPropertyType in(" + formats + ") ")
							+ "and firstvt.FGETOPPORTUNITYTYPE <> 5 " + "and  ('" + startDate
							+ "'<=sub.fvoucherdate and sub.fvoucherdate<='" + endDate + "')) sum";

				} else {// 签约额
					sql = "select cast(sum(fcount) as decimal(10,   2)) as count,"
							+ "cast(sum(fbuildArea) as decimal(10,   2)) as buildArea,"
							+ "cast(sum(fmoney)/10000 as decimal(10,   2)) as money from "
							+ "(select salesLine.fsale as fsale,(sub.FCONTRACTAMOUNT*salesLine.frate)/100 as fmoney,"
							+ "(sub.FBUILDAREA*salesLine.frate)/100 as fbuildArea,"
							+ "(1*salesLine.frate)/100 as fcount from TSALECONTRACTSALESLINE salesLine "
							+ "left join TSALECONTRACT  sub  on salesLine.fparent =sub.foid "
							+ "left join TROOM  room  on room.foid =sub.froom "
							+ "left join TSALEOPPORUNITY  oppo on oppo.fOid =sub.fsaleOpporunity "
							+ "left join TVISITTYPE  firstvt on firstvt.fOid =oppo.FOBTAINTYPE "
							+ "where sub.FPROJECT in(" + pros + ") " + (StringUtils.isEmpty(formats) ? ""
									: "and room.fPropertyType in(" + formats + ") ")
							+ "and sub.fstatus=3 " + "and firstvt.FGETOPPORTUNITYTYPE <> 5 " + "and  ('" + startDate
							+ "'<=sub.fvoucherdate and sub.fvoucherdate<='" + endDate + "')) sum";

				}
				sl = (List) getBfpDao().findBySQL(sql, true);
				if (sl != null && sl.size() > 0) {
					Map m = sl.get(0);
					finishMoney = (BigDecimal) m.get("money");// 总的签约 || 认筹 总额
				}
				// 实收款
				sql = "select CAST(sum((mid.money*saleLine.frate/100))/10000 as DECIMAL(10,2)) as money from (select finaceline.fnowPayment as money ,subv.foid as oid "
						+ "from TFinanceCollectMakeLine finaceline "
						+ "LEFT JOIN TFINANCECOLLECTMAKE finace on finace.foid=finaceline.fparent "
						+ "LEFT JOIN TSERVICECOMEGOBOOK book on finaceline.FBOOKOID=book.foid "
						+ "LEFT JOIN TSUBSCRIBEVPAYPLANROOMLINE subLine on book.FMCLASSLINEOID=subLine.foid "
						+ "LEFT JOIN TSUBSCRIBEV subv on subv.foid=subLine.fparent left join TROOM  room  on room.foid =subv.froom left join TSALEOPPORUNITY  "
						+ ""
						+ "oppo on oppo.fOid =subv.fsaleOpporunity "
						+ "left join TVISITTYPE  firstvt on firstvt.fOid =oppo.FOBTAINTYPE "
						+ "where '"
						+ startDate
						+ "' <=finace.fvoucherDate "
						+ "AND finace.fvoucherDate<='"
						+ endDate
						+ "'  and subv.fstatus=3  AND finace.fstatus=3 "
						+ " and subv.FPROJECT in ("
						+ pros
						+ ") "
						+ (StringUtils.isEmpty(formats) ? "" : "and room.fPropertyType in(" + formats + ") ")
						+ "and firstvt.FGETOPPORTUNITYTYPE <> 5 " + "and book.FINEXPENSETYEP in (1,2,3,4,5,81)) mid "
						+ "LEFT JOIN TSUBSCRIBESALESLINE saleLine ON saleLine.fparent=mid.oid " + "where 1=1 ";

				sl = (List) getBfpDao().findBySQL(sql, true);
				r = sl.get(0);
				finishPayment = new BigDecimal(r.get("money") != null ? r.get("money") + "" : "0");
			}

			sql = "select count(foid),cast(sum(FBUILDAREA) as decimal(10,   2)),cast(sum(FAMOUNT)/10000  as decimal(10,   2)) from TROOM "
					+ "where FPROJECT in(" + pros + ") "
					+ (StringUtils.isEmpty(formats) ? "" : "and fPropertyType in(" + formats + ") ");

			sl = getBfpDao().findBySQL(sql);
			for (Iterator it = sl.iterator(); it.hasNext();) {
				line = (List) it.next();
				obj = new HashMap();
				obj.put("key", "总套数");
				obj.put("value", NumberFormat.getNumberInstance().format(line.get(0) != null ? line.get(0) : 0) + " 套");
				lsResult.add(obj);
				obj = new HashMap();
				obj.put("key", "总面积");
				obj.put("value", NumberFormat.getNumberInstance().format(line.get(1) != null ? line.get(1) : 0) + " 平");
				lsResult.add(obj);
			}
			// 未售
			String areaField = getAreaFieldNameByProject(((String) conds.get("project")));
			sql = "select COUNT(*) count,cast(sum(" + areaField + ") as decimal(10, 2)) area from TROOM "
					+ "where FPROJECT in(" + pros + ") and FROOMSTATUS = 2 "
					+ (StringUtils.isEmpty(formats) ? "" : "and fPropertyType in(" + formats + ") ");

			sl = getBfpDao().findBySQL(sql);
			for (Iterator it = sl.iterator(); it.hasNext();) {
				line = (List) it.next();
				obj = new HashMap();
				obj.put("key", "未售套数");
				obj.put("value", NumberFormat.getNumberInstance().format(line.get(0) != null ? line.get(0) : 0) + " 套");
				lsResult.add(lsResult.size() - 1, obj);
				obj = new HashMap();
				obj.put("key", "未售面积");
				obj.put("value", NumberFormat.getNumberInstance().format(line.get(1) != null ? line.get(1) : 0) + " 平");
				lsResult.add(lsResult.size(), obj);
			}

			sql = "select cast(sum(FAMOUNT)/10000  as decimal(10,   2)) as money from TROOM "
					+ "where FPROJECT in(" + pros + ") and FROOMSTATUS!=5 and FROOMSTATUS!=6 "
					+ (StringUtils.isEmpty(formats) ? "" : "and fPropertyType in(" + formats + ") ");

			sl = (List) getBfpDao().findBySQL(sql, true);
			Map m = sl.get(0);
			BigDecimal b1 = new BigDecimal(m.get("money") == null ? "0" : m.get("money") + "");
			// 计算总货值
			sql = "select cast(sum(amount)/10000  as decimal(10,   2)) as money,"
					+ "cast(sum(attach)/10000  as decimal(10,   2)) as attachMoney from("
					+ "select  CASE FWHETERCONTRACTCREATE WHEN 0 THEN FSUBSCRIBEAMOUNT ELSE FCONTRACTAMOUNT END AS amount, "
					+ "FATTACHEDAMOUNT as attach from TSUBSCRIBEV subv "
					+ "left join TROOM  room  on room.foid =subv.froom "
					+ "where subv.FPROJECT in(" + pros + ") "
					+ (StringUtils.isEmpty(formats) ? "" : "and room.fPropertyType in(" + formats + ") ")
					+ "and subv.fStatus=3) sub";
			sl = (List) getBfpDao().findBySQL(sql, true);
			m = sl.get(0);
			BigDecimal b2 = new BigDecimal(m.get("money") == null ? "0" : m.get("money") + "");
			BigDecimal b3 = new BigDecimal(m.get("attachMoney") == null ? "0" : m.get("attachMoney") + "");
			double amount = b1.doubleValue() + b2.doubleValue() + b3.doubleValue();

			obj = new HashMap();
			obj.put("key", "总货值");
			obj.put("value", NumberFormat.getNumberInstance().format(Double.valueOf(String.format("%.2f", amount))) + " 万");
			lsResult.add(obj);

			sql = "select cast(sum(FAMOUNT)/10000  as decimal(10,   2)) as money from TROOM "
					+ "where FPROJECT in(" + pros + ") and FROOMSTATUS=2 "
					+ (StringUtils.isEmpty(formats) ? "" : "and fPropertyType in(" + formats + ") ");

			sl = (List) getBfpDao().findBySQL(sql, true);
			m = sl.get(0);
			BigDecimal b4 = new BigDecimal(m.get("money") == null ? "0" : m.get("money") + "");
			// 计算剩余价值
			obj = new HashMap();
			obj.put("key", "剩余货值");
			obj.put("value",
					NumberFormat.getNumberInstance().format(Double.valueOf(String.format("%.2f", b4.doubleValue()))) + " 万");
			lsResult.add(obj);

			// 累计
			sql = "select cast(sum(fcount) as decimal(10,   2)) as count,cast(sum(fbuildArea) as decimal(10,   2)) as buildArea,"
					+ "cast(sum(fmoney)/10000 as decimal(10,   2)) as money from "
					+ "(select salesLine.fsale as fsale,(sub.FCONTRACTAMOUNT*salesLine.frate)/100 as fmoney,"
					+ "(sub.FBUILDAREA*salesLine.frate)/100 as fbuildArea,"
					+ "(1*salesLine.frate)/100 as fcount from TSALECONTRACTSALESLINE salesLine "
					+ "left join TSALECONTRACT  sub  on salesLine.fparent =sub.foid "
					+ "left join TROOM  room  on room.foid =sub.froom "
					+ "left join TSALEOPPORUNITY  oppo on oppo.fOid =sub.fsaleOpporunity "
					+ "left join TVISITTYPE  firstvt on firstvt.fOid =oppo.FOBTAINTYPE "
					+ "where sub.FPROJECT in(" + pros + ") and sub.fstatus=3 "
					+ "and firstvt.FGETOPPORTUNITYTYPE <> 5 "
					+ (StringUtils.isEmpty(saleGroups) 
							? "" : "and salesLine.FSALEGROUP in(" + saleGroups + ") ")
					+ (StringUtils.isEmpty(sales) 
							? "" : "and salesLine.fsale in(" + sales + ") ")
					+ (StringUtils.isEmpty(formats) 
							? "" : "and room.fPropertyType in(" + formats + ") ")
					+ "and  (sub.fvoucherdate<='" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "')) sum";

			sl = getBfpDao().findBySQL(sql);
			for (Iterator it = sl.iterator(); it.hasNext();) {
				line = (List) it.next();
				obj = new HashMap();
				obj.put("key", "累计签约套数");
				obj.put("value", NumberFormat.getNumberInstance().format(line.get(0) != null ? line.get(0) : 0) + " 套");
				lsResult.add(obj);
				obj = new HashMap();
				obj.put("key", "累计签约面积");
				obj.put("value", NumberFormat.getNumberInstance().format(line.get(1) != null ? line.get(1) : 0) + " 平");
				lsResult.add(obj);
				obj = new HashMap();
				obj.put("key", "累计签约金额");
				obj.put("value", NumberFormat.getNumberInstance().format(line.get(2) != null ? line.get(2) : 0) + " 万");
				lsResult.add(obj);
			}

			sql = "select CAST(sum((mid.money*saleLine.frate/100))/10000 as DECIMAL(10,2)) as money from (select finaceline.fnowPayment as money ,subv.foid as oid "
					+ "from TFinanceCollectMakeLine finaceline "
					+ "LEFT JOIN TFINANCECOLLECTMAKE finace on finace.foid=finaceline.fparent "
					+ "LEFT JOIN TSERVICECOMEGOBOOK book on finaceline.FBOOKOID=book.foid "
					+ "LEFT JOIN TSUBSCRIBEVPAYPLANROOMLINE subLine on book.FMCLASSLINEOID=subLine.foid "
					+ "LEFT JOIN TSUBSCRIBEV subv on subv.foid=subLine.fparent "
					+ "left join TROOM  room  on room.foid =subv.froom "
					+ "left join TSALEOPPORUNITY  oppo on oppo.fOid =subv.fsaleOpporunity "
					+ "left join TVISITTYPE  firstvt on firstvt.fOid =oppo.FOBTAINTYPE  "
					+ "and subv.FPROJECT in (" + pros + ") "
					+ (StringUtils.isEmpty(formats) 
							? "" : "and room.fPropertyType in(" + formats + ") ")
					+ "and firstvt.FGETOPPORTUNITYTYPE <> 5 " 
					+ "and book.FINEXPENSETYEP in (1,2,3,4,5,81)) mid "
					+ "LEFT JOIN TSUBSCRIBESALESLINE saleLine ON saleLine.fparent=mid.oid " + "where 1=1 "
					+ (StringUtils.isEmpty(sales) 
							? "" : "and saleLine.fsale in (" + sales + ") ")
					+ (StringUtils.isEmpty(saleGroups) 
							? "" : "and saleLine.FSALEGROUP in(" + saleGroups + ") ");

			obj = new HashMap();
			sl = (List) getBfpDao().findBySQL(sql, true);

			r = (Map) sl.get(0);
			BigDecimal totalFinishPayment = new BigDecimal(r.get("money") != null ? r.get("money") + "" : "0");

			obj.put("key", "累计回款金额");
			obj.put("value", NumberFormat.getNumberInstance().format(totalFinishPayment) + " 万");
			lsResult.add(obj);

			// 按界面配置过滤显示项
			try {
				Map uiConfig = (Map) Jacksons.FileToObj("ui_app/**/AppUI.json", Map.class);
				saleHomeLists = (List<String>) uiConfig.get("saleHomeList");
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			if (saleHomeLists == null) {
				// 如果未配置默认显示所有
				saleHomeLists = new ArrayList<String>();
				Collections.addAll(saleHomeLists, saleLists);
			}

			Iterator<Map> it = lsResult.iterator();
			while (it.hasNext()) {
				Map item = it.next();
				String key = (String) item.get("key");
				if (!saleHomeLists.contains(key)) {
					it.remove();
				}
			}

			// 最终结果
			result.put("saleDate", lsResult);

			result.put("salePlan", NumberFormat.getNumberInstance().format(Double.valueOf(String.format("%.2f", planMoney))));
			result.put("saleFinish", NumberFormat.getNumberInstance()
					.format(Double.valueOf(String.format("%.2f", finishMoney == null ? 0.0 : finishMoney))));
			result.put("paymentPlan",
					NumberFormat.getNumberInstance().format(Double.valueOf(String.format("%.2f", planPayment))));
			result.put("paymentFinish", NumberFormat.getNumberInstance()
					.format(Double.valueOf(String.format("%.2f", finishPayment == null ? 0.0 : finishPayment))));
			double finishMon = 0;
			if (finishMoney != null) {
				finishMon = Double.valueOf(finishMoney.toString());
			}
			String va = String.format("%.4f", planMoney == 0 ? 0 : finishMon / planMoney);
			result.put("completionRate", va);
			result.put("rateValue", String.format("%.2f", planMoney == 0 ? 0 : ((finishMon * 100) / planMoney)) + "%");
			va = String.format("%.4f",
					planPayment == 0 ? 0 : Double.valueOf(finishPayment.toString()) / planPayment);
			result.put("paymentRate", va);
		} else {
			// 出租：在租面积、空置面积、空置率、租金等

			sql = "select CAST(SUM(rentArea * DATEDIFF(DAY, startdate, enddate))/"
					+ "DATEDIFF(DAY, '2016-02-01', '2017-02-01') as DECIMAL(10,0)) as rentArea from "
					+ "(select oid as oid ,rentArea as rentArea,"
					+ "CASE WHEN startdate>'" + startDate + "'THEN startdate ELSE '" + startDate + "' end as startdate,"
					+ "CASE WHEN enddate<'" + endDate + "'THEN enddate ELSE '" + endDate
					+ "' end as enddate  FROM"
					+ "(select signLine.foid as oid,signLine.FCURRENTRENTAREA as rentArea,rentSign.project as project,startdate as startdate,enddate as enddate  from "
					+ "THOUSEDETAIL signLine "
					+ "LEFT JOIN (SELECT foid as oid,fproject as project,fStatus as status, "
					+ "FAVAILABLEDATE as startDate,CASE WHEN (FCLOSEDATE is not null "
					+ "and FCLOSEDATE< FINAVAILABLEDATE) THEN FCLOSEDATE ELSE FINAVAILABLEDATE "
					+ "END as endDate from TRENTSIGNNING ) rentSign on rentSign.oid=signLine.fparent "
					+ "where rentSign.project in (" + pros + ") "
					+ "and (rentSign.startdate BETWEEN '" + startDate + "' and '" + endDate + "' "
					+ "or rentSign.enddate BETWEEN '" + startDate + "' and '" + endDate + "')"
					+ "and rentSign.status not IN(1,2)) ht) sumHt;";

			List rs = getBfpDao().findBySQL(sql, true);
			Map item = null;
			double rent = 0;
			double total = 0;
			double empty = 0;
			if (rs != null && rs.size() > 0) {
				item = (Map) rs.get(0);
				rent = Double.valueOf(item.get("rentArea") != null ? (item.get("rentArea") + "") : "0");
			}

			sql = "SELECT CAST(SUM(frentarea) as DECIMAL(10,0)) as total from TROOM where FPROJECT in(" + pros
					+ ") and fRentStatus in (2,3,5)";
			rs = getBfpDao().findBySQL(sql, true);
			if (rs != null && rs.size() > 0) {
				item = (Map) rs.get(0);
				total = Double.valueOf(item.get("total") != null ? (item.get("total") + "") : "0");
			}
			empty = total - rent;
			result.put("rentArea", NumberFormat.getNumberInstance().format(((int) rent)));
			result.put("emptyArea", NumberFormat.getNumberInstance().format(((int) empty)));
			result.put("emptyRate", String.format("%.4f", empty / total));
			// 租金
			sql = "select cast(SUM(book.FSHOULDPAYMENT)/10000 as DECIMAL(10,2)) as money from TSERVICECOMEGOBOOK "
					+ "book LEFT JOIN TMONEYNAME moneyName on book.FMONEYNAME= moneyName.foid "
					+ "LEFT JOIN TRENTSIGNNING sign on book.FMCLASSNAMEOID=sign.foid "
					+ "where moneyName.FINEXPENSEPROPERTY="
					+ "(select cast(fid as INTEGER) as id from TMENUMERATIONLITERAL where "
					+ "fmenumerationtype='011302220918187002' and fname ='租金') "
					+ "and book.fproject in (" + pros + ") "
					+ "and (book.FSHOULDPAYMENTDATE BETWEEN '" + startDate + "' and '" + endDate + "') "
					+ (StringUtils.isEmpty(sales) ? "" : "and sign.fsaleman in(" + sales + ")");

			rs = getBfpDao().findBySQL(sql, true);
			double rentMoney = 0;
			if (rs != null && rs.size() > 0) {
				item = (Map) rs.get(0);
				rentMoney = item.get("money") != null ? Double.valueOf(item.get("money") + "") : 0;
			}
			result.put("rentMoney", NumberFormat.getNumberInstance().format(rentMoney));

			// 出租套数签约面积
			sql = "select cast(SUM(line.rentArea) as DECIMAL(10,0)) as signArea,COUNT(sign.foid) as count "
					+ "from TRENTSIGNNING sign LEFT JOIN "
					+ "(SELECT sum(FCURRENTRENTAREA) as rentArea,fparent as parent from THOUSEDETAIL GROUP BY fparent) line "
					+ "on sign.foid=line.parent where sign.fproject in(" + pros + ") "
					+ "and (sign.fsignDate BETWEEN '" + startDate + "' and '" + endDate + "') "
					+ (StringUtils.isEmpty(sales) ? "" : "and sign.fsaleMan in (" + sales + ")");

			rs = getBfpDao().findBySQL(sql, true);
			int count = 0;
			double signArea = 0;
			if (rs != null && rs.size() > 0) {
				item = (Map) rs.get(0);
				count = item.get("count") != null ? Integer.valueOf(item.get("count") + "") : 0;
				signArea = item.get("signArea") != null ? Double.valueOf(item.get("signArea") + "") : 0;
			}

			result.put("signCount", NumberFormat.getNumberInstance().format(count));
			result.put("signArea", NumberFormat.getNumberInstance().format(((int) signArea)));

			// 总盘房量，新增房量
			sql = "select count(room.foid) as count from TROOM room "
					+ "left join tproject pro on pro.foid=room.fproject "
					+ "where room.fproject in (" + pros + ") "
					+ "and pro.FTENANTRY = 1 ";

			int totalRooms = 0;// 总盘房量
			int newRooms = 0;// 新增房量

			rs = getBfpDao().findBySQL(sql, true);
			if (rs != null && rs.size() > 0) {
				item = (Map) rs.get(0);
				totalRooms = item.get("count") != null ? Integer.valueOf(item.get("count") + "") : 0;
			}

			sql = "select count(room.foid) as count from TROOM room "
					+ "left join tproject pro on pro.foid=room.fproject "
					+ "where room.fproject in (" + pros + ") "
					+ "and pro.FTENANTRY = 1 "
					+ "and (room.fcreatetime BETWEEN '" + startDate + "' and '" + endDate + "')";

			rs = getBfpDao().findBySQL(sql, true);
			if (rs != null && rs.size() > 0) {
				item = (Map) rs.get(0);
				newRooms = item.get("count") != null ? Integer.valueOf(item.get("count") + "") : 0;
			}
			result.put("totalRoom", totalRooms);
			result.put("newRoom", newRooms);

			// 总客户量 新增客户量
			sql = "select count(foid) as count from TSALEOPPORUNITY where fproject in (" + pros + ") "
					+ (StringUtils.isEmpty(sales) ? "" : "and fsales in(" + sales + ")");

			int totalCustomer = 0;
			int newCustomer = 0;

			rs = getBfpDao().findBySQL(sql, true);
			if (rs != null && rs.size() > 0) {
				item = (Map) rs.get(0);
				totalCustomer = item.get("count") != null ? Integer.valueOf(item.get("count") + "") : 0;
			}

			sql = "select count(foid) as count from TSALEOPPORUNITY where fproject in (" + pros + ") "
					+ "and (ffirstdate BETWEEN '" + startDate + "' and '" + endDate + "') "
					+ (StringUtils.isEmpty(sales) ? "" : "and fsales in(" + sales + ")");

			rs = getBfpDao().findBySQL(sql, true);
			if (rs != null && rs.size() > 0) {
				item = (Map) rs.get(0);
				newCustomer = item.get("count") != null ? Integer.valueOf(item.get("count") + "") : 0;
			}
			result.put("totalCustomer", totalCustomer);
			result.put("newCustomer", newCustomer);

			// 签约到期
			sql = "select COUNT(foid) as count from (select foid as foid,fproject as fproject ,fsaleman as fsales,"
					+ "DATEADD(DAY, (select max(FCONTRACTEXPIRATIONDAYS) from TRENTPROPERTYCONFIG) , FINAVAILABLEDATE) as enddate from TRENTSIGNNING) sign "
					+ "where sign.fproject in (" + pros + ") " + "and (sign.enddate BETWEEN '" + startDate
					+ "' and '" + endDate + "') "
					+ (StringUtils.isEmpty(sales) ? "" : "and sign.fsales in (" + sales + ") ");

			int signUpDateCount = 0;

			rs = getBfpDao().findBySQL(sql, true);
			if (rs != null && rs.size() > 0) {
				item = (Map) rs.get(0);
				signUpDateCount = item.get("count") != null ? Integer.valueOf(item.get("count") + "") : 0;
			}

			result.put("signUpDateCount", NumberFormat.getNumberInstance().format(signUpDateCount));

			// 新增分配
			sql = "select COUNT(distribute.foid) as count from TSALEOPPORUNITYDISTRIBUTE distribute "
					+ "LEFT JOIN TSALEOPPORUNITY oppo ON oppo.foid=distribute.fsaleopporunity "
					+ "where distribute.FNEWPROJECT in (" + pros + ") "
					+ (StringUtils.isEmpty(sales) ? "" : "and distribute.FNEWSALEMAN in (" + sales + ") ")
					+ (StringUtils.isEmpty(sales) ? "" : "and oppo.fsales in(" + sales + ") ")
					+ "and (distribute.FDISTRIBUTEDATE BETWEEN '" + startDate + "' and '" + endDate + "')";

			int newDistribute = 0;

			rs = getBfpDao().findBySQL(sql, true);
			if (rs != null && rs.size() > 0) {
				item = (Map) rs.get(0);
				newDistribute = item.get("count") != null ? Integer.valueOf(item.get("count") + "") : 0;
			}
			result.put("newDistribute", NumberFormat.getNumberInstance().format(newDistribute));
		}

		return result;
	}

		/**
		 * Always returns the same column name whatever project is passed; callers get no
		 * per-project variation from it.
		 */
		private String getAreaFieldNameByProject(String projectOid) throws BfpException{
			String areaField = "FBUILDAREA";
			return areaField;
		}

		/**
		 * Doubles single quotes so the value can sit inside a '...' SQL literal, e.g. O'Neil
		 * becomes O''Neil. A null value becomes the text null, so a missing key matches the string
		 * null rather than SQL NULL.
		 */
		private static String sqlLiteral(Object value){
			return String.valueOf(value).replace("'", "''");
		}
		private String[] saleLists = {"\u6765\u7535/\u53bb\u7535", "\u6765\u8bbf/\u53bb\u8bbf", "\u5c0f\u8ba2\u5957\u6570",
				"\u5c0f\u8ba2\u9762\u79ef", "\u5c0f\u8ba2\u91d1\u989d", "\u8ba4\u8d2d\u5957\u6570",
				"\u8ba4\u8d2d\u9762\u79ef", "\u8ba4\u8d2d\u91d1\u989d", "\u7b7e\u7ea6\u5957\u6570",
				"\u7b7e\u7ea6\u9762\u79ef", "\u7b7e\u7ea6\u91d1\u989d",
				"\u5b9a\u4ef7\u5747\u4ef7(\u7d2f\u8ba1/\u672a\u552e)",
				"\u9500\u552e\u5747\u4ef7(\u7d2f\u8ba1/\u672c\u671f)", "\u5e94\u6536\u6b3e", "\u5b9e\u6536\u6b3e",
				"\u603b\u5957\u6570", "\u603b\u9762\u79ef", "\u603b\u8d27\u503c", "\u7d2f\u8ba1\u7b7e\u7ea6\u5957\u6570",
				"\u7d2f\u8ba1\u7b7e\u7ea6\u9762\u79ef", "\u7d2f\u8ba1\u7b7e\u7ea6\u91d1\u989d"};
		public static final String FINDRENTEXPIRETIPDATA = "findRentExpireTipData";
		public static final String FINDRENTSIGNTIPDATA = "findRentSignTipData";
		public static final String FINDRENTSHOULDPAYTIPDATA = "findRentShouldPayTipData";
		public static final String FINDRENTUNPAYTIPDATA = "findRentUnPayTipData";
		public static final String FINDRENTCUSTOMERREPORTPAGE = "findRentCustomerReportPage";
		public static final String FINDRENTPAYREPORTINFOPAGE = "findRentPayReportInfoPage";
		public static final String FINDSALEACCOUNTREPORT = "findSaleAccountReport";

	//----------------**<获取基础数据信息> ---------------------------------
		/**
		 * 根据查询条件获取省/市/区基础数据
		 * @param dataCode 区分数据
		 * <pre>
		 * 	1、province：获取所有省
		 * 	2、city：获取市，cond中传入province（且不为all）时只获取该省下的市
		 * 	3、district：获取cond中city对应市下的区
		 * 	4、为空或all：获取省、市、区的树形数据
		 * </pre>
		 * @param cond 查询条件
		 * @throws BfpException
		 */
		public List getBaseDataByCond(String dataCode, Map cond) throws BfpException{
			// Stays an empty list when dataCode matches none of the branches below.
			List result = new ArrayList();
			String sql = null;
			Map map = null;
			if("province".equals(dataCode)){
				sql = "select foid as oid,fName as name from TCUSTOMERPROVINCE where fstatus=3 order by fcode asc";
				result = getBfpDao().findBySQL(sql, true);
			}else if("city".equals(dataCode)){
				String province = (String) cond.get("province");
				// A null or "all" province drops the filter and returns every active city.
				if(province!=null && !"all".equals(province))
					sql = "select foid as oid,fName as name from TCUSTOMERCITY where FPROVINCE='"+province.replace("'", "''")+"' and fstatus=3 order by fcode asc";
				else
					sql = "select foid as oid,fName as name from TCUSTOMERCITY where fstatus=3 order by fcode asc";
				result = getBfpDao().findBySQL(sql, true);
			}else if("district".equals(dataCode)){
				// No null check on the city key: a missing city is turned into the text null by
				// String.valueOf and simply matches no district.
				sql = "select foid as oid,fName as name from TCUSTOMERDISTRICT where fcity='"+String.valueOf(cond.get("city")).replace("'", "''")+"' and fstatus=3 order by fcode asc";
				result = getBfpDao().findBySQL(sql, true);
			}else if(StringUtils.isEmpty(dataCode)||"all".equals(dataCode)){
				// Tree mode runs one city query per province and one district query per city, so
				// the query count grows with the size of the region tables.
				sql = "select foid as oid,fName as name from TCUSTOMERPROVINCE where fstatus=3 order by fcode asc";
				List ls=getBfpDao().findBySQL(sql, true);
				for(Iterator it=ls.iterator();it.hasNext();){
					Map m = (Map) it.next();
					String citySql="select foid as oid,fName as name from TCUSTOMERCITY where FPROVINCE='"+sqlLiteral(m.get("oid"))+"' and fstatus=3 order by fcode asc";
					List cityls = getBfpDao().findBySQL(citySql, true);
					for(Iterator cityIt=cityls.iterator();cityIt.hasNext();){
						Map cm = (Map) cityIt.next();
						// District rows here keep the raw foid/fName column names, unlike the
						// oid/name aliases used at the other levels, so tree consumers see
						// different keys at the leaf level.
						String disSql="select foid,fName from TCUSTOMERDISTRICT where fcity='"+sqlLiteral(cm.get("oid"))+"' and fstatus=3 order by fcode asc";
						List disls = getBfpDao().findBySQL(disSql, true);
						cm.put("district",disls);	
					}
					m.put("city", cityls);
				}
				result = ls;
			}
			return result;
		}
	//----------------**</获取基础数据信息> ---------------------------------
		/**
		 * 获取当前用户权限数据
		 * @return
		 * @throws BfpException
		 */
		public List getPermissionData() throws BfpException{
			List companyset = new ArrayList();
			IPermissionDomain permissionDomain = getPermissionDomain();
			// Each company yields one entry, filled only with the authorized projects that belong
			// to it.
			List allcompany = getAppCompany();
			List projects = permissionDomain.getProjectAuthorizeByStaff(getUser().getStaff());
			SaleGroupDomain saleGroupDomain = (SaleGroupDomain) getDomain("SaleGroup");
			int index = 1;
			if(allcompany!=null){
				for(Iterator it1=allcompany.iterator();it1.hasNext();){
					CompanyVO company = (CompanyVO) it1.next();
					Map comp = new LinkedHashMap();
					List formats=null;
					// This query does not depend on the company, yet it runs on every loop pass;
					// its result is attached only to the first company visited.
					String sql = "select foid as oid ,fname as name from TPROPERTYTYPE where foid in (select fPropertyTypeOid from TProjectSaleParameterProjectFormats l)";
					formats = getBfpDao().findBySQL(sql, true);
					// Only the first company visited carries the format list, even if it is later
					// skipped for having no projects.
					if(index==1){
						comp.put("format", formats);
						index++;
					}
					Map saleGroupparam = new HashMap();
					List sales = saleGroupDomain.findAppSaleGroupSalesByProject(company.getOid(),null,false,true);
					comp.put("sales",sales);
					List projs=new ArrayList();
					List ls=null;
					if(projects!=null){
						for(Iterator it2=projects.iterator();it2.hasNext();){
							IBfpValueObject project = (IBfpValueObject) it2.next();
							if(company.getOid().equals(project.getCompany().getOid())){
								Map m = new HashMap();
								KeyValue k = KeyValue.parse(project);
								m.put("key",k.getKey());
								m.put("value", k.getValue());
								//判断该项目是否销售型项目
								sql = "select COUNT(foid) as count from tproject where FMARKETING=1 and foid='"+sqlLiteral(k.getKey())+"'";
								ls=getBfpDao().findBySQL(sql, true);
								// COUNT always returns exactly one row, so get(0) is defined; the
								// cast assumes the driver maps COUNT to Integer.
								Map line = (Map) ls.get(0);
								int count=((Integer)line.get("count")).intValue();
								m.put("isSale",count>0);
								//判断该项目是否出租型项目
								sql = "select COUNT(foid) as count from tproject where FTENANTRY=1 and foid='"+sqlLiteral(k.getKey())+"'";
								ls=getBfpDao().findBySQL(sql, true);
								line = (Map) ls.get(0);
								count=((Integer)line.get("count")).intValue();
								m.put("isRent",count>0);
								//判断该项目性质是否为零星
								sql = "SELECT COUNT(foid) as count FROM TMENUMERATIONLITERAL where fMENUMERATIONTYPE='691705171325621002' and fname like '%零星%' and fid=(select FPROJECTNATURE from TPROJECTTYPE where foid=(SELECT fprojecttype from tproject where foid='"+sqlLiteral(k.getKey())+"'))";
								ls=getBfpDao().findBySQL(sql, true);
								line = (Map) ls.get(0);
								count=((Integer)line.get("count")).intValue();
								m.put("isSporadic",count>0);
								List salas;
								// Both flags were just stored as Boolean, so the unboxing cannot
								// hit a null. Projects that are neither sale nor rent get no sales
								// key at all.
								if((Boolean)m.get("isSale")||(Boolean)m.get("isRent")){
									salas = saleGroupDomain.findAppSaleGroupSalesByProject(project.getCompany().getOid(), project.getOid(), true, true);
									m.put("sales",salas);
								}
								//获取项目关联的意向区域
								sql = "SELECT foid oid,fname name from TCUSTOMERDISTRICT where foid IN(SELECT FINTENTIONREGIONOID from TPorjectIntentionRegionRel where fprojectOid='"+sqlLiteral(project.getOid())+"')";
								List intentionRegions = getBfpDao().findBySQL(sql, true);
								m.put("intentionRegions",intentionRegions);
								//获取项目分期信息
								sql = "SELECT foid oid,fname name from TPROJECTSTAGES where FPARENT = '"+sqlLiteral(project.getOid())+"' ";
								List projectStages = getBfpDao().findBySQL(sql, true);
								m.put("projectStages",projectStages);
								//获取房源物业类型信息
								sql = "SELECT distinct yt.foid oid,yt.fname name from TROOM fw Inner Join TPROPERTYTYPE yt On fw.FPROPERTYTYPE = yt.fOid where fw.FPROJECT = '"+sqlLiteral(project.getOid())+"' ";
								List propertyType = getBfpDao().findBySQL(sql, true);
								m.put("propertyType",propertyType);
								//获取项目中模块涵盖信息
								String moduleCon = (String) this.getProperty("moduleCon",project);
								String[] mcs = moduleCon.split(",");
								List lists = new ArrayList();
								for(String mc:mcs){
									lists.add(mc);
								}
								// Module 15 implies module 3: when 15 is present and 3 is not, 3
								// is appended, e.g. "1,15" becomes "1,15,3".
								if(lists.contains("15") && !lists.contains("3")){
									moduleCon = moduleCon + "," + 3;
								}
								m.put("moduleCon",moduleCon);
								projs.add(m);
							}
						}
					}	
					comp.put("oid", company.getOid());
					comp.put("name", company.getName());
					comp.put("code", company.getCode());
					comp.put("project", projs);
					// Lists every company project the user's code passes dbo.checkProjectAuthorize
					// for, independent of the staff-based project list above.
					sql = "select foid oid,fname name,fmoduleCon moduleCon from tproject where fcompanyOid='"+sqlLiteral(company.getOid())+"' and 1=dbo.checkProjectAuthorize('"+sqlLiteral(getUser().getCode())+"',foid) order by fcode asc";
					List list = getBfpDao().findBySQL(sql, true);
					if(list!=null){
						for(Iterator it=list.iterator();it.hasNext();){
							Map m=(Map) it.next();
							// Renames oid/name to key/value so these rows have the same shape as
							// the entries in the project list.
							m.put("key", m.get("oid"));
							m.put("value", m.get("name"));
							m.remove("oid");
							m.remove("name");
						}
					}
					comp.put("allProject", list);
					// Companies with no authorized projects are left out entirely, though their
					// queries have already run.
					if(projs==null||projs.size()<=0)continue;
					// The user's own company is moved to the front; the rest keep iteration order.
					if(comp.get("oid").equals(getUser().getCompany().getOid()))
						companyset.add(0,comp);
					else
						companyset.add(comp);
				}
			}
			return companyset;
		}
		
	//----------------**<验证是否存在已重复对象> ---------------------------------		
		/**
		 * 验证是否存在已重复对象
		 * @param classCode  <pre>
		 * 				Customer：按客户查重规则（证件号码、姓名、电话）查询已存在的客户，
		 * 				返回字段：oid,name,officeTel,certificateId,address,date,saleOpporunityNumber,projects,filingid
		 * </pre>
		 * @param conds  <pre>查询条件:
		 * 			Customer：name 客户姓名，tel 电话，id 证件号码，project 项目id，opporunityType 小订类型
		 *          </pre>
		 * @return
		 * @throws BfpException
		 */
		public List checkObjectByConds(String classCode, Map conds) throws BfpException {
			List result = null;
			String sql = null;
			// Type of the earlier small order (小订) being counted.
			String opporunityType=(String) conds.get("opporunityType");//小订类型
			//小订类型直接拼入SQL，只接受整数
			if(StringUtils.isEmpty(opporunityType)||!opporunityType.matches("-?\\d+"))opporunityType="1";
			if("Customer".equals(classCode)){	//客户查重
				String name=(String) conds.get("name"),tel=(String) conds.get("tel");
				String id=(String) conds.get("id"),projectid=(String) conds.get("project");
				//转义单引号，防止SQL注入
				if(name!=null)name=name.replace("'", "''");
				if(tel!=null)tel=tel.replace("'", "''");
				if(id!=null)id=id.replace("'", "''");
				if(projectid!=null)projectid=projectid.replace("'", "''");
				String projectSQL = "";
				// When checkCustomerByProject is 1 and a project is given, matches are limited to
				// customers of that project.
				String checkCustomerByProject = SystemParametersUtil.getInstance().getValue("checkCustomerByProject") == null ? "" : SystemParametersUtil.getInstance().getValue("checkCustomerByProject");
				if(StringUtils.isNotEmpty(checkCustomerByProject) && checkCustomerByProject.equals("1") && StringUtils.isNotEmpty(projectid)){
					projectSQL = " and customer.FPROJECT = '"+projectid+"' ";
				}
				//读取客户查重规则
				String ssql = "select FCUSTOMERNAMEDUPCHECK checkRelu from TPROJECTSALEPARAMETER where fCompanyOid='_DefaultCompanyOId' and FPROJECT is null;";
				List ls = this.getBfpDao().findBySQL(ssql,true);
				String checkRelu = "2";//默认电话比对
				if (ls != null&& ls.size() > 0) {
					Map m = (Map) ls.get(0);
					checkRelu = m.get("checkRelu").toString();
				}
				String puchengJunRuiSaveOppor = StringUtils.isEmpty(SystemParametersUtil.getInstance().getValue("puchengJunRuiSaveOppor"))?"":SystemParametersUtil.getInstance().getValue("puchengJunRuiSaveOppor");
				// Prefix columns shared by every query variant below; each column ends with a
				// comma so the fixed column list can follow it.
				String saleOpporunityNumber = " (select count(*) from tsaleopporunity where fcustomer=customer.foid and fopporunityType="+opporunityType+") as saleOpporunityNumber,";
				//小订所属项目，多个以','连接
				saleOpporunityNumber += " (select stuff((select ','+fproject from tsaleopporunity where fcustomer=customer.foid  and fopporunityType="+opporunityType+" for xml path('')),1,1,'')) as projects,";
				//重复客户小订的报备编号
				saleOpporunityNumber += " (select top 1 FFILINGID from tsaleopporunity where fcustomer=customer.foid  and fopporunityType="+opporunityType+") as filingid,";
				// This certificate-ID query is always overwritten by the checkRelu branch after
				// it, so it never reaches execution.
				if(!StringUtils.isEmpty(id)){//证件号码比较
					sql="select "+saleOpporunityNumber+" customer.foid as oid,customer.fName as name,customer.FLINKTEL as officeTel,customer.FCERTIFICATEID as certificateId,pro.fname as address,CONVERT(varchar(100), customer.fCreateTime , 23) as date "
						+"from TCUSTOMER customer left join tproject pro on pro.foid=customer.fproject "
				        +"where customer.FCERTIFICATEID='"+id+"' and customer.fstatus=3"+projectSQL;
				}
				// 1 matches by name, 2 by any of four phone columns, any other value by name and
				// phone together.
				if("1".equals(checkRelu)){//姓名比较
					sql="select "+saleOpporunityNumber+" customer.foid as oid,customer.fName as name,customer.FLINKTEL as officeTel," +
						"customer.FCERTIFICATEID as certificateId,pro.fname as address,CONVERT(varchar(100), customer.fCreateTime , 23) as date " +
							"from TCUSTOMER  customer left join tproject pro on pro.foid=customer.fproject "+
					        "where customer.fName ='"+name+"'  and customer.fstatus=3"+projectSQL;
				}else if("2".equals(checkRelu)){//电话号码比较
					sql="select "+saleOpporunityNumber+" customer.foid as oid,customer.fName as name,customer.FLINKTEL as officeTel," +
					"customer.FCERTIFICATEID as certificateId,pro.fname as address,CONVERT(varchar(100), customer.fCreateTime , 23) as date " +
						"from TCUSTOMER  customer left join tproject pro on pro.foid=customer.fproject "+
				        "where (customer.FOFFICETEL='"+tel+"' or customer.FMOBILE='"+tel+"' or customer.FHOMETEL='"+tel+"' or customer.FSPARETEL='"+tel+"') "+" and customer.fstatus=3 "+projectSQL;
				}else {//都比较
					sql="select "+saleOpporunityNumber+" customer.foid as oid,customer.fName as name,customer.FLINKTEL as officeTel," +
					"customer.FCERTIFICATEID as certificateId,pro.fname as address,CONVERT(varchar(100), customer.fCreateTime , 23) as date " +
						"from TCUSTOMER  customer left join tproject pro on pro.foid=customer.fproject "+
				        "where customer.fName ='"+name+"'  and customer.fstatus=3 "+projectSQL+"and (customer.FOFFICETEL='"+tel+"' or customer.FMOBILE='"+tel+"' or customer.FHOMETEL='"+tel+"' or customer.FSPARETEL='"+tel+"')" ;
				}
				// Repeats the same branch selection, adding joins that append the obtaining-method
				// name to the phone. The extra joins can return one row per small order, so one
				// customer may appear several times.
				if(StringUtils.isNotEmpty(puchengJunRuiSaveOppor)){//启用该参数时在联系电话后附加小订获取方式名称
					if(!StringUtils.isEmpty(id)){//证件号码比较
						sql="select "+saleOpporunityNumber+" customer.foid as oid,customer.fName as name,customer.FLINKTEL + isnull(' [' + gj.fname + ']','') as officeTel," +
								"customer.FCERTIFICATEID as certificateId,pro.fname as address,CONVERT(varchar(100), customer.fCreateTime , 23) as date " +
									"from TCUSTOMER customer left join tproject pro on pro.foid=customer.fproject Left Join TSaleOpporunity sj On customer.fOid = sj.fCustomer Left Join TFOLLOWTYPE gj On sj.FOBTAINTYPE = gj.fOid "+
							        "where customer.FCERTIFICATEID='"+id+"' and customer.fstatus=3"+projectSQL;
					}
					if("1".equals(checkRelu)){//姓名比较
						sql="select "+saleOpporunityNumber+" customer.foid as oid,customer.fName as name,customer.FLINKTEL + isnull(' [' + gj.fname + ']','') as officeTel," +
						"customer.FCERTIFICATEID as certificateId,pro.fname as address,CONVERT(varchar(100), customer.fCreateTime , 23) as date " +
							"from TCUSTOMER  customer left join tproject pro on pro.foid=customer.fproject Left Join TSaleOpporunity sj On customer.fOid = sj.fCustomer Left Join TFOLLOWTYPE gj On sj.FOBTAINTYPE = gj.fOid "+
					        "where customer.fName ='"+name+"'  and customer.fstatus=3"+projectSQL;
					}else if("2".equals(checkRelu)){//电话号码比较
						sql="select "+saleOpporunityNumber+" customer.foid as oid,customer.fName as name,customer.FLINKTEL + isnull(' [' + gj.fname + ']','') as officeTel," +
						"customer.FCERTIFICATEID as certificateId,pro.fname as address,CONVERT(varchar(100), customer.fCreateTime , 23) as date " +
							"from TCUSTOMER  customer left join tproject pro on pro.foid=customer.fproject Left Join TSaleOpporunity sj On customer.fOid = sj.fCustomer Left Join TFOLLOWTYPE gj On sj.FOBTAINTYPE = gj.fOid "+
					        "where (customer.FOFFICETEL='"+tel+"' or customer.FMOBILE='"+tel+"' or customer.FHOMETEL='"+tel+"' or customer.FSPARETEL='"+tel+"') "+" and customer.fstatus=3 "+projectSQL;
					}else {//都比较
						sql="select "+saleOpporunityNumber+" customer.foid as oid,customer.fName as name,customer.FLINKTEL + isnull(' [' + gj.fname + ']','') as officeTel," +
						"customer.FCERTIFICATEID as certificateId,pro.fname as address,CONVERT(varchar(100), customer.fCreateTime , 23) as date " +
							"from TCUSTOMER  customer left join tproject pro on pro.foid=customer.fproject Left Join TSaleOpporunity sj On customer.fOid = sj.fCustomer Left Join TFOLLOWTYPE gj On sj.FOBTAINTYPE = gj.fOid "+
					        "where customer.fName ='"+name+"'  and customer.fstatus=3 "+projectSQL+"and (customer.FOFFICETEL='"+tel+"' or customer.FMOBILE='"+tel+"' or customer.FHOMETEL='"+tel+"' or customer.FSPARETEL='"+tel+"')" ;
					}
				}
			}
			// If classCode is not Customer, sql stays null when this runs.
			result=getBfpDao().findBySQL(sql, true);
			System.out.println(sql);
			for(Iterator it=result.iterator();it.hasNext();){
				Map m=(Map) it.next();
				// Null certificate and address become empty strings so clients always get text.
				if(m.get("certificateId")==null)
					m.put("certificateId", "");
				if(m.get("address")==null)
					m.put("address", "");
				String repeatCusOid = (String)m.get("oid");
				String salesInfo = "";
				String sqlS = "select distinct r.tname tname, p.fname address,s.fstatus status from TSaleOpporunity s LEFT JOIN TSYSCORESTAFF r on r.toid=s.fsales left join TProject p on p.foid=s.fproject where fopporunityType="+opporunityType+" and s.fcustomer='"+sqlLiteral(repeatCusOid)+"'";
				List lstSales = this.getBfpDao().findBySQL(sqlS,true);
				if(lstSales!=null&&!lstSales.isEmpty()){
					for(Iterator it1 = lstSales.iterator(); it1.hasNext();){
						Map  map = (Map)it1.next();
						// Builds a comma-joined list of salesperson names, e.g. "A,B".
						if(StringUtils.isEmpty(salesInfo)){
							salesInfo = (String)map.get("tname");
						}else{
							salesInfo += ","+(String)map.get("tname");
						}
					}
					// The address and lost marker come from the first returned row; DISTINCT
					// without ORDER BY leaves which row that is undefined.
					Map fir = (Map)lstSales.get(0);
					m.put("address", fir.get("address"));
					String name=(String)m.get("name");
					// A status of 8 appends a lost marker (丢失) to the customer name.
					name = name+("8".equals(fir.get("status")+"")?"   (丢失)":"");
					System.out.println(name);
					m.put("name", name);
				}
				//是否在地址后显示小订销售人员
				String address = (String)m.get("address");
				String enableCustomerRepeatTipDetail = SystemParametersUtil.getInstance().getValue("enableCustomerRepeatTipDetail");
				String detail="";
				// Unless enableCustomerRepeatTipDetail is 1, the address is blanked completely,
				// not just stripped of salesperson names.
				if("1".equals(enableCustomerRepeatTipDetail)){
					m.put("address", address+"      "+salesInfo);
				}else{
					m.put("address", "");
				}
			}
			return result;
		}

	public Map uploadImg(String classCode, String uploadKey, String oid) throws BfpException {
		FileUploadStatus beanStatus = BeanControler.instance().getUploadStatus(uploadKey);
		String value = null;
		if (beanStatus != null) {
			 String fileName = beanStatus.getName();
			 String realName = FileUploadStatus.getRelativePath(beanStatus.getPath(), null);
			 value = new StringBuilder(String.valueOf(realName)).append(":").append(fileName).toString();
		}

		Map result = new HashMap();
		String sql = null;
		if (value != null) {
			if ("Customer".equals(classCode)) {
				sql = new StringBuilder("update TCUSTOMER set FCUSTOMERPHOTO ='").append(value).append("' where fOid ='").append(oid).append("'").toString();
			} else if ("Staff".equals(classCode)) {
				sql = new StringBuilder("update TSYSCORESTAFF set FPICTURE ='").append(value).append("' where tOid ='").append(oid).append("'").toString();
			}
			getBfpDao().executeBySQL(sql, null);
			result.put("success", true);
			result.put("newPath", value);
		} else {
			result.put("success", false);
		}
		return result;
	}

	public Map getStaffType() throws BfpException {
		Map result = new HashMap();
		List<String> saleGroups =  new ArrayList<String>();
		String type = "个人";
		String sql = new StringBuilder("select distinct sale.fleader as leader,sale.fparent as saleGroup,grou.fname as saleGroupName from tsalegroupmemberline sale left join tsaleGroup grou on grou.foid=sale.fparent where fprojectstaff='").append(getUser().getStaff().getOid()).append("' ")
					 .append("group by sale.fleader,sale.fparent,sale.fprojectstaff,grou.fname").toString();
		List res = getBfpDao().findBySQL(sql, true);
		if(res != null && res.size() > 0) {
			Iterator<Map> it = res.iterator();
			while(it.hasNext()) {
				Map lm = (Map)it.next();
				String leader = String.valueOf(lm.get("leader"));
				if("1".equals(leader)) {
					type = "业务组";
					String saleGroup = (String)lm.get("saleGroup");
					if(!org.evlaren.common.util.StringUtils.isEmpty(saleGroup)) {
						saleGroups.add(saleGroup);
					}
					
				}
			}
		} else {
			type = "项目";
		}
		result.put("type",type);
		result.put("saleGroups", saleGroups);
		return result;
	}

	public List getSalesByPermission(String projectOid,Map conds) throws BfpException {
		List result = new ArrayList();
		String saleGroup = null;
		if(conds != null) {
			saleGroup = (String)conds.get("saleGroup");	
		}
		
		String sql = new StringBuilder("select distinct sale.fleader as leader,sale.fparent as saleGroup,grou.fname as saleGroupName from tsalegroupmemberline sale left join tsaleGroup grou on grou.foid=sale.fparent where grou.fproject='").append(projectOid).append("' and fprojectstaff='").append(getUser().getStaff().getOid()).append("' ")
					 .append("group by sale.fleader,sale.fparent,sale.fprojectstaff,grou.fname").toString();
		List res = getBfpDao().findBySQL(sql, true);
		if(res != null && res.size() > 0) {
			Iterator<Map> it = res.iterator();
			while(it.hasNext()) {
				Map lm = (Map)it.next();
				if(saleGroup != null && saleGroup.equals(lm.get("saleGroup")) == false) {
					continue;
				}
				
				String leader = String.valueOf(lm.get("leader"));
				if("1".equals(leader)) {//业务组长
					 sql = new StringBuilder("select  distinct FPROJECTSTAFF as oid,staff.tname as name,staff.fpicture as picture from TSALEGROUPMEMBERLINE line left join TSALEGROUP grou on grou.fOid=line.fParent left join TSYSCORESTAFF staff on staff.toid=line.fprojectstaff where grou.FPROJECT='").append(projectOid).append("' and grou.fOid='").append(lm.get("saleGroup")).append("'").toString();
					 List sales = getBfpDao().findBySQL(sql,true);
					 lm.put("sales",sales);
				} else {//营销员
					 sql = new StringBuilder("select  distinct toid as oid ,tname as name ,fpicture as picture from TSYSCORESTAFF where toid='").append(getUser().getStaff().getOid()).append("'").toString();
					 List sales = getBfpDao().findBySQL(sql,true);
					 lm.put("sales",sales);
				 }
				 result.add(lm);
			}
			return result;
		}
		sql = new StringBuilder("select  distinct foid as saleGroup ,fName as saleGroupName from TSALEGROUP where fproject='").append(projectOid).append("'").toString();
		res = getBfpDao().findBySQL(sql, true);

		Iterator<Map> it = res.iterator();
		while(it.hasNext()) {
			Map lm = (Map)it.next();
			if(saleGroup != null && saleGroup.equals(lm.get("saleGroup")) == false) {
				continue;
			}
			
			sql = new StringBuilder("select  distinct FPROJECTSTAFF as oid,staff.tname as name,staff.fpicture as picture from TSALEGROUPMEMBERLINE line left join TSALEGROUP grou on grou.fOid=line.fParent left join TSYSCORESTAFF staff on staff.toid=line.fprojectstaff where grou.FPROJECT='").append(projectOid).append("' and grou.fOid='").append(lm.get("saleGroup")).append("'").toString();
			List sales = getBfpDao().findBySQL(sql,true);
			lm.put("sales",sales);
			result.add(lm);
		}
		return result;
	}

	public void getSalesByPermission(String projectOid,StringBuilder sale) throws BfpException {
		String sql = new StringBuilder("select sale.fleader as leader,sale.fparent as saleGroup,sale.fprojectstaff as sale from tsalegroupmemberline sale left join tsaleGroup grou on grou.foid=sale.fparent where grou.fproject='").append(projectOid).append("' and fprojectstaff='").append(getUser().getStaff().getOid()).append("' ")
					 .append("group by sale.fleader,sale.fparent,sale.fprojectstaff").toString();
		List res = getBfpDao().findBySQL(sql, true);
		if(res != null && res.size() > 0) {
			Iterator<Map> it = res.iterator();
			while(it.hasNext()) {
				Map lm = (Map)it.next();
				String leader = String.valueOf(lm.get("leader"));
				if("1".equals(leader)) {//业务组长
					 sql = new StringBuilder("select FPROJECTSTAFF as oid from TSALEGROUPMEMBERLINE line left join TSALEGROUP grou on grou.fOid=line.fParent where grou.FPROJECT='").append(projectOid).append("' and grou.fOid='").append(lm.get("saleGroup")).append("'").toString();
					 List ls = getBfpDao().findBySQL(sql,true);
					 if(ls != null) {
						Iterator<Map> lineIt = ls.iterator();
						while(lineIt.hasNext()) {
					 		Map lineMap = (Map)lineIt.next();
							if(lineMap.get("oid") != null) {
					 			sale.append(lineMap.get("oid")).append(",");
						}
					}
				} 
			} else {//营销员
					 sale.append(getUser().getStaff().getOid()).append(",");
				 }
			}
		}
	}


	public List getMemberQuestionNaire(Map conds) throws BfpException {
		String membership = (String) conds.get("membership");
		List<QuestionnaireVO> result = getBfpDao().findByHQL(" from QuestionnaireVO QuestionnaireVO where QuestionnaireVO.questionnairType.quesType=3 and QuestionnaireVO.status=3");
		List resultList = new ArrayList();
		if(result == null || result.isEmpty()) {
			return resultList;
		} else {
			for(QuestionnaireVO quesVO : result) {
				Map item = new HashMap();
				item.put("questOid",quesVO.getOid());
				item.put("questionNaireOid",quesVO.getOid());
				item.put("questionnaire",quesVO.getOid());
				item.put("questName",quesVO.getName());

				String sql = new StringBuilder("select foid as oid from TQUESTIONNAIRERESULT where fanswerMember='").append(membership).append("' and fquestionnaire='").append(quesVO.getOid()).append("'").toString();
	
				List cl = getBfpDao().findBySQL(sql, true);
				if(cl != null && cl.size() > 0) {
					Map cm = (Map)cl.get(0);
					item.put("isWrite",cm.get("oid") != null);
					item.put("resultParent",cm.get("oid"));
				} else {
					item.put("isWrite",false);
					item.put("resultParent","");
				}

				item.put("membership",membership);
				item.put("answerMember",membership);

				sql = new StringBuilder("select COUNT(foid) count from tQuestionnaireLine where fstatus <> 7 and FMANDATORY = 1 and fparent = '").append(quesVO.getOid()).append("'").toString();
				cl = getBfpDao().findBySQLMap(sql, null);
				if(CollectionUtils.isNotEmpty(cl)) {
					Map lineItem = (Map)cl.get(0);
					 item.put("required",NumberUtils.getInt(lineItem.get("count")).intValue() > 0);
				}
				resultList.add(item);
			}
			return resultList;
		}
	}


	public List getQuestionNaire(Map conds) throws BfpException {
		String mc = (String) conds.get("mc");
		if("Membership".equals(mc)) {
			return getMemberQuestionNaire(conds);
		}
		List resultList = new ArrayList();
		
		String pro = (String) conds.get("project");
		String obtainType = (String) conds.get("obtainType");
		String customerCategory = (String) conds.get("customerCategory");
		String opporunity = (String) conds.get("saleOpporunity");
		String opporunityType = (String) conds.get("opporunityType");
		String yunkeCustomerId = (String) conds.get("yunkeCustomerId");
		String yunkeCustomerIdSQL = "";
		if (StringUtils.isNotEmpty(yunkeCustomerId) && !yunkeCustomerId.equals("null")) { //按云客客户ID限定意向客户
			yunkeCustomerIdSQL = new StringBuilder(" and yunkeId='").append(yunkeCustomerId).append("' ").toString();
		}
		QuestionnaireDomain quesDomain = (QuestionnaireDomain)this.getDomain("Questionnaire");
		if(!org.evlaren.common.util.StringUtils.isEmpty(opporunity) ){
			List lists = getBfpDao().findByHQL(new StringBuilder("from SaleOpporunityVO where oid='")
			.append(opporunity).append("' ").append(yunkeCustomerIdSQL).toString());
			SaleOpporunityVO s = (SaleOpporunityVO) (lists.size()>0? lists.get(0):null);
			if(s!=null) {
				obtainType = (String)getProperty("obtainType.oid",s);
				customerCategory = (String)getProperty("customer.customerCategory.oid",s);
				pro = (String)getProperty("project.oid",s);
				opporunityType =new StringBuilder(s.getOpporunityType()+"").toString() ;
			}
		}
		// 类型为2时不返回问卷
		if("2".equals(opporunityType)) {
			return new ArrayList();
		}
		List<QuestionnaireVO> result = quesDomain.queryQuestionaires(getUser().getCompany().getOid(),pro,obtainType,customerCategory,conds);
		
		if(result == null || result.isEmpty()) {
			return resultList;
		} else {
			for(QuestionnaireVO quesVO : result) {
				Map item = new HashMap();
				item.put("questOid",quesVO.getOid());
				item.put("questionNaireOid",quesVO.getOid());
				item.put("questionnaire",quesVO.getOid());
				item.put("questName",quesVO.getName());
				String sql = new StringBuilder("select foid as oid from TQUESTIONNAIRERESULT where (fanswersaleopporunity='").append(opporunity).append("' or fyunkeCustomerId='").append(yunkeCustomerId).append("' )and fquestionnaire='").append(quesVO.getOid()).append("'").toString();
				
				List cl = getBfpDao().findBySQL(sql, true);
				if(cl != null && cl.size() > 0) {
					Map cm = (Map)cl.get(0);
					item.put("isWrite",cm.get("oid") != null);
					item.put("resultParent",cm.get("oid"));
				} else {
					item.put("isWrite",false);
					item.put("resultParent","");
				}
				item.put("saleOpporunity",opporunity);
				item.put("yunkeCustomerId",yunkeCustomerId);
				sql = new StringBuilder("select COUNT(foid) count from tQuestionnaireLine where fstatus <> 7 and FMANDATORY = 1 and fparent = '").append(quesVO.getOid()).append("'").toString();
				cl = getBfpDao().findBySQLMap(sql, null);
				if(CollectionUtils.isNotEmpty(cl)) {
					Map lineItem = (Map)cl.get(0);
					item.put("required",NumberUtils.getInt(lineItem.get("count")).intValue() > 0);
				}
				resultList.add(item);
			}
			return resultList;
		}
	}

	public Map initQuestNaire(Map conds) throws BfpException {
		String membership = (String) conds.get("membership");
		String yunkeCustomerId = (String) conds.get("yunkeCustomerId");
		String resultParent = (String) conds.get("resultParent");
		Map m = new HashMap();
		m.putAll(conds);
		if(org.evlaren.common.util.StringUtils.isEmpty(resultParent)) {//新建结果
			Map vo = this.createVO("QuestionnaireResult");
			vo.remove("addInfo");
			m.put("oid",vo.get("oid"));
			m.put("oprStatus",vo.get("oprStatus"));
			if(org.evlaren.common.util.StringUtils.isNotEmpty(membership)) {
				m.put("answerMember",membership);
			} else {
				m.put("answerSaleOpporunity",conds.get("saleOpporunity"));
				m.put("yunkeCustomerId",yunkeCustomerId);
			}
		} else {//修改结果
			Map vo = this.modifyVO("QuestionnaireResult",resultParent);	
			m.put("oid",vo.get("oid"));
			m.put("oprStatus",2);
			if(org.evlaren.common.util.StringUtils.isNotEmpty(membership)) {
				m.put("answerMember",membership);
			} else {
				m.put("answerSaleOpporunity",vo.get("answerSaleOpporunity"));
				m.put("yunkeCustomerId",vo.get("yunkeCustomerId"));
			}
		}
		m.put("questionLists",this.initQuest(conds));
		Set<String> keys = m.keySet();
		for(String k :keys) {
			if(m.get(k) == null) 
				m.put(k,"");
		}
		return m;
	}

	public List initQuest(Map conds) throws BfpException {
		List result =  new ArrayList();
		String questionNaireOid = (String) conds.get("questionNaireOid");
		String resultParent = (String) conds.get("resultParent");
		String sql = new StringBuilder("select fid sid,foid as questOid,fquestionContent as questName,fselecttype as selectType, FMANDATORY required from TQUESTIONNAIRELINE where fstatus<>7 and fparent='").append(questionNaireOid).append("' order by fid asc").toString();
		result = getBfpDao().findBySQL(sql, true);
		if(result != null) {
			Iterator<Map> it = result.iterator();
			while(it.hasNext()) {
				Map m = it.next();
				
				sql = new StringBuilder("select distinct fid sid,foid as answerOid,fcode as code,fname as answerText,fparent as questOid,ftextAnswer textAnswer from TQUESTIONNAIREANSWER where fparent='").append(m.get("questOid")).append("'  order by fid asc").toString();
				List res = getBfpDao().findBySQL(sql, true);
				m.put("answer",res);
				
				if(resultParent != null) {
					sql = new StringBuilder("select distinct fid sid,foid as oid,fanswer as answerOid,fanswerText as answerText,fquestion as questOid from tQuestionnaireResultLine where fparent='").append(resultParent).append("' and fquestion='").append(m.get("questOid")).append("' and fanswer is not null  order by fid asc").toString();
				List selectLs = getBfpDao().findBySQL(sql, true);
					m.put("result", selectLs);
				}
			}
			return result;
		}
		return result;
	}
    /**
     * 销售模块业务单据的查看，和app“租赁过程管理”模块的表单查看处理
     */
    public Map showInfoByConds(String mClassCode, Map conds) throws BfpException {
        // 预租、已租和已入住:按房间查看业务单据
        getUser().getOid();
        if ("预租".equals(mClassCode) || "已租".equals(mClassCode) || "已入住".equals(mClassCode)) {
            String expectSql = null;
            List expectRes = null;
            List expectList = null;

            String room = escapeSqlValue((String) conds.get("room"));
            String str = "";

            if ("预租".equals(mClassCode)) {
                expectSql = "select top 1 foid oid from TBOOKINGVOUCHER where FROOM='" + room +
                        "' and fstatus=3 order by fcreatetime desc";
                expectRes = getBfpDao().findBySQL(expectSql);
                expectList = (List) expectRes.get(0);
                str = (String) expectList.get(0);
                return showInformation("BookingVoucher", str);
            } else if ("已租".equals(mClassCode)) {
                expectSql =
                        "select top 1 s.foid oid from THOUSEDETAIL d LEFT JOIN TRENTSIGNNING s on s.foid=d.fparent where s.fstatus=3 and d.fhouseID='" +
                                room + "' order by s.fcreateTime desc";
                expectRes = getBfpDao().findBySQL(expectSql);
                expectList = (List) expectRes.get(0);
                str = (String) expectList.get(0);
                List<ServiceParam> expectParams1 = new ArrayList<ServiceParam>();
                Map<String, String> m1 = new HashMap<String, String>();
                m1.put("oid", str);
                conds.put("oid", str);
                expectParams1.add(new ServiceParam("RentSignningQuery", String.class));
                expectParams1.add(new ServiceParam(1, int.class));
                expectParams1.add(new ServiceParam(1, int.class));
                expectParams1.add(new ServiceParam(m1, Map.class));
                expectParams1.add(new ServiceParam(true, boolean.class));
                expectParams1.add(new ServiceParam(true, boolean.class));
                expectParams1.add(new ServiceParam(true, boolean.class));

                Map rtnMap = (Map) InvokeCtrlService("findDataListByCond", expectParams1);
                List datas = (List) rtnMap.get("dataList");
                if (datas == null || datas.size() == 0) {
                    throw new BfpException("你没有查看该客户或房屋的业务单据信息权限,请核实");
                }
                return showInformation("RentSignning", str);
            } else if ("已入住".equals(mClassCode)) {
                expectSql = "select foid oid from TCUSTOMERLIVING where FHOUSINGID='" + room +
                        "' and fstatus=3 order by fcreatetime desc";
                expectRes = getBfpDao().findBySQL(expectSql);
                expectList = (List) expectRes.get(0);
                str = (String) expectList.get(0);
                return showInformation("CustomerLiving", str);
            }
        }

        // 租赁意向、租赁签约和入住:按客户查看单据
        if ("租赁意向".equals(mClassCode) || "租赁签约".equals(mClassCode) || "入住".equals(mClassCode)) {
            String expectSql = null;
            List expectRes = null;
            List expectList = null;
            String str = "";

            String saleOpporunity = escapeSqlValue((String) conds.get("saleOpporunity"));
            if ("租赁意向".equals(mClassCode)) {
                expectSql = "select top 1 foid oid from TBOOKINGVOUCHER where FSaleOpporunity='" +
                        saleOpporunity + "' and fstatus=3 order by fcreatetime desc";
                expectRes = getBfpDao().findBySQL(expectSql);
                expectList = (List) expectRes.get(0);
                str = (String) expectList.get(0);
                return showInformation("BookingVoucher", str);
            } else if ("租赁签约".equals(mClassCode)) {
                expectSql =
                        "select top 1 s.foid oid from TRENTSIGNNING s where s.fstatus=3 and s.FSaleOpporunity='" +
                                saleOpporunity + "' order by s.fcreateTime desc";
                expectRes = getBfpDao().findBySQL(expectSql);
                expectList = (List) expectRes.get(0);
                str = (String) expectList.get(0);
                return showInformation("RentSignning", str);
            } else if ("入住".equals(mClassCode)) {
                expectSql =
                        "select  top 1 l.foid oid from TCUSTOMERLIVING l left join TRENTSIGNNING r on r.foid=l.entityoId where r.FSALEOPPORUNITY='" +
                                saleOpporunity + "' and l.fstatus=3 order by l.fcreatetime desc";
                expectRes = getBfpDao().findBySQL(expectSql);
                expectList = (List) expectRes.get(0);
                str = (String) expectList.get(0);
                return showInformation("CustomerLiving", str);
            }
        }

        // 交易单据:查看单据名Subscribe，只能查看主单据(认购主单据或签约主单据)
        if ("Subscribe".equals(mClassCode) || "SaleContract".equals(mClassCode) || "BookingVoucher".equals(mClassCode)) {
            String _saleVoucherType = " and fSaleVoucherType=1";
            if ("SubscribeV".equals(mClassCode)) {
                _saleVoucherType = " and fSaleVoucherType=2";
            } else if ("SaleContract".equals(mClassCode)) {
                _saleVoucherType = " and fSaleVoucherType=3";
            } else {
                _saleVoucherType = " and fSaleVoucherType=1";
            }
            if ("Subscribe".equals(mClassCode)) {
                _saleVoucherType = " and fSaleVoucherType in (1,2,3) ";
            }

            String project = (String) conds.get("project");
            String room = escapeSqlValue((String) conds.get("room"));
            String saleOpporunity = escapeSqlValue((String) conds.get("saleOpporunity"));

            String subscribeSql =
                    "select foid oid from TSUBSCRIBEV where (froom='" + room +
                            "' or fsaleOpporunity='" + saleOpporunity +
                            "' or foid in (select att.fParent as oid from TSUBSCRIBEATTACHINGROOM att where att.froom ='" +
                            room + "')) and fstatus in (2,3,8)" + _saleVoucherType +
                            " order by  fcreateTime desc";

            List<Map> lists = (List) getBfpDao().findBySQL(subscribeSql, true);
            String str = "";

            if (lists.size() <= 0) {
                throw new BfpException("客户或房屋状态存在异常未找到相对应的业务单据,请核实");
            }
            Map map = (Map) lists.get(0);
            String old = (String) map.get("oid");
            if (lists.size() > 0) {
                List<ServiceParam> expectParams = new ArrayList<ServiceParam>();
                Map<String, String> m = new HashMap<String, String>();
                m.put("oid", old);
                conds.put("oid", old);
                expectParams.add(new ServiceParam("SubscribeVoucherQuery", String.class));
                expectParams.add(new ServiceParam(1, int.class));
                expectParams.add(new ServiceParam(1, int.class));
                expectParams.add(new ServiceParam(m, Map.class));
                expectParams.add(new ServiceParam(true, boolean.class));
                expectParams.add(new ServiceParam(true, boolean.class));
                expectParams.add(new ServiceParam(true, boolean.class));

                Map rtnMap = (Map) InvokeCtrlService("findDataListByCond", expectParams);

                List datas = (List) rtnMap.get("dataList");
                if (datas == null || datas.size() == 0) {
                    throw new BfpException("你没有查看该客户或房屋的业务单据信息权限,请核实");
                }
                Map m_ = (Map) datas.get(0);

                if ("签约".equals(m_.get("saleVoucherType"))) {
                    mClassCode = "SaleContract";
                } else if ("认购".equals(m_.get("saleVoucherType"))) {
                    mClassCode = "Subscribe";
                } else {
                    mClassCode = "BookingVoucher";
                }
            }
        }

        if ("RowNumber".equals(mClassCode)) {
            String project = (String) conds.get("project");

            String saleOpporunity = escapeSqlValue((String) conds.get("saleOpporunity"));

            // 只能查看自己排号信息
            String sql =
                    "select top(1) foid as oid,fcreatetime as time from TROWNUMBER where fcustomer='" +
                            saleOpporunity + "' and fstatus=3 order by time desc";

            List<Map> res = (List) getBfpDao().findBySQL(sql, true);
            if (res != null && res.size() > 0) {
                Map map = res.get(0);
                return super.showInformation("RowNumber", (String) map.get("oid"));
            } else {
                Map rtnMap = new HashMap();
                rtnMap.put("msg", "没有找到排号信息!");
                return rtnMap;
            }
        }

        // 选房
        if ("ChooseHouse".equals(mClassCode) || "CentralizedChooseHouse".equals(mClassCode)) {
            String project = (String) conds.get("project");
            String room = escapeSqlValue((String) conds.get("room"));
            String saleOpporunity = escapeSqlValue((String) conds.get("saleOpporunity"));

            String sql = null;
            if (!StringUtils.isEmpty(room)) {
                sql =
                        "select top(1) foid as oid,fcreatetime as time from TCentralizedChooseHouse where froom='" +
                                room + "' and fstatus=3 order by time desc";
            } else if (!StringUtils.isEmpty(saleOpporunity)) {
                sql =
                        "select top(1) foid as oid,fcreatetime as time from TCentralizedChooseHouse where fSaleOpporunity ='" +
                                saleOpporunity + "' and fstatus=3 order by time desc";
            }
            List<Map> res = (List) getBfpDao().findBySQL(sql, true);

            if (res != null && res.size() > 0) {
                Map map = res.get(0);
                return super.showInformation("CentralizedChooseHouse", (String) map.get("oid"));
            } else {
                Map rtnMap = new HashMap();
                rtnMap.put("msg", "没有找到选房信息详情!");
                return rtnMap;
            }
        }

        if ("SaleRoomReserve".equals(mClassCode) || "RoomReserve".equals(mClassCode)) {
            String project = (String) conds.get("project");
            String room = escapeSqlValue((String) conds.get("room"));
            String saleOpporunity = (String) conds.get("saleOpporunity");
            String sql = null;
            if (!StringUtils.isEmpty(room)) {
                sql =
                        "select TOP(1) rr.foid as oid from TRoomReserve rr Inner Join TRoomReserveRoom rrr On rr.fOid = rrr.fRoomReserveOid Inner Join TROOM fw On rrr.froomOid = fw.fOid  Where " +
                                "rrr.froomOid = '" + room +
                                "' and rr.fStatus = 3 and fw.FROOMSTATUS = 3 Order by rr.freserveDate desc ";
            }

            List<Map> res = (List) getBfpDao().findBySQL(sql, true);
            if (res != null && res.size() > 0) {
                Map map = res.get(0);
                return super.showInformation("RoomReserve", (String) map.get("oid"));
            } else {
                Map rtnMap = new HashMap();
                rtnMap.put("msg", "没有找到保留信息详情!");
                return rtnMap;
            }
        }

        // 交易单据:按上面查到的单据oid查看认购单据
        if ("Subscribe".equals(mClassCode) || "SaleContract".equals(mClassCode)
                || "BookingVoucher".equals(mClassCode) || "SubscribeV".equals(mClassCode)) {
            return super.showInformation("SubscribeV", (String) conds.get("oid"));
        }

        // 工具:工具中的查看合同，依据认购oid查看
        if ("tools".equals(mClassCode)) {
            String project = (String) conds.get("project");
            String subOid = escapeSqlValue((String) conds.get("oid"));

            // 认购单据中创建合同方式为1。
            String sql =
                    "SELECT top(1) foid as oid,fwheterContractCreate as createMode  from TSUBSCRIBEV where foid='" +
                            subOid + "'";

            List<Map> res = (List) getBfpDao().findBySQL(sql, true);
            if (res != null && res.size() > 0) {
                Map map = res.get(0);
                if ("1".equals(map.get("createMode") + "")) {
                    // 查看合同信息
                    sql =
                            "select top(1) foid as oid from TSALECONTRACT where FSUBSCRIBEV='" +
                                    subOid + "'";
                    res = (List) getBfpDao().findBySQL(sql, true);
                    if (res != null && res.size() > 0) {
                        map = res.get(0);
                        return super.showInformation("SaleContract", (String) map.get("oid"));
                    } else {
                        Map rtnMap = new HashMap();
                        rtnMap.put("msg", "没有找到相应数据,请确认查询条件!");
                        return rtnMap;
                    }
                } else {
                    return super.showInformation("SubscribeV", (String) map.get("oid"));
                }
            } else {
                Map rtnMap = new HashMap();
                rtnMap.put("msg", "没有找到相应数据,请确认查询条件!");
                return rtnMap;
            }
        }

        Map rtnMap = new HashMap();
        rtnMap.put("msg", "请确认条件数据!");
        return rtnMap;
    }

    // 转义SQL/HQL字符串常量中的单引号
    private static String escapeSqlValue(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    @Override
    public Map showInformation(String mClassCode, String oid) throws BfpException {
        //调用父类方法
        Map result = super.showInformation(mClassCode, oid);

        if(mClassCode.equals("Customer")){
            boolean allowViewPhone = getViewPhoneAuthority();
            String notAllowViewPhoneFormat = SystemParametersUtil.getInstance().getValue("notAllowViewPhoneFormat");
            if (!allowViewPhone) {
                if (StringUtils.isNotEmpty(notAllowViewPhoneFormat) && notAllowViewPhoneFormat.equals("1")) {
                    String officeTel = (String) result.get("officeTel");
                    String mobile = (String) result.get("mobile");
                    String homeTel = (String) result.get("homeTel");
                    String spareTel = (String) result.get("spareTel");
                    if (StringUtils.isNotEmpty(officeTel) && officeTel.length() == 11) {
                        String tempofficeTel = officeTel.substring(0, 3) + "****" + officeTel.substring(7, 11);
                        result.put("officeTel", tempofficeTel);
                    } else {
                        result.put("officeTel", "**********");
                    }
                    if (StringUtils.isNotEmpty(mobile)  && mobile.length() == 11) {
                        String tempmobile = mobile.substring(0, 3) + "****" + mobile.substring(7, 11);
                        result.put("mobile", tempmobile);
                    } else {
                        result.put("mobile", "**********");
                    }
                    if (StringUtils.isNotEmpty(homeTel)  && homeTel.length() == 11) {
                        String temphomeTel = homeTel.substring(0, 3) + "****" + homeTel.substring(7, 11);
                        result.put("homeTel", temphomeTel);
                    } else {
                        result.put("homeTel", "**********");
                    }
                    if (StringUtils.isNotEmpty(spareTel)  && spareTel.length() == 11) {
                        String tempspareTel = spareTel.substring(0, 3) + "****" + spareTel.substring(7, 11);
                        result.put("spareTel", tempspareTel);
                    } else {
                        result.put("spareTel", "**********");
                    }
                } else {
                    result.put("officeTel", "**********");
                    result.put("homeTel", "**********");
                    result.put("mobile", "**********");
                    result.put("spareTel", "**********");
                }

                Map addInfo = (Map) result.get("addInfo");
                List initData = (List) addInfo.get("initData");
                if (initData == null || initData.isEmpty()) {
                    return result;
                }
                Iterator iterator = initData.iterator();
                while (iterator.hasNext()) {
                    Map initItem = (Map) iterator.next();
                    Map initAddInfo = (Map) initItem.get("addInfo");
                    String propertyPath = (String) initItem.get("propertyPath");
                    // 屏蔽页面初始化数据中的电话字段
                    if (propertyPath.equals("officeTel") || propertyPath.equals("homeTel") || propertyPath.equals("mobile")
                            || propertyPath.equals("spareTel")) {
                        initAddInfo.put("value", "**********");
                        initAddInfo.put("valueString", "**********");
                    }
                }
            }
        }

        return result;
    }

    @Override
    public Map findListByCond(String mClassCode, int currentPage, int pageSize, Map conds) throws BfpException {
        // 交易行分录
        if (mClassCode.equals("SubscribeVLine")) {
            Map rtnMap = new HashMap();

            String parent = (String) conds.get("parent");
            List list = getBfpDao().findByHQL(

                    // 房源
                    "select SubscribeVVO.room,SubscribeVVO.saleOpporunity,SubscribeVVO.saleVoucherType,SubscribeVVO.qrCode" +
                    " from SubscribeVVO SubscribeVVO where SubscribeVVO.oid='" + escapeSqlValue(parent) + "'");
            if (list.size() > 0) {
                String ss = null;

                Object[] data = (Object[]) list.get(0);
                RoomVO r = (RoomVO) data[0];
                SaleOpporunityVO saleOpporunity = (SaleOpporunityVO) data[1];
                Short saleVoucherType = (Short) data[2];
                String qrCode = (String) data[3];

                SubscribeVVO sub = new SubscribeVVO();
                sub.setRoom(r);
                sub.setSaleOpporunity(saleOpporunity);
                sub.setSaleVoucherType(saleVoucherType);
                sub.setQrCode(qrCode);
                sub.setOid(parent);

                conds.remove("parent");

                conds.put("room", r.getOid());
                conds.put("saleOpporunity", saleOpporunity.getOid());

                // app映射信息
                setActivity(mClassCode);
                MActivity mActivity = this.getActivity();

                // 查询交易行分录
                rtnMap = findValueObjectByCond(getMClass(mClassCode), currentPage, pageSize, conds, true, false, false);

                // 查询金额
                String hql =
                        "from SubscribeVLineVO vo where vo.room.oid='" + getProperty("room.oid", sub)
                                + "' and vo.saleOpporunity.oid='" +
                                getProperty("saleOpporunity.oid", sub)
                                + "' and vo.status in (2,3)";

                list = getBfpDao().findByHQL(hql);
                List<SubscribeVLineVO> cal = new ArrayList<SubscribeVLineVO>();
                if (list != null) {
                    CollectionUtils.sort2(list, "planDate", false);
                    SubscribeVDomain domain = (SubscribeVDomain) getDomain("SubscribeV");
                    list = (List) domain.calSubscribevAmount(list, sub);
                }

                // 转换到APP对象
                List<SubscribeVLineVO> dataList = (List<SubscribeVLineVO>) rtnMap.get("dataList");
                List<Map> dataList1 = new ArrayList();
                if (dataList != null) {
                    for (Iterator it = dataList.iterator(); it.hasNext(); ) {
                        SubscribeVLineVO vo = (SubscribeVLineVO) it.next();
                        Map pageInitData = getPageInitData(vo, mActivity);

                        SubscribeVLineVO fetchFirst = (SubscribeVLineVO) CollectionUtils.fetchFirst(list, "'" + vo.getOid() + "'.equals(oid)");
                        if (fetchFirst != null) {
                            vo.setPayedAmount(fetchFirst.getPayedAmount());
                            vo.setUnPaymentAmount(fetchFirst.getUnPaymentAmount());
                            vo.setMorepayAmount(fetchFirst.getMorepayAmount());
                        }

                        getUIHelper().loadUISetting(mClassCode, pageInitData, vo);
                        dataList1.add(pageInitData);
                    }

                    // 放回
                    rtnMap.put("dataList", dataList1);
                }
            }

            return rtnMap;
        }
        // 重写折扣扣款活动折扣金额展示
        if (mClassCode.equals("AddDiscountLine") && conds.get("parent") != null) {

            String parent = (String) conds.get("parent");
            SubscribeVVO vo = (SubscribeVVO) findByPrimaryKey("SubscribeVVO", parent);

            SubscribeVDomain domain = (SubscribeVDomain) getDomain("SubscribeV");

            List<AddDiscountLineVO> discountList = domain.getCalDiscountList(vo);

            // app映射信息
            setActivity(mClassCode);
            MActivity mActivity = this.getActivity();

            Map rtnMap = findValueObjectByCond(getMClass(mClassCode), currentPage, pageSize, conds, true, false, false);
            List<AddDiscountLineVO> dataList = (List<AddDiscountLineVO>) rtnMap.get("dataList");
            List<Map> dataList1 = new ArrayList();
            if (dataList != null) {
                for (Iterator it = dataList.iterator(); it.hasNext(); ) {
                    AddDiscountLineVO voo = (AddDiscountLineVO) it.next();
                    Map pageInitData = getPageInitData(voo, mActivity);

                    AddDiscountLineVO fetchFirst = (AddDiscountLineVO) CollectionUtils.fetchFirst(discountList, "'" + voo.getOid() + "'.equals(oid)");
                    voo.setParameterValueDisplayName(fetchFirst.getParameterValueDisplayName());
                    voo.setDiscountAmount(fetchFirst.getDiscountAmount());
                    voo.setDiscountAmountSum(fetchFirst.getDiscountAmountSum());
                    voo.setDiscountRate(fetchFirst.getDiscountRate());

                    getUIHelper().loadUISetting(mClassCode, pageInitData, voo);
                    dataList1.add(pageInitData);
                }

                // 放回
                rtnMap.put("dataList", dataList1);
            }
            return rtnMap;
        }
        return super.findListByCond(mClassCode, currentPage, pageSize, conds);
    }
	/**
	 * 按地图筛选条件查询地图上要显示的销控图数据
	 */
	public List findMapDatabyCond(String classCode, Map conds) throws BfpException {
		List result = new ArrayList();
		String minLongitude = (String) conds.get("minLongitude");
		String maxLongitude = (String) conds.get("maxLongitude");
		String minLatitude = (String) conds.get("minLatitude");
		String maxLatitude = (String) conds.get("maxLatitude");
		String project = (String) conds.get("project");
		if ("Customer".equals(classCode)) {
			// level is read through string concatenation, so a missing "level" becomes "null" and
			// Float.valueOf throws NumberFormatException. Zoom bands: below 9 returns nothing, 9
			// to under 11 groups by city, 11 to 14 groups by district, and above 14 lists
			// individual opportunities.
			float level = Float.valueOf(conds.get("level") + "");
			String sql = null;
			if (level < 9) {
				return new ArrayList<Map>();
			} else {
				if (level < 11) {
					// Quotes in project are doubled so the value stays one SQL string literal,
					// e.g. O'Brien becomes O''Brien. The coordinate bounds go through toCoordinate
					// instead.
					sql = new StringBuilder("select distinct cus.FCITY as city ").append("from TCUSTOMER cus ")
							.append("left join TSALEOPPORUNITY oppo on cus.foid=oppo.fcustomer ")
							.append("where oppo.fproject='").append(String.valueOf(project).replace("'", "''")).append("' ").append("and ")
							.append(toCoordinate(minLatitude)).append("<=cus.FLATITUDE and cus.FLATITUDE <=").append(toCoordinate(maxLatitude))
							.append(" ").append("and ").append(toCoordinate(minLongitude))
							.append("<=cus.FLONGITUDE and cus.FLONGITUDE <=").append(toCoordinate(maxLongitude))
							.append(" ").toString();
					List rs = getBfpDao().findBySQL(sql, true);
					Map item = null;
					Map line = null;
					String name;
					int count;
					List itLs;
					for (Iterator<Map> it = rs.iterator(); it.hasNext();) {
						line = (Map) it.next();
						name = (String) line.get("city");
						// This writes into the caller's conds map. Each loop pass overwrites the
						// key, so after the loop the last city is still set for anyone reusing the
						// map.
						conds.put("customer$$city", name);
						count = getCountByConds("SaleOpporunityQuery_app", conds);
						if (count > 0) {
							item = new HashMap();
							sql = new StringBuilder(
									"select top(1) FLONGITUDE as longitude,FLATITUDE as latitude from TCUSTOMER where FCITY='")
											.append(String.valueOf(name).replace("'", "''")).append("'")
											.toString();
							itLs = getBfpDao().findBySQL(sql, true);
							// The city name came from TCUSTOMER, so this picks one customer's
							// coordinates as the marker position. That point is not limited to the
							// viewport bounds.
							item = (Map) itLs.get(0);
							item.put("name", name);
							item.put("count", count);
							result.add(item);
						}
					}
					return result;
				}
				if (11 <= level && level <= 14) {
					sql = new StringBuilder("select distinct cus.FDISTRICT as district ")
							.append("from TCUSTOMER cus ")
							.append("left join TSALEOPPORUNITY oppo on cus.foid=oppo.fcustomer ")
							.append("where oppo.fproject='").append(String.valueOf(project).replace("'", "''")).append("' ").append("and ")
							.append(toCoordinate(minLatitude)).append("<=cus.FLATITUDE and cus.FLATITUDE <=").append(toCoordinate(maxLatitude))
							.append(" ").append("and ").append(toCoordinate(minLongitude))
							.append("<=cus.FLONGITUDE and cus.FLONGITUDE <=").append(toCoordinate(maxLongitude))
							.append(" ").toString();

					List rs = getBfpDao().findBySQL(sql, true);
					Map item = null;
					Map line = null;
					String name;
					int count;
					List itLs;
					for (Iterator<Map> it = rs.iterator(); it.hasNext();) {
						line = (Map) it.next();
						name = (String) line.get("district");
						conds.put("customer$$district", name);
						count = getCountByConds("SaleOpporunityQuery_app", conds);
						if (count > 0) {
							item = new HashMap();
							sql = new StringBuilder(
									"select top(1) FLONGITUDE as longitude,FLATITUDE as latitude from TCUSTOMER where FDISTRICT='")
											.append(String.valueOf(name).replace("'", "''")).append("'")
											.toString();
							itLs = getBfpDao().findBySQL(sql, true);
							item = (Map) itLs.get(0);
							item.put("name", name);
							item.put("count", count);
							result.add(item);
						}
					}
					return result;
				}
			}
			// From this point on only the most zoomed-in view remains. The viewport bounds are
			// passed as range filters to the query definition rather than built into SQL here.
			conds.put("customer$$latitude_GTE", minLatitude);
			conds.put("customer$$latitude_LTE", maxLatitude);
			conds.put("customer$$longitude_GTE", minLongitude);
			conds.put("customer$$longitude_LTE", maxLongitude);

			// The page size is a very large number so that all matches come back as a single page
			// 1.
			result = (List) super
					.findDataListByCond("SaleOpporunityQuery_app", 1, 429496729, conds, true, true, true)
					.get("dataList");
		} else {
			if ("Project".equals(classCode)) {
				String sql = "select distinct fOid as oid,fName as name,fCompanyOid as company,FPROJECTTYPE as projectType,FATLASPOJECT as atlasPoject,(fprovince+'  '+fcity+'  '+fdistrict) as address, FMARKETING as marketing,FTENANTRY as tenantry,flongitude as longitude,flatitude as latitude from TPROJECT ";
				String where = new StringBuilder(" where (FMARKETING=1 or FTENANTRY=1) and 1=dbo.checkProjectAuthorize('")
						.append(getUser().getCode()).append("',foid) ").append("and ")
						.append(toCoordinate(minLatitude)).append("<=FLATITUDE and FLATITUDE <=").append(toCoordinate(maxLatitude))
						.append(" ").append("and ").append(toCoordinate(minLongitude))
						.append("<=FLONGITUDE and FLONGITUDE <=").append(toCoordinate(maxLongitude))
						.append(" ").toString();
				sql = new StringBuilder(String.valueOf(sql)).append(where).toString();
				result = getBfpDao().findBySQL(sql, true);
			}
			// Room uses finer bands than Customer: 13.5 to under 14.5 groups by business circle,
			// and 14.5 to under 16 groups by street. Only 16 and above lists individual rooms.
			if ("Room".equals(classCode)) {
				String rentalType = (String) conds.get("rentalType");

				float level = Float.valueOf(conds.get("level") + "");
				String sql = null;
				if (level < 9) {
					result = new ArrayList<Map>();
				} else if (level < 11) {
					result = getMapResultByFilter("city", "TROOM", "city", conds, "Room");
				} else if ((11 <= level) && (level < 13.5)) {
					result = getMapResultByFilter("district", "TROOM", "district", conds, "Room");
				} else if (((13.5 <= level) && (level < 14.5))) {
					result = getMapResultByFilter("businessCircle", "TROOM", "businessCircle", conds, "Room");
				} else if ((14.5 <= level) && level < 16) {
					result = getMapResultByFilter("street", "TROOM", "street", conds, "Room");
				} else {
					result = (List) findDataListByCond("RoomQuery_app", 1, 429496729, conds).get("dataList");
				}
			}
		}
		return result;
	}

	public Map getRoomInfosById(String oid) throws BfpException {
		Map result = new HashMap();
		String sql = new StringBuilder(
				"select r.foid as oid,r.fname as name ,b.fname as building,CAST(r.funitno as INTEGER) as unitNo,CAST(r.flayerNo as INTEGER) as layerNo,CAST(r.FBUILDAREA as INTEGER) as buildArea,CAST(r.FBUILDPRICE as INTEGER) as buildPrice,CAST(r.FINNERPRICE as INTEGER) as innerPrice,CAST(r.FINNERAREA as INTEGER) as innerArea,CAST(r.FAMOUNT as INTEGER) as amount,rm.fname as roomModel, rm.foid as roomModelOid,")
						.append("rs.name as roomStatus,CAST(rs.oid as INTEGER) as roomStatusId from TROOM r left join tbuilding  b on b.foid=r.fbuilding ")
						.append("left join troommodel rm on rm.foid=r.froommodel ")
						.append("left join (select fid as oid,fname as name from tmenumerationliteral where FMENUMERATIONTYPE='890806171556269201') rs on rs.oid=r.froomstatus ")
						.append("where r.foid='").append(String.valueOf(oid).replace("'", "''")).append("' ").toString();
		List rs = getBfpDao().findBySQL(sql, true);
		// An empty map is returned when no room has this oid.
		if (rs != null && rs.size() > 0) {
			result = (Map) rs.get(0);
		}

		return result;
	}

	public Map getDetailInfoByOid(String classCode, String oid) throws BfpException {
		Map result = new HashMap();
		String sql = null;
		// Only "customer" is matched case-insensitively; "staff" and "room" must match exactly.
		// Any other classCode leaves sql as null.
		if ("customer".equals(classCode.toLowerCase())) {
			sql = new StringBuilder(
					"SELECT customer.foid as oid ,customer.fname as name ,customer.fofficetel as officeTel,customer.fspareTel spareTel,customer.fcertificatetype as certificateType,ct.fName as certificateTypeName,customer.fcertificateid as certificateId,customer.fcertificateAddress as certificateAddress ")
							.append("FROM TCUSTOMER customer ")
							.append("LEFT JOIN TCERTIFICATETYPE ct on ct.foid=customer.FCERTIFICATETYPE ")
							.append(" WHERE customer.foid='").append(String.valueOf(oid).replace("'", "''")).append("'").toString();
		} else if ("staff".equals(classCode)) {
			sql = new StringBuilder(
					"select staff.toid as oid,staff.tname as name ,staff.TDEPARTMENTOID as deptOid,dept.fname as department,staff.FFIRMPOSITION as firmPosOid,firmPos.FNAME as firmPostion ")
							.append("FROM TSYSCORESTAFF staff ")
							.append("LEFT JOIN TORGUNIT dept on dept.foid=staff.TDEPARTMENTOID ")
							.append("LEFT JOIN TORGUNIT firmPos on firmPos.foid=staff.FFIRMPOSITION ")
							.append("WHERE staff.TOID='").append(String.valueOf(oid).replace("'", "''")).append("'")
							.toString();
		} else if ("room".equals(classCode)) {
			sql = new StringBuilder(
					"select r.foid as oid,r.fname as name ,b.fname as building,CAST(r.funitno as INTEGER) as unitNo,CAST(r.flayerNo as INTEGER) as layerNo,CAST(r.FBUILDAREA as INTEGER) as buildArea,CAST(r.FBUILDPRICE as INTEGER) as buildPrice,CAST(r.FINNERPRICE as INTEGER) as innerPrice,CAST(r.FINNERAREA as INTEGER) as innerArea,CAST(r.FAMOUNT as INTEGER) as amount,rm.fname as roomModel, rm.foid as roomModelOid,")
							.append("rs.name as roomStatus,CAST(rs.oid as INTEGER) as roomStatusId from TROOM r ")
							.append("left join tbuilding  b on b.foid=r.fbuilding ")
							.append("left join troommodel rm on rm.foid=r.froommodel ")
							.append("left join (select fid as oid,fname as name from tmenumerationliteral where FMENUMERATIONTYPE='890806171556269201') rs on rs.oid=r.froomstatus ")
							.append("where r.foid='").append(String.valueOf(oid).replace("'", "''")).append("' ").toString();
		}
		List rs = getBfpDao().findBySQL(sql, true);
		// A missing record yields an empty map rather than null.
		if (rs != null && rs.size() > 0) {
			result = (Map) rs.get(0);
		}
		return result;
	}

	public List getMapResultByFilter(String areaName, String tableName, String filterName, Map conds,
			String countTypeName) throws BfpException {
		List result = new ArrayList();
		String minLongitude = (String) conds.get("minLongitude");
		String maxLongitude = (String) conds.get("maxLongitude");
		String minLatitude = (String) conds.get("minLatitude");
		String maxLatitude = (String) conds.get("maxLatitude");
		String project = (String) conds.get("project");
		// The column name is "F" plus areaName, e.g. "city" reads tl.Fcity. areaName and tableName
		// are inserted as-is, so callers must pass fixed identifiers.
		String sql = new StringBuilder("select distinct tl.F").append(areaName).append(" as ").append(areaName)
				.append(" from ").append(tableName).append(" tl ").append("where tl.fproject='")
				.append(String.valueOf(project).replace("'", "''")).append("' ").append("and ").append(toCoordinate(minLatitude))
				.append("<=tl.FLATITUDE and tl.FLATITUDE <=").append(toCoordinate(maxLatitude)).append(" ")
				.append("and ").append(toCoordinate(minLongitude)).append("<=tl.FLONGITUDE and tl.FLONGITUDE <=")
				.append(toCoordinate(maxLongitude)).append(" ").toString();
		List rs = getBfpDao().findBySQL(sql, true);
		Map item = null;
		Map line = null;
		String name;
		int count;
		List itLs;
		for (Iterator<Map> it = rs.iterator(); it.hasNext();) {
			line = (Map) it.next();
			name = (String) line.get(areaName);
			// filterName is the query-definition key for the area, and it is left in conds after
			// the loop. Areas whose count is 0 are dropped from the result.
			conds.put(filterName, name);
			count = getCountByConds(countTypeName, conds);
			if (count > 0) {
				item = new HashMap();
				// The marker position is restricted to the same project, so the point belongs to
				// one of the counted rooms' project.
				sql = new StringBuilder("select top(1) FLONGITUDE as longitude,FLATITUDE as latitude from TROOM where F")
						.append(areaName).append("='").append(String.valueOf(name).replace("'", "''")).append("' and fproject='")
						.append(String.valueOf(project).replace("'", "''")).append("'").toString();
				itLs = getBfpDao().findBySQL(sql, true);
				item = (Map) itLs.get(0);
				item.put("name", name);
				item.put("count", count);
				result.add(item);
			}
		}
		return result;
	}
	
	/**
	 * Converts a client-supplied bound into text that is placed straight into SQL. new BigDecimal
	 * throws NumberFormatException for anything that is not a plain number, so only numeric text
	 * reaches the query. toPlainString avoids exponent notation, e.g. "1E+2" becomes "100". A null
	 * bound returns the text "null".
	 */
	private static String toCoordinate(String value) {
		if (value == null) {
			return String.valueOf(value);
		}
		return new BigDecimal(value.trim()).toPlainString();
	}
	
	public Map customizedPrice(String classCode, Map conds) throws BfpException{
		Map result = new HashMap();
		String sql = null;
		String pro = (String) conds.get("project");
		// The payment-mode oids 3, 4 and 5 are the fkfs values tested in the "result" branch,
		// where 5 includes both loan parts. The interest-mode oids 0 and 1 are passed on as jxfs.
		if("init".equals(classCode)){
			List paymentModes = new ArrayList();
			Map m = new HashMap();
			m.put("oid", "3");
			m.put("name", "商业贷款");
			m.put("type", "3");
			paymentModes.add(m);
			m = new HashMap();
			m.put("oid", "4");
			m.put("name", "公积金贷款");
			m.put("type", "4");
			paymentModes.add(m);
			m = new HashMap();
			m.put("oid", "5");
			m.put("name", "组合贷款");
			m.put("type", "5");
			paymentModes.add(m);
			result.put("paymentMode", paymentModes);
			
			List interestLs = new ArrayList();
			m = new HashMap();
			m.put("oid", 0);
			m.put("name", "等额本金");
			interestLs.add(m);
			
			m = new HashMap();
			m.put("oid", 1);
			m.put("name", "等额本息");
			interestLs.add(m);
			
			result.put("interestMode", interestLs);
			
			// Rate types with fwhetherAmass=0 fill sdRates and those with 1 fill gjjRates. Each
			// list includes types for the project's company and for the default company.
			sql = new StringBuilder("select lb.foid as oid,lb.fname as name,CAST(lx.fyearInterestRate as DECIMAL(10,2)) as yearInterestRate ").append("from TINTERESTTYPEMANAGE lb ")
					.append("LEFT JOIN TINTERESTMANAGE lx ON lx.finteresttype=lb.foid ")
					.append("where lb.fwhetherAmass=0 and (lb.fCompanyOid=")
					.append("(select TOP(1) fCompanyOid from tproject where foid='").append(String.valueOf(pro).replace("'", "''")).append("') or lb.fCompanyOid='_DefaultCompanyOId')").toString();
			result.put("sdRates", getBfpDao().findBySQL(sql, true));
			
			sql = new StringBuilder("select lb.foid as oid,lb.fname as name,CAST(lx.fyearInterestRate as DECIMAL(10,2)) as yearInterestRate ").append("from TINTERESTTYPEMANAGE lb ")
					.append("LEFT JOIN TINTERESTMANAGE lx ON lx.finteresttype=lb.foid ")
					.append("where lb.fwhetherAmass=1 and (lb.fCompanyOid=")
					.append("(select TOP(1) fCompanyOid from tproject where foid='").append(String.valueOf(pro).replace("'", "''")).append("') or lb.fCompanyOid='_DefaultCompanyOId')").toString();
			result.put("gjjRates", getBfpDao().findBySQL(sql, true));
		}else if("result".equals(classCode)){
			double sfk = 0;
			double zhk = 0;
			double zlx = 0;
			double sdzlx = 0;
			double gjjzlx = 0;
			int sdyjhk = 0;
			int gjjyjhk = 0;
			DecimalFormat df = new DecimalFormat("0.00");
			
			List baseLs = new ArrayList();
			Map m = null;
			// A missing amount defaults to 0. Non-numeric text throws NumberFormatException.
			double room_amount = Double.parseDouble(conds.get("roomAmount")==null?"0":conds.get("roomAmount").toString());
			m = new HashMap();
			m.put("key", "房屋总价");
			m.put("value", String.valueOf((int)room_amount)+" 元");
			
			baseLs.add(m);
			
			double zk = Double.parseDouble(conds.get("zk")==null?"0":conds.get("zk").toString());
			m = new HashMap();
			m.put("key", "折后总价");
			// zk is a percentage. For example, 1,000,000 × 95 / 100 gives 950000. The int cast
			// truncates fractions.
			m.put("value", String.valueOf((int)((room_amount)*zk/100.0))+" 元");
			
			baseLs.add(m);
			
			double dkze = Double.parseDouble(conds.get("dkze")==null?"0":conds.get("dkze").toString());
			m = new HashMap();
			m.put("key", "首付款");
			// The down payment is the discounted total minus the loan total, e.g. 950000 − 600000
			// = 350000.
			m.put("value", String.valueOf((int)((room_amount)*zk/100.0-dkze))+" 元");
			
			baseLs.add(m);
			
			String fkfs = (String)conds.get("fkfs");
			String jxfs = (String)conds.get("jxfs");
			
			m = new HashMap();
			m.put("key", "贷款总额");
			// The amount is shown in units of 10,000 with two decimals, e.g. 600000 becomes
			// "60.00".
			m.put("value", String.valueOf(df.format(dkze/10000.0))+" 万元");
			
			baseLs.add(m);
			
			
			double sdze = Double.parseDouble(conds.get("sdze")==null?"0":conds.get("sdze").toString());
			m = new HashMap();
			m.put("key", "商贷总额");
			m.put("value", String.valueOf(df.format(sdze/10000.0))+" 万元");
			
			baseLs.add(m);
			
			String sn = (String)conds.get("sdnx");
			// An empty or missing term counts as 0 years.
			int sdnx = Integer.parseInt(StringUtils.isEmpty(sn)?"0":sn);
			
			double sdlv =Double.parseDouble(conds.get("sdlv")==null?"0":conds.get("sdlv").toString());
			
			double gjjze = Double.parseDouble(conds.get("gjjze")==null?"0":conds.get("gjjze").toString());
			
			m = new HashMap();
			m.put("key", "公积金总额");
			m.put("value", String.valueOf(df.format(gjjze/10000.0))+" 万元");
			
			baseLs.add(m);
			
			String gn = (String)conds.get("gjjnx");
			int gjjnx = Integer.parseInt(StringUtils.isEmpty(gn)?"0":gn);
			
			double gjjlv = Double.parseDouble(conds.get("gjjlv")==null?"0":conds.get("gjjlv").toString());
			
			if("3".equals(fkfs) || "5".equals(fkfs)){
				Map sdConds = new HashMap();
				// loanFormulaInfo receives the principal in units of 10,000, not the raw amount.
				sdConds.put("amount", sdze/10000.0);
				sdConds.put("year", sdnx);
				sdConds.put("interestRate", sdlv);
				Map sd = loanFormulaInfo(jxfs, sdConds);
				sdzlx = Double.parseDouble(sd.get("interestTotal").toString());
				sd.put("zhkje", String.valueOf((int)(sdze+sdzlx))+" 元");
				sd.put("interestTotal", String.valueOf((int)sdzlx)+" 元");
				// The monthly average is (principal + total interest) / 12 / years. For example,
				// (600000 + 200000) / 12 / 20 = 3333.33, which truncates to 3333.
				sdyjhk = (int)((sdze+sdzlx)/12.0/sdnx);
				sd.put("sdyjhk", String.valueOf(sdyjhk)+" 元");
				result.put("sdInfos", sd);
			}
			
			if("4".equals(fkfs) || "5".equals(fkfs)){
				Map gjjConds = new HashMap();
				gjjConds.put("amount", gjjze/10000.0);
				gjjConds.put("year", gjjnx);
				gjjConds.put("interestRate", gjjlv);
				Map gjj = loanFormulaInfo(jxfs, gjjConds);
				gjjzlx = Double.parseDouble(gjj.get("interestTotal").toString());
				gjj.put("zhkje", String.valueOf((int)(gjjze+gjjzlx))+" 元");
				gjj.put("interestTotal", String.valueOf((int)gjjzlx)+" 元");
				gjjyjhk = (int)((gjjze+gjjzlx)/12.0/gjjnx);
				gjj.put("gjjyjhk", String.valueOf(gjjyjhk)+" 元");
				result.put("gjjInfos", gjj);
			}
			
			// The total repayment is the loan total plus interest from whichever parts were
			// computed; a part that was skipped contributes 0.
			zhk = dkze+sdzlx+gjjzlx;
			m = new HashMap();
			m.put("key", "总还款金额");
			m.put("value", String.valueOf((int)zhk)+"元");
			
			m = new HashMap();
			m.put("key", "总利息");
			m.put("value", String.valueOf((int)(sdzlx+gjjzlx))+" 元");
			
			baseLs.add(m);
			
			m = new HashMap();
			m.put("key", "月均还款");
			// The combined monthly average is the sum of the already-truncated per-loan values.
			m.put("value", String.valueOf(sdyjhk+gjjyjhk)+" 元");
			
			baseLs.add(m);
			
			result.put("baseInfo", baseLs);
		
		}
		return result;
	}

	public Map loanFormulaInfo(String classCode, Map conds) throws BfpException{
		Map result = new HashMap();
		Map yearMap = null;
		List infos = new ArrayList();
		List yearInfos = new ArrayList();
		DecimalFormat df = new DecimalFormat("0.00");
		double amount = Double.parseDouble((conds.get("amount")==null?"0":conds.get("amount").toString()));
		int year = Integer.parseInt((conds.get("year")==null?"0":conds.get("year").toString()));
		double rate = Double.parseDouble((conds.get("interestRate")==null?"0":conds.get("interestRate").toString()));
		if("0".equals(classCode)){//等额本息
			// 	每月月供额(还款月数,月利率，贷款本金)=贷款本金*月利率*[(1+月利率)^还款月数]÷[(1+月利率)^还款月数-1]
			double yn = Math.pow((1 + rate / 12 / 100),year * 12);
			double interest_total = 10000*(amount * rate / 12 / 100 * (yn / (yn - 1))*year*12 - amount); //还款总利息
			double amount1 = 10000*amount*rate/12/100*yn/(yn-1); //每月还款金额
			double amount4 = 10000*amount; //剩余本金
			result.put("interestTotal", df.format(interest_total));
			for(int i = 0;i < year*12;i++){
				int fmonth = i+1;
				double amount2 = amount4 * rate / 12 / 100;//每月偿还利息=贷款本金×月利率×[(１＋月利率)^还款月数-(1+月利率)^(还款月序号-1)]÷[(１＋月利率)^还款月数－1]
				double amount3 = amount1 - amount2;//每月偿还本金=贷款本金×月利率×(1+月利率)^(还款月序号-1)÷[(１＋月利率)^还款月数－1]
				amount4 = amount4 - amount3;
				if(fmonth == year*12){
					amount4 = 0;
				}
				Map map = new HashMap();
				map.put("month",i%12+1+"月");//月份
				map.put("chbx",df.format(amount1));//偿还本息
				map.put("chlx",df.format(amount2));//偿还利息
				map.put("chbj",df.format(amount3));//偿还本金
				map.put("sybj",df.format(amount4));//剩余本金
				yearInfos.add(map);
			    if(fmonth%12 ==0){
			    	yearMap = new HashMap();
			    	yearMap.put("year", fmonth/12);
			    	yearMap.put("infos", yearInfos);
			    	infos.add(yearMap);
			    	yearInfos = new ArrayList();
			    }
			}
		}else if("1".equals(classCode)){//等额本金
			// 每月月供额=(贷款本金÷还款月数)+(贷款本金-累计已还本金)×月利率
		    double yn = year*12*(1+year*12)/2;
		    double interest_total = 10000*yn*amount*rate/12/100/(year*12); //还款总利息
		    double amount4 = 10000*amount; //剩余本金
			result.put("interestTotal", df.format(interest_total));
			for(int i = 0;i < year*12;i++){
			    double amount1 = 10000*amount/(year*12)+10000*amount*rate/12/100-10000*amount*rate/12/100/(year*12)*i; //每月还款额
				int fmonth = i+1;
				double amount3 = 10000*amount/(year*12);//每月偿还本金=贷款本金÷还款月数
				double amount2 = amount1 - amount3; //每月偿还利息=每月还款额-每月偿还本金
				amount4 = amount4 - amount3;
				if(fmonth == year*12){
					amount4 = 0;
				}
				Map map = new HashMap();
				map.put("month",i%12+1+"月");//月份
				map.put("chbx",df.format(amount1));//偿还本息
				map.put("chlx",df.format(amount2));//偿还利息
				map.put("chbj",df.format(amount3));//偿还本金
				map.put("sybj",df.format(amount4));//剩余本金
				yearInfos.add(map);
			    if(fmonth%12 ==0){
			    	yearMap = new HashMap();
			    	yearMap.put("year", fmonth/12);
			    	yearMap.put("infos", yearInfos);
			    	infos.add(yearMap);
			    	yearInfos = new ArrayList();
			    }
			}
		}
		result.put("infos", infos);
		return result;
	}
	
	/**
	 * 按类型读取或修改员工的推送、微信绑定、计划跟进及销售参数设置
	 */
	public Map settingInfo(String type,Map conds) throws BfpException{
		Map result= new HashMap();
		String staff =(String)conds.get("staff");//自然人员工
		conds.remove("staff");
		String sql = null;
		if("wxBindUserId".equals(type)){
			String openid =(String)conds.get("openid");
			sql = "update TSYSCORESTAFF set fwechatNumber='"+sqlText(openid)+"' where toid='"+sqlText(staff)+"'";
			getBfpDao().executeBySQL(sql, null);
			result.put("oprStatus", "success");
		}else{
			if("init".equals(type)){
				sql = "select top(1) FPUSHABLE as pushable,FPUSHMSG as pushMsg,FPUSHNEWS as pushNews,FPUSHNOTICE as pushNotice,FPUSHWORKFLOWER as pushWorkFlower from TSYSCORESTAFF where toid ='"+sqlText(staff)+"'";
				List ls= getBfpDao().findBySQL(sql, true);
				result.put("pushSetting", ls.get(0));
			}else if("modifyPushId".equals(type)){
				sql = "UPDATE  TSYSCORESTAFF SET FPUSH_ID=null where FPUSH_ID='"+sqlText(conds.get("pushId"))+"'";
				getBfpDao().executeBySQL(sql, null);
				sql = "UPDATE TOP(1) TSYSCORESTAFF SET FPUSH_ID="+(MessageCenter.isPushEnable()?"'"+sqlText(conds.get("pushId"))+"'":null)+",fphoneSystemInfo='"+sqlText(conds.get("systemInfo")==null?"iphone":conds.get("systemInfo"))+"' where TOID='"+sqlText(staff)+"'";
				getBfpDao().executeBySQL(sql, null);
				result.put("oprStatus", "success");
			
			}else if("PlanFollow".equals(type)){
				String oid =(String)conds.get("oid");
				String status = conds.get("status") + "";
				String tableName = (String)conds.get("tableName");
				int s = Integer.valueOf(status);
				if("月度计划".equals(tableName)){
					sql = "UPDATE TOP(1) TMonthPlanAdjustLine SET ffollow="+s+" where fOID='"+sqlText(oid)+"'";
				}else{
					sql = "UPDATE TOP(1) TProjectPlanLine SET ffollow="+s+" where fOID='"+sqlText(oid)+"'";
				}
				getBfpDao().executeBySQL(sql, null);
				result.put("oprStatus", "success");
			}else if("modify".equals(type)){
				Set<String> keys = conds.keySet();
				for(String key:keys){
					if(!isColumnName(key)){
						continue;
					}
					sql = "UPDATE TOP(1) TSYSCORESTAFF SET F"+key+"="+sqlValue(conds.get(key))+" where TOID='"+sqlText(staff)+"'";
					getBfpDao().executeBySQL(sql, null);
				}
				result.put("oprStatus", "success");
			}
			else if("company".equals(type) || "project".equals(type)){
				String opporunityType =(String)conds.get("opporunityType");
				String comOid =(String)conds.get("company");
				String proOid =(String)conds.get("project");
				String paramsTable = "TPROJECTSALEPARAMETER";
				List ls=null;	
				String oppoType = "1";//获得机会类型
				String customerType = "1";//获得默认的客户级别
				if("2".equals(opporunityType)){
					paramsTable = "TRentPropertyConfig";
					if("company".equals(type)){
						sql = "select TOP(1) fallowProjectAccrossCompany as allowSalesMultProject,2 as opporunityType, 0 startDay,1 monthType,CAST(FrentOpporunity AS INTEGER) as customerType,"
							+"CAST(FallowAddOpporunityWhenCustomerIsRepeat AS INTEGER) as allowAddOpporunityWhenCustomerIsRepeat, fenableMobileNotModify enableMobileNotModify , fenableObtainTypeNotModify enableObtainTypeNotModify"
							+" from TRentPropertyConfig where fCompanyOid ='"+sqlText(comOid)+"' and FPROJECT is null";
					}else{
						sql = "select TOP(1) fallowProjectAccrossCompany as allowSalesMultProject,2 as opporunityType,CAST(FrentOpporunity AS INTEGER) as customerType,"
							+"CAST(FallowAddOpporunityWhenCustomerIsRepeat AS INTEGER) as allowAddOpporunityWhenCustomerIsRepeat, CAST(fenableMobileNotModify AS INTEGER) enableMobileNotModify , "
							+"CAST(fenableObtainTypeNotModify AS INTEGER) enableObtainTypeNotModify from TRentPropertyConfig where fCompanyOid is not null and FPROJECT ='"+sqlText(proOid)+"'";
					}
				}else{
					if("company".equals(type)){
						sql = "select TOP(1) FALLOWSALEMULTIPROJECT as allowSalesMultProject,FOPPORUNITYTYPE as opporunityType, fsaleReportUpToDay startDay,1 monthType,CAST(FDEFAULTCUSTOMERTYPE AS INTEGER) as customerType,"
							+"CAST(FallowAddOpporunityWhenCustomerIsRepeat AS INTEGER) as allowAddOpporunityWhenCustomerIsRepeat, fenableMobileNotModify enableMobileNotModify , fenableObtainTypeNotModify enableObtainTypeNotModify"
							+" from TPROJECTSALEPARAMETER where fCompanyOid ='"+sqlText(comOid)+"' and FPROJECT is null";
					}else{
						sql = "select TOP(1) FALLOWSALEMULTIPROJECT as allowSalesMultProject,CAST(FOPPORUNITYTYPE AS INTEGER) as opporunityType,CAST(FDEFAULTCUSTOMERTYPE AS INTEGER) as customerType,"
							+"CAST(FallowAddOpporunityWhenCustomerIsRepeat AS INTEGER) as allowAddOpporunityWhenCustomerIsRepeat, CAST(fenableMobileNotModify AS INTEGER) enableMobileNotModify , "
							+"CAST(fenableObtainTypeNotModify AS INTEGER) enableObtainTypeNotModify from TPROJECTSALEPARAMETER where fCompanyOid is not null and FPROJECT ='"+sqlText(proOid)+"'";
					}
				}
				
				ls= getBfpDao().findBySQL(sql, true);
				if(ls!=null&&ls.size()>0){
					Map ms = (Map)ls.get(0);
					result.put("isSalesMultProject", "1".equals(""+ms.get("allowSalesMultProject"))?true:false);//是否允许关注多个项目）
					result.put("allowAddOpporunityWhenCustomerIsRepeat", "1".equals(""+ms.get("allowAddOpporunityWhenCustomerIsRepeat"))?true:false);
					result.put("enableMobileNotModify", "1".equals(""+ms.get("enableMobileNotModify"))?true:false);
					result.put("enableObtainTypeNotModify", "1".equals(""+ms.get("enableObtainTypeNotModify"))?true:false);
					oppoType = ms.get("opporunityType")+"";
					customerType =ms.get("customerType")+"";
					Map monthStartDay = new HashMap();
					monthStartDay.put("startDay", ms.get("startDay"));
					monthStartDay.put("monthType", ms.get("monthType"));
					result.put("monthStartDay", monthStartDay);
				}else{
					result.put("isSalesMultProject", false);//是否允许关注多个项目）
					result.put("allowAddOpporunityWhenCustomerIsRepeat", false);
				}
				
				//默认客户级别
				sql = "select fname as name,CAST(fid AS INTEGER) as id from TMENUMERATIONLITERAL where FMENUMERATIONTYPE ='890806241645085302' and fid='"+sqlText(customerType)+"'";
				ls= getBfpDao().findBySQL(sql, true);
				if(ls!=null&&ls.size()>0){
					Map m = (Map)ls.get(0);
					result.put("customerType", m);
				}else{
					sql = "select fname as name,CAST(fid AS INTEGER) as id from TMENUMERATIONLITERAL where FMENUMERATIONTYPE ='890806241645085302' and fid='1'";
					ls= getBfpDao().findBySQL(sql, true);
					result.put("customerType",ls.get(0));
				}
				
				sql = "select fname as name,CAST(fid AS INTEGER) as id from TMENUMERATIONLITERAL where FMENUMERATIONTYPE ='641702211004243701' and fid='"+sqlText(oppoType)+"'";
				ls= getBfpDao().findBySQL(sql, true);
				if(ls!=null&&ls.size()>0){
					Map m = (Map)ls.get(0);
					result.put("opporunityType", m);
				}else{
					sql = "select fname as name,CAST(fid AS INTEGER) as id from TMENUMERATIONLITERAL where FMENUMERATIONTYPE ='641702211004243701' and fid='1'";
					ls= getBfpDao().findBySQL(sql, true);
					result.put("opporunityType",ls.get(0));
				}
				
				//首次到访修改时长
				List firstDateModifys = null;
				if(!StringUtils.isEmpty(proOid)){
					firstDateModifys = getBfpDao().findBySQL("select FALLOWMODIFYCUSTOMERFIRSTDATEOFFSET days from "+paramsTable+" where FPROJECT='"+sqlText(proOid)+"'", true);
				} 
				
				if((firstDateModifys == null || firstDateModifys.isEmpty()) &&  !StringUtils.isEmpty(comOid)){
					firstDateModifys = getBfpDao().findBySQL("select FALLOWMODIFYCUSTOMERFIRSTDATEOFFSET days from "+paramsTable+" where fcompanyOid='"+sqlText(comOid)+"' and FPROJECT is null ", true);
				} 
				
				if(firstDateModifys!= null && !firstDateModifys.isEmpty()){
					Map it = (Map)firstDateModifys.get(0);
					Integer days = (Integer)it.get("days");
					result.put("firstDateModify", days>0);
					//设置天数
					result.put("firstDateModifyDayRange", it.get("days"));
				}else{
					result.put("firstDateModify", false);
					result.put("firstDateModifyDayRange", 0);
				}
			}
		}
		return result;
	}
	
	private static String sqlValue(Object value){
		if(value==null){
			return "null";
		}
		if(value instanceof Number){
			return value.toString();
		}
		return "'"+sqlText(value)+"'";
	}
	
	private static boolean isColumnName(String key){
		if(key==null||key.length()==0){
			return false;
		}
		for(char c:key.toCharArray()){
			if(!((c>='a'&&c<='z')||(c>='A'&&c<='Z')||(c>='0'&&c<='9')||c=='_')){
				return false;
			}
		}
		return true;
	}
	
	/**
	 * 员工的兼职岗位及任职岗位
	 * @param staffOid String 自然人员工
	 * @return List
	 * @throws BfpException
	 */
	public List selectFirmPosition(String staffOid) throws BfpException{
		List firmPositions = new ArrayList();

		if(!StringUtils.isEmpty(staffOid)){
			String hql = "select partTime.partTimePosition from EmployeeVO EmployeeVO left join EmployeeVO.partTimeInformation partTime"
						 +" where EmployeeVO.oid=? ";
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(hql, String.class));
			paramList.add(new ServiceParam(new Object[]{staffOid}, Object[].class));
			List rs = (List)InvokeCtrlService("findByHQL", paramList);
			if(rs!=null)
				firmPositions.addAll(rs);
			
			hql = "select EmployeeVO.firmPosition from EmployeeVO EmployeeVO"
				   +" where EmployeeVO.oid=? ";
			paramList = new ArrayList();
			paramList.add(new ServiceParam(hql, String.class));
			paramList.add(new ServiceParam(new Object[]{staffOid}, Object[].class));
			rs = (List)InvokeCtrlService("findByHQL", paramList);
			if(rs!=null)
				firmPositions.addAll(rs);
		}
		return firmPositions;
	}
	
	
	/**
	 * 查询交易列表，并补充收款信息、交易组及状态颜色
	 */
	public Map findTranscationListData(String schemeCode,
			int currentPage, int pageSize, Map conds) throws BfpException {
		conds.put("_NoDetail", true);
		Map uiConfig = (Map) Jacksons.FileToObj("ui_app/**/AppUI.json", Map.class);
		Map colors = (Map)uiConfig.get("statusColors");
		if("RowNumberQuery".equals(schemeCode)&&conds.get("sale")!=null){
			conds.put("sales", conds.get("sale"));
		}
		Map result = findDataListByCond(schemeCode, currentPage, pageSize, conds,true,true,true);
		List ls = (List) result.get("dataList");
		if(ls!=null){
			
			for(Iterator<Map> it = ls.iterator();it.hasNext();){
				Map m = it.next();
				if("RowNumberQuery".equals(schemeCode)){
					DecimalFormat   df   =new   DecimalFormat("###,##0.00");
					RowNumberVO vo = new RowNumberVO();
					vo.setOid((String)m.get("oid"));
					List serviceParamList = new ArrayList();
					serviceParamList.add(new ServiceParam(vo,BfpValueObject.class));
					serviceParamList.add(new ServiceParam(null, MoneyNameVO.class));
					Map temp = (Map)InvokeCtrlService("getVoucherPaymentAmountInfo", serviceParamList);
					BigDecimal surplusAmount = (BigDecimal)(temp.get("surplusAmount"));
					m.put("rowNumberFees", "应收:"+m.get("rowNumberFees")+" 实收:"+surplusAmount);
					/*-----显示交易组------*/
					String saleGroup = (String)m.get("salesGroup");
					if(StringUtils.isEmpty(saleGroup)){
						saleGroup =(String)m.get("saleGroupDesc");
					}
					m.put("batchNumber", m.get("saleDesc")+"("+saleGroup+")"+"    "+m.get("batchNumber"));
				}
				
					if(m.get("saleOpporunityDesc")!=null){
						m.put("saleOpporunity$$customer", m.get("saleOpporunityDesc"));
						m.put("customer$$customer$$name", m.get("saleOpporunityDesc"));
						m.put("customer$$customer", m.get("saleOpporunityDesc"));
					}
					m.put("color", colors.get(m.get("status")));
			}
		}
		return result;
	}
	
	
	/**
	 * 获取工程造价信息
	 */
	public Map getProjectCostData(Map conds) throws BfpException{
		Map result = new HashMap();
		int currentPage =1;
		int pageSize =Integer.MAX_VALUE;
		List ls = findProjectSubjectCostList(currentPage, pageSize, conds);
		double cbAmount =0d;
		double czAmount =0d;
		double planAmount =0d;
		double payAmount =0d;
		for(Iterator it =ls.iterator();it.hasNext();){
			Map m = (Map)it.next();
			BigDecimal cb =(BigDecimal) m.get("cbAmount");
			if(cb==null){
				m.put("cbAmount",BigDecimal.ZERO);
			}else{
				cbAmount=cbAmount+cb.doubleValue();
			}
			BigDecimal cz =(BigDecimal) m.get("czAmount");
			if(cz==null){
				m.put("czAmount",BigDecimal.ZERO);
			}else{
				czAmount=czAmount+cz.doubleValue();
			}
			BigDecimal plan =(BigDecimal) m.get("planAmount");
			if(plan==null){
				m.put("planAmount",BigDecimal.ZERO);
			}else{
				planAmount=planAmount+plan.doubleValue();
			}
			
			BigDecimal pay =(BigDecimal) m.get("payAmount");
			if(pay==null){
				m.put("payAmount",BigDecimal.ZERO);
			}else{
				payAmount=payAmount+pay.doubleValue();
			}
		}
		
		List<String> colors =new ArrayList<String>();
		try {
			Map uiConfig = (Map) Jacksons.FileToObj("ui_app/**/AppUI.json", Map.class);
			if(uiConfig!=null&&uiConfig.get("subjectColors")!=null){
				colors = (List<String>)uiConfig.get("subjectColors");
			}		
		} catch (Exception e) {
			e.printStackTrace();
		}
		int i = 0;
		for(Iterator it =ls.iterator();it.hasNext();){
			Map m = (Map)it.next();
			m.put("color",colors.isEmpty()?null:colors.get(i%colors.size()));
			i++;
			
			BigDecimal cb =(BigDecimal) m.get("cbAmount");
			if(cb.doubleValue()==0d){
				m.put("cbAmount",BigDecimal.ZERO);
				m.put("rate",0);
			}else{
				m.put("cbAmount",DecimalFormat.getNumberInstance().format(new BigDecimal(cb.doubleValue()/10000).setScale(2, 4).doubleValue()));
				m.put("rate",new BigDecimal(cb.doubleValue()*100/cbAmount).setScale(2, 4).doubleValue());
			}
			BigDecimal cz =(BigDecimal) m.get("czAmount");
			if(cz.doubleValue()==0d){
				m.put("czAmount",BigDecimal.ZERO);
			}else{
				m.put("czAmount",DecimalFormat.getNumberInstance().format(new BigDecimal(cz.doubleValue()/10000).setScale(2, 4).doubleValue()));
			}
			BigDecimal plan =(BigDecimal) m.get("planAmount");
			if(plan.doubleValue()==0d){
				m.put("planAmount",BigDecimal.ZERO);
			}else{
				m.put("planAmount",DecimalFormat.getNumberInstance().format(new BigDecimal(plan.doubleValue()/10000).setScale(2, 4).doubleValue()));
			}
			
			BigDecimal pay =(BigDecimal) m.get("payAmount");
			if(pay.doubleValue()==0d){
				m.put("payAmount",BigDecimal.ZERO);
			}else{
				m.put("payAmount",DecimalFormat.getNumberInstance().format(new BigDecimal(pay.doubleValue()/10000).setScale(2, 4).doubleValue()));
			}
		}
		result.put("cbAmount",DecimalFormat.getNumberInstance().format(new BigDecimal(cbAmount/10000).setScale(2, 4).doubleValue())+"万");//成本
		result.put("czAmount", DecimalFormat.getNumberInstance().format(new BigDecimal(czAmount/10000).setScale(2, 4).doubleValue())+"万");//测算
		result.put("planAmount", DecimalFormat.getNumberInstance().format(new BigDecimal(planAmount/10000).setScale(2, 4).doubleValue())+"万");//计划
		result.put("payAmount", DecimalFormat.getNumberInstance().format(new BigDecimal(payAmount/10000).setScale(2, 4).doubleValue())+"万");//已付款
		result.put("subjectList", ls);
		return result;
	}


	@SuppressWarnings("unchecked")
	public List findProjectSubjectCostList(final int currentPage, final int pageSize, final Map conds) throws BfpException
	{
		RIMOperationsDomain rimOperationsDomain = (RIMOperationsDomain)getDomain("rimOperations");
		
		String project = (String)conds.get("project");
		String startDate = (String)conds.get("startDate");
		String endDate = (String)conds.get("endDate");
		String companyOid = (String)conds.get("company");
		
		Map result = null;

		if(StringUtils.isNotEmpty(companyOid)&&StringUtils.isEmpty(project)){
			result = rimOperationsDomain.findCompanySubjectCostAnalysis(companyOid, null, true, conds);
		}else{
			result = rimOperationsDomain.findProjectSubjectCostAnalysis(project, null, true, conds);
		}
		
		return result==null?new ArrayList():result.get("rows")==null?new ArrayList():(List)result.get("rows");
	}
	
	@SuppressWarnings("unchecked")
	public Map findProjectSubjectListDate(String code,int page,int pageSize,Map conds)throws BfpException
	{
		Map result = new HashMap();
		
		String struId = (String)conds.get("struId");//科目长编码
		String keyword = (String)conds.get("keyword");//关键字
		String project = (String)conds.get("project");//项目
		String startDate = (String)conds.get("startDate");//开始时间
		String endDate = (String)conds.get("endDate");//结束时间
		String companyOid = (String)conds.get("company");
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
		
		startDate =StringUtils.isEmpty(startDate)?"1900-01-01":startDate;
		endDate = StringUtils.isEmpty(endDate)?sf.format(new Date()):endDate;
		
		// 拼接SQL
		String pageSql = "";
		String sql = "";

		struId = struId==null?"":struId;
		keyword = keyword==null?"":keyword;

		// 单引号转义，拼接到SQL字符串常量中
		struId = struId.replace("'", "''");
		keyword = keyword.replace("'", "''");
		startDate = startDate.replace("'", "''");
		endDate = endDate.replace("'", "''");
		project = project==null?null:project.replace("'", "''");
		companyOid = companyOid==null?null:companyOid.replace("'", "''");
		
		//费用查询申请单列表，合同查询合同列表
		if("cost".equals(code)){
			//如果是按公司科目查询的
			
			if(StringUtils.isNotEmpty(companyOid)&&StringUtils.isEmpty(project)){
				sql = new StringBuilder(
						"SELECT sa.foid as oid, acct.facctcode as code,acct.facctname as name,stf.tname as applyMan,dept.fname as applyDept,CONVERT(varchar(100), sa.fvoucherDate, 23) as date,sal.FAPPLYAMOUNT as applyAmount,(select ISNULL(sum(payline.FnowPayment),0) from tFinancePayMakeLine payline left join TSERVICECOMEGOBOOK book on book.FOID=payline.fBookOid where book.fmclassOid in(select FCODE from TMACTIVITY where FMCLASS='011303011458701201' and FMFUNCTIONTYPECON=1) and book.FMCLASSLINEOID=sal.foid) as payAmount "
								).append(
								"from TStaffApplyLine sal inner join TSTAFFAPPLY sa on sa.fOid=sal.fParent and sa.fStatus=3 and sa.FvoucherDate >= '").append(startDate).append("'  and sa.FvoucherDate <= '").append(endDate).append("' "
								).append(
								"left join TCMPANDPROACCOUNTLINE acct on acct.fOid=sal.fsubjectC "
								).append(
								"LEFT JOIN TSYSCORESTAFF stf on stf.toid=sa.FAPPLIER "
								).append(
								"LEFT JOIN TORGUNIT dept on dept.foid=sa.FAPPLYDEPARTMENT "
								).append(
								"left join TCOMPANYACCOUNT ac on ac.fOid=acct.fParent "
								).append(
								"left join TACCOUNTCLASSIFY acf on acf.fOid=acct.FACCOUNTCLASSIFY "
								).append(
								"where acct.fcompanyoid='").append(companyOid).append("' "
								).append(
								"and acct.fstruid like '%").append(struId).append("%' "
								).append(
								"and ac.FNEWVER=1 "
								).append(
								"and (acct.facctname like '").append(keyword).append("%' "
								).append(
								"or acct.facctcode like '%").append(keyword).append("%') "
								).append(
								"and acct.FSTRUID<>'' and acf.FFUNDFLOW=2"
								).toString();
				
				pageSql = new StringBuilder(
						"select count(*) as count from TStaffApplyLine sal inner join TSTAFFAPPLY sa on sa.fOid=sal.fParent and sa.fStatus=3 and sa.FvoucherDate >= '").append(startDate).append("'  and sa.FvoucherDate <= '").append(endDate).append("' "
								).append(
								"left join TCMPANDPROACCOUNTLINE acct on acct.fOid=sal.fsubjectC "
								).append(
								"LEFT JOIN TSYSCORESTAFF stf on stf.toid=sa.FAPPLIER "
								).append(
								"LEFT JOIN TORGUNIT dept on dept.foid=sa.FAPPLYDEPARTMENT "
								).append(
								"left join TCOMPANYACCOUNT ac on ac.fOid=acct.fParent "
								).append(
								"left join TACCOUNTCLASSIFY acf on acf.fOid=acct.FACCOUNTCLASSIFY "
								).append(
								"where acct.fcompanyoid='").append(companyOid).append("' "
								).append(
								"and acct.fstruid like '%").append(struId).append("%' "
								).append(
								"and ac.FNEWVER=1 "
								).append(
								"and (acct.facctname like '").append(keyword).append("%' "
								).append(
								"or acct.facctcode like '%").append(keyword).append("%') "
								).append(
								"and acct.FSTRUID<>'' and acf.FFUNDFLOW=2"
								).toString();
			}else{//如果是按项目科目查询的
				sql = new StringBuilder(
						"SELECT sa.foid as oid, acct.facctcode as code,acct.facctname as name,stf.tname as applyMan,dept.fname as applyDept,CONVERT(varchar(100), sa.fvoucherDate, 23) as date,sal.FAPPLYAMOUNT as applyAmount,(select ISNULL(sum(payline.FnowPayment),0) from tFinancePayMakeLine payline left join TSERVICECOMEGOBOOK book on book.FOID=payline.fBookOid where book.fmclassOid in(select FCODE from TMACTIVITY where FMCLASS='011303011458701201' and FMFUNCTIONTYPECON=1) and book.FMCLASSLINEOID=sal.foid) as payAmount "
								).append(
								"from TStaffApplyLine sal inner join TSTAFFAPPLY sa on sa.fOid=sal.fParent and sa.fStatus=3 and sa.FvoucherDate >= '").append(startDate).append("'  and sa.FvoucherDate <= '").append(endDate).append("' "
								).append(
								"left join TPROJECTACCOUNTLINE acct on acct.fOid=sal.fsubjectP "
								).append(
								"LEFT JOIN TSYSCORESTAFF stf on stf.toid=sa.FAPPLIER "
								).append(
								"LEFT JOIN TORGUNIT dept on dept.foid=sa.FAPPLYDEPARTMENT "
								).append(
								"left join TPROJECTACCOUNT ac on ac.fOid=acct.fParent "
								).append(
								"left join TACCOUNTCLASSIFY acf on acf.fOid=acct.FACCOUNTCLASSIFY "
								).append(
								"where acct.FPROJECT='").append(project).append("' "
								).append(
								"and acct.fstruid like '%").append(struId).append("%' "
								).append(
								"and ac.FNEWVER=1 "
								).append(
								"and (acct.facctname like '").append(keyword).append("%' "
								).append(
								"or acct.facctcode like '%").append(keyword).append("%') "
								).append(
								"and acct.FSTRUID<>'' and acf.FFUNDFLOW=2"
								).toString();
				
				pageSql = new StringBuilder(
						"select count(*) as count from TStaffApplyLine sal inner join TSTAFFAPPLY sa on sa.fOid=sal.fParent and sa.fStatus=3 and sa.FvoucherDate >= '").append(startDate).append("'  and sa.FvoucherDate <= '").append(endDate).append("' "
								).append(
								"left join TPROJECTACCOUNTLINE acct on acct.fOid=sal.fsubjectP "
								).append(
								"LEFT JOIN TSYSCORESTAFF stf on stf.toid=sa.FAPPLIER "
								).append(
								"LEFT JOIN TORGUNIT dept on dept.foid=sa.FAPPLYDEPARTMENT "
								).append(
								"left join TPROJECTACCOUNT ac on ac.fOid=acct.fParent "
								).append(
								"left join TACCOUNTCLASSIFY acf on acf.fOid=acct.FACCOUNTCLASSIFY "
								).append(
								"where acct.FPROJECT='").append(project).append("' "
								).append(
								"and acct.fstruid like '%").append(struId).append("%' "
								).append(
								"and ac.FNEWVER=1 "
								).append(
								"and (acct.facctname like '").append(keyword).append("%' "
								).append(
								"or acct.facctcode like '%").append(keyword).append("%') "
								).append(
								"and acct.FSTRUID<>'' and acf.FFUNDFLOW=2"
								).toString();
			}
			
			List rs = this.getBfpDao().findBySQLPage(sql, "date desc", pageSize, page);
			
			//费用单金额格式化
			if(rs!=null)
			{
				Map item = null;

				for(Iterator it = rs.iterator();it.hasNext();)
				{
					item = (Map)it.next();
					item.put("applyAmount", DecimalFormat.getNumberInstance().format(item.get("applyAmount")==null?0:item.get("applyAmount")));
					item.put("payAmount", DecimalFormat.getNumberInstance().format(item.get("payAmount")==null?0:item.get("payAmount")));
				}
			}			
			result.put("dataList", rs);
		}
		else if("contract".equals(code)){
			
			String select = " select contract.fproject,contract.fstatus,contract.fOid oid, org.fname companyName, project.fName projectName, contract.fVoucherId contractID, contract.FTITLE contractName, contract.foriginalEffectiveAmount contractAmount, ProjectPartner.fName partA, " + 
			"(case when (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID)  IS null " + 
			"then 0  else (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID) end) as alterAmount, " + 
			"(case when " + 
			"(select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID)  IS null  " + 
			"then contract.foriginalEffectiveAmount  else (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID) +contract.foriginalEffectiveAmount end) " + 
			" as contractAlter," +
			"(case when (select SUM(pay.FPAYMENTPLANOAMOUNT) from TCONTRACTPAYMENTPLANV pay where pay.fStatus =3 and  pay.FCONTRACT = contract.FOID) " + 
			" IS NUll then 0  else (select SUM(pay.FPAYMENTPLANOAMOUNT) from TCONTRACTPAYMENTPLANV pay where pay.fStatus =3 and  pay.FCONTRACT = contract.FOID) end) as paymentPlanAmount," +
			"(case when\t " + 
					"\t(case when (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID) IS null " + 
					"\tthen contract.foriginalEffectiveAmount  " + 
					"\telse (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID) " + 
					"\t+contract.foriginalEffectiveAmount end) = 0" + 
					"\tthen 0  else ( " + 
					"\t\tcase when (" + 
					"\t\t\tcase when (select SUM(pay.FPAYMENTPLANOAMOUNT) from TCONTRACTPAYMENTPLANV pay where pay.fStatus =3 and  pay.FCONTRACT = contract.FOID) " + 
					"\t\t\tIS NUll " + 
					"\t\t\tthen 0" + 
					"\t\t\telse (select SUM(pay.FPAYMENTPLANOAMOUNT) from TCONTRACTPAYMENTPLANV pay where pay.fStatus =3 and  pay.FCONTRACT = contract.FOID) end) =0" + 
					"\t\t\tthen (case when" + 
					"\t(select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID) " + 
					"\t\t\t\t\tIS null then contract.foriginalEffectiveAmount " + 
					"\t\t\t\t\telse (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID)" + 
					"\t\t\t\t\t+contract.foriginalEffectiveAmount end) " + 
					"\t\telse (case when (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID) " + 
					"\t\t\t\tIS null then contract.foriginalEffectiveAmount" + 
					"\t\t\t\telse (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID)" + 
					"\t\t\t\t\t+contract.foriginalEffectiveAmount end) -(case when (select SUM(pay.FPAYMENTPLANOAMOUNT) from TCONTRACTPAYMENTPLANV pay where pay.fStatus =3 and  pay.FCONTRACT = contract.FOID) " + 
					"\t\t\t\t\tIS NUll " + 
					"\t\t\t\tthen 0 " + 
					"\t\t\t\t\telse (select SUM(pay.FPAYMENTPLANOAMOUNT) from TCONTRACTPAYMENTPLANV pay where pay.fStatus =3 and  pay.FCONTRACT = contract.FOID) " + 
					"\t\t\t\tend) " + 
					"\tend" + 
					"\t)" + 
					"\tend)" + 
					"\tas unpaymentPlanAmount, (case when (select cset.FSETTLEMENTMONEY from TCONTRACTSETTLEMENTV cset where cset.fStatus =3 and  cset.FCONTRACT = contract.FOID) IS null " + 
										"then (select SUM(cpset.FSETTLEMENTMONEY) from TCONTRACTPROGRESSSETTLEMENT cpset where cpset.fStatus =3 and  cpset.FCONTRACT = contract.FOID) " + 
										"else (select cset.FSETTLEMENTMONEY from TCONTRACTSETTLEMENTV cset where cset.fStatus =3 and  cset.FCONTRACT = contract.FOID)  end)  as produceValue, " + 
				" (case when (select cset.FSETTLEMENTMONEY from TCONTRACTSETTLEMENTV cset where cset.fStatus =3 and  cset.FCONTRACT = contract.FOID) IS null " + 
										"then (select SUM(cpset.FpressContractMoney) from TCONTRACTPROGRESSSETTLEMENT cpset where cpset.fStatus =3 and  cpset.FCONTRACT = contract.FOID) " + 
										"else (select cset.FSETTLEMENTMONEY from TCONTRACTSETTLEMENTV cset where cset.fStatus =3 and  cset.FCONTRACT = contract.FOID)  end)  as sumPressContractMoney, " + 
										" (case when " + 
				"\t(select SUM(payline.FnowPayment) from tFinancePayMakeLine payline where  payline.fParent in ( select pay.fOid from TFINANCEPAYMAKE pay where pay.fStatus =3 and fcurrentAccountType=2 and pay.entityOId=ProviderDirectory.fOid ) and payline.fBookOid in " + 
				"\t(select book.FOID from tserviceComeGoBook book where book.fmclassOid='A_ContractPaymentPlan' and book.fmclassNameOid in (  select pay_plan.fOid from TCONTRACTPAYMENTPLANV pay_plan where pay_plan.fStatus =3 and  pay_plan.FCONTRACT = contract.fOid )))" + 
				"\tIS null then 0  else " + 
				"\t(select SUM(payline.FnowPayment) from tFinancePayMakeLine payline where payline.fParent in " + 
				"\t(select pay.fOid from TFINANCEPAYMAKE pay where pay.fStatus =3 and fcurrentAccountType=2 and pay.entityOId=ProviderDirectory.fOid ) and payline.fBookOid in " + 
				"\t(select book.FOID from tserviceComeGoBook book where book.fmclassOid='A_ContractPaymentPlan'  and book.fmclassNameOid in ( select pay_plan.fOid from TCONTRACTPAYMENTPLANV pay_plan " + 
				"\twhere pay_plan.fStatus =3 and  pay_plan.FCONTRACT = contract.fOid )) )  end) as amountPaid, " + 
				"(case when (select SUM(pay.FPAYMENTPLANOAMOUNT) from TCONTRACTPAYMENTPLANV pay where pay.fStatus =3 and  pay.FCONTRACT = contract.FOID) " + 
				"IS NUll then ( case when (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID)  IS null  " + 
				"then contract.foriginalEffectiveAmount  else (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID) " + 
				"+contract.foriginalEffectiveAmount end)  else (select SUM(pay.FPAYMENTPLANOAMOUNT) from TCONTRACTPAYMENTPLANV pay where pay.fStatus =3 and  pay.FCONTRACT = contract.FOID) end) - " + 
				"(case when " + 
				"\t(select SUM(payline.FnowPayment) from tFinancePayMakeLine payline where  payline.fParent in ( select pay.fOid from TFINANCEPAYMAKE pay where pay.fStatus =3 and fcurrentAccountType=2 and pay.entityOId=ProviderDirectory.fOid ) and payline.fBookOid in " + 
				"\t(select book.FOID from tserviceComeGoBook book where book.fmclassOid='A_ContractPaymentPlan' and book.fmclassNameOid in (  select pay_plan.fOid from TCONTRACTPAYMENTPLANV pay_plan where pay_plan.fStatus =3 and  pay_plan.FCONTRACT = contract.fOid )))" + 
				"\tIS null then 0  else " + 
				"\t(select SUM(payline.FnowPayment) from tFinancePayMakeLine payline where payline.fParent in " + 
				"\t(select pay.fOid from TFINANCEPAYMAKE pay where pay.fStatus =3 and fcurrentAccountType=2 and pay.entityOId=ProviderDirectory.fOid ) and payline.fBookOid in " + 
				"\t(select book.FOID from tserviceComeGoBook book where book.fmclassOid='A_ContractPaymentPlan'  and book.fmclassNameOid in ( select pay_plan.fOid from TCONTRACTPAYMENTPLANV pay_plan " + 
				"\twhere pay_plan.fStatus =3 and  pay_plan.FCONTRACT = contract.fOid )) )  end) as unAmountPaid, " + 
				"ProviderDirectory.fName partB, contract.FvoucherDate gestDate, contract.FVALIDDATE validDate, contract.FDISABLEDATE disableDate, ContractCatalog.fName contractType, dutyDepartment.FNAME dutyDepartment, gestor.TNAME gestor, contract.fRemark remark ";


			String from = " from TCONTRACT contract"
				+" left join TORGUNIT org on org.fOid = contract.fCompanyOid "
				+" left join TPROJECT project on project.fOid = contract.FPROJECT "
				+" left join TProjectPartner ProjectPartner on ProjectPartner.fOid = contract.FPARTA "
				+" left join TProviderDirectory ProviderDirectory on ProviderDirectory.fOid = contract.FPARTB "
				+" left join TContractCatalog ContractCatalog on ContractCatalog.fOid = contract.FCONTRACTTYPE "
				+" left join TORGUNIT dutyDepartment on dutyDepartment.fOid = contract.FDUTYDEPARTMENT"
				+"\tleft join TSYSCORESTAFF gestor on gestor.TOID = contract.fgestor";

			if(StringUtils.isNotEmpty(companyOid)&&StringUtils.isEmpty(project)){
				sql = new StringBuilder(
						"select proAcct.facctcode as code,proAcct.facctname,mycontract.oid,mycontract.companyname,mycontract.projectname,mycontract.contractname,mycontract.contractID,CAST(mycontract.contractAmount as DECIMAL(15,2)) as contractAmount,mycontract.partA,CAST(mycontract.alteramount as DECIMAL(15,2)) as alteramount,CAST(mycontract.contractalter as DECIMAL(15,2)) as contractalter,CAST(mycontract.paymentplanamount as DECIMAL(15,2)) as paymentplanamount,CAST(mycontract.unpaymentplanamount as DECIMAL(15,2)) as unpaymentplanamount,CAST(mycontract.producevalue as DECIMAL(15,2)) as producevalue,CAST(mycontract.sumpresscontractmoney as DECIMAL(15,2)) as sumpresscontractmoney,CAST(mycontract.amountpaid as DECIMAL(15,2)) as amountpaid,mycontract.partb,CONVERT(varchar(100), mycontract.gestdate, 23) as gestDate,mycontract.validdate,mycontract.disabledate,mycontract.contracttype,mycontract.dutydepartment,mycontract.gestor,mycontract.remark "
								).append(
								"from (select fparent fparent,fcompanysubject fprojectsubject  from TSUBJECTLINE UNION SELECT fparent fparent,fcompanysubject fprojectsubject from TCONTRACTALTERATIONVSUBJECTLINE) subline LEFT JOIN("
								).append(select
								).append(from).append(") mycontract ON mycontract.oid = subline.fparent "
								).append(
								"LEFT JOIN TCMPANDPROACCOUNTLINE proAcct ON proAcct.foid=subline.fprojectsubject "
								).append(
								"where subline.fprojectsubject is not null  "
								).append(
								"and mycontract.gestdate >= '").append(startDate).append("'  "
								).append(
								"and mycontract.gestdate <= '").append(endDate).append("' "
								).append(
								"and proAcct.fcompanyoid='").append(companyOid).append("' "
								).append(
								"and mycontract.fstatus=3 and proAcct.fstruid like '").append(struId).append("%' "
								).append(
								"and (proAcct.facctname like '%").append(keyword).append("%' "
								).append(
								"or proAcct.facctcode like '%").append(keyword).append("%' "
								).append(
								"or mycontract.contractname like '%").append(keyword).append("%' "
								).append(
								"or mycontract.contractID  like '%").append(keyword).append("%') "
								).append(
								" and proAcct.FSTRUID<>''").toString();

				pageSql = new StringBuilder(
						"select count(*) as count from TSUBJECTLINE subline LEFT JOIN("
								).append(select).append(from).append(") mycontract ON mycontract.oid = subline.fparent "
								).append(
								"LEFT JOIN TCMPANDPROACCOUNTLINE proAcct ON proAcct.foid=subline.fprojectsubject "
								).append(
								"where subline.fprojectsubject is not null  "
								).append(
								"and mycontract.gestdate >= '").append(startDate).append("'  "
								).append(
								"and mycontract.gestdate <= '").append(endDate).append("' "
								).append(
								"and proAcct.fcompanyoid='").append(companyOid).append("' "
								).append(
								"and mycontract.fstatus=3 and proAcct.fstruid like '").append(struId).append("%' "
								).append(
								"and (proAcct.facctname like '%").append(keyword).append("%' "
								).append(
								"or proAcct.facctcode like '%").append(keyword).append("%' "
								).append(
								"or mycontract.contractname like '%").append(keyword).append("%' "
								).append(
								"or mycontract.contractID  like '%").append(keyword).append("%') "
								).append(
								"and proAcct.FSTRUID<>''").toString();
			}else{
				sql = new StringBuilder(
						"select proAcct.facctcode as code,proAcct.facctname,mycontract.oid,mycontract.companyname,mycontract.projectname,mycontract.contractname,mycontract.contractID,CAST(mycontract.contractAmount as DECIMAL(15,2)) as contractAmount,mycontract.partA,CAST(mycontract.alteramount as DECIMAL(15,2)) as alteramount,CAST(mycontract.contractalter as DECIMAL(15,2)) as contractalter,CAST(mycontract.paymentplanamount as DECIMAL(15,2)) as paymentplanamount,CAST(mycontract.unpaymentplanamount as DECIMAL(15,2)) as unpaymentplanamount,CAST(mycontract.producevalue as DECIMAL(15,2)) as producevalue,CAST(mycontract.sumpresscontractmoney as DECIMAL(15,2)) as sumpresscontractmoney,CAST(mycontract.amountpaid as DECIMAL(15,2)) as amountpaid,mycontract.partb,CONVERT(varchar(100), mycontract.gestdate, 23) as gestDate,mycontract.validdate,mycontract.disabledate,mycontract.contracttype,mycontract.dutydepartment,mycontract.gestor,mycontract.remark "
								).append(
								"from (select fparent fparent,fprojectsubject fprojectsubject  from TSUBJECTLINE UNION SELECT fparent fparent,fprojectsubject fprojectsubject from TCONTRACTALTERATIONVSUBJECTLINE) subline LEFT JOIN("
								).append(select
								).append(from).append(") mycontract ON mycontract.oid = subline.fparent "
								).append(
								"LEFT JOIN TPROJECTACCOUNTLINE proAcct ON proAcct.foid=subline.fprojectsubject "
								).append(
								"where subline.fprojectsubject is not null  "
								).append(
								"and mycontract.gestdate >= '").append(startDate).append("'  "
								).append(
								"and mycontract.gestdate <= '").append(endDate).append("' "
								).append(
								"and proAcct.fproject='").append(project).append("' "
								).append(
								"and mycontract.fstatus=3 and proAcct.fstruid like '").append(struId).append("%' "
								).append(
								"and (proAcct.facctname like '%").append(keyword).append("%' "
								).append(
								"or proAcct.facctcode like '%").append(keyword).append("%' "
								).append(
								"or mycontract.contractname like '%").append(keyword).append("%' "
								).append(
								"or mycontract.contractID  like '%").append(keyword).append("%') "
								).append(
								" and proAcct.FSTRUID<>''").toString();

				pageSql = new StringBuilder(
						"select count(*) as count from TSUBJECTLINE subline LEFT JOIN("
								).append(select).append(from).append(") mycontract ON mycontract.oid = subline.fparent "
								).append(
								"LEFT JOIN TPROJECTACCOUNTLINE proAcct ON proAcct.foid=subline.fprojectsubject "
								).append(
								"where subline.fprojectsubject is not null  "
								).append(
								"and mycontract.gestdate >= '").append(startDate).append("'  "
								).append(
								"and mycontract.gestdate <= '").append(endDate).append("' "
								).append(
								"and proAcct.fproject='").append(project).append("' "
								).append(
								"and mycontract.fstatus=3 and proAcct.fstruid like '").append(struId).append("%' "
								).append(
								"and (proAcct.facctname like '%").append(keyword).append("%' "
								).append(
								"or proAcct.facctcode like '%").append(keyword).append("%' "
								).append(
								"or mycontract.contractname like '%").append(keyword).append("%' "
								).append(
								"or mycontract.contractID  like '%").append(keyword).append("%') "
								).append(
								"and proAcct.FSTRUID<>''").toString();
			}
			System.out.println(sql);
			List rs = this.getBfpDao().findBySQLPage(sql, "projectName,gestDate desc", pageSize, page);

			//金额格式化
			if(rs!=null)
			{
				Map item = null;

				for(Iterator it = rs.iterator();it.hasNext();)
				{
					item = (Map)it.next();
					item.put("contractAmount", DecimalFormat.getNumberInstance().format(item.get("contractAmount")==null?0:item.get("contractAmount")));
					item.put("alteramount", DecimalFormat.getNumberInstance().format(item.get("alteramount")==null?0:item.get("alteramount")));
					item.put("contractalter", DecimalFormat.getNumberInstance().format(item.get("contractalter")==null?0:item.get("contractalter")));
					item.put("paymentplanamount", DecimalFormat.getNumberInstance().format(item.get("paymentplanamount")==null?0:item.get("paymentplanamount")));
					item.put("unpaymentplanamount", DecimalFormat.getNumberInstance().format(item.get("unpaymentplanamount")==null?0:item.get("unpaymentplanamount")));
					item.put("producevalue", DecimalFormat.getNumberInstance().format(item.get("producevalue")==null?0:item.get("producevalue")));
					item.put("sumpresscontractmoney", DecimalFormat.getNumberInstance().format(item.get("sumpresscontractmoney")==null?0:item.get("sumpresscontractmoney")));
					item.put("amountpaid", DecimalFormat.getNumberInstance().format(item.get("amountpaid")==null?0:item.get("amountpaid")));
				}
			}			

			result.put("dataList", rs);
		}
		

		result.put("page", this.getPage(pageSql, page, pageSize));
		
		return result;
	}
	
	/**按日期统计科目成本金额或合同金额
	 * */
	public Map findProjectSubjectAmountDate(String code,Map conds) throws BfpException {
		Map result = null;
		String struId = (String) conds.get("struId");
		String keyword = (String) conds.get("keyword");
		String project = (String) conds.get("project");
		String startDate = (String) conds.get("startDate");
		String endDate = (String) conds.get("endDate");
		String companyOid = (String) conds.get("company");
		
		SimpleDateFormat sf=new SimpleDateFormat("yyyy-MM-dd");
		startDate = StringUtils.isEmpty(startDate)?"1900-01-01":startDate;
		endDate = StringUtils.isEmpty(endDate)?sf.format(new Date()):endDate;
		
		struId=struId==null?"":struId;
		keyword=keyword==null?"":keyword;
		
		//转义拼接进SQL的单引号
		startDate=startDate.replace("'", "''");
		endDate=endDate.replace("'", "''");
		struId=struId.replace("'", "''");
		keyword=keyword.replace("'", "''");
		project=project==null?null:project.replace("'", "''");
		companyOid=companyOid==null?null:companyOid.replace("'", "''");
		
		if ("cost".equals(code)) { 
			
			String sql="";

			if(StringUtils.isNotEmpty(companyOid)&&StringUtils.isEmpty(project)){//公司成本发生日期
			    sql="SELECT sa.foid as oid, acct.facctcode as code,acct.facctname as name,stf.tname as applyMan,dept.fname as applyDept,sa.fvoucherDate as date,sal.FAPPLYAMOUNT as applyAmount,(select ISNULL(sum(payline.FnowPayment),0) from tFinancePayMakeLine payline left join TSERVICECOMEGOBOOK book on book.FOID=payline.fBookOid where book.fmclassOid in(select FCODE from TMACTIVITY where FMCLASS='011303011458701201' and FMFUNCTIONTYPECON=1) and book.FMCLASSLINEOID=sal.foid) as payAmount "+
				    	"from TStaffApplyLine sal inner join TSTAFFAPPLY sa on sa.fOid=sal.fParent and sa.fStatus=3 and sa.FvoucherDate >= '"+startDate+"'  and sa.FvoucherDate <= '"+endDate+"' "+
			    	    "left join TCMPANDPROACCOUNTLINE acct on acct.fOid=sal.fsubjectC "+
			    	    "LEFT JOIN TSYSCORESTAFF stf on stf.toid=sa.FAPPLIER "+
			    	    "LEFT JOIN TORGUNIT dept on dept.foid=sa.FAPPLYDEPARTMENT "+
			    	    "left join TCOMPANYACCOUNT ac on ac.fOid=acct.fParent "+
			    	    "left join TACCOUNTCLASSIFY acf on acf.fOid=acct.FACCOUNTCLASSIFY "+
			    	    "where acct.fcompanyOid='"+companyOid+"' "+
 				        "and acct.fstruid like '%"+struId+"%' "+
 				        "and ac.FNEWVER=1 and acct.facctname like '"+keyword+"%' and acct.FSTRUID<>'' and acf.FFUNDFLOW=2";
			}else{//项目支出发生日期
			    sql="SELECT sa.foid as oid, acct.facctcode as code,acct.facctname as name,stf.tname as applyMan,dept.fname as applyDept,sa.fvoucherDate as date,sal.FAPPLYAMOUNT as applyAmount,(select ISNULL(sum(payline.FnowPayment),0) from tFinancePayMakeLine payline left join TSERVICECOMEGOBOOK book on book.FOID=payline.fBookOid where book.fmclassOid in(select FCODE from TMACTIVITY where FMCLASS='011303011458701201' and FMFUNCTIONTYPECON=1) and book.FMCLASSLINEOID=sal.foid) as payAmount "+
				    	"from TStaffApplyLine sal inner join TSTAFFAPPLY sa on sa.fOid=sal.fParent and sa.fStatus=3 and sa.FvoucherDate >= '"+startDate+"'  and sa.FvoucherDate <= '"+endDate+"' "+
			    	    "left join TPROJECTACCOUNTLINE acct on acct.fOid=sal.fsubjectP "+
			    	    "LEFT JOIN TSYSCORESTAFF stf on stf.toid=sa.FAPPLIER "+
			    	    "LEFT JOIN TORGUNIT dept on dept.foid=sa.FAPPLYDEPARTMENT "+
			    	    "left join TPROJECTACCOUNT ac on ac.fOid=acct.fParent "+
			    	    "left join TACCOUNTCLASSIFY acf on acf.fOid=acct.FACCOUNTCLASSIFY "+
			    	    "where acct.FPROJECT='"+project+"' "+
 				        "and acct.fstruid like '%"+struId+"%' "+
 				        "and ac.FNEWVER=1 and acct.facctname like '"+keyword+"%' and acct.FSTRUID<>'' and acf.FFUNDFLOW=2";
			}
				
			String moneySql="select CAST(sum(mytb.applyAmount)/10000 as DECIMAL(10,2)) as applyAmount,CAST(sum(mytb.payAmount)/10000 as DECIMAL(10,2)) as payAmount from ("+sql+") mytb";
				
			List ls=this.getBfpDao().findBySQL(moneySql, true);
			result = (Map) ls.get(0);
		} else if ("contract".equals(code)) {
			String select=" select contract.fproject,contract.fstatus,contract.fOid oid, org.fname companyName, project.fName projectName, contract.fVoucherId contractID, contract.FTITLE contractName, contract.foriginalEffectiveAmount contractAmount, ProjectPartner.fName partA, "+
				"(case when (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID)  IS null "+
				"then 0 " +
				" else (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID) end) as alterAmount, "+
				
				"(case when (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID)  IS null  "+
				"then contract.foriginalEffectiveAmount " +
				" else (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID) "+
				"+contract.foriginalEffectiveAmount end)  as contractAlter,"+
				"(case when (select SUM(pay.FPAYMENTPLANOAMOUNT) from TCONTRACTPAYMENTPLANV pay where pay.fStatus =3 and  pay.FCONTRACT = contract.FOID)  IS NUll then 0 "+
				" else (select SUM(pay.FPAYMENTPLANOAMOUNT) from TCONTRACTPAYMENTPLANV pay where pay.fStatus =3 and  pay.FCONTRACT = contract.FOID) end) as paymentPlanAmount,"+
				"(case when\t"+
				" \t(case when (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID) IS null "+
				"\tthen contract.foriginalEffectiveAmount "+
				" \telse (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID) "+
				"\t+contract.foriginalEffectiveAmount end) = 0"+
				"\tthen 0 "+ 
				" else ( "+
				" \t\tcase when ("+
				"\t\t\tcase when (select SUM(pay.FPAYMENTPLANOAMOUNT) from TCONTRACTPAYMENTPLANV pay where pay.fStatus =3 and  pay.FCONTRACT = contract.FOID) "+
				"\t\t\tIS NUll "+
				"\t\t\tthen 0"+
				"\t\t\telse (select SUM(pay.FPAYMENTPLANOAMOUNT) from TCONTRACTPAYMENTPLANV pay where pay.fStatus =3 and  pay.FCONTRACT = contract.FOID) end) =0"+
				"\t\t\tthen (case when"+
				"\t(select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID) "+
				"\t\t\t\t\tIS null then contract.foriginalEffectiveAmount "+
				"\t\t\t\t\telse (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID)"+
				"\t\t\t\t\t+contract.foriginalEffectiveAmount end) "+
				"\t\telse (case when (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID) "+
				"\t\t\t\tIS null then contract.foriginalEffectiveAmount"+
				"\t\t\t\telse (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID)"+
				"\t\t\t\t\t+contract.foriginalEffectiveAmount end) -" +
				"(case when (select SUM(pay.FPAYMENTPLANOAMOUNT) from TCONTRACTPAYMENTPLANV pay where pay.fStatus =3 and  pay.FCONTRACT = contract.FOID) "+
				"\t\t\t\t\tIS NUll "+
				"\t\t\t\tthen 0 "+
				"\t\t\t\t\telse (select SUM(pay.FPAYMENTPLANOAMOUNT) from TCONTRACTPAYMENTPLANV pay where pay.fStatus =3 and  pay.FCONTRACT = contract.FOID) "+
				"\t\t\t\tend) "+
				"\tend"+
				"\t)"+
				"\tend)"+
				"\tas unpaymentPlanAmount, "+
				"(case when (select cset.FSETTLEMENTMONEY from TCONTRACTSETTLEMENTV cset where cset.fStatus =3  and cset.fcontractSettlementType in (2,3) and  cset.FCONTRACT = contract.FOID) IS null "+
				"then (select SUM(cpset.FSETTLEMENTMONEY) from TCONTRACTPROGRESSSETTLEMENT cpset where cpset.fStatus =3 and  cpset.FCONTRACT = contract.FOID) "+
				"else (select cset.FSETTLEMENTMONEY from TCONTRACTSETTLEMENTV cset where cset.fStatus =3  and cset.fcontractSettlementType in (2,3) and  cset.FCONTRACT = contract.FOID) "+
				" end) "+
				" as produceValue,  "+ // 产值
				"(case when (select cset.FSETTLEMENTMONEY from TCONTRACTSETTLEMENTV cset where cset.fStatus =3  and cset.fcontractSettlementType in (2,3) and  cset.FCONTRACT = contract.FOID) IS null "+
				"then (select SUM(cpset.FpressContractMoney) from TCONTRACTPROGRESSSETTLEMENT cpset where cpset.fStatus =3 and  cpset.FCONTRACT = contract.FOID) "+
				"else (select cset.FSETTLEMENTMONEY from TCONTRACTSETTLEMENTV cset where cset.fStatus =3  and cset.fcontractSettlementType in (2,3) and  cset.FCONTRACT = contract.FOID) "+
				" end) "+
				" as sumPressContractMoney, "+// 应付款
				" (case when "+
				//乙方（供应商）已付款
 				"\t(select SUM(payline.FnowPayment) from tFinancePayMakeLine payline where "+
				" payline.fParent in "+
				"( select pay.fOid from TFINANCEPAYMAKE pay where pay.fStatus =3 and fcurrentAccountType=2 and pay.entityOId=ProviderDirectory.fOid ) and payline.fBookOid in "+
				"\t(select book.FOID from tserviceComeGoBook book where book.fmclassOid='A_ContractPaymentPlan' and book.fmclassNameOid in ( " +
				" select pay_plan.fOid from TCONTRACTPAYMENTPLANV pay_plan where pay_plan.fStatus =3 and  pay_plan.FCONTRACT = contract.fOid )))"+
				"\tIS null then 0 "+
				" else "+
				"\t(select SUM(payline.FnowPayment) from tFinancePayMakeLine payline where payline.fParent in "+
				"\t(select pay.fOid from TFINANCEPAYMAKE pay where pay.fStatus =3 and fcurrentAccountType=2 and pay.entityOId=ProviderDirectory.fOid ) and payline.fBookOid in "+
				"\t(select book.FOID from tserviceComeGoBook book where book.fmclassOid='A_ContractPaymentPlan'  and book.fmclassNameOid in ( select pay_plan.fOid from TCONTRACTPAYMENTPLANV pay_plan "+
				"\twhere pay_plan.fStatus =3 and  pay_plan.FCONTRACT = contract.fOid )) ) "+
				" end) as amountPaid, "+//已付金额
				"(case when (select SUM(pay.FPAYMENTPLANOAMOUNT) from TCONTRACTPAYMENTPLANV pay where pay.fStatus =3 and  pay.FCONTRACT = contract.FOID) IS NUll then"+
				" ( case when (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID)  IS null  "+
				"then contract.foriginalEffectiveAmount " +
				" else (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID)"+
				" +contract.foriginalEffectiveAmount end) "+ 
				" else (select SUM(pay.FPAYMENTPLANOAMOUNT) from TCONTRACTPAYMENTPLANV pay where pay.fStatus =3 and  pay.FCONTRACT = contract.FOID) end) -"+
				" (case when \t(select SUM(payline.FnowPayment) from tFinancePayMakeLine payline where  payline.fParent in "+
				"( select pay.fOid from TFINANCEPAYMAKE pay where pay.fStatus =3 and fcurrentAccountType=2 and pay.entityOId=ProviderDirectory.fOid ) and payline.fBookOid in "+
				"\t(select book.FOID from tserviceComeGoBook book where book.fmclassOid='A_ContractPaymentPlan' and book.fmclassNameOid in (  select pay_plan.fOid from TCONTRACTPAYMENTPLANV pay_plan where pay_plan.fStatus =3 and  pay_plan.FCONTRACT = contract.fOid )))"+
				"\tIS null then 0 "+
				" else "+
				"\t(select SUM(payline.FnowPayment) from tFinancePayMakeLine payline where payline.fParent in "+
				"\t(select pay.fOid from TFINANCEPAYMAKE pay where pay.fStatus =3 and fcurrentAccountType=2 and pay.entityOId=ProviderDirectory.fOid ) and payline.fBookOid in "+
				"\t(select book.FOID from tserviceComeGoBook book where book.fmclassOid='A_ContractPaymentPlan'  and book.fmclassNameOid in ( select pay_plan.fOid from TCONTRACTPAYMENTPLANV pay_plan "+
				"\twhere pay_plan.fStatus =3 and  pay_plan.FCONTRACT = contract.fOid )) ) "+
				" end"+
				") as unAmountPaid, "+// 未付金额
				"ProviderDirectory.fName partB, contract.FvoucherDate gestDate, "+
				"contract.FVALIDDATE validDate, contract.FDISABLEDATE disableDate, "+
				"ContractCatalog.fName contractType, dutyDepartment.FNAME dutyDepartment, gestor.TNAME gestor, contract.fRemark remark ";

			String from =   " from TCONTRACT contract" +
			        " left join TORGUNIT org on org.fOid = contract.fCompanyOid " +
			        " left join TPROJECT project on project.fOid = contract.FPROJECT " +
			        " left join TProjectPartner ProjectPartner on ProjectPartner.fOid = contract.FPARTA " +
			        " left join TProviderDirectory ProviderDirectory on ProviderDirectory.fOid = contract.FPARTB " +
			        " left join TContractCatalog ContractCatalog on ContractCatalog.fOid = contract.FCONTRACTTYPE " +
			        " left join TORGUNIT dutyDepartment on dutyDepartment.fOid = contract.FDUTYDEPARTMENT"+
			        "\tleft join TSYSCORESTAFF gestor on gestor.TOID = contract.fgestor";
			
			String condIn = "";
			if(StringUtils.isNotEmpty(companyOid)&&StringUtils.isEmpty(project)){//公司
			    condIn="select fcontract from V_contractAlterSubject v,TCMPANDPROACCOUNTLINE proAcct where v.FCOMPANYSUBJECT=proAcct.foid and proAcct.FCOMPANYOID ='"+companyOid+"'";
			}else{//项目
			    condIn="select fcontract from V_contractAlterSubject v,TPROJECTACCOUNTLINE proAcct where v.FPROJECTSUBJECT=proAcct.foid and proAcct.fproject='"+project+"'";
			}
			
			String sql="select COUNT(mybt.oid) as count,CAST(SUM(mybt.contractAmount)/10000 as DECIMAL(10,2)) as contractAmount, CAST(SUM(mybt.alteramount)/10000 as DECIMAL(10,2)) as alterAmount,CAST(SUM(mybt.contractalter)/10000 as DECIMAL(10,2)) as contractAlter,";
			sql+="CAST(SUM(mybt.paymentPlanAmount)/10000 as DECIMAL(10,2)) as paymentPlanAmount,CAST(SUM(mybt.unpaymentPlanAmount)/10000 as DECIMAL(10,2)) as unPaymentPlanAmount,";
			sql+="CAST(SUM(mybt.produceValue)/10000 as DECIMAL(10,2)) as produceValue,CAST(SUM(mybt.sumPressContractMoney)/10000 as DECIMAL(10,2)) as sumPressContractMoney,";
			sql+="CAST(SUM(mybt.amountPaid)/10000 as DECIMAL(10,2)) as payedAmount,CAST(SUM(mybt.unAmountPaid)/10000 as DECIMAL(10,2)) as unPayedAmount from ";
			sql+="(select DISTINCT mycontract.oid,mycontract.contractAmount,mycontract.alteramount,mycontract.contractalter,mycontract.paymentPlanAmount,mycontract.unpaymentPlanAmount,mycontract.produceValue,mycontract.sumPressContractMoney,mycontract.amountPaid,mycontract.unAmountPaid from (";
			sql+=select+from+" where contract.foid in("+condIn;
			sql+=" and proAcct.fstruid like '"+struId+"%' and proAcct.facctname like '%"+keyword+"%' and proAcct.FSTRUID<>'' ";
			sql+=")";
			sql+=") mycontract ";
			sql+="where mycontract.gestdate >= '"+startDate+"'  ";
		    sql+="and mycontract.gestdate <= '"+endDate+"' ";
		    sql+="and mycontract.fstatus=3 ) mybt";
		    System.out.println(sql);
			List rs = this.getBfpDao().findBySQL(sql, true);
			Map m = (Map) rs.get(0);
			List ls=new ArrayList();
			String[] na={"合同总额","签约","变更","产值","应付款","付款申请","已付"};
			String[] va={"contractAlter","contractAmount","alterAmount","produceValue","sumPressContractMoney","paymentPlanAmount","payedAmount"};
			for(int i=0;i<na.length;i++){
				Map it=new HashMap();
				it.put("name", na[i]);
				it.put("value", m.get(va[i]));
				it.put("color",toHexFromColor(new Color(44+10*i,33+20*i,255-20*i)));
				ls.add(it);
			}
			result=new HashMap();
			result.put("list", ls);
			result.put("count", m.get("count"));
			
			return result; 
		} 
		
		return result;
	}
	private boolean getViewPhoneAuthority() throws BfpException {
        boolean viewPhone = this.getActionAuthority("viewPhone",
                "SaleOpporunity");
        return viewPhone;
    }
	/***
	 * 获取筛选条件的项目配置
	 */
	public Map getFilterInfoByCond(String code,Map conds) throws BfpException {
		String com=(String) conds.get("company");
		String pro=(String) conds.get("project");
		//转义拼接进SQL的单引号
		com=com==null?null:com.replace("'", "''");
		pro=pro==null?null:pro.replace("'", "''");
		Map result=new HashMap();
		String sql=null;
		List res=null;
		if("RowNumber".equals(code)){
			sql="select fname as name,CAST(fid AS INTEGER) as oid from TMENUMERATIONLITERAL where FMENUMERATIONTYPE='681704141005870601' ORDER BY fid ASC";
			res=this.getBfpDao().findBySQL(sql, true);
			result.put("arrangingType", res);
			//查询安排方式的认购方式
			sql="SELECT foid as oid ,fname as name from TLOTTOTYPE where fcompanyOid='"+com+"'"+(StringUtils.isEmpty(pro)?"":" and fproject='"+pro+"'");
			res=this.getBfpDao().findBySQL(sql, true);
			result.put("lottoType", res);
		}else if("SubscribeV".equals(code)||"SaleContract".equals(code)){
			//认购书(或认购单)付款方式
			sql="SELECT foid as oid ,fname as name from TLOTTOTYPE where fcompanyOid='"+com+"'";
			res=this.getBfpDao().findBySQL(sql, true);
			result.put("paymentMode", res);
		}
		//公用的单据状态
		sql="select fname as name,CAST(fid AS INTEGER) as oid from TMENUMERATIONLITERAL where FMENUMERATIONTYPE='MEnumType000000002' ORDER BY fid ASC";
		res=this.getBfpDao().findBySQL(sql, true);
		result.put("status", res);
		return result;
	}

	@SuppressWarnings({ "unused", "unchecked", "rawtypes" })
	public Map getPdfFilePath(String classCode, Map infos) throws BfpException{
		Map map = new HashMap();
		String tempPath = "attachment/QRcode/channel/";
		String realPath = ServiceContext._singleton().getHostRealPath();
		if("ChannelCustomerSureVoucher".equals(classCode)) {
			String config ="QuDao.URL";
			String sureVoucherTitle = new BfpPropertiesConfig("hwtweb").getConfigProperty("QuDao.sureVoucherTitle");
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHH");
			String time = sdf.format(new Date());
			String token = (String) infos.get("token");
			String record = (String) infos.get("filingId");
			if(record!=null && record.contains(",")) { // 批量
				if(StringUtils.isEmpty(sureVoucherTitle)) {
					sureVoucherTitle = "项目带看确认单";
				}
				sureVoucherTitle = sureVoucherTitle.replace("&#183;", "·");
				String url = PropertiesUtil.getHwtwebParameter(config);
				String filingsIds[] = record.split(",");
				Map paramMap = new HashMap();
				JSONArray arr = new JSONArray();
				for (String filingsId : filingsIds) {
					arr.put(filingsId);
				}
				paramMap.put("FilingIds", arr);
				Map headerLog = new HashMap();
				headerLog.put("Authorization", token);
				String data = HttpUtils.sendPost(url + "ApiCommon/Common/GetPrintFilings", paramMap, headerLog, null);
			
				System.out.println(data);
				java.util.Map<String, Object> fileData = new HashMap<>();
				java.util.Map<String, Object> datamap = new HashMap<>();
				datamap.put("title", sureVoucherTitle);
				datamap.put("currentDate", new SimpleDateFormat("yyyy/MM/dd").format(new Date()));
				datamap.put("printTime", new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(new Date()));
				JSONObject object = JSONObject.fromObject(data);
				object = object.getJSONObject("data");
				fileData.put("datamap", datamap);
				datamap.put("count", object.get("FilingCount"));
				datamap.put("company", object.get("CompanyName"));
				datamap.put("ptman",object.get("EmpName"));
				datamap.put("jdman", object.get("Adviser"));
				Map<String, Object> imgmap = new HashMap<>();
				if(!StringUtils.isEmpty(record)) {
					JSONObject qrData = new JSONObject();
					qrData.put("filingIds", arr);
					String qrCodePath = realPath + tempPath + MD5.encryptByMd5(record+"-"+(System.currentTimeMillis()/(60 * 1000)));
					File file = new File(qrCodePath);
					if(!file.exists()) {
						QRCodeUtils.generateQRCode(8, qrData.toString(), qrCodePath);
					}
					imgmap.put("imgeQr", qrCodePath);
					fileData.put("imgmap", imgmap);
				}
				net.sf.json.JSONArray details = object.getJSONArray("Customers");
				List<List<String>> tableList = new ArrayList<List<String>>();
				if(details!=null) { //处理数据
					java.util.Map<String, Object> fileList1 = new HashMap<>();
					
					String itemCodes1[] = {"Index", "Name", "IdCard", "Tel", "City", "HideTel"};
					String itemNames1[] = {"序号", "名称", "身份证号", "手机", "区域", "手机"};
					List itemNameslist1 = new ArrayList<>();
					Collections.addAll(itemNameslist1, itemNames1);
					tableList.add(itemNameslist1);
					for(int i = 0; i < details.size(); i++) { //明细数据
						JSONObject line = details.getJSONObject(i);
						itemNameslist1 = new ArrayList<>();
						for(String itemCode:itemCodes1) {

							if(itemCode.equals("HideTel")) {
								String tel = line.get("Tel").toString();
								String temp = "";
								String headStr = "";
								String endStr = "";
								if(tel.length() == 11) {
									headStr = tel.substring(0, 3);
									endStr = tel.substring(7, 11);
									temp = headStr+"****"+endStr;
								}else {
									temp=tel;
								}
								itemNameslist1.add(temp);
							}else {
								itemNameslist1.add(line.get(itemCode));
							}
						}
						tableList.add(itemNameslist1);
					}
					fileList1.put("tableList", tableList);
					fileData.put("list", fileList1);
				}
				
				String fileName = "attachment/channel/sureVoucher/"+MD5.encryptByMd5(record)+".pdf";
				PrintPdfUtil.creatPdf(fileData, realPath + fileName,realPath + "transferFiles/moreCustomerSee.pdf");
				map.put("success", true);
				map.put("newPath", fileName);
				return map;
			}
			String 	template = realPath+"transferFiles/ChannelSureVoucher.pdf";
			String projectname = "";
			if(StringUtils.isEmpty(sureVoucherTitle)) {
				List list = this.getBfpDao().findBySQL("select xm.fName as projectname from TSALECANNELFILING qd Inner Join TPROJECT xm On qd.FPROJECT = xm.fOid Where qd.FFILINGID = '"+String.valueOf(record).replace("'", "''")+"'" , true);
				if(list!=null && list.size()>0) {
					Map temp = (Map)list.get(0);
					projectname = StringUtils.isNotEmpty((String) temp.get("projectname"))?(String) temp.get("projectname"):"";
				}
				sureVoucherTitle = projectname+"项目带看确认单";
				template = realPath+"transferFiles/"+projectname+"ChannelSureVoucher.pdf";
			}
			
			sureVoucherTitle = sureVoucherTitle.replace("&#183;", "·");
			
			org.json.JSONObject data = QuDaoEngine.GET("ApiCommon/Common/GetFilingPintDetail?id="+record, token);
			Object codeObject = data.get("code");
			if(!"0".equals(codeObject.toString())) {
				map.put("success", false);
				map.put("msg", data.get("msg"));
				return map;
			}else {
				org.json.JSONObject dataObject = data.getJSONObject("data");
				if(dataObject == null || dataObject.get("takingDate") == org.json.JSONObject.NULL) {
					map.put("success", false);
					map.put("msg", "暂无带看记录,不可打印!");
					return map;
				}
				org.json.JSONObject Createor = dataObject.getJSONObject("creater");
				org.json.JSONObject Taker =dataObject.getJSONObject("takinger");
				infos = Jacksons.toMap(dataObject.toString());
				String customerTel = dataObject.get("customerTel").toString();
				String temp = "";
				String headStr = "";
				String endStr = "";
				if(StringUtils.isNotEmpty(customerTel)) {
					if(customerTel.length() == 11) {
						headStr = customerTel.substring(0, 3);
						endStr = customerTel.substring(7, 11);
						temp = headStr+"****"+endStr;
					}else {
						temp=customerTel;
					}
					infos.put("hideTel", temp);
				}
				String empName = (String) Taker.get("userName");
				String date = (String)dataObject.get("takingDate");
				infos.put("currentDate", new SimpleDateFormat("yyyy/MM/dd").format(new Date()));
				infos.put("printTime", new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(new Date()));
				infos.put("title", sureVoucherTitle);
				infos.put("user", Createor.get("userName"));
				infos.put("userTel", Createor.get("userId"));
				infos.put("company", Createor.get("companyName"));
				infos.put("remark", "带看人员"+empName+" 电话 "+Taker.get("userId"));
				map.put("success", true);
				String fileName = "attachment/channel/sureVoucher/"+empName+"_"+record+"_"+time+".pdf";
				if(!isWithin(realPath + "attachment/channel/sureVoucher/", realPath + fileName)
						|| (!StringUtils.isEmpty(record) && !isWithin(realPath + tempPath, realPath + tempPath + record))) {
					map.put("success", false);
					map.put("msg", "打印文件路径无效!");
					return map;
				}
				if(!StringUtils.isEmpty(record)) {
					JSONObject qrData = new JSONObject();
					qrData.put("filingId", record);
					String qrCodePath = realPath + tempPath+record;
					File file = new File(qrCodePath);
					if(!file.exists()) {
						QRCodeUtils.generateQRCode(8, qrData.toString(), qrCodePath);
					}
					infos.put("imgeQr", qrCodePath);
					List<String> sun=new ArrayList<>();
					sun.add("imgeQr");
					infos.put("imageLists",sun);
				}
				PrintPdfUtil.pdfout(template, realPath + fileName, infos);
				map.put("newPath", fileName);
			}
		}else if("CustomerTakeSureVoucher".equals(classCode)) {
			String oid = (String)infos.get("oid");
			ReportCustomerTakeVO vo = (ReportCustomerTakeVO) findByPrimaryKey("ReportCustomerTakeVO", oid);
			Collection list = vo.getReportCustomerTakeLine();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHH");
			String time = sdf.format(new Date());
			if(list!=null && list.size()==1) { //只有一个人
				infos = new HashMap();
				ReportCustomerTakeLineVO line = (ReportCustomerTakeLineVO) new ArrayList(list).get(0);
				infos.put("customerName", this.getProperty("reportCustomer.name", line));
				infos.put("customerTel", this.getProperty("reportCustomer.mobile", line));
				Timestamp ts = (java.sql.Timestamp)this.getProperty("reportCustomer.reportTime", line);
				infos.put("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(ts));
				ts = (java.sql.Timestamp)this.getProperty("reportCustomer.takeValidity", line);
				infos.put("filingsDate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(ts));
				infos.put("currentDate", new SimpleDateFormat("yyyy/MM/dd").format(new Date()));
				infos.put("printTime", new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(new Date()));
				ProjectVO project=(ProjectVO) vo.getProject();
				infos.put("title", project.getName()+"客户带看确认单");
				infos.put("user", this.getProperty("reportCustomer.agent.name", line));
				infos.put("userTel", this.getProperty("reportCustomer.agent.mobile", line));
				infos.put("company", this.getProperty("supplier.name", vo));
				infos.put("remark", "带看人员"+this.getProperty("agent.name", vo)+" 电话 "+this.getProperty("agent.mobile", vo));
				map.put("success", true);
				String fileName = "attachment/channel/sureVoucher/"+this.getProperty("agent.name", vo)+"_"+oid+"_"+time+".pdf";
				if(!StringUtils.isEmpty(oid)) {
					JSONObject qrData = new JSONObject();
					qrData.put("filingId", oid);
					String qrCodePath = realPath + tempPath;
					infos.put("imgeQr", realPath+"/"+vo.getQrCode());
					List<String> sun=new ArrayList<>();
					sun.add("imgeQr");
					infos.put("imageLists",sun);
				}
				PrintPdfUtil.pdfout(realPath+"transferFiles/ChannelSureVoucher.pdf", realPath + fileName, infos);
				map.put("newPath", fileName);
			}else { //多个带看人员
				java.util.Map<String, Object> fileData = new HashMap<>();
				java.util.Map<String, Object> datamap = new HashMap<>();
				ProjectVO project=(ProjectVO) vo.getProject();
				datamap.put("title", project.getName()+"客户带看确认单");
				datamap.put("currentDate", new SimpleDateFormat("yyyy/MM/dd").format(new Date()));
				datamap.put("printTime", new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(new Date()));
				fileData.put("datamap", datamap);
				datamap.put("count", list.size());
				datamap.put("company", this.getProperty("supplier.name", vo));
				datamap.put("ptman", this.getProperty("agent.name", vo));
				datamap.put("jdman", vo.getSales().getName());
				Map<String, Object> imgmap = new HashMap<>();
				imgmap.put("imgeQr",realPath+"/"+vo.getQrCode());
				fileData.put("imgmap", imgmap);
				List<List<String>> tableList = new ArrayList<List<String>>();
				if(list!=null) { //处理数据
					java.util.Map<String, Object> fileList = new HashMap<>();
					
					String itemCodes[] = {"index", "reportCustomer.name", "reportCustomer.sid", "reportCustomer.mobile", "reportCustomer.address"};
					String itemNames[] = {"序号", "名称", "身份证号", "手机", "区域"};
					List itemNameslist = new ArrayList<>();
					Collections.addAll(itemNameslist, itemNames);
					tableList.add(itemNameslist);
					List rows = new ArrayList(list);
					for(int i = 0; i < rows.size(); i++) { //明细数据
						ReportCustomerTakeLineVO line = (ReportCustomerTakeLineVO) rows.get(i);
						itemNameslist = new ArrayList<>();
						for(String itemCode:itemCodes) {
							itemNameslist.add(this.getProperty(itemCode, line));
						}
						tableList.add(itemNameslist);
					}
					fileList.put("tableList", tableList);
					fileData.put("list", fileList);
				}
				
				String fileName = "attachment/channel/sureVoucher/"+this.getProperty("agent.name", vo)+"_"+MD5.encryptByMd5(oid)+".pdf";
				PrintPdfUtil.creatPdf(fileData, realPath + fileName,realPath + "transferFiles/moreCustomerSee.pdf");
				map.put("success", true);
				map.put("newPath", fileName);
			}
			
		} else {
			RIMChannelDomain rimChannelDomain = (RIMChannelDomain) this.getDomain("rimChannel");
			map = rimChannelDomain.getTakeVoucherPdf(infos);
		}
		return map;
	}

	private static boolean isWithin(String baseDir, String path) {
		try {
			String base = new File(baseDir).getCanonicalPath();
			String target = new File(path).getCanonicalPath();
			return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
		} catch (java.io.IOException e) {
			return false;
		}
	}


	public Map getProjectSaleReport(Map<String, String> conds) throws BfpException {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.YEAR, -15);
		String beginDate = "";

		c = Calendar.getInstance();
		c.add(Calendar.YEAR, 5);
		String endDate = "";

		String dateType = StringUtils.isEmpty(conds.get("dateType")) ? "" : conds.get("dateType");

		String projectOid = conds.get("project");
		String companyOid = conds.get("company");
		if (StringUtils.isEmpty(companyOid)) {
			companyOid = conds.get("companyOid");
		}

		List cps = this.getBfpDao().findBySQL(
				new StringBuilder("select foid oid from TProject where fcompanyOid='").append(sqlText(companyOid)).append("'")
						.toString(), true);
		CompanyVO com = (CompanyVO) this.findByPrimaryKey("CompanyVO", companyOid);
		List childcs = this.getBfpDao().findBySQL(
				new StringBuilder("select foid oid from TORGUNIT where FSTRUID like '").append(com.getStruId())
						.append("%' and FTYPE=1").toString(), true);
		if (cps.isEmpty() && childcs.size() > 0) {
			companyOid = null;
			conds.put("company", null);
			if (StringUtils.isEmpty(projectOid)) {
				String coms = CollectionUtils.toString(childcs, "oid");

				String sql = new StringBuilder()
						.append("select fOid as oid,fName as name from TPROJECT where FMARKETING=1")
						.append(" and 1=dbo.checkProjectAuthorize('").append(this.getUser().getCode())
						.append("',foid) ").append("and fcompanyOid in ('").append(coms.replaceAll(",", "','"))
						.append("')").append(" order by fcode").toString();
				List projectList = this.getBfpDao().findBySQL(sql, true);
				projectOid = CollectionUtils.toString(projectList, "oid");
			}
		}

		List projectList = new ArrayList();
		if (StringUtils.isEmpty(projectOid)) {
			String sql = new StringBuilder().append("select fOid as oid,fName as name from TPROJECT where FMARKETING=1")
					.append(" and 1=dbo.checkProjectAuthorize('").append(this.getUser().getCode())
					.append("',foid) order by fcode").toString();
			projectList = this.getBfpDao().findBySQL(sql, true);
			projectOid = CollectionUtils.toString(projectList, "oid");
		} else {
			String sql = new StringBuilder()
					.append("select fOid as oid,fName as name from TPROJECT where FMARKETING=1 and foid in ")
					.append(StringUtils.commaStrToSqlInValue(projectOid)).append(" order by fcode").toString();
			projectList = this.getBfpDao().findBySQL(sql, true);
			projectOid = CollectionUtils.toString(projectList, "oid");
		}

		// 取项目最早日期所在年初、当年年末及最大计划日期
		String dateSql = new StringBuilder().append(
				"Select (Convert(varchar,DATEPART(yy,Min(beginDate))) + '-01-01') as beginDate,(Convert(varchar,DATEPART(yy,GETDATE())) + '-12-31') as endDate,")
				.append("(Select Convert(varchar,Max(FPLANDATE),23) From TSalePayPlan Where fproject in ")
				.append(StringUtils.commaStrToSqlInValue(projectOid)).append(") as planDateEnd ")
				.append(" From ( ")
				.append("\tSelect Min(ISNULL(FFOUNDDATE,fVoucherDate)) as beginDate from TPROJECT Where fOid in ")
				.append(StringUtils.commaStrToSqlInValue(projectOid)).append(" ").append("\tUnion All ")
				.append("\tSelect Min(FFIRSTDATE) as beginDate from TSALEOPPORUNITY Where FPROJECT in ")
				.append(StringUtils.commaStrToSqlInValue(projectOid)).append(" ").append(") A").toString();

		List dateList = this.getBfpDao().findBySQL(dateSql, true);
		String tempDateStr = "";
		if (dateList != null && !dateList.isEmpty()) {
			Map dateitem = (Map) dateList.get(0);
			String beginDateStr = (String) dateitem.get("beginDate");
			String endDateStr = (String) dateitem.get("endDate");
			tempDateStr = (String) dateitem.get("planDateEnd");

			beginDate = StringUtils.isEmpty(conds.get("beginDate")) ? beginDateStr : conds.get("beginDate");
			endDate = StringUtils.isEmpty(conds.get("endDate")) ? endDateStr : conds.get("endDate");
		} else {
			beginDate = StringUtils.isEmpty(conds.get("beginDate"))
					? new SimpleDateFormat("yyyy-MM-dd").format(c.getTime())
					: conds.get("beginDate");
			endDate = StringUtils.isEmpty(conds.get("endDate"))
					? new SimpleDateFormat("yyyy-MM-dd").format(c.getTime())
					: conds.get("endDate");
		}

		boolean isDetail = !StringUtils.isEmpty(conds.get("detail"));// 明细报表

		String oppor = "";
		String sale = "";
		String sale1 = "";
		String fin = "";

		String opporz = "";
		String salez = "";
		String sale1z = "";
		String finz = "";

		oppor += StringUtils.isEmpty(beginDate) ? "" : new StringBuilder(" and sale.ffirstDate>='").append(sqlText(beginDate))
				.append("'").toString();
		opporz = StringUtils.isEmpty(endDate) ? "" : new StringBuilder(" and sale.ffirstDate<='").append(sqlText(endDate))
				.append("'").toString();
		oppor += opporz;

		sale += StringUtils.isEmpty(beginDate) ? "" : new StringBuilder(" and sale.fHandleDate>='").append(sqlText(beginDate))
				.append("'").toString();
		salez = StringUtils.isEmpty(endDate) ? "" : new StringBuilder(" and sale.fHandleDate<='").append(sqlText(endDate))
				.append("'").toString();
		sale += salez;

		sale1 += StringUtils.isEmpty(beginDate)
				? ""
				: new StringBuilder(" and line.FCOLLECTIONDATE>='").append(sqlText(beginDate)).append("'").toString();
		sale1z = StringUtils.isEmpty(endDate) ? ""
				: new StringBuilder(" and line.FCOLLECTIONDATE<='").append(sqlText(endDate)).append("'").toString();
		sale1 += sale1z;

		fin += StringUtils.isEmpty(beginDate) ? ""
				: new StringBuilder(" and sale.FPLANDATE>='").append(sqlText(beginDate)).append("'").toString();
		if (StringUtils.isNotEmpty(tempDateStr)) { // 以计划日期截止为主，包括计划日期大于当前考核日期时
			finz = StringUtils.isEmpty(tempDateStr) ? ""
					: new StringBuilder(" and sale.FPLANDATE<='").append(tempDateStr).append("'").toString();
		} else {
			finz = StringUtils.isEmpty(endDate) ? ""
					: new StringBuilder(" and sale.FPLANDATE<='").append(sqlText(endDate)).append("'").toString();
		}
		fin += finz;

		Map reportData = getReportDateTitles(beginDate, endDate, dateType);
		String[] dateTitles = (String[]) reportData.get("dateTitles");
		Map<String, String> dateRange = (Map<String, String>) reportData.get("dateRange");

		String date1 = dateRange.get("date1");
		String date2 = dateRange.get("date2");

		String oppors = "";
		String sales = "";
		String sale1s = "";
		String fins = "";

		if (StringUtils.isNotEmpty(date1) && StringUtils.isNotEmpty(date2)) {
			oppors = new StringBuilder(" and sale.ffirstDate>='").append(sqlText(date1)).append("' and  sale.ffirstDate<='")
					.append(sqlText(date2)).append("' ").toString();

			sales = new StringBuilder(" and sale.fHandleDate>='").append(sqlText(date1)).append("' ")
					.append(" and sale.fHandleDate<='").append(sqlText(date2)).append("'").toString();

			sale1s = new StringBuilder(" and line.FCOLLECTIONDATE>='").append(sqlText(date1)).append("' ")
					.append(" and line.FCOLLECTIONDATE<='").append(sqlText(date2)).append("'").toString();

			fins = new StringBuilder(" and sale.FPLANDATE>='").append(sqlText(date1)).append("' ")
					.append(" and sale.FPLANDATE<='").append(sqlText(date2)).append("'").toString();
		}

		List sectionList = new ArrayList();
		try {
			Map uiConfig = Jacksons.FileToObj("ui_app/**/SalesReport.json", Map.class);
			sectionList = (List) uiConfig.get("指标分类");
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		String[] salePlan = { "计划", "实际" };

		Calendar calendar = Calendar.getInstance();
		calendar.setTime(DateUtils.StringToDate(beginDate, "yyyy-MM-dd"));
		int beginMonth = calendar.get(Calendar.MONTH) + 1;
		int beginYear = calendar.get(Calendar.YEAR);
		int beginDay = calendar.get(Calendar.DAY_OF_MONTH);

		calendar.setTime(DateUtils.StringToDate(endDate, "yyyy-MM-dd"));
		int endMonth = calendar.get(Calendar.MONTH) + 1;
		int endYear = calendar.get(Calendar.YEAR);
		int endDay = calendar.get(Calendar.DAY_OF_MONTH);

		/*
		 * 每个年度需加和的计划月份列：开始年度从开始月份起，结束年度到结束月份止，中间年度取1月到12月
		 */
		int currentYear = endYear;
		int fromYear = beginYear;
		int fromMonth = beginMonth;
		int toYear = endYear;
		int toMonth = endMonth;
		Map<String, String> monthColValueMap = new HashMap();
		for (int year = beginYear; year <= currentYear; year++) {
			String monthColValue = "";
			if (year == beginYear && year < currentYear) {
				for (int j = beginMonth; j <= 12; j++) {
					monthColValue += (j > 9 ? new StringBuilder("isnull(fm").append(j).append(",0.00)+").toString()
							: new StringBuilder("isnull(fm0").append(j).append(",0.00)+").toString());
				}
			} else if (year == beginYear && year == currentYear) {
				for (int j = beginMonth; j <= endMonth; j++) {
					monthColValue += (j > 9 ? new StringBuilder("isnull(fm").append(j).append(",0.00)+").toString()
							: new StringBuilder("isnull(fm0").append(j).append(",0.00)+").toString());
				}
			} else if (year > beginYear && year == currentYear) {
				for (int j = 1; j <= endMonth; j++) {
					monthColValue += (j > 9 ? new StringBuilder("isnull(fm").append(j).append(",0.00)+").toString()
							: new StringBuilder("isnull(fm0").append(j).append(",0.00)+").toString());
				}
			} else if (year > beginYear && year < currentYear) {
				for (int j = 1; j <= 12; j++) {
					monthColValue += (j > 9 ? new StringBuilder("isnull(fm").append(j).append(",0.00)+").toString()
							: new StringBuilder("isnull(fm0").append(j).append(",0.00)+").toString());
				}
			}
			if (monthColValue.endsWith("+")) {
				monthColValue = monthColValue.substring(0, monthColValue.length() - 1);
			}
			monthColValueMap.put(String.valueOf(year), monthColValue);
		}

		Map reportResult = new HashMap();
		List newResult = new ArrayList();
		reportResult.put("saleData", newResult);

		if (isDetail) {// 明细报表
			if (sectionList != null) {
				for (int k = 0; k < projectList.size(); k++) {
					Map pro = (Map) projectList.get(k);
					String project = StringUtils.commaStrToSqlInValue((String) pro.get("oid"));
					Map mp = new LinkedHashMap();
					newResult.add(mp);
					mp.put("projectOid", ((Map) pro).get("oid"));
					mp.put("projectName", ((Map) pro).get("name"));

					List sectionInfo = new ArrayList();
					mp.put("sectionInfo", sectionInfo);

					for (String dateTitle : dateTitles) {
						String[] tempTitles = dateTitle.split("&");
						String realTitle = tempTitles[0];
						String one = tempTitles[1];

						for (int i = 0; i < sectionList.size(); i++) {
							Map mapSection = (Map) sectionList.get(i);
							String section = (String) mapSection.get("分类名称");
							String two = (String) mapSection.get("分类编码");

							Map p = new LinkedHashMap();
							p.put("section", new StringBuilder(String.valueOf(realTitle)).append(section).toString());
							sectionInfo.add(p);

							List datas = (List) mapSection.get("指标数据");
							List<Map<String, String>> dataInfo = new ArrayList();
							p.put("datas", dataInfo);

							Integer totalCusCount = 0;
							for (int j = 0; j < datas.size(); j++) {
								Map map = (Map) datas.get(j);
								// 获取指标名进行数据查询(填充)
								String name = (String) map.get("指标名称");
								String code = (String) map.get("指标编码");
								String detail = (String) map.get("穿透");
								String unit = (String) map.get("单位");
								Map mdata = new HashMap();
								mdata.put("name", name);
								mdata.put("code", code);

								String value = getProjectSaleReportData(one, two, code, project, oppor, oppors, opporz,
										sale, sales, salez, sale1, sale1s, sale1z, fin, fins, finz, beginDate, endDate,
										conds);
								if (two.equals("Cus")) {
									totalCusCount += Integer.parseInt(value.replaceAll(",", ""));
								}
								mdata.put("value", value);
								mdata.put("unit", StringUtils.isEmpty(unit) ? "" : unit);
								dataInfo.add(mdata);
							}

							if (two.equals("Cus")) {
								for (Map<String, String> item : dataInfo) {
									String code = item.get("code");
									if (code.equals("Sum")) {
										item.put("value", String.valueOf(totalCusCount));
										break;
									}
								}
							}
						}
					}
				}
			}
			return reportResult;
		}

		DecimalFormat numberFormat = new DecimalFormat("###,##0.00");
		if (StringUtils.isEmpty(projectOid)) {
			projectOid = SaleManagementUtils.getAllProjectAuthorizeOidsByStaff(this.getUser().getStaff());
		} else {
			projectOid = StringUtils.commaStrToSqlInValue(projectOid);
		}

		String firstDayOfBeginDate = DateUtils.getFirstDayOfMonth(String.valueOf(beginYear), String.valueOf(beginMonth));
		String lastDayOfEndDate = DateUtils.getEndDayOfMonth(String.valueOf(endYear), String.valueOf(endMonth));
		// 按销售报表截止日调整查询起止日期
		ProjectSaleParameterVO ps = SaleManagementUtils.getParameterSetting(companyOid, null);// 获取设置
		if (ps != null && ps.getSaleReportUpToDay() > 0) {
			if (beginDay > ps.getSaleReportUpToDay()) {
				firstDayOfBeginDate = new StringBuilder(String.valueOf(beginYear)).append("-").append(beginMonth)
						.append("-").append(ps.getSaleReportUpToDay() + 1).toString();
				if (beginMonth == 12) {
					fromYear = beginYear + 1;
					fromMonth = 1;
				} else {
					fromYear = beginYear;
					fromMonth = beginMonth + 1;
				}
			} else {
				if (beginMonth == 1) {
					firstDayOfBeginDate = new StringBuilder(String.valueOf(beginYear - 1)).append("-12-")
							.append(ps.getSaleReportUpToDay() + 1).toString();
				} else {
					firstDayOfBeginDate = new StringBuilder(String.valueOf(beginYear)).append("-")
							.append(beginMonth - 1).append("-").append(ps.getSaleReportUpToDay() + 1).toString();
				}
			}
			if (endDay <= ps.getSaleReportUpToDay()) {
				lastDayOfEndDate = new StringBuilder(String.valueOf(endYear)).append("-").append(endMonth).append("-")
						.append(ps.getSaleReportUpToDay()).toString();
			} else {
				if (endMonth == 12) {
					lastDayOfEndDate = new StringBuilder(String.valueOf(endYear + 1)).append("-01-")
							.append(ps.getSaleReportUpToDay()).toString();
				} else {
					lastDayOfEndDate = new StringBuilder(String.valueOf(endYear)).append("-").append(endMonth + 1)
							.append("-").append(ps.getSaleReportUpToDay()).toString();
				}
				firstDayOfBeginDate = new StringBuilder(String.valueOf(beginYear)).append("-").append(beginMonth)
						.append("-").append(ps.getSaleReportUpToDay() + 1).toString();

				if (toMonth == 12) {
					toYear++;
					toMonth = 1;
				} else {
					toMonth++;
				}
			}
		}
		String begin = StringUtils.isEmpty(beginDate) ? ""
				: new StringBuilder(" and sub.fHandleDate>='").append(firstDayOfBeginDate).append("' ").toString();
		String end = StringUtils.isEmpty(endDate) ? ""
				: new StringBuilder(" and sub.fHandleDate<='").append(lastDayOfEndDate).append("'").toString();

		String begin1 = StringUtils.isEmpty(beginDate) ? ""
				: new StringBuilder(" and line.FCOLLECTIONDATE>='").append(firstDayOfBeginDate).append("'").toString();
		String end1 = StringUtils.isEmpty(endDate) ? ""
				: new StringBuilder(" and line.FCOLLECTIONDATE<='").append(lastDayOfEndDate).append("'").toString();

		String appSaleChart = SystemParametersUtil.getInstance().getValue("appSaleChart");
		String sql = "";
		String voucherType = "";
		String amCom = "";
		String attch = "";
		{

			// 计划金额
			Map totalPlan = new HashMap();
			reportResult.put("totalInfo", totalPlan);

			for (int i = beginYear; i <= endYear; i++) {
				String monthColValue = monthColValueMap.get(String.valueOf(i));
				if (StringUtils.isEmpty(appSaleChart) || !appSaleChart.equals("1") || // 按合同统计
						(!firstDayOfBeginDate.equals(new StringBuilder(String.valueOf(String.valueOf(beginYear)))
								.append("-01-01").toString())
								|| !lastDayOfEndDate.equals(
										new StringBuilder(String.valueOf(String.valueOf(endYear))).append("-12-31").toString())) // 非整年
				) {
					//多个项目 还有 年 的条件
					sql = new StringBuilder().append("select isnull(sum(").append(monthColValue)
							.append("),0) saleAmount from TProjectSalePlanLine line left join tProjectSalePlan sub on line.fparent=sub.fOid")
							.append(" where sub.fStatus=3 and line.fsalePlanType=").append(1)
							.append(" and sub.fyear=").append(i).append(" and sub.fproject in ").append(projectOid)
							.append(StringUtils.isEmpty(companyOid) ? "" : new StringBuilder(" and sub.fcompanyOid='").append(sqlText(companyOid)).append("'").toString())
							.toString();

					List result = this.getBfpDao().findBySQLMap(sql, null);
					if (result != null && !result.isEmpty()) {
						Map item = (Map) result.get(0);
						BigDecimal saleAmount = (BigDecimal) item.get("saleAmount");

						BigDecimal totalSaleAmount = (totalPlan.get("totalSaleAmount") == null) ? BigDecimal.ZERO
								: (BigDecimal) totalPlan.get("totalSaleAmount");
						totalSaleAmount = NumberUtils.add(new BigDecimal[] { totalSaleAmount, saleAmount });
						totalPlan.put("totalSaleAmount", totalSaleAmount);
					}

					sql = new StringBuilder().append("select isnull(sum(").append(monthColValue)
							.append("),0) backAmount from TProjectSalePlanLine line left join tProjectSalePlan sub on line.fparent=sub.fOid")
							.append(" where sub.fStatus=3 and line.fsalePlanType=").append(2)
							.append(" and sub.fyear=").append(i).append(" and sub.fproject in ").append(projectOid)
							.append(StringUtils.isEmpty(companyOid) ? "" : new StringBuilder(" and sub.fcompanyOid='").append(sqlText(companyOid)).append("'").toString())
							.toString();

					result = this.getBfpDao().findBySQLMap(sql, null);
					if (result != null && !result.isEmpty()) {
						Map item = (Map) result.get(0);
						BigDecimal backAmount = (BigDecimal) item.get("backAmount");
						BigDecimal totalBackAmount = (totalPlan.get("totalBackAmount") == null) ? BigDecimal.ZERO
								: (BigDecimal) totalPlan.get("totalBackAmount");
						totalBackAmount = NumberUtils.add(new BigDecimal[] { totalBackAmount, backAmount });
						totalPlan.put("totalBackAmount", totalBackAmount);
					}
				} else {
					// 计划金额
					sql = new StringBuilder()
							.append("select isnull(sum(line.fyear),0) saleAmount from TProjectSalePlanLine line ")
							.append("left join tProjectSalePlan sub on line.fparent=sub.fOid")
							.append(" where sub.fStatus=3 and line.fsalePlanType=")
							.append(1).append(" and sub.fyear=")
							.append(i).append(" and sub.fproject in ").append(projectOid)
							.append(StringUtils.isEmpty(companyOid) ? ""
									: new StringBuilder(" and sub.fcompanyOid='").append(sqlText(companyOid)).append("'").toString())
							.toString();

					List result = this.getBfpDao().findBySQLMap(sql, null);
					if (result != null && !result.isEmpty()) {
						Map item = (Map) result.get(0);
						BigDecimal saleAmount = (BigDecimal) item.get("saleAmount");

						BigDecimal totalSaleAmount = (totalPlan.get("totalSaleAmount") == null) ? BigDecimal.ZERO
								: (BigDecimal) totalPlan.get("totalSaleAmount");
						totalSaleAmount = NumberUtils.add(new BigDecimal[] { totalSaleAmount, saleAmount });
						totalPlan.put("totalSaleAmount", totalSaleAmount);
					}

					// 回笼金额
					sql = new StringBuilder()
							.append("select isnull(sum(line.fyear),0) backAmount from TProjectSalePlanLine line ")
							.append("left join tProjectSalePlan sub on line.fparent=sub.fOid")
							.append(" where sub.fStatus=3 and line.fsalePlanType=")
							.append(2).append(" and sub.fyear=")
							.append(i).append(" and sub.fproject in ").append(projectOid)
							.append(StringUtils.isEmpty(companyOid) ? ""
									: new StringBuilder(" and sub.fcompanyOid='").append(sqlText(companyOid)).append("'").toString())
							.toString();

					result = this.getBfpDao().findBySQLMap(sql, null);
					if (result != null && !result.isEmpty()) {
						Map item = (Map) result.get(0);
						BigDecimal backAmount = (BigDecimal) item.get("backAmount");
						BigDecimal totalBackAmount = (totalPlan.get("totalBackAmount") == null) ? BigDecimal.ZERO
								: (BigDecimal) totalPlan.get("totalBackAmount");
						totalBackAmount = NumberUtils.add(new BigDecimal[] { totalBackAmount, backAmount });
						totalPlan.put("totalBackAmount", totalBackAmount);
					}
				}

				// 实际金额
				if (!StringUtils.isEmpty(appSaleChart) && appSaleChart.equals("1")) {// 按合同统计
					voucherType = " and (sale.fsaleVoucherType=2 OR sub.fremark LIKE '%签约更换%'  or (sale.fsaleVoucherType=3  and 0=isnull((select count(subv.foid) from tsubscribev subv where subv.foid=sale.fSrcVoucherOid and subv.fsaleVoucherType=2),0.00)))";
					amCom = " sum(isnull(sub.froomAmount,0.00)) ";
					attch = " AND ( sale.fStatus IN ( 2, 3 ) OR ( sale.fstatus= 8 AND sale.fcloseType= 4 ) )  ";

					if (!StringUtils.isEmpty(appSaleChart) && appSaleChart.equals("1")) {// 按实际面积差统计
						amCom = "sum(isnull(sale.FsaleRoomAmount,0.00) + isnull(sale.fareaDiffAmount,0.00)) ";

						sql = new StringBuilder().append("select ").append(amCom)
								.append(" actualSaleAmount from TSaleVoucherTransactionHistory sub  ")
								.append(" left join TSUBSCRIBEV sale on sub.fSaleVoucherOid=sale.fOid ")
								.append(" where 1=1 and sale.fsaleVoucherType=3 and sale.fstatus in (2,3) and (fsaleVoucherCreate=1) ")
								.append(" and sale.fproject in ").append(projectOid).append(begin).append(end)
								.append(StringUtils.isEmpty(companyOid) ? ""
										: new StringBuilder(" and sale.fcompanyOid='").append(sqlText(companyOid)).append("'").toString())
								.toString();
					} else {
						sql = new StringBuilder().append("select ").append(amCom)
								.append(" actualSaleAmount from TSaleVoucherTransactionHistory sub  ")
								.append(" left join TSUBSCRIBEV sale on sub.fSaleVoucherOid=sale.fOid ")
								.append(" where 1=1 ").append(voucherType).append(attch).append(" and sale.fproject in ")
								.append(projectOid).append(begin).append(end)
								.append(StringUtils.isEmpty(companyOid) ? ""
										: new StringBuilder(" and sale.fcompanyOid='").append(sqlText(companyOid)).append("'").toString())
								.toString();
					}

					List result = this.getBfpDao().findBySQLMap(sql, null);
					if (result != null && !result.isEmpty()) {
						Map item = (Map) result.get(0);
						BigDecimal actualSaleAmount = (BigDecimal) item.get("actualSaleAmount");
						totalPlan.put("totalActualSaleAmount", actualSaleAmount);
					}

					// 实际回笼金额
					sql = new StringBuilder()
							.append("select isnull(SUM(isnull(line.FAMOUNT,0.00)),0) actualBackAmount from Tsalefinancecollectmakeline line")
							.append(" left join TMoneyName m on m.foid=line.fmoneyName")
							.append(" left join TSaleFinanceCollectMake sub  on sub.fOid=line.fparent ")
							.append(" where sub.fStatus in (2,3) and line.FLINETYPE in (1,2,3) and sub.fproject in ")
							.append(projectOid).append(begin1).append(end1)
							.append(StringUtils.isEmpty(companyOid) ? ""
									: new StringBuilder(" and sub.fcompanyOid='").append(sqlText(companyOid)).append("'").toString())
							.append(" and m.finExpenseProperty in (")
							.append(InExpensePropertyCon.getSaleRoomBackAmountType()).append(")").toString();
					ProjectSaleParameterVO groupPs = SaleManagementUtils
							.getParameterSetting("_DefaultCompanyOId", null);
					if (groupPs != null && groupPs.getSaleReportStand() >= 3) {
						sql += " and sub.fcollectType = 7 ";
					}

					result = this.getBfpDao().findBySQLMap(sql, null);
					if (result != null && !result.isEmpty()) {
						Map item = (Map) result.get(0);
						BigDecimal actualBackAmount = (BigDecimal) item.get("actualBackAmount");
						totalPlan.put("totalActualBackAmount", actualBackAmount);
					}
				} else {
					ProjectSalePlanDomain projectSalePlan = (ProjectSalePlanDomain) getDomain("ProjectSalePlan");
					BigDecimal actualBackAmount = BigDecimal.ZERO;
					BigDecimal actualSaleAmount = BigDecimal.ZERO;

					Calendar cc = Calendar.getInstance();
					cc.set(cc.YEAR, fromYear);
					cc.set(cc.MONTH, fromMonth - 1);
					cc.set(cc.DAY_OF_MONTH, 1);
					Map planData = projectSalePlan.findSalePlanBackAmontData(companyOid,
							projectOid.replaceAll("'", "").replace("(", "").replace(")", ""), null, null, null,
							new StringBuilder(String.valueOf(cc.get(cc.YEAR))).toString(),
							new StringBuilder(String.valueOf(cc.get(cc.MONTH) + 1)).toString(), null,
							ps.getSaleReportStand());

					// 实际回笼金额
					Map back = (Map) planData.get("backAmount");
					if (back == null) {
						back = new HashMap();
					}
					BigDecimal v = (BigDecimal) (back.get("m0Act") == null ? BigDecimal.ZERO : back.get("m0Act"));
					actualBackAmount = actualBackAmount.add(v);
					// 实际销售金额
					Map saleAmount = (Map) planData.get("saleAmount");
					if (saleAmount == null) {
						saleAmount = new HashMap();
					}
					v = (BigDecimal) (saleAmount.get("m0Act") == null ? BigDecimal.ZERO : saleAmount.get("m0Act"));
					actualSaleAmount = actualSaleAmount.add(v);
					if (fromYear != toYear || fromMonth != toMonth) {
						for (int m = 0; m < 240; m++) {
							int y = cc.get(cc.YEAR);
							int mm = cc.get(cc.MONTH);
							if (y == toYear && mm + 1 == toMonth) {
								break;
							}
							cc.add(cc.MONTH, 1);
							System.out.println(DateUtils.formatDateStr(cc));
							int tm = cc.get(cc.MONTH) + 1;
							if (tm == 0) {
								System.out.println(DateUtils.formatDateStr(cc));
							}
							planData = projectSalePlan.findSalePlanBackAmontData(companyOid,
									projectOid.replaceAll("'", "").replace("(", "").replace(")", ""), null, null, null,
									new StringBuilder(String.valueOf(cc.get(cc.YEAR))).toString(),
									new StringBuilder(String.valueOf(tm)).toString(), null, ps.getSaleReportStand());

							back = (Map) planData.get("backAmount");
							if (back == null) {
								back = new HashMap();
							}
							v = (BigDecimal) (back.get("m0Act") == null ? BigDecimal.ZERO : back.get("m0Act"));
							actualBackAmount = actualBackAmount.add(v);
							// 实际销售金额

							saleAmount = (Map) planData.get("saleAmount");
							if (saleAmount == null) {
								saleAmount = new HashMap();
							}
							v = (BigDecimal) (saleAmount.get("m0Act") == null ? BigDecimal.ZERO
									: saleAmount.get("m0Act"));
							actualSaleAmount = actualSaleAmount.add(v);
						}
					}

					totalPlan.put("totalActualSaleAmount", actualSaleAmount);
					totalPlan.put("totalActualBackAmount", actualBackAmount);
				}
			}

			if (!StringUtils.isEmpty(appSaleChart) && appSaleChart.equals("1")
					&& StringUtils.isEmpty(conds.get("beginDate")) && StringUtils.isEmpty(conds.get("endDate"))) {// 按合同统计且查询条件为空
				sql = new StringBuilder().append(
						"select Sum(Case When room.FROOMSTATUS >= 7 then isnull(xsd.FsaleRoomAmount,0) + isnull(xsd.fareaDiffAmount,0) When isnull(room.FroomLowPrice,0) <> 0 then isnull(room.FroomLowPrice,0) else isnull(room.FAMOUNT,0) End) as saleAmount ")
						.append(" from TROOM room Left Join TSUBSCRIBEV xsd On room.fOid = xsd.froom and xsd.fsaleVoucherType = 3 and xsd.fStatus in (2,3) ")
						.append(" where room.fStatus=3 and room.FROOMSTATUS > 1 and room.fproject in ")
						.append(projectOid).append(StringUtils.isEmpty(companyOid) ? ""
								: new StringBuilder(" and room.fcompanyOid='").append(sqlText(companyOid)).append("'").toString())
						.toString();

				List result = this.getBfpDao().findBySQLMap(sql, null);
				if (result != null && !result.isEmpty()) {
					Map item = (Map) result.get(0);
					BigDecimal saleAmount = (BigDecimal) item.get("saleAmount");
					totalPlan.put("totalSaleAmount", saleAmount);
				}

				sql = new StringBuilder().append("Select Sum(sub.FsaleRoomAmount + sub.fareaDiffAmount) as backAmount")
						.append(" From TSUBSCRIBEV sub  Where sub.fStatus in (2,3) and sub.fsaleVoucherType = 3 and sub.fproject in ")
						.append(projectOid)
						.append(StringUtils.isEmpty(companyOid) ? ""
								: new StringBuilder(" and sub.fcompanyOid='").append(sqlText(companyOid)).append("'").toString())
						.toString();

				result = this.getBfpDao().findBySQLMap(sql, null);
				if (result != null && !result.isEmpty()) {
					Map item = (Map) result.get(0);
					BigDecimal backAmount = (BigDecimal) item.get("backAmount");
					totalPlan.put("totalBackAmount", backAmount);
				}
			}

			// 合同金额 转成 万元，保留2位小数
			BigDecimal totalSaleAmount = (BigDecimal) totalPlan.get("totalSaleAmount");
			if (totalSaleAmount == null) {
				totalSaleAmount = BigDecimal.ZERO;
			}
			totalPlan.put("totalSaleAmount",
					numberFormat.format(totalSaleAmount.divide(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP)));
			BigDecimal totalBackAmount = (BigDecimal) totalPlan.get("totalBackAmount");
			if (totalBackAmount == null) {
				totalBackAmount = BigDecimal.ZERO;
			}
			totalPlan.put("totalBackAmount",
					numberFormat.format(totalBackAmount.divide(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP)));

			BigDecimal totalActualSaleAmount = (BigDecimal) totalPlan.get("totalActualSaleAmount");
			if (totalActualSaleAmount == null) {
				totalActualSaleAmount = BigDecimal.ZERO;
			}
			totalPlan.put("totalActualSaleAmount", numberFormat
					.format(totalActualSaleAmount.divide(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP)));
			BigDecimal totalActualBackAmount = (BigDecimal) totalPlan.get("totalActualBackAmount");
			if (totalActualBackAmount == null) {
				totalActualBackAmount = BigDecimal.ZERO;
			}
			totalPlan.put("totalActualBackAmount", numberFormat
					.format(totalActualBackAmount.divide(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP)));

			// 计算销售达成率
			if (totalSaleAmount.compareTo(BigDecimal.ZERO) == 0) {
				totalPlan.put("saleAmountRate", "0");
			} else {
				totalPlan.put("saleAmountRate", String.valueOf(
						NumberUtils.div(totalActualSaleAmount.multiply(new BigDecimal("100")), totalSaleAmount, 2)));
			}

			// 计算回款达成率
			if (totalBackAmount.compareTo(BigDecimal.ZERO) == 0) {
				totalPlan.put("backAmountRate", "0");
			} else {
				totalPlan.put("backAmountRate", String.valueOf(
						NumberUtils.div(totalActualBackAmount.multiply(new BigDecimal("100")), totalBackAmount, 2)));
			}

			for (int i = 0; i < sectionList.size(); i++) {
				Map mapSection = (Map) sectionList.get(i);
				String section = (String) mapSection.get("分类名称");
				String two = (String) mapSection.get("分类编码");
				if ("否".equals(mapSection.get("显示"))) {
					continue;
				}
				String detail = (String) mapSection.get("穿透");
				Map mp = new LinkedHashMap();
				newResult.add(mp);
				mp.put("sectionName", section);
				mp.put("sectionCode", two);
				mp.put("sectionDetail", "是".equals(detail));

				List datas = (List) mapSection.get("指标数据");
				List<Map<String, String>> dataInfo = new ArrayList();
				mp.put("datas", dataInfo);

				Integer totalCusCount = 0;
				for (int j = 0; j < datas.size(); j++) {
					Map map = (Map) datas.get(j);
					// 获取指标名进行数据查询(填充)
					String name = (String) map.get("指标名称");
					String code = (String) map.get("指标编码");
					String unit = (String) map.get("单位");
					Map mdata = new HashMap();
					mdata.put("name", name);
					mdata.put("code", code);
					String value = getProjectSaleReportData("bq", two, code, projectOid, oppor, oppors, opporz, sale,
							sales, salez, sale1, sale1s, sale1z, fin, fins, finz, beginDate, endDate, conds);
					if (two.equals("Cus")) {
						totalCusCount += Integer.parseInt(value.replaceAll(",", ""));
					}
					mdata.put("value", value);
					mdata.put("unit", StringUtils.isEmpty(unit) ? "" : unit);
					dataInfo.add(mdata);
				}

				if (two.equals("Cus")) {
					for (Map<String, String> item : dataInfo) {
						String code = item.get("code");
						if (code.equals("Sum")) {
							item.put("value", String.valueOf(totalCusCount));
							break;
						}
					}
				}
			}
		}
		return reportResult;
	}

	private static String sqlText(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/*
	 * Builds the SQL text for one sale report figure, chooses the filters from the supplied
	 * conditions, runs the query and formats the result as a string.
	 */
	@SuppressWarnings("unchecked")
	private String getProjectSaleReportData(String one, String two, String targetCode, String project, String oppor,
			String oppors, String opporz, String sale, String sales, String salez, String sale1, String sale1s,
			String sale1z, String fin, String fins, String finz, String startDate, String endDate, Map cond)
			throws BfpException {
		new StringBuilder(String.valueOf(one)).append(two).toString();
		
		DecimalFormat df = new DecimalFormat("###,##0.00");
		DecimalFormat intdf = new DecimalFormat("###,##0");
		
		String sp = " and sale.fproject in " + project;
		
		String p = (String)cond.get("project");
        
        String c = escapeSqlLiteral((String)cond.get("company"));
        startDate = escapeSqlLiteral(startDate);
        endDate = escapeSqlLiteral(endDate);
        
        String projectStage = (String)cond.get("projectStages");
        String propertyType = (String)cond.get("propertyType");
        String saleGroup = (String)cond.get("saleGroup");
        String saler = (String)cond.get("saler");
        
        String saledatel=sale1.replace("line.FCOLLECTIONDATE", "sale.fVoucherDate");
        String saledatels=sale1s.replace("line.FCOLLECTIONDATE", "sale.fVoucherDate");
        String saledatelz=sale1z.replace("line.FCOLLECTIONDATE", "sale.fVoucherDate");
      
		QueryHelper qh = QueryHelper.instance(getLoginNo());
    	String priIsBuyerStandard = StringUtils.isEmpty(SystemParametersUtil.getInstance().getValue("puchengJunRuiSaveOppor"))?"":SystemParametersUtil.getInstance().getValue("puchengJunRuiSaveOppor");
    	
		if(StringUtils.isEmpty(p) && !StringUtils.isEmpty(c)){
			sp = " and sale.fcompanyOid ='" + c + "' and sale.fProject in (select foid from getProjectAuthorizeTable('" + getUser().getCode() + "'))";
		}else{
			sp += " and sale.fProject in (select foid from getProjectAuthorizeTable('" + getUser().getCode() + "'))";
		}
		//根据客户来源
		if("Cus".equals(two)){
			String querySql="";
			if("Tell".equals(targetCode)){
				//电话排除自然到访
				querySql=" and follow.fgetOpportunityType=1  and sale.felectricToVisit<>1";
			}else if("Telles".equals(targetCode)){
				querySql=" and  sale.felectricToVisit=1 ";
			}else if("Access".equals(targetCode)){
				querySql=" and  follow.fgetOpportunityType=2 ";
			}else if("Other".equals(targetCode)){
				querySql=" and follow.fgetOpportunityType not in (1,2) ";
			}else if("Expand".equals(targetCode)||"ExpandVisit".equals(targetCode)){
				querySql=" and  follow.fgetOpportunityType=6 ";
			}else if("Sum".equals(targetCode)){
				return "0";
			}
			String sqlPer=" and ((1=1 " +sp+") or sale.fProject is NULL) ";
			String sqlGroup="";
			String sqlper="";
			String sqlstr="select isnull(COUNT(sale.foid),0) count from TSALEOPPORUNITY sale "
					+ "left join TFOLLOWTYPE follow on sale.FOBTAINTYPE=follow.fOid "
					+ " where  1=1 " + sqlPer + querySql + " 本期 " ;
			if(StringUtils.isNotEmpty(saleGroup)){
				sqlGroup=" and sale.FSALEGROUP in "+StringUtils.commaStrToSqlInValue(saleGroup)+" ";
			}
			
			if(StringUtils.isNotEmpty(saler)){
				sqlper=" and sale.FSALES in "+StringUtils.commaStrToSqlInValue(saler)+" ";
			}
			
			if ("ExpandVisit".equals(targetCode)){
				sqlstr = "select isnull(COUNT(sale.foid),0) count  from ( "
						+ " Select sj.foid,FPROJECT,fCompanyOid,felectricToVisit,FOBTAINTYPE,gj.FTRACEDATE as FFIRSTDATE,sj.FSALEGROUP,sj.FSALES from TSALEOPPORUNITY sj "
						+ " Inner Join ( "
						+ " Select FSALEOPPORUNITY,FTRACEDATE,ROW_NUMBER () Over (partition by FSALEOPPORUNITY Order by FTRACEDATE) as rowNum "
						+ " from TSALEOPPORUNITYTRACE jg "
						+ " Inner Join TFOLLOWTYPE gjfs On jg.FTRACETYPENEW = gjfs.fOid "
						+ " Where gjfs.FGETOPPORTUNITYTYPE = 2 and jg.FTRACECONTENT not like '%分配%' "
						+ " ) gj On sj.fOid = gj.FSALEOPPORUNITY and gj.rowNum = 1 "
						+ " ) sale left join TFOLLOWTYPE follow on sale.FOBTAINTYPE=follow.fOid "
						+ " where  1=1 " + sqlPer + querySql + " 本期 ";
			}
			if ("CallVisit".equals(targetCode)) {
				sqlstr = "select isnull(COUNT(sale.foid),0) count  From "
						+ "( "
						+ "	select sale.fOid,sale.FFIRSTDATE,FSALEGROUP,FSALES from TSALEOPPORUNITY sale left join TFOLLOWTYPE follow on sale.FOBTAINTYPE=follow.fOid "
						+ "	where  1=1 " + sqlPer + " and follow.fgetOpportunityType=2 "
						+ "	Union All "
						+ "	select sale.fOid,Convert(datetime,Convert(varchar,gj.FTRACEDATE,23)) as FFIRSTDATE,FSALEGROUP,FSALES from TSALEOPPORUNITY sale "
						+ "	Inner join TFOLLOWTYPE follow on sale.FOBTAINTYPE=follow.fOid "
						+ "	Inner Join ( "
						+ "		Select gj.FSALEOPPORUNITY,gj.FTRACEDATE,ROW_NUMBER () Over (Partition by gj.FSALEOPPORUNITY Order by gj.FTRACEDATE) as rowNum "
						+ "		From TSALEOPPORUNITYTRACE gj "
						+ "		Inner join TFOLLOWTYPE follow on gj.FTRACETYPENEW=follow.fOid "
						+ "		Where follow.FGETOPPORTUNITYTYPE = 2 and gj.FISNORMALTRACE = 1 "
						+ "	) gj On sale.fOid = gj.FSALEOPPORUNITY and gj.rowNum = 1 "
						+ "	where 1=1 " + sqlPer + " and follow.fgetOpportunityType=1 "
						+ ") sale "
						+ "Where 1=1  本期  ";
			}
			//按售楼员所属销售组隔离客户
    		if(priIsBuyerStandard.equals("1")){
    			String saleGroups = qh.getPermissionSaleGroupOid();
    			if(!StringUtils.isEmpty(saleGroups)){
    				sqlstr += " and (sale.FSALEGROUP in " + saleGroups + " "
    						+ " or  exists (Select 1 from TSaleOpporunityStaffRel lh Inner Join TSALEGROUPMEMBERLINE xszmx On lh.fStaffOid = xszmx.FPROJECTSTAFF "
    						+ "Where lh.fSaleOpporunityOid = sale.fOid and xszmx.fParent in " + saleGroups + ") "
    						+ " )";
    			}
    		}
			sqlstr+=sqlGroup+sqlper;
			
			if("bq".equals(one)){
				sqlstr=sqlstr.replace("本期", oppor);
			}else if("by".equals(one)){
				sqlstr=sqlstr.replace("本期", oppors);
			}else if("jz".equals(one)){
				sqlstr=sqlstr.replace("本期", opporz);
			}
			List resultList = new ArrayList<>(); 
            try {
				resultList = getBfpDao().findBySQLMap(sqlstr, null);
			} catch (BfpException e) {
				e.printStackTrace();
			}
			
			Map resultMap = null;
			Integer result = 0;
			if(resultList != null && !resultList.isEmpty()){
				resultMap = (Map)resultList.get(0);
				result = (Integer)resultMap.get("count");
				return intdf.format(result);
			}
			return "0";	
		}
		else if("Cus2".equals(two)){
			String querySql="";
			if("Sum".equals(targetCode)){
				return "0";	
			}
			String sqlPer=" and ((1=1 " +sp+") or sale.fProject is NULL) ";
			String sqlGroup="";
			String sqlper="";
			String sqlstr="";
			
			if(StringUtils.isNotEmpty(saleGroup)){
				sqlGroup=" and sale.FSALEGROUP in "+StringUtils.commaStrToSqlInValue(saleGroup)+" ";
			}
			
			if(StringUtils.isNotEmpty(saler)){
				sqlper=" and sale.FSALES in "+StringUtils.commaStrToSqlInValue(saler)+" ";
			}
			if("ReturnVisit".equals(targetCode)){
				sqlstr = "select isnull(COUNT(sale.foid),0) count  from ( "
						+ " Select sj.foid,sj.FPROJECT,sj.fCompanyOid,gj.FTRACEDATE as FFIRSTDATE,sj.FSALEGROUP,sj.FSALES "
						+ " from TSALEOPPORUNITY sj "
						+ " Inner Join TSALEOPPORUNITYTRACE gj On sj.fOid = gj.FSALEOPPORUNITY "
						+ " Where gj.FISNORMALTRACE = 1 "
						+ " and gj.FTRACETYPENEW not in ('BFPID000000M4400QY','BFPID000000M6N017I') "
						+ " ) sale  where  1=1 " + sqlPer + " 本期 ";
			}
			if ("RepeatVisit".equals(targetCode)) {
				sqlstr = "select isnull(COUNT(sale.foid),0) count  from ( "
						+ " Select sj.foid,sj.FPROJECT,sj.fCompanyOid,gj.FTRACEDATE as FFIRSTDATE,sj.FSALEGROUP,sj.FSALES "
						+ " from TSALEOPPORUNITY sj "
						+ " Inner Join TSALEOPPORUNITYTRACE gj On sj.fOid = gj.FSALEOPPORUNITY "
						+ " Where gj.FISNORMALTRACE = 1 and gj.FTRACETYPENEW = 'BFPID000000M6N017I' "
						+ " ) sale  where  1=1 " + sqlPer + " 本期 ";
			}
			String saleGroups = qh.getPermissionSaleGroupOid();
			if(!StringUtils.isEmpty(saleGroups)){
				sqlstr += " and (sale.FSALEGROUP in " + saleGroups + " "
						+ " or  exists (Select 1 from TSaleOpporunityStaffRel lh Inner Join TSALEGROUPMEMBERLINE xszmx On lh.fStaffOid = xszmx.FPROJECTSTAFF "
						+ "Where lh.fSaleOpporunityOid = sale.fOid and xszmx.fParent in " + saleGroups + ") "
						+ " )";
			}
			sqlstr+=sqlGroup+sqlper;
			
			if("bq".equals(one)){
				sqlstr=sqlstr.replace("本期", oppor);
			}else if("by".equals(one)){
				sqlstr=sqlstr.replace("本期", oppors);
			}else if("jz".equals(one)){
				sqlstr=sqlstr.replace("本期", opporz);
			}
			List resultList = new ArrayList<>(); 
            try {
				resultList = getBfpDao().findBySQLMap(sqlstr, null);
			} catch (BfpException e) {
				e.printStackTrace();
			}
			
			Map resultMap = null;
			Integer result = 0;
			if(resultList != null && !resultList.isEmpty()){
				resultMap = (Map)resultList.get(0);
				result = (Integer)resultMap.get("count");
				return intdf.format(result);
			}
			return "0";	
		}
		//根据渠道类型
		else if("ChaCus".equals(two)){
			String querySql="";
			if("self".equals(targetCode)){
				querySql=" and qd.FCHANNELTYPE=1 ";
			}else if("agent".equals(targetCode)){
				querySql=" and qd.FCHANNELTYPE=2 ";
			}else if("intro".equals(targetCode)){
				querySql=" and qd.FCHANNELTYPE=3 ";
			}else if("old".equals(targetCode)){
				querySql=" and qd.FCHANNELTYPE=6 ";
			}else{
				return "0";	
			}
			String sqlPer=" and ((1=1 " +sp+") or sale.fProject is NULL) ";
			String sqlGroup="";
			String sqlper="";
			
			if(StringUtils.isNotEmpty(saleGroup)){
				sqlGroup=" and sale.FSALEGROUP in "+StringUtils.commaStrToSqlInValue(saleGroup)+" ";
			}
			
			if(StringUtils.isNotEmpty(saler)){
				sqlper=" and sale.FSALES in "+StringUtils.commaStrToSqlInValue(saler)+" ";
			}
	
			String sqlstr="select isnull(COUNT(sale.foid),0) count from TSALEOPPORUNITY sale "
					+ "Inner join TSALECHANNEL qd on sale.FSALECHANNEL=qd.fOid "
					+ " where  1=1 " + sqlPer + querySql + " 本期 ";
			
			sqlstr+=sqlGroup+sqlper;
			
			if("bq".equals(one)){
				sqlstr=sqlstr.replace("本期", oppor);
			}else if("by".equals(one)){
				sqlstr=sqlstr.replace("本期", oppors);
			}else if("jz".equals(one)){
				sqlstr=sqlstr.replace("本期", opporz);
			}
			List resultList = new ArrayList<>(); 
            try {
				resultList = getBfpDao().findBySQLMap(sqlstr, null);
			} catch (BfpException e) {
				e.printStackTrace();
			}
			
			Map resultMap = null;
			Integer result = 0;
			if(resultList != null && !resultList.isEmpty()){
				resultMap = (Map)resultList.get(0);
				result = (Integer)resultMap.get("count");
				return intdf.format(result);
			}
			return "0";	
		}
		//根据客户等级类型
		else if("CusLvl".equals(two)){
			String querySql="";
			if("done".equals(targetCode)){
				querySql=" and lvl.FCUSTOMERLEVELCATEGORY=2 ";
			}else if("veryStrong".equals(targetCode)){
				querySql=" and lvl.FCUSTOMERLEVELCATEGORY=3 ";
			}else if("strong".equals(targetCode)){
				querySql=" and lvl.FCUSTOMERLEVELCATEGORY=4 ";
			}else if("common".equals(targetCode)){
				querySql=" and lvl.FCUSTOMERLEVELCATEGORY=5 ";
			}else if("intention".equals(targetCode)){
				querySql=" and (lvl.FCUSTOMERLEVELCATEGORY=6 or lvl.FCUSTOMERLEVELCATEGORY=1) ";
			}else if("needJudge".equals(targetCode)){
				querySql=" and lvl.FCUSTOMERLEVELCATEGORY=7 ";
			}else {
				return "0";	
			}
			String sqlPer=" and ((1=1 " +sp+") or sale.fProject is NULL) ";
			String sqlGroup="";
			String sqlper="";
			
			if(StringUtils.isNotEmpty(saleGroup)){
				sqlGroup=" and sale.FSALEGROUP in "+StringUtils.commaStrToSqlInValue(saleGroup)+" ";
			}
			
			if(StringUtils.isNotEmpty(saler)){
				sqlper=" and sale.FSALES in "+StringUtils.commaStrToSqlInValue(saler)+" ";
			}
	
			String sqlstr="select isnull(COUNT(sale.foid),0) count from TSALEOPPORUNITY sale "
					+ "Inner join TOPPORUNITYLEVEL lvl on sale.FOPPORUNITYLEVEL=lvl.fOid "
					+ " where  1=1 " + sqlPer + querySql + " 本期 ";
			
			sqlstr+=sqlGroup+sqlper;
			
			if("bq".equals(one)){
				sqlstr=sqlstr.replace("本期", oppor);
			}else if("by".equals(one)){
				sqlstr=sqlstr.replace("本期", oppors);
			}else if("jz".equals(one)){
				sqlstr=sqlstr.replace("本期", opporz);
			}
			List resultList = new ArrayList<>(); 
            try {
				resultList = getBfpDao().findBySQLMap(sqlstr, null);
			} catch (BfpException e) {
				e.printStackTrace();
			}
			
			Map resultMap = null;
			Integer result = 0;
			if(resultList != null && !resultList.isEmpty()){
				resultMap = (Map)resultList.get(0);
				result = (Integer)resultMap.get("count");
				return intdf.format(result);
			}
			return "0";	
		}else if("RowNumber".equals(two)) {
				String querySql = "";
				String sqlstr = "";
				String sqlGroup="";
	    		String sqlper="";
	    		if(StringUtils.isNotEmpty(saleGroup)){
	    			sqlGroup=" and sale.FSALESGROUP in "+StringUtils.commaStrToSqlInValue(saleGroup)+" ";
	    		}
	    		if(StringUtils.isNotEmpty(saler)){
	    			sqlper=" and sale.FSALES in "+StringUtils.commaStrToSqlInValue(saler)+" ";
	    		}
	    		if("Num".equals(targetCode)){
	    			sqlstr="select convert(decimal(18,0),isnull(COUNT(sale.foid),0)) count from tRowNumber sale  where 1=1 and sale.fstatus in (2,3) " + sp + " 本期 ";
	    			if("bq".equals(one)){
	    				sqlstr = sqlstr.replace("本期", saledatel);
	    			}else if("by".equals(one)){
	    				sqlstr = sqlstr.replace("本期", saledatels);
	    			}else if("jz".equals(one)){
	    				sqlstr = sqlstr.replace("本期", saledatelz);
	    			}
	    		}else if("Should".equals(targetCode)){
	    			sqlstr="select Convert(decimal(18,2), isnull(SUM(sale.frowNumberFees)/10000,0)) count from tRowNumber sale  where 1=1 and sale.fstatus in (2,3) " + sp + " 本期 ";
	    			if("bq".equals(one)){
	    				sqlstr = sqlstr.replace("本期", saledatel);
	    			}else if("by".equals(one)){
	    				sqlstr = sqlstr.replace("本期", saledatels);
	    			}else if("jz".equals(one)){
	    				sqlstr = sqlstr.replace("本期", saledatelz);
	    			}
	    		}else if("Have".equals(targetCode)){
	    			if(StringUtils.isNotEmpty(saleGroup)){
		    			sqlGroup=" and sj.FSALEGROUP in "+StringUtils.commaStrToSqlInValue(saleGroup)+" ";
		    		}
		    		if(StringUtils.isNotEmpty(saler)){
		    			sqlper=" and sj.FSALES in "+StringUtils.commaStrToSqlInValue(saler)+" ";
		    		}
	    			sqlstr="select Convert(decimal(18,2), isnull(SUM(line.FAMOUNT)/10000,0)) count from Tsalefinancecollectmakeline line " 
	    	    			+" left join TSaleFinanceCollectMake sale  on sale.fOid=line.fparent"
		           		    +" left join TMoneyName m on m.fOid=line.fmoneyName "
		    				+" Left Join TSALEOPPORUNITY sj On sale.FSALEOPPORUNITY = sj.fOid "
		           		    +" where sale.fStatus in (2,3) and sale.FCOLLECTTYPE = 2 " + sp +" 本期 ";
		           	sqlstr+=" and m.finExpenseProperty in (7) ";
	    			if("bq".equals(one)){
	    				sqlstr = sqlstr.replace("本期", sale1);
	    			}else if("by".equals(one)){
	    				sqlstr = sqlstr.replace("本期", sale1s);
	    			}else if("jz".equals(one)){
	    				sqlstr = sqlstr.replace("本期", sale1z);
	    			}
	    		}else{
	    			return "0";
	    		}
	    		sqlstr+=sqlGroup+sqlper;
	    		List resultList = new ArrayList<>(); 
	            try {
					resultList = getBfpDao().findBySQLMap(sqlstr, null);
				} catch (BfpException e) {
					e.printStackTrace();
				}
				
				Map resultMap = null;
				Number result = 0;
				
				if(resultList != null && !resultList.isEmpty()){
					resultMap = (Map)resultList.get(0);
					result = (Number)resultMap.get("count");
					if ("Num".equals(targetCode)){
						return intdf.format(result);
					}
					if ("Should".equals(targetCode)||"Have".equals(targetCode)){
						return df.format(result);
					}
					
				}
				return "0";	
		}
		else if("NewSubA".equals(two)||"NewSaleA".equals(two)) {
			String clazzCon = SystemParametersUtil.getInstance().getValue("appSaleChart");
			String querySql="";
			String buildareaRes="sum(isnull(sale.fbuildArea,0.00))";
			
			String amountRes="sum(isnull(sale.fAmount,0.00))/10000)";
			
			String sqlGroup="";
    		String sqlper="";
    		String sqlProjectStage = "";
			String sqlPropertyType = "";
    		if(StringUtils.isNotEmpty(saleGroup)){
    			sqlGroup=" and FSALEGroup in "+StringUtils.commaStrToSqlInValue(saleGroup)+" ";
    		}
    		if(StringUtils.isNotEmpty(saler)){
    			sqlper=" and FSALE in "+StringUtils.commaStrToSqlInValue(saler)+" ";
    		}
    		
    		if(StringUtils.isNotEmpty(projectStage)){
    			sqlProjectStage = " and building.fprojectStages in " + StringUtils.commaStrToSqlInValue(projectStage) + " ";
    		}
    		
    		if(StringUtils.isNotEmpty(propertyType)){
    			sqlPropertyType = " and room.FPROPERTYTYPE in " + StringUtils.commaStrToSqlInValue(propertyType) + " ";
    		}
    		
    		String tempSale = "";
    		String tempRoom = "";
    		String tempBuilding = "";
    		if(StringUtils.isNotEmpty(saleGroup) || StringUtils.isNotEmpty(saler)){
    			tempSale = " Inner Join (Select fParent,Count(1) as ryNum from TSUBSCRIBESALESLINE Where 1=1 " + sqlGroup + sqlper + " Group by fParent) fp On subn.fOid = fp.fParent ";
    		}
    		
    		if(StringUtils.isNotEmpty(sqlPropertyType) || StringUtils.isNotEmpty(sqlProjectStage)){
    			tempRoom = " left join troom room on subn.froom=room.foid ";
    			
    			if(StringUtils.isNotEmpty(sqlProjectStage)){
    				tempBuilding = " left join tbuilding building on room.fbuilding=building.fOid ";
    			}
    		}
    		
			String voucherType = "";
			if("NewSubA".equals(two)){
				amountRes = "sum(isnull(sale.froomAmount,0.00))/10000)";
				voucherType = " and (subn.fsaleVoucherType=2  or sale.fremark like '%签约更换%' or  (subn.fsaleVoucherType=3 and 0"
						+"=isnull((select count(subv.foid) from tsubscribev subv where subv.foid=subn.fSrcVoucherOid and subv.fsaleVoucherType=2),0.00)))";
				if (!StringUtils.isEmpty(clazzCon)&&clazzCon.equals("1")) {
					buildareaRes="sum(isnull(subn.fbuildArea,0.00) + isnull(subn.fbuildAreaDiff,0.00))";
					amountRes = "sum(isnull(subn.FsaleRoomAmount,0.00) + isnull(subn.fareaDiffAmount,0.00))/10000)";
					voucherType=" and (subn.fstatus in (2,3) or (subn.fstatus = 8 and subn.fcloseType = 4)) "
							+" and (subn.fsaleVoucherType=2 ) "
							+" and (fsaleVoucherCreate=1 ) ";
				}
			}else{
				amountRes = "sum(isnull(sale.fRoomAmount,0.00))/10000)";
				voucherType = " and subn.fsaleVoucherType=3 and subn.fstatus in (2,3) and (fsaleVoucherCreate=1 or sale.fremark='价格变更')";
				if (!StringUtils.isEmpty(clazzCon)&&clazzCon.equals("1")) {
					buildareaRes="sum(isnull(subn.fbuildArea,0.00) + isnull(subn.fbuildAreaDiff,0.00))";
					amountRes = "sum(isnull(subn.FsaleRoomAmount,0.00) + isnull(subn.fareaDiffAmount,0.00))/10000)";
					voucherType=" and subn.fsaleVoucherType=3 and subn.fstatus in (2,3) and fsaleVoucherCreate=1 ";
				}
			}
			
			if(StringUtils.isEmpty(p) && !StringUtils.isEmpty(c)){
				voucherType += " and subn.fcompanyOid ='" + c + "' and subn.fProject in (select foid from getProjectAuthorizeTable('" + getUser().getCode() + "')) ";
			}
			
			voucherType+="and sale.fHandleDate>='"+startDate+"' and sale.fHandleDate<='"+endDate+"'";
			if ("Num".equals(targetCode)) {
				querySql="select convert(decimal(18,2),isnull(sum(sale.fnumber),0)) resultNumber from TSaleVoucherTransactionHistory sale "
		                  + " left join tsubscribev subn on sale.fSaleVoucherOid=subn.foid "
						  + tempRoom + tempBuilding + tempSale
		                  + " where 1=1  "
		                  + voucherType +" and subn.fproject in " + project + " 本期" ;
			}
			else if ("Area".equals(targetCode)) {
				querySql = "select convert(decimal(18,2),isnull(" + buildareaRes + ",0)) resultNumber from TSaleVoucherTransactionHistory sale "
		                  + " left join tsubscribev subn on sale.fSaleVoucherOid=subn.foid "
						  + tempRoom + tempBuilding + tempSale
		                  + " where 1=1  "
		                  + voucherType +" and subn.fproject in " + project;
			}
			else if ("Amount".equals(targetCode)) {
				querySql = "select isnull(Convert(decimal(18,2)," + amountRes + ",0) resultNumber from TSaleVoucherTransactionHistory sale "
		                  + " left join tsubscribev subn on sale.fSaleVoucherOid=subn.foid "
						  + tempRoom + tempBuilding + tempSale
		                  + " where 1=1  "
		                  + voucherType +" and subn.fproject in " + project;
			}
			if("bq".equals(one)){
				querySql=querySql.replace("本期", sale);
			}else if("by".equals(one)){
				querySql=querySql.replace("本期", sales);
			}else if("jz".equals(one)){
				querySql=querySql.replace("本期", salez);
			}
			//按售楼员所属销售组隔离客户
    		if(priIsBuyerStandard.equals("1")){
    			String saleGroups = qh.getPermissionSaleGroupOid();
    			if(!StringUtils.isEmpty(saleGroups)){
    				querySql += " and (exists (Select 1 from TSUBSCRIBESALESLINE Where FSALEGroup in " + saleGroups + " and fParent = subn.fOid) "
    						+ " or exists (Select 1 from TSaleOpporunityStaffRel lh Inner Join TSALEGROUPMEMBERLINE xszmx On lh.fStaffOid = xszmx.FPROJECTSTAFF "
    						+ "Where lh.fSaleOpporunityOid = subn.FSALEOPPORUNITY and xszmx.fParent in " + saleGroups + ") "
    						+ ")";
    			}
    		}
			
			querySql = querySql + sqlProjectStage + sqlPropertyType;
			
			List resultList = new ArrayList<>(); 
            try {
				resultList = getBfpDao().findBySQLMap(querySql, null);
			} catch (BfpException e) {
				e.printStackTrace();
			}
			Map resultMap = null;
			Number result = 0;
			if(resultList != null && !resultList.isEmpty()){
				resultMap = (Map)resultList.get(0);
				result = (Number)resultMap.get("resultNumber");
			}else{
				return "0";	
			}
			return df.format(result);
		} else if("SubDwelling".equals(two)||"SaleDwelling".equals(two)) {
			String clazzCon = SystemParametersUtil.getInstance().getValue("appSaleChart");
			String querySql="";
			String inExStr="81";
			String buildareaRes="sum(isnull(sale.fbuildArea,0.00))";
			
			String amountRes="sum(isnull(sale.fAmount,0.00))/10000)";
			
			String sqlGroup="";
    		String sqlper="";
    		String sqlProjectStage = "";
			String sqlPropertyType = "";
    		if(StringUtils.isNotEmpty(saleGroup)){
    			sqlGroup=" and FSALEGroup in "+StringUtils.commaStrToSqlInValue(saleGroup)+" ";
    		}
    		if(StringUtils.isNotEmpty(saler)){
    			sqlper=" and FSALE in "+StringUtils.commaStrToSqlInValue(saler)+" ";
    		}
    		
    		if(StringUtils.isNotEmpty(projectStage)){
    			sqlProjectStage = " and building.fprojectStages in " + StringUtils.commaStrToSqlInValue(projectStage) + " ";
    		}
    		
    		if(StringUtils.isNotEmpty(propertyType)){
    			sqlPropertyType = " and room.FPROPERTYTYPE in " + StringUtils.commaStrToSqlInValue(propertyType) + " ";
    		}
    		
    		String tempSale = "";
    		if(StringUtils.isNotEmpty(saleGroup) || StringUtils.isNotEmpty(saler)){
    			tempSale = " Inner Join (Select fParent,Count(1) as ryNum from TSUBSCRIBESALESLINE Where 1=1 " + sqlGroup + sqlper + " Group by fParent) fp On subn.fOid = fp.fParent ";
    		}
    		
			String housetype=" and yt.fhousetype = 1 ";
			String voucherType = "";
			
			if("SubDwelling".equals(two)){
				amountRes = "sum(isnull(sale.froomAmount,0.00))/10000)";
				voucherType = " and ((subn.fsaleVoucherType=2 and sale.fremark<>'价格变更') or  (subn.fsaleVoucherType=3 and (subn.fSrcVoucherOid is null or subn.fsrcmClassOid='SaleTransaction')))";
				if (!StringUtils.isEmpty(clazzCon)&&clazzCon.equals("1")) {
					voucherType=" and (subn.fstatus in (2,3) or (subn.fstatus = 8 and subn.fcloseType = 4)) "
							+" and (subn.fsaleVoucherType=2 ) "
							+" and (fsaleVoucherCreate=1 ) ";
					buildareaRes="sum(isnull(subn.fbuildArea,0.00) + isnull(subn.fbuildAreaDiff,0.00))";
					amountRes = "sum(isnull(subn.FsaleRoomAmount,0.00) + isnull(subn.fareaDiffAmount,0.00))/10000)";
				}
			}else{
				inExStr="1,2,3,4,5";
				voucherType = " and subn.fsaleVoucherType=3 and subn.fstatus in (2,3) and (fsaleVoucherCreate=1)";
				amountRes = "sum(isnull(subn.FsaleRoomAmount,0.00))/10000)";
				if (!StringUtils.isEmpty(clazzCon)&&clazzCon.equals("1")) {
					buildareaRes="sum(isnull(subn.fbuildArea,0.00) + isnull(subn.fbuildAreaDiff,0.00))";
					amountRes = "sum(isnull(subn.FsaleRoomAmount,0.00) + isnull(subn.fareaDiffAmount,0.00))/10000)";
				}
			}
			
			if(StringUtils.isEmpty(p) && !StringUtils.isEmpty(c)){
				voucherType += " and subn.fcompanyOid ='" + c + "' and subn.fProject in (select foid from getProjectAuthorizeTable('" + getUser().getCode() + "')) ";
			}
			
			voucherType+="and sale.fHandleDate>='"+startDate+"' and sale.fHandleDate<='"+endDate+"'";
			if ("Num".equals(targetCode)) {
				querySql="select convert(decimal(18,2),isnull(sum(sale.fnumber),0)) resultNumber from TSaleVoucherTransactionHistory sale "
		                  + " left join tsubscribev subn on sale.fSaleVoucherOid=subn.foid "
						  + " left join troom room on subn.froom=room.foid "
						  + " left join tbuilding building on room.fbuilding=building.fOid " 
		                  + " left join TPROPERTYTYPE yt on room.fpropertytype=yt.foid "
		                  + tempSale
		                  + " where 1=1  "
		                  + voucherType +housetype +" and subn.fproject in " + project + " 本期" ;
			}
			else if ("Area".equals(targetCode)) {
				querySql = "select convert(decimal(18,2),isnull(" + buildareaRes + ",0)) resultNumber from TSaleVoucherTransactionHistory sale "
		                  + " left join tsubscribev subn on sale.fSaleVoucherOid=subn.foid "
						  + " left join troom room on subn.froom=room.foid "
						  + " left join tbuilding building on room.fbuilding=building.fOid " 
		                  + " left join TPROPERTYTYPE yt on room.fpropertytype=yt.foid "
		                  + tempSale
		                  + " where 1=1  "
		                  + voucherType +housetype +" and subn.fproject in " + project;
			}
			else if ("Amount".equals(targetCode)) {
				querySql = "select isnull(Convert(decimal(18,2)," + amountRes + ",0) resultNumber from TSaleVoucherTransactionHistory sale "
		                  + " left join tsubscribev subn on sale.fSaleVoucherOid=subn.foid "
						  + " left join troom room on subn.froom=room.foid "
						  + " left join tbuilding building on room.fbuilding=building.fOid " 
		                  + " left join TPROPERTYTYPE yt on room.fpropertytype=yt.foid "
		                  + tempSale
		                  + " where 1=1  "
		                  + voucherType + housetype +" and subn.fproject in " + project;
			}
			else if ("Have".equals(targetCode)) {
				querySql = "select Convert(decimal(18,2), isnull(SUM(line.FAMOUNT)/10000,0)) resultNumber from Tsalefinancecollectmakeline line "
						  + " left join TSaleFinanceCollectMake sale  on sale.fOid=line.fparent "
						  + " left join TMoneyName m on m.fOid=line.fmoneyName "
						  + " left join tsubscribev subn on sale.FVOUCHEROID=subn.foid "
						  + " left join troom room on subn.froom=room.foid "
						  + " left join tbuilding building on room.fbuilding=building.fOid "
						  + " left join TPROPERTYTYPE yt on room.fpropertytype=yt.foid "
						  + tempSale
						  + " where 1=1 " + housetype + " and sale.fStatus in (2,3) and line.FLINETYPE in (1,2,3) "
						  + sp + " 本期   and m.finExpenseProperty in (" + inExStr + ") ";
			}
			
			querySql = querySql + sqlProjectStage + sqlPropertyType;
			
			if("Have".equals(targetCode)){
				if("bq".equals(one)){
					querySql=querySql.replace("本期", sale1);
				}else if("by".equals(one)){
					querySql=querySql.replace("本期", sale1s);
				}else if("jz".equals(one)){
					querySql=querySql.replace("本期", sale1z);
				}
			}else{
				if("bq".equals(one)){
					querySql=querySql.replace("本期", sale);
				}else if("by".equals(one)){
					querySql=querySql.replace("本期", sales);
				}else if("jz".equals(one)){
					querySql=querySql.replace("本期", salez);
				}
				//按售楼员所属销售组隔离客户
	    		if(priIsBuyerStandard.equals("1")){
	    			String saleGroups = qh.getPermissionSaleGroupOid();
	    			if(!StringUtils.isEmpty(saleGroups)){
	    				querySql += " and (exists (Select 1 from TSUBSCRIBESALESLINE Where FSALEGroup in " + saleGroups + " and fParent = subn.fOid) "
	    						+ " or exists (Select 1 from TSaleOpporunityStaffRel lh Inner Join TSALEGROUPMEMBERLINE xszmx On lh.fStaffOid = xszmx.FPROJECTSTAFF "
	    						+ "Where lh.fSaleOpporunityOid = subn.FSALEOPPORUNITY and xszmx.fParent in " + saleGroups + ") "
	    						+ ")";
	    			}
	    		}
			}
			
			List resultList = new ArrayList<>(); 
            try {
				resultList = getBfpDao().findBySQLMap(querySql, null);
			} catch (BfpException e) {
				e.printStackTrace();
			}
			Map resultMap = null;
			Number result = 0;
			if(resultList != null && !resultList.isEmpty()){
				resultMap = (Map)resultList.get(0);
				result = (Number)resultMap.get("resultNumber");
			}else{
				return "0";	
			}
			return df.format(result);
		}else if("SubBusiness".equals(two)||"SaleBusiness".equals(two)) {
			String clazzCon = SystemParametersUtil.getInstance().getValue("appSaleChart");
			String querySql="";
			String inExStr="81";
			String buildareaRes="sum(isnull(sale.fbuildArea,0.00))";
			
			String amountRes="sum(isnull(sale.fAmount,0.00))/10000)";
			
			String sqlGroup="";
    		String sqlper="";
    		String sqlProjectStage = "";
			String sqlPropertyType = "";
    		if(StringUtils.isNotEmpty(saleGroup)){
    			sqlGroup=" and FSALEGroup in "+StringUtils.commaStrToSqlInValue(saleGroup)+" ";
    		}
    		if(StringUtils.isNotEmpty(saler)){
    			sqlper=" and FSALE in "+StringUtils.commaStrToSqlInValue(saler)+" ";
    		}
    		
    		if(StringUtils.isNotEmpty(projectStage)){
    			sqlProjectStage = " and building.fprojectStages in " + StringUtils.commaStrToSqlInValue(projectStage) + " ";
    		}
    		
    		if(StringUtils.isNotEmpty(propertyType)){
    			sqlPropertyType = " and room.FPROPERTYTYPE in " + StringUtils.commaStrToSqlInValue(propertyType) + " ";
    		}
    		
    		String tempSale = "";
    		if(StringUtils.isNotEmpty(saleGroup) || StringUtils.isNotEmpty(saler)){
    			tempSale = " Inner Join (Select fParent,Count(1) as ryNum from TSUBSCRIBESALESLINE Where 1=1 " + sqlGroup + sqlper + " Group by fParent) fp On subn.fOid = fp.fParent ";
    		}
    		
			String housetype=" and yt.fhousetype = 2 ";
			String voucherType = "";
			
			if("SubBusiness".equals(two)){
				amountRes = "sum(isnull(sale.froomAmount,0.00))/10000)";
				voucherType = " and ((subn.fsaleVoucherType=2 and sale.fremark<>'价格变更') or  (subn.fsaleVoucherType=3 and (subn.fSrcVoucherOid is null or subn.fsrcmClassOid='SaleTransaction')))";
				if (!StringUtils.isEmpty(clazzCon)&&clazzCon.equals("1")) {
					voucherType=" and (subn.fstatus in (2,3) or (subn.fstatus = 8 and subn.fcloseType = 4)) "
							+" and (subn.fsaleVoucherType=2 ) "
							+" and (fsaleVoucherCreate=1 ) ";
					buildareaRes="sum(isnull(subn.fbuildArea,0.00) + isnull(subn.fbuildAreaDiff,0.00))";
					amountRes = "sum(isnull(subn.FsaleRoomAmount,0.00) + isnull(subn.fareaDiffAmount,0.00))/10000)";
				}
			}else{
				inExStr="1,2,3,4,5";
				voucherType = " and subn.fsaleVoucherType=3 and subn.fstatus in (2,3) and (fsaleVoucherCreate=1)";
				amountRes = "sum(isnull(subn.FsaleRoomAmount,0.00))/10000)";
				if (!StringUtils.isEmpty(clazzCon)&&clazzCon.equals("1")) {
					buildareaRes="sum(isnull(subn.fbuildArea,0.00) + isnull(subn.fbuildAreaDiff,0.00))";
					amountRes = "sum(isnull(subn.FsaleRoomAmount,0.00) + isnull(subn.fareaDiffAmount,0.00))/10000)";
				}
			}
			
			if(StringUtils.isEmpty(p) && !StringUtils.isEmpty(c)){
				voucherType += " and subn.fcompanyOid ='" + c + "' and subn.fProject in (select foid from getProjectAuthorizeTable('" + getUser().getCode() + "')) ";
			}
			
			voucherType+="and sale.fHandleDate>='"+startDate+"' and sale.fHandleDate<='"+endDate+"'";
			if ("Num".equals(targetCode)) {
				querySql="select convert(decimal(18,2),isnull(sum(sale.fnumber),0)) resultNumber from TSaleVoucherTransactionHistory sale "
		                  + " left join tsubscribev subn on sale.fSaleVoucherOid=subn.foid "
						  + " left join troom room on subn.froom=room.foid "
						  + " left join tbuilding building on room.fbuilding=building.fOid " 
		                  + " left join TPROPERTYTYPE yt on room.fpropertytype=yt.foid "
		                  + tempSale
		                  + " where 1=1  "
		                  + voucherType +housetype +" and subn.fproject in " + project + " 本期" ;
			}
			else if ("Area".equals(targetCode)) {
				querySql = "select convert(decimal(18,2),isnull(" + buildareaRes + ",0)) resultNumber from TSaleVoucherTransactionHistory sale "
		                  + " left join tsubscribev subn on sale.fSaleVoucherOid=subn.foid "
						  + " left join troom room on subn.froom=room.foid "
						  + " left join tbuilding building on room.fbuilding=building.fOid " 
		                  + " left join TPROPERTYTYPE yt on room.fpropertytype=yt.foid "
		                  + tempSale
		                  + " where 1=1  "
		                  + voucherType +housetype +" and subn.fproject in " + project;
			}
			else if ("Amount".equals(targetCode)) {
				querySql = "select isnull(Convert(decimal(18,2)," + amountRes + ",0) resultNumber from TSaleVoucherTransactionHistory sale "
		                  + " left join tsubscribev subn on sale.fSaleVoucherOid=subn.foid "
						  + " left join troom room on subn.froom=room.foid "
						  + " left join tbuilding building on room.fbuilding=building.fOid " 
		                  + " left join TPROPERTYTYPE yt on room.fpropertytype=yt.foid "
		                  + tempSale
		                  + " where 1=1  "
		                  + voucherType + housetype +" and subn.fproject in " + project;
			}
			else if ("Have".equals(targetCode)) {
				querySql = "select Convert(decimal(18,2), isnull(SUM(line.FAMOUNT)/10000,0)) resultNumber from Tsalefinancecollectmakeline line "
						  + " left join TSaleFinanceCollectMake sale  on sale.fOid=line.fparent "
						  + " left join TMoneyName m on m.fOid=line.fmoneyName "
						  + " left join tsubscribev subn on sale.FVOUCHEROID=subn.foid "
						  + " left join troom room on subn.froom=room.foid "
						  + " left join tbuilding building on room.fbuilding=building.fOid "
						  + " left join TPROPERTYTYPE yt on room.fpropertytype=yt.foid "
						  + tempSale
						  + " where 1=1 " + housetype + " and sale.fStatus in (2,3) and line.FLINETYPE in (1,2,3) "
						  + sp + " 本期   and m.finExpenseProperty in (" + inExStr + ") ";
			}
			
			querySql = querySql + sqlProjectStage + sqlPropertyType;
			
			if("Have".equals(targetCode)){
				if("bq".equals(one)){
					querySql=querySql.replace("本期", sale1);
				}else if("by".equals(one)){
					querySql=querySql.replace("本期", sale1s);
				}else if("jz".equals(one)){
					querySql=querySql.replace("本期", sale1z);
				}
			}else{
				if("bq".equals(one)){
					querySql=querySql.replace("本期", sale);
				}else if("by".equals(one)){
					querySql=querySql.replace("本期", sales);
				}else if("jz".equals(one)){
					querySql=querySql.replace("本期", salez);
				}
				//按售楼员所属销售组隔离客户
	    		if(priIsBuyerStandard.equals("1")){
	    			String saleGroups = qh.getPermissionSaleGroupOid();
	    			if(!StringUtils.isEmpty(saleGroups)){
	    				querySql += " and (exists (Select 1 from TSUBSCRIBESALESLINE Where FSALEGroup in " + saleGroups + " and fParent = subn.fOid) "
	    						+ " or exists (Select 1 from TSaleOpporunityStaffRel lh Inner Join TSALEGROUPMEMBERLINE xszmx On lh.fStaffOid = xszmx.FPROJECTSTAFF "
	    						+ "Where lh.fSaleOpporunityOid = subn.FSALEOPPORUNITY and xszmx.fParent in " + saleGroups + ") "
	    						+ ")";
	    			}
	    		}
			}
			
			List resultList = new ArrayList<>(); 
            try {
				resultList = getBfpDao().findBySQLMap(querySql, null);
			} catch (BfpException e) {
				e.printStackTrace();
			}
			Map resultMap = null;
			Number result = 0;
			if(resultList != null && !resultList.isEmpty()){
				resultMap = (Map)resultList.get(0);
				result = (Number)resultMap.get("resultNumber");
			}else{
				return "0";	
			}
			return df.format(result);
		}else if("SubParking".equals(two)||"SaleParking".equals(two)) {
			String clazzCon = SystemParametersUtil.getInstance().getValue("appSaleChart");
			String querySql="";
			String inExStr="81";
			String buildareaRes="sum(isnull(sale.fbuildArea,0.00))";
			
			String amountRes="sum(isnull(sale.fAmount,0.00))/10000)";
			
			String sqlGroup="";
    		String sqlper="";
    		String sqlProjectStage = "";
			String sqlPropertyType = "";
    		if(StringUtils.isNotEmpty(saleGroup)){
    			sqlGroup=" and FSALEGroup in "+StringUtils.commaStrToSqlInValue(saleGroup)+" ";
    		}
    		if(StringUtils.isNotEmpty(saler)){
    			sqlper=" and FSALE in "+StringUtils.commaStrToSqlInValue(saler)+" ";
    		}
    		
    		if(StringUtils.isNotEmpty(projectStage)){
    			sqlProjectStage = " and building.fprojectStages in " + StringUtils.commaStrToSqlInValue(projectStage) + " ";
    		}
    		
    		if(StringUtils.isNotEmpty(propertyType)){
    			sqlPropertyType = " and room.FPROPERTYTYPE in " + StringUtils.commaStrToSqlInValue(propertyType) + " ";
    		}
    		
    		String tempSale = "";
    		if(StringUtils.isNotEmpty(saleGroup) || StringUtils.isNotEmpty(saler)){
    			tempSale = " Inner Join (Select fParent,Count(1) as ryNum from TSUBSCRIBESALESLINE Where 1=1 " + sqlGroup + sqlper + " Group by fParent) fp On subn.fOid = fp.fParent ";
    		}
    		
			String housetype=" and yt.fhousetype = 3 ";
			String voucherType = "";
			
			if("SubParking".equals(two)){
				amountRes = "sum(isnull(sale.froomAmount,0.00))/10000)";
				voucherType = " and ((subn.fsaleVoucherType=2 and sale.fremark<>'价格变更') or  (subn.fsaleVoucherType=3 and (subn.fSrcVoucherOid is null or subn.fsrcmClassOid='SaleTransaction')))";
				if (!StringUtils.isEmpty(clazzCon)&&clazzCon.equals("1")) {
					voucherType=" and (subn.fstatus in (2,3) or (subn.fstatus = 8 and subn.fcloseType = 4)) "
							+" and (subn.fsaleVoucherType=2 ) "
							+" and (fsaleVoucherCreate=1 ) ";
					buildareaRes="sum(isnull(subn.fbuildArea,0.00) + isnull(subn.fbuildAreaDiff,0.00))";
					amountRes = "sum(isnull(subn.FsaleRoomAmount,0.00) + isnull(subn.fareaDiffAmount,0.00))/10000)";
				}
			}else{
				inExStr="1,2,3,4,5";
				voucherType = " and subn.fsaleVoucherType=3 and subn.fstatus in (2,3) and (fsaleVoucherCreate=1)";
				amountRes = "sum(isnull(subn.FsaleRoomAmount,0.00))/10000)";
				if (!StringUtils.isEmpty(clazzCon)&&clazzCon.equals("1")) {
					buildareaRes="sum(isnull(subn.fbuildArea,0.00) + isnull(subn.fbuildAreaDiff,0.00))";
					amountRes = "sum(isnull(subn.FsaleRoomAmount,0.00) + isnull(subn.fareaDiffAmount,0.00))/10000)";
				}
			}
			
			if(StringUtils.isEmpty(p) && !StringUtils.isEmpty(c)){
				voucherType += " and subn.fcompanyOid ='" + c + "' and subn.fProject in (select foid from getProjectAuthorizeTable('" + getUser().getCode() + "')) ";
			}
			
			voucherType+="and sale.fHandleDate>='"+startDate+"' and sale.fHandleDate<='"+endDate+"'";
			if ("Num".equals(targetCode)) {
				querySql="select convert(decimal(18,2),isnull(sum(sale.fnumber),0)) resultNumber from TSaleVoucherTransactionHistory sale "
		                  + " left join tsubscribev subn on sale.fSaleVoucherOid=subn.foid "
						  + " left join troom room on subn.froom=room.foid "
						  + " left join tbuilding building on room.fbuilding=building.fOid " 
		                  + " left join TPROPERTYTYPE yt on room.fpropertytype=yt.foid "
		                  + tempSale
		                  + " where 1=1  "
		                  + voucherType +housetype +" and subn.fproject in " + project + " 本期" ;
			}
			else if ("Area".equals(targetCode)) {
				querySql = "select convert(decimal(18,2),isnull(" + buildareaRes + ",0)) resultNumber from TSaleVoucherTransactionHistory sale "
		                  + " left join tsubscribev subn on sale.fSaleVoucherOid=subn.foid "
						  + " left join troom room on subn.froom=room.foid "
						  + " left join tbuilding building on room.fbuilding=building.fOid " 
		                  + " left join TPROPERTYTYPE yt on room.fpropertytype=yt.foid "
		                  + tempSale
		                  + " where 1=1  "
		                  + voucherType +housetype +" and subn.fproject in " + project;
			}
			else if ("Amount".equals(targetCode)) {
				querySql = "select isnull(Convert(decimal(18,2)," + amountRes + ",0) resultNumber from TSaleVoucherTransactionHistory sale "
		                  + " left join tsubscribev subn on sale.fSaleVoucherOid=subn.foid "
						  + " left join troom room on subn.froom=room.foid "
						  + " left join tbuilding building on room.fbuilding=building.fOid " 
		                  + " left join TPROPERTYTYPE yt on room.fpropertytype=yt.foid "
		                  + tempSale
		                  + " where 1=1  "
		                  + voucherType + housetype +" and subn.fproject in " + project;
			}
			else if ("Have".equals(targetCode)) {
				querySql = "select Convert(decimal(18,2), isnull(SUM(line.FAMOUNT)/10000,0)) resultNumber from Tsalefinancecollectmakeline line "
						  + " left join TSaleFinanceCollectMake sale  on sale.fOid=line.fparent "
						  + " left join TMoneyName m on m.fOid=line.fmoneyName "
						  + " left join tsubscribev subn on sale.FVOUCHEROID=subn.foid "
						  + " left join troom room on subn.froom=room.foid "
						  + " left join tbuilding building on room.fbuilding=building.fOid "
						  + " left join TPROPERTYTYPE yt on room.fpropertytype=yt.foid "
						  + tempSale
						  + " where 1=1 " + housetype + " and sale.fStatus in (2,3) and line.FLINETYPE in (1,2,3) "
						  + sp + " 本期   and m.finExpenseProperty in (" + inExStr + ") ";
			}
			
			querySql = querySql + sqlProjectStage + sqlPropertyType;
			
			if("Have".equals(targetCode)){
				if("bq".equals(one)){
					querySql=querySql.replace("本期", sale1);
				}else if("by".equals(one)){
					querySql=querySql.replace("本期", sale1s);
				}else if("jz".equals(one)){
					querySql=querySql.replace("本期", sale1z);
				}
			}else{
				if("bq".equals(one)){
					querySql=querySql.replace("本期", sale);
				}else if("by".equals(one)){
					querySql=querySql.replace("本期", sales);
				}else if("jz".equals(one)){
					querySql=querySql.replace("本期", salez);
				}
				//按售楼员所属销售组隔离客户
	    		if(priIsBuyerStandard.equals("1")){
	    			String saleGroups = qh.getPermissionSaleGroupOid();
	    			if(!StringUtils.isEmpty(saleGroups)){
	    				querySql += " and (exists (Select 1 from TSUBSCRIBESALESLINE Where FSALEGroup in " + saleGroups + " and fParent = subn.fOid) "
	    						+ " or exists (Select 1 from TSaleOpporunityStaffRel lh Inner Join TSALEGROUPMEMBERLINE xszmx On lh.fStaffOid = xszmx.FPROJECTSTAFF "
	    						+ "Where lh.fSaleOpporunityOid = subn.FSALEOPPORUNITY and xszmx.fParent in " + saleGroups + ") "
	    						+ ")";
	    			}
	    		}
			}
			
			List resultList = new ArrayList<>(); 
            try {
				resultList = getBfpDao().findBySQLMap(querySql, null);
			} catch (BfpException e) {
				e.printStackTrace();
			}
			Map resultMap = null;
			Number result = 0;
			if(resultList != null && !resultList.isEmpty()){
				resultMap = (Map)resultList.get(0);
				result = (Number)resultMap.get("resultNumber");
			}else{
				return "0";	
			}
			return df.format(result);
		}
		else if("SalePayment".equals(two)||"SaleDeposit".equals(two)||"SaleFirst".equals(two)||"SaleLoan".equals(two)) {
			String querySql="";
			String querySql1="";
			String querySql2="";
			String sqlExpenseProperty = "";
			if("SalePayment".equals(two)){
				sqlExpenseProperty="1,2,3,4,5,81";
			}else if("SaleDeposit".equals(two)){
				sqlExpenseProperty="81";
			}else if("SaleFirst".equals(two)){
				sqlExpenseProperty="1,4,5";
			}else if("SaleLoan".equals(two)){
				sqlExpenseProperty="2,3";
			}
			
			String sqlGroup="";
    		String sqlper="";
    		String sqlProjectStage = "";
			String sqlPropertyType = "";
    		if(StringUtils.isNotEmpty(saleGroup)){
    			sqlGroup=" and FSALEGroup in "+StringUtils.commaStrToSqlInValue(saleGroup)+" ";
    		}
    		if(StringUtils.isNotEmpty(saler)){
    			sqlper=" and FSALE in "+StringUtils.commaStrToSqlInValue(saler)+" ";
    		}
    		
    		if(StringUtils.isNotEmpty(projectStage)){
    			sqlProjectStage = " and building.fprojectStages in " + StringUtils.commaStrToSqlInValue(projectStage) + " ";
    		}
    		
    		if(StringUtils.isNotEmpty(propertyType)){
    			sqlPropertyType = " and room.FPROPERTYTYPE in " + StringUtils.commaStrToSqlInValue(propertyType) + " ";
    		}
			
			String tempSale = "";
    		String tempRoom = "";
    		String tempBuilding = "";
    		if(StringUtils.isNotEmpty(saleGroup) || StringUtils.isNotEmpty(saler)){
    			tempSale = " Inner Join (Select fParent,Count(1) as ryNum from TSUBSCRIBESALESLINE Where 1=1 " + sqlGroup + sqlper + " Group by fParent) fp On xsd.fOid = fp.fParent ";
    		}
    		
    		if(StringUtils.isNotEmpty(sqlPropertyType) || StringUtils.isNotEmpty(sqlProjectStage)){
    			tempRoom = " left join troom room on xsd.froom=room.foid ";
    			
    			if(StringUtils.isNotEmpty(sqlProjectStage)){
    				tempBuilding = " left join tbuilding building on room.fbuilding=building.fOid ";
    			}
    		}
			
			if ("Amount".equals(targetCode)) {
				querySql = "select Convert(decimal(18,2), isnull(SUM(sale.famount)/10000,0)) resultNumber from TSalePayPlan sale "
			               +"left join TMoneyName m on m.fOid=sale.fmoneyName  "
			               +" Inner Join TSUBSCRIBEV xsd On xsd.froom=sale.froom and xsd.fsaleOpporunity=sale.fsaleOpporunity and xsd.fsalevouchertype = 3 and xsd.fstatus in (2,3) "
			               + tempRoom + tempBuilding + tempSale
			               +"where m.finExpenseProperty in (" + sqlExpenseProperty + ") " + sp + " 本期" ;
				querySql = querySql + sqlProjectStage + sqlPropertyType;
				if("bq".equals(one)){
					querySql=querySql.replace("本期", fin);
				}else if("by".equals(one)){
					querySql=querySql.replace("本期", fins);
				}else if("jz".equals(one)){
					querySql=querySql.replace("本期", finz);
				}
				
			}else if ("Have".equals(targetCode)) {
				querySql = "select Convert(decimal(18,2), isnull(SUM(line.FAMOUNT)/10000,0)) resultNumber from Tsalefinancecollectmakeline line " 
	    			+" left join TSaleFinanceCollectMake sale  on sale.fOid=line.fparent "
	       		    +" left join TMoneyName m on m.fOid=line.fmoneyName "
	       		    +" Left Join TSUBSCRIBEV xsd On sale.fvoucheroid = xsd.fOid "
	       		    + tempRoom + tempBuilding + tempSale
	       		    +" where sale.fStatus in (2,3) and line.FLINETYPE in (1,2,3) " + sp + " 本期  "
	       		    + " and m.finExpenseProperty in (" + sqlExpenseProperty + ") ";
				
				querySql = querySql + sqlProjectStage + sqlPropertyType;
				
				if("bq".equals(one)){
					querySql=querySql.replace("本期", sale1);
				}else if("by".equals(one)){
					querySql=querySql.replace("本期", sale1s);
				}else if("jz".equals(one)){
					querySql=querySql.replace("本期", sale1z);
				}
			}
			else if ("Should".equals(targetCode)) {
				querySql1 = "select Convert(decimal(18,2), isnull(SUM(sale.famount)/10000,0)) resultNumber from TSalePayPlan sale "
			               +"left join TMoneyName m on m.fOid=sale.fmoneyName  "
			               +" Inner Join TSUBSCRIBEV xsd On xsd.froom=sale.froom and xsd.fsaleOpporunity=sale.fsaleOpporunity and xsd.fsalevouchertype = 3 and xsd.fstatus in (2,3) "
			               + tempRoom + tempBuilding + tempSale
			               +" where m.finExpenseProperty in (" + sqlExpenseProperty + ") " + sp + " 本期" ;
				querySql1 = querySql1 + sqlProjectStage + sqlPropertyType;
				if("bq".equals(one)){
					querySql1=querySql1.replace("本期", fin);
				}else if("by".equals(one)){
					querySql1=querySql1.replace("本期", fins);
				}else if("jz".equals(one)){
					querySql1=querySql1.replace("本期", finz);
				}
				
				querySql2 = "select - Convert(decimal(18,2), isnull(SUM(line.FAMOUNT)/10000,0)) resultNumber from Tsalefinancecollectmakeline line " 
	    			+" left join TSaleFinanceCollectMake sale  on sale.fOid=line.fparent "
	       		    +" left join TMoneyName m on m.fOid=line.fmoneyName "
	       		    +" Left Join TSUBSCRIBEV xsd On xsd.froom=sale.froom and xsd.fsaleOpporunity=sale.fsaleOpporunity and xsd.fsalevouchertype = 3 and xsd.fstatus in (2,3) "
	       		    + tempRoom + tempBuilding + tempSale
	       		    +" where sale.fStatus in (2,3) and line.FLINETYPE in (1,2,3) " + sp + " 本期  "
	       		    + " and m.finExpenseProperty in (" + sqlExpenseProperty + ") ";
				
				querySql2 = querySql2 + sqlProjectStage + sqlPropertyType;
				
				if("bq".equals(one)){
					querySql2=querySql2.replace("本期", sale1);
				}else if("by".equals(one)){
					querySql2=querySql2.replace("本期", sale1s);
				}else if("jz".equals(one)){
					querySql2=querySql2.replace("本期", sale1z);
				}
				
				querySql = "Select Sum(resultNumber) as resultNumber From (" + querySql1 + " Union All " + querySql2 + ") A";
			}
			List resultList = new ArrayList<>(); 
            try {
				resultList = getBfpDao().findBySQLMap(querySql, null);
			} catch (BfpException e) {
				e.printStackTrace();
			}
			
			Map resultMap = null;
			BigDecimal result = new BigDecimal(0);
			if (resultList != null && !resultList.isEmpty()) {
				resultMap = (Map)resultList.get(0);
				result = (BigDecimal) resultMap.get("resultNumber");
			}else{
				return "0";	
			}
			return df.format(result);
		}else if("NewSubB".equals(two)||"NewSaleB".equals(two)) {
			String querySql="";
			String voucherType = "";
			if("NewSubB".equals(two)){
				voucherType = " and (subn.fsrcMclassOid is null or subn.fsrcMclassOid<> '921305201407244201' ) "
						+ "and subn.fsaleVoucherType=2 and (subn.fstatus in (2,3) or (subn.fstatus=8 and subn.FCLOSETYPE=4)) ";
			}else{
				voucherType = " and subn.fsrcMclassOid<>'921305201407244201' and subn.fsaleVoucherType=2 and subn.fstatus in (2,3)";
			}
			
			if(StringUtils.isEmpty(p) && !StringUtils.isEmpty(c)){
				voucherType += " and subn.fcompanyOid ='" + c + "' and subn.fProject in (select foid from getProjectAuthorizeTable('" + getUser().getCode() + "')) ";
			}
			
			if ("Num".equals(targetCode)) {
				querySql="select convert(decimal(18,2),isnull(count(subn.foid),0)) resultNumber from tsubscribev subn "
						 + " where 1=1  "
						 + voucherType+" and subn.fproject in " + project + " 本期"  ;
			}
			else if ("Area".equals(targetCode)) {
				querySql = "select convert(decimal(18,2),isnull(sum(subn.fbuildArea),0)) resultNumber from tsubscribev subn "
			                  + " where 1=1  "
			                 + voucherType+" and subn.fproject in " + project + "本期" ;
			}
			else if ("Amount".equals(targetCode)) {
				querySql = "select isnull(Convert(decimal(18,2),sum(isnull(subn.FsaleRoomAmount,0.00))/10000),0) resultNumber from tsubscribev subn "
			                  + " where 1=1  "
			                 + voucherType+" and subn.fproject in " + project + " 本期" ;
			}
			String datecon = " and subn.fvoucherDate>='" + startDate + "' and subn.fvoucherDate<='" + endDate + "'";
			if("bq".equals(one)){
				querySql=querySql.replace("本期", datecon);
			}else if("by".equals(one)){
				querySql=querySql.replace("本期", datecon);
			}else if("jz".equals(one)){
				querySql=querySql.replace("本期", datecon);
			}
			List resultList = new ArrayList<>(); 
            try {
				resultList = getBfpDao().findBySQLMap(querySql, null);
			} catch (BfpException e) {
				e.printStackTrace();
			}
			
			Map resultMap = null;
			Number result = 0;
			if(resultList != null && !resultList.isEmpty()){
				resultMap = (Map)resultList.get(0);
				result = (Number)resultMap.get("resultNumber");
				return df.format(result);
			}else{
				return "0";	
			}
		}else if("CheckOutB".equals(two)||"ChangeRoomB".equals(two)||"ChangeAmountB".equals(two)) {
			String querySql="";
			String voucherType = "";
			
			String sumAreaRes="convert(decimal(18,2),isnull(sum(subn.fbuildArea),0))";
			String sumAmountRes="isnull(Convert(decimal(18,2),sum(isnull(subn.fsaleRoomAmount,0.00))/10000),0)";
			
			if("CheckOutB".equals(two)){
				voucherType = " and st.ftransactionType=1 ";
			}else if("ChangeRoomB".equals(two)){
				sumAreaRes="convert(decimal(18,2),isnull(sum(nsub.fbuildArea),0))";
				sumAmountRes="isnull(Convert(decimal(18,2),sum(isnull(nsub.fsaleRoomAmount,0.00))/10000),0)";
				voucherType = " and st.ftransactionType=2 ";
			}else{
				voucherType = " and st.ftransactionType=3 ";
			}
			
			if(StringUtils.isEmpty(p) && !StringUtils.isEmpty(c)){
				voucherType += "and st.fstatus=3 and st.fcompanyOid ='" + c + "' and st.fProject in (select foid from getProjectAuthorizeTable('" + getUser().getCode() + "')) ";
			}
			
			if ("Num".equals(targetCode)) {
				querySql="select count(st.foid) resultNumber from tSaleTransaction st "
						 + " left join tsubscribev subn on st.fSaleVoucherOid=subn.foid "
		                 + " left join tsubscribev nsub on st.fmoveRoomSubOid=nsub.foid "
						 + " where 1=1  "
						 + voucherType
						 + " and st.fproject in " + project + " 本期"  ;
			}
			else if ("Area".equals(targetCode)) {
				querySql = "select "+ sumAreaRes +" resultNumber from tSaleTransaction st "
						 + " left join tsubscribev subn on st.fSaleVoucherOid=subn.foid "
		                 + " left join tsubscribev nsub on st.fmoveRoomSubOid=nsub.foid "
			             + " where 1=1  "
		                 + voucherType
			             + " and st.fproject in " + project + "本期" ;
			}
			else if ("Amount".equals(targetCode)) {
				querySql = "select "+ sumAmountRes +" resultNumber from tSaleTransaction st "
						 + " left join tsubscribev subn on st.fSaleVoucherOid=subn.foid "
					     + " left join tsubscribev nsub on st.fmoveRoomSubOid=nsub.foid "
					     + " where 1=1  "
		                 + voucherType
		                 + " and st.fproject in " + project + " 本期" ;
			}
			
			String datecon = " and st.fvoucherDate>='" + startDate + "' and st.fvoucherDate<='" + endDate + "'";
			if("bq".equals(one)){
				querySql=querySql.replace("本期", datecon);
			}else if("by".equals(one)){
				querySql=querySql.replace("本期", datecon );
			}else if("jz".equals(one)){
				querySql=querySql.replace("本期",  datecon );
			}
			List resultList = new ArrayList<>(); 
            try {
				resultList = getBfpDao().findBySQLMap(querySql, null);
			} catch (BfpException e) {
				e.printStackTrace();
			}
			
			Map resultMap = null;
			Number result = 0;
			if(resultList != null && !resultList.isEmpty()){
				resultMap = (Map)resultList.get(0);
				result = (Number)resultMap.get("resultNumber");
				return df.format(result);
			}else{
				return "0";	
			}
		}else if("NewSub".equals(two)||"NewSale".equals(two)||"CheckOut".equals(two)||"ChangeRoom".equals(two)||"ChangeAmount".equals(two)) {
			String querySql="";
			String voucherType = "";
			String sqlGroup="";
    		String sqlper="";
    		String sqlProjectStage = "";
			String sqlPropertyType = "";
			if("NewSub".equals(two)||"NewSale".equals(two)){
				if("NewSub".equals(two)){
					voucherType = " and fsaleVoucherCreate=1  and (subn.fsaleVoucherType=2 )";
				}else{
					voucherType = " and fsaleVoucherCreate=1 and subn.fsaleVoucherType=3 ";
				}
				
				if(StringUtils.isEmpty(p) && !StringUtils.isEmpty(c)){
					voucherType += " and subn.fcompanyOid ='" + c + "' and subn.fProject in (select foid from getProjectAuthorizeTable('" + getUser().getCode() + "')) ";
				}
				
				if ("Num".equals(targetCode)) {
					querySql = "select convert(decimal(18,2),isnull(sum(sale.fnumber),0)) resultNumber from TSaleVoucherTransactionHistory sale "
							  + " left join tsubscribev subn on sale.fSaleVoucherOid=subn.foid "
							  + " where 1=1  "
							  + voucherType + " and subn.fproject in " + project + " 本期";
				}
				else if ("Area".equals(targetCode)) {
					querySql = "select convert(decimal(18,2),isnull(sum(sale.fbuildArea),0)) resultNumber from TSaleVoucherTransactionHistory sale "
							  + " left join tsubscribev subn on sale.fSaleVoucherOid=subn.foid "
							  + " where 1=1  "
							  + voucherType + " and subn.fproject in " + project + "本期";
				}
				else if ("Amount".equals(targetCode)) {
					querySql = "select isnull(Convert(decimal(18,2),sum(isnull(sale.fAmount,0.00))/10000),0) resultNumber from TSaleVoucherTransactionHistory sale "
							  + " left join tsubscribev subn on sale.fSaleVoucherOid=subn.foid "
							  + " where 1=1  "
							  + voucherType + " and subn.fproject in " + project + " 本期";
				}
				if("bq".equals(one)){
					querySql=querySql.replace("本期", sale);
				}else if("by".equals(one)){
					querySql=querySql.replace("本期", sales);
				}else if("jz".equals(one)){
					querySql=querySql.replace("本期", salez);
				}
			}else{
	    		if(StringUtils.isNotEmpty(saleGroup)){
	    			sqlGroup=" and FSALEGroup in "+StringUtils.commaStrToSqlInValue(saleGroup)+" ";
	    		}
	    		if(StringUtils.isNotEmpty(saler)){
	    			sqlper=" and FSALE in "+StringUtils.commaStrToSqlInValue(saler)+" ";
	    		}
	    		
	    		if(StringUtils.isNotEmpty(projectStage)){
	    			sqlProjectStage = " and building.fprojectStages in " + StringUtils.commaStrToSqlInValue(projectStage) + " ";
	    		}
	    		
	    		if(StringUtils.isNotEmpty(propertyType)){
	    			sqlPropertyType = " and room.FPROPERTYTYPE in " + StringUtils.commaStrToSqlInValue(propertyType) + " ";
	    		}
	    		
	    		String tempSale = "";
	    		String tempRoom = "";
	    		String tempBuilding = "";
	    		if(StringUtils.isNotEmpty(saleGroup) || StringUtils.isNotEmpty(saler)){
	    			tempSale = " Inner Join (Select fParent,Count(1) as ryNum from TSUBSCRIBESALESLINE Where 1=1 " + sqlGroup + sqlper + " Group by fParent) fp On subn.fOid = fp.fParent ";
	    		}
	    		
	    		if(StringUtils.isNotEmpty(sqlPropertyType) || StringUtils.isNotEmpty(sqlProjectStage)){
	    			tempRoom = " left join troom room on subn.froom=room.foid ";
	    			
	    			if(StringUtils.isNotEmpty(sqlProjectStage)){
	    				tempBuilding = " left join tbuilding building on room.fbuilding=building.fOid ";
	    			}
	    		}
	    		
	    		String numRes = "convert(decimal(18,2),isnull(sum(sale.fnumber),0))";
	    		String buildareaRes = "convert(decimal(18,2),isnull(sum(sale.fbuildArea),0))";
	    		String amountRes = "isnull(Convert(decimal(18,2),sum(isnull(sale.fAmount,0.00))/10000),0)";
	    		if("CheckOut".equals(two)){
	    			numRes = " 0 -  convert(decimal(18,2),isnull(sum(sale.fnumber),0))";
	    			buildareaRes = "0 - convert(decimal(18,2),isnull(sum(sale.fbuildArea),0))";
	    			amountRes = "0 - isnull(Convert(decimal(18,2),sum(isnull(sale.fAmount,0.00))/10000),0)";
	    			voucherType = " AND salet.fTransactionType = 1 and salet.fstatus=3 ";
	    		}else if("ChangeRoom".equals(two)){
	    			numRes = "convert(decimal(18,2),isnull(sum( case when sale.fnumber<0 then 1 else 0 end),0))";
	    			voucherType = "  AND salet.fTransactionType = 2 and salet.fstatus=3 ";
	    		}else{
	    			voucherType = " and sale.fremark='价格变更' ";
	    			numRes = " count(sale.foid) ";
	    		}
	    		
	    		if(StringUtils.isEmpty(p) && !StringUtils.isEmpty(c)){
	    			voucherType += " and subn.fcompanyOid ='" + c + "' and subn.fProject in (select foid from getProjectAuthorizeTable('" + getUser().getCode() + "')) ";
	    		}
	    		
	    		if ("Num".equals(targetCode)) {
	    			querySql = "select " + numRes + " resultNumber from TSaleVoucherTransactionHistory sale "
	    					  + " left join tsubscribev subn on sale.fSaleVoucherOid=subn.foid "
	    					  + "LEFT JOIN tSaleTransaction salet ON sale.fSaleTransactionVoucherOid = salet.fOid "
	    					  + tempRoom + tempBuilding + tempSale
	    					  + " where 1=1  " + voucherType
	    					  + " and subn.fproject in " + project
	    					  + sqlProjectStage + sqlPropertyType + " 本期";
	    		}
	    		else if ("Area".equals(targetCode)) {
	    			querySql = "select " + buildareaRes + " resultNumber from TSaleVoucherTransactionHistory sale "
	    					  + " left join tsubscribev subn on sale.fSaleVoucherOid=subn.foid "
	    					  + "LEFT JOIN tSaleTransaction salet ON sale.fSaleTransactionVoucherOid = salet.fOid "
	    					  + tempRoom + tempBuilding + tempSale
	    					  + " where 1=1  " + voucherType
	    					  + " and subn.fproject in " + project
	    					  + sqlProjectStage + sqlPropertyType + "本期";
	    		}
	    		else if ("Amount".equals(targetCode)) {
	    			querySql = "select " + amountRes + " resultNumber from TSaleVoucherTransactionHistory sale "
	    					  + " left join tsubscribev subn on sale.fSaleVoucherOid=subn.foid "
	    					  + "LEFT JOIN tSaleTransaction salet ON sale.fSaleTransactionVoucherOid = salet.fOid "
	    					  + tempRoom + tempBuilding + tempSale
	    					  + " where 1=1  " + voucherType
	    					  + " and subn.fproject in " + project
	    					  + sqlProjectStage + sqlPropertyType + " 本期";
	    		}
	    		if("bq".equals(one)){
	    			querySql=querySql.replace("本期", sale);
	    		}else if("by".equals(one)){
	    			querySql=querySql.replace("本期", sales);
	    		}else if("jz".equals(one)){
	    			querySql=querySql.replace("本期", salez);
	    		}
			}
			List resultList = new ArrayList<>(); 
            try {
				resultList = getBfpDao().findBySQLMap(querySql, null);
			} catch (BfpException e) {
				e.printStackTrace();
			}
			
			Map resultMap = null;
			Number result = 0;
			if(resultList != null && !resultList.isEmpty()){
				resultMap = (Map)resultList.get(0);
				result = (Number)resultMap.get("resultNumber");
				if ("Num".equals(targetCode)){
					return intdf.format(result);
				}
				return df.format(result);
			}
			return "0";
		}else if("Sub".equals(two)||"Sale".equals(two)||"Bk".equals(two)) {
			String querySql="";
			String voucherType = "";
			if("Bk".equals(two)){
				if ("Num".equals(targetCode)) {
					querySql="select convert(decimal(18,2), COUNT(sale.foid)) resultNumber from TSaleTransaction sale "
							+ "where sale.ftransactionType=1 and sale.fStatus in (2,3) "+ sp + " 本期" ;
				} else if ("Area".equals(targetCode)) {
					querySql="select convert(decimal(18,2), isnull(sum(subn.FBUILDAREA),0)) resultNumber from TSaleTransaction sale "
							+ "left join tsubscribev subn on subn.foid=sale.fsaleVoucherOid "
							+ " where sale.ftransactionType=1 and sale.fStatus in (2,3) "+ sp + " 本期" ;
				} else if ("Amount".equals(targetCode)) {
					querySql="select Convert(decimal(18,2),isnull(sum(isnull(subn.fSaleRoomAmount,0.00)+isnull(subn.fFitmentTotalPrice,0.00)+isnull(subn.fSideAgreementAmount,0.00))/10000,0)) resultNumber " 
							+ " from TSaleTransaction sale "
							+ "left join tsubscribev subn on subn.foid=sale.fsaleVoucherOid "
							+ " where sale.ftransactionType=1 and sale.fStatus in (2,3) "+ sp + " 本期" ;
				}
			}else{
				if ("Sub".equals(two)) {
					voucherType = " and (subn.fsaleVoucherType=2 )";
				} else {
					voucherType = " and subn.fsaleVoucherType=3 ";
				}
				
				if(StringUtils.isEmpty(p) && !StringUtils.isEmpty(c)){
					voucherType += " and subn.fcompanyOid ='" + c + "' and subn.fProject in (select foid from getProjectAuthorizeTable('" + getUser().getCode() + "')) ";
				}
				
				if ("Num".equals(targetCode)){
					querySql = "select convert(decimal(18,2),isnull(sum(sale.fnumber),0)) resultNumber from TSaleVoucherTransactionHistory sale "
			                  + " left join tsubscribev subn on sale.fSaleVoucherOid=subn.foid "
			                  + " where 1=1  "
			                  + voucherType +" and subn.fproject in " + project + " 本期" ;
				}
				else if ("Area".equals(targetCode)) {
					querySql = "select convert(decimal(18,2),isnull(sum(sale.fbuildArea),0)) resultNumber from TSaleVoucherTransactionHistory sale "
			                  + " left join tsubscribev subn on sale.fSaleVoucherOid=subn.foid "
			                  + " where 1=1  "
			                  + voucherType +" and subn.fproject in " + project + "本期" ;
				}
				else if ("Amount".equals(targetCode)) {
					querySql = "select isnull(Convert(decimal(18,2),sum(isnull(sale.fAmount,0.00))/10000),0) resultNumber from TSaleVoucherTransactionHistory sale "
			                  + " left join tsubscribev subn on sale.fSaleVoucherOid=subn.foid "
			                  + " where 1=1  "
			                  + voucherType +" and subn.fproject in " + project + " 本期" ;
				}
			}
			
			if("bq".equals(one)){
				if("Bk".equals(two)){
					querySql=querySql.replace("本期", saledatel);
				}else{
					querySql=querySql.replace("本期", sale);
				}
			}else if("by".equals(one)){
				if("Bk".equals(two)){
					querySql=querySql.replace("本期", saledatels);
				}else{
					querySql=querySql.replace("本期", sales);
				}
			}else if("jz".equals(one)){
				if("Bk".equals(two)){
					querySql=querySql.replace("本期", saledatelz);
				}else{
					querySql=querySql.replace("本期", salez);
				}
			}
			
			List resultList = new ArrayList<>(); 
            try {
				resultList = getBfpDao().findBySQLMap(querySql, null);
			} catch (BfpException e) {
				e.printStackTrace();
			}
			
			Map resultMap = null;
			BigDecimal result = new BigDecimal(0);
			if(resultList != null && !resultList.isEmpty()){
				resultMap = (Map)resultList.get(0);
				result = (BigDecimal)resultMap.get("resultNumber");
				return df.format(result);
			}else{
				return "0";	
			}
		}else if("Bm".equals(two)) {
			String querySql="";
			String sqlGroup="";
    		String sqlper="";
    		String sqlProjectStage = "";
			String sqlPropertyType = "";
    		if(StringUtils.isNotEmpty(saleGroup)){
    			sqlGroup=" and FSALEGroup in "+StringUtils.commaStrToSqlInValue(saleGroup)+" ";
    		}
    		if(StringUtils.isNotEmpty(saler)){
    			sqlper=" and FSALE in "+StringUtils.commaStrToSqlInValue(saler)+" ";
    		}
    		
    		if(StringUtils.isNotEmpty(projectStage)){
    			sqlProjectStage = " and building.fprojectStages in " + StringUtils.commaStrToSqlInValue(projectStage) + " ";
    		}
    		
    		if(StringUtils.isNotEmpty(propertyType)){
    			sqlPropertyType = " and room.FPROPERTYTYPE in " + StringUtils.commaStrToSqlInValue(propertyType) + " ";
    		}
			
			String tempSale = "";
    		String tempRoom = "";
    		String tempBuilding = "";
    		if(StringUtils.isNotEmpty(saleGroup) || StringUtils.isNotEmpty(saler)){
    			tempSale = " Inner Join (Select fParent,Count(1) as ryNum from TSUBSCRIBESALESLINE Where 1=1 " + sqlGroup + sqlper + " Group by fParent) fp On qy.fOid = fp.fParent ";
    		}
    		
    		if(StringUtils.isNotEmpty(sqlPropertyType) || StringUtils.isNotEmpty(sqlProjectStage)){
    			tempRoom = " left join troom room on qy.froom=room.foid ";
    			
    			if(StringUtils.isNotEmpty(sqlProjectStage)){
    				tempBuilding = " left join tbuilding building on room.fbuilding=building.fOid ";
    			}
    		}
    		
			if ("Should".equals(targetCode)) {
				querySql = "select Convert(decimal(18,2), isnull(SUM(sale.famount)/10000,0)) resultNumber from TSalePayPlan sale "
				          + "left join TMoneyName m on m.fOid=sale.fmoneyName  "
				          + "Inner Join TSUBSCRIBEV qy On qy.froom=sale.froom and qy.fsaleOpporunity=sale.fsaleOpporunity and qy.fstatus in (2,3) "
				          + tempRoom + tempBuilding + tempSale
				          + "where m.finExpenseProperty in (" + InExpensePropertyCon.getSaleRoomBackAmountType() + ") "
				          + sp + sqlProjectStage + sqlPropertyType + " 本期" ;
				if("bq".equals(one)){
					querySql=querySql.replace("本期", fin);
				}else if("by".equals(one)){
					querySql=querySql.replace("本期", fins);
				}else if("jz".equals(one)){
					querySql=querySql.replace("本期", finz);
				}
			}
			else if ("Have".equals(targetCode)) {
				querySql = "select Convert(decimal(18,2), isnull(SUM(line.FAMOUNT)/10000,0)) resultNumber from Tsalefinancecollectmakeline line "
				          + "left join TSaleFinanceCollectMake sale  on sale.fOid=line.fparent "
				          + "left join TMoneyName m on m.fOid=line.fmoneyName  "
				          + "Left Join TSUBSCRIBEV qy On sale.fvoucheroid = qy.fOid "
				          + tempRoom + tempBuilding + tempSale
				          + " where sale.fStatus in (2,3) and line.FLINETYPE in (1,2,3) " 
				          + sp
						  + sqlProjectStage + sqlPropertyType 
						  + " 本期   and m.finExpenseProperty in (" + InExpensePropertyCon.getSaleRoomBackAmountType() + ") ";
				if("bq".equals(one)){
					querySql=querySql.replace("本期", sale1);
				}else if("by".equals(one)){
					querySql=querySql.replace("本期", sale1s);
				}else if("jz".equals(one)){
					querySql=querySql.replace("本期", sale1z);
				}
			}
			else if ("cash".equals(targetCode)) {
				querySql = "select Convert(decimal(18,2), isnull(SUM(line.FAMOUNT)/10000,0)) resultNumber from Tsalefinancecollectmakeline line "
					      + "left join TSaleFinanceCollectMake sale  on sale.fOid=line.fparent "
					      + "left join TMoneyName m on m.fOid=line.fmoneyName  "
					      + "Left Join TSUBSCRIBEV qy On sale.fvoucheroid = qy.fOid "
					      + tempRoom + tempBuilding + tempSale
					      + " where sale.fStatus in (2,3) and line.FLINETYPE in (1,2,3) " 
					      + sp
					      + sqlProjectStage + sqlPropertyType
					      + " 本期   and m.finExpenseProperty in (" + InExpensePropertyCon.getSelfPaySaleRoomAmountType() + ") ";
				if("bq".equals(one)){
					querySql=querySql.replace("本期", sale1);
				}else if("by".equals(one)){
					querySql=querySql.replace("本期", sale1s);
				}else if("jz".equals(one)){
					querySql=querySql.replace("本期", sale1z);
				}
			}
			else if ("loan".equals(targetCode)) {
				querySql = "select Convert(decimal(18,2), isnull(SUM(line.FAMOUNT)/10000,0)) resultNumber from Tsalefinancecollectmakeline line "
					      + "left join TSaleFinanceCollectMake sale  on sale.fOid=line.fparent "
					      + "left join TMoneyName m on m.fOid=line.fmoneyName  "
					      + "Left Join TSUBSCRIBEV qy On sale.fvoucheroid = qy.fOid "
					      + tempRoom + tempBuilding + tempSale
					      + " where sale.fStatus in (2,3) and line.FLINETYPE in (1,2,3) " 
					      + sp
					      + sqlProjectStage + sqlPropertyType
					      + " 本期   and m.finExpenseProperty in (" + InExpensePropertyCon.getLoanSaleRoomAmountType() + ") ";
				if("bq".equals(one)){
					querySql=querySql.replace("本期", sale1);
				}else if("by".equals(one)){
					querySql=querySql.replace("本期", sale1s);
				}else if("jz".equals(one)){
					querySql=querySql.replace("本期", sale1z);
				}
			}
			List resultList = new ArrayList<>(); 
            try {
				resultList = getBfpDao().findBySQLMap(querySql, null);
			} catch (BfpException e) {
				e.printStackTrace();
			}
			
			Map resultMap = null;
			BigDecimal result = new BigDecimal(0);
			if(resultList != null && !resultList.isEmpty()){
				resultMap = (Map)resultList.get(0);
				result = (BigDecimal)resultMap.get("resultNumber");
			}else{
				return "0";	
			}
			return df.format(result);
		}
		else if("Com".equals(two)) {
			String querySql="";
			String sqlstr="";
			
			String sqlGroup="";
    		String sqlper="";
    		String sqlProjectStage = "";
			String sqlPropertyType = "";
    		if(StringUtils.isNotEmpty(saleGroup)){
    			sqlGroup=" and FSALEGroup in "+StringUtils.commaStrToSqlInValue(saleGroup)+" ";
    		}
    		if(StringUtils.isNotEmpty(saler)){
    			sqlper=" and FSALE in "+StringUtils.commaStrToSqlInValue(saler)+" ";
    		}
    		
    		if(StringUtils.isNotEmpty(projectStage)){
    			sqlProjectStage = " and building.fprojectStages in " + StringUtils.commaStrToSqlInValue(projectStage) + " ";
    		}
    		
    		if(StringUtils.isNotEmpty(propertyType)){
    			sqlPropertyType = " and room.FPROPERTYTYPE in " + StringUtils.commaStrToSqlInValue(propertyType) + " ";
    		}
			
			String tempSale = "";
    		String tempRoom = "";
    		String tempBuilding = "";
    		if(StringUtils.isNotEmpty(saleGroup) || StringUtils.isNotEmpty(saler)){
    			tempSale = " Inner Join (Select fParent,Count(1) as ryNum from TSUBSCRIBESALESLINE Where 1=1 " + sqlGroup + sqlper + " Group by fParent) fp On qy.fOid = fp.fParent ";
    		}
    		
    		if(StringUtils.isNotEmpty(sqlPropertyType) || StringUtils.isNotEmpty(sqlProjectStage)){
    			tempRoom = " left join troom room on qy.froom=room.foid ";
    			
    			if(StringUtils.isNotEmpty(sqlProjectStage)){
    				tempBuilding = " left join tbuilding building on room.fbuilding=building.fOid ";
    			}
    		}
    		
			if("Ba".equals(targetCode)) {
				sqlstr = " and sale.FSERVICESTATUS=1 ";
			}else if("Yg".equals(targetCode)) {
				sqlstr = " and sale.FSERVICESTATUS=2 ";
			}else if("Sydk".equals(targetCode)) {
				sqlstr = " and sale.FSERVICESTATUS=3 and sale.fLoanType=1 ";
			}else if("Gjj".equals(targetCode)) {
				sqlstr = " and sale.FSERVICESTATUS=3 and sale.fLoanType=2 ";
			}else if("Rz".equals(targetCode)) {
				sqlstr = " and sale.FSERVICESTATUS=5 ";
			}else if("Cq".equals(targetCode)) {
				sqlstr = " and sale.FSERVICESTATUS=6 ";
			}
			
			querySql = "select COUNT(qy.fOid) resultNumber from TSUBSCRIBEV qy "
						+ tempRoom + tempBuilding + tempSale
						+ " where qy.foid in (select fsaleVoucher from TCustomerServiceForm sale "
						+ "LEFT JOIN TSCHEDULEMAINTAIN sc on sc.foid=sale.fschedule  "
						+ "where sc.fchildType=3 and sale.fStatus in (2,3)  "+sp+" "+sqlstr+" 本期 ) " + sqlProjectStage + sqlPropertyType;
			
			if("bq".equals(one)){
				querySql=querySql.replace("本期", saledatel);
			}else if("by".equals(one)){
				querySql=querySql.replace("本期",saledatels);
			}else if("jz".equals(one)){
				querySql=querySql.replace("本期",saledatelz);
			}
			List resultList = new ArrayList<>(); 
            try {
				resultList = getBfpDao().findBySQLMap(querySql, null);
			} catch (BfpException e) {
				e.printStackTrace();
			}
			
			Map resultMap = null;
			Integer result = 0;
			if(resultList != null && !resultList.isEmpty()){
				resultMap = (Map)resultList.get(0);
				result = (Integer)resultMap.get("resultNumber");
				
				return intdf.format(result);
			}else{
				return "0";	
			}
		}
		else if("SaleInfo".equals(two)) {
			String querySql="";
			String sqlGroup="";
    		String sqlper="";
    		String sqlProjectStage = "";
			String sqlPropertyType = "";
    		
    		if(StringUtils.isNotEmpty(saleGroup)){
    			sqlGroup=" and FSALEGroup in "+StringUtils.commaStrToSqlInValue(saleGroup)+" ";
    		}
    		if(StringUtils.isNotEmpty(saler)){
    			sqlper=" and FSALE in "+StringUtils.commaStrToSqlInValue(saler)+" ";
    		}
    		
    		if(StringUtils.isNotEmpty(projectStage)){
    			sqlProjectStage = " and building.fprojectStages in " + StringUtils.commaStrToSqlInValue(projectStage) + " ";
    		}
    		
    		if(StringUtils.isNotEmpty(propertyType)){
    			sqlPropertyType = " and room.FPROPERTYTYPE in " + StringUtils.commaStrToSqlInValue(propertyType) + " ";
    		}
    		
    		String tempSale = "";
    		String tempRoom = "";
    		String tempBuilding = "";
    		if(StringUtils.isNotEmpty(saleGroup) || StringUtils.isNotEmpty(saler)){
    			tempSale = " Inner Join (Select fParent,Count(1) as ryNum from TSUBSCRIBESALESLINE Where 1=1 " + sqlGroup + sqlper + " Group by fParent) fp On sale.fOid = fp.fParent ";
    		}
    		
    		if(StringUtils.isNotEmpty(sqlPropertyType) || StringUtils.isNotEmpty(sqlProjectStage)){
    			tempRoom = " left join troom room on sale.froom=room.foid ";
    			
    			if(StringUtils.isNotEmpty(sqlProjectStage)){
    				tempBuilding = " left join tbuilding building on room.fbuilding=building.fOid ";
    			}
    		}
    		
			if ("TotalNum".equals(targetCode)) {
				querySql = "Select isnull(Sum(1),0) as resultNumber from TROOM room "
					       + " left join tbuilding building on room.fbuilding=building.fOid "
						   + " left join TPROPERTYTYPE yt on room.fpropertytype=yt.foid "
						   + "Where room.FPROJECT in " + project + " and room.FROOMSTATUS > 1 and room.FwhetherSale = 1" + sqlProjectStage + sqlPropertyType;
			}
			else if ("TotalArea".equals(targetCode)) {
				querySql = "Select isnull(Sum(room.FBUILDAREA),0) as resultNumber from TROOM room "
					       + " left join tbuilding building on room.fbuilding=building.fOid "
						   + " left join TPROPERTYTYPE yt on room.fpropertytype=yt.foid "
						   + "Where room.FPROJECT in " + project + " and room.FROOMSTATUS > 1 and room.FwhetherSale = 1" + sqlProjectStage + sqlPropertyType;
			}
			else if ("SubNum".equals(targetCode)) {
				querySql = "Select isnull(Sum(1),0) as resultNumber From TSUBSCRIBEV sale " 
						   + tempRoom + tempBuilding + tempSale
						   + " Where sale.fStatus in (2,3) and sale.fsaleVoucherType = 2 and sale.FPROJECT in " + project + " 本期" + sqlProjectStage + sqlPropertyType;
			}
			else if ("SubArea".equals(targetCode)) {
				querySql = "Select isnull(Sum(sale.FBUILDAREA),0) as resultNumber From TSUBSCRIBEV sale " 
						   + tempRoom + tempBuilding + tempSale
						   + " Where sale.fStatus in (2,3) and sale.fsaleVoucherType = 2 and sale.FPROJECT in " + project + " 本期" + sqlProjectStage + sqlPropertyType;
			}
			else if ("SignNum".equals(targetCode)) {
				querySql = "Select isnull(Sum(1),0) as resultNumber From TSUBSCRIBEV sale " 
						   + tempRoom + tempBuilding + tempSale
						   + " Where sale.fStatus in (2,3) and sale.fsaleVoucherType = 3 and sale.FPROJECT in " + project + " 本期" + sqlProjectStage + sqlPropertyType;
			}
			else if ("SignArea".equals(targetCode)) {
				querySql = "Select isnull(Sum(sale.FBUILDAREA),0) as resultNumber From TSUBSCRIBEV sale " 
						   + tempRoom + tempBuilding + tempSale
						   + " Where sale.fStatus in (2,3) and sale.fsaleVoucherType = 3 and sale.FPROJECT in " + project + " 本期" + sqlProjectStage + sqlPropertyType;
			}
			else if ("SaleNum".equals(targetCode)) {
				querySql = "Select isnull(Sum(1),0) as resultNumber From TSUBSCRIBEV sale " 
						   + tempRoom + tempBuilding + tempSale
						   + " Where sale.fStatus in (2,3) and sale.fsaleVoucherType in (2,3) and sale.FPROJECT in " + project + " 本期" + sqlProjectStage + sqlPropertyType;
			}
			else if ("SaleArea".equals(targetCode)) {
				querySql = "Select isnull(Sum(sale.FBUILDAREA),0) as resultNumber From TSUBSCRIBEV sale " 
						   + tempRoom + tempBuilding + tempSale
						   + " Where sale.fStatus in (2,3) and sale.fsaleVoucherType in (2,3) and sale.FPROJECT in " + project + " 本期" + sqlProjectStage + sqlPropertyType;
			}
			else if ("saleRate".equals(targetCode)) {
				querySql = "Select (Case When ISNULL(allNum,0) <> 0 then Convert(numeric(14,2),ISNULL(saleNum,0) * 100.0 / ISNULL(allNum,0)) else 0 End) as resultNumber From ( "
						+ "	Select (Select Sum(1) From TSUBSCRIBEV sale " + tempRoom + tempBuilding + tempSale
					    + "		Where sale.fStatus in (2,3) and sale.fsaleVoucherType in (2,3) and sale.FPROJECT in " + project + " 本期 " + sqlProjectStage + sqlPropertyType + ") as saleNum, "
						+ "		(Select Sum(1) From TROOM room left join tbuilding building on room.fbuilding=building.fOid "
						+ " 		left join TPROPERTYTYPE yt on room.fpropertytype=yt.foid "
					    + "Where room.FPROJECT in " + project + " and room.FwhetherSale = 1 and room.FROOMSTATUS > 1 " + sqlProjectStage + sqlPropertyType + ") as allNum "
					    + ") A ";
			}
			else if ("signRate".equals(targetCode)) {
				querySql = "Select (Case When ISNULL(saleNum,0) <> 0 then Convert(numeric(14,2),ISNULL(signNum,0) * 100.0 / ISNULL(saleNum,0)) else 0 End) as resultNumber From ( "
						+ "	Select (Select Sum(1) From TSUBSCRIBEV sale " + tempRoom + tempBuilding + tempSale
					    + "		Where sale.fStatus in (2,3) and sale.fsaleVoucherType in (3) and sale.FPROJECT in " + project + " 本期 " + sqlProjectStage + sqlPropertyType + ") as signNum, "
					    + "		(Select Sum(1) From TSUBSCRIBEV sale " + tempRoom + tempBuilding + tempSale
					    + "		Where sale.fStatus in (2,3) and sale.fsaleVoucherType in (2,3) and sale.FPROJECT in " + project + " 本期 " + sqlProjectStage + sqlPropertyType + ") as saleNum "
					    + ") A ";
			}
			else if ("placeHolder".equals(targetCode)) {
				return "";
			}
			
			querySql = querySql.replace("本期", saledatel);
			
			List resultList = new ArrayList<>();
			
	        try {
	        	resultList = getBfpDao().findBySQLMap(querySql, null);
			} catch (BfpException e) {
				e.printStackTrace();
			}
	        
			Map resultMap = null;
			Number result = 0;
			
			if(resultList != null && !resultList.isEmpty()){
				resultMap = (Map)resultList.get(0);
				result = (Number)resultMap.get("resultNumber");
				
				if ("TotalNum".equals(targetCode) || "SubNum".equals(targetCode) || "SignNum".equals(targetCode) || "SaleNum".equals(targetCode)){
					return intdf.format(result);
				}
				else{
					return df.format(result);	
				}
			}else{
				return "0";	
			}
		}
		else if("SaleAndCollAmount".equals(two)) {
			String querySql="";
			String sqlGroup="";
    		String sqlper="";
    		String sqlProjectStage = "";
			String sqlPropertyType = "";
    		if(StringUtils.isNotEmpty(saleGroup)){
    			sqlGroup=" and FSALEGroup in "+StringUtils.commaStrToSqlInValue(saleGroup)+" ";
    		}
    		if(StringUtils.isNotEmpty(saler)){
    			sqlper=" and FSALE in "+StringUtils.commaStrToSqlInValue(saler)+" ";
    		}
    		
    		if(StringUtils.isNotEmpty(projectStage)){
    			sqlProjectStage = " and building.fprojectStages in " + StringUtils.commaStrToSqlInValue(projectStage) + " ";
    		}
    		
    		if(StringUtils.isNotEmpty(propertyType)){
    			sqlPropertyType = " and room.FPROPERTYTYPE in " + StringUtils.commaStrToSqlInValue(propertyType) + " ";
    		}
    		
    		String tempSale = "";
    		String tempRoom = "";
    		String tempBuilding = "";
    		String tempSale1 = "";
    		String tempRoom1 = "";
    		if(StringUtils.isNotEmpty(saleGroup) || StringUtils.isNotEmpty(saler)){
    			tempSale = " Inner Join (Select fParent,Count(1) as ryNum from TSUBSCRIBESALESLINE Where 1=1 " + sqlGroup + sqlper + " Group by fParent) fp On sale.fOid = fp.fParent ";
    			tempSale1 = " Inner Join (Select fParent,Count(1) as ryNum from TSUBSCRIBESALESLINE Where 1=1 " + sqlGroup + sqlper + " Group by fParent) fp On subn.fOid = fp.fParent ";
    		}
    		
    		if(StringUtils.isNotEmpty(sqlPropertyType) || StringUtils.isNotEmpty(sqlProjectStage)){
    			tempRoom = " left join troom room on sale.froom=room.foid ";
    			tempRoom1 = " left join troom room on subn.froom=room.foid ";
    			
    			if(StringUtils.isNotEmpty(sqlProjectStage)){
    				tempBuilding = " left join tbuilding building on room.fbuilding=building.fOid ";
    			}
    		}
    		
			String valueType = "";
			if ("TotalAmount".equals(targetCode)) {//总额
				valueType = "Convert(numeric(14,2),isnull(Sum(room.FAMOUNT),0) / 10000.0)";
				querySql = "Select " + valueType + " as resultNumber from TROOM room "
						   + " left join tbuilding building on room.fbuilding=building.fOid "
						   + "Where room.FPROJECT in " + project + " and room.FROOMSTATUS > 1 and room.FwhetherSale = 1" + sqlProjectStage + sqlPropertyType;
			}
			else if ("SaleAmount".equals(targetCode)) {//预售额
				querySql = "Select Convert(numeric(14,2),isnull(Sum(sale.FSALEROOMAMOUNT),0) / 10000.0) as resultNumber From TSUBSCRIBEV sale " 
						   + tempRoom + tempBuilding + tempSale
						   + " Where sale.fStatus in (2,3) and sale.fsaleVoucherType in (2,3) and sale.FPROJECT in " + project + sqlProjectStage + sqlPropertyType + " 本期";
				querySql = querySql.replace("本期", saledatel);
			}
			else if ("SignAmount".equals(targetCode)) {//签约额
				querySql = "Select Convert(numeric(14,2),isnull(Sum(sale.FSALEROOMAMOUNT),0) / 10000.0) as resultNumber From TSUBSCRIBEV sale " 
						   + tempRoom + tempBuilding + tempSale
						   + " Where sale.fStatus in (2,3) and sale.fsaleVoucherType in (3) and sale.FPROJECT in " + project + sqlProjectStage + sqlPropertyType + " 本期";
				querySql = querySql.replace("本期", saledatel);
			}
			else if ("SignPayment".equals(targetCode)) {//签约回笼额
				querySql = "Select Convert(numeric(14,2),isnull(Sum(line.FAMOUNT),0) / 10000.0) as resultNumber " 
						 + "from TSALEFINANCECOLLECTMAKE skd "
						 + "Inner Join TSALEFINANCECOLLECTMAKELINE line On skd.fOid = line.fparent "
						 + "Inner Join TMONEYNAME kx On line.FMONEYNAME = kx.fOid "
						 + " Inner Join TSUBSCRIBEV sale On skd.FROOM = sale.FROOM and skd.FSALEOPPORUNITY = sale.FSALEOPPORUNITY and sale.FSALEVOUCHERTYPE = 3 and sale.fstatus in (2,3) "
						 + tempRoom + tempBuilding + tempSale
					     + " Where skd.fStatus in (2,3) and kx.finExpenseProperty in (1,2,3,4,5,81) and skd.FPROJECT in " + project + sqlProjectStage + sqlPropertyType + " 本期 ";
				querySql = querySql.replace("本期", sale1);
			}
			else if ("DepositHave".equals(targetCode)) {//已回收定金
				querySql = "Select Convert(numeric(14,2),isnull(Sum(line.FAMOUNT),0) / 10000.0) as resultNumber " 
						 + "from TSALEFINANCECOLLECTMAKE skd "
						 + "Inner Join TSALEFINANCECOLLECTMAKELINE line On skd.fOid = line.fparent "
						 + "Inner Join TMONEYNAME kx On line.FMONEYNAME = kx.fOid "
						 + " Inner Join TSUBSCRIBEV sale On skd.FROOM = sale.FROOM and skd.FSALEOPPORUNITY = sale.FSALEOPPORUNITY and sale.FSALEVOUCHERTYPE = 3 and sale.fstatus in (2,3) "
						 + tempRoom + tempBuilding + tempSale
					     + " Where skd.fStatus in (2,3) and kx.finExpenseProperty in (81) and skd.FPROJECT in " + project + sqlProjectStage + sqlPropertyType + " 本期 ";
				querySql = querySql.replace("本期", sale1);
			}
			else if ("DepositShould".equals(targetCode)) {//应收定金
				querySql = "select Convert(decimal(18,2), isnull(SUM(sale.famount - sale.fpayedAmount)/10000,0)) resultNumber from TSalePayPlan sale "
		                 + "Inner join TMoneyName m on m.fOid=sale.fmoneyName  "
		                 + "Inner Join TSUBSCRIBEV subn On sale.FROOM = subn.FROOM and sale.FSALEOPPORUNITY = subn.FSALEOPPORUNITY and subn.FSALEVOUCHERTYPE = 3 and subn.fstatus in (2,3) "
		                 + tempRoom1 + tempBuilding + tempSale1
		                 + "where sale.FPROJECT in " + project + sqlProjectStage + sqlPropertyType + " and m.finExpenseProperty in (81) 本期";
				querySql = querySql.replace("本期", fin);
			}
			else if ("FirstHave".equals(targetCode)) {//已回收首期款
				querySql = "Select Convert(numeric(14,2),isnull(Sum(line.FAMOUNT),0) / 10000.0) as resultNumber " 
						 + "from TSALEFINANCECOLLECTMAKE skd "
						 + "Inner Join TSALEFINANCECOLLECTMAKELINE line On skd.fOid = line.fparent "
						 + "Inner Join TMONEYNAME kx On line.FMONEYNAME = kx.fOid "
						 + " Inner Join TSUBSCRIBEV sale On skd.FROOM = sale.FROOM and skd.FSALEOPPORUNITY = sale.FSALEOPPORUNITY and sale.FSALEVOUCHERTYPE = 3 and sale.fstatus in (2,3) "
						 + tempRoom + tempBuilding + tempSale
					     + " Where skd.fStatus in (2,3) and kx.finExpenseProperty in (1,4,5) and skd.FPROJECT in " + project + sqlProjectStage + sqlPropertyType + " 本期 ";
				querySql = querySql.replace("本期", sale1);
			}
			else if ("FirstShould".equals(targetCode)) {//应收首期款
				querySql = "select Convert(decimal(18,2), isnull(SUM(sale.famount - sale.fpayedAmount)/10000,0)) resultNumber from TSalePayPlan sale "
		                 + "Inner join TMoneyName m on m.fOid=sale.fmoneyName  "
		                 + "Inner Join TSUBSCRIBEV subn On sale.FROOM = subn.FROOM and sale.FSALEOPPORUNITY = subn.FSALEOPPORUNITY and subn.FSALEVOUCHERTYPE = 3 and subn.fstatus in (2,3) "
		                 + tempRoom1 + tempBuilding + tempSale1
		                 + "where sale.FPROJECT in " + project + sqlProjectStage + sqlPropertyType + " and m.finExpenseProperty in (1,4,5) 本期";
				querySql = querySql.replace("本期", fin);
			}
			else if ("DepositHaveAll".equals(targetCode)) {//已回收定金
				querySql = "Select Convert(numeric(14,2),isnull(Sum(line.FAMOUNT),0) / 10000.0) as resultNumber " 
						 + "from TSALEFINANCECOLLECTMAKE skd "
						 + "Inner Join TSALEFINANCECOLLECTMAKELINE line On skd.fOid = line.fparent "
						 + "Inner Join TMONEYNAME kx On line.FMONEYNAME = kx.fOid "
						 + " Inner Join TSUBSCRIBEV sale On skd.FROOM = sale.FROOM and skd.FSALEOPPORUNITY = sale.FSALEOPPORUNITY and sale.FSALEVOUCHERTYPE in (1,2,3) and sale.fstatus in (2,3) "
						 + tempRoom + tempBuilding + tempSale
					     + " Where skd.fStatus in (2,3) and kx.finExpenseProperty in (81) and skd.FPROJECT in " + project + sqlProjectStage + sqlPropertyType + " 本期 ";
				querySql = querySql.replace("本期", sale1);
			}
			else if ("DepositShouldAll".equals(targetCode)) {//应收定金
				querySql = "select Convert(decimal(18,2), isnull(SUM(sale.famount - sale.fpayedAmount)/10000,0)) resultNumber from TSalePayPlan sale "
		                 + "Inner join TMoneyName m on m.fOid=sale.fmoneyName  "
		                 + "Inner Join TSUBSCRIBEV subn On sale.FROOM = subn.FROOM and sale.FSALEOPPORUNITY = subn.FSALEOPPORUNITY and subn.FSALEVOUCHERTYPE in (1,2,3) and subn.fstatus in (2,3) "
		                 + tempRoom1 + tempBuilding + tempSale1
		                 + "where sale.FPROJECT in " + project + sqlProjectStage + sqlPropertyType + " and m.finExpenseProperty in (81) 本期";
				querySql = querySql.replace("本期", fin);
			}
			else if ("FirstHaveAll".equals(targetCode)) {//已回收首期款
				querySql = "Select Convert(numeric(14,2),isnull(Sum(line.FAMOUNT),0) / 10000.0) as resultNumber " 
						 + "from TSALEFINANCECOLLECTMAKE skd "
						 + "Inner Join TSALEFINANCECOLLECTMAKELINE line On skd.fOid = line.fparent "
						 + "Inner Join TMONEYNAME kx On line.FMONEYNAME = kx.fOid "
						 + " Inner Join TSUBSCRIBEV sale On skd.FROOM = sale.FROOM and skd.FSALEOPPORUNITY = sale.FSALEOPPORUNITY and sale.FSALEVOUCHERTYPE in (1,2,3) and sale.fstatus in (2,3) "
						 + tempRoom + tempBuilding + tempSale
					     + " Where skd.fStatus in (2,3) and kx.finExpenseProperty in (1,4,5) and skd.FPROJECT in " + project + sqlProjectStage + sqlPropertyType + " 本期 ";
				querySql = querySql.replace("本期", sale1);
			}
			else if ("FirstShouldAll".equals(targetCode)) {//应收首期款
				querySql = "select Convert(decimal(18,2), isnull(SUM(sale.famount - sale.fpayedAmount)/10000,0)) resultNumber from TSalePayPlan sale "
		                 + "Inner join TMoneyName m on m.fOid=sale.fmoneyName  "
		                 + "Inner Join TSUBSCRIBEV subn On sale.FROOM = subn.FROOM and sale.FSALEOPPORUNITY = subn.FSALEOPPORUNITY and subn.FSALEVOUCHERTYPE in (1,2,3) and subn.fstatus in (2,3) "
		                 + tempRoom1 + tempBuilding + tempSale1
		                 + "where sale.FPROJECT in " + project + sqlProjectStage + sqlPropertyType + " and m.finExpenseProperty in (1,4,5) 本期";
				querySql = querySql.replace("本期", fin);
			}
			else if ("LoanHave".equals(targetCode)) {//已回收银行按揭款
				querySql = "Select Convert(numeric(14,2),isnull(Sum(line.FAMOUNT),0) / 10000.0) as resultNumber " 
						 + "from TSALEFINANCECOLLECTMAKE skd "
						 + "Inner Join TSALEFINANCECOLLECTMAKELINE line On skd.fOid = line.fparent "
						 + "Inner Join TMONEYNAME kx On line.FMONEYNAME = kx.fOid "
						 + " Inner Join TSUBSCRIBEV sale On skd.FROOM = sale.FROOM and skd.FSALEOPPORUNITY = sale.FSALEOPPORUNITY and sale.FSALEVOUCHERTYPE = 3 and sale.fstatus in (2,3) "
						 + tempRoom + tempBuilding + tempSale
					     + " Where skd.fStatus in (2,3) and kx.finExpenseProperty in (2,3) and skd.FPROJECT in " + project + sqlProjectStage + sqlPropertyType + " 本期 ";
				querySql = querySql.replace("本期", sale1);
			}
			else if ("LoanShould".equals(targetCode)) {//应收银行按揭款
				querySql = "select Convert(decimal(18,2), isnull(SUM(sale.famount - sale.fpayedAmount)/10000,0)) resultNumber from TSalePayPlan sale "
		                 + "Inner join TMoneyName m on m.fOid=sale.fmoneyName  "
		                 + "Inner Join TSUBSCRIBEV subn On sale.FROOM = subn.FROOM and sale.FSALEOPPORUNITY = subn.FSALEOPPORUNITY and subn.FSALEVOUCHERTYPE = 3 and subn.fstatus in (2,3) "
		                 + tempRoom1 + tempBuilding + tempSale1
		                 + "where sale.FPROJECT in " + project + sqlProjectStage + sqlPropertyType + " and m.finExpenseProperty in (2,3) 本期";
				querySql = querySql.replace("本期", fin);
			}
			else if ("paymentRate".equals(targetCode)) {//回笼率
				querySql = "Select (Case When ISNULL(signAmount,0) <> 0 then Convert(numeric(14,2),ISNULL(returnAmount,0) * 100.0 / ISNULL(signAmount,0)) else 0 End) as resultNumber From ( "
						 + "	Select " 
						 + "(Select Sum(line.FAMOUNT) from TSALEFINANCECOLLECTMAKE skd "
						 + "Inner Join TSALEFINANCECOLLECTMAKELINE line On skd.fOid = line.fparent "
						 + "Inner Join TMONEYNAME kx On line.FMONEYNAME = kx.fOid " 
						 + "		Inner Join TSUBSCRIBEV sale On skd.FROOM = sale.FROOM and skd.FSALEOPPORUNITY = sale.FSALEOPPORUNITY and sale.FSALEVOUCHERTYPE = 3 and sale.fstatus in (2,3) "
						 + tempRoom + tempBuilding + tempSale
						 + "		Where skd.fStatus in (2,3) and kx.finExpenseProperty in (1,2,3,4,81) and skd.FPROJECT in " + project + sqlProjectStage + sqlPropertyType + " 本期)";
				querySql = querySql.replace("本期", sale1);
				querySql = querySql + " as returnAmount, "
						 + "		(Select Sum(sale.FSALEROOMAMOUNT) From TSUBSCRIBEV sale " 
						 + tempRoom + tempBuilding + tempSale
						 + "		Where sale.fStatus in (2,3) and sale.fsaleVoucherType in (3) and sale.FPROJECT in " + project + sqlProjectStage + sqlPropertyType + " 本期)";
				querySql = querySql.replace("本期", saledatel);
				querySql = querySql + " as signAmount "
						 + ") A ";
			}
			else if ("placeHolder".equals(targetCode)) {
				return "";
			}
			List resultList = new ArrayList<>(); 
            try {
				resultList = getBfpDao().findBySQLMap(querySql, null);
			} catch (BfpException e) {
				e.printStackTrace();
			}
			
			Map resultMap = null;
			Number result = 0;
			if(resultList != null && !resultList.isEmpty()){
				resultMap = (Map)resultList.get(0);
				result = (Number)resultMap.get("resultNumber");
				return df.format(result);
			}else{
				return "0";	
			}
		} else if("Condition".equals(two)) {
			String querySql="";
			//若是项目查询条件
			if("proCon".equals(targetCode)){
				//若项目查询条件为空，则返回“全部项目”
				if(StringUtils.isEmpty(p)){
					return "全部项目";
				}
				querySql = "Select fName as resultNumber from TPROJECT Where FMARKETING = 1 and fOid in " + project + " Order by fCode";
				
				List resultList = new ArrayList<>(); 
				
		        try {
		        	resultList = getBfpDao().findBySQLMap(querySql, null);
				} catch (BfpException e) {
					e.printStackTrace();
				}
		        
				Map resultMap = null;
				String result = "";
				
				if(resultList != null && !resultList.isEmpty()){
					for(int i=0;i<resultList.size();i++){
						resultMap = (Map)resultList.get(i);
						result = result + (String)resultMap.get("resultNumber");
					}
					
					return result;	
				}else{
					return "全部项目";
				}
			}
			//若是日期查询条件
			if("dateCon".equals(targetCode)){
				//若日期为空，则返回“全部”
				if(StringUtils.isNotEmpty((String)cond.get("beginDate")) && StringUtils.isNotEmpty((String)cond.get("endDate"))){
					return (String)cond.get("beginDate") + " - " + (String)cond.get("endDate");
				}
				return "全部";
			}
		}
		return "0";
	}

	/**
	 * 项目运营销售报表
	 * @param conds 查询条件
	 * @return 每个项目的报表数据
	 * @throws BfpException
	 */
	public List getProjectSaleReportDetails(Map<String,String> conds) throws BfpException{
		Calendar c = Calendar.getInstance();
		c.add(Calendar.YEAR, -15);
		String beginDate = StringUtils.isEmpty(conds.get("beginDate")) ? new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()) : conds.get("beginDate");
		c = Calendar.getInstance();
		c.add(Calendar.YEAR, 5);
		String endDate = StringUtils.isEmpty(conds.get("endDate")) ? new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()) : conds.get("endDate");
		String dateType = StringUtils.isEmpty(conds.get("dateType")) ? "" : conds.get("dateType");
		
		
	    String projectOid = conds.get("project");
        String companyOid = conds.get("company");
        //未传 company 时取 companyOid
        if(StringUtils.isEmpty(companyOid)) companyOid= conds.get("companyOid");
        
		String sql;
		List projects = getBfpDao().findBySQL( "select foid oid,fname name from TProject where fcompanyOid='"+escapeLiteral(companyOid)+"'"+(StringUtils.isEmpty(projectOid)?"":" and foid='"+escapeLiteral(projectOid)+"'"),true);
		CompanyVO com = (CompanyVO) findByPrimaryKey("CompanyVO",companyOid);
		List childcs = getBfpDao().findBySQL("select foid oid from TORGUNIT where FSTRUID like '"+escapeLiteral(com.getStruId())+"%' and FTYPE=1",true);
		//当前公司下没有项目时，改取下级公司或指定项目中有权限的营销项目
		if(projects.isEmpty() && childcs.size() > 0){
			companyOid = null;
			conds.put("company", null);
			String coms = CollectionUtils.toString(childcs,"oid");
			if(StringUtils.isEmpty(projectOid)){
				sql = "select fOid as oid,fName as name from TPROJECT where FMARKETING=1 and 1=dbo.checkProjectAuthorize('"+getUser().getCode()+"',foid) "
						+"and fcompanyOid in ('"+escapeLiteral(coms).replaceAll(",","','")+"') order by fcompanyoid,fcode";
				projects = getBfpDao().findBySQL(sql,true);
			}else{
				sql = "select fOid as oid,fName as name from TPROJECT where FMARKETING=1 and 1=dbo.checkProjectAuthorize('"+getUser().getCode()+"',foid) "
						+"and foid in ('"+escapeLiteral(projectOid).replaceAll(",","','")+"') order by fcompanyoid,fcode";
				projects = getBfpDao().findBySQL(sql,true);
			}
		}
		String projectStages = conds.get("projectStages");
		String propertyType = conds.get("propertyType");
		String saleGroup = conds.get("saleGroup");
		String saler = conds.get("saler");
		String oppor ="";
		String sale ="";
		String sale1 ="";
		String fin ="";
		
		String opporz ="";
		String salez ="";
		String sale1z ="";
		String finz ="";
		
		
				oppor += StringUtils.isEmpty(beginDate)?"":" and sale.ffirstDate>='"+escapeLiteral(beginDate)+"'";
				opporz = StringUtils.isEmpty(endDate)?"":" and sale.ffirstDate<='"+escapeLiteral(endDate)+"'";	
				oppor += opporz;
				
				sale += StringUtils.isEmpty(beginDate)?"":" and sale.fHandleDate>='"+escapeLiteral(beginDate)+"'";
				salez = StringUtils.isEmpty(endDate)?"":" and sale.fHandleDate<='"+escapeLiteral(endDate)+"'";	
				sale += salez;
				
				
				sale1 += StringUtils.isEmpty(beginDate)?"":" and line.FCOLLECTIONDATE>='"+escapeLiteral(beginDate)+"'";
				sale1z = StringUtils.isEmpty(endDate)?"":" and line.FCOLLECTIONDATE<='"+escapeLiteral(endDate)+"'";
				sale1 += sale1z;
				
				fin += StringUtils.isEmpty(beginDate)?"":" and sale.FPLANDATE>='"+escapeLiteral(beginDate)+"'";	

				finz = StringUtils.isEmpty(endDate)?"":" and sale.FPLANDATE<='"+escapeLiteral(endDate)+"'";
				fin += finz;	
					
				Map reportData  = getReportDateTitles(beginDate, endDate, dateType);
				String[] dateTitles  = (String[])reportData.get("dateTitles");
				Map<String,String> dateRange = (Map)reportData.get("dateRange");
				String date1 =dateRange.get("date1");
				String date2 =dateRange.get("date2");
				
				String oppors ="";
				String sales ="";
				String sale1s ="";
				String fins ="";
				
				if(StringUtils.isNotEmpty(date1) && StringUtils.isNotEmpty(date2)){	
					oppors = " and sale.ffirstDate>='"+escapeLiteral(date1)+"' and  sale.ffirstDate<='"+escapeLiteral(date2)+"' ";	
					sales  = " and sale.fHandleDate>='"+escapeLiteral(date1)+"'  and sale.fHandleDate<='"+escapeLiteral(date2)+"'";	
					sale1s = " and line.FCOLLECTIONDATE>='"+escapeLiteral(date1)+"'  and line.FCOLLECTIONDATE<='"+escapeLiteral(date2)+"'";		
					fins  = " and sale.FPLANDATE>='"+escapeLiteral(date1)+"'  and sale.FPLANDATE<='"+escapeLiteral(date2)+"'";
				}
				
				 List sectionList = new ArrayList();
		         try{
		        	 Map uiConfig = (Map)Jacksons.FileToObj("ui_app/**/SalesReport.json",Map.class);
		        	 sectionList = (List)(uiConfig.get("指标分类"));
		         }catch(Exception ex){
		        	 ex.printStackTrace();
		         }
		         Map reportResult = new HashMap();
		         List newResult = new ArrayList();
		         reportResult.put("saleData",newResult);
		          Map currentSection  =null;
		         String sectionCode = conds.get("sectionCode");   
			        for(int i = 0;i < sectionList.size(); i++){
			        	 Map mapSection = (Map)sectionList.get(i);
			        	 String sec=(String)(mapSection.get("分类名称"));
			        	 String two = (String)(mapSection.get("分类编码"));
			            if("否".equals(mapSection.get("显示"))) continue; 
			            if(two.equals(sectionCode)){
			            	currentSection = new HashMap(mapSection);
			            }
			        
			        }
		        Iterator it = projects.iterator();
		        while(it.hasNext()){
		        	  Map p = (Map)it.next();
		              String poid  = "('"+p.get("oid")+"')";
		              
		            
		        	Map mp = new LinkedHashMap();
		        	newResult.add(mp);
		        	
		         
	        	 	   String section=(String)(currentSection.get("分类名称"));
	        	 	   String two = (String)(currentSection.get("分类编码"));
	        	 	  
	        	       mp.put("sectionName",p.get("name"));
	        	       mp.put("sectionCode", two);
	        	       List datas = (List)(currentSection.get("指标数据"));

	        	       //业务指标数据
	        	       List<Map<String,String>> dataInfo = new ArrayList();
	        	       mp.put("datas", dataInfo);
	        	       
	        	       Integer totalCusCount = 0;//客户数总计.
	        	       
	        	       for(int j=0; j<datas.size();j++){
	        	           Map map = (Map)datas.get(j);
	        	           String name = (String)(map.get("指标名称"));
	        	           String code =(String)( map.get("指标编码"));
	        	           String unit = (String)(map.get("单位"));
	    	        	   
	        	           Map mdata = new HashMap();
	        	           mdata.put("name",name);
	        	           mdata.put("code",code);
	                 	     
	        	           String value = getProjectSaleReportData("bq",two,code,poid,oppor,oppors,opporz,sale,sales,salez,sale1,sale1s,sale1z,fin,fins,finz,beginDate, endDate, conds);
	        	          
	        	           if(two.equals("Cus")){
	        	        	   totalCusCount = totalCusCount + Integer.parseInt(value.replaceAll(",", ""));
	        	           }
	        	           mdata.put("value",value); 			
	        	           
	        	           mdata.put("unit",StringUtils.isEmpty(unit)?"":unit);
	        	    	   dataInfo.add(mdata);
	        	           
	        	       }
	        	       
	        	       /*
	        	        * 客户分类：Sum 指标取各指标值之和
	        	        */
	        	       if(two.equals("Cus")){
	        	    	   for(Map<String,String> item:dataInfo){
	        	    		   String code = item.get("code");
	        	    		   if(code.equals("Sum")){
	        	    			   item.put("value", String.valueOf(totalCusCount));
	        	    			   break;
	        	    		   }
	        	    	   }
	        	       }
	        	       
		        }
	        	  
			return newResult;
	}
	private Map getReportDateTitles(String beginDate, String endDate,
			String dateType) {
		
		Calendar d = Calendar.getInstance(); 
		int month1 = d.get(Calendar.MONTH)+1;
		int month2 = month1;
		int month = month1;
		int year1 = d.get(Calendar.YEAR );
		int year2 = year1;
		int currentYear = year2;
				
		if(!StringUtils.isEmpty(beginDate)){
			try {
				d.setTime(DateUtils.StringToDate(beginDate,"yyyy-MM-dd"));
			} catch (Exception e) {
				e.printStackTrace();
			}
			month1 = d.get(Calendar.MONTH)+1;
			year1 = d.get(Calendar.YEAR );
		}
		
		if(!StringUtils.isEmpty(endDate)){
			try {
				d.setTime(DateUtils.StringToDate(endDate,"yyyy-MM-dd"));
			} catch (Exception e) {
				e.printStackTrace();
			}
			month2 = d.get(Calendar.MONTH)+1;
			year2 = d.get(Calendar.YEAR );
		}
		
		
		String[] dateTitles = {"今天","本月","截至"};
		Map<String,String> dateMap = new HashMap<String,String>();
		switch(dateType){
		case "none" :
			dateTitles = new String[]{"截至&jz"};
			dateMap = CollectionUtils.map().put("date1","").put("date2","").get();
			break;
		case "selfDefined":
			//自定义月份
			dateTitles = new String[]{(year1+"年"+month1+"月 -- "+year2+"年"+month2+"月"+"&by"),"截至&jz"};
			dateMap = CollectionUtils.map().put("date1",DateUtils.getFirstDayOfMonth(String.valueOf(year1),String.valueOf(month1))).put("date2", DateUtils.getEndDayOfMonth(String.valueOf(year2),String.valueOf(month2))).get();

			break;
		case "thisWeek":
			//本周，自定义日期范围跨月和跨年月范围，则显示本月--指定月之间，如果为同一月,则显示本月
			if(month1 < month && year1 < currentYear ){
				dateTitles = new String[]{"本周&bq",(year1+"年"+month1+"月 -- "+year2+"年"+month2+"月"+"&by"),"截至&jz"};
			}else if(month1 < month && year1 == currentYear ){
				dateTitles = new String[]{"本周&bq",(month1+"--"+month2+"月"+"&by"),"截至&jz"};
	    	}else{
	    		dateTitles = new String[]{"本周&bq","本月&by","截至&jz"};
	    	}
			dateMap = CollectionUtils.map().put("date1",DateUtils.getFirstDayOfMonth(String.valueOf(year1),String.valueOf(month1))).put("date2", DateUtils.getEndDayOfMonth(String.valueOf(year2),String.valueOf(month2))).get();
	    		
			break;
		case "lastWeek":
			//上周自定义日期范围跨月和跨年月范围，则显示本月--指定月之间，如果为同一月,则显示本月
			if(month1 < month && month2 < month){
				  dateTitles = new String[]{"上周&bq","上月&by","截至&jz"};
		    	  dateMap = CollectionUtils.map().put("date1",DateUtils.getFirstDayOfMonth(String.valueOf(year1),String.valueOf(month1))).put("date2", DateUtils.getEndDayOfMonth(String.valueOf(year1),String.valueOf(month1))).get();
			}else if(month1 < month && month2 == month && year1 == currentYear){
				 dateTitles = new String[]{"上周&bq",(month1+"--"+month2+"月"+"&by"),"截至&jz"};
		    	  dateMap = CollectionUtils.map().put("date1",DateUtils.getFirstDayOfMonth(String.valueOf(year1),String.valueOf(month1))).put("date2", DateUtils.getEndDayOfMonth(String.valueOf(year1),String.valueOf(month2))).get();

			}else if(month1 < month && month2 == month && year1 < currentYear){
				dateTitles = new String[]{"上周&bq",(year1+"年"+month1+"月 -- "+year2+"年"+month2+"月"+"&by"),"截至&jz"};
				dateMap = CollectionUtils.map().put("date1",DateUtils.getFirstDayOfMonth(String.valueOf(year1),String.valueOf(month1))).put("date2", DateUtils.getEndDayOfMonth(String.valueOf(year2),String.valueOf(month2))).get();
			}else if(month1 == month && month2 == month){
				dateTitles = new String[]{"上周&bq","本月&by","截至&jz"};
				  dateMap = CollectionUtils.map().put("date1",DateUtils.getFirstDayOfMonth(String.valueOf(currentYear),String.valueOf(month))).put("date2", DateUtils.getEndDayOfMonth(String.valueOf(currentYear),String.valueOf(month))).get();
			}
			break;
		case "thisMonth":
			dateTitles = new String[]{"本月&bq","本年&by","截至&jz"};
			  dateMap = CollectionUtils.map().put("date1",DateUtils.getFirstDayOfMonth(String.valueOf(year1),"1")).put("date2", DateUtils.getEndDayOfMonth(String.valueOf(year1),"12")).get();

			break;
		case "lastMonth":
			if(year1 < currentYear ){
				  dateTitles = new String[]{"上月&bq","去年&by","截至&jz"};
			  }else{
				  dateTitles = new String[]{"上月&bq","本年&by","截至&jz"};
			  }
			  dateMap = CollectionUtils.map().put("date1",DateUtils.getFirstDayOfMonth(String.valueOf(year1),"1")).put("date2", DateUtils.getEndDayOfMonth(String.valueOf(year1),"12")).get();

			break;
		case "thisQuarter":
			dateTitles = new String[]{"本季度&bq","本年&by","截至&jz"};
			  dateMap = CollectionUtils.map().put("date1",DateUtils.getFirstDayOfMonth(String.valueOf(year1),"1")).put("date2", DateUtils.getEndDayOfMonth(String.valueOf(year1),"12")).get();

			break;
		case "lastQuarter":
			dateTitles = new String[]{"上季度&bq","本年&by","截至&jz"};
			  dateMap = CollectionUtils.map().put("date1",DateUtils.getFirstDayOfMonth(String.valueOf(year1),"1")).put("date2", DateUtils.getEndDayOfMonth(String.valueOf(year1),"12")).get();

			break;
		case "thisYear":
			dateTitles = new String[]{"本年&by","截至&jz"};
			  dateMap = CollectionUtils.map().put("date1",DateUtils.getFirstDayOfMonth(String.valueOf(year1),"1")).put("date2", DateUtils.getEndDayOfMonth(String.valueOf(year1),"12")).get();
			break;
		case "lastYear":
			dateTitles = new String[]{"去年&by","截至&jz"};
			  dateMap = CollectionUtils.map().put("date1",DateUtils.getFirstDayOfMonth(String.valueOf(year1),"1")).put("date2", DateUtils.getEndDayOfMonth(String.valueOf(year1),"12")).get();

		 break;
		case "yesterday":
			if(month1 < month){
				dateTitles = new String[]{"昨天&bq","上月&by","截至&jz"};
			}else{
				dateTitles = new String[]{"昨天&bq","本月&by","截至&jz"};
			}
			dateMap = CollectionUtils.map().put("date1",DateUtils.getFirstDayOfMonth(String.valueOf(year1),String.valueOf(month1))).put("date2", DateUtils.getEndDayOfMonth(String.valueOf(year1),String.valueOf(month1))).get();
			break;
		default:
			dateTitles = new String[]{"今天&bq","本月&by","截至&jz"};
			dateMap = CollectionUtils.map().put("date1",DateUtils.getFirstDayOfMonth(String.valueOf(year1),String.valueOf(month1))).put("date2", DateUtils.getEndDayOfMonth(String.valueOf(year2),String.valueOf(month2))).get();
			break;
		}
		return CollectionUtils.map().put("dateTitles", dateTitles).put("dateRange", dateMap).get();
		
	}
	
	//调用发布服务
	@Override
	public Map callPublishService(String code, Map init) throws BfpException {
		 if("RoomLock".equals(code)){
			 String roomOid = (String)init.get("room");
			String tag =(String) init.get("tag");
			String lockType =(String) init.get("lockType");
			if(StringUtils.isEmpty(lockType)) lockType = "1";
			String lockVoucherOid =(String) init.get("lockVoucherOid");
			RoomVO room = (RoomVO) findByPrimaryKey("RoomVO",roomOid);
			RoomDomain r = (RoomDomain)getDomain("Room");
			if("lock".equals(tag)){
				return r.insertRoomLockCheck(room,lockVoucherOid,Short.valueOf(lockType));
			}else{
				return r.removeRoomUnLock(roomOid,lockVoucherOid,Short.valueOf(lockType));
			}
		 }
		return null;
	}
	 /**
	  * 动态监控，返回动态成本监控数据
	  * @param conds
	  * @return
	  */
	public Map getDynamicMonitoring(Map conds) throws BfpException{
		Map data = new HashMap();
		// 动态成本监控数据
		data = getDynamicCostMonitoring(conds);
		return data;
	}
	/**
	 * 动态成本监控，由运营域按项目、年、月和视图类型取数
	 * @param conds
	 * @return
	 * @throws BfpException
	 */
	public Map getDynamicCostMonitoring(Map conds) throws BfpException {
		  RIMOperationsDomain rimOperationsDomain =  (RIMOperationsDomain)getDomain("rimOperations");
		String project = (String)conds.get("project");
		String year = (String)conds.get("year");
		String month = (String)conds.get("month");
		String type = (String)conds.get("viewType");
		Map map = rimOperationsDomain.getDynamicCostMonitoring(project, year, month, type);
		return map;
	}
	

	public Map getDynamicCostDetail(Map conds) throws BfpException {
		  RIMOperationsDomain rimOperationsDomain =  (RIMOperationsDomain)getDomain("rimOperations");
		String project = (String)conds.get("project");
		
		String year = (String)conds.get("year");
		
		String month = (String)conds.get("month");
		
		String keyWord = (String)conds.get("keyWord");
		String struID = (String)conds.get("struID");
		String type = (String)conds.get("viewType");
		Map map = rimOperationsDomain.getDynamicCostDetail(project, year, month, keyWord, struID, type);
		return map;
	}


	public Map getFinalCostAdjust(Map conds) throws BfpException{
		RIMOperationsDomain rimOperationsDomain=(RIMOperationsDomain)getDomain("rimOperations");
		String project=(String)conds.get("project");
		String year=(String)conds.get("year");
		String month=(String)conds.get("month");
		String keyWord=(String)conds.get("keyWord");
		Map map=rimOperationsDomain.getFinalCostAdjust(project,year,month,keyWord);	
		return map;
	}
	
	public Map getFinalCostAdjustDetail(Map conds) throws BfpException{
		RIMOperationsDomain rimOperationsDomain=(RIMOperationsDomain)getDomain("rimOperations");
		String subjectID=(String)conds.get("subjectID");
		Map map=rimOperationsDomain.getFinalCostAdjustDetail(subjectID);
		return map;
	}
	
	public Map getDynamicIntendCost(Map conds) throws BfpException{
		RIMOperationsDomain rimOperationsDomain=(RIMOperationsDomain)getDomain("rimOperations");
		String project=(String)conds.get("project");
		String year=(String)conds.get("year");
		String month=(String)conds.get("month");
		String keyWord=(String)conds.get("keyWord");
		Map map=rimOperationsDomain.getDynamicIntendCost(project,year,month,keyWord);	
		return map;
	}
	
	public Map getDynamicIntendCostDetail(Map conds) throws BfpException{
		RIMOperationsDomain rimOperationsDomain=(RIMOperationsDomain)getDomain("rimOperations");
		String subjectID=(String)conds.get("subjectID");
		Map map=rimOperationsDomain.getDynamicIntendCostDetail(subjectID);
		return map;
	}

	public Map getDynamicDifference(Map conds) throws BfpException{
		RIMOperationsDomain rimOperationsDomain=(RIMOperationsDomain)getDomain("rimOperations");
		String project=(String)conds.get("project");
		String year=(String)conds.get("year");
		String month=(String)conds.get("month");
		String keyWord=(String)conds.get("keyWord");
		String viewType=(String) conds.get("viewType");
		Map map=rimOperationsDomain.getDynamicDifference(project,year,month,keyWord,viewType);	
		return map;
	}
	
	public Map getDynamicDifferenceDetail(Map conds) throws BfpException{
		RIMOperationsDomain rimOperationsDomain=(RIMOperationsDomain)getDomain("rimOperations");
		String subjectID=(String)conds.get("subjectID");
		Map map=rimOperationsDomain.getDynamicDifferenceDetail(subjectID);
		return map;
	}
	
	
	public Map getCostTargetSavings(Map conds) throws BfpException{
		RIMOperationsDomain rimOperationsDomain=(RIMOperationsDomain)getDomain("rimOperations");
		String project=(String)conds.get("project");
		String year=(String)conds.get("year");
		String month=(String)conds.get("month");
		String keyWord=(String)conds.get("keyWord");
		Map map=rimOperationsDomain.getCostTargetSavings(project,year,month,keyWord);	
		return map;
	}
	
	public Map getCostTargetSavingsDetail(Map conds) throws BfpException{
		RIMOperationsDomain rimOperationsDomain=(RIMOperationsDomain)getDomain("rimOperations");
		String subjectID=(String)conds.get("subjectID");
		Map map=rimOperationsDomain.getCostTargetSavingsDetail(subjectID);
		return map;
	}

	public Map getOutBalanceWarn(Map conds) throws BfpException{
		RIMOperationsDomain rimOperationsDomain=(RIMOperationsDomain)getDomain("rimOperations");
		String project=(String)conds.get("project");
		String year=(String)conds.get("year");
		String month=(String)conds.get("month");
		String keyWord=(String)conds.get("keyWord");
		String struID=(String)conds.get("struID");
		Map map=rimOperationsDomain.getOutBalanceWarn(project,year,month,keyWord,struID,false);	
		return map;
	}
	
	public Map getDynamicCostPrediction(Map conds) throws BfpException{
		RIMOperationsDomain rimOperationsDomain=(RIMOperationsDomain)getDomain("rimOperations");
		String project=(String)conds.get("project");
		String year=(String)conds.get("year");
		String type=(String)conds.get("viewType");
		if(!StringUtils.isEmpty(type)){
			type="1";
		}
		Map map=rimOperationsDomain.getDynamicCostPrediction(project,year,type);	
		return map;
	}
	

	public Map getProjectActualCostAnalysis(Map conds) throws BfpException{
		Map result=new LinkedHashMap();
		// Requests page 1 with Integer.MAX_VALUE as page size so that all subject rows arrive in
		// one list; the totals below are only correct over the full set.
		List ls=this.getProjectActualCostAnalysisSubjectCostList(1,Integer.MAX_VALUE,conds);//科目成本详情
		double cbAmount=0;
		double czAmount=0;
		double planAmount=0;
		double payAmount=0;
		double contractAmount=0;
		double alterAmount=0;
		double estimate=0;
		double settleAmount=0;
		double contractPayment=0;
		double nonContractPayment=0;
		double contractHave=0;
		double nonContractHave=0;
		// First pass: sum raw amounts across all subjects before any row is reformatted. Per-row
		// rates need the grand total cbAmount, so this pass must finish before the second loop
		// starts.
		for(Iterator it=ls.iterator();it.hasNext();){
			Map m=(Map)it.next();
			BigDecimal cb=(BigDecimal)m.get("cbAmount");
			// A missing amount is replaced with zero in the row and left out of the sum. The
			// second loop relies on this and reads cb, cz, plan and pay without null checks.
			if(cb==null)
				m.put("cbAmount", BigDecimal.ZERO);
			else
				cbAmount+=cb.doubleValue();
			BigDecimal cz=(BigDecimal)m.get("czAmount");
			if(cz==null)
				m.put("czAmount", BigDecimal.ZERO);
			else
				czAmount+=cz.doubleValue();
			BigDecimal plan=(BigDecimal)m.get("planAmount");
			if(plan==null)
				m.put("planAmount", BigDecimal.ZERO);
			else
				planAmount+=plan.doubleValue();
			BigDecimal pay=(BigDecimal)m.get("payAmount");
			if(pay==null)
				m.put("payAmount", BigDecimal.ZERO);
			else
				payAmount+=pay.doubleValue();
			
			// These fields are normalised in place so the second loop sees them as BigDecimal. The
			// running totals are kept as doubles.
			m.put("contractAmount", NumberUtils.getBD(m.get("contractAmount")));
			contractAmount=NumberUtils.add(contractAmount, NumberUtils.getDouble(m.get("contractAmount")));
			
			m.put("alterAmount", NumberUtils.getBD(m.get("alterAmount")));
			alterAmount=NumberUtils.add(alterAmount, NumberUtils.getDouble(m.get("alterAmount")));
			
			m.put("estimate", NumberUtils.getBD(m.get("estimate")));
			estimate=NumberUtils.add(estimate, NumberUtils.getDouble(m.get("estimate")));
			
			m.put("settleAmount", NumberUtils.getBD(m.get("settleAmount")));
			settleAmount=NumberUtils.add(settleAmount, NumberUtils.getDouble(m.get("settleAmount")));
			
			m.put("contractPayment", NumberUtils.getBD(m.get("contractPayment")));
			contractPayment=NumberUtils.add(contractPayment, NumberUtils.getDouble(m.get("contractPayment")));
			
			m.put("nonContractPayment", NumberUtils.getBD(m.get("nonContractPayment")));
			nonContractPayment=NumberUtils.add(nonContractPayment, NumberUtils.getDouble(m.get("nonContractPayment")));
			
			m.put("contractHave", NumberUtils.getBD(m.get("contractHave")));
			contractHave=NumberUtils.add(contractHave, NumberUtils.getDouble(m.get("contractHave")));
			
			m.put("nonContractHave", NumberUtils.getBD(m.get("nonContractHave")));
			nonContractHave=NumberUtils.add(nonContractHave, NumberUtils.getDouble(m.get("nonContractHave")));
		}
		
		// Starts empty rather than null, so that when no colours are configured the size check
		// below simply skips colouring.
		List<String> colors=new ArrayList();
		// stays null when not configured, so that the default field list below is used
		List<Map> actualCostFields=null;
		// Any failure reading the UI config is printed and otherwise ignored. Rows are then left
		// uncoloured and the default field list is used.
		try{
			Map uiConfig=(Map)Jacksons.FileToObj("ui_app/**/AppUI.json", Map.class);
			if(uiConfig!=null && uiConfig.get("subjectColors")!=null){
				colors=(List)uiConfig.get("subjectColors");
			}
			if(uiConfig!=null && uiConfig.get("actualCostFields")!=null){
				actualCostFields=(List)uiConfig.get("actualCostFields");
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
		DecimalFormat dformat=new DecimalFormat("0.00");
		int i=0;
		// Second pass: each row's amounts are converted from raw units to units of 10000 as
		// strings with two decimals. For example, 1234567 becomes 123.4567, rounds half-up to
		// 123.46 and is formatted as "123.46". After this pass the row values are Strings, not
		// BigDecimal.
		for(Iterator it=ls.iterator();it.hasNext();){
			Map m=(Map)it.next();
			// Colours are assigned in row order and wrap around the configured list. With 3
			// colours, rows 0..4 get colours 0,1,2,0,1. The counter only advances when colours
			// exist.
			if(colors.size()>0)
				m.put("color", colors.get(i++%colors.size()));
			BigDecimal cb=(BigDecimal)m.get("cbAmount");
			// A zero amount is written as "0.00" with a rate of "0.00" instead of going through
			// the division.
			if(cb.doubleValue()==0){
				m.put("cbAmount", dformat.format(BigDecimal.ZERO));
				m.put("rate", dformat.format(BigDecimal.ZERO));
			}else{	
				//费用总额
				m.put("cbAmount", dformat.format(new BigDecimal(cb.doubleValue()/10000).setScale(2, 4).doubleValue()));
				//费用率
				m.put("rate", dformat.format(new BigDecimal(cb.doubleValue()*100/cbAmount).setScale(2, 4).doubleValue()));
			}
			BigDecimal cz=(BigDecimal)m.get("czAmount");
			if(cz.doubleValue()==0)
				m.put("czAmount", dformat.format(BigDecimal.ZERO));
			else		
				m.put("czAmount", dformat.format(new BigDecimal(cz.doubleValue()/10000).setScale(2, 4).doubleValue()));
			BigDecimal plan=(BigDecimal)m.get("planAmount");
			if(plan.doubleValue()==0)
				m.put("planAmount", dformat.format(BigDecimal.ZERO));
			else
				m.put("planAmount", dformat.format(new BigDecimal(plan.doubleValue()/10000).setScale(2, 4).doubleValue()));
			
			BigDecimal pay=(BigDecimal)m.get("payAmount");
			if(pay.doubleValue()==0)
				m.put("payAmount", dformat.format(BigDecimal.ZERO));
			else
				m.put("payAmount", dformat.format(new BigDecimal(pay.doubleValue()/10000).setScale(2, 4).doubleValue()));
			
			BigDecimal cm=(BigDecimal)m.get("contractAmount");
			// Unlike the four fields above, these are null-checked here; a null row value is
			// written as "0.00".
			if(cm==null)
				m.put("contractAmount", dformat.format(BigDecimal.ZERO));
			else
				m.put("contractAmount", dformat.format(new BigDecimal(cm.doubleValue()/10000).setScale(2, 4).doubleValue()));
			
			BigDecimal alter=(BigDecimal)m.get("alterAmount");
			if(alter==null)
				m.put("alterAmount", dformat.format(BigDecimal.ZERO));
			else
				m.put("alterAmount", dformat.format(new BigDecimal(alter.doubleValue()/10000).setScale(2, 4).doubleValue()));
			
			BigDecimal es=(BigDecimal)m.get("estimate");
			if(es==null)
				m.put("estimate", dformat.format(BigDecimal.ZERO));
			else
				m.put("estimate", dformat.format(new BigDecimal(es.doubleValue()/10000).setScale(2, 4).doubleValue()));
			
			BigDecimal sa=(BigDecimal)m.get("settleAmount");
			if(sa==null)
				m.put("settleAmount", dformat.format(BigDecimal.ZERO));
			else
				m.put("settleAmount",dformat.format(new BigDecimal(sa.doubleValue()/10000).setScale(2, 4).doubleValue()));
			
			BigDecimal cp=(BigDecimal)m.get("contractPayment");
			if(cp==null)
				m.put("contractPayment", dformat.format(BigDecimal.ZERO));
			else
				m.put("contractPayment", dformat.format(new BigDecimal(cp.doubleValue()/10000).setScale(2, 4).doubleValue()));
			
			
			BigDecimal nc=(BigDecimal)m.get("nonContractPayment");
			if(nc==null)
				m.put("nonContractPayment", dformat.format(BigDecimal.ZERO));
			else	
				m.put("nonContractPayment", dformat.format(new BigDecimal(nc.doubleValue()/10000).setScale(2, 4).doubleValue()));
			
			
			BigDecimal ch=(BigDecimal)m.get("contractHave");
			if(ch==null)
				m.put("contractHave", dformat.format(BigDecimal.ZERO));
			else
				m.put("contractHave", dformat.format(new BigDecimal(ch.doubleValue()/10000).setScale(2, 4).doubleValue()));
			
			BigDecimal nch=(BigDecimal)m.get("nonContractHave");
			if(nch==null)
				m.put("nonContractHave", dformat.format(BigDecimal.ZERO));
			else	
				m.put("nonContractHave", dformat.format(new BigDecimal(nch.doubleValue()/10000).setScale(2, 4).doubleValue()));
			
		}	
		// Summary figures use thousands grouping, unlike the per-row "0.00" format. For example,
		// 12345678.9 / 10000 gives "1,234.57".
		DecimalFormat format=new DecimalFormat("###,##0.00");
		// Format is total(contract+alteration) in units of 10000. For example, a contract of
		// 5000000 with alterations of 250000 gives "525.00(500.00+25.00)".
		String contractTotal=format.format(new BigDecimal((contractAmount+alterAmount)/10000).setScale(2, 4).doubleValue())+"("+
							 format.format(new BigDecimal(contractAmount/10000).setScale(2, 4))+"+"+
							 format.format(new BigDecimal(alterAmount/10000).setScale(2, 4))+")";
		double contractTotalAmount=contractAmount+alterAmount;
		// Each rate is a percentage rounded half-up to 2 places, with the "%" sign added on
		// output. It falls back to zero when its denominator is zero, which avoids Infinity or NaN
		// reaching new BigDecimal. In the example above, alterRate is 250000*100/5000000 =
		// "5.00%".
		BigDecimal alterRate=contractAmount==0? BigDecimal.ZERO:new BigDecimal(alterAmount*100/contractAmount).setScale(2, 4);
		result.put("alterRate", alterRate+"%");
		// Output value, settlement and contract payment rates are all measured against contract
		// plus alteration, not against the contract amount alone.
		BigDecimal proValRate=contractTotalAmount==0?BigDecimal.ZERO:new BigDecimal(czAmount*100/contractTotalAmount).setScale(2, 4);
		result.put("proValRate", proValRate+"%");
		BigDecimal settleRate=contractTotalAmount==0?BigDecimal.ZERO:new BigDecimal(settleAmount*100/contractTotalAmount).setScale(2, 4);
		result.put("settleRate", settleRate+"%");
		BigDecimal conApplyRate=contractTotalAmount==0?BigDecimal.ZERO:new BigDecimal(contractPayment*100/contractTotalAmount).setScale(2, 4);
		result.put("conApplyRate", conApplyRate+"%");
		// Paid ratios are measured against the payment applications of the same kind, contract or
		// non-contract.
		BigDecimal conHaveRate=contractPayment==0?BigDecimal.ZERO:new BigDecimal(contractHave*100/contractPayment).setScale(2, 4);
		BigDecimal nonConHaveRate=nonContractPayment==0?BigDecimal.ZERO:new BigDecimal(nonContractHave*100/nonContractPayment).setScale(2, 4);
		result.put("conHaveRate", conHaveRate+"%");
		result.put("nonConHaveRate", nonConHaveRate+"%");
		
		result.put("contractHavePay", format.format(new BigDecimal(contractHave/10000).setScale(2, 4).doubleValue()));
		result.put("nonContractHavePay", format.format(new BigDecimal(nonContractHave/10000).setScale(2, 4).doubleValue()));
		result.put("contractTotal", contractTotal);//合同总额
		result.put("contractAmount", format.format(new BigDecimal(contractAmount/10000).setScale(2, 4).doubleValue()));
		result.put("alterAmount", format.format(new BigDecimal(alterAmount/10000).setScale(2, 4).doubleValue()));
		result.put("estimate", format.format(new BigDecimal(estimate/10000).setScale(2, 4).doubleValue()));
		result.put("productValue", format.format(new BigDecimal(czAmount/10000).setScale(2, 4).doubleValue()));
		result.put("settleAmount", format.format(new BigDecimal(settleAmount/10000).setScale(2, 4).doubleValue()));
		// The estimated settlement adds the estimated changes on top of contract plus alteration.
		result.put("estimateSettle", format.format(new BigDecimal((contractAmount+alterAmount+estimate)/10000).setScale(2, 4).doubleValue()));
		result.put("payment", format.format(new BigDecimal((contractPayment+nonContractPayment)/10000).setScale(2, 4).doubleValue()));
		result.put("contractPayment", format.format(new BigDecimal(contractPayment/10000).setScale(2, 4).doubleValue()));
		result.put("nonContractPayment", format.format(new BigDecimal(nonContractPayment/10000).setScale(2, 4).doubleValue()));
		// havePayment comes from the payAmount total, while payment is the sum of contract and
		// non-contract payment applications. These are two separate figures.
		result.put("havePayment", format.format(new BigDecimal(payAmount/10000).setScale(2, 4).doubleValue()));
		result.put("happenAmount", format.format(new BigDecimal(cbAmount/10000).setScale(2, 4).doubleValue()));
		
		List displayLists=new ArrayList();
		// When the UI config supplies no field list, this built-in list of ten fields is used, all
		// displayed, in index order 1 to 10.
		if(actualCostFields==null){
			String jsonStr="[{'index':1,'key':'contractTotal','fieldName':'合同总额','display':true},"+
					"{'index':2,'key':'estimate','fieldName':'预估变更','display':true},"+
					"{'index':3,'key':'productValue','fieldName':'产值','display':true},"+
					"{'index':4,'key':'settleAmount','fieldName':'结算金额','display':true},"+
					"{'index':5,'key':'estimateSettle','fieldName':'预估/结算金额','display':true},"+
					"{'index':6,'key':'payment','fieldName':'应付款金额','display':true},"+
					"{'index':7,'key':'contractPayment','fieldName':'合同付款申请','display':true},"+
					"{'index':8,'key':'nonContractPayment','fieldName':'非合同付款申请','display':true},"+
					"{'index':9,'key':'havePayment','fieldName':'已付款','display':true},"+
					"{'index':10,'key':'happenAmount','fieldName':'累计已发生','display':true}]";
			actualCostFields=(List)Jacksons.toList(jsonStr);
		}
		// Fields are ordered by their "index" value, so the order in the config does not determine
		// display order.
		CollectionUtils.sort(actualCostFields, "index");
		
		// Each field's "key" must name an entry already put into result above. The "display" flag
		// decides whether the field is added to displayLists.
		for(int k=0;k<actualCostFields.size();k++){
			Map map=actualCostFields.get(k);
			String name=(String)map.get("fieldName");
			String value=(String)this.getProperty((String)map.get("key"), result);
			boolean display=(Boolean)map.get("display");
			if(display){
				Map item=new HashMap();
				item.put("code", (String)map.get("key"));
				item.put("name", name);
				item.put("value", value);
				displayLists.add(item);
			}
		}
		result.put("displayLists", displayLists);
		
		// subjectList holds the rows after the second pass, with formatted string amounts and
		// optional colours, not raw numbers.
		result.put("subjectList", ls);
		return result;
	}
	//项目成本科目详情
	public List getProjectActualCostAnalysisSubjectCostList(int currentPage,int pageSize,Map conds) throws BfpException{
		RIMOperationsDomain rimOperationsDomain=(RIMOperationsDomain)getDomain("rimOperations");
		String project=(String)conds.get("project");
		Map result=rimOperationsDomain.getProjectActualCostAnalysisSubjectCostList(project,null,true, conds);
		// Returns an empty list when there is no result or no "rows" entry, so callers can iterate
		// without a null check.
		return (List) (result==null?new ArrayList<>(): (result.get("rows")==null?new ArrayList<>(): result.get("rows")));
	}

    public Map getProjectSubjectAmountData(String code,Map conds) throws BfpException {
		Map result = null;

		String struId = (String)conds.get("struId");
		String keyword = (String)conds.get("keyword");
		String project = (String)conds.get("project");
		String startDate = "1900-01-01";//开始日期
		String endDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());//结束日期(yyyy-MM-dd HH:mm:ss)
		String year="";
		String month="";
		if(conds!=null){
			year = (String)conds.get("year");
			month = (String)conds.get("month");
			endDate = (String)conds.get("endDate");
			if(StringUtils.isEmpty(endDate)) {//默认月底
				Calendar ca = Calendar.getInstance();
				ca.set(Calendar.YEAR, Integer.valueOf(year));
				ca.set(Calendar.MONTH, Integer.valueOf(month)-1);
				int lastDay = ca.getActualMaximum(Calendar.DAY_OF_MONTH);
				ca.set(Calendar.DAY_OF_MONTH, lastDay);
				endDate =new SimpleDateFormat("yyyy-MM-dd").format(ca.getTime());//结束日期(yyyy-MM-dd)
			}
		}
		//转义单引号，防止SQL注入
		endDate = endDate.replace("'", "''");
		struId = struId==null?"":struId.replace("'", "''");
		keyword = keyword==null?"":keyword.replace("'", "''");
		project = project==null?null:project.replace("'", "''");

		if ("cost".equals(code)) {
		//==========汇总部分
			String sql ="SELECT sa.foid as oid, acct.facctcode as code,acct.facctname as name,"+
						"stf.tname as applyMan,dept.fname as applyDept,sa.fvoucherDate as date,sal.FAPPLYAMOUNT as applyAmount,"+
						"(select ISNULL(sum(payline.FnowPayment),0) from tFinancePayMakeLine payline left join TSERVICECOMEGOBOOK book on book.FOID=payline.fBookOid "+
						"where book.fmclassOid in(select FCODE from TMACTIVITY where FMCLASS='011303011458701201' and FMFUNCTIONTYPECON=1) "+
						"and book.FMCLASSLINEOID=sal.foid) as payAmount "+
						"from TStaffApplyLine sal "+
						"inner join TSTAFFAPPLY sa on sa.fOid=sal.fParent and sa.fStatus=3 and sa.FVALIDTIME >= '"+startDate+"'  and sa.FVALIDTIME <= '"+endDate+"' "+//单据状态为已审批
						"left join TPROJECTACCOUNTLINE acct on acct.fOid=sal.fsubjectP "+
						"LEFT JOIN TSYSCORESTAFF stf on stf.toid=sa.FAPPLIER "+
						"LEFT JOIN TORGUNIT dept on dept.foid=sa.FAPPLYDEPARTMENT "+
						"left join TPROJECTACCOUNT ac on ac.fOid=acct.fParent "+
						"left join TACCOUNTCLASSIFY acf on acf.fOid=acct.FACCOUNTCLASSIFY "+
						"where acct.FPROJECT='"+project+"' "+
						"and acct.fstruid like '%"+struId+"%' "+
						"and ac.FNEWVER=1 "+ //只查询最新版本的
						"and acct.facctname like '"+keyword+"%' "+
						"and acct.FSTRUID<>'' "+
						"and acf.FFUNDFLOW=2"
						;//资金流类型为资金支出,这里应为2
			String moneySql ="select count(oid) as applyCount, CONVERT(varchar(100),CAST(sum(mytb.applyAmount)/10000 as DECIMAL(10,2))) as applyAmount,"+
							"CONVERT(varchar(100),CAST(sum(mytb.payAmount)/10000 as DECIMAL(10,2))) as payAmount "+
							"from ("+sql+") mytb";
			List ls=getBfpDao().findBySQL(moneySql, true);
			result =(Map)ls.get(0);
			//==========汇总部分
		}

		else if ("contract".equals(code)) {
		//==========汇总部分
			String select=" select contract.fproject,contract.fstatus,contract.fOid oid, org.fname companyName, project.fName projectName,"
					+ " contract.fVoucherId contractID, contract.FTITLE contractName, contract.foriginalEffectiveAmount contractAmount,"
					+" ProjectPartner.fName partA,"
					+"(select count(*) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID and alt.fvalidtime>= '"+startDate+"' and alt.fvalidtime<= '"+endDate+"') as alterCount,"
					+"(select count(*) from TCONTRACTSETTLEMENTV sett where sett.fStatus =3 and  sett.FCONTRACT = contract.FOID"
					+" and sett.fvalidtime>= '"+startDate+"' and sett.fvalidtime<= '"+endDate+"') as settleCount,"
					+"(select count(*) from TCONTRACTPAYMENTPLANV pay where pay.fStatus =3 and  pay.FCONTRACT = contract.FOID"
					+" and pay.fvalidtime>= '"+startDate+"' and pay.fvalidtime<= '"+endDate+"') as paymentCount,"
					+" (case when (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID and alt.fvalidtime>= '"+startDate+"' and alt.fvalidtime<= '"+endDate+"') "
					+" IS null then 0 "
					+" else (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID and alt.fvalidtime>= '"+startDate+"' and alt.fvalidtime<= '"+endDate+"') end)"
					+" as alterAmount,"
					+" (case when (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID and alt.fvalidtime>= '"+startDate+"' and alt.fvalidtime<= '"+endDate+"') "
					+" IS null "
					+" then contract.foriginalEffectiveAmount "
					+" else (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID and alt.fvalidtime>= '"+startDate+"' and alt.fvalidtime<= '"+endDate+"')"
					+" +contract.foriginalEffectiveAmount end) "
					+" as contractTotal,"
					+"(case when (select SUM(pay.FPAYMENTPLANOAMOUNT) from TCONTRACTPAYMENTPLANV pay where pay.fStatus =3 and  pay.FCONTRACT = contract.FOID  and pay.fvalidtime<= '"+endDate+"' ) "
					+" IS NUll then 0 "
					+" else (select SUM(pay.FPAYMENTPLANOAMOUNT) from TCONTRACTPAYMENTPLANV pay where pay.fStatus =3 and  pay.FCONTRACT = contract.FOID and  pay.fvalidtime<= '"+endDate+"' ) end)"
					+" as contractPayment,"
					+" (case when (select cset.FSETTLEMENTMONEY from TCONTRACTSETTLEMENTV cset where cset.fStatus =3 "
					+" and cset.fcontractSettlementType in (2,3) and  cset.FCONTRACT = contract.FOID  and cset.fvalidtime<= '"+endDate+"' )"
					+" IS null then (select SUM(cpset.FSETTLEMENTMONEY) from TCONTRACTPROGRESSSETTLEMENT cpset where cpset.fStatus =3 and  cpset.FCONTRACT = contract.FOID and cpset.fvalidtime<= '"+endDate+"')"
					+" else (select cset.FSETTLEMENTMONEY from TCONTRACTSETTLEMENTV cset where cset.fStatus =3 "
					+" and cset.fcontractSettlementType in (2,3) and  cset.FCONTRACT = contract.FOID  and cset.fvalidtime<= '"+endDate+"')  end) "
					+" as produceValue, "
					+" (case when (select cset.FSETTLEMENTMONEY from TCONTRACTSETTLEMENTV cset where cset.fStatus =3 "
					+" and cset.fcontractSettlementType in (2,3) and  cset.FCONTRACT = contract.FOID  and cset.fvalidtime<= '"+endDate+"')"
					+" IS null then (select SUM(cpset.FpressContractMoney) from TCONTRACTPROGRESSSETTLEMENT cpset where cpset.fStatus =3 and  cpset.FCONTRACT = contract.FOID and cpset.fvalidtime>= '"+startDate+"' and cpset.fvalidtime<= '"+endDate+"')" //没有源单据 = 结算单，取金额是另外一个字段
					+" else (select cset.FSETTLEMENTMONEY from TCONTRACTSETTLEMENTV cset where cset.fStatus =3 "
					+" and cset.fcontractSettlementType in (2,3) and  cset.FCONTRACT = contract.FOID  and cset.fvalidtime<= '"+endDate+"')  end) "
					+" as payment, "
					+"(select sum(cset.FSETTLEMENTMONEY) from TCONTRACTSETTLEMENTV cset where cset.fStatus =3 " //子查询，选择结算金额
					+" and cset.fcontractSettlementType in (2,3) and  cset.FCONTRACT = contract.FOID and cset.fvalidtime<= '"+endDate+"') as settleAmount,"
					//预估洽商
					+"(select sum(FestimateAlterAmount) from TEstimateAlterLine es where es.fparent=contract.FOID "
					+ "and es.FvoucherDate >= '"+startDate+"'  and es.FvoucherDate <= '"+endDate+"') as estimate,"
					+" (case when "
					+"\t(select SUM(payline.FnowPayment) from tFinancePayMakeLine payline where "
					+" payline.fParent in ( select pay.fOid from TFINANCEPAYMAKE pay where pay.fStatus =3 and fcurrentAccountType=2 and pay.entityOId=ProviderDirectory.fOid and pay.fvalidtime>= '"+startDate+"' and pay.fvalidtime<= '"+endDate+"')"
					+" and payline.fBookOid in "
					+"\t(select book.FOID from tserviceComeGoBook book where book.fmclassOid='A_ContractPaymentPlan' and book.fmclassNameOid in ("
					+"  select pay_plan.fOid from TCONTRACTPAYMENTPLANV pay_plan where pay_plan.fStatus =3 and  pay_plan.FCONTRACT = contract.fOid )))"
					+"\tIS null then 0 "
					+" else "
					+"\t(select SUM(payline.FnowPayment) from tFinancePayMakeLine payline where payline.fParent in "
					+"\t(select pay.fOid from TFINANCEPAYMAKE pay where pay.fStatus =3 and fcurrentAccountType=2 and pay.entityOId=ProviderDirectory.fOid  and pay.fvalidtime>= '"+startDate+"' and pay.fvalidtime<= '"+endDate+"' )"
					+" and payline.fBookOid in "
					+"\t(select book.FOID from tserviceComeGoBook book where book.fmclassOid='A_ContractPaymentPlan' "
					+" and book.fmclassNameOid in ( select pay_plan.fOid from TCONTRACTPAYMENTPLANV pay_plan "
					+"\twhere pay_plan.fStatus =3 and pay_plan.FCONTRACT = contract.fOid )))  "
					+"end)"
					+" as havePayment,"
					+" ProviderDirectory.fName partB,"
					+" contract.FVALIDTIME gestDate,"
					+" contract.FVALIDDATE validDate,"
					+" contract.FDISABLEDATE disableDate,"
					+" ContractCatalog.fName contractType,"
					+" dutyDepartment.FNAME dutyDepartment,"
					+" gestor.TNAME gestor,"
					+" contract.fRemark remark ";
			String from=" from TCONTRACT contract left join TORGUNIT org on org.fOid = contract.fCompanyOid "
					+ " left join TPROJECT project on project.fOid = contract.FPROJECT "
					+ " left join TProjectPartner ProjectPartner on ProjectPartner.fOid = contract.FPARTA "//甲方
					+ " left join TProviderDirectory ProviderDirectory on ProviderDirectory.fOid = contract.FPARTB "//乙方
					+ " left join TContractCatalog ContractCatalog on ContractCatalog.fOid = contract.FCONTRACTTYPE "//合同目录
					+" left join TORGUNIT dutyDepartment on dutyDepartment.fOid = contract.FDUTYDEPARTMENT"
					+"\tleft join TSYSCORESTAFF gestor on gestor.TOID = contract.fgestor"
				;
			String sql="select COUNT(mybt.oid) as contractCount,sum(mybt.alterCount) alterCount,sum(mybt.settleCount) settleCount,sum(mybt.paymentCount) paymentCount,"//合同数量
							+"CAST(SUM(mybt.contractAmount)/10000 as DECIMAL(10,2)) as contractAmount,"//原始合同金额
							+" CAST(SUM(mybt.alteramount)/10000 as DECIMAL(10,2)) as alterAmount," //洽商金额
							+"CAST(SUM(mybt.contractTotal)/10000 as DECIMAL(10,2)) as contractTotal," //合同总额
							+"CAST(SUM(mybt.contractPayment)/10000 as DECIMAL(10,2)) as contractPayment," //有效合同支付计划金额
							+"CAST(SUM(mybt.produceValue)/10000 as DECIMAL(10,2)) as productValue," //产值
							+"CAST(SUM(mybt.payment)/10000 as DECIMAL(10,2)) as payment,"
							+"CAST(SUM(mybt.havePayment)/10000 as DECIMAL(10,2)) as havePayment," //已支付金额
							+"CAST(SUM(mybt.settleAmount)/10000 as DECIMAL(10,2)) as settleAmount," //结算金额
							//预估洽商金额
							+"CAST(SUM(mybt.estimate)/10000 as DECIMAL(10,2)) as estimate "
							+"from ("
								+"select DISTINCT mycontract.oid,mycontract.alterCount,mycontract.settleCount,mycontract.paymentCount,"
								+"mycontract.contractAmount,mycontract.alterAmount,mycontract.contractTotal,mycontract.contractPayment,mycontract.produceValue,mycontract.payment,mycontract.havePayment,mycontract.estimate,"+
								"mycontract.settleAmount"+
								" from ("
								//子查询
								+select
								+from
								+" where contract.foid in("
								+"select fcontract from V_contractAlterSubject v,TPROJECTACCOUNTLINE proAcct where v.FPROJECTSUBJECT=proAcct.foid and v.FPROJECTSUBJECT is not null "
											+ " and proAcct.fstruid like '"+struId+"%' and proAcct.facctname like '%"+keyword+"%' and proAcct.FSTRUID<>'' "
										+")"
								+") mycontract "
							+"where mycontract.gestdate >= '"+startDate+"'  "
							+"and mycontract.gestdate <= '"+endDate+"' "
							+"and mycontract.fproject='"+project+"' "
							+"and mycontract.fstatus=3 "
					+") mybt";
			System.out.println(sql);
			List rs = getBfpDao().findBySQL(sql, true);
			 Map m = (Map)rs.get(0);
			 m.put("estimateSettle",NumberUtils.getBD(m.get("contractTotal")).add(NumberUtils.getBD(m.get("estimate"))));
			 m.put("happenAmount",NumberUtils.getBD(m.get("contractTotal")));
			 //==========汇总部分
			 List<Map> contractListFields = new ArrayList<Map>();
			 try {
				 //从配置文件中获取相关字段信息
				 Map uiConfig=Jacksons.FileToObj("ui_app/**/AppUI.json", Map.class);
				 if(uiConfig==null || uiConfig.get("contractChartListFields")==null) {
					 throw new BfpException("请在AppUI.json文件中配置contractChartListFields相应字段信息,请核实!");
				 }
				 contractListFields =(List<Map>)uiConfig.get("contractChartListFields");
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			CollectionUtils.sort(contractListFields,"index");
			List ls = new ArrayList();
			for (int k = 0; k < contractListFields.size(); k++) {
				Map map = contractListFields.get(k);
				String key = (String)map.get("key");
				String name = (String)map.get("fieldName");
				BigDecimal value =NumberUtils.getBD(getProperty(key, m));
				boolean display = (boolean)map.get("display");
				
				String countCount = (String)map.get("countCode");//数量字段
				Object count =getProperty(countCount, m);
				
				if (display) {
					Map item = new HashMap();
					item.put("name", (String)map.get("fieldName"));
					item.put("value", value.toString());
					//添加数量字段
					if(count!=null){
						item.put("count", count);
					}
					item.put("color", map.get("color"));
					ls.add(item);
				}
			}
			result = new LinkedHashMap();
			result.put("list", ls);
		}

		return result;
	}
	
	/**
	 * 获取项目科目数据
	 * @param code 类型
	 * @param page 第几页
	 * @param pageSize 每页记录数
	 * @param conds 查询条件
	 * @throws BfpException
	 */
	public Map getProjectSubjectListData(String code,int page,int pageSize,Map conds)
			throws BfpException {
		Map result = new HashMap();
		String struId = (String)conds.get("struId");//科目id
		String keyword = (String)conds.get("keyword");//关键字
		String project = (String)conds.get("project");//项目ID
		String startDate = "1900-01-01";//开始日期
		String endDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());//结束日期
		String year = "";
		String month = "";
		DecimalFormat df = new DecimalFormat("###,##0.00");
		if(conds != null){
			year = (String)conds.get("year");
			month = (String)conds.get("month");
			endDate = (String)conds.get("endDate");
			if(StringUtils.isEmpty(endDate)){
				Calendar ca = Calendar.getInstance();
				ca.set(Calendar.YEAR, Integer.valueOf(year));
				ca.set(Calendar.MONTH, Integer.valueOf(month)-1);
				int lastDay = ca.getActualMaximum(Calendar.DAY_OF_MONTH);
				ca.set(Calendar.DAY_OF_MONTH, lastDay);
				endDate = new SimpleDateFormat("yyyy-MM-dd").format(ca.getTime());
			}
		}
		
		
	   
        String pageSql = "";//查询总记录数的sql

		struId = (struId==null?"":struId);
		keyword = (keyword==null?"":keyword);

		//转义单引号,防止拼接sql时被注入
		struId = struId.replace("'", "''");
		keyword = keyword.replace("'", "''");
		if(project != null){
			project = project.replace("'", "''");
		}
		endDate = endDate.replace("'", "''");
		
		//花费
		if("cost".equals(code)){
			String sql = new StringBuilder()
					.append("SELECT sa.foid as oid, acct.facctcode as code,acct.facctname as name,stf.tname as applyMan,dept.fname as applyDept,")
					.append("(case sa.fexpenseType when 1 then '员工报销' when 2 then '差旅报销' when 3 then '非合同付款申请' end) as type,")
					.append("CONVERT(varchar(100), sa.fvoucherDate, 23) as date,sal.FAPPLYAMOUNT as applyAmount,")
					.append("(select ISNULL(sum(payline.FnowPayment),0) from tFinancePayMakeLine payline left join TSERVICECOMEGOBOOK book on book.FOID=payline.fBookOid ")
					.append("where book.fmclassOid in(select FCODE from TMACTIVITY where FMCLASS='011303011458701201' and FMFUNCTIONTYPECON=1) ")
					.append("and book.FMCLASSLINEOID=sal.foid) as payAmount ")
					.append("from TStaffApplyLine sal ")
					.append("inner join TSTAFFAPPLY sa on sa.fOid=sal.fParent and sa.fStatus=3 and sa.FVALIDTIME >= '"+startDate+"'  and sa.FVALIDTIME <= '"+endDate+"' ")
					.append("left join TPROJECTACCOUNTLINE acct on acct.fOid=sal.fsubjectP ")
					.append("LEFT JOIN TSYSCORESTAFF stf on stf.toid=sa.FAPPLIER ")
					.append("LEFT JOIN TORGUNIT dept on dept.foid=sa.FAPPLYDEPARTMENT ")
					.append("left join TPROJECTACCOUNT ac on ac.fOid=acct.fParent ")
					.append("left join TACCOUNTCLASSIFY acf on acf.fOid=acct.FACCOUNTCLASSIFY ")
					.append("where acct.FPROJECT='"+project+"' ")
					.append("and acct.fstruid like '%"+struId+"%' ")
					.append("and ac.FNEWVER=1 ")
					.append("and (acct.facctname like '"+keyword+"%' ")
					.append("or acct.facctcode like '%"+keyword+"%') ")
					.append("and acct.FSTRUID<>'' and acf.FFUNDFLOW=2")
					.toString();


			pageSql = new StringBuilder()
					.append("select count(*) as count from TStaffApplyLine sal ")
					.append("inner join TSTAFFAPPLY sa on sa.fOid=sal.fParent and sa.fStatus=3 and sa.FVALIDTIME >= '"+startDate+"'  and sa.FVALIDTIME <= '"+endDate+"' ")
					.append("left join TPROJECTACCOUNTLINE acct on acct.fOid=sal.fsubjectP ")
					.append("LEFT JOIN TSYSCORESTAFF stf on stf.toid=sa.FAPPLIER ")
					.append("LEFT JOIN TORGUNIT dept on dept.foid=sa.FAPPLYDEPARTMENT ")
					.append("left join TPROJECTACCOUNT ac on ac.fOid=acct.fParent ")
					.append("left join TACCOUNTCLASSIFY acf on acf.fOid=acct.FACCOUNTCLASSIFY ")
					.append("where acct.FPROJECT='"+project+"' ")
					.append("and acct.fstruid like '%"+struId+"%' ")
					.append("and ac.FNEWVER=1 ")
					.append("and (acct.facctname like '"+keyword+"%' ")
					.append("or acct.facctcode like '%"+keyword+"%') ")
					.append("and acct.FSTRUID<>'' and acf.FFUNDFLOW=2" )
					.toString();

			List rs = getBfpDao().findBySQLPage(sql, "date desc", pageSize, page);
			if(rs!=null){
				Map item = null;
				Iterator<Map> it = rs.iterator();
				while (it.hasNext()){
					item = it.next();
					item.put("applyAmount", df.format(item.get("applyAmount")==null?0:item.get("applyAmount")));
					item.put("payAmount", df.format(item.get("payAmount")==null?0:item.get("payAmount")));
				}
			}
			result.put("dataList", rs);
		}
		//合同
		else if("contract".equals(code)){
			String select = new StringBuilder(" select contract.fproject,contract.fstatus,")
				.append("contract.fOid oid, org.fname companyName, project.fName projectName, contract.fVoucherId contractID, ")
				.append("contract.FTITLE contractName, contract.foriginalEffectiveAmount contractAmount, ProjectPartner.fName partA, ")
				
				.append("(case when (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt ")
				.append("where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID and alt.fvalidtime>= '"+startDate+"' and alt.fvalidtime<= '"+endDate+"') ")
				.append(" IS null then 0 ")
				.append(" else (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3")
				.append(" and  alt.FCONTRACT = contract.FOID and alt.fvalidtime>= '"+startDate+"' and alt.fvalidtime<= '"+endDate+"') end)")
				.append(" as alterAmount,")
				
				.append(" (case when (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt ")
				.append("where alt.fStatus =3 and  alt.FCONTRACT = contract.FOID and alt.fvalidtime>= '"+startDate+"' and alt.fvalidtime<= '"+endDate+"') ")
				.append(" IS null ")
				.append(" then contract.foriginalEffectiveAmount ")
				.append(" else (select SUM(alt.FORIGINALAMOUNT) from TCONTRACTALTERATIONV alt where alt.fStatus =3")
				.append(" and  alt.FCONTRACT = contract.FOID and alt.fvalidtime>= '"+startDate+"' and alt.fvalidtime<= '"+endDate+"')")
				.append(" +contract.foriginalEffectiveAmount end) ")
				.append(" as contractTotal,")
				
				.append("(case when (select SUM(pay.FPAYMENTPLANOAMOUNT) from TCONTRACTPAYMENTPLANV pay where pay.fStatus =3 and  ")
				.append("pay.FCONTRACT = contract.FOID  and pay.fvalidtime<= '"+endDate+"' ) ")
				.append(" IS NUll then 0 ")
				.append(" else (select SUM(pay.FPAYMENTPLANOAMOUNT) from TCONTRACTPAYMENTPLANV pay where pay.fStatus =3 and  ")
				.append("pay.FCONTRACT = contract.FOID and  pay.fvalidtime<= '"+endDate+"' ) end)")
				.append(" as contractPayment,")
				//本期结算值
				.append(" (case when (select cset.FSETTLEMENTMONEY from TCONTRACTSETTLEMENTV cset where cset.fStatus =3 ")
				.append(" and cset.fcontractSettlementType in (2,3) and  cset.FCONTRACT = contract.FOID ")
				.append(" and cset.fvalidtime<= '"+endDate+"' )")
				.append(" IS null then (select SUM(cpset.FSETTLEMENTMONEY) from TCONTRACTPROGRESSSETTLEMENT cpset where cpset.fStatus =3")
				.append(" and  cpset.FCONTRACT = contract.FOID and cpset.fvalidtime<= '"+endDate+"')")
				.append(" else (select cset.FSETTLEMENTMONEY from TCONTRACTSETTLEMENTV cset where cset.fStatus =3 ")
				.append(" and cset.fcontractSettlementType in (2,3) and  cset.FCONTRACT = contract.FOID ")
				.append(" and cset.fvalidtime<= '"+endDate+"')  end) ")
				.append(" as productValue, ")
				
				.append(" (case when (select cset.FSETTLEMENTMONEY from TCONTRACTSETTLEMENTV cset where cset.fStatus =3 ")
				.append(" and cset.fcontractSettlementType in (2,3) and  cset.FCONTRACT = contract.FOID ")
				.append(" and cset.fvalidtime<= '"+endDate+"')")
				.append(" IS null then (select SUM(cpset.FpressContractMoney) from TCONTRACTPROGRESSSETTLEMENT cpset where cpset.fStatus =3")
				.append(" and  cpset.FCONTRACT = contract.FOID and cpset.fvalidtime>= '"+startDate+"' and cpset.fvalidtime<= '"+endDate+"')")
				.append(" else (select cset.FSETTLEMENTMONEY from TCONTRACTSETTLEMENTV cset where cset.fStatus =3 ")
				.append(" and cset.fcontractSettlementType in (2,3) and  cset.FCONTRACT = contract.FOID ")
				.append(" and cset.fvalidtime<= '"+endDate+"')  end) ")
				.append(" as payment, ")
				//结算值
				.append("(select sum(cset.FSETTLEMENTMONEY) from TCONTRACTSETTLEMENTV cset where cset.fStatus =3 ")
				.append(" and cset.fcontractSettlementType in (2,3) and  cset.FCONTRACT = contract.FOID and cset.fvalidtime<= '"+endDate+"') as settleAmount,")
				.append("(select sum(FestimateAlterAmount) from TEstimateAlterLine es where es.fparent=contract.FOID and es.FvoucherDate >= '"+startDate+"'  ")
				.append("and es.FvoucherDate <= '"+endDate+"') as estimate,")

				.append(" (case when ")
				.append("\t(select SUM(payline.FnowPayment) from tFinancePayMakeLine payline where ")
				.append(" payline.fParent in ( ")
				//付款单
				.append("select pay.fOid from TFINANCEPAYMAKE pay where pay.fStatus =3 ")
				.append("and fcurrentAccountType=2 and pay.entityOId=ProviderDirectory.fOid ")
				.append("and pay.fvalidtime>= '"+startDate+"' and pay.fvalidtime<= '"+endDate+"')")
				.append(" and payline.fBookOid in ")
				//资金收支
				.append("\t(select book.FOID from tserviceComeGoBook book where book.fmclassOid='A_ContractPaymentPlan' ")
				.append("and book.fmclassNameOid in (")
				//合同付款计划
				.append("  select pay_plan.fOid from TCONTRACTPAYMENTPLANV pay_plan where pay_plan.fStatus =3 ")
				.append("and  pay_plan.FCONTRACT = contract.fOid )))")
				.append("\tIS null then 0 ")
				.append(" else ")
				.append("\t(select SUM(payline.FnowPayment) from tFinancePayMakeLine payline where payline.fParent in ")
				.append("\t(select pay.fOid from TFINANCEPAYMAKE pay where pay.fStatus =3 and fcurrentAccountType=2 ")
				.append("and pay.entityOId=ProviderDirectory.fOid  ")
				.append("and pay.fvalidtime>= '"+startDate+"' and pay.fvalidtime<= '"+endDate+"' )")		
				.append(" and payline.fBookOid in ")
				.append("\t(select book.FOID from tserviceComeGoBook book where book.fmclassOid='A_ContractPaymentPlan' ")
				.append(" and book.fmclassNameOid in ( select pay_plan.fOid from TCONTRACTPAYMENTPLANV pay_plan ")
				.append("\twhere pay_plan.fStatus =3 and pay_plan.FCONTRACT = contract.fOid )))  ")
				.append("end)")
				.append(" as havePayment,")
				.append(" ProviderDirectory.fName partB,")//乙方
				.append(" contract.FVALIDTIME gestDate,")//签订日期
				.append(" contract.FVALIDDATE validDate,")//合同开始日期
				.append(" contract.FDISABLEDATE disableDate,")//合同结束日期
				.append(" ContractCatalog.fName contractType,")
				.append(" dutyDepartment.FNAME dutyDepartment,")//甲方责任部门
				.append(" gestor.TNAME gestor,")//经办人
				.append(" contract.fRemark remark ")//备注
				.toString();

			String from = " from TCONTRACT contract "
					
				+"left join TORGUNIT org on org.fOid = contract.fCompanyOid "
						
				+" left join TPROJECT project on project.fOid = contract.FPROJECT "
						
				+" left join TProjectPartner ProjectPartner on ProjectPartner.fOid = contract.FPARTA "
				
				+" left join TProviderDirectory ProviderDirectory on ProviderDirectory.fOid = contract.FPARTB "
						
				+" left join TContractCatalog ContractCatalog on ContractCatalog.fOid = contract.FCONTRACTTYPE "

				+" left join TORGUNIT dutyDepartment on dutyDepartment.fOid = contract.FDUTYDEPARTMENT"
						
				+"\tleft join TSYSCORESTAFF gestor on gestor.TOID = contract.fgestor";

		   //统计
		   String sql = new StringBuilder()
				   .append("select proAcct.facctcode as code,proAcct.facctname acctName,mycontract.oid,mycontract.companyname,mycontract.projectname,mycontract.contractname,mycontract.contractID,")
				   .append("CAST(mycontract.contractAmount as DECIMAL(15,2)) as contractAmount,mycontract.partA,")
				   .append("CAST(mycontract.alterAmount as DECIMAL(15,2)) as alterAmount,")
				   .append("CAST(mycontract.contractTotal as DECIMAL(15,2)) as contractTotal,")
				   .append("CAST(mycontract.payment as DECIMAL(15,2)) as payment,")
				   .append("CAST(mycontract.estimate as DECIMAL(15,2)) as estimate,")
				   .append("CAST(mycontract.productValue as DECIMAL(15,2)) as productValue,")
				   .append("CAST(mycontract.contractPayment as DECIMAL(15,2)) as contractPayment,")
				   .append("CAST(mycontract.havePayment as DECIMAL(15,2)) as havePayment, ")
				   .append("CAST(mycontract.settleAmount as DECIMAL(15,2)) as settleAmount,")
				   .append("mycontract.partb,")
				   .append("CONVERT(varchar(100), mycontract.gestdate, 23) as gestDate,")
				   .append("mycontract.validdate,")
				   .append("mycontract.disabledate,")
				   .append("mycontract.contracttype,")
				   .append("mycontract.dutydepartment,")
				   .append("mycontract.gestor,")
				   .append("mycontract.remark ")
				   .append("from ")
				   .append("(select fparent fparent,fprojectsubject fprojectsubject  from TSUBJECTLINE UNION SELECT fparent fparent,fprojectsubject fprojectsubject from TCONTRACTALTERATIONVSUBJECTLINE) subline ")
				   .append("LEFT JOIN(").append(select).append(from).append(") mycontract ")
				   .append("ON mycontract.oid = subline.fparent ")
				   .append("LEFT JOIN TPROJECTACCOUNTLINE proAcct ON proAcct.foid=subline.fprojectsubject ")
				   .append("where subline.fprojectsubject is not null  ")
				   .append("and mycontract.gestdate >= '"+startDate+"'  ")
				   .append("and mycontract.gestdate <= '"+endDate+"' ")
				   .append("and mycontract.fproject='"+project+"' ")
				   .append("and mycontract.fstatus=3 ")
				   .append("and proAcct.fstruid like '"+struId+"%' ")
				   .append("and (proAcct.facctname like '%"+keyword+"%' ")
				   .append("or proAcct.facctcode like '%"+keyword+"%' ")
				   .append("or mycontract.contractname like '%"+keyword+"%' ")
				   .append("or mycontract.contractID  like '%"+keyword+"%') ")
				   .append(" and proAcct.FSTRUID<>''")
				   .toString();
		   //查询总页数的时候sql
			pageSql = new StringBuilder()
					   .append("select count(*) as count from ")
					   .append("TSUBJECTLINE subline ")
					   .append("LEFT JOIN(").append(select).append(from).append(") mycontract ")
					   .append("ON mycontract.oid = subline.fparent ")
					   .append("LEFT JOIN TPROJECTACCOUNTLINE proAcct ON proAcct.foid=subline.fprojectsubject ")
					   .append("where subline.fprojectsubject is not null  ")
					   .append("and mycontract.gestdate >= '"+startDate+"'  ")
					   .append("and mycontract.gestdate <= '"+endDate+"' ")
					   .append("and proAcct.fproject='"+project+"' ")
					   .append("and mycontract.fstatus=3 ")
					   .append("and proAcct.fstruid like '"+struId+"%' ")
					   .append("and (proAcct.facctname like '%"+keyword+"%' ")
					   .append("or proAcct.facctcode like '%"+keyword+"%' ")
					   .append("or mycontract.contractname like '%"+keyword+"%' ")
					   .append("or mycontract.contractID  like '%"+keyword+"%') ")
					   .append("and proAcct.FSTRUID<>''")
					   .toString();

			System.out.println(sql);

        	//合同明细
        	List<Map> contractListFields = new ArrayList<Map>();
        	try {
        		Map uiConfig = (Map)Jacksons.FileToObj("ui_app/**/AppUI.json",Map.class);
      			if(uiConfig != null && uiConfig.get("contractListFields")!=null){
      				contractListFields = (List<Map>)uiConfig.get("contractListFields");
      			}
      			else{
      				throw new BfpException("请在AppUI.json文件中配置contractListFields相应字段信息,请核实!");
      			}
      		}catch (Exception e) {
      			e.printStackTrace();
      		}

          //根据index进行从小到大的排列
          CollectionUtils.sort(contractListFields, "index");
							
		   List rs = getBfpDao().findBySQLPage(sql,"projectName,gestDate desc" , pageSize, page);
		   if(rs!=null){
			    Map item = null;
				Iterator<Map> it = rs.iterator();
				while (it.hasNext()){
					item = it.next();

                    double contractAmount = NumberUtils.getBD(item.get("contractAmount")).doubleValue();//签订合同额
                    double alterAmount = NumberUtils.getBD(item.get("alterAmount")).doubleValue();//变更额
                    double settleAmount = NumberUtils.getBD(item.get("settleAmount")).doubleValue();//结算额
                    double productValue = NumberUtils.getBD(item.get("productValue")).doubleValue();//产值
                    double contractPayment = NumberUtils.getBD(item.get("contractPayment")).doubleValue();//合同申请付款
                    double contractHave = NumberUtils.getBD(item.get("havePayment")).doubleValue();//合同已付款
                    double contractTotalAmount=contractAmount+alterAmount;//合同总值=签订合同额+变更额
                    BigDecimal alterRate = (contractAmount==0?BigDecimal.ZERO:(new BigDecimal((alterAmount*100)/contractAmount)).setScale(2,BigDecimal.ROUND_HALF_UP));//变更率
                    item.put("alterRate",alterRate+"%");
                    BigDecimal proValRate = (contractTotalAmount==0?BigDecimal.ZERO:(new BigDecimal((productValue*100)/contractTotalAmount)).setScale(2,BigDecimal.ROUND_HALF_UP));//产值率
                    item.put("proValRate",proValRate+"%");
                    BigDecimal settleRate = (contractTotalAmount==0?BigDecimal.ZERO:(new BigDecimal((settleAmount*100)/contractTotalAmount)).setScale(2,BigDecimal.ROUND_HALF_UP));//结算率
                    item.put("settleRate",settleRate+"%");
                    BigDecimal conApplyRate = (contractTotalAmount==0?BigDecimal.ZERO:(new BigDecimal((contractPayment*100)/contractTotalAmount)).setScale(2,BigDecimal.ROUND_HALF_UP));//合同申请付款率
                    item.put("conApplyRate",conApplyRate+"%");
                    BigDecimal conHaveRate = (contractPayment==0?BigDecimal.ZERO:(new BigDecimal((contractHave*100)/contractPayment)).setScale(2,BigDecimal.ROUND_HALF_UP));//合同已付款率
                    item.put("conHaveRate",conHaveRate+"%");

					item.put("estimateSettle", df.format(NumberUtils.add(new BigDecimal[]{NumberUtils.getBD(item.get("contractAmount")), NumberUtils.getBD(item.get("estimate"))})));
					item.put("happenAmount", df.format(NumberUtils.add(new BigDecimal[]{NumberUtils.getBD(item.get("contractAmount")), NumberUtils.getBD(item.get("estimate"))})));
					item.put("contractTotal", df.format(NumberUtils.getBD(item.get("contractTotal")))+"("+df.format(contractAmount)+"+"+df.format(alterAmount)+")");
					item.put("contractAmount", df.format(NumberUtils.getBD(item.get("contractAmount"))));
					item.put("alterAmount", df.format(NumberUtils.getBD(item.get("alterAmount"))));
					item.put("estimate", df.format(NumberUtils.getBD(item.get("estimate"))));
					item.put("productValue", df.format(NumberUtils.getBD(item.get("productValue"))));
					item.put("settleAmount", df.format(NumberUtils.getBD(item.get("settleAmount"))));
					item.put("estimateSettle", df.format(NumberUtils.getBD(item.get("estimateSettle"))));
					item.put("payment", df.format(NumberUtils.getBD(item.get("payment"))));
					item.put("contractPayment", df.format(NumberUtils.getBD(item.get("contractPayment"))));
					item.put("havePayment", df.format(NumberUtils.getBD(item.get("havePayment"))));
					item.put("happenAmount", df.format(NumberUtils.getBD(item.get("happenAmount"))));

                    //判断是否显示该字段
					List displayLists = new ArrayList();
					Map itemL = new HashMap();
					for(int k = 0; k < contractListFields.size(); k++){
						Map m = contractListFields.get(k);
						String key = (String)m.get("key");
						String name = "";
						if("contractTotal".equals(key)){
							continue;
						}
						name = (String)m.get("fieldName");
						String value = (String)getProperty(key, item);
							boolean display = (Boolean)m.get("display");
							if(display){
								itemL = new HashMap();
								itemL.put("code", key);
								itemL.put("name", name);
								itemL.put("value", value);
								displayLists.add(itemL);
							}
						//添加了list后,移除多余属性
						item.remove(key);
					}
					item.put("list", displayLists);
				}
		   }
		   result.put("dataList", rs);
           
		}
		result.put("page", getPage(pageSql,page,pageSize));
		return result;
	}

	/**
	 * 获取案场人员看板上的销售员列表
	 * @param conds
	 * @return
	 * @throws BfpException
	 */
	public List getProjectSales(Map conds)throws BfpException{
		List rsList = null;
		String projectOid = (String)conds.get("project");
		StringBuilder _criteria= new StringBuilder(" and 1=1 ");
		StringUtils.isEmpty(projectOid);
		String _criteriaString =_criteria.toString();
		StringBuilder _hql = new StringBuilder("select top 5 s.toid oid,s.tname name,s.fcellphone mobile, sg.fname saleGroupName,sg.foid saleGroup from TSALEGROUPMEMBERLINE l LEFT JOIN TSYSCORESTAFF s on s.toid=l.fprojectStaff LEFT JOIN TSALEGROUP sg on sg.foid=l.fparent where 1=1 ");
		_hql.append(_criteriaString );
		rsList = getBfpDao().findBySQL(_hql.toString(), true);
		return rsList;
	}
	

	/**
	 * 获取案场销售信息看板
	 * @param conds 包含 company、project、dateYear、dateMonth
	 * @return
	 * @throws BfpException
	 */
	public Map findProjectSaleInfoBoard(Map conds) throws BfpException{
	  List rsList = null;
	  Map result = null;
	  String companyOid = (String)conds.get("company");
	  String projectOid = (String)conds.get("project");
	  String dateYear = (String)conds.get("dateYear");
	  String dateMonth= (String)conds.get("dateMonth");
	  // 单引号转义，防止拼接SQL时注入
	  if(companyOid != null) companyOid = companyOid.replace("'", "''");
	  if(projectOid != null) projectOid = projectOid.replace("'", "''");
	  if(dateYear != null) dateYear = dateYear.replace("'", "''");
	  if(dateMonth != null) dateMonth = dateMonth.replace("'", "''");
	  StringBuilder sql = new StringBuilder("select sum(xdCount) xdCount,sum(rgAmount) rgAmount,sum(htAmount) htAmount,sum(ldCount) ldCount,sum(lfCount) lfCount, ");
	  sql.append("sum(xsPlanAmount) xsPlanAmount,sum(xsPlanAmount01) xsPlanAmount01,sum(xsPlanAmount02) xsPlanAmount02,sum(xsPlanAmount03) xsPlanAmount03,sum(xsPlanAmount04) xsPlanAmount04,sum(xsPlanAmount05) xsPlanAmount05, ");
	  sql.append("sum(xsPlanAmount06) xsPlanAmount06,sum(xsPlanAmount07) xsPlanAmount07,sum(xsPlanAmount08) xsPlanAmount08,sum(xsPlanAmount09) xsPlanAmount09,sum(xsPlanAmount10) xsPlanAmount10,sum(xsPlanAmount11) xsPlanAmount11, ");
	  sql.append("sum(xsPlanAmount12) xsPlanAmount12,sum(hkPlanAmount) hkPlanAmount,sum(hkPlanAmount01) hkPlanAmount01,sum(hkPlanAmount02) hkPlanAmount02,sum(hkPlanAmount03) hkPlanAmount03,sum(hkPlanAmount04) hkPlanAmount04, ");
	  sql.append("sum(hkPlanAmount05) hkPlanAmount05,sum(hkPlanAmount06) hkPlanAmount06,sum(hkPlanAmount07) hkPlanAmount07,sum(hkPlanAmount08) hkPlanAmount08,sum(hkPlanAmount09) hkPlanAmount09,sum(hkPlanAmount10) hkPlanAmount10, ");
	  sql.append("sum(hkPlanAmount11) hkPlanAmount11,sum(hkPlanAmount12) hkPlanAmount12, ");
	  sql.append("sum(saleAmountAct) saleAmountAct,sum(saleAmountAct01) saleAmountAct01,sum(saleAmountAct02) saleAmountAct02,sum(saleAmountAct03) saleAmountAct03,sum(saleAmountAct04) saleAmountAct04  ");
	  sql.append(",sum(saleAmountAct05) saleAmountAct05,sum(saleAmountAct06) saleAmountAct06,sum(saleAmountAct07) saleAmountAct07,sum(saleAmountAct08) saleAmountAct08,sum(saleAmountAct09) saleAmountAct09 ");
	  sql.append(",sum(saleAmountAct10) saleAmountAct10,sum(saleAmountAct11) saleAmountAct11,sum(saleAmountAct12) saleAmountAct12, ");
	  sql.append("sum(isnull(hkAmountAct,0.00)) hkAmountAct,sum(isnull(hkAmountAct01,0.00)) hkAmountAct01,sum(isnull(hkAmountAct02,0.00)) hkAmountAct02,sum(isnull(hkAmountAct03,0.00)) hkAmountAct03 ");
	  sql.append(",sum(isnull(hkAmountAct04,0.00)) hkAmountAct04,sum(isnull(hkAmountAct05,0.00)) hkAmountAct05,sum(isnull(hkAmountAct06,0.00)) hkAmountAct06,sum(isnull(hkAmountAct07,0.00)) hkAmountAct07 ");
	  sql.append(",sum(isnull(hkAmountAct08,0.00)) hkAmountAct08,sum(isnull(hkAmountAct09,0.00)) hkAmountAct09,sum(isnull(hkAmountAct10,0.00)) hkAmountAct10,sum(isnull(hkAmountAct11,0.00)) hkAmountAct11,sum(isnull(hkAmountAct12,0.00)) hkAmountAct12, ");
	  
	  
	  sql.append("sum(rgCount1) rgCount1,sum(rgAmount1) rgAmount1,sum(qyCount1) qyCount1,sum(qyAmount1) qyAmount1,sum(payPlanAmount1) payPlanAmount1,sum(skAmount1) skAmount1, ");
	  sql.append("sum(rgCount2) rgCount2,sum(rgAmount2) rgAmount2,sum(qyCount2) qyCount2,sum(qyAmount2) qyAmount2,sum(payPlanAmount2) payPlanAmount2,sum(skAmount2) skAmount2,");
	  sql.append("sum(rgCount3) rgCount3,sum(rgAmount3) rgAmount3,sum(qyCount3) qyCount3,sum(qyAmount3) qyAmount3,sum(payPlanAmount3) payPlanAmount3,sum(skAmount3) skAmount3,");
	  sql.append("sum(rgCount4) rgCount4,sum(rgAmount4) rgAmount4,sum(qyCount4) qyCount4,sum(qyAmount4) qyAmount4,sum(payPlanAmount4) payPlanAmount4,sum(skAmount4) skAmount4, ");
	  sql.append("sum(rgCount5) rgCount5,sum(rgAmount5) rgAmount5,sum(qyCount5) qyCount5,sum(qyAmount5) qyAmount5,sum(payPlanAmount5) payPlanAmount5,sum(skAmount5) skAmount5, ");
	  sql.append("sum(rgCount6) rgCount6,sum(rgAmount6) rgAmount6,sum(qyCount6) qyCount6,sum(qyAmount6) qyAmount6,sum(payPlanAmount6) payPlanAmount6,sum(skAmount6) skAmount6, ");
	  sql.append("sum(rgCount7) rgCount7,sum(rgAmount7) rgAmount7,sum(qyCount7) qyCount7,sum(qyAmount7) qyAmount7,sum(payPlanAmount7) payPlanAmount7,sum(skAmount7) skAmount7, ");
	  sql.append("sum(rgCount8) rgCount8,sum(rgAmount8) rgAmount8,sum(qyCount8) qyCount8,sum(qyAmount8) qyAmount8,sum(payPlanAmount8) payPlanAmount8,sum(skAmount8) skAmount8, ");
	  sql.append("sum(rgCount9) rgCount9,sum(rgAmount9) rgAmount9,sum(qyCount9) qyCount9,sum(qyAmount9) qyAmount9,sum(payPlanAmount9) payPlanAmount9,sum(skAmount9) skAmount9, ");
	  sql.append("sum(rgCount10) rgCount10,sum(rgAmount10) rgAmount10,sum(qyCount10) qyCount10,sum(qyAmount10) qyAmount10,sum(payPlanAmount10) payPlanAmount10,sum(skAmount10) skAmount10, ");
	  sql.append("sum(rgCount11) rgCount11,sum(rgAmount11) rgAmount11,sum(qyCount11) qyCount11,sum(qyAmount11) qyAmount11,sum(payPlanAmount11) payPlanAmount11,sum(skAmount11) skAmount11, ");
	  sql.append("sum(rgCount12) rgCount12,sum(rgAmount12) rgAmount12,sum(qyCount12) qyCount12,sum(qyAmount12) qyAmount12,sum(payPlanAmount12) payPlanAmount12,sum(skAmount12) skAmount12, ");
	  
	  
	  sql.append("sum(zlTime1) zlTime1,sum(zlTime2) zlTime2,sum(zlTime3) zlTime3,sum(zlTime4) zlTime4,sum(zlTime5) zlTime5,sum(zlTime6) zlTime6, ");
	  sql.append("sum(values1) values1,sum(values2) values2,sum(values3) values3,sum(values4) values4,sum(values5) values5,sum(values6) values6,sum(values7) values7, ");
	  sql.append("sum(count1) count1,sum(count2) count2,sum(count3) count3,sum(count4) count4,sum(count5) count5,sum(count6) count6,sum(count7) count7, ");
	  sql.append("sum(rgNOqy1) rgNOqy1,sum(rgNOqy2) rgNOqy2,sum(rgNOqy3) rgNOqy3,sum(rgNOqy4) rgNOqy4,sum(rgNOqy5) rgNOqy5,sum(rgNOqy6) rgNOqy6, ");
	  sql.append("sum(sfNotPay1) sfNotPay1,sum(sfNotPay2) sfNotPay2,sum(sfNotPay3) sfNotPay3,sum(sfNotPay4) sfNotPay4,sum(sfNotPay5) sfNotPay5,sum(sfNotPay6) sfNotPay6, ");
	  sql.append("sum(onceNotPay1) onceNotPay1,sum(onceNotPay2) onceNotPay2,sum(onceNotPay3) onceNotPay3,sum(onceNotPay4) onceNotPay4,sum(onceNotPay5) onceNotPay5,sum(onceNotPay6) onceNotPay6, ");
	  sql.append("sum(canSaleValues1) canSaleValues1,sum(canSaleValues2) canSaleValues2,sum(canSaleValues3) canSaleValues3, ");
	  sql.append("sum(ldlfCount) ldlfCount,sum(rgCount) rgCount,sum(qyCount) qyCount,sum(fqCount) fqCount");
	  sql.append(" from( ");
	  //小订、认购、合同签约情况
	  sql.append("select sum(tb.xdCount) xdCount,sum(tb.rgAmount) rgAmount,sum(tb.htAmount) htAmount,sum(tb.ldCount) ldCount,sum(tb.lfCount) lfCount ");
	  sql.append(",0 xsPlanAmount,0 xsPlanAmount01,0 xsPlanAmount02,0 xsPlanAmount03,0 xsPlanAmount04,0 xsPlanAmount05, ");
	  sql.append("0 xsPlanAmount06,0 xsPlanAmount07,0 xsPlanAmount08,0 xsPlanAmount09,0 xsPlanAmount10,0 xsPlanAmount11,0 xsPlanAmount12, ");
	  sql.append("0 hkPlanAmount,0 hkPlanAmount01,0 hkPlanAmount02,0 hkPlanAmount03,0 hkPlanAmount04,0 hkPlanAmount05,0 hkPlanAmount06 ");
	  sql.append(",0 hkPlanAmount07,0 hkPlanAmount08,0 hkPlanAmount09,0 hkPlanAmount10,0 hkPlanAmount11,0 hkPlanAmount12, ");
	  sql.append("0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04 ");
	  sql.append(",0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ");
	  sql.append(",0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12, ");
	  sql.append("0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03 ");
	  sql.append(",0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ");
	  sql.append(",0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11 ");
	  sql.append(",0 hkAmountAct12, ");
	  sql.append("0 rgCount1,0 rgAmount1,0 qyCount1,0 qyAmount1,0 payPlanAmount1,0 skAmount1, ");
	  sql.append("0 rgCount2,0 rgAmount2,0 qyCount2,0 qyAmount2,0 payPlanAmount2,0 skAmount2, ");
	  sql.append("0 rgCount3,0 rgAmount3,0 qyCount3,0 qyAmount3,0 payPlanAmount3,0 skAmount3, ");
	  sql.append("0 rgCount4,0 rgAmount4,0 qyCount4,0 qyAmount4,0 payPlanAmount4,0 skAmount4, ");
	  sql.append("0 rgCount5,0 rgAmount5,0 qyCount5,0 qyAmount5,0 payPlanAmount5,0 skAmount5, ");
	  sql.append("0 rgCount6,0 rgAmount6,0 qyCount6,0 qyAmount6,0 payPlanAmount6,0 skAmount6, ");
	  sql.append("0 rgCount7,0 rgAmount7,0 qyCount7,0 qyAmount7,0 payPlanAmount7,0 skAmount7, ");
	  sql.append("0 rgCount8,0 rgAmount8,0 qyCount8,0 qyAmount8,0 payPlanAmount8,0 skAmount8, ");
	  sql.append("0 rgCount9,0 rgAmount9,0 qyCount9,0 qyAmount9,0 payPlanAmount9,0 skAmount9, ");
	  sql.append("0 rgCount10,0 rgAmount10,0 qyCount10,0 qyAmount10,0 payPlanAmount10,0 skAmount10, ");
	  sql.append("0 rgCount11,0 rgAmount11,0 qyCount11,0 qyAmount11,0 payPlanAmount11,0 skAmount11, ");
	  sql.append("0 rgCount12,0 rgAmount12,0 qyCount12,0 qyAmount12,0 payPlanAmount12,0 skAmount12, ");
	  sql.append("0 zlTime1,0 zlTime2,0 zlTime3,0 zlTime4,0 zlTime5,0 zlTime6, ");
	  sql.append("0 values1,0 values2,0 values3,0 values4,0 values5,0 values6,0 values7, ");
	  sql.append("0 count1,0 count2,0 count3,0 count4,0 count5,0 count6,0 count7, ");
	  sql.append("0 rgNOqy1,0 rgNOqy2,0 rgNOqy3,0 rgNOqy4,0 rgNOqy5,0 rgNOqy6, ");
	  sql.append("0 sfNotPay1,0 sfNotPay2,0 sfNotPay3,0 sfNotPay4,0 sfNotPay5,0 sfNotPay6, ");
	  sql.append("0 onceNotPay1,0 onceNotPay2,0 onceNotPay3,0 onceNotPay4,0 onceNotPay5,0 onceNotPay6, ");
	  sql.append("0 canSaleValues1,0 canSaleValues2,0 canSaleValues3, ");
	  sql.append("0 ldlfCount,0 rgCount,0 qyCount,0 fqCount from(");
	  sql.append("select count(xsd_xd.foid) xdCount,sum(xsd_rg.froomamount) rgAmount,sum(xsd_ht.froomamount) htAmount,0 ldCount,0 lfCount from tsubscribev xsd left join tproject pro on xsd.fproject=pro.foid ");
	  sql.append("left join (select foid from tsubscribev where fsalevouchertype=1 and fstatus=3) xsd_xd on xsd_xd.foid=xsd.foid ");
	  sql.append("left join (select foid,froomamount from tsubscribev where fsalevouchertype=2 and fstatus=3) xsd_rg on xsd_rg.foid=xsd.foid ");
	  sql.append("left join (select foid,froomamount from tsubscribev where fsalevouchertype=3 and fstatus=3) xsd_ht on xsd_ht.foid=xsd.foid ");
	  sql.append("where xsd.fstatus=3 and xsd.fcompanyoid='").append(companyOid).append("' ");
	  sql.append("and pro.foid='").append(projectOid).append("' and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='").append(dateMonth).append("' ");
	  //来电数
	  sql.append("union all ");
	  sql.append("select 0 xdCount,0 rgAmount,0 htAmount,count(opp.foid) ldCount,0 lfCount from tSaleOpporunity opp left join TFOLLOWTYPE fl on opp.FOBTAINTYPE=fl.foid ");
	  sql.append("\twhere fl.fname='来电' and opp.fCompanyOid='").append(companyOid).append("' and opp.fproject='").append(projectOid).append("' and year(opp.FLASTCONTACTDATE)='").append(dateYear).append("' and month(opp.FLASTCONTACTDATE)='").append(dateMonth).append("' ");
	  //来访数
	  sql.append("union all ");
	  sql.append("select 0 xdCount,0 rgAmount,0 htAmount,0 ldCount,count(opp.foid) lfCount from tSaleOpporunity opp left join TFOLLOWTYPE fl on opp.FOBTAINTYPE=fl.foid ");
	  sql.append("\twhere fl.fname='来访' and opp.fCompanyOid='").append(companyOid).append("' and opp.fproject='").append(projectOid).append("' and year(opp.FLASTCONTACTDATE)='").append(dateYear).append("' and month(opp.FLASTCONTACTDATE)='").append(dateMonth).append("' ");
	  
	  sql.append(")tb ");
	  //月计划销售金额、回款金额
	  sql.append("union all ");
	  sql.append("select 0 xdCount,0 rgAmount,0 htAmount,0 ldCount,0 lfCount");     
	  sql.append(",sum(line_xs.fyear) xsPlanAmount,sum(line_xs.fm01) xsPlanAmount01,sum(line_xs.fm02) xsPlanAmount02,sum(line_xs.fm03) xsPlanAmount03,sum(line_xs.fm04) xsPlanAmount04,sum(line_xs.fm05) xsPlanAmount05, ");
	  sql.append("sum(line_xs.fm06) xsPlanAmount06,sum(line_xs.fm07) xsPlanAmount07,sum(line_xs.fm08) xsPlanAmount08,sum(line_xs.fm09) xsPlanAmount09,sum(line_xs.fm10) xsPlanAmount10,sum(line_xs.fm11) xsPlanAmount11,sum(line_xs.fm12) xsPlanAmount12, ");
	  sql.append("sum(line_hk.fyear) hkPlanAmount,sum(line_hk.fm01) hkPlanAmount01,sum(line_hk.fm02) hkPlanAmount02,sum(line_hk.fm03) hkPlanAmount03,sum(line_hk.fm04) hkPlanAmount04,sum(line_hk.fm05) hkPlanAmount05,sum(line_hk.fm06) hkPlanAmount06 ");
	  sql.append(",sum(line_hk.fm07) hkPlanAmount07,sum(line_hk.fm08) hkPlanAmount08,sum(line_hk.fm09) hkPlanAmount09,sum(line_hk.fm10) hkPlanAmount10,sum(line_hk.fm11) hkPlanAmount11,sum(line_hk.fm12) hkPlanAmount12, ");
	  sql.append("0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04 ");
	  sql.append(",0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ");
	  sql.append(",0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12, ");
	  sql.append("0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03 ");
	  sql.append(",0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ");
	  sql.append(",0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11 ");
	  sql.append(",0 hkAmountAct12, ");
	  sql.append("0 rgCount1,0 rgAmount1,0 qyCount1,0 qyAmount1,0 payPlanAmount1,0 skAmount1, ");
	  sql.append("0 rgCount2,0 rgAmount2,0 qyCount2,0 qyAmount2,0 payPlanAmount2,0 skAmount2, ");
	  sql.append("0 rgCount3,0 rgAmount3,0 qyCount3,0 qyAmount3,0 payPlanAmount3,0 skAmount3, ");
	  sql.append("0 rgCount4,0 rgAmount4,0 qyCount4,0 qyAmount4,0 payPlanAmount4,0 skAmount4, ");
	  sql.append("0 rgCount5,0 rgAmount5,0 qyCount5,0 qyAmount5,0 payPlanAmount5,0 skAmount5, ");
	  sql.append("0 rgCount6,0 rgAmount6,0 qyCount6,0 qyAmount6,0 payPlanAmount6,0 skAmount6, ");
	  sql.append("0 rgCount7,0 rgAmount7,0 qyCount7,0 qyAmount7,0 payPlanAmount7,0 skAmount7, ");
	  sql.append("0 rgCount8,0 rgAmount8,0 qyCount8,0 qyAmount8,0 payPlanAmount8,0 skAmount8, ");
	  sql.append("0 rgCount9,0 rgAmount9,0 qyCount9,0 qyAmount9,0 payPlanAmount9,0 skAmount9, ");
	  sql.append("0 rgCount10,0 rgAmount10,0 qyCount10,0 qyAmount10,0 payPlanAmount10,0 skAmount10, ");
	  sql.append("0 rgCount11,0 rgAmount11,0 qyCount11,0 qyAmount11,0 payPlanAmount11,0 skAmount11, ");
	  sql.append("0 rgCount12,0 rgAmount12,0 qyCount12,0 qyAmount12,0 payPlanAmount12,0 skAmount12, ");
	  sql.append("0 zlTime1,0 zlTime2,0 zlTime3,0 zlTime4,0 zlTime5,0 zlTime6, ");
	  sql.append("0 values1,0 values2,0 values3,0 values4,0 values5,0 values6,0 values7, ");
	  sql.append("0 count1,0 count2,0 count3,0 count4,0 count5,0 count6,0 count7, ");
	  sql.append("0 rgNOqy1,0 rgNOqy2,0 rgNOqy3,0 rgNOqy4,0 rgNOqy5,0 rgNOqy6, ");
	  sql.append("0 sfNotPay1,0 sfNotPay2,0 sfNotPay3,0 sfNotPay4,0 sfNotPay5,0 sfNotPay6, ");
	  sql.append("0 onceNotPay1,0 onceNotPay2,0 onceNotPay3,0 onceNotPay4,0 onceNotPay5,0 onceNotPay6, ");
	  sql.append("0 canSaleValues1,0 canSaleValues2,0 canSaleValues3, ");
	  sql.append("0 ldlfCount,0 rgCount,0 qyCount,0 fqCount ");
	  sql.append("from tprojectsaleplan psp ");
	  sql.append("left join TPROJECTSALEPLANline pspline on psp.foid=pspline.fparent ");
	  sql.append("left join (select * from TPROJECTSALEPLANline where fsalePlanType=1) line_xs on line_xs.foid=pspline.foid ");
	  sql.append("left join (select * from TPROJECTSALEPLANline where fsalePlanType=2) line_hk on line_hk.foid=pspline.foid ");
	  sql.append("where psp.fstatus=3 and psp.fCompanyOid='").append(companyOid).append("' and psp.fproject='").append(projectOid).append("' and psp.fyear='").append(dateYear).append("' ");
	  //年度及月度实际销售金额
	  sql.append("union all");
	  sql.append(" select 0 xdCount,0 rgAmount,0 htAmount,0 ldCount,0 lfCount, ");
      sql.append(" 0 xsPlanAmount,0 xsPlanAmount01,0 xsPlanAmount02,0 xsPlanAmount03,0 xsPlanAmount04,0 xsPlanAmount05, ");
	  sql.append(" 0 xsPlanAmount06,0 xsPlanAmount07,0 xsPlanAmount08,0 xsPlanAmount09,0 xsPlanAmount10,0 xsPlanAmount11,0 xsPlanAmount12, ");
	  sql.append(" 0 hkPlanAmount,0 hkPlanAmount01,0 hkPlanAmount02,0 hkPlanAmount03,0 hkPlanAmount04,0 hkPlanAmount05,0 hkPlanAmount06 ");
	  sql.append(" ,0 hkPlanAmount07,0 hkPlanAmount08,0 hkPlanAmount09,0 hkPlanAmount10,0 hkPlanAmount11,0 hkPlanAmount12,sum(saleAmountAct) saleAmountAct,sum(saleAmountAct01) saleAmountAct01,sum(saleAmountAct02) saleAmountAct02,sum(saleAmountAct03) saleAmountAct03,sum(saleAmountAct04) saleAmountAct04 ");
	  sql.append(" ,sum(saleAmountAct05) saleAmountAct05,sum(saleAmountAct06) saleAmountAct06,sum(saleAmountAct07) saleAmountAct07,sum(saleAmountAct08) saleAmountAct08,sum(saleAmountAct09) saleAmountAct09 ");
	  sql.append(" ,sum(saleAmountAct10) saleAmountAct10,sum(saleAmountAct11) saleAmountAct11,sum(saleAmountAct12) saleAmountAct12,0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03 ");
	  sql.append(" ,0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ");
	  sql.append(" ,0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11 ");
	  sql.append(" ,0 hkAmountAct12, ");
	  sql.append(" 0 rgCount1,0 rgAmount1,0 qyCount1,0 qyAmount1,0 payPlanAmount1,0 skAmount1, ");
	  sql.append(" 0 rgCount2,0 rgAmount2,0 qyCount2,0 qyAmount2,0 payPlanAmount2,0 skAmount2, ");
	  sql.append(" 0 rgCount3,0 rgAmount3,0 qyCount3,0 qyAmount3,0 payPlanAmount3,0 skAmount3, ");
	  sql.append(" 0 rgCount4,0 rgAmount4,0 qyCount4,0 qyAmount4,0 payPlanAmount4,0 skAmount4, ");
	  sql.append(" 0 rgCount5,0 rgAmount5,0 qyCount5,0 qyAmount5,0 payPlanAmount5,0 skAmount5, ");
	  sql.append(" 0 rgCount6,0 rgAmount6,0 qyCount6,0 qyAmount6,0 payPlanAmount6,0 skAmount6, ");
	  sql.append(" 0 rgCount7,0 rgAmount7,0 qyCount7,0 qyAmount7,0 payPlanAmount7,0 skAmount7, ");
	  sql.append(" 0 rgCount8,0 rgAmount8,0 qyCount8,0 qyAmount8,0 payPlanAmount8,0 skAmount8, ");
	  sql.append(" 0 rgCount9,0 rgAmount9,0 qyCount9,0 qyAmount9,0 payPlanAmount9,0 skAmount9, ");
	  sql.append(" 0 rgCount10,0 rgAmount10,0 qyCount10,0 qyAmount10,0 payPlanAmount10,0 skAmount10, ");
	  sql.append(" 0 rgCount11,0 rgAmount11,0 qyCount11,0 qyAmount11,0 payPlanAmount11,0 skAmount11, ");
	  sql.append(" 0 rgCount12,0 rgAmount12,0 qyCount12,0 qyAmount12,0 payPlanAmount12,0 skAmount12, ");
	  sql.append(" 0 zlTime1,0 zlTime2,0 zlTime3,0 zlTime4,0 zlTime5,0 zlTime6, ");
	  sql.append(" 0 values1,0 values2,0 values3,0 values4,0 values5,0 values6,0 values7, ");
	  sql.append(" 0 count1,0 count2,0 count3,0 count4,0 count5,0 count6,0 count7, ");
	  sql.append(" 0 rgNOqy1,0 rgNOqy2,0 rgNOqy3,0 rgNOqy4,0 rgNOqy5,0 rgNOqy6, ");
	  sql.append(" 0 sfNotPay1,0 sfNotPay2,0 sfNotPay3,0 sfNotPay4,0 sfNotPay5,0 sfNotPay6, ");
	  sql.append(" 0 onceNotPay1,0 onceNotPay2,0 onceNotPay3,0 onceNotPay4,0 onceNotPay5,0 onceNotPay6, ");
	  sql.append(" 0 canSaleValues1,0 canSaleValues2,0 canSaleValues3, ");
	  sql.append(" 0 ldlfCount,0 rgCount,0 qyCount,0 fqCount ");
	  sql.append(" from( ");
	  //全年销售额
	  sql.append(" select sum(isnull(sale.fAmount,0.00)) saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04,0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ");
	  sql.append(" ,0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12 ");
	  sql.append(" from TSaleVoucherTransactionHistory sale ");
	  sql.append(" left join TROOM room on room.fOid=sale.FROOM ");
	  sql.append(" left join TProject p on p.fOid=room.fproject ");
	  sql.append(" left join tsubscribev sub on sub.foid=sale.fSaleVoucherOid ");
	  sql.append(" where (sub.fsaleVoucherType=2 or (sub.fsaleVoucherType=3 and 0=isnull((select count(subv.foid) from tsubscribev subv where subv.foid=sub.fSrcVoucherOid and subv.fsaleVoucherType=2),0.00))) ");
      sql.append(" and sub.fcompanyOid ='").append(companyOid).append("' and sub.fproject='").append(projectOid).append("'  and year(sale.fHandleDate)='").append(dateYear).append("'  ");
	  //1月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 saleAmountAct,sum(isnull(sale.fAmount,0.00)) saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04,0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ");
	  sql.append(" ,0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12 ");
	  sql.append(" from TSaleVoucherTransactionHistory sale ");
	  sql.append(" left join TROOM room on room.fOid=sale.FROOM ");
	  sql.append(" left join TProject p on p.fOid=room.fproject ");
	  sql.append(" left join tsubscribev sub on sub.foid=sale.fSaleVoucherOid ");
 	  sql.append(" where (sub.fsaleVoucherType=2 or (sub.fsaleVoucherType=3 and 0=isnull((select count(subv.foid) from tsubscribev subv where subv.foid=sub.fSrcVoucherOid and subv.fsaleVoucherType=2),0.00))) ");
      sql.append(" and sub.fcompanyOid ='").append(companyOid).append("' and sub.fproject='").append(projectOid).append("'  and year(sale.fHandleDate)='").append(dateYear).append("' and month(sale.fHandleDate)=1 ");
      //2月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 saleAmountAct,0 saleAmountAct01,sum(isnull(sale.fAmount,0.00)) saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04,0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ");
	  sql.append(" ,0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12 ");
	  sql.append(" from TSaleVoucherTransactionHistory sale ");
	  sql.append(" left join TROOM room on room.fOid=sale.FROOM ");
	  sql.append(" left join TProject p on p.fOid=room.fproject ");
	  sql.append(" left join tsubscribev sub on sub.foid=sale.fSaleVoucherOid ");
	  sql.append(" where (sub.fsaleVoucherType=2 or (sub.fsaleVoucherType=3 and 0=isnull((select count(subv.foid) from tsubscribev subv where subv.foid=sub.fSrcVoucherOid and subv.fsaleVoucherType=2),0.00))) ");
      sql.append(" and sub.fcompanyOid ='").append(companyOid).append("' and sub.fproject='").append(projectOid).append("'  and year(sale.fHandleDate)='").append(dateYear).append("' and month(sale.fHandleDate)=2 ");    
	  //3月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,sum(isnull(sale.fAmount,0.00)) saleAmountAct03,0 saleAmountAct04,0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ");
	  sql.append(" ,0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12 ");
	  sql.append(" from TSaleVoucherTransactionHistory sale ");
	  sql.append(" left join TROOM room on room.fOid=sale.FROOM ");
	  sql.append(" left join TProject p on p.fOid=room.fproject ");
	  sql.append(" left join tsubscribev sub on sub.foid=sale.fSaleVoucherOid ");
	  sql.append(" where (sub.fsaleVoucherType=2 or (sub.fsaleVoucherType=3 and 0=isnull((select count(subv.foid) from tsubscribev subv where subv.foid=sub.fSrcVoucherOid and subv.fsaleVoucherType=2),0.00))) ");
      sql.append(" and sub.fcompanyOid ='").append(companyOid).append("' and sub.fproject='").append(projectOid).append("'  and year(sale.fHandleDate)='").append(dateYear).append("' and month(sale.fHandleDate)=3 ");		    	  
	  //4月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,sum(isnull(sale.fAmount,0.00)) saleAmountAct04,0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ");
	  sql.append(" ,0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12 ");
	  sql.append(" from TSaleVoucherTransactionHistory sale ");
	  sql.append(" left join TROOM room on room.fOid=sale.FROOM ");
	  sql.append(" left join TProject p on p.fOid=room.fproject ");
	  sql.append(" left join tsubscribev sub on sub.foid=sale.fSaleVoucherOid ");
	  sql.append(" where (sub.fsaleVoucherType=2 or (sub.fsaleVoucherType=3 and 0=isnull((select count(subv.foid) from tsubscribev subv where subv.foid=sub.fSrcVoucherOid and subv.fsaleVoucherType=2),0.00))) ");
      sql.append(" and sub.fcompanyOid ='").append(companyOid).append("' and sub.fproject='").append(projectOid).append("'  and year(sale.fHandleDate)='").append(dateYear).append("' and month(sale.fHandleDate)=4 ");
      //5月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04,sum(isnull(sale.fAmount,0.00)) saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ");
	  sql.append(" ,0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12 ");
	  sql.append(" from TSaleVoucherTransactionHistory sale ");
	  sql.append(" left join TROOM room on room.fOid=sale.FROOM ");
	  sql.append(" left join TProject p on p.fOid=room.fproject ");
	  sql.append(" left join tsubscribev sub on sub.foid=sale.fSaleVoucherOid ");
	  sql.append(" where (sub.fsaleVoucherType=2 or (sub.fsaleVoucherType=3 and 0=isnull((select count(subv.foid) from tsubscribev subv where subv.foid=sub.fSrcVoucherOid and subv.fsaleVoucherType=2),0.00))) ");
      sql.append(" and sub.fcompanyOid ='").append(companyOid).append("' and sub.fproject='").append(projectOid).append("'  and year(sale.fHandleDate)='").append(dateYear).append("' and month(sale.fHandleDate)=5 ");		      
	  //6月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04,0 saleAmountAct05,sum(isnull(sale.fAmount,0.00)) saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ");
	  sql.append(" ,0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12 ");
	  sql.append(" from TSaleVoucherTransactionHistory sale ");
 	  sql.append(" left join TROOM room on room.fOid=sale.FROOM ");
	  sql.append(" left join TProject p on p.fOid=room.fproject ");
	  sql.append(" left join tsubscribev sub on sub.foid=sale.fSaleVoucherOid ");
	  sql.append(" where (sub.fsaleVoucherType=2 or (sub.fsaleVoucherType=3 and 0=isnull((select count(subv.foid) from tsubscribev subv where subv.foid=sub.fSrcVoucherOid and subv.fsaleVoucherType=2),0.00))) ");
      sql.append(" and sub.fcompanyOid ='").append(companyOid).append("' and sub.fproject='").append(projectOid).append("'  and year(sale.fHandleDate)='").append(dateYear).append("' and month(sale.fHandleDate)=6 ");		      
	  //7月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04,0 saleAmountAct05,0 saleAmountAct06,sum(isnull(sale.fAmount,0.00)) saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ");
	  sql.append(" ,0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12 ");
	  sql.append(" from TSaleVoucherTransactionHistory sale "); 
	  sql.append(" left join TROOM room on room.fOid=sale.FROOM ");
	  sql.append(" left join TProject p on p.fOid=room.fproject ");
	  sql.append(" left join tsubscribev sub on sub.foid=sale.fSaleVoucherOid ");
	  sql.append(" where (sub.fsaleVoucherType=2 or (sub.fsaleVoucherType=3 and 0=isnull((select count(subv.foid) from tsubscribev subv where subv.foid=sub.fSrcVoucherOid and subv.fsaleVoucherType=2),0.00))) ");	  
      sql.append(" and sub.fcompanyOid ='").append(companyOid).append("' and sub.fproject='").append(projectOid).append("'  and year(sale.fHandleDate)='").append(dateYear).append("' and month(sale.fHandleDate)=7 ");
      //8月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04,0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,sum(isnull(sale.fAmount,0.00)) saleAmountAct08,0 saleAmountAct09 ");
	  sql.append(" ,0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12 ");
	  sql.append(" from TSaleVoucherTransactionHistory sale "); 
	  sql.append(" left join TROOM room on room.fOid=sale.FROOM ");
	  sql.append(" left join TProject p on p.fOid=room.fproject ");
	  sql.append(" left join tsubscribev sub on sub.foid=sale.fSaleVoucherOid ");
	  sql.append(" where (sub.fsaleVoucherType=2 or (sub.fsaleVoucherType=3 and 0=isnull((select count(subv.foid) from tsubscribev subv where subv.foid=sub.fSrcVoucherOid and subv.fsaleVoucherType=2),0.00))) ");
      sql.append(" and sub.fcompanyOid ='").append(companyOid).append("' and sub.fproject='").append(projectOid).append("'  and year(sale.fHandleDate)='").append(dateYear).append("' and month(sale.fHandleDate)=8 ");
      //9月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04,0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,sum(isnull(sale.fAmount,0.00)) saleAmountAct09 ");
	  sql.append(" ,0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12 ");
	  sql.append(" from TSaleVoucherTransactionHistory sale ");      
	  sql.append(" left join TROOM room on room.fOid=sale.FROOM ");
	  sql.append(" left join TProject p on p.fOid=room.fproject ");
	  sql.append(" left join tsubscribev sub on sub.foid=sale.fSaleVoucherOid ");
	  sql.append(" where (sub.fsaleVoucherType=2 or (sub.fsaleVoucherType=3 and 0=isnull((select count(subv.foid) from tsubscribev subv where subv.foid=sub.fSrcVoucherOid and subv.fsaleVoucherType=2),0.00))) ");
      sql.append(" and sub.fcompanyOid ='").append(companyOid).append("' and sub.fproject='").append(projectOid).append("'  and year(sale.fHandleDate)='").append(dateYear).append("' and month(sale.fHandleDate)=9 ");
      //10月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04,0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ");
	  sql.append(" ,sum(isnull(sale.fAmount,0.00)) saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12 ");
	  sql.append(" from TSaleVoucherTransactionHistory sale ");      
	  sql.append(" left join TROOM room on room.fOid=sale.FROOM ");
	  sql.append(" left join TProject p on p.fOid=room.fproject ");
	  sql.append(" left join tsubscribev sub on sub.foid=sale.fSaleVoucherOid ");
	  sql.append(" where (sub.fsaleVoucherType=2 or (sub.fsaleVoucherType=3 and 0=isnull((select count(subv.foid) from tsubscribev subv where subv.foid=sub.fSrcVoucherOid and subv.fsaleVoucherType=2),0.00))) ");
      sql.append(" and sub.fcompanyOid ='").append(companyOid).append("' and sub.fproject='").append(projectOid).append("'  and year(sale.fHandleDate)='").append(dateYear).append("' and month(sale.fHandleDate)=10 ");
      //11月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04,0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ");
	  sql.append(" ,0 saleAmountAct10,sum(isnull(sale.fAmount,0.00)) saleAmountAct11,0 saleAmountAct12 ");
	  sql.append(" from TSaleVoucherTransactionHistory sale ");      
	  sql.append(" left join TROOM room on room.fOid=sale.FROOM ");
	  sql.append(" left join TProject p on p.fOid=room.fproject ");
	  sql.append(" left join tsubscribev sub on sub.foid=sale.fSaleVoucherOid ");
	  sql.append(" where (sub.fsaleVoucherType=2 or (sub.fsaleVoucherType=3 and 0=isnull((select count(subv.foid) from tsubscribev subv where subv.foid=sub.fSrcVoucherOid and subv.fsaleVoucherType=2),0.00))) ");
      sql.append(" and sub.fcompanyOid ='").append(companyOid).append("' and sub.fproject='").append(projectOid).append("'  and year(sale.fHandleDate)='").append(dateYear).append("' and month(sale.fHandleDate)=11 ");
      //12月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04,0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ");
	  sql.append(" ,0 saleAmountAct10,0 saleAmountAct11,sum(isnull(sale.fAmount,0.00)) saleAmountAct12 ");
	  sql.append(" from TSaleVoucherTransactionHistory sale ");      
	  sql.append(" left join TROOM room on room.fOid=sale.FROOM ");
	  sql.append(" left join TProject p on p.fOid=room.fproject ");
	  sql.append(" left join tsubscribev sub on sub.foid=sale.fSaleVoucherOid ");
	  sql.append(" where (sub.fsaleVoucherType=2 or (sub.fsaleVoucherType=3 and 0=isnull((select count(subv.foid) from tsubscribev subv where subv.foid=sub.fSrcVoucherOid and subv.fsaleVoucherType=2),0.00))) ");
      sql.append(" and sub.fcompanyOid ='").append(companyOid).append("' and sub.fproject='").append(projectOid).append("'  and year(sale.fHandleDate)='").append(dateYear).append("' and month(sale.fHandleDate)=12 ");		      
      
	  sql.append(" )tabSaleAct ");
	  //回款金额
	  sql.append(" union all ");
	  sql.append(" select 0 xdCount,0 rgAmount,0 htAmount,0 ldCount,0 lfCount, ");
      sql.append(" 0 xsPlanAmount,0 xsPlanAmount01,0 xsPlanAmount02,0 xsPlanAmount03,0 xsPlanAmount04,0 xsPlanAmount05, ");
	  sql.append(" 0 xsPlanAmount06,0 xsPlanAmount07,0 xsPlanAmount08,0 xsPlanAmount09,0 xsPlanAmount10,0 xsPlanAmount11,0 xsPlanAmount12, ");
	  sql.append(" 0 hkPlanAmount,0 hkPlanAmount01,0 hkPlanAmount02,0 hkPlanAmount03,0 hkPlanAmount04,0 hkPlanAmount05,0 hkPlanAmount06 ");
	  sql.append(" ,0 hkPlanAmount07,0 hkPlanAmount08,0 hkPlanAmount09,0 hkPlanAmount10,0 hkPlanAmount11,0 hkPlanAmount12, ");
	  sql.append(" 0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04 ");
	  sql.append(" ,0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ");
	  sql.append(" ,0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12,sum(isnull(hkAmountAct,0.00)) hkAmountAct,sum(isnull(hkAmountAct01,0.00)) hkAmountAct01,sum(isnull(hkAmountAct02,0.00)) hkAmountAct02,sum(isnull(hkAmountAct03,0.00)) hkAmountAct03 ");
	  sql.append(" ,sum(isnull(hkAmountAct04,0.00)) hkAmountAct04,sum(isnull(hkAmountAct05,0.00)) hkAmountAct05,sum(isnull(hkAmountAct06,0.00)) hkAmountAct06,sum(isnull(hkAmountAct07,0.00)) hkAmountAct07 ");
	  sql.append(" ,sum(isnull(hkAmountAct08,0.00)) hkAmountAct08,sum(isnull(hkAmountAct09,0.00)) hkAmountAct09,sum(isnull(hkAmountAct10,0.00)) hkAmountAct10,sum(isnull(hkAmountAct11,0.00)) hkAmountAct11 ");
	  sql.append(" ,sum(isnull(hkAmountAct12,0.00)) hkAmountAct12,0 rgCount1,0 rgAmount1,0 qyCount1,0 qyAmount1,0 payPlanAmount1,0 skAmount1, ");
	  sql.append(" 0 rgCount2,0 rgAmount2,0 qyCount2,0 qyAmount2,0 payPlanAmount2,0 skAmount2, ");
	  sql.append(" 0 rgCount3,0 rgAmount3,0 qyCount3,0 qyAmount3,0 payPlanAmount3,0 skAmount3, ");
	  sql.append(" 0 rgCount4,0 rgAmount4,0 qyCount4,0 qyAmount4,0 payPlanAmount4,0 skAmount4, ");
	  sql.append(" 0 rgCount5,0 rgAmount5,0 qyCount5,0 qyAmount5,0 payPlanAmount5,0 skAmount5, ");
	  sql.append(" 0 rgCount6,0 rgAmount6,0 qyCount6,0 qyAmount6,0 payPlanAmount6,0 skAmount6, ");
	  sql.append(" 0 rgCount7,0 rgAmount7,0 qyCount7,0 qyAmount7,0 payPlanAmount7,0 skAmount7, ");
	  sql.append(" 0 rgCount8,0 rgAmount8,0 qyCount8,0 qyAmount8,0 payPlanAmount8,0 skAmount8, ");
	  sql.append(" 0 rgCount9,0 rgAmount9,0 qyCount9,0 qyAmount9,0 payPlanAmount9,0 skAmount9, ");
	  sql.append(" 0 rgCount10,0 rgAmount10,0 qyCount10,0 qyAmount10,0 payPlanAmount10,0 skAmount10, ");
	  sql.append(" 0 rgCount11,0 rgAmount11,0 qyCount11,0 qyAmount11,0 payPlanAmount11,0 skAmount11, ");
	  sql.append(" 0 rgCount12,0 rgAmount12,0 qyCount12,0 qyAmount12,0 payPlanAmount12,0 skAmount12, ");
      sql.append(" 0 zlTime1,0 zlTime2,0 zlTime3,0 zlTime4,0 zlTime5,0 zlTime6, ");
      sql.append(" 0 values1,0 values2,0 values3,0 values4,0 values5,0 values6,0 values7, ");
      sql.append(" 0 count1,0 count2,0 count3,0 count4,0 count5,0 count6,0 count7, ");
      sql.append(" 0 rgNOqy1,0 rgNOqy2,0 rgNOqy3,0 rgNOqy4,0 rgNOqy5,0 rgNOqy6, ");
      sql.append(" 0 sfNotPay1,0 sfNotPay2,0 sfNotPay3,0 sfNotPay4,0 sfNotPay5,0 sfNotPay6, ");
      sql.append(" 0 onceNotPay1,0 onceNotPay2,0 onceNotPay3,0 onceNotPay4,0 onceNotPay5,0 onceNotPay6, ");
      sql.append(" 0 canSaleValues1,0 canSaleValues2,0 canSaleValues3, ");
      sql.append(" 0 ldlfCount,0 rgCount,0 qyCount,0 fqCount ");
      sql.append(" from( ");
	  //全年及每一个月的回款额
	  sql.append(" select sum(isnull(line.famount,0.00)) hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03,0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ");
	  sql.append(" ,0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11,0 hkAmountAct12 from tSaleFinanceCollectMakeLine line ");
	  sql.append(" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid ");
	  sql.append(" left join tSaleFinanceCollectMake make on line.fparent=make.fOid ");
	  sql.append(" left join TROOM room on room.fOid=make.FROOM ");
	  sql.append(" left join TProject p on p.fOid=room.fproject ");
	  sql.append(" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid ");
	  sql.append(" where make.fstatus in (2,3) and make.fcollectType in (5,6,7) and line.fautomaticWriteGenerated=0 ");
	  sql.append(" and line.flineType in (1,3) ");
	  sql.append(" and make.fcompanyOid='").append(companyOid).append("' and make.fproject='").append(projectOid).append("' ");
	  sql.append(" and year(line.fcollectionDate)='").append(dateYear).append("'  ");
	  //1月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 hkAmountAct,sum(isnull(line.famount,0.00)) hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03,0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ");
	  sql.append(" ,0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11,0 hkAmountAct12 ");
	  sql.append(" from tSaleFinanceCollectMakeLine line ");
	  sql.append(" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid ");
	  sql.append(" left join tSaleFinanceCollectMake make on line.fparent=make.fOid ");
	  sql.append(" left join TROOM room on room.fOid=make.FROOM ");
	  sql.append(" left join TProject p on p.fOid=room.fproject ");
	  sql.append(" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid ");
	  sql.append(" where make.fstatus in (2,3) and make.fcollectType in (5,6,7) and line.fautomaticWriteGenerated=0 ");
	  sql.append(" and line.flineType in (1,3) ");
	  sql.append(" and make.fcompanyOid='").append(companyOid).append("' and make.fproject='").append(projectOid).append("' ");
	  sql.append(" and year(line.fcollectionDate)='").append(dateYear).append("' and month(line.fcollectionDate)=1 ");
	  //2月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 hkAmountAct,0 hkAmountAct01,sum(isnull(line.famount,0.00)) hkAmountAct02,0 hkAmountAct03,0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ");
	  sql.append(" ,0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11,0 hkAmountAct12 ");
	  sql.append(" from tSaleFinanceCollectMakeLine line ");
	  sql.append(" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid ");
	  sql.append(" left join tSaleFinanceCollectMake make on line.fparent=make.fOid ");
	  sql.append(" left join TROOM room on room.fOid=make.FROOM ");
	  sql.append(" left join TProject p on p.fOid=room.fproject ");
	  sql.append(" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid ");
	  sql.append(" where make.fstatus in (2,3) and make.fcollectType in (5,6,7) and line.fautomaticWriteGenerated=0 ");
	  sql.append(" and line.flineType in (1,3) ");
	  sql.append(" and make.fcompanyOid='").append(companyOid).append("' and make.fproject='").append(projectOid).append("' ");
	  sql.append(" and year(line.fcollectionDate)='").append(dateYear).append("' and month(line.fcollectionDate)=2 ");
	  //3月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,sum(isnull(line.famount,0.00)) hkAmountAct03,0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ");
	  sql.append(" ,0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11,0 hkAmountAct12 ");
	  sql.append(" from tSaleFinanceCollectMakeLine line ");
	  sql.append(" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid ");
	  sql.append(" left join tSaleFinanceCollectMake make on line.fparent=make.fOid ");
	  sql.append(" left join TROOM room on room.fOid=make.FROOM ");
	  sql.append(" left join TProject p on p.fOid=room.fproject ");
	  sql.append(" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid ");
	  sql.append(" where make.fstatus in (2,3) and make.fcollectType in (5,6,7) and line.fautomaticWriteGenerated=0 ");
	  sql.append(" and line.flineType in (1,3) ");
      sql.append(" and make.fcompanyOid='").append(companyOid).append("' and make.fproject='").append(projectOid).append("' ");
	  sql.append(" and year(line.fcollectionDate)='").append(dateYear).append("' and month(line.fcollectionDate)=3 ");  
      //4月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03,sum(isnull(line.famount,0.00)) hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ");
	  sql.append(" ,0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11,0 hkAmountAct12 ");
	  sql.append(" from tSaleFinanceCollectMakeLine line ");
	  sql.append(" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid ");
	  sql.append(" left join tSaleFinanceCollectMake make on line.fparent=make.fOid ");
	  sql.append(" left join TROOM room on room.fOid=make.FROOM ");
	  sql.append(" left join TProject p on p.fOid=room.fproject ");
	  sql.append(" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid ");
	  sql.append(" where make.fstatus in (2,3) and make.fcollectType in (5,6,7) and line.fautomaticWriteGenerated=0 ");
	  sql.append(" and line.flineType in (1,3) ");
      sql.append(" and make.fcompanyOid='").append(companyOid).append("' and make.fproject='").append(projectOid).append("' ");
	  sql.append(" and year(line.fcollectionDate)='").append(dateYear).append("' and month(line.fcollectionDate)=4 "); 
	  //5月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03,0 hkAmountAct04,sum(isnull(line.famount,0.00)) hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ");
	  sql.append(" ,0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11,0 hkAmountAct12 ");
	  sql.append(" from tSaleFinanceCollectMakeLine line ");
	  sql.append(" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid ");
	  sql.append(" left join tSaleFinanceCollectMake make on line.fparent=make.fOid ");
	  sql.append(" left join TROOM room on room.fOid=make.FROOM ");
	  sql.append(" left join TProject p on p.fOid=room.fproject ");
	  sql.append(" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid ");
	  sql.append(" where make.fstatus in (2,3) and make.fcollectType in (5,6,7) and line.fautomaticWriteGenerated=0 ");
	  sql.append(" and line.flineType in (1,3) ");
      sql.append(" and make.fcompanyOid='").append(companyOid).append("' and make.fproject='").append(projectOid).append("' ");
	  sql.append(" and year(line.fcollectionDate)='").append(dateYear).append("' and month(line.fcollectionDate)=5 ");	  
	  //6月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03,0 hkAmountAct04,0 hkAmountAct05,sum(isnull(line.famount,0.00)) hkAmountAct06,0 hkAmountAct07 ");
	  sql.append(" ,0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11,0 hkAmountAct12 ");
	  sql.append(" from tSaleFinanceCollectMakeLine line ");
	  sql.append(" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid ");
	  sql.append(" left join tSaleFinanceCollectMake make on line.fparent=make.fOid ");
	  sql.append(" left join TROOM room on room.fOid=make.FROOM ");
	  sql.append(" left join TProject p on p.fOid=room.fproject ");
	  sql.append(" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid ");
	  sql.append(" where make.fstatus in (2,3) and make.fcollectType in (5,6,7) and line.fautomaticWriteGenerated=0 ");
	  sql.append(" and line.flineType in (1,3) ");
      sql.append(" and make.fcompanyOid='").append(companyOid).append("' and make.fproject='").append(projectOid).append("' ");
	  sql.append(" and year(line.fcollectionDate)='").append(dateYear).append("' and month(line.fcollectionDate)=6 ");
	  //7月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03,0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,sum(isnull(line.famount,0.00)) hkAmountAct07 ");
	  sql.append(" ,0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11,0 hkAmountAct12 ");
	  sql.append(" from tSaleFinanceCollectMakeLine line ");
	  sql.append(" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid ");
	  sql.append(" left join tSaleFinanceCollectMake make on line.fparent=make.fOid ");
	  sql.append(" left join TROOM room on room.fOid=make.FROOM ");
	  sql.append(" left join TProject p on p.fOid=room.fproject ");
	  sql.append(" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid ");
	  sql.append(" where make.fstatus in (2,3) and make.fcollectType in (5,6,7) and line.fautomaticWriteGenerated=0 ");
	  sql.append(" and line.flineType in (1,3) ");
      sql.append(" and make.fcompanyOid='").append(companyOid).append("' and make.fproject='").append(projectOid).append("' ");
	  sql.append(" and year(line.fcollectionDate)='").append(dateYear).append("' and month(line.fcollectionDate)=7 ");
	  //8月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03,0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ");
	  sql.append(" ,sum(isnull(line.famount,0.00)) hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11,0 hkAmountAct12 ");
	  sql.append(" from tSaleFinanceCollectMakeLine line ");
	  sql.append(" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid ");
	  sql.append(" left join tSaleFinanceCollectMake make on line.fparent=make.fOid ");
	  sql.append(" left join TROOM room on room.fOid=make.FROOM ");
	  sql.append(" left join TProject p on p.fOid=room.fproject ");
	  sql.append(" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid ");
	  sql.append(" where make.fstatus in (2,3) and make.fcollectType in (5,6,7) and line.fautomaticWriteGenerated=0 ");
	  sql.append(" and line.flineType in (1,3) ");
      sql.append(" and make.fcompanyOid='").append(companyOid).append("' and make.fproject='").append(projectOid).append("' ");
	  sql.append(" and year(line.fcollectionDate)='").append(dateYear).append("' and month(line.fcollectionDate)=8 ");
	  //9月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03,0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ");
	  sql.append(" ,0 hkAmountAct08,sum(isnull(line.famount,0.00)) hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11,0 hkAmountAct12 ");
	  sql.append(" from tSaleFinanceCollectMakeLine line ");
	  sql.append(" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid ");
	  sql.append(" left join tSaleFinanceCollectMake make on line.fparent=make.fOid ");
	  sql.append(" left join TROOM room on room.fOid=make.FROOM ");
	  sql.append(" left join TProject p on p.fOid=room.fproject ");
	  sql.append(" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid ");
	  sql.append(" where make.fstatus in (2,3) and make.fcollectType in (5,6,7) and line.fautomaticWriteGenerated=0 ");
	  sql.append(" and line.flineType in (1,3) ");
      sql.append(" and make.fcompanyOid='").append(companyOid).append("' and make.fproject='").append(projectOid).append("' ");
	  sql.append(" and year(line.fcollectionDate)='").append(dateYear).append("' and month(line.fcollectionDate)=9 "); 
	  //10月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03,0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ");
	  sql.append(" ,0 hkAmountAct08,0 hkAmountAct09,sum(isnull(line.famount,0.00)) hkAmountAct10,0 hkAmountAct11,0 hkAmountAct12 ");
	  sql.append(" from tSaleFinanceCollectMakeLine line ");
	  sql.append(" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid ");
	  sql.append(" left join tSaleFinanceCollectMake make on line.fparent=make.fOid ");
	  sql.append(" left join TROOM room on room.fOid=make.FROOM ");
	  sql.append(" left join TProject p on p.fOid=room.fproject ");
	  sql.append(" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid ");
	  sql.append(" where make.fstatus in (2,3) and make.fcollectType in (5,6,7) and line.fautomaticWriteGenerated=0 ");
	  sql.append(" and line.flineType in (1,3) ");
      sql.append(" and make.fcompanyOid='").append(companyOid).append("' and make.fproject='").append(projectOid).append("' ");
	  sql.append(" and year(line.fcollectionDate)='").append(dateYear).append("' and month(line.fcollectionDate)=10 "); 
	  //11月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03,0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ");
	  sql.append(" ,0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,sum(isnull(line.famount,0.00)) hkAmountAct11,0 hkAmountAct12 ");
	  sql.append(" from tSaleFinanceCollectMakeLine line ");
	  sql.append(" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid ");
	  sql.append(" left join tSaleFinanceCollectMake make on line.fparent=make.fOid ");
	  sql.append(" left join TROOM room on room.fOid=make.FROOM ");
	  sql.append(" left join TProject p on p.fOid=room.fproject ");
	  sql.append(" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid ");
	  sql.append(" where make.fstatus in (2,3) and make.fcollectType in (5,6,7) and line.fautomaticWriteGenerated=0 ");
	  sql.append(" and line.flineType in (1,3) ");
      sql.append(" and make.fcompanyOid='").append(companyOid).append("' and make.fproject='").append(projectOid).append("' ");
	  sql.append(" and year(line.fcollectionDate)='").append(dateYear).append("' and month(line.fcollectionDate)=11 "); 
	  //12月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03,0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ");
	  sql.append(" ,0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11,sum(isnull(line.famount,0.00)) hkAmountAct12 ");
	  sql.append(" from tSaleFinanceCollectMakeLine line ");
	  sql.append(" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid ");
	  sql.append(" left join tSaleFinanceCollectMake make on line.fparent=make.fOid ");
	  sql.append(" left join TROOM room on room.fOid=make.FROOM ");
	  sql.append(" left join TProject p on p.fOid=room.fproject ");
	  sql.append(" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid ");
	  sql.append(" where make.fstatus in (2,3) and make.fcollectType in (5,6,7) and line.fautomaticWriteGenerated=0 ");
	  sql.append(" and line.flineType in (1,3) ");
      sql.append(" and make.fcompanyOid='").append(companyOid).append("' and make.fproject='").append(projectOid).append("' ");		
	  sql.append(" and year(line.fcollectionDate)='").append(dateYear).append("' and month(line.fcollectionDate)=12 ");
	  
	  sql.append(" )tabhkAct ");
	  //月度认购、签约数量、金额
	  sql.append(" union all ");
	  sql.append(" select 0 xdCount,0 rgAmount,0 htAmount,0 ldCount,0 lfCount, ");
      sql.append(" 0 xsPlanAmount,0 xsPlanAmount01,0 xsPlanAmount02,0 xsPlanAmount03,0 xsPlanAmount04,0 xsPlanAmount05, ");
	  sql.append(" 0 xsPlanAmount06,0 xsPlanAmount07,0 xsPlanAmount08,0 xsPlanAmount09,0 xsPlanAmount10,0 xsPlanAmount11,0 xsPlanAmount12, ");
	  sql.append(" 0 hkPlanAmount,0 hkPlanAmount01,0 hkPlanAmount02,0 hkPlanAmount03,0 hkPlanAmount04,0 hkPlanAmount05,0 hkPlanAmount06 ");
	  sql.append(" ,0 hkPlanAmount07,0 hkPlanAmount08,0 hkPlanAmount09,0 hkPlanAmount10,0 hkPlanAmount11,0 hkPlanAmount12, ");
	  sql.append(" 0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04 ");
	  sql.append(" ,0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ");
	  sql.append(" ,0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12, ");
	  sql.append(" 0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03 ");
	  sql.append(" ,0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ");
	  sql.append(" ,0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11 ");
	  sql.append(" ,0 hkAmountAct12,");
	  sql.append("sum(rgCount1) rgCount1,sum(rgAmount1) rgAmount1,sum(qyCount1) qyCount1,sum(qyAmount1) qyAmount1,sum(payPlanAmount1) payPlanAmount1,sum(skAmount1) skAmount1, ");
	  sql.append(" sum(rgCount2) rgCount2,sum(rgAmount2) rgAmount2,sum(qyCount2) qyCount2,sum(qyAmount2) qyAmount2,sum(payPlanAmount2) payPlanAmount2,sum(skAmount2) skAmount2, ");
	  sql.append(" sum(rgCount3) rgCount3,sum(rgAmount3) rgAmount3,sum(qyCount3) qyCount3,sum(qyAmount3) qyAmount3,sum(payPlanAmount3) payPlanAmount3,sum(skAmount3) skAmount3, ");
	  sql.append(" sum(rgCount4) rgCount4,sum(rgAmount4) rgAmount4,sum(qyCount4) qyCount4,sum(qyAmount4) qyAmount4,sum(payPlanAmount4) payPlanAmount4,sum(skAmount4) skAmount4, ");
	  sql.append(" sum(rgCount5) rgCount5,sum(rgAmount5) rgAmount5,sum(qyCount5) qyCount5,sum(qyAmount5) qyAmount5,sum(payPlanAmount5) payPlanAmount5,sum(skAmount5) skAmount5, ");
	  sql.append(" sum(rgCount6) rgCount6,sum(rgAmount6) rgAmount6,sum(qyCount6) qyCount6,sum(qyAmount6) qyAmount6,sum(payPlanAmount6) payPlanAmount6,sum(skAmount6) skAmount6, ");
	  sql.append(" sum(rgCount7) rgCount7,sum(rgAmount7) rgAmount7,sum(qyCount7) qyCount7,sum(qyAmount7) qyAmount7,sum(payPlanAmount7) payPlanAmount7,sum(skAmount7) skAmount7, ");
	  sql.append(" sum(rgCount8) rgCount8,sum(rgAmount8) rgAmount8,sum(qyCount8) qyCount8,sum(qyAmount8) qyAmount8,sum(payPlanAmount8) payPlanAmount8,sum(skAmount8) skAmount8, ");
	  sql.append(" sum(rgCount9) rgCount9,sum(rgAmount9) rgAmount9,sum(qyCount9) qyCount9,sum(qyAmount9) qyAmount9,sum(payPlanAmount9) payPlanAmount9,sum(skAmount9) skAmount9, ");
	  sql.append(" sum(rgCount10) rgCount10,sum(rgAmount10) rgAmount10,sum(qyCount10) qyCount10,sum(qyAmount10) qyAmount10,sum(payPlanAmount10) payPlanAmount10,sum(skAmount10) skAmount10, ");
	  sql.append(" sum(rgCount11) rgCount11,sum(rgAmount11) rgAmount11,sum(qyCount11) qyCount11,sum(qyAmount11) qyAmount11,sum(payPlanAmount11) payPlanAmount11,sum(skAmount11) skAmount11, ");
	  sql.append(" sum(rgCount12) rgCount12,sum(rgAmount12) rgAmount12,sum(qyCount12) qyCount12,sum(qyAmount12) qyAmount12,sum(payPlanAmount12) payPlanAmount12,sum(skAmount12) skAmount12, ");
      sql.append(" 0 zlTime1,0 zlTime2,0 zlTime3,0 zlTime4,0 zlTime5,0 zlTime6, ");
      sql.append(" 0 values1,0 values2,0 values3,0 values4,0 values5,0 values6,0 values7, ");
      sql.append(" 0 count1,0 count2,0 count3,0 count4,0 count5,0 count6,0 count7, ");
      sql.append(" 0 rgNOqy1,0 rgNOqy2,0 rgNOqy3,0 rgNOqy4,0 rgNOqy5,0 rgNOqy6, ");
      sql.append(" 0 sfNotPay1,0 sfNotPay2,0 sfNotPay3,0 sfNotPay4,0 sfNotPay5,0 sfNotPay6, ");
      sql.append(" 0 onceNotPay1,0 onceNotPay2,0 onceNotPay3,0 onceNotPay4,0 onceNotPay5,0 onceNotPay6, ");
      sql.append(" 0 canSaleValues1,0 canSaleValues2,0 canSaleValues3, ");
      sql.append(" 0 ldlfCount,0 rgCount,0 qyCount,0 fqCount ");
      sql.append(" from( ");
	  //1月汇总
	  sql.append(" select count(xsd1.foid) rgCount1,sum(xsd1.froomAmount) rgAmount1,count(xsd2.foid) qyCount1,sum(xsd2.froomAmount) qyAmount1,sum(spp.famount) payPlanAmount1,sum(line.FAMOUNT) skAmount1, ");
	  sql.append(" 0 rgCount2,0 rgAmount2,0 qyCount2,0 qyAmount2,0 payPlanAmount2,0 skAmount2,0 rgCount3,0 rgAmount3,0 qyCount3,0 qyAmount3,0 payPlanAmount3,0 skAmount3, ");
	  sql.append(" 0 rgCount4,0 rgAmount4,0 qyCount4,0 qyAmount4,0 payPlanAmount4,0 skAmount4,0 rgCount5,0 rgAmount5,0 qyCount5,0 qyAmount5,0 payPlanAmount5,0 skAmount5, ");
	  sql.append(" 0 rgCount6,0 rgAmount6,0 qyCount6,0 qyAmount6,0 payPlanAmount6,0 skAmount6,0 rgCount7,0 rgAmount7,0 qyCount7,0 qyAmount7,0 payPlanAmount7,0 skAmount7, ");
	  sql.append(" 0 rgCount8,0 rgAmount8,0 qyCount8,0 qyAmount8,0 payPlanAmount8,0 skAmount8,0 rgCount9,0 rgAmount9,0 qyCount9,0 qyAmount9,0 payPlanAmount9,0 skAmount9, ");
	  sql.append(" 0 rgCount10,0 rgAmount10,0 qyCount10,0 qyAmount10,0 payPlanAmount10,0 skAmount10,0 rgCount11,0 rgAmount11,0 qyCount11,0 qyAmount11,0 payPlanAmount11,0 skAmount11, ");
	  sql.append(" 0 rgCount12,0 rgAmount12,0 qyCount12,0 qyAmount12,0 payPlanAmount12,0 skAmount12 ");
	  sql.append(" from tsubscribev xsd ");
	  sql.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ");
	  sql.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ");
	  sql.append(" left join TSalePayPlan spp on xsd.FSALEOPPORUNITY=spp.fsaleOpporunity ");
	  sql.append(" left join TSALEFINANCECOLLECTMAKE make on xsd.foid=make.FVOUCHEROID ");
	  sql.append(" left join TSALEFINANCECOLLECTMAKELINE line on make.foid=line.fparent ");
	  sql.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(projectOid).append("' ");
	  sql.append("and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='1' ");
	  //2月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 rgCount1,0 rgAmount1,0 qyCount1,0 qyAmount1,0 payPlanAmount1,0 skAmount1, ");
	  sql.append(" count(xsd1.foid) rgCount2,sum(xsd1.froomAmount) rgAmount2,count(xsd2.foid) qyCount2,sum(xsd2.froomAmount) qyAmount2,sum(spp.famount) payPlanAmount2,sum(line.FAMOUNT) skAmount2, ");
	  sql.append(" 0 rgCount3,0 rgAmount3,0 qyCount3,0 qyAmount3,0 payPlanAmount3,0 skAmount3, ");
	  sql.append(" 0 rgCount4,0 rgAmount4,0 qyCount4,0 qyAmount4,0 payPlanAmount4,0 skAmount4,0 rgCount5,0 rgAmount5,0 qyCount5,0 qyAmount5,0 payPlanAmount5,0 skAmount5, ");
	  sql.append(" 0 rgCount6,0 rgAmount6,0 qyCount6,0 qyAmount6,0 payPlanAmount6,0 skAmount6,0 rgCount7,0 rgAmount7,0 qyCount7,0 qyAmount7,0 payPlanAmount7,0 skAmount7, ");
	  sql.append(" 0 rgCount8,0 rgAmount8,0 qyCount8,0 qyAmount8,0 payPlanAmount8,0 skAmount8,0 rgCount9,0 rgAmount9,0 qyCount9,0 qyAmount9,0 payPlanAmount9,0 skAmount9, ");
	  sql.append(" 0 rgCount10,0 rgAmount10,0 qyCount10,0 qyAmount10,0 payPlanAmount10,0 skAmount10,0 rgCount11,0 rgAmount11,0 qyCount11,0 qyAmount11,0 payPlanAmount11,0 skAmount11, ");
	  sql.append(" 0 rgCount12,0 rgAmount12,0 qyCount12,0 qyAmount12,0 payPlanAmount12,0 skAmount12 ");
	  sql.append(" from tsubscribev xsd ");
	  sql.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid");
	  sql.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid");
	  sql.append(" left join TSalePayPlan spp on xsd.FSALEOPPORUNITY=spp.fsaleOpporunity ");
	  sql.append(" left join TSALEFINANCECOLLECTMAKE make on xsd.foid=make.FVOUCHEROID ");
	  sql.append(" left join TSALEFINANCECOLLECTMAKELINE line on make.foid=line.fparent ");
	  sql.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(projectOid).append("' ");
	  sql.append("and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='2' ");
	  //3月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 rgCount1,0 rgAmount1,0 qyCount1,0 qyAmount1,0 payPlanAmount1,0 skAmount1,0 rgCount2,0 rgAmount2,0 qyCount2,0 qyAmount2,0 payPlanAmount2,0 skAmount2, ");
	  sql.append(" count(xsd1.foid) rgCount3,sum(xsd1.froomAmount) rgAmount3,count(xsd2.foid) qyCount3,sum(xsd2.froomAmount) qyAmount3,sum(spp.famount) payPlanAmount3,sum(line.FAMOUNT) skAmount3, ");
	  sql.append(" 0 rgCount4,0 rgAmount4,0 qyCount4,0 qyAmount4,0 payPlanAmount4,0 skAmount4,0 rgCount5,0 rgAmount5,0 qyCount5,0 qyAmount5,0 payPlanAmount5,0 skAmount5, ");
	  sql.append(" 0 rgCount6,0 rgAmount6,0 qyCount6,0 qyAmount6,0 payPlanAmount6,0 skAmount6,0 rgCount7,0 rgAmount7,0 qyCount7,0 qyAmount7,0 payPlanAmount7,0 skAmount7, ");
	  sql.append(" 0 rgCount8,0 rgAmount8,0 qyCount8,0 qyAmount8,0 payPlanAmount8,0 skAmount8,0 rgCount9,0 rgAmount9,0 qyCount9,0 qyAmount9,0 payPlanAmount9,0 skAmount9, ");
	  sql.append(" 0 rgCount10,0 rgAmount10,0 qyCount10,0 qyAmount10,0 payPlanAmount10,0 skAmount10,0 rgCount11,0 rgAmount11,0 qyCount11,0 qyAmount11,0 payPlanAmount11,0 skAmount11, ");
	  sql.append(" 0 rgCount12,0 rgAmount12,0 qyCount12,0 qyAmount12,0 payPlanAmount12,0 skAmount12 ");
	  sql.append(" from tsubscribev xsd ");
	  sql.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ");
	  sql.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ");
	  sql.append(" left join TSalePayPlan spp on xsd.FSALEOPPORUNITY=spp.fsaleOpporunity ");
	  sql.append(" left join TSALEFINANCECOLLECTMAKE make on xsd.foid=make.FVOUCHEROID ");
	  sql.append(" left join TSALEFINANCECOLLECTMAKELINE line on make.foid=line.fparent ");
	  sql.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(projectOid).append("' ");
	  sql.append("and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='3' ");		    	  
	  //4月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 rgCount1,0 rgAmount1,0 qyCount1,0 qyAmount1,0 payPlanAmount1,0 skAmount1,0 rgCount2,0 rgAmount2,0 qyCount2,0 qyAmount2,0 payPlanAmount2,0 skAmount2, ");
	  sql.append(" 0 rgCount3,0 rgAmount3,0 qyCount3,0 qyAmount3,0 payPlanAmount3,0 skAmount3, ");
	  sql.append(" count(xsd1.foid) rgCount4,sum(xsd1.froomAmount) rgAmount4,count(xsd2.foid) qyCount4,sum(xsd2.froomAmount) qyAmount4,sum(spp.famount) payPlanAmount4,sum(line.FAMOUNT) skAmount4, ");
	  sql.append(" 0 rgCount5,0 rgAmount5,0 qyCount5,0 qyAmount5,0 payPlanAmount5,0 skAmount5, ");
	  sql.append(" 0 rgCount6,0 rgAmount6,0 qyCount6,0 qyAmount6,0 payPlanAmount6,0 skAmount6,0 rgCount7,0 rgAmount7,0 qyCount7,0 qyAmount7,0 payPlanAmount7,0 skAmount7, ");
	  sql.append(" 0 rgCount8,0 rgAmount8,0 qyCount8,0 qyAmount8,0 payPlanAmount8,0 skAmount8,0 rgCount9,0 rgAmount9,0 qyCount9,0 qyAmount9,0 payPlanAmount9,0 skAmount9, ");
	  sql.append(" 0 rgCount10,0 rgAmount10,0 qyCount10,0 qyAmount10,0 payPlanAmount10,0 skAmount10,0 rgCount11,0 rgAmount11,0 qyCount11,0 qyAmount11,0 payPlanAmount11,0 skAmount11, ");
	  sql.append(" 0 rgCount12,0 rgAmount12,0 qyCount12,0 qyAmount12,0 payPlanAmount12,0 skAmount12 ");
	  sql.append(" from tsubscribev xsd ");
	  sql.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ");
	  sql.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ");
	  sql.append(" left join TSalePayPlan spp on xsd.FSALEOPPORUNITY=spp.fsaleOpporunity ");
	  sql.append(" left join TSALEFINANCECOLLECTMAKE make on xsd.foid=make.FVOUCHEROID ");
	  sql.append(" left join TSALEFINANCECOLLECTMAKELINE line on make.foid=line.fparent ");
	  sql.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(projectOid).append("' ");
	  sql.append("and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='4' ");		      
	  //5月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 rgCount1,0 rgAmount1,0 qyCount1,0 qyAmount1,0 payPlanAmount1,0 skAmount1,0 rgCount2,0 rgAmount2,0 qyCount2,0 qyAmount2,0 payPlanAmount2,0 skAmount2, ");
	  sql.append(" 0 rgCount3,0 rgAmount3,0 qyCount3,0 qyAmount3,0 payPlanAmount3,0 skAmount3,0 rgCount4,0 rgAmount4,0 qyCount4,0 qyAmount4,0 payPlanAmount4,0 skAmount4, ");
	  sql.append(" count(xsd1.foid) rgCount5,sum(xsd1.froomAmount) rgAmount5,count(xsd2.foid) qyCount5,sum(xsd2.froomAmount) qyAmount5,sum(spp.famount) payPlanAmount5,sum(line.FAMOUNT) skAmount5, ");
	  sql.append(" 0 rgCount6,0 rgAmount6,0 qyCount6,0 qyAmount6,0 payPlanAmount6,0 skAmount6,0 rgCount7,0 rgAmount7,0 qyCount7,0 qyAmount7,0 payPlanAmount7,0 skAmount7, ");
	  sql.append(" 0 rgCount8,0 rgAmount8,0 qyCount8,0 qyAmount8,0 payPlanAmount8,0 skAmount8,0 rgCount9,0 rgAmount9,0 qyCount9,0 qyAmount9,0 payPlanAmount9,0 skAmount9, ");
	  sql.append(" 0 rgCount10,0 rgAmount10,0 qyCount10,0 qyAmount10,0 payPlanAmount10,0 skAmount10,0 rgCount11,0 rgAmount11,0 qyCount11,0 qyAmount11,0 payPlanAmount11,0 skAmount11, ");
	  sql.append(" 0 rgCount12,0 rgAmount12,0 qyCount12,0 qyAmount12,0 payPlanAmount12,0 skAmount12 ");
	  sql.append(" from tsubscribev xsd ");
	  sql.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ");
	  sql.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ");
	  sql.append(" left join TSalePayPlan spp on xsd.FSALEOPPORUNITY=spp.fsaleOpporunity ");
	  sql.append(" left join TSALEFINANCECOLLECTMAKE make on xsd.foid=make.FVOUCHEROID ");
	  sql.append(" left join TSALEFINANCECOLLECTMAKELINE line on make.foid=line.fparent ");
	  sql.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(projectOid).append("' ");
	  sql.append("and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='5' ");
	  //6月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 rgCount1,0 rgAmount1,0 qyCount1,0 qyAmount1,0 payPlanAmount1,0 skAmount1,0 rgCount2,0 rgAmount2,0 qyCount2,0 qyAmount2,0 payPlanAmount2,0 skAmount2, ");
	  sql.append(" 0 rgCount3,0 rgAmount3,0 qyCount3,0 qyAmount3,0 payPlanAmount3,0 skAmount3,0 rgCount4,0 rgAmount4,0 qyCount4,0 qyAmount4,0 payPlanAmount4,0 skAmount4, ");
	  sql.append(" 0 rgCount5,0 rgAmount5,0 qyCount5,0 qyAmount5,0 payPlanAmount5,0 skAmount5, ");
	  sql.append(" count(xsd1.foid) rgCount6,sum(xsd1.froomAmount) rgAmount6,count(xsd2.foid) qyCount6,sum(xsd2.froomAmount) qyAmount6,sum(spp.famount) payPlanAmount6,sum(line.FAMOUNT) skAmount6, ");
	  sql.append(" 0 rgCount7,0 rgAmount7,0 qyCount7,0 qyAmount7,0 payPlanAmount7,0 skAmount7, ");
	  sql.append(" 0 rgCount8,0 rgAmount8,0 qyCount8,0 qyAmount8,0 payPlanAmount8,0 skAmount8,0 rgCount9,0 rgAmount9,0 qyCount9,0 qyAmount9,0 payPlanAmount9,0 skAmount9, ");
	  sql.append(" 0 rgCount10,0 rgAmount10,0 qyCount10,0 qyAmount10,0 payPlanAmount10,0 skAmount10,0 rgCount11,0 rgAmount11,0 qyCount11,0 qyAmount11,0 payPlanAmount11,0 skAmount11, ");
	  sql.append(" 0 rgCount12,0 rgAmount12,0 qyCount12,0 qyAmount12,0 payPlanAmount12,0 skAmount12 ");
	  sql.append(" from tsubscribev xsd ");
	  sql.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ");
	  sql.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ");
	  sql.append(" left join TSalePayPlan spp on xsd.FSALEOPPORUNITY=spp.fsaleOpporunity ");
	  sql.append(" left join TSALEFINANCECOLLECTMAKE make on xsd.foid=make.FVOUCHEROID ");
	  sql.append(" left join TSALEFINANCECOLLECTMAKELINE line on make.foid=line.fparent ");
	  sql.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(projectOid).append("' ");
	  sql.append("and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='6' ");		      
	  //7月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 rgCount1,0 rgAmount1,0 qyCount1,0 qyAmount1,0 payPlanAmount1,0 skAmount1,0 rgCount2,0 rgAmount2,0 qyCount2,0 qyAmount2,0 payPlanAmount2,0 skAmount2, ");
	  sql.append(" 0 rgCount3,0 rgAmount3,0 qyCount3,0 qyAmount3,0 payPlanAmount3,0 skAmount3,0 rgCount4,0 rgAmount4,0 qyCount4,0 qyAmount4,0 payPlanAmount4,0 skAmount4, ");
	  sql.append(" 0 rgCount5,0 rgAmount5,0 qyCount5,0 qyAmount5,0 payPlanAmount5,0 skAmount5,0 rgCount6,0 rgAmount6,0 qyCount6,0 qyAmount6,0 payPlanAmount6,0 skAmount6, ");
	  sql.append(" count(xsd1.foid) rgCount7,sum(xsd1.froomAmount) rgAmount7,count(xsd2.foid) qyCount7,sum(xsd2.froomAmount) qyAmount7,sum(spp.famount) payPlanAmount7,sum(line.FAMOUNT) skAmount7, ");
	  sql.append(" 0 rgCount8,0 rgAmount8,0 qyCount8,0 qyAmount8,0 payPlanAmount8,0 skAmount8,0 rgCount9,0 rgAmount9,0 qyCount9,0 qyAmount9,0 payPlanAmount9,0 skAmount9, ");
	  sql.append(" 0 rgCount10,0 rgAmount10,0 qyCount10,0 qyAmount10,0 payPlanAmount10,0 skAmount10,0 rgCount11,0 rgAmount11,0 qyCount11,0 qyAmount11,0 payPlanAmount11,0 skAmount11, ");
	  sql.append(" 0 rgCount12,0 rgAmount12,0 qyCount12,0 qyAmount12,0 payPlanAmount12,0 skAmount12 ");
	  sql.append(" from tsubscribev xsd ");
	  sql.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ");
	  sql.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ");
	  sql.append(" left join TSalePayPlan spp on xsd.FSALEOPPORUNITY=spp.fsaleOpporunity ");
	  sql.append(" left join TSALEFINANCECOLLECTMAKE make on xsd.foid=make.FVOUCHEROID ");
	  sql.append(" left join TSALEFINANCECOLLECTMAKELINE line on make.foid=line.fparent ");
	  sql.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(projectOid).append("' "); 
	  sql.append("and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='7' ");
	  //8月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 rgCount1,0 rgAmount1,0 qyCount1,0 qyAmount1,0 payPlanAmount1,0 skAmount1,0 rgCount2,0 rgAmount2,0 qyCount2,0 qyAmount2,0 payPlanAmount2,0 skAmount2, ");
	  sql.append(" 0 rgCount3,0 rgAmount3,0 qyCount3,0 qyAmount3,0 payPlanAmount3,0 skAmount3,0 rgCount4,0 rgAmount4,0 qyCount4,0 qyAmount4,0 payPlanAmount4,0 skAmount4, ");
	  sql.append(" 0 rgCount5,0 rgAmount5,0 qyCount5,0 qyAmount5,0 payPlanAmount5,0 skAmount5,0 rgCount6,0 rgAmount6,0 qyCount6,0 qyAmount6,0 payPlanAmount6,0 skAmount6, ");
	  sql.append(" 0 rgCount7,0 rgAmount7,0 qyCount7,0 qyAmount7,0 payPlanAmount7,0 skAmount7, ");
	  sql.append(" count(xsd1.foid) rgCount8,sum(xsd1.froomAmount) rgAmount8,count(xsd2.foid) qyCount8,sum(xsd2.froomAmount) qyAmount8,sum(spp.famount) payPlanAmount8,sum(line.FAMOUNT) skAmount8, ");
	  sql.append(" 0 rgCount9,0 rgAmount9,0 qyCount9,0 qyAmount9,0 payPlanAmount9,0 skAmount9, ");
	  sql.append(" 0 rgCount10,0 rgAmount10,0 qyCount10,0 qyAmount10,0 payPlanAmount10,0 skAmount10,0 rgCount11,0 rgAmount11,0 qyCount11,0 qyAmount11,0 payPlanAmount11,0 skAmount11, ");
	  sql.append(" 0 rgCount12,0 rgAmount12,0 qyCount12,0 qyAmount12,0 payPlanAmount12,0 skAmount12 ");
	  sql.append(" from tsubscribev xsd ");
	  sql.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ");
	  sql.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ");
	  sql.append(" left join TSalePayPlan spp on xsd.FSALEOPPORUNITY=spp.fsaleOpporunity ");
	  sql.append(" left join TSALEFINANCECOLLECTMAKE make on xsd.foid=make.FVOUCHEROID ");
	  sql.append(" left join TSALEFINANCECOLLECTMAKELINE line on make.foid=line.fparent ");
	  sql.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(projectOid).append("' "); 
	  sql.append("and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='8' ");
	  //9月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 rgCount1,0 rgAmount1,0 qyCount1,0 qyAmount1,0 payPlanAmount1,0 skAmount1,0 rgCount2,0 rgAmount2,0 qyCount2,0 qyAmount2,0 payPlanAmount2,0 skAmount2, ");
	  sql.append(" 0 rgCount3,0 rgAmount3,0 qyCount3,0 qyAmount3,0 payPlanAmount3,0 skAmount3,0 rgCount4,0 rgAmount4,0 qyCount4,0 qyAmount4,0 payPlanAmount4,0 skAmount4, ");
	  sql.append(" 0 rgCount5,0 rgAmount5,0 qyCount5,0 qyAmount5,0 payPlanAmount5,0 skAmount5,0 rgCount6,0 rgAmount6,0 qyCount6,0 qyAmount6,0 payPlanAmount6,0 skAmount6, ");
	  sql.append(" 0 rgCount7,0 rgAmount7,0 qyCount7,0 qyAmount7,0 payPlanAmount7,0 skAmount7,0 rgCount8,0 rgAmount8,0 qyCount8,0 qyAmount8,0 payPlanAmount8,0 skAmount8, ");
	  sql.append(" count(xsd1.foid) rgCount9,sum(xsd1.froomAmount) rgAmount9,count(xsd2.foid) qyCount9,sum(xsd2.froomAmount) qyAmount9,sum(spp.famount) payPlanAmount9,sum(line.FAMOUNT) skAmount9, ");
	  sql.append(" 0 rgCount10,0 rgAmount10,0 qyCount10,0 qyAmount10,0 payPlanAmount10,0 skAmount10,0 rgCount11,0 rgAmount11,0 qyCount11,0 qyAmount11,0 payPlanAmount11,0 skAmount11, ");
	  sql.append(" 0 rgCount12,0 rgAmount12,0 qyCount12,0 qyAmount12,0 payPlanAmount12,0 skAmount12 ");
	  sql.append(" from tsubscribev xsd ");
	  sql.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ");
	  sql.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ");
	  sql.append(" left join TSalePayPlan spp on xsd.FSALEOPPORUNITY=spp.fsaleOpporunity ");
	  sql.append(" left join TSALEFINANCECOLLECTMAKE make on xsd.foid=make.FVOUCHEROID ");
	  sql.append(" left join TSALEFINANCECOLLECTMAKELINE line on make.foid=line.fparent ");
	  sql.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(projectOid).append("' ");
	  sql.append("and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='9' ");
	  //10月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 rgCount1,0 rgAmount1,0 qyCount1,0 qyAmount1,0 payPlanAmount1,0 skAmount1,0 rgCount2,0 rgAmount2,0 qyCount2,0 qyAmount2,0 payPlanAmount2,0 skAmount2, ");
	  sql.append(" 0 rgCount3,0 rgAmount3,0 qyCount3,0 qyAmount3,0 payPlanAmount3,0 skAmount3,0 rgCount4,0 rgAmount4,0 qyCount4,0 qyAmount4,0 payPlanAmount4,0 skAmount4, ");
	  sql.append(" 0 rgCount5,0 rgAmount5,0 qyCount5,0 qyAmount5,0 payPlanAmount5,0 skAmount5,0 rgCount6,0 rgAmount6,0 qyCount6,0 qyAmount6,0 payPlanAmount6,0 skAmount6, ");
	  sql.append(" 0 rgCount7,0 rgAmount7,0 qyCount7,0 qyAmount7,0 payPlanAmount7,0 skAmount7,0 rgCount8,0 rgAmount8,0 qyCount8,0 qyAmount8,0 payPlanAmount8,0 skAmount8, ");
	  sql.append(" 0 rgCount9,0 rgAmount9,0 qyCount9,0 qyAmount9,0 payPlanAmount9,0 skAmount9, ");
	  sql.append(" count(xsd1.foid) rgCount10,sum(xsd1.froomAmount) rgAmount10,count(xsd2.foid) qyCount10,sum(xsd2.froomAmount) qyAmount10,sum(spp.famount) payPlanAmount10,sum(line.FAMOUNT) skAmount10, ");
	  sql.append(" 0 rgCount11,0 rgAmount11,0 qyCount11,0 qyAmount11,0 payPlanAmount11,0 skAmount11,0 rgCount12,0 rgAmount12,0 qyCount12,0 qyAmount12,0 payPlanAmount12,0 skAmount12 ");
	  sql.append(" from tsubscribev xsd ");
	  sql.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ");
	  sql.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ");
	  sql.append(" left join TSalePayPlan spp on xsd.FSALEOPPORUNITY=spp.fsaleOpporunity ");
	  sql.append(" left join TSALEFINANCECOLLECTMAKE make on xsd.foid=make.FVOUCHEROID ");
	  sql.append(" left join TSALEFINANCECOLLECTMAKELINE line on make.foid=line.fparent ");
	  sql.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(projectOid).append("' ");		 
	  sql.append("and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='10' ");
	  //11月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 rgCount1,0 rgAmount1,0 qyCount1,0 qyAmount1,0 payPlanAmount1,0 skAmount1,0 rgCount2,0 rgAmount2,0 qyCount2,0 qyAmount2,0 payPlanAmount2,0 skAmount2, ");
	  sql.append(" 0 rgCount3,0 rgAmount3,0 qyCount3,0 qyAmount3,0 payPlanAmount3,0 skAmount3,0 rgCount4,0 rgAmount4,0 qyCount4,0 qyAmount4,0 payPlanAmount4,0 skAmount4, ");
	  sql.append(" 0 rgCount5,0 rgAmount5,0 qyCount5,0 qyAmount5,0 payPlanAmount5,0 skAmount5,0 rgCount6,0 rgAmount6,0 qyCount6,0 qyAmount6,0 payPlanAmount6,0 skAmount6, ");
	  sql.append(" 0 rgCount7,0 rgAmount7,0 qyCount7,0 qyAmount7,0 payPlanAmount7,0 skAmount7,0 rgCount8,0 rgAmount8,0 qyCount8,0 qyAmount8,0 payPlanAmount8,0 skAmount8, ");
	  sql.append(" 0 rgCount9,0 rgAmount9,0 qyCount9,0 qyAmount9,0 payPlanAmount9,0 skAmount9,0 rgCount10,0 rgAmount10,0 qyCount10,0 qyAmount10,0 payPlanAmount10,0 skAmount10, ");
	  sql.append(" count(xsd1.foid) rgCount11,sum(xsd1.froomAmount) rgAmount11,count(xsd2.foid) qyCount11,sum(xsd2.froomAmount) qyAmount11,sum(spp.famount) payPlanAmount11,sum(line.FAMOUNT) skAmount11, ");
	  sql.append(" 0 rgCount12,0 rgAmount12,0 qyCount12,0 qyAmount12,0 payPlanAmount12,0 skAmount12 ");
	  sql.append(" from tsubscribev xsd ");
	  sql.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ");
	  sql.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ");
	  sql.append(" left join TSalePayPlan spp on xsd.FSALEOPPORUNITY=spp.fsaleOpporunity ");
	  sql.append(" left join TSALEFINANCECOLLECTMAKE make on xsd.foid=make.FVOUCHEROID ");
	  sql.append(" left join TSALEFINANCECOLLECTMAKELINE line on make.foid=line.fparent ");
	  sql.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(projectOid).append("' ");		
	  sql.append("and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='11' ");
	  //12月汇总
	  sql.append(" union all ");
	  sql.append(" select 0 rgCount1,0 rgAmount1,0 qyCount1,0 qyAmount1,0 payPlanAmount1,0 skAmount1,0 rgCount2,0 rgAmount2,0 qyCount2,0 qyAmount2,0 payPlanAmount2,0 skAmount2, ");
	  sql.append(" 0 rgCount3,0 rgAmount3,0 qyCount3,0 qyAmount3,0 payPlanAmount3,0 skAmount3,0 rgCount4,0 rgAmount4,0 qyCount4,0 qyAmount4,0 payPlanAmount4,0 skAmount4, ");
	  sql.append(" 0 rgCount5,0 rgAmount5,0 qyCount5,0 qyAmount5,0 payPlanAmount5,0 skAmount5,0 rgCount6,0 rgAmount6,0 qyCount6,0 qyAmount6,0 payPlanAmount6,0 skAmount6, ");
	  sql.append(" 0 rgCount7,0 rgAmount7,0 qyCount7,0 qyAmount7,0 payPlanAmount7,0 skAmount7,0 rgCount8,0 rgAmount8,0 qyCount8,0 qyAmount8,0 payPlanAmount8,0 skAmount8, ");
	  sql.append(" 0 rgCount9,0 rgAmount9,0 qyCount9,0 qyAmount9,0 payPlanAmount9,0 skAmount9,0 rgCount10,0 rgAmount10,0 qyCount10,0 qyAmount10,0 payPlanAmount10,0 skAmount10, ");
	  sql.append(" 0 rgCount11,0 rgAmount11,0 qyCount11,0 qyAmount11,0 payPlanAmount11,0 skAmount11, ");
	  sql.append(" count(xsd1.foid) rgCount12,sum(xsd1.froomAmount) rgAmount12,count(xsd2.foid) qyCount12,sum(xsd2.froomAmount) qyAmount12,sum(spp.famount) payPlanAmount12,sum(line.FAMOUNT) skAmount12 ");
	  sql.append(" from tsubscribev xsd ");
	  sql.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ");
	  sql.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ");
	  sql.append(" left join TSalePayPlan spp on xsd.FSALEOPPORUNITY=spp.fsaleOpporunity ");
	  sql.append(" left join TSALEFINANCECOLLECTMAKE make on xsd.foid=make.FVOUCHEROID ");
	  sql.append(" left join TSALEFINANCECOLLECTMAKELINE line on make.foid=line.fparent ");
	  sql.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(projectOid).append("' ");		      
	  sql.append("and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='12' ");
	  
	  
	  sql.append(" )tabxsdMonth_12 ");
	  //账龄情况
	  sql.append(" union all ");
	  sql.append(" select 0 xdCount,0 rgAmount,0 htAmount,0 ldCount,0 lfCount, ");
	  sql.append(" 0 xsPlanAmount,0 xsPlanAmount01,0 xsPlanAmount02,0 xsPlanAmount03,0 xsPlanAmount04,0 xsPlanAmount05, ");
	  sql.append(" 0 xsPlanAmount06,0 xsPlanAmount07,0 xsPlanAmount08,0 xsPlanAmount09,0 xsPlanAmount10,0 xsPlanAmount11,0 xsPlanAmount12, ");
	  sql.append(" 0 hkPlanAmount,0 hkPlanAmount01,0 hkPlanAmount02,0 hkPlanAmount03,0 hkPlanAmount04,0 hkPlanAmount05,0 hkPlanAmount06 ");
	  sql.append(" ,0 hkPlanAmount07,0 hkPlanAmount08,0 hkPlanAmount09,0 hkPlanAmount10,0 hkPlanAmount11,0 hkPlanAmount12, ");
	  sql.append(" 0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04 ");
	  sql.append(" ,0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ");
	  sql.append(" ,0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12, ");
	  sql.append(" 0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03 ");
	  sql.append(" ,0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ");
	  sql.append(" ,0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11 ");
	  sql.append(" ,0 hkAmountAct12, ");
	  sql.append(" 0 rgCount1,0 rgAmount1,0 qyCount1,0 qyAmount1,0 payPlanAmount1,0 skAmount1, ");
	  sql.append(" 0 rgCount2,0 rgAmount2,0 qyCount2,0 qyAmount2,0 payPlanAmount2,0 skAmount2, ");
	  sql.append(" 0 rgCount3,0 rgAmount3,0 qyCount3,0 qyAmount3,0 payPlanAmount3,0 skAmount3, ");
	  sql.append(" 0 rgCount4,0 rgAmount4,0 qyCount4,0 qyAmount4,0 payPlanAmount4,0 skAmount4, ");
	  sql.append(" 0 rgCount5,0 rgAmount5,0 qyCount5,0 qyAmount5,0 payPlanAmount5,0 skAmount5, ");
	  sql.append(" 0 rgCount6,0 rgAmount6,0 qyCount6,0 qyAmount6,0 payPlanAmount6,0 skAmount6, ");
	  sql.append(" 0 rgCount7,0 rgAmount7,0 qyCount7,0 qyAmount7,0 payPlanAmount7,0 skAmount7, ");
	  sql.append(" 0 rgCount8,0 rgAmount8,0 qyCount8,0 qyAmount8,0 payPlanAmount8,0 skAmount8, ");
	  sql.append(" 0 rgCount9,0 rgAmount9,0 qyCount9,0 qyAmount9,0 payPlanAmount9,0 skAmount9, ");
	  sql.append(" 0 rgCount10,0 rgAmount10,0 qyCount10,0 qyAmount10,0 payPlanAmount10,0 skAmount10, ");
	  sql.append(" 0 rgCount11,0 rgAmount11,0 qyCount11,0 qyAmount11,0 payPlanAmount11,0 skAmount11, ");
	  sql.append(" 0 rgCount12,0 rgAmount12,0 qyCount12,0 qyAmount12,0 payPlanAmount12,0 skAmount12,");
	  sql.append("sum(zlTime1) zlTime1,sum(zlTime2) zlTime2,sum(zlTime3) zlTime3,sum(zlTime4) zlTime4,sum(zlTime5) zlTime5,sum(zlTime6) zlTime6, ");
	  sql.append(" 0 values1,0 values2,0 values3,0 values4,0 values5,0 values6,0 values7, ");
	  sql.append(" 0 count1,0 count2,0 count3,0 count4,0 count5,0 count6,0 count7, ");
	  sql.append(" 0 rgNOqy1,0 rgNOqy2,0 rgNOqy3,0 rgNOqy4,0 rgNOqy5,0 rgNOqy6, ");
	  sql.append(" 0 sfNotPay1,0 sfNotPay2,0 sfNotPay3,0 sfNotPay4,0 sfNotPay5,0 sfNotPay6, ");
	  sql.append(" 0 onceNotPay1,0 onceNotPay2,0 onceNotPay3,0 onceNotPay4,0 onceNotPay5,0 onceNotPay6, ");
	  sql.append(" 0 canSaleValues1,0 canSaleValues2,0 canSaleValues3, ");
	  sql.append(" 0 ldlfCount,0 rgCount,0 qyCount,0 fqCount ");
	  sql.append(" from( ");
      //计算逾期款项
	  sql.append(" select count(pl.foid) zlTime1,0 zlTime2,0 zlTime3,0 zlTime4,0 zlTime5,0 zlTime6 from TSALEPAYPLAN pl ");
      sql.append(" where pl.fpayedAmount<pl.famount and datediff(dd,pl.fplandate,getdate())<=7 and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(projectOid).append("'  ");
      sql.append(" union all ");
      sql.append(" select 0 zlTime1,count(pl.foid) zlTime2,0 zlTime3,0 zlTime4,0 zlTime5,0 zlTime6 from TSALEPAYPLAN pl ");
      sql.append(" where pl.fpayedAmount<pl.famount and datediff(dd,pl.fplandate,getdate())>7 and datediff(dd,pl.fplandate,getdate())<=30 and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(projectOid).append("'  ");
      sql.append(" union all ");
      sql.append(" select 0 zlTime1,0 zlTime2,count(pl.foid) zlTime3,0 zlTime4,0 zlTime5,0 zlTime6 from TSALEPAYPLAN pl ");
      sql.append(" where pl.fpayedAmount<pl.famount and datediff(dd,pl.fplandate,getdate())>30 and datediff(dd,pl.fplandate,getdate())<=60 and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(projectOid).append("'  ");
      sql.append(" union all ");
      sql.append(" select 0 zlTime1,0 zlTime2,0 zlTime3,count(pl.foid) zlTime4,0 zlTime5,0 zlTime6 from TSALEPAYPLAN pl ");
      sql.append(" where pl.fpayedAmount<pl.famount and datediff(dd,pl.fplandate,getdate())>60 and datediff(dd,pl.fplandate,getdate())<=120 and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(projectOid).append("'  ");
      sql.append(" union all ");
      sql.append(" select 0 zlTime1,0 zlTime2,0 zlTime3,0 zlTime4,count(pl.foid) zlTime5,0 zlTime6 from TSALEPAYPLAN pl ");
      sql.append(" where pl.fpayedAmount<pl.famount and datediff(dd,pl.fplandate,getdate())>120 and datediff(dd,pl.fplandate,getdate())<=180 and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(projectOid).append("'  ");
      sql.append(" union all ");
      sql.append(" select 0 zlTime1,0 zlTime2,0 zlTime3,0 zlTime4,0 zlTime5,count(pl.foid) zlTime6 from TSALEPAYPLAN pl ");
      sql.append(" where pl.fpayedAmount<pl.famount and datediff(dd,pl.fplandate,getdate())>180 and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(projectOid).append("'  ");
      sql.append(" )tabAge ");
	  
	  //货值情况
	  sql.append(" union all ");
	  sql.append(" select 0 xdCount,0 rgAmount,0 htAmount,0 ldCount,0 lfCount, ");
	  sql.append(" 0 xsPlanAmount,0 xsPlanAmount01,0 xsPlanAmount02,0 xsPlanAmount03,0 xsPlanAmount04,0 xsPlanAmount05, ");
	  sql.append(" 0 xsPlanAmount06,0 xsPlanAmount07,0 xsPlanAmount08,0 xsPlanAmount09,0 xsPlanAmount10,0 xsPlanAmount11,0 xsPlanAmount12, ");
	  sql.append(" 0 hkPlanAmount,0 hkPlanAmount01,0 hkPlanAmount02,0 hkPlanAmount03,0 hkPlanAmount04,0 hkPlanAmount05,0 hkPlanAmount06 ");
	  sql.append(" ,0 hkPlanAmount07,0 hkPlanAmount08,0 hkPlanAmount09,0 hkPlanAmount10,0 hkPlanAmount11,0 hkPlanAmount12, ");
	  sql.append(" 0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04 ");
	  sql.append(" ,0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ");
	  sql.append(" ,0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12, ");
	  sql.append(" 0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03 ");
	  sql.append(" ,0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ");
	  sql.append(" ,0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11 ");
	  sql.append(" ,0 hkAmountAct12, ");
	  sql.append(" 0 rgCount1,0 rgAmount1,0 qyCount1,0 qyAmount1,0 payPlanAmount1,0 skAmount1, ");
	  sql.append(" 0 rgCount2,0 rgAmount2,0 qyCount2,0 qyAmount2,0 payPlanAmount2,0 skAmount2, ");
	  sql.append(" 0 rgCount3,0 rgAmount3,0 qyCount3,0 qyAmount3,0 payPlanAmount3,0 skAmount3, ");
	  sql.append(" 0 rgCount4,0 rgAmount4,0 qyCount4,0 qyAmount4,0 payPlanAmount4,0 skAmount4, ");
	  sql.append(" 0 rgCount5,0 rgAmount5,0 qyCount5,0 qyAmount5,0 payPlanAmount5,0 skAmount5, ");
	  sql.append(" 0 rgCount6,0 rgAmount6,0 qyCount6,0 qyAmount6,0 payPlanAmount6,0 skAmount6, ");
	  sql.append(" 0 rgCount7,0 rgAmount7,0 qyCount7,0 qyAmount7,0 payPlanAmount7,0 skAmount7, ");
	  sql.append(" 0 rgCount8,0 rgAmount8,0 qyCount8,0 qyAmount8,0 payPlanAmount8,0 skAmount8, ");
	  sql.append(" 0 rgCount9,0 rgAmount9,0 qyCount9,0 qyAmount9,0 payPlanAmount9,0 skAmount9, ");
	  sql.append(" 0 rgCount10,0 rgAmount10,0 qyCount10,0 qyAmount10,0 payPlanAmount10,0 skAmount10, ");
	  sql.append(" 0 rgCount11,0 rgAmount11,0 qyCount11,0 qyAmount11,0 payPlanAmount11,0 skAmount11, ");
	  sql.append(" 0 rgCount12,0 rgAmount12,0 qyCount12,0 qyAmount12,0 payPlanAmount12,0 skAmount12, ");
	  sql.append(" 0 zlTime1,0 zlTime2,0 zlTime3,0 zlTime4,0 zlTime5,0 zlTime6,sum(values1) values1,sum(values2) values2,sum(values3) values3,sum(values4) values4,sum(values5) values5,sum(values6) values6,sum(values7) values7, ");
	  sql.append(" sum(count1) count1,sum(count2) count2,sum(count3) count3,sum(count4) count4,sum(count5) count5,sum(count6) count6,sum(count7) count7,0 rgNOqy1,0 rgNOqy2,0 rgNOqy3,0 rgNOqy4,0 rgNOqy5,0 rgNOqy6, ");
	  sql.append(" 0 sfNotPay1,0 sfNotPay2,0 sfNotPay3,0 sfNotPay4,0 sfNotPay5,0 sfNotPay6, ");
	  sql.append(" 0 onceNotPay1,0 onceNotPay2,0 onceNotPay3,0 onceNotPay4,0 onceNotPay5,0 onceNotPay6, ");
	  sql.append(" 0 canSaleValues1,0 canSaleValues2,0 canSaleValues3, ");
	  sql.append(" 0 ldlfCount,0 rgCount,0 qyCount,0 fqCount ");
	  sql.append(" from( ");
	  //未推数量、金额
	  sql.append(" select sum(famount) values1,0 values2,0 values3,0 values4,0 values5,0 values6,0 values7, ");
	  sql.append(" count(foid) count1,0 count2,0 count3,0 count4,0 count5,0 count6,0 count7 ");
	  sql.append(" from troom room ");
	  sql.append(" where room.froomstatus=1 and room.fCompanyOid='").append(companyOid).append("' and room.fproject='").append(projectOid).append("'  ");
	  //未售数量、金额
	  sql.append(" union all ");
	  sql.append(" select 0 values1,sum(famount) values2,0 values3,0 values4,0 values5,0 values6,0 values7, ");
	  sql.append(" 0 count1,count(foid) count2,0 count3,0 count4,0 count5,0 count6,0 count7 ");
	  sql.append(" from troom room ");
  	  sql.append(" where room.froomstatus=2 and room.fCompanyOid='").append(companyOid).append("' and room.fproject='").append(projectOid).append("'  ");
  	  //保留数量、金额
	  sql.append(" union all ");
  	  sql.append(" select 0 values1,0 values2,sum(famount) values3,0 values4,0 values5,0 values6,0 values7, ");
	  sql.append(" 0 count1,0 count2,count(foid) count3,0 count4,0 count5,0 count6,0 count7 ");
	  sql.append(" from troom room ");
  	  sql.append(" where room.froomstatus=3 and room.fCompanyOid='").append(companyOid).append("' and room.fproject='").append(projectOid).append("'  ");
  	  //小订数量、金额
	  sql.append(" union all ");
	  sql.append(" select 0 values1,0 values2,0 values3,sum(famount) values4,0 values5,0 values6,0 values7, ");
	  sql.append(" 0 count1,0 count2,0 count3,count(foid) count4,0 count5,0 count6,0 count7 ");
	  sql.append(" from troom room ");
  	  sql.append(" where room.froomstatus=5 and room.fCompanyOid='").append(companyOid).append("' and room.fproject='").append(projectOid).append("'  ");
	  //认购数量、金额
	  sql.append(" union all ");
  	  sql.append(" select 0 values1,0 values2,0 values3,0 values4,sum(famount) values5,0 values6,0 values7, ");
	  sql.append(" 0 count1,0 count2,0 count3,0 count4,count(foid) count5,0 count6,0 count7 ");
	  sql.append(" from troom room ");
  	  sql.append(" where room.froomstatus=6 and room.fCompanyOid='").append(companyOid).append("' and room.fproject='").append(projectOid).append("'  ");
	  //草签数量、金额
	  sql.append(" union all ");
  	  sql.append(" select 0 values1,0 values2,0 values3,0 values4,0 values5,sum(famount) values6,0 values7, ");
	  sql.append(" 0 count1,0 count2,0 count3,0 count4,0 count5,count(foid) count6,0 count7 ");
	  sql.append(" from troom room ");
  	  sql.append(" where room.froomstatus=7 and room.fCompanyOid='").append(companyOid).append("' and room.fproject='").append(projectOid).append("'  ");
  	  //网签数量、金额
	  sql.append(" union all ");
  	  sql.append(" select 0 values1,0 values2,0 values3,0 values4,0 values5,0 values6,sum(famount) values7, ");
	  sql.append(" 0 count1,0 count2,0 count3,0 count4,0 count5,0 count6,count(foid) count7 ");
	  sql.append(" from troom room ");
  	  sql.append(" where room.froomstatus=8 and room.fCompanyOid='").append(companyOid).append("' and room.fproject='").append(projectOid).append("'  ");
  	  
  	  
  	  sql.append(" )tabValues ");
  	  
  	  //认购未签约
  	  sql.append(" union all ");
	  sql.append(" select 0 xdCount,0 rgAmount,0 htAmount,0 ldCount,0 lfCount, ");
	  sql.append(" 0 xsPlanAmount,0 xsPlanAmount01,0 xsPlanAmount02,0 xsPlanAmount03,0 xsPlanAmount04,0 xsPlanAmount05, ");
	  sql.append(" 0 xsPlanAmount06,0 xsPlanAmount07,0 xsPlanAmount08,0 xsPlanAmount09,0 xsPlanAmount10,0 xsPlanAmount11,0 xsPlanAmount12, ");
	  sql.append(" 0 hkPlanAmount,0 hkPlanAmount01,0 hkPlanAmount02,0 hkPlanAmount03,0 hkPlanAmount04,0 hkPlanAmount05,0 hkPlanAmount06 ");
	  sql.append(" ,0 hkPlanAmount07,0 hkPlanAmount08,0 hkPlanAmount09,0 hkPlanAmount10,0 hkPlanAmount11,0 hkPlanAmount12, ");
	  sql.append(" 0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04 ");
	  sql.append(" ,0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ");
	  sql.append(" ,0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12, ");
	  sql.append(" 0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03 ");
	  sql.append(" ,0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ");
	  sql.append(" ,0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11 ");
	  sql.append(" ,0 hkAmountAct12, ");
	  sql.append(" 0 rgCount1,0 rgAmount1,0 qyCount1,0 qyAmount1,0 payPlanAmount1,0 skAmount1, ");
	  sql.append(" 0 rgCount2,0 rgAmount2,0 qyCount2,0 qyAmount2,0 payPlanAmount2,0 skAmount2, ");
	  sql.append(" 0 rgCount3,0 rgAmount3,0 qyCount3,0 qyAmount3,0 payPlanAmount3,0 skAmount3, ");
	  sql.append(" 0 rgCount4,0 rgAmount4,0 qyCount4,0 qyAmount4,0 payPlanAmount4,0 skAmount4, ");
	  sql.append(" 0 rgCount5,0 rgAmount5,0 qyCount5,0 qyAmount5,0 payPlanAmount5,0 skAmount5, ");
	  sql.append(" 0 rgCount6,0 rgAmount6,0 qyCount6,0 qyAmount6,0 payPlanAmount6,0 skAmount6, ");
	  sql.append(" 0 rgCount7,0 rgAmount7,0 qyCount7,0 qyAmount7,0 payPlanAmount7,0 skAmount7, ");
	  sql.append(" 0 rgCount8,0 rgAmount8,0 qyCount8,0 qyAmount8,0 payPlanAmount8,0 skAmount8, ");
	  sql.append(" 0 rgCount9,0 rgAmount9,0 qyCount9,0 qyAmount9,0 payPlanAmount9,0 skAmount9, ");
	  sql.append(" 0 rgCount10,0 rgAmount10,0 qyCount10,0 qyAmount10,0 payPlanAmount10,0 skAmount10, ");
	  sql.append(" 0 rgCount11,0 rgAmount11,0 qyCount11,0 qyAmount11,0 payPlanAmount11,0 skAmount11, ");
	  sql.append(" 0 rgCount12,0 rgAmount12,0 qyCount12,0 qyAmount12,0 payPlanAmount12,0 skAmount12, ");
	  sql.append(" 0 zlTime1,0 zlTime2,0 zlTime3,0 zlTime4,0 zlTime5,0 zlTime6, ");
	  sql.append(" 0 values1,0 values2,0 values3,0 values4,0 values5,0 values6,0 values7, ");
	  sql.append(" 0 count1,0 count2,0 count3,0 count4,0 count5,0 count6,0 count7,sum(rgNOqy1) rgNOqy1,sum(rgNOqy2) rgNOqy2,sum(rgNOqy3) rgNOqy3,sum(rgNOqy4) rgNOqy4,sum(rgNOqy5) rgNOqy5,sum(rgNOqy6) rgNOqy6, ");
	  sql.append(" 0 sfNotPay1,0 sfNotPay2,0 sfNotPay3,0 sfNotPay4,0 sfNotPay5,0 sfNotPay6, ");
	  sql.append(" 0 onceNotPay1,0 onceNotPay2,0 onceNotPay3,0 onceNotPay4,0 onceNotPay5,0 onceNotPay6, ");
	  sql.append(" 0 canSaleValues1,0 canSaleValues2,0 canSaleValues3, ");
	  sql.append(" 0 ldlfCount,0 rgCount,0 qyCount,0 fqCount ");
	  sql.append(" from( ");
      //认购未签约
	  sql.append(" select count(foid) rgNOqy1,0 rgNOqy2,0 rgNOqy3,0 rgNOqy4,0 rgNOqy5,0 rgNOqy6 ");
	  sql.append(" from tsubscribev where fsaleVoucherType=2 and FSALEOPPORUNITY not in (select FSALEOPPORUNITY from tsubscribev where fsaleVoucherType=3 and fstatus=3) ");
      sql.append(" and fCompanyOid='").append(companyOid).append("' and fproject='").append(projectOid).append("' ");
	  sql.append(" and datediff(dd,fvoucherdate,getdate())<=7 ");	
	  sql.append(" union all ");
	  sql.append(" select 0 rgNOqy1,count(foid) rgNOqy2,0 rgNOqy3,0 rgNOqy4,0 rgNOqy5,0 rgNOqy6 ");
	  sql.append(" from tsubscribev where fsaleVoucherType=2 and FSALEOPPORUNITY not in (select FSALEOPPORUNITY from tsubscribev where fsaleVoucherType=3 and fstatus=3) ");
	  sql.append(" and fCompanyOid='").append(companyOid).append("' and fproject='").append(projectOid).append("' ");
	  sql.append(" and datediff(dd,fvoucherdate,getdate())>7 and datediff(dd,fvoucherdate,getdate())<=30 ");	
  	  sql.append(" union all ");
      sql.append(" select 0 rgNOqy1,0 rgNOqy2,count(foid) rgNOqy3,0 rgNOqy4,0 rgNOqy5,0 rgNOqy6 ");
      sql.append(" from tsubscribev where fsaleVoucherType=2 and FSALEOPPORUNITY not in (select FSALEOPPORUNITY from tsubscribev where fsaleVoucherType=3 and fstatus=3) ");
      sql.append(" and fCompanyOid='").append(companyOid).append("' and fproject='").append(projectOid).append("' ");
      sql.append(" and datediff(dd,fvoucherdate,getdate())>30 and datediff(dd,fvoucherdate,getdate())<=60 ");	  	
      sql.append(" union all ");
      sql.append(" select 0 rgNOqy1,0 rgNOqy2,0 rgNOqy3,count(foid) rgNOqy4,0 rgNOqy5,0 rgNOqy6 ");
      sql.append(" from tsubscribev where fsaleVoucherType=2 and FSALEOPPORUNITY not in (select FSALEOPPORUNITY from tsubscribev where fsaleVoucherType=3 and fstatus=3) ");
      sql.append(" and fCompanyOid='").append(companyOid).append("' and fproject='").append(projectOid).append("' ");
      sql.append(" and datediff(dd,fvoucherdate,getdate())>60 and datediff(dd,fvoucherdate,getdate())<=120 ");	
      sql.append(" union all ");
      sql.append(" select 0 rgNOqy1,0 rgNOqy2,0 rgNOqy3,0 rgNOqy4,count(foid) rgNOqy5,0 rgNOqy6 ");
      sql.append(" from tsubscribev where fsaleVoucherType=2 and FSALEOPPORUNITY not in (select FSALEOPPORUNITY from tsubscribev where fsaleVoucherType=3 and fstatus=3) ");
      sql.append(" and fCompanyOid='").append(companyOid).append("' and fproject='").append(projectOid).append("' ");
      sql.append(" and datediff(dd,fvoucherdate,getdate())>120 and datediff(dd,fvoucherdate,getdate())<=180 ");	
      sql.append(" union all ");
      sql.append(" select 0 rgNOqy1,0 rgNOqy2,0 rgNOqy3,0 rgNOqy4,0 rgNOqy5,count(foid) rgNOqy6 ");
      sql.append(" from tsubscribev where fsaleVoucherType=2 and FSALEOPPORUNITY not in (select FSALEOPPORUNITY from tsubscribev where fsaleVoucherType=3 and fstatus=3) ");
      sql.append(" and fCompanyOid='").append(companyOid).append("' and fproject='").append(projectOid).append("' ");
      sql.append(" and datediff(dd,fvoucherdate,getdate())>180 ");	
      
      
      sql.append(" )tabrgNOqy ");
      //首付未付清款项（按计划日期到当前时间的天数分段）
      sql.append(" union all ");
	  sql.append(" select 0 xdCount,0 rgAmount,0 htAmount,0 ldCount,0 lfCount, ");
	  sql.append(" 0 xsPlanAmount,0 xsPlanAmount01,0 xsPlanAmount02,0 xsPlanAmount03,0 xsPlanAmount04,0 xsPlanAmount05, ");
	  sql.append(" 0 xsPlanAmount06,0 xsPlanAmount07,0 xsPlanAmount08,0 xsPlanAmount09,0 xsPlanAmount10,0 xsPlanAmount11,0 xsPlanAmount12, ");
	  sql.append(" 0 hkPlanAmount,0 hkPlanAmount01,0 hkPlanAmount02,0 hkPlanAmount03,0 hkPlanAmount04,0 hkPlanAmount05,0 hkPlanAmount06 ");
	  sql.append(" ,0 hkPlanAmount07,0 hkPlanAmount08,0 hkPlanAmount09,0 hkPlanAmount10,0 hkPlanAmount11,0 hkPlanAmount12, ");
	  sql.append(" 0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04 ");
	  sql.append(" ,0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ");
	  sql.append(" ,0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12, ");
	  sql.append(" 0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03 ");
	  sql.append(" ,0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ");
	  sql.append(" ,0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11 ");
	  sql.append(" ,0 hkAmountAct12, ");
	  sql.append(" 0 rgCount1,0 rgAmount1,0 qyCount1,0 qyAmount1,0 payPlanAmount1,0 skAmount1, ");
	  sql.append(" 0 rgCount2,0 rgAmount2,0 qyCount2,0 qyAmount2,0 payPlanAmount2,0 skAmount2, ");
	  sql.append(" 0 rgCount3,0 rgAmount3,0 qyCount3,0 qyAmount3,0 payPlanAmount3,0 skAmount3, ");
	  sql.append(" 0 rgCount4,0 rgAmount4,0 qyCount4,0 qyAmount4,0 payPlanAmount4,0 skAmount4, ");
	  sql.append(" 0 rgCount5,0 rgAmount5,0 qyCount5,0 qyAmount5,0 payPlanAmount5,0 skAmount5, ");
	  sql.append(" 0 rgCount6,0 rgAmount6,0 qyCount6,0 qyAmount6,0 payPlanAmount6,0 skAmount6, ");
	  sql.append(" 0 rgCount7,0 rgAmount7,0 qyCount7,0 qyAmount7,0 payPlanAmount7,0 skAmount7, ");
	  sql.append(" 0 rgCount8,0 rgAmount8,0 qyCount8,0 qyAmount8,0 payPlanAmount8,0 skAmount8, ");
	  sql.append(" 0 rgCount9,0 rgAmount9,0 qyCount9,0 qyAmount9,0 payPlanAmount9,0 skAmount9, ");
	  sql.append(" 0 rgCount10,0 rgAmount10,0 qyCount10,0 qyAmount10,0 payPlanAmount10,0 skAmount10, ");
	  sql.append(" 0 rgCount11,0 rgAmount11,0 qyCount11,0 qyAmount11,0 payPlanAmount11,0 skAmount11, ");
	  sql.append(" 0 rgCount12,0 rgAmount12,0 qyCount12,0 qyAmount12,0 payPlanAmount12,0 skAmount12, ");
	  sql.append(" 0 zlTime1,0 zlTime2,0 zlTime3,0 zlTime4,0 zlTime5,0 zlTime6, ");
	  sql.append(" 0 values1,0 values2,0 values3,0 values4,0 values5,0 values6,0 values7, ");
	  sql.append(" 0 count1,0 count2,0 count3,0 count4,0 count5,0 count6,0 count7, ");
	  sql.append(" 0 rgNOqy1,0 rgNOqy2,0 rgNOqy3,0 rgNOqy4,0 rgNOqy5,0 rgNOqy6,sum(sfNotPay1) sfNotPay1,sum(sfNotPay2) sfNotPay2,sum(sfNotPay3) sfNotPay3,sum(sfNotPay4) sfNotPay4,sum(sfNotPay5) sfNotPay5,sum(sfNotPay6) sfNotPay6, ");
	  sql.append(" 0 onceNotPay1,0 onceNotPay2,0 onceNotPay3,0 onceNotPay4,0 onceNotPay5,0 onceNotPay6, ");
	  sql.append(" 0 canSaleValues1,0 canSaleValues2,0 canSaleValues3, ");
	  sql.append(" 0 ldlfCount,0 rgCount,0 qyCount,0 fqCount ");
	  sql.append(" from( ");
      sql.append(" select count(pl.foid) sfNotPay1,0 sfNotPay2,0 sfNotPay3,0 sfNotPay4,0 sfNotPay5,0 sfNotPay6 ");
      sql.append(" from TSALEPAYPLAN pl ");
      sql.append(" left join tmoneyname mn on pl.fmoneyName=mn.foid ");
      sql.append(" where mn.fname like '%首付%' and famount>fpayedAmount and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(projectOid).append("' ");
      sql.append(" and datediff(dd,pl.fplandate,getdate())<=7 ");	
      
      
      sql.append(" union all ");
      sql.append(" select 0 sfNotPay1,count(pl.foid) sfNotPay2,0 sfNotPay3,0 sfNotPay4,0 sfNotPay5,0 sfNotPay6 ");
      sql.append(" from TSALEPAYPLAN pl ");
      sql.append(" left join tmoneyname mn on pl.fmoneyName=mn.foid ");
      sql.append(" where mn.fname like '%首付%' and famount>fpayedAmount and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(projectOid).append("' ");
      sql.append(" and datediff(dd,pl.fplandate,getdate())>7 and datediff(dd,pl.fplandate,getdate())<=30 ");
      
      
      sql.append(" union all ");
      sql.append(" select 0 sfNotPay1,0 sfNotPay2,count(pl.foid) sfNotPay3,0 sfNotPay4,0 sfNotPay5,0 sfNotPay6 ");
      sql.append(" from TSALEPAYPLAN pl ");
      sql.append(" left join tmoneyname mn on pl.fmoneyName=mn.foid ");
      sql.append(" where mn.fname like '%首付%' and famount>fpayedAmount and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(projectOid).append("' ");
      sql.append(" and datediff(dd,pl.fplandate,getdate())>30 and datediff(dd,pl.fplandate,getdate())<=60 ");
      
      
      sql.append(" union all ");
      sql.append(" select 0 sfNotPay1,0 sfNotPay2,0 sfNotPay3,count(pl.foid) sfNotPay4,0 sfNotPay5,0 sfNotPay6 ");
      sql.append(" from TSALEPAYPLAN pl ");
      sql.append(" left join tmoneyname mn on pl.fmoneyName=mn.foid ");
      sql.append(" where mn.fname like '%首付%' and famount>fpayedAmount and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(projectOid).append("' ");
      sql.append(" and datediff(dd,pl.fplandate,getdate())>60 and datediff(dd,pl.fplandate,getdate())<=120 ");
      
      
      sql.append(" union all ");
      sql.append(" select 0 sfNotPay1,0 sfNotPay2,0 sfNotPay3,0 sfNotPay4,count(pl.foid) sfNotPay5,0 sfNotPay6 ");
      sql.append(" from TSALEPAYPLAN pl ");
      sql.append(" left join tmoneyname mn on pl.fmoneyName=mn.foid ");
      sql.append(" where mn.fname like '%首付%' and famount>fpayedAmount and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(projectOid).append("' ");
      sql.append(" and datediff(dd,pl.fplandate,getdate())>120 and datediff(dd,pl.fplandate,getdate())<=180 ");
      
      
      sql.append(" union all ");
      sql.append(" select 0 sfNotPay1,0 sfNotPay2,0 sfNotPay3,0 sfNotPay4,0 sfNotPay5,count(pl.foid) sfNotPay6 ");
      sql.append(" from TSALEPAYPLAN pl ");
      sql.append(" left join tmoneyname mn on pl.fmoneyName=mn.foid ");
      sql.append(" where mn.fname like '%首付%' and famount>fpayedAmount and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(projectOid).append("' ");
      sql.append(" and datediff(dd,pl.fplandate,getdate())>180 ");
      
      sql.append(" )tabsfNotPay ");
      
      //一次性未收款项
      sql.append(" union all ");
	  sql.append(" select 0 xdCount,0 rgAmount,0 htAmount,0 ldCount,0 lfCount, ");
	  sql.append(" 0 xsPlanAmount,0 xsPlanAmount01,0 xsPlanAmount02,0 xsPlanAmount03,0 xsPlanAmount04,0 xsPlanAmount05, ");
	  sql.append(" 0 xsPlanAmount06,0 xsPlanAmount07,0 xsPlanAmount08,0 xsPlanAmount09,0 xsPlanAmount10,0 xsPlanAmount11,0 xsPlanAmount12, ");
	  sql.append(" 0 hkPlanAmount,0 hkPlanAmount01,0 hkPlanAmount02,0 hkPlanAmount03,0 hkPlanAmount04,0 hkPlanAmount05,0 hkPlanAmount06 ");
	  sql.append(" ,0 hkPlanAmount07,0 hkPlanAmount08,0 hkPlanAmount09,0 hkPlanAmount10,0 hkPlanAmount11,0 hkPlanAmount12, ");
	  sql.append(" 0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04 ");
	  sql.append(" ,0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ");
	  sql.append(" ,0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12, ");
	  sql.append(" 0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03 ");
	  sql.append(" ,0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ");
	  sql.append(" ,0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11 ");
	  sql.append(" ,0 hkAmountAct12, ");
	  sql.append(" 0 rgCount1,0 rgAmount1,0 qyCount1,0 qyAmount1,0 payPlanAmount1,0 skAmount1, ");
	  sql.append(" 0 rgCount2,0 rgAmount2,0 qyCount2,0 qyAmount2,0 payPlanAmount2,0 skAmount2, ");
	  sql.append(" 0 rgCount3,0 rgAmount3,0 qyCount3,0 qyAmount3,0 payPlanAmount3,0 skAmount3, ");
	  sql.append(" 0 rgCount4,0 rgAmount4,0 qyCount4,0 qyAmount4,0 payPlanAmount4,0 skAmount4, ");
	  sql.append(" 0 rgCount5,0 rgAmount5,0 qyCount5,0 qyAmount5,0 payPlanAmount5,0 skAmount5, ");
	  sql.append(" 0 rgCount6,0 rgAmount6,0 qyCount6,0 qyAmount6,0 payPlanAmount6,0 skAmount6, ");
	  sql.append(" 0 rgCount7,0 rgAmount7,0 qyCount7,0 qyAmount7,0 payPlanAmount7,0 skAmount7, ");
	  sql.append(" 0 rgCount8,0 rgAmount8,0 qyCount8,0 qyAmount8,0 payPlanAmount8,0 skAmount8, ");
	  sql.append(" 0 rgCount9,0 rgAmount9,0 qyCount9,0 qyAmount9,0 payPlanAmount9,0 skAmount9, ");
	  sql.append(" 0 rgCount10,0 rgAmount10,0 qyCount10,0 qyAmount10,0 payPlanAmount10,0 skAmount10, ");
	  sql.append(" 0 rgCount11,0 rgAmount11,0 qyCount11,0 qyAmount11,0 payPlanAmount11,0 skAmount11, ");
	  sql.append(" 0 rgCount12,0 rgAmount12,0 qyCount12,0 qyAmount12,0 payPlanAmount12,0 skAmount12, ");
	  sql.append(" 0 zlTime1,0 zlTime2,0 zlTime3,0 zlTime4,0 zlTime5,0 zlTime6, ");
	  sql.append(" 0 values1,0 values2,0 values3,0 values4,0 values5,0 values6,0 values7, ");
	  sql.append(" 0 count1,0 count2,0 count3,0 count4,0 count5,0 count6,0 count7, ");
	  sql.append(" 0 rgNOqy1,0 rgNOqy2,0 rgNOqy3,0 rgNOqy4,0 rgNOqy5,0 rgNOqy6, ");
	  sql.append(" 0 sfNotPay1,0 sfNotPay2,0 sfNotPay3,0 sfNotPay4,0 sfNotPay5,0 sfNotPay6,sum(onceNotPay1) onceNotPay1,sum(onceNotPay2) onceNotPay2,sum(onceNotPay3) onceNotPay3,sum(onceNotPay4) onceNotPay4, ");
	  sql.append(" sum(onceNotPay5) onceNotPay5,sum(onceNotPay6) onceNotPay6,0 canSaleValues1,0 canSaleValues2,0 canSaleValues3, ");
	  sql.append(" 0 ldlfCount,0 rgCount,0 qyCount,0 fqCount ");
	  sql.append(" from( ");
      sql.append(" select count(pl.foid) onceNotPay1,0 onceNotPay2,0 onceNotPay3,0 onceNotPay4,0 onceNotPay5,0 onceNotPay6 ");
      sql.append(" from TSALEPAYPLAN pl ");
      sql.append(" where pl.fsaleOpporunity in (select xsd.fsaleOpporunity from tsubscribev xsd left join tpaymentmode pm on xsd.FPAYMENTMODE=pm.foid where pm.fname='一次性') ");
      sql.append(" and pl.famount>pl.fpayedAmount ");
      sql.append(" and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(projectOid).append("' ");
      sql.append(" and datediff(dd,pl.fplandate,getdate())<=7 ");	
      
      
      sql.append(" union all ");
      sql.append(" select 0 onceNotPay1,count(pl.foid) onceNotPay2,0 onceNotPay3,0 onceNotPay4,0 onceNotPay5,0 onceNotPay6 ");
      sql.append(" from TSALEPAYPLAN pl ");
      sql.append(" where pl.fsaleOpporunity in (select xsd.fsaleOpporunity from tsubscribev xsd left join tpaymentmode pm on xsd.FPAYMENTMODE=pm.foid where pm.fname='一次性') ");
      sql.append(" and pl.famount>pl.fpayedAmount ");
      sql.append(" and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(projectOid).append("' ");
      sql.append(" and datediff(dd,pl.fplandate,getdate())>7 and datediff(dd,pl.fplandate,getdate())<=30 ");
      
      
      sql.append(" union all ");
      sql.append(" select 0 onceNotPay1,0 onceNotPay2,count(pl.foid) onceNotPay3,0 onceNotPay4,0 onceNotPay5,0 onceNotPay6 ");
      sql.append(" from TSALEPAYPLAN pl ");
      sql.append(" where pl.fsaleOpporunity in (select xsd.fsaleOpporunity from tsubscribev xsd left join tpaymentmode pm on xsd.FPAYMENTMODE=pm.foid where pm.fname='一次性') ");
      sql.append(" and pl.famount>pl.fpayedAmount ");
      sql.append(" and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(projectOid).append("' ");
      sql.append(" and datediff(dd,pl.fplandate,getdate())>30 and datediff(dd,pl.fplandate,getdate())<=60 ");
      
      
      sql.append(" union all ");
      sql.append(" select 0 onceNotPay1,0 onceNotPay2,0 onceNotPay3,count(pl.foid) onceNotPay4,0 onceNotPay5,0 onceNotPay6 ");
      sql.append(" from TSALEPAYPLAN pl ");
      sql.append(" where pl.fsaleOpporunity in (select xsd.fsaleOpporunity from tsubscribev xsd left join tpaymentmode pm on xsd.FPAYMENTMODE=pm.foid where pm.fname='一次性') ");
      sql.append(" and pl.famount>pl.fpayedAmount ");
      sql.append(" and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(projectOid).append("' ");
      sql.append(" and datediff(dd,pl.fplandate,getdate())>60 and datediff(dd,pl.fplandate,getdate())<=120 ");
      
      
      sql.append(" union all ");
      sql.append(" select 0 onceNotPay1,0 onceNotPay2,0 onceNotPay3,0 onceNotPay4,count(pl.foid) onceNotPay5,0 onceNotPay6 ");
      sql.append(" from TSALEPAYPLAN pl ");
      sql.append(" where pl.fsaleOpporunity in (select xsd.fsaleOpporunity from tsubscribev xsd left join tpaymentmode pm on xsd.FPAYMENTMODE=pm.foid where pm.fname='一次性') ");
      sql.append(" and pl.famount>pl.fpayedAmount ");
      sql.append(" and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(projectOid).append("' ");
      sql.append(" and datediff(dd,pl.fplandate,getdate())>120 and datediff(dd,pl.fplandate,getdate())<=180 ");
      
      
      sql.append(" union all ");
      sql.append(" select 0 onceNotPay1,0 onceNotPay2,0 onceNotPay3,0 onceNotPay4,0 onceNotPay5,count(pl.foid) onceNotPay6 ");
      sql.append(" from TSALEPAYPLAN pl ");
      sql.append(" where pl.fsaleOpporunity in (select xsd.fsaleOpporunity from tsubscribev xsd left join tpaymentmode pm on xsd.FPAYMENTMODE=pm.foid where pm.fname='一次性') ");
      sql.append(" and pl.famount>pl.fpayedAmount ");
      sql.append(" and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(projectOid).append("' ");
      sql.append(" and datediff(dd,pl.fplandate,getdate())>180 ");
      
      sql.append(" )tabOnceNotPay ");
      
      //可售货值
      sql.append(" union all ");
	  sql.append(" select 0 xdCount,0 rgAmount,0 htAmount,0 ldCount,0 lfCount, ");
	  sql.append(" 0 xsPlanAmount,0 xsPlanAmount01,0 xsPlanAmount02,0 xsPlanAmount03,0 xsPlanAmount04,0 xsPlanAmount05, ");
	  sql.append(" 0 xsPlanAmount06,0 xsPlanAmount07,0 xsPlanAmount08,0 xsPlanAmount09,0 xsPlanAmount10,0 xsPlanAmount11,0 xsPlanAmount12, ");
	  sql.append(" 0 hkPlanAmount,0 hkPlanAmount01,0 hkPlanAmount02,0 hkPlanAmount03,0 hkPlanAmount04,0 hkPlanAmount05,0 hkPlanAmount06 ");
	  sql.append(" ,0 hkPlanAmount07,0 hkPlanAmount08,0 hkPlanAmount09,0 hkPlanAmount10,0 hkPlanAmount11,0 hkPlanAmount12, ");
	  sql.append(" 0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04 ");
	  sql.append(" ,0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ");
	  sql.append(" ,0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12, ");
	  sql.append(" 0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03 ");
	  sql.append(" ,0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ");
	  sql.append(" ,0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11 ");
	  sql.append(" ,0 hkAmountAct12, ");
	  sql.append(" 0 rgCount1,0 rgAmount1,0 qyCount1,0 qyAmount1,0 payPlanAmount1,0 skAmount1, ");
	  sql.append(" 0 rgCount2,0 rgAmount2,0 qyCount2,0 qyAmount2,0 payPlanAmount2,0 skAmount2, ");
	  sql.append(" 0 rgCount3,0 rgAmount3,0 qyCount3,0 qyAmount3,0 payPlanAmount3,0 skAmount3, ");
	  sql.append(" 0 rgCount4,0 rgAmount4,0 qyCount4,0 qyAmount4,0 payPlanAmount4,0 skAmount4, ");
	  sql.append(" 0 rgCount5,0 rgAmount5,0 qyCount5,0 qyAmount5,0 payPlanAmount5,0 skAmount5, ");
	  sql.append(" 0 rgCount6,0 rgAmount6,0 qyCount6,0 qyAmount6,0 payPlanAmount6,0 skAmount6, ");
	  sql.append(" 0 rgCount7,0 rgAmount7,0 qyCount7,0 qyAmount7,0 payPlanAmount7,0 skAmount7, ");
	  sql.append(" 0 rgCount8,0 rgAmount8,0 qyCount8,0 qyAmount8,0 payPlanAmount8,0 skAmount8, ");
	  sql.append(" 0 rgCount9,0 rgAmount9,0 qyCount9,0 qyAmount9,0 payPlanAmount9,0 skAmount9, ");
	  sql.append(" 0 rgCount10,0 rgAmount10,0 qyCount10,0 qyAmount10,0 payPlanAmount10,0 skAmount10, ");
	  sql.append(" 0 rgCount11,0 rgAmount11,0 qyCount11,0 qyAmount11,0 payPlanAmount11,0 skAmount11, ");
	  sql.append(" 0 rgCount12,0 rgAmount12,0 qyCount12,0 qyAmount12,0 payPlanAmount12,0 skAmount12, ");
	  sql.append(" 0 zlTime1,0 zlTime2,0 zlTime3,0 zlTime4,0 zlTime5,0 zlTime6, ");
	  sql.append(" 0 values1,0 values2,0 values3,0 values4,0 values5,0 values6,0 values7, ");
	  sql.append(" 0 count1,0 count2,0 count3,0 count4,0 count5,0 count6,0 count7, ");
	  sql.append(" 0 rgNOqy1,0 rgNOqy2,0 rgNOqy3,0 rgNOqy4,0 rgNOqy5,0 rgNOqy6, ");
	  sql.append(" 0 sfNotPay1,0 sfNotPay2,0 sfNotPay3,0 sfNotPay4,0 sfNotPay5,0 sfNotPay6, ");
	  sql.append(" 0 onceNotPay1,0 onceNotPay2,0 onceNotPay3,0 onceNotPay4,0 onceNotPay5,0 onceNotPay6,sum(canSaleValues1) canSaleValues1,sum(canSaleValues2) canSaleValues2,sum(canSaleValues3) canSaleValues3, ");
	  sql.append(" 0 ldlfCount,0 rgCount,0 qyCount,0 fqCount ");
	  sql.append(" from( ");
	  //按房间状态汇总
	  sql.append(" select sum(room.famount) canSaleValues1,0 canSaleValues2,0 canSaleValues3 from troom room ");
	  sql.append(" where room.froomstatus=1 and room.fCompanyOid='").append(companyOid).append("' and room.fproject='").append(projectOid).append("' ");	
	  
	  
	  sql.append(" union all ");
	  sql.append(" select 0 canSaleValues1,sum(room.famount) canSaleValues2,0 canSaleValues3 from troom room ");
	  sql.append(" where room.froomstatus=2 and room.fCompanyOid='").append(companyOid).append("' and room.fproject='").append(projectOid).append("' ");	
	  
	  
	  sql.append(" union all ");
	  sql.append(" select 0 canSaleValues1,0 canSaleValues2,sum(room.famount) canSaleValues3 from troom room ");
	  sql.append(" where room.froomstatus=3 and room.fCompanyOid='").append(companyOid).append("' and room.fproject='").append(projectOid).append("' ");
      sql.append(" )tabCanSaleValues ");
      //漏斗数量
      sql.append(" union all ");
	  sql.append(" select 0 xdCount,0 rgAmount,0 htAmount,0 ldCount,0 lfCount, ");
	  sql.append(" 0 xsPlanAmount,0 xsPlanAmount01,0 xsPlanAmount02,0 xsPlanAmount03,0 xsPlanAmount04,0 xsPlanAmount05, ");
	  sql.append(" 0 xsPlanAmount06,0 xsPlanAmount07,0 xsPlanAmount08,0 xsPlanAmount09,0 xsPlanAmount10,0 xsPlanAmount11,0 xsPlanAmount12, ");
	  sql.append(" 0 hkPlanAmount,0 hkPlanAmount01,0 hkPlanAmount02,0 hkPlanAmount03,0 hkPlanAmount04,0 hkPlanAmount05,0 hkPlanAmount06 ");
	  sql.append(" ,0 hkPlanAmount07,0 hkPlanAmount08,0 hkPlanAmount09,0 hkPlanAmount10,0 hkPlanAmount11,0 hkPlanAmount12, ");
	  sql.append(" 0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04 ");
	  sql.append(" ,0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ");
	  sql.append(" ,0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12, ");
	  sql.append(" 0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03 ");
	  sql.append(" ,0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ");
	  sql.append(" ,0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11 ");
	  sql.append(" ,0 hkAmountAct12, ");
	  sql.append(" 0 rgCount1,0 rgAmount1,0 qyCount1,0 qyAmount1,0 payPlanAmount1,0 skAmount1, ");
	  sql.append(" 0 rgCount2,0 rgAmount2,0 qyCount2,0 qyAmount2,0 payPlanAmount2,0 skAmount2, ");
	  sql.append(" 0 rgCount3,0 rgAmount3,0 qyCount3,0 qyAmount3,0 payPlanAmount3,0 skAmount3, ");
	  sql.append(" 0 rgCount4,0 rgAmount4,0 qyCount4,0 qyAmount4,0 payPlanAmount4,0 skAmount4, ");
	  sql.append(" 0 rgCount5,0 rgAmount5,0 qyCount5,0 qyAmount5,0 payPlanAmount5,0 skAmount5, ");
	  sql.append(" 0 rgCount6,0 rgAmount6,0 qyCount6,0 qyAmount6,0 payPlanAmount6,0 skAmount6, ");
	  sql.append(" 0 rgCount7,0 rgAmount7,0 qyCount7,0 qyAmount7,0 payPlanAmount7,0 skAmount7, ");
	  sql.append(" 0 rgCount8,0 rgAmount8,0 qyCount8,0 qyAmount8,0 payPlanAmount8,0 skAmount8, ");
	  sql.append(" 0 rgCount9,0 rgAmount9,0 qyCount9,0 qyAmount9,0 payPlanAmount9,0 skAmount9, ");
	  sql.append(" 0 rgCount10,0 rgAmount10,0 qyCount10,0 qyAmount10,0 payPlanAmount10,0 skAmount10, ");
	  sql.append(" 0 rgCount11,0 rgAmount11,0 qyCount11,0 qyAmount11,0 payPlanAmount11,0 skAmount11, ");
	  sql.append(" 0 rgCount12,0 rgAmount12,0 qyCount12,0 qyAmount12,0 payPlanAmount12,0 skAmount12, ");
	  sql.append(" 0 zlTime1,0 zlTime2,0 zlTime3,0 zlTime4,0 zlTime5,0 zlTime6, ");
	  sql.append(" 0 values1,0 values2,0 values3,0 values4,0 values5,0 values6,0 values7, ");
	  sql.append(" 0 count1,0 count2,0 count3,0 count4,0 count5,0 count6,0 count7, ");
	  sql.append(" 0 rgNOqy1,0 rgNOqy2,0 rgNOqy3,0 rgNOqy4,0 rgNOqy5,0 rgNOqy6, ");
	  sql.append(" 0 sfNotPay1,0 sfNotPay2,0 sfNotPay3,0 sfNotPay4,0 sfNotPay5,0 sfNotPay6, ");
	  sql.append(" 0 onceNotPay1,0 onceNotPay2,0 onceNotPay3,0 onceNotPay4,0 onceNotPay5,0 onceNotPay6, ");
	  sql.append(" 0 canSaleValues1,0 canSaleValues2,0 canSaleValues3,sum(ldlfCount) ldlfCount,sum(rgCount) rgCount,sum(qyCount) qyCount,sum(fqCount) fqCount from( ");
	  //来电来访数量
	  sql.append(" select count(op.foid) ldlfCount,0 rgCount,0 qyCount,0 fqCount from TSALEOPPORUNITY op  ");
	  sql.append(" where FOBTAINTYPE in (select foid from TFOLLOWTYPE where fname in ('来电','来访')) and fCompanyOid='").append(companyOid).append("' and fproject='").append(projectOid).append("' ");
	  //认购数量
	  sql.append(" union all ");
	  sql.append(" select 0 ldlfCount,count(xsd.foid) rgCount,0 qyCount,0 fqCount from tsubscribev xsd ");
	  sql.append(" where xsd.fstatus=3 and xsd.fsalevouchertype in(2,3) and fCompanyOid='").append(companyOid).append("' and fproject='").append(projectOid).append("' ");
	  //签约数量
	  sql.append(" union all ");
	  sql.append(" select 0 ldlfCount,0 rgCount,count(xsd.foid) qyCount,0 fqCount from tsubscribev xsd ");
	  sql.append(" where xsd.fstatus=3 and xsd.fsalevouchertype=3 and fCompanyOid='").append(companyOid).append("' and fproject='").append(projectOid).append("' ");
	  //付清数量
	  sql.append(" union all ");
	  sql.append(" select 0 ldlfCount,0 rgCount,0 qyCount,count(froom) fqCount from( ");
	  sql.append(" select froom,(select sum(famount) from TSALEPAYPLAN s where s.froom=a.froom) sPayAmount,(select sum(fpayedamount) from TSALEPAYPLAN s where s.froom=a.froom) payedAmount ");
	  sql.append(" from TSALEPAYPLAN a where famount<=fpayedAmount and fCompanyOid='").append(companyOid).append("' and fproject='").append(projectOid).append("' group by froom ");
	  sql.append(" )tabFQ where sPayAmount<=payedAmount ");	  	
	  sql.append(" )tabCustomerLD ");
	  
	  sql.append(" )tabALL ");
	  System.out.println(sql.toString());
	  rsList = getBfpDao().findBySQL(sql.toString(), true);
	  Map m = (Map)rsList.get(0);
	  List ls = new ArrayList();
	  String[] na={"小订数量","认购金额","合同金额","来电数量","来访数量","年计划销售金额","1月计划销售金额","2月计划销售金额",
			        "3月计划销售金额","4月计划销售金额","5月计划销售金额","6月计划销售金额","7月计划销售金额","8月计划销售金额",
			        "9月计划销售金额","10月计划销售金额","11月计划销售金额","12月计划销售金额","年计划回款金额","1月计划回款金额","2月计划回款金额",
			        "3月计划回款金额","4月计划回款金额","5月计划回款金额","6月计划回款金额","7月计划回款金额","8月计划回款金额",
			        "9月计划回款金额","10月计划回款金额","11月计划回款金额","12月计划回款金额","年实际销售金额"
			        ,"1月实际销售金额","2月实际销售金额","3月实际销售金额","4月实际销售金额"
			        ,"5月实际销售金额","6月实际销售金额","7月实际销售金额","8月实际销售金额"
			        ,"9月实际销售金额","10月实际销售金额","11月实际销售金额","12月实际销售金额","年实际回款金额",
			        "1月实际回款金额","2月实际回款金额","3月实际回款金额","4月实际回款金额","5月实际回款金额","6月实际回款金额",
			        "7月实际回款金额","8月实际回款金额","9月实际回款金额","10月实际回款金额","11月实际回款金额","12月实际回款金额","1月认购数量","1月认购金额",
			        "1月签约数量","1月签约金额","1月付款计划金额","1月回款金额","2月认购数量","2月认购金额","2月签约数量",
			        "2月签约金额","2月付款计划金额","2月回款金额","3月认购数量","3月认购金额",
			        "3月签约数量","3月签约金额","3月付款计划金额","3月回款金额","4月认购数量",
			        "4月认购金额","4月签约数量","4月签约金额","4月付款计划金额","4月回款金额",
			        "5月认购数量","5月认购金额","5月签约数量","5月签约金额","5月付款计划金额",
			        "5月回款金额","6月认购数量","6月认购金额","6月签约数量","6月签约金额","6月付款计划金额","6月回款金额","7月认购数量","7月认购金额","7月签约数量","7月签约金额","7月付款计划金额",
			        "7月回款金额","8月认购数量","8月认购金额","8月签约数量","8月签约金额","8月付款计划金额",
			        "8月回款金额","9月认购数量","9月认购金额","9月签约数量","9月签约金额","9月付款计划金额","9月回款金额",
			        "10月认购数量","10月认购金额","10月签约数量","10月签约金额","10月付款计划金额","10月回款金额",
			        "11月认购数量","11月认购金额","11月签约数量","11月签约金额","11月付款计划金额","11月回款金额",
			        "12月认购数量","12月认购金额","12月签约数量","12月签约金额","12月付款计划金额","12月回款金额","账龄时间段1","账龄时间段2",
			        "账龄时间段3","账龄时间段4","账龄时间段5","账龄时间段6","项目总货值未推","项目总货值未售","项目总货值保留",
			        "项目总货值小订","项目总货值认购","项目总货值草签","项目总货值网签","房屋数量未推","房屋数量未售",
			        "房屋数量保留","房屋数量小订","房屋数量认购","房屋数量草签","房屋数量网签","认购未签约时间段1","认购未签约时间段2",
			        "认购未签约时间段3","认购未签约时间段4","认购未签约时间段5","认购未签约时间段6",
			        "首付未付清时间段1","首付未付清时间段2","首付未付清时间段3","首付未付清时间段4",
			        "首付未付清时间段5","首付未付清时间段6","一次性未付清时间段1","一次性未付清时间段2","一次性未付清时间段3","一次性未付清时间段4","一次性未付清时间段5",
			        "一次性未付清时间段6","可售货值未推","可售货值未售","可售货值保留","漏斗来电来访数量","漏斗认购数量","漏斗签约数量","漏斗付清数量"
			
	  };
	  String[] va={"xdCount","rgAmount","htAmount","ldCount","lfCount","xsPlanAmount","xsPlanAmount01","xsPlanAmount02","xsPlanAmount03",
			  "xsPlanAmount04","xsPlanAmount05","xsPlanAmount06","xsPlanAmount07","xsPlanAmount08","xsPlanAmount09","xsPlanAmount10","xsPlanAmount11",
			  "xsPlanAmount12","hkPlanAmount","hkPlanAmount01","hkPlanAmount02","hkPlanAmount03","hkPlanAmount04","hkPlanAmount05","hkPlanAmount06","hkPlanAmount07","hkPlanAmount08","hkPlanAmount09","hkPlanAmount10","hkPlanAmount11","hkPlanAmount12", "saleAmountAct","saleAmountAct01","saleAmountAct02","saleAmountAct03","saleAmountAct04"
			  ,"saleAmountAct05","saleAmountAct06","saleAmountAct07","saleAmountAct08","saleAmountAct09","saleAmountAct10","saleAmountAct11","saleAmountAct12", "hkAmountAct","hkAmountAct01","hkAmountAct02","hkAmountAct03"
			  ,"hkAmountAct04","hkAmountAct05","hkAmountAct06","hkAmountAct07",
			  "hkAmountAct08","hkAmountAct09","hkAmountAct10","hkAmountAct11","hkAmountAct12", "rgCount1","rgAmount1","qyCount1","qyAmount1","payPlanAmount1","skAmount1","rgCount2","rgAmount2",
			  "qyCount2","qyAmount2","payPlanAmount2","skAmount2", "rgCount3","rgAmount3","qyCount3","qyAmount3","payPlanAmount3",
			  "skAmount3","rgCount4","rgAmount4","qyCount4","qyAmount4","payPlanAmount4","skAmount4","rgCount5","rgAmount5",
			  "qyCount5","qyAmount5","payPlanAmount5","skAmount5","rgCount6","rgAmount6","qyCount6","qyAmount6","payPlanAmount6",
			  "skAmount6","rgCount7","rgAmount7","qyCount7","qyAmount7","payPlanAmount7","skAmount7","rgCount8","rgAmount8","qyCount8",
			  "qyAmount8","payPlanAmount8","skAmount8","rgCount9","rgAmount9",
			  "qyCount9","qyAmount9","payPlanAmount9","skAmount9","rgCount10","rgAmount10","qyCount10","qyAmount10","payPlanAmount10","skAmount10","rgCount11","rgAmount11",
			  "qyCount11","qyAmount11","payPlanAmount11","skAmount11","rgCount12","rgAmount12",
			  "qyCount12","qyAmount12","payPlanAmount12","skAmount12","zlTime1","zlTime2","zlTime3","zlTime4","zlTime5","zlTime6",
			  "values1","values2","values3","values4","values5","values6","values7","count1","count2","count3","count4","count5","count6","count7",
			  "rgNOqy1","rgNOqy2","rgNOqy3","rgNOqy4","rgNOqy5","rgNOqy6","sfNotPay1","sfNotPay2","sfNotPay3","sfNotPay4","sfNotPay5","sfNotPay6",
			  "onceNotPay1","onceNotPay2","onceNotPay3","onceNotPay4","onceNotPay5","onceNotPay6","canSaleValues1","canSaleValues2","canSaleValues3",
			  "ldlfCount","rgCount","qyCount","fqCount"
	  };
	  for(int i=0; i< na.length;i++){
		  Map<String, Object> it = new HashMap<>();
		  it.put("name", na[i]);
		  it.put("value", m.get(va[i]));
		  ls.add(it);
	  }
	  result = new HashMap<>();
	  result.put("list", ls);
	  result.put("count", m.get("count"));
	  return result;
	}
	/**
	 * 根据物业类型,查找项目面积
	 * @param conds
	 * @return List
	 * @throws BfpException
	 */
    public List findProjectSaleInfoBoardArea(final Map conds)
        throws BfpException {
    	//返回结果集合
        List           result = null;
        //Web传递过来的参数,单引号转义后再拼入SQL
        final String   companyOid = conds.get("company") == null ? null : ((String) conds.get("company")).replace("'", "''");
        final String project = conds.get("project") == null ? null : ((String)conds.get("project")).replace("'", "''");
	    String dateYear = (String)conds.get("dateYear");
	    String dateMonth = (String)conds.get("dateMonth");
	    String sql = "select ptype.fname,sum(isnull(room.fbuildarea,0)) projectArea from tpropertytype ptype left join troom room "+
	    		 "on ptype.foid=room.fPropertyType where room.fCompanyOid='"+companyOid+"' and room.fproject='"+project+"' "+ 
	    		 "group by ptype.fname" ;
        result = this.getBfpDao().findBySQL(sql, true);
        return result;
    }
    /**
	 * 根据物业类型,查找项目已签约可售销售额
	 * @param conds
	 * @return List
	 * @throws BfpException
	 */
    public List findProjectSaleInfoBoardCSValuesP(final Map conds)
        throws BfpException {
    	//返回结果集合
        List           result = null;
        //Web传递过来的参数,单引号转义后再拼入SQL
        final String   companyOid = conds.get("company") == null ? null : ((String) conds.get("company")).replace("'", "''");
        final String project = conds.get("project") == null ? null : ((String)conds.get("project")).replace("'", "''");
	    String dateYear = (String)conds.get("dateYear");
	    String dateMonth = (String)conds.get("dateMonth");
	    String sql = "select ptype.fname,sum(isnull(room.famount,0)) projectValues from tpropertytype ptype left join troom room "+ 
	    		"on ptype.foid=room.fPropertyType where room.froomstatus in(1,2,3) and room.fCompanyOid='"+companyOid+"' and room.fproject='"+project+"' "+
	    		"group by ptype.fname";
        result = this.getBfpDao().findBySQL(sql, true);
        return result;
    }
    /**
	 * 根据户型,查找项目已签约可售销售额
	 * @param conds
	 * @return List
	 * @throws BfpException
	 */
    public List findProjectSaleInfoBoardCSValuesH(final Map conds)
        throws BfpException {
    	//返回结果集合
        List           result = null;
        //Web传递过来的参数,单引号转义后再拼入SQL
        final String   companyOid = conds.get("company") == null ? null : ((String) conds.get("company")).replace("'", "''");
        final String project = conds.get("project") == null ? null : ((String)conds.get("project")).replace("'", "''");
	    String dateYear = (String)conds.get("dateYear");
	    String dateMonth = (String)conds.get("dateMonth");
	    String sql = "select rmm.fname,sum(room.famount) valuesHX from troommodel rmm left join troom room "+ 
	    		"on rmm.foid=room.FROOMMODEL where room.froomstatus in(1,2,3) and room.fCompanyOid='"+companyOid+"' and room.fproject='"+project+"' "+
	    		"group by rmm.fname";
        result = this.getBfpDao().findBySQL(sql, true);
        return result;
    }
    /**
	 * 根据楼栋,查找项目已签约可售销售额
	 * @param conds
	 * @return List
	 * @throws BfpException
	 */
    public List findProjectSaleInfoBoardCSValuesB(final Map conds)
        throws BfpException {
    	//返回结果集合
        List           result = null;
        //Web传递过来的参数,单引号转义后再拼入SQL
        final String   companyOid = conds.get("company") == null ? null : ((String) conds.get("company")).replace("'", "''");
        final String project = conds.get("project") == null ? null : ((String)conds.get("project")).replace("'", "''");
	    String dateYear = (String)conds.get("dateYear");
	    String dateMonth = (String)conds.get("dateMonth");
	    String sql = "select bd.fname,sum(room.famount) valuesLZ from tbuilding bd left join troom room "+ 
	    		"on bd.foid=room.fbuilding where room.froomstatus in(1,2,3) and room.fCompanyOid='"+companyOid+"' and room.fproject='"+project+"' "+
	    		"group by bd.fname";
        result = this.getBfpDao().findBySQL(sql, true);
        return result;
    }
    /**
	 * 查找客户服务统计数
	 * @param conds
	 * @return Map
	 * @throws BfpException
	 */
    public Map findProjectSaleInfoBoardServices(final Map conds)
        throws BfpException {
    	//返回结果集合
        Map            result = null;
        //Web传递过来的参数,单引号转义后再拼入SQL
        final String   companyOid = conds.get("company") == null ? null : ((String) conds.get("company")).replace("'", "''");
        final String project = conds.get("project") == null ? null : ((String)conds.get("project")).replace("'", "''");
	    String dateYear = (String)conds.get("dateYear");
	    String dateMonth = (String)conds.get("dateMonth");
	    String sql = " select sum(baNotDo) baNotDo,sum(baDoing) baDoing,sum(baDid) baDid,sum(baError) baError, "+
                     " sum(dkNotDo) dkNotDo,sum(dkDoing) dkDoing,sum(dkDid) dkDid,sum(dkError) dkError, "+
                     " sum(gjjNotDo) gjjNotDo,sum(gjjDoing) gjjDoing,sum(gjjDid) gjjDid,sum(gjjError) gjjError, "+
                     " sum(rzNotDo) rzNotDo,sum(rzDoing) rzDoing,sum(rzDid) rzDid,sum(rzError) rzError, "+
                     " sum(cqNotDo) cqNotDo,sum(cqDoing) cqDoing,sum(cqDid) cqDid,sum(cqError) cqError  "+  
                     " from( "+
                     " select count(s1.foid) baNotDo,count(s2.foid) baDoing,count(s3.foid) baDid,count(s4.foid) baError, "+
                     " 0 dkNotDo,0 dkDoing,0 dkDid,0 dkError, "+
                     " 0 gjjNotDo,0 gjjDoing,0 gjjDid,0 gjjError, "+
                     " 0 rzNotDo,0 rzDoing,0 rzDid,0 rzError, "+
                     " 0 cqNotDo,0 cqDoing,0 cqDid,0 cqError "+ 
                     " from TCUSTOMERSERVICEFORM se "+
                     " left join TSCHEDULEMAINTAIN sc on se.FSCHEDULE=sc.foid "+
                     " left join (select a.foid from TCUSTOMERSERVICEFORM a left join TSCHEDULEMAINTAIN b on a.FSCHEDULE=b.foid where b.FCHILDTYPE=1 and a.fstatus=3) s1 on s1.foid=se.foid "+
                     " left join (select a.foid from TCUSTOMERSERVICEFORM a left join TSCHEDULEMAINTAIN b on a.FSCHEDULE=b.foid where b.FCHILDTYPE=2 and a.fstatus=3) s2 on s2.foid=se.foid "+
                     " left join (select a.foid from TCUSTOMERSERVICEFORM a left join TSCHEDULEMAINTAIN b on a.FSCHEDULE=b.foid where b.FCHILDTYPE=3 and a.fstatus=3) s3 on s3.foid=se.foid "+
                     " left join (select a.foid from TCUSTOMERSERVICEFORM a left join TSCHEDULEMAINTAIN b on a.FSCHEDULE=b.foid where a.fstatus not in (1,2,3)) s4 on s4.foid=se.foid "+
                     " where sc.ftype=1 and se.fCompanyOid='"+companyOid+"' and se.FPROJECT='"+project+"' " +
                     " union all "+ 
                     " select 0 baNotDo,0 baDoing,0 baDid,0 baError, "+
                     " count(s1.foid) dkNotDo,count(s2.foid) dkDoing,count(s3.foid) dkDid,count(s4.foid) dkError, "+
                     " 0 gjjNotDo,0 gjjDoing,0 gjjDid,0 gjjError, "+
                     " 0 rzNotDo,0 rzDoing,0 rzDid,0 rzError, "+ 
                     " 0 cqNotDo,0 cqDoing,0 cqDid,0 cqError "+
                     " from TCUSTOMERSERVICEFORM se "+
                     " left join TSCHEDULEMAINTAIN sc on se.FSCHEDULE=sc.foid "+
                     " left join (select a.foid from TCUSTOMERSERVICEFORM a left join TSCHEDULEMAINTAIN b on a.FSCHEDULE=b.foid where b.FCHILDTYPE=1 and a.fstatus=3) s1 on s1.foid=se.foid "+
                     " left join (select a.foid from TCUSTOMERSERVICEFORM a left join TSCHEDULEMAINTAIN b on a.FSCHEDULE=b.foid where b.FCHILDTYPE=2 and a.fstatus=3) s2 on s2.foid=se.foid "+
                     " left join (select a.foid from TCUSTOMERSERVICEFORM a left join TSCHEDULEMAINTAIN b on a.FSCHEDULE=b.foid where b.FCHILDTYPE=3 and a.fstatus=3) s3 on s3.foid=se.foid "+
                     " left join (select a.foid from TCUSTOMERSERVICEFORM a left join TSCHEDULEMAINTAIN b on a.FSCHEDULE=b.foid where a.fstatus not in (1,2,3)) s4 on s4.foid=se.foid "+
                     " where sc.ftype=3 and se.fCompanyOid='"+companyOid+"' and se.FPROJECT='"+project+"' " +
                     " union all "+
                     " select 0 baNotDo,0 baDoing,0 baDid,0 baError, "+
                     " 0 dkNotDo,0 dkDoing,0 dkDid,0 dkError, "+
                     " count(s1.foid) gjjNotDo,count(s2.foid) gjjDoing,count(s3.foid) gjjDid,count(s4.foid) gjjError, "+
                     " 0 rzNotDo,0 rzDoing,0 rzDid,0 rzError, "+ 
                     " 0 cqNotDo,0 cqDoing,0 cqDid,0 cqError "+
                     " from TCUSTOMERSERVICEFORM se "+
                     " left join TSCHEDULEMAINTAIN sc on se.FSCHEDULE=sc.foid "+
                     " left join (select a.foid from TCUSTOMERSERVICEFORM a left join TSCHEDULEMAINTAIN b on a.FSCHEDULE=b.foid where b.FCHILDTYPE=1 and a.fstatus=3) s1 on s1.foid=se.foid "+
                     " left join (select a.foid from TCUSTOMERSERVICEFORM a left join TSCHEDULEMAINTAIN b on a.FSCHEDULE=b.foid where b.FCHILDTYPE=2 and a.fstatus=3) s2 on s2.foid=se.foid "+
                     " left join (select a.foid from TCUSTOMERSERVICEFORM a left join TSCHEDULEMAINTAIN b on a.FSCHEDULE=b.foid where b.FCHILDTYPE=3 and a.fstatus=3) s3 on s3.foid=se.foid "+
                     " left join (select a.foid from TCUSTOMERSERVICEFORM a left join TSCHEDULEMAINTAIN b on a.FSCHEDULE=b.foid where a.fstatus not in (1,2,3)) s4 on s4.foid=se.foid "+
                     " where sc.ftype=4 and se.fCompanyOid='"+companyOid+"' and se.FPROJECT='"+project+"' " +
                     " union all "+ 
                     " select 0 baNotDo,0 baDoing,0 baDid,0 baError, "+
                     " 0 dkNotDo,0 dkDoing,0 dkDid,0 dkError, "+
                     " 0 gjjNotDo,0 gjjDoing,0 gjjDid,0 gjjError, "+
                     " count(s1.foid) rzNotDo,count(s2.foid) rzDoing,count(s3.foid) rzDid,count(s4.foid) rzError, "+
                     " 0 cqNotDo,0 cqDoing,0 cqDid,0 cqError "+
                     " from TCUSTOMERSERVICEFORM se "+
                     " left join TSCHEDULEMAINTAIN sc on se.FSCHEDULE=sc.foid "+
                     " left join (select a.foid from TCUSTOMERSERVICEFORM a left join TSCHEDULEMAINTAIN b on a.FSCHEDULE=b.foid where b.FCHILDTYPE=1 and a.fstatus=3) s1 on s1.foid=se.foid "+
                     " left join (select a.foid from TCUSTOMERSERVICEFORM a left join TSCHEDULEMAINTAIN b on a.FSCHEDULE=b.foid where b.FCHILDTYPE=2 and a.fstatus=3) s2 on s2.foid=se.foid "+
                     " left join (select a.foid from TCUSTOMERSERVICEFORM a left join TSCHEDULEMAINTAIN b on a.FSCHEDULE=b.foid where b.FCHILDTYPE=3 and a.fstatus=3) s3 on s3.foid=se.foid "+
                     " left join (select a.foid from TCUSTOMERSERVICEFORM a left join TSCHEDULEMAINTAIN b on a.FSCHEDULE=b.foid where a.fstatus not in (1,2,3)) s4 on s4.foid=se.foid "+
                     " where sc.ftype=5 and se.fCompanyOid='"+companyOid+"' and se.FPROJECT='"+project+"' " +
                     " union all "+ 
                     " select 0 baNotDo,0 baDoing,0 baDid,0 baError, "+
                     " 0 dkNotDo,0 dkDoing,0 dkDid,0 dkError, "+
                     " 0 gjjNotDo,0 gjjDoing,0 gjjDid,0 gjjError, "+
                     " 0 rzNotDo,0 rzDoing,0 rzDid,0 rzError, "+ 
                     " count(s1.foid) cqNotDo,count(s2.foid) cqDoing,count(s3.foid) cqDid,count(s4.foid) cqError "+
                     " from TCUSTOMERSERVICEFORM se "+
                     " left join TSCHEDULEMAINTAIN sc on se.FSCHEDULE=sc.foid "+
                     " left join (select a.foid from TCUSTOMERSERVICEFORM a left join TSCHEDULEMAINTAIN b on a.FSCHEDULE=b.foid where b.FCHILDTYPE=1 and a.fstatus=3) s1 on s1.foid=se.foid "+
                     " left join (select a.foid from TCUSTOMERSERVICEFORM a left join TSCHEDULEMAINTAIN b on a.FSCHEDULE=b.foid where b.FCHILDTYPE=2 and a.fstatus=3) s2 on s2.foid=se.foid "+
                     " left join (select a.foid from TCUSTOMERSERVICEFORM a left join TSCHEDULEMAINTAIN b on a.FSCHEDULE=b.foid where b.FCHILDTYPE=3 and a.fstatus=3) s3 on s3.foid=se.foid "+
                     " left join (select a.foid from TCUSTOMERSERVICEFORM a left join TSCHEDULEMAINTAIN b on a.FSCHEDULE=b.foid where a.fstatus not in (1,2,3)) s4 on s4.foid=se.foid "+
                     " where sc.ftype=6 and se.fCompanyOid='"+companyOid+"' and se.FPROJECT='"+project+"' " +
                     " )tabBL ";
        
        System.out.println(sql);
        
	    List rs = this.getBfpDao().findBySQL(sql, true);
	    Map m = (Map)rs.get(0);
	    List ls = new ArrayList();
	    String na[] = {"备案未办理","备案办理中","备案已办理","备案异常","按揭未办理","按揭办理中","按揭已办理","按揭异常",
	    			  "公积金未办理","公积金办理中","公积金已办理","公积金异常","入住未办理","入住办理中","入住已办理","入住异常",
	    			  "产权未办理","产权办理中","产权已办理","产权异常"};
	    String va[] = {"baNotDo","baDoing","baDid","baError","dkNotDo","dkDoing","dkDid","dkError","gjjNotDo","gjjDoing","gjjDid","gjjError",
	    		 "rzNotDo","rzDoing","rzDid","rzError","cqNotDo","cqDoing","cqDid","cqError"};
	    for(int i = 0;i<na.length;i++){
	    	Map it = new HashMap();
	    	it.put("name", na[i]);
	    	it.put("value", m.get(va[i]));
	    	ls.add(it);
	    }
	    result = new HashMap();
	    result.put("list", ls);
	    result.put("count", m.get("count"));
        return result;
    }

	/*
	 * Builds the sales-board report for a project and company: runs a series of
	 * SQL queries and packs each result into an "itemN" entry of the returned map.
	 */
	public Map findProjectSaleBoardInformation(Map conds) throws BfpException {
		Map result = null;

		String companyOid = (String) conds.get("company");
		String project = (String) conds.get("project");
		String dateYear = (String) conds.get("dateYear");
		String dateMonth = (String) conds.get("dateMonth");
		// single quotes are doubled so the values stay inside their SQL string literals
		companyOid = companyOid == null ? null : companyOid.replace("'", "''");
		project = project == null ? null : project.replace("'", "''");
		dateYear = dateYear == null ? null : dateYear.replace("'", "''");
		dateMonth = dateMonth == null ? null : dateMonth.replace("'", "''");
		String sql = "";
		List rs = null;
		Map m = null;
		
		
		sql = new StringBuilder("select sum(tb.xdCount) xdCount,sum(tb.rgAmount) rgAmount,sum(tb.htAmount) htAmount,sum(tb.ldCount) ldCount,sum(tb.lfCount) lfCount from(")
		.append(" select count(xsd_xd.foid) xdCount,sum(xsd_rg.froomamount) rgAmount,sum(xsd_ht.froomamount) htAmount,0 ldCount,0 lfCount from tsubscribev xsd ")
		.append(" left join tproject pro on xsd.fproject=pro.foid ")
		.append(" left join (select foid from tsubscribev where fsalevouchertype=1 and fstatus=3) xsd_xd on xsd_xd.foid=xsd.foid ")
		.append(" left join (select foid,FsaleRoomAmount as froomamount from tsubscribev where fsalevouchertype=2 and fstatus=3) xsd_rg on xsd_rg.foid=xsd.foid ")
		.append(" left join (select foid,FsaleRoomAmount as froomamount from tsubscribev where fsalevouchertype=3 and fstatus=3) xsd_ht on xsd_ht.foid=xsd.foid ")
		.append(" where xsd.fstatus=3 ")
		.append("  and xsd.fcompanyOid='").append(companyOid).append("' ")
		.append(" and pro.foid='").append(project).append("' ")
		.append(" and year(xsd.fvoucherdate)='").append(dateYear).append("' ")
		.append(" and month(xsd.fvoucherdate)='").append(dateMonth).append("' ")
		.append(" union all ")
		.append(" select 0 xdCount,0 rgAmount,0 htAmount,count(opp.foid) ldCount,0 lfCount from tSaleOpporunity opp left join TFOLLOWTYPE fl on opp.FOBTAINTYPE=fl.foid ")
		.append(" 	where fl.FGETOPPORTUNITYTYPE=1 and opp.fCompanyOid='").append(companyOid).append("' ")
		.append(" and opp.fproject='").append(project).append("' ")
		.append(" and year(opp.FLASTCONTACTDATE)='").append(dateYear).append("' ")
		.append(" and month(opp.FLASTCONTACTDATE)='").append(dateMonth).append("' ")
		.append(" union all ")
		.append(" select 0 xdCount,0 rgAmount,0 htAmount,0 ldCount,count(opp.foid) lfCount from tSaleOpporunity opp left join TFOLLOWTYPE fl on opp.FOBTAINTYPE=fl.foid ")
		.append(" 	where fl.FGETOPPORTUNITYTYPE=2 and opp.fCompanyOid='").append(companyOid).append("' ")
		.append(" and opp.fproject='").append(project).append("' ")
		.append(" and year(opp.FLASTCONTACTDATE)='").append(dateYear).append("' ")
		.append(" and month(opp.FLASTCONTACTDATE)='").append(dateMonth).append("' ")
		.append(" )tb ").toString();
		
		System.out.println(sql);
		rs = getBfpDao().findBySQL(sql, true);
		m = (Map) rs.get(0);
		
		List ls0 = new ArrayList();
		Map mp1 = new HashMap();
		String[] saleInfo = {"rgAmount","htAmount","xdCount","ldCount","lfCount"};
		String[] saleInfo2 = {"认购金额","合同金额","认筹个数","来电个数","来访个数"};
		
		for (int i = 0; i <saleInfo.length; i++) {
			Map it = new HashMap();			
			Map mp = new HashMap();
			it.put("name", saleInfo2[i]);
			mp.put("values", m.get(saleInfo[i]));
			it.put("values", mp);
			ls0.add(it);
		}
		
		Map item0 = new HashMap();
		item0.put("name","营销综合分析");
		item0.put("values", ls0);
		mp1.put("item0", item0);
		
		sql = new StringBuilder(" select sum(rgAmount1) rgAmount1,sum(qyAmount1) qyAmount1, ")
		.append(" sum(rgAmount2) rgAmount2,sum(qyAmount2) qyAmount2, ")
		.append(" sum(rgAmount3) rgAmount3,sum(qyAmount3) qyAmount3, ")
		.append(" sum(rgAmount4) rgAmount4,sum(qyAmount4) qyAmount4, ")
		.append(" sum(rgAmount5) rgAmount5,sum(qyAmount5) qyAmount5, ")
		.append(" sum(rgAmount6) rgAmount6,sum(qyAmount6) qyAmount6, ")
		.append(" sum(rgAmount7) rgAmount7,sum(qyAmount7) qyAmount7, ")
		.append(" sum(rgAmount8) rgAmount8,sum(qyAmount8) qyAmount8, ")
		.append(" sum(rgAmount9) rgAmount9,sum(qyAmount9) qyAmount9, ")
		.append(" sum(rgAmount10) rgAmount10,sum(qyAmount10) qyAmount10, ")
		.append(" sum(rgAmount11) rgAmount11,sum(qyAmount11) qyAmount11, ")
		.append(" sum(rgAmount12) rgAmount12,sum(qyAmount12) qyAmount12 ")
		.append(" from( ")
		.append(" select sum(xsd1.froomAmount) rgAmount1,sum(xsd2.froomAmount) qyAmount1, ")
		.append(" 0 rgAmount2,0 qyAmount2,0 rgAmount3,0 qyAmount3, ")
		.append(" 0 rgAmount4,0 qyAmount4,0 rgAmount5,0 qyAmount5, ")
		.append(" 0 rgAmount6,0 qyAmount6,0 rgAmount7,0 qyAmount7, ")
		.append(" 0 rgAmount8,0 qyAmount8,0 rgAmount9,0 qyAmount9, ")
		.append(" 0 rgAmount10,0 qyAmount10,0 rgAmount11,0 qyAmount11, ")
		.append(" 0 rgAmount12,0 qyAmount12 ")
		.append(" from tsubscribev xsd ")
		.append(" left join (select foid,FsaleRoomAmount as froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ")
		.append(" left join (select foid,FsaleRoomAmount as froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ")
		.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(project).append("' ")
		.append(" and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='1' ")
		.append(" union all ")
		.append(" select 0 rgAmount1,0 qyAmount1, ")
		.append(" sum(xsd1.froomAmount) rgAmount2,sum(xsd2.froomAmount) qyAmount2, ")
		.append(" 0 rgAmount3,0 qyAmount3, ")
		.append(" 0 rgAmount4,0 qyAmount4,0 rgAmount5,0 qyAmount5, ")
		.append(" 0 rgAmount6,0 qyAmount6,0 rgAmount7,0 qyAmount7, ")
		.append(" 0 rgAmount8,0 qyAmount8,0 rgAmount9,0 qyAmount9, ")
		.append(" 0 rgAmount10,0 qyAmount10,0 rgAmount11,0 qyAmount11, ")
		.append(" 0 rgAmount12,0 qyAmount12 ")
		.append(" from tsubscribev xsd ")
		.append(" left join (select foid,FsaleRoomAmount as froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ")
		.append(" left join (select foid,FsaleRoomAmount as froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ")
		.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(project).append("' ")
		.append(" and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='2' ")
		.append(" union all ")
		.append(" select 0 rgAmount1,0 qyAmount1, ")
		.append(" 0 rgAmount2,0 qyAmount2,sum(xsd1.froomAmount) rgAmount3,sum(xsd2.froomAmount) qyAmount3, ")
		.append(" 0 rgAmount4,0 qyAmount4,0 rgAmount5,0 qyAmount5, ")
		.append(" 0 rgAmount6,0 qyAmount6,0 rgAmount7,0 qyAmount7, ")
		.append(" 0 rgAmount8,0 qyAmount8,0 rgAmount9,0 qyAmount9, ")
		.append(" 0 rgAmount10,0 qyAmount10,0 rgAmount11,0 qyAmount11, ")
		.append(" 0 rgAmount12,0 qyAmount12 ")
		.append(" from tsubscribev xsd ")
		.append(" left join (select foid,FsaleRoomAmount as froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ")
		.append(" left join (select foid,FsaleRoomAmount as froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ")
		.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(project).append("' ")
		.append(" and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='3' ")
		.append(" union all ")
		.append(" select 0 rgAmount1,0 qyAmount1, ")
		.append(" 0 rgAmount2,0 qyAmount2,0 rgAmount3,0 qyAmount3, ")
		.append(" sum(xsd1.froomAmount) rgAmount4,sum(xsd2.froomAmount) qyAmount4,0 rgAmount5,0 qyAmount5, ")
		.append(" 0 rgAmount6,0 qyAmount6,0 rgAmount7,0 qyAmount7, ")
		.append(" 0 rgAmount8,0 qyAmount8,0 rgAmount9,0 qyAmount9, ")
		.append(" 0 rgAmount10,0 qyAmount10,0 rgAmount11,0 qyAmount11, ")
		.append(" 0 rgAmount12,0 qyAmount12 ")
		.append(" from tsubscribev xsd ")
		.append(" left join (select foid,FsaleRoomAmount as froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ")
		.append(" left join (select foid,FsaleRoomAmount as froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ")
		.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(project).append("' ")
		.append(" and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='4' ")
		.append(" union all ")
		.append(" select 0 rgAmount1,0 qyAmount1, ")
		.append(" 0 rgAmount2,0 qyAmount2,0 rgAmount3,0 qyAmount3, ")
		.append(" 0 rgAmount4,0 qyAmount4,sum(xsd1.froomAmount) rgAmount5,sum(xsd2.froomAmount) qyAmount5, ")
		.append(" 0 rgAmount6,0 qyAmount6,0 rgAmount7,0 qyAmount7, ")
		.append(" 0 rgAmount8,0 qyAmount8,0 rgAmount9,0 qyAmount9, ")
		.append(" 0 rgAmount10,0 qyAmount10,0 rgAmount11,0 qyAmount11, ")
		.append(" 0 rgAmount12,0 qyAmount12 ")
		.append(" from tsubscribev xsd ")
		.append(" left join (select foid,FsaleRoomAmount as froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ")
		.append(" left join (select foid,FsaleRoomAmount as froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ")
		.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(project).append("' ")
		.append(" and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='5' ")
		.append(" union all ")
		.append(" select 0 rgAmount1,0 qyAmount1, ")
		.append(" 0 rgAmount2,0 qyAmount2,0 rgAmount3,0 qyAmount3, ")
		.append(" 0 rgAmount4,0 qyAmount4,0 rgAmount5,0 qyAmount5, ")
		.append(" sum(xsd1.froomAmount) rgAmount6,sum(xsd2.froomAmount) qyAmount6,0 rgAmount7,0 qyAmount7, ")
		.append(" 0 rgAmount8,0 qyAmount8,0 rgAmount9,0 qyAmount9, ")
		.append(" 0 rgAmount10,0 qyAmount10,0 rgAmount11,0 qyAmount11, ")
		.append(" 0 rgAmount12,0 qyAmount12 ")
		.append(" from tsubscribev xsd ")
		.append(" left join (select foid,FsaleRoomAmount as froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ")
		.append(" left join (select foid,FsaleRoomAmount as froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ")
		.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(project).append("' ")
		.append(" and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='6' ")
		.append(" union all ")
		.append(" select 0 rgAmount1,0 qyAmount1, ")
		.append(" 0 rgAmount2,0 qyAmount2,0 rgAmount3,0 qyAmount3, ")
		.append(" 0 rgAmount4,0 qyAmount4,0 rgAmount5,0 qyAmount5, ")
		.append(" 0 rgAmount6,0 qyAmount6,sum(xsd1.froomAmount) rgAmount7,sum(xsd2.froomAmount) qyAmount7, ")
		.append(" 0 rgAmount8,0 qyAmount8,0 rgAmount9,0 qyAmount9, ")
		.append(" 0 rgAmount10,0 qyAmount10,0 rgAmount11,0 qyAmount11, ")
		.append(" 0 rgAmount12,0 qyAmount12 ")
		.append(" from tsubscribev xsd ")
		.append(" left join (select foid,FsaleRoomAmount as froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ")
		.append(" left join (select foid,FsaleRoomAmount as froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ")
		.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(project).append("' ")
		.append(" and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='7' ")
		.append(" union all ")
		.append(" select 0 rgAmount1,0 qyAmount1, ")
		.append(" 0 rgAmount2,0 qyAmount2,0 rgAmount3,0 qyAmount3, ")
		.append(" 0 rgAmount4,0 qyAmount4,0 rgAmount5,0 qyAmount5, ")
		.append(" 0 rgAmount6,0 qyAmount6,0 rgAmount7,0 qyAmount7, ")
		.append(" sum(xsd1.froomAmount) rgAmount8,sum(xsd2.froomAmount) qyAmount8,0 rgAmount9,0 qyAmount9, ")
		.append(" 0 rgAmount10,0 qyAmount10,0 rgAmount11,0 qyAmount11, ")
		.append(" 0 rgAmount12,0 qyAmount12 ")
		.append(" from tsubscribev xsd ")
		.append(" left join (select foid,FsaleRoomAmount as froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ")
		.append(" left join (select foid,FsaleRoomAmount as froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ")
		.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(project).append("' ")
		.append(" and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='8' ")
		.append(" union all ")
		.append(" select 0 rgAmount1,0 qyAmount1, ")
		.append(" 0 rgAmount2,0 qyAmount2,0 rgAmount3,0 qyAmount3, ")
		.append(" 0 rgAmount4,0 qyAmount4,0 rgAmount5,0 qyAmount5, ")
		.append(" 0 rgAmount6,0 qyAmount6,0 rgAmount7,0 qyAmount7, ")
		.append(" 0 rgAmount8,0 qyAmount8,sum(xsd1.froomAmount) rgAmount9,sum(xsd2.froomAmount) qyAmount9, ")
		.append(" 0 rgAmount10,0 qyAmount10,0 rgAmount11,0 qyAmount11, ")
		.append(" 0 rgAmount12,0 qyAmount12 ")
		.append(" from tsubscribev xsd ")
		.append(" left join (select foid,FsaleRoomAmount as froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ")
		.append(" left join (select foid,FsaleRoomAmount as froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ")
		.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(project).append("' ")
		.append(" and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='9' ")
		.append(" union all ")
		.append(" select 0 rgAmount1,0 qyAmount1, ")
		.append(" 0 rgAmount2,0 qyAmount2,0 rgAmount3,0 qyAmount3, ")
		.append(" 0 rgAmount4,0 qyAmount4,0 rgAmount5,0 qyAmount5, ")
		.append(" 0 rgAmount6,0 qyAmount6,0 rgAmount7,0 qyAmount7, ")
		.append(" 0 rgAmount8,0 qyAmount8,0 rgAmount9,0 qyAmount9, ")
		.append(" sum(xsd1.froomAmount) rgAmount10,sum(xsd2.froomAmount) qyAmount10,0 rgAmount11,0 qyAmount11, ")
		.append(" 0 rgAmount12,0 qyAmount12 ")
		.append(" from tsubscribev xsd ")
		.append(" left join (select foid,FsaleRoomAmount as froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ")
		.append(" left join (select foid,FsaleRoomAmount as froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ")
		.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(project).append("' ")
		.append(" and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='10' ")
		.append(" union all ")
		.append(" select 0 rgAmount1,0 qyAmount1, ")
		.append(" 0 rgAmount2,0 qyAmount2,0 rgAmount3,0 qyAmount3, ")
		.append(" 0 rgAmount4,0 qyAmount4,0 rgAmount5,0 qyAmount5, ")
		.append(" 0 rgAmount6,0 qyAmount6,0 rgAmount7,0 qyAmount7, ")
		.append(" 0 rgAmount8,0 qyAmount8,0 rgAmount9,0 qyAmount9, ")
		.append(" 0 rgAmount10,0 qyAmount10,sum(xsd1.froomAmount) rgAmount11,sum(xsd2.froomAmount) qyAmount11, ")
		.append(" 0 rgAmount12,0 qyAmount12 ")
		.append(" from tsubscribev xsd ")
		.append(" left join (select foid,FsaleRoomAmount as froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ")
		.append(" left join (select foid,FsaleRoomAmount as froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ")
		.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(project).append("' ")
		.append(" and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='11' ")
		.append(" union all ")
		.append(" select 0 rgAmount1,0 qyAmount1, ")
		.append(" 0 rgAmount2,0 qyAmount2,0 rgAmount3,0 qyAmount3, ")
		.append(" 0 rgAmount4,0 qyAmount4,0 rgAmount5,0 qyAmount5, ")
		.append(" 0 rgAmount6,0 qyAmount6,0 rgAmount7,0 qyAmount7, ")
		.append(" 0 rgAmount8,0 qyAmount8,0 rgAmount9,0 qyAmount9, ")
		.append(" 0 rgAmount10,0 qyAmount10,0 rgAmount11,0 qyAmount11, ")
		.append(" sum(xsd1.froomAmount) rgAmount12,sum(xsd2.froomAmount) qyAmount12 ")
		.append(" from tsubscribev xsd ")
		.append(" left join (select foid,FsaleRoomAmount as froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ")
		.append(" left join (select foid,FsaleRoomAmount as froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ")
		.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(project).append("' ")
		.append(" and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='12' ")
		.append(" )tabxsdMonth_12 ").toString();
		
		System.out.println(sql);
		
		rs = getBfpDao().findBySQL(sql, true);
		m = (Map) rs.get(0);
		
		List ls1 = new ArrayList();
		String[] months = {"第1个月","第2个月","第3个月","第4个月","第5个月","第6个月","第7个月","第8个月","第9个月","第10个月","第11个月","第12个月"};
		String[] rgs = {"rgAmount1","rgAmount2","rgAmount3","rgAmount4","rgAmount5","rgAmount6","rgAmount7","rgAmount8","rgAmount9","rgAmount10","rgAmount11","rgAmount12"};
		String[] qys = {"qyAmount1","qyAmount2","qyAmount3","qyAmount4","qyAmount5","qyAmount6","qyAmount7","qyAmount8","qyAmount9","qyAmount10","qyAmount11","qyAmount12"};
		for(int i = 0;i < months.length; i++){
			Map it = new HashMap();
			Map mp = new HashMap();
			it.put("name", months[i]);
			mp.put("rgvalue", m.get(rgs[i]));
			mp.put("qyvalue", m.get(qys[i]));
			it.put("values", mp);
			ls1.add(it);
		}
		Map item1 = new HashMap();
		item1.put("name", "认购签约");
		item1.put("values", ls1);
		mp1.put("item1", item1);
		
		sql = new StringBuilder(" select sum(rgCount1) rgCount1,sum(qyCount1) qyCount1,sum(rgqyPersent1) rgqyPersent1, ")
		.append(" sum(rgCount2) rgCount2,sum(qyCount2) qyCount2,sum(rgqyPersent2) rgqyPersent2, ")
		.append(" sum(rgCount3) rgCount3,sum(qyCount3) qyCount3,sum(rgqyPersent3) rgqyPersent3, ")
		.append(" sum(rgCount4) rgCount4,sum(qyCount4) qyCount4,sum(rgqyPersent4) rgqyPersent4, ")
		.append(" sum(rgCount5) rgCount5,sum(qyCount5) qyCount5,sum(rgqyPersent5) rgqyPersent5, ")
		.append(" sum(rgCount6) rgCount6,sum(qyCount6) qyCount6,sum(rgqyPersent6) rgqyPersent6, ")
		.append(" sum(rgCount7) rgCount7,sum(qyCount7) qyCount7,sum(rgqyPersent7) rgqyPersent7, ")
		.append(" sum(rgCount8) rgCount8,sum(qyCount8) qyCount8,sum(rgqyPersent8) rgqyPersent8, ")
		.append(" sum(rgCount9) rgCount9,sum(qyCount9) qyCount9,sum(rgqyPersent9) rgqyPersent9, ")
		.append(" sum(rgCount10) rgCount10,sum(qyCount10) qyCount10,sum(rgqyPersent10) rgqyPersent10, ")
		.append(" sum(rgCount11) rgCount11,sum(qyCount11) qyCount11,sum(rgqyPersent11) rgqyPersent11, ")
		.append(" sum(rgCount12) rgCount12,sum(qyCount12) qyCount12,sum(rgqyPersent12) rgqyPersent12 ")
		.append(" from( ")
		.append(" select count(xsd1.foid) rgCount1,count(xsd2.foid) qyCount1,(case when (count(xsd1.foid)+count(xsd2.foid))=0 then 0 else count(xsd2.foid)/cast((count(xsd2.foid)+count(xsd1.foid)) as float(2)) end) rgqyPersent1, ")
		.append(" 0 rgCount2,0 qyCount2,0 rgqyPersent2, ")
		.append(" 0 rgCount3,0 qyCount3,0 rgqyPersent3, ")
		.append(" 0 rgCount4,0 qyCount4,0 rgqyPersent4, ")
		.append(" 0 rgCount5,0 qyCount5,0 rgqyPersent5, ")
		.append(" 0 rgCount6,0 qyCount6,0 rgqyPersent6, ")
		.append(" 0 rgCount7,0 qyCount7,0 rgqyPersent7, ")
		.append(" 0 rgCount8,0 qyCount8,0 rgqyPersent8, ")
		.append(" 0 rgCount9,0 qyCount9,0 rgqyPersent9, ")
		.append(" 0 rgCount10,0 qyCount10,0 rgqyPersent10, ")
		.append(" 0 rgCount11,0 qyCount11,0 rgqyPersent11, ")
		.append(" 0 rgCount12,0 qyCount12,0 rgqyPersent12 ")
		.append(" from tsubscribev xsd ")
		.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ")
		.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ")
		.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(project).append("' ")
		.append(" and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='1' ")
		.append(" union all ")
		.append(" select 0 rgCount1,0 qyCount1,0 rgqyPersent1, ")
		.append(" count(xsd1.foid) rgCount2,count(xsd2.foid) qyCount2,(case when (count(xsd1.foid)+count(xsd2.foid))=0 then 0 else count(xsd2.foid)/cast((count(xsd2.foid)+count(xsd1.foid)) as float(2)) end) rgqyPersent2, ")
		.append(" 0 rgCount3,0 qyCount3,0 rgqyPersent3, ")
		.append(" 0 rgCount4,0 qyCount4,0 rgqyPersent4, ")
		.append(" 0 rgCount5,0 qyCount5,0 rgqyPersent5, ")
		.append(" 0 rgCount6,0 qyCount6,0 rgqyPersent6, ")
		.append(" 0 rgCount7,0 qyCount7,0 rgqyPersent7, ")
		.append(" 0 rgCount8,0 qyCount8,0 rgqyPersent8, ")
		.append(" 0 rgCount9,0 qyCount9,0 rgqyPersent9, ")
		.append(" 0 rgCount10,0 qyCount10,0 rgqyPersent10, ")
		.append(" 0 rgCount11,0 qyCount11,0 rgqyPersent11, ")
		.append(" 0 rgCount12,0 qyCount12,0 rgqyPersent12 ")
		.append(" from tsubscribev xsd ")
		.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ")
		.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ")
		.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(project).append("' ")
		.append(" and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='2' ")
		.append(" union all ")
		.append(" select 0 rgCount1,0 qyCount1,0 rgqyPersent1, ")
		.append(" 0 rgCount2,0 qyCount2,0 rgqyPersent2, ")
		.append(" count(xsd1.foid) rgCount3,count(xsd2.foid) qyCount3,(case when (count(xsd1.foid)+count(xsd2.foid))=0 then 0 else count(xsd2.foid)/cast((count(xsd2.foid)+count(xsd1.foid)) as float(2)) end) rgqyPersent3, ")
		.append(" 0 rgCount4,0 qyCount4,0 rgqyPersent4, ")
		.append(" 0 rgCount5,0 qyCount5,0 rgqyPersent5, ")
		.append(" 0 rgCount6,0 qyCount6,0 rgqyPersent6, ")
		.append(" 0 rgCount7,0 qyCount7,0 rgqyPersent7, ")
		.append(" 0 rgCount8,0 qyCount8,0 rgqyPersent8, ")
		.append(" 0 rgCount9,0 qyCount9,0 rgqyPersent9, ")
		.append(" 0 rgCount10,0 qyCount10,0 rgqyPersent10, ")
		.append(" 0 rgCount11,0 qyCount11,0 rgqyPersent11, ")
		.append(" 0 rgCount12,0 qyCount12,0 rgqyPersent12 ")
		.append(" from tsubscribev xsd ")
		.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ")
		.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ")
		.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(project).append("' ")
		.append(" and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='3' ")
		.append(" union all ")
		.append(" select 0 rgCount1,0 qyCount1,0 rgqyPersent1, ")
		.append(" 0 rgCount2,0 qyCount2,0 rgqyPersent2, ")
		.append(" 0 rgCount3,0 qyCount3,0 rgqyPersent3, ")
		.append(" count(xsd1.foid) rgCount4,count(xsd2.foid) qyCount4,(case when (count(xsd1.foid)+count(xsd2.foid))=0 then 0 else count(xsd2.foid)/cast((count(xsd2.foid)+count(xsd1.foid)) as float(2)) end) rgqyPersent4, ")
		.append(" 0 rgCount5,0 qyCount5,0 rgqyPersent5, ")
		.append(" 0 rgCount6,0 qyCount6,0 rgqyPersent6, ")
		.append(" 0 rgCount7,0 qyCount7,0 rgqyPersent7, ")
		.append(" 0 rgCount8,0 qyCount8,0 rgqyPersent8, ")
		.append(" 0 rgCount9,0 qyCount9,0 rgqyPersent9, ")
		.append(" 0 rgCount10,0 qyCount10,0 rgqyPersent10, ")
		.append(" 0 rgCount11,0 qyCount11,0 rgqyPersent11, ")
		.append(" 0 rgCount12,0 qyCount12,0 rgqyPersent12 ")
		.append(" from tsubscribev xsd ")
		.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ")
		.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ")
		.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(project).append("' ")
		.append(" and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='4' ")
		.append(" union all ")
		.append(" select 0 rgCount1,0 qyCount1,0 rgqyPersent1, ")
		.append(" 0 rgCount2,0 qyCount2,0 rgqyPersent2, ")
		.append(" 0 rgCount3,0 qyCount3,0 rgqyPersent3, ")
		.append(" 0 rgCount4,0 qyCount4,0 rgqyPersent4, ")
		.append(" count(xsd1.foid) rgCount5,count(xsd2.foid) qyCount5,(case when (count(xsd1.foid)+count(xsd2.foid))=0 then 0 else count(xsd2.foid)/cast((count(xsd2.foid)+count(xsd1.foid)) as float(2)) end) rgqyPersent5, ")
		.append(" 0 rgCount6,0 qyCount6,0 rgqyPersent6, ")
		.append(" 0 rgCount7,0 qyCount7,0 rgqyPersent7, ")
		.append(" 0 rgCount8,0 qyCount8,0 rgqyPersent8, ")
		.append(" 0 rgCount9,0 qyCount9,0 rgqyPersent9, ")
		.append(" 0 rgCount10,0 qyCount10,0 rgqyPersent10, ")
		.append(" 0 rgCount11,0 qyCount11,0 rgqyPersent11, ")
		.append(" 0 rgCount12,0 qyCount12,0 rgqyPersent12 ")
		.append(" from tsubscribev xsd ")
		.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ")
		.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ")
		.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(project).append("' ")
		.append(" and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='5' ")
		.append(" union all ")
		.append(" select 0 rgCount1,0 qyCount1,0 rgqyPersent1, ")
		.append(" 0 rgCount2,0 qyCount2,0 rgqyPersent2, ")
		.append(" 0 rgCount3,0 qyCount3,0 rgqyPersent3, ")
		.append(" 0 rgCount4,0 qyCount4,0 rgqyPersent4, ")
		.append(" 0 rgCount5,0 qyCount5,0 rgqyPersent5, ")
		.append(" count(xsd1.foid) rgCount6,count(xsd2.foid) qyCount6,(case when (count(xsd1.foid)+count(xsd2.foid))=0 then 0 else count(xsd2.foid)/cast((count(xsd2.foid)+count(xsd1.foid)) as float(2)) end) rgqyPersent6, ")
		.append(" 0 rgCount7,0 qyCount7,0 rgqyPersent7, ")
		.append(" 0 rgCount8,0 qyCount8,0 rgqyPersent8, ")
		.append(" 0 rgCount9,0 qyCount9,0 rgqyPersent9, ")
		.append(" 0 rgCount10,0 qyCount10,0 rgqyPersent10, ")
		.append(" 0 rgCount11,0 qyCount11,0 rgqyPersent11, ")
		.append(" 0 rgCount12,0 qyCount12,0 rgqyPersent12 ")
		.append(" from tsubscribev xsd ")
		.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ")
		.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ")
		.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(project).append("' ")
		.append(" and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='6' ")
		.append(" union all ")
		.append(" select 0 rgCount1,0 qyCount1,0 rgqyPersent1, ")
		.append(" 0 rgCount2,0 qyCount2,0 rgqyPersent2, ")
		.append(" 0 rgCount3,0 qyCount3,0 rgqyPersent3, ")
		.append(" 0 rgCount4,0 qyCount4,0 rgqyPersent4, ")
		.append(" 0 rgCount5,0 qyCount5,0 rgqyPersent5, ")
		.append(" 0 rgCount6,0 qyCount6,0 rgqyPersent6, ")
		.append(" count(xsd1.foid) rgCount7,count(xsd2.foid) qyCount7,(case when (count(xsd1.foid)+count(xsd2.foid))=0 then 0 else count(xsd2.foid)/cast((count(xsd2.foid)+count(xsd1.foid)) as float(2)) end) rgqyPersent7, ")
		.append(" 0 rgCount8,0 qyCount8,0 rgqyPersent8, ")
		.append(" 0 rgCount9,0 qyCount9,0 rgqyPersent9, ")
		.append(" 0 rgCount10,0 qyCount10,0 rgqyPersent10, ")
		.append(" 0 rgCount11,0 qyCount11,0 rgqyPersent11, ")
		.append(" 0 rgCount12,0 qyCount12,0 rgqyPersent12 ")
		.append(" from tsubscribev xsd ")
		.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ")
		.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ")
		.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(project).append("' ")
		.append(" and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='7' ")
		.append(" union all ")
		.append(" select 0 rgCount1,0 qyCount1,0 rgqyPersent1, ")
		.append(" 0 rgCount2,0 qyCount2,0 rgqyPersent2, ")
		.append(" 0 rgCount3,0 qyCount3,0 rgqyPersent3, ")
		.append(" 0 rgCount4,0 qyCount4,0 rgqyPersent4, ")
		.append(" 0 rgCount5,0 qyCount5,0 rgqyPersent5, ")
		.append(" 0 rgCount6,0 qyCount6,0 rgqyPersent6, ")
		.append(" 0 rgCount7,0 qyCount7,0 rgqyPersent7, ")
		.append(" count(xsd1.foid) rgCount8,count(xsd2.foid) qyCount8,(case when (count(xsd1.foid)+count(xsd2.foid))=0 then 0 else count(xsd2.foid)/cast((count(xsd2.foid)+count(xsd1.foid)) as float(2)) end) rgqyPersent8, ")
		.append(" 0 rgCount9,0 qyCount9,0 rgqyPersent9, ")
		.append(" 0 rgCount10,0 qyCount10,0 rgqyPersent10, ")
		.append(" 0 rgCount11,0 qyCount11,0 rgqyPersent11, ")
		.append(" 0 rgCount12,0 qyCount12,0 rgqyPersent12 ")
		.append(" from tsubscribev xsd ")
		.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ")
		.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ")
		.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(project).append("' ")
		.append(" and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='8' ")
		.append(" union all ")
		.append(" select 0 rgCount1,0 qyCount1,0 rgqyPersent1, ")
		.append(" 0 rgCount2,0 qyCount2,0 rgqyPersent2, ")
		.append(" 0 rgCount3,0 qyCount3,0 rgqyPersent3, ")
		.append(" 0 rgCount4,0 qyCount4,0 rgqyPersent4, ")
		.append(" 0 rgCount5,0 qyCount5,0 rgqyPersent5, ")
		.append(" 0 rgCount6,0 qyCount6,0 rgqyPersent6, ")
		.append(" 0 rgCount7,0 qyCount7,0 rgqyPersent7, ")
		.append(" 0 rgCount8,0 qyCount8,0 rgqyPersent8, ")
		.append(" count(xsd1.foid) rgCount9,count(xsd2.foid) qyCount9,(case when (count(xsd1.foid)+count(xsd2.foid))=0 then 0 else count(xsd2.foid)/cast((count(xsd2.foid)+count(xsd1.foid)) as float(2)) end) rgqyPersent9, ")
		.append(" 0 rgCount10,0 qyCount10,0 rgqyPersent10, ")
		.append(" 0 rgCount11,0 qyCount11,0 rgqyPersent11, ")
		.append(" 0 rgCount12,0 qyCount12,0 rgqyPersent12 ")
		.append(" from tsubscribev xsd ")
		.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ")
		.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ")
		.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(project).append("' ")
		.append(" and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='9' ")
		.append(" union all ")
		.append(" select 0 rgCount1,0 qyCount1,0 rgqyPersent1, ")
		.append(" 0 rgCount2,0 qyCount2,0 rgqyPersent2, ")
		.append(" 0 rgCount3,0 qyCount3,0 rgqyPersent3, ")
		.append(" 0 rgCount4,0 qyCount4,0 rgqyPersent4, ")
		.append(" 0 rgCount5,0 qyCount5,0 rgqyPersent5, ")
		.append(" 0 rgCount6,0 qyCount6,0 rgqyPersent6, ")
		.append(" 0 rgCount7,0 qyCount7,0 rgqyPersent7, ")
		.append(" 0 rgCount8,0 qyCount8,0 rgqyPersent8, ")
		.append(" 0 rgCount9,0 qyCount9,0 rgqyPersent9, ")
		.append(" count(xsd1.foid) rgCount10,count(xsd2.foid) qyCount10,(case when (count(xsd1.foid)+count(xsd2.foid))=0 then 0 else count(xsd2.foid)/cast((count(xsd2.foid)+count(xsd1.foid)) as float(2)) end) rgqyPersent10, ")
		.append(" 0 rgCount11,0 qyCount11,0 rgqyPersent11, ")
		.append(" 0 rgCount12,0 qyCount12,0 rgqyPersent12 ")
		.append(" from tsubscribev xsd ")
		.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ")
		.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ")
		.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(project).append("' ")
		.append(" and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='10' ")
		.append(" union all ")
		.append(" select 0 rgCount1,0 qyCount1,0 rgqyPersent1, ")
		.append(" 0 rgCount2,0 qyCount2,0 rgqyPersent2, ")
		.append(" 0 rgCount3,0 qyCount3,0 rgqyPersent3, ")
		.append(" 0 rgCount4,0 qyCount4,0 rgqyPersent4, ")
		.append(" 0 rgCount5,0 qyCount5,0 rgqyPersent5, ")
		.append(" 0 rgCount6,0 qyCount6,0 rgqyPersent6, ")
		.append(" 0 rgCount7,0 qyCount7,0 rgqyPersent7, ")
		.append(" 0 rgCount8,0 qyCount8,0 rgqyPersent8, ")
		.append(" 0 rgCount9,0 qyCount9,0 rgqyPersent9, ")
		.append(" 0 rgCount10,0 qyCount10,0 rgqyPersent10, ")
		.append(" count(xsd1.foid) rgCount11,count(xsd2.foid) qyCount11,(case when (count(xsd1.foid)+count(xsd2.foid))=0 then 0 else count(xsd2.foid)/cast((count(xsd2.foid)+count(xsd1.foid)) as float(2)) end) rgqyPersent11, ")
		.append(" 0 rgCount12,0 qyCount12,0 rgqyPersent12 ")
		.append(" from tsubscribev xsd ")
		.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ")
		.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ")
		.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(project).append("' ")
		.append(" and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='11' ")
		.append(" union all ")
		.append(" select 0 rgCount1,0 qyCount1,0 rgqyPersent1, ")
		.append(" 0 rgCount2,0 qyCount2,0 rgqyPersent2, ")
		.append(" 0 rgCount3,0 qyCount3,0 rgqyPersent3, ")
		.append(" 0 rgCount4,0 qyCount4,0 rgqyPersent4, ")
		.append(" 0 rgCount5,0 qyCount5,0 rgqyPersent5, ")
		.append(" 0 rgCount6,0 qyCount6,0 rgqyPersent6, ")
		.append(" 0 rgCount7,0 qyCount7,0 rgqyPersent7, ")
		.append(" 0 rgCount8,0 qyCount8,0 rgqyPersent8, ")
		.append(" 0 rgCount9,0 qyCount9,0 rgqyPersent9, ")
		.append(" 0 rgCount10,0 qyCount10,0 rgqyPersent10, ")
		.append(" 0 rgCount11,0 qyCount11,0 rgqyPersent11, ")
		.append(" count(xsd1.foid) rgCount12,count(xsd2.foid) qyCount12,(case when (count(xsd1.foid)+count(xsd2.foid))=0 then 0 else count(xsd2.foid)/cast((count(xsd2.foid)+count(xsd1.foid)) as float(2)) end) rgqyPersent12 ")
		.append(" from tsubscribev xsd ")
		.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=2)xsd1 on xsd1.foid=xsd.foid ")
		.append(" left join (select foid,froomamount from tsubscribev where fsalevouchertype=3)xsd2 on xsd2.foid=xsd.foid ")
		.append(" where xsd.fstatus=3 and xsd.fCompanyOid='").append(companyOid).append("' and xsd.fproject='").append(project).append("' ")
		.append(" and year(xsd.fvoucherdate)='").append(dateYear).append("' and month(xsd.fvoucherdate)='12' ")
		.append(" )tab2 ").toString();
		
		System.out.println(sql);
		
		rs = getBfpDao().findBySQL(sql, true);
		m = (Map) rs.get(0);

		List ls2 = new ArrayList();
		String[] rgCount = {"rgCount1","rgCount2","rgCount3","rgCount4","rgCount5","rgCount6",
				"rgCount7","rgCount8","rgCount9","rgCount10","rgCount11","rgCount12"};
		String[] qyCount = {"qyCount1","qyCount2","qyCount3","qyCount4","qyCount5","qyCount6",
				"qyCount7","qyCount8","qyCount9","qyCount10","qyCount11","qyCount12"};
		String[] rgqyPersent = {"rgqyPersent1","rgqyPersent2","rgqyPersent3","rgqyPersent4","rgqyPersent5","rgqyPersent6",
				"rgqyPersent7","rgqyPersent8","rgqyPersent9","rgqyPersent10","rgqyPersent11","rgqyPersent12"};
		
		
		for(int i = 0;i < months.length; i++){
			Map it = new HashMap();
			Map mp = new HashMap();
			it.put("name", months[i]);
			mp.put("rgCount", m.get(rgCount[i]));
			mp.put("qyCount", m.get(qyCount[i]));
			mp.put("rgqyPersent", m.get(rgqyPersent[i]));
			it.put("values", mp);
			ls2.add(it);
		}
		
		Map item2 = new HashMap();
		item2.put("name", "转签约率分析");
		item2.put("values", ls2);
		mp1.put("item2", item2);
		
		
		sql = new StringBuilder(" select Sum(isnull(spp.payPlanAmount1,0)) payPlanAmount1,Sum(isnull(spp.payPlanAmount2,0)) payPlanAmount2,Sum(isnull(spp.payPlanAmount3,0)) payPlanAmount3,Sum(isnull(spp.payPlanAmount4,0)) payPlanAmount4,Sum(isnull(spp.payPlanAmount5,0)) payPlanAmount5,Sum(isnull(spp.payPlanAmount6,0)) payPlanAmount6, ")			
		.append(" Sum(isnull(spp.payPlanAmount7,0)) payPlanAmount7,Sum(isnull(spp.payPlanAmount8,0)) payPlanAmount8,Sum(isnull(spp.payPlanAmount9,0)) payPlanAmount9,Sum(isnull(spp.payPlanAmount10,0)) payPlanAmount10,Sum(isnull(spp.payPlanAmount11,0)) payPlanAmount11,Sum(isnull(spp.payPlanAmount12,0)) payPlanAmount12, ")
		.append(" Sum(isnull(skxx.skAmount1,0)) skAmount1,Sum(isnull(skxx.skAmount2,0)) skAmount2,Sum(isnull(skxx.skAmount3,0)) skAmount3,Sum(isnull(skxx.skAmount4,0)) skAmount4,Sum(isnull(skxx.skAmount5,0)) skAmount5,Sum(isnull(skxx.skAmount6,0)) skAmount6,  ")	
		.append(" Sum(isnull(skxx.skAmount7,0)) skAmount7,Sum(isnull(skxx.skAmount8,0)) skAmount8,Sum(isnull(skxx.skAmount9,0)) skAmount9,Sum(isnull(skxx.skAmount10,0)) skAmount10,Sum(isnull(skxx.skAmount11,0)) skAmount11,Sum(isnull(skxx.skAmount12,0)) skAmount12, ")
		.append(" (Case When Sum(isnull(spp.payPlanAmount1,0)) <> 0 then Convert(numeric(21,2),Sum(isnull(skxx.skAmount1,0)) / Sum(isnull(spp.payPlanAmount1,0))) else 0 End) as hkPersent1, ")	
		.append(" (Case When Sum(isnull(spp.payPlanAmount2,0)) <> 0 then Convert(numeric(21,2),Sum(isnull(skxx.skAmount2,0)) / Sum(isnull(spp.payPlanAmount2,0))) else 0 End) as hkPersent2, ")
		.append(" (Case When Sum(isnull(spp.payPlanAmount3,0)) <> 0 then Convert(numeric(21,2),Sum(isnull(skxx.skAmount3,0)) / Sum(isnull(spp.payPlanAmount3,0))) else 0 End) as hkPersent3, ")
		.append(" (Case When Sum(isnull(spp.payPlanAmount4,0)) <> 0 then Convert(numeric(21,2),Sum(isnull(skxx.skAmount4,0)) / Sum(isnull(spp.payPlanAmount4,0))) else 0 End) as hkPersent4, ")
		.append(" (Case When Sum(isnull(spp.payPlanAmount5,0)) <> 0 then Convert(numeric(21,2),Sum(isnull(skxx.skAmount5,0)) / Sum(isnull(spp.payPlanAmount5,0))) else 0 End) as hkPersent5, ")
		.append(" (Case When Sum(isnull(spp.payPlanAmount6,0)) <> 0 then Convert(numeric(21,2),Sum(isnull(skxx.skAmount6,0)) / Sum(isnull(spp.payPlanAmount6,0))) else 0 End) as hkPersent6, ")
		.append(" (Case When Sum(isnull(spp.payPlanAmount7,0)) <> 0 then Convert(numeric(21,2),Sum(isnull(skxx.skAmount7,0)) / Sum(isnull(spp.payPlanAmount7,0))) else 0 End) as hkPersent7, ")
		.append(" (Case When Sum(isnull(spp.payPlanAmount8,0)) <> 0 then Convert(numeric(21,2),Sum(isnull(skxx.skAmount8,0)) / Sum(isnull(spp.payPlanAmount8,0))) else 0 End) as hkPersent8, ")
		.append(" (Case When Sum(isnull(spp.payPlanAmount9,0)) <> 0 then Convert(numeric(21,2),Sum(isnull(skxx.skAmount9,0)) / Sum(isnull(spp.payPlanAmount9,0))) else 0 End) as hkPersent9, ")
		.append(" (Case When Sum(isnull(spp.payPlanAmount10,0)) <> 0 then Convert(numeric(21,2),Sum(isnull(skxx.skAmount10,0)) / Sum(isnull(spp.payPlanAmount10,0))) else 0 End) as hkPersent10, ")
		.append(" (Case When Sum(isnull(spp.payPlanAmount11,0)) <> 0 then Convert(numeric(21,2),Sum(isnull(skxx.skAmount11,0)) / Sum(isnull(spp.payPlanAmount11,0))) else 0 End) as hkPersent11, ")
		.append(" (Case When Sum(isnull(spp.payPlanAmount12,0)) <> 0 then Convert(numeric(21,2),Sum(isnull(skxx.skAmount12,0)) / Sum(isnull(spp.payPlanAmount12,0))) else 0 End) as hkPersent12 ")							
		.append(" from tsubscribev xsd ")	
		.append(" left join ( ")							
		.append(" Select fsaleOpporunity,froom,Sum(Case When month(fplandate)= 1 then famount else 0 End) as payPlanAmount1, ")			
		.append(" Sum(Case When month(fplandate)= 2 then famount else 0 End) as payPlanAmount2, ")			
		.append(" Sum(Case When month(fplandate)= 3 then famount else 0 End) as payPlanAmount3, ")			
		.append(" Sum(Case When month(fplandate)= 4 then famount else 0 End) as payPlanAmount4, ")			
		.append(" Sum(Case When month(fplandate)= 5 then famount else 0 End) as payPlanAmount5, ")			
		.append(" Sum(Case When month(fplandate)= 6 then famount else 0 End) as payPlanAmount6, ")			
		.append(" Sum(Case When month(fplandate)= 7 then famount else 0 End) as payPlanAmount7, ")			
		.append(" Sum(Case When month(fplandate)= 8 then famount else 0 End) as payPlanAmount8, ")			
		.append(" Sum(Case When month(fplandate)= 9 then famount else 0 End) as payPlanAmount9, ")			
		.append(" Sum(Case When month(fplandate)= 10 then famount else 0 End) as payPlanAmount10, ")			
		.append(" Sum(Case When month(fplandate)= 11 then famount else 0 End) as payPlanAmount11, ")			
		.append(" Sum(Case When month(fplandate)= 12 then famount else 0 End) as payPlanAmount12 ")			
		.append(" from TSalePayPlan ")			
		.append(" Where year(fplandate)='").append(dateYear).append("'")
		.append(" Group by fsaleOpporunity,froom ")		
		.append(" ) spp on xsd.FSALEOPPORUNITY=spp.fsaleOpporunity and xsd.FROOM = spp.froom  ")								
		.append(" Left Join ( ")			
		.append(" Select make.FROOM,make.FSALEOPPORUNITY,Sum(Case When month(line.FCOLLECTIONDATE)= 1 then line.FAMOUNT else 0 End) as skAmount1, ")			
		.append(" Sum(Case When month(line.FCOLLECTIONDATE)= 2 then line.FAMOUNT else 0 End) as skAmount2, ")			
		.append(" Sum(Case When month(line.FCOLLECTIONDATE)= 3 then line.FAMOUNT else 0 End) as skAmount3, ")			
		.append(" Sum(Case When month(line.FCOLLECTIONDATE)= 4 then line.FAMOUNT else 0 End) as skAmount4, ")			
		.append(" Sum(Case When month(line.FCOLLECTIONDATE)= 5 then line.FAMOUNT else 0 End) as skAmount5, ")			
		.append(" Sum(Case When month(line.FCOLLECTIONDATE)= 6 then line.FAMOUNT else 0 End) as skAmount6, ")			
		.append(" Sum(Case When month(line.FCOLLECTIONDATE)= 7 then line.FAMOUNT else 0 End) as skAmount7, ")			
		.append(" Sum(Case When month(line.FCOLLECTIONDATE)= 8 then line.FAMOUNT else 0 End) as skAmount8, ")			
		.append(" Sum(Case When month(line.FCOLLECTIONDATE)= 9 then line.FAMOUNT else 0 End) as skAmount9, ")			
		.append(" Sum(Case When month(line.FCOLLECTIONDATE)= 10 then line.FAMOUNT else 0 End) as skAmount10, ")			
		.append(" Sum(Case When month(line.FCOLLECTIONDATE)= 11 then line.FAMOUNT else 0 End) as skAmount11, ")			
		.append(" Sum(Case When month(line.FCOLLECTIONDATE)= 12 then line.FAMOUNT else 0 End) as skAmount12 ")			
		.append(" from TSALEFINANCECOLLECTMAKE make  ")
		.append(" Inner join TSALEFINANCECOLLECTMAKELINE line on make.foid=line.fparent  ")
		.append(" Where year(line.FCOLLECTIONDATE)='").append(dateYear).append("' and line.flineType=1 and make.fStatus in (2,3) ")
		.append(" Group by make.FROOM,make.FSALEOPPORUNITY ")		
		.append(" ) skxx On xsd.FSALEOPPORUNITY=skxx.fsaleOpporunity and xsd.FROOM = skxx.froom ")									
		.append(" where xsd.fstatus=3 ")
		.append(" and xsd.fCompanyOid='").append(companyOid).append("' ")
		.append(" and xsd.fproject='").append(project).append("' ").toString();
		System.out.println(sql);
		rs = getBfpDao().findBySQL(sql, true);
		m = (Map) rs.get(0);		
		List ls3 = new ArrayList();		
		String[] payPlanAmount = {"payPlanAmount1","payPlanAmount2","payPlanAmount3","payPlanAmount4","payPlanAmount5","payPlanAmount6",
				"payPlanAmount7","payPlanAmount8","payPlanAmount9","payPlanAmount10","payPlanAmount11","payPlanAmount12"};
		String[] skAmount = {"skAmount1","skAmount2","skAmount3","skAmount4","skAmount5","skAmount6",
				"skAmount7","skAmount8","skAmount9","skAmount10","skAmount11","skAmount12"};
		String[] hkPersent = {"hkPersent1","hkPersent2","hkPersent3","hkPersent4","hkPersent5","hkPersent6",
				"hkPersent7","hkPersent8","hkPersent9","hkPersent10","hkPersent11","hkPersent12"};		
		
		for(int i = 0;i < months.length; i++){
			Map it = new HashMap();
			Map mp = new HashMap();
			it.put("name", months[i]);
			mp.put("payPlanAmount", m.get(payPlanAmount[i]));
			mp.put("skAmount", m.get(skAmount[i]));
			mp.put("hkPersent", m.get(hkPersent[i]));
			it.put("values", mp);
			ls3.add(it);
		}
		
		Map item3 = new HashMap();
		item3.put("name", "回款情况分析");
		item3.put("values", ls3);
		mp1.put("item3", item3);
		
		
		sql = new StringBuilder(" select sum(wtCount) wtCount,sum(wsCount) wsCount,sum(blCount) blCount,sum(xdCount) xdCount,sum(rgCount) rgCount,sum(qyCount) qyCount ")
		.append(" from( ")
		.append(" select count(foid) wtCount,0 wsCount,0 blCount,0 xdCount,0 rgCount,0 qyCount ")
		.append(" from troom where froomstatus=1 ")
		.append(" and fCompanyOid='").append(companyOid).append("' and fproject='").append(project).append("' ")
		.append(" union all ")
		.append(" select 0 wtCount,count(foid) wsCount,0 blCount,0 xdCount,0 rgCount,0 qyCount ")
		.append(" from troom where froomstatus=2 ")
		.append(" and fCompanyOid='").append(companyOid).append("' and fproject='").append(project).append("' ")
		.append(" union all ")
		.append(" select 0 wtCount,0 wsCount,count(foid) blCount,0 xdCount,0 rgCount,0 qyCount ")
		.append(" from troom where froomstatus=3 ")
		.append(" and fCompanyOid='").append(companyOid).append("' and fproject='").append(project).append("' ")
		.append(" union all ")
		.append(" select 0 wtCount,0 wsCount,0 blCount,count(foid) xdCount,0 rgCount,0 qyCount ")
		.append(" from troom where froomstatus=5 ")
		.append(" and fCompanyOid='").append(companyOid).append("' and fproject='").append(project).append("' ")
		.append(" union all ")
		.append(" select 0 wtCount,0 wsCount,0 blCount,0 xdCount,count(foid) rgCount,0 qyCount ")
		.append(" from troom where froomstatus=6 ")
		.append(" and fCompanyOid='").append(companyOid).append("' and fproject='").append(project).append("' ")
		.append(" union all ")
		.append(" select 0 wtCount,0 wsCount,0 blCount,0 xdCount,0 rgCount,count(foid) qyCount ")
		.append(" from troom where froomstatus in(7,8) ")
		.append(" and fCompanyOid='").append(companyOid).append("' and fproject='").append(project).append("' ")
		.append(" )tab4 ").toString();
		
		System.out.println(sql);
		rs = getBfpDao().findBySQL(sql, true);
		m = (Map) rs.get(0);
		List ls4 = new ArrayList();	
		String[] roomStatus = {"wtCount","wsCount","blCount","xdCount","rgCount","qyCount"};
		String[] roomStatus2 = {"未推数量","未售数量","保留数量","小订数量","认购数量","签约数量"};	
		
		for(int i = 0;i < roomStatus.length; i++){
			Map it = new HashMap();
			Map mp = new HashMap();
			it.put("name", roomStatus2[i]);
			mp.put("count", m.get(roomStatus[i]));
			it.put("values", mp);
			ls4.add(it);
		}		
		Map item4 = new HashMap();
		item4.put("name", "房源分析");
		item4.put("values", ls4);
		mp1.put("item4", item4);
		
		
		sql = new StringBuilder(" select sum(zlTime1) zlTime1,sum(zlTime2) zlTime2,sum(zlTime3) zlTime3,sum(zlTime4) zlTime4,sum(zlTime5) zlTime5,sum(zlTime6) zlTime6 ")
		.append(" from( ")
		.append(" select sum(pl.famount)-sum(pl.fpayedAmount) zlTime1,0 zlTime2,0 zlTime3,0 zlTime4,0 zlTime5,0 zlTime6 from TSALEPAYPLAN pl ")
		.append(" where pl.fpayedAmount<pl.famount and datediff(dd,pl.fplandate,getdate())<=7 and datediff(dd,pl.fplandate,getdate())>0 ")
		.append(" and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(project).append("' ")
		.append(" union all ")
		.append(" select 0 zlTime1,sum(pl.famount)-sum(pl.fpayedAmount) zlTime2,0 zlTime3,0 zlTime4,0 zlTime5,0 zlTime6 from TSALEPAYPLAN pl ")
		.append(" where pl.fpayedAmount<pl.famount and datediff(dd,pl.fplandate,getdate())>7 and datediff(dd,pl.fplandate,getdate())<=15 ")
		.append(" and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(project).append("' ")
		.append(" union all ")
		.append(" select 0 zlTime1,0 zlTime2,sum(pl.famount)-sum(pl.fpayedAmount) zlTime3,0 zlTime4,0 zlTime5,0 zlTime6 from TSALEPAYPLAN pl ")
		.append(" where pl.fpayedAmount<pl.famount and datediff(dd,pl.fplandate,getdate())>15 and datediff(dd,pl.fplandate,getdate())<=30 ")
		.append(" and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(project).append("' ")
		.append(" union all ")
		.append(" select 0 zlTime1,0 zlTime2,0 zlTime3,sum(pl.famount)-sum(pl.fpayedAmount) zlTime4,0 zlTime5,0 zlTime6 from TSALEPAYPLAN pl ")
		.append(" where pl.fpayedAmount<pl.famount and datediff(dd,pl.fplandate,getdate())>30 and datediff(dd,pl.fplandate,getdate())<=60 ")
		.append(" and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(project).append("' ")
		.append(" union all ")
		.append(" select 0 zlTime1,0 zlTime2,0 zlTime3,0 zlTime4,sum(pl.famount)-sum(pl.fpayedAmount) zlTime5,0 zlTime6 from TSALEPAYPLAN pl ")
		.append(" where pl.fpayedAmount<pl.famount and datediff(dd,pl.fplandate,getdate())>60 and datediff(dd,pl.fplandate,getdate())<=120 ")
		.append(" and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(project).append("' ")
		.append(" union all ")
		.append(" select 0 zlTime1,0 zlTime2,0 zlTime3,0 zlTime4,0 zlTime5,sum(pl.famount)-sum(pl.fpayedAmount) zlTime6 from TSALEPAYPLAN pl ")
		.append(" where pl.fpayedAmount<pl.famount and datediff(dd,pl.fplandate,getdate())>120 ")
		.append(" and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(project).append("' ")
		.append(" )tab5 ").toString();
		
		System.out.println(sql);
		rs = getBfpDao().findBySQL(sql, true);
		m = (Map) rs.get(0);
		List listzl1 = new ArrayList();
		
		String[] zlCountYQ = {"zlTime1","zlTime2","zlTime3","zlTime4","zlTime5","zlTime6"};
		String[] zlCountYQ2 = {"7天以内","7到15天","15到30天","30到60天","60到120天","120天以上"};
		
		for(int i = 0;i < zlCountYQ.length; i++){
			Map it = new HashMap();
			Map mp = new HashMap();
			it.put("name", zlCountYQ2[i]);
			mp.put("count", m.get(zlCountYQ[i]));
			it.put("values", mp);
			listzl1.add(it);
		}
		
		Map itemzl1 = new HashMap();
		itemzl1.put("name", "截止当前逾期账龄分析");
		itemzl1.put("list", listzl1);
		
		sql = new StringBuilder(" select sum(zlTime1) zlTime1,sum(zlTime2) zlTime2,sum(zlTime3) zlTime3,sum(zlTime4) zlTime4,sum(zlTime5) zlTime5,sum(zlTime6) zlTime6 ")
		.append(" from( ")
		.append(" select sum(pl.famount)-sum(pl.fpayedAmount) zlTime1,0 zlTime2,0 zlTime3,0 zlTime4,0 zlTime5,0 zlTime6 from TSALEPAYPLAN pl ")
		.append(" where datediff(dd,getdate(),pl.fplandate)>0 and datediff(dd,getdate(),pl.fplandate)<=7 ")
		.append(" and datediff(dd,pl.fplandate,getdate())>0 ")
		.append(" and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(project).append("' ")
		.append(" union all ")
		.append(" select 0 zlTime1,sum(pl.famount)-sum(pl.fpayedAmount) zlTime2,0 zlTime3,0 zlTime4,0 zlTime5,0 zlTime6 from TSALEPAYPLAN pl ")
		.append(" where datediff(dd,getdate(),pl.fplandate)>7 and datediff(dd,getdate(),pl.fplandate)<=15 ")
		.append(" and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(project).append("' ")
		.append(" union all ")
		.append(" select 0 zlTime1,0 zlTime2,sum(pl.famount)-sum(pl.fpayedAmount) zlTime3,0 zlTime4,0 zlTime5,0 zlTime6 from TSALEPAYPLAN pl ")
		.append(" where datediff(dd,getdate(),pl.fplandate)>15 and datediff(dd,getdate(),pl.fplandate)<=30 ")
		.append(" and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(project).append("' ")
		.append(" union all ")
		.append(" select 0 zlTime1,0 zlTime2,0 zlTime3,sum(pl.famount)-sum(pl.fpayedAmount) zlTime4,0 zlTime5,0 zlTime6 from TSALEPAYPLAN pl ")
		.append(" where datediff(dd,getdate(),pl.fplandate)>30 and datediff(dd,getdate(),pl.fplandate)<=60 ")
		.append(" and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(project).append("' ")
		.append(" union all ")
		.append(" select 0 zlTime1,0 zlTime2,0 zlTime3,0 zlTime4,sum(pl.famount)-sum(pl.fpayedAmount) zlTime5,0 zlTime6 from TSALEPAYPLAN pl ")
		.append(" where datediff(dd,getdate(),pl.fplandate)>60 and datediff(dd,getdate(),pl.fplandate)<=120 ")
		.append(" and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(project).append("' ")
		.append(" union all ")
		.append(" select 0 zlTime1,0 zlTime2,0 zlTime3,0 zlTime4,0 zlTime5,sum(pl.famount)-sum(pl.fpayedAmount) zlTime6 from TSALEPAYPLAN pl ")
		.append(" where datediff(dd,getdate(),pl.fplandate)>120 ")
		.append(" and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(project).append("' ")
		.append(" )tab5 ").toString();
		
		System.out.println(sql);
		rs = getBfpDao().findBySQL(sql, true);
		m = (Map) rs.get(0);
		List listzl2 = new ArrayList();
				
		for(int i = 0;i < zlCountYQ.length; i++){
			Map it = new HashMap();
			Map mp = new HashMap();
			it.put("name", zlCountYQ2[i]);
			mp.put("count", m.get(zlCountYQ[i]));
			it.put("values", mp);
			listzl2.add(it);
		}
		
		Map itemzl2 = new HashMap();
		itemzl2.put("name", "未到期账龄分析");
		itemzl2.put("list", listzl2);
		
		
		List list5 = new ArrayList();
		list5.add(itemzl1);
		list5.add(itemzl2);
		Map item5 = new HashMap();
		item5.put("name", "账龄分析");
		item5.put("values", list5);		
		
		mp1.put("item5", item5);
				
		sql = new StringBuilder(" select tp.fname,tab6_1.values01,tab6_1.count01,tab6_1.values02,tab6_1.count02,tab6_1.values03,tab6_1.count03  ")
		.append(" ,tab6_1.values05,tab6_1.count05,tab6_1.values06,tab6_1.count06,tab6_1.values07,tab6_1.count07  ")
		.append(" from( ")
		.append(" select foid,sum(values01) values01,sum(count01) count01,sum(values02) values02,sum(count02) count02,sum(values03) values03,sum(count03) count03  ")
		.append(" ,sum(values05) values05,sum(count05) count05,sum(values06) values06,sum(count06) count06,sum(values07) values07,sum(count07) count07  ")
		.append(" from( ")
		.append(" select pp.foid,isnull(sum(room.famount),0) values01,count(room.foid) count01,0 values02,0 count02,0 values03,0 count03,0 values05,0 count05,0 values06,0 count06,0 values07,0 count07 from tpropertytype pp ")
		.append(" left join (select foid,fPropertyType,famount from troom where froomstatus=1 and fCompanyOid='").append(companyOid).append("' and fproject='").append(project).append("') room on pp.foid=room.fPropertyType  ")
		.append(" group by pp.foid ")
		.append(" union all ")
		.append(" select pp.foid,0 values01,0 count01,isnull(sum(room.famount),0) values02,count(room.foid) count02,0 values03,0 count03,0 values05,0 count05,0 values06,0 count06,0 values07,0 count07 from tpropertytype pp ")
		.append(" left join (select foid,fPropertyType,famount from troom where froomstatus=2 and fCompanyOid='").append(companyOid).append("' and fproject='").append(project).append("') room on pp.foid=room.fPropertyType  ")
		.append(" group by pp.foid ")
		.append(" union all ")
		.append(" select pp.foid,0 values01,0 count01,0 values02,0 count02,isnull(sum(room.famount),0) values03,count(room.foid) count03,0 values05,0 count05,0 values06,0 count06,0 values07,0 count07 from tpropertytype pp ")
		.append(" left join (select foid,fPropertyType,famount from troom where froomstatus=3 and fCompanyOid='").append(companyOid).append("' and fproject='").append(project).append("') room on pp.foid=room.fPropertyType  ")
		.append(" group by pp.foid ")
		.append(" union all ")
		.append(" select pp.foid,0 values01,0 count01,0 values02,0 count02,0 values03,0 count03,isnull(sum(room.famount),0) values05,count(room.foid) count05,0 values06,0 count06,0 values07,0 count07 from tpropertytype pp ")
		.append(" left join (select foid,fPropertyType,famount from troom where froomstatus=5 and fCompanyOid='").append(companyOid).append("' and fproject='").append(project).append("') room on pp.foid=room.fPropertyType  ")
		.append(" group by pp.foid ")
		.append(" union all ")
		.append(" select pp.foid,0 values01,0 count01,0 values02,0 count02,0 values03,0 count03,0 values05,0 count05,isnull(sum(room.famount),0) values06,count(room.foid) count06,0 values07,0 count07 from tpropertytype pp ")
		.append(" left join (select foid,fPropertyType,famount from troom where froomstatus=6 and fCompanyOid='").append(companyOid).append("' and fproject='").append(project).append("') room on pp.foid=room.fPropertyType  ")
		.append(" group by pp.foid ")
		.append(" union all ")
		.append(" select pp.foid,0 values01,0 count01,0 values02,0 count02,0 values03,0 count03,0 values05,0 count05,0 values06,0 count06,isnull(sum(room.famount),0) values07,count(room.foid) count07 from tpropertytype pp ")
		.append(" left join (select foid,fPropertyType,famount from troom where froomstatus in (7,8) and fCompanyOid='").append(companyOid).append("' and fproject='").append(project).append("') room on pp.foid=room.fPropertyType  ")
		.append(" group by pp.foid ")
		.append(" )tab6 group by foid ")
		.append(" )tab6_1 left join tpropertytype tp on tab6_1.foid=tp.foid ").toString();
		
		System.out.println(sql);
		rs = getBfpDao().findBySQL(sql, true);
		
		String[] totalValues = {"values01","count01","values02","count02","values03","count03"
				,"values05","count05","values06","count06","values07","count07"};
		String[] totalValues2 = {"未推货值","未推套数","未售货值","未售套数","保留货值","保留套数"
				,"小订货值","小订套数","认购货值","认购套数","签约货值","签约套数"};		
		List listValues = new ArrayList();		
		
		for(int j = 0; j < rs.size();j++){
			m = (Map) rs.get(j);
			Map proValues = new HashMap();
			proValues.put("name", m.get("fname"));			
			List listit = new ArrayList();
			
			for(int i = 0;i < totalValues.length; i++){
				Map it = new HashMap();
				Map mp = new HashMap();
				it.put("type", totalValues2[i]);
				mp.put("values", m.get(totalValues[i]));
				it.put("values", mp);
				listit.add(it);
			}
			proValues.put("datas", listit);
			listValues.add(proValues);
		}
		
		Map item6 = new HashMap();
		item6.put("name", "项目总货值分析");
		item6.put("values", listValues);
		mp1.put("item6", item6);
				
		StringBuilder builder = new StringBuilder(" select sum(xsPlanAmount) xsPlanAmount,sum(xsPlanAmount01) xsPlanAmount01,sum(xsPlanAmount02) xsPlanAmount02,sum(xsPlanAmount03) xsPlanAmount03,sum(xsPlanAmount04) xsPlanAmount04,sum(xsPlanAmount05) xsPlanAmount05, ")
		.append(" sum(xsPlanAmount06) xsPlanAmount06,sum(xsPlanAmount07) xsPlanAmount07,sum(xsPlanAmount08) xsPlanAmount08,sum(xsPlanAmount09) xsPlanAmount09,sum(xsPlanAmount10) xsPlanAmount10,sum(xsPlanAmount11) xsPlanAmount11,sum(xsPlanAmount12) xsPlanAmount12, ")
		.append(" sum(hkPlanAmount) hkPlanAmount,sum(hkPlanAmount01) hkPlanAmount01,sum(hkPlanAmount02) hkPlanAmount02,sum(hkPlanAmount03) hkPlanAmount03,sum(hkPlanAmount04) hkPlanAmount04,sum(hkPlanAmount05) hkPlanAmount05,sum(hkPlanAmount06) hkPlanAmount06 ")
		.append(" ,sum(hkPlanAmount07) hkPlanAmount07,sum(hkPlanAmount08) hkPlanAmount08,sum(hkPlanAmount09) hkPlanAmount09,sum(hkPlanAmount10) hkPlanAmount10,sum(hkPlanAmount11) hkPlanAmount11,sum(hkPlanAmount12) hkPlanAmount12, ")
		.append(" sum(saleAmountAct) saleAmountAct,sum(saleAmountAct01) saleAmountAct01,sum(saleAmountAct02) saleAmountAct02,sum(saleAmountAct03) saleAmountAct03,sum(saleAmountAct04) saleAmountAct04 ")
		.append(" ,sum(saleAmountAct05) saleAmountAct05,sum(saleAmountAct06) saleAmountAct06,sum(saleAmountAct07) saleAmountAct07,sum(saleAmountAct08) saleAmountAct08,sum(saleAmountAct09) saleAmountAct09 ")
		.append(" ,sum(saleAmountAct10) saleAmountAct10,sum(saleAmountAct11) saleAmountAct11,sum(saleAmountAct12) saleAmountAct12, ")
		.append(" sum(hkAmountAct) hkAmountAct,sum(hkAmountAct01) hkAmountAct01,sum(hkAmountAct02) hkAmountAct02,sum(hkAmountAct03) hkAmountAct03 ")
		.append(" ,sum(hkAmountAct04) hkAmountAct04,sum(hkAmountAct05) hkAmountAct05,sum(hkAmountAct06) hkAmountAct06,sum(hkAmountAct07) hkAmountAct07 ")
		.append(" ,sum(hkAmountAct08) hkAmountAct08,sum(hkAmountAct09) hkAmountAct09,sum(hkAmountAct10) hkAmountAct10,sum(hkAmountAct11) hkAmountAct11 ")
		.append(" ,sum(hkAmountAct12) hkAmountAct12, ")
		.append(" (case when sum(xsPlanAmount)=0 then 0 else sum(saleAmountAct)/cast(sum(xsPlanAmount) as float(2))	end) saleFinishPersent, ")
		.append(" (case when sum(xsPlanAmount01)=0 then 0 else sum(saleAmountAct01)/cast(sum(xsPlanAmount01) as float(2))end) saleFinishPersent01, ")
		.append(" (case when sum(xsPlanAmount02)=0 then 0 else sum(saleAmountAct02)/cast(sum(xsPlanAmount02) as float(2))end) saleFinishPersent02, ")
		.append(" (case when sum(xsPlanAmount03)=0 then 0 else sum(saleAmountAct03)/cast(sum(xsPlanAmount03) as float(2))end) saleFinishPersent03, ")
		.append(" (case when sum(xsPlanAmount04)=0 then 0 else sum(saleAmountAct04)/cast(sum(xsPlanAmount04) as float(2))end) saleFinishPersent04, ")
		.append(" (case when sum(xsPlanAmount05)=0 then 0 else sum(saleAmountAct05)/cast(sum(xsPlanAmount05) as float(2))end) saleFinishPersent05, ")
		.append(" (case when sum(xsPlanAmount06)=0 then 0 else sum(saleAmountAct06)/cast(sum(xsPlanAmount06) as float(2))end) saleFinishPersent06, ")
		.append(" (case when sum(xsPlanAmount07)=0 then 0 else sum(saleAmountAct07)/cast(sum(xsPlanAmount07) as float(2))end) saleFinishPersent07, ")
		.append(" (case when sum(xsPlanAmount08)=0 then 0 else sum(saleAmountAct08)/cast(sum(xsPlanAmount08) as float(2))end) saleFinishPersent08, ")
		.append(" (case when sum(xsPlanAmount09)=0 then 0 else sum(saleAmountAct09)/cast(sum(xsPlanAmount09) as float(2))end) saleFinishPersent09, ")
		.append(" (case when sum(xsPlanAmount10)=0 then 0 else sum(saleAmountAct10)/cast(sum(xsPlanAmount10) as float(2))end) saleFinishPersent10, ")
		.append(" (case when sum(xsPlanAmount11)=0 then 0 else sum(saleAmountAct11)/cast(sum(xsPlanAmount11) as float(2))end) saleFinishPersent11, ")
		.append(" (case when sum(xsPlanAmount12)=0 then 0 else sum(saleAmountAct12)/cast(sum(xsPlanAmount12) as float(2))end) saleFinishPersent12, ")
		.append(" (case when sum(hkPlanAmount)=0 then 0 else sum(hkAmountAct)/cast(sum(hkPlanAmount) as float(2))		end) hkFinishPersent, ")
		.append(" (case when sum(hkPlanAmount01)=0 then 0 else sum(hkAmountAct01)/cast(sum(hkPlanAmount01) as float(2))	end) hkFinishPersent01, ")
		.append(" (case when sum(hkPlanAmount02)=0 then 0 else sum(hkAmountAct02)/cast(sum(hkPlanAmount02) as float(2))	end) hkFinishPersent02, ")
		.append(" (case when sum(hkPlanAmount03)=0 then 0 else sum(hkAmountAct03)/cast(sum(hkPlanAmount03) as float(2))	end) hkFinishPersent03, ")
		.append(" (case when sum(hkPlanAmount04)=0 then 0 else sum(hkAmountAct04)/cast(sum(hkPlanAmount04) as float(2))	end) hkFinishPersent04, ")
		.append(" (case when sum(hkPlanAmount05)=0 then 0 else sum(hkAmountAct05)/cast(sum(hkPlanAmount05) as float(2))	end) hkFinishPersent05, ")
		.append(" (case when sum(hkPlanAmount06)=0 then 0 else sum(hkAmountAct06)/cast(sum(hkPlanAmount06) as float(2))	end) hkFinishPersent06, ")
		.append(" (case when sum(hkPlanAmount07)=0 then 0 else sum(hkAmountAct07)/cast(sum(hkPlanAmount07) as float(2))	end) hkFinishPersent07, ")
		.append(" (case when sum(hkPlanAmount08)=0 then 0 else sum(hkAmountAct08)/cast(sum(hkPlanAmount08) as float(2))	end) hkFinishPersent08, ")
		.append(" (case when sum(hkPlanAmount09)=0 then 0 else sum(hkAmountAct09)/cast(sum(hkPlanAmount09) as float(2))	end) hkFinishPersent09, ")
		.append(" (case when sum(hkPlanAmount10)=0 then 0 else sum(hkAmountAct10)/cast(sum(hkPlanAmount10) as float(2))	end) hkFinishPersent10, ")
		.append(" (case when sum(hkPlanAmount11)=0 then 0 else sum(hkAmountAct11)/cast(sum(hkPlanAmount11) as float(2))	end) hkFinishPersent11, ")
		.append(" (case when sum(hkPlanAmount12)=0 then 0 else sum(hkAmountAct12)/cast(sum(hkPlanAmount12) as float(2))	end) hkFinishPersent12 ")
		.append(" from( ")
		.append(" select sum(line_xs.fyear) xsPlanAmount,sum(line_xs.fm01) xsPlanAmount01,sum(line_xs.fm02) xsPlanAmount02,sum(line_xs.fm03) xsPlanAmount03,sum(line_xs.fm04) xsPlanAmount04,sum(line_xs.fm05) xsPlanAmount05, ")
		.append(" sum(line_xs.fm06) xsPlanAmount06,sum(line_xs.fm07) xsPlanAmount07,sum(line_xs.fm08) xsPlanAmount08,sum(line_xs.fm09) xsPlanAmount09,sum(line_xs.fm10) xsPlanAmount10,sum(line_xs.fm11) xsPlanAmount11,sum(line_xs.fm12) xsPlanAmount12, ")
		.append(" sum(line_hk.fyear) hkPlanAmount,sum(line_hk.fm01) hkPlanAmount01,sum(line_hk.fm02) hkPlanAmount02,sum(line_hk.fm03) hkPlanAmount03,sum(line_hk.fm04) hkPlanAmount04,sum(line_hk.fm05) hkPlanAmount05,sum(line_hk.fm06) hkPlanAmount06 ")
		.append(" ,sum(line_hk.fm07) hkPlanAmount07,sum(line_hk.fm08) hkPlanAmount08,sum(line_hk.fm09) hkPlanAmount09,sum(line_hk.fm10) hkPlanAmount10,sum(line_hk.fm11) hkPlanAmount11,sum(line_hk.fm12) hkPlanAmount12, ")
		.append(" 0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04 ")
		.append(" ,0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ")
		.append(" ,0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12, ")
		.append(" 0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03 ")
		.append(" ,0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ")
		.append(" ,0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11 ")
		.append(" ,0 hkAmountAct12 ")
		.append(" from tprojectsaleplan psp  ")
		.append(" left join TPROJECTSALEPLANline pspline on psp.foid=pspline.fparent  ")
		.append(" left join (select * from TPROJECTSALEPLANline where fsalePlanType=1) line_xs on line_xs.foid=pspline.foid  ")
		.append(" left join (select * from TPROJECTSALEPLANline where fsalePlanType=2) line_hk on line_hk.foid=pspline.foid  ")
		.append(" where psp.fstatus=3 and psp.fCompanyOid='").append(companyOid).append("' and psp.fproject='").append(project).append("' and psp.fyear='").append(dateYear).append("' ")
		.append(" union all ")
		.append(" select 0 xsPlanAmount,0 xsPlanAmount01,0 xsPlanAmount02,0 xsPlanAmount03,0 xsPlanAmount04,0 xsPlanAmount05, ")
		.append(" 0 xsPlanAmount06,0 xsPlanAmount07,0 xsPlanAmount08,0 xsPlanAmount09,0 xsPlanAmount10,0 xsPlanAmount11,0 xsPlanAmount12, ")
		.append(" 0 hkPlanAmount,0 hkPlanAmount01,0 hkPlanAmount02,0 hkPlanAmount03,0 hkPlanAmount04,0 hkPlanAmount05,0 hkPlanAmount06 ")
		.append(" ,0 hkPlanAmount07,0 hkPlanAmount08,0 hkPlanAmount09,0 hkPlanAmount10,0 hkPlanAmount11,0 hkPlanAmount12, ")
		.append(" sum(saleAmountAct) saleAmountAct,sum(saleAmountAct01) saleAmountAct01,sum(saleAmountAct02) saleAmountAct02,sum(saleAmountAct03) saleAmountAct03,sum(saleAmountAct04) saleAmountAct04 ")
		.append(" ,sum(saleAmountAct05) saleAmountAct05,sum(saleAmountAct06) saleAmountAct06,sum(saleAmountAct07) saleAmountAct07,sum(saleAmountAct08) saleAmountAct08,sum(saleAmountAct09) saleAmountAct09 ")
		.append(" ,sum(saleAmountAct10) saleAmountAct10,sum(saleAmountAct11) saleAmountAct11,sum(saleAmountAct12) saleAmountAct12, ")
		.append(" 0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03 ")
		.append(" ,0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ")
		.append(" ,0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11 ")
		.append(" ,0 hkAmountAct12 ")
		.append(" from( ")
		.append(" select sum(isnull(sale.fAmount,0.00)) saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04,0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ")
		.append(" ,0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12 ")
		.append(" from TSaleVoucherTransactionHistory sale ")
		.append(" left join TROOM room on room.fOid=sale.FROOM ")
		.append(" left join TProject p on p.fOid=room.fproject ")
		.append(" left join tsubscribev sub on sub.foid=sale.fSaleVoucherOid  ")
		.append(" where (sub.fsaleVoucherType=2 or (sub.fsaleVoucherType=3 and 0=isnull((select count(subv.foid) from tsubscribev subv where subv.foid=sub.fSrcVoucherOid and subv.fsaleVoucherType=2),0.00))) ")
		.append(" and sub.fcompanyOid ='").append(companyOid).append("' and sub.fproject='").append(project).append("'  and year(sale.fHandleDate)='").append(dateYear).append("' ")
		.append(" union all ")
		.append(" select 0 saleAmountAct,sum(isnull(sale.fAmount,0.00)) saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04,0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ")
		.append(" ,0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12 ")
		.append(" from TSaleVoucherTransactionHistory sale ")
		.append(" left join TROOM room on room.fOid=sale.FROOM ")
		.append(" left join TProject p on p.fOid=room.fproject ")
		.append(" left join tsubscribev sub on sub.foid=sale.fSaleVoucherOid  ")
		.append(" where (sub.fsaleVoucherType=2 or (sub.fsaleVoucherType=3 and 0=isnull((select count(subv.foid) from tsubscribev subv where subv.foid=sub.fSrcVoucherOid and subv.fsaleVoucherType=2),0.00))) ")
		.append(" and sub.fcompanyOid ='").append(companyOid).append("' and sub.fproject='").append(project).append("'  and year(sale.fHandleDate)='").append(dateYear).append("' and month(sale.fHandleDate)=1 ")
		.append(" union all ")
		.append(" select 0 saleAmountAct,0 saleAmountAct01,sum(isnull(sale.fAmount,0.00)) saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04,0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ")
		.append(" ,0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12 ")
		.append(" from TSaleVoucherTransactionHistory sale ")
		.append(" left join TROOM room on room.fOid=sale.FROOM ")
		.append(" left join TProject p on p.fOid=room.fproject ")
		.append(" left join tsubscribev sub on sub.foid=sale.fSaleVoucherOid  ")
		.append(" where (sub.fsaleVoucherType=2 or (sub.fsaleVoucherType=3 and 0=isnull((select count(subv.foid) from tsubscribev subv where subv.foid=sub.fSrcVoucherOid and subv.fsaleVoucherType=2),0.00))) ")
		.append(" and sub.fcompanyOid ='").append(companyOid).append("' and sub.fproject='").append(project).append("'  and year(sale.fHandleDate)='").append(dateYear).append("' and month(sale.fHandleDate)=2 ")
		.append(" union all ")
		.append(" select 0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,sum(isnull(sale.fAmount,0.00)) saleAmountAct03,0 saleAmountAct04,0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ")
		.append(" ,0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12 ")
		.append(" from TSaleVoucherTransactionHistory sale ")
		.append(" left join TROOM room on room.fOid=sale.FROOM ")
		.append(" left join TProject p on p.fOid=room.fproject ")
		.append(" left join tsubscribev sub on sub.foid=sale.fSaleVoucherOid  ")
		.append(" where (sub.fsaleVoucherType=2 or (sub.fsaleVoucherType=3 and 0=isnull((select count(subv.foid) from tsubscribev subv where subv.foid=sub.fSrcVoucherOid and subv.fsaleVoucherType=2),0.00))) ")
		.append(" and sub.fcompanyOid ='").append(companyOid).append("' and sub.fproject='").append(project).append("'  and year(sale.fHandleDate)='").append(dateYear).append("' and month(sale.fHandleDate)=3 ")
		.append(" union all ")
		.append(" select 0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,sum(isnull(sale.fAmount,0.00)) saleAmountAct04,0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ")
		.append(" ,0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12 ")
		.append(" from TSaleVoucherTransactionHistory sale ")
		.append(" left join TROOM room on room.fOid=sale.FROOM ")
		.append(" left join TProject p on p.fOid=room.fproject ")
		.append(" left join tsubscribev sub on sub.foid=sale.fSaleVoucherOid  ")
		.append(" where (sub.fsaleVoucherType=2 or (sub.fsaleVoucherType=3 and 0=isnull((select count(subv.foid) from tsubscribev subv where subv.foid=sub.fSrcVoucherOid and subv.fsaleVoucherType=2),0.00))) ")
		.append(" and sub.fcompanyOid ='").append(companyOid).append("' and sub.fproject='").append(project).append("'  and year(sale.fHandleDate)='").append(dateYear).append("' and month(sale.fHandleDate)=4 ")
		.append(" union all ")
		.append(" select 0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04,sum(isnull(sale.fAmount,0.00)) saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ")
		.append(" ,0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12 ")
		.append(" from TSaleVoucherTransactionHistory sale ")
		.append(" left join TROOM room on room.fOid=sale.FROOM ")
		.append(" left join TProject p on p.fOid=room.fproject ")
		.append(" left join tsubscribev sub on sub.foid=sale.fSaleVoucherOid  ")
		.append(" where (sub.fsaleVoucherType=2 or (sub.fsaleVoucherType=3 and 0=isnull((select count(subv.foid) from tsubscribev subv where subv.foid=sub.fSrcVoucherOid and subv.fsaleVoucherType=2),0.00))) ")
		.append(" and sub.fcompanyOid ='").append(companyOid).append("' and sub.fproject='").append(project).append("'  and year(sale.fHandleDate)='").append(dateYear).append("' and month(sale.fHandleDate)=5 ")
		.append(" union all ")
		.append(" select 0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04,0 saleAmountAct05,sum(isnull(sale.fAmount,0.00)) saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ")
		.append(" ,0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12 ")
		.append(" from TSaleVoucherTransactionHistory sale ")
		.append(" left join TROOM room on room.fOid=sale.FROOM ")
		.append(" left join TProject p on p.fOid=room.fproject ")
		.append(" left join tsubscribev sub on sub.foid=sale.fSaleVoucherOid  ")
		.append(" where (sub.fsaleVoucherType=2 or (sub.fsaleVoucherType=3 and 0=isnull((select count(subv.foid) from tsubscribev subv where subv.foid=sub.fSrcVoucherOid and subv.fsaleVoucherType=2),0.00))) ")
		.append(" and sub.fcompanyOid ='").append(companyOid).append("' and sub.fproject='").append(project).append("'  and year(sale.fHandleDate)='").append(dateYear).append("' and month(sale.fHandleDate)=6 ")
		.append(" union all ")
		.append(" select 0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04,0 saleAmountAct05,0 saleAmountAct06,sum(isnull(sale.fAmount,0.00)) saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ")
		.append(" ,0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12 ")
		.append(" from TSaleVoucherTransactionHistory sale ")
		.append(" left join TROOM room on room.fOid=sale.FROOM ")
		.append(" left join TProject p on p.fOid=room.fproject ")
		.append(" left join tsubscribev sub on sub.foid=sale.fSaleVoucherOid  ")
		.append(" where (sub.fsaleVoucherType=2 or (sub.fsaleVoucherType=3 and 0=isnull((select count(subv.foid) from tsubscribev subv where subv.foid=sub.fSrcVoucherOid and subv.fsaleVoucherType=2),0.00))) ")
		.append(" and sub.fcompanyOid ='").append(companyOid).append("' and sub.fproject='").append(project).append("'  and year(sale.fHandleDate)='").append(dateYear).append("' and month(sale.fHandleDate)=7 ")
		.append(" union all ")
		.append(" select 0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04,0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,sum(isnull(sale.fAmount,0.00)) saleAmountAct08,0 saleAmountAct09 ")
		.append(" ,0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12 ")
		.append(" from TSaleVoucherTransactionHistory sale ")
		.append(" left join TROOM room on room.fOid=sale.FROOM ")
		.append(" left join TProject p on p.fOid=room.fproject ")
		.append(" left join tsubscribev sub on sub.foid=sale.fSaleVoucherOid  ")
		.append(" where (sub.fsaleVoucherType=2 or (sub.fsaleVoucherType=3 and 0=isnull((select count(subv.foid) from tsubscribev subv where subv.foid=sub.fSrcVoucherOid and subv.fsaleVoucherType=2),0.00))) ")
		.append(" and sub.fcompanyOid ='").append(companyOid).append("' and sub.fproject='").append(project).append("'  and year(sale.fHandleDate)='").append(dateYear).append("' and month(sale.fHandleDate)=8 ")
		.append(" union all ")
		.append(" select 0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04,0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,sum(isnull(sale.fAmount,0.00)) saleAmountAct09 ")
		.append(" ,0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12 ")
		.append(" from TSaleVoucherTransactionHistory sale ")
		.append(" left join TROOM room on room.fOid=sale.FROOM ")
		.append(" left join TProject p on p.fOid=room.fproject ")
		.append(" left join tsubscribev sub on sub.foid=sale.fSaleVoucherOid  ")
		.append(" where (sub.fsaleVoucherType=2 or (sub.fsaleVoucherType=3 and 0=isnull((select count(subv.foid) from tsubscribev subv where subv.foid=sub.fSrcVoucherOid and subv.fsaleVoucherType=2),0.00))) ")
		.append(" and sub.fcompanyOid ='").append(companyOid).append("' and sub.fproject='").append(project).append("'  and year(sale.fHandleDate)='").append(dateYear).append("' and month(sale.fHandleDate)=9 ")
		.append(" union all ")
		.append(" select 0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04,0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ")
		.append(" ,sum(isnull(sale.fAmount,0.00)) saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12 ")
		.append(" from TSaleVoucherTransactionHistory sale ")
		.append(" left join TROOM room on room.fOid=sale.FROOM ")
		.append(" left join TProject p on p.fOid=room.fproject ")
		.append(" left join tsubscribev sub on sub.foid=sale.fSaleVoucherOid  ")
		.append(" where (sub.fsaleVoucherType=2 or (sub.fsaleVoucherType=3 and 0=isnull((select count(subv.foid) from tsubscribev subv where subv.foid=sub.fSrcVoucherOid and subv.fsaleVoucherType=2),0.00))) ")
		.append(" and sub.fcompanyOid ='").append(companyOid).append("' and sub.fproject='").append(project).append("'  and year(sale.fHandleDate)='").append(dateYear).append("' and month(sale.fHandleDate)=10 ")
		.append(" union all ")
		.append(" select 0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04,0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ")
		.append(" ,0 saleAmountAct10,sum(isnull(sale.fAmount,0.00)) saleAmountAct11,0 saleAmountAct12 ")
		.append(" from TSaleVoucherTransactionHistory sale ")
		.append(" left join TROOM room on room.fOid=sale.FROOM ")
		.append(" left join TProject p on p.fOid=room.fproject ")
		.append(" left join tsubscribev sub on sub.foid=sale.fSaleVoucherOid  ")
		.append(" where (sub.fsaleVoucherType=2 or (sub.fsaleVoucherType=3 and 0=isnull((select count(subv.foid) from tsubscribev subv where subv.foid=sub.fSrcVoucherOid and subv.fsaleVoucherType=2),0.00))) ")
		.append(" and sub.fcompanyOid ='").append(companyOid).append("' and sub.fproject='").append(project).append("'  and year(sale.fHandleDate)='").append(dateYear).append("' and month(sale.fHandleDate)=11 ")
		.append(" union all ")
		.append(" select 0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04,0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ")
		.append(" ,0 saleAmountAct10,0 saleAmountAct11,sum(isnull(sale.fAmount,0.00)) saleAmountAct12 ")
		.append(" from TSaleVoucherTransactionHistory sale ")
		.append(" left join TROOM room on room.fOid=sale.FROOM ")
		.append(" left join TProject p on p.fOid=room.fproject ")
		.append(" left join tsubscribev sub on sub.foid=sale.fSaleVoucherOid  ")
		.append(" where (sub.fsaleVoucherType=2 or (sub.fsaleVoucherType=3 and 0=isnull((select count(subv.foid) from tsubscribev subv where subv.foid=sub.fSrcVoucherOid and subv.fsaleVoucherType=2),0.00))) ")
		.append(" and sub.fcompanyOid ='").append(companyOid).append("' and sub.fproject='").append(project).append("'  and year(sale.fHandleDate)='").append(dateYear).append("' and month(sale.fHandleDate)=12 ")
		.append(" )tabSaleAct ")
		.append(" union all ")
		.append(" select 0 xsPlanAmount,0 xsPlanAmount01,0 xsPlanAmount02,0 xsPlanAmount03,0 xsPlanAmount04,0 xsPlanAmount05, ")
		.append(" 0 xsPlanAmount06,0 xsPlanAmount07,0 xsPlanAmount08,0 xsPlanAmount09,0 xsPlanAmount10,0 xsPlanAmount11,0 xsPlanAmount12, ")
		.append(" 0 hkPlanAmount,0 hkPlanAmount01,0 hkPlanAmount02,0 hkPlanAmount03,0 hkPlanAmount04,0 hkPlanAmount05,0 hkPlanAmount06 ")
		.append(" ,0 hkPlanAmount07,0 hkPlanAmount08,0 hkPlanAmount09,0 hkPlanAmount10,0 hkPlanAmount11,0 hkPlanAmount12, ")
		.append(" 0 saleAmountAct,0 saleAmountAct01,0 saleAmountAct02,0 saleAmountAct03,0 saleAmountAct04 ")
		.append(" ,0 saleAmountAct05,0 saleAmountAct06,0 saleAmountAct07,0 saleAmountAct08,0 saleAmountAct09 ")
		.append(" ,0 saleAmountAct10,0 saleAmountAct11,0 saleAmountAct12, ")
		.append(" sum(isnull(hkAmountAct,0.00)) hkAmountAct,sum(isnull(hkAmountAct01,0.00)) hkAmountAct01,sum(isnull(hkAmountAct02,0.00)) hkAmountAct02,sum(isnull(hkAmountAct03,0.00)) hkAmountAct03 ")
		.append(" ,sum(isnull(hkAmountAct04,0.00)) hkAmountAct04,sum(isnull(hkAmountAct05,0.00)) hkAmountAct05,sum(isnull(hkAmountAct06,0.00)) hkAmountAct06,sum(isnull(hkAmountAct07,0.00)) hkAmountAct07 ")
		.append(" ,sum(isnull(hkAmountAct08,0.00)) hkAmountAct08,sum(isnull(hkAmountAct09,0.00)) hkAmountAct09,sum(isnull(hkAmountAct10,0.00)) hkAmountAct10,sum(isnull(hkAmountAct11,0.00)) hkAmountAct11 ")
		.append(" ,sum(isnull(hkAmountAct12,0.00)) hkAmountAct12 ")
		.append(" from( ")
		.append(" select sum(isnull(line.famount,0.00)) hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03,0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ")
		.append(" ,0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11,0 hkAmountAct12 from tSaleFinanceCollectMakeLine line ")
		.append(" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid ")
		.append(" left join tSaleFinanceCollectMake make on line.fparent=make.fOid ")
		.append(" left join TROOM room on room.fOid=make.FROOM ")
		.append(" left join TProject p on p.fOid=room.fproject ")
		.append(" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid ")
		.append(" where make.fstatus in (2,3) and make.fcollectType in (5,6,7) and line.fautomaticWriteGenerated=0 ")
		.append(" and line.flineType in (1,3) ")
		.append(" and make.fcompanyOid='").append(companyOid).append("' and make.fproject='").append(project).append("' ")
		.append(" and year(line.fcollectionDate)='").append(dateYear).append("' ")
		.append(" union all ")
		.append(" select 0 hkAmountAct,sum(isnull(line.famount,0.00)) hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03,0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ")
		.append(" ,0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11,0 hkAmountAct12 ")
		.append(" from tSaleFinanceCollectMakeLine line ")
		.append(" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid ")
		.append(" left join tSaleFinanceCollectMake make on line.fparent=make.fOid ")
		.append(" left join TROOM room on room.fOid=make.FROOM ")
		.append(" left join TProject p on p.fOid=room.fproject ")
		.append(" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid ")
		.append(" where make.fstatus in (2,3) and make.fcollectType in (5,6,7) and line.fautomaticWriteGenerated=0 ")
		.append(" and line.flineType in (1,3) ")
		.append(" and make.fcompanyOid='").append(companyOid).append("' and make.fproject='").append(project).append("' ")
		.append(" and year(line.fcollectionDate)='").append(dateYear).append("' and month(line.fcollectionDate)=1 ")
		.append(" union all ")
		.append(" select 0 hkAmountAct,0 hkAmountAct01,sum(isnull(line.famount,0.00)) hkAmountAct02,0 hkAmountAct03,0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ")
		.append(" ,0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11,0 hkAmountAct12 ")
		.append(" from tSaleFinanceCollectMakeLine line ")
		.append(" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid ")
		.append(" left join tSaleFinanceCollectMake make on line.fparent=make.fOid ")
		.append(" left join TROOM room on room.fOid=make.FROOM ")
		.append(" left join TProject p on p.fOid=room.fproject ")
		.append(" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid ")
		.append(" where make.fstatus in (2,3) and make.fcollectType in (5,6,7) and line.fautomaticWriteGenerated=0 ")
		.append(" and line.flineType in (1,3) ")
		.append(" and make.fcompanyOid='").append(companyOid).append("' and make.fproject='").append(project).append("' ")
		.append(" and year(line.fcollectionDate)='").append(dateYear).append("' and month(line.fcollectionDate)=2 ")
		.append(" union all ")
		.append(" select 0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,sum(isnull(line.famount,0.00)) hkAmountAct03,0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ")
		.append(" ,0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11,0 hkAmountAct12 ")
		.append(" from tSaleFinanceCollectMakeLine line ")
		.append(" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid ")
		.append(" left join tSaleFinanceCollectMake make on line.fparent=make.fOid ")
		.append(" left join TROOM room on room.fOid=make.FROOM ")
		.append(" left join TProject p on p.fOid=room.fproject ")
		.append(" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid ")
		.append(" where make.fstatus in (2,3) and make.fcollectType in (5,6,7) and line.fautomaticWriteGenerated=0 ")
		.append(" and line.flineType in (1,3) ")
		.append(" and make.fcompanyOid='").append(companyOid).append("' and make.fproject='").append(project).append("' ")
		.append(" and year(line.fcollectionDate)='").append(dateYear).append("' and month(line.fcollectionDate)=3 ")
		.append(" union all ")
		.append(" select 0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03,sum(isnull(line.famount,0.00)) hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ")
		.append(" ,0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11,0 hkAmountAct12 ")
		.append(" from tSaleFinanceCollectMakeLine line ")
		.append(" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid ")
		.append(" left join tSaleFinanceCollectMake make on line.fparent=make.fOid ")
		.append(" left join TROOM room on room.fOid=make.FROOM ")
		.append(" left join TProject p on p.fOid=room.fproject ")
		.append(" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid ")
		.append(" where make.fstatus in (2,3) and make.fcollectType in (5,6,7) and line.fautomaticWriteGenerated=0 ")
		.append(" and line.flineType in (1,3) ")
		.append(" and make.fcompanyOid='").append(companyOid).append("' and make.fproject='").append(project).append("' ")
		.append(" and year(line.fcollectionDate)='").append(dateYear).append("' and month(line.fcollectionDate)=4 ")
		.append(" union all ")
		.append(" select 0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03,0 hkAmountAct04,sum(isnull(line.famount,0.00)) hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ")
		.append(" ,0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11,0 hkAmountAct12 ")
		.append(" from tSaleFinanceCollectMakeLine line ")
		.append(" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid ")
		.append(" left join tSaleFinanceCollectMake make on line.fparent=make.fOid ")
		.append(" left join TROOM room on room.fOid=make.FROOM ")
		.append(" left join TProject p on p.fOid=room.fproject ")
		.append(" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid ")
		.append(" where make.fstatus in (2,3) and make.fcollectType in (5,6,7) and line.fautomaticWriteGenerated=0 ")
		.append(" and line.flineType in (1,3) ")
		.append(" and make.fcompanyOid='").append(companyOid).append("' and make.fproject='").append(project).append("' ")
		.append(" and year(line.fcollectionDate)='").append(dateYear).append("' and month(line.fcollectionDate)=5 ")
		.append(" union all ")
		.append(" select 0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03,0 hkAmountAct04,0 hkAmountAct05,sum(isnull(line.famount,0.00)) hkAmountAct06,0 hkAmountAct07 ")
		.append(" ,0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11,0 hkAmountAct12 ")
		.append(" from tSaleFinanceCollectMakeLine line ")
		.append(" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid ")
		.append(" left join tSaleFinanceCollectMake make on line.fparent=make.fOid ")
		.append(" left join TROOM room on room.fOid=make.FROOM ")
		.append(" left join TProject p on p.fOid=room.fproject ")
		.append(" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid ")
		.append(" where make.fstatus in (2,3) and make.fcollectType in (5,6,7) and line.fautomaticWriteGenerated=0 ")
		.append(" and line.flineType in (1,3) ")
		.append(" and make.fcompanyOid='").append(companyOid).append("' and make.fproject='").append(project).append("' ")
		.append(" and year(line.fcollectionDate)='").append(dateYear).append("' and month(line.fcollectionDate)=6 ")
		.append(" union all ")
		.append(" select 0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03,0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,sum(isnull(line.famount,0.00)) hkAmountAct07 ")
		.append(" ,0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11,0 hkAmountAct12 ")
		.append(" from tSaleFinanceCollectMakeLine line ")
		.append(" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid ")
		.append(" left join tSaleFinanceCollectMake make on line.fparent=make.fOid ")
		.append(" left join TROOM room on room.fOid=make.FROOM ")
		.append(" left join TProject p on p.fOid=room.fproject ")
		.append(" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid ")
		.append(" where make.fstatus in (2,3) and make.fcollectType in (5,6,7) and line.fautomaticWriteGenerated=0 ")
		.append(" and line.flineType in (1,3) ")
		.append(" and make.fcompanyOid='").append(companyOid).append("' and make.fproject='").append(project).append("' ")
		.append(" and year(line.fcollectionDate)='").append(dateYear).append("' and month(line.fcollectionDate)=7 ")
		.append(" union all ")
		.append(" select 0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03,0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ")
		.append(" ,sum(isnull(line.famount,0.00)) hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11,0 hkAmountAct12 ")
		.append(" from tSaleFinanceCollectMakeLine line ")
		.append(" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid ")
		.append(" left join tSaleFinanceCollectMake make on line.fparent=make.fOid ");
		
		sql = builder.append(" left join TROOM room on room.fOid=make.FROOM ")
		.append(" left join TProject p on p.fOid=room.fproject ")
		.append(" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid ")
		.append(" where make.fstatus in (2,3) and make.fcollectType in (5,6,7) and line.fautomaticWriteGenerated=0 ")
		.append(" and line.flineType in (1,3) ")
		.append(" and make.fcompanyOid='").append(companyOid).append("' and make.fproject='").append(project).append("' ")
		.append(" and year(line.fcollectionDate)='").append(dateYear).append("' and month(line.fcollectionDate)=8 ")
		.append(" union all ")
		.append(" select 0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03,0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ")
		.append(" ,0 hkAmountAct08,sum(isnull(line.famount,0.00)) hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11,0 hkAmountAct12 ")
		.append(" from tSaleFinanceCollectMakeLine line ")
		.append(" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid ")
		.append(" left join tSaleFinanceCollectMake make on line.fparent=make.fOid ")
		.append(" left join TROOM room on room.fOid=make.FROOM ")
		.append(" left join TProject p on p.fOid=room.fproject ")
		.append(" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid ")
		.append(" where make.fstatus in (2,3) and make.fcollectType in (5,6,7) and line.fautomaticWriteGenerated=0 ")
		.append(" and line.flineType in (1,3) ")
		.append(" and make.fcompanyOid='").append(companyOid).append("' and make.fproject='").append(project).append("' ")
		.append(" and year(line.fcollectionDate)='").append(dateYear).append("' and month(line.fcollectionDate)=9 ")
		.append(" union all ")
		.append(" select 0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03,0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ")
		.append(" ,0 hkAmountAct08,0 hkAmountAct09,sum(isnull(line.famount,0.00)) hkAmountAct10,0 hkAmountAct11,0 hkAmountAct12 ")
		.append(" from tSaleFinanceCollectMakeLine line ")
		.append(" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid ")
		.append(" left join tSaleFinanceCollectMake make on line.fparent=make.fOid ")
		.append(" left join TROOM room on room.fOid=make.FROOM ")
		.append(" left join TProject p on p.fOid=room.fproject ")
		.append(" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid ")
		.append(" where make.fstatus in (2,3) and make.fcollectType in (5,6,7) and line.fautomaticWriteGenerated=0 ")
		.append(" and line.flineType in (1,3) ")
		.append(" and make.fcompanyOid='").append(companyOid).append("' and make.fproject='").append(project).append("' ")
		.append(" and year(line.fcollectionDate)='").append(dateYear).append("' and month(line.fcollectionDate)=10 ")
		.append(" union all ")
		.append(" select 0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03,0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ")
		.append(" ,0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,sum(isnull(line.famount,0.00)) hkAmountAct11,0 hkAmountAct12 ")
		.append(" from tSaleFinanceCollectMakeLine line ")
		.append(" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid ")
		.append(" left join tSaleFinanceCollectMake make on line.fparent=make.fOid ")
		.append(" left join TROOM room on room.fOid=make.FROOM ")
		.append(" left join TProject p on p.fOid=room.fproject ")
		.append(" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid ")
		.append(" where make.fstatus in (2,3) and make.fcollectType in (5,6,7) and line.fautomaticWriteGenerated=0 ")
		.append(" and line.flineType in (1,3) ")
		.append(" and make.fcompanyOid='").append(companyOid).append("' and make.fproject='").append(project).append("' ")
		.append(" and year(line.fcollectionDate)='").append(dateYear).append("' and month(line.fcollectionDate)=11 ")
		.append(" union all ")
		.append(" select 0 hkAmountAct,0 hkAmountAct01,0 hkAmountAct02,0 hkAmountAct03,0 hkAmountAct04,0 hkAmountAct05,0 hkAmountAct06,0 hkAmountAct07 ")
		.append(" ,0 hkAmountAct08,0 hkAmountAct09,0 hkAmountAct10,0 hkAmountAct11,sum(isnull(line.famount,0.00)) hkAmountAct12 ")
		.append(" from tSaleFinanceCollectMakeLine line ")
		.append(" left join tmoneyName moneyName on line.FMONEYNAME=moneyName.foid ")
		.append(" left join tSaleFinanceCollectMake make on line.fparent=make.fOid ")
		.append(" left join TROOM room on room.fOid=make.FROOM ")
		.append(" left join TProject p on p.fOid=room.fproject ")
		.append(" left join TSUBSCRIBEV sub on make.fvoucherOid=sub.foid ")
		.append(" where make.fstatus in (2,3) and make.fcollectType in (5,6,7) and line.fautomaticWriteGenerated=0 ")
		.append(" and line.flineType in (1,3) ")
		.append(" and make.fcompanyOid='").append(companyOid).append("' and make.fproject='").append(project).append("' ")
		.append(" and year(line.fcollectionDate)='").append(dateYear).append("' and month(line.fcollectionDate)=12 ")
		.append(" )tabhkAct ")
		.append(" )tab7 ").toString();
		
		System.out.println(sql);
		rs = getBfpDao().findBySQL(sql, true);
		m = (Map) rs.get(0);
		List ls7 = new ArrayList();
		String[] month = {"汇总","1月","2月","3月","4月","5月","6月","7月","8月","9月","10月","11月","12月"};
		String[] xsPlanAmount = {"xsPlanAmount","xsPlanAmount01","xsPlanAmount02","xsPlanAmount03","xsPlanAmount04","xsPlanAmount05"
				,"xsPlanAmount06","xsPlanAmount07","xsPlanAmount08","xsPlanAmount09","xsPlanAmount10","xsPlanAmount11","xsPlanAmount12"};
		String[] hkPlanAmount = {"hkPlanAmount","hkPlanAmount01","hkPlanAmount02","hkPlanAmount03","hkPlanAmount04","hkPlanAmount05"
				,"hkPlanAmount06","hkPlanAmount07","hkPlanAmount08","hkPlanAmount09","hkPlanAmount10","hkPlanAmount11","hkPlanAmount12"};
		String[] saleAmountAct = {"saleAmountAct","saleAmountAct01","saleAmountAct02","saleAmountAct03","saleAmountAct04"
				,"saleAmountAct05","saleAmountAct06","saleAmountAct07","saleAmountAct08","saleAmountAct09"
				,"saleAmountAct10","saleAmountAct11","saleAmountAct12"};
		String[] hkAmountAct = {"hkAmountAct","hkAmountAct01","hkAmountAct02","hkAmountAct03","hkAmountAct04"
				,"hkAmountAct05","hkAmountAct06","hkAmountAct07","hkAmountAct08","hkAmountAct09"
				,"hkAmountAct10","hkAmountAct11","hkAmountAct12"};
		String[] saleFinishPersent = {"saleFinishPersent","saleFinishPersent01","saleFinishPersent02","saleFinishPersent03","saleFinishPersent04"
				,"saleFinishPersent05","saleFinishPersent06","saleFinishPersent07","saleFinishPersent08","saleFinishPersent09"
				,"saleFinishPersent10","saleFinishPersent11","saleFinishPersent12"};
		String[] hkFinishPersent = {"hkFinishPersent","hkFinishPersent01","hkFinishPersent02","hkFinishPersent03","hkFinishPersent04"
				,"hkFinishPersent05","hkFinishPersent06","hkFinishPersent07","hkFinishPersent08","hkFinishPersent09"
				,"hkFinishPersent10","hkFinishPersent11","hkFinishPersent12"};
		
		for(int i = 0;i < month.length; i++){
			Map it = new HashMap();
			Map tmp1 = new HashMap();
			Map tmp2 = new HashMap();
			Map tmp3 = new HashMap();
			Map tmp4 = new HashMap();
			Map tmp5 = new HashMap();
			Map tmp6 = new HashMap();
			List tmp = new ArrayList();
			it.put("name", month[i]);
			tmp1.put("name", "销售任务金额");
			tmp1.put("values", m.get(xsPlanAmount[i]));			
			tmp2.put("name", "回款任务金额");
			tmp2.put("values", m.get(hkPlanAmount[i]));
			tmp3.put("name", "实际销售金额");
			tmp3.put("values", m.get(saleAmountAct[i]));
			tmp4.put("name", "实际回款金额");
			tmp4.put("values", m.get(hkAmountAct[i]));
			tmp5.put("name", "销售完成率");
			tmp5.put("values", m.get(saleFinishPersent[i]));
			tmp6.put("name", "回款完成率");
			tmp6.put("values", m.get(hkFinishPersent[i]));
			tmp.add(tmp1);
			tmp.add(tmp2);
			tmp.add(tmp3);
			tmp.add(tmp4);
			tmp.add(tmp5);
			tmp.add(tmp6);
			it.put("values", tmp);
			ls7.add(it);	
		}
		
		Map item7 = new HashMap();
		item7.put("name", "项目销售任务完成情况");
		item7.put("values", ls7);
		mp1.put("item7", item7);
		
		sql = new StringBuilder(" select sum(wtArea) wtArea,sum(wsArea) wsArea,sum(blArea) blArea,sum(xdArea) xdArea,sum(rgArea) rgArea,sum(qyArea) qyArea ")
		.append(" from( ")
		.append(" select sum(fbuildArea) wtArea,0 wsArea,0 blArea,0 xdArea,0 rgArea,0 qyArea ")
		.append(" from troom where froomstatus=1 and fCompanyOid='").append(companyOid).append("' and fproject='").append(project).append("'  ")
		.append(" union all ")
		.append(" select 0 wtArea,sum(fbuildArea) wsArea,0 blArea,0 xdArea,0 rgArea,0 qyArea ")
		.append(" from troom where froomstatus=2 and fCompanyOid='").append(companyOid).append("' and fproject='").append(project).append("'  ")
		.append(" union all ")
		.append(" select 0 wtArea,0 wsArea,sum(fbuildArea) blArea,0 xdArea,0 rgArea,0 qyArea ")
		.append(" from troom where froomstatus=3 and fCompanyOid='").append(companyOid).append("' and fproject='").append(project).append("'  ")
		.append(" union all ")
		.append(" select 0 wtArea,0 wsArea,0 blArea,sum(fbuildArea) xdArea,0 rgArea,0 qyArea ")
		.append(" from troom where froomstatus=5 and fCompanyOid='").append(companyOid).append("' and fproject='").append(project).append("'  ")
		.append(" union all ")
		.append(" select 0 wtArea,0 wsArea,0 blArea,0 xdArea,sum(fbuildArea) rgArea,0 qyArea ")
		.append(" from troom where froomstatus=6 and fCompanyOid='").append(companyOid).append("' and fproject='").append(project).append("'  ")
		.append(" union all ")
		.append(" select 0 wtArea,0 wsArea,0 blArea,0 xdArea,0 rgArea,sum(fbuildArea) qyArea ")
		.append(" from troom where froomstatus in(7,8) and fCompanyOid='").append(companyOid).append("' and fproject='").append(project).append("'  ")
		.append(" )tab8 ").toString();
		System.out.println(sql);
		rs = getBfpDao().findBySQL(sql, true);
		m = (Map) rs.get(0);
		List ls8 = new ArrayList();
		String[] roomArea = {"wtArea","wsArea","blArea","xdArea","rgArea","qyArea"};
		String[] roomArea2 = {"未推面积","未售面积","保留面积","小订面积","认购面积","签约面积"};
		for(int i = 0;i < roomArea.length; i++){
			Map it = new HashMap();
			Map mp = new HashMap();
			it.put("name", roomArea2[i]);
			mp.put("area", m.get(roomArea[i]));
			it.put("values", mp);
			ls8.add(it);
		}
		
		Map item8 = new HashMap();
		item8.put("name", "项目面积分析");
		item8.put("values", ls8);
		mp1.put("item8", item8);
		
		sql = new StringBuilder(" select sum(rgNOqy1) rgNOqy1,sum(rgNOqy2) rgNOqy2,sum(rgNOqy3) rgNOqy3,sum(rgNOqy4) rgNOqy4,sum(rgNOqy5) rgNOqy5,sum(rgNOqy6) rgNOqy6 ")
		.append(" from( ")
		.append(" select count(foid) rgNOqy1,0 rgNOqy2,0 rgNOqy3,0 rgNOqy4,0 rgNOqy5,0 rgNOqy6 ")
		.append(" from tsubscribev where fsaleVoucherType=2 and fstatus=3  ")
		.append(" and fCompanyOid='").append(companyOid).append("' and fproject='").append(project).append("' ")
		.append(" and datediff(dd,fvoucherdate,getdate())<=30 ")
		.append(" union all ")
		.append(" select 0 rgNOqy1,count(foid) rgNOqy2,0 rgNOqy3,0 rgNOqy4,0 rgNOqy5,0 rgNOqy6 ")
		.append(" from tsubscribev where fsaleVoucherType=2 and fstatus=3  ")
		.append(" and fCompanyOid='").append(companyOid).append("' and fproject='").append(project).append("' ")
		.append(" and datediff(dd,fvoucherdate,getdate())>30 and datediff(dd,fvoucherdate,getdate())<=90 ")
		.append(" union all ")
		.append(" select 0 rgNOqy1,0 rgNOqy2,count(foid) rgNOqy3,0 rgNOqy4,0 rgNOqy5,0 rgNOqy6 ")
		.append(" from tsubscribev where fsaleVoucherType=2 and fstatus=3  ")
		.append(" and fCompanyOid='").append(companyOid).append("' and fproject='").append(project).append("' ")
		.append(" and datediff(mm,fvoucherdate,getdate())>3 and datediff(dd,fvoucherdate,getdate())<=6 ")
		.append(" union all ")
		.append(" select 0 rgNOqy1,0 rgNOqy2,0 rgNOqy3,count(foid) rgNOqy4,0 rgNOqy5,0 rgNOqy6 ")
		.append(" from tsubscribev where fsaleVoucherType=2 and fstatus=3  ")
		.append(" and fCompanyOid='").append(companyOid).append("' and fproject='").append(project).append("' ")
		.append(" and datediff(mm,fvoucherdate,getdate())>6 and datediff(dd,fvoucherdate,getdate())<=12 ")
		.append(" union all ")
		.append(" select 0 rgNOqy1,0 rgNOqy2,0 rgNOqy3,0 rgNOqy4,count(foid) rgNOqy5,0 rgNOqy6 ")
		.append(" from tsubscribev where fsaleVoucherType=2 and fstatus=3  ")
		.append(" and fCompanyOid='").append(companyOid).append("' and fproject='").append(project).append("' ")
		.append(" and datediff(mm,fvoucherdate,getdate())>12 and datediff(dd,fvoucherdate,getdate())<=24 ")
		.append(" union all ")
		.append(" select 0 rgNOqy1,0 rgNOqy2,0 rgNOqy3,0 rgNOqy4,0 rgNOqy5,count(foid) rgNOqy6 ")
		.append(" from tsubscribev where fsaleVoucherType=2 and fstatus=3  ")
		.append(" and fCompanyOid='").append(companyOid).append("' and fproject='").append(project).append("' ")
		.append(" and datediff(mm,fvoucherdate,getdate())>24 ")
		.append(" )tab9 ").toString();
		System.out.println(sql);
		rs = getBfpDao().findBySQL(sql, true);
		m = (Map) rs.get(0);
		List ls9 = new ArrayList();
		String[] rgNoqy = {"rgNOqy1","rgNOqy2","rgNOqy3","rgNOqy4","rgNOqy5","rgNOqy6"};
		String[] rgNoqy2 = {"1个月以内","1到3个月","3到6个月","6到12个月","1-2年","2年以上"};
		for(int i = 0;i < rgNoqy.length; i++){
			Map it = new HashMap();
			Map mp = new HashMap();
			it.put("name", rgNoqy2[i]);
			mp.put("count", m.get(rgNoqy[i]));
			it.put("values", mp);
			ls9.add(it);
		}
		
		Map item9 = new HashMap();
		item9.put("name", "认购未签约分析");
		item9.put("values", ls9);
		mp1.put("item9", item9);
		
		//首付未付清分析
		sql = new StringBuilder(" select sum(sfNotPay1) sfNotPay1,sum(sfNotPay2) sfNotPay2,sum(sfNotPay3) sfNotPay3,sum(sfNotPay4) sfNotPay4,sum(sfNotPay5) sfNotPay5,sum(sfNotPay6) sfNotPay6 ")
		.append(" from( ")
		.append(" select count(pl.foid) sfNotPay1,0 sfNotPay2,0 sfNotPay3,0 sfNotPay4,0 sfNotPay5,0 sfNotPay6 ")
		.append(" from TSALEPAYPLAN pl ")
		.append(" left join tmoneyname mn on pl.fmoneyName=mn.foid ")
		.append(" where mn.fname like '%首付%' and famount>fpayedAmount ")
		.append(" and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(project).append("' ")
		.append(" and datediff(dd,pl.fplandate,getdate())<=30 ")
		.append(" union all ")
		.append(" select 0 sfNotPay1,count(pl.foid) sfNotPay2,0 sfNotPay3,0 sfNotPay4,0 sfNotPay5,0 sfNotPay6 ")
		.append(" from TSALEPAYPLAN pl ")
		.append(" left join tmoneyname mn on pl.fmoneyName=mn.foid ")
		.append(" where mn.fname like '%首付%' and famount>fpayedAmount ")
		.append(" and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(project).append("' ")
		.append(" and datediff(dd,pl.fplandate,getdate())>30 and datediff(dd,pl.fplandate,getdate())<=90 ")
		.append(" union all ")
		.append(" select 0 sfNotPay1,0 sfNotPay2,count(pl.foid) sfNotPay3,0 sfNotPay4,0 sfNotPay5,0 sfNotPay6 ")
		.append(" from TSALEPAYPLAN pl ")
		.append(" left join tmoneyname mn on pl.fmoneyName=mn.foid ")
		.append(" where mn.fname like '%首付%' and famount>fpayedAmount ")
		.append(" and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(project).append("' ")
		.append(" and datediff(mm,pl.fplandate,getdate())>3 and datediff(dd,pl.fplandate,getdate())<=6 ")
		.append(" union all ")
		.append(" select 0 sfNotPay1,0 sfNotPay2,0 sfNotPay3,count(pl.foid) sfNotPay4,0 sfNotPay5,0 sfNotPay6 ")
		.append(" from TSALEPAYPLAN pl ")
		.append(" left join tmoneyname mn on pl.fmoneyName=mn.foid ")
		.append(" where mn.fname like '%首付%' and famount>fpayedAmount ")
		.append(" and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(project).append("' ")
		.append(" and datediff(mm,pl.fplandate,getdate())>6 and datediff(dd,pl.fplandate,getdate())<=12 ")
		.append(" union all ")
		.append(" select 0 sfNotPay1,0 sfNotPay2,0 sfNotPay3,0 sfNotPay4,count(pl.foid) sfNotPay5,0 sfNotPay6 ")
		.append(" from TSALEPAYPLAN pl ")
		.append(" left join tmoneyname mn on pl.fmoneyName=mn.foid ")
		.append(" where mn.fname like '%首付%' and famount>fpayedAmount ")
		.append(" and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(project).append("' ")
		.append(" and datediff(mm,pl.fplandate,getdate())>12 and datediff(dd,pl.fplandate,getdate())<=24 ")
		.append(" union all ")
		.append(" select 0 sfNotPay1,0 sfNotPay2,0 sfNotPay3,0 sfNotPay4,0 sfNotPay5,count(pl.foid) sfNotPay6 ")
		.append(" from TSALEPAYPLAN pl ")
		.append(" left join tmoneyname mn on pl.fmoneyName=mn.foid ")
		.append(" where mn.fname like '%首付%' and famount>fpayedAmount ")
		.append(" and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(project).append("' ")
		.append(" and datediff(mm,pl.fplandate,getdate())>24 ")
		.append(" )tab10 ").toString();
		System.out.println(sql);
		rs = getBfpDao().findBySQL(sql, true);
		m = (Map) rs.get(0);
		List ls10 = new ArrayList();
		String[] sfNotPay = {"sfNotPay1","sfNotPay2","sfNotPay3","sfNotPay4","sfNotPay5","sfNotPay6"};
		for(int i = 0;i < sfNotPay.length; i++){
			Map it = new HashMap();
			Map mp = new HashMap();
			it.put("name", rgNoqy2[i]);
			mp.put("count", m.get(sfNotPay[i]));
			it.put("values", mp);
			ls10.add(it);
		}
		
		Map item10 = new HashMap();
		item10.put("name", "首付未付清分析");
		item10.put("values", ls10);
		mp1.put("item10", item10);
		
		//一次性未付清分析
		sql = new StringBuilder("select sum(onceNotPay1) onceNotPay1,sum(onceNotPay2) onceNotPay2,sum(onceNotPay3) onceNotPay3,sum(onceNotPay4) onceNotPay4,sum(onceNotPay5) onceNotPay5,sum(onceNotPay6) onceNotPay6 ")
		.append(" from( ")
		.append(" select count(pl.foid) onceNotPay1,0 onceNotPay2,0 onceNotPay3,0 onceNotPay4,0 onceNotPay5,0 onceNotPay6 ")
		.append(" from TSALEPAYPLAN pl ")
		.append(" where pl.fsaleOpporunity in (select xsd.fsaleOpporunity from tsubscribev xsd left join tpaymentmode pm on xsd.FPAYMENTMODE=pm.foid where pm.fname='一次性') ")
		.append(" and pl.famount>pl.fpayedAmount ")
		.append(" and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(project).append("' ")
		.append(" and datediff(dd,pl.fplandate,getdate())<=30 ")
		.append(" union all ")
		.append(" select 0 onceNotPay1,count(pl.foid) onceNotPay2,0 onceNotPay3,0 onceNotPay4,0 onceNotPay5,0 onceNotPay6 ")
		.append(" from TSALEPAYPLAN pl ")
		.append(" where pl.fsaleOpporunity in (select xsd.fsaleOpporunity from tsubscribev xsd left join tpaymentmode pm on xsd.FPAYMENTMODE=pm.foid where pm.fname='一次性') ")
		.append(" and pl.famount>pl.fpayedAmount ")
		.append(" and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(project).append("' ")
		.append(" and datediff(dd,pl.fplandate,getdate())>30 and datediff(dd,pl.fplandate,getdate())<=90 ")
		.append(" union all ")
		.append(" select 0 onceNotPay1,0 onceNotPay2,count(pl.foid) onceNotPay3,0 onceNotPay4,0 onceNotPay5,0 onceNotPay6 ")
		.append(" from TSALEPAYPLAN pl ")
		.append(" where pl.fsaleOpporunity in (select xsd.fsaleOpporunity from tsubscribev xsd left join tpaymentmode pm on xsd.FPAYMENTMODE=pm.foid where pm.fname='一次性') ")
		.append(" and pl.famount>pl.fpayedAmount ")
		.append(" and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(project).append("' ")
		.append(" and datediff(mm,pl.fplandate,getdate())>3 and datediff(dd,pl.fplandate,getdate())<=6 ")
		.append(" union all ")
		.append(" select 0 onceNotPay1,0 onceNotPay2,0 onceNotPay3,count(pl.foid) onceNotPay4,0 onceNotPay5,0 onceNotPay6 ")
		.append(" from TSALEPAYPLAN pl ")
		.append(" where pl.fsaleOpporunity in (select xsd.fsaleOpporunity from tsubscribev xsd left join tpaymentmode pm on xsd.FPAYMENTMODE=pm.foid where pm.fname='一次性') ")
		.append(" and pl.famount>pl.fpayedAmount ")
		.append(" and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(project).append("' ")
		.append(" and datediff(mm,pl.fplandate,getdate())>6 and datediff(dd,pl.fplandate,getdate())<=12 ")
		.append(" union all ")
		.append(" select 0 onceNotPay1,0 onceNotPay2,0 onceNotPay3,0 onceNotPay4,count(pl.foid) onceNotPay5,0 onceNotPay6 ")
		.append(" from TSALEPAYPLAN pl ")
		.append(" where pl.fsaleOpporunity in (select xsd.fsaleOpporunity from tsubscribev xsd left join tpaymentmode pm on xsd.FPAYMENTMODE=pm.foid where pm.fname='一次性') ")
		.append(" and pl.famount>pl.fpayedAmount ")
		.append(" and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(project).append("' ")
		.append(" and datediff(mm,pl.fplandate,getdate())>12 and datediff(dd,pl.fplandate,getdate())<=24 ")
		.append(" union all ")
		.append(" select 0 onceNotPay1,0 onceNotPay2,0 onceNotPay3,0 onceNotPay4,0 onceNotPay5,count(pl.foid) onceNotPay6 ")
		.append(" from TSALEPAYPLAN pl ")
		.append(" where pl.fsaleOpporunity in (select xsd.fsaleOpporunity from tsubscribev xsd left join tpaymentmode pm on xsd.FPAYMENTMODE=pm.foid where pm.fname='一次性') ")
		.append(" and pl.famount>pl.fpayedAmount ")
		.append(" and pl.fCompanyOid='").append(companyOid).append("' and pl.fproject='").append(project).append("' ")
		.append(" and datediff(mm,pl.fplandate,getdate())>24 ")
		.append(" )tab11 ").toString();
		System.out.println(sql);
		rs = getBfpDao().findBySQL(sql, true);
		m = (Map) rs.get(0);
		List ls11 = new ArrayList();
		String[] onceNotPay = {"onceNotPay1","onceNotPay2","onceNotPay3","onceNotPay4","onceNotPay5","onceNotPay6"};
		for(int i = 0;i < onceNotPay.length; i++){
			Map it = new HashMap();
			Map mp = new HashMap();
			it.put("name", rgNoqy2[i]);
			mp.put("count", m.get(onceNotPay[i]));
			it.put("values", mp);
			ls11.add(it);
		}
		
		Map item11 = new HashMap();
		item11.put("name", "一次性未付清分析");
		item11.put("values", ls11);
		mp1.put("item11", item11);
		
		//可售货值分析(按业态)
		sql = new StringBuilder("select ptype.fname name,sum(isnull(room.famount,0)) projectValue from tpropertytype ptype ")
		.append(" left join troom room on ptype.foid=room.fPropertyType ")
		.append(" where room.froomstatus in(1,2,3) and room.fCompanyOid='").append(companyOid).append("' and room.fproject='").append(project).append("' ")
		.append(" group by ptype.fname ").toString();
		System.out.println(sql);
		rs = getBfpDao().findBySQL(sql, true);
		Map item12 = new HashMap();
		item12.put("name", "可售货值分析(按业态)");
		item12.put("values", rs);
		mp1.put("item12", item12);
		
		//可售货值分析(按房屋状态)
		sql = new StringBuilder(" select sum(canSaleValues1) canSaleValues1,sum(canSaleValues2) canSaleValues2,sum(canSaleValues3) canSaleValues3 ")
		.append(" from( ")
		.append(" select sum(room.famount) canSaleValues1,0 canSaleValues2,0 canSaleValues3 from troom room ")
		.append(" where room.froomstatus=1 and room.fCompanyOid='").append(companyOid).append("' and room.fproject='").append(project).append("' ")
		.append(" union all ")
		.append(" select 0 canSaleValues1,sum(room.famount) canSaleValues2,0 canSaleValues3 from troom room ")
		.append(" where room.froomstatus=2 and room.fCompanyOid='").append(companyOid).append("' and room.fproject='").append(project).append("' ")
		.append(" union all ")
		.append(" select 0 canSaleValues1,0 canSaleValues2,sum(room.famount) canSaleValues3 from troom room ")
		.append(" where room.froomstatus=3 and room.fCompanyOid='").append(companyOid).append("' and room.fproject='").append(project).append("' ")
		.append(" )tab13 ").toString();
		System.out.println(sql);
		rs = getBfpDao().findBySQL(sql, true);
		m = (Map) rs.get(0);
		List ls13 = new ArrayList();
		String[] valueOfSaleStatu = {"canSaleValues1","canSaleValues2","canSaleValues3"};
		String[] valueOfSaleStatu2 = {"未推","未售","保留"};
		for(int i = 0;i < valueOfSaleStatu.length; i++){
			Map it = new HashMap();
			Map mp = new HashMap();
			it.put("name", valueOfSaleStatu2[i]);
			mp.put("values", m.get(valueOfSaleStatu[i]));
			it.put("values", mp);
			ls13.add(it);
		}
		
		Map item13 = new HashMap();
		item13.put("name", "可售货值分析(按房屋状态)");
		item13.put("values", ls13);
		mp1.put("item13", item13);
		
		//可售货值分析(按户型)
		sql = new StringBuilder(" select rmm.fname,sum(room.famount) valuesHX from troommodel rmm ")
		.append(" left join troom room on rmm.foid=room.FROOMMODEL ")
		.append(" where room.froomstatus in(1,2,3) and room.fCompanyOid='").append(companyOid).append("' and room.fproject='").append(project).append("' ")
		.append(" group by rmm.fname ").toString();
		System.out.println(sql);
		rs = getBfpDao().findBySQL(sql, true);
		Map item14 = new HashMap();
		item14.put("name", "可售货值分析(按户型)");
		item14.put("values", rs);
		mp1.put("item14", item14);
		
		//可售货值分析(按楼座)
		sql = new StringBuilder("select bd.fname,sum(room.famount) valuesLZ from tbuilding bd ")
		.append(" left join troom room on bd.foid=room.fbuilding ")
		.append(" where room.froomstatus in(1,2,3) and room.fCompanyOid='").append(companyOid).append("' and room.fproject='").append(project).append("' ")
		.append(" group by bd.fname ").toString();
		System.out.println(sql);
		rs = getBfpDao().findBySQL(sql, true);
		Map item15 = new HashMap();
		item15.put("name", "可售货值分析(按楼座)");
		item15.put("values", rs);
		mp1.put("item15", item15);
		
		//客户漏斗分析
		sql = new StringBuilder(" select sum(ldlfCount) ldlfCount,sum(rgCount) rgCount,sum(qyCount) qyCount,sum(fqCount) fqCount ")
		.append(" from ( ")
		.append(" select count(op.foid) ldlfCount,0 rgCount,0 qyCount,0 fqCount from TSALEOPPORUNITY op  ")
		.append("	where FOBTAINTYPE in (select foid from TFOLLOWTYPE where FGETOPPORTUNITYTYPE in (1,2)) and fCompanyOid='").append(companyOid).append("' and fproject='").append(project).append("' ")
		.append(" union all ")
		.append("	select 0 ldlfCount,count(xsd.foid) rgCount,0 qyCount,0 fqCount from tsubscribev xsd ")
		.append(" where xsd.fstatus=3 and xsd.fsalevouchertype in(2,3) and fCompanyOid='").append(companyOid).append("' and fproject='").append(project).append("' ")
		.append(" union all  ")
		.append("	select 0 ldlfCount,0 rgCount,count(xsd.foid) qyCount,0 fqCount from tsubscribev xsd ")
		.append(" where xsd.fstatus=3 and xsd.fsalevouchertype=3 and fCompanyOid='").append(companyOid).append("' and fproject='").append(project).append("' ")
		.append(" union all  ")
		.append("	select 0 ldlfCount,0 rgCount,0 qyCount,count(froom) fqCount from( ")
		.append("		select froom,(select sum(famount) from TSALEPAYPLAN s where s.froom=a.froom) sPayAmount,(select sum(fpayedamount) from TSALEPAYPLAN s where s.froom=a.froom) payedAmount ")
		.append("        from TSALEPAYPLAN a where famount<=fpayedAmount and fCompanyOid='").append(companyOid).append("' and fproject='").append(project).append("' group by froom ")
		.append("        )tabFQ where sPayAmount<=payedAmount ")
		.append("	)tab16 ").toString();
		System.out.println(sql);
		rs = getBfpDao().findBySQL(sql, true);
		m = (Map) rs.get(0);
		List ls16 = new ArrayList();
		String[] customerLD = {"ldlfCount","rgCount","qyCount","fqCount"};
		String[] customerLD2 = {"来电来访数量","认购数量","签约数量","付清数量"};
		for(int i = 0;i < customerLD.length; i++){
			Map it = new HashMap();
			Map mp = new HashMap();
			it.put("name", customerLD2[i]);
			mp.put("count", m.get(customerLD[i]));
			it.put("values", mp);
			ls16.add(it);
		}
		
		Map item16 = new HashMap();
		item16.put("name", "客户漏斗分析");
		item16.put("values", ls16);
		mp1.put("item16", item16);
		
		//合同备案分析
		sql = new StringBuilder(" select a.fname,tab.counts from( ")
		.append("	select sc.foid,count(se.foid) counts from TSCHEDULEMAINTAIN sc ")
		.append(" 	left join TCUSTOMERSERVICEFORM se on sc.foid=se.FSCHEDULE and se.fstatus=3 and se.fCompanyOid='").append(companyOid).append("' and se.FPROJECT='").append(project).append("' ")
		.append(" 	where sc.ftype=1 and sc.fCompanyOid='").append(companyOid).append("' ")
		.append(" 	group by sc.foid)tab left join TSCHEDULEMAINTAIN a on tab.foid=a.foid ").toString();
		System.out.println(sql);
		rs = getBfpDao().findBySQL(sql, true);
		Map item17 = new HashMap();
		item17.put("name", "合同备案分析");
		item17.put("values", rs);
		mp1.put("item17", item17);
		
		//按揭贷款服务分析
		sql = new StringBuilder(" select a.fname,tab.counts from( ")
		.append("	select sc.foid,count(se.foid) counts from TSCHEDULEMAINTAIN sc ")
		.append(" 	left join TCUSTOMERSERVICEFORM se on sc.foid=se.FSCHEDULE and se.fstatus=3 and se.fCompanyOid='").append(companyOid).append("' and se.FPROJECT='").append(project).append("' ")
		.append(" 	where sc.ftype=3 and sc.fCompanyOid='").append(companyOid).append("' ")
		.append(" 	group by sc.foid)tab left join TSCHEDULEMAINTAIN a on tab.foid=a.foid ").toString();
		System.out.println(sql);
		rs = getBfpDao().findBySQL(sql, true);
		Map item18 = new HashMap();
		item18.put("name", "按揭贷款服务分析");
		item18.put("values", rs);
		mp1.put("item18", item18);
		
		//公积金贷款服务分析
		sql = new StringBuilder(" select a.fname,tab.counts from( ")
		.append("	select sc.foid,count(se.foid) counts from TSCHEDULEMAINTAIN sc ")
		.append(" 	left join TCUSTOMERSERVICEFORM se on sc.foid=se.FSCHEDULE and se.fstatus=3 and se.fCompanyOid='").append(companyOid).append("' and se.FPROJECT='").append(project).append("' ")
		.append(" 	where sc.ftype=4 and sc.fCompanyOid='").append(companyOid).append("' ")
		.append(" 	group by sc.foid)tab left join TSCHEDULEMAINTAIN a on tab.foid=a.foid ").toString();
		System.out.println(sql);
		rs = getBfpDao().findBySQL(sql, true);
		Map item19 = new HashMap();
		item19.put("name", "公积金贷款服务分析");
		item19.put("values", rs);
		mp1.put("item19", item19);
		
		//入住办理分析
		sql = new StringBuilder(" select a.fname,tab.counts from( ")
		.append("	select sc.foid,count(se.foid) counts from TSCHEDULEMAINTAIN sc ")
		.append(" 	left join TCUSTOMERSERVICEFORM se on sc.foid=se.FSCHEDULE and se.fstatus=3 and se.fCompanyOid='").append(companyOid).append("' and se.FPROJECT='").append(project).append("' ")
		.append(" 	where sc.ftype=5 and sc.fCompanyOid='").append(companyOid).append("' ")
		.append(" 	group by sc.foid)tab left join TSCHEDULEMAINTAIN a on tab.foid=a.foid ").toString();
		System.out.println(sql);
		rs = getBfpDao().findBySQL(sql, true);
		Map item20 = new HashMap();
		item20.put("name", "入住办理分析");
		item20.put("values", rs);
		mp1.put("item20", item20);
		
		//产权办理分析
		sql = new StringBuilder(" select a.fname,tab.counts from( ")
		.append("	select sc.foid,count(se.foid) counts from TSCHEDULEMAINTAIN sc ")
		.append(" 	left join TCUSTOMERSERVICEFORM se on sc.foid=se.FSCHEDULE and se.fstatus=3 and se.fCompanyOid='").append(companyOid).append("' and se.FPROJECT='").append(project).append("' ")
		.append(" 	where sc.ftype=6 and sc.fCompanyOid='").append(companyOid).append("' ")
		.append(" 	group by sc.foid)tab left join TSCHEDULEMAINTAIN a on tab.foid=a.foid ").toString();
		System.out.println(sql);
		rs = getBfpDao().findBySQL(sql, true);
		Map item21 = new HashMap();
		item21.put("name", "产权办理分析");
		item21.put("values", rs);
		mp1.put("item21", item21);
		
		result = new HashMap();
		result.put("datas", mp1);
		return result;
	}

	/**
	 * 销售看板初始化数据 (项目+公司)
	 * 
	 * @throws BfpException
	 */
	public Map findProjectSaleBoardCompanyDatas() throws BfpException {
		Map result = null;
		String sql = "select fname,foid,flongitude,flatitude from tproject where fstatus=3 ";
		List list = this.getBfpDao().findBySQL(sql, true);
		Map project = new HashMap();
		project.put("name", "项目数据");
		project.put("values", list);
		result = new HashMap();
		result.put("projectdatas", project);

		// For a logged-in staff member, only active companies owning active projects authorized to
		// that staff member are listed. Otherwise, all active companies are listed.
		if (this.getUser() != null && this.getUser().getStaff() != null) {
			sql = new StringBuilder(
					"select fname,foid from TORGUNIT where ftype=1 and fstatus=3 and foid in ")
					.append(" (select FCOMPANYOID from tproject where fstatus=3 and foid in")
					.append("( select FPROJECT from TProjectAuthorize where foid in ")
					.append(" ( select FPROJECTAUTHORIZEOID from TProjectAuthorizeStaffRel where FSTAFFOID='")
					.append(this.getUser().getStaff().getOid()).append(
							"')))").toString();
		} else {
			sql = "select fname,foid from TORGUNIT where ftype=1 and fstatus=3 ";
		}
		list = this.getBfpDao().findBySQL(sql, true);
		Map company = new HashMap();
		company.put("name", "公司数据");
		company.put("values", list);
		result.put("companydatas", company);
		return result;
	}

	/**
	 * 根据公司OID，查询公司下的项目基本信息
	 * 
	 * @param conds 查询条件，company为公司OID
	 * @throws BfpException
	 */
	public Map findProjectSaleBoardProjectDatas(Map conds) throws BfpException {
		Map result = null;
		String companyOid = (String) conds.get("company");

		String sql = new StringBuilder(
				"select fname,foid,flongitude,flatitude from tproject where fstatus=3 and fCompanyOid='")
				.append(companyOid == null ? null : companyOid.replace("'", "''")).append("'").toString();
		List list = this.getBfpDao().findBySQL(sql, true);
		Map project = new HashMap();
		project.put("name", "项目数据");
		project.put("values", list);
		result = new HashMap();
		result.put("projectdatas", project);
		return result;
	}

	/**
	 * 根据传入的条件，调用旺小宝服务接口，获取项目报告的客户信息
	 * 
	 * @param cond 查询条件(projectId、reportId、username)
	 * @throws BfpException
	 */
	@SuppressWarnings("rawtypes")
	public Map getCustomerInfoFromWangXiaoBao(Map cond) throws BfpException {

		Map result = new HashMap();

		try {
			String ak = PropertiesUtil.getHwtwebParameter("wangxiaobao.ak");
			String sk = PropertiesUtil.getHwtwebParameter("wangxiaobao.sk");
			String url = PropertiesUtil.getHwtwebParameter("wangxiaobao.url");
			if (StringUtils.isEmpty(ak) || StringUtils.isEmpty(sk)
					|| StringUtils.isEmpty(url)) {
				result.put("msg", "ak、sk或url信息不正确，请核实！");
				return result;
			}

			// The timestamp is in whole seconds, not milliseconds. For example, 1700000000123 ms
			// becomes "1700000000", and that value is sent as "ts".
			String timestamp = System.currentTimeMillis() / 1000 + "";
			// The nonce is a random UUID with its dashes removed, leaving 32 hex characters, so
			// each request signs a different string.
			String nonce = UUID.randomUUID().toString().replaceAll("-", "");

			StringBuilder stringBuilder = new StringBuilder();

			stringBuilder.append("ak=").append(ak)
					.append("&sk=").append(sk).append("&timestamp=")
					.append(timestamp).append("&nonce=").append(nonce);

			// The signature is the MD5 hex of "ak=…&sk=…&timestamp=…&nonce=…" in exactly this key
			// order. sk goes only into this digest and is never sent itself, so the server must
			// rebuild the same string from ak, ts and nonce.
			String sign = DigestUtils.md5Hex(stringBuilder.toString());

			String productCode = "wxb_p_0003";
			String businessCode = "wxb_s_0013";

			String projectId = (String) cond.get("projectId");
			String reportId = (String) cond.get("reportId");
			String userName = (String) cond.get("username");

			// When a username is given, the project OID looked up for that user replaces any
			// projectId passed in cond.
			if (!StringUtils.isEmpty(userName)) {
				// Single quotes in the username are doubled before it is placed inside the SQL
				// string literal.
				String sSQL = new StringBuilder(
						"select top 1 foid from getProjectAuthorizeTable((Select top 1 fcode from Tuser Where fname = '")
						.append(userName.replace("'", "''")).append("'))").toString();
				List list = this.getBfpDao().findBySQL(sSQL, true);
				if (list != null && !list.isEmpty()) {
					// Each row overwrites projectId, so the last row wins; with "top 1" there is
					// at most one row. A null foid sets projectId to "" rather than keeping the
					// value passed in.
					for (int i = 0; i < list.size(); i++) {
						Map item = (Map) list.get(i);
						projectId = (String) (item.get("foid") == null ? ""
								: item.get("foid"));
					}
				}
			}

			Map infos = new HashMap();
			infos.put("ak", ak);
			infos.put("nonce", nonce);
			infos.put("ts", timestamp);
			infos.put("sign", sign);
			infos.put("productCode", productCode);
			infos.put("businessCode", businessCode);
			infos.put("projectId", projectId);
			infos.put("reportId", reportId);

			String putResult = "";
			url = new StringBuilder(url).append("/foreign/report/customer/info")
					.toString();
			String res = "";
			JSONObject resJson = null;
			Map json = new HashMap(infos);
			System.out.println("旺小宝接口请求:"
					+ Jacksons.toJson(json).toString());
			res = HttpUtils.sendPost(url, json);
			System.out.println("旺小宝接口请求结果:" + res);

			if (!StringUtils.isEmpty(res)) {
				resJson = JSONObject.fromObject(res);
				// Any msg other than "success" is collected as "code:msg;". An empty response
				// leaves putResult empty, so the success message is returned with no data.
				if (!"success".equals(resJson.getString("msg"))) {
					putResult = new StringBuilder(putResult)
							.append(resJson.getString("code")).append(":")
							.append(resJson.getString("msg")).append(";")
							.toString();
				}
			}

			if (StringUtils.isEmpty(putResult)) {
				result.put("msg", "接口抛转成功！");
			} else {
				result.put("msg", putResult);
			}
			// data, code and action are copied only when a response was parsed.
			if (resJson != null) {
				result.put("data", resJson.get("data"));
				result.put("code", resJson.get("code"));
				result.put("action", resJson.get("action"));
			}
		} catch (Exception e) {
			e.printStackTrace();
			result.put("msg", e.getMessage().toString());
		}

		return result;
	}

	/**
	 * 根据传入的条件，调用旺小宝服务接口，推送客户到访确认信息
	 * 
	 * @param cond 推送条件(projectId、reportId、visitTime、operationName、phone)
	 * @throws BfpException
	 */
	@SuppressWarnings("rawtypes")
	public static Map querenCustomerInfoToWangXiaoBao(Map cond)
			throws BfpException {

		Map result = new HashMap();

		try {
			String ak = PropertiesUtil.getHwtwebParameter("wangxiaobao.ak");
			String sk = PropertiesUtil.getHwtwebParameter("wangxiaobao.sk");
			String url = PropertiesUtil.getHwtwebParameter("wangxiaobao.url");
			if (StringUtils.isEmpty(ak) || StringUtils.isEmpty(sk)
					|| StringUtils.isEmpty(url)) {
				result.put("msg", "ak、sk或url信息不正确，请核实！");
				return result;
			}

			String timestamp = System.currentTimeMillis() / 1000 + "";
			String nonce = UUID.randomUUID().toString().replaceAll("-", "");

			StringBuilder stringBuilder = new StringBuilder();

			// This is the same signing scheme as the customer info query; both methods must change
			// together.
			stringBuilder.append("ak=").append(ak)
					.append("&sk=").append(sk).append("&timestamp=")
					.append(timestamp).append("&nonce=").append(nonce);

			String sign = DigestUtils.md5Hex(stringBuilder.toString());

			String productCode = "wxb_p_0003";
			String businessCode = "wxb_s_0013";

			String projectId = (String) cond.get("projectId");
			String reportId = (String) cond.get("reportId");
			String visitTime = (String) cond.get("visitTime");
			String operationName = (String) cond.get("operationName");
			String phone = (String) cond.get("phone");

			Map infos = new HashMap();
			infos.put("ak", ak);
			infos.put("nonce", nonce);// 请求的随机字符串
			infos.put("ts", timestamp);// 时间戳(秒)
			infos.put("sign", sign);// 签名
			infos.put("productCode", productCode);
			infos.put("businessCode", businessCode);
			infos.put("projectId", projectId);// 项目id(项目Oid)
			infos.put("reportId", reportId);// 报告id
			infos.put("visitTime", visitTime);// 到访时间
			infos.put("operationName", operationName);// 跟进人
			infos.put("phone", phone);// 客户电话

			String putResult = "";
			// This method targets the add endpoint and sends visit details, while the lookup
			// method targets the info endpoint.
			url = new StringBuilder(url).append("/foreign/report/customer/add")
					.toString();
			String res = "";
			JSONObject resJson = null;
			Map json = new HashMap(infos);
			System.out.println("旺小宝接口请求:"
					+ Jacksons.toJson(json).toString());
			res = HttpUtils.sendPost(url, json);
			System.out.println("旺小宝接口请求结果:" + res);

			if (!StringUtils.isEmpty(res)) {
				resJson = JSONObject.fromObject(res);
				if (!"success".equals(resJson.getString("msg"))) {
					putResult = new StringBuilder(putResult)
							.append(resJson.getString("code")).append(":")
							.append(resJson.getString("msg")).append(";")
							.toString();
				}
			}

			if (StringUtils.isEmpty(putResult)) {
				result.put("msg", "接口抛转成功！");
			} else {
				result.put("msg", putResult);
			}
			if (resJson != null) {
				result.put("data", resJson.get("data"));
				result.put("code", resJson.get("code"));
				result.put("action", resJson.get("action"));
			}
		} catch (Exception e) {
			e.printStackTrace();
			result.put("msg", e.getMessage().toString());
		}

		return result;
	}

	/**
	 * 项目租售报告
	 * 
	 * @param conds 查询条件(endDate、project、company)
	 * @throws BfpException
	 */
	public Map getProjectRentReport(Map<String, String> conds)
			throws BfpException {
		Calendar c = Calendar.getInstance();
		c = Calendar.getInstance();
		// When no endDate is given, it defaults to today formatted as yyyy-MM-dd, such as
		// "2024-01-31" style strings.
		String endDate = StringUtils.isEmpty(conds.get("endDate")) ? new SimpleDateFormat(
				"yyyy-MM-dd").format(c.getTime()) : conds.get("endDate");
		String projectOid = conds.get("project");
		String companyOid = conds.get("company");

		if (StringUtils.isEmpty(companyOid)) {
			conds.put("company", "_DefaultCompanyOId");
			companyOid = conds.get("companyOid");
		}

		// 读取指标json文件
		Map uiConfig;
		List sectionList = new ArrayList();
		// The indicator layout comes from a JSON file. If it cannot be read, sectionList stays an
		// empty list and the report has no sections.
		try {
			uiConfig = (Map) Jacksons.FileToObj(
					"ui_app/**/RentHomeReport.json", Map.class);
			sectionList = (List) uiConfig.get("指标分类");
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		Map reportResult = new HashMap();
		List newResult = new ArrayList();
		reportResult.put("rentData", newResult);

		// Without a project OID, rentData is returned as an empty list and no indicator values are
		// queried.
		if (sectionList != null && StringUtils.isNotEmpty(projectOid)) {
			for (int i = 0; i < sectionList.size(); i++) {
				Map mapSection = (Map) sectionList.get(i);
				String sn = (String) mapSection.get("分类名称");
				String sc = (String) mapSection.get("分类编码");

				// LinkedHashMap keeps sectionName, sectionCode and datas in insertion order for
				// the JSON output.
				Map p = new LinkedHashMap();
				p.put("sectionName", sn);
				p.put("sectionCode", sc);

				List datas = (List) mapSection.get("指标数据");

				List<Map<String, String>> dataInfo = new ArrayList<Map<String, String>>();

				p.put("datas", dataInfo);

				Integer index = 0;
				// datas must be present in every section of the config file; a section missing
				// "指标数据" would throw here.
				for (int j = 0; j < datas.size(); j++) {
					Map map = (Map) datas.get(j);
					String name = (String) map.get("指标名称");
					String code = (String) map.get("指标编码");
					String unit = (String) map.get("单位");
					Map mdata = new HashMap();
					mdata.put("name", name);
					mdata.put("code", code);
					// One query is run per indicator, using the section code, indicator code,
					// project and end date.
					String value = this.getProjectRentReportData(sc, code,
							projectOid, endDate, conds);
					mdata.put("value", value);
					// A missing unit is sent as "" so the client always receives a string.
					mdata.put("unit", StringUtils.isEmpty(unit) ? "" : unit);
					// Only items in the "Tips" section are marked clickable.
					if ("Tips".equals(sc)) {
						mdata.put("click", true);
					}
					dataInfo.add(mdata);
				}
				newResult.add(p);
			}
			return reportResult;
		}
		return reportResult;
	}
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

    /**
     * 查询要到期的租赁信息
     * @param parMap
     * @param pageSize
     * @param page
     * @return
     * @throws BfpException
     */
    public Map findRentExpireTipData(Map<String, String> parMap,int pageSize,int page) throws BfpException
    {
        //提醒天数,单位天
        int days=0;
        int daysTo=0;
        String project=sqlText(parMap.get("project"));
        String company=sqlText(parMap.get("company"));
        String sql2="select fcontractExpirationDays,fcontractExpirationDaysTo from TRENTPROPERTYCONFIG "+
        " where fcompanyOid='"+company+"' and fproject = '"+project+"'";
        List lst=this.getBfpDao().findBySQL(sql2);
        if(CollectionUtils.isNotEmpty(lst))
        {
            List l=(List)lst.get(0);
            days=NumberUtils.getInt(l.get(0));
            daysTo=NumberUtils.getInt(l.get(1));
        }else{
            sql2="select fcontractExpirationDays,fcontractExpirationDaysTo from TRENTPROPERTYCONFIG "+
            " where fcompanyOid='"+company+"' and fproject is null";
            List lstGS=this.getBfpDao().findBySQL(sql2);
            if(CollectionUtils.isNotEmpty(lstGS))
            {
                List l=(List)lstGS.get(0);
                days=NumberUtils.getInt(l.get(0));
                daysTo=NumberUtils.getInt(l.get(1));
            }
        }

        Map result=new HashMap();
        StrBuilder swhere=new StrBuilder();
        String projectConds=StringUtils.isEmpty(parMap.get("project"))?"":" and ht.fproject in "+StringUtils.commaStrToSqlInValue(project);
        swhere.append(" and ht.fcompanyOid='"+company+"' " +
                                 "and ht.foid is not null ");
                swhere.append(projectConds);
                //氏名、房间号、经营品牌、负责人、电话
                String keyWordC="";
                if(!StringUtils.isEmpty(parMap.get("keywords")))
                {
                    keyWordC=parMap.get("keywords").replace("'", "''");
                    swhere.append("  and (cus.fName  like'%"+keyWordC+"%' " +
                                "or ht.froomno like '%"+keyWordC+"%' " +
                            "or sj.fmanageBrand like '%"+keyWordC+"%' "+
                            "or st.tname like '%"+keyWordC+"%' " +
                    		" or cus.FLINKTEL like '%"+keyWordC+"%' )");
                }
                
                QueryHelper helper=QueryHelper.instance(getLoginNo());
                 /********************************权限控制********************************/
                 String commonWhere=" and ( 1<>1 "+helper.getSaleOpporunityQuery("sj")+")";
                 String commonFrom=helper.getCommonQueryFrom("sj", "SaleOpporunity");
                 /********************************权限控制********************************/
        String select="SELECT " +
        		" ht.foid contractid,sj.foid cusOid, "+
        		" case ht.fStatus when 1 then '保存' when 2 then '提交'" +
        		" when 3 then '有效' " +
        		" when 4 then '回收'" +
        		" when 7 then '作废' " +
        		" when 8 then '关闭' " +
        		" end as status, ht.FroomNo room,FSUMRENTAREA rentArea,cus.fname cusName,cus.FLINKTEL tel,sj.fmanageBrand, yt.fallname rentPropertyType,CONVERT(varchar(100), favailableDate, 23) beginDate," +
                "CONVERT(varchar(100), finavailableDate, 23) endDate," +
                "CONVERT(varchar(100), frentDeadline, 23) rentDeadline, (case when (DATEDIFF(DAY, frentDeadline, GETDATE())<0) then 0 else DATEDIFF(DAY, frentDeadline, GETDATE()) end ) overDays,st.tname saler,saleG.fname salerGroup, sj.FLASTCONTACTDATE lastcontactDate,sj.FlastContactContent lastContactContent";

       String from=" from TRENTSIGNNING ht " +
       	"LEFT JOIN TSALEOPPORUNITY sj ON ht.FSALEOPPORUNITY=sj.foid  "+
	    "LEFT JOIN TCUSTOMER cus ON sj.FCUSTOMER=cus.foid "+
	    " LEFT JOIN TRentPropertyType yt on yt.foid=sj.FRentPropertyType  "+
        "LEFT JOIN TSysCoreStaff st ON ht.fsaleman = st.toid "+
        "LEFT JOIN TSALEGROUP saleG ON saleG.foid = ht.fsalegroup "+commonFrom;
        String where=" where ht.fStatus=3 " +//取有效的租赁合同
                " and frentDeadline-"+days+"<=GETDATE() and frentDeadline-"+days+"+"+daysTo+">=GETDATE() "+swhere+commonWhere;

       //查询对应的总记录数
        int count=0;
        List counts=this.getBfpDao().findBySQL("select count(*) "+from+where);
        if(counts!=null && counts.size()>0)
        {
            List datas=(List)counts.get(0);
            count= ((Number)datas.get(0)).intValue();
        }
        result.put("totalNumber", count);
        //查询
        String sql=select+from+where;
        System.out.println(sql);
        if(!parMap.containsKey("total"))
        {
            List rs=this.getBfpDao().findBySQLPage(sql," endDate ", pageSize, page);
            result.put("rows", rs);
        }
        Page pageBean=new Page();
        pageBean.setPageSize(pageSize);
        pageBean.setCurrentPage(page);
        pageBean.setTotalNumber(count);
        pageBean.autoCalculate();
        result.put("page", pageBean);
        return result;
    }
    
    /**
     * 租赁合同签约提醒
     * @param parMap
     * @param pageSize
     * @param page
     * @return
     * @throws BfpException
     */
    public Map findRentSignTipData(Map<String, String> parMap,int pageSize,int page) throws BfpException
    {
        //提醒天数,单位天
        int days=0;
        int daysTo=0;
        String project=sqlText(parMap.get("project"));
        String company=sqlText(parMap.get("company"));
        String sql2="select fsignTipDays,fsignTipDaysTo from TRENTPROPERTYCONFIG "+
        " where fcompanyOid='"+company+"' and fproject = '"+project+"'";
        List lst=this.getBfpDao().findBySQL(sql2);
        if(CollectionUtils.isNotEmpty(lst))
        {
            List l=(List)lst.get(0);
            days=NumberUtils.getInt(l.get(0));
            daysTo=NumberUtils.getInt(l.get(1));
        }else{
            sql2="select fsignTipDays,fsignTipDaysTo from TRENTPROPERTYCONFIG "+
            " where fcompanyOid='"+company+"' and fproject is null";
            List lstGS=this.getBfpDao().findBySQL(sql2);
            if(CollectionUtils.isNotEmpty(lstGS))
            {
                List l=(List)lstGS.get(0);
                days=NumberUtils.getInt(l.get(0));
                daysTo=NumberUtils.getInt(l.get(1));
            }
        }

        Map result=new HashMap();
        StrBuilder swhere=new StrBuilder();
        String projectConds=StringUtils.isEmpty(parMap.get("project"))?"":" and ht.fproject in "+StringUtils.commaStrToSqlInValue(project);
        swhere.append(" and ht.fcompanyOid='"+company+"' " +
                                 "and ht.foid is not null ");
                swhere.append(projectConds);
                //氏名、房间号、经营品牌、负责人、电话
                String keyWordC="";
                if(!StringUtils.isEmpty(parMap.get("keywords")))
                {
                    keyWordC=parMap.get("keywords").replace("'", "''");
                    swhere.append("  and (cus.fName  like'%"+keyWordC+"%' " +
                                "or ht.froomno like '%"+keyWordC+"%' " +
                            "or sj.fmanageBrand like '%"+keyWordC+"%' "+
                            "or st.tname like '%"+keyWordC+"%' " +
                    		" or cus.FLINKTEL like '%"+keyWordC+"%' )");
                }
                
                QueryHelper helper=QueryHelper.instance(getLoginNo());
                 /********************************权限控制********************************/
                 String commonWhere=" and ( 1<>1 "+helper.getSaleOpporunityQuery("sj")+")";
                 String commonFrom=helper.getCommonQueryFrom("sj", "SaleOpporunity");
                 /********************************权限控制********************************/
        String select="SELECT " +
        		" ht.foid contractid,sj.foid cusOid, "+
        		" case ht.fStatus when 1 then '保存' when 2 then '提交'" +
        		" when 3 then '有效' " +
        		" when 4 then '回收'" +
        		" when 7 then '作废' " +
        		" when 8 then '关闭' " +
        		" end as status, room.fname room,room.frentarea rentArea,cus.fname cusName,cus.FLINKTEL tel,sj.fmanageBrand, yt.fname rentPropertyType,CONVERT(varchar(100), fscheduledDate, 23) bookDate," +
                "CONVERT(varchar(100), fplanDate, 23) planDate, (case when (DATEDIFF(DAY, fplanDate, GETDATE())<0) then 0 else DATEDIFF(DAY, fplanDate, GETDATE()) end ) overDays,st.tname saler,saleG.fname salerGroup, sj.FLASTCONTACTDATE lastcontactDate,sj.FlastContactContent lastContactContent";

       String from=" from TBOOKINGVOUCHER ht " +
       	"LEFT JOIN TSALEOPPORUNITY sj ON ht.FSALEOPPORUNITY=sj.foid  "+
       	"LEFT JOIN troom room ON room.foid=ht.froom  "+
	    "LEFT JOIN TCUSTOMER cus ON sj.FCUSTOMER=cus.foid "+
	    " LEFT JOIN TRentPropertyType yt on yt.foid=sj.FRentPropertyType  "+
        "LEFT JOIN TSysCoreStaff st ON ht.fsales = st.toid "+
        "LEFT JOIN TSALEGROUP saleG ON saleG.foid = ht.fsalegroup "+commonFrom;
        String where=" where ht.fStatus=3 " +//取有效的预约单
                " and fplanDate-"+days+"<=GETDATE() and fplanDate-"+days+"+"+daysTo+">=GETDATE() "+swhere+commonWhere;

       //查询对应的总记录数
        int count=0;
        List counts=this.getBfpDao().findBySQL("select count(*) "+from+where);
        if(counts!=null && counts.size()>0)
        {
            List datas=(List)counts.get(0);
            count= ((Number)datas.get(0)).intValue();
        }
        result.put("totalNumber", count);
        //查询
        String sql=select+from+where;
        System.out.println(sql);
        if(!parMap.containsKey("total"))
        {
            List rs=this.getBfpDao().findBySQLPage(sql," bookDate ", pageSize, page);
            result.put("rows", rs);
        }
        Page pageBean=new Page();
        pageBean.setPageSize(pageSize);
        pageBean.setCurrentPage(page);
        pageBean.setTotalNumber(count);
        pageBean.autoCalculate();
        result.put("page", pageBean);
        return result;
    }
    
    /**
     * 查询应缴款提醒信息
     * @param parMap
     * @param pageSize
     * @param page
     * @return
     * @throws BfpException
     */
    public Map findRentShouldPayTipData(Map<String, String> parMap,int pageSize,int page) throws BfpException
    {
        //提醒天数,单位天
        int days=0;
        int daysTo=0;
        String project=sqlText(parMap.get("project"));
        String company=sqlText(parMap.get("company"));
        String sql2="select freminderDays,freminderDaysTo from TRENTPROPERTYCONFIG "+
        " where fcompanyOid='"+company+"' and fproject = '"+project+"'";
        List lst=this.getBfpDao().findBySQL(sql2);
        if(CollectionUtils.isNotEmpty(lst))
        {
            List l=(List)lst.get(0);
            days=NumberUtils.getInt(l.get(0));
            daysTo=NumberUtils.getInt(l.get(1));
        }else{
            sql2="select freminderDays,freminderDaysTo from TRENTPROPERTYCONFIG "+
            " where fcompanyOid='"+company+"' and fproject is null";
            List lstGS=this.getBfpDao().findBySQL(sql2);
            if(CollectionUtils.isNotEmpty(lstGS))
            {
                List l=(List)lstGS.get(0);
                days=NumberUtils.getInt(l.get(0));
                daysTo=NumberUtils.getInt(l.get(1));
            }
        }

        Map result=new HashMap();
        StrBuilder swhere=new StrBuilder();
        String projectConds=StringUtils.isEmpty(parMap.get("project"))?"":" and ht.fproject in "+StringUtils.commaStrToSqlInValue(project);
        swhere.append(" and ht.fcompanyOid='"+company+"' " +
                                 "and ht.foid is not null ");
                swhere.append(projectConds);
                //氏名、房间号、经营品牌、负责人、电话
                String keyWordC="";
                if(!StringUtils.isEmpty(parMap.get("keywords")))
                {
                    keyWordC=parMap.get("keywords").replace("'", "''");
                    swhere.append("  and (cus.fName  like'%"+keyWordC+"%' " +
                                "or ht.froomno like '%"+keyWordC+"%' " +
                            "or sj.fmanageBrand like '%"+keyWordC+"%' "+
                            "or st.tname like '%"+keyWordC+"%' " +
                    		" or cus.FLINKTEL like '%"+keyWordC+"%' )");
                }
                
                QueryHelper helper=QueryHelper.instance(getLoginNo());
                 /********************************权限控制********************************/
                 String commonWhere=" and ( 1<>1 "+helper.getSaleOpporunityQuery("sj")+")";
                 String commonFrom=helper.getCommonQueryFrom("sj", "SaleOpporunity");
                 /********************************权限控制********************************/
        String select="SELECT ht.foid contractid,sj.foid cusOid, "+
        		" case ht.fStatus when 1 then '保存' when 2 then '提交'" +
        		" when 3 then '有效' " +
        		" when 4 then '回收'" +
        		" when 7 then '作废' " +
        		" when 8 then '关闭' " +
        		" end as status, ht.FroomNo room,FSUMRENTAREA rentArea,cus.fname cusName,cus.FLINKTEL tel,sj.fmanageBrand, yt.fname rentPropertyType,CONVERT(varchar(100), favailableDate, 23) beginDate," +
                "CONVERT(varchar(100), finavailableDate, 23) endDate," +
                "CONVERT(varchar(100), frentDeadline, 23) rentDeadline, (case when (DATEDIFF(DAY, book.fshouldPayMentDate, GETDATE())<0) then 0 else DATEDIFF(DAY, book.fshouldPayMentDate, GETDATE()) end ) overDays,st.tname saler,saleG.fname salerGroup, sj.FLASTCONTACTDATE lastcontactDate,sj.FlastContactContent lastContactContent,book.FshouldPayMent shouldPay,book.FhavePayment havePay,CONVERT(varchar(100), book.fshouldPayMentDate, 23) payDate,"+
                "mn.fname moneyName  ";

       String from=" from TRECEIVABLEMONEY ys  " +
       	"LEFT JOIN TSERVICECOMEGOBOOK book on book.fmclassNameOid=ys.foid  "+
	    "LEFT JOIN TMoneyName mn on book.fmoneyName=mn.foid "+
	    " LEFT JOIN TRENTSIGNNING ht on ys.entityoid=ht.foid  "+
       	"LEFT JOIN TSALEOPPORUNITY sj ON ht.FSALEOPPORUNITY=sj.foid  "+
	    "LEFT JOIN TCUSTOMER cus ON sj.FCUSTOMER=cus.foid "+
	    " LEFT JOIN TRentPropertyType yt on yt.foid=sj.FRentPropertyType  "+
        "LEFT JOIN TSysCoreStaff st ON ht.fsaleman = st.toid "+
        "LEFT JOIN TSALEGROUP saleG ON saleG.foid = ht.fsalegroup "+commonFrom;
        String where=" where ys.fStatus=3" +//租赁应收款
        " and book.fshouldPayMentDate-"+days+"<=GETDATE() "+
        " and book.fshouldPayMentDate-"+days+"+"+daysTo+">=GETDATE() and book.FshouldPayMent > isnull(book.fhavepayment,0) "+swhere+commonWhere;

       //查询对应的总记录数
        int count=0;
        List counts=this.getBfpDao().findBySQL("select count(*) "+from+where);
        if(counts!=null && counts.size()>0)
        {
            List datas=(List)counts.get(0);
            count= ((Number)datas.get(0)).intValue();
        }
        result.put("totalNumber", count);
        //查询
        String sql=select+from+where;
        System.out.println(sql);
        if(!parMap.containsKey("total"))
        {
            List rs=this.getBfpDao().findBySQLPage(sql," endDate ", pageSize, page);
            result.put("rows", rs);
        }
        Page pageBean=new Page();
        pageBean.setPageSize(pageSize);
        pageBean.setCurrentPage(page);
        pageBean.setTotalNumber(count);
        pageBean.autoCalculate();
        result.put("page", pageBean);
        return result;
    }
    
    /**
     * 查询逾期未缴款提醒信息
     * @param parMap
     * @param pageSize
     * @param page
     * @return
     * @throws BfpException
     */
    public Map findRentUnPayTipData(Map<String, String> parMap,int pageSize,int page) throws BfpException
    {
        //提醒天数,单位天
        int days=0;
        int daysTo=0;
        String project=sqlText(parMap.get("project"));
        String company=sqlText(parMap.get("company"));
        String sql2="select funPayTipDays,funPayTipDaysTo from TRENTPROPERTYCONFIG "+
        " where fcompanyOid='"+company+"' and fproject = '"+project+"'";
        List lst=this.getBfpDao().findBySQL(sql2);
        if(CollectionUtils.isNotEmpty(lst))
        {
            List l=(List)lst.get(0);
            days=NumberUtils.getInt(l.get(0));
            daysTo=NumberUtils.getInt(l.get(1));
        }else{
            sql2="select funPayTipDays,funPayTipDaysTo from TRENTPROPERTYCONFIG "+
            " where fcompanyOid='"+company+"' and fproject is null";
            List lstGS=this.getBfpDao().findBySQL(sql2);
            if(CollectionUtils.isNotEmpty(lstGS))
            {
                List l=(List)lstGS.get(0);
                days=NumberUtils.getInt(l.get(0));
                daysTo=NumberUtils.getInt(l.get(1));
            }
        }

        Map result=new HashMap();
        StrBuilder swhere=new StrBuilder();
        String projectConds=StringUtils.isEmpty(parMap.get("project"))?"":" and ht.fproject in "+StringUtils.commaStrToSqlInValue(project);
        swhere.append(" and ht.fcompanyOid='"+company+"' " +
                                 "and ht.foid is not null ");
                swhere.append(projectConds);
                //氏名、房间号、经营品牌、负责人、电话
                String keyWordC="";
                if(!StringUtils.isEmpty(parMap.get("keywords")))
                {
                    keyWordC=parMap.get("keywords").replace("'", "''");
                    swhere.append("  and (cus.fName  like'%"+keyWordC+"%' " +
                                "or ht.froomno like '%"+keyWordC+"%' " +
                            "or sj.fmanageBrand like '%"+keyWordC+"%' "+
                            "or st.tname like '%"+keyWordC+"%' " +
                    		" or cus.FLINKTEL like '%"+keyWordC+"%' )");
                }
                
                QueryHelper helper=QueryHelper.instance(getLoginNo());
                 /********************************权限控制********************************/
                 String commonWhere=" and ( 1<>1 "+helper.getSaleOpporunityQuery("sj")+")";
                 String commonFrom=helper.getCommonQueryFrom("sj", "SaleOpporunity");
                 /********************************权限控制********************************/
        String select="SELECT ht.foid contractid,sj.foid cusOid, "+
        		" case ht.fStatus when 1 then '保存' when 2 then '提交'" +
        		" when 3 then '有效' " +
        		" when 4 then '回收'" +
        		" when 7 then '作废' " +
        		" when 8 then '关闭' " +
        		" end as status, ht.FroomNo room,FSUMRENTAREA rentArea,cus.fname cusName,cus.FLINKTEL tel,sj.fmanageBrand, yt.fname rentPropertyType,CONVERT(varchar(100), favailableDate, 23) beginDate," +
                "CONVERT(varchar(100), finavailableDate, 23) endDate," +
                "CONVERT(varchar(100), frentDeadline, 23) rentDeadline, (case when (DATEDIFF(DAY, book.fshouldPayMentDate, GETDATE())<0) then 0 else DATEDIFF(DAY, book.fshouldPayMentDate, GETDATE()) end ) overDays,st.tname saler,saleG.fname salerGroup, sj.FLASTCONTACTDATE lastcontactDate,sj.FlastContactContent lastContactContent,book.FshouldPayMent shouldPay,book.FhavePayment havePay,CONVERT(varchar(100), book.fshouldPayMentDate, 23) payDate,"+
                "mn.fname moneyName ";

       String from=" from TRECEIVABLEMONEY ys  " +
       	"LEFT JOIN TSERVICECOMEGOBOOK book on book.fmclassNameOid=ys.foid  "+
	    "LEFT JOIN TMoneyName mn on book.fmoneyName=mn.foid "+
	    " LEFT JOIN TRENTSIGNNING ht on ys.entityoid=ht.foid  "+
       	"LEFT JOIN TSALEOPPORUNITY sj ON ht.FSALEOPPORUNITY=sj.foid  "+
	    "LEFT JOIN TCUSTOMER cus ON sj.FCUSTOMER=cus.foid "+
	    " LEFT JOIN TRentPropertyType yt on yt.foid=sj.FRentPropertyType  "+
        "LEFT JOIN TSysCoreStaff st ON ht.fsaleman = st.toid "+
        "LEFT JOIN TSALEGROUP saleG ON saleG.foid = ht.fsalegroup "+commonFrom;
        String where=" where ys.fStatus=3" +//租赁应收款
        " and book.fshouldPayMentDate-"+days+"<=GETDATE() "+
        " and book.fshouldPayMentDate-"+days+"+"+daysTo+">=GETDATE() and book.FshouldPayMent > isnull(book.fhavepayment,0) and getdate()>book.fshouldPayMentDate "+swhere+commonWhere;

       //查询对应的总记录数
        int count=0;
        List counts=this.getBfpDao().findBySQL("select count(*) "+from+where);
        if(counts!=null && counts.size()>0)
        {
            List datas=(List)counts.get(0);
            count= ((Number)datas.get(0)).intValue();
        }
        result.put("totalNumber", count);
        //查询
        String sql=select+from+where;
        System.out.println(sql);
        if(!parMap.containsKey("total"))
        {
            List rs=this.getBfpDao().findBySQLPage(sql," endDate ", pageSize, page);
            result.put("rows", rs);
        }
        Page pageBean=new Page();
        pageBean.setPageSize(pageSize);
        pageBean.setCurrentPage(page);
        pageBean.setTotalNumber(count);
        pageBean.autoCalculate();
        result.put("page", pageBean);
        return result;
    }

	/**
	 * Absent conditions become empty strings, which the overload treats as no filter.
	 */
	public Map findRentCustomerReportPage(Map conds, int pageSize, int page)
			throws BfpException {
		String company = conds.get("company") == null ? "" : conds.get("company").toString();
		String project = conds.get("project") == null ? "" : conds.get("project").toString();
		String Intentiondemand = conds.get("Intentiondemand") == null ? "" : conds.get("Intentiondemand").toString();
		String salegroup = conds.get("salegroup") == null ? "" : conds.get("salegroup").toString();
		String saler = conds.get("saler") == null ? "" : conds.get("saler").toString();
		String begindate = conds.get("begindate") == null ? "" : conds.get("begindate").toString();
		String enddate = conds.get("enddate") == null ? "" : conds.get("enddate").toString();
		String obtainType = conds.get("obtainType") == null ? "" : conds.get("obtainType").toString();
		String customerType = conds.get("customerType") == null ? "" : conds.get("customerType").toString();
		String customerCategory = conds.get("customerCategory") == null ? "" : conds.get("customerCategory").toString();
		String CustomerLevel = conds.get("CustomerLevel") == null ? "" : conds.get("CustomerLevel").toString();
		String opporunitySalePhase = conds.get("opporunitySalePhase") == null ? "" : conds.get("opporunitySalePhase").toString();
		String salechannel = conds.get("salechannel") == null ? "" : conds.get("salechannel").toString();
		String media = conds.get("media") == null ? "" : conds.get("media").toString();
		String mediaLine = conds.get("mediaLine") == null ? "" : conds.get("mediaLine").toString();
		String questionnaire = conds.get("questionnaire") == null ? "" : conds.get("questionnaire").toString();
		return findRentCustomerReportPage(company, project, Intentiondemand,
				salegroup, saler, begindate, enddate, obtainType, customerType,customerCategory,
				CustomerLevel, opporunitySalePhase, salechannel, media,
				mediaLine,questionnaire,conds, pageSize, page);
	}

	/**
	 * Builds the count and paged queries from the given filters. Returns a map with totalNumber,
	 * the count over all pages, and rows, the current page enriched with labels and answers.
	 */
	public Map findRentCustomerReportPage(String company, String project,
			String Intentiondemand, String salegroup, String saler,
			String begindate, String enddate, String obtainType,
			String customerType,String customerCategory, String CustomerLevel,
			String opporunitySalePhase, String salechannel, String media,
			String mediaLine,String questionnaire, Map conds, int pageSize, int page)
			throws BfpException {
		
		String OldSales = conds.get("OldSales") == null ? "" : conds.get("OldSales").toString();
		String customerSource = conds.get("customerSource") == null ? "" : conds.get("customerSource").toString(); //客户来源
		String isTurnVisit = conds.get("isTurnVisit") == null ? "" : conds.get("isTurnVisit").toString(); // 是否转访  2-转访，3-未转访
		
		// Values are escaped before they are placed into quoted SQL. obtainType is not escaped
		// because it is only compared with constants.
		company = sqlText(company);
		project = sqlText(project);
		Intentiondemand = sqlText(Intentiondemand);
		salegroup = sqlText(salegroup);
		saler = sqlText(saler);
		begindate = sqlText(begindate);
		enddate = sqlText(enddate);
		customerType = sqlText(customerType);
		customerCategory = sqlText(customerCategory);
		CustomerLevel = sqlText(CustomerLevel);
		opporunitySalePhase = sqlText(opporunitySalePhase);
		salechannel = sqlText(salechannel);
		media = sqlText(media);
		mediaLine = sqlText(mediaLine);
		questionnaire = sqlText(questionnaire);
		OldSales = sqlText(OldSales);
		
		String companycond = StringUtils.isEmpty(company) ? "" : " and org.foid = '"+company+"' ";
		// A comma-separated list becomes an IN list. For example, "a,b" turns into ('a','b'). The
		// other multi-value filters below follow the same pattern.
		String projectcond = StringUtils.isEmpty(project) ? "" : " and project.fOid in ("+ "'" + project.replace(",", "','") + "'"+ ") ";
		//数据权限
		projectcond += "  and (tsale.fproject in (select foid from getProjectAuthorizeTable('"+sqlText(getUser().getCode())+"')) or tsale.fproject is NULL)  ";
	
		String salegroupcond = (salegroup == null || "".equals(salegroup)) ? ""
				: " and sgroup.fOid in ("+"'" + salegroup.replace(",", "','") + "'"+") ";
		// Saler ids are matched both as project staff and as member-line ids, so either kind of id
		// may be passed.
		String salercond = (saler == null || "".equals(saler)) ? ""
				: " and (sgline.FPROJECTSTAFF in ("+ "'" + saler.replace(",", "','") + "'"
						+ ") or sgline.foid in (" + "'" + saler.replace(",", "','") + "'" + ")) ";
		String begincond = "";
		if (StringUtils.isNotEmpty(begindate))
			begincond = " and tsale.ffirstDate>='" + begindate + "' ";
		String endcond = "";
		if (StringUtils.isNotEmpty(enddate))
			endcond = " and tsale.ffirstDate<='" + enddate + "' ";
		String finddatecond = begincond + endcond;
	
		String Intentiondemandcond = StringUtils
				.isEmpty(Intentiondemand) ? ""
				: " and ( customer.fName like '%" + Intentiondemand
						+ "%' " + " or customer.flinkTel like '%"
						+ Intentiondemand + "%' "
						+ " or tsale.frequirement like '%"
						+ Intentiondemand + "%' "
						+ " or customer.fcertificateID like '%"
						+ Intentiondemand + "%' "
						+ " or tsale.frequirement like '%"
						+ Intentiondemand + "%'"
						+ " or sc.fname like '%"
						+ Intentiondemand + "%'"
						+ " ) ";

		// This condition is always added. With no OldSales given it becomes like '%%', and that
		// still matches rows whose FOLDSALES is null because of isnull.
		String OldSalescond = " and isnull(tsale.FOLDSALES,'') like '%"+ OldSales +"%'";

		
        String obtainTypeCond="";
        // Value 2 means type-1 follow types without electric visit, 3 means type-2 follow types,
        // and 4 means type-1 with electric visit. Any other value adds no filter.
        if(StringUtils.isNotEmpty(obtainType) && obtainType.equals("2")){             //客户来源
        	obtainTypeCond= " and tsale.fobtainType in (select tftype.foid from tFollowType tftype where tftype.fGetOpportunityType = 1) and tsale.felectricToVisit=0 ";
           }else if(StringUtils.isNotEmpty(obtainType) && obtainType.equals("3")){
        	obtainTypeCond= " and tsale.fobtainType in (select tftype.foid from tFollowType tftype where tftype.fGetOpportunityType = 2)";
        }
        else if(StringUtils.isNotEmpty(obtainType) && obtainType.equals("4")){
        	obtainTypeCond= " and tsale.fobtainType in (select tftype.foid from tFollowType tftype where tftype.fGetOpportunityType=1 ) and tsale.felectricToVisit=1 ";
        }
		
        String customerSourceCond=""; //渠道来源
        // Value 2 keeps sales that have a sale channel and 3 keeps those without one. Any other
        // value adds no filter.
        if(StringUtils.isNotEmpty(customerSource) && customerSource.equals("2")){  
        	customerSourceCond=" and tsale.FSALECHANNEL is not null ";
            }else if(StringUtils.isNotEmpty(customerSource) && customerSource.equals("3")){
            	customerSourceCond=" and tsale.FSALECHANNEL is null ";
        }
        
        
        String isTurnVisitCond=""; //是否转访
        // Value 2 keeps sales that were turned into a visit and 3 keeps the rest. This relies on
        // the gjxx join in from1.
        if(StringUtils.isNotEmpty(isTurnVisit) && isTurnVisit.equals("2")){ //转访          
        	isTurnVisitCond=" and gjxx.FSALEOPPORUNITY is not null ";
        }else if(StringUtils.isNotEmpty(isTurnVisit) && isTurnVisit.equals("3")){//未转访
        	isTurnVisitCond=" and gjxx.FSALEOPPORUNITY is null ";
        }
		
		String customerTypeCond = StringUtils
				.isEmpty(customerType) ? ""
				: " and customer.fcustomerType in ('"
						+ customerType.replace(",", "','") + "')";
		String customerCategoryCond = StringUtils
				.isEmpty(customerCategory) ? ""
						: " and customer.fCustomerCategory in ("+ "'" + customerCategory.replace(",", "','") + "'"
								+ ")";
		String CustomerLevelCond = StringUtils
				.isEmpty(CustomerLevel) ? "" : " and tsale.fOPPORUNITYLEVEL in ("+ "'" + CustomerLevel.replace(",", "','") + "'"
						+ ")";
		String opporunitySalePhasecond = StringUtils
				.isEmpty(opporunitySalePhase) ? ""
				: " and tsale.fopporunitySalePhase in ('"
						+ opporunitySalePhase.replace(",", "','") + "') ";
		String salechannelcond = StringUtils.isEmpty(salechannel) ? ""
				: " and tsale.fsaleChannel in ("+ "'" + salechannel.replace(",", "','") + "'"
						+ ")";
		String mediacond = StringUtils.isEmpty(media) ? ""
				: " and tsale.fmedia ='" + media + "' ";
		String mediaLinecond = StringUtils.isEmpty(mediaLine) ? ""
				: " and tsale.fmediaLine in ("+ "'" + mediaLine.replace(",", "','") + "'"
						+ ")";
		
		String unTraceDays = (String) conds.get("unTraceDays");
		// The number of days is compared as a quoted literal, so SQL Server converts it to the
		// integer type of DATEDIFF. Text that is not a number makes the query fail.
		String unTraceDaysWhere = StringUtils.isEmpty(unTraceDays) ? "" : " and DATEDIFF(day,tsale.flastcontactDate,GETDATE())>='" + sqlText(unTraceDays) + "'";
		
		String followTypeCon = StringUtils.isEmpty((String) conds.get("followType")) ? "" : " and tsale.FOBTAINTYPE in "+ StringUtils.commaStrToSqlInValue(sqlText((String)conds.get("followType"))) ;
		
		String brand = (String)conds.get("brand");
		String brandCond = StringUtils.isEmpty(brand) ? "" : " and tsale.fmanageBrand like '%"+sqlText(brand)+"%'";
		
		String brandType = (String)conds.get("brandType");
		String brandTypeCond = StringUtils.isEmpty(brandType) ? "" : " and tsale.fbrandType = '"+sqlText(brandType)+"'";
		
		
		String rentPropertyType = (String)conds.get("propertyType");
		String rentPropertyTypeCond = StringUtils.isEmpty(rentPropertyType) ? "" : " and yt.fallname like '%"+sqlText(rentPropertyType)+"%'";
		
		String select1 = " SELECT distinct tsale.fOid as saleOid, (select stuff(( select ','+ staff.tname from TSaleOpporunityStaffRel unsale,TSYSCORESTAFF staff " +
							" where  unsale.fStaffOid=staff.toid" +
							" and unsale.fSaleOpporunityOid =tsale.foid  ORDER BY unsale.fSaleOpporunityOid  asc for xml path('')),1,1,'')) as unionSales," +
							"\tproject.fcode as pcode," +
							"project.fName as pName," +
									"project.fName as projectName, "
									+ "customer.fName as name, "
									+ "customer.FOFFICETEL as tel," +
											"customer.fhomeTel as homeTel," +
											"customer.fmobile as mobile," +
											"customer.flinkTel as linkTel, "
									+ "(' '+customer.fcertificateID+' ') as certificateID,"
									+"customer.FCERTIFICATEADDRESS as CERTIFICATEADDRESS, "
									+ "customer.faddress as faddress, "
									+ "( select fName from tFollowType tf where tf.fOid = tsale.fobtainType) as obtainType, "
									+ "convert(date,tsale.ffirstDate,23) as firstDate, "
									+ "customer.fcustomerType as opportunityDL, "
									+ "( select fName from TCustomerCategory tc where tc.fOid = customer.fCustomerCategory) as opportunityType, "
									+ "(select fName from TOPPORUNITYLEVEL topp where topp.fOid = tsale.fOPPORUNITYLEVEL) as opporunityLevel, "
									+ "tsale.fopporunitySalePhase as opporunitySalePhase, "
									+ "tsale.fopporunityType as saleType, "
									+ "tsale.frequirement as requirement, sc.fname as saleChannel, md.fname as media,(case when felectricToVisit=1 then '是' else '否' end) electricToVisit, "
									+ "mdl.flineName as mediaLine, "
									+ "sgroup.fname as salegroup, "
									+ "sgline.FstaffName as saler, convert(date,tsale.flastcontactDate,23)  as recentlydate," +
											" tsale.flastContactContent as lastContactContent," +
											"tsale.FOLDSALES as oldSales, " +
											 " gjxx.FTRACEDATE as turnVisitDate," +
					                           "(Case When gjxx.FSALEOPPORUNITY is null then '否' else '是' End) as turnVisit," +
					                           "  tsale.fmanageBrand brand," +
					                           "bt.fname brandType,yt.fallname propertyType "                         
									
									;
		QueryHelper helper = QueryHelper.instance(getLoginNo());
		// The clause starts with a false term so that helper.getSaleOpporunityQuery can append OR
		// terms. When it adds none, the whole condition is false and no rows match.
		String commonWhere = " and ( 1<>1 " + helper. getSaleOpporunityQuery("tsale") + ")";
		String commonFrom = helper.getCommonQueryFrom("tsale", "SaleOpporunity") ;
		
		String from1 = " FROM TSALEOPPORUNITY tsale "
				+ " left join TAdvertisingMedia md on tsale.fmedia = md.FOID "
				+ " left join TAdvertisingMediaLine mdl on tsale.fmediaLine = mdl.FOID "
				+ " left join TORGUNIT org on tsale.fCompanyOid = org.FOID "
				+ " left join TSaleChannel sc on tsale.fsaleChannel = sc.FOID "
				+ " left join tproject project on tsale.FPROJECT = project.fOid "
				+ " left join TCUSTOMER customer on tsale.FCUSTOMER = customer.fOid "
				+ " left join TSALEGROUP sgroup on tsale.FSALEGROUP = sgroup.fOid "
				+ " left join TSALEGROUPMEMBERLINE sgline on sgroup.fOid = sgline.fParent and tsale.FSALES = sgline.FPROJECTSTAFF "
			    + " Left Join ( "
			    + "\tSelect FSALEOPPORUNITY,Sum(RowNum) as RowNum,Max(FTRACEDATE) as FTRACEDATE "
	            + "\tFrom ( "
	            + "  Select ROW_NUMBER () Over (Partition by gj.FSALEOPPORUNITY,gjfs.FGETOPPORTUNITYTYPE Order by gj.FTRACEDATE) as RowNum,gj.fOid,gj.FSALEOPPORUNITY, "
	            + "  (Case When gjfs.FGETOPPORTUNITYTYPE = 1 then '' else Convert(varchar(10),gj.FTRACEDATE,21) End) as FTRACEDATE "
	            + "  from TSALEOPPORUNITYTRACE gj Inner Join TFOLLOWTYPE gjfs On gj.FTRACETYPENEW = gjfs.fOid Where gjfs.FGETOPPORTUNITYTYPE in (1,2) and gjfs.fName not like '%渠道%' "
	            + "\t) A Where RowNum = 1 "
	            + "\tGroup by FSALEOPPORUNITY "
	            + ") gjxx On tsale.fOid = gjxx.FSALEOPPORUNITY and RowNum = 2 "
			    + " LEFT JOIN TBrandType bt on bt.foid=tsale.FBrandType "
			+ " LEFT JOIN TRentPropertyType yt on yt.foid=tsale.FRentPropertyType " 
			    + commonFrom
				;

		// Only sale opportunities of type 2 are covered by this report.
		String where1 = " where 1=1 and tsale.fopporunityType=2 "+companycond
				+ projectcond+salegroupcond+salercond+finddatecond+Intentiondemandcond+obtainTypeCond
				+ customerTypeCond+customerCategoryCond+CustomerLevelCond+opporunitySalePhasecond
				+salechannelcond+mediacond+mediaLinecond+followTypeCon+commonWhere+unTraceDaysWhere+OldSalescond+customerSourceCond+isTurnVisitCond
				+brandCond+brandTypeCond+rentPropertyTypeCond
				;
		// 查询总数
		List countLs = getBfpDao().findBySQL("select count( distinct tsale.foid)"+from1+where1);
		// The DAO returns a list of rows and each row is itself a list, so the count is found at
		// position 0 of row 0.
		countLs = (List) countLs.get(0);
		// The cast assumes the driver hands back the count as an Integer.
		int totals = (Integer) countLs.get(0);
		// 查询出结果
		Map result = new LinkedHashMap();
		
		List rs = getBfpDao().findBySQLPage(
				select1+from1+where1, " pcode,firstDate desc ", pageSize, page);
		if (rs != null && !rs.isEmpty()) {
			int index = 1;
			Iterator it = rs.iterator();
			while (it.hasNext()) {
				Map row = (Map) it.next();
				// The index counts from 1 within this page only and does not carry over from
				// earlier pages.
				row.put("index", index);
				index++;
				String tel = row.get("tel")==null ? "" :row.get("tel").toString();
				String homeTel = row.get("homeTel")==null ? "": row.get("homeTel").toString();
				String mobile = row.get("mobile")==null ?"":row.get("mobile").toString();
				String linkTel = row.get("linkTel")==null?"":row.get("linkTel").toString();
				// The office phone is copied under a second key, and the original tel key is kept.
				row.put("officetel", tel);
				if(row.get("opportunityDL")!=null){
					String opportunityDL = row.get("opportunityDL").toString();
					// Short.valueOf throws if a stored code is not numeric. The same is true for
					// the two lookups below.
					row.put("opportunityDL", CustomerTypeCon.getName(Short.valueOf(opportunityDL)));
				}
				if(row.get("opporunitySalePhase")!=null){
					String salep = row.get("opporunitySalePhase").toString();
					row.put("opporunitySalePhase", OpporunitySalePhaseCon.getName(Short.valueOf(salep)));
				}
				if(row.get("saleType")!=null){
					String saleType = row.get("saleType").toString();
					row.put("saleType", rentSaleTypeCon.getName(Short.valueOf(saleType)));
				}
				
				// The question list depends only on the questionnaire, yet it is queried again for
				// each row.
				if(StringUtils.isNotEmpty(questionnaire)){
	                String sql = " select foid from TQuestionnaireLine where fParent ='"+questionnaire+"' and fstatus<>7 order by foid" ;
	                List l = getBfpDao().findBySQL(sql);
	                if(l!=null && !l.isEmpty()){
		                // This runs two queries per question for every row on the page, so a page
		                // of 20 rows and 10 questions costs 20 list queries plus 200 answer
		                // queries.
		                for(int i=0;i<l.size();i++){
		                	String str = "";
		                	String qoid = l.get(i).toString();
			                // Each row comes back wrapped, and the first and last characters are
			                // stripped to leave the bare id. For example, a value whose text is
			                // "[abc]" becomes "abc".
			                qoid = qoid.substring(1,qoid.length()-1);
			                String saleOid = row.get("saleOid")==null?"": row.get("saleOid").toString();
			                sql =" SELECT (case when answer.ftextanswer=1 then answer.fname + ' (' + jgmx.fanswerText + ')' else answer.fname end) from TQuestionnaireAnswer answer  left join TQuestionnaireResultLine jgmx on answer.fOid = jgmx.fanswer  left join TQuestionnaireResult jg on jgmx.fparent=jg.foid  left join TSALEOPPORUNITY sj on jg.fanswersaleopporunity= sj.fOid where jg.fquestionnaire = '"+questionnaire+"' and sj.foid = '"+sqlText(saleOid)+"' "
			                		+" and jgmx.fquestion ='"+sqlText(qoid)+"' ";
			                List li = getBfpDao().findBySQL(sql);
			                if(li!=null && !li.isEmpty()){
			                	for(int c=0;c<li.size();c++){
			                		 String s = li.get(c).toString();
			                		 // Each answer is stripped of its wrapping characters the same
			                		 // way and joined with a trailing comma, which is removed when
			                		 // the value is stored.
			                		 str +=s.substring(1,s.length()-1)+",";
			                	}
			                	
			                }
			                if(StringUtils.isNotEmpty(str)){
			                	// The key uses the position of the question in the ordered
			                	// question list, so answer_0 is the first question by foid. A
			                	// question with no answer for this sale leaves that key absent
			                	// rather than empty.
			                	row.put("answer_"+i, str.substring(0, str.length()-1));
			                }
		                } 
	                }

				}
				
			}
		}
		
		result.put("totalNumber", totals);
		result.put("rows", rs);
		return result;
	}

	/*
	 * Builds and runs the paged rent-payment report query from the given filter values.
	 * Single quotes in filter values are doubled so they stay inside the SQL string literals.
	 */
	public Map findRentPayReportInfoPage(String company, String project, String building, String room, String cusName, String moneyName,
			String availableDate_XY, String availableDate_DY, String salegroup, String saler,String customerCategory,
			String billType, String jsfs, String account, String subStatus, String payer,String voucherType, Map conds, int pageSize, int page)
			throws BfpException {
		String companyoid = "";
		String projectOid = "";
		String building1 = "";
		String room1 = "";
		String cusName1 = "";
		String feeNames = "";
		String signDate1 = "";
		String signDate2 = "";
		

		
		String salegroupcond = "";
		String customerCategorycond="";
		String salercond = "";
		String voucherTypeStr="";
		

		String billTypeStr = "";
		String jsfsStr = "";
		String accountStr = "";
		String subStatusStr = "";
		if (!StringUtils.isEmpty(company)) {
			companyoid = " and  p.fCompanyOid ='" + company.replace("'", "''") + "' ";
		}
		
		if (!StringUtils.isEmpty(project)) {
			projectOid = " and  p.foid='" + project.replace("'", "''") + "' ";
		}
		if (!StringUtils.isEmpty(building)) {
			building1 = " and   room.FBUILDING in "
					+ StringUtils.commaStrToSqlInValue(building);
		}

		if (!StringUtils.isEmpty(room)) {
			room1 = " and room.FNAME like'%" + room.replace("'", "''") + "%' ";
		}
		if (!StringUtils.isEmpty(cusName)) {
			cusName1 = " and ((cus.FNAME like '%"
					+ cusName.replace("'", "''")
					+ "%' ) or (skd.FcurrentAccountName like '%"
					+ cusName.replace("'", "''")
					+ "%' ) ) ";
		}
		
		if (!StringUtils.isEmpty(moneyName)) {
			feeNames = "   and wl.Fmoneyname in ('"
					+ moneyName.replace("'", "''").replaceAll(",", "','")
					+ "') ";
		}
		java.sql.Date date = new java.sql.Date(System.currentTimeMillis());
		String dateString = date.toString();
		if (!StringUtils.isEmpty(availableDate_XY)) {

			signDate1 = "  and skd.Fvoucherdate >= '" + availableDate_XY.replace("'", "''") + "'";
		}

		if (!StringUtils.isEmpty(availableDate_DY)) {

			signDate2 = " and skd.Fvoucherdate  <='"
					+ availableDate_DY.replace("'", "''") + "'";
		}
		if (salegroup != null && !"".equals(salegroup)) {
			salegroupcond = " and  saleOppr.FSALEGROUP = '" + salegroup.replace("'", "''") + "'";
		}
		if (saler != null && !"".equals(saler)) {
			salercond = " and sign.fsaleMan in (select fprojectStaff from TSALEGROUPMEMBERLINE where foid='" + saler.replace("'", "''") + "') ";
		}
		if (customerCategory != null && !"".equals(customerCategory)){
			customerCategorycond = " and  cus.FCUSTOMERCATEGORY = '" + customerCategory.replace("'", "''") +"'";
		}
		if(billType != null && !"".equals(billType)){
			billTypeStr = " and  skd.fbillType = '"+billType.replace("'", "''") +"' ";
		}
		if(jsfs != null && !"".equals(jsfs)){
			jsfsStr = " and  skd.fbalanceMode = '" + jsfs.replace("'", "''") +"'";
		}
		if(account != null && !"".equals(account)){
			accountStr = " and  skd.fbankAccount = '" + account.replace("'", "''") +"'";
		}
		if(subStatus != null && !"".equals(subStatus)){
			subStatusStr = " and sign.fstatus='"+ subStatus.replace("'", "''") +"'";
		}
		if(!StringUtils.isEmpty(voucherType)){
			voucherTypeStr = " and book.fmclassOid='"+voucherType.replace("'", "''")+"'";
		}
		String brand = (String)conds.get("brand");
		String brandCond = StringUtils.isEmpty(brand)?"":(" and sign.fmanageBrand like '%"+brand.replace("'", "''")+"%'");
		String brandType = (String)conds.get("brandType");
		String brandTypeCond = StringUtils.isEmpty(brandType)?"" : (" and sign.fbrandType = '"+brandType.replace("'", "''")+"'");
		String contractType = (String)conds.get("contractType");
		String contractTypeCond = StringUtils.isEmpty(contractType)?"" : (" and sign.fcontractType = '"+ contractType.replace("'", "''") +"'");
		String rentPropertyType = (String)conds.get("propertyType");
		String rentPropertyTypeCond = StringUtils.isEmpty(rentPropertyType)?"" : (" and yt.fallname like '%"+rentPropertyType.replace("'", "''") +"%'");
		String select="SELECT isnull(sign.fmanageBrand,sj.fmanageBrand) brand,isnull(bt.fname,bt2.fname) brandType,isnull(yt.fallName,yt2.fallName) propertyType, "
				+ "contractType=isnull(con.fname, ''),isnull(st.tname,st2.tname) as salesDesc,pj.fname as billType,skd.FcollectingBank bank,bankAccount.faccount as account, "
				+ "book.fmclassoid,wl.foid oid , mone.fname moneyName, convert(date,skd.Fvoucherdate,23)   payDate,wl.FNOWPAYMENT as nowPayment,yg.tname, "
				+ "case when ( skd.FvoucherID is null ) then '' else skd.FvoucherID end as skdh,   sign.foid signOid ,g.fcode gcode ,p.fcode projectcode,skd.entityoid cusOid,"
				+ "room.foid roomOid,\tisnull(room.fname,'') room,"
				+ "p.fname projectName,book.fmclassnameoid,   skd.FMODENUM,js.fname as jsfs,   isnull(cus.fname,kh.fname) as cusName,isnull(cus.flinktel,kh.flinktel) fofficetel,skd.foid as skdid,\tbui.fname building,bui.fcode buildingcode,  "
				+ "  case fmclassoid when 'A_BookingVoucher' then '意向单' when 'SubscriptionUnsubscribe' then '退订单' else  '签约单' END AS VoucherNo,  skd.fremark as remark, sign.foid contractid, "
				+ "haveBackMoney=(select isnull(sum(fnowMoney),0.00) from ttransferMoneyLine where fparent=wl.foid)  ";
			String sql = "";
			String from = " FROM TFINANCECOLLECTMAKELine wl  inner JOIN TFINANCECOLLECTMAKE skd ON skd.foid=wl.fparent  inner JOIN TSERVICECOMEGOBOOK book ON book.foid=wl.FBOOKOID  "
							+ "LEFT JOIN TRECEIVABLEMONEY h ON book.fmclassnameoid=h.foid  LEFT JOIN Trentsignning sign ON sign.foid=h.entityoid  "
							+ "LEFT JOIN TORGUNIT g ON g.fOid = h.fCompanyOid LEFT JOIN TMENUMERATIONLITERAL pj ON pj.fid = skd.FBILLTYPE and FMENUMERATIONTYPE='890807031418902602'  "
							+ "LEFT JOIN TPROJECT p ON p.fOid = book.FPROJECT left join TSALEOPPORUNITY saleOppr on saleOppr.foid=sign.fSALEOPPORUNITY  "
							+ "left JOIN TCUSTOMER cus ON saleOppr.fcustomer = cus.foid  left JOIN TROOM room ON room.foid = wl.FHOURSEID left JOIN TBUILDING bui ON room.fBUILDING = bui.foid "
							+ "LEFT JOIN TSysCoreStaff yg ON skd.fgestor = yg.toid LEFT JOIN TBALANCEMODE js ON skd.FBALANCEMODE = js.foid LEFT JOIN TBANKACCOUNT bankAccount  ON skd.fbankAccount = bankAccount.foid  "
							+ "left join TMONEYNAME mone on mone.foid= wl.FmoneyName  "
							+ "LEFT JOIN TBrandType bt on bt.foid=sign.FBrandType  LEFT JOIN TRentPropertyType yt on yt.foid=sign.FRentPropertyType  "
							+ "LEFT JOIN TRENTCONTRACTTYPE con ON con.foid = sign.FCONTRACTTYPE LEFT JOIN TSysCoreStaff st ON sign.fsaleman = st.toid  "
							+ "LEFT JOIN TBOOKINGVOUCHER sub on sub.foid=book.fmclassNameoid  left join TSALEOPPORUNITY sj on sj.foid=sub.fSALEOPPORUNITY  "
							+ "left JOIN TCUSTOMER kh ON sj.fcustomer = kh.foid  LEFT JOIN TSysCoreStaff st2 ON sj.fsales = st2.toid  LEFT JOIN TBrandType bt2 on bt2.foid=sj.FBrandType  LEFT JOIN TRentPropertyType yt2 on yt2.foid=sj.FRentPropertyType ";
							
			String where = " where skd.fstatus in(2,3) and book.FInExpenseTyep=2 "
								+ companyoid
								+ projectOid
								+ building1
								+ room1
								+ cusName1
								+ signDate1
								+ signDate2
								+ feeNames
								+ salegroupcond
								+ salercond
								+ customerCategorycond
								+ billTypeStr
								+ jsfsStr
								+ accountStr
								+ voucherTypeStr
								+ brandCond
								+ brandTypeCond
								+ contractTypeCond
								+ rentPropertyTypeCond
								+ " and  p.foid in (select foid from [dbo].[getProjectAuthorizeTable] ('"
								+ getUser().getCode() + "'))";
			sql = select + from + where;
			System.out.println(sql);
			Map result = new LinkedHashMap();
			List counts = getBfpDao().findBySQL("select count(*) " + from + where);
			int count = 0;
			if (counts != null && counts.size() > 0) {
				count = ((Number) ((List) counts.get(0)).get(0)).intValue();
			}
			result.put("totalNumber", count);
			sql = select + from + where;
			List rs = getBfpDao().findBySQLPage(sql, "projectcode,payDate desc", pageSize, page);
			result.put("rows", rs);
			return result;	
		}

    /**
     * Sale account report: builds SQL filters, gathers room rows with subscription, signing
     * and payment totals, merges them per room and sums the requested fields.
     */
    public Map findSaleAccountReport(Map<String, String> parMap, int pageSize, int page) throws BfpException {
        // 汇总字段，JSON 对象：字段名 -> 初始值
        String sumFiledsStr = parMap.get("sumFileds");
        Map sumFileds = Jacksons.toMap(sumFiledsStr);
        // 页面查询条件,项目,楼栋,房间类型,或者查询关键词
        StringBuilder where = new StringBuilder("");
        String project = parMap.get("project");
        if (StringUtils.isNotEmpty(project)) {
            where.append(" and project.foid='" + project.replace("'", "''") + "'");
        }
        // 查询关键字,模糊查询 房间名称、楼栋、楼层、户型、房间类型
        String keyword = parMap.get("keyWord");
        if (StringUtils.isNotEmpty(keyword)) {
            keyword = keyword.replace("'", "''");
            where.append(" and (room.fname like '%" + keyword + "%' or lz.fname like '%" + keyword +
                    "%' or room.flayerNo like '%" + keyword + "%'" + " or roomModel.fname like '%" + keyword +
                    "%' or prop.fname like '%" + keyword + "%')");
        }
        // 楼栋
        String build = parMap.get("building");
        if (StringUtils.isNotEmpty(build)) {
            where.append(" and lz.foid in " + StringUtils.commaStrToSqlInValue(build.replace("'", "''")));
        }
        // 房间类型
        String propertyType = parMap.get("propertyType");
        if (StringUtils.isNotEmpty(propertyType)) {
            where.append(" and prop.foid in " + StringUtils.commaStrToSqlInValue(propertyType.replace("'", "''")));
        }
        // 户型
        String roomModel = parMap.get("roomModel");
        if (StringUtils.isNotEmpty(roomModel)) {
            where.append(" and roomModel.foid in " + StringUtils.commaStrToSqlInValue(roomModel.replace("'", "''")));
        }
        //期
        String projectStages = parMap.get("projectStages");
        if (StringUtils.isNotEmpty(projectStages)) {
            where.append(" and fq.foid in " + StringUtils.commaStrToSqlInValue(projectStages.replace("'", "''")));
        }
        // 截止日期
        String payEnd = parMap.get("payEnd");
        if (StringUtils.isEmpty(payEnd)) {
            payEnd = "2200-01-01";
        }
        payEnd = payEnd.replace("'", "''");
        Map result = new HashMap();


        // 房间基本信息
        String sql = "SELECT project.foid fproject,room.fpropertyType fpropertyType,prop.fname propertyTypeName,room.FROOMMODEL froomModel, " +
                "lz.FPROJECTSTAGES fprojectStages,lz.foid fbuilding,room.foid oid,lz.fcode buildCode," +
                " room.fname roomName,room.fcode roomCode,project.FSIMPLENAME projectName,lz.fname buildingName,room.flayerNo layerNo," +
                " room.FUNITNO unitName,room.FLAYERCODE layer,fq.fname stageName,proSta.fname partName," +
                " room.fbuildArea buildArea,room.FinnerArea innerArea,room.famount baAmount,room.fbuildPrice baPrice,'否' haveRecord ";
        String from = " FROM TROOM room  LEFT JOIN TPROJECT project ON project.foid = room.fproject" +
                " LEFT JOIN TBUILDING lz ON lz.fOid = room.FBUILDING LEFT JOIN TPROJECTSTAGES fq ON fq.fOid = lz.FPROJECTSTAGES" +
                " LEFT JOIN TPROPERTYTYPE prop ON prop.foid= room.fpropertyType LEFT JOIN TROOMMODEL roomModel ON roomModel.foid= room.froomModel" +
                " LEFT JOIN tprojectStages proSta ON room.fprojectStages= proSta.foid where 1=1 ";
        System.out.println(sql+from+where);
        List rs = getBfpDao().findBySQLPage(sql+from +where, "buildCode,unitName,layerNo,roomName", pageSize, page);
        result.put("rows",rs);
        //查询总数量
        int total = 0;
        List counts =  getBfpDao().findBySQL("select count(*) "+from+where);
        if(counts != null && counts.size() > 0){
            total = ((Number) ((List) counts.get(0)).get(0)).intValue();
        }
        result.put("totalNumber",total);
        // 收款单明细条件：行类型为1、3，或来源明细属于其他房间状态为3的收款单的行类型2
        String skCond =" and make.fvouchertype=1 AND (makeline.flinetype IN ( 1, 3 )  or (makeline.flinetype=2  and " +
                "EXISTS(SELECT mx.foid from TSALEFINANCECOLLECTMAKELINE mx,TSALEFINANCECOLLECTMAKE sk  " +
                "where mx.fparent=sk.foid and sk.fStatus=3 and mx.foid=makeLine.fSrcVoucherLineOid " +
                "and sk.froom<>make.froom ))) ";


        // 认购信息子查询：截止日前状态为2、3或退认购关闭的认购单，且没有已审核签约引用它
        String sqlSub = "SELECT rg.fStatus fstatus,rg.foid rgoid,cus.foid cusOid,  rg.froom roomOid,rg.fsaleopporunity saleOpporOid," +
                "rg.fsaleVoucherType  fsaleVoucherType, '认购' vouType, " +
                "room.fname roomName,rg.fVoucherId subVoucherId,rg.fsaleOpporunityDesc cusName,rg.fVoucherdate subVoucherDate," +
                " rg.FsaleBuildPrice roomPrice,rg.fsaleRoomAmount+isnull(rg.fattachedAmount, 0.00 ) roomTotal," +
                " payMent.fName payType,rg.fbuildArea buildArea,rg.FinnerArea innerArea,rg.fRemark remark, " +
                "stuff( ( SELECT ',' + fname FROM TPropertyOwnerLine WHERE fparent = rg.foid FOR xml path ( '' ) ), 1, 1, '' ) AS ownerName, " +
                "stuff( ( SELECT ',' + fmobile FROM TPropertyOwnerLine WHERE fparent = rg.foid FOR xml path ( '' ) ), 1, 1, '' ) AS mobile, " +
                "stuff( ( SELECT ',' + fcertificate FROM TPropertyOwnerLine WHERE fparent = rg.foid FOR xml path ( '' ) ), 1, 1, '' ) + ' ' AS ownerId, " +
                "'否' haveRecord, " +
                "djAmount = " +
                "(SELECT SUM ( makeLine.famount ) " +
                "FROM TSALEFINANCECOLLECTMAKELINE makeLine " +
                "INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid " +
                "LEFT JOIN TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid  " +
                "WHERE make.froom= room.foid AND make.fsaleOpporunity= oppor.foid " +
                "\tAND make.FCOLLECTTYPE IN ( 5, 6, 7 ) AND make.fStatus IN ( 2, 3 ) "+skCond +
                " AND mn.fInExpenseProperty= 81 AND make.fVoucherdate<='"+payEnd+"')," +
                " djBill=stuff((SELECT DISTINCT ',' + isNull(make.FBILLNO,'') FROM TSALEFINANCECOLLECTMAKELINE makeLine" +
                " INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid" +
                " LEFT JOIN  TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid " +
                " WHERE make.froom= room.foid AND make.fsaleOpporunity= oppor.foid AND make.FCOLLECTTYPE IN ( 5, 6, 7 ) AND make.fStatus IN ( 2, 3 ) " +
                " AND mn.fInExpenseProperty= 81 AND make.FBILLTYPE=2 AND isNull(make.FBILLNO,'')<>'' " +
                "AND make.fVoucherdate<='"+payEnd+"'"+
                " FOR XML PATH('')), 1, 1, '')," +

                " sfAmount = (SELECT SUM ( makeLine.famount ) FROM TSALEFINANCECOLLECTMAKELINE makeLine" +
                " INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid" +
                " LEFT JOIN TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid " +
                " WHERE \tmake.froom= room.foid AND make.fsaleOpporunity= oppor.foid " +
                "\tAND make.FCOLLECTTYPE IN ( 5, 6, 7 ) AND make.fStatus IN ( 2, 3 )"+skCond +
                " AND mn.fInExpenseProperty= 1  AND make.fVoucherdate<='"+payEnd+"')," +
                " sfBill=stuff((SELECT DISTINCT ',' + isNull(make.FBILLNO,'') FROM TSALEFINANCECOLLECTMAKELINE makeLine" +
                " INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid" +
                " LEFT JOIN  TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid " +
                " WHERE make.froom= room.foid AND make.fsaleOpporunity= oppor.foid " +
                "\tAND make.FCOLLECTTYPE IN ( 5, 6, 7 ) AND make.fStatus IN ( 2, 3 ) " +
                " AND mn.fInExpenseProperty= 1 AND make.FBILLTYPE=2 AND isNull(make.FBILLNO,'')<>'' " +
                "AND make.fVoucherdate<='"+payEnd+"'"+
                " FOR XML PATH('')), 1, 1, '')," +

                " fkAmount =(SELECT SUM ( makeLine.famount ) FROM TSALEFINANCECOLLECTMAKELINE makeLine" +
                " INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid" +
                " LEFT JOIN TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid " +
                " WHERE make.froom= room.foid AND make.fsaleOpporunity= oppor.foid " +
                "\tAND make.FCOLLECTTYPE IN ( 5, 6, 7 ) AND make.fStatus IN ( 2, 3 ) "+skCond +
                " AND mn.fInExpenseProperty= 4 AND make.fVoucherdate<='"+payEnd+"') ," +
                " fkBill=stuff((SELECT DISTINCT ',' + isNull(make.FBILLNO,'') FROM TSALEFINANCECOLLECTMAKELINE makeLine" +
                " INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid" +
                " LEFT JOIN  TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid " +
                " WHERE make.froom= room.foid AND make.fsaleOpporunity= oppor.foid " +
                "\tAND make.FCOLLECTTYPE IN ( 5, 6, 7 ) AND make.fStatus IN ( 2, 3 ) " +
                " AND mn.fInExpenseProperty= 4 AND make.FBILLTYPE=2 AND isNull(make.FBILLNO,'')<>'' " +
                "AND make.fVoucherdate<='"+payEnd+"'"+
                " FOR XML PATH('')), 1, 1, '')," +

                " sdAmount = (SELECT SUM ( makeLine.famount ) FROM TSALEFINANCECOLLECTMAKELINE makeLine" +
                " INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid" +
                " LEFT JOIN TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid " +
                " left join tbankaccount ac on ac.foid=makeline.fbankaccount " +
                " WHERE make.froom= room.foid AND make.fsaleOpporunity= oppor.foid AND make.FCOLLECTTYPE IN ( 5, 6, 7 ) AND make.fStatus IN ( 2, 3 )"+skCond +
                " AND mn.fInExpenseProperty= 2  and isnull(ac.fbankname,'') not like '%保证金%' "+
                "AND make.fVoucherdate<='"+payEnd+"'),"+
                " sdMargin = (SELECT SUM ( makeLine.famount ) FROM TSALEFINANCECOLLECTMAKELINE makeLine" +
                " INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid" +
                " LEFT JOIN TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid " +
                " left join tbankaccount ac on ac.foid=makeline.fbankaccount " +
                " WHERE make.froom= room.foid AND make.fsaleOpporunity= oppor.foid" +
                "\tAND make.FCOLLECTTYPE IN ( 5, 6, 7 ) AND make.fStatus IN ( 2, 3 ) "+skCond +
                " AND mn.fInExpenseProperty= 2 and isnull(ac.fbankname,'') like '%保证金%' "+
                " AND make.fVoucherdate<='"+payEnd+"'),"+

                " gjjAmount = (SELECT SUM ( makeLine.famount ) FROM TSALEFINANCECOLLECTMAKELINE makeLine" +
                " INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid" +
                " LEFT JOIN TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid " +
                " left join tbankaccount ac on ac.foid=makeline.fbankaccount " +
                " WHERE make.froom= room.foid AND make.fsaleOpporunity= oppor.foid" +
                "\tAND make.FCOLLECTTYPE IN ( 5, 6, 7 ) AND make.fStatus IN ( 2, 3 ) "+skCond +
                " AND mn.fInExpenseProperty= 3 and isnull(ac.fbankname,'') not like '%保证金%' "+
                " AND make.fVoucherdate<='"+payEnd+"'),"+
                " gjjMargin = (SELECT SUM ( makeLine.famount ) FROM TSALEFINANCECOLLECTMAKELINE makeLine" +
                " INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid" +
                " LEFT JOIN TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid " +
                " left join tbankaccount ac on ac.foid=makeline.fbankaccount " +
                " WHERE make.froom= room.foid AND make.fsaleOpporunity= oppor.foid" +
                "\tAND make.FCOLLECTTYPE IN ( 5, 6, 7 ) AND make.fStatus IN ( 2, 3 ) "+skCond +
                " AND mn.fInExpenseProperty= 3 and isnull(ac.fbankname,'') like '%保证金%' "+
                " AND make.fVoucherdate<='"+payEnd+"'),"+

                " havePay = (SELECT SUM ( makeLine.famount ) FROM TSALEFINANCECOLLECTMAKELINE makeLine" +
                " INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid" +
                " LEFT JOIN TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid " +
                " WHERE make.froom= room.foid AND make.fsaleOpporunity= oppor.foid " +
                "\tAND make.FCOLLECTTYPE IN ( 5, 6, 7 ) AND make.fStatus IN ( 2, 3 ) "+skCond +
                " AND make.fVoucherdate<='"+payEnd+"'),"+
                " bank=stuff((select DISTINCT ',' + isNull(yh.fbankname,'') from TSALEFINANCECOLLECTMAKELINE makeLine " +
                " INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid" +
                " LEFT JOIN TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid " +
                " left JOIN TBANKACCOUNT yh on yh.foid=makeLine.fbankAccount" +
                " WHERE make.froom= room.foid AND make.fsaleOpporunity= oppor.foid " +
                "\tAND make.FCOLLECTTYPE IN ( 5, 6, 7 ) AND make.fStatus IN ( 2, 3 )"+skCond +
                " AND make.fVoucherdate<='"+payEnd+"' and isNull(yh.fbankname,'')<>'' FOR XML PATH('')), 1, 1, ''),"+

                " billNo=stuff((SELECT DISTINCT ',' + isNull(make.FBILLNO,'') FROM TSALEFINANCECOLLECTMAKELINE makeLine" +
                " INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid" +
                " LEFT JOIN  TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid " +
                " WHERE make.froom= room.foid AND make.fsaleOpporunity= oppor.foid " +
                "\tAND make.FCOLLECTTYPE IN ( 5, 6, 7 ) AND make.fStatus IN ( 2, 3 ) " +
                " AND make.FBILLTYPE in(1,3) AND isNull(make.FBILLNO,'')<>'' " +
                "AND make.fVoucherdate<='"+payEnd+"'"+
                " FOR XML PATH('')), 1, 1, '')," +
                " billDate=stuff((SELECT DISTINCT ',' + CONVERT(VARCHAR(10),make.fVoucherdate,120) FROM TSALEFINANCECOLLECTMAKELINE makeLine" +
                " INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid" +
                " LEFT JOIN  TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid " +
                " WHERE make.froom= room.foid AND make.fsaleOpporunity= oppor.foid " +
                "\tAND make.FCOLLECTTYPE IN ( 5, 6,7) AND make.fStatus IN ( 2, 3 )" +
                " AND make.FBILLTYPE in(1,3) AND isNull(make.FBILLNO,'')<>'' " +
                "AND make.fVoucherdate<='"+payEnd+"'"+
                " FOR XML PATH('')), 1, 1, '')," +
                " billAmount=(SELECT sum(makeLine.famount ) FROM TSALEFINANCECOLLECTMAKELINE makeLine " +
                " INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid" +
                " LEFT JOIN  TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid" +
                " WHERE make.froom= room.foid AND make.fsaleOpporunity= oppor.foid AND make.FCOLLECTTYPE IN ( 5, 6, 7 ) AND make.fStatus IN ( 2, 3 ) " +
                " AND make.FBILLTYPE in(1,3) AND isNull(make.FBILLNO,'')<>'' " +
                "AND make.fVoucherdate<='"+payEnd+"' ),"+
                " loanBank= (SELECT top 1 (bank.fname) FROM TSalePayPlan sp,tbank bank,TMoneyName mn " +
                " WHERE bank.foid=sp.fbank and sp.froom = room.foid and mn.foid= sp.fmoneyName AND sp.fsaleOpporunity = oppor.foid AND mn.fInExpenseProperty =2 ), "+
                " fundBank=  (SELECT top 1 (bank.fname) FROM TSalePayPlan sp,tbank bank,TMoneyName mn " +
                " WHERE bank.foid=sp.fbank and sp.froom = room.foid and mn.foid= sp.fmoneyName AND sp.fsaleOpporunity = oppor.foid AND mn.fInExpenseProperty =3 ),"+
                " loanDate=stuff((SELECT DISTINCT ',' + CONVERT(VARCHAR(10),make.fVoucherdate,120) FROM TSALEFINANCECOLLECTMAKELINE makeLine" +
                " INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid" +
                " LEFT JOIN TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid " +
                " WHERE make.froom= room.foid AND make.fsaleOpporunity= oppor.foid AND make.FCOLLECTTYPE IN ( 6,7) AND make.fStatus IN ( 2, 3 )"+skCond +
                " AND mn.fInExpenseProperty= 2 AND make.fVoucherdate<='"+payEnd+"'"+
                " FOR XML PATH('')), 1, 1, '')," +
                " fundDate=stuff((SELECT DISTINCT ',' + CONVERT(VARCHAR(10),make.fVoucherdate,120) FROM TSALEFINANCECOLLECTMAKELINE makeLine" +
                " INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid" +
                " LEFT JOIN TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid " +
                " WHERE make.froom= room.foid AND make.fsaleOpporunity= oppor.foid AND make.FCOLLECTTYPE IN ( 6,7) AND make.fStatus IN ( 2, 3 )"+skCond +
                " AND mn.fInExpenseProperty= 3 AND make.fVoucherdate<='"+payEnd+"'"+
                " FOR XML PATH('')), 1, 1, '') " +
                " from TSUBSCRIBEV rg " +
                " LEFT JOIN TROOM room ON room.fOid= rg.froom" +
                " LEFT JOIN TPROJECT project ON project.foid = room.fproject" +
                " LEFT JOIN TBUILDING lz ON lz.fOid = room.FBUILDING LEFT JOIN" +
                " TPROJECTSTAGES fq ON fq.fOid = lz.FPROJECTSTAGES" +
                " LEFT JOIN TPROPERTYTYPE prop ON prop.foid= room.fpropertyType" +
                " LEFT JOIN TROOMMODEL roomModel ON roomModel.foid= room.froomModel" +
                " LEFT JOIN tprojectStages proSta ON room.fprojectStages= proSta.foid" +
                " LEFT JOIN TSALEOPPORUNITY oppor ON rg.FSALEOPPORUNITY= oppor.fOid" +
                " LEFT JOIN TCUSTOMER cus ON cus.fOid= oppor.FCUSTOMER" +
                " LEFT JOIN tpaymentMode payMent ON payMent.fOid= rg.FPAYMENTMODE" +
                " where rg.fsaleVoucherType=2 and rg.fVoucherdate<='"+payEnd+"' and (rg.fstatus in (2,3) " +
                " or (rg.fstatus=8 and rg.fclosetype=4 )) "+
                " AND NOT EXISTS(SELECT ht.fsrcVoucherOid from  TSUBSCRIBEV ht  where" +
                " ht.fsrcVoucherOid=rg.foid and ht.fsaleVoucherType=3 " +
                " and ht.fstatus =3 and ht.fVoucherdate<='"+payEnd+"' and ht.fsrcVoucherOid is not null)";
        sqlSub = sqlSub+ where;
        System.out.println(sqlSub);
        List lstSub  = getBfpDao().findBySQLMap(sqlSub,null);
        Map subs = new HashMap();
        if(CollectionUtils.isNotEmpty(lstSub)){
            Iterator<Map> it = lstSub.iterator();
            while (it.hasNext()){
                Map row = it.next();
                // 计算收款合计与贷款合计
                BigDecimal djAmount = NumberUtils.getBD(row.get("djAmount"));
                BigDecimal sfAmount = NumberUtils.getBD(row.get("sfAmount"));
                BigDecimal fkAmount = NumberUtils.getBD(row.get("fkAmount"));
                row.put("skTotal", NumberUtils.add(new BigDecimal[]{djAmount,sfAmount,fkAmount}));
                BigDecimal sdAmount = NumberUtils.getBD(row.get("sdAmount"));
                BigDecimal sdMargin = NumberUtils.getBD(row.get("sdMargin"));
                BigDecimal gjjAmount = NumberUtils.getBD(row.get("gjjAmount"));
                BigDecimal gjjMargin = NumberUtils.getBD(row.get("gjjMargin"));
                row.put("fkTotal", NumberUtils.add(new BigDecimal[]{sdAmount,sdMargin,gjjAmount,gjjMargin}));
            }
            // 按房间存放
            subs = CollectionUtils.CollectionListToMap(lstSub,"roomOid");
        }


        // 签约信息子查询：截止日前已审核的签约单
        String sqlSign ="SELECT rg.fStatus fstatus,rg.foid qyoid,cus.foid cusOid,  rg.froom roomOid,rg.fsaleopporunity saleOpporOid," +
                "rg.fsaleVoucherType  fsaleVoucherType, '签约' vouType,rg.fregistVoucherID regID," +
                "case isnull(rg.fregistVoucherID,'') when '' then '否' else '是' end haveRecord, " +
                "room.fname roomName,rg.fVoucherId subVoucherId,rg.fsaleOpporunityDesc cusName,rg.fVoucherdate saleVoucherDate," +
                " rg.FsaleBuildPrice roomPrice,rg.fsaleRoomAmount+isnull(rg.fattachedAmount, 0.00 ) roomTotal," +
                " payMent.fName payType,rg.fbuildArea buildArea,rg.FinnerArea innerArea,rg.fRemark remark, " +
                "stuff( ( SELECT ',' + fname FROM TPropertyOwnerLine WHERE fparent = rg.foid FOR xml path ( '' ) ), 1, 1, '' ) AS ownerName, " +
                "stuff( ( SELECT ',' + fmobile FROM TPropertyOwnerLine WHERE fparent = rg.foid FOR xml path ( '' ) ), 1, 1, '' ) AS mobile, " +
                "stuff( ( SELECT ',' + fcertificate FROM TPropertyOwnerLine WHERE fparent = rg.foid FOR xml path ( '' ) ), 1, 1, '' ) + ' ' AS ownerId, " +

                "djAmount = " +
                "(SELECT SUM ( makeLine.famount ) " +
                "FROM TSALEFINANCECOLLECTMAKELINE makeLine " +
                "INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid " +
                "LEFT JOIN TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid  " +
                "WHERE make.froom= room.foid AND make.fsaleOpporunity= oppor.foid " +
                "\tAND make.FCOLLECTTYPE IN ( 5, 6, 7 ) AND make.fStatus IN ( 2, 3 ) "+skCond +
                " AND mn.fInExpenseProperty= 81 AND make.fVoucherdate<='"+payEnd+"')," +
                " djBill=stuff((SELECT DISTINCT ',' + isNull(make.FBILLNO,'') FROM TSALEFINANCECOLLECTMAKELINE makeLine" +
                " INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid" +
                " LEFT JOIN  TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid " +
                " WHERE make.froom= room.foid AND make.fsaleOpporunity= oppor.foid AND make.FCOLLECTTYPE IN ( 5, 6, 7 ) AND make.fStatus IN ( 2, 3 ) " +
                " AND mn.fInExpenseProperty= 81 AND make.FBILLTYPE=2 AND isNull(make.FBILLNO,'')<>'' " +
                "AND make.fVoucherdate<='"+payEnd+"'"+
                " FOR XML PATH('')), 1, 1, '')," +

                " sfAmount = (SELECT SUM ( makeLine.famount ) FROM TSALEFINANCECOLLECTMAKELINE makeLine" +
                " INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid" +
                " LEFT JOIN TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid " +
                " WHERE \tmake.froom= room.foid AND make.fsaleOpporunity= oppor.foid " +
                "\tAND make.FCOLLECTTYPE IN ( 5, 6, 7 ) AND make.fStatus IN ( 2, 3 )"+skCond +
                " AND mn.fInExpenseProperty= 1  AND make.fVoucherdate<='"+payEnd+"')," +
                " sfBill=stuff((SELECT DISTINCT ',' + isNull(make.FBILLNO,'') FROM TSALEFINANCECOLLECTMAKELINE makeLine" +
                " INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid" +
                " LEFT JOIN  TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid " +
                " WHERE make.froom= room.foid AND make.fsaleOpporunity= oppor.foid " +
                "\tAND make.FCOLLECTTYPE IN ( 5, 6, 7 ) AND make.fStatus IN ( 2, 3 ) " +
                " AND mn.fInExpenseProperty= 1 AND make.FBILLTYPE=2 AND isNull(make.FBILLNO,'')<>'' " +
                "AND make.fVoucherdate<='"+payEnd+"'"+
                " FOR XML PATH('')), 1, 1, '')," +

                " fkAmount =(SELECT SUM ( makeLine.famount ) FROM TSALEFINANCECOLLECTMAKELINE makeLine" +
                " INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid" +
                " LEFT JOIN TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid " +
                " WHERE make.froom= room.foid AND make.fsaleOpporunity= oppor.foid " +
                "\tAND make.FCOLLECTTYPE IN ( 5, 6, 7 ) AND make.fStatus IN ( 2, 3 ) "+skCond +
                " AND mn.fInExpenseProperty= 4 AND make.fVoucherdate<='"+payEnd+"') ," +
                " fkBill=stuff((SELECT DISTINCT ',' + isNull(make.FBILLNO,'') FROM TSALEFINANCECOLLECTMAKELINE makeLine" +
                " INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid" +
                " LEFT JOIN  TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid " +
                " WHERE make.froom= room.foid AND make.fsaleOpporunity= oppor.foid " +
                "\tAND make.FCOLLECTTYPE IN ( 5, 6, 7 ) AND make.fStatus IN ( 2, 3 ) " +
                " AND mn.fInExpenseProperty= 4 AND make.FBILLTYPE=2 AND isNull(make.FBILLNO,'')<>'' " +
                "AND make.fVoucherdate<='"+payEnd+"'"+
                " FOR XML PATH('')), 1, 1, '')," +
                " sdAmount = (SELECT SUM ( makeLine.famount ) FROM TSALEFINANCECOLLECTMAKELINE makeLine" +
                " INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid" +
                " LEFT JOIN TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid " +
                " left join tbankaccount ac on ac.foid=makeline.fbankaccount " +
                " WHERE make.froom= room.foid AND make.fsaleOpporunity= oppor.foid AND make.FCOLLECTTYPE IN ( 5, 6, 7 ) AND make.fStatus IN ( 2, 3 )"+skCond +
                " AND mn.fInExpenseProperty= 2  and isnull(ac.fbankname,'') not like '%保证金%' AND make.fVoucherdate<='"+payEnd+"'),"+
                " sdMargin = (SELECT SUM ( makeLine.famount ) FROM TSALEFINANCECOLLECTMAKELINE makeLine" +
                " INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid" +
                " LEFT JOIN TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid " +
                " left join tbankaccount ac on ac.foid=makeline.fbankaccount " +
                " WHERE make.froom= room.foid AND make.fsaleOpporunity= oppor.foid" +
                "\tAND make.FCOLLECTTYPE IN ( 5, 6, 7 ) AND make.fStatus IN ( 2, 3 ) "+skCond +
                " AND mn.fInExpenseProperty= 2 and isnull(ac.fbankname,'') like '%保证金%'  AND make.fVoucherdate<='"+payEnd+"'),"+
                " gjjAmount = (SELECT SUM ( makeLine.famount ) FROM TSALEFINANCECOLLECTMAKELINE makeLine" +
                " INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid" +
                " LEFT JOIN TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid " +
                " left join tbankaccount ac on ac.foid=makeline.fbankaccount " +
                " WHERE make.froom= room.foid AND make.fsaleOpporunity= oppor.foid" +
                "\tAND make.FCOLLECTTYPE IN ( 5, 6, 7 ) AND make.fStatus IN ( 2, 3 ) "+skCond +
                " AND mn.fInExpenseProperty= 3 and isnull(ac.fbankname,'') not like '%保证金%'  AND make.fVoucherdate<='"+payEnd+"'),"+
                " gjjMargin = (SELECT SUM ( makeLine.famount ) FROM TSALEFINANCECOLLECTMAKELINE makeLine" +
                " INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid" +
                " LEFT JOIN TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid " +
                " left join tbankaccount ac on ac.foid=makeline.fbankaccount " +
                " WHERE make.froom= room.foid AND make.fsaleOpporunity= oppor.foid" +
                "\tAND make.FCOLLECTTYPE IN ( 5, 6, 7 ) AND make.fStatus IN ( 2, 3 ) "+skCond +
                " AND mn.fInExpenseProperty= 3 and isnull(ac.fbankname,'') like '%保证金%'  AND make.fVoucherdate<='"+payEnd+"'),"+

                " havePay = (SELECT SUM ( makeLine.famount ) FROM TSALEFINANCECOLLECTMAKELINE makeLine" +
                " INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid" +
                " LEFT JOIN TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid " +
                " WHERE make.froom= room.foid AND make.fsaleOpporunity= oppor.foid " +
                "\tAND make.FCOLLECTTYPE IN ( 5, 6, 7 ) AND make.fStatus IN ( 2, 3 ) "+skCond +
                " AND make.fVoucherdate<='"+payEnd+"'),"+
                " bank=stuff((select DISTINCT ',' + isNull(yh.fbankname,'') from TSALEFINANCECOLLECTMAKELINE makeLine " +
                " INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid" +
                " LEFT JOIN TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid " +
                " left JOIN TBANKACCOUNT yh on yh.foid=makeLine.fbankAccount" +
                " WHERE make.froom= room.foid AND make.fsaleOpporunity= oppor.foid " +
                "\tAND make.FCOLLECTTYPE IN ( 5, 6, 7 ) AND make.fStatus IN ( 2, 3 )"+skCond +
                " AND make.fVoucherdate<='"+payEnd+"' and isNull(yh.fbankname,'')<>'' FOR XML PATH('')), 1, 1, ''),"+

                " billNo=stuff((SELECT DISTINCT ',' + isNull(make.FBILLNO,'') FROM TSALEFINANCECOLLECTMAKELINE makeLine" +
                " INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid" +
                " LEFT JOIN  TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid " +
                " WHERE make.froom= room.foid AND make.fsaleOpporunity= oppor.foid " +
                "\tAND make.FCOLLECTTYPE IN ( 5, 6, 7 ) AND make.fStatus IN ( 2, 3 ) " +
                " AND make.FBILLTYPE in(1,3) AND isNull(make.FBILLNO,'')<>'' " +
                "AND make.fVoucherdate<='"+payEnd+"'"+
                " FOR XML PATH('')), 1, 1, '')," +
                " billDate=stuff((SELECT DISTINCT ',' + CONVERT(VARCHAR(10),make.fVoucherdate,120) FROM TSALEFINANCECOLLECTMAKELINE makeLine" +
                " INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid" +
                " LEFT JOIN  TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid " +
                " WHERE make.froom= room.foid AND make.fsaleOpporunity= oppor.foid " +
                "\tAND make.FCOLLECTTYPE IN ( 5, 6,7) AND make.fStatus IN ( 2, 3 )" +
                " AND make.FBILLTYPE in(1,3) AND isNull(make.FBILLNO,'')<>'' " +
                "AND make.fVoucherdate<='"+payEnd+"'"+
                " FOR XML PATH('')), 1, 1, '')," +
                " billAmount=(SELECT sum(makeLine.famount ) FROM TSALEFINANCECOLLECTMAKELINE makeLine" +
                " INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid" +
                " LEFT JOIN  TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid" +
                " WHERE make.froom= room.foid AND make.fsaleOpporunity= oppor.foid " +
                "\tAND make.FCOLLECTTYPE IN ( 5, 6, 7 ) AND make.fStatus IN ( 2, 3 ) " +
                " AND make.FBILLTYPE in(1,3) AND isNull(make.FBILLNO,'')<>'' " +
                "AND make.fVoucherdate<='"+payEnd+"'),"+
                " loanAmount= (SELECT SUM (famount)  FROM TSalePayPlan spp LEFT JOIN TMoneyName mn ON mn.foid= spp.fmoneyName " +
                " WHERE froom = room.foid  AND fsaleOpporunity = oppor.foid AND mn.fInExpenseProperty in(2,3))," +
                " loanBank= (SELECT top 1 (bank.fname) FROM TSalePayPlan sp,tbank bank,TMoneyName mn " +
                " WHERE bank.foid=sp.fbank and sp.froom = room.foid and mn.foid= sp.fmoneyName AND sp.fsaleOpporunity = oppor.foid AND mn.fInExpenseProperty =2 ), "+
                " fundBank=  (SELECT top 1 (bank.fname) FROM TSalePayPlan sp,tbank bank,TMoneyName mn " +
                " WHERE bank.foid=sp.fbank and sp.froom = room.foid and mn.foid= sp.fmoneyName AND sp.fsaleOpporunity = oppor.foid AND mn.fInExpenseProperty =3 ),"+
                " loanDate=stuff((SELECT DISTINCT ',' + CONVERT(VARCHAR(10),make.fVoucherdate,120) FROM TSALEFINANCECOLLECTMAKELINE makeLine" +
                " INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid" +
                " LEFT JOIN TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid " +
                " WHERE make.froom= room.foid AND make.fsaleOpporunity= oppor.foid AND make.FCOLLECTTYPE IN ( 6,7) AND make.fStatus IN ( 2, 3 )"+skCond +
                " AND mn.fInExpenseProperty= 2 AND make.fVoucherdate<='"+payEnd+"'"+
                " FOR XML PATH('')), 1, 1, '')," +
                " fundDate=stuff((SELECT DISTINCT ',' + CONVERT(VARCHAR(10),make.fVoucherdate,120) FROM TSALEFINANCECOLLECTMAKELINE makeLine" +
                " INNER JOIN TMONEYNAME mn ON makeLine.FMONEYNAME = mn.fOid" +
                " LEFT JOIN TSALEFINANCECOLLECTMAKE make ON makeLine.fparent = make.fOid " +
                " WHERE make.froom= room.foid AND make.fsaleOpporunity= oppor.foid AND make.FCOLLECTTYPE IN ( 6,7) AND make.fStatus IN ( 2, 3 )"+skCond +
                " AND mn.fInExpenseProperty= 3 AND make.fVoucherdate<='"+payEnd+"'"+
                " FOR XML PATH('')), 1, 1, '') " +


                " from TSUBSCRIBEV rg " +
                " LEFT JOIN TROOM room ON room.fOid= rg.froom" +
                " LEFT JOIN TPROJECT project ON project.foid = room.fproject" +
                " LEFT JOIN TBUILDING lz ON lz.fOid = room.FBUILDING LEFT JOIN" +
                " TPROJECTSTAGES fq ON fq.fOid = lz.FPROJECTSTAGES" +
                " LEFT JOIN TPROPERTYTYPE prop ON prop.foid= room.fpropertyType" +
                " LEFT JOIN TROOMMODEL roomModel ON roomModel.foid= room.froomModel" +
                " LEFT JOIN tprojectStages proSta ON room.fprojectStages= proSta.foid" +
                " LEFT JOIN TSALEOPPORUNITY oppor ON rg.FSALEOPPORUNITY= oppor.fOid" +
                " LEFT JOIN TCUSTOMER cus ON cus.fOid= oppor.FCUSTOMER" +
                " LEFT JOIN tpaymentMode payMent ON payMent.fOid= rg.FPAYMENTMODE" +
                " where rg.fsaleVoucherType=3 and rg.fstatus =3 "+
                " and rg.fVoucherdate<='"+payEnd+"'";
        sqlSign = sqlSign+ where;
        System.out.println(sqlSign);
        List lstSign = getBfpDao().findBySQLMap(sqlSign,null);
        Map signs = new HashMap();
        if(CollectionUtils.isNotEmpty(lstSign)){
            Iterator<Map> it = lstSign.iterator();
            while (it.hasNext()){

                Map row = it.next();
                // 计算收款合计与贷款合计
                BigDecimal djAmount = NumberUtils.getBD(row.get("djAmount"));
                BigDecimal sfAmount = NumberUtils.getBD(row.get("sfAmount"));
                BigDecimal fkAmount = NumberUtils.getBD(row.get("fkAmount"));
                row.put("skTotal", NumberUtils.add(new BigDecimal[]{djAmount,sfAmount,fkAmount}));
                BigDecimal sdAmount = NumberUtils.getBD(row.get("sdAmount"));
                BigDecimal sdMargin = NumberUtils.getBD(row.get("sdMargin"));
                BigDecimal gjjAmount = NumberUtils.getBD(row.get("gjjAmount"));
                BigDecimal gjjMargin = NumberUtils.getBD(row.get("gjjMargin"));
                row.put("fkTotal", NumberUtils.add(new BigDecimal[]{sdAmount,sdMargin,gjjAmount,gjjMargin}));
            }
            // 按房间存放
            signs = CollectionUtils.CollectionListToMap(lstSign,"roomOid");
        }


        if(CollectionUtils.isNotEmpty(rs))  {
            Iterator<Map> it = rs.iterator();
            while (it.hasNext()){
                Map row = it.next();
                String roomOid = (String) row.get("oid");
                //融合认购数据
                Map mSub = (Map) subs.get(roomOid);
                if(mSub!=null&& roomOid.equals(mSub.get("roomOid"))) {
                    Iterator ite = mSub.entrySet().iterator();
                    while (ite.hasNext()) {
                        Map.Entry e = (Map.Entry) ite.next();
                        row.put(e.getKey(), e.getValue());
                    }
                }
                Map mSign = (Map) signs.get(roomOid);
                //融合签约数据
                if(mSign!=null&& roomOid.equals(mSign.get("roomOid"))){
                    Iterator ite = mSign.entrySet().iterator();
                    while (ite.hasNext()) {
                        Map.Entry e = (Map.Entry) ite.next();
                        row.put(e.getKey(), e.getValue());
                    }
                }
                // 累加汇总字段
                Iterator its = sumFileds.entrySet().iterator();
                while (its.hasNext()){
                    Map.Entry e = (Map.Entry) its.next();
                    BigDecimal curVal = NumberUtils.getBD(row.get(e.getKey()));
                    BigDecimal valSum = NumberUtils.getBD(e.getValue());
                    sumFileds.put(e.getKey(),NumberUtils.add(new BigDecimal[]{curVal,valSum}));
                }
            }
            result.put("sum",sumFileds);
            return result;
        }
        return result;
    }

	/** 可选条件：值不为空时追加 "and 条件"，值作为参数 */
	private static void cond(StringBuilder where, List<Object> ps, String clause, Object value) {
		if (value != null && !StringUtils.isEmpty(value.toString()) && !"0".equals(value.toString())) {
			where.append(" and ").append(clause);
			for (int i = clause.indexOf('?'); i >= 0; i = clause.indexOf('?', i + 1)) {
				ps.add(clause.substring(0, i).endsWith("like ") ? "%" + value + "%" : value);
			}
		}
	}

	/** 逗号分隔的多个值：column in (?,?...) */
	private static void in(StringBuilder where, List<Object> ps, String column, String values) {
		if (!StringUtils.isEmpty(values)) {
			where.append(" and ").append(column).append(" in (''");
			for (String v : values.split(",")) {
				where.append(",?");
				ps.add(v.trim());
			}
			where.append(")");
		}
	}

	/** 总数与当前页：totalNumber、rows */
	private Map pageOf(String select, String from, StringBuilder where, List<Object> ps, String orderBy, int pageSize, int page)
			throws BfpException {
		Map result = new LinkedHashMap();
		List counts = getBfpDao().findBySQL("select count(*) " + from + where, ps.toArray());
		result.put("totalNumber", counts == null || counts.isEmpty() ? 0 : ((Number) ((List) counts.get(0)).get(0)).intValue());
		result.put("rows", getBfpDao().findBySQLPage(select + from + where, ps.toArray(), orderBy, pageSize, page));
		return result;
	}

	/**
	 * 租赁资产台账：项目的房间（面积、房屋与租赁状态、租金单价）及其有效租赁合同（合同租金、已租面积、品牌、业态、合同类型）
	 */
	public Map findRentAssetsAccountPage(String company, String project, String building, String roomtype, String roomstatus,
			String rentstatus, String unitcode, String layercode, String roomcode, Map conds, int pageSize, int page) throws BfpException {
		String select = "select room.foid roomOid,sign.foid rentOid,p.fname project,bui.fname building,room.funitcode unitcode,room.flayercode layercode,"
				+ "room.fname roomcode,room.fbuildarea buildarea,room.finnerarea innerarea,room.fapportionarea apportionarea,room.frentarea rentarea,"
				+ "isnull(hd.frentarea,0) rentedarea,isnull(room.frentarea,0)-isnull(hd.frentarea,0) unrentarea,prop.fname roomtype,"
				+ "case room.fstatus when 3 then '有效' when 7 then '作废' end roomstatus,"
				+ "case room.frentstatus when 1 then '未推' when 2 then '未租' when 6 then '预租' when 3 then '已租' when 5 then '已入住' end rentstatus,"
				+ "sign.fcontractmoney contractMoney,room.funitprice unitPrice,room.funittime unitTime,con.fname contractType,sign.fmanagebrand brand,"
				+ "bt.fname brandType,yt.fallname propertyType,room.fremark remark,p.fcode projectCode";
		String from = " from TROOM room inner join TPROJECT p on p.foid=room.fproject left join TBUILDING bui on bui.foid=room.fbuilding"
				+ " left join TPROPERTYTYPE prop on prop.foid=room.fpropertytype"
				+ " left join THOUSEDETAIL hd on hd.fhouseid=room.foid and hd.fparent in (select foid from TRENTSIGNNING where fstatus=3)"
				+ " left join TRENTSIGNNING sign on sign.foid=hd.fparent left join TRENTCONTRACTTYPE con on con.foid=sign.fcontracttype"
				+ " left join TBRANDTYPE bt on bt.foid=sign.fbrandtype left join TRENTPROPERTYTYPE yt on yt.foid=sign.frentpropertytype";
		List<Object> ps = new ArrayList<Object>();
		StringBuilder where = new StringBuilder(" where p.foid in (select foid from getProjectAuthorizeTable(?))");
		ps.add(getUser().getCode());
		cond(where, ps, "p.fcompanyoid=?", company);
		cond(where, ps, "p.foid=?", project);
		in(where, ps, "room.fbuilding", building);
		cond(where, ps, "prop.fcode=?", roomtype);
		cond(where, ps, "room.fstatus=?", roomstatus);
		cond(where, ps, "room.frentstatus=?", rentstatus);
		cond(where, ps, "room.funitcode like ?", unitcode);
		cond(where, ps, "room.flayercode like ?", layercode);
		cond(where, ps, "room.fname like ?", roomcode);
		if (conds != null) {
			cond(where, ps, "sign.fmanagebrand like ?", conds.get("brand"));
			cond(where, ps, "bt.fcode=?", conds.get("brandType"));
			cond(where, ps, "yt.fallname like ?", conds.get("propertyType"));
			cond(where, ps, "con.fcode=?", conds.get("contractType"));
		}
		return pageOf(select, from, where, ps, "projectCode,roomcode", pageSize, page);
	}

	/**
	 * 租赁应收款明细：有效租赁合同的应收款（收款台账的应收、减免、已收、未收），按合同与房间、客户、款项过滤
	 */
	public Map findLeaseReceivableInfoPage(String company, String project, String building, String propertyType, String roomStatus,
			String rentStatus, String unitCode, String layerCode, String levelNo, String voucherID, String feeName, String signDate_GT,
			String signDate_LT, String fkStatus, String cusName, Map conds, int pageSize, int page) throws BfpException {
		String select = "select book.foid oid,sign.foid rentOid,p.fname projectName,sign.froomno roomNO,sign.fpartaname partA,cus.fname cusName,"
				+ "cus.fcode cusNo,CONVERT(varchar(100), sign.fsigndate, 23) signDate,CONVERT(varchar(100), sign.favailabledate, 23) availableDate,"
				+ "CONVERT(varchar(100), sign.finavailabledate, 23) inavailableDate,CONVERT(varchar(100), book.fshouldpaymentdate, 23) receivingDate,"
				+ "mn.fname feeName,sign.fcontractmoney contractMoney,sign.fbail marginMoney,book.fshouldpayment recivingMoney,"
				+ "isnull(book.freducedmoney,0) reduceMoney,isnull(book.fhavepayment,0) havepayMent,"
				+ "book.fshouldpayment-isnull(book.freducedmoney,0)-isnull(book.fhavepayment,0) unreceivedmoney,ys.funitprice unitprice,ys.fnum num,"
				+ "ys.funitmeasurement priceName,CONVERT(varchar(100), ys.fbegindate, 23) beginDate,CONVERT(varchar(100), ys.fenddate, 23) endDate,"
				+ "cus.flinktel linkTel,sign.fsumrentarea rentarea,case sign.fstatus when 3 then '有效' when 8 then '关闭' else '' end rentStatus,"
				+ "sign.fmanagebrand brand,bt.fname brandType,yt.fallname propertyType,con.fname contractType,st.tname gestorName,"
				+ "CONVERT(varchar(100), sign.fdealdate, 23) dealDate,ys.fremark remarkName,p.fcode projectCode";
		String from = " from TSERVICECOMEGOBOOK book inner join TRECEIVABLEMONEY ys on ys.foid=book.fmclassnameoid"
				+ " inner join TRENTSIGNNING sign on sign.foid=ys.entityoid inner join TPROJECT p on p.foid=sign.fproject"
				+ " left join TMONEYNAME mn on mn.foid=book.fmoneyname left join TSALEOPPORUNITY sj on sj.foid=sign.fsaleopporunity"
				+ " left join TCUSTOMER cus on cus.foid=sj.fcustomer left join TBRANDTYPE bt on bt.foid=sign.fbrandtype"
				+ " left join TRENTPROPERTYTYPE yt on yt.foid=sign.frentpropertytype left join TRENTCONTRACTTYPE con on con.foid=sign.fcontracttype"
				+ " left join TSysCoreStaff st on st.toid=sign.fgestor";
		List<Object> ps = new ArrayList<Object>();
		StringBuilder where = new StringBuilder(" where ys.fstatus=3 and p.foid in (select foid from getProjectAuthorizeTable(?))");
		ps.add(getUser().getCode());
		cond(where, ps, "p.fcompanyoid=?", company);
		cond(where, ps, "p.foid=?", project);
		in(where, ps, "sign.fstatus", rentStatus);
		cond(where, ps, "sign.froomno like ?", levelNo);
		cond(where, ps, "yt.fallname like ?", propertyType);
		cond(where, ps, "sign.fvoucherid like ?", voucherID);
		cond(where, ps, "mn.fname like ?", feeName);
		cond(where, ps, "book.fshouldpaymentdate>=?", signDate_GT);
		cond(where, ps, "book.fshouldpaymentdate<=?", signDate_LT);
		cond(where, ps, "cus.fname like ?", cusName);
		if ("1".equals(fkStatus) || "2".equals(fkStatus)) { // 1 已付清，2 未付清
			where.append(" and book.fshouldpayment-isnull(book.freducedmoney,0)-isnull(book.fhavepayment,0)").append("1".equals(fkStatus) ? "<=0" : ">0");
		}
		if (conds != null) {
			cond(where, ps, "sign.fmanagebrand like ?", conds.get("brand"));
			cond(where, ps, "bt.fcode=?", conds.get("brandType"));
		}
		return pageOf(select, from, where, ps, "projectCode,receivingDate", pageSize, page);
	}

	/**
	 * 租金分摊表：有效租赁合同在应收年度各月的应收、减免、已收、未收（收款台账按应收日期所在月份汇总），全年合计与至今欠缴金额
	 */
	public Map findRentApportionInfoPage(String company, String project, String partyUnits, String contractType, String rentStatus,
			String building, String layerCode, String levelNo, String roomStatus, String cusName, String telNo, String voucherID,
			String saleMan, String saleGroup, String availableDate_DY, String availableDate_XY, String signDate_DY, String signDate_XY,
			String expirationDays, String year, String feeName, int pageSize, int page) throws BfpException {
		String unreceived = "book.fshouldpayment-isnull(book.freducedmoney,0)-isnull(book.fhavepayment,0)";
		Integer y = Integer.valueOf(StringUtils.isEmpty(year) ? String.valueOf(Calendar.getInstance().get(Calendar.YEAR)) : year.trim());
		List<Object> ps = new ArrayList<Object>();
		StringBuilder select = new StringBuilder("select sign.foid oid,max(p.fname) projectName,max(cus.fname) cusName,max(sign.froomno) roomName,")
				.append("max(sign.fvoucherid) voucherID,max(sign.fsumrentarea) rentArea,CONVERT(varchar(100), max(sign.fsigndate), 23) signDate,")
				.append("max(sign.fbail) rentDeposit,max(sign.ffreerent) reduceStandard,max(sign.fremark) remarkName,max(p.fcode) projectCode,")
				.append("isnull(sum(case when book.fshouldpaymentdate<=GETDATE() then ").append(unreceived).append(" end),0) arrears,")
				.append("isnull(sum(book.fhavepayment),0) arrearsavepayMent");
		String[] columns = { "recivingMoney", "reduceMoney", "havepayMent", "unreceivedmoney" };
		String[] values = { "book.fshouldpayment", "isnull(book.freducedmoney,0)", "isnull(book.fhavepayment,0)", unreceived };
		String[] years = { "yearReceivable", "yearReduced", "yearNetReceipts", "yearUncollected" };
		for (int m = 1; m <= 12; m++) {
			for (int c = 0; c < columns.length; c++) {
				select.append(",isnull(sum(case when year(book.fshouldpaymentdate)=? and month(book.fshouldpaymentdate)=").append(m)
						.append(" then ").append(values[c]).append(" end),0) ").append(columns[c]).append(m < 10 ? "0" : "").append(m);
				ps.add(y);
			}
		}
		for (int c = 0; c < columns.length; c++) {
			select.append(",isnull(sum(case when year(book.fshouldpaymentdate)=? then ").append(values[c]).append(" end),0) ").append(years[c]);
			ps.add(y);
		}
		String from = " from TRENTSIGNNING sign inner join TPROJECT p on p.foid=sign.fproject"
				+ " left join TSALEOPPORUNITY sj on sj.foid=sign.fsaleopporunity left join TCUSTOMER cus on cus.foid=sj.fcustomer"
				+ " left join TRENTCONTRACTTYPE con on con.foid=sign.fcontracttype left join TRECEIVABLEMONEY ys on ys.entityoid=sign.foid and ys.fstatus=3"
				+ " left join TSERVICECOMEGOBOOK book on book.fmclassnameoid=ys.foid left join TMONEYNAME mn on mn.foid=book.fmoneyname";
		StringBuilder where = new StringBuilder(" where p.foid in (select foid from getProjectAuthorizeTable(?))");
		ps.add(getUser().getCode());
		cond(where, ps, "p.fcompanyoid=?", company);
		cond(where, ps, "p.foid=?", project);
		cond(where, ps, "sign.fparta=?", partyUnits);
		cond(where, ps, "con.fcode=?", contractType);
		in(where, ps, "sign.fstatus", rentStatus);
		cond(where, ps, "sign.foid in (select hd.fparent from THOUSEDETAIL hd inner join TROOM r on r.foid=hd.fhouseid where r.fbuilding=?)", building);
		cond(where, ps, "sign.foid in (select hd.fparent from THOUSEDETAIL hd inner join TROOM r on r.foid=hd.fhouseid where r.flayercode=?)", layerCode);
		cond(where, ps, "sign.froomno like ?", levelNo);
		cond(where, ps, "cus.fname like ?", cusName);
		cond(where, ps, "cus.flinktel like ?", telNo);
		cond(where, ps, "sign.fvoucherid like ?", voucherID);
		cond(where, ps, "sign.fsaleman=?", saleMan);
		cond(where, ps, "sign.fsalegroup=?", saleGroup);
		cond(where, ps, "sign.favailabledate>=?", availableDate_XY);
		cond(where, ps, "sign.favailabledate<=?", availableDate_DY);
		cond(where, ps, "sign.fsigndate>=?", signDate_DY);
		cond(where, ps, "sign.fsigndate<=?", signDate_XY);
		cond(where, ps, "mn.fcode=?", feeName);
		where.append(" group by sign.foid");
		Map result = new LinkedHashMap();
		List counts = getBfpDao().findBySQL("select count(*) from (select sign.foid" + from + where + ") t", ps.subList(48 + 4, ps.size()).toArray());
		result.put("totalNumber", counts == null || counts.isEmpty() ? 0 : ((Number) ((List) counts.get(0)).get(0)).intValue());
		result.put("rows", getBfpDao().findBySQLPage(select + from + where, ps.toArray(), "projectCode,voucherID", pageSize, page));
		return result;
	}
}
