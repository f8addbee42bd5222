/*
 * Derives the missing one of price, workload and sumOfMoney, where sumOfMoney equals price times
 * workload. Values arrive one per call; resultKeyList holds names still missing and optMap the
 * values given, and when one name remains operation computes it and restarts.
 */
package org.evlaren.costmanagement.util;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

public class CostOptionResultUtil {

	private ArrayList<String> resultKeyList = new ArrayList<>();
	private HashMap<String, BigDecimal> optMap = new HashMap<>();

	public CostOptionResultUtil() {

	}

	public synchronized CostOptionResultObject addOptrationParam(String key, BigDecimal opr) {
		if (optMap.isEmpty()) {// 第一个运算数 初始化resultKeyList;
			initresultKeyList();
		}
		if (resultKeyList.contains(key)) {
			resultKeyList.remove(key);
		}
		optMap.put(key, opr);
		// Repeating a key only overwrites its value, so one name remains only after two distinct
		// names have arrived in this round.
		if (resultKeyList.size() == 1) {
			return operation(key, opr);
		}
		return null;
	}

	private synchronized CostOptionResultObject operation(String key, BigDecimal opr) {
		String result = resultKeyList.get(0);
		CostOptionResultObject obj = null;
		BigDecimal value = null;
		BigDecimal opr1 = optMap.get("sumOfMoney");
		BigDecimal opr2 = optMap.get("price");
		BigDecimal opr3 = optMap.get("workload");
		if (result.equals("sumOfMoney")) {			
			// E.g. price 2 and workload 3 give sumOfMoney 6.00000000; the divisions below also
			// round half-up to 8 places.
			value = opr2.multiply(opr3).setScale(8, BigDecimal.ROUND_HALF_UP);
		} else if (result.equals("price")) {			
			value = opr1.divide(opr3,8,BigDecimal.ROUND_HALF_UP);
		} else if (result.equals("workload")) {			
			value = opr1.divide(opr2,8,BigDecimal.ROUND_HALF_UP);			
		}
		if (value != null) {
			obj = new CostOptionResultObject(result, value);
		}
		/**
		 * 此处的代码是在给resultKeyList，optMap 赋新的值，需要考虑加锁与线程安全
		 */
		optMap.clear();
		// The newest operand carries into the next round, so one more distinct value yields
		// another result.
		initresultKeyList();
		optMap.put(key, opr);
		resultKeyList.remove(key);		
		
		return obj;
	}

	private void initresultKeyList() {
		resultKeyList.clear();
		resultKeyList.add("price");
		resultKeyList.add("workload");
		resultKeyList.add("sumOfMoney");
	}

	private void removeKey(String key) {
		resultKeyList.remove(key);
	}
}
