package org.evlaren.budgetmanagement.help;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;
import org.evlaren.budgetmanagement.companybudgetset.vo.DeptBudgetSetLineVO;
import org.evlaren.budgetmanagement.projectbudgetset.vo.ProBudgetSetLineVO;
import org.evlaren.common.util.BizHelper;
import org.evlaren.common.util.StringUtils;

public class BudgetHelper extends BizHelper {

	/**
	 * Emits one JSON-style object per selected line into handlers and returns how many were
	 * emitted. Lines that are not selected are skipped and leave handlers unchanged, so a return
	 * of 0 means nothing was appended. getAcctOid() must be non-null for every selected line.
	 */
	private int parseChileNode(StringBuffer handlers, List<DeptBudgetSetLineVO> lines) {
		int n=0;
		DecimalFormat df = new DecimalFormat("###,##0.00");
		for (DeptBudgetSetLineVO line: lines) {
			if(isSelectedAccount(line)){
				n++;
				// The flag is set on the caller's own line object, so after this call the list
				// itself records which lines were emitted.
				line.setAdjustFlag(true);
				handlers.append("{\"id\":\"")
						.append(line.getOid())
						.append("\",")
						.append("\"acctOid\":\"")
						.append(line.getAcctOid().getOid())
						.append("\",")
						.append("\"acctCode\":\"")
						.append(line.getAcctCode()==null?"":line.getAcctCode())
						.append("\",")
						.append("\"struId\":\"")
						.append(line.getAcctOid().getStruId())
						.append("\",");
				// method[i] and field[i] are paired by position: the getter get+method[i] supplies
				// the value written under key field[i]. Both lists must keep the same length and
				// order, or values land under the wrong keys.
				String[] method="LastActual,OldThisBudget,ThisActual,AdjustBudget,AdjustAmount,ThisBudget,CompareAmount,ThisOver,FirstOldBud,FirstAdjBud,FirstAdjOver,FirstHalfYearBud,FirstCmpOver,FirstHalfYearActual,FirstHalfYearOver,OneQuarterOldBud,OneQuarterAdjBud,OneQuarterAdjOver,OneQuarterBud,OneQuarterCmpOver,OneQuarterActual,OneQuarterBalance,OneMonthOldBud,OneMonthAdjBud,OneMonthAdjOver,OneMonthBud,OneMonthCmpOver,OneMonthActual,OneMonthBalance,TwoMonthOldBud,TwoMonthAdjBud,TwoMonthAdjOver,TwoMonthBud,TwoMonthCmpOver,TwoMonthActual,TwoMonthBalance,ThreeMonthOldBud,ThreeMonthAdjBud,ThreeMonthAdjOver,ThreeMonthBud,ThreeMonthCmpOver,ThreeMonthActual,ThreeMonthBalance,TwoQuarterOldBud,TwoQuarterAdjBud,TwoQuarterAdjOver,TwoQuarterBud,TwoQuarterCmpOver,TwoQuarterActual,TwoQuarterBalance,FourMonthOldBud,FourMonthAdjBud,FourMonthAdjOver,FourMonthBud,FourMonthCmpOver,FourMonthActual,FourMonthBalance,FiveMonthOldBud,FiveMonthAdjBud,FiveMonthAdjOver,FiveMonthBud,FiveMonthCmpOver,FiveMonthActual,FiveMonthBalance,SixMonthOldBud,SixMonthAdjBud,SixMonthAdjOver,SixMonthBud,SixMonthCmpOver,SixMonthActual,SixMonthBalance,LastOldBud,LastAdjBud,LastAdjOver,LastHalfYearBud,LastCmpOver,LastHalfYearActual,LastHalfYearOver,ThreeQuarterOldBud,ThreeQuarterAdjBud,ThreeQuarterAdjOver,ThreeQuarterBud,ThreeQuarterCmpOver,ThreeQuarterActual,ThreeQuarterBalance,SevenMonthOldBud,SevenMonthAdjBud,SevenMonthAdjOver,SevenMonthBud,SevenMonthCmpOver,SevenMonthActual,SevenMonthBalance,EightMonthOldBud,EightMonthAdjBud,EightMonthAdjOver,EightMonthBud,EightMonthCmpOver,EightMonthActual,EightMonthBalance,NineMonthOldBud,NineMonthAdjBud,NineMonthAdjOver,NineMonthBud,NineMonthCmpOver,NineMonthActual,NineMonthBalance,FourQuarterOldBud,FourQuarterAdjBud,FourQuarterAdjOver,FourQuarterBud,FourQuarterCmpOver,FourQuarterActual,FourQuarterBalance,TenMonthOldBud,TenMonthAdjBud,TenMonthAdjOver,TenMonthBud,TenMonthCmpOver,TenMonthActual,TenMonthBalance,ElevenMonthOldBud,ElevenMonthAdjBud,ElevenMonthAdjOver,ElevenMonthBud,ElevenMonthCmpOver,ElevenMonthActual,ElevenMonthBalance,DecMonthOldBud,DecMonthAdjBud,DecMonthAdjOver,DecMonthBud,DecMonthCmpOver,DecMonthActual,DecMonthBalance".split(",");
				String[] field="lastActual,oldThisBudget,thisActual,adjustBudget,adjustAmount,thisBudget,compareAmount,thisOver,firstOldBud,firstAdjBud,firstAdjOver,firstHalfYearBud,firstCmpOver,firstHalfYearActual,firstHalfYearOver,oneQuarterOldBud,oneQuarterAdjBud,oneQuarterAdjOver,oneQuarterBud,oneQuarterCmpOver,oneQuarterActual,oneQuarterBalance,oneMonthOldBud,oneMonthAdjBud,oneMonthAdjOver,oneMonthBud,oneMonthCmpOver,oneMonthActual,oneMonthBalance,twoMonthOldBud,twoMonthAdjBud,twoMonthAdjOver,twoMonthBud,twoMonthCmpOver,twoMonthActual,twoMonthBalance,threeMonthOldBud,threeMonthAdjBud,threeMonthAdjOver,threeMonthBud,threeMonthCmpOver,threeMonthActual,threeMonthBalance,twoQuarterOldBud,twoQuarterAdjBud,twoQuarterAdjOver,twoQuarterBud,twoQuarterCmpOver,twoQuarterActual,twoQuarterBalance,fourMonthOldBud,fourMonthAdjBud,fourMonthAdjOver,fourMonthBud,fourMonthCmpOver,fourMonthActual,fourMonthBalance,fiveMonthOldBud,fiveMonthAdjBud,fiveMonthAdjOver,fiveMonthBud,fiveMonthCmpOver,fiveMonthActual,fiveMonthBalance,sixMonthOldBud,sixMonthAdjBud,sixMonthAdjOver,sixMonthBud,sixMonthCmpOver,sixMonthActual,sixMonthBalance,lastOldBud,lastAdjBud,lastAdjOver,lastHalfYearBud,lastCmpOver,lastHalfYearActual,lastHalfYearOver,threeQuarterOldBud,threeQuarterAdjBud,threeQuarterAdjOver,threeQuarterBud,threeQuarterCmpOver,threeQuarterActual,threeQuarterBalance,sevenMonthOldBud,sevenMonthAdjBud,sevenMonthAdjOver,sevenMonthBud,sevenMonthCmpOver,sevenMonthActual,sevenMonthBalance,eightMonthOldBud,eightMonthAdjBud,eightMonthAdjOver,eightMonthBud,eightMonthCmpOver,eightMonthActual,eightMonthBalance,nineMonthOldBud,nineMonthAdjBud,nineMonthAdjOver,nineMonthBud,nineMonthCmpOver,nineMonthActual,nineMonthBalance,fourQuarterOldBud,fourQuarterAdjBud,fourQuarterAdjOver,fourQuarterBud,fourQuarterCmpOver,fourQuarterActual,fourQuarterBalance,tenMonthOldBud,tenMonthAdjBud,tenMonthAdjOver,tenMonthBud,tenMonthCmpOver,tenMonthActual,tenMonthBalance,elevenMonthOldBud,elevenMonthAdjBud,elevenMonthAdjOver,elevenMonthBud,elevenMonthCmpOver,elevenMonthActual,elevenMonthBalance,decMonthOldBud,decMonthAdjBud,decMonthAdjOver,decMonthBud,decMonthCmpOver,decMonthActual,decMonthBalance".split(",");
				for(int i=0;i<method.length;i++){
					Method methodInvoke;
					Object value;
					StringBuilder methodName=new StringBuilder();
					methodName.append("get");
					methodName.append(method[i]);
					try {
						// Passing null parameter types looks up a public no-argument getter. If
						// the getter is missing or throws, the exception is only printed and that
						// key is left out, while the rest of the row is still written.
						methodInvoke = line.getClass().getMethod(methodName.toString(),(Class<?>[])null);
						value=methodInvoke.invoke(line);
						// A non-null value is formatted with grouping and two decimals, so
						// 1234567.5 becomes "1,234,567.50". A null value is written as
						// BigDecimal.ZERO's text, "0", not "0.00".
						handlers.append("\"")
								.append(field[i])
								.append("\":\"")
								.append(value==null?BigDecimal.ZERO:df.format(value))
								.append("\",");
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
				// acctName is written last among the fixed keys and gets no trailing comma. Every
				// optional key after it must therefore open with its own comma.
				handlers.append("\"acctName\":\"")
						.append(line.getAcctOid().getName()==null?"":line.getAcctOid().getName());
				handlers.append("\"");
				// _parentId is added only when the parent id is non-empty. Rows without it carry
				// no parent key at all.
				if(!StringUtils.isEmpty(line.getParentId())){
					handlers.append(",\"_parentId\":\"")
							.append(new StringBuilder(String.valueOf(line.getParentId())).append("\"").toString());
				}
				// Each object ends with a comma, including the last one, so the caller receives a
				// buffer with a trailing comma.
				handlers.append("},");
			}
		}
		return n;
	}

	/**
	 * Same output as parseChileNode, for project lines. The only differences are the getters
	 * ThisAdjustBudget and ThisAdjustAmount and their keys thisAdjustBudget and thisAdjustAmount.
	 */
	private int parseChileNodePro(StringBuffer handlers,List<ProBudgetSetLineVO> list) {
		int n=0;
		DecimalFormat df = new DecimalFormat("###,##0.00");
		for (ProBudgetSetLineVO line:list) {
			if(isSelectedAccountPro(line)){
				n++;
				line.setAdjustFlag(true);
				handlers.append("{\"id\":\"")
						.append(line.getOid())
						.append("\",")
						.append("\"acctOid\":\"")
						.append(line.getAcctOid().getOid())
						.append("\",")
						.append("\"acctCode\":\"")
						.append(line.getAcctCode()==null?"":line.getAcctCode())
						.append("\",")
						.append("\"struId\":\"")
						.append(line.getAcctOid().getStruId())
						.append("\",");
				// As above, method[i] and field[i] are paired by position and must stay aligned.
				String[] method="LastActual,OldThisBudget,ThisActual,ThisAdjustBudget,ThisAdjustAmount,ThisBudget,CompareAmount,ThisOver,FirstOldBud,FirstAdjBud,FirstAdjOver,FirstHalfYearBud,FirstCmpOver,FirstHalfYearActual,FirstHalfYearOver,OneQuarterOldBud,OneQuarterAdjBud,OneQuarterAdjOver,OneQuarterBud,OneQuarterCmpOver,OneQuarterActual,OneQuarterBalance,OneMonthOldBud,OneMonthAdjBud,OneMonthAdjOver,OneMonthBud,OneMonthCmpOver,OneMonthActual,OneMonthBalance,TwoMonthOldBud,TwoMonthAdjBud,TwoMonthAdjOver,TwoMonthBud,TwoMonthCmpOver,TwoMonthActual,TwoMonthBalance,ThreeMonthOldBud,ThreeMonthAdjBud,ThreeMonthAdjOver,ThreeMonthBud,ThreeMonthCmpOver,ThreeMonthActual,ThreeMonthBalance,TwoQuarterOldBud,TwoQuarterAdjBud,TwoQuarterAdjOver,TwoQuarterBud,TwoQuarterCmpOver,TwoQuarterActual,TwoQuarterBalance,FourMonthOldBud,FourMonthAdjBud,FourMonthAdjOver,FourMonthBud,FourMonthCmpOver,FourMonthActual,FourMonthBalance,FiveMonthOldBud,FiveMonthAdjBud,FiveMonthAdjOver,FiveMonthBud,FiveMonthCmpOver,FiveMonthActual,FiveMonthBalance,SixMonthOldBud,SixMonthAdjBud,SixMonthAdjOver,SixMonthBud,SixMonthCmpOver,SixMonthActual,SixMonthBalance,LastOldBud,LastAdjBud,LastAdjOver,LastHalfYearBud,LastCmpOver,LastHalfYearActual,LastHalfYearOver,ThreeQuarterOldBud,ThreeQuarterAdjBud,ThreeQuarterAdjOver,ThreeQuarterBud,ThreeQuarterCmpOver,ThreeQuarterActual,ThreeQuarterBalance,SevenMonthOldBud,SevenMonthAdjBud,SevenMonthAdjOver,SevenMonthBud,SevenMonthCmpOver,SevenMonthActual,SevenMonthBalance,EightMonthOldBud,EightMonthAdjBud,EightMonthAdjOver,EightMonthBud,EightMonthCmpOver,EightMonthActual,EightMonthBalance,NineMonthOldBud,NineMonthAdjBud,NineMonthAdjOver,NineMonthBud,NineMonthCmpOver,NineMonthActual,NineMonthBalance,FourQuarterOldBud,FourQuarterAdjBud,FourQuarterAdjOver,FourQuarterBud,FourQuarterCmpOver,FourQuarterActual,FourQuarterBalance,TenMonthOldBud,TenMonthAdjBud,TenMonthAdjOver,TenMonthBud,TenMonthCmpOver,TenMonthActual,TenMonthBalance,ElevenMonthOldBud,ElevenMonthAdjBud,ElevenMonthAdjOver,ElevenMonthBud,ElevenMonthCmpOver,ElevenMonthActual,ElevenMonthBalance,DecMonthOldBud,DecMonthAdjBud,DecMonthAdjOver,DecMonthBud,DecMonthCmpOver,DecMonthActual,DecMonthBalance".split(",");
				String[] field="lastActual,oldThisBudget,thisActual,thisAdjustBudget,thisAdjustAmount,thisBudget,compareAmount,thisOver,firstOldBud,firstAdjBud,firstAdjOver,firstHalfYearBud,firstCmpOver,firstHalfYearActual,firstHalfYearOver,oneQuarterOldBud,oneQuarterAdjBud,oneQuarterAdjOver,oneQuarterBud,oneQuarterCmpOver,oneQuarterActual,oneQuarterBalance,oneMonthOldBud,oneMonthAdjBud,oneMonthAdjOver,oneMonthBud,oneMonthCmpOver,oneMonthActual,oneMonthBalance,twoMonthOldBud,twoMonthAdjBud,twoMonthAdjOver,twoMonthBud,twoMonthCmpOver,twoMonthActual,twoMonthBalance,threeMonthOldBud,threeMonthAdjBud,threeMonthAdjOver,threeMonthBud,threeMonthCmpOver,threeMonthActual,threeMonthBalance,twoQuarterOldBud,twoQuarterAdjBud,twoQuarterAdjOver,twoQuarterBud,twoQuarterCmpOver,twoQuarterActual,twoQuarterBalance,fourMonthOldBud,fourMonthAdjBud,fourMonthAdjOver,fourMonthBud,fourMonthCmpOver,fourMonthActual,fourMonthBalance,fiveMonthOldBud,fiveMonthAdjBud,fiveMonthAdjOver,fiveMonthBud,fiveMonthCmpOver,fiveMonthActual,fiveMonthBalance,sixMonthOldBud,sixMonthAdjBud,sixMonthAdjOver,sixMonthBud,sixMonthCmpOver,sixMonthActual,sixMonthBalance,lastOldBud,lastAdjBud,lastAdjOver,lastHalfYearBud,lastCmpOver,lastHalfYearActual,lastHalfYearOver,threeQuarterOldBud,threeQuarterAdjBud,threeQuarterAdjOver,threeQuarterBud,threeQuarterCmpOver,threeQuarterActual,threeQuarterBalance,sevenMonthOldBud,sevenMonthAdjBud,sevenMonthAdjOver,sevenMonthBud,sevenMonthCmpOver,sevenMonthActual,sevenMonthBalance,eightMonthOldBud,eightMonthAdjBud,eightMonthAdjOver,eightMonthBud,eightMonthCmpOver,eightMonthActual,eightMonthBalance,nineMonthOldBud,nineMonthAdjBud,nineMonthAdjOver,nineMonthBud,nineMonthCmpOver,nineMonthActual,nineMonthBalance,fourQuarterOldBud,fourQuarterAdjBud,fourQuarterAdjOver,fourQuarterBud,fourQuarterCmpOver,fourQuarterActual,fourQuarterBalance,tenMonthOldBud,tenMonthAdjBud,tenMonthAdjOver,tenMonthBud,tenMonthCmpOver,tenMonthActual,tenMonthBalance,elevenMonthOldBud,elevenMonthAdjBud,elevenMonthAdjOver,elevenMonthBud,elevenMonthCmpOver,elevenMonthActual,elevenMonthBalance,decMonthOldBud,decMonthAdjBud,decMonthAdjOver,decMonthBud,decMonthCmpOver,decMonthActual,decMonthBalance".split(",");
				for(int i=0;i<method.length;i++){
					Method methodInvoke;
					Object value;
					StringBuilder methodName=new StringBuilder();
					methodName.append("get");
					methodName.append(method[i]);
					try {
						methodInvoke = line.getClass().getMethod(methodName.toString(),(Class<?>[])null);
						value=methodInvoke.invoke(line);
						handlers.append("\"")
								.append(field[i])
								.append("\":\"")
								.append(value==null?BigDecimal.ZERO:df.format(value))
								.append("\",");
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
				handlers.append("\"acctName\":\"")
						.append(line.getAcctOid().getName()==null?"":line.getAcctOid().getName());
				handlers.append("\"");
				if(!StringUtils.isEmpty(line.getParentId())){
					handlers.append(",\"_parentId\":\"")
							.append(new StringBuilder(String.valueOf(line.getParentId())).append("\"").toString());
				}
				handlers.append("},");
			}
		}
		return n;
	}

	/**
	 * A line is selected when its structure id equals one of the cached "struIds" or is a
	 * 4-character-step prefix of one. A null cache returns false, and so does an empty list.
	 */
	protected boolean isSelectedAccount(DeptBudgetSetLineVO lineVo) {
		List<String> struIds=(List<String>) this.getCache("struIds");
		String strutId;
		if(struIds!=null){
			for(int i=0;i<struIds.size();i++){
				// Only the cached id is trimmed, and the line's id is compared as it is. A null
				// line id throws here.
				strutId=struIds.get(i).trim();
				// A line whose id is longer than the selected id never matches that entry.
				if(lineVo.getStruId().length() <= strutId.length()){
					if (lineVo.getStruId().length()!=strutId.length()) { 
						// structure ids grow by 4 characters per level: match any ancestor level of the selected id
						int len=strutId.length()/4;
						// Only proper prefixes are tried here, because the equal-length case is
						// handled separately. For example, a selected id of "000100020003" gives
						// len 3, so "0001" and "00010002" are checked. A 10-character id gives len
						// 2, so only "0001" is checked.
						for(int j=0;j<len-1;j++){
							String parentStrutId=strutId.substring(0,(j+1)*4);
							if(parentStrutId.equals(lineVo.getStruId())){
								return true;
							}
						}
					}else{
						if(strutId.equals(lineVo.getStruId())){
							return true;
						}
					}
				}
			}
		}else{
			return false;
		}
		return false;
	}

	/**
	 * Same rule as isSelectedAccount, applied to project lines.
	 */
	protected boolean isSelectedAccountPro(ProBudgetSetLineVO lineVo) {
		List<String> struIds=(List<String>) this.getCache("struIds");
		String strutId;
		if(struIds!=null){
			for(int i=0;i<struIds.size();i++){
				strutId=struIds.get(i).trim();
				if(lineVo.getStruId().length() <= strutId.length()){
					if (lineVo.getStruId().length()!=strutId.length()) { 
						// structure ids grow by 4 characters per level: match any ancestor level of the selected id
						int len=strutId.length()/4;
						// Only proper prefixes are tried. For example, a 12-character selected id
						// checks its first 4 and first 8 characters.
						for(int j=0;j<len-1;j++){
							String parentStrutId=strutId.substring(0,(j+1)*4);
							if(parentStrutId.equals(lineVo.getStruId())){
								return true;
							}
						}
					}else{
						if(strutId.equals(lineVo.getStruId())){
							return true;
						}
					}
				}
			}
		}else{
			return false;
		}
		return false;
	}

}
