package org.evlaren.costmanagement.dynamicscost.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.Jacksons;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.costmanagement.dynamicscost.domain.CostPredictionDomain;
import org.evlaren.costmanagement.dynamicscost.vo.CostPredictionLineVO;
import org.evlaren.costmanagement.dynamicscost.vo.CostPredictionVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.taglib.data.Node;

public class CostPredictionMain extends PHdVoucherMain implements ICostPredictionMain{
	public String getDetailProperty() {
		return "costPredictionLine,costPredictionLine.costPredictionProductLine,costPredictionLine.expectOutBalanceLine,costPredictionLine.forecastAdjustLine,costPredictionLine.thisFinalCostChangeLine";
	}

	public String getEditDetailProperty() {
		return "costPredictionLine,costPredictionLine.costPredictionProductLine,costPredictionLine.expectOutBalanceLine,costPredictionLine.forecastAdjustLine,costPredictionLine.thisFinalCostChangeLine";
	}
	
	@Override
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		if(hasInitData("oprValueObject")){
			CostPredictionVO vo = (CostPredictionVO) getValueObject();
			getBfpActivityContext().put("contractlistTitle", getContractlistTitle());
			getBfpActivityContext().put("contractlistList", getContractlistList(vo));
			getBfpActivityContext().put("contractAltlistTitle", getContractAltlistTitle());
			getBfpActivityContext().put("contractAltlistList", getContractAltlistList(vo));
			getBfpActivityContext().put("unContractlistTitle", getUnContractlistTitle());
			getBfpActivityContext().put("unContractlistList", getUnContractlistList(vo));
			if (vo.getGestor() != null) {

				StaffVO s = vo.getGestor();

				String name = s.getName() == null ? "" : s.getName();
				String code = s.getCode() == null ? "" : s.getCode();
				String oid = s.getOid() == null ? "" : s.getOid();

				// Passed as "name,code,oid", with each missing part as an empty string so the
				// three positions stay fixed.
				addInitData("gestorStr", name + "," + code + "," + oid);

			}

		}
			
	}
	
	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}
	
	@Override
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("modifyDetail")) {
			CostPredictionVO vo = (CostPredictionVO)getValueObject();
			// Status 0 opens the read-only view; any other status opens the edit page, each
			// suffixed with the requested property.
			if (vo.getOprStatus() == 0)
				return "showInformation"+getParameter("property");
			else
				return "mntDetailInitial"+getParameter("property");
		}
		if("showInformation".equals(action.getCode())){
			return "showInformation";
		}
		return super.getExecActionResult(action);
	}
	
	@Override
	public void create() throws BfpException {
		super.create();
	}
	
	@Override
	public void initEditUI() throws BfpException {
		super.initEditUI();
		initTaxConfig();
	}
	
	/**
	 * 根据列配置初始化含税列选项及隐藏标志
	 */
	public void initTaxConfig() throws BfpException{
		String defaultValue="";
		// Both flags start hidden and change only when the config names those columns.
		boolean intendCostHidden=true;
		boolean upDynamicFinalHidden=true;
		
		List<Node> taxColList = new ArrayList<Node>();
		List<Map> config = (List<Map>) Jacksons.FileToObj(
				"ui_app/**/CostPredictionLineTitles.json", List.class);
		if(config != null && !config.isEmpty()){
			for(Map map : config){
				String name = (String) map.get("name");
				String display = (String) map.get("display");
				// Each config entry needs a non-null hidden flag, or unboxing throws.
				boolean hidden = (Boolean) map.get("hidden");
				// Only visible columns from this fixed set become selectable tax columns; the
				// default value joins their names with commas, e.g. "finalCost,dynamicCost".
				if(!hidden &&(name.equals("finalCost") || name.equals("dynamicCost") || name.equals("happenCost") || name.equals("contractCost") || name.equals("paymentCost") || name.equals("noContractCost"))){
					Node n = new Node();
					n.setKey(name);
					// Display text is cut before the first "(", so every listed display must
					// contain one or substring throws.
					n.setValue(display.substring(0, display.indexOf("(")));
					taxColList.add(n);
					if("".equals(defaultValue)){
						defaultValue=name;
					}else{
						defaultValue=defaultValue+","+name;
					}
				}
				if(name.equals("intendCost")){
					intendCostHidden=hidden;
				}
				if(name.equals("upDynamicFinal")){
					upDynamicFinalHidden=hidden;
				}
			}
		}
		addInitData("taxColList", taxColList);
		addInitData("taxColValue", defaultValue); 
		addInitData("intendCostHidden", intendCostHidden);
		addInitData("upDynamicFinalHidden", upDynamicFinalHidden);
	}
	
	/**
	 * 构造新建的VO对象并填充默认值
	 */
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		CostPredictionVO vo = (CostPredictionVO)super.createNewValueObject();
		vo.setInIntransit(true);
		addInitData("viewTypeValue","1");
		/**
		 * 判断工程是否启用目标成本
		 */
		boolean plan = false;
		if(vo.getProject()!=null){
			BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
			String sql_ = "SELECT top 1 fenableContractPlan enble from TPROJECTPARAM where fproject='"+quoteLiteral(vo.getProject().getOid())+"'";
			List cs = dao.findBySQL(sql_,true);
			
			if(cs!=null && cs.size()!=0){
				Map enable = (Map)cs.get(0);
				// The flag counts as enabled only when the column reads exactly "1"; a null reads
				// as "null" and leaves it off.
				plan = (enable.get("enble")+"").equals("1")?true:false;
			}
			/*判断是否启用目标成本视图*/
			if(plan){
				// View type 3 replaces the default 1 when the project enables the contract plan.
				addInitData("viewTypeValue","3");
			}
			
		}
		addInitData("plan", plan);
		getBfpActivityContext().put("plan", plan);
		
		vo.setCreator(getUser());
		long currentTimeMillis = System.currentTimeMillis();
		// Voucher date and prediction time share one clock reading so they never differ.
		vo.setVoucherDate(new Date(currentTimeMillis));
		//预测周期 
		vo.setPredictionTime(new Timestamp(currentTimeMillis));
		
		vo.setPredictDep(getUser().getStaff()!=null?getUser().getStaff().getDepartment():null);
		vo.setGestor(getUser().getStaff());
		
		if (vo.getProject() != null) {
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(vo,CostPredictionVO.class));
			paramList.add(new ServiceParam(false,boolean.class));
			// With a project set, the domain service builds the voucher and its contents from the
			// defaults filled in above.
			vo = (CostPredictionVO)InvokeCtrlService(CostPredictionDomain.CREATECOSTPREDICTION,paramList);
		}
		
		
		enrollOprValueObject(vo);
		getBfpActivityContext();
		addInitData("oprValueObject", vo);
		return vo;
	}
	
	
	
	public void loadCostPredictionLineData(CostPredictionVO vo) throws BfpException {
		BigDecimal finalCostSum = BigDecimal.ZERO;
		BigDecimal finalCostSum_noTax = BigDecimal.ZERO;
		
		BigDecimal happenCostSum = BigDecimal.ZERO;
		BigDecimal happenCostSum_noTax = BigDecimal.ZERO;
		
		BigDecimal paymentedCostSum = BigDecimal.ZERO;
		BigDecimal paymentedCostSum_noTax = BigDecimal.ZERO;
		
		BigDecimal paymentCostSum = BigDecimal.ZERO;
		BigDecimal paymentCostSum_noTax = BigDecimal.ZERO;
		
		BigDecimal dynamicCostSum = BigDecimal.ZERO;
		BigDecimal dynamicCostSum_noTax = BigDecimal.ZERO;
		
		BigDecimal ChageCostSum = BigDecimal.ZERO;
		BigDecimal ChageCostSum_noTax = BigDecimal.ZERO;
		
		BigDecimal diffSum = BigDecimal.ZERO;// 预测偏差
		BigDecimal diffSum_noTax = BigDecimal.ZERO;
		
		BigDecimal finalbalanceSum = BigDecimal.ZERO;// 预计剩余费用
		BigDecimal finalbalanceSum_noTax = BigDecimal.ZERO;
		
		BigDecimal thisFinalUpDiffSum = BigDecimal.ZERO; // 较上期末预测偏差
		BigDecimal thisFinalUpDiffSum_noTax = BigDecimal.ZERO; // 较上期末预测偏差
		
		BigDecimal upDynamicFinalSum = BigDecimal.ZERO;
		BigDecimal upDynamicFinalSum_noTax = BigDecimal.ZERO;
		
		if (vo != null && vo.getProject() != null) {
			BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
			boolean plan = false;
			String sql_ = "SELECT top 1 fenableContractPlan enble from TPROJECTPARAM where fproject='"+quoteLiteral(vo.getProject().getOid())+"'";
			List cs = dao.findBySQL(sql_,true);
			if(cs!=null && cs.size() !=0){
				Map enable = (Map)cs.get(0);
				plan = (enable.get("enble")+"").equals("1")?true:false;
			}
			
			// Only the first approved (status 3), newest-version account of the project is used;
			// with none, all totals stay zero.
			List si = findByHQL(" from ProjectAccountVO where project='" + quoteLiteral(vo.getProject().getOid()) + "' and status=3 and newVer=1");
			if (si != null && si.size() != 0) {
				Timestamp lastDate = getUpPredictionDate(vo.getProject().getOid(),vo.getPredictionTime());

				ProjectAccountVO acct = (ProjectAccountVO)si.get(0);
				Map subjects = new HashMap();

				Collection list = acct.getProjectAccountLine();
				for (Iterator it = list.iterator();it.hasNext();) {
					BfpValueObject item = (BfpValueObject)it.next();
					// Account lines are keyed by oid so each returned cost row can be matched to
					// its subject.
					subjects.put(item.getOid(), item);
				}
				List paramList = new ArrayList();
				paramList.add(new ServiceParam(vo.getProject().getOid(),String.class));
				paramList.add(new ServiceParam("1",String.class));
				paramList.add(new ServiceParam(null,String.class));
				Calendar c = Calendar.getInstance();
				c.setTime(vo.getPredictionTime());
				int year = c.get(Calendar.YEAR);
				// Calendar months start at 0, so one is added to send 1 to 12.
				int month = c.get(Calendar.MONTH) + 1;// 月份是从0开始计算的
				paramList.add(new ServiceParam(year + "",String.class));
				paramList.add(new ServiceParam(month + "",String.class));
				Map map = new HashMap();
				// The window runs from the previous prediction date up to this prediction time,
				// both formatted to the second.
				map.put("startDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(lastDate));
				
				map.put("date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(vo.getPredictionTime()));
				String inIntransit = "0";
				if(vo.isInIntransit()){
					inIntransit = "1";	
				}
				map.put("inIntransit", inIntransit);
				paramList.add(new ServiceParam(map,Map.class));
				Map rs = (Map)InvokeCtrlService("findProjectCostDynamics",paramList);
				List datas = (List)rs.get("rows");

				Collection lines = vo.getCostPredictionLine();
				if(lines != null){
					
					// A new voucher (status 1) has every old line dropped; a stored one drops only
					// lines still marked new and flags the rest, with all their nested details, as
					// status 3 so they are removed on save before the rebuilt lines are added.
					if(vo.getOprStatus() == 1){
						Iterator it = lines.iterator();
						while(it.hasNext()){
							IDetailValueObject detailVO = (IDetailValueObject)it.next();
							it.remove();
						}
					}
					else{
						Iterator it = lines.iterator();
						while(it.hasNext()){
							IDetailValueObject detailVO = (IDetailValueObject)it.next();
							if(detailVO.getOprStatus() == 1){
								it.remove();
							}
							else{
								deleteOprStatus(detailVO);
							}
						}
					}
				}
				else{
					// A voucher with no line set gets an empty set so the rebuilt lines can be
					// added.
					lines = new HashSet();
					vo.setCostPredictionLine(lines);
				}
				if (datas != null) {
					Iterator it = datas.iterator();
					while (it.hasNext()) {
						Map item = (Map)it.next();
						CostPredictionLineVO line = mapToCostPredictionLine(item, subjects, vo,plan);
						// Only leaf lines are summed, so parent subject rows, which are carried in
						// lines as well, are not counted twice in the totals.
						if(line.isLeaf()){
							finalCostSum = finalCostSum.add(line.getFinalCost());
							happenCostSum = happenCostSum.add(line.getHappenCost());
							paymentedCostSum = paymentedCostSum.add(line.getPaymentedCost());
							paymentCostSum = paymentCostSum.add(line.getPaymentCost());
							dynamicCostSum = dynamicCostSum.add(line.getDynamicCost());
							ChageCostSum = ChageCostSum.add(line.getChageCost());
							diffSum = diffSum.add(line.getDiff());
							finalbalanceSum = finalbalanceSum.add(line.getExpectOutBalance());
							thisFinalUpDiffSum = thisFinalUpDiffSum.add(line.getThisFinalUpDiff());
							upDynamicFinalSum = upDynamicFinalSum.add(line.getUpDynamicFinal());
							
							// 不含税
							finalCostSum_noTax = finalCostSum_noTax.add(line.getFinalCost_noTax());
							happenCostSum_noTax = happenCostSum_noTax.add(line.getHappenCost_noTax());
							paymentedCostSum_noTax = paymentedCostSum_noTax.add(line.getPaymentedCost_noTax());
							paymentCostSum_noTax = paymentCostSum_noTax.add(line.getPaymentCost_noTax());
							dynamicCostSum_noTax = dynamicCostSum_noTax.add(line.getDynamicCost_noTax());
							ChageCostSum_noTax = ChageCostSum_noTax.add(line.getChageCost_noTax());
							finalbalanceSum_noTax = finalbalanceSum_noTax.add(line.getExpectOutBalance_noTax());
						}
						lines.add(line);
					}
				}
			}
		}
		
		// The voucher totals are set even when no project or account is found, leaving them at
		// zero.
		vo.setTotal(ChageCostSum);
		vo.setFinalCost(finalCostSum);
		vo.setHappenCost(happenCostSum);
		vo.setPaymentCost(paymentCostSum);
		vo.setPaymentedCost(paymentedCostSum);
		vo.setDynamicCost(dynamicCostSum);
		vo.setDiff(diffSum);
		vo.setFinalbalance(finalbalanceSum);
		vo.setThisFinalUpDiff(thisFinalUpDiffSum);
		
		// 不含税
		vo.setTotal_noTax(ChageCostSum_noTax);
		vo.setFinalCost_noTax(finalCostSum_noTax);
		vo.setHappenCost_noTax(happenCostSum_noTax);
		vo.setPaymentCost_noTax(paymentCostSum_noTax);
		vo.setPaymentedCost_noTax(paymentedCostSum_noTax);
		vo.setDynamicCost_noTax(dynamicCostSum_noTax);
		
		// 预计剩余费用占比
		BigDecimal finalbalanceRateSum = BigDecimal.ZERO;
		BigDecimal diffRateSum = BigDecimal.ZERO;
		// Rates stay zero when the final cost sum is zero, which avoids an ArithmeticException
		// from dividing by zero.
		if(finalCostSum != null && finalCostSum.compareTo(BigDecimal.ZERO) != 0){
			// divide(finalCostSum, 4, 4) keeps four decimals with rounding mode 4 (HALF_UP) before
			// scaling to percent, so 250/1000 gives 0.2500 then 25.0000; this rate is not rescaled
			// to 2 places, unlike the diff rate below.
			finalbalanceRateSum = finalbalanceSum.divide(finalCostSum,4,4).multiply(new BigDecimal("100"));
			diffRateSum = diffSum.divide(finalCostSum,4,4).multiply(new BigDecimal("100")).setScale(2, RoundingMode.HALF_UP);
		}
		vo.setFinalbalanceRate(finalbalanceRateSum);
		vo.setDiffRate(diffRateSum);
		// 较上期末变动幅度
		BigDecimal thisFinalUpDiffRateSum = BigDecimal.ZERO;
		// Same zero guard for the change against the previous period; e.g. diff 50 over previous
		// final 1000 gives 0.0500, then 5.00 percent.
		if(upDynamicFinalSum != null && upDynamicFinalSum.compareTo(BigDecimal.ZERO) != 0){
			thisFinalUpDiffRateSum = thisFinalUpDiffSum.divide(upDynamicFinalSum,4,4).multiply(new BigDecimal("100")).setScale(2, RoundingMode.HALF_UP);
		}
		vo.setThisFinalUpDiffRate(thisFinalUpDiffRateSum);
	}
	
	/**
	 * Doubles single quotes so a value can sit inside a quoted SQL or HQL literal; null passes
	 * through as null.
	 */
	private static String quoteLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * Recursively marks a detail and every nested detail collection with status 3; empty or null
	 * collections end the recursion.
	 */
	private void deleteOprStatus(IDetailValueObject valueObject){
		valueObject.setOprStatus((short) 3);
		Map lines = valueObject.getLines();
		if(lines == null || lines.isEmpty()){
			return;
		}
		for(Iterator it = lines.keySet().iterator();it.hasNext();){
			String linePropertyCode = (String)it.next();
			Collection detail = valueObject.getLine(linePropertyCode);
			if(detail == null || detail.isEmpty()){
				continue;
			}
			for(Iterator iter = detail.iterator();iter.hasNext();){
				IDetailValueObject detailVO = (IDetailValueObject)iter.next();
				deleteOprStatus(detailVO);				
			}
		}
	}
}
