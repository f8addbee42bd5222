/*
 * Backs the investment plan entry form, whose detail rows and editable detail rows both live in
 * investmentPlanLine. Besides the base voucher actions, it routes showInformation, Excel import
 * and detail refresh to their own results. It also tells the Excel importer which
 * InvestmentPlanLine fields to read.
 */
package org.evlaren.investmentmanagement.investmentprocessmanagement.main;

import java.util.HashMap;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.investmentmanagement.investmentprocessmanagement.vo.InvestmentPlanVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.web.template.main.HdVoucherMain;

/**
 * 描述：投资计划信息录入表 Main类
 */

public class InvestmentPlanMain extends HdVoucherMain implements IInvestmentPlanMain {
	public String getDetailProperty() {
		return "investmentPlanLine";
	}

	public String getEditDetailProperty() {
		return "investmentPlanLine";
	}

	@Override
	public String getExecActionResult(MAction maction) {
		if (maction.getCode().equals("showInformation")) {
			return "showInformation";
		}else if("importPlanByExcelFile".equals(maction.getCode())){
			return "importPlanByExcelFile";
		}else if("refreshDetail".equals(maction.getCode())){
			return "mntInput";
		}
		return super.getExecActionResult(maction);
	}

	//导入Excel
	public void importPlanByExcelFile(){
		// Only flags a UI event and publishes returnValue true.
		this.setUiEvent(true);
		this.addInitData("returnValue", true);
	}

	//获取Excel导入要排除的字段列表
	public Map<String,String[]> getExcelExceptMap(){
		String[] except=new String[]{"createTime"};
		Map result=new HashMap();
		result.put("InvestmentPlanLine",except);
		return null;
	}

	//获取Excel导入要包含的字段列表
	public Map<String,String[]> getExcelIncludeMap(){
		// Field names are listed under the entity class name, here InvestmentPlanLine, and the
		// trailing comments give each column's meaning.
		String[] include=new String[]{
				"projectName",//项目名称
				"investmentType",//投资类型
				"floorArea",//地上建筑面积
				"otherArea",//地下建筑面积
				"totalArea",//总建筑面积
				"constructionArea",//可售面积
				"totalCost",//项目全周期总投资
				"totalLandPrice",//土地出让价款
				"totalCost",//项目全周期总成本
				"totalLandPrice",//土地出让价款
				"expectedPayment",//已完成成本投资
				"currentCost",//当年度新增成本投资
				"salesAmount",//房地产销售（预计）金额
				"currentSalesAmount",//本年度自产项目窗口期（预）销售金额
				"property",//项目收购时的股权/资产情况
				"developmentCycle",//市场化开发周期
				"netProfit",//归属母公司预计最近年度净利润
				"financingScheme",//融资方案
				"safeguards",//债务担保措施情况
				"remark"};//备注
		Map result=new HashMap();
		result.put("InvestmentPlanLine",include);
		return result;
	}



	public void refreshDetail() throws BfpException{
		InvestmentPlanVO vo = (InvestmentPlanVO)this.getValueObject();
		this.addInitData("oprValueObject",vo);
		this.initEditUI();
	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		InvestmentPlanVO vo = (InvestmentPlanVO)super.createNewValueObject();
		// Sets the current user as creator and that user's staff as gestor, but only when the base
		// returned a record.
		if(vo!=null){
			vo.setCreator(this.getUser());
			vo.setGestor(this.getUser().getStaff());
		}
		return vo;
	}

	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		return super.save(bfpValueObject);
	}
}
