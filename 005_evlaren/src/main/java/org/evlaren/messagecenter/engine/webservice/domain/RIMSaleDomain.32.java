package org.evlaren.messagecenter.engine.webservice.domain;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.domain.QueryHelper;
import org.evlaren.core.exception.BfpException;
import org.evlaren.salemangement.constant.CustomerTypeCon;
import org.evlaren.salemangement.constant.OpporunitySalePhaseCon;
import org.evlaren.salemangement.constant.rentSaleTypeCon;

/**
 * Rent-customer report query: reads search conditions, builds the SQL filters
 * and paging query, and decorates each result row with readable labels and
 * questionnaire answers.
 */
public class RIMSaleDomain extends WSBaseDomain {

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

	/**
	 * Doubles every single quote so a value can sit inside a quoted SQL literal, for example
	 * O'Brien becomes O''Brien. Null stays null so the callers' empty checks still work.
	 */
	private static String sqlText(String value) {
		return value == null ? null : value.replace("'", "''");
	}

}
