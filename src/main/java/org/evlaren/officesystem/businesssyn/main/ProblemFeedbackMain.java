/*
 * Serves problem-feedback vouchers: a header record with feedback lines and attachments, shown in
 * both inspection-task nodes and problem-feedback nodes. The node code picks which kind a new
 * record becomes, which popup an action opens, and which records the list query returns
 * (rectificationType 1 or not 1). The viewing, comment, reply and completion handlers each load or
 * take the current record, change it or its lines, persist through controller services or direct
 * SQL, and pass results to the page through init-data keys such as returnValue, pingTiao and
 * pingMan. Finishing a record recomputes a completion rate shared by every active record with the
 * same inspection name. Report download fills a Word template with records grouped by project.
 */
package org.evlaren.officesystem.businesssyn.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.io.File;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.constant.StatusCon;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.DateTime;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.officesystem.businesssyn.vo.ProblemFeedbackLineReplyVO;
import org.evlaren.officesystem.businesssyn.vo.ProblemFeedbackLineVO;
import org.evlaren.officesystem.businesssyn.vo.ProblemFeedbackVO;
import org.evlaren.officesystem.constant.taskStatusCon;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.prtmodelmanage.main.PrtModelUtils;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.CustomCondition;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.Page;

/**
 * desc:问题反馈
 */
public class ProblemFeedbackMain extends PHdVoucherMain implements IProblemFeedbackMain{

	public ProblemFeedbackMain(){
		super();
	}

	/**
	 * Comma-separated detail property names given to the base voucher class; the edit variant
	 * below returns the same pair, so viewing and editing cover the same detail sets.
	 */
	public String getDetailProperty(){
		return "problemFeedbackLine,attachments";
	}

	public String getEditDetailProperty() {
		return "problemFeedbackLine,attachments";
	}

	/**
	 * Runs only when the base execution has put an oprValueObject into init data, so the setting
	 * lookup always has a voucher to read company and project from.
	 */
	public void onExecute(MAction action) throws BfpException{
		super.onExecute(action);
		if(this.hasInitData("oprValueObject")){
			ProblemFeedbackVO vo = (ProblemFeedbackVO)this.getValueObject();
			// The supplier-evaluation setting is read per company and project of the open voucher,
			// unlike getTableTitle, which passes a null project.
			boolean enbleSupplierEvaluate=(Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.ENBLESUPPLIEREVALUATE, vo.getCompany(), vo.getProject());
			this.addInitData("enbleSupplierEvaluate", enbleSupplierEvaluate);
		}
	}

	/**
	 * Maps action codes to result names; codes not listed here fall through to the base mapping.
	 */
	public String getExecActionResult(MAction action){
		if("changeMonht".equals(action.getCode())){
			return "mntInput";
		}else if ("showInformation".equals(action.getCode())){
			return "showInformation";
		}else if ("problemFeedback".equals(action.getCode())){//问题反馈
			ProblemFeedbackVO vo=(ProblemFeedbackVO)this.getValueObject();
			// Only rectificationType 1 opens the patrol popup; 3, or any other value, opens the
			// plain feedback view.
			if (vo.getRectificationType()==1) {//检查任务的问题反馈
				//检查任务问题反馈弹出框
				return "patrolProblemFeedBack";
			}else {
				return "problemFeedback";
			}
		}
		return super.getExecActionResult(action);
	}

	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	/**
	 * When supplier evaluation is off for the login company, the buckleNumeric and
	 * constructionUnit columns stay in the title list but get width 0.
	 */
	protected List getTableTitle(MQueryScheme queryScheme)
			throws BfpException {
		List list=super.getTableTitle(queryScheme);
		boolean enbleSupplierEvaluate=(Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.ENBLESUPPLIEREVALUATE, this.getCompany(), null);
		// Returns unchanged when the setting is on, or when there are no titles to adjust.
		if(enbleSupplierEvaluate||list==null||list.isEmpty()) return list;
		Iterator it=list.iterator();
		while (it.hasNext()) {
			TableTitle t=(TableTitle)it.next();
			if("buckleNumeric".equals(t.getName())||"constructionUnit".equals(t.getName()))  t.setWidth(0);
		}
		return list;
	}

	/**
	 * Adds a colour key only to rows of the grid named "table"; other grids come back exactly as
	 * the base class built them.
	 */
	protected JSONObject getJqGridJsonData(JSONObject params,
			Collection dataList, Page page) throws BfpException {
		JSONObject datas=super.getJqGridJsonData(params, dataList, page);
		//向主表添加标示颜色:任务状态为未完成，颜色红色
		if("table".equals(params.get("name"))){
			JSONArray list=(JSONArray)datas.get("rows");
			for (int i = 0; i < list.size(); i++) {
				JSONObject sd=(JSONObject)list.get(i);
				String taskStatus=(String)sd.get("taskStatus");
				// A row with an empty or missing taskStatus gets no colour key; any other text
				// except the completed status gets red.
				if(StringUtils.isNotEmpty(taskStatus)&&!taskStatus.equals("已完结")){//已完结
					sd.put("taskStatusColor","#f75a40");//红色
				}
			}
			return datas;
		}
		return datas;
	}
	protected MUIItem getTableMUIItem(String property) throws BfpException {
		return super.getTableMUIItem(property);
	}

	/**
	 * Pre-edit check for the UI: editing is allowed only while there is no completion date and no
	 * feedback line. It writes "true" to returnValue or throws; it never returns "false".
	 */
	public void checkBeforeModify() throws BfpException{
		this.setUiEvent(true);
		ProblemFeedbackVO vo=(ProblemFeedbackVO)this.getCurrentValueObject();
		String result="true";
		vo.getRectificationType();
		if (vo.getCompletionDate()==null && (vo.getProblemFeedbackLine()==null || vo.getProblemFeedbackLine().isEmpty())) {
			this.addInitData("returnValue", result);
		}else {
			throw new BfpException("该单据已存在反馈记录或已经完成，不允许修改，请核查！");
		}
	}

	/**
	 * Defaults a new voucher to the release time now, the user's staff member and that staff
	 * member's department, each null when the user or staff is missing, and to rectificationType
	 * 3.
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		ProblemFeedbackVO vo = (ProblemFeedbackVO) super.createNewValueObject();
		Date date = new Date();
		Timestamp nousedate = new Timestamp(date.getTime());
		//设置发布时间
		vo.setReleaseDate(nousedate);
		//设置整改类型（检查任务传过来的，还是问题反馈的,1检查任务，3问题反馈）
		vo.setRectificationType((short) 3);
		//设置默认发布人
		vo.setReleasePerson(this.getUser()==null?null:this.getUser().getStaff());
		//设置默认发布部门
		vo.setDepartment(this.getUser()==null?null:(this.getUser().getStaff()==null?null:this.getUser().getStaff().getDepartment()));
		//在检查任务中新建
		String nodeCode = super.getNodeCode();
		// The two node checks run in order, so a node code containing both TaskExecuteCheck and
		// ProblemFeedback ends with type 3 and the problemFeedbackModel flag set.
		if (nodeCode!=null && !"".equals(nodeCode) && nodeCode.indexOf("TaskExecuteCheck")!=-1) {
			vo.setRectificationType((short) 1);
			this.enrollComponentStatus("model.oprValueObject.rectificationType", true, true);
		}
		//在问题反馈中新建
		if (nodeCode!=null && !"".equals(nodeCode) && nodeCode.indexOf("ProblemFeedback")!=-1) {
			vo.setRectificationType((short) 3);
			this.enrollComponentStatus("model.oprValueObject.rectificationType", true, true);
			// The problemFeedbackModel flag is set only for new vouchers created from a
			// ProblemFeedback node.
			this.addInitData("problemFeedbackModel", true);
		}

		return vo;
	}

	/**
	 * 施工单位变更时返回联系人及联系电话
	 */
	public void changeConstructionUnit(){
		// Returns the construction unit's contact as "linkman,phone". A missing linkman gives a
		// leading comma, such as ",123"; no unit gives an empty string.
		this.setUiEvent(true);
		String result="";
		ProblemFeedbackVO vo=(ProblemFeedbackVO)this.getValueObject();
		if(vo!=null&&vo.getConstructionUnit()!=null){
			ProviderDirectoryVO providerDirectory=vo.getConstructionUnit();
			if(StringUtils.isNotEmpty(providerDirectory.getLinkman())) result+=providerDirectory.getLinkman();
			if(StringUtils.isNotEmpty(providerDirectory.getLinkmanTelphone())) result+=","+providerDirectory.getLinkmanTelphone();
		}
		this.addInitData("returnValue", result);
	}

	public void modify() throws BfpException{
		super.modify();
		ProblemFeedbackVO vo=(ProblemFeedbackVO)this.getValueObject();
		// The problemFeedbackModel flag is true only for rectificationType 3, matching the flag
		// set on creation.
		this.addInitData("problemFeedbackModel", 3==vo.getRectificationType());
	}

	/**
	 * 监听问题反馈1
	 * @throws BfpException
	 */
	public void checkBeforeFeedback() throws BfpException{
		// Writes "true" only when the current voucher exists and has status 3; a null voucher or
		// any other status gives "false".
		this.setUiEvent(true);

		String result = "false";
		ProblemFeedbackVO vo = (ProblemFeedbackVO)this.getCurrentValueObject();
		if(vo!=null && vo.getStatus()==3){
			result = "true";
		}
		this.addInitData("returnValue", result);
	}
	/**
	 * 监听问题反馈2
	 * @throws BfpException
	 */
	public void problemFeedback() throws BfpException{
		// Loads the voucher fresh by the oid request parameter and throws when it is not found.
		String oid = this.getParameter("oid");
		ProblemFeedbackVO nmvo = findById(oid);
		if (nmvo == null) throw new BfpException("该单据不存在或已删除！");
		
		String nodeCode = super.getNodeCode();
		// In inspection-task nodes the record is only exposed for the popup; browse counting, line
		// lists and detail setup happen only in other nodes.
		if (nodeCode!=null && !"".equals(nodeCode) && nodeCode.indexOf("TaskExecuteCheck")!=-1) {
			addInitData("oprValueObject",nmvo);
		}else {
	        //人员信息
	        StaffVO svo = this.getUser().getStaff();
	        String code = "";
	        if(svo!= null)code = svo.getCode();
	        Date date = new Date();
	        Timestamp nousedate = new Timestamp(date.getTime());

	        // Adds one to the browse count and persists it before the page data is built, so
	        // pingMan below shows the new count.
	        releas(nmvo);

	        if(this.getParameter("tabComment")!=null){
	        	this.addInitData("tabComment", true);
	        }			
	        //设置 反馈内容
	        if (nmvo!=null) {
	        	if(nmvo.getContentRemark()!=null){
	        		nmvo.setContentRemark(nmvo.getContentRemark());
	        	}
	        	//处理子表中的图片附件
	        	if (nmvo.getLine("problemFeedbackLine")!=null) {
		            List detailTableData=new ArrayList();
		            List order=new ArrayList();
		            
					Collection lines=nmvo.getLine("problemFeedbackLine");
					Iterator it=lines==null?null:lines.iterator();
					while (it!=null && it.hasNext()) {
						ProblemFeedbackLineVO detailVO = (ProblemFeedbackLineVO) it.next();
			        	
			        	handleStringAttachment(detailVO);

						if(detailVO.getOprStatus()!=3){
							detailTableData.add(detailVO);
						}
					}
			        // Lines with equal create times compare as equal and keep their list order; this
			        // also assumes no create time is null.
			        Collections.sort(detailTableData,new Comparator(){
			        	public int compare(Object o,Object o1) {
			        		if (((IDetailValueObject)o).getCreateTime().getTime()>((IDetailValueObject)o1).getCreateTime().getTime())
			        			return 1;
			        		else if (((IDetailValueObject)o).getCreateTime().getTime()<((IDetailValueObject)o1).getCreateTime().getTime())
			        			return -1;
			        		else return 0;
			        	}
			        });
			        
			        this.addInitData("feedLists", detailTableData);
			        this.addInitData("pingTiao", String.valueOf(detailTableData.size()));
	        	}else {
		            this.addInitData("pingTiao", "0");
	        	}

	        }
			// pingMan is set on both paths, with 0 when the voucher has no feedback-line
			// collection.
			this.addInitData("pingMan", nmvo.getBrowseNumber());
			this.enrollOprValueObject(nmvo);
			
			String date1 = "";
			// Release time is shown as yyyy-MM-dd HH:mm:ss, or an empty string when unset.
			if(nmvo.getReleaseDate()!=null){
				Date published = new Date(nmvo.getReleaseDate().getTime());
				if(published!=null){
					SimpleDateFormat sdf = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss");
					date1 = sdf.format(published);
				}
			}
			this.addInitData("published", date1);
			this.addInitData("oprValueObject", nmvo);
			
			// Calls the base initialDetail, so the HTML rendering of lines in this class's
			// initialDetail override is not applied here.
			super.initialDetail();
			super.createDetail();
		}
	}
	
	/**
	 * 处理string类型的附件
	 * @throws BfpException 
	 */
	public void handleStringAttachment(ProblemFeedbackLineVO w) throws BfpException{
		List ls=new ArrayList();
		// An empty files string leaves any earlier attachments addInfo in place instead of
		// clearing it.
		if(!StringUtils.isEmpty(w.getFiles())){
			String attachs[] = w.getFiles().split(",");
			for (String attach:attachs) {
				String vs[] = attach.split(":");
				if (vs.length>1) {
					AttachmentVO atta=new AttachmentVO();
					atta.setFileName(vs[1]);
					atta.setRealName(vs[0]);
					// Each attachment takes the line's oid, not an id of its own.
					atta.setOid(w.getOid());

					ls.add(atta);
				}
			}
			w.setAddInfo("attachments", ls);
		}
	}
	/**
	 * 监听问题反馈的完结按钮
	 * @throws BfpException
	 */
	public void problemEnd() throws BfpException{
		this.setUiEvent(true);

		String oid = this.getParameter("oid");
		ProblemFeedbackVO proVO=this.findById(oid);
		
		// Formatting and re-parsing truncates the current time to a date with no time part.
		proVO.setCompletionDate(java.sql.Date.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));//日期

		proVO.setTaskStatus((short)1);//修改已完结状态
		//修改单据状态
		proVO.setOprStatus((short)2);
		
		BigDecimal evaluationRate=BigDecimal.ZERO;
		//设为已完结时重新计算整改完成率 根据检查名称找出所有问题反馈单据，看其taskStatus
		String hql="select ProblemFeedbackVO.oid,ProblemFeedbackVO.taskStatus from ProblemFeedbackVO ProblemFeedbackVO "+
					"where ProblemFeedbackVO.oid <>'"+proVO.getOid()+"' " +
					"and ProblemFeedbackVO.status=3 "+
					"and ProblemFeedbackVO.inspectionName='"+(proVO.getInspectionName()==null?"":proVO.getInspectionName().trim().replace("'", "''"))+"' ";
		List list=this.findByHQL(hql);
		if (CollectionUtils.isNotEmpty(list)) {
			// Both counts start with the current voucher included. With two others, one finished:
			// size 3, finishs 2, 2/3 gives 0.6667 at four places, times 100 gives 66.67, and
			// rounding to two places keeps 66.67.
			int size=list.size()+1;
			int finishs=1;
			String oids="";
			Iterator it=list.iterator();
			while (it.hasNext()) {
				Object[] obj=(Object[])it.next();
				String vooid=obj[0]==null?"":obj[0]+"";
				short taskStaus=obj[1]==null?-1:Short.valueOf(obj[1]+"");
				if(taskStaus==1) finishs++;
				oids+=vooid+",";
			}
			if(size>0)
			{
				evaluationRate=NumberUtils.div(NumberUtils.getBD(finishs), NumberUtils.getBD(size),4).multiply(new BigDecimal("100")); 
				evaluationRate=NumberUtils.round(evaluationRate, 2);
			}
			// The other vouchers get the new rate by direct SQL; the current voucher gets it
			// through the save below.
			String sql=" update tProblemFeedback set fevaluationRate="+evaluationRate+" where foid in "+StringUtils.commaStrToSqlInValue(oids);
			this.executeBySQL(sql, null);
		}else {
			// With no other voucher sharing the inspection name, the rate is 100.
			evaluationRate=new BigDecimal("100");
		}
		proVO.setEvaluationRate(evaluationRate);//没有其他单据时整改完成率为100%
		
		List paramList=new ArrayList();
		ServiceParam param=new ServiceParam();
		param.setParam(proVO);
		param.setParamType(IBfpValueObject.class);
		paramList.add(param);
		this.InvokeCtrlService("save", paramList);

		// Refreshes the cached list row so the grid shows the new status without requerying.
		this.getBfpActivityContext().updateItem("queryList", proVO);
		this.addInitData("returnValue", "true");
	}
	/**
	 * 查询主表
	 * @param oid
	 * @return
	 * @throws BfpException 
	 */
	public ProblemFeedbackVO findById(String oid) throws BfpException
	{
		// The findByPrimaryKey service takes the class code first and the oid second, so the order
		// of the two params matters.
		List plist1 = new ArrayList();
		ServiceParam p1 = new ServiceParam();
		p1.setParam(oid);
		p1.setParamType(String.class);

		ServiceParam p2 = new ServiceParam();
		ProblemFeedbackVO vo = new ProblemFeedbackVO();
		p2.setParam(vo.getMClassValueObjectCode());
		p2.setParamType(String.class);
		plist1.add(p2);
		plist1.add(p1);
		List bft = null;
		ProblemFeedbackVO mtt = (ProblemFeedbackVO) this.InvokeCtrlService("findByPrimaryKey", plist1);
		return mtt;
	}



	/**
	 * 问题反馈子模块中保存评论
	 * @throws BfpException
	 */
	public void saveComment() throws BfpException{
		// Saves a comment on the current feedback line, setting the user's staff member, the
		// current time, the comment text and the files string, and marks the header with oprStatus
		// 2.
		this.setUiEvent(true);
		String comment = this.getParameter("comment");
		String files = this.getParameter("files");
		ProblemFeedbackLineVO proLineVO = (ProblemFeedbackLineVO)this.getDetailValueObject();
		proLineVO.setEvaluationPerson(this.getUser().getStaff());
		String oid = "";
		String staffcode = this.getUser().getStaff().getCode();
		Date date = new Date();
		proLineVO.setEvaluationDate(new Timestamp(date.getTime()));
		proLineVO.setEvaluationContent(comment);
		proLineVO.setFiles(files);

		ProblemFeedbackVO proVO = (ProblemFeedbackVO)this.getValueObject();
		if(proVO!=null){
			oid = proVO.getOid();
		}
		proVO.setOprStatus((short)2);

		this.saveDetail(proLineVO);
		this.enrollOprValueObject(proVO);
		
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(proLineVO,IBfpValueObject.class));
		// The line is saved through the virtual line service, and the returned object replaces the
		// local one in the detail set by the second saveDetail.
		proLineVO=(ProblemFeedbackLineVO) getServiceInvoker().servcieInvoker("Virtual_ProblemFeedbackLine","save",paramList);
		
		saveDetail(proLineVO);

		String pingTiao = "0";
		String pingMan = "0";

        //设置 反馈内容
        if(proVO.getContentRemark()!=null){
        	// Clears a non-null content remark on the header to an empty string; a null remark is
        	// left null.
        	proVO.setContentRemark("");
        }
        if (proVO.getLine("problemFeedbackLine")!=null) {
            List<IDetailValueObject> detailTableData=new ArrayList<IDetailValueObject>();
            
			Collection<ProblemFeedbackLineVO> lines=proVO.getLine("problemFeedbackLine");
			Iterator<ProblemFeedbackLineVO> it=lines==null?null:lines.iterator();
			while (it!=null && it.hasNext()) {
				ProblemFeedbackLineVO detialVO = it.next();
				if(detialVO.getOprStatus()!=3){
					detailTableData.add(detialVO);
				}
			}
			// Sorted by index here, while problemFeedback sorts lines by create time.
			Collections.sort(detailTableData,new Comparator<IDetailValueObject>(){
	        	public int compare(IDetailValueObject o,IDetailValueObject o1) {
	        		if (o.getIndex()>o1.getIndex()) return 1;
	        		else if(o.getIndex()<o1.getIndex()) return -1;
	        		else return 0;
	        	}
	        });

	        pingTiao = String.valueOf(detailTableData.size());
            addInitData("detailTableData", detailTableData);
       	}
        pingMan = String.valueOf(proVO.getBrowseNumber());
        this.addInitData("pingTiao",pingTiao);
        this.addInitData("pingMan",pingMan);
		// Packs results for the page as "oid|lineCount|browseCount", for example "abc|2|5".
		this.addInitData("returnValue", proVO.getOid()+"|"+pingTiao+"|"+pingMan);
	}
	/**
	 * Adds one to the browse count, refreshes the cached list row, and persists the change through
	 * the problemFeed controller service with the voucher passed as ProblemFeedbackVO.
	 */
	private void releas(ProblemFeedbackVO nmvo) throws BfpException {
		//设置浏览人数

		nmvo.setBrowseNumber(nmvo.getBrowseNumber()+1);
		this.getBfpActivityContext().updateItem("queryList", nmvo);
		List paramList=new ArrayList();
		ServiceParam param=new ServiceParam();
		param.setParam(nmvo);
		param.setParamType(ProblemFeedbackVO.class);
		paramList.add(param);
		this.InvokeCtrlService("problemFeed", paramList);
	}
	 /**
	   * 重载showInformation方法，传递数据到页面
	   * @throws BfpException
	   */
	  public void showInformation() throws BfpException{
	    // After the base view setup, adds lines with oprStatus other than 3 sorted by index, their
	    // count, the browse count and the formatted release time. Unlike problemFeedback, it does
	    // not increase the browse count.
	    super.showInformation();
	    ProblemFeedbackVO nmvo = (ProblemFeedbackVO)this.getValueObject();
	    if(nmvo!=null){
			if(nmvo.getRectificationType()==3) this.addInitData("problemFeedbackModel", true);
			if (nmvo.getLine("problemFeedbackLine")!=null) {
				List detailTableData=new ArrayList();
				Collection lines=nmvo.getLine("problemFeedbackLine");
				Iterator it=lines==null?null:lines.iterator();
				while (it!=null && it.hasNext()) {
					IDetailValueObject detailVO = (IDetailValueObject) it.next();
					if(detailVO.getOprStatus()!=3) detailTableData.add(detailVO);
				}
				Collections.sort(detailTableData,new Comparator(){
		        	public int compare(Object o,Object o1) {
		        		if (((IDetailValueObject)o).getIndex()>((IDetailValueObject)o1).getIndex()) return 1;
		        		else if(((IDetailValueObject)o).getIndex()<((IDetailValueObject)o1).getIndex()) return -1;
		        		else return 0;
		        	}
		        });
				this.addInitData("pingTiao", String.valueOf(detailTableData.size()));
				this.addInitData("detailTableData", detailTableData);
			}else {
				this.addInitData("pingTiao", "0");
			}

	    	this.addInitData("pingMan", nmvo.getBrowseNumber());
			this.enrollOprValueObject(nmvo);
			Date published=null;
			if(nmvo.getReleaseDate()!=null){
				published = nmvo.getReleaseDate();
			}
	    	String date1 = "";
	    	if(published!=null){
				SimpleDateFormat sdf = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss");
				date1 = sdf.format(published);
	    	}
	    	// Empty person collections are replaced by null before the voucher is given to the
	    	// page.
	    	if(CollectionUtils.isEmpty(nmvo.getCcPerson())){//集合为空，设置成空
	    		nmvo.setCcPerson(null);
	    	}
	    	if(CollectionUtils.isEmpty(nmvo.getCheckPerson())){//集合为空，设置成空
	    		nmvo.setCheckPerson(null);
	    	}
	    	if(CollectionUtils.isEmpty(nmvo.getResponsePeople())){//集合为空，设置成空
	    		nmvo.setResponsePeople(null);
	    	}
	    	this.addInitData("published", date1);
	    	this.addInitData("oprValueObject", nmvo);
	    	this.addInitData("taskStatus", taskStatusCon.getName(nmvo.getTaskStatus()));
		}
		String audit=this.getParameter("audit");
		// The audit flag is set only when the parameter is exactly "true".
		if(audit!=null&&"true".equals(audit)) this.addInitData("audit", true);
	  }

	/**
	 * 问题反馈子模块中保存回复
	 * @throws BfpException
	 */
	public void saveReply() throws BfpException{
		// Adds one reply per staff member per feedback line. The oid parameter must hold at least
		// two comma-separated parts: the first is the parent line oid and the second is echoed
		// back in returnValue.
		this.setUiEvent(true);
		String content = this.getParameter("content");
		String oid = this.getParameter("oid");
		String[] deOid = oid.split(",");
		Date date = new Date();
		Timestamp nousedate = new Timestamp(date.getTime());

		List<ProblemFeedbackLineReplyVO> viewList = new ArrayList<ProblemFeedbackLineReplyVO>();
		BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		// Looks for an existing reply by this staff member to the same line; when one exists, no
		// row is inserted and the call still returns normally.
		String hql = "from ProblemFeedbackLineReplyVO where parent='"+deOid[0].replace("'", "''")+"' and replyPerson='"+this.getUser().getStaff().getOid() + "'";
  		viewList = dao.findByHQL(hql);
  		String counthql = "select count(foid) count from TProblemFeedbackLineReply";
  		List count = dao.findBySQL(counthql);
  		if(viewList==null||viewList.size()==0){
			String insertSql = "insert into TProblemFeedbackLineReply "+
			"(fid,fparent,foid,FREPLYTO,FCONTENT,FREPLYPERSON,fstatus,fcompanyoid,fcreatetime) "+
			"values(?,?,?,?,?,?,?,?,?);";
			// The new fid is the table's row count plus one, taken by stripping the first and last
			// characters from the count row's string form, so a row printed as [7] yields 8.
			// Reply-to and reply person are both the current staff oid, and status is 3.
			dao.executeBySQL(insertSql, new Object[]{Integer.parseInt(count.get(0).toString().substring(1, count.get(0).toString().length()-1))+1,deOid[0],
					ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())),this.getUser().getStaff().getOid(),content,this.getUser().getStaff().getOid(), 3,
					this.getCompany().getOid(),nousedate});
		}
  		this.addInitData("returnValue", deOid[1]);
 	}
  	/**
  	 * Builds "BFP" followed by the current time as yyyyMMddHHmmss, so calls within the same second
  	 * return the same value.
  	 */
  	public String getRefId() {
		Date date = new Date();
        SimpleDateFormat sd= new SimpleDateFormat("yyyyMMddHHmmss");
        String refid="BFP"+sd.format(date);
        return refid;
  	}
  	/**
  	 * HTML-escapes the five characters & < > " and '; null becomes an empty string. For example,
  	 * a<b becomes a&lt;b.
  	 */
  	private static String escapeHtml(String s) {
  		if (s == null) return "";
  		StringBuilder sb = new StringBuilder(s.length());
  		for (int i = 0; i < s.length(); i++) {
  			char c = s.charAt(i);
  			switch (c) {
  				case '&': sb.append("&amp;"); break;
  				case '<': sb.append("&lt;"); break;
  				case '>': sb.append("&gt;"); break;
  				case '"': sb.append("&quot;"); break;
  				case '\'': sb.append("&#39;"); break;
  				default: sb.append(c);
  			}
  		}
  		return sb.toString();
  	}
  	  /**
  	   * For the problemFeedbackLine property only, orders lines by evaluation date, skips lines
  	   * with oprStatus 3, numbers the rest from 1 in that order, and adds a status name and a
  	   * clickable task-status link to each line.
  	   */
  	  public void initialDetail() throws BfpException{
			super.initialDetail();
			Map param=this.getParameterMap();
			IHdVO hdVO = this.getParentValueObject();
			 if ("problemFeedbackLine".equals(this.getCurrentProperty())&&hdVO!=null&&hdVO.getLine("problemFeedbackLine")!=null) {
					 List detailTableData=new ArrayList();
					 Collection lines=hdVO.getLine("problemFeedbackLine");
					 List detailDataList=new ArrayList(lines);
						Collections.sort(detailDataList,new Comparator(){
				        	public int compare(Object o,Object o1) {
				        		ProblemFeedbackLineVO line0=(ProblemFeedbackLineVO)o;
				        		ProblemFeedbackLineVO line1=(ProblemFeedbackLineVO)o1;
				        		// Every line must have a non-null evaluationDate, or the
				        		// comparison throws.
				        		if (line0.getEvaluationDate().after(line1.getEvaluationDate())) return 1;
				        		else if(line0.getEvaluationDate().before(line1.getEvaluationDate())) return -1;
				        		else return 0;
				        	}
				        });
					Iterator it=detailDataList==null?null:detailDataList.iterator();
					int loop=1;
					while (it!=null && it.hasNext()) {
						ProblemFeedbackLineVO detailVO = (ProblemFeedbackLineVO) it.next();

						if(detailVO!=null&&detailVO.getOprStatus()!=3){
							if(detailVO.getFiles()!=null&&!"".equals(detailVO.getFiles())){
								String file="";
								String attachs[] = detailVO.getFiles().split(",");
								for (String attach:attachs) {
									String vs[] = attach.split(":");
									if (vs.length>1) {
										String filePath=vs[0];
										String fileName=vs[1];
										// Only entries whose path contains "attachment" become
										// thumbnails; if none qualify, files becomes an empty
										// string.
										if(filePath.indexOf("attachment")!=-1){
											file+="<div style=\"position: relative; padding: 0px; float: left; width: 100px; height: 100px; margin-right: 8px; margin-bottom: 4px;\">"
												+"<img onclick=\"imgLineContentClick();\" onerror=\"this.onerror='';this.src='images/zhanwei.png';\" src=\""+escapeHtml(filePath)+"\" style=\"width: 100px; height: 100px;margin:3px; cursor: pointer;\">"
												+"<span style=\"position:absolute; bottom:0;left:0;width:94px;padding:3px;background-color:rgb(0,0,0,0.5);color:#ffffff;font-size:12px;\">"+escapeHtml(fileName)+"</span>"
												+"</div>";
										}
									}
								}
								// Overwrites the line's files field with HTML in place, so the
								// line no longer holds the "realName:fileName" pairs that
								// handleStringAttachment parses.
								detailVO.setFiles(file);
							}
						}else continue;

						detailVO.setAddInfo("status", StatusCon.getName(detailVO.getStatus()));
				    	String taskStatusStr =taskStatusCon.getName(detailVO.getTaskStatus());
				    	// The line oid is written into the onclick call, which opens that line's
				    	// feedback detail.
				    	taskStatusStr = "<a href=\"javascript:void(0);\" onclick=\"showPatrolProblemFeedBackInfo('"+detailVO.getOid()+"');\" style=\"color:blue;text-decoration: underline;\">"+taskStatusStr+"</a>";
				    	detailVO.setAddInfo("taskStatus", taskStatusStr);


						detailVO.setIndex(loop++);
						detailTableData.add(detailVO);
					}

					// The indexes were given in ascending order above, so this sort keeps the
					// order already built.
					Collections.sort(detailTableData,new Comparator(){
			        	public int compare(Object o,Object o1) {
			        		if (((IDetailValueObject)o).getIndex()>((IDetailValueObject)o1).getIndex()) return 1;
			        		else if(((IDetailValueObject)o).getIndex()<((IDetailValueObject)o1).getIndex()) return -1;
			        		else return 0;
			        	}
			        });
					this.addInitData("detailTableData", detailTableData);
			 }
	  }

	  /**
	   * For a header with oprStatus 0 and the ProblemFeedbackLine detail class, rebuilds the
	   * columns: status first, then index, person, date, a task-status column after the date,
	   * content and files, in the base list's order, with renamed headings and set widths. Other
	   * base columns are dropped, and a null base list gives an empty list.
	   */
	  public List getDetailTableList() {
		    MClass mClass = this.getDetailMClass();
			ProblemFeedbackVO feedbackVO=(ProblemFeedbackVO)this.getValueObject();
			if(feedbackVO!=null&&feedbackVO.getOprStatus()==0&& mClass != null&& "ProblemFeedbackLine".equals(mClass.getCode())){
			    List list = super.getDetailTableList();
			    List titleList = new ArrayList();
			    	if(list!=null){
			    	   TableTitle tt = new TableTitle();
			    	   tt.setName("addInfo.status");
			    	   tt.setDisplay("状态");
			    	   tt.setWidth(40);
			    	   titleList.add(tt);
			    	   for(Iterator tts=list.iterator();tts.hasNext();){
			    		    tt = (TableTitle)tts.next();
						    String name = tt.getName();
						    if("index".equals(name)){
						    	titleList.add(tt);
						    }else if("evaluationPerson".equals(name)){
						    	tt.setDisplay("反馈人");
						    	tt.setWidth(100);
						    	titleList.add(tt);
						    }else if("evaluationDate".equals(name)){
						    	tt.setDisplay("反馈时间");
						    	tt.setWidth(150);
						    	titleList.add(tt);

						   	    tt = new TableTitle();
					    	    tt.setName("addInfo.taskStatus");
					    	    tt.setDisplay("任务状态");
					    	    tt.setWidth(70);
					    	    titleList.add(tt);
						    }else if("evaluationContent".equals(name)){
						    	tt.setDisplay("反馈内容");
						    	tt.setWidth(300);
						    	titleList.add(tt);
						    }else if("files".equals(name)){
						    	tt.setDisplay("图片附件");
						    	tt.setWidth(780);
						    	titleList.add(tt);
						    }
			    	   }
			        }
			    return titleList;
		  }
		 return super.getDetailTableList();
	 }
	  /**
	   * 重写BfpQueryMain方法，按节点区分检查任务与问题反馈的数据
	   * @return
	   */
	  BfpQueryMain queryMain=null;
	  @Override
	public IBfpQueryMain getQueryMain() {
		  if (queryMain==null) {
			  queryMain=new BfpQueryMain(){
					// Works on copies of the query scheme and params, so the customWhere filter
					// does not change the shared scheme.
					public List getQueryDataList(MQueryData mQueryData) throws BfpException{
						MQueryScheme ms=null;
						Set mdp=null;
						try {
							ms = (MQueryScheme)mQueryData.getMQueryScheme().clone();
							mdp=new HashSet(mQueryData.getMQueryDataParams());
						} catch (CloneNotSupportedException e) {
							e.printStackTrace();
						}
				        Iterator iter=null;
				        if(ms!=null) iter = ms.getMQueryConditionList() == null ? null : ms.getMQueryConditionList().iterator();
						String nodeCode = super.getNodeCode();
						MQueryScheme scheme=this.getMActivity().getMQueryScheme();
						if(scheme==null){
						  List list = ProblemFeedbackMain.this.getQueryMain().getQuerySchemeList();
						  scheme=(MQueryScheme)list.get(0);
						}
						String customWhere="";
						if(scheme!=null ){
							// Inspection-task nodes list only rectificationType 1; every other
							// node lists all records except type 1.
							if(nodeCode!=null && !"".equals(nodeCode) && nodeCode.indexOf("TaskExecuteCheck")!=-1){
								customWhere+=" and ProblemFeedbackVO.rectificationType=1";
							}else{
								customWhere+=" and ProblemFeedbackVO.rectificationType<>1";
							}
						}
						ms.setValue("customWhere", customWhere);
						mQueryData.setMQueryScheme(ms);
						mQueryData.setMQueryDataParams(mdp);
						return super.getQueryDataList(mQueryData);
					}
					// Moves the condition node whose value is the project label to the front of
					// the list, keeping the order of the other nodes.
					public List getConditionList(MQueryScheme mScheme) throws BfpException{
						List list=super.getConditionList(mScheme);
						Node nodeProject=(Node)CollectionUtils.fetchFirst(list, "value.equals('项目')");
						if(nodeProject!=null){
							list.remove(nodeProject);
							list.add(0,nodeProject);
						}
						return list;
					}
				};
			}
		return queryMain;
	}
	/**
	 * 问题反馈，报告下载
	 */
	protected List getCurrentMActionList(MUI mui, String property){
		List actionList= super.getCurrentMActionList(mui, property);
		 if(mui==null&&!CollectionUtils.contains(actionList,"'report_download'.equals(maction.code)")){
			 MActivityAction action;MAction mAction;
			 action=new MActivityAction();
			 mAction=new MAction();
			 mAction.setCode("problemFeedback");
			 mAction.setName("问题反馈");
			 action.setMAction(mAction);
			 action.setPermission(true);
			 if(actionList.isEmpty()) actionList.add(action);
			 else  actionList.add(actionList.size()-1, action);

			 action=new MActivityAction();
			 mAction=new MAction();
			 mAction.setCode("report_download");
			 mAction.setName("生成报告");
			 action.setMAction(mAction);
			 action.setPermission(true);
			 if(actionList.isEmpty()) actionList.add(action);
			 else  actionList.add(actionList.size()-1, action);
		 }
		return actionList;
	}
	 /**
	  * 报告下载
	  * @throws BfpException
	  */
	 public void reportDownLoad() throws BfpException{
		// Fills the fixed Word template under the host's transferFiles directory with the map from
		// getReportData.
		String fileFullName=ServiceContext._singleton().getHostRealPath()+"transferFiles/ProblemFeedback_report.docx";
		File file = new File(fileFullName);
		PrtModelUtils pu=new PrtModelUtils(this);
		Object data=getReportData();
		pu.replaceFileContext(file, "docx",data , "word",true);
		this.setAjaxEvent(true);
	 }

	/**
	 * Turns the oid parameter "a,b" into the IN list ('a','b') and reads active (status 2 or 3)
	 * vouchers, ordered by project code then voucher number. Rows are grouped by project name in
	 * that order, with an empty name for vouchers without a project.
	 */
	private Object getReportData() throws BfpException {
		 String oids=this.getParameter("oid");
		 //获取数据
		 String sql="select isnull(p.fName,''),isnull(vo.fpictureAttachment,''),isnull(vo.fcontentRemark,'') from "+
		 		"TProblemFeedback vo left join TProject p on p.fOid=vo.fProject where vo.fstatus in(2,3) and vo.fOid in('"+oids.replace("'", "''").replace(",", "','")+"') "+
		 		"order by p.fCode,vo.fvoucherID ";
		 List rs=this.findBySQL(sql);
		 Map datas=new LinkedHashMap();
		 for(int i=0;i<rs.size();i++){
			 List row=(List)rs.get(i);
			 String project=(String)row.get(0);
			 List list=(List)datas.get(project);
			 if (list==null) {
				 list=new ArrayList();
				 datas.put(project, list);
			 }
			 list.add(row);
		 }

		 Map m=new HashMap();
		 // The voucher number, content and opinion fields are placeholder text for the user to
		 // fill in; department uses the staff member's department name when there is one.
		 m.put("voucherID", "【"+DateTime.year()+"】[请填写巡检编号]");
		 m.put("content", "[请填写请示内容]");
		 m.put("opinion", "[请填写巡检意见]");
		 StaffVO staff=this.getUser().getStaff();
		 m.put("department", staff!=null&&staff.getDepartment()!=null?staff.getDepartment().getName():"[请填写巡检部门]");
		 m.put("voucherDate",DateTime.today("yyyy年MM月dd日"));

		 List projects=new ArrayList();
		 m.put("projects", projects);
		 String file_name=DateTime.today("yyyy年MM月dd日")+"-巡检报告";
		 m.put("file_name",file_name);

		 int i=0;
		 Iterator it=datas.keySet().iterator();
		 while (it.hasNext()) {
			 String projectName=(String)it.next();
			 Map project=new HashMap();
			 projects.add(project);
			 project.put("index", i);
			 // Projects are indexed from 0, but their heading numeral comes from
			 // NumberUtils.intToHanSmall(i+1), so the first project shows numeral 1.
			 project.put("name", "（"+NumberUtils.intToHanSmall(i+1)+"）"+projectName);

			 List problems=new ArrayList();
			 project.put("problems", problems);
			 List list=(List)datas.get(projectName);
			 for(int j=0;list!=null && j<list.size();j++){
				 List row=(List)list.get(j);
				 String images=(String)row.get(1);
				 String content=(String)row.get(2);
				 Map problem=new HashMap();
				 problems.add(problem);
				 // Problems are indexed from 0 within each project and carry the raw
				 // picture-attachment and content-remark columns.
				 problem.put("index", j);
				 problem.put("images", images);
				 problem.put("problem", content);
			 }
			 i++;
		 }
		return m;
	}
	 /**
	  * 导出模板文件
	  * @throws BfpException
	  */

	 public void exportTemplateFile() throws BfpException{
		 // The grid value "rowtrue" selects a fixed import template file; any other value uses the
		 // base export.
		 if("rowtrue".equals(this.getParameter("grid"))){//导出“工程巡检”模板
			 this.addInitData("exportFilePath", "工程巡检导入.xls");
		 } else {
			super.exportTemplateFile();
		 }
	 }


	 public void exportToExcelFile() throws BfpException{
		 super.exportToExcelFile();
	 }

	@Override
	public Map<String, String[]> getExcelExceptMap() {
		return super.getExcelExceptMap();
	}

	/**
	 * Returns a new single-entry map from the class code ProblemFeedback to sixteen property
	 * names, in the order given.
	 */
	public Map<String,String[]> getExcelIncludeMap(){
		String[] except=new String[] {"company", "project", "inspectionStartDate","inspectionEndDate",
										"inspectionName", "inspectionType", "taskName","checkPerson",
										"responsePeople","releasePerson", "department", "planEndDate",
										"rectificationUnit", "contactNumber", "contactPerson", "contentRemark"
										};
		Map map=new HashMap();
		map.put("ProblemFeedback",except);
		return map;
	}

	 public void importDataFromExcel(){
		 super.importDataFromExcel();
	 }

	public void exportToExcel(String mClassCode, String mClassName,
			String sheetName, List<TableTitle> tableTitles, Collection datas)
			throws BfpException {
		super.exportToExcel(mClassCode, mClassName, sheetName, tableTitles, datas);
	}

	public void exportToExcelAll(MClass mClass, Collection datas) throws BfpException {
		super.exportToExcelAll(mClass, datas);
	}


	/**
	 * 取得jqgrid需要的model数据，子类需要重写这个方法
	 * @param params
	 * @return
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException{
		// The property in the params object wins over the request parameter; when neither gives
		// one, the main grid loads 200 rows per page.
		String property=this.getParameter("property");
		property = StringUtils.isEmpty(params.optString("property"))?property:params.getString("property");
		if(StringUtils.isEmpty(property)){
			params.put("pageSize", 200);
		}
		return super.getJqGridModel(params);
	}

	@Override
	public void initial() throws BfpException {
		try {
			MQueryScheme scheme=this.getMActivity().getMQueryScheme();
			if(scheme==null){
			  List list = ProblemFeedbackMain.this.getQueryMain().getQuerySchemeList();
			  scheme=(MQueryScheme)list.get(0);
			}
			if(!"ProblemFeedbackQuery".equals(scheme.getCode())) {
				super.initial();
				return;
			}
			scheme=(MQueryScheme)scheme.clone();
			//在现有的查询条件信息上，修改
			List cs = scheme.getMQueryConditionList();
			cs = cs == null?new ArrayList():cs;
			scheme.setMQueryConditionList(cs);

			//关键字查询条件
			MQueryCondition conditionTel = new CustomCondition(){
				// Matches the keyword against five fields, with * as a wildcard and single quotes
				// doubled. For example, "A*1" gives like '%A%1%'. An empty value or "-1" gives
				// 1=1.
				public String getWhere(String value) {
					StringBuilder where = new StringBuilder();
					if(!StringUtils.isEmpty(value)&&!"-1".equals(value)){
						if(value.contains("*")) value=value.replaceAll("\\*", "%");
						value=value.replace("'", "''");
						where.append(" ((ProblemFeedbackVO.voucherID like '%")
		            	  .append(value).append("%') ")
		            	  .append("or (ProblemFeedbackVO.inspectionName like '%")
		            	  .append(value).append("%')  ")
		            	  .append("or (ProblemFeedbackVO.taskName like '%")
		            	  .append(value).append("%')  ")
		            	  .append("or (ProblemFeedbackVO.inspectionType.name like '%")
		            	  .append(value).append("%')  ")
		            	  .append("or (ProblemFeedbackVO.evaluationContent like '%")
		            	  .append(value).append("%') )");
	                }else{
	                	where.append(" 1=1 ");
	                }
					return where.toString();
				}
				
				public String getFrom(String value) {
					return null;
				}

				public String getHTML() {
					StringBuffer sb = new StringBuffer();
					sb.append("<input class=\"text\" type=\"text\" value=\"\" name=\"keywordName\">");
					return sb.toString();
				}
			};

			conditionTel.setOid("keywordName");
			conditionTel.setLabel("关键字");
			conditionTel.setPropertyPath("keywordName");
			conditionTel.setDisplay(true);
			conditionTel.setOperatorType((short) 8);
			conditionTel.setExpression(-1);
			conditionTel.setMProperty(new MProperty());
			conditionTel.setSeqNum((short)2);
			// Inserts at position 3, so the scheme must already hold at least three conditions; an
			// equal condition that is already present is not added again.
			if(!cs.contains(conditionTel)) cs.add(3, conditionTel);

			MQueryCondition conditionProject=(MQueryCondition)CollectionUtils.fetchFirst(cs, "propertyPath.equals('project')");
			if(conditionProject!=null) conditionProject.setSeqNum((short)0);//修改项目

			// Sorting by seqNum puts the project condition (0) first and the keyword condition (2)
			// after it.
			CollectionUtils.sort(cs, "seqNum");


			this.getMClass();
			this.getQueryMain().getCurrentScheme();

			this.getMActivity().setMQueryScheme(scheme);

			//重新更新方案
			this.getQueryMain().setCurrentScheme(scheme);
			List list = (List)this.getBfpActivityContext().get("querySchemaList");
			if(list!=null){
				int i=0;
				// Replaces an equal scheme in the context list at the same position; if none
				// matches, i ends at the list size and the scheme is appended.
				for (Iterator<MQueryScheme> it = list.iterator(); it.hasNext();) {
					MQueryScheme qs = it.next();
					if(qs.equals(scheme)){
						it.remove();
						break;
					}
					i++;
				}
				list.add(i,scheme);
			}
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		Page page = new Page();
		page.setPageSize(200); //每页条数
		getBfpActivityContext().put("queryPage", page);
		super.initial();
    }

	@Override
	public void initialData() throws BfpException {
		super.initialData();
	}
}
