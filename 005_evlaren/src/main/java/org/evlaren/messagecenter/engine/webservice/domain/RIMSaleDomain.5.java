package org.evlaren.messagecenter.engine.webservice.domain;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.customer.domain.SaleOpporunityDomain;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;

public class RIMSaleDomain extends WSBaseDomain {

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



}
