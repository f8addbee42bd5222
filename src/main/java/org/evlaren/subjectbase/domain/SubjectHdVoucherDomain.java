/*
 * Keeps per-project cost statistics in the TCOSTRECORDS and TPRODUCTRECORDS tables in step with
 * documents that carry cost-subject lines, and checks those documents against percentage
 * thresholds. The lifecycle overrides pick a numeric cost mode and call writeAmount. writeAmount
 * turns each line into signed SQL updates on the subject's record and its ancestor records, then
 * calls writeProductAmount for product rows and updateDynamicLock for FDYNAMICCOST. checkCost and
 * checkWarnInfo rely on checkLock, which reads thresholds through findSubjectInfo and
 * parseSubjectInfo. Undo paths reload the stored original object so subtractions match what was
 * added.
 */
package org.evlaren.subjectbase.domain;

import com.fennorex.ris.core.vo.IProjectVO;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.costobject.vo.CostMeasureGatherVO;
import org.evlaren.costmanagement.costobject.vo.CostMeasureLineVO;
import org.evlaren.costmanagement.costobject.vo.CostMeasureVO;
import org.evlaren.costmanagement.costobject.vo.CostSubjectProductLineVO;
import org.evlaren.costmanagement.costobject.vo.FinalCostAdjustLineInfoVO;
import org.evlaren.costmanagement.costobject.vo.FinalCostAdjustLineVO;
import org.evlaren.costmanagement.costobject.vo.FinalCostAdjustVO;
import org.evlaren.costmanagement.dynamicscost.domain.ICostSubject;
import org.evlaren.costmanagement.dynamicscost.domain.IProductSubject;
import org.evlaren.costmanagement.dynamicscost.domain.IShareObject;
import org.evlaren.costmanagement.dynamicscost.vo.CostPredictionLineVO;
import org.evlaren.costmanagement.dynamicscost.vo.CostPredictionProductLineVO;
import org.evlaren.costmanagement.dynamicscost.vo.CostPredictionVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.FinancePayMakeVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.OrgUnitVO;

/**
 * 成本科目表头领域方法实现
 */
public class SubjectHdVoucherDomain extends HdVoucherDomain implements
		ISubjectHdVoucherDomain {

	
	/**
	 * Exact canonical class name tested in writeValidate and unWriteValidate; this type and
	 * CONTRACTALTER both map to cost mode 2, which writeAmount writes to FCONTRACTCOST and
	 * FNoTaxContractCost.
	 */
	private static final String CONTRACT="org.evlaren.contractmanagement.contractregister.vo.ContractVO";
	
	/**
	 * Shares cost mode 2 with CONTRACT.
	 */
	private static final String CONTRACTALTER="org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVVO";

	/**
	 * Maps to cost mode 8, written to FContractPaymentApplyCost and its no-tax column.
	 */
	private static final String CONTRACTPAYMENTPLANV="org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVVO";
	
	
	/**
	 * Maps to cost mode 3, written to FNONCONTRACTCOST and FNoTaxNonContractCost.
	 */
	private static final String STAFFAPPLY="org.evlaren.financemanagement.dg_financemanagement.vo.StaffApplyVO";
	
	/**
	 * Maps to cost mode 4, written to the FPAYMENTCOST columns; writeAmount also lets
	 * FinancePayMakeVO lines through without a subject.
	 */
	private static final String FINANCEPAYMAKE="org.evlaren.financemanagement.dg_financemanagement.vo.FinancePayMakeVO";
	
	//合同变更结算
	private static final String ContractAlterationSettlement="org.evlaren.contractmanagement.contractsettlement.vo.ContractAlterationSettlementVO";



	/**
	 * Runs the base checks first, then the lock threshold check only for documents flagged as
	 * locked; the cast assumes every value object handled here implements IShareObject.
	 */
	@Override
	public void checkProperty(IBfpValueObject valueObject) throws BfpException {
		super.checkProperty(valueObject);
		if(((IShareObject) valueObject).isLock())checkCost((IShareObject) valueObject);
	}
	
	/**
	 * On submit a locked document whose project has cost control enabled adds its line amounts to
	 * the lock columns (mode 1), and its related document's lines are taken off with add=false, so
	 * the lock moves from the related document to this one.
	 */
	@Override
	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		super.writeSubmit(valueObject);
		// Settlement documents get only the base submit handling and no statistics update.
		if(valueObject.getClass().getCanonicalName().equals(ContractAlterationSettlement)){
	    	
	    	return;
	    }
		IShareObject shareObject=(IShareObject) valueObject;
		if(shareObject.isLock()&&lockEnable(shareObject)){//启用锁定并选锁定
			writeAmount(shareObject,(short)1,true);
			if(shareObject!=null&&shareObject.getRelative()!=null)writeAmount(shareObject.getRelative(),(short)1,false);
		}
	}
	/**
	 * Reverses writeSubmit, but uses the persisted original from the DAO rather than the in-memory
	 * object, so the amounts removed are those that were added at submit even if lines were edited
	 * since.
	 */
	@Override
	public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
		super.unWriteSubmit(valueObject);
		if(valueObject.getClass().getCanonicalName().equals(ContractAlterationSettlement)){
	    	
	    	return;
	    }
		IShareObject shareObject=(IShareObject) valueObject;
		if(shareObject.isLock()){
			if(lockEnable(shareObject)){//启用锁定并选锁定
				IShareObject originalObject=(IShareObject)getBfpDao().findOriginalValueObject(valueObject);
				writeAmount(originalObject,(short)1,false);
				// The related document's amounts are put back with add=true, mirroring the
				// subtraction done in writeSubmit.
				if(originalObject.getRelative()!=null)writeAmount(originalObject.getRelative(),(short)1,true);
			}
		}
	}
	/**
	 * Chooses the cost mode by exact class-name equality, so a subclass of a listed type does not
	 * match; any other type gets only the base validation and no statistics write.
	 */
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
		if(valueObject.getClass().getCanonicalName().equals(ContractAlterationSettlement)){
	    	
	    	return;
	    }
		if(valueObject.getClass().getCanonicalName().equals(CONTRACT)||valueObject.getClass().getCanonicalName().equals(CONTRACTALTER)){
			
			writeAmount(valueObject,(short)2,true);
		}else if(valueObject.getClass().getCanonicalName().equals(STAFFAPPLY)){
			
			writeAmount(valueObject,(short)3,true);
		}else if(valueObject.getClass().getCanonicalName().equals(CONTRACTPAYMENTPLANV)){
			
			writeAmount(valueObject,(short)8,true);
		}else if(valueObject.getClass().getCanonicalName().equals(FINANCEPAYMAKE)){
			
			writeAmount(valueObject,(short)4,true);
		}
	}
	/**
	 * Loads the stored original before dispatching, and dispatches on the original's class, so the
	 * amounts removed with add=false are the ones written when the document was validated.
	 */
	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
		if(valueObject.getClass().getCanonicalName().equals(ContractAlterationSettlement)){
	    	return;
	    }
		IBfpValueObject originalObject=getBfpDao().findOriginalValueObject(valueObject);
		if(originalObject.getClass().getCanonicalName().equals(CONTRACT)||originalObject.getClass().getCanonicalName().equals(CONTRACTALTER)){
			
			writeAmount(originalObject,(short)2,false);
		}else if(originalObject.getClass().getCanonicalName().equals(STAFFAPPLY)){
			
			writeAmount(originalObject,(short)3,false);
		}else if(originalObject.getClass().getCanonicalName().equals(CONTRACTPAYMENTPLANV)){
			
			writeAmount(originalObject,(short)8,false);
		}else if(originalObject.getClass().getCanonicalName().equals(FINANCEPAYMAKE)){
			
			writeAmount(originalObject,(short)4,false);
		}
	}
	/**
	 * Returns an empty string when nothing is flagged or cost control is off; otherwise returns
	 * the warn-mode messages from checkLock joined into HTML with a trailing confirmation
	 * question, so the caller can ask the user rather than fail.
	 */
	@Override
	public String checkWarnInfo(IShareObject shareObject)throws BfpException{
		String message="";
		if (shareObject == null) {
			throw new IllegalArgumentException(
					"the value object must not be null!");
		}
		if(lockEnable(shareObject)){
			ArrayList exceptions = new ArrayList();
			checkLock(shareObject,exceptions,true);//验证锁定
			if(exceptions.size()!=0){
				BfpException bfpexception=getBfpException(exceptions);
				 // The regex "\\\\n" matches a literal backslash followed by n in the remark text,
				 // and each such pair becomes an HTML line break.
				 message =bfpexception.getRemark().replaceAll("\\\\n", "<br/>");
				 message +="是否继续？";
			}
		}
		return message;
	}
	/**
	 * True when the first result row has either the project cost-enable flag (column 0) or the
	 * company budget-enable flag (column 1) equal to 1; a null object or empty result gives false.
	 */
	@Override
	public boolean subjectVisible(IShareObject shareObject)throws BfpException {
		boolean enable =false;
		if(shareObject!=null){
			List costParam = findCostParam(shareObject); 
			if (costParam != null && costParam.size() > 0) {
				ArrayList params=(ArrayList) costParam.get(0);
				Integer costEnable=(Integer) params.get(0);
				Integer bugsetEnable=(Integer) params.get(1);
				if((costEnable!=null&&costEnable.intValue()==1)||(bugsetEnable!=null&&bugsetEnable.intValue()==1)){
					enable=true;
				}
			}
		}
		return enable;
	}
	/**
	 * Throws one combined exception when any subject breaches its forbid scale; only applies to
	 * documents with oprStatus 1 or 2 whose project has both cost control and the subject-contract
	 * flag enabled.
	 */
	@Override
	public void checkCost(IShareObject shareObject)throws BfpException{
		if (shareObject == null) {
			throw new IllegalArgumentException(
					"the value object must not be null!");
		}
		if((shareObject.getOprStatus()==1||shareObject.getOprStatus()==2)&&lockEnableAndContract(shareObject)){
			ArrayList exceptions = new ArrayList();
			// A document carrying the noForbidden key in its add-info skips the hard check;
			// checkLock in warn mode then reports forbid breaches as warnings instead.
			if(!shareObject.getAddInfo().containsKey("noForbidden")){
				checkLock(shareObject,exceptions,false);//验证锁定
				if(exceptions.size()!=0){
					throw getBfpException(exceptions);
				}
			}
		}
	}
	/**
	 * Appends an exception for each leaf subject line whose amount is below the already-incurred
	 * cost for that subject in the project; lines without a subject, non-leaf lines and lines with
	 * oprStatus 3 are skipped. Does nothing when isCheckLock is false.
	 */
	public void checkCostEdit(IShareObject vo,boolean isCheckLock,List exceptions)throws BfpException{
		Map records=findSubjectInfoByProject(vo.getProject().getOid());
		Collection<ICostSubject> lines=vo.getSubjectLines();
		// Formats with thousands separators and two decimals, e.g. 1234567.5 becomes
		// "1,234,567.50".
		DecimalFormat df   = new DecimalFormat(",###,##0.00");  
		if(lines!=null&&lines.size()>0){
			Iterator<ICostSubject> iter=lines.iterator();
			while(iter.hasNext()){
				ICostSubject measureLineVO=iter.next();
				if(measureLineVO.getCostSubject()==null||(!measureLineVO.getCostSubject().isLeaf())||(measureLineVO.getOprStatus()==3))continue;
				BigDecimal cost = measureLineVO.getAmount()==null?BigDecimal.ZERO:measureLineVO.getAmount();
				if(isCheckLock){
					Map subjectInfo=(Map) records.get(measureLineVO.getCostSubject().getOid());
					if(subjectInfo!=null){
						// The lockCost value comes from the summed V_COSTHAVE amount; converting
						// through its string form accepts whatever numeric type the map holds. A
						// missing subject row means no check for that line.
						BigDecimal lock = subjectInfo.get("lockCost")==null?BigDecimal.ZERO:new BigDecimal(subjectInfo.get("lockCost")+"");
						// Example: a line amount of 800 against a lockCost of 1000 compares as
						// less, so an exception naming code and name is added; 1000 against 1000
						// passes.
						if(cost.compareTo(lock)<0){
							exceptions.add(new BfpException(measureLineVO.getCostSubject().getCode()+":"+measureLineVO.getCostSubject().getName()+"科目的目标成本("+df.format(cost)+")不能小于已发生成本("+df.format(lock)+"),请核实!"));
						}
					}
				}
			}
		}
	}
	/**
	 * Core threshold check: for each controlled subject it computes (incurred cost plus this
	 * document's amounts, minus amounts already counted) as a percentage of final cost and adds
	 * exceptions to the caller's list. warn=true produces warnings against the warn scale,
	 * warn=false produces errors against the forbid scale.
	 */
	public void checkLock(IShareObject shareObject,ArrayList exceptions,boolean warn) throws BfpException {
		if(shareObject==null){
			throw new BfpException("null object error!");
		}
		boolean inputTaxEnable=false;
		String hql=" from ContractSettingsVO ContractSettingsVO";
		List settings=getBfpDao().findByHQL(hql);
		if(settings!=null&&!settings.isEmpty()){
			BfpValueObject vo=(BfpValueObject) settings.get(0);
			try {
				inputTaxEnable=(Boolean) Ognl.getValue("enditIncomeTax", vo);      //是否进项税
			} catch(OgnlException e) {
				e.printStackTrace();
			}
		}
		// Values hold seven entries in order: final cost, locked cost, forbid scale, warn scale,
		// structure id, leaf flag (1 or 0), subject name, as built by parseSubjectInfo; the map is
		// keyed by structure id.
		Map<String/*科目STRUID*/, ArrayList/*实际发生成本 锁定成本 禁用控制 警告控制 STRUID 叶子节点 科目名称*/> subejctList= findSubjectInfo(shareObject);
		if(subejctList!=null&&subejctList.size()>0){
			IShareObject originalObject =null;
			// For documents with status 2 or 3 the stored original is loaded so its amounts can be
			// subtracted below and edits are not counted twice.
			if(shareObject.getStatus()==3||shareObject.getStatus()==2){
				originalObject=(IShareObject)getBfpDao().findOriginalValueObject(shareObject);
			}
				Iterator iter = subejctList.entrySet().iterator();
				while (iter.hasNext()) {
					Map.Entry entry = (Map.Entry) iter.next();
					ArrayList shareInfo = (ArrayList) entry.getValue();
					String subejctStruid=(String) entry.getKey();
					BigDecimal totalAmt =	BigDecimal.ZERO; //合计成本金额
					BigDecimal finalAmt =	BigDecimal.ZERO; //实际目标成本
					// Index 0 is the record's final cost and becomes the percentage denominator;
					// index 1 is the incurred amount and seeds the running total.
					BigDecimal costAmt = shareInfo.get(0)==null?BigDecimal.ZERO:(BigDecimal)shareInfo.get(0); //实发成本
					BigDecimal lockAmount = shareInfo.get(1)==null?BigDecimal.ZERO:(BigDecimal)shareInfo.get(1);//锁定成本
					Integer forbidscale =shareInfo.get(2)==null?0:(Integer)shareInfo.get(2);   //禁用控制
					Integer warnscale = shareInfo.get(3)==null?0:(Integer)shareInfo.get(3);   //警告控制
					String struid = (String) shareInfo.get(4);//结构ID
					boolean leaf = ((Integer) shareInfo.get(5))==1;//是否为叶子节点
					String subjectName=(String) shareInfo.get(6);//科目名称
					totalAmt = lockAmount;  //合计成本金额
					finalAmt =costAmt; //实际目标成本
					// Only subjects that this document actually has lines for are checked; an
					// exact structure id match for leaves, a prefix match otherwise.
					List<ICostSubject>  list = getCostSubjectLineBySubject(shareObject,struid,leaf);
					if(list.size()>0){//单前单据包含科目
						BigDecimal  scale  = BigDecimal.ZERO;
						// A zero final cost cannot be divided by, so it is handled here and the
						// loop moves on: warn mode reports it only when forbid is 0 and warn is
						// set, error mode reports it whenever forbid is set.
						if(finalAmt.compareTo(BigDecimal.ZERO)==0){
							if(warn){
								if(forbidscale.intValue()==0&&warnscale.intValue()!=0){//禁用为0,警告大于0
									
									exceptions
									.add(new BfpException("项目科目："+"["+struid+subjectName+"]"+"该科目目标成本编制金额或规划金额、不能为0,请核实！"));
								}
							}else{
								if(forbidscale.intValue()!=0){//禁用大于0
									
									exceptions
											.add(new BfpException("项目科目："+"["+struid+subjectName+"]"+"该科目目标成本编制金额或规划金额、不能为0,请核实！"));
								}
							}
	
							continue;
						}
						// Adds every line of this document whose subject structure id starts with
						// the checked one, so a parent subject totals all of its descendants'
						// lines; oprStatus 3 lines are ignored.
						Collection<ICostSubject> subjectLines=shareObject.getSubjectLines();
						if(subjectLines!=null&&subjectLines.size()>0){
							Iterator<ICostSubject> itera=subjectLines.iterator();
							while(itera.hasNext()){
								ICostSubject subject = itera.next();//明细
								if(subject.getOprStatus()==3)continue;
								ProjectAccountLineVO acccountline=subject.getCostSubject();
								if(acccountline!=null&&acccountline.getStruId().startsWith(struid)){
									BigDecimal amount=BigDecimal.ZERO;
									amount=subject.getAmount()==null?BigDecimal.ZERO:subject.getAmount(); 
									totalAmt=totalAmt.add(amount);
									BigDecimal  decimal = BigDecimal.ZERO;
								}
							}
						}
						// For new documents (status not 2 or 3) the related document's matching
						// lines are subtracted, because their amounts are already inside the
						// incurred figure and this document replaces them.
						if(!(shareObject.getStatus() == 3 || shareObject.getStatus() == 2)){
							if(shareObject.getRelative()!=null){
								IShareObject relative=shareObject.getRelative();
								List<ICostSubject> relativeSubjectlist=getCostSubjectLineBySubject(relative,struid,leaf);
								if(relativeSubjectlist.size()>0){
									for(ICostSubject subject:relativeSubjectlist){
										BigDecimal amt=BigDecimal.ZERO;
										amt=subject.getAmount()==null?BigDecimal.ZERO:subject.getAmount(); 
										totalAmt=totalAmt.subtract(amt);//成本
										BigDecimal  decimal = BigDecimal.ZERO;
									}
								}
							}
						}
						// For status 2 or 3 the original's matching lines are subtracted, since
						// the incurred figure already includes them and the current lines were
						// just added again.
						if ((shareObject.getStatus() == 3 || shareObject.getStatus() == 2)&&originalObject!=null) {
							Collection<ICostSubject> originalSubjectLines=originalObject.getSubjectLines();
							if(originalSubjectLines!=null&&originalSubjectLines.size()>0){
								Iterator<ICostSubject> itera=originalSubjectLines.iterator();
								while(itera.hasNext()){
									ICostSubject subject = itera.next();//明细
									ProjectAccountLineVO acccountline=subject.getCostSubject();
									if(acccountline!=null&&acccountline.getStruId().startsWith(struid)){
										BigDecimal amount=BigDecimal.ZERO;
										amount=subject.getAmount()==null?BigDecimal.ZERO:subject.getAmount();
										totalAmt=NumberUtils.sub(totalAmt, amount); //成本
										BigDecimal  decimal = BigDecimal.ZERO;
									}
								}
							}
						}
						scale = totalAmt.multiply(new BigDecimal("100")).divide(finalAmt, 2,RoundingMode.HALF_UP);//百分比
						if(warn){
							// compareTo(...)<1 means at or below. With warn 80 and forbid 100, 90
							// percent is at or below forbid and above warn, so a warning is added;
							// 105 percent would not warn here because it exceeds forbid.
							if((forbidscale.intValue()==0||scale.compareTo(new BigDecimal(forbidscale.intValue()))<1)&&warnscale.intValue()!=0&&scale.compareTo(new BigDecimal(warnscale.intValue()))==1){
								
								exceptions.add(getBfpException("B-COST-000003", new String[] {
												"项目科目："+"["+struid+subjectName+"]",
												scale.setScale(2,RoundingMode.HALF_UP).toString()+"%" }));
							}
							// When hard checks are bypassed via noForbidden, a percentage above
							// the forbid scale is still reported as a warning: if a warn scale
							// exists and is also exceeded, or if there is no warn scale.
							if(shareObject.getAddInfo().containsKey("noForbidden")){
								if((forbidscale.intValue()!=0&&scale.compareTo(new BigDecimal(forbidscale.intValue()))==1)){
									if(warnscale.intValue()!=0&&scale.compareTo(new BigDecimal(warnscale.intValue()))==1){
										exceptions.add(getBfpException("B-COST-000003", new String[] {
												"项目科目："+"["+struid+subjectName+"]",
												scale.setScale(2,RoundingMode.HALF_UP).toString()+"%" }));
									}
									if(warnscale.intValue()==0&&scale.compareTo(new BigDecimal(forbidscale.intValue()))==1){
										exceptions.add(getBfpException("B-COST-000003", new String[] {
												"项目科目："+"["+struid+subjectName+"]",
												scale.setScale(2,RoundingMode.HALF_UP).toString()+"%" }));
									}
								}
							}
						}else{
							// Error mode only tests the forbid scale; with forbid 100, 90 percent
							// passes and 105 percent adds an error.
							if(forbidscale.intValue()!=0&&scale.compareTo(new BigDecimal(forbidscale.intValue()))==1){
								
								exceptions.add(getBfpException("B-COST-000002", new String[] {
												"项目科目："+"["+struid+subjectName+"]",
												scale.setScale(2,RoundingMode.HALF_UP).toString()+"%" }));
							}
						}
					}
				}
		}
	}
	
	/**
	 * 标记成本方法 单独统计  
	 */
	@Override
	public void writeAmount(IBfpValueObject valueObject,short costMehodCon,Boolean add)throws BfpException{
		// Modes 1, 2, 3, 4 and 8 share one path that applies each document line to a TCOSTRECORDS
		// column; modes 6, 7 and 5 cast the object to a measure gather, final adjustment or
		// prediction document respectively and use their own line types.
		if(costMehodCon==1||costMehodCon==2||costMehodCon==3||costMehodCon==4||costMehodCon==8){//成本统计
			String operSql="";
			String operNoTaxSql="";
			IShareObject shareObject=(IShareObject)valueObject;
			IProjectVO project = shareObject.getProject();//项目
			// Without a project there is no record row to update, so nothing is written.
			if(project==null)return;
			Collection<ICostSubject> lines=shareObject.getSubjectLines();
			if(lines!=null&&lines.size()>0){
				Iterator<ICostSubject> iter=lines.iterator();
				while(iter.hasNext()){
					ICostSubject costSubject=iter.next();
					if(costSubject.getOprStatus()==3)continue;
					ProjectAccountLineVO accountLine = costSubject.getCostSubject();//科目
					String projectOid = costSubject.getCostproject()==null?null:costSubject.getCostproject().getOid();
					BigDecimal amount = costSubject.getAmount()==null?BigDecimal.ZERO:costSubject.getAmount();
					BigDecimal noTaxAmount = costSubject.getNoTaxAmount()==null?BigDecimal.ZERO:costSubject.getNoTaxAmount();
					// Skips zero-amount lines only when the document's oprStatus is 1; for other
					// statuses a zero amount still reaches the update, where it adds nothing.
					if(shareObject.getOprStatus()==1&&(shareObject.getOprStatus()!=1||amount.compareTo(BigDecimal.ZERO)==0)){//金额为0的时候没必要做成本统计
						continue;
					}
					// Every line must have a subject unless the document is a FinancePayMakeVO or
					// carries the isOriginalValueObject add-info key.
					if(!(valueObject instanceof FinancePayMakeVO)){
						boolean isOriginalValueObject=false;
						if(valueObject.getAddInfo().containsKey("isOriginalValueObject")){
							isOriginalValueObject=true;
						}
						if(accountLine== null&&!isOriginalValueObject)throw new BfpException("科目不能为空！");
					}
					String struid="";
					if(accountLine!=null){
						struid=getStruIds(accountLine);
					}
					// Zero and negative amounts count as minus; the absolute value goes into the
					// SQL and the sign is expressed by the operator. Example: amount -50 with
					// add=true gives column = column - 50.
					boolean minus=true;
					if(amount.compareTo(BigDecimal.ZERO)==1){ //金额为正数
						minus=false;
					}
					amount=amount.abs();
					noTaxAmount=noTaxAmount.abs();
					String column="";
					String noTaxColumn="";
					// Each mode selects one tax-inclusive and one no-tax column in TCOSTRECORDS;
					// both are updated together with the line's amount and no-tax amount.
					if(costMehodCon==1){
						column="records.FLOCKCOST";
						noTaxColumn="records.FNoTaxLockCost";
					}else if(costMehodCon==2){
						column="records.FCONTRACTCOST";
						noTaxColumn="records.FNoTaxContractCost";
					}else if(costMehodCon==3){
						column="records.FNONCONTRACTCOST";
						noTaxColumn="records.FNoTaxNonContractCost";
					}else if(costMehodCon==4){
						column="records.FPAYMENTCOST";
						noTaxColumn="records.FNoTaxPaymentCost";
					}else if(costMehodCon==8){
						column="records.FContractPaymentApplyCost";
						noTaxColumn="records.FNoTaxContractPaymentApplyCost";
					}
					// add with a positive amount adds and removal subtracts; a negative amount
					// inverts both, so the signed amount is applied and later exactly reversed.
					if(!column.equals("")){
						if(add){
							if(minus){
								operSql=column+"="+column+"-";
								operNoTaxSql=noTaxColumn+"="+noTaxColumn+"-";
							}else{
								operSql=column+"="+column+"+";
								operNoTaxSql=noTaxColumn+"="+noTaxColumn+"+";
							}
						}else{
							if(minus){
								operSql=column+"="+column+"+";
								operNoTaxSql=noTaxColumn+"="+noTaxColumn+"+";
							}else{
								operSql=column+"="+column+"-";
								operNoTaxSql=noTaxColumn+"="+noTaxColumn+"-";
							}
						}
						String sql="";
						// Updates the subject's own record and every ancestor record in one
						// statement: the IN list holds each 4-character prefix of the structure
						// id, limited to account lines under the same parent header and to the
						// line's cost project. Lines without a structure id or parent are not
						// written.
						if(struid!=null&&struid!=""&&accountLine.getParent()!=null){
							sql="update records  set "+operSql+amount+","+operNoTaxSql+noTaxAmount+" from TCOSTRECORDS records join TProjectaccountline accountLine on accountLine.foid=records.FSUBJECT where  accountLine.fstruid in ("+struid+") and accountLine.fparent=? and records.FPROJECT=?";
							getBfpDao().executeBySQL(sql, new Object[] {accountLine.getParent().getOid(), projectOid});
							// The dynamic cost column depends on contract and non-contract cost,
							// so it is recomputed only for modes 2 and 3; the product split is
							// written for every mode except the lock mode 1.
							if(costMehodCon==2||costMehodCon==3)updateDynamicLock(accountLine,projectOid);
							if(costMehodCon!=1){//产品成本统计
								writeProductAmount(costSubject,costMehodCon,add);
							}
						}
					}
				}
			}
		}else if(costMehodCon==6){//测算成本
			// Measure gathers replace final cost wholesale: all project rows are zeroed first,
			// then each measure line's cost and quantity are added back.
			CostMeasureGatherVO gather =(CostMeasureGatherVO) valueObject;
			if(gather.getProject()!=null){
				Set<CostMeasureVO> measures = gather.getMeasure();
				// Lines from every measure are pooled into a HashSet, so a line object appearing
				// under two measures is applied once, as decided by its equals method.
				Collection<CostMeasureLineVO> measureLines = new HashSet<CostMeasureLineVO>();
				if(measures!=null&&measures.size()>0){
					Iterator<CostMeasureVO> iter = measures.iterator();
					while(iter.hasNext()){
						CostMeasureVO measureVO = iter.next();
						Collection<CostMeasureLineVO> mesureLines =measureVO.getCostMeasureLine();
						if(mesureLines!=null&&mesureLines.size()>0){
							measureLines.addAll(mesureLines);
						}
					}
				}
				//插入表之前先将全部目标成本置为0
				getBfpDao().executeBySQL("update TCOSTRECORDS set FFINALCOST=0 where FPROJECT=?",	new Object[] { gather.getProject().getOid()});
				// The product table is zeroed too, so writeProductAmount can rebuild its final
				// cost from the product lines.
				getBfpDao().executeBySQL("update TPRODUCTRECORDS set FFINALCOST=0 where FPROJECT=?",	new Object[] { gather.getProject().getOid()});
				Iterator<CostMeasureLineVO> iter = measureLines.iterator();
				while(iter.hasNext()){
					CostMeasureLineVO lineVO =iter.next();
					if(lineVO.getOprStatus()==3)	continue;
					BigDecimal amount = lineVO.getCost()==null?BigDecimal.ZERO:lineVO.getCost();
					BigDecimal count = lineVO.getCount()==null?BigDecimal.ZERO:lineVO.getCount();
					if((lineVO.getOprStatus()==1)&&(lineVO.getOprStatus()!=1))	continue;
					ProjectAccountLineVO accountLine = lineVO.getSubject();//科目
					String unit=lineVO.getUnit()==null?null:lineVO.getUnit().getOid();
					if(accountLine == null) throw new BfpException("科目不能为空！");
					String sql = "";
					// Adding accumulates cost and quantity and overwrites the unit; removal sets
					// both totals to zero for that subject rather than subtracting.
					if(add){//增加
						sql = "update TCOSTRECORDS  set FFINALCOST=ISNULL(FFINALCOST,0)+?,FINALCOSTSUM=ISNULL(FINALCOSTSUM,0)+?,FINALCOSTUNIT=? WHERE FSUBJECT=?";
						getBfpDao().executeBySQL(sql, new Object[] { amount,count,unit,accountLine.getOid() });
					}else{//减少
						sql = "update TCOSTRECORDS set FFINALCOST=0,FINALCOSTSUM=0 WHERE FSUBJECT=?";
				
						getBfpDao().executeBySQL(sql, new Object[] { accountLine.getOid() });
					}
					// The project passed on comes from the subject's parent header, not from the
					// gather.
					updateDynamicLock(accountLine,accountLine.getParent().getProject().getOid());
				}
			}
			// Runs even when the gather has no project; writeProductAmount then checks the project
			// itself and writes nothing.
			writeProductAmount(gather,costMehodCon,add);
			
		}else if(costMehodCon==7){//结算成本
			// Final adjustments add or subtract their adjustment cost and quantity on the
			// subject's record; the unit is overwritten in both directions.
			FinalCostAdjustVO adjustVO =(FinalCostAdjustVO) valueObject;
			if(adjustVO.getProject()!=null){
				Collection<FinalCostAdjustLineVO> coll =adjustVO.getFinalCostAdjustLine();
				if(coll!=null&&coll.size()>0){
					Iterator iterator =coll.iterator();
					while(iterator.hasNext()){
						FinalCostAdjustLineVO finalCostAdjustLineVO = (FinalCostAdjustLineVO) iterator.next();
						BigDecimal adjust = finalCostAdjustLineVO.getAdjustMentCost()==null?BigDecimal.ZERO:finalCostAdjustLineVO.getAdjustMentCost();
						BigDecimal count = finalCostAdjustLineVO.getAdjustCount()==null?BigDecimal.ZERO:finalCostAdjustLineVO.getAdjustCount();
						String unit = finalCostAdjustLineVO.getUnit() == null ? null : finalCostAdjustLineVO.getUnit().getOid();
						// A zero adjustment is skipped, so its unit is not written either.
						if(adjust!=null&&(adjust.compareTo(BigDecimal.ZERO)!=0)){  //调整成本为0时跳过
							ProjectAccountLineVO accountLine = finalCostAdjustLineVO.getSubject();//科目
							if(accountLine == null) throw new BfpException("科目不能为空！");
							String sql = "";
							if(add){//增加
								sql = "update TCOSTRECORDS  set FFINALCOST=ISNULL(FFINALCOST,0)+?,FINALCOSTSUM=ISNULL(FINALCOSTSUM,0)+?,FINALCOSTUNIT=? WHERE FSUBJECT=?";
								getBfpDao().executeBySQL(sql, new Object[] { adjust,count,unit,accountLine.getOid() });
							}else{//减少
								sql = "update TCOSTRECORDS set FFINALCOST=ISNULL(FFINALCOST,0)-?,FINALCOSTSUM=ISNULL(FINALCOSTSUM,0)-?,FINALCOSTUNIT=? WHERE FSUBJECT=?";
								getBfpDao().executeBySQL(sql, new Object[] { adjust,count,unit,accountLine.getOid() });
							}
						}
					}
				}
			}
			writeProductAmount(adjustVO,costMehodCon,add);
		}else if(costMehodCon==5){
			// Prediction lines set the intended cost outright instead of accumulating it, so the
			// last written line per subject wins.
			CostPredictionVO costVO =(CostPredictionVO) valueObject;
			if(costVO.getProject()!=null){
				Collection costLines =  costVO.getCostPredictionLine();
				if(costLines!=null&&costLines.size()>0){
					Iterator<CostPredictionLineVO> iter = costLines.iterator();
					while(iter.hasNext()){
						CostPredictionLineVO ecostlineVO = iter.next();
						if(ecostlineVO.getOprStatus()==3)	continue;
						BigDecimal amount = ecostlineVO.getIntendCost()==null?BigDecimal.ZERO:ecostlineVO.getIntendCost();
						// As in the shared path, zero-amount lines are skipped only when the
						// prediction document's oprStatus is 1.
						if((costVO.getOprStatus()==1)&&(costVO.getOprStatus()!=1||amount.compareTo(BigDecimal.ZERO)==0))	continue;
						ProjectAccountLineVO accountLine =  ecostlineVO.getSubject();
						// A line without a subject ends the whole method, so remaining lines and
						// the product write are not processed.
						if(accountLine==null)return;
						if(accountLine == null) throw new BfpException("科目不能为空！");
						String sql = "";
						if(add){//增加
							sql = "update TCOSTRECORDS set FINTENDCOST=? WHERE FSUBJECT=?";
							getBfpDao().executeBySQL(sql, new Object[] { amount,accountLine.getOid() });
						}else{//减少
							sql = "update TCOSTRECORDS set FINTENDCOST=0 WHERE FSUBJECT=?";
							getBfpDao().executeBySQL(sql, new Object[] { accountLine.getOid() });
						}
						// Refreshes dynamic cost because it compares final plus intended cost
						// against incurred contract costs.
						updateDynamicLock(accountLine,costVO.getProject().getOid());
					}
				}
			}
			writeProductAmount(costVO,costMehodCon,add);
		}
	}
	
	@Override
	public void writeProductAmount(IBfpValueObject valueObject,short costMehodCon,Boolean add)throws BfpException {
		if(costMehodCon==2||costMehodCon==3||costMehodCon==4||costMehodCon==8){//成本统计
			String operSql="";
			String operNoTaxSql="";
			ICostSubject costSubject =(ICostSubject) valueObject;
			if(costSubject.getCostSubject()==null)throw new BfpException("成本科目行科目不能为空！");
			Collection<IProductSubject> productSubjects=costSubject.getProductSubjectLines();
			if(productSubjects!=null&&productSubjects.size()>0){
				Iterator<IProductSubject> iter=productSubjects.iterator();
				while(iter.hasNext()){
					IProductSubject productSubject=iter.next();
					// Product rows with no product or a null or zero amount are marked with
					// oprStatus 3 on the object itself and therefore skipped below and by later
					// readers of the same object.
					if(productSubject.getCostProduct()==null||productSubject.getAmount()==null||productSubject.getAmount().compareTo(BigDecimal.ZERO)==0){//行产品为空过滤掉
						productSubject.setOprStatus((short)3);
					}
					// Statuses at or below 0 are skipped as well as 3.
					if(productSubject.getOprStatus()==3||productSubject.getOprStatus()<=0){
						continue;
					}
					ProjectAccountLineVO accountLine = costSubject.getCostSubject();//科目
					ProductStructLineVO structLine = productSubject.getCostProduct();//产品分摊
					BigDecimal amount = productSubject.getAmount()==null?BigDecimal.ZERO:productSubject.getAmount();
					BigDecimal noTaxAmount = productSubject.getNoTaxAmount()==null?BigDecimal.ZERO:productSubject.getNoTaxAmount();
					if((productSubject.getOprStatus()==1)&&(productSubject.getOprStatus()!=1||amount.compareTo(BigDecimal.ZERO)==0))	continue;
					
					System.out.println("状态:"+productSubject.getOprStatus());
					
					if(accountLine == null) throw new BfpException("产品分摊列表科目不能为空！");
					if(structLine == null) throw new BfpException("产品分摊列表产品不能为空！");
					String project=accountLine.getParent().getProject().getOid();
					// The TPRODUCTRECORDS row for this subject and product is created with all
					// zero totals when missing, so the following UPDATE always has a row to
					// change.
					String exitsSql = "select count(*) from TPRODUCTRECORDS where FSUBJECT='"+escapeSqlLiteral(accountLine.getOid())+"' and FPRODUCT='"+escapeSqlLiteral(structLine.getOid())+"'";
					List list = getBfpDao().findBySQL(exitsSql);
					int count=((Integer)((ArrayList) list.get(0)).get(0)).intValue();
					if(count==0){
						//				数据库中不存在此记录,所以执行新增
						String sql = "insert into TPRODUCTRECORDS(FPROJECT,FSUBJECT,FPRODUCT,FFINALCOST,FFINALCOSTTAX,FCONTRACTCOST,FNONCONTRACTCOST,FPAYMENTCOST,FINTENDCOST,FDYNAMICCOST,FINALCOSTSUM) " +
								"values (?,?,?,?,?,?,?,?,?,?,?)";
						Object[] object = { project,accountLine.getOid(), structLine.getOid(), 0,0,0,0,0,0,0,0};
						getBfpDao().executeBySQL(sql, object);
					}
					
					String struid=getStruIds(structLine.getStruId());
					boolean minus=true;
					if(amount.compareTo(BigDecimal.ZERO)==1){ //金额为正数
						minus=false;
					}
					amount=amount.abs();
					noTaxAmount=noTaxAmount.abs();
					String column="";
					String noTaxColumn="";
					if(costMehodCon==2){
						column="records.FCONTRACTCOST";
						noTaxColumn="records.FNoTaxContractCost";
					}else if(costMehodCon==3){
						column="records.FNONCONTRACTCOST";
						noTaxColumn="records.FNoTaxNonContractCost";
					}else if(costMehodCon==4){
						column="records.FPAYMENTCOST";
						noTaxColumn="records.FNoTaxPaymentCost";
					}else if(costMehodCon==8){
						column="records.FContractPaymentApplyCost";
						noTaxColumn="records.FNoTaxContractPaymentApplyCost";
					}
					// Unlike the subject table, only the single subject-product row is updated;
					// ancestors are not touched. The sign handling matches writeAmount.
					if(!column.equals("")){
						if(add){
							if(minus){
								operSql=column+"="+column+"-";
								operNoTaxSql=noTaxColumn+"="+noTaxColumn+"-";
							}else{
								operSql=column+"="+column+"+";
								operNoTaxSql=noTaxColumn+"="+noTaxColumn+"+";
							}
						}else{
							if(minus){
								operSql=column+"="+column+"+";
								operNoTaxSql=noTaxColumn+"="+noTaxColumn+"+";
							}else{
								operSql=column+"="+column+"-";
								operNoTaxSql=noTaxColumn+"="+noTaxColumn+"-";
							}
						}
						String sql="update records  set "+operSql+amount+","+operNoTaxSql+noTaxAmount+" from TPRODUCTRECORDS records where records.FPRODUCT=? and records.FSUBJECT=?";
						getBfpDao().executeBySQL(sql, new Object[] {structLine.getOid(), accountLine.getOid()});
					}
				}
			}
		}else if(costMehodCon==6){
			// Rebuilds product final cost from measure lines; the zeroing done in writeAmount mode
			// 6 must run first for the additions to give totals instead of running sums.
			CostMeasureGatherVO gather =(CostMeasureGatherVO) valueObject;
			if(gather.getProject()!=null){
				Set<CostMeasureVO> measures = gather.getMeasure();
				Collection<CostMeasureLineVO> measureLines = new HashSet<CostMeasureLineVO>();
				if(measures!=null&&measures.size()>0){
					Iterator<CostMeasureVO> iter = measures.iterator();
					while(iter.hasNext()){
						CostMeasureVO measureVO = iter.next();
						Collection<CostMeasureLineVO> mesureLines =measureVO.getCostMeasureLine();
						if(mesureLines!=null){
							measureLines.addAll(mesureLines);
						}
					}
				}
				Iterator<CostMeasureLineVO> iter = measureLines.iterator();
				while(iter.hasNext()){
					CostMeasureLineVO lineVO =iter.next();
					// The subject is required before the status check, so even a line with
					// oprStatus 3 must have one.
					if(lineVO.getSubject()==null)throw new BfpException("成本科目行科目不能为空！");
					if(lineVO.getOprStatus()==3)	continue;
					// Only leaf subjects carry product splits here; parent subjects are skipped.
					if(!lineVO.getSubject().isLeaf())continue;
					Collection<CostSubjectProductLineVO> productLines = lineVO.getCostSubjectProductLine();
					if(productLines!=null&&productLines.size()>0){
						Iterator<CostSubjectProductLineVO> piter = productLines.iterator();
						while(piter.hasNext()){
							CostSubjectProductLineVO productLine = piter.next();
							// Product lines marked deleted (status 3) are skipped.
							if(productLine.getOprStatus()==3)	continue;
							BigDecimal amount = productLine.getCost()==null?BigDecimal.ZERO:productLine.getCost();
							BigDecimal amountTax = productLine.getCostTax()==null?BigDecimal.ZERO:productLine.getCostTax();
							BigDecimal sum = productLine.getCount()==null?BigDecimal.ZERO:productLine.getCount();
							if((productLine.getOprStatus()==1)&&(productLine.getOprStatus()!=1||amount.compareTo(BigDecimal.ZERO)==0))	continue;
							ProjectAccountLineVO accountLine = productLine.getSubject();//科目
							ProductStructLineVO structLine = productLine.getProduct();//产品分摊
							if(accountLine == null) throw new BfpException("产品分摊列表科目不能为空！");
							if(structLine == null) throw new BfpException("产品分摊列表产品不能为空！");
							String project=accountLine.getParent().getProject().getOid();
							String exitsSql = "select count(*) from TPRODUCTRECORDS where FSUBJECT='"+escapeSqlLiteral(accountLine.getOid())+"' and FPRODUCT='"+escapeSqlLiteral(structLine.getOid())+"'";
							List list = getBfpDao().findBySQL(exitsSql);
							int count=((Integer)((ArrayList) list.get(0)).get(0)).intValue();
							// Same create-if-missing step as the line path, so the UPDATE below
							// finds a row.
							if(count==0){
								//				数据库中不存在此记录,所以执行新增
								String sql = "insert into TPRODUCTRECORDS(FPROJECT,FSUBJECT,FPRODUCT,FFINALCOST,FFINALCOSTTAX,FCONTRACTCOST,FNONCONTRACTCOST,FPAYMENTCOST,FINTENDCOST,FDYNAMICCOST,FINALCOSTSUM) " +
										"values (?,?,?,?,?,?,?,?,?,?,?)";
								Object[] object = { project,accountLine.getOid(), structLine.getOid(), 0,0,0, 0,0,0,0,0};
								getBfpDao().executeBySQL(sql, object);
							}
							String sql = "";
							// Adding accumulates cost, taxed cost and quantity; removal zeroes all
							// three for the subject-product pair.
							if(add){//增加
								sql = "update TPRODUCTRECORDS  set FFINALCOST=ISNULL(FFINALCOST,0)+?,FFINALCOSTTAX=ISNULL(FFINALCOSTTAX,0)+?,FINALCOSTSUM=ISNULL(FINALCOSTSUM,0)+? WHERE FSUBJECT=? and FPRODUCT=?";
								getBfpDao().executeBySQL(sql, new Object[] { amount,amountTax,sum,accountLine.getOid(),structLine.getOid() });
							}else{//减少
								sql = "update TPRODUCTRECORDS set FFINALCOST=0,FFINALCOSTTAX=0,FINALCOSTSUM=0 WHERE FSUBJECT=? and FPRODUCT=?";
								getBfpDao().executeBySQL(sql, new Object[] { accountLine.getOid(),structLine.getOid()});
							}
						}
					}
				}
			}
		}else if(costMehodCon==7){//结算产品分摊
			// Applies each adjustment info row's amount and quantity to its product, adding or
			// subtracting; only leaf subjects and rows without oprStatus 3 count.
			FinalCostAdjustVO adjustVO =(FinalCostAdjustVO) valueObject;
			if(adjustVO.getProject()!=null){
				Collection<FinalCostAdjustLineVO> coll =adjustVO.getFinalCostAdjustLine();
				if(coll!=null&&coll.size()>0){
					Iterator iterator =coll.iterator();
					while(iterator.hasNext()){
						FinalCostAdjustLineVO finalCostAdjustLineVO = (FinalCostAdjustLineVO) iterator.next();
						if(finalCostAdjustLineVO.getOprStatus()==3)	continue;
						if(!finalCostAdjustLineVO.getSubject().isLeaf())continue;
						Collection<FinalCostAdjustLineInfoVO> infos = finalCostAdjustLineVO.getFinalCostAdjustLineInfo();
						if(infos!=null&&infos.size()>0){
							Iterator<FinalCostAdjustLineInfoVO> iter = infos.iterator();
							while(iter.hasNext()){
								FinalCostAdjustLineInfoVO lineInfo = iter.next();
								if(lineInfo.getOprStatus()==3)	continue;
								ProjectAccountLineVO accountLine = finalCostAdjustLineVO.getSubject();//科目
								ProductStructLineVO structLine = lineInfo.getProduct();//产品分摊
								if(accountLine == null) throw new BfpException("产品分摊列表科目不能为空！");
								if(structLine == null) throw new BfpException("产品分摊列表产品不能为空！");
								BigDecimal adjust = lineInfo.getAdjust()==null?BigDecimal.ZERO:lineInfo.getAdjust();
								BigDecimal account = lineInfo.getAdjustCount() == null?BigDecimal.ZERO:lineInfo.getAdjustCount();
								String sql = "";
								if(add){//增加
									 sql = "update TPRODUCTRECORDS  set FFINALCOST=isnull(FFINALCOST,0)+?,FINALCOSTSUM=isnull(FINALCOSTSUM,0)+? WHERE FSUBJECT=? and FPRODUCT=?";
									getBfpDao().executeBySQL(sql, new Object[] { adjust,account,accountLine.getOid(),structLine.getOid() });
								}else{//减少
									 sql = "update TPRODUCTRECORDS set FFINALCOST=isnull(FFINALCOST,0)-?,FINALCOSTSUM=isnull(FINALCOSTSUM,0)-? WHERE FSUBJECT=? and FPRODUCT=?";
									getBfpDao().executeBySQL(sql, new Object[] { adjust,account,accountLine.getOid(),structLine.getOid() });
								}
							}
						}
					}
				}
			}
		}else if(costMehodCon==5){
			// Sets or clears the intended cost per leaf subject and product, matching the
			// overwrite semantics of mode 5 in writeAmount.
			CostPredictionVO costVO =(CostPredictionVO) valueObject;
			if(costVO.getProject()!=null){
				Collection<CostPredictionLineVO> coll = costVO.getCostPredictionLine();
				if(coll!=null&&coll.size()>0){
					Iterator iterator =coll.iterator();
					while(iterator.hasNext()){
						CostPredictionLineVO costPredictionLineVO = (CostPredictionLineVO) iterator.next();
						if(costPredictionLineVO.getOprStatus()==3)	continue;
						if(!costPredictionLineVO.getSubject().isLeaf())continue;
						Collection<CostPredictionProductLineVO> infos = costPredictionLineVO.getCostPredictionProductLine();
						if(infos!=null&&infos.size()>0){
							Iterator<CostPredictionProductLineVO> iter = infos.iterator();
							while(iter.hasNext()){
								CostPredictionProductLineVO lineInfo = iter.next();
								if(lineInfo.getOprStatus()==3)	continue;
								ProjectAccountLineVO accountLine = costPredictionLineVO.getSubject();//科目
								ProductStructLineVO structLine = lineInfo.getProduct();//产品分摊
								if(accountLine == null) throw new BfpException("产品分摊列表科目不能为空！");
								if(structLine == null) throw new BfpException("产品分摊列表产品不能为空！");
								BigDecimal account =lineInfo.getIntendCost()==null?BigDecimal.ZERO:lineInfo.getIntendCost();
								String sql = "";
								if(add){//增加
									 sql = "update TPRODUCTRECORDS  set FIntendCost=? WHERE FSUBJECT=? and FPRODUCT=?";
									getBfpDao().executeBySQL(sql, new Object[] { account,accountLine.getOid(),structLine.getOid() });
								}else{//减少
									 // Removal clears the predicted value.
									 sql = "update TPRODUCTRECORDS set FIntendCost=0 WHERE FSUBJECT=? and FPRODUCT=?";
									getBfpDao().executeBySQL(sql, new Object[] { accountLine.getOid(),structLine.getOid() });
								}
							}
						}
					}
				}
			}
		}
	}
	/**
	 * 标记锁定 单独统计 动态成本  
	 */
	private void updateDynamicLock(ProjectAccountLineVO accountLine,String projectOid)throws BfpException{
		// Recomputes FDYNAMICCOST for the subject and all its ancestors as the larger of final
		// plus intended cost and the incurred contract plus non-contract cost.
		String struid=getStruIds(accountLine.getStruId());
		boolean inputTaxEnable=false;
		String hql=" from ContractSettingsVO ContractSettingsVO";
		List settings=getBfpDao().findByHQL(hql);
		if(settings!=null&&!settings.isEmpty()){
			BfpValueObject vo=(BfpValueObject) settings.get(0);
			try {
				inputTaxEnable=(Boolean) Ognl.getValue("enditIncomeTax", vo);      //是否进项税
			} catch(OgnlException e) {
				e.printStackTrace();
			}
		}
		// The contract settings' enditIncomeTax flag selects the no-tax cost columns; without
		// settings, or when reading it fails, the tax-inclusive columns are used.
		String column="FCONTRACTCOST+FNONCONTRACTCOST";
		if(inputTaxEnable){
			column="FNoTaxContractCost+FNoTaxNonContractCost";
		}
		// Example: final 1000 and intended 200 against contract 900 plus non-contract 400 gives
		// 1200 versus 1300, so FDYNAMICCOST becomes 1300.
		String sql="update records  set FDYNAMICCOST=(select (case when records.FFINALCOST+records.FINTENDCOST>"+column+" then records.FFINALCOST+records.FINTENDCOST else "+column+" end)) from TCOSTRECORDS records join TProjectaccountline accountLine on accountLine.foid=records.FSUBJECT where  accountLine.fstruid in ("+struid+") and accountLine.fparent=? and records.FPROJECT=?";
		getBfpDao().executeBySQL(sql, new Object[] {accountLine.getParent().getOid(), projectOid});
	}
	
	/**
	 * 得到构造ID字符串
	 * struid 最后一节点
	 * '8899','88995511','889955118877','8899551188776666'
	 * */
	private String getStruIds(String struid){
		// Builds a quoted SQL IN list of every 4-character prefix of the structure id, ending with
		// the full id when its length is a multiple of 4; ids of length 4 or less yield a single
		// quoted value.
		StringBuffer ids=new StringBuffer();
		if(struid!=null&&struid.length()>4){
			int size=struid.length();
			// Example: "000100020003" gives 3 iterations and produces
			// '0001','00010002','000100020003'.
			for(int i=0;i<size/4;i++){
				ids.append("'").append(escapeSqlLiteral(struid.substring(0,(i+1)*4))).append("',");
			}
			ids.deleteCharAt(ids.length()-1);
		}else{
			ids.append("'").append(escapeSqlLiteral(struid)).append("'");
		}
		return ids.toString();
	}
	
	/**
	 * Doubles single quotes so a value can sit inside a quoted SQL literal; null passes through as
	 * null.
	 */
	private static String escapeSqlLiteral(String value){
		return value==null?null:value.replace("'", "''");
	}
	
	/**
	 * Same prefix list as the string overload, but reads the structure id from TProjectaccountline
	 * when the object lacks one; a null account line or empty oid gives an empty string.
	 */
	private String getStruIds(ProjectAccountLineVO accountLine)throws BfpException{
		StringBuffer ids=new StringBuffer();
		if(accountLine!=null&&StringUtils.isNotEmpty(accountLine.getOid())){
			String struid = accountLine.getStruId();
			if(StringUtils.isEmpty(struid)){
				String sql = " select fstruid from TProjectaccountline accountLine where accountLine.foid='"+escapeSqlLiteral(accountLine.getOid())+"' ";
				List list = getBfpDao().findBySQL(sql);
				if (list != null && !list.isEmpty()) {
					struid=(String)((List)list.get(0)).get(0);
				}
			}
			if(struid!=null&&struid.length()>4){
				int size=struid.length();
				for(int i=0;i<size/4;i++){
					ids.append("'").append(escapeSqlLiteral(struid.substring(0,(i+1)*4))).append("',");
				}
				ids.deleteCharAt(ids.length()-1);
			}else{
				ids.append("'").append(escapeSqlLiteral(struid)).append("'");
			}
		}
		return ids.toString();
	}
	
	
	/**
	 * 验证项目参数 费用标准启用 预算控制启用 返回值
	 * */
	private List findCostParam(IShareObject shareObject)throws BfpException {
		// Returns a one-row result: column 0 is the project's cost-enable flag and column 1 the
		// budget-enable flag of the group company found by walking up the company chain.
		List list =new ArrayList();
		String sql="";
		OrgUnitVO unitVO=getCompanyList(shareObject.getCompany());
		if(shareObject.getProject()!=null&&unitVO!=null){
			// top(1) picks an arbitrary row when the project or company has several parameter
			// rows.
			sql="select (select top(1) fenable from TProjectParam where fproject='"+escapeSqlLiteral(shareObject.getProject().getOid())+"') cost,(select top(1) FISENABLEBUD from TBUDGETSET where fcompanyoid='"+escapeSqlLiteral(unitVO.getOid())+"') bugget";
			list =getBfpDao().findBySQL(sql);
		}else{
			// Without a project the cost flag is the literal 0, so lockEnable and subjectVisible
			// depend only on the budget flag.
			sql="select 0 cost,(select top(1) FISENABLEBUD from TBUDGETSET where fcompanyoid='"+escapeSqlLiteral(unitVO.getOid())+"') bugget";
			list =getBfpDao().findBySQL(sql);
		}
		return  list;
	}
	
	/**
	 * 验证项目参数  返回值
	 * */
	private List findSubjectParam(IShareObject shareObject)throws BfpException {
		// Column 0 is FPURCHASEENABLE and column 1 fsubjectNot, as read by lockEnableAndContract;
		// an empty list is returned when there is no project.
		List list =new ArrayList();
		if(shareObject.getProject()!=null){
			String sql="SELECT FPURCHASEENABLE,fsubjectNot FROM TPROJECTPARAM WHERE FPROJECT='"+escapeSqlLiteral(shareObject.getProject().getOid())+"'";
			list =getBfpDao().findBySQL(sql);
		}
		return  list;
	}

	/**
	 * 验证  科目header来源，用户单品成本统计行对应
	 * @param shareObject
	 * @throws BfpException
	 */
	public Map<String, ArrayList> findSubjectInfo(IShareObject shareObject)throws BfpException{
		// Loads cost records and account-line settings for the projects named on the document's
		// lines, then resolves for each active line which record's thresholds govern it; returns
		// an empty map when the document has no lines or no records match.
		Map<String, ArrayList> map=new HashMap<String, ArrayList>();
		Collection<ICostSubject> subjectLines =shareObject.getSubjectLines();
		List records =null;
		String projectOids="";
		if(subjectLines!=null&&!subjectLines.isEmpty()){
			for(ICostSubject costSubject:subjectLines){
				if(costSubject.getCostproject()!=null){
					// Lines without a cost project add nothing; if none have one, no WHERE clause
					// is added and records of every project are read.
					projectOids=projectOids+("'"+escapeSqlLiteral(costSubject.getCostproject().getOid())+"',");
				}
			}
		}
		if(!StringUtils.isEmpty(projectOids)){
			projectOids="  WHERE RECORD.FPROJECT in "+StringUtils.commaStrToSqlInValue(projectOids);
		}
		boolean inputTaxEnable =false;
		String hql=" from ContractSettingsVO ContractSettingsVO";
		List settings=getBfpDao().findByHQL(hql);
		if(settings!=null&&!settings.isEmpty()){
			BfpValueObject vo=(BfpValueObject) settings.get(0);
			try {
				inputTaxEnable=(Boolean) Ognl.getValue("enditIncomeTax", vo);      //是否进项税
			} catch(OgnlException e) {
				e.printStackTrace();
			}
		}
		String lockCost="FLOCKCOST";

		if(subjectLines!=null&&subjectLines.size()>0){
			// Row columns: 0 subject oid, 1 final cost, 2 summed V_COSTHAVE amount, 3 forbid
			// scale, 4 warn scale, 5 control-level flag, 6 structure id, 7 leaf flag, 8 subject
			// name. parseSubjectInfo depends on this order.
			String sql = "SELECT RECORD.FSUBJECT,RECORD.FFINALCOST, ISNULL((SELECT isnull(sum(FAMOUNT) ,0) from V_COSTHAVE v where v.FPROJECTSUBJECT=RECORD.FSUBJECT),0) as lockCost,LINE.FFORBIDSCALE,LINE.FPREWARNSCALE,LINE.FCTRLLEVEL,LINE.FSTRUID,LINE.FLEAF,LINE.FACCTNAME FROM TCOSTRECORDS RECORD JOIN TPROJECTACCOUNTLINE LINE ON LINE.FOID=RECORD.FSUBJECT"+projectOids;
			records = getBfpDao().findBySQL(sql);
			if(records!=null&&records.size()>0){
				Iterator<ICostSubject> iter=subjectLines.iterator();
				while(iter.hasNext()){
					ICostSubject costSubject=iter.next();
					if(costSubject.getOprStatus()==3)continue;
					// The duplicate test uses the subject oid while entries are keyed by structure
					// id, so two lines resolving to the same governing record leave one entry.
					if(costSubject.getCostSubject()!=null&&!map.containsKey(costSubject.getCostSubject().getOid())){
						ArrayList arr=parseSubjectInfo(costSubject,records);
						if(arr!=null){
							map.put((String)arr.get(4),arr);
						}
					}
				}
			}
		}
		return map;
	}
	
	/**
	 * 按项目查询科目成本记录，以科目为键
	 * @param projectOid
	 * @throws BfpException
	 */
	public Map findSubjectInfoByProject(String projectOid)throws BfpException{
		// Returns one map per TCOSTRECORDS row of the project, keyed by subject oid, each holding
		// subject, finalCost and lockCost under those aliases; used by checkCostEdit.
		Map map=new HashMap();
		boolean inputTaxEnable =false;
		String hql=" from ContractSettingsVO ContractSettingsVO";
		List settings=getBfpDao().findByHQL(hql);
		if(settings!=null&&!settings.isEmpty()){
			BfpValueObject vo=(BfpValueObject) settings.get(0);
			try {
				inputTaxEnable=(Boolean) Ognl.getValue("enditIncomeTax", vo);      //是否进项税
			} catch(OgnlException e) {
				e.printStackTrace();
			}
		}
		String lockCost="FLOCKCOST";
		if(inputTaxEnable) lockCost="FNoTaxLockCost";
		String sql = "SELECT RECORD.FSUBJECT subject,RECORD.FFINALCOST finalCost, ISNULL((SELECT isnull(sum(FAMOUNT) ,0) from V_COSTHAVE v where v.FPROJECTSUBJECT=RECORD.FSUBJECT),0) as lockCost "
			 +" FROM TCOSTRECORDS RECORD JOIN TPROJECTACCOUNTLINE LINE ON LINE.FOID=RECORD.FSUBJECT WHERE RECORD.FPROJECT='"+escapeSqlLiteral(projectOid)+"'";
		// The second argument makes the DAO return each row as a map keyed by column alias, which
		// is why the loop reads rows as Map.
		List records = getBfpDao().findBySQL(sql,true);
		if(records!=null&&records.size()>0){
			Iterator<Map> iter=records.iterator();
			while(iter.hasNext()){
				Map m=iter.next();
				map.put(m.get("subject"),m);
			}
		}
		return map;
	}
	

	
	/**
	 * Picks the record whose thresholds govern a line and returns the seven values checkLock
	 * expects, or null when nothing matches.
	 */
	private ArrayList parseSubjectInfo(ICostSubject costSubject,List records){
		ArrayList info=new ArrayList();//返回对象
		ProjectAccountLineVO accountline = costSubject.getCostSubject();
		// A subject that is itself a control level uses its own record; null if that record is
		// missing.
		if(accountline.isCtrlLevel()){
			boolean exists=false;
			for(int i=0;i<records.size();i++){
				ArrayList arr =(ArrayList)records.get(i);
				String accountOid =(String) arr.get(0);   //科目
				if(accountline.getOid().equals(accountOid)){
					info.add(arr.get(1));    //最终成本
					info.add(arr.get(2));    //锁定成本
					info.add(arr.get(3));    //禁用控制
					info.add(arr.get(4));       //警告控制
					info.add(arr.get(6));       //结构
					info.add(arr.get(7));       //叶子
					info.add(arr.get(8));       //科目
					exists=true;
					break;
				}
			}
			if(!exists)info=null;
			return info;
		}else{
			boolean exists=false;
			String struid=accountline.getStruId();
			List<String> parentNodes=new ArrayList();
			// Ancestors exclude the subject itself: "000100020003" gives "0001" and "00010002".
			if(struid.length()>4){
				for(int i=0;i<(struid.length()/4-1);i++){//上级科目，不含当前科目
					String parentStruid=struid.substring(0,(i+1)*4);
					parentNodes.add(parentStruid);
				}
			}
			ArrayList curArr=null;
			ArrayList descArr=null;
			for(int i=0;i<records.size();i++){//总循环
				ArrayList arr =(ArrayList)records.get(i);
				String actOid =(String) arr.get(0);   //科目
				Integer ctrlNode = (Integer)arr.get(5);
				String tempStruid=(String)arr.get(6);
				if(actOid.equals(accountline.getOid())){
					curArr=arr;//当前科目基础数据
				}
				if(parentNodes.size()>0){//大于一级以上
					for(int j=0;j<parentNodes.size();j++){
						// An ancestor flagged as a control level takes precedence; its final and
						// incurred costs are summed over all leaf records under its structure id,
						// and its scales and name are used.
						if(tempStruid.equals(parentNodes.get(j))&&ctrlNode.intValue()==1){//有上级阈值数据 警告 禁用 直接取值
							exists=true;
							BigDecimal finalCout=BigDecimal.ZERO;
							BigDecimal lockCost=BigDecimal.ZERO;
							for(int k=0;k<records.size();k++){
								ArrayList arrR =(ArrayList)records.get(k);
								String currStruid=(String) arrR.get(6);
								// Only rows with leaf flag 1 are summed, so parent records' own
								// totals are not counted twice.
								if ((Integer)arrR.get(7)==1&&currStruid.startsWith((String)arr.get(6))) {
									BigDecimal currFinalCost=arrR.get(1)==null?BigDecimal.ZERO:(BigDecimal)arrR.get(1);
									finalCout=finalCout.add(currFinalCost);
									BigDecimal currlockCost=arrR.get(2)==null?BigDecimal.ZERO:(BigDecimal)arrR.get(2);
									lockCost=lockCost.add(currlockCost);
								}
							}
							info.add(finalCout);
							info.add(lockCost);
							info.add(arr.get(3));    //禁用控制
							info.add(arr.get(4));       //警告控制
							info.add(arr.get(6));       //结构
							info.add(arr.get(7));       //叶子
							info.add(arr.get(8));       //科目
							break;
						}
					}
				}				
				// With no controlling ancestor, the first control-level record at or below this
				// subject's structure id is used, in query order.
				if(!exists){
					if(descArr==null&&tempStruid.startsWith(struid)&&ctrlNode.intValue()==1){//取阈值数据
						descArr=arr;
					}
				}
			}
			if(!exists&&descArr!=null){
				info.add(descArr.get(1));    //最终成本
				info.add(descArr.get(2));    //锁定成本
				info.add(descArr.get(3));    //禁用控制
				info.add(descArr.get(4));       //警告控制
				info.add(descArr.get(6));       //结构
				info.add(descArr.get(7));       //叶子
				info.add(descArr.get(8));       //科目
				exists=true;
			}
			// Falls back to the subject's own record when no control level exists above or below
			// it; null if the subject has no record.
			if(!exists){ //上层无阈值   直接取自己科目数据
				if(curArr!=null){
					info.add(curArr.get(1));    //最终成本
					info.add(curArr.get(2));    //锁定成本
					info.add(curArr.get(3));    //禁用控制
					info.add(curArr.get(4));       //警告控制
					info.add(curArr.get(6));       //结构
					info.add(curArr.get(7));       //叶子
					info.add(curArr.get(8));       //科目
				}else{
					info=null;
				}
			}
			return info;
		}
	}
	/**
	 * True only when the document has a project and that project's cost-enable flag is 1; the
	 * budget flag is ignored.
	 */
	@Override
	public boolean lockEnable(IShareObject shareObject)throws BfpException {
		boolean enable =false;
		if(shareObject.getProject()!=null){
			List costParam = findCostParam(shareObject); 
			if (costParam != null && costParam.size() > 0) {
				ArrayList params=(ArrayList) costParam.get(0);
				Integer costEnable=(Integer) params.get(0);
				if(costEnable!=null&&costEnable.intValue()==1){
					enable=true;
				}
			}
		}
		return enable;
	}
	/**
	 * Like lockEnable but also requires the project parameter's second column (fsubjectNot) to be
	 * 1; a missing TPROJECTPARAM row gives false.
	 */
	public boolean lockEnableAndContract(IShareObject shareObject)throws BfpException {
		boolean enable =false;
		if(shareObject.getProject()!=null){
			List costParam = findCostParam(shareObject); 
			if (costParam != null && costParam.size() > 0) {
				ArrayList params=(ArrayList) costParam.get(0);
				Integer costEnable=(Integer) params.get(0);
				if(costEnable!=null&&costEnable.intValue()==1){
					List subjectParam = findSubjectParam(shareObject);
					if (subjectParam != null && subjectParam.size() > 0) {
						ArrayList sparam=(ArrayList) subjectParam.get(0);
						Integer contractEnable=(Integer) sparam.get(1);
						if(contractEnable!=null&&contractEnable.intValue()==1){
							enable=true;
						}
					}
				}
			}
		}
		return enable;
	}
	/**
	 * 得到封装科目行
	 * */
	public List<ICostSubject> getCostSubjectLineBySubject(IShareObject shareObject,String struid,boolean leaf) {
		// For a leaf, returns at most the first active line whose structure id equals the given
		// one; otherwise returns every active line whose structure id starts with it, i.e. the
		// subject and its descendants. Lines with oprStatus 3 are never included.
		List<ICostSubject> list=new ArrayList();
		Collection<ICostSubject> subjectLines=shareObject.getSubjectLines();
		if(subjectLines!=null&&subjectLines.size()>0){
			Iterator<ICostSubject> iter=subjectLines.iterator();
			while(iter.hasNext()){
				ICostSubject costSubject=iter.next();
				if(leaf){
					if(costSubject.getOprStatus()==3)continue;
					if(costSubject.getCostSubject()!=null&&costSubject.getCostSubject().getStruId().equals(struid)){
						list.add(costSubject);
						return list;
					}
				}else{
					if(costSubject.getOprStatus()==3)continue;
					if(costSubject.getCostSubject()!=null&&costSubject.getCostSubject().getStruId().startsWith(struid)){
						list.add(costSubject);
					}
				}
			}
		}
		return list;
	}
	
	/**
	 * Walks up the company chain through getCompany until a company marked as a group is found and
	 * returns it; that group company's oid selects the budget setting in findCostParam.
	 */
	private OrgUnitVO getCompanyList(CompanyVO cvo){
		if(cvo.isGroup()){
			return cvo;
		}else{
			return this.getCompanyList(cvo.getCompany());
		}
	}
}
