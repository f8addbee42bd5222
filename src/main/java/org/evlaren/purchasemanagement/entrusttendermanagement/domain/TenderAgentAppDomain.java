/*
 * Validates and finishes tender-agent entrustment vouchers for the voucher framework it extends.
 * beforeSave checks a voucher before the parent save runs. For a whole-project entrustment
 * (entrustForm 1) it requires a project, and for any other form a purchase plan that is valid and
 * open to entrustment. In both cases it refuses a repeat of the latest agent and a produce date
 * earlier than the latest recorded one. writeValidate runs on approval and links the voucher to a
 * provider whose name or short name matches the agent name, creating and validating one when none
 * exists. initialData builds the choice lists for the company field and for other fields backed by
 * a query scheme.
 */
package org.evlaren.purchasemanagement.entrusttendermanagement.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.domain.QueryDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.purchasemanagement.entrusttendermanagement.vo.TenderAgentAppVO;
import org.evlaren.purchasemanagement.pck_bd_provider.domain.IProviderDirectoryDomain;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.purchasemanagement.purchaseplan.vo.PurchasePlanVO;
import org.evlaren.system.organization.vo.CompanyVO;

public class TenderAgentAppDomain extends PVoucherWithAttachmentDomain
		implements ITenderAgentAppDomain {

	/**
	 * 保存的时候要对单据进行考核,采购申请单不能委托两次,信息是否录入正确(明确单位名称)
	 */
	protected void beforeSave(IVoucherVO vo) throws BfpException {
		TenderAgentAppVO valueObject = (TenderAgentAppVO) vo;
		// A null voucher skips every check below and goes straight to the parent save.
		if (valueObject != null) {
			String oid =valueObject.getOid();
			// A missing company or agent name becomes an empty string, so the queries compare
			// against '' rather than failing here.
			String companyOid = valueObject.getCompany() == null ? "" : valueObject.getCompany().getOid();
			ProjectVO project = (ProjectVO) valueObject.getProject();
			String agentName = valueObject.getAgentName() == null ? "" : valueObject.getAgentName();
			PurchasePlanVO purchasePlan = valueObject.getPurchasePlan();
			// 判断是项目全委还是单项委托
			if (valueObject.getEntrustForm() == 1) { // 项目全委
				// Any entrustForm other than 1 takes the single-item branch below, which needs a
				// purchase plan instead of a project.
				if (project == null) {
					throw new BfpException("委托方式=项目全委时,委托项目不能为空,请核实!");
				}
				// 考核是否录入过重复的数据,考核是否日期之前只能比录入的晚
				// 查询委托单位相同，委托项目相同、 产生日期中最新的，判断委托方是否相同
				// 已作废的不影响录入新的数据
				String sql = "select foid from TTenderAgentApp where "
						+"  fproduceDate = ( SELECT MAX( fproduceDate ) FROM TTenderAgentApp " 
						+"  where  fstatus in(2,3)  "
						+"  and FENTRUSTFORM=1  	and fcompanyOid = '"+escapeLiteral(companyOid)+"' "
						+" and  fagentName = '"+agentName.replace("'", "''")+"' "
						+" and fproject = '"+escapeLiteral(project.getOid())+"' )";
				// The subquery finds the latest produce date among status 2 or 3 whole-project
				// records with the same company, agent name and project. The outer query returns
				// records carrying that date, and this clause leaves out the voucher being saved
				// so that re-saving it does not match itself.
				if(oid!=null&&!"".equals(oid)){
					sql+=" and foid<>'"+escapeLiteral(oid)+"' ";
				}
				// 如果有,就抛出提示信息
				List list = getBfpDao().findBySQL(sql);
				// Any row means the same agent is already on the most recent record, so the save
				// is refused.
				if (list != null && !list.isEmpty()) {
					throw new BfpException("该委托项目刚登记过同样的招标代理方,请核实!");
				}
				//查询出最大的产生日期,与当前相比较,代理方录入的编辑日期不应该小于上一次录入的产生日期
				String hql =new StringBuilder("select fproduceDate,foid from TTenderAgentApp where ")
				.append(" fproduceDate = ( SELECT MAX( fproduceDate ) FROM TTenderAgentApp ") 
				.append(" where  fstatus in(2,3) ")
				.append(" and FENTRUSTFORM=1  	and fcompanyOid = '"+escapeLiteral(companyOid)+"' ")
				.append(" and fproject = '")
				.append(escapeLiteral(project.getOid())).append("' )").toString(); 
				// This is the same latest-date lookup as above but without the agent name, and it
				// returns the date in the first column. The voucher's own oid is again excluded.
				if(oid!=null&&!"".equals(oid)){
					hql+=" and foid<>'"+escapeLiteral(oid)+"' ";
				}
				// 如果有,就抛出提示信息
				List list2 = getBfpDao().findBySQL(hql);
				// 根据产生时间来判断,此时代理方录入的编辑日期不应该小于上一次录入的产生日期
				if (list2 != null && !list2.isEmpty()) {
					// findBySQL returns each row as a List, so element 0 of the first row is
					// fproduceDate.
					List lishList=((List)list2.get(0));
				Date pdate=lishList.get(0)==null?null:(Date)lishList.get(0);
				// The new produce date may equal the latest one but not precede it: if the latest
				// stored date is day 10, a voucher dated day 9 is refused and one dated day 10
				// passes.
				if(valueObject.getProduceDate().before(pdate)){
					throw new BfpException("代理方的“产生日期”不应该小于上次录入的“产生日期”，请核实！");
				}
				}					
			} else { // 单项委托=2,同以上一组条件
				// In the single-item case the purchase plan must be present, then in status 3,
				// then flagged for entrusted purchase, checked in that order.
				if (purchasePlan == null) {
					throw new BfpException("委托方式=单项委托时,采购申请单号必须录入请核实!");
				}
				// 判断申请单的状态
				if (purchasePlan.getStatus() != 3) {
					throw new BfpException("该采购申请单非有效状态,不允许委托采购，请核实!");
				}
				if (!purchasePlan.isEntrustPurchase()) {
					throw new BfpException("该采购申请单不允许委托采购，请核实！");
				}
				// This is the same duplicate-agent check as in the whole-project branch, keyed by
				// purchase plan instead of project and restricted to entrustForm 2.
				String sql ="select foid from TTenderAgentApp where "
					+"  fproduceDate = ( SELECT MAX( fproduceDate ) FROM TTenderAgentApp " 
					+"  where fstatus in(2,3)  "
					+"  and FENTRUSTFORM=2	and fcompanyOid = '"+escapeLiteral(companyOid)+"' "
					+" and  fagentName = '"+agentName.replace("'", "''")+"' ";
				// This branch closes the subquery's parenthesis, so the foid clause appended next
				// lands in the outer query.
				if(purchasePlan!=null){
					sql+=" and FpurchasePlan = '"+escapeLiteral(purchasePlan.getOid())+"' )";
				}else{
					sql+=" and FpurchasePlan is null ) ";
				}
				if(oid!=null&&!"".equals(oid)){
					sql+=" and foid<>'"+escapeLiteral(oid)+"' ";
				}
				List list = getBfpDao().findBySQL(sql);
				if (list != null && !list.isEmpty()) {
					throw new BfpException("该采购申请单刚登记过同样的招标代理方，请核实！");
				}
				// Finds the latest produce date among status 2 or 3 single-item records for this
				// company and purchase plan, regardless of agent. It is compared with the new date
				// below exactly as in the whole-project branch.
				String hql ="select fproduceDate,foid from TTenderAgentApp where "
					+"  fproduceDate = ( SELECT MAX( fproduceDate ) FROM TTenderAgentApp " 
					+"  where fstatus in(2,3) "
					+"  and FENTRUSTFORM=2 	and fcompanyOid = '"+escapeLiteral(companyOid)+"' ";
				if(purchasePlan!=null){
					hql+=" and FpurchasePlan = '"+escapeLiteral(purchasePlan.getOid())+"' )";
				}else{
					hql+=" and FpurchasePlan is null ) ";
				}
				if(oid!=null&&!"".equals(oid)){
					hql+=" and foid<>'"+escapeLiteral(oid)+"' ";
				}
				// 如果有,就抛出提示信息
				List list2 = getBfpDao().findBySQL(hql);
				// 根据产生时间来判断,此时代理方录入的编辑日期不应该小于上一次录入的产生日期
				if (list2 != null && !list2.isEmpty()) {
					List lishList=((List)list2.get(0));
				Date pdate=lishList.get(0)==null?null:(Date)lishList.get(0);
				if(valueObject.getProduceDate().before(pdate)){
					throw new BfpException("代理方的“产生日期”不应该小于上次录入的“产生日期”，请核实！");
				}
				}	
			}
		}
		// Reached only when no check threw, so a rejected voucher never reaches the parent save.
		super.beforeSave(vo);
	}

	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		super.writeSubmit(valueObject);
	}

	public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
		super.unWriteSubmit(valueObject);
	}

	/**
	 * 工作流审批通过,关联或创建对应的供应商
	 */
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		TenderAgentAppVO vo = (TenderAgentAppVO) valueObject;
		// 1：判断招标代理方是否已经存在在供应商名称中;
		if (vo != null) {
			// A null agent name searches for an empty name.
			String agentName = vo.getAgentName() == null ? "" : vo
					.getAgentName();
			// Only providers in status 3 are searched, and the agent name is matched against both
			// name and shortened. When several match, the first row is used.
			String hql = " from ProviderDirectoryVO ProviderDirectoryVO where ProviderDirectoryVO.status="
					+ 3
					+ " and (ProviderDirectoryVO.name='"
					+ agentName.replace("'", "''")
					+ "' or ProviderDirectoryVO.shortened='" +agentName.replace("'", "''")+ "')";

			// 根据供应商名称或简称查询
			List<ProviderDirectoryVO> list = getBfpDao().findByHQL(hql);
			// 如果存在取出供应商
			if (list != null && !list.isEmpty()) {
				vo.setAgent(list.get(0));
			} else {
				// 不存在创建供应商基础信息
				ProviderDirectoryVO providerDirectory = new ProviderDirectoryVO();
				// With no match, a provider is built from the agent name, stamped with the current
				// user and time, owned by the voucher's company and put in status 3 so that later
				// lookups find it.
				providerDirectory.setOid(ObjectIdGenerator
						.generateId(getConnection()));
				providerDirectory.setCreator(this.getUser());
				providerDirectory.setCreateTime(new Timestamp(System
						.currentTimeMillis()));
				providerDirectory.setLastUpdTime(new Timestamp(System
						.currentTimeMillis()));
				providerDirectory.setShortened(agentName);
				// The code is the current time in milliseconds written as decimal text.
				providerDirectory.setCode(System.currentTimeMillis() + "");
				providerDirectory.setName(agentName);
				providerDirectory.setOprStatus((short) 1);
				providerDirectory.setCompany(vo.getCompany());
				providerDirectory
						.setStatus((short) 3);

				((IProviderDirectoryDomain) getDomain(new ProviderDirectoryVO()
						.getMClassCode())).save(providerDirectory);
				((IProviderDirectoryDomain) getDomain(new ProviderDirectoryVO()
						.getMClassCode())).validate(providerDirectory);
				// The provider has been saved and then validated through its own domain before
				// being linked, so the voucher points at a stored record.
				vo.setAgent(providerDirectory);

			}
		}
		// The parent approval runs after the agent link is set.
		super.writeValidate(valueObject);
	}

	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
	}

	/**
	 * 查询委托项目时,根据系统权限过滤数据,而不是所有项目 对字段Define参照的初始化
	 * 
	 */
	public Map initialData(List argumentList) throws BfpException {
		System.currentTimeMillis();

		// Maps each requested MProperty to its list of choices. A property whose list cannot be
		// built (no authorizable companies, or no query scheme) gets no entry.
		Map map = new HashMap();
		for (int i = 0; argumentList != null && i < argumentList.size(); i++) {
			// Each argument is a list holding the property at index 0 and its query scheme at
			// index 1.
			List argument = (List) argumentList.get(i);
			MProperty property = (MProperty) argument.get(0);
			MQueryScheme queryScheme = (MQueryScheme) argument.get(1);
			// Only the property code company is handled specially; every other code goes through
			// its query scheme.
			if (property.getCode().equals("company")) {// 单位权限查询
				Collection c = getAuthorizableCompany();
				if (c != null) {
					ArrayList ar = new ArrayList();
					// The login company goes first when it is authorized, followed by the rest in
					// the collection's order. For example, authorizable A, B, C with login company
					// B gives B, A, C.
					if (c.contains(getCompany())) {
						ar.add(getCompany());
					}
					for (Iterator it = c.iterator(); it.hasNext();) {
						CompanyVO companyVO = (CompanyVO) it.next();
						if (!companyVO.equals(getCompany())) {
							ar.add(companyVO);
						}
					}
					map.put(property, ar);
				}
			} else {// project
				if (queryScheme != null) {
					MQueryData queryData = new MQueryData();
					Set set = new HashSet();
					// 处理默认参数
					List conditonList = queryScheme.getMQueryConditionList();
					for (int j = 0; conditonList != null
							&& j < conditonList.size(); j++) {
						MQueryCondition mQueryCondition = (MQueryCondition) conditonList
								.get(j);
						if (mQueryCondition.getExpression() != null
								&& !"".equals(mQueryCondition.getExpression())) {
							// A condition with an expression becomes a default parameter unless
							// its process component is 2 and it is flagged hasNotBlank.
							if (mQueryCondition.getProcessComponent() != 2
									|| !mQueryCondition.isHasNotBlank()) {
								MQueryDataParam mQueryDataParam = new MQueryDataParam();
								mQueryDataParam
										.setMQueryCondition(mQueryCondition);
								mQueryDataParam.setOperator(mQueryCondition
										.getOperatorType());
								mQueryDataParam.setValue(mQueryCondition
										.getExpression());
								set.add(mQueryDataParam);
							}
						}
					}
					queryData.setMQueryScheme(queryScheme);
					queryData.setMQueryDataParams(set);

					QueryDomain queryDomain = (QueryDomain) BeanFactoryUtil
							._singleton().getBean("queryDomain");
					// The query bean is initialized with the login number before it runs any
					// query.
					queryDomain.initial(getLoginNo());
					List queryList = null;
					//项目主体的查询单独设置
					if("Project".equals(queryScheme.getMClass().getCode())){
						 queryList = queryDomain.findByCond(queryData,false);
					}else{
						 queryList = queryDomain.findByCond(queryData);
					}
					
					// The last element of a non-empty result is removed before storing, so a
					// three-row result leaves two.
					if(queryList!=null&&!queryList.isEmpty()){//去掉查询结果的最后一条
						queryList.remove(queryList.size()-1);
					}
					map.put(property, queryList);
				}
			}
		}

		return map;
	}

	/**
	 * Turns the value into text and doubles each single quote so it fits inside a quoted SQL
	 * literal, so a'b becomes a''b. A null value becomes the text null.
	 */
	private static String escapeLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}
}
