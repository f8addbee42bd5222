/*
 * Drives the screens of a supply-out document. New documents take their issuing staff and
 * department from the logged-in user. Detail lines are built from chosen supply records, and each
 * line's usedNum is filled from the stock found for the header's company, storage and supply.
 * viewUseInfo works out a department from a chosen position or from the out user and returns it as
 * "oid,name" through addInitData. showInformation and modify refresh each line's unreceived
 * quantity and stock only after the parent has loaded the value object.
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
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.officesystem.supplymanagement.vo.GoodsStockVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyOutLineVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyOutVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyStorageVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;

public class SupplyOutMain extends SuperSupplyMain implements ISupplyOutMain {
	
	public String getDetailProperty() {
		return "supplyOutLine";
	}

	@Override
	public  String  getEditDetailProperty(){
		return "supplyOutLine";
	}
	
	@Override
	public void execAction(MAction action) throws BfpException {
		
		// For showInformation the detail is initialised before the parent runs the action, so
		// actionList is already cleared when the parent handles it.
		if ("showInformation".equals(action.getCode())){
			initialDetail();
		}
		
		super.execAction(action);
	}
	
	
	@Override
	public String getExecActionResult(MAction action){
		// Routes showInformation to its own result name; every other action falls through to the
		// parent.
		if("showInformation".equals(action.getCode())){
			return "showInformation";
		}
		return super.getExecActionResult(action);
	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		SupplyOutVO vo = (SupplyOutVO)super.createNewValueObject();
		
		vo.setOutUser(getUser().getStaff());
		vo.setOutDep(getUser().getStaff().getDepartment());
		
		return vo;
	}
	
	
	@Override
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		String component = getParameter("component");
		// The storageAddr prompt only gets a custom where clause limiting SupplyStorageVO.status
		// to 3, in place of the parent's scheme parameters; returnValue "true" is added on both
		// paths.
		if(component!=null &&component.equals("storageAddr")){
			getBfpActivityContext().put("promptParamCustomWhere", "and SupplyStorageVO.status=3");
		}else
			super.setQeruySchemeParam();
		
		addInitData("returnValue", "true");
	}
	
	
	public void  viewUseInfo() throws BfpException{
		setUiEvent(true);
		SupplyOutVO costVO = (SupplyOutVO)getValueObject();
		StaffVO staff  = costVO.getOutUser();
		
		// A position oid sent with the request takes precedence over the stored out user; the
		// staff's own department is used only when this parameter is empty.
		String firmPostionOid = getParameter("model.oprValueObject.outUser_firmPosition");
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
				// If the walk stops on a non-department unit or still on a position, outDep keeps
				// its earlier value.
				if(orgUnit!= null&& orgUnit instanceof DepartmentVO){
					costVO.setOutDep((DepartmentVO) orgUnit);
				}
				// Because outDep may not have been replaced above, this can return the department
				// set earlier, such as the default from createNewValueObject.
				if(costVO!= null&& costVO.getOutDep()!= null){
					String deptOid = costVO.getOutDep().getOid();
					String deptName = costVO.getOutDep().getName();
					addInitData("returnValue", deptOid+","+deptName);
				}
			}
		}else if(staff!= null){
			// outDep is overwritten even when the staff has no department; returnValue is then not
			// added.
			DepartmentVO checkDept = staff.getDepartment();
			costVO.setOutDep(checkDept);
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
		// Clears the action list that the detail view would otherwise receive.
		addInitData("actionList", null);
	}
	
	@Override
	public void saveContractProductLines() throws BfpException {
		// The model is parsed first so the header's company and storage are current before they
		// are used for the stock lookups. An empty oids parameter returns without refreshing the
		// edit UI.
		parseModeal();
		String oidsString  =getParameter("oids");
		if(StringUtils.isEmpty(oidsString)){
			return;
		}
		String[] oids = oidsString.split(",");
		for(String oid : oids){
			ArrayList paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(SupplyVO.class.getSimpleName());
			param.setParamType(java.lang.String.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(oid);
			param.setParamType(java.lang.String.class);
			paramList.add(param);
			// An oid with no matching supply record is skipped without adding a line.
			SupplyVO product = (SupplyVO) InvokeCtrlService("findByPrimaryKey", paramList);
			if(product!= null){
				SupplyOutVO  vo  = (SupplyOutVO)getValueObject();
				
				//查找个库存中的对应商品
				paramList = new ArrayList();
				param = new ServiceParam();
				param.setParam(vo.getCompany());
				param.setParamType(CompanyVO.class);
				paramList.add(param);
				param = new ServiceParam();
				param.setParam(vo.getStorageAddr());
				param.setParamType(SupplyStorageVO.class);
				paramList.add(param);
				param = new ServiceParam();
				param.setParam(product);
				param.setParamType(SupplyVO.class);
				paramList.add(param);
				// Stock is looked up by header company, storage address and supply, so changing
				// the header's storage changes the usedNum given to new lines.
				GoodsStockVO stockVo =  (GoodsStockVO)InvokeCtrlService("findGoodsStock", paramList);

				SupplyOutLineVO pl  = (SupplyOutLineVO)createNewDetailValueObject();
				pl.setSupplyName(product);
				pl.setSupplyType(product.getSupplyType());
				pl.setSpecification(product.getSpecification());
				pl.setGoodsOrigin(product.getOrigin());
				pl.setMeasureUnit(product.getMeasureUnits());
				// A new line whose oid is shorter than 18 characters is given generated ids until
				// one reaches that length.
				if(pl.getOid()!= null&& pl.getOid().length()<18){
					while(pl.getOid().length()<18){
						String tempOid = (String)InvokeCtrlService("getAutoGenerateId", null);
						pl.setOid(tempOid);
					}
				}
				if(stockVo!=null){
					// usedNum holds the stock amount; with no stock record it stays as the new
					// line left it.
					pl.setUsedNum(stockVo.getAmount());
				}
				saveDetail(pl);
			}
		}
		
		initEditUI();
	}
	
	@Override
	public void showInformation() throws BfpException {
		super.showInformation();
		setLineData();
	}
	
	@Override
	public void modify() throws BfpException {
		super.modify();
		
		setLineData();
	}
	
	private void setLineData() throws BfpException {
		SupplyOutVO supplyOut =(SupplyOutVO) getValueObject();
		Collection collection = supplyOut.getSupplyOutLine();
		// A document with no lines needs no refresh.
		if(collection==null||collection.isEmpty()) return;
		for(Iterator<SupplyOutLineVO> it = collection.iterator();it.hasNext();){
			SupplyOutLineVO line=it.next();
			
			// A missing amount or receiveNum counts as zero, e.g. amount 10 and receiveNum 4 give
			// 6, while no amount and receiveNum 3 give -3.
			BigDecimal amount = line.getAmount()==null?BigDecimal.ZERO:line.getAmount();
			BigDecimal receiveNum = line.getReceiveNum()==null?BigDecimal.ZERO:line.getReceiveNum();
			line.setUnReceiveNum(amount.subtract(receiveNum));

			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(supplyOut.getCompany());
			param.setParamType(CompanyVO.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(supplyOut.getStorageAddr());
			param.setParamType(SupplyStorageVO.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(line.getSupplyName());
			param.setParamType(SupplyVO.class);
			paramList.add(param);
			// Same lookup as when lines are added, but keyed by the line's own supply, so usedNum
			// shows the stock at display time.
			GoodsStockVO stockVo =  (GoodsStockVO)InvokeCtrlService("findGoodsStock", paramList);
			
			if(stockVo!=null){
				line.setUsedNum(stockVo.getAmount());
			}
		}
		
	}
}
