/*
 * Handles expense-claim vouchers on top of CostVoucherMain. It routes named actions to their
 * handlers and blocks deleting or editing a claim whose reimbursement state is 3. It also keeps
 * the claim's totalOccurrence in step with its travel and other detail lines. The session flags
 * create, modify, isCreate and isModify are written by create, modify, createDetail, modifyDetail,
 * removeDetail and freshCreate. saveDetail reads them and then either rebuilds the total from all
 * lines through listObject or adds the saved line through frushObject. getDepatment stores the
 * claim under the session key claimsVO so getSingleBorrower can sum the applicant's open loan
 * balances into it.
 */
package org.evlaren.officesystem.financialservices.main;

import com.fennorex.ris.util.BfpBeanUtils;
import com.opensymphony.xwork.ActionContext;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.contractregister.vo.NonContractCostLineVO;
import org.evlaren.contractmanagement.contractregister.vo.NonContractCostVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IAttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.office.utils.ChangeRMB;
import org.evlaren.officesystem.financialservices.vo.ClaimsVO;
import org.evlaren.officesystem.financialservices.vo.OtherDetailsVO;
import org.evlaren.officesystem.financialservices.vo.SingleBorrowerVO;
import org.evlaren.officesystem.financialservices.vo.TravelDetailsVO;
import org.evlaren.officesystem.utils.CostVoucherMain;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.taglib.data.TableTitle;

/**
 * Each override does its claim-specific work and otherwise hands back to CostVoucherMain.
 */
public class ClaimsMain extends CostVoucherMain
		implements IClaimsMain {

	private	 ClaimsVO cvo = null;

	/**
	 *   得到详细信息property的名称
	 *   @return java.lang.String 
	 */

	public String getDetailProperty() {
		// Names both detail collections of a claim, comma-separated: travel lines, then other
		// lines.
		return "travelDetails,otherDetails";
	}

	public String getEditDetailProperty() {
		// Only otherDetails is named here, and earlyWarning searches just these lines.
		return "otherDetails";
	}

	/**
	 *   根据Action执行后的状态进行状态判定返回值
	 *   @param action 当前操作MAction
	 *   @return String 返回结果
	 */

	public String getExecActionResult(MAction action) {
		// freshCreate and changeApply both reply with mntInput, and getSingleBorrower with its own
		// result name. Every other code takes the superclass result.
		if ("freshCreate".equals(action.getCode())) {
			return "mntInput";
		} else if (action.getCode().equals("getSingleBorrower")) {
			return "getSingleBorrower";
		} else if (action.getCode().equals("changeApply")) {
			return "mntInput";
		} else
			return super.getExecActionResult(action);
	}

	/**
	 *   执行特定的操作。该方法通常用在如下情况：
	 *   1)对特殊的Action无法在UI上直接执行的
	 *   2)某个Action涉及多个动作，每个动作都可直接执行 
	 *   @param action MAction 
	 *   @exception BfpException
	 */

	public void execAction(MAction action) throws BfpException {

		// Only these three codes are handled here. Any other code goes to
		// CostVoucherMain.execAction.
		if (action.getCode().equals("getDepatment")) {
			// 自动获取Department
			getDepatment();
		} else if (action.getCode().equals("getTotalOcc")) {
			getTotalOcc();
		} else if (action.getCode().equals("getSingleBorrower")) {
			getSingleBorrower();
		} else {
			super.execAction(action);
		}

	}//execAction

	/**
	 * Loads the loans of the claim's applicant that have status 3 or 4 and publishes them with a
	 * table title. It then sums their loan balances into the session claim's loanAmount. For
	 * example, balances 200, null and 50 give 250.
	 */
	public void getSingleBorrower() throws BfpException {
		getMActivity();

		// The first query scheme supplies the table title further down, so an empty scheme list
		// makes get(0) throw.
		List queryScheme = getQueryMain().getQuerySchemeList();

		BfpDao bfpDao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao(
				"bfpDao", getLoginNo());
		

		// getDepatment puts the claim here. This local shadows the field of the same name.
		ClaimsVO cvo = (ClaimsVO) getSession().get("claimsVO");
		 

		String oid = "";
		if (cvo == null) {
			// With no claim in the session yet, loans are looked up for the logged-in user's own
			// staff record.
			oid = getUser().getStaff().getOid();
		} else {
			oid = cvo.getApplyMan().getOid();
		}
		// The positional parameters are filled in order from the array below: the borrower oid,
		// then statuses 3 and 4 passed as Short values.
		String hql = "from SingleBorrowerVO where expenditureWere.oid =? and (borrowerStatus=? or borrowerStatus=?)";
		List dataList = bfpDao.findByHQL(hql, new Object[] {
				oid, 
				Short.valueOf((short) 3),
				Short.valueOf((short) 4) });
		// The same list goes to the page and to the activity context under queryList.
		addInitData("singleBorrowerValueObjectList", dataList);
		getBfpActivityContext().put("queryList", dataList);

		addInitData("singleBorrowerTableTitle", this
				.getTableTitle((MQueryScheme) queryScheme.get(0)));
		BigDecimal loanAmountNo = BigDecimal.ZERO;
		if (dataList != null && !"".equals(dataList.size())) {
			for (int i = 0; i < dataList.size(); i++) {
				SingleBorrowerVO svo = (SingleBorrowerVO) dataList.get(i);

				if (null != svo.getLoanBalance()
						&& !"".equals(svo.getLoanBalance())) {
					// A null balance adds nothing, so it counts as zero.
					loanAmountNo = loanAmountNo.add(svo.getLoanBalance());
				} else {
					loanAmountNo = loanAmountNo.add(BigDecimal.ZERO);
				}
			}
		}
		// Without a session claim the sum is computed but not stored anywhere.
		if (cvo != null) {
			cvo.setLoanAmount(loanAmountNo);
		}
	}

	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		// 如果费用金额超出相应科目下未分摊金额，则不能保存
		if (getBfpActivityContext().get("nonSave") != null
				&& (Boolean) getBfpActivityContext().get("nonSave")) {
			throw new BfpException("费用金额超出相应科目下未分摊金额，无法保存！");
		}
		ClaimsVO cvo = (ClaimsVO) bfpValueObject;
		// Every save resets the reimbursement state to 1, whatever it was before.
		cvo.setReimbursementState((short) 1);
		return super.save(cvo);
	}

	/**
	 * A null claim is ignored. For a paid claim, chackReimbursementState throws before anything is
	 * removed.
	 */
	public void remove(IBfpValueObject bfpValueObject) throws BfpException {
		ClaimsVO cv = (ClaimsVO) bfpValueObject;
		if (cv == null) {
			return;
		}
		chackReimbursementState(cv);
		super.remove(bfpValueObject);
	}

	/**
	 * Guard shared by both remove methods and by modify: state 3 marks a paid claim.
	 */
	protected void chackReimbursementState(ClaimsVO claimsVO)
			throws BfpException {
		if (claimsVO.getReimbursementState() == 3) {
			throw new BfpException("该申请已支付，不能删除。");
		}
	}

	public void remove(List valueObjects) throws BfpException {

		// All claims are checked before any removal, so one paid claim aborts the whole batch.
		for (int i = 0; i < valueObjects.size(); i++) {

			ClaimsVO svo = (ClaimsVO) valueObjects.get(i);

			if (svo == null) {
				return;
			}

			chackReimbursementState(svo);
		}

		super.remove(valueObjects);
	}

	/**
	 * Throws for a paid claim before entering edit mode. It then sets modify to true, so a later
	 * createDetail sets isModify and the next saveDetail rebuilds the totals.
	 */
	public void modify() throws BfpException {
		ClaimsVO cv = (ClaimsVO) getCurrentValueObject();

		chackReimbursementState(cv);

		super.modify();

		ActionContext.getContext().getSession().put("create", "false");
		ActionContext.getContext().getSession().put("modify", "true");

		// Both line flags stay false until createDetail or modifyDetail sets one of them.
		ActionContext.getContext().getSession().put("isModify", "false");
		ActionContext.getContext().getSession().put("isCreate", "false");

	}

	/**
	 * UI-event check that answers returnValue true for an unpaid claim and throws for a paid one.
	 * With no current claim it returns without any answer.
	 */
	public void IDshow() throws Exception {
		this.setUiEvent(true);
		ClaimsVO sbv = (ClaimsVO) getCurrentValueObject();
		
		if (sbv == null) {
			return;
		}

		if (sbv.getReimbursementState() == 3) {
			throw new BfpException("该申请已支付。");
		}
		addInitData("returnValue","true");
	}

	/**
	 * Fills the post from the applicant's firm position when both are present. It makes the
	 * reimbursement date equal to the voucher date.
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		ClaimsVO sbvo = (ClaimsVO) super.createNewValueObject();
		StaffVO staff = sbvo.getApplyMan();
		if (staff != null) {
			FirmPositionVO fpvo = staff.getFirmPosition();
			if (fpvo != null) {
				sbvo.setPost(fpvo.getName());
			}
		}

		// A login with no linked staff record is rejected, though only after the post has already
		// been set.
		if (this.getUser().getStaff() == null)
			throw new BfpException("当前登录用户没有关联人员！");
		//设置付款日期，默认等于申请日期
		sbvo.setReimbursementDate(sbvo.getVoucherDate());
		return sbvo;
	}

	/**
	 * Passes an optional costType request parameter on to the page. It then marks the session as
	 * creating a new claim, which createDetail later turns into isCreate.
	 */
	public void create() throws BfpException {
		super.create();
		String costType = this.getParameter("costType");
		if (costType != null) {
			this.addInitData("costType", costType);
		}
		ActionContext.getContext().getSession().put("modify", "false");
		ActionContext.getContext().getSession().put("create", "true");
		ActionContext.getContext().getSession().put("isModify", "false");
		ActionContext.getContext().getSession().put("isCreate", "false");
	}
	
	public void showInformation() throws BfpException{
		super.showInformation();
	}

	/**
	 * Session flags "isModify", "isCreate", "create" and "modify" track whether a detail line is
	 * being edited or added. After a line is saved, the modify path recomputes the totals through
	 * listObject. Otherwise, whenever "isCreate" exists, the create path runs.
	 */
	public void saveDetail(IDetailValueObject detailValueObject)throws BfpException {
		super.saveDetail(detailValueObject);
		// isModify must hold the string true. Any other value falls to the create branch whenever
		// the isCreate key exists, and with neither case nothing runs after the superclass save.
		if (ActionContext.getContext().getSession().containsKey("isModify")
				&& ActionContext.getContext().getSession().get("isModify")
						.equals("true")) {

			ActionContext.getContext().getSession().put("isCreate", "false");
			ActionContext.getContext().getSession().put("create", "false");
			ActionContext.getContext().getSession().put("modify", "false");
            // An edited line may have changed its amount, so the total is rebuilt from every line
            // instead of adjusted.
            listObject();
		} else if (ActionContext.getContext().getSession().containsKey("isCreate")) {
			ActionContext.getContext().getSession().put("isCreate", "true");
			ActionContext.getContext().getSession().put("isModify", "false");
			ActionContext.getContext().getSession().put("create", "false");
			ActionContext.getContext().getSession().put("modify", "false");
			// A newly added line only needs its own amount added to the stored total.
			frushObject();
		}
	}
	 /**
	  * Rebuilds the edit page and sets totalOccurrence to the sum of every travel and other line's
	  * occurrenceRate, counting null rates as zero. Lines are summed whatever their oprStatus.
	  */
	 public void listObject() throws BfpException{
		this.getResponse().setContentType("text/html;charset=gbk");
		 
		MUI mui=this.getCurrentEditMUI(getMClass());
		 
		addInitData("actionList",this.getCurrentMActionList(mui, null));
		addInitData("ui",mui);
		this.setConstantData(getMClass());
		ClaimsVO crv =(ClaimsVO)this.getValueObject();
		crv.getOprStatus();
	    Collection crl=crv.getTravelDetails();
	    Collection ocl=crv.getOtherDetails();
	    BigDecimal bd=new BigDecimal(0.0);
	    BigDecimal bod=new BigDecimal(0.0);
		// Travel lines and other-detail lines are both summed. For example, travel 100 and 50 with
		// other 30 gives 180.
		if(crl!=null){	
			for (Iterator itr = crl.iterator(); itr.hasNext();) {
	               TravelDetailsVO clvo = (TravelDetailsVO)itr.next(); 
	               BigDecimal expense=clvo.getOccurrenceRate();
 	               if(expense==null)expense=BigDecimal.ZERO;
	               bd=bd.add(expense);	               
			}
		}
		if(ocl!=null){
			for (Iterator itr = ocl.iterator(); itr.hasNext();) { 
	               OtherDetailsVO ovo = (OtherDetailsVO)itr.next();
	               BigDecimal expense=ovo.getOccurrenceRate();
	               if(expense==null)expense=BigDecimal.ZERO;
	               bod=bod.add(expense);
			}			
		}
		// The two partial sums are added only at the end. For example, travel 100 and 50 plus
		// other 30 give 150 + 30 = 180.
		crv.setTotalOccurrence(bd.add(bod));
		this.getResponse().setContentType("text/html;charset=gbk");
		this.getBfpActivityContext().put("oprValueObject", crv);
		this.addInitData("oprValueObject", crv);
		// The page data is initialized after oprValueObject has been published with the new total.
		this.initialData();
		this.setContinueSave();
	}
	/**
	 * Adds the current detail line's rate to the stored total and writes the result back to the
	 * claim. The crv null check runs after crv has
	 * already been dereferenced.
	 */
	public void frushObject() throws BfpException {
		this.getResponse().setContentType("text/html;charset=gbk");
		MUI mui=this.getCurrentEditMUI(getMClass());
	
		
		addInitData("actionList",this.getCurrentMActionList(mui, null));
		addInitData("ui",mui);
		this.setConstantData(getMClass());
		this.setPropertyMap(getMClass(), "oprValueObject");
		ClaimsVO crv =(ClaimsVO)this.getValueObject();
		BigDecimal totalExpenses = crv.getTotalOccurrence();
 
	    if(crv!=null){
	    	// Only the detail line just saved is added, and its type decides the branch. For
	    	// example, a stored 180 plus a new travel line of 20 gives 200.
	    	if(this.getDetailValueObject() instanceof TravelDetailsVO){
	    		TravelDetailsVO crvo=(TravelDetailsVO)this.getDetailValueObject();
		    	BigDecimal expense=crvo.getOccurrenceRate();
		    	if(expense==null)expense=new BigDecimal(0.0);
		    	// With no stored total, the line's rate becomes the total.
		    	if(totalExpenses==null){
		    		totalExpenses=new BigDecimal(0.0);
		    		totalExpenses=totalExpenses.add(expense);
		    	}else{
		    		totalExpenses=totalExpenses.add(expense);
		    	}
	    	}else if(this.getDetailValueObject() instanceof OtherDetailsVO){
	    		OtherDetailsVO odv=(OtherDetailsVO)this.getDetailValueObject();
	    		BigDecimal other=odv.getOccurrenceRate();
	    		if(other==null)other=new BigDecimal(0.0);
	    		if(totalExpenses==null){
	    			totalExpenses=new BigDecimal(0.0);
	    			totalExpenses=totalExpenses.add(other);
	    		}else{
	    			totalExpenses=totalExpenses.add(other);
	    		}
	    	} 
	    	// A detail that is neither travel nor other leaves the total unchanged, though it is
	    	// still written back.
	    	crv.setTotalOccurrence(totalExpenses);
	    }
		this.getResponse().setContentType("text/html;charset=gbk");
		this.getBfpActivityContext().put("oprValueObject", crv);
		this.addInitData("oprValueObject", crv);		
		this.setContinueSave();
	}
	
	/**
	 * UI event that totals only the travel lines, skipping any with oprStatus 3 or a null rate. It
	 * stores the total on the claim and answers it as returnValue. For example, rates 100 (status
	 * 3), 40 and null give 40.
	 */
	private void getTotalOcc() throws BfpException{
		this.setUiEvent(true);
		
		ClaimsVO claim = (ClaimsVO)this.getValueObject();
		
		Collection<TravelDetailsVO> lines = claim.getTravelDetails();
		
		BigDecimal result = BigDecimal.ZERO;
		
		if(lines != null && lines.size()>0){
			
			// 跳过已删除的行项目
			for (TravelDetailsVO lineVO : lines) {
				if (3 != lineVO.getOprStatus() && lineVO.getOccurrenceRate() != null) {
					
					result = result.add(lineVO.getOccurrenceRate());
				}
			}
		}
		
		claim.setTotalOccurrence(result);
 
			
		this.addInitData("returnValue", result);
			
	}

	/**
	 * Redraws the edit page without saving and clears both line flags. getExecActionResult sends
	 * this action to mntInput.
	 */
	public void freshCreate() throws BfpException {
		this.getResponse().setContentType("text/html;charset=gbk");
		MUI mui = this.getCurrentEditMUI(getMClass());

		addInitData("actionList", this.getCurrentMActionList(mui, null));
		addInitData("ui", mui);
		this.setConstantData(getMClass());

		this.setPropertyMap(getMClass(), "oprValueObject");
		ActionContext.getContext().getSession().put("isModify", "false");
		ActionContext.getContext().getSession().put("isCreate", "false");
		this.initialData();
		this.setContinueSave();
	}

	//删除子表行项目
	public void removeDetail() throws BfpException {
		super.removeDetail();
		
		// The request oid names the line to drop.
		String oid =  this.getParameter("oid");

		IHdVO hdVO = getParentValueObject();
		Collection lines = hdVO
				.getLine(getCurrentProperty());

		// Removes the first line whose oid equals the request oid from the parent's collection. A
		// null collection skips the loop.
		for (Iterator it = lines == null ? null : lines.iterator(); it != null
				&& it.hasNext();) {
			IDetailValueObject object = (IDetailValueObject) it.next();
			if (object.getOid().equals(oid)) {
				it.remove();
				break;
			}
		}
		
		addInitData("detailTableData", lines);
		// Totals are rebuilt from the remaining lines, then the flags are set so the next
		// saveDetail takes the create path.
		this.listObject();
		
		ActionContext.getContext().getSession().put("isCreate", "true");
		ActionContext.getContext().getSession().put("isModify", "false");
	}

	// 修改行项目
	public void modifyDetail() throws BfpException {
		// Sets isModify so the next saveDetail rebuilds the totals through listObject.
		super.modifyDetail();

		ActionContext.getContext().getSession().put("isModify", "true");
		ActionContext.getContext().getSession().put("isCreate", "false");

	}

	// 明细初始化
	public void initialDetail() throws BfpException {

		// The attachments property gets its own setup instead of a detail table.
		if("attachments".equals(getCurrentProperty())){
			initAttachments(this.getParentValueObject(),"attachments");
		}else{
				MUI mui=this.getCurrentEditMUI(getMClass());
				addInitData("actionList",this.getCurrentMActionList(mui, getCurrentProperty()));
				MClass mclass=this.getDetailMClass();
				if(mclass!=null){
						addInitData("ui", this.getCurrentEditMUI(mclass));
						List<TableTitle> listTitle = this.getDetailTableList();
						for(TableTitle tableTitle : listTitle) {
							
							String titleName = tableTitle.getName();
							// Only the overAmount column is flagged for colouring.
							if("overAmount".equals(titleName)) {
								
								
									tableTitle.setColor(true);
							
							
								
							}
						}
						addInitData("detailTableTitle", listTitle);
				}
				IHdVO hdVO = getParentValueObject();
				// With no parent or no lines for this property, detailTableData is left unset.
				if (hdVO == null || hdVO.getLine(getCurrentProperty()) == null)
					return;
				List detailTableData = new ArrayList();
				Collection lines = hdVO.getLine(getCurrentProperty());
				
				for (Iterator it = lines == null ? null : lines.iterator(); it != null
						&& it.hasNext();) {
					
					IDetailValueObject detailVO = (IDetailValueObject) it.next();
					
					BigDecimal overAmount = (BigDecimal) BfpBeanUtils.getValueByProperty(detailVO, "overAmount"); 
					if(overAmount!=null){
						// Any line with a non-null overAmount gets a fixed overAmountColor string,
						// set by property name.
						BfpBeanUtils.setValue(detailVO, "overAmountColor", "#EE82EE", new Class[] {String.class});
					}
					// Lines with oprStatus 3 stay in the collection but are left out of the shown
					// table.
					if(detailVO.getOprStatus()!=3) detailTableData.add(detailVO);
				}
				
				// Sorts ascending by index. Collections.sort is stable, so lines with equal
				// indexes keep their collection order.
				Collections.sort(detailTableData, new Comparator() {
					public int compare(Object arg0, Object arg1) {
						if (((IDetailValueObject)arg0).getIndex() > ((IDetailValueObject)arg1).getIndex()) {
							return 1;
						} else if (((IDetailValueObject)arg0).getIndex() < ((IDetailValueObject)arg1).getIndex()) {
							return -1;
						} else {
							return 0;
						}
					}
				
				});
				
				this.addInitData("detailTableData",detailTableData);
				
				
		} 

	}
	public void createDetail() throws BfpException {
		super.createDetail(); 

		// Copies the claim-level mode into the line flags. If both modify and create are true, the
		// second test wins and isCreate ends up true.
		if (ActionContext.getContext().getSession().get("modify").equals("true")) {

			ActionContext.getContext().getSession().put("isModify", "true");
			ActionContext.getContext().getSession().put("isCreate", "false");

		}
		if (ActionContext.getContext().getSession().get("create").equals("true")) {
			ActionContext.getContext().getSession().put("isModify", "false");
			ActionContext.getContext().getSession().put("isCreate", "true");
		}

	}
    
    /**
     * Returns true when the selected other-detail line's payment amount exceeds its non-contract
     * amount. If lineOid matches no line, or either amount is null, false is returned.
     */
    public void earlyWarning() throws BfpException {
		 
		this.setUiEvent(true);		
		parseModeal(); 
		ClaimsVO  dtv=(ClaimsVO)this.getValueObject();		// 主表
		OtherDetailsVO odvo = null;
		boolean temp=false;
		String lineOid=this.getParameter("lineOid");  
		if (lineOid != null) {
			// Only otherDetails lines are searched, and each one is cast to OtherDetailsVO.
			Collection lines = dtv.getLine(getEditDetailProperty());
 			if(lines!=null && !lines.isEmpty()){
				
			for (Iterator iterator = lines.iterator();iterator.hasNext();) {
				odvo = (OtherDetailsVO) iterator.next();
				if (lineOid.equals(odvo.getOid())) {
					break;
				}
				// odvo is reset after every mismatch, so it stays null when no line matches.
				odvo = null;
			} 
		}
	}
 
    	if(odvo!=null){
    		BigDecimal paymentAmount = odvo.getPaymentAmount();
    		BigDecimal  nonContract=odvo.getNonContract();
    		// compareTo returning 1 means strictly greater. Payment 120 against non-contract 100
    		// gives true, while 100 against 100 gives false.
    		if(paymentAmount != null && nonContract != null && paymentAmount.compareTo(nonContract)==1){
    			temp=true;
    		}  		
    	}    	 	
	        // The flag reaches the page as returnValue, because the method itself is void.
	        addInitData("returnValue",temp);
		
	}

   //选择一个借款后得金额显示在磁企图中
	public void changesingle()throws BfpException{
		 // Answers the chosen loan's actual amount and balance joined by an ampersand, for example
		 // 500&120. With no loan chosen, no returnValue is set.
		 setUiEvent(true);	
		 StringBuffer sb = new StringBuffer();
		 ClaimsVO  dtv=(ClaimsVO)this.getValueObject();		// 主表
		 SingleBorrowerVO dit = dtv.getSingleBorrowerId();
		 if(dit!=null){
			// When both amounts are null, "00.00&00.00" is returned before throwing. If only one
			// is null, it is shown as "00.00".
			if(dit.getAmountActual() == null && dit.getLoanBalance() == null){
				sb.append("00.00");
				sb.append("&");
				sb.append("00.00");
				this.addInitData("returnValue",  sb.toString());
				throw new BfpException("该借款单没有借款");
			}		
			// BigDecimal.toString keeps the amount's scale, so 120.50 stays 120.50.
			String aa = dit.getAmountActual() == null ? "00.00" : dit.getAmountActual().toString();
			String lb = dit.getLoanBalance() == null ? "00.00" : dit.getLoanBalance().toString();
			sb.append(aa);
			sb.append("&");
			sb.append(lb);
		 		 
			 this.addInitData("returnValue",  sb.toString());
		 } 
	}
	protected String getDeptPropertyCode() throws BfpException {
		return "reimbursement";
	}

	protected String getHandlerPropertyCode() throws BfpException {
		return "applyMan";
	}

	protected boolean isUseAuthorize() throws BfpException {
		return true;
	}

	protected String getVoucherMClassCode() throws BfpException {
		return this.getMClass().getCode();
	}
	public void initial() throws BfpException{
		
		// Runs before super.initial, so the claim, created if absent, is in the session and its
		// loan total is set first. fresh runs last.
		this.getDepatment();
		super.initial();
		this.fresh();
	}
	
	
	
	/**
	 * UI event that loads or creates the claim and refreshes its loan total. It answers false when
	 * the claim's department is null or equals its reimbursement department. Otherwise it answers
	 * the department as code^name, for example D01^Sales.
	 */
	protected void getDepatment()throws BfpException{
		this.setUiEvent(true);
		
		ClaimsVO cvo =(ClaimsVO)getValueObject();
		if(cvo==null) cvo =(ClaimsVO)createNewValueObject();
		
		// getSingleBorrower reads the claim from this key, so the put must come before that call.
		getSession().put("claimsVO", cvo);
		getSingleBorrower();
		if(cvo!=null){
			DepartmentVO dvo= cvo.getDepartment();
			if(dvo==null||dvo.equals(cvo.getReimbursement())) {
				addInitData("returnValue","false");
			}else{			
				StringBuffer sb=new StringBuffer();
				sb.append(dvo.getCode());
				sb.append("^");
				sb.append(dvo.getName());
				addInitData("returnValue",  sb.toString());
			}
		}
	}
	/**
	 * Builds one link per attachment of the current claim, each passing the attachment oid to
	 * attachment_review. It publishes the joined HTML as attachments.
	 */
	private void initAttachs()throws BfpException{
		  
		StringBuffer attachmentHTML = new StringBuffer();
		
		ClaimsVO cvo = (ClaimsVO)this.getCurrentValueObject();
		
		Collection attachments = (Collection)BfpBeanUtils.getValueByProperty(cvo, "attachments");
		
		if(null != attachments && attachments.size()>0){
			for(Iterator it = attachments.iterator();it.hasNext();){
				IAttachmentVO attachmentVO = (IAttachmentVO)it.next();
				attachmentHTML.append("<a name='")
							  .append(attachmentVO.getOid())
							  .append("' style='cursor:hand;' " +	"onmousemove=\"this.style.color='#F36523';\" " +
							  	"onmouseout=\"this.style.color='#073768';\"")
							  .append(" onclick=\"attachment_review('")
							  .append(attachmentVO.getOid())
							  .append("');\" >")
							  .append(StringUtils.escapeXMLstr(attachmentVO.getFileName()))
							  .append("</a><br>");
			}
		}
		
		this.addInitData("attachments", attachmentHTML);
	}
//	从非合同执行申请页面获得数据插入到差旅报销单中
   public void changeApply() throws Exception {
    	// Clears the loaded non-contract other-detail lines before copying lines from the linked non-contract
    	// cost application; cvo is dereferenced before its null check.
    	ClaimsVO cvo = (ClaimsVO)getValueObject();
    	Collection otherList = cvo.getLine("otherDetails");
    	BigDecimal refundAmount = BigDecimal.ZERO;
    	if(otherList != null && !otherList.isEmpty()) {
    		//将子表其他费用中已加载的非合同执行费用行项目删除
    		for(Iterator it = otherList.iterator(); it.hasNext();){
    			// Lines carrying nonContract are the kind this method adds below. Dropping them
    			// first keeps a reselected application from doubling its lines.
    			if(((OtherDetailsVO)it.next()).getNonContract() != null){
    				it.remove();
    			}
    		}
    	}
    	if(cvo != null){
    		NonContractCostVO nccvo = cvo.getApply();
    		if(nccvo != null){
    			Collection nccLine = nccvo.getLine("nonContractCostLine");
    			if(nccLine != null && nccLine.size()>0){
    				for(Iterator iterator = nccLine.iterator();iterator.hasNext();){
    					NonContractCostLineVO ncclvo = (NonContractCostLineVO)iterator.next();
    					if(ncclvo != null){
    						//新建一条关联非合同执行申请单行项目的该费用行项目
    						OtherDetailsVO odvo = (OtherDetailsVO)createNewDetailValueObject(getDetailMClass("otherDetails"));
    						odvo.setPaymentAmount(ncclvo.getPaymentAmount());
    						if(ncclvo.getPaymentAmount() != null){
    							// refundAmount sums the non-null payment amounts, so 300 and 200
    							// give 500, and it replaces the claim's refund amount.
    							refundAmount = refundAmount.add(ncclvo.getPaymentAmount());
    						}
    						odvo.setPaymentKind(ncclvo.getPaymentKind());
    						odvo.setPaymentDepart(ncclvo.getPaymentDepart());
    						odvo.setParent(cvo);
    						//设置该费用的来源关联oid
    						odvo.setOid(ncclvo.getOid());
    						// nonContract keeps the application amount that earlyWarning later
    						// compares paymentAmount against.
    						odvo.setNonContract(ncclvo.getPaymentAmount());
    						
    						cvo.addLine("otherDetails",odvo);
    					}
    				}
    			}
    			
    			cvo.setRefundAmount(refundAmount);
    			// The same total is also passed through ChangeRMB to give the page's rmb value.
    			this.addInitData("rmb", ChangeRMB.doChangeRMB(refundAmount.toString()));
    			
    			ProjectVO pvo = (ProjectVO)nccvo.getProject();
    			if(pvo != null){
    				// The claim's project is replaced only when the application has one.
    				cvo.setProject(pvo);
    			}
    		}
    	}
    	
    	//更新页面
    	this.initEditUI();
    }

}
