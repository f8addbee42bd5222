package org.evlaren.messagecenter.engine.webservice.domain;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.domain.QueryDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignSubject;
import org.evlaren.messagecenter.engine.webservice.WebServiceContext;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryResult;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.salemangement.constant.opporunityObtainTypeCon;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.utils.Page;

public class WSBaseDomain extends BfpDomain {

	/** 生成按条件查询的HQL */
	protected java.lang.Object[] genFindByCondHQL(
			MQueryScheme queryScheme, Map conds) throws BfpException {
		List conditions = getQueryParams(queryScheme, conds);
		MQueryData queryData = getMQueryData(1, 1, queryScheme, conditions);
		setCustomParams(queryData, conds);
		QueryDomain queryDomain = (QueryDomain)BeanFactoryUtil._singleton().getBean("queryDomain");
		queryDomain.setLoginNo(getLoginNo());
		boolean isHasCompany = false;
		if(queryScheme.getMQueryConditionList() != null) {
			for(Object o : queryScheme.getMQueryConditionList()) {
				MQueryCondition qc = (MQueryCondition)o;
				if("company".equals(qc.getPropertyPath())) {
					isHasCompany = true;
					break;
				}
			}
		}
		if(isHasCompany && CollectionUtils.contains(conditions,"\'parent.oid\'.equals(property)")){
			isHasCompany = false;
		}
		Object[] hd = queryDomain.genFindByCondHQL(queryData, true,!isHasCompany);
		
		return hd;
	}


	

	public Map findDataListByCond(String schemeCode,
			int currentPage, int pageSize, Map conds, boolean projectPermission, boolean commonPermission ,boolean userPermission) throws BfpException {
		

		if("RentPropertyTypeTree".equalsIgnoreCase(schemeCode)) {
			String sql = "select foid oid,FSTRUID id,(case when len(fstruid)>4 then SUBSTRING(fstruid, 0, len(fstruid)-3) else '0000' end) parentId,fname lableName,fallName name from trentPropertyType order by id asc ";
			System.out.println(sql);
			List dataList = getBfpDao().findBySQL(sql, true);
			Map map = new LinkedHashMap();
			map.put("page", null);
			if(dataList != null && dataList.size() > 0) {
				map.put("dataList", dataList);
			}
			return map;
		}
		
		//客户跟进类别[特殊处理]
		if("FollowTypeQuery2".equalsIgnoreCase(schemeCode)) {
			System.out.println(schemeCode);
			
			String allowExpandCustomerFollowType=SystemParametersUtil.getInstance().getValue("allowExpandCustomerFollowType");
			String expandCustomerSQL="";
			if(StringUtils.isNotEmpty(allowExpandCustomerFollowType) && allowExpandCustomerFollowType.equals("1")){
				expandCustomerSQL=",6";
			}
			
			List dataList = getBfpDao().findBySQL("select foid oid ,fname name,fgetOpportunityType getOpportunityType from TFollowType FollowTypeVO where FollowTypeVO.fstatus=3 and FollowTypeVO.fgetOpportunityType in (1,2"+expandCustomerSQL+")", true);
			Map map = new LinkedHashMap();
			map.put("page", null);
			if(dataList != null && dataList.size() > 0) {
				for(Object o : dataList) {
					Map m = (Map)o;
					Map valueObject = new HashMap();
					valueObject.put("valueObject", new HashMap(m));
					m.put("addInfo", valueObject);
					int type = (Integer)m.get("getOpportunityType");
					m.put("getOpportunityType", opporunityObtainTypeCon.getName(Short.valueOf(type+"")));
				}
				
				map.put("dataList", dataList);
			}
			return map;
		}
		if("FollowTypeQuery".equalsIgnoreCase(schemeCode)) {
			List dataList = getBfpDao().findBySQL("select foid oid ,fname name,fgetOpportunityType getOpportunityType from TFollowType FollowTypeVO where FollowTypeVO.fstatus=3 and FollowTypeVO.fcode not like '%_nf'", true);
			Map map = new LinkedHashMap();
			map.put("page", null);
			if(dataList != null && dataList.size() > 0) {
				for(Object o : dataList) {
					Map m = (Map)o;
					Map valueObject = new HashMap();
					valueObject.put("valueObject", new HashMap(m));
					m.put("addInfo", valueObject);
					int type = (Integer)m.get("getOpportunityType");
					m.put("getOpportunityType", opporunityObtainTypeCon.getName(Short.valueOf(type+"")));
				}
				map.put("dataList", dataList);
			}
			return map;
		}
		//销售人员组织 特殊处理
		if("SaleGroupSalesQuery".equals(schemeCode)) {
			Map map = new LinkedHashMap();
			String c = (String)conds.get("company");
			String p = (String)conds.get("project");
			
			map.put("page", new Page());
			//单引号转义后再拼入SQL
			String sql ="select s.toid oid,s.tname name from TSALEGROUPMEMBERLINE l " + 
				"LEFT JOIN TSALEGROUP p on p.foid=l.fparent " + 
				"LEFT JOIN TSYSCORESTAFF s on s.toid=l.FPROJECTSTAFF " + 
				"where s.FQUIT =1 and p.fCompanyOid='"+(c == null ? null : c.replace("'", "''"))+"' and p.fstatus=3 and l.finGroup=1 " +
				"and p.fpublicGroup=0"+
				(StringUtils.isEmpty(p)?"":" and (p.fproject='"+p.replace("'", "''")+"' or p.fproject is null)"+
				" group by s.toid,s.tname order by s.toid");
			List dataList = getBfpDao().findBySQL(sql, true);
			if(dataList != null && dataList.size() > 0) {
				map.put("dataList", dataList);
			}
			return map;
		}
		
		MQueryScheme queryScheme = null;
		if("Attachment".equals(schemeCode)) {//附件查询
			queryScheme = new MQueryScheme();
			queryScheme.setCode("Attachment");
		} else {
			queryScheme = getMQueryScheme(schemeCode);
		}
		if(queryScheme == null) {
			MClass mclass = getMClass(schemeCode);
			if(mclass != null) {
				queryScheme = getMQueryScheme(mclass);
			}
		}
		beforeQueryByCond(queryScheme, conds);
		return findDataListByCond(queryScheme, currentPage, pageSize, conds, projectPermission, commonPermission,userPermission);
	}

	/**
	 * 根据查询方案编码查询列表
	 * @param schemeCode 查询方案编码
	 * @param currentPage 当前页
	 * @param pageSize 每页条数
	 * @param conds 查询条件
	 * @return 分页信息及数据列表
	 * @throws BfpException
	 */
	public Map findDataListByCond(String schemeCode,
			int currentPage, int pageSize, Map conds) throws BfpException {
		return findDataListByCond(schemeCode, currentPage, pageSize, conds, true, false, false);
	}
	
	protected Map findDataListByCond(MQueryScheme queryScheme,
			int currentPage, int pageSize, Map conds) throws BfpException {
		return findDataListByCond(queryScheme, currentPage, pageSize, conds, true, false, false);
	}

	protected void beforeQueryByCond(MQueryScheme queryScheme, Map conds) throws BfpException {}

	protected Map findDataListByCond(MQueryScheme queryScheme,
			int currentPage, int pageSize, Map conds, boolean projectPermission, boolean commonPermission, boolean userPermission) throws BfpException {

			String _NoDetail = "false";
			if(conds !=null && conds.get("_NoDetail")!=null){
				_NoDetail = conds.get("_NoDetail").toString();
				conds.remove("_NoDetail"); 
			}

		if("Attachment".equals(queryScheme.getCode())) {//附件查询
			return findAttachmentByCond(currentPage, pageSize, conds);
		}
		if("StaffQuery".equalsIgnoreCase(queryScheme.getCode())) {//员工查询
			String name = (String)conds.get("name");
			if(name != null) {
				conds.remove("name");
				conds.put("keyword", name);
			}
		}
		currentPage = currentPage <= 0?1:currentPage;
		pageSize = pageSize <= 0?4:pageSize;
		List conditions = getQueryParams(queryScheme, conds);
		
		String noDistinct = queryScheme.getValue("noDistinct")==null?"false":queryScheme.getValue("noDistinct").toString();
		//去除基本类型为6的返回字段
		if(queryScheme.getMQueryResultList() != null && "false".equals(noDistinct)) {
			for(Iterator it = queryScheme.getMQueryResultList().iterator();it.hasNext();) {
				MQueryResult result = (MQueryResult)it.next();
				if(result.getMProperty() != null && result.getMProperty().getMDataType() != null) {
					if(result.getMProperty().getMDataType().getMPrimitiveTypeCon() == 6) {
						it.remove();
					}
				}
			}
		}
		
		MQueryData queryData = getMQueryData(currentPage, pageSize, queryScheme,
				conditions);
		setCustomParams(queryData, conds);
		
		String mClassCode = queryScheme.getMClass().getCode();
		if("OpporunityLevel".equals(mClassCode) || "CustomerCategory".equals(mClassCode)) {//特殊处理客户或者商机等级时,此时按机会类型进行过虑
			String opporunityType = (String)conds.get("opporunityType");
			if(!StringUtils.isEmpty(opporunityType)) {
				long opporunityTypeValue = Long.parseLong(opporunityType.trim());
				queryData.getMQueryScheme().setValue("customWhere", "and " + mClassCode + "VO" + ".opporunityType=" + opporunityTypeValue);
			}
		}
		if("StaffQuery".equals(queryScheme.getCode())) {
			queryData.getMQueryScheme().setValue("noCompany", conds.get("company")==null);
			String keyword = (String)conds.get("keyword");
			if(!StringUtils.isEmpty(keyword)) {
				queryData.getMQueryScheme().setValue("customFrom", " left join StaffVO.department depart left join StaffVO.duties dutie left join StaffVO.firmPosition firm ");
				//单引号转义后再拼入查询语句
				String safeKeyword = keyword.replace("'", "''");
				String[] keywords = safeKeyword.replaceAll(" ", " ").split(" ");
				if(keywords.length == 3) {
					queryData.getMQueryScheme().setValue("customWhere", " and depart.name like '%" + keywords[0] + "%' "+
							"and StaffVO.name like '%" + keywords[2] + "%' "+
							"and (dutie.name like '%" + keywords[1] + "%' " + 
							"or firm.fullName like '%" + keywords[1] + "%')" );
				} else if(keywords.length == 2) {
					queryData.getMQueryScheme().setValue("customWhere", " " + 
							"and depart.name like '%" + keywords[0] + "%' "+
							"and (StaffVO.name like '%" + keywords[1] + "%' " + 
							"or dutie.name like '%" + keywords[1] + "%' " + 
							"or firm.fullName like '%" + keywords[1] + "%')" );
				} else {
					queryData.getMQueryScheme().setValue("customWhere", " " + 
							"and (StaffVO.name like '%" + safeKeyword + "%' " + 
							"or depart.name like '%" + safeKeyword + "%' " + 
							"or dutie.name like '%" + safeKeyword + "%' " + 
							"or firm.fullName like '%" + safeKeyword + "%')" );
				}
			}
		}
		
		//设置查询方案过程的辅列化权限的参数
		setProjectPermission(queryData.getMQueryScheme(), projectPermission);
		setCommonPermission(queryData.getMQueryScheme(), commonPermission);
		setUserPermission(queryData.getMQueryScheme(), userPermission);

		QueryDomain queryDomain = (QueryDomain)BeanFactoryUtil._singleton().getBean("queryDomain");
		queryDomain.setLoginNo(getLoginNo());
		List rs = queryDomain.findByCond(queryData);
		
		List dataList = null;
		Class clazz = null;
		if (rs != null && rs.size() > 0) {
			clazz = rs.get(0).getClass();
			dataList = new ArrayList();
			for (Iterator it = rs.iterator(); it.hasNext();) {
				IBfpValueObject o = (IBfpValueObject) it.next();
				o.setAddInfo("_NoDetail",_NoDetail);
				Map viewData = getPageViewData(o, queryScheme);
				if(viewData.get("valueObject") !=null){
					dataList.add(viewData.get("valueObject"));
				}
			}
		}
		Page page = (Page) queryData.getAddInfo("page");
		Map map = new LinkedHashMap();
		map.put("page", page);
		if(dataList != null && dataList.size() > 0) {
			map.put("dataList", dataList);
		}
		return map;
	}

	

	
	public Map findListByCond(String mClassCode, int currentPage, int pageSize, Map conds) throws BfpException{
		return findListByCond(mClassCode, currentPage, pageSize, conds, true, false, false);	
	}

	public Map findListByCond(String mClassCode, int currentPage, int pageSize, Map conds,
			boolean projectPermission, boolean commonPermission, boolean userPermission)
			throws BfpException {
		
		if("Attachment".equals(mClassCode)) {//附件查询
			return findAttachmentByCond(currentPage, pageSize, conds);
		}
		String oprStatus = (conds.get("oprStatus")!=null)?""+conds.get("oprStatus"):null;
		setActivity(mClassCode);
		MActivity activity = getActivity();
		if(activity == null) {
			return null;
		}
		ProjectPlanVO pp = null;
		String poid ="";
		if (conds != null && "ProjectPlanLine".equals(mClassCode)) {
			 Iterator<Map.Entry<String, String>> it=conds.entrySet().iterator();  
			 while(it.hasNext()){  
			     Map.Entry<String, String> entry=it.next();  
			     poid = (String)entry.getValue();
			 } 
			if(StringUtils.isNotEmpty(poid)){
				pp = (ProjectPlanVO)WebServiceContext.instance().getSession().get(poid);
			}
		}
		Map map = new LinkedHashMap();
		List newlist=new ArrayList();
		IBfpValueObject valueObject=null;
		Map vo = null;
		List lines = null;
		
		if(pp != null){
			currentPage = currentPage <= 0?1:currentPage;
			pageSize = pageSize <= 0?4:pageSize;
			Page page = new Page();
			page.setCurrentPage(currentPage);
			page.setPageSize(pageSize);
			if(StringUtils.isNotEmpty(poid)){
				lines  = (List)WebServiceContext.instance().getSession().get(getLoginNo()+poid);;
				valueObject = (IBfpValueObject)lines.get(currentPage-1);
				valueObject.setMClass(getMClass(new ProjectPlanLineVO().getMClassCode()));
				page.setTotalNumber(lines.size());
			}
			page.autoCalculate();
			map.put("page", page);
			if(valueObject != null){
				vo = getPageInitData(valueObject, activity);
			}
			getUIHelper().loadUISetting("ProjectMasterPlanLine", vo, valueObject); 
			newlist.add(vo);
			map.put("dataList", newlist);	
			}
			else{
				map = findValueObjectByCond(getMClass(mClassCode), currentPage, pageSize, conds, projectPermission, commonPermission,userPermission);
				List dataList = (List)map.get("dataList");
				if (dataList != null) {
					for(Iterator it = dataList.iterator(); it.hasNext();) {
						valueObject = (IBfpValueObject) it.next();
						if(StringUtils.isNotEmpty(oprStatus)){
							valueObject.setOprStatus((short)2);
						}
						vo = getPageInitData(valueObject, activity);
						if("ProjectPlanLine".equals(valueObject.getMClassCode())){
							short planType = (Short)getProperty("planType",valueObject);
							if(planType ==1  || planType ==2){
								getUIHelper().loadUISetting("ProjectMasterPlanLine", vo, valueObject);
							}else
							if(planType ==3  || planType ==7  || planType ==9){
								getUIHelper().loadUISetting("MeetingPlanManagementLine", vo, valueObject);
							}
							else{
								getUIHelper().loadUISetting(mClassCode, vo, valueObject);
							}
						}
						else if("MonthPlanAdjustLine".equals(valueObject.getMClassCode())) {
							Map addInfo = (Map)vo.get("addInfo");
							List initData = (List)addInfo.get("initData");
							Map operationStatusColors =(Map)WebServiceContext.instance().get("operationStatusColors");
							if(operationStatusColors == null){
								Map ret = (Map) Jacksons.FileToObj("ui_app/**/AppUI.json",Map.class );
								operationStatusColors = (Map)ret.get("operationStatusColors");
								WebServiceContext.instance().put("operationStatusColors", operationStatusColors);
							}
							
							if(initData != null){
								for(Object init:initData){
									Map o =  (Map)((Map)init).get("addInfo");
									String propertyPath = (String)((Map)init).get("propertyPath");
									if("operationStatus".equals(propertyPath)){
										o.put("color", operationStatusColors.get((o.get("valueString"))));
										break;
									}
								}
							}
							getUIHelper().loadUISetting(mClassCode, vo, valueObject);
						}
						else{
							getUIHelper().loadUISetting(mClassCode, vo, valueObject);
						}

						//合同计划名称处理
						if(valueObject instanceof IAssignSubject){
							IAssignSubject subjectLine = (IAssignSubject) valueObject;
							if(!StringUtils.isEmpty(subjectLine.getContractPLanoid())) {
								String sql = "select fname from TCONTRACTPLANBOOK where foid='"+subjectLine.getContractPLanoid().replace("'", "''")+"'";
								List list = getBfpDao().findBySQL(sql);
								if(!CollectionUtils.isEmpty(list)) {
									subjectLine.setAddInfo("contractPlan", ((List)list.get(0)).get(0));
									getUIHelper().loadUISetting(mClassCode, vo, valueObject);
								}
							}
						}
						newlist.add(vo);
					}
					map.put("dataList", newlist);					
				}
			
		}
		return map;
	}
}
