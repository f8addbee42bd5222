/*
 * Fluent builder around a BfpValueObject. build creates the instance through reflection, each
 * setter forwards to it and returns this for chaining, and get hands back the built object.
 * Properties without a typed setter, such as code and name, go through OGNL path expressions. The
 * builder keeps its own oid alongside the object's.
 */
package org.evlaren.core.vo;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.metadata.core.MClass;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.user.vo.UserVO;

public class VO<T extends BfpValueObject>{
	private String oid;
	private T vo;
	@SuppressWarnings("unchecked")
	private VO(Class<T> voClass){
		try{
			// This needs an accessible no-argument constructor. Any failure is wrapped in a
			// RuntimeException, so build throws unchecked.
			vo = voClass.newInstance();
		}catch(Exception e){
			throw new RuntimeException(e);
		}
	}
	public static <T extends BfpValueObject> VO<T> build(Class<T> voClass){
		return new VO<T>(voClass);
	}
	/**
	 * OGNL errors are rethrown unchecked, so an unknown path fails the call.
	 */
	public VO<T> set(String path, Object value){
		try {
			Ognl.setValue(path, vo, value);
		} catch (OgnlException e) {
			throw new RuntimeException(e);
		}	
		return this;
	}
	/**
	 * The oid is stored both here and on the object, but getOid reads only this copy. So
	 * set("oid", "x") changes the object while getOid still returns the old value.
	 */
	public VO<T> setOid(String oid) {
		this.oid = oid;
		vo.setOid(oid);
		return this;
	}
	public String getOid(){
		return oid;
	}
	/**
	 * The type T must expose a code property that OGNL can write; otherwise set throws a
	 * RuntimeException.
	 */
	public VO<T> setCode(String code){
		return set("code",code);		
	}
	public VO<T> setName(String name){
		return set("name",name);		
	}
	public T get(){
		return vo;
	}
	public VO<T> setCurUnReadMail(List unReadMail) {
		vo.setCurUnReadMail(unReadMail);
		return this;
	}
	public VO<T> setAddInfo(Object key, Object value) {
		vo.setAddInfo(key, value);	
		return this;
	}
	public VO<T> setAddInfo(HashMap addInfo) {
		vo.setAddInfo(addInfo);	
		return this;
	}
	public VO<T> setCreateTime(Timestamp createTime){
		vo.setCreateTime(createTime);
		return this;
	}
	public VO<T> setLastUpdTime(Timestamp lastUpdTime){
		vo.setLastUpdTime(lastUpdTime);
		return this;
	}
	public VO<T> setOprStatus(short oprStatus){
		vo.setOprStatus(oprStatus);
		return this;
	}
	public VO<T> setCreator(UserVO creator) {
		vo.setCreator(creator);
		return this;
	}	
	public VO<T> setMClassCode(String mClassCode) {
		vo.setMClassCode(mClassCode);	
		return this;
	}
	public VO<T> setMClassValueObjectCode(String classValueObjectCode) {
		vo.setMClassValueObjectCode(classValueObjectCode);
		return this;
	}
	public VO<T> setStatus(short status) {
		vo.setStatus(status);
		return this;
	}
	public VO<T> setMClass(MClass mclass) {
		vo.setMClass(mclass);
		return this;
	}
	public VO<T> setCompany(CompanyVO company) {
		vo.setCompany(company);
		return this;
	}
}
