package org.evlaren.crm.customer.domain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.domain.QueryDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.groupmanagement.groupdata.vo.OpporunityLevelVO;
import org.evlaren.membermanager.surveyactivitymanager.domain.QuestionnaireResultDomain;
import org.evlaren.messagecenter.engine.webservice.domain.RIMCustomerDomain;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.domain.MClassDomain;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.crm.domain.ProjectSaleParameterDomain;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.system.organization.vo.CompanyVO;

public class SaleOpporunityDomain extends HdVoucherDomain implements ISaleOpporunityDomain
{

	/**
	 * 删除前，看该商机是否被使用：跟进记录多于一条则不允许删除，只有一条时删除该跟进记录；
	 * 并删除其分配、调级和问卷结果记录。
	 */
	@Override
	public void beforeRemove(IBfpValueObject valueObject) throws BfpException {
		super.beforeRemove(valueObject);
		int used=this.getSaleOpporunityUsedCount((SaleOpporunityVO)valueObject);
		// Two or more trace records block deletion; exactly one is deleted here so the
		// distribution, level adjustment and questionnaire rows below can go with the opportunity.
		if(used>1)
		{
			throw new BfpException("该商机已被使用，不能删除！");
		}else if (used==1)
		{
			String hql="from SaleOpporunityTraceVO trace where trace.saleOpporunity.oid=?";
			List rs=getBfpDao().findByHQL(hql, new Object[]{valueObject.getOid()});
			if(rs!=null&&rs.size()>0)
			{
				this.getSaleOpporunityTraceDomain().remove(rs);
			}
		}

		String hql="from SaleOpporunityDistributeVO distr where distr.saleOpporunity.oid=?";
		List rs=getBfpDao().findByHQL(hql, new Object[]{valueObject.getOid()});
		if(rs!=null&&rs.size()>0)
		{
			SaleOpporunityDistributeDomain domain=(SaleOpporunityDistributeDomain)this.getDomain("SaleOpporunityDistribute");
			domain.remove(rs);
		}

		hql="from SaleOpporunityAdjustLevelVO al where al.saleOpporunity.oid=?";
		rs=getBfpDao().findByHQL(hql, new Object[]{valueObject.getOid()});
		if(rs!=null&&rs.size()>0)
		{
			SaleOpporunityAdjustLevelDomain domain=(SaleOpporunityAdjustLevelDomain)this.getDomain("SaleOpporunityAdjustLevel");
			domain.remove(rs);
		}

		hql="from QuestionnaireResultVO qr where qr.answerSaleOpporunity.oid=?";
		rs=getBfpDao().findByHQL(hql, new Object[]{valueObject.getOid()});
		if(rs!=null&&rs.size()>0)
		{
			QuestionnaireResultDomain domain=(QuestionnaireResultDomain)this.getDomain("QuestionnaireResult");
			domain.remove(rs);
		}

	}


	/**
	 * Returns the number of trace records on the opportunity; 0 when the query yields nothing.
	 */
	public int getSaleOpporunityUsedCount(SaleOpporunityVO vo) throws BfpException 
	{
		String hql="select count(trace.oid) from SaleOpporunityTraceVO trace where trace.saleOpporunity.oid=?";
		List rs=getBfpDao().findByHQL(hql,new Object[]{vo.getOid()});
		int count=0;
		if(rs!=null&&rs.size()>0)
		{
			count=((Number)rs.get(0)).intValue();
		}
		return count;
	}

	/**
	 * Returns the customer domain already initialized with the current login.
	 */
	public CustomerDomain getCustomerDomain() throws BfpException 
	{
		CustomerDomain domain=(CustomerDomain)this.getDomain("Customer");
		domain.initial(getLoginNo());
		return domain;
	}


	/**
	 * Returns the trace domain already initialized with the current login.
	 */
	public SaleOpporunityTraceDomain getSaleOpporunityTraceDomain() throws BfpException 
	{
		SaleOpporunityTraceDomain domain=(SaleOpporunityTraceDomain)this.getDomain("SaleOpporunityTrace");
		domain.initial(getLoginNo());
		return domain;
	}

	/**
	 * Builds, for each (property, query scheme) pair, the list of selectable values; company lists
	 * the authorized companies with the current one first, other properties run their query
	 * scheme, and a null scheme leaves the property out of the map.
	 */
	public Map initialData(List argumentList) throws BfpException
	{
		System.currentTimeMillis();
		Map map=new HashMap();
		for(int i=0;argumentList!=null&&i<argumentList.size();i++)
		{
			List argument=(List)argumentList.get(i);
			MProperty property=(MProperty)argument.get(0);
			MQueryScheme queryScheme=(MQueryScheme)argument.get(1);
			// A property listed twice is resolved only once; the first query scheme seen wins.
			if(!map.containsKey(property))
			{
				if(property.getCode().equals("company"))
				{
					Collection c=this.getAuthorizableCompany();
					if(c!=null){
					ArrayList ar=new ArrayList();
					// the current company comes first
					if(c.contains(getCompany()))
					{
						ar.add(getCompany());
					}
					for(Iterator it=c.iterator();it.hasNext();)
					{
						CompanyVO companyVO=(CompanyVO)it.next();
						if(!companyVO.equals(getCompany()))
						{
							ar.add(companyVO);
						}
					}
					map.put(property, ar);
					}
				}else{
				if(queryScheme!=null)
				{

					MQueryData queryData=new MQueryData();
					Set set=new HashSet();
					List conditonList=queryScheme.getMQueryConditionList();
					for(int j=0;conditonList!=null&&j<conditonList.size();j++)
					{
						MQueryCondition mQueryCondition=(MQueryCondition)conditonList.get(j);

						// A condition becomes a query parameter only when it has a non-empty
						// expression, and not when it is process component 2 and marked
						// hasNotBlank.
						if(mQueryCondition.getExpression()!=null&&!"".equals(mQueryCondition.getExpression())&&
								(mQueryCondition.getProcessComponent()!=2||!mQueryCondition.isHasNotBlank()))
						{
							MQueryDataParam mQueryDataParam=new MQueryDataParam();
							mQueryDataParam.setMQueryCondition(mQueryCondition);
							mQueryDataParam.setOperator(mQueryCondition.getOperatorType());
							mQueryDataParam.setValue(mQueryCondition.getExpression());
							set.add(mQueryDataParam);
						}
					}
					queryData.setMQueryScheme(queryScheme);
					queryData.setMQueryDataParams(set);
					if(property.getCode().equals("project"))
					{
						String customWhere="";
						int accrossProject=SaleManagementUtils.findProjectSaleParameter(getUser().getCompany().getOid());
						// A positive project-sale parameter widens the project list with projects
						// the staff member is authorized for across companies, via an OR clause.
						if(accrossProject>0)
						{
							String accrossCompanyProjectOids=	 SaleManagementUtils.getProjectAuthorizeOidsByStaff(getUser().getStaff());
							if(!StringUtils.isEmpty(accrossCompanyProjectOids))
							{
								customWhere=new StringBuilder("  or ProjectVO.oid in ").append(accrossCompanyProjectOids).toString();
							}
						}

						// The menu decides which project flags are required; any other menu
						// accepts marketing, tenantry or tenement projects.
						if(getMenuOid()!=null&&getMenuOid().equals("BFPID000000LFY0001"))
						{
							queryScheme.setValue("customWhere",new StringBuilder(String.valueOf(customWhere)).append(" and (ProjectVO.marketing=1)").toString());

						}else if(getMenuOid()!=null&&getMenuOid().equals("BFPID000000LFY0002"))
						{
							queryScheme.setValue("customWhere",new StringBuilder(String.valueOf(customWhere)).append(" and (ProjectVO.tenantry=1) ").toString());
						}else
						{
							queryScheme.setValue("customWhere",new StringBuilder(String.valueOf(customWhere)).append(" and (ProjectVO.marketing=1 or ProjectVO.tenantry=1 or ProjectVO.tenement=1)").toString());
						}
					}
					QueryDomain queryDomain=(QueryDomain)BeanFactoryUtil._singleton().getBean("queryDomain");
					queryDomain.initial(this.getLoginNo());
					List queryList=queryDomain.findByCond(queryData);
					// drop the trailing entry of the query result
					if(queryList!=null&&!queryList.isEmpty())
					{
						// The last element of the query result is dropped before the list is
						// stored for this property.
						queryList.remove(queryList.size()-1);
					}
					map.put(property, queryList);
				}
				}
			}

		}
		return map;
	}


	/**
	 * Dependent rows are deleted by SQL before the opportunity itself, then the customer and the
	 * RIM side are updated.
	 */
	@Override
	public void remove(IBfpValueObject valueObject) throws BfpException {
		SaleOpporunityVO vo=(SaleOpporunityVO)valueObject;
		// Every value spliced into the SQL below goes through sqlLiteral, which doubles single
		// quotes so a quote in an oid or filing id stays inside its literal.
		String oid=sqlLiteral(vo.getOid());
		this.getBfpDao().executeBySQL(new StringBuilder("DELETE from TSALECANNELFILING where FFILINGID='").append(sqlLiteral(vo.getFilingId())).append("';")
				.append("DELETE from TSALEOPPORUNITYADJUSTLEVEL where fsaleOpporunity ='").append(oid).append("';")
				.append("DELETE from TSALEOPPORUNITYTRACEPLAN where fsaleOpporunity ='").append(oid).append("';")
				.append("DELETE from TSALEOPPORUNITYTRACE where fsaleOpporunity ='").append(oid).append("';")	
				.append("DELETE from TQuestionnaireResultLine where fparent in (SELECT foid from TQuestionnaireResult where fanswerSaleOpporunity ='").append(oid).append("');")


				.append("DELETE from TQuestionnaireResult where fanswerSaleOpporunity ='").append(oid).append("' ").toString(), null);
		super.remove(valueObject);
		CustomerVO customer=vo.getCustomer();
		// the customer is removed when it has no other sale opportunity
		String sql=new StringBuilder("select count(*) from TSaleOpporunity  where fcustomer='").append(sqlLiteral(customer.getOid())).append("' and foid<>'").append(oid).append("'").toString();
		List rs=this.getBfpDao().findBySQL(sql);int count=0;
		if(rs!=null&&rs.size()>0)
		{
			// Native SQL count returns each row as a list, so the count is the first cell of the
			// first row.
			rs=(List)rs.get(0);
			count=((Number)rs.get(0)).intValue();
			if(count==0)
			{
				this.getCustomerDomain().remove(customer);

			}
		}
		// The RIM customer handler runs unless the "ws" add-info flag is set to true.
		Boolean ws=(Boolean)vo.getAddInfo("ws");
		if(ws==null||ws==false)
		{
			RIMCustomerDomain rimCustomerDomain=(RIMCustomerDomain)this.getDomain("rimCustomer");
			rimCustomerDomain.handleSaleOpporunityRemove(vo);
		}
	}

	/**
	 * String.valueOf turns null into the text "null", so a null oid matches rows whose key is that
	 * text rather than failing.
	 */
	private static String sqlLiteral(Object value)
	{
		return String.valueOf(value).replace("'", "''");
	}
	public int findOpporunityType(String fOid) throws SysException {
		String hql="select opporunityType from ProjectSaleParameterVO  where project.oid=?";
		List rs=this.getBfpDao().findByHQL(hql,new Object[]{fOid});
		// Defaults to 1 when the project has no sale parameter row.
		int count=1;
		if(rs!=null&&rs.size()>0)
		{
			count=((Number)rs.get(0)).intValue();
		}
		return count;
	}

	@Override
	public void checkProperty(IBfpValueObject valueObject) throws BfpException {
		SaleOpporunityVO vo=(SaleOpporunityVO)valueObject;
		String tagName="咨客";
		// When the requirement equals tagName, the first opportunity level whose remark contains
		// tagName is assigned before validation.
		if(tagName.equals(vo.getRequirement()))
		{
			String opporunityLevelHql=	new StringBuilder("from OpporunityLevelVO vo where vo.remark like '%").append(tagName).append("%'").toString();
			List opporunityLevelList=this.getBfpDao().findByHQL(opporunityLevelHql, new Object[]{});
			if(opporunityLevelList!=null&&opporunityLevelList.size()>0)
			{
				vo.setOpporunityLevel((OpporunityLevelVO)opporunityLevelList.get(0));
			}
		}
		String mClassCode=valueObject.getMClassCode();

		MClassDomain mClassDomain = (MClassDomain)BeanFactoryUtil._singleton().getBean("mClassDomain");
		MClass mClass = (MClass)(Object)mClassDomain.findAllByCode(getLoginNo(), mClassCode);
		if(mClass==null)
		{
			throw new IllegalArgumentException("the value objcet's mClassCode must not be null!");
		}
		List mPropertyList=mClass.getMPropertyList();
		if(mPropertyList==null||mPropertyList.isEmpty())
		{
			return ;
		}
		ProjectSaleParameterDomain domain=(ProjectSaleParameterDomain)this.getDomain("projectSaleParameter");
		domain.initial(this.getLoginNo());
		ProjectSaleParameterVO  psp=domain.findSaleParameter(vo.getCompany());

		for(Iterator it=mPropertyList.iterator();it.hasNext();)
		{
			MProperty mProperty=(MProperty)it.next();
			if(mProperty.getCode().equals("project"))
			{
				// The project is optional when the company allows selling across several projects,
				// or when the operation status is 0 or 2 and no project is set; otherwise it is
				// required.
				if(psp!=null&&psp.isAllowSaleMultiProject())
				{
					mProperty.setNullity(true);
					continue;
				}
				if(valueObject!=null&&((valueObject.getOprStatus()==2||valueObject.getOprStatus()==0))&&vo.getProject()==null)
				{
					mProperty.setNullity(true);
					continue;
				}
				mProperty.setNullity(false);
			}

		}	
		// Objects carrying the "yunke" add-info skip the inherited property check.
		if(vo.getAddInfo("yunke")!=null)
		{	
			return;


		}
		// The inherited check runs only for opportunities without a filing id.
		if(StringUtils.isEmpty(vo.getFilingId()))
		{
			super.checkProperty(valueObject);
		}
	}

}
