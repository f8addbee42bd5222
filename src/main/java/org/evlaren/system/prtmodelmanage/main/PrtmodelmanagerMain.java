/*
 * Maintains print template records on top of a generic data page with attachments. It names
 * "contractPrtModelLine" as the detail property, stamps the current user as creator on new
 * records, and maps the "printModel" action to "success". It also narrows the activity picker's
 * query and shows virtualMain in the activity column when a record has no activity.
 */
package org.evlaren.system.prtmodelmanage.main;

import java.util.Iterator;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.system.prtmodelmanage.vo.ContractPrtModelVO;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.GeneralDataWithAttachmentMain;

public class PrtmodelmanagerMain extends GeneralDataWithAttachmentMain
		implements IPrtmodelmanagerMain {
	public PrtmodelmanagerMain() {

	}

	public String getDetailProperty() {
		return "contractPrtModelLine";
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	@Override
	public void initial() throws BfpException {

		super.initial();
	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		// The cast requires that the superclass creates a ContractPrtModelVO for this page.
		ContractPrtModelVO bfpValueObject = (ContractPrtModelVO) super
				.createNewValueObject();
		bfpValueObject.setCreator(getUser());
		return bfpValueObject;
	}

	@Override
	public String getExecActionResult(MAction action) {
		if("printModel".equals(action.getCode()))
			return "success";
            return super.getExecActionResult(action);
	}
	
	@Override
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		String component = getParameter("component");
		// For the activity picker, this excludes the code ContractPurchase and keeps only activity
		// types 1 and 3. The fragment is stored before the superclass call runs.
		if(component!=null && "activity".equals(component)){
			//无需显示业务工作
			getBfpActivityContext().put("paramCustomWhere"," and MActivity.code not in ('ContractPurchase')  and MActivity.activityType in (1,3) ");
		}
		super.setQeruySchemeParam();
	}
	
	@Override
	protected List getTableTitle(MQueryScheme queryScheme) throws BfpException {
		List tts = super.getTableTitle(queryScheme);
		for(Iterator it = tts.iterator();it.hasNext();){
			TableTitle tt = (TableTitle) it.next();
			if("activity".equals(tt.getName())){
				// The column shows virtualMain when activity is null. Only the first column named
				// "activity" is changed.
				tt.setExpression("null==activity?virtualMain:activity");
				break;
			}
		}
		return tts;
	}
}
