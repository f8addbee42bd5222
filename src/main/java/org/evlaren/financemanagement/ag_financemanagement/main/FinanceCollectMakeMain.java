/*
 * Drives the edit, view, print and import/export screens of a collection voucher, whose header
 * holds collection lines and each line holds transfer lines. Candidate collection lines come from
 * the service "findCollectAccountInfo". getCurrentAccountInfo caches them per login in the
 * activity context under the login number plus "lineList". genfinanceCollectMakeLineList,
 * querySchemeFinanceCollectMakeLineListInfo and insertGeneratePlan then read that cache. modify
 * sets status 2 on the header, lines and transfer lines, and removeTransferMoneyLineAuto checks
 * that status. showInformation leaves "detailData" in the session for getTableMUIItem, and
 * removeDetail leaves a one-shot "removeFlag" for getJqGridJsonData.
 */
package org.evlaren.financemanagement.ag_financemanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.core.vo.IPDataVO;
import com.fennorex.ris.core.vo.IProjectVO;
import com.opensymphony.util.BeanUtils;
import com.opensymphony.xwork.ActionContext;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.calculationmanagement.budgetedit.main.IBudgetSubjectBookMain;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.customer.vo.RowNumberVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.crm.sale.vo.BookingVoucherVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.FinanceCollectMakeLineVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.FinanceCollectMakeVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.ServiceComeGoBookVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.TransferMoneyLineVO;
import org.evlaren.financemanagement.utils.SubjectFilterUtil;
import org.evlaren.groupmanagement.groupdata.vo.BalanceModeVO;
import org.evlaren.groupmanagement.groupdata.vo.BankAccountVO;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.engine.event.Event;
import org.evlaren.messagecenter.engine.event.EventEngine;
import org.evlaren.messagecenter.engine.event.Handler;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.Page;

/**
 * Handlers work on the value object from getValueObject or getCurrentValueObject. Results go to
 * the page through addInitData, mostly under "returnValue", and longer-lived data goes into the
 * activity context or session. Most server work is delegated by name through InvokeCtrlService, so
 * each service name used here must exist on the controller side.
 */
public class FinanceCollectMakeMain extends PHdVoucherMain

implements IFinanceCollectMakeMain, IBudgetSubjectBookMain {

	private static final long serialVersionUID = 7821263737037091463L;

	/**
	 * The second path reaches the transfer lines nested under each collection line, so loading and
	 * saving cover both levels.
	 */
	public String getDetailProperty() {

		return "financeCollectMakeLine,financeCollectMakeLine.transferMoneyLine";

	}
	
	/**
	 * execAction splits this string on commas and emits a table title and table data for each of
	 * the two paths.
	 */
	public String getEditDetailProperty() {
		return "financeCollectMakeLine,financeCollectMakeLine.transferMoneyLine";
	}
	
	/**
	 * Three codes share the result name "mntInput", two have their own result names, and every
	 * other code falls back to the parent's mapping.
	 */
	public String getExecActionResult(MAction action) {

		if ("showInformation".equals(action.getCode())) {

			return "showInformation";

		}else if ("getCurrentAccountInfo".equals(action.getCode())) {

			return "mntInput";

		}else if("onUnbudgetChanged".equals(action.getCode())){
			
			return "mntInput";
			
		}else if("genfinanceCollectMakeLineList".equals(action.getCode())){
			
			return "genfinanceCollectMakeLineList";
			
		}else if("insertGeneratePlan".equals(action.getCode())){
			
			return "mntInput";
			
		}
		
		return super.getExecActionResult(action);

	}

	/**
	 * Parses the posted model, then publishes the candidate grid's columns and the cached
	 * candidate lines, sorted, under "totalLineTitle" and "totalLineList". The list is null when
	 * getCurrentAccountInfo has not filled the cache for this login.
	 */
	public void genfinanceCollectMakeLineList() throws BfpException{
		this.parseModeal();
		FinanceCollectMakeVO vo = (FinanceCollectMakeVO)getValueObject();
		this.getBfpActivityContext().put("totalLineTitle", getGenerateTableTitle());
		this.getBfpActivityContext().put("totalLineList", getGenerateDataList(vo));
	}
	
   /**
    * The add order is the column order of the candidate grid. The first column is hidden and maps
    * to the line's oid under the name "primary_oid", so selected rows report oids that
    * insertGeneratePlan can match. All money columns use the "##,###.00" pattern.
    */
   private List getGenerateTableTitle() throws BfpException {
        List result = new ArrayList();
        TableTitle tableTitle = new TableTitle();
        tableTitle = new TableTitle();
        tableTitle.setName("primary_oid");
        tableTitle.setPropertyPth("oid");
        tableTitle.setDisplay("hidden");

      result.add(tableTitle);  
        tableTitle = new TableTitle();
        tableTitle.setName("shouldMakeDate");
        tableTitle.setDisplay("应收日期");
        tableTitle.setWidth(95);     
      result.add(tableTitle);
      {
          tableTitle = new TableTitle();
          tableTitle.setName("moneyName");
          tableTitle.setDisplay("款项名称");
          tableTitle.setWidth(135);
          
      }
    result.add(tableTitle);
     {
          tableTitle = new TableTitle();
          tableTitle.setName("hourseId");
          tableTitle.setDisplay("房号");
          tableTitle.setWidth(190);
         
      }
     result.add(tableTitle);
     {
         tableTitle = new TableTitle();
         tableTitle.setName("shouldPayMent");
         tableTitle.setDisplay("应收金额");
         tableTitle.setWidth(100);
         tableTitle.setFormat("##,###.00");

      }
    result.add(tableTitle);
   {
         tableTitle = new TableTitle();
         tableTitle.setName("havePayment");
         tableTitle.setDisplay("已收金额");
         tableTitle.setWidth(110);
         tableTitle.setFormat("##,###.00");

     }
     result.add(tableTitle);
     tableTitle = new TableTitle();
     tableTitle.setName("nowBackMoney");
     tableTitle.setDisplay("本次转款收款");
     tableTitle.setWidth(100);
     tableTitle.setFormat("##,###.00");
     result.add(tableTitle);

   {
         tableTitle = new TableTitle();
         tableTitle.setName("unPayment");
         tableTitle.setDisplay("未收金额");
         tableTitle.setWidth(110);
         tableTitle.setFormat("##,###.00");

      }
        result.add(tableTitle);
     {
           tableTitle = new TableTitle();
           tableTitle.setName("nowPayment");
           tableTitle.setDisplay("本次收款");
           tableTitle.setWidth(110);
           tableTitle.setFormat("##,###.00");

        }
          result.add(tableTitle);
          return result;
    }
	
	/**
	 * Filters the cached candidate lines by room text, money names and a due-date range. All
	 * active filters must match, and an empty parameter accepts every line for that filter.
	 */
	public void querySchemeFinanceCollectMakeLineListInfo() throws BfpException{
		this.setUiEvent(true);
		List newdataList = null;
		// Without a cache, newdataList stays null and "totalLineList" is overwritten with null.
		if(this.getBfpActivityContext().get(getLoginNo()+"lineList") !=null){
			newdataList = new ArrayList();
			String roomStr = getParameter("roomStr");
			String moneyNameStr = getParameter("moneyNameStr");
			String stortshouldMakeDate = getParameter("stortshouldMakeDate");
			String endshouldMakeDate = getParameter("endshouldMakeDate");
			
			List dataList = (List)this.getBfpActivityContext().get(getLoginNo()+"lineList");
			Iterator it = dataList.iterator();
			while( it.hasNext()){
				FinanceCollectMakeLineVO line =(FinanceCollectMakeLineVO)it.next();
				if(line!=null){
					boolean isroomStr = false;
					String roomCode = line.getHourseId() ==null? "" : line.getHourseId().getCode();
					String roomName = line.getHourseId() ==null? "" : line.getHourseId().getName();
					
					// The room filter is a substring test on the room's code or name, so "A1"
					// matches code "A101" or name "Tower A1". A line with no room fails any
					// non-empty room filter because both strings are "".
					if(StringUtils.isNotEmpty(roomStr)){
						if(!(StringUtils.isNotEmpty(roomCode) && roomCode.contains(roomStr))){
							if(!(StringUtils.isNotEmpty(roomName) && roomName.contains(roomStr))){
								
							}else{
								isroomStr = true;
							}
						}else{
							isroomStr = true;
						}
					}else{
						isroomStr = true;
					}
					boolean ismoneyNameStr = false;
					// The money-name filter needs an exact match against one of the
					// comma-separated names, so "Rent,Deposit" keeps "Rent" but not "Rent fee". A
					// line without a money name passes even when the filter is set, because it
					// falls into the else branch.
					if(StringUtils.isNotEmpty(moneyNameStr) && line.getMoneyName()!=null){
						String n = line.getMoneyName().getName();
						String[] mns = moneyNameStr.split(",");
						for(int i=0; i< mns.length; i++){
							if(n.equals(mns[i])){
								ismoneyNameStr = true;
								break;
							}
						}			
					}else{
						ismoneyNameStr = true;
					}
					boolean isstortshouldMakeDate = false;
					boolean isendshouldMakeDate = false;
					// A line without a due date passes both date bounds.
					if(line.getShouldMakeDate()!=null){
						Calendar c = Calendar.getInstance();
						c.setTime(line.getShouldMakeDate());
						long n = c.getTime().getTime();
						
						
						
						// Date.valueOf accepts only the yyyy-[m]m-[d]d form and throws
						// IllegalArgumentException otherwise. The bound is midnight local time on
						// that day, and the comparison includes the bound.
						if(StringUtils.isNotEmpty(stortshouldMakeDate)){
							long m;
							Date s = new Date(n);
							s = Date.valueOf(stortshouldMakeDate);
							m = s.getTime();
							if(n>=m){
								isstortshouldMakeDate = true;
							}
						}else{
							isstortshouldMakeDate =true;
						}
						
						// The end bound is also midnight, so a line dated on the end day with a
						// time of day after midnight falls outside the range.
						if(StringUtils.isNotEmpty(endshouldMakeDate)){
							long m;
							Date s = new Date(n);
							s = Date.valueOf(endshouldMakeDate);
							m = s.getTime();
							if(n<=m){
								isendshouldMakeDate = true;
							}
						}else{
							isendshouldMakeDate =true;
						}
						
					}else{
						isstortshouldMakeDate =true;
						isendshouldMakeDate= true;
					}
					if(isroomStr && ismoneyNameStr && isstortshouldMakeDate && isendshouldMakeDate){
						newdataList.add(line);
					}
				}
			}
		}
		
		this.getBfpActivityContext().put("totalLineList", newdataList);
		this.addInitData("returnValue", true);
	}
	
	/**
	 * Sorts the cached list in place and returns that same object, so the order persists in the
	 * cache for later filtering and picking. Returns null when there is no cache.
	 */
	private List getGenerateDataList(FinanceCollectMakeVO vo) throws BfpException {
		List dataList=null;
		if(this.getBfpActivityContext().get(getLoginNo()+"lineList") !=null){
			dataList = (List)this.getBfpActivityContext().get(getLoginNo()+"lineList");
			Collections.sort(dataList, new Comparator() {
				@Override
				public int compare(Object first, Object second) {
					FinanceCollectMakeLineVO line1 = (FinanceCollectMakeLineVO)first;
					FinanceCollectMakeLineVO line2 = (FinanceCollectMakeLineVO)second;
					// The comparator returns 0 when either line is null, and those rows are not
					// ordered.
					if(line1!=null && line2!=null){
						String showDate1 = line1.getShouldMakeDate()== null ?"" : line1.getShouldMakeDate().toString();
						String showDate2 = line2.getShouldMakeDate()== null ?"" : line2.getShouldMakeDate().toString();

						String roomNo1 = line1.getHourseId()== null ?"" : line1.getHourseId().getName();
						String roomNo2 = line2.getHourseId()== null ?"" : line2.getHourseId().getName();

						// Padding room names to 100 characters makes the room order decide before
						// the date. Without it, room "A1" followed by a date is compared with
						// "A10" at the date's first digit against '0'. With padding, the space
						// (0x20) sorts before any digit. Names longer than 100 characters are not
						// padded.
						roomNo1 = String.format("%-100s", roomNo1);
						roomNo2 = String.format("%-100s", roomNo2);
						return (roomNo1+showDate1).compareTo(roomNo2+showDate2);
					}else{
						return 0;
					}
				}
			});
		}
		return dataList;
		
	}

	/**
	 * Merges the grid rows picked by oid ("soids") into the header's collection lines, taking
	 * values from the cached candidates. Nothing is merged without a value object, a cache or
	 * picked oids, but the value object is still enrolled and the edit UI re-initialised.
	 */
	public void insertGeneratePlan() throws BfpException{
		FinanceCollectMakeVO vo = (FinanceCollectMakeVO)getValueObject();
		
		String sOids = getParameter("soids");
		if(vo!=null && this.getBfpActivityContext().get(getLoginNo()+"lineList") !=null && StringUtils.isNotEmpty(sOids)){
			// Quotes are stripped before splitting, so "'a','b'" becomes the oids a and b.
			sOids = sOids.replaceAll("'", "");
			String[] oids = sOids.split(",");
			Collection coll = vo.getFinanceCollectMakeLine();
			if(CollectionUtils.isEmpty(coll)){
				coll = new HashSet();
				vo.setFinanceCollectMakeLine(coll);
			}
			Map map = new HashMap();
			Iterator it = coll.iterator();
			while(it.hasNext()){
				FinanceCollectMakeLineVO line = (FinanceCollectMakeLineVO)it.next();
				if(line!=null){
					// A header with status 1 drops every existing line. Otherwise existing lines
					// with status 1 are dropped, and the rest are set to status 3 and indexed by
					// oid. An existing line that is not picked therefore stays in the collection
					// with status 3.
					if(vo.getOprStatus() ==1){
						it.remove();
					}else if(line.getOprStatus() ==1){
						it.remove();
					}else{
						line.setOprStatus((short)3);
						map.put(line.getOid(), line);
					}
				}
			}
			List dataList = (List)this.getBfpActivityContext().get(getLoginNo()+"lineList");
			// Indexes the cached candidates by oid. Null entries are skipped, and a duplicate oid
			// keeps the later entry.
			Map<String,IBfpValueObject> mdataList = new HashMap();
			Iterator<IBfpValueObject> dataIt = dataList.iterator();
			while(dataIt.hasNext()){
				IBfpValueObject l =   dataIt.next();
				if(l!=null){
					mdataList.put(l.getOid(), l);
				}
			}
			
			for(int i=0;i<oids.length;i++){
				String coid = oids[i];
				FinanceCollectMakeLineVO line = null;
				// A picked oid present both on the header and in the cache keeps the header's line
				// object. That line gets status 2 and the listed fields copied from the cached
				// line. Example: existing X and Y, picked X and Z gives X with status 2 and
				// refreshed values, Y with status 3, and Z added from the cache.
				if(map.get(coid) !=null && mdataList.get(coid) !=null){
					
					line = (FinanceCollectMakeLineVO)map.get(coid);
					line.setOprStatus((short)2);
					FinanceCollectMakeLineVO copyline = (FinanceCollectMakeLineVO)mdataList.get(coid); 
					line.setMoneyDepartment(copyline.getMoneyDepartment());
					
					
					line.setBookOid(copyline.getBookOid());
					line.setComment(copyline.getComment());
					line.setMoneyName(copyline.getMoneyName());
					line.setHourseId(copyline.getHourseId());
					line.setShouldMakeDate(copyline.getShouldMakeDate());
					line.setSubjectC(copyline.getSubjectC());
					line.setSubjectP(copyline.getSubjectP());
					line.setHavePayment(copyline.getHavePayment());
					line.setShouldPayMent(copyline.getShouldPayMent());
					line.setNowPayment(copyline.getNowPayment());
					line.setIsMake(copyline.isIsMake());
					line.setUnPayment(copyline.getUnPayment());
					
					line.setSrcBillOid(copyline.getSrcBillOid());
					line.setSrcBillCode(copyline.getSrcBillCode());
					line.setUnbudgetLine(copyline.isUnbudgetLine());
					line.setFinanceHandle(copyline.getFinanceHandle());
					line.setPartA(copyline.getPartA());
				}else{
					// The picked row is looked up by oid in the cached list. An oid that is not in
					// the cache adds nothing to the detail collection.
					line = (FinanceCollectMakeLineVO)mdataList.get(coid);
					if(line!=null){
						// The cached object itself is added, so the header and the cache share
						// that line instance, and edits to one show in the other.
						coll.add(line);
					}
				}
				
			}	
		}
		this.enrollOprValueObject(vo);
        addInitData("oprValueObject", vo);
        initEditUI();
		
	}
	
	  /**
	   * Loads the voucher for display. It publishes Chinese labels for the virtual flag and the
	   * account type, and replaces the lines with the ones rebuilt by the service
	   * "restructCollectLines".
	   */
	  public void showInformation() throws BfpException {

	        super.showInformation();

	        FinanceCollectMakeVO vo = (FinanceCollectMakeVO) getCurrentValueObject();
	        vo.setCurrentAccount(vo.getCurrentAccount());
	        if(vo.isInvented()){
        		addInitData("invented0", "是");
        	}else{
        		addInitData("invented0", "否");
        	}
        	String currentAccountType = "";
        	short type = vo.getCurrentAccountType();
        	// Maps account type codes 1–5 to their labels. Any other code yields an empty label.
        	// getJqGridJsonData repeats the same mapping.
        	if(type==4){
        		currentAccountType = "公司";
        	}else if(type==3){
        		currentAccountType = "员工";
        	}else if(type==5){
        		currentAccountType = "其它";
        	}else if(type==1){
        		currentAccountType = "客户";
        	}else if(type==2){
        		currentAccountType = "供应商";
        	}
        	addInitData("currentAccountType0", currentAccountType);
        	
        	List paramList = new ArrayList();
        	ServiceParam param = new ServiceParam();
            param.setParam(vo);
            param.setParamType(FinanceCollectMakeVO.class);
            paramList.add(param);
            Collection<FinanceCollectMakeLineVO> lines = (Collection<FinanceCollectMakeLineVO>)InvokeCtrlService("restructCollectLines", paramList);
            
            vo.setFinanceCollectMakeLine(lines);
            
        	enrollOprValueObject(vo);
        	
            addInitData("oprValueObject", vo);
            // The voucher is stored as "detailData" so that getTableMUIItem can tell, without a
            // query, whether this voucher has a project.
            this.getSession().put("detailData", vo);
	    }
	
	/**
	 * Before the parent save, records the current account's class code with "VO" appended and its
	 * oid as the entity reference. Without a current account, the stored reference is left as it
	 * is.
	 */
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		this.parseModeal();
		FinanceCollectMakeVO vo =(FinanceCollectMakeVO)bfpValueObject;
		IBfpValueObject basicData = vo.getCurrentAccount();
		if(basicData !=null){
			vo.setEntityMetaValue(basicData.getMClassCode()+"VO");
			vo.setEntityOId(basicData.getOid());
		}
		return super.save(vo);
	}

	/**
	 * Runs when the account on the edit form changes. It rebuilds the edit UI data, reloads
	 * candidate lines for the new account, caches them for the picking actions, and attaches them
	 * to the header.
	 */
	public void getCurrentAccountInfo() throws BfpException {
		this.setUiEvent(true);
		this.parseModeal();
		MUI mui = getCurrentEditMUI(getMClass());
		List actionList = getCurrentMActionList(mui,null);
		this.addInitData("actionList", actionList);
		this.setConstantData(this.getMClass());
		this.addInitData("ui", mui);
		this.setPropertyMap(this.getMClass(), "oprValueObject");
		this.initialData();
		FinanceCollectMakeVO vo =(FinanceCollectMakeVO)getValueObject();
		// Lines and cache are cleared first, so candidates from a previous account never survive
		// an account change, even when the service returns nothing.
		vo.removeAllLine("financeCollectMakeLine");
		this.getBfpActivityContext().put(getLoginNo()+"lineList", null);
		IBfpValueObject basicData = vo.getCurrentAccount();
		if(basicData !=null){
			String currentAccountName="";
			// Each branch stores the class name and oid of the account for its type. An account of
			// any other type leaves the entity fields unchanged and the name "".
			if(basicData instanceof ProjectVO){
				basicData = (ProjectVO)basicData;
		      	 vo.setEntityMetaValue("ProjectVO");
		         vo.setEntityOId(basicData.getOid());
		         currentAccountName = ((ProjectVO)basicData).getName();
			}else if(basicData instanceof CompanyVO){
				basicData = (CompanyVO)basicData;
		      	 vo.setEntityMetaValue("CompanyVO");
		         vo.setEntityOId(basicData.getOid());
		         currentAccountName = ((CompanyVO)basicData).getName();
			}else if(basicData instanceof StaffVO){
				basicData = (StaffVO)basicData;
		      	 vo.setEntityMetaValue("StaffVO");
		         vo.setEntityOId(basicData.getOid());
		         currentAccountName = ((StaffVO)basicData).getName();
			}else if(basicData instanceof CustomerVO){
				basicData = (CustomerVO)basicData;
			    vo.setEntityMetaValue("CustomerVO");
			    vo.setEntityOId(basicData.getOid());
		    	currentAccountName = ((CustomerVO)basicData).getName();
			}else if(basicData instanceof ProviderDirectoryVO){
				basicData = (ProviderDirectoryVO)basicData;
			 	vo.setEntityMetaValue("ProviderDirectoryVO");
		        vo.setEntityOId(basicData.getOid());
		        currentAccountName = ((ProviderDirectoryVO)basicData).getName();
			}
		    vo.setCurrentAccountName(currentAccountName);
		    vo.setCurrentAccount(basicData);
		    short currentAccountType = vo.getCurrentAccountType();
		    // For account type 4 the project is cleared, and the project field's component status
		    // is enrolled.
		    if(currentAccountType == 4){
		    	vo.setProject(null);
		    	this.enrollComponentStatus("model.oprValueObject.project", true, true);
		    }
		    List paramList = new ArrayList();
        	ServiceParam param = new ServiceParam();
            param.setParam(vo);
            param.setParamType(FinanceCollectMakeVO.class);
            paramList.add(param);
            // The cached list is a copy of the returned set's entries, holding the same line
            // objects. Nothing is cached when the set is empty or null.
            Set lineList = (Set)InvokeCtrlService("findCollectAccountInfo", paramList);
            if(CollectionUtils.isNotEmpty(lineList)){
            	List list = new ArrayList();
	            for(Object bookVo : lineList){
					FinanceCollectMakeLineVO line = (FinanceCollectMakeLineVO)bookVo;
					list.add(line);
				}
            	getBfpActivityContext().put(getLoginNo()+"lineList", list);
            	Collection oldLines = vo.getFinanceCollectMakeLine();
            	// Lines still on the header are merged into the returned set, and that set becomes
            	// the header's line collection.
            	if(CollectionUtils.isNotEmpty(oldLines)){
            		lineList.addAll(oldLines);
            	}
	            vo.setFinanceCollectMakeLine(lineList);
            }
		}
		
		this.addInitData("oprValueObject", vo);
		this.enrollOprValueObject(vo);
		this.addInitData("returnValue", "true");
		short oprStatus = vo.getOprStatus();
		// For a header with status 2, the company and project fields are also enrolled.
		if(oprStatus == 2){
			this.enrollComponentStatus("model.oprValueObject.company", true, true);
            this.enrollComponentStatus("model.oprValueObject.project", true, true);
		}
		this.initEditUI();	
	}
	
	/*
	 * 重新获取往来对象数据
	 */
	public void loadCurrentAccountData() throws BfpException {
		this.setUiEvent(true);
		parseModeal();
		// Reloads the current account from the stored entity class name and oid. Only staff,
		// company, provider and customer are handled. The result is "oid:name", or "" when the
		// type is not handled or no row is found, and in that case the account is left unchanged.
		FinanceCollectMakeVO vo =(FinanceCollectMakeVO)getValueObject();
		String entityMetaValue = vo.getEntityMetaValue();
        BfpDao bfpDao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",getLoginNo());
        String entityOid = vo.getEntityOId();
        String returnValue="";
        if("StaffVO".equals(entityMetaValue)){
        	String hql = "from StaffVO where oid='" + escapeHqlValue(entityOid) + "'";
        	List list = bfpDao.findByHQL(hql);
            if (list != null && ! list.isEmpty()) {
            	StaffVO staff = (StaffVO)list.get(0);
            	vo.setCurrentAccount(staff);
            	returnValue = staff.getOid() + ":"+ staff.getName();
            }
        }else if("CompanyVO".equals(entityMetaValue)){
        	String hql = "from CompanyVO where oid='" + escapeHqlValue(entityOid) + "'";
        	List list = bfpDao.findByHQL(hql);
            if (list != null && ! list.isEmpty()) {
            	CompanyVO company = (CompanyVO)list.get(0);
            	vo.setCurrentAccount(company);
            	returnValue = company.getOid() + ":"+ company.getName();
            }
        }else if("ProviderDirectoryVO".equals(entityMetaValue)){
        	String hql = "from ProviderDirectoryVO where oid='" + escapeHqlValue(entityOid) + "'";
        	List list = bfpDao.findByHQL(hql);
            if (list != null && ! list.isEmpty()) {
            	ProviderDirectoryVO provider = (ProviderDirectoryVO)list.get(0);
            	vo.setCurrentAccount(provider);
            	returnValue = provider.getOid() + ":"+ provider.getName();
            }
        }else if("CustomerVO".equals(entityMetaValue)){
        	String hql = "from CustomerVO where oid='" + escapeHqlValue(entityOid) + "'";
        	List list = bfpDao.findByHQL(hql);
            if (list != null && ! list.isEmpty()) {
            	CustomerVO customer = (CustomerVO)list.get(0);
            	vo.setCurrentAccount(customer);
            	returnValue = customer.getOid() + ":"+ customer.getName();
            }
        }
        this.addInitData("oprValueObject", vo);
        this.addInitData("returnValue", returnValue);
		initEditUI();
	}
	
	// 转义单引号，避免拼接的查询语句被注入
	private static String escapeHqlValue(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * Returns the first item whose oid equals the given oid by a linear scan. Items that are not
	 * value objects are skipped, and a null collection or oid gives null.
	 */
	private static Object findByOid(Collection coll, String oid) {
		if (coll == null || oid == null) {
			return null;
		}
		for (Object item : coll) {
			if (item instanceof IBfpValueObject && oid.equals(((IBfpValueObject) item).getOid())) {
				return item;
			}
		}
		return null;
	}
	
	/**
	 * Turns a comma list into a placeholder group and appends each value to params in the same
	 * order. Quotes, surrounding spaces and empty entries are dropped, so "'a', b,," gives "(?,?)"
	 * with params [a, b]. Input with no values gives "()".
	 */
	private static String toInPlaceholders(String commaStr, List params) {
		StringBuffer in = new StringBuffer("(");
		String[] values = commaStr.replaceAll("'", "").split(",");
		int count = 0;
		for (int i = 0; i < values.length; i++) {
			String value = values[i].trim();
			if (value.length() == 0) {
				continue;
			}
			if (count++ > 0) {
				in.append(",");
			}
			in.append("?");
			params.add(value);
		}
		return in.append(")").toString();
	}
	
	/**
	 * Returns "1" only when a balance mode is set and its bank flag equals 1, otherwise "0".
	 */
	public void isBankBalance() throws BfpException {
		this.setUiEvent(true);
		parseModeal();
		FinanceCollectMakeVO vo =(FinanceCollectMakeVO)getValueObject();
		BalanceModeVO mode = vo.getBalanceMode();
		String flag = "0";
		if(mode!=null && mode.getBank() == 1){
			flag = "1";
		}
		this.addInitData("returnValue", flag);
	}

	/**
	 * Sums the current payment of every line, whatever its status, and treats a missing payment as
	 * zero. For example, 100, null and 50.50 give 150.50. The sum is returned and stored on the
	 * header.
	 */
	public void calculateSumAmount() throws BfpException {
		this.setUiEvent(true);
		parseModeal();
		FinanceCollectMakeVO vo =(FinanceCollectMakeVO)getValueObject();
		Collection lines = vo.getLine("financeCollectMakeLine");
		BigDecimal sum = BigDecimal.ZERO;
		if(lines!=null && !lines.isEmpty()){
			Iterator it = lines.iterator();
			while(it.hasNext()){
				FinanceCollectMakeLineVO line = (FinanceCollectMakeLineVO)it.next();
				BigDecimal nowPayment = line.getNowPayment();
				if(nowPayment==null){
					nowPayment = BigDecimal.ZERO;
				}
				sum = sum.add(nowPayment );
			}
		}
		this.addInitData("returnValue", sum);
		vo.setSumAmount(sum);
		this.addInitData("oprValueObject", vo);
	}
	
	/**
	 * Looks up the money name given by "oid" and checks it against the lines. The result is the
	 * check value followed by "^1" when the property is 60, or "false^0" when it is not.
	 */
	public void checkMonenyName() throws BfpException{
		this.parseModeal();
		this.setUiEvent(true);
		 String oid = getParameter("oid");
		 BfpDao bfpDao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",getLoginNo());
		 MoneyNameVO moneyName = (MoneyNameVO)bfpDao.findByPrimaryKey(new MoneyNameVO().getMClassValueObjectCode(), oid);
		 short inExpenseProperty = moneyName.getInExpenseProperty();
		 boolean flag = false;
		 // The check value is "true" unless exactly one line that does not have status 3 carries a
		 // money name with property 60. No matching line gives "true^1", one gives "false^1", and
		 // two or more give "true^1" because the second add to the set returns false. With no
		 // lines at all, no return value is set.
		 if(60 == inExpenseProperty){
			 FinanceCollectMakeVO vo =(FinanceCollectMakeVO)getValueObject();
			 Collection<FinanceCollectMakeLineVO> detail = vo.getLine("financeCollectMakeLine");
			 if(detail!=null && !detail.isEmpty()){
				 Iterator<FinanceCollectMakeLineVO> it = detail.iterator();
				 Set<String> set = new HashSet<String>();
				 while (it.hasNext()) {
					FinanceCollectMakeLineVO line = it.next();
					if(line.getOprStatus() == 3){
						continue;
					}
					MoneyNameVO lineMoneyName = line.getMoneyName();
					if(lineMoneyName==null){
						continue;
					}
					short property = lineMoneyName.getInExpenseProperty();
					if(60 != property){
						continue;
					}
					flag = set.add("true") ;
					if(!flag){
						break;
					}
				}
				this.addInitData("returnValue", !flag+"^1");
				return;
			 }
		}else{
			this.addInitData("returnValue", flag+"^0");
		}
	 }
	 
	
	 
	 /**
	  * Builds a new voucher in up to three steps, each optional, with later steps overriding
	  * earlier ones. First it can fill from a receivable record ("bookOid"). Then it can fill from
	  * a customer ("customerOid", or the previous voucher's entity under continueSave) with lines
	  * narrowed by "recOids". Finally it applies defaults: handler, payee, today's dates, bill
	  * type and the company budget flag.
	  */
	 protected IBfpValueObject createNewValueObject() throws BfpException {
		 // 连续保存时沿用上一单的往来客户
		 String continueSave = getParameter("continueSave");
		 String prevCustomerOid = null;
		 // The previous voucher's entity oid is read before the parent call replaces the value
		 // object.
		 if("true".equals(continueSave) && getValueObject()!=null) {
			 FinanceCollectMakeVO prev =	(FinanceCollectMakeVO)getValueObject();
			 if(prev instanceof IPDataVO){
				 prevCustomerOid = prev.getEntityOId();
			 }
		 }
		 FinanceCollectMakeVO vo =(FinanceCollectMakeVO) super.createNewValueObject();
		 String bookOid = getParameter("bookOid");
	     if(bookOid!=null && !"".equals(bookOid)){
	    	 List<ServiceParam> spList = new ArrayList<ServiceParam>();
	    	 ServiceParam sp = new ServiceParam(bookOid,String.class);
	    	 spList.add(sp);
	    	 ServiceComeGoBookVO serviceComeGoBookVO = (ServiceComeGoBookVO)InvokeCtrlService("findServiceBookOid", spList);
	    	 if(serviceComeGoBookVO!=null){
	        	vo.setAddInfo("ServiceComeGoBookOid", serviceComeGoBookVO.getOid());
	        	// A record that is already fully collected is rejected: one whose amount due is 0
	        	// or less, or at most the amount collected (a missing collected amount counts as
	        	// 0). For example, due 1000 and collected 1000 throws, while due 1000 and
	        	// collected 400 continues.
	        	if(serviceComeGoBookVO.getShouldPayMent().compareTo(BigDecimal.ZERO)<=0 || serviceComeGoBookVO.getShouldPayMent().compareTo(serviceComeGoBookVO.getHavePayment()==null?BigDecimal.ZERO:serviceComeGoBookVO.getHavePayment())<=0){
	        		throw new BfpException("该应收款单已经全部收款,应收:"+serviceComeGoBookVO.getShouldPayMent()+"实收:"+serviceComeGoBookVO.getHavePayment()+",请核实!");
	        	}
	        	vo.setCompany(serviceComeGoBookVO.getCompany());
	        	vo.setProject(serviceComeGoBookVO.getProject());
	        	vo.setCurrentAccountType(serviceComeGoBookVO.getCurrentAccountType());
	        	vo.setCurrentAccount(serviceComeGoBookVO.getCurrentAccount());
	        	vo.setBalanceMode(serviceComeGoBookVO.getBalanceMode());
	        	vo.setBankAccount(serviceComeGoBookVO.getBankAccount());
	        	if(serviceComeGoBookVO.getBankAccount()!=null){
	        		vo.setCollectingBank(serviceComeGoBookVO.getBankAccount().getBankName());//收款银行
	        	}
	        	vo.setInExpenseType(serviceComeGoBookVO.getInExpenseTyep());
	        	
	        	vo.removeAllLine("financeCollectMakeLine");
	    	
		    	IBfpValueObject basicData = vo.getCurrentAccount();
		    	String currentAccountName="";
		    	// This mirrors getCurrentAccountInfo, but the candidate cache is not filled here,
		    	// so the picking actions only see candidates after an account change.
		    	if(basicData instanceof ProjectVO){
		    		basicData = (ProjectVO)basicData;
			    	vo.setEntityMetaValue("ProjectVO");
		            vo.setEntityOId(basicData.getOid());
		            currentAccountName = ((ProjectVO)basicData).getName();
		    	}else if(basicData instanceof CompanyVO){
		    		basicData = (CompanyVO)basicData;
			    	vo.setEntityMetaValue("CompanyVO");
		            vo.setEntityOId(basicData.getOid());
		            currentAccountName = ((CompanyVO)basicData).getName();
		    	}else if(basicData instanceof StaffVO){
		    		basicData = (StaffVO)basicData;
			    	vo.setEntityMetaValue("StaffVO");
		            vo.setEntityOId(basicData.getOid());
		            currentAccountName = ((StaffVO)basicData).getName();
		    	}else if(basicData instanceof CustomerVO){
		    		basicData = (CustomerVO)basicData;
			        vo.setEntityMetaValue("CustomerVO");
			        vo.setEntityOId(basicData.getOid());
			        currentAccountName = ((CustomerVO)basicData).getName();
		    	}else if(basicData instanceof ProviderDirectoryVO){
		    		basicData = (ProviderDirectoryVO)basicData;
			    	vo.setEntityMetaValue("ProviderDirectoryVO");
		            vo.setEntityOId(basicData.getOid());
		            currentAccountName = ((ProviderDirectoryVO)basicData).getName();
		    	}
			    vo.setCurrentAccountName(currentAccountName);
			    vo.setCurrentAccount(basicData);
			    short currentAccountType = vo.getCurrentAccountType();
			    if(currentAccountType == 4){
			    	vo.setProject(null);
			    	this.enrollComponentStatus("model.oprValueObject.project", true, true);
			    }
			    List paramList = new ArrayList();
	        	ServiceParam param = new ServiceParam();
	            param.setParam(vo);
	            param.setParamType(FinanceCollectMakeVO.class);
	            paramList.add(param);
	            Set lineList = (Set)InvokeCtrlService("findCollectAccountInfo", paramList);
	            Collection oldLines = vo.getFinanceCollectMakeLine();
	        	if(CollectionUtils.isNotEmpty(oldLines)){
	        		lineList.addAll(oldLines);
	        	}
	            
	            // The lines are replaced only when the service returned a non-empty set.
	            if(lineList!=null && lineList.size()>0){
	            	vo.setFinanceCollectMakeLine(lineList);
	            }
	            this.addInitData("oprValueObject", vo);
	    	}
	     }
	     
		 String customerOid = getParameter("customerOid");
		 // 连续保存时使用上一单的客户
		 if(prevCustomerOid != null && !"".equals(prevCustomerOid)) {
			customerOid = prevCustomerOid;
		 }
		 String recOids = getParameter("recOids");
		 String projectOid = getParameter("project");
		 getParameter("company");
		 BfpDao bfpDao = (BfpDao)BeanFactoryUtil._singleton().getBean("bfpDao");
		 String hql = "";
		 List list = null; 
		 if(!StringUtils.isEmpty(projectOid)){
			hql = "from ProjectVO where oid='" + escapeHqlValue(projectOid) + "'";
		 	list = bfpDao.findByHQL(hql);
		 	if(list!=null && !list.isEmpty()){
		 		ProjectVO pro = (ProjectVO)list.get(0);
		 		vo.setProject(pro);
		 	}
		 }
		 bfpDao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",getLoginNo());
         // A customer found here replaces any account and lines taken from the receivable record
         // above.
         hql = "from CustomerVO where oid='" + escapeHqlValue(customerOid) + "'";
         list = bfpDao.findByHQL(hql);
         if (list != null && ! list.isEmpty()) {
        	CustomerVO customer = (CustomerVO)list.get(0);
            vo.setEntityMetaValue("CustomerVO");
            vo.setEntityOId(customer.getOid());
            vo.setCurrentAccountName(customer.getName());
            vo.setCurrentAccount(customer);
            String where = null;
            if(recOids!=null){
            	 where = StringUtils.commaStrToSqlInValue(recOids);
            }
            List paramList = new ArrayList();
        	ServiceParam param = new ServiceParam();
            param.setParam(vo);
            param.setParamType(FinanceCollectMakeVO.class);
            paramList.add(param);
            paramList.add(new ServiceParam(where,String.class));
            Set lineList = (Set)InvokeCtrlService("findCollectAccountInfo", paramList);
            if(lineList!=null && lineList.size()>0){
            	BigDecimal sumAmount = BigDecimal.ZERO;
	            // Each line starts out collecting its whole outstanding amount. For example,
	            // outstanding 300 and 200 give current payments 300 and 200 and a header sum of
	            // 500.
	            for(Object bookVo : lineList){
					FinanceCollectMakeLineVO line = (FinanceCollectMakeLineVO)bookVo;
					line.setNowPayment(line.getUnPayment());
					sumAmount = sumAmount.add(line.getNowPayment());
				}
	            vo.setSumAmount(sumAmount);
	            vo.setFinanceCollectMakeLine(lineList);
            }
         }
          
         vo.setGestor(getUser().getStaff());
         // Formatting and reparsing today's date drops the time of day, and the billing date below
         // reuses this voucher date.
         String date =(new SimpleDateFormat("yyyy-MM-dd")).format(new java.util.Date());//凭证日期
	     vo.setVoucherDate(Date.valueOf(date));
	     // With no current account, the type defaults to 1. Bill type 2 is applied only when the
	     // bill type is negative.
	     if(vo.getCurrentAccount()==null){
        	 vo.setCurrentAccountType((short)1);
         }
	     vo.setPayee(getUser().getStaff().getName());//收款人
	     if(vo.getBillType()<0){
	    	 vo.setBillType((short)2);//账单类型（帐单、发票）
	     }
	     vo.setBillingDate(vo.getVoucherDate());//出账日期
	     
	     // 公司是否启用预算
	     List budgetParamList = new ArrayList();
        	ServiceParam budgetParam = new ServiceParam();
        	budgetParam.setParam(vo.getCompany());
        	budgetParam.setParamType(CompanyVO.class);
        	budgetParamList.add(budgetParam);
        	// Whether the company uses budgeting is stored as the unbudget flag. getTableMUIItem
        	// asks the same service to decide which budget columns to show.
        	Boolean budgetSet = (Boolean) InvokeCtrlService("findBudgetSetBycomOid", budgetParamList);
        	vo.setUnbudget(budgetSet);
        	
		return vo;
	}
	 
	 /**
	  * After the parent creates the voucher, the bill mode number from isBillInfo is stored on it.
	  */
	 public void create() throws BfpException {
		    super.create();
		    FinanceCollectMakeVO vo = (FinanceCollectMakeVO)getValueObject();
		    String modeNum = isBillInfo();
		    vo.setModeNum(modeNum);
	 }

	 /**
	  * Gets the bill mode number from the service "findBillMgtByComId" for the voucher's company
	  * and project and the user's staff record. It falls back to the current value object when
	  * none is being edited, and also returns the result to the page.
	  */
	 public String isBillInfo() throws BfpException {
		    this.setUiEvent(true);
		    FinanceCollectMakeVO vo =(FinanceCollectMakeVO)getValueObject();
		   
		    if(vo == null){
		      vo = (FinanceCollectMakeVO) getCurrentValueObject();
		    }
		    List paramList = new ArrayList();
		     paramList.add(new ServiceParam(vo.getCompany(),CompanyVO.class));
		     paramList.add(new ServiceParam(vo.getProjectVO(),ProjectVO.class));
		     paramList.add(new ServiceParam(getUser().getStaff(),StaffVO.class));
		     String modeNum = (String) InvokeCtrlService("findBillMgtByComId", paramList);
		     this.addInitData("returnValue", modeNum);
		     return modeNum;
	 }
	 
	 /**
	  * After the parent action runs, it publishes the collection-engine switch. For "modify" and
	  * "showInformation" it refreshes each line's amounts from its receivable record and emits
	  * table titles and data for both detail paths.
	  */
	 public void execAction(MAction action) throws BfpException {
		super.execAction(action);
		
		this.addInitData("enableFinanceCollect", MessageCenter.isFinanceCollectEnginEnable());
		
		String code = action.getCode();
        if (code.equals("modify") || code.equals("showInformation")){
        	FinanceCollectMakeVO vo = (FinanceCollectMakeVO)getValueObject();
            Collection lines = vo.getLine("financeCollectMakeLine");
            BfpDao dao=(BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",getLoginNo());
            if(lines!=null && !lines.isEmpty()){
            	Iterator it = lines.iterator();
            	while(it.hasNext()){
            		FinanceCollectMakeLineVO line = (FinanceCollectMakeLineVO)it.next();
            		String bookOid = line.getBookOid();
            		if(bookOid!=null && !bookOid.trim().equals("")){
            			ServiceComeGoBookVO book= (ServiceComeGoBookVO) dao.findByPrimaryKey(new ServiceComeGoBookVO().getMClassValueObjectCode(), bookOid);
            			if(book!=null){
		                    // Missing amounts count as zero, and the outstanding amount is due
		                    // minus collected. For example, due 1000 and collected 400 set the
		                    // outstanding amount to 600.
		                    BigDecimal havePay=book.getHavePayment()==null?BigDecimal.ZERO:book.getHavePayment();
		                    BigDecimal shouldPay=book.getShouldPayMent()==null?BigDecimal.ZERO:book.getShouldPayMent();
		                    line.setHavePayment(havePay);
		                    line.setUnPayment(shouldPay.subtract(havePay));
		                    line.setShouldPayMent(shouldPay);
                        }
            		}else{
            			// A line without a receivable record is accepted unless the header status
            			// is 3 or 7, in which case a business exception ends the action.
            			if(vo.getStatus()==3 
        						|| vo.getStatus()==7){
        					throw new BizException("该收款明细对应的往来台账不存在，请核实！");
        				}
            		}
            	}
            }
            String[] properties=StringUtils.split(getEditDetailProperty(),",");
            if(properties!=null){
            	for(int i=0;i<properties.length;i++){
					this.addInitData("tableTitle_"+properties[i], getTableTitleXML(properties[i]));
					this.addInitData("tableData_"+properties[i], getTableDataXML(vo,properties[i]));
            	}
            }
            this.setBFPEditTableActions();
        }
	 }
	 
	 /**
	  * For the transfer-line grid, the rows are built first and placed in the activity context
	  * under "showTransList" before the parent assembles the grid data.
	  */
	 public Map getJqGridData(String property) throws BfpException {
			// 转款明细数据自行加载到BfpActivityContext
			if("transferMoneyLineAuto".equals(property)){
				List plans = getShowTransList("");
				this.getBfpActivityContext().put("showTransList", plans);
		    }
			return super.getJqGridData(property);
		   }
	 /**
	  * When the page gets a value object, it reports whether any line that does not have status 3
	  * exists ("iscreateList"). It also sets "displayDel", which is true only if lines exist and
	  * every such line is made or has finance handling 1. A collection whose lines all have status
	  * 3 gives displayDel true with count 0.
	  */
	 public void onExecute(MAction action) throws BfpException {
		   	super.onExecute(action);
		   	if(this.hasInitData("oprValueObject")){
		   		FinanceCollectMakeVO vo = (FinanceCollectMakeVO)getValueObject();
		   		int count =0 ;
		   		boolean displayDel = false;
		   		if(vo!=null){
		   			if(CollectionUtils.isNotEmpty(vo.getFinanceCollectMakeLine())){
		   				displayDel = true;
		   				Iterator it = vo.getFinanceCollectMakeLine().iterator();
			   			while(it.hasNext()){
			   				FinanceCollectMakeLineVO line = (FinanceCollectMakeLineVO)it.next();
			   				if(line!=null && line.getOprStatus() != 3){
			   					count++;
			   					if(!line.isIsMake() && line.getFinanceHandle() != 1){
			   						displayDel = false;
			   					}
			   				}
			   			}
		   			}
		   		}
		   		this.addInitData("iscreateList", (count!=0)?true:false);
		   		this.addInitData("displayDel", displayDel);
		   	}
	   }
	 
	 /**
	  * Updates one transfer line's current amount and remark, then recomputes the parent
	  * collection line's current transfer amount. The method returns early, without a return
	  * value, when the header has no lines or the parent line oid is not found.
	  */
	 public void updateTransferMoneyLineAuto(){
		 this.setUiEvent(true);
		 String oid = getParameter("oid");
		 String remark = "";
		 if(!StringUtils.isEmpty(getParameter("remark"))){
			 try {
				remark = URLDecoder.decode(getParameter("remark"),"UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			 }
		}
		 // A missing amount counts as zero, and a non-numeric one throws NumberFormatException.
		 // The remark is URL-decoded as UTF-8.
		 BigDecimal nowMoney = getParameter("nowMoney")==null?BigDecimal.ZERO:new BigDecimal(getParameter("nowMoney"));
		 String makeLineOid = getParameter("makeLineOid");
		 FinanceCollectMakeVO vo = (FinanceCollectMakeVO)getValueObject();
		 Collection coll = vo.getFinanceCollectMakeLine();
		 FinanceCollectMakeLineVO makeLine = null;
		 if(coll==null || coll.size()==0){
			 return;
		 }else{
			 makeLine =(FinanceCollectMakeLineVO) findByOid(coll, makeLineOid);
		 }
		 if(makeLine==null){
			 return;
		 }
		 // 更新转款行并重算本次转款收款
		 BigDecimal sum = BigDecimal.ZERO;
		 Collection<TransferMoneyLineVO> transColl = makeLine.getTransferMoneyLine();
		 if(transColl!=null && transColl.size()!=0){
			 for(TransferMoneyLineVO tranLine : transColl){
				 if(oid.equals(tranLine.getOid())){
					 tranLine.setNowMoney(nowMoney);
					 tranLine.setRemark(remark);
					 sum = sum.add(nowMoney);
				 }else{
					 sum = sum.add(tranLine.getNowMoney()==null?BigDecimal.ZERO:tranLine.getNowMoney());
				 }
			 }
		 }
		 // The transfer amount is the line's current payment minus the sum over all its transfer
		 // lines, whatever their status. For example, payment 1000 with transfers 300 (updated)
		 // and 200 gives 500.
		 BigDecimal nowBackMoney = makeLine.getNowPayment().subtract(sum);
		 makeLine.setNowBackMoney(nowBackMoney);
		 this.addInitData("returnValue", true);
	 }
	 
	 /**
	  * Creates one transfer line per selected source document: subscription rows for "number",
	  * booking vouchers for "deposit". Each new line is linked to the collection line given by
	  * "makeLineOid". The oids go in as query parameters through toInPlaceholders.
	  */
	 public void saveTransferMoneyLineAuto() throws BfpException{
		 this.setUiEvent(true);
		 String oids = getParameter("oids");
		 String saveType = this.getParameter("saveType");
		 String makeLineOid = getParameter("makeLineOid");
		 String sql = "";
		 List sqlParams = new ArrayList();
		 if("number".equals(saveType) && !StringUtils.isEmpty(oids)){
			 sql =" from RowNumberVO vo where vo.oid in "+toInPlaceholders(oids, sqlParams);
		 }else if("deposit".equals(saveType) && !StringUtils.isEmpty(oids)){
			 sql =" from BookingVoucherVO vo where vo.oid in "+toInPlaceholders(oids, sqlParams);
		 }
		 FinanceCollectMakeVO vo = (FinanceCollectMakeVO)getValueObject();
		 Collection coll = vo.getFinanceCollectMakeLine();
		 FinanceCollectMakeLineVO makeLine = null;
		 if(coll==null || coll.size()==0){
			 return;
		 }else{
			 makeLine =(FinanceCollectMakeLineVO) findByOid(coll, makeLineOid);
		 }
		 if(makeLine==null){
			 return;
		 }
		 // 按所选单据生成转款行
		try {
			List sqlParamList = new ArrayList();
			sqlParamList.add(new ServiceParam(sql,String.class));
			sqlParamList.add(new ServiceParam(sqlParams.toArray(),Object[].class));
			// The query text and its parameter array are passed separately, and the parameters
			// fill the placeholders in order.
			List dataList =(List)InvokeCtrlService("findByHQL", sqlParamList);
			if(dataList != null){
				Set transferline = new HashSet();
				Iterator it = dataList.iterator();
				while(it.hasNext()){
					TransferMoneyLineVO line = null;
					// Deposit rows give the sale opportunity and money name. Number rows give the
					// customer as the sale opportunity and set no money name. Every new line gets
					// a freshly generated oid, its source oid and type, a fixed Chinese voucher
					// label, and the collection line as parent.
					if("deposit".equals(saveType)){
						BookingVoucherVO byVo = (BookingVoucherVO)it.next();
						if(makeLine!=null ){
							line = (TransferMoneyLineVO) this.createNewDetailValueObject(this.getMClass(new TransferMoneyLineVO().getMClassCode()));
							line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
							line.setSaleOpporunity(byVo.getSaleOpporunity());
							line.setMoneyName(byVo.getMoneyName());
							line.setAccOid(byVo.getOid());
							line.setAccType("deposit");
							line.setAccVoucher("租赁意向");
							line.setParent(makeLine);
						}
					}else if("number".equals(saveType)){
						RowNumberVO byVo = (RowNumberVO)it.next();
						if(makeLine!=null ){
							line = (TransferMoneyLineVO) this.createNewDetailValueObject(this.getMClass(new TransferMoneyLineVO().getMClassCode()));
							line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
							line.setSaleOpporunity(byVo.getCustomer());
							line.setAccOid(byVo.getOid());
							line.setAccType("number");
							line.setAccVoucher("客户认筹");
							line.setParent(makeLine);
						}
					}
					transferline.add(line);
				}
				// New lines are appended to an existing transfer collection, or become the
				// collection when there is none.
				if(makeLine.getTransferMoneyLine()!=null && transferline!=null){
					makeLine.getTransferMoneyLine().addAll(transferline);
				}else{
					makeLine.setTransferMoneyLine(transferline);
				}
			}
		} catch (BfpException e) {
			e.printStackTrace();
			throw e;
		}
		this.addInitData("returnValue", true);
	 }
	 /**
	  * Flattens the transfer rows of every collection line into one list. Returns null when the
	  * header has no lines.
	  */
	 private List getAllShowTransList(){
		 FinanceCollectMakeVO vo = (FinanceCollectMakeVO)getValueObject();
		 Collection<FinanceCollectMakeLineVO> coll = vo.getFinanceCollectMakeLine();
		 List list = new ArrayList();
		 if(coll==null || coll.size()==0){
			 return null;
		 }else{
			 for(FinanceCollectMakeLineVO makeLine : coll){
				 Collection<TransferMoneyLineVO> tranColl = makeLine.getTransferMoneyLine();
				 setTransLineToMap(tranColl,list);
			 }
			 return list;
		 }
	 }
	/**
	 * The "lineOid" request parameter overrides the argument. An empty oid lists the transfers of
	 * all lines. Otherwise only that line's transfers are listed, and the result is null when the
	 * header has no lines or the oid matches none.
	 */
	private List getShowTransList(String lineOid){
		if(this.getParameter("lineOid")!=null){
			lineOid = this.getParameter("lineOid");
		}
		if(StringUtils.isEmpty(lineOid)){
			return getAllShowTransList();
		}
		FinanceCollectMakeVO vo = (FinanceCollectMakeVO)getValueObject();
		Collection coll = vo.getFinanceCollectMakeLine();
		FinanceCollectMakeLineVO makeLine = null;
		List list = new ArrayList();
		if(coll==null || coll.size()==0){
			 return null;
		 }else{
			 makeLine =(FinanceCollectMakeLineVO) findByOid(coll, lineOid);
		 }
		 if(makeLine==null){
			 return null;
		 }else{
			 Collection<TransferMoneyLineVO> tranColl = makeLine.getTransferMoneyLine();
			 setTransLineToMap(tranColl,list);
		 }
		 return list;
	}
	/**
	 * Turns each transfer line that does not have status 3 into a row map. Its keys match the
	 * column names in getShowTransTitle, and the two money totals are queried per row.
	 */
	private void setTransLineToMap(Collection<TransferMoneyLineVO> tranColl,List list){
		 if(tranColl!=null){
			 for(TransferMoneyLineVO tranLine : tranColl){
				if(tranLine.getOprStatus()==3){
				   continue;
				}
				Map map = new HashMap();
			 	String name = tranLine.getSaleOpporunity().getCustomer()==null?"":tranLine.getSaleOpporunity().getCustomer().getName();
				map.put("primary_oid", tranLine.getOid());
				map.put("oid", tranLine.getOid());
				map.put("saleOpporunity", name);
				map.put("moneyName", tranLine.getMoneyName().getName());
				// "haveMoney" sums the amounts already collected on receivable rows tied to the
				// same source oid whose amount due is positive. isnull turns an empty sum into 0.
				String sql="select"
					      +" isnull(sum(fhavepayment),0)"
					       +" from"
					       +" tservicecomegobook"
					       +" where"
					       +" fmclassnameoid='"+escapeHqlValue(tranLine.getAccOid())+"'"
					       +" and fshouldpayment>0";
				  try {
						List havePay = (List)InvokeCtrlService("findBySql", sql, String.class);
						if(havePay!=null && havePay.size()!=0){
							List money = (List)havePay.get(0);
							if(money!=null && money.size()!=0){
								map.put("haveMoney",  money.get(0));
							}
						}
						// "haveBackmoney" sums the amounts transferred from the same source on
						// vouchers with status 2 or 3, excluding this transfer line itself, so its
						// own current amount is not counted twice.
						sql="select"
							+" isnull(sum(trans.fnowMoney),0)"
								+" from"
								+" TTransferMoneyLine trans"
								+" left join TFinanceCollectMakeLine line on trans.fparent=line.foid"
								+" left join tFinanceCollectMake coll on coll.foid=line.fparent"
								 +" where"
								+" coll.fstatus in (2,3) "
								+" and trans.faccOid='"+escapeHqlValue(tranLine.getAccOid())+"'"
								+" and trans.foid<>'"+escapeHqlValue(tranLine.getOid())+"'";
					    List backMoney = (List)InvokeCtrlService("findBySql", sql, String.class);
						if(backMoney!=null && backMoney.size()!=0){
								List money = (List)backMoney.get(0);
								if(money!=null && money.size()!=0){
									map.put("haveBackmoney",  money.get(0));
								}
						}
						
				} catch (BfpException e) {
					e.printStackTrace();
				}
				
				map.put("nowMoney", tranLine.getNowMoney()==null?BigDecimal.ZERO:tranLine.getNowMoney());
				map.put("accVoucher", tranLine.getAccVoucher());
				map.put("accOid", tranLine.getAccOid());
				map.put("accType", tranLine.getAccType());
				map.put("remark", tranLine.getRemark());
				list.add(map);
		   }
		 }
	 }
	 /**
	  * When the parent collection line has status 2, which modify sets, the transfer line stays in
	  * the collection marked with status 3. Otherwise it is removed from the collection. Rows with
	  * status 3 are then skipped by setTransLineToMap.
	  */
	 public void removeTransferMoneyLineAuto(){
		 this.setUiEvent(true);
		 String makeLineOid = getParameter("makeLineOid");
		 String oid = getParameter("oid");
		 if(!StringUtils.isEmpty(makeLineOid) && !StringUtils.isEmpty(oid)){
			 FinanceCollectMakeVO vo = (FinanceCollectMakeVO)getValueObject();
			 Collection coll = vo.getFinanceCollectMakeLine();
			 if(coll!=null && coll.size()!=0){
				 FinanceCollectMakeLineVO makeLine =(FinanceCollectMakeLineVO) findByOid(coll, makeLineOid);
				 if(makeLine==null){
					 return;
				 }
				 Collection<TransferMoneyLineVO> tranColl = makeLine.getTransferMoneyLine();
				 TransferMoneyLineVO tranLine = (TransferMoneyLineVO)findByOid(tranColl, oid);
				 if(makeLine!=null && makeLine.getOprStatus()==2){
					 tranLine.setOprStatus((short)3);
				 }else{
					 tranColl.remove(tranLine);
				 }
			 }
		 }
		 this.addInitData("returnValue", true);
	 }
	 /**
	  * Columns of the transfer grid in display order. Width 0 keeps the oid, source oid and source
	  * type columns in the data without showing them.
	  */
	 private List getShowTransTitle(){
		 List titleList=new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setName("primary_oid");
		tt.setDisplay("hidden");
		tt.setWidth(0);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("saleOpporunity");
		tt.setDisplay("客户");
		tt.setWidth(90);
	    titleList.add(tt);
		tt = new TableTitle();
		tt.setName("moneyName");
		tt.setDisplay("款项名称 ");
		tt.setWidth(80);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("haveMoney");
		tt.setDisplay("已收金额");
		tt.setWidth(70);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("haveBackmoney");
		tt.setDisplay("已转款");
		tt.setWidth(80);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("nowMoney");
		tt.setDisplay("本次转款");
		tt.setWidth(80);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("accVoucher");
		tt.setDisplay("关联单据");
		tt.setWidth(100);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("accOid");
		tt.setDisplay("关联oid");
		tt.setWidth(0);//不显示
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("accType");
		tt.setDisplay("关联类型");
		tt.setWidth(0);//不显示
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("remark");
		tt.setDisplay("备注");
		tt.setWidth(260);
		titleList.add(tt);
		return titleList;
	 }
	 /**
	  * After the parent loads the voucher, it sets status 2 on the header, on each line rebuilt by
	  * "restructCollectLines" and on each of their transfer lines. removeTransferMoneyLineAuto
	  * relies on that status to mark rows instead of removing them.
	  */
	 public void modify() throws BfpException{
		 super.modify();
		 FinanceCollectMakeVO fcmvo = (FinanceCollectMakeVO)getCurrentValueObject();
		 fcmvo.setOprStatus((short)2);
		 List paramList = new ArrayList();
		 ServiceParam param = new ServiceParam();
		 param.setParam(fcmvo);
		 param.setParamType(FinanceCollectMakeVO.class);
		 paramList.add(param);
		 Collection<FinanceCollectMakeLineVO> lines = (Collection<FinanceCollectMakeLineVO>) InvokeCtrlService("restructCollectLines", paramList);
		 if(lines!=null && lines.size()!=0){
			 for(FinanceCollectMakeLineVO line : lines){
				 line.setOprStatus((short)2);
				 Collection<TransferMoneyLineVO> tranColl = line.getTransferMoneyLine();
				 if(tranColl!=null && tranColl.size()!=0){
					 for(TransferMoneyLineVO tranLine : tranColl){
						 tranLine.setOprStatus((short)2);
					 }
				 }
			 }
		 }
		 fcmvo.setFinanceCollectMakeLine(lines);
		 this.enrollOprValueObject(fcmvo);
		 this.addInitData("oprValueObject", fcmvo);
	 }
	 public void createDetail() throws BfpException {
			super.createDetail();
		}

	/**
	 * The flag makes the next line-grid data request skip the rebuild from the service, so the
	 * removal shows in the grid.
	 */
	public void removeDetail() throws BfpException {
		FinanceCollectMakeVO vo = (FinanceCollectMakeVO)getValueObject();
		 this.getBfpActivityContext().put("removeFlag", "true");
		super.removeDetail();
	}
	
	/**
	 * A project change clears the account, entity oid and lines, and recomputes the bill mode
	 * number for the new project.
	 */
	public void changeProject() throws BfpException{
		FinanceCollectMakeVO vo = (FinanceCollectMakeVO)getValueObject();
		vo.setCurrentAccount(null);
		vo.setCurrentAccountName(null);
		vo.setEntityOId(null);
		vo.setLine("financeCollectMakeLine", null);
		String modeNum = isBillInfo();
	    vo.setModeNum(modeNum);
		this.addInitData("oprValueObject", vo);
		this.initEditUI();
	}
	
	/**
	 * Clearing the account also clears the project for account type 4. The entity fields are set
	 * to "" rather than null.
	 */
	public void clearCurrentAccountData() throws BfpException {
		this.setUiEvent(true);
		FinanceCollectMakeVO vo =(FinanceCollectMakeVO)getValueObject();
		vo.setCurrentAccount(null);
		vo.setCurrentAccountName(null);
		if(vo.getCurrentAccountType() == 4){
			vo.setProject(null);
		}
		vo.setEntityMetaValue("");
		vo.setEntityOId("");
		this.addInitData("oprValueObject", vo);
		this.addInitData("returnValue", true);
		this.initEditUI();
	}
	
	/**
	 * Sets filters for the picker of the chosen field. Rooms are limited to the project, and
	 * subjects to the company or project set of accounts. Customers are limited to the project or
	 * company, and a keyword search over room names is also registered. Other fields use the
	 * parent's setup.
	 */
	public void setQeruySchemeParam() throws BfpException {
		this.setUiEvent(true);
		FinanceCollectMakeVO vo = (FinanceCollectMakeVO)getValueObject();
		String projectOid = vo.getProject()==null?null:vo.getProject().getOid();
		String component = getParameter("component");
		// A field name with a trailing "null" is trimmed, so "hourseIdnull" becomes "hourseId".
		if(component!=null && component.endsWith("null")){
			component = component.substring(0, component.length()-4);
		}
		if (component != null && component.equals("hourseId")) {
			IProjectVO project = vo.getProject();
			if (project != null) {
			    StringBuffer hql = new StringBuffer("");
			    hql.append(" and RoomVO.project.oid='" + escapeHqlValue(project.getOid()) + "'");
			    getBfpActivityContext().put("promptParamCustomWhere",hql.toString());
			}
			}else if (component != null && component.equals("subjectC")) {
				String moneyNameDeptOid = getParameter("moneyNameDepartment");
				// Subject picking requires a department parameter. A missing, blank or "undefined"
				// value stops with an exception.
				if(moneyNameDeptOid==null || moneyNameDeptOid.trim().equals("") || moneyNameDeptOid.equals("undefined") ){
					throw new BfpException("请选择部门！");
				}
				String hql = SubjectFilterUtil.getQuerySubjectCSql("","1"
						,this.getCompany().getOid());
				getBfpActivityContext().put("promptParamCustomWhere", hql);
				getSession().put("customWhere", hql);
			}else if(component != null && component.equals("subjectP")){
				String hql = SubjectFilterUtil.getQuerySubjectPSql(vo.getProject().getOid(),"1"
						,this.getCompany().getOid());
				getBfpActivityContext().put("promptParamCustomWhere", hql);
				getSession().put("customWhere", hql);
			}else if(component != null && component.equals("currentAccount") && vo.getCurrentAccountType()==1 &&vo.getProject()!=null){
				//获取项目下对应的客户列表
				String hql = "";
				// For one fixed node code, the filter adds customers that have receivable records
				// on the project. Other nodes restrict customers to the project and to opportunity
				// type 2.
				if(this.getNodeCode().equals("666303252353658201"+"$"+"FinanceCollectMake")){
					hql += " or CustomerVO.oid in (select distinct book.customer.oid from ServiceComeGoBookVO book where book.project.oid='"+escapeHqlValue(vo.getProject().getOid())+"')";
				}else{
					hql = " and CustomerVO.project.oid='"+escapeHqlValue(vo.getProject().getOid())+"' ";
					hql += " and CustomerVO.oid in(select customer from  SaleOpporunityVO where opporunityType="+2+")";
				}
				ProjectSaleParameterVO comp = SaleManagementUtils.getCompanySaleParameter(this, this.getCompany().getOid());
				// When the company allows sales across several projects, the filter built above is
				// replaced with a company-only condition, and the picker's default parameter
				// becomes the company instead of the project.
				if(comp!=null && comp.isAllowSaleMultiProject()){//允许多项目，则限制在公司下
					hql =" and  CustomerVO.company.oid='" + escapeHqlValue(vo.getCompany().getOid())+"'";
					getBfpActivityContext().put("promptParamCustomWhere", hql);
					Map viewSchemeParam = (Map) getBfpMainContext().getContext(getLoginNo()+getParameter("activitycode")).get("viewschemeparamcurrentAccount");
						if(viewSchemeParam==null){
							viewSchemeParam = new HashMap();
						}
						viewSchemeParam.put("company", vo.getCompany());
						getBfpActivityContext().put("viewschemeparamcurrentAccount", viewSchemeParam);
						Map paramsDefault = new HashMap();
				    	paramsDefault.put("company", vo.getCompany());
				    	getBfpActivityContext().put("promptParam", paramsDefault);
				    	Map readonly = new HashMap();
				    	readonly.put("company", true);
				    	getBfpActivityContext().put("viewSchemeStatus", readonly);
				}else{
					getBfpActivityContext().put("promptParamCustomWhere", hql);
					Map viewSchemeParam = (Map) getBfpMainContext().getContext(getLoginNo()+getParameter("activitycode")).get("viewschemeparamcurrentAccount");
					if(viewSchemeParam==null){
						viewSchemeParam = new HashMap();
					}
					viewSchemeParam.put("project", vo.getProject());
					getBfpActivityContext().put("viewschemeparamcurrentAccount", viewSchemeParam);
					Map paramsDefault = new HashMap();
			    	paramsDefault.put("company", vo.getCompany());
			    	getBfpActivityContext().put("promptParam", paramsDefault);
			    	Map readonly = new HashMap();
			    	readonly.put("company", true);
			    	getBfpActivityContext().put("viewSchemeStatus", readonly);
				}
				 // The handler is registered for this activity and login. It captures the project
				 // oid read at the start of the call, and a null oid searches receivable records
				 // without a project. Lookup failures are printed and return null.
				 EventEngine.global().addEventListener(this.getMActivity().getCode(), this.getLoginNo(), new Handler(){
			    	       @Override  
			    	       public List on(Event event, Object ... args) {  
			    	    	  String keyWord = (String)args[0];//用戶輸入或則掃描的值 
			    	    	  String projectCond = projectOid == null?(" is null "):("='"+escapeHqlValue(projectOid)+"'");
			    	    	  String hql = " from CustomerVO vo where vo.oid in" +
			    	    	  		" (select book.entityOId from ServiceComeGoBookVO book where book.project.oid "+projectCond+" and book.room.name like '%"+escapeHqlValue(keyWord)+"%')";
			    	    	  List listParam = new ArrayList();
			    	    	  listParam.add(new ServiceParam(hql,String.class));
			    	    	  System.out.println(projectOid);
			    	    	  List dataList = null;
							try {
								dataList = (List)InvokeCtrlService("findByHQL", listParam);
							} catch (BfpException e) {
								e.printStackTrace();
							}
			    	    	  return dataList;
			    	       }    
			    	}); 
		    }else{
		    	super.setQeruySchemeParam();
		    }
		this.addInitData("returnValue", "true");
		
	}
	
	/**
	 * This and getProjectSubjectPromptpicker cover opposite cases. Without a project, this one
	 * limits company subjects with "&company=<oid>&subjectType=1". With a project, the other
	 * limits project subjects. One of them always returns an empty map.
	 */
	public Map getCompanySubjectPromptpicker(){
		Map map = new HashMap();
		if(this.getValueObject()==null || ((IPDataVO)this.getValueObject()).getProject()==null){
			String param = "&company=" + this.getCompany().getOid();//公司账套的控制
			param += "&subjectType=" + 1;
		    map.put("financeCollectMakeLine.subjectC", param);
		}
		return map;
	}
	
	public Map getProjectSubjectPromptpicker(){
		Map map = new HashMap();
	    if(this.getValueObject()!=null && ((IPDataVO)this.getValueObject()).getProject() !=null){
	    	FinanceCollectMakeVO finance = (FinanceCollectMakeVO)this.getValueObject();
			String param="&project="+finance.getProject().getOid();//项目账套的控制
			param+="&subjectType="+1;
		    map.put("financeCollectMakeLine.subjectP", param);
		}
		return map;
	}
	/**
	 * Returns "owner name:account number" for the chosen bank account, or "" when none is chosen.
	 */
	public void getBankAccountName() throws BfpException {
		this.setUiEvent(true);
		String allBankName = "";
		FinanceCollectMakeVO vo =(FinanceCollectMakeVO)getValueObject();
		BankAccountVO bankAccount = vo.getBankAccount();
		if(bankAccount!=null){
			allBankName = bankAccount.getParent().getName() + ":" + bankAccount.getAccount();
		}
		this.addInitData("returnValue",allBankName);
	}
	/**
	 * Adjusts the collection-line table layout for the current voucher. The layout is cloned, then
	 * subject, department and budget columns are hidden or shown by setting widths, depending on
	 * the company budget setting and on whether the voucher has a project.
	 */
	protected MUIItem getTableMUIItem(String property) throws BfpException {
			MUIItem tableItem = super.getTableMUIItem(property);
			if (tableItem != null&&"financeCollectMakeLine".equals(property)) {
				FinanceCollectMakeVO vo =(FinanceCollectMakeVO)getValueObject();
				boolean hasProject = false;
				// For header status 0, the project check uses the session's "detailData" only if
				// its oid matches the request's "oid". Otherwise it counts the project in the
				// database.
				if(vo!=null && vo.getOprStatus()==0){
					IBfpValueObject bfpValueObject = null;
					if(bfpValueObject == null){
						bfpValueObject = (IBfpValueObject)getSession().get("detailData");
						//当前 编辑的主表oid与缓存取值的不同
						if(!StringUtils.isEmpty(getParameter("oid")) && bfpValueObject!=null && !getParameter("oid").equals(bfpValueObject.getOid())){
				        	bfpValueObject = null;
			        	}
			        	if(bfpValueObject==null){
			        		 String oid = getParameter("oid");
			        		 if(!StringUtils.isEmpty(oid)){
					        	 // The count is positive only when the stored voucher has a
					        	 // project.
					        	 String hql = "select count(vo.project.oid) from FinanceCollectMakeVO vo where vo.oid=?";
					        	 List listParam = new ArrayList();
					        	 listParam.add(new ServiceParam(hql,String.class));
					        	 listParam.add(new ServiceParam(new Object[]{oid},Object[].class));
					        	 List rs = (List) InvokeCtrlService("findByHQL", listParam);
					        	 long count = (Long)rs.get(0);
					        	 hasProject = count>0;
			                 }
		                }
					}
					
					if(bfpValueObject !=null){
						hasProject = BeanUtils.getValue(bfpValueObject,"project")!=null;
					}
				}else{
					hasProject = this.getValueObject()==null?false:BeanUtils.getValue(this.getValueObject(),"project")!=null;
				}
				try {
					// Width changes go to the clone, so they do not alter the shared table
					// definition. If cloning fails, the error is printed and the original item is
					// changed instead.
					tableItem = (MUIItem) tableItem.clone();
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
				
				
				    // 公司是否启用预算
	        	   List budgetParamList = new ArrayList();
	        	   ServiceParam budgetParam = new ServiceParam();
	        	   budgetParam.setParam(this.getCompany());
	        	   budgetParam.setParamType(CompanyVO.class);
	        	   budgetParamList.add(budgetParam);
	        	   Boolean budgetSet = (Boolean) InvokeCtrlService("findBudgetSetBycomOid", budgetParamList);
	        	
				
				List subPropertyItemList = ((MSubClassItem) (Object) tableItem).getMSubPropertyItemList();
				for (int i = 0; subPropertyItemList != null&& i < subPropertyItemList.size(); i++) {
					MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList.get(i);
					if("credentialsCode".equals(item.getMProperty().getCode())){
						   // The certificate column gets width 100 only when the collection engine
						   // is enabled and the header status is 0, and width 0 otherwise.
						   item.setWidth(MessageCenter.isFinanceCollectEnginEnable()&&vo.getOprStatus()==0?100:0);
					}
				    // Without budgeting, all four budget-related columns are hidden. With
				    // budgeting, only one subject column remains: the project subject when there
				    // is a project, otherwise the company subject.
				    if(!budgetSet){
				    	if("subjectP".equals(item.getMProperty().getCode())){
							item.setWidth(0);
						}else if("subjectC".equals(item.getMProperty().getCode())){
							item.setWidth(0);
						}else if("moneyDepartment".equals(item.getMProperty().getCode())){
							item.setWidth(0); 
						}else if("unbudgetLine".equals(item.getMProperty().getCode())){
							item.setWidth(0); 
						}
					}else{
						if ("subjectP".equals(item.getMProperty().getCode())) {
							if(!hasProject){
								item.setWidth(0);
							}
						}else if("subjectC".equals(item.getMProperty().getCode())){
							if(hasProject){
								item.setWidth(0);
							}
						}
					}
					
				}
			}
			return tableItem;
	}
	
	/**
	 * Copies the chosen bank account's bank name to the collecting bank field and returns it.
	 */
	public void changBank() {
		this.setUiEvent(true);
		String result = "";
		FinanceCollectMakeVO vo = (FinanceCollectMakeVO)getValueObject();
		this.addInitData("returnValue", vo.getBankAccount().getBankName());
		vo.setCollectingBank(vo.getBankAccount().getBankName());
		this.enrollOprValueObject(vo);
	}
	
	@Override
	public void printModel() throws BfpException {
		super.printModel();
	}
	
	
	/**
	 * With bill management on, the service "printCheck" runs first. Printing is then allowed only
	 * for status 3 when the company validates prints, and always otherwise, including when the
	 * company has no sale parameters.
	 */
	public void beforePrint() throws BfpException {
		this.setUiEvent(true);
		String oid = getParameter("oid");
		FinanceCollectMakeVO vo = (FinanceCollectMakeVO)getCurrentValueObject();
        ProjectSaleParameterVO saleParamVO = SaleManagementUtils.getCompanySaleParameter(this, vo.getCompany().getOid());
        if(saleParamVO!=null){
        	  if(saleParamVO.isUseBillMangement()){
	        	List paramList0 = new ArrayList();
				ServiceParam param0 = new ServiceParam();
				param0.setParam(vo);
				param0.setParamType(FinanceCollectMakeVO.class);
				paramList0.add(param0);
				 InvokeCtrlService("printCheck", paramList0);
	          }
	          if(saleParamVO.isWhetherValidatePrint()){
	        	  this.addInitData("returnValue", vo.getStatus()== 3);
	          }else{
	        	  this.addInitData("returnValue", true);
	          }
          }else{
        	  this.addInitData("returnValue", true);
          }
	}
	/**
	 * Passes the printed voucher to the service "aferPrintSave" for its post-print step.
	 */
	public void afterPrint() throws BfpException {
		this.setUiEvent(true);
		String oid = getParameter("oid");
		FinanceCollectMakeVO vo = (FinanceCollectMakeVO)getCurrentValueObject();
		List paramList0 = new ArrayList();
		ServiceParam param0 = new ServiceParam();
		param0.setParam(vo);
		param0.setParamType(FinanceCollectMakeVO.class);
		paramList0.add(param0);
		InvokeCtrlService("aferPrintSave", paramList0);
	     
	}
	/**
	 * Returns the fee the service "findPoundage" computes for the voucher.
	 */
	public void charalculationCommission() throws BfpException {
		this.setUiEvent(true);
		FinanceCollectMakeVO vo = (FinanceCollectMakeVO)getValueObject();
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(vo);
		param.setParamType(FinanceCollectMakeVO.class);
		paramList.add(param);
		BigDecimal counterFee = (BigDecimal) InvokeCtrlService("findPoundage", paramList);
		addInitData("returnValue", counterFee);
	}
	
	/**
	 * The transfer grid's columns are placed in the activity context once the parent's initial
	 * data exists.
	 */
	public void initialData() throws BfpException {
        super.initialData();
        List title = getShowTransTitle();
		this.getBfpActivityContext().put("showTransTitle", title);
    }
	
	public void initialDetail() throws BfpException {
		super.initialDetail();
	    String propertyStr = getParameter("property");
	    FinanceCollectMakeVO vo = (FinanceCollectMakeVO)getValueObject();
	    // For the collection-line table, a sorted copy of the table data replaces
	    // "detailTableData". The ordering is the same room-then-date order as getGenerateDataList.
	    if (propertyStr != null && (! "".equals(propertyStr)) && "financeCollectMakeLine".equals(propertyStr)) {
	    	Collection dataList = (Collection) ActionContext.getContext().getValueStack().findValue("model.detailTableData");
	        if (dataList != null && getValueObject()!=null) {
	         	List temp = new ArrayList(dataList);
	          	Collections.sort(temp,new Comparator() {
	          		@Override
	          		public int compare(Object first, Object second) {
	          			FinanceCollectMakeLineVO line1 = (FinanceCollectMakeLineVO)first;
	          			FinanceCollectMakeLineVO line2 = (FinanceCollectMakeLineVO)second;
	          			if (line1 != null && line2 != null) {
	          				String showDate1 = line1.getShouldMakeDate()== null?"" : line1.getShouldMakeDate().toString();
	          				String showDate2 = line2.getShouldMakeDate()== null?"" : line2.getShouldMakeDate().toString();
	          				String roomNo1 = line1.getHourseId() == null?"":line1.getHourseId().getName();
	          				String roomNo2 = line2.getHourseId() == null?"":line2.getHourseId().getName();
	  						roomNo1 = String.format("%-100s", roomNo1);
	  						roomNo2 = String.format("%-100s", roomNo2);
	  						return (roomNo1+showDate1).compareTo(roomNo2+showDate2);
	          			}else{
	          				return 0;
	          			}
	          		}
	          	});
	          	int index = 0;
	          	Iterator it = temp.iterator();
	          	while(it.hasNext()){
	          		FinanceCollectMakeLineVO line = (FinanceCollectMakeLineVO)it.next();
	               	if (line != null&& line.getOprStatus() != 3){
	                	index++;
	               	}
	          	}
	          	addInitData("detailTableData", temp);
	        }
	    }
	}
	
	/**
	 * Turns on the grid footer, makes the source bill code read-only, and hides the over-budget
	 * flag and the two subject columns. Column names not listed are left as the parent built them.
	 */
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		setting.put("footer", true);
		JSONArray ja = (JSONArray) setting.get("colModel"); 
		for(int i = 0;i<ja.size();i++){
			JSONObject jo = (JSONObject) ja.get(i);
			if(jo.get("name").equals("srcBillCode")){//关联销售单据
				jo.remove("editable");
				jo.put("editable", "false");
			}else if(jo.get("name").equals("unbudgetLine")){//越预算
				jo.put("hidden", true);
			}else if(jo.get("name").equals("subjectC")){//公司预算
				jo.put("hidden", true);
			}else if(jo.get("name").equals("subjectP")){//项目预算
				jo.put("hidden", true);
			}
		}
		return setting;
	}
	
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page, String property, MActivity mActivity) throws BfpException {
	     FinanceCollectMakeVO vo = (FinanceCollectMakeVO)this.getCurrentValueObject();
	     Object obj = this.getBfpActivityContext().get("removeFlag");
	     boolean flag = true;
	     // A "removeFlag" left by removeDetail is cleared here and skips the rebuild, so it
	     // affects only one request.
	     if("true".equals(this.getBfpActivityContext().get("removeFlag"))){
	    	 flag = false;
	    	 this.getBfpActivityContext().put("removeFlag", null);
	     }
	     // For a non-empty collection-line grid, the labels are republished and the rows are
	     // replaced with lines rebuilt by "restructCollectLines" before the parent formats them.
	     if("financeCollectMakeLine".equals(property) &&flag && dataList!=null && dataList.size()>0 && vo!=null){
	    	 vo.setCurrentAccount(vo.getCurrentAccount());
	    	 if(vo.isInvented()){
	        		addInitData("invented0", "是");
	        	 }else{
	        		addInitData("invented0", "否");
	        	 }
	        	 String currentAccountType = "";
	        	 short type = vo.getCurrentAccountType();
	        	 if(type==4){
	        		currentAccountType = "公司";
	        	 }else if(type==3){
	        		currentAccountType = "员工";
	        	 }else if(type==5){
	        		currentAccountType = "其它";
	        	 }else if(type==1){
	        		currentAccountType = "客户";
	        	 }else if(type==2){
	        		currentAccountType = "供应商";
	        	 }
	        	 addInitData("currentAccountType0", currentAccountType);
	        	 List paramList = new ArrayList();
	        	 ServiceParam param = new ServiceParam();
	             param.setParam(vo);
	             param.setParamType(FinanceCollectMakeVO.class);
	             paramList.add(param);
	             dataList=(Collection<FinanceCollectMakeLineVO>)InvokeCtrlService("restructCollectLines", paramList);
	     }
	     JSONObject data=super.getJqGridJsonData(params, dataList, page, property, mActivity);
	     return data;
	}
	
	protected JSONObject getJqGridJsonData(JSONObject params,Collection dataList,
			Page page) throws BfpException {
		JSONObject datas = super.getJqGridJsonData(params, dataList, page);
		return datas;
	}

	public void checkBudgetSubject() throws BfpException {
		
	}
	
	/**
	 * Looks up a customer by certificate number and name, then by certificate number alone, and
	 * uses only the first row. It writes the oid, or "" when nothing is found, directly to the
	 * response as UTF-8.
	 */
	public void certCustomer() throws BfpException {
        String res = "";
        CustomerVO customer = null;
        if(!StringUtils.isEmpty(getParameter("certNumber"))){
	        String hql = "from CustomerVO where certificateID=? and name=?";
	        List rs = (List)this.InvokeCtrlService("findByHQLPage",new Object[]{hql,new Object[]{this.getParameter("certNumber"),this.getParameter("partyName")},0,1},new Class[]{String.class,Object[].class});
	        customer = rs==null||rs.isEmpty()?null:(CustomerVO)rs.get(0);
	        // 姓名不匹配时仅按证件号查找
	        if(customer==null){
	        	hql = "from CustomerVO where certificateID=?";
	        	rs = (List)this.InvokeCtrlService("findByHQLPage",new Object[]{hql,new Object[]{this.getParameter("certNumber")},0,1},new Class[]{String.class,Object[].class});
		        customer = rs==null||rs.isEmpty()?null:(CustomerVO)rs.get(0);
	        }
        }
        if(customer!=null){
        	res = customer.getOid();
        }
   	 	try {
			this.getResponse().setCharacterEncoding("utf-8");
			this.getResponse().getWriter().print(res);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Always writes "false" to the response.
	 */
	public void certEnable() throws BfpException {
		boolean enable = false;
		try {
			this.getResponse().setCharacterEncoding("utf-8");
			this.getResponse().getWriter().print(enable);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 保存临时数据
	 */
	@Override
	public IBfpValueObject tempSave(IBfpValueObject bfpValueObject)
			throws BfpException {
		FinanceCollectMakeVO vo = (FinanceCollectMakeVO)bfpValueObject;
		Collection<FinanceCollectMakeLineVO> lines =  vo.getFinanceCollectMakeLine();
		if(lines!=null && !lines.isEmpty()){
		}
		return super.tempSave(bfpValueObject);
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
	public void exportTemplateFile() throws BfpException {
		// The row grid gets a fixed template file name, and other grids use the parent's export.
		if("row".equals(getParameter("grid"))) {
			this.addInitData("exportFilePath", "FinanceCollectMakeImportTemplate.xlsx");
		}else{
			super.exportTemplateFile();
		}
	}
	
	@Override
	public void exportToExcelFile() throws BfpException {
		super.exportToExcelFile();
	}
	@Override
	public void importDataFromExcel() {
		super.importDataFromExcel();
	}
	@Override
	public void importDataFromExcelHD() {
		super.importDataFromExcelHD();
	}
	@Override
	public void importDataFromExcelHDGridRows() {
		super.importDataFromExcelHDGridRows();
	}
}
