/*
 * Maintains tender templates with attachments. New templates are stamped with creation time,
 * creator and status 3, and the detail tables are handled by the parent. Detail actions map to
 * result names built from the property parameter, and a template-file detail with a null template
 * name is rejected before saving.
 */
package org.evlaren.purchasemanagement.basismaterial.main;

import java.sql.Timestamp;

import org.apache.log4j.Logger;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.purchasemanagement.basismaterial.vo.TemplateFileVO;
import org.evlaren.purchasemanagement.basismaterial.vo.TenderTemplateVO;
import org.evlaren.web.main.MntMain;
import org.evlaren.web.template.main.GeneralDataWithAttachmentMain;

/**
 * 招标模板维护。
 * 
 * @ClassName: TenderTemplateMaintainMain
 */
public class TenderTemplateMaintainMain extends GeneralDataWithAttachmentMain
		implements ITenderTemplateMaintainMain {
	private Logger logger =Logger.getLogger(MntMain.class);
	/**
	 * 执行功能描述
	 */
	public void execAction(MAction action) throws BfpException {
		// The create action calls the parent's create directly. showInformation first initialises
		// detail data, which clears actionList, and then lets the parent run the action.
		if (action.getCode().equals("create")) {
			super.create();
		}else if ("showInformation".equals(action.getCode())) {
			this.initialDetail();
			super.execAction(action);
		}
		else {
			super.execAction(action);
		}
	}

	public void checkActivityModified() throws BfpException {
		super.checkActivityModified();
	}

	/**
	 * 创建数据
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		TenderTemplateVO ttvo = (TenderTemplateVO) super
				.createNewValueObject();
		ttvo.setCreateTime(new Timestamp(System.currentTimeMillis()));
		ttvo.setCreator(getUser());
		ttvo.setStatus((short) 3);
		return ttvo;
	}

	/**
	 * 附件主从子表初始化定义
	 */
	public String getDetailProperty() {
		// Comma-separated detail property names, two here: templateAnnex and templateFile.
		return "templateAnnex,templateFile";
	}

	/**
	 * 执行功能描述后的返回值
	 */
	public String getExecActionResult(MAction action) {
		String result = null;
		// Detail results append the property parameter to a prefix. For example, createDetail with
		// property templateFile gives mntDetailInputtemplateFile, while initialDetail and
		// removeDetail use the mntDetailInitial prefix.
		if (action.getCode().equals("initialDetail")) {
			result = new StringBuilder("mntDetailInitial").append(
					getParameter("property")).toString();
		} else if (action.getCode().equals("createDetail")) {
			result = new StringBuilder("mntDetailInput").append(
					getParameter("property")).toString();
		} else if (action.getCode().equals("modifyDetail")) {
			result = new StringBuilder("mntDetailInput").append(
					getParameter("property")).toString();
		} else if (action.getCode().equals("removeDetail")) {
			result = new StringBuilder("mntDetailInitial").append(
					getParameter("property")).toString();
		}else if ("showInformation".equals(action.getCode())) {
			return "showInformation";
		} else {
			result = super.getExecActionResult(action);
		}
		return result;
	}

	/**
	 * 初始化明细信息。
	 */
	@Override
	public void initialDetail() throws BfpException {
		super.initialDetail();
		// Sets actionList to null after the parent has initialised the detail data.
		this.addInitData("actionList", null);
	}

	/**
	 * 展示主从卡片页。
	 */
	public void showInformation() throws BfpException {
		super.showInformation();
	}

	/**
	 * 保存明细。
	 */
	public void saveDetail(IDetailValueObject detailValueObject)
			throws BfpException {
		// Checks the object returned by getDetailValueObject. A TemplateFileVO whose template name
		// is null raises a BizException, so the parent save never runs.
		Object obj = getDetailValueObject();
		if(obj instanceof TemplateFileVO ){
			String str = "";
			TemplateFileVO tfvo = (TemplateFileVO)obj;
			if(tfvo.getTemplateName()==null){
				str += "模板名称为空<br>";
			}
			if(!str.equals("")){
				throw new BizException(str);
			}
		}
		super.saveDetail(detailValueObject);
	}
}
