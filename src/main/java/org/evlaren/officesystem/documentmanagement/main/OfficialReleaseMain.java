/*
 * Manages the release stage of draft documents on top of DraftDocumentMain: releasing, withdrawing
 * a release, editing and deleting only while unreleased, and keeping the list of departments a
 * document is delivered to. save sets release status 2 and rebuilds the delivery lines from
 * request parameters before the parent save runs. The modify action reloads the document through
 * the parent and then shows the delivery department names as a comma list. Release status gates
 * the other operations: IDshow, modify and both remove overloads reject documents at 2 or above,
 * while noRelease moves status 2 back to 1.
 */
package org.evlaren.officesystem.documentmanagement.main;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.officesystem.documentmanagement.vo.DeliveryVO;
import org.evlaren.officesystem.documentmanagement.vo.DocumentTemplateVO;
import org.evlaren.officesystem.documentmanagement.vo.DraftDocumentVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.utils.BfpValueObjectUtils;

public class OfficialReleaseMain extends DraftDocumentMain implements
		IOfficialReleaseMain {

	/**
	 * 发布
	 * @throws BfpException
	 */
	@Override
	public void Release() throws BfpException {
		// Marks the current document with status 2, the level at which IDshow, modify and remove
		// refuse further changes, then passes it as the single parameter of the "release"
		// controller service.
		DraftDocumentVO dim = (DraftDocumentVO) this.getCurrentValueObject();
		dim.setReleaseStatus((short) 2);
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(dim);
		param.setParamType(DraftDocumentVO.class);
		paramList.add(param);
		this.InvokeCtrlService("release", paramList);
	}
	/**
	 * 初始化分发单位
	 */
	private void initialDelivery() {
		DraftDocumentVO valueObject = null;
		try {
			valueObject = (DraftDocumentVO) this.getCurrentValueObject();
		} catch (BfpException e) {
			e.printStackTrace();
		}
		// Builds names like "Finance,Legal," from each delivery line that has a department; lines
		// without a department are skipped.
		Collection delivery = valueObject.getDelivery();
		StringBuffer names = new StringBuffer();
		if (delivery != null){
			Iterator iter = delivery.iterator();
			while (iter.hasNext()){
				DeliveryVO actor = (DeliveryVO) iter.next();
				DepartmentVO depart = actor.getDeptentid();
				if (depart != null){
					names.append(depart.getName()).append(",");
			}
		}
		}
		String planActor = names.toString();
		// Drops the trailing comma when at least one name was added, so "Finance,Legal," becomes
		// "Finance,Legal"; with no names the empty string is published as init data "delivery".
		if (planActor.indexOf(",") != -1){
			planActor = planActor.substring(0,planActor.length()-1);
		}
		this.addInitData("delivery",planActor);
	}

	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		DraftDocumentVO dim = (DraftDocumentVO)bfpValueObject;
		// Delivery lines are synchronized before the parent save; saveOrUpdateParticipators works
		// on getValueObject(), not on the argument.
		dim.setReleaseStatus((short) 2);
		this.saveOrUpdateParticipators();
		return super.save(dim);
	}
	/**
	 * 保存分发单位
	 * @throws BfpException
	 */
	public void saveOrUpdateParticipators() throws BfpException {
		// Reads a comma-separated list of department oids and the display text that is stored as
		// lord-send.
		String paticipators = this.getParameter("model.delivery_oid");
		String deliveryName = this.getParameter("model.delivery_name");
		
		List paramList = new ArrayList();
		ServiceParam param1 = new ServiceParam();
		// 取得部门

		param1.setParam(new DepartmentVO().getMClassValueObjectCode());
		param1.setParamType(String.class);
		paramList.add(param1);

		// Loads every department (findAll on the department class code) so that oids from the
		// request can be mapped to DepartmentVO objects.
		List userss = (List) this.getServiceInvoker().servcieInvoker("OrganizationMnt", "findAll",
				paramList);
		DraftDocumentVO wpv = (DraftDocumentVO) this.getValueObject();
		wpv.setLordSend(deliveryName);
		Collection delivery = wpv.getDelivery();
		// Without the oid parameter the delivery lines are left untouched; only the lord-send text
		// is updated.
		if (paticipators != null) {
			String[] it = paticipators.split(",");
			// 原来无分发单位
			if (delivery == null || delivery.isEmpty()) {

				for (int i = 0; i < it.length; i++) {

					for (Iterator ittss = userss.iterator(); ittss.hasNext();) {
						DepartmentVO user = (DepartmentVO) ittss.next();
						if (user.getOid().equals(it[i])) {
							DeliveryVO apav = (DeliveryVO) this
									.createNewObject("Delivery");
							apav.setDeptentid(user);
							apav.setOprStatus((short) 1);
							apav.setParent(wpv);
							wpv.addLine("delivery", apav);
							break;
						}
					}
				}
			} else {
				// Removes existing lines whose department oid is not in the request. When the
				// document itself has status 1, the line is taken out of the collection outright;
				// otherwise it is flagged with status 3.
				for (Iterator its = delivery.iterator(); its.hasNext();) {
					DeliveryVO actor = (DeliveryVO) its.next();
					DepartmentVO svo = actor
							.getDeptentid();
					boolean isDel = true;
					for (int i = 0; i < it.length; i++) {
						if (svo != null && svo.getOid().equals(it[i])) {
							isDel = false;
							break;
						}
					}
					if (isDel) {
						if (wpv.getOprStatus() == 1) {
							its.remove();
							continue;
						}
						actor.setOprStatus((short) 3);
					}
				}
				// Each requested oid then either revives a matching existing line (status 3 back
				// to 0) or, if none matches, gets a new line with status 1. Example: existing A,B
				// and request "B,C" leaves A removed or at 3, keeps B unchanged, and adds C.
				for (int i = 0; i < it.length; i++) {
					boolean isNew = true;
					for (Iterator iterss = delivery.iterator(); iterss
							.hasNext();) {
						DeliveryVO actor = (DeliveryVO) iterss
								.next();
						DepartmentVO svo = actor
								.getDeptentid();
						if (svo != null && svo.getOid().equals(it[i])) {
							if (actor.getOprStatus() == 3)
								actor.setOprStatus((short) 0);
							isNew = false;
							break;
						}
					}
					if (isNew) {
						DeliveryVO apav = (DeliveryVO) this
								.createNewObject("Delivery");
						// Unlike the empty case, an oid with no matching department still yields a
						// line, with a null department.
						DepartmentVO tempUser = null;
						for (Iterator ittss = userss.iterator(); ittss.hasNext();) {
							DepartmentVO user = (DepartmentVO) ittss.next();
							if (user.getOid().equals(it[i])) {
								tempUser = user;
								break;
							}
						}
						apav.setDeptentid(tempUser);
						apav.setOprStatus((short) 1);
						apav.setParent(wpv);
						wpv.addLine("delivery", apav);
					}
				}

			}
		}
	}
	protected IDetailValueObject createNewObject(String className)
			throws BfpException {

		IDetailValueObject detailValueObject = null;
		try {
			// Derives the class name from the detail class package: for "Delivery" it loads
			// <package>.vo.DeliveryVO by reflection and instantiates it.
			detailValueObject = (IDetailValueObject) Class.forName(
					this.getDetailMClass().getPackageName() + ".vo."
							+ className + "VO").newInstance();
			detailValueObject.setMClass(this.getDetailMClass());
			BfpValueObjectUtils.initialVO(detailValueObject, this
					.getServiceInvoker());
			// The oid is the current time in milliseconds, and the status starts at 1.
			detailValueObject.setOid(String.valueOf((new Date()).getTime()));
			detailValueObject.setOprStatus((short) 1);
		} catch (ClassNotFoundException ex) {
			// A missing class and any other instantiation or initialisation failure are both
			// wrapped in BfpException naming the detail class code.
			throw new BfpException(this.getDetailMClass().getCode()
					+ "VO class not found!", ex);
		} catch (Exception ex) {
			throw new BfpException(this.getDetailMClass().getCode()
					+ "VO class initial error!", ex);
		}
		return detailValueObject;
	}
	@Override
	public void IDshow() throws Exception{
		this.setUiEvent(true);
		DraftDocumentVO sbv = (DraftDocumentVO) this
				.getCurrentValueObject();
		// With no current document the method returns silently; released documents (status 2 or
		// more) raise an error instead of setting returnValue to true.
		if (sbv == null)
			return;
		if (sbv.getReleaseStatus() >= 2)
			throw new BfpException("文件已发布。");

		this.addInitData("returnValue", "true");
	}
	@Override
	public void modify() throws BfpException {
		// 处理前检测
		DraftDocumentVO singleb = null;
		singleb = (DraftDocumentVO) this.getCurrentValueObject();

		if (singleb == null)
			return;
		if (singleb.getReleaseStatus() >= 2)
			throw new BfpException("文件已发布。");

		System.currentTimeMillis();

		// Inside a workflow process the document is first exchanged for its workflow-aware version
		// before the "update" service fetches the full data.
		if (this.getMActivity().isInProcess())
			singleb = (DraftDocumentVO) this.getRelationMain()
					.getCurrVOWithWF(singleb);

		// 连接服务器，获取完整的数据
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(singleb);
		param.setParamType(IBfpValueObject.class);
		paramList.add(param);

		singleb = (DraftDocumentVO) this.InvokeCtrlService("update", paramList);
		// Flags the reloaded object as fully loaded. It is then set to status 2, its company is
		// registered and enrolled as a component, and it is published as oprValueObject between
		// the beforeModify and afterModify hooks.
		singleb.getAddInfo().put("allInfo", Boolean.TRUE);

		// 初始化编辑对象 初始化子表
		this.beforeModify(singleb);

		singleb.setOprStatus((short) 2);
		this.enrollCompany(singleb.getCompany());
		this.enrollComponentStatus("model.oprValueObject.company", true, true);

		this.enrollOprValueObject(singleb);
		this.addInitData("oprValueObject", singleb);

		// 处理后
		this.afterModify(singleb);
	}
	
	public void noRelease() throws BfpException{
		 // Withdraws the release of each selected document at status 2: status goes back to 1 with
		 // operation status 2, the document is saved through the "save" service, and the returned
		 // object replaces its row in "queryList". Documents at any other status are skipped.
		 List<DraftDocumentVO> draftList = this.getCurrentValueObjects();
		 for (DraftDocumentVO draftDocumentVO : draftList) {
			if(draftDocumentVO.getReleaseStatus() == 2){
				draftDocumentVO.setReleaseStatus((short) 1);
				draftDocumentVO.setOprStatus((short) 2);
				List paramList = new ArrayList();
				ServiceParam param = new ServiceParam();
				param.setParam(draftDocumentVO);
				param.setParamType(IBfpValueObject.class);
				paramList.add(param);
				draftDocumentVO = (DraftDocumentVO)this.InvokeCtrlService("save", paramList);
				this.getBfpActivityContext().updateItem("queryList", draftDocumentVO);
			}
		}
		 
	}
	
	@Override
	public void execAction( MAction action ) throws BfpException {
	     // The modify action is routed to the parent modify, not this class's override with its
	     // released check, and the delivery names are filled in afterwards.
	     if( action.getCode().equals( "modify" ) ) {
	    	super.modify();
	        this.initialDelivery();
	     } else {
	        super.execAction( action );
	     }
	  }
	 @Override
	 public String getExecActionResult(MAction action) {
	        // Maps action codes to result names; codes not listed fall back to the parent.
	        if ( action.getCode().equals( "Release" ) ) return "mainInitial" ;
	        else if (action.getCode().equals("changeTemplate")) {
	            return "mntInputManagementReceiptInfo" ;
	        } else if ( action.getCode().equals( "selectParticipator" ) ) {
	            return "selectParticipator" ;
	        } else if ( action.getCode().equals( "noRelease" ) ) {
	            return "noRelease" ;
	        } else {
	            return super.getExecActionResult(action);
	        }
	 }
	 @Override
	 public void remove(IBfpValueObject bfpValueObject) throws BfpException {
			DraftDocumentVO singleb = null;
			singleb = (DraftDocumentVO) bfpValueObject;

			if (singleb == null)
				return;
			// Deletion is refused for released documents.
			if (singleb.getReleaseStatus() >= 2)
				throw new BfpException("文件已发布，不能删除。");

			super.remove(bfpValueObject);
		}
		@Override
		@SuppressWarnings("rawtypes")
		public void remove(java.util.List valueObjects) throws BfpException {
			// Every object is checked before any is removed, so one released document in the list
			// stops the whole batch; a null entry ends the method without removing anything.
			for (int i = 0; i < valueObjects.size(); i++) {
				DraftDocumentVO svo = (DraftDocumentVO) valueObjects
						.get(i);
				if (svo == null)
					return;
				if (svo.getReleaseStatus() >= 2) {
					throw new BfpException("文件已发布，不能删除。");
				}
			}
			super.remove(valueObjects);
		}
	 
	@Override
	protected String getAuthorizeFindWhere() throws BfpException {
		String mClassCode = this.getVoucherMClassCode();
		if (mClassCode != null) {
			StringBuffer sWhere = new StringBuffer();
			// For class code X this produces " and (XVO.releaseStatus=1 or XVO.releaseStatus=2)
			// and XVO.status=3".
			sWhere.append(" and (").append(mClassCode).append("VO.releaseStatus=")
					.append(1).append(" or ").append(mClassCode).append(
							"VO.releaseStatus=").append(2).append(
							")").append(" and ").append(mClassCode).append(
							"VO.status=").append(3);
			return sWhere.toString();
		} else {
			return null;
		}
	}
	@Override
	public void changeTemplate() throws BfpException {
		this.setUiEvent(true);
		// Re-renders the edit UI with its action list, constants and the property map for
		// oprValueObject.
		MUI mui = this.getCurrentEditMUI( this.getMClass() );
        this.addInitData("actionList", this.getCurrentMActionList( mui, null ));
        this.addInitData("ui", mui );
        this.setConstantData( this.getMClass() );
        this.setPropertyMap(this.getMClass(), "oprValueObject");
        DraftDocumentVO dtv = (DraftDocumentVO)this.getValueObject();
        DocumentTemplateVO dit = dtv.getDocumentTemplate();
        // When a template is chosen, its text and document type are copied into the document,
        // which is stored back as oprValueObject, and the template text is returned. Without a
        // template only the UI setup above happens.
        if(dit != null){
        	dtv.setTextContent(dit.getTemplate());
        	dtv.setDocumentType(dit.getDocumentType());
        	this.getBfpActivityContext().put("oprValueObject", dtv);
        	this.addInitData("returnValue",dit.getTemplate());
        	this.initialData();
        	this.setContinueSave();
        }

	}
	@Override
	public void selectParticipator() throws BfpException {
		// Clears earlier selection lists and stores the request id in the HTTP session.
		this.getBfpActivityContext().remove("nList");
		this.getBfpActivityContext().remove("aList");
		String id = this.getParameter("id");
		this.getRequest().getSession().setAttribute("id", id);
		UserVO currentUser = (UserVO) this.getSession().get("user");
		CompanyVO currentCompany = currentUser.getCompany();
		currentCompany.setMClass(currentUser.getMClass());
		// The tree data combines the top layer with the layer under the user's company: the
		// company with oid "_DefaultCompanyOId" uses struct id "0001", and any other company uses
		// its own struct id.
		List list = this.findNextLayer("", true);
		//如果单位为总公司 则搜索总公司的所有部门 
		if("_DefaultCompanyOId".equals(currentCompany.getOid())){
			List twoLayerList = this.findNextLayer("0001", true);
			if(twoLayerList != null)
				list.addAll(twoLayerList);
		} else {
			List twoLayerList = this.findNextLayer(currentCompany.getStruId(), true);
			if(twoLayerList != null)
				list.addAll(twoLayerList);
		}
		// The raw list goes into the activity context as treeData, and its converted form goes to
		// init data as treeDatas.
		this.getBfpActivityContext().put("treeData", list);
		List treeDatas = this.getTreeDatas(list);
		this.getBfpActivityContext().put("structId",  "");
		this.addInitData("treeDatas", treeDatas);
	}

	@Override
	protected String getVoucherMClassCode() throws BfpException {
		// The current class code is the prefix used in the authorization filter.
		return this.getMClass().getCode();
	}
}
