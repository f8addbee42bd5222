package org.evlaren.messagecenter.engine.webservice.domain;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.sale.domain.SaleCannelFilingDomain;
import org.evlaren.salemangement.constant.OpporunitySalePhaseCon;
import org.evlaren.salemangement.constant.ReportCustomerStatusCon;
import org.evlaren.web.utils.Page;

@SuppressWarnings("rawtypes")
public class RIMChannelDomain extends RIMSaleDomain {

	@SuppressWarnings("unchecked")
	public  Map getCustomerChargeList(Map cond) throws BfpException{
		int pageSize = (Integer)cond.get("pageSize");
		int page = (Integer)cond.get("page");
		String supplier=(String)cond.get("supplier");
		// Every filter value is wrapped by escapeLiteral before it goes into a quoted SQL literal.
		// Any new condition built here must do the same.
		String where = new StringBuilder(" and supplier='").append(escapeLiteral(supplier)).append("' ").toString();
		
		String agent = (String)cond.get("agent");
		Map agents = getDataPerssionValue(agent);
		// When the agent's dataPermission is "2", the agent filter replaces the supplier filter
		// rather than adding to it.
		if("2".equals(""+agents.get("dataPermission"))){
			where = new StringBuilder(" and agent='").append(escapeLiteral(agent)).append("' ").toString(); 
		}
		String sql = new StringBuilder("select * from view_ReportCustomerCharge where 1=1 ").append(where).toString();
		// The count and sums below use the same where clause, so the page totals match the listed
		// rows.
		List dataList = getBfpDao().findBySQLPage(sql, "signDate desc", pageSize, page);
		
		sql = new StringBuilder("select count(saleVoucher) count,sum(settle) settle,sum(pay) pay from view_ReportCustomerCharge where 1=1 ").append(where).toString();
		List sums = getBfpDao().findBySQL(sql, true);
		Map result = new HashMap();
		if(sums.size()>0){
			Map sum = (Map)sums.get(0);
			// The count column is cast straight to Integer. The DAO must return it as that type,
			// or the cast throws.
			int count = (Integer)sum.get("count");
			Page p = new Page();
			p.setCurrentPage(page);
			p.setPageSize(pageSize);
			p.setTotalNumber(count);
			p.autoCalculate();
			result.put("page", p);
			result.put("settleSum", sum.get("settle"));
			result.put("paySum", sum.get("pay"));
		}else{
			// With no aggregate row, the page is built with a total of 0 and both sums are
			// reported as BigDecimal.ZERO instead of null.
			Page p = new Page();
			p.setCurrentPage(page);
			p.setPageSize(pageSize);
			p.setTotalNumber(0);
			p.autoCalculate();
			result.put("page", p);
			result.put("settleSum", BigDecimal.ZERO);
			result.put("paySum", BigDecimal.ZERO);
		}
		result.put("dataList", dataList);
		return result;
	}
	/**
	 * 项目客户统计
	 */
	public List getProjectCustomerReport(Map cond) throws BfpException{
		List lists = findSupplierCustomer(cond);
		List result = new ArrayList();
		for(Iterator it=lists.iterator();it.hasNext();){
			Map item = (Map)it.next();
			Map m = new HashMap();
			m.put("project", item.get("proName"));
			List items = new ArrayList();
			// A source row has six status columns, customerStatus1 to customerStatus6. Each is
			// labelled by ReportCustomerStatusCon with the code 1 to 6. A missing column is shown
			// as the string "null".
			for(int i=1;i<=6;i++){
				String customerStatus = ""+item.get("customerStatus"+i);
				Map im = new HashMap();
				im.put("name",ReportCustomerStatusCon.getName(Short.valueOf(""+i)));
				im.put("value", customerStatus);
				items.add(im);
			}
			m.put("items", items);
			result.add(m);
		}
		return result;
	}
	
	/**
	 * 同步项目
	 */
	public List syncProject(Map params) throws BfpException{
		// Only projects whose sale parameter has fcannelFilingTip=1 are returned.
		List lists = getBfpDao().findBySQL("select foid oid,fname name from TProject where foid in (select fproject from TPROJECTSALEPARAMETER where fproject is not null and fcannelFilingTip=1)", true);
		return lists;
	}
	/**
	 * 同步项目对应的销售组成员
	 */
	public List syncProjectSales(Map params) throws BfpException{
		String project = (String)params.get("project");
		// Only members of groups with fStatus=3 and FPUBLICGROUP=0 in the given project are
		// listed.
		List lists = getBfpDao().findBySQL(new StringBuilder("select s.toid oid,s.tname name,s.fcellPhone mobile ,p.foid saleGroupOid,p.fname saleGroupName " +
				"from TSALEGROUPMEMBERLINE l " +
				"LEFT JOIN TSALEGROUP p on p.foid=l.fParent " +
				"LEFT JOIN TSYSCORESTAFF s on s.toid=l.FPROJECTSTAFF " +
				"where p.fStatus=3 and p.FPUBLICGROUP=0 " +
				" and p.fproject='").append(escapeLiteral(project)).append("' ").toString(), true);
		return lists;
	}
	/**
	 * 渠道报备客户信息校验
	 */
	public Map channelReportCheckCustomer(Map params) throws BfpException{
		String project = (String)params.get("project");
		String name = (String)params.get("name");
		String mobile = (String)params.get("mobile");//可能是多个，逗号分隔
		String enterprise = (String)params.get("enterprise");
		String opporunityType = (String)params.get("opporunityType");//商机类型
		Object followOverDay = params.get("followOverDay");
		Object visitOverDay = params.get("visitOverDay");
		String notReportCustomerStatus = (String)params.get("notReportCustomerStatus");//不允许预报备的销售阶段,多个用逗号分隔
		
		//公司员工不可进行渠道报备
		List lists = getBfpDao().findBySQL(new StringBuilder("select toid oid,tname name from TSYSCORESTAFF where fCellphone='").append(escapeLiteral(mobile))
				.append("' or ffirmphone='").append(escapeLiteral(mobile)).append("'").toString(), true);
		if(lists!=null&&lists.size()>0){
			Map item = (Map)lists.get(0);
			throw new BfpException(new StringBuilder("公司员工【").append(item.get("name")).append(" ").append(mobile).append("】不可进行渠道报备,请核实!").toString());
		}
		
		String ssql = "select FCUSTOMERNAMEDUPCHECK checkRelu from TPROJECTSALEPARAMETER where fCompanyOid='_DefaultCompanyOId' and FPROJECT is null;";
		List ls = getBfpDao().findBySQL(ssql, true);
		// The duplicate-check rule defaults to "2" when no company-level parameter row exists.
		// Only "5" changes behaviour below.
		String checkRelu = "2";
		if(ls!=null&&ls.size()>0){
			Map m = (Map)ls.get(0);
			checkRelu = m.get("checkRelu").toString();
		}
		boolean onlyProjectRange = true;//默认只在当前项目范围才验证
		// For type "2", a TRENTPROPERTYCONFIG row with fcustomerCheckProjectRange=1 widens the
		// check to all projects. If that lookup fails, the check falls back to the current project
		// only.
		if("2".equals(opporunityType)){
			try {
				String ssql2 = new StringBuilder("select fcustomerCheckProjectRange range from TRENTPROPERTYCONFIG where fproject='").append(escapeLiteral(project)).append("' and fcustomerCheckProjectRange=1").toString();
				List ls2 = getBfpDao().findBySQL(ssql2, true);
				onlyProjectRange = (ls2.size()==0);
			} catch (Exception e) {
				onlyProjectRange = true;
				System.out.print(new StringBuilder("错误信息:").append(e.getMessage()).toString());
			}
		}else{
			// For other types, the company-wide fallowSaleMultiProject flag alone decides whether
			// phones are checked across projects.
			ssql = new StringBuilder("select foid oid from TPROJECTSALEPARAMETER where fallowSaleMultiProject=1 and fCompanyOid in (select fcompanyOid from TProject where foid='").append(escapeLiteral(project)).append("') and FPROJECT is null;").toString();
			ls = getBfpDao().findBySQL(ssql, true);
			if(ls.size()>0){//全公司允许销售多个项目，则根据手机号跨项目验证
				onlyProjectRange = false;
			}
		}
		
		boolean success = true;
		String msg = "客户信息校验通过允许报备!";
		//判断当前项目和公司范围内是否存在客户信息
		String key = StringUtils.isEmpty(enterprise)?name:new StringBuilder(enterprise).append(" ").append(name).toString();
		key = StringUtils.isEmpty(key)?"":key;
		String phoneWhere = " and (";
		// Each comma-separated number becomes its own pair of LIKE tests, and "*" turns into the
		// SQL wildcard "%". For example, "138****0000,139" gives ( (officetel like '138%%%%0000'
		// or sparetel like ...) or (... '139' ...) ).
		String[] telphones = mobile.split(",");
		for(int j=0;j<telphones.length;j++){
			phoneWhere = new StringBuilder(phoneWhere).append(" (customer.fofficetel like '").append(escapeLiteral(telphones[j].replaceAll("\\*", "%")))
				.append("' or customer.fsparetel like '").append(escapeLiteral(telphones[j].replaceAll("\\*", "%"))).append("') or").toString();
		}
		// Rule "5" also matches on the company name and the contact name.
		if("5".equals(checkRelu)){
			if(!StringUtils.isEmpty(enterprise)){
				phoneWhere = new StringBuilder(phoneWhere).append(" customer.fname='").append(escapeLiteral(enterprise))
					.append("' or customer.fname='").append(escapeLiteral(enterprise))
					.append("' or customer.fcontact='").append(escapeLiteral(name))
					.append("' or customer.fcontact='").append(escapeLiteral(name)).append("' or").toString();
			}else{
				phoneWhere = new StringBuilder(phoneWhere).append(" customer.fcontact='").append(escapeLiteral(name))
					.append("' or customer.fcontact='").append(escapeLiteral(name)).append("' or").toString();
			}
		}
		// Each appended part ends with "or". This strips the last one and closes the group that
		// was opened with " and (".
		if(phoneWhere.endsWith("or")){
			phoneWhere = new StringBuilder(phoneWhere.substring(0, phoneWhere.length()-2)).append(")").toString();
		}
		
		//校验商机是否已经存在
		String sqlA = new StringBuilder("SELECT count(saleOpporunity.foid) total,max(saleOpporunity.fopporunitySalePhase) customerStatus,")
								.append("CONVERT(VARCHAR(100),max(flastcontactDate),20) endFollowDate,")
								.append("CONVERT(VARCHAR(100),max(fendVisitDate),20) endVisitDate ")
								.append("FROM TSALEOPPORUNITY saleOpporunity ")
								.append("LEFT JOIN TCUSTOMER customer ")
								.append("ON saleOpporunity.FCUSTOMER = customer.fOid ")
								.append(" where 1=1 ")
								.append(onlyProjectRange ? new StringBuilder(" and (saleOpporunity.FPROJECT = '").append(escapeLiteral(project)).append("' or saleOpporunity.FPROJECT in (select foid from TProject where ftotalProject='")
										.append(escapeLiteral(project)).append("')) ").toString() : "")
								.append(phoneWhere)
								.append(" and saleOpporunity.fstatus=3 and saleOpporunity.fopporunitySalePhase<>")
								.append(7)
								.toString();
		
		// This phase check runs before the date window is added to sqlA at line 234. Blocked
		// phases therefore stop a report however old the follow-up or visit is.
		if(StringUtils.isNotEmpty(notReportCustomerStatus)){
			//处于不允许报备的销售阶段的商机已存在时不允许报备
			List results = getBfpDao().findBySQL(new StringBuilder(sqlA).append(" and saleOpporunity.fopporunitySalePhase in (").append(toPhaseList(notReportCustomerStatus)).append(")").toString(), true);
			if(results.size()>0){
				LinkedHashMap linkMapA = (LinkedHashMap)results.get(0);
				// total>0 means max(phase) is non-null, so the Short.valueOf below gets a numeric
				// string.
				int totalA = (Integer)linkMapA.get("total");
				if(totalA>0){
					String endFollowDate = (String)linkMapA.get("endFollowDate");
					String endVisitDate = (String)linkMapA.get("endVisitDate");
					String customerStatus = ""+linkMapA.get("customerStatus");
					
					String customerStatusName = OpporunitySalePhaseCon.getName(Short.valueOf(customerStatus));
					String dateStr = "";
					if(StringUtils.isNotEmpty(endFollowDate)){
						dateStr = new StringBuilder(dateStr).append("最后跟进日期【").append(endFollowDate).append("】,").toString();
					}
					if(StringUtils.isNotEmpty(endVisitDate)){
						dateStr = new StringBuilder(dateStr).append("最后到访日期【").append(endVisitDate).append("】,").toString();
					}
					success = false;
					msg = new StringBuilder("ERP存在【").append(customerStatusName).append("】客户【").append(key).append(":").append(mobile).append("】的信息,").append(dateStr).toString();
					if(mobile.contains("*")){
						msg = new StringBuilder(msg).append("补充隐号信息后重试,").toString();
					}
					msg = new StringBuilder(msg).append("请核实！").toString();
					throw new BfpException(msg);
				}
			}
		}
		
		//校验渠道报备信息
		String dateCheckSql = "";
		// The group starts with "1<>1" so that each optional "or" can be appended uniformly. The
		// same clause is later added to sqlC as well.
		if(followOverDay!=null||visitOverDay!=null){
			dateCheckSql = dateCheckSql+(" and (1<>1 ");
			if(followOverDay!=null){
				// toNumber turns the day counts into plain numerals, for example " 30 " becomes
				// "30" and "3E1" becomes "30". Anything else throws BfpException.
				dateCheckSql = dateCheckSql+(" or DATEDIFF(DAY, FLASTCONTACTDATE, GETDATE())<= "+toNumber(followOverDay));
			}
			if(visitOverDay!=null){
				dateCheckSql = dateCheckSql+(" or DATEDIFF(DAY, fendVisitDate, GETDATE())<= "+toNumber(visitOverDay));
			}
			dateCheckSql = dateCheckSql+(")");
			sqlA = sqlA + dateCheckSql;
		}
		// A filing counts as active while FEFFECTDATE is still in the future.
		String sqlB = new StringBuilder("select count(*) as total from TSALECANNELFILING ")
		.append("where FEFFECTDATE >getdate() ")
		.append((onlyProjectRange ? new StringBuilder("and FPROJECT = '").append(escapeLiteral(project)).append("'").toString(): ""))
		.toString();
		
		List resultA = getBfpDao().findBySQL(sqlA, true);
		// Unlike the customer query, the whole mobile string is matched here, without splitting on
		// commas.
		List resultB = getBfpDao().findBySQL(new StringBuilder(sqlB).append(" and ftelphone like '").append(escapeLiteral(mobile.replaceAll("\\*", "%"))).append("'").toString(), true);
		if(((resultA!=null&&resultA.size()>0)||(resultB!=null&&resultB.size()>0))){
			LinkedHashMap linkMapA = (LinkedHashMap)resultA.get(0);
			LinkedHashMap lineMapB = (LinkedHashMap)resultB.get(0);
			int totalA = (Integer)linkMapA.get("total");
			int totalB = (Integer)lineMapB.get("total");
			// An existing opportunity is reported in preference to an existing filing when both
			// are found.
			if(totalA>0){
				String endFollowDate = (String)linkMapA.get("endFollowDate");
				String endVisitDate = (String)linkMapA.get("endVisitDate");
				String customerStatus = ""+linkMapA.get("customerStatus");
				
				String customerStatusName = OpporunitySalePhaseCon.getName(Short.valueOf(customerStatus));
				String dateStr = "";
				if(StringUtils.isNotEmpty(endFollowDate)){
					dateStr = new StringBuilder(dateStr).append("最后跟进日期【").append(endFollowDate).append("】,").toString();
				}
				if(StringUtils.isNotEmpty(endVisitDate)){
					dateStr = new StringBuilder(dateStr).append("最后到访日期【").append(endVisitDate).append("】,").toString();
				}
				success = false;
				msg = new StringBuilder("ERP存在【").append(customerStatusName).append("】客户【").append(key).append(":").append(mobile).append("】的信息,").append(dateStr).toString();
				if(mobile.contains("*")){
					msg = new StringBuilder(msg).append("补充隐号信息后重试,").toString();
				}
				msg = new StringBuilder(msg).append("请核实！").toString();
				throw new BfpException(msg);
			}else if(totalB>0){
				success = false;
				msg = new StringBuilder("客户【").append(key).append(":").append(mobile).append("】的已经被报备,").toString();
				if(mobile.contains("*")){
					msg = new StringBuilder(msg).append("补充隐号信息后重试,").toString();
				}
				msg = new StringBuilder(msg).append("请核实！").toString();
				throw new BfpException(msg);
			}
		}
		
		//校验联系人信息是否存在
		String contactWhere = " and (";
		for(int j=0;j<telphones.length;j++){
			contactWhere = new StringBuilder(contactWhere).append(" (fmobile like '").append(escapeLiteral(telphones[j].replaceAll("\\*", "%")))
				.append("' or flinkTel like '").append(escapeLiteral(telphones[j].replaceAll("\\*", "%"))).append("') or").toString();
		}
		if("5".equals(checkRelu)){
			if(!StringUtils.isEmpty(enterprise)){
				contactWhere = new StringBuilder(contactWhere).append(" fname='").append(escapeLiteral(enterprise))
					.append("' or fcustomerLStr='")
					.append(escapeLiteral(enterprise))
					.append("' or fname='").append(escapeLiteral(name))
					.append("' or fcustomerLStr='")
					.append(escapeLiteral(name)).append("' or").toString();
			}else{
				contactWhere = new StringBuilder(contactWhere).append(" fname='").append(escapeLiteral(name))
					.append("' or fcustomerLStr='").append(escapeLiteral(name)).append("' or").toString();
			}
		}
		if(contactWhere.endsWith("or")){
			contactWhere = new StringBuilder(contactWhere.substring(0, contactWhere.length()-2)).append(")").toString();
		}
		
		// This is the same opportunity check as sqlA, but it matches the customer through its
		// contact lines, not through the customer's own phone fields.
		String sqlC = new StringBuilder("SELECT count(saleOpporunity.foid) total,max(saleOpporunity.fopporunitySalePhase) customerStatus,")
		.append("CONVERT(VARCHAR(100),max(flastcontactDate),20) endFollowDate,")
		.append("CONVERT(VARCHAR(100),max(fendVisitDate),20) endVisitDate ")
		.append("FROM TSALEOPPORUNITY saleOpporunity ")
		.append(" where 1=1 ")
		.append(onlyProjectRange ? new StringBuilder(" and (saleOpporunity.FPROJECT = '").append(escapeLiteral(project)).append("' or saleOpporunity.FPROJECT in (select foid from TProject where ftotalProject='")
				.append(escapeLiteral(project)).append("')) ").toString() : "")
		.append(" and saleOpporunity.fstatus=3 ")
		.append("and fcustomer in ( ")
		.append("select fparent from TCUSTOMERCONTACTLINE where 1=1 ")
		.append(contactWhere)
		.append(")")
		.append(" and saleOpporunity.fopporunitySalePhase<>")
		.append(7)
		.toString();
		
		if(StringUtils.isNotEmpty(notReportCustomerStatus)){
			//联系人对应的商机处于不允许报备的销售阶段时不允许报备
			List results = getBfpDao().findBySQL(new StringBuilder(sqlC).append(" and saleOpporunity.fopporunitySalePhase in (").append(toPhaseList(notReportCustomerStatus)).append(")").toString(), true);
			if(results.size()>0){
				Map mc = (Map)results.get(0);
				int c = (Integer)mc.get("total");
				if(c>0){
					String endFollowDate = (String)mc.get("endFollowDate");
					String endVisitDate = (String)mc.get("endVisitDate");
					String customerStatus = ""+mc.get("customerStatus");
					
					String customerStatusName = OpporunitySalePhaseCon.getName(Short.valueOf(customerStatus));
					String dateStr = "";
					if(StringUtils.isNotEmpty(endFollowDate)){
						dateStr = new StringBuilder(dateStr).append("最后跟进日期【").append(endFollowDate).append("】,").toString();
					}
					if(StringUtils.isNotEmpty(endVisitDate)){
						dateStr = new StringBuilder(dateStr).append("最后到访日期【").append(endVisitDate).append("】,").toString();
					}
					success = false;
					msg = new StringBuilder("ERP存在联系人【").append(key).append(":").append(mobile).append("】的【").append(customerStatusName).append("】客户信息,").append(dateStr).toString();
					if(mobile.contains("*")){
						msg = new StringBuilder(msg).append("补充隐号信息后重试,").toString();
					}
					msg = new StringBuilder(msg).append("请核实！").toString();
					throw new BfpException(msg);
				}
			}
		}
		
		// The date window from line 225 is added only after the blocked-phase check on contacts,
		// mirroring the order used for sqlA.
		sqlC = new StringBuilder(sqlC).append(dateCheckSql).toString();
		List resultC = getBfpDao().findBySQL(sqlC, true);
		if(resultC!=null&&resultC.size()>0){
			Map mc = (Map)resultC.get(0);
			
			int c = (Integer)mc.get("total");
			if(c>0){
				String endFollowDate = (String)mc.get("endFollowDate");
				String endVisitDate = (String)mc.get("endVisitDate");
				String customerStatus = ""+mc.get("customerStatus");
				
				String customerStatusName = OpporunitySalePhaseCon.getName(Short.valueOf(customerStatus));
				String dateStr = "";
				if(StringUtils.isNotEmpty(endFollowDate)){
					dateStr = new StringBuilder(dateStr).append("最后跟进日期【").append(endFollowDate).append("】,").toString();
				}
				if(StringUtils.isNotEmpty(endVisitDate)){
					dateStr = new StringBuilder(dateStr).append("最后到访日期【").append(endVisitDate).append("】,").toString();
				}
				success = false;
				msg = new StringBuilder("ERP存在联系人【").append(key).append(":").append(mobile).append("】的【").append(customerStatusName).append("】客户信息,").append(dateStr).toString();
				if(mobile.contains("*")){
					msg = new StringBuilder(msg).append("补充隐号信息后重试,").toString();
				}
				msg = new StringBuilder(msg).append("请核实！").toString();
				throw new BfpException(msg);
			}
		}
		
		Map result = new HashMap();
		result.put("success", success);
		result.put("msg", msg);
		return result;
	}
	
	/**
	 * 同步数据
	 */
	public Map syncChannelCustomerToERP(Map params) throws BfpException{
		// codes and codes1 are paired by index and must keep the same length and order. For
		// example, "reportValidity" is stored as "effectDate".
		String[] codes = {"id","project","name","mobile","cardId","reportTime","reportValidity","agentType","agent","tag"};
		String[] codes1 = {"filingId","projectId","customerName","telphone","cardId","reportTime","effectDate","cannelName","cannelUser","tag"};
		Map cond = new HashMap();
		for(int i=0;i<codes.length;i++){
			cond.put(codes1[i], getProperty(codes[i], params));
		}
		String agentCompany = (String)params.get("agentCompany");
		// A non-empty agentCompany overrides the cannelName taken from agentType.
		if(!StringUtils.isEmpty(agentCompany)){
			cond.put("cannelName", agentCompany);
		}
		boolean success = true;
		String msg = "客户同步成功!";
		SaleCannelFilingDomain domain = (SaleCannelFilingDomain)getDomain("SaleCannelFiling");
		// Any failure in filing_confirm is returned as success=false with its message, rather than
		// thrown.
		try {
			domain.filing_confirm(cond);
		} catch (Exception e) {
			success = false;
			msg = e.getMessage();
		}

		Map result = new HashMap();
		result.put("success", success);
		result.put("msg", msg);
		return result;
	}

	/**
	 * Doubling single quotes keeps the value inside a single-quoted SQL literal. Because of the
	 * (Object) cast, null becomes the text "null".
	 */
	private static String escapeLiteral(String value){
		return String.valueOf((Object)value).replace("'", "''");
	}

	private static String toNumber(Object value) throws BfpException{
		try {
			return new BigDecimal(String.valueOf(value).trim()).toPlainString();
		} catch (NumberFormatException e) {
			throw new BfpException(new StringBuilder("参数格式错误:").append(value).toString());
		}
	}

	/**
	 * Each comma-separated item must parse as a short. For example, " 3, 5" becomes "3,5", and
	 * "3,x" throws BfpException with the whole input in the message.
	 */
	private static String toPhaseList(String value) throws BfpException{
		StringBuilder sb = new StringBuilder();
		String[] items = value.split(",");
		for(int i=0;i<items.length;i++){
			try {
				short phase = Short.parseShort(items[i].trim());
				if(sb.length()>0){
					sb.append(",");
				}
				sb.append(phase);
			} catch (NumberFormatException e) {
				throw new BfpException(new StringBuilder("销售阶段参数错误:").append(value).toString());
			}
		}
		return sb.toString();
	}

}
