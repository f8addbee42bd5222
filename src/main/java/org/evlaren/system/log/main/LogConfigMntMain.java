/*
 * Drives the log-settings screen, which edits one settings record. initial loads the record
 * through getLogConfig and enrolls it as the edited object. save, and initData for the initial or
 * fresh actions, then rebuild the screen data in one order: action list, edit UI, constants, the
 * property map of oprValueObject, then initialData. The business button runs a UI event defined in
 * metadata.
 */
package org.evlaren.system.log.main;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BfpExceptionUtil;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.system.log.vo.LogConfigVO;
import org.evlaren.web.main.BfpMain;
import org.evlaren.web.template.main.GeneralBasicDataMain;
import org.evlaren.web.utils.MetadataParser;

public class LogConfigMntMain extends GeneralBasicDataMain implements
		ILogConfigMntMain
{

	/**
	 * Flags the call as a UI event first, then evaluates the event named for this button against
	 * the value stack and the context's initialData; the resulting string is returned to the
	 * screen as returnValue.
	 */
	@Override
	public void logConfigMnt__business__businessOnClick()
			throws BfpException
	{
		// 设置Ui事件
		this.setUiEvent(true);

		// 执行事件
		String result = MetadataParser
				.parseMUIMainEvent(this.getMActivity().getMUIMain(),
						"LogConfigMnt__business__businessOnClick", this
								.getOgnlValueStack(), this
								.getBfpActivityContext().get(
										"initialData"));

		this.addInitData("returnValue", result);
	}

	@Override
	public String getExecActionResult(MAction action)
	{
		// A save action maps to mainSuccess; every other action code uses the parent's mapping.
		if (action.getCode().equals("save"))
		{
			return "mainSuccess";
		}

		return super.getExecActionResult(action);
	}

	/**
	 * 覆盖了父类的save()方法
	 * 
	 * @see org.evlaren.web.template.main.GeneralBasicDataMain#save(org.evlaren.core.vo.IBfpValueObject)
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException
	{
		// Any exception from the parent save becomes a failure message instead of propagating, so
		// the screen data is rebuilt either way and the argument is returned unchanged.
		try
		{
			bfpValueObject = super.save(bfpValueObject);
			this.addInitData("bfpMessage", "日志设置保存成功！");
		}
		catch (Exception e)
		{
			this.addInitData("bfpMessage", "异常，日志设置保存失败！");
		}

		this.addInitData("actionList",
				this.getCurrentMActionList(this
						.getCurrentEditMUI(this.getMClass()), null));
		this.addInitData("ui", this.getCurrentEditMUI(this.getMClass()));

		this.setConstantData(this.getMClass());

		// 设置初始化的数据
		this.setPropertyMap(this.getMClass(),
				"oprValueObject");

		this.initialData();

		return bfpValueObject;
	}

	/**
	 * 覆盖了父类的initData()方法
	 */
	@Override
	public void initData(MAction action) throws BfpException
	{
		super.initData(action);

		if (action.getCode().equals("initial")
				|| action.getCode().equals("fresh"))
		{
			this.addInitData("actionList",
					this.getCurrentMActionList(this
							.getCurrentEditMUI(this.getMClass()), null));
			this.addInitData("ui", this.getCurrentEditMUI(this.getMClass()));

			this.setConstantData(this.getMClass());

			// 设置初始化的数据
			this.setPropertyMap(this.getMClass(),
					"oprValueObject");

			this.initialData();
		}
	}

	/**
	 * 覆盖父类的initial()方法, 只有一条日志设置记录
	 * 
	 * @throws BfpException
	 */
	@Override
	public void initial() throws BfpException
	{
		// 获得日志设置
		LogConfigVO logConfigVO = getLogConfig();

		if (null == logConfigVO)
		{
			this.create();
		}
		else
		{
			// The record gets operation status 2 before it is enrolled and added as
			// oprValueObject.
			logConfigVO.setOprStatus((short) 2);
			this.enrollOprValueObject(logConfigVO);
			this.addInitData("oprValueObject", logConfigVO);
		}
	}

	/**
	 * 获得日志设置数据
	 * 
	 * @return
	 * @throws BfpException
	 */
	public static LogConfigVO getLogConfig() throws BfpException
	{
		// Calls the findLogConfig control service with an empty parameter list; a null reply
		// raises B-SYS-SYTEM-000010, so this method never returns null.
		List paramList = new ArrayList();

		LogConfigVO logConfigVO = (LogConfigVO) new BfpMain()
				.InvokeCtrlService("findLogConfig", paramList);

		if (null == logConfigVO)
		{
			throw BfpExceptionUtil._singleton().getBfpException("B-SYS-SYTEM-000010");
		}

		return logConfigVO;
	}
}
