/*
 * Drives the maintenance screen for a patrol problem feedback voucher that belongs to a problem
 * feedback parent. A "backoid" request parameter ties the session to one parent once initial() has
 * stored it in the activity context. That value then changes three things: the initial result
 * page, the list query, which is limited to that parent's children, and create(), which attaches
 * the new voucher to the parent. onExecute() copies the parent's fields into the voucher's addInfo
 * map. It also publishes a sibling-feedback table, made of column titles and rows, to the activity
 * context; image attachments in that table are rendered as HTML thumbnails. Before initial() has
 * run, every backoid lookup yields "" and the code acts as if there were no parent.
 */
package org.evlaren.officesystem.businesssyn.main;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.evlaren.common.constant.StatusCon;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.DateUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.officesystem.businesssyn.vo.PatrolProblemFeedBackVO;
import org.evlaren.officesystem.businesssyn.vo.ProblemFeedbackLineVO;
import org.evlaren.officesystem.businesssyn.vo.ProblemFeedbackVO;
import org.evlaren.officesystem.constant.taskStatusCon;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.HdVoucherMain;

/**
 * 巡检反馈单维护
 */
public class PatrolProblemFeedBackMain extends HdVoucherMain implements
		IPatrolProblemFeedBackMain {

	/**
	 * Both detail getters return the same property, so the displayed and the edited detail rows
	 * come from one collection.
	 */
	public String getDetailProperty() {
		return "patrolProblemFeedBackLine";
	}
	
	public String getEditDetailProperty() {
		return "patrolProblemFeedBackLine";
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	@Override
	public String getExecActionResult(MAction action) {
		// Maps action codes to result names. For "initial", a non-empty backoid such as "A1" gives
		// PatrolProblemFeedBackheaderlist, while a missing or empty one falls through to the base
		// class.
		if(action.getCode().equals("showInformation")){
			return "showInformation";
		}
		if(action.getCode().equals("changeParent")){
			return "mntInput";
		}
		if(action.getCode().equals("initial")){
			// A missing context key becomes "", so StringUtils.isNotEmpty is the only test needed
			// below.
			String backoid = getBfpActivityContext().get("backoid") == null?"":(String)getBfpActivityContext().get("backoid");
			if(StringUtils.isNotEmpty(backoid)){
				return "PatrolProblemFeedBackheaderlist";
			}
			return super.getExecActionResult(action);
		}
		return super.getExecActionResult(action);
	}
	
	@Override
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		// Runs only when oprValueObject was put into init data; create(), modify() and
		// changeParent() in this class do that.
		if(this.hasInitData("oprValueObject")){
			PatrolProblemFeedBackVO vo = (PatrolProblemFeedBackVO) this.getValueObject();
			boolean problemFeedback = false;
			String backoid = getBfpActivityContext().get("backoid") == null?"":(String)getBfpActivityContext().get("backoid");
			if(StringUtils.isNotEmpty(backoid)){
				problemFeedback = true;
			}
			// Tells the page whether it was opened under a specific parent.
			this.addInitData("problemFeedback", problemFeedback);
			List problemFeedbackLineData = null;
			// The parent's header fields are copied under "p"-prefixed addInfo keys. The task
			// status is stored as its name from taskStatusCon, not as its code.
			if(vo.getParent()!=null){
				ProblemFeedbackVO parent = vo.getParent();
				vo.setAddInfo("prectificationType", parent.getRectificationType());
				vo.setAddInfo("pinspectionStartDate", parent.getInspectionStartDate());
				vo.setAddInfo("pinspectionEndDate", parent.getInspectionEndDate());
				vo.setAddInfo("poid", parent.getOid());
				vo.setAddInfo("pvoucherID", parent.getVoucherID());
				vo.setAddInfo("ptaskName", parent.getTaskName());
				vo.setAddInfo("pinspectionName", parent.getInspectionName());
				vo.setAddInfo("pinspectionType", parent.getInspectionType());
				vo.setAddInfo("pplanEndDate", parent.getPlanEndDate());
				vo.setAddInfo("ptaskStatus", taskStatusCon.getName(parent.getTaskStatus()));
				vo.setAddInfo("prectificationUnit", parent.getRectificationUnit());
				vo.setAddInfo("pcontactPerson", parent.getContactPerson());
				vo.setAddInfo("pcontactNumber", parent.getContactNumber());
				vo.setAddInfo("pcheckPerson", parent.getCheckPerson());
				vo.setAddInfo("presponsePeople", parent.getResponsePeople());
				vo.setAddInfo("pccPerson", parent.getCcPerson());
				vo.setAddInfo("preleasePerson", parent.getReleasePerson());
				vo.setAddInfo("pdepartment", parent.getDepartment());
				vo.setAddInfo("preleaseDate", parent.getReleaseDate());
				vo.setAddInfo("pcontentRemark", parent.getContentRemark());
				vo.setAddInfo("ppictureAttachment", parent.getPictureAttachment());
				this.addInitData("taskStatusStr", taskStatusCon.getName(parent.getTaskStatus()));
				if(CollectionUtils.isNotEmpty(parent.getProblemFeedbackLine())){
					problemFeedbackLineData = new ArrayList();
					for (Iterator it =parent.getProblemFeedbackLine().iterator();it.hasNext();){
						ProblemFeedbackLineVO line = (ProblemFeedbackLineVO) it.next();
						// Skips null lines, lines with oprStatus 3 and the current voucher itself.
						// While the current voucher has no oid yet, as on a fresh create, no
						// sibling passes this test and the table stays empty.
						if(line !=null && line.getOprStatus() != 3 && StringUtils.isNotEmpty(vo.getOid()) && !vo.getOid().equals(line.getOid())){
							// Each sibling is reloaded by oid as a full PatrolProblemFeedBackVO,
							// so its status, date and task status can be turned into display
							// strings.
							PatrolProblemFeedBackVO l = (PatrolProblemFeedBackVO)this.findByPrimaryKey("PatrolProblemFeedBackVO", line.getOid());
							l.setAddInfo("status", StatusCon.getName(l.getStatus()));
							String evaluationDate = "";
							if(l.getEvaluationDate()!=null){
								evaluationDate = DateUtils.formatMin(l.getEvaluationDate());
							}
							l.setAddInfo("evaluationDate",evaluationDate );
							l.setAddInfo("taskStatus", taskStatusCon.getName(l.getTaskStatus()));
							// files holds comma-separated "path:name" entries. An entry without a
							// colon is dropped, only the first two colon parts are used, and only
							// paths containing "attachment" become thumbnails. For example,
							// "attachment/a.png:a.png,x" yields a single div.
							if(l.getFiles()!=null && !"".equals(l.getFiles())){
								String file = "";
								String[] attachs = l.getFiles().split(",");
								for (String attach : attachs) {
									String[] vs = attach.split(":");
									if(vs.length > 1){
										// Both parts are escaped before being placed inside the
										// src attribute and the caption span.
										String filePath = escapeHtml(vs[0]);
										String fileName = escapeHtml(vs[1]);
										if(filePath.indexOf("attachment") != -1){
											file += "<div style=\"position: relative; padding: 0px; float: left; width: 100px; height: 100px; margin-right: 8px; margin-bottom: 4px;\">" +
										"<img onclick=\"imgLineContentClick();\" onerror=\"this.onerror='';this.src='images/zhanwei.png';\" src=\""+filePath+"\" " +
											"style=\"width: 100px; height: 100px;margin:3px; cursor: pointer;\"><span style=\"position:absolute;" +
											" bottom:0;left:0;width:94px;padding:3px;background-color:rgb(0,0,0,0.5);color:#ffffff;font-size:12px;\">"+fileName+"</span></div>";
										}
									}
										
								}
								// Overwrites files on the reloaded object with the HTML, so the
								// "files" column shows thumbnails rather than the raw list.
								l.setFiles(file);
							}
							problemFeedbackLineData.add(l);
						}
					}
					
					// Rows are ordered on the evaluationDate property before they are published.
					CollectionUtils.sort(problemFeedbackLineData, "evaluationDate", true);
				}
			}
			
			// Column names refer to row properties; the addInfo.* columns point at the formatted
			// strings set in the loop above. The first column carries the row oid and is hidden.
			List titleList = new ArrayList();
	        TableTitle tt = new TableTitle();
	        tt.setName("primary_oid");
	        tt.setDisplay("hidden");
	        titleList.add(tt);
	        
	        tt = new TableTitle();
	        tt.setName("addInfo.status");
	        tt.setDisplay("状态");
	        tt.setWidth(50);
	        titleList.add(tt);
	        
	        tt = new TableTitle();
	        tt.setName("evaluationPerson");
	        tt.setDisplay("反馈人");
	        tt.setWidth(80);
	        titleList.add(tt);
	        
	        tt = new TableTitle();
	        tt.setName("addInfo.evaluationDate");
	        tt.setDisplay("反馈时间");
	        tt.setWidth(150);
	        titleList.add(tt);
	         
	        tt = new TableTitle();
	        tt.setName("addInfo.taskStatus");
	        tt.setDisplay("反馈状态");
	        tt.setWidth(60);
	        titleList.add(tt);
	        
	        tt = new TableTitle();
	        tt.setName("evaluationContent");
	        tt.setDisplay("反馈内容");
	        tt.setWidth(260);
	        titleList.add(tt);
	        
	        tt = new TableTitle();
	        tt.setName("files");
	        tt.setDisplay("图片附件");
	        tt.setWidth(300);
	        titleList.add(tt);
	        
	        getBfpActivityContext().put("problemFeedbackLineTitle", titleList);
	        // Stays null when the voucher has no parent or the parent has no feedback lines.
	        getBfpActivityContext().put("problemFeedbackLineData", problemFeedbackLineData);
		}
	}
	
	/**
	 * Escapes the five HTML-significant characters, for example a"b becomes a&quot;b. Every other
	 * character passes through unchanged. The argument must not be null.
	 */
	private static String escapeHtml(String s) {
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
	
	@Override
	public void initial() throws BfpException {
		String backoid = getParameter("backoid");
		// Saved on every initial() call, so a request without backoid puts null and clears any
		// earlier parent.
		getBfpActivityContext().put("backoid", backoid);
		super.initial();
	}
	
	/**
	 * Built lazily on the first getQueryMain() call and reused for the lifetime of this instance.
	 */
	BfpQueryMain queryMain = null;
    public IBfpQueryMain getQueryMain(){
        if(queryMain == null){
            queryMain = new BfpQueryMain(){
                public List getQueryDataList(MQueryData mQueryData)throws BfpException{
                	MQueryScheme ms = null;
                    Set mdp = null;
                    try {
                         // customWhere is edited on a clone; the clone then replaces the original
                         // scheme in mQueryData, and the original object itself is left
                         // unmodified.
                         MQueryScheme m = mQueryData.getMQueryScheme();
                         ms = (MQueryScheme)m.clone();
                         mdp = new HashSet(mQueryData.getMQueryDataParams());
                    } catch (CloneNotSupportedException e) {
                         e.printStackTrace();
                    }
                    Iterator iter = null;
                    if(ms != null ) {
                    	iter = ms.getMQueryConditionList() == null ? null : ms.getMQueryConditionList().iterator();
                    }
	                String customWhere = ms.getValue("customWhere") == null?"":(String)ms.getValue("customWhere");
	                String backoid = getBfpActivityContext().get("backoid") == null?"":(String)getBfpActivityContext().get("backoid");
	        		if(StringUtils.isNotEmpty(backoid)){
	        			// Single quotes are doubled inside the literal, so backoid O'1 becomes
	        			// 'O''1' in the HQL.
	        			customWhere += " and PatrolProblemFeedBackVO.parent.oid ='"+backoid.replace("'", "''")+"' ";
	        		}
	        		// The combined filter is stored as customWhere_page and also read back below.
	        		getBfpActivityContext().put("customWhere_page", customWhere);
	        		ms.setValue("customWhere", customWhere);
        			String property = getParameter("property");
        			// When the grid for this property has no jqGridInitial_ marker, customWhere is
        			// taken from customWhere_page.
        			if(getBfpActivityContext().get("jqGridInitial_" + property) == null){
        				ms.setValue("customWhere", getBfpActivityContext().get("customWhere_page"));
        			}
	        		ms.getMQueryConditionList();
                    mQueryData.setMQueryScheme(ms);
                    mQueryData.setMQueryDataParams(mdp);
        			return super.getQueryDataList(mQueryData);
                }
            };
        }
        return queryMain;
    }
	
	@Override
	public void create() throws BfpException {
		super.create();
        PatrolProblemFeedBackVO vo = (PatrolProblemFeedBackVO) this.getValueObject();
        String backoid = getBfpActivityContext().get("backoid") == null?"":(String)getBfpActivityContext().get("backoid");
		// With a parent selected, the new voucher gets that parent plus its company and task
		// status, overriding the default task status 2 set in createNewValueObject().
		if(StringUtils.isNotEmpty(backoid)){
			ProblemFeedbackVO parent = (ProblemFeedbackVO) this.findByPrimaryKey(
					new ProblemFeedbackVO().getMClassValueObjectCode(), backoid);
			vo.setParent(parent);
         	vo.setCompany(parent.getCompany());
         	vo.setTaskStatus(parent.getTaskStatus());
		}
        // Registering the object as oprValueObject is what makes onExecute() build the parent info
        // and sibling table.
        this.enrollOprValueObject(vo);
        this.addInitData("oprValueObject",vo);
	}
	
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		PatrolProblemFeedBackVO vo = (PatrolProblemFeedBackVO)super.createNewValueObject();
		// Defaults for a new feedback: now as the evaluation time, and the current user's staff as
		// both evaluator and gestor.
		vo.setEvaluationDate(new Timestamp(new Date().getTime()));
		vo.setEvaluationPerson(this.getUser().getStaff());
		vo.setTaskStatus((short) 2);
		vo.setGestor(this.getUser().getStaff());
		// Formatting to yyyy-MM-dd and parsing back drops the time, so 14:30 on a given day
		// becomes that day at 00:00.
		vo.setVoucherDate(java.sql.Date.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
		return vo;
	}
	
	/**
	 * 改变巡检任务
	 */
    public void  changeParent()throws BfpException{
	    // After parseModeal(), the current value object is re-registered and the edit UI rebuilt.
	    // getExecActionResult then sends the "changeParent" action to mntInput.
	    this.parseModeal();
        PatrolProblemFeedBackVO vo = (PatrolProblemFeedBackVO) this.getValueObject();
        this.enrollOprValueObject(vo);
        this.addInitData("oprValueObject",vo);
        this.initEditUI();
    }
	
	@Override
	public void modify() throws BfpException {
		super.modify();
        PatrolProblemFeedBackVO vo = (PatrolProblemFeedBackVO) this.getValueObject();
        // Same registration as in create(), so onExecute() fills the parent and sibling data for
        // the edited voucher.
        this.enrollOprValueObject(vo);
        this.addInitData("oprValueObject",vo);
	}

	@Override
	public void showInformation() throws BfpException {
		super.showInformation();
	}
	
    public void setQeruySchemeParam()throws BfpException{
    	super.setQeruySchemeParam();
    	String component=this.getParameter("component");	
    	// Only the "parent" prompt is narrowed, to problem feedbacks with rectificationType above
    	// 0 and status 3. A null or other component keeps the base behaviour.
    	if(!StringUtils.isEmpty(component) && component.equals("parent")){
    		this.setUiEvent(true);
    		this.getBfpActivityContext().put("promptParamCustomWhere", " and ProblemFeedbackVO.rectificationType >0 and ProblemFeedbackVO.status=3 ");
    		this.addInitData("returnValue", "true");
    	}		
    } 
    	
	/**
	 * save, tempSave and remove only delegate to the base class.
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		return super.save(bfpValueObject);
	}
	
	@Override
	public IBfpValueObject tempSave(IBfpValueObject bfpValueObject)
			throws BfpException {
		return super.tempSave(bfpValueObject);
	}
	
	@Override
	public void remove(IBfpValueObject bfpValueObject) throws BfpException {
		super.remove(bfpValueObject);
	}
}
