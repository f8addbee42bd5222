package org.evlaren.salemangement.commissionmanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.salemangement.commissionmanagement.vo.InternalCommissionCalcDetailLineVO;
import org.evlaren.salemangement.commissionmanagement.vo.InternalCommissionCalcLineVO;
import org.evlaren.salemangement.commissionmanagement.vo.InternalCommissionCalcRewardLineVO;
import org.evlaren.salemangement.commissionmanagement.vo.InternalCommissionCalcSettledLineVO;
import org.evlaren.salemangement.commissionmanagement.vo.InternalCommissionCalcTotalLineVO;
import org.evlaren.salemangement.commissionmanagement.vo.InternalCommissionCalcVO;

/**
 * Main controller for internal commission calculations.
 * Line status values used here: 1 = newly added, 3 = deleted.
 */
public class InternalCommissionCalcMain extends PHdVoucherMain implements IInternalCommissionCalcMain{
	
	public void internalCommissionCalcLine_delete() throws BfpException {
		String oid = getParameter("oid");
		if(StringUtils.isEmpty(oid)){
			return;
		}
		InternalCommissionCalcVO vo = (InternalCommissionCalcVO)this.getValueObject();
		Collection<InternalCommissionCalcLineVO> coll = vo.getInternalCommissionCalcLine();
		Collection<InternalCommissionCalcDetailLineVO> coll2 = vo.getInternalCommissionCalcDetailLine();
		Collection<InternalCommissionCalcSettledLineVO> coll3 = vo.getInternalCommissionCalcSettledLine();
		List deleteSettledOids = new ArrayList();
		int index = 1;
		if(coll != null && !coll.isEmpty()){
			// Work on a sorted copy so surviving lines are renumbered in orderIndex order; the
			// copy is written back as a new LinkedHashSet, keeping that order.
			List<InternalCommissionCalcLineVO> datasLine = new ArrayList<InternalCommissionCalcLineVO>(coll);
			CollectionUtils.sort(datasLine, "orderIndex");
			List listLine = new ArrayList();
			index =1;
			for(Iterator it = datasLine.iterator();it.hasNext();){
				InternalCommissionCalcLineVO item = (InternalCommissionCalcLineVO)it.next();
				if(item.getOid().equals(oid)){ 
					if(item.getOprStatus() == 1){
						// A line that was only added in this session is dropped outright; a
						// persisted line is kept with status 3 so the delete can still reach the
						// store.
						it.remove();
					}else{
						item.setOprStatus((short) 3);
						listLine.add(item);
					}
				}else{
					// Only lines not being deleted get a new index, so kept lines are numbered 1,
					// 2, 3 without gaps, e.g. deleting the second of three leaves indexes 1 and 2.
					item.setIndex(index++);
					listLine.add(item);
				}
			}
			vo.setInternalCommissionCalcLine(new LinkedHashSet(listLine));
		}
		
		if(coll2 != null && !coll2.isEmpty()){ 
			List<InternalCommissionCalcDetailLineVO> datasDetail = new ArrayList<InternalCommissionCalcDetailLineVO>(coll2);
			CollectionUtils.sort(datasDetail, "orderIndex");
			List listDetail = new ArrayList();
			index =1;
			for(Iterator it = datasDetail.iterator();it.hasNext();){
				InternalCommissionCalcDetailLineVO item = (InternalCommissionCalcDetailLineVO)it.next();
				// Detail lines belong to the deleted commission line through their commission
				// reference; their oids are collected so the settled lines hanging off them can be
				// removed next.
				if(item.getCommissionOid().getOid().equals(oid)){ 
					deleteSettledOids.add(item.getOid());
					if(item.getOprStatus() == 1){
						it.remove();
					}else{
						item.setOprStatus((short) 3);
						listDetail.add(item);
					}
				}else{
					item.setIndex(index++);
					listDetail.add(item);
				}
			}
			vo.setInternalCommissionCalcDetailLine(new LinkedHashSet(listDetail));
		}
		
		// This pass must run after the detail loop, since deleteSettledOids is only filled there.
		if(coll3 != null && !coll3.isEmpty()){
			for(Iterator it = coll3.iterator();it.hasNext();){
				InternalCommissionCalcSettledLineVO item = (InternalCommissionCalcSettledLineVO)it.next();
				for(Iterator ds = deleteSettledOids.iterator();ds.hasNext();){
					String deleteOid = (String)ds.next();
					if(item.getCalcDetailOid().equals(deleteOid)){
						if(item.getOprStatus() == 1){
							it.remove();
						}else{
							item.setOprStatus((short) 3);
						}
						// Each settled line matches at most one detail oid, so the inner search
						// stops at the first hit.
						break;
					}
				}
			}
		}
		// Renumbering skips lines marked 3 but still sees lines with other statuses, so indexes
		// stay dense among visible rows.
		index = 1;
		if(coll3 != null && !coll3.isEmpty()){
			for(Iterator<InternalCommissionCalcSettledLineVO> it = coll3.iterator();it.hasNext();){
				InternalCommissionCalcSettledLineVO item = it.next();
				if(item.getOprStatus() != 3){
					item.setIndex(index++);
				}
			}
		}
		// Totals and rewards are derived from the remaining lines and are recalculated after every
		// removal.
		this.CalcTotalLine();
		this.CalcRewardLine();
		addInitData("returnValue", true);	
	} 
	
	public void internalCommissionCalcRewardLine_create() throws BfpException {
		InternalCommissionCalcVO vo = (InternalCommissionCalcVO)this.getValueObject();
		Collection<InternalCommissionCalcRewardLineVO> coll = vo.getInternalCommissionCalcRewardLine();
		int index = 1;
		// Counts lines not marked deleted, so the new line gets the next visible index; with two
		// live lines and one deleted, the new line gets 3.
		if(coll != null && !coll.isEmpty()){
			for(InternalCommissionCalcRewardLineVO line : coll){
				 if(line.getOprStatus() != 3){
					 index++;
				 }
			}
		}
		Set lines = new LinkedHashSet();
		InternalCommissionCalcRewardLineVO newLine = (InternalCommissionCalcRewardLineVO)createNewDetailValueObject(this.getMClass(new InternalCommissionCalcRewardLineVO().getMClassCode()));
		newLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
		newLine.setIndex(index++);
		newLine.setCreateTime(new Timestamp(System.currentTimeMillis()));
		// Status 1 marks the line as new, so a later remove drops it from the set instead of
		// marking it deleted.
		newLine.setOprStatus((short) 1);
		newLine.setStatus((short) 3);
		newLine.setParent(vo);
		lines.add(newLine);
		// Adds to the existing set when present so lines already loaded are kept; otherwise a
		// one-element set is installed.
		if(vo.getInternalCommissionCalcRewardLine() != null){
			vo.getInternalCommissionCalcRewardLine().add(newLine);
		}else{
			vo.setInternalCommissionCalcRewardLine(lines);
		}
		// This handler returns the string "true" where the others return a boolean.
		addInitData("returnValue", "true");
	}
	
	@SuppressWarnings("unchecked")
	public void internalCommissionCalcRewardLine_remove() throws BfpException {
		String oid = getParameter("oid");
		if(StringUtils.isEmpty(oid)){
			return;
		}
		InternalCommissionCalcVO vo = (InternalCommissionCalcVO)this.getValueObject();
		Collection<InternalCommissionCalcRewardLineVO> coll = vo.getInternalCommissionCalcRewardLine();
		if(coll != null && !coll.isEmpty()){
			// Every line with the matching oid is handled; the loop does not stop at the first
			// match.
			for(Iterator it = coll.iterator();it.hasNext();){
				InternalCommissionCalcRewardLineVO item = (InternalCommissionCalcRewardLineVO)it.next();
				if(item.getOid().equals(oid)){
					if(item.getOprStatus() == 1){
						it.remove();
					}else{
						item.setOprStatus((short) 3);
					}
				}
			}
		}
		// Only rewards are recalculated here; totals do not depend on reward lines in this
		// handler.
		this.CalcRewardLine();
		this.addInitData("returnValue", true);
	}
	
	@SuppressWarnings("unchecked")
	public void internalCommissionCalcSettledLine_delete() throws BfpException {
		String oid = getParameter("oid");
		if(StringUtils.isEmpty(oid)){
			return;
		}
		InternalCommissionCalcVO vo = (InternalCommissionCalcVO)this.getValueObject();
		Collection<InternalCommissionCalcSettledLineVO> coll = vo.getInternalCommissionCalcSettledLine();
		if(coll != null && !coll.isEmpty()){
			for(Iterator it = coll.iterator();it.hasNext();){
				InternalCommissionCalcSettledLineVO item = (InternalCommissionCalcSettledLineVO)it.next();
				if(item.getOid().equals(oid)){
					if(item.getOprStatus() == 1){
						it.remove();
					}else{
						item.setOprStatus((short) 3);
					}
				}
			}
		}
		// Renumbers the remaining visible settled lines after the removal, as in
		// internalCommissionCalcLine_delete.
		int index = 1;
		if(coll != null && !coll.isEmpty()){
			for(Iterator<InternalCommissionCalcSettledLineVO> it = coll.iterator();it.hasNext();){
				InternalCommissionCalcSettledLineVO item = it.next();
				if(item.getOprStatus() != 3){
					item.setIndex(index++);
				}
			}
		}
		// Totals are derived from settled lines, so they must be recalculated after one is
		// removed.
		CalcTotalLine();
		this.addInitData("returnValue", true);
	}

	/**
	 * Settled lines are not listed here, so they are not handled as a detail property by this
	 * list.
	 */
	public String getDetailProperty() {
		return "internalCommissionCalcLine,internalCommissionCalcDetailLine,internalCommissionCalcTotalLine,internalCommissionCalcRewardLine";
	}	
	
	@Override
	public String getEditDetailProperty() {
		return "internalCommissionCalcLine,internalCommissionCalcDetailLine,internalCommissionCalcTotalLine,internalCommissionCalcRewardLine";
	}
	
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		InternalCommissionCalcVO vo =(InternalCommissionCalcVO) super.createNewValueObject();
		vo.setGestor(this.getUser().getStaff());
		vo.setCreator(this.getUser());
		// Department follows the gestor, and stays null when the current user has no staff record.
		vo.setDepartment(vo.getGestor()!=null? vo.getGestor().getDepartment():null);
		vo.setDoCalcReward(true);
		new java.util.Date();
		vo.setCalcEndDate(new Date(System.currentTimeMillis()));
		vo.setTotalPrecisionCalcType((short) 1);
		return vo;
	}

	/**
	 * Clears every derived line list: new lines are dropped and persisted lines are marked 3, so a
	 * later calculation starts from empty lists while the stored rows are still deleted on save.
	 */
	public void changePosition() throws BfpException {
		this.setUiEvent(true);
		// The model is parsed first so the cleared lists are the ones just submitted by the UI.
		this.parseModeal();
		InternalCommissionCalcVO vo = (InternalCommissionCalcVO)this.getValueObject();
		Collection<InternalCommissionCalcLineVO> coll = vo.getInternalCommissionCalcLine();
		Collection<InternalCommissionCalcDetailLineVO> coll2 = vo.getInternalCommissionCalcDetailLine();
		Collection<InternalCommissionCalcTotalLineVO> coll3 = vo.getInternalCommissionCalcTotalLine();
		Collection<InternalCommissionCalcSettledLineVO> coll4 = vo.getInternalCommissionCalcSettledLine();
		if(coll != null && !coll.isEmpty()){
			for(Iterator it = coll.iterator();it.hasNext();){
				InternalCommissionCalcLineVO item = (InternalCommissionCalcLineVO)it.next();
				if(item.getOprStatus() == 1){
					it.remove();
				}else{
					item.setOprStatus((short) 3);
				}
			}
		}
		if(coll2 != null && !coll2.isEmpty()){
			for(Iterator it = coll2.iterator();it.hasNext();){
				InternalCommissionCalcDetailLineVO item = (InternalCommissionCalcDetailLineVO)it.next();
				if(item.getOprStatus() == 1){
					it.remove();
				}else{
					item.setOprStatus((short) 3);
				}
			}
		}
		if(coll3 != null && !coll3.isEmpty()){
			for(Iterator it = coll3.iterator();it.hasNext();){
				InternalCommissionCalcTotalLineVO item = (InternalCommissionCalcTotalLineVO)it.next();
				if(item.getOprStatus() == 1){
					it.remove();
				}else{
					item.setOprStatus((short) 3);
				}
			}
		}
		if(coll4 != null && !coll4.isEmpty()){
			for(Iterator it = coll4.iterator();it.hasNext();){
				InternalCommissionCalcSettledLineVO item = (InternalCommissionCalcSettledLineVO)it.next();
				if(item.getOprStatus() == 1){
					it.remove();
				}else{
					item.setOprStatus((short) 3);
				}
			}
		}
	}

}
