/*
 * Manages stock-in vouchers: each header holds detail lines under the "supplyInLine" property.
 * Most request handlers call parseModeal and/or setUiEvent, then send a plain string to the client
 * under "returnValue". Lines can be built from chosen supply items, validated, saved and edited.
 * createNewDetailValueObject and modifyDetail put an HTML option list of measure units in the
 * session under "measureUnitList". saveDetail reads the chosen unit back from the
 * "measureUnit_select" request parameter. Removal is blocked for any voucher whose warehouse and
 * supply pair returns hits from "findByStorage"; execAction and getExecActionResult route the two
 * custom actions, changeSupply and changeInUser.
 */
package org.evlaren.officesystem.supplymanagement.main;

import com.opensymphony.xwork.ActionContext;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.axis.server.ParamList;
import org.apache.commons.beanutils.BeanUtils;
import org.apache.log4j.Logger;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.ui.core.MPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.officesystem.supplymanagement.vo.SupplyInLineVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyInVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.main.MntMain;
import org.evlaren.web.taglib.data.Node;

/**
 * 
 * 功能说明：入库单管理
 */
public class SupplyInMain extends SuperSupplyMain implements ISupplyInMain {
	/**
	 * Log output from this class goes to the MntMain logger category, not to one named after this
	 * class.
	 */
	private Logger logger = Logger.getLogger(MntMain.class);

	
	/**
	 * The same property name is used by saveDetail as the line key on the header, so the two must
	 * stay in step.
	 */
	public String getDetailProperty(){
		return "supplyInLine";
	}

	@Override
	public String getEditDetailProperty() {
				return "supplyInLine";
	}

	@Override
	public IBfpValueObject createNewValueObject() throws BfpException {
		// Presetting the in-user to the logged-in staff gives viewUseInfo and changeInUser a
		// department to fall back on before the user picks anyone.
		SupplyInVO vo=(SupplyInVO)super.createNewValueObject();
		vo.setInUser(getUser().getStaff());
		return vo;
	}
	
/**
 * 检查明细中金额不大于零或数量为负数的行，返回其行号
 * @throws BfpException
 */
	public void planInfo() throws BfpException{
		parseModeal();
		setUiEvent(true);
		StringBuffer sb=new StringBuffer("");
		StringBuffer sb1=new StringBuffer("");//金额不大于零的行号
		StringBuffer sb2=new StringBuffer("");//数量为负数的行号
		SupplyInVO sr=(SupplyInVO)this.getValueObject();
		Collection lvo=sr.getSupplyInLine();
		if(lvo!=null&&!lvo.isEmpty()){
			Iterator it=lvo.iterator();
			while(it.hasNext()){
				SupplyInLineVO lineVO=(SupplyInLineVO)it.next();
				if(lineVO!=null){
					// BigDecimal.compareTo returns -1, 0 or 1, so "!= 1" catches both zero and
					// negative totals; a null total is never reported.
					if(lineVO.getTotal()!= null && lineVO.getTotal().compareTo(BigDecimal.valueOf(0))!=1){
						sb1.append(lineVO.getIndex()+",");//返回到客户端
					}
					// Only strictly negative amounts are flagged; a zero amount passes here and is
					// turned into 1 by saveDetail.
					if(lineVO.getAmount()!=null&&lineVO.getAmount().compareTo(new BigDecimal(0))==-1){
						sb2.append(lineVO.getIndex()+",");//返回到客户端
					}
				}
			}
		}
		sb.append(sb1);
		sb.append("^");
		sb.append(sb2);
		addInitData("returnValue",sb.toString());
	}	

	@Override
	public void initialDetail() throws BfpException {
		super.initialDetail();
		this.addInitData("actionList", null);
	}
	
	/**
	 * 查询采购部门信息
	 * @throws BfpException
	 */
	public void viewUseInfo()throws BfpException{
		setUiEvent(true);
		SupplyInVO costVO=(SupplyInVO)getValueObject();
		StaffVO staff=costVO.getInUser();
		String firmPostionOid=getParameter("model.oprValueObject.purchaser_firmPosition");
		if(!StringUtils.isEmpty(firmPostionOid)){
			List paramList=new ArrayList();
			ServiceParam param=new ServiceParam("FirmPositionVO",String.class);
			paramList.add(param);
			param=new ServiceParam(firmPostionOid,String.class);
			paramList.add(param);
			FirmPositionVO firmPositionVO=(FirmPositionVO)this.InvokeCtrlService("findByPrimaryKey",paramList);   
			if(firmPositionVO!=null){
				OrgUnitVO org=firmPositionVO.getSuperOrgUnit();
				// Climbs past nested firm positions to the first ancestor of another type. The
				// counter caps the climb at 50 levels, so a cyclic or very deep chain ends; if it
				// is still a firm position after that, no department is set.
				for(int i=50;org instanceof FirmPositionVO&&i>0;i--){
					org=((FirmPositionVO)org).getSuperOrgUnit();
				}
				// When the ancestor is not a department, the purchasing department keeps its
				// earlier value, and that earlier department is what the next block reports.
				if(org!=null&&org instanceof DepartmentVO){
					costVO.setPurchasingDepartment((DepartmentVO)org);
				}
				
				if(costVO!=null&&costVO.getPurchasingDepartment()!=null){
					String deptOid=costVO.getPurchasingDepartment().getOid();
					String deptName=costVO.getPurchasingDepartment().getName();
					addInitData("returnValue",deptOid+","+deptName);
				}
				
			}
			
		}else{
			if(staff!=null){
				DepartmentVO checkDept=staff.getDepartment();
				// The department is assigned even when it is null, which clears the purchasing
				// department, but returnValue is only set for a non-null department.
				costVO.setPurchasingDepartment(checkDept);
				if(checkDept!=null){
					String deptOid=checkDept.getOid();
					String deptName=checkDept.getName();
					addInitData("returnValue",deptOid+","+deptName);
				}
			}
		}
	}

	@Override
	public void saveContractProductLines() throws BfpException {
		parseModeal();
		
		// Expects a comma-separated list of supply oids; a missing or empty list leaves the
		// voucher untouched and skips the UI refresh.
		String oidsString = this.getParameter("oids");
		if (StringUtils.isEmpty(oidsString))
			return;
	
		String[] oids = oidsString.split(","); 
		
		int i=0;
		for (String oid : oids) {
			// 获取供应品
			ArrayList paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam("SupplyVO");
			param.setParamType(java.lang.String.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(oid);
			param.setParamType(java.lang.String.class);
			paramList.add(param);
			// Oids that resolve to no supply are skipped silently.
			SupplyVO product = (SupplyVO) this
					.InvokeCtrlService("findByPrimaryKey", paramList);
			if (product != null) {
				SupplyInLineVO pl = (SupplyInLineVO) this
						.createNewDetailValueObject();
				pl.setSupplyName(product);
				pl.setSupplyType(product.getSupplyType());
				pl.setSpecification(product.getSpecification());
				pl.setGoodsOrigin(product.getOrigin());
				pl.setMeasureUnit(product.getMeasureUnits());
				pl.setPrice(product.getPrice());
				// The total starts equal to the unit price, the value for a quantity of one.
				pl.setTotal(product.getPrice());
				// A freshly generated oid matters because saveDetail replaces any existing line
				// with the same oid; without it the new line could overwrite another line.
				pl.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
				// saveDetail may still replace the unit copied from the supply if the request
				// carries a matching "measureUnit_select" value.
				this.saveDetail(pl);
			}
		}
		initEditUI();
	}
	
	/**
	 * 查找入库表中是否存在该供应品oid
	 * 
	 * @throws BfpException
	 */
	public void checkProductExitInSupply() throws BfpException {
		setUiEvent(true);
		parseModeal();
		String message = "";
		String oidsString = this.getParameter("oids");
		if (StringUtils.isEmpty(oidsString))
			return;
		String[] oids = oidsString.split(",");
		int i=0;
		for (String oid : oids) { 
			// 获取供应品
			ArrayList paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam("SupplyVO");
			param.setParamType(java.lang.String.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(oid);
			param.setParamType(java.lang.String.class);
			paramList.add(param);
			SupplyVO product = (SupplyVO) this.InvokeCtrlService("findByPrimaryKey", paramList);
			if (product != null) {
				SupplyInVO sr = (SupplyInVO) getValueObject();
				Collection lvo = sr.getSupplyInLine();
				if (lvo != null && !lvo.isEmpty()) {
					Iterator it = lvo.iterator();
					while (it.hasNext()) {
						SupplyInLineVO lineVO = (SupplyInLineVO) it.next();
						// Lines whose oprStatus is 3 are left out of the check; every other line
						// must have a supply set, because its oid is dereferenced.
						if(lineVO!=null&&lineVO.getOprStatus()!=3 ){
							if(lineVO.getSupplyName().getOid().equals(product.getOid())){
								message=message+product.getName()+",";
							}
						} 
					}
				}
			}
		}
		addInitData("returnValue", message); // 返回已存在的供应品名称
	}
	
	/*
	 * 针对模型各Action的执行功能,任何按钮动作都会调用此执行方法
	 */
	@Override
	public void execAction(MAction action) throws BfpException {
		// Only the two custom action codes are handled here; all others, including the detail
		// actions, fall through to the superclass.
		if ("changeSupply".equals(action.getCode()))
			changeSupply();
		else if ("changeInUser".equals(action.getCode()))
			changeInUser();
		else
			super.execAction(action);
	}
	/*
	 * 决定执行后页面返回跳转的结果串
	 */
	@Override
	public String getExecActionResult(MAction action) {
		// Detail creation, detail modification and supply changes all return to the line input
		// page named after the "supplyInLine" property.
		if ("changeSupply".equals(action.getCode()))
			return "mntDetailInputsupplyInLine";
		else if ("changeInUser".equals(action.getCode()))
			return "mntInput";		
		else if ("createDetail".equals(action.getCode()))
			return "mntDetailInputsupplyInLine";
		else if ("modifyDetail".equals(action.getCode()))
				return "mntDetailInputsupplyInLine";
		else if ("showInformation".equals(action.getCode()))
				return "showInformation";
		else
			return super.getExecActionResult(action);
	}	

	
	/**
	 * 设置仓库选择的查询条件。
	 * @throws BfpException
	 */
	public void setQeruyChangeStorageAddr() throws BfpException {
		// Has the same body as the setQeruySchemeParam override below. Only the "storageAddr"
		// prompt gets the extra HQL condition; any other component uses the superclass query
		// setup, and returnValue is always "true".
		setUiEvent(true);
		String component = getParameter("component");			
		if(component!=null&&component.equals("storageAddr")){//仓库
			// The fragment begins with "and", so it must be appended to an existing where clause
			// by whatever reads "promptParamCustomWhere".
			this.getBfpActivityContext().put("promptParamCustomWhere", "and SupplyStorageVO.status=3");
		}else{
			super.setQeruySchemeParam();
		}
		addInitData("returnValue", "true");
	}
	
	@Override
	public void setQeruySchemeParam() throws BfpException{
		setUiEvent(true);
		String component = getParameter("component");	
		if(component!=null&&component.equals("storageAddr")){//仓库
			this.getBfpActivityContext().put("promptParamCustomWhere", "and SupplyStorageVO.status=3");
		} else{
			super.setQeruySchemeParam();
		}
		addInitData("returnValue", "true");
	}
	
	/**
	 * 入库人改变后要初始化入库部门
	 * @throws BfpException
	 */
	private void changeInUser() throws BfpException{
		MUI mui=getCurrentEditMUI(this.getMClass());
		addInitData("actionList", getCurrentMActionList(mui,null));
		addInitData("ui", mui);
		setPropertyMap(this.getMClass(),"oprValueObject");
		SupplyInVO sslv=(SupplyInVO)getValueObject();
		StaffVO sv=sslv.getInUser();
		if(sv!=null){
			sslv.setInDep(sv.getDepartment());
			addInitData("oprValueObject", sslv);	
			initialData();
			this.setContinueSave();
		}		
	}
	
	
	/**
	 * Rebuilds the line edit UI. If a supply is chosen, it refills the option lists and copies the
	 * supply's type, specification and price into the line, with the total reset to the price.
	 */
	private void changeSupply() throws BfpException {
		MUI mui=getCurrentEditMUI(this.getDetailMClass());
		addInitData("actionList", getCurrentMActionList(mui,null));
		addInitData("ui", mui);
		setPropertyMap(this.getDetailMClass(),"oprDetailValueObject");
		initialData();
		SupplyInLineVO sslv=(SupplyInLineVO)getDetailValueObject();
		SupplyVO sv=sslv.getSupplyName();
		if(sv!=null){
			List uiItemList=mui.getMUIItemList();
			for(int i=0;uiItemList!=null&&i<uiItemList.size();i++){
				MUIItem item=(MUIItem)uiItemList.get(i);
				// Only items whose item type code is 1 are treated as property items, and of those
				// only component type 2 gets an option list.
				if(item.getMUIItemTypeCon()==1){
					List comboxList=new ArrayList();
					if(((MPropertyItem)item).getMUIComponentTypeCon()==2){
						MProperty property=((MPropertyItem)item).getMProperty();
						if(property.getMDataType()!=null){
							for(int j=0;j<property.getMDataType().getMEnumerationType().getMEnumerationLiteralList().size();j++){
								MEnumerationLiteral literal=property.getMDataType().getMEnumerationType().getMEnumerationLiteralList().get(j);
								// Each enumeration literal becomes a Node keyed by its numeric id
								// in text form; the list is published under the property's code.
								Node node=new Node(String.valueOf(literal.getId()),literal.getName());
								comboxList.add(node);
							}
							addInitData(property.getCode(), comboxList);
						}
					}
				}
			}
			sslv.setSupplyType(sv.getSupplyType());
			sslv.setSpecification(sv.getSpecification());
			sslv.setPrice(sv.getPrice());
			sslv.setTotal(sv.getPrice());
			addInitData("oprDetailValueObject", sslv);
		}
	}
	
	@Override
	public void saveDetail(IDetailValueObject detailValueObject) throws BfpException {
		SupplyInLineVO av = (SupplyInLineVO) detailValueObject;
		BigDecimal amount =av.getAmount();	
		if(amount!=null)
		if (amount.compareTo(new BigDecimal(0)) == 0)
			av.setAmount(new BigDecimal(1));
		
		//赋值单位
		String unitoid = getParameter("model.oprValueObject.measureUnit_select");
		BfpDao bfpDao=(BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		String hql = "from MeasureUnitVO";
		List measureUnitList = bfpDao.findByHQL(hql);
		MeasureUnitVO muv = null;
		for(int i=0;unitoid!=null&&measureUnitList!=null&&i<measureUnitList.size();i++){
			MeasureUnitVO unit = (MeasureUnitVO) measureUnitList.get(i);
			if(unit!=null&&unitoid.equals(unit.getOid())){
				muv = unit;
				av.setMeasureUnit(muv);
				break;
			}
		}
		// The header comes from getParentValueObject, so a header must be in context before a line
		// can be saved.
		IHdVO hdVO = this.getParentValueObject();
		try {
			// The parent must be attached before the line is added to the header. A failure is
			// wrapped in a BfpException that carries the message of the original exception and the
			// exception itself as its cause.
			BeanUtils.setProperty(detailValueObject, "parent", hdVO);
		} catch (Exception ex) {
			throw new BfpException(ex.getMessage(), ex);
		}			
		if (detailValueObject != null) {
	    	Collection lines = hdVO.getLine("supplyInLine");
	    	Iterator it = lines==null?null:lines.iterator();
	    	while(it!=null&&it.hasNext()){
	       			IDetailValueObject detailVO = (IDetailValueObject) it.next();
	       			// Replacing the line with the same oid, rather than appending, keeps a
	       			// re-saved line from appearing twice; every existing line needs a non-null oid
	       			// for this comparison.
	       			if(detailVO.getOid().equals(detailValueObject.getOid())){
	       				it.remove();
	       				break;
	       			}
	    	}			
			hdVO.addLine("supplyInLine", detailValueObject);
		}

	}
	
	
	@Override
	protected IDetailValueObject createNewDetailValueObject() throws BfpException{
		BfpDao bfpDao=(BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		String hql = "from MeasureUnitVO";
		List measureUnitList = bfpDao.findByHQL(hql);
		StringBuffer  hanlders1 = new StringBuffer();
		if(measureUnitList.size()>0){
			for(int i=0;i<measureUnitList.size();i++){
				MeasureUnitVO muv = (MeasureUnitVO) measureUnitList.get(i);
				if(muv!=null&&i==0)
					hanlders1.append("<option  value='").append(muv.getOid())
					.append("' selected>").append(muv.getName())
					.append("</option>");
				else{
					hanlders1.append("<option  value='").append(muv.getOid())
					.append("'>").append(muv.getName())
					.append("</option>");
				}
			}
		}
		ActionContext.getContext().getSession().put("measureUnitList",hanlders1);
		SupplyInLineVO silvo = (SupplyInLineVO) super.createNewDetailValueObject();
		IBfpValueObject ibvo = this.getValueObject();
		// The parent is taken from the header when it is current, or from the current line's own
		// parent; for any other value object the new line gets no parent.
		if(ibvo instanceof SupplyInVO)
			silvo.setParent((SupplyInVO) ibvo);
		else if(ibvo instanceof SupplyInLineVO)
			silvo.setParent(((SupplyInLineVO) ibvo).getParent());
		return silvo;
	}
	/**
	 * 删除List中所有的供应品入库单信息。
	 */
	@Override
	public void remove(List valueObjects) throws BfpException {
		boolean loop=false;
		StringBuffer ss = new StringBuffer();
		ss.append("单据");
		List supplyObject= new ArrayList();
		for(int i = 0 ;i<valueObjects.size();i++){
			boolean isHas = false;
			SupplyInVO siv = (SupplyInVO)valueObjects.get(i);
			Collection sivline=siv.getSupplyInLine();
			if(sivline != null && sivline.size() > 0){
				//查询该入库单中各供应品在仓库中的引用，若有引用则不能删除该入库单
				//如果仓库为空则不用循环判断
				if(siv.getStorageAddr()!=null){
					Iterator iterator = sivline.iterator();
					while(iterator.hasNext()){
					   Object obj = iterator.next();
					   SupplyInLineVO silv=(SupplyInLineVO)obj;
					   List supplylist = null;
					   List paramList=new ParamList();
					   ServiceParam param1=new ServiceParam();
					   param1.setParam(siv.getStorageAddr().getOid());//仓库
					   param1.setParamType(java.lang.String.class);
					   ServiceParam param2=new ServiceParam();
					   param2.setParam(silv.getSupplyName().getOid());//明细的供应品
					   param2.setParamType(java.lang.String.class);
					   paramList.add(param1);
					   paramList.add(param2);
					   supplylist = (List)this.InvokeCtrlService("findByStorage",paramList);
					   if(supplylist.size() > 0){
						   // A voucher is added once per referenced line, so it can appear several
						   // times. Each entry is removed from the list in turn, which is
						   // harmless.
						   supplyObject.add(siv);//记录有引用、不能删除的单据
						   loop = true;
						   isHas = true;
					   }
					}
				}
			}
			if(isHas){
				ss.append("【"+siv.getVoucherID()+"】");
			}
		}
		if(supplyObject.size()>0){
			for(int j=0;j<supplyObject.size();j++){
				valueObjects.remove(supplyObject.get(j));
			}
		}
		// The superclass is skipped when every voucher was blocked, but the exception below is
		// still thrown afterwards.
		if(!valueObjects.isEmpty()){//若不为空则执行删除，为空则全部都有引用信息，不执行删除
			super.remove(valueObjects);
		}
		if(loop)
			throw new BfpException(ss+"已有引用信息！");
		
	}
	/**
	 * 删除单个的供应品入库单信息。
	 */
	@Override
	public void remove(IBfpValueObject bfpValueObject) throws BfpException {
		SupplyInVO siv = (SupplyInVO)bfpValueObject;
		Collection sivline=siv.getSupplyInLine();
		boolean isHas = false;
		Iterator iterator = sivline.iterator();
		//查询该入库单中各供应品在仓库中的引用，若有引用则不能删除该入库单
		while(iterator.hasNext()){
		   Object obj = iterator.next();
		   SupplyInLineVO silv=(SupplyInLineVO)obj;
		   List supplyList = null;
		   List paramList=new ParamList();
		   ServiceParam param1=new ServiceParam();
		   param1.setParam(siv.getStorageAddr()==null?null:siv.getStorageAddr().getOid());//仓库
		   param1.setParamType(java.lang.String.class);
		   paramList.add(param1);
		   ServiceParam param2=new ServiceParam();
		   param2.setParam(silv.getSupplyName()==null?null:silv.getSupplyName().getOid());//明细的供应品
		   param2.setParamType(java.lang.String.class);
		   paramList.add(param2);
		   supplyList = (List)this.InvokeCtrlService("findByStorage",paramList);		   
		   if(supplyList.size() > 0)
			   isHas = true;
		}
		if(isHas)
			throw new BfpException("该单据已有引用信息！");
		else
			super.remove(bfpValueObject);
	}
	
	@Override
	public void modifyDetail() throws BfpException {
		SupplyInLineVO av = (SupplyInLineVO)getCurrentDetailValueObject();
		String oid = av.getMeasureUnit().getOid();
		BfpDao bfpDao=(BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		String hql = "from MeasureUnitVO";
		List measureUnitList = bfpDao.findByHQL(hql);
		StringBuffer  hanlders1 = new StringBuffer();
		if(measureUnitList.size()>0){
			for(int i=0;i<measureUnitList.size();i++){
				MeasureUnitVO muv = (MeasureUnitVO) measureUnitList.get(i);
				if(muv.getOid().equals(oid))
					hanlders1.append("<option  value='").append(muv.getOid())
					.append("' selected>").append(muv.getName())
					.append("</option>");
				else{
					hanlders1.append("<option  value='").append(muv.getOid())
					.append("'>").append(muv.getName())
					.append("</option>");
				}
			}
		}
		ActionContext.getContext().getSession().put("measureUnitList",hanlders1);
		super.modifyDetail();

	}
}
