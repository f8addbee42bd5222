/*
 * Lists archival object lines for a document search screen that is driven by a directory tree.
 * initialList builds an HQL where-fragment with findCustomerWhere and stores it in the activity
 * context under TreeCustomWhere and promptParamCustomWhere, then runs the query main. The
 * queryData action and searchData later read that stored fragment, so initialList has to run first
 * in the activity. getJqGridData builds its own company and directory-prefix filter for grid
 * loads. save and checkCanMove serve the edit and move dialogs for a single line.
 */
package org.evlaren.documentmanagement.ag_documentmanagement.main;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.ArchivalObjectLineVO;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.ArchivalObjectVO;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.BorrowAppVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.action.core.IBfpAction;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.template.main.GeneralVoucherMain;
import org.evlaren.web.utils.Page;

public class SearchObjectInfoMain extends GeneralVoucherMain implements ISearchObjectInfoMain {
	@Override
	public void initHeaderUI() throws BfpException {
        // The base data is prepared, and the tree setting for the document directory header is
        // registered, before the superclass builds the header UI.
        this.initialData();
        this.addInitData("headerTreeSetting", "{action:'DocumentDirectory',activitycode:'DocumentDirectory',root:'文档目录'}");
		super.initHeaderUI();
	}
	
	// Doubles single quotes so a value cannot break out of an HQL string literal
	private static String escapeHqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
	@Override
	public void getJqGridData() throws BfpException {
		String property = this.getParameter("property");
        // The custom filter is built only when no property parameter is sent. A grid load that
        // names a property keeps whatever filter the superclass applies.
        if (StringUtils.isEmpty(property)) {
			String where = "";
			String company = getCompany().getOid();
			// Rows are limited to the current company's archival objects only when that company
			// has a non-empty oid.
			if (!StringUtils.isEmpty(company)) {
				where += " and ArchivalObjectLineVO.parent.archivalCompany.oid='" + escapeHqlLiteral(company) + "' ";
			}
			String struId = this.getParameter("struId");
			// The struId is matched as a prefix. For example, "0102" matches directory struIds
			// "0102" and "010203" but not "0103".
			if (!StringUtils.isEmpty(struId)) {
				where += " and ArchivalObjectLineVO.documentDirectory.struId like '" + escapeHqlLiteral(struId) + "%' ";
			}
			this.getBfpActivityContext().put("paramCustomWhere", where);
			// Here property is empty, so the removed key is "jqGridInitial_" followed by that
			// empty or null value.
			this.getBfpActivityContext().remove("jqGridInitial_" + property);
		}
		super.getJqGridData();
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void initData(MAction action) throws BfpException {
        super.initData(action);
        // The list, UI and dialog settings are added only for the initialList action. Other
        // actions get only the superclass data.
        if (action.getCode().equals("initialList")) {
            this.addInitData("actionList", this.getCurrentMActionList(null, null));
            MUI mui = this.getCurrentEditMUI(this.getMClass());
            this.addInitData("ui",mui);
            StringBuffer sFeatures = new StringBuffer();
            // The dialog size falls back to 768 by 1024 pixels when there is no edit UI or its
            // size is 0. Otherwise the size is cut to an int, so a height of 600.7 gives 600px.
            sFeatures.append("status:no;scroll=no;")
             .append("dialogHeight:")
             .append((mui != null && mui.getHeight() != 0) ? (int)mui.getHeight() : 768)
             .append("px;dialogwidth:")
             .append((mui != null && mui.getWidth() != 0) ? (int)mui.getWidth() : 1024)
             .append("px;");
            this.addInitData("viewFeatures",sFeatures.toString());
        }
    }
	
	@Override
	public String getExecActionResult(MAction action) {
        // Both initialList and fresh return the initialList result, so a refresh renders the same
        // list view.
        if ("initialList".equals(action.getCode())) {
            return "initialList";
        } else if ("fresh".equals(action.getCode())) {
            return "initialList";
        } else {
            return super.getExecActionResult(action);
        }
    }
	
	   @Override
	   public void execAction(MAction action) throws BfpException {
		   if(action.getCode().equals("queryData")){
				MQueryData mQueryData=(MQueryData)this.getBfpActivityContext().get("queryData");
				// TreeCustomWhere must already be in the context, as initialList stores it,
				// because toString is called on it directly.
				String customeWhere=this.getBfpActivityContext().get("TreeCustomWhere").toString();
				MQueryScheme queryScheme = this.getQueryMain().getCurrentScheme();
				Iterator iter = null;
				if(queryScheme != null){
					iter =  queryScheme.getMQueryConditionList() == null ? null : queryScheme.getMQueryConditionList().iterator();
					Set set=new HashSet();
		            // Every condition of the current scheme is turned into at most one query
		            // parameter. Displayed conditions take their value from the request, and
		            // hidden conditions take it from their fixed expression.
		            while(iter != null && iter.hasNext()) {
		                MQueryCondition mQueryCondition = (MQueryCondition)iter.next();

		                if(mQueryCondition.isDisplay()){
	                        // The request parameter name is the property path followed by the
	                        // trimmed oid twice. A path "name" with oid "ab" reads parameter
	                        // "nameabab". Missing or empty values add no parameter.
	                        if((this.getParameter(mQueryCondition.getPropertyPath()+mQueryCondition.getOid().trim()+mQueryCondition.getOid().trim())!=null)&&(!"".equals(this.getParameter(mQueryCondition.getPropertyPath()+mQueryCondition.getOid().trim()+mQueryCondition.getOid().trim())))){
	                            // A value of "-1" is dropped when the condition's process
	                            // component is 2 or its property has an enumeration type.
	                            // Otherwise "-1" is kept as an ordinary value.
	                            if((mQueryCondition.getProcessComponent()!=2||!this.getParameter(mQueryCondition.getPropertyPath()+mQueryCondition.getOid().trim()+mQueryCondition.getOid().trim()).equals("-1"))&&(mQueryCondition.getMProperty().getMDataType()==null||mQueryCondition.getMProperty().getMDataType().getMEnumerationType()==null||(!this.getParameter(mQueryCondition.getPropertyPath()+mQueryCondition.getOid().trim()+mQueryCondition.getOid().trim()).equals("-1")))){
	                                MQueryDataParam mQueryDataParam = new MQueryDataParam();
	                                mQueryDataParam.setMQueryCondition(mQueryCondition);
	                                mQueryDataParam.setOperator(mQueryCondition.getOperatorType());
	                                String value=this.getParameter(mQueryCondition.getPropertyPath()+mQueryCondition.getOid().trim()+mQueryCondition.getOid().trim());
	                                Object expressionValue = null;
	                                if(mQueryCondition.getExpression() != null){
		                                  try{
		                                    expressionValue = mQueryCondition.getExpression();
		                                  }catch(Exception e){
		                                  }
		                            }
	                                // The primitive type code picks the value type: 4 becomes a
	                                // java.sql.Date, 5 a Timestamp, and any other code keeps the
	                                // raw string.
	                                if(mQueryCondition.getMProperty().getMDataType() != null && mQueryCondition.getMProperty().getMDataType().getMPrimitiveTypeCon() == 4){
	                                  if(value!=null && value.indexOf(" ") >= 0){
	                                    // Type 4 keeps only the part before the first space. A
	                                    // value with no space is kept whole, and
	                                    // Date.valueOf needs yyyy-mm-dd.
	                                    value=value.substring(0,value.indexOf(" "));
	                                  }
	                                  mQueryDataParam.setValue(Date.valueOf(value));
	                                }else if(mQueryCondition.getMProperty().getMDataType() != null && mQueryCondition.getMProperty().getMDataType().getMPrimitiveTypeCon() == 5){
	                                  // The raw value gets "0.0" appended before parsing, so it
	                                  // must be a timestamp prefix that this suffix completes.
	                                  // Timestamp.valueOf throws IllegalArgumentException
	                                  // otherwise.
	                                  mQueryDataParam.setValue(Timestamp.valueOf(value+"0.0"));
	                                }else{
	                                  mQueryDataParam.setValue(value);
	                                }
	                                set.add(mQueryDataParam);
	                            }
	                        }
	                        
		                }else{
		                	// A hidden condition adds a parameter only when its expression is
		                	// non-empty, and that expression is used as the value.
		                	if(mQueryCondition.getExpression() != null && !"".equals(mQueryCondition.getExpression())){
		                		MQueryDataParam mQueryDataParam = new MQueryDataParam();
		                		mQueryDataParam.setMQueryCondition(mQueryCondition);
		                        mQueryDataParam.setOperator(mQueryCondition.getOperatorType());
		                        mQueryDataParam.setValue(mQueryCondition.getExpression());
			                    set.add(mQueryDataParam);
		                	}
		                }
		            }
					// Only whether any parameter was collected matters here. With at least one,
					// the tree fragment is copied to tempTreeCustomWhere, and with none that key
					// is cleared to null.
					if(set != null && !set.isEmpty()){
						this.getBfpActivityContext().put("tempTreeCustomWhere", customeWhere);
					}else{
						this.getBfpActivityContext().put("tempTreeCustomWhere", null);
					}
		            // The query page must already be in the context. A new search always starts
		            // again at page 1.
		            Page page = (Page)this.getBfpActivityContext().get("queryPage");
					page.setCurrentPage(1);
				}
				// The tree fragment is put in place before the query main runs the action, so its
				// results stay within the tree's limits. The results are then published as both
				// headerlist and valueObjectList.
				this.getBfpActivityContext().put("promptParamCustomWhere", customeWhere);
				((IBfpAction)this.getQueryMain()).execAction(action);
				this.getBfpActivityContext().put("headerlist", this.getBfpActivityContext().get("queryList"));
				this.addInitData("valueObjectList", this.getBfpActivityContext().get("queryList")); 
				
				this.getBfpActivityContext().remove("fromTree");
			}else{
				super.execAction(action);
			}
	    }
	
	public void initialList() throws BfpException {
		MActivity activity = this.getMActivity();
		MQueryScheme qScheme = activity.getMQueryScheme();
		// A missing struId becomes an empty string, which findCustomerWhere treats as "no
		// directory chosen". Missing company and directory oids fall back to the current company's
		// oid.
		String struId = StringUtils.isEmpty(this.getParameter("struId")) ? "" : this.getParameter("struId");
		String companyOid = StringUtils.isEmpty(this.getParameter("companyOid")) ? this.getCompany().getOid() : this.getParameter("companyOid");
		String directoryOid = StringUtils.isEmpty(this.getParameter("currentOid")) ? this.getCompany().getOid() : this.getParameter("currentOid");
		String dirCompany =  StringUtils.isEmpty(this.getParameter("dirCompany")) ? "" : this.getParameter("dirCompany");
		String dirProject =  StringUtils.isEmpty(this.getParameter("dirProject")) ? "" : this.getParameter("dirProject");
		String hql = this.findCustomerWhere(directoryOid, struId, companyOid, dirCompany, dirProject);
		this.getBfpActivityContext().put("promptParamCustomWhere", hql);
		// The fragment is kept under TreeCustomWhere as the base for later queryData and
		// searchData calls. tempTreeCustomWhere is reset, so no filter from an earlier search
		// carries over.
		this.getBfpActivityContext().put("TreeCustomWhere", hql);
		this.getBfpActivityContext().put("tempTreeCustomWhere", null);
		qScheme.setValue("customerWhere", hql);
		this.getBfpActivityContext().put("PromptQuerySchemeCompanyCondition", true);
		this.getQueryMain().queryData();
		Page page = (Page)this.getBfpActivityContext().get("queryPage");
		// The page is reset to 1 after the query, so the first page of the new result is shown.
		page.setCurrentPage(1);
		this.addInitData("tableTitle", this.getTableTitle(qScheme));
	    this.getBfpActivityContext().put("headerlist", this.getBfpActivityContext().get("queryList"));
	    this.addInitData("valueObjectList", this.getBfpActivityContext().get("queryList"));
	    List schemalist= new ArrayList();
		Node node=new Node(activity.getMQueryScheme().getOid(),activity.getMQueryScheme().getName());
		schemalist.add(node);
		this.addInitData("querySchema",schemalist);
		this.getBfpActivityContext().remove("queryDataType");
	}
	
	/**
	 * The returned fragment starts with " and" and is meant to be appended to an existing where
	 * clause. It always requires parent status 3, a non-zero objectCount, documentGrade.visual of
	 * 1, and a line the current staff owns, manages or is borrowing.
	 */
	protected String findCustomerWhere(String directoryOid, String struId, String companyOid, String dirCompany, String dirProject) throws BfpException {
		if (struId == null) {
			throw new IllegalArgumentException("the simpleTree Value Object's struId must not be null!");
		}
		String hql = "";
		String condition = "";
		// The struIds "company" and "project" are tree grouping nodes, so they add no
		// directory-prefix filter.
		if (!struId.equals("company") && !struId.equals("project")) {
			condition += " and ArchivalObjectLineVO.documentDirectory.struId like '" + escapeHqlLiteral(struId) + "%' ";
		}
		// The company and project filters apply only when a directory or node is chosen, which
		// means struId is non-empty.
		if (dirCompany != null && !dirCompany.equals("") && !struId.equals("")){
			condition += " and ArchivalObjectLineVO.parent.archivalCompany.oid = '" + escapeHqlLiteral(dirCompany) + "' ";
		}
		if (dirProject != null && !dirProject.equals("") && !struId.equals("")){
			condition += " and ArchivalObjectLineVO.parent.archivalProject.oid= '" + escapeHqlLiteral(dirProject) + "'";
		}else if(!struId.equals("")&&!struId.equals("company") && !struId.equals("project")){ 
			condition += " and ( ArchivalObjectLineVO.parent.archivalProject.oid= '' or ArchivalObjectLineVO.parent.archivalProject.oid is null ) ";
		}
		condition += "  and ArchivalObjectLineVO.parent.status=3 ";
		
		condition += " and ArchivalObjectLineVO.objectCount <> 0 ";
		
    	// The parenthesis opened here groups the owner, manager and borrowed-line alternatives
    	// with OR. It is closed after the borrow list is added.
    	condition += " and (ArchivalObjectLineVO.parent.archivalPeople.oid = '" + getUser().getStaff().getOid() + "'";
    	//获取归档资料档管员是自已的，或者借阅资料后没归还的
    	condition += " or ArchivalObjectLineVO.parent.documentManager.oid = '" + getUser().getStaff().getOid() + "'";
    	
    	//通过借阅时间判断，当前用户借阅的资料
    	List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
        serviceParamList.add(new ServiceParam(getUser().getStaff(), StaffVO.class));
        // The service returns the current staff member's borrow applications, and only those
        // applications are checked for an active borrow window.
        List<BorrowAppVO> borrowAppList = (List<BorrowAppVO>)InvokeCtrlService("findBorrowByPeople", serviceParamList);
    	StringBuffer documentList = new StringBuffer("");
        if(borrowAppList != null && borrowAppList.size() > 0){
        	//过滤出借阅时间正在范围内的资料
        	for(BorrowAppVO bav : borrowAppList){
        		long beginMills = bav.getPredictBorrowDate().getTime();
        		// One day, 86400000 ms, is added so that the whole return day counts. For example,
        		// a borrow from the 1st at 00:00 with return on the 3rd at 00:00 stays active
        		// until just before the 4th at 00:00.
        		long endMills = bav.getPredictReturnDate().getTime() + 86400000L;
        		long nowMills = System.currentTimeMillis();
        		// Applications of borrow type 4 never grant access, whatever their dates.
        		if(bav.getBorrowType() != 4){
        			if(beginMills <= nowMills && nowMills < endMills){
        				documentList.append("'" + bav.getObjectCode().getOid() + "',");
        			}
        		}
        	}
        	
        	if(documentList.length()>0){
            	// The trailing comma is removed, so "'a','b'," becomes "'a','b'" for the IN list.
            	// When nothing matched, no IN clause is added at all.
            	documentList.deleteCharAt(documentList.length()-1);
            	condition += " or ArchivalObjectLineVO.oid in (" + documentList + ") ";
            }
        }
    	
    	condition += ")";
    	condition += " and ArchivalObjectLineVO.documentGrade.visual=1 ";
		
		hql += condition;
		return hql;
	}
	
	public void searchData() throws BfpException{
        MQueryData queryData = (MQueryData) this.getBfpActivityContext().get("queryData");
        queryData.getMQueryScheme().getMClass();
        queryData.getMQueryScheme();
		// A search made after a queryData that collected parameters uses tempTreeCustomWhere.
		// Otherwise it falls back to the base tree fragment.
		if(this.getBfpActivityContext().get("tempTreeCustomWhere")!=null){
			this.getBfpActivityContext().put("promptParamCustomWhere", this.getBfpActivityContext().get("tempTreeCustomWhere"));
		}else{
			this.getBfpActivityContext().put("promptParamCustomWhere", this.getBfpActivityContext().get("TreeCustomWhere"));
		}
		this.getBfpActivityContext().put("PromptQuerySchemeCompanyCondition", true);
        this.getQueryMain().queryData();
        
    }
	
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		// checkBeforeSave is an overridable hook that does nothing here. It runs before any change
		// to the value object.
		checkBeforeSave();
		
		ArchivalObjectLineVO aolv = (ArchivalObjectLineVO)bfpValueObject;
		ArchivalObjectMain aom = new ArchivalObjectMain();
		
		// The document code is regenerated from the line's settings and the operation status is
		// set to 2 before the update service persists the line.
		aolv.setDocumentCode(aom.getCodeBySetting(aolv));
		aolv.setOprStatus((short) 2);
		
		List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
		serviceParamList.add(new ServiceParam(aolv, ArchivalObjectLineVO.class));
		IBfpValueObject savedValue = (IBfpValueObject)this.InvokeCtrlService("updateArchivalObjectLineForSearch", serviceParamList);

		return savedValue;
	}
	
	@Override
	public void modify() throws BfpException {
		super.modify();
	}
	
	//在移动版本前，判断当前用户是否具有更改当此资料的权限
	public void checkCanMove() throws BfpException{
		this.setUiEvent(true);
		boolean result = false;
		//如果是自已大对象里的档案，可以修改（共享档案等不能修改）
		ArchivalObjectLineVO aolv = (ArchivalObjectLineVO)this.getCurrentValueObject();
		String poid = aolv.getParent().getOid();
		List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
        serviceParamList.add(new ServiceParam("ArchivalObjectVO", String.class));
        serviceParamList.add(new ServiceParam(poid, String.class));
        ArchivalObjectVO aov = (ArchivalObjectVO)InvokeCtrlService("findByPrimaryKey", serviceParamList);
        if(aov != null){
        	if(aov.getDocumentManager() != null && aov.getDocumentManager().getOid().equals(getUser().getStaff().getOid())){
        		result = true;
        	}
        	if(aov.getArchivalPeople() != null && aov.getArchivalPeople().getOid().equals(getUser().getStaff().getOid())){
        		result = true;
        	}
        }
        // returnValue is false when the parent is not found, or when the user is neither its
        // document manager nor its archival person.
        this.addInitData("returnValue", result);
	}
	
	public void checkBeforeSave()throws BfpException{
	}
	
}
