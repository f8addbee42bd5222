/*
 * Contract for the project helper that page mains delegate to. PGeneralBasicDataMain supplies the
 * init params and the model right after creating one, then calls the other methods.
 */
package com.fennorex.ris.core.main;

import com.fennorex.ris.core.vo.IProjectVO;

import java.util.List;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.main.IMntMain;

public interface IProjectMain extends IMntMain{

	/**
	 * Receives the list from getProjectInitDataKey, which can be null.
	 */
	public void setInitParams(List initParams);
	public void setActualModel(Map actualModel);
	/**
	 * 添加initialData中的特定对象至项目默认对象
	 * @throws BfpException
	 */
	public void addListToInitialData(List processList,String key) throws BfpException;
	
	public Object getObjectfromInitDataList(String key,String oid)
			throws BfpException;
	
	public IProjectVO getDefaultProject() throws BfpException;
	
	public void changeProject() throws BfpException;
	/**
	 * 工程变更后，重新读取当前项目下面的数据并在UI上显示出来
	 */
	public void initProjectData() throws BfpException;
}
