/*
 * Controller for a technical-disclosure voucher with attachments and staff-detail lines. It fills
 * new vouchers with the logged-in user's staff and department, maps the "showInformation" and
 * "initialDetail" actions to view names, and on save syncs the staff lines against a
 * comma-separated list of staff oids from the request. The contract switch is read from a system
 * parameter in execAction and kept in the activity context, where save later reads it. Several UI
 * event handlers work out the responsible department or the design unit (the contract's party B)
 * and send it back to the page as init data.
 */
package org.evlaren.designmanager.drawingman.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.designmanager.drawingman.vo.StaffdetailVO;
import org.evlaren.designmanager.drawingman.vo.TechnicalDisclosureVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.utils.BfpValueObjectUtils;

/**
 * <p>
 * Title: 技术交底
 * </p>
 * <p>
 * Description: 技术交底Main类
 * </p>
 */
public class TechnicalDisclosureMain extends PVoucherWithAttachmentMain implements ITechnicalDisclosureMain {

	/**
	 * Comma-separated names of the detail collections; staff lines live under "staffdetail", the
	 * same key used by addLine and getDetailMClass below.
	 */
	public String getDetailProperty(){
		return "technicalDisclosureLine,staffdetail";
	}
	
	@Override
	public void execAction(MAction action) throws BfpException {
		// Only these actions compute the contract flag, and getEnabledContract also stores it in
		// the activity context, which is where save reads it.
		if ("create".equals(action.getCode()) || "modify".equals(action.getCode()) || "showInformation".equals(action.getCode())) {
			addInitData("whetherEnabledContract", getEnabledContract());
		}
		super.execAction(action);
	}

	@Override
	public String getExecActionResult(MAction action) {
		// showInformation sets a detail-view flag that the next "initialDetail" reads, so after
		// it, current property "attachments" yields "mntDetailInitialattachmentsView".
		if (action.getCode().equals("showInformation")) {
			getBfpActivityContext().put("detailView", "true");
			return "showInformation";
		} else if (action.getCode().equals("initialDetail")) {
			String result = "mntDetailInitial";
			if ("attachments".equals(getCurrentProperty())) {
				result += "attachments";
			}
			if ("true".equals(getBfpActivityContext().get("detailView"))) {
				result += "View";
			}
			// The flag is cleared after one detail load, so a later initialDetail without a new
			// showInformation returns the edit view.
			getBfpActivityContext().remove("detailView");
			return result;
		} else {
			return super.getExecActionResult(action);
		}
	}
	
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		TechnicalDisclosureVO tdvo = (TechnicalDisclosureVO)super.createNewValueObject();
		// Responsible person and handler both default to the user's staff; the department is set
		// only when staff and department exist, so a user with no staff leaves all three empty.
		tdvo.setResPerson(getUser().getStaff());
		if(getUser().getStaff()!=null&&getUser().getStaff().getDepartment()!=null){
			tdvo.setResDept(getUser().getStaff().getDepartment());
		}
		tdvo.setGestor(getUser().getStaff());
		return tdvo;
	}
	
	/**
	 * 根据责任人获取所在部门
	 */
	public void getResDeptByResPerson()  {
		setUiEvent(true);
		String deptOid = "";
		String deptName = "";
		// The department is copied onto the voucher even when null, which clears an old one, but
		// "returnValue" as "oid,name" is sent only when a department exists.
		TechnicalDisclosureVO tdvo = (TechnicalDisclosureVO) getValueObject();
		StaffVO resPerson = tdvo.getResPerson();
		if(resPerson != null){
			DepartmentVO resDept = resPerson.getDepartment();
			tdvo.setResDept(resDept);
			if(resDept != null){
				deptOid = resDept.getOid();
				deptName = resDept.getName();
				addInitData("returnValue", deptOid+","+ deptName);
			}
		}
		
	}
	
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		TechnicalDisclosureVO tdvo = saveOrUpdateStaffdetail();		
		//若启用了设计合同则设计合同不能为空
		int whetherEnabledContract = (Integer) (getBfpActivityContext().get("whetherEnabledContract") == null ? 0 :  getBfpActivityContext().get("whetherEnabledContract"));
		if(whetherEnabledContract == 1){
			if (tdvo.getContractID() == null) {
				throw new BfpException("设计合同不能为空！请核实");
			}
		}
		enrollOprValueObject(tdvo);
		// Computed after the sync so removed staff drop out; lines marked deleted (status 3) are
		// left out of this list. Null when no line has a staff.
		String participators = getUserOidsByStaffs();
		bfpValueObject.setAddInfo("participator", participators);
		return super.save(tdvo);
	}
	
	@SuppressWarnings("unchecked")
	public TechnicalDisclosureVO saveOrUpdateStaffdetail() throws BfpException {
		// The request value is a comma-separated list of staff oids; when it is null no line is
		// touched and the voucher is returned unchanged.
		String paticipators = getParameter("model.staffdetail_oid");
		List paramList = new ArrayList();
		ServiceParam param1 = new ServiceParam();
		param1.setParam(new StaffVO().getMClassValueObjectCode());
		param1.setParamType(String.class);
		paramList.add(param1);
		// Every staff record is loaded through the "findAll" service so that listed oids can be
		// turned into StaffVO objects; an oid matching no staff adds no line.
		List<StaffVO> userss = (List<StaffVO>) InvokeCtrlService("findAll", paramList);

		TechnicalDisclosureVO tdv = (TechnicalDisclosureVO) getValueObject();

		Collection<StaffdetailVO> staffdetails = (Collection<StaffdetailVO>) tdv.getStaffdetail();
		if (paticipators != null) {
			// Example: "A,B" gives ["A","B"]; an empty string gives [""], which matches no line,
			// so every existing line is dropped or marked deleted.
			String[] it = paticipators.split(",");
			if (staffdetails != null && !staffdetails.isEmpty()) {
				Iterator<StaffdetailVO> sdItor = staffdetails.iterator();
				while (sdItor.hasNext()) {
					// First pass: a line is kept only if its staff oid appears in the list, and a
					// line without staff is always treated as removed.
					boolean isDel = true;
					StaffdetailVO sdvo = sdItor.next();
					StaffVO stvo = sdvo.getStaff();
					for (int i = 0; i < it.length; i++) {
						if ((stvo != null) && (stvo.getOid().equals(it[i]))) {
							isDel = false;
							break;
						}
					}
					if (isDel) {
						// The voucher's own status decides: on a new voucher (status 1) its lines
						// were never stored, so removing them is enough; otherwise status 3 flags
						// them for deletion.
						if (tdv.getOprStatus() == 1) {
							// 新增加状态-->直接从集合中删除
							sdItor.remove();
						} else {
							// 其它状态-->将状态改为删除
							sdvo.setOprStatus((short) 3);
						}
					}
				}
				// Second pass: each listed oid reuses a matching line, and a line already at
				// status 3 is revived to 0. Example: saved lines A and B with request "B,C" leave
				// A at 3, keep B, and add a new line for C with status 1.
				for (int i = 0; i < it.length; i++) {
					boolean isNew = true;
					Iterator<StaffdetailVO> iterss = staffdetails.iterator();
					while (iterss.hasNext()) {
						StaffdetailVO sdvo = iterss.next();
						StaffVO stvo = sdvo.getStaff();
						if ((stvo != null) && (stvo.getOid().equals(it[i]))) {
							if (sdvo.getOprStatus() == 3) {
								// 删除状态改为其它状态
								sdvo.setOprStatus((short) 0);
							}
							isNew = false;
							break;
						}
					}
					if (isNew) {
						for (StaffVO stv : userss) {
							if (stv.getOid().equals(it[i])) {
								StaffdetailVO sdvo = (StaffdetailVO) createStaffdetailObject("Staffdetail");
								sdvo.setStaff(stv);
								sdvo.setParent(tdv);
								sdvo.setOprStatus((short) 1);
								tdv.addLine("staffdetail", sdvo);
								break;
							}
						}
					}
				}
			} else {
				// With no existing lines, each listed oid that matches a staff gets a new line
				// with status 1.
				for (int i = 0; i < it.length; i++) {
					for (StaffVO stv : userss) {
						if (stv.getOid().equals(it[i])) {
							StaffdetailVO sdvo = (StaffdetailVO) createStaffdetailObject("Staffdetail");
							sdvo.setStaff(stv);
							sdvo.setParent(tdv);
							sdvo.setOprStatus((short) 1);
							tdv.addLine("staffdetail", sdvo);
							break;
						}
					}
				}
			}
		}
		return tdv;
	}
	
	
	/**
	 * 创建明细对象
	 * 
	 * @param className
	 * @return
	 * @throws BfpException
	 */
	protected IDetailValueObject createStaffdetailObject(String className) throws BfpException {
		IDetailValueObject detailValueObject = null;
		try {
			// The class name is the staffdetail meta class package plus ".vo." plus className plus
			// "VO", so "Staffdetail" gives <package>.vo.StaffdetailVO; newInstance needs a public
			// no-arg constructor.
			detailValueObject = (IDetailValueObject) Class.forName(getDetailMClass("staffdetail").getPackageName() + ".vo." + className + "VO")
					.newInstance();
			detailValueObject.setMClass(getDetailMClass("staffdetail"));
			BfpValueObjectUtils.initialVO(detailValueObject, getServiceInvoker());
			// A generated 18-character oid, so lines created in one save get distinct oids.
			detailValueObject.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
			detailValueObject.setOprStatus((short) 1); // NEW
			return detailValueObject;
		} catch (ClassNotFoundException ex) {
			// Both a missing class and any instantiation or init failure are rethrown as
			// BfpException naming the meta class code.
			throw new BfpException(getDetailMClass("staffdetail").getCode() + "VO class not found!", ex);
		} catch (Exception ex) {
			throw new BfpException(getDetailMClass("staffdetail").getCode() + "VO class initial error!", ex);
		}
	}
	
	
	/**
	 * 获得参与成员形成的字符串
	 * 
	 * @return
	 * @throws BfpException
	 */
	public String getStaffdetailText() throws BfpException {
		// Joins the staff names of all lines, including those at status 3, with the trailing comma
		// removed: X and Y give "X,Y". Unlike getUserOidsByStaffs, a voucher with no names returns
		// "" rather than null.
		StringBuffer sb = new StringBuffer();
		TechnicalDisclosureVO tdvo = (TechnicalDisclosureVO) getValueObject();
		Collection co = tdvo.getStaffdetail();
		if ((co != null) && (!co.isEmpty())) {
			Iterator<StaffdetailVO> it = co.iterator();
			while (it.hasNext()) {
				StaffdetailVO sdvo = it.next();
				StaffVO stvo = sdvo.getStaff();
				if (stvo != null) {
					sb.append(stvo.getName() + ",");
				}
			}
			if (sb.length() > 0) {
				sb.deleteCharAt(sb.lastIndexOf(","));
			}
		}
		return sb.toString();
	}
	
	/**
	 * 获得用户id字符集
	 * 
	 * @return
	 * @throws BfpException
	 */
	public String getUserOidsByStaffs() throws BfpException {
		StringBuffer sb = new StringBuffer();
		TechnicalDisclosureVO tdvo = (TechnicalDisclosureVO) getValueObject();
		Collection co = tdvo.getStaffdetail();
		if ((co != null) && (!co.isEmpty())) {
			Iterator<StaffdetailVO> it = co.iterator();
			while (it.hasNext()) {
				StaffdetailVO sdvo = it.next();
				StaffVO stvo = sdvo.getStaff();
				if (stvo != null && sdvo.getOprStatus() != 3) {
					sb.append(stvo.getOid() + ",");
				}
			}
			if (sb.length() > 0) {
				sb.deleteCharAt(sb.lastIndexOf(","));
			}
			// If every line lacks staff or is marked deleted the buffer is empty, so null is
			// returned, the same as for no lines.
			if (!StringUtils.isEmpty(sb.toString())) {
				return sb.toString();
			} else {
				return null;
			}
		} else {
			return null;
		}
	}
	
	public String getDateByFormat(String key){
		TechnicalDisclosureVO tdvo = (TechnicalDisclosureVO) getValueObject();
		// Only "disclosureDate" and "dealDate" are recognized, and any other key, including null,
		// gives null. The value comes from the date's toString, with no formatter applied.
		if(key != null && key.equals("disclosureDate")){
			// Returns null if the requested date is not set.
			return tdvo.getDisclosureDate() == null ? null : tdvo.getDisclosureDate().toString();
		}else if(key != null && key.equals("dealDate")){
			return tdvo.getDealDate() == null ? null : tdvo.getDealDate().toString();
		}
		return null;
	}
	
	/**
	 * 根据设计合同获得设计单位(合同乙方)
	 */
	public void getDesignUnitByContractID(){
		setUiEvent(true);
		String designUnit = "";
		TechnicalDisclosureVO vo = (TechnicalDisclosureVO) getValueObject();
		// The VO's design unit is set to the contract's party B, or to null when the contract has
		// none.
		if(vo.getContractID() != null){
			vo.setDesignUnit(vo.getContractID().getPartB());
			// Returns "oid,code,name" of the contract's party B, or an empty string with no
			// contract or no party B.
			if(vo.getContractID().getPartB() != null)
				designUnit = vo.getContractID().getPartB().getOid()+","+vo.getContractID().getPartB().getCode() + "," + vo.getContractID().getPartB().getName();
		}
		// An empty string is sent when there is no contract or no party B.
		addInitData("returnValue", designUnit);
	}
	
	@Override
	public void showInformation() throws BfpException {
		// After the superclass loads the voucher, the design unit is refreshed from the contract
		// and sent as "designUnit" in the same "oid,code,name" form as getDesignUnitByContractID.
		super.showInformation();
		String designUnit = "";
		TechnicalDisclosureVO vo = (TechnicalDisclosureVO) getValueObject();
		if(vo.getContractID() != null){
			vo.setDesignUnit(vo.getContractID().getPartB());
			if(vo.getContractID().getPartB() != null)
				designUnit = vo.getContractID().getPartB().getOid()+","+vo.getContractID().getPartB().getCode() + "," + vo.getContractID().getPartB().getName();
		}
		addInitData("designUnit", designUnit);
	}

	@Override
	public void modify() throws BfpException {
		super.modify();
		String designUnit = "";
		TechnicalDisclosureVO tdvo = (TechnicalDisclosureVO)getValueObject();
		// Unlike showInformation, this sends only party B's name and leaves the VO's design unit
		// unchanged.
		if(tdvo.getContractID() != null && tdvo.getContractID().getPartB() != null){
			designUnit = tdvo.getContractID().getPartB().getName();
		}
		addInitData("designUnit", designUnit);
	}
	
	/**
	 * 是否启用合同模块
	 * @return
	 */
	public int getEnabledContract(){
		int whetherEnabledContract = 0;
		// A missing or empty parameter returns 0 without writing the activity context; a
		// non-numeric value makes Integer.valueOf throw NumberFormatException.
		String enabledContract = SystemParametersUtil.getInstance().getValue("enabledContract");
		if(enabledContract != null && !"".equals(enabledContract)){
			whetherEnabledContract = Integer.valueOf(enabledContract);
			getBfpActivityContext().put("whetherEnabledContract", whetherEnabledContract);
		}
		return whetherEnabledContract;
	}
	
	 public void changeProject() throws BfpException {
	  ProjectVO project=(ProjectVO)BfpBeanUtils.getValueByProperty(getValueObject(), "project");
	  // Builds a fresh voucher with the current-user defaults and, when one is set, the chosen
	  // project. Other entered fields are dropped, and the new object is sent back and registered
	  // as the working object.
	  IBfpValueObject bfpObject = this.createNewValueObject();
	  if(project!=null){
	   BfpBeanUtils.setValue(bfpObject, "project", project,new Class[]{IProjectVO.class});
	  }
	  addInitData("oprValueObject", bfpObject);
	  enrollOprValueObject(bfpObject);
	 }
	
	 @Override
	 public void setQeruySchemeParam() throws BfpException {
	  setUiEvent(true);
	  String component=getParameter("component");
	  // For the contract lookup a project is required. "returnValue" is added before the
	  // BizException is thrown, and otherwise the project is passed to the prompt as
	  // "promptParam"; other components defer to the superclass.
	  if(component!=null&&component.equals("contractID")){
	   //项目
	   if(((PVoucherWithAttachmentVO)getValueObject()).getProject()==null){
	    addInitData("returnValue", "true");
	    throw new BizException("项目不能为空");
	   }
	   Map params=new HashMap();
	   params.put("project", ((PVoucherWithAttachmentVO)getValueObject()).getProject());
	   this.getBfpActivityContext().put("promptParam", params);
	  } else{
	   super.setQeruySchemeParam();
	  }
	  
	  addInitData("returnValue", "true");
	 }
}
