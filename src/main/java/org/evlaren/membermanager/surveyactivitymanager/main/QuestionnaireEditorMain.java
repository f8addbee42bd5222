/*
 * Builds and reads back a jqGrid where per-option counts and rates are entered against a chosen
 * questionnaire. getJqGridJsonData flattens the questionnaire into rows: one row per answer option
 * plus a "合计" total row for each question, all tagged with a base-36 group id from genStruID.
 * parseJqGridDatas takes the posted rows, regroups them by that same "title" id, and turns them
 * into editor lines with nested answer lines. getTableMUIItem replaces the grid's columns with
 * those from getJqGridCustomTitles. The zero-width columns among them carry the keys that the
 * parse step reads back.
 */
package org.evlaren.membermanager.surveyactivitymanager.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.membermanager.surveyactivitymanager.vo.QuestionnaireAnswerLineVO;
import org.evlaren.membermanager.surveyactivitymanager.vo.QuestionnaireAnswerVO;
import org.evlaren.membermanager.surveyactivitymanager.vo.QuestionnaireEditorLineVO;
import org.evlaren.membermanager.surveyactivitymanager.vo.QuestionnaireEditorVO;
import org.evlaren.membermanager.surveyactivitymanager.vo.QuestionnaireLineVO;
import org.evlaren.membermanager.surveyactivitymanager.vo.QuestionnaireVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.web.utils.Page;

public class QuestionnaireEditorMain extends PHdVoucherMain implements IQuestionnaireEditorMain{
	/**
	 * The grid detail and the edited detail share the same property name, so both parse and render
	 * go through the "questionnaireEditorLine" branches below.
	 */
	public String getDetailProperty(){
		return "questionnaireEditorLine";
	}
	
	public String getEditDetailProperty(){
		return "questionnaireEditorLine";
	}
	
	@Override
	public String getExecActionResult(MAction action) {
		// Only these two action codes get custom results; every other code falls through to the
		// base mapping.
		if("changeQuestionnaire".equals(action.getCode())){
			return "mntInput";
		}
		if(action.getCode().equals("showInformation")){
			return "showInformation";
		}
		return super.getExecActionResult(action);
	}
	
	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException{
		// A new voucher defaults both the gestor and the response person to the current user's
		// staff record.
		QuestionnaireEditorVO vo=(QuestionnaireEditorVO)super.createNewValueObject();
		vo.setGestor(getUser().getStaff());
		vo.setResponsePerson(getUser().getStaff());
		return vo;
	}
	
	
	@Override
	public void saveDetail(IDetailValueObject detailValueObject) throws BfpException {
		super.saveDetail(detailValueObject);
	}
	
	@Override
	public void modify() throws BfpException{
		// Before delegating to the base modify, every existing editor line and each of its answer
		// lines is set to oprStatus 3; status 1 is what parseJqGridDatas gives freshly built
		// lines.
		QuestionnaireEditorVO vo=(QuestionnaireEditorVO)getValueObject();
		
		if(vo.getQuestionnaireEditorLine()!=null){
			Iterator it = vo.getQuestionnaireEditorLine().iterator();
			while(it.hasNext()){
				QuestionnaireEditorLineVO line=(QuestionnaireEditorLineVO)it.next();
				Collection ans=line.getQuestionnaireAnswerLine();
				if(ans!=null){
					Iterator its = ans.iterator();
					while(its.hasNext()){
						QuestionnaireAnswerLineVO an=(QuestionnaireAnswerLineVO)its.next();
						an.setOprStatus((short) 3);
					}
				}
				line.setOprStatus((short) 3);
			}
		}
		super.modify();
	}
	
	
	@Override
	protected void parseJqGridDatas(String tblProperty) throws BfpException {
		QuestionnaireEditorVO vo = (QuestionnaireEditorVO) getValueObject();

		if (vo == null)
			return;
		// The last dot-separated segment picks the branch, e.g. "x.questionnaireEditorLine" yields
		// "questionnaireEditorLine".
		String[] propertys = StringUtils.split(tblProperty, ".");
		String currentProperty = propertys == null ?
				null : propertys[propertys.length - 1];
		
		if("questionnaireEditorLine".equals(currentProperty)){
			// An empty or missing post returns without touching the value object's lines and
			// without calling the base parser.
			String JsonDataSrc=getParameter("JsonDataSrc_" + currentProperty);
			if (StringUtils.isEmpty(JsonDataSrc))
				return;
			
			try{
				JSONArray ja=JSONArray.fromObject(JsonDataSrc);
				
				Collection lines=new HashSet();
				QuestionnaireEditorLineVO detailValueObject=null;
				String title="";
				Map d1=new HashMap();
				Iterator it1 = ja.iterator();
				int index=1;
				while (it1.hasNext()) {
					JSONObject rowdata=(JSONObject)it1.next();
					String questionContent=(String)rowdata.get("questionContent");
					String questionTitle=(String)rowdata.get("questionTitle");
					Object stype=rowdata.get("selectType");
					// Any value other than "单选", null included, becomes 2; this mirrors
					// getJqGridJsonData, which writes "单选" for type 1.
					short selectType=(short) ("单选".equals(stype)?1:2);
					// Only rows with a questionTitle start a question; getJqGridJsonData puts it
					// on the first option row of each group alone, so each question yields one
					// editor line.
					if(questionTitle==null||"".equals(questionTitle)){							
						continue;
					}
					// title is the group id shared by the question's option rows, e.g. "1001".
					title=(String)rowdata.get("title");
					detailValueObject=null;
			     	detailValueObject=(QuestionnaireEditorLineVO)createNewDetailValueObject(getDetailMClass(tblProperty));
			     	detailValueObject.setOprStatus((short) 1);
					detailValueObject.setOid(StringUtils.gennerateCode());
					detailValueObject.setQuestionContent(questionContent);
					detailValueObject.setQuestionTitle(questionTitle);
					detailValueObject.setSelectType(selectType);
					// Questions are numbered from 1 in the order they appear in the array.
					detailValueObject.setIndex(index++); 
					detailValueObject.setParent(vo);
					
					QuestionnaireAnswerLineVO detailLine=null;
					Collection details=new HashSet();
					// The whole array is rescanned for each question to collect its option rows,
					// so work grows with the square of the row count.
					Iterator it2 = ja.iterator();
					int index1=1;
					while (it2.hasNext()) {
						JSONObject rowdataLine=(JSONObject)it2.next();
						String questionTitleLine=(String)rowdataLine.get("questionTitle");
						String titleLine=(String)rowdataLine.get("title");
						// Total rows carry the group id plus "M" (e.g. "1001M") and never match; a
						// row without a title gives null and is skipped too.
						if(!title.equals(titleLine)){
							continue;
						}
						String checkName=(String)rowdataLine.get("checkName");
						if("合计".equals(checkName)){
							continue;
						}
						String quesAnsOid=(String)rowdataLine.get("quesAnsOid");
						// A blank or missing count becomes 0, and "12" becomes 12; a non-numeric
						// string throws NumberFormatException, which is wrapped below.
						Integer checkNum=  rowdataLine.get("checkNum")!=null&&
				        		!"".equals(rowdataLine.get("checkNum"))?
								Integer.parseInt((String)rowdataLine.get("checkNum")):0;
						// The rate is built from the value's string form, so it may arrive as a
						// number or as text, e.g. 12.5 gives 12.5; a blank rate becomes ZERO.
						BigDecimal checkRate=  rowdataLine.get("checkRate")!=null&&
				        		!"".equals(rowdataLine.get("checkRate"))?
								new BigDecimal(rowdataLine.get("checkRate")+""):BigDecimal.ZERO;
						String code=(String)rowdataLine.get("code");
						detailLine=null;
				     	detailLine=(QuestionnaireAnswerLineVO)createNewDetailValueObject(getDetailMClass("questionnaireAnswerLine"));
				     	detailLine.setOprStatus((short) 1);
				     	detailLine.setOid(StringUtils.gennerateCode());
				     	detailLine.setCheckName(checkName);
				     	detailLine.setCheckNum(checkNum);
				     	detailLine.setCheckRate(checkRate);
				     	detailLine.setCode(code);
				     	detailLine.setQuesAnsOid(quesAnsOid);
				     	// Answer numbering restarts at 1 for each question, following the array
				     	// order.
				     	detailLine.setIndex(index1++); 
				     	detailLine.setParent(detailValueObject);
				     	
				     	details.add(detailLine);
					}
					detailValueObject.setQuestionnaireAnswerLine(details);
					lines.add(detailValueObject);
				}
				
				// The whole collection is replaced; since HashSet keeps no order, the index fields
				// carry the sequence.
				vo.setQuestionnaireEditorLine(lines);
			}catch(Exception ex){
				ex.printStackTrace();
				throw new BfpException(ex.getMessage(),ex);
			}
			
			// Returning here keeps the base parser from handling this property a second time.
			return;
			
		}
		super.parseJqGridDatas(tblProperty);
	}
	
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page,
			String property, MActivity mActivity) throws BfpException {
		QuestionnaireEditorVO vo = (QuestionnaireEditorVO) getValueObject();
		
		//录入时
		if(vo.getQuestionnaire()!=null&&"questionnaireEditorLine".equals(property)&&vo.getOprStatus()==1){
			if (dataList != null) {
				// The caller's list is emptied; the rows are returned only in the JSON "rows"
				// array.
				dataList.clear();
			}
			JSONObject data = new JSONObject();
			
			QuestionnaireVO question = vo.getQuestionnaire();
			List questions= new ArrayList();
			// Copying into a new list keeps the sort from reordering the questionnaire's own
			// collection.
			questions.addAll(question.getQuestionnaireLine());
			sortQuestionDatas(questions);
			int index=1;
			String total=null;
			
			List lists=new ArrayList();

			Iterator it = questions.iterator();
			int num=0;
			while(it.hasNext()){
				QuestionnaireLineVO quesLine=(QuestionnaireLineVO)it.next();
				// A question with no answer collection produces no rows and uses no group id.
				if(quesLine.getQuestionnaireAnswer()!=null){
					Collection answer=new ArrayList();
					answer.addAll(quesLine.getQuestionnaireAnswer());
					sortAnswerDatas((List) answer);
					num=0;
					// Successive questions get "1001", "1002", and so on.
					total=genStruID(total);//每道题一个分组标识
					Iterator ans=answer.iterator();
					while(ans.hasNext()){	
						Map d1=new HashMap();
						// oid is zero-based and index is one-based, both running across all rows,
						// totals included. E.g. a question with options A and B fills index 1–2
						// with a total at 3, and the next question starts at index 4 with oid 3.
						d1.put("oid", index-1);
						d1.put("index", index++);
						// num makes only the first option row carry the question's title, content
						// and type, which is what parseJqGridDatas keys on.
						if(num==0){
							d1.put("questionTitle",quesLine.getQuestionTitle());
							d1.put("questionContent",quesLine.getQuestionContent());
							d1.put("selectType",quesLine.getSelectType()==1?"单选":"多选");
							num++;
						}
						QuestionnaireAnswerVO an=(QuestionnaireAnswerVO)ans.next();
						d1.put("checkName",an.getCode()+": "+an.getName());
						d1.put("checkNumColor","#FAFAD2");
						d1.put("code",an.getCode());
						d1.put("quesAnsOid",an.getOid());
						d1.put("title",total);
						lists.add(d1);
					}
					Map d1=new HashMap();
					d1.put("oid", index-1);
					d1.put("index", index++);
					// The "M" suffix keeps the total row out of the option match in
					// parseJqGridDatas.
					d1.put("title",total+"M");
					d1.put("checkName","合计");
					lists.add(d1);
				}
			}
			data.put("rows", lists);
			return data;	
		}
		
		// Statuses 2 and 0 rebuild the same layout from the template, then fill in saved counts.
		if((vo.getOprStatus()==2
				||vo.getOprStatus()==0)
				&&"questionnaireEditorLine".equals(property)){
			// Saved answer lines from all questions are pooled into one list; each option finds
			// its line by the option's oid, not by question.
			List ansList=new ArrayList();
			if(vo.getQuestionnaireEditorLine()!=null){
				Iterator its = vo.getQuestionnaireEditorLine().iterator();
				while(its.hasNext()){
					QuestionnaireEditorLineVO line=(QuestionnaireEditorLineVO)its.next();
					if(line.getQuestionnaireAnswerLine()!=null)
						ansList.addAll(line.getQuestionnaireAnswerLine());
				}
			}	
			
			
			JSONObject data = new JSONObject();
			
			QuestionnaireVO question = vo.getQuestionnaire();
			List questions= new ArrayList();
			questions.addAll(question.getQuestionnaireLine());
			sortQuestionDatas(questions);
			int index=1;
			String total=null;
			List lists=new ArrayList();

			Iterator it = questions.iterator();
			int num=0;
			int sumNum=0;
			BigDecimal sumRate=BigDecimal.ZERO;
			while(it.hasNext()){
				QuestionnaireLineVO quesLine=(QuestionnaireLineVO)it.next();
				if(quesLine.getQuestionnaireAnswer()!=null){
					Collection answer=new ArrayList();
					answer.addAll(quesLine.getQuestionnaireAnswer());
					sortAnswerDatas((List) answer);
					num=0;
					sumNum=0;
					sumRate=BigDecimal.ZERO;
					total=genStruID(total);//每道题一个分组标识
					Iterator ans=answer.iterator();
					while(ans.hasNext()){	
						Map d1=new HashMap();
						d1.put("oid", index-1);
						d1.put("index", index++);
						if(num==0){
							d1.put("questionTitle",quesLine.getQuestionTitle());
							d1.put("questionContent",quesLine.getQuestionContent());
							d1.put("selectType",quesLine.getSelectType()==1?"单选":"多选");
							num++;
						}
						QuestionnaireAnswerVO an=(QuestionnaireAnswerVO)ans.next();
						d1.put("checkName",an.getCode()+": "+an.getName());
						d1.put("checkNumColor","#FAFAD2");
						d1.put("code",an.getCode());
						d1.put("quesAnsOid",an.getOid());
						// fetchFirst takes an expression string that compares the quoted option
						// oid with each line's quesAnsOid, and returns the first match.
						QuestionnaireAnswerLineVO ns= (QuestionnaireAnswerLineVO) CollectionUtils.fetchFirst(ansList, "'"+an.getOid()+"'.equals(quesAnsOid)");
						// An option with no saved line gets no checkNum or checkRate and adds
						// nothing to the totals.
						if(ns!=null){
							d1.put("checkNum",ns.getCheckNum());
							d1.put("checkRate",ns.getCheckRate());
							// Sums are reset per question above, e.g. counts 3 and 5 give a total
							// of 8; rates are added as stored.
							sumRate=sumRate.add(ns.getCheckRate());
							sumNum +=ns.getCheckNum();
						}
						d1.put("title",total);
						lists.add(d1);
					}
					Map d1=new HashMap();
					d1.put("oid", index-1);
					d1.put("index", index++);
					d1.put("checkNum",sumNum);
					d1.put("checkRate",sumRate);
					d1.put("title",total+"M");
					d1.put("checkName","合计");
					lists.add(d1);
				}
			}
			data.put("rows", lists);
			return data;	
		}
		return super.getJqGridJsonData(params, dataList, page, property, mActivity);
	}
	
	
	public void changeQuestionnaire() throws BfpException{
		// The UI event flag is set before the name is rebuilt and the edit UI is reinitialised.
		this.setUiEvent(true);   
		QuestionnaireEditorVO vo=(QuestionnaireEditorVO)getValueObject();
		if(vo.getQuestionnaire()!=null){
			// The name joins the company remark, the optional project name, the questionnaire name
			// and the voucher date's toString, e.g. "R-P-Q-<date>", or "R-Q-<date>" without a
			// project.
			String title=vo.getCompany().getRemark();
			if(vo.getProject()!=null){
				ProjectVO project=(ProjectVO)vo.getProject();
				title+="-"+project.getName();
			}
			title+="-"+vo.getQuestionnaire().getName()+"-"+vo.getVoucherDate().toString();
			vo.setName(title);
		}
		
		initEditUI(); 
	}
	
	@Override
	protected MUIItem getTableMUIItem(String property) throws BfpException{
		MUIItem muiItem =super.getTableMUIItem(property);
		if("questionnaireEditorLine".equals(property)){
			// The base item is cast through Object to reach the sub-property list, which is then
			// rebuilt from getJqGridCustomTitles.
			MSubClassItem tableItem =(MSubClassItem)(Object)muiItem;
		    List subPropertyItemList = new ArrayList();
		    List<Map>  titles=getJqGridCustomTitles(property,null);
		    MSubPropertyItem item=null;
		    short s=2;
		    for (Map it : titles) {
		    	// Each column is written as a JSON-like string and read by Jacksons.toObj. The
		    	// label and the property oid both take the name, width defaults to 120, the type
		    	// defaults to 7, and every column gets tableSeqNo 150.
		    	item=Jacksons.toObj( "{name:'"+it.get("code")+"',label:'"+it.get("name")+"',"+
						"width:"+(it.get("width")==null?120:it.get("width")) +
						",tableSeqNo:"+150+","+
						"mproperty:{oid:'"+it.get("name")+"',code:'"+it.get("code")+"',"+
						" mdataType:{mprimitiveTypeCon:"+
						(it.get("mprimitiveTypeCon")==null?7:it.get("mprimitiveTypeCon")) +"}}}",
						MSubPropertyItem.class);
				// Only type-7 columns not named "ratio" get the "##,###.00" format, scale 2 and
				// component type 7; among the shown titles, only checkRate qualifies.
				if(item.getMProperty().getMDataType().getMPrimitiveTypeCon()==7){
					if(!item.getName().equals("ratio")){
						item.getMProperty().setFormat("##,###."+"00");
						item.getMProperty().setScale(s);
						item.setMUIComponentTypeCon((short) 7);
					}
				}
				subPropertyItemList.add(item);
		    }
    		// The column list is replaced outright, so base columns for this property are dropped.
    		tableItem.setMSubPropertyItemList(subPropertyItemList);
    		return muiItem;
		}
		return muiItem;
	}
	
	/**
	 * Returns eleven column definitions in fixed order, with name as the label, code as the key,
	 * width, and mprimitiveTypeCon (1 for index and checkNum, 7 for checkRate, 2 for the rest).
	 * The first four have zero width and carry oid, title, quesAnsOid and code for
	 * parseJqGridDatas; conds is not read.
	 */
	public List getJqGridCustomTitles(String property, Map conds) throws BfpException {
		List titles=new ArrayList();
		Map tt=new HashMap();
		tt.put("name", "oid");
		tt.put("code", "oid");
		tt.put("width", 0);
		tt.put("mprimitiveTypeCon",(short)2);
		titles.add(tt);
		tt=new HashMap();
		tt.put("name", "title");
		tt.put("code", "title");
		tt.put("width", 0);
		tt.put("mprimitiveTypeCon",(short)2);
		titles.add(tt);
		tt=new HashMap();
		tt.put("name", "quesAnsOid");
		tt.put("code", "quesAnsOid");
		tt.put("width", 0);
		tt.put("mprimitiveTypeCon",(short)2);
		titles.add(tt);
		tt=new HashMap();
		tt.put("name", "code");
		tt.put("code", "code");
		tt.put("width", 0);
		tt.put("mprimitiveTypeCon",(short)2);
		titles.add(tt);
		tt=new HashMap();
		tt.put("name", "序号");
		tt.put("code", "index");
		tt.put("width", 50);
		tt.put("mprimitiveTypeCon",(short)1);
		titles.add(tt);
		tt=new HashMap();
		tt.put("name", "调查主题");
		tt.put("code", "questionTitle");
		tt.put("width", 150);
		tt.put("mprimitiveTypeCon",(short)2);
		titles.add(tt);
		tt=new HashMap();
		tt.put("name", "调查内容");
		tt.put("code", "questionContent");
		tt.put("width", 260);
		tt.put("mprimitiveTypeCon",(short)2);
		titles.add(tt);
		tt=new HashMap();
		tt.put("name", "选项类别");
		tt.put("code", "selectType");
		tt.put("width", 60);
		tt.put("mprimitiveTypeCon",(short)2);
		titles.add(tt);
		tt=new HashMap();
		tt.put("name", "选项");
		tt.put("code", "checkName");
		tt.put("width", 150);
		tt.put("mprimitiveTypeCon",(short)2);
		titles.add(tt);
		tt=new HashMap();
		tt.put("name", "选中数");
		tt.put("code", "checkNum");
		tt.put("width", 70);
		tt.put("mprimitiveTypeCon",(short)1);
		titles.add(tt);
		tt=new HashMap();
		tt.put("name", "占比(%)");
		tt.put("code", "checkRate");
		tt.put("width", 70);
		tt.put("mprimitiveTypeCon",(short)7);			
		titles.add(tt);
		return titles;
	}
	
	/**
	 * Sorts in place by the first character of each code, e.g. "A" (65) before "B" (66). "A1" and
	 * "A2" tie and keep their order, because Collections.sort is stable; a null list is returned
	 * unchanged.
	 */
	protected List sortAnswerDatas(List treeDatas) {
		if(treeDatas==null)
			return treeDatas;
		
		Collections.sort(treeDatas, new Comparator() {
		public int compare(Object o1, Object o2) {
					char one=((QuestionnaireAnswerVO)o1).getCode().toCharArray()[0];
					char two=((QuestionnaireAnswerVO)o2).getCode().toCharArray()[0];
					return (int)one-(int)two; 
			}
		});
		
		return treeDatas;
	}
	
	/**
	 * Same first-character ordering as sortAnswerDatas, applied to saved answer lines.
	 */
	protected List sortAnswerLineDatas(List treeDatas) {
		if(treeDatas==null)
			return treeDatas;
		
		Collections.sort(treeDatas, new Comparator() {
		public int compare(Object o1, Object o2) {
					char one=((QuestionnaireAnswerLineVO)o1).getCode().toCharArray()[0];
					char two=((QuestionnaireAnswerLineVO)o2).getCode().toCharArray()[0];
					return (int)one-(int)two; 
			}
		});
		
		return treeDatas;
	}
	
	
	/**
	 * Sorts by index ascending; the type of the first compared element decides the cast for both,
	 * so the list is expected to hold one kind of line.
	 */
	protected List sortQuestionDatas(List treeDatas) {
		if(treeDatas==null)
			return treeDatas;
		
		Collections.sort(treeDatas, new Comparator() {
		public int compare(Object o1, Object o2) {
			if(o1 instanceof QuestionnaireLineVO){
				return ((QuestionnaireLineVO)o1).getIndex()- ((QuestionnaireLineVO)o2).getIndex();
			}else{
				return ((QuestionnaireEditorLineVO)o1).getIndex()-((QuestionnaireEditorLineVO)o2).getIndex();
			}
			}
		});
		return treeDatas;
	}
	
	/**
	 * Returns "1001" for null or empty input; otherwise it treats the last four characters as a
	 * base-36 number, adds one, and left-pads the result to four characters.
	 */
	public String genStruID(String struid) {
		String currentStruID="";
		if(struid==null||"".equals(struid))
			currentStruID="1001";
		else{
			String last4="";
			if(struid.length()>4){
			last4=struid.substring(struid.length()-4, struid.length());
			}else{
				last4=struid;
			}
			// E.g. "1009" gives 46666 in base 36, plus 1 is 46667, written as "100a"; "100z"
			// becomes "1010". Output digits are lowercase, and "zzzz" rolls over to the
			// five-character "10000", which is not padded.
			int i=Integer.parseInt(last4,36)+1;
			currentStruID+=Integer.toString(i,36);
			if(currentStruID.length()==1){
				currentStruID="000"+currentStruID;
			}else if(currentStruID.length()==2){
				currentStruID="00"+currentStruID;
			}else if(currentStruID.length()==3){
				currentStruID="0"+currentStruID;
			}
		} 
		return currentStruID;
	}
	
}
