/*
 * Maintains discount rules with seven kinds of detail line, adding steps around the inherited
 * actions. Creating a detail line enables the amount or the rate field according to the rule's
 * method. Creating a rule marks the request as initial, and saving checks the validity dates
 * first. A method change rebuilds the edit page, and lookup prompts for detail components get the
 * rule's project through the activity context.
 */
package org.evlaren.crm.market.main;

import com.fennorex.ris.core.main.PHdBasicDataMain;

import java.sql.Date;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.market.vo.DiscountRuleVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;

public class A_DiscountRuleMain extends PHdBasicDataMain implements
		IA_DiscountRuleMain {
	
	public String getDetailProperty() {
		return "discountRuleRoomLine,discountRulePaymentModeLine," +
		       "discountRuleHouseKindLine,discountRuleBuildingLine,discountRuleHouseModelLine," +
		       "discountRuleOrientationLine,discountRuleSightLine";
	}
	
	@Override
	public void execAction(MAction action) throws BfpException {
		String code = action.getCode();
		// For createDetail and create, the inherited action runs first and the extra step follows.
		// For save, the check runs first, so a failure prevents the save.
		if (code.equals("createDetail")){
			super.execAction(action);
			checkDiscountMethod();
		}
		else if (code.equals("create")){
			super.execAction(action);
			setInitState();
		}
		else if (code.equals("save")){
			valiEndDate();
			super.execAction(action);
		}
		else
			super.execAction(action);
	}
	
	private void valiEndDate() throws BfpException {
		DiscountRuleVO drvo = (DiscountRuleVO) getValueObject();
		Date beginDate = drvo.getBeginDate();
		Date endDate = drvo.getEndDate();
		// Both dates must be present, and the begin date must not fall after the end date. Equal
		// dates pass, while an end date one day before the begin date throws.
		if (beginDate != null && endDate != null) {
			if (beginDate.after(endDate))
				throw new BfpException("失效日期必须大于生效日期");
		} else if (beginDate == null && endDate == null) {
			throw new BfpException("折扣策略管理：生效日期不能为空\\n折扣策略管理：失效日期不能为空");

		} else if (beginDate == null)
			throw new BfpException("折扣策略管理：生效日期不能为空");
		else if (endDate == null)
			throw new BfpException("折扣策略管理：失效日期不能为空");
	}
	
	public String getExecActionResult(MAction action){
		String code = action.getCode();
		// A methodChange action leads to the mntInput result instead of the inherited one.
		if (code.equals("methodChange"))
			return "mntInput";
		else
			return super.getExecActionResult(action);
	}
	
	private void checkDiscountMethod(){
		DiscountRuleVO dr = getVO();
		short m = dr.getMethod();
		// A method value of 2 or less enables the detail's discountAmount component; any higher
		// value, for example 3, enables discountRate instead.
		if (m <= 2)
			enrollComponentStatus("model.oprDetailValueObject.discountAmount", true, true);
		else
			enrollComponentStatus("model.oprDetailValueObject.discountRate", true, true);
	}
	
	private DiscountRuleVO getVO(){
		return (DiscountRuleVO) getValueObject();
	}
	
	/**
	 * 方式变化触发
	 * @throws BfpException
	 */
	public void methodChange() throws BfpException{
		freshPage();
	}
	
	/**
	 * 设置请求范围中的初始数据标志对象
	 *
	 */
	private void setInitState(){
		// The string T under initialVO marks the request as following a create action.
		setAttributeInRequestScope("initialVO", "T");
	}
	
	/**
	 * 将对象设置到请求范围中
	 * @param key  对象的key值
	 * @param value  对象的值
	 */
	private void setAttributeInRequestScope(String key, Object value){
		HttpServletRequest request = getRequest();
		request.setAttribute(key, value);
	}
	
	private void freshPage() throws BfpException{
		// The page is rebuilt from the current edit UI, its action list, the constants and the
		// property map for oprValueObject, then setContinueSave is applied.
		MUI mui = getCurrentEditMUI(getMClass());
		addInitData("actionList", getCurrentMActionList(mui, null));
		addInitData("ui", mui);
		setConstantData(getMClass());
		setPropertyMap(getMClass(),
				"oprValueObject");
		initialData();
		setContinueSave();
	}
	
	
	public void setQeruySchemeParam() throws BfpException {
		this.setUiEvent(true);
		// Each of the seven listed component names leads to the same project parameter. A null or
		// other name adds none, yet returnValue true is still sent.
		String component = getParameter("component");
		//房间
		if(component != null && component.equals("room"))
			fillSchemaParam();	
		//付款方式
		if(component != null && component.equals("paymentMode"))
			fillSchemaParam();	
		//房屋种类
		if(component != null && component.equals("houseKind"))
			fillSchemaParam();	
		//楼栋
		if(component != null && component.equals("building"))
			fillSchemaParam();
		if(component != null && component.equals("houseModel"))
			fillSchemaParam();
		//朝向
		if(component != null && component.equals("orientation"))
			fillSchemaParam();
		//景观
		if(component != null && component.equals("sight"))
			fillSchemaParam();		
		this.addInitData("returnValue", "true"); 
	}
	
	private void fillSchemaParam(){
		// The prompt parameters hold only the current rule's project, under the key project.
		Map<String,Object> params=new HashMap<String, Object>();
		params.put("project", getVO().getProject());
		this.getBfpActivityContext().put("promptParam", params);
	}
}
