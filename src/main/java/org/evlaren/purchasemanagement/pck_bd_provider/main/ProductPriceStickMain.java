/*
 * Controls product price registration, made of a header with detail lines under
 * "productPriceList". A new header gets the user's name as mapper and today as both price date and
 * mapper date, and a new line gets today as its effective date. Before the product name prompt
 * opens, the current line must have a product class, which then filters the prompt as
 * "productClass". Saving a line is refused unless both the class and the product name are set.
 */
package org.evlaren.purchasemanagement.pck_bd_provider.main;

import java.sql.Date;
import java.util.HashMap;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProductPriceListVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProductPriceVO;
import org.evlaren.web.template.main.GeneralHdMain;

public class ProductPriceStickMain extends GeneralHdMain implements
		IProductPriceStickMain
{

	public String getDetailProperty()
	{
		return "productPriceList";
	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException
	{
		ProductPriceVO vo = (ProductPriceVO) super.createNewValueObject();
		vo.setMapper(this.getUser().getName());
		Date curDate = new Date(System.currentTimeMillis());
		vo.setPriceDate(curDate);
		vo.setMapperDate(curDate);
		return vo;
	}

	public void setQeruySchemeParam() throws BfpException
	{
		this.setUiEvent(true);
		String component = this.getParameter("component");
		if (component != null && component.equals("produceName"))// 产品名称
		{
			if (((ProductPriceListVO) this.getDetailValueObject())
					.getProviderClass() == null)
			{
				// "true" is added before throwing, so the page still receives a reply with the
				// error.
				this.addInitData("returnValue", "true");
				throw new BizException("请先选择产品分类");
			}
			Map params = new HashMap();
			params.put("productClass", ((ProductPriceListVO) this
					.getDetailValueObject()).getProviderClass());
			this.getBfpActivityContext().put("promptParam", params);
			this.addInitData("returnValue", "true");
		}
		else
		// 调用父类
		{
			super.setQeruySchemeParam();
		}

	}

	@Override
	public void saveDetail(IDetailValueObject detailValueObject)
			throws BfpException
	{
		// The checks read the framework's current detail object, not the detailValueObject
		// argument, which is only passed on to the parent.
		ProductPriceListVO pivo = (ProductPriceListVO) this
				.getDetailValueObject();
		String str = "";
		if (pivo.getProviderClass() == null)
		{
			// Both messages accumulate, so a line missing both fields gets one BizException that
			// names both problems.
			str = "产品分类为空<br>";
		}
		if (pivo.getProduceName() == null)
		{
			str += "<li>产品名称为空</li><br>";
		}
		if (!str.equals(""))
		{
			throw new BizException(str);
		}
		super.saveDetail(detailValueObject);

	}

	/**
	 * 增加了生效日期等于默认当前的日期
	 */
	@Override
	protected IDetailValueObject createNewDetailValueObject()
			throws BfpException
	{
		ProductPriceListVO pplv = (ProductPriceListVO) super
				.createNewDetailValueObject();
		pplv.setEfficientDate(new Date(System.currentTimeMillis()));
		return pplv;
	}
}
