/*
 * Handles a supply-recognition voucher whose detail lines live in the supplyRecognitionLine
 * collection. New vouchers are pre-filled with the current user's staff record, department and
 * today's date. The UI-event methods mark the request as a UI event and update the voucher held by
 * the base class. They publish results through addInitData under "oprValueObject" and
 * "returnValue". setSupplyVO adds one line per newly selected supply item, skipping items already
 * present and numbering new lines after the highest existing index.
 */
package org.evlaren.costmanagement.supplymanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.opensymphony.xwork.ActionContext;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.DetailValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyRecognitionLineVO;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyRecognitionVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.officesystem.supplymanagement.vo.SupplyVO;
import org.evlaren.system.organization.vo.StaffVO;

public class SupplyRecognitionMain extends PHdVoucherMain implements ISupplyRecognitionMain{

	/**
	 * Both detail getters return the same property name, the one initialDetail and setSupplyVO
	 * work on.
	 */
	public String getDetailProperty() {
		return "supplyRecognitionLine";
	}
	public String getEditDetailProperty() {
		return "supplyRecognitionLine";
	}
	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
		
	}

	@Override
	public String getExecActionResult(MAction action) {
		
		// The showInformation action maps to its own result name; every other action keeps the
		// base result.
		if ("showInformation".equals(action.getCode())){
			return "showInformation";
		} 
		
		return super.getExecActionResult(action);
	}
	
	@Override
	public List find(MQueryScheme queryScheme) throws BfpException {
		return super.find(queryScheme);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void initialDetail() throws BfpException {
		super.initialDetail();
		
		// A missing property parameter is treated as empty, so no filtering happens.
		String propertyStr = this.getParameter("property") == null ? "" : this.getParameter("property").toString();
		if (StringUtils.isNotEmpty(propertyStr)) {
			if ("supplyRecognitionLine".equals(propertyStr)) {
				// Works on an ArrayList copy of the detail table data from the value stack, drops
				// lines whose oprStatus is 3, and publishes the filtered copy as
				// "detailTableData".
				Collection dataList = (Collection) ActionContext.getContext().getValueStack().findValue("model.detailTableData");		
				if (dataList != null) {
					List detailTableData = new ArrayList(dataList);
					for (Iterator it = detailTableData.iterator(); it.hasNext();) {
						DetailValueObject line = (DetailValueObject) it.next();
						if ((line != null) && (line.getOprStatus() == 3)) {
							it.remove();
							}
					}
					this.addInitData("detailTableData", detailTableData);
				}
			}
		}
	}
	
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		SupplyRecognitionVO supply=(SupplyRecognitionVO)super.createNewValueObject();

		// Defaults are filled only when the new voucher, the user and the user's staff record all
		// exist; otherwise the object is returned as the base class built it.
		if (supply != null && this.getUser() != null && this.getUser().getStaff() != null) {

			StaffVO svo = this.getUser().getStaff();
			if (svo != null) {
				supply.setGestor(svo);
				supply.setApplicant(svo);
				// The department is set only when the staff member has one.
				if (svo.getDepartment() != null) supply.setApplicationDivision(svo.getDepartment());
				// Both the application date and the voucher date are set to the current time as
				// java.sql.Date.
				supply.setApplicationDate(new Date(System.currentTimeMillis()));
				supply.setVoucherDate(new Date(System.currentTimeMillis()));
			}
		}
		return supply;
	}
	
	@Override
	public void create() throws BfpException {
		super.create();

	}
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		IBfpValueObject as = bfpValueObject;
		return super.save(as);
	}
	
	@Override
	public void modify() throws BfpException {
		super.modify();
	}
	
	@Override
	public void showInformation() throws BfpException {
		super.showInformation();
	}

	/**
	 * When the chosen contract has a party B, copies it into contractPart and returns its name;
	 * clearing the contract clears contractPart. A contract without party B changes nothing and
	 * publishes nothing.
	 */
	public void getContract() throws BfpException {
		this.setUiEvent(true);
		SupplyRecognitionVO supply=(SupplyRecognitionVO)this.getValueObject();
		ContractVO cont = supply.getContract();
		if (cont != null) {
			if(cont.getPartB()!=null){
				supply.setContractPart(cont.getPartB());//回填合同乙方
				this.addInitData("oprValueObject", supply);
				this.addInitData("returnValue", cont.getPartB().getName());
		}
		} else {
			supply.setContractPart(null);
		}
	}
	
	/**
	 * Same pattern for the applicant: their department fills applicationDivision and its name is
	 * returned; clearing the applicant clears the division.
	 */
	public void getStaffVO() throws BfpException {
		this.setUiEvent(true);
		SupplyRecognitionVO supply=(SupplyRecognitionVO)this.getValueObject();
		StaffVO sta = supply.getApplicant();
		if (sta != null) {
			if(sta.getDepartment()!=null){
				supply.setApplicationDivision(sta.getDepartment());//回填申请部门
				this.addInitData("oprValueObject", supply);
				this.addInitData("returnValue", sta.getDepartment().getName());
		}
		} else {
			supply.setApplicationDivision(null);
		}
	}
	
	
	@SuppressWarnings("unchecked")
	public void setSupplyVO() throws BfpException{
		this.setUiEvent(true);
		
		SupplyRecognitionVO vo = (SupplyRecognitionVO)this.getValueObject();
		
		if(vo != null){		
			String oid = this.getParameter("oid");
		
			if(StringUtils.isNotEmpty(oid)){
					
				Collection<SupplyRecognitionLineVO> coll = vo.getSupplyRecognitionLine();
				if(coll == null) coll=new LinkedHashSet<SupplyRecognitionLineVO>();
				
				// The last character is dropped before splitting, so the parameter is expected to
				// end with a separator, e.g. "a,b," gives ["a","b"].
				oid = oid.substring(0,oid.length() - 1);
				String[] selectoids = oid.split(",");
				String oids = "";	
				for (int i = 0; i < selectoids.length; i++) {
					
					// A selected oid already used as the code of an existing line is skipped; the
					// rest are gathered as quoted, comma-separated values with single quotes
					// doubled, e.g. a and b give 'a','b',.
					if(coll.size()>0){
					
						boolean chong = false;
						Iterator it = coll.iterator();
						while(it.hasNext()){
							SupplyRecognitionLineVO row = (SupplyRecognitionLineVO)it.next();
							
							if(row.getCode() != null && selectoids[i].equals(row.getCode().getOid())){
								chong = true;
							}
						}
						if(!chong){
							oids += "'" + selectoids[i].replace("'", "''") + "',";
						}
					}else{
						oids += "'" + selectoids[i].replace("'", "''") + "',";
					}
				}
				
				// Numbering starts from the larger of the line count and the highest existing
				// index, e.g. three lines indexed 1, 2 and 5 give i = 5, so new lines get 6, 7 and
				// so on.
				int i = coll.size();

				Iterator it = coll.iterator();
				while(it.hasNext()){
					SupplyRecognitionLineVO row = (SupplyRecognitionLineVO)it.next();
					
					if(row.getIndex()>i){
						i = row.getIndex();
					}				
				}
				
			
				if(StringUtils.isNotEmpty(oids)){
					// Removes the trailing comma left by the loop so the list fits the HQL in
					// clause.
					oids = oids.substring(0,oids.length() - 1);
					
					List<SupplyVO> supplyList = findSupplyVOByOids(oids);
					
					if(supplyList != null){
						for(SupplyVO supply : supplyList){
							SupplyRecognitionLineVO line = null;
							if (line == null) {
								// Each line is created by the base class for the detail class and
								// linked to the voucher before its fields are copied from the
								// supply item.
								line = (SupplyRecognitionLineVO)createNewDetailValueObject(getDetailMClass());
								line.setParent(vo);
							} 
							
							line.setCode(supply);
							line.setName(supply.getName());									
							line.setMeasureUnits(supply.getMeasureUnits());
							line.setSupplytype(supply.getSupplyType());
							line.setSpecification(supply.getSpecification());
							line.setBrand(supply.getBrand());							
							i++;
							line.setIndex(i);							
							coll.add(line);							
						}
					}
					// Setting the collection back matters when a new LinkedHashSet was created
					// above for a voucher that had none.
					vo.setSupplyRecognitionLine(coll);
				}
			}		
		}
		
		// returnValue is "true" even when no line was added.
		String result = "true";
		this.addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		this.addInitData("returnValue", result);
		
	}
	
	/**
	 * Expects an already quoted, comma-separated oid list as built by setSupplyVO; null or empty
	 * input returns null without querying.
	 */
	public List<SupplyVO> findSupplyVOByOids(String selectoids){
		if(selectoids == null || "".equals(selectoids)){
			return null;
		}else{			
			BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",this.getLoginNo());
		
			String hql = " from SupplyVO vo where vo.oid in (" + selectoids + ") ";			
			List<SupplyVO> list = (List<SupplyVO>)dao.findByHQL(hql);
			return list;
		}
	}
	
	@Override
	public void setQeruySchemeParam() throws BfpException {
		this.setUiEvent(true);

		String component = this.getParameter("component");
		SupplyRecognitionVO vo=(SupplyRecognitionVO)this.getValueObject();
		
		// For the contract prompt, restricts contracts to the voucher's project through a custom
		// where-clause, adding nothing when there is no project; other components go to the base
		// class.
		if (component.equals("contract") ) {
			if (vo.getProject() != null) {
				String projects = vo.getProject().getOid();
				if (projects != null) {
					projects = projects.replace("'", "''");
				}

				String hql = " and ContractVO.project.oid in ('" + projects + "')";
				this.getBfpActivityContext().put("promptParamCustomWhere", hql);
			}
		} else {
			super.setQeruySchemeParam();
		}
		
		// Reports true to the UI on both branches.
		this.addInitData("returnValue", Boolean.valueOf(true));
	}
}
