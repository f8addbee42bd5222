package org.evlaren.budgetmanagement.help;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Map;
import org.evlaren.common.util.BizHelper;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IDetailValueObject;

public class BudgetHelper extends BizHelper {

	/**
	 * Writes every budget, adjustment, actual, over and balance figure onto line by reflection,
	 * taking the values from the map. This covers the yearly totals, both halves, all four
	 * quarters and all twelve months. pro selects which pair of adjustment property names is used.
	 */
	private void setBudgetData(IDetailValueObject line,
			Map<String, BigDecimal> dataMap, String field, boolean pro) throws BfpException {

		// From here on the method reads the map returned by getDataMap, not the argument that was
		// passed in.
		dataMap = getDataMap(dataMap, field);

		String methodName = "";
		String name = "";
		// The two branches differ only in the fourth and fifth entries. pro uses
		// ThisAdjustBudget/ThisAdjustAmount with keys thisAdjustBudget/thisAdjustAmount, while the
		// other branch uses AdjustBudget/AdjustAmount with keys adjustBudget/adjustAmount. Any
		// entry added to one branch must be added to the other as well.
		if (pro) {
			methodName = "LastActual,OldThisBudget,ThisActual,ThisAdjustBudget,ThisAdjustAmount,ThisBudget,"
					+ "CompareAmount,ThisOver,FirstOldBud,FirstAdjBud,FirstAdjOver,FirstHalfYearBud,FirstCmpOver,FirstHalfYearActual,"
					+ "FirstHalfYearOver,OneQuarterOldBud,OneQuarterAdjBud,OneQuarterAdjOver,OneQuarterBud,OneQuarterCmpOver,OneQuarterActual,"
					+ "OneQuarterBalance,OneMonthOldBud,OneMonthAdjBud,OneMonthAdjOver,OneMonthBud,OneMonthCmpOver,OneMonthActual,OneMonthBalance,"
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

			name = "lastActual,oldThisBudget,thisActual,thisAdjustBudget,thisAdjustAmount,thisBudget,"
					+ "compareAmount,thisOver,firstOldBud,firstAdjBud,firstAdjOver,firstHalfYearBud,firstCmpOver,firstHalfYearActual,"
					+ "firstHalfYearOver,oneQuarterOldBud,oneQuarterAdjBud,oneQuarterAdjOver,oneQuarterBud,oneQuarterCmpOver,oneQuarterActual,"
					+ "oneQuarterBalance,oneMonthOldBud,oneMonthAdjBud,oneMonthAdjOver,oneMonthBud,oneMonthCmpOver,oneMonthActual,oneMonthBalance,"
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

		} else {
			methodName = "LastActual,OldThisBudget,ThisActual,AdjustBudget,AdjustAmount,ThisBudget,"
					+ "CompareAmount,ThisOver,FirstOldBud,FirstAdjBud,FirstAdjOver,FirstHalfYearBud,FirstCmpOver,FirstHalfYearActual,"
					+ "FirstHalfYearOver,OneQuarterOldBud,OneQuarterAdjBud,OneQuarterAdjOver,OneQuarterBud,OneQuarterCmpOver,OneQuarterActual,"
					+ "OneQuarterBalance,OneMonthOldBud,OneMonthAdjBud,OneMonthAdjOver,OneMonthBud,OneMonthCmpOver,OneMonthActual,OneMonthBalance,"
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

			name = "lastActual,oldThisBudget,thisActual,adjustBudget,adjustAmount,thisBudget,"
					+ "compareAmount,thisOver,firstOldBud,firstAdjBud,firstAdjOver,firstHalfYearBud,firstCmpOver,firstHalfYearActual,"
					+ "firstHalfYearOver,oneQuarterOldBud,oneQuarterAdjBud,oneQuarterAdjOver,oneQuarterBud,oneQuarterCmpOver,oneQuarterActual,"
					+ "oneQuarterBalance,oneMonthOldBud,oneMonthAdjBud,oneMonthAdjOver,oneMonthBud,oneMonthCmpOver,oneMonthActual,oneMonthBalance,"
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
		}

		String[] methodNames = methodName.split(",");

		// Entries are paired by position, so names[i] is the map key for the setter built from
		// methodNames[i]. Both lists must keep the same length and order. If names is shorter,
		// indexing it throws outside the try and ends the whole copy.
		String names[] = name.split(",");

		// Copy each figure from the map onto the line through its setter; missing values become zero
		for (int i = 0; i < methodNames.length; i++) {
			String methodNameFull = "";
			// The setter name is "set" plus the capitalised entry, while the map key is the
			// lower-case-first form. For example, "ThisBudget" gives setThisBudget, read from key
			// "thisBudget".
			methodNameFull = "set" + methodNames[i];
			BigDecimal value;
			// An absent key and a key mapped to null are treated alike. Either way, the line
			// always gets a zero (scale 0) rather than keeping its previous value.
			if (dataMap.get(names[i]) == null) {
				value = new BigDecimal(0);
			} else {
				value = dataMap.get(names[i]);
			}
			// Each field fails on its own: a missing setter or a failing invoke is printed and the
			// loop goes on to the next field. Such failures never raise BfpException, so callers
			// are not told that a field was skipped.
			try {
				// getMethod matches the parameter type exactly and sees only public methods, so
				// the line's class needs a public setter taking BigDecimal itself. A value of a
				// BigDecimal subclass from the map would fail this lookup.
				Method method = line.getClass().getMethod(methodNameFull,
						value.getClass());
				method.invoke(line, value);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}
}
