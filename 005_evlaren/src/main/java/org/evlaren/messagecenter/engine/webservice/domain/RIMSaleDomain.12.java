package org.evlaren.messagecenter.engine.webservice.domain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.KeyValue;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.projectmanagement.crm.domain.SaleGroupDomain;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.permission.domain.IPermissionDomain;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;

/**
 * Web-service domain that builds map/list payloads for the sale app: region trees, per-company
 * project permissions and duplicate-customer checks. All SQL is assembled as strings, so every
 * value spliced into a quoted literal must pass through sqlLiteral or an equivalent quote-doubling
 * replace first.
 */
public class RIMSaleDomain extends WSBaseDomain{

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

		private List<String> saleHomeLists = null;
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
		
	}
