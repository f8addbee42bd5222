/*
 * Backs the borrow-registration screen. create loads the linked borrow application by its oid and
 * shows the borrow-type label. modify and showInformation show the same label and, depending on
 * the "type" request parameter, prefill the borrow or return details from the current user and
 * time. borrow and returnBack are UI checks that report through "returnValue" whether the current
 * record can be borrowed or returned.
 */
package org.evlaren.documentmanagement.ag_documentmanagement.main;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.BorrowAppVO;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.BorrowRegistVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.web.template.main.GeneralBasicDataMain;

public class BorrowRegistMain extends GeneralBasicDataMain implements IBorrowRegistMain {

	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	@Override
	public String getExecActionResult(MAction action) {
		return super.getExecActionResult(action);
	}
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)throws BfpException{
		BorrowRegistVO brv = (BorrowRegistVO)bfpValueObject;
		// The name becomes the current epoch time in milliseconds as decimal text, for example
		// 1712 ms gives "1712".
		brv.setName(System.currentTimeMillis()+"");
		brv.setName(System.currentTimeMillis()+"");
		return super.save(brv);
	}
	
	@Override
	public void modify()throws BfpException{
		super.modify();
		this.initBorrowTypeStr();
	}
	
	 @Override
	 public void showInformation() throws BfpException{
			super.showInformation();
			this.initBorrowTypeStr();
	}
	 
	 public void initBorrowTypeStr(){
			BorrowRegistVO brv = (BorrowRegistVO)this.getValueObject();
			String borrowTypeStr = "";
			// The label comes from the linked application's type, not from the registration
			// itself; without a linked application it stays empty.
			if(brv.getBorrowApp() != null){
				switch(brv.getBorrowApp().getBorrowType()){
					case 1:
						borrowTypeStr = "实物复印";
						break;
					case 2:
						borrowTypeStr = "实物借出";
						break;
					case 3:
						borrowTypeStr = "实物阅览";
						break;
					case 4:
						borrowTypeStr = "电子文档借阅";
						break;
				}
			}
			this.addInitData("borrowTypeStr", borrowTypeStr);
			// "borrow" stamps the current staff as borrower with today's date, and "returnBack"
			// stamps today's return date and the handler. Any other value adds no "type" init
			// data.
			String type = getParameter("type");
			if("borrow".equals(type)){
				this.addInitData("type", "borrow");
				brv.setBorrowPeople(this.getUser().getStaff());
				brv.setBorrowDate(new Date(System.currentTimeMillis()));
			}else if("returnBack".equals(type)){
				this.addInitData("type", "returnBack");
				brv.setReturnDate(new Date(System.currentTimeMillis()));
				brv.setGestor(this.getUser().getStaff());
			}
		}
	 
	 public void returnBack() throws BfpException{
		 this.setUiEvent(true);
		 BorrowRegistVO brv = (BorrowRegistVO)this.getCurrentValueObject();
		 // The reply is false when the record is already returned or was never borrowed, and true
		 // otherwise, including when no record is selected.
		 if(brv != null && (brv.getReturnDate() != null || brv.getBorrowDate() == null)){
			 this.addInitData("returnValue", false);
		 }else{
			 this.addInitData("returnValue", true);
		 }
	 }
	 
	 public void borrow() throws BfpException{
		 this.setUiEvent(true);
		 BorrowRegistVO brv = (BorrowRegistVO)this.getCurrentValueObject();
		 // The reply is false only for a selected record that already has a borrow date.
		 if(brv != null && brv.getBorrowDate() != null){
			 this.addInitData("returnValue", false);
		 }else{
			 this.addInitData("returnValue", true);
		 }
	 }
	@Override
	public List find(MQueryScheme queryScheme) throws BfpException {
		return super.find(queryScheme);
	}
	
	@Override
	public void create() throws BfpException{
		super.create();
		BorrowRegistVO brv = (BorrowRegistVO)this.getValueObject();
		String appOid = brv.getBorrowAppOid();
		// A null or empty oid skips the lookup, and a missing application leaves borrowApp as the
		// inherited create set it.
		if(appOid != null && !"".equals(appOid)){
			List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
			serviceParamList.add(new ServiceParam("BorrowAppVO",String.class));
			serviceParamList.add(new ServiceParam(appOid,String.class));
			BorrowAppVO bav = (BorrowAppVO) this.InvokeCtrlService("findByPrimaryKey", serviceParamList);
			if(bav != null){
				brv.setBorrowApp(bav);
			}
		}
		// This is the same type-to-label mapping as initBorrowTypeStr, but here the "type"
		// parameter is not handled.
		String borrowTypeStr = "";
		if(brv.getBorrowApp() != null){
			switch(brv.getBorrowApp().getBorrowType()){
				case 1:
					borrowTypeStr = "实物复印";
					break;
				case 2:
					borrowTypeStr = "实物借出";
					break;
				case 3:
					borrowTypeStr = "实物阅览";
					break;
				case 4:
					borrowTypeStr = "电子文档借阅";
					break;
			}
		}
		this.addInitData("borrowTypeStr", borrowTypeStr);
		// The registration is published so the form binds to the record with the application
		// attached.
		this.addInitData("oprValueObject", brv);
	}
	
}
