/*
 * Stand-in for the Kingdee K3 Cloud WebAPI SDK (com.kingdee.bos.webapi), which no package registry
 * serves: a whole WebAPI operation response {"Result":{"ResponseStatus":{...},"Id":...}}, read by Gson.
 */
package com.kingdee.bos.webapi.entity;

public class RepoRet {

	private RepoResult Result;

	public RepoResult getResult() {
		return Result;
	}

	/** 接口调用是否成功（Result.ResponseStatus.IsSuccess） */
	public boolean isSuccessfully() {
		return Result != null && Result.getResponseStatus() != null && Result.getResponseStatus().isIsSuccess();
	}
}
