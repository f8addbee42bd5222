/*
 * Gives shared access to a DocumentAuthorizeDomain bean through one lazily created instance. Each
 * lookup first turns a subject into an array of oids: for objectType 1 these are the oids of all
 * parent departments of objectOid, and otherwise just objectOid itself. That array then goes to
 * the domain query for authorized directories, documents or authorization records.
 */
package org.evlaren.documentmanagement.ag_documentmanagement.main;

import java.util.List;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.documentmanagement.dg_documentmanagement.domain.DocumentAuthorizeDomain;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.DocumentAttachmentVO;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.DocumentDirectoryVO;

/**
 * DocumentAuthorize
 */
public class DocumentAuthorizeUtils {
	private static DocumentAuthorizeUtils documentAuthorizeUtils = null;
	private DocumentAuthorizeDomain documentAuthorizeDomain = null;
	/**
	 * Builds the instance on first call and returns the same one afterwards.
	 */
	public static DocumentAuthorizeUtils getInstance(){
		
		if(documentAuthorizeUtils == null)
			
			documentAuthorizeUtils = new DocumentAuthorizeUtils();
			
		return documentAuthorizeUtils;
	}
	
	
	private DocumentAuthorizeUtils(){
		
		// The domain bean is looked up by name once, in the constructor, and kept for the life of
		// the singleton.
		documentAuthorizeDomain = (DocumentAuthorizeDomain)BeanFactoryUtil._singleton().getBean("documentAuthorizeDomain");
		
	}
	
	
	
	/**
	 * 获取授权信息实体
	 * @param objectType 对象类型 用户 or 部门
	 * @param objectOid 对象OID
	 * @param documentType 授权类型
	 * @return 
	 * @throws BfpException 
	 */
	 public List getAuthorizes(short objectType,String objectOid,short documentType) throws BfpException{
		
		 String[] oids = this.getAuthorizeObjects(objectType, objectOid,documentType);
		 
		 return documentAuthorizeDomain.getDocumentAuthorizedByAuthorizedObject(oids,documentType);
	 }
	
    /**
     * 获取directory中的集合
     * @param objectType
     * @param objectOid
     * @return
     * @throws BfpException
     */
     public List<DocumentDirectoryVO> getAuthorizesDirectory(short objectType,String objectOid,String[]paramCode,String[]paramValue ) throws BfpException{
    	 
    	 // Directory lookups always resolve objects with documentType 1, whatever the caller
    	 // passes.
    	 String[] oids = this.getAuthorizeObjects(objectType, objectOid,(short)1);
    	 
    	 return documentAuthorizeDomain.getDocumentDirectoryByAuthorizedObject(oids,paramCode,paramValue,objectType);
     }
    
     public List<DocumentAttachmentVO> getAuthorizesDocumentByDirectory(short objectType,String objectOid,String[]paramCode,String[]paramValue ) throws SysException,BfpException{
    	
    	 // The directory list is resolved first, then its attachments are fetched.
    	 return documentAuthorizeDomain.getAttachByDirectoryList(
                 this.getAuthorizesDirectory(objectType, objectOid,paramCode, paramValue));
     }
     
     public List<DocumentAttachmentVO> getAuthorizesDocument(short objectType,String objectOid,String[]paramCode,String[]paramValue) throws BfpException{
    	 
    	 // Document lookups resolve objects with documentType 2.
    	 String[] oids = this.getAuthorizeObjects(objectType, objectOid,(short)2);
    	 
    	return  documentAuthorizeDomain.getDocumentByAuthorizedObject(oids,paramCode,paramValue);
     }
	
	
    public String[] getAuthorizeObjects(short objectType,String objectOid,short documentType) throws BfpException{
		
		// documentType does not affect the result here; only objectType picks the branch.
		if(objectType == 1){

			List<IBfpValueObject> departments = documentAuthorizeDomain.getAllParentDepartment(objectOid);
			
			// A null or empty department list yields null, not an empty array, so callers pass
			// null on to the domain.
			if(departments != null && !departments.isEmpty()){
				
				 String[] oids = new String[departments.size()];
				 
				 for(int i=0;i<departments.size();i++){
					
					 oids[i] = departments.get(i).getOid(); 
				 }
				 return oids;
			}else
				return null;
		}else{
			
			return new String[]{objectOid};
		}

		
	}
    /**
     * 获取档案相对路径
     * @param directory
     * @return
     */
    public String getDocumentDirectoryFullPathName(DocumentDirectoryVO directory) throws BfpException{
    	
       // A null directory gives an empty path without calling the domain.
       if(directory==null)
    	   return "";
      
       return documentAuthorizeDomain.getDocumentDirectoryFullPathName(directory);
    }
	/**
	 * 获取授权的数目
	 */
	public List getAuthorizedNum() throws BfpException{
		
		return documentAuthorizeDomain.getAuthorizedNum();
		
	}
	
	
}
