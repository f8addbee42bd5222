/*
 * Keeps a yearly business objective's three planned amounts (sale, collection and cost budget) in
 * yuan on the server, while the screens work in units of ten thousand yuan. Before save and
 * tempSave pass the object to the base class, multThousand scales the amounts up. Before modify
 * and showInformation, divThousand scales the current object down in place. List rows built by the
 * base class for the grid are scaled down as strings. Both paths change the same value object in
 * place, so a second call on one object scales it a second time.
 */
package org.evlaren.newoperationmanagement.newoperationdata.main;

import java.math.BigDecimal;
import java.util.Collection;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.newoperationmanagement.newoperationdata.vo.YearBusinessObjectiveVO;
import org.evlaren.web.template.main.GeneralVoucherMain;
import org.evlaren.web.utils.Page;

public class YearBusinessObjectiveMain extends GeneralVoucherMain implements
		IYearBusinessObjectiveMain {

	
	protected IBfpValueObject createNewValueObject() throws BfpException {
		YearBusinessObjectiveVO vo = 
			(YearBusinessObjectiveVO)super.createNewValueObject();
		// The new objective starts with the current user's staff record as gestor and a target
		// type taken from the company.
		vo.setGestor(getUser().getStaff());
		//获取当前用户所属公司，如果是集团，则目标类型为1，否则为2
		if(getCompany().isGroup()){
			vo.setOprTargetType((short) 1);
		}else{
			vo.setOprTargetType((short) 2);
		}
		return vo;
	}
	
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
		throws BfpException {
			YearBusinessObjectiveVO vo = (YearBusinessObjectiveVO) bfpValueObject;
			// Scaling runs before the base save, so the amounts stored are in yuan.
			multThousand(vo);
			return super.save(vo);
		}
		
	public IBfpValueObject tempSave(IBfpValueObject bfpValueObject) 
		throws BfpException {
			YearBusinessObjectiveVO vo = (YearBusinessObjectiveVO) bfpValueObject;
			multThousand(vo);
			return super.tempSave(vo);
		}
		
	public void modify() throws BfpException {
			YearBusinessObjectiveVO vo = (YearBusinessObjectiveVO)this.getCurrentValueObject();
			// Runs before the base modify, so it receives amounts in ten-thousands; this changes
			// the current value object itself, not a copy.
			divThousand(vo);
			super.modify();
		}
		
	public void showInformation() throws BfpException {
			YearBusinessObjectiveVO vo = (YearBusinessObjectiveVO)this.getCurrentValueObject();
			divThousand(vo);
			super.showInformation();
		}
	/**
	 * 前台单位为万元后台存储单位为元
	 * 传到后台将对应的数据分别多乘10000
	 */
	public void multThousand(YearBusinessObjectiveVO vo){
		// Null amounts are left untouched; a product keeps the input's scale, so 12.5 times 10000
		// gives 125000.0.
		BigDecimal bd = new BigDecimal("10000");
		// 销售金额
		if (vo.getPlanSale() != null) {
			vo.setPlanSale(vo.getPlanSale().multiply(bd));
		}
		// 回款金额
		if (vo.getPlanBack() != null) {
			vo.setPlanBack(vo.getPlanBack().multiply(bd));
		}
		// 成本金额
		if (vo.getCostBudgetTotal() != null) {
			vo.setCostBudgetTotal(vo.getCostBudgetTotal().multiply(bd));
		}
	}
	
	/**
	 * 前台单位为万元后台存储单位为元
	 * 传到前台将对应的数据分别除10000
	 */
	public void divThousand(YearBusinessObjectiveVO vo){
		// Dividing by 10000 always ends in a finite decimal, so divide without a rounding mode
		// cannot fail on a non-terminating result; 1234567 becomes 123.4567.
		BigDecimal bd = new BigDecimal("10000");
		// 销售金额
		if (vo.getPlanSale() != null) {
			vo.setPlanSale(vo.getPlanSale().divide(bd));
		}
		// 回款金额
		if (vo.getPlanBack() != null) {
			vo.setPlanBack(vo.getPlanBack().divide(bd));
		}
		// 成本金额
		if (vo.getCostBudgetTotal() != null) {
			vo.setCostBudgetTotal(vo.getCostBudgetTotal().divide(bd));
		}
	}

	
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList,Page page) throws BfpException {
		JSONObject jsonObject = super.getJqGridJsonData(params, dataList, page);
		// Each row is a JSON object whose amount fields hold strings in yuan; a missing or empty
		// row list is returned unchanged.
		JSONArray jsonArray = (JSONArray)jsonObject.get("rows");
		if(jsonArray==null || jsonArray.isEmpty()){
			return jsonObject;
		}else{
			for(int i=0;i<jsonArray.size();i++){
				JSONObject obj = (JSONObject)jsonArray.get(i);
				String planSale = (String)obj.get("planSale");
				String planBack = (String)obj.get("planBack");
				String costBudgetTotal = (String)obj.get("costBudgetTotal");
				// Values flagged by StringUtils.isEmpty, or equal to the empty string, count as
				// zero and come out as 0.
				BigDecimal sale = (StringUtils.isEmpty(planSale)||"".equals(planSale))?BigDecimal.ZERO:new BigDecimal(planSale);
				BigDecimal back = (StringUtils.isEmpty(planBack)||"".equals(planBack))?BigDecimal.ZERO:new BigDecimal(planBack);
				BigDecimal cost = (StringUtils.isEmpty(costBudgetTotal)||"".equals(costBudgetTotal))?BigDecimal.ZERO:new BigDecimal(costBudgetTotal);
				// Keys are removed first because accumulate on an existing key turns the value
				// into an array instead of replacing it; for example "1500000" is put back as
				// "150".
				obj.remove("planSale");
				obj.remove("planBack");
				obj.remove("costBudgetTotal");
				obj.accumulate("planSale", sale.divide(new BigDecimal("10000")).toString());
				obj.accumulate("planBack", back.divide(new BigDecimal("10000")).toString());
				obj.accumulate("costBudgetTotal", cost.divide(new BigDecimal("10000")).toString());
			}
			return jsonObject;
		}
	}
	
}
