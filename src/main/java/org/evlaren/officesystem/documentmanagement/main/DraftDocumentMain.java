/*
 * Controller for drafting outgoing documents, built on the voucher base class, that maps UI
 * actions to result views and fills init data for the pages. Template handling copies template
 * text into the document body, and save rejects a reference number or title that another document
 * already uses. A recipient picker is built from the organisation tree. selectParticipator loads
 * the tree into the activity context, clickNode expands nodes and collects the departments it
 * finds under "depmentCunits_", and submitParticipators turns the chosen department oids into
 * delivery or cunits lines. The picker mode sent to selectParticipator is kept in the session, and
 * submitParticipators reads it back.
 */
package org.evlaren.officesystem.documentmanagement.main;

import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.ui.core.MPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.officesystem.documentmanagement.vo.DeliveryVO;
import org.evlaren.officesystem.documentmanagement.vo.DocumentTemplateVO;
import org.evlaren.officesystem.documentmanagement.vo.DocumentsTypeVO;
import org.evlaren.officesystem.documentmanagement.vo.DraftDocumentVO;
import org.evlaren.officesystem.documentmanagement.vo.DraftDocumentViewVO;
import org.evlaren.officesystem.documentmanagement.vo.cunitsVO;
import org.evlaren.officesystem.utils.OAVoucherMain;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TreeData;

public class DraftDocumentMain extends OAVoucherMain implements IDraftDocumentMain {

	/**
	 * Names the value-object property that holds this voucher's detail lines.
	 */
	public String getDetailProperty() {

		return "draftDocumentLine";

	}
	/**
	 * Compares the action code against fixed codes and returns the view result to forward to.
	 * Codes it does not list fall through to the base class.
	 */
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("changeTemplate")) {
			return "mntInput";
		}
		if (action.getCode().equals("selectParticipator")) {
			return "selectParticipator";
		} 
		if (action.getCode().equals("clickNode")) {
			return "selectParticipator";
		}
		if (action.getCode().equals("viewPerson")) {  //查看已读未读的人员名单
			return "viewPerson";
		}
		if (action.getCode().equals("getTemp")) {
			return "mntInput";
		}
		if (action.getCode().equals("getDoc")) {
			return "mntInput";
		}
		if (action.getCode().equals("showInfor")) {
			return "showInformation";
		}
		// Sets a one-shot "detailView" flag in the activity context, which the next initialDetail
		// call reads and then clears.
		if (action.getCode().equals("showInformation")) {
			getBfpActivityContext().put("detailView", "true");
			return "show";
		}
		// Builds the result name by suffixes. With property "attachments" and the flag set, the
		// result is "mntDetailInitialattachmentsView", and with neither it is plain
		// "mntDetailInitial".
		if (action.getCode().equals("initialDetail")) {
			String result = "mntDetailInitial";
			if ("attachments".equals(getParameter("property"))) {
				result += getParameter("property");
			}
			if ("true".equals(getBfpActivityContext().get("detailView"))) {
				result += "View";
			}
			// Clears the flag so later detail loads fall back to the edit view unless
			// showInformation sets it again.
			getBfpActivityContext().remove("detailView");
			return result;
		}
		
		if("auditEidtFCK".equals(action.getCode())){
			return "auditEidtFCK";
		}
		return super.getExecActionResult(action);
	}

	/**
	 * Passes the current draft to the rich-text edit page as "oprValueObject". If there is no
	 * current object, nothing is added.
	 */
	public void auditEidtFCK() throws BfpException{
		DraftDocumentVO ddv = (DraftDocumentVO) this.getValueObject();
		if(ddv != null){
			this.addInitData("oprValueObject", ddv);
		}
	}
	
	/**
	 * Saves only the textContent column through the "updatePropertiesByOid" service. The arguments
	 * are the class code, a one-element property array, the matching value array and the draft's
	 * oid. It then copies the same text into the in-memory draft so the open page matches the
	 * stored row.
	 */
	public void submitEditFCK() throws BfpException{
		setUiEvent(true);
		DraftDocumentVO ddv = (DraftDocumentVO) this.getValueObject();
		String textContentValue = this.getParameter("textContentValue");		
		List serviceParamList = new ArrayList();
		serviceParamList.add(new ServiceParam("DraftDocumentVO", String.class));
		serviceParamList.add(new ServiceParam(new String[]{"textContent"}, String[].class));
		serviceParamList.add(new ServiceParam(new Object[]{textContentValue}, Object[].class));
		serviceParamList.add(new ServiceParam(ddv.getOid(), String.class));
		InvokeCtrlService("updatePropertiesByOid", serviceParamList);
		ddv.setTextContent(textContentValue);
		addInitData("returnValue", true);
	}
	/**
	 * After the base detail view, records the first time the logged-in staff member opens this
	 * document. A row is written only when none exists yet for that person and document, and only
	 * when the user has a staff record.
	 */
	public void showInformation() throws BfpException{
		super.showInformation();
		StaffVO svo=this.getUser().getStaff();
		String code="";
		String oid="";
		if(svo!=null){
			code=svo.getCode(); //获得当前登陆人员的代码
		}
		DraftDocumentVO dvo=(DraftDocumentVO) this.getValueObject();
		if(dvo!=null){
			oid=dvo.getOid(); //当前公文的OID
		}
		// The current time is captured before the lookup and is stored as the first-view time of a
		// new row.
		Timestamp firstdate=new Timestamp((new java.util.Date()).getTime());
		List<DraftDocumentViewVO> list=new ArrayList<DraftDocumentViewVO>();
		String hql="from DraftDocumentViewVO vo where vo.person.code='"+code+"' "+"and vo.parent='"+oid+"'";
		BfpDao dao=(BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		list=(List<DraftDocumentViewVO>) dao.findByHQL(hql);
		// The row count of the view table is used to derive the next fid for an inserted row.
		String sql="select count(foid) count from tDraftDocumentView";
		List count=dao.findBySQL(sql);
			if((list==null||list.size()==0) && svo!=null){
				String insertSql="insert into tDraftDocumentView (fid,fparent,foid,fperson,ffirstViewTime,fstatus,fcompanyoid) values(?,?,?,?,?,?,?)";
				// fid comes from the first row's string form with its first and last characters
				// removed, parsed as an integer, plus one. The new row gets a fresh generated oid,
				// the staff oid, the captured time, status 3 and the company oid.
				dao.executeBySQL(insertSql,new Object[]{Integer.parseInt(count.get(0).toString().substring(1, count.get(0).toString().length()-1))+1,oid,ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())),svo.getOid(),firstdate,3,this.getCompany().getOid()});
			}
		String audit=this.getParameter("audit");
		// Exposes an "audit" flag to the page only when the request parameter is exactly "true".
		if(null!=audit && "true".equals(audit)){
			this.addInitData("audit", true);
		}
	}
	/**
	 * Marks the draft with release status -2 before the base temporary save. save() looks for this
	 * marker and turns it into 1 on a real save.
	 */
	@Override
	public IBfpValueObject tempSave(IBfpValueObject bfpValueObject) throws BfpException {
		DraftDocumentVO ddvo=(DraftDocumentVO) bfpValueObject;
		ddvo.setReleaseStatus((short)-2);
		this.addInitData("returnValue", "true");
		return super.tempSave(ddvo);
	}
	/**
	 * Routes by the picker mode that selectParticipator stored in the session. "0" fills the
	 * cunits lines and "1" fills the delivery lines, and any other value does nothing.
	 */
	public void submitParticipators() throws BfpException {
		if(this.getSession().get("id").equals("0")){
			submitcunits();
		}else if(this.getSession().get("id").equals("1")){
			submitdepartment();
		}
	}
	/**
	 * Syncs the draft's delivery lines with the departments chosen in the picker. Candidates are
	 * the departments clickNode collected under "depmentCunits_". A selected department that has
	 * no line yet gets a new line. A line whose department oid is absent from "selectedElement" is
	 * removed. An empty selection clears all lines.
	 */
	public void submitdepartment() throws BfpException{
		this.setUiEvent(true);
		StringBuffer sb=new StringBuffer();
		String paticipators = this.getParameter("selectedElement");
		DraftDocumentVO message = (DraftDocumentVO) this.getValueObject();
		if(paticipators != null && paticipators.length() > 0){
			List users = this.getBfpActivityContext().get("depmentCunits_") == null ?
					null :(List)this.getBfpActivityContext().get("depmentCunits_");
			if(users != null){
				// Maps the department oids that already have delivery lines, so each department is
				// added only once.
				HashMap<String,String> uservos = new HashMap<String,String>();
				if(message.getDelivery() != null && message.getDelivery().size() > 0){
					Iterator it = message.getDelivery().iterator();
					while(it.hasNext()){
						DeliveryVO dvo = (DeliveryVO) it.next();
						uservos.put(dvo.getDeptentid().getOid(), dvo.getDeptentid().getName());
					}
				}
				Iterator it = users.iterator();
				while(it.hasNext()){
					DepartmentVO uservo = (DepartmentVO) it.next();
					// Selection is tested with indexOf on the raw selection string, so an oid
					// counts as chosen wherever it appears in that text.
					if(paticipators.indexOf(uservo.getOid()) > -1 && 
							( message.getDelivery() == null || 
									( message.getDelivery() != null && uservos.get(uservo.getOid()) == null) )){
						DeliveryVO dvo = new DeliveryVO();  
					
						dvo.setType(1);
						dvo.setMessageParticipator(uservo);
						dvo.setParent(message);
						dvo.setDeptentid(uservo); 
						dvo.setOprStatus((short) 1);
						message.addLine("delivery", dvo);
					}
				}
				// Second pass drops unselected lines through the iterator and gathers the names of
				// the kept lines as "name,". For example, selection "A,B" with existing lines for
				// B and C adds a line for A, keeps B, removes C, and returns the names of A and B.
				if(message.getDelivery() != null && message.getDelivery().size() > 0){
					Iterator it1 = message.getDelivery().iterator();
					while(it1.hasNext()){
						 DeliveryVO cvo = (DeliveryVO)it1.next();
						 if(paticipators.indexOf(cvo.getDeptentid().getOid())==-1){
							it1.remove();
						}else
							sb.append(cvo.getDeptentid().getName()+",");
					}
				}
			}
		}else{
			if(message.getDelivery() != null)
				message.getDelivery().clear();
		}
		// Sends the names without the trailing comma as "returnValue". If no name was gathered,
		// only an empty "result" is sent.
		if(sb!=null&&sb.toString().indexOf(",")>-1)
			this.addInitData("returnValue", sb.toString().substring(0, sb.toString().length()-1));
		else
			this.addInitData("result", "");
	}
	/**
	 * Same flow as submitdepartment, but it fills the "cunits" lines instead of the delivery
	 * lines.
	 */
	public void submitcunits() throws BfpException{
		this.setUiEvent(true);
		StringBuffer sb=new StringBuffer();
		String paticipators = this.getParameter("selectedElement");
		DraftDocumentVO message = (DraftDocumentVO) this.getValueObject();
		if(paticipators != null && paticipators.length() > 0){
			List users = this.getBfpActivityContext().get("depmentCunits_") == null ?
					null :(List)this.getBfpActivityContext().get("depmentCunits_"); //从上下文中获得的是列表
			if(users != null){
				HashMap uservos = new HashMap();
				// Only lines that have a message participator go into the lookup map. A line
				// without one does not stop the same department from being added again.
				if(message.getcunits() != null && message.getcunits().size() > 0){
					Iterator it = message.getcunits().iterator();
					while(it.hasNext()){
						cunitsVO pvo = (cunitsVO) it.next();
						if(pvo.getMessageParticipator() != null)
							uservos.put(pvo.getDeptentid().getOid(), pvo.getDeptentid().getName());
					}
				}
				Iterator it = users.iterator();
				while(it.hasNext()){
					DepartmentVO uservo = (DepartmentVO) it.next();
					if(paticipators.indexOf(uservo.getOid()) > -1 && 
							( message.getcunits() == null ||
									( message.getcunits() != null && uservos.get(uservo.getOid()) == null) )){
						cunitsVO partvo = new cunitsVO();
						partvo.setType(1);
						partvo.setMessageParticipator(uservo);
						partvo.setParent(message);
						partvo.setDeptentid(uservo);
						partvo.setOprStatus((short) 1);
						message.addLine("cunits", partvo);
					}
				}
			
				if(message.getcunits() != null && message.getcunits().size() > 0){
					Iterator it1 = message.getcunits().iterator();
					while(it1.hasNext()){
						 cunitsVO cvo = (cunitsVO)it1.next();
						 if(paticipators.indexOf(cvo.getDeptentid().getOid())==-1){//比较Oid
							it1.remove();  //如果没有就删除指定的单位
						}else
							sb.append(cvo.getDeptentid().getName()+",");//回传保留的接收单位的名字
					}
				}
			}
		}else{
			if(message.getcunits() != null)
				message.getcunits().clear();
		}
		if(sb!=null&&sb.toString().indexOf(",")>-1)
			this.addInitData("returnValue", sb.toString().substring(0, sb.toString().length()-1));//按一定格式传送字符串
		else
			this.addInitData("result", "");
	}
	/**
	 * Applies the chosen template. It rebuilds the edit UI metadata, then copies the template text
	 * into the body and the template's document type into the draft. The refreshed draft is stored
	 * back as "oprValueObject", and the template text is returned to the page. Nothing is copied
	 * when no template is chosen.
	 */
	public void changeTemplate() throws BfpException {
		this.setUiEvent(true);	
		MUI mui = this.getCurrentEditMUI(this.getMClass());
		this.addInitData("actionList", getCurrentMActionList(mui, null));	
		this.addInitData("ui", mui);
		setConstantData(this.getMClass());
		setPropertyMap(this.getMClass(), "oprValueObject");
		DraftDocumentVO dtv =(DraftDocumentVO) this.getValueObject();
		DocumentTemplateVO  dit=dtv.getDocumentTemplate();
			if(dit!=null){
				dtv.setTextContent(dit.getTemplate());
				dtv.setDocumentType(dit.getDocumentType());
				this.getBfpActivityContext().put("oprValueObject", dtv); //刷新oprValueObject 的值
				this.addInitData("returnValue", dit.getTemplate());
				this.initialData();
				this.setContinueSave();
			}		
	}	
	
	/**
	 * Delegates to the base removal, after a cast that rejects objects that are not drafts.
	 */
	public void remove(IBfpValueObject bfpValueObject) throws BfpException {
		DraftDocumentVO ddv=(DraftDocumentVO)bfpValueObject;
		super.remove(ddv);
	}
	
	public void remove(List valueObjects) throws BfpException {
		super.remove(valueObjects);		
	}
	
	/**
	 * Answers whether the document with the "oid" parameter can still be changed. It returns
	 * "false" when its release time is already past and it has no recover time, and "true"
	 * otherwise. An unknown oid returns with no value.
	 */
	public void IDshow() throws Exception{
		this.setUiEvent(true);
		String oid=this.getParameter("oid");
		BfpDao dao=(BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		DraftDocumentVO sbv=(DraftDocumentVO) dao.findByPrimaryKey(new DraftDocumentVO().getMClassValueObjectCode(),oid);
		Timestamp time=new Timestamp((new java.util.Date()).getTime());
		if(sbv==null){return;}
		
		if(sbv.getReleaseTime()!=null&&(sbv.getReleaseTime().compareTo(time)<0)&&sbv.getRecoverTime()==null){
			this.addInitData("returnValue","false");
}else{this.addInitData("returnValue","true");}
	}
	/**业务意义：修改控制
	 * @throws BfpException
	 */
	public void modify() throws BfpException{
		//得到修改的VO对象
		DraftDocumentVO ddv = (DraftDocumentVO)this.getCurrentValueObject();
		super.modify();
	}
	/**
	 * Before the base save, resets the temporary-save marker -2 to status 1 and checks that no
	 * other document uses the same title or reference number.
	 */
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		DraftDocumentVO ddv=(DraftDocumentVO) bfpValueObject;
		String taskCode=ddv.getIssuedTitle();
		String rnum=ddv.getReferenceNumber();
		//重新设置
		if(ddv.getReleaseStatus()==-2){
			ddv.setReleaseStatus((short) 1);
		}
		//保存同样的信息只保存一次
		BfpDao bfpDao=(BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		//获取hql查询语句
		String hql="from DraftDocumentVO where issuedTitle=? or referenceNumber=?";
		//将查询出来的实体放到list里面
		List list=bfpDao.findByHQL(hql, new Object[]{taskCode,rnum});
		//当list不为空时，判断是发文字号还是公文标题重复
		if(list!=null&&list.size()>0){
			// The document's own row is skipped by oid. The reference number is checked before the
			// title, so a clash on both reports the reference-number error. A draft without an oid
			// is compared against every row that matched.
			for(int i=0;i<list.size();i++){
				DraftDocumentVO other=(DraftDocumentVO) list.get(i);
				if(ddv.getOid()!=null&&ddv.getOid().equals(other.getOid()))
					continue;
				if(rnum!=null&&rnum.equals(other.getReferenceNumber()))
					throw new BfpException("发文字号重复！");
				if(taskCode!=null&&taskCode.equals(other.getIssuedTitle()))
					throw new BfpException("公文标题重复！");
			}
		}
		return super.save(ddv);
	}
	
	/**
	 * Opens the recipient picker. It clears the node and department lists gathered by earlier
	 * clickNode calls, keeps the "id" mode in the HTTP session for submitParticipators, and loads
	 * the root layer plus the layer under the user's company. The result becomes the cached
	 * "treeData" that clickNode extends.
	 */
	public void selectParticipator() throws BfpException {
		this.getBfpActivityContext().remove("nList");
		this.getBfpActivityContext().remove("aList");
		String id=this.getParameter("id");
		this.getRequest().getSession().setAttribute("id", id);
		UserVO currentUser = (UserVO) this.getSession().get("user");
		CompanyVO currentCompany = currentUser.getCompany();
		currentCompany.setMClass(currentUser.getMClass());
		List list = findNextLayer("", true);  
		// For the company whose oid is "_DefaultCompanyOId" the second layer is read under struId
		// "0001", and for any other company it is read under that company's own struId.
		if("_DefaultCompanyOId".equals(currentCompany.getOid())){
			List twoLayerList = findNextLayer("0001", true);
			if(twoLayerList != null){
				list.addAll(twoLayerList);
			}
		}else{
			List twoLayerList = findNextLayer(currentCompany.getStruId(), true);
			if(twoLayerList != null){
				list.addAll(twoLayerList);
			}
		}		
		this.getBfpActivityContext().put("treeData", list);
		List treeDatas = getTreeDatas(list);
		this.getBfpActivityContext().put("structId", "");
		this.addInitData("treeDatas", treeDatas); //放入提示框

	}
	
	/**
	 * Asks the "findNextLayer" service for the OrgUnitVO children under the given struId, passing
	 * the initial flag as the third argument. An empty struId is used for the first layer.
	 */
	protected List findNextLayer(String struId, boolean initial) throws BfpException{
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam param = new ServiceParam();
		param.setParam("OrgUnitVO");
		param.setParamType(String.class);
		paramList.add(param);
		
		param = new ServiceParam();
		param.setParam(struId);
		param.setParamType(String.class);
		paramList.add(param);
		
		param = new ServiceParam();
		param.setParam(initial);
		param.setParamType(boolean.class);
		paramList.add(param);
		
		List list = (List) this.getServiceInvoker().servcieInvoker(null, "findNextLayer", paramList);
		
		return list;
		
	}
	
	/**
	 * Turns organisation units into tree nodes. Each struId level adds four characters, so a
	 * node's parent id is its struId minus the last four characters. Top-level codes of length
	 * four, and null or empty codes, get parent "-1".
	 */
	protected List getTreeDatas(List list){
		List treeDatas = new ArrayList();
		UserVO currentUser = (UserVO) this.getSession().get("user");
		CompanyVO currentCompany = currentUser.getCompany();
		currentCompany.setMClass(currentUser.getMClass());
		for(int i = 0 ; list != null && i < list.size(); i++){
			ISimpleTreeVO simpleTreeVO = (ISimpleTreeVO) list.get(i);
			String struId = simpleTreeVO.getStruId();
			TreeData data = new TreeData();
			data.setId(simpleTreeVO.getStruId());
			// For deeper codes, the direct parent is used when the code has length eight or the
			// parent is in the list. Otherwise the node hangs under its first four characters. For
			// example, "000100020003" without "00010002" in the list gets parent "0001".
			if(struId != null && !struId.equals("") && struId.length() != 4){
				boolean ifhaveParent = false;
				for(int j = 0; list != null && j < list.size(); j++){
					ISimpleTreeVO oprSimpleTreeVO = (ISimpleTreeVO)list.get(j);
					if(simpleTreeVO != null && oprSimpleTreeVO.getStruId() != null &&
							oprSimpleTreeVO.getStruId().length() == (struId.length() - 4)
							&& (oprSimpleTreeVO.getStruId()).equals(struId.substring(0, struId.length() - 4))){
						ifhaveParent = true;
						break;
					}
				}
				if(struId.length() == 8 || ifhaveParent){
					data.setPid(struId.substring(0, struId.length() - 4));
				}else{
					data.setPid(struId.substring(0, 4));
				}
			}else{
				data.setPid("-1");
			}
			data.setName(simpleTreeVO.toString());
			data.setTarget("_self");
			if(simpleTreeVO instanceof CompanyVO){
				// Every node links back to the clickNode action with its struId, a type (company,
				// department or firmPosition) and the current company's struId. Any node that is
				// not a company or a department is tagged as firmPosition.
				data.setUrl(getMActivity().getMUIMain().getCode() + ".action?operation=" +
						"clickNode&struId=" + simpleTreeVO.getStruId() +
						"&activitycode=" + getMActivity().getCode()  +"&type=company" +
								"&ifReadOnly=true" + "&currentStruId=" + currentCompany.getStruId());
				
			}else if(simpleTreeVO instanceof DepartmentVO){
				data.setUrl(getMActivity().getMUIMain().getCode() + ".action?operation=" +
						"clickNode&struId=" + simpleTreeVO.getStruId() +
						"&activitycode=" + getMActivity().getCode() +"&type=department"
								+"&ifReadOnly=true" + "&currentStruId=" + currentCompany.getStruId());
				
			}else{
				data.setUrl(getMActivity().getMUIMain().getCode() + ".action?operation=" +
						"clickNode&struId=" + simpleTreeVO.getStruId() +
						"&activitycode=" + getMActivity().getCode() + "&type=firmPosition" 
								+"&ifReadOnly=true" + "&currentStruId=" + currentCompany.getStruId());
				
			}
			data.setLeaf(simpleTreeVO.isLeaf());
		
			// The node with struId "0001" keeps the default icon. Other nodes get a leaf or branch
			// icon chosen by their type.
			if(!"0001".equals(simpleTreeVO.getStruId())){
				if(simpleTreeVO instanceof CompanyVO){
					if(simpleTreeVO.isLeaf()){
						data.setIcon("images/companynode.gif");
						data.setIconOpen("images/companynode.gif");
					}else{
						data.setIcon("images/company.gif");
						data.setIconOpen("images/company.gif");
					}
					
				}
				if(simpleTreeVO instanceof DepartmentVO){
					if(simpleTreeVO.isLeaf()){
						data.setIcon("images/departmentnode.gif");
						data.setIconOpen("images/departmentnode.gif");
					}else{
						data.setIcon("images/department.gif");
						data.setIconOpen("images/department.gif");
					}
				}
				if(simpleTreeVO instanceof FirmPositionVO){
					if(simpleTreeVO.isLeaf()){
						data.setIcon("images/firmPositionnode.gif");
						data.setIconOpen("images/firmPositionnode.gif");
					}else{
						data.setIcon("images/firmPosition.gif");
						data.setIconOpen("images/firmPosition.gif");
					}
				}
			}
			
			treeDatas.add(data);
		}
		return treeDatas;		
	}
	
	/**
	 * Handles a click in the picker tree. It finds the clicked unit in the cached "treeData",
	 * loads its children, and appends those children to the cache. Each new department is added,
	 * with duplicates removed by oid, both as a Node to "nList" and as a value object to "aList".
	 * It then loads metadata for the clicked unit's type and rebuilds the tree for the page.
	 */
	public void clickNode() throws BfpException {
		this.setUiEvent(true);
		String struId = this.getParameter("struId");
		// A missing struId is treated as empty so the string comparisons below do not fail on
		// null.
		struId = struId == null ? "" : struId;
		this.getBfpActivityContext().put("structId", struId);
		List list = (List) this.getBfpActivityContext().get("treeData");
		ISimpleTreeVO isimpleTreeVO = null;
		for(int i = 0; list != null && i < list.size(); i++){
			if(((ISimpleTreeVO) list.get(i)).getStruId().equals(struId)){
				isimpleTreeVO = (ISimpleTreeVO) list.get(i);
				break;
			}
		}
		boolean isQuery = false;
		for(int i = 0; list != null && i < list.size(); i++){
			ISimpleTreeVO simpleTreeVO = (ISimpleTreeVO) list.get(i);
			if(simpleTreeVO != null && simpleTreeVO.getStruId() != null && 
					simpleTreeVO.getStruId().length() == struId.length() && 
					simpleTreeVO.getStruId().substring(0,simpleTreeVO.getStruId().length() - 4).equals(struId)){
				isQuery = true;
				break;
			}
		}
		if(!isQuery){
			//找出所有子节点
			List nodeList = findNextLayer(struId, false);
			// A click that returns no children marks the cached unit as a leaf, so the rebuilt
			// tree shows it without an expander.
			if(nodeList == null || nodeList.size() == 0){
				isimpleTreeVO.setLeaf(true);
			}
			List nList = (List) this.getBfpActivityContext().get("nList");
			if(nList == null){
				nList = new ArrayList ();
			}
			List<DepartmentVO> alist = (List<DepartmentVO>) this.getBfpActivityContext().get("aList");
			if(alist==null){
				alist=new ArrayList<DepartmentVO>();
			}
			for(int i = 0; nodeList != null && i < nodeList.size(); i++){
				this.getBfpActivityContext().addItem("treeData", nodeList.get(i));
				if(nodeList.get(i) instanceof DepartmentVO){//成员如果是部门实例
					DepartmentVO dvo = (DepartmentVO) nodeList.get(i);
					boolean flag = false;
					for(Object obj : nList){
						if(((Node)obj).getKey().equals(dvo.getOid())){
							flag = true;
							break;
						}
					}
					if(!flag){
						nList.add(new Node(dvo.getOid(), dvo.getName()));
					}
					boolean flag1 = false;
					for(Object obj : alist){
						if(((DepartmentVO)obj).getOid().equals(dvo.getOid())){
							flag1 = true;
							break;
						}
					}
					if(!flag1){
						alist.add(dvo);
					}
				}
			}
			// The department list is published as "selectedElement" for the page's selection box.
			this.addInitData("selectedElement", nList);

			this.getBfpActivityContext().put("nList", nList);
			this.getBfpActivityContext().put("aList", alist);
			if(nList.size()==0 ){
				for(DepartmentVO departmentVO:alist){
					boolean flag = false;
					for(Object obj : nList){
						if(((Node)obj).getKey().equals(departmentVO.getOid())){
							flag = true;
							break;
						}
					}
					if(!flag){
						nList.add(new Node(departmentVO.getOid(), departmentVO.getName()));
					}
				}
				this.addInitData("selectedElement", nList);
				this.getBfpActivityContext().put("nList", nList);
				this.getBfpActivityContext().put("aList", alist);
			}
			// The accumulated department list becomes the candidate set that submitcunits and
			// submitdepartment match selections against.
			this.getBfpActivityContext().put("depmentCunits_", alist);
			if(isimpleTreeVO instanceof CompanyVO){
				setConstantData(getMClass("company"));
				setPropertyMap(getMClass("company"),"oprValueObject");
				initialData();
			}else if(isimpleTreeVO instanceof DepartmentVO){
				setConstantData(getMClass("department"));
				setPropertyMap(getMClass("department"), "oprValueObject");
				getPositions(isimpleTreeVO.getCompany().getOid());
				
			}else if (isimpleTreeVO instanceof FirmPositionVO){
				setConstantData(getMClass("firmPosition"));
				setPropertyMap(getMClass("firmPosition"), "oprValueObject");
				initialData();
			}
			// Replaces the clicked unit with its fully loaded record, which getCurrentVO fetches
			// only once per unit.
			isimpleTreeVO = getCurrentVO(isimpleTreeVO);
		}else{
			for(int i = 0; i < list.size(); i++){
				ISimpleTreeVO simpleTreeVO = (ISimpleTreeVO) list.get(i);
				if(simpleTreeVO != null && simpleTreeVO.getStruId() != null && 
						simpleTreeVO.getStruId().length() == struId.length()){
					simpleTreeVO.getStruId().startsWith(struId);
				}
			}
			if(isimpleTreeVO instanceof CompanyVO){
				setConstantData(getMClass("company"));
				setPropertyMap(getMClass("company"),"oprValueObject");
				initialData();
			}else if(isimpleTreeVO instanceof DepartmentVO){
				setConstantData(getMClass("department"));
				setPropertyMap(getMClass("department"), "oprValueObject");
				getPositions(isimpleTreeVO.getCompany().getOid());
			}else if (isimpleTreeVO instanceof FirmPositionVO){
				setConstantData(getMClass("firmPosition"));
				setPropertyMap(getMClass("firmPosition"), "oprValueObject");
				initialData();
			}
			isimpleTreeVO = getCurrentVO(isimpleTreeVO);
			isimpleTreeVO.setOprStatus((short) 2);
		}
		List listTree = getTreeDatas((List) this.getBfpActivityContext().get("treeData"));
		this.addInitData("treeDatas", listTree);
		getListMenuName();
	}
		
	/**
	 * Loads class metadata through "getClassAllByCode" using the login number and a class code.
	 * "company", "department" and "firmPosition" map to their codes, and any other non-empty type
	 * falls back to "Company".
	 */
	public MClass getMClass(String type) throws BfpException {
		
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam param = new ServiceParam();
		param.setParam(getLoginNo());
		param.setParamType(String.class);
		paramList.add(param);
		
		param = new ServiceParam();
		if(type == null || type == ""){
			
		}else{
			if("company".equals(type)){
				param.setParam("Company");
			}else if("department".equals(type)){
				param.setParam("Department");
			}else if("firmPosition".equals(type)){
				param.setParam("FirmPosition");
			}else{
				param.setParam("Company");
			}
		}
		param.setParamType(String.class);
		paramList.add(param);
		
		MClass mcalss = (MClass) this.getServiceInvoker().servcieInvoker(null, "getClassAllByCode", paramList);
		return mcalss;
		
	}
	
	/**
	 * Builds the option lists for position fields. Candidates are the first UI's property items of
	 * item type 1 with component type 2 or 14 whose property has a relation, plus the
	 * "model.property.positions" property if present. All of them go in one "getPositions" call
	 * for the company.
	 */
	public void getPositions(String companyOid) throws BfpException{
		Map initialData = new HashMap();
		List argumentList = new ArrayList();
		List uiList = this.getMActivity().getMUIMain().getMUIList();
		MUI mui = uiList == null ? null : (MUI)uiList.get(0);
		if(mui != null){
			List uiItemList = mui.getMUIItemList();
			for(int i = 0; uiItemList != null && i < uiItemList.size(); i++){
				MUIItem item = (MUIItem)uiItemList.get(i);
				if(item.getMUIItemTypeCon() == 1 &&
						(((MPropertyItem)item).getMUIComponentTypeCon() == 2
						 || ((MPropertyItem)item).getMUIComponentTypeCon() == 14)){
					MProperty property = ((MPropertyItem)item).getMProperty();
					if(property != null && property.getMRelation() != null){
						List argument = new ArrayList(2);
						argument.add(property);
						argument.add(((MPropertyItem)item).getMQueryScheme());
						argumentList.add(argument);
					}
				}
			}
		}
		 
		
		MProperty property = (MProperty)findValue("model.property.positions");
		if(property != null){
			List argument = new ArrayList(2);
			argument.add(property);
			argument.add(null);
			argumentList.add(argument);
		}
		// The service is called only when there is at least one property. Otherwise the map stays
		// empty and no lists are added.
		if(argumentList.size() != 0){
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam("PositionVO");
			param.setParamType(String.class);
			paramList.add(param);
			
			ServiceParam param1 = new ServiceParam();
			param1.setParam(companyOid);
			param1.setParamType(String.class);
			paramList.add(param1);
			
			ServiceParam param2 = new ServiceParam();
			param2.setParam(argumentList);
			param2.setParamType(List.class);
			paramList.add(param2);
			
			initialData = (Map) InvokeCtrlService("getPositions", paramList);
			
			this.getBfpActivityContext().put("initialData", initialData);
			
		}
		
		Iterator i = initialData.entrySet().iterator();
		while(i.hasNext()){
			Map.Entry e = (Map.Entry)i.next();
			// Multiplicity 1 gives combobox nodes keyed by index 0, 1, 2 and so on. Each label is
			// the related property read with BeanUtils, or the element itself when that read
			// yields null. Multiplicity 2 passes the elements through as a checkbox list.
			if(((MProperty)e.getKey()).getMRelation().getMMultiplicityTypeCon() == 1){
				List comboboxList = new ArrayList();
				for(int j = 0; e.getValue() != null && j < ((List)e.getValue()).size(); j++){
					Object value = null;
					try{
						value = BeanUtils.getProperty(((List)e.getValue()).get(j), ((MProperty)e.getKey()).getMRelation().getMProperty().getCode());
					}catch(Exception ex){
						ex.printStackTrace();
					}
					value = (value == null ? ((List)e.getValue()).get(j) : value);
					Node node = new Node(String.valueOf(j), value.toString());
					comboboxList.add(node);
				}
				this.addInitData(((MProperty)e.getKey()).getCode(), comboboxList);
			}else if(((MProperty)e.getKey()).getMRelation().getMMultiplicityTypeCon() == 2){
				List checkboxList = new ArrayList();
				for(int j = 0; e.getValue() != null && j < ((List)e.getValue()).size(); j++){
					checkboxList.add(((List)e.getValue()).get(j));
				}
				this.addInitData(((MProperty)e.getKey()).getCode(), checkboxList);
			}
		}
	}
	
	/**
	 * Gets the ancestor path text from "getFullName" for the unit's struId and appends the unit's
	 * own name. For example, a path "Head Office" and name "Sales" give "Head Office->Sales",
	 * while an empty path gives just "Sales".
	 */
	protected String getFullName(IBfpValueObject bfpValueObject) throws BfpException {
		String struId = ((FirmPositionVO)bfpValueObject).getStruId();
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(this.getMClass().getCode() + "VO");
		param.setParamType(String.class);
		paramList.add(param); 
		
		param = new ServiceParam();
		param.setParam(struId);
		param.setParamType(String.class);
		paramList.add(param);
		String fullName = (String)this.InvokeCtrlService("getFullName", paramList);
		if(!"".equals(fullName)){
			fullName += ("->" + ((OrgUnitVO)bfpValueObject).getName());
		}else{
			fullName += ((OrgUnitVO)bfpValueObject).getName();
		}
		
        return fullName;
	}
	
	/**
	 * Asks the "getSuperOrgUnit" service for the unit above the given position's struId, passing
	 * the current class code with "VO" appended.
	 */
	protected OrgUnitVO getSuperOrgUnit(IBfpValueObject bfpValueObject) throws BfpException{
		String struId = ((FirmPositionVO)bfpValueObject).getStruId();
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(this.getMClass().getCode() + "VO");
		param.setParamType(String.class);
		paramList.add(param); 
		
		param = new ServiceParam();
		param.setParam(struId);
		param.setParamType(String.class);
		paramList.add(param);
		
		OrgUnitVO orgUnitVO = (OrgUnitVO)this.InvokeCtrlService("getSuperOrgUnit", paramList);
		return orgUnitVO;
	}
	
	/**
	 * Fills combobox options for the "directLeader" and "businessLeader" properties of the
	 * firmPosition class, using the positions the "initFirmPositionPrompt" service returns. Each
	 * option is keyed by position code and labelled by name.
	 */
	public List initFirmPositionPrompt(IBfpValueObject bfpValueObject) throws BfpException{
		MClass clazz = getMClass("firmPosition");
		List result = new ArrayList();
		if(clazz != null){
			List mPropertyList = clazz.getMPropertyList();
			if(mPropertyList != null && mPropertyList.size() > 0){
				for(int i = 0; i < mPropertyList.size(); i++){
					MProperty mProperty = (MProperty)mPropertyList.get(i);
					String code = mProperty.getCode();
					if("directLeader".equals(code) || "businessLeader".equals(code)){
						String struId = ((FirmPositionVO)bfpValueObject).getStruId();
						// Unless the object's oprStatus is 1, the last four characters are
						// stripped from struId, so the lookup runs at the parent level.
						if(bfpValueObject.getOprStatus() != 1){
							struId = struId.substring(0,struId.length() - 4);
						}
						List paramList = new ArrayList();
						ServiceParam param = new ServiceParam();
						param.setParam(this.getMClass().getCode() + "VO");
						param.setParamType(String.class);
						paramList.add(param); 
						
						param = new ServiceParam();
						param.setParam(struId);
						param.setParamType(String.class);
						paramList.add(param);
				
						result = (List)this.InvokeCtrlService("initFirmPositionPrompt", paramList);
						List comboboxList = new ArrayList();
						if(result != null){
							for(int j = 0; j < result.size(); j++){
								FirmPositionVO firmPositionVO = (FirmPositionVO)result.get(j);
								Node node = new Node(firmPositionVO.getCode(),firmPositionVO.getName());
								comboboxList.add(node);
							}
						}
						this.addInitData(mProperty.getCode(), comboboxList);
					}
				}
				// Returns the list from the last matching property, or an empty list if no
				// property matched.
				return result;
			}else{
				return result;
			}
		}
		return result;
	}
	
	/**
	 * Exposes the activity's "create" action to the page under "create" when the activity defines
	 * one.
	 */
	public void getListMenuName(){
		for(int i = 0;i<this.getMActivity().getMActivityActionList().size();i++){
			if("create".equals(((MActivityAction)this.getMActivity().getMActivityActionList().get(i)).getMAction().getCode())){
				this.addInitData("create", ((MActivityAction)this.getMActivity().getMActivityActionList().get(i)).getMAction());
			}
		}
	}
	
	/**
	 * Returns the unit unchanged when its addInfo already holds "allInfo". Otherwise it reloads
	 * the record by class code and oid, sets that flag, and returns a clone. Any exception is
	 * printed and the original argument is returned.
	 */
	private ISimpleTreeVO getCurrentVO(ISimpleTreeVO simpleTreeVO){		
		try{
			if(simpleTreeVO.getAddInfo() == null || simpleTreeVO.getAddInfo().get("allInfo") == null){
				List paramList = new ArrayList();
				ServiceParam param = new ServiceParam();
				param.setParam(simpleTreeVO.getMClassValueObjectCode());
				param.setParamType(String.class);
				paramList.add(param);
				param = new ServiceParam();
				param.setParam(simpleTreeVO.getOid());
				param.setParamType(String.class);
				paramList.add(param);
				simpleTreeVO = (ISimpleTreeVO) this.InvokeCtrlService("findByPrimaryKey", paramList);
				simpleTreeVO.getAddInfo().put("allInfo", Boolean.TRUE);
				simpleTreeVO = simpleTreeVO == null ? null : (ISimpleTreeVO)simpleTreeVO.clone();
			}
		}catch(Exception e){
			e.printStackTrace();			
		}
		return simpleTreeVO;
	}
	
	/**
	 * Removes from "nList" every node whose key is in the comma-separated "oids" parameter. A
	 * missing parameter or list leaves the list unchanged.
	 */
	public void removeOption() {  
		this.setUiEvent(true);
		String oids = this.getParameter("oids");
		if(oids != null){
			List nList = (List) this.getBfpActivityContext().get("nList");
			if(nList != null){
				String[] array = oids.split(",");
				for(Iterator it=nList.iterator();it.hasNext();){
					Node vo =(Node)it.next();
					for(int i = 0; i < array.length; i++){
						if(vo.getKey().equals(array[i])){
							 it.remove();
						}
					}
				}
			}
		}
	}
	/* （非 Javadoc）
	 * @see org.evlaren.officesystem.utils.OAVoucherMain#getDeptPropertyCode()
	 */
	@Override
	protected String getDeptPropertyCode() throws BfpException {
			//发文单位的属性代码
			return "issuedUnit";
	}

	/* （非 Javadoc）
	 * @see org.evlaren.officesystem.utils.OAVoucherMain#getHandlerPropertyCode()
	 */
	@Override
	protected String getHandlerPropertyCode() throws BfpException {
		//申请人的属性
		return "applyMan";
	}
	/* （非 Javadoc）
	 * @see org.evlaren.officesystem.utils.OAVoucherMain#isUseAuthorize()
	 */
	@Override
	protected boolean isUseAuthorize() throws BfpException {
		// Always reports that authorization applies to this voucher.
		return true;
	}
	/* （非 Javadoc）
	 * @see org.evlaren.officesystem.utils.OAVoucherMain#getVoucherMClassCode()
	 */
	@Override
	protected String getVoucherMClassCode() throws BfpException {
		// The voucher class code is the current metadata class's code.
		return this.getMClass().getCode();
	}
	/**
	 * Reloads the edit UI metadata. If the draft has no template yet, it takes the template of the
	 * draft's document type and copies that template's text into the body. A draft that already
	 * has a template is left untouched.
	 */
	public void getTemp() throws BfpException {
		this.setUiEvent(true);	
		MUI mui = this.getCurrentEditMUI(this.getMClass());
		this.addInitData("actionList", getCurrentMActionList(mui, null));	
		setConstantData(this.getMClass());
		setPropertyMap(this.getMClass(), "oprValueObject");
		initialData();
		DraftDocumentVO dvo=(DraftDocumentVO) this.getValueObject();
		if(dvo!=null){
			DocumentTemplateVO docvo=dvo.getDocumentTemplate();
			if(docvo==null){
				DocumentsTypeVO typevo=dvo.getDocumentType();  //拿到文档类别
				if(typevo!=null){
					dvo.setDocumentTemplate(typevo.getTemplate());  //文档模板设置为文档类别当中的模板
					if(typevo.getTemplate()!=null)
						dvo.setTextContent(typevo.getTemplate().getTemplate());  //正文的内容
				}
			}
		}
	}
	/**
	 * Unlike getTemp, this overwrites the body with the chosen template's text whenever a template
	 * is set.
	 */
	public void getDoc() throws BfpException {
		this.setUiEvent(true);	
		MUI mui = this.getCurrentEditMUI(this.getMClass());
		this.addInitData("actionList", getCurrentMActionList(mui, null));	
		setConstantData(this.getMClass());
		setPropertyMap(this.getMClass(), "oprValueObject");
		this.initialData();
		DraftDocumentVO dvo=(DraftDocumentVO)this.getValueObject();
		if(dvo!=null){
			DocumentTemplateVO doc= dvo.getDocumentTemplate();
			if(doc!=null)
				dvo.setTextContent(doc.getTemplate());
		}
	}
	/**
	 * Lists the view records whose parent oid equals the "oid" request parameter, together with
	 * the current document's company. Nothing is added when there is no current document.
	 */
	public void viewPerson() throws BfpException {
		String oid=this.getParameter("oid");
		DraftDocumentVO mv=(DraftDocumentVO)this.getCurrentValueObject();
		if(mv!=null){
			this.addInitData("company",mv.getCompany());
			BfpDao dao=(BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
			String sql="from DraftDocumentViewVO where parent.oid=?";
			List<DraftDocumentViewVO> stafflist=dao.findByHQL(sql, new Object[]{oid});
			this.addInitData("stafflist", stafflist);
		}
		
	}
	/**
	 * Builds a reference id of "BFP" followed by the current local time as 14 digits, so two calls
	 * within the same second return the same id.
	 */
	public String getRefId(){
		Date date = new Date();
		SimpleDateFormat sd = new SimpleDateFormat("yyyyMMddHHmmss");
		StringBuilder refid = new StringBuilder("BFP");
		refid.append(sd.format(date));
		return refid.toString();
	}
	
	/**
	 * After the base project change, starts a fresh value object that carries only the selected
	 * project and registers it as the object being edited.
	 */
	public void changeProject() throws BfpException {
		super.changeProject();
		ProjectVO project = (ProjectVO)BfpBeanUtils.getValueByProperty(this.getValueObject(),"project");
		IBfpValueObject bfpObject =   this.createNewValueObject();
		BfpBeanUtils.setValue(bfpObject,"project",project,new Class[]{IProjectVO.class});
		this.addInitData("oprValueObject",bfpObject);
		enrollOprValueObject(bfpObject);
	}
	/**
	 * 查看详细信息按钮
	 */
	public void showInfo() throws BfpException {
		this.showInformation();
	}
	
	/**
	 * For the "documentTemplate" picker only, adds an extra where condition on the template
	 * business type. Other components use the base query setup, and both paths return "true".
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		this.setUiEvent(true);
		String component = this.getParameter("component");
		if(component != null && component.equals("documentTemplate")){
			//查询控件中添加条件:业务类型为文档
			this.getBfpActivityContext().put("promptParamCustomWhere", " and DocumentTemplateVO.businessType = '4' ");
		}else{
			super.setQeruySchemeParam();
		}
		this.addInitData("returnValue", "true");
	}

}
