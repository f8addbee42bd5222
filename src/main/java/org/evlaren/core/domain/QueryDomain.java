/*
 * Builds HQL queries from query metadata, runs them through the DAO with paging and a total count,
 * and maps the rows back into value objects. genFindByCondHQL is the core builder: it turns an
 * MQueryData (a scheme with a class, result columns, conditions, ordering and loose scheme values)
 * into an HQL string plus a parameter list. findByCond, findTotalOidsByCond and genFindByCondSQL
 * all call it. genFindByCondParams and parseValue produce the parameters after sorting by orIndex,
 * the same order the WHERE text is written in, so each placeholder meets its value. Many scheme
 * values such as "customWhere", "noCompany" or "customOrderBy" are read and then cleared by the
 * builder, so they must be set again before each call.
 */
package org.evlaren.core.domain;

import com.fennorex.ris.util.HDateTime;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ognl.Ognl;

import org.apache.log4j.Logger;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.ClassUtils;
import org.evlaren.common.util.KeyValue;
import org.evlaren.common.util.MetadataUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MRelation;
import org.evlaren.metadata.core.constant.MOperatorTypeCon;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryOrderBy;
import org.evlaren.metadata.query.core.MQueryResult;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.system.permission.domain.PermissionDomain;
import org.evlaren.web.utils.Page;
import org.evlaren.workflow.domain.IWfBizDomain;

/**
 * Keeps no query state in fields; everything for a query travels in the MQueryData and its scheme.
 * It uses inherited helpers such as getBfpDao, getUser, getLoginNo, getMClass and
 * findByPrimaryKey.
 */
public class QueryDomain extends BfpDomain implements IQueryDomain {
	/**
	 * Used only to log how long a query took, at info level.
	 */
	private Logger logger = Logger.getLogger(QueryDomain.class);
	/**
	 * Same as calling the three-argument form with hasOid true and noCompany false: the root oid
	 * is selected first and the automatic company restriction stays on.
	 */
	public Object[] genFindByCondHQL(MQueryData queryData) throws BfpException {
		return genFindByCondHQL(queryData, true, false);
	}
	/**
	 * Returns a two-element array: [0] is the HQL text and [1] is the parameter list from
	 * genFindByCondParams. hasOid puts the root oid (and, for non-metadata classes, status) first
	 * in the select list, which is the column layout constructValueObject expects. noCompany turns
	 * off the authorized-company filter for this call. A null query data or scheme throws
	 * IllegalArgumentException. The call changes its input: it clears the scheme's single-use
	 * values and adds company parameters for the duration of the call.
	 */
	public Object[] genFindByCondHQL(MQueryData queryData, boolean hasOid, boolean noCompany) throws BfpException {
		if (queryData == null) {
			throw new IllegalArgumentException("the query data must not be null!");
		}
		if (queryData.getMQueryScheme() == null) {
			throw new IllegalArgumentException("the query data's query scheme must not be null!");
		}
		MClass mClass = queryData.getMQueryScheme().getMClass();
		String mClassCode = mClass.getCode();
		// A code of "M" followed by an uppercase letter is used as the entity name unchanged. Any
		// other code gets "VO" appended, so "Contract" becomes "ContractVO" while "MClass" stays
		// "MClass".
		if (mClassCode.startsWith("M") && mClassCode.charAt(1) >= 'A' && mClassCode.charAt(1) <= 'Z') {
		}
		else{
			mClassCode = mClass.getCode() + "VO";
		}
		// 元数据不完整时重新加载
		if(mClass.getOid()==null||mClass.getMPropertyList()==null){
			// The scheme's class is only replaced when the lookup finds it, so later steps such as
			// constructValueObject see the reloaded property list.
			mClass=getMClass(mClass.getCode());
			if(mClass!=null){
				queryData.getMQueryScheme().setMClass(mClass);
			}
		}
		String hql = "";
		// The entity name doubles as the root alias. Every column and join path below starts from
		// it, for example "ContractVO.code".
		String from = " from " + mClassCode + " " + mClassCode + " ";
		String where = "";
		String order = "";
		// hasCompanyCond turns off the automatic authorized-company filter later on, because the
		// caller already filters by company.
		boolean hasCompanyCond=false;
		// Holds the "_DefaultCompanyOId" copies added for this call only. They are removed from
		// the caller's collection just before the method returns.
		Set tmpCompParams=new HashSet();
		if(queryData.getMQueryDataParams()!=null){
			//判断是否含有所属公司相关的条件，如果有，则也需将“_DefaultCompanyOId”的条件传递过去
			int orIndex=queryData.getMQueryDataParams().size()+1;
			for(Iterator it=queryData.getMQueryDataParams().iterator();it.hasNext();){
				MQueryDataParam queryDataParam=(MQueryDataParam)it.next();
				String propertyPath=queryDataParam.getMQueryCondition().getPropertyPath();
				if("company.id".equals(propertyPath)||"company.oid".equals(propertyPath)||"company".equals(propertyPath)){
					hasCompanyCond=true;
					// A company condition with orIndex 0 is moved to a fresh group numbered
					// size+1; a nonzero orIndex is kept. Example: with three parameters and a
					// company condition at orIndex 0, both it and its copy get 4, and the WHERE
					// text becomes "(... company = ? or company = ?)".
					orIndex=queryDataParam.getOrIndex()==0?orIndex:queryDataParam.getOrIndex();
					
					Object value=queryDataParam.getValue();
					// The copy is only made for classes flagged isGlobalPull and for a non-null
					// value. A value object is compared by its oid, and a value already equal to
					// "_DefaultCompanyOId" gets no copy.
					if(mClass.isGlobalPull()&&value!=null){
						if(value instanceof IBfpValueObject){
							value=((IBfpValueObject)value).getOid();
						}
						if(!("_DefaultCompanyOId".equals(value))){
							MQueryDataParam mdp=new MQueryDataParam();
							mdp.setMQueryCondition(queryDataParam.getMQueryCondition());
							mdp.setOperator(queryDataParam.getOperator());
							mdp.setOrIndex(orIndex);
							mdp.setValue("_DefaultCompanyOId");
							tmpCompParams.add(mdp);
							// The original condition is moved into the same group as its copy, so
							// the two are joined with "or" rather than "and".
							queryDataParam.setOrIndex(orIndex);
						}
					}
				}
			}
			if(tmpCompParams.size()>0){
				// The copies go into the caller's own parameter collection, so both
				// genFindByCondParams and the WHERE builder below see them.
				queryData.getMQueryDataParams().addAll(tmpCompParams);
			}
		}
		
		// Parameters are built before the WHERE text. Both sort by orIndex, so the n-th "?"
		// written below matches the n-th entry of this list.
		List params = genFindByCondParams(queryData);
		Map<String, String> arFrom = new HashMap<String, String>();
		MQueryScheme queryScheme = queryData.getMQueryScheme();
		if (noCompany) {
			// The flag is stored on the scheme, read by the company-filter step, and then cleared
			// there.
			queryScheme.setValue("noCompany", true);
		}
		// The prefix length matters later: " select " is stripped with substring(7) and " select
		// distinct " with substring(16) to rebuild the column list for GROUP BY.
		if (queryData.getMQueryScheme().getValue("noDistinct") != null) {
			hql += " select ";
		} else {
			hql += " select distinct ";
		}
		// With explicit result columns only those are selected; otherwise the else branch selects
		// every property of the class.
		if (queryScheme.getMQueryResultList() != null && queryScheme.getMQueryResultList().isEmpty() == false) {
			// With hasOid the root oid is row column 0. For non-metadata classes other than
			// MenuVO, status is added next as column 1. constructValueObject assumes these leading
			// positions when it fills value objects.
			if (hasOid) {
				hql += mClassCode + "." + "oid" + ",";
			}
			boolean hasStatus = false;
			if (queryScheme.getMQueryResultList() != null && queryScheme.getMQueryResultList().isEmpty()) {
				for (Iterator it = queryScheme.getMQueryResultList().iterator(); it.hasNext();) {
					MQueryResult qeryResult = (MQueryResult) it.next();
					if (qeryResult.getMProperty().getCode().equals("status")) {
						hasStatus = true;
						break;
					}
				}
			}
			// 非元数据类需要有status字段
			if (!hasStatus && hasOid && ((mClassCode.startsWith("M") == false || (mClassCode.charAt(1) < 'A' || mClassCode.charAt(1) > 'Z')) && !mClassCode.equals("MenuVO")))
				hql += mClassCode + "." + "status" + ",";

			for (Iterator it = queryScheme.getMQueryResultList().iterator(); it.hasNext();) {
				MQueryResult qeryResult = (MQueryResult) it.next();
				// Results carrying a "where" add-info add no select column. constructValueObject
				// skips them too, so row positions stay aligned.
				if(qeryResult.getAddInfo("where")!=null){
					continue;
				}
				MRelation mRelation = qeryResult.getMProperty() == null ? null : qeryResult.getMProperty().getMRelation();
				// Walks the dotted path and creates one left outer join per intermediate segment.
				// Example for ContractVO and path "dept.manager.name" with no relation:
				// "ContractVO.dept" is joined as ContractVO_dept, then "ContractVO_dept.manager"
				// as ContractVO_dept_manager, and the column becomes
				// "ContractVO_dept_manager.name".
				String[] propertyArray = StringUtils.split(qeryResult.getPropertyPath(), ".");
				String path = mClassCode;
				String alias = path;
				for (int i = 0; propertyArray != null && i < propertyArray.length; i++) {
					// The alias of the path walked so far comes from arFrom. This is how a later
					// segment joins from the alias of the previous join rather than from the raw
					// path.
					alias = arFrom.get(path);
					alias = alias == null ? path : alias;
					String tname = alias + "." + propertyArray[i];
					alias = alias + "_" + propertyArray[i];
					path = path + "." + propertyArray[i];
					// The last segment of a plain property is a column reference, not a join.
					if (i == propertyArray.length - 1 && mRelation == null) {
						alias = tname;
					} else if (mRelation != null && (isAnyType(mClass, qeryResult.getMProperty()) || mRelation.getMMultiplicityTypeCon() == 2)) {
						// AnyType或多重关系不做连接
					} else if (i == 0 && mRelation == null && isAnyType(mClass.getPackageName() + ".vo." + mClassCode, propertyArray[0])) {
						// a value of several columns (a metadata reference with its code and name) is reached by its path
					} else {
						// arFrom is keyed by the full path, so a join is written once and reused
						// by later results, conditions and ORDER BY entries that share the path.
						if (!arFrom.containsKey(path)) {
							arFrom.put(path, alias);
							from += " left outer join " + tname + " " + alias;
						}
					}
				}
				// For a plain property, alias is now the full column expression. For a relation,
				// alias names the joined entity, so columns of that entity are selected instead.
				if (mRelation == null) {
					hql += alias + ",";
				} else {
					// A single-valued association (kind 1, multiplicity other than 2, not a
					// multi-column type) selects the joined entity's oid followed by its display
					// property. The oid is not repeated when the display property is oid itself.
					// Many-valued relations select nothing here; constructValueObject loads them
					// with a separate query per row.
					if (mRelation.getMAssociationKindCon() == 1 && mRelation.getMMultiplicityTypeCon() != 2 && !isAnyType(mClass, qeryResult.getMProperty())) {
						// For a user with locale code 2 and a display property of name,
						// englishName is selected in place of name.
						if (getUser() != null && getUser().getLocale() == 2 && "name".equals(mRelation.getMProperty().getCode())) {
							//如果返回的属性同时有name和englishName的时候，我们在此设置返回oid属性
							if (!"oid".equals(mRelation.getMProperty().getCode()))
								hql += alias + "." + "oid" + ",";
							hql += alias + "." + "englishName" + ",";
						} else {
							if (!"oid".equals(mRelation.getMProperty().getCode()))
								hql += alias + "." + "oid" + ",";
							hql += alias + "." + mRelation.getMProperty().getCode() + ",";
						}
					} else if (mRelation != null && mRelation.getMAssociationKindCon() != 2 && mRelation.getMMultiplicityTypeCon() == 2) {
					}
				}
			}
		}
		else {
			// With no result list, plain properties are selected from the root. Single-valued
			// associations select "prop.displayProperty" through a join whose alias is the
			// property code itself.
			for (Iterator it = mClass.getMPropertyList().iterator(); it.hasNext();) {
				MProperty mProperty = (MProperty) it.next();
				MRelation mRelation = mProperty.getMRelation();
				if (mRelation == null) {
					hql += mClassCode + "." + mProperty.getCode() + ",";
				} else if (mRelation != null && mRelation.getMAssociationKindCon() == 1 && mRelation.getMMultiplicityTypeCon() != 2) {
					hql += mProperty.getCode() + "." + mRelation.getMProperty().getCode() + ",";
					if (arFrom.containsKey(mClassCode + "." + mProperty.getCode()) == false) {
						from += " left outer join " + mClassCode + "." + mProperty.getCode() + " " + mProperty.getCode();
						// Registered under "Root.prop" so that conditions and ordering on the same
						// path reuse this join.
						arFrom.put(mClassCode + "." + mProperty.getCode(), mProperty.getCode());
					}
				} else if (mRelation != null && mRelation.getMAssociationKindCon() != 2 && mRelation.getMMultiplicityTypeCon() == 2) {
				}
			}
		}
		// Every selected column was appended with a trailing comma; this drops the last one.
		hql = hql.substring(0, hql.length() - 1);
		// Used below to fetch the scheme's permission HQL.
		QueryHelper helper = QueryHelper.instance(getLoginNo());
		if (queryData.getMQueryDataParams() != null && queryData.getMQueryDataParams().isEmpty() == false) {
			where += " where ";
			// Sorted copy by orIndex: entries with the same orIndex become adjacent and form one
			// parenthesized group. The caller's collection order is left alone.
			List<MQueryDataParam> dataParams  = new ArrayList<MQueryDataParam>();
			dataParams.addAll(queryData.getMQueryDataParams());
			 Collections.sort(dataParams,new Comparator<MQueryDataParam>(){        
		            public int compare(MQueryDataParam o1, MQueryDataParam o2) {
		                return o1.getOrIndex() == o2.getOrIndex() ? 0 : o1.getOrIndex() > o2.getOrIndex() ? 1 : -1 ;        
		            }
		        });
			// Starts one below the first orIndex, so the first entry always opens a group.
			// Example: A(0), B(0), C(5), D(5) gives " where (A = ? and B = ?) and (C = ? or D =
			// ?)".
			int orIndex=dataParams.get(0).getOrIndex()-1;
			String opr=" and ";
			for (Iterator it = dataParams.iterator(); it.hasNext();) {
				MQueryDataParam queryDataParam = (MQueryDataParam) it.next();
				if(queryDataParam.getOrIndex() != orIndex){
					// When a new group starts, the trailing connector of the previous group is
					// removed and the group is closed.
					if(where.endsWith(opr)){
						where = where.substring(0, where.length() - opr.length());
						where+=")";
					}
					
					where += where.equals(" where ") ? "(" : " and ("; 
					orIndex = queryDataParam.getOrIndex();
				}
				// Members of orIndex 0 are joined by "and"; members of any other group are joined
				// by "or".
				opr=queryDataParam.getOrIndex()!=0?" or ":" and ";
				boolean isCustom = false;
				// A custom "where" fragment is inserted as written, and an empty one becomes
				// "1=1". parseValue may still supply a parameter for it unless "noparam" is set,
				// so any "?" inside it consumes parameters in order.
				if(queryDataParam.getMQueryCondition().getAddInfo("where")!=null ){
					String wh = (String)queryDataParam.getMQueryCondition().getAddInfo("where");
					if(StringUtils.isEmpty(wh)){
						wh = "1=1";
					}
					where += wh + opr;
					isCustom = true;
				}
				// A custom "from" fragment is appended to the FROM text. Either kind of custom
				// entry skips the normal path and operator handling.
				if(queryDataParam.getMQueryCondition().getAddInfo("from") != null){
					String fr = (String)queryDataParam.getMQueryCondition().getAddInfo("from");
					if(!StringUtils.isEmpty(fr)){
						from += fr;
					}
					isCustom = true;
				}
				if(isCustom){
					continue;
				}
				// The same join walk as for results, except that every relation segment is joined
				// here. Many-valued and multi-column relations get no exception.
				String propertyPath = queryDataParam.getMQueryCondition().getPropertyPath();
				String[] propertyArray = StringUtils.split(propertyPath, ".");
				MRelation mRelation = queryDataParam.getMQueryCondition().getMProperty() == null ? null : queryDataParam.getMQueryCondition().getMProperty().getMRelation();
				String path = mClassCode;
				String alias = path;
				for (int i = 0; propertyArray != null && i < propertyArray.length; i++) {
					alias = arFrom.get(path);
					alias = alias == null ? path : alias;
					String tname = alias + "." + propertyArray[i];
					alias = alias + "_" + propertyArray[i];
					path = path + "." + propertyArray[i];
					if (i == propertyArray.length - 1 && mRelation == null) {
						alias = tname;
					} else {
						if (arFrom.containsKey(path) == false) {
							arFrom.put(path, alias);
							from += " left outer join " + tname + " " + alias;
						}
					}
				}
				// A relation condition compares the joined entity's oid. In the text that follows,
				// operator code 2 produces "(x op ? or x is null)", codes 10 and 11 use "(?)",
				// codes 13 and 14 add no placeholder, and every other operator adds " ?".
				if (mRelation != null) {
					// Operator 12 compares the joined entity's struId instead, unless the path
					// already ends in struId. parseValue turns its value into that tree node's
					// struId followed by "%".
					if(queryDataParam.getOperator()== 12&&!propertyPath.trim().endsWith("struId"))
						alias += "." + "struId";
					else
						alias += "." + "oid";
				}
				//对为NULL情况的处理
				if(queryDataParam.getOperator() == 2)
				{
					where += "(" + alias
					 + " " + MOperatorTypeCon.getSymbol(queryDataParam.getOperator()) + " ?";
					where += " or " + alias + " is null)";
				}
				else
				{
					where += alias + " " + MOperatorTypeCon.getSymbol(queryDataParam.getOperator());
					//判断条件in的时候，传过去的数据类型
					if(queryDataParam.getOperator() == 10||queryDataParam.getOperator() == 11){
						where += " (?) ";
					}else{
						//运算符13、14不需要参数
						if(queryDataParam.getOperator() != 13 && queryDataParam.getOperator() != 14){
							where += " ?";
						}
					}
					
				}
				where  += opr	;
			}
			//end for
			if(where.endsWith(opr)){
				where = where.substring(0, where.length() - opr.length());
				where +=")";	
			}
			// When genFindByCondParams switched to named parameters, each "?" is replaced left to
			// right by ":key" of the next KeyValue. Example: "a = ? and b in (?)" with [alias1,
			// alist1] becomes "a = :alias1 and b in (:alist1)".
			if(params != null && params.size() > 0 && params.get(0) instanceof KeyValue){
				int i = 0;
				while(where.contains("?")){
					KeyValue kv = (KeyValue)params.get(i ++);
					where=where.replaceFirst("\\?", ":"+kv.getKey());
				}
			}
			// Metadata classes and CompanyVO get no company or permission filter.
			if((mClassCode.startsWith("M") && (mClassCode.charAt(1) >= 'A' && mClassCode.charAt(1) <= 'Z'))
					|| mClassCode.equals("CompanyVO")){
				
			}
			else{
				//是否不需要增加所属公司的限制条件
				if(queryData.getMQueryScheme().getValue("noCompany") != null && (Boolean)queryData.getMQueryScheme().getValue("noCompany")){
					// Cleared so the flag applies to this call only.
					queryScheme.setValue("noCompany", null);
					//若没有其他查询条件，则需加入 1=1, 这样才不会出错
					if(" where ".equals(where)){
						where += " 1=1 ";
					}
				}else if(!hasCompanyCond){//没有公司条件的，则增加授权公司权限
					// b is true when acrossBusiness or isFromPage is true, but an explicit
					// acrossBusiness of false forces it to false. Example: acrossBusiness false
					// with isFromPage true gives false.
					boolean ab = queryData.getMQueryScheme().getValue("acrossBusiness") == null ? false : (Boolean)queryData.getMQueryScheme().getValue("acrossBusiness");
					boolean fp = queryData.getMQueryScheme().getValue("isFromPage") == null ? false : (Boolean)queryData.getMQueryScheme().getValue("isFromPage");
					boolean b = ab || fp;
					if(queryData.getMQueryScheme().getValue("acrossBusiness") != null && queryData.getMQueryScheme().getValue("acrossBusiness").equals(false)){
						b = false;
					}
					// Appended with "and", because the where text already holds the condition
					// groups at this point.
					String ss = getAuthorizableCompanyHQL(mClassCode, b);
					if(ss != null && ss.length() != 0){
						if(" where ".equals(where)){
							where += ss;	
						}else{
							where += " and " + ss;
						}
					}
				}
				// Any permission HQL the scheme carries is added as one parenthesized "and" term.
				String permission = helper.getSchemePermission(queryData.getMQueryScheme());
				if(!StringUtils.isEmpty(permission)){
					where += " and ("+permission + ")";
				}
			}
		} else {
			if((mClassCode.startsWith("M") && (mClassCode.charAt(1) >= 'A' && mClassCode.charAt(1) <= 'Z'))
					|| mClassCode.equals("CompanyVO")){
				
			}
			else{
				// Without conditions, the company and permission filters are only added when
				// hasOid is true.
				if(hasOid){
					if(queryData.getMQueryScheme().getValue("noCompany") != null && (Boolean)queryData.getMQueryScheme().getValue("noCompany")){
						// Cleared so the flag applies to this call only.
						queryScheme.setValue("noCompany", null);
						where += " where 1=1 ";	
					}else {
						boolean ab = queryData.getMQueryScheme().getValue("acrossBusiness") == null ? false : (Boolean)queryData.getMQueryScheme().getValue("acrossBusiness");
						boolean fp = queryData.getMQueryScheme().getValue("isFromPage") == null ? false : (Boolean)queryData.getMQueryScheme().getValue("isFromPage");
						boolean b = ab || fp;
						if(queryData.getMQueryScheme().getValue("acrossBusiness") != null && queryData.getMQueryScheme().getValue("acrossBusiness").equals(false)){
							b = false;
						}
						// Starts the WHERE clause itself, since there were no conditions; an empty
						// result leaves where empty.
						String authCompany = getAuthorizableCompanyHQL(mClassCode, b);
						if(authCompany != null && !authCompany.trim().equals("")){
							where += " where "+authCompany;
							
						}
					}
					// Opens the WHERE clause with the permission term when nothing came before it.
					String permission = helper.getSchemePermission(queryData.getMQueryScheme());
					//如果有自定义权限过滤条件
					if(!StringUtils.isEmpty(permission)){
						where += (StringUtils.isEmpty(where) ? " where " : " and ") + "("+permission + ")";
					}
				}
			}
		}

		// A custom ORDER BY text replaces the scheme's order list and is used once.
		if (queryScheme.getValue("customOrderBy") != null) {
			order = " order by " + queryScheme.getValue("customOrderBy") + " ";
			queryData.getMQueryScheme().setValue("customOrderBy", null);
		} else {
			if (queryScheme.getMOrderByList() != null && queryScheme.getMOrderByList().isEmpty() == false) {
				 ArrayList ar = new ArrayList();
				 for (Iterator it = queryScheme.getMOrderByList().iterator(); it.hasNext(); ) {
					 MQueryOrderBy ordyBy = (MQueryOrderBy) it.next();
					 ar.add(ordyBy);
				 }
				 // Sorted by seqNum ascending on a copy, so the scheme's order list keeps its own
				 // order.
				 Collections.sort(ar, new Comparator(){
			            public int compare(Object o1, Object o2) {
			                MQueryOrderBy s1 = (MQueryOrderBy) o1;
			                MQueryOrderBy s2 = (MQueryOrderBy) o2;
			                if (s1.getSeqNum() < s2.getSeqNum()) return -1;
			                return 1;
			            }
		         });
				order += " order by ";
				for (Iterator it = ar.iterator(); it.hasNext();) {
					MQueryOrderBy ordyBy = (MQueryOrderBy) it.next();
					String propertyPath = ordyBy.getPropertyPath();
					String[] propertyArray = StringUtils.split(propertyPath, ".");
					MRelation mRelation = ordyBy.getMProperty() == null ? null : ordyBy.getMProperty().getMRelation();
					String path = mClassCode;
					String alias = path;
					// The same join walk again, so an ORDER BY path reuses joins already made by
					// results or conditions.
					for (int i = 0; propertyArray != null && i < propertyArray.length; i++) {
						alias = arFrom.get(path);
						alias = alias == null ? path : alias;
						String tname = alias + "." + propertyArray[i];
						alias = alias + "_" + propertyArray[i];
						path = path + "." + propertyArray[i];
						if (i == propertyArray.length - 1 && mRelation == null) {
							alias = tname;
						} else {
							if (arFrom.containsKey(path) == false) {
								arFrom.put(path, alias);
								from += " left outer join " + tname + " " + alias;
							}
						}
					}
					if (mRelation == null) {
						order += alias + " ";
						// Each ordering column is also added to the select list, because SELECT
						// DISTINCT requires ORDER BY items to be selected. constructValueObject
						// reads only as many columns as it has properties, so these extra trailing
						// columns are ignored.
						hql += "," + alias;
					} else {
						// A relation is ordered by the joined entity's oid.
						order += alias + "." + "oid" + " ";
						hql += "," + alias + "." + "oid";
					}
					order += ordyBy.isDesc() ? " desc " : " asc ";
	                order += ",";
				}
				// Drops the trailing comma after the last ordering term.
				order = order.substring(0, order.length() - 1);
			}
		}
		// Worked example: " select distinct ContractVO.oid,ContractVO.code" with substring(16)
		// leaves " ContractVO.oid,ContractVO.code". It is taken after the ORDER BY columns are
		// added and before customResult, so customResult is never grouped.
		String groupBy="";
		if (queryData.getMQueryScheme().getValue("noDistinct") != null) {
			groupBy = hql.substring(7);
		} else {
			groupBy = hql.substring(16);
		}
		
		// Extra select text, used once; it is not part of groupBy.
		if (StringUtils.isEmpty((String)queryData.getMQueryScheme().getValue("customResult")) == false) {
			hql += "," + (String)queryData.getMQueryScheme().getValue("customResult") + " ";
			queryData.getMQueryScheme().setValue("customResult", null);
		}
		//查询资料级别全部信息
		if (queryScheme.getAddInfo("findObjectAllInfo") != null) {
				// "findObjectAllInfo" replaces the whole select list with the root entity, and
				// constructValueObject then keeps such rows as they are.
				if (queryData.getMQueryScheme().getValue("noDistinct") != null) {
					hql = " select ";
				} else {
					hql = " select distinct ";
				}
				hql += mClassCode + " ";	
			}
		// FROM is appended only now, after the results, conditions and ordering have all added
		// their joins.
		hql += from;
		if (queryData.getMQueryScheme().getValue("customFrom") != null) {
			hql += (String) queryData.getMQueryScheme().getValue("customFrom");
			queryData.getMQueryScheme().setValue("customFrom", null);
		}
		// These scheme values are cleared so they do not carry over to the next query built from
		// the same scheme.
		queryData.getMQueryScheme().setValue("noDistinct", null);
		queryData.getMQueryScheme().setValue("commonPermission", null);
		queryData.getMQueryScheme().setValue("projectPermission", null);
		queryData.getMQueryScheme().setValue("projectPermissionForce", null);
		queryData.getMQueryScheme().setValue("userPermission", null);
		// Guarantees a WHERE clause, so the " and " terms added next always follow one.
		if(StringUtils.isEmpty(where))
		{
			where = " where 1=1 ";
		}
		// Adds the workflow oid filter, if any.
		String s = getSrcOidCondition(queryData, mClassCode);
		if(s != null && s.length() != 0){
			where += " and " + s;
		}
		// Adds the mail-recipient filter, if any.
		String s1 = getMailParticipators(queryData,mClassCode);
		if(s1!=null&&s1.length()!=0){
			 where +=" and " + s1;
		}
		hql += where;
		 // Appended as raw text after the WHERE clause; the literal string "null" is ignored. Its
		 // "?" marks are not renamed and take positions after the WHERE parameters.
		 if (queryData.getMQueryScheme().getValue("customWhere") != null&&!"null".equals(queryData.getMQueryScheme().getValue("customWhere"))) {
			 hql += (String) queryData.getMQueryScheme().getValue("customWhere");
			 queryData.getMQueryScheme().setValue("customWhere", null);
		 }
		 
		 // Only cleared; it adds nothing to the query.
		 if (queryData.getMQueryScheme().getValue("customPermissionWhere") != null) {
			 queryData.getMQueryScheme().setValue("customPermissionWhere", null);
		 }
		 // GROUP BY is written only when customGroupBy is given. It covers every column selected
		 // before customResult, followed by the custom terms.
		 if (StringUtils.isEmpty((String)queryData.getMQueryScheme().getValue("customGroupBy"))==false) {
			 groupBy+=","+(String)queryData.getMQueryScheme().getValue("customGroupBy");
			 queryData.getMQueryScheme().setValue("customGroupBy", null);
			 hql+=" group by "+groupBy;
		 }
		 //移除临时加入的参数
		 if(tmpCompParams.size()>0){
			 // Restores the caller's parameter collection to what it was before this call.
			 queryData.getMQueryDataParams().removeAll(tmpCompParams);
		 }
		// ORDER BY goes last, which lets the count queries cut the HQL at " order by".
		hql += order;
		return new Object[] { hql, params };
	}

	/**
	 * Runs the scheme's business service when one is set; otherwise it runs the generic query. For
	 * a user with locale code 2, each basic-data row that has an englishName is swapped on a
	 * clone: name becomes englishName, and the old name is kept under addInfo "name".
	 */
	public List findByCond(MQueryData queryData) throws BfpException {
		MQueryScheme queryScheme = queryData.getMQueryScheme();
		if (queryScheme == null)
			return null;
		boolean isHasCompany = false;
		// Only an exact "company" condition path counts here, unlike the builder, which also
		// accepts "company.id" and "company.oid".
		if (queryScheme.getMQueryConditionList() != null) {
			for (Iterator it = queryScheme.getMQueryConditionList().iterator(); it.hasNext();) {
				MQueryCondition queryCondition = (MQueryCondition) it.next();
				if ("company".equals(queryCondition.getPropertyPath())) {
					isHasCompany = true;
					break;
				}
			}
		}
		List result = null;
		if(queryData.getMQueryScheme().getBusinessScheme()!=null){
			Object[] objs = new Object[1];
			objs[0] = queryData;
			// The service receives the query data as its only argument, and its result is used as
			// the row list.
			result = (List) MetadataUtils.invokeService(getLoginNo(), queryData.getMQueryScheme().getBusinessScheme(), objs);
		}else {
			result = findByCond(queryData, isHasCompany);
		}
		if (result != null && result.isEmpty() == false) {
			for(int i =0; i < result.size();i++){
				Object o = result.get(i);
				if(o instanceof IBasicDataVO){
					IBasicDataVO basicDataVO = null;
					try {
						// The name swap is done on a clone, and the clone replaces the list entry
						// only when the swap happens.
						basicDataVO = (IBasicDataVO) ((IBasicDataVO) o).clone();
					} catch (Exception e) {
						e.printStackTrace();
					}
					if(getUser()!=null&&getUser().getLocale()==2){
						if(basicDataVO.getEnglishName()!=null){
							basicDataVO.getAddInfo().put("name", basicDataVO.getName());
							basicDataVO.setName(basicDataVO.getEnglishName());
							result.set(i, basicDataVO);
						}
					}
				}	
			}
			return result;
		}
		return result;
	}

	/**
	 * Runs one page (from, count) and converts the rows into value objects. On the first page, or
	 * when a Page is attached, or with "onlyCount", it also runs a count. Returns null when the
	 * page query finds no rows.
	 */
	public List findByCond(MQueryData queryData, boolean isHasCompany) throws BfpException {
		long startTime = System.currentTimeMillis();
		if (queryData == null) {
			throw new IllegalArgumentException("the query data must not be null!");
		}
		if (queryData.getMQueryScheme() == null) {
			throw new IllegalArgumentException("the query data's query scheme must not be null!");
		}
		MClass mClass = queryData.getMQueryScheme().getMClass();
		String mClassCode = mClass.getCode();
		if (mClassCode.startsWith("M") && mClassCode.charAt(1) >= 'A' && mClassCode.charAt(1) <= 'Z') {
		}
		else{
			mClassCode = mClass.getCode() + "VO";
		}
		int from = queryData.getFrom();
		int count = queryData.getCount();
		String hql = null;
		Object[] hd = null;
		// With an "applyCompany" condition (see dealTob), or with no "company" condition in the
		// scheme, the authorized-company filter is turned off.
		if (dealTob(queryData) || !isHasCompany) {
			hd = genFindByCondHQL(queryData, true, true);
		}else {
			hd = genFindByCondHQL(queryData);
		}
		hql = (String)hd[0];
		List params = (List)hd[1];
		List c = null;
		// "onlyCount" skips the page query and returns only the count.
		boolean onlyCount=queryData.getAddInfo("onlyCount")!=null&&(Boolean)queryData.getAddInfo("onlyCount");
		if(onlyCount==true){
			c = new ArrayList();
		}else{
			// An empty page returns null rather than an empty list, and in that case the count is
			// never run.
			List result = getBfpDao().findByHQLPage(hql, params.toArray(), from, count);
			if (result == null || result.isEmpty()) {
				return null;
			}
			// 转换成值对象
			c = constructValueObject(result, queryData);
		}
		// 总数查询
		if (from == 0 || queryData.getAddInfo("page") != null||onlyCount==true) {
			// The count reuses everything from " from <root>" up to " order by". Example: "select
			// distinct ... from ContractVO ContractVO where ... order by ..." becomes "select
			// count( distinct ContractVO.oid) from ContractVO ContractVO where ...".
			String countHql = "select count( distinct " + mClassCode + "." + "oid" + ") ";
			int i = hql.length();
			if (hql.indexOf(" order by") != -1)
				i = hql.indexOf(" order by");
			// Relies on " from " + the root name appearing in the HQL; the builder always writes
			// it that way.
			countHql += hql.substring(hql.indexOf(" from " + mClassCode), i);
			List num = getBfpDao().findByHQL(countHql, params.toArray());
			if (num != null && num.size() != 0) {
				int totalNumber = 0;
				// The counts from all returned rows are added up, so a query with GROUP BY still
				// gives a single total.
				for(int n=0;n<num.size();n++){
					totalNumber+=((Number)(num.get(n))).intValue();
				}
				if (queryData.getAddInfo("page") == null) {
					// Without a Page the total is appended as the last list element. Example: a
					// first page of 10 rows returns 11 entries, and the caller must remove the
					// last one.
					c.add(totalNumber);
				} else {
					// 计算一下总页数等信息
					Page page = (Page) queryData.getAddInfo("page");
					// With a Page, the total goes into the Page instead, which then works out its
					// page figures.
					page.setTotalNumber(totalNumber);
					page.autoCalculate();
				}
			}
		}
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Param(hql=" + hql + ") started at " + startTime + " ended at " + endTime + " total process " + (endTime - startTime) + "ms.");
		}
		return c;
	}

	/**
	 * Builds the parameter values in orIndex order, the same order the WHERE text is written in.
	 * Each value goes through parseValue, and null results are dropped, as happens for operators
	 * 13 and 14, which write no placeholder. The scheme values "useAlias" and "customCondParams"
	 * are used once and cleared.
	 */
	public List genFindByCondParams(MQueryData queryData) throws BfpException {
		List params = new ArrayList();
		if (queryData.getMQueryDataParams() != null && queryData.getMQueryDataParams().isEmpty() == false) {
			int alist=0;
			List<MQueryDataParam> dataParams  = new ArrayList<MQueryDataParam>();
			dataParams.addAll(queryData.getMQueryDataParams());
			 Collections.sort(dataParams,new Comparator<MQueryDataParam>(){        
		            public int compare(MQueryDataParam o1, MQueryDataParam o2) {
		                return o1.getOrIndex() == o2.getOrIndex() ? 0 : o1.getOrIndex() > o2.getOrIndex() ? 1 : -1 ;        
		            }
		        });
			for (Iterator it = dataParams.iterator(); it.hasNext();) {
				MQueryDataParam queryDataParam = (MQueryDataParam) it.next();
				//主要是针对条件in，需要把参数放在list中
				if(queryDataParam.getOperator() == 10||queryDataParam.getOperator() == 11)
				{
					// Values for "in" operators (10 and 11) become named parameters alist1, alist2
					// and so on, so that a whole collection can bind to a single placeholder.
					if(queryDataParam.getValue() instanceof Collection){
						KeyValue kv = new KeyValue("alist" + (++alist), queryDataParam.getValue());
						params.add(kv);					
					}
					else{
						// A non-collection "in" value is split by parseValue; it is only kept if
						// that gives a collection.
						Object v = parseValue(queryDataParam.getValue(), queryDataParam.getOperator(), queryDataParam);
						if(v != null && v instanceof Collection){
							KeyValue kv = new KeyValue("alist" + (++alist), v);
							params.add(kv);
						}
					}
				}	
				else{
					Object v = parseValue(queryDataParam.getValue(), queryDataParam.getOperator(), queryDataParam);
					if(v != null){
						params.add(v);
					}
				}
			}
			// Once any list parameter exists, or "useAlias" is set, every positional value is
			// wrapped as alias1, alias2 and so on, keeping the list order. Example: [5, alist1,
			// "x"] becomes [alias1=5, alist1, alias2="x"]. The builder then renames each "?" in
			// that same order.
			if(alist > 0 || queryData.getMQueryScheme().getValue("useAlias") != null){
				int i=0;
				List newParams = new ArrayList();
				//统一改为命名参数
				for(Iterator it= params.iterator();it.hasNext();){
					Object o = it.next();
					if(!(o instanceof KeyValue))
						o = new KeyValue("alias" + (++i), o);
					newParams.add(o);
				}
				params = newParams;
			}
		}
		// Custom parameters go after the condition parameters, which matches customWhere text
		// being placed after the WHERE clause.
		if (queryData.getMQueryScheme().getValue("customCondParams") != null && queryData.getMQueryScheme().getValue("customCondParams") instanceof Collection) {
			params.addAll((Collection)queryData.getMQueryScheme().getValue("customCondParams"));
		}
		
		queryData.getMQueryScheme().setValue("useAlias", null);
		queryData.getMQueryScheme().setValue("customCondParams", null);
		return params;
	}

	/**
	 * Returns one page of rows with the root oid and lastUpdTime placed before the built columns.
	 * On the first page, or when a Page is attached, it also appends the list of all matching
	 * distinct oids as the last element.
	 */
	public List findTotalOidsByCond(MQueryData queryData) throws BfpException {
		long startTime = System.currentTimeMillis();
		if (queryData == null) {
			throw new IllegalArgumentException("the query data must not be null!");
		}
		if (queryData.getMQueryScheme() == null) {
			throw new IllegalArgumentException("the query data's query scheme must not be null!");
		}
		MClass mClass = queryData.getMQueryScheme().getMClass();
		String mClassCode = mClass.getCode();
		if (mClassCode.startsWith("M") && mClassCode.charAt(1) >= 'A' && mClassCode.charAt(1) <= 'Z') {
		}
		else{
			mClassCode = mClass.getCode() + "VO";
		}
		int from = queryData.getFrom();
		int count = queryData.getCount();
		Object[] hq = genFindByCondHQL(queryData);
		String hql = (String)hq[0];
		List params = (List)hq[1];
		// Removes "distinct" so the select prefix can be rebuilt. Example: " select distinct
		// X.oid" becomes " select   X.oid", and the substring after "select" gives "select
		// X.oid,X.lastUpdTime,   X.oid".
		hql = hql.replaceAll("distinct", " ");
		hql = "select " + mClassCode + "." + "oid" + "," + mClassCode + "." + "lastUpdTime" + "," + hql.substring(hql.indexOf("select ") + 6,hql.length());
		List result = getBfpDao().findByHQLPage(hql, params.toArray(), from, count);
		List c = new ArrayList();
		c.addAll(result == null ? new ArrayList() : result);
		// 总数查询
		if (from == 0 || queryData.getAddInfo("page") != null) {
			// Reuses the FROM and WHERE part up to " order by" to list every matching oid, not
			// just the current page.
			String oids = "select distinct " + mClassCode + "." + "oid";
			int i = hql.length();
			if (hql.indexOf(" order by") != -1)
				i = hql.indexOf(" order by");
			oids += hql.substring(hql.indexOf(" from"), i);
			List num = getBfpDao().findByHQL(oids, params.toArray());
			if (num != null && num.size() != 0) {
				c.add(num);
			}
		}
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Param(hql=" + hql + ") started at " + startTime + " ended at " + endTime + " total process " + (endTime - startTime) + "ms.");
		}
		return c;
	}

	/**
	 * For each query data it builds the HQL, has the DAO translate it to SQL, and renames the
	 * column aliases to property codes. It collects each condition's parsed value and primitive
	 * type, keyed by property path. Results go into one map under "<schemeCode>SQL",
	 * "<schemeCode>Params" and "<schemeCode>ParamTypes". An empty or null list throws
	 * IllegalArgumentException.
	 */
	public Map genFindByCondSQL(List queryDatas, Boolean hasOid) throws BfpException {
		long startTime = System.currentTimeMillis();
		if (queryDatas == null || queryDatas.isEmpty()) {
			throw new IllegalArgumentException("the query data must not be null!");
		}
		Map result = new HashMap();
		for (int i = 0; i < queryDatas.size(); i++) {
			MQueryData queryData = (MQueryData) queryDatas.get(i);
			String hql = (String) genFindByCondHQL(queryData, hasOid, false)[0];
			String sql = getBfpDao().transferHQLtoSQL(hql);
			MClass mClass = queryData.getMQueryScheme().getMClass();
			MQueryScheme queryScheme = queryData.getMQueryScheme();
			ArrayList propertis = new ArrayList();
			if (queryScheme.getMQueryResultList() != null && queryScheme.getMQueryResultList().isEmpty() == false) {
				for (Iterator it = queryScheme.getMQueryResultList().iterator(); it.hasNext();) {
					MQueryResult qeryResult = (MQueryResult) it.next();
					propertis.add(qeryResult.getMProperty());
				}
			} else {
				for (Iterator it = mClass.getMPropertyList().iterator(); it.hasNext();) {
					MProperty mProperty = (MProperty) it.next();
					propertis.add(mProperty);
				}
			}

			// The j-th " as " alias is replaced by the j-th property code, ending at the next
			// comma or, for the last one, at " from". Example with properties code and name:
			// "select x.c1 as a0, x.c2 as a1 from T x" becomes "select x.c1 as code , x.c2 as name
			// from T x".
			int endindex = 0;
			int fromindex = 0;
			for (int j = 0; j < propertis.size(); j++) {
				MProperty property = (MProperty) propertis.get(j);
				if (j == propertis.size() - 1) {
					fromindex = sql.indexOf(" as ", fromindex + 1);
					endindex = sql.indexOf(" from");
				} else {
					fromindex = sql.indexOf(" as ", fromindex + 1);
					endindex = sql.indexOf(",", endindex + 1);
				}
				sql = sql.substring(0, fromindex + 4) + property.getCode() + " " + sql.substring(endindex);
				// Both positions move by the length of the inserted code, so the next search
				// starts past the text just written.
				fromindex += property.getCode().length();
				endindex += property.getCode().length();
			}

			result.put(queryData.getMQueryScheme().getCode() + "SQL", sql);

			// Keyed by property path, so two conditions on the same path keep only the last value
			// and type.
			Map params = new HashMap();
			Map paramTypes = new HashMap();
			if (queryData.getMQueryDataParams() != null && queryData.getMQueryDataParams().isEmpty() == false) {
				List<MQueryDataParam> dataParams  = new ArrayList<MQueryDataParam>();
				dataParams.addAll(queryData.getMQueryDataParams());
				 Collections.sort(dataParams,new Comparator<MQueryDataParam>(){        
			            public int compare(MQueryDataParam o1, MQueryDataParam o2) {
			                return o1.getOrIndex() == o2.getOrIndex() ? 0 : o1.getOrIndex() > o2.getOrIndex() ? 1 : -1 ;        
			            }
			        });
				for (Iterator it = dataParams.iterator(); it.hasNext();) {
					MQueryDataParam queryDataParam = (MQueryDataParam) it.next();
					// For a relation, the type is that of the related display property, not that
					// of the path's own property.
					if (queryDataParam.getMQueryCondition().getMProperty().getMRelation()!=null) {
						paramTypes.put(queryDataParam.getMQueryCondition().getPropertyPath(), new Short(queryDataParam.getMQueryCondition().getMProperty().getMRelation().getMProperty().getMDataType().getMPrimitiveTypeCon()));
					} else {
						paramTypes.put(queryDataParam.getMQueryCondition().getPropertyPath(), new Short(queryDataParam.getMQueryCondition().getMProperty().getMDataType().getMPrimitiveTypeCon()));
					}			
					// parseValue is run a second time to get the stored value.
					if (parseValue(queryDataParam.getValue(), queryDataParam.getOperator(), queryDataParam)!=null) {
						params.put(queryDataParam.getMQueryCondition().getPropertyPath(), parseValue(queryDataParam.getValue(), queryDataParam.getOperator(), queryDataParam));
					}
				}
			}
			result.put(queryData.getMQueryScheme().getCode() + "Params", params);
			result.put(queryData.getMQueryScheme().getCode() + "ParamTypes", paramTypes);
		}
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Param(result=" + result.toString() + ") started at " + startTime + " ended at " + endTime + " total process " + (endTime - startTime) + "ms.");
		}
		return result.isEmpty() ? null : result;
	}

	/**
	 * Turns page rows into value objects. It builds a list of properties parallel to the row
	 * columns: oid, then status (with the builder's class test), then each result, plus an oid
	 * entry before each single-valued association. It then reads the columns with a cursor.
	 * Many-valued and multi-column relations are filled with one extra query per row. A missing
	 * value-object class becomes a BfpException.
	 */
	private List constructValueObject(List c, MQueryData queryData) throws BfpException {
		MClass mClass = queryData.getMQueryScheme().getMClass();
		MQueryScheme queryScheme = queryData.getMQueryScheme();
		String mPackege = mClass.getPackageName();
		String mClassCode = mClass.getCode();
		String objectName = mPackege;
		// The class to create: "package.MXxx" for metadata classes and "package.vo.XxxVO" for all
		// others.
		if (mClassCode.startsWith("M") && mClassCode.charAt(1) >= 'A' && mClassCode.charAt(1) <= 'Z') {
			objectName = objectName.trim() + "." + mClassCode.trim();
		}
		else{
			mClassCode = mClass.getCode() + "VO";
			objectName += ".vo." + mClassCode;
		}
		ArrayList propertis = new ArrayList();
		// The oid entry matches row column 0. Multi-column and collection loaders also use
		// rowData[0] as the row's oid.
		propertis.add(MetadataUtils.getProperty(mClass, "oid"));
		MProperty p=MetadataUtils.getProperty(mClass, "status");
		if(p!=null&&(mClassCode.startsWith("M") == false || (mClassCode.charAt(1) < 'A' || mClassCode.charAt(1) > 'Z')) && !mClassCode.equals("MenuVO"))
		{
			// Matches the status column the builder adds for the same classes.
			propertis.add(p);
		}
		ArrayList valueObjects = new ArrayList();
		//多个多对多对应的field集合
		Set multiSet=new HashSet();
		// 以属性集合进行设置属性
		if (queryScheme.getMQueryResultList() != null && queryScheme.getMQueryResultList().isEmpty() == false) {
			for(Iterator it =queryScheme.getMQueryResultList().iterator();it.hasNext(); ) {
				MQueryResult qeryResult = (MQueryResult)it.next();
				if(qeryResult.getAddInfo("where")!=null){
					continue;
				}
				MRelation mRelation = qeryResult.getMProperty()==null?null:qeryResult.getMProperty().getMRelation();
				// The builder selects the oid before the display column, so an entry whose
				// relation display code is set to "oid" is listed ahead of the result itself.
				if(mRelation!=null&&mRelation.getMAssociationKindCon() == 1&&mRelation.getMMultiplicityTypeCon() != 2&&!isAnyType(mClass, qeryResult.getMProperty())){
					if(!"oid".equals(mRelation.getMProperty().getCode())){
						MQueryResult mr=null;
						try {
							mr = (MQueryResult)qeryResult.clone();
						} catch (CloneNotSupportedException e) {
							throw new BfpException(e.getMessage());
						}
						mr.getMProperty().getMRelation().getMProperty().setCode("oid");
						propertis.add(mr);
					}	
				}else if(mRelation!=null&&(mRelation.getMAssociationKindCon() == 2||mRelation.getMMultiplicityTypeCon() == 2)){
					// Many-valued relations are recorded here; they take no row column, because
					// the builder selects nothing for them.
					multiSet.add(mRelation);
				}
				else if(qeryResult.getPropertyPath().contains("."))
				{
					//判断一下，如果该属性不是实体，相当于是m:m,获取实体的该属性的field
					String pn = qeryResult.getPropertyPath().split("\\.")[0];
					// A dotted path whose first segment is a many-valued property is redirected to
					// that property, so the whole collection is loaded by the per-row query below.
					MProperty mproperty = null;
					for(Iterator it2=mClass.getMPropertyList().iterator();it2.hasNext();){
						MProperty mp = (MProperty)it2.next();
						if(mp.getCode().equals(pn) && mp.getMRelation()!=null&& (mp.getMRelation().getMAssociationKindCon() == 2||mp.getMRelation().getMMultiplicityTypeCon() == 2)){
							mproperty = mp;
							break;
						}
					}
					if(mproperty != null)
					{
						try {
							qeryResult = (MQueryResult)qeryResult.clone();
							qeryResult.setPropertyPath(mproperty.getCode());
							qeryResult.setMProperty(mproperty);
						} catch (CloneNotSupportedException e) {
							throw new BfpException(e.getMessage());
						}
					}
				}
				propertis.add(qeryResult);
			}
		} else {
			// Mirrors the builder's fallback that selects every property of the class.
			for (Iterator it = mClass.getMPropertyList().iterator(); it.hasNext();) {
				MProperty mProperty = (MProperty) it.next();
				propertis.add(mProperty);
			}
		}	
		try {
			List result = c;
			for (int row = 0; row < result.size(); row++) {
				
				// Rows already hold whole entities when "findObjectAllInfo" is true, and they are
				// kept except for nulls.
				if (queryScheme.getAddInfo("findObjectAllInfo") != null&&queryScheme.getAddInfo("findObjectAllInfo").equals(true)) {
					Object o=result.get(row);
					if(o!=null)
					{
						valueObjects.add(o);
					}
				}else{
				Object[] rowData = (Object[]) result.get(row);
				// Each row is a column array, and a fresh instance of the value-object class is
				// created for each one.
				Class clazz = Class.forName(objectName);
				Object o = clazz.newInstance();
				if (o instanceof IBfpValueObject) {
					((IBfpValueObject) o).setMClass(mClass);
				}
				// dataNum is the next unread column. Only plain properties and single-valued
				// associations move it forward.
				int dataNum = 0;
				for (int column = 0; column < propertis.size(); column++) {
					Object o1 = null;
					String propertyName =null;

					MProperty mProperty =null;
					if(propertis.get(column) instanceof MProperty){
						propertyName = ((MProperty) propertis.get(column)).getCode();
						mProperty = ((MProperty) propertis.get(column));
					}
					if(propertis.get(column) instanceof MQueryResult){
						propertyName = ((MQueryResult) propertis.get(column)).getPropertyPath();
						mProperty = ((MQueryResult) propertis.get(column)).getMProperty();
					}
					MRelation mRelation = mProperty.getMRelation();
					// 普通属性赋值
					if (mProperty.getMRelation() == null) {
						// A null column leaves the property unset.
						o1 = rowData[dataNum++];
						// a path into a value of several columns is read from that value itself
						if (o1 != null && !(propertyName.indexOf('.') > 0 && isAnyType(objectName, propertyName.substring(0, propertyName.indexOf('.'))))) {
							// A path into a multi-column value is skipped, because that value is
							// filled as a whole from its own entry.
							MetadataUtils.setPropertyPath(o, mClass, propertyName, o1, getLoginNo());
						}
					} else {
						// A multi-column property is read through SQL using the row's oid. When
						// the first column ends in "VO", it names the referenced class, and the
						// second column holds the referenced oid.
						if (isAnyType(mClass, mProperty)) {
							BfpDao dao = (BfpDao) this.getBfpDao();
							String tableName = dao.getTableName(objectName);
							String columns = dao.getColumnName(objectName, mProperty.getCode());
							String id = dao.getColumnID(objectName);
							if (columns.contains(",")) {
								String[] cs = columns.split(",");
								if (cs.length == 2) {
									String sql = "select " + cs[0] + "," + cs[1] + " from " + tableName + " where " + id + "=?";
									List rs = dao.findBySQL(sql, new Object[] { rowData[0] });
									if (rs != null && rs.size() > 0) {
										List data = (List) rs.get(0);
										String entityMetaValue = (String) data.get(0);
										String entityOid = (String) data.get(1);
										if (entityMetaValue != null && entityMetaValue.endsWith("VO")) {
											// Removes the "VO" suffix to look up the metadata
											// class, then builds that class's Java name the same
											// way as above.
											MClass mc = getMClass(entityMetaValue.substring(0,entityMetaValue.length() - 2));
											if (mc != null) {
												String mccode = mc.getCode();
												String className = mc.getPackageName();
												if (mccode.startsWith("M") && mccode.charAt(1) >= 'A' && mccode.charAt(1) <= 'Z') {
													className = className.trim() + "." + mccode.trim();
												}
												else{
													mccode = mc.getCode() + "VO";
													className += ".vo." + mccode;
												}
												String pp = null;
												// The display property is voucherID for voucher
												// classes and name for basic-data classes.
												if (ClassUtils.checkClassExtends(className, "org.evlaren.core.vo.IVoucherVO")) {
													pp = "voucherID";
												} else if (ClassUtils.checkClassExtends(className, "org.evlaren.core.vo.IBasicDataVO")) {
													pp = "name";
												}
												// Fetches the display value by oid, then sets a new
												// referenced object with oid and display value on
												// the property.
												String h = " select distinct vo." + pp + " from " + mccode + " vo where vo.oid=?";
												List l = getBfpDao().findByHQL(h, new Object[] { entityOid });
												if (l != null && l.size() > 0) {
													String disp = (String) l.get(0);
													Object o2 = Class.forName(className).newInstance();
													Ognl.setValue("oid", o2, entityOid);
													Ognl.setValue(pp, o2, disp);
													Ognl.setValue(mProperty.getCode(), o, o2);
												}
											}
										}
									}
								}
							}
						} else {
							// 多对一关联属性赋值
							if (mRelation != null && mRelation.getMAssociationKindCon() == 1 && mRelation.getMMultiplicityTypeCon() != 2) {
								o1 = rowData[dataNum++];
								if (o1 != null) {
									// Example: property "dept" with display "name" becomes
									// "dept.name"; the oid entry before it sets "dept.oid".
									propertyName += "." + mRelation.getMProperty().getCode();
									MetadataUtils.setPropertyPath(o, mClass, propertyName, o1, getLoginNo());
								}
							} else if (mRelation != null && (mRelation.getMAssociationKindCon() == 2 || mRelation.getMMultiplicityTypeCon() == 2)) { 
								// 一对多，多对多处理，有可能需要在这里进行赋值操作  
								if (propertis.size() > rowData.length &&!multiSet.contains(mRelation)) {
									dataNum--;
								}
								try {
									MClass mc = mRelation.getMClass();
									if (mc != null && mc.getPackageName() == null) {
										mc = getMClass(mc.getCode());
									}
									if (mc != null) {
										// Loads the collection for this row alone. Example for
										// "roles" with display name: "select distinct
										// svo.oid,svo.name from UserVO pvo left outer join
										// pvo.roles svo where pvo.oid=? and svo.oid is not null".
										String pp = mRelation.getMProperty() == null ? "svo.oid" : "svo.oid,svo." + mRelation.getMProperty().getCode();
										String h = " select distinct " + pp + " from " + mClassCode + " pvo left outer join pvo." + mProperty.getCode() + " svo where pvo.oid=? and svo.oid is not null";
										List l = getBfpDao().findByHQL(h, new Object[] { rowData[0] });
										if (l != null && l.size() > 0) {
											Collection svos = new HashSet();
											for (Iterator it = l.iterator(); it.hasNext();) {
												// Element objects are "package.vo.<code>VO"
												// instances carrying the oid and, when a display
												// property exists, its value.
												IBfpValueObject svo = (IBfpValueObject) Class.forName(mc.getPackageName() + ".vo." + mc.getCode() + "VO").newInstance();
												if (mRelation.getMProperty() != null) {
													Object[] r = (Object[]) it.next();
													Ognl.setValue("oid", svo, r[0]);
													Ognl.setValue(mRelation.getMProperty().getCode(), svo, r[1]);
												} else {
													Ognl.setValue("oid", svo, it.next());
												}
												svos.add(svo);
											}
											// The collection is set as a HashSet, so element order
											// is not kept.
											Ognl.setValue(mProperty.getCode(), o, svos);
										}
									}
								} catch (Exception e) {}
							}
						}
					}
				}
				valueObjects.add(o);
				}
			}
			return valueObjects;
		} catch (ClassNotFoundException classNotFoundException) {
			// A ClassNotFoundException becomes a BfpException naming the class; any other failure
			// is wrapped as it is.
			throw new BfpException("Could not find Class " + objectName);
		} catch (Exception e) {
			throw new BfpException(e);
		}
	}

	/**
	 * Only for workflow queries: limits the rows to the mail business oids of the current
	 * activity. Example: [a, b] gives "(ContractVO.oid in ('a','b'))". An empty list falls back to
	 * comparing the oid with an empty string literal.
	 */
	private String getSrcOidCondition(MQueryData queryData, String mClassCode) throws BfpException {
		if (queryData.isWorkflow()) {
			String hql = "";
			IWfBizDomain wfBizDomain = (IWfBizDomain) BeanFactoryUtil._singleton().getBean("wfBizMailDomain");
			List l = wfBizDomain.findAllBizMailByActivity(getActivity().getName());
			if (l != null && l.isEmpty() == false) {
				hql += "(" + mClassCode + "." + "oid in (";
				for (int i = 0; i < l.size(); i++) {
					hql += "'" + l.get(i) + "',";
				}
				hql = hql.substring(0, hql.length() - 1);
				hql += "))";
				return hql;
			} else {
				hql += "(" + mClassCode + "." + "oid = " + "''" + ")";
				return hql;
			}
		} else {
			return "";
		}
	}
	/*
		如果是mail的查询，则需要判断收件人【包括角色中】中是否有当前登录人的id
	*/
	private String getMailParticipators(MQueryData queryData,String mClassCode) throws BfpException{
		// Only applies to WfBizMail queries flagged as mail queries, and not when
		// "noParticipatorWhere" is set. It keeps mails that have at least one participator whose
		// id is one of the user's role oids or the user's own oid. Example: "((select count(*)
		// from WfBizMailVO.mailParticipators WfMailParticipatorVO where
		// WfMailParticipatorVO.wfMailParticipator.id in ('r1','u1'))>0)". Otherwise it returns an
		// empty string.
		StringBuffer hql = new StringBuffer();
		if(queryData.isWfBizMailQuery() && queryData.getMQueryScheme().getMClass().getCode().equals("WfBizMail")){
			if(queryData.getAddInfo("noParticipatorWhere")!= null){
				//如果是不需要收件人判断的则直接退出
				return "";
			}
			PermissionDomain permissionDomain = (PermissionDomain)BeanFactoryUtil._singleton().getBean("permissionDomain");
			// initial is called before getRoles, so the permission domain is set up for the
			// current login.
			permissionDomain.initial(getLoginNo());
			Collection c = permissionDomain.getRoles(getUser());
			hql.append("((select count(*) from ").append(mClassCode).append(".mailParticipators WfMailParticipatorVO");
			hql.append(" where WfMailParticipatorVO.wfMailParticipator.id in (");
			if(c != null && c.size() != 0){
				for (Iterator it1 = c.iterator(); it1.hasNext();) {
					IBfpValueObject o = (IBfpValueObject) it1.next();
					hql.append("'").append(o.getOid()).append("',");
				}
			}
			hql.append("'").append(this.getUser().getOid()).append("'");
			hql.append("))>0)");
		}
		return hql.toString();
	}
	
	/**
	 * Converts a raw condition value into the bind value in three steps: a conversion by type, a
	 * conversion of "in" values into a collection, and a wildcard or tree rewrite by operator.
	 * Returns null when no parameter should be bound: empty or "noparam" custom fragments, and
	 * operators 13 and 14.
	 */
	private Object parseValue(Object value, short mOperatorType, MQueryDataParam queryDataParam) throws BfpException {
		//根据数据类型进行类型转換
		if(queryDataParam.getMQueryCondition().getAddInfo("where")!=null ){
			if(StringUtils.isEmpty((String)queryDataParam.getMQueryCondition().getAddInfo("where")) || queryDataParam.getMQueryCondition().getAddInfo("noparam") != null){
				return null;
			}
			Object dt = queryDataParam.getMQueryCondition().getAddInfo("dataType");
			// A custom fragment gives its type in the "dataType" add-info. The mapping: 0 to
			// Short, 1 to Integer, 3 to Boolean, 4 to a date, 5 to a timestamp of pattern
			// "yyyy-MM-dd HH:mm:ss", and 7 to BigDecimal. The property-based conversion below
			// still runs afterwards.
			int type = StringUtils.ObjectToInteger(dt);
			
			switch(type)
			{
				case 0:  //LookUp
					if(value instanceof Number){
						value = ((Number)value).shortValue();
					} else {
						value = Short.valueOf(value.toString());
					}
					break;
				case 1:
					if(value instanceof Number){
						value = ((Number)value).intValue();
					} else if (value instanceof String){
						value = Integer.valueOf(value.toString()).intValue();
					}
					break;
				case 3:
					if(value instanceof Number){
						value = ((Number)value).intValue() == 0 ? false : true;
					}  else if(value instanceof String){
						// Only "0" and "false" become false; any other string, such as "no",
						// becomes true.
						value = value.equals("0") ||  value.equals("false") ? false : true;
					}
					break;
				case 4:
					if(value instanceof String){
						try {
							value = HDateTime.parseDateFromString((String)value);
						} catch (ParseException e) {
							throw new BfpException(e);
						}
					}
						break;
				case 5:
					if(value instanceof String){
						value = HDateTime.parseTimestampFromString((String)value, "yyyy-MM-dd HH:mm:ss");
					}
					break;
				case 7:
					if(value instanceof Number){
						if(!(value instanceof BigDecimal))
							value = BigDecimal.valueOf(((Number)value).doubleValue());
					} else if(value instanceof String){
						value = BigDecimal.valueOf(Double.valueOf(value.toString()).doubleValue());
					}
					break;
				default:
					break;
			}
		}
		
		// Operators 10 and 11 are the list operators; the WHERE builder writes "(?)" for them.
		boolean isIn = (mOperatorType == 10 || mOperatorType == 11);
		
		if(queryDataParam.getMQueryCondition().getMProperty() != null && queryDataParam.getMQueryCondition().getMProperty().getMDataType() != null)
		{
			// Enumerations are treated as type 0, so their values bind as Short.
			short type = queryDataParam.getMQueryCondition().getMProperty().getMDataType().getMPrimitiveTypeCon();
			//枚举的标识。
			type = queryDataParam.getMQueryCondition().getMProperty().getMDataType().getMEnumerationType() != null ? (short) 0 : type;
			switch(type)
			{
				case 0:  //LookUp
					if(value instanceof Number){
						value = ((Number)value).shortValue();
					} else if(isIn){
						List l = new ArrayList();
						// For list operators a comma string is split and each part converted.
						// Example: "1,2" of type 0 gives [1, 2] as Shorts.
						String[] vs = value.toString().split(",");
						for(int i = 0; i < vs.length; i++){
							l.add(Short.valueOf(vs[i]));
						}
						value = l;
					}else {
						value = Short.valueOf(value.toString());
					}
					break;
				case 1:
					if(value instanceof Number){
						value = ((Number)value).intValue();
					} else if (value instanceof String){
						if(isIn){
							List l = new ArrayList();
							String[] vs = value.toString().split(",");
							for(int i = 0; i < vs.length; i++){
								l.add(Integer.valueOf(Integer.valueOf(vs[i]).intValue()));
							}
							value = l;
						} else {
							value = Integer.valueOf(value.toString()).intValue();
						}
					}
					break;
				case 2:
					// Type 2 values are only split for list operators and otherwise stay
					// unchanged.
					if(value instanceof String && isIn){
						List l = new ArrayList();
						String[] vs = value.toString().split(",");
						for(int i = 0; i < vs.length; i++){
							l.add(vs[i]);
						}
						value = l;
					}
					break;
				case 3:
					if(value instanceof Number){
						value = ((Number)value).intValue() == 0 ? false : true;
					}  else if(value instanceof String){
						if(isIn){
							List l = new ArrayList();
							String[] vs = value.toString().split(",");
							for(int i = 0; i < vs.length; i++){
								// Each part follows the same rule as a single value: "0" or
								// "false" gives false, and anything else gives true.
								l.add(vs[i].equals("0") || vs[i].equals("false") ? false : true);
							}
							value = l;
						} else {
							value = value.equals("0") ||  value.equals("false") ? false : true;
						}
					}
					break;
				case 7:
					if(value instanceof Number){
						if(!(value instanceof BigDecimal))
							value = BigDecimal.valueOf(((Number)value).doubleValue());
					} else if(value instanceof String){
						if(isIn){
							List l = new ArrayList();
							String[] vs = value.toString().split(",");
							for(int i = 0; i < vs.length; i++){
								l.add(BigDecimal.valueOf(Double.valueOf(vs[i]).doubleValue()));
							}
							value = l;
						}
						else{
							// Goes through double, so "0.1" becomes BigDecimal.valueOf(0.1), which
							// is 0.1.
							value = BigDecimal.valueOf(Double.valueOf(value.toString()).doubleValue());
						}
					}
					break;
				default:
					break;
			}
		}
		
		if(queryDataParam.getMQueryCondition().getMProperty() != null && queryDataParam.getMQueryCondition().getMProperty().getMRelation() != null 
				&& value instanceof IBfpValueObject)
		{
			// A value object given for a relation condition binds as its oid, which matches the
			// ".oid" comparison written by the builder.
			value = ((IBfpValueObject) value).getOid();
		}
		
		// List operators always end up with a collection: a string is split on commas, and any
		// other single value is wrapped. Examples: "a,b" gives [a, b], and 7 gives [7].
		if(isIn){
			if(!(value instanceof Collection)){
				List l = new ArrayList();
				if(value instanceof String){
					String[] vs = ((String)value).split(",");
					for(int i = 0; i < vs.length; i++){
						l.add(vs[i]);
					}
				}
				else{
					l.add(value);
				}
				value = l;
			}
		}
		
		// Operator 0 returns here and skips the wildcard handling.
		if(mOperatorType == 0)
		{
			return value;
		}
		switch (mOperatorType) {
			// Adds a trailing "%" unless the value already ends in "_" or "%". Brackets become "_"
			// first. Example: "ab[1]" gives "ab_1_%".
			case 4:
				if (value instanceof String && !((String) value).endsWith("_") && !((String) value).endsWith("%")) {
					String s = (String)value;
					s = s.replace("[", "_");
					s = s.replace("]", "_");
					value = s + "%";
				}
				break;
			case 8:
				// Wraps the value in "%" on both sides only when neither end already holds a
				// wildcard. Example: "abc" gives "%abc%".
				if (value instanceof String && !((String) value).endsWith("_") && !((String) value).endsWith("%") && !((String) value).startsWith("_") && !((String) value).startsWith("%")) {
					String s = (String)value;
					s = s.replace("[", "_");
					s = s.replace("]", "_");
					value = "%" + s + "%";
				}
				break;
			case 9:
				// Adds a leading "%" unless the value already starts with a wildcard. Example:
				// "abc" gives "%abc".
				if (value instanceof String && !((String) value).startsWith("_") && !((String) value).startsWith("%")) {
					String s = (String)value;
					s = s.replace("[", "_");
					s = s.replace("]", "_");
					value = "%" + s;
				}
				break;
			case 10:
				if (!(value instanceof Collection)) {
					throw new IllegalArgumentException("the " + value + " must be Collection Type!");
				}
				break;
			case 11:
				if (!(value instanceof Collection)) {
					throw new IllegalArgumentException("the " + value + " must be Collection Type!");
				}
				break;
			case 12:
				if (value instanceof String) {
						// Loads the related entity by the given oid. When it is a tree node, the
						// value becomes its struId followed by "%"; otherwise the string is kept.
						Object o = findByPrimaryKey(queryDataParam.getMQueryCondition().getMProperty().getMRelation().getMClass().getCode() + "VO", (String) value);
						if (o instanceof ISimpleTreeVO) {
							value = ((ISimpleTreeVO) o).getStruId() + "%";
						}
					}
				break;
			case 13:
				// Operators 13 and 14 take no parameter, so null tells genFindByCondParams to skip
				// them.
				return null;
			case 14:
				return null;
			default:
				break;
		}
		return value;
	}

	/**
	 * When any condition has the path "applyCompany", every "company" condition is dropped and the
	 * caller's parameter collection is replaced. The caller then turns off the company filter. The
	 * new HashSet has no order, which is harmless because the later steps sort by orIndex.
	 */
	private boolean dealTob(MQueryData queryData) {
		if (queryData.getMQueryDataParams() != null) {
			for (Iterator it = queryData.getMQueryDataParams().iterator(); it.hasNext();) {
				MQueryDataParam mQueryDataParam = (MQueryDataParam) it.next();
				if ("applyCompany".equals(mQueryDataParam.getMQueryCondition().getPropertyPath())) {
					HashSet ar = new HashSet();
					for (Iterator it1 = queryData.getMQueryDataParams().iterator(); it1.hasNext();) {
						MQueryDataParam mQueryDataParam1 = (MQueryDataParam) it1.next();
						if (!"company".equals(mQueryDataParam1.getMQueryCondition().getPropertyPath()))
							ar.add(mQueryDataParam1);
					}
					queryData.setMQueryDataParams(ar);
					return true;
				}
			}
			return false;
		} else {
			return false;
		}
	}
	
	 /**
     * 判断是否是AnyType
     * 
     * @param mClass
     * @param mProperty
     * @return
     */
	 public boolean isAnyType(MClass mClass, MProperty mProperty) {
		// Resolves the Java class name the same way as constructValueObject, then asks whether the
		// property maps to several columns.
		String mPackege = mClass.getPackageName();
		String mClassCode = mClass.getCode();
		String className = mPackege;
		if (mClassCode.startsWith("M") && mClassCode.charAt(1) >= 'A' && mClassCode.charAt(1) <= 'Z') {
			className = className.trim() + "." + mClassCode.trim();
		}
		else{
			mClassCode = mClass.getCode() + "VO";
			className += ".vo." + mClassCode;
		}
		return isAnyType(className, mProperty.getCode());
	}
	 
	/**
	 * A property counts as a multi-column type when the DAO reports its column mapping as a
	 * comma-separated list. No mapping, or a single column, gives false.
	 */
	public boolean isAnyType(String className, String property) {
		BfpDao dao = (BfpDao) this.getBfpDao();
		String columns = dao.getColumnName(className, property);
		if (columns != null && columns.contains(",")) {
			return true;
		} else {
			return false;
		}
	}
}
