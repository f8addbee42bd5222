/*
 * Links a staff record to an openid, looks staff up by that openid, keeps a per-company row in
 * TWXOPEN_USER_RESULT, renders stored project report JSON into an HTML page and pushes a report
 * link to eligible staff. The methods share no fields and work only through the database:
 * getUserById writes the fwxopenid column that getTempUserById, getReportInfoByUser and
 * sendTempMsg later read. The HTML layout comes entirely from the templates in WXMsgSetting.json.
 * sendTempMsg builds its link with query names that match the keys getReportInfoByUser reads from
 * its condition map: openid, date and type.
 */
package org.evlaren.messagecenter.engine.webservice.domain;

import com.fennorex.ris.util.HParameter;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.util.HttpUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.core.exception.BfpException;
import org.evlaren.messagecenter.utils.PropertiesUtil;

/**
 * getBfpDao, getDomain and getProperty are not declared here and are inherited through
 * RIMSaleDomain.
 */
public class RIMWXOpenDomain extends RIMSaleDomain {

	//转义SQL字符串中的单引号
	private static String escapeSql(Object value) {
		// Doubling each single quote lets a value sit inside a quoted SQL literal, e.g. O'Neil
		// becomes O''Neil; a null value stays null.
		return value==null ? null : value.toString().replace("'", "''");
	}

	//获取用户信息
	public Map getUserById(Map cond) throws BfpException {
		// Returns the first matching staff row (oid, name, companyName, companyOid), or null when
		// the staff id has no row, in which case nothing is updated.
		String staff=(String) cond.get("staff");
		String openid=(String) cond.get("openid");
		String nickname=(String) cond.get("nickname");
		String headimgurl=(String) cond.get("headimgurl");
		List lists = getBfpDao().findBySQL("select toid oid,tname name,c.fname companyName,c.foid companyOid from TSYSCORESTAFF s LEFT JOIN TORGUNIT c on c.foid=s.TCOMPANYOID where s.toid='"+escapeSql(staff)+"'", true);
		Map rm=null;
		// The openid is cleared from every row before it is set on this staff, so afterwards it
		// belongs to one row; in the reverse order the clearing update would also wipe the row
		// just written.
		if(lists.size()>0){
			//清除其他相同openid的用户
			getBfpDao().executeBySQL("update TSYSCORESTAFF set fwxopenid=null,fwxnickname=null,fpicture=null where fwxopenid=?", new Object[] { openid });
			//更新用户
			getBfpDao().executeBySQL("update TSYSCORESTAFF set fwxopenid=?,fwxnickname=?,fpicture=? where toid=?", new Object[] { openid,nickname,headimgurl,staff });
			// The returned row was read before the updates, so it does not carry the new openid or
			// nickname.
			rm =(Map) lists.get(0);
		}
		return rm;
	}

	public Map getTempUserById(String openid) throws BfpException {
		// Gives the oid of the first staff bound to this openid, or null when no staff is bound.
		List lists = getBfpDao().findBySQL("select toid oid from TSYSCORESTAFF where fwxopenid='"+escapeSql(openid)+"'", true);
		Map rm=null;
		if(lists.size()>0){
			rm =(Map) lists.get(0);
		}
		return rm;
	}
	
	/**
	 * The row is keyed on the staff and company pair: an existing row has name, company name,
	 * openid and service URL overwritten, otherwise a new row is inserted.
	 */
	public Map saveUserInfo(Map info) throws BfpException {
		Map result=new HashMap();
		result.put("success", true);
		try{
			String staff=(String) info.get("staff");
			String companyOid=(String) info.get("companyOid");
			String companyName=(String) info.get("companyName");
			String openid=(String) info.get("openid");
			String serviceUrl=(String) info.get("serviceUrl");
			String name=(String) info.get("name");
			
			List lists = getBfpDao().findBySQL("select fstaffOid oid,fname name from TWXOPEN_USER_RESULT where fstaffOid='"+escapeSql(staff)+"' and fcompanyOid='"+escapeSql(companyOid)+"'", true);
			if(lists.size()>0){
				getBfpDao().executeBySQL("update TWXOPEN_USER_RESULT set fname='"
						+ escapeSql(name) + "',fcompanyName='"+escapeSql(companyName)+"',fopenid='"
						+ escapeSql(openid) + "',fserviceUrl='"+escapeSql(serviceUrl)+"'  where fstaffOid='"+escapeSql(staff)+"' and fcompanyOid='"+escapeSql(companyOid)+"'", null);
			}else
				getBfpDao().executeBySQL("INSERT INTO [TWXOPEN_USER_RESULT]([fcompanyName], [fcompanyOid], [fname], [fstaffOid], [fserviceUrl], [fopenid]) VALUES ('"+escapeSql(companyName)+"', '"+escapeSql(companyOid)+"', '" + escapeSql(name) + "', '" + escapeSql(staff) + "', '" + escapeSql(serviceUrl) + "', '" + escapeSql(openid) + "');", null);
		}catch(Exception e){
			// Any failure is swallowed here, so callers learn of it only through success being
			// false.
			result.put("success", false);
		}
		return result;
	}
	
	public Map getReportInfoByUser(Map cond) throws BfpException {
		Map resultMap=new HashMap();
		String openid=(String) cond.get("openid");
		String date=(String) cond.get("date");
		// Only the value Company turns on the per-company totals built below.
		String reportModel=PropertiesUtil.getHwtwebParameter("wxopen.reportModel");
		// Each staff bound to the openid gets the code of one of its tuser rows, and that code
		// decides which projects the staff may see.
		List staffs = getBfpDao().findBySQL("select s.toid oid,s.fwxopenid openid,(select top 1 fcode from tuser where fstaff=s.toid) code,s.tname name from TSYSCORESTAFF s  where s.fwxopenid='"+escapeSql(openid)+"'", true);
		// The settings file supplies the format templates, the reportType lists, the section
		// titles and the page style.
		Map WXMsgSetting=Jacksons.FileToObj("ui_app/**/WXMsgSetting.json", Map.class);

		// type picks the period: 1 is day, 2 is week and 3 is month. For example, type 2 gives frt
		// week, and rts is then the comma-separated list under reportType.week, each entry r
		// naming a section r+"Map". A non-numeric value or one outside 1 to 3 throws before any
		// HTML is built.
		String type="1";
		if(cond.get("type")!=null){
			type=cond.get("type")+"";
		}
		String[] types={"day","week","month"};
		String frt=types[Integer.valueOf(type)-1];
		Map formats=(Map) WXMsgSetting.get("format");
		String projectFormat=(String) formats.get("project");
		String titleFormat=(String) formats.get("title");
		Map reportType=(Map) WXMsgSetting.get("reportType");
		Map titles=(Map) WXMsgSetting.get("titles");
		String rts=(String) reportType.get(frt);	
		String html="<html>";
		String head="<head><meta http-equiv='Content-Type' content='text/html;'><meta name='viewport' content='width=device-width, user-scalable=no, initial-scale=1, maximum-scale=1'><style>"+WXMsgSetting.get("style")+"</style></head>";
		html+=head;
		
		html+="<body >"
				+ "<div style='padding:10px;'>";
	
		// Every staff appends to the same html string, and the result entry is replaced after each
		// staff. With no staff row the map comes back without a result entry.
		for(Iterator it = staffs.iterator(); it.hasNext();) {
			Map stf=(Map) it.next();	
			//查找项目信息
			List<Map> lists=(List) getBfpDao().findBySQL("select prr.FRESULT result,prr.fproject,c.foid coid,c.fname cname from TPROJECT_REPORT_RESULT prr "
					+ "left join TProject p on p.foid=prr.fproject "
					+ "left join TORGUNIT c on c.foid=p.fcompanyOid "
					+ "where prr.fproject in (select foid from [dbo].[getProjectAuthorizeTable] ('"+escapeSql(stf.get("code"))+"')) and fdate='"+escapeSql(date)+"' order by p.fcompanyOid,p.fcode asc" ,
					true);
			// Company mode prepends one synthetic row per company that adds up all of that
			// company's projects, so each company total is rendered before the project rows.
			if("Company".equals(reportModel)&&lists.size()>0){
				// chm maps a company oid to its total. cRg and cQy map a key of the form coid_r to
				// a second map from ptName to a row in the total's rg or qy list, which is how
				// rows with the same ptName are found for merging.
				Map<String,Map<String,Object>> chm=new HashMap<>();
				Map<String,Map<String,Map<String,Object>>> cRg=new HashMap<>();
				Map<String,Map<String,Map<String,Object>>> cQy=new HashMap<>();
				List companyList=new ArrayList();
				for(Iterator itt = lists.iterator(); itt.hasNext();) {
					Map <String,Object>ittem=(Map) itt.next();	
					String result=(String)ittem.get("result");
					Map pm=Jacksons.toMap(result);
					Map pmr=(Map<String, Map>) pm.get("report");
					//封装总公司
					String coid=(String)ittem.get("coid");
					
					// The first project of a company becomes that company's starting total, and
					// later projects are added into it.
					Map <String,Object>c=(Map) chm.get(coid);
					if(c==null){
						String[] rt=rts.split(",");
						// The copy is shallow, so the nested report maps are the objects parsed
						// from this row's JSON. That row's own map is not used again, so changing
						// them affects only the total.
						c=new HashMap<String,Object>(pm);
						c.put("oid", coid);
						c.put("name", ittem.get("cname"));
						//初始化对象
						Map cpmr=(Map) c.get("report");
						String[] rt1=rt;
						for(String r : rt1){
							Map cm=(Map) cpmr.get(r+"Map");
							//封装认购信息
							List clist=(List) cm.get("rg");
							//总公司rg循环数据map
							Map crgm=cRg.get(coid+"_"+r);
							if(crgm==null){
								crgm=new HashMap();
								cRg.put(coid+"_"+r, crgm);
							}
							for(Iterator it2 = clist.iterator(); it2.hasNext();) {
								Map item=(Map) it2.next();	
								String ptname=(String) item.get("ptName");
								crgm.put(ptname, item);
							};
							//签约信息
							clist=(List) cm.get("qy");
							crgm=cQy.get(coid+"_"+r);
							if(crgm==null){
								crgm=new HashMap();
								cQy.put(coid+"_"+r, crgm);
							}
							for(Iterator it2 = clist.iterator(); it2.hasNext();) {
								Map item=(Map) it2.next();	
								String ptname=(String) item.get("ptName");
								crgm.put(ptname, item);
							}
						
						}
						
						companyList.add(c);
						chm.put(coid, c);
						
					}else{
						// Adds the current project's section r into the company total, field by
						// field.
						Map cpmr=(Map) c.get("report");
						String[] rt=rts.split(",");
						for(String r : rt){
							//当前项目
							Map m=(Map) pmr.get(r+"Map");
							//总公司汇总
							Map cm=(Map) cpmr.get(r+"Map");
							// Customer counts are summed as integers, with a missing value counted
							// as 0; for example, a total ld of 3 plus a project ld of 2 stores 5.
							String[] cs={"ld","lf","qt","dzf","gjxx","sum"};
							Map ccm=(Map)cm.get("cus");
							//封装客户信息
							for(String ck:cs){
								Integer cnt=(Integer)getProperty("cus."+ck, m);
								if(cnt==null)cnt=0;
								Integer ccnt=(Integer)ccm.get(ck);
								if(ccnt==null)ccnt=0;
								ccm.put(ck,cnt+ccnt);
							}
							cs=new String[]{"fdk","dk","total"};
							ccm=(Map)cm.get("hk");
							//封装贷款信息
							for(String ck:cs){
								Number cnt=(Number)getProperty("hk."+ck, m);
								if(cnt==null)cnt=BigDecimal.ZERO;
								Number ccnt=(Number)ccm.get(ck);
								if(ccnt==null)ccnt=BigDecimal.ZERO;
								// Each amount goes through double into BigDecimal, then the sum is
								// rounded half-up to two places; for example, 10.5 plus 2.25
								// stores 12.75.
								ccm.put(ck,new BigDecimal(cnt.doubleValue()).add(new BigDecimal(ccnt.doubleValue())).setScale(2,BigDecimal.ROUND_HALF_UP));
							}
							//认购List
							List clist=(List) cm.get("rg");
							//封装认购信息
							Map crgm=cRg.get(coid+"_"+r);
							if(crgm==null){
								crgm=new HashMap();
								cRg.put(coid+"_"+r, crgm);
							}
							//原认购List
							for(Iterator it2 = clist.iterator(); it2.hasNext();) {
								Map item=(Map) it2.next();	
								String ptname=(String) item.get("ptName");
								crgm.put(ptname, item);
							}
							//子公司认购List
							List list=(List) m.get("rg");
							for(Iterator it2 = list.iterator(); it2.hasNext();) {
								Map item=(Map) it2.next();	
								String ptname=(String) item.get("ptName");
								Map cc=(Map) crgm.get(ptname);
								//将认购数据保存，如在Map中无，即创建并保持
								if(cc==null){
									cc=new HashMap(item);
									clist.add(cc);
									crgm.put(ptname, cc);
									continue;
								}
								
								String[] cs2={"num","buildArea","amount"};
								for(String ck2:cs2){
									Number cnt=(Number)getProperty(ck2, item);
									if(cnt==null)cnt=BigDecimal.ZERO;
									Number ccnt=(Number)cc.get(ck2);
									if(ccnt==null)ccnt=BigDecimal.ZERO;
									// num is rounded to 0 places and the area and amount to 2; for
									// example, an amount of 100.456 plus 0 gives 100.46.
									cc.put(ck2,new BigDecimal(cnt.doubleValue()).add(new BigDecimal(ccnt.doubleValue())).setScale("num".equals(ck2)?0:2,BigDecimal.ROUND_HALF_UP));
								}
								
							}
							//签约List
							clist=(List) cm.get("qy");
							// The qy list is merged the same way as rg: index by ptName, append
							// new rows, and sum num, buildArea and amount.
							crgm=cQy.get(coid+"_"+r);
							if(crgm==null){
								crgm=new HashMap();
								cQy.put(coid+"_"+r, crgm);
							}
							//原来签约信息的map
							for(Iterator it2 = clist.iterator(); it2.hasNext();) {
								Map item=(Map) it2.next();	
								String ptname=(String) item.get("ptName");
								crgm.put(ptname, item);
							}
							//当前子公司签约信息的map
							list=(List) m.get("qy");
							for(Iterator it2 = list.iterator(); it2.hasNext();) {
								Map item=(Map) it2.next();	
								String ptname=(String) item.get("ptName");
								Map cc=(Map) crgm.get(ptname);
								if(cc==null){
									cc=new HashMap(item);
									clist.add(cc);
									crgm.put(ptname, cc);
									continue;
								}
								
								String[] cs2={"num","buildArea","amount"};
								for(String ck2:cs2){
									Number cnt=(Number)getProperty(ck2, item);
									if(cnt==null)cnt=BigDecimal.ZERO;
									Number ccnt=(Number)cc.get(ck2);
									if(ccnt==null)ccnt=BigDecimal.ZERO;
									cc.put(ck2,new BigDecimal(cnt.doubleValue()).add(new BigDecimal(ccnt.doubleValue())).setScale("num".equals(ck2)?0:2,BigDecimal.ROUND_HALF_UP));
								}
								
							}
							
						}
						
					}
					
					
				}
				
				// Each company total goes in at index 0, so if companies A and B were met in that
				// order, B ends up first. The total is turned back into JSON so the render loop
				// can parse it like any other row.
				for(Iterator it3 = companyList.iterator(); it3.hasNext();) {
					Map item=(Map) it3.next();	
					Map cmm=new HashMap();
					cmm.put("result", Jacksons.toJson(item));
					lists.add(0, cmm);
				}
			}
			// Each row is rendered as its project header, then for each section r a title, then
			// for every format key that has a value in that section its name, followed by the
			// filled template.
			for(Iterator itt = lists.iterator(); itt.hasNext();) {
				Map	ittem=(Map) itt.next();
				
				String result=(String)ittem.get("result");
				Map pm=Jacksons.toMap(result);
				Map pmr=(Map<String, Map>) pm.get("report");
				String[] rt=rts.split(",");
				String projectName=(String) pm.get("name");
				html+=projectFormat.replace("$projectName$", projectName);
				Set<String> keys=formats.keySet();
				for(String r : rt){
					//客户
					Map m=(Map) pmr.get(r+"Map");
					String title=(String) titles.get(r);
					html+=titleFormat.replace("$title$", title);
					for(String k : keys){
						Object v=m.get(k);
						if(v!=null){
							Map fm = (Map) formats.get(k);
							if(fm==null)continue;
							String name = (String) fm.get("name");
							html+=name;
							
							if(v instanceof List){
								List ls=(List) v;
								if(ls.size()>0){
									// A list value gets the column header once and then one filled
									// format line per row; each $key$ in the format is replaced by
									// that row's value.
									html+= fm.get("titles");
									for(Iterator lit = ls.iterator(); lit.hasNext();) {
										String ff=(String) fm.get("format");
										Map map=(Map) lit.next();		
										Set<String> mks=map.keySet();
										for(String mk : mks){
											// Concatenating with an empty string turns a null
											// value into the text null in the output.
											String val=map.get(mk)+"";
											String kk="$"+mk+"$";
											ff=ff.replace(kk, val);
										}		
										html+= ff;
									}
								}else{
									html+="&nbsp;<font color='red'>无</font><br>";
								}
							}else{
								
								String ff=(String) fm.get("format");
								Map map=(Map) v;		
								Set<String> mks=map.keySet();
								for(String mk : mks){
									String val=map.get(mk)+"";
									String kk="$"+mk+"$";
									ff=ff.replace(kk, val);
								}		
								html+= ff;
								
							}
						}
					}
					
				}
			
			}
			// The closing tags are added once per staff, after that staff's rows.
			html+="</div></body></html>";
			resultMap.put("result", html);
		}
		return resultMap;
	}

	/**
	 * Picks staff who have an openid and whose user is the entity of a permission assignment
	 * linked to a role listed in TPROJECTSALEPARAMETERROLEREL; the GROUP BY folds the join into
	 * one row per staff.
	 */
	public  Map sendTempMsg(Map cond) throws BfpException {
		String date=new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		
		//默认拥有查询营销周报权限的用户
		String sql="select s.toid oid,s.fwxopenid openid,s.fwxnickname nickname,s.tname name from TSYSCORESTAFF s LEFT JOIN TUSER u on u.FSTAFF=s.toid where "
				+ "s.fwxopenid is not null and s.toid in (select FSTAFF from TUSER where foid in"
				+ "(select permission0_.ENTITYOID from TPermissionAuthorize permission0_ left outer join TPermissionAuthorizeRoleRel roles1_ on permission0_.fOid=roles1_.fPermissionAuthorizeOid left outer join TRole rolevo2_ on roles1_.fRoleOId=rolevo2_.fOid where  rolevo2_.fOid in"
				+ " (select FROLEOID from TPROJECTSALEPARAMETERROLEREL)))"
				+ " GROUP BY s.toid ,s.fwxopenid ,s.tname,s.fwxnickname ";;
		List staffs = getBfpDao().findBySQL(sql, true);

		RIMOperationsDomain rimOperationsDomain=(RIMOperationsDomain) getDomain("rimOperations");
		// Runs once with null before any message is sent, even when no staff qualifies.
		rimOperationsDomain.getWxProjectSaleReport(null);
		
		// type defaults to the integer 1; any other value is passed into the link unchanged.
		Object type=1;
		if(cond.get("type")!=null){
			type=cond.get("type");
		}
		
		if(staffs.size()>0){
			System.out.println(Jacksons.toJson(staffs));
			for(Iterator it = staffs.iterator(); it.hasNext();) {
				Map stf=(Map) it.next();
				String openid=(String) stf.get("openid");
				
				//提醒
				String params=HParameter.getHostURL()+"/ws/wadl/projectReport?openid="+openid+"&date="+date+"&type="+type+"&t="+System.currentTimeMillis();
				// The whole inner link is URL-encoded so it travels as the single params value;
				// the one-argument encode uses the platform default charset.
				String url=PropertiesUtil.getHwtwebParameter("wxopen.url")+"/ws/wadl/sendTempMsg?openid="+openid+"&params="+URLEncoder.encode(params);
				// A failed send is printed and skipped, and its log row is not written; the
				// remaining staff are still processed.
				try {
					String res=HttpUtils.sendGet(url);
					System.out.println(res);
					getBfpDao().executeBySQL("INSERT INTO [TWxReportLog]([content], [createTime], [wxopenid], [staff]) VALUES (?, ?, ?, ?);", 
							new Object[] {stf.get("nickname")+"  type="+type,new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()),openid,stf.get("oid")});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		// Always returns null; results show up only in the console output and the TWxReportLog
		// rows.
		return null;
	}
	
	
}
