/*
 * Runs the tender purchase programme query screen and turns the query results into a zTree
 * hierarchy of company, project, status-3 programme, and all programmes under the same purchase
 * plan. find narrows the query to status 2, 3 or 7, and the tree builders read the result list
 * from the activity context key "queryList". The hierarchy is encoded in struId: each level
 * appends a four-character base-36 segment to its parent's struId, and a node's pId is its struId
 * minus the last four characters. The builders must run company, project, programme, version in
 * that order, because each level reads the struIds written by the one before. getZTreeNodes writes
 * the tree as JSON. initMyTreeData instead stores the lists in the activity and action contexts,
 * where queryCompanys, queryProjects and queryPurchaseProgrammes look up a single node by the
 * "oid" parameter.
 */
package org.evlaren.purchasemanagement.purchaseprogrammemanagement.main;

import com.opensymphony.xwork.ActionContext;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.template.main.VoucherWithAttachmentMain;

public class TenderPurchaseProgrammeQueryMain extends VoucherWithAttachmentMain implements ITenderPurchaseProgrammeQueryMain {

	public String getDetailProperty() {
		return "purchaseProgrammeLine";
	}
	
	@Override
	public String getExecActionResult(MAction execAction) {
		// The custom action code is routed to the same result page as the ordinary information
		// view.
		if("showInformationQuery".equals(execAction.getCode())){
			return "showInformation";
		}else{
			return super.getExecActionResult(execAction);
		}
	}
	
	@Override
	public void execAction(MAction execAction) throws BfpException {
		if("showInformationQuery".equals(execAction.getCode())){
			// After the custom handler runs, the superclass still processes the same action.
			showInformationQuery();
		}
		super.execAction(execAction);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List find(MQueryScheme queryScheme) throws BfpException {
		// The extra where clause must be in the activity context before super.find runs.
		this.getBfpActivityContext().put("promptParamCustomWhere", " and PurchaseProgrammeVO.status in (2,3,7) ");
		return super.find(queryScheme);
	}

	public void initial() throws BfpException{
		super.initial();


	}

	
	public void showInformation() throws BfpException{
		super.showInformation();
	}
	
	public void showInformationQuery() throws BfpException{
		
		this.getParameter("oid");
		
		this.addInitData("isShowInformation", true);
		
		IBfpValueObject bfpValueObject = this.getCurrentValueObject();
		
		if(bfpValueObject != null){
			// Unread mail is loaded only once per value object, when it has none yet.
			if(bfpValueObject.getCurUnReadMail()==null){
				String billOid = bfpValueObject.getOid();
				List unReadMailList = this.
					getCurrentValueObjectUnBizMail(billOid);
				bfpValueObject.setCurUnReadMail(unReadMailList);
			}

			// Status 0 is set before the object is registered, presumably so the form opens in
			// view mode.
			bfpValueObject.setOprStatus((short)0);
		}

		this.addInitData("oprValueObject", bfpValueObject);
		
		//级联提示框数据初始化
		initInformationUI();
		
		this.enrollOprValueObject(bfpValueObject);
		
	}

	
	public void getZTreeNodes() throws BfpException{

		JSONArray NodesArray = new JSONArray();
		JSONObject obj;
		//获得从prompt象提信息中提出来的单据数据
		List<PurchaseProgrammeVO> list = (List)this.getBfpActivityContext().get("queryList");
		CollectionUtils.sort(list, "createTime");
		
		//1.获取所有公司信息
		List<CompanyVO> companyList = this.findCompanyList(list);
		if(companyList != null && !companyList.isEmpty()){
 			CollectionUtils.sort(companyList, "struId");
 			for (CompanyVO Company : companyList) {
 				obj = this.parseZTreeNode(Company,"CompanyVO");
				if(obj != null){
					NodesArray.add(obj);
				}
			}
 		}
		//2.获取所有项目信息
		List<ProjectVO> projectList = this.findProjectList(companyList, list);
		if(projectList != null && !projectList.isEmpty()){
 			CollectionUtils.sort(projectList, "struId");
 			for (ProjectVO Project : projectList) {
 				obj = this.parseZTreeNode(Project,"ProjectVO");
				if(obj != null){
					NodesArray.add(obj);
				}
			}
 		}
		
		//3.获得采购条目
		List<PurchaseProgrammeVO> purchaseProgrammeList = this.findPurchaseProgrammeList(projectList, list);
		if(purchaseProgrammeList != null && !purchaseProgrammeList.isEmpty()){
 			CollectionUtils.sort(purchaseProgrammeList, "struId");
 			for (PurchaseProgrammeVO PurchaseProgramme : purchaseProgrammeList) {
 				obj = this.parseZTreeNode(PurchaseProgramme,"PurchaseProgrammeVO");
				if(obj != null){
					NodesArray.add(obj);
				}
			}
 		}
		
		
		// Version nodes are built only after the programme nodes are serialized;
		// findPurchaseProgramme_vList overwrites the struId of those same programme objects.
		List<PurchaseProgrammeVO> purchaseProgrammeList_v = this.findPurchaseProgramme_vList(purchaseProgrammeList,list);
		if(purchaseProgrammeList_v != null && !purchaseProgrammeList_v.isEmpty()){
 			CollectionUtils.sort(purchaseProgrammeList_v, "struId");
 			for (PurchaseProgrammeVO PurchaseProgramme : purchaseProgrammeList_v) {
 				obj = this.parseZTreeNode(PurchaseProgramme,"PurchaseProgrammeVO_v");
				if(obj != null){
					NodesArray.add(obj);
				}
			}
 		}
		

		// The tree is written straight to the response as JSON in the gbk charset; an IOException
		// is only printed.
		try {
			//返回ajax标识
			this.setAjaxEvent(true);
			
			if(NodesArray != null){
				this.getResponse().setContentType("text/json;charset=gbk");
				this.getResponse().getWriter().write(NodesArray.toString());
			}
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	
	}
	
	
	/**
	 * 将Object类型数据转换为JSONObject类型
	 */
	@SuppressWarnings("unchecked")
	public JSONObject parseZTreeNode(Object data, String type){
		
		// A null data argument yields an empty JSONObject, not null. An unknown type yields empty
		// strings with isParent true.
		JSONObject node = new JSONObject();
		if(data !=null){
			String id = "";
			String oid = "";
			String pId = "";
			String name = "";
			boolean leaf = true;
			if(type.equals("CompanyVO")){
				CompanyVO obj = (CompanyVO) data;
				id = obj.getStruId();
				oid = obj.getOid();
				// Example: struId "00010003" gives pId "0001". A struId of four characters or
				// fewer gets an empty pId, making it a root.
				pId = id.length()>4 ? id.substring(0, id.length()-4):"";
				name = obj.getName();
			}else if(type.equals("ProjectVO")){
				ProjectVO obj = (ProjectVO) data;
				id = obj.getStruId();
				oid = obj.getOid();
				pId = id.length()>4 ? id.substring(0, id.length()-4):"";
				name = obj.getName();
			}else if(type.equals("PurchaseProgrammeVO")){
				PurchaseProgrammeVO obj = (PurchaseProgrammeVO) data;
				id = obj.getStruId();
				oid = obj.getOid();
				pId = id.length()>4 ? id.substring(0, id.length()-4):"";
				name = obj.getName();
			}else if(type.equals("PurchaseProgrammeVO_v")){
				PurchaseProgrammeVO obj = (PurchaseProgrammeVO) data;
				id = obj.getStruId();
				oid = obj.getOid();
				pId = id.length()>4 ? id.substring(0, id.length()-4):"";
				// Version nodes are labelled with the programme's version rather than its name,
				// and they are the only type whose isParent ends up false.
				name = obj.getVersion();
				leaf = false;
			} 
			node.put("id",id);
			node.put("pId", pId);
			node.put("name", name);
			node.put("oid", oid);
			node.put("struId", id);
			node.put("isParent",leaf);
		}
		return node;
	}
	
	/**
	 * 从招标策划方案中获取关联的Company
	 * */
	@SuppressWarnings("unchecked")
	public List findCompanyList(List list){
		
		// Deduplicates companies by oid, so each distinct company costs one HQL lookup. A failed
		// or empty lookup is printed and that company is skipped.
		Map<String, CompanyVO> map = new HashMap<String, CompanyVO>();

		if(list !=null && !list.isEmpty()){
			for(int i=0;i<list.size();i++){

				PurchaseProgrammeVO PurchaseProgramme = (PurchaseProgrammeVO) list.get(i);
				if(PurchaseProgramme !=null && PurchaseProgramme.getCompany() != null){
					String companyoid = PurchaseProgramme.getCompany().getOid();
					if(!map.containsKey(companyoid)){
						String hql = "from CompanyVO where oid='"+ companyoid+"'";
						List listC = null;
						try {
							listC = this.findByHQL(hql);
						} catch (BfpException e) {
							e.printStackTrace();
						}
						if(listC !=null && listC.size() > 0){
							CompanyVO comp = (CompanyVO) listC.get(0);
							map.put(companyoid, comp);
						}
					} 
				}
			}
		}

		// Returns null, not an empty list, when no company was found. HashMap order is arbitrary,
		// so callers sort by struId.
		if(map != null && !map.isEmpty()){
			return new ArrayList(map.values());
		}
		return null; 
	}
	
	/**
	 * 根据公司信息获取关联的项目信息
	 * */
	@SuppressWarnings("unchecked")
	public List findProjectList(List companyList,List list){
 
		Map<String, ProjectVO> map = new HashMap<String, ProjectVO>();
		if(companyList !=null && !companyList.isEmpty() && list !=null && !list.isEmpty()){
			for(int i=0;i<companyList.size();i++){
				if(companyList.get(i)!=null){
					CompanyVO company = (CompanyVO) companyList.get(i);
					String companyStruId = company.getStruId();
					// The segment counter restarts for each company and advances once per matching
					// programme, not once per distinct project.
					String struId = "";
					for(int cc=0;cc<list.size();cc++){
						PurchaseProgrammeVO PurchaseProgramme = (PurchaseProgrammeVO) list.get(cc);
						if(PurchaseProgramme !=null && PurchaseProgramme.getPurchasePlan()!=null && 
								PurchaseProgramme.getPurchasePlan().getProject()!=null && PurchaseProgramme.getPurchasePlan().getProject().getCompany()!=null
								 && PurchaseProgramme.getPurchasePlan().getProject().getCompany().getOid().equals(company.getOid())){
							ProjectVO project = (ProjectVO)PurchaseProgramme.getPurchasePlan().getProject();
							String projectOid = project.getOid();
							// Takes the next segment until the combined struId does not equal an
							// existing company's struId. Example: under company "0001", the first
							// candidate is "00010001", which is skipped to "00010002" if a company
							// already has "00010001".
							do{
								if("".equals(struId)){
									struId = "0001";
								}else{
									struId = this.getStruIdValue(struId);
								}
							}while(this.isCompanyStruId(companyList, companyStruId+struId));
							project.setStruId(companyStruId+struId);
							// The map holds one entry per project oid, carrying the struId from
							// that project's last matching programme.
							map.put(projectOid, project);
						}
					}
				}
			}
		}
		if(map != null && !map.isEmpty()){
			return new ArrayList(map.values());
		}
		return null;
	}
	
	/**
	 *从招标策划方案中获取各项目下有效状态的方案
	 * */
	@SuppressWarnings("unchecked")
	public List findPurchaseProgrammeList(List projectList,List list){
		
		List<PurchaseProgrammeVO> list_1 = new ArrayList<PurchaseProgrammeVO>();
		
		if(projectList !=null && !projectList.isEmpty() && list !=null && !list.isEmpty()){
			for(int i=0;i<projectList.size();i++){
				if(projectList.get(i)!=null){
					ProjectVO Project = (ProjectVO) projectList.get(i);
					String ProjectStruId = Project.getStruId();
					String struId = "";
					for(int cc=0;cc<list.size();cc++){
						PurchaseProgrammeVO PurchaseProgramme = (PurchaseProgrammeVO) list.get(cc);
						if(PurchaseProgramme !=null && PurchaseProgramme.getPurchasePlan()!=null && 
								PurchaseProgramme.getPurchasePlan().getProject()!=null 
								 && PurchaseProgramme.getPurchasePlan().getProject().getOid().equals(Project.getOid())
								 && PurchaseProgramme.getStatus() == 3){
							
							if("".equals(struId)){
								struId = "0001";
							}else{
								struId = this.getStruIdValue(struId);
							}
							PurchaseProgramme.setStruId(ProjectStruId+struId);
							list_1.add(PurchaseProgramme);
						}
					}
				}
			}
			// An empty list is returned when inputs are missing, so callers can iterate the result
			// without a null check.
			return list_1;
		}
		return list_1;
 
	}
	
	@SuppressWarnings("unchecked")
	public List findPurchaseProgramme_vList(List purchaseProgrammeList,List list){
		
		List<PurchaseProgrammeVO> list_v = new ArrayList<PurchaseProgrammeVO>();
		
		if(purchaseProgrammeList !=null && !purchaseProgrammeList.isEmpty() && list !=null && !list.isEmpty()){
			for(int i=0;i<purchaseProgrammeList.size();i++){
				if(purchaseProgrammeList.get(i)!=null){
					PurchaseProgrammeVO PurchaseProgramme = (PurchaseProgrammeVO) purchaseProgrammeList.get(i);
					// The parent struId is read before the inner loop; the programme also matches
					// itself below, and its own struId is then overwritten.
					String PurchaseProgrammeStruId = PurchaseProgramme.getStruId();
					String struId = "";
					for(int cc=0;cc<list.size();cc++){
						PurchaseProgrammeVO Purchasepvo = (PurchaseProgrammeVO) list.get(cc);
						// Every queried programme sharing the purchase plan oid becomes a child,
						// whatever its status.
						if(Purchasepvo !=null && Purchasepvo.getPurchasePlan()!=null && PurchaseProgramme.getPurchasePlan()!=null
								&& Purchasepvo.getPurchasePlan().getOid().equals(PurchaseProgramme.getPurchasePlan().getOid())){
							
							if("".equals(struId)){
								struId = "0001";
							}else{
								struId = this.getStruIdValue(struId);
							}
							Purchasepvo.setStruId(PurchaseProgrammeStruId+struId);
							list_v.add(Purchasepvo);
						}
					}
				}
			}
			return list_v;
		}
		return list_v;
		
	}

	/**
	 * Increments a four-character base-36 segment and left-pads it with zeros. Example: "0009"
	 * gives 9 + 1 = 10, printed as "a", which becomes "000a"; "000z" gives 36, printed as "10",
	 * which becomes "0010". Digits come out lowercase, and "zzzz" rolls over to a five-character
	 * "10000" that is not padded.
	 */
	public String getStruIdValue(String last4){
		
		String currentStruID = "";
		
		int i=Integer.parseInt(last4,36);
		currentStruID += Integer.toString(i+1,36);
		
		if (currentStruID.length() == 1) {
			currentStruID = "000" + currentStruID;
		} else if (currentStruID.length() == 2) {
			currentStruID = "00" + currentStruID;
		} else if (currentStruID.length() == 3) {
			currentStruID = "0" + currentStruID;
		}
		
		return currentStruID;
	}

	/**
	 * Returns true when any non-null company already has exactly this struId; findProjectList uses
	 * it to keep project ids distinct from company ids.
	 */
	private boolean isCompanyStruId(List companyList, String struId){
		for(int i=0;i<companyList.size();i++){
			CompanyVO c = (CompanyVO) companyList.get(i);
			if(c != null && struId.equals(c.getStruId())){
				return true;
			}
		}
		return false;
	}

	
	/**
	 * Runs the first three tree levels like getZTreeNodes but stores the sorted lists instead of
	 * writing JSON. It also maps each programme struId to its parent struId in the action context.
	 */
	private void initMyTreeData() {
		ActionContext req = ActionContext.getContext();
		List<PurchaseProgrammeVO> list = (List)this.getBfpActivityContext().get("queryList");
		List<CompanyVO> companyList = this.findCompanyList(list);
		if(companyList != null && !companyList.isEmpty()){
 			CollectionUtils.sort(companyList, "struId");
 		}
		this.getBfpActivityContext().put("companyList", companyList);
		List<ProjectVO> projectList = this.findProjectList(companyList, list);
		if(projectList != null && !projectList.isEmpty()){
 			CollectionUtils.sort(projectList, "struId");
 		}
		this.getBfpActivityContext().put("projectList", projectList);
		
		List<PurchaseProgrammeVO> purchaseProgrammeList = this.findPurchaseProgrammeList(projectList, list);
		if(purchaseProgrammeList != null && !purchaseProgrammeList.isEmpty()){
 			CollectionUtils.sort(purchaseProgrammeList, "struId");
 		}
		this.getBfpActivityContext().put("purchaseProgrammeList", purchaseProgrammeList);
		
		if(list !=null){
			// findPurchaseProgrammeList never returns null, so this loop is safe even when the
			// list is empty.
			for (PurchaseProgrammeVO ppv : purchaseProgrammeList) {
				if(ppv.getStruId().length() > 4)
					req.put(ppv.getStruId(), ppv.getStruId().substring(0, ppv.getStruId().length()-4));
			}
		}
		req.put("companyList", companyList);
		req.put("projectList", projectList);
		req.put("purchaseProgrammeList", purchaseProgrammeList);
	}

	/**
	 * Finds the company whose oid equals the request's "oid" among the list saved by
	 * initMyTreeData and stores it as "node"; null is stored when there is no list or no match.
	 */
	private void queryCompanys() throws BfpException {
		CompanyVO companyVO = null;
		String oid = this.getParameter("oid");
		if(this.getBfpActivityContext().get("companyList") != null){
			List<CompanyVO> list = (List<CompanyVO>)this.getBfpActivityContext().get("companyList");
			for (Iterator iterator = list.iterator(); iterator.hasNext();) {
				CompanyVO company = (CompanyVO)iterator.next();
				if(oid.equals(company.getOid())){
					companyVO = company;
					break;
				}
			}
		}
		this.getBfpActivityContext().put("node", companyVO);
		
	}
	
	/**
	 * Project counterpart of queryCompanys, reading the saved "projectList" and storing the match
	 * or null under "node".
	 */
	private void queryProjects(){
		ProjectVO projectVO = null;
		String oid = this.getParameter("oid");
		if(this.getBfpActivityContext().get("projectList") != null){
			List<ProjectVO> list = (List<ProjectVO>)this.getBfpActivityContext().get("projectList");
			for (Iterator iterator = list.iterator(); iterator.hasNext();) {
				ProjectVO project = (ProjectVO)iterator.next();
				if(oid.equals(project.getOid())){
					projectVO = project;
					break;
				}
			}
		}
		this.getBfpActivityContext().put("node", projectVO);
	}
	
	/**
	 * Programme counterpart of queryCompanys, searching only the status-3 programmes saved as
	 * "purchaseProgrammeList".
	 */
	private void queryPurchaseProgrammes(){
		PurchaseProgrammeVO purchaseProgrammeVO = null;
		String oid = this.getParameter("oid");
		if(this.getBfpActivityContext().get("purchaseProgrammeList") != null){
			List<PurchaseProgrammeVO> list = (List<PurchaseProgrammeVO>)this.getBfpActivityContext().get("purchaseProgrammeList");
			for (Iterator iterator = list.iterator(); iterator.hasNext();) {
				PurchaseProgrammeVO PurchaseProgramme = (PurchaseProgrammeVO)iterator.next();
				if(oid.equals(PurchaseProgramme.getOid())){
					purchaseProgrammeVO = PurchaseProgramme;
					break;
				}
			}
		}
		this.getBfpActivityContext().put("node", purchaseProgrammeVO);
	}
	
}
