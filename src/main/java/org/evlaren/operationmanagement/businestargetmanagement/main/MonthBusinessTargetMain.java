/*
 * Drives a monthly business-target document: it seeds new documents from the login user and the
 * current date, narrows the purpose and handling-department options, and maintains two detail
 * collections, target lines and crux node lines. Project, company and purpose changes all go
 * through saveMonthBusinessTargetLines, which prunes old lines, appends lines built from
 * control-service queries and calls createDataLines to fill targets and cumulative figures. Every
 * percentage comes from countFinishTargetRateSum, clamped to 0–100. Methods share the value object
 * held by the base class and publish results for the view as init data. Printing picks a
 * spreadsheet template per detail property.
 */
package org.evlaren.operationmanagement.businestargetmanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.util.BfpBeanUtils;
import com.opensymphony.xwork.ActionContext;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.operationmanagement.businestargetmanagement.vo.MonthBusinessCruxNodeLineVO;
import org.evlaren.operationmanagement.businestargetmanagement.vo.MonthBusinessTargetLineVO;
import org.evlaren.operationmanagement.businestargetmanagement.vo.MonthBusinessTargetVO;
import org.evlaren.operationmanagement.businestargetmanagement.vo.TargetDefinitionVO;
import org.evlaren.operationmanagement.businestargetmanagement.vo.YearBusinessCruxNodeLineVO;
import org.evlaren.operationmanagement.businestargetmanagement.vo.YearBusinessTargetLineVO;
import org.evlaren.operationmanagement.constant.finishTypeCon;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.PartTimeInformationVO;
import org.evlaren.system.prtmodelmanage.main.PrtModelUtils;
import org.evlaren.system.prtmodelmanage.vo.ContractPrtModelVO;
import org.evlaren.web.taglib.data.Node;

/**
 * The document is read through getValueObject and cast to MonthBusinessTargetVO, so the base class
 * must hold that type whenever these methods run.
 */
public class MonthBusinessTargetMain extends PHdVoucherMain implements IMonthBusinessTargetMain {

	/**
	 * Names the single detail collection for viewing; the edit variant below lists both detail
	 * collections in one comma-separated string without spaces.
	 */
	public String getDetailProperty() {
		return "monthBusinessTargetLine";
	}
	public String getEditDetailProperty() {
		return "monthBusinessTargetLine,monthBusinessCruxNodeLine";
	}
	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}
	/**
	 * Maps two action codes to fixed result names and leaves every other code to the base class.
	 * changeTargetPurpose, which ends by re-running initEditUI, answers with "mntInput" rather
	 * than a name derived from its own code.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		if("showInformation".equals(action.getCode())){
			return "showInformation";
		}
		if("changeTargetPurpose".equals(action.getCode())) {
			return "mntInput";
		}
		return super.getExecActionResult(action);
	}
	/**
	 * Runs after the base execution and acts only when that run published an oprValueObject,
	 * choosing which detail tabs the view shows from the document's target purpose.
	 */
	@Override
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		if(this.hasInitData("oprValueObject")) {
			MonthBusinessTargetVO vo = (MonthBusinessTargetVO) this.getValueObject();
			if(vo.getTargetPurpose()==1 || vo.getTargetPurpose()==2){
				//目标用途为1或2时，多显示月度指标填报行页签
				this.addInitData("subTitle", "月度指标填报行,关键节点,附件");
				this.addInitData("ismonthBusinessTargetLine", true);
			}else{
				this.addInitData("subTitle", "关键节点,附件");
				this.addInitData("ismonthBusinessTargetLine", false);
			}
		}
	}
	@Override
	public List find(MQueryScheme queryScheme) throws BfpException {
		return super.find(queryScheme);
	}
	/**
	 * Seeds a new document: handling staff and department come from the login user when present,
	 * and the voucher date, year and month come from the current system time. The project is left
	 * empty.
	 */
	@Override
  	protected IBfpValueObject createNewValueObject() throws BfpException {
		MonthBusinessTargetVO vo = (MonthBusinessTargetVO) super.createNewValueObject();
		vo.setGestor(getUser() == null ? null : getUser().getStaff());
		vo.setGestorDepart(getUser()==null?null:getUser().getStaff()==null?null:getUser().getStaff().getDepartment());
		vo.setVoucherDate(new Date(System.currentTimeMillis()));
		vo.setCompany(getUser().getCompany());
		Calendar c = Calendar.getInstance();
		c.setTime(new Date(System.currentTimeMillis()));
		int year = c.get(Calendar.YEAR);
		vo.setYear(year);
		// Calendar.MONTH counts from 0, so a March date yields 2 and the document stores 3.
		int month = c.get(Calendar.MONTH)+1;
		vo.setMonth((short)month);
		// The first entry of the model's purpose list becomes the default purpose. Its key is
		// parsed with Short.valueOf, so a non-numeric key throws NumberFormatException, and a
		// missing or empty list leaves the purpose unset.
		List list = (List) this.findValue("model.targetPurpose");
		if (list != null && !list.isEmpty()) {
			Node node = (Node) list.get(0);
			short targetPurpose = Short.valueOf(node.getKey().toString());
			vo.setTargetPurpose(targetPurpose);
		}
		vo.setProject(null);
		return vo;
  	}
	/**
	 * Narrows the purpose options to codes the control service reports for the document's company
	 * and project, then builds handling-department options from the login user's staff record.
	 * initEditUI repeats both steps, so keep the two in step when changing either.
	 */
	@Override
	public void initialData() throws BfpException {
		super.initialData();
		List list = (List) this.findValue("model.targetPurpose");
		if (list != null && !list.isEmpty()) {
			List rs = new ArrayList();
			MonthBusinessTargetVO vo = (MonthBusinessTargetVO) this.getValueObject();
			// With no document the login company's oid is sent. A document without a company sends
			// an empty string, and a missing project also sends an empty string.
			String companyStr = vo==null?this.getCompany().getOid():(vo.getCompany()==null?"":vo.getCompany().getOid());
			String projectStr = vo==null?"":((vo.getProject()==null)?"":vo.getProject().getOid());
			List<ServiceParam> splist = new ArrayList<ServiceParam>();
			splist.add(new ServiceParam(companyStr, String.class));
			splist.add(new ServiceParam(projectStr, String.class));

			// Called with two parameters, the service result is read as a list of Short purpose
			// codes. saveMonthBusinessTargetLines calls the same service name with a third purpose
			// parameter and reads TargetDefinitionVO objects instead. The list is sorted in place.
			List<Short> list_td=(List<Short>)InvokeCtrlService("findTargetDefinitionsByDisable",splist);
			if(list_td!=null && !list_td.isEmpty()){
				//排序
				Collections.sort(list_td, new Comparator(){
				    @Override
				    public int compare(Object arg0, Object arg1) {
						short line1 = (Short) arg0;
						short line2 = (Short) arg1;
						// Both values are shorts, so their difference fits in an int and serves
						// directly as the comparison result: 2 against 1 gives 1, putting 1 first.
						return line1 - line2;
				    }
				});
				// Options follow the sorted codes rather than the model list's order. A node
				// matches when its key equals the code as text, so key "2" matches code 2 but "02"
				// does not. A code repeated by the service adds its node twice, and codes with no
				// node are dropped.
				Iterator ita=list_td.iterator();
				while(ita.hasNext()) {
					short value = (Short) ita.next();
					Iterator it=list.iterator();
					while(it.hasNext()) {
						Node node = (Node) it.next();
						if (node.getKey().equals(value + "")) {
							rs.add(node);
						}
					}
				}
			}else {
				// With no codes from the service, the purpose choice shrinks to the single option
				// keyed "3", and nothing from the model list is kept.
				rs.add(new Node("3", "职能部门"));
			}
			this.addInitData("targetPurpose", rs);
		}
		// Department options list the staff member's main department first, then each part-time
		// department in iteration order, with null oids or names shown as empty strings. Without a
		// staff record, or when the model offers no departments, no gestorDepart entry is
		// published.
		List list_gestorDepart = (List) this.findValue("model.gestorDepart");
    	if(list_gestorDepart != null && !list_gestorDepart.isEmpty() &&  getUser().getStaff() != null){
			List rs = new ArrayList();
    		if(getUser().getStaff().getDepartment() != null){
    			DepartmentVO GestorDepart = getUser().getStaff().getDepartment();
				String oid = GestorDepart.getOid() == null ? "" : GestorDepart.getOid();
				String name = GestorDepart.getName() == null ? "" : GestorDepart.getName();
				rs.add(new Node(oid, name));
    		}
    		if(getUser().getStaff().getPartTimeInformation() != null && !getUser().getStaff().getPartTimeInformation().isEmpty()){
    			List list_firmPostion = new ArrayList(getUser().getStaff().getPartTimeInformation());
    			Iterator ita=list_firmPostion.iterator();
        		while(ita.hasNext()) {
        			PartTimeInformationVO PartTimeInformationVO = (PartTimeInformationVO)ita.next();
        			if(PartTimeInformationVO != null && PartTimeInformationVO.getPartTimeDepartment() != null){
        				DepartmentVO GestorDepart = PartTimeInformationVO.getPartTimeDepartment();
        				String oid = GestorDepart.getOid() == null ? "" : GestorDepart.getOid();
        				String name = GestorDepart.getName() == null ? "" : GestorDepart.getName();
        				rs.add(new Node(oid, name));
        			}
        		}
    		}

    		this.addInitData("gestorDepart", rs);
    	}
	}
	@Override
	public void create() throws BfpException {
		super.create();
	}
	
	@Override
	public IBfpValueObject tempSave(IBfpValueObject vo_) throws BfpException {
		return super.tempSave(vo_);
	}
	@Override
	public IBfpValueObject save(IBfpValueObject vo_) throws BfpException {
		return super.save(vo_);
	}
	/**
	 * After the base loads the document for editing, target-line figures are recalculated, but
	 * only when at least one line exists whose status is not 3. createDataLines repeats that check
	 * itself.
	 */
	@Override
	public void modify() throws BfpException {
		super.modify();
		MonthBusinessTargetVO vo = (MonthBusinessTargetVO)this.getValueObject();
		if(vo!=null && this.isCollTargetLinesNullannDelete(vo.getMonthBusinessTargetLine())) {
			this.createDataLines(vo, vo.getMonthBusinessTargetLine());
		}
	}
	/**
	 * Recalculates target-line figures for display the same way modify does, so the shown
	 * cumulative values are rebuilt from the service queries on each view.
	 */
	@Override
	public void showInformation() throws BfpException {
		super.showInformation();
		MonthBusinessTargetVO vo = (MonthBusinessTargetVO)this.getValueObject();
		if(vo!=null && this.isCollTargetLinesNullannDelete(vo.getMonthBusinessTargetLine())) {
			this.createDataLines(vo, vo.getMonthBusinessTargetLine());
		}
	}
	/**
	 * For the target-line detail request, this republishes the model's detail rows, leaving out
	 * null rows and rows with status 3, sorted by classification code and then by definition code.
	 * Other property values get only the base behaviour.
	 */
	@Override
	public void initialDetail() throws BfpException {
		super.initialDetail();
		String propertyStr = this.getParameter("property");
		if (propertyStr != null && !"".equals(propertyStr)) {
			if("monthBusinessTargetLine".equals(propertyStr)) {
				Collection<MonthBusinessTargetLineVO> dataList = (Collection) ActionContext.getContext().getValueStack().findValue("model.detailTableData");
				// Returns without publishing detailTableData when there is no document or no rows.
				if (this.getValueObject() == null || dataList == null || dataList.isEmpty()) {
					return;
				}
				List temp = new ArrayList();
				for (MonthBusinessTargetLineVO line : dataList) {
					if (line == null || line.getOprStatus() == 3) {
						continue;
					}
					temp.add(line);
				}
				List detailTableData = new ArrayList(temp);
				//先按照目标分类升序，再按照指标定义标识升序
				Collections.sort(detailTableData, new Comparator() {
					@Override
					public int compare(Object arg0, Object arg1) {
						MonthBusinessTargetLineVO line1 = (MonthBusinessTargetLineVO) arg0;
						MonthBusinessTargetLineVO line2 = (MonthBusinessTargetLineVO) arg1;
						if (line1 != null && line2 != null) {
							String targetClassifyCode1 = line1.getTargetClassify() == null ? "" : line1
									.getTargetClassify().getCode();
							String targetClassifyCode2 = line2.getTargetClassify() == null ? "" : line2
									.getTargetClassify().getCode();
							// Each code is padded with trailing spaces to 100 characters, so the
							// concatenated keys compare field by field. Unpadded, classify "A"
							// with definition "X" gives "AX", which sorts after "AB" plus "Y".
							// Padded, the space after "A" sorts before "B", so "A" comes first.
							// Codes longer than 100 characters are not cut, and a classification
							// whose code is null formats as the text "null".
							targetClassifyCode1 = String.format("%-100s", targetClassifyCode1);
							targetClassifyCode2 = String.format("%-100s", targetClassifyCode2);
							String targetDefinitionCode1 = line1.getTargetDefinition() == null ? "" : line1
									.getTargetDefinition().getCode();
							String targetDefinitionCode2 = line2.getTargetDefinition() == null ? "" : line2
									.getTargetDefinition().getCode();
							targetDefinitionCode1 = String.format("%-100s", targetDefinitionCode1);
							targetDefinitionCode2 = String.format("%-100s", targetDefinitionCode2);
							return (targetClassifyCode1 + targetDefinitionCode1).compareTo((targetClassifyCode2 + targetDefinitionCode2));
						} else {
							// A null line compares equal to anything. The list was filtered of
							// nulls above, so this branch is not reached from here.
							return 0;
						}
					}
				});
				this.addInitData("detailTableData", detailTableData);
			}
		}
	}
	/**
	 * Rebuilds the document around the selected project. A fresh document from
	 * createNewValueObject receives only the project and company taken from the current one, so
	 * every other field returns to its seeded default, and its detail lines are generated anew.
	 * The fresh document is then registered, and the edit UI, action list, constants and property
	 * map are republished for it.
	 */
	@Override
	public void changeProject() throws BfpException {
		ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(this.getValueObject(), "project");
		MonthBusinessTargetVO vo = (MonthBusinessTargetVO) this.createNewValueObject();
		if (project != null) {
			vo.setProject(project);
		} else {
			vo.setProject(null);
		}
		CompanyVO company = (CompanyVO) BfpBeanUtils.getValueByProperty(this.getValueObject(), "company");
		if (company != null) {
			vo.setCompany(company);
		} else {
			// Falls back to the login company because saveMonthBusinessTargetLines reads the
			// company oid directly and needs a company set.
			vo.setCompany(this.getCompany());
		}
		//重新生成分录行
		this.saveMonthBusinessTargetLines(vo);
		this.addInitData("oprValueObject", vo);
		this.enrollOprValueObject(vo);
		MUI mui = this.getCurrentEditMUI(this.getMClass());
		this.addInitData("actionList",this.getCurrentMActionList(mui,null));
		this.addInitData("ui", mui);
		this.setConstantData(this.getMClass());
		this.setPropertyMap(this.getMClass(), "oprValueObject");
	}
	/**
	 * After the base company change, the project is cleared before regeneration, so lines are
	 * queried for the document's company with an empty project oid.
	 */
	@Override
	public void changeCompany() throws BfpException {
		super.changeCompany();
		MonthBusinessTargetVO vo = (MonthBusinessTargetVO) this.getValueObject();
		vo.setProject(null);
		//重新生成分录行
		this.saveMonthBusinessTargetLines(vo);
	}
	/**
	 * Builds the same purpose and department option lists as initialData, then also hands the
	 * DepartmentVO objects themselves to the gestorDepart UI item.
	 */
	@Override
	public void initEditUI() throws BfpException {
		super.initEditUI();
		MonthBusinessTargetVO vo = (MonthBusinessTargetVO)this.getValueObject();
		List list = (List) this.findValue("model.targetPurpose");
		if (list != null && !list.isEmpty()) {
			List rs = new ArrayList();
			String companyStr = vo==null?this.getCompany().getOid():(vo.getCompany()==null?"":vo.getCompany().getOid());
			String projectStr = vo==null?"":((vo.getProject()==null)?"":vo.getProject().getOid());
			List<ServiceParam> splist = new ArrayList<ServiceParam>();
			splist.add(new ServiceParam(companyStr, String.class));
			splist.add(new ServiceParam(projectStr, String.class));

			List<Short> list_td=(List<Short>)InvokeCtrlService("findTargetDefinitionsByDisable",splist);
			if(list_td!=null && !list_td.isEmpty()){
				//排序
				Collections.sort(list_td, new Comparator(){
				    @Override
				    public int compare(Object arg0, Object arg1) {
						short line1 = (Short) arg0;
						short line2 = (Short) arg1;
						return line1 - line2;
				    }
				});
				Iterator ita=list_td.iterator();
				while(ita.hasNext()) {
					short value = (Short) ita.next();
					Iterator it=list.iterator();
					while(it.hasNext()) {
						Node node = (Node) it.next();
						if (node.getKey().equals(value + "")) {
							rs.add(node);
						}
					}
				}
			}else {
				rs.add(new Node("3", "职能部门"));
			}
			this.addInitData("targetPurpose", rs);
		}

		List list_gestorDepart = (List) this.findValue("model.gestorDepart");
		if(list_gestorDepart != null && !list_gestorDepart.isEmpty() &&  getUser().getStaff() != null){
			// Collects the DepartmentVO objects in the same order as the Node options in rs, for
			// the UI item lookup further down.
			List aa_gestorDepart = new ArrayList();
			List rs = new ArrayList();
			if(getUser().getStaff().getDepartment() != null){
				DepartmentVO GestorDepart = getUser().getStaff().getDepartment();
				String oid = GestorDepart.getOid() == null ? "" : GestorDepart.getOid();
				String name = GestorDepart.getName() == null ? "" : GestorDepart.getName();
				rs.add(new Node(oid, name));
				aa_gestorDepart.add(GestorDepart);
			}
			if(getUser().getStaff().getPartTimeInformation() != null && !getUser().getStaff().getPartTimeInformation().isEmpty()){
				List list_firmPostion = new ArrayList(getUser().getStaff().getPartTimeInformation());
				Iterator ita=list_firmPostion.iterator();
				while(ita.hasNext()) {
					PartTimeInformationVO PartTimeInformationVO = (PartTimeInformationVO)ita.next();
					if(PartTimeInformationVO != null && PartTimeInformationVO.getPartTimeDepartment() != null){
						DepartmentVO GestorDepart = PartTimeInformationVO.getPartTimeDepartment();
						aa_gestorDepart.add(GestorDepart);

						String oid = GestorDepart.getOid() == null ? "" : GestorDepart.getOid();
						String name = GestorDepart.getName() == null ? "" : GestorDepart.getName();
						rs.add(new Node(oid, name));
					}
				}
			}

			this.addInitData("gestorDepart", rs);
			// Visits every UI of the activity. In each, the first item of type 1 and component
			// type 2 whose property code is gestorDepart gets its initial-data entry replaced with
			// the department objects. The type-1 test runs first, so only such items are cast to
			// MPropertyItem. The break leaves only the inner loop, so later UIs are still
			// searched.
			List uiList = this.getMActivity().getMUIMain().getMUIList();
			for (int k = 0; uiList != null && k < uiList.size(); k++) {
				MUI mui = (MUI) uiList.get(k);
				if (mui != null) {
					List uiItemList = mui.getMUIItemList();
					for (int i = 0; uiItemList != null && i < uiItemList.size(); i++) {
						MUIItem item = (MUIItem) uiItemList.get(i);
						if(item.getMUIItemTypeCon() == 1 && ((MPropertyItem)item).getMUIComponentTypeCon() == 2){
							MProperty property = ((MPropertyItem)item).getMProperty();
							if (property == null || !"gestorDepart".equals(property.getCode())) {
								continue;
							}
							// The initial-data map is keyed by the MProperty object itself, not by
							// the property code.
							Map map = (Map) this.getBfpActivityContext().get("initialData");
							map.get(property);
							map.put(property, aa_gestorDepart);
							break;
						}
					}
				}
			}
		}
	}
	/**
	 * During a changeCompany action, a project set on the document is cleared after the base
	 * project setup. changeCompany clears it again before regenerating lines.
	 */
	@Override
	protected void initProjectData() throws BfpException {
		super.initProjectData();
		MonthBusinessTargetVO vo = (MonthBusinessTargetVO) this.getValueObject();
		if ("changeCompany".equals(this.getAction().getCode())) {
			if (vo.getProject() != null) {
				vo.setProject(null);
			}
		}
	}
	/**
	 * Regenerates the detail lines for the newly chosen purpose, registers the document and
	 * re-runs initEditUI so option lists and UI data match it. With no document, only the
	 * registration and the UI rebuild happen.
	 */
	public void changeTargetPurpose() throws BfpException {
		MonthBusinessTargetVO vo = (MonthBusinessTargetVO) this.getValueObject();
		if (vo != null) {
			//保存目标填报行
			this.saveMonthBusinessTargetLines(vo);
		}
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
		this.initEditUI();
	}
	/**
	 * Replaces generated detail lines for the current company, project, purpose and year. Existing
	 * lines are pruned in place. Then new target lines (purposes 1 and 2 only) and crux node lines
	 * are appended from service results, each with a fresh oid, status 1 and an index counting
	 * from 1 on every call.
	 */
	public MonthBusinessTargetVO saveMonthBusinessTargetLines(MonthBusinessTargetVO vo)throws BfpException {
		Collection<MonthBusinessTargetLineVO> coll_TargetLines=new HashSet<MonthBusinessTargetLineVO>();
		if(vo!=null && vo.getMonthBusinessTargetLine()!=null && !vo.getMonthBusinessTargetLine().isEmpty())
		{
			// coll_TargetLines is the document's own collection, so the pruning below changes it
			// directly. Lines with status 1 are always removed. When the document's status is 2,
			// every other line is set to status 3 and kept. Example: a status-2 document with
			// lines of status 1, 2 and 3 keeps two lines, both now status 3.
			coll_TargetLines=vo.getMonthBusinessTargetLine();
			Collection<MonthBusinessTargetLineVO> list_ds=new HashSet<MonthBusinessTargetLineVO>();
			for(MonthBusinessTargetLineVO line:coll_TargetLines)
			{
				if(vo.getOprStatus()==2 && line.getOprStatus()!=1)
				{
					line.setOprStatus((short) 3);
				}
				else if(line.getOprStatus()==1)
				{
					list_ds.add(line);
				}
			}
			if(list_ds!=null && !list_ds.isEmpty())
			{
				coll_TargetLines.removeAll(list_ds);
			}
		}
		// From here on the document and its company must be non-null; project and department oids
		// fall back to empty strings.
		String companyOid = vo.getCompany().getOid();
		String projectOid = (vo.getProject() == null) ? "" : vo.getProject().getOid();
		String departOid = vo.getGestorDepart() == null?"":vo.getGestorDepart().getOid();
		int year = vo.getYear();
		short targetPurpose = vo.getTargetPurpose();
		//目标用途为1或2时，才生成月度明细行
		if(vo.getTargetPurpose()==1 || vo.getTargetPurpose()==2)
		{
			List<ServiceParam> splist_TargetDefinitions = new ArrayList<ServiceParam>();
			splist_TargetDefinitions.add(new ServiceParam(companyOid, String.class));
			splist_TargetDefinitions.add(new ServiceParam(projectOid, String.class));
			splist_TargetDefinitions.add(new ServiceParam(targetPurpose, short.class));
			// With the purpose as the third parameter, the service result is read as target
			// definitions. Each non-null definition becomes one new line carrying its
			// classification and name, with every quantity, sum and rate starting at zero.
			List<TargetDefinitionVO> list_TargetDefinitions = (List<TargetDefinitionVO>) this.InvokeCtrlService("findTargetDefinitionsByDisable", splist_TargetDefinitions);
			int index=1;
			for (TargetDefinitionVO targetDefinition : list_TargetDefinitions) {
				if (targetDefinition != null) {
					MonthBusinessTargetLineVO monthBusinessTargetLine = (MonthBusinessTargetLineVO) createNewDetailValueObject(this.getMClass(new MonthBusinessTargetLineVO().getMClassCode()));
					monthBusinessTargetLine.setIndex(index);
					monthBusinessTargetLine.setOprStatus((short) 1);
					monthBusinessTargetLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
					monthBusinessTargetLine.setParent(vo);
					monthBusinessTargetLine.setTargetDefinition(targetDefinition);
					//【目标分类】、【目标名称】从指标定义带入
					monthBusinessTargetLine.setTargetClassify(targetDefinition.getTargetClassify());
					monthBusinessTargetLine.setTargetName(monthBusinessTargetLine.getTargetDefinition().getName());
					//目标数量
					monthBusinessTargetLine.setTargetNumber(BigDecimal.ZERO);
					monthBusinessTargetLine.setTargetNumberSum(BigDecimal.ZERO);
					monthBusinessTargetLine.setFinishSituationSum(BigDecimal.ZERO);
					monthBusinessTargetLine.setFinishTargetRateSum(BigDecimal.ZERO);
					
					monthBusinessTargetLine.setYearTargetNumberSum(BigDecimal.ZERO);
					monthBusinessTargetLine.setYearFinishTargetRateSum(BigDecimal.ZERO);
					monthBusinessTargetLine.setYearFinishSituationSum(BigDecimal.ZERO);
					
					monthBusinessTargetLine.setTargetNumberSum(BigDecimal.ZERO);
					monthBusinessTargetLine.setFinishSituationSum(BigDecimal.ZERO);
					monthBusinessTargetLine.setFinishTargetRateSum(BigDecimal.ZERO);
					BigDecimal finishTargetRate=BigDecimal.ZERO;
					monthBusinessTargetLine.setFinishTargetRate(finishTargetRate);
					coll_TargetLines.add(monthBusinessTargetLine);
					index++;
				}
			}
			//为目标分录行初始化数据
			this.createDataLines(vo,coll_TargetLines);
			// The createDataLines call just above covers the whole collection, so kept status-3
			// lines are recalculated too. Setting the collection back matters when the document
			// had no lines and a new set was created here.
			vo.setMonthBusinessTargetLine(coll_TargetLines);
		}
		//月度经营指标关键结点行
		Collection<MonthBusinessCruxNodeLineVO> coll_cruxNodeLines = new HashSet<MonthBusinessCruxNodeLineVO>();
		if(vo!=null && vo.getMonthBusinessCruxNodeLine()!=null && !vo.getMonthBusinessCruxNodeLine().isEmpty())
		{
			// Crux node lines are pruned by the same status rules as the target lines, again
			// directly in the document's collection.
			coll_cruxNodeLines=vo.getMonthBusinessCruxNodeLine();
			Collection<MonthBusinessCruxNodeLineVO> list_ds=new HashSet<MonthBusinessCruxNodeLineVO>();
			for(MonthBusinessCruxNodeLineVO line:coll_cruxNodeLines)
			{
				if(vo.getOprStatus()==2 && line.getOprStatus()!=1)
				{
					line.setOprStatus((short) 3);
				}
				else if(line.getOprStatus()==1)
				{
					list_ds.add(line);
				}
			}
			if(list_ds!=null && !list_ds.isEmpty())
			{coll_cruxNodeLines.removeAll(list_ds);}
		}
		// Crux nodes are looked up by department, project, company, purpose and year plus a fixed
		// 1, for every purpose. Each non-null year line yields a month line that copies its type,
		// matter and target end date, with no actual end date, finish type 1 and a link to the
		// year line's oid.
		List<ServiceParam> splist_CruxNodes = new ArrayList<ServiceParam>();
		splist_CruxNodes.add(new ServiceParam(departOid, String.class));
		splist_CruxNodes.add(new ServiceParam(projectOid, String.class));
		splist_CruxNodes.add(new ServiceParam(companyOid, String.class));
		splist_CruxNodes.add(new ServiceParam(targetPurpose, short.class));
		splist_CruxNodes.add(new ServiceParam(year, int.class));
		splist_CruxNodes.add(new ServiceParam(1, int.class));
		List<YearBusinessCruxNodeLineVO> list_cruxNodeLines = (List<YearBusinessCruxNodeLineVO>) this.InvokeCtrlService("findYearBusinessCruxNodeLinesByYear", splist_CruxNodes);
		if (list_cruxNodeLines != null && !list_cruxNodeLines.isEmpty()) {
			int index=1;
			for (YearBusinessCruxNodeLineVO cruxNodeLine : list_cruxNodeLines) {
				if (cruxNodeLine != null) {
					MonthBusinessCruxNodeLineVO monthBusinessCruxNodeLine = (MonthBusinessCruxNodeLineVO) createNewDetailValueObject(this.getMClass(new MonthBusinessCruxNodeLineVO().getMClassCode()));
					monthBusinessCruxNodeLine.setIndex(index);
					monthBusinessCruxNodeLine.setOprStatus((short) 1);
					monthBusinessCruxNodeLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
					monthBusinessCruxNodeLine.setParent(vo);
					monthBusinessCruxNodeLine.setType(cruxNodeLine.getType());
					monthBusinessCruxNodeLine.setCruxNodeMatter(cruxNodeLine.getCruxNodeMatter());
					monthBusinessCruxNodeLine.setTargetEndDate(cruxNodeLine.getTargetEndDate());
					monthBusinessCruxNodeLine.setActualEndDate(null);
					monthBusinessCruxNodeLine.setFinishType((short) 1);
					monthBusinessCruxNodeLine.setYearBusinessCruxNodeLineOid(cruxNodeLine.getOid());
					coll_cruxNodeLines.add(monthBusinessCruxNodeLine);
					index++;
				}
			}
			// The collection is set on the document only when the service returned lines.
			// Otherwise the document keeps its pruned collection, or stays as it was if it had
			// none. Both paths return the same document.
			vo.setMonthBusinessCruxNodeLine(coll_cruxNodeLines);
			return vo;
		}
		return vo;
	}
	/**
	 * Answers whether the collection holds at least one non-null line whose status is not 3; null
	 * or empty input gives false. Example: lines with status 3 and 1 give true, and a single
	 * status-3 line gives false.
	 */
	public boolean isCollTargetLinesNullannDelete(Collection<MonthBusinessTargetLineVO> coll_TargetLines)
	{
		boolean flag=false;
		//存在未删除的目标分录行时返回true
		if(coll_TargetLines != null && !coll_TargetLines.isEmpty())
		{
			for (MonthBusinessTargetLineVO line : coll_TargetLines)
			{
				if (line == null || line.getOprStatus() == 3) {continue;}
				flag=true;
				break;
			}
		}
		return flag;
	}
	/**
	 * Fills quantities and cumulative figures on every line of the given collection from
	 * control-service queries keyed by project, company, purpose and year. It does nothing unless
	 * at least one line qualifies under isCollTargetLinesNullannDelete. Lines are matched to
	 * service rows by target definition oid, and rows whose oid is empty on either side never
	 * match.
	 */
	public void createDataLines(MonthBusinessTargetVO vo,Collection<MonthBusinessTargetLineVO> coll_TargetLines) throws BfpException
	{
		if(this.isCollTargetLinesNullannDelete(coll_TargetLines))
		{
			String companyOid = vo.getCompany().getOid();
			String projectOid = (vo.getProject() == null) ? "" : vo.getProject().getOid();
			int year = vo.getYear();
			short month = vo.getMonth();
			short targetPurpose = vo.getTargetPurpose();
			// The shared parameter order here is project, then company, unlike
			// saveMonthBusinessTargetLines, which sends company first to its services.
			List<ServiceParam> splist = new ArrayList<ServiceParam>();
			splist.add(new ServiceParam(projectOid, String.class));
			splist.add(new ServiceParam(companyOid, String.class));
			splist.add(new ServiceParam(targetPurpose, short.class));
			splist.add(new ServiceParam(year, int.class));
			
			List<ServiceParam> splist_m = new ArrayList<ServiceParam>(splist);
			splist_m.add(new ServiceParam(month, short.class));
			// Rows from this month-specific query supply each line's target number and initial
			// cumulative target. When several rows share a definition, the last one wins.
			List<YearBusinessTargetLineVO> list = (List<YearBusinessTargetLineVO>) this.InvokeCtrlService("findTargetDefinitionsByYear", splist_m);
			//1月以后才查询之前月份的月度指标填报行和年度指标分录行
			List<MonthBusinessTargetLineVO>list_monthTLs=null;
			List<YearBusinessTargetLineVO> list_YearTLs=null;
			// From month 2 on, two more queries add the month parameter: month target lines, and
			// year target lines with an extra fixed 1. In month 1 both lists stay null, and the
			// per-line block for later months is skipped.
			if(month>1)
			{
				list_monthTLs=(List<MonthBusinessTargetLineVO>) InvokeCtrlService("findMonthBusinessTargetLinesByYear", splist_m);
				List<ServiceParam> splist_yearTLs = new ArrayList<ServiceParam>(splist_m);
				splist_yearTLs.add(new ServiceParam(1, int.class));
				list_YearTLs=(List<YearBusinessTargetLineVO>) InvokeCtrlService("findTargetDefinitionsByYear", splist_yearTLs);
			}
			//累计目标数量，和累计完成进度要全年的
			List<MonthBusinessTargetLineVO>list_AllmonthTLs=(List<MonthBusinessTargetLineVO>) InvokeCtrlService("findMonthBusinessTargetLinesByYear", splist);
			List<ServiceParam> splist_yearAllTLs = new ArrayList<ServiceParam>(splist);
			splist_yearAllTLs.add(new ServiceParam((short)13, short.class));
			splist_yearAllTLs.add(new ServiceParam(2, int.class));
			List<YearBusinessTargetLineVO> list_AllyearTLs=(List<YearBusinessTargetLineVO>) InvokeCtrlService("findTargetDefinitionsByYear", splist_yearAllTLs);
			//下面就把月度指标填报行和年度指标分录行相应的列的数据初始化
			for(MonthBusinessTargetLineVO monthBusinessTargetLine:coll_TargetLines)
			{
				//按指标定义从年度指标分录行带入目标数量
				BigDecimal finishSituationMonth = monthBusinessTargetLine.getFinishSituationMonth();
				// The month's completed amount is read before any field changes. Here a matching
				// row overwrites both the target number and the cumulative target. From month 2
				// on, the cumulative target is overwritten again below.
				if (list != null && !list.isEmpty()) {
					for (YearBusinessTargetLineVO yearBusinessTargetLine : list) {
						if (yearBusinessTargetLine != null) {
							String TargetClassifyOid_ = (monthBusinessTargetLine.getTargetDefinition() == null) ? "" : monthBusinessTargetLine.getTargetDefinition().getOid();
							String TargetClassifyOid_YearTL = (yearBusinessTargetLine.getTargetDefinition() == null) ? "" : yearBusinessTargetLine.getTargetDefinition().getOid();

							if(!StringUtils.isEmpty(TargetClassifyOid_) && !StringUtils.isEmpty(TargetClassifyOid_YearTL) && TargetClassifyOid_.equals(TargetClassifyOid_YearTL))
							{
								//月度指标填报行月度指标“目标数量”==年度指标分录行“年度指标”
								//月度指标填报行的月度指标“累计目标数量”==年度指标分录行的“年度指标”
								monthBusinessTargetLine.setTargetNumber(yearBusinessTargetLine.getTargetNumber());
								monthBusinessTargetLine.setTargetNumberSum(yearBusinessTargetLine.getTargetNumber());
							}
						}
					}
				}
				// Whole-year target: sum type 1 adds the target numbers of every matching row, and
				// sum type 2 takes the row with the highest parent month, a later row winning ties
				// because the test is <=. Example: matches for months 3 and 5 with targets 10 and
				// 12 give 22 or 12. Any other sum type leaves zero. The line needs a target
				// definition whenever rows exist, since its sum type is read without a null check.
				BigDecimal yearTargetNumberSum=BigDecimal.ZERO;
				if(list_AllyearTLs!=null && !list_AllyearTLs.isEmpty())
				{
					//如果是=1,就直接累加，
					if(monthBusinessTargetLine.getTargetDefinition().getSumType()==1)
					{
						for(YearBusinessTargetLineVO YearTL:list_AllyearTLs)
						{
							if (YearTL != null) {
								String TargetClassifyOid_ = (monthBusinessTargetLine.getTargetDefinition() == null) ? "" : monthBusinessTargetLine.getTargetDefinition().getOid();
								String TargetClassifyOid_YearTL = (YearTL.getTargetDefinition() == null) ? "" : YearTL.getTargetDefinition().getOid();
								if(!StringUtils.isEmpty(TargetClassifyOid_) && !StringUtils.isEmpty(TargetClassifyOid_YearTL) && TargetClassifyOid_.equals(TargetClassifyOid_YearTL))
								{
									//yearTargetNumberSum年度目标数量
									yearTargetNumberSum=yearTargetNumberSum.add(YearTL.getTargetNumber());
								}
							}
						}
					}
					//取最后一个的目标数量
					else if(monthBusinessTargetLine.getTargetDefinition().getSumType()==2)
					{
						short tempMonth=0;
						for(YearBusinessTargetLineVO YearTL:list_AllyearTLs)
						{
							if (YearTL != null) {
								String TargetClassifyOid_ = (monthBusinessTargetLine.getTargetDefinition() == null) ? "" : monthBusinessTargetLine.getTargetDefinition().getOid();
								String TargetClassifyOid_YearTL = (YearTL.getTargetDefinition() == null) ? "" : YearTL.getTargetDefinition().getOid();
								if(!StringUtils.isEmpty(TargetClassifyOid_) && !StringUtils.isEmpty(TargetClassifyOid_YearTL) && TargetClassifyOid_.equals(TargetClassifyOid_YearTL) && tempMonth<=YearTL.getParent().getMonth())
								{
									tempMonth=YearTL.getParent().getMonth();
									yearTargetNumberSum=YearTL.getTargetNumber();
								}
							}
						}
					}
				}
				monthBusinessTargetLine.setYearTargetNumberSum(yearTargetNumberSum);
				
				// The whole-year completed amount is built the same way from the month lines'
				// completed amounts: summed for sum type 1, and the value from the highest parent
				// month for sum type 2.
				BigDecimal yearFinishTargetRateSum=BigDecimal.ZERO;
				//月度指标填报行的月度指标“累计完成目标进度”=当年各月填报该指标【目标定义】的“完成进度汇总”的和
				if(list_AllmonthTLs!=null && !list_AllmonthTLs.isEmpty())
				{
					//如果是=1,就直接累加
					if(monthBusinessTargetLine.getTargetDefinition().getSumType()==1)
					{
						for(MonthBusinessTargetLineVO monthTL:list_AllmonthTLs)
						{
							if (monthTL != null) {
								String TargetClassifyOid_ = (monthBusinessTargetLine.getTargetDefinition() == null) ? "" : monthBusinessTargetLine.getTargetDefinition().getOid();
								String TargetClassifyOid_monthTL = (monthTL.getTargetDefinition() == null) ? "" : monthTL.getTargetDefinition().getOid();
								if(!StringUtils.isEmpty(TargetClassifyOid_) && !StringUtils.isEmpty(TargetClassifyOid_monthTL) && TargetClassifyOid_.equals(TargetClassifyOid_monthTL))
								{
									yearFinishTargetRateSum=yearFinishTargetRateSum.add(monthTL.getFinishSituationMonth());
								}
							}
						}
					}
					// =2就取年度中月份最大的本月完成量
					else if(monthBusinessTargetLine.getTargetDefinition().getSumType()==2)
					{
						short tempMonth=0;
						for(MonthBusinessTargetLineVO monthTL:list_AllmonthTLs)
						{
							if (monthTL != null) {
								String TargetClassifyOid_ = (monthBusinessTargetLine.getTargetDefinition() == null) ? "" : monthBusinessTargetLine.getTargetDefinition().getOid();
								String TargetClassifyOid_monthTL = (monthTL.getTargetDefinition() == null) ? "" : monthTL.getTargetDefinition().getOid();
								if(!StringUtils.isEmpty(TargetClassifyOid_) && !StringUtils.isEmpty(TargetClassifyOid_monthTL) && TargetClassifyOid_.equals(TargetClassifyOid_monthTL) && tempMonth<=monthTL.getParent().getMonth())
								{
									tempMonth=monthTL.getParent().getMonth();
									yearFinishTargetRateSum=monthTL.getFinishSituationMonth();
								}
							}
						}
					}
				}
				monthBusinessTargetLine.setYearFinishTargetRateSum(yearFinishTargetRateSum);
				// The field named YearFinishTargetRateSum receives the summed amount, and
				// YearFinishSituationSum receives the percentage from countFinishTargetRateSum.
				// Example: completed 30 against a year target of 40 gives 75.00.
				BigDecimal yearFinishSituationSum=this.countFinishTargetRateSum(yearFinishTargetRateSum, yearTargetNumberSum);
				//累计目标完成情况按累计完成量与年度目标数量换算
				monthBusinessTargetLine.setYearFinishSituationSum(yearFinishSituationSum);

				//1月以后，按之前月份的数据计算累计目标数量和累计完成量
				if(month>1)
				{
					// Cumulative target up to the previous month: sum type 1 adds every matching
					// row from the month-filtered year query. Sum type 2 takes the matching row
					// whose parent month is exactly one before this line's parent month, so it
					// stays zero when that month has no row. This replaces the value set from the
					// month-specific query above.
					BigDecimal targetNumberSum=BigDecimal.ZERO;
					if(list_YearTLs!=null && !list_YearTLs.isEmpty())
					{
						//如果是=1,就直接累加
						if(monthBusinessTargetLine.getTargetDefinition().getSumType()==1)
						{
							for(YearBusinessTargetLineVO YearTL:list_YearTLs)
							{
								if (YearTL != null) {
									String TargetClassifyOid_ = (monthBusinessTargetLine.getTargetDefinition() == null) ? "" : monthBusinessTargetLine.getTargetDefinition().getOid();
									String TargetClassifyOid_YearTL = (YearTL.getTargetDefinition() == null) ? "" : YearTL.getTargetDefinition().getOid();
									if(!StringUtils.isEmpty(TargetClassifyOid_) && !StringUtils.isEmpty(TargetClassifyOid_YearTL) && TargetClassifyOid_.equals(TargetClassifyOid_YearTL))
									{
										targetNumberSum=targetNumberSum.add(YearTL.getTargetNumber());
									}
								}
							}
						}
						//=2时取上一月的目标数量
						else if(monthBusinessTargetLine.getTargetDefinition().getSumType()==2)
						{
							for(YearBusinessTargetLineVO YearTL:list_YearTLs)
							{
								if (YearTL != null) {
									String TargetClassifyOid_ = (monthBusinessTargetLine.getTargetDefinition() == null) ? "" : monthBusinessTargetLine.getTargetDefinition().getOid();
									String TargetClassifyOid_YearTL = (YearTL.getTargetDefinition() == null) ? "" : YearTL.getTargetDefinition().getOid();
									if(!StringUtils.isEmpty(TargetClassifyOid_) && !StringUtils.isEmpty(TargetClassifyOid_YearTL) && TargetClassifyOid_.equals(TargetClassifyOid_YearTL) && YearTL.getParent().getMonth()==(monthBusinessTargetLine.getParent().getMonth()-1))
									{
										targetNumberSum=YearTL.getTargetNumber();
									}
								}
							}
						}
					}
					monthBusinessTargetLine.setTargetNumberSum(targetNumberSum);
					
					//查找上月的月度经营指标填报行上面的目标累计完成目标量
					BigDecimal finishSituationSum=BigDecimal.ZERO;
					// The completed amount to date follows the same rules over the month-filtered
					// month lines: a sum for type 1, and the previous month's value for type 2.
					if(list_monthTLs!=null && !list_monthTLs.isEmpty())
					{
						//如果是=1,就直接累加
						if(monthBusinessTargetLine.getTargetDefinition().getSumType()==1)
						{
							for(MonthBusinessTargetLineVO monthTL:list_monthTLs)
							{
								if (monthTL != null) {
									String TargetClassifyOid_ = (monthBusinessTargetLine.getTargetDefinition() == null) ? "" : monthBusinessTargetLine.getTargetDefinition().getOid();
									String TargetClassifyOid_monthTL = (monthTL.getTargetDefinition() == null) ? "" : monthTL.getTargetDefinition().getOid();
									if(!StringUtils.isEmpty(TargetClassifyOid_) && !StringUtils.isEmpty(TargetClassifyOid_monthTL) && TargetClassifyOid_.equals(TargetClassifyOid_monthTL))
									{
										finishSituationSum=finishSituationSum.add(monthTL.getFinishSituationMonth());
									}
								}
							}
						}
						//=2时取上一月的本月完成量
						else if(monthBusinessTargetLine.getTargetDefinition().getSumType()==2)
						{
							for(MonthBusinessTargetLineVO monthTL:list_monthTLs)
							{
								if (monthTL != null) {
									String TargetClassifyOid_ = (monthBusinessTargetLine.getTargetDefinition() == null) ? "" : monthBusinessTargetLine.getTargetDefinition().getOid();
									String TargetClassifyOid_monthTL = (monthTL.getTargetDefinition() == null) ? "" : monthTL.getTargetDefinition().getOid();
									if (!StringUtils.isEmpty(TargetClassifyOid_)
											&& !StringUtils.isEmpty(TargetClassifyOid_monthTL)
											&& TargetClassifyOid_.equals(TargetClassifyOid_monthTL)
											&& monthTL.getParent().getMonth() == (monthBusinessTargetLine.getParent().getMonth() - 1)) {
										finishSituationSum=monthTL.getFinishSituationMonth();
									}
								}
							}
						}
					}
					monthBusinessTargetLine.setFinishSituationSum(finishSituationSum);
					//月度指标填报行的月度指标“累计完成目标进度”=finishSituationSum/targetNumberSum
					BigDecimal finishTargetRateSum=this.countFinishTargetRateSum(finishSituationSum, targetNumberSum);
					monthBusinessTargetLine.setFinishTargetRateSum(finishTargetRateSum);
				}
				//月度指标填报行的“目标数量”=年度指标填报行【年度目标】
				BigDecimal targetNumber=monthBusinessTargetLine.getTargetNumber();
				//月度指标填报的【目标完成情况】=本月完成量【finishSituationMonth】/目标数量
				BigDecimal finishTargetRate=this.countFinishTargetRateSum(finishSituationMonth,targetNumber);
				// The monthly rate is set for every line in every month. It uses the target number
				// left by the month-specific query, or the line's own value when no row matched.
				monthBusinessTargetLine.setFinishTargetRate(finishTargetRate);
			}
		}
	}
	/**
	 * Converts a completed amount and a target into a percentage clamped to 0–100. A zero target
	 * gives 0. A positive target gives amount×100/target, rounded half-up to 4 places and then 2:
	 * amount 3 and target 8 give 37.50. A negative target gives (2 − amount/target)×100, with the
	 * ratio rounded to 4 places: amount −15 and target −10 give 50.00, and amount −5 and target
	 * −10 give 150, clamped to 100. The target must be non-null.
	 */
	public BigDecimal countFinishTargetRateSum(BigDecimal finishSituationSum,BigDecimal targetNumberSum) {
		//累计目标完成情况，累计完成目标进度换算计算
		BigDecimal finishTargetRateSum=BigDecimal.ZERO;
		//累计目标数量为0时，进度为0
		if(targetNumberSum.compareTo(BigDecimal.ZERO)!=0)
		{
			//累计目标完成情况=累计完成目标量/累计目标数量*100%
			//若【累计目标数量】为负值，则【累计完成进度】=1+(1-【累计完成目标量】/【累计目标数量】)*100%
			if(targetNumberSum.compareTo(BigDecimal.ZERO)<0)
			{
				BigDecimal finishTargetRateSum_divide=finishSituationSum.divide(targetNumberSum, 4, BigDecimal.ROUND_HALF_UP);
				BigDecimal finishTargetRateSum_add=BigDecimal.ONE.subtract(finishTargetRateSum_divide).add(BigDecimal.ONE);
				finishTargetRateSum=(finishTargetRateSum_add.multiply(new BigDecimal(100))).setScale(2,BigDecimal.ROUND_HALF_UP);
			}
			else if(targetNumberSum.compareTo(new BigDecimal("0"))>0)
			{
				BigDecimal finishTargetRateSum_multiply=finishSituationSum.multiply(new BigDecimal(100));
				finishTargetRateSum=finishTargetRateSum_multiply.divide(targetNumberSum, 4, BigDecimal.ROUND_HALF_UP).setScale(2,BigDecimal.ROUND_HALF_UP);
			}
			//合计进度大于100%，累计完成进度=100%
			if(finishTargetRateSum.compareTo(new BigDecimal("100"))>0){finishTargetRateSum=new BigDecimal("100");}
			//合计进度小于0%，累计完成进度=0%
			else if(finishTargetRateSum.compareTo(new BigDecimal("0"))<0){finishTargetRateSum=BigDecimal.ZERO;}
		}
		// Scale differs by path. A zero target and clamped results carry scale 0, shown as "0" or
		// "100". Other results carry scale 2, such as "37.50", and this shows in the text
		// countFinishTargetRate returns.
		return finishTargetRateSum;
	}
	
	/**
	 * Handles a UI event for one edited row, named by the rowid parameter. It recomputes that
	 * line's monthly rate and its year-to-date amount and percentage, stores them on the line,
	 * re-registers the document and returns "rate,amount,percentage" in returnValue. Example with
	 * whole numbers: target 8, month amount 3, stored year amount 10 and year target 40 give
	 * "37.50,13,32.50". With no matching row the answer is "0,0,0".
	 */
	public void countFinishTargetRate() {
		this.setUiEvent(true);
		BigDecimal finishTargetRate=BigDecimal.ZERO;
		BigDecimal yearFinishSituationSum=BigDecimal.ZERO;
		BigDecimal yearFinishTargetRateSum=BigDecimal.ZERO;
		String rowid = this.getParameter("rowid");
		MonthBusinessTargetVO vo = (MonthBusinessTargetVO) this.getValueObject();
		if (vo != null && vo.getMonthBusinessTargetLine() != null && !vo.getMonthBusinessTargetLine().isEmpty() && rowid != null && !StringUtils.isEmpty(rowid))
		{
			Collection<MonthBusinessTargetLineVO> coll_TargetLines = vo.getMonthBusinessTargetLine();
			for(MonthBusinessTargetLineVO line:coll_TargetLines)
			{
				// Null lines are skipped. A null completed amount throws in the rate calculation
				// below.
				if(line==null) {continue;}
				if (line.getOid().equals(rowid)) {
					//目标完成情况=本月完成量/目标数量
					BigDecimal targetNumber=line.getTargetNumber();
					BigDecimal finishSituationMonth=line.getFinishSituationMonth();
					finishTargetRate=this.countFinishTargetRateSum(finishSituationMonth, targetNumber);
					line.setFinishTargetRate(finishTargetRate);
					
					//累计目标数量
					BigDecimal yearTargetNumberSum=line.getYearTargetNumberSum();
					//累计完成目标进度/累计目标完成情况
					yearFinishTargetRateSum=line.getYearFinishTargetRateSum().add(finishSituationMonth);
					yearFinishSituationSum=this.countFinishTargetRateSum(yearFinishTargetRateSum, yearTargetNumberSum);
					line.setYearFinishTargetRateSum(yearFinishTargetRateSum);
					line.setYearFinishSituationSum(yearFinishSituationSum);
					break;
				}
			}
		}
		this.addInitData("oprValueObject", vo);
		this.enrollOprValueObject(vo);
		this.addInitData("returnValue", finishTargetRate+","+yearFinishTargetRateSum+","+yearFinishSituationSum);
	}
	/**
	 * Both export maps are keyed by "MonthBusinessTargetLine" with a capital M, unlike the
	 * property name used elsewhere. The except list holds one empty name.
	 */
	public Map<String, String[]> getExcelExceptMap() {
		String[] except={""};
		@SuppressWarnings("rawtypes")
		Map map = new HashMap();
		map.put("MonthBusinessTargetLine", except);
		return map;
	}
	/**
	 * Names the nine target-line fields included for export.
	 */
	public Map<String, String[]> getExcelIncludeMap() {
		String[] include={"targetClassify","targetName","targetNumberSum","finishTargetRateSum",
				"finishSituationSum","targetNumber","finishTargetRate","finishSituationMonth","remark"};
		@SuppressWarnings("rawtypes")
		Map map = new HashMap();
		map.put("MonthBusinessTargetLine", include);
		return map;
	}
	@Override
	public void exportToExcelAll(MClass mClass, Collection datas) throws BfpException{
		super.exportToExcelAll(mClass, datas);
	}
	public void exportToExcel() throws BfpException {
		//不执行导出
	}
	/**
	 * Without a property parameter, printing is left to the base class. Otherwise a template under
	 * the host path's transferFiles folder is chosen: the target-line report for
	 * "monthBusinessTargetLine" and the crux-node report for any other value. It is then filled
	 * through PrtModelUtils with getPrintData. Exceptions are printed and swallowed.
	 */
	@Override
	public void printModel() throws BfpException {
		String property = this.getParameter("property");
		// output is false only when the parameter is exactly "false". In that case, after the
		// attempt, the response receives the text "false" in GBK whether or not filling succeeded,
		// since rs is never reassigned.
		boolean output = true;
		if ("false".equals(this.getParameter("output"))) {
			output = false;
		}
		if (StringUtils.isEmpty(property)) {
			super.printModel();
		} else {
			String rs = "false";
			try {
				String printType = this.getParameter("printType");
				ContractPrtModelVO cpmvo = new org.evlaren.system.prtmodelmanage.vo.ContractPrtModelVO();
				AttachmentVO atta = new AttachmentVO();
				String fileTitle="明细";
				if ("monthBusinessTargetLine".equals(property)) {
					fileTitle="月度指标填报行";
					atta.setRealName(ServiceContext._singleton().getHostRealPath() + "transferFiles/MonthBusinessTargetLineReport.xlsx");
				} else {
					fileTitle="月度指标关键节点";
					atta.setRealName(ServiceContext._singleton().getHostRealPath() + "transferFiles/MonthBusinessCruxNodeLineReport.xlsx");
				}
				this.addInitData("prtfilename", fileTitle);
				this.addInitData("prtnullstring", "");
				// The template file is passed as an attachment line on a fresh print-model object,
				// and prtfilename and prtnullstring are published before filling.
				cpmvo.addLine("attachments", atta);
				PrtModelUtils prtModelUtils = new org.evlaren.system.prtmodelmanage.main.PrtModelUtils(this);
				prtModelUtils.replaceFileContext(cpmvo, this.getPrintData(), printType,output);
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			if (!output) {
				try {
					this.getResponse().setCharacterEncoding("GBK");
					this.getResponse().getWriter().print(rs);
				}
				catch (Exception ee) {
					ee.printStackTrace();
				}
			}
		}
	}
	/**
	 * With a property parameter, the document itself is the print data, after each crux node line
	 * gets a finishTypeStr entry naming its finish type. Target lines get no such entry. A null
	 * document is returned as null.
	 */
	@Override
	protected Object getPrintData() throws BfpException{
		String property = this.getParameter("property");
		if (StringUtils.isEmpty(property)) {
			return super.getPrintData();
		} else{
			MonthBusinessTargetVO vo = (MonthBusinessTargetVO) this.getValueObject();
			if (vo != null && vo.getMonthBusinessCruxNodeLine() != null) {
				Iterator it = vo.getMonthBusinessCruxNodeLine().iterator();
				while (it.hasNext()) {
					MonthBusinessCruxNodeLineVO line = (MonthBusinessCruxNodeLineVO) it.next();
					line.setAddInfo("finishTypeStr", finishTypeCon.getName(line.getFinishType()));
				}
				return vo;
			}
			return vo;
		}
	}
}
