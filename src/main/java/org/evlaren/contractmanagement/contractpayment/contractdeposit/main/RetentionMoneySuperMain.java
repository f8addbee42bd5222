/*
 * Base for retention-money screens on contracts. It restricts which contracts a user may see,
 * routes the showInformation action, and wraps control-service calls for charge retention lists,
 * received amounts, payment status and retention balances. Each service call packs its arguments
 * as ServiceParam entries in a ParamList, or passes value and type arrays, then casts the reply.
 * Charge retention lists are cached in the activity context per contract, while the other lookups
 * call the service every time. The single-argument date and enum helpers read the current value
 * object and hand off to the two-argument versions, which subclasses override.
 */
package org.evlaren.contractmanagement.contractpayment.contractdeposit.main;

import com.fennorex.ris.util.HCommonUtil;

import java.math.BigDecimal;
import java.util.List;

import org.apache.axis.server.ParamList;
import org.evlaren.contractmanagement.contractpayment.vo.ContractDepositVVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.main.ContractBaseMain;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.metadata.core.MAction;

public class RetentionMoneySuperMain extends ContractBaseMain implements IA_RetentionMoneyQueryMain{

	protected static final String ALLRETENTIONPAYLIST = "allRetentionPayList";
	/**
	 * Appended to a contract oid to form a cache key, so cached lists of different contracts do
	 * not collide.
	 */
	protected static final String ALLCHARGERETENTIONLIST = "allChargeRetentionList";

	@Override
	public void execAction(MAction action) throws BfpException {
		if("showInformation".equals(action.getCode())){
			// Forwards the fromAudit request parameter to the page before the parent runs the
			// action.
			addInitData("fromAudit",getParameter("fromAudit"));
		}
		super.execAction(action);
	}

	@Override
	public String getContractAuthorization(){
		// Admits a contract if any one of five branches holds: a role line of authorization type 4
		// lists one of the user's roles, a user line of type 5 names the user's oid, any
		// authorization of type 1 exists for the contract, the user created it, or its handler
		// equals the user's name.
		StringBuffer customWhere = new StringBuffer();
		customWhere.append("( ");
			customWhere.append(" ContractVO.oid in ( ");
				customWhere.append("select lineVO.parent.contract.oid ");
				customWhere.append("from ContractAuthorizationRoleLineVO lineVO ");
				customWhere.append("where ");
					customWhere.append("lineVO.parent.authorizationType=4 ");
					customWhere.append("and lineVO.role in("+getUserRoles()+")");
			customWhere.append(") ");
			customWhere.append("or ");
			customWhere.append(" ContractVO.oid in (");
				customWhere.append("select lineVO.parent.contract.oid ");
				customWhere.append("from ContractAuthorizationUserLineVO lineVO ");
				customWhere.append("where ");
					customWhere.append("lineVO.parent.authorizationType=5 ");
					customWhere.append("and lineVO.user in('"+getUser().getOid()+"') ");
			customWhere.append(") ");
			customWhere.append("or ");
			customWhere.append("  ContractVO.oid in (");
				customWhere.append("select contractAuthorizationVO.contract.oid ");
				customWhere.append("from ContractAuthorizationVO contractAuthorizationVO ");
				customWhere.append("where ");
					customWhere.append("(contractAuthorizationVO.authorizationType=1)");
			customWhere.append(") ");
			customWhere.append("or ");
			customWhere.append("( ContractVO.creator='"+getUser().getOid()+"') ");
			customWhere.append("or ");
			// 单引号转义，防止用户名破坏查询语句
			customWhere.append("( ContractVO.handler='"+String.valueOf(getUser().getName()).replace("'", "''")+"') ");
		customWhere.append(") ");
		return customWhere.toString();
	}

	@Override
	public String getExecActionResult(MAction action){
		if("showInformation".equals(action.getCode())) return "showInformation";
		return super.getExecActionResult(action);
	}

	/**
	 * This base version yields null for no object and an empty string otherwise; the single-key
	 * overload below calls whichever override a subclass supplies.
	 */
	public String getDateString(
			IBfpValueObject vo,
			String key) throws BfpException {
		if(vo == null)
			return null;
		return "";
	}

	public String getEnumString(
			IBfpValueObject vo,
			String key) throws BfpException {
		if(vo == null)
			return null;
		return HCommonUtil.getEnumString(vo,key);
	}

	public String getDateString(String key) throws BfpException {
		if(getValueObject() == null)
			return null;
		IBfpValueObject vo = getValueObject();
		return getDateString(vo,key);
	}

	public String getEnumString(String key) throws BfpException {
		if(getValueObject() == null)
			return null;
		IBfpValueObject vo = getValueObject();
		return getEnumString(vo,key);
	}

	public List getAllChargeRetentionList(ContractVO contractVO) throws BfpException {
		if(contractVO == null)
			return null;
		// The cache key is the contract oid plus the suffix, so oid C1 gives
		// C1allChargeRetentionList. Only non-empty results are stored, so an empty or null reply
		// returns null and the service is asked again on the next call.
		List allChargeRetentionList = (List) getBfpActivityContext().get(contractVO.getOid()+ALLCHARGERETENTIONLIST);
		if(allChargeRetentionList!=null)
			return allChargeRetentionList;
		List paramList = new ParamList();
		ServiceParam param = new ServiceParam();
		param.setParam(contractVO);
		param.setParamType(ContractVO.class);
		paramList.add(param);

		allChargeRetentionList = (List) InvokeCtrlService("findAllChargeRetentionList",paramList);

		if(allChargeRetentionList != null && !allChargeRetentionList.isEmpty()){
			getBfpActivityContext().put(contractVO.getOid()+ALLCHARGERETENTIONLIST,allChargeRetentionList);
			return allChargeRetentionList;
		}
		return null;
	}


	public BigDecimal getReceivedMoney(ContractDepositVVO contractDepositVVO) throws BfpException{
		// A missing deposit or a missing apply amount gives zero without calling the service;
		// otherwise the service reply is returned as is, including null.
		if(contractDepositVVO == null || contractDepositVVO.getApplyAmount() == null)
			return new BigDecimal(0);
		BigDecimal receivedMoney = new BigDecimal(0);
		List paramList = new ParamList();
		ServiceParam param = new ServiceParam();
		param.setParam(contractDepositVVO);
		param.setParamType(IVoucherVO.class);
		paramList.add(param);

		receivedMoney = (BigDecimal) InvokeCtrlService("findHavePaymentWithoutDetail",paramList);

		return receivedMoney;
	}

	/**
	 * 判断该付款通知单是否已经支付
	 */
	public boolean isHavePayment(IBfpValueObject vo) throws BfpException{
		org.apache.axis.server.ParamList paramList = new org.apache.axis.server.ParamList();
		ServiceParam param = new ServiceParam();
		// The service receives the class code and then the oid as two String parameters. vo must
		// not be null, and the Boolean reply is unboxed on return.
		param.setParam(vo.getMClassCode());
		param.setParamType(java.lang.String.class);
		paramList.add(param);

		param = new ServiceParam();
		param.setParam(vo.getOid());
		param.setParamType(java.lang.String.class);
		paramList.add(param);

		Boolean isHavePayment = (Boolean)InvokeCtrlService("isHavePayment", paramList);

		return isHavePayment;
	}


	/**
	 * 取该合同的保证金余额
	 * @throws BfpException
	 */
	protected BigDecimal getRetentionBalance(ContractVO contract) throws BfpException{
		if(contract == null)
			return BigDecimal.ZERO;
		// Rows are matched on their first column against the contract oid. The first match returns
		// its sixth column (index 5) as the balance, and no match or an empty reply gives zero.
		List<List<Object>> list = (List<List<Object>>) InvokeCtrlService("getContractMarginMoneyInfoList",new Object[]{contract},new Class[]{ContractVO.class});
		if(list != null && !list.isEmpty()){
			Object _contractId;
			for(int i = 0; i<list.size();i++){
				_contractId = list.get(i).get(0);
				if(_contractId.equals(contract.getOid())){
					return (BigDecimal) list.get(i).get(5);
				}
			}
		}
	
		return BigDecimal.ZERO;
	}

	/**
	 * 切换立项
	 *
	 */
	@Override
	public void changeProject() throws BfpException {
		super.changeProject();
		// After the parent switches project, the voucherID field's component status is registered
		// again with both flags true.
		enrollComponentStatus("model.oprValueObject.voucherID", true, true);
	}
}
