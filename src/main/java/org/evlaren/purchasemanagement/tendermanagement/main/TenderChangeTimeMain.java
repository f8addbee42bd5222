/*
 * Drives a voucher that changes the tender end time of a purchase programme, on top of
 * PHdVoucherMain. create reads purchaseProgrammeOid and an optional version from the request,
 * loads the programme, fills a new TenderChangeTimeVO and copies the old end time from the
 * matching OutMarkedContorlVO row. checkActivityCreate and tenderChangeTime_remove apply the same
 * guard before acting. A programme oid is required, the verifyPurchaseProcess service must return
 * false for "SendMarkedStick", and an existing voucher's programme must have no technical or
 * business tender opened. Results reach the UI through init data keys such as oprValueObject,
 * PurchaseProgrammeName and returnValue.
 */
package org.evlaren.purchasemanagement.tendermanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.purchasemanagement.basismaterial.main.PurchaseSettingUtil;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.TenderChangeTimeVO;

public class TenderChangeTimeMain extends  PHdVoucherMain implements ITenderChangeTimeMain{
	/**
	 * After the base handling, and only when init data already holds oprValueObject, the linked
	 * programme's need name is published as PurchaseProgrammeName; with no VO or no programme
	 * nothing is added.
	 */
	public void onExecute(MAction action) throws BfpException{
		super.onExecute(action);
		if(hasInitData("oprValueObject")){
			TenderChangeTimeVO vo=(TenderChangeTimeVO)getValueObject();
			if(vo!=null&&vo.getPurchaseProgramme()!=null){
				addInitData("PurchaseProgrammeName", vo.getPurchaseProgramme().getNeedName());
			}
		}
	}

	public void execAction(MAction action) throws BfpException{
		super.execAction(action);
	}

	/**
	 * Maps the showInformation action code to a result of the same name; every other code falls
	 * back to the base mapping.
	 */
	public String getExecActionResult(MAction action){
		if("showInformation".equals(action.getCode())){
			return "showInformation";
		}
		return super.getExecActionResult(action);
	}
	
	public void create() throws BfpException{
        String purchaseProgramme=this.getParameter("purchaseProgrammeOid");
        if(StringUtils.isEmpty(purchaseProgramme)){
        	throw new BfpException("未指定采购方案！");
        }
        // The company is set from the loaded programme before super.create() runs, and only after
        // that is the new VO fetched and filled in.
        PurchaseProgrammeVO mvo=(PurchaseProgrammeVO)findByPrimaryKey("PurchaseProgrammeVO", purchaseProgramme);	    
        setCompany(mvo.getCompany());
        super.create();
        TenderChangeTimeVO vo=(TenderChangeTimeVO)getValueObject();
        vo.setGestor(getUser().getStaff());
        // The voucher date is the current moment, held as a java.sql.Date.
        Date d=new Date(System.currentTimeMillis());
        vo.setVoucherDate(d);
        vo.setPurchaseProgramme(mvo);
        vo.setCompany(mvo.getCompany());
        vo.setProject(mvo.getProject());
        // Version defaults to 1; a version parameter such as "2" is parsed with Integer.valueOf,
        // and a non-numeric value throws NumberFormatException.
        int version=1;
        if(this.getParameter("version")!=null)
        {
        	version= Integer.valueOf(this.getParameter("version").toString());
        }
        vo.setVersion(version);    
	    // The programme oid is bound to the single ? placeholder while the int version is appended
	    // to the text, so version 2 ends the query with " and OutMarkedContorlVO.version=2"; each
	    // row comes back as [oid, sendMarkedTime].
	    String hql = new StringBuilder("select OutMarkedContorlVO.oid,OutMarkedContorlVO.sendMarkedTime from OutMarkedContorlVO OutMarkedContorlVO where OutMarkedContorlVO.purchaseProgramme.oid=?")
			.append(" and OutMarkedContorlVO.version=")
			.append(version).toString();
		List hqlParamList = new ArrayList();
		hqlParamList.add(new ServiceParam(hql, String.class));
		hqlParamList.add(new ServiceParam(new Object[]{purchaseProgramme}, Object[].class));
		List rs = (List)this.InvokeCtrlService("findByHQL", hqlParamList);		
		// Only the first row is used, and its sendMarkedTime becomes the old tender end time; with
		// no rows oldtenderEndTime stays unset.
		if (CollectionUtils.isNotEmpty(rs)) {
		      Object[] row = (Object[])rs.get(0);
		      Timestamp oldtenderEndTime=(Timestamp)row[1];
		      vo.setOldtenderEndTime(oldtenderEndTime);		      
		}
	      // Company and project components are registered with two true flags, then the VO is
	      // enrolled, published as oprValueObject and its company enrolled before the edit UI is
	      // initialised.
	      enrollComponentStatus("model.oprValueObject.company", true, true);
	      enrollComponentStatus("model.oprValueObject.project", true, true);
	      enrollOprValueObject(vo);
	      this.addInitData("oprValueObject", vo);
	      enrollCompany(vo.getCompany());
	      this.setContinueSave();
	      initEditUI();
	}
	
	/**
	 * Pre-check for the create activity; returnValue is set to "true" only when none of the guards
	 * below throws.
	 */
	public void checkActivityCreate() throws BfpException{
		this.setUiEvent(true);
		String ppOid = getParameter("purchaseProgrammeOid");
		if(StringUtils.isEmpty(ppOid)){
			throw new BfpException("采购方案不能为空!");
		}
		PurchaseProgrammeVO PurchaseProgramme = ((PurchaseProgrammeVO)this.findByPrimaryKey("PurchaseProgrammeVO", ppOid));
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(PurchaseProgramme, PurchaseProgrammeVO.class));
		paramList.add(new ServiceParam("SendMarkedStick", String.class));
		// A true result from verifyPurchaseProcess for the SendMarkedStick step aborts with the
		// message that tender sending has not been entered.
		boolean falg = ((Boolean)this.InvokeCtrlService("verifyPurchaseProcess", paramList)).booleanValue();
		if(falg){
			throw new BfpException("发标没有录入,请核实!");
		}	
		String oid=getParameter("oid");
		TenderChangeTimeVO vo=(TenderChangeTimeVO)this.findByPrimaryKey("TenderChangeTimeVO", oid);
		// When the oid names no voucher, or one without a programme, the opened-tender checks are
		// skipped and the check passes.
		if (vo == null || vo.getPurchaseProgramme() == null){}
		else{
			// checkFailMarked runs first; then, using the voucher's own version, either a
			// technical or a business tender opening for that programme and version blocks the
			// action.
			PurchaseSettingUtil.getInstance().checkFailMarked(vo);
			int version = 1;
			version = (vo == null) ? 1 : vo.getVersion();
			if ((PurchaseSettingUtil.getInstance().istechnologyTender(ppOid, version)) || 
						PurchaseSettingUtil.getInstance().isbusinessTender(ppOid, version))
				throw new BfpException("已开标，不允许该操作!");
		}
		this.addInitData("returnValue",("true"));
	}
	
	public void modify() throws BfpException{
		super.modify();
	}

	public void showInformation() throws BfpException{
		super.showInformation();
	}
	
	/**
	 * Deletes a tender change time voucher after the same guards as checkActivityCreate; when no
	 * matching voucher exists nothing is removed, yet returnValue is still "true".
	 */
	public void tenderChangeTime_remove() throws BfpException{       
		this.setUiEvent(true);
		String ppOid = getParameter("purchaseProgrammeOid");
		if(StringUtils.isEmpty(ppOid)){
			throw new BfpException("采购方案不能为空!");
		}
		PurchaseProgrammeVO PurchaseProgramme = ((PurchaseProgrammeVO)this.findByPrimaryKey("PurchaseProgrammeVO", ppOid));
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(PurchaseProgramme, PurchaseProgrammeVO.class));
		paramList.add(new ServiceParam("SendMarkedStick", String.class));
		boolean falg = ((Boolean)this.InvokeCtrlService("verifyPurchaseProcess", paramList)).booleanValue();
		if(falg){
			throw new BfpException("发标没有录入,请核实!");
		}	
		String oid=getParameter("oid");
		TenderChangeTimeVO vo=(TenderChangeTimeVO)this.findByPrimaryKey("TenderChangeTimeVO", oid);
		if (vo == null || vo.getPurchaseProgramme() == null){}
		else{
			PurchaseSettingUtil.getInstance().checkFailMarked(vo);
			int version = 1;
			version = (vo == null) ? 1 : vo.getVersion();
			if ((PurchaseSettingUtil.getInstance().istechnologyTender(ppOid, version)) || 
					PurchaseSettingUtil.getInstance().isbusinessTender(ppOid, version))
				throw new BfpException("已开标，不允许该操作!");
			// The voucher gets oprStatus 3 and is passed to the remove controller service typed as
			// IBfpValueObject.
			vo.setOprStatus((short)3);
			paramList = new ArrayList();
		    ServiceParam param = new ServiceParam();
		    param.setParam(vo);
		    param.setParamType(IBfpValueObject.class);
		    paramList.add(param);
		    this.InvokeCtrlService("remove", paramList);
		}
		this.addInitData("returnValue",("true"));	
	}
	
	public void remove(IBfpValueObject bfpValueObject) throws BfpException{
		super.remove(bfpValueObject);
	}

	public IBfpValueObject tempSave(IBfpValueObject bfpValueObject) throws BfpException{
		return super.tempSave(bfpValueObject);
	}

	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException{
		return super.save(bfpValueObject);
	}
	
}
