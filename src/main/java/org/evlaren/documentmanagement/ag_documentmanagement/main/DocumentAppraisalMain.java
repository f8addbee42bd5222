/*
 * Backs the appraisal voucher screen, whose header holds a collection of appraisal lines. The
 * picker actions saveDocuments and saveObjectDocuments turn comma-separated oids into new lines,
 * each with a computed stock year. save first blocks lines whose document or archival object
 * already sits on a line of a voucher with status 2, then hands off to the parent save. Every
 * query goes through findByHql, which calls the "findByHQL" control service, and rejections from
 * several lines are merged by getBfpException into one BizException.
 */
package org.evlaren.documentmanagement.ag_documentmanagement.main;

import com.fennorex.ris.util.BfpBeanUtils;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.documentmanagement.constant.DocumentTypeCon;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.ArchivalObjectLineVO;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.DocumentAppraisalLineVO;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.DocumentAppraisalVO;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.DocumentAttachmentVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.web.template.main.HdVoucherMain;

/**
 * DocumentAppraisal 鉴定单
 */
public class DocumentAppraisalMain extends HdVoucherMain implements IDocumentAppraisalMain {

	/**
	 *	获得详细vo对象的属性名。
	 */
	public String getDetailProperty() {
		// The same collection name is returned by getEditDetailProperty, so viewing and editing
		// work on one detail set.
		return "documentAppraisalLine";//$NON-NLS-1$
	}


	public String getEditDetailProperty() {
		return "documentAppraisalLine";//$NON-NLS-1$
	}



	/**
	 * 根据Query Scheme(查询方案)在数据库中获得数据(VO Value Object) list。
	 */
	public List find(MQueryScheme queryScheme) throws BfpException {
		return super.find(queryScheme);
	}

	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
      /**
       * 检查鉴定单明细是否鉴定
       */
	  DocumentAppraisalVO vo = (DocumentAppraisalVO)bfpValueObject;     
	  // Before saving, each line is checked against lines of other vouchers with status 2, and
	  // only an empty result lets the save go on.
	  Collection<DocumentAppraisalLineVO> appraisalLines = vo.getDocumentAppraisalLine();
	  StringBuffer attachmentStr = new StringBuffer("");
	  List<Object> oidParams = new ArrayList<Object>();
	  // With no lines there is nothing to check and the code falls through to super.save.
	  if(appraisalLines != null && !appraisalLines.isEmpty()){
		 //查询卷中文档是否鉴定
		 if(vo.getAppraisalType() == 1){
		    // Appraisal type 1 matches lines by their documentCode attachment, and any other type
		    // matches by objectDocumentCode, with one "?" placeholder per line and its oid bound
		    // in the same order.
		    for (DocumentAppraisalLineVO lineVO : appraisalLines) {
			     attachmentStr.append("?,");
			     oidParams.add(lineVO.getDocumentCode().getOid());
			}
			// The loop ran at least once because the collection is non-empty, so there is always a
			// trailing comma to drop; for two lines the text becomes "?,?".
			attachmentStr.deleteCharAt(attachmentStr.length()-1);  
		    String hql = new StringBuilder("from DocumentAttachmentVO DocumentAttachmentVO ")
		                    .append(" where DocumentAttachmentVO.oid in(select DocumentAppraisalLineVO.documentCode.oid from DocumentAppraisalLineVO DocumentAppraisalLineVO ")
		                    .append(" where DocumentAppraisalLineVO.documentCode.oid in(").append(attachmentStr.toString()).append(") and DocumentAppraisalLineVO.parent.status = 2)").toString();
		    // The subquery returns attachments whose oid is both in the submitted set and
		    // referenced by a line whose parent voucher has status 2.
		    List<DocumentAttachmentVO> attachments =  findByHql(hql, oidParams.toArray());
		    List<BfpException> exceptions = new ArrayList<BfpException>();
		    if( attachments != null && !attachments.isEmpty() ){
		        for(DocumentAttachmentVO attachment : attachments){
		            // String.valueOf turns a null filename into the text "null" rather than
		            // throwing.
		            exceptions.add(new BfpException(new StringBuilder(String.valueOf(attachment.getFilename()))
		          		                           .append("文档已鉴定，请核查！").toString()));
		        }
		        // All matches are reported together in one exception, not just the first.
		        throw getBfpException(exceptions);
		    }
		 }else{
			 //查询件中文档是否鉴定
			 for (DocumentAppraisalLineVO lineVO : appraisalLines) {
			     attachmentStr.append("?,");
			     oidParams.add(lineVO.getObjectDocumentCode().getOid());
			 }
			 attachmentStr.deleteCharAt(attachmentStr.length()-1);  
			// Same check as the type 1 branch, but against ArchivalObjectLineVO through the
			// objectDocumentCode link.
			String hql = new StringBuilder("from ArchivalObjectLineVO ArchivalObjectLineVO ")
             .append(" where ArchivalObjectLineVO.oid in(select DocumentAppraisalLineVO.objectDocumentCode.oid from DocumentAppraisalLineVO DocumentAppraisalLineVO ")
             .append(" where DocumentAppraisalLineVO.objectDocumentCode.oid in(").append(attachmentStr.toString()).append(") and DocumentAppraisalLineVO.parent.status = 2)").toString();
			 List<ArchivalObjectLineVO> attachments =  findByHql(hql, oidParams.toArray());
			 List<BfpException> exceptions = new ArrayList<BfpException>();
			 if( attachments != null && !attachments.isEmpty() ){
			        for(ArchivalObjectLineVO attachment : attachments){
			            exceptions.add(new BfpException(new StringBuilder(String.valueOf(attachment.getFileName()))
			          		                           .append("文档已鉴定，请核查！").toString()));
			        }
			        throw getBfpException(exceptions);
			 }
		  }
	  }
	  return super.save(bfpValueObject);
	}

	public void createDetail() throws BfpException {
		super.createDetail();
	}

	public void initialData() throws BfpException {
		super.initialData();
	}

	public void initial() throws BfpException {
		super.initial();
	}

	public void initialDetail() throws BfpException {
		super.initialDetail();
	}

	public void initialDocumentTreePicker() throws BfpException {
		addInitData("multiSelect", getParameter("multiSelect"));
		addInitData("except_oids", getParameter("except_oids"));
	}

	public void initialObjectTreePicker() throws BfpException {
		addInitData("multiSelect", getParameter("multiSelect"));
		addInitData("except_oids", getParameter("except_oids"));
	}


	/**
	 * Maps action codes to result names for the framework; "select" reuses "mainSuccess", and any
	 * other code falls back to the parent mapping.
	 */
	public String getExecActionResult(MAction action) {
		if ("initialDocumentTreePicker".equals(action.getCode())) {
			return "initialDocumentTreePicker";
		}
		if ("initialObjectTreePicker".equals(action.getCode())) {
			return "initialObjectTreePicker";
		}
		if ("select".equals(action.getCode())) {
			return "mainSuccess";
		}
		if ("showInformation".equals(action.getCode())) {
			return "showInformation";
		}
		return super.getExecActionResult(action);
	}


    /**
     * Picker callback that adds one appraisal line per selected attachment; an empty "oids"
     * parameter returns before "returnValue" is set.
     */
    public void saveDocuments() throws BfpException {
       this.setUiEvent(true);
       this.parseModeal();
  	   String oidsString = getParameter("oids");
  	   if (StringUtils.isEmpty(oidsString))
  		   return;
  	   String[] oids = oidsString.split(",");
  	   StringBuffer sb = new StringBuffer("");
  	   for (String oid : oids) {
  		   // 转义单引号，防止HQL注入
  		   sb.append("'").append(oid.replace("'", "''")).append("',");
  	   }
  	   // Always true once the split produced an entry, so the last comma is removed.
  	   if (sb.toString().length() > 0)
  		   sb.deleteCharAt(sb.toString().length() - 1);
  	   Set codes = new HashSet();
  	   String hql = new StringBuilder().append("from DocumentAttachmentVO where oid in(").append(sb.toString()).append(")").toString();
  	   List<DocumentAttachmentVO> list = findByHql(hql);
  	   if (list != null && !list.isEmpty()) {
  		  for (DocumentAttachmentVO attachment : list) {
  		      DocumentAppraisalLineVO doc =  (DocumentAppraisalLineVO)createNewDetailValueObject();
  	    	  doc.setFileName(attachment.getFilename());
  	          doc.setDocumentCode(attachment);
  	    	  doc.setDocumentCodeStr(attachment.getDocumentCode());
  	    	  doc.setDocumentDirectory(attachment.getDirectoryObj());
  	    	  doc.setDocumentGrade(attachment.getDocumentGradeObj());
  	    	  Date d = this.getParentVoucherDate(attachment);
  	    	  // Uses the parent voucher date first, then the attachment create time, and leaves d
  	    	  // null when both are missing.
  	    	  d = d==null?attachment.getCreateTime()!=null?new Date(attachment.getCreateTime().getTime()):d:d;
  	    	  // Counts calendar years inclusively: a date three years before the current year
  	    	  // gives 4, a date in the current year gives 1, and no date gives 0.
  	    	  int y = d==null?0:new Date(System.currentTimeMillis()).getYear() - d.getYear()+1;
  	    	  doc.setStockYear(y);
  	    	  this.saveDetail(doc);
  		   }
  	   }
  	addInitData("returnValue", true);
   }



   /**
    * Works like saveDocuments for archival objects, but takes the directory, grade, count and
    * stock time straight from the object.
    */
   public void saveObjectDocuments() throws BfpException {
	 this.setUiEvent(true);
	 this.parseModeal();
	 String oidsString = getParameter("oids");
     if (StringUtils.isEmpty(oidsString))
	   return;
     String[] oids = oidsString.split(",");
     StringBuffer sb = new StringBuffer("");
     for (String oid : oids) {
	   // 转义单引号，防止HQL注入
	   sb.append("'").append(oid.replace("'", "''")).append("',");
	 }
     if (sb.toString().length() > 0)
	  sb.deleteCharAt(sb.toString().length() - 1);
     Set codes = new HashSet();
     String hql = new StringBuilder().append("from ArchivalObjectLineVO where oid in(").append(sb.toString()).append(")").toString();
  	  List<ArchivalObjectLineVO> list = findByHql(hql);
  	  if (list != null && !list.isEmpty()) {
  		  for (ArchivalObjectLineVO object : list) {
  			DocumentAppraisalLineVO doc = (DocumentAppraisalLineVO)createNewDetailValueObject();
  		    doc.setFileName(object.getFileName());
  		    doc.setObjectDocumentCode(object);
  		    doc.setObjectNumber(object.getObjectCount());
  		    doc.setDocumentCodeStr(object.getDocumentCode());
  		    doc.setDocumentDirectory(object.getDocumentDirectory());
  		    doc.setDocumentGrade(object.getDocumentGrade());
  		    doc.setStockTime(object.getStockTime());
  		    // The stock year uses the same inclusive count, based on the object's parent
  		    // voucherDate.
  		    doc.setStockYear(new Date(System.currentTimeMillis()).getYear() - object.getParent().getVoucherDate().getYear()+1);
  		    this.saveDetail(doc);
  		  }
  	   }
  	   addInitData("returnValue", true);
     }




 /**
   * 获取上级凭证voucherDate（用于计算鉴定年限）
   * @param attachmentVO
   * @return
   * @throws BfpException
   */
   public Date getParentVoucherDate(DocumentAttachmentVO attachmentVO) throws BfpException{ 
 	 // Reads "voucherDate" by property name, so any parent type that has that property works.
 	 return (Date)BfpBeanUtils.getValueByProperty(this.getParent(attachmentVO), "voucherDate");
   }

   /**
    * The control service "getAttachmentParent" receives the attachment with its declared class,
    * and whatever it returns is passed back as the parent.
    */
   public IBfpValueObject getParent(DocumentAttachmentVO attachmentVO) throws BfpException{
 		List paramList = new ArrayList();
 		paramList.add(new ServiceParam(attachmentVO, DocumentAttachmentVO.class));
 		IBfpValueObject bfpValueObject =
 			(IBfpValueObject)this.InvokeCtrlService("getAttachmentParent", paramList);
 		return bfpValueObject;
 	}

   
    /**
     * 获取枚举值的中文字符串形式
     * @throws BfpException 
     */
    public String getEnumValue(String key) throws BfpException{
  	  // Returns null when no voucher is loaded, and "" for any key other than "appraisalType".
  	  DocumentAppraisalVO vo = (DocumentAppraisalVO)this.getValueObject();
  	  if(vo == null)
  		return null;
  	    if(key.equals("appraisalType")){
  		 return DocumentTypeCon.getString_zh_CN(vo.getAppraisalType());
  	  }
  	  return "";
    }






/**
  * 任意执行hql语句
  * @param hql
  * @return
  * @throws BfpException
  */
    protected List findByHql(String hql) throws BfpException{
  	 // For HQL with no placeholders; it sends an empty parameter array.
  	 return findByHql(hql, new Object[]{});
    }

    /**
     * The service gets two typed arguments in a fixed order: the HQL string, then the values bound
     * to its "?" placeholders.
     */
    private List findByHql(String hql, Object[] values) throws BfpException{
  	  //add param values
  	 List paramList = new ArrayList();
  	 ServiceParam param = new ServiceParam();
  	 param.setParam(hql);
  	 param.setParamType(String.class);
  	 paramList.add(param);
  	 param = new ServiceParam();
  	 param.setParam(values);
  	 param.setParamType(Object[].class);
  	 paramList.add(param);
  	 return (List)this.InvokeCtrlService("findByHQL",paramList);
    }




 /**
  * Returns null for an empty or null collection. Otherwise messages and remarks are joined with
  * the two characters backslash and n, and double quotes in messages become single quotes.
  */
 protected BfpException getBfpException(Collection bfpExceptions) throws BfpException{
  		if(bfpExceptions == null || bfpExceptions.isEmpty())
  			return null;
  		String message = "";
  		String remark = "";
  		Iterator it = bfpExceptions.iterator();
  		while(it.hasNext()){
  			BfpException bfpException = (BfpException)it.next();
  			message += bfpException.getMessage().replaceAll("\"", "'") + "\\n";
  			remark += bfpException.getRemark() + "\\n";
  		}
  		// Cutting the last two characters removes the trailing backslash-n separator; one message
  		// "A" yields "A".
  		BizException bizException = new BizException(message.substring(0, message.length() - 2));
  		bizException.setRemark(remark);
  		return bizException;
  	}




    protected IBfpValueObject createNewValueObject() throws BfpException{
        // New vouchers start with the current user's staff record as gestor.
        DocumentAppraisalVO vo = (DocumentAppraisalVO)super.createNewValueObject();
        vo.setGestor(this.getUser().getStaff());
        return vo;
      }




}
