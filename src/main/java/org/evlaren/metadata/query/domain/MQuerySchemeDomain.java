/*
 * Service layer over MQuerySchemeDao. It fetches query schemes by class oid, class code or primary
 * key and, unless app is requested, drops schemes whose code ends in "_app". It evaluates each
 * condition expression through the "expressionDomain" bean and stores the result back on the
 * condition. SQLExceptions are wrapped in BfpException. The one injected dao gets the caller's
 * login number on every getSchemeDao or getDao call. findByQueryScheme turns a scheme's evaluated
 * conditions into parameters and runs them through the "queryDomain" bean.
 */
package org.evlaren.metadata.query.domain;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.evlaren.common.expression.ExpressionDomain;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.domain.QueryDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.dao.core.IMetadataDao;
import org.evlaren.metadata.domain.core.MetadataDomain;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.query.dao.MQuerySchemeDao;

/**
 * 描述:MQueryScheme的降继承自MetadataDomain
 */
public class MQuerySchemeDomain extends MetadataDomain  {
	/**
	 * Must be injected through setSchemeDao before use, because getSchemeDao and getDao
	 * dereference it without a check.
	 */
	private MQuerySchemeDao schemeDao;
	public static final String GETQUERYSCHEMEBYMCLASSCODE="getQuerySchemeByMClassCode";
	/**
	 * 根据类的oid获取其对应的查询方案列表
	 */
	public MValueObject[] getQuerySchemeByMClassOid(String loginNo,String mClassOid,boolean app) throws BfpException {
		MValueObject[] mValueObjects;
		try {
			mValueObjects = this.getSchemeDao(loginNo).getSchemeListByMClassOid(this.getConnection(loginNo),mClassOid);
			List<MValueObject> rs=new ArrayList<MValueObject>();
			if (mValueObjects != null && mValueObjects.length !=0)
			{
				List mvlist= Arrays.asList(mValueObjects);
				Iterator<MQueryScheme> it=mvlist.iterator();
				while(it.hasNext()){
					MQueryScheme vo=it.next();
					if(!app && vo.getCode().endsWith("_app")){continue;}
					rs.add(dealConditionExpreess(vo, loginNo));
				}
			}
			MValueObject[] mvos=new MValueObject[rs.size()];
			rs.toArray(mvos);
			return mvos;
		} catch (SQLException e) {
			throw new BfpException(e.getMessage(),e);
		}
	}
	/**
	 * Same lookup with app set to false, so "_app" schemes are excluded.
	 */
	public MValueObject[] getQuerySchemeByMClassOid(String loginNo,String mClassOid) throws BfpException {
		return getQuerySchemeByMClassOid(loginNo, mClassOid,false);
	}
	/**
	 * 描述:根据类的编码获取其对应的查询方案列表
	 */
	public MValueObject[] getQuerySchemeByMClassCode(String loginNo,String mClassCode,boolean app) throws BfpException {
		try {
			MValueObject[] mValueObjects = getSchemeDao(loginNo).getSchemeListByMClassByCode(this.getConnection(loginNo), mClassCode);
			List<MValueObject> rs=new ArrayList<MValueObject>();
			if (mValueObjects != null && mValueObjects.length !=0){
				List mvlist= Arrays.asList(mValueObjects);
				Iterator<MQueryScheme> it=mvlist.iterator();
				while(it.hasNext()){
					MQueryScheme vo=it.next();
					if(!app && vo.getCode().endsWith("_app")){continue;}
					rs.add(dealConditionExpreess(vo, loginNo));
				}
			}
			MValueObject[] mvos=new MValueObject[rs.size()];
			rs.toArray(mvos);
			return mvos;
		} catch (SQLException e) {
			throw new BfpException(e.getMessage(),e);
		}
	}
	public MValueObject[] getQuerySchemeByMClassCode(String loginNo,String mClassCode) throws BfpException {
		return getQuerySchemeByMClassCode(loginNo, mClassCode,false);
	}
	/**
	 * 根据主键，获取查询方案
	 */
	@Override
	public MValueObject findByPrimaryKey(String logInNo,String oid) throws BfpException {
		MValueObject mValueObject;
		try {
			mValueObject = this.getSchemeDao(logInNo).findAllByPrimaryKey(super.getConnection(logInNo), oid);
			if (mValueObject == null) return null;
			//表达式的处理
			return dealConditionExpreess((MQueryScheme)mValueObject, logInNo);
		} catch (SQLException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		}
	}
	/**
	 * @return the schemeDao
	 */
	public MQuerySchemeDao getSchemeDao(String loginNo) {
		// Sets the login number on the shared dao before returning it, so each call overwrites the
		// previous caller's value.
		schemeDao.setLoginNo(loginNo);
		return schemeDao;
	}

	/**
	 * @param schemeDao the schemeDao to set
	 */
	public void setSchemeDao(MQuerySchemeDao schemeDao) {
		this.schemeDao = schemeDao;
	}
	
	/**
	 * 解析查询方案中各查询条件的表达式，并以解析结果替换原表达式
	 */
	private MQueryScheme dealConditionExpreess(MQueryScheme mQueryScheme,String logInNo) throws BfpException{
		// 将条件表达式部分包含的表达式解析一下
		List mQueryConditionList = mQueryScheme.getMQueryConditionList();
		if (mQueryConditionList==null||mQueryConditionList.isEmpty()) {
			return mQueryScheme;
		}
		for (Iterator it = mQueryConditionList.iterator(); it.hasNext();) {
			MQueryCondition mQueryCondition = (MQueryCondition) it.next();
			if(mQueryCondition.getExpression()==null||mQueryCondition.getExpression().toString().length()==0){
				continue;
			}
			// The expression bean is fetched and given the login number again for each condition
			// that has an expression.
			ExpressionDomain eLEngine = ((ExpressionDomain)BeanFactoryUtil._singleton().getBean("expressionDomain"));
			eLEngine.setLoginNo(logInNo);
			Object o=eLEngine.getValue(mQueryCondition
					.getExpression().toString());
			// From here on the condition holds the evaluated value, not the expression text.
			mQueryCondition.setExpression(o);
		}
		return mQueryScheme;
	}
	@Override
	public IMetadataDao getDao(String loginNo) {
		schemeDao.setLoginNo(loginNo);
		return schemeDao;
	}
	/**
	 * 
	 * description RIA里的查询功能，根据自定义的条件where，进行查询，不牵扯到用户选择的条件>=或者<=还是>还是<
	 * 
	 * @throws BfpException 
	 */
	public List findByQueryScheme(String  loginNo,String schemeCode,String schemeOid,String customWhere) throws BfpException{
		MQueryData queryData=new MQueryData();
		MQueryScheme queryScheme=null;
		if (schemeOid!=null) {
			queryScheme=(MQueryScheme)findByPrimaryKey(loginNo, schemeOid);
		}
		if (queryScheme==null) {
			queryScheme=(MQueryScheme)findAllByCode(loginNo, schemeCode);
		}
		if (queryScheme==null) {
			return null;
		}
		Set set=new HashSet();
		List conditonList=queryScheme.getMQueryConditionList();
		for (int j = 0; conditonList!=null&& j < conditonList.size(); j++) {
			MQueryCondition mQueryCondition = (MQueryCondition) conditonList.get(j);
			// Conditions with no expression, or an expression equal to "", give no parameter.
			// Conditions with process component 2 and hasNotBlank set are skipped as well.
			if(mQueryCondition.getExpression()==null||"".equals(mQueryCondition.getExpression())){
				continue;
			}
			if(mQueryCondition.getProcessComponent()==2&&mQueryCondition.isHasNotBlank()){
				continue;
			}
			MQueryDataParam mQueryDataParam=new MQueryDataParam();
			mQueryDataParam.setMQueryCondition(mQueryCondition);
			mQueryDataParam.setOperator(mQueryCondition.getOperatorType());
			mQueryDataParam.setValue(mQueryCondition.getExpression());
			set.add(mQueryDataParam);
		}
		// The caller's where text travels to the query domain as the scheme value "customWhere".
		queryScheme.setValue("customWhere", customWhere);
		queryData.setMQueryScheme(queryScheme);
		queryData.setMQueryDataParams(set);
		QueryDomain queryDomain=(QueryDomain) (BeanFactoryUtil._singleton().getBean("queryDomain"));
		queryDomain.initial(loginNo);
		List queryList=queryDomain.findByCond(queryData);
		// A non-empty result loses its last element before it is returned; a null or empty result
		// is returned unchanged.
		if(queryList!=null && !queryList.isEmpty()){
			queryList.remove(queryList.size()-1);
		}
		return queryList;
	}
	
}
