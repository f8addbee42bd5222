/*
 * Drives the retention-money query screen for contracts. It limits searches to contracts with
 * status 3, enriches each grid row and the detail view with margin-money totals, and exposes
 * per-contract retention payment plans and charge lists to the page. Totals come from
 * getContractMarginMoneyInfoList for grid rows and from getContractMarginMoneyInfo for a single
 * contract. They are copied onto the displayed ContractVO objects before the parent renders them.
 * Action routing, authorization and the service calls for charge lists are inherited from
 * RetentionMoneySuperMain.
 */
package org.evlaren.contractmanagement.contractpayment.contractdeposit.main;

import com.fennorex.ris.util.HDateTime;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.web.utils.Page;

public class A_RetentionMoneyQueryMain extends RetentionMoneySuperMain implements IA_RetentionMoneyQueryMain{

	/**
	 * 覆盖获得查找明细的属性名，多个之间以“,”分隔
	 * 
	 * @return <code>String</code>
	 */
	@Override
	public String getDetailProperty() {
		// One comma-separated string, with no spaces between the three names.
		return "contractFiles,contractPaymentItems,contractProductLine";
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	/**
	 * 覆盖父类，增加对dataList里每个合同的数据获取
	 *
	 */
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params,Collection dataList,Page page) throws BfpException {
		if(CollectionUtils.isNotEmpty(dataList)){
			List<ContractVO> list = getContractMarginMoneyInfoList(dataList);
			if(list != null && !list.isEmpty()){
				ContractVO contract;
				ContractVO _contract;
				// Rows are matched by oid with a nested scan that stops at the first hit. A row
				// with no matching entry keeps its own four totals. Rows are changed in place
				// before the parent serializes them.
				for(Iterator it = dataList.iterator(); it.hasNext();){
					contract = (ContractVO)it.next();
					for(int j = 0; j<list.size(); j++){
						_contract = list.get(j);
						if(_contract.getOid().equals(contract.getOid())){
							contract.setApplySumPayment(_contract.getApplySumPayment());
							contract.setPaidAmount(_contract.getPaidAmount());
							contract.setChargeSumAmount(_contract.getChargeSumAmount());
							contract.setBalance(_contract.getBalance());
							break;
						}
					}
				}
			}
		}
		return super.getJqGridJsonData(params,dataList,page);
	}

	/**
	 * 初始化
	 *
	 */
	@Override
	public void initial() throws BfpException {
		super.initial();
	}

	/**
	 * 执行action完毕，返回页面
	 *
	 */
	@Override
	public String getExecActionResult(MAction action) {
		// Sends showInformation to the mntInput page instead of the parent's showInformation
		// result; every other action falls through.
		if("showInformation".equals(action.getCode()))
		return "mntInput";
		else return super.getExecActionResult(action);
	}

	/**
	 * 查看合同明细
	 *
	 */
	@Override
	public void showInformation() throws BfpException {
		super.showInformation();
		ContractVO contract = (ContractVO) this.getCurrentValueObject();
		if(contract != null){
			ContractVO _contractInfo = getContractMarginMoneyInfo(contract);
			if(_contractInfo != null){
				contract.setApplySumPayment(_contractInfo.getApplySumPayment());
				contract.setPaidAmount(_contractInfo.getPaidAmount());
				contract.setChargeSumAmount(_contractInfo.getChargeSumAmount());
				contract.setBalance(_contractInfo.getBalance());
			}
		}
		// Published even when null, so the page receives an oprValueObject entry on every call.
		addInitData("oprValueObject",contract);
	}

	/**
	 * 获取当前合同中款项为保证金的付款计划
	 * @throws BfpException
	 */
	public List getAllRetentionPayList() throws BfpException{
		ContractVO vo = (ContractVO)this.getValueObject();
		List rs = getPaymentPlanList(vo);
		if(rs != null){
			ContractPaymentPlanVVO plan;
			for(Iterator it = rs.iterator(); it.hasNext();){
				plan = (ContractPaymentPlanVVO) it.next();
				// Keeps a plan only when its fund name is set and its inExpenseProperty is 84.
				// Plans without a fund name are removed too, and the removal edits the list from
				// getPaymentPlanList in place.
				if(plan.getFundName() != null && plan.getFundName().getInExpenseProperty() == 84){
					//保证金，则不移除
				}else{
					it.remove();
				}
			}
			return rs;
		}
		return rs;
	}

	
	/**
	 * 获取保证金回款list
	 * @throws BfpException 
	 */
	public List getAllChargeRetentionList() throws BfpException{
		ContractVO vo = (ContractVO)this.getValueObject();
		return getAllChargeRetentionList(vo);
	}
	
	@Override
	public String getDateString(
			IBfpValueObject bfpValueObject,
			String key) throws BfpException {
		if(bfpValueObject == null)
			return null;
		ContractVO vo = (ContractVO) bfpValueObject;
		if("ensureDate".equals(key)){
			// Only ensureDate is formatted, as yyyy-MM-dd; any other key gives an empty string.
			return vo.getEnsureDate() == null ? null : HDateTime.format(vo.getEnsureDate(),"yyyy-MM-dd");
		}
		return "";
	}

	/**
	 * 覆盖父类，添加where条件只查询status=3的合同
	 *
	 */
	@Override
	public List find(MQueryScheme queryScheme) throws BfpException {
		// The condition is placed in the shared activity context, which the parent query reads, so
		// it must be put before super.find runs.
		getBfpActivityContext().put("paramCustomWhere", " and ContractVO.status=3");
		return super.find(queryScheme);
	}
	
	
}
