package org.evlaren.budgetmanagement.projectbudgetset.main;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.evlaren.budgetmanagement.common.main.BudgetCommonSuperMain;
import org.evlaren.budgetmanagement.projectbudgetset.vo.ProBudgetSetLineVO;
import org.evlaren.budgetmanagement.projectbudgetset.vo.ProBudgetSetVO;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.system.organization.vo.DepartmentVO;

public class ProBudgetAdjustMain extends BudgetCommonSuperMain implements IProBudgetAdjustMain {
	// Builds new lines for the accounts one level below struid (recursing into non-leaf accounts) and returns the summed budget values.
	private BigDecimal[] getTreeData(List<ProBudgetSetLineVO> lines, List<ProBudgetSetLineVO> _tempList, String dutyDept, int budgetYear, String struid, String parentOid, String overField, Map<String, BigDecimal> dataMap) throws BfpException{
		// The number of names here fixes the length of the returned totals array, so adding or
		// removing a name changes that length for every caller.
		String s = "LastActual,OldThisBudget,ThisActual,ThisAdjustBudget,ThisAdjustAmount,ThisBudget,CompareAmount,ThisOver,FirstOldBud,FirstAdjBud,FirstAdjOver,FirstHalfYearBud," 
			+ "FirstCmpOver,FirstHalfYearActual,FirstHalfYearOver,OneQuarterOldBud,OneQuarterAdjBud,OneQuarterAdjOver,OneQuarterBud,OneQuarterCmpOver,OneQuarterActual,OneQuarterBalance," 
			+ "OneMonthOldBud,OneMonthAdjBud,OneMonthAdjOver,OneMonthBud,OneMonthCmpOver,OneMonthActual,OneMonthBalance," 
			+ "TwoMonthOldBud,TwoMonthAdjBud,TwoMonthAdjOver,TwoMonthBud,TwoMonthCmpOver,TwoMonthActual,TwoMonthBalance,"
			+ "ThreeMonthOldBud,ThreeMonthAdjBud,ThreeMonthAdjOver,ThreeMonthBud,ThreeMonthCmpOver,ThreeMonthActual,ThreeMonthBalance,TwoQuarterOldBud,"
			+ "TwoQuarterAdjBud,TwoQuarterAdjOver,TwoQuarterBud,TwoQuarterCmpOver,TwoQuarterActual,TwoQuarterBalance," 
			+ "FourMonthOldBud,FourMonthAdjBud,FourMonthAdjOver,FourMonthBud,FourMonthCmpOver,FourMonthActual,FourMonthBalance,"
			+ "FiveMonthOldBud,FiveMonthAdjBud,FiveMonthAdjOver,FiveMonthBud,FiveMonthCmpOver,FiveMonthActual,FiveMonthBalance," 
			+ "SixMonthOldBud,SixMonthAdjBud,SixMonthAdjOver,SixMonthBud,SixMonthCmpOver,SixMonthActual,SixMonthBalance,LastOldBud,LastAdjBud,LastAdjOver,"
			+ "LastHalfYearBud,LastCmpOver,LastHalfYearActual,LastHalfYearOver,ThreeQuarterOldBud,ThreeQuarterAdjBud,ThreeQuarterAdjOver,ThreeQuarterBud,ThreeQuarterCmpOver,"
			+ "ThreeQuarterActual,ThreeQuarterBalance,SevenMonthOldBud,SevenMonthAdjBud,SevenMonthAdjOver,SevenMonthBud,"
			+ "SevenMonthCmpOver,SevenMonthActual,SevenMonthBalance,EightMonthOldBud,EightMonthAdjBud,EightMonthAdjOver,EightMonthBud,"
			+ "EightMonthCmpOver,EightMonthActual,EightMonthBalance,NineMonthOldBud,NineMonthAdjBud,NineMonthAdjOver,NineMonthBud,"
			+ "NineMonthCmpOver,NineMonthActual,NineMonthBalance,FourQuarterOldBud,FourQuarterAdjBud,FourQuarterAdjOver,FourQuarterBud,"
			+ "FourQuarterCmpOver,FourQuarterActual,FourQuarterBalance,TenMonthOldBud,TenMonthAdjBud,TenMonthAdjOver,TenMonthBud,TenMonthCmpOver,"
			+ "TenMonthActual,TenMonthBalance,ElevenMonthOldBud,ElevenMonthAdjBud,ElevenMonthAdjOver,ElevenMonthBud,ElevenMonthCmpOver,"
			+ "ElevenMonthActual,ElevenMonthBalance,DecMonthOldBud,DecMonthAdjBud,DecMonthAdjOver,DecMonthBud,DecMonthCmpOver,DecMonthActual,DecMonthBalance";
		int len = s.split(",").length;
		BigDecimal[] total = new BigDecimal[len];
		for(int i=0; i<len; i++){
			total[i] = new BigDecimal(0);
		}
		// A null or empty lines list returns an all-zero totals array rather than null.
		if(lines!=null && lines.size()>0){
			for(ProBudgetSetLineVO treeVO:lines){
				ProjectAccountLineVO cmpLine = treeVO.getAcctOid();
				// An account is a direct child only when its struId is exactly four characters
				// longer than struid and starts with it. For example, with struid "0001",
				// "00010002" matches, but "000100020003" (a grandchild) and "00020001" do not.
				if(cmpLine.getStruId().length()-4==struid.length() && cmpLine.getStruId().substring(0, struid.length()).equals(struid)){
					ProBudgetSetLineVO line = new ProBudgetSetLineVO();
					// Each generated line gets a fresh oid and status 1, so calling this twice on
					// the same input adds a second set of lines to _tempList.
					line.setOid(ObjectIdGenerator.generateId(this.getConnection()));
					line.setMClass(this.getDetailMClass());
					line.setOprStatus((short) 1);
					line.setAcctOid(cmpLine);
					line.setAcctName(cmpLine.getName());
					line.setParentId(parentOid);
					line.setVersion(treeVO.getVersion());
					_tempList.add(line);
					if(cmpLine.isLeaf()){
						Map<String, BigDecimal> treeMap = new HashMap<String, BigDecimal>();
						// The method and f arrays are paired by index: getter method[i] fills map
						// key f[i]. Both must keep the same length and order.
						String[] method = ("ThisBudget,OneMonthBud,OneMonthAdjBud,TwoMonthBud,TwoMonthAdjBud," +
								"ThreeMonthBud,ThreeMonthAdjBud,FourMonthBud,FourMonthAdjBud,FiveMonthBud,FiveMonthAdjBud,SixMonthBud," +
								"SixMonthAdjBud,SevenMonthBud,SevenMonthAdjBud,EightMonthBud,EightMonthAdjBud,NineMonthBud,NineMonthAdjBud," +
								"TenMonthBud,TenMonthAdjBud,ElevenMonthBud,ElevenMonthAdjBud,DecMonthBud,DecMonthAdjBud").split(",");
						String[] f = ("thisBudget,oneMonthBud,oneMonthAdjBud,twoMonthBud,twoMonthAdjBud," +
								"threeMonthBud,threeMonthAdjBud,fourMonthBud,fourMonthAdjBud,fiveMonthBud,fiveMonthAdjBud,sixMonthBud," +
								"sixMonthAdjBud,sevenMonthBud,sevenMonthAdjBud,eightMonthBud,eightMonthAdjBud,nineMonthBud,nineMonthAdjBud," +
								"tenMonthBud,tenMonthAdjBud,elevenMonthBud,elevenMonthAdjBud,decMonthBud,decMonthAdjBud").split(",");
						for(int i=0; i<method.length; i++){
							StringBuilder methodName = new StringBuilder();
							methodName.append("get");
							methodName.append(method[i]);
							try {
								// If a getter is missing or throws, the stack trace is printed and
								// that key is left out of treeMap. A null value is stored as zero
								// instead.
								Method methodInvoke = treeVO.getClass().getMethod(methodName.toString(), null);
								Object value = methodInvoke.invoke(treeVO);
								treeMap.put(f[i], value==null?new BigDecimal(0):new BigDecimal(value.toString()));
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						// These values come from dataMap rather than from the source line. If the
						// same key was already filled from a getter above, it is overwritten here.
						String[] adjField = ("lastActual,thisAdjustBudget,oneMonthAdjBud,twoMonthAdjBud,threeMonthAdjBud," +
						"fourMonthAdjBud,fiveMonthAdjBud,sixMonthAdjBud,sevenMonthAdjBud,eightMonthAdjBud,nineMonthAdjBud,tenMonthAdjBud,elevenMonthAdjBud," +
						"decMonthAdjBud,oneMonthActual,twoMonthActual,threeMonthActual,fourMonthActual,fiveMonthActual,sixMonthActual,sevenMonthActual," +
						"eightMonthActual,nineMonthActual,tenMonthActual,elevenMonthActual,decMonthActual,oldThisBudget,oneMonthOldBud,twoMonthOldBud,threeMonthOldBud," +
						"fourMonthOldBud,fiveMonthOldBud,sixMonthOldBud,sevenMonthOldBud,eightMonthOldBud,nineMonthOldBud,tenMonthOldBud,elevenMonthOldBud,decMonthOldBud," +
						"firstOldBud,firstCmpOver,oneQuarterOldBud,oneQuarterCmpOver,oneMonthCmpOver,twoMonthCmpOver,threeMonthCmpOver,twoQuarterOldBud," +
						"twoQuarterCmpOver,fourMonthCmpver,fiveMonthCmpOver,sixMonthCmpOver,lastOldBud,lastCmpOver,threeQuarterOldBud,threeQuarterCmpOver," +
						"sevenMonthCmpOver,eightMonthCmpOver,nineMonthCmpOver,fourQuarterOldBud,fourQuarterCmpOver,tenMonthCmpOver,elevenMonthCmpOver,decMonthCmpOver").split(",");
						for(int i=0; i<adjField.length; i++){
							// dataMap keys are the account oid followed directly by the field
							// name, with no separator. A missing key counts as zero.
							BigDecimal value = dataMap.get(cmpLine.getOid()+adjField[i]);
							value = value==null?BigDecimal.ZERO:value;
							treeMap.put(adjField[i], value);
						}
						this.setBudgetData(line, treeMap, overField);
					}else{
						// A non-leaf account gets the sum of its own children. Those children
						// receive the source line's oid as their parent id.
						BigDecimal[] _total = this.getTreeData(lines, _tempList, dutyDept, budgetYear, cmpLine.getStruId(), treeVO.getOid(), overField, dataMap);
						this.setCalBudgetData(line, _total);
					}
					// Every matched line, leaf or not, is added to the running totals for struid.
					total = this.caculateBudgetData(line, total);
				}
			}
			return total;
		}else{
			return total;
		}
	}
	protected Connection getConnection() throws BfpException{
		// A null or empty login number is rejected before any connection is requested.
		if(this.getLoginNo() == null || this.getLoginNo().length()==0){
			throw new IllegalArgumentException("the login number must not be null!");
		}else{
			return ServiceContext._singleton().getConnection(this.getLoginNo());
		}
	}
	public IBfpValueObject save(IBfpValueObject vo) throws BfpException{
		ProBudgetSetVO parent = (ProBudgetSetVO)vo;
		ProBudgetSetVO oldVo = this.getProSetInfoByStatus(parent, (short) 2);
		// Saving goes ahead when no record with status 2 exists, or when that record's version
		// number is 10 or lower. Otherwise the save is refused with a message naming its year and
		// period.
		if(oldVo == null || oldVo.getVersionNum()<=10){
			return super.save(vo);
		}else{
			throw new BfpException(oldVo.getBudgetYear()+"年第"+oldVo.getBudgetPeriod()+"期该项目和部门预算已经存在提交状态的调整，请核实。");
		}
	}
	public IBfpValueObject tempSave(IBfpValueObject vo) throws BfpException{
		return super.tempSave(vo);
	}
	public void updateData() throws BfpException{
		// ids and budgetDatas are comma-separated request parameters.
		String[] ids = this.getParameter("ids").split(",");
		String s = "LastActual,OldThisBudget,ThisActual,ThisAdjustBudget,ThisAdjustAmount,ThisBudget,CompareAmount,ThisOver,FirstOldBud,FirstAdjBud,FirstAdjOver,FirstHalfYearBud," 
			+ "FirstCmpOver,FirstHalfYearActual,FirstHalfYearOver,OneQuarterOldBud,OneQuarterAdjBud,OneQuarterAdjOver,OneQuarterBud,OneQuarterCmpOver,OneQuarterActual,OneQuarterBalance," 
			+ "OneMonthOldBud,OneMonthAdjBud,OneMonthAdjOver,OneMonthBud,OneMonthCmpOver,OneMonthActual,OneMonthBalance," 
			+ "TwoMonthOldBud,TwoMonthAdjBud,TwoMonthAdjOver,TwoMonthBud,TwoMonthCmpOver,TwoMonthActual,TwoMonthBalance,"
			+ "ThreeMonthOldBud,ThreeMonthAdjBud,ThreeMonthAdjOver,ThreeMonthBud,ThreeMonthCmpOver,ThreeMonthActual,ThreeMonthBalance,TwoQuarterOldBud,"
			+ "TwoQuarterAdjBud,TwoQuarterAdjOver,TwoQuarterBud,TwoQuarterCmpOver,TwoQuarterActual,TwoQuarterBalance," 
			+ "FourMonthOldBud,FourMonthAdjBud,FourMonthAdjOver,FourMonthBud,FourMonthCmpOver,FourMonthActual,FourMonthBalance,"
			+ "FiveMonthOldBud,FiveMonthAdjBud,FiveMonthAdjOver,FiveMonthBud,FiveMonthCmpOver,FiveMonthActual,FiveMonthBalance," 
			+ "SixMonthOldBud,SixMonthAdjBud,SixMonthAdjOver,SixMonthBud,SixMonthCmpOver,SixMonthActual,SixMonthBalance,LastOldBud,LastAdjBud,LastAdjOver,"
			+ "LastHalfYearBud,LastCmpOver,LastHalfYearActual,LastHalfYearOver,ThreeQuarterOldBud,ThreeQuarterAdjBud,ThreeQuarterAdjOver,ThreeQuarterBud,ThreeQuarterCmpOver,"
			+ "ThreeQuarterActual,ThreeQuarterBalance,SevenMonthOldBud,SevenMonthAdjBud,SevenMonthAdjOver,SevenMonthBud,"
			+ "SevenMonthCmpOver,SevenMonthActual,SevenMonthBalance,EightMonthOldBud,EightMonthAdjBud,EightMonthAdjOver,EightMonthBud,"
			+ "EightMonthCmpOver,EightMonthActual,EightMonthBalance,NineMonthOldBud,NineMonthAdjBud,NineMonthAdjOver,NineMonthBud,"
			+ "NineMonthCmpOver,NineMonthActual,NineMonthBalance,FourQuarterOldBud,FourQuarterAdjBud,FourQuarterAdjOver,FourQuarterBud,"
			+ "FourQuarterCmpOver,FourQuarterActual,FourQuarterBalance,TenMonthOldBud,TenMonthAdjBud,TenMonthAdjOver,TenMonthBud,TenMonthCmpOver,"
			+ "TenMonthActual,TenMonthBalance,ElevenMonthOldBud,ElevenMonthAdjBud,ElevenMonthAdjOver,ElevenMonthBud,ElevenMonthCmpOver,"
			+ "ElevenMonthActual,ElevenMonthBalance,DecMonthOldBud,DecMonthAdjBud,DecMonthAdjOver,DecMonthBud,DecMonthCmpOver,DecMonthActual,DecMonthBalance";
		String[] method = s.split(",");
		int len = method.length;
		// budgetDatas is read from index j+1, so its first entry is skipped. It needs at least
		// len+1 entries, or indexing throws, and each entry must parse as a BigDecimal.
		String[] budgetDatas = this.getParameter("budgetDatas").split(",");
		// data holds the old values of the most recently processed leaf. Later parent ids are
		// adjusted by the difference between that leaf's new and old values.
		BigDecimal[] data = new BigDecimal[len];
		for(int i=0; i<len; i++){
			data[i] = new BigDecimal(0);
		}
		ProBudgetSetVO deptVo=(ProBudgetSetVO)this.getValueObject();
		Collection<ProBudgetSetLineVO> lineVos=deptVo.getProBudgetSetLine();
		// The order of ids matters. A leaf must come before its parents so that data already holds
		// its old values. For example, if the parent is 100 and the leaf changes from 30 to 50,
		// the parent becomes 100 - 30 + 50 = 120. If a parent id comes first, data is still zero,
		// and the parent becomes its current value plus the new entry.
		for(int i=0; i<ids.length; i++){
			for(ProBudgetSetLineVO line : lineVos){
				if(line.getOid().equals(ids[i])&&line.getAcctOid().isLeaf()){
					for(int j=0; j<len; j++){
						StringBuilder methodName = new StringBuilder();
						methodName.append("get");
						methodName.append(method[j]);
						try {
							Method methodInvoke = line.getClass().getMethod(methodName.toString(), null);
							Object value = methodInvoke.invoke(line);
							data[j] = value==null?new BigDecimal(0):new BigDecimal(value.toString());
						} catch (Exception e) {
							e.printStackTrace();
						}
						//改变请求参数对应的明细行
						methodName = new StringBuilder();
						methodName.append("set");
						methodName.append(method[j]);
						try {
							// Exceptions from reflection and from parsing are printed and skipped,
							// so a field that fails keeps its previous value.
							Method methodInvoke = line.getClass().getMethod(methodName.toString(), new BigDecimal(budgetDatas[j+1]).getClass());
							methodInvoke.invoke(line, new BigDecimal(budgetDatas[j+1]));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					// Only the first line whose oid matches the id is changed.
					break;
				}else if(line.getOid().equals(ids[i])&&!line.getAcctOid().isLeaf()){
					// This loop runs over method.length, which equals len.
					for(int j=0; j<method.length; j++){
						StringBuilder methodName = new StringBuilder();
						methodName.append("get");
						methodName.append(method[j]);
						BigDecimal lineValue=new BigDecimal(0);
						try {
							Method methodInvoke = line.getClass().getMethod(methodName.toString(), null);
							Object value = methodInvoke.invoke(line);
							lineValue = value==null?new BigDecimal(0):new BigDecimal(value.toString());
						} catch (Exception e) {
							e.printStackTrace();
						}
						//改变请求参数对应的明细行
						BigDecimal total = lineValue.subtract(data[j]).add(new BigDecimal(budgetDatas[j+1]));
						methodName = new StringBuilder();
						methodName.append("set");
						methodName.append(method[j]);
						try {
							Method methodInvoke = line.getClass().getMethod(methodName.toString(), total.getClass());
							methodInvoke.invoke(line, total);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					break;
				}
			}
		}
	}
	public void getDept() throws BfpException{
		this.setUiEvent(true);
		Class mmClass = getMClass();
		MUI mui=getCurrentEditMUI(mmClass);
		addInitData("actionList",getCurrentMActionList(mui,null));
		setConstantData(getMClass());
		setPropertyMap(mmClass,"oprValueObject");
		this.initialData();
		ProBudgetSetVO proVo = (ProBudgetSetVO)this.getValueObject();
		if(proVo!=null){
			// When the duty person manages more than one department, the first department returned
			// is used.
			List deptList = this.getDeptByGestor(proVo.getDutyPerson());
			if(deptList!=null && deptList.size()>0){
				proVo.setDutyDept((DepartmentVO)deptList.get(0));
			}
		}
		ProBudgetSetVO proSetVo = this.findProSetVOByDept(proVo.getProject().getOid(), proVo.getDutyDept().getOid());
		// If no existing setup is found for the project and department, the year and period are
		// reset to 0.
		if(proSetVo==null){
			proVo.setBudgetYear(0);
			proVo.setBudgetPeriod(0);
		}else{
			proVo.setBudgetYear(proSetVo.getBudgetYear());
			proVo.setBudgetPeriod(proSetVo.getBudgetPeriod());
		}
		// This flag marks in the activity context that the department was changed, for the steps
		// that follow.
		this.getBfpActivityContext().put("isDeptChange",true);
		initVersionNo();
		this.setContinueSave();
	}
	/**
	 * The status is passed as a short parameter, and the service returns the matching setup or
	 * null.
	 */
	private ProBudgetSetVO getProSetInfoByStatus(ProBudgetSetVO vo, short status) throws BfpException{
		List paramList = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam(vo);
        param.setParamType(ProBudgetSetVO.class);
        paramList.add(param);
        param = new ServiceParam();
        param.setParam(status);
        param.setParamType(short.class);
        paramList.add(param);
        ProBudgetSetVO deptSetVo = 
        	(ProBudgetSetVO)InvokeCtrlService("findProSetVOInfo",paramList);
		return deptSetVo;
	}
}
