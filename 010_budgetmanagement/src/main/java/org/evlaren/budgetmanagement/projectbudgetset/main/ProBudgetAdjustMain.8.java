package org.evlaren.budgetmanagement.projectbudgetset.main;

import com.fennorex.ris.util.BfpBeanUtils;
import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.NestedNullException;
import org.evlaren.budgetmanagement.common.main.BudgetCommonSuperMain;
import org.evlaren.budgetmanagement.projectbudgetset.vo.ProBudgetSetLineVO;
import org.evlaren.budgetmanagement.projectbudgetset.vo.ProBudgetSetVO;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BfpExceptionUtil;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.web.utils.BfpPropertiesConfig;

public class ProBudgetAdjustMain extends BudgetCommonSuperMain implements IProBudgetAdjustMain {

	@Override
	public void remove(IBfpValueObject bfpValueObject) throws BfpException {
		// Status 3 documents cannot be removed.
		if(bfpValueObject.getStatus() == 3){
			throw BfpExceptionUtil._singleton().getBfpException("B-BUD-#BUD#-000004");
		}
		super.remove(bfpValueObject);
	}

	@Override
	public void remove(List valueObjects) throws BfpException {
		// Every object is checked before anything is removed, so a list that contains one status-3
		// document removes nothing.
		Iterator iterator = valueObjects.iterator();
		IBfpValueObject valueObject;
		while(iterator.hasNext()){
			valueObject = (IBfpValueObject)iterator.next();
			if(valueObject.getStatus() == 3){
				throw BfpExceptionUtil._singleton().getBfpException("B-BUD-#BUD#-000004");
			}
		}
		super.remove(valueObjects);
	}

	public void exportToExcelFile() throws BfpException {
		try {
			String columns_code = getParameter("columns_code");
			String columns_name = getParameter("columns_name");
			// The export file goes to the web root plus the configured transfer folder, named
			// after the module class code. The same file is reused and overwritten on each export.
			String templateFilePath = BfpPropertiesConfig._sigleton("bfpweb").getConfigProperty("bfp.transferFileHome");
			String realPath = ServletActionContext.getServletContext().getRealPath("/");
			File excelFile = new File(new StringBuilder(String.valueOf(realPath)).append(templateFilePath).append(File.separator).append(this.getMClass().getCode()).append("_data.xls").toString());
			if (!excelFile.exists()) {
				excelFile.createNewFile();
			}
			List exportData = new ArrayList();
			// The layout of exportData is fixed: element 0 is the sheet caption, element 1 is the
			// header array (it may be null), and every later element is one data row.
			exportData.add(new StringBuilder(String.valueOf(getMClass().getName())).append("_").append(getQueryMain().getCurrentScheme().getName()).toString());
			String[] titles = null;
			if(columns_name != null && !"".equals(columns_name)){
				titles = columns_name.split(",");
			}
			String[] titles_code = null;
			if(columns_code != null && !"".equals(columns_code)){
				titles_code = columns_code.split(",");
			}
			exportData.add(titles);
			// The rows come from the activity context, keyed by voucher ID plus
			// "proBudgetSetLine". Nothing is queried again here, so the export reflects what was
			// last stored under that key.
			List queryData = (List) getBfpActivityContext().get(new StringBuilder(String.valueOf(getValueObject().getVoucherID())).append("proBudgetSetLine").toString());
			if (queryData != null && queryData.size() > 0 ) {
				for (int i = 0 ; i < queryData.size(); i++) {
					IBfpValueObject bfpValueObject = (IBfpValueObject) queryData.get(i);
					List detailList = new ArrayList();
					// Row values follow titles_code in order, so the header names and codes must
					// line up by position.
					for (int j = 0 ; j < titles_code.length; j++) {
						String title_code = titles_code[j];
						Object value = null;
						try{
							// The column code acctCode has no property of its own and is read from
							// the account's code.
							if("acctCode".equals(title_code.trim())){
								value = BfpBeanUtils.getValueByProperty(bfpValueObject, "acctOid.code");
							}else{
								value = BfpBeanUtils.getValueByProperty(bfpValueObject, titles_code[j]);
							}
						}catch(NestedNullException e){
							value="";
						}
						if (value != null && !"".equals(value)) {
							detailList.add(value);
						} else {
							detailList.add(value);
						}
					}
					exportData.add(detailList);
				}
			}
			exportToExcel(getQueryMain().getCurrentScheme().getName(), exportData, excelFile);
			// Only the file name is handed back; the client builds the download path from it.
			addInitData("exportFilePath", excelFile.getName());
		} catch (IOException e) {
			e.printStackTrace();
			// The IOException is rethrown as a BfpException so the caller sees only the platform
			// exception type.
			throw new BfpException(e.getMessage(),e.getCause());
		}
	}

	@Override
	protected void beforeModify(IBfpValueObject bfpValueObject)
			throws BfpException {
		// Documents with status 3 (in effect) and status 7 (voided) are both read-only.
		if(bfpValueObject.getStatus() == 3){
			throw new BfpException("已生效单据不允许修改！");
		}
		if(bfpValueObject.getStatus() == 7){
			throw new BfpException("已作废单据不允许修改！");
		}
		super.beforeModify(bfpValueObject);
	}

	/**
	 * 根据项目和部门获取项目预算汇总单数据
	 */
	private List<ProBudgetSetLineVO> getProBudGetSetLineByDepts(ProBudgetSetVO vo) throws BfpException {
		// With no project, an empty id is sent instead of null.
		String proId = vo.getProject() == null ? "" : vo.getProject().getOid();
		List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
		ServiceParam param = new ServiceParam();
		param.setParam(proId);
		param.setParamType(String.class);
		serviceParamList.add(param);
		param = new ServiceParam();
		// The department oid is sent wrapped in single quotes, so the service receives it as a
		// quoted literal.
		param.setParam(new StringBuilder("'").append(vo.getDutyDept().getOid()).append("'").toString());
		param.setParamType(String.class);
		serviceParamList.add(param);
		param = new ServiceParam();
		param.setParam(vo.getBudgetYear());
		param.setParamType(Integer.TYPE);
		serviceParamList.add(param);
		param = new ServiceParam();
		param.setParam(vo.getBudgetPeriod());
		param.setParamType(Integer.TYPE);
		serviceParamList.add(param);
		// The parameters must keep this order and these types: project, department, year and
		// period, with the last two as int.
		List<ProBudgetSetLineVO> list = (List<ProBudgetSetLineVO>) InvokeCtrlService("findProBudgetSetLineByDepts", serviceParamList);
		return list;
	}

	private BigDecimal[] loadTreeData(List<ProBudgetSetLineVO> lines, List<ProBudgetSetLineVO> _tempList,
			String dutyDept, int budgetYear,String struid,
			String parentOid, String overField,
			Map<String,BigDecimal> dataMap) throws BfpException {
		// Counts the capitalised field names so that total has one slot per budget column. This
		// list and midField below must keep the same names in the same order, because
		// caculateBudgetData and setCalBudgetData work on the array by position.
		int len = "LastActual,OldThisBudget,ThisActual,ThisAdjustBudget,ThisAdjustAmount,ThisBudget,CompareAmount,ThisOver,FirstOldBud,FirstAdjBud,FirstAdjOver,FirstHalfYearBud,FirstCmpOver,FirstHalfYearActual,FirstHalfYearOver,OneQuarterOldBud,OneQuarterAdjBud,OneQuarterAdjOver,OneQuarterBud,OneQuarterCmpOver,OneQuarterActual,OneQuarterBalance,OneMonthOldBud,OneMonthAdjBud,OneMonthAdjOver,OneMonthBud,OneMonthCmpOver,OneMonthActual,OneMonthBalance,TwoMonthOldBud,TwoMonthAdjBud,TwoMonthAdjOver,TwoMonthBud,TwoMonthCmpOver,TwoMonthActual,TwoMonthBalance,ThreeMonthOldBud,ThreeMonthAdjBud,ThreeMonthAdjOver,ThreeMonthBud,ThreeMonthCmpOver,ThreeMonthActual,ThreeMonthBalance,TwoQuarterOldBud,TwoQuarterAdjBud,TwoQuarterAdjOver,TwoQuarterBud,TwoQuarterCmpOver,TwoQuarterActual,TwoQuarterBalance,FourMonthOldBud,FourMonthAdjBud,FourMonthAdjOver,FourMonthBud,FourMonthCmpOver,FourMonthActual,FourMonthBalance,FiveMonthOldBud,FiveMonthAdjBud,FiveMonthAdjOver,FiveMonthBud,FiveMonthCmpOver,FiveMonthActual,FiveMonthBalance,SixMonthOldBud,SixMonthAdjBud,SixMonthAdjOver,SixMonthBud,SixMonthCmpOver,SixMonthActual,SixMonthBalance,LastOldBud,LastAdjBud,LastAdjOver,LastHalfYearBud,LastCmpOver,LastHalfYearActual,LastHalfYearOver,ThreeQuarterOldBud,ThreeQuarterAdjBud,ThreeQuarterAdjOver,ThreeQuarterBud,ThreeQuarterCmpOver,ThreeQuarterActual,ThreeQuarterBalance,SevenMonthOldBud,SevenMonthAdjBud,SevenMonthAdjOver,SevenMonthBud,SevenMonthCmpOver,SevenMonthActual,SevenMonthBalance,EightMonthOldBud,EightMonthAdjBud,EightMonthAdjOver,EightMonthBud,EightMonthCmpOver,EightMonthActual,EightMonthBalance,NineMonthOldBud,NineMonthAdjBud,NineMonthAdjOver,NineMonthBud,NineMonthCmpOver,NineMonthActual,NineMonthBalance,FourQuarterOldBud,FourQuarterAdjBud,FourQuarterAdjOver,FourQuarterBud,FourQuarterCmpOver,FourQuarterActual,FourQuarterBalance,TenMonthOldBud,TenMonthAdjBud,TenMonthAdjOver,TenMonthBud,TenMonthCmpOver,TenMonthActual,TenMonthBalance,ElevenMonthOldBud,ElevenMonthAdjBud,ElevenMonthAdjOver,ElevenMonthBud,ElevenMonthCmpOver,ElevenMonthActual,ElevenMonthBalance,DecMonthOldBud,DecMonthAdjBud,DecMonthAdjOver,DecMonthBud,DecMonthCmpOver,DecMonthActual,DecMonthBalance"
				.split(",").length;
		BigDecimal[] total = new BigDecimal[len];
		for(int i = 0; i < len; i++){
			total[i] = new BigDecimal(0);
		}
		// With no lines, an array of zeros comes back, so a caller can always add the result into
		// its own totals.
		if(lines != null && lines.size() > 0){
			for(ProBudgetSetLineVO treeVO : lines){
				ProjectAccountLineVO cmpLine = treeVO.getAcctOid();
				// direct children: struId one level (4 chars) longer and prefixed by the parent's struId
				if(cmpLine.getStruId().length()-4 == struid.length()
						&& cmpLine.getStruId().substring(0, struid.length()).equals(struid)){
					// Each matched account gets a fresh detail line. It is marked as newly added
					// (oprStatus 1) and gets status 3, and it points to the line above it through
					// parentOid.
					ProBudgetSetLineVO line = new ProBudgetSetLineVO();
					line.setOid(ObjectIdGenerator.generateId(getConnection()));
					line.setMClass(this.getDetailMClass());
					line.setOprStatus((short) 1);
					line.setAcctOid(cmpLine);
					line.setAcctName(cmpLine.getName());
					line.setParentId(parentOid);
					line.setVersion("v 1.1");
					line.setStatus((short) 3);
					// The parent is added before the recursion below, so _tempList comes out in
					// pre-order: every parent comes before its children.
					_tempList.add(line);
					if(cmpLine.isLeaf()){
						String[] midField = "lastActual,oldThisBudget,thisActual,thisAdjustBudget,thisAdjustAmount,thisBudget,compareAmount,thisOver,firstOldBud,firstAdjBud,firstAdjOver,firstHalfYearBud,firstCmpOver,firstHalfYearActual,firstHalfYearOver,oneQuarterOldBud,oneQuarterAdjBud,oneQuarterAdjOver,oneQuarterBud,oneQuarterCmpOver,oneQuarterActual,oneQuarterBalance,oneMonthOldBud,oneMonthAdjBud,oneMonthAdjOver,oneMonthBud,oneMonthCmpOver,oneMonthActual,oneMonthBalance,twoMonthOldBud,twoMonthAdjBud,twoMonthAdjOver,twoMonthBud,twoMonthCmpOver,twoMonthActual,twoMonthBalance,threeMonthOldBud,threeMonthAdjBud,threeMonthAdjOver,threeMonthBud,threeMonthCmpOver,threeMonthActual,threeMonthBalance,twoQuarterOldBud,twoQuarterAdjBud,twoQuarterAdjOver,twoQuarterBud,twoQuarterCmpOver,twoQuarterActual,twoQuarterBalance,fourMonthOldBud,fourMonthAdjBud,fourMonthAdjOver,fourMonthBud,fourMonthCmpOver,fourMonthActual,fourMonthBalance,fiveMonthOldBud,fiveMonthAdjBud,fiveMonthAdjOver,fiveMonthBud,fiveMonthCmpOver,fiveMonthActual,fiveMonthBalance,sixMonthOldBud,sixMonthAdjBud,sixMonthAdjOver,sixMonthBud,sixMonthCmpOver,sixMonthActual,sixMonthBalance,lastOldBud,lastAdjBud,lastAdjOver,lastHalfYearBud,lastCmpOver,lastHalfYearActual,lastHalfYearOver,threeQuarterOldBud,threeQuarterAdjBud,threeQuarterAdjOver,threeQuarterBud,threeQuarterCmpOver,threeQuarterActual,threeQuarterBalance,sevenMonthOldBud,sevenMonthAdjBud,sevenMonthAdjOver,sevenMonthBud,sevenMonthCmpOver,sevenMonthActual,sevenMonthBalance,eightMonthOldBud,eightMonthAdjBud,eightMonthAdjOver,eightMonthBud,eightMonthCmpOver,eightMonthActual,eightMonthBalance,nineMonthOldBud,nineMonthAdjBud,nineMonthAdjOver,nineMonthBud,nineMonthCmpOver,nineMonthActual,nineMonthBalance,fourQuarterOldBud,fourQuarterAdjBud,fourQuarterAdjOver,fourQuarterBud,fourQuarterCmpOver,fourQuarterActual,fourQuarterBalance,tenMonthOldBud,tenMonthAdjBud,tenMonthAdjOver,tenMonthBud,tenMonthCmpOver,tenMonthActual,tenMonthBalance,elevenMonthOldBud,elevenMonthAdjBud,elevenMonthAdjOver,elevenMonthBud,elevenMonthCmpOver,elevenMonthActual,elevenMonthBalance,decMonthOldBud,decMonthAdjBud,decMonthAdjOver,decMonthBud,decMonthCmpOver,decMonthActual,decMonthBalance"
								.split(",");
						Map<String,BigDecimal> lineDataMap = new HashMap<String,BigDecimal>();
						for(int i = 0; i < midField.length; i++){
							// dataMap keys are the account oid followed by the field name, for
							// example oid "A1" with "thisBudget" gives "A1thisBudget". A missing
							// key leaves that field out of lineDataMap and does not write a zero.
							BigDecimal value = dataMap.get(new StringBuilder(String.valueOf(cmpLine.getOid())).append(midField[i]).toString());
							if(value != null){
								lineDataMap.put(midField[i],value);
							}
						}
						setBudgetData(line, lineDataMap, overField);
					}else{
						// For a non-leaf account, this recurses one level down with this line's
						// oid as the parent. Its budget fields are then set from the sum of its
						// children, not from dataMap.
						BigDecimal[] _total = this.loadTreeData(lines, _tempList,
								dutyDept, budgetYear, cmpLine.getStruId(), line.getOid(), overField, dataMap);
						setCalBudgetData(line, _total);
					}
					// Every direct child, whether leaf or subtotal, is added into the running
					// total that this level returns to its parent.
					total = this.caculateBudgetData(line, total);
				}
			}
			return total;
		}else{
			return total;
		}
	}

	/**
	 * 移除预算明细：新增的明细直接移除，其余标记为删除
	 */
	private void removeAllDetail(IBfpValueObject valueobject) {
		Collection<IDetailValueObject> lines = ((IHdVO)valueobject).getLine("proBudgetSetLine");
		if(lines != null && lines.size() > 0){
			IDetailValueObject line;
			Iterator iter = lines.iterator();
			while(iter.hasNext()){
				line = (IDetailValueObject)iter.next();
				if(line.getOprStatus() == 1){
					// A line that was never saved is dropped from the collection. Iterator.remove
					// is used so the loop can keep going without a
					// ConcurrentModificationException.
					iter.remove();
				}else{
					// A saved line is marked with oprStatus 3 instead, so that the save deletes it
					// from storage.
					line.setOprStatus((short) 3);
				}
			}
		}
	}

	/**
	 * 根据项目部门获取预算汇总信息
	 */
	public ProBudgetSetVO findProSetVOByDept(String projectOid,String deptOid)
			throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(projectOid);
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(deptOid);
		param.setParamType(String.class);
		paramList.add(param);
		// The service takes the project oid first and the department oid second.
		ProBudgetSetVO deptSetVo = (ProBudgetSetVO) InvokeCtrlService("findProSetVOByDept", paramList);
		return deptSetVo;
	}
}
