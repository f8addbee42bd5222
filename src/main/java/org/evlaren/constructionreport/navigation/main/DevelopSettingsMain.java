/*
 * Keeps one develop-settings record, which is the first row the activity's query scheme returns.
 * Creating or saving while that record exists reuses its oid and creator and sets status 2, so the
 * save counts as a change to that record rather than a new one. The same lookup tells whether
 * develop navigation is enabled. checkEnableDevelopNavigation answers with true, or with the
 * message of error B-DEV-#DEV#-000001.
 */
package org.evlaren.constructionreport.navigation.main;

import java.util.List;

import org.evlaren.constructionreport.navigation.vo.DevelopSettingsVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BfpExceptionUtil;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.web.template.main.GeneralDataMain;

/**
 * 开发设置主控制类
 * 
 */
public class DevelopSettingsMain extends GeneralDataMain implements IDevelopSettingsMain{
	
	/**
	 * 执行动作
	 */
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}
	
	/**
	 * 取得动作的执行结果,此结果是一个字符串,在配置文件中已经对应了执行结果显示的页面
	 * 
	 * @param action
	 *            当前动作对象
	 * @return 执行结果
	 */
	public String getExecActionResult(MAction action) {
		// After a save the page stays on the mntInput result instead of the inherited one.
		if ("save".equals(action.getCode())) {
			return "mntInput";
		} else {
			return super.getExecActionResult(action);
		}
	}
	
	public void create() throws BfpException {
		super.create();
	}
	
	protected IBfpValueObject createNewValueObject() throws BfpException {
		// When settings already exist, that record is handed back for editing instead of a blank
		// one.
		IBfpValueObject bfpValueObject = getDevelopSettings();
		if (bfpValueObject != null) {
			//已有设置时按修改处理
			bfpValueObject.setOprStatus((short) 2);
		} else {
			bfpValueObject = super.createNewValueObject();
		}
		return bfpValueObject;
	}
	
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		IBfpValueObject o = getDevelopSettings();
		if (o != null) {
			bfpValueObject.setOid(o.getOid());
			bfpValueObject.setCreator(o.getCreator());
			bfpValueObject.setOprStatus((short) 2);
		}
		return super.save(bfpValueObject);
	}
	
	public IBfpValueObject getDevelopSettings() throws BfpException{
		// Only the first row counts; any further rows are ignored.
		List<IBfpValueObject> list = this.find(getMActivity().getMQueryScheme());
		if(list != null && !list.isEmpty()) {
			return list.get(0);
		}else{
			return null;
		}
		
	}
	public boolean enableDevelopNavigation() throws BfpException{
		DevelopSettingsVO settings = (DevelopSettingsVO)getDevelopSettings();
		// Missing settings mean navigation is disabled.
		if (settings == null){
			return false;
		}
		return settings.isEnableDevelopNavigation();
	}
	public void checkEnableDevelopNavigation() throws BfpException{
		this.setUiEvent(true);
		boolean enable = this.enableDevelopNavigation();
		if(!enable){
			BfpException e = 
			BfpExceptionUtil._singleton().
				getBfpException("B-DEV-#DEV#-000001");
			// returnValue holds either this error text or the boolean true.
			addInitData("returnValue", e.getRemark());
		}else{
			addInitData("returnValue", enable);
		}
	}
}
