/*
 * Runs the complete-product voucher page on top of PHdVoucherMain. It sends the "modify" and
 * "showInformation" actions to its own handlers and passes every other action to the superclass.
 * On a company change it looks up the chosen company in the list cached in the activity context.
 * Each new value object starts with today's voucher date, the user's staff as gestor and that
 * staff's department, and is registered as the operated object.
 */
package org.evlaren.salemangement.marketmanager.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.sql.Date;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.salemangement.marketmanager.vo.CompleteProductVO;
import org.evlaren.system.organization.vo.CompanyVO;

public class CompleteProductMain extends PHdVoucherMain implements ICompleteProductMain {

	@Override
	public void execAction(MAction action) throws BfpException {
		// Action codes are matched by exact string, and any code that does not match goes to the
		// inherited dispatcher.
		if ( action.getCode().equals("modify")) {
			modify();
		} else if ( action.getCode().equals("showInformation")) {
			showInformation();
		} else {
			super.execAction(action);
		}
	}
 
	public CompleteProductMain(){
    	super();
    }
    
    @Override
    public void changeCompany() throws BfpException{
	   //设置页面请求控件，更新页面控件
       setUiEvent(true);
       
       // An empty or missing company oid leaves the current company unchanged.
       String companyoid = getParameter("company");
       if ( !StringUtils.isEmpty(companyoid) ){
    	   // The company is looked up in the "company" list from the cached initial data, not
    	   // queried. If the map or list is missing, or no CompanyVO has a matching oid,
    	   // setCompany is not called.
    	   Map initialdata = (Map) getBfpActivityContext().get("initialData");
    	   if ( initialdata != null ){
    		   List list = (List) initialdata.get("company");
    		   CompanyVO company = null;
    		   if ( list != null ){
    			   for ( Object item : list ){
    				   if ( item instanceof CompanyVO && companyoid.equals(((CompanyVO) item).getOid()) ){
    					   company = (CompanyVO) item;
    					   break;
    				   }
    			   }
    		   }
    		   if ( company != null ){
    			   setCompany(company);
    		   }
    	   }
       }
    
    }
    
    @Override
	public void changeProject() throws BfpException {
		super.changeProject();
		CompleteProductVO vo = (CompleteProductVO) this.getValueObject();
		// After the superclass handles the new project, the current value object is registered
		// again so the page keeps operating on it.
		this.enrollOprValueObject(vo);
	}

	@Override
	protected IBfpValueObject createNewValueObject() throws org.evlaren.core.exception.BfpException{
    	CompleteProductVO vo = (CompleteProductVO)super.createNewValueObject();
    	vo.setVoucherDate(new Date(System.currentTimeMillis()));
		vo.setGestor(this.getUser().getStaff());
		// The department is null when the user has no staff record, and gestor then holds that
		// same null staff.
		vo.setDepartment(getUser().getStaff() != null ? getUser().getStaff().getDepartment() : null);
    	enrollOprValueObject(vo);
		// The object is published under "oprValueObject" so the page binds to it.
		addInitData("oprValueObject",vo);
    	return vo;
    }



}
