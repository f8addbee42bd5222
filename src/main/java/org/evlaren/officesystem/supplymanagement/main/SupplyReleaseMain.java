/*
 * Runs the supply release form, which issues items against a chosen requisition. Picking an
 * application through getDepartmentByPerson copies its requester, department and storage. It then
 * builds one release line per item still owed, each priced from the stock record found by company,
 * storage and item. save checks each release line against the application's unreceived quantity
 * before handing off to the base class. planInfo and getMoneyByAmount answer UI events by writing
 * a returnValue, and the form's detail lines live under the "supplyReleaseLine" property.
 */
package org.evlaren.officesystem.supplymanagement.main;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.officesystem.supplymanagement.vo.GoodsStockVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyOutLineVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyOutVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyReleaseLineVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyReleaseVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyStorageVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 办公用品出库单
 */
public class SupplyReleaseMain extends SuperSupplyMain implements
ISupplyReleaseMain {

	public String getDetailProperty() {
		return "supplyReleaseLine";
	}
	
	@Override
	public  String  getEditDetailProperty(){
		return "supplyReleaseLine";
	}
	/**
	 * Both getDepartmentByPerson and getUnNum go back to the "mntInput" view, so the rebuilt form
	 * is shown for editing. Any other action code falls through to the base class.
	 */
	@Override
	public String getExecActionResult(MAction action){
		if("getDepartmentByPerson".equals(action.getCode())){
			return "mntInput";
		}else if("getUnNum".equals(action.getCode())){
			return "mntInput";
		}else if("showInformation".equals(action.getCode())){
			return "showInformation";
		}
		
		return super.getExecActionResult(action);
	}
	
	
	@Override
	public void execAction(MAction action) throws BfpException {
		
		// The detail is prepared before the base class handles the action, so the information view
		// has its lines ready.
		if ("showInformation".equals(action.getCode())){
			initialDetail();
		}
		
		super.execAction(action);
	}
	
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
	throws BfpException {
		parseModeal();
		// Every release line is checked against the matching application line by supply oid.
		// Saving is refused when the quantity released exceeds what is still unreceived.
		SupplyReleaseVO sslv = (SupplyReleaseVO)bfpValueObject;
		SupplyOutVO appvo = sslv.getSupplyApplication();
		Collection coll = sslv.getSupplyReleaseLine();
		// Checks run only when there are release lines and a linked application. Otherwise the
		// form goes straight to the base save.
		if (coll != null && !coll.isEmpty() && appvo != null) {
			Collection appLines = appvo.getSupplyOutLine();
			if(appLines!=null&&!appLines.isEmpty()){
				for(Iterator<SupplyOutLineVO> it = appLines.iterator();it.hasNext();){
					SupplyOutLineVO appLine=it.next();
					for(Iterator<SupplyReleaseLineVO> ckLineIter = coll.iterator();ckLineIter.hasNext();){
						SupplyReleaseLineVO ckLine=ckLineIter.next();
						SupplyVO  appSupply  = appLine.getSupplyName();
						SupplyVO  ckSupply  = ckLine.getSupplyName();
						// Every application line is compared with every release line. Example:
						// amount 10 and received 4 leave 6 unreceived; a release of 7 throws,
						// while 6 passes, since only a strictly greater quantity is refused.
						if(appSupply.getOid().equals(ckSupply.getOid())){
							BigDecimal receiveNum = appLine.getReceiveNum() == null ? BigDecimal.ZERO : appLine.getReceiveNum();
							// 出库数量不能大于申请单中未领用的数量
							if(ckLine.getOprStatus()==1){
								if(ckLine.getNum().compareTo(appLine.getAmount().subtract(receiveNum))==1){
									throw new BizException(ckSupply.getName() + "出库数量大于未领用的数量,未领用数量为" + (appLine.getAmount().subtract(receiveNum)));
								}
							}
							// 状态为2时，未领用数量再加上该行已保存的出库数量
							if(ckLine.getOprStatus()==2){
								List<ServiceParam> spList = new ArrayList<ServiceParam>();
								ServiceParam sp = new ServiceParam();
								sp.setParam(ckLine.getOid());
								sp.setParamType(String.class);
								spList.add(sp);
								// The first element of the returned list is taken as this line's
								// already saved release quantity. With an empty list or a null
								// value, the line is not checked.
								List list   = (List)InvokeCtrlService("findReleaseNumAndTotal", spList);
								if(list!= null && !list.isEmpty()){
									BigDecimal num = (BigDecimal)list.get(0);
									if(num != null){
										// Example: amount 10, received 4 and a saved release of 3
										// give a limit of 9, so re-saving the line at 9 passes and
										// at 10 throws.
										BigDecimal unTakeNum = ((appLine.getAmount().subtract(receiveNum)).add(num));
										if(ckLine.getNum().compareTo(unTakeNum)==1){
											throw new BizException(ckSupply.getName() + "出库数量大于未领用的数量,未领用数量为" + (unTakeNum));
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return super.save(bfpValueObject);
	}
	
	/**
	 * Same department lookup as the requisition, but driven by the use-man field and writing the
	 * use department.
	 */
	public void  viewUseInfo() throws BfpException{
		setUiEvent(true);
		SupplyReleaseVO costVO = (SupplyReleaseVO)getValueObject();
		StaffVO staff  = costVO.getUseMan();
		
		String firmPostionOid = getParameter("model.oprValueObject.useMan_firmPosition");
		// A position oid in the request takes precedence over the use-man's own department. The
		// result goes back as "oid,name", for example "D001,Finance".
		if(!StringUtils.isEmpty(firmPostionOid)){
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam(FirmPositionVO.class.getSimpleName(),java.lang.String.class);
			paramList.add(param);
			param = new ServiceParam(firmPostionOid,java.lang.String.class);
			paramList.add(param);
			FirmPositionVO firmPositionVO=(FirmPositionVO) InvokeCtrlService("findByPrimaryKey",paramList);
			if(firmPositionVO!= null){
				OrgUnitVO orgUnit = firmPositionVO.getSuperOrgUnit();
				// 沿上级组织向上查找，直到不是岗位为止（最多50层）
				for(int i = 50;orgUnit instanceof FirmPositionVO&&i>0;orgUnit = ((FirmPositionVO)orgUnit).getSuperOrgUnit(),i--);
				// If the climb stops on something other than a department, the use department
				// already on the form is kept and still returned.
				if(orgUnit!= null&& orgUnit instanceof DepartmentVO){
					costVO.setUseDepartment((DepartmentVO) orgUnit);
				}
				if(costVO!= null&& costVO.getUseDepartment()!= null){
					String deptOid = costVO.getUseDepartment().getOid();
					String deptName = costVO.getUseDepartment().getName();
					addInitData("returnValue", deptOid+","+deptName);
				}
			}
		}else if(staff!= null){
			DepartmentVO checkDept = staff.getDepartment();
			// The use department is set even when the staff has none, which clears it, and nothing
			// is returned in that case.
			costVO.setUseDepartment(checkDept);
			if(checkDept!= null){
				String deptOid = checkDept.getOid();
				String deptName = checkDept.getName();
				addInitData("returnValue", deptOid+","+deptName);
			}	
		}
	}
	
	@Override
	public void initialDetail() throws BfpException {
		super.initialDetail();
		addInitData("actionList", null);
	}
	
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		SupplyReleaseVO  svo =  (SupplyReleaseVO)super.createNewValueObject();
		// A new release form names the logged-in user's staff record as the person issuing the
		// items.
		svo.setOutMan(getUser().getStaff());
		return svo;
	}
	
	@Override
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		String component = getParameter("component");
		if(component!=null &&component.equals("storageAddr")){
			// The application prompt lists only applications that still have some line with
			// received below amount.
			getBfpActivityContext().put("promptParamCustomWhere", "and SupplyStorageVO.status=3");
		}else if(component!=null &&component.equals("supplyApplication")){
			getBfpActivityContext().put("promptParamCustomWhere", " and SupplyOutVO.oid in (select outLine.parent from SupplyOutVO.supplyOutLine outLine where outLine.receiveNum < outLine.amount)");
		}else
			super.setQeruySchemeParam();
		
		addInitData("returnValue", "true");
	}
	
	/**
	 * Copies the requester, department and storage from the selected application, then builds one
	 * release line per item that is not fully received.
	 */
	public void getDepartmentByPerson() throws BfpException{
		// The model is parsed, and the edit UI, its action list and the property map are
		// registered first, so the form rebuilt below is shown in edit mode.
		parseModeal();
		MUI mui = this.getCurrentEditMUI(this.getMClass());
		addInitData("actionList", getCurrentMActionList(mui, null));
		addInitData("ui", mui);
		setPropertyMap(getMClass(), "oprValueObject");
		SupplyReleaseVO sslv = (SupplyReleaseVO)this.getValueObject();
		SupplyOutVO sovo = sslv.getSupplyApplication();
		if(sovo != null){
			sslv.setUseMan(sovo.getOutUser());
			sslv.setUseDepartment(sovo.getOutUser().getDepartment());
			// The storage is copied before the lines are built because each stock lookup below
			// uses the form's storage.
			sslv.setStorageAddr(sovo.getStorageAddr());
			Collection ca = sovo.getSupplyOutLine();
			Iterator<SupplyOutLineVO> it = ca.iterator();
			List releaselist = new ArrayList();
			BigDecimal total = new BigDecimal(0);
			while(it.hasNext()){
				SupplyOutLineVO outLine = it.next();
				// 已经领完的物品不再加入
				if(outLine.getAmount() != null && outLine.getReceiveNum() != null && outLine.getAmount().compareTo(outLine.getReceiveNum()) != 0){
					SupplyReleaseLineVO srlineVO = new SupplyReleaseLineVO();
					srlineVO.setSupplyName(outLine.getSupplyName());
					srlineVO.setSupplyType(outLine.getSupplyType());
					srlineVO.setSpecification(outLine.getSpecification());
					srlineVO.setGoodsOrigin(outLine.getGoodsOrigin());
					srlineVO.setMeasureUnit(outLine.getMeasureUnit());
					srlineVO.setNum(outLine.getAmount().subtract(outLine.getReceiveNum()));
					List<ServiceParam> spList = new ArrayList<ServiceParam>();
					ServiceParam sp = new ServiceParam();
					sp.setParam(sslv.getCompany());
					sp.setParamType(CompanyVO.class);
					spList.add(sp);
					sp = new ServiceParam();
					sp.setParam(sslv.getStorageAddr());
					sp.setParamType(SupplyStorageVO.class);
					spList.add(sp);
					sp = new ServiceParam();
					sp.setParam(outLine.getSupplyName());
					sp.setParamType(SupplyVO.class);
					spList.add(sp);
					GoodsStockVO goodsStock = (GoodsStockVO)InvokeCtrlService("findGoodsStock", spList);
					if(goodsStock != null){
						if(goodsStock.getAmount() != null && goodsStock.getAmount().compareTo(BigDecimal.ZERO) != 0){
							// Line total = quantity × (stock total ÷ stock amount, rounded half-up
							// to 2 places). For example, 3 × (100/8 = 12.50) gives 37.50. Zero
							// stock gives a total of 0.
							srlineVO.setTotal(srlineVO.getNum().multiply(goodsStock.getTotal().divide(goodsStock.getAmount(), 2, BigDecimal.ROUND_HALF_UP)));
						}
						if(goodsStock.getAmount() != null && goodsStock.getAmount().compareTo(BigDecimal.ZERO) == 0){
							srlineVO.setTotal(BigDecimal.ZERO);
						}
					}
					// Lines that have no stock record add nothing to the form total.
					if(srlineVO.getTotal() != null){
						total = total.add(srlineVO.getTotal());
					}
					releaselist.add(srlineVO);
					// The release lines and the form total are rewritten after every added line
					// with the growing list and the running sum. If no line qualifies, both stay
					// as they were.
					if(sslv.getSupplyApplication()!= null){
						sslv.setSupplyReleaseLine(releaselist);
					}
					sslv.setTotal(total);
				}
			}
		}
		// The rebuilt form is registered as the operated object, then data and the edit UI are
		// reinitialised and continued saving is enabled.
		this.addInitData("oprValueObject", sslv);
		enrollOprValueObject(sslv);
		initialData();
		initEditUI();
		setContinueSave();
	}
	
	/**
	 * The return is the indexes of lines whose total is at most 0, then "^", then the indexes of
	 * lines whose quantity is at most 0, for example "1,3,^2,".
	 */
	public void planInfo() throws BfpException {
		parseModeal();
		setUiEvent(true);		
		StringBuffer sb = new StringBuffer("");
		StringBuffer sb1 = new StringBuffer("");
		StringBuffer sb2 = new StringBuffer("");
		SupplyReleaseVO sr = (SupplyReleaseVO)getValueObject();
		Collection lvo = sr.getSupplyReleaseLine();
		if(lvo != null && !lvo.isEmpty()){
			for(Iterator it = lvo.iterator();it.hasNext();){
				SupplyReleaseLineVO lineVO = (SupplyReleaseLineVO)it.next();
				if(lineVO != null){
					// A null total is not flagged here, while a null quantity is flagged below.
					if(lineVO.getTotal() != null && lineVO.getTotal().compareTo(BigDecimal.valueOf(0)) != 1){
						sb1.append(lineVO.getIndex() + ",");
					}
					if(lineVO.getNum() == null || lineVO.getNum().compareTo(BigDecimal.ZERO) != 1){
						sb2.append(lineVO.getIndex() + ",");
					}					
				}
			}
		}
		sb.append(sb1);
		sb.append("^");
		sb.append(sb2);
		addInitData("returnValue",sb.toString());
	}
	
	/**
	 * The money for the named item = stock total × quantity ÷ stock amount, rounded half-up to 2
	 * places. For example, 100 × 3 ÷ 8 gives 37.50. If stock is zero or the item is missing, the
	 * call fails.
	 */
	public void getMoneyByAmount() throws BfpException {
		setUiEvent(true);		
		parseModeal();
		SupplyReleaseVO supplyRelease = (SupplyReleaseVO)getValueObject();
		String supplyNameOid = getParameter("supplyNameOid");
		// Without an item oid or any release lines there is nothing to price, and no returnValue
		// is set.
		if(supplyNameOid == null || supplyNameOid.equals("")){
			return;
		}
		Collection collection = supplyRelease.getSupplyReleaseLine();
		if(collection == null || collection.isEmpty()){
			return;
		}else{
			for(Iterator<SupplyReleaseLineVO> it = collection.iterator();it.hasNext();){
				SupplyReleaseLineVO line = it.next();
				// Each line for that item that has a quantity triggers its own stock lookup and
				// writes returnValue.
				if(line.getSupplyName() != null && line.getSupplyName().getOid().equals(supplyNameOid) && line.getNum() != null){
					List<ServiceParam> spList = new ArrayList<ServiceParam>();
					ServiceParam sp = new ServiceParam();
					sp.setParam(supplyRelease.getCompany());
					sp.setParamType(CompanyVO.class);
					spList.add(sp);
					sp = new ServiceParam();
					sp.setParam(supplyRelease.getStorageAddr());
					sp.setParamType(SupplyStorageVO.class);
					spList.add(sp);
					sp = new ServiceParam();
					sp.setParam(line.getSupplyName());
					sp.setParamType(SupplyVO.class);
					spList.add(sp);
					GoodsStockVO goodsStock = (GoodsStockVO)InvokeCtrlService("findGoodsStock", spList);
					if(goodsStock!= null){
						BigDecimal totalAmount = goodsStock.getAmount();
						BigDecimal totalMoney = goodsStock.getTotal();
						if(totalAmount.compareTo(BigDecimal.ZERO) == 0){
							throw new BizException("库存为0");
						}else{
							// Multiplying before dividing differs from the line totals in
							// getDepartmentByPerson, which round the unit price first. For stock
							// worth 100 over an amount of 3 and a quantity of 3, this gives
							// 100.00, while the line total gives 99.99.
							BigDecimal returnMoney = totalMoney.multiply(line.getNum()).divide(totalAmount, 2, BigDecimal.ROUND_HALF_UP);
							addInitData("returnValue",returnMoney);
						}						
					}else{
						throw new BizException("库存中没有该物品");
					}
				}
			}
		}
	}
}
