/*
 * Controls the income/expense item screen and narrows the selectable item properties to those that
 * fit the item's type. create, modify and the "refreshMoneyName" action each run filertExpense
 * after their own setup, and the refresh action is routed to the "mntInput" result.
 */
package org.evlaren.financemanagement.basedata.main;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * @function:收支项目交互控制器类
 * 
 */

public class MoneyNameMain extends GeneralBasicDataMain implements IMoneyNameMain {

	private static final long serialVersionUID = -1073559807729684423L;

	/**
	 * @function 界面执行动作结果路径
	 */
	public String getExecActionResult(MAction action) {
		if ("refreshMoneyName".equals(action.getCode())) {
			return "mntInput";
		}
		return super.getExecActionResult(action);
	}
	
	/**
	 * Only raises the UI-event flag; nothing is loaded here.
	 */
	public  void getAllInExpenseProperty() throws BfpException{
		this.setUiEvent(true);	
		
	}

	public void initialData() throws BfpException {
		super.initialData();
	}

	@Override
	public void create() throws BfpException {
		super.create();
		filertExpense();
	}

	@Override
	public void modify() throws BfpException {
		super.modify();
		filertExpense();
	}

	public void refreshMoneyName() throws BfpException {
		getValueObject();
		initEditUI();
		filertExpense();
	}

	/**
	 * @function 按收支项目类型过滤可选的收支属性
	 */
	@SuppressWarnings("unchecked")
	public void filertExpense() throws BfpException {
		// Reads the "model.inExpenseProperty" node list from the value stack and writes back a
		// filtered copy. Keys 105 to 109 are always kept; type 2 also keeps keys up to 99, and any
		// other type also keeps 80 to 104. For example, key 50 survives only for type 2, key 100
		// only for other types, and key 107 for both. A null or empty list becomes an empty list,
		// and a non-numeric key makes Integer.parseInt throw NumberFormatException.
		MoneyNameVO moneyName = (MoneyNameVO) getValueObject();
		short expenseType = moneyName.getInExpenseType();
		List<Node> expenseList = (List<Node>) this.findValue("model.inExpenseProperty");
		List<Node> newExpenseList = new ArrayList<Node>();
		if (expenseList != null && expenseList.size() > 0) {
			for (Node node : expenseList) {
				int temp = Integer.parseInt(node.getKey());
				if ((expenseType == 2 && temp <= 99)
						|| (temp <= 109 && temp >= 105)) {
					newExpenseList.add(node);
				} else if ((expenseType != 2)
						&& (temp >= 80)
						&& (temp < 105)) {
					newExpenseList.add(node);
				}
			}
		}
		getOgnlValueStack().setValue("model.inExpenseProperty", newExpenseList);
	}

	
}
