/*
 * Sets defaults on new project advertising vouchers and narrows the choices offered by lookup
 * prompts. A new voucher gets the current staff member as gestor, the user's name as handler and
 * today's date as its voucher date. The query-scheme hook always passes the voucher's project and
 * company as prompt parameters. For the mediaLine component it also limits the choices to lines
 * under the selected media category.
 */
package org.evlaren.salemangement.marketingpromotion.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.salemangement.marketingpromotion.vo.ProjectAdvertisingVO;

/**
 * 项目广告宣传单业务层代码
 */
public class ProjectAdvertisingMain extends PHdVoucherMain implements
		IProjectAdvertisingMain {

	/**
	 * 设置单据制单人默认值
	 */
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		ProjectAdvertisingVO vo=(ProjectAdvertisingVO)super.createNewValueObject();
		//创建单据默认制单人
		vo.setGestor(getUser().getStaff());
		//默认单据日期
		String strDate = new SimpleDateFormat("yyyy-MM-dd")
				.format(new Date());
		vo.setVoucherDate(java.sql.Date.valueOf(strDate));
		vo.setHandler(getUser().getName());
		return vo;
	}

	/** 查询(帮助)约束参数 **/
	@Override
	public void setQeruySchemeParam() throws BfpException {
		super.setQeruySchemeParam();
		// 界面传递过来的值
		ProjectAdvertisingVO vo = (ProjectAdvertisingVO) this
				.getValueObject();
		String component = this.getParameter("component");
		Map params = new HashMap();
		
		params.put("project", vo.getProject());
		params.put("company", vo.getCompany());
		getBfpActivityContext().put("promptParam", params);
		// The media component needs nothing beyond the shared project and company parameters.
		// mediaLine first requires a media category, then adds a where fragment that keeps only
		// lines whose parent is that category's oid.
		if (component != null && component.equals("media")) {

		} else if (component != null && component.equals("mediaLine")) {
			if (vo.getMedia() == null) {
				throw new BizException("请选择<媒体大类>!");
			}else{
				String where=" and  AdvertisingMediaLineVO.parent = " +
						"'"+escapeLiteral(vo.getMedia().getOid())+"' ";
				getBfpActivityContext().put("promptParamCustomWhere", where);
			}
		}

	}

	/**
	 * Doubles each single quote so the value stays inside the SQL string literal it is placed in;
	 * null is returned as null.
	 */
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

}
