/*
 * Drives the page for employees' contract records: an organisation tree, a staff list for the
 * clicked tree node, and a contract voucher editor with file attachments. initial loads the top
 * tree layer into the activity context under treeData. clickNode adds child layers on demand and
 * fills queryList with the selected unit's staff, and fresh rebuilds the page data from that
 * context. modify and showInformation take a staff oid from queryList and open that person's
 * contract, with modify creating one if none exists. saveDetail stores an uploaded attachment
 * under the web root, and download streams it back.
 */
package org.evlaren.hrsystem.workcontract.main;

import com.opensymphony.xwork.ActionContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.hrsystem.workcontract.vo.ContractVindicateLineVO;
import org.evlaren.hrsystem.workcontract.vo.ContractVindicateVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.taglib.data.TreeData;
import org.evlaren.web.template.main.HdVoucherMain;

public class ContractVindicateMain extends
		HdVoucherMain implements
		IContractVindicateMain {

	public ContractVindicateMain() {
		super();
	}
	@Override
	public String getDetailProperty(){
		return "contractVindicateLine";
	}
	@Override
	public void saveDetail(IDetailValueObject detailValueObject)
			throws BfpException {
		try{
			ContractVindicateLineVO attachmentVO=(ContractVindicateLineVO)detailValueObject;
			String fileName="";
			// The display name comes from the inclosureFileName parameter; without that parameter
			// the stored name is left blank.
			if(getParameterValue("model.oprDetailValueObject.inclosureFileName")!=null)
				fileName = ((String[])getParameterValue("model.oprDetailValueObject.inclosureFileName"))[0];
			attachmentVO.setInclosure(fileName);
			File[] files= (File[])this.getParameterValue("model.oprDetailValueObject.inclosure");
			if(files!=null&&files.length>0){
				try{
					// The stored copy is named by System.nanoTime() rather than by the uploaded
					// name, so uploads that share an original name get separate files; the
					// user-facing name stays in inclosure.
					String newFileName=String.valueOf(System.nanoTime());
					String newPath=getFilesDirPath()+File.separator+newFileName;
					FileOutputStream out = new FileOutputStream(newPath);
					FileInputStream in=null;
					try{
					in=new FileInputStream(files[0]);
					byte[] buf=new byte[2048];
					int index  = -1;
					// Copies in 2 KB chunks, writing only the index bytes actually read on each
					// pass.
					while((index=in.read(buf))!=-1){
						out.write(buf, 0, index);
					}
					out.flush();
					}finally{
						// The nested finally closes the output first and still closes the input if
						// closing the output throws.
						try{
							out.close();
						}finally{
							if(in!=null)
								in.close();
						}
					}
					// realPath is set only after a complete copy; if the copy fails, realPath
					// keeps its old value while inclosure already holds the new name.
					attachmentVO.setRealPath(newPath);
				}catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Marks the call as a UI event and writes a script to the response that closes the
			// first frame of the parent window.
			this.setUiEvent(true);
			PrintWriter pw = this.getResponse().getWriter();
			pw.write("<script>window.parent.frames[0].close();</script>");
			pw.flush();
			pw.close();
		}catch (Exception e) {}
		// This runs after the upload block whatever happened there, because every exception above
		// is caught.
		super.saveDetail(detailValueObject);
	}
	
	/**
	 * Builds <web root>/attachment/<activity code>/<user code> and creates any missing
	 * directories, so each activity and user gets its own folder; for example, activity C1 and
	 * user U7 give .../attachment/C1/U7.
	 */
	private String getFilesDirPath() 
			throws BfpException{
		HttpServletRequest req= this.getRequest();
		String fileDir = null;
		fileDir = "attachment" + File.separator
				+ this.getMActivity().getCode()+File.separator+this.getUser().getCode();
		String tmppath = req.getSession().getServletContext()
				.getRealPath("")
				+ File.separator + fileDir;
		File tmpdir = new File(tmppath);
		if (!tmpdir.exists()) {
			tmpdir.mkdirs();
		}
		tmpdir=null;
		return tmppath;
	}
	/**
	 * Takes the staff row with the given oid from queryList, the list that clickNode stores, then
	 * searches contracts whose empId equals that staff member's code.
	 */
	@Override
	public void modify() throws BfpException {
		String oid=this.getParameter("oid");
		StaffVO staff=(StaffVO)this.getBfpActivityContext().get("queryList", oid);
		String[] properties={"empId"};
		Object[] values={staff.getCode()};
		List list=this.getContractVindListByProperties(properties, values);
		// Only the first match is used. It opens for editing with oprStatus 2, its company
		// enrolled and the company field registered; when the activity is in a workflow process,
		// the voucher is first replaced by its current workflow version.
		if(list!=null&&list.size()>0){
			IBfpValueObject bfpValueObject = (BfpValueObject) list.get(0);
			if (this.getMActivity().isInProcess()) {
				bfpValueObject = this.getRelationMain().getCurrVOWithWF(bfpValueObject);
			}
			beforeModify(bfpValueObject);
			bfpValueObject.setOprStatus((short) 2);
			// enroll
			this.enrollCompany(bfpValueObject.getCompany());
			this.enrollComponentStatus("model.oprValueObject.company", true, true);
			this.enrollOprValueObject(bfpValueObject);
			this.addInitData("oprValueObject", bfpValueObject);
			afterModify(bfpValueObject);
		}else{
			// With no contract yet, a new voucher is created and pre-filled with the employee's
			// code, name, duties as position, and department.
			this.create();
			ContractVindicateVO cvvo=(ContractVindicateVO)getValueObject();
			cvvo.setEmpId(staff.getCode());
			cvvo.setEmpName(staff.getName());
			cvvo.setPosition(staff.getDuties());
			cvvo.setDepartment(staff.getDepartment());
		}
	}
	public void download() 
			throws BfpException {
		// Here oid names a detail line of the current voucher, not the voucher itself; only lines
		// with that oid are streamed.
		String oid=this.getParameter("oid");
		ContractVindicateVO cvvo=(ContractVindicateVO)getValueObject();
		Collection<ContractVindicateLineVO> col=cvvo.getContractVindicateLine();
		try{
			if(oid!=null&&col!=null&&col.size()>0){
				for(ContractVindicateLineVO dataWithAttachmentVO:col){
					if(oid.equals(dataWithAttachmentVO.getOid())){
						HttpServletResponse response = this
								.getResponse();
						// The file name is encoded to GBK bytes and reread as ISO-8859-1, so the
						// header carries the GBK bytes unchanged.
						response
								.setHeader(
										"Content-Disposition",
										"attachment; filename="
												+  new String(dataWithAttachmentVO.getInclosure().getBytes("GBK"), "ISO-8859-1"));
						String srcFile=dataWithAttachmentVO.getRealPath();
						// Reads the file through its channel in 1 KB steps: flip limits each write
						// to the bytes just read, and clear readies the buffer for the next read.
						// ByteBuffer.allocate gives a heap buffer, so hasArray is true.
						ByteBuffer buf =ByteBuffer.allocate(1024);
						RandomAccessFile raf=new RandomAccessFile(srcFile,"r");
						try{
						FileChannel fc=raf.getChannel();
						while((fc.read(buf))!=-1){
							buf.flip();
							if(buf.hasArray()){
								this.getResponse().getOutputStream().write(buf.array(), 0, buf.limit());
							}
							buf.clear();
						}
						}finally{
							raf.close();
						}
					}
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void execAction(MAction action) throws BfpException {
		// clickNode is dispatched here directly; every other action code goes to the parent class.
		if(action.getCode().equals("clickNode")){
			clickNode();
		}else{
			super.execAction(action);
		}
	}
	@Override
	public String getExecActionResult(MAction action) {
		// The download action, which writes to the response itself, maps to the result none, and
		// clickNode maps to mntSubmit.
		if(action.getCode().equals("download"))
			return "none";
		if(action.getCode().equals("clickNode"))
			return "mntSubmit";
		else
			return super.getExecActionResult(action);
	}
	/**
	 * A missing struId is treated as the empty root id. It is also stored as structId so that
	 * getSelectOrgunit can find the clicked node later.
	 */
	@SuppressWarnings("unchecked")
	public void clickNode() throws BfpException{
		String struId=this.getParameter("struId");
		struId=struId==null?"":struId;
		this.getBfpActivityContext().put("structId", struId);
		List<OrgUnitVO> list=(List)this.getBfpActivityContext().get("treeData");
		boolean isQuery=false;
		// Structure ids grow by four characters per level, so a direct child of 0001 is any id of
		// length 8 that starts with 0001, such as 00010003. Finding one means this layer is
		// already loaded into treeData.
		for(int i=0;list!=null&&i<list.size();i++){
			ISimpleTreeVO simpleTreeVO=(ISimpleTreeVO)list.get(i);
			if(simpleTreeVO!=null&&
					simpleTreeVO.getStruId()!=null&&
					simpleTreeVO.getStruId().length()==struId.length()+4&&
					simpleTreeVO.getStruId().substring(0, simpleTreeVO.getStruId().length()-4).
					equals(struId)){
				isQuery=true;
				break;
			}
		}
		if(isQuery){
			for(int i=0;i<list.size();i++){
				ISimpleTreeVO simpleTreeVO=(ISimpleTreeVO)list.get(i);
				if(simpleTreeVO!=null&&simpleTreeVO.getStruId()!=null&&
						simpleTreeVO.getStruId().length()==struId.length()+4&&
						simpleTreeVO.getStruId().startsWith(struId)){
				}
			}
		}else{
			// Otherwise the next layer is fetched and each node is added to treeData, walking the
			// result from last to first.
			List nodeList= this.findNextLayer(struId);
			if(nodeList!=null)
				for(int i=nodeList.size()-1;i>-1;i--)
					this.getBfpActivityContext().addItem("treeData", nodeList.get(i));
		}
		// The staff list for the clicked unit is rebuilt on every click, from the per-unit cache
		// when one exists.
		List qlist=this.findStaffByDept(this.getSelectOrgunit());
		this.getBfpActivityContext().put("queryList", qlist);
	}
	/**
	 * Returns the treeData entry whose struId equals the stored structId, or null when the tree is
	 * empty or no entry matches.
	 */
	@SuppressWarnings("unchecked")
	private OrgUnitVO getSelectOrgunit() {
		String struId=(String)this.getBfpActivityContext().get("structId");
		List<OrgUnitVO> list=(List)this.getBfpActivityContext().get("treeData");
		if(list!=null&&list.size()>0)
			for(OrgUnitVO orgVO:list){
				if(orgVO.getStruId().equals(struId))
					return orgVO;
			}
		return null;
	}
	private List getOrgByStatusId(String struId){
		return null;
	}
	/**
	 * Asks the controller service findNextLayer for the OrgUnitVO nodes one level below struId;
	 * initial passes the empty id to get the first layer.
	 */
	protected List findNextLayer(String struId) 
			throws BfpException {
		List paramList=new ArrayList();
		ServiceParam param=new ServiceParam();
		param.setParam("OrgUnitVO");
		param.setParamType(String.class);
		paramList.add(param);
		param=new ServiceParam();
		param.setParam(struId);
		param.setParamType(String.class);
		paramList.add(param);
		List list=(List)this.InvokeCtrlService("findNextLayer", paramList);
		return list;
	}
	/**
	 * The staff list columns are a hidden oid followed by code, name, company, department and
	 * position. The last three use nested property paths on StaffVO rows, and the company column
	 * is 200 wide.
	 */
	public List getStaffListTitle(){
		ArrayList list=new ArrayList();
		TableTitle tt=new TableTitle();
		tt.setDisplay("hidden");
		tt.setName("oid");
		list.add(tt);
		tt=new TableTitle();
		tt.setDisplay("员工编号");
		tt.setName("code");
		list.add(tt);
		tt=new TableTitle();
		tt.setDisplay("员工名称");
		tt.setName("name");
		list.add(tt);
		tt=new TableTitle();
		tt.setDisplay("所属公司");
		tt.setWidth(200);
		tt.setName("company.name");
		list.add(tt);
		tt=new TableTitle();
		tt.setDisplay("所属部门");
		tt.setName("department.name");
		list.add(tt);
		tt=new TableTitle();
		tt.setDisplay("职务");
		tt.setName("firmPosition.name");
		list.add(tt);
		return list;
	}
	@SuppressWarnings("unchecked")
	public void initial() 
			throws BfpException {
		// treeData and the ActionContext entry orgUnitList hold the same list object that
		// sortTreeDatas then sorts in place, so both end up sorted. structId starts out empty.
		super.initial();
		List orgList=this.findNextLayer("");
		this.getBfpActivityContext().put("treeData", orgList);
		List treeDatas=getTreeDatas(sortTreeDatas(orgList));
		this.getBfpActivityContext().put("structId", "");
		ActionContext.getContext().put("orgUnitList",orgList);
		this.addInitData("tableTitle", getStaffListTitle());
		this.addInitData("treeDatas", treeDatas);
	}

	/**
	 * Sorts in place by struId string order, which puts each parent before its children because a
	 * child id extends its parent's id, for example 0001, 00010001, 0002. A null list is returned
	 * as is.
	 */
	protected List sortTreeDatas(List treeDatas) {
		if (treeDatas == null)
			return treeDatas;
		Collections.sort(treeDatas, new Comparator() {
			public int compare(Object o1, Object o2) {
				return ((ISimpleTreeVO) o1).getStruId().compareTo(((ISimpleTreeVO) o2).getStruId());
			}
		});
		return treeDatas;
	}
	
	/**
	 * Turns tree VOs into TreeData nodes. The parent id is the struId minus its last four
	 * characters, so 00010002 gives 0001. Top-level ids of length 4, and empty or null ids, get
	 * the parent id 0.
	 */
	protected List getTreeDatas(List list) {
		List treeDatas = new ArrayList();
		for (int i = 0; list != null && i < list.size(); i++) {
			ISimpleTreeVO simpleTreeVO = (ISimpleTreeVO) list.get(i);
			String struId = simpleTreeVO.getStruId();
			TreeData data = new TreeData();
			data.setId(simpleTreeVO.getStruId());
			if (struId != null && !struId.equals("") && struId.length() != 4) {
				data.setPid(struId.substring(0, struId.length() - 4));
			} else {
				data.setPid("0");
			}
			data.setName(simpleTreeVO.toString());
			data.setTarget("message");
			// Each node links back to this UI's action with operation=clickNode, its own struId
			// and the activity code, and opens in the target named message.
			data.setUrl(this.getMActivity().getMUIMain().getCode() + ".action?"
					+ "operation" + "=" + "clickNode" + "&"
					+ "struId" + "=" + simpleTreeVO.getStruId()
					+ "&" + "activitycode" + "=" + this.getMActivity().getCode());
			data.setLeaf(simpleTreeVO.isLeaf());
			treeDatas.add(data);
		}
		return treeDatas;
	}
	/**
	 * Republishes page data from the activity context: the activity's query scheme as the current
	 * one, the staff columns, the cached queryList, the query schemes as nodes keyed by oid and
	 * labelled by name, and the tree rebuilt from treeData.
	 */
	@SuppressWarnings("unchecked")
	public void fresh() throws BfpException {
		System.currentTimeMillis();
		MActivity activity = this.getMActivity();
		MQueryScheme scheme = activity.getMQueryScheme();
		this.getQueryMain().setCurrentScheme(scheme);
		this.addInitData("tableTitle", getStaffListTitle());
		this.addInitData("valueObjectList", this.getBfpActivityContext().get("queryList"));
		List<MQueryScheme> schemeList = (List<MQueryScheme>) this.getBfpActivityContext().get("querySchemaList");
		List schemeNodeList = new ArrayList();
		for (MQueryScheme mqs : schemeList) {
			Node n = new Node();
			n.setValue(mqs.getName());
			n.setKey(mqs.getOid());
			schemeNodeList.add(n);
		}
		this.addInitData("querySchema", schemeNodeList);
		List list = getTreeDatas(sortTreeDatas((List)this.getBfpActivityContext().get("treeData")));
		this.addInitData("treeDatas", list);
	}
	/**
	 *根据选中的组织单元查询其包含的员工 
	 */
	@SuppressWarnings("unchecked")
	private List findStaffByDept(OrgUnitVO o) 
			throws BfpException{
		// Staff for each org unit are cached in the activity context under ContractVindicateList_
		// plus the unit's struId, so revisiting a node skips the service call.
		List list=null;
		try{
			// If o is null, building the key throws, the catch swallows it, and the method ends up
			// returning an empty list.
			list=(List)this.getBfpActivityContext().
				get("ContractVindicateList_"+o.getStruId());
		}catch (Exception e) {}
		if(list==null&&o!=null){
			String property=null;
			// The filter property depends on the unit's subtype: the department, company or firm
			// position struId. Any other subtype leaves the property null.
			if(o instanceof DepartmentVO){
				property="department.struId";
			}else if (o instanceof CompanyVO){
				property="company.struId";
			}else if (o instanceof FirmPositionVO){
				property="firmPosition.struId";
			}
			List paramList=new ArrayList();
			ServiceParam param=new ServiceParam();
			param.setParam(new StaffVO().getMClassValueObjectCode());
			param.setParamType(String.class);
			paramList.add(param);
			param=new ServiceParam();
			param.setParam(property);
			param.setParamType(String.class);
			paramList.add(param);
			param=new ServiceParam();
			param.setParam(o);
			param.setParamType(OrgUnitVO.class);
			paramList.add(param);
			// Calls findStaffByProperties with the StaffVO class code, the property path and the
			// unit itself.
			list=(List)this.getServiceInvoker().servcieInvoker(null, "findStaffByProperties", paramList);
			// An empty result is cached as an empty list rather than null, so the next visit still
			// finds it in the cache.
			if(list==null)
				list=new ArrayList();
			this.getBfpActivityContext().put("ContractVindicateList_"+o.getStruId(), list);
		}
		List temp=new ArrayList();
		// The returned list is new, but its staff objects are the cached ones. Each is flagged
		// allInfo=TRUE in its addInfo map, a change that also shows in the cache.
		for (int i = 0; list != null && i < list.size(); i++) {
			BfpValueObject valueObject=(BfpValueObject)list.get(i);
			valueObject.getAddInfo().put("allInfo", Boolean.TRUE);
			temp.add(valueObject);
		}
		return temp;
	}
	/**
	 * Returns "true" only when the selected unit has type 2; if no unit is selected, or it has
	 * another type, a BfpException carries the message back to the page.
	 */
	@SuppressWarnings("unchecked")
	public void checkedCreateSelectOrg() throws BfpException {
		this.setUiEvent(true);
		if(getSelectOrgunit()!=null&&getSelectOrgunit().getType()==2){
			this.addInitData("returnValue",  "true");
		}else{
			throw new BfpException("选中的组织架构不是部门，请正确 选择！！");
		}
	}
	/**
	 * A read-only counterpart of modify: it shows the first contract found for the selected staff
	 * member in the edit UI, with no actions and oprStatus 0. If the employee has no contract,
	 * nothing is added.
	 */
	@Override
	public void showInformation() throws BfpException {
		String oid=this.getParameter("oid");
		StaffVO staff=(StaffVO)this.getBfpActivityContext().get("queryList", oid);
		String[] properties={"empId"};
		Object[] values={staff.getCode()};
		List list=this.getContractVindListByProperties(properties, values);
		if(list!=null&&list.size()>0){
			IBfpValueObject bfpValueObject = (BfpValueObject) list.get(0);
			this.addInitData("oprValueObject", bfpValueObject);
			MUI ui = this.getCurrentEditMUI(this
					.getMClass());
			List actionList = null;
			this.addInitData("actionList", actionList);
			this.addInitData("ui", ui);
			this.setConstantData(this.getMClass());
			this.setPropertyMap(this.getMClass(), "oprValueObject");
			this.initialData();
			this.enrollOprValueObject(bfpValueObject);
			bfpValueObject.setOprStatus((short) 0);
		}
	}
	/**
	 * 根据属性查询员工申明合同 
	 */
	private List getContractVindListByProperties(String[] properties,
			Object[] values) 
			throws BfpException{
		// Each array travels as one ServiceParam typed by its runtime class, so the pair matches
		// the (String[], Object[]) parameters of the domain's findContractVindicateByProperties.
		ArrayList list=new ArrayList();
		ServiceParam param=new ServiceParam();
		param.setParam(properties);
		param.setParamType(properties.getClass());
		list.add(param);
		param=new ServiceParam();
		param.setParam(values);
		param.setParamType(values.getClass());
		list.add(param);
		
		return (List)this.InvokeCtrlService(
				"findContractVindicateByProperties", list);
	}
}
