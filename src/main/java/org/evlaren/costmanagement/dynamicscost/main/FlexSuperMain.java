/*
 * Serves as the UI-side base for documents that split a cost across a project's cost subjects and,
 * under each subject line, across the project's products. A header's subject lines (the collection
 * named by getLineProperty) each hold product share lines (getProductLineProperty), and both
 * hierarchies are keyed by struId strings in which every level adds four characters. execAction
 * routes action codes to handlers that mostly build XML trees and write them straight to the
 * response. Shared lookups (enumerations, product areas, per-product totals) are placed in the
 * activity context by init/remove pairs around the XML builders. Saving checks and then sets the
 * source voucher's isShare flag, and batchHandle creates share documents by scaling a contract's
 * share template.
 */
package org.evlaren.costmanagement.dynamicscost.main;

import com.fennorex.ris.core.vo.IPDataVO;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;
import com.fennorex.ris.util.HCommonUtil;
import com.opensymphony.webwork.ServletActionContext;
import com.opensymphony.xwork.ActionContext;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.template.vo.HdBasicDataVO;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.costmanagement.basedata.vo.CostSubjectPVO;
import org.evlaren.costmanagement.basedata.vo.ProductAreaLineVO;
import org.evlaren.costmanagement.basedata.vo.ProductAreaVO;
import org.evlaren.costmanagement.basedata.vo.ProjectProductVO;
import org.evlaren.costmanagement.dynamicscost.vo.ContractProductShareLineVO;
import org.evlaren.costmanagement.dynamicscost.vo.ContractShareLineVO;
import org.evlaren.costmanagement.dynamicscost.vo.ContractShareVO;
import org.evlaren.costmanagement.dynamicscost.vo.IntendingCostVO;
import org.evlaren.costmanagement.dynamicscost.vo.ShareSuperVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MRelation;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectStaffVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.template.main.HdBasicDataMain;
import org.evlaren.web.utils.BfpValueObjectUtils;

/**
 *<p>Title: 对成本科目或成本科目以及其下的产品进行分摊时使用的UI类特性</p>
 */
public abstract class FlexSuperMain extends HdBasicDataMain {
	public static final String batch = "batch";
	/**
	 * Orders value objects by the string form of one nested property, ignoring case; the two
	 * instance fields below use "costSubject.code" and "product.code", and the batch code sorts by
	 * struId. If the property resolves to null, toString throws a NullPointerException, so every
	 * compared object must carry the property.
	 */
	private class DetailComparator implements Comparator<BfpValueObject>{
		private String sortedProperty = null;
		public DetailComparator(String sortedProperty){
			this.sortedProperty = sortedProperty;
		}
		public int compare(BfpValueObject o1, BfpValueObject o2) {
			return BfpBeanUtils.getValueByProperty(o1, sortedProperty).toString()
				.compareToIgnoreCase(BfpBeanUtils.getValueByProperty(o2, sortedProperty).toString());
		}
	};

	/**
	 * Name of the header property holding the subject share lines; it is used both with
	 * getLine/addLine on the header and as a reflective path, so it must be a plain property name.
	 */
	public abstract String getLineProperty();
	/**
	 * Name of the property on each subject share line that holds its product share lines;
	 * saveProductShareDetail, loadProductLines, changeProperty and save all read or write through
	 * it.
	 */
	public abstract String getProductLineProperty();
	//分摊单据中源单据对应的属性名
	public abstract String getSourceProperty();
	//源单据所属的MClass
	public abstract String getSourceMlclass();
	/**
	 * Factory for an empty product share line; createNewProductShareDetail casts the result to
	 * IDetailValueObject and initialises it, so the returned object must implement that interface.
	 */
	public abstract BfpValueObject newProductShareLineVO();
	//分摊金额对应的属性或字段
	public abstract String getShareAmountField();
	//取得分摊源单据
	public abstract BfpValueObject getShareSourceVoucher() throws BfpException;
	/**
	 * Returns the source voucher of a given share document; save reads its isShare flag and remove
	 * passes it to updateSrcVoucher.
	 */
	public abstract  BfpValueObject getShareSourceVoucher(BfpValueObject vo) ;
	/**
	 * Called by batchHandle for each new share document, whose result is cast to IPDataVO, so
	 * implementations must return that type.
	 */
	public abstract IBfpValueObject getNewObject() throws BfpException ;
	/**
	 * Supplies the leading text of the changeSrcObject reply, to which the share amount is
	 * appended; a null result is treated as empty text.
	 */
	public abstract StringBuilder getShareDetail() ;
	/**
	 * Dotted property path that getNewDetial resolves to the MClass of product share lines when
	 * batch generation builds them; it differs from getProductLineProperty, which names the
	 * collection on a subject line.
	 */
	public abstract String getProductProperty() ;
	/**
	 * Returns an empty string for any subject struId; being public and non-final, a subclass may
	 * override it.
	 */
	public String getSelfLineAttribute(String subjectStruId) throws BfpException {
		return "";
	};
	
	/**
	 * Dispatches on the action code; the local handlers write their reply directly to the HTTP
	 * response, and any other code falls through to the base class. An IOException from
	 * detailDatas is wrapped in a BfpException so callers see one exception type.
	 */
	public void execAction(MAction action) throws BfpException {
		if("detailDatas".equals(action.getCode())) {
			try {
				detailDatas();
			} catch (IOException e) {
				e.printStackTrace();
				throw new BfpException("得到明细行出错");
			}
		}else if("apportionTypeList".equals(action.getCode())) {
			apportionTypeList();
		}else if("productList".equals(action.getCode())) {
			productList();
		}else if("subjectProductShare".equals(action.getCode())) {
			subjectProductShare();
		}else if("allProductShare".equals(action.getCode())) {
			allProductShare();
		}else if("saveSubjectShareLine".equals(action.getCode())) {
			saveSubjectShareLine();
		}else if("autoProductShare".equals(action.getCode())) {
			autoProductShare();
		}else if("clearProductShare".equals(action.getCode())) {
			clearProductShare();
		}
		else if("changeSrcObject".equals(action.getCode())) {
			changeSrcObject();
		}else{
			super.execAction(action);
		}
	}
	/**
	 * Returns "none" for the response-writing actions so no view is rendered after them. For
	 * "initialDetail" the shareType request parameter is appended to the base result: a base
	 * result "X" with shareType "2" gives "X2", and an absent parameter gives "Xnull".
	 * "changeSrcObject" is not listed here and takes the base result.
	 */
	public String getExecActionResult(MAction action) {
		if("detailDatas".equals(action.getCode()) ||"apportionTypeList".equals(action.getCode())
			|| "productList".equals(action.getCode()) ||"subjectProductShare".equals(action.getCode())
			|| "allProductShare".equals(action.getCode()) || "saveSubjectShareLine".equals(action.getCode())
			|| "autoProductShare".equals(action.getCode()) || "clearProductShare".equals(action.getCode()) ){
			return "none";
		}
		if("initialDetail".equals(action.getCode())){
			return super.getExecActionResult(action)+getParameter("shareType");
		}
		return super.getExecActionResult(action);
	}
	
	/**
	 * 成本费用的分摊默认先关联所属项目，然后分摊申请人设置为当前用户
	 * 分摊部门为当前用户所属部门，分摊日期为当前日期
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		// The base class object is cast to IPDataVO, so the configured MClass must produce a
		// project-bearing value object; the project comes from getDefaultProject.
		IPDataVO vo = (IPDataVO)super.createNewValueObject();
		vo.setProject(getDefaultProject());
		StaffVO staff = getUser().getStaff();
		ProjectStaffVO projectStaff = null;
		DepartmentVO department = null;
		// A user without a staff record gets neither principal nor department; the project staff
		// lookup may also return null, in which case principal stays unset.
		if(staff!=null){
			projectStaff = this.getProjectStaffByStaff(staff);
			department = staff.getDepartment();
		}
		// Failures from BeanUtils are printed and swallowed, so the object is returned with
		// whatever properties were set before the failure.
		try {
			if(projectStaff!=null)
				BeanUtils.setProperty(vo, "principal", projectStaff);
			if(department!=null)
				BeanUtils.setProperty(vo, "department", department);
			BeanUtils.setProperty(vo, "shareDate", new java.sql.Date(System.currentTimeMillis()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return vo;
	}

	public void create() throws BfpException {
		// super.create builds the header; the code below seeds it with one line per project cost
		// subject.
		super.create();
		HdBasicDataVO hbvo = (HdBasicDataVO)getValueObject();
		Collection lines = hbvo.getLine(getLineProperty());;
		// A collection size cannot be below zero, so this block runs only when the header has no
		// line collection at all; a header that already has a collection, even an empty one, keeps
		// it untouched.
		if(lines == null || lines.size()<0){
		Collection subjectList = getSubjectList();
		Collection productList = getProductList();

		if(subjectList != null){
			// For each cost subject a share line is created with zero amount and alreadyAmount and
			// the subject's apportionType, and beneath it one zero-amount product share line per
			// project product; product lines are attached to the subject line before the subject
			// line is attached to the header.
			for(Iterator it =subjectList.iterator(); it.hasNext();){
				CostSubjectPVO subject = (CostSubjectPVO)it.next();
				IDetailValueObject detailVO = createNewDetailValueObject();
				BfpBeanUtils.setValue(detailVO, "amount", new BigDecimal(0.00), new Class[]{BigDecimal.class});
				BfpBeanUtils.setValue(detailVO, "costSubject", subject);
				BfpBeanUtils.setValue(detailVO, "alreadyAmount", new BigDecimal(0.00), new Class[]{BigDecimal.class});
				BfpBeanUtils.setValue(detailVO, "apportionType", subject.getApportionType(), new Class[]{short.class});
				for(Iterator pit = productList.iterator();pit.hasNext();){
					ProjectProductVO product = (ProjectProductVO)pit.next();
					IDetailValueObject pdetail = createNewProductShareDetail();
					BfpBeanUtils.setValue(pdetail, "product", product);
					BfpBeanUtils.setValue(pdetail, "subject", subject);
					BfpBeanUtils.setValue(pdetail, "amount", new BigDecimal(0.00));
					saveProductShareDetail(pdetail,detailVO);
				}
				saveDetail(detailVO);
			}
			// Header amount, principal and department are reset only when the current user has a
			// staff record; otherwise the values from createNewValueObject stay.
			if(getUser().getStaff()!=null){
				BfpBeanUtils.setValue(hbvo, "amount", BigDecimal.ZERO, new Class[]{BigDecimal.class});
				BfpBeanUtils.setValue(hbvo, "principal", this.getProjectStaffByStaff(getUser().getStaff()),new Class[]{ProjectStaffVO.class});
				BfpBeanUtils.setValue(hbvo, "department", getUser().getStaff().getDepartment(),new Class[]{DepartmentVO.class});
			}
			// The header is registered as the operated object, put into the init data and into the
			// activity context under "oprValueObject", and setContinueSave is called, so the page
			// edits this seeded object.
			enrollOprValueObject(hbvo);
			addInitData("oprValueObject",hbvo);
			enrollCompany(getUser().getCompany());
			setContinueSave();
			getBfpActivityContext().put("oprValueObject", hbvo);
			}
		}
	}
	/**
	 * Asks the findInserviceProjectListStaffByStaff service for the staff member's project staff
	 * records and returns the first one, or null when the list is empty; the service result is
	 * used without a null check.
	 */
	private ProjectStaffVO getProjectStaffByStaff(StaffVO staff)throws BfpException{
		List paramlist = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(staff);
		param.setParamType(StaffVO.class);
		paramlist.add(param);
		List list = (List)InvokeCtrlService("findInserviceProjectListStaffByStaff", paramlist);
		if(list.size()>0){
			return (ProjectStaffVO)list.get(0);
		}
		return null;
	}
	public void initialDetail() throws BfpException {
	}
	/**
	 * Copies the department of principal.staff onto the header and writes it to the response as
	 * "oid^name^code" in UTF-8, for example "12^Cost^C01"; an IOException while writing is only
	 * printed.
	 */
	public void choseCalculator(){
		BfpValueObject staff = (BfpValueObject)BfpBeanUtils.getValueByProperty(getValueObject(), "principal.staff");
		BfpValueObject department = (BfpValueObject)BfpBeanUtils.getValueByProperty(staff, "department");
		BfpBeanUtils.setValue(getValueObject(), "department", department);
		StringBuilder sb = new StringBuilder();
		sb.append(BfpBeanUtils.getValueByProperty(department, "oid")).append("^").append(BfpBeanUtils.getValueByProperty(department, "name"))
		.append("^").append(BfpBeanUtils.getValueByProperty(department, "code"));
		try {
			getResponse().setCharacterEncoding("utf-8");
			getResponse().getWriter().write(sb.toString());
			getResponse().getWriter().flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 将新的明细行加入到父单据中
	 */
	public void saveDetail(IDetailValueObject detailValueObject) throws BfpException {
		// The parent link is set before the line is attached; any failure setting it becomes a
		// BfpException carrying the original message.
		long sequence_no = System.currentTimeMillis();
		IHdVO hdVO = (IHdVO)getValueObject();
		try {
			BfpBeanUtils.setValue(detailValueObject, "parent", hdVO);
		} catch (Exception ex) {
			throw new BfpException(ex.getMessage(), ex);
		}
		if (detailValueObject != null) {
			Collection lines = hdVO.getLine(getLineProperty());
			// A missing line collection is created as a HashSet and stored on the header before
			// addLine, so addLine always has a collection; because a HashSet has no order, the XML
			// builders sort lines themselves.
			if (lines == null) {
				lines = new HashSet();
				BfpBeanUtils.setValue(hdVO, getLineProperty(), lines, new Class[] {Collection.class});
			}
			hdVO.addLine(getLineProperty(), detailValueObject);
		}
	}
	/**
	 * 将新的产品分摊行加入到科目明细行中
	 */
	public void saveProductShareDetail(IDetailValueObject pdvo,IDetailValueObject detailValueObject) throws BfpException {
		// Mirrors saveDetail for product lines: the parent becomes the subject line, the product
		// line is added to the collection read reflectively (a new HashSet if none), that
		// collection is written back, and addLine is then called with the same property name.
		long sequence_no = System.currentTimeMillis();
		try {
			BfpBeanUtils.setValue(pdvo, "parent", detailValueObject);
		} catch (Exception ex) {
			throw new BfpException(ex.getMessage(), ex);
		}
		if (detailValueObject != null) {
			Collection lines = (Collection)BfpBeanUtils.getValueByProperty(detailValueObject, getProductLineProperty());
			if (lines == null) {
				lines = new HashSet();
			}
			lines.add(pdvo);
			BfpBeanUtils.setValue(detailValueObject, getProductLineProperty(), lines, new Class[] {Collection.class});
			detailValueObject.addLine(getProductLineProperty(), pdvo);
		}

	}
	/**
	 * Builds a product share line from newProductShareLineVO using getDetailMClass, initialises it
	 * through the service invoker, and uses the current time in milliseconds as its oid; any
	 * failure is reported with the detail MClass code.
	 */
	protected IDetailValueObject createNewProductShareDetail() throws BfpException {
		IDetailValueObject detailValueObject = null;
		try {
			detailValueObject = (IDetailValueObject)newProductShareLineVO();
			detailValueObject.setMClass(getDetailMClass());
			BfpValueObjectUtils.initialVO(detailValueObject, getServiceInvoker());
			detailValueObject.setOid(String.valueOf((new java.util.Date()).getTime()));
			// Status 1 is set on every line created here; elsewhere in this class status 1 is left
			// in place whenever a line would otherwise be marked 2 or 3.
			detailValueObject.setOprStatus((short)1);
			return detailValueObject;
		} catch (Exception ex) {
			throw new BfpException(getDetailMClass().getCode() + "VO class initial error!", ex);
		}
	}
	private Collection getAreaList() throws BfpException {
		// The project oid is read from the header and converted with toString, so the header must
		// already carry a project with an oid.
		String projectOid = BfpBeanUtils.getValueByProperty(getValueObject(), "project.oid").toString();
		Collection areaList = (Collection)getBfpActivityContext().get(projectOid+"_areaList");
		// The findByProjectOid service is called when the context holds no collection under the
		// project oid followed by "_areaList"; the results are ProductAreaVO records, as
		// initSubjectProduct treats them.
		if(areaList==null||areaList.size()<0){
			List paramList = new ArrayList();
			ServiceParam oidparam = new ServiceParam();
			oidparam.setParam(projectOid);
			oidparam.setParamType(String.class);
			paramList.add(oidparam);

			areaList = (Collection)InvokeCtrlService("findByProjectOid",paramList);
			getBfpActivityContext().put(projectOid+"_areaLine", areaList);
		}
		return areaList;
	}
	/**
	 * Takes the project from the edited object, or from the current value object when no object is
	 * being edited, and always calls findSubjectByProjectOid with the project oid and the company
	 * oid, storing the result in the context under "<projectOid>_subjectList".
	 */
	private Collection getSubjectList() throws BfpException{
		String projectOid = null;;
		if(this.getValueObject()==null){
			projectOid = BfpBeanUtils.getValueByProperty(this.getCurrentValueObject(), "project.oid").toString();
		}else{
			projectOid = BfpBeanUtils.getValueByProperty(this.getValueObject(), "project.oid").toString();
		}
		Collection subjectList  = (Collection)getBfpActivityContext().get(projectOid+"_subjectList");

			List paramList = new ArrayList();
			ServiceParam oidparam = new ServiceParam();
			oidparam.setParam(projectOid);
			oidparam.setParamType(String.class);

			paramList.add(oidparam);
			oidparam = new ServiceParam();
			oidparam.setParam(this.getCompany().getOid());
			oidparam.setParamType(String.class);
			paramList.add(oidparam);
			subjectList = (Collection)InvokeCtrlService("findSubjectByProjectOid",paramList);
			getBfpActivityContext().put(projectOid+"_subjectList", subjectList);
		return subjectList;
	}
	/**
	 * Calls findByProject with the ProjectProductVO MClass code and the project oid and stores the
	 * result under "<projectOid>_productList"; an empty project oid raises a BfpException asking
	 * the user to choose a project.
	 */
	private Collection getProductList()throws BfpException{
		Collection productList = null;
		String poid =  BfpBeanUtils.getValueByProperty(getValueObject(), "project.oid").toString();
		if(poid == null || "".equals(poid)){
				throw new BfpException("没有指定项目,请选择相应的项目。");
		}

		productList = (Collection)getBfpActivityContext().get(poid+"_productList");

			List paramList = new ArrayList();
			ServiceParam mcode = new ServiceParam();
			mcode.setParam(new ProjectProductVO().getMClassValueObjectCode());
			mcode.setParamType(String.class);
			ServiceParam projectOid = new ServiceParam();
			projectOid.setParam(poid);
			projectOid.setParamType(String.class);
			paramList.add(mcode);
			paramList.add(projectOid);
			// 按项目过滤产品
			productList = (Collection)InvokeCtrlService("findByProject", paramList);
			getBfpActivityContext().put(poid+"_productList", productList);
		return productList;

	}
	private void detailDatas() throws IOException, BfpException{
		// The root element carries the column labels and zero totals that the client tree expects
		// before the subject nodes.
		StringBuilder rtn = new StringBuilder();
		rtn.append("<Object costSubject=\"成本科目\" amount=\"0.00\" alreadyAmount=\"0.00\">");
		// The ApportionType enumeration is put in the context before parsing and removed
		// afterwards, because parseObjectToOpenNode reads it from there to print the apportionment
		// name.
		initdata();
		parseDetailXML(rtn,"");
		removedata();
		rtn.append("</Object>");
		HttpServletResponse res = getResponse();
		res.setContentType("text/html;charset=gbk");
		PrintWriter out = res.getWriter();
		out.print(rtn.toString());
		out.flush();
	}
	/**
	 * 转向分摊方式下拉列表
	 * @throws BfpException
	 */
	private void apportionTypeList() throws BfpException{
		// The enumeration XML is cached in application scope under APPORTYPELISTXML, so it is
		// built once and then shared by all sessions until the application restarts.
		String rtnStr = (String)ActionContext.getContext().getApplication().get(APPORTYPELISTXML);
		if(rtnStr==null){
			StringBuilder rtn = new StringBuilder();
			rtn.append("<Object>");
			Map enumMap = this.findEnumerationByCode("ApportionType");
			// Each enumeration entry becomes an empty child element with its display name and
			// Short key, in the key order of the returned map.
			for(Iterator it = enumMap.keySet().iterator();it.hasNext();){
				Short value = (Short)it.next();
				rtn.append("<Object name=\"").append(enumMap.get(value));
				rtn.append("\" value=\"").append(value);
				rtn.append("\"/>");
			}
			rtn.append("</Object>");
			rtnStr = rtn.toString();
			ActionContext.getContext().getApplication().put(APPORTYPELISTXML, rtnStr);
		}

		HttpServletResponse res = getResponse();
		res.setContentType("text/html;charset=gbk");
		PrintWriter out = null;
		try {
			out = res.getWriter();
			out.print(rtnStr);
		} catch (IOException e) {
			e.printStackTrace();
		}finally{
			// The writer is flushed in finally only if it was obtained; an IOException is printed
			// and the reply may be empty.
			if(out!=null){
			out.flush();
			}
		}
	}
	/**
	 * 根据当前的struId响应明细行
	 */
	private void parseDetailXML(StringBuilder xmlBuf,String struId) throws BfpException{
		// Writes the subject tree depth first: an empty struId selects the top-level lines, each
		// node's own struId is then passed down to pick its children, and the closing tag follows
		// the children; for example "0001" is emitted, then "00010001" inside it.
		List list = loadLines(struId);
		if(list==null||list.size()<=0){
			return;
		}
		for(Iterator it=list.iterator();it.hasNext();){
			BfpValueObject palvo = (BfpValueObject)it.next();
			xmlBuf.append(this.parseObjectToOpenNode(palvo));

			parseDetailXML(xmlBuf,BfpBeanUtils.getValueByProperty(palvo, "costSubject.struId").toString());
			xmlBuf.append("</Object>");
		}
	}
	/**
	 * One comparator instance per sort key is reused by every call to loadLines and
	 * loadProductLines.
	 */
	DetailComparator subjectLineComparator = new DetailComparator("costSubject.code") ;
	DetailComparator productLineComparator = new DetailComparator("product.code") ;
	/**
	 * Returns the header's subject lines that sit directly under struId, sorted by subject code,
	 * or null when the header has no line collection.
	 */
	private List loadLines(String struId){
		HdBasicDataVO pavo = (HdBasicDataVO)this.getValueObject();
		Collection<BfpValueObject> lineList = (Collection<BfpValueObject>)BfpBeanUtils.getValueByProperty(pavo, getLineProperty());
		if(lineList == null) return null;
		List list = new ArrayList();
		if(struId!=null&&!"".equals(struId)){
			for(Iterator it=lineList.iterator();it.hasNext();){
				BfpValueObject palvo = (BfpValueObject)it.next();
				String subStruId = BfpBeanUtils.getValueByProperty(palvo, "costSubject.struId").toString();
				// A line is a direct child when its struId without the last four characters equals
				// struId: "00010002" reduces to "0001". Every struId reaching this branch is
				// assumed to be at least four characters long, otherwise substring throws.
				if(subStruId.substring(0, subStruId.length()-4).equals(struId)){
					list.add(palvo);
				}
			}
		}else{
			for(Iterator it=lineList.iterator();it.hasNext();){
				BfpValueObject palvo = (BfpValueObject)it.next();
				// With no parent given, top-level lines are those whose struId is four characters
				// or shorter.
				if(BfpBeanUtils.getValueByProperty(palvo, "costSubject.struId").toString().length()
						<=4){
					list.add(palvo);
				}
			}
		}
		Collections.sort(list, subjectLineComparator);
		return list;
	}
	private void initdata() throws BfpException{
		Map apportiontype = findEnumerationByCode("ApportionType");
		getBfpActivityContext().put("ApportionType", apportiontype);
	}
	private void removedata(){
		getBfpActivityContext().remove("ApportionType");
	}
	
	/**
	 * 形成Object的打开节点串,默认取属性cosjSubject,amount,alreadyAmount
	 * @param hbdvo
	 * @return
	 * @throws BfpException
	 */
	private String parseObjectToOpenNode(BfpValueObject hbdvo) throws BfpException{
		StringBuilder node = new StringBuilder();
		// An apportionType of -1 on the line means it has none of its own, so the subject's type
		// is used; the value is unboxed, so a null on either property throws.
		short apportionType = (Short)BfpBeanUtils.getValueByProperty(hbdvo, "apportionType");
		if(apportionType == -1){
			apportionType = (Short)BfpBeanUtils.getValueByProperty(hbdvo, "costSubject.apportionType");
		}
		BigDecimal amount = (BigDecimal)BfpBeanUtils.getValueByProperty(hbdvo, "amount");
		BigDecimal alreadyAmount = (BigDecimal)BfpBeanUtils.getValueByProperty(hbdvo, "alreadyAmount");
		node.append("<Object costSubject=\"").append(StringUtils.escapeXMLstr(String.valueOf(BfpBeanUtils.getValueByProperty(hbdvo, "costSubject.name")))).append("\" ")
			.append("id=\"").append(BfpBeanUtils.getValueByProperty(hbdvo, "costSubject.struId")).append("\" ")
			.append("amount=\"");
			// Amounts are shown with two decimals rounded half up, so 12.345 becomes 12.35 and a
			// null amount is written as 0.00.
			if(amount!=null)
				node.append( amount.setScale(2,RoundingMode.HALF_UP)).append("\" ");
			else
				node.append("0.00").append("\" ");
			// The apportionment attribute is the enumeration name looked up in the map that
			// initdata placed in the context; a type with no entry prints "null".
			node.append("apportionType=\"").append(((Map)getBfpActivityContext().get("ApportionType")).get(apportionType)).append("\" ")
			.append("alreadyAmount=\"");
			if(alreadyAmount!=null)
				node.append(alreadyAmount.setScale(2,RoundingMode.HALF_UP)).append("\" ");
			else
				node.append("0.00").append("\" ");
			// product.oid is appended as is, so a line without a product shows the text null; only
			// the names go through escapeXMLstr.
			node.append("product=\"").append(BfpBeanUtils.getValueByProperty(hbdvo, "product.oid")).append("\" ")
			.append("productName=\"").append(StringUtils.escapeXMLstr(String.valueOf(BfpBeanUtils.getValueByProperty(hbdvo, "product.name")))).append("\">");
		return node.toString();
	}
	public void setQeruySchemeParam() throws BfpException{
		// When a "component" parameter is present, the project oid is offered to the prompt as
		// promptParam; returnValue is always "true".
		setUiEvent(true);
		String component = getParameter("component");
		if(component != null){
			Map params = new HashMap();
			params.put("project", BfpBeanUtils.getValueByProperty(getValueObject(), "project.oid").toString());
			getBfpActivityContext().put("promptParam", params);
		}
		addInitData("returnValue", "true");
	}

	/**
	 * 根据当前的struId响应明细行
	 */
	private void parseProductXML(StringBuilder xmlBuf,String struId,int type) throws BfpException{
		// Same depth-first walk as parseDetailXML but over product struIds; the type selects the
		// source collection in loadProductLines and is passed unchanged to every level.
		List list = null;
		list = loadProductLines(struId,type);
		if(list==null||list.size()<=0){
			return;
		}
		for(Iterator it=list.iterator();it.hasNext();){
			BfpValueObject palvo = (BfpValueObject)it.next();
			xmlBuf.append(this.parseProductToOpenNode(palvo));

			parseProductXML(xmlBuf,BfpBeanUtils.getValueByProperty(palvo, "product.struId").toString(),type);
			xmlBuf.append("</Object>");
		}
	}
	private String parseProductToOpenNode(BfpValueObject hbdvo) throws BfpException{
		// The amount is scaled without a null check, so every product line reaching this method
		// must carry an amount.
		BigDecimal amount = (BigDecimal)BfpBeanUtils.getValueByProperty(hbdvo, "amount");
		StringBuilder node = new StringBuilder();
		node.append("<Object product=\"").append(StringUtils.escapeXMLstr(String.valueOf(BfpBeanUtils.getValueByProperty(hbdvo, "product.name")))).append("\" ")
			.append("id=\"").append(BfpBeanUtils.getValueByProperty(hbdvo, "product.struId")).append("\" ")
			.append("amount=\"").append( amount.setScale(2,RoundingMode.HALF_UP)).append("\" ")
			.append("workload=\"");
			// The workload is the product area for the parent subject line's apportionType, or for
			// the subject's own type when the line's type is null or -1; if neither is available
			// the attribute stays empty.
			Object o = BfpBeanUtils.getValueByProperty(hbdvo, "parent.apportionType");
			//父行未设置分摊方式时取父行成本科目的分摊方式
			short apportionType = -1;
			if(o != null){
				apportionType = (Short)o;
			}
			if(-1!=apportionType)
				node.append(getAreaLineByStruId(BfpBeanUtils.getValueByProperty(hbdvo, "product.struId").toString(),apportionType));
			else{
				Object oStruid = BfpBeanUtils.getValueByProperty(hbdvo, "product.struId");
				Object oParentApportionType = BfpBeanUtils.getValueByProperty(hbdvo, "parent.costSubject.apportionType");
				if(oStruid != null && oParentApportionType != null){
					node.append(getAreaLineByStruId(oStruid.toString(),(Short)oParentApportionType));
				}
			}
			node.append("\" ").append("buildingArea=\"");
		// Building area (type 1) and saleable area (type 3) are always looked up, whatever the
		// apportionType.
		BigDecimal buildingArea =  getAreaLineByStruId(BfpBeanUtils.getValueByProperty(hbdvo, "product.struId").toString(),(short)1);
		BigDecimal saleableArea = getAreaLineByStruId(BfpBeanUtils.getValueByProperty(hbdvo, "product.struId").toString(),(short)3);
		BigDecimal sellUnit = null;
		BigDecimal buildingUnit = null;
		// Unit costs are amount divided by area to two decimals, half up; with amount 1000 and
		// building area 250 the building unit is 4.00, and a missing or non-positive area gives 0.
		if(buildingArea!=null && buildingArea.compareTo(new BigDecimal(0))>0){
			buildingUnit = amount.divide(buildingArea,2,BigDecimal.ROUND_HALF_UP);
		}
		else
			buildingUnit = new BigDecimal(0);
		if(saleableArea!=null && saleableArea.compareTo(new BigDecimal(0))>0)
			sellUnit = amount.divide(saleableArea,2,BigDecimal.ROUND_HALF_UP);
		else
			sellUnit = new BigDecimal(0);
		node.append(buildingArea==null?"0.00":buildingArea.setScale(2,BigDecimal.ROUND_HALF_UP)).append("\" ")
			.append("saleableArea=\"").append(saleableArea==null?"0.00":saleableArea.setScale(2,BigDecimal.ROUND_HALF_UP)).append("\" ")
			.append("buildingUnit=\"").append(buildingUnit.setScale(2)).append("\" ")
			.append("sellUnit=\"").append(sellUnit.setScale(2)).append("\" ")
			.append("remark=\"").append(BfpBeanUtils.getValueByProperty(hbdvo, "remark")==null?"":StringUtils.escapeXMLstr(String.valueOf(BfpBeanUtils.getValueByProperty(hbdvo, "remark")))).append("\">");
		return node.toString();
	}
	/**
	 * 取得明细行selected的VO
	 */
	protected IDetailValueObject getCurrentDetailValueObject() throws BfpException{
		// Looks up the subject line whose costSubject.struId equals the subjectStruId request
		// parameter; the result is null when the parameter is absent, nothing is being edited, the
		// header has no lines, or nothing matches.
		String struId = this.getParameter("subjectStruId");
		IDetailValueObject detailValueObject = null;
		if(struId!=null){
			Collection lines = getValueObject()==null?null:(Collection)BfpBeanUtils.getValueByProperty(getValueObject(), getLineProperty().toString());
			if(lines!=null){
				for(Iterator it = lines.iterator();it.hasNext();){
					IDetailValueObject detailVO = (IDetailValueObject)it.next();
					if(BfpBeanUtils.getValueByProperty(detailVO, "costSubject.struId".toString()).equals(struId)){
						detailValueObject = detailVO;
						break;
					}
				}
			}
		}
		return detailValueObject;
	}
	/**
	 * Selects product share lines by type and then keeps the direct children of struId, using the
	 * same four-character rule as loadLines, sorted by product code. Any type other than 0, 1 or 2
	 * leaves the collection null, so the method returns null.
	 */
	private List loadProductLines(String struId,int type) throws BfpException{
		IDetailValueObject pavo = null;
		Collection<BfpValueObject> lineList = null;
		switch (type) {
		//type为0时表示是加载主视图产品明细行
		case 0:
			// Type 0 reads the per-product aggregate lines that initSubjectProduct placed in the
			// context, so it is valid only between initSubjectProduct and removeSubjectProduct.
			lineList = (Collection<BfpValueObject>)getBfpActivityContext().get("allproductsharelist");
			break;
		//type为1时表示是加载弹出明细的
		case 1:
			pavo = getCurrentDetailValueObject();
			// Type 1 uses the product lines of the subject line chosen by the subjectStruId
			// request parameter.
			lineList = (Collection<BfpValueObject>)BfpBeanUtils.getValueByProperty(pavo, getProductLineProperty());
			break;
		//type为2的时候表示是加载服务器上主视图产品行的
		case 2:
			lineList = (Collection<BfpValueObject>)BfpBeanUtils.getValueByProperty(getValueObject(), getLineProperty());
			// Type 2 merges the product lines of every subject line into one set, so the same line
			// object appears only once.
			Set set = new HashSet();
			if(lineList != null && lineList.size()>0){
				for(Object obj:lineList){
					Collection productShare = (Collection<BfpValueObject>)BfpBeanUtils.getValueByProperty(obj, this.getProductLineProperty());
					if(productShare != null){
						set.addAll(productShare);
					}
				}
			}
			lineList = set;
			break;
		default:
			break;
		}
		if(lineList == null) return null;
		List list = new ArrayList();
		if(struId!=null&&!"".equals(struId)){
			for(Iterator it=lineList.iterator();it.hasNext();){
				BfpValueObject palvo = (BfpValueObject)it.next();
				String subStruId = BfpBeanUtils.getValueByProperty(palvo, "product.struId").toString();
				if(subStruId.substring(0, subStruId.length()-4).equals(struId)){
					list.add(palvo);
				}
			}
		}else{
			for(Iterator it=lineList.iterator();it.hasNext();){
				BfpValueObject palvo = (BfpValueObject)it.next();
				if(BfpBeanUtils.getValueByProperty(palvo, "product.struId").toString().length()
						<=4){
					list.add(palvo);
				}
			}
		}
		Collections.sort(list, productLineComparator);
		return list;
	}

	public IProjectVO getDefaultProject() throws BfpException
    {
		// An already linked project is kept unless the action is changeCompany, in which case the
		// project is taken again from the initial data.
		if(getValueObject() instanceof IPDataVO && !getAction().getCode().equals("changeCompany")
				&& getValueObject()!=null && ((IPDataVO)getValueObject()).getProject()!=null){
			//已关联项目时直接使用
			return ((IPDataVO)getValueObject()).getProject();
		}
		Map initialData = (Map) getBfpActivityContext().get("initialData");
		if (initialData != null) {
			List processList = null;
			// The initial data is scanned for an entry keyed by the MProperty with code "project",
			// and the first object of its list is returned; an empty list would make get(0) throw.
			for (Iterator i = initialData.entrySet().iterator(); i.hasNext();) {
				Map.Entry e = (Map.Entry) i.next();
				if (e.getKey() instanceof MProperty && ((MProperty) e.getKey()).getCode().equals("project")) {
					processList = (List) e.getValue();
					break;
				}
			}
			if (processList == null)
				return null;
			else
				return (IProjectVO) processList.get(0);
		} else
			return null;
    }
	private Map findEnumerationByCode(String enumCode) throws BfpException
	{
		// Enumerations are cached in the activity context under "Enum_" plus the code, for example
		// "Enum_ApportionType", so findEnumByCode is called only once per context.
		String strKey = "Enum_" + enumCode;
		Map result = (Map)getBfpActivityContext().get(strKey);
		if(result == null)
		{
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(enumCode);
			param.setParamType(String.class);
			paramList.add(param);
			result = (Map)InvokeCtrlService("findEnumByCode", paramList);
			getBfpActivityContext().put(strKey, result);
		}
		return result;
	}
	public String getEnumString(IBfpValueObject obj,String key)
		throws BfpException
	{
		return HCommonUtil.getEnumString(obj,key);
	}
	/**
	 * Suffix of the per-document context key for the aggregate product lines built by
	 * getAllProducShareDetailList.
	 */
	private static final String ALLPRODUCTSHARELIST = "allProductShareList";
	/**
	 * Application-scope key for the cached apportionment-type XML built by apportionTypeList.
	 */
	private static final String APPORTYPELISTXML = "apporTypeListXML";
	private void initProductList() throws BfpException{
		// getShowProductList reads "allProductList" from the context, so this must run before
		// parseProductListXML, and removeProductList clears it afterwards.
		Collection allProductList = getProductList();
		getBfpActivityContext().put("allProductList", allProductList);
	}
	private void removeProductList() throws BfpException{
		getBfpActivityContext().remove("allProductList");
	}
	private void productList() throws BfpException{
		// Builds the project's product tree as XML with oid, code, name and project name per node
		// and writes it with the GBK charset.
		StringBuilder xmlbuf = new StringBuilder();
		xmlbuf.append("<Object >");

		initProductList();
		parseProductListXML(xmlbuf,"");
		removeProductList();

		xmlbuf.append("</Object>");
		HttpServletResponse res = getResponse();
		res.setContentType("text/html;charset=gbk");
		PrintWriter out = null;
		try {
			out = res.getWriter();
			out.print(xmlbuf.toString());
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void initSubjectProduct() throws BfpException{
		// Places the aggregate product lines and the project's area records in the context, where
		// loadProductLines type 0 and getAreaLineByStruId read them; removeSubjectProduct removes
		// both keys, while the aggregate list also stays under its own per-document key.
		Collection<BfpValueObject> lineList = this.getAllProducShareDetailList();
		getBfpActivityContext().put("allproductsharelist", lineList);

		Collection<ProductAreaVO> arealist = getAreaList();
		getBfpActivityContext().put("arealist", arealist);
	}
	private void removeSubjectProduct() throws BfpException{
		getBfpActivityContext().remove("allproductsharelist");
		getBfpActivityContext().remove("arealist");
	}
	private void subjectProductShare() throws BfpException{
		StringBuilder xmlbuf = new StringBuilder();
		// The shareAmount parameter and the subject line's amount are read here but not used
		// further in this method.
		String productId = getParameter("productId");
		String subjectStruId = getParameter("subjectStruId");
		String shareAmount = getParameter("shareAmount");
		IBfpValueObject bvo = this.getValueObject();
		Collection subjectLines = (Collection)BfpBeanUtils.getValueByProperty(bvo, getLineProperty());
		BfpValueObject subjectLine = (BfpValueObject)BfpBeanUtils.findObjectByPropertyAtCollection(subjectLines,"costSubject.struId",subjectStruId,false);
		Object amount = BfpBeanUtils.getValueByProperty(subjectLine, "amount");
		Collection productShareLines = (Collection)BfpBeanUtils.getValueByProperty(subjectLine, getProductLineProperty());

		// The collection was read before the lines are created here, so on the first call the
		// local stays null; hasProduct stays false and the whole tree is built from the top-level
		// products.
		if(productShareLines == null){
			Collection productList = getProductList();
			for(Iterator it = productList.iterator();it.hasNext();){
				ProjectProductVO product = (ProjectProductVO)it.next();
				IDetailValueObject pdetail = createNewProductShareDetail();
				BfpBeanUtils.setValue(pdetail, "product", product);
				BfpBeanUtils.setValue(pdetail, "subject", BfpBeanUtils.getValueByProperty(subjectLine, "costSubject"));
				BfpBeanUtils.setValue(pdetail, "amount", new BigDecimal(0.00));
				saveProductShareDetail(pdetail,(IDetailValueObject)subjectLine);
			}
		}

		Object pproduct = null;
		// initSubjectProduct must run before any XML is built, because the workload figures come
		// from the area list it places in the context.
		initSubjectProduct();
		boolean hasProduct = false;
		if(productShareLines!=null){
			productShareLines.size();
			if(productId!=null){
				if(productShareLines!=null){
					pproduct = BfpBeanUtils.findObjectByPropertyAtCollection(productShareLines, "product.oid", productId, false);
					hasProduct = (pproduct!=null)?true:false;
				}
			}
		}
		// When productId names one of the subject line's product lines, that product becomes a
		// wrapping node whose descendants are listed inside it; otherwise the top-level product
		// lines are listed without a wrapper.
		if(hasProduct){
			xmlbuf.append("<Object product=\"").append(StringUtils.escapeXMLstr(String.valueOf(BfpBeanUtils.getValueByProperty(pproduct, "product.name")))).append("\" ")
			.append("id=\"").append(BfpBeanUtils.getValueByProperty(pproduct, "product.struId")).append("\" ")
			.append("amount=\"").append(BfpBeanUtils.getValueByProperty(pproduct, "amount")).append("\" ")
			.append("workload=\"");
				// The workload is written only when the parent subject line has an apportionType;
				// unlike parseProductToOpenNode, there is no fallback to the subject's type here.
				if(((Short)BfpBeanUtils.getValueByProperty(pproduct, "parent.apportionType"))!=null)
					xmlbuf.append(getAreaLineByStruId(BfpBeanUtils.getValueByProperty(pproduct, "product.struId").toString(),(Short)BfpBeanUtils.getValueByProperty(pproduct, "parent.apportionType")));
			xmlbuf.append("\" ")
			.append("remark=\"").append(StringUtils.escapeXMLstr(String.valueOf(BfpBeanUtils.getValueByProperty(pproduct, "remark")))).append("\">");
		}
		//类型1表示从当前科目明细行加载产品分摊行
		parseProductXML(xmlbuf,pproduct==null?"":String.valueOf(BfpBeanUtils.getValueByProperty(pproduct, "product.struId")),1);
		removeSubjectProduct();
		if(hasProduct){
			xmlbuf.append("</Object>");
		}
		HttpServletResponse res = getResponse();
		res.setContentType("text/html;charset=gbk");
		PrintWriter out = null;
		try {
			out = res.getWriter();
			out.print(xmlbuf.toString());
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	private void parseProductListXML(StringBuilder xmlbuf,String struId) throws BfpException{

			// Recursive product tree for the product picker, using the same four-character parent
			// rule on struId.
			List list = getShowProductList(struId);
			if(list==null||list.size()<=0){
				return;
			}
			for(Iterator it=list.iterator();it.hasNext();){
				Object obj = it.next();
				xmlbuf.append("<Object id=\"").append(BfpBeanUtils.getValueByProperty(obj, "oid"))
					.append("\" productCode=\"").append(BfpBeanUtils.getValueByProperty(obj, "code"))
					.append("\" productName=\"").append(BfpBeanUtils.getValueByProperty(obj, "name"))
					.append("\" productProject=\"").append(BfpBeanUtils.getValueByProperty(obj, "project.name"))
					.append("\">");
				parseProductListXML(xmlbuf,BfpBeanUtils.getValueByProperty(obj, "struId").toString());
				xmlbuf.append("</Object>");
			}
	}

	/**
	 * Filters the context's "allProductList" to the children of struId, or to top-level products
	 * when struId is blank, and sorts them by name, case-insensitively.
	 */
	private List getShowProductList(String struId) throws BfpException{
		List productList = new ArrayList();
		Collection allProductList = (Collection)getBfpActivityContext().get("allProductList");

		if(struId!=null&&!"".equals(struId.trim())){
			for(Iterator it = allProductList.iterator();it.hasNext();){
				Object obj = it.next();
				String subStruId = BfpBeanUtils.getValueByProperty(obj, "struId").toString();
				subStruId = subStruId.substring(0,subStruId.length()-4);
				if(struId.equals(subStruId)){
					productList.add(obj);
				}
			}

		}else{
			for(Iterator it = allProductList.iterator();it.hasNext();){
				Object obj =  it.next();
				if(BfpBeanUtils.getValueByProperty(obj, "struId").toString().length()<=4){
					productList.add(obj);
				}
			}
		}
		Collections.sort(productList, new DetailComparator("name"));
		return productList;
	}
	private void allProductShare()throws BfpException{
		// The aggregate lines are filled before XML generation, so each node shows the total for
		// that product across all subject lines.
		initSubjectProduct();
		initAllProductShareData("");

		//再转化为XML格式并返回
		StringBuilder xmlbuf = new StringBuilder();
		parseProductXML(xmlbuf,"",0);
		removeSubjectProduct();
		HttpServletResponse res = getResponse();
		res.setContentType("text/html;charset=gbk");
		PrintWriter out = null;
		try {
			out = res.getWriter();
			out.print(xmlbuf.toString());
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void initAllProductShareData(String struId) throws BfpException{
		// For every aggregate line under struId, the amounts of all product share lines with the
		// same product struId are summed, treating null as zero, and written onto the aggregate
		// line, before recursing into its children. A product with 300 under one subject and 200
		// under another shows 500.
		List allProductList = loadProductLines(struId, 0);
		List productList = loadProductLines(struId, 2);
		BfpValueObject bvo = (BfpValueObject)getValueObject();
		for(Iterator pit = allProductList.iterator();pit.hasNext();){
			BigDecimal sumAmount = new BigDecimal(0);
			Object obj = pit.next();
			String curStruId = (String)BfpBeanUtils.getValueByProperty(obj, "product.struId");
			// With the final argument true, the helper's result is cast to a List and iterated as
			// the lines sharing curStruId.
			List sameStruIdList = (List)BfpBeanUtils.findObjectByPropertyAtCollection(productList,
										"product.struId", curStruId, true);
			for(Iterator it = sameStruIdList.iterator();it.hasNext();){
				Object productShare = it.next();
				Object amount = (BigDecimal)BfpBeanUtils.getValueByProperty(productShare, "amount");
				if(amount==null) amount = new BigDecimal(0);
				sumAmount = sumAmount.add((BigDecimal)amount);
			}
			BfpBeanUtils.setValue(obj, "amount", sumAmount, new Class[]{BigDecimal.class});
			initAllProductShareData(curStruId);
		}
	}

	private Collection getAllProducShareDetailList() throws BfpException{
		// The key combines the document oid, the project code and the suffix, so each document and
		// project pair keeps its own aggregate lines across requests.
		String allProducShareListName = String.valueOf(getValueObject().getOid())
				+BfpBeanUtils.getValueByProperty(getValueObject(), "project.code")+ALLPRODUCTSHARELIST;
		Collection allproduct = (Collection)getBfpActivityContext().get(allProducShareListName);
		// Created once: one zero-amount line per project product with remark " ", built by
		// createNewProductShareDetail and never attached to a subject line.
		if(allproduct==null){
			allproduct = new ArrayList();
			Collection productList = getProductList();
			for(Iterator it = productList.iterator();it.hasNext();){
				Object obj = it.next();
				IBfpValueObject bvo = createNewProductShareDetail();
				BfpBeanUtils.setValue(bvo, "product", obj);
				BfpBeanUtils.setValue(bvo, "amount", new BigDecimal(0));
				BfpBeanUtils.setValue(bvo, "remark", " ");
				allproduct.add(bvo);
			}
			getBfpActivityContext().put(allProducShareListName,allproduct);
		}else{
			return allproduct;
		}
		return allproduct;
	}
	private void upDateDetail() throws IOException{
		// Applies one edited value from the client grid and writes "true" when the edit was
		// rejected or failed, otherwise "false".
		boolean error =false;
		String changeType = getParameter("changeType");
		String pstruId = getParameter("subjectStruId");
		String property = getParameter("property");
		String valStr = getParameter("propertypeValue");

		Collection srcList = (Collection)BfpBeanUtils.getValueByProperty(getValueObject(), this.getLineProperty());
		BfpValueObject bvo = (BfpValueObject)BfpBeanUtils.findObjectByPropertyAtCollection(
								srcList, "costSubject.struId", pstruId, false);
		// The edited subject line takes the header's oprStatus unless it has status 1.
		if(bvo != null && bvo.getOprStatus() != 1){
			bvo.setOprStatus(this.getValueObject().getOprStatus());
		}
		// A missing, empty or literal "null" property name is reported as an error and nothing is
		// changed.
		if(property==null||"".equals(property)||"null".equals(property)){
			error = true;
		}else{
			if("decimal".equals(changeType)){
				error = decimalDataChange();
			}else if("string".equals(changeType)){
				// The "string" type writes to the header, while "short", "ref" and the default
				// case write to the subject line.
				BfpBeanUtils.setValue(getValueObject(), property, valStr);
			}else if("short".equals(changeType)){
				BfpBeanUtils.setValue(bvo, property, Short.parseShort(valStr), new Class[]{short.class});
			}else if("ref".equals(changeType)){
				// For a reference, the property's getter return type gives the class to query,
				// e.g. "org.x.DepartmentVO obj" with "obj.oid=?" and the posted oid. If nothing is
				// found the property is cleared, using its current value's class as the setter
				// type, and left alone when it is already null.
				BfpValueObject refbvo = null;
				try {
					Method m = bvo.getClass().getMethod(BfpBeanUtils.getGetterMethodNameByfield(property));
					String refClassName = m.getReturnType().getName();
					List valuelist = new ArrayList();
					valuelist.add(valStr);
					refbvo = this.findBfpValueObjectByOid(refClassName + " obj", "obj.oid=?", valuelist);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if(refbvo != null){
					BfpBeanUtils.setValue(bvo, property, refbvo, new Class[]{refbvo.getClass()});
				}else{
					if(BfpBeanUtils.getValueByProperty(bvo, property) != null){
					BfpBeanUtils.setValue(bvo, property, null, new Class[]{BfpBeanUtils.getValueByProperty(bvo, property).getClass()});
					}
				}
			}
			else{
				BfpValueObject balvo = (BfpValueObject)BfpBeanUtils.findObjectByPropertyAtCollection(
						(Collection)BfpBeanUtils.getValueByProperty(this.getValueObject(), getLineProperty()),"costSubject.struId", pstruId, false);
				BfpBeanUtils.setValue(balvo, property, valStr);
			}
		}
		HttpServletResponse res = getResponse();
		res.setContentType("text/html;charset=gbk");
		PrintWriter out = res.getWriter();
		out.print(error);
		out.flush();
	}
	/**
	 * 按属性条件查询,返回第一个匹配的对象
	 */
	private BfpValueObject findBfpValueObjectByOid(String className,String properyty,Collection value) throws BfpException{
		// Queries findCostByProperty with a class expression, a condition and its parameter values
		// and returns the first result; a service failure is printed and treated as no result, so
		// callers get null.
		List dataList = null;
		ArrayList paramList = new ArrayList();
		ServiceParam param1 = new ServiceParam();
		param1.setParam(className);
		param1.setParamType(String.class);
		paramList.add(param1);

		ServiceParam param2 = new ServiceParam();
		param2.setParam(properyty);
		param2.setParamType(String.class);
		paramList.add(param2);

		ServiceParam param3 = new ServiceParam();
		param3.setParam(value);
		param3.setParamType(Collection.class);
		paramList.add(param3);
		try {
			dataList = (List)InvokeCtrlService("findCostByProperty", paramList);
		} catch (BfpException e) {
			e.printStackTrace();
		}
		if(dataList!=null && dataList.size()>0){
			BfpValueObject bvo = (BfpValueObject)dataList.get(0);
			return bvo;
		}
		return null;
	}
	private boolean decimalDataChange(){
		// A blank value counts as "0", and a non-numeric value makes the BigDecimal constructor
		// throw NumberFormatException. A missing subjectStruId or property is reported as an
		// error.
		String pstruId = getParameter("subjectStruId");
		String property = getParameter("property");
		String valStr = getParameter("propertypeValue");

		boolean error = false;

		BigDecimal valObj = null;
		if(valStr==null||"".equals(valStr.trim())){
			valStr = "0";
		}
		if(pstruId!=null && property!=null){
			valObj = new BigDecimal(valStr);
			IBfpValueObject pavo = getValueObject();
			Collection lineList = (Collection)BfpBeanUtils.getValueByProperty(
					pavo, getLineProperty());
			// Only the first subject line whose struId matches is changed.
			for(Iterator it =lineList.iterator();it.hasNext();){
				BfpValueObject palvo = (BfpValueObject)it.next();
				if(pstruId.equals(BfpBeanUtils.getValueByProperty(palvo, "costSubject.struId"))){
					error = changeProperty(palvo,property,valObj);
					break;
				}
			}
		}else{
			error = true;
		}
		return error;
	}
	private boolean changeProperty(IBfpValueObject palvo,String field,BigDecimal valObj){
		boolean error = false;
		// Without a productLine parameter the change is applied as a difference to the line and
		// all its ancestors; with one, only the matching product line is set.
		if(this.getParameter("productLine")==null){
			BigDecimal before = (BigDecimal)BfpBeanUtils.getValueByProperty(palvo, field);
			BigDecimal after = null;
			if(before==null) before = new BigDecimal(0) ;
			// The difference between the new and old value is added at every level: changing line
			// "00010002" from 100 to 150 adds 50 to it and 50 to line "0001", keeping parent
			// totals equal to the sum of their children.
			BigDecimal sum =  valObj.subtract(before);
			String struId =  String.valueOf(BfpBeanUtils.getValueByProperty(palvo, "costSubject.struId"));
			IBfpValueObject pavo = getValueObject();
			Collection lineList = (Collection)BfpBeanUtils.getValueByProperty(
					pavo, this.getLineProperty());
			// Each pass handles one level and then removes four characters, so the loop ends once
			// the struId is shorter than four; error holds the result of the last setValue.
			while(struId.length()>=4){
				for(Iterator it =lineList.iterator();it.hasNext();){
					Object lineVO = it.next();
					if(BfpBeanUtils.getValueByProperty(lineVO, "costSubject.struId").equals(struId)){
						BigDecimal result = (BigDecimal) BfpBeanUtils.getValueByProperty(
								lineVO, field);
						if(result==null) result = new BigDecimal(0) ;
							after = result.add(sum);
							error = BfpBeanUtils.setValue(lineVO, field, after);
					}
				}
				struId = struId.substring(0, struId.length()-4);
			}
			// Setting a subject line's amount to zero while the productshare parameter is present
			// also resets alreadyAmount and removes its product lines.
			if(field.equals("amount") && this.getParameter("productshare")!=null
					&& valObj.compareTo(new BigDecimal(0))==0){
				BfpBeanUtils.setValue(palvo, "alreadyAmount", new BigDecimal(0),new Class[]{BigDecimal.class});
				BfpBeanUtils.setValue(palvo, this.getProductLineProperty(), null,new Class[]{Collection.class});
			}
		}else{
			// The product line is found by the productStruId parameter, set to the raw value, and
			// marked 2 unless it has status 1; ancestors are not adjusted in this case.
			Collection productlineList = (Collection)BfpBeanUtils.getValueByProperty(palvo,this.getProductLineProperty());
			for(Iterator it =productlineList.iterator();it.hasNext();){
				BfpValueObject plineVO = (BfpValueObject)it.next();
				if(BfpBeanUtils.getValueByProperty(plineVO, "product.struId").equals(this.getParameter("productStruId"))){
					error = BfpBeanUtils.setValue(plineVO, field, valObj);
					if(plineVO!=null && plineVO.getOprStatus()!=1)
						plineVO.setOprStatus((short)2);
					break;
				}
			}
		}
		return error;
	}

	private void saveSubjectShareLine(){
		// upDateDetail writes the response itself; an IOException here is only printed.
		try {
			upDateDetail();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void autoProductShare() throws BfpException{
		// Sets a subject line's amount from shareAmount and spreads it over its products by area,
		// either below one chosen product or from the top-level products, then replies with the
		// resulting product tree as XML.
		String productId = getParameter("productId");
		String subjectStruId = getParameter("subjectStruId");
		String autoShareAmount = getParameter("shareAmount");
		IBfpValueObject bvo = getValueObject();
		Collection subjectLines = (Collection)BfpBeanUtils.getValueByProperty(bvo, getLineProperty());
		BfpValueObject subjectLine = (BfpValueObject)BfpBeanUtils.findObjectByPropertyAtCollection(subjectLines,"costSubject.struId",subjectStruId,false);
		Object amount = BfpBeanUtils.getValueByProperty(subjectLine, "amount");
		Collection productShareLines = (Collection)BfpBeanUtils.getValueByProperty(subjectLine, getProductLineProperty());

		BigDecimal amountObj = null;
		initSubjectProduct();

		try {
			// An unparseable shareAmount such as "abc" is treated as zero rather than rejected.
			amountObj = new BigDecimal(autoShareAmount);
		} catch (Exception e) {
			amountObj = new BigDecimal(0);
		}
		BfpBeanUtils.setValue(subjectLine,"amount", amountObj, new Class[]{BigDecimal.class});

		BfpValueObject pproduct = null;
		// When productId names a product line of the subject, that line also takes the full amount
		// and is marked 2 unless it has status 1.
		if(productId!=null&&productShareLines!=null){
			pproduct = (BfpValueObject)BfpBeanUtils.findObjectByPropertyAtCollection(
					productShareLines, "product.oid", productId, false);
			if(pproduct!=null){
				BfpBeanUtils.setValue(pproduct,"amount", amountObj, new Class[]{BigDecimal.class});

				if(pproduct!=null && pproduct.getOprStatus()!=1)
					pproduct.setOprStatus((short)2);
			}

		}
		// An empty struId makes productShare distribute over the top-level product lines.
		productShare(pproduct==null?"":String.valueOf(BfpBeanUtils.getValueByProperty(pproduct, "product.struId")),amountObj);
		StringBuilder xmlbuf = new StringBuilder();
		// Without a chosen product, each top-level product node is written with its descendants
		// nested inside; a missing area figure is written as 0.
		if(pproduct==null){
			Collection coll = loadProductLines("",1);
			for(Iterator it = coll.iterator();it.hasNext();){
				Object product = it.next();
				xmlbuf.append("<Object product=\"").append(StringUtils.escapeXMLstr(String.valueOf(BfpBeanUtils.getValueByProperty(product, "product.name")))).append("\" ")
				.append("id=\"").append(BfpBeanUtils.getValueByProperty(product, "product.struId")).append("\" ")
				.append("amount=\"").append(BfpBeanUtils.getValueByProperty(product, "amount")).append("\" ")
				.append("workload=\"");
					if(((Short)BfpBeanUtils.getValueByProperty(product, "parent.apportionType"))!=null){
						BigDecimal temp =getAreaLineByStruId(BfpBeanUtils.getValueByProperty(product, "product.struId").toString(),(Short)BfpBeanUtils.getValueByProperty(product, "parent.apportionType"));
						if(temp==null) temp = new BigDecimal(0);
						xmlbuf.append(temp);
					}
				xmlbuf.append("\" ")
				.append("remark=\"").append(BfpBeanUtils.getValueByProperty(product, "remark")==null?"":StringUtils.escapeXMLstr(String.valueOf(BfpBeanUtils.getValueByProperty(product, "remark")))).append("\">");
				//类型1表示从当前科目明细行加载产品分摊行
				parseProductXML(xmlbuf,product==null?"":String.valueOf(BfpBeanUtils.getValueByProperty(product, "product.struId")),1);
				if(product!=null){
					xmlbuf.append("</Object>");
				}
			}
		}else{
			xmlbuf.append("<Object product=\"").append(StringUtils.escapeXMLstr(String.valueOf(BfpBeanUtils.getValueByProperty(pproduct, "product.name")))).append("\" ")
			.append("id=\"").append(BfpBeanUtils.getValueByProperty(pproduct, "product.struId")).append("\" ")
			.append("amount=\"").append(BfpBeanUtils.getValueByProperty(pproduct, "amount")).append("\" ")
			.append("workload=\"");
				if(((Short)BfpBeanUtils.getValueByProperty(pproduct, "parent.apportionType"))!=null){
					BigDecimal temp =getAreaLineByStruId(BfpBeanUtils.getValueByProperty(pproduct, "product.struId").toString(),(Short)BfpBeanUtils.getValueByProperty(pproduct, "parent.apportionType"));
					if(temp==null) temp = new BigDecimal(0);
					xmlbuf.append(temp);
				}
			xmlbuf.append("\" ")
			.append("remark=\"").append(BfpBeanUtils.getValueByProperty(pproduct, "remark")==null?"":StringUtils.escapeXMLstr(String.valueOf(BfpBeanUtils.getValueByProperty(pproduct, "remark")))).append("\">");
			//类型1表示从当前科目明细行加载产品分摊行
			parseProductXML(xmlbuf,pproduct==null?"":String.valueOf(BfpBeanUtils.getValueByProperty(pproduct, "product.struId")),1);
			if(pproduct!=null){
				xmlbuf.append("</Object>");
			}
		}
		// Statuses are adjusted after the XML is built, so they do not affect the reply.
		initProductData(pproduct==null?"":String.valueOf(BfpBeanUtils.getValueByProperty(pproduct, "product.struId")));
		removeSubjectProduct();
		HttpServletResponse res = getResponse();
		res.setContentType("text/xml;charset=gbk");
		PrintWriter out = null;
		try {
			out = res.getWriter();
			out.print(xmlbuf.toString());
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void clearProductShare() throws BfpException{
		// Sets every product line of the chosen subject line to zero and marks each one 2 unless
		// it has status 1; the subject line's own amount is not changed.
		String productId = getParameter("productId");
		String productStruId = getParameter("productStruId");
		String subjectStruId = getParameter("subjectStruId");
		IBfpValueObject bvo = getValueObject();
		Collection subjectLines = (Collection)BfpBeanUtils.getValueByProperty(bvo, getLineProperty());
		BfpValueObject subjectLine = (BfpValueObject)BfpBeanUtils.findObjectByPropertyAtCollection(subjectLines,"costSubject.struId",subjectStruId,false);

		Collection productShareLines = (Collection)BfpBeanUtils.getValueByProperty(subjectLine, getProductLineProperty());
		if(productShareLines != null){
			for(Iterator it = productShareLines.iterator();it.hasNext();){
				Object obj = it.next();
				BfpBeanUtils.setValue(obj, "amount", new BigDecimal(0), new Class[]{BigDecimal.class});
				// oprStatus is unboxed from a reflective read, so each product line must carry it.
				short oprStatus = ((Short)BfpBeanUtils.getValueByProperty(obj, "oprStatus")).shortValue();
				if(oprStatus!=1)
					BfpBeanUtils.setValue(obj, "oprStatus", (short)2, new Class[]{short.class});
			}
		}
		Object pproduct = null;
		if(productId!=null){
			pproduct = BfpBeanUtils.findObjectByPropertyAtCollection(productShareLines, "product.oid", productId, false);
		}
		StringBuilder xmlbuf = new StringBuilder();
		// The chosen product's node wraps the refreshed subtree; otherwise the top-level product
		// lines are listed without a wrapper.
		if(pproduct!=null){
			xmlbuf.append("<Object product=\"").append(StringUtils.escapeXMLstr(String.valueOf(BfpBeanUtils.getValueByProperty(pproduct, "product.name")))).append("\" ")
			.append("id=\"").append(BfpBeanUtils.getValueByProperty(pproduct, "product.struId")).append("\" ")
			.append("amount=\"").append(BfpBeanUtils.getValueByProperty(pproduct, "amount")).append("\" ")
			.append("remark=\"").append(StringUtils.escapeXMLstr(String.valueOf(BfpBeanUtils.getValueByProperty(pproduct, "remark")))).append("\">");
		}
		//重新查看树
		initSubjectProduct();
		parseProductXML(xmlbuf,pproduct==null?"":String.valueOf(BfpBeanUtils.getValueByProperty(pproduct, "product.struId")),1);
		removeSubjectProduct();
		if(pproduct!=null){
			xmlbuf.append("</Object>");
		}
		HttpServletResponse res = getResponse();
		res.setContentType("text/xml;charset=gbk");
		PrintWriter out = null;
		try {
			out = res.getWriter();
			out.print(xmlbuf.toString());
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	private void initProductData(String prostruid) throws BfpException{
		// Marks the product lines of the current subject line after an automatic share. With a
		// chosen product, that product and lines whose struId minus four characters equals it are
		// marked 2; every other line is zeroed and marked 3, so for "0001" a line "0002" is
		// cleared. Lines with status 1 keep it.
		IDetailValueObject pavo = null;
		Collection<BfpValueObject> lineList = null;
		pavo = getCurrentDetailValueObject();
		// The current subject line and its product lines are used without a null check.
		lineList = (Collection<BfpValueObject>)BfpBeanUtils.getValueByProperty(pavo, getProductLineProperty());
		// With an empty prostruid every line is simply marked 2.
		for(BfpValueObject palvo :lineList){
			String subStruId = BfpBeanUtils.getValueByProperty(palvo, "product.struId").toString();
			if(!prostruid.equals("")){
				if(subStruId.equals(prostruid)||subStruId.substring(0, subStruId.length()-4).equals(prostruid)){
					if(palvo.getOprStatus()!=1)
						palvo.setOprStatus((short)2);

				}else{
					BfpBeanUtils.setValue(palvo, "amount", new BigDecimal(0),new Class[]{BigDecimal.class});
					if(palvo.getOprStatus()!=1)
						palvo.setOprStatus((short)3);
				}
			}else{
				if(palvo.getOprStatus()!=1)
					palvo.setOprStatus((short)2);
			}
		}

	}
	private void productShare(String struId,BigDecimal autoShareAmount) throws BfpException{
		// Distributes autoShareAmount over the children of struId in product-code order, then
		// recurses with each child's new amount.
		Collection coll = loadProductLines(struId,1);
		BigDecimal nodeSumAmount = new BigDecimal(0.00);
		if(coll!=null){
			for(Iterator it = coll.iterator();it.hasNext();){
				BfpValueObject obj = (BfpValueObject)it.next();
				// A single child takes the whole amount.
				if(coll.size()==1){
					BfpBeanUtils.setValue(obj, "amount", autoShareAmount,new Class[]{autoShareAmount.getClass()});
				}else{
					// Every child but the last gets amount × childArea ÷ parentArea rounded to two
					// decimals, and the last gets the remainder, so the children always add up to
					// the parent amount. With 1000 and areas 300 and 700 out of 1000, the first
					// gets 300.00 and the last 700.00.
					if(it.hasNext()){
						Object parent = BfpBeanUtils.getValueByProperty(obj, "parent");
						short shareType = ((BfpBeanUtils.getValueByProperty(obj, "parent.apportionType"))==null)?(short)-1
								:(Short)BfpBeanUtils.getValueByProperty(obj, "parent.apportionType");
						// A parent subject line with no type (null or -1) falls back to the cost
						// subject's apportionType.
						if(shareType==-1)
							shareType = (Short)BfpBeanUtils.getValueByProperty(obj, "parent.costSubject.apportionType");
						BigDecimal curArea = getAreaLineByStruId(BfpBeanUtils.getValueByProperty(obj, "product.struId").toString(),shareType);
						// For the empty struId the parent area is the sum of the top-level areas,
						// as getAreaLineByStruId computes it.
						BigDecimal parentArea = getAreaLineByStruId(struId,shareType);
						BigDecimal areaProportion = BigDecimal.ZERO;
						// A zero parent area gives every child but the last a zero share, so the
						// last child takes the full amount.
						if(parentArea.compareTo(new BigDecimal(0))>0){
							areaProportion =	curArea.divide(parentArea, 32, BigDecimal.ROUND_HALF_UP);
						}else  areaProportion = BigDecimal.ZERO;
						BigDecimal shareAmount = autoShareAmount.multiply(areaProportion);
						shareAmount = shareAmount.setScale(2, BigDecimal.ROUND_HALF_UP);
						nodeSumAmount = nodeSumAmount.add(shareAmount);
						BfpBeanUtils.setValue(obj, "amount", shareAmount, new Class[]{autoShareAmount.getClass()});
					}else{
						BfpBeanUtils.setValue(obj, "amount", autoShareAmount.subtract(nodeSumAmount), new Class[]{autoShareAmount.getClass()});
					}
				}
				// Changed lines are marked 2 unless they have status 1.
				if(obj.getOprStatus()!=1){
					obj.setOprStatus((short)2);
				}
				productShare(String.valueOf(BfpBeanUtils.getValueByProperty(obj, "product.struId")),(BigDecimal)BfpBeanUtils.getValueByProperty(obj, "amount"));
			}
		}
	}

	/**
	 * 取得指定产品和指定分摊方式的面积<br/>
	 * @param struId
	 * @return
	 */
	private BigDecimal getAreaLineByStruId(String struId,short type) throws BfpException{
		//取面积类型最大的面积记录
		BigDecimal result = new BigDecimal(0);
		// Reads the area records that initSubjectProduct placed in the context; with no list, the
		// result is zero.
		Collection<ProductAreaVO> areaList = (Collection<ProductAreaVO>)getBfpActivityContext().get("arealist");
		ProductAreaVO parea = null;
		if(areaList!=null){
				for(ProductAreaVO area:areaList){
				// On ties of areaType the earlier record is kept.
				if(parea==null || area!=null && parea!=null && parea.getAreaType()<area.getAreaType()){
						parea = area;
					}
				}
				if(parea==null) return result;
				Collection<ProductAreaLineVO> productAreaLines = parea.getProductAreaLine();
				ProductAreaLineVO palvo = null;
				// A struId selects the area line whose project.struId matches, and its value may
				// be null if that figure is absent; an empty struId sums the figure over lines
				// whose struId is exactly four characters long.
				if(struId!=null&&!"".equals(struId)){
					palvo = (ProductAreaLineVO)BfpBeanUtils.findObjectByPropertyAtCollection(productAreaLines, "project.struId",struId, false);
					result = getAreaByType(palvo, type);
				}else{
					for(Iterator it =productAreaLines.iterator();it.hasNext();){
						 palvo = (ProductAreaLineVO)it.next();
						if(((String)BfpBeanUtils.getValueByProperty(palvo, "project.struId".toString())).length()==4){
							result = result.add(getAreaByType(palvo, type));
						}
					}
				}
			}
		return result;
	}
	private BigDecimal getAreaByType(ProductAreaLineVO palvo,short type){
		// Type 1 is building area, 2 occupied area, 3 saleable area and 4 usable area; any other
		// value, including -1, gives the other-area figure, and a null line gives zero.
		BigDecimal result = null;
		if(palvo==null) return new BigDecimal(0);
		switch(type){
			case 1:result = palvo.getBuildingArea();break;
			case 2:result = palvo.getOccupyArea();break;
			case 3:result = palvo.getSaleableArea();break;
			case 4:result = palvo.getUsableArea();break;
			default :result =  palvo.getOtherArea();
		}
		return result;
	}
	private void changeSrcObject(){
		// Replies through returnValue with the share detail text followed by the document's share
		// amount, so an empty detail and an amount of 5000.00 give "5000.00"; a null amount is
		// written as 0.
		this.setUiEvent(true);
		StringBuilder rtn = getShareDetail()==null? new StringBuilder():getShareDetail();
		BigDecimal srcObjectAmount = (BigDecimal)BfpBeanUtils.getValueByProperty(this.getValueObject(),this.getShareAmountField());
		if(srcObjectAmount==null){
			srcObjectAmount = new BigDecimal(0);
		}
		rtn.append(srcObjectAmount.toString());
		this.addInitData("returnValue", rtn.toString());
	}
	/**
	 * 保存时判断当前单据是否已经分摊或者被分摊过,如果被分摊过则不能进行分摊,
	 * 如果分摊过,则不能进行再次分摊
	 */
	public synchronized IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		// Saving is refused without a source voucher unless the document is an IntendingCostVO; it
		// is allowed when the source's isShare is false, for an IntendingCostVO, or when the
		// document has oprStatus 2, and refused otherwise. The method is synchronized on this
		// instance.
		BfpValueObject srcObj = this.getShareSourceVoucher((BfpValueObject)bfpValueObject);
		if(srcObj==null && !(bfpValueObject instanceof IntendingCostVO)){
			throw new BizException("尚未选择分摊对象！");
		}
		Boolean isShare = (Boolean)BfpBeanUtils.getValueByProperty(srcObj, "isShare");
		if((isShare!=null && !isShare) || bfpValueObject instanceof IntendingCostVO || 
				bfpValueObject.getOprStatus()==2){
				if(!(bfpValueObject instanceof IntendingCostVO)){
					BigDecimal unPaymentAmount = (BigDecimal)BfpBeanUtils.getValueByProperty(bfpValueObject, "unPaymentAmount");
					// For documents other than IntendingCostVO the whole amount must be allocated:
					// unPaymentAmount must compare equal to zero, so 0.00 passes.
					if(new BigDecimal(0).compareTo(unPaymentAmount)!=0){
						throw new BizException("分摊金额必须一次性分摊完");
					}
				}
				Collection shareList = (Collection)BfpBeanUtils.getValueByProperty(bfpValueObject, getLineProperty());
				if(shareList != null){
					for(Iterator iter = shareList.iterator();iter.hasNext();){
						BfpValueObject shareVO = (BfpValueObject)iter.next();
						BigDecimal amount = (BigDecimal)BfpBeanUtils.getValueByProperty(shareVO, "amount");
						// A subject line with no amount is marked with status 3 when its status is
						// 2 and otherwise removed from the collection before saving.
						if(amount==null || amount.compareTo(new BigDecimal(0))==0){
							if(shareVO.getStatus() == 2){
								shareVO.setStatus((short)3);
							}else{
								iter.remove();
							}
						}else{
							Collection productList = (Collection)BfpBeanUtils.getValueByProperty(shareVO, getProductLineProperty());
							if(productList != null && productList.size() > 0){
								for(Iterator it = productList.iterator();it.hasNext();){
									
									BfpValueObject productVO = (BfpValueObject)it.next();
									BigDecimal productAmount = (BigDecimal)BfpBeanUtils.getValueByProperty(productVO, "amount");
									// A zero product line whose status is 2 or 0 is marked 3, any
									// other status except 3 removes it, and lines already at 3
									// stay.
									if(productAmount.compareTo(new BigDecimal(0))==0 && productVO.getStatus() != 3){
										if(productVO.getStatus() == 2||
												productVO.getStatus() == 0){
											productVO.setStatus((short)3);
										}else{
											it.remove();
										}
									}
								}
							}
						}
					}
			}
			// After the base save, a source with a non-null isShare is marked as shared through
			// updateSrcVoucher with true.
			IBfpValueObject obj = super.save(bfpValueObject);
			if(isShare != null){
				List paramList = new ArrayList();
				ServiceParam param = new ServiceParam();
				param.setParam(srcObj);
				param.setParamType(BfpValueObject.class);
				paramList.add(param);
				param = new ServiceParam();
				param.setParam(true);
				param.setParamType(Boolean.class);
				paramList.add(param);
				InvokeCtrlService("updateSrcVoucher", paramList);
			}
			return obj;
		}else{
				throw new BizException("目标产品已经分摊，不能进行再一次分摊！");
		}
	}

	public void modify() throws BfpException {
		// After super.modify, fills gaps in the loaded document: each project cost subject with an
		// existing line gets zero product lines for any project product it lacks, and each subject
		// without a line gets a new zeroed line with a full set of product lines.
		super.modify();
		HdBasicDataVO hbvo = (HdBasicDataVO)getValueObject();
		Collection lines = hbvo.getLine(getLineProperty());
		Collection subjectList = getSubjectList();
		Collection productList = getProductList();
			if(subjectList != null){
				for(Iterator it =subjectList.iterator(); it.hasNext();){
					CostSubjectPVO subject = (CostSubjectPVO)it.next();
					boolean isSave = false;
					if(lines != null && lines.size()>0)
					for(Iterator itor = lines.iterator();itor.hasNext();){
						IDetailValueObject shareLineVO = (IDetailValueObject)itor.next();
						CostSubjectPVO cspt = (CostSubjectPVO)BfpBeanUtils.getValueByProperty(shareLineVO, "costSubject");
						// Lines are matched to subjects and products with equals, so a subject or
						// product is treated as present only when its object compares equal.
						if(cspt.equals(subject)){
							isSave = true;
							if(shareLineVO!=null){
								Collection productShareList = (Collection)BfpBeanUtils.getValueByProperty(shareLineVO, this.getProductLineProperty());
								for(Iterator pit = productList.iterator();pit.hasNext();){
									ProjectProductVO product = (ProjectProductVO)pit.next();
									boolean hasProduct = false;
									if(productShareList!=null && productShareList.size()>0)
										for(Iterator itors = productShareList.iterator();itors.hasNext();){
											BfpValueObject productLine = (BfpValueObject)itors.next();
											ProjectProductVO ppv = (ProjectProductVO)BfpBeanUtils.getValueByProperty(productLine, "product");
											if(ppv==null) continue;
											if(ppv.equals(product)){
												hasProduct = true;
												break;
											}
										}
									if(!hasProduct){
										IDetailValueObject pdetail = createNewProductShareDetail();
										BfpBeanUtils.setValue(pdetail, "product", product);
										BfpBeanUtils.setValue(pdetail, "subject", subject);
										BfpBeanUtils.setValue(pdetail, "amount", new BigDecimal(0.00));
										saveProductShareDetail(pdetail,shareLineVO);
									}


								}
							}
							break;
						}
					}
					if(isSave==false){
						IDetailValueObject detailVO = createNewDetailValueObject();
						BfpBeanUtils.setValue(detailVO, "amount", new BigDecimal(0.00), new Class[]{BigDecimal.class});
						BfpBeanUtils.setValue(detailVO, "costSubject", subject);
						BfpBeanUtils.setValue(detailVO, "alreadyAmount", new BigDecimal(0.00), new Class[]{BigDecimal.class});
						BfpBeanUtils.setValue(detailVO, "apportionType", subject.getApportionType(), new Class[]{short.class});
						for(Iterator pit = productList.iterator();pit.hasNext();){
							ProjectProductVO product = (ProjectProductVO)pit.next();
							IDetailValueObject pdetail = createNewProductShareDetail();
							BfpBeanUtils.setValue(pdetail, "product", product);
							BfpBeanUtils.setValue(pdetail, "subject", subject);
							BfpBeanUtils.setValue(pdetail, "amount", new BigDecimal(0.00));
							saveProductShareDetail(pdetail,detailVO);
						}
						saveDetail(detailVO);
					}
				}
				// Registration and the continue-save flag are set only when the subject list is
				// non-null.
				enrollOprValueObject(hbvo);
				addInitData("oprValueObject",hbvo);
				enrollCompany(getUser().getCompany());
				setContinueSave();
				getBfpActivityContext().put("oprValueObject",hbvo);
			}

	}
	public void showInformation() throws BfpException {
		IBfpValueObject bfpValueObject =  getCurrentValueObject();
		// Checks for a custom information page under "jsp/", the lower-cased package names and the
		// main UI code; packages ["Cost","Share"] with code "X" give
		// "jsp/cost/share/XInformation.jsp".
		StringBuffer informationPage = new StringBuffer("jsp/");
		MActivity activity = getMActivity();
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(activity);
		param.setParamType(MActivity.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(getLoginNo());
		param.setParamType(String.class);
		paramList.add(param);
		List packageList=(List)getServiceInvoker().servcieInvoker(null, "getPacageByActivity",paramList);
		for(int i=0;packageList!=null&&i<packageList.size();i++)
			informationPage.append(packageList.get(i).toString().toLowerCase()).append("/");
		informationPage.append(activity.getMUIMain().getCode()).append("Information.jsp");
		String path = ServletActionContext.getServletContext().getRealPath("/");
		File file = new File(path+informationPage.toString());
		addInitData("isOverridedInformation",file.exists());
		// Only when that file exists under the web root are its path, a hidden primary_oid input
		// and the session entry "detailData" provided.
		if(file.exists()){
			addInitData("uifile", "/"+informationPage.toString());
			StringBuffer html = new StringBuffer();
			html.append("<input type='hidden' name='primary_oid' value='").append(bfpValueObject.getOid()).append("'>");
			addInitData("primary_oid",html.toString());
			getSession().put("detailData",bfpValueObject);
		}
		// Lines for project subjects missing from the document are added before it is shown; the
		// object is then registered and ends with oprStatus 0.
		this.initDetailForFreshAndShow(bfpValueObject);
		addInitData("oprValueObject",bfpValueObject);
		MUI mui = getCurrentEditMUI(getMClass());
		addInitData("actionList",null);
		addInitData("ui",mui);
		setConstantData(getMClass());
		setPropertyMap(getMClass(),"oprValueObject");
		initialData();
		enrollOprValueObject(bfpValueObject);
		bfpValueObject.setOprStatus((short)0);
	}

	
	private void initDetailForFreshAndShow(IBfpValueObject bfpValueObject)throws BfpException{
		// Adds an empty line for each project cost subject that the document lacks; the line
		// collection must already exist, since lines are added to it directly.
		Collection detailLine = (Collection)BfpBeanUtils.getValueByProperty(bfpValueObject, this.getLineProperty());
		Collection<CostSubjectPVO> coll = this.getSubjectList();
		for(CostSubjectPVO subject:coll){
			if(!this.subjectInLineCollection(subject, detailLine)){
				BfpValueObject bvo = (BfpValueObject)createNewDetailValueObject();
				BfpBeanUtils.setValue(bvo, "costSubject", subject);
				BfpBeanUtils.setValue(bvo, "parent", bfpValueObject);
				detailLine.add(bvo);
			}
		}
	}
	
	private boolean subjectInLineCollection(CostSubjectPVO subject,Collection<BfpValueObject> col){
		// Compares by equals on the costSubject of each line; every line must carry a costSubject.
		boolean isIn = false;
		for(Object obj:col){
			if(BfpBeanUtils.getValueByProperty(obj, "costSubject").equals(subject)){
				isIn =true;
				break;
			}
		}
		return isIn;
	}
	
	public void remove(List valueObjects) throws BfpException {
		// When the current source voucher exists and is not an IntendingCostVO, each removed
		// document's own source is marked unshared through updateSrcVoucher with false, before the
		// base removal runs.
		BfpValueObject srcObj = this.getShareSourceVoucher();
		if(srcObj != null && !(srcObj instanceof IntendingCostVO)){
			for (Object obj : valueObjects) {
				List paramList = new ArrayList();
				ServiceParam param = new ServiceParam();
				param.setParam(this.getShareSourceVoucher((BfpValueObject) obj));
				param.setParamType(BfpValueObject.class);
				paramList.add(param);
				param = new ServiceParam();
				param.setParam(false);
				param.setParamType(Boolean.class);
				paramList.add(param);
				InvokeCtrlService("updateSrcVoucher", paramList);
			}
		}
		super.remove(valueObjects);
	}
	
	
	public void batchHandle() throws BfpException{
		this.setUiEvent(true);
		// Builds and saves one share document per selected source oid from the comma-separated
		// "oid" parameter, taking only sources that getSourceList returns as unshared; oids
		// matching no such source are skipped.
		String[] oids = this.getParameter("oid")==null?null:this.getParameter("oid").split(",");
		List sourceList = getSourceList();
		StringBuffer buffer =  new StringBuffer();
		for(int i=0;oids!=null&&i<oids.length;i++){
			for(Object obj:sourceList){
				BfpValueObject  object= (BfpValueObject)obj;
				if(!object.getOid().equals(oids[i])){
					continue;
				}
				String contractOid = (String)BfpBeanUtils.getValueByProperty(object, "contract.oid");
				// A source whose contract has no share template is not processed; its toString is
				// collected and returned in returnValue, otherwise returnValue is "success".
				ContractShareVO contractshare = getContractShare(contractOid); 
				if(contractshare!=null){
					try {
						IPDataVO vo = (IPDataVO)getNewObject();
						BeanUtils.setProperty(vo, "shareDate", new java.sql.Date(System.currentTimeMillis()));
						BeanUtils.setProperty(vo, getSourceProperty(), object);
						BeanUtils.setProperty(vo, "project",BfpBeanUtils.getValueByProperty(object, "project"));
						// The amount fields are read from the new object through
						// getShareAmountField after the source has been attached, and the
						// unallocated amounts are set to zero.
						BeanUtils.setProperty(vo, "amount",BfpBeanUtils.getValueByProperty(vo, getShareAmountField()));
						BeanUtils.setProperty(vo, "unPaymentAmount",BigDecimal.ZERO);
						BeanUtils.setProperty(vo, "productShareAmount",BfpBeanUtils.getValueByProperty(vo, getShareAmountField()));
						BeanUtils.setProperty(vo, "productUnShareAmount",BigDecimal.ZERO);
						//设置分摊人，分摊部门
						if(this.getUser().getStaff()!=null){
							BeanUtils.setProperty(vo
									, "principal",this.getProjectStaffByStaff(this.getUser().getStaff()));
							BeanUtils.setProperty(vo
									, "department",getUser().getStaff().getDepartment());
						}
						// Subject and product lines are scaled from the contract template, the
						// document is saved through the service, and the source is then marked as
						// shared.
						generateSubjectLine(vo,contractshare);
						saveShareObject((BfpValueObject)vo);
						//   修改源单据信息
						List paramList = new ArrayList();
						ServiceParam param = new ServiceParam();
						param.setParam(object);
						param.setParamType(BfpValueObject.class);
						paramList.add(param);
						param = new ServiceParam();
						param.setParam(true);
						param.setParamType(Boolean.class);
						paramList.add(param);
						InvokeCtrlService("updateSrcVoucher", paramList);
					} catch (Exception e) {
						e.printStackTrace();
						// Any failure stops the loop and is rethrown as a BfpException, so later
						// oids are not processed.
						throw BfpException.get(e);
					}
				}else {
					buffer.append(object.toString()).append("<br/>");
				}
				break;
			}
		}
		if(buffer.length()>0){
			addInitData("returnValue", buffer.toString());
		}else{
			this.addInitData("returnValue", "success");
		}
	}
	private void saveShareObject(BfpValueObject bfpValueObject) throws BfpException{
		// Saves through the "save" service directly, so the checks in this class's save method do
		// not run, and adds the saved object to the context's "queryList".
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(bfpValueObject);
		param.setParamType(IBfpValueObject.class);
		paramList.add(param);
		IBfpValueObject valueObject = (IBfpValueObject)InvokeCtrlService("save", paramList);
		getBfpActivityContext().addItem("queryList", valueObject);
	}

	

	/**
	 * Copies the contract's share tree onto the new document with each amount scaled by total ÷
	 * contract amount: with total 5000, contract amount 10000 and a line of 4000 the line gets
	 * 2000. The 32-digit ratio is not rounded, so amounts keep a long scale; a null contract
	 * amount gives 0. Failures are printed and swallowed, so the document may be left partly
	 * filled.
	 */
	@SuppressWarnings("unchecked")
	private void generateSubjectLine(IPDataVO vo,ContractShareVO contractshare) {
		Collection shareLine = contractshare.getContractShareLine();
		if(shareLine==null || shareLine.size()<=0){
			return ;
		}
		try {
			BigDecimal total = (BigDecimal)BfpBeanUtils.getValueByProperty(vo, "amount");
			List lines = new ArrayList();
			for(Iterator iter = shareLine.iterator();iter.hasNext();){
				lines.add(iter.next());
			}
			// Lines are sorted by subject struId so top-level subjects are added in struId order.
			Collections.sort(lines,this.new DetailComparator("costSubject.struId"));
			List rootList = new ArrayList();
			for(Object obj:lines){
				ContractShareLineVO line = (ContractShareLineVO)obj;
				String struid = line.getCostSubject().getStruId();
				// Top-level subjects have a four-character struId; their alreadyAmount equals
				// their amount.
				if(struid.length()==4){
					rootList.add(obj);
				}
			}
			
			for(Object obj:rootList){
				ShareSuperVO detailValueObeject = (ShareSuperVO)vo;
				ContractShareLineVO ctshare = (ContractShareLineVO)obj;
				BigDecimal contract_amount = contractshare.getAmount();
				BigDecimal share_amount = ctshare.getAmount()==null?BigDecimal.ZERO:ctshare.getAmount();
				BigDecimal scale =BigDecimal.ZERO;
				if(contract_amount!=null){
					scale = share_amount.divide(contract_amount, 32, BigDecimal.ROUND_HALF_UP);
				}
				BigDecimal amount = total .multiply(scale);
				IDetailValueObject detailObject = getNewDetial(this.getLineProperty());
				BeanUtils.setProperty(detailObject, "amount", amount);
				BeanUtils.setProperty(detailObject, "costSubject", ctshare.getCostSubject());
				BeanUtils.setProperty(detailObject, "product", ctshare.getProduct());
				BeanUtils.setProperty(detailObject, "apportionType", ctshare.getApportionType());
				BeanUtils.setProperty(detailObject, "parent", detailValueObeject);
				BeanUtils.setProperty(detailObject, "alreadyAmount", amount);
				detailValueObeject.addLine(this.getLineProperty(), detailObject);
				this.parseSubjectDetail(contractshare,ctshare, detailValueObeject,total);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void parseSubjectDetail(ContractShareVO contractshare,ContractShareLineVO obj,ShareSuperVO vo,BigDecimal total){
		// Adds the direct children of one subject from the contract template, scaled against the
		// contract amount with the document total passed down unchanged, and recurses for each
		// child.
		try {
			String struid = obj.getCostSubject().getStruId();
			Collection shareLines = contractshare.getContractShareLine();
			if(shareLines==null || shareLines.size()<=0){
				return ;
			}
			Iterator iter = shareLines.iterator();
			for(;iter.hasNext();){
				ContractShareLineVO shareline = (ContractShareLineVO)iter.next();
				String share_struid = shareline.getCostSubject().getStruId();
				// A direct child is exactly four characters longer and starts with the parent
				// struId: for parent "0001", "00010003" passes, while "00020001" and
				// "000100030001" are skipped.
				if(share_struid.length()-4!=struid.length() || !share_struid.substring(0, struid.length()).equals(struid)) {
					continue ;
				}
				BigDecimal contract_amount = contractshare.getAmount();
				BigDecimal share_amount =shareline.getAmount()==null?BigDecimal.ZERO:shareline.getAmount();
				BigDecimal scale =BigDecimal.ZERO;
				if(contract_amount!=null){
					scale = share_amount.divide(contract_amount, 32, BigDecimal.ROUND_HALF_UP);
				}
				BigDecimal amount = total .multiply(scale);
				IDetailValueObject detailValueObject = getNewDetial(this.getLineProperty());
				BeanUtils.setProperty(detailValueObject, "amount", amount);
				BeanUtils.setProperty(detailValueObject, "costSubject", shareline.getCostSubject());
				BeanUtils.setProperty(detailValueObject, "product", shareline.getProduct());
				BeanUtils.setProperty(detailValueObject, "apportionType", shareline.getApportionType());
				BeanUtils.setProperty(detailValueObject, "parent", vo);
				boolean leaf = shareline.getCostSubject().isLeaf();
				// Only leaf subjects with product share lines set alreadyAmount to their amount
				// and get product lines; other subject lines get zero alreadyAmount.
				if(leaf){
					Collection sharelines = shareline.getContractProductShareLine();
					if(sharelines==null || sharelines.size()<=0){
						BeanUtils.setProperty(detailValueObject, "alreadyAmount", BigDecimal.ZERO);
					}else{
						BeanUtils.setProperty(detailValueObject, "alreadyAmount", amount);
						List lines = new ArrayList();
						for(Iterator ite=sharelines.iterator();ite.hasNext();){
							lines.add(ite.next());
						}
						Collections.sort(lines,this.new DetailComparator("product.struId"));
						List rootList = new ArrayList();
						for(Object pro:lines){
							ContractProductShareLineVO productShare = (ContractProductShareLineVO)pro;
							String stru = productShare.getProduct().getStruId();
							if(stru.length()==4){
								rootList.add(productShare);
							}
						}
						
						for(Object pro:rootList){
							ContractProductShareLineVO ctshare = (ContractProductShareLineVO)pro;
							// Top-level product amounts are the subject line's amount × product
							// share ÷ the template line's alreadyAmount; a null alreadyAmount
							// gives zero.
							BigDecimal product_amount = shareline.getAlreadyAmount();
							BigDecimal share = ctshare.getAmount()==null?BigDecimal.ZERO:ctshare.getAmount();
							BigDecimal scal =BigDecimal.ZERO;
							if(product_amount!=null){
								scal = share.divide(product_amount, 32, BigDecimal.ROUND_HALF_UP);
							}
							BigDecimal amt = amount .multiply(scal);
							IDetailValueObject detail= getNewDetial(this.getProductProperty());
							BeanUtils.setProperty(detail, "amount", amt);
							BeanUtils.setProperty(detail, "subject", ctshare.getSubject());
							BeanUtils.setProperty(detail, "product", ctshare.getProduct());
							BeanUtils.setProperty(detail, "parent", detailValueObject);
							detailValueObject.addLine(this.getProductLineProperty(), detail);
							this.parseProductDetail(shareline,ctshare, detailValueObject, amount);
						}
					}
				}else{
					BeanUtils.setProperty(detailValueObject, "alreadyAmount", BigDecimal.ZERO);
				}
				vo.addLine(this.getLineProperty(), detailValueObject);
				this.parseSubjectDetail(contractshare,shareline, vo,total);
			}
		} catch (Exception e) {
			e.printStackTrace();
	}
		
	}
	
	private void parseProductDetail(ContractShareLineVO shareLine,ContractProductShareLineVO obj,IDetailValueObject vo,BigDecimal total){
		// Adds the direct product children of one product line from the template, nesting them
		// under that product line. Each amount is total × share ÷ the template subject line's
		// alreadyAmount, and the same total (the subject line's amount) is passed down at every
		// depth.
		try {
			String struid = obj.getProduct().getStruId();
			Collection productLines = shareLine.getContractProductShareLine();
			if(productLines==null || productLines.size()<=0){
				return ;
			}
			Iterator iter = productLines.iterator();
			
			for(;iter.hasNext();){
				ContractProductShareLineVO shareline = (ContractProductShareLineVO)iter.next();
				String share_struid =  BeanUtils.getProperty(shareline,"product.struId");
				if(share_struid.length()-4!=struid.length() || !share_struid.substring(0, struid.length()).equals(struid) ) {
					continue ;
				}
				BigDecimal product_amount = shareLine.getAlreadyAmount();
				BigDecimal share_amount =shareline.getAmount()==null?BigDecimal.ZERO:shareline.getAmount();
				BigDecimal scale =BigDecimal.ZERO;
				if(product_amount!=null){
					scale = share_amount.divide(product_amount, 32, BigDecimal.ROUND_HALF_UP);
				}
				BigDecimal amount = total .multiply(scale);
				IDetailValueObject detailValueObject =getNewDetial(this.getProductProperty());
				BeanUtils.setProperty(detailValueObject, "amount", amount);
				
				BeanUtils.setProperty(detailValueObject, "subject", shareline.getSubject());
				BeanUtils.setProperty(detailValueObject, "product", shareline.getProduct());
				BeanUtils.setProperty(detailValueObject, "parent", vo);
				vo.addLine(this.getProductLineProperty(), detailValueObject);
				this.parseProductDetail(shareLine,shareline, detailValueObject, total);
			}
		} catch (Exception e) {
			e.printStackTrace();
	}
		
	}
	
	/**
	 * 创建新分摊行VO
	 * @return 分摊行新VO
	 */
	protected IDetailValueObject createNewDetailValueObject() throws BfpException {
		return super.createNewDetailValueObject();
	}
	
	/**
	 * 根据配置结构项约定的property路径取得detailValueObject
	 * @param property
	 * @return
	 */
	private IDetailValueObject getNewDetial(String property) throws BfpException {
		// Resolves a dotted property path through the MClass metadata, moving to the related
		// MClass at each segment whose relation kind is 2 and loading that class via
		// getClassAllByCode when its property list is absent, with any failure of that call
		// ignored.
		IDetailValueObject detailValueObject = null;
		MClass mClass = null;
		List list =  getMClass()==null?null:getMClass().getMPropertyList();
		String[] propertys = StringUtils.split(property, ".");
		for (int i = 0; i < propertys.length; i++) {
			for (int j = 0;list!=null && j < list.size(); j++) {
					if (((MProperty)list.get(j)).getCode().equals(propertys[i])) {
						MRelation relation = ((MProperty)list.get(j)).getMRelation();
						if (relation != null && relation.getMAssociationKindCon() == 2)
						{
							mClass = relation.getMClass();
							if (mClass.getMPropertyList() == null)
							{
								List paramList = new ArrayList();
								ServiceParam param = new ServiceParam();
								param.setParam(this.getLoginNo());
								param.setParamType(String.class);
								paramList.add(param);
								param = new ServiceParam();
								param.setParam(mClass.getCode());
								param.setParamType(String.class);
								paramList.add(param);
								try
								{
									mClass = (MClass)this.getServiceInvoker().servcieInvoker(null, "getClassAllByCode", paramList);
									relation.setMClass(mClass);
								}catch(BfpException e)
								{}
							}
							list = mClass.getMPropertyList();
							break;
						}
					}
			}
		}
		try {
			// The line class is found by naming convention: package "a.b" and code "CostShareLine"
			// give "a.b.vo.CostShareLineVO"; the new line is initialised, gets the current time in
			// milliseconds as oid, and status 1.
			detailValueObject = (IDetailValueObject)Class.forName(mClass.getPackageName() + ".vo." +
					mClass.getCode() + "VO").newInstance();
			detailValueObject.setMClass(mClass);
			BfpValueObjectUtils.initialVO(detailValueObject, getServiceInvoker());
			detailValueObject.setOid(String.valueOf((new java.util.Date()).getTime()));
			detailValueObject.setOprStatus((short)1);
			return detailValueObject;
		} catch (ClassNotFoundException ex) {
			throw new BfpException(mClass.getCode() + "VO class not found!", ex);
		} catch (Exception ex) {
			throw new BfpException(mClass.getCode() + "VO class initial error!", ex);
		}

	}
	private List getSourceList() throws BfpException{
		// Calls findAll with the source MClass code and the value 3, and keeps only records whose
		// isShare is false; isShare is unboxed, so every record must carry it.
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(getSourceMlclass());
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam((short)3);
		param.setParamType(short.class);
		paramList.add(param);
		List list = (List)InvokeCtrlService("findAll", paramList);
		List sourceList = new ArrayList();
		if(list!=null&&list.size()>0){
			for(Object obj:list){
				BfpValueObject valueobject = (BfpValueObject)obj;
				boolean ishare = (Boolean)BfpBeanUtils.getValueByProperty(valueobject,"isShare");
				if(!ishare){
					sourceList.add(valueobject);
				}
			}
			return sourceList;
		}
		return sourceList;
	}
	private ContractShareVO getContractShare(String contractOid) throws BfpException{
		// Returns the contract's share template from findContractShareByContract; batchHandle
		// treats null as having no template.
		List  paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(contractOid);
		param.setParamType(String.class);
		paramList.add(param);

		ContractShareVO  share = (ContractShareVO)InvokeCtrlService("findContractShareByContract",paramList);
		return share;
	}
	
	public void changeCompany() throws BfpException {
		// After switching company the document is rebuilt with create, which reseeds the subject
		// lines.
		super.changeCompany();
		this.create();
	}
	
	public void copy() throws BfpException {
		super.copy();
		HdBasicDataVO hbvo = (HdBasicDataVO)getValueObject();
		// Code and name are set to the current time in milliseconds so the copy does not reuse the
		// original's values; the rest fills missing subject and product lines as modify does.
		hbvo.setCode(String.valueOf(System.currentTimeMillis()));
		hbvo.setName(String.valueOf(System.currentTimeMillis()));
		Collection lines = hbvo.getLine(getLineProperty());
		Collection subjectList = getSubjectList();
		Collection productList = getProductList();
			if(subjectList != null){
				for(Iterator it =subjectList.iterator(); it.hasNext();){
					CostSubjectPVO subject = (CostSubjectPVO)it.next();
					boolean isSave = false;
					if(lines != null && lines.size()>0)
					for(Iterator itor = lines.iterator();itor.hasNext();){
						IDetailValueObject shareLineVO = (IDetailValueObject)itor.next();
						CostSubjectPVO cspt = (CostSubjectPVO)BfpBeanUtils.getValueByProperty(shareLineVO, "costSubject");
						if(cspt.equals(subject)){
							isSave = true;
							if(shareLineVO!=null){
								Collection productShareList = (Collection)BfpBeanUtils.getValueByProperty(shareLineVO, this.getProductLineProperty());
								for(Iterator pit = productList.iterator();pit.hasNext();){
									ProjectProductVO product = (ProjectProductVO)pit.next();
									boolean hasProduct = false;
									if(productShareList!=null && productShareList.size()>0)
										for(Iterator itors = productShareList.iterator();itors.hasNext();){
											BfpValueObject productLine = (BfpValueObject)itors.next();
											ProjectProductVO ppv = (ProjectProductVO)BfpBeanUtils.getValueByProperty(productLine, "product");
											if(ppv==null) continue;
											if(ppv.equals(product)){
												hasProduct = true;
												break;
											}
										}
									if(!hasProduct){
										IDetailValueObject pdetail = createNewProductShareDetail();
										BfpBeanUtils.setValue(pdetail, "product", product);
										BfpBeanUtils.setValue(pdetail, "subject", subject);
										BfpBeanUtils.setValue(pdetail, "amount", new BigDecimal(0.00));
										saveProductShareDetail(pdetail,shareLineVO);
									}


								}
							}
							break;
						}
					}
					if(isSave==false){
						IDetailValueObject detailVO = createNewDetailValueObject();
						BfpBeanUtils.setValue(detailVO, "amount", new BigDecimal(0.00), new Class[]{BigDecimal.class});
						BfpBeanUtils.setValue(detailVO, "costSubject", subject);
						BfpBeanUtils.setValue(detailVO, "alreadyAmount", new BigDecimal(0.00), new Class[]{BigDecimal.class});
						BfpBeanUtils.setValue(detailVO, "apportionType", subject.getApportionType(), new Class[]{short.class});
						for(Iterator pit = productList.iterator();pit.hasNext();){
							ProjectProductVO product = (ProjectProductVO)pit.next();
							IDetailValueObject pdetail = createNewProductShareDetail();
							BfpBeanUtils.setValue(pdetail, "product", product);
							BfpBeanUtils.setValue(pdetail, "subject", subject);
							BfpBeanUtils.setValue(pdetail, "amount", new BigDecimal(0.00));
							saveProductShareDetail(pdetail,detailVO);
						}
						saveDetail(detailVO);
					}
				}
				enrollOprValueObject(hbvo);
				addInitData("oprValueObject",hbvo);
				enrollCompany(getUser().getCompany());
				setContinueSave();
				getBfpActivityContext().put("oprValueObject",hbvo);
			}
	}
	
}
