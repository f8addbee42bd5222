/*
 * Backs the bank voucher edit page: after each action it builds a bank-account combobox from the
 * accounts of the voucher's selected bank, so choosing another bank refreshes the account choices.
 * The changeBank action rebuilds the page's init data and shows the mntInput view. Before that
 * data is built, initialData sets the account component's status according to the action code.
 */
package org.evlaren.bailoutmanage.constant;

import com.fennorex.ris.util.BfpBeanUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.groupmanagement.groupdata.vo.BankAccountVO;
import org.evlaren.groupmanagement.groupdata.vo.BankVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.template.main.HdVoucherMain;

public class BankGeneralVoucherMain extends HdVoucherMain {
	public void changeBank() throws BfpException {
		initUI();
	}
	
	private void initUI() throws BfpException {
		// Called first, so for changeBank the account component's status is registered before the
		// UI, action list and value object are added again.
		initialData();
		MUI ui = getCurrentEditMUI(getMClass());

		String uiCode = null;

		// 设置初始化数据
		addInitData("actionList", getCurrentMActionList(ui, uiCode));
		addInitData("ui", ui);
		setConstantData(getMClass());
		setPropertyMap(getMClass(), "oprValueObject");
		setContinueSave();
		addInitData("oprValueObject", getValueObject());

	}

	private void setBankAccountByBank(IBfpValueObject vo) {
		BankVO bank = (BankVO) BfpBeanUtils.getValueByProperty(vo, "bank");

		if (bank != null) {
			// Each account line becomes one node whose two constructor arguments are both the
			// account number; with no bank, the bankAccount init data is not set.
			Collection bankAccountList = bank.getLine("bankAccount");
			List comboboxList = new ArrayList();
			for (Iterator iterator = bankAccountList.iterator(); iterator
					.hasNext();) {
				BankAccountVO bankAccount = (BankAccountVO) iterator.next();
				Node node = new Node(bankAccount.getAccount(),
						bankAccount.getAccount());
				comboboxList.add(node);
			}
			addInitData("bankAccount", comboboxList);
		}

	}
	
	

	@Override
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("changeBank")) {
			return "mntInput";
		} else {
			return super.getExecActionResult(action);
		}
	}

	@Override
	public void initialData() throws BfpException {
		super.initialData();
		// For modify, and for any code other than create or changeBank, no status is registered
		// for the account component.
		if (!getAction().getCode().equals("modify")) {
			// 新增单据
			if (getAction().getCode().equals("create")) {
				enrollComponentStatus("model.oprValueObject.bankAccount", true,
						true);
			} else {

				if (getAction().getCode().equals("changeBank")) {
					enrollComponentStatus("model.oprValueObject.bankAccount",
							false, false);
				}
			}
		}
	}

	@Override
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);

		// Runs only when oprValueObject is already in the init data, which initUI adds for
		// changeBank.
		if (hasInitData("oprValueObject")) {
			setBankAccountByBank(getValueObject());
			
		}
	}

	
}
