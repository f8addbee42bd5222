/*
 * Backs the questionnaire editing pages: a questionnaire header owns question lines, and each line
 * owns answer options. Header queries are limited to org units under the user's company. Saved
 * lines are checked for answers, weights and text answers, then their answers are renumbered.
 * Question lines can be built from metadata classes or enumerations picked in a grid, or imported
 * from Excel together with their answers. Results go back to the page through addInitData. Grid
 * parameters, column titles, pages and data lists pass between calls through the activity context
 * map, so the grid model and data calls must run before importSrcSelect reads those lists.
 */
package org.evlaren.membermanager.surveyactivitymanager.main;

import com.opensymphony.webwork.ServletActionContext;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONObject;

import ognl.Ognl;

import org.apache.commons.beanutils.BeanUtils;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.membermanager.surveyactivitymanager.vo.QuestionnaireAnswerVO;
import org.evlaren.membermanager.surveyactivitymanager.vo.QuestionnaireLineVO;
import org.evlaren.membermanager.surveyactivitymanager.vo.QuestionnaireVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MEnumerationType;
import org.evlaren.metadata.core.MNameElement;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.HdVoucherMain;
import org.evlaren.web.utils.Page;

/**
 * Specialises the header-and-detail voucher controller for QuestionnaireVO, with
 * QuestionnaireLineVO lines under the questionnaireLine property and QuestionnaireAnswerVO answers
 * under questionnaireAnswer.
 */
public class QuestionnaireMain extends HdVoucherMain implements IQuestionnaireMain {
	
	/**
	 * A user whose staff record has a company gets a customWhere clause limiting results to that
	 * company's org-unit subtree, and the default class permission is switched off. A user without
	 * staff or company gets no extra clause. Every query then sets noCompany to true and
	 * commonPermission to false before calling the inherited find.
	 */
	@Override
	public List find(MQueryScheme queryScheme) throws BfpException {
		// The nested conditional yields null when there is no staff record or the staff record has
		// no company, so a missing link never dereferences null.
		String companyStruId = getUser().getStaff() == null ? null : getUser().getStaff().getCompany() == null ? null
				: getUser().getStaff().getCompany().getStruId();
		//非root权限用户
		if (companyStruId != null) {
			getBfpActivityContext().put("closeDefaultMClassPermission", true);
			// For example, if getCompanyOID returns 'a','b', the clause becomes " and
			// QuestionnaireVO.company.oid in('a','b')".
			queryScheme.setValue("customWhere", new StringBuilder(" and QuestionnaireVO.company.oid in(")
					.append(getCompanyOID(companyStruId)).append(")").toString());
		}
		//排除公司的过滤条件
		queryScheme.setValue("noCompany", true);
		//取消公共权限
		queryScheme.setValue("commonPermission", false);
		return super.find(queryScheme);
	}

	/**
	 * Runs an HQL query through the findByHQL service for the oids of type-1 org units whose
	 * struId starts with the given prefix. The result is returned as a quoted, comma-separated
	 * list ready for an SQL in(...) clause.
	 */
	private String getCompanyOID(String companyStruId) throws BfpException {
		StringBuffer handlers = new StringBuffer();
		List serviceParamList = new ArrayList();
		ServiceParam serviceParam1 = new ServiceParam();
		serviceParam1
				.setParam(new StringBuilder("select ou.oid from OrgUnitVO as ou where ou.type=1 and ou.struId like '")
						.append(companyStruId).append("%'").toString());
		serviceParam1.setParamType(String.class);
		serviceParamList.add(serviceParam1);
		ServiceParam serviceParam2 = new ServiceParam();
		// The query is complete as text, so the parameter-array argument is a null of type
		// Object[].
		serviceParam2.setParam(null);
		serviceParam2.setParamType(Object[].class);
		serviceParamList.add(serviceParam2);
		List<String> orgList = (List) getServiceInvoker().servcieInvoker(null, "findByHQL", serviceParamList);
		// Each oid is wrapped in single quotes and followed by a comma, for example 'x','y',
		// before the last comma is removed.
		for (int i = 0; i < orgList.size(); i++) {
			handlers.append("'");
			handlers.append(orgList.get(i));
			handlers.append("',");
		}
		// Removes the trailing comma; this step expects the query to return at least one oid.
		handlers.deleteCharAt(handlers.length() - 1);
		return handlers.toString();
	}
	@Override
	public void cancel(IVoucherVO voucherVO) throws BfpException {
		super.cancel(voucherVO);
	}
	/**
	 * When no UI metadata is available, a fixed list of five basic actions is returned instead of
	 * the list derived from the UI.
	 */
	@Override
	protected List getBaseActions(MUI mui, String property) {
		if (mui == null) {
			return CollectionUtils.list(new Object[] { "create", "copy", "modify", "remove", "view" });
		}
		return super.getBaseActions(mui, property);
	}
	
	//判断问卷是否被使用
	public void checkCancel() throws BfpException {
		setUiEvent(true);
		String oid = getParameter("oid");
		// Single quotes in the oid are doubled before the value is placed inside the SQL literal;
		// String.valueOf turns a null parameter into the text "null".
		String sql = new StringBuilder("select foid oid from tQuestionnaireResult where fquestionnaire='").append(String.valueOf(oid).replace("'", "''")).append("' and fstatus in (2,3) ").toString();
		List list=findBySQLMap(sql);  
		if (list==null||list.isEmpty()) {
			addInitData("returnValue", false);	
		} else {
			addInitData("returnValue", "问卷作废后,再次新建相同的问卷则老客户数据不会同步");
		}
	}
	
	
	/**
	 * Prepares the dialog for a new question line. It publishes the detail UI metadata and its
	 * actions, sets up constant data and the property map for oprDetailValueObject, then creates
	 * the detail. createDetail must run before getCurrentDetailValueObject, which reads the line
	 * it produced.
	 */
	@Override
	public void questionnaireLine_select() throws BfpException {
		parseModeal();
		MUI mui = getCurrentEditMUI(getDetailMClass());
		addInitData("actionList", getCurrentMActionList(mui, null));
		addInitData("ui", mui);
		addInitData("related", mui);
		//预处理
		setConstantData(getDetailMClass());
		setPropertyMap(getDetailMClass(), "oprDetailValueObject");
		initialData();
		createDetail();
		QuestionnaireLineVO qlvo=(QuestionnaireLineVO)getCurrentDetailValueObject();
		addInitData("oprDetailValueObject",qlvo);
		enrollOprDetailValueObject(qlvo);
	}
	
	//复制问卷:问题和选项都要重新生成主键
	@Override
	public void copy() throws BfpException {
		super.copy();
		QuestionnaireVO vo = (QuestionnaireVO) getValueObject();
		vo.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton()
				.getConnection(getLoginNo())));
		vo.setAddInfo("copy", "true");
		// java.sql.Date is built from the current millisecond time, so the copied questionnaire
		// takes today's date.
		vo.setVoucherDate(new Date(System.currentTimeMillis()));
		vo.setOprStatus((short) 1);
		Collection<QuestionnaireLineVO> coll = vo.getQuestionnaireLine();
		if (coll != null && !coll.isEmpty()) {
			// Null or empty line and answer collections are skipped, so a questionnaire without
			// questions copies only its header.
			for (QuestionnaireLineVO line : coll) {
				line.setOid(ObjectIdGenerator.generateId(ServiceContext
						._singleton().getConnection(getLoginNo())));
				line.setOprStatus((short) 1);
				line.setParent(null);
				Collection<QuestionnaireAnswerVO> anss = line
						.getQuestionnaireAnswer();
				if (anss != null && !anss.isEmpty()) {
					for (QuestionnaireAnswerVO ans : anss) {
						ans.setOid(ObjectIdGenerator.generateId(ServiceContext
								._singleton().getConnection(getLoginNo())));
						ans.setOprStatus((short) 1);
						ans.setParent(null);
					}
				}
			}
		}
	}
	
	@Override
	public void modifyDetail() throws BfpException {
		parseModeal();
		//添加的操作判断
		addInitData("related", getValueObject().getAddInfo("related"));
		super.modifyDetail();
	}
	//问卷已被引用时标记related
	@Override
	public void modify() throws BfpException {
		super.modify();
		QuestionnaireVO vo=(QuestionnaireVO)getValueObject();
		List listParam = new ArrayList();
		listParam.add(new ServiceParam(vo,IBfpValueObject.class));
		boolean result = (Boolean) InvokeCtrlService("checkObjectRelated", listParam);
		if(result){
			vo.setAddInfo("related", result);
			addInitData("related", result);
		} 
	}
	@Override
	public void saveDetail(IDetailValueObject detailValueObject)
			throws BfpException {
		super.saveDetail(detailValueObject);
		QuestionnaireVO vo=(QuestionnaireVO)getValueObject();
		if(detailValueObject instanceof QuestionnaireLineVO){
			QuestionnaireLineVO line=(QuestionnaireLineVO)detailValueObject;
			if(line.getOprStatus()==0){
				line.setOprStatus((short) 1);
			}
			boolean mandatory=line.isMandatory();
			if(mandatory){
				//必填的问题调查，要有选项
				boolean ansNull=true;
				Collection<QuestionnaireAnswerVO> coll=line.getQuestionnaireAnswer();
				// ansNull stays true when the collection is null or empty or every answer has
				// status 3, and then the save is rejected.
				if(coll!=null&&!coll.isEmpty()){
					for (QuestionnaireAnswerVO ans : coll) {
						if(ans.getOprStatus()!=3){
							ansNull=false;
						}
					}
				}
				if(ansNull){
					throw new BfpException("必填项,调查选项不能为空,请核实!");
				}
			}
			if(line.getQuestionnaireAnswer()!=null){
				List list=new ArrayList();
				int sum=0;
				int check=0;
				int manyCheck=0;
				boolean flag=false;
				// flag decides which counter a text answer increments: check when selectType is 1,
				// manyCheck otherwise.
				if(line.getSelectType()==1){
					flag=true;
				}
				for(Iterator it=line.getQuestionnaireAnswer().iterator();it.hasNext();){
				   QuestionnaireAnswerVO answer=(QuestionnaireAnswerVO)it.next();
				   // Answers with status 3 are left out of the weight check, the text-answer
				   // counts and the renumbering list.
				   if(answer.getOprStatus()!=3){
					   list.add(answer);
					   if(answer.getWeight()>100){
						   throw new BfpException("分值不能大于100,请核实!");
					   }
					   if (flag&& answer.isTextAnswer()) {
							check++;
						} else if(answer.isTextAnswer())manyCheck++;
				   }
				}
				// A questionnaire with no type skips the text-answer rule entirely.
				if(vo.getQuestionnairType()!=null&&vo.getQuestionnairType().isSatisfaction()){
					if (flag) {
						if (check != 1)
							throw new BfpException("单选必须存在一个文本答案,请核实!");
					} else {
						if (manyCheck == 0)
							throw new BfpException("请选择文本答案,请核实!");
					}
				}
				//按编码排序后重新设置序号
				CollectionUtils.sort(list,"code");
				for(int i=0;i<list.size();i++){
					QuestionnaireAnswerVO answer=(QuestionnaireAnswerVO)list.get(i);
					answer.setIndex(i+1);
				}
			}
		}
	}
	
	/**
	 * Returns true to the page only when the header has a type whose quesType is 2, and false
	 * otherwise, including when no type is set.
	 */
	public void checkQuestionType(){
		setUiEvent(true);
		getParameter("questionTypeOid");
		QuestionnaireVO qv=(QuestionnaireVO)this.getValueObject();
		if(qv.getQuestionnairType()!=null&&qv.getQuestionnairType().getQuesType()==2){
			addInitData("returnValue", true);	
		}else{
			addInitData("returnValue", false);	
		}
		
	}
	@Override
	protected MUIItem getTableMUIItem(String property) throws BfpException {
		MUIItem tableItem = super.getTableMUIItem(property);
		QuestionnaireVO qv=(QuestionnaireVO)getValueObject();
		String valueName = null;
		//非满意度问卷隐藏分值列
		if("questionnaireLine".equals(property)||"questionnaireAnswer".equals(property)){
			if(tableItem!=null){
			// The item is cast to MSubClassItem to reach its sub-property columns; a null list or
			// null entries are skipped.
			List subPropertyItemList = ((MSubClassItem) ((Object) tableItem)).getMSubPropertyItemList();
			for (int i=0; subPropertyItemList != null && i<subPropertyItemList.size(); i++){
				MSubPropertyItem item=((MSubPropertyItem) subPropertyItemList.get(i));
				if(item!=null){
					valueName = item.getMProperty().getCode();
					if(qv.getQuestionnairType()==null||qv.getQuestionnairType().isSatisfaction()){
						if ("weight".equals(valueName)) {
							//设置可见
							item.setWidth(55);
						}
					}else{
					if ("weight".equals(valueName)) {
						item.setWidth(0);
					}
				}
				if ("satisfactionMark".equals(valueName)) {
					item.setWidth(0);
				}
			
			}
		  }
		} 
		}
		   return tableItem;
	}
	
	/**
	 * Both detail properties are returned as one comma-separated string, so lines and their
	 * answers are both treated as editable details.
	 */
	public String getEditDetailProperty ()
	  {
	    return "questionnaireLine,questionnaireAnswer";
	  }
	
	@Override
	public String getExecActionResult(MAction action) {
		if ("showInformation".equals(action.getCode()))
			  return ("mntShowInformation");
		if("importSrc".equals(action.getCode())){
			return "importSrc";
		}
		if ("importPlanByExcelFile".equals(action.getCode())) {
			return "importPlanByExcelFile";
		}
		if("refreshDetail".equals(action.getCode()))return "mntInput";
		return super.getExecActionResult(action);
	}
	
	
	@Override
	public void execAction(MAction action) throws BfpException {
		if(action.getCode().equals("importPlanByExcelFile"))return;
		if("split".equals(action.getCode()))return;
		if("queryData".equals(action.getCode())||"commonQuery".equals(action.getCode())){
			String companyStruId = getUser().getStaff() == null ? null : getUser().getStaff().getCompany() == null ? null
					: getUser().getStaff().getCompany().getStruId();
			//非root权限用户
			if (companyStruId != null) {
				getBfpActivityContext().put("closeDefaultMClassPermission", true);
				getBfpActivityContext().put("promptParamCustomWhere",new StringBuilder(" and QuestionnaireVO.company.oid in(")
						.append(getCompanyOID(companyStruId)).append(")").toString());
			}
			super.execAction(action);
		}else
		if("refreshDetail".equals(action.getCode())){
				QuestionnaireVO qv = (QuestionnaireVO) getValueObject();
				addInitData("oprValueObject", qv);
				enrollOprValueObject(qv);
				initEditUI();
		}else {
			super.execAction(action);
		}
	}
	
	/**
	 * Attaches the answer detail to the parent header through BeanUtils, wrapping any reflection
	 * failure in a BfpException. Any entry in the current property's collection with the same oid
	 * is then removed before the detail is added, so each oid appears once.
	 */
	public void saveAnswerDetail(IDetailValueObject detailValueObject) throws BfpException{
		IHdVO hdVO = this.getParentValueObject();
		this.getCurrentProperty();
		try {
			BeanUtils.setProperty(detailValueObject, "parent", hdVO);
		}
		catch (Exception ex) {
			throw new BfpException(ex.getMessage(), ex);
		}

		if (detailValueObject != null) {
			Collection lines = hdVO.getLine(this.getCurrentProperty());
			// A null collection gives a null iterator, which ends the loop at once; the match uses
			// equals on the existing entry's oid, so those oids must not be null.
			for (Iterator it = (lines == null) ? null : lines.iterator(); (it != null) &&it.hasNext();) {
				IDetailValueObject detailVO = (IDetailValueObject) it.next();

				if (detailVO.getOid().equals(detailValueObject.getOid())) {
					it.remove();
					break;
				}
			}

			hdVO.addLine(this.getCurrentProperty(), detailValueObject);
		}
	}
	
	/**
	 * 进入界面
	 * 显示内容
	 */
	@Override
	public void showInformation() throws BfpException {
		super.showInformation();
		QuestionnaireVO qv=(QuestionnaireVO)this.getValueObject();
		Collection coll=qv.getLine("questionnaireLine");
		List arrayList=new ArrayList();
		
		if(coll!=null){
			// The collections are copied into new lists before sorting, so the value object's own
			// collections keep their order.
			List qlv=new ArrayList(coll);
			arrayList=sortQuestionDatas(qlv);
		}
		if(arrayList.size()>0){
			Map answerMap=new HashMap();
			for(int i=0;i<arrayList.size();i++){
				QuestionnaireLineVO qlv=(QuestionnaireLineVO)arrayList.get(i);
				Collection qavColl=qlv.getLine("questionnaireAnswer");
				List qlvList=new ArrayList();
				if(qavColl!=null)	{
					List qav=new ArrayList(qavColl);
					qlvList=sortAnswerDatas(qav);
				}
				answerMap.put(qlv.getOid(), qlvList);
			}
			addInitData("answerMap", answerMap);
		}
		addInitData("questions", arrayList);
	}
	
	/**
	 * 按选项编码首字符排序
	 * @param treeDatas
	 * @return
	 */
	protected List sortAnswerDatas(List treeDatas) {
		if (treeDatas == null)
			return treeDatas;
		Collections.sort(treeDatas, new Comparator() {
			public int compare(Object o1, Object o2) {
				char one=((QuestionnaireAnswerVO) o1).getCode().toCharArray()[0];
				char two=((QuestionnaireAnswerVO) o2).getCode().toCharArray()[0];
			    return one-two;
			}
		});
		return treeDatas;
	}
	/**
	 * 按问题序号排序
	 * @param treeDatas
	 * @return
	 */
	protected List sortQuestionDatas(List treeDatas) {
		if (treeDatas == null)
			return treeDatas;
		Collections.sort(treeDatas, new Comparator() {
			public int compare(Object o1, Object o2) {
			     return ((QuestionnaireLineVO) o1).getIndex()- ((QuestionnaireLineVO) o2).getIndex();
			}
		});
		return treeDatas;
	}
	
	/**
	 * Counts QuestionnaireActivityVO records whose questionnaire is the given oid, through the
	 * findByHQL service. The page receives the strings "true" or "false", not booleans. The count
	 * is read as a Number because the numeric type returned for count() depends on the persistence
	 * layer.
	 */
	public void isReferences() throws BfpException{
		setUiEvent(true);
		String oid = getParameter("oid");
		List serviceParamList = new ArrayList();
		ServiceParam serviceParam1 = new ServiceParam();
		serviceParam1.setParam(new StringBuilder("select count(qc.oid)"
				+ " from QuestionnaireActivityVO as qc where qc.questionnaire.oid='").append(String.valueOf(oid).replace("'", "''")).append("'").toString());
		serviceParam1.setParamType(String.class);
		serviceParamList.add(serviceParam1);
		ServiceParam serviceParam2 = new ServiceParam();
		serviceParam2.setParam(null);
		serviceParam2.setParamType(Object[].class);
		serviceParamList.add(serviceParam2);
		List rs = (List) getServiceInvoker().servcieInvoker(null, "findByHQL", serviceParamList);
		int count = 0;
		if (rs != null && rs.size() > 0) {
			count = ((Number) rs.get(0)).intValue();
		}
		if (count > 0)
			addInitData("returnValue", "true");
		else
			addInitData("returnValue", "false");
	}
	
	 /**
	  * Codes of the metadata classes offered as answer sources in the import-source dialog;
	  * importSrc resolves each one, so each must exist.
	  */
	 String[] srcMClasses = { "LiveRegion", "WorkRegion", "AgeStructure",
			 "FamilyStructure", "IncomeLevel", "EducationLevel",
			 "ProfessionalIdentity","Hobby","CompanyNature","Industry","EnterpriseScale" };
	 /**
	  * Codes of the enumeration types offered alongside the classes in the same dialog.
	  */
	 String[] srcMenums = { "MaryState" };
	
	 /**
	  * Publishes two lists of tree nodes, one for the source classes and one for the source
	  * enumerations, each node built from the element's code and name.
	  */
	 public void importSrc() throws BfpException {
		 // MClass
		   List srcMClassNodes = new ArrayList();
		   for (int i = 0; i < this.srcMClasses.length; i++) {
		      MClass mc = getMClass(srcMClasses[i]);
		      Node node = new Node(mc.getCode(), mc.getName());
		      srcMClassNodes.add(node);
		   }
		   //MEnumerationType
		   List srcMenumNodes = new ArrayList();
		    for (int i = 0; i < this.srcMenums.length; i++) {
		      MEnumerationType menum = getMEnumerationTypeByCode(srcMenums[i]);
		      Node node = new Node(menum.getCode(), menum.getName());
		      srcMenumNodes.add(node);
		   }
		    addInitData("srcMClassNodes", srcMClassNodes);
		    addInitData("srcMenumNodes", srcMenumNodes);
		 
	 }
	
	//在选择数据源页面选中数据后添加明细
	 public void importSrcSelect() throws BfpException{
		 setUiEvent(true);
		 parseModeal();
		 String selected = getParameter("selected");
		 if (selected != null && selected.contains("|")) {
		 String[] s = selected.split("\\|");
		 if (s.length > 2) {
		 String srcNode = s[0];
		 String srcType = s[1];
		 List oids = Arrays.asList(s[2].split(","));
		 QuestionnaireVO vo = (QuestionnaireVO) getValueObject();
		 MNameElement srcElement = null;
		 if ("MEnumerationType".equals(srcType)) {
		  srcElement = getMEnumerationTypeByCode(srcNode);
		 } else {
		   srcElement = getMClass(srcNode);
		   // A class lookup is accepted only when the resolved class's code equals the requested
		   // code exactly; otherwise the element is treated as invalid and an exception names the
		   // source.
		   if (!srcNode.equals(srcElement.getCode())) srcElement = null;
		 }
		 if (srcElement == null)
			throw new BfpException(srcNode + ":特征模型无效！");
		 String srcOid = srcElement.getOid();
		 if (vo.getQuestionnaireLine() != null) {
			 for (Iterator it = vo.getQuestionnaireLine().iterator(); it.hasNext();) {
				 QuestionnaireLineVO line = (QuestionnaireLineVO) it.next();
				 if (!srcOid.equals(line.getSrcOid()) || !srcType.equals(line.getSrcType())) continue; 
				 if (line.getOprStatus() == 1) {
					 it.remove();
					 continue;
				 }
				 line.setOprStatus((short) 3);
			 }
		 }
		 QuestionnaireLineVO line = (QuestionnaireLineVO) createNewValueObject("QuestionnaireLine");
		  vo.addLine("questionnaireLine", line);
		  line.setParent(vo);
		  line.setSrcOid(srcOid);
		  line.setSrcType(srcType);
		  line.setQuestionTitle(srcElement.getName());
		  line.setQuestionContent(srcElement.getName());
		  // New source-based lines get selectType 1, the value saveDetail treats as needing
		  // exactly one text answer for satisfaction questionnaires.
		  line.setSelectType((short) 1);
		  int index = 1;
		 // Lines without status 3 are numbered 1, 2, 3 in iteration order. A line whose index
		 // changes moves to status 2, unless it has status 1.
		 for (Iterator it = vo.getQuestionnaireLine().iterator(); it
				.hasNext();) {
			QuestionnaireLineVO line1 =(QuestionnaireLineVO) it.next();
					if (line1.getOprStatus() != 3) {
					if (index != line1.getIndex()) {
					line1.setIndex(index);
					if (line1.getOprStatus() != 1)
					line1.setOprStatus((short) 2);
					}
					index++;
					}
		 }
		 if ("MEnumerationType".equals(srcType)) {
			 // Enumeration literals are read from the activity context under
			 // MEnumerationTypeDataList, and class records under the source code followed by
			 // DataList. If the list is missing, the line is created with no answers.
			 List dataList = (List) getBfpActivityContext().get("MEnumerationTypeDataList");
						 if (dataList != null) {
						 for (Iterator it = dataList.iterator(); it.hasNext();) {
						 MEnumerationLiteral ral = (MEnumerationLiteral) it.next();
						 // Only records whose oid was among the selected oids become answers; each
						 // answer keeps the source oid and copies the record's text into its name
						 // and remark.
						 if (!oids.contains(ral.getOid()))continue;
						 QuestionnaireAnswerVO answer = (QuestionnaireAnswerVO) createNewValueObject("QuestionnaireAnswer");
							 line.addLine("questionnaireAnswer", answer);
							 answer.setParent(line);
							 answer.setSrcOid(ral.getOid());
							 answer.setName(ral.getName());
							 answer.setRemark(ral.toString());
						 }
					}
				 }
			 else {
				 List dataList = (List) getBfpActivityContext().get(srcNode + "DataList");
				 if (dataList != null) {
				 for (Iterator it = dataList.iterator(); it.hasNext();) {
				 IBfpValueObject o = (IBfpValueObject) it.next();
				 if (!oids.contains(o.getOid()))continue;
				 QuestionnaireAnswerVO answer = (QuestionnaireAnswerVO) createNewValueObject("QuestionnaireAnswer");
				 line.addLine("questionnaireAnswer", answer);
				 answer.setParent(line);
				 answer.setSrcOid(o.getOid());
				 answer.setName(o.toString());
				 answer.setRemark(o.toString());
				 }

			 }
	 }
		 if(line.getQuestionnaireAnswer()!=null){
			 // Live answers are renumbered as the lines were, then coded by index: indexes 1 to 26
			 // map to letters A to Z, and larger indexes use the number itself, so the 28th answer
			 // gets code 28.
			 String[] answerCode = { "A", "B", "C", "D", "E", "F", "G", "H","I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T","U", "V", "W", "X", "Y", "Z" };
				  index = 1;
				 for (Iterator it =line.getQuestionnaireAnswer().iterator(); it
						.hasNext();) {
					 QuestionnaireAnswerVO answer =(QuestionnaireAnswerVO) it.next();
							if ((answer.getOprStatus() != 3)
							) {
							if(index!=answer.getIndex()){
								answer.setIndex(index);
							if (answer.getOprStatus() != 1)
								answer.setOprStatus((short) 2);
							}
							index++;
							String code=null;
							if(answer.getIndex()<=answerCode.length){
								code=answerCode[answer.getIndex()-1];
							}else{
								code=String.valueOf(answer.getIndex());
							}
							answer.setCode(code);
							}
						
				}
			}
		 }
		 }
		addInitData("returnValue", "true");
	}
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		String property = getParameter("property");
		property = StringUtils.isEmpty(params.optString("property")) ? property : params.getString("property");
		if ("questionnaireImportSrc".equals(property)) {
			 String srcNode = (String)params.get("mClassCode");
			 if (!StringUtils.isEmpty(srcNode)) {
				 String srcType = (params.get("srcType") == null) ? "MClass" : (String)params.get("srcType");
				    if ("MEnumerationType".equals(srcType)) {
				     List tts = getMEnumTableTitle();
				     addInitData(params.getString("titleKey"), tts);
				     getBfpActivityContext().put(params.getString("titleKey"), tts);
				     } else {
				     List tts = getJqGridUtils().getTableTitle(srcNode, null);
				     addInitData(params.getString("titleKey"), tts);
				     getBfpActivityContext().put(params.getString("titleKey"), tts);
				     }
			 	}
			}
		return super.getJqGridModel(params);
	}
	
	@Override
	protected Map getJqGridNormalModel(List tableTitles, JSONObject params)
			throws BfpException {
		return super.getJqGridNormalModel(tableTitles, params);
	}

	/**
	 * Builds the enumeration grid columns: a hidden oid column of width 0, then code and name
	 * columns of width 120 each.
	 */
	private List getMEnumTableTitle() {
		List tableTitles = new ArrayList();
		TableTitle tt = new TableTitle();
		tt = new TableTitle();
		tt.setName("oid");
		tt.setDisplay("hidden");
		tt.setWidth(0);
		tableTitles.add(tt);
		tt = new TableTitle();
		tt.setName("code");
		tt.setDisplay("编码");
		tt.setWidth(120);
		tableTitles.add(tt);
		tt = new TableTitle();
		tt.setName("name");
		tt.setDisplay("名称");
		tt.setWidth(120);
		tableTitles.add(tt);
	return tableTitles;
	 }

	/**
	 * True only for a non-empty string that starts with a Java identifier start character and
	 * continues with identifier part characters. For example, code passes, while 1x and a.b fail.
	 */
	private static boolean isPropertyName(String name) {
		if (name == null || name.length() == 0 || !Character.isJavaIdentifierStart(name.charAt(0))) {
			return false;
		}
		for (int i = 1; i < name.length(); i++) {
			if (!Character.isJavaIdentifierPart(name.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void getJqGridData() throws BfpException {
		String property = getParameter("property");
		if ("questionnaireImportSrc".equals(property)) {
			JSONObject params = (JSONObject)getBfpActivityContext().get("jqgridParams_"+property);
			String srcNode = (String)params.get("mClassCode");
			if (!StringUtils.isEmpty(srcNode)) {
				String srcType = (params.get("srcType") == null) ? "MClass" : (String)params.get("srcType");
				if ("MEnumerationType".equals(srcType)) {
					MEnumerationType menum = getMEnumerationTypeByCode(srcNode);
					getBfpActivityContext().put(params.getString("dataKey"), menum.getMEnumerationLiteralList());
				} else {
					Collection dataList = null;
					if(params.getString("pageKey")!=null){
					Page page = (Page) getBfpActivityContext().get(params.getString("pageKey"));
					if(page==null){
					page = new Page();
					if(params.get("pageSize")!=null)page.setPageSize(params.getInt("pageSize"));
					getBfpActivityContext().put(params.getString("pageKey"), page);
					}
			            MQueryScheme qs = getJqGridUtils().getMQueryScheme(srcNode, null);
			            if (qs != null) {
			                String currentPage = getParameter("currentPage");
			                // A missing currentPage means page 1; a non-numeric value makes
			                // Integer.parseInt throw a NumberFormatException.
			                if(StringUtils.isEmpty(currentPage))currentPage="1";
			                MQueryData mQueryData = new MQueryData();
				            page.setCurrentPage(Integer.parseInt(currentPage));
			            	page.autoCalculate();
			                mQueryData.setFrom(page.getStartindex());
			                mQueryData.setCount(page.getPageSize());
			                mQueryData.setMQueryScheme(qs);
			                List paramList = new ArrayList();
			                paramList.add(new ServiceParam(mQueryData, MQueryData.class));
			                dataList = (List)InvokeCtrlService("findByCond", paramList);
			            //首页查询结果中带有总记录数
			            if(dataList!=null&&mQueryData.getFrom()==0){
			            	 Iterator iterator = dataList.iterator();
					            while (iterator.hasNext()) {
					            Object o = iterator.next();
					            if (o instanceof Integer) {
					            	page.setTotalNumber(((Integer) o).intValue());
				            		page.autoCalculate();
					            	dataList.remove(o);
					            	break;
					            }
					        }
			            }
		            }
					}
					getBfpActivityContext().put(params.getString("dataKey"), dataList);
				}
			}
		   
		} 
		super.getJqGridData();
	}
	
	@Override
	public Map<String, String[]> getExcelExceptMap() {
		return super.getExcelExceptMap();
	}
	
	@Override
	public Map<String, String[]> getExcelIncludeMap() {
		return super.getExcelIncludeMap();
	}
	
	@Override
	public void importDataFromExcel() {
		super.importDataFromExcel();
	}
	
	@Override
	public void exportTemplateFile() throws BfpException {
		super.exportTemplateFile();
	}
	
	/**
	 * Only publishes the fixed template file name QuestionnaireLineTemplate.xls for the page to
	 * download.
	 */
	public void exportDetailToExcel() throws BfpException {
		  addInitData("exportFilePath","QuestionnaireLineTemplate.xls");
	  }
	  
	  @Override
	public void exportToExcelAll(MClass mClass, Collection datas)
			throws BfpException {
		super.exportToExcelAll(mClass, datas);
	}
	
	
	@SuppressWarnings("unchecked")
	public void importDataFromExcelHD() {
		   StringBuffer sb = new StringBuffer();
		    try {
		      MClass mClass = null;
		      IHdVO hdvo = null;
		      String curProperty = null;
		      String servicecode = "importData";
		      if (!StringUtils.isEmpty(getParameter("property"))) {
		        String property = getParameter("property");
		        mClass = getDetailMClass(property);
		        if (mClass == null) {
		          return;
		        }
		        hdvo = getParentValueObject(property);
		        String[] propertys = StringUtils.split(property, ".");
		        // For example, a property of a.questionnaireLine gives curProperty
		        // questionnaireLine.
		        curProperty = propertys[(propertys.length - 1)];
		        servicecode = "importDetailData";
		      } else {
		        mClass = getMClass();
		      }

		      List fileItemList = (List)getBfpActivityContext().get("importDataFile");
		      // hdvo is set only when a property parameter is present; the header import path
		      // skips these add-infos.
		      if (hdvo != null)
		        hdvo.setAddInfo("importDataFile", fileItemList);
		      String importDataFileRealName = (String)getBfpActivityContext().get("importDataFileRealName");
		      if (hdvo != null)
		        hdvo.setAddInfo("importDataFileRealName", importDataFileRealName);
		      if ((fileItemList != null) && (fileItemList.size() > 0)) {
		        ServletActionContext.getRequest().getSession().getServletContext().getRealPath("/");

		        new StringBuilder("tmpmodel\\transfer\\").append(getMActivity().getCode())
				          .append("\\").append(getUser().getCode()).toString();
		        Map dataMap = null;
		        dataMap = getGridData(mClass, fileItemList);

		        handleGetImportDataMap(dataMap);
		        List rows = (List)dataMap.get(mClass.getCode());
		        //设置extendsDetail属性的名称
		        final String editDetailProperty = "questionnaireAnswer";
		        Map infos = new HashMap();
		        if (rows != null) {
		          //循环该sheet的数据块,查找最大的从表属性为editDetailProperty的详细数据以及标题
		          Map item = (Map)rows.get(0);
		          Set<String> keys = item.keySet();
		          Iterator it;
		          Integer maxC;
		          for (String k : keys) {
		            String[] ks = k.split("_");
		            if (ks.length == 3) {
		              maxC = (Integer)infos.get(new StringBuilder(String.valueOf(ks[0])).append("Max").toString());
		              if (maxC == null) {
		                maxC = Integer.valueOf(0);
		              }
		              if (Integer.valueOf(ks[2]).intValue() > maxC.intValue()) {
		                infos.put(new StringBuilder(String.valueOf(ks[0])).append("Max").toString(), Integer.valueOf(ks[2]));
		              }
		            }
		          }
		          // When answer columns exist, each row that has a questionTitle is saved in infos
		          // under curProperty, an underscore and the title, so its answer cells can be
		          // found later. Rows with the same title overwrite one another.
		          if (infos.get(new StringBuilder(String.valueOf(editDetailProperty)).append("Max").toString()) != null)
		            for (it = rows.iterator(); it.hasNext(); ) {
		              item = (Map)it.next();
		              if (item.get("questionTitle") == null) {
		                continue;
		              }
		              String title = item.get("questionTitle").toString();
		              infos.put(new StringBuilder(String.valueOf(curProperty)).append("_").append(title).toString(), item);
		            }
		            
		        }
		        
		        Map uniqueKeys = new HashMap();
		          // Each uniqueKey entry has the form classCode.property; the text after the last
		          // dot must be a valid property name to be used, and alertType is passed along
		          // under _alertType_.
		          if (!StringUtils.isEmpty(getParameter("uniqueKey"))) {
		            String[] keys = getParameter("uniqueKey").split(",");
		            for (int i = 0; i < keys.length; ++i) {
		            	  if (keys[i].contains(".")) {
			                  int pos = keys[i].lastIndexOf(".");
			                  String k = keys[i].substring(0, pos);
			                  String v = keys[i].substring(pos + 1);
			                  if (isPropertyName(v)) {
			                    uniqueKeys.put(k, v);
			                  }
			                }
			              }
			            
			            uniqueKeys.put("_alertType_", getParameter("alertType"));
			          }

		        List paramList = new ArrayList();
		        if (curProperty != null) {
		          paramList.add(new ServiceParam(mClass, MClass.class));
		          paramList.add(new ServiceParam(dataMap, Map.class));
		          paramList.add(new ServiceParam(hdvo, IHdVO.class));
		          paramList.add(new ServiceParam(uniqueKeys, Map.class));
		        } else {
		          paramList.add(new ServiceParam(dataMap, Map.class));
		          paramList.add(new ServiceParam(uniqueKeys, Map.class));
		        }

		        Map rs = (Map)getServiceInvoker().servcieInvoker(getMActivity().getCode(), 
		                servicecode, paramList);
		        // The service result holds an _info message buffer plus one list of details per
		        // class code. Keys containing a dot are skipped, and the remaining keys are
		        // handled in sorted order.
		        if ((rs != null) && (rs.size() > 0)) {
		          sb.append((StringBuffer)rs.get("_info")).append("*");
		          rs.remove("_info");
		          if (hdvo != null) {
		            List ps = new ArrayList();
		            ps.addAll(rs.keySet());
		            Collections.sort(ps,
		              new Comparator<String>() {
		              public int compare(String o1, String o2) {
		                return o1.compareTo(o2);
		               }
		            });
		            for (int n = 0; n < ps.size(); ++n) {
		              String classCode = (String)ps.get(n);
		              if (classCode.contains(".")) continue;
		              List question = (List)rs.get(classCode);
		              Collection lines = hdvo.getLine(curProperty);
		              int index = 0;
		              // Before new rows are added, removeAllDetail clears the header's existing
		              // detail, and index becomes the highest index among the remaining lines
		              // whose status is not 3.
		              if (lines != null) {
		            	  removeAllDetail(hdvo);
			                for(Iterator<IDetailValueObject> it = lines.iterator(); it.hasNext();) {
			                  IDetailValueObject line = it.next();
			                if (line.getOprStatus() != 3) {
			                      index = index < line.getIndex() ? line.getIndex() : index;
			                  }
			                }
		                 }

		              for (int i = 0; i < question.size(); ++i) {
		                IDetailValueObject detail = (IDetailValueObject)question.get(i);
		                Ognl.setValue("parent", detail, hdvo);
		                // When a unique key is configured for this class and the imported value is
		                // blank, the row gets the next index. Otherwise the first existing line
		                // with an equal value gives the row its oid and is removed from the
		                // collection, and the row gets status 2 unless that line had status 1.
		                if ((uniqueKeys != null) && (uniqueKeys.get(classCode) != null)) {
		                  String uniqueKey = (String)uniqueKeys.get(classCode);
		                  Collection c = hdvo.getLine(curProperty);
		                  if (c == null) {
		                    c = new LinkedHashSet();
		                    hdvo.setLine(curProperty, c);
		                  }
		                  if (c != null) {
		                    Object unique = Ognl.getValue(uniqueKey, detail);
		                    if ((unique == null) || ("".equals(unique))) {
		                      index++;
		                      detail.setIndex(index);
		                    } else {
		                      Iterator<IDetailValueObject> it = c.iterator(); 
		                      while(it.hasNext()){
		                    	  IDetailValueObject line=it.next();
		                    	      Object unique1 = Ognl.getValue(uniqueKey, line);
		                    	    if (unique != null && !"".equals(unique) && unique1 != null && (!"".equals(unique1)) && unique.equals(unique1)) {
		                    	        detail.setOid(line.getOid());
		                    	        if (line.getOprStatus() != 1) {
		                        	          detail.setOprStatus((short) 2);
		                        	        }
		                    	        it.remove();
		                    	        break;
		                    	      }
		                     }
		                    }
		                  } else {
		                    index++;
		                    detail.setIndex(index);
		                  }
		                }
		                // Answer slots 1 up to the recorded maximum are read from the question's
		                // saved row. Cells are looked up by keys such as
		                // questionnaireAnswer_name_2 for slot 2. textAnswer is true only when the
		                // trimmed cell is 是 (yes), and an unparsable weight becomes 0.
		                if ((infos.get(new StringBuilder(String.valueOf(editDetailProperty)).append("Max").toString()) != null) && (detail != null)) {
		                  Integer maxC = (Integer)infos.get(new StringBuilder(String.valueOf(editDetailProperty)).append("Max").toString());
		                  if (maxC.intValue() > 0) {
		                    QuestionnaireLineVO line = (QuestionnaireLineVO)detail;
		                    String questionTitle = line.getQuestionTitle();

		                    Collection<QuestionnaireAnswerVO> coll = line.getLine(editDetailProperty);
		                    if (coll == null) {
		                      coll = new HashSet<QuestionnaireAnswerVO>();
		                    }
		                    QuestionnaireAnswerVO questionnaireAnswerVO;
		                    int c;
		                    Map psm = (Map)infos.get(new StringBuilder(String.valueOf(curProperty)).append("_").append(questionTitle).toString());
		                    for (c = 1; c <= maxC.intValue(); ++c) {
		                      questionnaireAnswerVO = (QuestionnaireAnswerVO)createNewDetailValueObject(getMClass(new QuestionnaireAnswerVO().getMClassCode()));
		                      questionnaireAnswerVO.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
		                      questionnaireAnswerVO.setOprStatus((short) 1);
		                      questionnaireAnswerVO.setParent(line);

		                      String bkey = new StringBuilder(String.valueOf(editDetailProperty)).append("_").toString();
		                      String ekey = new StringBuilder("_").append(c).toString();
		                      String code = psm.get(new StringBuilder(String.valueOf(bkey)).append("code").append(ekey).toString()) == null ? 
		                        "" : 
		                        psm.get(new StringBuilder(String.valueOf(bkey)).append("code").append(ekey).toString()).toString();
		                      String name = psm.get(new StringBuilder(String.valueOf(bkey)).append("name").append(ekey).toString()) == null ? 
		                        "" : 
		                      psm.get(new StringBuilder(String.valueOf(bkey)).append("name").append(ekey).toString()).toString();
		                      String remark = psm.get(new StringBuilder(String.valueOf(bkey)).append("remark").append(ekey).toString()) == null ? 
		                        "" : 
		                      psm.get(new StringBuilder(String.valueOf(bkey)).append("remark").append(ekey).toString()).toString();
		                      boolean textAnswer = psm.get(new StringBuilder(String.valueOf(bkey)).append("textAnswer").append(ekey).toString()) == null ? false : 
		                        psm.get(new StringBuilder(String.valueOf(bkey)).append("textAnswer").append(ekey).toString()).toString().trim().equals("是");

		                      int weight = 0;
		                      try {
		                        weight = psm.get(new StringBuilder(String.valueOf(bkey)).append("weight").append(ekey).toString()) == null ? 0 : 
		                          StringUtils.isEmpty(psm.get(new StringBuilder(String.valueOf(bkey)).append("weight").append(ekey).toString()).toString()) ? 0 : Integer.valueOf(
		                          psm.get(new StringBuilder(String.valueOf(bkey)).append("weight").append(ekey).toString()).toString()).intValue();
		                      }
		                      catch (Exception e) {
		                        System.out.println(c);
		                        weight = 0;
		                      }
		                      // A slot with an empty name creates no answer; kept answers are
		                      // indexed by the current size of the collection plus one, so they
		                      // are numbered consecutively.
		                      if (!StringUtils.isEmpty(name)) {
		                        questionnaireAnswerVO.setCode(code);
		                        questionnaireAnswerVO.setName(name);
		                        questionnaireAnswerVO.setRemark(remark);
		                        questionnaireAnswerVO.setTextAnswer(textAnswer);
		                        questionnaireAnswerVO.setWeight(weight);
		                        questionnaireAnswerVO.setIndex(coll.size()+1);
		                        coll.add(questionnaireAnswerVO);
		                      }
		                    }
		                    line.setQuestionnaireAnswer(coll);
		                  }
		                }
		                // The row is added to the header only when beforeImportDataFromExcelHD
		                // returns true.
		                boolean b = beforeImportDataFromExcelHD(hdvo, curProperty, detail);

		                if (b)
		                  hdvo.addLine(curProperty, detail);
		              }
		            }
		          }
		        }
		      }
		      else {
		        sb.append("上传的文件为空,或者上传的过程中出错！*");
		      }
		    } catch (Exception e) {
		      e.printStackTrace();
		      sb.append(e.getMessage());
		    }
		    addInitData("errLog", (sb == null) ? "" : sb.toString());
		  }
	  
	  
	  	/**
	  	 * 
	  	 * 1.将页面选择的问卷调查VO中明细如为新增，删除对于伪主键及其伪从表
	  	 * 2.其他的删除对于伪从表
	  	 * 
	  	 * @param hdVO
	  	 */
	  	public void removeAllDetail(IHdVO hdVO) {
	  	    // When the header has status 1, every line under the current property is removed and
	  	    // an emptied collection is replaced by null. Otherwise lines with status 1 are
	  	    // removed, and every other line is passed to deleteOprStatus.
	  	    if (hdVO.getOprStatus()==1) {
		          Collection lines = hdVO.getLine(getCurrentProperty());
		          for (Iterator it = (lines == null) ? null : lines.iterator(); (it != null) && it.hasNext();) {
		            IDetailValueObject object = (IDetailValueObject)it.next();
		            it.remove();
		          }if(hdVO.getLine(getCurrentProperty())!=null&&hdVO.getLine(getCurrentProperty()).size()==0)
					hdVO.setLine(getCurrentProperty(), null);
		      } else {
		            Collection lines = hdVO.getLine(getCurrentProperty());
		            for(Iterator it = (lines == null) ? null : lines.iterator(); (it != null) && it.hasNext();) {
		              IDetailValueObject detailVO = (IDetailValueObject)it.next();
		              if (detailVO.getOprStatus()==1)
		                it.remove();
		              else
		                deleteOprStatus(detailVO);
		            }
		      }
		    }
	  	/**
	  	 * Sets status 3 on this object, then walks each of its child collections: children with
	  	 * status 1 are removed, and every other child is handled the same way recursively, so the
	  	 * whole remaining subtree ends with status 3.
	  	 */
	  	public void deleteOprStatus(IDetailValueObject valueObject) {
	  	    valueObject.setOprStatus((short) 3);
	  	    Map lines = valueObject.getLines();
	  	    if ((lines == null) || (lines.isEmpty())) {
	  	      return;
	  	    }
	  	    String linePropertyCode = null;
	  	    Iterator it = lines.keySet().iterator();
	  	    while (it.hasNext()) {
	  	      linePropertyCode = (String)it.next();
	  	      Collection detail = valueObject.getLine(linePropertyCode);
	  	      if ((detail == null) || (detail.isEmpty())) {
	  	        continue;
	  	      }
	  	      Iterator iter = detail.iterator();
	  	      IDetailValueObject detailVO = null;
	  	      while (iter.hasNext()) {
	  	        detailVO = (IDetailValueObject)iter.next();
	  	        if (detailVO.getOprStatus()==1) {
	  	          iter.remove();
	  	        }
	  	        else
	  	          deleteOprStatus(detailVO);
	  	      }
	  	    }
	  	}
}
