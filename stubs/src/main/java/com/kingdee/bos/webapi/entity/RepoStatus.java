/*
 * Stand-in for the Kingdee K3 Cloud WebAPI SDK (com.kingdee.bos.webapi), which no package registry
 * serves: the ResponseStatus block of a WebAPI response.
 */
package com.kingdee.bos.webapi.entity;

import java.util.ArrayList;
import java.util.List;

public class RepoStatus {

	private boolean IsSuccess;
	private List<RepoError> Errors = new ArrayList<RepoError>();
	private List<SuccessEntity> SuccessEntitys = new ArrayList<SuccessEntity>();

	public boolean isIsSuccess() {
		return IsSuccess;
	}

	public List<RepoError> getErrors() {
		return Errors;
	}

	public List<SuccessEntity> getSuccessEntitys() {
		return SuccessEntitys;
	}
}
