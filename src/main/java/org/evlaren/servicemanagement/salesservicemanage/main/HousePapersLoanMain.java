/*
 * Controls the house-certificate loan application voucher with attachments, whose detail table is
 * the housePapersLoanLine collection. A new voucher is pre-filled with one line per type-3
 * schedule maintenance record, and the current staff is set as handler and gestor. Choosing a
 * house runs changeHouseCode, which copies the contract and customer from the room's sale contract
 * and re-renders the edit page. The house prompt is narrowed by a custom where clause built from
 * the voucher's company and project, so both must be chosen first. Excel import sends the parsed
 * sheet data to the service layer and reports messages through errLog.
 */
package org.evlaren.servicemanagement.salesservicemanage.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;
import com.opensymphony.webwork.ServletActionContext;

import java.sql.Date;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.sale.vo.SaleContractVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.servicemanagement.basedata.vo.ScheduleMaintainVO;
import org.evlaren.servicemanagement.salesservicemanage.vo.HousePapersLoanLineVO;
import org.evlaren.servicemanagement.salesservicemanage.vo.HousePapersLoanVO;
import org.evlaren.transfer.util.TransferDataUtils;

/**
 * 房产证借款申请合同
 */

public class HousePapersLoanMain extends PVoucherWithAttachmentMain implements IHousePapersLoanMain{
	
	/**
	 * Comma-separated list of detail properties; each name produces a tableTitle_ and a tableData_
	 * init entry in createNewValueObject and execAction.
	 */
	public String getEditDetailProperty() {
		return "housePapersLoanLine";
	}
	public String getExecActionResult(MAction action){
		// The house-change event re-renders the input page instead of using the default result.
		if("changeHouseCode".equals(action.getCode()))
			return "mntInput";
		return super.getExecActionResult(action);
	}
	
	/**
	 * 设置特殊查询模版的数据
	 */
	public void setQeruySchemeParam() throws BfpException {
		this.setUiEvent(true);
		String component = getParameter("component");
		HousePapersLoanVO vo = ((HousePapersLoanVO) this.getValueObject());
		// Only the house-code prompt gets the custom filter; every other component falls back to
		// the inherited query scheme.
		if (component!=null&&"houseCode".equals(component))
		{
			// Company and project are checked before use because both oids are placed into the
			// where clause below.
			if (vo.getCompany() == null) {
				throw new BizException("公司不可以为空!");
			}
			if (vo.getProject() == null) {
				throw new BizException("项目不可以为空!");
			}
			// Company and project are also passed to the prompt page as promptParam.
			Map params = new HashMap();
			params.put("company", vo.getCompany());
			params.put("project", vo.getProject());
			getBfpActivityContext().put("promptParam", params);
			// The subquery excludes rooms that already appear on a status-3 loan voucher.
			String expWhere=" and not exists (select 1 from HousePapersLoanVO hp where hp.houseCode=RoomVO and hp.status=3)";
			String roomWhere=" RoomVO.project = '"+escapeLiteral(vo.getProject().getOid())+"'";
			String where = expWhere+" and "+roomWhere+expWhere+" and RoomVO.company='"+escapeLiteral(vo.getCompany().getOid())+"'"+" and RoomVO.status=3";
			// When a house is already chosen, its own room is added with an or, so the current
			// selection still appears in the prompt.
			if (vo.getHouseCode()!=null){
				where+= " or RoomVO.oid='"+escapeLiteral(vo.getHouseCode().getOid())+"'";
			}
			getBfpActivityContext().put("promptParamCustomWhere", where);
		}else
			super.setQeruySchemeParam();
		this.addInitData("returnValue", "true");
	}
	/**
	 * Doubles each single quote so an oid can be embedded inside a quoted literal in the where
	 * clause; null passes through as null.
	 */
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	protected IBfpValueObject createNewValueObject() throws BfpException {		
		HousePapersLoanVO vo = (HousePapersLoanVO)super.createNewValueObject();
		// The three params are the value-object code plus empty property-name and value arrays for
		// findByProperties.
		List<ServiceParam> paramlist=new ArrayList<ServiceParam>();
		ServiceParam sp=new ServiceParam();
		sp.setParamType(String.class);
		sp.setParam(new ScheduleMaintainVO().getMClassValueObjectCode());
		paramlist.add(sp);
		sp=new ServiceParam();
		sp.setParamType(String[].class);
		sp.setParam(new String[0]);
		paramlist.add(sp);
		sp=new ServiceParam();
		sp.setParamType(Object[].class);
		sp.setParam(new Object[0]);
		paramlist.add(sp);
		List list = (List) this.InvokeCtrlService("findByProperties", paramlist);
		// When the query returns nothing, no lines are added and the table UI data is not prepared
		// here, but the gestor is still set below.
		if(list!=null&&list.size()>0){
			Iterator it=list.iterator();
			while(it.hasNext()){
				ScheduleMaintainVO smvo=(ScheduleMaintainVO)it.next();
				// A line object is built for every record, but only type-3 records are attached,
				// each with the record's name as loan register and today's date; for example,
				// records of types 1, 3, 3 produce two lines.
				HousePapersLoanLineVO hvo=new HousePapersLoanLineVO();
				hvo.setOprStatus((short) 1);
				hvo.setHandler(getUser().getStaff());
				if(smvo.getType()==3){
					hvo.setLoanRegister(smvo.getName());
					hvo.setProcessDate(new Date(System.currentTimeMillis()));
					vo.addLine("housePapersLoanLine", hvo);
					
				}
				
			}		
			// The voucher is registered and published before the table XML is built from
			// getValueObject.
			enrollOprValueObject(vo);
			addInitData("oprValueObject",vo);
			enrollCompany(getUser().getCompany());
			//添加UI数据
			this.setContinueSave();
			String[] properties = StringUtils.split(this.getEditDetailProperty(), ",");
			if (properties != null) {
				for (int i = 0; i < properties.length; i++) {
					addInitData("tableTitle_" + properties[i],
							getTableTitleXML(properties[i]));
					addInitData("tableData_" + properties[i],
							getTableDataXML(this.getValueObject(),properties[i]));
				}
			}
			this.setBFPEditTableActions();
		}
		 //设置经办人为当前用户
        vo.setGestor(this.getUser().getStaff());
		return vo;
	}

	public void execAction(MAction action) throws BfpException {
		// On create, the detail table title and data are rebuilt after super.create(), and the
		// action is then still passed on to super.execAction.
		if ("create".equals(action.getCode())) {
			super.create();
			//添加UI数据
			String[] properties = StringUtils.split(
					this.getEditDetailProperty(), ",");
			if (properties != null) {
				for (int i = 0; i < properties.length; i++) {
					addInitData("tableTitle_" + properties[i],
							getTableTitleXML(properties[i]));
					addInitData("tableData_" + properties[i],
							getTableDataXML(this.getValueObject(),properties[i]));
				}
			}
			this.setBFPEditTableActions();
		}
		super.execAction(action);

	}
	/**
	 * 房屋改变事件执行方法
	 */	
	public void changeHouseCode() throws BfpException {
		// parseModeal runs first so that the house chosen on the page is on the value object read
		// next.
		parseModeal();
		HousePapersLoanVO hplvo=(HousePapersLoanVO)this.getValueObject();
		if(hplvo!=null&&hplvo.getHouseCode()!=null){
			RoomVO room=hplvo.getHouseCode();
			// Without a matching sale contract, the contract and customer keep their current
			// values.
			SaleContractVO scvo=getSaleContractByRoom(room.getOid());
			if(scvo!=null){
				hplvo.setContract(scvo);
				hplvo.setCustomer(scvo.getCustomer());
			}
		}
		// The value object is published and registered whether or not a house or contract was
		// found.
		addInitData("oprValueObject",hplvo);
		initEditUI();
		enrollOprValueObject(hplvo);
		
	}
	/**
	 * 根据房屋获取合同
	 */
	public SaleContractVO getSaleContractByRoom(String room_oid) throws BfpException{
		SaleContractVO scvo=new SaleContractVO();
		List<ServiceParam>splist=new ArrayList<ServiceParam>();
		splist.add(new  ServiceParam(room_oid,String.class));
		// Returns whatever findSaleContractByRoom returns, which may be null; changeHouseCode
		// checks for that.
		scvo=(SaleContractVO)this.InvokeCtrlService("findSaleContractByRoom", splist);
		return scvo;
	}
	/**
	 * 项目改变执行的方法
	 */
	
	public void changeProject() throws BfpException {
		super.changeProject();		
	}
	/**
	 *	从Excel文件导入数据
	 */
	public void importDataFromExcel() {
		StringBuffer sb = new StringBuffer();
		try {
			// The uploaded file items come from the activity context under importDataFile; an
			// empty or missing list only records an error message.
			List fileItemList = (List) getBfpActivityContext().get("importDataFile");
			if (fileItemList != null && fileItemList.size() > 0) {
				//上传现场文件的路径
				String path = ServletActionContext.getRequest().getSession().getServletContext().getRealPath("/");
				// The files are handed to the import util together with the upload folder under
				// the web application root.
				Map dataMap = TransferDataUtils._singleton().getImportData(getMClass(), fileItemList,path + "upload");
				//得到向后台服务方法传递的参数,mClass和dataMap
				List paramList = new ArrayList();
				ServiceParam mClassParam = new ServiceParam();
				mClassParam.setParam(getMClass());
				mClassParam.setParamType(MClass.class);
				paramList.add(mClassParam);
				ServiceParam mapParam = new ServiceParam();
				mapParam.setParam(dataMap);
				mapParam.setParamType(Map.class);
				paramList.add(mapParam);
				//调用服务方法
				List question = (List) getServiceInvoker().servcieInvoker(getMActivity().getCode(),"importData",paramList);
				if (question != null && question.size() > 0)
					sb.append((String) question.get(0));
				//重新得到查询面板所查询到的新数据集
				getBfpActivityContext().put("queryList", getQueryMain().getQueryDataList(false, true));
				//把所得数据表中表头和列值 ,转化成map ,得到指定列的值
				Map map=(Map)dataMap.get("HousePapersLoan");
				//相关信息的列值
				List room = null;
				List houseLetter= null;
				List projectL= null;
				List buildL= null;
				for(Iterator it=map.entrySet().iterator();it.hasNext();){
					Map.Entry entry=(Map.Entry)it.next();
					String key=(String)entry.getKey();
					if(key.equals("houseCode")){
						room=(ArrayList)entry.getValue();
					}else if(key.equals("houseLetterCode")){
						houseLetter = (ArrayList)entry.getValue();
					}else if(key.equals("project")){
						projectL = (ArrayList)entry.getValue();	
					}else if(key.equals("building")){
						buildL =(ArrayList)entry.getValue();
					}
				}
				// The building column is required; this check runs after importData has already
				// been called, and the BizException is caught below and its message added to
				// errLog.
				if(buildL==null){
					throw new BizException("楼栋为空!");
				}
				List<ServiceParam> spList=new ArrayList<ServiceParam>();
				ServiceParam sp1= new ServiceParam(room,List.class);
				spList.add(sp1);
				ServiceParam sp2= new ServiceParam(houseLetter,List.class);
				spList.add(sp2);
				ServiceParam sp3= new ServiceParam(projectL,List.class);
				spList.add(sp3);
				ServiceParam sp4= new ServiceParam(buildL,List.class);
				spList.add(sp4);
				// The four column lists, any of which except building may be null, go to
				// findSaleContractRomOid in the order house, house letter, project, building.
				this.InvokeCtrlService("findSaleContractRomOid", spList);
			} else {
				sb.append("上传的文件为空,或者上传的过程中出错！*");
			}

		} catch (Exception e) {
			// Any failure, including the building check, ends the import here, and its message is
			// appended to the log rather than thrown.
			e.printStackTrace();
			sb.append(e.getMessage());
			
		}
		addInitData("errLog", sb == null ? "" : sb.toString());
	}
	
	
}
