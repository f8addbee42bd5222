package org.evlaren.messagecenter.engine.webservice.domain;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;

public class RIMSaleDomain extends WSBaseDomain {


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
	
}
