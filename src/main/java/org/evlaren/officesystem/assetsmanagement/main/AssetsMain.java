/*
 * Backs the asset master-data pages on top of HdBasicDataMain. create and modify both load every
 * MeasureUnitVO and put an HTML option list into the web session under measureUnitList. create
 * preselects the first unit and modify preselects the asset's current one. save reads the chosen
 * unit oid back from the measureUnit_select parameter and attaches that unit to the asset. print
 * and showInformation share getPageInformation, which loads the asset's detail records through the
 * findByAssetsOid control service.
 */
package org.evlaren.officesystem.assetsmanagement.main;

import com.opensymphony.xwork.ActionContext;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.officesystem.assetsmanagement.vo.AssetsVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.template.main.HdBasicDataMain;

public class AssetsMain extends HdBasicDataMain implements IAssetsMain {
	
	private static final long serialVersionUID = 2327020232699024545L;
	
	private String assetImg;
	
	/**
	 * Names the detail property d_Attribution, which the createDetail and modifyDetail result name
	 * mntDetailInputd_AttributionDetail is built around.
	 */
	public String getDetailProperty() {
		return "d_Attribution";
	}
	public String getAssetImg() {
		return assetImg;
	}

	public void setAssetImg(String assetImg) {
		this.assetImg = assetImg;
	}

	/**
	 * 动作
	 */
	public String getExecActionResult(MAction action) {
		
		//增加明细回调
		if (action.getCode().equals("createDetail")) {
			// createDetail and modifyDetail share one detail input view, and print and
			// showInformation below both resolve to printPage.
			return "mntDetailInputd_AttributionDetail";
		}
		
		//修改明细回调
		if (action.getCode().equals("modifyDetail")) {
			return "mntDetailInputd_AttributionDetail";
		}
		
		//查看使用信息
		if(action.getCode().equals("viewUseInfo")) { 
			return "mntInput";
		}
		
		//打印回调
		if(action.getCode().equals("print")) {
			return "printPage";
		}
		
		//详细信息回调
		if(action.getCode().equals("showInformation")) {
			return "printPage";
		}
		
		return super.getExecActionResult(action);
	}
	
	public void create() throws BfpException{
		
		BfpDao bfpDao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",this.getLoginNo());
		String hql = "from MeasureUnitVO";
		List measureUnitList = bfpDao.findByHQL(hql);
		StringBuffer hanlders1 = new StringBuffer();
		if(measureUnitList.size()>0){
			for (int i = 0; i < measureUnitList.size(); i++) {
				MeasureUnitVO muv = (MeasureUnitVO) measureUnitList.get(i);
				// The first unit returned is marked selected, so a new asset defaults to it. For
				// example, units A and B produce A selected, then B unselected.
				if(muv!=null && i==0){
					hanlders1.append("<option  value='")
					.append(muv.getOid()).append("' selected>")
					.append(muv.getName()).append("</option>");					
				}else{
					hanlders1.append("<option  value='")
					.append(muv.getOid()).append("'>")
					.append(muv.getName()).append("</option>");
				}

			}
		}
		// The markup goes into the XWork session rather than init data, so it stays available to
		// later requests in the session until create or modify overwrites it.
		ActionContext.getContext().getSession().put("measureUnitList", hanlders1);
		
		super.create();
		IBfpValueObject valueObject = this.getValueObject();
		// The creator is set after super.create(), so that it lands on the value object that call
		// prepares.
		valueObject.setCreator(this.getUser());
	}
	
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		parseModeal();
		AssetsVO av = (AssetsVO)bfpValueObject;
		// A missing parameter becomes the text "null" through String.valueOf and matches no unit.
		// In that case the asset keeps whatever unit it already had.
		String unitoid = this.getParameter("model.oprValueObject.measureUnit_select");
		BfpDao bfpDao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",this.getLoginNo());
		// 转义单引号，防止HQL注入
		String hql = "from MeasureUnitVO m where m.oid='"+String.valueOf(unitoid).replace("'", "''")+"'";
		List measureUnitList = bfpDao.findByHQL(hql);
		MeasureUnitVO muv = null;
		if(measureUnitList.size()>0){
			// Only the first matching unit is attached.
			muv = (MeasureUnitVO)measureUnitList.get(0);
			av.setMeasureUnit(muv);
		}
		return super.save(bfpValueObject);
	}
	
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}
	
	public void modify() throws BfpException{
		
		AssetsVO av = (AssetsVO)this.getCurrentValueObject();
		List measureUnitList = null;
		String oid = null;
		// Units are only loaded when the asset already has one; otherwise the session receives an
		// empty buffer and the page gets no options.
		if (av.getMeasureUnit() != null) {
			oid = av.getMeasureUnit().getOid();
			BfpDao bfpDao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao(
					"bfpDao", this.getLoginNo());
			String hql = "from MeasureUnitVO";
			measureUnitList = bfpDao.findByHQL(hql);
		}
		StringBuffer hanlders1 = new StringBuffer();
		if (measureUnitList != null && measureUnitList.size() > 0) {
			for (int i = 0; i < measureUnitList.size(); i++) {
				MeasureUnitVO muv = (MeasureUnitVO) measureUnitList.get(i);
				// The unit whose oid equals the asset's current unit is marked selected, so the
				// edit form opens on the stored value.
				if (muv.getOid().equals(oid)) {
					hanlders1.append("<option  value='").append(muv.getOid())
							.append("' selected>").append(muv.getName()).append(
									"</option>");
				} else {
					hanlders1.append("<option  value='").append(muv.getOid())
							.append("'>").append(muv.getName()).append(
									"</option>");
				}
			}
		}
		ActionContext.getContext().getSession().put("measureUnitList", hanlders1);
		
		super.modify();
	}
	
	/**
	 * 在用查看
	 */
	public void viewUseInfo() throws BfpException {
		this.setUiEvent(true);
		final MUI mui = this.getCurrentEditMUI(getMClass());
		this.addInitData("actionList",getCurrentMActionList(mui,null));
		this.addInitData("ui", mui);
		this.setConstantData(getMClass());			
		setPropertyMap(getMClass(),"oprValueObject");	
		initialData();
		final AssetsVO ov = (AssetsVO)this.getValueObject();
		
		StaffVO cvo = ov.getUsePeople();
		if(cvo != null){
			String name = cvo.getName();
			String oid = cvo.getOid();
			// When the staff name equals its oid, the staff is reloaded by primary key from the
			// DAO and put back on the asset, so the department below is read from the loaded
			// record.
			if(name.equals(oid)){
				BfpDao bfpDao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",this.getLoginNo());
				cvo = (StaffVO)bfpDao.findByPrimaryKey(new StaffVO().getMClassValueObjectCode(), oid);
				ov.setUsePeople(cvo);
			}
			// The asset's department is replaced by the use person's department; with no use
			// person it stays unchanged.
			ov.setDepartment(cvo.getDepartment());
		}
				
		this.addInitData("oprValueObject",ov);
		this.addInitData("returnValue", "true");
	}
	
	public void print() throws BfpException {
		String oid = this.getParameter("oid");
		// The literal text "null" in the oid parameter means there is no stored record, so the
		// unsaved form object is shown and no usage data is loaded.
		if(oid.equals("null")) {
			addInitData("oprValueObject", getValueObject());
		} else {
			final AssetsVO asset = (AssetsVO) this.getCurrentValueObject();
			if(asset != null) {
				getPageInformation(asset);
			}
		}
		
	}
	
	public void showInformation() throws BfpException {
		final AssetsVO asset = (AssetsVO) this.getCurrentValueObject();
		this.getPageInformation(asset);
	}
	
	private void getPageInformation(final AssetsVO asset) throws BfpException {
		this.addInitData("oprValueObject",asset);
		String assetOid = asset.getOid();
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(assetOid);
		param.setParamType(String.class);
		paramList.add(param);
		// Fetches the asset's related records with the findByAssetsOid control service, passing
		// the oid as a single String parameter, and sends them to the page as detailTableData.
		List list = (List)InvokeCtrlService("findByAssetsOid", paramList);
		this.addInitData("detailTableData", list);
		this.enrollOprValueObject(asset);
		initInformationUI();
	}
	
	public void exportToExcelFile() throws BfpException {
		super.exportToExcelFile();
		
	}

}
