/*
 * Manages the edit screen for one fee standard value object. New objects get fixed defaults.
 * setPageAtMeasurementFee switches the fields between zeroes and those defaults, depending on
 * whether the chosen fee's inExpenseProperty is 86, and getExecActionResult sends that action back
 * to the input page. modify and showInformation flag the same case to the page as
 * isMeasurementFee, and save skips its cycle checks for it.
 */
package org.evlaren.businessandpropertyman.customerhousemanager.main;

import com.fennorex.ris.core.main.PGeneralBasicDataMain;

import java.util.HashMap;
import java.util.Map;

import org.evlaren.businessandpropertyman.customerhousemanager.vo.FeeStandardDefineVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;

public class FeeStandardDefineMain extends PGeneralBasicDataMain implements IFeeStandardDefineMain{
	//切换款项后重新显示编辑页面
	public String getExecActionResult(MAction action) {
		if(action.getCode().equals("setPageAtMeasurementFee"))
			return "mntInput";
		else
			return super.getExecActionResult(action);
	}
	/*
	 * 选择收费名称时限定可选款项的类型和性质
	 */
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		String component = getParameter("component");
		FeeStandardDefineVO vo = (FeeStandardDefineVO)getValueObject();
		// Only the feeName lookup is narrowed; other components leave the prompt parameters
		// untouched, but returnValue is still set at the end.
		if(component!=null&&component.equals("feeName")){
			// An existing map in the activity context is reused, so other entries in it survive
			// and only inExpenseType is overwritten.
			Map viewSchemeParam = (Map)getBfpActivityContext().get("viewschemeparamfeeName");
			if(viewSchemeParam==null){
				viewSchemeParam = new HashMap();
			}
			viewSchemeParam.put("inExpenseType", (short)2);
			getBfpActivityContext().put("viewschemeparamfeeName", viewSchemeParam);
			// A query fragment appended to the lookup; it repeats the type filter and limits the
			// property to the listed values.
			getBfpActivityContext().put("paramCustomWhere", " and MoneyNameVO.inExpenseType=2 " +
							"and (MoneyNameVO.inExpenseProperty=20 or MoneyNameVO.inExpenseProperty=40 " +
							"or MoneyNameVO.inExpenseProperty=6 or MoneyNameVO.inExpenseProperty=60 " +
							"or MoneyNameVO.inExpenseProperty=80 or MoneyNameVO.inExpenseProperty=81 " +
							"or MoneyNameVO.inExpenseProperty=82 or MoneyNameVO.inExpenseProperty=83 " +
							"or MoneyNameVO.inExpenseProperty=84 or MoneyNameVO.inExpenseProperty=99 " +
							"or MoneyNameVO.inExpenseProperty=86 or MoneyNameVO.inExpenseProperty=109)");	
		}
		addInitData("returnValue","true");
	}
	
	protected IBfpValueObject createNewValueObject() throws BfpException {
		// These values match the else branch of setPageAtMeasurementFee, so a change here should
		// be made there too.
		FeeStandardDefineVO vo = (FeeStandardDefineVO) super.createNewValueObject();
		vo.setStartUse(true);
		vo.setUnitTime((short)1);
		vo.setAreaStandard((short)4);
		vo.setDefaultPayCycle((short)3);
		vo.setCycleType((short)1);
		vo.setPayDateStandard((short)1);
		vo.setPayDateUnit((short)1);
		vo.setUnitPriceDegree(2);
		vo.setTotalPriceDegree(2);
		vo.setRoundingType((short)1);
		return vo;
	}
	public IBfpValueObject save(IBfpValueObject bfpValueObject)throws BfpException {
		FeeStandardDefineVO vo = (FeeStandardDefineVO)bfpValueObject;
		if(vo.getFeeName()==null)
			throw new BizException("请选择款项名称!");
		// For property 86 the cycle fields may be 0, since setPageAtMeasurementFee zeroes them in
		// that case.
		if(vo.getFeeName().getInExpenseProperty()!=86){
			if(vo.getDefaultPayCycle()<=0)
				throw new BizException("请选择缺省付款周期!");
			if(vo.getCycleType()<=0)
				throw new BizException("请选择周期类型!");
		}
		// Only -1 is rejected here; the 0 written for property 86 passes this check.
		if(vo.getMeasurement()==1&&vo.getAreaStandard()==-1)
			throw new BizException("计量单位为元/平米时,请选择面积标准!");
		return super.save(bfpValueObject);
	}	
	public void initData(MAction action)throws BfpException {
		// The company is set from the displayed record before the parent initialises, so that
		// initialisation runs with it.
		if(action.getCode().equals("showInformation")&&getCurrentValueObject().getCompany()!=null)
			setCompany(getCurrentValueObject().getCompany());
		super.initData(action);
	}
	//按款项是否为计量收费重设默认值并刷新编辑页面
	public void setPageAtMeasurementFee() throws BfpException {
		FeeStandardDefineVO vo = (FeeStandardDefineVO)getValueObject();
		// Unlike the other branch, startUse is not touched here and keeps its current value.
		if(vo.getFeeName()!=null&&vo.getFeeName().getInExpenseProperty()==86){
			vo.setUnitTime((short)0);
			vo.setAreaStandard((short)0);
			vo.setDefaultPayCycle((short)0);
			vo.setCycleType((short)0);
			vo.setPayDateStandard((short)0);
			vo.setPayDateUnit((short)0);
			vo.setUnitPriceDegree(2);
			vo.setTotalPriceDegree(2);
			vo.setRoundingType((short)1);
			addInitData("isMeasurementFee", "true");
		}else{
			vo.setStartUse(true);
			vo.setUnitTime((short)1);
			vo.setAreaStandard((short)4);
			vo.setDefaultPayCycle((short)3);
			vo.setCycleType((short)1);
			vo.setPayDateStandard((short)1);
			vo.setPayDateUnit((short)1);
			vo.setUnitPriceDegree(2);
			vo.setTotalPriceDegree(2);
			vo.setRoundingType((short)1);
		}
		// The edited object is registered and sent back and the edit UI rebuilt, so the reloaded
		// page shows the reset fields.
		enrollOprValueObject(vo);
		addInitData("oprValueObject",vo);
		initEditUI();
	}
	//修改时如果已存在计量收费，则按计量收费来显示
	public void modify() throws BfpException {
		// The parent call must run first so that getValueObject returns the record being modified
		// when the flag is checked.
		super.modify();
		FeeStandardDefineVO vo = (FeeStandardDefineVO)getValueObject();
		if(vo.getFeeName()!=null&&vo.getFeeName().getInExpenseProperty()==86){
			addInitData("isMeasurementFee", "true");
		}
	}
	public void showInformation() throws BfpException {
		super.showInformation();
		FeeStandardDefineVO vo = (FeeStandardDefineVO)getValueObject();
		if(vo.getFeeName()!=null&&vo.getFeeName().getInExpenseProperty()==86){
			addInitData("isMeasurementFee", "true");
		}
	}
}
