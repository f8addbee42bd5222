/*
 * Voucher screen for recording interest payments on a financing contract, with detail lines kept
 * under "bailoutPayInterestLine". When the contract changes, contractChange resets the existing
 * lines and builds one new line for each interest record of that contract that has status 3 and
 * does not report isActualToDate. setQeruySchemeParam limits the contract lookup to contracts with
 * status 3 whose credit period contains the pay date and that still have an interest record with
 * actualToDate false. After every action, if "oprValueObject" is in the initial data, the
 * bank-account combobox is refilled from the selected bank. The changeBank action re-parses the
 * model and is routed to "mntInput".
 */
package org.evlaren.bailoutmanage.ag_bailoutmanage.main;

import com.fennorex.ris.util.BfpBeanUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.bailoutmanage.dg_bailoutmanage.vo.BailoutContractVO;
import org.evlaren.bailoutmanage.dg_bailoutmanage.vo.BailoutInterestVO;
import org.evlaren.bailoutmanage.dg_bailoutmanage.vo.BailoutPayInterestLineVO;
import org.evlaren.bailoutmanage.dg_bailoutmanage.vo.BailoutPayInterestVO;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.groupmanagement.groupdata.vo.BankAccountVO;
import org.evlaren.groupmanagement.groupdata.vo.BankVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.template.main.HdVoucherMain;

/** 
 * 融资，还息处理过程
 * 
 */
public class A_BailoutPayInterestMain extends HdVoucherMain implements
		IA_BailoutPayInterestMain {
	public String getDetailProperty() {
		return "bailoutPayInterestLine";

	}

	/**
	 * Edit and display use the same detail collection.
	 */
	public String getEditDetailProperty() {
		return this.getDetailProperty();

	}
	
	public void changeBank() throws BfpException {     //银行
        // Re-reads the submitted model before rebuilding the edit UI, so the newly chosen bank is
        // in the value object when onExecute refills the accounts.
        this.parseModeal();
        initEditUI();  
	}
	
	/**融资合同改变时触发*/
	public void contractChange() throws BfpException {
		this.setUiEvent(true);
		BailoutPayInterestVO vo = (BailoutPayInterestVO) this
				.getValueObject();
		// 处理还息明细
		Collection lines = vo.getBailoutPayInterestLine();
		// A line already at oprStatus 3 is removed from the collection, and any other line is
		// switched to 3, so no line keeps its previous status.
		if (lines != null) {
			Iterator<BailoutPayInterestLineVO> it = lines.iterator();
			while (it.hasNext()) {
				BailoutPayInterestLineVO line = it.next();
				if (line.getOprStatus() == 3)
					it.remove();
				else
					line.setOprStatus((short) 3);
			}
		}

		// 融资合同
		BailoutContractVO contract = vo.getBailoutContract();
		// With no contract, the old lines are still reset and returnValue is still set to true.
		if (contract != null) {
			// 查出所有未到期的贷款利息
			List paramList = new ArrayList();
			// The HQL's single positional parameter is bound to the contract oid through the
			// Object[] argument.
			paramList
					.add(new ServiceParam(
							"from BailoutInterestVO vo where vo.bailoutTo.bailoutContract.oid=? and vo.status=3",
							String.class));
			paramList.add(new ServiceParam(new Object[] { contract.getOid() },
					Object[].class));
			List<BailoutInterestVO> list = (List) InvokeCtrlService(
					"findByHQL", paramList);
			if (list != null) {
				Iterator<BailoutInterestVO> it = list.iterator();
				while (it.hasNext()) {
					BailoutInterestVO interest = it.next();
					//已到期
					if (interest.isActualToDate())
						continue;
					// Each new line is linked to its interest record and to the voucher before
					// being added under the detail property.
					BailoutPayInterestLineVO line = (BailoutPayInterestLineVO) createNewDetailValueObject();
					line.setBailoutInterest(interest);
					line.setParent(vo);
					vo.addLine("bailoutPayInterestLine", line);
				}
			}
		}

		this.addInitData("returnValue", true);
	}

	/**设置查询【融资合同】字段的查询条件*/
	@Override
	public void setQeruySchemeParam()throws BfpException {
		String component = this.getParameter("component");
		// 【融资合同】
		if (!StringUtils.isEmpty(component)
				&& component.equals("bailoutContract")) {
			this.setUiEvent(true);
			//查询条件：1、审核通过；、2、还息日期在贷款时限，3、有未到期贷款利息
			BailoutPayInterestVO vo = (BailoutPayInterestVO) this
					.getValueObject();
			// When the pay date is set on the voucher, the formatted date is compared
			// as text against the contract's credit period.
			String date = vo.getPayDate() == null ? null : new SimpleDateFormat("yyyy-MM-dd").format(
					vo.getPayDate());
			// The date range part is added only when the pay date is set. The count subquery
			// always requires at least one interest record of the contract with actualToDate
			// false.
			String where = new StringBuilder()
					.append(" and BailoutContractVO.status=3")
					.append(date == null ? " " : " and '" + date
							+ "'>=BailoutContractVO.creditTimeLimit and '" + date
							+ "'<=BailoutContractVO.creditTimeLimitEnd ")
					.append("and 0<")
					.append("(select count(invo.oid) from BailoutInterestVO invo")
					.append(" where invo.bailoutTo.bailoutContract=BailoutContractVO.oid")
					.append(" and invo.actualToDate=false) ")
					.toString();
			this.getBfpActivityContext().put("promptParamCustomWhere", where);
			this.addInitData("returnValue", "true");
		} else {
			super.setQeruySchemeParam();
		}
	}
	
	/**
	 * Does nothing when the voucher has no bank. Otherwise each account of the bank becomes one
	 * combobox node that uses the account number as both value and label.
	 */
	private void setBankAccountByBank(IBfpValueObject bfpValueObject) {
		BankVO bank = (BankVO) BfpBeanUtils.getValueByProperty(
				bfpValueObject, "bank");
		if (bank == null)
			return;
		Collection bankAccountList = bank.getLine("bankAccount");

		List comboboxList = new ArrayList();
		for (Iterator iterator = bankAccountList.iterator(); iterator
				.hasNext();) {
			BankAccountVO bankAccount = (BankAccountVO) iterator.next();
			Node node = new Node(bankAccount.getAccount(), bankAccount
					.getAccount());
			comboboxList.add(node);
		}
		this.addInitData("bankAccount", comboboxList);
	}
	@Override
	public String getExecActionResult(MAction action) {
		// changeBank is routed to the input view; other actions keep the base routing.
		if(action.getCode().equals("changeBank"))
			return "mntInput";
		else
			return super.getExecActionResult(action);
	}
	@Override
	public void initialData() throws BfpException {
		super.initialData();
		// Modify leaves the bankAccount field as the base set it. Create calls
		// enrollComponentStatus with true, true and changeBank with false, false.
		if(!this.getAction().getCode().equals("modify")){
			if(this.getAction().getCode().equals("create"))
				this.enrollComponentStatus("model.oprValueObject.bankAccount", true, true);
			else if(this.getAction().getCode().equals("changeBank"))
				this.enrollComponentStatus("model.oprValueObject.bankAccount", false, false);
		}
	}

	@Override
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		// The combobox is rebuilt only for actions that put the voucher into the initial data.
		if (this.hasInitData("oprValueObject")) {
			// 根据开户行,设置开户行帐户combobox数据
			setBankAccountByBank(this.getValueObject());
		}
	}
	
	

}
