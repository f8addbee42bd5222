/*
 * Controls an implementation voucher with attachments. It keeps the header's file flag and status
 * in step with attachment edits and chooses result pages. When showInformation runs, execAction
 * records a showInfo marker in the activity context. getExecActionResult reads that marker, or a
 * show parameter, to send attachment requests to a read-only view. Saving a detail sets the file
 * flag; removing the last live attachment clears it.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;
import com.fennorex.ris.util.BfpBeanUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ImplementationVO;

/**
 * <p>
 * Implementation模型的主控制器
 * </p>
 */
public class ImplementationMain extends PVoucherWithAttachmentMain implements IImplementationMain {
    /**
     * 获取明细JSONTABLE代理
     */
    public String getDetailProperty() {
        return "implementationLine";
    }
    
    public void execAction(MAction action) throws BfpException{
		// The marker is cleared once any other action from the current activity's action list
		// runs; actions not in that list leave it in place.
		Object flag = this.getBfpActivityContext().get("showInfo");
		if (flag!= null){
			MActivity mactivty = getMActivity();
			List<MActivityAction> list = mactivty.getMActivityActionList();
			for (MActivityAction ma:list){
				if (ma.getMAction().getCode().equals(action.getCode())&& !action.getCode().equals("showInformation")){
					this.getBfpActivityContext().remove("showInfo");	
					break;
				}
			}
		}
		if (action.getCode().equals("showInformation")){
			// Only the marker's presence is tested later, never its value.
			this.getBfpActivityContext().put("showInfo", true);
		}
    	super.execAction(action);
	}
	/**
     * 保存一条明细
     *
     * @param detailValueObject 一条明细对象
     */
    public void saveDetail(IDetailValueObject detailValueObject) throws BfpException {
    	  super.saveDetail(detailValueObject);
    	  ImplementationVO im = (ImplementationVO) this.getValueObject();
    	  // Any saved detail marks the header as having files. Status 1 is kept; any other status
    	  // becomes 2.
    	  im.setFile(true);
    	  if(im.getOprStatus()!=1)
    	  im.setOprStatus((short) 2);
    }

    /**
     * 删除一条明细
     *
     * @throws BfpException ex
     */
    public void removeDetail() throws BfpException {
       super.removeDetail();
       ImplementationVO im = (ImplementationVO) this.getValueObject(); 
       // Attachments with status 3 are not counted. E.g. two attachments with one at status 3
       // leave one live one and the flag unchanged; all at status 3, or none at all, clear the
       // flag.
       Collection tasks =(Collection) BfpBeanUtils.getValueByProperty(im, "attachments");
       List list = new ArrayList();
       if(tasks!=null && tasks.size()>0){
       	for(Iterator iter = tasks.iterator();iter.hasNext();){
       		BfpValueObject valueObejct = (BfpValueObject)iter.next();
       		if(valueObejct.getOprStatus()==3)
       			continue;
       		else
       			list.add(valueObejct);
       	}
       }
       if(list.size()==0){
       	im.setFile(false);
       }
       if(im.getOprStatus()!=1)
       	im.setOprStatus((short) 2);
    }

	/**
	 * 重写：动作执行后的转向处理
	 * @param action 动作
	 * @return 执行结果
	 */
	public String getExecActionResult(MAction action) {	
		String property = getParameter("property");		
		// Attachment requests go to attachmentView while the marker is set or a show parameter is
		// present. This check runs before any action-code check.
		if(property!=null&&property.equals("attachments")&&(getBfpActivityContext().get("showInfo")!=null||this.getParameter("show")!=null)){
			return "attachmentView";
		}else if(action.getCode().equals("createDetail")||action.getCode().equals("modifyDetail")){
		    // Detail create or modify on a named non-attachment property picks a page by suffix,
		    // e.g. implementationLine gives mntDetailInputimplementationLine. The attachments
		    // property, or no property, gives mntDetailInitial.
		    if(property!=null&&!property.equals("attachments"))
		        return "mntDetailInput"+property;
			return "mntDetailInitial";
		}
		else if(action.getCode().equals("download")){
			// Download returns none, so no page is sent.
			return "none";
		}
		else{
			return super.getExecActionResult(action);	
		}
	}
	/**
	 * 点击明细上传之后跳上传页面 用初始化方法获取值
	 * @throws BfpException
	 */
	public void initialDetail() throws BfpException{
		// With a show parameter, the current object is sent as oprValueObject and registered, and
		// show=true is added, before the parent initialization runs.
		if(this.getParameter("show")!=null){
			IBfpValueObject valueObject = this.getCurrentValueObject();
			this.addInitData("oprValueObject", valueObject);
			this.enrollOprValueObject(valueObject);
	    	this.addInitData("show", true);
		}
		super.initialDetail();
	}
}
