/*
 * Runs the document filing page: it routes action codes to local handlers and falls back to
 * DocumentManagerMain for the rest. It links a document to a source voucher, checks code and name
 * for duplicates before saving, and creates a document when a file is uploaded. Results go back to
 * the page as init data, mostly under returnValue. The activity context serves as a shared cache:
 * the in-process class list is kept under "allMClassInProcess", and each resolved MClass is kept
 * under its own oid. The source-voucher detail view, in viewSrcVoucher and parseMntInfo, uses a
 * JSP page if that file exists under the web root and an iframe otherwise.
 */
package org.evlaren.officesystem.knowledgebase.main;

import com.fennorex.ris.util.BfpBeanUtils;
import com.fennorex.ris.util.HParameter;
import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.officesystem.knowledgebase.vo.DocumentManagerVO;
import org.evlaren.officesystem.knowledgebase.vo.DocumentTypeVO;
import org.evlaren.officesystem.knowledgebase.vo.IDocumentVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.utils.BfpPropertiesConfig;

/**
 * 对文件进行归档管理
 *
 */
public class DocumentFilingMain extends DocumentManagerMain implements IDocumentFilingMain {
   

	public String getDetailProperty(){
		return "documentManagerLine";
	}
	/**
	 * Only save and filingSave go through beforSave first; it throws BfpException when a check
	 * fails, so super.execAction never runs for an invalid document. Codes not named here go
	 * straight to the base class.
	 */
	public void execAction(MAction action) throws BfpException {
		if (action.getCode().equals("selectVoucher")) {
			this.selectVoucher();
		} else if (action.getCode().equals("selectVoucherOK")) {
			this.selectVoucherOK();
		}else if (action.getCode().equals("filingSave")||action.getCode().equals("save")) {
			this.beforSave();
			super.execAction(action);
		} else {
			super.execAction(action);
		}
	}
	
	/**
	 * 上传文件后自动产生单据时初始化附件Oid
	 */
    public void initDocument()
    {
    	// Copies the attachOid request parameter into the page init data unchanged.
    	String attchOid = this.getParameter("attachOid");
        this.addInitData("attachOid",attchOid);
    }    
    
    /**
     * 上传文件后，系统自动产生单据。
     * @throws Exception
     */
    public void saveDocument() throws Exception
    {
    	// Builds a new document from the name, attachOid and typeOid request parameters, saves it
    	// through the "save" control service, then reports true as returnValue. returnValue is set
    	// only if the save call did not throw.
    	this.setUiEvent(true);
    	DocumentManagerVO dmv = (DocumentManagerVO) this.createNewValueObject();
        dmv.setName(this.getParameter("name"));
        String attachOid = this.getParameter("attachOid");
        String documentType = this.getParameter("typeOid");

        // The attachment is not loaded by a service call; it is found among the attachments of the
        // value object held as oprValueObject in the activity context.
        AttachmentVO attach = this.getAttachByOid(attachOid);
		//复制一份附件并关联到新单据
		AttachmentVO avo = (AttachmentVO)attach.clone();
		avo.setVoucher(dmv);
		avo.setOprStatus((short)1);
		// The attachments collection is replaced by a set holding only the copied attachment,
		// assigned by property name through BeanUtils.
		Collection attachList =new HashSet();
		attachList.add(avo);
		BeanUtils.setProperty(dmv,"attachments",attachList);
		dmv.setDocumentType(this.getDocumentTypeByOid(documentType));
 	 	
        // The single service parameter declares its type as the interface IBfpValueObject, not the
        // concrete DocumentManagerVO.
        List paramList = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam(dmv);
        param.setParamType(IBfpValueObject.class);
        paramList.add(param);
        this.InvokeCtrlService("save",paramList);
        this.addInitData("returnValue",true);
    }
   
    /**
     * 根据附件Oid从附件列表里找出指定附件
     */
	private AttachmentVO getAttachByOid(String oid) throws BfpException{
        // Scans the attachments in order and returns the first whose oid equals the argument. It
        // returns null when the collection is null or empty, or when no oid matches.
        AttachmentVO attach = null;
         BfpValueObject valueObject = (BfpValueObject) this.getBfpActivityContext().get("oprValueObject");        
         Collection attachments = (Collection)BfpBeanUtils.getValueByProperty(valueObject,"attachments");
         if (attachments != null && (!attachments.isEmpty())) {
             Iterator iter = attachments.iterator();
             while (iter.hasNext()) {
                 AttachmentVO avo = (AttachmentVO) iter.next();
                 if (avo.getOid().equals(oid)) {
                     attach = avo;
                     break;
                 }
             }
         }
         return attach;
	}
    
    /**
     * 根据Oid获取文档类型
     */
	private DocumentTypeVO getDocumentTypeByOid(String oid) throws BfpException{                 
        // Calls findByPrimaryKey with two String parameters: the value-object code taken from a
        // new DocumentTypeVO instance, and the oid.
        List paramList = new ArrayList();	                
		ServiceParam param = new ServiceParam();        
        param.setParam(new DocumentTypeVO().getMClassValueObjectCode());
        param.setParamType(String.class);
        paramList.add(param);

		param = new ServiceParam();        
        param.setParam(oid);
        param.setParamType(String.class);
        paramList.add(param);	        

        DocumentTypeVO attach = (DocumentTypeVO)this.InvokeCtrlService("findByPrimaryKey", paramList);	                       
        return attach;
	}
    
    /**
     * Empty body; getExecActionResult maps the selectv code to a result of the same name.
     */
    public void selectv(){
                
    }

	/**
	 * Maps action codes to result names. selectVoucherOK leads to mntInput, not to a result of its
	 * own name. Codes not listed defer to the base class.
	 */
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("selectVoucher")) {
			return "selectVoucher";
		}
		if (action.getCode().equals("selectVoucherOK")) {
			return "mntInput";
		}
		if (action.getCode().equals("selectv")) {
			return "selectv";
		}
		if (action.getCode().equals("initDocument")) {
			return "initDocument";
		}
		if (action.getCode().equals("viewSrcVoucher")) {
			return "viewSrcVoucher";
		}
		return super.getExecActionResult(action);
	}

	/**
	 * 加载源单据类型下拉列表
	 * @throws BfpException
	 */
	public void selectVoucher() throws BfpException{
		// The list is fetched once through findAllMClassInProcess and cached in the activity
		// context, and getSelectedMclassInfo reads the same entry. A null result is cached as
		// null, so the next call queries again. Each row's column 0 and column 1 become the two
		// Node arguments, and a null list gives an empty combo list.
		List<List> list = (List<List>) this.getBfpActivityContext().get("allMClassInProcess");
		if(list==null){
			List paramList = new ArrayList();
			ServiceParam param1 = new ServiceParam();
			param1.setParam(new MClass().getMClassValueObjectCode());
			param1.setParamType(String.class);
			paramList.add(param1);
			list = (List) this.InvokeCtrlService("findAllMClassInProcess", paramList);
			this.getBfpActivityContext().put("allMClassInProcess", list);
		}
		List comboBoxList = new ArrayList();
		for(int i=0;list!=null&&i<list.size();i++){
			List row = list.get(i);
			Node node = new Node((String)row.get(0), (String)row.get(1));
			comboBoxList.add(node);
		}
		this.addInitData("srcVoucherTypeList", comboBoxList);
	}

	/**
	 * Passes only the login number to findBusinessMClass and returns the list as the service gives
	 * it.
	 */
	public List getAllMClass() throws BfpException{
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(this.getLoginNo());
		param.setParamType(String.class);
		paramList.add(param);
		List list = (List) this.InvokeCtrlService("findBusinessMClass", paramList);
		return list;
	}

	/**
	 * 检查编码或名称是否重复
	 * @throws BfpException
	 */
	public void queryName() throws BfpException{
		// checkProperty selects which field is checked. For "code" the service receives the field
		// name "fcode" and the document code; for "name" it receives "fname" and the name. Any
		// other property sends "f" plus that property with a null value. The Boolean from
		// findByDocumentName goes back unchanged as returnValue, using the same three-argument
		// form as beforSave.
		this.setUiEvent(true);
		DocumentManagerVO dmanager = (DocumentManagerVO)this.getValueObject();
		String property = this.getParameter("checkProperty");
		String rs="";
		String value=null;
		if("code".equals(property)){
			value=dmanager.getCode();
		}else if("name".equals(property)){
			value=dmanager.getName();
		}
		List plist1 = new ArrayList();
		ServiceParam p1 = new ServiceParam();
		p1.setParam(dmanager.getOid());
		p1.setParamType(String.class);
		plist1.add(p1);

		p1 = new ServiceParam();
		p1.setParam("f"+property);
		p1.setParamType(String.class);
		plist1.add(p1);

		p1 = new ServiceParam();
		p1.setParam(value);
		p1.setParamType(String.class);
		plist1.add(p1);

		List bft = null;
		Boolean b = (Boolean)this.InvokeCtrlService("findByDocumentName", plist1);
		this.addInitData("returnValue", b);
	}

	/**
	 * 选定源单据后，把源单据信息设置到当前单据
	 * @throws BfpException
	 */
	public void selectVoucherOK() throws BfpException{
		// Without srcMClassOid the method returns at once, leaving the document, the edit UI and
		// the init data untouched.
		String srcMClassOid = this.getParameter("srcMClassOid");
		String srcVoucherOid = this.getParameter("srcVoucherOid");
		if(srcMClassOid==null){
			return;
		}
		DocumentManagerVO vo = (DocumentManagerVO)this.getValueObject();
		vo.setSrcMClassOid(srcMClassOid);
		vo.setSrcVoucherOid(srcVoucherOid);
		// The source class comes from the context cache when present. If it cannot be resolved,
		// the document keeps its current name and no voucher ID is set.
		MClass srcMClass = this.getSrcMClass(vo.getSrcMClassOid());
		if(srcMClass!=null){
			// The entity name is the class code plus "VO", so code X is queried as XVO.
			IBfpValueObject valueObject = findByOid(srcMClass.getCode()+"VO", srcVoucherOid);
			String text="";
			if(valueObject!=null){
				// IDocumentVO is tested before IVoucherVO, so an object implementing both takes
				// the IDocumentVO voucher ID. Any other object falls back to its oid.
				if(valueObject instanceof IDocumentVO){
					vo.setSrcVoucherID(((IDocumentVO)valueObject).getVoucherID());
				}else if(valueObject instanceof IVoucherVO){
					vo.setSrcVoucherID(((IVoucherVO)valueObject).getVoucherID());
				}else{
					vo.setSrcVoucherID(valueObject.getOid());
				}
				text=valueObject.toString();
			}
			// The document name is overwritten with the source voucher's toString text, or with an
			// empty string when that voucher is not found.
			vo.setName(text);
		}
		// Runs whether or not a source class was found, so the edit form is rebuilt and
		// oprValueObject is published on every call that has srcMClassOid.
		this.initEditUI();
		this.addInitData("oprValueObject", vo);
	}

	/**
	 * 生成源单据的链接
	 * @throws BfpException
	 */
	public String getSrcVoucherLink() throws BfpException{
		// Returns an empty string when the source class or the source voucher is not found.
		// Otherwise it returns an anchor whose href calls openDetailLink with the class code and
		// voucher oid, and whose text is the voucher's toString run through escapeXMLstr.
		StringBuffer html = new StringBuffer();
		DocumentManagerVO vo=(DocumentManagerVO)getValueObject();
		vo=(DocumentManagerVO)getValueObject();
		String srcVoucherOid = vo.getSrcVoucherOid();
		MClass srcMClass = this.getSrcMClass(vo.getSrcMClassOid());
		if(srcMClass==null){
			return "";
		}
		IBfpValueObject valueObject = findByOid(srcMClass.getCode()+"VO", srcVoucherOid);
		if(valueObject==null){
			return "";
		}
		String text = StringUtils.escapeXMLstr(valueObject.toString());
		html.append("<a style = 'text-decoration:none;color:blue;'");
		html.append(" href='javascript:openDetailLink(\"").append(srcMClass.getCode()).append("\",\"").append(srcVoucherOid).append("\")'");
		html.append(" >").append(text).append("</a>");
		return html.toString();
	}

	/**
	 * 根据Oid获取源单据的业务类，并缓存到上下文
	 */
	private MClass getSrcMClass(String srcMClassOid) throws BfpException{
		// The cache key is the oid string itself, in the same activity context as entries such as
		// "allMClassInProcess". A lookup that finds nothing stores null, which reads as a miss, so
		// the next call looks it up again.
		MClass srcMClass = (MClass)this.getBfpActivityContext().get(srcMClassOid);
		if(srcMClass==null){
			srcMClass = (MClass)findByPrimaryKey(new MClass().getMClassValueObjectCode(), srcMClassOid);
			this.getBfpActivityContext().put(srcMClassOid, srcMClass);
		}
		return srcMClass;
	}

	/**
	 * 返回源单据的Oid、单据号和显示文本，以逗号分隔
	 * @throws BfpException
	 */
	public void getDocumentInfo() throws BfpException{
		// Builds a comma-joined string for the page. An IDocumentVO with oid A, voucher ID B and
		// link text C gives "A,B,C,", which the trim turns into "A,B,C". A plain value object
		// repeats its oid: "A,A,text".
		this.setUiEvent(true);
		String srcMClassCode = this.getParameter("srcMClassCode");
		String srcVoucherOid = this.getParameter("srcVoucherOid");
		IBfpValueObject vo = null;
		//srcMClassCode 会拼入查询的实体名，只接受标识符形式的值
		if(srcMClassCode!=null&&srcMClassCode.matches("\\w+")){
			vo = findByOid(srcMClassCode+"VO", srcVoucherOid);
		}
		String rs="";
		if(vo!=null){
			rs=rs+vo.getOid()+",";
			if(vo instanceof IDocumentVO){
				rs=rs+((IDocumentVO)vo).getVoucherID()+",";
				rs=rs+((IDocumentVO)vo).getLinkText()+",";
			}else if(vo instanceof IVoucherVO){
				rs=rs+((IVoucherVO)vo).getVoucherID()+",";
				rs=rs+((IVoucherVO)vo).toString()+",";
			}else{
				rs=rs+vo.getOid()+",";
				rs=rs+vo.toString()+",";
			}
			// Only the last comma is cut, so commas inside the display text remain and the page
			// cannot split the result on every comma.
			rs=rs.substring(0, rs.lastIndexOf(","));
		}
		this.addInitData("returnValue", rs);
	}

	/**
	 * Returns null when there is no class code. Otherwise it returns a fragment that begins with "
	 * and (" for the caller to append. The fragment accepts rows the current user created, rows
	 * whose oid is the srcOid of a WfAuditVO of the same class created by the user's oid or
	 * handled by the user's name, and optionally rows whose handler property code equals the user
	 * code. The rows are referenced through the alias class code plus "VO", so the outer query
	 * must name its entity that way.
	 */
	protected String getAuthorizeFindWhere() throws BfpException {
		String mClassCode = this.getVoucherMClassCode();
		if (mClassCode != null) {
			StringBuffer sWhere = new StringBuffer();			
			
			sWhere.append(" and (")
				.append("(").append(mClassCode).append("VO.creator='").append(this.getUser().getOid()).append("')")
				.append(" or ")
				.append("(").append(mClassCode).append("VO.oid in (select wfAuditVO.srcOid from WfAuditVO wfAuditVO where wfAuditVO.metaClass.code='").append(mClassCode).append("' and (wfAuditVO.creator='")
						.append(this.getUser().getOid()).append("' or wfAuditVO.handler='").append(this.getUser().getName()).append("'))")
				.append(")")				
				;
			
			//按实体属性值进行授权
			String applyCode = this.getHandlerPropertyCode();
			// With the handler property "applyMan" and class code X, the branch adds " or
			// (XVO.applyMan.code='<user code>')". A subclass returning null drops this branch.
			if (applyCode != null) {
				sWhere.append(" or ")
				.append("(").append(mClassCode).append("VO.").append(applyCode).append(".code='").append(this.getUser().getCode()).append("'")
				.append(")")
				;
			}
			
			// Closes the parenthesis opened by " and (", so the two or three branches are ORed
			// together and then ANDed onto the outer condition.
			sWhere.append(")");			
			return sWhere.toString();
		}
		return null;
	}


	protected String getHandlerPropertyCode() throws BfpException {
		return "applyMan";
	}
	
	@Override
	protected boolean isUseAuthorize() throws BfpException {
		return true;
	}	

	/**
	 * The current metadata class code drives both the entity alias and the WfAuditVO class filter
	 * above.
	 */
	protected String getVoucherMClassCode() throws BfpException {
		return this.getMClass().getCode();
	}
	
	/**
	 * 保存之前检查编码和名称不能重复
	 * @throws BfpException
	 */
	public void beforSave() throws BfpException{
		// Collects every problem before throwing, so one exception reports a missing code, a
		// duplicate code and a duplicate name together, each followed by </br>. The duplicate
		// checks still run when the code is null, and no check or exception happens when there is
		// no value object.
		DocumentManagerVO  vo = (DocumentManagerVO)this.getValueObject();
		String rs="";
		if(vo!=null){
			if(vo.getCode()==null){
				rs=rs+"编码不能为空</br>";
			}
			List plist1 = new ArrayList();
			ServiceParam p1 = new ServiceParam();
			p1.setParam(vo.getOid());
			p1.setParamType(String.class);
			plist1.add(p1);
			
			p1 = new ServiceParam();
			p1.setParam("fcode");
			p1.setParamType(String.class);
			plist1.add(p1);		
			
			p1 = new ServiceParam();			
			p1.setParam(vo.getCode());
			p1.setParamType(String.class);
			plist1.add(p1);				
						
			// A true result counts as a duplicate. The document's own oid is passed along with the
			// field name "fcode" and the value, the same form queryName uses.
			Boolean  b = (Boolean)this.InvokeCtrlService("findByDocumentName", plist1);
			if(b){
				rs=rs+"编码重复</br>";
			}
			
			plist1 = new ArrayList();
			p1 = new ServiceParam();
			p1.setParam(vo.getOid());
			p1.setParamType(String.class);
			plist1.add(p1);
			
			p1 = new ServiceParam();
			p1.setParam("fname");
			p1.setParamType(String.class);
			plist1.add(p1);		
			
			p1 = new ServiceParam();			
			p1.setParam(vo.getName());
			p1.setParamType(String.class);
			plist1.add(p1);				
						
			b = (Boolean)this.InvokeCtrlService("findByDocumentName", plist1);
			if(b){
				rs=rs+"名称重复</br>";
			}
		}
		if(rs.length()>0){
			throw new  BfpException("</br>"+rs);
		}

	}
	
	/**
	 * 返回所选业务类的信息
	 * @throws BfpException 异常
	 */
	public void getSelectedMclassInfo() throws BfpException{
		this.setUiEvent(true);
		// Shares the "allMClassInProcess" cache with selectVoucher and fills it the same way on a
		// miss.
		List<List> list = (List<List>) this.getBfpActivityContext().get("allMClassInProcess");
		if(list==null){
			List paramList = new ArrayList();	                
			ServiceParam param = new ServiceParam();        
			param.setParam(new MClass().getMClassValueObjectCode());
			param.setParamType(String.class);
			paramList.add(param);	
			
			list = (List) this.InvokeCtrlService("findAllMClassInProcess", paramList);
			this.getBfpActivityContext().put("allMClassInProcess", list);			
		}
    	String value="";
    	// Returns column 2 of the first row whose column 0 equals the oid parameter, or an empty
    	// string when no row matches or the oid parameter is missing.
    	for(int i=0;list!=null&&i<list.size();i++){
    		List row = list.get(i);
    		if(row.get(0).equals(this.getParameter("oid"))){
    			value=(String)row.get(2);
    			break;
    		} 
    	}
	
    	this.addInitData("returnValue", value);
    	
    	
	}	
	
	/**
	 * 用于给弹出查询界面传参数，使lookup动态变化
	 */
	public void setQeruySchemeParam() throws BfpException{
		 
		 // Extends the stored promptParamCustomWhere with " and <mClassCode>VO.status=3 ". An
		 // empty stored value with code X gives " and XVO.status=3 ".
		 String component = this.getParameter("component");		 
		 String customWhere = (String) getBfpActivityContext().get("promptParamCustomWhere");
		 customWhere = StringUtils.isEmpty(customWhere)?"":customWhere;
         customWhere = customWhere + " and "+this.getParameter("mClassCode")+"VO.status=3 ";		
		 //mClassCode 会拼入查询条件，只接受标识符形式的值
		 if(component!=null&&component.equals("pOriginalVoucher")&&this.getParameter("mClassCode")!=null&&this.getParameter("mClassCode").matches("\\w+")){
				 
			 // The extended condition is stored only for the pOriginalVoucher component with a
			 // word-only mClassCode. Because the stored value is read back and extended each time,
			 // every accepted call adds one more clause. Other requests go to the base method and
			 // the built string is dropped.
			 this.getBfpActivityContext().put("promptParamCustomWhere", customWhere);
		 }else{
			 super.setQeruySchemeParam();
		 }
	 }
	 
	/**
	 * 查看源单据的详细信息
	 * @throws BfpException
	 */
	public void viewSrcVoucher() throws BfpException{		
		// Returns without setting any init data when the source class or the source voucher cannot
		// be found.
		DocumentManagerVO vo=(DocumentManagerVO)getValueObject();		
		
		vo=(DocumentManagerVO)getValueObject();
		String srcVoucherOid = vo.getSrcVoucherOid();
		MClass srcMClass = this.getSrcMClass(vo.getSrcMClassOid());
		if(srcMClass==null){
			return;
		}
		IBfpValueObject valueObject = findByOid(srcMClass.getCode()+"VO", srcVoucherOid);
		if(valueObject==null){
			return;
		}
				
		//调用公共服务，根据登录号和单据对应的MClassCode来获得执行的ActivityCode
		List paramList = new ArrayList();	                
		ServiceParam param = new ServiceParam();        
		param.setParam(this.getLoginNo());
		param.setParamType(String.class);
		paramList.add(param);

		param = new ServiceParam();        
		param.setParam(srcMClass.getCode());
		param.setParamType(String.class);	
		paramList.add(param);
		
		String defaultActivityCode=null;
		try{
				// A failure while reading the "defaultActivityCode_<class code>" setting leaves
				// the value null. A null or empty value sends findAllByMClassCode only the login
				// number and class code.
				defaultActivityCode =  BfpPropertiesConfig._sigleton("default").getConfigProperty("defaultActivityCode_"+srcMClass.getCode());
		}catch(Exception e){
			
		}
		
		if(!StringUtils.isEmpty(defaultActivityCode)){
			param = new ServiceParam();        
			param.setParam(defaultActivityCode);
			param.setParamType(String.class);	
			paramList.add(param);
		}		
		
		MActivity activity = (MActivity)this.getServiceInvoker().servcieInvoker(null, "findAllByMClassCode", paramList);
		
		// Stays empty unless the iframe branch runs, so information is an empty string when no
		// activity is found or a page file is used.
		StringBuffer html = new StringBuffer();
		if(activity!=null){
			StringBuffer informationPage = new StringBuffer("jsp/");
			paramList = new ArrayList();	                
			param = new ServiceParam();        
			param.setParam(activity);
			param.setParamType(MActivity.class);	
			paramList.add(param);	
			
			param = new ServiceParam();        
			param.setParam(this.getLoginNo());
			param.setParamType(String.class);	
			paramList.add(param);				
			
			List packageList = (List)this.getServiceInvoker().servcieInvoker(null, "getPacageByActivity", paramList);			
			// Each package name is lowercased and becomes one folder. Packages [A, B] with class
			// code X give jsp/a/b/XAuditInformation.jsp.
			for(int i=0;packageList!=null&&i<packageList.size();i++){			
				informationPage.append(packageList.get(i).toString().toLowerCase()).append("/");			
			}			
			informationPage.append(srcMClass.getCode()).append("AuditInformation.jsp");
			this.getBfpActivityContext().put("CursrcObject", valueObject);
			
			// The detail page from HParameter is resolved against the web root and, if present,
			// handed to parseMntInfo. Otherwise the AuditInformation page is tried, and the iframe
			// is used last.
			String detailPage=HParameter.getDetailPageByActivtyCode(valueObject.getMClassValueObjectCode());
			String path = ServletActionContext.getServletContext().getRealPath("/");
			File file = new File(path+detailPage);
        	if(file.exists()){	        		
        		this.parseMntInfo(valueObject);
            }else{
            	String path2 = ServletActionContext.getServletContext().getRealPath("/");
            	File file2 = new File(path2+informationPage.toString());        
            	this.addInitData("isOverridedInformation", file2.exists());
            	
				if(file2.exists()){				
					this.addInitData("oprValueObject", valueObject);
					this.addInitData("uifile", "/"+informationPage.toString());
					StringBuffer htmloid = new StringBuffer();
					// Both fallback branches publish the voucher oid as a hidden primary_oid field
					// and put the voucher in the session as detailData.
					htmloid.append("<input type='hidden' name='primary_oid' value='").append(valueObject.getOid()).append("'>");
					addInitData("primary_oid", htmloid.toString());
					this.getSession().put("detailData", valueObject);	                } else {
					this.addInitData("oprValueObject", valueObject);
					html = new StringBuffer();
					//采用框架页显示详细信息，框架页的main为activityCode
					html.append("<input type='hidden' name='primary_oid' value='").append(valueObject.getOid()).append("'>")
					.append("<iframe frameborder='0' scrolling='auto' width='100%' height='100%' name='detail' ")
					.append("src='").append(activity.getMUIMain().getCode())
					.append(".action?operation=showInformation").append("&activitycode=").append(activity.getCode()).append("&oid=").append(valueObject.getOid())
					.append("'></iframe>");			
						                
					
					this.getSession().put("detailData", valueObject);
				}
        	}
		}
		this.addInitData("information", html.toString());
		
	}
	
    /**
     * Picks one of three displays. First it tries the HParameter detail page, used as uifile
     * without adding a leading slash. Next it tries jsp/<packages>/<activity code>Information.jsp,
     * used with a leading slash. Last it falls back to an iframe written into information.
     * isOverridedInformation is true in the first case and reflects the file's existence
     * otherwise.
     */
    public void parseMntInfo(IBfpValueObject bfpValueObject) throws BfpException{
    	
		String detailPage=HParameter.getDetailPageByActivtyCode(bfpValueObject.getMClassValueObjectCode());
    	
		String path = ServletActionContext.getServletContext().getRealPath("/");
    	File file = new File(path+detailPage);
    	if(file.exists()){
    		this.addInitData("isOverridedInformation", file.exists());
    		this.addInitData("oprValueObject", bfpValueObject);
    		this.addInitData("uifile", detailPage);

			StringBuffer html = new StringBuffer();
			html.append("<input type='hidden' name='primary_oid' value='").append(bfpValueObject.getOid()).append("'>");
			addInitData("primary_oid", html.toString());
			this.getSession().put("detailData", bfpValueObject);
			
    		
    	}else{
			StringBuffer informationPage = new StringBuffer("jsp/");
			//调用公共服务，根据登录号和单据对应的MClassCode来获得执行的ActivityCode
			List paramList = new ArrayList();	                
			ServiceParam param = new ServiceParam();        
			param.setParam(this.getLoginNo());
			param.setParamType(String.class);
			paramList.add(param);	
			
			param = new ServiceParam();        
			param.setParam(bfpValueObject.getMClassCode());
			param.setParamType(String.class);	
			paramList.add(param);
			
			//定义默认activityCode
			String defaultActivityCode=null;
			try{
				defaultActivityCode =  BfpPropertiesConfig._sigleton("default").getConfigProperty("defaultActivityCode_"+bfpValueObject.getMClassCode());
			}catch(Exception e){
				
			}
			
			if(!StringUtils.isEmpty(defaultActivityCode)){
				param = new ServiceParam();        
				param.setParam(defaultActivityCode);
				param.setParamType(String.class);	
				paramList.add(param);
			}
			
		
			MActivity activity =(MActivity) getServiceInvoker().servcieInvoker(null, "findAllByMClassCode", paramList);
			
			// When no activity is found for the class, the activity stored in the activity context
			// is used in its place.
			if(activity==null){
			 	activity = (MActivity) getBfpActivityContext().get("activity");	
			}
			paramList = new ArrayList();	                
			param = new ServiceParam();        
			param.setParam(activity);
			param.setParamType(MActivity.class);	
			paramList.add(param);	
			
			param = new ServiceParam();        
			param.setParam(this.getLoginNo());
			param.setParamType(String.class);	
			paramList.add(param);						
			
			List packageList = (List)this.getServiceInvoker().servcieInvoker(null, "getPacageByActivity", paramList);			
			for(int i=0;packageList!=null&&i<packageList.size();i++){			
				informationPage.append(packageList.get(i).toString().toLowerCase()).append("/");			
			}			
			// The page name is built from the activity code, unlike viewSrcVoucher, which uses the
			// class code with AuditInformation.jsp.
			informationPage.append(activity.getCode()).append("Information.jsp");
			
			file = new File(path+informationPage.toString());
			this.addInitData("isOverridedInformation", file.exists());
			if(file.exists()){			
				this.addInitData("oprValueObject", bfpValueObject);
				this.addInitData("uifile", "/"+informationPage.toString());
				
				StringBuffer html = new StringBuffer();
				html.append("<input type='hidden' name='primary_oid' value='").append(bfpValueObject.getOid()).append("'>");
				addInitData("primary_oid", html.toString());
				this.getSession().put("detailData", bfpValueObject);
			} else {
				this.addInitData("oprValueObject", bfpValueObject);
				StringBuffer html = new StringBuffer();
				//采用框架页显示详细信息，框架页的main为activityCode
				html.append("<input type='hidden' name='primary_oid' value='").append(bfpValueObject.getOid()).append("'>")
				.append("<iframe frameborder='0' scrolling='auto' width='100%' height='100%' name='detail' ")
				.append("src='").append(activity.getMUIMain().getCode())
				.append(".action?operation=showInformation").append("&activitycode=").append(activity.getCode()).append("&oid=").append(bfpValueObject.getOid())
				.append("'></iframe>");			
				
				this.addInitData("information", html.toString());
				this.getSession().put("detailData", bfpValueObject);
			}
    		
    		
    	}		
	}

}
