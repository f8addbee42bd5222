/*
 * Manages an internal reward plan document with the same flow as the commission plan handler, but
 * over internalPlanRule, internalLeapingPointRule and inRewardControlStoreRule. addPlanRule and
 * createLeapingPoint append detail lines carrying a generated id, creation time, oprStatus 1,
 * status 3 and a running index that ignores lines at oprStatus 3. afterEditSave derives the reward
 * calculation type from the settle base type and propagates the edited rule's name to its leaping
 * points, marking them oprStatus 3 when the rule becomes type 1.
 */
package org.evlaren.salemangement.commissionmanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.salemangement.commissionmanagement.vo.InternalLeapingPointRuleVO;
import org.evlaren.salemangement.commissionmanagement.vo.InternalPlanRuleVO;
import org.evlaren.salemangement.commissionmanagement.vo.InternalRewardPlanVO;

/**
 * default implement of <code>IInternalRewardPlanMain</code>
 */
public class InternalRewardPlanMain extends PHdVoucherMain implements IInternalRewardPlanMain {

	public String getDetailProperty() {
		return "internalPlanRule,internalLeapingPointRule,inRewardControlStoreRule";
	}
    
	public String getEditDetailProperty() {
		return "internalPlanRule,internalLeapingPointRule,inRewardControlStoreRule";
	}
	/**
	 * Gestor is the current user's staff record; the department is copied from it, or left null
	 * when there is none.
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		InternalRewardPlanVO vo = (InternalRewardPlanVO)super.createNewValueObject();			
		vo.setGestor(this.getUser().getStaff());		
		vo.setCreator(this.getUser());
		vo.setDepartment(vo.getGestor() !=null ? vo.getGestor().getDepartment() : null);
		return vo;
	}
	public void createLeapingPoint() throws BfpException {
		this.setUiEvent(true);
		this.parseModeal();
		String oid = this.getParameter("oid");	
		InternalRewardPlanVO vo = (InternalRewardPlanVO) this.getValueObject();
		this.intoLeapingPointByOids(vo, oid);
		this.addInitData("returnValue", true);
		
	}

	/**
	 * Returns early for an empty oid or an empty rule collection; only matching rules of
	 * commission rule type 2 produce a leaping point.
	 */
	public void intoLeapingPointByOids(InternalRewardPlanVO vo,String oid) throws BfpException {
		if(StringUtils.isEmpty(oid)) {
			return;
		}
		Collection<InternalPlanRuleVO> coll = vo.getInternalPlanRule();
		Collection<InternalLeapingPointRuleVO> coll2 = vo.getInternalLeapingPointRule();
		Set lines = new LinkedHashSet();
		// Start index is one past the count of live leaping points; e.g. two lines at oprStatus 1
		// and one at 3 give index 3.
		int index = 1;
		if(coll2 != null && !coll2.isEmpty()) {
			for(InternalLeapingPointRuleVO line : coll2) {
				if(line.getOprStatus() != 3) {
					++index;
				}
			}
		}
		if(coll != null && !coll.isEmpty()) {
			for(InternalPlanRuleVO line : coll) {
				if(line.getOid().equals(oid)) {
					if(line.getCommissionRuleType() == 2) {
						InternalLeapingPointRuleVO newLine = (InternalLeapingPointRuleVO) this.createNewDetailValueObject(this.getMClass(new InternalLeapingPointRuleVO().getMClassCode()));									
						newLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
						newLine.setIndex(index++);
						newLine.setCreateTime(new Timestamp(System.currentTimeMillis()));
						newLine.setOprStatus((short) 1);
						newLine.setStatus((short) 3);
						// Each leaping point keeps a reference to its plan rule, which
						// afterEditSave later matches by oid.
						newLine.setPlanRule(line);
						newLine.setParent(vo);
						lines.add(newLine);
					}
				}							
			}
		}
		else {
			return;
		}
		// A null collection is replaced by the LinkedHashSet, so lines keep creation order.
		if(vo.getInternalLeapingPointRule() != null) {
			vo.getInternalLeapingPointRule().addAll(lines);
		}		
		else {
			vo.setInternalLeapingPointRule(lines);
		}		
	}
	
	/**
	 * Adds one blank plan rule whose index skips rules at oprStatus 3, attached to the plan.
	 */
	public void addPlanRule()throws BfpException{
		this.setUiEvent(true);
		this.parseModeal();
		InternalRewardPlanVO vo = (InternalRewardPlanVO) this.getValueObject();
		Collection<InternalPlanRuleVO> coll = vo.getInternalPlanRule();
		int index = 1;
		if(coll != null && !coll.isEmpty()) {
			for(InternalPlanRuleVO line : coll) {
				if(line.getOprStatus() != 3) {
					++index;
				}
			}
		}
		
		Set lines = new LinkedHashSet();
		
		InternalPlanRuleVO newLine = (InternalPlanRuleVO) this.createNewDetailValueObject(this.getMClass(new InternalPlanRuleVO().getMClassCode()));									
		newLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
		newLine.setIndex(index++);
		newLine.setCreateTime(new Timestamp(System.currentTimeMillis()));
		newLine.setOprStatus((short) 1);
		newLine.setStatus((short) 3);
		newLine.setParent(vo);
		lines.add(newLine);
		
		if(vo.getInternalPlanRule() !=null){
			vo.getInternalPlanRule().addAll(lines);
		}else{
			vo.setInternalPlanRule(lines);
		}			
	}
	
	public void afterEditSave() throws BfpException {		
		// Nothing changes without an oid naming the edited plan rule.
		String oid = this.getParameter("oid");	
		if(StringUtils.isEmpty(oid)) {
			return;
		}
		InternalRewardPlanVO vo = (InternalRewardPlanVO) this.getValueObject();
		Collection<InternalPlanRuleVO> coll = vo.getInternalPlanRule();
		Collection<InternalLeapingPointRuleVO> coll2 = vo.getInternalLeapingPointRule();
		
		// Settle base types other than 1 or 2 leave the reward calculation type as it is.
		if(coll != null && !coll.isEmpty()) {
			for(InternalPlanRuleVO line : coll) {
				if(line.getOid().equals(oid)) {
					//结算基数为“满足并执行 (1)”时，默认为“跨级计算 (2)”。
					if(line.getInternalSettleBaseType() == 1) {
						line.setRewardCalculateType((short) 2);
					}
					//结算基数为“强制执行 (2)”时，默认为“单级计算 (1)”；
					else if(line.getInternalSettleBaseType() == 2) {
						line.setRewardCalculateType((short) 1);
					}
					/**跳点对象表同步更新*/
					if(coll2 != null && !coll2.isEmpty()) {
						for(InternalLeapingPointRuleVO line2 : coll2) {
							if(line2.getOprStatus() != 3){
								// Leaping points already at oprStatus 3 are left alone; the others
								// referencing this rule receive its current rule name.
								if(line2.getPlanRule().getOid().equals(oid)){
									line2.getPlanRule().setRuleName(line.getRuleName());
									// A rule moved to commission rule type 1 no longer has leaping
									// points, so they are marked oprStatus 3.
									if(line.getCommissionRuleType() == 1) {
										line2.setOprStatus((short) 3);
									}
								}
							}
						}
					}
					
				}							
			}
		}
		this.addInitData("returnValue", "true");
	}
}
