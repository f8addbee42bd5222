/*
 * Handles vouchers with attachments whose detail lines sit in otherFilesLine. changeTenderNotice
 * replies with the chosen signboard's tender and plan names. setQeruySchemeParam limits the
 * signboard prompt to the voucher's project. Both remove overloads refuse to delete when a voucher
 * has status 3.
 */
package org.evlaren.purchasemanagement.tendermanagement.main;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.purchasemanagement.purchaseplan.vo.PurchasePlanVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.OtherFilesVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.TenderNoticeVO;
import org.evlaren.web.template.main.VoucherWithAttachmentMain;

/**
 * 下发文件实现
 */
public class OtherFileStickMain extends VoucherWithAttachmentMain implements IOtherFileStickMain {

	public String getDetailProperty() {
		return "otherFilesLine";
	}

	public void changeTenderNotice() {
		this.setUiEvent(true);
		StringBuffer sb = new StringBuffer();
		OtherFilesVO tnvo = (OtherFilesVO) this.getValueObject();
		TenderNoticeVO vo = tnvo.getSignboard();
		if (vo == null) {
			// With no signboard the reply is " ^ ^"; otherwise it is "tenderName^planName", or
			// just "tenderName^" when there is no purchase plan.
			sb.append(" ").append("^").append(" ").append("^");
		} else {
			sb.append(vo.getTenderName());
			sb.append("^");
			PurchasePlanVO ppvo = vo.getPurchasePlan();
			if (ppvo != null) {
				sb.append(ppvo.getName());
			}
		}
		this.addInitData("returnValue", sb.toString());
	}

	@Override
	public void setQeruySchemeParam() throws BfpException {
		this.setUiEvent(true);
		this.setUiEvent(true);
		String component = getParameter("component");
		// Only the signboard component gets the project-scoped prompt; any other component falls
		// back to the base query setup.
		if (component != null && component.equals("signboard")) {
			if (((OtherFilesVO) this.getValueObject()).getProject() == null) {
				// returnValue is set before the exception is thrown when the project is empty.
				this.addInitData("returnValue", "true");
				throw new BizException("项目不能为空");
			} else {
				Map params = new HashMap();
				params.put("project", ((OtherFilesVO) this.getValueObject()).getProject());
				getBfpActivityContext().put("promptParam", params);
			}
		} else {
			super.setQeruySchemeParam();
		}
		this.addInitData("returnValue", "true");
	}
	
	@Override
	public void remove(IBfpValueObject bfpValueObject) throws BfpException {
		//拟稿状态，可以被删除
		if(bfpValueObject.getStatus()!=3){
			super.remove(bfpValueObject);
		}else{
			throw new BfpException("当前文件为下发文件，不能删除！");
		}
	}
	
	@Override
	public void remove(List valueObjects) throws BfpException {
		// tap counts vouchers before the first one with status 3, and the list is removed only if
		// the loop ran to the end. For example, statuses [1,3,1] stop at tap 1 against a size of 3
		// and throw, while an empty list passes with tap 0.
		int tap = 0;
		for(int i=0;i<valueObjects.size();i++){
			IBfpValueObject bfp = (IBfpValueObject)valueObjects.get(i);
			if(bfp.getStatus()==3){
				break;
			}
			tap++;
		}
		if(valueObjects.size()==tap){
			super.remove(valueObjects);
		}else{
			throw new BfpException("当前文件为下发文件，不能删除！");
		}
	}
}
