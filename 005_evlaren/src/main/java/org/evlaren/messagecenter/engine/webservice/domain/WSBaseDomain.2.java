package org.evlaren.messagecenter.engine.webservice.domain;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.KeyValue;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.messagecenter.engine.webservice.WebServiceContext;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MEnumerationType;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.constant.MOperatorTypeCon;
import org.evlaren.metadata.core.constant.MPrimitiveTypeCon;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryResult;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.utils.Page;

public class WSBaseDomain extends BfpDomain {
	/**
	 * 组装出查询参数
	 * @param currentPage
	 * @param pageSize
	 * @param queryScheme
	 * @param conditions (property,operatorType,value)
	 * @return
	 * @throws BfpException
	 */
	public MQueryData getMQueryData(int currentPage, int pageSize,MQueryScheme queryScheme,Collection conditions) throws BfpException{
		if(queryScheme==null){
			throw new BfpException("queryScheme is null!");
		}
		// A scheme whose class lacks its property list is given the fully loaded class before it
		// is used.
		if(queryScheme.getMClass().getMPropertyList()==null){
			MClass mClass = getMClass(queryScheme.getMClass().getCode());
			queryScheme.setMClass(mClass);
		}
		// Non-positive paging input falls back to page 1 with 4 rows.
		currentPage =  currentPage<=0 ? 1 : currentPage;
		pageSize   =  pageSize<=0? 4 : pageSize;
		
		Page page = new Page();
		page.setCurrentPage(currentPage);
		page.setPageSize(pageSize);
		page.autoCalculate();
		
		MQueryData mQueryData = new MQueryData();
		mQueryData.setAddInfo("page", page);
		mQueryData.setMQueryScheme(queryScheme);
		filterPropertyUnValid(queryScheme);
		List conditionList = new ArrayList();
		if(queryScheme!=null && queryScheme.getMQueryConditionList()!=null){
			conditionList.addAll(queryScheme.getMQueryConditionList());
		}else{
			queryScheme.setMQueryConditionList(new ArrayList());
		}
		 if(queryScheme!=null && queryScheme.getMQueryResultList()!=null){
			 Iterator it = queryScheme.getMQueryResultList().iterator();
			 while(it.hasNext()){
				 MQueryResult result = (MQueryResult)it.next();
				 // Every result column not already a condition gets an operator-1 condition, so a
				 // form value for any displayed column can be matched in the loop below even if
				 // the scheme never declared it as a condition.
				 if(!CollectionUtils.contains(conditionList, "propertyPath.equals('"+result.getPropertyPath()+"')")){
					MQueryCondition cond = new MQueryCondition();
					 cond.setMProperty(result.getMProperty());
					 cond.setPropertyPath(result.getPropertyPath());
					 cond.setOperatorType((short) 1);
					 conditionList.add(cond);
				 }
				 
			 }
		 }
		 
		// Adds a parent.oid equality condition only when the caller filters by parent and the
		// scheme has no such condition, so detail-table queries can be narrowed to one parent.
		if(CollectionUtils.contains(conditions, "'parent.oid'.equals(property)") && !CollectionUtils.contains(conditionList, "'parent.oid'.equals(propertyPath)")){
			MQueryCondition cond = new MQueryCondition();
			MProperty p = new MProperty();
			p.setCode("parent");
			cond.setMProperty(p);
			cond.setPropertyPath("parent.oid");
			cond.setOperatorType((short) 1);
			conditionList.add(cond);
		}
		if(CollectionUtils.contains(conditions, "'oid'.equals(property)")){
			// A form condition on "oid" discards every other condition, so a lookup by object id
			// ignores scheme conditions, result columns and the parent filter added above.
			conditionList.clear();
			MQueryCondition cond = new MQueryCondition();
			MProperty p = new MProperty();
			p.setCode("oid");
			cond.setMProperty(p);
			cond.setPropertyPath("oid");
			cond.setOperatorType((short) 1);
			conditionList.add(cond);
		}
		
		 Iterator iter = null;
		 if(conditionList.size()>0){
			 iter = conditionList.iterator();			 
		 }
		 
		 	// True when the caller sent any form conditions; then form values replace scheme
		 	// expressions for every condition, even those the form did not mention.
		 	boolean isFromPage =conditions!=null && conditions.size()>0;
		 	// Parameters are collected in a HashSet, so their order in the generated query follows
		 	// hashing, not the condition list.
		 	Set set = new HashSet();	 
	 		// Starting value for generated OR groups; presumably kept apart from small indexes
	 		// sent by the form.
	 		int orIndex = 999;
	 		while(iter!=null && iter.hasNext()){
	 			MQueryCondition mQueryCondition = (MQueryCondition)iter.next();

	 			String value = null;
	 			boolean has = false;
	 			if(conditions!=null){
	 			  for (Iterator it = conditions.iterator(); it.hasNext();) {
					 Map<String,Object> condition = (Map<String,Object>) it.next();
					 // A form entry matches only when both property and operatorType agree, so one
					 // property can carry separate lower and upper bounds; operatorType must be an
					 // Integer, and a missing one fails on unboxing.
					 if(mQueryCondition.getPropertyPath().equals(condition.get("property")) && mQueryCondition.getOperatorType()==(Integer)condition.get("operatorType")){
						value = (String)condition.get("value");
						if(condition.get("propertyPath")!=null){
							// The form may redirect the condition to another property path; this
							// changes the shared MQueryCondition held by the scheme, not a copy.
							mQueryCondition.setPropertyPath((String)condition.get("propertyPath"));//修改之后
						}
						if(condition.get("orIndex")!=null){
							mQueryCondition.setAddInfo("orIndex", condition.get("orIndex"));
						}
						has =true;
						break;
					}
				  }
	 			}
	 			
	 			
	 			if(!has){//默认值
	 				if(mQueryCondition.getExpression()!=null){
	 					if(mQueryCondition.getMProperty().getMDataType()!=null 
	 							&& mQueryCondition.getMProperty().getMDataType().getMEnumerationType() !=null
	 							&& "0".equals(mQueryCondition.getExpression().toString().trim())){
	 						// For an enumeration, a default expression of "0" means no item is
	 						// chosen, so the condition is dropped instead of filtering on 0.
	 						continue;//下拉框时，默认没有选中任何值，相当于取消默认值
	 					}
	 					value = mQueryCondition.getExpression().toString();
	 				}
	 			}
	 			
	 		 // A "where" entry marks a custom HQL condition; its date handling uses the "dataType"
	 		 // add-info string instead of the property's primitive type.
	 		 boolean isCustom =mQueryCondition.getAddInfo("where")!=null;//存放自定义的语句，表单提交的条件是没有的
	 		 if(isCustom){//自定义HQL
	 			 // With form input present, an empty value, or "-1" on a component of type 2
	 			 // ("all" in a dropdown), drops the condition; without form input, the scheme's
	 			 // own expression decides.
	 			 if(isFromPage){//表单传递的值存在的情况下，需要判断下，是否是下拉框选中了全部或者空
	 				 if(StringUtils.isEmpty(value) || (mQueryCondition.getProcessComponent()==2 && "-1".equals(value))){
		 					continue;
		 				}
	 			 }else{
		 				if(mQueryCondition.getExpression()==null || "".equals(mQueryCondition.getExpression())
		 					|| (mQueryCondition.getProcessComponent()==2 && "-1".equals(mQueryCondition.getExpression().toString().trim()))){//condition的表达式也没有定义，传输过去的也是null
		 					continue;
		 				}	 				 
	 			 	}
	 		  }else{
		 			if(isFromPage){
		 				if(StringUtils.isEmpty(value) 
			 					|| (mQueryCondition.getProcessComponent()==2 && "-1".equals(value)) //下拉框选中了全部或者空
			 					|| ((mQueryCondition.getMProperty().getMDataType()!=null && mQueryCondition.getMProperty().getMDataType().getMEnumerationType() !=null)
			 							&& "-1".equals(value))){
		 					continue;
		 				}	 				 
		 			}else{
		 				if(mQueryCondition.getExpression()==null || "".equals(mQueryCondition.getExpression()) 
		 					|| (mQueryCondition.getMProperty().getMDataType()!=null && mQueryCondition.getMProperty().getMDataType().getMEnumerationType() !=null
		 							&& "0".equals(mQueryCondition.getExpression().toString().trim()))){//condition的表达式也没有定义，传输过去的也是null
		 					continue;
		 				}	 				 
	 			 	}
		 		}
	 		  
	 		  MQueryDataParam mQueryDataParam = new MQueryDataParam();
	 		  mQueryDataParam.setMQueryCondition(mQueryCondition);
	 		  mQueryDataParam.setOperator(mQueryCondition.getOperatorType());
	 		  if(mQueryCondition.getAddInfo("orIndex")!=null){//是或条件,比如： 当同一个字段既做了  最小价格为   ，又做了 最大价格为，那么他们就是  大于等于 非条件和  小于等于的非条件，这是 一个或条件。
	 			  mQueryDataParam.setOrIndex((Integer)mQueryCondition.getAddInfo("orIndex"));
	 			  // orIndex is removed after it is copied, so the scheme object, which is kept and
	 			  // returned to the page, does not carry it into the next query.
	 			  mQueryCondition.getAddInfo().remove("orIndex");//不能留下此条件，这里之后返回到页面的值中在查询一次查询的话， 将会把页面传回来的表单条件作为条件	 			
	 		  }
	 		  Object expressionValue =null;
	 		  if(mQueryCondition.getExpression()!=null){
	 			 try{
	 				expressionValue = mQueryCondition.getExpression();
	 			 }catch(Exception e){
	 			 }
	 		  }
	 		//日期逻辑
	 		  if(isCustom){

	 			  	if("4".equals(mQueryCondition.getAddInfo("dataType"))){
	 			  		 // Date.valueOf expects yyyy-mm-dd and throws IllegalArgumentException on
	 			  		 // any other form value.
	 			  		 mQueryDataParam.setValue(isFromPage ? Date.valueOf(value): expressionValue); 
		 			}else if("5".equals(mQueryCondition.getAddInfo("dataType"))){
		 				if(isFromPage){
		 					// A 10-character value is treated as a bare date: operator 3 widens it
		 					// to the last millisecond of that day, any other operator to midnight,
		 					// e.g. "2020-01-05" becomes "2020-01-05 23:59:59.999" for operator 3.
		 					if(value.trim().length()==10){
		 						if(mQueryCondition.getOperatorType()==3){
				 					mQueryDataParam.setValue(Timestamp.valueOf(value.trim() + " 23:59:59.999")); 
				 				}else{
				 					mQueryDataParam.setValue(Timestamp.valueOf(value.trim() + " 00:00:00.000")); 
				 				}
		 					}else{
		 						mQueryDataParam.setValue(Timestamp.valueOf(value)); 
		 					}
		 					
			 			}else{
			 				mQueryDataParam.setValue(expressionValue); 
			 			}
		 			}else{
		 				 mQueryDataParam.setValue(isFromPage ? value : expressionValue);
		 			}
	 		  
	 		  
	 			 set.add(mQueryDataParam);
	 			 continue;
	 		  }	 			 
	 			 
	 		  //值按||分离  开始
	 		  if(value!=null && value.contains("||")){
	 			  String[] vs = value.split("\\|\\|");
	 			  for(int i=0;i<vs.length;i++){
	 				 value = vs[i];
	 				 MQueryDataParam qdp = new MQueryDataParam();
	 				 qdp.setMQueryCondition(mQueryDataParam.getMQueryCondition());
	 				 qdp.setOperator(mQueryDataParam.getOperator());
	 				 // An orIndex from the form is kept; otherwise the local counter is used,
	 				 // starting at 999 and rising once per split value so separate split groups
	 				 // never share an index.
	 				 if(mQueryDataParam.getOrIndex()!=0){ 
			 			  qdp.setOrIndex(mQueryDataParam.getOrIndex());
			 		  }else{
			 			  qdp.setOrIndex(orIndex);
			 		  }
	 				//日期逻辑
	 					
		 			 if(mQueryCondition.getMProperty().getMDataType()!=null && mQueryCondition.getMProperty().getMDataType().getMPrimitiveTypeCon()==4){
		 				 qdp.setValue(isFromPage ? Date.valueOf(value): expressionValue); 
		 			}else if(mQueryCondition.getMProperty().getMDataType()!=null && mQueryCondition.getMProperty().getMDataType().getMPrimitiveTypeCon()==5){
		 				if(isFromPage){
		 					if(value.trim().length()==10){
		 						if(mQueryCondition.getOperatorType()==3){
		 							qdp.setValue(Timestamp.valueOf(value.trim() + " 23:59:59.999")); 
				 				}else{
				 					qdp.setValue(Timestamp.valueOf(value.trim() + " 00:00:00.000")); 
				 				}
		 					}else{
		 						qdp.setValue(Timestamp.valueOf(value)); 
		 					}
			 			}else{
			 				qdp.setValue(expressionValue); 
			 			}
		 			}else{
		 				 qdp.setValue(isFromPage ? value : expressionValue);
		 			}
	 				 set.add(qdp);
	 			  }
	 			  
	 			 orIndex++;
	 			 continue;
	 		  }
	 		  //值按||分离 结束
	 		  
	 		//日期逻辑
		 			if(mQueryCondition.getMProperty().getMDataType()!=null && mQueryCondition.getMProperty().getMDataType().getMPrimitiveTypeCon()==4){
		 				 mQueryDataParam.setValue(isFromPage ? Date.valueOf(value): expressionValue); 
		 			}else if(mQueryCondition.getMProperty().getMDataType()!=null && mQueryCondition.getMProperty().getMDataType().getMPrimitiveTypeCon()==5){
		 				if(isFromPage){
		 					if(value.trim().length()==10){
		 						if(mQueryCondition.getOperatorType()==3){
				 					mQueryDataParam.setValue(Timestamp.valueOf(value.trim() + " 23:59:59.999")); 
				 				}else{
				 					mQueryDataParam.setValue(Timestamp.valueOf(value.trim() + " 00:00:00.000")); 
				 				}
		 					}else{
		 						mQueryDataParam.setValue(Timestamp.valueOf(value)); 
		 					}
			 			}else{
			 				mQueryDataParam.setValue(expressionValue); 
			 			}
		 			}else{
		 				 mQueryDataParam.setValue(isFromPage ? value : expressionValue);
		 			}
	 			 set.add(mQueryDataParam);
	 		}

	 		mQueryData.setMQueryDataParams(set);
	 		// from and count come from the page after autoCalculate, so the query returns only the
	 		// requested page.
	 		mQueryData.setFrom(page.getStartindex());
	 		mQueryData.setCount(page.getPageSize());
		return mQueryData;
	}	 
	
	/**
	 * 获取查询简约的数据结构
	 * @param queryScheme queryScheme 
	 * @return
	 * @throws BfpException
	 */
	protected Map  getMQuerySchemeSimple(MQueryScheme queryScheme) throws BfpException{
		StringBuilder sb = new StringBuilder();
		Map map = null;
		sb.append("{");
		if(queryScheme.getMQueryConditionList()!=null){
			Set set = new HashSet();
			for (Iterator it = queryScheme.getMQueryConditionList().iterator(); it.hasNext();) {
				MQueryCondition condition = (MQueryCondition) it.next();
				if(!condition.isDisplay()){
					continue;
				}
				// Key is the property path, else the property code, else an empty string.
				String propertycode = condition.getPropertyPath()!=null? condition.getPropertyPath() : (condition.getMProperty()!=null ? condition.getMProperty().getCode() : "");
				String key = MOperatorTypeCon.getKey(condition.getOperatorType());
				if(key!=null){
				 // When another condition shares this key, the operator key is appended, e.g. two
				 // "price" conditions become "price_" plus each operator key, so both survive in
				 // the set.
				 for (Iterator it1 = queryScheme.getMQueryConditionList().iterator(); it1.hasNext();) {
					MQueryCondition condition1 = (MQueryCondition) it1.next();
					if(condition1==condition){
						continue;
					}
					String propertycode1 = condition1.getPropertyPath()!=null? condition1.getPropertyPath() : (condition1.getMProperty()!=null ? condition1.getMProperty().getCode() : "");
					if(propertycode1.equals(propertycode)){
						propertycode+="_"+key;
						break;
					}
				 } 
				}
				set.add(propertycode);
				
			}
			for (Iterator it1 = set.iterator(); it1.hasNext();) {
				String p = (String) it1.next();
				//目前只处理公司
				if("company".equals(p)){
					// Only "company" gets a prefilled value, the current company's oid; every
					// other key starts as an empty string.
					sb.append(p).append(":'"+getCompany().getOid()+"'");
				}else{
					if(p.contains(".")){
						// Dotted paths are rewritten with StringUtils.replaceAll before being
						// written as JSON keys.
						p = StringUtils.replaceAll(p, "$$", "\\.");
					}
					sb.append(p).append(":''");
				}
				sb.append(",");
			}
			
			if(sb.toString().endsWith(",")){
				sb.deleteCharAt(sb.length()-1);
			}
		}
		sb.append("}");
		// The map is built by writing JSON text and parsing it back, so keys must be valid for
		// that parser's relaxed syntax.
		map = Jacksons.instanceNormal().json2Map(sb.toString());
		return map;
	}
	
	/**
	 * 获取schemeCode查询方案初始化需要的数据
	 * @param schemeCode 
	 * @return
	 * @throws BfpException
	 */
	public Map  findQuerySchemeDataByCode(String schemeCode,String menuStruId) throws BfpException{
		Map map = null;
		if(map==null){
			MQueryScheme queryScheme =getMQueryScheme(schemeCode);
			if(queryScheme==null){
				MClass mclass = getMClass(schemeCode);
				if(mclass!=null){
					queryScheme = getMQueryScheme(mclass);
				}
			}
			
			if(queryScheme==null){
				throw new BfpException("查询方案："+schemeCode+" 未定义！");
			}
			map = new LinkedHashMap();
			map.put("schemeCode", queryScheme.getCode());
			map.put("conditions", getMQuerySchemeSimple(queryScheme));
			Map qsInitData = new LinkedHashMap();
			map.put("qsInitData", qsInitData);
		
			// The staff scheme is not split by company, so every company is loaded.
			if("StaffQuery".equals(schemeCode) || "staffQuery".equals(schemeCode)){//不需要区分公司
				menuStruId = "all";
			}
			List companys = getCompany(menuStruId);
			if(queryScheme.getMQueryConditionList()!=null){
				Map relations = new LinkedHashMap();
				for (Iterator it = queryScheme.getMQueryConditionList().iterator(); it.hasNext();) {
					MQueryCondition condition = (MQueryCondition) it.next();
					String propertycode = condition.getPropertyPath()!=null? condition.getPropertyPath() : (condition.getMProperty()!=null ? condition.getMProperty().getCode() : "");
					if(condition.getMProperty().getMRelation()!=null && condition.getMProperty().getMRelation().getMClass()!=null ){
						MClass mclass = condition.getMProperty().getMRelation().getMClass();
						// These four related classes get per-company choice lists below; other
						// related classes get a nested query scheme.
						if("Project".equalsIgnoreCase(mclass.getCode())||"Department".equalsIgnoreCase(mclass.getCode())||"FirmPosition".equalsIgnoreCase(mclass.getCode())||"Staff".equalsIgnoreCase(mclass.getCode())){
							relations.put(propertycode, mclass);
						}else{
							MQueryScheme mqs = getMQueryScheme(mclass);
							if(mqs!=null){
								Map scheme = new LinkedHashMap();
								scheme.put("schemeCode", mqs.getCode());
								scheme.put("symbol", MPrimitiveTypeCon.getSymbol_zh_CN((short) 10));
								
								// Only these two schemes preload up to 50 rows of their data into
								// the init map.
								if("LottoTypeQuery".equals(mqs.getCode()) || "PaymentModeQuery".equals(mqs.getCode())){
									scheme.put("data",findDataListByCond(mqs.getCode(),1,50,new HashMap(),false,false,true).get("dataList"));
								}
								qsInitData.put(propertycode, scheme);
							}
						}
					}else if(condition.getMProperty().getMDataType()!=null && condition.getMProperty().getMDataType().getMEnumerationType()!=null){
						List enumeList = new ArrayList();
						MEnumerationType etype = condition.getMProperty().getMDataType().getMEnumerationType();
						for (Iterator it2 = etype.getMEnumerationLiteralList().iterator(); it2.hasNext();) {
							MEnumerationLiteral ral = (MEnumerationLiteral) it2.next();
							enumeList.add(new KeyValue(ral.getId(),ral.getName()));
						}
						qsInitData.put(propertycode, enumeList);
					}
				}
					List companyList = new ArrayList();
					List projects = null;
					for (Iterator it1 = companys.iterator(); it1.hasNext();) {
						CompanyVO comp = (CompanyVO) it1.next();
						Map m =  new LinkedHashMap();
						m.put("oid",comp.getOid());
						m.put("name",comp.getName());
						for (Iterator it11 = relations.entrySet().iterator(); it11.hasNext();) {
						  Map.Entry<String,MClass> entry =  (Map.Entry<String,MClass>) it11.next();
						  MClass mclass = entry.getValue();
						  String propertycode = entry.getKey();
						  if("Project".equalsIgnoreCase(mclass.getCode())){
							  // Project permissions are loaded once for the current staff member
							  // and reused for every company.
							  if(this.getUser().getStaff()!=null && projects==null){
								  projects = this.getPermissionDomain().getProjectAuthorizeByStaff(this.getUser().getStaff());
							  }
							  if(projects!=null){
								  List projs = new ArrayList();
								  for (Iterator it2 = projects.iterator(); it2.hasNext();) {
									IBfpValueObject project = (IBfpValueObject) it2.next();
									if(comp.getOid().equals(project.getCompany().getOid())){
										  projs.add(project);
									}
								  }
								  if(projs!=null){
									  m.put(propertycode,KeyValue.parse(projs));
								  }
							  }
						  }else if("Department".equalsIgnoreCase(mclass.getCode())){
							  List l = WebServiceContext.instance().getAllOrgUnit();
							  // Departments are org units of type 2 belonging to the current
							  // company.
							  List depts = CollectionUtils.fetch(l, "type==2&&company.oid.equals('"+comp.getOid()+"')");
							  if(depts!=null){
								  m.put(propertycode,KeyValue.parse(depts));
							  }
						  }else if("FirmPosition".equalsIgnoreCase(mclass.getCode())){
							  List l = WebServiceContext.instance().getAllOrgUnit();
							  List firmpositions = CollectionUtils.fetch(l, "type==3&&oid.equals('"+comp.getOid()+"')");
							  if(firmpositions!=null){
								  m.put(propertycode,KeyValue.parse(firmpositions));
							  }
						  }
						}
						companyList.add(m);
					}
					qsInitData.put("company", companyList);
			}
			// The result is cached in the session under "queryScheme_" plus the scheme code.
			WebServiceContext.instance().getSession().put("queryScheme_"+schemeCode, map);
		}
		return map;
	}	
	
	/**
	 * 需要手动设置是否需要权限过滤
	 * 
		 select count(distinct xxxxx.oid) from xxxxx.xx 条件
	 * @param schemeCode
	 * @param conds
	 * @return
	 * @throws BfpException
	 */
	public int  findDataListCountsByCond(String schemeCode,Map conds,boolean projectPermission,boolean commonPermission,boolean userPermission) throws BfpException{
		MQueryScheme queryScheme = null;
		// "Attachment" is not a stored scheme; a bare scheme with this code routes counting to
		// findAttachmentCountsByCond.
		if("Attachment".equals(schemeCode)){//附件
			queryScheme = new MQueryScheme();
			queryScheme.setCode("Attachment");
		}else{
			queryScheme =getMQueryScheme(schemeCode);
		}
		if(queryScheme==null){
			MClass mclass = getMClass(schemeCode);
			if(mclass!=null){
				queryScheme = getMQueryScheme(mclass);
			}
		}
		beforeQueryByCond(queryScheme, conds);
		return findDataListCountsByCond(queryScheme, conds, projectPermission, commonPermission, userPermission);
	}
	
	public int  findDataListCountsByCond(String schemeCode,Map conds) throws BfpException{
		// Defaults to project permission on and common and user permission off.
		return findDataListCountsByCond(schemeCode, conds, true, false, false);
	}
	
	public int  findDataListCountsByCond(MQueryScheme queryScheme,Map conds,boolean projectPermission,boolean commonPermission,boolean userPermission) throws BfpException{
		if(queryScheme==null){
			return 0;
		}
		if("Attachment".equals(queryScheme.getCode())){//附件
			return findAttachmentCountsByCond(conds);
		}
		this.setProjectPermission(queryScheme,projectPermission);
		this.setCommonPermission(queryScheme,commonPermission);
		this.setUserPermission(queryScheme,userPermission);
		// For a detail-table query by parent, the result columns are replaced by oid alone,
		// changing the scheme object itself.
		if(conds!=null && conds.containsKey("parent") && queryScheme.getMQueryResultList()!=null){//次表重建一个结果。
			queryScheme.getMQueryResultList().clear();
			MQueryResult r = new MQueryResult();
			r.setPropertyPath("oid");
			queryScheme.getMQueryResultList().add(r);
		}
		
		Object[] hd = genFindByCondHQL(queryScheme, conds);
		String hql = (String)hd[0];
		List params = (List)hd[1];
		MClass mClass = queryScheme.getMClass();
		String mClassCode = mClass.getCode();
		// Class codes of the form "M" followed by an uppercase letter are used as-is; all others
		// get "VO" appended to form the HQL alias.
		if(!mClassCode.startsWith("M") || mClassCode.charAt(1) < 'A' || mClassCode.charAt(1) > 'Z' ) {//类名称第二个字母不是大写，需要加VO
			mClassCode = mClass.getCode()+"VO";
		}
		String countHql = "select count(distinct "+mClassCode+".oid) ";
		int i = hql.length();
		if(hql.indexOf(" order by")!=-1){
			i = hql.indexOf(" order by");
		}
		// The count query reuses the generated HQL from " from" up to any " order by", so the
		// generated query must contain " from" with a leading space.
		countHql += hql.substring(hql.indexOf(" from"), i);
		List num  = getBfpDao().findByHQL(countHql,params.toArray());
		int count  = 0;
		if( num != null && num.size()!=0){
			// Every returned row is summed, so a grouped query still yields one total.
			for(int n=0;n<num.size();n++){
				count += ((Number)num.get(n)).intValue();
			}
			return count;
		}
		return count;
	}
	
		
}
