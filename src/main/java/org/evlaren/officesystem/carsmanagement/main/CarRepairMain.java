/*
 * Handles the car repair voucher, whose header carries a total of the expenses on its repair
 * lines. It routes action codes to pages and recalculates that total when lines are created,
 * modified, removed or saved. Four session flags link the calls. create or modify marks which
 * header mode is active ("create"/"modify"), and createDetail or modifyDetail turn that into
 * "isCreate"/"isModify". saveDetail reads those flags to choose how to refresh the total:
 * frushObject adds the saved line's expense, while listObject re-sums every line.
 */
package org.evlaren.officesystem.carsmanagement.main;

import com.opensymphony.xwork.ActionContext;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.officesystem.carsmanagement.vo.CarRepairLineVO;
import org.evlaren.officesystem.carsmanagement.vo.CarRepairVO;
import org.evlaren.web.template.main.HdVoucherMain;

/** 车辆修理登记执行策略类 */
public class CarRepairMain extends HdVoucherMain implements ICarRepairMain {

	
	/**
	 * Names the header's line collection, the same "carRepairLine" property that save reads.
	 */
	public String getDetailProperty() {
		return "carRepairLine";
	}

	/**
	 * Sets the GBK HTML content type first, then handles "getTotalExpenses" locally and passes
	 * every other action code to the parent.
	 */
	@Override
	public void execAction(MAction action) throws BfpException {
		getResponse().setContentType("text/html;charset=gbk");
		if ("getTotalExpenses".equals(action.getCode())){
			getTotalExpenses();
		}else{
			super.execAction(action);
		}
	}
	/**
	 * 获取跳转页面
	 * 
	 * @param action
	 *            当前的动作
	 * @return String 返回跳转页面
	 * 
	 */
	@Override
	public String getExecActionResult(MAction action) {
		// The "detailView" flag in the activity context carries across calls. viewDetail and
		// showInformation set it, create and modify clear it, and initialDetail reads it once and
		// then removes it.
		if ("freshCreate".equals(action.getCode())) {
			return "mntInput";
		} else if (action.getCode().equals("create") || action.getCode().equals("modify")) {
			getBfpActivityContext().remove("detailView");
			return super.getExecActionResult(action);
		} else if (action.getCode().equals("viewDetail")) {
			getBfpActivityContext().put("detailView", "true");
			return "showInformation";
		} else if (action.getCode().equals("seeCurOtherWfAudit")) {
			return "seeOtherWfAudit";
		} else if ("volumePrint".equals(action.getCode())) {
			return "none";
		} else if (action.getCode().equals("showInformation")) {
			getBfpActivityContext().put("detailView", "true");
			return super.getExecActionResult(action);
		} else if (action.getCode().equals("initialDetail")) {
			// For example, after viewDetail this returns "mntDetailInitialView", and a later
			// initialDetail with no new view action returns plain "mntDetailInitial".
			String result = "mntDetailInitial";
			if ("true".equals(getBfpActivityContext().get("detailView"))) {
				result = result + "View";
			}
			getBfpActivityContext().remove("detailView");
			return result;
		}
		return super.getExecActionResult(action);
	}

	/**
	 * 跳转到新增页面
	 * 
	 * @throws BfpException
	 */
	public void freshCreate() throws BfpException {
		getResponse().setContentType("text/html;charset=gbk");
		MUI mui = getCurrentEditMUI(getMClass());
		addInitData("actionList",getCurrentMActionList(mui,null/* 实例对象未知 */));
		addInitData("ui", mui);
		setConstantData(getMClass());
		setPropertyMap(getMClass(), "oprValueObject");
		ActionContext.getContext() .getSession().put("isModify", "false");
		ActionContext.getContext() .getSession().put("isCreate", "false");
		initialData();
		setContinueSave(); 
	}
	
	/**
	 * Sums the expenses of every line except those with operation status 3, treating a null
	 * expense as nothing. For example, lines of 50, 20 (status 3) and null give 50. The result is
	 * written to the header and returned to the page as "returnValue".
	 */
	public void getTotalExpenses() {
		setUiEvent(true);
		CarRepairVO carRepair = (CarRepairVO)getValueObject();
		Collection<CarRepairLineVO> lines = carRepair.getCarRepairLine();
		BigDecimal result = BigDecimal.ZERO;
		if(lines!=null && lines.size()>0){
			for (CarRepairLineVO lineVO : lines) {
				if(3==lineVO.getOprStatus())
					continue;
				if(lineVO.getExpenses()!=null)
					result=result.add(lineVO.getExpenses());
			}
		}
		carRepair.setTotalExpenses(result);
		addInitData("returnValue", result);
	}
	
	//创建、修改子表记录之后，更新面板显示
	@Override
	public void saveDetail(IDetailValueObject detailValueObject)
		throws BfpException {
		// The parent save runs before any refresh. Both branches reset the other flags, so the
		// header is refreshed at most once per branch that fires.
		super.saveDetail(detailValueObject);
		if(ActionContext.getContext() .getSession().containsKey("isModify") &&
			ActionContext.getContext() .getSession().get("isModify").equals("true")){
			ActionContext.getContext() .getSession().put("isCreate", "false");
			ActionContext.getContext() .getSession().put("create", "false");
			ActionContext.getContext() .getSession().put("modify", "false");
			listObject();
		}
		if(ActionContext.getContext() .getSession().containsKey("isCreate") &&
			ActionContext.getContext() .getSession().get("isCreate").equals("true")){
			ActionContext.getContext() .getSession().put("isModify", "false");
			ActionContext.getContext() .getSession().put("create", "false");
			ActionContext.getContext() .getSession().put("modify", "false");
			frushObject();
		}
	}
	
	/**
	 * Refreshes incrementally by adding the current detail line's expense to the header total. A
	 * null or zero total restarts from zero. For example, a total of 100 with a line of 30 becomes
	 * 130, and a total of 0 with a line of 30 becomes 30.
	 */
	public void frushObject() throws BfpException{
		getResponse().setContentType("text/html;charset=gbk");
		MUI mui = getCurrentEditMUI(getMClass());
		addInitData("actionList", getCurrentMActionList(mui, null/*实例对象未知*/));
		addInitData("ui", mui);
		setConstantData(getMClass());
		setPropertyMap(getMClass(), "oprValueObject");
		CarRepairVO crv = (CarRepairVO)getValueObject();
		CarRepairLineVO crvo = (CarRepairLineVO)getDetailValueObject();
		BigDecimal expense = crvo.getExpenses();
		if(expense==null)expense=BigDecimal.ZERO;
		BigDecimal totalExpenses = crv.getTotalExpenses();
		BigDecimal db = new BigDecimal(0.00);
		if (totalExpenses!=null&&totalExpenses.compareTo(db)!=0) {
			totalExpenses = totalExpenses.add(expense);
		}else{
			totalExpenses = new BigDecimal(0.00);
			totalExpenses = totalExpenses.add(expense);
		}
		crv.setTotalExpenses(totalExpenses);
		getResponse().setContentType("text/html;charset=gbk");
		getBfpActivityContext().put("oprValueObject",crv);
		addInitData("oprValueObject", crv);
		initialData();
		setContinueSave();
	}
	
	/**
	 * Rebuilds the header total from scratch by adding every line's expense, with null counted as
	 * zero. Unlike getTotalExpenses and save, it does not skip lines by operation status.
	 */
	public void listObject() throws BfpException{
		getResponse().setContentType("text/html;charset=gbk");
		MUI mui = getCurrentEditMUI(getMClass());
		addInitData("actionList", getCurrentMActionList(mui, null/*实例对象未知*/));
		addInitData("ui", mui);
		setConstantData(getMClass());
		CarRepairVO crv = (CarRepairVO)getValueObject();
		crv.getOprStatus();
		Collection crl = crv.getCarRepairLine();
		BigDecimal bd = new BigDecimal(0.00);
		if(crl!=null){
			for(Object obj : crl){
				CarRepairLineVO clvo = (CarRepairLineVO)obj;
				BigDecimal expense = clvo.getExpenses();
				if(expense==null)expense=BigDecimal.ZERO;
				bd = bd.add(expense);
			}
		}
		crv.setTotalExpenses(bd);
		getResponse().setContentType("text/html;charset=gbk");
		getBfpActivityContext().put("oprValueObject",crv);
		addInitData("oprValueObject", crv);
		initialData();
		setContinueSave();
	}
	
	/**
	 * After the parent create runs, it records that the header is in create mode and clears both
	 * detail-mode flags.
	 */
	@Override
	public void create() throws BfpException{
		super.create();
		ActionContext.getContext() .getSession().put("modify", "false");
		ActionContext.getContext() .getSession().put("create", "true");
		ActionContext.getContext() .getSession().put("isModify", "false");
		ActionContext.getContext() .getSession().put("isCreate", "false");
	}
	
	/**
	 * After the parent removal, it also drops the first line whose oid matches the "oid" parameter
	 * from the header's current collection. That way the re-sum in listObject no longer counts it.
	 */
	@Override
	public void removeDetail() throws BfpException {
		super.removeDetail();
		//删除明细行后，刷新列表
		
		String oid = getParameter("oid");
		//当前表头
		IHdVO hdVO = getParentValueObject();
		//当前明细列表
		Collection lines = hdVO.getLine(getCurrentProperty());
		
		Iterator it = lines == null ? null : lines.iterator();
		while(it != null && it.hasNext()){
			IDetailValueObject object = (IDetailValueObject)it.next();
			if (object.getOid().equals(oid)){
				//删除
				it.remove();
				break;
			}
		}//end while
		
		//刷新列表
		addInitData("detailTableData",lines);
		
		listObject();
		
		// Set after listObject, so the next saveDetail takes the incremental frushObject path.
		ActionContext.getContext() .getSession().put("isCreate", "true");
		ActionContext.getContext() .getSession().put("isModify", "false");
	}
	
	@Override
	public void modifyDetail() throws BfpException{
		// Keeps the line's insurance flag in the session under "Insure" before the parent
		// modifyDetail runs. createDetail removes it again.
		CarRepairLineVO crlv = (CarRepairLineVO)getCurrentDetailValueObject();
		boolean isInsure = crlv.isIsInsure();
		ActionContext.getContext() .getSession().put("Insure", isInsure);
		super.modifyDetail();
		ActionContext.getContext() .getSession().put("isModify", "true");
		ActionContext.getContext() .getSession().put("isCreate", "false");
	}
	
	@Override
	public void createDetail() throws BfpException{
		super.createDetail();
		// Turns the header mode into the detail mode that saveDetail later reads. If "modify" is
		// "true", the next detail save re-sums all lines, and if "create" is "true", it adds to
		// the total.
		if(ActionContext.getContext() .getSession().get("modify").equals("true")){
			ActionContext.getContext() .getSession().put("isModify", "true");
			ActionContext.getContext() .getSession().put("isCreate", "false");
		}
		if(ActionContext.getContext() .getSession().get("create").equals("true")){
			ActionContext.getContext() .getSession().put("isModify", "false");
			ActionContext.getContext() .getSession().put("isCreate", "true");
		}
		if(ActionContext.getContext() .getSession().containsKey("Insure"))
			ActionContext.getContext() .getSession().remove("Insure");
	}
	
	@Override
	public void modify() throws BfpException{
		// All four flags are set before the parent modify runs.
		ActionContext.getContext() .getSession().put("create", "false");
		ActionContext.getContext() .getSession().put("modify", "true");
		ActionContext.getContext() .getSession().put("isModify", "false");
		ActionContext.getContext() .getSession().put("isCreate", "false");
		super.modify();
	}

	
	//驾驶员列表中根据驾驶员选出的驾驶员，赋值到驾驶员名字这个字段上。
	public void setCarProposer() throws UnsupportedEncodingException{
		// Takes the "carproposer" request parameter's ISO-8859-1 bytes and decodes them with the
		// platform default charset, then stores the result as the proposer. A missing parameter
		// leaves the proposer as it was.
		setUiEvent(true);
		String proposer = getParameter("carproposer");
		CarRepairVO crv = (CarRepairVO)getValueObject();
		if(proposer!=null){
			byte[] tmpbyte = proposer.getBytes("iso-8859-1");
			proposer = new String(tmpbyte);
			crv.setProposer(proposer);
		}
		getBfpActivityContext().put("oprValueObject",crv);
		addInitData("oprValueObject", crv);
	}
	
	public void isInsure() throws UnsupportedEncodingException{
		setUiEvent(true);
		// Only the exact value "true" sets the flag, and any other value clears it. The line is
		// published under both the context key and the upper-case init-data key.
		String isInsure = getParameter("isInsure");
		CarRepairLineVO crv = (CarRepairLineVO)getDetailValueObject();
		if(isInsure.equals("true"))
			crv.setIsInsure(true);
		else
			crv.setIsInsure(false);
		getBfpActivityContext().put("oprDetailValueObject",crv);
		addInitData("OPRDETAILVALUEOBJECT", crv);
	}
	
	/**
	 * 用来处理修理费
	 * @param bfpValueObject
	 * @return
	 * @throws BfpException
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		// Recomputes the total with the same rules as getTotalExpenses, skipping status-3 lines
		// and null expenses, so the persisted header always matches its lines at save time.
		CarRepairVO vo = (CarRepairVO)bfpValueObject;
		Collection c = vo.getLine("carRepairLine");
		BigDecimal bd = BigDecimal.ZERO;
		if(c!=null&&c.size()>0){
			for(Iterator it = c.iterator();it.hasNext();){
				CarRepairLineVO line = (CarRepairLineVO)it.next();
				if(line.getOprStatus()==3)
					continue;
				if(line.getExpenses()!=null)
					bd = bd.add(line.getExpenses());
			}
		}
		vo.setTotalExpenses(bd);
		return super.save(bfpValueObject);
	}
	

}
