/*
 * Header-detail main whose createDetail and modifyDetail actions render mntAttachmentInput instead
 * of the HdMain result; every other action code keeps the HdMain result.
 */
package org.evlaren.web.main;

import org.evlaren.metadata.core.MAction;

public class DataWithAttachmentMain extends HdMain implements IDataWithAttachmentMain {
	public DataWithAttachmentMain(){
		super();
	}
	
	public String getExecActionResult(MAction action){
		if(action.getCode().equals("createDetail"))
			return "mntAttachmentInput";
		else if(action.getCode().equals("modifyDetail"))
			return "mntAttachmentInput";
		else
			return super.getExecActionResult(action);
	}
}
