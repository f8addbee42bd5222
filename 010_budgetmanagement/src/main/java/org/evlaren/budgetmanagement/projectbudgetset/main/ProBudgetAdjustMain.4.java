package org.evlaren.budgetmanagement.projectbudgetset.main;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import org.evlaren.budgetmanagement.common.main.BudgetCommonSuperMain;
import org.evlaren.budgetmanagement.projectbudgetset.vo.ProBudgetSetLineVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;

public class ProBudgetAdjustMain extends BudgetCommonSuperMain implements
		IProBudgetAdjustMain {
	/**
	 * 根据调整后预算计算合计数
	 */
	private BigDecimal[] caculateBudgetData(ProBudgetSetLineVO line,
			BigDecimal[] total) {
		// The order of these names fixes which slot of total each getter adds into.
		// setCalBudgetData and parseTreeToOpenNode use the same list in the same order, so any
		// change here must be made in all three places.
		String colsMethod = "LastActual,OldThisBudget,ThisActual,ThisAdjustBudget,ThisAdjustAmount,ThisBudget,CompareAmount,ThisOver,"
				+ "FirstOldBud,FirstAdjBud,FirstAdjOver,FirstHalfYearBud,FirstCmpOver,FirstHalfYearActual,FirstHalfYearOver,"
				+ "OneQuarterOldBud,OneQuarterAdjBud,OneQuarterAdjOver,OneQuarterBud,OneQuarterCmpOver,OneQuarterActual,OneQuarterBalance,"
				+ "OneMonthOldBud,OneMonthAdjBud,OneMonthAdjOver,OneMonthBud,OneMonthCmpOver,OneMonthActual,OneMonthBalance,"
				+ "TwoMonthOldBud,TwoMonthAdjBud,TwoMonthAdjOver,TwoMonthBud,TwoMonthCmpOver,TwoMonthActual,TwoMonthBalance,"
				+ "ThreeMonthOldBud,ThreeMonthAdjBud,ThreeMonthAdjOver,ThreeMonthBud,ThreeMonthCmpOver,ThreeMonthActual,ThreeMonthBalance,"
				+ "TwoQuarterOldBud,TwoQuarterAdjBud,TwoQuarterAdjOver,TwoQuarterBud,TwoQuarterCmpOver,TwoQuarterActual,TwoQuarterBalance,"
				+ "FourMonthOldBud,FourMonthAdjBud,FourMonthAdjOver,FourMonthBud,FourMonthCmpOver,FourMonthActual,FourMonthBalance,"
				+ "FiveMonthOldBud,FiveMonthAdjBud,FiveMonthAdjOver,FiveMonthBud,FiveMonthCmpOver,FiveMonthActual,FiveMonthBalance,"
				+ "SixMonthOldBud,SixMonthAdjBud,SixMonthAdjOver,SixMonthBud,SixMonthCmpOver,SixMonthActual,SixMonthBalance,"
				+ "LastOldBud,LastAdjBud,LastAdjOver,LastHalfYearBud,LastCmpOver,LastHalfYearActual,LastHalfYearOver,"
				+ "ThreeQuarterOldBud,ThreeQuarterAdjBud,ThreeQuarterAdjOver,ThreeQuarterBud,ThreeQuarterCmpOver,ThreeQuarterActual,ThreeQuarterBalance,"
				+ "SevenMonthOldBud,SevenMonthAdjBud,SevenMonthAdjOver,SevenMonthBud,SevenMonthCmpOver,SevenMonthActual,SevenMonthBalance,"
				+ "EightMonthOldBud,EightMonthAdjBud,EightMonthAdjOver,EightMonthBud,EightMonthCmpOver,EightMonthActual,EightMonthBalance,"
				+ "NineMonthOldBud,NineMonthAdjBud,NineMonthAdjOver,NineMonthBud,NineMonthCmpOver,NineMonthActual,NineMonthBalance,"
				+ "FourQuarterOldBud,FourQuarterAdjBud,FourQuarterAdjOver,FourQuarterBud,FourQuarterCmpOver,FourQuarterActual,FourQuarterBalance,"
				+ "TenMonthOldBud,TenMonthAdjBud,TenMonthAdjOver,TenMonthBud,TenMonthCmpOver,TenMonthActual,TenMonthBalance,"
				+ "ElevenMonthOldBud,ElevenMonthAdjBud,ElevenMonthAdjOver,ElevenMonthBud,ElevenMonthCmpOver,ElevenMonthActual,ElevenMonthBalance,"
				+ "DecMonthOldBud,DecMonthAdjBud,DecMonthAdjOver,DecMonthBud,DecMonthCmpOver,DecMonthActual,DecMonthBalance";
		String[] method = colsMethod.split(",");
		for (int i = 0; i < method.length; i++) {
			StringBuilder methodName = new StringBuilder();
			methodName.append("get");
			methodName.append(method[i]);

			try {
				// Passing null as the parameter types looks up the getter that takes no arguments.
				Method methodInvoke = line.getClass().getMethod(
						methodName.toString(), null);
				Object value = methodInvoke.invoke(line);
				// A null column counts as zero. Any other value is rebuilt from its string form,
				// so a value whose toString is not a plain number fails here.
				BigDecimal _value = value == null ? new BigDecimal(0)
						: new BigDecimal(value.toString());
				// total must hold at least 134 entries, and none may be null. A short or null
				// entry raises an exception, which the catch below only prints.
				total[i] = total[i].add(_value);
			} catch (Exception e1) {
				// Any failure skips just this column and the loop goes on. The returned totals can
				// therefore be partial without any sign to the caller.
				e1.printStackTrace();
			}
		}
		return total;
	}

	/**
	 * 将调整后预算合计数赋值到Vo里
	 */
	private void setCalBudgetData(ProBudgetSetLineVO line, BigDecimal[] total) {
		String colsMethod = "LastActual,OldThisBudget,ThisActual,ThisAdjustBudget,ThisAdjustAmount,ThisBudget,CompareAmount,ThisOver,"
				+ "FirstOldBud,FirstAdjBud,FirstAdjOver,FirstHalfYearBud,FirstCmpOver,FirstHalfYearActual,FirstHalfYearOver,"
				+ "OneQuarterOldBud,OneQuarterAdjBud,OneQuarterAdjOver,OneQuarterBud,OneQuarterCmpOver,OneQuarterActual,OneQuarterBalance,"
				+ "OneMonthOldBud,OneMonthAdjBud,OneMonthAdjOver,OneMonthBud,OneMonthCmpOver,OneMonthActual,OneMonthBalance,"
				+ "TwoMonthOldBud,TwoMonthAdjBud,TwoMonthAdjOver,TwoMonthBud,TwoMonthCmpOver,TwoMonthActual,TwoMonthBalance,"
				+ "ThreeMonthOldBud,ThreeMonthAdjBud,ThreeMonthAdjOver,ThreeMonthBud,ThreeMonthCmpOver,ThreeMonthActual,ThreeMonthBalance,"
				+ "TwoQuarterOldBud,TwoQuarterAdjBud,TwoQuarterAdjOver,TwoQuarterBud,TwoQuarterCmpOver,TwoQuarterActual,TwoQuarterBalance,"
				+ "FourMonthOldBud,FourMonthAdjBud,FourMonthAdjOver,FourMonthBud,FourMonthCmpOver,FourMonthActual,FourMonthBalance,"
				+ "FiveMonthOldBud,FiveMonthAdjBud,FiveMonthAdjOver,FiveMonthBud,FiveMonthCmpOver,FiveMonthActual,FiveMonthBalance,"
				+ "SixMonthOldBud,SixMonthAdjBud,SixMonthAdjOver,SixMonthBud,SixMonthCmpOver,SixMonthActual,SixMonthBalance,"
				+ "LastOldBud,LastAdjBud,LastAdjOver,LastHalfYearBud,LastCmpOver,LastHalfYearActual,LastHalfYearOver,"
				+ "ThreeQuarterOldBud,ThreeQuarterAdjBud,ThreeQuarterAdjOver,ThreeQuarterBud,ThreeQuarterCmpOver,ThreeQuarterActual,ThreeQuarterBalance,"
				+ "SevenMonthOldBud,SevenMonthAdjBud,SevenMonthAdjOver,SevenMonthBud,SevenMonthCmpOver,SevenMonthActual,SevenMonthBalance,"
				+ "EightMonthOldBud,EightMonthAdjBud,EightMonthAdjOver,EightMonthBud,EightMonthCmpOver,EightMonthActual,EightMonthBalance,"
				+ "NineMonthOldBud,NineMonthAdjBud,NineMonthAdjOver,NineMonthBud,NineMonthCmpOver,NineMonthActual,NineMonthBalance,"
				+ "FourQuarterOldBud,FourQuarterAdjBud,FourQuarterAdjOver,FourQuarterBud,FourQuarterCmpOver,FourQuarterActual,FourQuarterBalance,"
				+ "TenMonthOldBud,TenMonthAdjBud,TenMonthAdjOver,TenMonthBud,TenMonthCmpOver,TenMonthActual,TenMonthBalance,"
				+ "ElevenMonthOldBud,ElevenMonthAdjBud,ElevenMonthAdjOver,ElevenMonthBud,ElevenMonthCmpOver,ElevenMonthActual,ElevenMonthBalance,"
				+ "DecMonthOldBud,DecMonthAdjBud,DecMonthAdjOver,DecMonthBud,DecMonthCmpOver,DecMonthActual,DecMonthBalance";
		String[] method = colsMethod.split(",");
		for (int i = 0; i < method.length; i++) {
			StringBuilder methodName = new StringBuilder();
			methodName.append("set");
			methodName.append(method[i]);

			try {
				Method methodInvoke = line.getClass().getMethod(
						methodName.toString(),
						total[i].getClass());
				methodInvoke.invoke(line, total[i]);
			} catch (Exception e1) {
				e1.printStackTrace();
			}

		}
	}

	/**
	 * 将编制预算节点，转换成前台tree表格中的新增节点
	 */
	private String parseTreeToOpenNode(IBfpValueObject proLineVo) throws BfpException {
		StringBuilder node = new StringBuilder();
		// Non-null values are shown with thousands separators and two decimals. For example,
		// 1234567.5 becomes "1,234,567.50" and 0 becomes "0.00".
		DecimalFormat df = new DecimalFormat("###,##0.00");
		ProBudgetSetLineVO lineVo = (ProBudgetSetLineVO) proLineVo;
		// getAcctOid() must not return null, or this line throws. A null acct code or struId is
		// written as an empty string.
		node.append("{\"oid\":\"").append(lineVo.getOid()).append("\",")
				.append("\"acctOid\":\"").append(lineVo.getAcctOid().getOid())
				.append("\",")
				.append("\"acctCode\":\"")
				.append(lineVo.getAcctOid().getCode() == null ? "" : lineVo
						.getAcctOid().getCode()).append("\",")
				.append("\"struId\":\"")
				.append(lineVo.getStruId() == null ? "" : lineVo.getStruId())
				.append("\",");

		String colsMethod = "LastActual,OldThisBudget,ThisActual,ThisAdjustBudget,ThisAdjustAmount,ThisBudget,CompareAmount,ThisOver,"
				+ "FirstOldBud,FirstAdjBud,FirstAdjOver,FirstHalfYearBud,FirstCmpOver,FirstHalfYearActual,FirstHalfYearOver,"
				+ "OneQuarterOldBud,OneQuarterAdjBud,OneQuarterAdjOver,OneQuarterBud,OneQuarterCmpOver,OneQuarterActual,OneQuarterBalance,"
				+ "OneMonthOldBud,OneMonthAdjBud,OneMonthAdjOver,OneMonthBud,OneMonthCmpOver,OneMonthActual,OneMonthBalance,"
				+ "TwoMonthOldBud,TwoMonthAdjBud,TwoMonthAdjOver,TwoMonthBud,TwoMonthCmpOver,TwoMonthActual,TwoMonthBalance,"
				+ "ThreeMonthOldBud,ThreeMonthAdjBud,ThreeMonthAdjOver,ThreeMonthBud,ThreeMonthCmpOver,ThreeMonthActual,ThreeMonthBalance,"
				+ "TwoQuarterOldBud,TwoQuarterAdjBud,TwoQuarterAdjOver,TwoQuarterBud,TwoQuarterCmpOver,TwoQuarterActual,TwoQuarterBalance,"
				+ "FourMonthOldBud,FourMonthAdjBud,FourMonthAdjOver,FourMonthBud,FourMonthCmpOver,FourMonthActual,FourMonthBalance,"
				+ "FiveMonthOldBud,FiveMonthAdjBud,FiveMonthAdjOver,FiveMonthBud,FiveMonthCmpOver,FiveMonthActual,FiveMonthBalance,"
				+ "SixMonthOldBud,SixMonthAdjBud,SixMonthAdjOver,SixMonthBud,SixMonthCmpOver,SixMonthActual,SixMonthBalance,"
				+ "LastOldBud,LastAdjBud,LastAdjOver,LastHalfYearBud,LastCmpOver,LastHalfYearActual,LastHalfYearOver,"
				+ "ThreeQuarterOldBud,ThreeQuarterAdjBud,ThreeQuarterAdjOver,ThreeQuarterBud,ThreeQuarterCmpOver,ThreeQuarterActual,ThreeQuarterBalance,"
				+ "SevenMonthOldBud,SevenMonthAdjBud,SevenMonthAdjOver,SevenMonthBud,SevenMonthCmpOver,SevenMonthActual,SevenMonthBalance,"
				+ "EightMonthOldBud,EightMonthAdjBud,EightMonthAdjOver,EightMonthBud,EightMonthCmpOver,EightMonthActual,EightMonthBalance,"
				+ "NineMonthOldBud,NineMonthAdjBud,NineMonthAdjOver,NineMonthBud,NineMonthCmpOver,NineMonthActual,NineMonthBalance,"
				+ "FourQuarterOldBud,FourQuarterAdjBud,FourQuarterAdjOver,FourQuarterBud,FourQuarterCmpOver,FourQuarterActual,FourQuarterBalance,"
				+ "TenMonthOldBud,TenMonthAdjBud,TenMonthAdjOver,TenMonthBud,TenMonthCmpOver,TenMonthActual,TenMonthBalance,"
				+ "ElevenMonthOldBud,ElevenMonthAdjBud,ElevenMonthAdjOver,ElevenMonthBud,ElevenMonthCmpOver,ElevenMonthActual,ElevenMonthBalance,"
				+ "DecMonthOldBud,DecMonthAdjBud,DecMonthAdjOver,DecMonthBud,DecMonthCmpOver,DecMonthActual,DecMonthBalance";
		String[] method = colsMethod.split(",");
		// These field names are the JSON keys. They must stay aligned index-by-index with the
		// method names above, because field[i] labels the value read through method[i].
		String colsField = "lastActual,oldThisBudget,thisActual,thisAdjustBudget,thisAdjustAmount,thisBudget,compareAmount,thisOver,"
				+ "firstOldBud,firstAdjBud,firstAdjOver,firstHalfYearBud,firstCmpOver,firstHalfYearActual,firstHalfYearOver,"
				+ "oneQuarterOldBud,oneQuarterAdjBud,oneQuarterAdjOver,oneQuarterBud,oneQuarterCmpOver,oneQuarterActual,oneQuarterBalance,"
				+ "oneMonthOldBud,oneMonthAdjBud,oneMonthAdjOver,oneMonthBud,oneMonthCmpOver,oneMonthActual,oneMonthBalance,"
				+ "twoMonthOldBud,twoMonthAdjBud,twoMonthAdjOver,twoMonthBud,twoMonthCmpOver,twoMonthActual,twoMonthBalance,"
				+ "threeMonthOldBud,threeMonthAdjBud,threeMonthAdjOver,threeMonthBud,threeMonthCmpOver,threeMonthActual,threeMonthBalance,"
				+ "twoQuarterOldBud,twoQuarterAdjBud,twoQuarterAdjOver,twoQuarterBud,twoQuarterCmpOver,twoQuarterActual,twoQuarterBalance,"
				+ "fourMonthOldBud,fourMonthAdjBud,fourMonthAdjOver,fourMonthBud,fourMonthCmpOver,fourMonthActual,fourMonthBalance,"
				+ "fiveMonthOldBud,fiveMonthAdjBud,fiveMonthAdjOver,fiveMonthBud,fiveMonthCmpOver,fiveMonthActual,fiveMonthBalance,"
				+ "sixMonthOldBud,sixMonthAdjBud,sixMonthAdjOver,sixMonthBud,sixMonthCmpOver,sixMonthActual,sixMonthBalance,"
				+ "lastOldBud,lastAdjBud,lastAdjOver,lastHalfYearBud,lastCmpOver,lastHalfYearActual,lastHalfYearOver,"
				+ "threeQuarterOldBud,threeQuarterAdjBud,threeQuarterAdjOver,threeQuarterBud,threeQuarterCmpOver,threeQuarterActual,threeQuarterBalance,"
				+ "sevenMonthOldBud,sevenMonthAdjBud,sevenMonthAdjOver,sevenMonthBud,sevenMonthCmpOver,sevenMonthActual,sevenMonthBalance,"
				+ "eightMonthOldBud,eightMonthAdjBud,eightMonthAdjOver,eightMonthBud,eightMonthCmpOver,eightMonthActual,eightMonthBalance,"
				+ "nineMonthOldBud,nineMonthAdjBud,nineMonthAdjOver,nineMonthBud,nineMonthCmpOver,nineMonthActual,nineMonthBalance,"
				+ "fourQuarterOldBud,fourQuarterAdjBud,fourQuarterAdjOver,fourQuarterBud,fourQuarterCmpOver,fourQuarterActual,fourQuarterBalance,"
				+ "tenMonthOldBud,tenMonthAdjBud,tenMonthAdjOver,tenMonthBud,tenMonthCmpOver,tenMonthActual,tenMonthBalance,"
				+ "elevenMonthOldBud,elevenMonthAdjBud,elevenMonthAdjOver,elevenMonthBud,elevenMonthCmpOver,elevenMonthActual,elevenMonthBalance,"
				+ "decMonthOldBud,decMonthAdjBud,decMonthAdjOver,decMonthBud,decMonthCmpOver,decMonthActual,decMonthBalance";
		String[] field = colsField.split(",");
		for (int i = 0; i < method.length; i++) {
			StringBuilder methodName = new StringBuilder();
			methodName.append("get");
			methodName.append(method[i]);

			try {
				Method methodInvoke = lineVo.getClass().getMethod(methodName.toString(), null);
				Object value = methodInvoke.invoke(lineVo);
				// Every amount is written as a quoted JSON string, not a number.
				node.append("\"").append(field[i]).append("\":\"")
						.append(value == null ? BigDecimal.ZERO : df.format(value))
						.append("\",");
			} catch (Exception e1) {
				// A column whose getter is missing or fails is left out of the output. The keys
				// before and after it remain valid because each entry ends with its own comma.
				e1.printStackTrace();
			}
		}

		// acctName is the last key, so it takes no trailing comma. The returned text ends after
		// its closing quote and has no closing brace.
		node.append("\"acctName\":\"").append(lineVo.getAcctOid().getName() == null ? "" : lineVo.getAcctOid().getName());
		node.append("\"");
		return node.toString();
	}
}
