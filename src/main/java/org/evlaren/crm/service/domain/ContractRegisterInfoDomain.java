/*
 * Handles contract ownership registration vouchers. Before a save, the inherited checks run and
 * then the RelatedProcess domain updates the related-process status. writeValidate copies the
 * voucher ID and finish date into the linked sale contract when that contract has a room and the
 * service flow's child type is 3; unWriteValidate clears the contract's register number whenever
 * the contract has a room. checkHasRegisted counts registrations for a contract. initialData
 * builds option lists per query property: authorized companies with the current one first, or rows
 * fetched through the query domain.
 */
package org.evlaren.crm.service.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.constructionreport.navigation.domain.RelatedProcessDomain;
import org.evlaren.constructionreport.navigation.vo.IRelatedProcessVO;
import org.evlaren.core.domain.QueryDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.sale.vo.SaleContractVO;
import org.evlaren.crm.service.vo.ContractRegisterInfoLineVO;
import org.evlaren.crm.service.vo.ContractRegisterInfoVO;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.crm.domain.IRoomDomain;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.system.organization.vo.CompanyVO;

public class ContractRegisterInfoDomain extends PVoucherWithAttachmentDomain implements IContractRegisterInfoDomain{
	/**
	 * Service name string equal to the checkHasRegisted method's name.
	 */
	public static final String SERVICE_CHECHASREGISTED = "checkHasRegisted";
	/**
	 * Resolves the room domain through getDomain, keyed by RoomVO's class code.
	 */
	private IRoomDomain getRoomDomain() throws BfpException {
		String roomMClassCode = new RoomVO().getMClassCode();
		return (IRoomDomain) getDomain(roomMClassCode);
	}
	private ContractRegisterInfoVO processDetailVO(ContractRegisterInfoVO vo)throws BfpException {
		vo = processCRILDetailVO(vo);
		return vo;
	}
	/**
	 * A null header or a null line collection is returned as is; otherwise each line goes through
	 * constructValueObject, and setSystemProperty is applied to the returned object.
	 */
	private ContractRegisterInfoVO processCRILDetailVO(ContractRegisterInfoVO vo)throws BfpException {
		if (vo == null || vo.getContractRegisterInfoLine() == null)
			return vo;

		Iterator it = vo.getContractRegisterInfoLine().iterator();
		while (it.hasNext()) {
			ContractRegisterInfoLineVO lineVO = (ContractRegisterInfoLineVO) it.next();
			lineVO = (ContractRegisterInfoLineVO) constructValueObject(lineVO);
			setSystemProperty(lineVO);
		}

		return vo;
	}
	/**
	 * Deletes every stored line whose parent property is the given header, looked up by the line
	 * class's value-object code.
	 */
	private void deleteDetail(ContractRegisterInfoVO vo)throws BfpException {
		getBfpDao().deleteByProperties(new ContractRegisterInfoLineVO().getMClassValueObjectCode(), 
				new String[] { "parent" },new Object[]{vo}, null);
	}
	/**
	 * 检查合同是否已登记权属
	 */
	public Object[] checkHasRegisted(SaleContractVO vo)throws SysException{
		List temp = null;
		// Counts registration records for the given contract and returns the count in a
		// one-element array, holding 0 when the query yields no row.
		StringBuffer hql = new StringBuffer("select count(foid) from ContractRegisterInfoVO vo where vo.contract=? ");
		temp = getBfpDao().findByHQL(hql.toString(), new Object[]{vo});
		Object [] result = new Object[1];
		if (temp != null && temp.size() > 0){
			result[0] = ((Number) temp.get(0)).intValue();
		}
		else{
			result[0] = 0;
		}
		return result;
	}
	
	@Override
	protected void beforeSave(IBfpValueObject vo) throws BfpException {
		ContractRegisterInfoVO cri = (ContractRegisterInfoVO)vo;
		// The inherited beforeSave runs first. The RelatedProcess domain then updates status on
		// the same object, which must also be an IRelatedProcessVO or the cast fails.
		super.beforeSave(vo);
		RelatedProcessDomain rpDomain = (RelatedProcessDomain)getDomain("RelatedProcess");
		rpDomain.updateRPStatusBeforeSave((IRelatedProcessVO)vo);
	}
	@Override
	public void writeValidate(IBfpValueObject valueObject)
			throws BfpException {
		// Parent validation runs before the contract is touched, so a failure there stops the
		// update below.
		super.writeValidate(valueObject);
		ContractRegisterInfoVO crivo = (ContractRegisterInfoVO)valueObject;
		// Only when the contract and its room exist and the service flow's child type is 3 does
		// the contract, by primary key, get this voucher's ID as contractRegisterNo and its finish
		// date as registerDate.
		if( crivo.getContract() != null && crivo.getContract().getRoom() != null	//有合同不为空，有合同对应房间信息不为空
				&& crivo.getServiceFlow() != null	//服务计划，服务流程信息不空
				&& crivo.getServiceFlow().getChildType()==3	//明细服务计划类型是流程类型
				
				){
			RoomVO roomvo = crivo.getContract().getRoom();
			//写入更新合同中的 权属登记编号和实际登记时间
			this.getBfpDao().updatePropertiesByPrimaryKey(
					new SaleContractVO().getMClassValueObjectCode(),new String[] 
					                                                           {"contractRegisterNo","registerDate"}
			                                                           ,new Object[]
			                                                                       {crivo.getVoucherID(),crivo.getFinishDate()}
			, crivo.getContract().getOid());
		}
	}
	@Override
	public void unWriteValidate(IBfpValueObject valueObject)
			throws BfpException {
		// Parent unwrite validation runs first; an exception there leaves the contract unchanged.
		super.unWriteValidate(valueObject);
		ContractRegisterInfoVO crivo = (ContractRegisterInfoVO)valueObject;
		// contractRegisterNo is cleared whenever the contract and room are present, whatever the
		// service flow holds; registerDate is left as it was written.
		if( crivo.getContract() != null && crivo.getContract().getRoom() != null	//有合同不为空，有合同对应房间信息不为空
				){
			if(crivo.getServiceFlow() != null && crivo.getServiceFlow().getChildType()==3	//明细服务计划类型是流程类型
				){
				RoomVO roomvo = crivo.getContract().getRoom();
			}
			//清空合同中的权属登记编号
			this.getBfpDao().updatePropertiesByPrimaryKey(
					new SaleContractVO().getMClassValueObjectCode(),new String[] 
					                                                           {"contractRegisterNo"}
			                                                           ,new Object[]
			                                                                       {null}
			, crivo.getContract().getOid());
		}
	}
	/**
	 * 对query单据的参数初始化的处理方法
	 * */
	public Map initialData(List argumentList) throws BfpException {
		long currentTime = System.currentTimeMillis();
		Map map = new HashMap();
		// Each argument is a list holding an MProperty and then an MQueryScheme; a null
		// argumentList returns an empty map.
		for (int i = 0;argumentList != null && i < argumentList.size();i++) {
			List argument = (List)argumentList.get(i);
			MProperty property = (MProperty)argument.get(0);
			MQueryScheme queryScheme = (MQueryScheme)argument.get(1);
			// A property seen earlier keeps its first value, so a duplicate argument is ignored.
			if(map.containsKey(property)){
				continue ;
			}
			// The company property gets the authorized companies, with the login company first
			// when it is among them. For example, authorized A, B, C with login company B yields
			// B, A, C. A null collection adds no entry.
			if(property.getCode().equals("company")){
				Collection c = getAuthorizableCompany();
				if(c != null){
					ArrayList ar = new ArrayList();
					if(c.contains(this.getCompany())){
						ar.add(getCompany());
					}
					Iterator it = c.iterator();
					while(it.hasNext()){
						CompanyVO companyVO = (CompanyVO)it.next();
						if(!companyVO.equals(getCompany())){
							ar.add(companyVO);
						}
					}
					map.put(property,ar);
				}
				continue ;
			}
			
			// With a scheme, each condition with a non-empty expression becomes a parameter,
			// except those with process component 2 that are marked not blank. A property that is
			// not company and has no scheme gets no entry.
			if(queryScheme != null){
				MQueryData queryData = new MQueryData();
				Set set = new HashSet();
				List conditonList = queryScheme.getMQueryConditionList();
				for(int j = 0;conditonList != null && j < conditonList.size();j++){
					MQueryCondition mQueryCondition = (MQueryCondition)conditonList.get(j);
					if(mQueryCondition.getExpression()==null||"".equals(mQueryCondition.getExpression())){
						continue;
					}
					if(mQueryCondition.getProcessComponent() == 2
							&& mQueryCondition.isHasNotBlank()){
						continue;
					}
					MQueryDataParam mQueryDataParam = new MQueryDataParam();
					mQueryDataParam.setMQueryCondition(mQueryCondition);
					mQueryDataParam.setOperator(mQueryCondition.getOperatorType());
					mQueryDataParam.setValue(mQueryCondition.getExpression());
					set.add(mQueryDataParam);
				}
				queryData.setMQueryScheme(queryScheme);
				queryData.setMQueryDataParams(set);
				// For serviceFlow, the scheme's custom where and order-by are set before the query
				// so that only schedules of type 1 come back, sorted by code.
				if(property.getCode().equals("serviceFlow")){
					queryScheme.setValue("customWhere", " and ScheduleMaintainVO.type=1");
					queryScheme.setValue("customOrderBy", " ScheduleMaintainVO.code ");
				}
				// The query domain bean is initialized with the login number before findByCond
				// runs.
				QueryDomain queryDomain = (QueryDomain)BeanFactoryUtil._singleton().getBean("queryDomain");
				queryDomain.initial(getLoginNo());
				List queryList = queryDomain.findByCond(queryData);
				//此处去掉最后一个
				if(queryList != null && !queryList.isEmpty()){
					queryList.remove(queryList.size()-1);
				}
				// A null or empty query result is stored as it came back.
				map.put(property,queryList);
				continue ;
			}
		}
		return map;
	}
}
