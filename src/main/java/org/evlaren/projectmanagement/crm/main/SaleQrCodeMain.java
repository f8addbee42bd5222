/*
 * Drives a voucher screen for batches of sale QR codes, whose detail lines can each be bound to a
 * sale opportunity and a room. Overrides of the base voucher controller block removal of batches
 * with bound lines, narrow lookups to the batch's project, resolve a scanned code to its bindings
 * as JSON, and record a change remark when a line is re-bound. They also add columns to the line
 * table and the Excel export. Printing feeds a spreadsheet template with getReportData, which lays
 * line images out eight per row. State flows through the current value object, the current detail
 * line and the activity context shared with the base class.
 */
package org.evlaren.projectmanagement.crm.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.crm.vo.SaleQrCodeLineVO;
import org.evlaren.projectmanagement.crm.vo.SaleQrCodeVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.salemangement.constant.CollectTypeCon;
import org.evlaren.system.prtmodelmanage.main.PrtModelUtils;
import org.evlaren.web.taglib.data.Node;

public class SaleQrCodeMain extends PHdVoucherMain implements ISaleQrCodeMain {

	/**
	 * Names the detail collection; the same property name is matched in getTableMUIItem when extra
	 * line columns are added.
	 */
	public String getDetailProperty() {
		return "saleQrCodeLine";
	}

	public void execAction(MAction action) throws BfpException {
		if("remove".equals(action.getCode())) {
			SaleQrCodeVO vo = (SaleQrCodeVO) getValueObject();
			// A line counts as used if either its opportunity or its room is set; one such line
			// aborts removal before the base action runs, so nothing is deleted.
			Collection lines = CollectionUtils.fetch(vo.getSaleQrCodeLine(), "saleOpporunity!=null||room!=null");
			if(lines != null && lines.size() >0)
				throw new BfpException("该单据存在已领用的二维码不可删除，请核实！");
		}
		super.execAction(action);
	}
	
	public String getExecActionResult(MAction action) {
		if("showInformation".equals(action.getCode())) {
			// This action gets its own result code rather than the base class's.
			return "showInformation";
		} else if("modify".equals(action.getCode())) {
			// On modify, the header type and number components are enrolled with both flags true
			// before the base result is computed.
			enrollComponentStatus("model.oprValueObject.type", true, true);
			enrollComponentStatus("model.oprValueObject.number", true, true);
		}
		return super.getExecActionResult(action);
	}

	protected IBfpValueObject createNewValueObject() throws BfpException {
		return super.createNewValueObject();
	}

	public void showInformation() throws BfpException {
		super.showInformation();
	}

	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		return super.save(bfpValueObject);
	}

	
	public void setQeruySchemeParam() throws BfpException {
		String component =  getParameter("component");
		SaleQrCodeVO vo = (SaleQrCodeVO)getValueObject();
		// Both filters use the batch's project oid, so a project must be set; opportunity lookups
		// are limited to that project, and room lookups also exclude statuses 1 and 3. Other
		// components get no extra condition.
		if("saleOpporunity".equals(component))
			getBfpActivityContext().put("paramCustomWhere"," and SaleOpporunityVO.project.oid = '"+ vo.getProject().getOid()+"'");
		else if("room".equals(component))
			getBfpActivityContext().put("paramCustomWhere", " and RoomVO.project.oid = '" +  vo.getProject().getOid() +"' and RoomVO.roomStatus not in (1,3)");
		super.setQeruySchemeParam();
	}

	public void getQrCodeInfo() throws BfpException {
		// The result goes back through init data under returnValue rather than a page navigation.
		setUiEvent(true);
		String qrCode = getParameter("qrCode");
		// escape quotes so the parameter cannot break out of the HQL literal
		String safeCode = qrCode == null ? null : qrCode.replace("'", "''");
		// Only the first matching line is read, even if several share the code string.
		List lists = findByHQL(" from SaleQrCodeLineVO where codeStr='" + safeCode + "'");
		JSONObject info = new JSONObject();
		if(lists.size() > 0) {
			SaleQrCodeLineVO line = (SaleQrCodeLineVO) lists.get(0);
			info.put("result", "true");
			info.put("saleOpporunity", line.getSaleOpporunity() != null ? line.getSaleOpporunity().getOid() : "");
			// The customer name is read through the opportunity, so an opportunity without a
			// customer would fail here.
			info.put("customer", line.getSaleOpporunity() != null ? line.getSaleOpporunity().getCustomer().getName() : "");
			info.put("room", line.getRoom() != null ? line.getRoom().getOid() : "");
			info.put("roomName", line.getRoom() != null ? line.getRoom().getName(): "");
		} else {
			// On a miss, result carries a message instead of "true", so callers must compare
			// against "true"; customer and roomName are left out in this branch.
			info.put("result", "非法的二维码,请核实!");
			info.put("saleOpporunity", "");
			info.put("room", "");
		}
		addInitData("returnValue", info.toString());
	}
	public void modifyDetail() throws BfpException {
		super.modifyDetail();
		SaleQrCodeLineVO line = (SaleQrCodeLineVO) getDetailValueObject();
		// Lines already registered against a business voucher are locked from editing.
		if(!StringUtils.isEmpty(line.getVoucherOid()))
			throw new BfpException("二维码已完成业务单据的登记不可进行编辑,请核实!");
		// The current bindings are kept as add-info so saveDetail can report old against new
		// values; without this step the remark has only the new parts.
		line.setAddInfo("saleOpporunity", line.getSaleOpporunity());
		line.setAddInfo("room", line.getRoom());
		line.setAddInfo("image", line.getCodeImg());
		// For parent types up to 2, the room name component is enrolled with both flags true.
		if(line.getParent().getType() <= 2)
			enrollComponentStatus("model.oprDetailValueObject.room.name", true, true);
	}
	/**
	 * 登记二维码的客户、房屋信息，并记录变更备注
	 */
	public void saveDetail(IDetailValueObject detailValueObject) throws BfpException {
		SaleQrCodeLineVO line = (SaleQrCodeLineVO) detailValueObject;
		// The remark starts with a timestamp and the user name. For example, re-binding from
		// opportunity A to B appends " 原客户[A]:" and the old name, then "新客户[B]:" and the new name,
		// with the same pattern for rooms.
		String remark = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + getUser().getName() +"登记客户信息：";
		SaleOpporunityVO s =  (SaleOpporunityVO) line.getAddInfo("saleOpporunity");
		if(s != null) {
			remark += " 原客户[" + s.getOid() + "]:" + s.getCustomer().getName();
		}
		s = line.getSaleOpporunity();
		if(s != null) {
			remark += "新客户[" + s.getOid() + "]:" + s.getCustomer().getName();
		}
		RoomVO r =  (RoomVO) line.getAddInfo("room");
		if(r != null) {
			remark += " 原房屋[" + r.getOid() + "]:" + r.getName();
		}
		r = line.getRoom();
		if(r != null) {
			remark += "新房屋[" + r.getOid() + "]:" + r.getName();
		}
		line.setRemark(remark);
		// The line is written first, then the parent is re-read so the query list row shows the
		// new state before the base save runs.
		updateInMatter(line);
		SaleQrCodeVO vo = (SaleQrCodeVO) findByPrimaryKey("SaleQrCodeVO", line.getParent().getOid());;
		getBfpActivityContext().updateItem("queryList", vo);
		super.saveDetail(detailValueObject);
	}

	protected void initProjectData() throws BfpException {
		super.initProjectData();
		// Only type options whose value equals the names of collect types 2, 5, 6 or 7 are kept;
		// removal goes through the iterator so the list can be changed while walking it.
		List types = (List) findValue("model.type");
		if(types != null && !types.isEmpty()) {
			Iterator it = types.iterator();
			while(it.hasNext()) {
				Node node = (Node)it.next();
				if(!CollectTypeCon.getName((short) 2).equals(node.getValue())
						&& !CollectTypeCon.getName((short) 5).equals(node.getValue())
						&& !CollectTypeCon.getName((short) 6).equals(node.getValue())
						&& !CollectTypeCon.getName((short) 7).equals(node.getValue()))
					it.remove();
			}
		}
	}
	@SuppressWarnings("unchecked")
	protected MUIItem getTableMUIItem(String property) throws BfpException {
		MUIItem mui = super.getTableMUIItem(property);
		if(mui == null)
			return mui;
		try {
			// Cloning lets the columns below be added to a copy rather than the item returned by
			// the base class; if cloning fails, the trace is printed and the uncloned item is
			// used.
			mui = (MUIItem)mui.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		 if("saleQrCodeLine".equals(property)) {
			MSubClassItem tableItem = (MSubClassItem) (Object) mui;
			Collection childs = tableItem.getMSubPropertyItemList();
			MSubPropertyItem item = null;
			// Three read-only string columns are added: company and project at table position 6
			// and type at 8, each with width 0.
			item = Jacksons.toObj("{name:'company',label:'公司',width:0,tableSeqNo:6,readOnly:true,mproperty:{oid:'公司',code:'company', mdataType:{mprimitiveTypeCon:2}}}", MSubPropertyItem.class);
			item.setAlign("left");
			childs.add(item);
			item = Jacksons.toObj("{name:'projectName',label:'项目',width:0,tableSeqNo:6,readOnly:true,mproperty:{oid:'项目',code:'projectName', mdataType:{mprimitiveTypeCon:2}}}", MSubPropertyItem.class);
			item.setAlign("left");
			childs.add(item);
			item = Jacksons.toObj("{name:'type',label:'类型',width:0,tableSeqNo:8,readOnly:true,mproperty:{oid:'类型',code:'type', mdataType:{mprimitiveTypeCon:2}}}", MSubPropertyItem.class);
			item.setAlign("left");
			childs.add(item);
		}
		return mui;
	}
	public void exportToExcelFile() throws BfpException {
		super.exportToExcelFile();
	}

	
	public Map getSheetData(String sheetName, String mClassCode, Map setting, List dataList) throws BfpException {
		List colModel = (List)setting.get("colModel");
		Iterator it = colModel.iterator();
		while(it.hasNext()) {
			JSONObject row = (JSONObject) it.next();
			// In the export, project name and type become visible at widths 150 and 60, the
			// opportunity and room columns are hidden, and all other columns keep their settings.
			if("projectName".equals(row.getString("name"))) {
				row.put("width", 150);
				row.put("hidden", false);
			} else if("type".equals(row.getString("name"))) {
				row.put("width", 60);
				row.put("hidden", false);
			} else if("saleOpporunity".equals(row.getString("name"))
					|| "room".equals(row.getString("name"))) {
				row.put("hidden", true);
			}
		}
		return super.getSheetData(sheetName, mClassCode, setting, dataList);
	}

	/**
	 * 根据模板打印制定类型的销售二维码列表
	 */
	@SuppressWarnings("unchecked")
	public void printModel() throws BfpException {
		String exportReport = getParameter("exportReport");
		// Output is on unless the parameter is exactly "false".
		boolean output = !"false".equals(getParameter("output"));
		// Only exportReport equal to "true" uses the template path; anything else falls back to
		// base printing.
		if(!"true".equals(exportReport)) {
			super.printModel();
		} else {
			String rs = "false";
			try {
				String printType = getParameter("printType");
				SaleQrCodeVO vo = (SaleQrCodeVO) getValueObject();
				SaleQrCodeVO cpmvo = new SaleQrCodeVO();;
				AttachmentVO atta = new AttachmentVO();;
				
				String d = new SimpleDateFormat("yyyyMMddHHmm").format(System.currentTimeMillis());
				// prtnullstring is set to two backslash characters.
				addInitData("prtnullstring", "\\\\");
				ProjectVO project = (ProjectVO) vo.getProject();
				/* 文件名称设置 */
				String fileTitle= project.getName() + "-" + CollectTypeCon.getName(vo.getType()) +"-营销二维码-" + d;
				// The template workbook is attached to a fresh voucher so the print utility can
				// find it; the real data comes from getReportData.
				atta.setRealName(ServiceContext._singleton().getHostRealPath() + "transferFiles/SaleQrCodePrint.xls");
				addInitData("prtfilename", fileTitle);
				cpmvo.addLine("attachments", atta);
				String result = new PrtModelUtils(this).replaceFileContext(cpmvo, getReportData(),printType, output);
				rs = "true";
				addInitData("printinfo", result);
			} catch (Exception e) {
				e.printStackTrace();
				// With output on, failures are rethrown; otherwise they are swallowed and "false"
				// is reported.
				if (output) {
					throw BfpException.get(e);
				}
			}
			if(!output) {
				try {
					// With output off, the caller gets only "true" or "false" as GBK text in the
					// response body.
					getResponse().setCharacterEncoding("GBK");
					getResponse().getWriter().print(rs);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	@SuppressWarnings("unchecked")
	protected Object getReportData() throws BfpException {
		Map data = new HashMap();
		SaleQrCodeVO vo = (SaleQrCodeVO) getValueObject();
		Date createTime = new Date(System.currentTimeMillis());
		// The creator is the linked staff member's name when there is one, otherwise the user's
		// name.
		data.put("creator", getUser().getStaff() != null ? getUser().getStaff().getName() : getUser().getName());
		data.put("createTime", new SimpleDateFormat("yyyy/MM/dd").format(createTime));
		ProjectVO project = (ProjectVO) vo.getProject();
		data.put("name", project.getName() + "-" + CollectTypeCon.getName(vo.getType()) +"二维码");
		data.put("sheetName", project.getName() + "-" + CollectTypeCon.getName(vo.getType()) +"二维码-" + new SimpleDateFormat("yyyyMMdd").format(createTime));
		try{
			JSONObject row = null;
			List lines = new ArrayList();
			if(vo.getSaleQrCodeLine() !=null && vo.getSaleQrCodeLine().size() > 0) {
				List lis = new ArrayList(vo.getSaleQrCodeLine());
				// Lines are copied and sorted on their index property with the flag false, so the
				// voucher's own collection keeps its order.
				CollectionUtils.sort(lis, "index", false);
				int rn = (lis.size() + 7) / 8;
				int index = 0;
				for(int n=0; n<rn; n++) {
					Map item = new HashMap();
					item.put("index",n + 1);
					lines.add(item);
					for(int i=0;i<8;i++) {
						SaleQrCodeLineVO line = index < lis.size() ? (SaleQrCodeLineVO) lis.get(index) : null; 
						// Only the part of the image value before the first colon is used; missing
						// lines or images give an empty cell.
						item.put("Url" + (i + 1), line != null && line.getCodeImg() !=null ? line.getCodeImg().split(":")[0]: "");
						index ++;
					}
				}
			}
			
			data.put("rows", lines);
		} catch(Exception ex) {
			ex.printStackTrace();
		}
		
		return data;
	}
	
}
